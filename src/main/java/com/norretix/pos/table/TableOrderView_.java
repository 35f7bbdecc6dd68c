/*
 * Extends the order panel with wiring that fills in its helper objects and its view fields. Each
 * constructor runs init_, which registers this view on its own notifier while that notifier is
 * temporarily installed, and assigns the app and helper objects. onFinishInflate inflates
 * table_order_item into the view only once, then has the notifier call onViewChanged, which
 * assigns each public view field by id. The superclass init is not called here, so the list
 * adapter and headings are set up only when init is invoked separately.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TableOrderView_
    extends TableOrderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a later framework call does not inflate the
     * children twice.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TableOrderView_(Context context) {
        super(context);
        init_();
    }

    public TableOrderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate because a view made in code is not run through an XML inflater that
     * would trigger it.
     */
    public static TableOrderView build(Context context) {
        TableOrderView_ instance = new TableOrderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.table_order_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Restoring previousNotifier afterwards keeps a notifier installed by an enclosing
        // component in place. These assignments happen after TableOrderView's constructor has
        // finished, so defaultApp and commonUtil are null while it runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is an unchecked cast, so a mismatched view type surfaces as ClassCastException at
        // the caller's assignment.
        return ((T) findViewById(id));
    }

    /**
     * Same as the one-argument build, but passes the XML attributes through to the constructor.
     */
    public static TableOrderView build(Context context, AttributeSet attrs) {
        TableOrderView_ instance = new TableOrderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs from notifyViewChanged inside onFinishInflate. If an id is absent from
     * table_order_item, its field is left null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        orderTxt = ((TextView) hasViews.internalFindViewById(R.id.orderTxt));
        orderTableName = ((TextView) hasViews.internalFindViewById(R.id.orderTableName));
        orderExitBtn = ((Button) hasViews.internalFindViewById(R.id.orderExitBtn));
        orderTitleArea = ((LinearLayout) hasViews.internalFindViewById(R.id.orderTitleArea));
        orderLeftArrow = ((ImageView) hasViews.internalFindViewById(R.id.orderLeftArrow));
        orderRightArrow = ((ImageView) hasViews.internalFindViewById(R.id.orderRightArrow));
        orderTotalDueTxt = ((TextView) hasViews.internalFindViewById(R.id.orderTotalDueTxt));
        orderTotalDue = ((TextView) hasViews.internalFindViewById(R.id.orderTotalDue));
        orderQtyTitle = ((TextView) hasViews.internalFindViewById(R.id.orderQtyTitle));
        orderItemnameTitle = ((TextView) hasViews.internalFindViewById(R.id.orderItemnameTitle));
        orderUnitPriceTitle = ((TextView) hasViews.internalFindViewById(R.id.orderUnitPriceTitle));
        orderPriceTitle = ((TextView) hasViews.internalFindViewById(R.id.orderPriceTitle));
        orderListView = ((ListView) hasViews.internalFindViewById(R.id.orderListView));
    }

}

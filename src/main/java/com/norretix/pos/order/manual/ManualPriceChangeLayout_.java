/*
 * Wires ManualPriceChangeLayout to its layout. The constructors inject the app singleton and
 * CommonUtil. onFinishInflate inflates order_right_contents_price_change once and fires the
 * notifier, which calls onViewChanged to bind the six child views and then run init. The build
 * methods create an instance and inflate it right away, for use from code.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualPriceChangeLayout_
    extends ManualPriceChangeLayout
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Ensures build plus a later framework call inflate and bind only once.
     */
    private boolean alreadyInflated_ = false;

    public ManualPriceChangeLayout_(Context context) {
        super(context);
        init_();
    }

    public ManualPriceChangeLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ManualPriceChangeLayout build(Context context) {
        ManualPriceChangeLayout_ instance = new ManualPriceChangeLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_right_contents_price_change, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier current just long enough to register this view on it, then
     * restores the previous one.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static ManualPriceChangeLayout build(Context context, AttributeSet attrs) {
        ManualPriceChangeLayout_ instance = new ManualPriceChangeLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * init is called only after every field is assigned, because it uses numPadLayout,
     * orderListView and unitPrice right away.
     */
    public void onViewChanged(HasViews hasViews) {
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        orderListView = ((ListView) hasViews.internalFindViewById(R.id.orderListView));
        unitPrice_label = ((TextView) hasViews.internalFindViewById(R.id.unitPrice_label));
        unitPrice = ((TextView) hasViews.internalFindViewById(R.id.unitPrice));
        orderItemnameTitle = ((TextView) hasViews.internalFindViewById(R.id.orderItemnameTitle));
        orderUnitPriceTitle = ((TextView) hasViews.internalFindViewById(R.id.orderUnitPriceTitle));
        init();
    }

}

/*
 * Wires TenderCheckItemView with its layout, helpers and view fields through the
 * AndroidAnnotations runtime. Each constructor calls init_, which registers this view on its own
 * notifier and sets _defaultApp and commonUtil. onFinishInflate inflates
 * tender_checklist_item_view into the view once and fires the notifier, so onViewChanged assigns
 * the five view fields. The build factories call onFinishInflate themselves, so rows made through
 * them are ready to fill.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderCheckItemView_
    extends TenderCheckItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when onFinishInflate is reached both from build and from the
     * framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderCheckItemView_(Context context) {
        super(context);
        init_();
    }

    public TenderCheckItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate itself, because a view built in code is not inflated from XML and
     * would otherwise keep its view fields null.
     */
    public static TenderCheckItemView build(Context context, AttributeSet attrs) {
        TenderCheckItemView_ instance = new TenderCheckItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this view as the root adds the layout's views as its children.
            inflate(getContext(), R.layout.tender_checklist_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Same swap as in a fragment's onCreate: registration goes to this view's notifier, then
        // the earlier notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Searches this view's own children; a missing id gives null.
        return ((T) findViewById(id));
    }

    public static TenderCheckItemView build(Context context) {
        TenderCheckItemView_ instance = new TenderCheckItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        check_no = ((TextView) hasViews.internalFindViewById(R.id.check_no));
        check_table_name = ((TextView) hasViews.internalFindViewById(R.id.check_table_name));
        check_balance = ((TextView) hasViews.internalFindViewById(R.id.check_balance));
        check_date = ((TextView) hasViews.internalFindViewById(R.id.check_date));
        check_item_bg = ((RelativeLayout) hasViews.internalFindViewById(R.id.check_item_bg));
    }

}

/*
 * Inflates the hold-time layout into the panel, binds its views by id and then calls init(). The
 * constructors register this instance for view-change notification and fetch the app and utility
 * singletons. onFinishInflate inflates once and triggers onViewChanged, which fills the view
 * fields and finally runs init().
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.NumPadLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualHoldTimeLayout_
    extends ManualHoldTimeLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when both build() and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ManualHoldTimeLayout_(Context context) {
        super(context);
        init_();
    }

    public ManualHoldTimeLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Instances created in code are not inflated by a layout inflater, so onFinishInflate is
     * called here by hand.
     */
    public static ManualHoldTimeLayout build(Context context) {
        ManualHoldTimeLayout_ instance = new ManualHoldTimeLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ManualHoldTimeLayout build(Context context, AttributeSet attrs) {
        ManualHoldTimeLayout_ instance = new ManualHoldTimeLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_right_contents_hold_time, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, even when inflation is skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // The global notifier is swapped for this instance's own one so the registration lands on
        // it, then the previous notifier is restored, so later views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong expected type fails only where the result is used.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup assumes the inflated layout contains that id with a matching view type; a
        // wrong type throws ClassCastException here.
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        hold_item_name_label = ((TextView) hasViews.internalFindViewById(R.id.hold_item_name_label));
        hold_current_time_label = ((TextView) hasViews.internalFindViewById(R.id.hold_current_time_label));
        hold_time_label = ((TextView) hasViews.internalFindViewById(R.id.hold_time_label));
        hold_minute_label = ((TextView) hasViews.internalFindViewById(R.id.hold_minute_label));
        hold_item_name = ((TextView) hasViews.internalFindViewById(R.id.hold_item_name));
        hold_current_time = ((TextView) hasViews.internalFindViewById(R.id.hold_current_time));
        hold_time = ((TextView) hasViews.internalFindViewById(R.id.hold_time));
        hold_minute = ((TextView) hasViews.internalFindViewById(R.id.hold_minute));
        min_5_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_5_btn));
        min_10_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_10_btn));
        min_15_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_15_btn));
        min_20_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_20_btn));
        min_25_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_25_btn));
        min_30_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_30_btn));
        min_35_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_35_btn));
        min_40_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_40_btn));
        min_45_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_45_btn));
        min_50_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_50_btn));
        min_55_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_55_btn));
        min_60_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.min_60_btn));
        // Called last because init() dereferences every field assigned above.
        init();
    }

}

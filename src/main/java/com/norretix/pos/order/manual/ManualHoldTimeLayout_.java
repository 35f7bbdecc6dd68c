/*
 * Subclass that puts ManualHoldTimeLayout to work: on construction it fills the app and CommonUtil
 * fields, then on inflation it adds the layout, binds every view field by id and calls init. Both
 * build and XML inflation end in onFinishInflate, which starts the binding. A flag limits the
 * inflate-and-bind step to one run per instance.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualHoldTimeLayout_
    extends ManualHoldTimeLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that holds this view as its listener until inflation calls
     * notifyViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate, so a repeated call neither inflates the layout again nor
     * reruns init.
     */
    private boolean alreadyInflated_ = false;

    public ManualHoldTimeLayout_(Context context) {
        super(context);
        init_();
    }

    public ManualHoldTimeLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ManualHoldTimeLayout build(Context context) {
        ManualHoldTimeLayout_ instance = new ManualHoldTimeLayout_(context);
        // Calling onFinishInflate directly is what inflates and binds an instance made in code;
        // without it the view fields stay null and init never runs.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout's children are added beneath this view, so the ids looked up in
            // onViewChanged are found here.
            inflate(getContext(), R.layout.order_right_contents_hold_time, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped only while registering, so this view joins its own
        // notifier. The previous one is then restored, so an enclosing view under construction
        // keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields are set before inflation, so they are ready when init runs.
        mDefaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view whose type differs from its field fails with a ClassCastException
        // at the assignment in onViewChanged.
        return ((T) findViewById(id));
    }

    public static ManualHoldTimeLayout build(Context context, AttributeSet attrs) {
        ManualHoldTimeLayout_ instance = new ManualHoldTimeLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field must be bound before init is called, since init configures numPadLayout,
        // fills the labels and builds the button array.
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
        init();
    }

}

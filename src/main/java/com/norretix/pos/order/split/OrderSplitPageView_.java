/*
 * Subclass of OrderSplitPageView that inflates the split order page layout into itself exactly
 * once and then fires its view-changed notifier. Both build factories construct the view and call
 * onFinishInflate at once, so a view made in code gets its children as soon as build returns. A
 * view inflated from XML gets them when the framework calls onFinishInflate.
 */
package com.norretix.pos.order.split;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSplitPageView_ extends OrderSplitPageView implements HasViews {

    /**
     * Guards against a second inflation: onFinishInflate can run once from build and again from
     * the framework, and without the flag the layout would be added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderSplitPageView_(Context context) {
        super(context);
        init_();
    }

    public OrderSplitPageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static OrderSplitPageView build(Context context) {
        OrderSplitPageView_ instance = new OrderSplitPageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static OrderSplitPageView build(Context context, AttributeSet attrs) {
        OrderSplitPageView_ instance = new OrderSplitPageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.split_order_page_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this view's notifier in and puts the previous one back right away; nothing is
        // registered in between, so notifyViewChanged in onFinishInflate reaches no listeners of
        // this class.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's requested type must match the real view type, or a
        // ClassCastException surfaces where the result is used.
        return ((T)(findViewById(id)));
    }

}

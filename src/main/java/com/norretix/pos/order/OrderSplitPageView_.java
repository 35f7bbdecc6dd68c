/*
 * Inflates split_order_page_view into the page view once. It binds no fields and registers no
 * listener, so its notifier reports to nothing. The check panels are added later by
 * drawCheckViews.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSplitPageView_ extends OrderSplitPageView
    implements HasViews
{

    /**
     * Prevents a second inflation when onFinishInflate runs again.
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

    /**
     * Inflates immediately, so the checkviewStub_ slots exist before newInstance returns.
     */
    public static OrderSplitPageView build(Context context) {
        OrderSplitPageView_ instance = new OrderSplitPageView_(context);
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

    /**
     * Makes its own notifier current and then restores the previous one, with nothing registered
     * in between.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static OrderSplitPageView build(Context context, AttributeSet attrs) {
        OrderSplitPageView_ instance = new OrderSplitPageView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}

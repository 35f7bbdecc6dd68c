/*
 * Inflates split_order_item_view into the cell and binds its four view fields once inflation
 * finishes. Construction registers the cell with its own notifier and sets _defaultApp from
 * DefaultApp_.getInstance(). build then calls onFinishInflate, which inflates once and triggers
 * onViewChanged. No click handlers are attached here; the check panel sets them per item.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSplitOrderItemView_ extends OrderSplitOrderItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate call from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OrderSplitOrderItemView_(Context context) {
        super(context);
        init_();
    }

    public OrderSplitOrderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Builds and inflates in one step; the check panel uses this for each slot.
     */
    public static OrderSplitOrderItemView build(Context context) {
        OrderSplitOrderItemView_ instance = new OrderSplitOrderItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.split_order_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this cell's notifier current so the registration goes to it, and restores the previous
     * notifier after the app field is set.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static OrderSplitOrderItemView build(Context context, AttributeSet attrs) {
        OrderSplitOrderItemView_ instance = new OrderSplitOrderItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Assigns the fields that setCheckInfoByOrderItem and toggleLayout use, so those methods are
     * ready only after build has returned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        order_item_name = (TextView) hasViews.internalFindViewById(R.id.order_item_name);
        order_item_qty = (TextView) hasViews.internalFindViewById(R.id.order_item_qty);
        order_item_price = (TextView) hasViews.internalFindViewById(R.id.order_item_price);
        order_item_bg = (LinearLayout) hasViews.internalFindViewById(R.id.order_item_bg);
    }
}

/*
 * Builds and wires a single item row. Each constructor registers the row with its own
 * OnViewChangedNotifier and injects the DefaultApp instance, and build triggers onFinishInflate,
 * which inflates split_order_item_view once and binds the name, quantity, price and background
 * views in onViewChanged. A row must come from build, or be inflated by the framework, before
 * setCheckInfoByOrderItem is used, since that method writes to these bound views.
 */
package com.norretix.pos.order.split;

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

public final class OrderSplitOrderItemView_
    extends OrderSplitOrderItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate runs again.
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
     * Used by the check card to create each slot row from code.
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
            // Binds the child views right after inflation so the fields are usable as soon as
            // build returns.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this row's own only while registering and
        // injecting, then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * This static method can be used by external Android project to create an instance of the View
     * from Java code and avoid a call to inflate() or onFinishInflate() afterwards
     */
    public static OrderSplitOrderItemView build(Context context, AttributeSet attrs) {
        OrderSplitOrderItemView_ instance = new OrderSplitOrderItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        order_item_name = ((TextView) hasViews.internalFindViewById(R.id.order_item_name));
        order_item_qty = ((TextView) hasViews.internalFindViewById(R.id.order_item_qty));
        order_item_price = ((TextView) hasViews.internalFindViewById(R.id.order_item_price));
        order_item_bg = ((LinearLayout) hasViews.internalFindViewById(R.id.order_item_bg));
    }

}

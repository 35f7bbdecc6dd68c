/*
 * Builds the order item row: it inflates R.layout.order_item into itself and then binds the row's
 * text views, hold icon and sub-layouts to the view fields of OrderItemView. Construction
 * registers this view with its own OnViewChangedNotifier. The first onFinishInflate call inflates
 * the layout and fires that notifier, which calls onViewChanged to do the binding. Until then
 * every view field is null, so callers should create rows through build, which runs both steps
 * before returning.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderItemView_
        extends OrderItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against a second inflation: when the system also calls onFinishInflate after XML
     * inflation, the layout is not added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public OrderItemView_(Context context) {
        super(context);
        init_();
    }

    public OrderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view created in code is not inflated from XML, so
     * without it the layout and field binding would never happen.
     */
    public static OrderItemView build(Context context, AttributeSet attrs) {
        OrderItemView_ instance = new OrderItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
			// Inflate layout file as a view
			inflate(getContext(), R.layout.order_item, this);

			// Notify that the view was changed
            onViewChangedNotifier_.notifyViewChanged(this);

        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current only while registering, so the listener lands on
        // it, then restores the previous notifier so outer views keep theirs.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static OrderItemView build(Context context) {
        OrderItemView_ instance = new OrderItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if order_item has no view with that id, and the cast throws
        // ClassCastException if the view's type differs.
        orderQty = (TextView) hasViews.internalFindViewById(R.id.orderQty);
        orderItemname = (TextView) hasViews.internalFindViewById(R.id.orderItemname);
        orderUnitPrice = (TextView) hasViews.internalFindViewById(R.id.orderUnitPrice);
        orderPrice = (TextView) hasViews.internalFindViewById(R.id.orderPrice);
        seatQty = (TextView) hasViews.internalFindViewById(R.id.seatQty);
        seatName = (TextView) hasViews.internalFindViewById(R.id.seatName);
        seatUnitPrice = (TextView) hasViews.internalFindViewById(R.id.seatUnitPrice);
        seatPrice = (TextView) hasViews.internalFindViewById(R.id.seatPrice);
        discountQty = (TextView) hasViews.internalFindViewById(R.id.discountQty);
        discountName = (TextView) hasViews.internalFindViewById(R.id.discountName);
        discountUnitPrice = (TextView) hasViews.internalFindViewById(R.id.discountUnitPrice);
        discountPrice = (TextView) hasViews.internalFindViewById(R.id.discountPrice);
        orderItemHold = (ImageView) hasViews.internalFindViewById(R.id.orderItemHold);
        seatLayout = (LinearLayout) hasViews.internalFindViewById(R.id.seatLayout);
        setItemLayout = (LinearLayout) hasViews.internalFindViewById(R.id.setItemLayout);
        modifierItemLayout = (LinearLayout) hasViews.internalFindViewById(R.id.modifierItemLayout);
        discountLayout = (LinearLayout) hasViews.internalFindViewById(R.id.discountLayout);
        kitchenmemoLayout = (LinearLayout) hasViews.internalFindViewById(R.id.kitchenmemoLayout);
    }

}

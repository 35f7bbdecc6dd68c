/*
 * Turns HoldItemView into a working row: each constructor registers the instance as a view-change
 * listener and sets defaultApp, and the static build methods construct it and call onFinishInflate
 * at once. That call inflates row_hold_item into this LinearLayout and then notifies the listener,
 * whose onViewChanged copies each child view found by id into the parent's fields. Rows created
 * any other way keep null view fields until onFinishInflate runs.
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

public final class HoldItemView_
    extends HoldItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * After the first onFinishInflate, later calls skip inflating and binding and only run the
     * superclass step.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HoldItemView_(Context context) {
        super(context);
        init_();
    }

    public HoldItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HoldItemView build(Context context, AttributeSet attrs) {
        HoldItemView_ instance = new HoldItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children directly to this view.
            inflate(getContext(), R.layout.row_hold_item, this);
            // Binding runs before super.onFinishInflate, so the fields are set by the time this
            // method returns.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this instance's own while registering, so the
        // listener lands in onViewChangedNotifier_; the previous notifier is then restored for
        // whatever was being built around this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return ((T) findViewById(id));
    }

    public static HoldItemView build(Context context) {
        HoldItemView_ instance = new HoldItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if row_hold_item has no view with that id, leaving that field
        // null.
        noText = ((TextView) hasViews.internalFindViewById(R.id.noText));
        orderQty = ((TextView) hasViews.internalFindViewById(R.id.orderQty));
        orderItemname = ((TextView) hasViews.internalFindViewById(R.id.orderItemname));
        orderUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.orderUnitPrice));
        orderPrice = ((TextView) hasViews.internalFindViewById(R.id.orderPrice));
        seatQty = ((TextView) hasViews.internalFindViewById(R.id.seatQty));
        seatName = ((TextView) hasViews.internalFindViewById(R.id.seatName));
        seatUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.seatUnitPrice));
        seatPrice = ((TextView) hasViews.internalFindViewById(R.id.seatPrice));
        discountQty = ((TextView) hasViews.internalFindViewById(R.id.discountQty));
        discountName = ((TextView) hasViews.internalFindViewById(R.id.discountName));
        discountUnitPrice = ((TextView) hasViews.internalFindViewById(R.id.discountUnitPrice));
        discountPrice = ((TextView) hasViews.internalFindViewById(R.id.discountPrice));
        orderItemHold = ((ImageView) hasViews.internalFindViewById(R.id.orderItemHold));
        seatLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.seatLayout));
        setItemLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.setItemLayout));
        modifierItemLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.modifierItemLayout));
        discountLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.discountLayout));
        kitchenmemoLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.kitchenmemoLayout));
    }

}

/*
 * Makes OrderItemViewForRetail usable. It inflates R.layout.order_item_for_retail into the view,
 * assigns the annotated fields and sets defaultApp. The build methods create the instance and call
 * onFinishInflate at once, which inflates the layout and, through the notifier, calls
 * onViewChanged to bind each view by id. When the view is inflated from XML, the framework calls
 * onFinishInflate instead. The alreadyInflated_ flag makes sure the layout is added only once
 * either way.
 */
package com.norretix.pos.order;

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

public final class OrderItemViewForRetail_
        extends OrderItemViewForRetail
        implements HasViews, OnViewChangedListener {

    /**
     * Holds this instance's listener, registered in init_, so notifyViewChanged reaches
     * onViewChanged for this view only.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate so a second call does not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;

    public OrderItemViewForRetail_(Context context) {
        super(context);
        init_();
    }

    public OrderItemViewForRetail_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Builds a fully bound view in one step. Calling init on it afterwards is valid because
     * onFinishInflate has already bound the fields.
     */
    public static OrderItemViewForRetail build(Context context, AttributeSet attrs) {
        OrderItemViewForRetail_ instance = new OrderItemViewForRetail_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.order_item_for_retail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier so the listener registers there, then restores the
     * previous notifier so other views are not affected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Same as the two-argument build, without XML attributes.
     */
    public static OrderItemViewForRetail build(Context context) {
        OrderItemViewForRetail_ instance = new OrderItemViewForRetail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderQty = (TextView) hasViews.internalFindViewById(R.id.orderQty);
        orderItemBarcode = (TextView) hasViews.internalFindViewById(R.id.orderItemBarcode);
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
        transdiscountQty = (TextView) hasViews.internalFindViewById(R.id.transdiscountQty);
        transdiscountName = (TextView) hasViews.internalFindViewById(R.id.transdiscountName);
        transdiscountUnitPrice = (TextView) hasViews.internalFindViewById(R.id.transdiscountUnitPrice);
        transdiscountPrice = (TextView) hasViews.internalFindViewById(R.id.transdiscountPrice);
        orderItemHold = (ImageView) hasViews.internalFindViewById(R.id.orderItemHold);
        seatLayout = (LinearLayout) hasViews.internalFindViewById(R.id.seatLayout);
        setItemLayout = (LinearLayout) hasViews.internalFindViewById(R.id.setItemLayout);
        modifierItemLayout = (LinearLayout) hasViews.internalFindViewById(R.id.modifierItemLayout);
        discountLayout = (LinearLayout) hasViews.internalFindViewById(R.id.discountLayout);
        transdiscountLayout = (LinearLayout) hasViews.internalFindViewById(R.id.transdiscountLayout);
        kitchenmemoLayout = (LinearLayout) hasViews.internalFindViewById(R.id.kitchenmemoLayout);
    }

}

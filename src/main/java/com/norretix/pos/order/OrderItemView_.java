/*
 * Makes OrderItemView usable. It inflates R.layout.order_item into the view, binds the annotated
 * fields and sets defaultApp. Both build methods construct the instance and call onFinishInflate
 * directly, which inflates the layout once and triggers onViewChanged through this instance's
 * notifier. When inflated from XML, the framework's own onFinishInflate call does the same, and
 * the alreadyInflated_ flag stops a second inflation.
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

public final class OrderItemView_
        extends OrderItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener that init_ registers, so notifications reach only this view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against inflating the layout twice when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    public OrderItemView_(Context context) {
        super(context);
        init_();
    }

    public OrderItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Returns a view whose fields are already bound, ready for init.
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
            inflate(getContext(), R.layout.order_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * The previous notifier is restored so this registration does not affect other views being
     * built at the same time.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast; the requested type must match the view with that id.
        return (T) findViewById(id);
    }

    /**
     * Same as the two-argument build, without XML attributes.
     */
    public static OrderItemView build(Context context) {
        OrderItemView_ instance = new OrderItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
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

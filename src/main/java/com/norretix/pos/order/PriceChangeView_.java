/*
 * Concrete row class that inflates row_order_menu_price_item into itself, looks up its child views
 * by id and then runs PriceChangeView.init. The constructors call init_, which registers this
 * object as the listener on its own notifier. build then calls onFinishInflate, which inflates
 * once and fires the notifier. The notifier calls onViewChanged, which binds the fields and calls
 * init. Create rows with build, because the constructors alone neither inflate nor bind anything.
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

public final class PriceChangeView_ extends PriceChangeView implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called both by build and
     * again by the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PriceChangeView_(Context context) {
        super(context);
        init_();
    }

    public PriceChangeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PriceChangeView build(Context context, AttributeSet attrs) {
        PriceChangeView_ instance = new PriceChangeView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating into this view makes the row's children its own descendants, so
            // findViewById in internalFindViewById can reach them.
            inflate(getContext(), R.layout.row_order_menu_price_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so that the registration below lands on it, then restores
        // the previous notifier for whatever else is being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the target type the caller expects must match the real view class, or a
        // ClassCastException occurs at the assignment.
        return (T) findViewById(id);
    }

    public static PriceChangeView build(Context context) {
        PriceChangeView_ instance = new PriceChangeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderQty = (TextView) hasViews.internalFindViewById(R.id.orderQty);
        orderItemname = (TextView) hasViews.internalFindViewById(R.id.orderItemname);
        orderUnitPrice = (TextView) hasViews.internalFindViewById(R.id.orderUnitPrice);
        orderPrice = (TextView) hasViews.internalFindViewById(R.id.orderPrice);
        discountLayout = (LinearLayout) hasViews.internalFindViewById(R.id.discountLayout);
        seatLayout = (LinearLayout) hasViews.internalFindViewById(R.id.seatLayout);
        init();
    }
}

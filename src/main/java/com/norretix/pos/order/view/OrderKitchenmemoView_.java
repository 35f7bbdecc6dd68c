/*
 * Inflates R.layout.order_setitem into a kitchen memo line and binds its four text views to the
 * fields OrderKitchenmemoView.init writes to. The constructors register the view with its own
 * notifier. The first onFinishInflate inflates the layout and fires that notifier, which runs
 * onViewChanged to do the binding. build wraps construction and that call so the fields are ready
 * on return.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderKitchenmemoView_
        extends OrderKitchenmemoView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public OrderKitchenmemoView_(Context context) {
        super(context);
        init_();
    }

    public OrderKitchenmemoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static OrderKitchenmemoView build(Context context, AttributeSet attrs) {
        OrderKitchenmemoView_ instance = new OrderKitchenmemoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a later system call to onFinishInflate from inflating the layout a second
        // time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
			// Inflate layout file as a view
			inflate(getContext(), R.layout.order_setitem, this);

			// Notify that the view was changed
            onViewChangedNotifier_.notifyViewChanged(this);

        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register the listener on it, then
        // restores the previous one so an enclosing view's notifier is left as it was.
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

    public static OrderKitchenmemoView build(Context context) {
        OrderKitchenmemoView_ instance = new OrderKitchenmemoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null here, which init would then hit when setting text.
        orderQty = (TextView) hasViews.internalFindViewById(R.id.orderQty);
        orderItemname = (TextView) hasViews.internalFindViewById(R.id.orderItemname);
        orderUnitPrice = (TextView) hasViews.internalFindViewById(R.id.orderUnitPrice);
        orderPrice = (TextView) hasViews.internalFindViewById(R.id.orderPrice);
    }

}

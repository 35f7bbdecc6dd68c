/*
 * Turns OrderSetitemView into an inflatable set-item line backed by R.layout.order_setitem. The
 * constructors attach the view to its own notifier, the first onFinishInflate inflates the layout
 * and fires it, and onViewChanged then fills the four TextView fields that init writes to. Because
 * those fields stay null until that sequence finishes, build runs it before handing back the
 * instance.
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

public final class OrderSetitemView_
        extends OrderSetitemView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public OrderSetitemView_(Context context) {
        super(context);
        init_();
    }

    public OrderSetitemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Returns the base type so callers work with OrderSetitemView; the explicit onFinishInflate
     * call is what inflates a view made in code.
     */
    public static OrderSetitemView build(Context context, AttributeSet attrs) {
        OrderSetitemView_ instance = new OrderSetitemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflating only on the first call prevents duplicate child views if onFinishInflate is
        // invoked again.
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
        // Registration must happen while this notifier is current; restoring the previous one
        // afterwards keeps other views' registrations separate.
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

    public static OrderSetitemView build(Context context) {
        OrderSetitemView_ instance = new OrderSetitemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderQty = (TextView) hasViews.internalFindViewById(R.id.orderQty);
        orderItemname = (TextView) hasViews.internalFindViewById(R.id.orderItemname);
        orderUnitPrice = (TextView) hasViews.internalFindViewById(R.id.orderUnitPrice);
        orderPrice = (TextView) hasViews.internalFindViewById(R.id.orderPrice);
    }

}

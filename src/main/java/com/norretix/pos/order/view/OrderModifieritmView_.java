/*
 * Inflates R.layout.order_setitem into a modifier line and binds its four text views to the fields
 * OrderModifieritmView.init fills. Each constructor registers the view on a private notifier. The
 * first onFinishInflate inflates and fires that notifier, whose call to onViewChanged binds the
 * fields. build performs construction and that first call together, so code creating lines should
 * go through build before calling init.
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

public final class OrderModifieritmView_
        extends OrderModifieritmView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public OrderModifieritmView_(Context context) {
        super(context);
        init_();
    }

    public OrderModifieritmView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static OrderModifieritmView build(Context context, AttributeSet attrs) {
        OrderModifieritmView_ instance = new OrderModifieritmView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Once set, the flag turns any further onFinishInflate call, such as one from XML
        // inflation, into just the superclass call.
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
        // The static current notifier is replaced only around registration and then put back, so
        // this listener attaches to its own notifier and not to one belonging to another view.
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

    public static OrderModifieritmView build(Context context) {
        OrderModifieritmView_ instance = new OrderModifieritmView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Null if the id is missing from the layout.
        orderQty = (TextView) hasViews.internalFindViewById(R.id.orderQty);
        orderItemname = (TextView) hasViews.internalFindViewById(R.id.orderItemname);
        orderUnitPrice = (TextView) hasViews.internalFindViewById(R.id.orderUnitPrice);
        orderPrice = (TextView) hasViews.internalFindViewById(R.id.orderPrice);
    }

}

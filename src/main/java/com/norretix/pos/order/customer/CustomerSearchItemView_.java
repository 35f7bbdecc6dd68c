/*
 * Subclass of CustomerSearchItemView that fills defaultApp when it is built, inflates
 * customer_serarch_listview into itself once and binds the four text fields. Each constructor
 * makes this view's notifier current while it registers, then restores the previous one.
 * onFinishInflate inflates the layout and fires the notifier, which runs onViewChanged. The build
 * methods call onFinishInflate directly, so a row made in code is ready for init.
 */
package com.norretix.pos.order.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerSearchItemView_
    extends CustomerSearchItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice: build() calls onFinishInflate itself, and a later call would
     * otherwise add the layout's children a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomerSearchItemView_(Context context) {
        super(context);
        init_();
    }

    public CustomerSearchItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CustomerSearchItemView build(Context context, AttributeSet attrs) {
        CustomerSearchItemView_ instance = new CustomerSearchItemView_(context, attrs);
        // A view created in code never gets onFinishInflate from an inflater, so it is called here
        // to inflate and bind the row.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated with this view as its parent, so findViewById in
            // internalFindViewById can reach its children.
            inflate(getContext(), R.layout.customer_serarch_listview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap makes registerOnViewChangedListener attach to this view's own notifier, and
        // restoring the previous one keeps the change inside this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static CustomerSearchItemView build(Context context) {
        CustomerSearchItemView_ instance = new CustomerSearchItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        customerName = ((TextView) hasViews.internalFindViewById(R.id.customerName));
        cardNum = ((TextView) hasViews.internalFindViewById(R.id.cardNum));
        email = ((TextView) hasViews.internalFindViewById(R.id.email));
        mobileNum = ((TextView) hasViews.internalFindViewById(R.id.mobileNum));
    }

}

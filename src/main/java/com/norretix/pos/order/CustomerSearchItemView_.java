/*
 * Binds the customer search row to its layout. Both constructors run init_, which registers the
 * view on a private notifier and fetches the DefaultApp singleton. onFinishInflate, called by the
 * framework or by the static build methods, inflates customer_serarch_listview into the view once
 * and fires that notifier. onViewChanged then fills the four TextView fields that the parent's
 * init writes to.
 */
package com.norretix.pos.order;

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

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * onFinishInflate can be reached both from build and from the framework, and this flag makes
     * the layout inflate and the views bind only on the first call.
     */
    private boolean alreadyInflated_ = false;

    public CustomerSearchItemView_(Context context) {
        super(context);
        init_();
    }

    public CustomerSearchItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code is never inflated from XML, so build calls onFinishInflate itself to
     * get the layout and the bound fields.
     */
    public static CustomerSearchItemView build(Context context, AttributeSet attrs) {
        CustomerSearchItemView_ instance = new CustomerSearchItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.customer_serarch_listview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap and restore around the registration ensure that only this view's own notifier
        // receives it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own children, so it finds nothing until the layout has been
        // inflated.
        return ((T) findViewById(id));
    }

    public static CustomerSearchItemView build(Context context) {
        CustomerSearchItemView_ instance = new CustomerSearchItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null.
        customerName = ((TextView) hasViews.internalFindViewById(R.id.customerName));
        cardNum = ((TextView) hasViews.internalFindViewById(R.id.cardNum));
        email = ((TextView) hasViews.internalFindViewById(R.id.email));
        mobileNum = ((TextView) hasViews.internalFindViewById(R.id.mobileNum));
    }

}

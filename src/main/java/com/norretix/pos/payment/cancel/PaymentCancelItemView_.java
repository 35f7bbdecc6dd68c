/*
 * Extends PaymentCancelItemView so that it inflates the tender_void_payment_item layout into
 * itself and fills the payment_type, payamt, payment_icon and payment_type_frm fields from that
 * layout. Each constructor runs init_, which registers this view as a listener of its own notifier
 * and sets defaultApp. When onFinishInflate later inflates the layout, that notifier calls
 * onViewChanged to look up the child views. The static build methods call onFinishInflate
 * themselves, so the returned view already has its fields bound.
 */
package com.norretix.pos.payment.cancel;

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

public final class PaymentCancelItemView_
    extends PaymentCancelItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PaymentCancelItemView_(Context context) {
        super(context);
        init_();
    }

    public PaymentCancelItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PaymentCancelItemView build(Context context, AttributeSet attrs) {
        PaymentCancelItemView_ instance = new PaymentCancelItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // build calls onFinishInflate directly, so this flag keeps any later call from inflating
        // the layout a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tender_void_payment_item, this);
            // This must follow the inflate, because onViewChanged finds the child views by id and
            // they only exist once the layout is added.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View>
    T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller assigns it.
        return ((T) findViewById(id));
    }

    public static PaymentCancelItemView build(Context mAppContext) {
        PaymentCancelItemView_ instance = new PaymentCancelItemView_(mAppContext);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        payment_type = ((TextView) hasViews.internalFindViewById(R.id.payment_type));
        payamt = ((TextView) hasViews.internalFindViewById(R.id.payamt));
        payment_icon = ((ImageView) hasViews.internalFindViewById(R.id.payment_icon));
        payment_type_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.payment_type_frm));
    }
}

/*
 * Builds and binds the row view. Both constructors run init_, which registers the instance for
 * view-change notifications and sets defaultApp. onFinishInflate then inflates
 * tender_void_payment_item into the row once and fires the notifier, which calls onViewChanged to
 * bind the four child views. The static build methods call onFinishInflate right after
 * construction, so a built instance has its children bound before the parent's init is used.
 */
package com.norretix.pos.tender.dialog.us;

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

public final class TenderOrderPaymentCancelItemView_
        extends TenderOrderPaymentCancelItemView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the inflate-and-bind step to at most once, even if onFinishInflate runs both from
     * build and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderOrderPaymentCancelItemView_(Context context) {
        super(context);
        init_();
    }

    public TenderOrderPaymentCancelItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TenderOrderPaymentCancelItemView build(Context context, AttributeSet attrs) {
        TenderOrderPaymentCancelItemView_ instance = new TenderOrderPaymentCancelItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the inflated children to the row itself, so
            // findViewById on the row can reach them.
            inflate(getContext(), R.layout.tender_void_payment_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeat calls that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier as the current one so the registration below attaches
        // to it, then restores the previous notifier so other views under construction keep
        // theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type only fails with ClassCastException where
        // the result is assigned.
        return ((T) findViewById(id));
    }

    public static TenderOrderPaymentCancelItemView build(Context context) {
        TenderOrderPaymentCancelItemView_ instance = new TenderOrderPaymentCancelItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the inflated layout lacks that id.
        payment_type = ((TextView) hasViews.internalFindViewById(R.id.payment_type));
        payamt = ((TextView) hasViews.internalFindViewById(R.id.payamt));
        payment_icon = ((ImageView) hasViews.internalFindViewById(R.id.payment_icon));
        payment_type_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.payment_type_frm));
    }

}

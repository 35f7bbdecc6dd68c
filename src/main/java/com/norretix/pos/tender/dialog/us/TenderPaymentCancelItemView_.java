/*
 * Makes TenderPaymentCancelItemView usable: it inflates tender_void_payment_item into the row
 * itself and fills the annotated view fields and the app reference. Each constructor sets
 * defaultApp and registers the row as a listener on its own notifier. A build factory then calls
 * onFinishInflate, which inflates the layout once and notifies the listener. onViewChanged then
 * looks up the four child views that init writes to.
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

public final class TenderPaymentCancelItemView_ extends TenderPaymentCancelItemView
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice. onFinishInflate runs from build and can run again
     * when the framework finishes inflating a row declared in XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TenderPaymentCancelItemView_(Context context) {
        super(context);
        init_();
    }

    public TenderPaymentCancelItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Code should create rows through these factories. The constructors alone leave the child
     * views unbound; build finishes the job by calling onFinishInflate.
     */
    public static TenderPaymentCancelItemView build(Context context, AttributeSet attrs) {
        TenderPaymentCancelItemView_ view = new TenderPaymentCancelItemView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.tender_void_payment_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the static current notifier so that the registration below attaches this row to
        // its own notifier. The previous notifier is restored afterwards, so registrations by an
        // enclosing component are not redirected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this row's own subtree, which holds the inflated layout, so the lookups in
        // onViewChanged find the row's children.
        return (T) findViewById(id);
    }

    public static TenderPaymentCancelItemView build(Context context) {
        TenderPaymentCancelItemView_ view = new TenderPaymentCancelItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after each inflation, filling the fields that init uses. An id missing from the
        // layout would leave its field null.
        payment_type = (TextView) hasViews.internalFindViewById(R.id.payment_type);
        payamt = (TextView) hasViews.internalFindViewById(R.id.payamt);
        payment_icon = (ImageView) hasViews.internalFindViewById(R.id.payment_icon);
        payment_type_frm = (LinearLayout) hasViews.internalFindViewById(R.id.payment_type_frm);
    }

}

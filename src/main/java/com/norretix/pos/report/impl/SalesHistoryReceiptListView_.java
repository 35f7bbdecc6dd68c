/*
 * A row view for the receipt history list that is created in code. build inflates the row layout
 * into the view itself and binds txt1 through txt11 from it, so ReportAdapter.getView can set the
 * texts right away. The constructor registers the view on its own notifier, and onFinishInflate
 * fires that notifier once after inflating.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalesHistoryReceiptListView_
        extends SalesHistoryReceiptListView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SalesHistoryReceiptListView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view constructed in code gets no onFinishInflate call from the framework, so build calls
     * it to inflate and bind the text fields.
     */
    public static SalesHistoryReceiptListView build(Context context) {
        SalesHistoryReceiptListView_ instance = new SalesHistoryReceiptListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The children must exist before notifyViewChanged looks them up by id.
            inflate(getContext(), R.layout.sales_history_receipt_listview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers on this view's own notifier, then restores the notifier that was current
        // before, so other registrations are not disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        // Fills the txt fields from the inflated layout. They stay null if the layout lacks an id,
        // and getView sets all eleven without checking.
        txt1 = ((TextView) hasViews.internalFindViewById(R.id.txt1));
        txt2 = ((TextView) hasViews.internalFindViewById(R.id.txt2));
        txt3 = ((TextView) hasViews.internalFindViewById(R.id.txt3));
        txt4 = ((TextView) hasViews.internalFindViewById(R.id.txt4));
        txt5 = ((TextView) hasViews.internalFindViewById(R.id.txt5));
        txt6 = ((TextView) hasViews.internalFindViewById(R.id.txt6));
        txt7 = ((TextView) hasViews.internalFindViewById(R.id.txt7));
        txt8 = ((TextView) hasViews.internalFindViewById(R.id.txt8));
        txt9 = ((TextView) hasViews.internalFindViewById(R.id.txt9));
        txt10 = ((TextView) hasViews.internalFindViewById(R.id.txt10));
        txt11 = ((TextView) hasViews.internalFindViewById(R.id.txt11));
    }

}

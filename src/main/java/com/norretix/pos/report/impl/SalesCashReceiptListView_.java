/*
 * Extends SalesCashReceiptListView so that it fills itself with the row layout and binds txt1 to
 * txt7. The constructor registers the view on its own notifier. build() constructs an instance and
 * calls onFinishInflate directly, so a view created in code is inflated at once. onFinishInflate
 * inflates into this view and then fires the notifier, which runs onViewChanged to assign the text
 * fields.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalesCashReceiptListView_
    extends SalesCashReceiptListView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SalesCashReceiptListView_(Context context) {
        super(context);
        init_();
    }

    public static SalesCashReceiptListView build(Context context) {
        SalesCashReceiptListView_ instance = new SalesCashReceiptListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and view binding happen at most once, even if onFinishInflate
        // is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.sales_cash_receipt_listview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped so that the registration goes to this instance's notifier, and
        // the previous one is restored at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View >T internalFindViewById(int id) {
        // Searches only this view's own subtree, which holds the inflated row layout.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txt1 = ((TextView) hasViews.internalFindViewById(R.id.txt1));
        txt2 = ((TextView) hasViews.internalFindViewById(R.id.txt2));
        txt3 = ((TextView) hasViews.internalFindViewById(R.id.txt3));
        txt4 = ((TextView) hasViews.internalFindViewById(R.id.txt4));
        txt5 = ((TextView) hasViews.internalFindViewById(R.id.txt5));
        txt6 = ((TextView) hasViews.internalFindViewById(R.id.txt6));
        txt7 = ((TextView) hasViews.internalFindViewById(R.id.txt7));
    }

}

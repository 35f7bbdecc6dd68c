/*
 * Subclass of SalesCashierOutListView that inflates its row layout into itself and binds ten text
 * fields. The constructor registers this view as the listener of its own notifier.
 * onFinishInflate, called directly by build or by the framework, inflates the layout only once and
 * fires the notifier, which calls onViewChanged to look up txt1 to txt10.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalesCashierOutListView_
    extends SalesCashierOutListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guard so that repeated calls to onFinishInflate inflate the layout only once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SalesCashierOutListView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Used to create a row in code; onFinishInflate is called by hand because nothing else
     * triggers it here, and without it the children and fields would stay empty.
     */
    public static SalesCashierOutListView build(Context context) {
        SalesCashierOutListView_ instance = new SalesCashierOutListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Adds the layout's children to this view; the notifier must fire only after this step
            // so the lookups can find them.
            inflate(getContext(), R.layout.sales_cashier_out_listview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped only around registration, so this view becomes the listener of
        // its own notifier and the previous current notifier is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own children, which exist only after onFinishInflate.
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
        txt8 = ((TextView) hasViews.internalFindViewById(R.id.txt8));
        txt9 = ((TextView) hasViews.internalFindViewById(R.id.txt9));
        txt10 = ((TextView) hasViews.internalFindViewById(R.id.txt10));
    }

}

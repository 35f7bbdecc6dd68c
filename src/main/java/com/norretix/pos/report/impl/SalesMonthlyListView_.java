/*
 * Builds a SalesMonthlyListView row and binds its seven text fields to views in an inflated
 * layout. The constructor registers the instance with its own notifier. build then calls
 * onFinishInflate, which inflates the layout once and fires that notifier so onViewChanged fills
 * txt1 to txt7. Rows should be made through build so their fields are set before use.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalesMonthlyListView_
    extends SalesMonthlyListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures inflation and binding happen once, even if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SalesMonthlyListView_(Context context) {
        super(context);
        init_();
    }

    public static SalesMonthlyListView build(Context context) {
        SalesMonthlyListView_ instance = new SalesMonthlyListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.sales_daily_listview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static registration attaches to it, then
        // restores the previous notifier so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the caller assigns it.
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

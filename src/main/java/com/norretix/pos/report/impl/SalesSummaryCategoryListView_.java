/*
 * Makes one category summary row in code and binds its four cells. The constructor registers this
 * instance as listener on a private notifier. build then calls onFinishInflate, which inflates
 * sales_summary_category_list_view into the view and fires that notifier. onViewChanged then looks
 * up txt1 to txt4 among the new children and stores them in the superclass fields. Before that
 * step the fields are null.
 */
package com.norretix.pos.report.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalesSummaryCategoryListView_ extends SalesSummaryCategoryListView
    implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice: build() calls onFinishInflate itself, and the framework may
     * call it again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Only this instance's listener is registered here, so firing it binds this row alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SalesSummaryCategoryListView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly because an instance made in code is never inflated from XML,
     * so the framework would not call it.
     */
    public static SalesSummaryCategoryListView build(Context context) {
        SalesSummaryCategoryListView_ instance = new SalesSummaryCategoryListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the row layout into this view, then notifies, so the text fields are found
            // within the new children.
            inflate(getContext(), R.layout.sales_summary_category_list_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, first or repeated, so the superclass always receives
        // onFinishInflate.
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier swap is restored right away; only the listener registration needs this
        // instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to T is unchecked; a view of the wrong type only fails at the TextView cast in
        // onViewChanged.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If the layout has no view with this id, findViewById returns null and the field stays
        // null.
        txt1 = (TextView) hasViews.internalFindViewById(R.id.txt1);
        txt2 = (TextView) hasViews.internalFindViewById(R.id.txt2);
        txt3 = (TextView) hasViews.internalFindViewById(R.id.txt3);
        txt4 = (TextView) hasViews.internalFindViewById(R.id.txt4);
    }

}

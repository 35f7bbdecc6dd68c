/*
 * Shows one sale header as a row in the receipt list by inflating the
 * receipt_management_salehlist_item layout into this view and filling the parent's view fields
 * from it. The constructor runs init_, which registers this view with its own notifier and sets
 * the app instance. build() creates the view in code and calls onFinishInflate at once. When the
 * view comes from XML, the framework calls onFinishInflate instead. Either way, the first call
 * inflates the layout and then fires the notifier, whose callback onViewChanged looks up each
 * child by id.
 */
package com.norretix.pos.receiptmanagement;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SaleHItemView_
    extends SaleHItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since build() and the framework may both call
     * onFinishInflate on the same instance.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SaleHItemView_(Context context) {
        super(context);
        init_();
    }

    public static SaleHItemView build(Context context) {
        SaleHItemView_ instance = new SaleHItemView_(context);
        // The framework never calls onFinishInflate for a view made in code, so build calls it
        // here so the child fields exist before the adapter binds data.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.receipt_management_salehlist_item, this);
            // Runs onViewChanged, registered in init_, which assigns the child fields. It must
            // follow inflate, or every lookup would return null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, not only the first.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps the static current notifier so that registerOnViewChangedListener
        // attaches this view to its own notifier. The earlier notifier is restored afterwards so
        // that an outer view being set up keeps its registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong type only fails as a ClassCastException where the
        // caller assigns the result.
        return ((T) findViewById(id));
    }

    /**
     * Any id that is absent from the inflated layout leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        line = ((LinearLayout) hasViews.internalFindViewById(R.id.line));
        recall_orderhlist_no = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_no));
        recall_orderhlist_receiptnumber = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_receiptnumber));
        recall_orderhlist_employeename = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_employeename));
        recall_orderhlist_datetime = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_datetime));
        recall_orderhlist_tablename = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_tablename));
        recall_orderhlist_partysize = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_partysize));
        recall_orderhlist_discount = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_discount));
        recall_orderhlist_amount = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_amount));
        recall_orderhlist_status = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_status));
        recall_listheader_sideview = ((ImageView) hasViews.internalFindViewById(R.id.recall_listheader_sideview));
    }

}

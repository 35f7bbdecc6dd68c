/*
 * Produces a ReportMenuGroup with report_base_menu inflated and all eleven view fields bound, then
 * runs its init. Construction registers this view as the listener of its own OnViewChangedNotifier
 * and injects defaultApp. build calls onFinishInflate, which inflates once and sends a
 * notification, so onViewChanged fills the fields and finally calls init. Callers should set the
 * handler on the returned menu before the user can select a button.
 */
package com.norretix.pos.report;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.norretix.pos.R;

public final class ReportMenuGroup_
        extends ReportMenuGroup
        implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public ReportMenuGroup_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate explicitly because a view created in code, rather than from XML, does
     * not get that callback from the framework on its own.
     */
    public static ReportMenuGroup build(Context context) {
        ReportMenuGroup_ instance = new ReportMenuGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.report_base_menu, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier, registers on it and restores the previous one, so the
        // registration does not land on whatever notifier was current before.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = com.norretix.pos.DefaultApp_.getInstance();
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        salesMenuGroup = (RadioGroup) hasViews.internalFindViewById(R.id.salesMenuGroup);
        salesHistoryReceiptBtn = (Button) hasViews.internalFindViewById(R.id.salesHistoryReceiptBtn);
        salesCashReceiptBtn = (Button) hasViews.internalFindViewById(R.id.salesCashReceiptBtn);
        salesSummaryCategoryBtn = (Button) hasViews.internalFindViewById(R.id.salesSummaryCategoryBtn);
        salesSummaryItemBtn = (Button) hasViews.internalFindViewById(R.id.salesSummaryItemBtn);
        salesAcquireNameBtn = (Button) hasViews.internalFindViewById(R.id.salesAcquireNameBtn);
        salesDailyBtn = (Button) hasViews.internalFindViewById(R.id.salesDailyBtn);
        salesMonthlytBtn = (Button) hasViews.internalFindViewById(R.id.salesMonthlytBtn);
        salesCashInOutBtn = (Button) hasViews.internalFindViewById(R.id.salesCashInOutBtn);
        deliverySaleBtn = (Button) hasViews.internalFindViewById(R.id.deliverySaleBtn);
        salesCashierOutBtn = (Button) hasViews.internalFindViewById(R.id.salesCashierOutBtn);
        // Runs last, after every field is assigned, because init reads salesMenuGroup and the
        // buttons.
        init();
    }

}

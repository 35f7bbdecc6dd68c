/*
 * Builds a ReportMenuGroup1 that is ready for use: it inflates report_base_menu_1 into the view,
 * binds the button fields and then runs init. The constructor registers the view with its own
 * OnViewChangedNotifier and injects the application object. build then calls onFinishInflate,
 * whose notification reaches onViewChanged, which looks up each view by id before calling init.
 */
package com.norretix.pos.report;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportMenuGroup1_
        extends ReportMenuGroup1
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated, and the views from being bound, a second time if
     * onFinishInflate is called again after build.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReportMenuGroup1_(Context context) {
        super(context);
        init_();
    }

    public static ReportMenuGroup1 build(Context context) {
        ReportMenuGroup1_ instance = new ReportMenuGroup1_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.report_base_menu_1, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier the current one just long enough for the registration below
        // to land on it, then puts the previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns the result to. findViewById gives
        // null when the id is absent from the inflated layout.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        salesMenuGroup = (RadioGroup) hasViews.internalFindViewById(R.id.salesMenuGroup);
        salesHistoryReceiptBtn = (Button) hasViews.internalFindViewById(R.id.salesHistoryReceiptBtn);
        salesCashReceiptBtn = (Button) hasViews.internalFindViewById(R.id.salesCashReceiptBtn);
        salesSummaryCategoryBtn = (Button) hasViews.internalFindViewById(R.id.salesSummaryCategoryBtn);
        salesSummaryItemBtn = (Button) hasViews.internalFindViewById(R.id.salesSummaryItemBtn);
        salesAcquireNameBtn = (Button) hasViews.internalFindViewById(R.id.salesAcquireNameBtn);
        salesDailyBtn = (Button) hasViews.internalFindViewById(R.id.salesDailyBtn);
        salesMonthlytBtn = (Button) hasViews.internalFindViewById(R.id.salesMonthlytBtn);
        salesCashInOutBtn = (Button) hasViews.internalFindViewById(R.id.salesCashInOutBtn);
        init();
    }

}

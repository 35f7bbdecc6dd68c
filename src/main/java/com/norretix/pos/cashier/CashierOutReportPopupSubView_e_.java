/*
 * Binds CashierOutReportPopupSubView_e to its layout and starts its data fill. Each constructor
 * registers the instance as a view-changed listener. build() then calls onFinishInflate(), which
 * inflates cashier_out_report_subview_e_v into this view once and fires the notifier, so
 * onViewChanged() looks up every child view and calls init(). Report data must therefore be ready
 * before build() returns, or before framework inflation finishes.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashierOutReportPopupSubView_e_
        extends CashierOutReportPopupSubView_e
        implements HasViews, OnViewChangedListener
{

    /**
     * Makes a second onFinishInflate() call skip inflation and binding, so children are not added
     * twice and init() does not rerun.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CashierOutReportPopupSubView_e_(Context context) {
        super(context);
        init_();
    }

    public CashierOutReportPopupSubView_e_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calling onFinishInflate() directly is what inflates and fills a view created in code rather
     * than from XML.
     */
    public static CashierOutReportPopupSubView_e build(Context context, AttributeSet attrs) {
        CashierOutReportPopupSubView_e_ instance = new CashierOutReportPopupSubView_e_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's children directly to this LinearLayout, which is what lets
            // findViewById in internalFindViewById() find them.
            inflate(getContext(), R.layout.cashier_out_report_subview_e_v, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent hook still runs on every call, including repeated ones that the flag skips.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in as the current one so the listener registration lands
        // on it; the previous notifier is restored afterwards so views built later are not
        // registered here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller's cast, and a missing id yields null.
        return (T) findViewById(id);
    }

    public static CashierOutReportPopupSubView_e build(Context context) {
        CashierOutReportPopupSubView_e_ instance = new CashierOutReportPopupSubView_e_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A null lookup here would surface later as a NullPointerException in initLang() or
        // setData().
        actual_amount_in_register = ((TextView) hasViews.internalFindViewById(R.id.actual_amount_in_register));
        actual_amount_in_register_value = ((TextView) hasViews.internalFindViewById(R.id.actual_amount_in_register_value));
        title_unit = ((TextView) hasViews.internalFindViewById(R.id.title_unit));
        title_count = ((TextView) hasViews.internalFindViewById(R.id.title_count));
        title_amount = ((TextView) hasViews.internalFindViewById(R.id.title_amount));
        cashUnitFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.cashUnitFrm));
        total_cash = ((TextView) hasViews.internalFindViewById(R.id.total_cash));
        total_cash_value = ((TextView) hasViews.internalFindViewById(R.id.total_cash_value));
        total_checks = ((TextView) hasViews.internalFindViewById(R.id.total_checks));
        total_checks_value = ((TextView) hasViews.internalFindViewById(R.id.total_checks_value));
        total_creditcard = ((TextView) hasViews.internalFindViewById(R.id.total_creditcard));
        total_creditcard_value = ((TextView) hasViews.internalFindViewById(R.id.total_creditcard_value));
        total = ((TextView) hasViews.internalFindViewById(R.id.total));
        total_value = ((TextView) hasViews.internalFindViewById(R.id.total_value));
        // init() comes last because it reads every field assigned above.
        init();
    }

}

/*
 * Binds CashierOutReportPopupSubView_f to the cashier_out_report_subview_f_v layout and triggers
 * its fill. Constructors register the instance with its own notifier. Either build() or framework
 * inflation reaches onFinishInflate(), which inflates the layout once and fires the notifier.
 * onViewChanged() then looks up all eighteen text views and calls init(), so the shared report
 * data, including all three parts that setData() dereferences, must be in place by then.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashierOutReportPopupSubView_f_
        extends CashierOutReportPopupSubView_f
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate(), so later calls neither add the layout a second time nor
     * rebind and refill the views.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CashierOutReportPopupSubView_f_(Context context) {
        super(context);
        init_();
    }

    public CashierOutReportPopupSubView_f_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calling onFinishInflate() here is what inflates and fills a view made in code, since no
     * layout inflater would call it.
     */
    public static CashierOutReportPopupSubView_f build(Context context, AttributeSet attrs) {
        CashierOutReportPopupSubView_f_ instance = new CashierOutReportPopupSubView_f_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Children are attached to this view itself, which lets findViewById resolve them
            // below.
            inflate(getContext(), R.layout.cashier_out_report_subview_f_v, this);
            // Runs onViewChanged() before returning, so setData() has executed by the time
            // onFinishInflate() continues.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is kept and restored at the end, so registration touches only this
        // instance's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the app field that the base class declares but does not assign.
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast; the caller's explicit cast to TextView is where a type mismatch
        // would fail.
        return (T) findViewById(id);
    }

    public static CashierOutReportPopupSubView_f build(Context context) {
        CashierOutReportPopupSubView_f_ instance = new CashierOutReportPopupSubView_f_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in the inflated layout; a null result would fail later with
        // NullPointerException in init().
        balance_defference = ((TextView) hasViews.internalFindViewById(R.id.balance_defference));
        balance_defference_formula = ((TextView) hasViews.internalFindViewById(R.id.balance_defference_formula));
        balance_defference_value = ((TextView) hasViews.internalFindViewById(R.id.balance_defference_value));
        balance_diffrence_detail = ((TextView) hasViews.internalFindViewById(R.id.balance_diffrence_detail));
        cash_difference = ((TextView) hasViews.internalFindViewById(R.id.cash_difference));
        cash_difference_formula = ((TextView) hasViews.internalFindViewById(R.id.cash_difference_formula));
        cash_difference_value = ((TextView) hasViews.internalFindViewById(R.id.cash_difference_value));
        checks_difference = ((TextView) hasViews.internalFindViewById(R.id.checks_difference));
        checks_difference_formula = ((TextView) hasViews.internalFindViewById(R.id.checks_difference_formula));
        checks_difference_value = ((TextView) hasViews.internalFindViewById(R.id.checks_difference_value));
        creditcard_difference = ((TextView) hasViews.internalFindViewById(R.id.creditcard_difference));
        creditcard_difference_formula = ((TextView) hasViews.internalFindViewById(R.id.creditcard_difference_formula));
        creditcard_difference_value = ((TextView) hasViews.internalFindViewById(R.id.creditcard_difference_value));
        debit_difference = ((TextView) hasViews.internalFindViewById(R.id.debit_difference));
        debit_difference_formula = ((TextView) hasViews.internalFindViewById(R.id.debit_difference_formula));
        debit_difference_value = ((TextView) hasViews.internalFindViewById(R.id.debit_difference_value));
        total = ((TextView) hasViews.internalFindViewById(R.id.total));
        total_value = ((TextView) hasViews.internalFindViewById(R.id.total_value));
        // Called after every field is assigned, since initLang() and setData() touch them all.
        init();
    }

}

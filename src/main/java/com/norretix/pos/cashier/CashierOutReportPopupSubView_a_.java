/*
 * Connects the breakdown panel to its layout and starts it. The constructors register this
 * instance with its own view-change notifier. onFinishInflate inflates the layout once and fires
 * that notifier, and onViewChanged then looks up every view by id and calls init to fill labels
 * and values. The static build methods create an instance and call onFinishInflate at once, for
 * use from code; when the view comes from XML, Android calls onFinishInflate itself.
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

public final class CashierOutReportPopupSubView_a_ extends CashierOutReportPopupSubView_a
    implements HasViews, OnViewChangedListener
{

    /**
     * Becomes true on the first onFinishInflate, so a repeat call neither re-inflates the layout
     * nor rebinds the views.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier; listeners registered with it in init_ receive the notifyViewChanged
     * call fired after inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CashierOutReportPopupSubView_a_(Context context) {
        super(context);
        init_();
    }

    public CashierOutReportPopupSubView_a_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate before returning, so the caller gets a view whose fields are bound and
     * whose labels and values are already filled.
     */
    public static CashierOutReportPopupSubView_a build(Context context, AttributeSet attrs) {
        CashierOutReportPopupSubView_a_ instance = new CashierOutReportPopupSubView_a_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children to this LinearLayout, which
            // lets findViewById locate them.
            inflate(getContext(), R.layout.cashier_out_report_subview_a_v, this);
            // This triggers onViewChanged on this instance, which was registered in init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including repeats that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier makes this instance's notifier the current one and returns the previous
        // one, so the registration and setup that follow go to onViewChangedNotifier_; restoring
        // the previous notifier afterwards leaves other views' setup undisturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Supplies the _defaultApp field declared in the superclass.
        _defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Same as the other build method, for callers that have no attribute set.
     */
    public static CashierOutReportPopupSubView_a build(Context context) {
        CashierOutReportPopupSubView_a_ instance = new CashierOutReportPopupSubView_a_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the widget type declared in the layout for that id, or a
        // ClassCastException is thrown here.
        tender_from_sales = ((TextView) hasViews.internalFindViewById(R.id.tender_from_sales));
        tender_from_sales_value = ((TextView) hasViews.internalFindViewById(R.id.tender_from_sales_value));
        tender_from_sales_formula = ((TextView) hasViews.internalFindViewById(R.id.tender_from_sales_formula));
        tender_from_sales_formula_value = ((TextView) hasViews.internalFindViewById(R.id.tender_from_sales_formula_value));
        title_unit = ((TextView) hasViews.internalFindViewById(R.id.title_unit));
        title_count = ((TextView) hasViews.internalFindViewById(R.id.title_count));
        title_amount = ((TextView) hasViews.internalFindViewById(R.id.title_amount));
        cash = ((TextView) hasViews.internalFindViewById(R.id.cash));
        cash_count = ((TextView) hasViews.internalFindViewById(R.id.cash_count));
        cash_amount = ((TextView) hasViews.internalFindViewById(R.id.cash_amount));
        check = ((TextView) hasViews.internalFindViewById(R.id.check));
        check_count = ((TextView) hasViews.internalFindViewById(R.id.check_count));
        check_amount = ((TextView) hasViews.internalFindViewById(R.id.check_amount));
        card = ((TextView) hasViews.internalFindViewById(R.id.card));
        card_count = ((TextView) hasViews.internalFindViewById(R.id.card_count));
        card_amount = ((TextView) hasViews.internalFindViewById(R.id.card_amount));
        credit_card_amount = ((TextView) hasViews.internalFindViewById(R.id.credit_card_amount));
        credit_card_count = ((TextView) hasViews.internalFindViewById(R.id.credit_card_count));
        credit_card = ((TextView) hasViews.internalFindViewById(R.id.credit_card));
        offline_card_amount = ((TextView) hasViews.internalFindViewById(R.id.offline_card_amount));
        offline_card_count = ((TextView) hasViews.internalFindViewById(R.id.offline_card_count));
        offline_card = ((TextView) hasViews.internalFindViewById(R.id.offline_card));
        debit = ((TextView) hasViews.internalFindViewById(R.id.debit));
        debit_count = ((TextView) hasViews.internalFindViewById(R.id.debit_count));
        debit_amount = ((TextView) hasViews.internalFindViewById(R.id.debit_amount));
        giftcard = ((TextView) hasViews.internalFindViewById(R.id.giftcard));
        giftcard_count = ((TextView) hasViews.internalFindViewById(R.id.giftcard_count));
        giftcard_amount = ((TextView) hasViews.internalFindViewById(R.id.giftcard_amount));
        houseaccount = ((TextView) hasViews.internalFindViewById(R.id.houseaccount));
        houseaccount_count = ((TextView) hasViews.internalFindViewById(R.id.houseaccount_count));
        houseaccount_amount = ((TextView) hasViews.internalFindViewById(R.id.houseaccount_amount));
        point = ((TextView) hasViews.internalFindViewById(R.id.point));
        point_count = ((TextView) hasViews.internalFindViewById(R.id.point_count));
        point_amount = ((TextView) hasViews.internalFindViewById(R.id.point_amount));
        userpayment1 = ((TextView) hasViews.internalFindViewById(R.id.userpayment1));
        userpayment1_count = ((TextView) hasViews.internalFindViewById(R.id.userpayment1_count));
        userpayment1_amount = ((TextView) hasViews.internalFindViewById(R.id.userpayment1_amount));
        userpayment2 = ((TextView) hasViews.internalFindViewById(R.id.userpayment2));
        userpayment2_count = ((TextView) hasViews.internalFindViewById(R.id.userpayment2_count));
        userpayment2_amount = ((TextView) hasViews.internalFindViewById(R.id.userpayment2_amount));
        userpayment3 = ((TextView) hasViews.internalFindViewById(R.id.userpayment3));
        userpayment3_count = ((TextView) hasViews.internalFindViewById(R.id.userpayment3_count));
        userpayment3_amount = ((TextView) hasViews.internalFindViewById(R.id.userpayment3_amount));
        total = ((TextView) hasViews.internalFindViewById(R.id.total));
        total_value = ((TextView) hasViews.internalFindViewById(R.id.total_value));
        item_sales_amount = ((TextView) hasViews.internalFindViewById(R.id.item_sales_amount));
        item_sales_amount_value = ((TextView) hasViews.internalFindViewById(R.id.item_sales_amount_value));
        item_discount = ((TextView) hasViews.internalFindViewById(R.id.item_discount));
        item_discount_value = ((TextView) hasViews.internalFindViewById(R.id.item_discount_value));
        tax1 = ((TextView) hasViews.internalFindViewById(R.id.tax1));
        tax1_value = ((TextView) hasViews.internalFindViewById(R.id.tax1_value));
        tax2 = ((TextView) hasViews.internalFindViewById(R.id.tax2));
        tax2_value = ((TextView) hasViews.internalFindViewById(R.id.tax2_value));
        tax3 = ((TextView) hasViews.internalFindViewById(R.id.tax3));
        tax3_value = ((TextView) hasViews.internalFindViewById(R.id.tax3_value));
        discount = ((TextView) hasViews.internalFindViewById(R.id.discount));
        discount_value = ((TextView) hasViews.internalFindViewById(R.id.discount_value));
        gratuity = ((TextView) hasViews.internalFindViewById(R.id.gratuity));
        gratuity_value = ((TextView) hasViews.internalFindViewById(R.id.gratuity_value));
        tiptax = ((TextView) hasViews.internalFindViewById(R.id.tiptax));
        tiptax_value = ((TextView) hasViews.internalFindViewById(R.id.tiptax_value));
        // These containers are the ones whose visibility initLang switches on for the user payment
        // rows.
        lluserpayment1 = ((LinearLayout) hasViews.internalFindViewById(R.id.lluserpayment1));
        lluserpayment2 = ((LinearLayout) hasViews.internalFindViewById(R.id.lluserpayment2));
        lluserpayment3 = ((LinearLayout) hasViews.internalFindViewById(R.id.lluserpayment3));
        // Called last because initLang and setData write to every field assigned above.
        init();
    }
}

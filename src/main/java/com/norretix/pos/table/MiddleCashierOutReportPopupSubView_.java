/*
 * Builds the report sub view either in code or from XML, inflates its child layout into itself
 * once, and binds every label and value TextView to the fields of
 * MiddleCashierOutReportPopupSubView. Each constructor runs init_, which fills the app and
 * database fields and registers this view as a listener on its own notifier. Inflation happens in
 * onFinishInflate, called by the framework after XML inflation or by the build methods. It then
 * notifies, which runs onViewChanged; that binds the fields and calls init(), so the label texts
 * are applied only after binding.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.database.Abatis_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MiddleCashierOutReportPopupSubView_ extends MiddleCashierOutReportPopupSubView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the child layout and rebinding twice if onFinishInflate runs more
     * than once.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Notifier owned by this view; only listeners registered while it was current in init_ receive
     * its notifyViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MiddleCashierOutReportPopupSubView_(Context context) {
        super(context);
        init_();
    }

    public MiddleCashierOutReportPopupSubView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Path for creating the view in code. It calls onFinishInflate itself, because the framework
     * calls it only for views inflated from XML; without this call the children and fields would
     * never exist.
     */
    public static MiddleCashierOutReportPopupSubView build(Context context, AttributeSet attrs) {
        MiddleCashierOutReportPopupSubView_ instance = new MiddleCashierOutReportPopupSubView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates the child layout with this view as the root, so the children are attached
            // directly to this LinearLayout.
            inflate(getContext(), R.layout.middle_cashier_out_report_subview, this);
            // Must follow inflate, since onViewChanged finds the children by id through
            // findViewById.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, while the inflate and bind above run only on the first.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current so registerOnViewChangedListener attaches here. The
        // notifier that was current before the constructor is then restored.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        // Passes null as the second argument, whereas the fragment passes itself.
        aBatis = Abatis_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's children, so it returns null before inflation or for an id not in
        // the layout; the unchecked cast surfaces a type mismatch at the caller.
        return (T) findViewById(id);
    }

    /**
     * Same as the two-argument build but without attributes; onFinishInflate is again called here
     * so the view is usable as soon as it returns.
     */
    public static MiddleCashierOutReportPopupSubView build(Context context) {
        MiddleCashierOutReportPopupSubView_ instance = new MiddleCashierOutReportPopupSubView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null for a missing id, and the parent's setters would then throw on
        // that field. The cast fails with ClassCastException if an id belongs to a view that is
        // not a TextView.
        aTitle = (TextView) hasViews.internalFindViewById(R.id.aTitle);
        bTitle = (TextView) hasViews.internalFindViewById(R.id.bTitle);
        cTitle = (TextView) hasViews.internalFindViewById(R.id.cTitle);
        aOrderTableCountTxt = (TextView) hasViews.internalFindViewById(R.id.aOrderTableCountTxt);
        aOrderAmountTxt = (TextView) hasViews.internalFindViewById(R.id.aOrderAmountTxt);
        aOrderDiscountTxt = (TextView) hasViews.internalFindViewById(R.id.aOrderDiscountTxt);
        aOrderNetSalesTxt = (TextView) hasViews.internalFindViewById(R.id.aOrderNetSalesTxt);
        aOrderCustomerTxt = (TextView) hasViews.internalFindViewById(R.id.aOrderCustomerTxt);
        bTypeCashTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeCashTxt);
        bTypeCashReceiptTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeCashReceiptTxt);
        bTypeCardTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeCardTxt);
        bTypeSimplePayTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeSimplePayTxt);
        bTypeAppCardTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeAppCardTxt);
        bTypeTotalTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeTotalTxt);
        bTypeDiscountTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeDiscountTxt);
        bTypeRefundTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeRefundTxt);
        bTypeNetSalesTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeNetSalesTxt);
        bTypeCustomerCountTxt = (TextView) hasViews.internalFindViewById(R.id.bTypeCustomerCountTxt);
        cTotalSalesTxt = (TextView) hasViews.internalFindViewById(R.id.cTotalSalesTxt);
        cNetSalesTxt = (TextView) hasViews.internalFindViewById(R.id.cNetSalesTxt);
        cTotalCustomerCountTxt = (TextView) hasViews.internalFindViewById(R.id.cTotalCustomerCountTxt);
        // bTypePointPayTxt belongs to the payment section though it is bound after the c labels;
        // the order of these lookups only matters in that all of them precede init().
        bTypePointPayTxt = (TextView) hasViews.internalFindViewById(R.id.bTypePointPayTxt);
        aOrderTableCount = (TextView) hasViews.internalFindViewById(R.id.aOrderTableCount);
        aOrderAmount = (TextView) hasViews.internalFindViewById(R.id.aOrderAmount);
        aOrderDiscount = (TextView) hasViews.internalFindViewById(R.id.aOrderDiscount);
        aOrderNetSales = (TextView) hasViews.internalFindViewById(R.id.aOrderNetSales);
        aOrderCustomer = (TextView) hasViews.internalFindViewById(R.id.aOrderCustomer);
        bTypeCash = (TextView) hasViews.internalFindViewById(R.id.bTypeCash);
        bTypeCashReceipt = (TextView) hasViews.internalFindViewById(R.id.bTypeCashReceipt);
        bTypeCard = (TextView) hasViews.internalFindViewById(R.id.bTypeCard);
        bTypeSimplePay = (TextView) hasViews.internalFindViewById(R.id.bTypeSimplePay);
        bTypeAppCard = (TextView) hasViews.internalFindViewById(R.id.bTypeAppCard);
        bTypePoint = (TextView) hasViews.internalFindViewById(R.id.bTypePoint);
        bTypeTotal = (TextView) hasViews.internalFindViewById(R.id.bTypeTotal);
        bTypeDiscount = (TextView) hasViews.internalFindViewById(R.id.bTypeDiscount);
        bTypeRefund = (TextView) hasViews.internalFindViewById(R.id.bTypeRefund);
        bTypeNetSales = (TextView) hasViews.internalFindViewById(R.id.bTypeNetSales);
        bTypeCustomerCount = (TextView) hasViews.internalFindViewById(R.id.bTypeCustomerCount);
        cTotalSales = (TextView) hasViews.internalFindViewById(R.id.cTotalSales);
        cNetSales = (TextView) hasViews.internalFindViewById(R.id.cNetSales);
        cTotalCustomerCount = (TextView) hasViews.internalFindViewById(R.id.cTotalCustomerCount);
        // Comes last, so initLang in the parent runs with every label field already bound.
        init();
    }

}

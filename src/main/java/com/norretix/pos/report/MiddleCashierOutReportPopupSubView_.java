/*
 * Binds and injects the views and beans of MiddleCashierOutReportPopupSubView. Both constructors
 * run init_, which injects the application and Abatis and registers this view on its own notifier.
 * The first onFinishInflate inflates the layout into this view and fires the notifier, so
 * onViewChanged binds every view field and then calls init(). Views declared in layout XML reach
 * onFinishInflate through the framework, while the two build factories call it directly.
 */
package com.norretix.pos.report;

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

public final class MiddleCashierOutReportPopupSubView_
        extends MiddleCashierOutReportPopupSubView
        implements HasViews, OnViewChangedListener {

    /**
     * Private notifier; firing it calls back into onViewChanged of this view only.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Makes inflation and binding happen once even if onFinishInflate is called again; later calls
     * only reach super.
     */
    private boolean alreadyInflated_ = false;

    public MiddleCashierOutReportPopupSubView_(Context context) {
        super(context);
        // Injection happens in the constructor, so the beans are set before any layout is
        // inflated.
        init_();
    }

    public MiddleCashierOutReportPopupSubView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MiddleCashierOutReportPopupSubView build(Context context, AttributeSet attrs) {
        // A view created in code gets no onFinishInflate call from the framework, so build
        // triggers it to inflate and bind before returning.
        MiddleCashierOutReportPopupSubView_ instance = new MiddleCashierOutReportPopupSubView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root adds the layout's views as children of this LinearLayout.
            inflate(getContext(), R.layout.middle_cashier_out_report_subview, this);
            // Notifying only after inflation ensures internalFindViewById can find the children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping the static notifier makes the registration below attach this view to its own
        // notifier. Restoring the previous one afterwards leaves any enclosing component's
        // notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        // Abatis_ receives null as its second argument here, unlike the fragment, which passes
        // itself.
        aBatis = Abatis_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its children, so before inflation every lookup returns null.
        return (T) findViewById(id);
    }

    public static MiddleCashierOutReportPopupSubView build(Context context) {
        MiddleCashierOutReportPopupSubView_ instance = new MiddleCashierOutReportPopupSubView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The order of the assignments does not matter, but all of them must finish before init()
        // at the end reads the fields.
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
        // Called last so initLang sees the bound label and value views.
        init();
    }
}

/*
 * Sets up a report subview whose fields are title, amount and count text views plus three layout
 * groups. Each constructor points the AndroidAnnotations view-change notifier at this instance,
 * registers the view as its listener and sets the app and database helpers. The first
 * onFinishInflate inflates R.layout.cashier_out_report_subview_ivy into the view and fires the
 * notifier, so onViewChanged looks up every widget by id and then calls init(). The static build
 * methods run construction and onFinishInflate in that order, so a caller gets a view whose fields
 * are already bound.
 */
package com.norretix.pos.cashier.kr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.database.Abatis_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashierOutReportPopupSubView_
    extends CashierOutReportPopupSubView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and the widgets are bound at most once per
     * instance, even if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier: init_ registers this view on it, and onFinishInflate fires it so that
     * onViewChanged runs only after inflation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Both constructors call init_ before any inflation, so the listener is already registered by
     * the time onFinishInflate fires the notifier.
     */
    public CashierOutReportPopupSubView_(Context context) {
        super(context);
        init_();
    }

    public CashierOutReportPopupSubView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Creates the view from code and calls onFinishInflate at once, because the layout inflater
     * only calls that method for views it builds from XML. The returned view already has its
     * layout inflated and its fields bound.
     */
    public static CashierOutReportPopupSubView build(Context context, AttributeSet attrs) {
        CashierOutReportPopupSubView_ instance = new CashierOutReportPopupSubView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's views as children of this view, so
            // the findViewById lookups in onViewChanged can find them.
            inflate(getContext(), R.layout.cashier_out_report_subview_ivy, this);
            // Calls onViewChanged on the listener that init_ registered, which is this view, and
            // passes this as the HasViews to search.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass onFinishInflate runs on every call, not only the first. It runs after the
        // widgets are bound and init() has finished.
        super.onFinishInflate();
    }

    /**
     * Runs from every constructor. It installs this instance's notifier as the current static one
     * so that registerOnViewChangedListener attaches this view to it, sets the helper fields, and
     * then makes the earlier notifier current again.
     */
    private void init_() {
        // replaceNotifier returns the notifier it displaced, and the last step puts that notifier
        // back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Sets the inherited field to the app instance returned by DefaultApp_.getInstance().
        _defaultApp = DefaultApp_.getInstance();
        aBatis = Abatis_.getInstance_(getContext(), null);
        // This must stay the last step. Without it, this view's notifier would stay current, and
        // listeners that later code registers would attach to it instead of to the earlier one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets onViewChanged look up child views by id through the HasViews interface. The cast is
     * unchecked, so a view of another type fails only at the caller's own cast, and an id that is
     * absent from the hierarchy yields null.
     */
    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View >T internalFindViewById(int id) {
        return ((T)findViewById(id));
    }

    /**
     * Same as build(context, attrs) but without attributes. It calls onFinishInflate for the same
     * reason.
     */
    public static CashierOutReportPopupSubView build(Context context) {
        CashierOutReportPopupSubView_ instance = new CashierOutReportPopupSubView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Binds every widget field by id from hasViews, which onFinishInflate passes as this view. An
     * id that is absent from the inflated layout leaves its field null, and a view of another type
     * throws ClassCastException at its cast.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        aTitle = ((TextView) hasViews.internalFindViewById(R.id.aTitle));
        bTitle = ((TextView) hasViews.internalFindViewById(R.id.bTitle));
        cTitle = ((TextView) hasViews.internalFindViewById(R.id.cTitle));
        dTitle = ((TextView) hasViews.internalFindViewById(R.id.dTitle));
        eTitle = ((TextView) hasViews.internalFindViewById(R.id.eTitle));
        fTitle = ((TextView) hasViews.internalFindViewById(R.id.fTitle));
        totalAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.totalAmountTxt));
        refundTxt = ((TextView) hasViews.internalFindViewById(R.id.refundTxt));
        discountTxt = ((TextView) hasViews.internalFindViewById(R.id.discountTxt));
        salesAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.salesAmountTxt));
        notaxSalesTxt = ((TextView) hasViews.internalFindViewById(R.id.notaxSalesTxt));
        taxSalesTxt = ((TextView) hasViews.internalFindViewById(R.id.taxSalesTxt));
        taxAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.taxAmountTxt));
        forcePartialVoidAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.forcePartialVoidAmountTxt));
        totalSalesTxt = ((TextView) hasViews.internalFindViewById(R.id.totalSalesTxt));
        totalAmount = ((TextView) hasViews.internalFindViewById(R.id.totalAmount));
        refund = ((TextView) hasViews.internalFindViewById(R.id.refund));
        discount = ((TextView) hasViews.internalFindViewById(R.id.discount));
        salesAmount = ((TextView) hasViews.internalFindViewById(R.id.salesAmount));
        notaxSales = ((TextView) hasViews.internalFindViewById(R.id.notaxSales));
        taxSales = ((TextView) hasViews.internalFindViewById(R.id.taxSales));
        taxAmount = ((TextView) hasViews.internalFindViewById(R.id.taxAmount));
        forcePartialVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.forcePartialVoidAmount));
        totalSales = ((TextView) hasViews.internalFindViewById(R.id.totalSales));
        typeCashTxt = ((TextView) hasViews.internalFindViewById(R.id.typeCashTxt));
        typeCashReceiptTxt = ((TextView) hasViews.internalFindViewById(R.id.typeCashReceiptTxt));
        typeCardTxt = ((TextView) hasViews.internalFindViewById(R.id.typeCardTxt));
        typeTotalTxt = ((TextView) hasViews.internalFindViewById(R.id.typeTotalTxt));
        typeSimplePayTxt = ((TextView) hasViews.internalFindViewById(R.id.typeSimplePayTxt));
        typeAppCardTxt = ((TextView) hasViews.internalFindViewById(R.id.typeAppCardTxt));
        typePointTxt = ((TextView) hasViews.internalFindViewById(R.id.typePointTxt));
        typeCash = ((TextView) hasViews.internalFindViewById(R.id.typeCash));
        typeCashReceipt = ((TextView) hasViews.internalFindViewById(R.id.typeCashReceipt));
        typeCard = ((TextView) hasViews.internalFindViewById(R.id.typeCard));
        typeTotal = ((TextView) hasViews.internalFindViewById(R.id.typeTotal));
        typeSimplePay = ((TextView) hasViews.internalFindViewById(R.id.typeSimplePay));
        typeAppCard = ((TextView) hasViews.internalFindViewById(R.id.typeAppCard));
        typePoint = ((TextView) hasViews.internalFindViewById(R.id.typePoint));
        // cashUnitGroup, sub6Area and cardUnitGroup are bound as LinearLayout containers, and all
        // the other fields as TextView.
        cashUnitGroup = ((LinearLayout) hasViews.internalFindViewById(R.id.cashUnitGroup));
        endOfSalesAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.endOfSalesAmountTxt));
        endOfSalesDiffTxt = ((TextView) hasViews.internalFindViewById(R.id.endOfSalesDiffTxt));
        endOfSalesAmount = ((TextView) hasViews.internalFindViewById(R.id.endOfSalesAmount));
        endOfSalesDiff = ((TextView) hasViews.internalFindViewById(R.id.endOfSalesDiff));
        cashPrepareAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.cashPrepareAmountTxt));
        cashSalesAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.cashSalesAmountTxt));
        cashOnAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.cashOnAmountTxt));
        payInAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.payInAmountTxt));
        payOutAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.payOutAmountTxt));
        cashRefundAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.cashRefundAmountTxt));
        cashInOutTotalAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.cashInOutTotalAmountTxt));
        cashForcePartialVoidAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.cashForcePartialVoidAmountTxt));
        cashPrepareAmount = ((TextView) hasViews.internalFindViewById(R.id.cashPrepareAmount));
        cashSalesAmount = ((TextView) hasViews.internalFindViewById(R.id.cashSalesAmount));
        cashOnAmount = ((TextView) hasViews.internalFindViewById(R.id.cashOnAmount));
        payInAmount = ((TextView) hasViews.internalFindViewById(R.id.payInAmount));
        payOutAmount = ((TextView) hasViews.internalFindViewById(R.id.payOutAmount));
        cashRefundAmount = ((TextView) hasViews.internalFindViewById(R.id.cashRefundAmount));
        cashInOutTotalAmount = ((TextView) hasViews.internalFindViewById(R.id.cashInOutTotalAmount));
        cashForcePartialVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.cashForcePartialVoidAmount));
        cardApproveTxt = ((TextView) hasViews.internalFindViewById(R.id.cardApproveTxt));
        cardCancelTxt = ((TextView) hasViews.internalFindViewById(R.id.cardCancelTxt));
        cardForcePartialVoidTxt = ((TextView) hasViews.internalFindViewById(R.id.cardForcePartialVoidTxt));
        cardSalesTxt = ((TextView) hasViews.internalFindViewById(R.id.cardSalesTxt));
        cardApproveCnt = ((TextView) hasViews.internalFindViewById(R.id.cardApproveCnt));
        cardApproveAmount = ((TextView) hasViews.internalFindViewById(R.id.cardApproveAmount));
        cardCancelCnt = ((TextView) hasViews.internalFindViewById(R.id.cardCancelCnt));
        cardCancelAmount = ((TextView) hasViews.internalFindViewById(R.id.cardCancelAmount));
        cardForcePartialVoidCnt = ((TextView) hasViews.internalFindViewById(R.id.cardForcePartialVoidCnt));
        cardForcePartialVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.cardForcePartialVoidAmount));
        cardSalesCnt = ((TextView) hasViews.internalFindViewById(R.id.cardSalesCnt));
        cardSalesAmount = ((TextView) hasViews.internalFindViewById(R.id.cardSalesAmount));
        cashPartialVoidTxt = ((TextView) hasViews.internalFindViewById(R.id.cashPartialVoidTxt));
        cardPartialVoidTxt = ((TextView) hasViews.internalFindViewById(R.id.cardPartialVoidTxt));
        simplePartialVoidTxt = ((TextView) hasViews.internalFindViewById(R.id.simplePartialVoidTxt));
        appCardPartialVoidTxt = ((TextView) hasViews.internalFindViewById(R.id.appCardPartialVoidTxt));
        sumPartialVoidTxt = ((TextView) hasViews.internalFindViewById(R.id.sumPartialVoidTxt));
        cashPartialVoidCnt = ((TextView) hasViews.internalFindViewById(R.id.cashPartialVoidCnt));
        cashPartialVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.cashPartialVoidAmount));
        cardPartialVoidCnt = ((TextView) hasViews.internalFindViewById(R.id.cardPartialVoidCnt));
        cardPartialVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.cardPartialVoidAmount));
        simplePartialVoidCnt = ((TextView) hasViews.internalFindViewById(R.id.simplePartialVoidCnt));
        simplePartialVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.simplePartialVoidAmount));
        appCardPartialVoidCnt = ((TextView) hasViews.internalFindViewById(R.id.appCardPartialVoidCnt));
        appCardPartialVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.appCardPartialVoidAmount));
        sumPartialVoidCnt = ((TextView) hasViews.internalFindViewById(R.id.sumPartialVoidCnt));
        sumPartialVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.sumPartialVoidAmount));
        sub6Area = ((LinearLayout) hasViews.internalFindViewById(R.id.sub6Area));
        cardUnitGroup = ((LinearLayout) hasViews.internalFindViewById(R.id.cardUnitGroup));
        cardUnitTotalTxt = ((TextView) hasViews.internalFindViewById(R.id.cardUnitTotalTxt));
        cardUnitTotalCnt = ((TextView) hasViews.internalFindViewById(R.id.cardUnitTotalCnt));
        cardUnitTotalAmount = ((TextView) hasViews.internalFindViewById(R.id.cardUnitTotalAmount));
        DGBUPayVoidTxt = ((TextView) hasViews.internalFindViewById(R.id.DGBUPayVoidTxt));
        DGBUPayVoidAmount = ((TextView) hasViews.internalFindViewById(R.id.DGBUPayVoidAmount));
        DGBUPayVoidCnt = ((TextView) hasViews.internalFindViewById(R.id.DGBUPayVoidCnt));
        // init() runs only after every field above is assigned, so it can read any of them once
        // binding is done.
        init();
    }

}

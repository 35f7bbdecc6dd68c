/*
 * Turns the cashier-out report sub-view into a ready-to-use view: it inflates one layout into
 * itself, fills the parent's view fields from that layout, and hands control to the parent's
 * init(). Each constructor first runs init_, which sets the app and database helpers and registers
 * this instance as a listener on its own OnViewChangedNotifier. onFinishInflate then inflates the
 * layout once and fires that notifier, which calls onViewChanged to look up every view by id
 * before init() runs. The static build methods construct the view in code and call onFinishInflate
 * themselves.
 */
package com.norretix.pos.report.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.database.Abatis_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The fields assigned below belong to CashierOutReportPopupSubView; this final subclass only
 * supplies their values and the inflation step.
 */
public final class CashierOutReportPopupSubView_ extends CashierOutReportPopupSubView
    implements HasViews, OnViewChangedListener
{

	/**
	 * Guards inflation and field binding so that a second onFinishInflate call, for example one
	 * from build followed by one from the framework, neither inflates the layout twice nor rebinds
	 * the fields.
	 */
	private boolean alreadyInflated_ = false;

	/**
	 * Per-instance notifier; init_ makes it the current static notifier while registering, so only
	 * this view's onViewChanged is attached to it.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Constructor for views created in code; init_ must run here, before any inflation, so the
	 * listener is registered before onFinishInflate fires the notifier.
	 */
	public CashierOutReportPopupSubView_(Context context) {
		super(context);
		init_();
	}

	/**
	 * Constructor for views inflated from XML, where the framework later calls onFinishInflate
	 * after the attributes are applied.
	 */
	public CashierOutReportPopupSubView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	/**
	 * Creates the view from code and calls onFinishInflate directly, since no layout inflater will
	 * call it for a view built this way.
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
			// Inflates the layout with this view as its parent, so the report's child views become
			// children of this instance and findViewById can find them.
			inflate(getContext(), R.layout.cashier_out_report_subview_ivy, this);
			// Triggers onViewChanged on this instance, which binds the fields and then calls
			// init().
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		// The parent's onFinishInflate runs on every call, including repeated ones that skip the
		// guarded block.
		super.onFinishInflate();
	}

	private void init_() {
		// replaceNotifier returns the notifier that was current before, so it can be put back once
		// registration is done.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		_defaultApp = DefaultApp_.getInstance();
		// The context comes from getContext(), which is already set because the super constructor
		// ran first.
		aBatis = Abatis_.getInstance_(getContext(), null);
		// Restores the earlier static notifier so that views constructed afterwards do not
		// register on this view's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: if a layout view's type does not match its field, the ClassCastException
		// surfaces at the assignment in onViewChanged. An id missing from the layout yields null.
		return (T) findViewById(id);
	}

	public static CashierOutReportPopupSubView build(Context context) {
		CashierOutReportPopupSubView_ instance = new CashierOutReportPopupSubView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Every lookup goes through internalFindViewById and searches the layout just inflated;
		// these assignments run only once per instance because of the inflation guard.
		aTitle = hasViews.internalFindViewById(R.id.aTitle);
		bTitle = hasViews.internalFindViewById(R.id.bTitle);
		cTitle = hasViews.internalFindViewById(R.id.cTitle);
		dTitle = hasViews.internalFindViewById(R.id.dTitle);
		eTitle = hasViews.internalFindViewById(R.id.eTitle);
		fTitle = hasViews.internalFindViewById(R.id.fTitle);
		totalAmountTxt = hasViews.internalFindViewById(R.id.totalAmountTxt);
		refundTxt = hasViews.internalFindViewById(R.id.refundTxt);
		discountTxt = hasViews.internalFindViewById(R.id.discountTxt);
		salesAmountTxt = hasViews.internalFindViewById(R.id.salesAmountTxt);
		notaxSalesTxt = hasViews.internalFindViewById(R.id.notaxSalesTxt);
		taxSalesTxt = hasViews.internalFindViewById(R.id.taxSalesTxt);
		taxAmountTxt = hasViews.internalFindViewById(R.id.taxAmountTxt);
		forcePartialVoidAmountTxt = hasViews.internalFindViewById(R.id.forcePartialVoidAmountTxt);
		totalSalesTxt = hasViews.internalFindViewById(R.id.totalSalesTxt);

		totalAmount = hasViews.internalFindViewById(R.id.totalAmount);
		refund = hasViews.internalFindViewById(R.id.refund);
		discount = hasViews.internalFindViewById(R.id.discount);
		salesAmount = hasViews.internalFindViewById(R.id.salesAmount);

		notaxSales = hasViews.internalFindViewById(R.id.notaxSales);
		taxSales = hasViews.internalFindViewById(R.id.taxSales);
		taxAmount = hasViews.internalFindViewById(R.id.taxAmount);
		forcePartialVoidAmount = hasViews.internalFindViewById(R.id.forcePartialVoidAmount);

		totalSales = hasViews.internalFindViewById(R.id.totalSales);


		typeCashTxt = hasViews.internalFindViewById(R.id.typeCashTxt);
		typeCashReceiptTxt = hasViews.internalFindViewById(R.id.typeCashReceiptTxt);
		typeCardTxt = hasViews.internalFindViewById(R.id.typeCardTxt);
		typeTotalTxt = hasViews.internalFindViewById(R.id.typeTotalTxt);
		typeSimplePayTxt= hasViews.internalFindViewById(R.id.typeSimplePayTxt);
		typeAppCardTxt= hasViews.internalFindViewById(R.id.typeAppCardTxt);
		typePointTxt = hasViews.internalFindViewById(R.id.typePointTxt);

		typeCash = hasViews.internalFindViewById(R.id.typeCash);
		typeCashReceipt = hasViews.internalFindViewById(R.id.typeCashReceipt);
		typeCard = hasViews.internalFindViewById(R.id.typeCard);
		typeTotal = hasViews.internalFindViewById(R.id.typeTotal);
		typeSimplePay = hasViews.internalFindViewById(R.id.typeSimplePay);
		typeAppCard = hasViews.internalFindViewById(R.id.typeAppCard);
		typePoint= hasViews.internalFindViewById(R.id.typePoint);



		cashUnitGroup = hasViews.internalFindViewById(R.id.cashUnitGroup);


		endOfSalesAmountTxt = hasViews.internalFindViewById(R.id.endOfSalesAmountTxt);
		endOfSalesDiffTxt = hasViews.internalFindViewById(R.id.endOfSalesDiffTxt);

		endOfSalesAmount = hasViews.internalFindViewById(R.id.endOfSalesAmount);
		endOfSalesDiff = hasViews.internalFindViewById(R.id.endOfSalesDiff);

		cashPrepareAmountTxt = hasViews.internalFindViewById(R.id.cashPrepareAmountTxt);
		cashSalesAmountTxt = hasViews.internalFindViewById(R.id.cashSalesAmountTxt);
		cashOnAmountTxt = hasViews.internalFindViewById(R.id.cashOnAmountTxt);
		payInAmountTxt = hasViews.internalFindViewById(R.id.payInAmountTxt);
		payOutAmountTxt = hasViews.internalFindViewById(R.id.payOutAmountTxt);
		cashRefundAmountTxt = hasViews.internalFindViewById(R.id.cashRefundAmountTxt);
		cashInOutTotalAmountTxt = hasViews.internalFindViewById(R.id.cashInOutTotalAmountTxt);
		cashForcePartialVoidAmountTxt = hasViews.internalFindViewById(R.id.cashForcePartialVoidAmountTxt);



		cashPrepareAmount = hasViews.internalFindViewById(R.id.cashPrepareAmount);

		cashSalesAmount = hasViews.internalFindViewById(R.id.cashSalesAmount);
		cashOnAmount = hasViews.internalFindViewById(R.id.cashOnAmount);
		payInAmount = hasViews.internalFindViewById(R.id.payInAmount);
		payOutAmount = hasViews.internalFindViewById(R.id.payOutAmount);
		cashRefundAmount = hasViews.internalFindViewById(R.id.cashRefundAmount);
		cashInOutTotalAmount = hasViews.internalFindViewById(R.id.cashInOutTotalAmount);
		cashForcePartialVoidAmount = hasViews.internalFindViewById(R.id.cashForcePartialVoidAmount);


		cardApproveTxt = hasViews.internalFindViewById(R.id.cardApproveTxt);
		cardCancelTxt = hasViews.internalFindViewById(R.id.cardCancelTxt);
		cardForcePartialVoidTxt = hasViews.internalFindViewById(R.id.cardForcePartialVoidTxt);
		cardSalesTxt = hasViews.internalFindViewById(R.id.cardSalesTxt);

		cardApproveCnt = hasViews.internalFindViewById(R.id.cardApproveCnt);
		cardApproveAmount = hasViews.internalFindViewById(R.id.cardApproveAmount);

		cardCancelCnt = hasViews.internalFindViewById(R.id.cardCancelCnt);
		cardCancelAmount = hasViews.internalFindViewById(R.id.cardCancelAmount);

		cardForcePartialVoidCnt = hasViews.internalFindViewById(R.id.cardForcePartialVoidCnt);
		cardForcePartialVoidAmount = hasViews.internalFindViewById(R.id.cardForcePartialVoidAmount);

		cardSalesCnt = hasViews.internalFindViewById(R.id.cardSalesCnt);
		cardSalesAmount = hasViews.internalFindViewById(R.id.cardSalesAmount);

		cashPartialVoidTxt = hasViews.internalFindViewById(R.id.cashPartialVoidTxt);
		cardPartialVoidTxt = hasViews.internalFindViewById(R.id.cardPartialVoidTxt);
		simplePartialVoidTxt = hasViews.internalFindViewById(R.id.simplePartialVoidTxt);
		appCardPartialVoidTxt = hasViews.internalFindViewById(R.id.appCardPartialVoidTxt);
		sumPartialVoidTxt = hasViews.internalFindViewById(R.id.sumPartialVoidTxt);

		cashPartialVoidCnt = hasViews.internalFindViewById(R.id.cashPartialVoidCnt);
		cashPartialVoidAmount = hasViews.internalFindViewById(R.id.cashPartialVoidAmount);

		cardPartialVoidCnt = hasViews.internalFindViewById(R.id.cardPartialVoidCnt);
		cardPartialVoidAmount = hasViews.internalFindViewById(R.id.cardPartialVoidAmount);

		simplePartialVoidCnt = hasViews.internalFindViewById(R.id.simplePartialVoidCnt);
		simplePartialVoidAmount = hasViews.internalFindViewById(R.id.simplePartialVoidAmount);

		appCardPartialVoidCnt = hasViews.internalFindViewById(R.id.appCardPartialVoidCnt);
		appCardPartialVoidAmount = hasViews.internalFindViewById(R.id.appCardPartialVoidAmount);

		sumPartialVoidCnt = hasViews.internalFindViewById(R.id.sumPartialVoidCnt);
		sumPartialVoidAmount = hasViews.internalFindViewById(R.id.sumPartialVoidAmount);

		// sub6Area, cardUnitGroup and cashUnitGroup are containers rather than single values, so
		// init() can work with whole sections of the report.
		sub6Area = hasViews.internalFindViewById(R.id.sub6Area);

		cardUnitGroup = hasViews.internalFindViewById(R.id.cardUnitGroup);
		cardUnitTotalTxt = hasViews.internalFindViewById(R.id.cardUnitTotalTxt);
		cardUnitTotalCnt = hasViews.internalFindViewById(R.id.cardUnitTotalCnt);
		cardUnitTotalAmount = hasViews.internalFindViewById(R.id.cardUnitTotalAmount);

		DGBUPayVoidTxt = hasViews.internalFindViewById(R.id.DGBUPayVoidTxt);
		DGBUPayVoidAmount = hasViews.internalFindViewById(R.id.DGBUPayVoidAmount);
		DGBUPayVoidCnt = hasViews.internalFindViewById(R.id.DGBUPayVoidCnt);

		// init() must stay last: it runs only after every field above has been assigned, and
		// calling it earlier would leave the later fields still unset.
		init();
	}

}

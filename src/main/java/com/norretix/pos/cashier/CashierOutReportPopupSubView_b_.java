/*
 * Connects the report block's layout to its base view. The constructor registers this instance for
 * view-change callbacks and fetches the app instance. onFinishInflate then inflates the layout
 * once and fires the callback, and onViewChanged looks up every TextView by id before calling
 * init, which fills in labels and amounts. The static build methods create the view in code and
 * call onFinishInflate themselves, because no layout inflater does it for them.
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

public final class CashierOutReportPopupSubView_b_ extends
		CashierOutReportPopupSubView_b implements HasViews, OnViewChangedListener {

	/**
	 * Prevents a second inflation when onFinishInflate runs more than once, as when build calls it
	 * directly.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CashierOutReportPopupSubView_b_(Context context) {
		super(context);
		init_();
	}

	public CashierOutReportPopupSubView_b_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static CashierOutReportPopupSubView_b build(Context context,
			AttributeSet attrs) {
		CashierOutReportPopupSubView_b_ view = new CashierOutReportPopupSubView_b_(
				context, attrs);
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			View.inflate(getContext(), R.layout.cashier_out_report_subview_b_v,
					this);
			// The notifier calls onViewChanged on this view, so binding and data filling happen at
			// the end of inflation.
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Swapping in this instance's notifier makes the static registration below land on it;
		// restoring the previous notifier afterwards leaves any enclosing view's notifier
		// untouched.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// _defaultApp is set during construction, before onViewChanged can run init.
		_defaultApp = DefaultApp_.getInstance();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: a view whose type differs from its field throws ClassCastException at
		// the assignment in onViewChanged, and a missing id leaves the field null.
		return (T) findViewById(id);
	}

	public static CashierOutReportPopupSubView_b build(Context context) {
		CashierOutReportPopupSubView_b_ view = new CashierOutReportPopupSubView_b_(
				context);
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		other_activity = hasViews
				.internalFindViewById(R.id.other_activity);
		other_activity_value = hasViews
				.internalFindViewById(R.id.other_activity_value);
		cashin = hasViews.internalFindViewById(R.id.cashin);
		cashin_value = hasViews
				.internalFindViewById(R.id.cashin_value);
		cashout = hasViews.internalFindViewById(R.id.cashout);
		cashout_value = hasViews
				.internalFindViewById(R.id.cashout_value);
		houseaccount_payment_cash = hasViews
				.internalFindViewById(R.id.houseaccount_payment_cash);
		houseaccount_payment_cash_value = hasViews
				.internalFindViewById(R.id.houseaccount_payment_cash_value);
		houseaccount_payment_check = hasViews
				.internalFindViewById(R.id.houseaccount_payment_check);
		houseaccount_payment_check_value = hasViews
				.internalFindViewById(R.id.houseaccount_payment_check_value);
		houseaccount_payment_card = hasViews
				.internalFindViewById(R.id.houseaccount_payment_card);
		houseaccount_payment_card_value = hasViews
				.internalFindViewById(R.id.houseaccount_payment_card_value);
		refund_cash = hasViews.internalFindViewById(R.id.refund_cash);
		refund_cash_value = hasViews
				.internalFindViewById(R.id.refund_cash_value);
		refund_card = hasViews.internalFindViewById(R.id.refund_card);
		refund_card_value = hasViews
				.internalFindViewById(R.id.refund_card_value);
		debit = hasViews.internalFindViewById(R.id.debit);
		debit_value = hasViews.internalFindViewById(R.id.debit_value);
		other_activity_detail = hasViews
				.internalFindViewById(R.id.other_activity_detail);
		cash = hasViews.internalFindViewById(R.id.cash);
		cash_value = hasViews.internalFindViewById(R.id.cash_value);
		check = hasViews.internalFindViewById(R.id.check);
		check_value = hasViews.internalFindViewById(R.id.check_value);
		creditcard = hasViews.internalFindViewById(R.id.creditcard);
		creditcard_value = hasViews
				.internalFindViewById(R.id.creditcard_value);
		total = hasViews.internalFindViewById(R.id.total);
		total_value = hasViews.internalFindViewById(R.id.total_value);
		// init runs last because initLang and setData use every field assigned above.
		init();
	}
}

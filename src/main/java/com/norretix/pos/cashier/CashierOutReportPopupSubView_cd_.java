/*
 * Connects the C/D report block's layout to its base view. Construction registers the view as a
 * listener on its own notifier and stores the app instance. onFinishInflate inflates the layout a
 * single time and notifies the listener, and onViewChanged then resolves each TextView field by id
 * and calls init to write labels and amounts. The build factories construct the view in code and
 * invoke onFinishInflate directly, since no XML inflation will call it.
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

public final class CashierOutReportPopupSubView_cd_ extends
		CashierOutReportPopupSubView_cd implements
		HasViews, OnViewChangedListener {

	/**
	 * Set on the first onFinishInflate so that a later call, such as after build, does not inflate
	 * the layout again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CashierOutReportPopupSubView_cd_(Context context) {
		super(context);
		init_();
	}

	public CashierOutReportPopupSubView_cd_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static CashierOutReportPopupSubView_cd build(Context context,
			AttributeSet attrs) {
		CashierOutReportPopupSubView_cd_ view = new CashierOutReportPopupSubView_cd_(
				context, attrs);
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			View.inflate(getContext(),
					R.layout.cashier_out_report_subview_cd_v, this);
			// Notifying here runs onViewChanged, so the fields are bound and filled as soon as the
			// layout's children exist.
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The static registration targets whichever notifier is current, so this notifier is
		// swapped in first and the previous one is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The app instance is available before any callback reaches init.
		_defaultApp = DefaultApp_.getInstance();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked, so a layout view of the wrong type fails at the field assignment
		// in onViewChanged, and an absent id assigns null.
		return (T) findViewById(id);
	}

	public static CashierOutReportPopupSubView_cd build(Context context) {
		CashierOutReportPopupSubView_cd_ view = new CashierOutReportPopupSubView_cd_(
				context);
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		beginning_balance = hasViews
				.internalFindViewById(R.id.beginning_balance);
		beginning_balance_value = hasViews
				.internalFindViewById(R.id.beginning_balance_value);
		estimated_amount_in_register = hasViews
				.internalFindViewById(R.id.estimated_amount_in_register);
		estimated_amount_in_register_formula = hasViews
				.internalFindViewById(R.id.estimated_amount_in_register_formula);
		estimated_amount_in_register_value = hasViews
				.internalFindViewById(R.id.estimated_amount_in_register_value);
		estimate_balance_detail = hasViews
				.internalFindViewById(R.id.estimate_balance_detail);
		cash = hasViews.internalFindViewById(R.id.cash);
		cash_formula = hasViews.internalFindViewById(R.id.cash_formula);
		cash_value = hasViews.internalFindViewById(R.id.cash_value);
		check = hasViews.internalFindViewById(R.id.check);
		check_formula = hasViews.internalFindViewById(R.id.check_formula);
		check_value = hasViews.internalFindViewById(R.id.check_value);
		creditcard = hasViews.internalFindViewById(R.id.creditcard);
		creditcard_formula = hasViews
				.internalFindViewById(R.id.creditcard_formula);
		creditcard_value = hasViews
				.internalFindViewById(R.id.creditcard_value);
		debit = hasViews.internalFindViewById(R.id.debit);
		debit_formula = hasViews.internalFindViewById(R.id.debit_formula);
		debit_value = hasViews.internalFindViewById(R.id.debit_value);
		giftcard = hasViews.internalFindViewById(R.id.giftcard);
		giftcard_cash = hasViews.internalFindViewById(R.id.giftcard_cash);
		giftcard_cash_value = hasViews
				.internalFindViewById(R.id.giftcard_cash_value);
		giftcard_check = hasViews.internalFindViewById(R.id.giftcard_check);
		giftcard_check_value = hasViews
				.internalFindViewById(R.id.giftcard_check_value);
		giftcard_creditcard = hasViews
				.internalFindViewById(R.id.giftcard_creditcard);
		giftcard_creditcard_value = hasViews
				.internalFindViewById(R.id.giftcard_creditcard_value);
		total = hasViews.internalFindViewById(R.id.total);
		total_value = hasViews.internalFindViewById(R.id.total_value);
		// Called after the last lookup, since initLang and setData read every bound field.
		init();
	}
}

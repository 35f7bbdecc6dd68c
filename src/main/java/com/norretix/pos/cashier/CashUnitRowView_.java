/*
 * Makes CashUnitRowView usable from code: each build call constructs the view, inflates the row
 * layout into it and binds unitName, unitCount and unitAmount, so init can be called right after
 * build returns. The constructors register the view on its own OnViewChangedNotifier. Inflation
 * then fires that notifier, which calls onViewChanged to look up the three ids inside this view.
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

public final class CashUnitRowView_ extends CashUnitRowView implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CashUnitRowView_(Context context) {
		super(context);
		init_();
	}

	public CashUnitRowView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static CashUnitRowView build(Context context, AttributeSet attrs) {
		CashUnitRowView_ instance = new CashUnitRowView_(context, attrs);
		// Views made in code get no onFinishInflate call from the framework, so build calls it to
		// inflate and bind at once.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// The flag keeps the layout from being inflated a second time if the framework also calls
		// this after XML inflation.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.cashier_out_report_subview_e_cashunit_row_v, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The global notifier is swapped so the registration lands on this view's notifier, then
		// restored for whatever was being built before.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		_defaultApp = DefaultApp_.getInstance();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static CashUnitRowView build(Context context) {
		CashUnitRowView_ instance = new CashUnitRowView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		unitName = (TextView) hasViews.internalFindViewById(R.id.unitName);
		unitCount = (TextView) hasViews.internalFindViewById(R.id.unitCount);
		unitAmount = (TextView) hasViews.internalFindViewById(R.id.unitAmount);
	}

}

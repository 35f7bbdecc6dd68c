/*
 * Subclass that inflates the tender_void_payment_item layout into the row and binds its four child
 * views through the AndroidAnnotations notifier classes. Each constructor registers the instance
 * as a view change listener. Inflating then notifies it, and onViewChanged copies the found views
 * into the parent's fields. The static build methods create an instance and call onFinishInflate
 * themselves, so rows made in code also get their layout.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderPaymentPartialCancelItemView_ extends TenderPaymentPartialCancelItemView implements HasViews, OnViewChangedListener {

	/**
	 * Keeps the layout from being added a second time if onFinishInflate is called more than once
	 * on the same instance.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TenderPaymentPartialCancelItemView_(Context context) {
		super(context);
		init_();
	}

	public TenderPaymentPartialCancelItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static TenderPaymentPartialCancelItemView build(Context context, AttributeSet attrs) {
		TenderPaymentPartialCancelItemView_ instance = new TenderPaymentPartialCancelItemView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.tender_void_payment_item, this);
			// Must follow inflate so the ids exist. It runs onViewChanged below, which fills the
			// view fields that init needs.
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The static current notifier is swapped for this view's own while registering, then
		// restored. This makes the registration land on onViewChangedNotifier_ rather than on
		// whichever notifier was current before.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		defaultApp = DefaultApp_.getInstance();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static TenderPaymentPartialCancelItemView build(Context context) {
		TenderPaymentPartialCancelItemView_ instance = new TenderPaymentPartialCancelItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each field becomes null if the inflated layout has no view with that id.
		payment_type = (TextView) hasViews.internalFindViewById(R.id.payment_type);
		payamt = (TextView) hasViews.internalFindViewById(R.id.payamt);
		payment_icon = (ImageView) hasViews.internalFindViewById(R.id.payment_icon);
		payment_type_frm = (LinearLayout) hasViews.internalFindViewById(R.id.payment_type_frm);
	}

}

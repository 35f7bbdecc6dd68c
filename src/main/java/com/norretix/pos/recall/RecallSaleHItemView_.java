/*
 * Subclass of RecallSaleHItemView that inflates recall_salehlist_item into itself and assigns the
 * row's view fields. The constructor's init_ registers this view as a listener on its own
 * notifier. build then calls onFinishInflate, which inflates the layout once and fires that
 * notifier so onViewChanged fills line and the text fields before bind is used.
 */
package com.norretix.pos.recall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecallSaleHItemView_ extends RecallSaleHItemView implements HasViews, OnViewChangedListener {

	/**
	 * Guards against inflating twice when onFinishInflate is reached more than once; a second call
	 * skips the inflation and only runs the superclass method.
	 */
	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public RecallSaleHItemView_(Context context) {
		super(context);
		init_();
	}

	public static RecallSaleHItemView build(Context context) {
		RecallSaleHItemView_ instance = new RecallSaleHItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			// Passing this as the root adds the layout's children directly to this LinearLayout.
			inflate(getContext(), R.layout.recall_salehlist_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Swaps in this view's notifier so the registration below is attached to it, then restores
		// the previous one so other components are unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		_defaultApp = DefaultApp_.getInstance();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Searches this view's own children, which exist only after onFinishInflate has inflated
		// the layout.
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		line = ((LinearLayout) hasViews.internalFindViewById(R.id.line));
		recall_orderhlist_no = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_no));
		recall_orderhlist_receiptnumber = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_receiptnumber));
		recall_orderhlist_employeename = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_employeename));
		recall_orderhlist_datetime = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_datetime));
		recall_orderhlist_tablename = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_tablename));
		recall_orderhlist_partysize = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_partysize));
		recall_orderhlist_discount = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_discount));
		recall_orderhlist_amount = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_amount));
		recall_orderhlist_status = ((TextView) hasViews.internalFindViewById(R.id.recall_orderhlist_status));
		recall_listheader_sideview = ((ImageView) hasViews.internalFindViewById(R.id.recall_listheader_sideview));
	}
}

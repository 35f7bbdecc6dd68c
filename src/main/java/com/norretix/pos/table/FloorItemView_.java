/*
 * Subclass of FloorItemView that inflates no layout and binds no views. init_ makes its notifier
 * current and then restores the previous one, registering no listener and setting no fields in
 * between. As a result, the notify in onFinishInflate reaches no listener. The build methods
 * create the view and call onFinishInflate, which then runs FloorItemView's own handling.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FloorItemView_ extends FloorItemView implements HasViews {

	/**
	 * Makes the notify run only on the first call to onFinishInflate.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public FloorItemView_(Context context) {
		super(context);
		init_();
	}

	public FloorItemView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static FloorItemView build(Context context) {
		FloorItemView_ instance = new FloorItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast to the caller's expected type; a wrong type fails where the result is
		// used.
		return (T) findViewById(id);
	}

	public static FloorItemView build(Context context, AttributeSet attrs) {
		FloorItemView_ instance = new FloorItemView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

}

/*
 * Subclass that connects TableWaitView to its layout and dependencies through the
 * AndroidAnnotations view-change notifier. Construction injects the app, utility and print-binding
 * singletons. onFinishInflate inflates table_wait_item into this view once, and the notifier then
 * calls onViewChanged. onViewChanged looks up each child view by id and attaches the OK and Cancel
 * click listeners. The build factories call onFinishInflate themselves, so views created in code
 * end up in the same state as views inflated from XML.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TableWaitView_ extends TableWaitView
	implements HasViews, OnViewChangedListener
{

	/**
	 * Prevents inflating the layout twice when onFinishInflate is called both by build and by the
	 * framework.
	 */
	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TableWaitView_(Context context) {
		super(context);
		init_();
	}

	public TableWaitView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static TableWaitView build(Context context) {
		TableWaitView_ instance = new TableWaitView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			// Inflating with this view as root attaches the layout's children directly, so
			// internalFindViewById can find them on this view.
			inflate(getContext(), R.layout.table_wait_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// This instance's notifier is swapped in during injection and the previous one is restored
		// afterwards. Listener registration therefore goes to this view's notifier and not to that
		// of any view being set up around it.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		defaultApp = DefaultApp_.getInstance();
		commonUtil = CommonUtil_.getInstance_(getContext());
		printDataBind = PrintDataBind_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static TableWaitView build(Context context, AttributeSet attrs) {
		TableWaitView_ instance = new TableWaitView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		waitTxt = (TextView) hasViews.internalFindViewById(R.id.waitTxt);
		cName = (EditText) hasViews.internalFindViewById(R.id.cName);
		cNameTxt = (TextView) hasViews.internalFindViewById(R.id.cNameTxt);
		cPhone = (EditText) hasViews.internalFindViewById(R.id.cPhone);
		cPhoneTxt = (TextView) hasViews.internalFindViewById(R.id.cPhoneTxt);
		okWaitBtn = (Button) hasViews.internalFindViewById(R.id.okWaitBtn);
		cancelWaitBtn = (Button) hasViews.internalFindViewById(R.id.cancelWaitBtn);
		waitLine1 = hasViews.internalFindViewById(R.id.waitLine1);
		waitLine2 = hasViews.internalFindViewById(R.id.waitLine2);
		// The null checks let the layout leave out either button without a crash. The matching
		// handler then never gets a listener.
		if (cancelWaitBtn != null) {
			cancelWaitBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickCancelBtn();
				}
			});
		}
		if (okWaitBtn != null) {
			okWaitBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickOkBtn();
				}
			});
		}
	}

}

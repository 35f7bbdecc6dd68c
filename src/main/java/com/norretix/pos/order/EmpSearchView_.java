/*
 * Completes EmpSearchView at run time. It inflates R.layout.emp_search_view into itself, binds the
 * three child views, wires the search button and list clicks to the parent's handlers, and then
 * calls init(). The customer search is moved onto a BackgroundExecutor task, so its blocking HTTP
 * call runs off the calling thread. Instances made in code should come from build(), which
 * triggers the same inflation that layout inflation triggers through onFinishInflate.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.models.api.CustomerSearchResponse;
import com.norretix.pos.salon.IndexableListView;
import com.norretix.pos.common.ICallback;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmpSearchView_ extends EmpSearchView implements HasViews, OnViewChangedListener {

	/**
	 * Guards against inflating the layout twice when onFinishInflate is reached both through
	 * build() and from the framework.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public EmpSearchView_(Context context) {
		super(context);
		init_();
	}

	public EmpSearchView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static EmpSearchView build(Context context, AttributeSet attrs) {
		EmpSearchView_ instance = new EmpSearchView_(context, attrs);
		// Views created in code never get onFinishInflate from an inflater, so it is called here
		// to inflate and bind.
		instance.onFinishInflate();
		return instance;
	}

	public static EmpSearchView build(Context context) {
		EmpSearchView_ instance = new EmpSearchView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.emp_search_view, this);
			// Makes onViewChanged run, which binds the views and then calls init(), so init()
			// always sees bound views.
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The static notifier is swapped in only for the registration and then restored, so this
		// view's listener goes to its own notifier and not to one belonging to an object being set
		// up around it.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		defaultApp = DefaultApp_.getInstance();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		btnSearch = (Button) hasViews.internalFindViewById(R.id.btnSearch);
		etSearch = (EditText) hasViews.internalFindViewById(R.id.etSearch);
		lvSearch = (IndexableListView) hasViews.internalFindViewById(R.id.lvSearch);

		if (btnSearch != null) {
			btnSearch.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					EmpSearchView_.this.onClickBtnSearch();
				}
			});
		}
		if (lvSearch != null) {
			lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
					EmpSearchView_.this.listViewItemClicked(position);
				}
			});
		}
		// Called last because init() uses lvSearch and etSearch.
		init();
	}

	@Override
	public void customerSearchCallback(final ICallback<CustomerSearchResponse> callback) {
		// Returns at once, and the callback then receives the response on the background thread,
		// so any view work in it must be moved to the UI thread.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					EmpSearchView_.super.customerSearchCallback(callback);
				} catch (Throwable e) {
					// Errors are handed to the default uncaught handler instead of vanishing
					// inside the executor.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

}

/*
 * Supplies the view side of CashierOutReportPopupFragment: it inflates the cashier-out layout,
 * looks up the header and container views, wires the Exit and OK buttons, and then calls init.
 * Lookup runs through an OnViewChangedNotifier: onCreate registers this fragment on it, and
 * onViewCreated fires it, which calls onViewChanged. onDestroyView drops every view reference, so
 * a later onCreateView inflates a fresh layout and init runs again on it.
 */
package com.norretix.pos.cashier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CashierOutReportPopupFragment_ extends CashierOutReportPopupFragment implements BeanHolder, HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bean map keyed by class. getBean returns null for a class that was never stored.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The global notifier is swapped in only while init_ and the base onCreate run, so the
		// registration lands on this fragment's notifier before the earlier one is restored.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null when no view exists, that is, before onCreateView or after onDestroyView.
		return contentView_ == null ? null : (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		// The base method always returns null, so the layout is inflated here without attaching
		// it, and the dialog places it.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.cashier_out_report_fragment_v, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		cashierout_scrollview = null;
		cashierOutReportTitle = null;
		cashierName = null;
		cashierNameValue = null;
		posIDnTray = null;
		posIDnTrayValue = null;
		signInTime = null;
		signInTimeValue = null;
		signOutTime = null;
		signOutTimeValue = null;
		cashierout_scrollsubview = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		_defaultApp = DefaultApp_.getInstance();
		// getActivity is read during onCreate, when the fragment is already attached.
		mCommonUtil = CommonUtil_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
	@Override
	public <T> T getBean(Class<T> beanClass) {
		return (T) beans_.get(beanClass);
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		cashierout_scrollview = (ScrollView) hasViews.internalFindViewById(R.id.cashierout_scrollview);
		cashierOutReportTitle = (TextView) hasViews.internalFindViewById(R.id.cashierOutReportTitle);
		cashierName = (TextView) hasViews.internalFindViewById(R.id.cashierName);
		cashierNameValue = (TextView) hasViews.internalFindViewById(R.id.cashierNameValue);
		posIDnTray = (TextView) hasViews.internalFindViewById(R.id.posIDnTray);
		posIDnTrayValue = (TextView) hasViews.internalFindViewById(R.id.posIDnTrayValue);
		signInTime = (TextView) hasViews.internalFindViewById(R.id.signInTime);
		signInTimeValue = (TextView) hasViews.internalFindViewById(R.id.signInTimeValue);
		signOutTime = (TextView) hasViews.internalFindViewById(R.id.signOutTime);
		signOutTimeValue = (TextView) hasViews.internalFindViewById(R.id.signOutTimeValue);
		cashierout_scrollsubview = (LinearLayout) hasViews.internalFindViewById(R.id.cashierout_scrollsubview);
		// The buttons are not kept as fields. Only their click listeners are set, each calling the
		// matching base method.
		View view_btn_exitBtn = hasViews.internalFindViewById(R.id.cashierout_report_exitBtn);
		View view_btn_okBtn = hasViews.internalFindViewById(R.id.cashierout_ok_btn);

		if (view_btn_exitBtn != null) {
			view_btn_exitBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onExitBtn();
				}
			});
		}

		if (view_btn_okBtn != null) {
			view_btn_okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onOkBtn();
				}
			});
		}
		// init comes last because it fills the header and container fields looked up just above.
		init();
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CashierOutReportPopupFragment> {
		@Override
		public CashierOutReportPopupFragment build() {
			// Built with the builder's arguments bundle. getInstance uses this to make the one
			// shared instance.
			CashierOutReportPopupFragment_ fragment_ = new CashierOutReportPopupFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}

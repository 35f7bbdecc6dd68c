/*
 * Extends TenderHouseaccountPayment as a fragment that copies its argument Bundle into inherited
 * fields, obtains the app and utility singletons, inflates the house-account payment layout, and
 * binds view references and click handlers. A caller builds it with builder(), whose setters fill
 * the argument Bundle that build() attaches to the new fragment. onCreate runs init_ while this
 * instance's notifier is installed, so arguments and singletons are ready before the superclass
 * onCreate. onViewCreated then fires onViewChanged, which finds the views, attaches listeners and
 * finally calls init(). onDestroyView drops all view references until the next onCreateView.
 */
package com.norretix.pos.tender.dialog.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderHouseaccountPayment_ extends TenderHouseaccountPayment implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * The builder setters and injectFragmentArguments_ both use these keys, so a key changed on
	 * only one side would leave its field unset without any error.
	 */
	public static final String BALANCE_ARG = "_balance";
	public static final String REMAINING_BALANCE_ARG = "_remainingBalance";
	public static final String CUSTOMER_CODE_ARG = "_customerCode";
	public static final String CARD_NO_ARG = "_cardNo";
	public static final String MEMBER_NAME_ARG = "_memberName";
	public static final String CONTACT_PHONE_ARG = "_contactPhone";
	/**
	 * Root view used by internalFindViewById; it is null before onCreateView and after
	 * onDestroyView, and lookups then return null.
	 */
	private View contentView_;

	/**
	 * Per-instance notifier that collects the listeners registered during onCreate and fires them
	 * from onViewCreated.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier makes this notifier the current one, so the
		// registerOnViewChangedListener call inside init_ lands here; the previous notifier is
		// restored afterwards so other components are unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Runs before super.onCreate so that the argument fields and singletons are already set
		// when the superclass onCreate executes.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		View contentView_ = this.contentView_;
		if (contentView_ == null) {
			return null;
		}
		return (T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view returned by the superclass takes precedence; the layout is inflated only when
		// that view is null, and it is not attached to the container because the fragment manager
		// attaches it.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.tender_houseaccount_payment, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the root and every bound view stops the fragment from holding a destroyed view
		// hierarchy; onViewChanged sets them again when a new view is created.
		contentView_ = null;
		titleFrm = null;
		tender_houseaccount_received = null;
		tender_houseaccount_cardno = null;
		tender_houseaccount_balance = null;
		tender_houseaccount_membername = null;
		tender_houseaccount_contactphone = null;
		tender_houseaccount_remainingpoint = null;
		tender_houseaccount_title = null;
		tender_houseaccount_balance_label = null;
		tender_houseaccount_received_label = null;
		tender_houseaccount_cardno_label = null;
		tender_houseaccount_membername_label = null;
		tender_houseaccount_contactphone_label = null;
		tender_houseaccount_remainingpoint_label = null;
		tender_houseaccount_received_underline = null;
		tender_houseaccount_cardno_underline = null;
		numPadLayout = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Arguments are read again on every onCreate, so a recreated fragment restores these
		// values from its saved Bundle.
		injectFragmentArguments_();
		_defaultApp = DefaultApp_.getInstance();
		_commonUtil = CommonUtil_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Calls onViewChanged(this) on every registered listener, which is this fragment itself.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public <T> T getBean(Class<T> clazz) {
		// Unchecked cast of the stored bean; returns null when nothing was stored for the class.
		return (T) beans_.get(clazz);
	}

	@Override
	public <T> void putBean(Class<T> clazz, T bean) {
		beans_.put(clazz, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Any lookup returns null when the id is missing from the layout; each listener is
		// attached only when its view is non-null.
		titleFrm = (LinearLayout) hasViews.internalFindViewById(R.id.titleFrm);
		tender_houseaccount_received = (ToggleButton) hasViews.internalFindViewById(R.id.tender_houseaccount_received);
		tender_houseaccount_cardno = (ToggleButton) hasViews.internalFindViewById(R.id.tender_houseaccount_cardno);
		tender_houseaccount_balance = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_balance);
		tender_houseaccount_membername = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_membername);
		tender_houseaccount_contactphone = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_contactphone);
		tender_houseaccount_remainingpoint = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_remainingpoint);
		tender_houseaccount_title = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_title);
		tender_houseaccount_balance_label = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_balance_label);
		tender_houseaccount_received_label = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_received_label);
		tender_houseaccount_cardno_label = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_cardno_label);
		tender_houseaccount_membername_label = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_membername_label);
		tender_houseaccount_contactphone_label = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_contactphone_label);
		tender_houseaccount_remainingpoint_label = (TextView) hasViews.internalFindViewById(R.id.tender_houseaccount_remainingpoint_label);
		tender_houseaccount_received_underline = hasViews.internalFindViewById(R.id.tender_houseaccount_received_underline);
		tender_houseaccount_cardno_underline = hasViews.internalFindViewById(R.id.tender_houseaccount_cardno_underline);
		numPadLayout = (NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout);
		// The exit button is not kept in a field; only its click listener is set.
		View view_tender_houseaccount_exitBtn = hasViews.internalFindViewById(R.id.tender_houseaccount_exitBtn);
		if (view_tender_houseaccount_exitBtn != null) {
			view_tender_houseaccount_exitBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickExitBtn(view);
				}
			});
		}
		if (tender_houseaccount_received != null) {
			tender_houseaccount_received.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickReceived(view);
				}
			});
		}
		// Card number, member name, contact phone and remaining point all route to
		// onClickReceived, just like the received toggle, so that handler has to tell them apart
		// by the view it is passed.
		if (tender_houseaccount_cardno != null) {
			tender_houseaccount_cardno.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickReceived(view);
				}
			});
		}
		if (tender_houseaccount_membername != null) {
			tender_houseaccount_membername.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickReceived(view);
				}
			});
		}
		if (tender_houseaccount_contactphone != null) {
			tender_houseaccount_contactphone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickReceived(view);
				}
			});
		}
		if (tender_houseaccount_remainingpoint != null) {
			tender_houseaccount_remainingpoint.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickReceived(view);
				}
			});
		}
		// Called last so that init() sees every view and listener in place; it runs again each
		// time a view is created.
		init();
	}

	private void injectFragmentArguments_() {
		Bundle args = getArguments();
		// With no arguments nothing is assigned, and a missing key leaves its field at its
		// previous value.
		if (args != null) {
			if (args.containsKey(BALANCE_ARG)) {
				// The balances are stored as Serializable; a value under the key that is not a
				// Double throws ClassCastException here.
				_balance = (Double) args.getSerializable(BALANCE_ARG);
			}
			if (args.containsKey(REMAINING_BALANCE_ARG)) {
				_remainingBalance = (Double) args.getSerializable(REMAINING_BALANCE_ARG);
			}
			if (args.containsKey(CUSTOMER_CODE_ARG)) {
				_customerCode = args.getString(CUSTOMER_CODE_ARG);
			}
			if (args.containsKey(CARD_NO_ARG)) {
				_cardNo = args.getString(CARD_NO_ARG);
			}
			if (args.containsKey(MEMBER_NAME_ARG)) {
				_memberName = args.getString(MEMBER_NAME_ARG);
			}
			if (args.containsKey(CONTACT_PHONE_ARG)) {
				_contactPhone = args.getString(CONTACT_PHONE_ARG);
			}
		}
	}

	/**
	 * Fluent builder: each setter writes one argument under its key and returns the builder, so
	 * calls can be chained before build().
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TenderHouseaccountPayment> {

		public TenderHouseaccountPayment build() {
			TenderHouseaccountPayment_ fragment_ = new TenderHouseaccountPayment_();
			// The builder's own args Bundle becomes the fragment's arguments, which
			// injectFragmentArguments_ reads in onCreate.
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ _balance(Double _balance) {
			args.putSerializable(BALANCE_ARG, _balance);
			return this;
		}

		public FragmentBuilder_ _remainingBalance(Double _remainingBalance) {
			args.putSerializable(REMAINING_BALANCE_ARG, _remainingBalance);
			return this;
		}

		public FragmentBuilder_ _customerCode(String _customerCode) {
			args.putString(CUSTOMER_CODE_ARG, _customerCode);
			return this;
		}

		public FragmentBuilder_ _cardNo(String _cardNo) {
			args.putString(CARD_NO_ARG, _cardNo);
			return this;
		}

		public FragmentBuilder_ _memberName(String _memberName) {
			args.putString(MEMBER_NAME_ARG, _memberName);
			return this;
		}

		public FragmentBuilder_ _contactPhone(String _contactPhone) {
			args.putString(CONTACT_PHONE_ARG, _contactPhone);
			return this;
		}

	}

}

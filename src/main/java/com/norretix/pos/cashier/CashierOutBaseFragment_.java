/*
 * Generated fragment subclass that binds CashierOutBaseFragment to the cashier_out_fragment_v
 * layout, unless the parent's onCreateView returns its own view. onCreate registers the fragment
 * with a private OnViewChangedNotifier and sets _defaultApp and _commonUtil before the parent's
 * onCreate runs. onViewCreated then fires onViewChanged, which looks up the title, total, list and
 * cash-summary views, attaches the settlement, end-of-day, OK and exit click handlers and finally
 * calls init. onDestroyView clears the bound view fields, and builder() creates this subclass with
 * an argument bundle.
 */
package com.norretix.pos.cashier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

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

public final class CashierOutBaseFragment_ extends CashierOutBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * The inflated root view. View lookups search only within it and return null while it is
	 * unset.
	 */
	private View contentView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The private notifier is swapped in only during init_ and super.onCreate, so this
		// fragment registers as its listener. The previous notifier is put back afterwards so
		// other components keep their own.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	/**
	 * Returns null instead of throwing when no view exists yet, which lets onViewChanged treat
	 * every missing view as absent.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		View view = contentView_;
		if (view == null) {
			return null;
		}
		return (T) view.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The parent's own view takes precedence. The default layout is inflated only when the
		// parent returns null, with attachToRoot false because the fragment manager attaches the
		// view.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.cashier_out_fragment_v, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Clearing these references after super.onDestroyView releases the destroyed hierarchy.
		// They stay null until onViewChanged runs for a new view.
		super.onDestroyView();
		contentView_ = null;
		cashierout_title_frm = null;
		cashierout_action_label = null;
		cashierout_userinput_underline = null;
		open_cash_drawer_title = null;
		cashierout_cash_total = null;
		cashierout_card_total = null;
		cashierout_check_total = null;
		cashierout_cash_total_value = null;
		cashierout_card_total_value = null;
		cashierout_check_total_value = null;
		cashierout_houseaccount_total_value = null;
		cashierout_cashlist_title = null;
		cashierout_cardlist_title = null;
		cashierout_checklist_title = null;
		cashierout_houseaccountlist_title = null;
		cashierout_cash_qty = null;
		cashierout_settlement_btn = null;
		cashierout_endofday_btn = null;
		cashierout_userinput = null;
		cashierout_ok_btn = null;
		cashierout_cardlist = null;
		cashierout_checklist = null;
		cashierout_houseaccountlist = null;
		cash_text = null;
		cash_receipt_text = null;
		cash_ready_text = null;
		cash_in_text = null;
		cash_out_text = null;
		cash_other_text = null;
		cash_total_text = null;
		cash_account_title_text = null;
		cash_title_text = null;
		cash_receipt_title_text = null;
		cash_ready_title_text = null;
		cash_in_title_text = null;
		cash_out_title_text = null;
		cash_other_title_text = null;
	}

	/**
	 * Runs before super.onCreate, so the parent's onCreate can already use _defaultApp and
	 * _commonUtil. _commonUtil is created from the activity returned by getActivity() at that
	 * moment.
	 */
	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);

		_defaultApp = DefaultApp_.getInstance();
		_commonUtil = CommonUtil_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs after the parent's onViewCreated, so view binding and the init call inside
		// onViewChanged happen only once the root view exists.
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static CashierOutBaseFragment_.FragmentBuilder_ builder() {
		return new CashierOutBaseFragment_.FragmentBuilder_();
	}

	/**
	 * Beans are stored per class in beans_. A class that was never put returns null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(Class<T> boenClz) {
		return (T) beans_.get(boenClz);
	}

	@Override
	public <T> void putBean(Class<T> beanClz, T bean) {
		beans_.put(beanClz, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The first three lookups have no explicit cast, so their types are inferred from the
		// generic return of internalFindViewById. A view of the wrong type fails with
		// ClassCastException at the assignment.
		cashierout_title_frm = hasViews.internalFindViewById(R.id.cashierout_title_frm);
		cashierout_action_label = hasViews.internalFindViewById(R.id.cashierout_action_label);
		cashierout_userinput_underline = hasViews.internalFindViewById(R.id.cashierout_userinput_underline);
		open_cash_drawer_title = (TextView) hasViews.internalFindViewById(R.id.open_cash_drawer_title);
		cashierout_cash_total = (TextView) hasViews.internalFindViewById(R.id.cashierout_cash_total);
		cashierout_card_total = (TextView) hasViews.internalFindViewById(R.id.cashierout_card_total);
		cashierout_check_total = (TextView) hasViews.internalFindViewById(R.id.cashierout_check_total);
		cashierout_cash_total_value = (TextView) hasViews.internalFindViewById(R.id.cashierout_cash_total_value);
		cashierout_card_total_value = (TextView) hasViews.internalFindViewById(R.id.cashierout_card_total_value);
		cashierout_check_total_value = (TextView) hasViews.internalFindViewById(R.id.cashierout_check_total_value);
		cashierout_houseaccount_total_value = (TextView) hasViews.internalFindViewById(R.id.cashierout_houseaccount_total_value);
		cashierout_cashlist_title = (TextView) hasViews.internalFindViewById(R.id.cashierout_cashlist_title);
		cashierout_cardlist_title = (TextView) hasViews.internalFindViewById(R.id.cashierout_cardlist_title);
		cashierout_checklist_title = (TextView) hasViews.internalFindViewById(R.id.cashierout_checklist_title);
		cashierout_houseaccountlist_title = (TextView) hasViews.internalFindViewById(R.id.cashierout_houseaccountlist_title);
		cashierout_cash_qty = (TextView) hasViews.internalFindViewById(R.id.cashierout_cash_qty);
		// The settlement and end-of-day controls are ToggleButtons. A tap flips their checked
		// state before the click listener runs, which is standard ToggleButton behaviour.
		cashierout_settlement_btn = (ToggleButton) hasViews.internalFindViewById(R.id.cashierout_settlement_btn);
		cashierout_endofday_btn = (ToggleButton) hasViews.internalFindViewById(R.id.cashierout_endofday_btn);
		cashierout_userinput = (ToggleButton) hasViews.internalFindViewById(R.id.cashierout_userinput);
		cashierout_ok_btn = (Button) hasViews.internalFindViewById(R.id.cashierout_ok_btn);
		cashierout_cardlist = (ListView) hasViews.internalFindViewById(R.id.cashierout_cardlist);
		cashierout_checklist = (ListView) hasViews.internalFindViewById(R.id.cashierout_checklist);
		cashierout_houseaccountlist = (ListView) hasViews.internalFindViewById(R.id.cashierout_houseaccountlist);
		cash_text = (TextView) hasViews.internalFindViewById(R.id.cash_text);
		cash_receipt_text = (TextView) hasViews.internalFindViewById(R.id.cash_receipt_text);
		cash_ready_text = (TextView) hasViews.internalFindViewById(R.id.cash_ready_text);
		cash_in_text = (TextView) hasViews.internalFindViewById(R.id.cash_in_text);
		cash_out_text = (TextView) hasViews.internalFindViewById(R.id.cash_out_text);
		cash_other_text = (TextView) hasViews.internalFindViewById(R.id.cash_other_text);
		cash_total_text = (TextView) hasViews.internalFindViewById(R.id.cash_total_text);
		cash_account_title_text = (TextView) hasViews.internalFindViewById(R.id.cash_account_title_text);
		cash_title_text = (TextView) hasViews.internalFindViewById(R.id.cash_title_text);
		cash_receipt_title_text = (TextView) hasViews.internalFindViewById(R.id.cash_receipt_title_text);
		cash_ready_title_text = (TextView) hasViews.internalFindViewById(R.id.cash_ready_title_text);
		cash_in_title_text = (TextView) hasViews.internalFindViewById(R.id.cash_in_title_text);
		cash_out_title_text = (TextView) hasViews.internalFindViewById(R.id.cash_out_title_text);
		cash_other_title_text = (TextView) hasViews.internalFindViewById(R.id.cash_other_title_text);
		// The exit button is kept only as a local variable, because it is needed just to attach
		// its listener.
		View view_cashierout_exitBtn = hasViews.internalFindViewById(R.id.cashierout_exitBtn);

		// Each listener is attached only if its view was found, so a layout without one of these
		// ids simply leaves that action unwired.
		if (cashierout_settlement_btn != null) {
			cashierout_settlement_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onClickSettlement();
				}

			});
		}
		if (cashierout_endofday_btn != null) {
			cashierout_endofday_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onClickEndOfDay();
				}

			});
		}
		if (cashierout_ok_btn != null) {
			cashierout_ok_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onClickOk();
				}

			});
		}
		if (view_cashierout_exitBtn != null) {
			view_cashierout_exitBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					onClickExit();
				}

			});
		}
		// Called last so that init sees every view field bound above and every listener already in
		// place.
		init();
	}

	/**
	 * build() creates this generated subclass and passes it the builder's argument bundle, so
	 * fragments made through builder() get the lifecycle wiring above.
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CashierOutBaseFragment> {

		@Override
		public CashierOutBaseFragment build() {
			CashierOutBaseFragment_ fragment_ = new CashierOutBaseFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}

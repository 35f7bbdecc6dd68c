/*
 * Binds the payment-amount dialog to its layout and supplies its balance argument and shared
 * instances, following the AndroidAnnotations view-notifier contract. onCreate reads the balance
 * argument and looks up the app and utility instances. onCreateView inflates the layout when the
 * base returns none. onViewCreated fires the notifier, whose onViewChanged finds each view,
 * attaches click listeners to the exit, quick-amount and cash-unit buttons, and finally calls
 * init. onDestroyView drops every view reference, and the nested builder is how callers create the
 * dialog with a balance.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

@Deprecated
public final class IvyInputPaymentAmountFragment_
	extends IvyInputPaymentAmountFragment
	implements BeanHolder, HasViews, OnViewChangedListener
{

	/**
	 * Argument key under which the builder stores the balance and injectFragmentArguments_ reads
	 * it back; both sides must use this same key.
	 */
	public static final String M_BALANCE_ARG = "mBalance";
	private View contentView_;
	/**
	 * Notifier owned by this instance. onCreate makes it the current one so that init_ registers
	 * this fragment with it, and onViewCreated uses it to trigger onViewChanged.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bean storage for the BeanHolder contract, keyed by class, so it holds at most one bean per
	 * class.
	 */
	private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static current notifier is swapped in for the duration of setup and the previous one
		// restored afterwards. This makes the registration in init_ land on this fragment's
		// notifier rather than on whichever was current before.
		OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Arguments and shared instances are filled in before the base onCreate runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier_);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Lookups made before the view exists or after onDestroyView return null, which is why
		// onViewChanged null-checks the buttons before wiring listeners.
		return ((contentView_ == null)?null:((T)(contentView_.findViewById(id))));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base only sets window options and returns null, so the layout is inflated here; a
		// non-null view from the base would be used as is.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.ivy_input_payment_amount_fragment, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the view fields stops the fragment from holding views of a destroyed hierarchy;
		// onViewChanged binds them again if the view is recreated.
		contentView_ = null;
		this.titleFrm = null;
		this.llcashType = null;
		this.tender_cash_balanceTxt = null;
		this.tender_cash_receivedTxt = null;
		this.title = null;
		this.tender_cash_skey_1_btn = null;
		this.tender_cash_skey_2_btn = null;
		this.tender_cash_skey_3_btn = null;
		this.tender_cash_received_underline = null;
		this.tender_cash_cashunit_1_btn = null;
		this.tender_cash_cashunit_2_btn = null;
		this.tender_cash_cashunit_3_btn = null;
		this.tender_cash_cashunit_4_btn = null;
		this.tender_cash_cashunit_5_btn = null;
		this.tender_cash_cashunit_6_btn = null;
		this.tender_cash_cashunit_7_btn = null;
		this.tender_cash_cashunit_8_btn = null;
		this.tender_cash_cashunit_9_btn = null;
		this.tender_cash_cashunit_10_btn = null;
		this.tender_cash_cashunit_11_btn = null;
		this.tender_cash_cashunit_12_btn = null;
		this.tender_cash_smartkey_title = null;
		this.tender_cash_cashunit_title = null;
		this.tender_cash_receivedTxt_label = null;
		this.tender_cash_balanceTxt_label = null;
		this.numPadLayout = null;
		this.simpleReceipt = null;
	}

	private void init_(Bundle savedInstanceState) {
		// Registers with whichever notifier is current, which onCreate has set to this instance's
		// own.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
		// The shared instances are looked up rather than passed in; the CommonUtil lookup takes
		// the activity as its context.
		defaultApp = DefaultApp_.getInstance();
		commonUtil = CommonUtil_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Calls back this fragment's onViewChanged, because init_ registered it with this
		// notifier.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * Entry point for creating the dialog; set the balance with mBalance(...) before calling
	 * build().
	 */
	public static IvyInputPaymentAmountFragment_.FragmentBuilder_ builder() {
		return new IvyInputPaymentAmountFragment_.FragmentBuilder_();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
		// Returns null when no bean of that class was stored. The cast is unchecked, so a
		// mismatched bean fails only where the result is used.
		return ((T) beans_.get(beanClass));
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		// Stores the bean, replacing any earlier one for the same class.
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Runs once the view exists. Each field is looked up by id in the content view, and an id
		// missing from the layout leaves that field null.
		titleFrm = ((LinearLayout)hasViews.internalFindViewById(R.id.titleFrm));
		llcashType = ((LinearLayout)hasViews.internalFindViewById(R.id.llcashType));
		tender_cash_balanceTxt = ((TextView)hasViews.internalFindViewById(R.id.tender_cash_balanceTxt));
		tender_cash_receivedTxt = ((TextView)hasViews.internalFindViewById(R.id.tender_cash_receivedTxt));
		title = ((TextView)hasViews.internalFindViewById(R.id.title));
		tender_cash_skey_1_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_skey_1_btn));
		tender_cash_skey_2_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_skey_2_btn));
		tender_cash_skey_3_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_skey_3_btn));
		tender_cash_received_underline = hasViews.internalFindViewById(R.id.tender_cash_received_underline);
		tender_cash_cashunit_1_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_1_btn));
		tender_cash_cashunit_2_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_2_btn));
		tender_cash_cashunit_3_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_3_btn));
		tender_cash_cashunit_4_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_4_btn));
		tender_cash_cashunit_5_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_5_btn));
		tender_cash_cashunit_6_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_6_btn));
		tender_cash_cashunit_7_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_7_btn));
		tender_cash_cashunit_8_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_8_btn));
		tender_cash_cashunit_9_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_9_btn));
		tender_cash_cashunit_10_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_10_btn));
		tender_cash_cashunit_11_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_11_btn));
		tender_cash_cashunit_12_btn = ((Button)hasViews.internalFindViewById(R.id.tender_cash_cashunit_12_btn));
		tender_cash_smartkey_title = ((TextView)hasViews.internalFindViewById(R.id.tender_cash_smartkey_title));
		tender_cash_cashunit_title = ((TextView)hasViews.internalFindViewById(R.id.tender_cash_cashunit_title));
		tender_cash_receivedTxt_label = ((TextView)hasViews.internalFindViewById(R.id.tender_cash_receivedTxt_label));
		tender_cash_balanceTxt_label = ((TextView)hasViews.internalFindViewById(R.id.tender_cash_balanceTxt_label));
		numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
		simpleReceipt = ((ToggleButton) hasViews.internalFindViewById(R.id.simpleReceipt));
		{
			// The exit button gets a listener but is not kept in a field, so it is looked up here
			// and skipped if absent.
			View view = hasViews.internalFindViewById(R.id.tender_cash_exitBtn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {


					@Override
					public void onClick(View view) {
						IvyInputPaymentAmountFragment_.this.onClickExitBtn(view);
					}

				});
			}
		}
		// Each quick-amount button routes to onClickNumpad, which acts on the button's tag and
		// text; the null checks skip buttons missing from the layout.
		if (tender_cash_skey_1_btn!= null) {
			tender_cash_skey_1_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickNumpad(view);
				}

			});
		}
		if (tender_cash_skey_2_btn!= null) {
			tender_cash_skey_2_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickNumpad(view);
				}

			});
		}
		if (tender_cash_skey_3_btn!= null) {
			tender_cash_skey_3_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickNumpad(view);
				}

			});
		}
		// All twelve cash-unit buttons share onClickCashUnit, which reads the unit value from the
		// clicked button's tag.
		if (tender_cash_cashunit_1_btn!= null) {
			tender_cash_cashunit_1_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_2_btn!= null) {
			tender_cash_cashunit_2_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_3_btn!= null) {
			tender_cash_cashunit_3_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_4_btn!= null) {
			tender_cash_cashunit_4_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_5_btn!= null) {
			tender_cash_cashunit_5_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_6_btn!= null) {
			tender_cash_cashunit_6_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_7_btn!= null) {
			tender_cash_cashunit_7_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_8_btn!= null) {
			tender_cash_cashunit_8_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_9_btn!= null) {
			tender_cash_cashunit_9_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_10_btn!= null) {
			tender_cash_cashunit_10_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_11_btn!= null) {
			tender_cash_cashunit_11_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		if (tender_cash_cashunit_12_btn!= null) {
			tender_cash_cashunit_12_btn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(View view) {
					IvyInputPaymentAmountFragment_.this.onClickCashUnit(view);
				}

			});
		}
		// init is called last because it reads the bound fields, including numPadLayout and
		// simpleReceipt, and initWidget labels buttons that must already be bound.
		init();
	}

	private void injectFragmentArguments_() {
		// If there are no arguments or no balance key, mBalance keeps its previous value, which is
		// null on a fresh instance, while init requires it to be non-null.
		Bundle args_ = getArguments();
		if (args_!= null) {
			if (args_.containsKey(M_BALANCE_ARG)) {
				mBalance = ((Double) args_.getSerializable(M_BALANCE_ARG));
			}
		}
	}

	/**
	 * Builder whose args bundle becomes the fragment's arguments, read back during onCreate.
	 */
	public static class FragmentBuilder_
		extends FragmentBuilder<IvyInputPaymentAmountFragment_.FragmentBuilder_, IvyInputPaymentAmountFragment>
	{


		@Override
		public IvyInputPaymentAmountFragment build() {
			// Creates the subclass so that view binding and argument injection run; an instance of
			// the base class alone would have neither.
			IvyInputPaymentAmountFragment_ fragment_ = new IvyInputPaymentAmountFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}

		public FragmentBuilder_ mBalance(Double mBalance) {
			// The balance is stored as a Serializable Double under M_BALANCE_ARG, matching the
			// cast in injectFragmentArguments_.
			args.putSerializable(M_BALANCE_ARG, mBalance);
			return this;
		}

	}

}

/*
 * Subclass of RecallBaseFragment that supplies the dependencies, view references, click handlers
 * and thread dispatch the superclass works with. onCreate installs this fragment's own notifier
 * while init_ creates the preferences and helper instances, so the listener registered in init_
 * ends up on that notifier. onCreateView keeps the superclass view or inflates
 * recall_base_fragment2 instead. onViewCreated then fires the notifier, which calls onViewChanged
 * to fill the view fields, attach click handlers and finally call init(). The refresh methods are
 * posted to the UI thread, the receipt, reprint and point-redeem actions run on
 * BackgroundExecutor, and onDestroyView clears the view fields so the next view creation can
 * assign them again.
 */
package com.norretix.pos.recall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.tender.dialog.TenderPaymentControllerFactory_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecallBaseFragment_ extends RecallBaseFragment implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Owned by this fragment: it collects the listener registered during onCreate and is fired
	 * from onViewCreated once the view exists.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Backing store for the BeanHolder methods, keyed by class.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<>();
	/**
	 * Root view of the fragment; it is null before onCreateView and after onDestroyView, and view
	 * lookups return null during those periods.
	 */
	private View contentView_;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was active, so it can be restored afterwards;
		// while ours is installed, the registerOnViewChangedListener call in init_ attaches to
		// this fragment's notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// init_ runs before super.onCreate, so the injected fields are already set when the
		// superclass's onCreate executes.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Lookups made before the view exists or after it is destroyed return null instead of
		// throwing.
		return (contentView_ == null ? null : (T) contentView_.findViewById(id));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass may build its own view; the fixed layout is only the fallback when it
		// returns null.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			// attachToRoot is false because the fragment framework adds the returned view to the
			// container itself.
			contentView_ = inflater.inflate(R.layout.recall_base_fragment2, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping these references releases the destroyed view hierarchy; onViewChanged assigns
		// them again the next time a view is created.
		contentView_ = null;
		recall_titlebar = null;
		recall_receiptlist_header = null;
		recall_saleitmelist_header = null;
		recall_saleaclist_header = null;
		recall_salehlistview = null;
		recall_saleaclistview = null;
		recall_saleitemlistview = null;
		recall_search_date = null;
		recall_search_number = null;
		recall_number_search = null;
		recall_search_btn = null;
		recall_refund_btn = null;
		recall_calendar_btn = null;
		voidBtn = null;
		lastReceiptBtn = null;
		reprintBtn = null;
		recall_void_btn = null;
		recall_partial_void_btn = null;
		recall_reorder_btn = null;
		lastReceiptBtnText = null;
		reprintBtnText = null;
		recall_void_btn_text = null;
		recall_partial_void_btn_text = null;
		recall_reorder_btn_text = null;
		recall_title = null;
		recall_listheader_no = null;
		recall_listheader_receiptnumber = null;
		recall_listheader_emploayeename = null;
		recall_listheader_datetime = null;
		recall_listheader_tablename = null;
		recall_listheader_partysize = null;
		recall_listheader_discount = null;
		recall_listheader_acmount = null;
		recall_listheader_status = null;
		recall_listheader_productname = null;
		recall_listheader_qty = null;
		recall_listheader_salesprice = null;
		recall_listheader_paymentmethod = null;
		recall_listheader_paymentamount = null;
		recall_listheader_itemdiscount = null;
		recall_listheader_sideview = null;
		recall_spinner_orderby = null;
		select_spinner_recall = null;
	}

	/**
	 * Called only from onCreate while the fragment is attached, so getActivity() supplies the
	 * context for the preferences and the helper instances.
	 */
	private void init_(Bundle savedInstanceState) {
		myPrefs = new MyPrefs_(getActivity());
		// Registers with whichever notifier is currently installed, which is
		// onViewChangedNotifier_ because onCreate swapped it in first.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		_defaultApp = DefaultApp_.getInstance();
		_commonUtil = CommonUtil_.getInstance_(getActivity());
		paymentCtrlFactory = TenderPaymentControllerFactory_.getInstance_(getActivity());
		securityChkr = SecurityChecker_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated, by which time contentView_ is set, so the lookups that
		// onViewChanged makes through internalFindViewById can find the layout's views.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
		// Returns null for a class that was never stored through putBean.
		return ((T) (beans_.get(beanClass)));
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		// Storing a second bean under the same class replaces the first.
		beans_.put(beanClass, bean);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Any id missing from the inflated layout leaves its field null; the listener hookups
		// below check for null before attaching.
		recall_titlebar = hasViews.internalFindViewById(R.id.recall_titlebar);
		recall_receiptlist_header = hasViews.internalFindViewById(R.id.recall_receiptlist_header);
		recall_saleitmelist_header = hasViews.internalFindViewById(R.id.recall_saleitmelist_header);
		recall_saleaclist_header = hasViews.internalFindViewById(R.id.recall_saleaclist_header);
		recall_salehlistview = ((ListView) hasViews.internalFindViewById(R.id.recall_salehlistview));
		recall_saleaclistview = ((ListView) hasViews.internalFindViewById(R.id.recall_saleaclistview));
		recall_saleitemlistview = ((ListView) hasViews.internalFindViewById(R.id.recall_saleitemlistview));
		recall_search_date = ((TextView) hasViews.internalFindViewById(R.id.recall_search_date));
		recall_search_number = ((TextView) hasViews.internalFindViewById(R.id.recall_search_number));
		recall_number_search = ((TextView) hasViews.internalFindViewById(R.id.recall_number_search));
		recall_search_btn = ((Button) hasViews.internalFindViewById(R.id.recall_search_btn));
		recall_refund_btn = ((Button) hasViews.internalFindViewById(R.id.recall_refund_btn));
		recall_calendar_btn = ((ImageView) hasViews.internalFindViewById(R.id.recall_calendar_btn));
		voidBtn = ((Button) hasViews.internalFindViewById(R.id.voidBtn));
		lastReceiptBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.lastReceiptBtn));
		reprintBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.reprintBtn));
		recall_void_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.recall_void_btn));
		recall_partial_void_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.recall_partial_void_btn));
		recall_reorder_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.recall_reorder_btn));
		lastReceiptBtnText = ((TextView) hasViews.internalFindViewById(R.id.lastReceiptBtnText));
		reprintBtnText = ((TextView) hasViews.internalFindViewById(R.id.reprintBtnText));
		recall_void_btn_text = ((TextView) hasViews.internalFindViewById(R.id.recall_void_btn_text));
		recall_partial_void_btn_text = ((TextView) hasViews.internalFindViewById(R.id.recall_partial_void_btn_text));
		recall_reorder_btn_text = ((TextView) hasViews.internalFindViewById(R.id.recall_reorder_btn_text));
		recall_title = ((TextView) hasViews.internalFindViewById(R.id.recall_title));
		recall_listheader_no = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_no));
		recall_listheader_receiptnumber = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_receiptnumber));
		recall_listheader_emploayeename = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_emploayeename));
		recall_listheader_datetime = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_datetime));
		recall_listheader_tablename = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_tablename));
		recall_listheader_partysize = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_partysize));
		recall_listheader_discount = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_discount));
		recall_listheader_acmount = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_acmount));
		recall_listheader_status = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_status));
		recall_listheader_productname = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_productname));
		recall_listheader_qty = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_qty));
		recall_listheader_salesprice = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_salesprice));
		recall_listheader_paymentmethod = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_paymentmethod));
		recall_listheader_paymentamount = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_paymentamount));
		recall_listheader_itemdiscount = ((TextView) hasViews.internalFindViewById(R.id.recall_listheader_itemdiscount));
		recall_listheader_sideview = ((ImageView) hasViews.internalFindViewById(R.id.recall_listheader_sideview));
		recall_spinner_orderby = ((Spinner) hasViews.internalFindViewById(R.id.recall_spinner_orderby));
		select_spinner_recall = ((Spinner) hasViews.internalFindViewById(R.id.select_spinner_recall));
		// The exit button needs only a click handler, so it is kept in a local variable rather
		// than a field.
		View view_recall_exitBtn = hasViews.internalFindViewById(R.id.recall_exitBtn);
		// Each click simply forwards to the matching superclass handler; a view that was not found
		// gets no handler and causes no error.
		if (recall_calendar_btn != null) {
			recall_calendar_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickCalendarBtn();
				}
			});
		}
		if (lastReceiptBtn != null) {
			lastReceiptBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickLastReceiptBtn();
				}
			});
		}
		if (reprintBtn != null) {
			reprintBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickReprintBtn();
				}
			});
		}
		if (recall_search_btn != null) {
			recall_search_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickSearchBtn();
				}
			});
		}
		if (recall_void_btn != null) {
			recall_void_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickVoidBtn();
				}
			});
		}
		if (recall_partial_void_btn != null) {
			recall_partial_void_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickPartialVoidBtn();
				}
			});
		}
		if (recall_reorder_btn != null) {
			recall_reorder_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickReOrderBtn();
				}
			});
		}
		if (recall_refund_btn != null) {
			recall_refund_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickRefuntBtn();
				}
			});
		}
		if (view_recall_exitBtn != null) {
			view_recall_exitBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					RecallBaseFragment_.this.onClickExitBtn();
				}
			});
		}
		// init() runs last, so the superclass sees every view field and click handler already in
		// place.
		init();
	}

	@Override
	public void refresh(final boolean isFragmentCallRefresh) {
		// Hands the superclass refresh to the UI thread with no delay, so callers on background
		// tasks can request it while the view work still happens on the main thread.
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {
				RecallBaseFragment_.super.refresh(isFragmentCallRefresh);
			}
		}, 0);
	}

	@Override
	public void refreshSaleHList() {
		UiThreadExecutor.runTask("", new Runnable() {

			@Override
			public void run() {
				RecallBaseFragment_.super.refreshSaleHList();
			}
		}, 0);
	}

	@Override
	public void doClickLastReceipt() {
		// Runs the superclass method on a BackgroundExecutor thread; a Throwable it raises goes to
		// the default uncaught exception handler instead of being lost inside the executor.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					RecallBaseFragment_.super.doClickLastReceipt();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void doReprint() {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					RecallBaseFragment_.super.doReprint();
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void doPointRedeem(final SaleH saleH) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

			@Override
			public void execute() {
				try {
					RecallBaseFragment_.super.doPointRedeem(saleH);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	/**
	 * Builder that creates this subclass, so fragments it builds receive the injection and view
	 * binding above.
	 */
	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RecallBaseFragment> {

		@Override
		public RecallBaseFragment build() {
			RecallBaseFragment_ fragment_ = new RecallBaseFragment_();
			// Arguments gathered on the builder are attached before the fragment is handed out, so
			// the fragment can read them in its lifecycle callbacks.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}

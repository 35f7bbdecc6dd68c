/*
 * Adds dependency wiring, layout inflation and view binding to TenderBaseFragment using the
 * AndroidAnnotations runtime. onCreate installs this fragment's own OnViewChangedNotifier while
 * init_ registers the fragment on it and fetches the shared helpers. onCreateView keeps the
 * superclass view or inflates tender_base_fragment2 and stores it in contentView_. onViewCreated
 * then fires the notifier, and onViewChanged looks up every view through internalFindViewById,
 * wires the exit button and calls init(). onDestroyView clears those references, and
 * refreshPaymentList is rerouted through the UI thread executor.
 */
package com.norretix.pos.tender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.tender.dialog.TenderPaymentControllerFactory_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.SecurityChecker_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderBaseFragment_
    extends TenderBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: onCreate makes it current while init_ registers this fragment on it,
     * and onViewCreated fires it once per view creation.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the fragment's views, set in onCreateView and cleared in onDestroyView;
     * internalFindViewById searches only this view.
     */
    private View contentView_;
    /**
     * Beans keyed by their class; getBean returns null for a class never stored, and putBean
     * replaces any earlier bean for the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach to this fragment's
        // notifier, and the restore on the last line puts back whatever notifier was current
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the prefs and helper fields are already set when
        // the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")

    public<T extends View> T internalFindViewById(int id) {
        // Returns null while there is no content view, before onCreateView or after onDestroyView,
        // so binding then leaves every field null; the unchecked cast means a wrong view type
        // fails at the caller's assignment.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence, and the layout is inflated only when it
        // returns null; attachToRoot is false because the fragment framework adds the returned
        // view to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_base_fragment2, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references keeps the destroyed view tree from being held while the
        // fragment lives on; onViewChanged assigns them again when a new view is created.
        contentView_ = null;
        tender_dynamicArea = null;
        tender_togglemenubtnArea = null;
        tenderPaymentListView = null;
        tableName = null;
        tender_total_received = null;
        tender_balance = null;
        tender_current_date = null;
        tender_orderpayment_info_customer_name = null;
        tender_orderpayment_info_customer_point = null;
        tender_PayType_1_btn = null;
        tender_PayType_2_btn = null;
        tender_PayType_3_btn = null;
        tender_PayType_4_btn = null;
        tender_PayType_5_btn = null;
        tender_PayType_6_btn = null;
        splitPayBtn = null;
        tender_topFrm = null;
        tender_paymentlist_title_frm = null;
        tender_balance_label = null;
        tender_total_received_label = null;
        tender_paymentlist_type = null;
        tender_paymentlist_payment = null;
        tender_paymentlist_del = null;
        cashBtn = null;
        creditBtn = null;
        appCardBtn = null;
        simplePayBtn = null;
        creditOfflineBtn = null;
        pointBtn = null;
        cashBtnText = null;
        creditBtnText = null;
        appCardBtnText = null;
        simplePayBtnText = null;
        creditOfflineBtnText = null;
        pointBtnText = null;
        nowTimeText = null;
        tender_exit_btn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs on every onCreate, so each creation builds a new MyPrefs_ from the activity the
        // fragment is attached to at that time.
        myPrefs = new MyPrefs_(getActivity());
        // Registers with whichever notifier is current, which is the one onCreate has just swapped
        // in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
        paymentCtrlFactory = TenderPaymentControllerFactory_.getInstance_(getActivity());
        securityChkr = SecurityChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the HasViews, so each lookup goes through
        // internalFindViewById on the contentView_ set in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; build() returns the wired subclass.
     */
    public static TenderBaseFragment_ .FragmentBuilder_ builder() {
        return new TenderBaseFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup yields null when the id is missing from the current layout, and a cast throws
        // ClassCastException when the view there has another type.
        tender_dynamicArea = ((LinearLayout) hasViews.internalFindViewById(R.id.tender_dynamicArea));
        tender_togglemenubtnArea = ((LinearLayout) hasViews.internalFindViewById(R.id.tender_togglemenubtnArea));
        tenderPaymentListView = ((ListView) hasViews.internalFindViewById(R.id.tenderPaymentListView));
        tableName = ((TextView) hasViews.internalFindViewById(R.id.tableName));
        tender_total_received = ((TextView) hasViews.internalFindViewById(R.id.tender_total_received));
        tender_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_balance));
        tender_current_date = ((TextView) hasViews.internalFindViewById(R.id.tender_current_date));
        tender_orderpayment_info_customer_name = ((TextView) hasViews.internalFindViewById(R.id.tender_orderpayment_info_customer_name));
        tender_orderpayment_info_customer_point = ((TextView) hasViews.internalFindViewById(R.id.tender_orderpayment_info_customer_point));
        tender_PayType_1_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_PayType_1_btn));
        tender_PayType_2_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_PayType_2_btn));
        tender_PayType_3_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_PayType_3_btn));
        tender_PayType_4_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_PayType_4_btn));
        tender_PayType_5_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_PayType_5_btn));
        tender_PayType_6_btn = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_PayType_6_btn));
        splitPayBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.splitPayBtn));
        // These two are assigned without a cast, so the view type is taken from the declared type
        // of each field.
        tender_topFrm = hasViews.internalFindViewById(R.id.tender_topFrm);
        tender_paymentlist_title_frm = hasViews.internalFindViewById(R.id.tender_paymentlist_title_frm);
        tender_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_balance_label));
        tender_total_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_total_received_label));
        tender_paymentlist_type = ((TextView) hasViews.internalFindViewById(R.id.tender_paymentlist_type));
        tender_paymentlist_payment = ((TextView) hasViews.internalFindViewById(R.id.tender_paymentlist_payment));
        tender_paymentlist_del = ((TextView) hasViews.internalFindViewById(R.id.tender_paymentlist_del));
        cashBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.cashBtn));
        creditBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.creditBtn));
        appCardBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.appCardBtn));
        simplePayBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.simplePayBtn));
        creditOfflineBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.creditOfflineBtn));
        pointBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.pointBtn));
        cashBtnText = ((TextView) hasViews.internalFindViewById(R.id.cashBtnText));
        creditBtnText = ((TextView) hasViews.internalFindViewById(R.id.creditBtnText));
        appCardBtnText = ((TextView) hasViews.internalFindViewById(R.id.appCardBtnText));
        simplePayBtnText = ((TextView) hasViews.internalFindViewById(R.id.simplePayBtnText));
        creditOfflineBtnText = ((TextView) hasViews.internalFindViewById(R.id.creditOfflineBtnText));
        pointBtnText = ((TextView) hasViews.internalFindViewById(R.id.pointBtnText));
        nowTimeText = ((TextView) hasViews.internalFindViewById(R.id.nowTimeText));
        tender_exit_btn = ((LinearLayout) hasViews.internalFindViewById(R.id.tender_exit_btn));
        // The exit button's listeners are attached only when that view exists in the inflated
        // layout.
        if (tender_exit_btn!= null) {
            tender_exit_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderBaseFragment_.this.onClickTenderExitBtn();
                }

            }
            );
            // Under Android's touch dispatch, if onClickTotalDueFrm returns true the touch is
            // consumed and the click listener above receives no click.
            tender_exit_btn.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return TenderBaseFragment_.this.onClickTotalDueFrm(view, motionEvent);
                }

            }
            );
        }
        // init() runs only after all fields are bound and the listeners attached, and it runs
        // again each time the view is recreated.
        init();
    }

    @Override
    public void refreshPaymentList(final boolean isItemDel) {
        // Passes the refresh to UiThreadExecutor with a zero delay, so callers on any thread can
        // request it and the work is run on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                // Calls the superclass implementation directly, so the task does not pass through
                // this override again.
                TenderBaseFragment_.super.refreshPaymentList(isItemDel);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TenderBaseFragment_.FragmentBuilder_, TenderBaseFragment>
    {


        @Override
        public TenderBaseFragment build() {
            // Always creates the wired subclass, so the binding above runs for fragments made
            // through the builder.
            TenderBaseFragment_ fragment_ = new TenderBaseFragment_();
            // Applies the arguments collected by the builder before the fragment is returned and
            // added.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

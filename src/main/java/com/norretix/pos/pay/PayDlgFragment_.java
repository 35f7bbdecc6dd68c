/*
 * Adds view binding, argument injection and click wiring around PayDlgFragment. onCreate installs
 * this instance's OnViewChangedNotifier while init_ runs, so the fragment registers itself as a
 * listener, reads payMode and empCode from its arguments and fetches the DefaultApp_ and
 * CommonUtil_ instances before super.onCreate. onCreateView keeps the root view in contentView_,
 * inflating pay_inout_fragment when the superclass returns none. onViewCreated fires the notifier,
 * which calls onViewChanged to look up every widget, attach click handlers and then call init().
 * onDestroyView drops all of those references, and FragmentBuilder_ creates the fragment with its
 * argument Bundle.
 */
package com.norretix.pos.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayDlgFragment_
    extends PayDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument key for the pay mode; injectFragmentArguments_ and FragmentBuilder_.payMode use the
     * same literal "payMode", so changing this constant alone changes nothing.
     */
    public final static String PAY_MODE_ARG = "payMode";
    /**
     * Argument key for the employee code, matched by the literal "empCode" in
     * injectFragmentArguments_ and FragmentBuilder_.empCode.
     */
    public final static String EMP_CODE_ARG = "empCode";
    /**
     * Root view of the fragment; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById then returns null for every id.
     */
    private View contentView_;
    /**
     * Per-instance notifier; only listeners registered while onCreate has it installed as the
     * current notifier are told when the view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key: putBean with a class already present replaces the earlier bean, and
     * getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one and returns the previous one, so
        // registerOnViewChangedListener inside init_ lands on this fragment's notifier. init_ runs
        // before super.onCreate, so payMode, empCode, defaultApp and commonutil are already set
        // when the superclass's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so later registrations elsewhere do not attach to this
        // fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of another type is only detected when the caller's cast in
        // onViewChanged throws ClassCastException.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; only a null result triggers the inflation
        // below.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.pay_inout_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first, then every widget field is nulled so the old view tree is not
        // held. Until onViewChanged runs again for a new view, handlers that touch these fields
        // would see null.
        super.onDestroyView();
        contentView_ = null;
        payitemGrp_01 = null;
        payitemGrp_02 = null;
        payitemGrp_03 = null;
        payitemGrp_04 = null;
        payitemGrp_05 = null;
        payitemGrp_06 = null;
        payitemGrp_07 = null;
        payitemGrp_08 = null;
        payitemGrpMvLeft = null;
        payitemGrpMvRight = null;
        payitem_01 = null;
        payitem_02 = null;
        payitem_03 = null;
        payitem_04 = null;
        payitem_05 = null;
        payitem_06 = null;
        payitem_07 = null;
        payitem_08 = null;
        payitem_09 = null;
        payitem_10 = null;
        payitem_11 = null;
        payitem_12 = null;
        payitem_13 = null;
        payitem_14 = null;
        payitem_15 = null;
        payitem_16 = null;
        payitem_17 = null;
        payitemMvLeft = null;
        payitemMvRight = null;
        payDlgTitle = null;
        txtAccountName = null;
        txtAmount = null;
        txtAccountNameTitle = null;
        paydlg_numpad_1_btn = null;
        paydlg_numpad_2_btn = null;
        paydlg_numpad_3_btn = null;
        paydlg_numpad_4_btn = null;
        paydlg_numpad_5_btn = null;
        paydlg_numpad_6_btn = null;
        paydlg_numpad_7_btn = null;
        paydlg_numpad_8_btn = null;
        paydlg_numpad_9_btn = null;
        paydlg_numpad_0_btn = null;
        paydlg_numpad_00_btn = null;
        paydlg_numpad_clear_btn = null;
        paydlg_numpad_ok_btn = null;
        paydlgDelBtn = null;
        payitemGrpLayout = null;
        payDlgTitleFrm = null;
        menuGrpMvLeftBg = null;
        menuGrpMvRightBg = null;
        payitemMvLeftBg = null;
        payitemMvRightBg = null;
        tvAmountTxt = null;
        tvMemoTxt = null;
        txtMemo = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is this instance's own while called
        // from onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read here, before super.onCreate, so the superclass can already use
        // payMode and empCode.
        injectFragmentArguments_();
        this.defaultApp = com.norretix.pos.DefaultApp_.getInstance();
        this.commonutil = com.norretix.pos.util.CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls onViewChanged(this) on each listener registered on this
        // notifier; here that is this fragment, which then reads widgets from contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PayDlgFragment_.FragmentBuilder_ builder() {
        return new PayDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the id is absent from the inflated layout, leaving that
        // field null. A view of a different type throws ClassCastException.
        payitemGrp_01 = ((AccountGrpView) hasViews.internalFindViewById(R.id.payitemGrp_01));
        payitemGrp_02 = ((AccountGrpView) hasViews.internalFindViewById(R.id.payitemGrp_02));
        payitemGrp_03 = ((AccountGrpView) hasViews.internalFindViewById(R.id.payitemGrp_03));
        payitemGrp_04 = ((AccountGrpView) hasViews.internalFindViewById(R.id.payitemGrp_04));
        payitemGrp_05 = ((AccountGrpView) hasViews.internalFindViewById(R.id.payitemGrp_05));
        payitemGrp_06 = ((AccountGrpView) hasViews.internalFindViewById(R.id.payitemGrp_06));
        payitemGrp_07 = ((AccountGrpView) hasViews.internalFindViewById(R.id.payitemGrp_07));
        payitemGrp_08 = ((AccountGrpView) hasViews.internalFindViewById(R.id.payitemGrp_08));
        payitemGrpMvLeft = ((Button) hasViews.internalFindViewById(R.id.payitemGrpMvLeft));
        payitemGrpMvRight = ((Button) hasViews.internalFindViewById(R.id.payitemGrpMvRight));
        payitem_01 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_01));
        payitem_02 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_02));
        payitem_03 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_03));
        payitem_04 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_04));
        payitem_05 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_05));
        payitem_06 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_06));
        payitem_07 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_07));
        payitem_08 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_08));
        payitem_09 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_09));
        payitem_10 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_10));
        payitem_11 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_11));
        payitem_12 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_12));
        payitem_13 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_13));
        payitem_14 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_14));
        payitem_15 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_15));
        payitem_16 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_16));
        payitem_17 = ((AccountView) hasViews.internalFindViewById(R.id.payitem_17));
        payitemMvLeft = ((Button) hasViews.internalFindViewById(R.id.payitemMvLeft));
        payitemMvRight = ((Button) hasViews.internalFindViewById(R.id.payitemMvRight));
        payDlgTitle = ((TextView) hasViews.internalFindViewById(R.id.payDlgTitle));
        txtAccountName = ((TextView) hasViews.internalFindViewById(R.id.txtAccountName));
        txtAmount = ((TextView) hasViews.internalFindViewById(R.id.txtAmount));
        txtAccountNameTitle = ((TextView) hasViews.internalFindViewById(R.id.txtAccountNameTitle));
        paydlg_numpad_1_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_1_btn));
        paydlg_numpad_2_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_2_btn));
        paydlg_numpad_3_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_3_btn));
        paydlg_numpad_4_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_4_btn));
        paydlg_numpad_5_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_5_btn));
        paydlg_numpad_6_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_6_btn));
        paydlg_numpad_7_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_7_btn));
        paydlg_numpad_8_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_8_btn));
        paydlg_numpad_9_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_9_btn));
        paydlg_numpad_0_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_0_btn));
        paydlg_numpad_00_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_00_btn));
        paydlg_numpad_clear_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_clear_btn));
        paydlg_numpad_ok_btn = ((Button) hasViews.internalFindViewById(R.id.paydlg_numpad_ok_btn));
        paydlgDelBtn = ((Button) hasViews.internalFindViewById(R.id.paydlgDelBtn));
        payitemGrpLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.payitemGrpLayout));
        payDlgTitleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.payDlgTitleFrm));
        menuGrpMvLeftBg = ((LinearLayout) hasViews.internalFindViewById(R.id.menuGrpMvLeftBg));
        menuGrpMvRightBg = ((LinearLayout) hasViews.internalFindViewById(R.id.menuGrpMvRightBg));
        payitemMvLeftBg = ((LinearLayout) hasViews.internalFindViewById(R.id.payitemMvLeftBg));
        payitemMvRightBg = ((LinearLayout) hasViews.internalFindViewById(R.id.payitemMvRightBg));
        tvAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.tvAmountTxt));
        tvMemoTxt = ((TextView) hasViews.internalFindViewById(R.id.tvMemoTxt));
        txtMemo = ((EditText) hasViews.internalFindViewById(R.id.txtMemo));
        // The exit button is only needed for its click handler, so it stays a local View instead
        // of a field.
        View view_paydlg_exitBtn = hasViews.internalFindViewById(R.id.paydlg_exitBtn);
        // All thirteen keypad buttons (digits, 00, clear, ok) and paydlgDelBtn share
        // cashboardBtnOnClick, which gets the clicked view as its only way to tell the keys apart.
        // Every listener is guarded by a null check, so a layout without a button just leaves it
        // unwired.
        if (paydlg_numpad_1_btn!= null) {
            paydlg_numpad_1_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    // PayDlgFragment_.this is needed because inside the anonymous listener a bare
                    // call would resolve against OnClickListener scope first.
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_2_btn!= null) {
            paydlg_numpad_2_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_3_btn!= null) {
            paydlg_numpad_3_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_4_btn!= null) {
            paydlg_numpad_4_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_5_btn!= null) {
            paydlg_numpad_5_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_6_btn!= null) {
            paydlg_numpad_6_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_7_btn!= null) {
            paydlg_numpad_7_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_8_btn!= null) {
            paydlg_numpad_8_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_9_btn!= null) {
            paydlg_numpad_9_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_0_btn!= null) {
            paydlg_numpad_0_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_00_btn!= null) {
            paydlg_numpad_00_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_clear_btn!= null) {
            paydlg_numpad_clear_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        if (paydlg_numpad_ok_btn!= null) {
            paydlg_numpad_ok_btn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        // The delete button goes to the same handler as the keypad keys, so that handler must also
        // tell it apart by the view it receives.
        if (paydlgDelBtn!= null) {
            paydlgDelBtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }

            }
            );
        }
        // The exit button's handler takes no view argument, unlike the keypad handler.
        if (view_paydlg_exitBtn!= null) {
            view_paydlg_exitBtn.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // The four move buttons each call their own no-argument handler; they are wired only when
        // the layout contains them.
        if (payitemGrpMvLeft!= null) {
            payitemGrpMvLeft.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickItemGrpMvLeft();
                }

            }
            );
        }
        if (payitemGrpMvRight!= null) {
            payitemGrpMvRight.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickItemGrpMvRight();
                }

            }
            );
        }
        if (payitemMvLeft!= null) {
            payitemMvLeft.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickItemMvLeft();
                }

            }
            );
        }
        if (payitemMvRight!= null) {
            payitemMvRight.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickItemMvRight();
                }

            }
            );
        }
        // init() runs last, after every field is bound and every listener is attached, and runs
        // again each time a new view is created.
        init();
    }

    private void injectFragmentArguments_() {
        // getArguments returns null when setArguments was never called, for example when the
        // fragment is created without the builder; the fields then keep their defaults.
        Bundle args = getArguments();
        if (args!= null) {
            // containsKey keeps fields untouched when a key is missing; a key stored with a null
            // value still sets the field to null.
            if (args.containsKey("payMode")) {
                payMode = args.getString("payMode");
            }
            if (args.containsKey("empCode")) {
                empCode = args.getString("empCode");
            }
        }
    }

    /**
     * Chained setters write into the builder's args Bundle, and build() hands that Bundle to a new
     * fragment, e.g. builder().payMode(m).empCode(c).build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<PayDlgFragment_.FragmentBuilder_, PayDlgFragment>
    {


        @Override
        public PayDlgFragment build() {
            // The concrete PayDlgFragment_ is created so the notifier, injection and view binding
            // above take part; a plain PayDlgFragment would have none of them.
            PayDlgFragment_ fragment_ = new PayDlgFragment_();
            // Arguments are set right after construction, before the fragment is attached, so
            // injectFragmentArguments_ can read them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder for chaining; calling it twice keeps only the last value, since
         * putString overwrites the key.
         */
        public PayDlgFragment_.FragmentBuilder_ payMode(String payMode) {
            args.putString("payMode", payMode);
            return this;
        }

        /**
         * Same chaining as payMode; a later call replaces the earlier employee code in the Bundle.
         */
        public PayDlgFragment_.FragmentBuilder_ empCode(String empCode) {
            args.putString("empCode", empCode);
            return this;
        }

    }

}

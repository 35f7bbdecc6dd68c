/*
 * Extends PayDlgFragment with the wiring its lifecycle needs: it reads the payMode and empCode
 * arguments, obtains the app and utility objects, inflates the pay_inout_fragment layout, binds
 * each view field and attaches click handlers. Control runs from onCreate to init_, which
 * registers this fragment as a view-changed listener and injects arguments and objects. It then
 * goes to onCreateView, which supplies the root view, and to onViewCreated, whose notifier calls
 * onViewChanged to bind views, set listeners and finally call init(). onDestroyView clears the
 * root and every bound field. FragmentBuilder_ packs the arguments into a Bundle that
 * injectFragmentArguments_ reads back under the same keys.
 */
package com.norretix.pos.cashinout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

/**
 * Acts as its own view-changed listener and view source: onViewChanged receives this instance as
 * the HasViews, so every lookup goes through internalFindViewById and therefore through
 * contentView_.
 */
public final class PayDlgFragment_
        extends PayDlgFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The builder and injectFragmentArguments_ use the literals "empCode" and "payMode" rather
     * than these constants, so renaming a key means changing all three places together.
     */
    public static final String EMP_CODE_ARG = "empCode";
    public static final String PAY_MODE_ARG = "payMode";
    /**
     * Root of the inflated hierarchy. It is null before onCreateView and after onDestroyView, and
     * internalFindViewById relies on that to report that no views exist.
     */
    private View contentView_;
    /**
     * Per-instance notifier. Only listeners registered while it is installed as the current
     * notifier in onCreate receive the notifyViewChanged call made in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backing store for getBean and putBean, keyed by exact class, so each key holds one value and
     * a later put for the same class replaces the earlier one.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one and keeps the displaced one, so the
        // registerOnViewChangedListener call in init_ lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so arguments and the two objects are already set when
        // the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps listeners registered later by other components off
        // this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no hierarchy yet, or after it is destroyed, returning null makes onViewChanged
        // leave fields null and skip attaching listeners.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent gets the first chance to supply a view. The layout is inflated only when it
        // returns null, with attachToRoot false because the fragment machinery attaches the view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.pay_inout_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The parent's onDestroyView runs first, while the fields still point at the old views.
        // They are cleared afterward so none of them outlives its hierarchy, and the next
        // onViewChanged binds them again.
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

    /**
     * Registration must happen while onViewChangedNotifier_ is the current notifier, which is only
     * true inside onCreate, so init_ is called from there and nowhere else.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity() is non-null at this point because onCreate runs after the fragment is
        // attached, which commonutil's factory call depends on.
        defaultApp = DefaultApp_.getInstance();
        commonutil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls onViewChanged(this) on the listener registered in init_. This
        // happens after super.onViewCreated and after contentView_ was set in onCreateView, so
        // lookups find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use: builder().payMode(m).empCode(c).build() returns a fragment whose arguments
     * carry both strings.
     */
    public static PayDlgFragment_.FragmentBuilder_ builder() {
        return new PayDlgFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key) {
        // The cast is unchecked but matches the key, because putBean only stores a value of type T
        // under Class<T>. It returns null when nothing was stored for that exact class.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type. If a view with that id exists but has another
        // class, a ClassCastException is thrown here. If the id is absent from the layout, the
        // field stays null.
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
        tvMemoTxt = (TextView) hasViews.internalFindViewById(R.id.tvMemoTxt);
        txtMemo = (EditText) hasViews.internalFindViewById(R.id.txtMemo);
        // The exit button is held only in a local, since nothing but its click listener needs it.
        View view_paydlg_exitBtn = hasViews.internalFindViewById(R.id.paydlg_exitBtn);
        // Each listener is attached only if its view was found, so a layout that leaves out a
        // button does not cause a NullPointerException.
        if (paydlg_numpad_1_btn != null) {
            paydlg_numpad_1_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every keypad key (digits, 00, clear, ok) and the delete button route to the
                    // same handler with the clicked view, so cashboardBtnOnClick must tell them
                    // apart from that view.
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_2_btn != null) {
            paydlg_numpad_2_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_3_btn != null) {
            paydlg_numpad_3_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_4_btn != null) {
            paydlg_numpad_4_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_5_btn != null) {
            paydlg_numpad_5_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_6_btn != null) {
            paydlg_numpad_6_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_7_btn != null) {
            paydlg_numpad_7_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_8_btn != null) {
            paydlg_numpad_8_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_9_btn != null) {
            paydlg_numpad_9_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_0_btn != null) {
            paydlg_numpad_0_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_00_btn != null) {
            paydlg_numpad_00_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_clear_btn != null) {
            paydlg_numpad_clear_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlg_numpad_ok_btn != null) {
            paydlg_numpad_ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (paydlgDelBtn != null) {
            paydlgDelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.cashboardBtnOnClick(view);
                }
            });
        }
        if (view_paydlg_exitBtn != null) {
            view_paydlg_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the keypad, the exit and arrow buttons call handlers that take no
                    // argument, so each button needs its own listener.
                    PayDlgFragment_.this.onClickExitBtn();
                }
            });
        }
        if (payitemGrpMvLeft != null) {
            payitemGrpMvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickItemGrpMvLeft();
                }
            });
        }
        if (payitemGrpMvRight != null) {
            payitemGrpMvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickItemGrpMvRight();
                }
            });
        }
        if (payitemMvLeft != null) {
            payitemMvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickItemMvLeft();
                }
            });
        }
        if (payitemMvRight != null) {
            payitemMvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayDlgFragment_.this.onClickItemMvRight();
                }
            });
        }
        // init() runs last, after every field is bound and every listener is set, so it may use
        // any view. It runs on each view creation, not once per fragment instance.
        init();
    }

    /**
     * Reads back what FragmentBuilder_ stored. It runs in onCreate, before any view exists, so
     * both values are ready for init().
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A fragment created without setArguments has a null bundle, and payMode and empCode then
        // keep their declared values.
        if (args_ != null) {
            // containsKey guards keep an absent key from overwriting the field, but a key stored
            // with a null value still sets the field to null.
            if (args_.containsKey("payMode")) {
                payMode = args_.getString("payMode");
            }
            if (args_.containsKey("empCode")) {
                empCode = args_.getString("empCode");
            }
        }
    }

    /**
     * Builds the fragment through the args Bundle inherited from FragmentBuilder; each setter
     * writes one key and returns the builder for chaining.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<PayDlgFragment_.FragmentBuilder_, PayDlgFragment> {

        @Override
        public PayDlgFragment build() {
            // Always instantiates this subclass so the lifecycle wiring above applies, even though
            // the declared return type is the parent class.
            PayDlgFragment_ fragment_ = new PayDlgFragment_();
            // Arguments are attached before the fragment is returned, so injectFragmentArguments_
            // finds them when onCreate runs.
            fragment_.setArguments(args);
            return fragment_;
        }

        public PayDlgFragment_.FragmentBuilder_ payMode(String payMode) {
            // putString replaces any earlier value, so calling payMode twice keeps only the last
            // string.
            args.putString("payMode", payMode);
            return this;
        }

        public PayDlgFragment_.FragmentBuilder_ empCode(String empCode) {
            args.putString("empCode", empCode);
            return this;
        }
    }
}

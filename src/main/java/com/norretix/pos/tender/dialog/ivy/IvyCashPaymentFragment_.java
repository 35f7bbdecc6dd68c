/*
 * Wraps IvyCashPaymentFragment with lifecycle hooks that read the balance argument, fetch app and
 * utility singletons, bind the cash-payment layout's views into the parent's fields and wire their
 * click handlers. onCreate injects arguments and singletons while this instance's notifier is
 * temporarily installed, so the registration made in init_ lands on that notifier. onViewCreated
 * later fires it, which runs onViewChanged to bind views and listeners and then the parent's
 * init(). onDestroyView clears every bound view field so that a recreated view is bound afresh.
 * FragmentBuilder_ creates the fragment with its balance argument already set.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Final and reached through builder(), so the lifecycle hooks below always wrap the parent's own
 * onCreate, onCreateView, onViewCreated and onDestroyView.
 */
public final class IvyCashPaymentFragment_ extends IvyCashPaymentFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance; onCreate makes it current while init_ registers this
     * fragment, and onViewCreated fires it once for each created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the current view hierarchy, set in onCreateView and cleared in onDestroyView; while
     * it is null, internalFindViewById returns null, so a lookup before the view exists or after
     * it is destroyed yields null rather than a stale view.
     */
    private View contentView_;
    /**
     * Per-class store behind getBean and putBean; each class key holds one value, and a second put
     * for the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    /**
     * Argument key for the balance; FragmentBuilder_.mBalance writes the same literal, so the two
     * must stay equal or injectFragmentArguments_ finds no value.
     */
    public static final String M_BALANCE_ARG = "mBalance";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; installing ours first is what
        // makes the registerOnViewChangedListener call in init_ attach this fragment to
        // onViewChangedNotifier_ and not to another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so mBalance, defaultApp and commonUtil are already set when
        // the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so that registrations made by other components afterwards
        // are not routed to this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Serves onViewChanged through HasViews; the cast to T is unchecked, so a layout view of
     * another class fails with ClassCastException at the caller's cast, not here.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; only when it returns null is the default
        // cash-payment layout inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment machinery adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.ivy_cash_payment_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and each bound view lets the destroyed hierarchy be collected while
        // the fragment instance lives on; a later onCreateView and onViewCreated pair binds the
        // new views and listeners again.
        contentView_ = null;
        this.titleFrm = null;
        this.llcashType = null;
        this.tender_cash_balanceTxt = null;
        this.tender_cash_receivedTxt = null;
        this.tender_cash_title = null;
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
        this.simpleReceipt = null;
        this.numPadLayout = null;
        this._cashType = null;
        this._cashTypeTitle = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        // getActivity() returns the host activity at this point because onCreate runs after the
        // fragment is attached.
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the parent's onViewCreated, and contentView_ is already set by
        // onCreateView, so onViewChanged finds its views in the new hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a class that was never stored; the cast to T is unchecked.
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * Each field is looked up by id in the current layout, and an id absent from the layout leaves
     * its field null; each listener block below checks for null and skips that view. All fields
     * are bound first, so the click handlers and the parent's init() at the end see them set.
     */
    public void onViewChanged(HasViews hasViews) {
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
        llcashType = ((LinearLayout) hasViews.internalFindViewById(R.id.llcashType));
        tender_cash_balanceTxt = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_balanceTxt));
        tender_cash_receivedTxt = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_receivedTxt));
        tender_cash_title = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_title));
        tender_cash_skey_1_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_skey_1_btn));
        tender_cash_skey_2_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_skey_2_btn));
        tender_cash_skey_3_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_skey_3_btn));
        tender_cash_received_underline = hasViews.internalFindViewById(R.id.tender_cash_received_underline);
        tender_cash_cashunit_1_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_1_btn));
        tender_cash_cashunit_2_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_2_btn));
        tender_cash_cashunit_3_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_3_btn));
        tender_cash_cashunit_4_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_4_btn));
        tender_cash_cashunit_5_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_5_btn));
        tender_cash_cashunit_6_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_6_btn));
        tender_cash_cashunit_7_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_7_btn));
        tender_cash_cashunit_8_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_8_btn));
        tender_cash_cashunit_9_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_9_btn));
        tender_cash_cashunit_10_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_10_btn));
        tender_cash_cashunit_11_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_11_btn));
        tender_cash_cashunit_12_btn = ((Button) hasViews.internalFindViewById(R.id.tender_cash_cashunit_12_btn));
        tender_cash_smartkey_title = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_smartkey_title));
        tender_cash_cashunit_title = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_cashunit_title));
        tender_cash_receivedTxt_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_receivedTxt_label));
        tender_cash_balanceTxt_label = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_balanceTxt_label));
        simpleReceipt = ((ToggleButton) hasViews.internalFindViewById(R.id.simpleReceipt));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        _cashType = ((CheckBox) hasViews.internalFindViewById(R.id.cashType));
        _cashTypeTitle = ((TextView) hasViews.internalFindViewById(R.id.txtCashType));
        {
            // The exit button is not kept in a field; only its click listener, which forwards to
            // onClickExitBtn, is set.
            View view = hasViews.internalFindViewById(R.id.tender_cash_exitBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickExitBtn(view);
                    }
                });
            }
        }
        {
            // A click anywhere on the cash-type row calls checkCashType with no argument, unlike
            // the button handlers, which pass the clicked view along.
            View view = ((View) llcashType);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.checkCashType();
                    }
                });
            }
        }
        {
            // The three skey buttons share onClickNumpad, which receives the clicked button to
            // tell them apart.
            View view = ((View) tender_cash_skey_1_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickNumpad(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_skey_2_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickNumpad(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_skey_3_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickNumpad(view);
                    }
                });
            }
        }
        {
            // All twelve cashunit buttons share onClickCashUnit and likewise pass the clicked
            // view.
            View view = ((View) tender_cash_cashunit_1_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_2_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_3_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_4_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_5_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_6_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_7_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_8_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_9_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_10_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_11_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        {
            View view = ((View) tender_cash_cashunit_12_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IvyCashPaymentFragment_.this.onClickCashUnit(view);
                    }
                });
            }
        }
        // Called last, once every view field and click listener is in place.
        init();
    }

    private void injectFragmentArguments_() {
        // mBalance is overwritten only when the key is present, so with no arguments or no key it
        // keeps its current value; a key stored with null sets it to null.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_BALANCE_ARG)) {
                // getSerializable returns a Serializable that is cast to Double; a value of
                // another class under this key throws ClassCastException during onCreate.
                mBalance = ((Double) args_.getSerializable(M_BALANCE_ARG));
            }
        }
    }

    /**
     * Collects arguments in the base builder's args bundle; build() hands that bundle to a new
     * fragment instance, whose onCreate reads it back.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<IvyCashPaymentFragment_.FragmentBuilder_, IvyCashPaymentFragment>
    {


        @Override
        public IvyCashPaymentFragment build() {
            IvyCashPaymentFragment_ fragment_ = new IvyCashPaymentFragment_();
            // Arguments are set at creation, before the fragment can be added, which is when
            // setArguments must be called.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Example: builder().mBalance(12000.0).build() stores 12000.0 under "mBalance", and the
         * fragment's onCreate later sets its mBalance field to 12000.0.
         */
        public IvyCashPaymentFragment_.FragmentBuilder_ mBalance(Double mBalance) {
            args.putSerializable("mBalance", mBalance);
            return this;
        }

    }

}

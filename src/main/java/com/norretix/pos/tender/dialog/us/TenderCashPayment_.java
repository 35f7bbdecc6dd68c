/*
 * Subclass of TenderCashPayment that wires the cash-tender fragment's arguments, singletons and
 * views through the AndroidAnnotations runtime API. onCreate installs this instance's notifier and
 * registers the fragment as its listener. It then reads the balance argument and fetches the
 * application and utility instances, all before the base onCreate runs. onCreateView keeps the
 * root view in contentView_, and onViewCreated fires the notifier, which calls onViewChanged to
 * look up each widget by id, attach click handlers and then call init(). onDestroyView clears the
 * root and every widget reference, so those fields are usable only between view creation and
 * destruction; FragmentBuilder_ creates instances with the balance packed into the arguments
 * bundle.
 */
package com.norretix.pos.tender.dialog.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Keeps a root view, a per-instance view-change notifier and a class-keyed bean map that starts
 * empty and is not filled anywhere in this class.
 */
@Deprecated
public final class TenderCashPayment_
    extends TenderCashPayment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Matches the literal key read in injectFragmentArguments_ and written by
     * FragmentBuilder_._balance; those two places use the literal rather than this constant, so
     * the three must stay equal.
     */
    public static final String BALANCE_ARG = "_balance";
    /**
     * Null before onCreateView and after onDestroyView, and in those windows internalFindViewById
     * returns null.
     */
    private View contentView_;
    /**
     * Private to this fragment, so only views of this instance trigger its onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped so that the registration inside init_ attaches
        // this fragment to its own notifier; restoring the previous one afterwards leaves whatever
        // was active before unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so _balance, _defaultApp and _commonUtil are already set when
        // the base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: the caller's assignment decides the type, and a mismatched view
        // type fails there with a ClassCastException.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class wins; the layout is inflated only when the base
        // returns null. Passing false keeps the inflater from attaching the view to the container
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_cash_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the references lets the destroyed view hierarchy be released; any use of these
        // fields before the next onViewChanged sees null.
        super.onDestroyView();
        contentView_ = null;
        titleFrm = null;
        tender_cash_balanceTxt = null;
        tender_cash_receivedTxt = null;
        tender_cash_title = null;
        tender_cash_skey_1_btn = null;
        tender_cash_skey_2_btn = null;
        tender_cash_skey_3_btn = null;
        tender_cash_received_underline = null;
        tender_cash_cashunit_1_btn = null;
        tender_cash_cashunit_2_btn = null;
        tender_cash_cashunit_3_btn = null;
        tender_cash_cashunit_4_btn = null;
        tender_cash_cashunit_5_btn = null;
        tender_cash_cashunit_6_btn = null;
        tender_cash_cashunit_7_btn = null;
        tender_cash_cashunit_8_btn = null;
        tender_cash_cashunit_9_btn = null;
        tender_cash_cashunit_10_btn = null;
        tender_cash_cashunit_11_btn = null;
        tender_cash_cashunit_12_btn = null;
        tender_cash_smartkey_title = null;
        tender_cash_cashunit_title = null;
        tender_cash_receivedTxt_label = null;
        tender_cash_balanceTxt_label = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate installed, which is this instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base onViewCreated, so contentView_ is set and lookups in onViewChanged
        // find the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        // Returns null for a key never stored; the cast is unchecked.
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * With no arguments bundle or no "_balance" key, _balance keeps whatever value it already had.
     * Example: builder()._balance(12.5).build() stores 12.5, and the next onCreate sets _balance
     * to 12.5.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("_balance")) {
                _balance = ((Double) args_.getSerializable("_balance"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups go through internalFindViewById on this fragment, so an id missing from the
        // layout leaves its field null.
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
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
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        // The exit button is not kept in a field; it only gets a listener.
        View view_tender_cash_exitBtn = hasViews.internalFindViewById(R.id.tender_cash_exitBtn);
        if (view_tender_cash_exitBtn!= null) {
            view_tender_cash_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickExitBtn(view);
                }

            }
            );
        }
        // All three skey buttons share onClickNumpad, which receives the clicked view to tell them
        // apart.
        if (tender_cash_skey_1_btn!= null) {
            tender_cash_skey_1_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickNumpad(view);
                }

            }
            );
        }
        if (tender_cash_skey_2_btn!= null) {
            tender_cash_skey_2_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickNumpad(view);
                }

            }
            );
        }
        if (tender_cash_skey_3_btn!= null) {
            tender_cash_skey_3_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickNumpad(view);
                }

            }
            );
        }
        // All twelve cash-unit buttons share onClickCashUnit, which receives the clicked view to
        // tell them apart.
        if (tender_cash_cashunit_1_btn!= null) {
            tender_cash_cashunit_1_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_2_btn!= null) {
            tender_cash_cashunit_2_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_3_btn!= null) {
            tender_cash_cashunit_3_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_4_btn!= null) {
            tender_cash_cashunit_4_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_5_btn!= null) {
            tender_cash_cashunit_5_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_6_btn!= null) {
            tender_cash_cashunit_6_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_7_btn!= null) {
            tender_cash_cashunit_7_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_8_btn!= null) {
            tender_cash_cashunit_8_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_9_btn!= null) {
            tender_cash_cashunit_9_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_10_btn!= null) {
            tender_cash_cashunit_10_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_11_btn!= null) {
            tender_cash_cashunit_11_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        if (tender_cash_cashunit_12_btn!= null) {
            tender_cash_cashunit_12_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashPayment_.this.onClickCashUnit(view);
                }

            }
            );
        }
        // Called last so init() can rely on every field being assigned and every listener
        // attached.
        init();
    }

    /**
     * Builder that fills the inherited args bundle and hands it to each new fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<TenderCashPayment_.FragmentBuilder_, TenderCashPayment>
    {


        @Override
        public TenderCashPayment build() {
            // The concrete subclass is created so the wiring above runs, while callers get it
            // typed as TenderCashPayment.
            TenderCashPayment_ fragment_ = new TenderCashPayment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public TenderCashPayment_.FragmentBuilder_ _balance(Double _balance) {
            // A null balance is stored too; the key is then present and injectFragmentArguments_
            // sets _balance to null.
            args.putSerializable("_balance", _balance);
            return this;
        }

    }

}

/*
 * Adds to TenderOfflineCCPayment the view binding, argument reading and helper lookup it relies
 * on. onCreate reads the "_balance" argument and fetches DefaultApp and CommonUtil before the
 * parent's onCreate runs. onCreateView inflates tender_offlinecc_payment because the parent
 * returns null. onViewCreated then fires the notifier, whose onViewChanged finds every widget,
 * attaches click handlers and finally calls init(). onDestroyView drops every widget reference, so
 * the widgets are usable only between onViewCreated and onDestroyView, and each new view rebinds
 * them. FragmentBuilder_ makes instances with the balance already placed in the arguments.
 */
package com.norretix.pos.tender.dialog.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class TenderOfflineCCPayment_
    extends TenderOfflineCCPayment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * The same key is used by the builder's setter and by the parent's getInstance when it
     * replaces the arguments.
     */
    public final static String BALANCE_ARG = "_balance";
    /**
     * The inflated layout root; null before onCreateView and after onDestroyView.
     */
    private View contentView_;
    /**
     * Collects the listeners registered during init_ and calls them once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored by class; getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this fragment's notifier in while init_ runs so the listener registers on it, then
        // restores the previous notifier so other objects being set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Arguments and helpers are filled before the parent's onCreate, so _balance and
        // _commonUtil are already set when it runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before the layout exists or after it is destroyed return null instead of
        // failing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent only sets up the dialog window and returns null, so the layout is inflated
        // here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_offlinecc_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After this every widget field is null until onViewChanged binds the next view, so code
        // touching them in between fails.
        super.onDestroyView();
        contentView_ = null;
        titleFrm = null;
        tender_offlinecc_balance = null;
        tender_offlinecc_received = null;
        tender_offlinecc_received_underline = null;
        tender_offlinecc_card_1_btn = null;
        tender_offlinecc_card_2_btn = null;
        tender_offlinecc_card_3_btn = null;
        tender_offlinecc_card_4_btn = null;
        tender_offlinecc_card_5_btn = null;
        tender_offlinecc_card_6_btn = null;
        tender_offlinecc_card_7_btn = null;
        tender_offlinecc_card_8_btn = null;
        tender_offlicecc_title = null;
        tender_offlinecc_balance_label = null;
        tender_offlinecc_received_label = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Must run inside the notifier swap in onCreate so the registration lands on
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that contentView_ is set, so the id lookups can find views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TenderOfflineCCPayment_.FragmentBuilder_ builder() {
        return new TenderOfflineCCPayment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * A view missing from the layout leaves its field null, and its click handler is simply not
     * attached.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleFrm = hasViews.internalFindViewById(R.id.titleFrm);
        tender_offlinecc_balance = hasViews.internalFindViewById(R.id.tender_offlinecc_balance);
        tender_offlinecc_received = hasViews.internalFindViewById(R.id.tender_offlinecc_received);
        tender_offlinecc_received_underline = hasViews.internalFindViewById(R.id.tender_offlinecc_received_underline);
        tender_offlinecc_card_1_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_1_btn);
        tender_offlinecc_card_2_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_2_btn);
        tender_offlinecc_card_3_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_3_btn);
        tender_offlinecc_card_4_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_4_btn);
        tender_offlinecc_card_5_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_5_btn);
        tender_offlinecc_card_6_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_6_btn);
        tender_offlinecc_card_7_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_7_btn);
        tender_offlinecc_card_8_btn = hasViews.internalFindViewById(R.id.tender_offlinecc_card_8_btn);
        tender_offlicecc_title = hasViews.internalFindViewById(R.id.tender_offlicecc_title);
        tender_offlinecc_balance_label = hasViews.internalFindViewById(R.id.tender_offlinecc_balance_label);
        tender_offlinecc_received_label = hasViews.internalFindViewById(R.id.tender_offlinecc_received_label);
        numPadLayout = hasViews.internalFindViewById(R.id.numPadLayout);
        {
            // The exit button gets a handler but is not kept in a field.
            View view = hasViews.internalFindViewById(R.id.tender_offlinecc_exitBtn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TenderOfflineCCPayment_.this.onClickExitBtn(view);
                    }
                });
            }
        }
        // All eight card buttons share onClickAccept, which keeps a single one selected.
        if (tender_offlinecc_card_1_btn!= null) {
            tender_offlinecc_card_1_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_2_btn!= null) {
            tender_offlinecc_card_2_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_3_btn!= null) {
            tender_offlinecc_card_3_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_4_btn!= null) {
            tender_offlinecc_card_4_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_5_btn!= null) {
            tender_offlinecc_card_5_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_6_btn!= null) {
            tender_offlinecc_card_6_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_7_btn!= null) {
            tender_offlinecc_card_7_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_8_btn!= null) {
            tender_offlinecc_card_8_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        // Runs last because init() reads the card buttons and numPadLayout, which must already be
        // bound.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments or without the key, _balance keeps its current value, which is null on
        // a fresh instance.
        if (args_!= null) {
            if (args_.containsKey(BALANCE_ARG)) {
                _balance = ((Double) args_.getSerializable(BALANCE_ARG));
            }
        }
    }

    /**
     * Each build() call makes a new fragment; the parent's getInstance calls it only when no
     * instance exists yet.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<TenderOfflineCCPayment_.FragmentBuilder_, TenderOfflineCCPayment >
    {


        @Override
        public TenderOfflineCCPayment build() {
            TenderOfflineCCPayment_ fragment_ = new TenderOfflineCCPayment_();
            // The bundle filled by the setters becomes the fragment's arguments and is read back
            // in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the balance as a Serializable under "_balance", where injectFragmentArguments_
         * looks for it.
         */
        public TenderOfflineCCPayment_.FragmentBuilder_ _balance(Double _balance) {
            args.putSerializable("_balance", _balance);
            return this;
        }

    }

}

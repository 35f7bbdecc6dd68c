/*
 * Extends TenderOfflineCCPayment with view binding, bean storage and argument injection built on
 * the AndroidAnnotations API. onCreate registers it with a notifier and reads the balance
 * argument, and onCreateView inflates the layout when the parent returns no view. onViewCreated
 * fires onViewChanged, which looks up each widget, attaches click handlers and finally calls the
 * parent's init. onDestroyView clears the view references, so a reused instance rebinds them on
 * its next view. FragmentBuilder_ creates instances with the balance stored in the arguments
 * Bundle.
 */
package com.norretix.pos.tender.dialog.ivy;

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

@Deprecated
public final class TenderOfflineCCPayment_ extends TenderOfflineCCPayment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key used by the builder and injectFragmentArguments_; the parent's getInstance writes
     * the same "_balance" key directly.
     */
    public static final String BALANCE_ARG = "_balance";
    /**
     * Root view from onCreateView; internalFindViewById searches only inside it and returns null
     * before inflation or after onDestroyView.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that registerOnViewChangedListener in init_ attaches this
        // fragment to its own notifier; the previous notifier is restored after the parent's
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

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
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching to container, because the fragment manager adds the
            // returned view itself.
            contentView_ = inflater.inflate(R.layout.card_offline_payment_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the bound fields lets a later onViewChanged rebind them on a fresh view; until
        // then they are null.
        super.onDestroyView();
        this.contentView_ = null;
        this.titleFrm = null;
        this.tender_offlinecc_balance = null;
        this.tender_offlinecc_received = null;
        this.tender_offlinecc_received_underline = null;
        this.tender_offlinecc_card_1_btn = null;
        this.tender_offlinecc_card_2_btn = null;
        this.tender_offlinecc_card_3_btn = null;
        this.tender_offlinecc_card_4_btn = null;
        this.tender_offlinecc_card_5_btn = null;
        this.tender_offlinecc_card_6_btn = null;
        this.tender_offlinecc_card_7_btn = null;
        this.tender_offlinecc_card_8_btn = null;
        this.tender_offlicecc_title = null;
        this.tender_offlinecc_balance_label = null;
        this.tender_offlinecc_received_label = null;
        this.numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before the parent's onCreate runs, so _balance already holds the
        // builder value at that point.
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the view exists, so the lookups in onViewChanged search the inflated
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class never passed to putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks that id.
        titleFrm = (LinearLayout) hasViews.internalFindViewById(R.id.titleFrm);
        tender_offlinecc_balance = (TextView) hasViews.internalFindViewById(R.id.tender_offlinecc_balance);
        tender_offlinecc_received = (TextView) hasViews.internalFindViewById(R.id.tender_offlinecc_received);
        tender_offlinecc_received_underline = hasViews.internalFindViewById(R.id.tender_offlinecc_received_underline);
        tender_offlinecc_card_1_btn = (ToggleButton) hasViews.internalFindViewById(R.id.tender_offlinecc_card_1_btn);
        tender_offlinecc_card_2_btn = (ToggleButton) hasViews.internalFindViewById(R.id.tender_offlinecc_card_2_btn);
        tender_offlinecc_card_3_btn = (ToggleButton) hasViews.internalFindViewById(R.id.tender_offlinecc_card_3_btn);
        tender_offlinecc_card_4_btn = (ToggleButton) hasViews.internalFindViewById(R.id.tender_offlinecc_card_4_btn);
        tender_offlinecc_card_5_btn = (ToggleButton) hasViews.internalFindViewById(R.id.tender_offlinecc_card_5_btn);
        tender_offlinecc_card_6_btn = (ToggleButton) hasViews.internalFindViewById(R.id.tender_offlinecc_card_6_btn);
        tender_offlinecc_card_7_btn = (ToggleButton) hasViews.internalFindViewById(R.id.tender_offlinecc_card_7_btn);
        tender_offlinecc_card_8_btn = (ToggleButton) hasViews.internalFindViewById(R.id.tender_offlinecc_card_8_btn);
        tender_offlicecc_title = (TextView) hasViews.internalFindViewById(R.id.tender_offlicecc_title);
        tender_offlinecc_balance_label = (TextView) hasViews.internalFindViewById(R.id.tender_offlinecc_balance_label);
        tender_offlinecc_received_label = (TextView) hasViews.internalFindViewById(R.id.tender_offlinecc_received_label);
        numPadLayout = (NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout);
        // The exit button only gets a listener and is not kept in a field.
        View view_tender_offlinecc_exitBtn = hasViews.internalFindViewById(R.id.tender_offlinecc_exitBtn);
        if (view_tender_offlinecc_exitBtn != null) {
            view_tender_offlinecc_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickExitBtn(view);
                }
            });
        }
        // All eight card buttons share onClickAccept, which keeps just one of them checked.
        if (tender_offlinecc_card_1_btn != null) {
            tender_offlinecc_card_1_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_2_btn != null) {
            tender_offlinecc_card_2_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_3_btn != null) {
            tender_offlinecc_card_3_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_4_btn != null) {
            tender_offlinecc_card_4_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_5_btn != null) {
            tender_offlinecc_card_5_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_6_btn != null) {
            tender_offlinecc_card_6_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_7_btn != null) {
            tender_offlinecc_card_7_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        if (tender_offlinecc_card_8_btn != null) {
            tender_offlinecc_card_8_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderOfflineCCPayment_.this.onClickAccept(view);
                }
            });
        }
        // init runs last, after every field is set, because it builds _cardBtns from the button
        // fields and configures numPadLayout.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(BALANCE_ARG)) {
                // Read as Serializable: the builder stores a Double, and a value put with
                // putDouble by getInstance also comes back as a boxed Double.
                _balance = (Double) args_.getSerializable(BALANCE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TenderOfflineCCPayment> {

        @Override
        public TenderOfflineCCPayment build() {
            // Each build makes a new fragment that carries the builder's args; getInstance builds
            // only once.
            TenderOfflineCCPayment_ fragment_ = new TenderOfflineCCPayment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ _balance(Double _balance) {
            args.putSerializable(BALANCE_ARG, _balance);
            return this;
        }
    }
}

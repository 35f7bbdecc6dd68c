/*
 * Wires the card payment dialog fragment to its layout. Before the parent's onCreate it reads the
 * balance argument and looks up the shared app and utility singletons. Once the view exists it
 * binds the widget fields by id, attaches click handlers and calls init(). onCreate installs this
 * fragment's own OnViewChangedNotifier just long enough for init_ to register the fragment as
 * listener, so onViewCreated can notify it later. The view is held in contentView_ from
 * onCreateView until onDestroyView, which clears it and the bound widgets. Instances come from
 * builder(), which stores the balance in the fragment arguments.
 */
package com.norretix.pos.tender.dialog.us;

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
public final class TenderCardPayment_ extends TenderCardPayment
    implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument key for the balance; the builder writes it and injectFragmentArguments_ reads it
     * back.
     */
    public final static String BALANCE_ARG = "_balance";

    /**
     * Collects the listeners registered during init_ and is notified from onViewCreated each time
     * a view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bean store for BeanHolder with one entry per class; putBean with a class already present
     * replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier active before; restoring it afterwards keeps other
        // components' registrations going to their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so _balance, _defaultApp and _commonUtil are already set when
        // the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // contentView_ is null before onCreateView and after onDestroyView, so lookups then yield
        // null and onViewChanged skips the handler setup for each missing view.
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; only when it returns null is the tender_card_payment layout
        // inflated, with attachToRoot false so the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_card_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view and widget references lets the destroyed hierarchy be released while
        // the fragment instance lives on; onViewChanged binds them again for the next view.
        contentView_ = null;
        titleFrm = null;
        tender_card_received = null;
        tender_card_cardno = null;
        tender_card_expiredate = null;
        tender_card_cvc = null;
        tender_card_cardissuer = null;
        tender_card_member = null;
        tender_card_zip = null;
        tender_card_street = null;
        tender_card_received_underline = null;
        tender_card_cardno_underline = null;
        tender_card_title = null;
        tender_card_balance = null;
        tender_card_street_label = null;
        tender_card_zip_label = null;
        tender_card_member_label = null;
        tender_card_cardissuer_label = null;
        tender_card_balance_label = null;
        tender_card_received_label = null;
        tender_card_cardno_label = null;
        tender_card_expiredate_label = null;
        tender_card_cvc_label = null;
        numPadLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged(this), which binds the widgets through internalFindViewById
        // against contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each build() yields a new fragment, so a caller that needs a single instance has to keep it
     * itself.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; returns null for a class that was never stored.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's declared type; an id missing from the layout leaves
        // that field null.
        titleFrm = (LinearLayout) hasViews.internalFindViewById(R.id.titleFrm);
        tender_card_received = (ToggleButton) hasViews.internalFindViewById(R.id.tender_card_received);
        tender_card_cardno = (ToggleButton) hasViews.internalFindViewById(R.id.tender_card_cardno);
        tender_card_expiredate = (ToggleButton) hasViews.internalFindViewById(R.id.tender_card_expiredate);
        tender_card_cvc = (ToggleButton) hasViews.internalFindViewById(R.id.tender_card_cvc);
        tender_card_cardissuer = (ToggleButton) hasViews.internalFindViewById(R.id.tender_card_cardissuer);
        tender_card_member = (ToggleButton) hasViews.internalFindViewById(R.id.tender_card_member);
        tender_card_zip = (ToggleButton) hasViews.internalFindViewById(R.id.tender_card_zip);
        tender_card_street = (ToggleButton) hasViews.internalFindViewById(R.id.tender_card_street);
        tender_card_received_underline = hasViews.internalFindViewById(R.id.tender_card_received_underline);
        tender_card_cardno_underline = hasViews.internalFindViewById(R.id.tender_card_cardno_underline);
        tender_card_title = hasViews.internalFindViewById(R.id.tender_card_title);
        tender_card_balance = (TextView) hasViews.internalFindViewById(R.id.tender_card_balance);
        tender_card_street_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_street_label);
        tender_card_zip_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_zip_label);
        tender_card_member_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_member_label);
        tender_card_cardissuer_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_cardissuer_label);
        tender_card_balance_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_balance_label);
        tender_card_received_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_received_label);
        tender_card_cardno_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_cardno_label);
        tender_card_expiredate_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_expiredate_label);
        tender_card_cvc_label = (TextView) hasViews.internalFindViewById(R.id.tender_card_cvc_label);
        numPadLayout = (NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout);
        // The exit button is not kept in a field; it only gets a click handler.
        View view_tender_card_exitBtn = hasViews.internalFindViewById(R.id.tender_card_exitBtn);
        if (view_tender_card_exitBtn != null) {
            view_tender_card_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderCardPayment_.this.onClickExitBtn(view);
                }
            });
        }
        // Received, card number, expiry date, CVC, member, ZIP and street all share
        // onClickReceived, which receives the tapped view to tell them apart; the card issuer
        // toggle gets no handler here.
        if (tender_card_received != null) {
            tender_card_received.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderCardPayment_.this.onClickReceived(view);
                }
            });
        }
        if (tender_card_cardno != null) {
            tender_card_cardno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderCardPayment_.this.onClickReceived(view);
                }
            });
        }
        if (tender_card_expiredate != null) {
            tender_card_expiredate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderCardPayment_.this.onClickReceived(view);
                }
            });
        }
        if (tender_card_cvc != null) {
            tender_card_cvc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderCardPayment_.this.onClickReceived(view);
                }
            });
        }
        if (tender_card_member != null) {
            tender_card_member.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderCardPayment_.this.onClickReceived(view);
                }
            });
        }
        if (tender_card_zip != null) {
            tender_card_zip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderCardPayment_.this.onClickReceived(view);
                }
            });
        }
        if (tender_card_street != null) {
            tender_card_street.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TenderCardPayment_.this.onClickReceived(view);
                }
            });
        }
        // init() runs last, after every field and handler is bound, so it can use them.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no balance key, _balance keeps its current value.
        if (args_ != null) {
            if (args_.containsKey(BALANCE_ARG)) {
                // Cast to Double because the builder stores the balance with putSerializable.
                _balance = ((Double) args_.getSerializable(BALANCE_ARG));
            }
        }
    }

    /**
     * Collects fragment arguments in the inherited args bundle; set values before calling build().
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TenderCardPayment> {

        @Override
        public TenderCardPayment build() {
            TenderCardPayment_ fragment_ = new TenderCardPayment_();
            // injectFragmentArguments_ reads these arguments during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ _balance(Double _balance) {
            // A null balance is stored as well; on read the key is present, so _balance becomes
            // null.
            args.putSerializable(BALANCE_ARG, _balance);
            return this;
        }

    }

}

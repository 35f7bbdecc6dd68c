/*
 * Generated AndroidAnnotations subclass of the check dialog fragment that supplies its view
 * wiring. onCreate registers it as a view-change listener while reading the balance argument and
 * looking up the app and util singletons. onCreateView inflates the check layout when the base
 * returns no view. onViewCreated fires the notifier, so onViewChanged binds the view fields,
 * attaches click handlers and calls init. onDestroyView clears those references, and
 * FragmentBuilder_ builds instances with the balance stored in the arguments.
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

public final class TenderCheckPayment_
        extends TenderCheckPayment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Argument key shared by the builder, which writes it, and injectFragmentArguments_, which
     * reads it.
     */
    public static final String BALANCE_ARG = "_balance";
    private View contentView_;

    /**
     * A notifier owned by this fragment, so that only its own registration receives the
     * view-changed event.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bean store behind BeanHolder; getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that the registration in init_ lands on this fragment's
        // notifier, and restored after super.onCreate so that later components register with the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, which is why onViewChanged checks
     * for null before attaching listeners.
     */
    @Override
    public <T
            extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may supply its own view; otherwise the layout is inflated without
        // attaching it, since the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_check_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are cleared so that the destroyed view hierarchy is not held while the
        // fragment object lives on.
        contentView_ = null;
        titleFrm = null;
        tender_check_balance = null;
        tender_check_received = null;
        tender_check_bankroutingnumber = null;
        tender_check_accountnumber = null;
        tender_check_received_underline = null;
        tender_check_bankroutingnumber_underline = null;
        tender_check_accountnumber_underline = null;
        tender_check_accountnumber_label = null;
        tender_check_bankroutingnumber_label = null;
        tender_check_received_label = null;
        tender_check_balance_label = null;
        tender_check_title = null;
        numPadLayout = null;
    }
    
    private void init_(Bundle savedInstanceState) {
        // Registration must come first so that the later notifyViewChanged in onViewCreated
        // reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        _defaultApp = DefaultApp_.getInstance();
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the base onViewCreated has run, with contentView_ already
        // set by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup yields null when the layout lacks that id, and those fields then stay null.
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
        tender_check_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_check_balance));
        tender_check_received = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_check_received));
        tender_check_bankroutingnumber = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_check_bankroutingnumber));
        tender_check_accountnumber = ((ToggleButton) hasViews.internalFindViewById(R.id.tender_check_accountnumber));
        tender_check_received_underline = hasViews.internalFindViewById(R.id.tender_check_received_underline);
        tender_check_bankroutingnumber_underline = hasViews.internalFindViewById(R.id.tender_check_bankroutingnumber_underline);
        tender_check_accountnumber_underline = hasViews.internalFindViewById(R.id.tender_check_accountnumber_underline);
        tender_check_accountnumber_label = ((TextView) hasViews.internalFindViewById(R.id.tender_check_accountnumber_label));
        tender_check_bankroutingnumber_label = ((TextView) hasViews.internalFindViewById(R.id.tender_check_bankroutingnumber_label));
        tender_check_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_check_received_label));
        tender_check_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_check_balance_label));
        tender_check_title = ((TextView) hasViews.internalFindViewById(R.id.tender_check_title));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        {
            // The exit button is not kept in a field; it only gets a click listener, and only if
            // it exists.
            View view = hasViews.internalFindViewById(R.id.tender_check_exitBtn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onClickExitBtn(view);
                    }

                });
            }
        }
        // All three toggles route to onClickReceived, which can tell them apart by the view it
        // receives.
        if (tender_check_received!= null) {
            tender_check_received.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickReceived(view);
                }

            });
        }
        if (tender_check_bankroutingnumber!= null) {
            tender_check_bankroutingnumber.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickReceived(view);
                }

            });
        }
        if (tender_check_accountnumber!= null) {
            tender_check_accountnumber.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickReceived(view);
                }

            });
        }
        // init runs last, once every field is bound and every listener is attached.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(BALANCE_ARG)) {
                // The balance is overwritten only when the key is present; the cast relies on the
                // builder storing a Double.
                _balance = ((Double) args_.getSerializable(BALANCE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, TenderCheckPayment> {


        @Override
        public TenderCheckPayment build() {
            // Each build creates a new fragment that carries the builder's current arguments.
            TenderCheckPayment_ fragment_ = new TenderCheckPayment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the balance under BALANCE_ARG and returns the builder so that calls can be
         * chained.
         */
        public FragmentBuilder_ _balance(Double _balance) {
            args.putSerializable(BALANCE_ARG, _balance);
            return this;
        }

    }

}

/*
 * Wires CardOfflinePaymentFragment to its arguments, shared helpers and views, then hands control
 * to its init(). onCreate temporarily installs this fragment's own notifier and runs init_, which
 * registers the fragment as a view-change listener, reads the "mBalance" argument and fetches the
 * DefaultApp_ and CommonUtil_ instances before the superclass onCreate runs. Once the view exists,
 * onViewCreated fires the notifier. That calls onViewChanged, which looks up every widget by id,
 * attaches click handlers to the exit button and the twelve card buttons, and finally calls
 * init(). onDestroyView drops every view reference, and the nested builder is the way to create an
 * instance with its balance argument set.
 */
package com.norretix.pos.payment.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class CardOfflinePaymentFragment_ extends CardOfflinePaymentFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while init_ runs; in the shown code that is only this
     * fragment, so notifyViewChanged reaches only its own onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public void onCreate(Bundle savedInstanceState)
    {
        // Makes this fragment's notifier the current one so that the registration inside init_
        // lands on it; the previous notifier is put back at the end so the swap does not last
        // beyond this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so mBalance, defaultApp and commonUtil are already set when
        // the superclass onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Used by onViewChanged to resolve widgets; returns null before onCreateView or after
     * onDestroyView, and the null checks in onViewChanged then skip listener wiring for missing
     * views.
     */
    public <T extends View> T internalFindViewById(int id)
    {
        if (contentView_ == null)
        {
            return null;
        } else
        {
            return contentView_.findViewById(id);
        }
    }

    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view supplied by the superclass takes priority; the layout is inflated only when it
        // returns null, with attachToRoot false because the fragment framework attaches the
        // returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null)
        {
            contentView_ = inflater.inflate(R.layout.card_offline_payment_fragment, container, false);
        }
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing these references lets the destroyed view hierarchy be freed while the fragment
        // object itself stays alive; onViewChanged fills them again on the next view creation.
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
        tender_offlinecc_card_9_btn = null;
        tender_offlinecc_card_10_btn = null;
        tender_offlinecc_card_11_btn = null;
        tender_offlinecc_card_12_btn = null;
        tender_offlicecc_title = null;
        tender_offlinecc_balance_label = null;
        tender_offlinecc_received_label = null;
        simpleReceipt = null;
        numPadLayout = null;
        tender_offlinecc_exitBtn = null;
    }

    private void init_(Bundle bundle)
    {
        // Registers with whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_ because of the replacement just before init_ is called.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Both helpers are fetched from their static accessors here, before any view exists, so
        // init() can rely on them.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Fires after the superclass has handled the new view, and triggers onViewChanged on this
        // fragment through the registration made in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * Each lookup may yield null when the layout lacks that id, so every listener is attached only
     * behind a null check. The underline is kept as a plain View, without a cast. All twelve card
     * buttons call the same onClickAccept with the clicked view, so that handler has to tell the
     * buttons apart by the view it receives.
     */
    public void onViewChanged(HasViews hasviews)
    {
        titleFrm = (LinearLayout)hasviews.internalFindViewById(R.id.titleFrm);
        tender_offlinecc_balance = (TextView)hasviews.internalFindViewById(R.id.tender_offlinecc_balance);
        tender_offlinecc_received = (TextView)hasviews.internalFindViewById(R.id.tender_offlinecc_received);
        tender_offlinecc_received_underline = hasviews.internalFindViewById(R.id.tender_offlinecc_received_underline);
        tender_offlinecc_card_1_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_1_btn);
        tender_offlinecc_card_2_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_2_btn);
        tender_offlinecc_card_3_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_3_btn);
        tender_offlinecc_card_4_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_4_btn);
        tender_offlinecc_card_5_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_5_btn);
        tender_offlinecc_card_6_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_6_btn);
        tender_offlinecc_card_7_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_7_btn);
        tender_offlinecc_card_8_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_8_btn);
        tender_offlinecc_card_9_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_9_btn);
        tender_offlinecc_card_10_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_10_btn);
        tender_offlinecc_card_11_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_11_btn);
        tender_offlinecc_card_12_btn = (ToggleButton)hasviews.internalFindViewById(R.id.tender_offlinecc_card_12_btn);
        tender_offlicecc_title = (TextView)hasviews.internalFindViewById(R.id.tender_offlicecc_title);
        tender_offlinecc_balance_label = (TextView)hasviews.internalFindViewById(R.id.tender_offlinecc_balance_label);
        tender_offlinecc_received_label = (TextView)hasviews.internalFindViewById(R.id.tender_offlinecc_received_label);
        simpleReceipt = (ToggleButton)hasviews.internalFindViewById(R.id.simpleReceipt);
        numPadLayout = (NumPadLayout)hasviews.internalFindViewById(R.id.numPadLayout);
        tender_offlinecc_exitBtn = (ImageView)hasviews.internalFindViewById(R.id.tender_offlinecc_exitBtn);
        if (tender_offlinecc_exitBtn != null)
        {
            tender_offlinecc_exitBtn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickExitBtn(view);
                }

            });
        }
        if (tender_offlinecc_card_1_btn != null)
        {
            tender_offlinecc_card_1_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_2_btn != null)
        {
            tender_offlinecc_card_2_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_3_btn != null)
        {
            tender_offlinecc_card_3_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_4_btn != null)
        {
            tender_offlinecc_card_4_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_5_btn != null)
        {
            tender_offlinecc_card_5_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_6_btn != null)
        {
            tender_offlinecc_card_6_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_7_btn != null)
        {
            tender_offlinecc_card_7_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_8_btn != null)
        {
            tender_offlinecc_card_8_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_9_btn != null)
        {
            tender_offlinecc_card_9_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_10_btn != null)
        {
            tender_offlinecc_card_10_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_11_btn != null)
        {
            tender_offlinecc_card_11_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        if (tender_offlinecc_card_12_btn != null)
        {
            tender_offlinecc_card_12_btn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickAccept(view);
                }

            });
        }
        // Called last, after every view field and listener is in place, so init() can use any of
        // them.
        init();
    }

    private void injectFragmentArguments_()
    {
        Bundle bundle = getArguments();
        // If there are no arguments or the key is absent, mBalance keeps its current value; a key
        // stored with a null value yields null here.
        if (bundle != null && bundle.containsKey("mBalance"))
        {
            mBalance = (Double)bundle.getSerializable("mBalance");
        }
    }

    /**
     * Class-keyed objects attached to this fragment; getBean returns null for a class never put,
     * and the unchecked cast trusts that each value was stored under its own class.
     */
    private final Map<Class<?>, Object> beans_;
    /**
     * Same key string used literally by injectFragmentArguments_ and the builder's mBalance
     * setter.
     */
    public static final String M_BALANCE_ARG = "mBalance";

    public CardOfflinePaymentFragment_()
    {
        beans_ = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> key)
    {
        return (T) beans_.get(key);
    }

    public <T> void putBean(Class<T> key, T value)
    {
        beans_.put(key, value);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CardOfflinePaymentFragment>
    {

        /**
         * args is the bundle accumulated by the builder's setters; it is set on the fragment
         * before the fragment is returned, so injectFragmentArguments_ can read it in onCreate.
         */
        public CardOfflinePaymentFragment build()
        {
            CardOfflinePaymentFragment_ fragment_ = new CardOfflinePaymentFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder itself so setters can be chained before build(), for example
         * builder().mBalance(5000d).build().
         */
        public FragmentBuilder_ mBalance(Double mBalance)
        {
            args.putSerializable("mBalance", mBalance);
            return this;
        }

        public FragmentBuilder_()
        {
            super();
        }
    }

}

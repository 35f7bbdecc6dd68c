/*
 * Wires TenderGiftcardPayment at run time. On create it reads fragment arguments and fetches the
 * app and bean singletons. Once the view exists it finds each widget by id, attaches click
 * listeners and calls init, and when the view is destroyed it drops every view reference. The two
 * UI-thread methods are overridden to post the parent's body through UiThreadExecutor.
 * FragmentBuilder_ stores the balance, received amount and check id in the argument bundle under
 * the key constants that injectFragmentArguments_ reads back.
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
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.models.api.GiftCardIssueResponse;
import com.norretix.pos.models.api.GiftCardSearchResponse;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.view.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TenderGiftcardPayment_
    extends TenderGiftcardPayment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys; the builder writes and injectFragmentArguments_ reads these same strings, so
     * renaming one side alone loses the value.
     */
    public final static String M_BALANCE_ARG = "mBalance";
    public final static String M_RECEIVED_ARG = "mReceived";
    public final static String ORDER_CHECK_ID_ARG = "orderCheckId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs so the listener registration inside
        // it lands here, then restores the previous one; init_ runs before super.onCreate so
        // arguments and beans are in place first.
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
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's view when it supplies one and inflates the dialog layout only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_giftcard_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping each view after destruction lets the reused dialog bind fresh views on its next
        // onViewCreated instead of holding the old ones.
        super.onDestroyView();
        contentView_ = null;
        this.titleFrm = null;
        this.tender_gift_title = null;
        this.tender_gift_balance_label = null;
        this.tender_gift_card_number_label = null;
        this.tender_gift_received_label = null;
        this.tender_giftcard_balance = null;
        this.tender_giftcard_remaining_point_label = null;
        this.tender_giftcard_remaining_point = null;
        this.tender_giftcard_received_underline = null;
        this.tender_gift_card_number_underline = null;
        this.tender_giftcard_received = null;
        this.tender_gift_card_number = null;
        this.tender_giftcard_btn_search = null;
        this.numPadLayout = null;
    }

    /**
     * Arguments are injected before the bean lookups; NetManager_ and CommonUtil_ are fetched with
     * the current activity as context.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mDefaultApp = DefaultApp_.getInstance();
        mNetMgr = NetManager_.getInstance_(getActivity());
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Firing the notifier after the parent's onViewCreated leads to onViewChanged, which binds
        // the views and finally runs init.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * A lookup returns null when the layout lacks the id, so listeners are attached only to views
     * that were found; the exit button is kept only as a local because the parent has no field for
     * it.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        titleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.titleFrm));
        tender_gift_title = ((TextView) hasViews.internalFindViewById(R.id.tender_gift_title));
        tender_gift_balance_label = ((TextView) hasViews.internalFindViewById(R.id.tender_gift_balance_label));
        tender_gift_card_number_label = ((TextView) hasViews.internalFindViewById(R.id.tender_gift_card_number_label));
        tender_gift_received_label = ((TextView) hasViews.internalFindViewById(R.id.tender_gift_received_label));
        tender_giftcard_balance = ((TextView) hasViews.internalFindViewById(R.id.tender_giftcard_balance));
        tender_giftcard_remaining_point_label = ((TextView) hasViews.internalFindViewById(R.id.tender_giftcard_remaining_point_label));
        tender_giftcard_remaining_point = ((TextView) hasViews.internalFindViewById(R.id.tender_giftcard_remaining_point));
        tender_giftcard_received_underline = hasViews.internalFindViewById(R.id.tender_giftcard_received_underline);
        tender_gift_card_number_underline = hasViews.internalFindViewById(R.id.tender_gift_card_number_underline);
        tender_giftcard_received = ((TextView) hasViews.internalFindViewById(R.id.tender_giftcard_received));
        tender_gift_card_number = ((TextView) hasViews.internalFindViewById(R.id.tender_gift_card_number));
        tender_giftcard_btn_search = ((Button) hasViews.internalFindViewById(R.id.tender_giftcard_btn_search));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        View view_tender_gift_exitBtn = hasViews.internalFindViewById(R.id.tender_gift_exitBtn);
        if (tender_giftcard_btn_search!= null) {
            tender_giftcard_btn_search.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderGiftcardPayment_.this.onClickBtnGiftCardSaleBtn(view);
                }

            }
            );
        }
        if (tender_giftcard_received!= null) {
            // The received and card-number fields share onClickReceived, which tells them apart by
            // id.
            tender_giftcard_received.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderGiftcardPayment_.this.onClickReceived(view);
                }

            }
            );
        }
        if (tender_gift_card_number!= null) {
            tender_gift_card_number.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderGiftcardPayment_.this.onClickReceived(view);
                }

            }
            );
        }
        if (view_tender_gift_exitBtn!= null) {
            view_tender_gift_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderGiftcardPayment_.this.onClickExitBtn(view);
                }

            }
            );
        }
        // init runs last so every field above is bound before it sets text and configures the pad.
        init();
    }

    /**
     * A key absent from the bundle leaves its field as it was, which keeps values set directly on
     * the reused instance; a null bundle skips injection entirely.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_BALANCE_ARG)) {
                mBalance = ((Double) args_.getSerializable(M_BALANCE_ARG));
            }
            if (args_.containsKey(M_RECEIVED_ARG)) {
                mReceived = ((Double) args_.getSerializable(M_RECEIVED_ARG));
            }
            if (args_.containsKey(ORDER_CHECK_ID_ARG)) {
                orderCheckId = args_.getString(ORDER_CHECK_ID_ARG);
            }
        }
    }

    @Override
    public void doPayment(final GiftCardIssueResponse response) {
        // Posts the parent's doPayment to the main thread with an empty task id and no delay, so a
        // caller on any thread can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TenderGiftcardPayment_.super.doPayment(response);
            }

        }
        , 0L);
    }

    @Override
    public void setCardInfo(final GiftCardSearchResponse res) {
        // Same posting as doPayment, so the search reply updates the fields on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TenderGiftcardPayment_.super.setCardInfo(res);
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TenderGiftcardPayment>
    {


        @Override
        public TenderGiftcardPayment build() {
            // Each build returns a new fragment carrying the builder's bundle; the shared instance
            // in the parent comes from a single call here.
            TenderGiftcardPayment_ fragment_ = new TenderGiftcardPayment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stored as a Serializable and cast back to Double on create; a null amount is stored
         * under its key too and injected as null.
         */
        public FragmentBuilder_ mBalance(Double mBalance) {
            args.putSerializable(M_BALANCE_ARG, mBalance);
            return this;
        }

        public FragmentBuilder_ mReceived(Double mReceived) {
            args.putSerializable(M_RECEIVED_ARG, mReceived);
            return this;
        }

        public FragmentBuilder_ orderCheckId(String orderCheckId) {
            args.putString(ORDER_CHECK_ID_ARG, orderCheckId);
            return this;
        }

    }

}

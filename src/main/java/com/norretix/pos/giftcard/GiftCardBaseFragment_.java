/*
 * Subclasses GiftCardBaseFragment to wire in its dependencies, views, click handlers and thread
 * switching. onCreate makes this fragment's notifier current and fills the bean fields before the
 * base onCreate runs. onCreateView keeps the base view or else inflates gift_card_base_fragment.
 * onViewCreated then fires onViewChanged, which looks up every view field, attaches click
 * listeners and finally calls init(). Several overridden methods re-run the base implementation
 * either on the UI thread (view updates and dialogs) or on a background thread (card search, issue
 * and disposal requests). onDestroyView drops every view reference.
 */
package com.norretix.pos.giftcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.models.api.GiftCardSearchResponse;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.payment.PaymentControllerFactory_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.NumPadLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GiftCardBaseFragment_
    extends GiftCardBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Carries this fragment as its listener once init_ registers it, and its notifyViewChanged
     * call in onViewCreated is what drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the fragment's view hierarchy; null before onCreateView and after onDestroyView, and
     * while null every internalFindViewById lookup returns null.
     */
    private View contentView_;
    /**
     * Beans stored by class through putBean; getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static GiftCardBaseFragment_.FragmentBuilder_ builder() {
        // The builder collects an arguments Bundle and build() sets it on a new instance of this
        // subclass.
        return new GiftCardBaseFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier the current one, so the
        // registerOnViewChangedListener call in init_ lands on it. The previous notifier is
        // restored afterwards so later registrations elsewhere are not sent here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before the base onCreate, so the injected fields are already set when base
        // code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException at
        // the caller's assignment, not here.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class takes precedence; the layout is inflated only when the
        // base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attach false because the fragment framework adds the returned view to the container
            // itself.
            contentView_ = inflater.inflate(R.layout.gift_card_base_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The base onDestroyView runs first, while the fields still point at the views, and only
        // then are the references cleared. Any later use of a view field before the next
        // onViewChanged will therefore see null.
        super.onDestroyView();
        contentView_ = null;
        tvTitle = null;
        btnCash = null;
        btnCard = null;
        btnCheck = null;
        btnDisposal = null;
        llTitle = null;
        llCardInfoLine = null;
        llAmount = null;
        llDiscount = null;
        llPaymentAmount = null;
        tvMenubtnLabel = null;
        tvCardNoTxt = null;
        tvStatusTxt = null;
        tvBalanceTxt = null;
        tvPointTxt = null;
        tvAmountTxt = null;
        tvDiscountTxt = null;
        tvPaymentAmountTxt = null;
        tvFrom = null;
        tvFromEmail = null;
        tvFromPhone = null;
        tvTo = null;
        tvToEmail = null;
        tvToPhone = null;
        tvMemo = null;
        etFrom = null;
        etFromEmail = null;
        etFromPhone = null;
        etTo = null;
        etToEmail = null;
        etToPhone = null;
        etMemo = null;
        btnCustomer = null;
        numPadLayout = null;
        tvCardNo = null;
        tvStatus = null;
        tvBalance = null;
        tvPoint = null;
        tvAmount = null;
        tvDiscount = null;
        tvPaymentAmount = null;
        cbAutoGen = null;
        llEmailSend = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment with whichever notifier is current, which onCreate has just set
        // to onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        // These singletons are fetched with the hosting activity, which is available because this
        // runs from onCreate.
        commonUtil = CommonUtil_.getInstance_(getActivity());
        paymentCtrlFactory = PaymentControllerFactory_.getInstance_(getActivity());
        netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after onCreateView has set contentView_, so the lookups in onViewChanged can find
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Any ID missing from the layout leaves its field null; the click wiring below checks for
        // null before attaching listeners.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tvTitle));
        btnCash = ((Button) hasViews.internalFindViewById(R.id.btnCash));
        btnCard = ((Button) hasViews.internalFindViewById(R.id.btnCard));
        btnCheck = ((Button) hasViews.internalFindViewById(R.id.btnCheck));
        btnDisposal = ((Button) hasViews.internalFindViewById(R.id.btnDisposal));
        llTitle = ((LinearLayout) hasViews.internalFindViewById(R.id.llTitle));
        llCardInfoLine = ((LinearLayout) hasViews.internalFindViewById(R.id.llCardInfoLine));
        llAmount = ((LinearLayout) hasViews.internalFindViewById(R.id.llAmount));
        llDiscount = ((LinearLayout) hasViews.internalFindViewById(R.id.llDiscount));
        llPaymentAmount = ((LinearLayout) hasViews.internalFindViewById(R.id.llPaymentAmount));
        tvMenubtnLabel = ((TextView) hasViews.internalFindViewById(R.id.tvMenubtnLabel));
        tvCardNoTxt = ((TextView) hasViews.internalFindViewById(R.id.tvCardNoTxt));
        tvStatusTxt = ((TextView) hasViews.internalFindViewById(R.id.tvStatusTxt));
        tvBalanceTxt = ((TextView) hasViews.internalFindViewById(R.id.tvBalanceTxt));
        tvPointTxt = ((TextView) hasViews.internalFindViewById(R.id.tvPointTxt));
        tvAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.tvAmountTxt));
        tvDiscountTxt = ((TextView) hasViews.internalFindViewById(R.id.tvDiscountTxt));
        tvPaymentAmountTxt = ((TextView) hasViews.internalFindViewById(R.id.tvPaymentAmountTxt));
        tvFrom = ((TextView) hasViews.internalFindViewById(R.id.tvFrom));
        tvFromEmail = ((TextView) hasViews.internalFindViewById(R.id.tvFromEmail));
        tvFromPhone = ((TextView) hasViews.internalFindViewById(R.id.tvFromPhone));
        tvTo = ((TextView) hasViews.internalFindViewById(R.id.tvTo));
        tvToEmail = ((TextView) hasViews.internalFindViewById(R.id.tvToEmail));
        tvToPhone = ((TextView) hasViews.internalFindViewById(R.id.tvToPhone));
        tvMemo = ((TextView) hasViews.internalFindViewById(R.id.tvMemo));
        etFrom = ((EditText) hasViews.internalFindViewById(R.id.etFrom));
        etFromEmail = ((EditText) hasViews.internalFindViewById(R.id.etFromEmail));
        etFromPhone = ((EditText) hasViews.internalFindViewById(R.id.etFromPhone));
        etTo = ((EditText) hasViews.internalFindViewById(R.id.etTo));
        etToEmail = ((EditText) hasViews.internalFindViewById(R.id.etToEmail));
        etToPhone = ((EditText) hasViews.internalFindViewById(R.id.etToPhone));
        etMemo = ((EditText) hasViews.internalFindViewById(R.id.etMemo));
        btnCustomer = ((ImageButton) hasViews.internalFindViewById(R.id.btnCustomer));
        numPadLayout = ((NumPadLayout) hasViews.internalFindViewById(R.id.numPadLayout));
        tvCardNo = ((TextView) hasViews.internalFindViewById(R.id.tvCardNo));
        tvStatus = ((TextView) hasViews.internalFindViewById(R.id.tvStatus));
        tvBalance = ((TextView) hasViews.internalFindViewById(R.id.tvBalance));
        tvPoint = ((TextView) hasViews.internalFindViewById(R.id.tvPoint));
        tvAmount = ((TextView) hasViews.internalFindViewById(R.id.tvAmount));
        tvDiscount = ((TextView) hasViews.internalFindViewById(R.id.tvDiscount));
        tvPaymentAmount = ((TextView) hasViews.internalFindViewById(R.id.tvPaymentAmount));
        cbAutoGen = ((CheckBox) hasViews.internalFindViewById(R.id.cbAutoGen));
        llEmailSend = ((LinearLayout) hasViews.internalFindViewById(R.id.llEmailSend));
        {
            // These two views are not kept in fields; they are only looked up to attach the exit
            // and discount handlers.
            View view = hasViews.internalFindViewById(R.id.recall_exitBtn);
            View view_ = hasViews.internalFindViewById(R.id.btnDiscount);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GiftCardBaseFragment_.this.onClickExitBtn();
                    }

                });
            }
            if (view_!= null) {
                view_.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GiftCardBaseFragment_.this.onClickBtnDiscount();
                    }

                });
            }
        }
        // Each listener only forwards the click to the matching onClick method of the base class.
        if (btnCustomer!= null) {
            btnCustomer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GiftCardBaseFragment_.this.onClickBtnCustomer();
                }

            });
        }
        if (tvAmount!= null) {
            tvAmount.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GiftCardBaseFragment_.this.onClickTvAmount();
                }

            });
        }
        if (btnCash!= null) {
            btnCash.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GiftCardBaseFragment_.this.onClickBtnCash();
                }

            });
        }
        if (btnCard!= null) {
            btnCard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GiftCardBaseFragment_.this.onClickBtnCard();
                }

            });
        }
        if (btnCheck!= null) {
            btnCheck.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GiftCardBaseFragment_.this.onClickBtnCheck();
                }

            });
        }
        if (btnDisposal!= null) {
            btnDisposal.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GiftCardBaseFragment_.this.onClickBtnDisposal();
                }

            });
        }
        // init() runs last, after every field is assigned and every listener attached, so it can
        // rely on the views.
        init();
    }

    @Override
    public void back() {
        // Hands the base back() to the UI thread with zero delay, so callers on background threads
        // such as the request methods below can use it. The caller does not wait for it to finish.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftCardBaseFragment_.super.back();
            }

        }
        , 0L);
    }

    @Override
    public void refresh() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftCardBaseFragment_.super.refresh();
            }

        }
        , 0L);
    }

    @Override
    public void showTenderPaymnetDialog(final String paymentSection, final String appType) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftCardBaseFragment_.super.showTenderPaymnetDialog(paymentSection, appType);
            }

        }
        , 0L);
    }

    @Override
    public void showDisposalCashPaymnetDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftCardBaseFragment_.super.showDisposalCashPaymnetDialog();
            }

        }
        , 0L);
    }

    @Override
    public void showDisposalCreditPaymnetDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftCardBaseFragment_.super.showDisposalCreditPaymnetDialog();
            }

        }
        , 0L);
    }

    @Override
    public void showDisposalCheckPaymnetDialog() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftCardBaseFragment_.super.showDisposalCheckPaymnetDialog();
            }

        }
        , 0L);
    }

    @Override
    public void setCardInfo(final GiftCardSearchResponse res) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftCardBaseFragment_.super.setCardInfo(res);
            }

        }
        , 0L);
    }

    @Override
    public void initCardInfo() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                GiftCardBaseFragment_.super.initCardInfo();
            }

        }
        , 0L);
    }

    @Override
    public void reqGiftCardIssue(final double amount, final ICallback<Void> issueCallback) {
        // Runs the base request on a background thread and returns to the caller at once, so
        // callers get no result here and must rely on issueCallback.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // Any Throwable from the base request is handed to the default
                    // uncaught-exception handler instead of ending the task silently.
                    GiftCardBaseFragment_.super.reqGiftCardIssue(amount, issueCallback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void reqGiftCardDisposal() {
        // Same background dispatch as reqGiftCardIssue; results must come back through the base
        // class's own UI-thread methods.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    GiftCardBaseFragment_.super.reqGiftCardDisposal();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void searchCard() {
        // Searching runs on a background thread, and the shown UI methods such as setCardInfo and
        // initCardInfo move their work back to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    GiftCardBaseFragment_.super.searchCard();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<GiftCardBaseFragment_.FragmentBuilder_, GiftCardBaseFragment>
    {


        @Override
        public GiftCardBaseFragment build() {
            // Instantiates this subclass so the wiring above applies, and returns it typed as the
            // base fragment.
            GiftCardBaseFragment_ fragment_ = new GiftCardBaseFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Runtime subclass of PackageCouponBaseFragment that supplies its dependencies, views and
 * threading. onCreate injects the app object and four helpers obtained through getActivity, and
 * onCreateView inflates package_base_fragment when the parent returns no view. onViewChanged then
 * binds 22 view fields, attaches nine click handlers and calls init. Seven display or dialog
 * methods are overridden so their parent versions run as tasks posted to the main thread. Three
 * package request methods run their parent versions on a background thread, so callers of any of
 * these ten methods return before the work is done.
 */
package com.norretix.pos.salon.packagecoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.models.api.PackageSearchResponse;
import com.norretix.pos.payment.PaymentControllerFactory_;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.common.ICallback;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PackageCouponBaseFragment_
    extends PackageCouponBaseFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives the listener registered in init_ and is notified from onViewCreated, which drives
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Storage for getBean and putBean; this class itself never adds entries.
     */
    private Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    public static PackageCouponBaseFragment_.FragmentBuilder_ builder() {
        return new PackageCouponBaseFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T extends View>T internalFindViewById(int id) {
        // Lookups made with no current view return null, and the null checks in onViewChanged then
        // skip those listeners.
        if (contentView_ == null) {
            return null;
        }
        return ((T)(contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier around init_ and super.onCreate makes the registration in init_
        // land here; restoring the previous one afterwards leaves other components' notifiers
        // untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent supplies its own view it is used as is; otherwise package_base_fragment is
        // inflated without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.package_base_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every bound field releases the destroyed view tree; the exit and discount views
        // were never stored in fields, so there is nothing to clear for them.
        contentView_ = null;
        tvTitle = null;
        btnCash = null;
        btnCard = null;
        btnCheck = null;
        btnDisposal = null;
        llTitle = null;
        tvMenubtnLabel = null;
        tvPackageNoTxt = null;
        tvItemTxt = null;
        tvCustomerTxt = null;
        tvCountTxt = null;
        tvAmountTxt = null;
        tvTaxTxt = null;
        tvPaymentAmountTxt = null;
        numPadLayout = null;
        tvPackageNo = null;
        tvItem = null;
        tvCustomer = null;
        tvCount = null;
        tvAmount = null;
        tvTax = null;
        tvPaymentAmount = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injection happens before super.onCreate, so these fields are already set when the
        // parent's onCreate and init run; getActivity is available because onCreate follows
        // attachment.
        _defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
        printDataBind = PrintDataBind_.getInstance_(getActivity());
        paymentCtrlFactory = PaymentControllerFactory_.getInstance_(getActivity());
        netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // The HasViews passed in is this fragment, so each lookup searches contentView_; an id
        // absent from the layout leaves its field null.
        tvTitle = hasViews.internalFindViewById(R.id.tvTitle);
        btnCash = hasViews.internalFindViewById(R.id.btnCash);
        btnCard = hasViews.internalFindViewById(R.id.btnCard);
        btnCheck = hasViews.internalFindViewById(R.id.btnCheck);
        btnDisposal = hasViews.internalFindViewById(R.id.btnDisposal);
        llTitle = hasViews.internalFindViewById(R.id.llTitle);
        tvMenubtnLabel = hasViews.internalFindViewById(R.id.tvMenubtnLabel);
        tvPackageNoTxt = hasViews.internalFindViewById(R.id.tvPackageNoTxt);
        tvItemTxt = hasViews.internalFindViewById(R.id.tvItemTxt);
        tvCustomerTxt = hasViews.internalFindViewById(R.id.tvCustomerTxt);
        tvCountTxt = hasViews.internalFindViewById(R.id.tvCountTxt);
        tvAmountTxt = hasViews.internalFindViewById(R.id.tvAmountTxt);
        tvTaxTxt = hasViews.internalFindViewById(R.id.tvTaxTxt);
        tvPaymentAmountTxt = hasViews.internalFindViewById(R.id.tvPaymentAmountTxt);
        numPadLayout = hasViews.internalFindViewById(R.id.numPadLayout);
        tvPackageNo = hasViews.internalFindViewById(R.id.tvPackageNo);
        tvItem = hasViews.internalFindViewById(R.id.tvItem);
        tvCustomer = hasViews.internalFindViewById(R.id.tvCustomer);
        tvCount = hasViews.internalFindViewById(R.id.tvCount);
        tvAmount = hasViews.internalFindViewById(R.id.tvAmount);
        tvTax = hasViews.internalFindViewById(R.id.tvTax);
        tvPaymentAmount = hasViews.internalFindViewById(R.id.tvPaymentAmount);
        // These two views get click handlers but no field, so the parent can only reach them
        // through these listeners.
        View view_recall_exitBtn = hasViews.internalFindViewById(R.id.recall_exitBtn);
        View view_btnDiscount = hasViews.internalFindViewById(R.id.btnDiscount);
        {
            View view = view_recall_exitBtn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickExitBtn();
                    }

                }
                );
            }
        }
        {
            // Attaching a click listener also makes these text views clickable, which is how
            // tapping item, customer or count reaches the parent's handlers.
            View view = tvItem;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickTvItem();
                    }

                }
                );
            }
        }
        {
            View view = tvCustomer;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickTvCustomer();
                    }

                }
                );
            }
        }
        {
            View view = tvCount;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickTvCount();
                    }

                }
                );
            }
        }
        {
            View view = view_btnDiscount;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickBtnDiscount();
                    }

                }
                );
            }
        }
        {
            View view = btnCash;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickBtnCash();
                    }

                }
                );
            }
        }
        {
            View view = btnCard;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickBtnCard();
                    }

                }
                );
            }
        }
        {
            View view = btnCheck;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickBtnCheck();
                    }

                }
                );
            }
        }
        {
            View view = btnDisposal;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        PackageCouponBaseFragment_.this.onClickBtnDisposal();
                    }

                }
                );
            }
        }
        // init runs only after every field is bound and every listener attached, so it can use any
        // of the views.
        init();
    }

    @Override
    public void refresh() {
        // The parent's refresh is posted with zero delay to the main thread and runs after this
        // call returns, even when called from the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PackageCouponBaseFragment_.super.refresh();
            }

        }
        , 0L);
    }

    @Override
    public void newOrderCheck() {
        // newOrderCheck is deferred to the main thread in the same way, so anything the caller
        // does right after it runs first.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PackageCouponBaseFragment_.super.newOrderCheck();
            }

        }
        , 0L);
    }

    @Override
    public void setAmount() {
        // setAmount touches views, so it is moved to the main thread; this lets background request
        // code call it directly.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PackageCouponBaseFragment_.super.setAmount();
            }

        }
        , 0L);
    }

    @Override
    public void setPackageNo() {
        // The no-argument setPackageNo is posted the same way as the other UI methods.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PackageCouponBaseFragment_.super.setPackageNo();
            }

        }
        , 0L);
    }

    @Override
    public void showTenderPaymnetDialog(final String paymentSection, final String appType) {
        // The parameters are final so the Runnable can capture them; the dialog opens on the main
        // thread with these values once the task runs.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PackageCouponBaseFragment_.super.showTenderPaymnetDialog(paymentSection, appType);
            }

        }
        , 0L);
    }

    @Override
    public void setCardInfo(final PackageSearchResponse res) {
        // res is captured by reference, so changes made to that object before the task runs are
        // seen by the parent's setCardInfo.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PackageCouponBaseFragment_.super.setCardInfo(res);
            }

        }
        , 0L);
    }

    @Override
    public void setPackageNo(final String cardNo) {
        // This overload of setPackageNo captures cardNo and applies it on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PackageCouponBaseFragment_.super.setPackageNo(cardNo);
            }

        }
        , 0L);
    }

    @Override
    public void reqPackageIssue(final double amount, final ICallback<Void> issueCallback) {
        // The issue request runs on a worker thread and this method returns at once; any result is
        // delivered through issueCallback by the parent code.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PackageCouponBaseFragment_.super.reqPackageIssue(amount, issueCallback);
                } catch (Throwable e) {
                    // A Throwable from the request is passed to the default uncaught-exception
                    // handler instead of being lost on the worker thread; this wrapper does not
                    // call issueCallback in that case.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void reqPackageCharge(final double amount, final ICallback<Void> issueCallback) {
        // The charge request uses the same background wrapper and error routing as
        // reqPackageIssue, with its callback passed through unchanged.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PackageCouponBaseFragment_.super.reqPackageCharge(amount, issueCallback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public void reqPackageAdd(final double amount, final ICallback<Void> issueCallback) {
        // The add request likewise runs off the main thread, and failures go to the default
        // uncaught-exception handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PackageCouponBaseFragment_.super.reqPackageAdd(amount, issueCallback);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<PackageCouponBaseFragment_.FragmentBuilder_ , PackageCouponBaseFragment>
    {


        @Override
        public PackageCouponBaseFragment build() {
            PackageCouponBaseFragment_ fragment_ = new PackageCouponBaseFragment_();
            // Arguments gathered by FragmentBuilder become the new fragment's arguments bundle.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

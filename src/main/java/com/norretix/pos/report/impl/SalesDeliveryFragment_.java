/*
 * Subclass of SalesDeliveryFragment that fetches its helpers, finds its views and wires its click
 * handlers. onCreate installs this fragment's own OnViewChangedNotifier while init_ registers the
 * fragment and fetches DefaultApp, CommonUtil and Abatis, then puts the previous notifier back.
 * onCreateView keeps the root view in contentView_, and onViewCreated fires the notifier, which
 * calls onViewChanged to bind the view fields through internalFindViewById, attach click listeners
 * and finally call init(). onDestroyView clears the root and the view fields, and builder()
 * creates instances with arguments attached.
 */
package com.norretix.pos.report.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.database.Abatis_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalesDeliveryFragment_
    extends SalesDeliveryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment; the listener registered in init_ is called from here when
     * onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean; lookups use the exact Class key, so asking with a different class
     * than the one stored returns null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    /**
     * Root view from onCreateView; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById searches only beneath it.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was installed before, so it can be put back
        // once super.onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so defaultApp, commonUtil and aBatis are already set
        // when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // With no root view, every lookup yields null, and onViewChanged then skips attaching
        // listeners to those views.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes priority; the layout is inflated only when it
        // returns null, with attachToRoot false because the framework attaches the returned view
        // itself.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = view;
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sales_delivery_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root and every view field stops the fragment holding widgets of the
        // destroyed hierarchy; the next onCreateView and onViewCreated bind them again.
        super.onDestroyView();
        contentView_ = null;
        this.sDate = null;
        this.eDate = null;
        this.sumTxt2 = null;
        this.sumTxt3 = null;
        this.phoneNumber = null;
        this.sNo = null;
        this.approval = null;
        this.receiptNo = null;
        this.number = null;
        this.discountAmt = null;
        this.totalAmt = null;
        this.paymentSection = null;
        this.address = null;
        this.totalCnt = null;
        this.totalAmount = null;
        this.itmeName = null;
        this.itemCnt = null;
        this.salesAmt = null;
        this.orderDate = null;
        this.paymentType = null;
        this.paymentAmt = null;
        this.numberText = null;
        this.totalDeliverySaleListView = null;
        this.itemListViwe = null;
        this.paymentTypeListView = null;
        this.totallistDown = null;
        this.totallistUp = null;
        this.searchBtn = null;
        this.itmelistUp = null;
        this.itemlistDown = null;
        this.paymentlistUp = null;
        this.paymentlistDown = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which during onCreate is
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
        aBatis = Abatis_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and calls onViewChanged(this), so the lookups search the
        // root view that onCreateView stored.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SalesDeliveryFragment_ .FragmentBuilder_ builder() {
        return new SalesDeliveryFragment_ .FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public<T >T getBean(Class<T> beanClass) {
        // Unchecked cast; a class that was never put returns null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to its widget type; an id missing from the layout leaves the field
        // null, while a view of another type there would throw ClassCastException.
        sDate = ((TextView) hasViews.internalFindViewById(R.id.sDate));
        eDate = ((TextView) hasViews.internalFindViewById(R.id.eDate));
        sumTxt2 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt2));
        sumTxt3 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt3));
        phoneNumber = ((TextView) hasViews.internalFindViewById(R.id.phoneNumber));
        sNo = ((TextView) hasViews.internalFindViewById(R.id.sNo));
        approval = ((TextView) hasViews.internalFindViewById(R.id.approval));
        receiptNo = ((TextView) hasViews.internalFindViewById(R.id.receiptNo));
        number = ((TextView) hasViews.internalFindViewById(R.id.number));
        discountAmt = ((TextView) hasViews.internalFindViewById(R.id.discountAmt));
        totalAmt = ((TextView) hasViews.internalFindViewById(R.id.totalAmt));
        paymentSection = ((TextView) hasViews.internalFindViewById(R.id.paymentSection));
        address = ((TextView) hasViews.internalFindViewById(R.id.address));
        totalCnt = ((TextView) hasViews.internalFindViewById(R.id.totalCnt));
        totalAmount = ((TextView) hasViews.internalFindViewById(R.id.totalAmount));
        itmeName = ((TextView) hasViews.internalFindViewById(R.id.itmeName));
        itemCnt = ((TextView) hasViews.internalFindViewById(R.id.itemCnt));
        salesAmt = ((TextView) hasViews.internalFindViewById(R.id.salesAmt));
        orderDate = ((TextView) hasViews.internalFindViewById(R.id.orderDate));
        paymentType = ((TextView) hasViews.internalFindViewById(R.id.paymentType));
        paymentAmt = ((TextView) hasViews.internalFindViewById(R.id.paymentAmt));
        numberText = ((EditText) hasViews.internalFindViewById(R.id.numberText));
        totalDeliverySaleListView = ((ListView) hasViews.internalFindViewById(R.id.totalDeliverySaleListView));
        itemListViwe = ((ListView) hasViews.internalFindViewById(R.id.itemListViwe));
        paymentTypeListView = ((ListView) hasViews.internalFindViewById(R.id.paymentTypeListView));
        totallistDown = ((Button) hasViews.internalFindViewById(R.id.totallistDown));
        totallistUp = ((Button) hasViews.internalFindViewById(R.id.totallistUp));
        searchBtn = ((Button) hasViews.internalFindViewById(R.id.searchBtn));
        itmelistUp = ((Button) hasViews.internalFindViewById(R.id.itmelistUp));
        itemlistDown = ((Button) hasViews.internalFindViewById(R.id.itemlistDown));
        paymentlistUp = ((Button) hasViews.internalFindViewById(R.id.paymentlistUp));
        paymentlistDown = ((Button) hasViews.internalFindViewById(R.id.paymentlistDown));
        // These four are kept only as local Views because they are needed only to attach click
        // listeners.
        View view_printBtn = hasViews.internalFindViewById(R.id.printBtn);
        View view_sDateBtn = hasViews.internalFindViewById(R.id.sDateBtn);
        View view_eDateBtn = hasViews.internalFindViewById(R.id.eDateBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Each listener is attached only when its view was found, so a layout lacking a button
        // simply has no handler for it.
        if (view_printBtn!= null) {
            view_printBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Dispatches to this class's override, which moves the printing work onto a
                    // background thread.
                    onClickPrintBtn();
                }

            }
            );
        }
        if (searchBtn!= null) {
            searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSearchBtn();
                }

            }
            );
        }
        if (view_sDateBtn!= null) {
            view_sDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSDateBtn();
                }

            }
            );
        }
        if (view_eDateBtn!= null) {
            view_eDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickEDateBtn();
                }

            }
            );
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickExitBtn();
                }

            }
            );
        }
        if (totallistDown!= null) {
            totallistDown.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTotalitemListDown();
                }

            }
            );
        }
        if (totallistUp!= null) {
            totallistUp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickTotalitemListUp();
                }

            }
            );
        }
        if (itemlistDown!= null) {
            itemlistDown.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickitemListDown();
                }

            }
            );
        }
        if (itmelistUp!= null) {
            itmelistUp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickitemListUp();
                }

            }
            );
        }
        if (paymentlistDown!= null) {
            paymentlistDown.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickPaymentListDown();
                }

            }
            );
        }
        if (paymentlistUp!= null) {
            paymentlistUp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickPaymentListUp();
                }

            }
            );
        }
        // init() is called last so it sees every bound field and attached listener.
        init();
    }

    @Override
    public void onClickPrintBtn() {
        // Task with no delay that runs the superclass's print logic off the calling thread.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // Calls the superclass body directly; calling onClickPrintBtn() here would
                    // reach this override again and just queue another task.
                    SalesDeliveryFragment_.super.onClickPrintBtn();
                } catch (Throwable e) {
                    // Any Throwable from printing goes to the default uncaught-exception handler
                    // with the background thread, instead of disappearing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        ;
        // Returns at once; printing completes later on the executor.
        BackgroundExecutor.execute(task_);
    }

    /**
     * Collects fragment arguments through FragmentBuilder's args before build.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SalesDeliveryFragment_ .FragmentBuilder_, SalesDeliveryFragment>
    {


        @Override
        public SalesDeliveryFragment build() {
            // build always creates the subclass, so helpers and views are set up even though the
            // declared return type is SalesDeliveryFragment.
            SalesDeliveryFragment_ fragment_ = new SalesDeliveryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

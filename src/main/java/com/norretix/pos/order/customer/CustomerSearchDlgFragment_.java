/*
 * Subclass of CustomerSearchDlgFragment that supplies its helpers, inflates
 * customer_search_fragment when the parent creates no view, binds the view fields by id, attaches
 * click listeners and moves three callbacks onto the UI thread. Setup runs in a fixed order.
 * onCreate makes this fragment's notifier current so that init_ registers the fragment as a
 * listener and fills defaultApp, commonUtil and netMgr. onCreateView keeps the root view, and
 * onViewCreated fires the notifier, which calls onViewChanged to look up each view, wire listeners
 * and call init(). onDestroyView clears every view reference, and builder() creates instances that
 * carry arguments.
 */
package com.norretix.pos.order.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerSearchDlgFragment_
    extends CustomerSearchDlgFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this fragment; it is current only during onCreate and is fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; it is null before that and after onDestroyView, and
     * internalFindViewById relies on this.
     */
    private View contentView_;
    /**
     * Beans keyed by class; getBean returns null for any class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the parent's onCreate already sees the helper
        // fields set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null until a view exists and after it is destroyed; the cast is unchecked, so a view
     * of the wrong type fails only where the caller assigns it.
     */
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; the layout is inflated only when the parent returns
        // null, with attachToRoot false so the container is not changed here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.customer_search_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References are dropped so the fragment holds no views between view lifecycles;
        // onViewChanged binds them again on the next onViewCreated.
        contentView_ = null;
        customerSearchTitleLayout = null;
        searchBtnBg = null;
        upBtn = null;
        downBtn = null;
        selectBtnText = null;
        registerBtnText = null;
        editBtnText = null;
        selectBtn = null;
        registerBtn = null;
        editBtn = null;
        searchBtn = null;
        customerSearchTitleTv = null;
        memberNameTv = null;
        cardNumberTv = null;
        emailTv = null;
        mobileTv = null;
        spinner = null;
        searchEt = null;
        listviewCustomer = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which is onViewChangedNotifier_ only
        // because onCreate swapped it in before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // Needs getActivity(), so this works only while the fragment is attached, as it is in
        // onCreate.
        commonUtil = CommonUtil_.getInstance_(getActivity());
        netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, which calls onViewChanged with this fragment as
        // the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CustomerSearchDlgFragment_.FragmentBuilder_ builder() {
        return new CustomerSearchDlgFragment_.FragmentBuilder_();
    }

    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    /**
     * An id missing from the layout leaves its field null, and init() is called last so that it
     * sees every field already bound.
     */
    public void onViewChanged(HasViews hasViews) {
        customerSearchTitleLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.customerSearchTitleLayout));
        searchBtnBg = ((LinearLayout) hasViews.internalFindViewById(R.id.searchBtnBg));
        searchBtn = ((ImageView) hasViews.internalFindViewById(R.id.searchBtn));
        searchEt = ((EditText) hasViews.internalFindViewById(R.id.searchEt));
        // The exit button is kept local because it is only needed to attach its listener.
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        upBtn = ((Button) hasViews.internalFindViewById(R.id.upBtn));
        downBtn = ((Button) hasViews.internalFindViewById(R.id.downBtn));
        listviewCustomer = ((ListView) hasViews.internalFindViewById(R.id.listviewCustomer));
        selectBtnText = ((TextView) hasViews.internalFindViewById(R.id.selectBtnText));
        registerBtnText = ((TextView) hasViews.internalFindViewById(R.id.registerBtnText));
        editBtnText = ((TextView) hasViews.internalFindViewById(R.id.editBtnText));
        registerBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.registerBtn));
        selectBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.selectBtn));
        editBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.editBtn));
        customerSearchTitleTv = ((TextView) hasViews.internalFindViewById(R.id.customerSearchTitleTv));
        memberNameTv = ((TextView) hasViews.internalFindViewById(R.id.memberNameTv));
        cardNumberTv = ((TextView) hasViews.internalFindViewById(R.id.cardNumberTv));
        emailTv = ((TextView) hasViews.internalFindViewById(R.id.emailTv));
        mobileTv = ((TextView) hasViews.internalFindViewById(R.id.mobileTv));
        spinner = ((Spinner) hasViews.internalFindViewById(R.id.spinner));
        // Each listener is attached only when its view was found, so a layout without that button
        // does not throw here.
        if (registerBtn!= null) {
            registerBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerSearchDlgFragment_.this.onClickRegisterBtn();
                }

            }
            );
        }
        if (selectBtn!= null) {
            selectBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerSearchDlgFragment_.this.onClickEditBtn();
                }

            }
            );
        }
        if (editBtn!= null) {
            editBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerSearchDlgFragment_.this.onClickSelectBtn();
                }

            }
            );
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerSearchDlgFragment_.this.onExitBtn();
                }

            }
            );
        }
        if (searchBtn!= null) {
            searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerSearchDlgFragment_.this.onClickSearchBtn();
                }

            }
            );
        }
        init();
    }

    @Override
    public void reqCustomerInfoCallback(final CustomerInfo customerInfo) {
        // Runs the parent's implementation on the UI thread with no delay and an empty task id, so
        // callers on any thread can use it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CustomerSearchDlgFragment_.super.reqCustomerInfoCallback(customerInfo);
            }

        }
        , 0);
    }

    @Override
    public void customerEdit(final CustomerInfo customerInfo) {
        // Same UI-thread hand-off as above, for the parent's customerEdit.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CustomerSearchDlgFragment_.super.customerEdit(customerInfo);
            }

        }
        , 0);
    }

    @Override
    public void reloadCustomerList() {
        // Same UI-thread hand-off, for the parent's reloadCustomerList.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CustomerSearchDlgFragment_.super.reloadCustomerList();
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CustomerSearchDlgFragment_.FragmentBuilder_, CustomerSearchDlgFragment>
    {


        @Override
        public CustomerSearchDlgFragment build() {
            // Builds this subclass so that the setup above happens, and applies the arguments
            // collected by the builder before returning.
            CustomerSearchDlgFragment_ fragment_ = new CustomerSearchDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

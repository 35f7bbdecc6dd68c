/*
 * Concrete form of the customer search dialog that callers show. It fills the parent's
 * dependencies and view fields through the AndroidAnnotations runtime and moves three
 * view-touching methods onto the UI thread. onCreate fills defaultApp, commonUtil and netMgr and
 * registers this instance for view notification, and onCreateView supplies
 * customer_search_fragment. onViewCreated then triggers onViewChanged, which looks up each view by
 * id, attaches click handlers and finally calls init. onDestroyView drops every view reference,
 * and the next onViewChanged binds new ones.
 */
package com.norretix.pos.order.dialog;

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
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.sync.NetManager_;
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
     * Belongs to this instance only, so the views found in onViewChanged come from this object's
     * own contentView_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this one while init_ registers the listener, then
        // restored. init_ runs before super.onCreate, so the dependency fields are set before the
        // parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has stored the content view and again after
        // onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent chain may already return a view. This dialog's own layout is inflated only
        // when that result is null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.customer_search_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view field is set again by onViewChanged the next time a view is created.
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
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetched before the parent's onCreate. commonUtil and netMgr take getActivity, so the
        // fragment must be attached by then.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
        netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for this instance now that contentView_ exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Bean store for BeanHolder, keyed by class. getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. The wiring below checks each view
        // for null before attaching a handler.
        customerSearchTitleLayout = hasViews.internalFindViewById(R.id.customerSearchTitleLayout);
        searchBtnBg = hasViews.internalFindViewById(R.id.searchBtnBg);
        upBtn = hasViews.internalFindViewById(R.id.upBtn);
        downBtn = hasViews.internalFindViewById(R.id.downBtn);
        selectBtnText = hasViews.internalFindViewById(R.id.selectBtnText);
        registerBtnText = hasViews.internalFindViewById(R.id.registerBtnText);
        editBtnText = hasViews.internalFindViewById(R.id.editBtnText);
        selectBtn = hasViews.internalFindViewById(R.id.selectBtn);
        registerBtn = hasViews.internalFindViewById(R.id.registerBtn);
        editBtn = hasViews.internalFindViewById(R.id.editBtn);
        searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        customerSearchTitleTv = hasViews.internalFindViewById(R.id.customerSearchTitleTv);
        memberNameTv = hasViews.internalFindViewById(R.id.memberNameTv);
        cardNumberTv = hasViews.internalFindViewById(R.id.cardNumberTv);
        emailTv = hasViews.internalFindViewById(R.id.emailTv);
        mobileTv = hasViews.internalFindViewById(R.id.mobileTv);
        spinner = hasViews.internalFindViewById(R.id.spinner);
        searchEt = hasViews.internalFindViewById(R.id.searchEt);
        listviewCustomer = hasViews.internalFindViewById(R.id.listviewCustomer);
        // This local holds the exit button's view and hides the editBtn field inside this method.
        // this.editBtn below means the field.
        View editBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (registerBtn!= null) {
            registerBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerSearchDlgFragment_.this.onClickRegisterBtn();
                }

            }
            );
        }
        // selectBtn runs onClickEditBtn, which fetches the customer and returns it to the caller.
        if (selectBtn!= null) {
            selectBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerSearchDlgFragment_.this.onClickEditBtn();
                }

            }
            );
        }
        // The editBtn field runs onClickSelectBtn, which opens the edit dialog.
        if (this.editBtn!= null) {
            this.editBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CustomerSearchDlgFragment_.this.onClickSelectBtn();
                }

            }
            );
        }
        // The local exit view closes the dialog through onExitBtn.
        if (editBtn!= null) {
            editBtn.setOnClickListener(new View.OnClickListener() {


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
        // init runs last, after every view field and listener is set, because it reads searchEt,
        // spinner and listviewCustomer directly.
        init();
    }

    /**
     * Hands the parent's callback-then-dismiss to the UI thread through UiThreadExecutor with no
     * delay, whatever thread the network reply arrives on.
     */
    @Override
    public void reqCustomerInfoCallback(final CustomerInfo customerInfo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CustomerSearchDlgFragment_.super.reqCustomerInfoCallback(customerInfo);
            }

        }
        , 0L);
    }

    /**
     * The edit dialog is built and shown on the UI thread in the same way.
     */
    @Override
    public void customerEdit(final CustomerInfo customerInfo) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CustomerSearchDlgFragment_.super.customerEdit(customerInfo);
            }

        }
        , 0L);
    }

    /**
     * The adapter refresh runs on the UI thread, where notifyDataSetChanged has to be called.
     */
    @Override
    public void reloadCustomerList() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CustomerSearchDlgFragment_.super.reloadCustomerList();
            }

        }
        , 0L);
    }

    /**
     * Builder returned by builder(). build always creates a CustomerSearchDlgFragment_ carrying
     * the collected arguments bundle, and newInstance's cast relies on this.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CustomerSearchDlgFragment>
    {


        @Override
        public CustomerSearchDlgFragment build() {
            CustomerSearchDlgFragment_ fragment_ = new CustomerSearchDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

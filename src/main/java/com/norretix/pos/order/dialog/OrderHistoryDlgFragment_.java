/*
 * Extends OrderHistoryDlgFragment with its view plumbing. onCreate attaches this instance to a
 * private OnViewChangedNotifier and sets defaultApp. onCreateView inflates
 * order_history_dlg_fragment, because the parent returns null after its window setup.
 * onViewCreated fires the notifier, and onViewChanged binds the two lists and the total fields,
 * routes the select and exit buttons, and then calls init. That last call is what loads the sales,
 * so it must follow the bindings.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the layout, binds views, and wires the click handlers for
 * OrderHistoryDlgFragment.
 */
public final class OrderHistoryDlgFragment_
    extends OrderHistoryDlgFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Root view; internalFindViewById looks only inside it and returns null when it is unset.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store for getBean and putBean; a missing class yields null, and a repeated put
     * overwrites.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    public OrderHistoryDlgFragment_() {
        super();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped for this fragment's own only while init_ and
        // super.onCreate run, then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null parent view would be kept, but the parent returns null, so the inflate below
        // runs.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.order_history_dlg_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references after super.onDestroyView releases the old views; init rebinds
        // the adapters when the view is created again.
        contentView_ = null;
        lvCOrderHistory = null;
        lvOrderItems = null;
        tvCustomerName = null;
        tvDate = null;
        tvPrice = null;
        tvSubTotal = null;
        tvTax = null;
        tvTotal = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Only defaultApp is filled here, and init uses it for the DAO session query.
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after contentView_ is set and super.onViewCreated has finished, since the
        // lookups go through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderHistoryDlgFragment_.FragmentBuilder_ builder() {
        return new OrderHistoryDlgFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T_ extends Object> T_ getBean(Class<T_> beanClass) {
        return ((T_) beans_.get(beanClass));
    }

    public <T_ extends Object> void putBean(Class<T_> beanClass, T_ bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are assigned unchecked, so a view missing from the layout leaves a null
        // that init would dereference.
        lvCOrderHistory = ((ListView) hasViews.internalFindViewById(R.id.lv_cOrderHistory));
        lvOrderItems = ((ListView) hasViews.internalFindViewById(R.id.lv_OrderItems));
        tvCustomerName = ((TextView) hasViews.internalFindViewById(R.id.tv_CustomerName));
        tvDate = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        tvPrice = ((TextView) hasViews.internalFindViewById(R.id.tv_price));
        tvSubTotal = ((TextView) hasViews.internalFindViewById(R.id.tv_SubTotal));
        tvTax = ((TextView) hasViews.internalFindViewById(R.id.tv_Tax));
        tvTotal = ((TextView) hasViews.internalFindViewById(R.id.tv_Total));
        // The select and exit buttons are looked up as plain views and wired only if present.
        View view_selectOrderBtn = hasViews.internalFindViewById(R.id.selectOrderBtn);
        View view_discountExitBtn = hasViews.internalFindViewById(R.id.discountExitBtn);
        if (view_selectOrderBtn!= null) {
            view_selectOrderBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Delegates to the parent's handler, which ignores the click until a sale is
                    // selected.
                    OrderHistoryDlgFragment_.this.onClickSelectOrderBtn();
                }

            }
            );
        }
        if (view_discountExitBtn!= null) {
            view_discountExitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderHistoryDlgFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // init runs last because it sets adapters and listeners on the lists bound above.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OrderHistoryDlgFragment_.FragmentBuilder_, OrderHistoryDlgFragment>
    {


        @Override
        public OrderHistoryDlgFragment build() {
            // Returns a new fragment carrying this builder's arguments; BUNDLE_CUSTOMER_CODE has
            // to be among them for any history to load.
            OrderHistoryDlgFragment_ fragment_ = new OrderHistoryDlgFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

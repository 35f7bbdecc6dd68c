/*
 * Prepares CashReceiptPublishSelectDialog's views in a set sequence. onCreate makes this
 * fragment's OnViewChangedNotifier current just long enough for init_ to register the fragment and
 * fill myPrefs and defaultApp before super.onCreate, then restores the prior notifier.
 * onCreateView uses the parent's view if it returns one, else inflates tender_void_payment.
 * onViewCreated fires the notifier, and onViewChanged binds tender_void_title, saleac_listview and
 * void_exitBtn, routes the exit click to onExitBtnClicked and calls init. onDestroyView clears the
 * view and every bound field.
 */
package com.norretix.pos.payment.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds layout inflation, view binding and the exit click to CashReceiptPublishSelectDialog; create it
 * through builder().
 */
public final class CashReceiptPublishSelectDialog_
    extends CashReceiptPublishSelectDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ has to run while the swapped notifier is current, because
        // registerOnViewChangedListener adds the listener to whichever notifier is current.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no view exists, and the binding code tolerates this through its null
        // checks.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.tender_void_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        tender_void_title = null;
        saleac_listview = null;
        void_exitBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // myPrefs is built from the activity the fragment is attached to, which is available
        // during onCreate.
        myPrefs = new MyPrefs_(getActivity());
        defaultApp = DefaultApp_.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewChanged is triggered only once contentView_ is in place, so the lookups search the
        // inflated layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked"
    })
    public<T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        tender_void_title = hasViews.internalFindViewById(R.id.tender_void_title);
        saleac_listview = ((ListView) hasViews.internalFindViewById(R.id.saleac_listview));
        void_exitBtn = ((ImageView) hasViews.internalFindViewById(R.id.void_exitBtn));
        // The same button is looked up again as a plain View; a layout without void_exitBtn leaves
        // it without a listener instead of failing.
        View view_onExitBtn = hasViews.internalFindViewById(R.id.void_exitBtn);
        if (view_onExitBtn!= null) {
            view_onExitBtn.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    onExitBtnClicked();
                }

            }
            );
        }
        // init is called only after all three fields are assigned, and again on each new view.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CashReceiptPublishSelectDialog>
    {


        @Override
        public CashReceiptPublishSelectDialog build() {
            // The fragment is created through its no-argument constructor and receives the
            // builder's arguments Bundle, which the system keeps when it recreates the fragment.
            CashReceiptPublishSelectDialog_ fragment_ = new CashReceiptPublishSelectDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

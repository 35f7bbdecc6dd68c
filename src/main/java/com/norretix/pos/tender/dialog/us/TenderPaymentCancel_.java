/*
 * Wires the cancel-payment dialog fragment at runtime. onCreate installs this fragment's own
 * view-change notifier while init_ registers the fragment and fills _defaultApp, mNetMgr and
 * _commonUtil from their singleton factories, then puts the previous notifier back. onCreateView
 * uses the parent's view or inflates usa_dialog_tender_cancel_payment, and onViewCreated fires the
 * notifier so onViewChanged binds saleac_listview and tender_void_title and then calls init().
 * runVoidAll and doVoidNextPaymentOnUI re-post the parent logic as UI-thread tasks. Instances come
 * from builder(), whose build attaches the collected arguments.
 */
package com.norretix.pos.tender.dialog.us;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds layout inflation, view binding, bean injection and the UI-thread hops to TenderPaymentCancel;
 * create it through builder().
 */
public final class TenderPaymentCancel_
    extends TenderPaymentCancel
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean registry keyed by class: getBean returns null for a class never put, and putBean
     * replaces an earlier bean of the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap scopes registration: init_ registers this fragment with whatever notifier is
        // current, so that must be this fragment's own, and the previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so a lookup at those times leaves
     * the view fields null.
     */
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; only a null result falls back to the fixed layout,
        // inflated with attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.usa_dialog_tender_cancel_payment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view references lets the destroyed view hierarchy be collected while the
        // fragment instance itself may live on.
        super.onDestroyView();
        contentView_ = null;
        saleac_listview = null;
        tender_void_title = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
        mNetMgr = NetManager_.getInstance_(getActivity());
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the parent's own onViewCreated finishes before the views are bound
        // and init() runs.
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
        saleac_listview = ((ListView) hasViews.internalFindViewById(R.id.saleac_listview));
        tender_void_title = hasViews.internalFindViewById(R.id.tender_void_title);
        // init() is called only after both views are looked up, so it can rely on them being
        // bound.
        init();
    }

    @Override
    public void runVoidAll() {
        // The parent implementation runs inside the posted task, so a caller on any thread gets it
        // executed through the UI-thread executor.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                TenderPaymentCancel_.super.runVoidAll();
            }
        }, 0);
    }

    @Override
    public void doVoidNextPaymentOnUI() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                TenderPaymentCancel_.super.doVoidNextPaymentOnUI();
            }
        }, 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TenderPaymentCancel>
    {


        @Override
        public TenderPaymentCancel build() {
            TenderPaymentCancel_ fragment_ = new TenderPaymentCancel_();
            // args is the Bundle gathered by the builder's setters; the subclass is returned typed
            // as TenderPaymentCancel so the injected wiring is always used.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

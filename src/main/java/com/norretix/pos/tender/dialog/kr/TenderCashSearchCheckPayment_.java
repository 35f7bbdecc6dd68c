/*
 * Adds view binding and click wiring to the check-search dialog fragment. onCreate installs this
 * instance's OnViewChangedNotifier so init_ can register the fragment and set _defaultApp, then
 * restores the earlier notifier. Because the superclass onCreateView returns null, the
 * tender_cash_kor_check_search layout is always inflated. onViewCreated then triggers
 * onViewChanged, which binds the result text, wires the exit and search buttons and calls init.
 * onDestroyView clears the root and the result reference.
 */
package com.norretix.pos.tender.dialog.kr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

public final class TenderCashSearchCheckPayment_
    extends TenderCashSearchCheckPayment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Holds this fragment as its listener once init_ has registered it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    public TenderCashSearchCheckPayment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Null until onCreateView stores the root, and null again after onDestroyView.
        return ((T)(((contentView_ == null)?null:contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Reached every time, since the superclass only sets up the dialog window and returns
            // null.
            contentView_ = inflater.inflate(R.layout.tender_cash_kor_check_search, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Nulling this lets vanCallbackHandler skip a reply that arrives after the view is gone.
        tender_cash_kor_checksearch_resultmsg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        _defaultApp = DefaultApp_.getInstance();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged(this) for each new view, so init, and with it initVan, runs again
        // every time.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TenderCashSearchCheckPayment_ .FragmentBuilder_ builder() {
        return new TenderCashSearchCheckPayment_ .FragmentBuilder_();
    }

    public<T extends Object > T getBean(Class<T> beanName) {
        return ((T) beans_.get(beanName));
    }

    public<T extends Object > void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the result text is kept as a field, because the handler writes to it.
        tender_cash_kor_checksearch_resultmsg = ((TextView) hasViews.internalFindViewById(R.id.tender_cash_kor_checksearch_resultmsg));
        View exitBtn = hasViews.internalFindViewById(R.id.tender_cash_kor_checksearch_exitBtn);
        View searchBtn = hasViews.internalFindViewById(R.id.tender_cash_kor_checksearch_searchbtn);
        // Listeners are attached only to buttons actually found in the layout.
        if (exitBtn != null) {
            exitBtn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashSearchCheckPayment_ .this.onClickExitBtn();
                }

            }
            );
        }
        if (searchBtn != null) {
            searchBtn .setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    TenderCashSearchCheckPayment_ .this.onSearchBtn();
                }

            }
            );
        }
        // Runs after the result view and buttons are bound, so any reply delivered to the handler
        // after initVan finds the result view already set.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<TenderCashSearchCheckPayment_ .FragmentBuilder_, TenderCashSearchCheckPayment>
    {


        @Override
        public TenderCashSearchCheckPayment build() {
            // The superclass getInstance uses this to create its single instance; args is the
            // Bundle from the base builder.
            TenderCashSearchCheckPayment_ fragment_ = new TenderCashSearchCheckPayment_ ();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

/*
 * Subclass that does the wiring SalesAcquireNameFragment needs. builder() stores isDefaultSearch
 * in the fragment arguments, and onCreate copies that argument and assigns defaultApp, aBatis and
 * commonUtil. onCreateView inflates sales_acquire_name_fragment, and onViewCreated triggers
 * onViewChanged, which binds the view fields and click listeners and then calls init(). Because
 * init() uses both the objects and the views, it can only run after onCreate and onCreateView.
 * onDestroyView drops the view references, and the next onViewChanged binds them again and reruns
 * init().
 */
package com.norretix.pos.report.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.database.Abatis_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SalesAcquireNameFragment_ extends SalesAcquireNameFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String IS_DEFAULT_SEARCH_ARG = "isDefaultSearch";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current while init_ runs, so that the
        // registerOnViewChangedListener call there attaches this fragment to it. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why onViewChanged
        // checks each button for null before setting its listener.
        return (contentView_ == null)?null:((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // The base Fragment returns no view by default, so the layout is inflated here.
        // attachToRoot is false because the fragment manager adds the view to container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sales_acquire_name_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets the old view hierarchy be released while the fragment instance lives
        // on; onViewChanged assigns them again for a new view.
        contentView_ = null;
        listView = null;
        sDate = null;
        eDate = null;
        sumTxt1 = null;
        header1 = null;
        header2 = null;
        header3 = null;
        header4 = null;
        header5 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        aBatis = Abatis_.getInstance_(getActivity(), this);
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings({
        "unchecked",
        "SuspiciousMethodCalls"
    })
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // init() below uses these fields, so the layout must contain listView, sDate and eDate.
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        sDate = ((TextView) hasViews.internalFindViewById(R.id.sDate));
        eDate = ((TextView) hasViews.internalFindViewById(R.id.eDate));
        sumTxt1 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt1));
        header1 = ((TextView) hasViews.internalFindViewById(R.id.header1));
        header2 = ((TextView) hasViews.internalFindViewById(R.id.header2));
        header3 = ((TextView) hasViews.internalFindViewById(R.id.header3));
        header4 = ((TextView) hasViews.internalFindViewById(R.id.header4));
        header5 = ((TextView) hasViews.internalFindViewById(R.id.header5));
        View view_sDateBtn = hasViews.internalFindViewById(R.id.sDateBtn);
        View view_eDateBtn = hasViews.internalFindViewById(R.id.eDateBtn);
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (view_sDateBtn!= null) {
            view_sDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSDateBtn();
                }
            });
        }
        if (view_eDateBtn!= null) {
            view_eDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickEDateBtn();
                }
            });
        }
        if (view_searchBtn!= null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSearchBtn();
                }
            });
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickExitBtn();
                }
            });
        }
        // Runs last so that every view field and click listener is in place before init() seeds
        // the dates and possibly queries.
        init();
    }

    private void injectFragmentArguments_() {
        // Without arguments, or without the key, isDefaultSearch keeps its default of false.
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(IS_DEFAULT_SEARCH_ARG)) {
                isDefaultSearch = args_.getBoolean(IS_DEFAULT_SEARCH_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SalesAcquireNameFragment>
    {

        @Override
        public SalesAcquireNameFragment build() {
            // Creates this subclass rather than SalesAcquireNameFragment so that the lifecycle
            // wiring above takes effect; a plain SalesAcquireNameFragment would never get its
            // views or objects assigned.
            SalesAcquireNameFragment_ fragment_ = new SalesAcquireNameFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isDefaultSearch(boolean isDefaultSearch) {
            // Stored under IS_DEFAULT_SEARCH_ARG, the key that injectFragmentArguments_ reads back
            // in onCreate.
            args.putBoolean(IS_DEFAULT_SEARCH_ARG, isDefaultSearch);
            return this;
        }

    }

}

/*
 * Wires SalesDGBUPayVoidFragment through AndroidAnnotations. In onCreate it injects the
 * isDefaultSearch argument and the beans. It then inflates the layout. Once the view exists, it
 * binds the @ViewById fields, attaches click listeners and calls init. A notifier registered
 * during onCreate carries the view-created event to onViewChanged, so init only runs after every
 * field has been looked up. FragmentBuilder_ creates the fragment with an argument bundle, and
 * onDestroyView clears the view references so a destroyed view is not held.
 */
package com.norretix.pos.report.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class SalesDGBUPayVoidFragment_ extends SalesDGBUPayVoidFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by the builder and injectFragmentArguments_.
     */
    public static final String IS_DEFAULT_SEARCH_ARG = "isDefaultSearch";

    private View contentView_;

    /**
     * Holds this fragment's view-changed listener; onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The static notifier is swapped in only around init_, so the registration made there
        // lands on this fragment's notifier; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Arguments and beans are in place before super.onCreate, well before init reads
        // isDefaultSearch.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // yields null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base Fragment returns no view by default, so the layout named in @EFragment is
        // inflated here without attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sales_dgbupay_void_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields lets the old view hierarchy be released while the fragment
        // instance lives on; onViewChanged sets them again the next time a view is created.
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
        searchTypeBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.defaultApp = DefaultApp_.getInstance();
        // The beans take the hosting activity as context, so init_ must run after attachment,
        // which holds in onCreate.
        this.aBatis = Abatis_.getInstance_(getActivity(), this);
        this._commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the base class has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SalesDGBUPayVoidFragment_.FragmentBuilder_ builder() {
        return new SalesDGBUPayVoidFragment_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing ids give null fields; listeners are only attached to views that exist.
        listView = (ListView) hasViews.internalFindViewById(R.id.listView);
        sDate = (TextView) hasViews.internalFindViewById(R.id.sDate);
        eDate = (TextView) hasViews.internalFindViewById(R.id.eDate);
        sumTxt1 = (TextView) hasViews.internalFindViewById(R.id.sumTxt1);
        header1 = (TextView) hasViews.internalFindViewById(R.id.header1);
        header2 = (TextView) hasViews.internalFindViewById(R.id.header2);
        header3 = (TextView) hasViews.internalFindViewById(R.id.header3);
        header4 = (TextView) hasViews.internalFindViewById(R.id.header4);
        header5 = (TextView) hasViews.internalFindViewById(R.id.header5);
        searchTypeBtn = (Button) hasViews.internalFindViewById(R.id.searchTypeBtn);
        View view_sDateBtn = hasViews.internalFindViewById(R.id.sDateBtn);
        View view_eDateBtn = hasViews.internalFindViewById(R.id.eDateBtn);
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (view_sDateBtn!= null) {
            view_sDateBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SalesDGBUPayVoidFragment_.this.onClickSDateBtn();
                }
            });
        }
        if (view_eDateBtn!= null) {
            view_eDateBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SalesDGBUPayVoidFragment_.this.onClickEDateBtn();
                }
            });
        }
        if (view_searchBtn!= null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SalesDGBUPayVoidFragment_.this.onClickSearchBtn();
                }
            });
        }
        // The search type button reuses its bound field instead of a separate lookup.
        if (searchTypeBtn!= null) {
            searchTypeBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SalesDGBUPayVoidFragment_.this.onClickSearchTypeBtn();
                }
            });
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    SalesDGBUPayVoidFragment_.this.onClickExitBtn();
                }
            });
        }
        // init runs last, after all fields are bound and listeners attached, and runs again each
        // time the view is recreated.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments, or without the key, isDefaultSearch keeps its default of false.
        if (args_!= null) {
            if (args_.containsKey(IS_DEFAULT_SEARCH_ARG)) {
                isDefaultSearch = args_.getBoolean(IS_DEFAULT_SEARCH_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SalesDGBUPayVoidFragment> {

        @Override
        public SalesDGBUPayVoidFragment build() {
            SalesDGBUPayVoidFragment_ fragment_ = new SalesDGBUPayVoidFragment_();
            // The builder's bundle becomes the fragment's arguments, which are read back in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Chainable setter that stores the flag under IS_DEFAULT_SEARCH_ARG.
         */
        public SalesDGBUPayVoidFragment_.FragmentBuilder_ isDefaultSearch(boolean isDefaultSearch) {
            args.putBoolean(IS_DEFAULT_SEARCH_ARG, isDefaultSearch);
            return this;
        }

    }

}

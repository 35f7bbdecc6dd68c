/*
 * Wires a SalesDailyFragment to its layout, its injected helpers and its fragment argument. During
 * onCreate it briefly installs its own OnViewChangedNotifier, so that init_ registers this
 * fragment as a listener on that notifier. init_ also reads isDefaultSearch from the arguments and
 * fetches the app, database and utility instances. onCreateView supplies the content view, and
 * onViewCreated fires the notifier. That call runs onViewChanged, which binds the view fields,
 * attaches the button click handlers and finally calls init(). FragmentBuilder_ creates instances
 * with the argument bundle already set.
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

public final class SalesDailyFragment_ extends SalesDailyFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public final static String IS_DEFAULT_SEARCH_ARG = "isDefaultSearch";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one, so the registerOnViewChangedListener
        // call inside init_ attaches to it; the previous notifier is put back right after
        // super.onCreate so other components keep theirs.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so defaultApp, aBatis, _commonUtil and isDefaultSearch are
        // already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so lookups made then find
        // nothing and the button wiring in onViewChanged is skipped.
        return (this.contentView_ == null)?null:((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence; the sales_daily_fragment layout is
        // inflated only when the parent returns null, with attachToRoot false because the
        // container adds the view itself.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if((this.contentView_ == null)) {
            this.contentView_ = inflater.inflate(R.layout.sales_daily_fragment, container, false);
        }

        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the destroyed view tree is not kept alive; onViewChanged
        // binds them again when a new view is created.
        this.contentView_ = null;
        this.listView = null;
        this.sDate = null;
        this.eDate = null;
        this.sumTxt1 = null;
        this.header1 = null;
        this.header2 = null;
        this.header3 = null;
        this.header4 = null;
        this.header5 = null;
        this.header6 = null;
        this.header7 = null;
        this.header8 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.injectFragmentArguments_();
        this.defaultApp = DefaultApp_.getInstance();
        this.aBatis = Abatis_.getInstance_(getActivity(), this);
        this._commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated triggers onViewChanged, so init() runs only after
        // the view fields exist.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for any class that was never stored with putBean; the cast is unchecked.
        return (T)beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup gives null if the layout lacks that id; only the button views are
        // null-checked before use.
        listView = (ListView) hasViews.internalFindViewById(R.id.listView);
        sDate = (TextView) hasViews.internalFindViewById(R.id.sDate);
        eDate = (TextView) hasViews.internalFindViewById(R.id.eDate);
        sumTxt1 = (TextView) hasViews.internalFindViewById(R.id.sumTxt1);
        header1 = (TextView) hasViews.internalFindViewById(R.id.header1);
        header2 = (TextView) hasViews.internalFindViewById(R.id.header2);
        header3 = (TextView) hasViews.internalFindViewById(R.id.header3);
        header4 = (TextView) hasViews.internalFindViewById(R.id.header4);
        header5 = (TextView) hasViews.internalFindViewById(R.id.header5);
        header6 = (TextView) hasViews.internalFindViewById(R.id.header6);
        header7 = (TextView) hasViews.internalFindViewById(R.id.header7);
        header8 = (TextView) hasViews.internalFindViewById(R.id.header8);
        View view_sDateBtn = hasViews.internalFindViewById(R.id.sDateBtn);
        View view_eDateBtn = hasViews.internalFindViewById(R.id.eDateBtn);
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        View view_printBtn = hasViews.internalFindViewById(R.id.printBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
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
        if (view_searchBtn!= null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickSearchBtn();
                }
            }
            );
        }
        if (view_printBtn!= null) {
            view_printBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickPrintBtn();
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
        // Called last, so init() can rely on every bound field and click handler being in place.
        init();
    }

    private void injectFragmentArguments_() {
        // With no arguments, or no isDefaultSearch key, the field keeps the value it already has.
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(IS_DEFAULT_SEARCH_ARG)) {
                isDefaultSearch = args.getBoolean(IS_DEFAULT_SEARCH_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SalesDailyFragment> {


        @Override
        public SalesDailyFragment build() {
            // Always instantiates this subclass, even though the declared return type is the
            // parent, so the onCreate injection and view binding above take place.
            SalesDailyFragment_ fragment_ = new SalesDailyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isDefaultSearch(boolean isDefaultSearch) {
            // Stored under IS_DEFAULT_SEARCH_ARG, which injectFragmentArguments_ reads back during
            // onCreate.
            args.putBoolean(IS_DEFAULT_SEARCH_ARG, isDefaultSearch);
            return this;
        }
    }
}

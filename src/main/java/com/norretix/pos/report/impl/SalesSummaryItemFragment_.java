/*
 * Concrete subclass that supplies the fragment's layout, beans, view fields, click wiring and
 * launch argument. onCreate reads the isDefaultSearch argument and fetches the app, database and
 * utility instances. onCreateView inflates the layout, and onViewCreated then triggers
 * onViewChanged, which looks up the views, attaches the five button listeners and finally calls
 * init. onDestroyView clears the view fields, and a later onViewCreated binds fresh ones. Callers
 * create it through builder(), which stores the argument in the fragment's Bundle.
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

public final class SalesSummaryItemFragment_ extends SalesSummaryItemFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String IS_DEFAULT_SEARCH_ARG = "isDefaultSearch";
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for a moment, so the listener registration done in
        // init_ lands on it; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment's onCreateView returns null unless overridden, so in that case the
        // fixed layout is inflated without being attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sales_summary_item_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        sDate = null;
        eDate = null;
        sumTxt1 = null;
        sumTxt2 = null;
        sumTxt3 = null;
        header1 = null;
        header2 = null;
        header3 = null;
        header4 = null;
        header5 = null;
        header6 = null;
        header7 = null;
    }

    /**
     * Arguments are injected here, during onCreate, so isDefaultSearch is already set when init
     * runs later from onViewChanged.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        aBatis = Abatis_.getInstance_(getActivity(), this);
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the registered listener, this fragment, now that the view exists
        // and lookups can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SalesSummaryItemFragment_.FragmentBuilder_ builder() {
        return new SalesSummaryItemFragment_.FragmentBuilder_();
    }

    /**
     * Beans are stored by class key; a class that was never put returns null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; each button below gets a listener
        // only if it is found.
        listView = hasViews.internalFindViewById(R.id.listView);
        sDate = hasViews.internalFindViewById(R.id.sDate);
        eDate = hasViews.internalFindViewById(R.id.eDate);
        sumTxt1 = hasViews.internalFindViewById(R.id.sumTxt1);
        sumTxt2 = hasViews.internalFindViewById(R.id.sumTxt2);
        sumTxt3 = hasViews.internalFindViewById(R.id.sumTxt3);
        header1 = hasViews.internalFindViewById(R.id.header1);
        header2 = hasViews.internalFindViewById(R.id.header2);
        header3 = hasViews.internalFindViewById(R.id.header3);
        header4 = hasViews.internalFindViewById(R.id.header4);
        header5 = hasViews.internalFindViewById(R.id.header5);
        header6 = hasViews.internalFindViewById(R.id.header6);
        header7 = hasViews.internalFindViewById(R.id.header7);
        View view_sDateBtn = hasViews.internalFindViewById(R.id.sDateBtn);
        View view_eDateBtn = hasViews.internalFindViewById(R.id.eDateBtn);
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        View view_printBtn = hasViews.internalFindViewById(R.id.printBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (view_sDateBtn != null) {
            view_sDateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SalesSummaryItemFragment_.this.onClickSDateBtn();
                }
            });
        }
        if (view_eDateBtn != null) {
            view_eDateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SalesSummaryItemFragment_.this.onClickEDateBtn();
                }
            });
        }
        if (view_searchBtn != null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SalesSummaryItemFragment_.this.onClickSearchBtn();
                }
            });
        }
        if (view_printBtn != null) {
            view_printBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SalesSummaryItemFragment_.this.onClickPrintBtn();
                }
            });
        }
        if (view_exitBtn != null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SalesSummaryItemFragment_.this.onClickExitBtn();
                }
            });
        }
        // init runs last, after every field and listener is set, because it uses listView and the
        // text fields.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // The key matches IS_DEFAULT_SEARCH_ARG; without it the field keeps its false default.
            if (args_.containsKey("isDefaultSearch")) {
                isDefaultSearch = args_.getBoolean("isDefaultSearch");
            }
        }
    }

    /**
     * Fluent builder: each setter writes into args, and build hands them to a new fragment
     * instance through setArguments.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<SalesSummaryItemFragment_.FragmentBuilder_, SalesSummaryItemFragment> {

        @Override
        public SalesSummaryItemFragment build() {
            SalesSummaryItemFragment_ fragment_ = new SalesSummaryItemFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SalesSummaryItemFragment_.FragmentBuilder_ isDefaultSearch(boolean isDefaultSearch) {
            args.putBoolean("isDefaultSearch", isDefaultSearch);
            return this;
        }
    }
}

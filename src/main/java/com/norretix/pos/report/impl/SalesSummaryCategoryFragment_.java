/*
 * Subclass of SalesSummaryCategoryFragment that performs the annotation wiring at run time.
 * onCreate injects the app, query and util beans and reads the isDefaultSearch argument;
 * onCreateView inflates the layout. onViewCreated then triggers onViewChanged, which looks up
 * every view, attaches the five click handlers and finally calls init. onDestroyView drops the
 * view references so a later view can be bound again. Instances are built through builder(), which
 * stores the argument in the Bundle that injectFragmentArguments_ reads back.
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

public final class SalesSummaryCategoryFragment_
    extends SalesSummaryCategoryFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder and injectFragmentArguments_.
     */
    public static final String IS_DEFAULT_SEARCH_ARG = "isDefaultSearch";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Bean cache keyed by class, reached through getBean and putBean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while beans are created, so any view listeners they
        // register attach here, then restores the previous notifier for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so onViewChanged only finds views
     * once the content view exists.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View _view = contentView_;
        if (_view == null) {
            return null;
        } else {
            return ((T) _view.findViewById(id));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent class does not override onCreateView, so the framework default returns null
        // and the layout is inflated here without being attached to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sales_summary_category_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears every bound widget once the view is gone; onViewChanged looks them up again for
        // the next view.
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
     * Order matters: the argument is injected before init reads isDefaultSearch, and the beans
     * must exist before init and refresh use aBatis.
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
        // Triggers onViewChanged once the content view is set, the first point at which views can
        // be found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SalesSummaryCategoryFragment_ .FragmentBuilder_ builder() {
        return new SalesSummaryCategoryFragment_ .FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    /**
     * A view missing from the layout comes back null, and click handlers are attached only to
     * buttons that were found. init runs last because it needs listView, the date labels and the
     * total views already bound.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        sDate = ((TextView) hasViews.internalFindViewById(R.id.sDate));
        eDate = ((TextView) hasViews.internalFindViewById(R.id.eDate));
        sumTxt1 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt1));
        sumTxt2 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt2));
        sumTxt3 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt3));
        header1 = ((TextView) hasViews.internalFindViewById(R.id.header1));
        header2 = ((TextView) hasViews.internalFindViewById(R.id.header2));
        header3 = ((TextView) hasViews.internalFindViewById(R.id.header3));
        header4 = ((TextView) hasViews.internalFindViewById(R.id.header4));
        header5 = ((TextView) hasViews.internalFindViewById(R.id.header5));
        header6 = ((TextView) hasViews.internalFindViewById(R.id.header6));
        header7 = ((TextView) hasViews.internalFindViewById(R.id.header7));
        View view_sDateBtn = hasViews.internalFindViewById(R.id.sDateBtn);
        View view_eDateBtn = hasViews.internalFindViewById(R.id.eDateBtn);
        View view_searchBtn = hasViews.internalFindViewById(R.id.searchBtn);
        View view_printBtn = hasViews.internalFindViewById(R.id.printBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        if (view_sDateBtn!= null) {
            view_sDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesSummaryCategoryFragment_.this.onClickSDateBtn();
                }

            }
            );
        }
        if (view_eDateBtn!= null) {
            view_eDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesSummaryCategoryFragment_.this.onClickEDateBtn();
                }

            }
            );
        }
        if (view_searchBtn!= null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesSummaryCategoryFragment_.this.onClickSearchBtn();
                }

            }
            );
        }
        if (view_printBtn!= null) {
            view_printBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesSummaryCategoryFragment_.this.onClickPrintBtn();
                }

            }
            );
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesSummaryCategoryFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        init();
    }

    /**
     * If the Bundle or the key is absent, isDefaultSearch keeps its default of false.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("isDefaultSearch")) {
                isDefaultSearch = args_.getBoolean("isDefaultSearch");
            }
        }
    }

    /**
     * Collects arguments in args. build creates this concrete subclass and attaches them, so
     * injectFragmentArguments_ can read them during onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SalesSummaryCategoryFragment_ .FragmentBuilder_, SalesSummaryCategoryFragment>
    {


        @Override
        public SalesSummaryCategoryFragment build() {
            SalesSummaryCategoryFragment_ fragment_ = new SalesSummaryCategoryFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Returns the builder so calls can be chained before build.
         */
        public SalesSummaryCategoryFragment_ .FragmentBuilder_ isDefaultSearch(boolean isDefaultSearch) {
            args.putBoolean("isDefaultSearch", isDefaultSearch);
            return this;
        }

    }

}

/*
 * Connects SalesHistoryReceiptFragment to the AndroidAnnotations lifecycle. onCreate injects the
 * isDefaultSearch argument and the beans, and onCreateView inflates the layout. onViewCreated then
 * fires onViewChanged, which binds every view field, attaches the click handlers, and only then
 * calls init. This order means init already sees isDefaultSearch, defaultApp and aBatis.
 * FragmentBuilder_ creates the fragment with its argument, and onDestroyView drops the view
 * references until the next view is bound.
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

public final class SalesHistoryReceiptFragment_
        extends SalesHistoryReceiptFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * This fragment is the only listener registered on this notifier, in init_; onViewCreated
     * fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The same key is written by FragmentBuilder_.isDefaultSearch and read by
     * injectFragmentArguments_.
     */
    public static final String IS_DEFAULT_SEARCH_ARG = "isDefaultSearch";
    /**
     * Set only between onCreateView and onDestroyView. Outside that window, internalFindViewById
     * returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ registers the listener, then
        // restores whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment.onCreateView returns null by default, so the fragment's own layout is inflated
        // here. It is not attached to the container, because the framework attaches the returned
        // view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sales_history_receipt_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view fields are cleared so nothing reaches views from a destroyed layout;
        // onViewChanged sets them again when a new view is created.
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
        header8 = null;
        header9 = null;
        header10 = null;
        header11 = null;
        header12 = null;
        header13 = null;
        header14 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // defaultApp is an app-wide instance, while aBatis and CommonUtil are obtained for the
        // hosting activity. getActivity is already attached by onCreate.
        defaultApp = DefaultApp_.getInstance();
        aBatis = Abatis_.getInstance_(getActivity(), this);
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so views are bound and init runs as soon as the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Beans stored by type through putBean. getBean returns null for a type that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings(value = "unchecked")
    public <T> T getBean(Class<T> type)
    {
        return ((T)(beans_.get(type)));
    }

    public <T> void putBean(Class<T> type, T object)
    {
        beans_.put(type, object);
    }

    public void onViewChanged(HasViews hasViews) {
        // Any lookup may return null if the layout lacks that id. Only the buttons are
        // null-checked before a listener is attached.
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
        header8 = ((TextView) hasViews.internalFindViewById(R.id.header8));
        header9 = ((TextView) hasViews.internalFindViewById(R.id.header9));
        header10 = ((TextView) hasViews.internalFindViewById(R.id.header10));
        header11 = ((TextView) hasViews.internalFindViewById(R.id.header11));
        header12 = ((TextView) hasViews.internalFindViewById(R.id.header12));
        header13 = ((TextView) hasViews.internalFindViewById(R.id.header13));
        header14 = ((TextView) hasViews.internalFindViewById(R.id.header14));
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

        // Called last, after every field is bound, because init uses the header labels, listView
        // and the date labels.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the field at its initial false.
        if (args_ != null) {
            if (args_.containsKey(IS_DEFAULT_SEARCH_ARG)) {
                isDefaultSearch = args_.getBoolean(IS_DEFAULT_SEARCH_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, SalesHistoryReceiptFragment>
    {

        @Override
        public SalesHistoryReceiptFragment build() {
            // Always creates this subclass, so the argument and bean injection above takes place.
            // Values set with isDefaultSearch before build travel in args.
            SalesHistoryReceiptFragment_ fragment_ = new SalesHistoryReceiptFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isDefaultSearch(boolean isDefaultSearch) {
            args.putBoolean(IS_DEFAULT_SEARCH_ARG, isDefaultSearch);
            return this;
        }

    }

}

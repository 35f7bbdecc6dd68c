/*
 * Extends SalesCashReceiptFragment and connects it to its layout, its arguments and its shared
 * helpers. onCreate runs init_, which registers this fragment on its own notifier, copies the
 * isDefaultSearch argument and fetches defaultApp, aBatis and _commonUtil. onCreateView keeps the
 * root view in contentView_. onViewCreated then fires the notifier, and onViewChanged looks up
 * every view field, attaches the button click handlers and finally calls the parent's init().
 * onDestroyView clears those references, and FragmentBuilder_ creates instances with their
 * argument bundle already filled in.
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

public final class SalesCashReceiptFragment_
    extends SalesCashReceiptFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String IS_DEFAULT_SEARCH_ARG = "isDefaultSearch";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that registerOnViewChangedListener inside init_ adds this
        // fragment to its own notifier and not to whichever one is current. The previous notifier
        // is restored afterwards. init_ runs before super.onCreate, so arguments and helpers are
        // already set when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView, or after onDestroyView, there is no root view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root view from the parent class is used as it is. Only when the parent returns null is
        // the layout inflated, with attachToRoot false so that the container can attach it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sales_cash_receipt_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The cleared fields are looked up again in onViewChanged when a new view is created.
        // Until then they are null, so code that uses them must wait for the view to be rebuilt.
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        sDate = null;
        eDate = null;
        header1 = null;
        header2 = null;
        header3 = null;
        header4 = null;
        header5 = null;
        header6 = null;
        header7 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        // Runs inside onCreate, so getActivity() already returns the host activity here.
        aBatis = Abatis_.getInstance_(getActivity(), this);
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated. notifyViewChanged calls onViewChanged on the listener
        // registered in init_, so every view lookup goes through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for that class. The cast is unchecked, so a
        // mismatched type only fails where the result is used.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById. An id that is missing from the layout
        // leaves its field null rather than throwing.
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        sDate = ((TextView) hasViews.internalFindViewById(R.id.sDate));
        eDate = ((TextView) hasViews.internalFindViewById(R.id.eDate));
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
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // A button missing from the layout is skipped and gets no click listener.
        if (view_sDateBtn!= null) {
            view_sDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashReceiptFragment_.this.onClickSDateBtn();
                }

            }
            );
        }
        if (view_eDateBtn!= null) {
            view_eDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashReceiptFragment_.this.onClickEDateBtn();
                }

            }
            );
        }
        if (view_searchBtn!= null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashReceiptFragment_.this.onClickSearchBtn();
                }

            }
            );
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashReceiptFragment_.this.onClickExitBtn();
                }

            }
            );
        }
        // init() runs last because the parent's init uses listView and the date and header views
        // assigned above.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // The key is checked first, so the field keeps the parent's default when the caller
            // never set the argument.
            if (args_.containsKey(IS_DEFAULT_SEARCH_ARG)) {
                isDefaultSearch = args_.getBoolean(IS_DEFAULT_SEARCH_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, com.norretix.pos.report.impl.SalesCashReceiptFragment>
    {


        @Override
        public com.norretix.pos.report.impl.SalesCashReceiptFragment build() {
            // The subclass is created so that the wiring above runs, even though the result is
            // typed as the parent fragment.
            SalesCashReceiptFragment_ fragment_ = new SalesCashReceiptFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Writes the flag into the builder's bundle. For example,
         * builder().isDefaultSearch(true).build() gives a fragment whose init_ sets
         * isDefaultSearch to true.
         */
        public FragmentBuilder_ isDefaultSearch(boolean isDefaultSearch) {
            args.putBoolean(IS_DEFAULT_SEARCH_ARG, isDefaultSearch);
            return this;
        }

    }

}

/*
 * Subclass of SalesCashierOutFragment that fills in its dependencies, its fragment argument and
 * its view references through the AndroidAnnotations runtime. During onCreate it swaps in its own
 * OnViewChangedNotifier so init_ can register this fragment as the listener, read the
 * isDefaultSearch argument and fetch the app, database and utility instances, all before the
 * parent's onCreate runs. onCreateView keeps the root view. onViewCreated fires the notifier, and
 * onViewChanged then looks up each field view, binds the five button click handlers and finally
 * calls init(). onDestroyView clears the root and the view fields, so internalFindViewById returns
 * null until a new view is created.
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

public final class SalesCashierOutFragment_
    extends SalesCashierOutFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle key read back by injectFragmentArguments_; the builder setter writes the same string,
     * and the two must match for the argument to arrive.
     */
    public final static String IS_DEFAULT_SEARCH_ARG = "isDefaultSearch";
    /**
     * Per-instance notifier; onCreate installs it as the current one so the listener registration
     * in init_ lands on this fragment's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, which is
     * what internalFindViewById checks.
     */
    private View contentView_;
    /**
     * Class-keyed registry behind getBean and putBean; this fragment is passed to
     * Abatis_.getInstance_ as its holder.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_, because registration goes to whichever notifier is current;
        // the earlier notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that defaultApp, aBatis, _commonUtil and isDefaultSearch
        // are already set when the parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no root view yet, or after teardown, lookups yield null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins; only when it returns null is the fixed layout
        // inflated, with attachToRoot false because the fragment machinery attaches the view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.sales_cashier_out_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View references are dropped after super, so the parent still sees them during its own
        // teardown; keeping them would hold the destroyed hierarchy in memory.
        super.onDestroyView();
        contentView_ = null;
        listView = null;
        sDate = null;
        eDate = null;
        sumTxt1 = null;
        sumTxt2 = null;
        sumTxt3 = null;
        sumTxt4 = null;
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
        // Registers with the notifier installed by onCreate, so onViewChanged fires when
        // onViewCreated calls notifyViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        defaultApp = DefaultApp_.getInstance();
        // These lookups need getActivity(), which is available because onCreate runs while the
        // fragment is attached.
        aBatis = Abatis_.getInstance_(getActivity(), this);
        _commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment after contentView_ is set, so
        // internalFindViewById can resolve ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creation entry point with arguments, e.g. builder().isDefaultSearch(true).build().
     */
    public static SalesCashierOutFragment_.FragmentBuilder_ builder() {
        return new SalesCashierOutFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public < T > T getBean(Class<T> clazz) {
        // Unchecked cast; returns null when no bean was stored for the class.
        return ((T) beans_.get(clazz));
    }

    @Override
    public < T > void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id is searched under contentView_; an id absent from the layout leaves that field
        // null.
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        sDate = ((TextView) hasViews.internalFindViewById(R.id.sDate));
        eDate = ((TextView) hasViews.internalFindViewById(R.id.eDate));
        sumTxt1 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt1));
        sumTxt2 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt2));
        sumTxt3 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt3));
        sumTxt4 = ((TextView) hasViews.internalFindViewById(R.id.sumTxt4));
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
        View view_detailBtn = hasViews.internalFindViewById(R.id.detailBtn);
        View view_exitBtn = hasViews.internalFindViewById(R.id.exitBtn);
        // Buttons missing from the layout are skipped. Each one that is present forwards its click
        // to the matching handler in the parent.
        if (view_sDateBtn!= null) {
            view_sDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashierOutFragment_.this.onClickSDateBtn();
                }

            });
        }
        if (view_eDateBtn!= null) {
            view_eDateBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashierOutFragment_.this.onClickEDateBtn();
                }

            });
        }
        if (view_searchBtn!= null) {
            view_searchBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashierOutFragment_.this.onClickSearchBtn();
                }

            });
        }
        if (view_detailBtn!= null) {
            view_detailBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashierOutFragment_.this.onClickDetailBtn();
                }

            });
        }
        if (view_exitBtn!= null) {
            view_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SalesCashierOutFragment_.this.onClickExitBtn();
                }

            });
        }
        // init() runs last, after all fields and listeners are bound, so it can use the views.
        init();
    }

    private void injectFragmentArguments_() {
        // Without arguments, or without the key, isDefaultSearch keeps its existing value.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(IS_DEFAULT_SEARCH_ARG)) {
                isDefaultSearch = args_.getBoolean(IS_DEFAULT_SEARCH_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited args bundle and attaches them to a new instance in
     * build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SalesCashierOutFragment_.FragmentBuilder_, SalesCashierOutFragment>
    {


        @Override
        public SalesCashierOutFragment build() {
            // The concrete subclass is created so the setup above runs, while the declared return
            // type stays the parent class.
            SalesCashierOutFragment_ fragment_ = new SalesCashierOutFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SalesCashierOutFragment_.FragmentBuilder_ isDefaultSearch(boolean isDefaultSearch) {
            // Stores the value under the same key that injectFragmentArguments_ reads back during
            // onCreate.
            args.putBoolean("isDefaultSearch", isDefaultSearch);
            return this;
        }

    }

}

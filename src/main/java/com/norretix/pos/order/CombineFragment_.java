/*
 * Wires up a CombineFragment: it reads the fragment arguments, supplies the app and network
 * singletons, inflates a fallback layout and binds the layout's views and click handlers. In
 * onCreate, init_ runs with this fragment's own view-change notifier swapped in, so the fragment
 * registers itself as a listener there. Later, onViewCreated fires that notifier, which runs
 * onViewChanged: it looks up each view in contentView_, attaches the click listeners and finally
 * calls init(). Four data and drawing methods are rerouted, so loading runs on a background thread
 * and drawing runs on the UI thread. FragmentBuilder_ creates instances with their argument bundle
 * filled in.
 */
package com.norretix.pos.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.sync.NetManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CombineFragment_
    extends CombineFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys read by injectFragmentArguments_; the builder writes the same literal strings,
     * so a renamed key must change in both places.
     */
    public final static String BUSI_SECTION_ARG = "busiSection";
    public final static String TAB_CODE_ARG = "tabCode";
    public final static String ORDER_H_ID_ARG = "orderHId";
    /**
     * Root view used for every lookup in internalFindViewById; it is null before onCreateView and
     * again after onDestroyView.
     */
    private View contentView_;
    /**
     * Notifier private to this instance, so onViewChanged fires for this fragment's views and for
     * no other component's.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-instance objects keyed by their class; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must surround init_, because registerOnViewChangedListener attaches to
        // whichever notifier is current. Restoring the previous one afterwards leaves other
        // components' registration untouched. init_ runs before super.onCreate so arguments and
        // singletons are already set when the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returning null here rather than throwing lets onViewChanged skip listeners for views
        // that are not present.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may build its own view; only when it returns null is the vertical combine
        // layout inflated, with attachToRoot false because the fragment manager attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.order_combine_vertical_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping every view reference lets a fragment kept on the back stack release its old
        // view hierarchy; the fields are bound again on the next onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        combine_topbar = null;
        checkGrpMvLeftBg = null;
        checkGrpMvRightBg = null;
        tv_combine_title = null;
        tv_Title_Qty = null;
        tv_Title_ItemName = null;
        tv_Title_Price = null;
        lv_combine_orderitem = null;
        radio_group = null;
        radio_searchall = null;
        radio_dinein = null;
        radio_quickserve = null;
        check_myorder = null;
        sortchcekno = null;
        sorttablecode = null;
        checkitemMvLeft = null;
        checkitemMvRight = null;
        searchbycheckno_btn = null;
        btnCombine = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Injected here, before super.onCreate, so the parent can use mDefaultApp and netMgr from
        // onCreate on.
        this.mDefaultApp = DefaultApp_.getInstance();
        this.netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for the listener registered in init_; lookups resolve against
        // contentView_, which onCreateView has set by this point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CombineFragment_.FragmentBuilder_ builder() {
        return new CombineFragment_.FragmentBuilder_();
    }

    public <T >T getBean(Class<T> beanName) {
        return ((T) beans_.get(beanName));
    }

    public <T >void putBean(Class<T> beanName, T bean) {
        beans_.put(beanName, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        // Any lookup may yield null if the layout lacks that id, which is why each listener below
        // is guarded.
        combine_topbar = hasViews.internalFindViewById(R.id.combine_topbar);
        checkGrpMvLeftBg = hasViews.internalFindViewById(R.id.checkGrpMvLeftBg);
        checkGrpMvRightBg = hasViews.internalFindViewById(R.id.checkGrpMvRightBg);
        tv_combine_title = ((TextView) hasViews.internalFindViewById(R.id.tv_combine_title));
        tv_Title_Qty = ((TextView) hasViews.internalFindViewById(R.id.tv_Title_Qty));
        tv_Title_ItemName = ((TextView) hasViews.internalFindViewById(R.id.tv_Title_ItemName));
        tv_Title_Price = ((TextView) hasViews.internalFindViewById(R.id.tv_Title_Price));
        lv_combine_orderitem = ((ListView) hasViews.internalFindViewById(R.id.lv_combine_orderitem));
        radio_group = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_group));
        radio_searchall = ((RadioButton) hasViews.internalFindViewById(R.id.radio_searchall));
        radio_dinein = ((RadioButton) hasViews.internalFindViewById(R.id.radio_dinein));
        radio_quickserve = ((RadioButton) hasViews.internalFindViewById(R.id.radio_quickserve));
        check_myorder = ((CheckBox) hasViews.internalFindViewById(R.id.check_myorder));
        sortchcekno = ((ToggleButton) hasViews.internalFindViewById(R.id.sortchcekno));
        sorttablecode = ((ToggleButton) hasViews.internalFindViewById(R.id.sorttablecode));
        checkitemMvLeft = ((Button) hasViews.internalFindViewById(R.id.checkitemMvLeft));
        checkitemMvRight = ((Button) hasViews.internalFindViewById(R.id.checkitemMvRight));
        searchbycheckno_btn = ((Button) hasViews.internalFindViewById(R.id.searchbycheckno_btn));
        btnCombine = ((Button) hasViews.internalFindViewById(R.id.btnCombine));
        // The exit and cancel views are needed only to attach listeners, so they stay local
        // instead of being kept in fields.
        View view_combine_exitBtn = hasViews.internalFindViewById(R.id.combine_exitBtn);
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_combine_exitBtn!= null) {
            view_combine_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickExit(view);
                }

            }
            );
        }
        if (searchbycheckno_btn!= null) {
            searchbycheckno_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSearchByCheckNo(view);
                }

            }
            );
        }
        if (check_myorder!= null) {
            check_myorder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickCheckMyOrder(view);
                }

            }
            );
        }
        if (sortchcekno!= null) {
            sortchcekno.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSortCheckNo(view);
                }

            }
            );
        }
        if (sorttablecode!= null) {
            sorttablecode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickSortTabCode(view);
                }

            }
            );
        }
        if (checkitemMvLeft!= null) {
            checkitemMvLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickMvLeft(view);
                }

            }
            );
        }
        if (checkitemMvRight!= null) {
            checkitemMvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickMvRight(view);
                }

            }
            );
        }
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickCancel(view);
                }

            }
            );
        }
        if (btnCombine!= null) {
            btnCombine.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickCombine(view);
                }

            }
            );
        }
        // Called last, after every field is bound and every listener is attached, so init() can
        // rely on the views that the layout contains.
        init();
    }

    /**
     * A missing key leaves its field at its current value, and a null bundle skips all three.
     * Passing a key with a null value does set the field to null.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TAB_CODE_ARG)) {
                tabCode = args_.getString(TAB_CODE_ARG);
            }
            if (args_.containsKey(ORDER_H_ID_ARG)) {
                orderHId = args_.getString(ORDER_H_ID_ARG);
            }
            if (args_.containsKey(BUSI_SECTION_ARG)) {
                busiSection = args_.getString(BUSI_SECTION_ARG);
            }
        }
    }

    /**
     * Posts the parent's drawing to the UI thread with no delay, so a background loader can call
     * this directly after it fetches data.
     */
    public void drawOrderCheckList() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CombineFragment_.super.drawOrderCheckList();
            }

        }
        , 0);
    }

    /**
     * Same UI-thread posting as drawOrderCheckList, for the item list.
     */
    public void drawOrderItemList() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CombineFragment_.super.drawOrderItemList();
            }

        }
        , 0);
    }

    /**
     * Returns at once while the parent's loading runs on a BackgroundExecutor thread; callers get
     * no result and must rely on the parent to trigger drawing.
     */
    public void getCheckListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CombineFragment_.super.getCheckListData();
                } catch (Throwable e) {
                    // A failure in the background task goes to the default uncaught-exception
                    // handler rather than being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Same background dispatch and error forwarding as getCheckListData, for the target order's
     * items.
     */
    public void getTargetOrderItemListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CombineFragment_.super.getTargetOrderItemListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    /**
     * Fluent creation with arguments: builder().tabCode("T1").orderHId("42").build() yields a
     * fragment whose bundle holds both strings. onCreate later copies them into tabCode and
     * orderHId, while busiSection keeps its default.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CombineFragment_.FragmentBuilder_, CombineFragment>
    {


        @Override
        public CombineFragment build() {
            // This class is instantiated even though the declared type is CombineFragment, so the
            // wiring above applies to every fragment built here.
            CombineFragment_ fragment_ = new CombineFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CombineFragment_.FragmentBuilder_ tabCode(String tabCode) {
            args.putString("tabCode", tabCode);
            return this;
        }

        public CombineFragment_.FragmentBuilder_ orderHId(String orderHId) {
            args.putString("orderHId", orderHId);
            return this;
        }

        public CombineFragment_.FragmentBuilder_ busiSection(String busiSection) {
            args.putString("busiSection", busiSection);
            return this;
        }

    }

}

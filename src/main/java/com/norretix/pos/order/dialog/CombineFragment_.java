/*
 * Subclass of CombineFragment that hooks it into the Android fragment lifecycle through
 * AndroidAnnotations. onCreate injects the bundle arguments and two singletons. onCreateView
 * inflates the combine layout when the parent supplies no view. onViewCreated fires a notifier
 * whose callback, onViewChanged, looks up the view fields, attaches click handlers and then calls
 * init(). The two data loaders are rerouted onto a background executor and the two draw methods
 * onto the UI thread, while FragmentBuilder_ creates instances with their arguments stored in a
 * Bundle.
 */
package com.norretix.pos.order.dialog;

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
import com.norretix.pos.api.usms.NetManager_;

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
     * Collects listeners registered during onCreate; onViewCreated fires it so that onViewChanged
     * runs only once a view hierarchy exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs the BeanHolder methods; keyed by class, so a second putBean for the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Argument keys are written by FragmentBuilder_ and read by injectFragmentArguments_; renaming
     * a key on only one side silently stops that value from arriving.
     */
    public final static String BUSI_SECTION_ARG = "busiSection";
    /**
     * Root view searched by internalFindViewById; null before onCreateView and again after
     * onDestroyView.
     */
    private View contentView_;
    public final static String ORDER_H_ID_ARG = "orderHId";
    public final static String TAB_CODE_ARG = "tabCode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the registration inside init_ lands on it; the
        // previous one is put back afterwards so other components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the argument fields, mDefaultApp and netMgr are already
        // set when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no view yet every lookup yields null, and the null checks in onViewChanged then
        // skip attaching listeners instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: a view of the wrong type fails with ClassCastException at the caller's
        // assignment, not here.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; the layout is inflated only when it returns null,
        // with attachToRoot false since the fragment manager adds it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.order_combine_vertical_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Parent teardown runs first, then the root and every view field are cleared so no
        // reference to the destroyed hierarchy is kept; onViewChanged refills them for the next
        // view.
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
        // Registers against the notifier installed by onCreate, which is the one onViewCreated
        // later fires.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mDefaultApp = DefaultApp_.getInstance();
        netMgr = NetManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, so the parent's handling completes before the view
        // fields are assigned and init() runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Typical use: builder().tabCode(code).orderHId(id).busiSection(section).build(); any setter
     * left out means that field keeps its default.
     */
    public static CombineFragment_.FragmentBuilder_ builder() {
        return new CombineFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Returns null when no bean of that class has been put.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null; the listener setup below
        // checks each one before use.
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
        // The exit and cancel views are held only in locals because they are needed just to attach
        // click handlers.
        View view_combine_exitBtn = hasViews.internalFindViewById(R.id.combine_exitBtn);
        View view_btnCancel = hasViews.internalFindViewById(R.id.btnCancel);
        if (view_combine_exitBtn!= null) {
            view_combine_exitBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickExit(view);
                }

            }
            );
        }
        if (searchbycheckno_btn!= null) {
            searchbycheckno_btn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickSearchByCheckNo(view);
                }

            }
            );
        }
        if (check_myorder!= null) {
            check_myorder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickCheckMyOrder(view);
                }

            }
            );
        }
        if (sortchcekno!= null) {
            sortchcekno.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickSortCheckNo(view);
                }

            }
            );
        }
        if (sorttablecode!= null) {
            sorttablecode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickSortTabCode(view);
                }

            }
            );
        }
        if (checkitemMvLeft!= null) {
            checkitemMvLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickMvLeft(view);
                }

            }
            );
        }
        if (checkitemMvRight!= null) {
            checkitemMvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickMvRight(view);
                }

            }
            );
        }
        if (view_btnCancel!= null) {
            view_btnCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickCancel(view);
                }

            }
            );
        }
        if (btnCombine!= null) {
            btnCombine.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CombineFragment_.this.onClickCombine(view);
                }

            }
            );
        }
        // Runs last so init() sees every view field and listener in place; it runs on each view
        // creation, not once per fragment instance.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no bundle, or without a given key, the field keeps its current value; a key stored
        // with null does assign null.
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

    @Override
    public void drawOrderCheckList() {
        // The parent's drawing is handed to the main thread with no delay, so it can be requested
        // from the background loaders; the empty id groups no tasks.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CombineFragment_ .super.drawOrderCheckList();
            }
        }
        , 0);
    }

    @Override
    public void drawOrderItemList() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                CombineFragment_ .super.drawOrderItemList();
            }
        }
        , 0);
    }

    @Override
    public void getCheckListData() {
        // Empty id, zero delay and empty serial: the parent's loader runs on a pool thread and
        // this call returns at once without waiting for the data.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CombineFragment_ .super.getCheckListData();
                } catch (Throwable e) {
                    // A failure inside the task is forwarded to the process's default
                    // uncaught-exception handler instead of ending silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    @Override
    public void getTargetOrderItemListData() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    CombineFragment_ .super.getTargetOrderItemListData();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CombineFragment_.FragmentBuilder_, CombineFragment>
    {


        @Override
        public CombineFragment build() {
            // The instance is the subclass even though the declared return type is
            // CombineFragment, so the lifecycle wiring above applies; args holds whatever the
            // setters stored.
            CombineFragment_ fragment_ = new CombineFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CombineFragment_.FragmentBuilder_ tabCode(String tabCode) {
            // Each setter returns the builder for chaining; calling one twice keeps only the last
            // value, since putString replaces the key.
            args.putString(TAB_CODE_ARG, tabCode);
            return this;
        }

        public CombineFragment_.FragmentBuilder_ orderHId(String orderHId) {
            args.putString(ORDER_H_ID_ARG, orderHId);
            return this;
        }

        public CombineFragment_.FragmentBuilder_ busiSection(String busiSection) {
            args.putString(BUSI_SECTION_ARG, busiSection);
            return this;
        }

    }

}

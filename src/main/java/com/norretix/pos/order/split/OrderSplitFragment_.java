/*
 * Subclass of OrderSplitFragment that injects its arguments, helpers and view fields, and moves
 * chosen methods onto the right thread. onCreate reads the tabCode, orderHId and busiSection
 * arguments and sets mDefaultApp and netManager. onCreateView uses the parent's view or inflates
 * split_base_fragment, and onViewCreated then triggers onViewChanged, which binds views, attaches
 * click listeners and finally calls init(). Five overrides run the parent method on the main
 * thread; five others run it on BackgroundExecutor. FragmentBuilder_ writes arguments under the
 * same keys injectFragmentArguments_ reads.
 */
package com.norretix.pos.order.split;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.view.CustomViewPager;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSplitFragment_ extends OrderSplitFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * These values match the string literals used in injectFragmentArguments_ and
     * FragmentBuilder_, so renaming a key means changing all three places.
     */
    public static final String ORDER_H_ID_ARG = "orderHId";
    public static final String TAB_CODE_ARG = "tabCode";
    public static final String BUSI_SECTION_ARG = "busiSection";
    /**
     * Set in onCreateView and cleared in onDestroyView; internalFindViewById returns null whenever
     * it is null, i.e. before the view exists or after it is destroyed.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class; getBean returns null for a class never stored, and putBean replaces any
     * earlier value for the same class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public OrderSplitFragment_()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // init_ registers this fragment on its own notifier and fills the argument and helper
        // fields before super.onCreate runs. The previous notifier is then restored so fragments
        // created afterwards are unaffected.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        if(contentView_ == null)
            return null;
        else
            return (T)contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A null from the parent means it supplies no view, so the default layout is inflated with
        // attachToRoot false and the fragment machinery attaches it to the container.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.split_base_fragment, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        // Clearing the references lets destroyed views be collected while the fragment lives on;
        // onViewChanged rebinds them when a new view is created.
        super.onDestroyView();
        contentView_ = null;
        vpNewCheckPageList = null;
        tv_split_check_no = null;
        tv_split_order_cnt = null;
        recall_title = null;
        recall_menubtn_label = null;
        btnAdd = null;
        btnItemSplit = null;
        btnUndoChanges = null;
        btnOK = null;
        progressLayout = null;
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mDefaultApp = DefaultApp_.getInstance();
        // getActivity() is read during onCreate, when the fragment is attached to its activity.
        netManager = NetManager_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Notifies after contentView_ is set by onCreateView, so every lookup in onViewChanged
        // runs against the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> key)
    {
        return (T)beans_.get(key);
    }

    public <T> void putBean(Class<T> key, T value)
    {
        beans_.put(key, value);
    }

    public void onViewChanged(HasViews hasviews)
    {
        // Fields are bound first because the listeners below read btnAdd, btnItemSplit,
        // btnUndoChanges and btnOK from these fields.
        vpNewCheckPageList = (CustomViewPager)hasviews.internalFindViewById(R.id.vpNewCheckPageList);
        tv_split_check_no = (TextView)hasviews.internalFindViewById(R.id.tv_split_check_no);
        tv_split_order_cnt = (TextView)hasviews.internalFindViewById(R.id.tv_split_order_cnt);
        recall_title = (TextView)hasviews.internalFindViewById(R.id.recall_title);
        recall_menubtn_label = (TextView)hasviews.internalFindViewById(R.id.recall_menubtn_label);
        btnAdd = (Button)hasviews.internalFindViewById(R.id.btnAdd);
        btnItemSplit = (Button)hasviews.internalFindViewById(R.id.btnItemSplit);
        btnUndoChanges = (Button)hasviews.internalFindViewById(R.id.btnUndoChanges);
        btnOK = (Button)hasviews.internalFindViewById(R.id.btnOK);
        progressLayout = (RelativeLayout)hasviews.internalFindViewById(R.id.progressLayout);
        View view_checkitemMvLeft = hasviews.internalFindViewById(R.id.checkitemMvLeft);
        View view_checkitemMvRight = hasviews.internalFindViewById(R.id.checkitemMvRight);
        View view_btnMoveLeft = hasviews.internalFindViewById(R.id.btnMoveLeft);
        View view_btnMoveRight = hasviews.internalFindViewById(R.id.btnMoveRight);
        View view_split_exitBtn = hasviews.internalFindViewById(R.id.split_exitBtn);
        // Listeners are attached only to views found in the layout. The two check-item buttons go
        // to onClickItemListButtons and the other seven to onClickRightButtons, which gets the
        // clicked view to tell them apart.
        if(view_checkitemMvLeft != null)
            view_checkitemMvLeft.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickItemListButtons(view);
                }
            });
        if(view_checkitemMvRight != null)
            view_checkitemMvRight.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickItemListButtons(view);
                }
            });
        if(view_btnMoveLeft != null)
            view_btnMoveLeft.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickRightButtons(view);
                }
            });
        if(view_btnMoveRight != null)
            view_btnMoveRight.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickRightButtons(view);
                }
            });
        if(btnAdd != null)
            btnAdd.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickRightButtons(view);
                }
            });
        if(btnItemSplit != null)
            btnItemSplit.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickRightButtons(view);
                }
            });
        if(btnUndoChanges != null)
            btnUndoChanges.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickRightButtons(view);
                }
            });
        if(btnOK != null)
            btnOK.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickRightButtons(view);
                }
            });
        if(view_split_exitBtn != null)
            view_split_exitBtn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickRightButtons(view);
                }
            });
        // Called last so init() sees every bound field and listener.
        init();
    }

    private void injectFragmentArguments_()
    {
        // With no arguments bundle, all three fields keep their current values; a key that is
        // present but holds null sets its field to null.
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            if(bundle.containsKey("tabCode"))
                tabCode = bundle.getString("tabCode");
            if(bundle.containsKey("orderHId"))
                orderHId = bundle.getString("orderHId");
            if(bundle.containsKey("busiSection"))
                busiSection = bundle.getString("busiSection");
        }
    }

    public void setTextOrderInfo()
    {
        // Hands the parent's method to UiThreadExecutor so it runs on the main thread even when
        // called from one of the background tasks below.
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                OrderSplitFragment_.super.setTextOrderInfo();
            }
        }, 0L);
    }

    public void drawMainOrderItemList()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                OrderSplitFragment_.super.drawMainOrderItemList();
            }
        }, 0L);
    }

    public void drawNewOrderCheckViewPager()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                OrderSplitFragment_.super.drawNewOrderCheckViewPager();
            }
        }, 0L);
    }

    public void moveOrderFragmentWithCheckInfo()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                OrderSplitFragment_.super.moveOrderFragmentWithCheckInfo();
            }
        }, 0L);
    }

    public void drawItemSplitEachCheckList()
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                OrderSplitFragment_.super.drawItemSplitEachCheckList();
            }
        }, 0L);
    }

    public void getOrderItemsData()
    {
        // Runs the parent's loader on BackgroundExecutor. Any Throwable is caught and sent to the
        // thread's default uncaught-exception handler, so it is not silently swallowed inside the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    OrderSplitFragment_.super.getOrderItemsData();
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void addNewCheckEmptyItem()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    OrderSplitFragment_.super.addNewCheckEmptyItem();
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * resId is final so the anonymous task can capture it and pass it to the parent method when it
     * runs.
     */
    public void moveCheckViewPage(final int resId)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    OrderSplitFragment_.super.moveCheckViewPage(resId);
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Runs the save on BackgroundExecutor, with any Throwable passed to the default
     * uncaught-exception handler.
     */
    public void saveSplitCheckList()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    OrderSplitFragment_.super.saveSplitCheckList();
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void doItemSplit()
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            public void execute()
            {
                try
                {
                    OrderSplitFragment_.super.doItemSplit();
                }
                catch(Throwable e)
                {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }


    /**
     * Collects arguments before the fragment exists, for example
     * builder().orderHId(id).tabCode(code).build(). Each setter is optional, and an argument never
     * set leaves its field unchanged on injection.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, OrderSplitFragment>
    {

        public OrderSplitFragment build()
        {
            // A new fragment is created on each build call; setArguments hands it the builder's
            // bundle, which injectFragmentArguments_ reads in onCreate.
            OrderSplitFragment_ fragment_ = new OrderSplitFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ tabCode(String tabCode)
        {
            args.putString("tabCode", tabCode);
            return this;
        }

        public FragmentBuilder_ orderHId(String orderHId)
        {
            args.putString("orderHId", orderHId);
            return this;
        }

        public FragmentBuilder_ busiSection(String busiSection)
        {
            args.putString("busiSection", busiSection);
            return this;
        }

    }

}

/*
 * Subclass that binds the fragment's views and clicks, supplies its helpers and moves the data
 * work onto fitting threads. onCreate installs a private notifier, and init_ registers this
 * fragment with it. onCreateView inflates order_holdlist_fragment, and onViewCreated fires the
 * notifier, which calls onViewChanged to fill the view fields, attach click listeners and finally
 * call init. reqCheckItemList is overridden to run on BackgroundExecutor and drawOrderCheckList to
 * run on the UI thread, so query results are drawn from the main thread. onDestroyView drops every
 * view reference.
 */
package com.norretix.pos.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderHoldListFragment_
    extends OrderHoldListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Private notifier, so creating this fragment's view fires only this fragment's listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Per-fragment bean store keyed by class, filled only through putBean.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier while init_ registers the listener, then restores the
        // previous one so later registrations are not attached here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView or after onDestroyView, while no content view is held.
        return ((T) contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the parent class if there is one; only when that is null is the layout
        // inflated, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.order_holdlist_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once these references are released, code that reaches the fields before the next
        // onViewChanged sees null.
        contentView_ = null;
        llmyOrder = null;
        btnMyOrder = null;
        btnCancel = null;
        btnSelect = null;
        btnMoveUp = null;
        btnMoveDown = null;
        orderHoldTitle = null;
        tvTitle_OrderItemMenu = null;
        tvTitle_OrderItemQty = null;
        tvTitle_OrderItemAmount = null;
        btnTxt = null;
        orderHoldTitleTab = null;
        orderHoldListTitleFrm = null;
        btnOrderHoldExit = null;
        menuGrpMvLeftBg = null;
        menuGrpMvRightBg = null;
        listviewOrderHold = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Sets the non-view helpers before super.onCreate runs; mOrderBL is left for init to set.
        mMyPrefs = new MyPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the fields and calls init, so init runs once per
        // created view, not once per fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderHoldListFragment_.FragmentBuilder_ builder() {
        return new OrderHoldListFragment_.FragmentBuilder_();
    }

    public <T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        llmyOrder = ((LinearLayout) hasViews.internalFindViewById(R.id.llmyOrder));
        btnMyOrder = ((CheckBox) hasViews.internalFindViewById(R.id.btnMyOrder));
        btnCancel = ((Button) hasViews.internalFindViewById(R.id.btnCancel));
        btnSelect = ((Button) hasViews.internalFindViewById(R.id.btnSelect));
        btnMoveUp = ((Button) hasViews.internalFindViewById(R.id.btnMoveUp));
        btnMoveDown = ((Button) hasViews.internalFindViewById(R.id.btnMoveDown));
        orderHoldTitle = ((TextView) hasViews.internalFindViewById(R.id.orderHoldTitle));
        tvTitle_OrderItemMenu = ((TextView) hasViews.internalFindViewById(R.id.tvTitle_OrderItemMenu));
        tvTitle_OrderItemQty = ((TextView) hasViews.internalFindViewById(R.id.tvTitle_OrderItemQty));
        tvTitle_OrderItemAmount = ((TextView) hasViews.internalFindViewById(R.id.tvTitle_OrderItemAmount));
        btnTxt = ((TextView) hasViews.internalFindViewById(R.id.btnTxt));
        orderHoldTitleTab = ((LinearLayout) hasViews.internalFindViewById(R.id.orderHoldTitleTab));
        orderHoldListTitleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.orderHoldListTitleFrm));
        btnOrderHoldExit = ((LinearLayout) hasViews.internalFindViewById(R.id.btnOrderHoldExit));
        menuGrpMvLeftBg = hasViews.internalFindViewById(R.id.menuGrpMvLeftBg);
        menuGrpMvRightBg = hasViews.internalFindViewById(R.id.menuGrpMvRightBg);
        listviewOrderHold = ((ListView) hasViews.internalFindViewById(R.id.listviewOrderHold));
        {
            // The two paging views are not kept in fields; both only route clicks to
            // onClickButtons, which tells them apart by id.
            View view = hasViews.internalFindViewById(R.id.checkitemMvLeft);
            View view_checkitemMvRight = hasViews.internalFindViewById(R.id.checkitemMvRight);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderHoldListFragment_.this.onClickButtons(view);
                    }

                }
                );
            }
            if (view_checkitemMvRight!= null) {
                view_checkitemMvRight.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderHoldListFragment_.this.onClickButtons(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btnCancel);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderHoldListFragment_.this.onClickButtons(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btnSelect);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderHoldListFragment_.this.onClickButtons(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btnMoveUp);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderHoldListFragment_.this.onClickButtons(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btnMoveDown);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderHoldListFragment_.this.onClickButtons(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btnOrderHoldExit);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderHoldListFragment_.this.onClickButtons(view);
                    }

                }
                );
            }
        }
        {
            // The row's click goes to onClickCheckMyOrder; no listener is set on btnMyOrder
            // itself.
            View view = hasViews.internalFindViewById(R.id.llmyOrder);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        OrderHoldListFragment_.this.onClickCheckMyOrder(view);
                    }

                }
                );
            }
        }
        // Runs last, so every field that init reads, such as btnMyOrder and listviewOrderHold, is
        // already bound.
        init();
    }

    /**
     * Builder returned by newInstance; arguments set on it reach the new subclass instance through
     * setArguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<OrderHoldListFragment_.FragmentBuilder_, OrderHoldListFragment>
    {


        @Override
        public OrderHoldListFragment build() {
            OrderHoldListFragment_ fragment_ = new OrderHoldListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    public void drawOrderCheckList(final List<OrderH> orderHList) {
        // Posts the drawing to the main thread with no delay and an empty id; the list reference
        // is passed as is.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                OrderHoldListFragment_.super.drawOrderCheckList(orderHList);
            }

        }
        , 0L);
    }

    @Override
    public void reqCheckItemList() {
        // Runs the query on a background thread. super.reqCheckItemList then calls the overridden
        // drawOrderCheckList, which goes back to the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    OrderHoldListFragment_.super.reqCheckItemList();
                } catch (Throwable e) {
                    // Any Throwable that escapes the base method's own catch is passed to the
                    // default uncaught handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}

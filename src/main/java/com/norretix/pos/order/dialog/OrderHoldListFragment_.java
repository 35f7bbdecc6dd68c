/*
 * Subclass that does the AndroidAnnotations wiring for OrderHoldListFragment. In onCreate it
 * injects MyPrefs_, DefaultApp and CommonUtil. It inflates order_holdlist_fragment, and once the
 * view is created it binds the view fields and click listeners, then calls init().
 * reqCheckItemList is overridden to run the query on BackgroundExecutor, and drawOrderCheckList to
 * post the drawing to the UI thread. This keeps the database query off the main thread while view
 * changes stay on it. onDestroyView nulls each bound view field.
 */
package com.norretix.pos.order.dialog;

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
     * Owned by this fragment. It collects the listeners registered during onCreate and fires them
     * once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current, so registerOnViewChangedListener in init_
        // attaches to it, then restores the previous one so other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when there is no content view.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is used if present. Otherwise the dialog's layout is
        // inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.order_holdlist_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view and every bound widget are released here.
        // They are bound again on the next onViewChanged.
        contentView_ = null;
        this.llmyOrder = null;
        this.btnMyOrder = null;
        this.btnCancel = null;
        this.btnSelect = null;
        this.btnMoveUp = null;
        this.btnMoveDown = null;
        this.orderHoldTitle = null;
        this.tvTitle_OrderItemMenu = null;
        this.tvTitle_OrderItemQty = null;
        this.tvTitle_OrderItemAmount = null;
        this.btnTxt = null;
        this.orderHoldTitleTab = null;
        this.orderHoldListTitleFrm = null;
        this.btnOrderHoldExit = null;
        this.menuGrpMvLeftBg = null;
        this.menuGrpMvRightBg = null;
        this.listviewOrderHold = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The injections happen before super.onCreate, so they are already set by the time the
        // base class runs.
        mMyPrefs = new MyPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which binds the widgets and then runs init. So init runs again each
        // time a new view is created.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderHoldListFragment_.FragmentBuilder_ builder() {
        return new OrderHoldListFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public <T extends Object> T getBean(Class<T> beanClass) {
        return ((T) beans_ .get(beanClass));
    }

    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_ .put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById returns null for an id missing from the layout, so each listener
        // below is attached only when its view was found.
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
        // The paging arrows are not stored in fields. They only get a listener that routes to
        // onClickButtons.
        View view_checkitemMvLeft = hasViews.internalFindViewById(R.id.checkitemMvLeft);
        View view_checkitemMvRight = hasViews.internalFindViewById(R.id.checkitemMvRight);
        if (view_checkitemMvLeft!= null) {
            view_checkitemMvLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderHoldListFragment_ .this.onClickButtons(view);
                }

            }
            );
        }
        if (view_checkitemMvRight!= null) {
            view_checkitemMvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderHoldListFragment_ .this.onClickButtons(view);
                }

            }
            );
        }
        if (btnCancel!= null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderHoldListFragment_ .this.onClickButtons(view);
                }

            }
            );
        }
        if (btnSelect!= null) {
            btnSelect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderHoldListFragment_ .this.onClickButtons(view);
                }

            }
            );
        }
        if (btnMoveUp!= null) {
            btnMoveUp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderHoldListFragment_ .this.onClickButtons(view);
                }

            }
            );
        }
        if (btnMoveDown!= null) {
            btnMoveDown.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderHoldListFragment_ .this.onClickButtons(view);
                }

            }
            );
        }
        if (btnOrderHoldExit!= null) {
            btnOrderHoldExit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OrderHoldListFragment_ .this.onClickButtons(view);
                }

            }
            );
        }
        if (llmyOrder!= null) {
            llmyOrder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // The whole llmyOrder row acts as the toggle for the my-orders filter.
                    OrderHoldListFragment_ .this.onClickCheckMyOrder(view);
                }

            }
            );
        }
        // Runs last, because init reads btnMyOrder and the other fields that were just bound.
        init();
    }

    @Override
    public void drawOrderCheckList(final List<OrderH> orderHList) {
        // Posts the drawing to the main thread with no delay. reqCheckItemList calls this from its
        // background task, so the tiles are always changed on the UI thread.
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
        // Runs the query on a background executor. The parent method already catches Exception
        // itself, so only other Throwables, such as Errors, reach the default uncaught handler
        // here.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    OrderHoldListFragment_.super.reqCheckItemList();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OrderHoldListFragment_.FragmentBuilder_, OrderHoldListFragment>
    {


        @Override
        public OrderHoldListFragment build() {
            // Creates the wiring subclass and attaches the builder's arguments bundle to it.
            OrderHoldListFragment_ fragment_ = new OrderHoldListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

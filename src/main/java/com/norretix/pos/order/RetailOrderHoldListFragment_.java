/*
 * A subclass of RetailOrderHoldListFragment that supplies what its annotations ask for. It injects
 * preferences, the app and CommonUtil in onCreate, binds the view fields and click listeners once
 * the view exists, and runs init. It also sends reqCheckItemList to a background executor and
 * drawOrderCheckList to the UI thread. The call order is onCreate (injection), onCreateView
 * (inflate), onViewCreated (bind, then init) and onDestroyView (unbind). FragmentBuilder_ creates
 * its instances.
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

public final class RetailOrderHoldListFragment_
    extends RetailOrderHoldListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, which makes
     * internalFindViewById return null.
     */
    private View contentView_;
    /**
     * A notifier per instance, so onViewChanged fires only for this fragment's own view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> ,Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier while init_ runs so that registerOnViewChangedListener
        // attaches to it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the base onCreate already sees the injected
        // fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass view if it supplies one; otherwise it inflates the order hold layout
        // without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.order_holdlist_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears every bound view so the fragment does not keep the destroyed hierarchy; the
        // fields are bound again on the next onViewCreated.
        super.onDestroyView();
        contentView_ = null;
        llmyOrder = null;
        btnMoveDownBg = null;
        btnMoveUpBg = null;
        btnMyOrder = null;
        btnCancel = null;
        btnSelect = null;
        btnMoveUp = null;
        btnMoveDown = null;
        btnOrderHoldExit = null;
        orderHoldTitle = null;
        tvTitle_OrderItemMenu = null;
        tvTitle_OrderItemQty = null;
        tvTitle_OrderItemAmount = null;
        btnTxt = null;
        orderHoldTitleTab = null;
        orderHoldListTitleFrm = null;
        menuGrpMvLeftBg = null;
        menuGrpMvRightBg = null;
        listviewOrderHold = null;
    }

    /**
     * Creates the preferences wrapper, takes the app and CommonUtil instances, and registers this
     * fragment for the view-changed callback.
     */
    private void init_(Bundle savedInstanceState) {
        mMyPrefs = new MyPrefs_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mDefaultApp = DefaultApp_.getInstance();
        mCommonUtil = CommonUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the fields and then calls init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static RetailOrderHoldListFragment_.FragmentBuilder_ builder() {
        return new RetailOrderHoldListFragment_.FragmentBuilder_();
    }

    @Override
    public<T >T getBean(Class<T> beanClass) {
        // Looks a bean up by its exact class; a class that was never put gives null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup can return null if the layout lacks the id; listeners below are attached only
        // to views that were found.
        llmyOrder = ((LinearLayout) hasViews.internalFindViewById(R.id.llmyOrder));
        btnMoveDownBg = ((LinearLayout) hasViews.internalFindViewById(R.id.btnMoveDownBg));
        btnMoveUpBg = ((LinearLayout) hasViews.internalFindViewById(R.id.btnMoveUpBg));
        btnMyOrder = ((CheckBox) hasViews.internalFindViewById(R.id.btnMyOrder));
        btnCancel = ((Button) hasViews.internalFindViewById(R.id.btnCancel));
        btnSelect = ((Button) hasViews.internalFindViewById(R.id.btnSelect));
        btnMoveUp = ((Button) hasViews.internalFindViewById(R.id.btnMoveUp));
        btnMoveDown = ((Button) hasViews.internalFindViewById(R.id.btnMoveDown));
        btnOrderHoldExit = ((LinearLayout) hasViews.internalFindViewById(R.id.btnOrderHoldExit));
        orderHoldTitle = ((TextView) hasViews.internalFindViewById(R.id.orderHoldTitle));
        tvTitle_OrderItemMenu = ((TextView) hasViews.internalFindViewById(R.id.tvTitle_OrderItemMenu));
        tvTitle_OrderItemQty = ((TextView) hasViews.internalFindViewById(R.id.tvTitle_OrderItemQty));
        tvTitle_OrderItemAmount = ((TextView) hasViews.internalFindViewById(R.id.tvTitle_OrderItemAmount));
        btnTxt = ((TextView) hasViews.internalFindViewById(R.id.btnTxt));
        orderHoldTitleTab = ((LinearLayout) hasViews.internalFindViewById(R.id.orderHoldTitleTab));
        orderHoldListTitleFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.orderHoldListTitleFrm));
        menuGrpMvLeftBg = hasViews.internalFindViewById(R.id.menuGrpMvLeftBg);
        menuGrpMvRightBg = hasViews.internalFindViewById(R.id.menuGrpMvRightBg);
        listviewOrderHold = ((ListView) hasViews.internalFindViewById(R.id.listviewOrderHold));
        // The paging arrows have no fields, so they are looked up here only to attach the shared
        // click handler.
        View view_checkitemMvLeft = hasViews.internalFindViewById(R.id.checkitemMvLeft);
        View view_checkitemMvRight = hasViews.internalFindViewById(R.id.checkitemMvRight);
        if (view_checkitemMvLeft!= null) {
            view_checkitemMvLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickButtons(view);
                }

            }
            );
        }
        if (view_checkitemMvRight!= null) {
            view_checkitemMvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickButtons(view);
                }

            }
            );
        }
        if (btnCancel!= null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickButtons(view);
                }

            }
            );
        }
        if (btnSelect!= null) {
            btnSelect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickButtons(view);
                }

            }
            );
        }
        if (btnMoveUp!= null) {
            btnMoveUp.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickButtons(view);
                }

            }
            );
        }
        if (btnMoveDown!= null) {
            btnMoveDown.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickButtons(view);
                }

            }
            );
        }
        if (btnOrderHoldExit!= null) {
            btnOrderHoldExit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickButtons(view);
                }

            }
            );
        }
        if (llmyOrder!= null) {
            // The my-orders row goes to its own handler instead of onClickButtons.
            llmyOrder.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickCheckMyOrder(view);
                }

            }
            );
        }
        // init runs last, after every field and listener is in place, because it uses the views
        // directly.
        init();
    }

    @Override
    public void drawOrderCheckList(final List<OrderH> orderHList) {
        // Posts the base drawing to the main thread with no delay, so the background query can
        // hand over its result directly.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RetailOrderHoldListFragment_.super.drawOrderCheckList(orderHList);
            }

        }
        , 0L);
    }

    @Override
    public void reqCheckItemList() {
        // Runs the base query body on BackgroundExecutor with no delay.
        BackgroundExecutor.Task task_ = new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    RetailOrderHoldListFragment_.super.reqCheckItemList();
                } catch (Throwable e) {
                    // The base method catches Exception itself, so only Errors and other
                    // non-Exception throwables reach the default uncaught handler here.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        };
        BackgroundExecutor.execute(task_);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<RetailOrderHoldListFragment_.FragmentBuilder_, RetailOrderHoldListFragment>
    {


        @Override
        public RetailOrderHoldListFragment build() {
            RetailOrderHoldListFragment_ fragment_ = new RetailOrderHoldListFragment_();
            // Puts the builder's arguments on the new instance, which is returned typed as the
            // base class.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}

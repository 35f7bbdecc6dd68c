/*
 * Shows an order's item list and its currency-formatted total due inside a panel that the parent
 * complex fragment can swap for another. The panel keeps one item list, bound once to a list
 * adapter. refresh stores the order header id. getTotalDue then reloads the order through the
 * business layer, refills that list in place and returns the total, which updateOrderInfo formats
 * onto the total due button. init must run after the view fields are bound, because it sets the
 * adapter on the list view. getInstance hands out one shared instance per context.
 */
package com.norretix.pos.order.complex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.OrderListAdapter;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class LeftcontentsOrderitemInfo extends LinearLayout {
    private final static String TAG = "LeftcontentsOrderitemInfo";

    ListView tender_ListView;
    Button tender_totalDue_label_btn;
    Button tender_totalDue_btn;
    TextView tender_PriceTitle;

    View tender_TitleFrm;
    View tender_QtyTitle;
    View tender_ItemnameTitle;
    View tender_UnitPriceTitle;
    View tender_totalDueFrm;

    MyPrefs_ myPrefs;

    DefaultApp defaultApp;

    CommonUtil _commonUtil;

    private DefaultActivity defaultActivity;
    private ComplexBaseFragment parentFragment;

    private OrderCheck orderCheck;

    private String orderHId;

    private OrderBL orderBL;

    /**
     * Shared panel held per context; volatile so the unlocked read in getInstance sees a fully
     * constructed object.
     */
    private static volatile LeftcontentsOrderitemInfo instance = null;
    
    /**
     * The adapter keeps a reference to this list. It is cleared and refilled in place and only
     * created when null, so the adapter always shows the current contents.
     */
    private List<OrderItem> orderItems ;
    private OrderListAdapter adapter;


    /**
     * Runs after the views are bound. On a second call it empties the items and notifies the
     * existing adapter instead of creating another one. Any exception is logged and swallowed,
     * which can leave later steps undone.
     */
    public void init() {
        try {
            // Cached here because onClickChangeView uses it and would fail if init never reached
            // this line.
            parentFragment = FragmentHelper.getInstance().getComplexBaseFragment();

            if (orderItems == null )orderItems = new ArrayList<>();
            else orderItems.clear();

            if (adapter == null) {
                adapter = new OrderListAdapter(defaultActivity, orderItems);
                tender_ListView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            if (orderBL == null)
                orderBL = OrderBL.getInstance();

            initLang();
            // On the first call from view binding, orderHId is still null, so the button shows a
            // formatted total of 0.
            updateOrderInfo();

        } catch (Exception ex) {
            LogHelper.exception(ex);
        }

    }

    public void onClickChangeView() {
        parentFragment.ToggleLeftcontentsView(this);
    }

    /**
     * Entry point for showing another order; the id stays stored, and later getTotalDue calls
     * reload the same order.
     */
    public void refresh(String orderHId) {
        try {
            this.orderHId = orderHId;

            updateOrderInfo();

        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }


    private void updateOrderInfo() throws Exception {
        tender_totalDue_btn.setText(CultureManager.getInstance().currencyFormat(getTotalDue()));
    }

    /**
     * Besides returning the total, this replaces the visible item list, so each call reloads the
     * order and redraws the list.
     */
    public Double getTotalDue() throws Exception{
        if (orderHId != null) {
                orderCheck = null;
                orderCheck = orderBL.getOrderByOrderHId(orderHId);

            // show the current items, or the new ones when nothing is current yet
            orderItems.clear();
            // For example, with 0 current items and 2 new items, the list shows the 2 new items;
            // with 3 current items, the new ones are not shown.
            if (orderCheck.getCurrentOrderItemList().size()>0)
                orderItems.addAll(orderCheck.getCurrentOrderItemList());
            else orderItems.addAll(orderCheck.getNewOrderItemList());
            adapter.notifyDataSetChanged();


            return orderCheck.getTotalDue();
        }
        // Without an order id nothing is loaded, and the list keeps whatever it last held.
        return 0d;
    }

    public LeftcontentsOrderitemInfo(Context context) {
        super(context);

        // The context must be a DefaultActivity; any other context makes this cast throw.
        defaultActivity = (DefaultActivity) context;

    }

    public LeftcontentsOrderitemInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        defaultActivity = (DefaultActivity) context;

    }

    private void initLang() {
        // Each header view is paired with a numeric text id that LanguageUtil uses to set its
        // text.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_QtyTitle, 1344),
                new LangItem(tender_ItemnameTitle, 5011),
                new LangItem(tender_UnitPriceTitle, 1104),
                new LangItem(tender_PriceTitle, 1218),
                new LangItem(tender_totalDue_label_btn, 5251)
        );
    }



    /**
     * Double-checked locking on the volatile field; the instance is rebuilt whenever a call
     * passes a context other than the one it was built with.
     */
    public static LeftcontentsOrderitemInfo getInstance(Context context) {
        // Contexts are compared by identity, so a different Context object always gets a freshly
        // built panel that replaces the stored one.
        if (instance == null || instance.getContext() != context) {
            synchronized (LeftcontentsOrderitemInfo.class) {
                if (instance == null || instance.getContext() != context) {
                    Log.d(TAG, "create new instance");
                    // build inflates the layout and binds the views, which in turn runs init
                    // before the instance is published.
                    instance = LeftcontentsOrderitemInfo_.build(context);
                }
            }
        }

        return instance;
    }

}

/*
 * A panel on the tender screen that lists the current order's items and shows the order's total
 * due, formatted as currency, on a button. The view-binding subclass calls init once the views are
 * bound. init prepares one item list, shared with an OrderListAdapter on tender_ListView, and
 * loads the header texts. refresh(orderHId) stores an order id and reloads. getTotalDue reads the
 * order through OrderBL and also refills that shared list, so updating the total also updates the
 * rows. Tapping the total toggles the panel through the tender fragment, and getInstance keeps one
 * panel per context.
 */
package com.norretix.pos.tender;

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
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderListAdapter;
import com.norretix.pos.order.RetailOrderBaseFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;

import java.util.ArrayList;
import java.util.List;

public class TenderLeftcontentsOrderitemInfo extends LinearLayout {
    Button tender_totalDue_btn;
    Button tender_totalDue_label_btn;
    TextView tender_PriceTitle;
    View tender_TitleFrm;
    View tender_QtyTitle;

    View tender_ItemnameTitle;
    View tender_UnitPriceTitle;
    View tender_totalDueFrm;
    private DefaultActivity _defaultActivity;
    ListView tender_ListView;

    private static volatile TenderLeftcontentsOrderitemInfo singleton = null;
    private static final String TAG = "TenderLeftcontentsOrderitemInfo";

    private List<OrderItem> _orderItems;
    private OrderListAdapter _tender_orderListAdapter;

    private String _orderHId;
    private OrderBL _orderBL;
    private OrderCheck _orderCheck;
    private TenderBaseFragment _parentView;
    MyPrefs_ myPrefs;
    DefaultApp _defaultApp;
    CommonUtil _commonUtil;

    /**
     * On a freshly built panel the order id is still null, so the total shows as formatted 0.0
     * until refresh supplies an id.
     */
    public void init() {
        try {
            _parentView = FragmentHelper.getInstance().getTenderBaseFragment();

            // The same list object is kept across calls because the adapter holds this reference;
            // a new list would leave the adapter showing the old one.
            if (_orderItems == null) {
                _orderItems = new ArrayList<>();
            } else {
                _orderItems.clear();
            }
            // The adapter is created and attached only once; later init calls just tell it the
            // cleared list changed.
            if(_tender_orderListAdapter == null){
                _tender_orderListAdapter = new OrderListAdapter(_defaultActivity, _orderItems);
                tender_ListView.setAdapter(_tender_orderListAdapter);
            }else{
                _tender_orderListAdapter.notifyDataSetChanged();
            }

            if (_orderBL == null) {
                _orderBL = OrderBL.getInstance();
            }
            initLang();
            updateOrderInfo();
            setTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTheme() {

    }

    public void onClickChangeView() {
        // _parentView is set in init, so this needs init to have run first.
        _parentView.ToggleLeftcontentsView(this);
    }

    /**
     * Unlike init, this skips the header texts. getTotalDue clears and refills the rows, so
     * repeated refreshes with the same id do not duplicate them.
     */
    public void refresh(String orderHId) {
        try {
            _orderHId = orderHId;
            updateOrderInfo();
            setTheme();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateOrderInfo() throws Exception {
        tender_totalDue_btn.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(getTotalDue()));
    }

    /**
     * Reloads the order on every call instead of caching it, and refills the item rows as a side
     * effect. It needs init to have created the adapter and fetched OrderBL.
     */
    public Double getTotalDue() throws Exception {
        // With no order id the rows are left untouched and the total is 0.0.
        if (_orderHId != null) {
            _orderCheck = null;
            _orderCheck = _orderBL.getOrderByOrderHId(_orderHId);
            _orderItems.clear();
            // Current items are preferred, and new items are shown only when there are no current
            // ones. The two are never mixed: 0 current and 3 new items lists the 3 new items.
            if (_orderCheck.getCurrentOrderItemList().size() > 0) {
                _orderItems.addAll(_orderCheck.getCurrentOrderItemList());
            } else {
                _orderItems.addAll(_orderCheck.getNewOrderItemList());
            }
            _tender_orderListAdapter.notifyDataSetChanged();
            return _orderCheck.getTotalDue();
        } else {
            return 0.0;
        }
    }

    public TenderLeftcontentsOrderitemInfo(Context context) {
        super(context);
        // The context must be a DefaultActivity, or this cast fails during construction.
        _defaultActivity = (DefaultActivity) context;

    }

    public TenderLeftcontentsOrderitemInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        _defaultActivity = (DefaultActivity) context;
    }

    private void initLang(){
        // Each LangItem pairs a header view with an id that LanguageUtil turns into display text.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_QtyTitle,1344)
                ,new LangItem(tender_ItemnameTitle,5011)
                ,new LangItem(tender_UnitPriceTitle,1104)
                ,new LangItem(tender_PriceTitle,1218)
                ,new LangItem(tender_totalDue_label_btn,5251)
        );
        // In the retail mode the price header gets a different text, set after the shared setup so
        // it overrides it.
        if(RetailOrderBaseFragment.isProjectRetail){
            tender_PriceTitle.setText(LanguageUtil.getInstance().get(1523));
        }
    }

    /**
     * Uses double-checked locking on a volatile field. A call with a different context builds a
     * new instance bound to that context.
     */
    public static TenderLeftcontentsOrderitemInfo getInstance(final Context context) {
        if (singleton == null || singleton.getContext() != context) {
            synchronized (TenderLeftcontentsOrderitemInfo.class) {
                if (singleton == null || singleton.getContext() != context) {
                    Log.d(TAG, "create new instance");
                    // build inflates the layout, binds the views and runs init before returning,
                    // so the stored panel is ready to use.
                    singleton = TenderLeftcontentsOrderitemInfo_.build(context);
                }
            }
        }
        return singleton;
    }
}

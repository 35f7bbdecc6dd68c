/*
 * Shows kitchen memo groups in a ListView and marks which memos the current order item already
 * carries. init builds the adapter over kitchenmemoGrpList, passes each memo picked in the adapter
 * to the caller's callback, and loads the groups. setOrderItem and refresh recompute the marks.
 * The marks live in the static selKitchenmemoMap, which every instance shares. kitchenMemoListView
 * must be bound before init, and init must run before setOrderItem.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManualKitchenMemoLayout extends FrameLayout {

    final static String TAG = "ManualKitchenMemoLayout";
    ListView kitchenMemoListView;
    /**
     * Because it is static, all instances read and overwrite one map. updateKitchenmemoInfo fills
     * it with true for each memo on the order item.
     */
    public static Map<Integer, Boolean> selKitchenmemoMap = new HashMap<Integer, Boolean>();

    CommonUtil commonUtil;

    private ICallback<Kitchenmemo> callback;
    private BasBL basBL;
    private OrderItem orderItem;
    private KitchenmemoGrpListAdapter kitchememoGrpListAdapter;
    private List<KitchenmemoGrp> kitchenmemoGrpList;

    public ManualKitchenMemoLayout(Context context) {
        super(context);
    }

    public ManualKitchenMemoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {

        Log.d(TAG, "----init()");
        basBL = BasBL.getInstance();
        kitchenmemoGrpList = new ArrayList<>();
        // getKitchenmemoGrpList refills this same list object in place and then notifies the
        // adapter.
        kitchememoGrpListAdapter = new KitchenmemoGrpListAdapter(getContext(), kitchenmemoGrpList);
        kitchememoGrpListAdapter.setCallback(new ICallback<Kitchenmemo>() {
            @Override
            public void call(Kitchenmemo kitchenmemo) throws Exception {
                // Reads the field when a memo is picked, so a callback set after init is still
                // used. It must be set before any pick.
                callback.call(kitchenmemo);
            }
        });
        kitchenMemoListView.setAdapter(kitchememoGrpListAdapter);
        // A load failure is only printed. updateKitchenmemoInfo still runs on whatever list is
        // loaded.
        try {
            getKitchenmemoGrpList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateKitchenmemoInfo();
    }

    public void refresh() {

        Log.d(TAG, "----refresh()");
        // Unlike in init, a load failure here also skips updateKitchenmemoInfo.
        try {
            getKitchenmemoGrpList();
            updateKitchenmemoInfo();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void updateKitchenmemoInfo() {

        int viewId;

        // Cleared first, so memos removed from the item, or a null item, leave no old marks
        // behind.
        selKitchenmemoMap.clear();

        if (orderItem != null) {

            for (OrderKitchenmemo orderKitchenmemo : orderItem.getOrderKitchenmemoList()) {

                // Strips the KG and KM prefixes, joins the rest and parses it. For example, group
                // KG01 and memo KM05 give "0105", which becomes 105. Any other non-digit text
                // makes parseInt throw NumberFormatException.
                viewId = Integer.parseInt(orderKitchenmemo.getKitchenmemoGrpCode().replace("KG", "")+orderKitchenmemo.getKitchenmemoCode().replace("KM", ""));
                Log.d(TAG, "viewId ::: " + viewId);
                selKitchenmemoMap.put(viewId, true);
            }
        }
        // Tells the list to redraw its rows after the selection map has changed.
        kitchememoGrpListAdapter.notifyDataSetInvalidated();
    }

    public void getKitchenmemoGrpList() throws Exception {

        kitchenmemoGrpList.clear();
        kitchenmemoGrpList.addAll(basBL.getKitchenmemoGrpList());
        kitchememoGrpListAdapter.notifyDataSetChanged();
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem) {
        // Recomputes the marks at once, which needs the adapter that init creates.
        this.orderItem = orderItem;
        updateKitchenmemoInfo();
    }

    public ICallback<Kitchenmemo> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<Kitchenmemo> callback) {
        this.callback = callback;
    }
}

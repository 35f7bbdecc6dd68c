/*
 * Shows the kitchen memo groups in a list and marks which memos the current order item already
 * carries. init needs kitchenMemoListView to be assigned already; it creates the group list and
 * its adapter, loads the groups from BasBL and builds the selection, and refresh reloads and
 * rebuilds in the same way. The selection lives in the static selKitchenmemoMap, so every instance
 * shares it, and it is rebuilt on each setOrderItem. A memo chosen in the list is handed to
 * whatever callback is set at that moment.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.dao.KitchenmemoGrp;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManualKitchenMemoLayout extends FrameLayout {
    static final String TAG = "ManualKitchenMemoLayout";

    ListView kitchenMemoListView;
    CommonUtil commonUtil;
    private OrderItem orderItem;
    private BasBL basBL;
    private KitchenmemoGrpListAdapter kitchememoGrpListAdapter;
    private List<KitchenmemoGrp> kitchenmemoGrpList;
    /**
     * Keyed by the numeric id built in updateKitchenmemoInfo; entries are only ever put as true,
     * and the map is cleared before each rebuild.
     */
    public static Map<Integer, Boolean> selKitchenmemoMap = new HashMap<Integer, Boolean>();
    private ICallback<Kitchenmemo> callback;

    public ManualKitchenMemoLayout(Context context)
    {
        super(context);
    }

    public ManualKitchenMemoLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void init()
    {
        basBL = BasBL.getInstance();
        kitchenmemoGrpList = new ArrayList<KitchenmemoGrp>();
        kitchememoGrpListAdapter = new KitchenmemoGrpListAdapter(getContext(), kitchenmemoGrpList);
        kitchememoGrpListAdapter.setCallback(new ICallback<Kitchenmemo>() {
            @Override
            public void call(Kitchenmemo result) throws Exception
            {
                // The field is read when a memo is chosen, not when init runs, so a callback set
                // later through setCallback still takes effect.
                callback.call(result);
            }
        });

        kitchenMemoListView.setAdapter(kitchememoGrpListAdapter);
        try {
            // A load failure is only logged, which leaves the list empty, and the selection is
            // still built afterwards.
            getKitchenmemoGrpList();
        }
        catch (Exception e) {
            LogHelper.exception(e);
        }

        //注文商品が選択された場合
        updateKitchenmemoInfo();
    }

    public void refresh()
    {
        Log.d(TAG, "----refresh()");
        try {
            getKitchenmemoGrpList();
            updateKitchenmemoInfo();
        }
        catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public void updateKitchenmemoInfo()
    {
        // With no order item the map is only cleared, so no memo stays marked.
        selKitchenmemoMap.clear();
        if (orderItem != null) {
            List<OrderKitchenmemo> _orderKitchenmemoList = orderItem.getOrderKitchenmemoList();
            for (OrderKitchenmemo _orderKitchenmemo : _orderKitchenmemoList) {

                // The id joins the digits left after removing every KG from the group code and
                // every KM from the memo code; for example KG01 and KM003 give 01003, parsed as
                // 1003. Any other non-digit text makes parseInt throw, which escapes from init and
                // setOrderItem but is logged in refresh.
                int viewId = Integer.parseInt(_orderKitchenmemo.getKitchenmemoGrpCode().replace("KG", "") + _orderKitchenmemo.getKitchenmemoCode().replace("KM", ""));
                Log.d(TAG, "viewId :::" + " " + viewId);
                selKitchenmemoMap.put(viewId, true);
            }
        }

        // Notified as changed, so rows are rebuilt and pick up the new selection map.
        kitchememoGrpListAdapter.notifyDataSetChanged();
    }

    public void getKitchenmemoGrpList() throws Exception
    {
        // Refilled in place rather than reassigned, so the field keeps the list object that was
        // passed to the adapter in init.
        kitchenmemoGrpList.clear();
        kitchenmemoGrpList.addAll(basBL.getKitchenmemoGrpList());
        kitchememoGrpListAdapter.notifyDataSetChanged();
    }

    public OrderItem getOrderItem()
    {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem)
    {
        this.orderItem = orderItem;
        // Uses the adapter, so this must not be called before init.
        updateKitchenmemoInfo();
    }

    public ICallback<Kitchenmemo> getCallback()
    {
        return callback;
    }

    public void setCallback(ICallback<Kitchenmemo> callback)
    {
        this.callback = callback;
    }

}

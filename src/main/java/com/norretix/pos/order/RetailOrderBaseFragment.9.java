package com.norretix.pos.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.us.CashierBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.api.CouponListResponse;
import com.norretix.pos.models.api.CouponSaleInfo;
import com.norretix.pos.models.api.CouponSaleListRequest;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.OrderCheck;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

@Deprecated
public class RetailOrderBaseFragment extends Fragment  {

    DefaultApp defaultApp;
    CommonUtil commonUtil;
    static String busiSection;
    String tabCode;

    TextView tvSaleCount;

    NetManager netMgr;

    /**
     * Handler bound to the thread that constructs the fragment. Message what == 1 refreshes the
     * coupon layout, and other codes are ignored.
     */
    private Handler refreshCouponLayoutHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                updateOrderItemPackageToCouponLayout();
            }
        }
    };

    /**
     * Voids every coupon on the check, then voids the whole order and resets the screen. Each
     * discount coupon goes in as its own entry with use count -1. Item coupons are grouped by
     * number, so one coupon on three items becomes a single entry with use count -3.
     */
    public void voidAllReq(){
        CouponSaleListRequest req = new CouponSaleListRequest();
        req.setStoreCode(Configs.getStoreCode());
        req.setPosID(Configs.getPosCode());
        List<CouponSaleInfo> couponSaleList = new ArrayList<>();
        for(OrderDiscount orderDiscount : orderCheck.getOrderDiscounts()){
            if(!StringUtils.isEmpty(orderDiscount.getCouponNo())){
                CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                couponSaleInfo.setCouponNo(orderDiscount.getCouponNo());
                // Underscores are stripped from the order header id to form the check number the
                // coupon service expects. For example "A_12_3" becomes "A123".
                couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                couponSaleInfo.setUseCount(-1);
                couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                couponSaleList.add(couponSaleInfo);
            }
        }
        List<OrderItem> items = new ArrayList<>();
        items.addAll(orderCheck.getCurrentOrderItemList());
        items.addAll(orderCheck.getNewOrderItemList());
        Map<String,CouponSaleInfo> map = new HashMap<>();
        for(OrderItem item : items){
            String couponNo = item.getCouponNo();
            if(!StringUtils.isEmpty(couponNo))
            {
                // The first item with this coupon creates the entry at -1, and each later item
                // lowers it by one more.
                if (map.get(couponNo) == null)
                {
                    CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                    couponSaleInfo.setCouponNo(couponNo);
                    couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                    couponSaleInfo.setUseCount(-1);
                    couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                    map.put(couponNo, couponSaleInfo);
                }
                else
                {
                    CouponSaleInfo couponSaleInfo = map.get(couponNo);
                    couponSaleInfo.setUseCount(couponSaleInfo.getUseCount() - 1);
                    map.put(couponNo, couponSaleInfo);
                }
            }
        }
        // HashMap iteration order is not defined, so item coupon entries follow the discount
        // entries in no fixed order.
        for(String couponNo : map.keySet())
        {
            couponSaleList.add(map.get(couponNo));
        }

        req.setCouponList(couponSaleList);
        // The local void and kitchen print happen only after the coupon service reports Success. A
        // null reply or a failure code leaves the order untouched and shows a message instead.
        if (couponSaleList.size() != 0){
            netMgr.reqCouponListAdd(getActivity(), req, new ICallback<CouponListResponse>() {
                @Override
                public void call(CouponListResponse result) throws Exception {
                    if (result == null) {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void result) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    } else {
                        if (E_ResponseCode.getFromInteger(result.getResponseCode()) == E_ResponseCode.Success) {
                            defaultApp.orderBL.voidOrderAll(orderCheck.getOrderH().get_id());
                            // The check is flagged as voided with hold items excluded before the
                            // bind data is built, so the "VoidKitchen" template sees the voided
                            // state.
                            if (orderCheck.isKitchenPrint()) {
                                orderCheck.setPrinHoldItem(false);
                                orderCheck.setVoided(true);
                                Map<String, Object> orderData = commonUtil.createBindData(orderCheck);
                                _deviceCtrl.getXmlPrintService().executePrint("VoidKitchen",orderData);
                            }
                            final Bundle bundle = new Bundle();
                            bundle.putString("tabCode",tabCode);
                            // An empty orderHId makes the refresh start a blank order in the same
                            // tab and business section.
                            bundle.putString("orderHId","");
                            bundle.putString("busiSection",busiSection);
                            refresh(bundle);
                            // The customer display returns to its welcome text after the 1000
                            // delay.
                            DeviceController.getInstance().getCDPService().printCDPAfterWriteWelCome(1000);
                        } else {
                            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                            msgDialog.setMsgTxt(result.getMessage());
                            msgDialog.setCallbackOk(new ICallback<Void>() {
                                @Override
                                public void call(Void result) throws Exception {
                                    msgDialog.dismiss();
                                }
                            });
                            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                        }
                    }
                }
            });
        } else {
            // With no coupons on the check there is no server round trip, so the void runs right
            // away. Exceptions here are only printed, which can leave a partly voided order with
            // the screen not refreshed.
            try {
                defaultApp.orderBL.voidOrderAll(orderCheck.getOrderH().get_id());
                if (orderCheck.isKitchenPrint()) {
                    orderCheck.setPrinHoldItem(false);
                    orderCheck.setVoided(true);
                    Map<String, Object> orderData = commonUtil.createBindData(orderCheck);
                    _deviceCtrl.getXmlPrintService().executePrint("VoidKitchen",orderData);
                }
                final Bundle bundle = new Bundle();
                bundle.putString("tabCode",tabCode);
                bundle.putString("orderHId","");
                bundle.putString("busiSection",busiSection);
                refresh(bundle);
                DeviceController.getInstance().getCDPService().printCDPAfterWriteWelCome(1000);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }
    /**
     * Voids the coupon on one line. With one line the map holds at most one entry at -1, so the
     * else branch cannot run. A line without a coupon sends nothing and changes nothing.
     */
    public void voidLineReq(final OrderItem line){
        CouponSaleListRequest req = new CouponSaleListRequest();
        req.setStoreCode(Configs.getStoreCode());
        req.setPosID(Configs.getPosCode());
        List<CouponSaleInfo> couponSaleList = new ArrayList<>();
        Map<String,CouponSaleInfo> map = new HashMap<>();
        String couponNo = line.getCouponNo();
        if(!StringUtils.isEmpty(couponNo))
        {
            if (map.get(couponNo) == null)
            {
                CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                couponSaleInfo.setCouponNo(couponNo);
                couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                couponSaleInfo.setUseCount(-1);
                couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                map.put(couponNo, couponSaleInfo);
            }
            else
            {
                CouponSaleInfo couponSaleInfo = map.get(couponNo);
                couponSaleInfo.setUseCount(couponSaleInfo.getUseCount() - 1);
                map.put(couponNo, couponSaleInfo);
            }
        }
        for(String coupon : map.keySet())
        {
            couponSaleList.add(map.get(coupon));
        }
        req.setCouponList(couponSaleList);
        if (couponSaleList.size() == 0){
            return;
        }
        netMgr.reqCouponListAdd(getActivity(), req, new ICallback<CouponListResponse>() {
            @Override
            public void call(CouponListResponse result) throws Exception {
                if (result == null) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                } else {
                    if (E_ResponseCode.getFromInteger(result.getResponseCode()) == E_ResponseCode.Success) {
                        Message message = Message.obtain();
                        message.what = 1;
                        // The coupon layout is refreshed through the handler rather than called
                        // directly, so the update runs on the thread the handler was created on.
                        // It does not depend on the thread the network callback arrives on.
                        refreshCouponLayoutHandler.sendMessage(message);
                    } else {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(result.getMessage());
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void result) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    }
                }
            }
        });
    }
    /**
     * Builds a coupon void request with only the coupons not already in the backup lists. For
     * order discounts, a discount is skipped as soon as any backed-up discount carries a coupon
     * number, whatever that number is. Only the last qualifying discount is remembered in
     * voidOrderDiscount for removal on success.
     */
    public void voidReq(){
        CouponSaleListRequest req = new CouponSaleListRequest();
        req.setStoreCode(Configs.getStoreCode());
        req.setPosID(Configs.getPosCode());
        List<CouponSaleInfo> couponSaleList = new ArrayList<>();
        for(OrderDiscount orderDiscount : orderCheck.getOrderDiscounts()){
            if(!StringUtils.isEmpty(orderDiscount.getCouponNo())){
                boolean isNew = false;
                for(OrderDiscount bak : bakupOrderDiscountLists){
                    if (!StringUtils.isEmpty(bak.getCouponNo())) {
                        isNew = true;
                    }
                }
                if(isNew == false) {
                    CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                    couponSaleInfo.setCouponNo(orderDiscount.getCouponNo());
                    couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                    couponSaleInfo.setUseCount(-1);
                    couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                    couponSaleList.add(couponSaleInfo);
                    // Each qualifying discount overwrites the previous one, so with several new
                    // coupon discounts only the last is removed from the check after a successful
                    // reply.
                    voidOrderDiscount = orderDiscount;
                    isVoidOrderDiscount = true;
                }
            }
        }
        List<OrderItem> items = new ArrayList<>();
        items.addAll(orderCheck.getCurrentOrderItemList());
        items.addAll(orderCheck.getNewOrderItemList());
        Map<String,CouponSaleInfo> map = new HashMap<>();
        for(OrderItem item : items){
            String couponNo = item.getCouponNo();
            if(!StringUtils.isEmpty(couponNo))
            {
                // An item counts as already known when a backed-up item with a coupon has the same
                // non-null id. Items with a null id are never treated as known, so their coupons
                // are always voided.
                boolean isNew = false;
                for(OrderItem bak : bakupOrderItems){
                    if (!StringUtils.isEmpty(bak.getCouponNo())) {
                        if (item.get_id()!= null && item.get_id().equals(bak.get_id())) isNew = true;
                    }
                }
                if(isNew == false) {
                    if (map.get(couponNo) == null) {
                        CouponSaleInfo couponSaleInfo = new CouponSaleInfo();
                        couponSaleInfo.setCouponNo(couponNo);
                        couponSaleInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
                        couponSaleInfo.setUseCount(-1);
                        couponSaleInfo.setEmployeeCode(Configs.getEmpCode());
                        map.put(couponNo, couponSaleInfo);
                    } else {
                        CouponSaleInfo couponSaleInfo = map.get(couponNo);
                        couponSaleInfo.setUseCount(couponSaleInfo.getUseCount() - 1);
                        map.put(couponNo, couponSaleInfo);
                    }
                }
            }
        }
        for(String couponNo : map.keySet())
        {
            couponSaleList.add(map.get(couponNo));
        }

        req.setCouponList(couponSaleList);
        if (couponSaleList.size() == 0){
            return;
        }
        netMgr.reqCouponListAdd(getActivity(), req, new ICallback<CouponListResponse>() {
            @Override
            public void call(CouponListResponse result) throws Exception {
                if (result == null) {
                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                    msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
                    msgDialog.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {
                            msgDialog.dismiss();
                        }
                    });
                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                } else {
                    if (E_ResponseCode.getFromInteger(result.getResponseCode()) == E_ResponseCode.Success) {
                        // The flag and field are cleared only here, on success. After a null or
                        // failed reply they stay set and carry over into the next voidReq call.
                        if(isVoidOrderDiscount) {
                            orderCheck.removeOrderDiscount(voidOrderDiscount);
                            voidOrderDiscount = null;
                            isVoidOrderDiscount = false;
                        }
                    } else {
                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                        msgDialog.setMsgTxt(result.getMessage());
                        msgDialog.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void result) throws Exception {
                                msgDialog.dismiss();
                            }
                        });
                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                    }
                }
            }
        });
    }
    /**
     * Shows the sales count from the current cashier's open time until now. With no open cashier
     * bank for this POS and employee, it shows 0.
     */
    public void setCurrentSaleHCount() {
        //目前銷售數量
        CashierBank bank = CashierBL.getInstance().getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
        if (bank == null) {
            tvSaleCount.setText(" :  0");
            return;
        }
        Date opendate = bank.getOpenDate();
        Date now = new Date();
        long orderCountListBetweenDate = SaleBL.getInstance().getSaleHCountListBetweenDate(opendate, now);
        tvSaleCount.setText(" :  " + orderCountListBetweenDate);
    }
    void onClickBtPrintBtn()
    {
    }

    void onClickBtConnectBtn()
    {

    }

    public void onClickTotalDueFrm() {
    }

    public void setTheme(){};


    List<OrderItem> orderItems;

    List<OrderItem> bakupOrderItems;
    List<OrderDiscount> bakupOrderDiscountLists;
    /**
     * Static, so the highlighted row is shared by every instance and adapter. -1 means no row is
     * selected.
     */
    public static int selectedOrderItemPosition = -1;

    /**
     * Lists order lines. The list passed in or set is held by reference, so later changes to it
     * show up on the next redraw.
     */
    public class RetailOrderListAdapter extends BaseAdapter {
        static final String TAG = "RetailOrderListAdapter";
        Context mContext;
        LayoutInflater inflater;
        List<OrderItem> orderItems;

        /* Constructor without param items */
        public RetailOrderListAdapter(Context c) {
            mContext = c;
            inflater = ((Activity) c).getLayoutInflater();
            orderItems = new ArrayList<OrderItem>();
        }

        public RetailOrderListAdapter(Context c, List<OrderItem> items) {
            mContext = c;
            inflater = ((Activity) c).getLayoutInflater();
            orderItems = items;
        }

        public void setItems(List<OrderItem> items) {
            this.orderItems = items;
        }

        public void addItem(OrderItem item) {
            this.orderItems.add(item);
        }

        @Override
        public int getCount() {
            return orderItems.size();
        }

        @Override
        public OrderItem getItem(int position) {
            return orderItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable when rows are inserted or
            // removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                OrderItemViewForRetail orderItemView ;
                if (convertView == null) {
                    orderItemView = OrderItemViewForRetail_.build(mContext);
                } else {
                    // Recycled views are assumed to always be OrderItemViewForRetail instances
                    // built in this method.
                    orderItemView = (OrderItemViewForRetail) convertView;
                }
                orderItemView.init(getItem(position));
                // The seat row is hidden when the seat name is empty.
                if (!orderItemView.getSeatName().getText().equals("")) {
                    orderItemView.getSeatLayout().setVisibility(View.VISIBLE);
                } else {
                    orderItemView.getSeatLayout().setVisibility(View.GONE);
                }
                orderItemView.getKitchenmemoLayout().setVisibility(View.VISIBLE);
                // The selection highlight takes precedence over the shading for already-ordered
                // items.
                if (selectedOrderItemPosition == position) {
                    orderItemView.setBackgroundResource(R.color.overlay70b);
                }
                else {
                    if(orderItemView.getOrderItem().isOrderedItem()){
                        orderItemView.setBackgroundResource(R.color.overlay10);
                    } else {
                        orderItemView.setBackgroundResource(android.R.color.transparent);
                    }
                }
                return orderItemView;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
    OrderDiscount voidOrderDiscount = null;
    boolean isVoidOrderDiscount = false;
    private String reqCouponOrderHId;
    private DeviceController _deviceCtrl;
    private OrderBL orderBL;
    private OrderCheck orderCheck;
}

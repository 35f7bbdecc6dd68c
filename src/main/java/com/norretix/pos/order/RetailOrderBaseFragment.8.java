package com.norretix.pos.order;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.us.BasBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemPackage;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleSign;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.models.api.CouponResponse;
import com.norretix.pos.models.api.CouponSaleInfo;
import com.norretix.pos.models.api.CouponSaleRequest;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.models.api.E_CouponTargetItem;
import com.norretix.pos.models.api.E_CouponType;
import com.norretix.pos.models.api.E_DiscountType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.KeyValue;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SaleCheck;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

@Deprecated
public class RetailOrderBaseFragment extends Fragment {

    RetailManualLayout manualLayoutRetail;

    private OrderCheck orderCheck;

    DefaultApp defaultApp;

    /**
     * Adapter for the order list.
     */
    RetailOrderListAdapter orderListAdapter;
    CommonUtil commonUtil;
    NetManager netMgr;

    private DeviceController _deviceCtrl;

    List<OrderItem> orderItems;

    // 暫存orderItem
    private OrderItem lastestOrderItem;

    private String reqCouponOrderHId;

    // 列印-------------------------------------------------------------
    // 上次訂單列印按鈕
    private void doClickLastReceipt() {

        try {
            SaleCheck lastSaleCheck = SaleBL.getInstance().getLastSaleCheck();

            if (lastSaleCheck != null) {
                // Marking the check as a duplicate makes the template print it as a reprint.
                lastSaleCheck.setDuplicate(true);// 設定一定要重印

                lastSaleCheck.setCurrentSaleACList();

                boolean PrintEachTender = false;
                // 是否分卡別列印
                PrintEachTender = BasBL.getInstance().getPrintEachTender();

                Map<String, Object> map = commonUtil
                        .createBindData(lastSaleCheck);
                List<SaleAC> refundEachTenderList = new ArrayList<SaleAC>();

                List<SaleAC> saleACs = SaleBL.getInstance().getSaleACList(
                        lastSaleCheck.getSaleH());
                int saleACSize = saleACs.size();

                map.put("finalize", true);
                map.put("isLastReceipt", true);
                // 找實收金額與找零金額-------------------------------------START
                Double payAmtValue = 0.0;
                Double changeAmt = 0.0;
                boolean isCashPayAmtExist = false;
                for (int i = 0; i < saleACSize; i++) {
                    SaleAC saleAC = saleACs.get(i);
                    // 付款明細資料
                    if (saleAC.getSaleACDetailInfo() != null) {
                        if (saleAC.getSaleACDetailInfo().getData7() != null) {
                            try {
                                payAmtValue = Double.valueOf(saleAC
                                        .getSaleACDetailInfo().getData7());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // 找零
                            changeAmt = payAmtValue - saleAC.getPayamt();
                            isCashPayAmtExist = true;// 找到現金實收金額
                        }
                    }
                }
                if (isCashPayAmtExist) {
                    // 原始輸入金額
                    map.put("receivedPayAmt", payAmtValue);
                    map.put("change", changeAmt);
                }
                // 找實收金額與找零金額-------------------------------------END

                boolean isGiftCardIssueSale = lastSaleCheck
                        .isGiftCardIssueSale();
                if (isGiftCardIssueSale) {
                    map.put("isGiftCardIssue", true);
                } else {
                    map.put("isGiftCardIssue", false);
                }

                // 非取消與取消明細--------------------------------------------------START
                if (lastSaleCheck.getSaleH().getCancelType() == null
                        || lastSaleCheck.getSaleH().getCancelLink() != null) {

                    // Note the swap: when PrintEachTender is true the combined
                    // "finaltender_customer" template is used, otherwise "eachtender_customer".
                    // Check which flag value selects which layout before renaming either side.
                    String templateName = (PrintEachTender) ? "finaltender_customer"
                            : "eachtender_customer";

                    for (SaleAC saleAC : saleACs) {
                        // Only the first PY101 tender with app type 1 decides the sale tip flag.
                        // Without one, @showsaletip is never set.
                        if (!"PY101".equalsIgnoreCase(saleAC.getPaymentSection())
                                || !"1".equalsIgnoreCase(saleAC.getAppType())) {
                            continue;
                        }

                        String showSaleTip = defaultApp.basBL
                                .getPrintReceiptOption().getData12();
                        // A null option is treated as "0", which hides the tip.
                        if (showSaleTip == null) {
                            showSaleTip = "0";
                        }
                        if (showSaleTip.equals("1")) {
                            // 非禮物卡儲值才會顯示提醒訊息
                            if (!isGiftCardIssueSale) {
                                map.put("@showsaletip", "show");
                            }
                        } else {
                            map.put("@showsaletip", null);
                        }

                        break;
                    }

                    _deviceCtrl.getXmlPrintService().executePrint(
                            templateName, map);

                } else {
                    // Cancel type "V" prints one void slip covering all tenders. Any other cancel
                    // type prints one refund slip per tender.
                    if ("V".equals(lastSaleCheck.getSaleH().getCancelType())) {
                        // if void then print void template
                        Map<String, Object> voidMap = commonUtil.createBindDataForVoid(
                                lastSaleCheck, saleACs);
                        _deviceCtrl.getXmlPrintService().executePrint("finaltender_void",
                                voidMap);
                    } else {
                        // 上次訂單列印 退貨
                        for (SaleAC saleAC : saleACs) {
                            Map<String, Object> mapRefund = commonUtil.createBindData(
                                    lastSaleCheck, saleAC);
                            mapRefund.put("@receiptname", "Refund");
                            mapRefund.put("isLastReceipt", true);

                            _deviceCtrl.getXmlPrintService().executePrint("refund",
                                    mapRefund);
                        }
                    }

                }
                // 非取消與取消明細--------------------------------------------------END

                // 分卡別-------------------------------------------------START
                for (SaleAC saleAC : saleACs) {
                    // 列印商家明細
                    // 信用卡
                    if (("PY101".equalsIgnoreCase(saleAC.getPaymentSection()) && "1"
                                    .equalsIgnoreCase(saleAC.getAppType()))
                            || "PY103".equalsIgnoreCase(saleAC.getPaymentSection())
                            || "PY105".equalsIgnoreCase(saleAC.getPaymentSection())) {
                        Map<String, Object> mapEachTender = commonUtil.createBindData(
                                lastSaleCheck, saleAC);
                        // 判斷是否為取消訂單:
                        String templateMerchantName = "";
                        // This uses the same cancel test as the customer copy, so the merchant
                        // template always matches the customer template.
                        if (lastSaleCheck.getSaleH().getCancelType() != null && lastSaleCheck.getSaleH().getCancelLink() == null) {
                            // 取消明細  退貨與取消
                            if ("V".equals(lastSaleCheck.getSaleH().getCancelType())) {
                                // VOID
                                List<SaleAC> voidTmp = new ArrayList<>();
                                voidTmp.add(saleAC);
                                mapEachTender = commonUtil.createBindDataForVoid(
                                        lastSaleCheck, voidTmp);
                                templateMerchantName = "finaltender_void_merchant";
                            } else {
                                // refund
                                templateMerchantName = "refund_merchant";
                                mapEachTender.put("@receiptname", "Refund");
                            }

                        } else {
                            // 正常交易
                            templateMerchantName = "eachtender_merchant";
                        }

                        if (isGiftCardIssueSale) {
                            mapEachTender.put("isGiftCardIssue", true);
                        } else {
                            mapEachTender.put("isGiftCardIssue", false);
                        }
                        mapEachTender.put("isLastReceipt", true);

                        // 信用卡
                        if ("PY101".equalsIgnoreCase(saleAC
                                .getPaymentSection())) {
                            // 若是禮物卡儲值,將「請為此筆消費簽名」的提示語去掉
                            if (!isGiftCardIssueSale) {
                                mapEachTender.put("@showsaletip", "show");
                            }
                            // 沒有電子簽名時印出手寫簽名欄
                            if (saleAC.getSaleSignInfo() == null) {
                                mapEachTender.put("@showmanualsign", "show");
                            } else {
                                // 電子簽單
                                SaleSign saleSignInfo = saleAC.getSaleSignInfo();
                                if (saleSignInfo != null
                                        && saleSignInfo.getSignImage() != null) {
                                    byte[] pictureBuf = saleSignInfo.getSignImage();
                                    // decodeByteArray returns null for bytes it cannot decode. In
                                    // that case the image key is still put but the show flag is
                                    // not, so the image is not shown.
                                    Bitmap b = BitmapFactory.decodeByteArray(
                                            pictureBuf, 0, pictureBuf.length);
                                    mapEachTender.put("@signimage",b);
                                    if (b!= null) {
                                        mapEachTender.put("@showimagesign", "show");
                                    }
                                }
                            }

                        } else if ("PY103".equalsIgnoreCase(saleAC.getPaymentSection())) {
                            mapEachTender.put("@showmanualsign", "show");
                        } else if ("PY105".equalsIgnoreCase(saleAC.getPaymentSection())) {
                            mapEachTender.put("@showmanualsign", "show");
                        }

                        // Waits one second before each merchant slip so the printer is not sent
                        // jobs back to back.
                        SystemClock.sleep(1000);// 列印間隔
                        _deviceCtrl.getXmlPrintService().executePrint(
                                templateMerchantName, mapEachTender);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////

    private void updateOrderItemPackageToCouponLayout() {
        manualLayoutRetail.refreshCouponLayout(orderCheck);
    }

    /**
     * Add the set item members of the given item to the latest order item.
     *
     * @param itemCode
     *            the set item code
     */
    public void addPackageSetMenuItem(String itemCode) {
        try {
            List<SetitemMember> setitemMemberList = defaultApp.itemBL
                    .getsetitemMemberListByItemCode(itemCode);
            for (SetitemMember setitemMember : setitemMemberList) {
                // Members are attached to lastestOrderItem. It must be set before this is called,
                // or the catch block swallows the failure.
                orderCheck.addSetitemToOrderItem(lastestOrderItem, setitemMember);
            }
            updateOrderTotalInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @Title: addOrderItemPackage
     * @Description: 新增Package
     * @param packageSimple
     * @return void 回傳型態
     */
    public void addOrderItemPackage(PackageSimple packageSimple) {
        try {
            OrderItemPackage orderItemPackage = new OrderItemPackage();
            // The package is tied to the latest order item through its sno, so lastestOrderItem
            // must be set before this is called.
            orderItemPackage.setSno(lastestOrderItem.getSno());
            orderItemPackage.setPackageNo(packageSimple.getPackageNo());
            orderItemPackage.setStatus(packageSimple.getStatus());
            orderItemPackage.setItemCode(packageSimple.getItemCode());
            orderItemPackage.setItemName(packageSimple.getItemName());
            orderItemPackage.setTotalCount(packageSimple.getTotalCount());
            orderItemPackage.setUseCount(packageSimple.getUseCount());
            orderItemPackage.setBalanceCount(packageSimple.getBalanceCount());
            orderItemPackage.setCustomerCode(packageSimple.getCustomerCode());
            orderItemPackage.setCustomerName(packageSimple.getCustomerName());
            orderItemPackage.setExpireDate(packageSimple.getExpireDate());
            orderItemPackage.setNote(packageSimple.getNote());
            orderItemPackage.setIssueDate(packageSimple.getIssueDate());
            orderCheck.addOrderItemPackageToOrderItem(lastestOrderItem,
                    orderItemPackage);

            updateOrderItemPackageToCouponLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * add Coupon To Order
     *
     * @Throws Exception
     * @Title: addCouponToOrder
     * @Description: 向伺服器申請使用券,成功後加入訂單
     * @param couponSimple
     * @return void 回傳型態
     */
    private void addCouponToOrder(final CouponSimple couponSimple)
            throws Exception {
        // With an empty order, a message is shown and the server is never contacted.
        if (orderItems.size() == 0) {
            CToast.show(getActivity(), LanguageUtil
                            .getInstance().get(6468),
                    Toast.LENGTH_SHORT);
            return;
        }

        // Order-type coupons keep this default of 1. Order falls through into Specify, but a
        // coupon of type Order usually has a target item that matches neither MenuCategory nor
        // Item, so the count stays at 1.
        int selectedItemSize = 1; // 選到的品項量,order型態先預設1，後來判斷好在更改這個數字

        E_CouponType e_couponType = E_CouponType.getFromInteger(couponSimple
                .getType());
        switch (e_couponType) {
            case Order:
                OrderDiscount orderDiscount;
                if (orderCheck.getOrderDiscounts().size() == 0) {
                    orderDiscount = new OrderDiscount();
                } else {
                    orderDiscount = orderCheck.getOrderDiscounts().get(0);
                }

                // A manual order discount with a positive amount and no coupon number blocks the
                // coupon. Only one order-level discount, held at index 0, is considered here.
                if (orderDiscount.getAmt() != null &&  orderDiscount.getAmt() > 0 && StringUtils.isEmpty(orderDiscount.getCouponNo())) {
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(6642),
                            Toast.LENGTH_SHORT);
                    return;
                }
                // 抵用券判斷
                if (!StringUtils.isEmpty(orderDiscount.getCouponNo())) {
                    CToast.show(getActivity(), LanguageUtil.getInstance().get(6643),
                            Toast.LENGTH_SHORT);
                    return;
                }
                // falls through to the target item check
            case Specify:
                int targetType = couponSimple.getTargetItem();
                E_CouponTargetItem e_targetType = E_CouponTargetItem
                        .getFromInteger(targetType);
                switch (e_targetType) {
                    case MenuCategory:
                        // selectedItemSize counts every match between an active order item and a
                        // menu item of any target group. An item listed under two target groups is
                        // therefore counted twice.
                        selectedItemSize = 0;
                        // 可取消數量不大於0的，即為已取消商品，不加入
                        for (OrderItem orderItem : orderItems) {
                            // Only items whose cancelable quantity is above zero are counted;
                            // items at zero or below have already been cancelled.
                            if (!(getCancelableQty(orderItem) > 0)) {
                                continue;
                            } else {
                                List<KeyValue> itemGrpList = couponSimple
                                        .getTargetItemCodeList();
                                for (KeyValue keyValue : itemGrpList) {
                                    String itemGrpCode = keyValue.getKey();

                                    // 和訂單中的符合的話，才申請
                                    List<MenuItem> menuItemList = defaultApp.itemBL
                                            .getMenuItemListByItemGrpCode(itemGrpCode);
                                    for (MenuItem menuItem : menuItemList) {
                                        // Items that already carry a coupon number are skipped, so
                                        // one item never holds two coupons.
                                        if (orderItem.getItemCode().equals(
                                                menuItem.getItemCode())
                                                && StringUtils.isEmpty(orderItem
                                                .getCouponNo())) {
                                            selectedItemSize++;
                                        }
                                    }
                                }
                            }

                        }
                        // When no active item matches, a message is shown and the request is not
                        // sent.
                        if (selectedItemSize == 0) {
                            CToast.show(getActivity(), LanguageUtil
                                            .getInstance().get(6644),
                                    Toast.LENGTH_SHORT);
                            return;
                        }
                        break;
                    case Item:
                        selectedItemSize = 0;
                        // 可取消數量不大於0的，即為已取消商品，不加入
                        for (OrderItem orderItem : orderItems) {
                            if (!(getCancelableQty(orderItem) > 0)) {
                                continue;
                            } else {
                                List<KeyValue> itemGrpList = couponSimple
                                        .getTargetItemCodeList();
                                for (KeyValue keyValue : itemGrpList) {
                                    String itemCode = keyValue.getKey();
                                    // 和訂單中的符合的話，才申請
                                    if (orderItem.getItemCode().equals(
                                            itemCode)) {
                                        selectedItemSize++;
                                    }
                                }
                            }

                        }
                        if (selectedItemSize == 0) {
                            CToast.show(getActivity(),
                                    LanguageUtil.getInstance()
                                            .get(6644),
                                    Toast.LENGTH_SHORT);
                            return;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // 最小驗證次數(商品數量與票券張數取最小值)
        int minCanUseCount = couponSimple.getTotalCount() - couponSimple.getUseCount();
        if (minCanUseCount < selectedItemSize) {
            // 若券張數比東西量少，取券張數
            selectedItemSize = minCanUseCount;
        }
        couponSimple.setReqUseCount(selectedItemSize);
        CouponSaleInfo couponInfo = new CouponSaleInfo();
        couponInfo.setCouponNo(couponSimple.getCouponNo());
        // Underscores are stripped from the order header id before it is sent as the check number.
        // reqCouponOrderHId must already be set, or replace() throws a NullPointerException out of
        // this method.
        couponInfo.setCheckNo(reqCouponOrderHId.replace("_", ""));
        couponInfo.setUseCount(selectedItemSize);
        couponInfo.setEmployeeCode(Configs.getEmpCode());

        CouponSaleRequest couponSaleRequest = new CouponSaleRequest();
        couponSaleRequest.setStoreCode(Configs.getStoreCode());
        couponSaleRequest.setPosID(Configs.getPosCode());
        couponSaleRequest.setCoupon(couponInfo);

        netMgr.reqCouponSale(this.getActivity(), couponSaleRequest,
                new ICallback<CouponResponse>() {

                    @Override
                    public void call(CouponResponse wrapObject)
                            throws Exception {
                        CouponResponse couponResponse =wrapObject;
                        // A null response is treated as a communication failure and only shows a
                        // fixed message. The coupon is not applied.
                        if (couponResponse == null){
                            final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                            msgDialog.setMsgTxt(LanguageUtil
                                    .getInstance().get(
                                            6585));
                            msgDialog
                                    .setCallbackOk(
                                            new ICallback<Void>() {

                                                @Override
                                                public void call(
                                                        Void wrapObject2)
                                                        throws Exception {
                                                    msgDialog.dismiss();
                                                }
                                            });
                            msgDialog
                                    .show(getFragmentManager(),
                                            "MSG_DIALOG");
                        }else if (E_ResponseCode.getFromInteger(couponResponse.getResponseCode()) == E_ResponseCode.Success) {
                            // 加上已使用數
                            int tmpReqCnt = couponSimple.getTotalCount()
                                    - couponResponse.getCoupon().getBalanceCount();
                            couponSimple.setUseCount(tmpReqCnt);
                            addCouponToOrderCallback(couponSimple);
                        } else {
                            final MessageDlgFragment msgDialog = MessageDlgFragment_
                                    .builder().build();
                            msgDialog.setMsgTxt(couponResponse.getMessage());
                            msgDialog
                                    .setCallbackOk(
                                            new ICallback<Void>() {

                                                @Override
                                                public void call(
                                                        Void wrapObject2)
                                                        throws Exception {
                                                    msgDialog
                                                            .dismiss();
                                                }
                                            });
                            msgDialog
                                    .show(getFragmentManager(),
                                            "MSG_DIALOG");
                        }

                    }
                });
    }

    /**
     * 券申請成功後，將券套用到訂單
     *
     * @param couponSimple
     */
    public void addCouponToOrderCallback(CouponSimple couponSimple) {
        try {
            // 存取券資料
            defaultApp.itemBL.insertCloudCouponTemp(couponSimple);
            // This is the number of uses the server granted. Each item the coupon is applied to
            // uses one, and applying stops when it reaches zero.
            int reqUseCount = couponSimple.getReqUseCount(); //次數
            E_CouponType e_couponType = E_CouponType.getFromInteger(couponSimple
                    .getType());
            switch (e_couponType) {
                case Order:
                    OrderDiscount orderDiscount;
                    if (orderCheck.getOrderDiscounts().size() == 0) {
                        orderDiscount = new OrderDiscount();
                    } else {
                        orderDiscount = orderCheck.getOrderDiscounts().get(0);
                    }

                    // 抵用券判斷
                    orderDiscount = new OrderDiscount();
                    orderDiscount.setCouponNo(couponSimple.getCouponNo());
                    orderDiscount
                            .setDiscountSection(couponSimple.getDiscountCode());
                    // Rate coupons set only the rate. Amount coupons set the rate to 0 and put the
                    // value in amt. Any other discount type leaves both unset.
                    if (couponSimple.getDiscountType() == E_DiscountType.Rate
                            .getCode()) {
                        orderDiscount.setDiscountRate(couponSimple
                                .getDiscountValue());
                    } else if (couponSimple.getDiscountType() == E_DiscountType.Amount
                            .getCode()) {
                        orderDiscount.setDiscountRate(0D);
                        orderDiscount.setAmt(couponSimple.getDiscountValue());
                    }
                    orderCheck.setOrderDiscount(orderDiscount);

                    updateOrderItemPackageToCouponLayout();
                    updateOrderTotalInfo(); // 更新應收
                    break;
                case Specify: //指定商品
                    int targetType = couponSimple.getTargetItem();
                    E_CouponTargetItem e_targetType = E_CouponTargetItem
                            .getFromInteger(targetType);
                    switch (e_targetType) {
                        case MenuCategory: //按照大分類
                            // 可取消數量不大於0的，即為已取消商品，不加入
                            for (OrderItem orderItem : orderItems) {
                                if (!(getCancelableQty(orderItem) > 0)) {
                                    continue;
                                } else {
                                    List<KeyValue> itemGrpList = couponSimple
                                            .getTargetItemCodeList();
                                    for (KeyValue keyValue : itemGrpList) {
                                        String itemGrpCode = keyValue.getKey();

                                        // 和訂單中的符合的話，才套用
                                        List<MenuItem> menuItemList = defaultApp.itemBL
                                                .getMenuItemListByItemGrpCode(itemGrpCode);
                                        for (MenuItem menuItem : menuItemList) {
                                            // This break only leaves the menu-item loop. The outer
                                            // loops keep running but do nothing more once the
                                            // count is zero.
                                            if (reqUseCount == 0) {
                                                break;
                                            }
                                            if (orderItem.getItemCode().equals(
                                                    menuItem.getItemCode())
                                                    && StringUtils.isEmpty(orderItem.getCouponNo())) {
                                                // select discountCode
                                                BasD d = defaultApp.basBL
                                                        .getBasDByBasId(couponSimple
                                                                .getDiscountCode());
                                                // 判斷是否為品牌券 用data3決定
                                                if (!StringUtils.isEmpty(d
                                                        .getData3())) {
                                                    if (orderItem != null) {
                                                        orderItem.setCouponNo(couponSimple.getCouponNo());
                                                        orderItem.setDcName(d.getName());
                                                        // Discount type "0" marks an item discount that
                                                        // comes from a coupon section. Cancelling the coupon
                                                        // resets these four fields to null.
                                                        orderItem.setDiscountType("0");
                                                        orderItem.setDiscountSection(couponSimple.getDiscountCode());
                                                        // The stored order is updated before the adapter and
                                                        // totals are refreshed, so the list and the amount
                                                        // due reflect the new discount.
                                                        orderCheck.updateOrderItem(orderItem);
                                                        orderListAdapter.notifyDataSetChanged();
                                                        updateOrderItemPackageToCouponLayout();
                                                        updateOrderTotalInfo(); // 更新應收
                                                        reqUseCount--;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            break;
                        case Item: //指定品項
                            // 可取消數量不大於0的，即為已取消商品，不加入
                            for (OrderItem orderItem : orderItems) {
                                if (!(getCancelableQty(orderItem) > 0)) {
                                    continue;
                                } else {
                                    List<KeyValue> itemGrpList = couponSimple
                                            .getTargetItemCodeList();
                                    for (KeyValue keyValue : itemGrpList) {
                                        if (reqUseCount == 0) {
                                            break;
                                        }
                                        String itemCode = keyValue.getKey();
                                        // 和訂單中的符合的話，才套用
                                        if (orderItem.getItemCode().equals(itemCode) && StringUtils.isEmpty(orderItem.getCouponNo())) {
                                            // select discountCode
                                            BasD d = defaultApp.basBL
                                                    .getBasDByBasId(couponSimple
                                                            .getDiscountCode());
                                            // 判斷是否為品牌券 用data3決定
                                            if (!StringUtils.isEmpty(d
                                                    .getData3())) {
                                                if (orderItem != null) {
                                                    orderItem.setCouponNo(couponSimple.getCouponNo());
                                                    orderItem.setDcName(d.getName());
                                                    orderItem.setDiscountType("0");
                                                    orderItem.setDiscountSection(couponSimple.getDiscountCode());
                                                    orderCheck.updateOrderItem(orderItem);
                                                    orderListAdapter.notifyDataSetChanged();
                                                    updateOrderItemPackageToCouponLayout();
                                                    updateOrderTotalInfo(); // 更新應收
                                                    reqUseCount--;
                                                }
                                            }
                                        }
                                    }

                                }

                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 取消券callback
     *
     * @param couponSimple
     */
    public void cancelCouponCallback(CouponSimple couponSimple) {
        try {
            E_CouponType e_couponType = E_CouponType.getFromInteger(couponSimple
                    .getType());
            switch (e_couponType) {
                case Order:
                    OrderDiscount orderDiscount;
                    if (orderCheck.getOrderDiscounts().size() == 0) {
                        orderDiscount = new OrderDiscount();
                    } else {
                        orderDiscount = orderCheck.getOrderDiscounts().get(0);
                    }

                    // 抵用券判斷
                    if (!StringUtils.isEmpty(orderDiscount.getCouponNo())
                            && couponSimple.getCouponNo().equals(
                            orderDiscount.getCouponNo())) {
                        orderCheck.removeOrderDiscount(orderDiscount);
                        updateOrderItemPackageToCouponLayout();
                        updateOrderTotalInfo(); // 更新應收
                    }
                    break;
                case Specify:
                    int targetType = couponSimple.getTargetItem();
                    E_CouponTargetItem e_targetType = E_CouponTargetItem
                            .getFromInteger(targetType);
                    switch (e_targetType) {
                        case MenuCategory:
                            // Cancelling does not filter by cancelable quantity or by coupon
                            // number. Every item in a target group is cleared, including items
                            // that carry a different coupon.
                            for (OrderItem orderItem : orderItems) {
                                List<KeyValue> itemGrpList = couponSimple
                                        .getTargetItemCodeList();
                                for (KeyValue keyValue : itemGrpList) {
                                    String itemGrpCode = keyValue.getKey();

                                    // 和訂單中的符合的話，才取消
                                    List<MenuItem> menuItemList = defaultApp.itemBL
                                            .getMenuItemListByItemGrpCode(itemGrpCode);
                                    for (MenuItem menuItem : menuItemList) {
                                        if (orderItem.getItemCode().equals(
                                                menuItem.getItemCode())) {
                                            // 取消項目
                                            orderItem.setCouponNo(null);
                                            orderItem.setDcName(null);
                                            orderItem.setDiscountType(null);
                                            orderItem.setDiscountSection(null);
                                            orderCheck.updateOrderItem(orderItem);
                                            orderListAdapter.notifyDataSetChanged();
                                            updateOrderItemPackageToCouponLayout();
                                            updateOrderTotalInfo(); // 更新應收
                                        }
                                    }
                                }
                            }
                            break;
                        case Item:
                            for (OrderItem orderItem : orderItems) {
                                List<KeyValue> itemGrpList = couponSimple
                                        .getTargetItemCodeList();
                                for (KeyValue keyValue : itemGrpList) {
                                    String itemCode = keyValue.getKey();
                                    // 和訂單中的符合的話，才取消
                                    if (orderItem.getItemCode().equals(itemCode)) {
                                        orderItem.setCouponNo(null);
                                        orderItem.setDcName(null);
                                        orderItem.setDiscountType(null);
                                        orderItem.setDiscountSection(null);
                                        orderCheck.updateOrderItem(orderItem);
                                        orderListAdapter.notifyDataSetChanged();
                                        updateOrderItemPackageToCouponLayout();
                                        updateOrderTotalInfo(); // 更新應收
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

package com.norretix.pos.order;
import android.app.Fragment;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.us.ItemBL;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.models.api.CustomerSearchRequest;
import com.norretix.pos.models.api.CustomerSearchResponse;
import com.norretix.pos.models.api.E_CustomerSearchType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.order.dialog.RetailChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.RetailChangeQtyDlgFragment_;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.OrderCheck;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

@Deprecated
public class RetailOrderBaseFragment extends Fragment {

    private final String TAG = RetailOrderBaseFragment.class.getSimpleName();

    private OrderCheck orderCheck;

    /**
     * Static, so the selected row is shared by every instance of this fragment; -1 means no row is
     * selected.
     */
    public static int selectedOrderItemPosition = -1;

    MyPrefs_ myPrefs;
    DefaultApp defaultApp;
    NetManager netMgr;

    /* EVENT AREA */
    public void onClickVoidLine() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();

                return;
            }

            OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
            Double cancelableQty = getCancelableQty(orderItem);
            // Nothing happens to an ordered line with no cancelable quantity left, but the list
            // and totals are still refreshed.
            if (cancelableQty > 0) {

                /* 결제한 상태에서 수정 or 삭제 금지 */
                if (orderCheck.hasPayments()) {
                    String title = LanguageUtil.getInstance().get(1309);
                    String content = LanguageUtil.getInstance().get(1544);
                    defaultApp.errorDlg.setTitleName(title);
                    defaultApp.errorDlg.setMsgTxt(content);
                    defaultApp.errorDlg.setCallbackOk(new ICallback<Void>() {
                        @Override
                        public void call(Void arg1) throws Exception {
                            defaultApp.errorDlg.dismiss();
                        }
                    });
                    defaultApp.errorDlg.show(getFragmentManager(), "EXIST_PARTIAL_DLG");

                    return;
                }

                // A line already sent as an order is voided only when its whole quantity is still
                // cancelable; the void is recorded as a negative-quantity change, and a partly
                // cancelled line falls to the reset branch below.
                if (orderItem.isOrderedItem() && cancelableQty.equals(orderItem.getQty())) { /* 기 발행된 주문에 대한 VoidLine */

                    // Coupon holder?
                    if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                        voidLineReq(orderItem);
                        orderItem.setCouponNo(null);
                        orderItem.setDcName(null);
                        orderItem.setDiscountType(null);
                        orderItem.setDiscountSection(null);
                        orderCheck.updateOrderItem(orderItem);
                    }

                    // Negative of the cancelable quantity, rounded to 2 places; for example 3.0
                    // cancelable becomes -3.0.
                    Double printQty = new MonetaryCalculator(cancelableQty).multiply(-1.0).getValueWithScale(2);
                    // A non-null result is a separate negative line that must be appended to the
                    // list and shown on the display; null means the existing line was changed in
                    // place.
                    OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, printQty);
                    if (cdpOrderItem != null) {
                        orderItems.add(cdpOrderItem);
                        // Selection is cleared because appending a line can leave the stored
                        // position pointing at a different row.
                        orderListView.clearChoices();
                        selectedOrderItemPosition = -1;
                        DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                    }
                    else {
                        DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                    }

                } else {
                    // Asking for quantity 0 resets the line; since qty is always 0 here, the else
                    // branch that only prints is never reached.
                    Double qty = 0D;
                    OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                    if (cdpOrderItem == null) {
                        if (qty == 0D) {
                            orderItem.setSprice(0D);
                            orderItem.setQty(0D);
                            // The line's price and quantity are zeroed before printing so the
                            // customer display shows it as removed, then it is dropped from the
                            // list.
                            DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                            orderItems.remove(orderItem);
                            orderListView.clearChoices();
                            if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                                voidLineReq(orderItem);
                            }
                            // Selection moves to the last remaining row, or -1 when the list is
                            // now empty.
                            selectedOrderItemPosition = orderItems.size() - 1;
                        } else {
                            DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                        }
                    }
                    else {
                        DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                    }
                }
            } else if (!orderItem.isOrderedItem()) {
                /* NEW OrderItem VOID 처리 */
                Double qty = 0D;
                OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                if (cdpOrderItem == null) {
                    if (qty == 0D) {
                        orderItem.setSprice(0D);
                        orderItem.setQty(0D);
                        DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                        orderItems.remove(orderItem);
                        orderListView.clearChoices();
                        selectedOrderItemPosition = orderItems.size() - 1;
                    } else {
                        DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                    }
                }
                else {
                    DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                }
            }

            orderListAdapter.notifyDataSetChanged();
            updateOrderTotalInfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a dialog to set an exact quantity; only new lines with quantity above 0 qualify, and
     * weight items are refused.
     */
    public void onClickQtyChange() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();

                return;
            }

            final OrderItem orderItem = orderItems.get(selectedOrderItemPosition);

            String itemCode = orderItem.getItemCode();
            // Weight items have measured quantities, so the quantity buttons must not alter them.
            if (ItemBL.getInstance().getItemByCode(itemCode).getWeightFlag()) {
                showToastWeightItem();

                return;
            }

            if (orderItem.getQty() > 0 && !orderItem.isOrderedItem()) { //수정은 신규 주문된 것만 할수 있다.

                changeQtyDlg = RetailChangeQtyDlgFragment_.builder().build();
                changeQtyDlg.setOrgQty(orderItem.getQty());
                changeQtyDlg.show(getFragmentManager(), "CHANGE_QTY_TAG");
                changeQtyDlg.setCallback(new ICallback<Double>() {
                    @Override
                    public void call(Double newQty) throws Exception {
                        // Going from 1 to 1 is a no-op, so the dialog closes without touching the
                        // order.
                        if (orderItem.getQty().equals(1D) && newQty.equals(1D)) {
                            changeQtyDlg.dismiss();
                            return;
                        }

                        OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, newQty);

                        if (cdpOrderItem == null) {
                            // A new quantity of 0 removes the line entirely instead of leaving a
                            // zero row.
                            if (newQty == 0D) {
                                orderItem.setSprice(0D);
                                orderItem.setQty(0D);
                                DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                                orderItems.remove(orderItem);
                                orderListView.clearChoices();
                                selectedOrderItemPosition = -1;
                            } else {
                                DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                            }
                        } else {
                            DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                        }

                        orderListAdapter.notifyDataSetChanged();
                        updateOrderTotalInfo();

                        changeQtyDlg.dismiss();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The phrase "order " is cut from the translated text so the prompt fits this screen; if it is
     * absent the text is shown unchanged.
     */
    private void showToastSelectItem() {
        String message = LanguageUtil.getInstance().get(6468);
        String careLang = "order ";
        message = (message.contains(careLang)) ? message.replace(careLang, "") : message;

        CToast.show(this.getActivity(), message, Toast.LENGTH_SHORT);
    }

    private void showToastWeightItem() {
        CToast.show(this.getActivity(), "Weight Item Qty cannot be changed.", Toast.LENGTH_SHORT);
    }

    /**
     * Adds one unit: ordered lines get a new +1 line, while new lines have their own quantity
     * raised by 1.
     */
    public void onClickAddQty() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();

                return;
            }

            final OrderItem orderItem = orderItems.get(selectedOrderItemPosition);

            String itemCode = orderItem.getItemCode();
            if (ItemBL.getInstance().getItemByCode(itemCode).getWeightFlag()) {
                showToastWeightItem();

                return;
            }

            // Lines with quantity 0 or below are ignored.
            if (orderItem.getQty() > 0) {

                if (orderItem.isOrderedItem()) {
                    final Double qty = 1.0D;

                    // The check runs on a copy with quantity 1 so the real line is not changed
                    // before the user confirms.
                    OrderItem copyItem = orderItem.copy();
                    copyItem.setQty(qty);
                    boolean isAcceptable = orderCheck.isItemDiscountable(copyItem);
                    // If the discount would not hold for the extra unit, a warning is shown and
                    // the unit is added only after OK.
                    if (!isAcceptable) {
                        String dialog_msg = LanguageUtil.getInstance().get(6449);
                        String dialog_title = LanguageUtil.getInstance().get(6463);
                        defaultApp.errorDlg.setTitleName(dialog_title);
                        defaultApp.errorDlg.setMsgTxt(dialog_msg);
                        defaultApp.errorDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg) throws Exception {
                                OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                                if (cdpOrderItem != null) {
                                    orderItems.add(cdpOrderItem);
                                    DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                                } else {
                                    DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                                }
                                orderListAdapter.notifyDataSetChanged();
                                updateOrderTotalInfo();
                                defaultApp.errorDlg.dismiss();
                            }
                        });
                        defaultApp.errorDlg.show(getFragmentManager(), "EXCEED_LIMIT_ALERT_DLG");
                    } else {
                        OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                        if (cdpOrderItem != null) {
                            orderItems.add(cdpOrderItem);
                            DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                        } else {
                            DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                        }
                    }

                } else {
                    // New lines are updated in place; for example 2.0 becomes 3.0, rounded to 2
                    // places.
                    Double qty = new MonetaryCalculator(orderItem.getQty()).add(1.0).getValueWithScale(2);

                    OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                    if (cdpOrderItem == null) {
                        DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                    } else {
                        DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                    }
                }

                orderListAdapter.notifyDataSetChanged();
                updateOrderTotalInfo();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes units; ordered lines get a negative line of up to the cancelable amount, while new
     * lines lose one unit.
     */
    public void onClickSubtractQty() {
        try {
            if (selectedOrderItemPosition < 0) {
                showToastSelectItem();

                return;
            }

            final OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
            // The cancelable quantity is read before the weight check, but is only used after that
            // check passes.
            final Double cancelableQty = getCancelableQty(orderItem);

            String itemCode = orderItem.getItemCode();
            if (ItemBL.getInstance().getItemByCode(itemCode).getWeightFlag()) {
                showToastWeightItem();

                return;
            }

            if (cancelableQty > 0) {

                if (orderItem.isOrderedItem()) {

                    /* POS-issued coupon items cannot be reduced */
                    if (orderItem.getDiscountType() != null && orderItem.getDiscountType().equals("1")) {
                        String dialog_msg = LanguageUtil.getInstance().get(6451);
                        String dialog_title = LanguageUtil.getInstance().get(6463);
                        defaultApp.errorDlg.setTitleName(dialog_title);
                        defaultApp.errorDlg.setMsgTxt(dialog_msg);
                        defaultApp.errorDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg1) throws Exception {
                                defaultApp.errorDlg.dismiss();
                            }
                        });
                        defaultApp.errorDlg.show(getFragmentManager(), "EXCEED_LIMIT_ALERT_DLG");

                        orderListAdapter.notifyDataSetChanged();
                        updateOrderTotalInfo();
                        return;
                    }

                    /* 결제한 상태에서 수정 or 삭제 금지 */
                    if (orderCheck.hasPayments()) {
                        String title = LanguageUtil.getInstance().get(1309);
                        String content = LanguageUtil.getInstance().get(1544);

                        defaultApp.errorDlg.setTitleName(title);
                        defaultApp.errorDlg.setMsgTxt(content);
                        defaultApp.errorDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg1) throws Exception {
                                defaultApp.errorDlg.dismiss();
                            }
                        });
                        defaultApp.errorDlg.show(getFragmentManager(), "EXIST_PARTIAL_DLG");

                        return;
                    }

                    // More than one cancelable unit needs a dialog to pick how many to remove;
                    // exactly one is removed at once.
                    if (cancelableQty > 1) {
                        changeQtyDlg = RetailChangeQtyDlgFragment_.builder().build();
                        changeQtyDlg.show(getFragmentManager(), "CHANGE_QTY_TAG");
                        changeQtyDlg.setOrgQty(cancelableQty);
                        changeQtyDlg.setCallback(new ICallback<Double>() {

                            @Override
                            public void call(Double minusQty) throws Exception {
                                //이미 있는 것은 최대 cancel 가능값 만큼 변경하는 것으로 끝난다.
                                if (minusQty > cancelableQty) {
                                    minusQty = cancelableQty;
                                }

                                if (minusQty > 0) {
                                    minusQty = new MonetaryCalculator(minusQty).multiply(-1.0).getValueWithScale(2);
                                    OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, minusQty);
                                    if (cdpOrderItem != null) {
                                        orderItems.add(cdpOrderItem);
                                        orderListView.clearChoices();
                                        selectedOrderItemPosition = -1;
                                        DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                                    }
                                    else {
                                        DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                                    }

                                    orderListAdapter.notifyDataSetChanged();
                                    updateOrderTotalInfo();
                                }

                                changeQtyDlg.dismiss();
                            }
                        });
                    } else if (cancelableQty.equals(1D)) {
                        // Coupon holder?
                        if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                            voidLineReq(orderItem);
                            orderItem.setCouponNo(null);
                            orderItem.setDcName(null);
                            orderItem.setDiscountType(null);
                            orderItem.setDiscountSection(null);
                            orderCheck.updateOrderItem(orderItem);
                            // The coupon layout is refreshed because the coupon was just released
                            // from this line.
                            updateOrderItemPackageToCouponLayout();
                        }

                        Double printQty = new MonetaryCalculator(cancelableQty).multiply(-1.0).getValueWithScale(2);
                        OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, printQty);
                        if (cdpOrderItem != null) {
                            orderItems.add(cdpOrderItem);
                            orderListView.clearChoices();
                            selectedOrderItemPosition = -1;
                            DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                        } else {
                            DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                        }

                        orderListAdapter.notifyDataSetChanged();
                        updateOrderTotalInfo();
                    }

                    // The ordered-line path returns here, so the shared refresh below runs only
                    // for new lines; each ordered branch refreshes on its own.
                    return;

                } else {
                    // The result is not rounded; for example 2.0 gives 1.0, and 1.0 gives 0, which
                    // removes the line.
                    Double qty = new MonetaryCalculator(cancelableQty).subtract(1.0).getValue();
                    OrderItem copyItem = orderItem.copy();
                    copyItem.setQty(qty);

                    boolean isAcceptable = orderCheck.isItemDiscountable(copyItem);
                    if (!isAcceptable) {
                        String dialog_msg = LanguageUtil.getInstance().get(6450);
                        final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                        msgDlg.setTitleName("Select");
                        msgDlg.setMsgTxt(dialog_msg);

                        // Confirming drops the line's discount before the reduction, since the
                        // discount no longer fits the smaller quantity.
                        msgDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void arg) throws Exception {
                                orderItem.setDiscountAmt(0D);
                                orderItem.setDcName("");
                                orderItem.setDiscountType(null);
                                orderItem.setDiscountSection(null);

                                OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                                if (cdpOrderItem == null) {
                                    if (qty == 0D) {
                                        orderItem.setSprice(0D);
                                        orderItem.setQty(0D);
                                        DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                                        orderItems.remove(orderItem);
                                        orderListView.clearChoices();
                                        selectedOrderItemPosition = -1;
                                    } else {
                                        DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                                    }
                                }
                                else {
                                    DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                                }
                                // Coupon holder?
                                if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                                    voidLineReq(orderItem);
                                }

                                orderListAdapter.notifyDataSetChanged();
                                msgDlg.dismiss();
                            }
                        });

                        // The cancel button is shown so the user can keep the line as it is.
                        msgDlg.setCancelBtnVisibility(0);
                        msgDlg.setCallbackCancel(new ICallback<Void>() {

                            @Override
                            public void call(Void arg0) throws Exception {
                                msgDlg.dismiss();
                            }
                        });
                        msgDlg.show(getFragmentManager(), "EXCEED_LIMIT_ALERT_DLG");
                    } else {
                        OrderItem cdpOrderItem = orderCheck.changeQtyOrderItem(orderItem, qty);
                        if (cdpOrderItem == null) {
                            if (qty == 0D) {
                                orderItem.setSprice(0D);
                                orderItem.setQty(0D);
                                DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                                orderItems.remove(orderItem);
                                orderListView.clearChoices();
                                selectedOrderItemPosition = -1;

                                // Coupon holder?
                                if (orderItem.getCouponNo() != null && !StringUtils.isEmpty(orderItem.getCouponNo())) {
                                    voidLineReq(orderItem);
                                }

                            } else {
                                DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                            }
                        }
                        else {
                            DeviceController.getInstance().getCDPService().printCDPOrderItem(cdpOrderItem);
                        }

                    }

                    updateOrderItemPackageToCouponLayout();
                }

                orderListAdapter.notifyDataSetChanged();
                updateOrderTotalInfo();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a customer search with an empty value by mobile or name and only logs the reply.
     */
    public void testRestAPI() {

        CustomerSearchRequest request = new CustomerSearchRequest();
        request.setCustomerType(DefaultActivity.customerType);
        // Search types are bit flags; OR-ing them searches both fields in one request.
        request.setSearchType(E_CustomerSearchType.Mobile.getCode() | E_CustomerSearchType.CustomerName.getCode());
        request.setPosID(Configs.getPosCode());
        request.setStoreCode(Configs.getStoreCode());
        request.setSearchValue("");

        ICallback callback = new ICallback<CustomerSearchResponse>() {
            @Override
            public void call(CustomerSearchResponse csr) {

                E_ResponseCode responseCode = E_ResponseCode.getFromInteger(csr.getResponseCode());

                Log.d(TAG, responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
                Log.d(TAG, csr.toString());
            }
        };
        netMgr.reqCustomerList(this.getActivity(), request, callback);

        return;
    }


    /**
     * Scrolls one row up from the first visible row, stopping at row 0.
     */
    public void onClickPrevOrderItem() {

        int firstVisiblePosition = orderListView.getFirstVisiblePosition();
        int newPosition = firstVisiblePosition != 0 ? firstVisiblePosition - 1 : firstVisiblePosition;

        orderListView.smoothScrollToPosition(newPosition);

    }

    /**
     * Scrolls to the row after the last visible one.
     */
    public void onClickNextOrderItem() {

        int newPosition = orderListView.getLastVisiblePosition() + 1;

        orderListView.smoothScrollToPosition(newPosition);

    }

    static String busiSection;
    ToggleButton kitchenBtn;
    /**
     * The kitchen print choice is saved apart for section "BS101" and for all other sections, so
     * each keeps its own default.
     */
    public void onClickKitchenBtn(){
        orderCheck.setKitchenPrint(kitchenBtn.isChecked());
        if(busiSection.equals("BS101")){
            myPrefs.isKitchenPrintAtDine().put(kitchenBtn.isChecked());
        }else{
            myPrefs.isKitchenPrintAtOther().put(kitchenBtn.isChecked());
        }
    }

    List<OrderItem> orderItems;
    private RetailChangeQtyDlgFragment changeQtyDlg;

    ListView orderListView;
    RetailOrderListAdapter orderListAdapter;
}

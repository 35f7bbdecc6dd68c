package com.norretix.pos.order;
import android.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.us.BasBL;
import com.norretix.pos.business.us.EmployeeBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.business.us.TableBL;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.models.api.BaseCouponSimple;
import com.norretix.pos.models.api.CouponResponse;
import com.norretix.pos.models.api.CouponSaleInfo;
import com.norretix.pos.models.api.CouponSaleRequest;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.models.api.E_CouponTargetItem;
import com.norretix.pos.models.api.E_CouponType;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.KeyValue;
import com.norretix.pos.models.api.PackageSimple;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.models.order.OrderItemDiscount;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment_;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment_;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.OrderCheck;
import java.util.ArrayList;
import java.util.List;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EFragment
@Deprecated
public class RetailOrderBaseFragment extends Fragment {
    private final String TAG = RetailOrderBaseFragment.class.getSimpleName();

    @Bean       DefaultApp defaultApp;
    @Bean       NetManager netMgr;
    private     DeviceController _deviceCtrl;

    private     SelectEmployeeDlgFragment serverChangeDlg;
    private     OrderBL orderBL;
    private     EmployeeBL employeeBL;
    private     DiscountOrderDlgFragment discountOrderDlg;

    @ViewById   ListView orderListView;
    @ViewById   LinearLayout rightContentLayout;
    @ViewById   EditText searchEt;
    private     TableBL tableBL;
    private     BasBL basBL;
    private     OrderCheck orderCheck;

    RetailManualLayout manualLayoutRetail;
    MenuLayout menuLayout;
    RetailOrderListAdapter orderListAdapter;

    private boolean manualMode = false;

    /**
     * Static, so the selected row is shared by every instance of this fragment and survives a
     * rebuild of the view; -1 means no row is selected.
     */
    public static int selectedOrderItemPosition = -1;       // orderItem indexOf(Key)
    private OrderItem lastestOrderItem;

    static String busiSection;
    private String reqCouponOrderHId;

    List<OrderItem> orderItems;
    List<OrderItem> bakupOrderItems;
    List<OrderDiscount> bakupOrderDiscountLists;

    public void init() {
        ActivityUtil.getInstance().printActivityName(TAG);
        try {
            _deviceCtrl = DeviceController.getInstance();

            basBL = BasBL.getInstance();
            employeeBL = EmployeeBL.getInstance();
            orderBL = OrderBL.getInstance();
            tableBL = TableBL.getInstance();

            serverChangeDlg = SelectEmployeeDlgFragment_.builder().build();
            discountOrderDlg = DiscountOrderDlgFragment_.builder().build();

            /**
             * Retail Order List
             */
            orderItems = new ArrayList<>();
            bakupOrderItems = new ArrayList<>();
            bakupOrderDiscountLists = new ArrayList<>();
            orderListAdapter = new RetailOrderListAdapter(getActivity(), orderItems);
            orderListView.setAdapter(orderListAdapter);
            orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clicking the selected row again clears the selection
                    if (selectedOrderItemPosition == position) {
                        selectedOrderItemPosition = -1;
                        manualLayoutRetail.setOrderItem(null);
                    } else {
                        selectedOrderItemPosition = position;
                        manualLayoutRetail.setOrderItem(orderItems.get(selectedOrderItemPosition));
                    }

                    orderListAdapter.notifyDataSetChanged();
                    updateOrderTotalInfo();
                }
            });


            /**
             * Retail Manual Layout
             **/

            manualLayoutRetail = RetailManualLayout_.build(getActivity(), busiSection);

            /* 할인 */
            manualLayoutRetail.setOrderItemDiscountCallback(new ICallback<OrderItemDiscount>() {
                @Override
                public void call(OrderItemDiscount orderItemDiscount) throws Exception {
                    if (orderItemDiscount != null) {
                        // Discount and price changes apply only to the selected row; with no
                        // selection the callback does nothing beyond refreshing the totals.
                        if (selectedOrderItemPosition != -1) {
                            OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
                            orderItem.setDcName(orderItemDiscount.getName());
                            orderItem.setDiscountSection(orderItemDiscount.getDiscountSection());
                            orderItem.setDiscountType(orderItemDiscount.getDiscountType());

                            orderCheck.updateOrderItem(orderItem);
                            orderListAdapter.notifyDataSetChanged();
                        }
                    }
                    updateOrderTotalInfo();
                }
            });

            /* 가격 변경 */
            manualLayoutRetail.setOrderItemPriceChangeCallback(new ICallback<OrderItem>() {
                @Override
                public void call(OrderItem item) throws Exception {
                    if (item != null) {
                        if (selectedOrderItemPosition != -1) {
                            OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
                            orderItem.setPrice(item.getPrice());
                            orderItem.setSetmenuOrderItemList(item.getSetmenuOrderItemList());

                            // lastestOrderItem is updated after a price change so that later set
                            // and modifier additions attach to the line that was just edited.
                            lastestOrderItem = orderCheck.updateOrderItem(orderItem);
                            orderListAdapter.notifyDataSetChanged();

                            DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
                            updateOrderTotalInfo();
                        }
                    }
                }
            });

            /* manual layout close */
            manualLayoutRetail.setCloseLayoutCallback(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    // Closing the manual layout sets manualMode to true before calling the toggle,
                    // so the toggle switches back to the menu layout.
                    manualMode = true;
                    onClickOrderItemManual();
                }
            });

            /**
             * Menu Layout
             **/

            menuLayout = MenuLayout_.build(getActivity(), null, busiSection);
            menuLayout.setItemCallback(new ICallback<Item>() {
                @Override
                public void call(Item item) throws Exception {
                    addItem(item);
                }
            });
            // 세트 메뉴 아이템
            menuLayout.setSetitemCallback(new ICallback<SetitemMember>() {
                @Override
                public void call(SetitemMember setitemMember) throws Exception {
                    // The set and modifier callbacks attach to lastestOrderItem, the most recently
                    // added or edited line, not to the selected row; the value read here is not
                    // used, but the lookup still throws if nothing is selected.
                    OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
                    OrderItem newOrderItem = orderCheck.addSetitemToOrderItem(lastestOrderItem, setitemMember);
                    lastestOrderItem = newOrderItem;

                    orderListAdapter.notifyDataSetChanged();
                    updateOrderTotalInfo();
                }
            });
            // Modifier Item
            menuLayout.setModifieritemCallback(new ICallback<ModifierAddpriceBase>() {
                @Override
                public void call(ModifierAddpriceBase modifierItem) throws Exception {

                    OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
                    OrderItem newOrderItem = orderCheck.addModifierItemToOrderItem(lastestOrderItem, modifierItem);
                    lastestOrderItem = newOrderItem;

                    orderListAdapter.notifyDataSetChanged();
                    updateOrderTotalInfo();
                }
            });
            // Order Done
            menuLayout.setOrderDoneCallback(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    updateOrderTotalInfo();
                }
            });
            // Order Cancel
            menuLayout.setOrderCancelCallback(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    // A quantity of zero cancels the most recent line; the line is removed from
                    // the list only when changeQtyOrderItem returns null.
                    OrderItem orderItem = orderCheck.changeQtyOrderItem(lastestOrderItem, 0.0d);
                    if (orderItem == null) {
                        orderItems.remove(lastestOrderItem);
                        orderListAdapter.notifyDataSetChanged();
                        lastestOrderItem = null;
                        updateOrderTotalInfo();
                    }
                }
            });

            /**
             * LayoutAdd
             **/
            rightContentLayout.addView(manualLayoutRetail);
            rightContentLayout.addView(menuLayout);


            /* Coupon Callback */
            manualLayoutRetail.couponLayout.setSelectItemClickCallback(new ICallback<BaseCouponSimple>() {
                @Override
                public void call(BaseCouponSimple item) throws Exception {
                    if (item instanceof PackageSimple) {
                        PackageSimple packageCoupon = (PackageSimple) item;
                        Item menuItem = defaultApp.itemBL.getItemByCode(packageCoupon.getItemCode());

                        // 아이템 추가를 위해 addItem() 메소드 호출
                        addItem(menuItem);

                        // pakageSetItem 추가를 위해 추가
                        if (menuItem.getSubprocessType().equals("E")) {
                            addPackageSetMenuItem(menuItem.getItemCode());
                        }

                        // OrderItemPackage 생성을 위해 추가
                        addOrderItemPackage(packageCoupon);
                    } else {
                        CouponSimple couponSimple = (CouponSimple) item;

                        addCouponToOrder(couponSimple);
                    }
                }
            });

            /* Cancel Callback */
            manualLayoutRetail.couponLayout.setCancelCallback(new ICallback<BaseCouponSimple>() {
                @Override
                public void call(BaseCouponSimple item) throws Exception {
                    if (item instanceof PackageSimple) {
                        PackageSimple packageCoupon = (PackageSimple) item;
                        int idx = 0;
                        for(OrderItem orderItem : orderItems) {
                            // Package lines are matched by sno; if no line matches, the selection
                            // keeps its previous value and onClickVoidLine acts on that line
                            // instead.
                            if (orderItem.getSno() == packageCoupon.getSno()) {
                                selectedOrderItemPosition = idx;
                                break;
                            }
                            idx++;
                        }
                        onClickVoidLine();
                    } else {
                        final CouponSimple couponSimple = (CouponSimple) item;
                        // The use count sent with a cancel is zero or negative: -1 for a
                        // whole-order coupon, and for a Specify coupon one less for each match
                        // between an order line that already holds a coupon number and a target
                        // code, so a line matching two target codes counts twice.
                        int couponUseCount = 0;
                        try {
                            E_CouponType type = E_CouponType.getFromInteger(couponSimple.getType());
                            switch (type) {
                                case Order:
                                    couponUseCount = -1;
                                    break;
                                case Specify:
                                    E_CouponTargetItem targetItem = E_CouponTargetItem.getFromInteger(couponSimple.getTargetItem());
                                    switch (targetItem) {
                                        case MenuCategory:
                                            for (OrderItem orderItem : orderItems) {
                                                for (KeyValue code : couponSimple.getTargetItemCodeList()) {
                                                    List<MenuItem> menuItemList = defaultApp.itemBL.getMenuItemListByItemGrpCode(code.getKey());
                                                    for (MenuItem menuItem : menuItemList) {
                                                        if (orderItem.getItemCode().equals(menuItem.getItemCode())) {
                                                            if (!StringUtils.isEmpty(orderItem.getCouponNo())) {
                                                                couponUseCount--;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        case Item:
                                            for (OrderItem orderItem : orderItems) {
                                                for (KeyValue code : couponSimple.getTargetItemCodeList()) {
                                                    if (orderItem.getItemCode().equals(code.getKey())) {
                                                        if (!StringUtils.isEmpty(orderItem.getCouponNo())) {
                                                            couponUseCount--;
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        /**
                         * Cancel 실행
                         */
                        final CouponSaleInfo info = new CouponSaleInfo();
                        info.setCouponNo(couponSimple.getCouponNo());
                        // The order number sent to the coupon service is reqCouponOrderHId with
                        // every underscore removed; this call throws if reqCouponOrderHId is still
                        // null, and nothing in this class assigns it.
                        info.setCheckNo(reqCouponOrderHId.replace("_", ""));
                        info.setUseCount(couponUseCount);
                        info.setEmployeeCode(Configs.getEmpCode());

                        final CouponSaleRequest req = new CouponSaleRequest();
                        req.setStoreCode(Configs.getStoreCode());
                        req.setPosID(Configs.getPosCode());
                        req.setCoupon(info);

                        netMgr.reqCouponAdd(getActivity(), req, new ICallback<CouponResponse>() {
                            @Override
                            public void call(CouponResponse response) throws Exception {
                                if (response == null) {
                                    final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                                    msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
                                    msgDialog.setCallbackOk(new ICallback<Void>() {
                                        @Override
                                        public void call(Void aVoid) throws Exception {
                                            msgDialog.dismiss();
                                        }
                                    });
                                    msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                                } else {
                                    // Only a Success response code removes the coupon locally; a
                                    // null response shows the generic message, and any other code
                                    // shows the server's own message, leaving the order unchanged.
                                    if (E_ResponseCode.getFromInteger(response.getResponseCode()) == E_ResponseCode.Success) {
                                        cancelCouponCallback(couponSimple);
                                    } else {
                                        final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                                        msgDialog.setMsgTxt(response.getMessage());
                                        msgDialog.setCallbackOk(new ICallback<Void>() {
                                            @Override
                                            public void call(Void aVoid) throws Exception {
                                                msgDialog.dismiss();
                                            }
                                        });
                                        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
                                    }
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        requestFocusOnSearchEt();

        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "barcode : event = " + event.getAction() + " / keyCode = " + keyCode);

                // Only key-up events are handled, so each key press acts once and not again on
                // key-down.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        /** DPAD KEY Up **/
                        if (selectedOrderItemPosition > 0) {
                            selectedOrderItemPosition--;
                        }
                        orderListView.setSelection(selectedOrderItemPosition);
                        orderListAdapter.notifyDataSetChanged();

                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        /** DPAD KEY Down **/
                        if (orderListAdapter.getCount() != selectedOrderItemPosition + 1) {
                            selectedOrderItemPosition++;
                        }
                        orderListView.setSelection(selectedOrderItemPosition);
                        orderListAdapter.notifyDataSetChanged();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        /** DPAD KEY LEFT **/
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        /** DPAD KEY RIGHT **/
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
                        //메시지 보여주기.
                        final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
                        msgDlg.setMsgTxt(LanguageUtil.getInstance().get(1741));
                        msgDlg.setTitleName(LanguageUtil.getInstance().get(6463));
                        msgDlg.setCancelBtnVisibility(View.VISIBLE);
                        msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110)); //OK BUTTON
                        msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100));
                        msgDlg.setCallbackOk(new ICallback<Void>() {
                            @Override
                            public void call(Void aVoid) throws Exception {
                                //해당 라인 void 처리
                                OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
                                onClickVoidLine();
                                String message = String.format("[%s] has been canceled.", orderItem.getItemName());
                                setMsgBarcodeMsgBox(message);
                                msgDlg.dismiss();
                                requestFocusOnSearchEt();
                            }
                        });
                        msgDlg.setCallbackCancel(new ICallback<Void>() {
                            @Override
                            public void call(Void aVoid) throws Exception {
                                msgDlg.dismiss();
                                requestFocusOnSearchEt();
                            }
                        });
                        msgDlg.show(getFragmentManager(), "KEYCODE_FORWARD_DEL_DIALOG");

                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                        /** backspace **/
                        return false;
                    } else if (keyCode == KeyEvent.KEYCODE_ENTER ||
                            keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        /** Key Push 값 가지고 오기 **/
                        String barcode = searchEt.getText().toString().trim();
                        if (barcode.length() > 3) {
                            addMenuItemByBarcode(barcode);
                        } else {
                            changeQtyByBarcode(barcode);
                        }

                        searchEt.setText("");
                        ((DefaultActivity) getActivity()).hideSoftKeyboard(searchEt);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void requestFocusOnSearchEt() {
        Log.d(TAG, "searchEt : requestFocusOnSearchEt = ");
        // searchEt is injected after the view is built, so it may still be null if this runs
        // earlier.
        if (searchEt != null) {
            searchEt.requestFocus();
            searchEt.requestFocusFromTouch();
        }
    }

    @Click
    public void searchBtnOnClick() {
        // Unlike the Enter key path, this value is not trimmed, so surrounding spaces count toward
        // the length-3 limit; an empty field does nothing except hide the keyboard.
        String barcode = searchEt.getText().toString();
        int length = barcode.length();
        if (length > 0) {
            if (length > 3) {
                addMenuItemByBarcode(barcode);
            } else {
                changeQtyByBarcode(barcode);
            }
            searchEt.setText("");
        }
        ((DefaultActivity) getActivity()).hideSoftKeyboard(searchEt);

    }

}

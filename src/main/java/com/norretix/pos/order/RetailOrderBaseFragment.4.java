package com.norretix.pos.order;
import android.app.Fragment;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.us.BasBL;
import com.norretix.pos.business.us.ItemBL;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.OrderACBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BtnLoc;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.ItemCup;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.tender.dialog.TenderPaymentBaseController;
import com.norretix.pos.tender.dialog.TenderPaymentControllerFactory;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SecurityChecker;
import com.norretix.pos.weight.WeightInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

/**
 * Order Entry Layout
 */
@Deprecated
public class RetailOrderBaseFragment extends Fragment {

  private final String TAG = RetailOrderBaseFragment.class.getSimpleName();
  DefaultApp defaultApp;
  SecurityChecker securityChkr;
  TenderPaymentControllerFactory paymentCtrlFactory;
  private DeviceController _deviceCtrl;
  ListView orderListView;
  MenuLayout menuLayout;
  LinearLayout customerPointFrm;
  View customerName;
  TextView customerCnt;
  View customerPoint;
  View lastVisit;
  View average;
  String tabCode;
  /**
   * Seat Number , default to 1 .
   */
  Integer seatNum = 1;
  /**
   * Use it to judge items to be displayed in seat column .
   */
  private boolean seatMode = false;
  String orderHId;
  /**
   * It is static, so all instances share it.
   */
  static String busiSection;
  /**
   * It is static and shared. -1 means no row is selected.
   */
  public static int selectedOrderItemPosition = -1;
  Map<String, Object> bindDataMap = null;
  private BasBL basBL;
  private OrderBL orderBL;
  ToggleButton quickserveModeBtn;

  /**
   * Quick serve mode switch button.
   */
  public void onClickQuickserveModeBtn() {
    // The business section follows the toggle and is passed to orderCheck so both use the same
    // value.
    if (quickserveModeBtn.isChecked()) {
      busiSection = "BS104";
    } else {
      busiSection = "BS103";
    }
    orderCheck.setBusiSection(busiSection);

  }

  FrameLayout funcBtnsLayout;
  boolean isExit;
  CommonUtil commonUtil;
  private OrderCheck orderCheck;
  List<OrderItem> orderItems;
  private OrderItem lastestOrderItem;
  RetailManualLayout manualLayoutRetail;
  TextView tvWeightValue;
  TextView tvNetWeightValue;
  TextView tvTareValue;
  TextView tvWeightInfo;

  /**
   * Total text* Order amount table horizontal * Map : itemDiscount ,totalDiscount , subTotal ,
   * tax, totalAmount , tipIncluded , totalDue , totalReceived
   */
  TextView osOrderAmount;
  TextView osDiscount;
  TextView osDiscount2;
  TextView osSubTotal;
  TextView osSubTotal2;
  TextView osTax;
  TextView osTax2;
  TextView osTotalAmount;
  TextView osTip;
  TextView osTotalDue;
  TextView osTotalDue2;
  TextView osTotalReceived;
  TextView osBalance;

  TextView toggleDiscount;

  RetailOrderListAdapter orderListAdapter;

  public void setWeightScaleInfo() {
    try {
      String model = OperationBL.getInstance().getWeightModel();

      // Known model codes are shown as capacity text, ignoring case. Any other model is shown as
      // it is.
      if ("BK6710U-g".equalsIgnoreCase(model)) {
        model = "Cap 7500 x 2 g III";
      } else if ("BK6710U-kg".equalsIgnoreCase(model)) {
        model = "Cap 7.5 x 0.002 kg III";
      } else if ("BK6710U-lb".equalsIgnoreCase(model)) {
        model = "Cap 15 x 0.005 lb III";
      } else if ("BK6710U-oz".equalsIgnoreCase(model)) {
        model = "Cap 240 x 0.1 oz III";
      }
      tvWeightInfo.setText(model);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void updateSaleDiscount() {
    OrderDiscount orderDiscount = null;
    // Only the first order discount decides whether the discount is shown.
    if (orderCheck.getOrderDiscounts().size() == 0) {
      orderDiscount = null;
    } else {
      orderDiscount = (OrderDiscount) orderCheck.getOrderDiscounts().get(0);
    }
    // A missing discount or an amount of 0.00 hides the discount.
    if (orderDiscount == null || orderDiscount.getAmt().equals(0.00)) {
      toggleDiscount(false);
    } else {
      toggleDiscount(true);
    }
  }

  private void addItem(Item item) {
    try {
      if (item.getWeightFlag()) {
        String weightText = tvWeightValue.getText().toString();
        // No usable reading from the scale
        if (weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.Unstable.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.UnderCapacity.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.OverCapacity.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.Zeroed.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.Unknown.toString())
            || weightText.equalsIgnoreCase(WeightInfo.ScaleStatus.TimeOut.toString())
            || weightText.equalsIgnoreCase("0.0")) {
          // The item is not added at all when the scale has no reading or reads 0.0.
          return;
        }
        // Tare weight of the cup bound to this item
        String tare = "";
        List<ItemCup> itemCupList = ItemBL.getInstance().getItemCupList();
        if (itemCupList != null && itemCupList.size() > 0) {
          // There is no break, so when several cups match, the last one with a BasD sets the tare.
          for (ItemCup cup : itemCupList) {
            if (item.getItemCode().equals(cup.getItemCode())) {
              BasD basD = defaultApp.basBL.getBasDByBasId(cup.getCupSection());
              if (basD != null) {
                tare = basD.getData1();
              }
            }
          }
        }
        // Example: a reading of 1.250 with a cup tare of 0.050 and 2 decimal places gives a net
        // weight of 1.20.
        MonetaryCalculator calculator = new MonetaryCalculator(Double.valueOf(Double.parseDouble(weightText)));
        int decimalPoint = commonUtil.getDecimalPoint();
        Double netWeight;
        if (!StringUtils.isEmpty(tare)) {
          tvTareValue.setText(tare);
          netWeight = calculator.subtract(Double.parseDouble(tare))
              .getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
        } else {
          netWeight = calculator.getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
        }
        // A net weight of zero leaves the item's own quantity unchanged and does not update the
        // display.
        if (netWeight.doubleValue() != 0.0) {
          item.setQty(netWeight);
          tvNetWeightValue.setText(netWeight.toString());
        }
      }
      // The seat number is stored only in seat mode. Otherwise it is cleared so an earlier value
      // is not kept.
      if (seatMode) {
        item.setSeatNo(seatNum);
      } else {
        item.setSeatNo(null);
      }
      OrderItem orderItem = orderCheck.addOrderItem(item);
      DeviceController.getInstance().getCDPService().printCDPOrderItem(orderItem);
      // A null result is still sent to the display service, but it is not added to the list.
      if (orderItem != null) {
        lastestOrderItem = orderItem;
        orderListAdapter.addItem(orderItem);
      }
      orderListAdapter.notifyDataSetChanged();
      // The last row is selected even when nothing was added.
      selectedOrderItemPosition = orderListAdapter.getCount() - 1;
      orderListView.setSelection(selectedOrderItemPosition);
      updateOrderTotalInfo();
      // The item memo is preferred over the default "added" message when it is not empty.
      setMsgBarcodeMsgBox(item.getMemo0() != null && item.getMemo0().length() > 0 ? item.getMemo0()
          : String.format("[%s] has been added.", item.getName0()));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private boolean submitOrder() {
    try {
      // An empty order is not saved; a message is shown and false is returned.
      if (orderListAdapter.getCount() > 0) {
        OrderCheck check = orderBL.saveOrder(orderCheck, false);
        orderHId = check.getOrderH().get_id();
        // The check is printed only when this save added new items and check printing is on.
        if (orderCheck.getNewOrderItemList().size() > 0) {
          check.setPrinHoldItem(false);
          Map<String, Object> bindData = commonUtil.createBindData(check);
          Log.d(TAG, "orderCheck.isKitchenPrint():" + orderCheck.isKitchenPrint());
          Log.d(TAG, "orderCheck.isOrderCheck():" + orderCheck.isOrderCheck());
          if (orderCheck.isOrderCheck()) {
            // Hold-time items are removed from the print data.
            bindData.put("printHoldTimeItem", null);
            _deviceCtrl.getXmlPrintService().executePrint("OrderCheck", bindData);
          }
        }
        return true;
      }
      String message = LanguageUtil.getInstance().get(5485);
      CToast.show(getActivity(), message, 0);
      return false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  private void getFunctionButtonsData() throws Exception {
    // The old buttons are removed first so a rebuild does not add them twice.
    funcBtnsLayout.removeAllViews();
    for (final BtnLoc btnLoc : basBL.getBtnLocByFormType("FO", busiSection)) {
      FunctionViewForRetail funcView = FunctionViewForRetail_.build(getActivity());
      funcView.init(btnLoc);
      funcView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Only a ToggleButton passes its checked state; every other view passes false.
          boolean isChecked = view instanceof ToggleButton && ((ToggleButton) view).isChecked();
          setActionFunctionBtn(btnLoc.getFuncCode(), isChecked);
        }
      });
      funcBtnsLayout.addView(funcView);
    }
  }

  /**
   * void current transaction,need police checking
   */
  public void onClickVoidAll() {
    try {
      // Does nothing when the list is empty.
      if (orderItems.size() > 0) {
        // When payments exist, voiding goes through the payment void path so each payment is
        // cancelled first.
        if (orderCheck.hasPayments()) {
          defaultApp.errorDlg.setTitleName(LanguageUtil.getInstance().get(1309));
          defaultApp.errorDlg.setCancelBtnVisibility(View.VISIBLE);
          defaultApp.errorDlg.setMsgTxt("the Transaction will be voided. Continue ?");
          defaultApp.errorDlg.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(Void aVoid) throws Exception {
              defaultApp.errorDlg.dismiss();
              // Clearing isExit makes the finished void reload an empty order instead of leaving
              // the screen.
              isExit = false;
              onClickVoidBtn();
            }
          });
          defaultApp.errorDlg.setCallbackCancel(new ICallback<Void>() {
            @Override
            public void call(Void aVoid) throws Exception {
              defaultApp.errorDlg.dismiss();
            }
          });
          defaultApp.errorDlg.show(getFragmentManager(), "EXIST_PARTIAL_DLG");
        } else {
          if (orderCheck.getCurrentOrderItemList().size() > 0) {
            String message = LanguageUtil.getInstance().get(1312);
            final MessageDlgFragment dialog = new MessageDlgFragment_();
            dialog.setTitleName(LanguageUtil.getInstance().get(6463));
            dialog.setMsgTxt(message);
            dialog.setCancelBtnVisibility(View.VISIBLE);
            dialog.setCallbackCancel(new ICallback<Void>() {
              @Override
              public void call(Void aVoid) throws Exception {
                dialog.dismiss();
              }
            });
            dialog.setCallbackOk(new ICallback<Void>() {
              @Override
              public void call(Void aVoid) throws Exception {
                voidAllReq();
                dialog.dismiss();
              }
            });
            dialog.show(this.getFragmentManager(), "voidAll");
          } else {
            // When there are no current items, the void needs no confirmation, and the screen
            // reloads with a blank order id.
            voidReq();
            Bundle bundle = new Bundle();
            bundle.putString("tabCode", tabCode);
            bundle.putString("orderHId", "");
            bundle.putString("busiSection", busiSection);
            refresh(bundle);

            DeviceController ctrl = DeviceController.getInstance();
            ctrl.getCDPService().printCDPAfterWriteWelCome(1000);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onClickVoidBtn() {
    // Clears the previous employee so the void needs a new security grant.
    securityChkr.resetEmp();
    try {
      // Set Callback after security Granted
      securityChkr.setGrantedCallback(new ICallback<Emp>() {
        @Override
        public void call(Emp arg) throws Exception {
          // The granting employee becomes the shared current employee code.
          Configs.setEmpCode(arg.getEmpCode());
          try {
            if (orderCheck == null) {
              return;
            }
            OrderH orderH = orderCheck.getOrderH();
            final List<OrderAC> acList =
                OrderBL.getInstance().getOrderACList(orderH.getHdate(), orderH.getHno());
            final TenderPaymentBaseController paymentCtrl = FragmentHelper.getInstance().
                getTenderBaseFragment().paymentCtrlFactory
                .createPaymentController(null, null, 2);

            paymentCtrl.setFinalizeCallback(new ICallback<Void>() {
              @Override
              public void call(Void aVoid) throws Exception {
                // If the list is empty the loop never runs, so the order is not voided and the
                // screen is not refreshed here.
                int i = 0;
                int itemCount = acList.size();
                boolean isLastOne = false;
                for (OrderAC orderAC : acList) {
                  // The post-increment makes this true only on the final entry: with 3 entries, i
                  // is compared as 0, 1, then 2, and only 2 equals 3 - 1.
                  isLastOne = ((i++) == itemCount - 1);
                  OrderACBL.getInstance().doPaymentCancel(orderAC);
                  bindDataMap = commonUtil.createBindDataForVoid(orderCheck, orderAC);
                  bindDataMap.put("finalize", true);
                  _deviceCtrl.getXmlPrintService().executePrint("eachtender_void", bindDataMap);
                  // Pauses 600 ms between the void slip and opening the drawer so the printer jobs
                  // do not run together.
                  SystemClock.sleep(600);
                  _deviceCtrl.getXmlPrintService().openCashDrawer();
                  // A second merchant slip is printed only for PY101 or PY111 payments whose app
                  // type is "1".
                  if (("PY101".equals(orderAC.getPaymentSection()) && "1".equals(orderAC.getAppType()))
                      || ("PY111".equals(orderAC.getPaymentSection()) && "1".equals(orderAC.getAppType()))) {
                    // Same 600 ms pause before the merchant slip.
                    SystemClock.sleep(600);
                    _deviceCtrl.getXmlPrintService().executePrint("eachtender_void_merchant", bindDataMap);
                  }
                  // Voiding the order, printing the kitchen void and leaving or reloading the
                  // screen happen only once, after every payment entry has been cancelled and
                  // printed.
                  if (isLastOne) {
                    orderBL.voidOrderAll(orderCheck.getOrderH().get_id());

                    if (orderCheck.isKitchenPrint()) {
                      orderCheck.setPrinHoldItem(false);
                      orderCheck.setVoided(true);
                      bindDataMap = commonUtil.createBindData(orderCheck);
                      _deviceCtrl.getXmlPrintService().executePrint("VoidKitchen", bindDataMap);
                    }
                    if (isExit) {
                      isExit = false;
                      exitOrder();
                    } else {
                      Bundle bundle = new Bundle();
                      bundle.putString("tabCode", tabCode);
                      bundle.putString("orderHId", "");
                      bundle.putString("busiSection", busiSection);
                      refresh(bundle);
                    }

                    DeviceController ctrl = DeviceController.getInstance();
                    ctrl.getCDPService().printCDPAfterWriteWelCome(1000);
                  }
                }
              }
            });
            paymentCtrl.doVoid(orderH);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
      // Starts the check; the void runs only through the callback above.
      securityChkr.checkSecurityCode("FL126");

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onClickHomeBtn() {
    commonUtil.changeTheme();
    setTheme();
    manualLayoutRetail.functionsLayout.setTheme();
    manualLayoutRetail.itemDiscountLayout.setTheme();

  }

  private void updateOrderTotalInfo() {
    try {
      // The order is recalculated before any total is read, so the labels show current values.
      orderCheck.recalcOrder();

      customerCnt.setText(orderCheck.getOrderH().getCustomercnt().toString());
      if (orderCheck.getOrderH().getSelectedOrderCustomer() == null) {
        // If no customer , set to blank.
        ((TextView) customerName).setText(LanguageUtil.getInstance().get(1183));
        ((TextView) customerPoint).setText("0.0");
        ((TextView) lastVisit).setText("");
        ((TextView) average).setText("");
        // The points panel is hidden when no customer is selected.
        customerPointFrm.setVisibility(View.GONE);
      } else {
        refreshCustomerLayout(orderCheck.getOrderH().getSelectedOrderCustomer());
      }

      osOrderAmount
          .setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getOrderAmount()));

      osDiscount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalItemDiscount()));
      osDiscount2.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalItemDiscount()));
      osSubTotal.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getSubTotal()));
      osSubTotal2.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getSubTotal()));

      osTax.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalTax()));
      osTax2.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalTax()));
      osTotalAmount.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalAmount()));

      osTip.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getPretip()));
      osTotalDue.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalDue()));
      osTotalDue2.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalDue()));
      osTotalReceived.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getTotalReceived()));
      osBalance.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(orderCheck.getBalance()));
      updateMenuSelect();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Update menu page select status
   */
  private void updateMenuSelect() {
    Map<String, Boolean> selectMap = new HashMap<String, Boolean>();
    for (OrderItem orderItem : orderItems) {
      // Builds a set of the item codes in the order so the menu can mark them. Duplicate codes are
      // added once.
      if (selectMap.get(orderItem.getItemCode()) == null) {
        selectMap.put(orderItem.getItemCode(), true);
      }
    }
    menuLayout.setItemSelectMap(selectMap);
  }

  public Double getCancelableQty(OrderItem item) throws Exception {
    // Both branches overwrite this value, so -1.0 is never returned.
    Double qty = -1.0;
    // ORDER ITEM
    if (item.isOrderedItem()) {
      qty = item.getQty();
      // Add the quantities of the items that cancel this one.
      for (OrderItem i : this.orderItems) {
        // Only rows from the same order header, matched by date and number, can cancel this item.
        if (!i.getHdate().equals(item.getHdate()) || !i.getHno().equals(item.getHno())) {
          continue;
        }
        if (i.getCancelSno() == null) {
          continue;
        }
        if (!i.getCancelSno().equals(item.getSno())) {
          continue;
        }
        // The quantity of each row whose cancel serial points at this item is added. The sum is
        // rounded to 2 decimals.
        qty = new MonetaryCalculator(qty).add(i.getQty()).getValueWithScale(2);
      }
    }
    // NEW ITEM
    else {
      // An item that has not been ordered yet can be cancelled in full.
      qty = item.getQty();
    }
    return qty;
  }
}

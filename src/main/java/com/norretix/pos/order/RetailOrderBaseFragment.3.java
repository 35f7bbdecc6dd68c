package com.norretix.pos.order;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.us.EmployeeBL;
import com.norretix.pos.business.us.ItemBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.business.us.TableBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.Tab;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment_;
import com.norretix.pos.tender.dialog.TenderPaymentControllerFactory;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.OrderCheck;

import java.math.RoundingMode;
import java.util.List;
import org.apache.commons.lang3.StringUtils;

@Deprecated
public class RetailOrderBaseFragment extends Fragment {

	static String busiSection;
	public static boolean isProjectRetail;
	public static int selectedOrderItemPosition = -1;
	View average;
	List<OrderDiscount> bakupOrderDiscountLists;
	List<OrderItem> bakupOrderItems;
	Button cashBtn;
	Button creditBtn;
	View customerCntBtn;
	View customerName;
	View customerPoint;
	View customerPointLbl;
	DefaultApp defaultApp;
	private EmployeeBL employeeBL;
	FrameLayout funcBtnsLayout;
	View lastVisit;
	RetailManualLayout manualLayoutRetail;
	MenuLayout menuLayout;
	TextView msgTxt;
	MyPrefs_ myPrefs;
	private OrderBL orderBL;
	Button orderBtn;
	private OrderCheck orderCheck;
	String orderHId;
	Button orderItemManual;
	View orderItemnameTitle;
	List<OrderItem> orderItems;
	RetailOrderListAdapter orderListAdapter;
	ListView orderListView;
	TextView orderPriceTitle;
	View orderQtyTitle;
	View orderUnitPriceTitle;
	TextView osBalanceTxt;
	TextView osDiscountTxt;
	ToggleButton osNoTaxBtn;
	TextView osOrderAmountTxt;
	ToggleButton osOrderDiscountBtn;
	TextView osSubTotalTxt;
	TextView osTaxTxt;
	ToggleButton osTipBtn;
	TextView osTipTxt;
	TextView osTotalAmountTxt;
	TextView osTotalDueTxt;
	TextView osTotalReceivedTxt;
	TenderPaymentControllerFactory paymentCtrlFactory;
	Button qtyChange;
	ToggleButton quickserveModeBtn;
	CheckBox receiptBtn;
	private String reqCouponOrderHId;
	View seatBtn;
	View seatNumber;
	View seatNumberTxt;
	ToggleButton serverTglBtn;
	String tabCode;
	private TableBL tableBL;
	TextView tableName;
	Button tenderBtn;
	TextView toggleDiscount;
	TextView toggleOrderSummeryBtn;
	TextView toggleSubTotal;
	TextView toggleTax;
	TextView toggleosTotalDue;
	View tvBarcodeLabel;
	TextView tvNtepVerInfo;
	TextView tvSaleCountLabel;
	Button voidAll;
	Button voidLineItem;
	private final String TAG = RetailOrderBaseFragment.class.getSimpleName();
	Integer seatNum = 1;
	private boolean manualMode = false;
	private boolean orderSummaryMode = false;
	private boolean seatMode = false;
	// clears the barcode message box after its display delay
	Runnable run = new Runnable() {
		@Override
		public void run() {
			if (msgTxt != null) {
				msgTxt.setText("");
			}
		}
	};

	public void refreshTotalSales() {
		setCurrentSaleHCount();
	}

    /**
     * Voids every item of the current order header before reopening an empty order for the same
     * tab. An empty order is just reopened. In both cases the customer display returns to its
     * welcome screen after 1000 ms.
     */
    public void refreshRefundWithoutReceipt(){
    	if(orderCheck.getCurrentOrderItemList().size() > 0){
    		try {
				defaultApp.orderBL.voidOrderAll(orderCheck.getOrderH().get_id());
				Bundle bundle = new Bundle();
				bundle.putString("tabCode", tabCode);
				bundle.putString("orderHId", "");
				bundle.putString("busiSection", busiSection);
				refresh(bundle);
				DeviceController.getInstance().getCDPService().printCDPAfterWriteWelCome(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}else {
			Bundle bundle = new Bundle();
			bundle.putString("tabCode", tabCode);
			bundle.putString("orderHId", "");
			bundle.putString("busiSection", busiSection);
			refresh(bundle);
			DeviceController.getInstance().getCDPService().printCDPAfterWriteWelCome(1000);
		}
    }
	/**
	 * Rebuilds the whole order screen for the tab and order header given in the bundle.
	 * busiSection defaults to "BS102" when it is absent. An empty orderHId opens a new order
	 * check. Any exception is only printed, which can leave the screen partly refreshed.
	 */
	public void refresh(Bundle bundle) {
		try {
			tabCode = bundle.getString("tabCode");
			orderHId = bundle.getString("orderHId");
			busiSection = bundle.getString("busiSection", "BS102");
			Log.d(TAG, "-----------------------------------------------------");
			Log.d(TAG, "tabCode ::: " + tabCode);
			Log.d(TAG, "orderHId ::: " + orderHId);
			Log.d(TAG, "busiSection ::: " + busiSection);
			Log.d(TAG, "-----------------------------------------------------");
			setCurrentSaleHCount();
			requestFocusOnSearchEt();
			paymentCtrlFactory.init(RetailOrderBaseFragment.this);
			initLang();
			// Each mode flag is set to true just before its click handler runs, so the handler
			// toggles it back off. This resets the manual, summary and seat modes to their off
			// state whatever they were before.
			manualMode = true;
			onClickOrderItemManual();
			menuLayout.setBusiSection(busiSection);
			manualLayoutRetail.setBusiSection(busiSection);
			manualLayoutRetail.setOrderItem(null);
			orderSummaryMode = true;
			onClickTotalDueFrm();
			seatMode = true;
			seatNum = 1;
			((TextView) seatNumber).setText(seatNum.toString());
			onClickSeatBtn();
			// The old lines are cleared and the selection is reset before the new order is loaded.
			// Otherwise items from the previous order would stay in the adapter and a stale index
			// could point past the end of the list.
			orderItems.clear();
			selectedOrderItemPosition = -1;

			if(busiSection.equals("BS101")){
				Tab tab = tableBL.getTabByTabCode(tabCode);
				if(tab!=null) {
					tableName.setText(tab.getName());
				}

				quickserveModeBtn.setVisibility(View.GONE);

				seatBtn.setVisibility(View.VISIBLE);
			}
			else {
				if (DefaultActivity.IS_COCARD){
					tableName.setText("Revonu Retail");
				} else {
					tableName.setText("UP Tab Retail");
				}

				quickserveModeBtn.setVisibility(View.GONE);
				quickserveModeBtn.setChecked(false);
				seatBtn.setVisibility(View.GONE);
			}
			// update customer info
			orderCheck = null;
			((TextView) customerName).setText(LanguageUtil.getInstance().get(5745));
			((TextView) lastVisit).setText("");
			((TextView) customerPoint).setText("");
			((TextView) average).setText("");
            if (!StringUtils.isEmpty(orderHId)) {
                 orderCheck = orderBL.getOrderByOrderHId(orderHId);
                 // When orderHId is set, orderCheck is assumed to be non-null here. A missing
                 // order throws, and the outer catch then aborts the rest of the refresh.
                 reqCouponOrderHId = orderCheck.getOrderH().get_id();
            } else {
                reqCouponOrderHId = defaultApp.orderBL.getNewHdateMasterIdForCoupon();
            }
            if (orderCheck == null) {
                // open tab
                orderCheck = orderBL.createNewOrderCheck(tabCode, busiSection);
            }


            // save order to adapter
            if (orderCheck.getCurrentOrderItemList().size() > 0) {
                orderItems.addAll(orderCheck.getCurrentOrderItemList());

                // The backups keep only the id and coupon number of each line and each order
                // discount. They are filled only for orders that already have items, and are left
                // untouched for new orders.
                bakupOrderItems.clear();
                for (int i = 0; i < orderItems.size(); i++) {
                    OrderItem orderItem = new OrderItem();
                    orderItem.setCouponNo(orderItems.get(i).getCouponNo());
                    orderItem.set_id(orderItems.get(i).get_id());
                    bakupOrderItems.add(orderItem);
                }

                bakupOrderDiscountLists.clear();
                for (int i = 0; i < orderCheck.getOrderH().getOrderDiscounts().size(); i++) {
                    OrderDiscount orderDiscount = (OrderDiscount) orderCheck.getOrderH().getOrderDiscounts().get(i);
                    OrderDiscount orderDisCount = new OrderDiscount();
                    orderDisCount.setCouponNo(orderDiscount.getCouponNo());
                    orderDisCount.set_id(orderDiscount.get_id());
                    bakupOrderDiscountLists.add(orderDisCount);
                }

            } else {
                orderItems.addAll(orderCheck.getNewOrderItemList());
            }
            orderListAdapter.notifyDataSetChanged();

            ManualLayout.setOrderCheck(orderCheck);

            // update emp
            String empCode = orderCheck.getOrderH().getServingEmp();
            // An order with no serving employee is assigned to the current login employee. This
            // write goes to the order header, not just to the display.
            if (empCode == null) {
                empCode = Configs.getEmpCode();
                orderCheck.getOrderH().setServingEmp(empCode);
            }
            Emp empDAO = employeeBL.getEmpByEmpCode(empCode);
            if (empDAO != null) {
                serverTglBtn.setText(empDAO.getName0());
                serverTglBtn.setTextOff(empDAO.getName0());
                serverTglBtn.setTextOn(empDAO.getName0());
            }


            // update No Tax
            Boolean notaxFlag = orderCheck.getOrderH().getNotaxFlag();

            // A null no-tax flag on the header is treated as taxed.
            if (notaxFlag == null) {
                notaxFlag = false;
            }

            toggleNoTax(notaxFlag);

            if (orderCheck.getPretip() > 0) {
                osTipBtn.setChecked(true);
            } else {
                osTipBtn.setChecked(false);
            }

			// The receipt default comes from a separate preference for dine-in (BS101) than for
			// other sections. The no-receipt state is synced only for non-dine-in sections.
			if (busiSection.equals("BS101")) {
				receiptBtn.setChecked(myPrefs.isCheckPrintAtDine().get());
			} else {
				receiptBtn.setChecked(myPrefs.isCheckPrintAtOther().get());
				setNoReceiptCheck(!receiptBtn.isChecked());
			}
            orderCheck.setOrderCheck(receiptBtn.isChecked());

            setTheme();

            menuLayout.init();
            manualLayoutRetail.refresh(busiSection);
            updateOrderTotalInfo();

            // function button sizes are measured once, after the first layout pass
            if (FunctionViewForRetail.FUNCTION_WIDTH_UNIT == -1 && FunctionViewForRetail.FUNCTION_HEIGHT_UNIT == -1) {
                // The unit sizes are static and start at -1. They are computed once from the first
                // measured layout, and the listener removes itself so that later layout passes do
                // not recompute them. On later refreshes the buttons load straight away.
                funcBtnsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        try {
                            funcBtnsLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            FunctionViewForRetail.FUNCTION_WIDTH_UNIT = funcBtnsLayout.getMeasuredWidth()
                                    / FunctionViewForRetail.FUNCTION_COLS;
                            FunctionViewForRetail.FUNCTION_HEIGHT_UNIT = funcBtnsLayout.getMeasuredHeight()
                                    / FunctionViewForRetail.FUNCTION_ROWS;

                            getFunctionButtonsData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
            	getFunctionButtonsData();
            }

			updateSaleDiscount();
			updateOrderItemPackageToCouponLayout();
			setWeightScaleInfo();
        }catch (Exception e){
        	e.printStackTrace();
		}
	}

	private void addMenuItemByBarcode(String itemCode){
        try{
        	Log.d(TAG, "Item ::: itemCode = "+itemCode);
            // An unknown barcode is retried as a weight-scale barcode before anything else is done
            // with it.
            Item menuItem = ItemBL.getInstance().getItemByBarCode(itemCode);
            if(menuItem == null){
                addWeightBarcode(itemCode);
                return;
            }
            Log.d(TAG, "menuItem ::: item.getName0 = "+menuItem.getName0());
            Log.d(TAG, "menuItem ::: item.getName1 = "+menuItem.getName1());


			final Item item = menuItem;
			// Every scanned item starts at quantity 1. For open-price items, the dialog below
			// supplies the price before the item is added; if the dialog returns null, nothing is
			// added and only the menu UI is restored.
			menuItem.setQty(1d);
			if (menuItem.getOpenPriceFlag()) {
				final OpenPriceDlgFragment openPriceDlg = OpenPriceDlgFragment_.builder().build();

				openPriceDlg.setCallback(new ICallback<Item>() {

					@Override
					public void call(Item retVal) throws Exception {
						if(retVal == null){
							menuLayout.getMenuItemUI();
						}else{
							item.setPrice(retVal.getPrice());
							addItem(item);
							// Subprocess type "S" opens the set-item list and "M" opens the
							// modifier list after the item is added. This assumes the type is
							// never null.
							if(item.getSubprocessType().equals("S")){
								menuLayout.showSetitemList(item.getItemCode());
							}else if(item.getSubprocessType().equals("M")){
								menuLayout.showModifieritemList(item.getItemCode());
							}
						}
					}
				});
				openPriceDlg.show(((DefaultActivity) getActivity()).getFragmentManager(), "OPEN_PRICE_DLG");
			} else {
				addItem(menuItem);
				if(menuItem.getSubprocessType().equals("S")){
					menuLayout.showSetitemList(menuItem.getItemCode());
				}else if(menuItem.getSubprocessType().equals("M")){
					menuLayout.showModifieritemList(menuItem.getItemCode());
				}
			}
        }catch (Exception e){
        	e.printStackTrace();
   	}
		
	}
	public void addWeightBarcode(String itemCode) {
        try {
			BasD useWeightBarcode = defaultApp.basBL.getUseWeightBarcodeOption();
			BasD weightScaleCode = defaultApp.basBL.getWeightScaleOption();
			BasD weightBarcodeSetting = defaultApp.basBL.getWeightBarcodeSettingOption();
			int count1 = 0;
            int count2 = 0;
            int count3 = 0;
            int itemCodeLength = 0;
            int checkDigitLength = 0;
            int priceLength = 0;
			// Weight barcodes are parsed only when all three options exist, the use flag is set,
			// and a scale prefix is configured. In every other case the scan is ignored without a
			// message.
			if(useWeightBarcode == null || weightScaleCode == null || weightBarcodeSetting == null){
			    return;
			}
			if(StringUtils.isEmpty(useWeightBarcode.getData19()) || "0".equalsIgnoreCase(useWeightBarcode.getData19())) {
				return;
			}
			if(StringUtils.isEmpty(weightScaleCode.getData7()) || "0".equalsIgnoreCase(weightScaleCode.getData7())) {
				return;
			}

			// Odd-numbered setting fields hold the field kinds and the even-numbered fields right
			// after them hold their lengths. That is why index i of both arrays describes the same
			// barcode field.
			String[] divisions = new String[10];
			divisions[0] = weightBarcodeSetting.getData1();
			divisions[1] = weightBarcodeSetting.getData3();
			divisions[2] = weightBarcodeSetting.getData5();
			divisions[3] = weightBarcodeSetting.getData7();
			divisions[4] = weightBarcodeSetting.getData9();
			divisions[5] = weightBarcodeSetting.getData11();
			divisions[6] = weightBarcodeSetting.getData13();
			divisions[7] = weightBarcodeSetting.getData15();
			divisions[8] = weightBarcodeSetting.getData17();
			divisions[9] = weightBarcodeSetting.getData19();

			String[] lengthValues = new String[10];
			lengthValues[0] = weightBarcodeSetting.getData2();
			lengthValues[1] = weightBarcodeSetting.getData4();
			lengthValues[2] = weightBarcodeSetting.getData6();
			lengthValues[3] = weightBarcodeSetting.getData8();
			lengthValues[4] = weightBarcodeSetting.getData10();
			lengthValues[5] = weightBarcodeSetting.getData12();
			lengthValues[6] = weightBarcodeSetting.getData14();
			lengthValues[7] = weightBarcodeSetting.getData16();
			lengthValues[8] = weightBarcodeSetting.getData18();
			lengthValues[9] = weightBarcodeSetting.getData20();

            String barcodeStart = weightScaleCode.getData7();

            for (int i = 0; i < divisions.length; i++) {
                String div = divisions[i];
                String len = lengthValues[i];
                if(StringUtils.isEmpty(div)){
                    continue;
				}

                // A division code of "1" marks the item-code field, "2" the price field and "3"
                // the check-digit field. If a code repeats, the last length wins, but its count
                // then goes above 1 and parsing is skipped.
                if("1".equalsIgnoreCase(div)){
                    count1++;
                    itemCodeLength = Integer.parseInt(len);
				}
                if("2".equalsIgnoreCase(div)){
                    count2++;
                    priceLength = Integer.parseInt(len);
				}
                if("3".equalsIgnoreCase(div)){
                    count3++;
                    checkDigitLength = Integer.parseInt(len);
				}
            }
            // Parsing only runs when the layout defines exactly one item-code field, one price
            // field and one check-digit field. The barcode is then read in this fixed order: scale
            // prefix, item code, check digit, price. For example, with prefix "2", item length 5,
            // check length 1 and price length 5, "2123450001299" gives item "12345", check digit
            // "0" and price "00129". Any barcode that is too short throws in substring, and the
            // catch below swallows it, so the scan is silently dropped.
            if (count1 == 1 && count2 == 1 && count3 == 1) {
                String barcodeStart1 = itemCode.substring(0, barcodeStart.length());
                String barcodeItem = itemCode.substring(barcodeStart.length(), barcodeStart.length() + itemCodeLength);
                String checkDigit = itemCode.substring(barcodeStart.length() + itemCodeLength, barcodeStart.length() + itemCodeLength + checkDigitLength);
                String price = itemCode.substring(barcodeStart.length() + itemCodeLength + checkDigitLength, barcodeStart.length() + itemCodeLength + checkDigitLength + priceLength);
                Log.d(TAG,"Barcode Start : "+barcodeStart1+", barcode : "+barcodeItem+", checkDigit : "+ checkDigit +", price : "+ price);
                Item menuItem = ItemBL.getInstance().getItemByBarCode(barcodeItem);
				if(menuItem == null){
					Activity activity = getActivity();
					CToast.show(activity, LanguageUtil.getInstance().get(5322), Toast.LENGTH_SHORT);
				} else {
					// The price digits are read as cents. Quantity is the scanned price divided by
					// the item's unit price, rounded HALF_UP to 2 places. For example, "00129"
					// gives 1.29; at a unit price of 0.43 that makes a quantity of 3.00.
					Double priceVal = Double.valueOf(price) / 100;
					menuItem.setQty(new MonetaryCalculator(priceVal).divide(menuItem.getPrice())
							.getValueWithScale(2, RoundingMode.HALF_UP));
					addItem(menuItem);
				}
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Only the selected line can be changed, and only if its quantity is above 0 and it has not
	 * yet been ordered. Non-numeric input shows a message in the barcode box and changes nothing.
	 */
	private void changeQtyByBarcode(String orderQty) {
		try {
			if (selectedOrderItemPosition < 0) {
				showToastSelectItem();
				return;
			}
			OrderItem orderItem = orderItems.get(selectedOrderItemPosition);
			if (orderItem.getQty() > 0) {
				if (!orderItem.isOrderedItem()) {
					double curQty = orderItem.getQty();
					Double newQty = 0d;
					try {
						 newQty = Double.valueOf(orderQty);

					}catch (NumberFormatException e){
						e.printStackTrace();
						setMsgBarcodeMsgBox("Please input number to change item quantity.");
						return;
					}
					// do not update (if qty is 1 and User has entered '1')
					if(newQty == curQty &&  curQty == 1){
						return;
					}

					OrderItem newOrderItem = orderCheck.changeQtyOrderItem(orderItem, newQty);
					// A null result together with a quantity of 0 means the line was removed, so
					// it is dropped from the list and the selection is cleared. For a null result
					// with any other quantity, the list is left as it is.
					if (newOrderItem == null) {
						if (newQty == 0) {
							orderItems.remove(orderItem);
							orderListView.clearChoices();
							selectedOrderItemPosition = -1;
						}
					}
					orderListAdapter.notifyDataSetChanged();
					setMsgBarcodeMsgBox("[" + orderItem.getItemName() +"] quantity has been changed to ["+ orderQty+"].");
					updateOrderTotalInfo();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Each new message cancels the pending clear, so the box is emptied 7 s after the latest
	 * message rather than after the first one. It scrolls as a marquee while it is selected.
	 */
	private void setMsgBarcodeMsgBox(String msg){
		msgTxt.setText(msg);
		msgTxt.removeCallbacks(run);
		msgTxt.postDelayed(run, 7000);
		msgTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		msgTxt.setSelected(true);
	}

	private void initLang() {
		LanguageUtil.getInstance().initViewLang(new LangItem(orderQtyTitle, 1344), new LangItem(orderItemnameTitle, 1700),
				new LangItem(orderUnitPriceTitle, 1104), new LangItem(orderPriceTitle, 1218),
				new LangItem(qtyChange, 1344),new LangItem(customerCntBtn, 5745),
				new LangItem(seatBtn, 2451), new LangItem(osOrderAmountTxt, 1867),
				new LangItem(osDiscountTxt, 1612), new LangItem(osSubTotalTxt, 1595),
				new LangItem(osTaxTxt, 5041), new LangItem(osTotalAmountTxt, 1868),
				new LangItem(osTipTxt, 1836), new LangItem(osTotalDueTxt, 5251),
				new LangItem(osTotalReceivedTxt, 5252), new LangItem(osBalanceTxt, 1609),
				new LangItem(osOrderDiscountBtn, 1612), new LangItem(osNoTaxBtn, 5513),
				new LangItem(osTipBtn, 1835), new LangItem(customerPointLbl, 5308),
				new LangItem(toggleOrderSummeryBtn, 1609), new LangItem(cashBtn, 1584), new LangItem(creditBtn, 1460),
				new LangItem(orderBtn,1740),
				new LangItem(seatNumberTxt, 6454), new LangItem(orderItemManual, 5209),
				new LangItem(toggleDiscount, 1612), new LangItem(toggleSubTotal, 2171),
				new LangItem(toggleTax, 1360), new LangItem(toggleosTotalDue, 5251),
                new LangItem(tvBarcodeLabel, 1109),new LangItem(voidAll, 6459), new LangItem(voidLineItem, 5816),
				new LangItem(receiptBtn, 5465),
				new LangItem(tenderBtn, 1598),
				new LangItem(tvSaleCountLabel, 5907));
		// Project-retail mode overrides the price column title that was set by initViewLang above,
		// so this has to run after that call.
		if(isProjectRetail){
			orderPriceTitle.setText(LanguageUtil.getInstance().get(1523));
		}
		if (DefaultActivity.IS_COCARD){
			tvNtepVerInfo.setText(String.format(getResources().getString(R.string.ntep_version_detail_newline_revonu), DefaultApp.appVersion));
		} else {
			tvNtepVerInfo.setText(String.format(getResources().getString(R.string.ntep_version_detail_newline), DefaultApp.appVersion));
		}

	}
}

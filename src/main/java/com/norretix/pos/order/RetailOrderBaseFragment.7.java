package com.norretix.pos.order;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.us.BasBL;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.cashier.OpenCashDrawerPopupFragment;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.OrderDiscount;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.dialog.DiscountOrderDlgFragment;
import com.norretix.pos.order.dialog.InputCustomerDlgFrag;
import com.norretix.pos.order.dialog.OrderHistoryDlgFragment;
import com.norretix.pos.order.dialog.RetailItemSearchDlgFragment;
import com.norretix.pos.order.dialog.RetailItemSearchDlgFragment_;
import com.norretix.pos.tender.dialog.TenderPaymentBaseController;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.SecurityChecker;
import com.norretix.pos.weight.BaseWeightScale;
import com.norretix.pos.weight.BrecknellWeightScale;
import com.norretix.pos.weight.IWeightScale;
import com.norretix.pos.weight.SerialConnectInfo;
import com.norretix.pos.weight.WeightInfo;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.lang3.StringUtils;

@Deprecated
public class RetailOrderBaseFragment extends Fragment {
	private final String TAG = RetailOrderBaseFragment.class.getSimpleName();
	DefaultApp defaultApp;
	private BasBL basBL;

	MenuLayout menuLayout;
	FrameLayout funcBtnsLayout;

	/**
	 * the orderitem list adapter.
	 */
	RetailOrderListAdapter orderListAdapter;
	
	/**
	 * the TabCode.
	 */
	String tabCode;
	/**
	 * the order id.
	 */
	String orderHId;

	static String busiSection;
	ToggleButton osNoTaxBtn;
	private DiscountOrderDlgFragment discountOrderDlg;
	ToggleButton osOrderDiscountBtn;

	private RetailItemSearchDlgFragment retailItemSearchDlg;
	SecurityChecker securityChkr;
	CommonUtil commonUtil;
	private TenderPaymentBaseController cardPaymentCtrl;

	/*weight*/
	LinearLayout weightFrm;
	LinearLayout netWeightFrm;
	LinearLayout tareFrm;
	LinearLayout weightInfoDueFrm;
	
	TextView tvWeightValue;
	TextView tvNetWeightValue;
	TextView tvTareValue;

	private BaseWeightScale weightScale = null;
	
	/**
	 the order list.
	 */
	List<OrderItem> orderItems;

	private OrderCheck orderCheck;

	TextView toggleDiscount;

	private OrderBL orderBL;
	
	private DeviceController _deviceCtrl;

	/**
	 * show the order discount dialog with the current discount.
	 */
	public void showOrderDiscount() {
		try {
			// The dialog gets the amount the discount applies to together with the first existing
			// order discount, or null when none exists. Only index 0 is passed, so any further
			// discounts are not shown.
			Double orderAmount = orderCheck.calcOrderAmountForOrderDiscount();
			OrderDiscount discount = orderCheck.getOrderDiscounts().size() == 0 ? null
					: (OrderDiscount) orderCheck.getOrderDiscounts().get(0);
			discountOrderDlg.setDCInfo(orderAmount, discount);
			discountOrderDlg.show(getFragmentManager(), "DISCOUNT_TAG");
			discountOrderDlg.setCallback(new ICallback<OrderDiscount>() {
				@Override
				public void call(OrderDiscount result) throws Exception {
					if (result != null) {
						orderCheck.setOrderDiscount(result);
						updateOrderTotalInfo();
						orderListAdapter.notifyDataSetChanged();
					}
					// Runs even when the dialog returns null, so the sale discount display is
					// refreshed on cancel as well.
					updateSaleDiscount();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public FunctionViewForRetail getFunctionViewByFuncCode(String funcCode) {
		// view id is the func code digits followed by the busi section digits
		String viewId = funcCode.replace("FL", "").concat(busiSection).replace("BS", "");
		return (FunctionViewForRetail) funcBtnsLayout.findViewById(Integer.parseInt(viewId));
	}

	public void setActionFunctionBtn(final String funcCode, final boolean isChecked) {
		try {
			// 支付
			if (funcCode.equals("FL103")) {
				// Every secured function clears the previous employee before checking again, so
				// one grant cannot carry over to the next button. The granted employee code is
				// stored globally before the action runs.
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							// Payment needs a cashier-in first. The tender screen only opens if
							// the order was saved.
							if (!commonUtil.checkCashierIn()) {
								return;
							}
							if (submitOrder()) {
								FragmentHelper.getInstance().showTenderBaseFragment(
										orderCheck.getOrderH());
							}
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (funcCode.equals("FL134")) {
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							// After a successful save, the screen reloads with an empty order id,
							// which starts a new order on the same tab.
							if(!submitOrder()){
								return;
							};
							Bundle bundle = new Bundle();
							bundle.putString("tabCode", tabCode);
							bundle.putString("orderHId", "");
							bundle.putString("busiSection", busiSection);
							refresh(bundle);
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// 分单
			} else if (funcCode.equals("FL128")) {
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							// Splitting needs an existing saved order and is not offered in PK101
							// mode. In every other case the callback does nothing apart from
							// logging.
							if (orderHId != null && orderHId.length() > 0 && !"PK101".equals(Configs.getPosMode())) {
								if(submitOrder()){
									Bundle bundle = new Bundle();
									bundle.putString("tabCode", tabCode);
									bundle.putString("orderHId", orderHId);
									bundle.putString("busiSection", busiSection);
									FragmentHelper.getInstance().showOrderSplitFragment(bundle);
								}
							}
							Log.d(funcCode,"funcCode.equals(FL128)");
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
// 合单
			} else if (funcCode.equals("FL129")) {
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							Log.d(funcCode,"funcCode.equals(FL129)");
							if (orderHId != null && orderHId.length() > 0) {
								if(submitOrder()){
								Bundle bundle = new Bundle();
								bundle.putString("tabCode", tabCode);
								bundle.putString("orderHId", orderHId);
								bundle.putString("busiSection", busiSection);
								FragmentHelper.getInstance().showCombineFragment(bundle);
								}
							}
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (funcCode.equals("FL130")) {
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							showOrderDiscount();
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs right after the security check is requested, with the button's current
				// state, independent of whether the grant callback fires.
				toggleDiscount(osOrderDiscountBtn.isChecked());
			} else if (funcCode.equals("FL133")) {
				retailItemSearchDlg = RetailItemSearchDlgFragment_.builder().build();
				retailItemSearchDlg.setCallback(new ICallback<Item>() {
					@Override
					public void call(Item result) throws Exception {
						if (result != null) {
							result.setQty(1.0);
							addItem(result);
							// Items of type "S" open their set item list after being added, and
							// items of type "M" open their modifier list. A null subprocess type
							// throws here, and the outer catch swallows the exception.
							if (result.getSubprocessType().equals("S")) {
								menuLayout.showSetitemList(result.getItemCode());
							} else if (result.getSubprocessType().equals("M")) {
								menuLayout.showModifieritemList(result.getItemCode());
							}
						}
					}
				});
				retailItemSearchDlg.show(getFragmentManager(), "ITEM_SEARCH_TAG");
			} else if (funcCode.equals("FL135")) {
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							doClickLastReceipt();
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (funcCode.equals("FL137")) {
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							toggleNoTax(isChecked);
						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs with the button state regardless of the grant, while the callback applies
				// the isChecked value passed in.
				toggleNoTax(osNoTaxBtn.isChecked());
			} else if (funcCode.equals("FL138") || funcCode.equals("FL143")) {
				// no action for these codes
			}else if(funcCode.equals("FL144")){
				if(orderCheck.getOrderH().getCustomerCode() !=null && orderCheck.getOrderH().getCustomerCode().length()>0) {
					// Order history can only be loaded into an empty order for a customer that is
					// already set. Otherwise a message dialog explains which condition is not met.
					if (orderItems.size() <=0) {
						OrderHistoryDlgFragment orderHistoryDlgFragment = OrderHistoryDlgFragment.getInstance(getActivity());
						Bundle bundle = new Bundle();
						bundle.putString("BUNDLE_CUSTOMER_CODE", orderCheck.getOrderH().getCustomerCode());
						orderHistoryDlgFragment.setArguments(bundle);
						orderHistoryDlgFragment.setCallback(new ICallback<List<OrderItem>>() {
							@Override
							public void call(List<OrderItem> orderItems) throws Exception {
								orderCheck.setNewOrderItem(orderItems);
								// The shared list instance is refilled in place rather than
								// replaced, so the adapter keeps pointing at the same list.
								RetailOrderBaseFragment.this.orderItems.clear();
								RetailOrderBaseFragment.this.orderItems.addAll(orderCheck.getNewOrderItemList());
								orderListAdapter.notifyDataSetChanged();
								updateOrderTotalInfo();
							}
						});
						orderHistoryDlgFragment.show(getFragmentManager(), "OrderHistoryDlgFragment");
					} else {
						final MessageDlgFragment dialog = new MessageDlgFragment_();
						dialog.setTitleName(LanguageUtil.getInstance().get(6463));
						dialog.setMsgTxt(LanguageUtil.getInstance().get(5839));
						dialog.setCallbackOk(new ICallback<Void>() {
							@Override
							public void call(Void data) throws Exception {
								dialog.dismiss();
							}
						});
						dialog.show(getFragmentManager(), "customerNeed");
					}
				}else{
					final MessageDlgFragment dialog = new MessageDlgFragment_();
					dialog.setTitleName(LanguageUtil.getInstance().get(5840));
					dialog.setMsgTxt(LanguageUtil.getInstance().get(5840));
					dialog.setCallbackOk(new ICallback<Void>() {
						@Override
						public void call(Void data) throws Exception {
							dialog.dismiss();
						}
					});
					dialog.show(getFragmentManager(), "customerNeed");
				}
			}else if(funcCode.equals("FL145")||funcCode.equals("FL146")){
				// no action for these codes
			}
			else if(funcCode.equals("FL147")){
				InputCustomerDlgFrag dialog = InputCustomerDlgFrag.newInstance(getActivity());
				dialog.setOKClickListener(new ICallback<String>() {
					@Override
					public void call(String data) throws Exception {
						OrderH orderH = orderCheck.getOrderH();
						if(orderH != null){
							orderH.setCustomerName(data);
						}
					}
				});
				dialog.show(getFragmentManager(), "INPUT_CSUTOMER_DIALOG");

			}
			else if(funcCode.equals("FL148")){
				securityChkr.resetEmp();
				try {
					securityChkr.setGrantedCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp emp) throws Exception {
							Configs.setEmpCode(emp.getEmpCode());
							if(orderListAdapter.getCount() > 0){
								// With items on the order, it is saved as held and the screen
								// reloads with no order id. With an empty order, the hold list
								// opens instead, and picking an entry reloads that order under its
								// own business section.
								orderBL.saveOrder(orderCheck, true);
								String modifiedFuncName=LanguageUtil.getInstance().get(6466).replace("Order","");
								CToast.show(getActivity(),modifiedFuncName,0);
								Bundle args = new Bundle();
								args.putString("tabCode", tabCode);
								args.putString("busiSection", busiSection);
								refresh(args);
							}else{
								RetailOrderHoldListFragment fragment = RetailOrderHoldListFragment.newInstance();
								fragment.setOnSelectClickListener(new ICallback<OrderH>() {
									@Override
									public void call(OrderH data) throws Exception {
										if (data != null) {
											Log.d(TAG, "result = "+data.toString());
											Bundle args = new Bundle();
											args.putString("orderHId", data.get_id());
											args.putString("tabCode", tabCode);
											args.putString("busiSection", data.getBusiSection());
											refresh(args);
										}
									}
								});
								fragment.show(getFragmentManager(), "ORDER_HOLD_LIST_DIALOG");
							}


						}
					});
					securityChkr.checkSecurityCode(funcCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if (funcCode.equals("FL173")) {
				OpenCashDrawerPopupFragment popup = OpenCashDrawerPopupFragment.getInstance(getActivity().getApplicationContext());
				popup.show(getFragmentManager(), "OpenCashDrawer_TAG");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void openCashDrawer(){
		try {
			_deviceCtrl.getXmlPrintService().openCashDrawer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(cardPaymentCtrl != null){
			cardPaymentCtrl.onActivityResult(requestCode, resultCode, data);		
		}
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		Log.d(TAG, "onHiddenChanged() ----"+hidden);
		try {
			// Cancels any pending menu item load first, so a load started before the fragment was
			// hidden or shown cannot finish against a stale state.
			BackgroundExecutor.cancelAll("menuLayout_getMenuItem", true);
			if(hidden == false){
				// A connection type of "NONE" or an empty one hides all four weight frames and
				// returns early. In that case no scale is opened, and super.onHiddenChanged is
				// skipped for this call.
				if("NONE".equalsIgnoreCase(OperationBL.getInstance().getWeightConnectionType()) || StringUtils.isEmpty(OperationBL.getInstance().getWeightConnectionType())){
					weightFrm.setVisibility(View.GONE);;
					tareFrm.setVisibility(View.GONE);
					netWeightFrm.setVisibility(View.GONE);
					weightInfoDueFrm.setVisibility(View.GONE);
					return;
				}else{
					weightFrm.setVisibility(View.VISIBLE);;
					tareFrm.setVisibility(View.VISIBLE);
					netWeightFrm.setVisibility(View.VISIBLE);
					weightInfoDueFrm.setVisibility(View.VISIBLE);
					requestFocusOnSearchEt();
					// The scale is only built once per visible period. Hiding the fragment closes
					// it and sets it back to null, so the next show reconnects with the current
					// settings.
					if(weightScale == null){
						SerialConnectInfo serialConnectInfo = new SerialConnectInfo();
						if("SR-Serial".equalsIgnoreCase(OperationBL.getInstance().getWeightConnectionType())){
							serialConnectInfo.connectType = "SR-Serial";
							serialConnectInfo.port = OperationBL.getInstance().getWeightPort();
							// A blank or non-numeric speed setting throws here. The outer catch
							// then leaves weightScale null, and the scale is tried again the next
							// time the fragment is shown.
							serialConnectInfo.portSpeed = Integer.parseInt(OperationBL.getInstance().getWeightSpeed()) ;
							Log.d(TAG, "ConnectType : "+serialConnectInfo.connectType+", port : "+serialConnectInfo.port+", portSpeed : "+ serialConnectInfo.portSpeed);
						}else if("SR-Serial_AIO".equalsIgnoreCase(OperationBL.getInstance().getWeightConnectionType())){
							serialConnectInfo.connectType = "SR-Serial_AIO";
							serialConnectInfo.vendorID = Integer.parseInt(OperationBL.getInstance().getWeightAioVid());
							serialConnectInfo.productID = Integer.parseInt(OperationBL.getInstance().getWeightAioPid());
							serialConnectInfo.portSpeed = Integer.parseInt(OperationBL.getInstance().getWeightAioSpeed());
							Log.d(TAG, "ConnectType : "+serialConnectInfo.connectType+", VID : "+serialConnectInfo.vendorID+", PID : "+serialConnectInfo.productID+", PortSpeed : "+ serialConnectInfo.portSpeed);
						}
						BasD basD = defaultApp.basBL.getWeightScaleOption();
						// The scale is only created when the option row names a unit in data5.
						// Without it weightScale stays null and the weight frames stay visible but
						// are never updated.
						if(!StringUtils.isEmpty(basD.getData5())){
							String code2 = defaultApp.basBL.getBasDByBasId(basD.getData5()).getName();	
							weightScale = new BrecknellWeightScale();
							for (WeightInfo.WeightUnit weightUnit : WeightInfo.WeightUnit.values()) {
								// The unit name is matched without regard to case against the
								// WeightUnit constants. If nothing matches, scaleUnit keeps its
								// default value.
								if(weightUnit.toString().equalsIgnoreCase(code2)){
									weightScale.scaleUnit =weightUnit;
									break;
								}
							}
							weightScale.initPort(serialConnectInfo, new IWeightScale.WeightInfoCallback() {
								@Override
								public void receviedWeightInfo(WeightInfo info) {
									setWeightValue(info);
								}
							}, weightScale.scaleUnit,getActivity().getApplicationContext());
						}
					}
				}
			}else{
				if(weightScale != null){
					weightScale.close();
					weightScale = null;
				}
			}
		} catch (Exception e) {
			// Drops the scale reference on any failure so the null check above rebuilds it on the
			// next show. A port that was opened before the failure is not closed here.
			weightScale = null;
			e.printStackTrace();
		}
		super.onHiddenChanged(hidden);
	}
	public void setWeightValue(WeightInfo info){
		// While the reading is not stable, the status name is shown in place of the weight and
		// tare and net are cleared. A stable reading updates only the gross weight text.
		if(info.status != WeightInfo.ScaleStatus.Stable){
			tvWeightValue.setText(info.status.toString());
			tvTareValue.setText("");
			tvNetWeightValue.setText("");
		}else{
			tvWeightValue.setText(String.valueOf(info.weight));
		}
	}

}

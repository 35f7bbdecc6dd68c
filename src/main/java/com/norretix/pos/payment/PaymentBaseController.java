/*
 * Shared base for payment screens that finalizes an order and settles loyalty points with a
 * point-card server. initController wires up singletons, resets per-payment state and must run
 * first. On a sale, doFinalize checks the order and its linked customer, calcPoint records and
 * totals points per cash or card payment, and reqPointCardAdd sends them. doFinalizeLast can then
 * prompt for a receipt email before finalizeCallBackCall finalizes the order and fires
 * finalizeCallback. On a refund, doRefund redeems the points the original sale earned through
 * reqPointCardRedeem before SaleBL records the refund.
 */
package com.norretix.pos.payment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Messenger;
import android.text.InputType;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.CustomerBL;
import com.norretix.pos.business.OrderACBL;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderAddpoint;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleAddpoint;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.tender.InputTextPopupFragment;
import com.norretix.pos.tender.InputTextPopupFragment_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;

public abstract class PaymentBaseController extends Fragment {

	private final String TAG = "PaymentBaseController";
	protected NetManager mNetMgr;
	protected String _popupMode = null;
	protected DefaultActivity _defaultActivity;
	protected DefaultApp _defaultApp;
	protected ICallback<Void> beforeFinalizeCallback;
	protected ICallback<Void> finalizeCallback;
	protected ICallback<Void> partialCallback;
	protected Fragment _currentFragment;
	
	/**
	 * Keys of the order being paid. hdate followed by hno also serves as the customer link code
	 * and as the point-card check number.
	 */
	protected String _orderHdate;
	protected String _orderHno;
	protected String _orderPosCode;
	
	protected Double _balance;

	protected OrderHDao orderHDao;
	protected OrderBL _orderBL;
	protected CashierBL _cashierBL;
	protected OrderACBL _orderACBL;
	protected SaleBL _saleBL;
	protected CustomerBL _customerBL;
	protected BasBL _basBL;
	protected DeviceController deviceController;
	
	/**
	 * A five-second delay in milliseconds, the unit that showChangeView's waitTime uses.
	 */
	protected final Integer _waitTime = 5000;

	protected String _saleHdate;
	protected String _saleSalenum;
	protected String _salePosCode;
	protected CommonUtil commonUtil;

	protected PrintDataBind printDataBind;

	/**
	 * Points summed from the original sale during a refund. The field is zeroed in initController
	 * and added to by doPointRedeem.
	 */
	private double addedPoint = 0;

	private MyPrefs_ myPrefs;
	/**
	 * Default text for the receipt-email prompt, taken from the linked customer in doFinalize.
	 */
	private String customerEmail = "";

	/**
	 * Sale being refunded. doRefundLast and doRefundLastWithoutReceipt read this field rather than
	 * their oldSaleH argument, so it must be set beforehand.
	 */
	protected SaleH _oldSaleH;

	/**
	 * Response from a successful point accrual, handed to printCallback. It stays null when no
	 * accrual succeeds.
	 */
	private PointCardIssueResponse issueResponse;

	private ICallback<PointCardIssueResponse> printCallback;


	public Fragment get_currentFragment() {
		return _currentFragment;
	}

	/**
	 * Must run before any other method. It casts the fragment's activity to DefaultActivity, so
	 * attaching to another activity type throws. It also clears addedPoint, issueResponse and
	 * customerEmail left over from an earlier payment.
	 */
	protected void initController(Fragment fragment) {
		_currentFragment = fragment;
		_defaultActivity = (DefaultActivity)fragment.getActivity();

		_defaultApp = DefaultApp_.getInstance();
		orderHDao = _defaultApp.getDaoSession().getOrderHDao();

		_orderBL = OrderBL.getInstance();
		_cashierBL = CashierBL.getInstance();
		_orderACBL = OrderACBL.getInstance();
		_saleBL = SaleBL.getInstance();
		_customerBL = CustomerBL.getInstance();
		_basBL =  BasBL.getInstance();
		deviceController = DeviceController.getInstance();
		commonUtil = CommonUtil_.getInstance_(_defaultActivity);
		printDataBind = PrintDataBind_.getInstance_(_defaultActivity);

		mNetMgr = NetManager_.getInstance_(_defaultActivity);
		myPrefs = new MyPrefs_(_defaultActivity);

		addedPoint = 0;
		issueResponse = null;
		customerEmail = "";

	}

	public abstract void showPaymentView(OrderCheck orderCheck);
	public void doPaymentCancel(OrderAC orderAC) {}
	public void doVoid(SaleH saleH) {}
	public void doVoid(OrderH saleH) {}
	public abstract void showPaymentView(SaleCheck saleCheck);

	/**
	 * Point redemption runs first. The refund itself is written only from doPointRedeem, either
	 * directly or after the server replies.
	 */
	protected void doRefund(SaleH oldSaleH, List<SaleAC> newSaleACList) {
		try {
			doPointRedeem(oldSaleH, newSaleACList);
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Skips point redemption and goes straight to SaleBL.
	 */
	protected void doRefundWithoutReceipt(SaleH oldSaleH, List<SaleAC> newSaleACList, boolean isRefundWithoutReceipt) {
		try {
			doRefundLastWithoutReceipt(oldSaleH, newSaleACList, isRefundWithoutReceipt);
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Records the refund, then reports completion through finalizeCallback. If SaleBL fails, the
	 * error is logged and the callback is skipped.
	 */
	private void doRefundLast(SaleH oldSaleH,  List<SaleAC> newSaleACList) {
		try {
			_saleBL.doRefund(_oldSaleH, newSaleACList);

			if(finalizeCallback != null) {
				finalizeCallback.call(null);
			}
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	private void doRefundLastWithoutReceipt(SaleH oldSaleH,  List<SaleAC> newSaleACList, boolean isRefundWithoutReceipt) {
		try {
			_saleBL.doRefundWithoutReceipt(_oldSaleH, newSaleACList, isRefundWithoutReceipt);

			if(finalizeCallback != null) {
				finalizeCallback.call(null);
			}
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
	}


	/**
	 * Example: original lines carrying 120 and 80 points give addedPoint 200. If the sale has a
	 * card number, 200 points are redeemed and then a SaleAddpoint of 200 is attached to the first
	 * new line.
	 */
	private void doPointRedeem(SaleH saleH, List<SaleAC> newSaleACList) {
		try {
			if(saleH.getSaleACs() != null) {
				for (SaleAC saleAC : saleH.getSaleACs()) {
					if(saleAC.getSaleAddpointInfo() != null) {
						addedPoint += saleAC.getSaleAddpointInfo().getAddpoint();
					}
				}
			}

			// With no points or no card number, the refund proceeds without a server call.
			if( addedPoint > 0 && !StringUtils.isEmpty(saleH.getCustomerCardnum()) ) {
				reqPointCardRedeem(saleH, addedPoint, saleH.getCustomerCardnum(), new ICallback<Void>() {
					@Override
					public void call(Void res) throws Exception {

						// The record goes only on the first new payment line, keyed by its hdate,
						// salenum, posCode and sno, so the refund keeps a record of the points
						// taken back.
						if(newSaleACList != null && newSaleACList.size() > 0) {

							SaleAC saleAC = newSaleACList.get(0);
							SaleAddpoint addPoint = new SaleAddpoint();
							addPoint.setHdate(saleAC.getHdate());
							addPoint.setSalenum(saleAC.getSalenum());
							addPoint.setPosCode(saleAC.getPosCode());
							addPoint.setSno(saleAC.getSno());
							addPoint.setAddpoint(addedPoint);
							addPoint.createId();
							saleAC.setSaleAddpointInfo(addPoint);
						}

						doRefundLast(saleH, newSaleACList);
					}
				});
			}
			else {
				doRefundLast(saleH, newSaleACList);
			}
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * The check number is the sale's check link, which ties this request to that sale.
	 */
	public void reqPointCardRedeem(SaleH saleH, double amount, String cardNo, final ICallback<Void> issueCallback) {

		PointCardSaleRequest req = new PointCardSaleRequest();
		req.setPointCardType(DefaultActivity.pointCardType);
		req.setPosID(Configs.getPosCode());
		req.setStoreCode(Configs.getStoreCode());

		PointCardSaleInfo pointCard = new PointCardSaleInfo();
		pointCard.setCardNo(cardNo);
		pointCard.setAmount(amount);
		pointCard.setEmployeeCode(Configs.getEmpCode());
		pointCard.setCheckNo(saleH.getCheckLink());
		req.setPointCard(pointCard);

		// Calls issueCallback whatever the response holds, so the refund continues even when
		// redemption reports an error.
		ICallback<PointCardIssueResponse> callback = new ICallback<PointCardIssueResponse>() {
			@Override
			public void call(PointCardIssueResponse res) throws Exception {
				if(issueCallback != null) {
					issueCallback.call(null);
				}
			}
		};

		mNetMgr.reqPointCardRedeem(_defaultActivity, req, callback);
	}

	protected void getPaymentAppSetting() {
	}

	/**
	 * Stores printCallback for doFinalizeLast, then decides whether points are due. Each path that
	 * finishes without an exception reaches doFinalizeLast, either at once or after the accrual
	 * reply. An exception, such as one from a missing order header, is only logged and the order
	 * is not finalized.
	 */
	protected void doFinalize(ICallback<PointCardIssueResponse> printCallback) {

		this.printCallback = printCallback;

		try {
			CloudCustomerTemp customer = _customerBL.getCloudCustomerTempByLinkCode(_orderHdate + _orderHno, "0");
			OrderH orderH = _orderBL.getOrderH(_orderHdate, _orderHno, _orderPosCode);
			List<OrderItem> orderItemList = orderH.getOrderItems();
			boolean isAddedPoint = true;

			if(orderItemList != null) {

				for(OrderItem item : orderItemList) {

					// 항목 100000, 099997이 포함된 주문은 포인트 적립 안함
					if ( item.getItemCode().equals("100000") || item.getItemCode().equals("099997") ) {
						isAddedPoint = false;
						break;
					}
				}
			}

			if ( isAddedPoint == false ) {
				doFinalizeLast();
				return;
			}
			
			// With no linked customer or no card number, there is no card to accrue points on.
			if(customer == null || StringUtils.isEmpty(customer.getCardNo())) {
				doFinalizeLast();
				return;
			}
			
			if(!StringUtils.isEmpty(customer.getEmail())) {
				customerEmail = customer.getEmail();
			}
			
			// This local variable shadows the refund field of the same name.
			double addedPoint = this.calcPoint();

			if( addedPoint > 0 ) {

				// Because the callback is null, doPointAdd finalizes after the server reply
				// whatever its result.
				doPointAdd(customer.getCardNo(), addedPoint, null);
			}
			else {

				doFinalizeLast();
			}

		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
	}
	
	/**
	 * With a callback, finalizing and the callback happen only when the server result is TRUE.
	 * Without one, finalizing follows any result.
	 */
	private void doPointAdd(String cardNo, double addedPoint, ICallback<Boolean> issueCallback) {
		try {
			if( addedPoint > 0 ) {
				
				reqPointCardAdd(addedPoint, cardNo, new ICallback<Boolean>() {
					
					@Override
					public void call(Boolean result) throws Exception {
						if(issueCallback != null) {
							if(result.equals(Boolean.TRUE)) {
								doFinalizeLast();
								issueCallback.call(result);
							}	
						}
						else {
							doFinalizeLast();
						}
					}
				});
			}
			else {

				// With no points there is nothing to send, so finalizing happens at once and any
				// supplied callback is told success.
				if(issueCallback != null) {
					doFinalizeLast();
					issueCallback.call(true);
				}	
				else {
					doFinalizeLast();
				}
				
				
			}	
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
	}
	
	/**
	 * 매출 포인트 적립
	 */
	public double calcPoint() {
		
		// Writes one OrderAddpoint per cash or card payment line and returns their sum; other
		// payment sections earn nothing. A line's points are the order's point base times that
		// method's ratio, scaled by the line's share of the order total. Any exception yields 0,
		// which doFinalize treats as no points.
		try {
			
			String savingOption = _basBL.getPointSavingOption();
			Double payAmt = 0.0;
			
			List<OrderAC> orderACList =  _orderBL.getOrderACList(_orderHdate, _orderHno);
			// The settings are percentages, so a setting of 5 becomes 0.05.
			double cashPointRatio = _basBL.getPointSavingRatioByCash() / 100.0;
			double cardPointRatio = _basBL.getPointSavingRatioByCard() / 100.0;
			double savingRatio = 0.0;
	
			MonetaryCalculator pointCal = new MonetaryCalculator();
			MonetaryCalculator totalPoint = new MonetaryCalculator();
			totalPoint.setValue(0.0);
	
			OrderH orderH =  _orderBL.getOrderH(_orderHdate, _orderHno, _orderPosCode);
			Double totalPayAmt = orderH.getTamt();
	
			// Option "0" bases points on amt less any discount total, and option "1" bases them on
			// tamt. Any other value leaves the base at 0, so every line earns 0.
			if (savingOption.equalsIgnoreCase("0")) {
	
				if (orderH.getDiscountTamt() == null)
					payAmt = orderH.getAmt();
				else
					payAmt = orderH.getAmt() - orderH.getDiscountTamt();
	
			}
			else if (savingOption.equalsIgnoreCase("1")) {
				payAmt = orderH.getTamt();
			}
	
	
			for (OrderAC orderAC : orderACList) {
	
				Double balance = 0.0;
				Double tmpPayAmt = 0.0;
				Double pointAddMount = 0.0;
	
				Double tmpSavingPoint = 0.0;
	
	
				// PY100 lines use the cash ratio, PY101 lines use the card ratio, and all other
				// sections are skipped.
				if (orderAC.getPaymentSection().equalsIgnoreCase("PY100")){
	
					savingRatio = cashPointRatio;
				}
				else if (orderAC.getPaymentSection().equalsIgnoreCase("PY101")){
	
					savingRatio = cardPointRatio;
				}
				else {
					continue;
				}
	
	
				balance = orderAC.getPayamt();
	
				// Example: with tamt 10000, a 4000 line has a share of 0.40. A base of 10000 at a
				// 0.05 cash ratio gives 500, so that line earns 200 points.
				Double balanceRatio = pointCal.setValue(balance).divide(totalPayAmt).getValueWithScale(2);
				Double paymentPoint = pointCal.setValue(payAmt).multiply(savingRatio).getValue();
	
				tmpSavingPoint = pointCal.setValue(paymentPoint).multiply(balanceRatio).getValue();
	
				// The record is saved immediately, so each call to calcPoint stores points before
				// they reach the server.
				OrderAddpoint orderAddpoint = _orderACBL.getNewOrderAddpoint(orderAC.getHdate(), orderAC.getHno(), orderAC.getPosCode(), orderAC.getSno());
				orderAddpoint.setAddpoint(tmpSavingPoint);
	
				_orderACBL.insertOrderAddpoint(orderAddpoint);
	
				totalPoint.add(tmpSavingPoint);
			}
	
			return totalPoint.getValue();
		} catch(Exception e){
			LogHelper.exception(e);
		}
		
		return 0.0;
	
	}
	
	
	/**
	 * The check number is hdate followed by hno, the same key doFinalize uses to find the
	 * customer.
	 */
	public void reqPointCardAdd(double amount, String cardNo, final ICallback<Boolean> issueCallback) {
		
		PointCardSaleRequest req = new PointCardSaleRequest();
		req.setPointCardType(DefaultActivity.pointCardType);
		req.setPosID(Configs.getPosCode());
		req.setStoreCode(Configs.getStoreCode());

		PointCardSaleInfo pointCard = new PointCardSaleInfo();
		pointCard.setCardNo(cardNo);
		pointCard.setAmount(amount);
		pointCard.setEmployeeCode(Configs.getEmpCode());
		pointCard.setCheckNo(_orderHdate + _orderHno);
		req.setPointCard(pointCard);

		ICallback<PointCardIssueResponse> callback = new ICallback<PointCardIssueResponse>() {
			@Override
			public void call(PointCardIssueResponse res) throws Exception {

				Boolean result = false;

				// A success code returns true and keeps the response for the print callback.
				if(res !=null && res.getResponseCode() == E_ResponseCode.Success.getCode().intValue()) {
					result = true;

					//적립 결과를 인쇄 콜백에 전달하기 위해 저장한다.
					issueResponse = res;
				}
				else if(res !=null && res.getResponseCode() == E_ResponseCode.FaliedGetCustomerInfoFromFlexServer.getCode().intValue()) {

					// The customer-info failure code is the only case reported as false. The
					// server's message is shown in a dialog that closes on OK.
					String errorMsg = res.getMessage();

					final MessageDlgFragment errorDlg = MessageDlgFragment_.builder()
							.build();
					errorDlg.setTitleName(LanguageUtil.getInstance().get(5020));
					errorDlg.setMsgTxt(errorMsg);
					errorDlg.setCallbackOk(new ICallback<Void>() {
						@Override
						public void call(Void result) throws Exception {
							errorDlg.dismiss();
						}
					});
					errorDlg.show(_defaultActivity.getFragmentManager(), "ERROR_DLG");

				}
				else {
					// Any other response, null included, also reports true, so finalizing goes
					// ahead.
					result = true;
				}


				if(issueCallback != null) {
					issueCallback.call(result);
				}
			}
		};

		mNetMgr.reqPointCardAdd(_defaultActivity, req, callback);
	}
	
	/**
	 * When receipt email is enabled, finalizing waits until the prompt is accepted; the callback
	 * for the typed text does nothing. printCallback then runs right after the prompt is shown,
	 * not after it closes, and receives issueResponse, which may be null.
	 */
	public void doFinalizeLast() {

		if(myPrefs.isEnableSendingReceiptEMail().get()) {

			InputTextPopupFragment inputText = InputTextPopupFragment_.builder().titleCode(6005).defaultText(customerEmail).inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS).build();

			inputText.setContext(_defaultActivity);
			inputText.setCallBack(new ICallback<String>() {
				@Override
				public void call(String result) throws Exception {
				}
			}, new ICallback<Void>() {
				@Override
				public void call(Void result) throws Exception {
					//accept customer email
					finalizeCallBackCall();
				}
			});

			inputText.show(_defaultActivity.getFragmentManager(), "INPUT_TEXT_DLG");
		}
		else {
			finalizeCallBackCall();
		}


		//결제 완료 후 콜백이 존재하면 사용하기 위함.
		if(printCallback != null) {
			try {
				printCallback.call(issueResponse);
			}
			catch (Exception e) {
				LogHelper.exception(e);
			}
		}
	}

	/**
	 * Finalizes the order through OrderFinalizerBL with both flags false, then notifies
	 * finalizeCallback. An exception skips the callback.
	 */
	public void finalizeCallBackCall(){
		try {
			OrderFinalizerBL finalizerBL = OrderFinalizerBL.getInstance();
			finalizerBL.OrderFinalize(_orderHdate, _orderHno, _orderPosCode, false, false);

			if(finalizeCallback != null) {
				finalizeCallback.call(null);
			}

		} catch (Exception ex) {
			LogHelper.exception(ex);
		}
	}

	public void doNextFinalize() {

	}


	/**
	 * change arrives negated, so -500 is displayed as 500. The dialog closes itself after waitTime
	 * milliseconds.
	 */
	protected void showChangeView(Double change, Integer waitTime) {

		CultureManager cultureManager = CultureManager.getInstance();

		final AlertDialog.Builder builder = new AlertDialog.Builder(_defaultActivity);
		builder.setTitle("Change");
		builder.setMessage(cultureManager.currencyFormatWithoutSymbol(change * -1));
		builder.setCancelable(true);
		builder.setPositiveButton("OK", null);

		final AlertDialog dialog = builder.show();
		final TextView messageTextView = (TextView) dialog.findViewById(android.R.id.message);
		messageTextView.setGravity(Gravity.CENTER);
		dialog.show();


		final Timer t = new Timer();

		// The dialog gets a fixed size of 500 by 300 pixels and is centred on screen.
		dialog.getWindow().setLayout(500, 300);
        WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
        WMLP.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(WMLP);

		// The timer cancels itself after dismissing, so its thread ends after a single run.
		t.schedule(new TimerTask() {
			public void run() {
				dialog.dismiss(); // when the task active then close the dialog
				t.cancel(); // also stop the timer thread
			}
		}, waitTime);


	}

	/**
	 * Drawer failures are logged and not passed on, so the payment flow continues.
	 */
	protected void openCashDrawer() {

		try {
			deviceController.openCashBox();
		}
		catch (Exception e) {
			LogHelper.exception(e);
		}
	}
	

	public void setCurrentFragment(Fragment currentFragment) {
		this._currentFragment = currentFragment;
	}

	public ICallback<Void> getBeforeFinalizeCallback() {
		return beforeFinalizeCallback;
	}

	public void setBeforeFinalizeCallback(ICallback<Void> beforeFinalizeCallback) {
		this.beforeFinalizeCallback = beforeFinalizeCallback;
	}

	public ICallback<Void> getFinalizeCallback() {
		return finalizeCallback;
	}

	public void setFinalizeCallback(ICallback<Void> finalizeCallback) {
		this.finalizeCallback = finalizeCallback;
	}

	public ICallback<Void> getPartialCallback() {
		return partialCallback;
	}

	public void setPartialCallback(ICallback<Void> partialCallback) {
		this.partialCallback = partialCallback;
	}

	public void setMessenger(Messenger _messenger) {

	}
}

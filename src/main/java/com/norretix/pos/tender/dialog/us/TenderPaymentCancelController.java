/*
 * Cancels tender payments and voids sales or orders through one lazily created, shared controller.
 * doPaymentCancel handles a single order payment line: gift, point and package lines are first
 * refunded through mNetMgr and are cancelled locally in the response callback, while other lines
 * are cancelled locally at once, and the success paths end in finalizeCallback. doVoid(SaleH) runs
 * confirmation, then the payment cancel dialog, then doPointRedeem, which reverses earned points
 * on the server when there are any, and finally doVoidLast, which voids the sale, opens the cash
 * box and queues receipts. The line being refunded is held in oldOrderAC between the request and
 * its callback, so a second doPaymentCancel before the response arrives replaces it.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.Fragment;
import android.content.Context;
import android.os.Messenger;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.business.OrderACBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.GiftCardIssueResponse;
import com.norretix.pos.models.api.GiftCardSaleInfo;
import com.norretix.pos.models.api.GiftCardSaleRequest;
import com.norretix.pos.models.api.PackageIssueResponse;
import com.norretix.pos.models.api.PackageSaleInfo;
import com.norretix.pos.models.api.PackageSaleRequest;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.PaymentBaseController;
import com.norretix.pos.tender.TenderBaseFragmentWithSaleData;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * It uses inherited members (_defaultApp, _orderBL, mNetMgr, deviceController, printDataBind,
 * finalizeCallback, _currentFragment, _defaultActivity) that it never declares itself.
 */
public class TenderPaymentCancelController extends
		PaymentBaseController {

	private static final String TAG = "TenderCashPaymentCancelController";
	/**
	 * This is the shared instance returned by getInstance. It is volatile because getInstance
	 * reads it outside the lock as part of its double-checked test.
	 */
	private static volatile TenderPaymentCancelController instance;

	Context _context;
	private SaleBL _saleBL;

	private OrderACBL _orderACBL;
	private TenderPaymentCancel _paymentCancelView;
	private TenderOrderPaymentCancel _paymentOrderCancelView;
	/**
	 * Holds the order payment line currently being cancelled. doPaymentCancel sets it, and
	 * giftRefundCallback and pointRefundCallback read it later, when the server answers.
	 */
	private OrderAC oldOrderAC;

	private Messenger messenger = null;
	
	@Override
	protected void initController(Fragment fragment) {
		super.initController(fragment);

		_orderACBL = _defaultApp.orderACBL;
		_saleBL = _defaultApp.saleBL;
	}

	@Override
	public void showPaymentView(OrderCheck orderCheck) {
	}

	@Override
	public void showPaymentView(SaleCheck saleCheck) {
	}

	/**
	 * Cancels one order payment line. Gift, point and package tenders are first refunded on the
	 * server and only written back locally once it reports success; card and debit lines with app
	 * type 1 are left as they are; other lines are cancelled locally at once. A null line does
	 * nothing.
	 */
	@Override
	public void doPaymentCancel(OrderAC oldOrderAC) {
		if(oldOrderAC == null)	return;
		
		try {
			// Stored for the gift and point refund callbacks, which are fields and cannot see this
			// parameter. The package callback below captures the parameter directly instead.
			this.oldOrderAC = oldOrderAC;
			
			// Set only in the last else branch. It marks tenders that are cancelled locally
			// without any server request.
			boolean doFlg = false;
			
			// Card and debit lines with app type 1 fall through with nothing done: no local cancel
			// and no finalizeCallback call.
			if (oldOrderAC.getPaymentSection().equals("PY101") && oldOrderAC.getAppType().equals("1")) {} // カード決済
			else if (oldOrderAC.getPaymentSection().equals("PY111") && oldOrderAC.getAppType().equals("1")) {} // デビット
			else {
				if (oldOrderAC.getPaymentSection().equals("PY103") && oldOrderAC.getAppType().equals("1")) { // ギフトカード
					GiftCardSaleRequest reqGiftCardSale = new GiftCardSaleRequest();
					GiftCardSaleInfo saleinfo = new GiftCardSaleInfo();
					saleinfo.setCardNo(oldOrderAC.getIdstr());
					saleinfo.setAmount(oldOrderAC.getPayamt());
					saleinfo.setEmployeeCode(Configs.getEmpCode());
					saleinfo.setCheckNo(oldOrderAC.getHdate() + oldOrderAC.getHno());
					reqGiftCardSale.setGiftCard(saleinfo);
					
					reqGiftCardSale.setGiftCardType(DefaultActivity.giftCardType);
					reqGiftCardSale.setStoreCode(Configs.getStoreCode());
					reqGiftCardSale.setPosID(Configs.getPosCode());
					
					// The local cancel does not happen here. It waits for giftRefundCallback to
					// see a success code.
					mNetMgr.reqGiftCardRefund(_currentFragment.getActivity(), reqGiftCardSale, giftRefundCallback);
				}
				else if (oldOrderAC.getPaymentSection().equals("PY105")) { // ポイントカード
					PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();
					PointCardSaleInfo saleinfo = new PointCardSaleInfo();
					saleinfo.setCardNo(oldOrderAC.getIdstr());
					saleinfo.setAmount(oldOrderAC.getPayamt());
					saleinfo.setEmployeeCode(Configs.getEmpCode());
					saleinfo.setCheckNo(oldOrderAC.getHdate() + oldOrderAC.getHno());
					reqPointCardSale.setPointCard(saleinfo);
					
					reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);
					reqPointCardSale.setStoreCode(Configs.getStoreCode());
					reqPointCardSale.setPosID(Configs.getPosCode());

					// The response goes to pointRefundCallback, which performs the local cancel on
					// success.
					mNetMgr.reqPointCardRefund(_currentFragment.getActivity(), reqPointCardSale, pointRefundCallback);
				}
				else if (oldOrderAC.getPaymentSection().equals("PY113") && oldOrderAC.getAppType().equals("1")) { // パッケージ
					PackageSaleRequest reqPackageSale = new PackageSaleRequest();
					PackageSaleInfo saleinfo = new PackageSaleInfo();
					saleinfo.setPackageNo(oldOrderAC.getIdstr());
					// Each cancel refunds exactly one use of the package.
					saleinfo.setUseCount(1);
					saleinfo.setEmployeeCode(Configs.getEmpCode());
					reqPackageSale.setPackage(saleinfo);
					reqPackageSale.setStoreCode(Configs.getStoreCode());
					reqPackageSale.setPosID(Configs.getPosCode());
					
					mNetMgr.reqPackageRefund(_currentFragment.getActivity(), reqPackageSale, new ICallback<PackageIssueResponse>(){
						@Override public void call(PackageIssueResponse result) throws Exception {
							if(result != null && E_ResponseCode.Success.getCode() == result.getResponseCode()) {
								_orderACBL.doPaymentCancel(oldOrderAC);
								// On success, the order's package item tied to this line is
								// cancelled as well as the payment line itself.
								_orderBL.cancelOrderItemPackageByOrderAC(oldOrderAC);
								
								if(finalizeCallback != null)	finalizeCallback.call(null);
							}
							else {
								// On a non-success code, the server message is shown and the line
								// stays as it was. finalizeCallback is not called.
								MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
								msgDialog.setMsgTxt(result.getMessage());
								msgDialog.setCallbackOk(new ICallback<Void>(){
									@Override public void call(Void result) throws Exception {
										msgDialog.dismiss();
									}});
								msgDialog.show(_currentFragment.getFragmentManager(), "MSG_DIALOG");
							}
						}});
				}
				else {
					doFlg=true;
				}
			}
			// Reached for the other tenders, which have no server refund step: the payment line is
			// cancelled locally and the finalize callback fires at once.
			if(doFlg) {
				_orderACBL.doPaymentCancel(oldOrderAC);
				
				if(finalizeCallback != null)	finalizeCallback.call(null);	
			}
		} catch (Exception e) {
			// Exceptions thrown while building or sending a request, or during a local cancel, are
			// logged and not rethrown. Callers learn of them only because finalizeCallback never
			// fires.
			LogHelper.exception(e);
		}
	}

	@Override
	public void doVoid(final SaleH saleH) {
		try {
			final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
			confirmDlg.setMsgTxt(LanguageUtil.getInstance().get(5448));
			confirmDlg.setCancelBtnVisibility(View.VISIBLE);
			confirmDlg.setCallbackOk(new ICallback<Void>(){
				@Override public void call(Void params) throws Exception {
					_paymentCancelView = TenderPaymentCancel_.builder().build();
					_paymentCancelView.setSaleH(saleH);
					_paymentCancelView.setCallback(new BasePaymentFragment.PaymentCallback() {
						@Override
						public void callback(HashMap<String, Object> paramList) {
							try {
								doPointRedeem(saleH);
							} catch (Exception e) {
								LogHelper.exception(e);
							}
						}
					});
					
					_paymentCancelView.show(_defaultActivity.getFragmentManager(),
							"VOID_PAYMENT_TAG");
					
					confirmDlg.dismiss();
				}});

			confirmDlg.show(_defaultActivity.getFragmentManager(), "VOID_CONFIRM_DLG");
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}
	
	@Override
	public void doVoid(OrderH orderH) {
		try {
			_paymentOrderCancelView = TenderOrderPaymentCancel_.builder().build();
			_paymentOrderCancelView.setOrderH(orderH);
			_paymentOrderCancelView.setCallback(new BasePaymentFragment.PaymentCallback() {
				@Override
				public void callback(HashMap<String, Object> paramList) {
					try {
						if(finalizeCallback != null)	finalizeCallback.call(null);
					} catch (Exception e) {
						LogHelper.exception(e);
					}
				}
			});
			_paymentOrderCancelView.show(_defaultActivity.getFragmentManager(),
					"VOID_PAYMENT_TAG");
		} catch (Exception e) {
			LogHelper.exception(e);
		}		
	}	
	
	/**
	 * This is the final step of a sale void. The header returned by _saleBL.doVoid supplies the
	 * date and sale number used to reload the payment lines and the check that are bound for
	 * printing.
	 */
	private void doVoidLast(SaleH saleH) {
		try {
			SaleH newSaleH = _saleBL.doVoid(saleH);
			List<SaleAC> saleAcList = _saleBL.getSaleACList(
					newSaleH.getHdate(), newSaleH.getSalenum());

			SaleCheck saleCheck = _saleBL.getSaleCheckBySaleH(newSaleH);
			Map<String, Object> bindDataMap = printDataBind.createBindDataForVoid(
					saleCheck, saleAcList);

			// Customer print set
			bindDataMap.put("finalize", true);

			// The drawer is opened and given 600 ms before the customer void receipt is queued.
			deviceController.openCashBox();
			SystemClock.sleep(600);
			deviceController.getPrintManager().addPrintData("finaltender_void", bindDataMap);
			
			// Merchant print set
			for(SaleAC saleAc : saleAcList) {
				if("PY101".equals(saleAc.getPaymentSection()) && "1".equals(saleAc.getAppType())
					|| "PY103".equals(saleAc.getPaymentSection())
					|| "PY105".equals(saleAc.getPaymentSection())
					|| "PY111".equals(saleAc.getPaymentSection())) {

					List<SaleAC> tempAcList = new ArrayList<>();
					tempAcList.add(saleAc);
					
					bindDataMap = printDataBind.createBindDataForVoid(saleCheck, tempAcList);
					bindDataMap.put("@showmanualsign", "show");

					// Each merchant copy waits 1000 ms before being queued. Three qualifying lines
					// therefore add about 3 s to the void.
					SystemClock.sleep(1000);
					deviceController.getPrintManager().addPrintData("finaltender_void_merchant", bindDataMap);					
				}
			}

			// finalizeCallback fires after every receipt has been queued.
			if (finalizeCallback != null) {
				finalizeCallback.call(null);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	/**
	 * Does nothing unless both arguments are non-null. The new line is created under the old
	 * line's date, sale number and POS code and copied as a void entry. Its amount is then
	 * negated: a payamt of 12.50 becomes -12.50. It also records the cancelled line's sno and the
	 * current employee code.
	 */
	public void doRefundPaymentCancel(SaleAC oldSaleAC, String customerCode) {
		if (oldSaleAC == null || customerCode == null)
			return;

		try {
			double qty;
			SaleAC newSaleAC = _saleBL.getNewSaleAC(oldSaleAC.getHdate(), oldSaleAC.getSalenum(),
					oldSaleAC.getPosCode());
			_saleBL.copySaleACEntityForVoid(oldSaleAC, newSaleAC);
			qty = -1;
			newSaleAC.setPayamt(oldSaleAC.getPayamt() * qty);
			newSaleAC.setCancelSno(oldSaleAC.getSno());
			newSaleAC.setCancelEmp(Configs.getEmpCode());
			// Nothing is stored by this method itself. The negated line is passed to
			// TenderBaseFragmentWithSaleData.
			TenderBaseFragmentWithSaleData.addNewRefunsSaleAC(newSaleAC);
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}
	
	/**
	 * Sums the points added by each payment line; for example, lines adding 30 and 20 give 50. The
	 * server is asked to take points back only when that total is positive and the sale has a
	 * customer card number. In that case doVoidLast runs from the redeem callback; otherwise the
	 * void finishes at once.
	 */
	private void doPointRedeem(final SaleH saleH) {
		try {
			double addedPoint = 0d;
			
			if (saleH.getSaleACs() != null) {
				for (SaleAC saleAC : saleH.getSaleACs()) {
					if (saleAC.getSaleAddpointInfo() != null)
						addedPoint += saleAC.getSaleAddpointInfo().getAddpoint();
				}
			}
			
			if (addedPoint > 0 && !StringUtils.isEmpty(saleH.getCustomerCardnum())) {
				reqPointCardRedeem(saleH, addedPoint, saleH.getCustomerCardnum(), new ICallback<Void>(){
			      // API call complete, do void;
					@Override
					public void call(Void params) throws Exception {
						doVoidLast(saleH);
					}});
			} else {
				doVoidLast(saleH);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	@Override
	public void reqPointCardRedeem(SaleH sh, double amount, String cardNo, final ICallback<Void> issueCallback) {
		PointCardSaleRequest req = new PointCardSaleRequest();
		req.setPointCardType(DefaultActivity.pointCardType);
		req.setPosID(Configs.getPosCode());
		req.setStoreCode(Configs.getStoreCode());
		
		PointCardSaleInfo pointCard = new PointCardSaleInfo();
		pointCard.setCardNo(cardNo);
		pointCard.setAmount(amount);
		pointCard.setEmployeeCode(Configs.getEmpCode());
		pointCard.setCheckNo(sh.getCheckLink());
		req.setPointCard(pointCard);
		
		ICallback<PointCardIssueResponse> callback = new ICallback<PointCardIssueResponse>() {
			@Override public void call(PointCardIssueResponse res) throws Exception {
				if(issueCallback != null)
					issueCallback.call(null);
			}
		};
		
		mNetMgr.reqPointCardRedeem(_defaultActivity, req, callback);
	}

	// 返金処理：成功後
	ICallback<GiftCardIssueResponse> giftRefundCallback = new ICallback<GiftCardIssueResponse>() {
		@Override
		public void call(GiftCardIssueResponse result) throws Exception {
			// On success, the stored oldOrderAC is cancelled locally and finalizeCallback fires.
			// Any other code shows the server message in a dialog and leaves the line as it was.
			if (E_ResponseCode.Success.getCode() == result.getResponseCode()) {
				_orderACBL.doPaymentCancel(oldOrderAC);
				
				if(finalizeCallback != null)	finalizeCallback.call(null);
			} else {
				final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
				msgDialog.setMsgTxt(result.getMessage());
				msgDialog.setCallbackOk(new ICallback<Void>() {
					@Override
					public void call(Void params) throws Exception {
						msgDialog.dismiss();
					}
				});
				msgDialog.show(_currentFragment.getFragmentManager(), "MSG_DIALOG");
			}
		}
	};
	
	// 返金処理：成功後
	ICallback<PointCardIssueResponse> pointRefundCallback = new ICallback<PointCardIssueResponse>() {
		@Override
		public void call(PointCardIssueResponse result) throws Exception {
			// Same split as the gift refund. On success, the line's detail data1 is first set to
			// the card's point balance from the response, so the cancelled record carries the
			// balance left after the refund.
			if (E_ResponseCode.Success.getCode() == result.getResponseCode()) {
				try {
					oldOrderAC.getOrderACDetailInfo().setData1(String.valueOf(result.getPointCard().getPointBalance()));
				} catch (Exception e) {
					LogHelper.exception(e);
				}
				
				oldOrderAC.getOrderACDetailInfo().setData1(String.valueOf(result.getPointCard().getPointBalance()));
				_orderACBL.doPaymentCancel(oldOrderAC);
				
				if(finalizeCallback != null)	finalizeCallback.call(null);
			} else {
				final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
				msgDialog.setMsgTxt(result.getMessage());
				msgDialog.setCallbackOk(new ICallback<Void>() {
					@Override
					public void call(Void params) throws Exception {
						msgDialog.dismiss();
					}
				});
				msgDialog.show(_currentFragment.getFragmentManager(), "MSG_DIALOG");
			}
		}
	};
	
	@Override
	public void setMessenger(Messenger msger) {
		messenger = msger;
	}

	/**
	 * The fragment argument is used only when the instance is first created, to initialise the
	 * controller. Later calls return the existing instance and ignore their argument.
	 */
	public static TenderPaymentCancelController getInstance(Fragment fragment) {
		if (instance == null) {
			synchronized (TenderPaymentCancelController.class) {
				if (instance == null) {
					Log.d(TAG, "create new instance");
					instance = new TenderPaymentCancelController();
					instance.initController(fragment);
				}
			}
		}
		return instance;
	}
}

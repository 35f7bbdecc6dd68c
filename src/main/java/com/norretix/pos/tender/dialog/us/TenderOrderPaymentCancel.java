/*
 * Dialog-style payment fragment that voids every payment row of one order header in list order,
 * marked deprecated. init loads the rows for orderH, shows them through a list adapter and starts
 * doVoidAllSaleAC. saleACOffset is the shared cursor. Rows voided locally are marked and the
 * method recurses at once. Gift card, point card and package rows send a refund request and
 * advance only from the success callback via doVoidNextPaymentOnUI. Once the cursor passes the
 * last row, a confirmation dialog runs doCallback and closes this fragment. setOrderH must be
 * called before init.
 */
package com.norretix.pos.tender.dialog.us;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderH;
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
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.List;

@Deprecated
public class TenderOrderPaymentCancel extends BasePaymentFragment {
	static final String TAG = TenderOrderPaymentCancel.class.getSimpleName();

	TenderOrderPaymentCancelListAdapter cancelListAdapter;
	
	ListView saleac_listview;
	
	View tender_void_title;
	
	NetManager mNetMgr;

	DefaultApp _defaultApp;
	CommonUtil _commonUtil;
	Context _context;
	
	/**
	 * Must be set through setOrderH before init, which reads its hdate and hno to load the rows
	 * and to build refund check numbers.
	 */
	private OrderH orderH;
	private ProgressDialog progressDialog;
	private List<OrderAC> orderACList;
	/**
	 * Index of the next row to process; it only increases, and both doVoidAllSaleAC and the refund
	 * callbacks rely on it still pointing at the row being refunded.
	 */
	private int saleACOffset = 0;

    /**
     * Set and cleared by _connection; _bound decides whether onDismiss has to unbind.
     */
    Messenger _service = null;
    boolean _bound;

    /**
     * On success, when the row has detail info, stores the returned gift card amount balance as
     * data0 and point balance as data1, then marks the row voided and moves on.
     */
    ICallback<GiftCardIssueResponse> refundCallback = new ICallback<GiftCardIssueResponse>() {
        @Override
        public void call(GiftCardIssueResponse result) throws Exception {
        	if (E_ResponseCode.Success.getCode() == result.getResponseCode()) {
	    		OrderAC saleAC = orderACList.get(saleACOffset);
	    		if (saleAC.getOrderACDetailInfo() != null) {
		    		saleAC.getOrderACDetailINonDB().setData0(result.getGiftCard().getAmountBalance().toString());
		    		saleAC.getOrderACDetailINonDB().setData1(result.getGiftCard().getPointBalance().toString());
	    		}
	    		doVoidNextPaymentOnUI();
        	} else {
        		// On failure only a message is shown and the cursor stays put, so processing halts
        		// on this row; runVoidAll would retry it.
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
    };

    ICallback<PointCardIssueResponse> pointRefundCallback = new ICallback<PointCardIssueResponse>() {
        @Override
        public void call(PointCardIssueResponse result) throws Exception {
        	if (E_ResponseCode.Success.getCode() == result.getResponseCode()) {
	    		OrderAC saleAC = orderACList.get(saleACOffset);
	    		if (saleAC.getOrderACDetailInfo() != null) {
		    		// The point card result stores the flexgift balance as data0 and the point
		    		// balance as data1.
		    		saleAC.getOrderACDetailINonDB().setData0(result.getPointCard().getFlexgiftBalance().toString());
		    		saleAC.getOrderACDetailINonDB().setData1(result.getPointCard().getPointBalance().toString());
	    		}
	    		doVoidNextPaymentOnUI();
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
    };

	private ServiceConnection _connection = new ServiceConnection() {
        
		@Override
		public void onServiceDisconnected(ComponentName name) {
			_service = null;
			_bound = false;
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			_service = new Messenger(service);
			_bound = true;
		}
	};

    @Override
    public void onDismiss(DialogInterface dialog) {
    	super.onDismiss(dialog);
    	
    	// Unbinding only while bound avoids the IllegalArgumentException that unbindService throws
    	// for a connection that is not registered.
    	if (_bound) {
    		_context.unbindService(_connection);
    		_bound = false;
    	}
    }    

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	public void init() {
		// Stores the activity in _context as it is passed on, so onDismiss can later unbind
		// through it.
		initPaymentFragment(_context = getActivity());
		try {
			initLang();
			// Loaded only when null, so calling init again reuses the existing list and cursor
			// rather than restarting.
			if(orderACList == null) {
				orderACList = OrderBL.getInstance().getOrderACList(orderH.getHdate(), orderH.getHno());
			}
			cancelListAdapter = new TenderOrderPaymentCancelListAdapter(getActivity(), orderACList);
			saleac_listview.setAdapter(cancelListAdapter);
			// Voiding starts right away; any exception, such as a null orderH, is only logged.
			doVoidAllSaleAC();
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}
	
	private void initLang() {
		LangItem title = new LangItem(tender_void_title, 5373);
		LanguageUtil.getInstance().initViewLang(title);
	}
	
	public void doVoidAllSaleAC() {
		// Completion test: with 3 rows it triggers at offset 3; with an empty list 0 > -1 holds,
		// so the success dialog appears at once.
		if (saleACOffset > orderACList.size() - 1) {
			final MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
			msgDlg.setMsgTxt(LanguageUtil.getInstance().get(5363));
			msgDlg.setCallbackOk(new ICallback<Void>() {
				@Override
				public void call(Void result) throws Exception {
					// Notifies the caller first, then dismisses this fragment and the message
					// dialog.
					TenderOrderPaymentCancel.this.doCallback();
					TenderOrderPaymentCancel.this.dismiss();
					msgDlg.dismiss();
				}
			});
			msgDlg.show(getFragmentManager(), "VOID_SUCCESSFUL_CONFIRM_DLG");
			return;
		}
		
		OrderAC saleAC = orderACList.get(saleACOffset);
		
		String paymentSection = saleAC.getPaymentSection();
		String appType = saleAC.getAppType();
		
		// Combinations that call setIsVoided are voided locally with no network call; a
		// combination matching no branch is skipped without being marked, but the cursor still
		// advances.
		if (paymentSection.equals("PY100") && appType.equals("3")) {
			saleAC.setIsVoided(true);
		
		} else if (paymentSection.equals("PY101") && appType.equals("1")) {
			// PY101 and PY111 with appType "1" return without advancing, so the run stops on this
			// row and the completion dialog is never shown.
			return;
			
		} else if (paymentSection.equals("PY111") && appType.equals("1")) {
			return;
			
		} else if (paymentSection.equals("PY101") && appType.equals("3")) {
			saleAC.setIsVoided(true);
			
		} else if (paymentSection.equals("PY102") && appType.equals("3")) {
			saleAC.setIsVoided(true);
			
		} else if (paymentSection.equals("PY103")) {
			// Gift card refund; the list advances in refundCallback
			GiftCardSaleRequest reqGiftCardSale = new GiftCardSaleRequest();
			GiftCardSaleInfo saleinfo = new GiftCardSaleInfo();

			saleinfo.setCardNo(saleAC.getIdstr());
			saleinfo.setAmount(saleAC.getPayamt());
			saleinfo.setEmployeeCode(Configs.getEmpCode());
			// The check number combines the order header's hdate and hno.
			saleinfo.setCheckNo(orderH.getHdate() + orderH.getHno());
			
			reqGiftCardSale.setGiftCard(saleinfo);
			reqGiftCardSale.setGiftCardType(DefaultActivity.giftCardType);

			reqGiftCardSale.setStoreCode(Configs.getStoreCode());
			reqGiftCardSale.setPosID(Configs.getPosCode());

			// Returns without advancing; refundCallback moves the cursor only when the refund
			// succeeds.
			mNetMgr.reqGiftCardRefund(getActivity(), reqGiftCardSale, refundCallback);
			return;
		} else if (paymentSection.equals("PY104") && appType.equals("3")) {
			saleAC.setIsVoided(true);
			
		} else if (paymentSection.equals("PY105")) {
			// Point card refund; the list advances in pointRefundCallback
			
			PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();
			PointCardSaleInfo saleinfo = new PointCardSaleInfo();

			saleinfo.setCardNo(saleAC.getIdstr());
			saleinfo.setAmount(saleAC.getPayamt());
			saleinfo.setEmployeeCode(Configs.getEmpCode());
			saleinfo.setCheckNo(orderH.getHdate() + orderH.getHno());
			
			reqPointCardSale.setPointCard(saleinfo);
			reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);

			reqPointCardSale.setStoreCode(Configs.getStoreCode());
			reqPointCardSale.setPosID(Configs.getPosCode());

			mNetMgr.reqPointCardRefund(getActivity(), reqPointCardSale, pointRefundCallback);
			
			return;
		} else if (paymentSection.equals("PY113") && appType.equals("1")) {
			// Package
			
			PackageSaleRequest reqPackageSale = new PackageSaleRequest();
			PackageSaleInfo saleinfo = new PackageSaleInfo();

			saleinfo.setPackageNo(saleAC.getIdstr());
			// Each package refund always uses a use count of 1.
			saleinfo.setUseCount(1);
			saleinfo.setEmployeeCode(Configs.getEmpCode());
			
			reqPackageSale.setPackage(saleinfo);
			reqPackageSale.setStoreCode(Configs.getStoreCode());
			reqPackageSale.setPosID(Configs.getPosCode());

			mNetMgr.reqPackageRefund(getActivity(), reqPackageSale, new ICallback<PackageIssueResponse>() {
				@Override
				public void call(PackageIssueResponse result) throws Exception {
					// Success only marks the row voided and advances; no balances are written back
					// for packages.
					if (result != null && E_ResponseCode.Success.getCode() == result.getResponseCode()) {
						doVoidNextPaymentOnUI();
						return;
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
						return;
					}
				}
			});
			
			return;
			
		} else if (paymentSection.equals("PY108") && appType.equals("3")) {
			saleAC.setIsVoided(true);
		} else if (paymentSection.equals("PY109") && appType.equals("3")) {
			saleAC.setIsVoided(true);
		} else if (paymentSection.equals("PY110") && appType.equals("3")) {
			saleAC.setIsVoided(true);
		} 

		// Advance, refresh the list, then recurse; each locally voided row adds one stack level
		// until a network branch, a stop branch or the end is reached.
		saleACOffset++;
		cancelListAdapter.notifyDataSetInvalidated();
		doVoidAllSaleAC();
	}
		
	/**
	 * Resumes from the current cursor, so after a halted refund it retries the same row.
	 */
	public void runVoidAll() {
		doVoidAllSaleAC();
	}
			
	/**
	 * Called from refund success callbacks: marks the row at the unchanged cursor voided,
	 * refreshes the list, advances, and continues the loop.
	 */
	public void doVoidNextPaymentOnUI() {
		OrderAC saleAC = orderACList.get(saleACOffset);
		saleAC.setIsVoided(true);
		
		cancelListAdapter.notifyDataSetInvalidated();
		saleACOffset++;
		doVoidAllSaleAC();
		
	}

	public OrderH getOrderH() {
		return orderH;
	}

	public void setOrderH(OrderH orderH) {
		this.orderH = orderH;
	}
}

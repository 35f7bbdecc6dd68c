/*
 * A point-card tender dialog that looks up a card, then charges or refunds the received amount
 * against it. The card-number search sends a request whose reply goes through callback to
 * setCardInfo, which keeps the reply in cardInfo when the card is active. Pressing OK on the
 * number pad reads the received amount and, depending on MODE_F_POINTCARD, sends a sale or refund
 * request. A successful reply reaches doPayment, which builds the OrderAC and OrderACDetail for
 * the base class's callback. _balance, orderCheckId and customerCardNum come from getInstance and
 * must be set before init and onResume read them.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.api.E_PointCardStatus;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.models.api.PointCardSearchRequest;
import com.norretix.pos.models.api.PointCardSearchResponse;
import com.norretix.pos.models.api.PointCardSimple;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EFragment(R.layout.tender_payment_point)
public class TenderPointPayment extends BasePaymentFragment {
	
	private static final String TAG = TenderPointPayment.class.getSimpleName();
	/**
	 * One shared fragment; getInstance creates it once and afterwards only overwrites its balance,
	 * check id and customer card number.
	 */
	private static volatile TenderPointPayment instance ;
	private Typeface typeFace;
	
	/**
	 * Static, so it is shared by every instance; init replaces it with the fragment tag, and a
	 * value equal to MODE_PAYMENT selects a sale and a customer attachment, anything else a
	 * refund.
	 */
	public static String MODE_F_POINTCARD = MODE_PAYMENT;
	/**
	 * Sent to the server as isSwip and stored in OrderAC as "S" (true) or "M" (false); every
	 * failed or cleared search resets it to false.
	 */
	private boolean isSwip = false;	// swip or keyIn
	/**
	 * Set by onResume when a customer card number was supplied; while true, each search forces
	 * isSwip to false.
	 */
	private boolean isNumPadInput = false;
	
	Double _balance;
	Double _received;
	String orderCheckId;
	String customerCardNum;
	
	@ViewById		TextView tender_point_title;
	@ViewById		LinearLayout titleFrm;
	@ViewById		TextView tender_point;
	@ViewById		TextView tender_point_balance_label;
	@ViewById		TextView tender_point_received_label, tender_point_cardno_label;
	@ViewById		TextView tender_point_membername_label, tender_point_contactphone_label;
	@ViewById		TextView tender_point_remainingpoint_label;
	@ViewById		NumPadLayout numPadLayout;
	@ViewById		TextView tender_point_balance , tender_point_membername;
	@ViewById		TextView tender_point_received;
	@ViewById		View tender_point_received_underline;
	@ViewById		View tender_point_cardno_underline;
	@ViewById		TextView tender_point_contactphone , tender_point_remainingpoint;
	@ViewById		TextView tender_point_cardno;
	@ViewById		Button tender_point_btn_search;
	TextView mLastSelectedTextView;
	
	// Biz Logic
	@Bean			CommonUtil _commonUtil;
	@Bean			DefaultApp _defaultApp;
	
	@Bean			NetManager mNetMgr;

	/**
	 * Non-null only after a successful search of an active card; the OK callback and both request
	 * builders rely on it.
	 */
	private PointCardSearchResponse cardInfo;
	
	private String inputString	="";
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		 typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DS-DIGIT.TTF");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
		
	public void init() {
		
		 _isModifiedReceivedValue = false;
		 // The tag given when the dialog is shown decides between sale and refund for this run.
		 MODE_F_POINTCARD = this.getTag();
		
		initLang();
		initWidget();
		
		// The pad starts on the card-number field as plain text of up to 30 characters, matching
		// the selection and underline set in initWidget.
		numPadLayout.setTargetView(tender_point_cardno);
		numPadLayout.setMsgText(LanguageUtil.getInstance().get(1623));
		numPadLayout.setCurrencyMode(false);
		numPadLayout.setInputMaxLength(30);
		
		numPadLayout.setInputCallback(new ICallback<Double>() {

			@Override
			public void call(Double result) throws Exception {
				
				// Amounts typed into the received field are capped at the balance: with balance
				// 20.00, typing 25 shows 20.00, while typing 15 shows 15.00.
				if(mLastSelectedTextView == tender_point_received){
					
					if (_balance .compareTo( result)<0){
						tender_point_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance ));
						
					}else
						tender_point_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
				}
				
				else{
					 
					String value = mLastSelectedTextView.getText().toString();
				 	mLastSelectedTextView.setText(value);
				}
			
			}
			
		});
		numPadLayout.setOkCallback(new ICallback<Double>() {

			@Override
			public void call(Double result) throws Exception {
				// Commas are stripped before parsing, so "1,250.00" becomes 1250.0; the amount is
				// checked before the card, and each failed check shows a toast and stops without a
				// request.
				_received = Double.parseDouble(tender_point_received.getText().toString().replace(",", ""));
				if (_received <= 0) {
					CToast.show(getActivity() , LanguageUtil.getInstance().get(1621), 0);
					return;
				} else if (cardInfo == null || cardInfo.getPointCard() == null) {
					CToast.show(getActivity() , "Please enter Point card number", 0);
					return;
				} else {
					
					// Both requests carry _received as the amount, so it must be parsed here
					// first.
					if (MODE_F_POINTCARD.equals(MODE_PAYMENT))
						reqPointCardSale();
					else
						reqPointCardRefund();
				}

			}
			
		});
	}
	
	@Override
	public void onResume() {
		// When a customer card number was passed in, it is searched automatically as a keyed-in
		// number.
		if(!StringUtils.isEmpty(customerCardNum)){
			tender_point_cardno.setText(customerCardNum);
			isNumPadInput = true;
			isSwip = false;
			onClickBtnSearch();
		}
		super.onResume();
	}

	private void initWidget() {
		/**
		 * initial data
		 */
		cardInfo = null;
		// The card-number field starts selected; the underline colors set at the end of initWidget
		// follow this choice.
		mLastSelectedTextView = tender_point_cardno;

		tender_point_received.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void afterTextChanged(Editable s) {
				// Mirrors the received amount into the large tender_point display as it changes.
				tender_point.setText(s.toString());
			}
		});
		// Balance and received both start at the full balance, so pressing OK without typing pays
		// the whole amount.
		tender_point_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
		tender_point_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));

		setLabelUnderLineColor(tender_point_received_underline, false);
		setLabelUnderLineColor(tender_point_cardno_underline, true);
	}

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
    
    /**
     * Reads the amount again from the received field; null or negative stops silently, while zero
     * passes. The OrderAC records the approval code from the server reply, the card number from
     * cardInfo and the swipe flag. The detail stores the flexgift balance in data0 and the point
     * balance in data1.
     */
    public void doPayment(PointCardIssueResponse response) {
    	
    	Double payAmt = _commonUtil.currencyStringToDouble(tender_point_received.getText().toString(), true);
    	if (payAmt==null || payAmt < 0) {
    		return;
    	}
    	
    	OrderAC paramAC = new OrderAC();
    	paramAC.setAppType("3");
    	paramAC.setPayamt(payAmt);
    	paramAC.setPaymentSection("PY105");
    	paramAC.setAppNum(response.getPointCard().getApproveCode());
    	paramAC.setIdtype(OrderAC.IDTYPE_CARD);
       	paramAC.setCardswip(isSwip? "S" : "M");
       	paramAC.setIdstr(cardInfo.getPointCard().getCardNo());
       	
       	OrderACDetail paramACDetail = new OrderACDetail();
       	paramACDetail.setData0(response.getPointCard().getFlexgiftBalance().toString());
       	paramACDetail.setData1(response.getPointCard().getPointBalance().toString());
       	
       	CloudCustomerTemp selectedCustomer = null;
       	
		// Only sales attach the card's customer; if converting it throws, the exception is logged
		// and payment goes on without a customer.
		if (MODE_F_POINTCARD.equals(MODE_PAYMENT)) {
            
            try{
            	selectedCustomer = _defaultApp.orderBL.customerInfoToOrderCustomer(cardInfo.getPointCard().getCustomer());
            }catch(Exception e){
            	LogHelper.exception(e);
            }
        }
			
		// Params are cleared first, so nothing from an earlier payment is passed on; doCallback
		// hands them to the base class's listener.
		callbackParams.clear();
        callbackParams.put("paramAC", paramAC);
        callbackParams.put("paramACDetail", paramACDetail);
        
        if (selectedCustomer!=null) {
        	callbackParams.put("paramCloudCustomerTemp", selectedCustomer);
        }
        
        doCallback();
    }

	@Click(R.id.tender_point_btn_search)
	public void onClickBtnSearch(){
		
		// Clearing cardInfo up front means a pending or failed search leaves no earlier card for
		// OK to charge.
		cardInfo=null;
		tender_point_membername.setText("");
		tender_point_contactphone.setText("");
		tender_point_remainingpoint.setText("");
		
		if(isNumPadInput){
			isSwip =false;			
		}
		
		
		PointCardSearchRequest req = new PointCardSearchRequest();
		req.setPointCardType(DefaultActivity.pointCardType);
		req.setPosID(Configs.getPosCode());
		req.setStoreCode(Configs.getStoreCode());
		req.setCardNo(tender_point_cardno.getText().toString());
		req.setEmployeeCode(Configs.getEmpCode());
		req.setIncludeCustomerInfo(true);
		
		// Asynchronous; the reply arrives in callback, which passes it to setCardInfo.
		mNetMgr.reqPointCardSearch(getActivity(), req, callback);
		
	}
	
	/**
	 * Sale and refund requests are built identically from cardInfo, _received and orderCheckId;
	 * only the NetManager method differs, and both replies go to saleCallback.
	 */
	public void reqPointCardSale(){
		
		PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();
		PointCardSaleInfo saleinfo = new PointCardSaleInfo();
		saleinfo.setCardNo(cardInfo.getPointCard().getCardNo());
		saleinfo.setAmount(_received);
		saleinfo.setEmployeeCode(Configs.getEmpCode());
		saleinfo.setIsSwip(isSwip);
		saleinfo.setCheckNo(orderCheckId);
		reqPointCardSale.setPointCard(saleinfo);
		reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);
		reqPointCardSale.setStoreCode(Configs.getStoreCode());
		reqPointCardSale.setPosID(Configs.getPosCode());	
	
		mNetMgr.reqPointCardSale(getActivity(), reqPointCardSale, saleCallback); 
		
	}
	
	public void reqPointCardRefund(){
		
		PointCardSaleRequest reqPointCardSale = new PointCardSaleRequest();
		PointCardSaleInfo saleinfo = new PointCardSaleInfo();
		saleinfo.setCardNo(cardInfo.getPointCard().getCardNo());
		saleinfo.setAmount(_received);
		saleinfo.setEmployeeCode(Configs.getEmpCode());
		saleinfo.setIsSwip(isSwip);
		saleinfo.setCheckNo(orderCheckId);
		reqPointCardSale.setPointCard(saleinfo);
		reqPointCardSale.setPointCardType(DefaultActivity.pointCardType);
		reqPointCardSale.setStoreCode(Configs.getStoreCode());
		reqPointCardSale.setPosID(Configs.getPosCode());
	
		mNetMgr.reqPointCardRefund(getActivity(), reqPointCardSale, saleCallback); 
		
	}
	
	/**
	 * There are four outcomes. A null reply shows message 6585, and a non-success code shows the
	 * server's message. A success without a card clears the fields. A card is shown only when its
	 * status is Actived; any other status is cleared.
	 */
	public void setCardInfo(PointCardSearchResponse res){
		if(res == null){
			
			MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
	        msgDialog.setMsgTxt(LanguageUtil.getInstance().get(6585));
	        msgDialog.setCallbackOk(new ICallback<Void>() {
	
	            @Override
	            public void call(Void param) throws Exception {
	                msgDialog.dismiss();
	            }
	        });
	        msgDialog.show(getFragmentManager(), "MSG_DIALOG");
	        isSwip = false;

			
		}else{
			if (res.getResponseCode() != E_ResponseCode.Success.getCode().intValue()) {
				
				MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
				String msg = res.getMessage();
	            msgDialog.setMsgTxt(msg);
	            msgDialog.setCallbackOk(new ICallback<Void>() {
	    
	                @Override
	                public void call(Void param) throws Exception {
	                    msgDialog.dismiss();
	                }
	            });
	            msgDialog.show(getFragmentManager(), "MSG_DIALOG");
	            isSwip = false;
			} else {
				PointCardSimple pointCard = res.getPointCard();

				if (pointCard == null) {
					
					tender_point_cardno.setText("");
					tender_point_membername.setText("");
					tender_point_contactphone.setText("");
					tender_point_remainingpoint.setText("");
					cardInfo = null;
					isSwip = false;
					inputString = "";
				} else {
					// The response is kept before the status check, and a card that is not active
					// clears cardInfo again along with its fields on screen.
					cardInfo = res;
					int pointCardStatus = res.getPointCard().getStatus();

					if (pointCardStatus == E_PointCardStatus.Actived.getCode().intValue()) {
						tender_point_cardno.setText(res.getPointCard().getCardNo());

						if (res.getPointCard().getCustomer() != null) {
							CustomerInfo customerInfo = res.getPointCard().getCustomer();
							String phone = customerInfo.getPhone();
							phone = (phone == null) ? "" : phone;
							tender_point_contactphone.setText(phone);
							String customerName = customerInfo.getCustomerName();
							
							// When customerName is empty, first and last name are joined with a
							// space and trimmed, e.g. first "Ana" with no last name gives "Ana "
							// and then "Ana".
							if(StringUtils.isEmpty(customerInfo.getCustomerName())){
								customerName = StringUtils.isEmpty(customerInfo.getFirstName()) ? "" : customerInfo.getFirstName();
								// add space between first name and last name
								customerName += " " + (StringUtils.isEmpty(customerInfo.getLastName()) ? "" : customerInfo.getLastName());
								// remove space if last name is empty
								customerName = customerName.trim(); 
							}
							tender_point_membername.setText(customerName);

						} else {
							tender_point_membername.setText("");
							tender_point_contactphone.setText("");
						}

						// The point balance is shown in the currency format without a symbol.
						tender_point_remainingpoint.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.valueOf(res.getPointCard().getPointBalance())));
						
						E_ResponseCode responseCode = E_ResponseCode.getFromInteger(res.getResponseCode());
						Log.d(TAG,  responseCode + "[" + responseCode.getCode() + "] : " + responseCode.name());
						
						Log.d(TAG, res.toString());
					} else {
						cardInfo = null;
						tender_point_cardno.setText("");
						tender_point_membername.setText("");
						tender_point_contactphone.setText("");
						tender_point_remainingpoint.setText("");
						isSwip = false;
						inputString = "";
					}
				}
			}
		}
	}



	@Click({ R.id.tender_point_cardno, 
		R.id.tender_point_received,
		})
	public void onClickReceived(View v) {
		// check same or not
		if (mLastSelectedTextView != null && (mLastSelectedTextView != (TextView) v)) { 
			// reset to normal
			if (mLastSelectedTextView == tender_point_received) {
				setLabelUnderLineColor(tender_point_received_underline, false);
			} else if (mLastSelectedTextView == tender_point_cardno) {
				setLabelUnderLineColor(tender_point_cardno_underline, false);
			}
		}

		// The previous field's underline was reset above; the tapped field becomes the pad's
		// target and gets the highlighted underline.
		mLastSelectedTextView = (TextView) v;
		
		if (mLastSelectedTextView == tender_point_received) {
			setLabelUnderLineColor(tender_point_received_underline, true);
		} else if (mLastSelectedTextView == tender_point_cardno) {
			setLabelUnderLineColor(tender_point_cardno_underline, true);
		}
		
		numPadLayout.setTargetView(mLastSelectedTextView);
		
		// The received field takes currency input up to 9 characters, while the card field takes
		// plain input up to 30, as in init.
		if (mLastSelectedTextView == tender_point_received) {
			numPadLayout.setCurrencyMode(true);
			numPadLayout.setInputMaxLength(9);
		} else {
			numPadLayout.setCurrencyMode(false);
			numPadLayout.setInputMaxLength(30);
		}
	
		
 
	}

	@Click(R.id.exit_btn)
	public void onClickExitBtn(View v) {
		dismiss();
	}

	private void setLabelUnderLineColor(View view, boolean isChecked) {

		if (isChecked) {
			Drawable background = getResources().getDrawable(R.drawable.popup_textview_underline_selected);
			view.setBackgroundDrawable(background);
		} else {
			Drawable background = getResources().getDrawable(R.drawable.popup_textview_underline_normal);
			view.setBackgroundDrawable(background);
		}
	}

	private void initLang() {
		
		// Each label gets its text from the language table by numeric id.
		LanguageUtil.getInstance().initViewLang(
				
			// Header
			new LangItem(this.tender_point_title,5308),			
			//Content
			new LangItem(this.tender_point_balance_label,1609),
			new LangItem(this.tender_point_received_label, 5274),
			new LangItem(this.tender_point_cardno_label, 1270),
			new LangItem(this.tender_point_membername_label, 1608),
			new LangItem(this.tender_point_contactphone_label, 1267),
			new LangItem(this.tender_point_remainingpoint_label, 5332)
		
		);
	}
	
	/**
	 * To Get Fragment static Instance
	 */
	
	public static TenderPointPayment getInstance(Context context, Double balance,String orderCheckId, String customerCardNum) {

		// The double-checked lock on the volatile field builds the fragment only once, with no
		// title and the payment setup from initPaymentFragment.
		if (instance == null) {
			synchronized (TenderPointPayment.class) {
				if (instance == null) {
					Log.d(TAG, "create new instance");
					instance = TenderPointPayment_.builder().build();
					instance.setStyle(STYLE_NO_TITLE, 0);
					instance.initPaymentFragment(context);
				}
			}
		}

		// These values are replaced on every call, even when the instance is reused.
		instance._balance = balance;
		instance.orderCheckId = orderCheckId;
		instance.customerCardNum = customerCardNum;
		return instance;
	}
	
	ICallback<PointCardSearchResponse> callback = new ICallback<PointCardSearchResponse>() {

		@Override
		public void call(PointCardSearchResponse result) throws Exception {
			setCardInfo(result);
		}
	};
	
	
	ICallback<PointCardIssueResponse> saleCallback = new ICallback<PointCardIssueResponse>() {

        @Override
        public void call(PointCardIssueResponse result) throws Exception {

            // On success the payment is recorded and the dialog closes; otherwise the server's
            // message is shown and the dialog stays open so the cashier can try again.
            if (E_ResponseCode.Success.getCode() == result.getResponseCode()) {
                doPayment(result);
                dismiss();
            } else {
                MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
                msgDialog.setMsgTxt(result.getMessage());
                msgDialog.setCallbackOk(new ICallback<Void>() {

                    @Override
                    public void call(Void param) throws Exception {
                        msgDialog.dismiss();
                    }
                });
                msgDialog.show(getFragmentManager(), "MSG_DIALOG");
            }
        }
	};

}

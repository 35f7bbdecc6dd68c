/*
 * Dialog in which the cashier enters a point-card number and an amount for part or all of an
 * order's balance. The amount can be no more than the balance, and pressing OK hands the amount
 * and card number to the IvyPointPaymentIF host, then closes the dialog. A search button looks up
 * the card over the network and fills in the member name, phone and remaining points. setOrderInfo
 * must run before init, because initWidget formats _balance. A shared numeric pad edits whichever
 * text view was last selected.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.models.api.CustomerInfo;
import com.norretix.pos.models.api.E_PointCardStatus;
import com.norretix.pos.models.api.E_ResponseCode;
import com.norretix.pos.models.api.PointCardSearchRequest;
import com.norretix.pos.models.api.PointCardSearchResponse;
import com.norretix.pos.models.api.PointCardSimple;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.NumPadLayout;

import org.apache.commons.lang3.StringUtils;

public class IvyPointPaymentFragment extends DialogFragment {

	private static final String TAG = "IvyPointPaymentFragment";

	/**
	 * MODE_F_POINTCARD has the same value as MODE_PAYMENT, so a string comparison cannot tell the
	 * two apart.
	 */
	public static String MODE_PAYMENT = "PAYMENT";
	public static String MODE_PARTIAL_PAYMENT = "PARTIAL_PAYMENT";
	public static String MODE_REFUND = "REFUND";
	public static String MODE_F_POINTCARD = "PAYMENT";

	NumPadLayout numPadLayout;
	/**
	 * The view the numeric pad currently edits. init sets it to the card number field, and
	 * onClickReceived changes it.
	 */
	TextView mLastSelectedTextView;
	Double _balance, _received;
	String _customerCardNum;
	DefaultApp _defaultApp;
	CommonUtil _commonUtil;

	private IvyPointPaymentIF ivyPointPaymentIF;

	NetManager mNetMgr;
	TextView tender_point_title, tender_point_balance_label, tender_point_received_label, tender_point_cardno_label, tender_point_membername_label, tender_point_contactphone_label, tender_point_remainingpoint_label, tender_point, tender_point_balance, tender_point_received, tender_point_cardno, tender_point_membername, tender_point_contactphone, tender_point_remainingpoint;
	Button tender_point_btn_search;
	/**
	 * Cleared when a search starts; it holds the response only when the search returns a card.
	 */
	private PointCardSearchResponse cardInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The title feature must be requested before content is added. Touches outside the dialog
		// do not dismiss it.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);

		ActivityUtil.getInstance().printActivityName(TAG);

		return null;
	}

	public void init() {

		initLang();
		initWidget();

		// The pad starts on the card number field in non-currency mode, with the card-number
		// length limit.
		numPadLayout.setTargetView(tender_point_cardno);
		numPadLayout.setMsgText(LanguageUtil.getInstance().get(1623));
		numPadLayout.setOKText(LanguageUtil.getInstance().get(5110));
		numPadLayout.setCurrencyMode(false);
		numPadLayout.setCLSType(true);
		numPadLayout.setInputMaxLength(NumPadLayout.INPUT_MAX_LENGTH_CARD_NUM);

		numPadLayout.setInputCallback(new ICallback<Double>() {
			@Override
			public void call(Double data) throws Exception {
				// Caps the received amount at the balance: with a balance of 80, typing 100 shows
				// the formatted 80.
				if (mLastSelectedTextView == tender_point_received) {
					if (_balance.compareTo(data) < 0)
						tender_point_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));
					else
						tender_point_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(data));
				} else {

					String oKsif = mLastSelectedTextView.getText().toString();
					mLastSelectedTextView.setText(oKsif);
				}
			}
		});

		numPadLayout.setOkCallback(new ICallback<Double>() {
			@Override
			public void call(Double data) throws Exception {

				// Commas are stripped before parsing, so "1,250.00" becomes 1250.0. Text that
				// still fails to parse throws out of the callback.
				_received = Double.parseDouble(tender_point_received.getText().toString().replace(",", ""));

				// A zero or negative amount shows a toast and leaves the dialog open.
				if (_received <= 0) {

					CToast.show(getActivity(), LanguageUtil.getInstance().get(1621), Toast.LENGTH_SHORT);
					return;
				}
				// Always reports a manual entry, with the card number as it appears in the field.
				ivyPointPaymentIF.onPointPayment(_received, false, tender_point_cardno.getText().toString());
				dismiss();
			}
		});

		tender_point_cardno.setText(_customerCardNum);
	}

	/**
	 * Only the balance and the card number are kept; the order number and month arguments are
	 * ignored.
	 */
	public void setOrderInfo(Double paramBalance, String paramHno, String paramCarNum,
							 String paramMounth) {
		_balance = paramBalance;
		_customerCardNum = paramCarNum;
	}

	public void setIvyPointPaymentIF(IvyPointPaymentIF _ivyPointPaymentIF) {
		ivyPointPaymentIF = _ivyPointPaymentIF;
	}

	/**
	 * onPointPayment fires on OK with a positive amount. onPaymentExit fires from the exit button.
	 */
	public interface IvyPointPaymentIF {
		public void onPointPayment(Double payamt, boolean isSwip, String cardNo);

		public void onPaymentExit();
	}

	private void initWidget() {

		// Copies every change to the received amount into the tender_point display.
		tender_point_received.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				tender_point.setText(s.toString());
			}
		});
		// Both the balance and the received field start at the full balance, so pressing OK
		// without editing pays the whole balance.
		tender_point_balance.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));
		tender_point_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));
		mLastSelectedTextView = tender_point_cardno;

	}

	/**
	 * The received field gets currency mode and the amount length limit; any other field gets
	 * non-currency mode and 30 characters.
	 */
	public void onClickReceived(View v) {
		mLastSelectedTextView = (TextView) v;
		numPadLayout.setTargetView((TextView) v);
		if (mLastSelectedTextView == tender_point_received) {
			numPadLayout.setCurrencyMode(true);
			numPadLayout.setInputMaxLength(NumPadLayout.INPUT_MAX_LENGTH_AMOUNT);
		}else {
			numPadLayout.setCurrencyMode(false);
			numPadLayout.setInputMaxLength(30);
		}
	}

	/**
	 * The dialog is dismissed first; the host is told only if one was set.
	 */
	public void onClickExitBtn(View v) {
		dismiss();
		if (ivyPointPaymentIF != null)
			ivyPointPaymentIF.onPaymentExit();
	}

	/**
	 * Clears the old member fields before sending the request, so a failed search leaves no stale
	 * data; the reply goes to setCardInfo.
	 */
	public void onClickBtnSearch() {
		cardInfo = null;

		tender_point_membername.setText("");
		tender_point_contactphone.setText("");
		tender_point_remainingpoint.setText("");

		PointCardSearchRequest pointCardSearchRequest = new PointCardSearchRequest();
		pointCardSearchRequest.setPointCardType(DefaultActivity.pointCardType);
		pointCardSearchRequest.setPosID(Configs.getPosCode());
		pointCardSearchRequest.setStoreCode(Configs.getStoreCode());
		pointCardSearchRequest.setCardNo(tender_point_cardno.getText().toString());
		pointCardSearchRequest.setEmployeeCode(Configs.getEmpCode());
		pointCardSearchRequest.setIncludeCustomerInfo(true);

		mNetMgr.reqPointCardSearch(getActivity(), pointCardSearchRequest, callback);
	}

	ICallback<PointCardSearchResponse> callback = new ICallback<PointCardSearchResponse>() {
		@Override
		public void call(PointCardSearchResponse data) throws Exception {
			setCardInfo(data);
		}
	};

	/**
	 * A null response shows a generic message and a non-success code shows the server message. A
	 * success with no card clears every field, including the typed card number, and so does a card
	 * that is not active. Only an active card fills the fields.
	 */
	public void setCardInfo(PointCardSearchResponse res) {

		if (res == null) {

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
			if (res.getResponseCode() != E_ResponseCode.Success.getCode().intValue()) {

				final MessageDlgFragment msgDialog = MessageDlgFragment_.builder().build();
				msgDialog.setMsgTxt(res.getMessage());
				msgDialog.setCallbackOk(new ICallback<Void>() {
					@Override
					public void call(Void aVoid) throws Exception {
						msgDialog.dismiss();
					}
				});
				msgDialog.show(getFragmentManager(), "MSG_DIALOG");

			} else {

				PointCardSimple pointCardSimple = res.getPointCard();
				if (pointCardSimple == null) {
					tender_point_cardno.setText("");
					tender_point_membername.setText("");
					tender_point_contactphone.setText("");
					tender_point_remainingpoint.setText("");
					cardInfo = null;
				} else {
					cardInfo = res;
					if (res.getPointCard().getStatus() == E_PointCardStatus.Actived.getCode().intValue()) {
						// Replaces the typed number with the card number the server returns.
						tender_point_cardno.setText(res.getPointCard().getCardNo());
						// May be null
						if (res.getPointCard().getCustomer() != null) {
							CustomerInfo customerInfo = res.getPointCard().getCustomer();
							String phoneTemp = customerInfo.getPhone();
							if (phoneTemp == null) {
								phoneTemp = "";
							}
							tender_point_contactphone.setText(phoneTemp);
							String name = customerInfo.getCustomerName();
							// When no full name is given, joins first and last names and trims;
							// first "A" with no last name gives "A".
							if (StringUtils.isEmpty(customerInfo.getCustomerName())) {
								name = "";
								name += StringUtils.isEmpty(customerInfo.getFirstName()) ? "" : customerInfo.getFirstName();
								name += " ";
								name += StringUtils.isEmpty(customerInfo.getLastName()) ? "" : customerInfo.getLastName();
								name = name.trim();
							}
							tender_point_membername.setText(name);
						} else {
							tender_point_membername.setText("");
							tender_point_contactphone.setText("");
						}

						tender_point_remainingpoint.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.valueOf(res.getPointCard().getPointBalance())));
						// Logs the response code and the whole response for tracing; the display
						// does not depend on either.
						E_ResponseCode checkStatus = E_ResponseCode.getFromInteger(res.getResponseCode());
						Log.d(TAG, checkStatus.toString() + "[" + checkStatus.getCode() + "] : " + checkStatus.name());
						Log.d(TAG, res.toString());
					} else {
						tender_point_cardno.setText("");
						tender_point_membername.setText("");
						tender_point_contactphone.setText("");
						tender_point_remainingpoint.setText("");
					}
				}
			}
		}
	}

	/**
	 * Swaps the underline background between the selected and normal drawables.
	 */
	private void setLabelUnderLineColor(View _textView, boolean isSelect) {

		if (isSelect)
			_textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_textview_underline_selected));
		else
			_textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_textview_underline_normal));

	}

	/**
	 * Sets each label's text from its language entry id.
	 */
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(new LangItem(tender_point_title , 5308) ,
				new LangItem(tender_point_balance_label , 1609),
				new LangItem(tender_point_received_label , 5274),
				new LangItem(tender_point_cardno_label, 1270),
				new LangItem(tender_point_membername_label, 1608),
				new LangItem(tender_point_contactphone_label, 1267),
				new LangItem(tender_point_remainingpoint_label, 5332));
	}
}

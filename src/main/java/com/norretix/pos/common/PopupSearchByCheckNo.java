/*
 * Shows a dialog where a receipt number is typed on a numeric keypad or entered as key input
 * ending in Enter. It then either passes the raw number to an OnReceiptNumberListener or searches
 * orders or sales by that number and passes the matches to a DoCallback. _findMode picks the path,
 * and onDismiss resets it to -1, which makes init close the dialog again. So setMode or
 * setReceiptNumListener must be called before each show of the shared instance that getInstance
 * returns. A search with no matches shows a message dialog and leaves this popup open.
 */
package com.norretix.pos.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.receiptmanagement.ReceiptManagementFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;


@EFragment(R.layout.search_check_no)
public class PopupSearchByCheckNo extends CommonDialogFragment{
	private final static String TAG = PopupSearchByCheckNo.class.getSimpleName();
	
	@ViewById LinearLayout titleFrm;
	@ViewById EditText etTemp;
	@ViewById TextView searchCheckNO_checkNO;
	@ViewById TextView popup_searchCheckNO_title;
	@ViewById NumPadLayout numPadLayout;

	ReceiptManagementFragment recallBaseFragment;
	/**
	 * Values for _findMode: NONE hands the number to the listener, ORDER searches order headers,
	 * SALE searches sale headers; onDismiss also stores -1.
	 */
	public static int FINDMODE_NONE = 0;
	public static int FINDMODE_ORDER = 1;
	public static int FINDMODE_SALE = 2;
	
	@FragmentArg("title")
	public int title;
	private String checkNOString;
	private DoCallback searchByCheckNOCallback;
	private OnReceiptNumberListener onFindModeNoneOKClickListener;
	/**
	 * A new instance starts at 0, which is FINDMODE_NONE, until setMode or setReceiptNumListener
	 * changes it.
	 */
	private int _findMode;
	
	@App
    DefaultApp _defaultApp;
	
	@Bean
	CommonUtil commonUtil;
	
	public void setCallback(DoCallback callback){
		this.searchByCheckNOCallback = callback;
	}
	
	/**
	 * Registering the listener also forces NONE mode, so a later setMode call overrides it.
	 */
	public void setReceiptNumListener(OnReceiptNumberListener callback){
		this.onFindModeNoneOKClickListener = callback;
		_findMode = FINDMODE_NONE;
	}
	
	@AfterViews
	public void init() {
		initLang();
		searchCheckNO_checkNO.setText("");
		checkNOString = "";
		// After a dismiss, _findMode is -1 unless the mode was set again, so the popup closes at
		// once; the rest of init still runs.
		if(_findMode < 0) {
			dismiss();
		}
		numPadLayout.setTargetView(searchCheckNO_checkNO);
		numPadLayout.setCurrencyMode(false);
		numPadLayout.setShowMsgLayout(false);
		// The keypad writes into the display TextView and accepts at most 13 characters.
		numPadLayout.setInputMaxLength(13);
		// The Double passed to OK is ignored; the receipt number is read as text from the display.
		numPadLayout.setOkCallback(new ICallback<Double>(){
			@Override 
			public void call(Double value) {
				checkNOString = searchCheckNO_checkNO.getText().toString();
				// NONE mode with no listener falls through to searchCheck, which finds no headers
				// in that mode and shows the not-found message.
				if(_findMode == FINDMODE_NONE && onFindModeNoneOKClickListener!=null){
					onFindModeNoneOKClickListener.callback(checkNOString);
				}else{
					searchCheck();
				}
			}
		});
		
		// Key input (e.g. from a scanner) is mirrored to the display; Enter submits after a short delay
		etTemp.setOnKeyListener(new View.OnKeyListener() {
	        @Override
	        public boolean onKey(View v, int keyCode, KeyEvent event) {
	        	 // Only key releases are handled, and false is returned so the EditText still
	        	 // receives the key and its text keeps growing.
	        	 if(event.getAction() == KeyEvent.ACTION_UP) {
	        		if (keyCode == KeyEvent.KEYCODE_ENTER) {
	        			 // The EditText is read and cleared 300 ms later on the main-thread
	        			 // handler, so the next entry starts from empty.
	        			 new Handler().postDelayed(new Runnable() {
	        				@Override
	        				public void run() {
	        					checkNOString = etTemp.getText().toString();

	        					etTemp.setText("");
	        					
	        					if(_findMode == FINDMODE_NONE && onFindModeNoneOKClickListener!=null){
	        						onFindModeNoneOKClickListener.callback(checkNOString);
	        					}else{
	        						searchCheck();
	        					}
	        						
	        				}
	        			}, 300);
	        			
	        		} else {
	        			// Any other key copies the EditText text to the display.
	        			searchCheckNO_checkNO.setText(etTemp.getText().toString());
	        		}
	        	 }
	            
	            return false;
	        }
	    });
	}
	
	public interface DoCallback{
		void callback(List<Object> objArr);
	}
	
	public interface OnReceiptNumberListener{
		void callback(String checkNo);
	}
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The window feature is requested before any content exists; returning null leaves
		// inflation to PopupSearchByCheckNo_.onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		return null;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		
		// Marks the popup as dismissed so a later init without a new mode closes it.
		_findMode = -1;
	}

	@Click(R.id.searchCheckNO_exitBtn)
	public void onClickExit(View vi){
		dismiss();
	}

	/**
	 * Runs the lookup for the current mode; any exception is only logged, and the popup then stays
	 * open.
	 */
	private void searchCheck() {
		try
		{
			List<Object> objArr = new ArrayList<Object>();
			
			if(checkNOString == null || searchByCheckNOCallback == null){ 
				searchByCheckNOCallback.callback(objArr);
				dismiss();
				return;
			}
			List<OrderH> orderHs = null;
			List<SaleH> saleHs = null;
			if(_findMode == FINDMODE_ORDER){
				OrderBL orderBL = OrderBL.getInstance();
				orderHs = orderBL.getOrderHListByLikeReceiptNum(checkNOString);
			}else if(_findMode == FINDMODE_SALE){
				SaleBL saleBL = SaleBL.getInstance();
				// A SALE search also records the number on recallBaseFragment, so setFragment must
				// be called before searching sales.
				recallBaseFragment.setRecall_number_search(checkNOString);

				saleHs = saleBL.getSaleHListByLikeReceiptNumAsc(checkNOString);
			}			
			
			// Order matches are passed as they are, e.g. ORDER mode with two matching orders gives
			// [order1, order2]; sales give the number first, e.g. ["77", sale1].
			if(orderHs != null && orderHs.size()>0 && saleHs == null){
				for(OrderH orderH : orderHs){
					objArr.add(orderH);
				}
				searchByCheckNOCallback.callback(objArr);
				dismiss();
			}else if(orderHs == null && saleHs != null && saleHs.size()>0){
				// sale results are preceded by the searched receipt number
				objArr.add(checkNOString);
				for(SaleH saleH : saleHs){
					objArr.add(saleH);
				}
				searchByCheckNOCallback.callback(objArr);
				dismiss();
			}else{ 
				// Covers NONE mode and empty results; the message text comes from the language
				// table with a built-in default, and its OK button clears the entered number.
				final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
				confirmDlg.setMsgTxt(LanguageUtil.getInstance().get(301177, "영수증을 찾을 수 없습니다."));
				confirmDlg.setOkBtnTxt(LanguageUtil.getInstance().get(1154));
				confirmDlg.setTitleName(LanguageUtil.getInstance().get(1651));
				confirmDlg.show(getFragmentManager(), "conFirmDlg");
				
				confirmDlg.setCallbackOk(new ICallback<Void>() { 	

					@Override
					public void call(Void result) throws Exception {
						confirmDlg.dismiss();
						checkNOString = "";
						searchCheckNO_checkNO.setText(checkNOString);
					}
				});
			}
		}catch(Exception e) {
			LogHelper.exception(e);
		}
	}
	

	public void setMode(int mode) {
		_findMode = mode;
	}

	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(popup_searchCheckNO_title, 1776));
	}
	
	/**
	 * volatile so the double-checked locking below publishes a fully built instance.
	 */
	private volatile static PopupSearchByCheckNo instance;
	
	public static PopupSearchByCheckNo getInstance() {
		if (instance == null) {
			synchronized (PopupSearchByCheckNo.class) {
				if (instance == null) {
					Log.d(TAG, "create new instance");
					// Title -1 is passed as the fragment argument when no title is given.
					instance = PopupSearchByCheckNo_.builder().title(-1).build();
					instance.setStyle(STYLE_NO_TITLE, 0);
				}
			}
		}
		return instance;
	}

	/**
	 * The title only applies when the instance is first created; later calls return the existing
	 * instance whatever title is passed.
	 */
	public static PopupSearchByCheckNo getInstance(int title) {
		if (instance == null) {
			synchronized (PopupSearchByCheckNo.class) {
				if (instance == null) {
					Log.d(TAG, "create new instance");
					instance = PopupSearchByCheckNo_.builder().title(title).build();
					instance.setStyle(STYLE_NO_TITLE, 0);
				}
			}
		}
		return instance;
	}

	public void setFragment(ReceiptManagementFragment reCallBaseFragment) {
		recallBaseFragment = reCallBaseFragment;
	}



}

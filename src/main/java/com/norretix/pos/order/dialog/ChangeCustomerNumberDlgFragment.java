/*
 * Dialog with a numeric keypad for entering a customer count of at most two digits, starting from
 * a default of "1". onClickNumPad acts on each button according to its tag and keeps the displayed
 * text and isDefaultNum in step. On "ok" the text is passed to the callback and the dialog closes.
 * init shows a preset number from setCustomerNum when one is set.
 */
package com.norretix.pos.order.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LogHelper;

import org.apache.commons.lang3.StringUtils;

public class ChangeCustomerNumberDlgFragment  extends CommonDialogFragment {
	private static final String TAG = ChangeCustomerNumberDlgFragment.class.getSimpleName();

	DefaultApp defaultApp;
	
	
	TextView customerNumber;
	Button seat_numpad_1_btn,seat_numpad_2_btn,seat_numpad_3_btn,seat_numpad_4_btn,seat_numpad_5_btn,seat_numpad_6_btn,seat_numpad_7_btn,seat_numpad_8_btn,seat_numpad_9_btn,seat_numpad_0_btn;
	Button seat_numpad_ok_btn,seat_numpad_close_btn,seat_numpad_clear_btn;


	CommonUtil commonUtil;
	
	private String customerNum;	
	private ICallback<String> callback;
	/**
	 * True while the "1" on screen is the default rather than a digit the user typed.
	 */
	private boolean isDefaultNum = true;
	
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
	
		// The title bar must be removed before the dialog content is set, which is why this is
		// done in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
		return null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Log.d(TAG, "onDismiss() ::::::::: ");
		super.onDismiss(dialog);
	}

	public void init() {
		// A null or empty preset leaves whatever text the view already shows.
		if(!StringUtils.isEmpty(customerNum))
			customerNumber.setText(customerNum);
    }
	
    public void onClickNumPad( final View view){
		try {
			
			final Button btn = (Button)view;
			final String btnTag = (String) btn.getTag();
			final String btnValueString = btn.getText().toString();
			
			// Works on the displayed text after commonUtil's stripping, not on customerNum.
			String inputString = commonUtil.stripStringForNumberString(customerNumber.getText().toString());
			
			if( btnTag.equalsIgnoreCase("numpad")){
				// Caps the entry at two digits: from the default, 5 gives "5", then 3 gives "53",
				// and a further 7 is ignored.
				if( inputString.length() >= 2 )
					return;
				
				// "1" is the default value, so the first digit replaces it
				if( inputString.equals("1") && isDefaultNum )
					inputString = btnValueString;
				else
					inputString += btnValueString;
				isDefaultNum = false;
				
			} else if( btnTag.equalsIgnoreCase("ok") ){
				// With no callback set, "ok" does nothing and the dialog stays open.
				if(callback != null) {
					callback.call(inputString);
					dismiss();
				}
				return;
				
			}else if( btnTag.equalsIgnoreCase("clear") ){
				inputString = "1";
				isDefaultNum = true;
				
			} else if( btnTag.equalsIgnoreCase("del") ){
				// Deleting the last digit brings back the default instead of an empty field: "53"
				// becomes "5", then "1".
				if( inputString.length() <= 1 ){
					inputString = "1";
					isDefaultNum = true;
				} else{
					inputString = inputString.substring(0, inputString.length()-1);
				}
			}
			
			customerNumber.setText(inputString);
			
		} catch (Exception e) {
			LogHelper.exception(e);
		}
    }
	
    public void onClickExitBtn( ){
		dismiss();
    }

	public String getCustomerNum() {
		return customerNum;
	}

	public void setCustomerNum(String customerNum) {
		this.customerNum = customerNum;
	}

	public ICallback<String> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<String> callback) {
		this.callback = callback;
	}
}

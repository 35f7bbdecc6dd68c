/*
 * Dialog fragment that offers six card buttons. A tap maps the clicked view's id to one of the
 * EX_PAY_TYPE_APPCARD_ values, closes the dialog and passes that value to the callback given to
 * setPayTypeCallback. The title starts as a language entry and is replaced by any text given to
 * setTitleName, whether that text was set before or after the views existed. onCreateView only
 * sets up the dialog window and returns null, which leaves inflating the layout to the subclass.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

@Deprecated
public class AppPaySelectDlgFragment extends CommonDialogFragment{

	static final String TAG = AppPaySelectDlgFragment.class.getSimpleName();
	
	LinearLayout btnSH;
	LinearLayout btnKM;
	LinearLayout btnHD;
	LinearLayout btnSS;
	LinearLayout btnLD;
	LinearLayout btnNH;
	
	TextView titleNameView;
	
	DefaultApp defaultApp;
	
	private String titleNameTxt;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Window features have to be requested before content is added to the window, which is why
		// this runs here in onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		// A null view tells the subclass to inflate its own layout.
		return null;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	
	/**
	 * Expects titleNameView to be bound already; a title stored earlier by setTitleName overrides
	 * the default language text.
	 */
	public void init(){
		
		titleNameView.setText(LanguageUtil.getInstance().get(6463));
		
		if (titleNameTxt != null)
			titleNameView.setText(titleNameTxt);
	}

	public void onClickOkBtn(){
		dismiss();
	}
	
	public void onClickExitBtn(){
		dismiss();
	}
	
	/**
	 * Keeps the text so that init can apply it if the views do not exist yet, and applies it at
	 * once if they do.
	 */
	public void setTitleName(String titleTxt){
		
		titleNameTxt = titleTxt;
		
		if (titleNameView != null)
			titleNameView.setText(titleTxt);
	}

	/**
	 * For example, a tap on btnKM sends 22; an id that matches no case still sends 0. The dialog
	 * is closed before the callback runs, and any exception thrown by the callback is logged and
	 * not rethrown.
	 */
	public void onCardClick(View view) {
		
		int payType = 0;
		
		switch (view.getId()) {
		case R.id.btnSH:
			payType = IVYCommonValue.EX_PAY_TYPE_APPCARD_SH;
			break;
		case R.id.btnKM:
			payType = IVYCommonValue.EX_PAY_TYPE_APPCARD_KM;
			break;
		case R.id.btnHD:
			payType = IVYCommonValue.EX_PAY_TYPE_APPCARD_HD;
			break;
		case R.id.btnSS:
			payType = IVYCommonValue.EX_PAY_TYPE_APPCARD_SS;
			break;
		case R.id.btnLD:
			payType = IVYCommonValue.EX_PAY_TYPE_APPCARD_LD;
			break;
		case R.id.btnNH:
			payType = IVYCommonValue.EX_PAY_TYPE_APPCARD_NH;
			break;
		default:
			break;
		}
		
		dismiss();
		
		try {
			if (payTypeCallback != null)
				payTypeCallback.call(payType);
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}
	
	/**
	 * When this is null, a card tap only closes the dialog.
	 */
	ICallback<Integer> payTypeCallback;

	public void setPayTypeCallback(ICallback<Integer> payTypeCallback) {
		this.payTypeCallback = payTypeCallback;
	}
}

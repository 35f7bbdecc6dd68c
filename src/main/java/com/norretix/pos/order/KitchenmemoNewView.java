/*
 * Shows one kitchen memo as a toggle button and reports taps on it. KitchenmemoNewView_ binds the
 * button before init can be used. init derives the button id from the memo's codes and labels both
 * toggle states with the memo name. It checks the button if the memo is canceled and installs a
 * click listener. The listener writes the new toggle state back into the memo and passes the memo
 * to up to two listeners.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;

public class KitchenmemoNewView extends RelativeLayout {

	static final String TAG = "KitchenmemoNewView";
	DefaultApp defaultApp;

	private Kitchenmemo kitchenmemo;

	private ICallback<Kitchenmemo> callback;

	
	ToggleButton setitemMemberTglBtn;
	TextView itemType;

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// //// 생성자류
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	public KitchenmemoNewView(Context context) {
		super(context);
	}

	public KitchenmemoNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// //// 초기화 및 getter setter
	// ///////////////////////////////////////////////////////////////////////////////////////////////
	public void init(final Kitchenmemo _kitchenmemo) {
		this.kitchenmemo = _kitchenmemo;


		new LangItem(setitemMemberTglBtn, -1);

		final String itemNm = _kitchenmemo.getName();
		// view id is built from the group code digits followed by the memo code digits
		int itemNum = Integer.parseInt(_kitchenmemo.getKitchenmemoGrpCode().replace("KG", "")
				+ _kitchenmemo.getKitchenmemoCode().replace("KM", ""));

		// For group code KG01 and memo code KM003 the joined digits are "01003", giving id 1003.
		// Any other non-digit, or digits beyond int range, makes parseInt throw
		// NumberFormatException before the button is touched.
		setitemMemberTglBtn.setId(itemNum);
		setitemMemberTglBtn.setText(itemNm);
		// Setting the same text for on and off keeps the memo name shown whether or not the button
		// is checked.
		setitemMemberTglBtn.setTextOff(itemNm);
		setitemMemberTglBtn.setTextOn(itemNm);
		// Adapters may override this state afterwards from selKitchenmemoMap.
		setitemMemberTglBtn.setChecked(_kitchenmemo.isCanceled());

		setitemMemberTglBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					ToggleButton tb = (ToggleButton) v;

					// rslt is the memo passed to init. Changing it also changes the object held in
					// the adapter's list.
					Kitchenmemo rslt = _kitchenmemo;
					// The flag becomes the inverse of the toggle state after the tap. A tap that
					// unchecks the button sets canceled to true; one that checks it sets canceled
					// to false.
					if (tb.isChecked() == false) {
						rslt.setCanceled(true);
					} else {
						rslt.setCanceled(false);
					}

					// Both listeners are optional. An exception from the ICallback is printed and
					// prevents the ICallbackToAct call.
					if(callback != null) callback.call(rslt);
					if(_iCallbackToAct != null) _iCallbackToAct.onClick(rslt);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public Kitchenmemo getKitchenmemo() {
		return kitchenmemo;
	}

	public void setKitchenmemo(Kitchenmemo kitchenmemo) {
		this.kitchenmemo = kitchenmemo;
	}

	public ICallback<Kitchenmemo> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
	}

	/**
	 * Set through the ICallbackToAct overload of setCallback; Java picks the overload by the
	 * static type of the argument.
	 */
	private ICallbackToAct _iCallbackToAct = null;
	public interface ICallbackToAct {
		void onClick(Kitchenmemo item);
	}
	public void setCallback(ICallbackToAct act) {
		_iCallbackToAct = act;
	}
	
}

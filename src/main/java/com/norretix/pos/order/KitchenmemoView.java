/*
 * Shows one kitchen memo as a toggle button and passes each tap back through an ICallback.
 * KitchenmemoView_ binds the button before init can be used. init derives the button id from the
 * memo's codes and labels both toggle states with the memo name. It then installs a click listener
 * that records the toggle state in the memo and hands the memo to the callback. The checked state
 * is left to the caller, which sets it from selKitchenmemoMap after init.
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

public class KitchenmemoView extends RelativeLayout {

	static final String TAG = "KitchenmemoView";
	DefaultApp defaultApp;

	private Kitchenmemo kitchenmemo;

	private ICallback<Kitchenmemo> callback;

	
	ToggleButton setitemMemberTglBtn;
	TextView itemType;

	// ///////////////////////////////////////////////////////////////////////////////////////////////
	// //// 생성자류
	// ///////////////////////////////////////////////////////////////////////////////////////////////

	public KitchenmemoView(Context context) {
		super(context);
	}

	public KitchenmemoView(Context context, AttributeSet attrs) {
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

		// For group code KG2 and memo code KM15 the joined digits are "215", giving id 215. Any
		// other non-digit in a code makes parseInt throw before this line.
		setitemMemberTglBtn.setId(itemNum);
		setitemMemberTglBtn.setText(itemNm);
		setitemMemberTglBtn.setTextOff(itemNm);
		setitemMemberTglBtn.setTextOn(itemNm);

		// Each init replaces the listener, so a reused view reports its current memo.
		setitemMemberTglBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					ToggleButton tb = (ToggleButton) v;

					// This is the memo object passed to init, so the flag change is seen by the
					// adapter list that holds it.
					Kitchenmemo rslt = _kitchenmemo;
					// canceled becomes the inverse of the new toggle state: true after unchecking,
					// false after checking.
					if (tb.isChecked() == false) {
						rslt.setCanceled(true);
					}  else {
						rslt.setCanceled(false);
					}

					// If no callback was set, this throws NullPointerException, which the catch
					// prints, after the memo's flag has already changed.
					callback.call(rslt);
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

	/**
	 * Only the listener built by the next init reads this field, so the adapter sets it before
	 * init.
	 */
	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
	}

	
	
}

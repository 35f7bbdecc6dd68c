/*
 * Shows a single memo as a toggle button. init writes the memo's name to all three toggle texts
 * and sets the checked state from its canceled flag. It also gives the toggle a numeric id built
 * from the memo's codes and attaches a click handler that updates the flag and reports the memo to
 * both callbacks. KitchenmemoListNewAdapter uses that id as the key into the selection map.
 */
package com.norretix.pos.order.manual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Kitchenmemo;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.setitem_member_new_view)
public class KitchenmemoNewView extends RelativeLayout {
	static final String TAG = KitchenmemoNewView.class.getSimpleName();

	@ViewById
	ToggleButton setitemMemberTglBtn;

	@ViewById
	TextView itemType;

	private Kitchenmemo kitchenmemo;
	private ICallback<Kitchenmemo> callback;
	private ICallbackToAct _iCallbackToAct = null;

	@App
	DefaultApp defaultApp;

	public KitchenmemoNewView(Context context) {
		super(context);
	}

	public KitchenmemoNewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Kitchenmemo _kitchenmemo) {
		this.kitchenmemo = _kitchenmemo;
		new LangItem(setitemMemberTglBtn, -1);

		final String tmpNameEn = _kitchenmemo.getName();

		// view id is made of the numeric parts of the group code and the memo code
		int viewId = Integer.parseInt(_kitchenmemo.getKitchenmemoGrpCode().replace("KG", "") + _kitchenmemo.getKitchenmemoCode().replace("KM", ""));
		setitemMemberTglBtn.setId(viewId);
		setitemMemberTglBtn.setText(tmpNameEn);
		setitemMemberTglBtn.setTextOff(tmpNameEn);
		setitemMemberTglBtn.setTextOn(tmpNameEn);
		setitemMemberTglBtn.setChecked(_kitchenmemo.isCanceled());

		// A ToggleButton flips its checked state before the click listener runs, so the handler
		// sees the new state: unchecked sets canceled to true, checked sets it to false. Each init
		// replaces the listener, which closes over that call's memo.
		setitemMemberTglBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					ToggleButton _tb = (ToggleButton) v;
					Kitchenmemo _km = _kitchenmemo;
					if (!_tb.isChecked()) {
						_km.setCanceled(true);
					} else {
						_km.setCanceled(false);
					}

					if (KitchenmemoNewView.this.callback != null) {
						KitchenmemoNewView.this.callback.call(_km);
					}
					if (_iCallbackToAct != null) {
						_iCallbackToAct.onClick(_km);
					}
				} catch (Exception e) {
					LogHelper.exception(e);
				}
			}
		});
	}

	public Kitchenmemo getKitchenmemo() {
		return kitchenmemo;
	}

	public void setKitchenmemo(Kitchenmemo _kitchenmemo) {
		this.kitchenmemo = _kitchenmemo;
	}

	public ICallback<Kitchenmemo> getCallback() {
		return this.callback;
	}

	public void setCallback(ICallback<Kitchenmemo> callback) {
		this.callback = callback;
	}

	public void setCallback(ICallbackToAct iCallbackToAct) {
		_iCallbackToAct = iCallbackToAct;
	}

	public interface ICallbackToAct {
		public void onClick(Kitchenmemo _kitchenmemo);
	}
}

/*
 * Dialog holding a NumPadLayout set for plain numeric entry, with an ICallback<Item> that the exit
 * button invokes with null before closing. The number pad's OK callback has an empty body, so
 * entered values are not passed on from this class.
 */
package com.norretix.pos.order.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Item;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.weight_item_dlg_fragment)
public class WeightItemDlgFragment extends CommonDialogFragment {
	private static final String TAG = WeightItemDlgFragment.class.getSimpleName();

	@Bean DefaultApp defaultApp;

	@Bean CommonUtil commonUtil;

	@ViewById NumPadLayout numPadLayout;

	private ICallback<Item> callback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// no title page
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Fixes the dialog window at 640 by 480 pixels.
		getDialog().getWindow().setLayout(640, 480);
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

	@AfterViews
	public void init() {
		numPadLayout.setOkCallback(new ICallback<Double>() {
			@Override
			public void call(Double result) throws Exception {
			}
		});

		// Turns off currency mode, caps input at 30 characters and hides the pad's message area.
		numPadLayout.setCurrencyMode(false);
		numPadLayout.setInputMaxLength(30);
		numPadLayout.setShowMsgLayout(false);
	}

	@Click
	public void onClickExitBtn() {
		if (callback != null) {
			try {
				// get null value
				callback.call(null);
			} catch (Exception e) {
				LogHelper.exception(e);
			}
		}
		dismiss();
	}

	public ICallback<Item> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Item> callback) {
		this.callback = callback;
	}
}

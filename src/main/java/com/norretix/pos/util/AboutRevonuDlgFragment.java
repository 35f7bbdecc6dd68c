/*
 * Shows a dialog with a title, a message line, an OK button, a close button and an optional
 * embedded view, using the about_revonu_dlg_fragment layout. Title, message, OK text and icon can
 * be set before or after the views exist. Each setter stores its value and applies it at once when
 * the matching view is already bound. init runs after binding and reapplies the stored values.
 * onCreateView only sets up the dialog window and returns null, leaving inflation, binding and the
 * call to init to AboutRevonuDlgFragment_.
 */
package com.norretix.pos.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.about_revonu_dlg_fragment)
public class AboutRevonuDlgFragment extends CommonDialogFragment {

	static final String TAG = AboutRevonuDlgFragment.class.getSimpleName();

	/**
	 * Optional view that init moves into ll_inner_contents, hiding the message line. This class
	 * never assigns it, so code in this package must set it before the views are bound.
	 */
	View contents_view;

	@ViewById
	LinearLayout ll_inner_contents;

	@ViewById
	TextView titleNameView;

	@ViewById
	TextView tvVersion;

	@ViewById
	Button okBtn;

	@ViewById
	ImageView ivTitleIcon;

	@App
	DefaultApp defaultApp;

	private String titleNameTxt;
	private String versionTxt;
	private String okBtnTxt;
	/**
	 * Zero stands for no icon, and init then keeps whatever icon the layout declares.
	 */
	private int titleIconRes = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The no-title feature must be requested before the dialog receives content. The fragment
		// has to be shown as a dialog, since getDialog() is dereferenced here.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().setCanceledOnTouchOutside(false);
		ActivityUtil.getInstance().printActivityName(TAG);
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

		// Sets the default title text first, so a title stored through setTitleName replaces it
		// right after.
		titleNameView.setText(LanguageUtil.getInstance().get(6463));//about

		if (titleNameTxt != null) {
			titleNameView.setText(titleNameTxt);
		}
		if (versionTxt != null) {
			tvVersion.setText(versionTxt);
		}
		if (okBtnTxt != null) {
			okBtn.setText(okBtnTxt);
		}

		if (contents_view != null) {
			// A view may have only one parent, and adding an attached view throws
			// IllegalStateException. Detaching it first lets the same view be embedded again by a
			// later instance of the dialog.
			if (contents_view.getParent() instanceof ViewGroup) {
				((ViewGroup) contents_view.getParent()).removeView(contents_view);
			}
			ll_inner_contents.addView(contents_view,
				new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// The embedded view takes the place of the message line, so tvVersion is hidden even
			// when message text was supplied.
			tvVersion.setVisibility(View.GONE);

		}

		if (titleIconRes != 0) {
			ivTitleIcon.setImageResource(titleIconRes);
		}
	}

	@Click(R.id.okBtn)
	public void onClickOkBtn() {
		dismiss();
	}


	@Click(R.id.exitBtn)
	public void onClickExitBtn() {
		dismiss();
	}

	public void setTitleName(String title) {
		this.titleNameTxt = title;
		if (titleNameView != null) {
			titleNameView.setText(title);
		}
	}

	public void setMsgTxt(String msg) {
		this.versionTxt = msg;
		if (tvVersion != null) {
			tvVersion.setText(msg);
		}
	}

	public void setTitleIcon(int resId) {
		this.titleIconRes = resId;
		if (ivTitleIcon != null) {
			ivTitleIcon.setImageResource(resId);
		}
	}

	public void setOkBtnTxt(String okBtnTxt) {
		this.okBtnTxt = okBtnTxt;
		if (okBtn != null) {
			okBtn.setText(okBtnTxt);
		}
	}

}

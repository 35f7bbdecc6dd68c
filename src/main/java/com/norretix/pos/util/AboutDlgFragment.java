/*
 * Shows a dialog with a title, a message line, an OK button, a close button and an optional
 * embedded view. Title, message, OK text and icon can be set before or after the views exist. Each
 * setter stores its value and also applies it at once if the matching view is already bound. init
 * runs once the views are bound and reapplies the stored values. onCreateView only configures the
 * dialog window and returns null, so the layout is inflated by AboutDlgFragment_, which also binds
 * the fields and calls init.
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

@EFragment(R.layout.about_dlg_fragment)
public class AboutDlgFragment extends CommonDialogFragment {

	static final String TAG = AboutDlgFragment.class.getSimpleName();

	/**
	 * Optional view that init places inside ll_inner_contents in place of the message line.
	 * Nothing in this class assigns it, so it must be set from this package before the views are
	 * bound.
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
	 * Zero means no icon was given; init then leaves the layout's own icon in place.
	 */
	private int titleIconRes = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The no-title window feature has to be requested before the dialog gets its content,
		// which is why this happens here. The fragment must be shown as a dialog, because
		// getDialog() is dereferenced.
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

		// Sets the default title text first, so a title stored by setTitleName overrides it on the
		// next line.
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
			// A view can have only one parent, and adding one that is still attached throws
			// IllegalStateException. So it is detached first, for example when the view was shown
			// by an earlier instance of the dialog.
			if (contents_view.getParent() instanceof ViewGroup) {
				((ViewGroup) contents_view.getParent()).removeView(contents_view);
			}
			ll_inner_contents.addView(contents_view,
				new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			// When extra content is embedded, the message line is hidden, even if setMsgTxt
			// supplied text.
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

/*
 * Shows a general message dialog with a title, a message or a custom content view, OK, cancel and
 * exit buttons, and an optional title icon. Each setter stores its value and also applies it at
 * once if the view is bound. init reapplies all stored values once the views exist, so they can be
 * set before or after showing. OK only runs callbackOk and leaves dismissing to that callback,
 * while cancel runs its callback and then closes the dialog. Left and right keys on the focused OK
 * button move the selection between OK and cancel, and Enter acts on the selection.
 */
package com.norretix.pos.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.dialog_simple)
public class SimpleDlgFragment  extends CommonDialogFragment{

    final static String TAG = SimpleDlgFragment.class.getSimpleName();

    @ViewById
    TextView titleNameView;

    @ViewById
    TextView msgTxtView;

    @ViewById
    Button cancelBtn;

    @ViewById
    Button okBtn;

    @ViewById
    ImageView exitBtn;

    View contents_view;


    @ViewById
    LinearLayout ll_inner_contents;

    @ViewById
    ImageView ivTitleIcon;

    private String titleNameTxt;
    private String msgTxt;
    private String okBtnTxt;
    private String cancelBtnTxt;
    /**
     * -1 means unset, so any real visibility such as VISIBLE (0) or GONE (8) is applied in init.
     */
    private int cancelBtnVisibility = -1;
    /**
     * 0 means no icon; valid resource ids are nonzero.
     */
    private int titleIconRes = 0;

    private ICallback<Void> callbackOk;
    private ICallback<Void> calbackCancel;

    boolean isHideExitBtn = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    public void onResume() {
        super.onResume();
    }

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		
	}

    @AfterViews
    public void init() {

        // A null value leaves the text defined in the layout.
        if(titleNameTxt != null) {
            titleNameView.setText(titleNameTxt);
        }

        if(msgTxt != null) {
            msgTxtView.setText(msgTxt);
        }

        if(okBtnTxt != null) {
            okBtn.setText(okBtnTxt);
        }

        if(cancelBtnTxt != null) {
            cancelBtn.setText(cancelBtnTxt);
        }

        if(cancelBtnVisibility > -1) {
            cancelBtn.setVisibility(cancelBtnVisibility);
        }

        // a custom contents view replaces the message text
        if(contents_view != null) {
            // The -1 values are MATCH_PARENT, so the custom view fills the inner container.
            ll_inner_contents.addView(contents_view, new ViewGroup.LayoutParams(-1, -1));
            msgTxtView.setVisibility(View.GONE);
        }

        if(titleIconRes != 0) {
            ivTitleIcon.setImageResource(titleIconRes);
        }

        if(isHideExitBtn) {
            exitBtn.setVisibility(View.GONE);
        }

        // Runs last so the OK button gets focus once everything else is set up.
        setOnKeyListenerForBtnControl();
    }

    /**
     * The dialog is not dismissed here; callbackOk must dismiss it, as the not-found dialog in
     * PopupSearchByCheckNo does.
     */
    public void onClickOkBtn() {
        try {
            
            if(callbackOk != null) {
                callbackOk.call(null);
            }

        }catch(Exception e) {
            LogHelper.exception(e);
        }

    }

    /**
     * If the cancel callback throws, the return skips dismiss and the dialog stays open.
     */
    public void onClickCancelBtn() {
        try {

            if(calbackCancel != null) {
                calbackCancel.call(null);
            }

        }catch(Exception e) {
            LogHelper.exception(e);
            return;
        }

        dismiss();
    }

    public void onClickExitBtn() {
        dismiss();
    }

    /**
     * Like the other setters, this works before the views exist because init reapplies the stored
     * value.
     */
    public void setTitleName(String titleTxt) {
        this.titleNameTxt = titleTxt;

        if(titleNameView != null)
            titleNameView.setText(titleNameTxt);
    }

    /**
     * Read only in init, so it must be set before the dialog's views are created.
     */
    public void setContnetsView(View v) {
        this.contents_view = v;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;

        if(msgTxtView != null) {
            msgTxtView.setText(msgTxt);
        }
    }

    public void setOkBtnTxt(String okBtnTxt) { 
        this.okBtnTxt = okBtnTxt;

        if(okBtn != null) {
            okBtn.setText(okBtnTxt);
        }
    }

    public void setCancelBtnTxt(String cancelBtnTxt) {
        this.cancelBtnTxt = cancelBtnTxt;

        if(cancelBtn != null) {
            cancelBtn.setText(cancelBtnTxt);
        }
    }

    public void setCancelBtnVisibility(int cancelBtnVisibility) {
        this.cancelBtnVisibility = cancelBtnVisibility;
        if(cancelBtn != null) {
            cancelBtn.setVisibility(cancelBtnVisibility);
        }
    }

    public void setTitleIcon(int iconRes) {
        this.titleIconRes = iconRes;

        if(ivTitleIcon != null) {
            ivTitleIcon.setImageResource(iconRes);
        }
    }

    public ICallback<Void> getCallbackOk() {
        return callbackOk;
    }

    public void setCallbackOk(ICallback<Void> callbackOk) {
        this.callbackOk = callbackOk;
    }

    public ICallback<Void> getCallbackCancel() {
        return calbackCancel;
    }

    public void setCallbackCancel(ICallback<Void> calbackCancel) {
        this.calbackCancel = calbackCancel;
    }

    /**
     * Read only in init, so calling it after the views are bound has no effect until they are
     * created again.
     */
    public void setHideExitBtn() {
        isHideExitBtn = true;
    }

    public void setOnKeyListenerForBtnControl() {
        if(okBtn == null) {
            return;
        }

        // Focus is put on OK so hardware key events reach the listener below, and OK starts out
        // selected.
        okBtn.requestFocusFromTouch();
        okBtn.setSelected(true);

        okBtn.setOnKeyListener(new  View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "okBtn onKey !!!!!!");

                Log.d(TAG, "barcode : event = "+ event.getAction() + " / keyCode = " + keyCode);
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // The selection moves, but focus stays on OK, so later keys still come to this
                    // listener.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        SimpleDlgFragment.this.okBtn.setSelected(false);
                        SimpleDlgFragment.this.cancelBtn.setSelected(true);
                        return true;
                    }

                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        SimpleDlgFragment.this.okBtn.setSelected(true);
                        SimpleDlgFragment.this.cancelBtn.setSelected(false);
                        return true;
                    }

                    // Enter acts on the selection: with cancel selected it only dismisses and does
                    // not run calbackCancel, e.g. pressing left and then Enter closes the dialog
                    // without the cancel callback.
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        if(SimpleDlgFragment.this.okBtn.isSelected()) {
                            onClickOkBtn();
                            return true;
                        }else {
                            onClickExitBtn();
                            return true;
                        }
                    }
                }
                // Every key event is consumed, including key presses and unhandled keys, so none
                // reach the button's default handling.
                return true;
            }
        });

    }
 }

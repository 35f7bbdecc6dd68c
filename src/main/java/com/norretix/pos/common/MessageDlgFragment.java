/*
 * Confirmation dialog fragment with a title, a message or custom content, OK and cancel buttons,
 * and key navigation between them. Each setter stores its value in a field and applies it at once
 * when the view already exists, and init reapplies every stored value, so configuration works both
 * before and after the view is bound. init dereferences the view fields, so they must be assigned
 * before it runs. Cancel and exit run their callback and then dismiss, while OK only runs its
 * callback and leaves the dialog open.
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

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

public class MessageDlgFragment extends CommonDialogFragment{

    static final String TAG = MessageDlgFragment.class.getSimpleName();
    LinearLayout ll_inner_contents;
    TextView titleNameView;
    ImageView ivTitleIcon;
    TextView msgTxtView;
    Button okBtn;
    Button cancelBtn;
    private String titleNameTxt;
    private String msgTxt;
    private String okBtnTxt;
    private String cancelBtnTxt;
    View contents_view;
    /**
     * -1 means unset. Every View visibility constant is 0 or more, so init applies a value only
     * when one was set.
     */
    private int cancelBtnVisibility = -1;
    /**
     * 0 means no icon, since no valid resource id is 0.
     */
    private int titleIconRes = 0;

    DefaultApp defaultApp;
    CommonUtil commonUtil;

    private ICallback<Void> callbackOk;
    private ICallback<Void> callbackCancel;
    private ICallback<Void> callbackExit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be dropped before any content is set; this method itself supplies
        // no view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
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

    public void init() {
        try {
            CultureManager cultureMng = CultureManager.getInstance();
            cultureMng.getCountry();
        }catch(Exception e){
            LogHelper.exception(e);
        }
        try {
            // The default title text is set first and replaced when a title was given. An
            // exception here is logged, and the rest of init still runs.
            titleNameView.setText(LanguageUtil.getInstance().get(6463));
            if (titleNameTxt != null) {
                titleNameView.setText(titleNameTxt);
            }
        }catch(Exception e){
            LogHelper.exception(e);
        }
        if(msgTxt != null){
            msgTxtView.setText(msgTxt);
        }

        if(okBtnTxt != null){
            okBtn.setText(okBtnTxt);
        }else{
            // Without custom labels, the buttons get language strings looked up by code.
            okBtn.setText(LanguageUtil.getInstance().get(30581));
        }

        if(cancelBtnTxt != null){
            cancelBtn.setText(cancelBtnTxt);
        }else{
            cancelBtn.setText(LanguageUtil.getInstance().get(30582));
        }

        if(cancelBtnVisibility > -1){
            cancelBtn.setVisibility(cancelBtnVisibility);
        }

        // Custom content fills the inner layout and takes the message text's place, which is
        // hidden.
        if(contents_view != null){
            ll_inner_contents.addView(contents_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            msgTxtView.setVisibility(View.GONE);
        }

        if(titleIconRes != 0){
            ivTitleIcon.setImageResource(titleIconRes);
        }

        // Called last so the key handler is attached after the buttons are configured.
        setOnKeyListenerForBtnControl();
    }

    public void onClickOkBtn() {
        try {
            // OK does not dismiss here; closing after OK is left to the callback or the caller.
            if(callbackOk != null){
                callbackOk.call(null);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }



    public void onClickCancelBtn() {
        try {
            if(callbackCancel != null){
                callbackCancel.call(null);
            }
        } catch (Exception e) {
            // A failing callback is logged and the dialog stays open, whereas a successful one
            // leads to dismiss.
            LogHelper.exception(e);
            return;
        }
        dismiss();
    }

    public void onClickExitBtn() {
        try {
            if(callbackExit != null){
                callbackExit.call(null);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
            return;
        }
        dismiss();
    }

    /**
     * Stored so init can reapply it, and applied at once only if the view is already bound.
     */
    public void setTitleName(String titleTxt) {
        this.titleNameTxt = titleTxt;
        if(titleNameView != null) {
            titleNameView.setText(titleTxt);
        }

    }

    public void setContnetsView(View contentsView) {
        contents_view = contentsView;
    }

    public void setMsgTxt(String message) {
        this.msgTxt = message;
        if(msgTxtView != null) {
            msgTxtView.setText(message);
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

    public void setCallbackOk(ICallback<Void> calbackOk) {
        this.callbackOk = calbackOk;
    }

    public void setCallbackExit(ICallback<Void> callbackExit) {
        this.callbackExit = callbackExit;
    }

    public ICallback<Void> getCallbackCancel() {
        return callbackCancel;
    }

    public void setCallbackCancel(ICallback<Void> calbackCancel) {
        this.callbackCancel = calbackCancel;
    }

    /**
     * Focuses OK and handles keys on it. On key release, left selects cancel, right selects OK,
     * and Enter or numpad Enter runs OK when OK is selected and the exit path otherwise. For
     * example, left then Enter calls onClickExitBtn, which runs callbackExit and dismisses; it
     * does not run the cancel callback.
     */
    public void setOnKeyListenerForBtnControl() {
        if(okBtn == null){
            return;
        }
        okBtn.requestFocusFromTouch();
        okBtn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d(TAG, "okBtn onKey !!!!!!");
                Log.d(TAG, "barcode : event = " + event.getAction() + " / keyCode = " + keyCode);
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        okBtn.setSelected(false);
                        cancelBtn.setSelected(true);
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        okBtn.setSelected(true);
                        cancelBtn.setSelected(false);
                    } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                        if (okBtn.isSelected()) {
                            onClickOkBtn();
                        } else {
                            onClickExitBtn();
                        }
                    }
                }
                // Returning true for every key, including presses and unhandled keys, keeps them
                // from reaching other handlers.
                return true;
            }
        });
    }
}

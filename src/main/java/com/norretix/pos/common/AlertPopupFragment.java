/*
 * Shows a titled popup whose message view is filled from fields, and reports the user's choice
 * through two callbacks. AlertPopupFragment_ assigns tvTitle and tvMessage from the layout and
 * then calls init, which must come after that because initLang and refresh dereference both views.
 * OK passes the message view's current text to the text callback, while exit and cancel send null
 * to the cancel callback. Every button path ends in dismiss, which clears this tag's entry in the
 * shared showing map.
 */
package com.norretix.pos.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

public class AlertPopupFragment extends CommonDialogFragment{
    private static final String TAG = AlertPopupFragment.class.getSimpleName();
    public TextView tvTitle;
    public TextView tvMessage;
    public int titleCode;
    public String defaultText;
    public int inputType;

    public Context context;
    private ICallback<String> textCallBack;
    private ICallback<Void> cancelCallBack;
    DefaultApp mDefaultApp;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be dropped before any content is set. Returning null leaves
        // inflating the layout to AlertPopupFragment_.onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }
    public void init(){
        initLang();
        refresh();
    }
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(new LangItem(tvTitle, titleCode));
    }
    public void refresh() {
        // An inputType of 0, the field default when no argument was given, is passed through
        // unchanged.
        tvMessage.setText(defaultText);
        tvMessage.setInputType(inputType);
    }


    public void onClickBtnExit() {
        doCancelCallBack();
    }
    public void onClickBtnOK(){
        doCallBack();
    }
    public void onClickBtnCancel(){
        doCancelCallBack();
    }
    public void dismiss(){
        super.dismiss();
    }

    /**
     * A throwing callback is only logged, so the dialog is dismissed whether or not the callback
     * succeeded.
     */
    private void doCallBack(){
        if(textCallBack != null){
            try {
                textCallBack.call(tvMessage.getText().toString());
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
        dismiss();
    }

    private void doCancelCallBack(){
        if(cancelCallBack != null){
            try {
                cancelCallBack.call(null);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
        dismiss();
    }

    public void setCallBack(ICallback<String> textCallBack, ICallback<Void> cancelCallBack) {
        this.textCallBack = textCallBack;
        this.cancelCallBack = cancelCallBack;
    }

    public void setContext(Context context) {
        this.context = context;
    }


}

/*
 * Shows a dialog with a title and one editable text field, and reports either the entered text or
 * a cancellation through two callbacks. The title language code, starting text and input type are
 * read from fields when init applies them. OK sends the text to the text callback, while Cancel
 * and Exit call the cancel callback. Both paths then dismiss the dialog, and dismiss hides the
 * soft keyboard first.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

public class InputTextPopupFragment extends CommonDialogFragment {

    private static final String TAG = InputTextPopupFragment.class.getSimpleName();

    public TextView tvTitle;

    public EditText etText;


    public int titleCode;

    public String defaultText;

    /**
     * Passed unchanged to EditText.setInputType, so it takes android.text.InputType flag values.
     */
    public int inputType;

    public Context context;


    DefaultApp mDefaultApp;

    private ICallback<String> textCallBack;
    private ICallback<Void> cancelCallBack;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    public void init() {
        initLang();
        refresh();
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tvTitle, titleCode)
                );
    }

    public void refresh() {
        // Resets the field to defaultText, discarding anything typed since the dialog opened.
        etText.setText(defaultText);
        etText.setInputType(inputType);
    }

    public void onClickBtnCancel() {
        doCancelCallBack();
    }

    public void onClickBtnOK() {
        doCallBack();
    }

    public void onClickBtnExit() {
        doCancelCallBack();
    }

    @Override
    public void dismiss() {
        // Hiding the keyboard before super.dismiss keeps it from lingering after the window
        // closes; this needs context from setContext and etText still bound.
        keyPadHide();
        super.dismiss();
    }

    private void doCallBack() {
        if (textCallBack != null) {
            try {
                // Exceptions from the callback are logged and swallowed, so the dialog is
                // dismissed even when the callback fails.
                textCallBack.call(etText.getText().toString());
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }

        dismiss();
    }

    private void doCancelCallBack() {

        if (cancelCallBack != null) {
            try {
                cancelCallBack.call(null);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }

        dismiss();
    }

    private void keyPadHide(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
    }

    public void setCallBack(ICallback<String> textCallBack, ICallback<Void> cancelCallBack) {
        this.textCallBack = textCallBack;
        this.cancelCallBack = cancelCallBack;
    }

    public void setContext(Context context){
        this.context = context;
    }

}

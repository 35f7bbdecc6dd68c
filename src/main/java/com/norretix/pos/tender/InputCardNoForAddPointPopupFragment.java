/*
 * Shows a dialog where the user types a card number on a numeric pad, with the number of points
 * being added displayed above it. getInstance keeps one shared fragment and stores the current
 * point amount on it; init then configures the pad, labels and focus. Pressing OK on the pad
 * passes the typed card number to the callback registered with setCardNoCallBack. The exit button
 * clears both fields and calls the exit callback.
 */
package com.norretix.pos.tender;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

public class InputCardNoForAddPointPopupFragment extends CommonDialogFragment{

    private static final String TAG = "InputCardNoForAddPointPopupFragment";

    public NumPadLayout numPadLayout;
    public TextView tvCardNo;
    public TextView tvTitle;
    public TextView tvCardNoTxt;
    public TextView tvAddedPointTxt;
    public TextView tvAddedPoint;
    public double addedPoints;

    DefaultApp mDefaultApp;

    private ICallback<String> cardNoCallBack;
    private ICallback<Void> exitCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning null leaves the content view to be supplied elsewhere; only the dialog window
        // is configured here, and taps outside it do not close it.
        return null;
    }

    public void init(){
        Log.d(TAG, "init() @AfterViews");
        // With currency mode off, keys go into tvCardNo as plain characters, up to 30 of them,
        // rather than being treated as an amount.
        numPadLayout.setCurrencyMode(false);

        numPadLayout.setInputMaxLength(30);
        numPadLayout.setTargetView(tvCardNo);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1623));
        numPadLayout.setOKText(LanguageUtil.getInstance().get(1125));
        // Individual keystrokes need no handling; only the OK press below acts.
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double param) throws Exception {

            }
        });
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double param) throws Exception {
                doCallBack();
            }
        });
        
        // addedPoints must be set before init runs; getInstance sets it, so the amount shown is
        // the one from its latest call, formatted as currency.
        tvAddedPoint.setText(CultureManager.getInstance().currencyFormat(addedPoints));
        
        initLang();
        refresh();
    }

    private void initLang(){
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tvTitle, 2281),
                new LangItem(tvAddedPointTxt, 2100),
                new LangItem(tvCardNoTxt, 1503)
        );
    }

    public void refresh(){
        tvCardNo.setFocusable(true);
        tvCardNo.requestFocus();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void onClickBtnExit(){
        tvCardNo.setText("");
        tvAddedPoint.setText("");
        if (exitCallBack != null) {
            try {
                // Callback errors are logged, not rethrown, so the dismiss below still runs.
                exitCallBack.call(null);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        dismiss();
        }
    }

    private void doCallBack() {
        if (cardNoCallBack != null) {
            try {
                // Sends the raw text, so an empty string is passed if nothing was typed; this
                // method itself leaves the dialog open.
                cardNoCallBack.call(tvCardNo.getText().toString());
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }

    public void setCardNoCallBack(ICallback<String> cardNoCallBack, ICallback<Void> exitCallBack) {
        this.cardNoCallBack = cardNoCallBack;
        this.exitCallBack = exitCallBack;
    }

    /* *****************************************
    * get instance
    *****************************************/

    private static volatile InputCardNoForAddPointPopupFragment instance = null;
    /**
     * Double-checked locking on the volatile field creates the fragment once; later calls reuse it
     * and only overwrite addedPoints, so earlier callbacks stay in place until setCardNoCallBack
     * is called again.
     */
    public static InputCardNoForAddPointPopupFragment getInstance(Context context, double addedPoints) {
        if (instance == null) {
            synchronized (InputCardNoForAddPointPopupFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = InputCardNoForAddPointPopupFragment_
                            .builder()
                            .build();
                }
            }
        }
        instance.addedPoints = addedPoints;
        return instance;
    }
}

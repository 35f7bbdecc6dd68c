/*
 * Dialog that takes a numeric value from a NumPadLayout in one of three modes, CHANGE_QTY_DLG,
 * CHANGE_CUSTOMER_DLG or CHANGE_SEAT_NUM_DLG, chosen with setDialogType. Callers set the type, the
 * OK callback, an optional maximum and an exit listener before the dialog resumes. onResume calls
 * init, which points the numpad at newQtyTextView, hands it the callback, installs a clamp against
 * maxQty and sets the title and label text for the mode. Views and beans are injected through
 * AndroidAnnotations' @EFragment, @ViewById and @Bean.
 */
package com.norretix.pos.order.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.change_qty_dlg_fragment)
public class ChangeQtyDlgFragment extends CommonDialogFragment {
    static final String TAG = "ChangeQtyDlgFragment Dlg";
    @Bean
    DefaultApp defaultApp;

    @Bean
    CommonUtil commonUtil;

    @ViewById(R.id.numPadLayout)
    NumPadLayout numPadLayout;

    @ViewById(R.id.newQtyTextView)
    TextView newQtyTextView;

    @ViewById(R.id.titleIconImg)
    ImageView titleIconImg;

    @ViewById(R.id.titleTextView)
    TextView titleTextView;

    @ViewById(R.id.qtyTextView)
    TextView qtyTextView;

    public static final int CHANGE_QTY_DLG          = 1;
    public static final int CHANGE_CUSTOMER_DLG     = 2;
    /**
     * initLang picks a title and label pair for each of these values; any other value leaves both
     * texts unchanged.
     */
    public static final int CHANGE_SEAT_NUM_DLG     = 4;

    private int dialogType = CHANGE_QTY_DLG;
    private Double orgQty = 0D;
    /**
     * Null means no upper limit, and the input callback returns without changing anything.
     */
    private Double maxQty = null;

    /**
     * Handed to the numpad as its OK callback on each init, so it must be set before the dialog
     * resumes to take effect.
     */
    private ICallback<Double> callback;
    private CusturmdismissListener _custurmdismissListener;

    public interface CusturmdismissListener {
        void onExit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // remove dialog title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Returning null lets the layout named in @EFragment be inflated instead, and the no-title
        // feature is requested before the dialog content is set.
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d(TAG, "onDismiss() ::::::::: ");
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on every resume, so the callbacks and mode are reapplied and the numpad
        // listeners are replaced each time.
        init();
    }

    public void init() {

        numPadLayout.setShowMsgLayout(false);
        numPadLayout.setTargetView(newQtyTextView);
        // Input is limited to 3 characters.
        numPadLayout.setInputMaxLength(3);
        numPadLayout.setCurrencyMode(false);
        numPadLayout.setCLSType(true);
        numPadLayout.setOkCallback(callback);
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double qty) throws Exception {
                if(maxQty == null)
                    return;
                // Clamps the display to the maximum, for example maxQty 12.0 with 15 typed resets
                // the value to "12"; intValue truncates, so a maxQty of 7.5 shows "7".
                if(qty > maxQty)
                {
                    Integer newQty = maxQty.intValue();
                    numPadLayout.setNumPadValue(newQty.toString());
                }
            }
        });

        initLang();
    }


    public void initLang(){
        // Passes each mode's language keys to LanguageUtil; there is no default branch.
        switch (dialogType) {
            case CHANGE_QTY_DLG:
                LanguageUtil.getInstance().initViewLang(
                        new LangItem(titleTextView, 6446),
                        new LangItem(qtyTextView, 1344)
                );
                break;
            case CHANGE_CUSTOMER_DLG:
                LanguageUtil.getInstance().initViewLang(
                        new LangItem(titleTextView, 1593),
                        new LangItem(qtyTextView, 5745)
                );
                break;
            case CHANGE_SEAT_NUM_DLG:
                LanguageUtil.getInstance().initViewLang(
                        new LangItem(titleTextView, 6454),
                        new LangItem(qtyTextView, 2451)
                );
                break;
        }
    }

    public void setOrgQty(Double qty) {
        orgQty = qty;
    }

    @Click(R.id.changeQtyExitBtn)
    public void onClickChangeQtyExitBtn() {
        // The exit listener, if set, is told before the dialog dismisses.
        if (_custurmdismissListener != null)
            _custurmdismissListener.onExit();
        dismiss();
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public ICallback<Double> getCallback() {
        return callback;
    }

    public void setCallback(ICallback<Double> callback) {
        this.callback = callback;
    }

    public void setMaxQty(Double maxQty)
    {
        this.maxQty = maxQty;
    }

    public void setOnDismissListener(CusturmdismissListener custurmdismissListener) {
        this._custurmdismissListener = custurmdismissListener;
    }


}

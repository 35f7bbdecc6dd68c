/*
 * Dialog that asks for a price on a ten-key pad. The pad writes into openPrice in currency mode.
 * On OK the entered value is wrapped in a new Item and passed to the callback, and then the dialog
 * closes. The exit button passes null to the callback instead and always closes. setCallback must
 * be called before the user acts, because with no callback OK neither reports nor dismisses.
 */
package com.norretix.pos.giftcard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumPadLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.ViewById;

public class GiftCardRefundPriceDlgFragment extends CommonDialogFragment {

    private final static String TAG = "GiftCardRefundPriceDlgFragment";

    @ViewById
    TextView tvTitle;

    //10 Key UI 영역

    @ViewById
    NumPadLayout numPadLayout;

    @ViewById
    TextView openPriceLbl, openPrice;

    @Bean
    DefaultApp defaultApp;

    @Bean
    CommonUtil commonUtil;

    /**
     * Receives the entered price as an Item, or null when the user exits.
     */
    private ICallback<Item> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; the method returns null, so no view is built in this
        // method.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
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

        Log.d(TAG, "init() ::::::::: ");

        //10Key Pad 초기화
        numPadLayout.setTargetView(openPrice);
        numPadLayout.setShowMsgLayout(false);
        numPadLayout.setCurrencyMode(true);
        //10Key Pad 키 입력 시 리스너
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double price) throws Exception {

                // Only the price is set on the new Item, so the receiver must not expect other
                // fields.
                Item itm = new Item();
                itm.setPrice(price);
                // With no callback the price is dropped and the dialog stays open.
                if (callback != null) {
                    callback.call(itm);
                    dismiss();
                }
            }
        });

        //ui 다국어 처리
        LanguageUtil.getInstance().initViewLang(new LangItem(tvTitle, 6084));
    }

    @Click
    public void onClickExitBtn() {
        // null tells the callback the user cancelled; an exception from it is only printed, so the
        // dialog is still dismissed.
        if (callback != null) {
            try {
                callback.call(null);
            } catch (Exception e) {
                e.printStackTrace();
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

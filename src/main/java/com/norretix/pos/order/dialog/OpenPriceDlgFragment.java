/*
 * Price-entry dialog whose number pad writes into the openPrice text view in currency mode. On the
 * pad's OK, the entered Double becomes the price of a new Item, the dialog closes, and the
 * callback gets that Item. The exit button closes it and calls the callback with null, so callers
 * must treat null as cancel. setTitle and setCallback are meant to be called before the views are
 * bound, since init reads the title once.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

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

/**
 * Number pad dialog for an open-price item: the callback gets an Item carrying the entered price,
 * or null when the dialog is closed without a price.
 */
@EFragment(R.layout.open_price_dlg_fragment)
public class OpenPriceDlgFragment extends CommonDialogFragment {
    static final String TAG = "OpenPriceDlgFragment";

    @Bean
    DefaultApp defaultApp;

    @Bean
    CommonUtil commonUtil;

    @ViewById(R.id.numPadLayout)
    NumPadLayout numPadLayout;

    @ViewById(R.id.openPrice)
    TextView openPrice;

    @ViewById(R.id.openPriceLbl)
    TextView openPriceLbl;

    @ViewById(R.id.tvTitle)
    TextView tvTitle;

    private String title;
    private ICallback<Item> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both dialog calls are made here, before the content is set, because a no-title request
        // is accepted only before then.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // With outside touches ignored, the dialog closes only through the pad's OK or the exit
        // button, so the callback hears every close.
        getDialog().setCanceledOnTouchOutside(false);
        // Returning null leaves inflation of open_price_dlg_fragment to OpenPriceDlgFragment_.
        return null;
    }

    @AfterViews
    public void init() {
        // A title set after init has run does not reach the view.
        if (title != null) {
            tvTitle.setText(title);
        }
        numPadLayout.setShowMsgLayout(false);
        numPadLayout.setTargetView(openPrice);
        numPadLayout.setCurrencyMode(true);
        // The pad's OK hands over the entered amount already parsed as a Double.
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double price) throws Exception {
                Item item = new Item();
                item.setPrice(price);
                // The dialog is dismissed before the callback runs, and an exception from the
                // callback propagates to the number pad through call's throws clause.
                dismiss();
                if (callback != null) {
                    callback.call(item);
                }
            }
        });
    }

    @Click(R.id.discountExitBtn)
    public void onClickExitBtn() {
        // Unlike the OK path, exceptions from the null callback are caught and logged here.
        dismiss();
        try {
            if (callback != null) {
                callback.call(null);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCallback(ICallback<Item> callback) {
        this.callback = callback;
    }
}

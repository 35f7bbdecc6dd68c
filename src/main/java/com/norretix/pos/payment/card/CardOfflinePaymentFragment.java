/*
 * Dialog where the cashier records a card payment taken offline. The cashier picks one of up to
 * twelve card-company toggle buttons, loaded from BasBL.getCreditCardList, and enters the received
 * amount on the numpad. On OK, the amount, the simple-receipt flag, the button text and the button
 * tag go to CardOfflinePaymentIF, and the dialog closes. onCreateView only removes the title and
 * blocks cancel on an outside touch. The widget fields, commonUtil, defaultApp and mBalance must
 * be set before init() runs, because init() wires the numpad and then resets the widgets through
 * initWidget. The selected card is tracked by onClickAccept.
 */
package com.norretix.pos.payment.card;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.NumPadLayout;

import java.util.ArrayList;
import java.util.List;

public class CardOfflinePaymentFragment
        extends DialogFragment
{
    private static final String TAG = "CardOfflinePaymentFragm";

    private BasBL _basBL;
    private List<BasD> _cardList;
    /**
     * These are the card slots in screen order; slot i shows the i-th entry of _cardList.
     */
    private ToggleButton[] _cardBtns;

    /**
     * onClickExitBtn checks this for null, but the OK callback calls it directly, so it must be
     * set before OK is pressed.
     */
    private CardOfflinePaymentIF ivyCardOfflinePaymentIF;
    private OrderCheck mOrderCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    TextView tender_offlicecc_title;
    TextView tender_offlinecc_balance_label;
    TextView tender_offlinecc_balance;
    TextView tender_offlinecc_received_label;
    TextView tender_offlinecc_received;
    View tender_offlinecc_received_underline;
    ToggleButton tender_offlinecc_card_1_btn;
    ToggleButton tender_offlinecc_card_2_btn;
    ToggleButton tender_offlinecc_card_3_btn;
    ToggleButton tender_offlinecc_card_4_btn;
    ToggleButton tender_offlinecc_card_5_btn;
    ToggleButton tender_offlinecc_card_6_btn;
    ToggleButton tender_offlinecc_card_7_btn;
    ToggleButton tender_offlinecc_card_8_btn;
    ToggleButton tender_offlinecc_card_9_btn;
    ToggleButton tender_offlinecc_card_10_btn;
    ToggleButton tender_offlinecc_card_11_btn;
    ToggleButton tender_offlinecc_card_12_btn;

    NumPadLayout numPadLayout;
    ImageView tender_offlinecc_exitBtn;
    ToggleButton simpleReceipt;

    LinearLayout titleFrm;

    CommonUtil commonUtil;
    DefaultApp defaultApp;

    /**
     * This holds the chosen card button, or null when none is chosen; null makes the OK callback
     * show a message and stop.
     */
    protected ToggleButton _lastSelectedToggleButton = null;

    /**
     * This is the amount due; it fills both the balance and the received fields and caps what the
     * numpad may enter.
     */
    Double mBalance;

    /**
     * The listener, if one is set, hears of the exit before the dialog closes.
     */
    public void onClickExitBtn(View v) {
        if (ivyCardOfflinePaymentIF != null) {
            ivyCardOfflinePaymentIF.onPaymentExit();
        }
        dismiss();
    }

    public void init() {
        initLang();

        _cardBtns = new ToggleButton[]{
                tender_offlinecc_card_1_btn,
                tender_offlinecc_card_2_btn,
                tender_offlinecc_card_3_btn,
                tender_offlinecc_card_4_btn,
                tender_offlinecc_card_5_btn,
                tender_offlinecc_card_6_btn,
                tender_offlinecc_card_7_btn,
                tender_offlinecc_card_8_btn,
                tender_offlinecc_card_9_btn,
                tender_offlinecc_card_10_btn,
                tender_offlinecc_card_11_btn,
                tender_offlinecc_card_12_btn
        };

        _basBL = BasBL.getInstance();
        try {
            _cardList = _basBL.getCreditCardList();
        } catch (Exception e) {
            // If loading fails, the empty list leaves all twelve buttons blank and disabled after
            // initWidget.
            _cardList = new ArrayList<>();
            LogHelper.exception(e);
        }

        numPadLayout.setTargetView(tender_offlinecc_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setCLSType(true);
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                Log.d(TAG, "call:  " + result);
                // Received amount is capped at the balance
                if (mBalance.compareTo(result)<0) {
                    tender_offlinecc_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));
                } else {
                    tender_offlinecc_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                }
            }
        });

        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // The amount is read back from the displayed text, so it is the value after the
                // cap. A zero amount returns quietly and leaves the dialog open.
                Double payAmt = commonUtil.currencyStringToDouble(tender_offlinecc_received.getText().toString(), true);
                if (payAmt.doubleValue() == 0.0) return;
                if (_lastSelectedToggleButton == null) {
                    // When no card is chosen, message 1629 is shown as a toast and the dialog
                    // stays open.
                    String msg = LanguageUtil.getInstance().get(1629);
                    CToast.show(getActivity(), msg, 0);
                    return;
                }

                Double balance = commonUtil.currencyStringToDouble(tender_offlinecc_balance.getText().toString(), true);
                if (payAmt > balance) {

                }

                boolean isSimpleReceipt = simpleReceipt.isChecked();
                // The name comes from the button text, and the section is the BasD id that
                // initWidget stored in the button's tag.
                String cardCompanyName = _lastSelectedToggleButton.getText().toString();
                String cardCompanySection = _lastSelectedToggleButton.getTag().toString();
                ivyCardOfflinePaymentIF.onCardOfflinePayment(payAmt, isSimpleReceipt, cardCompanyName, cardCompanySection);
                dismiss();
            }
        });
        initWidget();

    }


    public void setIvyCardOfflinePaymentIF(CardOfflinePaymentIF ivyCardOfflinePaymentIF) {
        this.ivyCardOfflinePaymentIF = ivyCardOfflinePaymentIF;
    }


    public void setOrderCheck(OrderCheck orderCheck) {
        mOrderCheck = orderCheck;
    }

    private void initWidget() {

        // The selection is cleared on each reset, so a card must be chosen again.
        _lastSelectedToggleButton = null;
        // Simple receipt starts checked when item-receipt printing is off, and unchecked when it
        // is on.
        if (!defaultApp.basBL.getPrintItemReceipt()) {
            simpleReceipt.setChecked(true);
        } else {
            simpleReceipt.setChecked(false);
        }
        tender_offlinecc_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));
        // The received field starts at the full balance, so pressing OK without typing pays the
        // whole balance.
        tender_offlinecc_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(mBalance));

        if (_cardList == null) {
            return;
        }
        // Every slot is first blanked and disabled, so slots without a card stay empty and cannot
        // be tapped.
        for (int i = 0; i < _cardBtns.length; i++) {
            ToggleButton cardBtn = _cardBtns[i];
            cardBtn.setText("");
            cardBtn.setTextOff("");
            cardBtn.setTextOn("");
            cardBtn.setChecked(false);
            cardBtn.setEnabled(false);
        }

        // For example, with 5 cards, slots 0 to 4 get names and tags and are enabled, while slots
        // 5 to 11 stay disabled. With 15 cards, the break drops the last 3.
        for (int i = 0; i < _cardList.size(); i++) {
            BasD baseData = _cardList.get(i);
            String cardName = baseData.getName();
            String cardSection = baseData.get_id();

            if (i >= _cardBtns.length) {
                break;
            }

            ToggleButton cardBtn = _cardBtns[i];
            cardBtn.setText(cardName);
            cardBtn.setTextOff(cardName);
            cardBtn.setTextOn(cardName);
            cardBtn.setTag(cardSection);
            cardBtn.setChecked(false);
            cardBtn.setEnabled(true);
        }
    }

    /**
     * Single selection: the previously chosen button is unchecked. Forcing this one checked means
     * a second tap on the same card does not deselect it.
     */
    public void onClickAccept(View v) {
        if (_lastSelectedToggleButton != null && _lastSelectedToggleButton != (ToggleButton)v) {
            _lastSelectedToggleButton.setChecked(false);
        }
        _lastSelectedToggleButton = (ToggleButton) v;
        _lastSelectedToggleButton.setChecked(true);
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_offlicecc_title, 1642),
                new LangItem(tender_offlinecc_balance_label, 1609),
                new LangItem(tender_offlinecc_received_label, 5274)
        );
    }

    /**
     * cardName is the chosen button's text, and tag is its card section id.
     */
    public interface CardOfflinePaymentIF{
        void onCardOfflinePayment(Double amount, boolean simpleReceipt, String cardName, String tag);
        void onPaymentExit();
    }
}

/*
 * Shows a dialog where the cashier picks one of up to eight card-company toggle buttons and enters
 * the received amount on a numeric pad, then passes the amount and the chosen card to the payment
 * callback. One shared instance is created through getInstance with the balance, and the
 * TenderOfflineCCPayment_ subclass binds the view fields and then calls init to wire the number
 * pad. Each onResume refreshes the labels and resets the buttons from the card list given to
 * setCardList. Pressing OK on the pad runs doPayment and closes the dialog.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;

import java.util.List;

@Deprecated
public class TenderOfflineCCPayment extends BasePaymentFragment {
	/**
	 * One dialog object is shared across calls to getInstance; volatile together with the
	 * double-checked lock there keeps another thread from seeing a half-built object.
	 */
	private static volatile TenderOfflineCCPayment instance = null;
    private static final String TAG = TenderOfflineCCPayment.class.getSimpleName();

    /**
     * Card companies to show; while this is null, initWidget leaves the buttons as they were.
     */
    private List<BasD> _cardList;

    /**
     * Amount still owed on the order; the received field starts at this value and pad input is
     * capped at it.
     */
    Double _balance;

    DefaultApp _defaultApp;
    CommonUtil _commonUtil;

    LinearLayout titleFrm;

    TextView tender_offlinecc_balance, tender_offlinecc_received;
    View tender_offlinecc_received_underline;
    ToggleButton tender_offlinecc_card_1_btn,
            tender_offlinecc_card_2_btn,
            tender_offlinecc_card_3_btn,
            tender_offlinecc_card_4_btn,
            tender_offlinecc_card_5_btn,
            tender_offlinecc_card_6_btn,
            tender_offlinecc_card_7_btn,
            tender_offlinecc_card_8_btn;
    NumPadLayout numPadLayout;

    TextView tender_offlicecc_title, tender_offlinecc_balance_label, tender_offlinecc_received_label;

    private Typeface typeFace;
    /**
     * The eight buttons in screen order, filled in init; index i of this array shows entry i of
     * _cardList.
     */
    private ToggleButton _cardBtns[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Labels and buttons are refreshed on every resume, so a reused dialog shows the new
        // balance and card list.
        super.onResume();

        initLang();
        initWidget();
    }

    /**
     * Called once the views are bound, so the button fields are set by then; _cardBtns must be
     * built here before initWidget runs in onResume.
     */
    public void init() {
        _isModifiedReceivedValue = false;

        _cardBtns = new ToggleButton[] {
                tender_offlinecc_card_1_btn,
                tender_offlinecc_card_2_btn,
                tender_offlinecc_card_3_btn,
                tender_offlinecc_card_4_btn,
                tender_offlinecc_card_5_btn,
                tender_offlinecc_card_6_btn,
                tender_offlinecc_card_7_btn,
                tender_offlinecc_card_8_btn };
        initLang();

        numPadLayout.setTargetView(tender_offlinecc_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621)); //받은 금액
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                // Input above the balance is replaced by the balance itself: typing 150.00 against
                // a balance of 120.00 shows 120.00.
                if (_balance.compareTo(result) < 0) {
                    tender_offlinecc_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
                }
            }
        });
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                if (_lastSelectedToggleButton != null) {
                    // The amount is read back from the text field rather than from the pad result,
                    // so any capping done by the input callback is included.
                    Double payAmt = _commonUtil.currencyStringToDouble(tender_offlinecc_received.getText().toString(), true);
                    String cardCompanyName = _lastSelectedToggleButton.getText().toString();
                    // The tag holds the card id set in initWidget; only buttons that received a
                    // card are enabled and can be selected.
                    String cardCompanySection = _lastSelectedToggleButton.getTag().toString();

                    doPayment(payAmt, cardCompanySection, cardCompanyName);
                    // The dialog closes even when doPayment drops the values for a zero amount or
                    // empty card data.
                    dismiss();

                } else {
                    String msg = LanguageUtil.getInstance().get(1629); //카드선택을 해주세요
                    CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    public void onClickExitBtn(View v) {
        this.dismiss();
    }

    /**
     * Gives single-selection behaviour: the previous pick is unchecked and the clicked one is
     * forced on, so clicking the same button again keeps it selected instead of toggling it off.
     */
    public void onClickAccept(View v) {
        if (_lastSelectedToggleButton != null && _lastSelectedToggleButton != (ToggleButton) v) {
            _lastSelectedToggleButton.setChecked(false);
        }
        _lastSelectedToggleButton = (ToggleButton) v;
        _lastSelectedToggleButton.setChecked(true);
    }

    private void doPayment(Double payAmt, String cardCompanySection, String cardCompanyName) {
        // Nothing is sent when any value is null, the amount is exactly 0.0, or the id or name is
        // empty.
        if (payAmt == null || cardCompanySection == null || cardCompanyName == null || payAmt.equals(0.0) ||
                cardCompanySection.length() <= 0 || cardCompanyName.length() <= 0) {
            return;
        }

        // callbackParams is reused, so it is cleared to drop keys from an earlier payment; the
        // controller reads these three keys by name.
        callbackParams.clear();
        callbackParams.put("payAmt", payAmt);
        callbackParams.put("cardCompanySection", cardCompanySection);
        callbackParams.put("cardCompanyName", cardCompanyName);

        doCallback();
    }

    private void initWidget() {
        _lastSelectedToggleButton = null;
        tender_offlinecc_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_offlinecc_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));

        if (_cardList != null) {
            // All eight buttons are blanked and disabled first, so buttons from a longer earlier
            // list don't stay active.
            for (int btnIndex = 0; btnIndex < _cardBtns.length; btnIndex++) {
                ToggleButton cardBtn = _cardBtns[btnIndex];
                cardBtn.setText("");
                cardBtn.setTextOff("");
                cardBtn.setTextOn("");
                cardBtn.setChecked(false);
                cardBtn.setEnabled(false);
            }

            for (int index = 0; index < _cardList.size(); index++) {
                BasD baseData = _cardList.get(index);
                String cardName = baseData.getName();
                String cardSection = baseData.get_id();

                // Cards past the eighth get no button: with ten cards, reaching index 8 ends the
                // method.
                if (index >= _cardBtns.length)
                    return;

                ToggleButton cardBtn = _cardBtns[index];
                cardBtn.setText(cardName);
                cardBtn.setTextOff(cardName);
                cardBtn.setTextOn(cardName);
                // The tag carries the card id that becomes cardCompanySection in the OK callback.
                cardBtn.setTag(cardSection);
                cardBtn.setChecked(false);
                cardBtn.setEnabled(true);
            }
        }
    }

    public void setCardList(List<BasD> cardList) {
        _cardList = cardList;
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_offlicecc_title, 1642),                     //오프라인신용
                new LangItem(tender_offlinecc_balance_label, 1609),             //잔액
                new LangItem(tender_offlinecc_received_label, 5274)             //받은금액
        );
    }

    /**
     * Creates the dialog once, storing the balance as a builder argument, setting a title-less
     * style and calling initPaymentFragment with the context. Later calls skip creation and put
     * the new balance into a fresh arguments Bundle instead, so the context is then not used.
     */
    public static TenderOfflineCCPayment getInstance(Context context, Double balance) {
        if (instance == null) {
            synchronized (TenderOfflineCCPayment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderOfflineCCPayment_.builder()._balance(balance).build();
                    instance.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    instance.initPaymentFragment(context);
                }
            }
        } else {
            Bundle args = new Bundle();
            args.putDouble("_balance", balance);
            instance.setArguments(args);
        }

        return instance;
    }
}

/*
 * Runs a dialog for recording an offline credit card tender. It shows the balance, prefills the
 * received amount with it, and fills up to eight card toggle buttons from a card list.
 * TenderOfflineCCPayment_ binds the views and then calls init(), which builds the button array and
 * wires the number pad. Each onResume then refills the labels and buttons through initWidget.
 * Choosing a card and pressing OK sends the amount, button tag and button name through
 * _callbackParams to doCallback and closes the dialog, and a single instance is kept in a static
 * field and reused.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.tender.dialog.TenderBasePayment;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumPadLayout;

import java.util.List;

public class TenderOfflineCCPayment extends TenderBasePayment {

    private static final String TAG = "TenderOfflineCCPayment";

    /**
     * getInstance creates this lazily with double-checked locking; volatile makes the published
     * reference visible to other threads.
     */
    private static volatile TenderOfflineCCPayment singleton = null;

    DefaultApp _defaultApp;
    CommonUtil _commonUtil;
    LinearLayout titleFrm;
    TextView tender_offlinecc_balance;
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

    TextView tender_offlicecc_title;
    TextView tender_offlinecc_balance_label;
    TextView tender_offlinecc_received_label;

    NumPadLayout numPadLayout;

    /**
     * The balance is both the default received amount and the upper bound for typed input; it is
     * set only from the fragment arguments read in onCreate.
     */
    Double _balance;

    /**
     * Built in layout order, so card i of _cardList lands on button i+1.
     */
    private ToggleButton[] _cardBtns;
    private List<BasD> _cardList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);

        ActivityUtil.getInstance().printActivityName(TAG);
        // the layout is inflated by the generated subclass
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        initLang();
        initWidget();
        setTheme();
    }

    /**
     * Runs once the views are bound and rebuilds _cardBtns from the current fields, so a recreated
     * view gets an array of the new buttons.
     */
    public void init() {
        this._isModifiedReceivedValue = false;
        this._cardBtns = new ToggleButton[]{tender_offlinecc_card_1_btn, tender_offlinecc_card_2_btn, tender_offlinecc_card_3_btn,
                tender_offlinecc_card_4_btn, tender_offlinecc_card_5_btn, tender_offlinecc_card_6_btn,
                tender_offlinecc_card_7_btn, tender_offlinecc_card_8_btn};

        initLang();
        numPadLayout.setTargetView(tender_offlinecc_received);
        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(true);
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double inputDoubleValue) throws Exception {
                // Caps typed input at the balance: with a balance of 20.00, typing 25 resets the
                // field to 20.00, while 15 or 20 stay as typed.
                if(_balance.compareTo(inputDoubleValue) < 0) {
                    tender_offlinecc_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));
                }
            }
        });
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double okDoubleValue) throws Exception {
                // Without a chosen card a message is shown and the dialog stays open.
                if(_lastSelectedToggleButton != null) {
                    Double payAmt = _commonUtil.currencyStringToDouble(tender_offlinecc_received.getText().toString(), true);
                    String cardName = _lastSelectedToggleButton.getText().toString();
                    //tag = cardDisplayNo
                    String cardCompanySection = _lastSelectedToggleButton.getTag().toString();

                    doPayment(payAmt, cardCompanySection, cardName);
                    // The dialog closes even when doPayment returned early on one of its checks.
                    dismiss();
                }
                else {
                    String msg = LanguageUtil.getInstance().get(1629);
                    CToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    public void onClickExitBtn(View view) {
        dismiss();
    }

    /**
     * Makes the eight toggles behave as a single choice: the previous one is cleared and the
     * clicked one forced on, so clicking the selected button again leaves it selected after the
     * toggle's own flip.
     */
    public void onClickAccept(View view) {
        if(this._lastSelectedToggleButton != null && this._lastSelectedToggleButton != (ToggleButton) view)
            this._lastSelectedToggleButton.setChecked(false);

        this._lastSelectedToggleButton = (ToggleButton) view;
        this._lastSelectedToggleButton.setChecked(true);
    }

    /**
     * Drops the payment silently on a null argument, an amount of exactly zero, or an empty card
     * section or name.
     */
    private void doPayment(Double payAmt, String cardCompanySection, String cardCompanyName) {
        if(payAmt == null || cardCompanySection == null || cardCompanyName == null)
            return;
        if(payAmt.equals(0d))
            return;
        if(cardCompanySection.length() <= 0)
            return;
        if(cardCompanyName.length() <= 0)
            return;

        // Cleared first so no key from an earlier payment on this reused instance travels along.
        this._callbackParams.clear();
        this._callbackParams.put("payAmt", payAmt);
        this._callbackParams.put("cardCompanySection", cardCompanySection);
        this._callbackParams.put("cardCompanyName", cardCompanyName);

        doCallback();
    }

    /**
     * Clearing the selection on every resume means a reused dialog never keeps the previous card
     * choice.
     */
    private void initWidget() {
        this._lastSelectedToggleButton = null;

        tender_offlinecc_balance.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));
        tender_offlinecc_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(_balance));

        if(this._cardList != null) {
            // All buttons are blanked and disabled first, so names left from a longer earlier list
            // disappear; with no list at all they keep their old state.
            for(int i=0; i<this._cardBtns.length; i++) {
                ToggleButton btn = this._cardBtns[i];
                btn.setText("");
                btn.setTextOff("");
                btn.setTextOn("");
                btn.setChecked(false);
                btn.setEnabled(false);
            }

            // Fills as many buttons as there are cards, up to eight: three cards enable buttons 1
            // to 3 and leave 4 to 8 blank and disabled, while with ten cards the last two get no
            // button.
            for(int i=0; i<this._cardList.size() && i<this._cardBtns.length; i++) {
                BasD cardData = this._cardList.get(i);
                String cardName = cardData.getName();
                String cardDisplayNo = cardData.get_id();

                ToggleButton btn = this._cardBtns[i];
                btn.setText(cardName);
                btn.setTextOff(cardName);
                btn.setTextOn(cardName);
                btn.setTag(cardDisplayNo);
                btn.setChecked(false);
                btn.setEnabled(true);
            }
        }
    }

    /**
     * Only stores the list; the buttons change when initWidget next runs on resume.
     */
    public void setCardList(List<BasD> cardList) {
        this._cardList = cardList;
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_offlicecc_title, 1642),
                new LangItem(tender_offlinecc_balance_label, 1609),
                new LangItem(tender_offlinecc_received_label, 5274)
        );
    }

    /**
     * The first call builds the dialog with the balance as an argument and sets its style and
     * payment setup. Later calls only replace the arguments, and the new balance reaches _balance
     * when onCreate next reads them.
     */
    public static TenderOfflineCCPayment getInstance(Context context, Double balance) {
        if(singleton == null) {
            synchronized (TenderOfflineCCPayment.class) {
                if(singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = TenderOfflineCCPayment_.builder()
                            ._balance(balance)
                            .build();
                    singleton.setStyle(STYLE_NO_TITLE, 0);
                    singleton.initPaymentFragment(context);
                }
            }
        }
        else {
            Bundle args = new Bundle();
            args.putDouble("_balance", balance);
            singleton.setArguments(args);
        }

        return singleton;
    }

    public void setTheme() {
        this._commonUtil.setTopTitleThemeExecute(titleFrm);
    }
}

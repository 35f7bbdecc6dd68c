/*
 * Runs a card-tender dialog in which the cashier fills toggle-button fields from an on-screen
 * number pad, then hands the entered payment to the inherited callback. onResume applies label
 * text and resets the fields, presetting the received amount to the full balance and pointing the
 * pad at the card number; init installs the pad's input and OK callbacks. Tapping a field moves
 * the pad's target and limits through setNumpadLayout, and leaving the card number field derives
 * an issuer code from the digits and shows that issuer's name from the list given by
 * setCardIssuerList. The OK callback checks amount, expiry, card number, appNum and issuer before
 * doPayment fills callbackParams and the dialog closes.
 */
package com.norretix.pos.tender.dialog.us;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.view.NumPadLayout;

import java.util.List;

/**
 * One instance is kept in the static field and reused, so field texts are reset by initWidget on
 * each resume but _issuer, _appNum and the issuer list carry over between showings.
 */
@Deprecated
public class TenderCardPayment extends BasePaymentFragment {
    private static final String TAG = TenderCardPayment.class.getSimpleName();

    /**
     * Written only inside the synchronized blocks of getInstance; volatile makes the unlocked
     * first read in the double-checked pattern see a fully built object.
     */
    private static volatile TenderCardPayment instance;

    private Typeface _typeFace;

    CommonUtil _commonUtil;

    DefaultApp _defaultApp;

    /**
     * Amount still owed: the received field is preset to it and the input callback caps any typed
     * amount at it.
     */
    Double _balance;

    /**
     * Stays null until setCardIssuerList is called; getIssuerNameByCode iterates it directly.
     */
    private List<BasD> _cardIssuerList = null;
    /**
     * Set only when focus leaves the card number field; null when no prefix rule matches, which
     * makes the OK check fail.
     */
    private String _issuer = null;
    /**
     * Sent under the key "appNum"; the OK callback assigns a fixed string here before checking, so
     * a value given to setAppNum does not reach the payment.
     */
    private String _appNum = null;

    LinearLayout titleFrm;

    TextView tender_card_balance_label;

    TextView tender_card_balance;

    View tender_card_title;

    TextView tender_card_received_label;

    ToggleButton tender_card_received;

    View tender_card_received_underline;

    TextView tender_card_cardno_label;

    ToggleButton tender_card_cardno;

    View tender_card_cardno_underline;

    TextView tender_card_expiredate_label;

    ToggleButton tender_card_expiredate;

    TextView tender_card_cvc_label;

    ToggleButton tender_card_cvc;

    TextView tender_card_cardissuer_label;

    ToggleButton tender_card_cardissuer;

    TextView tender_card_member_label;

    ToggleButton tender_card_member;

    TextView tender_card_zip_label;

    ToggleButton tender_card_zip;

    TextView tender_card_street_label;

    ToggleButton tender_card_street;

    NumPadLayout numPadLayout;

    /**
     * Each resume reapplies label text and clears the entries, so a reopened dialog starts from
     * the current balance with an empty card form.
     */
    @Override
    public void onResume() {
        super.onResume();
        initLang();
        initWidget();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Needs the views to be bound already, since it dereferences numPadLayout and the toggle
     * buttons; it aims the pad at the card number field and installs the two callbacks that carry
     * the dialog's work.
     */
    public void init() {
        initLang();

        numPadLayout.setTargetView(tender_card_cardno);

        numPadLayout.setMsgText(LanguageUtil.getInstance().get(1621));
        numPadLayout.setCurrencyMode(false);
        // For the received field the typed amount is capped at _balance: with a balance of 25.00,
        // typing 30.00 leaves 25.00 while 20.00 is kept. The same formatted text goes to text,
        // textOff and textOn so checking or unchecking the toggle still shows it.
        numPadLayout.setInputCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                if (_lastSelectedToggleButton == tender_card_received) {
                    if (_balance.compareTo(result) < 0) {
                        tender_card_received
                                .setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));

                        tender_card_received
                                .setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));

                        tender_card_received.setTextOn(
                                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
                    } else {
                        tender_card_received
                                .setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                        tender_card_received.setTextOff(
                                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                        tender_card_received.setTextOn(
                                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(result));
                    }
                } else {
                    // Other fields keep whatever the numpad typed; copying it into textOff and textOn
                    // stops it being lost when the toggle is unchecked or checked again.
                    String value = _lastSelectedToggleButton.getText().toString();
                    _lastSelectedToggleButton.setTextOff(value);
                    _lastSelectedToggleButton.setTextOn(value);
                    _lastSelectedToggleButton.setText(value);
                }
            }
        });

        // Reads every entry at the moment OK is pressed, parsing the received field's text back
        // into a number; on a failed check a localized toast appears and the dialog stays open.
        numPadLayout.setOkCallback(new ICallback<Double>() {
            @Override
            public void call(Double result) throws Exception {
                Double payAmt = _commonUtil.currencyStringToDouble(tender_card_received.getText().toString(), true);
                String expdate = tender_card_expiredate.getText().toString();
                String cardNumber = tender_card_cardno.getText().toString();
                _appNum = "1234567890";

                // Requires a non-zero amount, non-empty expiry, card number and appNum, and a
                // non-empty issuer code. _issuer is only refreshed when another field is tapped
                // after the card number field, so it reflects the number as it stood then.
                if (payAmt != null && expdate != null && _appNum != null && cardNumber != null
                        && payAmt.doubleValue() != 0.0 && _appNum.length() > 0 && cardNumber.length() > 0
                        && expdate.length() > 0 && _issuer != null && _issuer.length() > 0) {
                    doPayment(payAmt, expdate, cardNumber, _appNum);
                    dismiss();
                } else {
                    String toastMsg = LanguageUtil.getInstance().get(2317);
                    CToast.show(getActivity(), toastMsg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    public void onClickExitBtn(View v) {
        dismiss();
    }

    /**
     * Shared click handler for the input toggles: unchecks and un-highlights the previous field,
     * checks the tapped one, highlights its underline if it has one, and retargets the pad.
     * Tapping the field that is already selected skips the unchecking part.
     */
    public void onClickReceived(View v) {
        if (_lastSelectedToggleButton != null && _lastSelectedToggleButton != (ToggleButton) v) {
            _lastSelectedToggleButton.setChecked(false);

            if (_lastSelectedToggleButton == tender_card_received) {
                setLabelUnderLineColor(tender_card_received_underline, false);

            } else if (_lastSelectedToggleButton == tender_card_cardno) {

                setLabelUnderLineColor(tender_card_cardno_underline, false);

                // Leaving the card number field is the only place the issuer is derived; a number
                // matching no rule sets _issuer to null but leaves the issuer field's earlier text
                // in place.
                String cardNo = tender_card_cardno.getText().toString();
                String issuerCodeFromCardNo = getIssuerCodeFromCardNo(cardNo);
                _issuer = issuerCodeFromCardNo;
                if (issuerCodeFromCardNo != null) {
                    String issuerName = getIssuerNameByCode(issuerCodeFromCardNo);
                    tender_card_cardissuer.setText(issuerName);
                }
            }
        }

        // The cast relies on every view wired to this handler being a ToggleButton.
        _lastSelectedToggleButton = (ToggleButton) v;
        _lastSelectedToggleButton.setChecked(true);

        if (_lastSelectedToggleButton == tender_card_received) {
            setLabelUnderLineColor(tender_card_received_underline, true);
        } else if (_lastSelectedToggleButton == tender_card_cardno) {
            setLabelUnderLineColor(tender_card_cardno_underline, true);
        }

        setNumpadLayout();
    }

    public void setAppNum(String num) {
        _appNum = num;
    }

    public String getAppNum() {
        return _appNum;
    }

    /**
     * Sets mode and maximum length per field: currency input up to 10 for the amount, the pad's
     * card-number length for the card number, 6 for expiry, 4 for cvc, 10 for zip and 30 for
     * street. Any other toggle, such as issuer or member, only changes the target and keeps the
     * previous mode and limit.
     */
    private void setNumpadLayout() {

        numPadLayout.setTargetView(_lastSelectedToggleButton);

        if (_lastSelectedToggleButton == tender_card_received) {
            numPadLayout.setCurrencyMode(true);
            numPadLayout.setInputMaxLength(10);
        } else if (_lastSelectedToggleButton == tender_card_cardno) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(NumPadLayout.INPUT_MAX_LENGTH_CARD_NUM);
        } else if (_lastSelectedToggleButton == tender_card_expiredate) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(6);
        } else if (_lastSelectedToggleButton == tender_card_cvc) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(4);
        } else if (_lastSelectedToggleButton == tender_card_zip) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(10);
        } else if (_lastSelectedToggleButton == tender_card_street) {
            numPadLayout.setCurrencyMode(false);
            numPadLayout.setInputMaxLength(30);
        }
    }

    /**
     * Re-checks the inputs (here _issuer need only be non-null), clears callbackParams so nothing
     * from an earlier payment remains, fills it under fixed keys and fires doCallback. The issuer
     * name is taken from the issuer field's current text.
     */
    private void doPayment(Double payAmt, String expdate, String cardNumber, String appNum) {
        if (payAmt != null && expdate != null && appNum != null && cardNumber != null
                && !payAmt.equals(0.0) && appNum.length() > 0 && cardNumber.length() > 0 && expdate.length() > 0
                && _issuer != null) {
            callbackParams.clear();
            callbackParams.put("payAmt", payAmt);
            callbackParams.put("expdate", expdate);
            callbackParams.put("cardNumber", cardNumber);
            callbackParams.put("appNum", appNum);
            callbackParams.put("inmm", 0);
            callbackParams.put("issuer", _issuer);
            callbackParams.put("issuername", tender_card_cardissuer.getText().toString());

            doCallback();
        }
    }

    /**
     * Shows the balance, presets received to the full balance and checks it, and empties and
     * unchecks every other entry except the member field, which is not touched. Selection then
     * moves to the card number so the pad starts there, with its underline highlighted; the
     * received toggle stays checked.
     */
    private void initWidget() {
        tender_card_balance.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));

        tender_card_received.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_card_received.setTextOff(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_card_received.setTextOn(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(_balance));
        tender_card_received.requestFocus();
        tender_card_received.setChecked(true);

        tender_card_cardno.setText("");
        tender_card_cardno.setTextOff("");
        tender_card_cardno.setTextOn("");
        tender_card_cardno.setChecked(false);

        tender_card_expiredate.setText("");
        tender_card_expiredate.setTextOff("");
        tender_card_expiredate.setTextOn("");
        tender_card_expiredate.setChecked(false);
        tender_card_cvc.setText("");
        tender_card_cvc.setTextOff("");
        tender_card_cvc.setTextOn("");
        tender_card_cvc.setChecked(false);
        tender_card_cardissuer.setText("");
        tender_card_cardissuer.setTextOff("");
        tender_card_cardissuer.setTextOn("");
        tender_card_cardissuer.setChecked(false);
        tender_card_zip.setText("");
        tender_card_zip.setTextOff("");
        tender_card_zip.setTextOn("");
        tender_card_zip.setChecked(false);
        tender_card_street.setText("");
        tender_card_street.setTextOff("");
        tender_card_street.setTextOn("");
        tender_card_street.setChecked(false);

        _lastSelectedToggleButton = tender_card_cardno;
        setNumpadLayout();
        // init underline style

        setLabelUnderLineColor(tender_card_cardno_underline, true);
        setLabelUnderLineColor(tender_card_received_underline, false);
    }

    /**
     * Swaps the underline background between the selected and normal drawables.
     */
    private void setLabelUnderLineColor(View view, boolean isChecked) {
        if (isChecked) {
            Drawable background = getResources().getDrawable(R.drawable.popup_textview_underline_selected);
            view.setBackgroundDrawable(background);
        } else {
            Drawable background = getResources().getDrawable(R.drawable.popup_textview_underline_normal);
            view.setBackgroundDrawable(background);
        }
    }

    // maps the card number's leading digits and length to an issuer code
    private String getIssuerCodeFromCardNo(String cardNo) {
        Integer length = cardNo.length();

        // Only numbers of 15 or more digits are classified, and the rules are tried in order with
        // the first match winning. For example a 16-digit number starting with 4 gives CP100,
        // while a 15-digit number starting with 41 matches no rule and returns null.
        if (length > 14) {
            String prefix1 = cardNo.substring(0, 1);
            String prefix2 = cardNo.substring(0, 2);
            String prefix3 = cardNo.substring(0, 3);
            String prefix4 = cardNo.substring(0, 4);

            if (prefix1.equalsIgnoreCase("4")
                    && length == 16) {

                return "CP100";
            } else if (prefix1.equalsIgnoreCase("5")
                    && length == 16) {

                return "CP101";
            } else if ((prefix2.equalsIgnoreCase("34") || prefix2.equalsIgnoreCase("35"))
                    && length == 15) {

                return "CP102";
            } else if (prefix2.equalsIgnoreCase("18")
                    || prefix2.equalsIgnoreCase("21")) {

                // This rule checks no exact length, so any number of 15 or more digits starting 18
                // or 21 gets CP106.
                return "CP106";
            } else if (prefix2.equalsIgnoreCase("30") || prefix2.equalsIgnoreCase("36")
                    || (prefix2.equalsIgnoreCase("38") && !prefix3.equalsIgnoreCase("389"))) {
                // A number starting with 389 is excluded from this branch, so it reaches the
                // CP104 branch below.
                if (!prefix3.equalsIgnoreCase("389")) {
                    return "CP105";
                }

            } else if (prefix3.equalsIgnoreCase("389")) {

                return "CP104";

            } else if (prefix4.equalsIgnoreCase("6011")
                    && length == 16) {

                // Reads the three digits after 6011 (index 4 to 7). For 6011 4500 ... this gives
                // 450, which is inside 401..498, so the result is CP107. This branch is reached only
                // after the 16-digit check, so substring(4, 7) is in range.
                Integer number = Integer.valueOf(cardNo.substring(4, 7));
                // Both bounds are exclusive, so 401 to 498 give CP107; 400, 499 and every other
                // value give CP103.
                if (number > 400 && number < 499) {
                    return "CP107";
                } else {
                    return "CP103";
                }
            }
        }

        // Reached for fewer than 15 digits or when no rule matches, such as a 16-digit number
        // starting with 6 but not 6011.
        return null;
    }

    /**
     * Linear search matching ids while ignoring case; returns the first match's name, or null when
     * none matches.
     */
    private String getIssuerNameByCode(String code) {

        for (BasD basD : _cardIssuerList) {
            if (basD.get_id().equalsIgnoreCase(code)) {
                return basD.getName();
            }
        }
        return null;
    }

    /**
     * Must be called before the card number field is left, since the issuer lookup loops over this
     * list without a null check.
     */
    public void setCardIssuerList(List<BasD> issuerList) {
        _cardIssuerList = issuerList;
    }

    /**
     * Binds each label to a text id in the current language; called from both init and onResume,
     * so the text is applied again on every resume.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tender_card_title, 5198),
                new LangItem(tender_card_balance_label, 1609),
                new LangItem(tender_card_received_label, 5274),
                new LangItem(tender_card_cardno_label, 5438),
                new LangItem(tender_card_expiredate_label, 1530),
                new LangItem(tender_card_cardissuer_label, 5439),
                new LangItem(tender_card_member_label, 5440),
                new LangItem(tender_card_zip_label, 5441),
                new LangItem(tender_card_street_label, 5442)

        );
    }

    /**
     * Creates the shared instance on first call under a class lock; the context is used only at
     * creation and ignored afterwards.
     */
    public static TenderCardPayment getInstance(Context context) {
        if (instance == null) {
            synchronized (TenderCardPayment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderCardPayment_.builder().build();
                    instance.initPaymentFragment(context);
                }
            }
        }

        return instance;
    }

    /**
     * On first call the balance goes to the builder and the no-title style is set; later calls
     * keep the instance and pass the new balance as the "_balance" argument. Because both
     * overloads share one instance, the style is set only when this overload is the one that
     * creates it.
     */
    public static TenderCardPayment getInstance(Context context, Double balance) {
        if (instance == null) {
            synchronized (TenderCardPayment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = TenderCardPayment_.builder()._balance(balance).build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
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

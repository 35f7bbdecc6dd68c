/*
 * Cash-entry dialog that shows a balance and a running received amount, which the cash-unit,
 * keypad and clear buttons change. Every button routes to cashboardBtnOnClick. It reads the
 * button's tag to pick the action and recovers the current amount by stripping the formatted
 * received text to digits and scaling it by the currency's fraction digits. It then writes the new
 * amount back, formatted. One shared instance lives in a static field; getInstance(String)
 * replaces it whenever the requested balance text differs.
 */
package com.norretix.pos.cash;

import android.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.LanguageUtil;

public class CashboardFragment extends DialogFragment {
    private static final String TAG = CashboardFragment.class.getSimpleName();
    DefaultApp defaultApp;
    String balanceValue;
    TextView cashboard_balance, cashboard_received;
    Button cashboard_cashunit_1_btn, cashboard_cashunit_5_btn, cashboard_cashunit_10_btn, cashboard_cashunit_20_btn, cashboard_cashunit_50_btn,
            cashboard_cashunit_100_btn, cashboard_cashunit_001_btn, cashboard_cashunit_005_btn, cashboard_cashunit_010_btn, cashboard_cashunit_025_btn,
            cashboard_numpad_7_btn, cashboard_numpad_8_btn, cashboard_numpad_9_btn, cashboard_numpad_4_btn, cashboard_numpad_5_btn, cashboard_numpad_6_btn,
            cashboard_numpad_1_btn, cashboard_numpad_2_btn, cashboard_numpad_3_btn, cashboard_numpad_0_btn, cashboard_numpad_00_btn, cashboard_numpad_cls_btn, cashboard_numpad_ok_btn,
            cashboard_skey_50_btn, cashboard_skey_100_btn, cashboard_skey_20_btn, cashboard_skey_balance_value_btn;

    public void init() {
        ActivityUtil.getInstance().printActivityName(TAG);
        // balanceValue must be a numeric string, or Double.parseDouble throws
        // NumberFormatException; the label shows it in currency format while the shortcut button
        // shows the raw text.
        cashboard_balance.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(Double.parseDouble(balanceValue)));
        cashboard_skey_balance_value_btn.setText(balanceValue);
        cashboard_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(0.0d));
    }

    @Override
    public void onResume() {
        super.onResume();
        // setLayout takes pixels, fixing the dialog at 800 by 600.
        Window window = getDialog().getWindow();
        window.setLayout(800, 600);
        window.setGravity(Gravity.CENTER);
    }

    public void cashboardBtnOnClick(View btnParam) {
        Button button = (Button) btnParam;
        // The tag must be a String; a null tag makes the first equalsIgnoreCase call throw
        // NullPointerException.
        String buttonTag = (String) button.getTag();
        String buttonValue = button.getText().toString();
        // The received text is turned back into a digit string and then parsed in the currency's
        // smallest unit. For example, "$1,234.50" becomes "123450", which is 1234.50.
        String totalReceiveString = currentyFormatToNormalString(cashboard_received.getText().toString());
        double totalReceivedDouble = Double.parseDouble(totalReceiveString) / Math.pow(10, LanguageUtil.getInstance().cultureMng.getCurrencyFractionDigits());
        Log.d(TAG, "ButtonTag = " + buttonTag + " ButtonValue = " + buttonValue + " totalReceiveString = " + String.valueOf(totalReceiveString));
        if (buttonTag.equalsIgnoreCase("cashunit")) { // cash unit btn
            // A cash-unit button's label is its amount, so a button reading 0.25 adds 0.25 to the
            // received total.
            totalReceivedDouble += Double.parseDouble(button.getText().toString());
        } else if (buttonTag.equalsIgnoreCase("skey")) {
        } else if (buttonTag.equalsIgnoreCase("numpad")) {
            // Caps entry at ten digits; with two fraction digits the largest amount is
            // 99,999,999.99.
            if (totalReceiveString.length() >= 10) return;
            // Appending the key shifts the amount one place left: with two fraction digits, "150"
            // plus "5" gives 1505, shown as 15.05.
            totalReceivedDouble = Double.parseDouble(totalReceiveString + buttonValue) / Math.pow(10, LanguageUtil.getInstance().cultureMng.getCurrencyFractionDigits());
        } else if (buttonTag.equalsIgnoreCase("ok")) {
        } else if (buttonTag.equalsIgnoreCase("cls")) {
            totalReceivedDouble = 0.0d;
        }
        cashboard_received.setText(LanguageUtil.getInstance().cultureMng.currencyFormat(totalReceivedDouble));
    }

    /**
     * Both getInstance methods read this field outside the lock; volatile makes a newly assigned
     * instance visible to other threads.
     */
    private static volatile CashboardFragment singleton = null;

    /**
     * This uses double-checked locking on the volatile field, so an instance is built only when
     * none exists yet.
     */
    public static CashboardFragment getInstance() {
        if (singleton == null) {
            synchronized (CashboardFragment.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    ActivityUtil.getInstance().printActivityName(TAG);
                    singleton = CashboardFragment_.builder().balanceValue("0.00").build();
                    singleton.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                }
            }
        }
        return singleton;
    }

    /**
     * A new instance is built when none exists or its balance differs from the argument;
     * otherwise the existing instance is returned.
     */
    public static CashboardFragment getInstance(String balacneValue) {
        // The comparison is on text, so "10" after "10.00" still builds a new instance; the old
        // one is simply replaced in the field.
        if (singleton == null || !String.valueOf(balacneValue).equals(singleton.balanceValue)) {
            synchronized (CashboardFragment.class) {
                if (singleton == null || !String.valueOf(balacneValue).equals(singleton.balanceValue)) {
                    Log.d(TAG, "create new instance");
                    ActivityUtil.getInstance().printActivityName(TAG);
                    singleton = CashboardFragment_.builder().balanceValue(balacneValue).build();
                    singleton.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                }
            }
        }
        return singleton;
    }

    // Drops the leading currency symbol and all separators, leaving only the digits
    private String currentyFormatToNormalString(String currencyString) {
        // substring(1) removes exactly one leading character, so for "$12.50" the result is
        // "1250". Dropping the decimal point relies on the text carrying the full count of
        // fraction digits.
        currencyString = currencyString.substring(1);
        currencyString = currencyString.replace(",", "");
        currencyString = currencyString.replace(".", "");
        return currencyString;
    }
}

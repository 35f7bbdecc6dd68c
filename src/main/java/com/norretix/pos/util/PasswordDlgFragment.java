/*
 * Runs a four-digit PIN pad dialog that finds the matching employee and passes it to a callback.
 * Numpad clicks reach cashboardBtnOnClick, and setPassword fills the four digit views from left to
 * right. A text watcher on the fourth view, or the OK button, calls checkPassword. That method
 * looks the PIN up through employeeBL, and in cashier-out mode first tries the current cashier-in
 * employee, then calls the callback or shows the shared error dialog. One instance is shared
 * through getInstance, and show skips the dialog entirely when a cashier is in and auto cashier-in
 * is set.
 */
package com.norretix.pos.util;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.Emp;

import java.util.List;

public class PasswordDlgFragment extends CommonDialogFragment {
    private final static String TAG = PasswordDlgFragment.class.getSimpleName();
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes a fully built
     * instance visible to other threads.
     */
    private static volatile PasswordDlgFragment singleton = null;
    LinearLayout llButtonsFrm;
    TextView tvTitleLogin;
    TextView password_1_textview;
    TextView password_2_textview;
    TextView password_3_textview;
    TextView password_4_textview;
    Button timeCard_numpad_1_btn;
    Button timeCard_numpad_2_btn;
    Button timeCard_numpad_3_btn;
    Button timeCard_numpad_4_btn;
    Button timeCard_numpad_5_btn;
    Button timeCard_numpad_6_btn;
    Button timeCard_numpad_7_btn;
    Button timeCard_numpad_8_btn;
    Button timeCard_numpad_9_btn;
    Button timeCard_numpad_0_btn;
    Button timeCard_numpad_clear_btn;
    Button timeCard_numpad_ok_btn;
    Button timeCard_numpad_close_btn;
    DefaultApp defaultApp;
    /**
     * The four digit views in entry order, built by init; clearPassword, getPassword and
     * setPassword all read it, so they must not run before init.
     */
    private TextView[] _password;
    private ICallback<Emp> passwordCallback;
    private String mTitle = null;
    /**
     * Recomputed on each show from the cashier-in list; combined with isAutoCahserIn it decides
     * whether show bypasses the dialog and whether onDismiss clears the entry.
     */
    private boolean isCashierIn = false;
    private boolean isAutoCahserIn = false;
    /**
     * Set true by showFullSize and false by show, then read in onResume to pick the full-screen or
     * compact window.
     */
    private boolean isLockMode = false;
    private boolean isCashierOut = false;
    TextWatcher tWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(false);
        ActivityUtil.getInstance().printActivityName(TAG);
        // Submits the password as soon as the last digit is entered
        tWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // count is the number of characters just inserted, so clearing the view (count 0)
                // does not trigger a check. Typing 7 into the empty fourth view gives s "7" and
                // count 1, which checks the full four-digit PIN.
                if (s.toString().length() >= 1 && count > 0) {
                    checkPassword();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        // A null return lets the PasswordDlgFragment_ subclass inflate its own layout.
        return null;
    }


    public void showFullSize(FragmentManager fragmentManager, String tag) {
        isLockMode = true;
        super.show(fragmentManager, tag);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        isLockMode = false;
        try {
            if (defaultApp == null) {
                defaultApp = DefaultApp_.getInstance();
            }

            // Any cashier-in record for this POS code marks the register as cashier-in.
            List<CashierBank> cashierInList = defaultApp.cashierBL.getCashierInList(Configs.getPosCode());
            if (cashierInList.size() > 0) {
                isCashierIn = true;
            } else {
                isCashierIn = false;
            }

            // With a cashier in and auto cashier-in on, the cashier-in employee goes straight to
            // the callback and no dialog is shown.
            if (isCashierIn && isAutoCahserIn) {
                CashierBank cashierBank = defaultApp.cashierBL.getCashierInStateCashierBank();
                if (passwordCallback != null) {
                    passwordCallback.call(cashierBank.getEmp());
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.show(fragmentManager, tag);
    }


    public void init() {
        Log.d(TAG, "init()");
        // The order here is the digit order: getPassword concatenates in it, and setPassword fills
        // the first empty slot.
        _password = new TextView[]{
                password_1_textview,
                password_2_textview,
                password_3_textview,
                password_4_textview
        };
        clearPassword();
        // Removing before adding keeps repeated init calls, one per view creation, from stacking
        // watchers that would check twice.
        password_4_textview.removeTextChangedListener(tWatcher);
        password_4_textview.addTextChangedListener(tWatcher);
        password_4_textview.invalidate();
    }

    public void cashboardBtnOnClick(View view) {
        String password = getPassword();
        Button brnClick = (Button) view;
        // Each button needs a String tag. "numpad", "ok", "clear" and "close" pick an action, and
        // any other tag is treated like a digit using the button text.
        String action = (String) brnClick.getTag();
        String value = brnClick.getText().toString();

        if (action.equalsIgnoreCase("numpad")) {
            setPassword(value);
        } else if (action.equalsIgnoreCase("ok")) {
            checkPassword();
        } else if (action.equalsIgnoreCase("clear")) {
            clearPassword();
        } else if (action.equalsIgnoreCase("close")) {
            this.dismiss();
        } else {
            setPassword(value);
        }


    }

    /**
     * setStyle runs only when the instance is created, but title and cashier-out mode are reset on
     * every call. A caller needing cashier-out must call setIsCashierOut after this.
     */
    public static PasswordDlgFragment getInstance(String mTitle) {
        if (singleton == null) {
            synchronized (PasswordDlgFragment.class) {
                if (singleton == null) {
                    singleton = PasswordDlgFragment_.builder().build();
                    singleton.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        }
        singleton.mTitle = mTitle;
        singleton.setIsCashierOut(false);
        return singleton;
    }

    public void onResume() {
        super.onResume();
        // A title of exactly "QUICK SERVICE" or one containing "Transaction" gets 34sp, "TIP
        // ADJUSTMENTS" gets 28sp, and any other non-empty title 38sp; a null or empty title leaves
        // the text untouched.
        if (mTitle != null && mTitle.length() > 0) {
            if ("QUICK SERVICE".equals(mTitle) ||
                    mTitle.contains("Transaction")) {
                tvTitleLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            } else if ("TIP ADJUSTMENTS".equals(mTitle)) {
                tvTitleLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            } else {
                tvTitleLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
            }
            tvTitleLogin.setText(mTitle);
        }

        // Lock mode hides the button frame and fills the screen with a dark background, leaving
        // only the digit views.
        if (isLockMode) {
            llButtonsFrm.setVisibility(View.GONE);

            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(layoutParams);

            this.getDialog().getWindow().setBackgroundDrawableResource(R.color.black_dialog);
            this.getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            llButtonsFrm.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // When both flags are set, show returned without displaying, so neither clearing nor the
        // parent dismiss is run.
        if (!isCashierIn || !isAutoCahserIn) {
            clearPassword();
            super.onDismiss(dialog);
        }
    }

    private void checkPassword() {
        try {
            String password = getPassword();
            Emp emp = null;
            // In cashier-out mode the PIN is first compared with the stored password of the
            // current cashier-in employee, with null normalised by convertNullValue. On a match
            // that employee is reloaded by code; otherwise the general PIN lookup is used.
            if (isCashierOut) {
                CashierBank cashierBank = defaultApp.cashierBL.getCashierIn(Configs.getPosCode());
                if (cashierBank != null && cashierBank.getEmp() != null &&
                        NumberConvertUtil.convertNullValue(cashierBank.getEmp().getPassword()).equals(password)) {
                    emp = defaultApp.employeeBL.getEmpByEmpCodeNoHide(cashierBank.getEmpCode());
                }

                if (emp == null) {
                    emp = defaultApp.employeeBL.findPassword(password);
                }
            } else {
                emp = defaultApp.employeeBL.findPassword(password);
            }


            if (emp != null) {
                doCallback(emp);
            } else {
                String tittle = LanguageUtil.getInstance().get(1309);
                String msg = LanguageUtil.getInstance().get(5377);
                defaultApp.errorDlg.setTitleName(tittle);
                defaultApp.errorDlg.setMsgTxt(msg);
                // Pressing OK on the error clears all four digits so the user can retry from the
                // first slot.
                defaultApp.errorDlg.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void param) throws Exception {
                        clearPassword();
                        defaultApp.errorDlg.dismiss();
                    }
                });
                defaultApp.errorDlg.show(getFragmentManager(), "INVALIDE_PASSWORD_DLG");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doCallback(Emp emp) throws Exception {
        if (passwordCallback != null) {
            passwordCallback.call(emp);
        }
    }

    /**
     * Clearing the fourth view reports count 0 to the watcher, so no check follows.
     */
    public void clearPassword() {
        TextView[] _password = this._password;
        for (TextView r : _password) {
            r.setText("");
        }
    }

    /**
     * Empty views add nothing: "1", "2", "", "" gives "12".
     */
    private String getPassword() {
        String password = "";
        TextView[] _password = this._password;
        for (TextView r : _password) {
            password += r.getText();
        }
        return password;
    }

    private void setPassword(String value) {
        // The current PIN length picks the next slot. With "12" entered the value goes to index 2;
        // once all four are filled, further digits are dropped. This assumes each view holds at
        // most one character.
        int filledPasswordLength = getPassword().length();
        TextView[] _password = this._password;
        if (filledPasswordLength < _password.length) {
            _password[filledPasswordLength].setText(value);
        }
    }

    public void setCallback(ICallback<Emp> callback) {
        this.passwordCallback = callback;
    }

    public void setIsCashierOut(boolean isCashierOut) {
        this.isCashierOut = isCashierOut;
    }


}

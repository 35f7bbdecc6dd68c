/*
 * Shows a four-box numeric keypad dialog that collects a password, looks up the matching employee
 * and hands it to a registered callback. A single shared instance comes from getInstance, gets a
 * callback through setCallback and is displayed with show or showFullSize. Its view fields are
 * filled in, and init is called, by the PasswordDlgFragment_ subclass once the layout exists.
 * Keypad buttons route through cashboardBtnOnClick, which fills the boxes left to right, and a
 * watcher on the last box runs checkPassword as soon as a fourth character arrives. The mTitle,
 * isLockMode and isCashierOut fields are set before showing and read later in onResume and
 * checkPassword.
 */
package com.norretix.pos.common;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

public class PasswordDlgFragment extends CommonDialogFragment {
    private static final String TAG = PasswordDlgFragment.class.getSimpleName();
    LinearLayout llButtonsFrm;
    TextView tvTitleLogin;
    TextView password_1_textview;
    TextView password_2_textview;
    TextView password_3_textview;
    TextView password_4_textview;
    TextView password_input_description_text;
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

    /**
     * Holds the four digit boxes in entry order; getPassword, setPassword and clearPassword all
     * depend on this order, and the array stays null until init runs.
     */
    private TextView[] _password;
    TextWatcher tWatcher;
    /**
     * Shared instance created lazily by getInstance; it is volatile so that the double-checked
     * lock in getInstance sees a fully built fragment.
     */
    private static volatile PasswordDlgFragment instance;

    DefaultApp defaultApp;

    private boolean isCashierIn;
    private String mTitle = null;
    /**
     * When this is true and a cashier-in was found, show skips the dialog, and onDismiss skips
     * both clearing the boxes and the base dismissal.
     */
    private boolean isAutoCahserIn = false;
    /**
     * Set only by showFullSize and reset by show; onResume reads it to choose the full-screen
     * layout.
     */
    private boolean isLockMode = false;
    private ICallback<Emp> passwordCallback;
    /**
     * Reset to false on every getInstance call, so a caller that wants the cashier-out check must
     * call setIsCashierOut after getInstance.
     */
    private boolean isCashierOut = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // The watcher is attached only to the fourth box. A count above zero means characters were
        // inserted, so typing the fourth digit triggers checkPassword, while clearPassword setting
        // empty text does not.
        tWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = s.toString();
                if (password.length() >= 1 && count > 0) {
                    checkPassword();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // the generated subclass inflates the layout when this returns null
        return null;
    }

    /**
     * Turns on lock mode and calls the base show directly, so the auto cashier-in shortcut in this
     * class's show is not applied.
     */
    public void showFullSize(FragmentManager manager, String tag) {
        this.isLockMode = true;
        super.show(manager, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Each regular show leaves lock mode, so a earlier showFullSize does not carry over into
        // it.
        this.isLockMode = false;
        try {
            if (defaultApp == null) {
                defaultApp = DefaultApp_.getInstance();
            }
            // A cashier counts as in when the cashier-in list for this POS code is non-empty.
            isCashierIn = defaultApp.cashierBL.getCashierInList(Configs.getPosCode()).size() > 0;
            // With a cashier already in and auto cashier-in enabled, the cashier bank's employee
            // goes straight to the callback and the dialog is never shown.
            if (isCashierIn && isAutoCahserIn) {
                CashierBank cashierBank = defaultApp.cashierBL.getCashierInStateCashierBank();
                if (passwordCallback != null) {
                    passwordCallback.call(cashierBank.getEmp());
                }
                return;
            }
        } catch (Exception e) {
            // A failure in this lookup is only logged, and the dialog is then shown as usual.
            LogHelper.exception(e);
        }

        super.show(manager, tag);
    }

    public void init() {
        // Must run after the view fields are bound, because it reads them to build the box array.
        _password = new TextView[] {password_1_textview, password_2_textview,
                password_3_textview, password_4_textview};
        clearPassword();
        // Removing the watcher before adding it keeps repeated init calls from registering it
        // twice on the same box.
        password_4_textview.removeTextChangedListener(tWatcher);
        password_4_textview.addTextChangedListener(tWatcher);
        password_4_textview.invalidate();
        initLang();
    }

    /**
     * Dispatches on the button's tag. The ok, clear and close tags each act and return, while
     * numpad, or any other tag, writes the button's text into the next empty box through
     * setPassword.
     */
    public void cashboardBtnOnClick(View view) {
        String passwordString = getPassword();
        Button button = (Button) view;
        String type = (String) button.getTag();
        String value = button.getText().toString();
        if (type.equalsIgnoreCase("numpad")) {
            passwordString = passwordString + value;
        } else {
            if (type.equalsIgnoreCase("ok")) {
                checkPassword();
                return;
            } else if (type.equalsIgnoreCase("clear")) {
                clearPassword();
                return;
            } else if (type.equalsIgnoreCase("close")) {
                dismiss();
                return;
            }
        }
        setPassword(value);
    }

    /**
     * Builds the shared fragment on the first call, using the subclass builder and STYLE_NO_TITLE.
     * Every call then overwrites the title and resets cashier-out mode, so settings from a
     * previous caller do not persist.
     */
    public static PasswordDlgFragment getInstance(String menuTitle) {
        if (instance == null) {
            synchronized (PasswordDlgFragment.class) {
                if (instance == null) {
                    instance = PasswordDlgFragment_.builder().build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        }
        instance.mTitle = menuTitle;
        instance.setIsCashierOut(false);
        return instance;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title's font size depends on its text: 34sp for QUICK SERVICE or any title
        // containing Transaction, 28sp for TIP ADJUSTMENTS, and 38sp otherwise. A null or empty
        // title leaves the previous text and size in place.
        if (mTitle != null && mTitle.length() > 0) {
            if ("QUICK SERVICE".equals(mTitle) || mTitle.contains("Transaction")) {
                tvTitleLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
            } else if ("TIP ADJUSTMENTS".equals(mTitle)) {
                tvTitleLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            } else {
                tvTitleLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
            }
            tvTitleLogin.setText(mTitle);
        }

        // Lock mode hides the button frame and stretches the window to fill the screen on a black
        // background; otherwise the button frame is shown and the window wraps its content.
        if (isLockMode) {
            llButtonsFrm.setVisibility(View.GONE);
            WindowManager.LayoutParams param = getDialog().getWindow().getAttributes();
            param.width = WindowManager.LayoutParams.FILL_PARENT;
            param.height = WindowManager.LayoutParams.FILL_PARENT;
            getDialog().getWindow().setAttributes(param);
            getDialog().getWindow().setBackgroundDrawableResource(R.color.black_dialog);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            llButtonsFrm.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams param = getDialog().getWindow().getAttributes();
            param.width = WindowManager.LayoutParams.WRAP_CONTENT;
            param.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(param);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When a cashier is in and auto cashier-in is on, the entered digits are kept and the base
        // dismissal is skipped.
        if (!isCashierIn || !isAutoCahserIn) {
            clearPassword();
            super.onDismiss(dialog);
        }
    }

    private void checkPassword() {
        try {
            String password = getPassword();
            Emp emp = null;
            // In cashier-out mode the entered code is first compared with the password of the
            // employee currently cashiered in on this POS, and on a match that employee is
            // reloaded by code. With no match, or with nobody cashiered in, it falls back to the
            // general password lookup.
            if (isCashierOut) {
                CashierBank cashierIn = defaultApp.cashierBL.getCashierIn(Configs.getPosCode());
                if (cashierIn != null && cashierIn.getEmp() != null) {
                    String empPassword = NumberConvertUtil
                            .convertNullValue(cashierIn.getEmp().getPassword());
                    if (empPassword.equals(password)) {
                        emp = defaultApp.employeeBL.getEmpByEmpCodeNoHide(cashierIn.getEmpCode());
                    }
                }

                if (emp == null) {
                    emp = defaultApp.employeeBL.findPassword(password);
                }
            } else {
                emp = defaultApp.employeeBL.findPassword(password);
            }

            // When no employee matches, an error dialog with localized text is shown; the boxes
            // are not cleared here.
            if (emp != null) {
                doCallback(emp);
            } else {
                String title = LanguageUtil.getInstance().get(1309);
                String msg = LanguageUtil.getInstance().get(5377);
                CommonDialog.showErrorDialog(getFragmentManager(), title, msg);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Does nothing when no callback has been set.
     */
    private void doCallback(Emp emp) throws Exception {
        if (passwordCallback != null) {
            passwordCallback.call(emp);
        }
    }

    public void clearPassword() {
        for (TextView password : _password) {
            password.setText("");
        }
    }

    /**
     * Concatenates the boxes in order; for example, boxes holding 1, 2, empty and empty give 12.
     */
    private String getPassword() {
        String password = "";
        for (TextView tv : _password) {
            password = password + tv.getText();
        }
        return password;
    }

    /**
     * The next free box is found from the current length. With 12 entered the length is 2, so the
     * value goes into the third box; once all four boxes are filled, further input is ignored.
     * This relies on each box holding one character.
     */
    private void setPassword(String value) {
        String password = getPassword();
        int size = password.length();
        if (size < _password.length) {
            _password[size].setText(value);
        }
    }

    public void setCallback(ICallback<Emp> callback) {
        this.passwordCallback = callback;
    }

    public void setIsCashierOut(boolean isCashierOut) {
        this.isCashierOut = isCashierOut;
    }
    
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(password_input_description_text, 6493));
    }
}

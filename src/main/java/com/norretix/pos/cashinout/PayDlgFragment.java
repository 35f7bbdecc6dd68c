/*
 * Runs a dialog for booking a cash amount against an account and then opening the cash box. The
 * top row pages through account sub-groups eight at a time, and checking one loads its accounts
 * into seventeen account buttons, each page coming from PayBL. A keypad builds the amount in
 * txtAmount, and OK writes a cash-drawer log through CashierBL for the selected account. payMode
 * picks the title and, when "2", makes the logged amount negative. The handlers share the current
 * group code, both page numbers and the selected account code. One shared instance is reused, and
 * onDismiss clears the selection and buttons so the next showing starts empty.
 */
package com.norretix.pos.cashinout;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.PayBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.dao.Account;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EFragment(R.layout.cposui_paydlgfragment)
public class PayDlgFragment extends CommonDialogFragment {
    private static final String TAG = PayDlgFragment.class.getSimpleName();

    /**
     * Shared instance built on the first getInstance call; volatile so the double-checked creation
     * publishes a fully built object.
     */
    private static volatile PayDlgFragment instance;

    @App
    DefaultApp defaultApp;

    @Bean
    CommonUtil commonutil;

    @ViewById
    LinearLayout payDlgTitleFrm;

    @ViewById
    TextView payDlgTitle;

    @ViewById
    TextView txtAccountName;

    @ViewById
    EditText txtMemo;

    @ViewById
    TextView txtAccountNameTitle;

    @ViewById
    TextView txtAmount;

    @ViewById
    TextView tvMemoTxt;

    @ViewById
    TextView tvAmountTxt;

    @ViewById
    Button paydlg_numpad_0_btn;
    @ViewById
    Button paydlg_numpad_00_btn;
    @ViewById
    Button paydlg_numpad_1_btn;
    @ViewById
    Button paydlg_numpad_2_btn;
    @ViewById
    Button paydlg_numpad_3_btn;
    @ViewById
    Button paydlg_numpad_4_btn;
    @ViewById
    Button paydlg_numpad_5_btn;
    @ViewById
    Button paydlg_numpad_6_btn;
    @ViewById
    Button paydlg_numpad_7_btn;
    @ViewById
    Button paydlg_numpad_8_btn;
    @ViewById
    Button paydlg_numpad_9_btn;
    @ViewById
    Button paydlg_numpad_clear_btn;
    @ViewById
    Button paydlg_numpad_ok_btn;
    @ViewById
    Button paydlgDelBtn;


    @ViewById
    LinearLayout payitemGrpLayout;

    @ViewById
    AccountGrpView payitemGrp_01;
    @ViewById
    AccountGrpView payitemGrp_02;
    @ViewById
    AccountGrpView payitemGrp_03;
    @ViewById
    AccountGrpView payitemGrp_04;
    @ViewById
    AccountGrpView payitemGrp_05;
    @ViewById
    AccountGrpView payitemGrp_06;
    @ViewById
    AccountGrpView payitemGrp_07;
    @ViewById
    AccountGrpView payitemGrp_08;


    @ViewById
    Button payitemGrpMvLeft;

    @ViewById
    Button payitemGrpMvRight;

    @ViewById
    LinearLayout menuGrpMvLeftBg;

    @ViewById
    LinearLayout menuGrpMvRightBg;


    @ViewById
    AccountView payitem_01;
    @ViewById
    AccountView payitem_02;
    @ViewById
    AccountView payitem_03;
    @ViewById
    AccountView payitem_04;
    @ViewById
    AccountView payitem_05;
    @ViewById
    AccountView payitem_06;
    @ViewById
    AccountView payitem_07;
    @ViewById
    AccountView payitem_08;
    @ViewById
    AccountView payitem_09;
    @ViewById
    AccountView payitem_10;
    @ViewById
    AccountView payitem_11;
    @ViewById
    AccountView payitem_12;
    @ViewById
    AccountView payitem_13;
    @ViewById
    AccountView payitem_14;
    @ViewById
    AccountView payitem_15;
    @ViewById
    AccountView payitem_16;
    @ViewById
    AccountView payitem_17;


    @ViewById
    Button payitemMvLeft;

    @ViewById
    Button payitemMvRight;

    @ViewById
    LinearLayout payitemMvLeftBg;

    @ViewById
    LinearLayout payitemMvRightBg;


    /**
     * Compared with "1" for the title and with "2" for the sign of the logged amount; also passed
     * to PayBL to choose which groups and accounts are listed.
     */
    @FragmentArg("payMode")
    String payMode;

    @FragmentArg("empCode")
    String empCode;

    private PayBL payBL;

    private DeviceController deviceController;

    private List<Account> accountSubGroupList = null;
    private List<Account> accountList = null;

    /**
     * Both arrays are filled in setAccountGroupInfo, so the reset methods and paging handlers rely
     * on init having run first.
     */
    private AccountGrpView[] accountGrpBtns;
    private AccountView[] accountBtns;

    /**
     * The group button that is currently checked; null when no group is chosen.
     */
    private AccountGrpView lastSelGrpView = null;

    private CashierBL _cashierBL;
    /**
     * Code of the chosen group; the account paging buttons reload accounts with it.
     */
    private String currnAccountGrpCode = "";
    /**
     * Set by an account button click; OK only books and closes while this is non-null.
     */
    private String selectedAccountCode = null;
    /**
     * Both page numbers count from 1, and the left arrows never go below 1.
     */
    private int currAccountGrpPage = 1;
    private int currAccountPage = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        // Returning null leaves inflation to the subclass that AndroidAnnotations generates from
        // the layout named in @EFragment.
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();

        DisplayMetrics metrics = new DisplayMetrics();
        DefaultActivity defActivity = (DefaultActivity) getActivity();
        defActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = getDialog().getWindow();
        // Sizes the dialog to 90% of the screen on each resume, for example 1920x1080 pixels gives
        // 1728x972.
        window.setLayout((int) (metrics.widthPixels * 0.9), (int) (metrics.heightPixels * 0.9));
        window.setGravity(Gravity.CENTER);


        if (txtMemo != null) {
            // The memo is emptied each time the dialog comes back, so text from an earlier booking
            // is not reused.
            txtMemo.setText("");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clearing the selection and the buttons on dismiss is what lets the reused instance start
        // blank, because the same object is shown again.
        selectedAccountCode = null;
        resetAllAcountGrpBtnStatus();
        resetAllAcountBtnStatus();
        super.onDismiss(dialog);
    }

    @AfterViews
    public void init() {
        Log.d(TAG, "init payMode = " + payMode + " empCode = " + empCode);
        LanguageUtil.getInstance().initViewLang(
                new LangItem(txtAccountName, -1),
                new LangItem(tvMemoTxt, 1146),
                new LangItem(txtAccountNameTitle, -1),
                new LangItem(txtAmount, -1),
                new LangItem(tvAmountTxt, 1523, "금액")
        );

        payBL = PayBL.getInstance();
        _cashierBL = CashierBL.getInstance();
        deviceController = DeviceController.getInstance();

        lastSelGrpView = null;

        String title;
        // Any payMode other than "1", including null, gets the second title.
        if ("1".equals(payMode)) {
            title = LanguageUtil.getInstance().get(1510);
        } else {
            title = LanguageUtil.getInstance().get(1511);
        }
        payDlgTitle.setText(title);
        txtAccountNameTitle.setText(title);

        // The amount starts at a formatted zero, and the keypad reads it back from this text.
        txtAmount.setText(CultureManager.getInstance().currencyFormat(0.00));


        try {
            // Failures while loading groups are only logged, which leaves the group buttons in
            // whatever state they reached.
            setAccountGroupInfo(0);
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Click
    public void cashboardBtnOnClick(View v) {
        Button _btnObj = (Button) v;
        String tagValue = (String) _btnObj.getTag();
        String btnValue = _btnObj.getText().toString();
        // The displayed amount is parsed back after removing grouping commas, for example "1,250"
        // becomes 1250.
        String orig = currentyFormatToNormalString(txtAmount.getText().toString());
        if (orig.isEmpty()) orig = "0";
        double origDblValue = Double.parseDouble(orig);
        double result = origDblValue;

        if (tagValue.equalsIgnoreCase("numpad")) {
            // Limits the entry to 14 characters before appending, so long inputs are ignored
            // rather than growing the text.
            if (orig.length() >= 14) {
                return;
            }
            // Appends the key's text to the digits, for example "12" followed by "5" gives 125,
            // and "12" followed by "00" gives 1200.
            orig += btnValue;
            if (btnValue.equals("00")) {
                result = Double.parseDouble(orig);
            } else {
                result = Double.parseDouble(orig);
            }

        } else if (tagValue.equalsIgnoreCase("ok")) {
            // Without a selected account, OK does nothing and the dialog stays open.
            if (selectedAccountCode != null) {
                // The log is written before the cash box opens; an error in either step is only
                // logged, and the dialog still closes.
                addCashdrawLog();
                try {
                    Map<String, String> mapValue = new HashMap<String, String>();
                    String xSerial = txtMemo.getText().toString().trim();
                    deviceController.openCashBox();
                } catch (Exception ex) {
                    LogHelper.exception(ex);
                }
                CommonUtil2.hideKeyboard(getActivity(), txtMemo);
                dismiss();
            }
            return;
        } else if (tagValue.equalsIgnoreCase("clear")) {
            result = 0;
        } else if (tagValue.equalsIgnoreCase("close")) {
            // Close dismisses the dialog but does not return, so the amount text is rewritten with
            // the unchanged value afterwards.
            dismiss();
        } else if (tagValue.equalsIgnoreCase("del")) {
            // Division by 10 with truncation drops the last whole digit, e.g. 125 becomes 12.
            result = (long) (Double.parseDouble(orig) / 10);
        }

        // Each key other than OK ends by reformatting the result back into the amount field, which
        // is the only place the amount is kept.
        txtAmount.setText(CultureManager.getInstance().currencyFormat(result));
    }

    public void onClickExitBtn() {
        dismiss();
    }


    private String currentyFormatToNormalString(String txt) //return like "800.1" , "0"
    {
        // Only commas are removed, so the result still holds any decimal point, for example
        // "800.1".
        String orig = txt.replace(",", "");
        return orig;
    }


    private void addCashdrawLog() {
        try {
            String inputType = payMode;
            String rema = txtMemo.getText().toString().trim();
            String amtString = currentyFormatToNormalString(txtAmount.getText().toString());
            if (amtString.isEmpty()) amtString = "0";
            double amt = Double.parseDouble(amtString);

            // Mode "2" stores the amount as negative, for example 500 is logged as -500, and other
            // modes keep it positive.
            if ("2".equals(payMode)) {
                amt = amt * -1;
            }

            String cashdrawSection = Configs.getCashDrawSection();
            String posCode = Configs.getPosCode();
            // Any parse or storage error is logged and swallowed, so the caller cannot tell
            // whether the log was written.
            _cashierBL.addCashdrawLog(inputType, amt, rema, selectedAccountCode, cashdrawSection, posCode, null);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Loads the sub-group page held in currAccountGrpPage, so the paging handlers update that
     * field before calling.
     */
    private void setAccountGroupInfo(int subGroupPage) throws Exception {
        accountGrpBtns = new AccountGrpView[]{
                payitemGrp_01, payitemGrp_02, payitemGrp_03, payitemGrp_04,
                payitemGrp_05, payitemGrp_06, payitemGrp_07, payitemGrp_08
        };

        accountBtns = new AccountView[]{
                payitem_01, payitem_02, payitem_03, payitem_04, payitem_05, payitem_06, payitem_07,
                payitem_08, payitem_09, payitem_10, payitem_11, payitem_12, payitem_13, payitem_14,
                payitem_15, payitem_16, payitem_17
        };

        // Clearing all eight buttons first stops groups from the previous page from remaining on
        // buttons that this page does not fill.
        resetAllAcountGrpBtnStatus();
        lastSelGrpView = null;

        accountSubGroupList = payBL.getAccountSubGroupList(payMode, currAccountGrpPage);
        for (int i = 0; i < 8; i++) {
            // Slots past the end of the page are disabled; with three groups, buttons 4 to 8 are
            // greyed out.
            if (accountSubGroupList.size() <= i) {
                accountGrpBtns[i].setEnabled(false);
                continue;
            }

            final Account obj = accountSubGroupList.get(i);
            int langCode = NumberConvertUtil.convertStringToInt(obj.getLangCode());
            String name = LanguageUtil.getInstance().get(langCode);
            // A group whose language text is missing keeps its cleared button and is not clickable
            // to any effect, since its group stays null.
            if (name != null) {
                AccountGrpView menuGrpBtn = accountGrpBtns[i];
                LangItem lang = new LangItem(menuGrpBtn, -1);
                menuGrpBtn.setTextOn(name);
                menuGrpBtn.setTextOff(name);
                menuGrpBtn.setAccountGrp(obj);
                menuGrpBtn.setChecked(false);
                menuGrpBtn.setEnabled(true);

                menuGrpBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AccountGrpView currBtn = (AccountGrpView) v;
                            // A button without a group is unchecked at once, so it never looks
                            // selected.
                            if (currBtn.getAccountGrp() == null) {
                                currBtn.setChecked(false);
                                return;
                            }

                            if (lastSelGrpView != null) {
                                // Clicking the already checked group would toggle it off, so it is
                                // checked again and its accounts are not reloaded.
                                if (currBtn.getAccountGrp().get_id() == lastSelGrpView.getAccountGrp().get_id()) {
                                    lastSelGrpView.setChecked(true);
                                    return;
                                } else {
                                    lastSelGrpView.setChecked(false);
                                }
                            }
                            lastSelGrpView = currBtn;

                            currnAccountGrpCode = obj.getAccountCode();
                            // A new group always starts at its first page of accounts.
                            currAccountPage = 1;
                            setAccountInfo(currnAccountGrpCode, currAccountPage);
                        } catch (Exception ex) {
                            LogHelper.exception(ex);
                        }
                    }
                });
            }
        }
    }


    private void setAccountInfo(String accountGrpCode, int accountPage) throws Exception {
        // Clears text and accounts on all seventeen buttons; enabled state is set again in the
        // loop below.
        resetAllAcountBtnStatus();

        accountList = payBL.getAccountListsWithSubGroup(payMode, accountGrpCode, accountPage);
        for (int i = 0; i < 17; i++) {
            if (accountList.size() <= i) {
                accountBtns[i].setEnabled(false);
                continue;
            }

            Account obj = accountList.get(i);
            int langCode = NumberConvertUtil.convertStringToInt(obj.getLangCode());
            String name = LanguageUtil.getInstance().get(langCode);
            // The translated name is stored on the Account so the click handler can read it back.
            obj.setName(name);

            AccountView btn = accountBtns[i];
            LangItem langItem = new LangItem(btn, -1);
            btn.setText(name);
            btn.setAccount(obj);
            btn.setEnabled(true);

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountView temp = (AccountView) v;
                    String selAccountName = temp.getAccount().getName();
                    // The account code is recorded before the name check, so an account with an
                    // empty name still becomes the selection, only the name label is not updated.
                    selectedAccountCode = temp.getAccount().getAccountCode();
                    Log.d(TAG, "accountView click " + selAccountName + " accountCode = " + selectedAccountCode);
                    if (selAccountName == null || selAccountName.length() <= 0) {
                        return;
                    }
                    txtAccountName.setText(temp.getText().toString());
                }
            });
        }
    }


    private void resetAllAcountGrpBtnStatus() {
        for (AccountGrpView btn : accountGrpBtns) {
            // Text for both toggle states is cleared, since a ToggleButton shows one of them
            // rather than its plain text.
            btn.setTextOn("");
            btn.setTextOff("");
            btn.setAccountGrp(null);
            btn.setChecked(false);
        }
    }


    private void resetAllAcountBtnStatus() {
        for (AccountView btn : accountBtns) {
            btn.setText("");
            // Enabled state is left unchanged here; setAccountInfo sets it again for each slot.
            btn.setAccount(null);
        }
    }


    @Click
    public void onClickItemGrpMvLeft() {
        try {
            int prevPage = currAccountGrpPage - 1;
            // Page 1 is the lowest; on page 1 the left arrow does nothing.
            if (prevPage > 0) {
                currAccountGrpPage = prevPage;
                Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::");
                Log.d(TAG, "prevPage :: " + prevPage);
                Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::");
                setAccountGroupInfo(prevPage);
            }
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Click
    public void onClickItemGrpMvRight() {
        try {
            // Fetches the next page first and moves only if it holds groups, so the right arrow
            // stops on the last non-empty page, at the cost of loading that page twice.
            List<Account> accountSubGroupList = payBL.getAccountSubGroupList(payMode, currAccountGrpPage + 1);
            if (accountSubGroupList.size() > 0) {
                int nextPage = currAccountGrpPage + 1;
                currAccountGrpPage = nextPage;
                Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::");
                Log.d(TAG, "prevPage :: " + nextPage);
                Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::");
                setAccountGroupInfo(nextPage);
            }
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Click
    public void onClickItemMvLeft() {
        try {
            int prevPage = currAccountPage - 1;
            if (prevPage > 0) {
                currAccountPage = prevPage;
                Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::");
                Log.d(TAG, "prevPage :: " + prevPage);
                Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::");
                setAccountInfo(currnAccountGrpCode, prevPage);
            }
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }

    @Click
    public void onClickItemMvRight() {
        try {
            // Same probe as for groups, with a null check as well; the current group code is kept,
            // so this pages within the group that was last chosen.
            List<Account> accountList = payBL.getAccountListsWithSubGroup(payMode, currnAccountGrpCode, currAccountPage + 1);
            if (accountList != null && accountList.size() > 0) {
                int nextPage = currAccountPage + 1;
                currAccountPage = nextPage;
                Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::");
                Log.d(TAG, "prevPage :: " + nextPage);
                Log.d(TAG, ":::::::::::::::::::::::::::::::::::::::::::");
                setAccountInfo(currnAccountGrpCode, nextPage);
            }
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }
    }


    public static PayDlgFragment getInstance() {
        if (instance == null) {
            synchronized (PayDlgFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    // Without parameters a new instance is created in mode "1" with no employee
                    // code; an existing instance is returned as it is.
                    instance = PayDlgFragment_.builder()
                            .payMode("1")
                            .build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        }

        return instance;
    }


    public static PayDlgFragment getInstance(String payMode, String empCode) {
        if (instance == null) {
            synchronized (PayDlgFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = PayDlgFragment_.builder()
                            .payMode(payMode)
                            .empCode(empCode)
                            .build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        } else {
            Log.d(TAG, "setPayMode = " + payMode + " empCode = " + empCode);
            // For an existing instance, the argument bundle is replaced with the new payMode and
            // empCode instead of building a new fragment.
            Bundle args = new Bundle();
            args.putString("payMode", payMode);
            args.putString("empCode", empCode);
            instance.setArguments(args);
        }

        return instance;
    }


}

/*
 * Drives the cash-in flow. showCashierTypeDlg asks for a user mode, and showCashdrawDlg checks the
 * existing cash-in records for this POS and employee. showCashierInFragment then opens the cash-in
 * popup, whose callback passes the entered units and total to insertCashinData. insertCashinData
 * records the cash-in through CashierBL, fires the app's pending menu callback once and builds
 * print data. It leaves its outcome in cashinSaved, which the popup callback then reports to the
 * listener set by setCashierInOutCallback. One shared instance is reached through getInstance, and
 * the dialogs use the activity and app objects that only initController fills, so the Context
 * overload must have run before any dialog is shown.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.List;

public class CashierInPopupFragmentController {
    private static final String TAG = "CashierInPopupFragmentController";
    /**
     * User-mode codes delivered by SelectUserModePopupFragment's callback. Any other value leaves
     * the mode dialog open and does nothing.
     */
    private static final int USERMODE_STAFF_BANKER = 1;
    private static final int USERMODE_CASHIER_IN = 2;
    /**
     * Package-private so CashierInPopupFragmentController_ in the same package can assign it in
     * its init_.
     */
    DefaultApp defaultApp;
    protected CashierBL _cashierBL;
    private DefaultActivity _defaultActivity;
    private CashierInPopupFragment _cashierInDlg;
    private SelectUserModePopupFragment _selectUserModeDlg;
    private ICallback<Boolean> cashierInOutCallback;
    /**
     * Result of the latest insertCashinData call. It is reset to false on entry and set to true
     * only after CashierInProcess returns, and the popup callback reads it right after that call.
     */
    private boolean cashinSaved;
    public PrintDataBind printDataBind;

    /**
     * volatile so that the double-checked null test in both getInstance overloads sees a reference
     * written by another thread.
     */
    private static volatile CashierInPopupFragmentController instance;

    /**
     * Does no setup of its own: initController, or the subclass's init_, must fill the fields
     * before the dialogs are used.
     */
    public CashierInPopupFragmentController() { }

    /**
     * The context is cast to DefaultActivity, so any other Context fails here with
     * ClassCastException. The activity supplies the fragment manager and the toast context for
     * every dialog this class shows.
     */
    private void initController(Context context) {
        this._defaultActivity = (DefaultActivity) context;
        this.defaultApp = DefaultApp.getInstance();
        this._cashierBL = CashierBL.getInstance();
        this.printDataBind = PrintDataBind_.getInstance_(context);
    }

    public void setCashierInOutCallback(ICallback<Boolean> callback) { this.cashierInOutCallback = callback; }

    /**
     * Checks run before the cash-in popup opens. In cashier mode, any existing cash-in on this POS
     * shows an error dialog and stops. In either mode, an existing cash-in for this POS and
     * employee shows a toast and stops. For example, with one record already on the POS and
     * isCashierTypeCashier false, the first check is skipped and only the per-employee lookup can
     * stop the flow.
     */
    public void showCashdrawDlg(boolean isCashierTypeCashier) {
        CashierBL cashierBL = CashierBL.getInstance();

        int cashierInListSize = cashierBL
                .getCashierInList(Configs.getPosCode()).size();
        boolean isCashierIn = (cashierInListSize > 0) ;
        if(isCashierIn && isCashierTypeCashier) {
            String msg = LanguageUtil.getInstance().get(5380);
            CommonDialog.showErrorDialog(_defaultActivity.getFragmentManager(), "", msg);
            return;
        }

        CashierBank cashierBank = cashierBL
                .getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
        if (cashierBank != null) {
            CToast.show(_defaultActivity, "\ub85c\uadf8\uc778\ub40f\ub2e4!!"
                    , Toast.LENGTH_SHORT);

            return;
        }

        // Looked up only after both checks pass, and stored in FragmentHelper before the popup is
        // created.
        String cashdrawSection = defaultApp.basBL
                .getCashDrawCode(Configs.getPosCode());
        Log.d(TAG, "showCashdrawDlg: cashdrawSection = " + cashdrawSection);
        FragmentHelper.getInstance().setCashdrawSection(cashdrawSection);
        showCashierInFragment(isCashierTypeCashier);
    }

    /**
     * Builds the popup callback, loads the monetary units and configures the shared popup before
     * showing it under the tag CASHIER_IN_POPUP_FRAGMENT. Any exception, including one from
     * loading the units, is logged and the popup is not shown.
     */
    public void showCashierInFragment(boolean isCashierTypeCashier) {
        try {
            CashierInPopupFragment.DoCallback callback = new CashierInPopupFragment.DoCallback() {
                @Override
                public void callback(final List<Object> paramList) {
                    // The popup hands back a positional list: index 0 holds the unit strings, 1
                    // the total as a Double and 2 the cashier type. A different order or type
                    // fails here with ClassCastException.
                    final List<String> unitList = (List<String>) paramList.get(0);
                    final Double totalUnitValue = (Double) paramList.get(1);
                    final String cashierType = (String) paramList.get(2);

                    // insertCashinData logs its own exceptions and does not rethrow, so the
                    // listener is told whether the cash-in record was saved.
                    insertCashinData(unitList, totalUnitValue, cashierType);

                    // A listener exception is logged here so that it does not propagate back into
                    // the popup's callback.
                    try {
                        if (cashierInOutCallback != null) {
                            cashierInOutCallback.call(cashinSaved);
                        }
                    } catch(Exception e) {
                        LogHelper.exception(e);
                    }
                }
            };

            List<BasD> monetaryUnitList = getMonetaryUnitList();

            _cashierInDlg = CashierInPopupFragment.getInstance(_defaultActivity);
            _cashierInDlg.setCallback(callback);
            _cashierInDlg.setMonetaryUnitList(monetaryUnitList);
            _cashierInDlg.setIsCashierTypeCashier(isCashierTypeCashier);
            _cashierInDlg.show(_defaultActivity.getFragmentManager(), "CASHIER_IN_POPUP_FRAGMENT");
        } catch(Exception ex) {
            LogHelper.exception(ex);
        }
    }

    /**
     * Opens the user-mode selector. Its callback calls showCashdrawDlg(true) for
     * USERMODE_CASHIER_IN and showCashdrawDlg(false) for USERMODE_STAFF_BANKER, dismissing the
     * selector after each call.
     */
    public void showCashierTypeDlg() {

        SelectUserModePopupFragment.DoCallback callback = new SelectUserModePopupFragment.DoCallback() {
            @Override
            public void callback(int userMode) {
                if (userMode == USERMODE_CASHIER_IN) {
                    showCashdrawDlg(true);
                    _selectUserModeDlg.dismiss();
                } else if (userMode == USERMODE_STAFF_BANKER) {
                    showCashdrawDlg(false);
                    _selectUserModeDlg.dismiss();
                }
            }
        };

        // Kept in a field because the callback, which is created before the dialog, needs it to
        // dismiss the selector.
        _selectUserModeDlg = SelectUserModePopupFragment.getInstance(_defaultActivity);
        _selectUserModeDlg.setCallback(callback);
        _selectUserModeDlg.show(_defaultActivity.getFragmentManager(), "SELECT_USERMODE");
    }

    /**
     * Fetches the cash unit definitions from BasBL. Exceptions propagate to showCashierInFragment,
     * which logs them.
     */
    private List<BasD> getMonetaryUnitList() throws Exception {
        BasBL basBL = BasBL.getInstance();
        return basBL.getCashUnitList();
    }

    /**
     * Saves a start-type cash-in for this POS with input type "0", an empty remark and an empty
     * sixth argument. It then fires and clears the app's menu callback and builds print data.
     * cashinSaved turns true as soon as CashierInProcess returns, so an exception from the menu
     * callback or the print step is logged while the saved state stays true.
     */
    public void insertCashinData(final List<String> unitList, final Double totalUnitValue, final String cashierType) {

        cashinSaved = false;
        try {
            // The section comes from Configs, not from the value that showCashdrawDlg stored in
            // FragmentHelper.
            String cashdrawSection = Configs.getCashDrawSection();
            String closeType = CashierBL.CASHIER_CLOSE_TYPE_START;
            String inputType = "0";
            Double amount = totalUnitValue;
            String remark = "";
            String posCode = Configs.getPosCode();

            _cashierBL.CashierInProcess(cashdrawSection, unitList, inputType,
                    amount, remark, "", posCode, cashierType);
            cashinSaved = true;

            // The callback is cleared right after it is called, so each registration fires at most
            // once.
            if (defaultApp.menuCallBack != null) {
                defaultApp.menuCallBack.call(true);
                defaultApp.setMenuCallBack(null);
            }

            // printDataBind is set by initController (or by CashierInPopupFragmentController_).
            printDataBind.createBindData(unitList, totalUnitValue);
        }

        catch(Exception ex) {
            LogHelper.exception(ex);
        }
    }

    /**
     * This overload never calls initController, so the activity and the business object stay null
     * unless the Context overload has initialised the instance.
     */
    public static CashierInPopupFragmentController getInstance() {
        if(instance == null) {
            synchronized (CashierInPopupFragmentController.class) {
                if(instance == null) {
                    instance = new CashierInPopupFragmentController();
                }
            }
        }
        return instance;
    }

    /**
     * A call with another Activity than the one held re-initialises the instance with it.
     */
    public static CashierInPopupFragmentController getInstance(Context context) {
        if (instance == null) {
            synchronized (CashierInPopupFragmentController.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = new CashierInPopupFragmentController();
                    instance.initController(context);
                }
            }
        }
        // Identity comparison. A freshly created instance also reaches this check, but
        // initController has already stored the same activity, so the second initialisation is
        // skipped.
        if (instance._defaultActivity != context) {
            instance.initController(context);
        }

        return instance;
    }
}

/*
 * Decides whether an employee may run a POS function, identified by a function code. It reads the
 * security rule for the employee's security group and then calls grantedCallback or
 * deniedCallback, or shows an error dialog. checkSecurityCode first checks whether a cashier is
 * signed in on this till and whether auto-login applies. It then takes the cashier, asks for a
 * password through PasswordDlgFragment, or, when targetEmp is already set, checks that employee.
 * funcCode, targetEmp and the callbacks live in fields that dialog callbacks read later, so
 * context and callbacks must be set before a check starts. showLockScreenAndCheckSecurity offers a
 * separate full-screen password lock.
 */
package com.norretix.pos.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.PasswordDlgFragment;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Pos;
import com.norretix.pos.dao.Security;
import com.norretix.pos.dao.SecurityDetail;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SecurityChecker {

    private final String TAG = "SecurityChecker";

    CommonUtil commonUtil;

    private String dialogTitle;
    private String funcCode;
    private Emp targetEmp;
    /**
     * These three are refreshed only when a cashier is in on this till. Otherwise they keep the
     * values left by an earlier call.
     */
    private Boolean isCashierIn          = false;
    private Boolean useCashierAutoLogin  = false;
    private String cashierEmpCode        = "";

    private ICallback<Emp> grantedCallback; // 허용 callback
    private ICallback<Emp> deniedCallback;
    MyPrefs_ myPrefs;

    /**
     * Must be given an Activity, because every dialog here casts context to Activity to get its
     * fragment manager.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;


    /**
     * Filled in by SecurityChecker_.init_, together with myPrefs and commonUtil. Every lookup here
     * goes through it, so a plain new SecurityChecker fails with a NullPointerException.
     */
    DefaultApp defaultApp;

    /**
     * Clears any earlier employee, including the global employee code in Configs, and stores the
     * granted callback. The check therefore always goes through the cashier or password branch.
     */
    public void checkSecurityCode(String flCode, ICallback<Emp> grantCallback) throws Exception {
        resetEmp();
        this.grantedCallback = grantCallback; //허용 callback 설정
        checkSecurityCode(flCode);
    }


    /**
     * go for setting code of password dialog
     *
     * @param flCode
     */
    public void checkSecurityCode(String flCode) throws Exception {

        // A cashier counts as in when this till's list is non-empty, and the first entry's
        // employee code is the one used.
        List<CashierBank> cashierBankList= defaultApp.cashierBL.getCashierInList(Configs.getPosCode());
        isCashierIn      = cashierBankList.size() > 0;

        if(isCashierIn){
            Pos pos=defaultApp.basBL.getPosById(Configs.getPosCode());
            // Reads the till setting, treating a missing value as false.
            useCashierAutoLogin = pos.getUseCashierAutologin() == null ? false:pos.getUseCashierAutologin();
            cashierEmpCode      = cashierBankList.get(0).getEmpCode();

            Log.d(TAG,"useCashierAutoLogin ::: "+useCashierAutoLogin);
            Log.d(TAG,"cashierEmpCode ::: "+cashierEmpCode);
        }

        // funcCode must be set before setDialogTitle, which looks up the function's record by it.
        this.funcCode = flCode;

        //set dialog title
        setDialogTitle();

        //get the security list by fl_code
        Security security = defaultApp.securityBL.getSecurityByFuncCode(flCode);

        //시큐리티가 없는 경우에 대한 처리

        if (security == null) {
            Log.d(TAG,"security is null");

            // With no rule for the function and no signed-in cashier, the fixed code "100000" is
            // used. It is written into the field, so it stays there for later calls.
            if (StringUtils.isEmpty(cashierEmpCode)) {
                cashierEmpCode = "100000";
            }
            Emp cashierEmp= defaultApp.employeeBL.getEmpByEmpCodeAll(cashierEmpCode);
            checkSecurityWithoutEmp(cashierEmp);

            return;
        }

        //get the target employee
        if (targetEmp == null) {
            Log.d(TAG,"target Employee is empty!!");

            // The two function codes tested below always force the password dialog, even when
            // cashier auto-login is on.
            boolean isCashierInOut      = false;
            //Cashier 근무 상태 여부를 판단하여서 해당 flCode 에 따라 여부 설정
            if("FL104".equals(funcCode) || "FL105".equals(funcCode) ){
                isCashierInOut = true;
            }

            // A password prompt is shown unless auto-login is on and the function is not one of
            // those two codes. In that other case the signed-in cashier is checked directly with
            // no prompt.
            if (!useCashierAutoLogin || isCashierInOut) {

                final PasswordDlgFragment passwordDlg = PasswordDlgFragment.getInstance(dialogTitle);
                passwordDlg.setCallback(new ICallback<Emp>() {

                    @Override
                    public void call(Emp result) throws Exception {
                        // The employee whose password was entered becomes targetEmp and is checked
                        // against the rule for funcCode.
                        checkSecurityWithoutEmp(result);
                        passwordDlg.dismiss();
                    }
                });
                passwordDlg.show(((Activity) context).getFragmentManager(), "PASSWORDDLG_TAG");

            } else {

                Emp cashierEmp= defaultApp.employeeBL.getEmpByEmpCode(cashierEmpCode);
                checkSecurityWithoutEmp(cashierEmp);
            }

            return;
        }

        Log.d(TAG,"target Employee is exist!!");

        // Looks up the rule for this employee's security group and funcCode. No rule, or an action
        // type other than "1" or "0", grants access.
        SecurityDetail securityDetail = defaultApp.securityBL.getSecurityDetailByFuncCode(targetEmp.getSecurityGrpCode(), funcCode);


        //when there is no data in security List
        if (securityDetail == null) {

            // No rule means access is granted.
            if (grantedCallback != null)
                grantedCallback.call(targetEmp);

        } else if (securityDetail.getActionType().equals("1")) {

            // //when Authentication is needed.
            final PasswordDlgFragment passwordDlg=PasswordDlgFragment.getInstance(dialogTitle);
            // Action type "1" requires the password entered to belong to targetEmp itself. Any
            // other employee gets an error dialog, and the password dialog stays open.
            passwordDlg.setCallback(new ICallback<Emp>() {

                @Override
                public void call(Emp result) throws Exception {

                    String empCode = result.getEmpCode();

                    try {
                        if (empCode.equals(targetEmp.getEmpCode())) {
                            if (grantedCallback != null) {
                                grantedCallback.call(targetEmp);
                            }
                            passwordDlg.dismiss();
                        } else {

                            String errMessageTitle = LanguageUtil.getInstance().get(5092);
                            String errMessage = LanguageUtil.getInstance().get(6390);
                            CommonDialog.showErrorDialog(((Activity) context).getFragmentManager(),errMessageTitle, errMessage);

                            Log.e(TAG,  errMessage);


                        }
                    }
                    catch(Exception e)
                    {
                        // Exceptions from the grant callback or the dialog are logged here and are
                        // not passed on.
                        LogHelper.exception(e);



                    }
                }
            });

            passwordDlg.show(((Activity) context).getFragmentManager(), "PASSWORDDLG_TAG");

        }
        else if (securityDetail.getActionType().equals("0")) {

            //when Prohibition is needed
            if (deniedCallback != null) {
                // Action type "0" means prohibition. The denied callback is preferred, and the
                // error dialog is shown only when no denied callback is set.
                deniedCallback.call(targetEmp);
            } else {
                String errMessageTitle = LanguageUtil.getInstance().get(5092);
                String errMessage = LanguageUtil.getInstance().get(6390);

                CommonDialog.showErrorDialog(((Activity) context).getFragmentManager(),errMessageTitle,errMessage);
                Log.e(TAG, errMessage);
            }

        } else {

            // 1,0 이 아닌 경우 권한 부여 처리
            if (grantedCallback != null) {
                // Action types other than "1" and "0" grant access.
                grantedCallback.call(targetEmp);
            }
        }

    }

    /**
     * Stores the given employee as targetEmp and applies its group's rule for funcCode. Unlike the
     * branch with a preset employee, action type "1" grants access here without a second password
     * prompt.
     */
    private void checkSecurityWithoutEmp(Emp emp) throws Exception {

        targetEmp = emp;

        //get the security list by emp_no, fl_code
        SecurityDetail securityDetail = defaultApp.securityBL.getSecurityDetailByFuncCode(targetEmp.getSecurityGrpCode(), funcCode);

        //when there is no data in security List
        if (securityDetail == null) {

            if (grantedCallback != null)
                grantedCallback.call(targetEmp);

        } else if (securityDetail.getActionType().equals("1")) {    // when Authentication is needed.

            if (grantedCallback != null) {
                grantedCallback.call(targetEmp);
            }
        } else if (securityDetail.getActionType().equals("0")) {
            //when Prohibition is needed
            if (deniedCallback != null) {
                deniedCallback.call(targetEmp);
            } else {

                String errMessageTitle = LanguageUtil.getInstance().get(5092);
                String errMessage = LanguageUtil.getInstance().get(6390);

                CommonDialog.showErrorDialog(((Activity) context).getFragmentManager(),errMessageTitle,errMessage);
                Log.e(TAG, errMessage);

            }

        } else {

            //if not 1 or 0, grant access
            if (grantedCallback != null) {
                grantedCallback.call(targetEmp);
            }
        }

    }

    /**
     * Starts with the default text id 1691. It is replaced by the function's language code when
     * its BasD record has one, and that code must parse as an int.
     */
    private void setDialogTitle() throws Exception {

        dialogTitle = LanguageUtil.getInstance().get(1691);

        BasD func = defaultApp.basBL.getBasDByBasId(funcCode);

        if (func.getLangCode() != null) {
            dialogTitle = LanguageUtil.getInstance().get(Integer.parseInt(func.getLangCode()));
        }

    }

    public ICallback<Emp> getGrantedCallback() {
        return grantedCallback;
    }

    public void setGrantedCallback(ICallback<Emp> grantedCallback) {
        this.grantedCallback = grantedCallback;
    }

    public ICallback<Emp> getDeniedCallback() {
        return deniedCallback;
    }

    public void setDeniedCallback(ICallback<Emp> deniedCallback) {
        this.deniedCallback = deniedCallback;
    }

    public Emp getEmp() {
        return targetEmp;
    }

    public void setEmp(Emp emp) {
        this.targetEmp = emp;
    }

    /**
     * Also blanks the global employee code in Configs, so this affects more than this object's
     * field.
     */
    public void resetEmp() {
        Configs.setEmpCode("");
        this.targetEmp = null;
    }

    /**
     * Locks the screen with the password pad shown full size; it closes only for an employee whose
     * password is found, who is then handed to the granted callback.
     */
    public void showLockScreenAndCheckSecurity(String tag) throws Exception {
        final PasswordDlgFragment passwordDlg = PasswordDlgFragment.getInstance(LanguageUtil.getInstance().get(1691));
        passwordDlg.setCallback(new ICallback<Emp>() {

            @Override
            public void call(Emp result) throws Exception {
                // The dialog is dismissed before the callback runs. Whoever was entered is passed
                // on with no function rule checked.
                passwordDlg.dismiss();
                if (grantedCallback != null) {
                    grantedCallback.call(result);
                }
            }
        });
        passwordDlg.showFullSize(((Activity) context).getFragmentManager(), tag);
    }

}

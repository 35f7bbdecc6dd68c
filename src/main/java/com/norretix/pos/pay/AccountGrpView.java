/*
 * A toggle button that carries an Account object, set and read by callers through its getter and
 * setter, alongside its checked state.
 */
package com.norretix.pos.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.norretix.pos.dao.Account;

public class AccountGrpView extends ToggleButton {
    public Account getAccountGrp() {
        return accountGrp;
    }

    public void setAccountGrp(Account accountGrp) {
        this.accountGrp = accountGrp;
    }

    /**
     * Null until setAccountGrp is called.
     */
    private Account accountGrp;

    public AccountGrpView(Context context) {
        super(context);
    }

    public AccountGrpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

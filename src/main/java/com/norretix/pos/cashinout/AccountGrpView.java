/*
 * A toggle button that carries an Account record for a group, so click handlers can read back
 * which group a button shows; the record is null while the button shows no group.
 */
package com.norretix.pos.cashinout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.norretix.pos.dao.Account;

public class AccountGrpView extends ToggleButton {

    private Account accountGrp;

    public Account getAccountGrp() {
        return accountGrp;
    }

    public void setAccountGrp(Account accountGrp) {
        this.accountGrp = accountGrp;
    }

    public AccountGrpView(Context context) {
        super(context);
    }

    public AccountGrpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.norretix.pos.cashinout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.norretix.pos.dao.Account;

/**
 * Button that carries the account it shows; a null account marks an empty slot.
 */
public class AccountView extends Button {

    private Account account;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public AccountView(Context context) {
        super(context);
    }

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

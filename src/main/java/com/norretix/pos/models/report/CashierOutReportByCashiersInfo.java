/*
 * Holds one cashier's entry for the report list: name, posIDnTray, and sign-in and sign-out times,
 * with nullCheck to fill in missing text.
 */
package com.norretix.pos.models.report;

import java.util.Date;

public class CashierOutReportByCashiersInfo {
    private String cashierName;
    private String posIDnTray;
    private Date signInTime;
    private Date signOutTime;

    /**
     * Only the two strings get empty-string defaults. Both Date fields start null and stay null
     * here, so callers reading them still need their own null handling.
     */
    public void nullCheck(){
        if (cashierName == null)
            cashierName = "";
        if (posIDnTray == null)
            posIDnTray = "";
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getPosIDnTray() {
        return posIDnTray;
    }

    public void setPosIDnTray(String posIDnTray) {
        this.posIDnTray = posIDnTray;
    }

    public Date getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(Date signInTime) {
        this.signInTime = signInTime;
    }

    public Date getSignOutTime() {
        return signOutTime;
    }

    public void setSignOutTime(Date signOutTime) {
        this.signOutTime = signOutTime;
    }
}

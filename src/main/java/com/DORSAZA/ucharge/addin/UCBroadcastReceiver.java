/*
 * Base receiver for the service family's result broadcasts. onReceive keeps only actions that
 * start with Service.SERVICE_PACKAGE_NAME, stores four parcelable extras, and then calls the
 * abstract callback that matches the suffix. Subclasses implement the eight callbacks and fetch
 * the results through the getters while handling them. Every accepted broadcast replaces all four
 * stored results, whichever service sent it.
 */
package com.DORSAZA.ucharge.addin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.DORSAZA.ucharge.addin.tender.giftcard.FlexReportResponse;
import com.DORSAZA.ucharge.addin.tender.giftcard.FlexTransactionResponse;
import com.DORSAZA.ucharge.addin.tender.giftcard.FlexUpdateResponse;

public abstract class UCBroadcastReceiver extends BroadcastReceiver {

    private AuthResponse mResponse;
    private FlexReportResponse flexReportResponse;
    private FlexUpdateResponse flexUpdateResponse;
    private FlexTransactionResponse flexTransactionResponse;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Service", "BR received " + intent.getAction());
        String action = translateAction(intent.getAction());
        if (action != null) {
            // All four extras are read regardless of the action, so a getter for a response type
            // that this broadcast did not carry returns null, not an older value.
            mResponse = (AuthResponse) intent.getParcelableExtra("response");
            flexReportResponse = (FlexReportResponse) intent.getParcelableExtra("flexReportResponse");
            flexUpdateResponse = (FlexUpdateResponse) intent.getParcelableExtra("flexUpdateResponse");
            flexTransactionResponse = (FlexTransactionResponse) intent.getParcelableExtra("flexTransactionResponse");
            if (action.equals(Service.BR_ACTION_CREDIT_ADJUSTMENT)) {
                onCreditAdjustmentReceived();
            } else if (action.equals(Service.BR_ACTION_CREDIT_VOID)) {
                onCreditVoidReceived();
            } else if (action.equals(Service.BR_ACTION_CREDIT_SETTLEMENT)) {
                onCreditSettlementReceived();
            } else if (action.equals(Service.BR_ACTION_CUSTOMER_SEARCH)) {
                onCustomerSearchReceived();
            } else if (action.equals(Service.BR_ACTION_CUSTOMER_UPDATE)) {
                onCustomerUpdateReceived();
            } else if (action.equals(Service.BR_ACTION_FLEXGIFT_TRANSACTION)) {
                onFlexGiftTransactionReceived();
            } else if (action.equals(Service.BR_ACTION_UCSETTINGS)) {
                onUCSettingReceived();
            } else if (action.equals(Service.BR_ACTION_DEBIT_VOID)) {
                onDebitVoidReceived();
            } else {
                // An unknown suffix logs the error reason from AuthResponse when one is present,
                // otherwise an empty string.
                Log.e("Service", "Response of Error\r\n" + (mResponse != null ? mResponse.getErrorReason() : ""));
            }
        }
    }

    public abstract void onCreditAdjustmentReceived();

    public abstract void onCreditVoidReceived();

    public abstract void onCreditSettlementReceived();

    public abstract void onCustomerSearchReceived();

    public abstract void onCustomerUpdateReceived();

    public abstract void onFlexGiftTransactionReceived();

    public abstract void onUCSettingReceived();
    public abstract void onDebitVoidReceived();
    
    /**
     * Each getter returns what the most recent accepted broadcast stored, and null before the
     * first one.
     */
    public AuthResponse getAuthResponse() {
        return mResponse;
    }
    public FlexReportResponse getFlexReportResponse(){
    	return flexReportResponse;
    }
    public FlexUpdateResponse getFlexUpdateResponse(){
    	return flexUpdateResponse;
    }
    public FlexTransactionResponse getFlexTransactionResponse(){
    	return flexTransactionResponse;
    }

    /**
     * Example: "com.DORSAZA.ucharge.service.crdvoid" becomes "crdvoid". A card reader action such
     * as "com.DORSAZA.ucharge.msrservice.unimagok" does not start with this prefix and returns
     * null.
     */
    private String translateAction(String action) {
        if (action.startsWith(Service.SERVICE_PACKAGE_NAME)) {
            return action.substring(Service.SERVICE_PACKAGE_NAME.length(), action.length());
        }
        return null;
    }
}

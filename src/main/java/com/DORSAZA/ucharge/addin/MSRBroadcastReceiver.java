/*
 * Base receiver for the card reader service's broadcasts. onReceive accepts only actions that
 * begin with MSRService.SERVICE_PACKAGE_NAME, strips that prefix and dispatches the remaining
 * suffix to one abstract callback per action. Before each callback it copies the intent extras
 * into fields, so a subclass reads the swipe data through the getters from inside its callback.
 * Each accepted broadcast overwrites the response, args and message fields, while the track fields
 * change only for the swipe actions that carry them.
 */
package com.DORSAZA.ucharge.addin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Extend on this class if you want to interact with the MSRService
 */
public abstract class MSRBroadcastReceiver extends BroadcastReceiver {

    private AuthResponse mResponse;
    private String mSRMessage;
    private Bundle mSRInformation;
    private String trackData;
    /**
     * Set only by a BR_ACTION_WS_SWIPE broadcast; any other action leaves the previous values in
     * place.
     */
    private String track1, track2, track3;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MSR Receiver", "BR received " + intent.getAction());
        // Null means the action belongs to another sender, and the broadcast is ignored without
        // touching any field.
        String action = translateAction(intent.getAction());
        if (action != null) {
            // These extras are read for every accepted action, and each one becomes null when the
            // intent lacks it.
            mResponse = (AuthResponse) intent.getParcelableExtra("response");
            mSRInformation = intent.getBundleExtra("args");
            mSRMessage = intent.getStringExtra("message");
            if (action.equals(MSRService.BR_ACTION_CARDSWIPED)) {
                // String.valueOf turns a missing key into the text "null" rather than a null
                // reference. For a card swipe, the message from the args bundle replaces the one
                // just read from the intent.
                trackData =  String.valueOf(mSRInformation.getString("trackdata"));
                mSRMessage =  String.valueOf(mSRInformation.getString("message"));
                onMSRCardSwipedReceived();
            } else if (action.equals(MSRService.BR_ACTION_SWIPE)) {
                onMSRStartReceived();
            } else if (action.equals(MSRService.BR_ACTION_NOTIFICATION)) {
                onMSRNotificationReceived();
            } else if (action.equals(MSRService.BR_ACTION_TRANSACTION_OK)) {
                onMSRTransactionSuccessReceived();
            } else if (action.equals(MSRService.BR_ACTION_TRANSACTION_ERR)) {
                onMSRTransactionErrorReceived();
            } else if (action.equals(MSRService.BR_ACTION_TIMEOUT)) {
                onMSRTransactionTimeoutReceived();
            } else if (action.equals(MSRService.BR_ACTION_WS_SWIPE)){
                track1 = intent.getStringExtra("track1");
                track2 = intent.getStringExtra("track2");
                track3 = intent.getStringExtra("track3");
                onWSMSRSwipeReceived();
            } else {
                // An unknown suffix is only logged, but the response, args and message fields have
                // already been overwritten above.
                Log.e("Service", "Response of Error\r\n");
            }

        }
    }

    public abstract void onMSRCardSwipedReceived(); // Card swipe succeeded and its track data is available

    public abstract void onMSRStartReceived(); // Waiting for Client to Swipe Card

    public abstract void onMSRNotificationReceived();

    public abstract void onMSRTransactionSuccessReceived();

    public abstract void onMSRTransactionErrorReceived();

    public abstract void onMSRTransactionTimeoutReceived();

    public abstract void onWSMSRSwipeReceived();

    /**
     * The getters return whatever the most recent accepted broadcast stored, and null before the
     * first one.
     */
    public Bundle getMSRInformation() {
        return mSRInformation;
    }

    public String getMSRMessage() {
        return mSRMessage;
    }

    public String getMSRTrackData() {
        return trackData;
    }

    public AuthResponse getResponse() {
        return mResponse;
    }

    public String getTrack1() {

        return track1;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTrack3() {
        return track3;
    }

    /**
     * Example: "com.DORSAZA.ucharge.msrservice.unimagok" becomes "unimagok", while an action with
     * any other prefix returns null.
     */
    private String translateAction(String action) {
        if (action.startsWith(MSRService.SERVICE_PACKAGE_NAME)) {
            return action.substring(MSRService.SERVICE_PACKAGE_NAME.length(), action.length());
        }
        return null;
    }


}

/*
 * Base dialog for tender screens: subclasses call initPaymentFragment with the host context, fill
 * the shared parameter map, then doCallback hands that map to whatever listener setCallback
 * registered.
 */
package com.norretix.pos.tender.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.util.Log;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultActivity;

import java.util.HashMap;

public class TenderBasePayment extends DialogFragment {

    public static String MODE_PAYMENT = "PAYMENT";
    public static String MODE_REFUND = "REFUND";
    public static String MODE_PARTIAL_PAYMENT = "PARTIAL_PAYMENT";

    public interface TenderCallback{
        void callback(HashMap<String, Object> params);
    }

    private final String TAG = "TenderBasePayment";

    protected DefaultActivity _defaultActivity;
    protected String _mode;
    protected boolean _isModifiedReceivedValue;

    public HashMap<String, Object> _callbackParams;
    private TenderCallback paymentCallback;

    protected boolean isAddPrevious;

    protected ToggleButton _lastSelectedToggleButton = null;

    public void setCallback(TenderCallback _callback){
        this.paymentCallback = _callback;
    }

    /**
     * Does nothing when no listener is set; before initPaymentFragment runs, the map passed is
     * null.
     */
    public void doCallback(){
        if (paymentCallback != null)
        paymentCallback.callback(_callbackParams);
    }

    protected void initPaymentFragment(Context context) {
        // Throws ClassCastException unless the context is a DefaultActivity.
        _defaultActivity = (DefaultActivity) context;
        _callbackParams = new HashMap<String, Object>();
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through code.
        this.setCancelable(false);
        Log.d(TAG, "initPaymentFragment");
    }
}

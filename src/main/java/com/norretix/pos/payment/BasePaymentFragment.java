/*
 * Base dialog for payment screens. Subclasses call initPaymentFragment with their DefaultActivity,
 * fill callbackParams, and pass them to the registered PaymentCallback through doCallback. The
 * dialog shows no title and cannot be closed by the back key or by a touch outside it.
 */
package com.norretix.pos.payment;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultActivity;

import java.util.HashMap;

public class BasePaymentFragment extends DialogFragment {

	private final String TAG = "BasePaymentFragment";
	protected DefaultActivity _defaultActivity;
	protected String _mode;
	protected boolean isAddPrevious;
	protected boolean _isModifiedReceivedValue;

	private PaymentCallback paymentCallback;
	public HashMap<String,Object> callbackParams;
	
	protected ToggleButton _lastSelectedToggleButton = null;
	
	/**
	 * Mode values that subclasses can store in _mode.
	 */
	public static String MODE_PAYMENT = "PAYMENT";
	public static String MODE_PARTIAL_PAYMENT = "PARTIAL_PAYMENT";
	public static String MODE_REFUND = "REFUND";
	
	/**
	 * The title must be removed before the dialog's content is set, which is why it is done here.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
	
	public void setCallback(PaymentCallback paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    /**
     * Nothing happens when no callback is registered. callbackParams stays null until
     * initPaymentFragment runs.
     */
    public void doCallback() {
        if(paymentCallback != null) {
            paymentCallback.callback(callbackParams);
        }
    }
	
	/**
	 * context must be a DefaultActivity or the cast throws. Each call replaces callbackParams with
	 * an empty map.
	 */
	protected void initPaymentFragment(Context context) {
		_defaultActivity = (DefaultActivity)context;
		callbackParams = new HashMap<String,Object>();
		
		this.setCancelable(false);

		Log.d(TAG, "initPaymentFragment");
		
	}
	
	public interface PaymentCallback {
        void callback(HashMap<String, Object> callbackParams);
    }
}

/*
 * Shows a dialog without a title bar, built from OrderInputCustomerBinding, with OK, clear and
 * exit buttons. OK passes the text field's current contents to the listener given through
 * setOKClickListener and then closes the dialog. Clear only empties the field, and exit closes the
 * dialog without calling the listener.
 */
package com.norretix.pos.order.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.norretix.pos.databinding.OrderInputCustomerBinding;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LogHelper;

/**
 * Dialog for typing a customer name onto the order; OK hands the text to the listener.
 */
public class InputCustomerDlgFrag extends CommonDialogFragment {
    static final String TAG = "InputCustomerDlgFrag";

    private OrderInputCustomerBinding binding;
    private ICallback<String> okClickListener;

    public static InputCustomerDlgFrag newInstance(Activity activity) {
        return new InputCustomerDlgFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before the content view is returned, because the
        // window accepts feature requests only until its content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = OrderInputCustomerBinding.inflate(inflater, container, false);
        final EditText customerInfo = binding.etCoustomerInfo;
        binding.inputOKBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An exception thrown by the listener is only logged; the dismiss below still
                // runs, so OK always closes the dialog.
                try {
                    if (okClickListener != null) {
                        okClickListener.call(customerInfo.getText().toString());
                    }
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
                dismiss();
            }
        });
        binding.inputClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field without closing, so the cashier can retype.
                customerInfo.setText("");
            }
        });
        binding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    /**
     * Read at click time, so it may be set or replaced any time before OK is pressed; when it is
     * null, OK just closes the dialog.
     */
    public void setOKClickListener(ICallback<String> okClickListener) {
        this.okClickListener = okClickListener;
    }
}

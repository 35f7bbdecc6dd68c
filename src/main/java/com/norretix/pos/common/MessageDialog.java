/*
 * Plain Dialog with a title, a message and four buttons, built entirely in the constructor. Each
 * button first calls its matching listener method, when a listener was given, and then dismisses
 * the dialog, so listeners never close it themselves. The setters only change the text or
 * visibility of views from the message_dlg layout, so they can be called at any time after
 * construction.
 */
package com.norretix.pos.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norretix.pos.R;

public class MessageDialog extends Dialog {

    static final String TAG = MessageDialog.class.getSimpleName();
    private MessageButtonClickListener listener;

    public MessageDialog(Context context, MessageButtonClickListener listener) {
        super(context);
        this.listener = listener;
        // Window features must be requested before setContentView, which init calls next. The
        // transparent background means only the layout's own drawing shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        init();
    }

    private void init() {
        setContentView(R.layout.message_dlg);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.cancelBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the button then just closes the dialog.
                if(listener != null){
                    listener.onCancel();
                }
                MessageDialog.this.dismiss();
            }
        });
        ((TextView) findViewById(R.id.neutral_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onNeutral();
                }
                MessageDialog.this.dismiss();
            }
        });

        ((TextView) findViewById(R.id.okBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onConfirm();
                }
                MessageDialog.this.dismiss();
            }
        });
        findViewById(R.id.exitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onExit();
                }
                MessageDialog.this.dismiss();
            }
        });
    }

    /**
     * Each setter writes straight into the inflated view; the value is kept nowhere else.
     */
    public void setTitle(String title){
        ((TextView) findViewById(R.id.titleNameView)).setText(title);
    }

    public void setMsg(String title){
        ((TextView) findViewById(R.id.msgTxtView)).setText(title);
    }

    public void setOk(String title){
        ((TextView) findViewById(R.id.okBtn)).setText(title);
    }

    public void setCancel(String title){
        ((TextView) findViewById(R.id.cancelBtn)).setText(title);
    }
    public void setNeutral(String title){
        ((TextView) findViewById(R.id.neutral_btn)).setText(title);
    }

    public void setEnableNeutral(boolean enable){
        if(enable){
            findViewById(R.id.neutral_btn).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.neutral_btn).setVisibility(View.GONE);
        }
    }

    public void setOnlyOk(boolean onlyOk) {
        // OK stays visible either way; only cancel is toggled, so false restores a cancel button
        // that was hidden earlier.
        if(onlyOk){
            findViewById(R.id.okBtn).setVisibility(View.VISIBLE);
            findViewById(R.id.cancelBtn).setVisibility(View.GONE);
        }else{
            findViewById(R.id.okBtn).setVisibility(View.VISIBLE);
            findViewById(R.id.cancelBtn).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives one call per button press, just before the dialog closes.
     */
    public interface MessageButtonClickListener {
        void onCancel();
        void onNeutral();
        void onConfirm();
        void onExit();
    }
}

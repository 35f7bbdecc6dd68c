/*
 * Shows a modal dialog that collects a card number, read from a Bluetooth card reader or typed,
 * and hands it to a callback the caller sets. Callers take the shared instance from getInstance(),
 * set the callback and call show() with the reader handler active before it. When the view is
 * bound, init() points the app's reader at a handler that fills the text field, and onDismiss()
 * gives the reader back to the earlier handler or ends it.
 */
package com.norretix.pos.salon.swipcard;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.print.BluetoothHandler;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;

public class SwipCardDlgFragment extends CommonDialogFragment{
	private static final String TAG = SwipCardDlgFragment.class.getSimpleName();
    DefaultApp defaultApp;
    private BluetoothHandler msrhandler, beforeMsrhandler;
    Button cancelBtn;

    ImageButton doneBtn;

    TextView tvSwipCard;

    EditText etSwipCard;
    
    private ICallback<String> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is built here: returning null lets the subclass inflate it. Outside taps are
        // ignored so only the two buttons close the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        ActivityUtil.getInstance().printActivityName(TAG);
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a card number left from an earlier showing, since the same instance is reused.
        etSwipCard.setText("");
    	DisplayMetrics dm = new DisplayMetrics();
    	((DefaultActivity)getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
    	      
    	Window dialogWindow = getDialog().getWindow();
    	dialogWindow.setGravity(Gravity.CENTER);
    }

    public void init() {
        initLang();
        this.msrhandler = new BluetoothHandler(getActivity(), new ICallback<Bundle>() {
            @Override
            public void call(Bundle bundle) throws Exception {
                // Runs on each card read and replaces whatever is in the field with the number
                // taken from the reader's bundle.
                etSwipCard.setText(BluetoothHandler.getCardNo(bundle));
            }
        });
        defaultApp.setBlueToothMSRStart(this.msrhandler);
    }

    public void show(FragmentManager manager, String tag, BluetoothHandler beforeMsrhandler) {
        super.show(manager, tag);
        // onDismiss hands the reader back to this handler, and a null here makes onDismiss end the
        // reader instead.
        this.beforeMsrhandler = beforeMsrhandler;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.beforeMsrhandler != null)
            defaultApp.setBlueToothMSRStart(this.beforeMsrhandler);
        else
            defaultApp.setBlueToothMSREnd();
    }

    public void OnClickCancelBtn(){
    	try {
			if(this.callback!=null){
				// Null tells the caller the dialog was cancelled. If the callback throws,
				// dismiss() is skipped and the exception is only printed.
				this.callback.call(null);
			}
	        dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void OnClickDoneBtn(){
		// Any non-empty text, typed or read, is sent. An empty field sends null, as Cancel does. A
		// callback failure is printed and the dialog still closes.
		if(this.etSwipCard.getText().toString()!=null && this.etSwipCard.getText().toString().length()!=0){
			if(this.callback!=null){
				try {
					this.callback.call(this.etSwipCard.getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}else{
			if(this.callback!=null){
				try {
					this.callback.call(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
        dismiss();
    }

    private void initLang(){
        LanguageUtil.getInstance().initViewLang();
    }

    /**
     * Volatile plus double-checked locking creates at most one instance, built through the
     * subclass's builder. The callback and earlier handler stay set across showings until they are
     * replaced.
     */
    private volatile static SwipCardDlgFragment singleton;
    
    public static SwipCardDlgFragment getInstance(){
    	if(singleton==null){
    		synchronized (SwipCardDlgFragment.class) {
    			if(singleton==null){
    				Log.d(TAG, "create new instance");
    				singleton = SwipCardDlgFragment_.builder().build();
    				singleton.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    			}
			}
    	}
    	return singleton;
    }

	public ICallback<String> getCallback() {
		return callback;
	}
	
	public void setCallback(ICallback<String> callback) {
		this.callback = callback;
	}
}

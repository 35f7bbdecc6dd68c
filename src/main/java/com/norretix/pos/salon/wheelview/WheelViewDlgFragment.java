/*
 * Shows a modal dialog with a wheel of strings and reports the one picked. A caller takes the
 * shared instance from getInstance(), sets the list with setListData() and the callbacks, then
 * shows it. init() builds the wheel from that list when the view is bound. Done sends the picked
 * text and its index, and Cancel sends null text only.
 */
package com.norretix.pos.salon.wheelview;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.common.ICallback;

public class WheelViewDlgFragment extends CommonDialogFragment{
	private static final String TAG = WheelViewDlgFragment.class.getSimpleName();
    DefaultApp defaultApp;
    Button cancelBtn;

    Button doneBtn;

    TextView tvSwipCard;
    WheelView wheelView;
    
    private ICallback<String> callback;
    private ICallback<Integer> selectedIndexCallback;
    
    WheelViewAdapter<String> wheelViewAdapter;
    private String[] listData;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is built here: returning null lets the subclass inflate it. Outside taps are
        // ignored so only the buttons close the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        ActivityUtil.getInstance().printActivityName(TAG);
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    	DisplayMetrics dm = new DisplayMetrics();
    	((DefaultActivity)getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
    	      
    	Window dialogWindow = getDialog().getWindow();
    	dialogWindow.setGravity(Gravity.CENTER);
    }

    public void init() {
    	// listData must be set before the view is bound because the adapter is built from it here.
    	// A new list takes effect only on the next view creation.
    	wheelViewAdapter = new WheelViewAdapter<String>(this.listData);
        // Nine rows are shown, and each binding resets the wheel to the first item.
        wheelView.setVisibleItems(9);
        wheelView.setAdapter(wheelViewAdapter);
        wheelView.setCurrentItem(0);
    }

    public void OnClickCancelBtn(){
    	try {
			if(this.callback!=null){
				// Only the text callback hears of a cancel, with null. The index callback is not
				// called.
				this.callback.call(null);
			}
	        dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public void OnClickDoneBtn(){
    	try {
			if(this.callback!=null){
				// Text and index come from the same current item. If the text callback throws, the
				// index callback and dismiss() are skipped.
				this.callback.call(wheelViewAdapter.getItem(wheelView.getCurrentItem()));
			}
			if(this.selectedIndexCallback!=null){
				this.selectedIndexCallback.call(wheelView.getCurrentItem());
			}
	        dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * One shared instance via volatile and double-checked locking. Its list and callbacks persist
     * between showings until replaced.
     */
    private volatile static WheelViewDlgFragment singleton;
    
    public static WheelViewDlgFragment getInstance(){
    	if(singleton==null){
    		synchronized (WheelViewDlgFragment.class) {
    			if(singleton==null){
    				Log.d(TAG, "create new instance");
    				singleton = WheelViewDlgFragment_.builder().build();
    				singleton.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    			}
			}
    	}
    	return singleton;
    }

	public void setListData(String[] listData) {
		this.listData = listData;
	}

	public ICallback<String> getCallback() {
		return callback;
	}
	
	public void setCallback(ICallback<String> callback) {
		this.callback = callback;
	}

	public void setSelectedIndexCallback(ICallback<Integer> selectedIndexCallback) {
		this.selectedIndexCallback = selectedIndexCallback;
	}
}

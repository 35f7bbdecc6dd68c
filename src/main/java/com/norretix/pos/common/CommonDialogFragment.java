/*
 * Refuses to show a dialog whose tag is already marked as showing, tracked across all instances in
 * two static fields: a map from tag to showing state and a flag for the exit dialog. show checks
 * and sets this state before delegating to DialogFragment.show. dismiss and onDismiss clear it,
 * and onDismiss then runs the optional dismiss callback.
 */
package com.norretix.pos.common;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.util.Log;

import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class CommonDialogFragment  extends DialogFragment {

    private ICallback<Void> onDismissCallBackListener;
    private static boolean isShowExitDlg = false;
    private static Map<String, Boolean> isShowDlgMap = new HashMap<String, Boolean>();

    @Override
    public void show(FragmentManager manager, String tag) {
        boolean isShowDialog = false;
        // The exit tag is matched ignoring case and is refused while any tag is marked showing.
        // While the exit flag is set, every other tag is refused. Example: with tag A showing,
        // show for the exit tag returns early; once A is dismissed, the same call shows it.
        if("MSG_EXIT_DLG_TAG".equalsIgnoreCase(tag)){
            isShowExitDlg = true;
            if(isShowDlgMap.containsValue(true)){
                Log.d(getClass().getName(), tag + " :::  isShowDlgMap is containsValue = " + true);
                return;
            }
        }else {
            if (isShowExitDlg) {
                Log.d(getClass().getName(), tag + " :::  isShowExitDlg is " + true);
                return;
            }
            // An unknown tag counts as not showing, so the first show for a tag proceeds.
            isShowDialog = isShowDlgMap.get(tag) == null ? false : isShowDlgMap.get(tag);
        }
        if(!isShowDialog){
            isShowDlgMap.put(tag, true);
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            setCancelable(false);
            super.show(manager, tag);
        }else {
            Log.d(getClass().getName(), tag + " :::  is showing = " + isShowDialog);
        }

    }

    @Override
    public void dismiss() {
        // The tag is marked not showing before the parent dismisses, and onDismiss repeats the
        // reset, so either path clears the state.
        isShowDlgMap.put(getTag(), false);
        super.dismiss();
        isShowExitDlg = false;
    }


    @Override
	public void onDismiss(DialogInterface dialog) {
        isShowDlgMap.put(getTag(), false);
        isShowExitDlg = false;
        super.onDismiss(dialog);
        if(onDismissCallBackListener != null){
            try {
				onDismissCallBackListener.call(null);
			} catch (Exception e) {
                LogHelper.exception(e);
			}
        }
    }

    public void setOnDismissListener(ICallback<Void> onDismissCallBackListener) {
        this.onDismissCallBackListener = onDismissCallBackListener;
    }
}

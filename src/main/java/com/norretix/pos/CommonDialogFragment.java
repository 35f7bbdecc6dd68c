/*
 * Non-cancelable dialog fragment that keeps a static, process-wide record of which tags are marked
 * as showing, so the same tag is not shown twice. show() reads and sets that record. A request for
 * the exit tag raises a flag that makes every other tag's show return early until a dismissal
 * clears it. The exit dialog itself is skipped while any tag is marked showing. dismiss() and
 * onDismiss() clear the tag's entry and the exit flag, and onDismiss then runs an optional
 * callback.
 */
package com.norretix.pos;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norretix.pos.common.ICallback;

import java.util.HashMap;
import java.util.Map;

public class CommonDialogFragment extends DialogFragment {

    /**
     * Shared by all instances: maps a tag to whether its dialog is marked showing. Entries are set
     * to false rather than removed.
     */
    private static Map<String, Boolean> isShowDlgMap = new HashMap<String, Boolean>();
    private ICallback<Void> onDismissCallBackListener;
    /**
     * Set by every show request for the exit tag, before the check of other dialogs.
     */
    private static boolean isShowExitDlg = false;

    @Override
    public void show(FragmentManager manager, String tag) {

        boolean isShowing = false;

        // The exit tag is matched case-insensitively.
        if ("MSG_EXIT_DLG_TAG".equalsIgnoreCase(tag)) {
            isShowExitDlg = true;

            if (isShowDlgMap.containsValue(true)) {
                isShowing = false;
                Log.d(this.getClass().getName(), tag + " :::  isShowDlgMap is containsValue = " + true);
                return;
            }
        } else if (isShowExitDlg) {
            isShowing = false;
            Log.d(this.getClass().getName(), tag + " :::  isShowExitDlg is " + isShowExitDlg);
            return;
        } else {
            if (isShowDlgMap.get(tag) != null) {
                isShowing = isShowDlgMap.get(tag);
            }
        }

        if (!isShowing) {
            // Marks the tag before showing, so a second show with the same tag before dismissal
            // only logs.
            isShowDlgMap.put(tag, isShowing = true);

            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }

            ft.addToBackStack(null);
            this.setCancelable(false);

            super.show(manager, tag);
        } else {
            Log.d(this.getClass().getName(), tag + " :::  is showing = " + isShowing);
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(this.getClass().getName(), "onViewCreated() ");
    }

    @Override
    public void onHiddenChanged(boolean isHide) {
        super.onHiddenChanged(isHide);
        Log.d(this.getClass().getName(), "onHiddenChanged hidden = " + isHide);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(this.getClass().getName(), "onResume() ");

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d(this.getClass().getName(), "onAttach() ");
    }

    @Override
    public void dismiss() {
        // Clears the record for this tag so it can be shown again.
        isShowDlgMap.put(this.getTag(), false);

        super.dismiss();

        isShowExitDlg = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also cleared here, covering dismissals that do not pass through dismiss(), such as the
        // dialog closing itself.
        isShowDlgMap.put(this.getTag(), false);
        isShowExitDlg = false;

        super.onDismiss(dialog);

        if (onDismissCallBackListener != null) {
            try {
                // The callback receives null, and its exceptions are printed and swallowed so
                // dismissal still completes.
                onDismissCallBackListener.call(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnDismissListener(ICallback<Void> onDismiss) {
        onDismissCallBackListener = onDismiss;
    }
}

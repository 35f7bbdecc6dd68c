/*
 * Shows a title-less popup in which the user picks a user mode, staff banker or cashier-in, and
 * passes the matching code to a callback set with setCallback. Choosing a mode does not close the
 * popup; only the exit button dismisses it here. One shared instance is built by getInstance,
 * which stores the creating context as a DefaultActivity. onDestroy clears that context and drops
 * the shared reference, so the next getInstance call builds a fresh popup.
 */
package com.norretix.pos.cashier;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.CommonDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.cposui_selectusermodepopup_fragment)
public class SelectUserModePopupFragment extends CommonDialogFragment {
    private static final String TAG=SelectUserModePopupFragment.class.getSimpleName();

    /**
     * One shared instance, created lazily in getInstance and released in onDestroy; volatile so
     * the double-checked creation publishes a fully built object.
     */
    private static volatile SelectUserModePopupFragment instance;

    /**
     * Set from the context given to the getInstance call that created this instance, and cleared
     * in onDestroy.
     */
    private DefaultActivity _defaultActivity;

    @App
    DefaultApp _defaultApp;

    @ViewById Button btnStaffBanker;
    @ViewById Button btnCashierIn;
    @ViewById Button btnExit;

    /**
     * Codes handed to the callback: the staff banker button sends 1 and the cashier-in button
     * sends 2.
     */
    private final static int USERMODE_STAFF_BANKER = 1; //staff banker
    private final static int USERMODE_CASHIER_IN = 2; //cashier-in

    private DoCallback selectUserModeCallback;

    /**
     * Receives the chosen mode code; it is the receiver's job to close the popup or act on the
     * choice.
     */
    public interface DoCallback{
        public void callback(int userMode);
    }


    public void setCallback(DoCallback callback)
    {
        selectUserModeCallback = callback;
    }


    private void doCallback(int userMode)
    {
        // With no callback registered, a mode button click has no effect.
        if(selectUserModeCallback!=null)
        {
            selectUserModeCallback.callback(userMode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Touches outside the dialog do not close it, so the exit button is the on-screen way out.
        getDialog().setCanceledOnTouchOutside(false);

        // Returning null leaves inflation to the subclass that AndroidAnnotations generates, which
        // uses the layout named in @EFragment.
        return null;
    }

    @AfterViews
    public void init()
    {
        initLang();
    }

    @Click(R.id.btnExit)
    public void onExitBtnClick() {
        dismiss();
    }

    @Click(R.id.btnCashierIn)
    public void onClickBtnCashierIn()
    {
        doCallback(USERMODE_CASHIER_IN);
    }


    @Click(R.id.btnStaffBanker)
    public void onClickBtnStaffBanker()
    {
        doCallback(USERMODE_STAFF_BANKER);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        Log.d(TAG,"onDismiss");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        _defaultActivity = null;
        // Uses the same lock as getInstance and clears the shared reference only while it still
        // points at this object, so a newer instance created in the meantime is kept.
        synchronized (SelectUserModePopupFragment.class){
            if(instance == this){
                instance = null;
            }
        }
    }


    private void initFragment(Context context){
        // Throws ClassCastException if the given context is not a DefaultActivity.
        _defaultActivity = (DefaultActivity)context;
    }


    private void initLang()
    {
    }


    /**
     * The context of the call that creates the instance is kept; later calls return the existing
     * instance and ignore the context passed in, until onDestroy releases it.
     */
    public static SelectUserModePopupFragment getInstance(Context context){
        if(instance == null){
            synchronized (SelectUserModePopupFragment.class){
                if(instance == null){
                    Log.d(TAG,"create new instance");
                    instance = SelectUserModePopupFragment_.builder()
                            .build();
                    instance.setStyle( STYLE_NO_TITLE,0 );
                    instance.initFragment(context);
                }
            }
        }

        return instance;
    }
}

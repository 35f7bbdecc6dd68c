/*
 * Dialog fragment that runs a check search through DeviceController's getVanIf() and shows the
 * reply text. init fetches the controller and passes it the activity plus vanCallbackHandler.
 * onSearchBtn then starts a search on that interface, and the handler writes the MSG string into
 * the result view. getInstance keeps one shared instance built by the subclass builder.
 */
package com.norretix.pos.tender.dialog.kr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.servicevan.VanIf;
import com.norretix.pos.tender.dialog.TenderBasePayment;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.LanguageUtil;

public class TenderCashSearchCheckPayment extends TenderBasePayment {
    private static final String TAG = TenderCashSearchCheckPayment.class.getSimpleName();

    DefaultApp _defaultApp;

    private DeviceController _deviceCtrl;

    TextView tender_cash_kor_checksearch_resultmsg;

    public void onClickExitBtn(){
        dismiss();
    }

    public void onSearchBtn(){
        _deviceCtrl.getVanIf().searchCheck("123", 123, "1234567890", "123", "123",
                VanIf.CheckType.TYPE00, VanIf.CheckAmtType.AMT_10, "");
    }

    public void init(){
        // Cleared each time init runs, which is once per new view.
        _isModifiedReceivedValue = false;

        _deviceCtrl = DeviceController.getInstance();
        // Passing the handler here routes search replies to vanCallbackHandler; each later init
        // call repeats this setup.
        _deviceCtrl.initVan(_defaultActivity, vanCallbackHandler);
        initLang();
    }

    private void initWidget(){

    }

    @Override
    public void onResume(){
        super.onResume();
        // Language text is reapplied on every resume, not only at init.
        initLang();
        initWidget();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // requestFeature must run before the dialog's content is set, and onCreateView comes
        // before that.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Taps outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);

        ActivityUtil.getInstance().printActivityName(TAG);
        return null;       // the generated subclass inflates the layout when null is returned
    }

    private void initLang(){
        LanguageUtil langUtil = LanguageUtil.getInstance();
        langUtil.initViewLang();
    }

    /**
     * Runs on the thread whose looper was current when the fragment was constructed. The result
     * view is null after onDestroyView, so a late callback is ignored here.
     */
    public Handler vanCallbackHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            Bundle result = msg.getData();

            boolean resultbool = result.getBoolean("RESULT");
            // A missing MSG key yields null, which setText shows as empty text.
            String vanRes = result.getString("MSG");

            if (tender_cash_kor_checksearch_resultmsg != null) {
                tender_cash_kor_checksearch_resultmsg.setText(vanRes);
            }
        }
    };

    private static volatile TenderCashSearchCheckPayment singleton = null;
    /**
     * Uses double-checked locking: the volatile field makes a fully built instance visible to
     * other threads, and the lock lets only one thread build and initialise it. The context is
     * used only on first creation; later calls ignore it.
     */
    public static TenderCashSearchCheckPayment getInstance(Context context){
        if(singleton == null){
            synchronized (TenderCashSearchCheckPayment.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = TenderCashSearchCheckPayment_.builder().build();
                    singleton.initPaymentFragment(context);
                }
            }
        }

        return singleton;
    }
}

/*
 * Scanner settings panel kept as one shared view, which is rebuilt whenever it is requested with a
 * different context. Its constructors require the context to be a DefaultActivity. init then
 * fetches the operation and device singletons before running the widget and language setup.
 */
package com.norretix.pos.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.CommonUtil;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.sharedpreferences.Pref;

public class SettingScannerLayout extends LinearLayout {
    private final static String TAG = "SettingScannerLayout";

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully published view.
     */
    private static volatile SettingScannerLayout instance = null;

    /**
     * The view is built again when a call supplies a context other than the one it was built
     * with; otherwise later calls return the same view.
     */
    public static SettingScannerLayout getInstance(Context context) {
        // Compares contexts by identity, so a distinct but equivalent Context still triggers a
        // rebuild. The check is repeated inside the lock because another thread may have built the
        // view in the meantime.
        if (instance == null || instance.getContext() != context) {
            synchronized (SettingScannerLayout.class) {
                if (instance == null || instance.getContext() != context) {
                    Log.d(TAG,"create new instance");
                    instance = SettingScannerLayout_.build(context);
                }
            }
        }
        return instance;
    }

    private Context context;
    private DefaultActivity defaultActivity;
    private OperationBL operationBL;
    private DeviceController deviceController;

    /**
     * These three fields are never assigned in this class; the annotations mark them for injection
     * by AndroidAnnotations.
     */
    @Pref
    MyPrefs_ myPrefs;
    @Bean
    CommonUtil commonUtil;
    @App
    DefaultApp defaultApp;

    public SettingScannerLayout(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException when the view is created from any context that is not a
        // DefaultActivity.
        this.defaultActivity = (DefaultActivity) context;
    }

    public SettingScannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.defaultActivity = (DefaultActivity) context;
    }

    public void init() {
        operationBL = OperationBL.getInstance();
        deviceController = DeviceController.getInstance();

        initSetting();
    }

    public void initSetting() {
        setWidget();
        initLang();
    }


    private void setWidget() {
    }

    private void initLang() {
    }
}

/*
 * Creates the single shared UpSyncMananger on first request and injects its preferences,
 * application and utility dependencies, and later calls return that same object. The instance
 * holds the application context, not the caller's.
 */
package com.norretix.pos.sync;

import android.content.Context;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpSyncMananger_
        extends UpSyncMananger {
    private Context context_;
    private Object rootFragment_;
    private static UpSyncMananger_ instance_;

    public static UpSyncMananger_ getInstance_(Context upSyncMananger) {
        if (instance_ == null) {
            // Swaps in a null notifier during construction and then restores the previous one.
            OnViewChangedNotifier upSyncManangernotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UpSyncMananger_(upSyncMananger.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(upSyncManangernotifier);
        }
        return instance_;
    }

    private UpSyncMananger_(Context context) {
        context_ = context;
    }
    private UpSyncMananger_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    // 의존 멤버 주입
    private void init_() {
        myPrefs = new MyPrefs_(context_);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(context_);
    }

}

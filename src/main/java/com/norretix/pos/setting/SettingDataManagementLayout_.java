/*
 * Subclass that builds and wires SettingDataManagementLayout. Each constructor injects DefaultApp
 * and registers with the instance's own notifier. The static build methods then call
 * onFinishInflate, which inflates setting_data_management into the view and lets onViewChanged
 * bind the widgets, set the two button listeners and run init. setWidget and successToast are
 * moved onto the UI thread and copyDbFile onto a background thread, so a copy started from a click
 * runs off the UI thread while its spinner refresh and toast are posted back.
 */
package com.norretix.pos.setting;

import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;

import java.io.File;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingDataManagementLayout_
    extends SettingDataManagementLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called both by build and by the
     * framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingDataManagementLayout_(Context context) {
        super(context);
        init_();
    }

    public SettingDataManagementLayout_(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
        init_();
    }

    public SettingDataManagementLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SettingDataManagementLayout build(Context context) {
        SettingDataManagementLayout_ instance = new SettingDataManagementLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, so the layout's views become children of this
            // LinearLayout.
            inflate(getContext(), R.layout.setting_data_management, this);
            // Notifying before super.onFinishInflate means the fields are bound and init has run
            // by the time the parent's hook executes.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier only for the duration of this call, and
        // the previous global notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own children and returns null until the layout has been inflated.
        return (T) findViewById(id);
    }

    public static SettingDataManagementLayout build(Context context, FragmentManager fragmentManager) {
        SettingDataManagementLayout_ instance = new SettingDataManagementLayout_(context, fragmentManager);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingDataManagementLayout build(Context context, AttributeSet attrs) {
        SettingDataManagementLayout_ instance = new SettingDataManagementLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setting_dbbackup = (TextView) hasViews.internalFindViewById(R.id.setting_dbbackup);
        setting_dbbackup_title = (TextView) hasViews.internalFindViewById(R.id.setting_dbbackup_title);
        setting_selectbackupfile = (Spinner) hasViews.internalFindViewById(R.id.setting_selectbackupfile);
        dbBackupBtn = (Button) hasViews.internalFindViewById(R.id.dbBackupBtn);
        dbRestoreBtn = (Button) hasViews.internalFindViewById(R.id.dbRestoreBtn);
        if (dbBackupBtn != null) {
            dbBackupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickDbBackupBtn();
                }
            });
        }
        if (dbRestoreBtn != null) {
            dbRestoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickDbRestoreBtn();
                }
            });
        }
        // init reaches setWidget through the override below, so the spinner is filled on the UI
        // thread.
        init();
    }

    @Override
    public void setWidget() {
        // Posts the parent's setWidget to the UI thread. This is needed because copyDbFile calls
        // it from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SettingDataManagementLayout_.super.setWidget();
            }
        }, 0L);
    }

    @Override
    public void successToast() {
        // The toast is posted to the UI thread because it is reached from the background copy.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SettingDataManagementLayout_.super.successToast();
            }
        }, 0L);
    }

    @Override
    public void copyDbFile(final File src, final File dest, final boolean isDelete) {
        // Runs the copy on the library's background executor, so a click handler returns at once.
        // The parent's class-level lock still serialises overlapping copies.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SettingDataManagementLayout_.super.copyDbFile(src, dest, isDelete);
                } catch (Throwable e) {
                    // Any failure, including Errors, is passed to the default uncaught-exception
                    // handler instead of being lost on the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}

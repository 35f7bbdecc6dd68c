/*
 * Inflates R.layout.setting_datamanagement_view into the view, binds its widgets and button
 * clicks, and moves work onto the right threads. Each constructor registers the instance with a
 * private OnViewChangedNotifier; the static build methods then call onFinishInflate, which
 * inflates once and fires onViewChanged, where fields are assigned, click listeners attached and
 * init called. setWidget and successToast are posted to the UI thread, while copyDbFile runs on a
 * background executor so file copying never blocks the UI.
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

public final class SettingDataManagementView_
    extends SettingDataManagementView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation when onFinishInflate is called again, such as by the framework
     * for a view inflated from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingDataManagementView_(Context context) {
        super(context);
        init_();
    }

    public SettingDataManagementView_(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
        init_();
    }

    public SettingDataManagementView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A bare constructor leaves every widget null; build must be used so onFinishInflate inflates
     * and binds.
     */
    public static SettingDataManagementView build(Context context) {
        SettingDataManagementView_ instance = new SettingDataManagementView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.setting_datamanagement_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily installs this instance's notifier so the listener registration attaches to it,
     * then restores the previous one, leaving the shared notifier as it was.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return super.findViewById(id);
    }

    public static SettingDataManagementView build(Context context, FragmentManager fragmentManager) {
        SettingDataManagementView_ instance = new SettingDataManagementView_(context, fragmentManager);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingDataManagementView build(Context context, AttributeSet attrs) {
        SettingDataManagementView_ instance = new SettingDataManagementView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null if the layout lacks its id; click listeners are only attached to
        // views that exist.
        setting_dbbackup = ((TextView) hasViews.internalFindViewById(R.id.setting_dbbackup));
        setting_dbbackup_title = ((TextView) hasViews.internalFindViewById(R.id.setting_dbbackup_title));
        setting_selectbackupfile = ((Spinner) hasViews.internalFindViewById(R.id.setting_selectbackupfile));
        dbBackupBtn = ((Button) hasViews.internalFindViewById(R.id.dbBackupBtn));
        dbRestoreBtn = ((Button) hasViews.internalFindViewById(R.id.dbRestoreBtn));
        {
            View view = hasViews.internalFindViewById(R.id.dbBackupBtn);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onClickDbBackupBtn();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.dbRestoreBtn);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onClickDbRestoreBtn();
                    }

                }
                );
            }
        }
        // Runs last, after every field is set, because setWidget reads the spinner.
        init();
    }

    @Override
    public void setWidget() {
        // Posted to the UI thread with no delay, since setWidget is also reached from the
        // background copy in copyDbFile.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SettingDataManagementView_.super.setWidget();
            }
        }

        , 0L);
    }

    @Override
    public void successToast() {
        // Same posting as setWidget, because the backup's success toast is triggered from the
        // background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SettingDataManagementView_.super.successToast();
            }
        }

        , 0L);
    }

    @Override
    public void copyDbFile(final File copyFromFile, final File copyToFile, final boolean isRestart) {
        // Runs the whole copy on a background thread, including the database reopen and the
        // restart; any Throwable goes to the default uncaught handler instead of being lost inside
        // the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    SettingDataManagementView_.super.copyDbFile(copyFromFile, copyToFile, isRestart);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}

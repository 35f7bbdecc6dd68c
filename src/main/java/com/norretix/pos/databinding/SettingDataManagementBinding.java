/*
 * Binds the setting_data_management layout, a LinearLayout holding two buttons, two text views and
 * a spinner, and exposes those views as typed fields. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id in a fixed order and calls the
 * private constructor only when all five are found; the first id with no view becomes a
 * NullPointerException that names that resource.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SettingDataManagementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dbBackupBtn;

    @NonNull
    public final Button dbRestoreBtn;

    @NonNull
    public final TextView settingDbbackup;

    @NonNull
    public final TextView settingDbbackupTitle;

    @NonNull
    public final Spinner settingSelectbackupfile;

    /**
     * Only bind calls this, after checking every view for null, so each public field holds a view
     * from the same inflated tree.
     */
    private SettingDataManagementBinding(@NonNull LinearLayout rootView, @NonNull Button dbBackupBtn,
            @NonNull Button dbRestoreBtn, @NonNull TextView settingDbbackup,
            @NonNull TextView settingDbbackupTitle, @NonNull Spinner settingSelectbackupfile) {
        this.rootView = rootView;
        this.dbBackupBtn = dbBackupBtn;
        this.dbRestoreBtn = dbRestoreBtn;
        this.settingDbbackup = settingDbbackup;
        this.settingDbbackupTitle = settingDbbackupTitle;
        this.settingSelectbackupfile = settingSelectbackupfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDataManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDataManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always passed as false and done by hand afterwards, because with true
        // LayoutInflater returns the parent instead of the new root, and bind needs the layout's
        // own root; parent is still passed so the root gets its layout params.
        View root = inflater.inflate(R.layout.setting_data_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDataManagementBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.dbBackupBtn;
            Button dbBackupBtn = ViewBindings.findChildViewById(rootView, id);
            if (dbBackupBtn == null) {
                break missingId;
            }

            id = R.id.dbRestoreBtn;
            Button dbRestoreBtn = ViewBindings.findChildViewById(rootView, id);
            if (dbRestoreBtn == null) {
                break missingId;
            }

            id = R.id.setting_dbbackup;
            TextView settingDbbackup = ViewBindings.findChildViewById(rootView, id);
            if (settingDbbackup == null) {
                break missingId;
            }

            id = R.id.setting_dbbackup_title;
            TextView settingDbbackupTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingDbbackupTitle == null) {
                break missingId;
            }

            id = R.id.setting_selectbackupfile;
            Spinner settingSelectbackupfile = ViewBindings.findChildViewById(rootView, id);
            if (settingSelectbackupfile == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails with a
            // ClassCastException, not the missing-view error.
            return new SettingDataManagementBinding((LinearLayout) rootView, dbBackupBtn,
                    dbRestoreBtn, settingDbbackup, settingDbbackupTitle, settingSelectbackupfile);
        }
        // Reached only through a break; for example, if setting_dbbackup is absent, id is
        // R.id.setting_dbbackup and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

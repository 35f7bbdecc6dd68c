/*
 * Gives typed access to the setting_datamanagement_view layout's two buttons, two TextViews and
 * one spinner. inflate builds the tree and passes its root to bind. bind finds the five children
 * in order and throws on the first missing id; otherwise it stores them with the LinearLayout root
 * through the private constructor.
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

import com.norretix.pos.R;

/**
 * All five public fields are non-null on any instance, because bind is the only caller of the
 * constructor and checks each lookup first.
 */
public final class SettingDatamanagementViewBinding implements ViewBinding {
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

  private SettingDatamanagementViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button dbBackupBtn, @NonNull Button dbRestoreBtn, @NonNull TextView settingDbbackup,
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
  public static SettingDatamanagementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDatamanagementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then attaches by hand, so bind receives the
    // layout root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.setting_datamanagement_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDatamanagementViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor call, and id then holds the view that was
    // not found; for example, setting_dbbackup_title, if both buttons and setting_dbbackup were
    // present.
    missingId: {
      id = R.id.dbBackupBtn;
      Button dbBackupBtn = rootView.findViewById(id);
      if (dbBackupBtn == null) {
        break missingId;
      }

      id = R.id.dbRestoreBtn;
      Button dbRestoreBtn = rootView.findViewById(id);
      if (dbRestoreBtn == null) {
        break missingId;
      }

      id = R.id.setting_dbbackup;
      TextView settingDbbackup = rootView.findViewById(id);
      if (settingDbbackup == null) {
        break missingId;
      }

      id = R.id.setting_dbbackup_title;
      TextView settingDbbackupTitle = rootView.findViewById(id);
      if (settingDbbackupTitle == null) {
        break missingId;
      }

      id = R.id.setting_selectbackupfile;
      Spinner settingSelectbackupfile = rootView.findViewById(id);
      if (settingSelectbackupfile == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if rootView is any other view type.
      return new SettingDatamanagementViewBinding((LinearLayout) rootView, dbBackupBtn,
          dbRestoreBtn, settingDbbackup, settingDbbackupTitle, settingSelectbackupfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

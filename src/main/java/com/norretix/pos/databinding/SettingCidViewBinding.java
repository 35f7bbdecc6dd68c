/*
 * Gives typed access to the views of the setting_cid_view layout: a container and name text, three
 * spinners for port, port speed and type, a switch, and three type name texts. Instances come from
 * inflate, which inflates the layout and passes its root to bind, or from bind on an existing
 * root. bind requires all nine children and throws, naming the first one it fails to find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SettingCidViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cidFrm;

  @NonNull
  public final TextView cidName;

  @NonNull
  public final Spinner settingCidPort;

  @NonNull
  public final Spinner settingCidPortSpeed;

  @NonNull
  public final Spinner settingCidType;

  /**
   * Typed as the platform Switch; a view at setting_cid_use that is not a Switch or a subclass
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final Switch settingCidUse;

  @NonNull
  public final TextView typeName1;

  @NonNull
  public final TextView typeName2;

  @NonNull
  public final TextView typeName3;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private SettingCidViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cidFrm,
      @NonNull TextView cidName, @NonNull Spinner settingCidPort,
      @NonNull Spinner settingCidPortSpeed, @NonNull Spinner settingCidType,
      @NonNull Switch settingCidUse, @NonNull TextView typeName1, @NonNull TextView typeName2,
      @NonNull TextView typeName3) {
    this.rootView = rootView;
    this.cidFrm = cidFrm;
    this.cidName = cidName;
    this.settingCidPort = settingCidPort;
    this.settingCidPortSpeed = settingCidPortSpeed;
    this.settingCidType = settingCidType;
    this.settingCidUse = settingCidUse;
    this.typeName1 = typeName1;
    this.typeName2 = typeName2;
    this.typeName3 = typeName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingCidViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this method adds the view to parent itself when attachToParent
    // is true, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.setting_cid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCidViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cidFrm;
      LinearLayout cidFrm = ViewBindings.findChildViewById(rootView, id);
      if (cidFrm == null) {
        break missingId;
      }

      id = R.id.cidName;
      TextView cidName = ViewBindings.findChildViewById(rootView, id);
      if (cidName == null) {
        break missingId;
      }

      id = R.id.setting_cid_port;
      // The cast to Spinner happens on assignment, so a different view class here throws
      // ClassCastException rather than breaking out.
      Spinner settingCidPort = ViewBindings.findChildViewById(rootView, id);
      if (settingCidPort == null) {
        break missingId;
      }

      id = R.id.setting_cid_port_speed;
      Spinner settingCidPortSpeed = ViewBindings.findChildViewById(rootView, id);
      if (settingCidPortSpeed == null) {
        break missingId;
      }

      id = R.id.setting_cid_type;
      Spinner settingCidType = ViewBindings.findChildViewById(rootView, id);
      if (settingCidType == null) {
        break missingId;
      }

      id = R.id.setting_cid_use;
      Switch settingCidUse = ViewBindings.findChildViewById(rootView, id);
      if (settingCidUse == null) {
        break missingId;
      }

      // typeName1 to typeName3 are checked one by one in that order, which decides which id the
      // error reports.
      id = R.id.typeName1;
      TextView typeName1 = ViewBindings.findChildViewById(rootView, id);
      if (typeName1 == null) {
        break missingId;
      }

      id = R.id.typeName2;
      TextView typeName2 = ViewBindings.findChildViewById(rootView, id);
      if (typeName2 == null) {
        break missingId;
      }

      id = R.id.typeName3;
      TextView typeName3 = ViewBindings.findChildViewById(rootView, id);
      if (typeName3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout itself, or this cast throws ClassCastException.
      return new SettingCidViewBinding((LinearLayout) rootView, cidFrm, cidName, settingCidPort,
          settingCidPortSpeed, settingCidType, settingCidUse, typeName1, typeName2, typeName3);
    }
    // id is the last id tried; a layout lacking setting_cid_port and typeName2 reports
    // setting_cid_port, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

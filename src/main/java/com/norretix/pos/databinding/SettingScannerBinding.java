/*
 * Binds the setting_scanner layout to an object exposing its TextView labelReceiptprinter and
 * Switch settingReceiptprinterUse. The inflate overloads build the tree and call bind. bind finds
 * both children by id and fails with a NullPointerException that names the first id not present.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SettingScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelReceiptprinter;

  @NonNull
  public final Switch settingReceiptprinterUse;

  private SettingScannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelReceiptprinter, @NonNull Switch settingReceiptprinterUse) {
    this.rootView = rootView;
    this.labelReceiptprinter = labelReceiptprinter;
    this.settingReceiptprinterUse = settingReceiptprinterUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and attaching happens through addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.setting_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // labelReceiptprinter is checked before settingReceiptprinterUse, so when both are absent
      // the error names label_receiptprinter.
      id = R.id.label_receiptprinter;
      TextView labelReceiptprinter = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiptprinter == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_use;
      Switch settingReceiptprinterUse = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterUse == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so a root that is not a LinearLayout ends in a
      // ClassCastException instead of the missing-view error.
      return new SettingScannerBinding((LinearLayout) rootView, labelReceiptprinter,
          settingReceiptprinterUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

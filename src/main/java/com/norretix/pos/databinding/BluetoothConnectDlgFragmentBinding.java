/*
 * Binds the bluetooth_connect_dlg_fragment layout: two ListViews, a TextView named for each list's
 * devices, and a scan Button, all under a LinearLayout root. inflate builds the tree, and bind
 * resolves the five children in a fixed order, failing with the ID of the first one not found. The
 * binding sets no adapters or listeners; it only holds the view references.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class BluetoothConnectDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The new-device and paired-device lists are separate ListView instances, each with its own
   * adapter.
   */
  @NonNull
  public final ListView newDevicesListView;

  @NonNull
  public final TextView newDevicesTxt;

  @NonNull
  public final ListView pairedDevicesListView;

  @NonNull
  public final TextView pairedDevicesTxt;

  @NonNull
  public final Button scanBtn;

  /**
   * Private, so every binding comes from bind with all five references checked non-null.
   */
  private BluetoothConnectDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView newDevicesListView, @NonNull TextView newDevicesTxt,
      @NonNull ListView pairedDevicesListView, @NonNull TextView pairedDevicesTxt,
      @NonNull Button scanBtn) {
    this.rootView = rootView;
    this.newDevicesListView = newDevicesListView;
    this.newDevicesTxt = newDevicesTxt;
    this.pairedDevicesListView = pairedDevicesListView;
    this.pairedDevicesTxt = pairedDevicesTxt;
    this.scanBtn = scanBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothConnectDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothConnectDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only shapes layout params; a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bluetooth_connect_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothConnectDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go newDevicesListView, newDevicesTxt, pairedDevicesListView, pairedDevicesTxt, then
    // scanBtn. If, say, pairedDevicesTxt is absent, id is left at its ID and scanBtn is never
    // searched.
    missingId: {
      id = R.id.newDevicesListView;
      ListView newDevicesListView = ViewBindings.findChildViewById(rootView, id);
      if (newDevicesListView == null) {
        break missingId;
      }

      id = R.id.newDevicesTxt;
      TextView newDevicesTxt = ViewBindings.findChildViewById(rootView, id);
      if (newDevicesTxt == null) {
        break missingId;
      }

      id = R.id.pairedDevicesListView;
      ListView pairedDevicesListView = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevicesListView == null) {
        break missingId;
      }

      id = R.id.pairedDevicesTxt;
      TextView pairedDevicesTxt = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevicesTxt == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      Button scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      // The top-level view of the layout must be a LinearLayout for this cast.
      return new BluetoothConnectDlgFragmentBinding((LinearLayout) rootView, newDevicesListView,
          newDevicesTxt, pairedDevicesListView, pairedDevicesTxt, scanBtn);
    }
    // Names only the first absent view, as a full resource name built from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the five required views of the usb_device_find_dlg_fragment layout (device list, two text
 * views, progress bar, scan button) under a LinearLayout root. inflate builds the layout
 * unattached, appends it to the parent only when attachToParent is true, and then delegates to
 * bind. bind looks the views up in declaration order and stops at the first missing one. It then
 * throws a NullPointerException naming that ID's resource, so the binding is never returned
 * half-filled.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class UsbDeviceFindDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final TextView findDevicesTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button scanBtn;

  @NonNull
  public final TextView searchResultText;

  private UsbDeviceFindDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView deviceList, @NonNull TextView findDevicesTxt,
      @NonNull ProgressBar progressBar, @NonNull Button scanBtn,
      @NonNull TextView searchResultText) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.findDevicesTxt = findDevicesTxt;
    this.progressBar = progressBar;
    this.scanBtn = scanBtn;
    this.searchResultText = searchResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsbDeviceFindDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the returned root has no layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsbDeviceFindDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater use the parent when it builds the
    // layout, while the addView below does the attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.usb_device_find_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsbDeviceFindDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still set to the ID whose lookup returned null.
    missingId: {
      id = R.id.deviceList;
      ListView deviceList = rootView.findViewById(id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.findDevicesTxt;
      TextView findDevicesTxt = rootView.findViewById(id);
      if (findDevicesTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanBtn;
      Button scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.searchResultText;
      TextView searchResultText = rootView.findViewById(id);
      if (searchResultText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new UsbDeviceFindDlgFragmentBinding((LinearLayout) rootView, deviceList, findDevicesTxt,
          progressBar, scanBtn, searchResultText);
    }
    // The resource name makes the failure readable, for example naming scanBtn rather than
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

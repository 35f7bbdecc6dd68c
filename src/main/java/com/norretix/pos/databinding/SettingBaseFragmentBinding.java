/*
 * Gives typed access to the views of the setting_base_fragment layout: a ScrollView menu bar, five
 * toggle buttons, four menubtn label texts, a title text and image, five linear containers (one of
 * them exit_btn) and a frame container. An instance comes from inflate, which inflates the layout
 * and hands the root to bind, or from bind on an existing root. bind looks up all eighteen
 * children in the order written and throws, naming the first one absent. Every field is final and
 * set once by the private constructor.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * getRoot here returns the same LinearLayout that bind was given.
 */
public final class SettingBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton appsettingBtn;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView customerSearchTitleImg;

  @NonNull
  public final ToggleButton datamanagementBtn;

  /**
   * Typed as a LinearLayout despite the name; the view found under exit_btn must be a LinearLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout exitBtn;

  @NonNull
  public final LinearLayout llSettingDatamanagement;

  @NonNull
  public final TextView menubtnLabelBasic;

  @NonNull
  public final TextView menubtnLabelDb;

  @NonNull
  public final TextView menubtnLabelDevice;

  @NonNull
  public final TextView menubtnLabelOperationManager;

  @NonNull
  public final ToggleButton printerBtn;

  @NonNull
  public final FrameLayout renewalContentLayout;

  @NonNull
  public final ToggleButton scannerBtn;

  @NonNull
  public final ScrollView settingMenuBar;

  @NonNull
  public final ToggleButton storeOperationsBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topFrm;

  /**
   * Only bind calls this, passing views it has already checked for null, in the same order as the
   * fields.
   */
  private SettingBaseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton appsettingBtn, @NonNull LinearLayout commandRecallLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView customerSearchTitleImg,
      @NonNull ToggleButton datamanagementBtn, @NonNull LinearLayout exitBtn,
      @NonNull LinearLayout llSettingDatamanagement, @NonNull TextView menubtnLabelBasic,
      @NonNull TextView menubtnLabelDb, @NonNull TextView menubtnLabelDevice,
      @NonNull TextView menubtnLabelOperationManager, @NonNull ToggleButton printerBtn,
      @NonNull FrameLayout renewalContentLayout, @NonNull ToggleButton scannerBtn,
      @NonNull ScrollView settingMenuBar, @NonNull ToggleButton storeOperationsBtn,
      @NonNull TextView title, @NonNull LinearLayout topFrm) {
    this.rootView = rootView;
    this.appsettingBtn = appsettingBtn;
    this.commandRecallLayout = commandRecallLayout;
    this.contentLayout = contentLayout;
    this.customerSearchTitleImg = customerSearchTitleImg;
    this.datamanagementBtn = datamanagementBtn;
    this.exitBtn = exitBtn;
    this.llSettingDatamanagement = llSettingDatamanagement;
    this.menubtnLabelBasic = menubtnLabelBasic;
    this.menubtnLabelDb = menubtnLabelDb;
    this.menubtnLabelDevice = menubtnLabelDevice;
    this.menubtnLabelOperationManager = menubtnLabelOperationManager;
    this.printerBtn = printerBtn;
    this.renewalContentLayout = renewalContentLayout;
    this.scannerBtn = scannerBtn;
    this.settingMenuBar = settingMenuBar;
    this.storeOperationsBtn = storeOperationsBtn;
    this.title = title;
    this.topFrm = topFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets parent supply layout params without the inflater adding the
    // view; it is added by hand below when requested, and a null parent with true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.setting_base_fragment, parent, false);
    if (attachToParent) {
      // addView is called without explicit params, so the view keeps the layout params the
      // inflater set from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBaseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.appsetting_btn;
      // Each assignment casts the generically typed result, so a view of a different class at an
      // id throws ClassCastException instead of counting as missing.
      ToggleButton appsettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (appsettingBtn == null) {
        break missingId;
      }

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customerSearchTitleImg;
      ImageView customerSearchTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitleImg == null) {
        break missingId;
      }

      id = R.id.datamanagement_btn;
      ToggleButton datamanagementBtn = ViewBindings.findChildViewById(rootView, id);
      if (datamanagementBtn == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.ll_setting_datamanagement;
      LinearLayout llSettingDatamanagement = ViewBindings.findChildViewById(rootView, id);
      if (llSettingDatamanagement == null) {
        break missingId;
      }

      // The four menubtn_label lookups are separate checks; each must find a TextView and each can
      // end the block on its own.
      id = R.id.menubtn_label_basic;
      TextView menubtnLabelBasic = ViewBindings.findChildViewById(rootView, id);
      if (menubtnLabelBasic == null) {
        break missingId;
      }

      id = R.id.menubtn_label_db;
      TextView menubtnLabelDb = ViewBindings.findChildViewById(rootView, id);
      if (menubtnLabelDb == null) {
        break missingId;
      }

      id = R.id.menubtn_label_device;
      TextView menubtnLabelDevice = ViewBindings.findChildViewById(rootView, id);
      if (menubtnLabelDevice == null) {
        break missingId;
      }

      id = R.id.menubtn_label_operation_manager;
      TextView menubtnLabelOperationManager = ViewBindings.findChildViewById(rootView, id);
      if (menubtnLabelOperationManager == null) {
        break missingId;
      }

      id = R.id.printer_btn;
      ToggleButton printerBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerBtn == null) {
        break missingId;
      }

      id = R.id.renewal_content_layout;
      // Must be a FrameLayout, unlike the LinearLayout at content_layout checked earlier.
      FrameLayout renewalContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewalContentLayout == null) {
        break missingId;
      }

      id = R.id.scanner_btn;
      ToggleButton scannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerBtn == null) {
        break missingId;
      }

      id = R.id.settingMenuBar;
      // Must be a ScrollView or a subclass of it.
      ScrollView settingMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuBar == null) {
        break missingId;
      }

      id = R.id.store_operations_btn;
      ToggleButton storeOperationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (storeOperationsBtn == null) {
        break missingId;
      }

      // R.id.title is searched for only among the views under rootView, so a title view elsewhere
      // in the window does not satisfy it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topFrm;
      LinearLayout topFrm = ViewBindings.findChildViewById(rootView, id);
      if (topFrm == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast then requires the root itself to
      // be a LinearLayout.
      return new SettingBaseFragmentBinding((LinearLayout) rootView, appsettingBtn,
          commandRecallLayout, contentLayout, customerSearchTitleImg, datamanagementBtn, exitBtn,
          llSettingDatamanagement, menubtnLabelBasic, menubtnLabelDb, menubtnLabelDevice,
          menubtnLabelOperationManager, printerBtn, renewalContentLayout, scannerBtn,
          settingMenuBar, storeOperationsBtn, title, topFrm);
    }
    // id still holds the value that triggered the break; e.g. a layout missing only topFrm reports
    // that id after seventeen successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the thermal printer setting form. The form has a printer name field, a type radio group,
 * and a connection-type radio group with bluetooth, network and serial buttons. It also has a
 * network block with IP and port fields and a serial block with a speed spinner, and each input
 * sits beside a label TextView. Callers get an instance from an inflate overload or from bind on
 * an existing view; bind resolves all eighteen child views and the private constructor stores
 * them. The class only holds references: it sets no listeners, reads no values and changes no
 * visibility.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FragmentThermalSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three connection buttons are held apart from connectTypeRadioGroup; bind checks only that
   * each id exists under the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton connectTypeBluetooth;

  @NonNull
  public final RadioButton connectTypeNetwork;

  @NonNull
  public final RadioGroup connectTypeRadioGroup;

  @NonNull
  public final RadioButton connectTypeSerial;

  @NonNull
  public final TextView connectTypeText;

  /**
   * The IP and port inputs are held as plain EditTexts, and this class does no parsing or range
   * checking on their text.
   */
  @NonNull
  public final EditText ipAddressEdittext;

  @NonNull
  public final TextView ipAddressText;

  @NonNull
  public final LinearLayout networkLayout;

  @NonNull
  public final EditText portNumberEdittext;

  @NonNull
  public final TextView portNumberText;

  @NonNull
  public final LinearLayout serialLayout;

  @NonNull
  public final Spinner serialSpeedSpinner;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final EditText thermalNameEdittext;

  @NonNull
  public final TextView thermalNameText;

  /**
   * The type group has just this one button field, found by thermal_type_radio_button.
   */
  @NonNull
  public final RadioButton thermalTypeRadioButton;

  @NonNull
  public final RadioGroup thermalTypeRadioGroup;

  @NonNull
  public final TextView thermalTypeText;

  /**
   * The nineteen parameters follow field-name order, matching bind's call. Many share a type (six
   * TextViews, four RadioButtons, three EditTexts, two LinearLayouts besides the root), so a
   * misordered argument would still compile.
   */
  private FragmentThermalSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton connectTypeBluetooth, @NonNull RadioButton connectTypeNetwork,
      @NonNull RadioGroup connectTypeRadioGroup, @NonNull RadioButton connectTypeSerial,
      @NonNull TextView connectTypeText, @NonNull EditText ipAddressEdittext,
      @NonNull TextView ipAddressText, @NonNull LinearLayout networkLayout,
      @NonNull EditText portNumberEdittext, @NonNull TextView portNumberText,
      @NonNull LinearLayout serialLayout, @NonNull Spinner serialSpeedSpinner,
      @NonNull TextView serialText, @NonNull EditText thermalNameEdittext,
      @NonNull TextView thermalNameText, @NonNull RadioButton thermalTypeRadioButton,
      @NonNull RadioGroup thermalTypeRadioGroup, @NonNull TextView thermalTypeText) {
    this.rootView = rootView;
    this.connectTypeBluetooth = connectTypeBluetooth;
    this.connectTypeNetwork = connectTypeNetwork;
    this.connectTypeRadioGroup = connectTypeRadioGroup;
    this.connectTypeSerial = connectTypeSerial;
    this.connectTypeText = connectTypeText;
    this.ipAddressEdittext = ipAddressEdittext;
    this.ipAddressText = ipAddressText;
    this.networkLayout = networkLayout;
    this.portNumberEdittext = portNumberEdittext;
    this.portNumberText = portNumberText;
    this.serialLayout = serialLayout;
    this.serialSpeedSpinner = serialSpeedSpinner;
    this.serialText = serialText;
    this.thermalNameEdittext = thermalNameEdittext;
    this.thermalNameText = thermalNameText;
    this.thermalTypeRadioButton = thermalTypeRadioButton;
    this.thermalTypeRadioGroup = thermalTypeRadioGroup;
    this.thermalTypeText = thermalTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThermalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThermalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below so the view passed to bind is the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_thermal_setting, parent, false);
    if (attachToParent) {
      // Reaching this with a null parent throws, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThermalSettingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Each of the eighteen lookups overwrites id before searching, so the failure path always
      // holds the id that was absent.
      id = R.id.connect_type_bluetooth;
      RadioButton connectTypeBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeBluetooth == null) {
        break missingId;
      }

      id = R.id.connect_type_network;
      RadioButton connectTypeNetwork = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeNetwork == null) {
        break missingId;
      }

      id = R.id.connect_type_radio_group;
      RadioGroup connectTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.connect_type_serial;
      RadioButton connectTypeSerial = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeSerial == null) {
        break missingId;
      }

      id = R.id.connect_type_text;
      TextView connectTypeText = ViewBindings.findChildViewById(rootView, id);
      if (connectTypeText == null) {
        break missingId;
      }

      id = R.id.ip_address_edittext;
      EditText ipAddressEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressEdittext == null) {
        break missingId;
      }

      id = R.id.ip_address_text;
      TextView ipAddressText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressText == null) {
        break missingId;
      }

      id = R.id.network_layout;
      LinearLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.port_number_edittext;
      EditText portNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (portNumberEdittext == null) {
        break missingId;
      }

      id = R.id.port_number_text;
      TextView portNumberText = ViewBindings.findChildViewById(rootView, id);
      if (portNumberText == null) {
        break missingId;
      }

      id = R.id.serial_layout;
      LinearLayout serialLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialLayout == null) {
        break missingId;
      }

      // Example: a layout without serial_speed_spinner passes the first eleven lookups and leaves
      // id at R.id.serial_speed_spinner. It then breaks and skips the remaining six lookups, so
      // the message names serial_speed_spinner.
      id = R.id.serial_speed_spinner;
      Spinner serialSpeedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serialSpeedSpinner == null) {
        break missingId;
      }

      id = R.id.serial_text;
      TextView serialText = ViewBindings.findChildViewById(rootView, id);
      if (serialText == null) {
        break missingId;
      }

      id = R.id.thermal_name_edittext;
      EditText thermalNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (thermalNameEdittext == null) {
        break missingId;
      }

      id = R.id.thermal_name_text;
      TextView thermalNameText = ViewBindings.findChildViewById(rootView, id);
      if (thermalNameText == null) {
        break missingId;
      }

      id = R.id.thermal_type_radio_button;
      RadioButton thermalTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thermalTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.thermal_type_radio_group;
      RadioGroup thermalTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (thermalTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.thermal_type_text;
      TextView thermalTypeText = ViewBindings.findChildViewById(rootView, id);
      if (thermalTypeText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null; the cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new FragmentThermalSettingBinding((LinearLayout) rootView, connectTypeBluetooth,
          connectTypeNetwork, connectTypeRadioGroup, connectTypeSerial, connectTypeText,
          ipAddressEdittext, ipAddressText, networkLayout, portNumberEdittext, portNumberText,
          serialLayout, serialSpeedSpinner, serialText, thermalNameEdittext, thermalNameText,
          thermalTypeRadioButton, thermalTypeRadioGroup, thermalTypeText);
    }
    // The int id is turned into its resource name for the message, and the failure surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

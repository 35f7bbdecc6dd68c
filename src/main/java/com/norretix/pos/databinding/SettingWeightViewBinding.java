/*
 * Exposes the seventeen required child views of the setting_weight_view layout as final fields of
 * one object: five TextViews, five Spinners, four LinearLayouts, two EditTexts and a Button. The
 * inflate overloads create the tree and pass its root to bind. bind resolves each child by id in
 * declaration order and calls the private constructor only after all of them are found, so a
 * constructed object holds every view. A missing child stops construction with a
 * NullPointerException naming its id, and the class keeps no state beyond these references.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SettingWeightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelPid;

  @NonNull
  public final TextView labelVid;

  @NonNull
  public final TextView labelWeight;

  @NonNull
  public final Spinner settingWeightConnectionType;

  @NonNull
  public final Spinner settingWeightModel;

  /**
   * settingWeightSerial, settingWeightSerialAio, settingWeightSerialPortFrm and
   * settingWeightSerialPortspeedFrm are typed as LinearLayout. Callers can therefore work on these
   * containers as a whole, for example their visibility, and not only on the controls inside them.
   */
  @NonNull
  public final LinearLayout settingWeightSerial;

  @NonNull
  public final LinearLayout settingWeightSerialAio;

  /**
   * settingWeightSerialAioPid and settingWeightSerialAioVid are EditTexts, so their contents come
   * back as editable text from getText() and are not parsed here.
   */
  @NonNull
  public final EditText settingWeightSerialAioPid;

  @NonNull
  public final Spinner settingWeightSerialAioPortspeed;

  @NonNull
  public final Button settingWeightSerialAioSearch;

  @NonNull
  public final EditText settingWeightSerialAioVid;

  @NonNull
  public final Spinner settingWeightSerialPort;

  @NonNull
  public final LinearLayout settingWeightSerialPortFrm;

  @NonNull
  public final Spinner settingWeightSerialPortspeed;

  @NonNull
  public final LinearLayout settingWeightSerialPortspeedFrm;

  @NonNull
  public final TextView weightConnectionType;

  @NonNull
  public final TextView weightModel;

  /**
   * Parameters follow the same order as the lookups in bind. Several types repeat, such as the
   * five Spinners and the four LinearLayouts, so swapping two arguments of the same type would
   * still compile but store the wrong views in the fields.
   */
  private SettingWeightViewBinding(@NonNull LinearLayout rootView, @NonNull TextView labelPid,
      @NonNull TextView labelVid, @NonNull TextView labelWeight,
      @NonNull Spinner settingWeightConnectionType, @NonNull Spinner settingWeightModel,
      @NonNull LinearLayout settingWeightSerial, @NonNull LinearLayout settingWeightSerialAio,
      @NonNull EditText settingWeightSerialAioPid,
      @NonNull Spinner settingWeightSerialAioPortspeed, @NonNull Button settingWeightSerialAioSearch,
      @NonNull EditText settingWeightSerialAioVid, @NonNull Spinner settingWeightSerialPort,
      @NonNull LinearLayout settingWeightSerialPortFrm,
      @NonNull Spinner settingWeightSerialPortspeed,
      @NonNull LinearLayout settingWeightSerialPortspeedFrm,
      @NonNull TextView weightConnectionType, @NonNull TextView weightModel) {
    this.rootView = rootView;
    this.labelPid = labelPid;
    this.labelVid = labelVid;
    this.labelWeight = labelWeight;
    this.settingWeightConnectionType = settingWeightConnectionType;
    this.settingWeightModel = settingWeightModel;
    this.settingWeightSerial = settingWeightSerial;
    this.settingWeightSerialAio = settingWeightSerialAio;
    this.settingWeightSerialAioPid = settingWeightSerialAioPid;
    this.settingWeightSerialAioPortspeed = settingWeightSerialAioPortspeed;
    this.settingWeightSerialAioSearch = settingWeightSerialAioSearch;
    this.settingWeightSerialAioVid = settingWeightSerialAioVid;
    this.settingWeightSerialPort = settingWeightSerialPort;
    this.settingWeightSerialPortFrm = settingWeightSerialPortFrm;
    this.settingWeightSerialPortspeed = settingWeightSerialPortspeed;
    this.settingWeightSerialPortspeedFrm = settingWeightSerialPortspeedFrm;
    this.weightConnectionType = weightConnectionType;
    this.weightModel = weightModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWeightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWeightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater then only
    // uses parent to build layout params, and returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.setting_weight_view, parent, false);
    // When this branch runs, parent must be non-null, or addView throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWeightViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at any break id names the view that failed. Checks
      // run from label_pid to weight_model, and when several views are missing the earliest one in
      // this order is reported.
      id = R.id.label_pid;
      TextView labelPid = ViewBindings.findChildViewById(rootView, id);
      if (labelPid == null) {
        break missingId;
      }

      id = R.id.label_vid;
      TextView labelVid = ViewBindings.findChildViewById(rootView, id);
      if (labelVid == null) {
        break missingId;
      }

      id = R.id.label_weight;
      TextView labelWeight = ViewBindings.findChildViewById(rootView, id);
      if (labelWeight == null) {
        break missingId;
      }

      id = R.id.setting_weight_connection_type;
      Spinner settingWeightConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightConnectionType == null) {
        break missingId;
      }

      id = R.id.setting_weight_model;
      Spinner settingWeightModel = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightModel == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial;
      LinearLayout settingWeightSerial = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerial == null) {
        break missingId;
      }

      // The order of lookups has no effect on a successful bind, because every view is still
      // required. Reordering them only changes which id a failure reports.
      id = R.id.setting_weight_serial_aio;
      LinearLayout settingWeightSerialAio = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialAio == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial_aio_pid;
      EditText settingWeightSerialAioPid = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialAioPid == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial_aio_portspeed;
      Spinner settingWeightSerialAioPortspeed = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialAioPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial_aio_search;
      Button settingWeightSerialAioSearch = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialAioSearch == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial_aio_vid;
      EditText settingWeightSerialAioVid = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialAioVid == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial_port;
      Spinner settingWeightSerialPort = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialPort == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial_port_frm;
      LinearLayout settingWeightSerialPortFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialPortFrm == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial_portspeed;
      Spinner settingWeightSerialPortspeed = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_weight_serial_portspeed_frm;
      LinearLayout settingWeightSerialPortspeedFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingWeightSerialPortspeedFrm == null) {
        break missingId;
      }

      id = R.id.weight_connection_type;
      TextView weightConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (weightConnectionType == null) {
        break missingId;
      }

      id = R.id.weight_model;
      TextView weightModel = ViewBindings.findChildViewById(rootView, id);
      if (weightModel == null) {
        break missingId;
      }

      // The cast happens only after all seventeen lookups have succeeded. A root that is not a
      // LinearLayout therefore fails with a ClassCastException here rather than earlier.
      return new SettingWeightViewBinding((LinearLayout) rootView, labelPid, labelVid, labelWeight,
          settingWeightConnectionType, settingWeightModel, settingWeightSerial,
          settingWeightSerialAio, settingWeightSerialAioPid, settingWeightSerialAioPortspeed,
          settingWeightSerialAioSearch, settingWeightSerialAioVid, settingWeightSerialPort,
          settingWeightSerialPortFrm, settingWeightSerialPortspeed, settingWeightSerialPortspeedFrm,
          weightConnectionType, weightModel);
    }
    // getResourceName returns a name of the form package:id/entry. If
    // setting_weight_serial_aio_search is absent, the message ends with
    // id/setting_weight_serial_aio_search after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

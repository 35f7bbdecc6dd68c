/*
 * Gives typed access to the children of the setting_creditcard_view layout: thirteen labels, four
 * further TextViews, two EditTexts, one LinearLayout and five spinners. Either inflate overload
 * builds the tree and forwards its root to bind. bind finds all twenty-five children by id in a
 * fixed sequence and passes them to the private constructor, stopping with an exception at the
 * first one that is absent. Nothing beyond the root and these final references is stored, so the
 * fields can be read directly once an instance is returned.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

/**
 * Each public field is guaranteed non-null, since the constructor can only be reached from bind
 * after its twenty-five null checks pass.
 */
public final class SettingCreditcardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The label fields keep the spelling of their ids, for example label_prot_number as
   * labelProtNumber and label_provide_auth_id as labelProvideAuthId, so code matching them against
   * the layout must use the same spelling.
   */
  @NonNull
  public final TextView labelCardProcessing;

  @NonNull
  public final TextView labelId;

  @NonNull
  public final TextView labelModel;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelPort;

  @NonNull
  public final TextView labelProtNumber;

  @NonNull
  public final TextView labelProvideAuthId;

  @NonNull
  public final TextView labelProvider;

  @NonNull
  public final TextView labelServerIp;

  @NonNull
  public final TextView labelServerPort;

  @NonNull
  public final TextView labelSignPad;

  @NonNull
  public final TextView labelSpeed;

  @NonNull
  public final TextView labelTerminalId;

  @NonNull
  public final TextView settingId;

  /**
   * Declared as TextView, so getText returns only a CharSequence; of the setting fields, only
   * settingProviderAuthid and settingTerminalnumber give an Editable.
   */
  @NonNull
  public final TextView settingPassword;

  @NonNull
  public final EditText settingProviderAuthid;

  /**
   * Held as its own reference next to settingProviderAuthid, so the LinearLayout and the EditText
   * can be reached and changed independently.
   */
  @NonNull
  public final LinearLayout settingProviderAuthidLl;

  @NonNull
  public final TextView settingServerip;

  @NonNull
  public final TextView settingServerport;

  @NonNull
  public final Spinner settingSpinnerPortmode;

  @NonNull
  public final Spinner settingSpinnerProvider;

  @NonNull
  public final Spinner settingSpinnerSignpadModel;

  @NonNull
  public final Spinner settingSpinnerSignpadPort;

  @NonNull
  public final Spinner settingSpinnerSignpadPortspeed;

  @NonNull
  public final EditText settingTerminalnumber;

  /**
   * The constructor is private so that only bind creates instances. Its twenty-six parameters are
   * positional, and the fifteen after the root are all TextView, so swapping two of them in bind
   * would compile yet attach views to the wrong fields.
   */
  private SettingCreditcardViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelCardProcessing, @NonNull TextView labelId, @NonNull TextView labelModel,
      @NonNull TextView labelPassword, @NonNull TextView labelPort, @NonNull TextView labelProtNumber,
      @NonNull TextView labelProvideAuthId, @NonNull TextView labelProvider,
      @NonNull TextView labelServerIp, @NonNull TextView labelServerPort,
      @NonNull TextView labelSignPad, @NonNull TextView labelSpeed,
      @NonNull TextView labelTerminalId, @NonNull TextView settingId,
      @NonNull TextView settingPassword, @NonNull EditText settingProviderAuthid,
      @NonNull LinearLayout settingProviderAuthidLl, @NonNull TextView settingServerip,
      @NonNull TextView settingServerport, @NonNull Spinner settingSpinnerPortmode,
      @NonNull Spinner settingSpinnerProvider, @NonNull Spinner settingSpinnerSignpadModel,
      @NonNull Spinner settingSpinnerSignpadPort, @NonNull Spinner settingSpinnerSignpadPortspeed,
      @NonNull EditText settingTerminalnumber) {
    this.rootView = rootView;
    this.labelCardProcessing = labelCardProcessing;
    this.labelId = labelId;
    this.labelModel = labelModel;
    this.labelPassword = labelPassword;
    this.labelPort = labelPort;
    this.labelProtNumber = labelProtNumber;
    this.labelProvideAuthId = labelProvideAuthId;
    this.labelProvider = labelProvider;
    this.labelServerIp = labelServerIp;
    this.labelServerPort = labelServerPort;
    this.labelSignPad = labelSignPad;
    this.labelSpeed = labelSpeed;
    this.labelTerminalId = labelTerminalId;
    this.settingId = settingId;
    this.settingPassword = settingPassword;
    this.settingProviderAuthid = settingProviderAuthid;
    this.settingProviderAuthidLl = settingProviderAuthidLl;
    this.settingServerip = settingServerip;
    this.settingServerport = settingServerport;
    this.settingSpinnerPortmode = settingSpinnerPortmode;
    this.settingSpinnerProvider = settingSpinnerProvider;
    this.settingSpinnerSignpadModel = settingSpinnerSignpadModel;
    this.settingSpinnerSignpadPort = settingSpinnerSignpadPort;
    this.settingSpinnerSignpadPortspeed = settingSpinnerSignpadPortspeed;
    this.settingTerminalnumber = settingTerminalnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment: the caller must add getRoot to a container itself,
   * and the layout params then come from that container, not from this inflation.
   */
  @NonNull
  public static SettingCreditcardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingCreditcardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can build matching layout params. Adding the view by
    // hand afterwards keeps root as the layout root, which bind needs, instead of the parent that
    // an attaching inflate returns.
    View root = inflater.inflate(R.layout.setting_creditcard_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingCreditcardViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when the labeled block is left by break, it names
    // the first view in this sequence that was absent.
    int id;
    missingId: {
      id = R.id.label_card_processing;
      // Assigning to TextView fixes the type that findViewById casts to, so a matching id on a
      // view that is not a TextView raises ClassCastException rather than the missing-view error.
      TextView labelCardProcessing = rootView.findViewById(id);
      if (labelCardProcessing == null) {
        break missingId;
      }

      id = R.id.label_id;
      TextView labelId = rootView.findViewById(id);
      if (labelId == null) {
        break missingId;
      }

      id = R.id.label_model;
      TextView labelModel = rootView.findViewById(id);
      if (labelModel == null) {
        break missingId;
      }

      id = R.id.label_password;
      TextView labelPassword = rootView.findViewById(id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.label_port;
      TextView labelPort = rootView.findViewById(id);
      if (labelPort == null) {
        break missingId;
      }

      id = R.id.label_prot_number;
      TextView labelProtNumber = rootView.findViewById(id);
      if (labelProtNumber == null) {
        break missingId;
      }

      id = R.id.label_provide_auth_id;
      TextView labelProvideAuthId = rootView.findViewById(id);
      if (labelProvideAuthId == null) {
        break missingId;
      }

      id = R.id.label_provider;
      TextView labelProvider = rootView.findViewById(id);
      if (labelProvider == null) {
        break missingId;
      }

      id = R.id.label_server_ip;
      TextView labelServerIp = rootView.findViewById(id);
      if (labelServerIp == null) {
        break missingId;
      }

      id = R.id.label_server_port;
      TextView labelServerPort = rootView.findViewById(id);
      if (labelServerPort == null) {
        break missingId;
      }

      id = R.id.label_sign_pad;
      TextView labelSignPad = rootView.findViewById(id);
      if (labelSignPad == null) {
        break missingId;
      }

      id = R.id.label_speed;
      TextView labelSpeed = rootView.findViewById(id);
      if (labelSpeed == null) {
        break missingId;
      }

      id = R.id.label_terminal_id;
      TextView labelTerminalId = rootView.findViewById(id);
      if (labelTerminalId == null) {
        break missingId;
      }

      id = R.id.setting_id;
      TextView settingId = rootView.findViewById(id);
      if (settingId == null) {
        break missingId;
      }

      id = R.id.setting_password;
      TextView settingPassword = rootView.findViewById(id);
      if (settingPassword == null) {
        break missingId;
      }

      id = R.id.setting_provider_authid;
      EditText settingProviderAuthid = rootView.findViewById(id);
      if (settingProviderAuthid == null) {
        break missingId;
      }

      id = R.id.setting_provider_authid_ll;
      LinearLayout settingProviderAuthidLl = rootView.findViewById(id);
      if (settingProviderAuthidLl == null) {
        break missingId;
      }

      id = R.id.setting_serverip;
      TextView settingServerip = rootView.findViewById(id);
      if (settingServerip == null) {
        break missingId;
      }

      id = R.id.setting_serverport;
      TextView settingServerport = rootView.findViewById(id);
      if (settingServerport == null) {
        break missingId;
      }

      id = R.id.setting_spinner_portmode;
      Spinner settingSpinnerPortmode = rootView.findViewById(id);
      if (settingSpinnerPortmode == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so this lookup needs the id written exactly as
      // setting_spinner_Provider, capital P included, while the field uses ordinary camel case.
      id = R.id.setting_spinner_Provider;
      Spinner settingSpinnerProvider = rootView.findViewById(id);
      if (settingSpinnerProvider == null) {
        break missingId;
      }

      id = R.id.setting_spinner_signpad_model;
      Spinner settingSpinnerSignpadModel = rootView.findViewById(id);
      if (settingSpinnerSignpadModel == null) {
        break missingId;
      }

      id = R.id.setting_spinner_signpad_port;
      Spinner settingSpinnerSignpadPort = rootView.findViewById(id);
      if (settingSpinnerSignpadPort == null) {
        break missingId;
      }

      id = R.id.setting_spinner_signpad_portspeed;
      Spinner settingSpinnerSignpadPortspeed = rootView.findViewById(id);
      if (settingSpinnerSignpadPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_terminalnumber;
      EditText settingTerminalnumber = rootView.findViewById(id);
      if (settingTerminalnumber == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned views; the LinearLayout cast fails with
      // ClassCastException if bind is given a root of another type.
      return new SettingCreditcardViewBinding((LinearLayout) rootView, labelCardProcessing,
          labelId, labelModel, labelPassword, labelPort, labelProtNumber, labelProvideAuthId,
          labelProvider, labelServerIp, labelServerPort, labelSignPad, labelSpeed, labelTerminalId,
          settingId, settingPassword, settingProviderAuthid, settingProviderAuthidLl,
          settingServerip, settingServerport, settingSpinnerPortmode, settingSpinnerProvider,
          settingSpinnerSignpadModel, settingSpinnerSignpadPort, settingSpinnerSignpadPortspeed,
          settingTerminalnumber);
    }
    // Example: if setting_serverip were absent, the checks before it would pass, the block would
    // be left with id holding that resource, and the message would end with its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

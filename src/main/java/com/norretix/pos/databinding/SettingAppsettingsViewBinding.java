/*
 * Gives typed access to the children of the setting_appsettings_view layout: two checkboxes, two
 * LinearLayout containers, nine labels, the company id text, four spinners and the phone number
 * field. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id and hands them all to the private constructor, or throws if any of them is absent.
 * The instance keeps only these references plus the root, so its fields can be read directly once
 * it is returned.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

/**
 * Every public field is non-null once an instance exists, because the constructor can only be
 * reached through bind, after all nineteen lookups succeed.
 */
public final class SettingAppsettingsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the layout ids in camel case: label_comapny_id becomes labelComapnyId, and
   * ids already written in camel case, such as cbEnableSignature, keep their spelling.
   */
  @NonNull
  public final CheckBox cbEnableSendingReceiptEmail;

  @NonNull
  public final CheckBox cbEnableSignature;

  @NonNull
  public final TextView labelAppSetting;

  @NonNull
  public final TextView labelComapnyId;

  @NonNull
  public final TextView labelCountry;

  @NonNull
  public final TextView labelEnableSendingReceiptEmail;

  @NonNull
  public final TextView labelEnableSignature;

  @NonNull
  public final TextView labelFontsize;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final TextView labelTel;

  @NonNull
  public final TextView labelTheme;

  @NonNull
  public final LinearLayout llSettingReceiptMailCb;

  @NonNull
  public final LinearLayout llSettingSignatureCb;

  @NonNull
  public final TextView settingCompanyid;

  @NonNull
  public final Spinner settingSpinnerCountry;

  @NonNull
  public final Spinner settingSpinnerFontsize;

  @NonNull
  public final Spinner settingSpinnerLanguage;

  @NonNull
  public final Spinner settingSpinnerTheme;

  /**
   * This is the only EditText here, so it is the one field whose getText yields an Editable;
   * settingCompanyid is typed only as TextView.
   */
  @NonNull
  public final EditText settingTelnumber;

  /**
   * The constructor is private so that instances come only from bind. Arguments are positional and
   * many share the TextView type, so reordering them in bind would still compile but would wire
   * the wrong views to the fields.
   */
  private SettingAppsettingsViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbEnableSendingReceiptEmail, @NonNull CheckBox cbEnableSignature,
      @NonNull TextView labelAppSetting, @NonNull TextView labelComapnyId,
      @NonNull TextView labelCountry, @NonNull TextView labelEnableSendingReceiptEmail,
      @NonNull TextView labelEnableSignature, @NonNull TextView labelFontsize,
      @NonNull TextView labelLanguage, @NonNull TextView labelTel, @NonNull TextView labelTheme,
      @NonNull LinearLayout llSettingReceiptMailCb, @NonNull LinearLayout llSettingSignatureCb,
      @NonNull TextView settingCompanyid, @NonNull Spinner settingSpinnerCountry,
      @NonNull Spinner settingSpinnerFontsize, @NonNull Spinner settingSpinnerLanguage,
      @NonNull Spinner settingSpinnerTheme, @NonNull EditText settingTelnumber) {
    this.rootView = rootView;
    this.cbEnableSendingReceiptEmail = cbEnableSendingReceiptEmail;
    this.cbEnableSignature = cbEnableSignature;
    this.labelAppSetting = labelAppSetting;
    this.labelComapnyId = labelComapnyId;
    this.labelCountry = labelCountry;
    this.labelEnableSendingReceiptEmail = labelEnableSendingReceiptEmail;
    this.labelEnableSignature = labelEnableSignature;
    this.labelFontsize = labelFontsize;
    this.labelLanguage = labelLanguage;
    this.labelTel = labelTel;
    this.labelTheme = labelTheme;
    this.llSettingReceiptMailCb = llSettingReceiptMailCb;
    this.llSettingSignatureCb = llSettingSignatureCb;
    this.settingCompanyid = settingCompanyid;
    this.settingSpinnerCountry = settingSpinnerCountry;
    this.settingSpinnerFontsize = settingSpinnerFontsize;
    this.settingSpinnerLanguage = settingSpinnerLanguage;
    this.settingSpinnerTheme = settingSpinnerTheme;
    this.settingTelnumber = settingTelnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params until a container adds the view.
   */
  @NonNull
  public static SettingAppsettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAppsettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params of the parent's type
    // without attaching. Attaching by hand afterwards keeps root pointing at the layout's own
    // root, whereas attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.setting_appsettings_view, parent, false);
    // A null parent can be used only with attachToParent false; with true, this call needs a real
    // ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAppsettingsViewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id whose view was
    // not found.
    int id;
    // Lookups run in a fixed order and leave the block at the first null, so when several views
    // are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.cbEnableSendingReceiptEmail;
      // The target type is inferred from the assignment, so a view with this id but another class
      // fails with ClassCastException here instead of being reported as missing.
      CheckBox cbEnableSendingReceiptEmail = rootView.findViewById(id);
      if (cbEnableSendingReceiptEmail == null) {
        break missingId;
      }

      id = R.id.cbEnableSignature;
      CheckBox cbEnableSignature = rootView.findViewById(id);
      if (cbEnableSignature == null) {
        break missingId;
      }

      id = R.id.label_app_setting;
      TextView labelAppSetting = rootView.findViewById(id);
      if (labelAppSetting == null) {
        break missingId;
      }

      id = R.id.label_comapny_id;
      TextView labelComapnyId = rootView.findViewById(id);
      if (labelComapnyId == null) {
        break missingId;
      }

      id = R.id.label_country;
      TextView labelCountry = rootView.findViewById(id);
      if (labelCountry == null) {
        break missingId;
      }

      id = R.id.label_enable_sending_receipt_email;
      TextView labelEnableSendingReceiptEmail = rootView.findViewById(id);
      if (labelEnableSendingReceiptEmail == null) {
        break missingId;
      }

      id = R.id.label_enable_signature;
      TextView labelEnableSignature = rootView.findViewById(id);
      if (labelEnableSignature == null) {
        break missingId;
      }

      id = R.id.label_fontsize;
      TextView labelFontsize = rootView.findViewById(id);
      if (labelFontsize == null) {
        break missingId;
      }

      id = R.id.label_language;
      TextView labelLanguage = rootView.findViewById(id);
      if (labelLanguage == null) {
        break missingId;
      }

      id = R.id.label_tel;
      TextView labelTel = rootView.findViewById(id);
      if (labelTel == null) {
        break missingId;
      }

      id = R.id.label_theme;
      TextView labelTheme = rootView.findViewById(id);
      if (labelTheme == null) {
        break missingId;
      }

      id = R.id.ll_setting_receipt_mail_cb;
      LinearLayout llSettingReceiptMailCb = rootView.findViewById(id);
      if (llSettingReceiptMailCb == null) {
        break missingId;
      }

      id = R.id.ll_setting_signature_cb;
      LinearLayout llSettingSignatureCb = rootView.findViewById(id);
      if (llSettingSignatureCb == null) {
        break missingId;
      }

      id = R.id.setting_companyid;
      TextView settingCompanyid = rootView.findViewById(id);
      if (settingCompanyid == null) {
        break missingId;
      }

      id = R.id.setting_spinner_country;
      Spinner settingSpinnerCountry = rootView.findViewById(id);
      if (settingSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.setting_spinner_fontsize;
      Spinner settingSpinnerFontsize = rootView.findViewById(id);
      if (settingSpinnerFontsize == null) {
        break missingId;
      }

      id = R.id.setting_spinner_language;
      Spinner settingSpinnerLanguage = rootView.findViewById(id);
      if (settingSpinnerLanguage == null) {
        break missingId;
      }

      id = R.id.setting_spinner_theme;
      Spinner settingSpinnerTheme = rootView.findViewById(id);
      if (settingSpinnerTheme == null) {
        break missingId;
      }

      id = R.id.setting_telnumber;
      EditText settingTelnumber = rootView.findViewById(id);
      if (settingTelnumber == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new SettingAppsettingsViewBinding((LinearLayout) rootView,
          cbEnableSendingReceiptEmail, cbEnableSignature, labelAppSetting, labelComapnyId,
          labelCountry, labelEnableSendingReceiptEmail, labelEnableSignature, labelFontsize,
          labelLanguage, labelTel, labelTheme, llSettingReceiptMailCb, llSettingSignatureCb,
          settingCompanyid, settingSpinnerCountry, settingSpinnerFontsize, settingSpinnerLanguage,
          settingSpinnerTheme, settingTelnumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Throwing here means a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

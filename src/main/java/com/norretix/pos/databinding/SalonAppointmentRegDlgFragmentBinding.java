/*
 * Binds the widgets of the salon_appointment_reg_dlg_fragment layout to typed final fields so
 * callers reach each one without doing their own lookups. Both inflate overloads end in bind, and
 * a caller holding an already inflated root can call bind directly. bind looks up all thirty-four
 * child views in a fixed order and calls the private constructor only after every lookup has
 * succeeded. The first view that is absent aborts the whole bind with a NullPointerException
 * naming its resource id. The root is kept private and handed out only through getRoot.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.order.CustomerSearchView_;
import com.norretix.pos.order.EmpSearchView_;
import com.norretix.pos.salon.packagecoupon.ItemSearchView_;

/**
 * Immutable holder: every field is final and is set once by the constructor, so the references
 * stay tied to the view tree passed to bind for the object's lifetime.
 */
public final class SalonAppointmentRegDlgFragmentBinding implements ViewBinding {
  /**
   * Layout root, which bind casts to LinearLayout; it is private so it is reached only through
   * getRoot, the one method the ViewBinding interface demands.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final Button btnChangeTime;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnCustomerSearch;

  @NonNull
  public final Button btnEmployeeSearch;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnServiceSearch;

  @NonNull
  public final CheckBox cbCycleChk;

  /**
   * This and the other two search-view fields are custom view classes; because findViewById's
   * result is assigned to these declared types, the layout must use these exact classes or a
   * subclass, otherwise the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final CustomerSearchView_ customerSearchView;

  @NonNull
  public final TextView cycleTv;

  @NonNull
  public final EmpSearchView_ empSearchView;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final EditText etCycleCount;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final ItemSearchView_ itemSearchView;

  @NonNull
  public final LinearLayout leftFrm;

  @NonNull
  public final LinearLayout rightFrm;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final TextView tvCustomerTxt;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesigner;

  @NonNull
  public final TextView tvDesignerTxt;

  @NonNull
  public final TextView tvMemoTxt;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPhoneTxt;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvServiceTimeTxt;

  @NonNull
  public final TextView tvServiceTxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null; it only stores references and does no lookups itself.
   */
  private SalonAppointmentRegDlgFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull Button btnChangeTime, @NonNull Button btnContinue, @NonNull Button btnCustomerSearch,
      @NonNull Button btnEmployeeSearch, @NonNull Button btnHide, @NonNull Button btnSave,
      @NonNull Button btnServiceSearch, @NonNull CheckBox cbCycleChk,
      @NonNull CustomerSearchView_ customerSearchView, @NonNull TextView cycleTv,
      @NonNull EmpSearchView_ empSearchView, @NonNull EditText etCustomer,
      @NonNull EditText etCycleCount, @NonNull EditText etMemo, @NonNull EditText etPhone,
      @NonNull Button exitBtn, @NonNull ItemSearchView_ itemSearchView,
      @NonNull LinearLayout leftFrm, @NonNull LinearLayout rightFrm, @NonNull RelativeLayout rlDay,
      @NonNull TextView tvCustomerTxt, @NonNull TextView tvDay, @NonNull TextView tvDesigner,
      @NonNull TextView tvDesignerTxt, @NonNull TextView tvMemoTxt, @NonNull TextView tvMonth,
      @NonNull TextView tvPhoneTxt, @NonNull TextView tvService, @NonNull TextView tvServiceTime,
      @NonNull TextView tvServiceTimeTxt, @NonNull TextView tvServiceTxt, @NonNull TextView tvTitle,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.btnChangeTime = btnChangeTime;
    this.btnContinue = btnContinue;
    this.btnCustomerSearch = btnCustomerSearch;
    this.btnEmployeeSearch = btnEmployeeSearch;
    this.btnHide = btnHide;
    this.btnSave = btnSave;
    this.btnServiceSearch = btnServiceSearch;
    this.cbCycleChk = cbCycleChk;
    this.customerSearchView = customerSearchView;
    this.cycleTv = cycleTv;
    this.empSearchView = empSearchView;
    this.etCustomer = etCustomer;
    this.etCycleCount = etCycleCount;
    this.etMemo = etMemo;
    this.etPhone = etPhone;
    this.exitBtn = exitBtn;
    this.itemSearchView = itemSearchView;
    this.leftFrm = leftFrm;
    this.rightFrm = rightFrm;
    this.rlDay = rlDay;
    this.tvCustomerTxt = tvCustomerTxt;
    this.tvDay = tvDay;
    this.tvDesigner = tvDesigner;
    this.tvDesignerTxt = tvDesignerTxt;
    this.tvMemoTxt = tvMemoTxt;
    this.tvMonth = tvMonth;
    this.tvPhoneTxt = tvPhoneTxt;
    this.tvService = tvService;
    this.tvServiceTime = tvServiceTime;
    this.tvServiceTimeTxt = tvServiceTimeTxt;
    this.tvServiceTxt = tvServiceTxt;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  /**
   * Returns the same root object bind received, not a copy and not a freshly inflated view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller must place it somewhere itself.
   */
  @NonNull
  public static SalonAppointmentRegDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; the result's getRoot is the new layout root even
   * when it has been attached to parent.
   */
  @NonNull
  public static SalonAppointmentRegDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater derive the root's
    // layout parameters from parent without adding it yet; with true it would return parent
    // instead of the layout root, and bind would then get the wrong view.
    View root = inflater.inflate(R.layout.salon_appointment_reg_dlg_fragment, parent, false);
    // Attaching is done by hand after inflation; attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of an inflated root and returns a fully populated binding, or
   * throws; it never returns a partly filled instance.
   */
  @NonNull
  public static SalonAppointmentRegDlgFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names exactly the view
    // that was not found.
    int id;
    // Labeled block used as a forward jump: any break skips the return and falls through to the
    // exception below, while the success path always leaves through the return at the end of the
    // block.
    missingId: {
      id = R.id.addBtn;
      // findViewById searches rootView and its descendants and yields null when no view has the
      // id; each such null triggers the break.
      Button addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.btnChangeTime;
      Button btnChangeTime = rootView.findViewById(id);
      if (btnChangeTime == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnCustomerSearch;
      Button btnCustomerSearch = rootView.findViewById(id);
      if (btnCustomerSearch == null) {
        break missingId;
      }

      id = R.id.btnEmployeeSearch;
      Button btnEmployeeSearch = rootView.findViewById(id);
      if (btnEmployeeSearch == null) {
        break missingId;
      }

      id = R.id.btnHide;
      Button btnHide = rootView.findViewById(id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnServiceSearch;
      Button btnServiceSearch = rootView.findViewById(id);
      if (btnServiceSearch == null) {
        break missingId;
      }

      id = R.id.cbCycleChk;
      CheckBox cbCycleChk = rootView.findViewById(id);
      if (cbCycleChk == null) {
        break missingId;
      }

      id = R.id.customerSearchView;
      CustomerSearchView_ customerSearchView = rootView.findViewById(id);
      if (customerSearchView == null) {
        break missingId;
      }

      id = R.id.cycleTv;
      TextView cycleTv = rootView.findViewById(id);
      if (cycleTv == null) {
        break missingId;
      }

      id = R.id.empSearchView;
      EmpSearchView_ empSearchView = rootView.findViewById(id);
      if (empSearchView == null) {
        break missingId;
      }

      id = R.id.etCustomer;
      EditText etCustomer = rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.etCycleCount;
      EditText etCycleCount = rootView.findViewById(id);
      if (etCycleCount == null) {
        break missingId;
      }

      id = R.id.etMemo;
      EditText etMemo = rootView.findViewById(id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.itemSearchView;
      ItemSearchView_ itemSearchView = rootView.findViewById(id);
      if (itemSearchView == null) {
        break missingId;
      }

      id = R.id.leftFrm;
      LinearLayout leftFrm = rootView.findViewById(id);
      if (leftFrm == null) {
        break missingId;
      }

      id = R.id.rightFrm;
      LinearLayout rightFrm = rootView.findViewById(id);
      if (rightFrm == null) {
        break missingId;
      }

      id = R.id.rlDay;
      RelativeLayout rlDay = rootView.findViewById(id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.tvCustomerTxt;
      TextView tvCustomerTxt = rootView.findViewById(id);
      if (tvCustomerTxt == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDesigner;
      TextView tvDesigner = rootView.findViewById(id);
      if (tvDesigner == null) {
        break missingId;
      }

      id = R.id.tvDesignerTxt;
      TextView tvDesignerTxt = rootView.findViewById(id);
      if (tvDesignerTxt == null) {
        break missingId;
      }

      id = R.id.tvMemoTxt;
      TextView tvMemoTxt = rootView.findViewById(id);
      if (tvMemoTxt == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvPhoneTxt;
      TextView tvPhoneTxt = rootView.findViewById(id);
      if (tvPhoneTxt == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvServiceTime;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tvServiceTimeTxt;
      TextView tvServiceTimeTxt = rootView.findViewById(id);
      if (tvServiceTimeTxt == null) {
        break missingId;
      }

      id = R.id.tvServiceTxt;
      TextView tvServiceTxt = rootView.findViewById(id);
      if (tvServiceTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded; the cast also requires the layout's
      // top-level element to be a LinearLayout, or it throws ClassCastException.
      return new SalonAppointmentRegDlgFragmentBinding((LinearLayout) rootView, addBtn,
          btnChangeTime, btnContinue, btnCustomerSearch, btnEmployeeSearch, btnHide, btnSave,
          btnServiceSearch, cbCycleChk, customerSearchView, cycleTv, empSearchView, etCustomer,
          etCycleCount, etMemo, etPhone, exitBtn, itemSearchView, leftFrm, rightFrm, rlDay,
          tvCustomerTxt, tvDay, tvDesigner, tvDesignerTxt, tvMemoTxt, tvMonth, tvPhoneTxt,
          tvService, tvServiceTime, tvServiceTimeTxt, tvServiceTxt, tvTitle, tvYear);
    }
    // Example: if tvMemoTxt were missing, the lookups from addBtn through tvDesignerTxt succeed,
    // the tvMemoTxt check breaks with id still equal to R.id.tvMemoTxt, and getResourceName turns
    // it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never looked up, so the message reports only the first
    // absent id in lookup order, not all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

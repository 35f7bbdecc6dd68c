/*
 * Builds a holder over the gift_card_base_fragment layout with one typed, final reference for each
 * of the 46 child views it requires, plus the LinearLayout root. Callers get an instance from
 * inflate, which creates the view tree and optionally adds it to a parent before delegating, or
 * from bind on a tree they already have. bind looks the children up one by one in a fixed order
 * inside a labelled block; the first lookup that returns null breaks out with its id still
 * recorded, and that id's resource name goes into the exception thrown, so no partly filled holder
 * is ever created.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Instances hold view references and keep no other state, so two holders bound to the same root
 * share the same views; the private constructor means every instance passes through bind.
 */
public final class GiftCardBaseFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, stored as a LinearLayout after the cast there; it is what getRoot
   * hands out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and marked non-null because bind constructs the holder only
   * after the lookup for each field has returned a view.
   */
  @NonNull
  public final Button btnCard;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageButton btnCustomer;

  @NonNull
  public final ImageButton btnDiscount;

  @NonNull
  public final Button btnDisposal;

  @NonNull
  public final CheckBox cbAutoGen;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etFromEmail;

  @NonNull
  public final EditText etFromPhone;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final EditText etToEmail;

  @NonNull
  public final EditText etToPhone;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llCardInfoLine;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEmailInfo;

  @NonNull
  public final LinearLayout llEmailSend;

  @NonNull
  public final LinearLayout llPaymentAmount;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Filled from the layout id recall_exitBtn, which is spelled differently from this field, so
   * searching the layout for recallExitBtn will not find it.
   */
  @NonNull
  public final Button recallExitBtn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTxt;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTxt;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCardNoTxt;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountTxt;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromEmail;

  @NonNull
  public final TextView tvFromPhone;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMenubtnLabel;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentAmountTxt;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointTxt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTxt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToEmail;

  @NonNull
  public final TextView tvToPhone;

  /**
   * Takes the root plus 46 views, most sharing a type (23 TextViews, eight LinearLayouts, seven
   * EditTexts), so swapping two arguments here or in the call from bind still compiles but binds
   * the wrong view; the parameter order has to stay in step with that call.
   */
  private GiftCardBaseFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCard,
      @NonNull Button btnCash, @NonNull Button btnCheck, @NonNull ImageButton btnCustomer,
      @NonNull ImageButton btnDiscount, @NonNull Button btnDisposal, @NonNull CheckBox cbAutoGen,
      @NonNull LinearLayout commandRecallLayout, @NonNull EditText etFrom,
      @NonNull EditText etFromEmail, @NonNull EditText etFromPhone, @NonNull EditText etMemo,
      @NonNull EditText etTo, @NonNull EditText etToEmail, @NonNull EditText etToPhone,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llCardInfoLine,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llEmailInfo,
      @NonNull LinearLayout llEmailSend, @NonNull LinearLayout llPaymentAmount,
      @NonNull LinearLayout llTitle, @NonNull Button recallExitBtn, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTxt, @NonNull TextView tvBalance, @NonNull TextView tvBalanceTxt,
      @NonNull TextView tvCardNo, @NonNull TextView tvCardNoTxt, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountTxt, @NonNull TextView tvFrom, @NonNull TextView tvFromEmail,
      @NonNull TextView tvFromPhone, @NonNull TextView tvMemo, @NonNull TextView tvMenubtnLabel,
      @NonNull TextView tvPaymentAmount, @NonNull TextView tvPaymentAmountTxt,
      @NonNull TextView tvPoint, @NonNull TextView tvPointTxt, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusTxt, @NonNull TextView tvTitle, @NonNull TextView tvTo,
      @NonNull TextView tvToEmail, @NonNull TextView tvToPhone) {
    // Only references are stored; no listener, text or visibility is touched, so the views keep
    // whatever state the layout or earlier code gave them.
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.btnCash = btnCash;
    this.btnCheck = btnCheck;
    this.btnCustomer = btnCustomer;
    this.btnDiscount = btnDiscount;
    this.btnDisposal = btnDisposal;
    this.cbAutoGen = cbAutoGen;
    this.commandRecallLayout = commandRecallLayout;
    this.etFrom = etFrom;
    this.etFromEmail = etFromEmail;
    this.etFromPhone = etFromPhone;
    this.etMemo = etMemo;
    this.etTo = etTo;
    this.etToEmail = etToEmail;
    this.etToPhone = etToPhone;
    this.llAmount = llAmount;
    this.llCardInfoLine = llCardInfoLine;
    this.llDiscount = llDiscount;
    this.llEmailInfo = llEmailInfo;
    this.llEmailSend = llEmailSend;
    this.llPaymentAmount = llPaymentAmount;
    this.llTitle = llTitle;
    this.recallExitBtn = recallExitBtn;
    this.tvAmount = tvAmount;
    this.tvAmountTxt = tvAmountTxt;
    this.tvBalance = tvBalance;
    this.tvBalanceTxt = tvBalanceTxt;
    this.tvCardNo = tvCardNo;
    this.tvCardNoTxt = tvCardNoTxt;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTxt = tvDiscountTxt;
    this.tvFrom = tvFrom;
    this.tvFromEmail = tvFromEmail;
    this.tvFromPhone = tvFromPhone;
    this.tvMemo = tvMemo;
    this.tvMenubtnLabel = tvMenubtnLabel;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentAmountTxt = tvPaymentAmountTxt;
    this.tvPoint = tvPoint;
    this.tvPointTxt = tvPointTxt;
    this.tvStatus = tvStatus;
    this.tvStatusTxt = tvStatusTxt;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvToEmail = tvToEmail;
    this.tvToPhone = tvToPhone;
  }

  /**
   * Returns the same root on every call, the one all the fields were found beneath.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to resolve the root's layout parameters against,
   * and the root is left detached.
   */
  @NonNull
  public static GiftCardBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: with true the inflater would
    // return parent instead of the layout root that bind needs, so the attach is done by hand
    // below while parent still supplies layout params.
    View root = inflater.inflate(R.layout.gift_card_base_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is missing the root is already in
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves all 46 required children under rootView and returns a holder over them, or throws if
   * any is absent; rootView may come from inflate or be a tree the caller inflated some other way.
   */
  @NonNull
  public static GiftCardBaseFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup and left untouched by a failing one, so after a break it names the
    // child that was missing.
    int id;
    // The block ends in a return, so control only gets past it by a break; the code after the
    // block therefore runs only when a view is missing.
    missingId: {
      // Lookups run in this order, which is alphabetical by id and matches the constructor's
      // parameters, and stop at the first miss; if btnCash and tvTitle were both absent, only
      // btnCash would be reported.
      id = R.id.btnCard;
      Button btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = R.id.btnCash;
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnCustomer;
      // findChildViewById is generic, so the type check happens at this assignment: a view found
      // under btnCustomer that is not an ImageButton throws ClassCastException here instead of
      // reaching the missing-view path.
      ImageButton btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btnDiscount;
      ImageButton btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.btnDisposal;
      Button btnDisposal = ViewBindings.findChildViewById(rootView, id);
      if (btnDisposal == null) {
        break missingId;
      }

      id = R.id.cbAutoGen;
      CheckBox cbAutoGen = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoGen == null) {
        break missingId;
      }

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      // The seven EditText lookups that follow are required like the rest, so a layout that drops
      // any one of these inputs cannot be bound by this method.
      id = R.id.etFrom;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.etFromEmail;
      EditText etFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (etFromEmail == null) {
        break missingId;
      }

      id = R.id.etFromPhone;
      EditText etFromPhone = ViewBindings.findChildViewById(rootView, id);
      if (etFromPhone == null) {
        break missingId;
      }

      id = R.id.etMemo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.etTo;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.etToEmail;
      EditText etToEmail = ViewBindings.findChildViewById(rootView, id);
      if (etToEmail == null) {
        break missingId;
      }

      id = R.id.etToPhone;
      EditText etToPhone = ViewBindings.findChildViewById(rootView, id);
      if (etToPhone == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llCardInfoLine;
      LinearLayout llCardInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (llCardInfoLine == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llEmailInfo;
      LinearLayout llEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEmailInfo == null) {
        break missingId;
      }

      id = R.id.llEmailSend;
      LinearLayout llEmailSend = ViewBindings.findChildViewById(rootView, id);
      if (llEmailSend == null) {
        break missingId;
      }

      id = R.id.llPaymentAmount;
      LinearLayout llPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentAmount == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The id here is recall_exitBtn while the local and field are recallExitBtn; a miss is
      // reported with the layout spelling, ending in id/recall_exitBtn.
      id = R.id.recall_exitBtn;
      Button recallExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (recallExitBtn == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTxt;
      TextView tvAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTxt == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceTxt;
      TextView tvBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tvCardNo;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tvCardNoTxt;
      TextView tvCardNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNoTxt == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountTxt;
      TextView tvDiscountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTxt == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromEmail;
      TextView tvFromEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvFromEmail == null) {
        break missingId;
      }

      id = R.id.tvFromPhone;
      TextView tvFromPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFromPhone == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvMenubtnLabel;
      TextView tvMenubtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenubtnLabel == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmountTxt;
      TextView tvPaymentAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmountTxt == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointTxt;
      TextView tvPointTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTxt == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTxt;
      TextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToEmail;
      TextView tvToEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvToEmail == null) {
        break missingId;
      }

      // Last of the 46 lookups; only after it succeeds does control reach the constructor call.
      id = R.id.tvToPhone;
      TextView tvToPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvToPhone == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a root of another type throws
      // ClassCastException here even though every child was found. Argument order must match the
      // constructor's parameter list exactly.
      return new GiftCardBaseFragmentBinding((LinearLayout) rootView, btnCard, btnCash, btnCheck,
          btnCustomer, btnDiscount, btnDisposal, cbAutoGen, commandRecallLayout, etFrom, etFromEmail,
          etFromPhone, etMemo, etTo, etToEmail, etToPhone, llAmount, llCardInfoLine, llDiscount,
          llEmailInfo, llEmailSend, llPaymentAmount, llTitle, recallExitBtn, tvAmount, tvAmountTxt,
          tvBalance, tvBalanceTxt, tvCardNo, tvCardNoTxt, tvDiscount, tvDiscountTxt, tvFrom,
          tvFromEmail, tvFromPhone, tvMemo, tvMenubtnLabel, tvPaymentAmount, tvPaymentAmountTxt,
          tvPoint, tvPointTxt, tvStatus, tvStatusTxt, tvTitle, tvTo, tvToEmail, tvToPhone);
    }
    // Worked case: if the layout lacks etMemo, the checks from btnCard through etFromPhone pass,
    // the etMemo lookup returns null, the break leaves id at R.id.etMemo, and getResourceName
    // turns it into the package-qualified name ending in id/etMemo.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so bind's signature declares nothing and callers are not
    // forced to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

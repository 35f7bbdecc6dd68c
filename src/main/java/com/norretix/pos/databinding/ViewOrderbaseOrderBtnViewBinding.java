/*
 * Binds the tree of R.layout.view_orderbase_order_btn_view to seventeen typed references: five
 * delivery-named views (two address TextViews, two LinearLayouts, one ImageView) and six
 * RelativeLayout/TextView pairs. inflate creates the tree and passes it to bind, or the caller
 * passes an existing tree to bind directly. bind looks up each id in the same order as the fields,
 * stops at the first one absent, and reports it by resource name. The fields are final, so a
 * binding keeps the view objects found at bind time.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ViewOrderbaseOrderBtnViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five delivery-named fields must all be present in the tree for bind to succeed; lookup by
   * id finds views whatever their visibility, so hiding one does not make bind fail.
   */
  @NonNull
  public final TextView addressNumberTextView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final LinearLayout deliveryAddressTextLinearLay;

  @NonNull
  public final LinearLayout deliveryOrderLinearLayout;

  @NonNull
  public final ImageView deliveryicon1;

  /**
   * The six RelativeLayouts prefixed "r" pair by stem with six TextViews prefixed "txt":
   * rappCardBtn/txtAppCardBtn, rcashBtn/txtCashBtn, rcreditBtn/txtCredit, rorderBtn/txtOrder,
   * rsimplePayBtn/txtSimplePayBtn, rstampBtn/txtStampBtn.
   */
  @NonNull
  public final RelativeLayout rappCardBtn;

  @NonNull
  public final RelativeLayout rcashBtn;

  @NonNull
  public final RelativeLayout rcreditBtn;

  @NonNull
  public final RelativeLayout rorderBtn;

  @NonNull
  public final RelativeLayout rsimplePayBtn;

  @NonNull
  public final RelativeLayout rstampBtn;

  /**
   * These fields come from ids written with an underscore, such as R.id.txt_appCardBtn; the field
   * name drops the underscore and capitalizes the next letter.
   */
  @NonNull
  public final TextView txtAppCardBtn;

  @NonNull
  public final TextView txtCashBtn;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtSimplePayBtn;

  @NonNull
  public final TextView txtStampBtn;

  /**
   * Parameters arrive in the order bind looks them up. Many share a type, so swapping two of them
   * would still compile but would store views in the wrong fields.
   */
  private ViewOrderbaseOrderBtnViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressNumberTextView, @NonNull TextView addressTextView,
      @NonNull LinearLayout deliveryAddressTextLinearLay,
      @NonNull LinearLayout deliveryOrderLinearLayout, @NonNull ImageView deliveryicon1,
      @NonNull RelativeLayout rappCardBtn, @NonNull RelativeLayout rcashBtn,
      @NonNull RelativeLayout rcreditBtn, @NonNull RelativeLayout rorderBtn,
      @NonNull RelativeLayout rsimplePayBtn, @NonNull RelativeLayout rstampBtn,
      @NonNull TextView txtAppCardBtn, @NonNull TextView txtCashBtn, @NonNull TextView txtCredit,
      @NonNull TextView txtOrder, @NonNull TextView txtSimplePayBtn, @NonNull TextView txtStampBtn) {
    this.rootView = rootView;
    this.addressNumberTextView = addressNumberTextView;
    this.addressTextView = addressTextView;
    this.deliveryAddressTextLinearLay = deliveryAddressTextLinearLay;
    this.deliveryOrderLinearLayout = deliveryOrderLinearLayout;
    this.deliveryicon1 = deliveryicon1;
    this.rappCardBtn = rappCardBtn;
    this.rcashBtn = rcashBtn;
    this.rcreditBtn = rcreditBtn;
    this.rorderBtn = rorderBtn;
    this.rsimplePayBtn = rsimplePayBtn;
    this.rstampBtn = rstampBtn;
    this.txtAppCardBtn = txtAppCardBtn;
    this.txtCashBtn = txtCashBtn;
    this.txtCredit = txtCredit;
    this.txtOrder = txtOrder;
    this.txtSimplePayBtn = txtSimplePayBtn;
    this.txtStampBtn = txtStampBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderbaseOrderBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not applied until it is added
    // somewhere with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderbaseOrderBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not parent, is what reaches bind; parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_orderbase_order_btn_view, parent, false);
    // Requires a non-null parent when true. The view is added before bind, so a bind failure still
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderbaseOrderBtnViewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with its id kept in "id".
    int id;
    // The lookup order decides which id is reported. For example, if both rcashBtn and txt_order
    // are absent, the message names rcashBtn because it is checked first.
    missingId: {
      id = R.id.addressNumberTextView;
      TextView addressNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTextLinearLay;
      LinearLayout deliveryAddressTextLinearLay = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextLinearLay == null) {
        break missingId;
      }

      id = R.id.deliveryOrderLinearLayout;
      LinearLayout deliveryOrderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLinearLayout == null) {
        break missingId;
      }

      id = R.id.deliveryicon1;
      // The id's entry name is all lower case, matching the field deliveryicon1 as written.
      ImageView deliveryicon1 = ViewBindings.findChildViewById(rootView, id);
      if (deliveryicon1 == null) {
        break missingId;
      }

      id = R.id.rappCardBtn;
      RelativeLayout rappCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (rappCardBtn == null) {
        break missingId;
      }

      id = R.id.rcashBtn;
      RelativeLayout rcashBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcashBtn == null) {
        break missingId;
      }

      id = R.id.rcreditBtn;
      RelativeLayout rcreditBtn = ViewBindings.findChildViewById(rootView, id);
      if (rcreditBtn == null) {
        break missingId;
      }

      id = R.id.rorderBtn;
      RelativeLayout rorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (rorderBtn == null) {
        break missingId;
      }

      id = R.id.rsimplePayBtn;
      RelativeLayout rsimplePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (rsimplePayBtn == null) {
        break missingId;
      }

      id = R.id.rstampBtn;
      RelativeLayout rstampBtn = ViewBindings.findChildViewById(rootView, id);
      if (rstampBtn == null) {
        break missingId;
      }

      id = R.id.txt_appCardBtn;
      TextView txtAppCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtAppCardBtn == null) {
        break missingId;
      }

      id = R.id.txt_cashBtn;
      TextView txtCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBtn == null) {
        break missingId;
      }

      id = R.id.txt_credit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txt_simplePayBtn;
      TextView txtSimplePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtSimplePayBtn == null) {
        break missingId;
      }

      id = R.id.txt_stampBtn;
      TextView txtStampBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtStampBtn == null) {
        break missingId;
      }

      // The root is cast only after all seventeen children are found, so a layout whose root is
      // not a RelativeLayout fails here with ClassCastException.
      return new ViewOrderbaseOrderBtnViewBinding((RelativeLayout) rootView, addressNumberTextView,
          addressTextView, deliveryAddressTextLinearLay, deliveryOrderLinearLayout, deliveryicon1,
          rappCardBtn, rcashBtn, rcreditBtn, rorderBtn, rsimplePayBtn, rstampBtn, txtAppCardBtn,
          txtCashBtn, txtCredit, txtOrder, txtSimplePayBtn, txtStampBtn);
    }
    // getResourceName returns "package:type/entry", so the message ends in, for example,
    // ":id/rstampBtn". It throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

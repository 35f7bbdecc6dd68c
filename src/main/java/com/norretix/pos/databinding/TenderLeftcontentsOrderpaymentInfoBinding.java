/*
 * Binds the views of the order payment info layout to typed final fields, so callers can read and
 * set values without repeated lookups. Callers get an instance from inflate, which builds the view
 * tree from the layout resource and hands it to bind, or by calling bind directly on a tree
 * inflated elsewhere. bind looks up each required child by resource ID in a fixed sequence and
 * reaches the private constructor only once every lookup has succeeded, so each public field is
 * non-null for the binding's lifetime. The first missing view stops construction with an exception
 * that names its ID.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Each field is assigned once in the constructor and refers to a view inside the tree returned by
 * getRoot, so the binding stays valid as long as that tree is in use and holds no other state.
 */
public final class TenderLeftcontentsOrderpaymentInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the supplied root to LinearLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if this container is absent the error names its ID before any
   * other view is checked.
   */
  @NonNull
  public final LinearLayout surchargeLayout;

  @NonNull
  public final TextView tenderDiscount;

  @NonNull
  public final TextView tenderDiscountLabel;

  @NonNull
  public final TextView tenderOrderamount;

  @NonNull
  public final TextView tenderOrderamountLabel;

  @NonNull
  public final TextView tenderOrderpaymentTitleAmount;

  @NonNull
  public final TextView tenderOrderpaymentTitleDiscription;

  @NonNull
  public final LinearLayout tenderOrderpaymentTitlefrm;

  @NonNull
  public final LinearLayout tenderOrderpaymentTotalDueFrm;

  /**
   * Declared as Button, while most value fields are TextView; findChildViewById returns whatever
   * type the assignment expects through an unchecked cast, so if the layout element were a
   * different type the failure would be a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Button tenderOrderpaymentTotladueTitle;

  @NonNull
  public final Button tenderOrderpaymentTotladueValue;

  @NonNull
  public final TextView tenderServername;

  @NonNull
  public final TextView tenderServernameLabel;

  @NonNull
  public final TextView tenderSubtotal;

  @NonNull
  public final TextView tenderSubtotalLabel;

  @NonNull
  public final TextView tenderSurcharge;

  @NonNull
  public final TextView tenderSurchargeLabel;

  @NonNull
  public final TextView tenderTax;

  @NonNull
  public final TextView tenderTaxLabel;

  @NonNull
  public final TextView tenderTip;

  @NonNull
  public final TextView tenderTipLabel;

  @NonNull
  public final TextView tenderTotalamount;

  @NonNull
  public final TextView tenderTotalamountLabel;

  /**
   * Looked up last, so an error naming this ID means every other view in the layout was found.
   */
  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Private so that only bind creates instances, after all twenty-four child lookups have returned
   * non-null views; arguments arrive in the same order the fields are declared.
   */
  private TenderLeftcontentsOrderpaymentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout surchargeLayout, @NonNull TextView tenderDiscount,
      @NonNull TextView tenderDiscountLabel, @NonNull TextView tenderOrderamount,
      @NonNull TextView tenderOrderamountLabel, @NonNull TextView tenderOrderpaymentTitleAmount,
      @NonNull TextView tenderOrderpaymentTitleDiscription,
      @NonNull LinearLayout tenderOrderpaymentTitlefrm,
      @NonNull LinearLayout tenderOrderpaymentTotalDueFrm,
      @NonNull Button tenderOrderpaymentTotladueTitle, @NonNull Button tenderOrderpaymentTotladueValue,
      @NonNull TextView tenderServername, @NonNull TextView tenderServernameLabel,
      @NonNull TextView tenderSubtotal, @NonNull TextView tenderSubtotalLabel,
      @NonNull TextView tenderSurcharge, @NonNull TextView tenderSurchargeLabel,
      @NonNull TextView tenderTax, @NonNull TextView tenderTaxLabel, @NonNull TextView tenderTip,
      @NonNull TextView tenderTipLabel, @NonNull TextView tenderTotalamount,
      @NonNull TextView tenderTotalamountLabel, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.surchargeLayout = surchargeLayout;
    this.tenderDiscount = tenderDiscount;
    this.tenderDiscountLabel = tenderDiscountLabel;
    this.tenderOrderamount = tenderOrderamount;
    this.tenderOrderamountLabel = tenderOrderamountLabel;
    this.tenderOrderpaymentTitleAmount = tenderOrderpaymentTitleAmount;
    this.tenderOrderpaymentTitleDiscription = tenderOrderpaymentTitleDiscription;
    this.tenderOrderpaymentTitlefrm = tenderOrderpaymentTitlefrm;
    this.tenderOrderpaymentTotalDueFrm = tenderOrderpaymentTotalDueFrm;
    this.tenderOrderpaymentTotladueTitle = tenderOrderpaymentTotladueTitle;
    this.tenderOrderpaymentTotladueValue = tenderOrderpaymentTotladueValue;
    this.tenderServername = tenderServername;
    this.tenderServernameLabel = tenderServernameLabel;
    this.tenderSubtotal = tenderSubtotal;
    this.tenderSubtotalLabel = tenderSubtotalLabel;
    this.tenderSurcharge = tenderSurcharge;
    this.tenderSurchargeLabel = tenderSurchargeLabel;
    this.tenderTax = tenderTax;
    this.tenderTaxLabel = tenderTaxLabel;
    this.tenderTip = tenderTip;
    this.tenderTipLabel = tenderTipLabel;
    this.tenderTotalamount = tenderTotalamount;
    this.tenderTotalamountLabel = tenderTotalamountLabel;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, not a copy; this is what the caller attaches to a
    // window or container.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is not attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static TenderLeftcontentsOrderpaymentInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static TenderLeftcontentsOrderpaymentInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the inflater use parent only to build layout params
    // and makes it return the layout's own root; with true it would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.tender_leftcontents_orderpayment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, whether or not it came from inflate here; it
   * throws NullPointerException on the first missing view and ClassCastException if rootView is
   * not a LinearLayout.
   */
  @NonNull
  public static TenderLeftcontentsOrderpaymentInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message needs.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the code after the
    // block runs only on failure. For example, if tender_tax is missing, the lookups from
    // surchargeLayout through tender_surcharge_label succeed, id becomes R.id.tender_tax, that
    // lookup returns null, and control jumps to the error with that ID.
    missingId: {
      id = R.id.surchargeLayout;
      // Searches the views beneath rootView for the ID; a null result means the layout lacks the
      // view, and it sends control to the error path.
      LinearLayout surchargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (surchargeLayout == null) {
        break missingId;
      }

      id = R.id.tender_discount;
      TextView tenderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tenderDiscount == null) {
        break missingId;
      }

      id = R.id.tender_discount_label;
      TextView tenderDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tender_orderamount;
      TextView tenderOrderamount = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderamount == null) {
        break missingId;
      }

      id = R.id.tender_orderamount_label;
      TextView tenderOrderamountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderamountLabel == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_title_amount;
      TextView tenderOrderpaymentTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderpaymentTitleAmount == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_title_discription;
      TextView tenderOrderpaymentTitleDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderpaymentTitleDiscription == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_titlefrm;
      LinearLayout tenderOrderpaymentTitlefrm = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderpaymentTitlefrm == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_totalDueFrm;
      LinearLayout tenderOrderpaymentTotalDueFrm = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderpaymentTotalDueFrm == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_totladue_title;
      Button tenderOrderpaymentTotladueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderpaymentTotladueTitle == null) {
        break missingId;
      }

      id = R.id.tender_orderpayment_totladue_value;
      Button tenderOrderpaymentTotladueValue = ViewBindings.findChildViewById(rootView, id);
      if (tenderOrderpaymentTotladueValue == null) {
        break missingId;
      }

      id = R.id.tender_servername;
      TextView tenderServername = ViewBindings.findChildViewById(rootView, id);
      if (tenderServername == null) {
        break missingId;
      }

      id = R.id.tender_servername_label;
      TextView tenderServernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderServernameLabel == null) {
        break missingId;
      }

      id = R.id.tender_subtotal;
      TextView tenderSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tenderSubtotal == null) {
        break missingId;
      }

      id = R.id.tender_subtotal_label;
      TextView tenderSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tender_surcharge;
      TextView tenderSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (tenderSurcharge == null) {
        break missingId;
      }

      id = R.id.tender_surcharge_label;
      TextView tenderSurchargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderSurchargeLabel == null) {
        break missingId;
      }

      id = R.id.tender_tax;
      TextView tenderTax = ViewBindings.findChildViewById(rootView, id);
      if (tenderTax == null) {
        break missingId;
      }

      id = R.id.tender_tax_label;
      TextView tenderTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderTaxLabel == null) {
        break missingId;
      }

      id = R.id.tender_Tip;
      TextView tenderTip = ViewBindings.findChildViewById(rootView, id);
      if (tenderTip == null) {
        break missingId;
      }

      id = R.id.tender_Tip_label;
      TextView tenderTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderTipLabel == null) {
        break missingId;
      }

      id = R.id.tender_totalamount;
      TextView tenderTotalamount = ViewBindings.findChildViewById(rootView, id);
      if (tenderTotalamount == null) {
        break missingId;
      }

      id = R.id.tender_totalamount_label;
      TextView tenderTotalamountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderTotalamountLabel == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a root of the wrong type fails here
      // and not as a missing-view error.
      return new TenderLeftcontentsOrderpaymentInfoBinding((LinearLayout) rootView, surchargeLayout,
          tenderDiscount, tenderDiscountLabel, tenderOrderamount, tenderOrderamountLabel,
          tenderOrderpaymentTitleAmount, tenderOrderpaymentTitleDiscription,
          tenderOrderpaymentTitlefrm, tenderOrderpaymentTotalDueFrm,
          tenderOrderpaymentTotladueTitle, tenderOrderpaymentTotladueValue, tenderServername,
          tenderServernameLabel, tenderSubtotal, tenderSubtotalLabel, tenderSurcharge,
          tenderSurchargeLabel, tenderTax, tenderTaxLabel, tenderTip, tenderTipLabel,
          tenderTotalamount, tenderTotalamountLabel, tipLayout);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

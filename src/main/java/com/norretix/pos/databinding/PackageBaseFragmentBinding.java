/*
 * Inflates the package_base_fragment layout, or takes an already inflated copy of it, and gathers
 * its 25 required child views into one object whose public final fields give typed access to them.
 * Both inflate overloads end in bind, which looks up each child by ID in a fixed order and then
 * either builds the object or throws a NullPointerException naming the first ID it could not find.
 * The layout's root must be a LinearLayout, because bind casts it to that type and getRoot returns
 * it. After construction the object only holds references and changes nothing in the views.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class PackageBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once by the private constructor. After a successful bind none of
   * them is null, because bind throws rather than passing on a missing view.
   */
  @NonNull
  public final Button btnCard;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageButton btnDiscount;

  @NonNull
  public final Button btnDisposal;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Looked up like the platform widgets. The view inflated at this ID must be a NumPadLayout_, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final Button recallExitBtn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTxt;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountTxt;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerTxt;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemTxt;

  @NonNull
  public final TextView tvMenubtnLabel;

  @NonNull
  public final TextView tvPackageNo;

  @NonNull
  public final TextView tvPackageNoTxt;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentAmountTxt;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxTxt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself just stores the references.
   */
  private PackageBaseFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCard,
      @NonNull Button btnCash, @NonNull Button btnCheck, @NonNull ImageButton btnDiscount,
      @NonNull Button btnDisposal, @NonNull LinearLayout commandRecallLayout,
      @NonNull LinearLayout llTitle, @NonNull NumPadLayout_ numPadLayout,
      @NonNull Button recallExitBtn, @NonNull TextView tvAmount, @NonNull TextView tvAmountTxt,
      @NonNull TextView tvCount, @NonNull TextView tvCountTxt, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerTxt, @NonNull TextView tvItem, @NonNull TextView tvItemTxt,
      @NonNull TextView tvMenubtnLabel, @NonNull TextView tvPackageNo,
      @NonNull TextView tvPackageNoTxt, @NonNull TextView tvPaymentAmount,
      @NonNull TextView tvPaymentAmountTxt, @NonNull TextView tvTax, @NonNull TextView tvTaxTxt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.btnCash = btnCash;
    this.btnCheck = btnCheck;
    this.btnDiscount = btnDiscount;
    this.btnDisposal = btnDisposal;
    this.commandRecallLayout = commandRecallLayout;
    this.llTitle = llTitle;
    this.numPadLayout = numPadLayout;
    this.recallExitBtn = recallExitBtn;
    this.tvAmount = tvAmount;
    this.tvAmountTxt = tvAmountTxt;
    this.tvCount = tvCount;
    this.tvCountTxt = tvCountTxt;
    this.tvCustomer = tvCustomer;
    this.tvCustomerTxt = tvCustomerTxt;
    this.tvItem = tvItem;
    this.tvItemTxt = tvItemTxt;
    this.tvMenubtnLabel = tvMenubtnLabel;
    this.tvPackageNo = tvPackageNo;
    this.tvPackageNoTxt = tvPackageNoTxt;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentAmountTxt = tvPaymentAmountTxt;
    this.tvTax = tvTax;
    this.tvTaxTxt = tvTaxTxt;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams for the root from its layout
    // attributes, but never attaches here. With true, LayoutInflater would return parent instead
    // of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.package_base_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception comes after root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose layout matches, not only one from inflate. findChildViewById searches
   * the root's descendants rather than the root itself, and the root must be a LinearLayout.
   */
  @NonNull
  public static PackageBaseFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup and declared outside the labeled block, so after a break it still
    // holds the ID that failed.
    int id;
    // Each failed lookup breaks to the error path below, and the block returns only when all 25
    // lookups succeed. Lookups run in field order, so if btnCash and tvTax are both missing, the
    // exception names btnCash.
    missingId: {
      id = R.id.btnCard;
      // findChildViewById is generic, so the cast happens at this assignment. A view with the
      // right ID but a different class throws ClassCastException here instead of being reported as
      // missing.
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

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      // The resource entry is recall_exitBtn while the field is recallExitBtn; an error message
      // quotes the resource entry.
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountTxt;
      TextView tvCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTxt == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvCustomerTxt;
      TextView tvCustomerTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTxt == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvItemTxt;
      TextView tvItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTxt == null) {
        break missingId;
      }

      id = R.id.tvMenubtnLabel;
      TextView tvMenubtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenubtnLabel == null) {
        break missingId;
      }

      id = R.id.tvPackageNo;
      TextView tvPackageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNo == null) {
        break missingId;
      }

      id = R.id.tvPackageNoTxt;
      TextView tvPackageNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNoTxt == null) {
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

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTaxTxt;
      TextView tvTaxTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxTxt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast needs the root itself to be a LinearLayout; any other root throws
      // ClassCastException even when every child was found.
      return new PackageBaseFragmentBinding((LinearLayout) rootView, btnCard, btnCash, btnCheck,
          btnDiscount, btnDisposal, commandRecallLayout, llTitle, numPadLayout, recallExitBtn,
          tvAmount, tvAmountTxt, tvCount, tvCountTxt, tvCustomer, tvCustomerTxt, tvItem, tvItemTxt,
          tvMenubtnLabel, tvPackageNo, tvPackageNoTxt, tvPaymentAmount, tvPaymentAmountTxt, tvTax,
          tvTaxTxt, tvTitle);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, for example
    // "com.norretix.pos:id/tvTax" when tvTax is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the sale item info layout (quantity and void buttons, column titles, the item
 * list and the subtotal, tax and total-due buttons) to typed final fields. inflate builds the tree
 * from the layout resource and passes it to bind, or callers call bind on a tree they already
 * have. bind checks each required ID in turn and builds the binding only when all twenty views
 * exist, so the fields are never null afterwards. Otherwise it throws, naming the first ID it
 * could not find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Holds only references into the tree behind getRoot; the binding sets no listeners, text or
 * adapter on these views itself.
 */
public final class TenderLeftcontentsSaleitemInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; must be a LinearLayout, since bind casts the root to
   * that type when it builds the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQty;

  @NonNull
  public final Button btnQtyMinus;

  @NonNull
  public final Button btnQtyPlus;

  @NonNull
  public final Button btnVoidAll;

  @NonNull
  public final Button btnVoidLine;

  @NonNull
  public final TextView tenderItemnameTitle;

  /**
   * Bound as a ListView; the rows it shows come from whatever adapter the caller sets, since
   * nothing here sets one.
   */
  @NonNull
  public final ListView tenderListView;

  @NonNull
  public final TextView tenderPriceTitle;

  @NonNull
  public final TextView tenderQtyTitle;

  @NonNull
  public final TextView tenderReturnQtyTitle;

  @NonNull
  public final Button tenderSubTotalBtn;

  @NonNull
  public final Button tenderSubTotalLabelBtn;

  @NonNull
  public final Button tenderTaxBtn;

  @NonNull
  public final Button tenderTaxLabelBtn;

  @NonNull
  public final LinearLayout tenderTitleFrm;

  @NonNull
  public final Button tenderTotalDueBtn;

  @NonNull
  public final LinearLayout tenderTotalDueFrm;

  @NonNull
  public final Button tenderTotalDueLabelBtn;

  @NonNull
  public final TextView tenderUnitPriceTitle;

  private TenderLeftcontentsSaleitemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnQty, @NonNull Button btnQtyMinus, @NonNull Button btnQtyPlus,
      @NonNull Button btnVoidAll, @NonNull Button btnVoidLine, @NonNull TextView tenderItemnameTitle,
      @NonNull ListView tenderListView, @NonNull TextView tenderPriceTitle,
      @NonNull TextView tenderQtyTitle, @NonNull TextView tenderReturnQtyTitle,
      @NonNull Button tenderSubTotalBtn, @NonNull Button tenderSubTotalLabelBtn,
      @NonNull Button tenderTaxBtn, @NonNull Button tenderTaxLabelBtn,
      @NonNull LinearLayout tenderTitleFrm, @NonNull Button tenderTotalDueBtn,
      @NonNull LinearLayout tenderTotalDueFrm, @NonNull Button tenderTotalDueLabelBtn,
      @NonNull TextView tenderUnitPriceTitle) {
    this.rootView = rootView;
    this.btnQty = btnQty;
    this.btnQtyMinus = btnQtyMinus;
    this.btnQtyPlus = btnQtyPlus;
    this.btnVoidAll = btnVoidAll;
    this.btnVoidLine = btnVoidLine;
    this.tenderItemnameTitle = tenderItemnameTitle;
    this.tenderListView = tenderListView;
    this.tenderPriceTitle = tenderPriceTitle;
    this.tenderQtyTitle = tenderQtyTitle;
    this.tenderReturnQtyTitle = tenderReturnQtyTitle;
    this.tenderSubTotalBtn = tenderSubTotalBtn;
    this.tenderSubTotalLabelBtn = tenderSubTotalLabelBtn;
    this.tenderTaxBtn = tenderTaxBtn;
    this.tenderTaxLabelBtn = tenderTaxLabelBtn;
    this.tenderTitleFrm = tenderTitleFrm;
    this.tenderTotalDueBtn = tenderTotalDueBtn;
    this.tenderTotalDueFrm = tenderTotalDueFrm;
    this.tenderTotalDueLabelBtn = tenderTotalDueLabelBtn;
    this.tenderUnitPriceTitle = tenderUnitPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderLeftcontentsSaleitemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout's root layout attributes are not resolved against a container,
    // and nothing is attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static TenderLeftcontentsSaleitemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's root even when a parent is
    // given; parent then only supplies layout params, and the separate addView does the attaching.
    View root = inflater.inflate(R.layout.tender_leftcontents_saleitem_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order starting with btnQty, so when several are absent only the first
   * missing one in that order is reported.
   */
  @NonNull
  public static TenderLeftcontentsSaleitemInfoBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this labeled block happens only through a break; for example, a missing
    // tender_ListView leaves id equal to R.id.tender_ListView after the six earlier lookups
    // succeed, and that ID reaches the error message.
    missingId: {
      id = R.id.btnQty;
      // findChildViewById infers Button from the assignment through an unchecked cast, so an
      // element of an incompatible type fails with ClassCastException here instead of with the
      // missing-view error.
      Button btnQty = ViewBindings.findChildViewById(rootView, id);
      if (btnQty == null) {
        break missingId;
      }

      id = R.id.btnQtyMinus;
      Button btnQtyMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnQtyMinus == null) {
        break missingId;
      }

      id = R.id.btnQtyPlus;
      Button btnQtyPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnQtyPlus == null) {
        break missingId;
      }

      id = R.id.btnVoidAll;
      Button btnVoidAll = ViewBindings.findChildViewById(rootView, id);
      if (btnVoidAll == null) {
        break missingId;
      }

      id = R.id.btnVoidLine;
      Button btnVoidLine = ViewBindings.findChildViewById(rootView, id);
      if (btnVoidLine == null) {
        break missingId;
      }

      id = R.id.tender_ItemnameTitle;
      TextView tenderItemnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderItemnameTitle == null) {
        break missingId;
      }

      id = R.id.tender_ListView;
      ListView tenderListView = ViewBindings.findChildViewById(rootView, id);
      if (tenderListView == null) {
        break missingId;
      }

      id = R.id.tender_PriceTitle;
      TextView tenderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderPriceTitle == null) {
        break missingId;
      }

      id = R.id.tender_QtyTitle;
      TextView tenderQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderQtyTitle == null) {
        break missingId;
      }

      id = R.id.tender_returnQtyTitle;
      TextView tenderReturnQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderReturnQtyTitle == null) {
        break missingId;
      }

      id = R.id.tender_subTotal_btn;
      Button tenderSubTotalBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderSubTotalBtn == null) {
        break missingId;
      }

      id = R.id.tender_subTotal_label_btn;
      Button tenderSubTotalLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderSubTotalLabelBtn == null) {
        break missingId;
      }

      id = R.id.tender_tax_btn;
      Button tenderTaxBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderTaxBtn == null) {
        break missingId;
      }

      id = R.id.tender_tax_label_btn;
      Button tenderTaxLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderTaxLabelBtn == null) {
        break missingId;
      }

      id = R.id.tender_TitleFrm;
      LinearLayout tenderTitleFrm = ViewBindings.findChildViewById(rootView, id);
      if (tenderTitleFrm == null) {
        break missingId;
      }

      id = R.id.tender_totalDue_btn;
      Button tenderTotalDueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderTotalDueBtn == null) {
        break missingId;
      }

      id = R.id.tender_totalDueFrm;
      LinearLayout tenderTotalDueFrm = ViewBindings.findChildViewById(rootView, id);
      if (tenderTotalDueFrm == null) {
        break missingId;
      }

      id = R.id.tender_totalDue_label_btn;
      Button tenderTotalDueLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderTotalDueLabelBtn == null) {
        break missingId;
      }

      id = R.id.tender_UnitPriceTitle;
      TextView tenderUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderUnitPriceTitle == null) {
        break missingId;
      }

      // The root cast runs after all child lookups, so a non-LinearLayout root still fails here
      // with ClassCastException.
      return new TenderLeftcontentsSaleitemInfoBinding((LinearLayout) rootView, btnQty, btnQtyMinus,
          btnQtyPlus, btnVoidAll, btnVoidLine, tenderItemnameTitle, tenderListView, tenderPriceTitle,
          tenderQtyTitle, tenderReturnQtyTitle, tenderSubTotalBtn, tenderSubTotalLabelBtn,
          tenderTaxBtn, tenderTaxLabelBtn, tenderTitleFrm, tenderTotalDueBtn, tenderTotalDueFrm,
          tenderTotalDueLabelBtn, tenderUnitPriceTitle);
    }
    // Runs only after a break, with id holding the failed lookup; the resource name turns that
    // number into the readable ID shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the discount_order_dlg_fragment layout to 36 typed child views plus its LinearLayout
 * root. These include eleven ToggleButtons named discountUnit1 to discountUnit11, a NumPadLayout_
 * and several frames, labels and buttons. inflate creates the view tree and passes its root to
 * bind, which looks each id up in a fixed order. If every lookup succeeds, bind builds the holder
 * through the private constructor. The first id that cannot be found ends the lookup with a
 * NullPointerException naming it, and later ids are never checked. Instances never change after
 * construction, so callers read the public fields directly and use getRoot for the top-level view.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class DiscountOrderDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout afterDiscountFrm;

  @NonNull
  public final TextView afterDiscountLbl;

  @NonNull
  public final TextView afterDiscountPrice;

  @NonNull
  public final LinearLayout beforeDiscountFrm;

  @NonNull
  public final TextView beforeDiscountLbl;

  @NonNull
  public final TextView beforeDiscountPrice;

  @NonNull
  public final ToggleButton discountCashBtn;

  @NonNull
  public final ImageView discountExitBtn;

  @NonNull
  public final LinearLayout discountFrm;

  @NonNull
  public final LinearLayout discountLblFrm;

  @NonNull
  public final ToggleButton discountPercentBtn;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final LinearLayout discountTitleForm;

  @NonNull
  public final TextView discountTxt;

  /**
   * The discountUnit fields are declared in string order, so discountUnit10 and discountUnit11
   * come right after discountUnit1 and before discountUnit2; bind and the constructor use the same
   * sequence.
   */
  @NonNull
  public final ToggleButton discountUnit1;

  @NonNull
  public final ToggleButton discountUnit10;

  @NonNull
  public final ToggleButton discountUnit11;

  @NonNull
  public final ToggleButton discountUnit2;

  @NonNull
  public final ToggleButton discountUnit3;

  @NonNull
  public final ToggleButton discountUnit4;

  @NonNull
  public final ToggleButton discountUnit5;

  @NonNull
  public final ToggleButton discountUnit6;

  @NonNull
  public final ToggleButton discountUnit7;

  @NonNull
  public final ToggleButton discountUnit8;

  @NonNull
  public final ToggleButton discountUnit9;

  @NonNull
  public final LinearLayout discountUnitFrm;

  @NonNull
  public final LinearLayout discountUnitMvFrm;

  @NonNull
  public final Button discountUnitMvLeft;

  @NonNull
  public final LinearLayout discountUnitMvLeftbg;

  @NonNull
  public final Button discountUnitMvRight;

  @NonNull
  public final LinearLayout discountUnitMvRightBg;

  @NonNull
  public final TextView discountUnitTitle;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final ImageView userInputCheck;

  @NonNull
  public final TextView userInputTxt;

  /**
   * Private, so bind is the only way to build an instance; the parameter order is the order in
   * which bind looks up the views, and a new view must be added in the same position in both.
   */
  private DiscountOrderDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterDiscountFrm, @NonNull TextView afterDiscountLbl,
      @NonNull TextView afterDiscountPrice, @NonNull LinearLayout beforeDiscountFrm,
      @NonNull TextView beforeDiscountLbl, @NonNull TextView beforeDiscountPrice,
      @NonNull ToggleButton discountCashBtn, @NonNull ImageView discountExitBtn,
      @NonNull LinearLayout discountFrm, @NonNull LinearLayout discountLblFrm,
      @NonNull ToggleButton discountPercentBtn, @NonNull TextView discountPrice,
      @NonNull TextView discountTitle, @NonNull LinearLayout discountTitleForm,
      @NonNull TextView discountTxt, @NonNull ToggleButton discountUnit1,
      @NonNull ToggleButton discountUnit10, @NonNull ToggleButton discountUnit11,
      @NonNull ToggleButton discountUnit2, @NonNull ToggleButton discountUnit3,
      @NonNull ToggleButton discountUnit4, @NonNull ToggleButton discountUnit5,
      @NonNull ToggleButton discountUnit6, @NonNull ToggleButton discountUnit7,
      @NonNull ToggleButton discountUnit8, @NonNull ToggleButton discountUnit9,
      @NonNull LinearLayout discountUnitFrm, @NonNull LinearLayout discountUnitMvFrm,
      @NonNull Button discountUnitMvLeft, @NonNull LinearLayout discountUnitMvLeftbg,
      @NonNull Button discountUnitMvRight, @NonNull LinearLayout discountUnitMvRightBg,
      @NonNull TextView discountUnitTitle, @NonNull NumPadLayout_ numPadLayout,
      @NonNull ImageView userInputCheck, @NonNull TextView userInputTxt) {
    // Each assignment copies one reference, so the binding shares views with the layout rather
    // than copying them.
    this.rootView = rootView;
    this.afterDiscountFrm = afterDiscountFrm;
    this.afterDiscountLbl = afterDiscountLbl;
    this.afterDiscountPrice = afterDiscountPrice;
    this.beforeDiscountFrm = beforeDiscountFrm;
    this.beforeDiscountLbl = beforeDiscountLbl;
    this.beforeDiscountPrice = beforeDiscountPrice;
    this.discountCashBtn = discountCashBtn;
    this.discountExitBtn = discountExitBtn;
    this.discountFrm = discountFrm;
    this.discountLblFrm = discountLblFrm;
    this.discountPercentBtn = discountPercentBtn;
    this.discountPrice = discountPrice;
    this.discountTitle = discountTitle;
    this.discountTitleForm = discountTitleForm;
    this.discountTxt = discountTxt;
    this.discountUnit1 = discountUnit1;
    this.discountUnit10 = discountUnit10;
    this.discountUnit11 = discountUnit11;
    this.discountUnit2 = discountUnit2;
    this.discountUnit3 = discountUnit3;
    this.discountUnit4 = discountUnit4;
    this.discountUnit5 = discountUnit5;
    this.discountUnit6 = discountUnit6;
    this.discountUnit7 = discountUnit7;
    this.discountUnit8 = discountUnit8;
    this.discountUnit9 = discountUnit9;
    this.discountUnitFrm = discountUnitFrm;
    this.discountUnitMvFrm = discountUnitMvFrm;
    this.discountUnitMvLeft = discountUnitMvLeft;
    this.discountUnitMvLeftbg = discountUnitMvLeftbg;
    this.discountUnitMvRight = discountUnitMvRight;
    this.discountUnitMvRightBg = discountUnitMvRightBg;
    this.discountUnitTitle = discountUnitTitle;
    this.numPadLayout = numPadLayout;
    this.userInputCheck = userInputCheck;
    this.userInputTxt = userInputTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountOrderDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountOrderDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's LinearLayout root, which
    // the cast in bind requires; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.discount_order_dlg_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether the root was attached or not, bind runs the same checks on the fresh tree.
    return bind(root);
  }

  @NonNull
  public static DiscountOrderDlgFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in constructor order, so the error names the earliest absent id. For
      // example, if both discountCashBtn and discountUnit3 are absent, the message names
      // discountCashBtn, because its check comes first.
      id = R.id.afterDiscountFrm;
      LinearLayout afterDiscountFrm = ViewBindings.findChildViewById(rootView, id);
      if (afterDiscountFrm == null) {
        break missingId;
      }

      id = R.id.afterDiscountLbl;
      TextView afterDiscountLbl = ViewBindings.findChildViewById(rootView, id);
      if (afterDiscountLbl == null) {
        break missingId;
      }

      id = R.id.afterDiscountPrice;
      TextView afterDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (afterDiscountPrice == null) {
        break missingId;
      }

      id = R.id.beforeDiscountFrm;
      LinearLayout beforeDiscountFrm = ViewBindings.findChildViewById(rootView, id);
      if (beforeDiscountFrm == null) {
        break missingId;
      }

      id = R.id.beforeDiscountLbl;
      TextView beforeDiscountLbl = ViewBindings.findChildViewById(rootView, id);
      if (beforeDiscountLbl == null) {
        break missingId;
      }

      id = R.id.beforeDiscountPrice;
      TextView beforeDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (beforeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.discountCashBtn;
      // The generic lookup infers ToggleButton from the assignment, so a plain Button under this
      // id would throw ClassCastException rather than returning null.
      ToggleButton discountCashBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountCashBtn == null) {
        break missingId;
      }

      id = R.id.discountExitBtn;
      ImageView discountExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountExitBtn == null) {
        break missingId;
      }

      id = R.id.discountFrm;
      LinearLayout discountFrm = ViewBindings.findChildViewById(rootView, id);
      if (discountFrm == null) {
        break missingId;
      }

      id = R.id.discountLblFrm;
      LinearLayout discountLblFrm = ViewBindings.findChildViewById(rootView, id);
      if (discountLblFrm == null) {
        break missingId;
      }

      id = R.id.discountPercentBtn;
      ToggleButton discountPercentBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentBtn == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discountTitleForm;
      LinearLayout discountTitleForm = ViewBindings.findChildViewById(rootView, id);
      if (discountTitleForm == null) {
        break missingId;
      }

      id = R.id.discountTxt;
      TextView discountTxt = ViewBindings.findChildViewById(rootView, id);
      if (discountTxt == null) {
        break missingId;
      }

      id = R.id.discountUnit1;
      ToggleButton discountUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit1 == null) {
        break missingId;
      }

      // Checked before discountUnit2 because the lookups follow the field order; this changes
      // which id the exception reports when more than one unit button is absent.
      id = R.id.discountUnit10;
      ToggleButton discountUnit10 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit10 == null) {
        break missingId;
      }

      id = R.id.discountUnit11;
      ToggleButton discountUnit11 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit11 == null) {
        break missingId;
      }

      id = R.id.discountUnit2;
      ToggleButton discountUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit2 == null) {
        break missingId;
      }

      id = R.id.discountUnit3;
      ToggleButton discountUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit3 == null) {
        break missingId;
      }

      id = R.id.discountUnit4;
      ToggleButton discountUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit4 == null) {
        break missingId;
      }

      id = R.id.discountUnit5;
      ToggleButton discountUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit5 == null) {
        break missingId;
      }

      id = R.id.discountUnit6;
      ToggleButton discountUnit6 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit6 == null) {
        break missingId;
      }

      id = R.id.discountUnit7;
      ToggleButton discountUnit7 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit7 == null) {
        break missingId;
      }

      id = R.id.discountUnit8;
      ToggleButton discountUnit8 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit8 == null) {
        break missingId;
      }

      id = R.id.discountUnit9;
      ToggleButton discountUnit9 = ViewBindings.findChildViewById(rootView, id);
      if (discountUnit9 == null) {
        break missingId;
      }

      id = R.id.discountUnitFrm;
      LinearLayout discountUnitFrm = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitFrm == null) {
        break missingId;
      }

      id = R.id.discountUnitMvFrm;
      LinearLayout discountUnitMvFrm = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvFrm == null) {
        break missingId;
      }

      id = R.id.discountUnitMvLeft;
      Button discountUnitMvLeft = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvLeft == null) {
        break missingId;
      }

      id = R.id.discountUnitMvLeftbg;
      LinearLayout discountUnitMvLeftbg = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvLeftbg == null) {
        break missingId;
      }

      id = R.id.discountUnitMvRight;
      Button discountUnitMvRight = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvRight == null) {
        break missingId;
      }

      id = R.id.discountUnitMvRightBg;
      LinearLayout discountUnitMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitMvRightBg == null) {
        break missingId;
      }

      id = R.id.discountUnitTitle;
      TextView discountUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitTitle == null) {
        break missingId;
      }

      // Same id name as in the easy pay layout; the two are separate layouts, and each binding
      // looks only below its own root.
      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.userInputCheck;
      ImageView userInputCheck = ViewBindings.findChildViewById(rootView, id);
      if (userInputCheck == null) {
        break missingId;
      }

      id = R.id.userInputTxt;
      TextView userInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (userInputTxt == null) {
        break missingId;
      }

      // Reached only after all 36 lookups have found a view. The cast requires the layout's
      // top-level view to be a LinearLayout, so any other root type throws ClassCastException
      // here.
      return new DiscountOrderDlgFragmentBinding((LinearLayout) rootView, afterDiscountFrm,
          afterDiscountLbl, afterDiscountPrice, beforeDiscountFrm, beforeDiscountLbl,
          beforeDiscountPrice, discountCashBtn, discountExitBtn, discountFrm, discountLblFrm,
          discountPercentBtn, discountPrice, discountTitle, discountTitleForm, discountTxt,
          discountUnit1, discountUnit10, discountUnit11, discountUnit2, discountUnit3,
          discountUnit4, discountUnit5, discountUnit6, discountUnit7, discountUnit8,
          discountUnit9, discountUnitFrm, discountUnitMvFrm, discountUnitMvLeft,
          discountUnitMvLeftbg, discountUnitMvRight, discountUnitMvRightBg, discountUnitTitle,
          numPadLayout, userInputCheck, userInputTxt);
    }
    // Gives the resource name of the id held from the last lookup that failed, in package:id/entry
    // form, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the salon_open_price_dlg_fragment layout into a holder of typed references to a
 * LinearLayout root and the button, number pad, text views, EditText and nested LinearLayouts
 * inside it. Callers either inflate the layout through an inflate overload or pass an already
 * inflated tree to bind. Both paths end in bind, which resolves every view by id before the
 * private constructor runs. A tree lacking any of the expected ids yields an exception instead of
 * a half-filled binding.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class SalonOpenPriceDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button discountExitBtn;

  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView openPrice;

  @NonNull
  public final LinearLayout openPriceFrm;

  @NonNull
  public final TextView openPriceLbl;

  @NonNull
  public final EditText openPriceName;

  @NonNull
  public final LinearLayout openPriceNameFrm;

  @NonNull
  public final TextView openPriceNameLbl;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before passing it here.
   */
  private SalonOpenPriceDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button discountExitBtn, @NonNull NumPadLayout_ numPadLayout,
      @NonNull TextView openPrice, @NonNull LinearLayout openPriceFrm,
      @NonNull TextView openPriceLbl, @NonNull EditText openPriceName,
      @NonNull LinearLayout openPriceNameFrm, @NonNull TextView openPriceNameLbl) {
    this.rootView = rootView;
    this.discountExitBtn = discountExitBtn;
    this.numPadLayout = numPadLayout;
    this.openPrice = openPrice;
    this.openPriceFrm = openPriceFrm;
    this.openPriceLbl = openPriceLbl;
    this.openPriceName = openPriceName;
    this.openPriceNameFrm = openPriceNameFrm;
    this.openPriceNameLbl = openPriceNameLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonOpenPriceDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonOpenPriceDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than through the inflater, so bind always receives
    // the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.salon_open_price_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonOpenPriceDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in declaration order and the first one not found ends the search; if
    // openPriceLbl is absent while the four lookups before it succeed, id ends as
    // R.id.openPriceLbl and the last three views are never looked up.
    missingId: {
      id = R.id.discountExitBtn;
      Button discountExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountExitBtn == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than returning null.
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.openPrice;
      TextView openPrice = ViewBindings.findChildViewById(rootView, id);
      if (openPrice == null) {
        break missingId;
      }

      id = R.id.openPriceFrm;
      LinearLayout openPriceFrm = ViewBindings.findChildViewById(rootView, id);
      if (openPriceFrm == null) {
        break missingId;
      }

      id = R.id.openPriceLbl;
      TextView openPriceLbl = ViewBindings.findChildViewById(rootView, id);
      if (openPriceLbl == null) {
        break missingId;
      }

      id = R.id.openPriceName;
      EditText openPriceName = ViewBindings.findChildViewById(rootView, id);
      if (openPriceName == null) {
        break missingId;
      }

      id = R.id.openPriceNameFrm;
      LinearLayout openPriceNameFrm = ViewBindings.findChildViewById(rootView, id);
      if (openPriceNameFrm == null) {
        break missingId;
      }

      id = R.id.openPriceNameLbl;
      TextView openPriceNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (openPriceNameLbl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose top view has another class
      // throws ClassCastException after all eight lookups have succeeded.
      return new SalonOpenPriceDlgFragmentBinding((LinearLayout) rootView, discountExitBtn,
          numPadLayout, openPrice, openPriceFrm, openPriceLbl, openPriceName, openPriceNameFrm,
          openPriceNameLbl);
    }
    // getResourceName yields the full package:type/entry form, so the message ends with
    // id/openPriceLbl in the example above, naming the layout element to look for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the open-price dialog layout. inflate builds it and passes the root to bind, which looks
 * up six required views and stores them in public final fields: an exit button, a NumPadLayout_, a
 * frame and three text views. A missing view stops bind with a NullPointerException, and the
 * binding keeps no other state.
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
import com.norretix.pos.view.NumPadLayout_;

public final class OpenPriceDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button discountExitBtn;

  /**
   * This field is typed as NumPadLayout_, so the view under numPadLayout must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView openPrice;

  /**
   * openPriceFrm is a LinearLayout and openPrice is a TextView looked up separately; bind needs
   * both ids present under the root.
   */
  @NonNull
  public final LinearLayout openPriceFrm;

  @NonNull
  public final TextView openPriceLbl;

  @NonNull
  public final TextView tvTitle;

  private OpenPriceDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button discountExitBtn, @NonNull NumPadLayout_ numPadLayout,
      @NonNull TextView openPrice, @NonNull LinearLayout openPriceFrm,
      @NonNull TextView openPriceLbl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.discountExitBtn = discountExitBtn;
    this.numPadLayout = numPadLayout;
    this.openPrice = openPrice;
    this.openPriceFrm = openPriceFrm;
    this.openPriceLbl = openPriceLbl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenPriceDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenPriceDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching waits for the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.open_price_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenPriceDlgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run discountExitBtn, numPadLayout, openPrice, openPriceFrm, openPriceLbl, tvTitle,
    // and a break leaves id set to the one that failed.
    missingId: {
      id = R.id.discountExitBtn;
      Button discountExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountExitBtn == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found. rootView must be a LinearLayout for this cast to succeed.
      return new OpenPriceDlgFragmentBinding((LinearLayout) rootView, discountExitBtn, numPadLayout,
          openPrice, openPriceFrm, openPriceLbl, tvTitle);
    }
    // Only the first missing id in lookup order appears, for example "com.norretix.pos:id/openPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the giftcard_refund_price_dlg_fragment layout in a holder with its LinearLayout root and
 * five required children: one Button, three TextViews and a nested LinearLayout. inflate passes
 * the new root to bind, which resolves each child by id in turn and throws on the first one it
 * cannot find, so every public field is non-null once an instance exists.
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

public final class GiftcardRefundPriceDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button discountExitBtn;

  @NonNull
  public final TextView openPrice;

  @NonNull
  public final LinearLayout openPriceFrm;

  @NonNull
  public final TextView openPriceLbl;

  @NonNull
  public final TextView tvTitle;

  private GiftcardRefundPriceDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button discountExitBtn, @NonNull TextView openPrice,
      @NonNull LinearLayout openPriceFrm, @NonNull TextView openPriceLbl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.discountExitBtn = discountExitBtn;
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
  public static GiftcardRefundPriceDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftcardRefundPriceDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than parent;
    // attaching happens next, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.giftcard_refund_price_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftcardRefundPriceDlgFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view found under this id that is not a Button fails with ClassCastException at this
      // assignment, not with the missing-view error below.
      id = R.id.discountExitBtn;
      Button discountExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountExitBtn == null) {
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

      // Reached only when all five lookups succeeded; the root must also be a LinearLayout or this
      // cast throws.
      return new GiftcardRefundPriceDlgFragmentBinding((LinearLayout) rootView, discountExitBtn,
          openPrice, openPriceFrm, openPriceLbl, tvTitle);
    }
    // Reached only through a break, so id names the first missing child; if openPriceLbl alone is
    // absent, the message ends in id/openPriceLbl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

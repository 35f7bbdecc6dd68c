/*
 * Wraps one inflated sale_delivery_list_item layout and holds final references to its nine named
 * child views, eight TextViews and one LinearLayout. The inflate overloads build the view tree and
 * pass it to bind. bind resolves the ids in a fixed order and calls the private constructor only
 * when every lookup succeeds. Otherwise it throws NullPointerException carrying the resource name
 * of the first missing id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SaleDeliveryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named exactly as its layout id R.id.Salekind, which bind looks up first.
   */
  @NonNull
  public final TextView Salekind;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView payment;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView sNumber;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private SaleDeliveryListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView Salekind,
      @NonNull TextView addr, @NonNull TextView amt, @NonNull TextView discount,
      @NonNull LinearLayout headerLayout, @NonNull TextView number, @NonNull TextView payment,
      @NonNull TextView phoneNumber, @NonNull TextView sNumber) {
    this.rootView = rootView;
    this.Salekind = Salekind;
    this.addr = addr;
    this.amt = amt;
    this.discount = discount;
    this.headerLayout = headerLayout;
    this.number = number;
    this.payment = payment;
    this.phoneNumber = phoneNumber;
    this.sNumber = sNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root receives no layout params from a container and stays unattached; the
   * caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static SaleDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleDeliveryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row rather than parent; attaching is
    // done by hand afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.sale_delivery_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleDeliveryListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out here with id left at the failing value, e.g. R.id.discount
    // when Salekind, addr and amt were found but discount was not.
    missingId: {
      id = R.id.Salekind;
      TextView Salekind = ViewBindings.findChildViewById(rootView, id);
      if (Salekind == null) {
        break missingId;
      }

      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.payment;
      TextView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sNumber;
      TextView sNumber = ViewBindings.findChildViewById(rootView, id);
      if (sNumber == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout.
      return new SaleDeliveryListItemBinding((LinearLayout) rootView, Salekind, addr, amt, discount,
          headerLayout, number, payment, phoneNumber, sNumber);
    }
    // The local variable may share the label's name because Java keeps labels in a separate
    // namespace; the message ends in the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

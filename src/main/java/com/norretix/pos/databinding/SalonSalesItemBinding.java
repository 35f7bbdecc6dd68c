/*
 * Binds one row of the salon sales list to typed references for seventeen child views. These are
 * the service name, price, employee and hold image, the discount and room groups (each a layout
 * plus name, quantity, unit price and price views), and three more layouts. Both inflate overloads
 * end in bind, which checks every child by id before the private constructor runs. All fields are
 * final and set once, so an instance stays tied to the row it was built from. The first id that
 * cannot be found stops binding with an exception that names it.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalonSalesItemBinding implements ViewBinding {
  /**
   * Root of the row. It is returned by getRoot, which narrows the return type so callers can treat
   * it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The discount fields are a layout plus four text views for name, price, quantity and unit
   * price. The room fields further down repeat the same shape.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountQty;

  @NonNull
  public final TextView discountUnitPrice;

  /**
   * kitchenmemoLayout, modifierItemLayout and setItemLayout are bound here as plain LinearLayout
   * references. This class only finds them and never adds children to them.
   */
  @NonNull
  public final LinearLayout kitchenmemoLayout;

  @NonNull
  public final LinearLayout modifierItemLayout;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomPrice;

  @NonNull
  public final TextView roomQty;

  @NonNull
  public final TextView roomUnitPrice;

  @NonNull
  public final TextView salesEmployee;

  @NonNull
  public final TextView salesPrice;

  /**
   * The only ImageView in the row. The lookup's result type comes from the variable it is assigned
   * to in bind, so a view of another type under this id fails at that assignment.
   */
  @NonNull
  public final ImageView salesServiceItemHold;

  @NonNull
  public final TextView salesServiceName;

  @NonNull
  public final LinearLayout setItemLayout;

  /**
   * Takes the root and all seventeen children in the same order bind looks them up. It is private,
   * so every instance has already passed bind's null checks.
   */
  private SalonSalesItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountName,
      @NonNull TextView discountPrice, @NonNull TextView discountQty,
      @NonNull TextView discountUnitPrice, @NonNull LinearLayout kitchenmemoLayout,
      @NonNull LinearLayout modifierItemLayout, @NonNull LinearLayout roomLayout,
      @NonNull TextView roomName, @NonNull TextView roomPrice, @NonNull TextView roomQty,
      @NonNull TextView roomUnitPrice, @NonNull TextView salesEmployee,
      @NonNull TextView salesPrice, @NonNull ImageView salesServiceItemHold,
      @NonNull TextView salesServiceName, @NonNull LinearLayout setItemLayout) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.discountName = discountName;
    this.discountPrice = discountPrice;
    this.discountQty = discountQty;
    this.discountUnitPrice = discountUnitPrice;
    this.kitchenmemoLayout = kitchenmemoLayout;
    this.modifierItemLayout = modifierItemLayout;
    this.roomLayout = roomLayout;
    this.roomName = roomName;
    this.roomPrice = roomPrice;
    this.roomQty = roomQty;
    this.roomUnitPrice = roomUnitPrice;
    this.salesEmployee = salesEmployee;
    this.salesPrice = salesPrice;
    this.salesServiceItemHold = salesServiceItemHold;
    this.salesServiceName = salesServiceName;
    this.setItemLayout = setItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSalesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalonSalesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added to parent only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.salon_sales_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSalesItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is overwritten before each one, so after a break it names
    // the view that failed. For example, if roomQty is missing, the five discount views, the three
    // layouts up to roomLayout, and roomName and roomPrice are found first. The block then breaks,
    // and salesPrice and the views after it are never searched.
    missingId: {
      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discountName;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discountQty;
      TextView discountQty = ViewBindings.findChildViewById(rootView, id);
      if (discountQty == null) {
        break missingId;
      }

      id = R.id.discountUnitPrice;
      TextView discountUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountUnitPrice == null) {
        break missingId;
      }

      id = R.id.kitchenmemoLayout;
      LinearLayout kitchenmemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (kitchenmemoLayout == null) {
        break missingId;
      }

      id = R.id.modifierItemLayout;
      LinearLayout modifierItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifierItemLayout == null) {
        break missingId;
      }

      id = R.id.roomLayout;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.roomPrice;
      TextView roomPrice = ViewBindings.findChildViewById(rootView, id);
      if (roomPrice == null) {
        break missingId;
      }

      id = R.id.roomQty;
      TextView roomQty = ViewBindings.findChildViewById(rootView, id);
      if (roomQty == null) {
        break missingId;
      }

      id = R.id.roomUnitPrice;
      TextView roomUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (roomUnitPrice == null) {
        break missingId;
      }

      id = R.id.salesEmployee;
      TextView salesEmployee = ViewBindings.findChildViewById(rootView, id);
      if (salesEmployee == null) {
        break missingId;
      }

      id = R.id.salesPrice;
      TextView salesPrice = ViewBindings.findChildViewById(rootView, id);
      if (salesPrice == null) {
        break missingId;
      }

      id = R.id.salesServiceItemHold;
      ImageView salesServiceItemHold = ViewBindings.findChildViewById(rootView, id);
      if (salesServiceItemHold == null) {
        break missingId;
      }

      id = R.id.salesServiceName;
      TextView salesServiceName = ViewBindings.findChildViewById(rootView, id);
      if (salesServiceName == null) {
        break missingId;
      }

      id = R.id.setItemLayout;
      LinearLayout setItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (setItemLayout == null) {
        break missingId;
      }

      // Every local here is known to be non-null. The cast requires the row's root view to be a
      // LinearLayout.
      return new SalonSalesItemBinding((LinearLayout) rootView, discountLayout, discountName,
          discountPrice, discountQty, discountUnitPrice, kitchenmemoLayout, modifierItemLayout,
          roomLayout, roomName, roomPrice, roomQty, roomUnitPrice, salesEmployee, salesPrice,
          salesServiceItemHold, salesServiceName, setItemLayout);
    }
    // Only a break reaches this point. The id is turned into its resource name, so the exception
    // text shows the name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

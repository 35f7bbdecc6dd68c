/*
 * Exposes twenty ToggleButtons with ids dUnit1 through dUnit20 from the row discount item layout,
 * whose outer view is a RelativeLayout. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind called directly on an existing row view. bind
 * finds each button by id, stopping with an exception at the first one absent, and the private
 * constructor stores them in final public fields. Fields, arguments and lookups all follow the
 * text order of the names, where dUnit10 to dUnit19 come between dUnit1 and dUnit2.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RowDiscountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton dUnit1;

  @NonNull
  public final ToggleButton dUnit10;

  @NonNull
  public final ToggleButton dUnit11;

  @NonNull
  public final ToggleButton dUnit12;

  @NonNull
  public final ToggleButton dUnit13;

  @NonNull
  public final ToggleButton dUnit14;

  @NonNull
  public final ToggleButton dUnit15;

  @NonNull
  public final ToggleButton dUnit16;

  @NonNull
  public final ToggleButton dUnit17;

  @NonNull
  public final ToggleButton dUnit18;

  @NonNull
  public final ToggleButton dUnit19;

  @NonNull
  public final ToggleButton dUnit2;

  @NonNull
  public final ToggleButton dUnit20;

  @NonNull
  public final ToggleButton dUnit3;

  @NonNull
  public final ToggleButton dUnit4;

  @NonNull
  public final ToggleButton dUnit5;

  @NonNull
  public final ToggleButton dUnit6;

  @NonNull
  public final ToggleButton dUnit7;

  @NonNull
  public final ToggleButton dUnit8;

  @NonNull
  public final ToggleButton dUnit9;

  /**
   * All twenty arguments are ToggleButtons, so the compiler cannot catch a misordered one. The
   * call in bind passes them in the same text order (dUnit1, dUnit10 through dUnit19, dUnit2,
   * dUnit20, dUnit3 and on), and any change must keep both sides aligned. For example, one slip
   * there could leave the dUnit2 field holding the dUnit20 button.
   */
  private RowDiscountItemBinding(@NonNull RelativeLayout rootView, @NonNull ToggleButton dUnit1,
      @NonNull ToggleButton dUnit10, @NonNull ToggleButton dUnit11, @NonNull ToggleButton dUnit12,
      @NonNull ToggleButton dUnit13, @NonNull ToggleButton dUnit14, @NonNull ToggleButton dUnit15,
      @NonNull ToggleButton dUnit16, @NonNull ToggleButton dUnit17, @NonNull ToggleButton dUnit18,
      @NonNull ToggleButton dUnit19, @NonNull ToggleButton dUnit2, @NonNull ToggleButton dUnit20,
      @NonNull ToggleButton dUnit3, @NonNull ToggleButton dUnit4, @NonNull ToggleButton dUnit5,
      @NonNull ToggleButton dUnit6, @NonNull ToggleButton dUnit7, @NonNull ToggleButton dUnit8,
      @NonNull ToggleButton dUnit9) {
    this.rootView = rootView;
    this.dUnit1 = dUnit1;
    this.dUnit10 = dUnit10;
    this.dUnit11 = dUnit11;
    this.dUnit12 = dUnit12;
    this.dUnit13 = dUnit13;
    this.dUnit14 = dUnit14;
    this.dUnit15 = dUnit15;
    this.dUnit16 = dUnit16;
    this.dUnit17 = dUnit17;
    this.dUnit18 = dUnit18;
    this.dUnit19 = dUnit19;
    this.dUnit2 = dUnit2;
    this.dUnit20 = dUnit20;
    this.dUnit3 = dUnit3;
    this.dUnit4 = dUnit4;
    this.dUnit5 = dUnit5;
    this.dUnit6 = dUnit6;
    this.dUnit7 = dUnit7;
    this.dUnit8 = dUnit8;
    this.dUnit9 = dUnit9;
  }

  /**
   * Returns the RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row's layout_width and layout_height from the layout are
   * dropped.
   */
  @NonNull
  public static RowDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater build fitting layout params. attachToRoot stays false so
   * bind receives the row's own root, and addView attaches it afterwards when asked.
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static RowDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the children of rootView and run in text order. Example: with dUnit3 and
   * dUnit12 both absent, the exception names dUnit12, because dUnit12 is checked before dUnit3.
   */
  @NonNull
  public static RowDiscountItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.dUnit1;
      ToggleButton dUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit1 == null) {
        break missingId;
      }

      id = R.id.dUnit10;
      ToggleButton dUnit10 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit10 == null) {
        break missingId;
      }

      id = R.id.dUnit11;
      ToggleButton dUnit11 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit11 == null) {
        break missingId;
      }

      id = R.id.dUnit12;
      ToggleButton dUnit12 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit12 == null) {
        break missingId;
      }

      id = R.id.dUnit13;
      ToggleButton dUnit13 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit13 == null) {
        break missingId;
      }

      id = R.id.dUnit14;
      ToggleButton dUnit14 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit14 == null) {
        break missingId;
      }

      id = R.id.dUnit15;
      ToggleButton dUnit15 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit15 == null) {
        break missingId;
      }

      id = R.id.dUnit16;
      ToggleButton dUnit16 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit16 == null) {
        break missingId;
      }

      id = R.id.dUnit17;
      ToggleButton dUnit17 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit17 == null) {
        break missingId;
      }

      id = R.id.dUnit18;
      ToggleButton dUnit18 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit18 == null) {
        break missingId;
      }

      id = R.id.dUnit19;
      ToggleButton dUnit19 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit19 == null) {
        break missingId;
      }

      id = R.id.dUnit2;
      ToggleButton dUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit2 == null) {
        break missingId;
      }

      // dUnit20 is checked here, right after dUnit2, not at the end; the last lookup is dUnit9.
      id = R.id.dUnit20;
      ToggleButton dUnit20 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit20 == null) {
        break missingId;
      }

      id = R.id.dUnit3;
      ToggleButton dUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit3 == null) {
        break missingId;
      }

      id = R.id.dUnit4;
      ToggleButton dUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit4 == null) {
        break missingId;
      }

      id = R.id.dUnit5;
      ToggleButton dUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit5 == null) {
        break missingId;
      }

      id = R.id.dUnit6;
      ToggleButton dUnit6 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit6 == null) {
        break missingId;
      }

      id = R.id.dUnit7;
      ToggleButton dUnit7 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit7 == null) {
        break missingId;
      }

      id = R.id.dUnit8;
      ToggleButton dUnit8 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit8 == null) {
        break missingId;
      }

      id = R.id.dUnit9;
      ToggleButton dUnit9 = ViewBindings.findChildViewById(rootView, id);
      if (dUnit9 == null) {
        break missingId;
      }

      // Needs rootView to be a RelativeLayout; any other type throws ClassCastException here,
      // after all twenty lookups have passed.
      return new RowDiscountItemBinding((RelativeLayout) rootView, dUnit1, dUnit10, dUnit11, dUnit12,
          dUnit13, dUnit14, dUnit15, dUnit16, dUnit17, dUnit18, dUnit19, dUnit2, dUnit20, dUnit3,
          dUnit4, dUnit5, dUnit6, dUnit7, dUnit8, dUnit9);
    }
    // Reached only through a break, so id holds the lookup that failed, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

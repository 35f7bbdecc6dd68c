/*
 * Binds the cash-drawer screen, which has ten ToggleButton items, an exit button, a title text and
 * a title-bar icon, all under a LinearLayout root. inflate builds the layout and hands its root to
 * bind, and bind can also take a root that already exists. bind checks the thirteen ids one by
 * one, and the first one not found ends the search with a NullPointerException. When all are
 * found, the private constructor copies them into public final fields.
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

/**
 * There are no setters and every field is final, so a binding stays tied to the one view tree
 * passed to bind.
 */
public final class OpenCashDrawerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the string order of their names, so cashdrawerItem10 sits between
   * cashdrawerItem1 and cashdrawerItem2 rather than after cashdrawerItem9.
   */
  @NonNull
  public final ToggleButton cashdrawerItem1;

  @NonNull
  public final ToggleButton cashdrawerItem10;

  @NonNull
  public final ToggleButton cashdrawerItem2;

  @NonNull
  public final ToggleButton cashdrawerItem3;

  @NonNull
  public final ToggleButton cashdrawerItem4;

  @NonNull
  public final ToggleButton cashdrawerItem5;

  @NonNull
  public final ToggleButton cashdrawerItem6;

  @NonNull
  public final ToggleButton cashdrawerItem7;

  @NonNull
  public final ToggleButton cashdrawerItem8;

  @NonNull
  public final ToggleButton cashdrawerItem9;

  /**
   * Unlike the ten toggles, this field is typed as a plain Button. bind fails with
   * ClassCastException if the view found under cashier_exitBtn is not a Button.
   */
  @NonNull
  public final Button cashierExitBtn;

  @NonNull
  public final TextView openCashDrawerTitle;

  @NonNull
  public final ImageView payinoutTitlebarIcon;

  /**
   * The constructor parameters mirror that field order, with item10 second. Passing the toggles in
   * numeric order instead would put the wrong view in nine of the ten toggle fields, every one
   * except cashdrawerItem1.
   */
  private OpenCashDrawerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton cashdrawerItem1, @NonNull ToggleButton cashdrawerItem10,
      @NonNull ToggleButton cashdrawerItem2, @NonNull ToggleButton cashdrawerItem3,
      @NonNull ToggleButton cashdrawerItem4, @NonNull ToggleButton cashdrawerItem5,
      @NonNull ToggleButton cashdrawerItem6, @NonNull ToggleButton cashdrawerItem7,
      @NonNull ToggleButton cashdrawerItem8, @NonNull ToggleButton cashdrawerItem9,
      @NonNull Button cashierExitBtn, @NonNull TextView openCashDrawerTitle,
      @NonNull ImageView payinoutTitlebarIcon) {
    this.rootView = rootView;
    this.cashdrawerItem1 = cashdrawerItem1;
    this.cashdrawerItem10 = cashdrawerItem10;
    this.cashdrawerItem2 = cashdrawerItem2;
    this.cashdrawerItem3 = cashdrawerItem3;
    this.cashdrawerItem4 = cashdrawerItem4;
    this.cashdrawerItem5 = cashdrawerItem5;
    this.cashdrawerItem6 = cashdrawerItem6;
    this.cashdrawerItem7 = cashdrawerItem7;
    this.cashdrawerItem8 = cashdrawerItem8;
    this.cashdrawerItem9 = cashdrawerItem9;
    this.cashierExitBtn = cashierExitBtn;
    this.openCashDrawerTitle = openCashDrawerTitle;
    this.payinoutTitlebarIcon = payinoutTitlebarIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCashDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own width and height attributes are not turned into layout params
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCashDrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it build the root's layout params without
    // adding the root. addView below adds it only when attachToParent is true, and parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.open_cash_drawer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCashDrawerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run item1, item10, item2 through item9, then the exit button, title and icon. If
    // item10 and item3 are both missing, the error names cashdrawer_item10 because it is checked
    // first.
    missingId: {
      id = R.id.cashdrawer_item1;
      ToggleButton cashdrawerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem1 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item10;
      ToggleButton cashdrawerItem10 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem10 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item2;
      ToggleButton cashdrawerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem2 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item3;
      ToggleButton cashdrawerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem3 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item4;
      ToggleButton cashdrawerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem4 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item5;
      ToggleButton cashdrawerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem5 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item6;
      ToggleButton cashdrawerItem6 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem6 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item7;
      ToggleButton cashdrawerItem7 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem7 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item8;
      ToggleButton cashdrawerItem8 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem8 == null) {
        break missingId;
      }

      id = R.id.cashdrawer_item9;
      ToggleButton cashdrawerItem9 = ViewBindings.findChildViewById(rootView, id);
      if (cashdrawerItem9 == null) {
        break missingId;
      }

      id = R.id.cashier_exitBtn;
      Button cashierExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashierExitBtn == null) {
        break missingId;
      }

      id = R.id.open_cash_drawer_title;
      TextView openCashDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (openCashDrawerTitle == null) {
        break missingId;
      }

      id = R.id.payinout_titlebar_icon;
      ImageView payinoutTitlebarIcon = ViewBindings.findChildViewById(rootView, id);
      if (payinoutTitlebarIcon == null) {
        break missingId;
      }

      // The ten toggles, the exit button, the title and the icon were all found. Only now is
      // rootView cast to LinearLayout, which throws ClassCastException for any other root type.
      return new OpenCashDrawerFragmentBinding((LinearLayout) rootView, cashdrawerItem1,
          cashdrawerItem10, cashdrawerItem2, cashdrawerItem3, cashdrawerItem4, cashdrawerItem5,
          cashdrawerItem6, cashdrawerItem7, cashdrawerItem8, cashdrawerItem9, cashierExitBtn,
          openCashDrawerTitle, payinoutTitlebarIcon);
    }
    // Reached only through a break. Missing toggle 5 gives "Missing required view with ID:
    // com.norretix.pos:id/cashdrawer_item5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

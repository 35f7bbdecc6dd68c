/*
 * Wraps the customer_regist layout and keeps its two list views, search text field, toggle buttons
 * and plain buttons in public final fields. Inflate passes the new root to bind, which finds each
 * child under the root in a fixed order. bind builds the object only when every view is present,
 * and otherwise throws with the name of the first missing id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class CustomerRegistBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot. It is the same object bind received, cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customerRegExitBtn;

  @NonNull
  public final ListView menuCategoryListView;

  @NonNull
  public final ListView menuListView;

  @NonNull
  public final EditText menuNameTxt;

  @NonNull
  public final Button menuSearchMvDown;

  @NonNull
  public final Button menuSearchMvUp;

  @NonNull
  public final Button searchBtn;

  /**
   * searchByCategoryBtn and searchByNameNBarcodeBtn are ToggleButtons, each found by its own id.
   * This class does not link their checked states, so keeping only one on at a time is up to the
   * caller.
   */
  @NonNull
  public final ToggleButton searchByCategoryBtn;

  @NonNull
  public final ToggleButton searchByNameNBarcodeBtn;

  @NonNull
  public final Button selectMenuBtn;

  /**
   * Private, and only bind calls it, after every lookup has succeeded. Several parameters are
   * Buttons or ListViews, so a swapped argument in that call would compile and bind the wrong
   * view.
   */
  private CustomerRegistBinding(@NonNull LinearLayout rootView, @NonNull Button customerRegExitBtn,
      @NonNull ListView menuCategoryListView, @NonNull ListView menuListView,
      @NonNull EditText menuNameTxt, @NonNull Button menuSearchMvDown,
      @NonNull Button menuSearchMvUp, @NonNull Button searchBtn,
      @NonNull ToggleButton searchByCategoryBtn, @NonNull ToggleButton searchByNameNBarcodeBtn,
      @NonNull Button selectMenuBtn) {
    this.rootView = rootView;
    this.customerRegExitBtn = customerRegExitBtn;
    this.menuCategoryListView = menuCategoryListView;
    this.menuListView = menuListView;
    this.menuNameTxt = menuNameTxt;
    this.menuSearchMvDown = menuSearchMvDown;
    this.menuSearchMvUp = menuSearchMvUp;
    this.searchBtn = searchBtn;
    this.searchByCategoryBtn = searchByCategoryBtn;
    this.searchByNameNBarcodeBtn = searchByNameNBarcodeBtn;
    this.selectMenuBtn = selectMenuBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach to the three-argument inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than parent. When asked, the
    // next lines add the root to parent.
    View root = inflater.inflate(R.layout.customer_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerRegistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out with id set to that view's id. For instance, a missing
    // searchBtn stops here with id equal to R.id.searchBtn and skips the toggle-button and
    // selectMenuBtn lookups.
    missingId: {
      id = R.id.customerRegExitBtn;
      Button customerRegExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerRegExitBtn == null) {
        break missingId;
      }

      id = R.id.menuCategoryListView;
      ListView menuCategoryListView = ViewBindings.findChildViewById(rootView, id);
      if (menuCategoryListView == null) {
        break missingId;
      }

      id = R.id.menuListView;
      ListView menuListView = ViewBindings.findChildViewById(rootView, id);
      if (menuListView == null) {
        break missingId;
      }

      id = R.id.menuNameTxt;
      EditText menuNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTxt == null) {
        break missingId;
      }

      id = R.id.menuSearchMvDown;
      Button menuSearchMvDown = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchMvDown == null) {
        break missingId;
      }

      id = R.id.menuSearchMvUp;
      Button menuSearchMvUp = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchMvUp == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchByCategoryBtn;
      ToggleButton searchByCategoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchByCategoryBtn == null) {
        break missingId;
      }

      id = R.id.searchByNameNBarcodeBtn;
      ToggleButton searchByNameNBarcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchByNameNBarcodeBtn == null) {
        break missingId;
      }

      id = R.id.selectMenuBtn;
      Button selectMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectMenuBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new CustomerRegistBinding((LinearLayout) rootView, customerRegExitBtn,
          menuCategoryListView, menuListView, menuNameTxt, menuSearchMvDown, menuSearchMvUp,
          searchBtn, searchByCategoryBtn, searchByNameNBarcodeBtn, selectMenuBtn);
    }
    // Reached only after a break. The resource name puts the missing id in the exception message,
    // and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

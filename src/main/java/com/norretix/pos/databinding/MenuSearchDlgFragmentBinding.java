/*
 * Binds the menu_search_dlg_fragment layout, a LinearLayout root with fifteen named children: an
 * EditText, two ListViews, an ImageView, four Buttons, two ToggleButtons, four TextViews and a
 * LinearLayout. Both inflate overloads end in bind, which resolves every child once, in
 * declaration order, and builds the instance only when none is missing. Callers then work through
 * the final fields instead of repeated searches. A missing child stops bind at that point and
 * throws NullPointerException carrying the child's resource name.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class MenuSearchDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameLabel;

  @NonNull
  public final LinearLayout llCustomerTitle;

  @NonNull
  public final ListView menuCategoryListView;

  @NonNull
  public final ListView menuListView;

  @NonNull
  public final EditText menuNameTxt;

  /**
   * Typed as ImageView rather than Button, so code using this field sees only ImageView methods.
   */
  @NonNull
  public final ImageView menuSearchExitBtn;

  @NonNull
  public final Button menuSearchMvDown;

  @NonNull
  public final Button menuSearchMvUp;

  @NonNull
  public final TextView menuSearchTitle;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final Button searchBtn;

  /**
   * The two ToggleButtons are independent fields; nothing in this class ties their checked states
   * together.
   */
  @NonNull
  public final ToggleButton searchByCategoryBtn;

  @NonNull
  public final ToggleButton searchByNameNBarcodeBtn;

  @NonNull
  public final Button selectMenuBtn;

  @NonNull
  public final TextView unitPriceLabel;

  /**
   * Private and called only from bind after all fifteen lookups succeed. The arguments are
   * positional, so their order must stay aligned with the call in bind.
   */
  private MenuSearchDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameLabel, @NonNull LinearLayout llCustomerTitle,
      @NonNull ListView menuCategoryListView, @NonNull ListView menuListView,
      @NonNull EditText menuNameTxt, @NonNull ImageView menuSearchExitBtn,
      @NonNull Button menuSearchMvDown, @NonNull Button menuSearchMvUp,
      @NonNull TextView menuSearchTitle, @NonNull TextView productNameLabel,
      @NonNull Button searchBtn, @NonNull ToggleButton searchByCategoryBtn,
      @NonNull ToggleButton searchByNameNBarcodeBtn, @NonNull Button selectMenuBtn,
      @NonNull TextView unitPriceLabel) {
    this.rootView = rootView;
    this.categoryNameLabel = categoryNameLabel;
    this.llCustomerTitle = llCustomerTitle;
    this.menuCategoryListView = menuCategoryListView;
    this.menuListView = menuListView;
    this.menuNameTxt = menuNameTxt;
    this.menuSearchExitBtn = menuSearchExitBtn;
    this.menuSearchMvDown = menuSearchMvDown;
    this.menuSearchMvUp = menuSearchMvUp;
    this.menuSearchTitle = menuSearchTitle;
    this.productNameLabel = productNameLabel;
    this.searchBtn = searchBtn;
    this.searchByCategoryBtn = searchByCategoryBtn;
    this.searchByNameNBarcodeBtn = searchByNameNBarcodeBtn;
    this.selectMenuBtn = selectMenuBtn;
    this.unitPriceLabel = unitPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSearchDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so that parent only shapes its layout params; addView follows
   * only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static MenuSearchDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_search_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSearchDlgFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // id is overwritten before each lookup, so a break leaves it pointing at the failed view. For
    // example, if the first four views are found but menuNameTxt is missing, id equals
    // R.id.menuNameTxt when control reaches the throw, and the ten remaining lookups are skipped.
    missingId: {
      // This ID is snake case while the field is categoryNameLabel. The same holds for
      // product_name_label and unit_price_label, so failure messages show the snake-case names.
      id = R.id.category_name_label;
      TextView categoryNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameLabel == null) {
        break missingId;
      }

      id = R.id.llCustomerTitle;
      LinearLayout llCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTitle == null) {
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

      id = R.id.menuSearchExitBtn;
      ImageView menuSearchExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchExitBtn == null) {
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

      id = R.id.menuSearchTitle;
      TextView menuSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchTitle == null) {
        break missingId;
      }

      id = R.id.product_name_label;
      TextView productNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNameLabel == null) {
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

      id = R.id.unit_price_label;
      TextView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // after every child was found.
      return new MenuSearchDlgFragmentBinding((LinearLayout) rootView, categoryNameLabel,
          llCustomerTitle, menuCategoryListView, menuListView, menuNameTxt, menuSearchExitBtn,
          menuSearchMvDown, menuSearchMvUp, menuSearchTitle, productNameLabel, searchBtn,
          searchByCategoryBtn, searchByNameNBarcodeBtn, selectMenuBtn, unitPriceLabel);
    }
    // getResourceName turns the integer ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

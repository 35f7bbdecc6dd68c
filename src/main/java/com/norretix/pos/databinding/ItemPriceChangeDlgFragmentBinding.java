/*
 * Gives typed access to the views of the item_price_change_dlg_fragment layout: three action
 * buttons, two list views, a name field with a search button, two toggle buttons, an exit image, a
 * move-up button and several label text views. The two inflate overloads inflate that layout and
 * pass the root to bind, and bind can also wrap a root inflated elsewhere. bind looks up sixteen
 * children one by one and builds the object only if every lookup succeeds, so no field of a
 * returned instance is null. All fields are final, so a binding refers to one view tree for its
 * whole life.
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

public final class ItemPriceChangeDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnSave;

  /**
   * The lookup in bind uses R.id.category_name_label, so the id and this field name differ in
   * spelling.
   */
  @NonNull
  public final TextView categoryNameLabel;

  @NonNull
  public final ListView menuCategoryListView;

  @NonNull
  public final ListView menuListView;

  @NonNull
  public final EditText menuNameTxt;

  @NonNull
  public final ImageView menuSearchExitBtn;

  @NonNull
  public final Button menuSearchMvUp;

  @NonNull
  public final TextView menuSearchTitle;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final Button searchBtn;

  /**
   * searchByCategoryBtn and searchByNameNBarcodeBtn are ToggleButtons and so hold a checked state;
   * this class only exposes them and links no state between them.
   */
  @NonNull
  public final ToggleButton searchByCategoryBtn;

  @NonNull
  public final ToggleButton searchByNameNBarcodeBtn;

  @NonNull
  public final TextView unitPriceChangeLabel;

  @NonNull
  public final TextView unitPriceLabel;

  /**
   * Private; only bind calls it, and only after every argument has been checked for null.
   */
  private ItemPriceChangeDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnChange, @NonNull Button btnSave,
      @NonNull TextView categoryNameLabel, @NonNull ListView menuCategoryListView,
      @NonNull ListView menuListView, @NonNull EditText menuNameTxt,
      @NonNull ImageView menuSearchExitBtn, @NonNull Button menuSearchMvUp,
      @NonNull TextView menuSearchTitle, @NonNull TextView productNameLabel,
      @NonNull Button searchBtn, @NonNull ToggleButton searchByCategoryBtn,
      @NonNull ToggleButton searchByNameNBarcodeBtn, @NonNull TextView unitPriceChangeLabel,
      @NonNull TextView unitPriceLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.btnSave = btnSave;
    this.categoryNameLabel = categoryNameLabel;
    this.menuCategoryListView = menuCategoryListView;
    this.menuListView = menuListView;
    this.menuNameTxt = menuNameTxt;
    this.menuSearchExitBtn = menuSearchExitBtn;
    this.menuSearchMvUp = menuSearchMvUp;
    this.menuSearchTitle = menuSearchTitle;
    this.productNameLabel = productNameLabel;
    this.searchBtn = searchBtn;
    this.searchByCategoryBtn = searchByCategoryBtn;
    this.searchByNameNBarcodeBtn = searchByNameNBarcodeBtn;
    this.unitPriceChangeLabel = unitPriceChangeLabel;
    this.unitPriceLabel = unitPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceChangeDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceChangeDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent, if non-null, only provides layout parameters;
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.item_price_change_dlg_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceChangeDlgFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // With sixteen lookups, the check order decides which id is reported when several views are
    // absent. Example: if both menuListView and searchBtn are missing, the sixth check breaks out
    // with id set to R.id.menuListView, so only that one is named.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The id is snake_case while the field is camelCase; the same holds for product_name_label,
      // unit_price_change_label and unit_price_label.
      id = R.id.category_name_label;
      TextView categoryNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameLabel == null) {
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

      id = R.id.unit_price_change_label;
      TextView unitPriceChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceChangeLabel == null) {
        break missingId;
      }

      id = R.id.unit_price_label;
      TextView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two views of the same type, such as two TextViews, would still compile.
      return new ItemPriceChangeDlgFragmentBinding((LinearLayout) rootView, btnCancel, btnChange,
          btnSave, categoryNameLabel, menuCategoryListView, menuListView, menuNameTxt,
          menuSearchExitBtn, menuSearchMvUp, menuSearchTitle, productNameLabel, searchBtn,
          searchByCategoryBtn, searchByNameNBarcodeBtn, unitPriceChangeLabel, unitPriceLabel);
    }
    // Only reached through a break, so id is always the id of a view that findChildViewById did
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

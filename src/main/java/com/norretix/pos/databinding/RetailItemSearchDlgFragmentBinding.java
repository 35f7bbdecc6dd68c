/*
 * Gives typed access to the views of the retail item search dialog layout, so callers can use
 * fields instead of repeated id lookups. An instance comes from one of the two inflate methods,
 * which build the view tree and pass its root to bind, or from bind called on a view already
 * inflated from the same layout. bind finds each view by id in a fixed order and hands them all to
 * the private constructor, which stores them in final fields. If any view is absent, bind throws
 * instead, naming the first missing id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RetailItemSearchDlgFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its LinearLayout type is enforced only by the cast
   * in bind, so the layout's outer element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameLabel;

  @NonNull
  public final EditText itemNameTxt;

  @NonNull
  public final Button itemSearchExitBtn;

  @NonNull
  public final Button itemSearchMvDown;

  @NonNull
  public final LinearLayout itemSearchMvDownBg;

  @NonNull
  public final Button itemSearchMvUp;

  @NonNull
  public final LinearLayout itemSearchMvUpBg;

  @NonNull
  public final TextView itemSearchTitle;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ListView menuCategoryListView;

  @NonNull
  public final ListView menuListView;

  @NonNull
  public final TextView productNameLabel;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final LinearLayout searchBtnBg;

  @NonNull
  public final ToggleButton searchByCategoryBtn;

  @NonNull
  public final ToggleButton searchByNameNBarcodeBtn;

  @NonNull
  public final Button selectItemBtn;

  @NonNull
  public final TextView unitPriceLabel;

  /**
   * Arguments are positional, and several share a type, including five Buttons and four TextViews.
   * Swapping two of them in the call from bind would still compile but would store the wrong view
   * in a field, so keep this parameter order and that call in step.
   */
  private RetailItemSearchDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameLabel, @NonNull EditText itemNameTxt,
      @NonNull Button itemSearchExitBtn, @NonNull Button itemSearchMvDown,
      @NonNull LinearLayout itemSearchMvDownBg, @NonNull Button itemSearchMvUp,
      @NonNull LinearLayout itemSearchMvUpBg, @NonNull TextView itemSearchTitle,
      @NonNull LinearLayout llTitleLayout, @NonNull ListView menuCategoryListView,
      @NonNull ListView menuListView, @NonNull TextView productNameLabel, @NonNull Button searchBtn,
      @NonNull LinearLayout searchBtnBg, @NonNull ToggleButton searchByCategoryBtn,
      @NonNull ToggleButton searchByNameNBarcodeBtn, @NonNull Button selectItemBtn,
      @NonNull TextView unitPriceLabel) {
    this.rootView = rootView;
    this.categoryNameLabel = categoryNameLabel;
    this.itemNameTxt = itemNameTxt;
    this.itemSearchExitBtn = itemSearchExitBtn;
    this.itemSearchMvDown = itemSearchMvDown;
    this.itemSearchMvDownBg = itemSearchMvDownBg;
    this.itemSearchMvUp = itemSearchMvUp;
    this.itemSearchMvUpBg = itemSearchMvUpBg;
    this.itemSearchTitle = itemSearchTitle;
    this.llTitleLayout = llTitleLayout;
    this.menuCategoryListView = menuCategoryListView;
    this.menuListView = menuListView;
    this.productNameLabel = productNameLabel;
    this.searchBtn = searchBtn;
    this.searchBtnBg = searchBtnBg;
    this.searchByCategoryBtn = searchByCategoryBtn;
    this.searchByNameNBarcodeBtn = searchByNameNBarcodeBtn;
    this.selectItemBtn = selectItemBtn;
    this.unitPriceLabel = unitPriceLabel;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no container, the inflater has nothing to
   * build layout params from, so the outer view's layout_width and layout_height from the layout
   * are dropped.
   */
  @NonNull
  public static RetailItemSearchDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build layout params that fit that
   * container. attachToRoot stays false so the call returns the layout's own root rather than the
   * parent, and addView then attaches it when asked. Passing attachToParent as true needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static RetailItemSearchDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.retail_item_search_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, however it was inflated. Each lookup searches the
   * children of rootView, not rootView itself. The checks run in the order below and stop at the
   * first absent view, so only one id is ever reported. Example: with both itemNameTxt and
   * unitPriceLabel missing, the message names itemNameTxt, which is checked second.
   */
  @NonNull
  public static RetailItemSearchDlgFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.category_name_label;
      TextView categoryNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameLabel == null) {
        break missingId;
      }

      id = R.id.itemNameTxt;
      EditText itemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTxt == null) {
        break missingId;
      }

      id = R.id.itemSearchExitBtn;
      Button itemSearchExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchExitBtn == null) {
        break missingId;
      }

      id = R.id.itemSearchMvDown;
      Button itemSearchMvDown = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMvDown == null) {
        break missingId;
      }

      id = R.id.itemSearchMvDownBg;
      LinearLayout itemSearchMvDownBg = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMvDownBg == null) {
        break missingId;
      }

      id = R.id.itemSearchMvUp;
      Button itemSearchMvUp = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMvUp == null) {
        break missingId;
      }

      id = R.id.itemSearchMvUpBg;
      LinearLayout itemSearchMvUpBg = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMvUpBg == null) {
        break missingId;
      }

      id = R.id.itemSearchTitle;
      TextView itemSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchTitle == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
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

      id = R.id.searchBtnBg;
      LinearLayout searchBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnBg == null) {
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

      id = R.id.selectItemBtn;
      Button selectItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectItemBtn == null) {
        break missingId;
      }

      id = R.id.unit_price_label;
      TextView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast then needs rootView to be a
      // LinearLayout; any other type throws ClassCastException here.
      return new RetailItemSearchDlgFragmentBinding((LinearLayout) rootView, categoryNameLabel,
          itemNameTxt, itemSearchExitBtn, itemSearchMvDown, itemSearchMvDownBg, itemSearchMvUp,
          itemSearchMvUpBg, itemSearchTitle, llTitleLayout, menuCategoryListView, menuListView,
          productNameLabel, searchBtn, searchBtnBg, searchByCategoryBtn, searchByNameNBarcodeBtn,
          selectItemBtn, unitPriceLabel);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns that integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true, so a caller never
    // receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the menu_item_pager_view layout: a RelativeLayout root with one ImageView, seven
 * TextViews, one LinearLayout, three RelativeLayouts and a plain View. inflate builds the view
 * tree, and bind resolves all thirteen children once, in the order the fields are declared, so
 * callers reach each one through a final field. An instance exists only when every lookup
 * succeeds. The first absent ID stops bind and is reported by its resource name in a
 * NullPointerException.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class MenuItemPagerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemInfoNoImg;

  @NonNull
  public final TextView itemInfoNoImgPrice;

  @NonNull
  public final TextView itemInfoPrice;

  @NonNull
  public final TextView itemOpenPriceFlag;

  @NonNull
  public final TextView itemOver;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final LinearLayout litemInfoNoImg;

  @NonNull
  public final RelativeLayout ritemInfo;

  @NonNull
  public final RelativeLayout ritemOpenPriceFlag;

  @NonNull
  public final RelativeLayout ritemType;

  /**
   * Typed as a plain View, so any widget carrying the view_line ID satisfies the lookup. The field
   * name is the camel-case form of that ID.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance. It stores each lookup result as given,
   * and because the arguments are positional, their order must match the order in which bind
   * passes them.
   */
  private MenuItemPagerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView itemInfo, @NonNull TextView itemInfoNoImg,
      @NonNull TextView itemInfoNoImgPrice, @NonNull TextView itemInfoPrice,
      @NonNull TextView itemOpenPriceFlag, @NonNull TextView itemOver, @NonNull TextView itemType,
      @NonNull LinearLayout litemInfoNoImg, @NonNull RelativeLayout ritemInfo,
      @NonNull RelativeLayout ritemOpenPriceFlag, @NonNull RelativeLayout ritemType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemInfo = itemInfo;
    this.itemInfoNoImg = itemInfoNoImg;
    this.itemInfoNoImgPrice = itemInfoNoImgPrice;
    this.itemInfoPrice = itemInfoPrice;
    this.itemOpenPriceFlag = itemOpenPriceFlag;
    this.itemOver = itemOver;
    this.itemType = itemType;
    this.litemInfoNoImg = litemInfoNoImg;
    this.ritemInfo = ritemInfo;
    this.ritemOpenPriceFlag = ritemOpenPriceFlag;
    this.ritemType = ritemType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to size the root's layout params; attaching happens afterward
   * through addView and only when attachToParent is true. That call needs parent to be non-null.
   */
  @NonNull
  public static MenuItemPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemPagerViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // id is reassigned before each lookup, so when a lookup fails it still holds that view's ID
    // for the message below. For example, if itemImage and itemInfo are found but itemInfoNoImg is
    // not, the break leaves id equal to R.id.itemInfoNoImg, and the ten views after it are never
    // searched.
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemInfo;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.itemInfoNoImg;
      TextView itemInfoNoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNoImg == null) {
        break missingId;
      }

      id = R.id.itemInfoNoImgPrice;
      TextView itemInfoNoImgPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoNoImgPrice == null) {
        break missingId;
      }

      id = R.id.itemInfoPrice;
      TextView itemInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoPrice == null) {
        break missingId;
      }

      id = R.id.itemOpenPriceFlag;
      TextView itemOpenPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (itemOpenPriceFlag == null) {
        break missingId;
      }

      id = R.id.itemOver;
      TextView itemOver = ViewBindings.findChildViewById(rootView, id);
      if (itemOver == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.litemInfoNoImg;
      LinearLayout litemInfoNoImg = ViewBindings.findChildViewById(rootView, id);
      if (litemInfoNoImg == null) {
        break missingId;
      }

      id = R.id.ritemInfo;
      RelativeLayout ritemInfo = ViewBindings.findChildViewById(rootView, id);
      if (ritemInfo == null) {
        break missingId;
      }

      id = R.id.ritemOpenPriceFlag;
      RelativeLayout ritemOpenPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ritemOpenPriceFlag == null) {
        break missingId;
      }

      id = R.id.ritemType;
      RelativeLayout ritemType = ViewBindings.findChildViewById(rootView, id);
      if (ritemType == null) {
        break missingId;
      }

      // This layout ID uses an underscore, so a failure here reports view_line in the message
      // rather than the field name viewLine.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new MenuItemPagerViewBinding((RelativeLayout) rootView, itemImage, itemInfo,
          itemInfoNoImg, itemInfoNoImgPrice, itemInfoPrice, itemOpenPriceFlag, itemOver, itemType,
          litemInfoNoImg, ritemInfo, ritemOpenPriceFlag, ritemType, viewLine);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message ends with
    // something like id/view_line, prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

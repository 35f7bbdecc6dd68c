/*
 * Binds the menu_item_view layout, a RelativeLayout root with one ImageView and six TextViews.
 * Each inflate overload produces the tree and passes it to bind, which resolves the seven children
 * in declaration order and builds the instance only when all of them are found. The resulting
 * fields are final and non-null, so code holding a binding can read them without further lookups.
 * If any child is absent, bind throws NullPointerException naming the first missing ID.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class MenuItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up first in bind, so a layout without this view fails before any other child is
   * checked.
   */
  @NonNull
  public final TextView checkedFlag;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemInfoNoImg;

  @NonNull
  public final TextView itemOpenPriceFlag;

  @NonNull
  public final TextView itemOver;

  @NonNull
  public final TextView itemType;

  /**
   * Reachable only from bind, which guarantees that every argument is a found view. The arguments
   * are stored in the order they are received.
   */
  private MenuItemViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkedFlag,
      @NonNull ImageView itemImage, @NonNull TextView itemInfo, @NonNull TextView itemInfoNoImg,
      @NonNull TextView itemOpenPriceFlag, @NonNull TextView itemOver, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.checkedFlag = checkedFlag;
    this.itemImage = itemImage;
    this.itemInfo = itemInfo;
    this.itemInfoNoImg = itemInfoNoImg;
    this.itemOpenPriceFlag = itemOpenPriceFlag;
    this.itemOver = itemOver;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root directly; it is added to parent afterward only when
   * attachToParent is true. In that case parent must not be null, while the one-argument overload
   * sidesteps this by passing false.
   */
  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemViewBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.checkedFlag;
      TextView checkedFlag = ViewBindings.findChildViewById(rootView, id);
      if (checkedFlag == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout for this cast to succeed; a different root type throws
      // ClassCastException after all seven lookups have already passed.
      return new MenuItemViewBinding((RelativeLayout) rootView, checkedFlag, itemImage, itemInfo,
          itemInfoNoImg, itemOpenPriceFlag, itemOver, itemType);
    }
    // id still holds the ID of the lookup that failed, so the resource name in the message
    // identifies exactly which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the table_order_item layout, whose LinearLayout root holds a Button, two ImageViews, a
 * ListView, a child LinearLayout and eight TextViews. Either inflate method builds the view tree
 * and passes it to bind, which resolves these thirteen children by id in a fixed order. The first
 * one missing stops the lookup and becomes a NullPointerException carrying that id's resource
 * name. Otherwise the private constructor stores all thirteen, so none of the public fields is
 * null on a returned binding.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TableOrderItemBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; unlike the other fields it is not
   * looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button orderExitBtn;

  @NonNull
  public final TextView orderItemnameTitle;

  @NonNull
  public final ImageView orderLeftArrow;

  @NonNull
  public final ListView orderListView;

  @NonNull
  public final TextView orderPriceTitle;

  @NonNull
  public final TextView orderQtyTitle;

  @NonNull
  public final ImageView orderRightArrow;

  @NonNull
  public final TextView orderTableName;

  /**
   * A child LinearLayout found by id, distinct from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout orderTitleArea;

  @NonNull
  public final TextView orderTotalDue;

  @NonNull
  public final TextView orderTotalDueTxt;

  @NonNull
  public final TextView orderTxt;

  @NonNull
  public final TextView orderUnitPriceTitle;

  /**
   * Private: bind is the only way in, and it calls this only after all thirteen lookups succeed.
   */
  private TableOrderItemBinding(@NonNull LinearLayout rootView, @NonNull Button orderExitBtn,
      @NonNull TextView orderItemnameTitle, @NonNull ImageView orderLeftArrow,
      @NonNull ListView orderListView, @NonNull TextView orderPriceTitle,
      @NonNull TextView orderQtyTitle, @NonNull ImageView orderRightArrow,
      @NonNull TextView orderTableName, @NonNull LinearLayout orderTitleArea,
      @NonNull TextView orderTotalDue, @NonNull TextView orderTotalDueTxt,
      @NonNull TextView orderTxt, @NonNull TextView orderUnitPriceTitle) {
    this.rootView = rootView;
    this.orderExitBtn = orderExitBtn;
    this.orderItemnameTitle = orderItemnameTitle;
    this.orderLeftArrow = orderLeftArrow;
    this.orderListView = orderListView;
    this.orderPriceTitle = orderPriceTitle;
    this.orderQtyTitle = orderQtyTitle;
    this.orderRightArrow = orderRightArrow;
    this.orderTableName = orderTableName;
    this.orderTitleArea = orderTitleArea;
    this.orderTotalDue = orderTotalDue;
    this.orderTotalDueTxt = orderTotalDueTxt;
    this.orderTxt = orderTxt;
    this.orderUnitPriceTitle = orderUnitPriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated from the root's layout_ attributes, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. The view
    // is added to the parent only afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.table_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableOrderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.orderExitBtn;
      // findChildViewById's generic result is cast to Button here, so a view with this id but
      // another class throws ClassCastException rather than yielding null.
      Button orderExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderExitBtn == null) {
        break missingId;
      }

      id = R.id.orderItemnameTitle;
      TextView orderItemnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemnameTitle == null) {
        break missingId;
      }

      id = R.id.orderLeftArrow;
      ImageView orderLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderLeftArrow == null) {
        break missingId;
      }

      id = R.id.orderListView;
      ListView orderListView = ViewBindings.findChildViewById(rootView, id);
      if (orderListView == null) {
        break missingId;
      }

      id = R.id.orderPriceTitle;
      TextView orderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTitle == null) {
        break missingId;
      }

      id = R.id.orderQtyTitle;
      TextView orderQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderQtyTitle == null) {
        break missingId;
      }

      id = R.id.orderRightArrow;
      ImageView orderRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderRightArrow == null) {
        break missingId;
      }

      id = R.id.orderTableName;
      TextView orderTableName = ViewBindings.findChildViewById(rootView, id);
      if (orderTableName == null) {
        break missingId;
      }

      id = R.id.orderTitleArea;
      LinearLayout orderTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleArea == null) {
        break missingId;
      }

      id = R.id.orderTotalDue;
      TextView orderTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalDue == null) {
        break missingId;
      }

      id = R.id.orderTotalDueTxt;
      TextView orderTotalDueTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalDueTxt == null) {
        break missingId;
      }

      id = R.id.orderTxt;
      TextView orderTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderTxt == null) {
        break missingId;
      }

      id = R.id.orderUnitPriceTitle;
      TextView orderUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderUnitPriceTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup, so missing children are reported
      // before a wrong root type.
      return new TableOrderItemBinding((LinearLayout) rootView, orderExitBtn, orderItemnameTitle,
          orderLeftArrow, orderListView, orderPriceTitle, orderQtyTitle, orderRightArrow,
          orderTableName, orderTitleArea, orderTotalDue, orderTotalDueTxt, orderTxt,
          orderUnitPriceTitle);
    }
    // Example: with the first twelve found and orderUnitPriceTitle absent, id still holds
    // R.id.orderUnitPriceTitle. The exception message then ends with that id's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

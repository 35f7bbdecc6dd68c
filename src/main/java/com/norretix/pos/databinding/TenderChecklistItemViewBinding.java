/*
 * Binds the tender_checklist_item_view row layout to typed view references. inflate builds the
 * row's view tree and passes its root to bind. bind looks up five descendants by id and builds an
 * instance only if all are found. Otherwise it throws NullPointerException naming the first id it
 * could not find. Each public field therefore refers to a view in the row, and getRoot returns the
 * row's LinearLayout root.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TenderChecklistItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkBalance;

  @NonNull
  public final TextView checkDate;

  @NonNull
  public final RelativeLayout checkItemBg;

  @NonNull
  public final TextView checkNo;

  @NonNull
  public final TextView checkTableName;

  /**
   * Called only from bind. checkBalance, checkDate, checkNo and checkTableName are all TextView,
   * so swapping two of them in the call would compile but show each value in the other's view.
   */
  private TenderChecklistItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkBalance, @NonNull TextView checkDate,
      @NonNull RelativeLayout checkItemBg, @NonNull TextView checkNo,
      @NonNull TextView checkTableName) {
    this.rootView = rootView;
    this.checkBalance = checkBalance;
    this.checkDate = checkDate;
    this.checkItemBg = checkItemBg;
    this.checkNo = checkNo;
    this.checkTableName = checkTableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderChecklistItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderChecklistItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row root, not parent. When
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tender_checklist_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderChecklistItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the string order of the ids. If check_date and check_no are both absent,
    // check_date is the one reported.
    missingId: {
      id = R.id.check_balance;
      TextView checkBalance = ViewBindings.findChildViewById(rootView, id);
      if (checkBalance == null) {
        break missingId;
      }

      id = R.id.check_date;
      TextView checkDate = ViewBindings.findChildViewById(rootView, id);
      if (checkDate == null) {
        break missingId;
      }

      id = R.id.check_item_bg;
      RelativeLayout checkItemBg = ViewBindings.findChildViewById(rootView, id);
      if (checkItemBg == null) {
        break missingId;
      }

      id = R.id.check_no;
      TextView checkNo = ViewBindings.findChildViewById(rootView, id);
      if (checkNo == null) {
        break missingId;
      }

      id = R.id.check_table_name;
      TextView checkTableName = ViewBindings.findChildViewById(rootView, id);
      if (checkTableName == null) {
        break missingId;
      }

      // Throws ClassCastException here, after all five lookups succeed, if the row's root is not a
      // LinearLayout.
      return new TenderChecklistItemViewBinding((LinearLayout) rootView, checkBalance, checkDate,
          checkItemBg, checkNo, checkTableName);
    }
    // For example, "com.norretix.pos:id/check_date" when check_date is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

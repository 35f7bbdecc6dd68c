/*
 * Binds the recall_calendal_day layout to typed fields. inflate builds the tree and bind fills the
 * fields, throwing with the resource name of the first required id it cannot find. Three fields
 * come from id lookups and one is the root itself, so the root LinearLayout is reachable both
 * through getRoot() and through recallDayCellBackgroundLinearlayout.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RecallCalendalDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recallCalendalDayCell;

  @NonNull
  public final LinearLayout recallDayCellBackgroundLinearlayout;

  @NonNull
  public final LinearLayout selectDayLinearlayout;

  /**
   * Declared as a plain View, so callers must cast before using TextView methods, and bind accepts
   * a view of any class under this id.
   */
  @NonNull
  public final View textView1;

  private RecallCalendalDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recallCalendalDayCell,
      @NonNull LinearLayout recallDayCellBackgroundLinearlayout,
      @NonNull LinearLayout selectDayLinearlayout, @NonNull View textView1) {
    this.rootView = rootView;
    this.recallCalendalDayCell = recallCalendalDayCell;
    this.recallDayCellBackgroundLinearlayout = recallDayCellBackgroundLinearlayout;
    this.selectDayLinearlayout = selectDayLinearlayout;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallCalendalDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallCalendalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.recall_calendal_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallCalendalDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recall_calendal_day_cell;
      TextView recallCalendalDayCell = ViewBindings.findChildViewById(rootView, id);
      if (recallCalendalDayCell == null) {
        break missingId;
      }

      // Not looked up by id: this field takes the root itself, so it and getRoot() are the same
      // object. A root that is not a LinearLayout throws a ClassCastException here, after the
      // first lookup has already succeeded.
      LinearLayout recallDayCellBackgroundLinearlayout = (LinearLayout) rootView;

      id = R.id.select_day_linearlayout;
      LinearLayout selectDayLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDayLinearlayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      View textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new RecallCalendalDayBinding((LinearLayout) rootView, recallCalendalDayCell,
          recallDayCellBackgroundLinearlayout, selectDayLinearlayout, textView1);
    }
    // For example, a layout without select_day_linearlayout leaves id at that value, and the
    // message ends in ":id/select_day_linearlayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Looks up the eighteen child views of the sales_summary_category_fragment layout and keeps them
 * as final fields. The inflate overloads inflate the layout and pass its top view to bind, which
 * finds each id among that view's descendants in a fixed order. If any id is absent, bind throws a
 * NullPointerException naming the first missing one, so a built instance always has every view.
 * getRoot returns the top view, which bind casts to LinearLayout.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SalesSummaryCategoryFragmentBinding implements ViewBinding {
  /**
   * The top view given to bind and returned by getRoot; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eDate;

  @NonNull
  public final Button eDateBtn;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header4;

  @NonNull
  public final TextView header5;

  @NonNull
  public final TextView header6;

  @NonNull
  public final TextView header7;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final Button sDateBtn;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView sumTxt1;

  @NonNull
  public final TextView sumTxt2;

  @NonNull
  public final TextView sumTxt3;

  /**
   * Private, so instances come only from bind, which passes in views it has already found to be
   * non-null.
   */
  private SalesSummaryCategoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView eDate,
      @NonNull Button eDateBtn, @NonNull TextView header1, @NonNull TextView header2,
      @NonNull TextView header3, @NonNull TextView header4, @NonNull TextView header5,
      @NonNull TextView header6, @NonNull TextView header7, @NonNull LinearLayout headerLayout,
      @NonNull ListView listView, @NonNull Button printBtn, @NonNull TextView sDate,
      @NonNull Button sDateBtn, @NonNull Button searchBtn, @NonNull TextView sumTxt1,
      @NonNull TextView sumTxt2, @NonNull TextView sumTxt3) {
    this.rootView = rootView;
    this.eDate = eDate;
    this.eDateBtn = eDateBtn;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.header6 = header6;
    this.header7 = header7;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.printBtn = printBtn;
    this.sDate = sDate;
    this.sDateBtn = sDateBtn;
    this.searchBtn = searchBtn;
    this.sumTxt1 = sumTxt1;
    this.sumTxt2 = sumTxt2;
    this.sumTxt3 = sumTxt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesSummaryCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the top view's layout parameters from a parent are not applied and
    // it stays unattached until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesSummaryCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own top view, which bind needs;
    // with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.sales_summary_category_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source, provided it is a LinearLayout whose descendants carry all
   * eighteen ids.
   */
  @NonNull
  public static SalesSummaryCategoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the first absent view; for
    // example, if eDate and eDateBtn are found but header1 is not, control leaves with id equal to
    // R.id.header1 and the other sixteen are never searched.
    missingId: {
      id = R.id.eDate;
      TextView eDate = ViewBindings.findChildViewById(rootView, id);
      if (eDate == null) {
        break missingId;
      }

      id = R.id.eDateBtn;
      Button eDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (eDateBtn == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      TextView header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.header5;
      TextView header5 = ViewBindings.findChildViewById(rootView, id);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.header6;
      TextView header6 = ViewBindings.findChildViewById(rootView, id);
      if (header6 == null) {
        break missingId;
      }

      id = R.id.header7;
      TextView header7 = ViewBindings.findChildViewById(rootView, id);
      if (header7 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.printBtn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      id = R.id.sDateBtn;
      Button sDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (sDateBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sumTxt1;
      TextView sumTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (sumTxt1 == null) {
        break missingId;
      }

      id = R.id.sumTxt2;
      TextView sumTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (sumTxt2 == null) {
        break missingId;
      }

      id = R.id.sumTxt3;
      TextView sumTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (sumTxt3 == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups returned non-null; a root that is not a LinearLayout
      // makes the cast throw ClassCastException.
      return new SalesSummaryCategoryFragmentBinding((LinearLayout) rootView, eDate, eDateBtn,
          header1, header2, header3, header4, header5, header6, header7, headerLayout, listView,
          printBtn, sDate, sDateBtn, searchBtn, sumTxt1, sumTxt2, sumTxt3);
    }
    // The integer id is converted to its package:type/entry resource name so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

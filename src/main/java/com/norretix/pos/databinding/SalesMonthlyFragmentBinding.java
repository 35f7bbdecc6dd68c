/*
 * Wraps the sales_monthly_fragment layout so callers get typed references to the eDate and sDate
 * TextViews and their buttons, eight header TextViews, the header row, a ListView, the print and
 * search buttons and sumTxt1. Both inflate overloads end in bind, which looks up every required
 * child by id in a fixed order. It either builds the binding or throws, naming the first id it
 * could not find.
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

/**
 * Every view field is final and set once in the private constructor, so a binding keeps the exact
 * views bind found and no field is ever repointed.
 */
public final class SalesMonthlyFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a layout with any other root type fails there with ClassCastException.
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
  public final TextView header8;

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

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private SalesMonthlyFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView eDate,
      @NonNull Button eDateBtn, @NonNull TextView header1, @NonNull TextView header2,
      @NonNull TextView header3, @NonNull TextView header4, @NonNull TextView header5,
      @NonNull TextView header6, @NonNull TextView header7, @NonNull TextView header8,
      @NonNull LinearLayout headerLayout, @NonNull ListView listView, @NonNull Button printBtn,
      @NonNull TextView sDate, @NonNull Button sDateBtn, @NonNull Button searchBtn,
      @NonNull TextView sumTxt1) {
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
    this.header8 = header8;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.printBtn = printBtn;
    this.sDate = sDate;
    this.sDateBtn = sDateBtn;
    this.searchBtn = searchBtn;
    this.sumTxt1 = sumTxt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static SalesMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the root, so it must then be
   * non-null; with a null parent only false works.
   */
  @NonNull
  public static SalesMonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent, while the attach itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.sales_monthly_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesMonthlyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. Because id is
    // reassigned before each lookup, it still holds the failing id at the exception below. For
    // example, if header1 and listView are both absent, header1 is checked first, so only header1
    // is reported.
    missingId: {
      id = R.id.eDate;
      // The found view is assigned to the declared type, so a view with this id but another class
      // throws ClassCastException here rather than returning null.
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

      id = R.id.header8;
      TextView header8 = ViewBindings.findChildViewById(rootView, id);
      if (header8 == null) {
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

      // Reached only when all seventeen lookups returned non-null views.
      return new SalesMonthlyFragmentBinding((LinearLayout) rootView, eDate, eDateBtn, header1,
          header2, header3, header4, header5, header6, header7, header8, headerLayout, listView,
          printBtn, sDate, sDateBtn, searchBtn, sumTxt1);
    }
    // Turns the numeric id into its resource name, so the message names the missing view by its
    // layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

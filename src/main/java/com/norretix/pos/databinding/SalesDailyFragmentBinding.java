/*
 * Binds the sales_daily_fragment layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds seventeen child views by ID: four Buttons, one ListView, one
 * LinearLayout and eleven TextViews. bind wraps them with the root in one immutable object. If any
 * lookup fails, bind throws before an object is built, so a binding that exists always has every
 * field set.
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

public final class SalesDailyFragmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is declared as a LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eDate;

  @NonNull
  public final Button eDateBtn;

  /**
   * header1 to header8 are looked up in numeric order. With no two-digit names here, name order
   * and numeric order agree.
   */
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

  /**
   * Found among the root's descendants, so it is a different view from rootView even though both
   * are LinearLayouts.
   */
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
   * Parameters are matched to bind's argument list by position. Eleven of them are TextViews and
   * four are Buttons, so swapping two of the same type still compiles but binds the wrong views.
   */
  private SalesDailyFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView eDate,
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

  @NonNull
  public static SalesDailyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached; the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesDailyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root rather than the
    // parent, which is the view bind needs. When attachToParent is true the root is then added to
    // parent by hand, so parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sales_daily_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesDailyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id. A null result breaks out of the block with id naming
    // that view, so later views are not searched. For example, if printBtn and sumTxt1 were both
    // missing, only printBtn, which is checked first, would be named.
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

      // Reached only when all seventeen views were found. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new SalesDailyFragmentBinding((LinearLayout) rootView, eDate, eDateBtn, header1,
          header2, header3, header4, header5, header6, header7, header8, headerLayout, listView,
          printBtn, sDate, sDateBtn, searchBtn, sumTxt1);
    }
    // getResourceName turns the ID left in id into its package:type/name form for the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the sales_acquire_name_fragment layout in a holder of thirteen typed child views: two date
 * text views, three buttons, five header text views, a LinearLayout, a ListView and one more text
 * view. Both inflate overloads lead into bind. bind resolves every child in a fixed order and
 * builds the holder only when all of them are found; otherwise it throws. The view tree is created
 * once, and the holder just keeps references into it.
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

public final class SalesAcquireNameFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that bind received, cast to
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
  public final LinearLayout headerLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final Button sDateBtn;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView sumTxt1;

  private SalesAcquireNameFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView eDate,
      @NonNull Button eDateBtn, @NonNull TextView header1, @NonNull TextView header2,
      @NonNull TextView header3, @NonNull TextView header4, @NonNull TextView header5,
      @NonNull LinearLayout headerLayout, @NonNull ListView listView, @NonNull TextView sDate,
      @NonNull Button sDateBtn, @NonNull Button searchBtn, @NonNull TextView sumTxt1) {
    this.rootView = rootView;
    this.eDate = eDate;
    this.eDateBtn = eDateBtn;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.headerLayout = headerLayout;
    this.listView = listView;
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
  public static SalesAcquireNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload: the null parent means the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesAcquireNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachment here, so attachToParent only takes effect through the
    // addView call on the next lines.
    View root = inflater.inflate(R.layout.sales_acquire_name_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesAcquireNameFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step stores the id it is about to look up before calling findChildViewById. This keeps
    // id matched to whichever lookup failed.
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

      // sumTxt1 is checked last, so it is reported missing only when all twelve earlier views are
      // present.
      id = R.id.sumTxt1;
      TextView sumTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (sumTxt1 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The root is cast, so the
      // layout's top view has to be a LinearLayout.
      return new SalesAcquireNameFragmentBinding((LinearLayout) rootView, eDate, eDateBtn, header1,
          header2, header3, header4, header5, headerLayout, listView, sDate, sDateBtn, searchBtn,
          sumTxt1);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the message
    // reads, for example, "Missing required view with ID: …:id/header3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the sales_dgbupay_void_fragment layout: a LinearLayout root with seventeen required
 * children, among them start and end date texts with their buttons, search and search-type
 * buttons, five header texts, a ListView and three sum texts. Callers go through inflate or call
 * bind on an existing root; both paths end in bind, which looks each child up by id and throws on
 * the first one absent. Instances are immutable holders of these references.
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

import com.norretix.pos.R;

public final class SalesDgbupayVoidFragmentBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after all children are found; a root that is not a
   * LinearLayout fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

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
  public final Button searchTypeBtn;

  @NonNull
  public final TextView sumTxt1;

  @NonNull
  public final TextView sumTxt2;

  @NonNull
  public final TextView sumTxt3;

  /**
   * Private, so only bind creates instances, and only after checking all seventeen children.
   */
  private SalesDgbupayVoidFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull TextView eDate, @NonNull Button eDateBtn,
      @NonNull TextView header1, @NonNull TextView header2, @NonNull TextView header3,
      @NonNull TextView header4, @NonNull TextView header5, @NonNull LinearLayout headerLayout,
      @NonNull ListView listView, @NonNull TextView sDate, @NonNull Button sDateBtn,
      @NonNull Button searchBtn, @NonNull Button searchTypeBtn, @NonNull TextView sumTxt1,
      @NonNull TextView sumTxt2, @NonNull TextView sumTxt3) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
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
    this.searchTypeBtn = searchTypeBtn;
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
  public static SalesDgbupayVoidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so root layout parameters from the XML are not applied against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesDgbupayVoidFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the inflated root rather than the parent; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sales_dgbupay_void_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesDgbupayVoidFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks to the throw below instead of reaching the constructor; lookups run
    // in field order, so if header3 and sumTxt2 were both absent, only header3 would be reported.
    missingId: {
      id = R.id.bodyLayout;
      // findViewById searches rootView itself and all its descendants, and its generic result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.eDate;
      TextView eDate = rootView.findViewById(id);
      if (eDate == null) {
        break missingId;
      }

      id = R.id.eDateBtn;
      Button eDateBtn = rootView.findViewById(id);
      if (eDateBtn == null) {
        break missingId;
      }

      id = R.id.header1;
      TextView header1 = rootView.findViewById(id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = rootView.findViewById(id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      TextView header3 = rootView.findViewById(id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      TextView header4 = rootView.findViewById(id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.header5;
      TextView header5 = rootView.findViewById(id);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = rootView.findViewById(id);
      if (sDate == null) {
        break missingId;
      }

      id = R.id.sDateBtn;
      Button sDateBtn = rootView.findViewById(id);
      if (sDateBtn == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchTypeBtn;
      Button searchTypeBtn = rootView.findViewById(id);
      if (searchTypeBtn == null) {
        break missingId;
      }

      id = R.id.sumTxt1;
      TextView sumTxt1 = rootView.findViewById(id);
      if (sumTxt1 == null) {
        break missingId;
      }

      id = R.id.sumTxt2;
      TextView sumTxt2 = rootView.findViewById(id);
      if (sumTxt2 == null) {
        break missingId;
      }

      id = R.id.sumTxt3;
      TextView sumTxt3 = rootView.findViewById(id);
      if (sumTxt3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new SalesDgbupayVoidFragmentBinding((LinearLayout) rootView, bodyLayout, eDate,
          eDateBtn, header1, header2, header3, header4, header5, headerLayout, listView, sDate,
          sDateBtn, searchBtn, searchTypeBtn, sumTxt1, sumTxt2, sumTxt3);
    }
    // getResourceName maps the numeric id to its package:type/entry name, e.g. a missing
    // R.id.listView gives a message ending in id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

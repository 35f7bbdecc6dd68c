/*
 * Holds typed references to the root and eleven child views of the recall_salehlist_item layout,
 * so callers reach them without repeated lookups. Both inflate methods build the view tree and
 * then hand the root to bind, which callers may also call on a root they inflated themselves. bind
 * looks up each child by id in a fixed order and builds an instance only when every lookup
 * succeeds; otherwise it throws. Every field is final and is set once by the private constructor.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class RecallSalehlistItemBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind casts the passed view to
   * LinearLayout, so a root of another class ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ImageView recallListheaderSideview;

  @NonNull
  public final TextView recallOrderhlistAmount;

  @NonNull
  public final TextView recallOrderhlistDatetime;

  @NonNull
  public final TextView recallOrderhlistDiscount;

  @NonNull
  public final TextView recallOrderhlistEmployeename;

  @NonNull
  public final TextView recallOrderhlistNo;

  @NonNull
  public final TextView recallOrderhlistPartysize;

  @NonNull
  public final TextView recallOrderhlistReceiptnumber;

  @NonNull
  public final TextView recallOrderhlistStatus;

  @NonNull
  public final TextView recallOrderhlistTablename;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RecallSalehlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout line, @NonNull ImageView recallListheaderSideview,
      @NonNull TextView recallOrderhlistAmount, @NonNull TextView recallOrderhlistDatetime,
      @NonNull TextView recallOrderhlistDiscount, @NonNull TextView recallOrderhlistEmployeename,
      @NonNull TextView recallOrderhlistNo, @NonNull TextView recallOrderhlistPartysize,
      @NonNull TextView recallOrderhlistReceiptnumber, @NonNull TextView recallOrderhlistStatus,
      @NonNull TextView recallOrderhlistTablename) {
    this.rootView = rootView;
    this.line = line;
    this.recallListheaderSideview = recallListheaderSideview;
    this.recallOrderhlistAmount = recallOrderhlistAmount;
    this.recallOrderhlistDatetime = recallOrderhlistDatetime;
    this.recallOrderhlistDiscount = recallOrderhlistDiscount;
    this.recallOrderhlistEmployeename = recallOrderhlistEmployeename;
    this.recallOrderhlistNo = recallOrderhlistNo;
    this.recallOrderhlistPartysize = recallOrderhlistPartysize;
    this.recallOrderhlistReceiptnumber = recallOrderhlistReceiptnumber;
    this.recallOrderhlistStatus = recallOrderhlistStatus;
    this.recallOrderhlistTablename = recallOrderhlistTablename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallSalehlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallSalehlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attaching stays
    // false here because inflate with attach true would return the parent rather than the inflated
    // root that bind needs. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.recall_salehlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallSalehlistItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found,
    // which the error message reports.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw, skipping the
    // constructor; the local String missingId below does not clash with the label because labels
    // have their own namespace.
    missingId: {
      id = R.id.line;
      // findViewById searches rootView and its descendants; the first null stops the sequence, so
      // if line and recall_orderhlist_status were both absent, only line would be reported.
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recall_listheader_sideview;
      ImageView recallListheaderSideview = rootView.findViewById(id);
      if (recallListheaderSideview == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_amount;
      TextView recallOrderhlistAmount = rootView.findViewById(id);
      if (recallOrderhlistAmount == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_datetime;
      TextView recallOrderhlistDatetime = rootView.findViewById(id);
      if (recallOrderhlistDatetime == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_discount;
      TextView recallOrderhlistDiscount = rootView.findViewById(id);
      if (recallOrderhlistDiscount == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_employeename;
      TextView recallOrderhlistEmployeename = rootView.findViewById(id);
      if (recallOrderhlistEmployeename == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_no;
      TextView recallOrderhlistNo = rootView.findViewById(id);
      if (recallOrderhlistNo == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_partysize;
      TextView recallOrderhlistPartysize = rootView.findViewById(id);
      if (recallOrderhlistPartysize == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_receiptnumber;
      TextView recallOrderhlistReceiptnumber = rootView.findViewById(id);
      if (recallOrderhlistReceiptnumber == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_status;
      TextView recallOrderhlistStatus = rootView.findViewById(id);
      if (recallOrderhlistStatus == null) {
        break missingId;
      }

      id = R.id.recall_orderhlist_tablename;
      TextView recallOrderhlistTablename = rootView.findViewById(id);
      if (recallOrderhlistTablename == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new RecallSalehlistItemBinding((LinearLayout) rootView, line, recallListheaderSideview,
          recallOrderhlistAmount, recallOrderhlistDatetime, recallOrderhlistDiscount,
          recallOrderhlistEmployeename, recallOrderhlistNo, recallOrderhlistPartysize,
          recallOrderhlistReceiptnumber, recallOrderhlistStatus, recallOrderhlistTablename);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // R.id.line yields a message ending in id/line rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

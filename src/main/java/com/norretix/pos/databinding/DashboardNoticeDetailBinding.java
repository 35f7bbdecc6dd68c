/*
 * Wraps the dashboard_notice_detail layout so callers get typed, non-null references to its ten
 * child views without searching the tree themselves. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and hands them all
 * to the private constructor. If the layout lacks any of those views, bind throws an exception
 * naming the first missing id. The object holds references only, so the views still belong to the
 * inflated tree.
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
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class DashboardNoticeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btNoticeExit;

  @NonNull
  public final LinearLayout llCustomerTitle;

  @NonNull
  public final TextView tvNoticeContents;

  @NonNull
  public final TextView tvNoticeDate;

  @NonNull
  public final TextView tvNoticeEndingDate;

  @NonNull
  public final TextView tvNoticeEndingDateLabel;

  @NonNull
  public final TextView tvNoticeMainTitle;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvNoticeType;

  @NonNull
  public final TextView tvNoticeWriter;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DashboardNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btNoticeExit, @NonNull LinearLayout llCustomerTitle,
      @NonNull TextView tvNoticeContents, @NonNull TextView tvNoticeDate,
      @NonNull TextView tvNoticeEndingDate, @NonNull TextView tvNoticeEndingDateLabel,
      @NonNull TextView tvNoticeMainTitle, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvNoticeType, @NonNull TextView tvNoticeWriter) {
    this.rootView = rootView;
    this.btNoticeExit = btNoticeExit;
    this.llCustomerTitle = llCustomerTitle;
    this.tvNoticeContents = tvNoticeContents;
    this.tvNoticeDate = tvNoticeDate;
    this.tvNoticeEndingDate = tvNoticeEndingDate;
    this.tvNoticeEndingDateLabel = tvNoticeEndingDateLabel;
    this.tvNoticeMainTitle = tvNoticeMainTitle;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvNoticeType = tvNoticeType;
    this.tvNoticeWriter = tvNoticeWriter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached; the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params for the
    // root. Attaching here would make inflate return the parent instead of the layout's own
    // LinearLayout, and bind needs the latter to cast and search.
    View root = inflater.inflate(R.layout.dashboard_notice_detail, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNoticeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id it just tried, so
    // the code after the block can name it. A full success returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.bt_notice_exit;
      ImageView btNoticeExit = ViewBindings.findChildViewById(rootView, id);
      if (btNoticeExit == null) {
        break missingId;
      }

      id = R.id.llCustomerTitle;
      LinearLayout llCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_contents;
      TextView tvNoticeContents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContents == null) {
        break missingId;
      }

      id = R.id.tv_notice_date;
      TextView tvNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeDate == null) {
        break missingId;
      }

      id = R.id.tv_notice_ending_date;
      TextView tvNoticeEndingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeEndingDate == null) {
        break missingId;
      }

      id = R.id.tv_notice_ending_date_label;
      TextView tvNoticeEndingDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeEndingDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_notice_main_title;
      TextView tvNoticeMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_type;
      TextView tvNoticeType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeType == null) {
        break missingId;
      }

      id = R.id.tv_notice_writer;
      TextView tvNoticeWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeWriter == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException. Lookups
      // stop at the first gap: if tv_notice_date and tv_notice_writer were both absent, only
      // tv_notice_date would be named.
      return new DashboardNoticeDetailBinding((LinearLayout) rootView, btNoticeExit,
          llCustomerTitle, tvNoticeContents, tvNoticeDate, tvNoticeEndingDate,
          tvNoticeEndingDateLabel, tvNoticeMainTitle, tvNoticeTitle, tvNoticeType, tvNoticeWriter);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

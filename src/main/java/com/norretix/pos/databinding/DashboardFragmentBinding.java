/*
 * Binds the dashboard_fragment layout: a RelativeLayout root and 15 children, namely one
 * FrameLayout, four LinearLayouts, two ImageViews and eight TextViews. Either inflate overload
 * inflates the layout and calls bind. bind finds every child by id in field order and constructs
 * the instance only after all 15 are present, so the public fields are never null. The binding
 * holds only these final references and never looks the views up again.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class DashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout child that is a different object from the RelativeLayout root; getRoot returns
   * the root, not this view.
   */
  @NonNull
  public final FrameLayout dashboardLayout;

  @NonNull
  public final LinearLayout exitBtn;

  /**
   * Fields for ids written in snake_case (img_chkdpi, llayout_store_info, version_info_text) use
   * camelCase names, so searching the layout file for the field name will not find them.
   */
  @NonNull
  public final ImageView imgChkdpi;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout llNoticeLayout;

  @NonNull
  public final LinearLayout llayoutStoreInfo;

  @NonNull
  public final LinearLayout llnoticeTitle;

  @NonNull
  public final TextView noticeDate;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView noticeTxt;

  @NonNull
  public final TextView noticeType;

  @NonNull
  public final TextView posName;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView versionInfoText;

  /**
   * Private and unchecked: only bind calls it, after confirming every argument is non-null.
   */
  private DashboardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dashboardLayout, @NonNull LinearLayout exitBtn,
      @NonNull ImageView imgChkdpi, @NonNull ImageView ivNotice,
      @NonNull LinearLayout llNoticeLayout, @NonNull LinearLayout llayoutStoreInfo,
      @NonNull LinearLayout llnoticeTitle, @NonNull TextView noticeDate,
      @NonNull TextView noticeTitle, @NonNull TextView noticeTxt, @NonNull TextView noticeType,
      @NonNull TextView posName, @NonNull TextView storeName, @NonNull TextView timeTxt,
      @NonNull TextView versionInfoText) {
    this.rootView = rootView;
    this.dashboardLayout = dashboardLayout;
    this.exitBtn = exitBtn;
    this.imgChkdpi = imgChkdpi;
    this.ivNotice = ivNotice;
    this.llNoticeLayout = llNoticeLayout;
    this.llayoutStoreInfo = llayoutStoreInfo;
    this.llnoticeTitle = llnoticeTitle;
    this.noticeDate = noticeDate;
    this.noticeTitle = noticeTitle;
    this.noticeTxt = noticeTxt;
    this.noticeType = noticeType;
    this.posName = posName;
    this.storeName = storeName;
    this.timeTxt = timeTxt;
    this.versionInfoText = versionInfoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams;
    // attaching it later relies on whatever parameters addView is given or generates.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself for bind. The parent only
    // contributes layout parameters, and the addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in field order, each setting id first. The first null breaks out of this
    // block with id left on that view, and later views are not searched.
    missingId: {
      id = R.id.dashboardLayout;
      FrameLayout dashboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLayout == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // Example: if dashboardLayout and exitBtn exist but img_chkdpi does not, the break leaves id
      // as R.id.img_chkdpi, and the message names the resource id/img_chkdpi rather than the field
      // imgChkdpi.
      id = R.id.img_chkdpi;
      ImageView imgChkdpi = ViewBindings.findChildViewById(rootView, id);
      if (imgChkdpi == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.llNoticeLayout;
      LinearLayout llNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeLayout == null) {
        break missingId;
      }

      id = R.id.llayout_store_info;
      LinearLayout llayoutStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llayoutStoreInfo == null) {
        break missingId;
      }

      id = R.id.llnoticeTitle;
      LinearLayout llnoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llnoticeTitle == null) {
        break missingId;
      }

      id = R.id.noticeDate;
      TextView noticeDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeDate == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.noticeTxt;
      TextView noticeTxt = ViewBindings.findChildViewById(rootView, id);
      if (noticeTxt == null) {
        break missingId;
      }

      id = R.id.noticeType;
      TextView noticeType = ViewBindings.findChildViewById(rootView, id);
      if (noticeType == null) {
        break missingId;
      }

      id = R.id.posName;
      TextView posName = ViewBindings.findChildViewById(rootView, id);
      if (posName == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.version_info_text;
      TextView versionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoText == null) {
        break missingId;
      }

      // Reached only with all 15 views found; the RelativeLayout cast still throws
      // ClassCastException if the layout root is another class.
      return new DashboardFragmentBinding((RelativeLayout) rootView, dashboardLayout, exitBtn,
          imgChkdpi, ivNotice, llNoticeLayout, llayoutStoreInfo, llnoticeTitle, noticeDate,
          noticeTitle, noticeTxt, noticeType, posName, storeName, timeTxt, versionInfoText);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which is appended
    // to the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so any inflate call also fails here when the layout lacks
    // one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

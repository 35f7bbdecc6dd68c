/*
 * Binds the view_common_titlebar_view layout, a RelativeLayout root with a TextView, an ImageView
 * and a Button, to typed public fields. inflate creates the hierarchy and passes its root to bind.
 * bind resolves ReportTitle, imgHome and reportExitBtn in that order and throws at the first one
 * it cannot find. Only then does it call the private constructor, so each field of a returned
 * instance is non-null.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ViewCommonTitlebarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ReportTitle;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final Button reportExitBtn;

  private ViewCommonTitlebarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ReportTitle, @NonNull ImageView imgHome, @NonNull Button reportExitBtn) {
    this.rootView = rootView;
    this.ReportTitle = ReportTitle;
    this.imgHome = imgHome;
    this.reportExitBtn = reportExitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTitlebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): there is no parent to supply LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from that parent, while
    // the call still returns the root itself for bind.
    View root = inflater.inflate(R.layout.view_common_titlebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTitlebarViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // ReportTitle is looked up first, so if it is missing the error names it even when imgHome
      // or report_exitBtn are missing too.
      id = R.id.ReportTitle;
      TextView ReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (ReportTitle == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.report_exitBtn;
      Button reportExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportExitBtn == null) {
        break missingId;
      }

      return new ViewCommonTitlebarViewBinding((RelativeLayout) rootView, ReportTitle, imgHome,
          reportExitBtn);
    }
    // This is only reached after a break. getResourceName throws Resources.NotFoundException if id
    // is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_common_rightexit_view layout, whose RelativeLayout root holds a Button and a
 * TextView. The inflate overloads inflate the layout unattached, attach it to parent on request,
 * and then call bind. bind finds exitBtn and then modeTitleTxt, and throws naming whichever of
 * them is missing first.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ViewCommonRightexitViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final TextView modeTitleTxt;

  private ViewCommonRightexitViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button exitBtn, @NonNull TextView modeTitleTxt) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.modeTitleTxt = modeTitleTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonRightexitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonRightexitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_rightexit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonRightexitViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.exitBtn;
      // A view with this id that is not a Button fails the implicit cast on assignment with
      // ClassCastException, not with the missing-view exception.
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.modeTitleTxt;
      TextView modeTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (modeTitleTxt == null) {
        break missingId;
      }

      return new ViewCommonRightexitViewBinding((RelativeLayout) rootView, exitBtn, modeTitleTxt);
    }
    // id holds whatever the last lookup set. For example, it is modeTitleTxt's id when exitBtn was
    // found but modeTitleTxt was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

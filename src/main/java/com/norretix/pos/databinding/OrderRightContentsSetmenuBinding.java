/*
 * Connects the set-menu layout, which has a LinearLayout root, to typed fields for two buttons and
 * a list. inflate creates the views, can attach them to a parent, and passes the root to bind.
 * bind looks up the cancel button, the OK button and the list in that order. It creates the
 * binding only when all three are found; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class OrderRightContentsSetmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelSetmenuBtn;

  @NonNull
  public final Button okSetmenuBtn;

  @NonNull
  public final ListView setmenuListView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private OrderRightContentsSetmenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelSetmenuBtn, @NonNull Button okSetmenuBtn,
      @NonNull ListView setmenuListView) {
    this.rootView = rootView;
    this.cancelSetmenuBtn = cancelSetmenuBtn;
    this.okSetmenuBtn = okSetmenuBtn;
    this.setmenuListView = setmenuListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRightContentsSetmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given parent-derived layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRightContentsSetmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent is used only for layout params, and the
    // optional addView below keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.order_right_contents_setmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRightContentsSetmenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // If both buttons are missing, only the cancel button's id is reported, because it is
      // checked first.
      id = R.id.cancelSetmenuBtn;
      Button cancelSetmenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSetmenuBtn == null) {
        break missingId;
      }

      id = R.id.okSetmenuBtn;
      Button okSetmenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (okSetmenuBtn == null) {
        break missingId;
      }

      id = R.id.setmenuListView;
      ListView setmenuListView = ViewBindings.findChildViewById(rootView, id);
      if (setmenuListView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new OrderRightContentsSetmenuBinding((LinearLayout) rootView, cancelSetmenuBtn,
          okSetmenuBtn, setmenuListView);
    }
    // getResourceName turns the integer id held at the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

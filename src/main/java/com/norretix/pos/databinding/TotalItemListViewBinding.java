/*
 * Binds the total_item_list_view layout. Both inflate overloads inflate it and pass the root to
 * bind, which looks up three child views by id and then either builds an instance holding them or
 * throws, naming the first one not found. The root is cast to LinearLayout and is what getRoot
 * returns.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TotalItemListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionLinearLayout;

  @NonNull
  public final TextView deliveryCnt;

  @NonNull
  public final TextView menulist;

  private TotalItemListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionLinearLayout, @NonNull TextView deliveryCnt,
      @NonNull TextView menulist) {
    this.rootView = rootView;
    this.collectionLinearLayout = collectionLinearLayout;
    this.deliveryCnt = deliveryCnt;
    this.menulist = menulist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalItemListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are dropped, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalItemListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching so that the call returns the inflated root,
    // not the parent. addView below attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.total_item_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalItemListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is collectionLinearLayout, deliveryCnt, menulist. If deliveryCnt and menulist
      // are both absent, id still holds deliveryCnt's id at the break, and only that name is
      // reported.
      id = R.id.collectionLinearLayout;
      LinearLayout collectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.deliveryCnt;
      TextView deliveryCnt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCnt == null) {
        break missingId;
      }

      id = R.id.menulist;
      TextView menulist = ViewBindings.findChildViewById(rootView, id);
      if (menulist == null) {
        break missingId;
      }

      return new TotalItemListViewBinding((LinearLayout) rootView, collectionLinearLayout,
          deliveryCnt, menulist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

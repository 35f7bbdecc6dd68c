/*
 * Binds a small balance layout: a RelativeLayout root holding a balance TextView, a toggle
 * TextView and a LinearLayout frame. inflate builds the tree and passes it to bind. bind resolves
 * the three children in order and throws on the first one that is absent.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ViewOrderbaseTotalBalanceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other fields, it is final and non-null once construction through bind completes.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView toggleOrderSummeryBtn;

  @NonNull
  public final LinearLayout totalDueFrm;

  private ViewOrderbaseTotalBalanceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balance, @NonNull TextView toggleOrderSummeryBtn,
      @NonNull LinearLayout totalDueFrm) {
    this.rootView = rootView;
    this.balance = balance;
    this.toggleOrderSummeryBtn = toggleOrderSummeryBtn;
    this.totalDueFrm = totalDueFrm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderbaseTotalBalanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderbaseTotalBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attachment follows below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_orderbase_total_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderbaseTotalBalanceViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.toggleOrderSummeryBtn;
      TextView toggleOrderSummeryBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleOrderSummeryBtn == null) {
        break missingId;
      }

      id = R.id.totalDueFrm;
      LinearLayout totalDueFrm = ViewBindings.findChildViewById(rootView, id);
      if (totalDueFrm == null) {
        break missingId;
      }

      // All three children exist at this point, so the RelativeLayout cast is the only remaining
      // way for bind to fail.
      return new ViewOrderbaseTotalBalanceViewBinding((RelativeLayout) rootView, balance,
          toggleOrderSummeryBtn, totalDueFrm);
    }
    // If only totalDueFrm is absent, the first two lookups pass and id ends on its id, which
    // getResourceName turns into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

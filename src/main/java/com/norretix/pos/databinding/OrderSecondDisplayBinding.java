/*
 * Connects the order second-display layout to typed fields. Under a LinearLayout root it holds
 * three TextViews and a RecyclerView. inflate creates the view tree, can attach it to a parent,
 * and passes the root to bind. bind looks up the advance-payment, balance, recycler and total
 * views in that order. It builds the binding only when all four are present and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class OrderSecondDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancePaymentText;

  @NonNull
  public final TextView balanceText;

  /**
   * Typed as the AndroidX RecyclerView. A view with this id but of a different class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalText;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private OrderSecondDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancePaymentText, @NonNull TextView balanceText,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.advancePaymentText = advancePaymentText;
    this.balanceText = balanceText;
    this.recyclerView = recyclerView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSecondDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSecondDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params. Attaching separately below
    // means bind gets the layout root whether or not a parent was given.
    View root = inflater.inflate(R.layout.order_second_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSecondDisplayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // id is updated before each lookup. For example, if only total_text is missing, three
      // lookups succeed and the break leaves id at R.id.total_text.
      id = R.id.advance_payment_text;
      TextView advancePaymentText = ViewBindings.findChildViewById(rootView, id);
      if (advancePaymentText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new OrderSecondDisplayBinding((LinearLayout) rootView, advancePaymentText, balanceText,
          recyclerView, totalText);
    }
    // Reached only by a break. It converts the recorded id into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

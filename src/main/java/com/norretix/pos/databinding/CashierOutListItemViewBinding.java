/*
 * Binds the two TextViews of the cashier_out_list_item_view layout, under a LinearLayout root, to
 * final fields. inflate builds the view tree and bind looks up card_name_text and then
 * cashierout_itemview; the constructor stores them only once both exist.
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

public final class CashierOutListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView cashieroutItemview;

  private CashierOutListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardNameText, @NonNull TextView cashieroutItemview) {
    this.rootView = rootView;
    this.cardNameText = cardNameText;
    this.cashieroutItemview = cashieroutItemview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierOutListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierOutListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching by hand keeps the row's own root as
    // bind's input.
    View root = inflater.inflate(R.layout.cashier_out_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierOutListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing card_name_text stops the search before cashierout_itemview is tried, so the error
    // names only the first absent ID.
    missingId: {
      id = R.id.card_name_text;
      TextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.cashierout_itemview;
      TextView cashieroutItemview = ViewBindings.findChildViewById(rootView, id);
      if (cashieroutItemview == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout, so a row inflated from
      // another layout that happens to contain both IDs fails here.
      return new CashierOutListItemViewBinding((LinearLayout) rootView, cardNameText,
          cashieroutItemview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card_unit_row layout, a LinearLayout root holding three TextViews, to typed fields.
 * Instances come from inflate or from bind on an existing tree. bind throws naming the first
 * missing id instead of returning a partial object.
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

public final class CardUnitRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final TextView cardCnt;

  @NonNull
  public final TextView cardUnit;

  /**
   * Private; bind passes it only views it actually found.
   */
  private CardUnitRowBinding(@NonNull LinearLayout rootView, @NonNull TextView cardAmount,
      @NonNull TextView cardCnt, @NonNull TextView cardUnit) {
    this.rootView = rootView;
    this.cardAmount = cardAmount;
    this.cardCnt = cardCnt;
    this.cardUnit = cardUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardUnitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardUnitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the row's own root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_unit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardUnitRowBinding bind(@NonNull View rootView) {
    int id;
    // Checks cardAmount, cardCnt and cardUnit in that order. id always holds the last one tried,
    // which after a break is the missing one.
    missingId: {
      id = R.id.cardAmount;
      TextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.cardCnt;
      TextView cardCnt = ViewBindings.findChildViewById(rootView, id);
      if (cardCnt == null) {
        break missingId;
      }

      id = R.id.cardUnit;
      TextView cardUnit = ViewBindings.findChildViewById(rootView, id);
      if (cardUnit == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new CardUnitRowBinding((LinearLayout) rootView, cardAmount, cardCnt, cardUnit);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

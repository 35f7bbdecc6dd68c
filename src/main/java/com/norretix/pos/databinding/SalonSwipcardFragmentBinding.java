/*
 * Binds the salon_swipcard_fragment layout to typed final fields: a LinearLayout root holding two
 * buttons, an EditText and a TextView. inflate builds the view tree and passes it to bind. bind
 * resolves the four ids in the order cancelBtn, doneBtn, etSwipCard, tvSwipCard and calls the
 * private constructor only when all are found.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;

public final class SalonSwipcardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * doneBtn is an ImageButton, unlike cancelBtn. If the layout declares it as a plain Button, the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton doneBtn;

  @NonNull
  public final EditText etSwipCard;

  @NonNull
  public final TextView tvSwipCard;

  private SalonSwipcardFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageButton doneBtn, @NonNull EditText etSwipCard, @NonNull TextView tvSwipCard) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.etSwipCard = etSwipCard;
    this.tvSwipCard = tvSwipCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalonSwipcardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static SalonSwipcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.salon_swipcard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalonSwipcardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      ImageButton doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.etSwipCard;
      EditText etSwipCard = rootView.findViewById(id);
      if (etSwipCard == null) {
        break missingId;
      }

      id = R.id.tvSwipCard;
      TextView tvSwipCard = rootView.findViewById(id);
      if (tvSwipCard == null) {
        break missingId;
      }

      return new SalonSwipcardFragmentBinding((LinearLayout) rootView, cancelBtn, doneBtn,
          etSwipCard, tvSwipCard);
    }
    // Reached only through a break. The exception names the first of the four ids that had no
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

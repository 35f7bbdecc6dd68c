/*
 * Wraps the tender_payment_togglebtn_view layout, a LinearLayout holding a single ToggleButton,
 * and exposes that button as a field. Both inflate overloads inflate the layout and pass it to
 * bind, which looks up the button by id and is the only caller of the private constructor.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class TenderPaymentTogglebtnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tenderPaymentTogglebtn;

  private TenderPaymentTogglebtnViewBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton tenderPaymentTogglebtn) {
    this.rootView = rootView;
    this.tenderPaymentTogglebtn = tenderPaymentTogglebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderPaymentTogglebtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderPaymentTogglebtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false makes inflate return this root rather than
    // parent, so bind gets the right view; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.tender_payment_togglebtn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException carrying
   * the resource name of tender_payment_togglebtn if that child is absent.
   */
  @NonNull
  public static TenderPaymentTogglebtnViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tender_payment_togglebtn;
      ToggleButton tenderPaymentTogglebtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderPaymentTogglebtn == null) {
        break missingId;
      }

      return new TenderPaymentTogglebtnViewBinding((LinearLayout) rootView, tenderPaymentTogglebtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

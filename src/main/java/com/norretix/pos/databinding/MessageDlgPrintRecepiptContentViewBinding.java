/*
 * Binds the message_dlg_print_recepipt_content_view layout to six typed TextView references: the
 * tip receipt number label, subtotal, pre-gratuity, gratuity, amount due and print receipt text.
 * It carries no buttons. inflate builds the detached tree, adds it to a parent only on request,
 * and defers to bind. bind succeeds only when every text view is present under its ID and the root
 * is a LinearLayout.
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

public final class MessageDlgPrintRecepiptContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipReceiptNoLabel;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvGratuity;

  @NonNull
  public final TextView tvPreGratuity;

  @NonNull
  public final TextView tvPrintReceipt;

  @NonNull
  public final TextView tvSubTotal;

  private MessageDlgPrintRecepiptContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipReceiptNoLabel, @NonNull TextView tvAmountDue,
      @NonNull TextView tvGratuity, @NonNull TextView tvPreGratuity,
      @NonNull TextView tvPrintReceipt, @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.tipReceiptNoLabel = tipReceiptNoLabel;
    this.tvAmountDue = tvAmountDue;
    this.tvGratuity = tvGratuity;
    this.tvPreGratuity = tvPreGratuity;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvSubTotal = tvSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Exposes the root typed as LinearLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static MessageDlgPrintRecepiptContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDlgPrintRecepiptContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout root itself; the later addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.message_dlg_print_recepipt_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDlgPrintRecepiptContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six IDs are tried in a fixed order starting with tip_receipt_no_label. If, say,
    // tv_Gratuity is absent, id still equals R.id.tv_Gratuity after the break and the exception
    // names it.
    missingId: {
      id = R.id.tip_receipt_no_label;
      TextView tipReceiptNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipReceiptNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_AmountDue;
      TextView tvAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tv_Gratuity;
      TextView tvGratuity = ViewBindings.findChildViewById(rootView, id);
      if (tvGratuity == null) {
        break missingId;
      }

      id = R.id.tv_preGratuity;
      TextView tvPreGratuity = ViewBindings.findChildViewById(rootView, id);
      if (tvPreGratuity == null) {
        break missingId;
      }

      id = R.id.tv_printReceipt;
      TextView tvPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintReceipt == null) {
        break missingId;
      }

      id = R.id.tv_subTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      // All six text views were found, so the constructor receives only non-null references.
      return new MessageDlgPrintRecepiptContentViewBinding((LinearLayout) rootView,
          tipReceiptNoLabel, tvAmountDue, tvGratuity, tvPreGratuity, tvPrintReceipt, tvSubTotal);
    }
    // Reports the absent view by resource name in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

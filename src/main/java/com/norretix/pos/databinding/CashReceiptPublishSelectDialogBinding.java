/*
 * Binds the views of a selection dialog layout: a list view, a title text and an image used as an
 * exit control. Either inflate overload inflates the layout and passes its root to bind, which
 * finds the three ids in order and throws naming the first missing one. getRoot returns the outer
 * LinearLayout.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class CashReceiptPublishSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView saleacListview;

  @NonNull
  public final TextView tenderVoidTitle;

  /**
   * The exit control is an ImageView, so click handling goes on the image itself.
   */
  @NonNull
  public final ImageView voidExitBtn;

  private CashReceiptPublishSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView saleacListview, @NonNull TextView tenderVoidTitle,
      @NonNull ImageView voidExitBtn) {
    this.rootView = rootView;
    this.saleacListview = saleacListview;
    this.tenderVoidTitle = tenderVoidTitle;
    this.voidExitBtn = voidExitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashReceiptPublishSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashReceiptPublishSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's root, which bind casts
    // to LinearLayout. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.cash_receipt_publish_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashReceiptPublishSelectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run saleac_listview, tender_void_title, void_exitBtn. A break leaves id at the first
    // one missing, for example void_exitBtn if only that view is absent.
    missingId: {
      id = R.id.saleac_listview;
      ListView saleacListview = ViewBindings.findChildViewById(rootView, id);
      if (saleacListview == null) {
        break missingId;
      }

      id = R.id.tender_void_title;
      TextView tenderVoidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderVoidTitle == null) {
        break missingId;
      }

      id = R.id.void_exitBtn;
      ImageView voidExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (voidExitBtn == null) {
        break missingId;
      }

      return new CashReceiptPublishSelectDialogBinding((LinearLayout) rootView, saleacListview,
          tenderVoidTitle, voidExitBtn);
    }
    // Reached only after a break, so the exception takes the place of a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

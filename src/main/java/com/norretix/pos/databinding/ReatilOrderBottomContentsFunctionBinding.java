/*
 * Binds the reatil_order_bottom_contents_function layout into one object: its LinearLayout root
 * plus eleven child views, including buttons, a text field and nested containers. inflate builds
 * the tree and passes its root to bind. bind takes the root itself as bottomContentLayout and then
 * finds each remaining view by id in a fixed order. It constructs the binding only when all are
 * found. The first missing id raises a NullPointerException naming it.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class ReatilOrderBottomContentsFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind assigns the cast root here, so getRoot and this field always
   * return one view.
   */
  @NonNull
  public final LinearLayout bottomContentLayout;

  @NonNull
  public final Button cashBtn;

  @NonNull
  public final Button creditBtn;

  @NonNull
  public final FrameLayout funcBtnsLayout;

  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView msgTxt;

  @NonNull
  public final LinearLayout orderBarcodeFrm;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final LinearLayout searchBtnLayout;

  /**
   * The lookup result is cast to EditText, so this id must belong to an EditText or a subclass of
   * it.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final Button tenderBtn;

  @NonNull
  public final TextView tvBarcodeLabel;

  /**
   * Called only from bind, so every argument has already passed a null check.
   */
  private ReatilOrderBottomContentsFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContentLayout, @NonNull Button cashBtn, @NonNull Button creditBtn,
      @NonNull FrameLayout funcBtnsLayout, @NonNull LinearLayout msgLayout,
      @NonNull TextView msgTxt, @NonNull LinearLayout orderBarcodeFrm, @NonNull Button searchBtn,
      @NonNull LinearLayout searchBtnLayout, @NonNull EditText searchEt,
      @NonNull Button tenderBtn, @NonNull TextView tvBarcodeLabel) {
    this.rootView = rootView;
    this.bottomContentLayout = bottomContentLayout;
    this.cashBtn = cashBtn;
    this.creditBtn = creditBtn;
    this.funcBtnsLayout = funcBtnsLayout;
    this.msgLayout = msgLayout;
    this.msgTxt = msgTxt;
    this.orderBarcodeFrm = orderBarcodeFrm;
    this.searchBtn = searchBtn;
    this.searchBtnLayout = searchBtnLayout;
    this.searchEt = searchEt;
    this.tenderBtn = tenderBtn;
    this.tvBarcodeLabel = tvBarcodeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReatilOrderBottomContentsFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReatilOrderBottomContentsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the inflater returns this layout's root, not the parent. The parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.reatil_order_bottom_contents_function, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReatilOrderBottomContentsFunctionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Unlike the other lookups, this one casts rootView directly and no id is set. A root that
      // is not a LinearLayout throws ClassCastException before any child is checked.
      LinearLayout bottomContentLayout = (LinearLayout) rootView;

      // From here each id is stored before its lookup, so a failed check leaves the missing id for
      // the message.
      id = R.id.cashBtn;
      Button cashBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.creditBtn;
      Button creditBtn = ViewBindings.findChildViewById(rootView, id);
      if (creditBtn == null) {
        break missingId;
      }

      id = R.id.funcBtnsLayout;
      FrameLayout funcBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcBtnsLayout == null) {
        break missingId;
      }

      id = R.id.msgLayout;
      LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msgTxt;
      TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.orderBarcodeFrm;
      LinearLayout orderBarcodeFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderBarcodeFrm == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchBtnLayout;
      LinearLayout searchBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnLayout == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tenderBtn;
      Button tenderBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderBtn == null) {
        break missingId;
      }

      id = R.id.tvBarcodeLabel;
      TextView tvBarcodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeLabel == null) {
        break missingId;
      }

      // rootView is passed twice: once cast as the root and once already cast as
      // bottomContentLayout.
      return new ReatilOrderBottomContentsFunctionBinding((LinearLayout) rootView,
          bottomContentLayout, cashBtn, creditBtn, funcBtnsLayout, msgLayout, msgTxt,
          orderBarcodeFrm, searchBtn, searchBtnLayout, searchEt, tenderBtn, tvBarcodeLabel);
    }
    // Only the first absent view in lookup order is named. If cashBtn and searchEt are both
    // missing, the message carries cashBtn's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout-rooted layout for customer and seat details to 19 typed child view
 * fields: ten TextViews, five LinearLayouts, two RelativeLayouts and two ImageViews. inflate
 * builds the tree from the layout resource and passes it to bind, and bind can also wrap a tree
 * built elsewhere. bind checks the children in the same order as the constructor parameters and
 * stops at the first absent id, so either the binding exists with every field set or it is never
 * created.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Every public field is final and set once in the private constructor, so each one keeps pointing
 * at the view found during bind for the whole life of the binding.
 */
public final class ViewOrderbasePersonalInfoViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the narrowed
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customerCnt;

  @NonNull
  public final TextView customerCntBtn;

  @NonNull
  public final RelativeLayout customerCntFrm;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPoint;

  @NonNull
  public final LinearLayout customerPointFrm;

  @NonNull
  public final TextView customerPointLbl;

  @NonNull
  public final LinearLayout customerTop;

  @NonNull
  public final ImageView imgSeat;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final TextView minusSeatBtn;

  @NonNull
  public final TextView plusSeatBtn;

  @NonNull
  public final RelativeLayout seatBtn;

  @NonNull
  public final LinearLayout seatLayout;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final LinearLayout seatNumberFrm;

  @NonNull
  public final TextView seatNumberTxt;

  @NonNull
  public final TextView txtSeatBtn;

  private ViewOrderbasePersonalInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerCnt, @NonNull TextView customerCntBtn,
      @NonNull RelativeLayout customerCntFrm, @NonNull LinearLayout customerLayout,
      @NonNull TextView customerName, @NonNull TextView customerPoint,
      @NonNull LinearLayout customerPointFrm, @NonNull TextView customerPointLbl,
      @NonNull LinearLayout customerTop, @NonNull ImageView imgSeat, @NonNull ImageView imgUserIcon,
      @NonNull TextView minusSeatBtn, @NonNull TextView plusSeatBtn, @NonNull RelativeLayout seatBtn,
      @NonNull LinearLayout seatLayout, @NonNull TextView seatNumber,
      @NonNull LinearLayout seatNumberFrm, @NonNull TextView seatNumberTxt,
      @NonNull TextView txtSeatBtn) {
    this.rootView = rootView;
    this.customerCnt = customerCnt;
    this.customerCntBtn = customerCntBtn;
    this.customerCntFrm = customerCntFrm;
    this.customerLayout = customerLayout;
    this.customerName = customerName;
    this.customerPoint = customerPoint;
    this.customerPointFrm = customerPointFrm;
    this.customerPointLbl = customerPointLbl;
    this.customerTop = customerTop;
    this.imgSeat = imgSeat;
    this.imgUserIcon = imgUserIcon;
    this.minusSeatBtn = minusSeatBtn;
    this.plusSeatBtn = plusSeatBtn;
    this.seatBtn = seatBtn;
    this.seatLayout = seatLayout;
    this.seatNumber = seatNumber;
    this.seatNumberFrm = seatNumberFrm;
    this.seatNumberTxt = seatNumberTxt;
    this.txtSeatBtn = txtSeatBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to RelativeLayout there, so
    // callers can use RelativeLayout methods or add it to a container without a cast.
    return rootView;
  }

  @NonNull
  public static ViewOrderbasePersonalInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root comes
    // back unattached and without them; the caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderbasePersonalInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_orderbase_personal_info_view, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation instead of inside it. Passing true with a null parent
      // throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderbasePersonalInfoViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.customerCnt;
      // findChildViewById takes its return type from the variable, so a view with this id that is
      // not a TextView makes the assignment throw ClassCastException rather than yield null.
      TextView customerCnt = ViewBindings.findChildViewById(rootView, id);
      if (customerCnt == null) {
        break missingId;
      }

      id = R.id.customerCntBtn;
      TextView customerCntBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerCntBtn == null) {
        break missingId;
      }

      id = R.id.customerCntFrm;
      RelativeLayout customerCntFrm = ViewBindings.findChildViewById(rootView, id);
      if (customerCntFrm == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerPoint;
      TextView customerPoint = ViewBindings.findChildViewById(rootView, id);
      if (customerPoint == null) {
        break missingId;
      }

      id = R.id.customerPointFrm;
      LinearLayout customerPointFrm = ViewBindings.findChildViewById(rootView, id);
      if (customerPointFrm == null) {
        break missingId;
      }

      id = R.id.customerPointLbl;
      TextView customerPointLbl = ViewBindings.findChildViewById(rootView, id);
      if (customerPointLbl == null) {
        break missingId;
      }

      id = R.id.customerTop;
      LinearLayout customerTop = ViewBindings.findChildViewById(rootView, id);
      if (customerTop == null) {
        break missingId;
      }

      // The lookup ids img_seat, img_user_icon and txt_seatBtn are snake case while their fields
      // are camel case, so the field name alone does not decide which view is found.
      id = R.id.img_seat;
      ImageView imgSeat = ViewBindings.findChildViewById(rootView, id);
      if (imgSeat == null) {
        break missingId;
      }

      id = R.id.img_user_icon;
      ImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.minusSeatBtn;
      TextView minusSeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusSeatBtn == null) {
        break missingId;
      }

      id = R.id.plusSeatBtn;
      TextView plusSeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusSeatBtn == null) {
        break missingId;
      }

      id = R.id.seatBtn;
      RelativeLayout seatBtn = ViewBindings.findChildViewById(rootView, id);
      if (seatBtn == null) {
        break missingId;
      }

      id = R.id.seatLayout;
      LinearLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.seatNumber;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seatNumberFrm;
      LinearLayout seatNumberFrm = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberFrm == null) {
        break missingId;
      }

      id = R.id.seatNumberTxt;
      TextView seatNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberTxt == null) {
        break missingId;
      }

      id = R.id.txt_seatBtn;
      TextView txtSeatBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtSeatBtn == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The argument order must match the
      // constructor's parameter order, because many neighbouring parameters share a type and a
      // swap would still compile.
      return new ViewOrderbasePersonalInfoViewBinding((RelativeLayout) rootView, customerCnt,
          customerCntBtn, customerCntFrm, customerLayout, customerName, customerPoint, customerPointFrm, customerPointLbl, customerTop, imgSeat, imgUserIcon, minusSeatBtn, plusSeatBtn, seatBtn, seatLayout, seatNumber, seatNumberFrm, seatNumberTxt, txtSeatBtn);
    }
    // If seatLayout is the first absent view, the fourteen checks before it passed and id equals
    // its id, so the exception names that entry in package:type/entry form, and the views after it
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

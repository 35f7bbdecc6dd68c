/*
 * Gives typed access to the widgets of the delivery_state_dlg_fragment layout: six buttons, five
 * TextViews and a title-bar LinearLayout inside an outer LinearLayout. The inflate overloads
 * produce the root and pass it to bind. bind finds every child by id, in the same order as the
 * fields, and builds the instance from them. When any child is absent it throws instead, so a
 * returned binding always has all twelve widgets.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class DeliveryStateDlgFragmentBinding implements ViewBinding {
  /**
   * The outer LinearLayout, exposed through getRoot; the twelve fields below are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addrNnmber;

  @NonNull
  public final TextView addrNumName;

  @NonNull
  public final Button deliveryComplete;

  @NonNull
  public final Button deliveryEndBtn;

  @NonNull
  public final Button deliveryStartBtn;

  @NonNull
  public final Button deliveryStateExitBtn;

  @NonNull
  public final TextView deliveryStateName;

  @NonNull
  public final LinearLayout deliveryStatuTitlebar;

  @NonNull
  public final TextView deliveryaddr;

  @NonNull
  public final TextView deliveryaddressName;

  @NonNull
  public final Button orderAcceptbtn;

  @NonNull
  public final Button saveBtn;

  /**
   * Reached only from bind once all twelve lookups succeeded. Six parameters are Buttons and five
   * are TextViews, so callers must keep this exact order.
   */
  private DeliveryStateDlgFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addrNnmber, @NonNull TextView addrNumName,
      @NonNull Button deliveryComplete, @NonNull Button deliveryEndBtn,
      @NonNull Button deliveryStartBtn, @NonNull Button deliveryStateExitBtn,
      @NonNull TextView deliveryStateName, @NonNull LinearLayout deliveryStatuTitlebar,
      @NonNull TextView deliveryaddr, @NonNull TextView deliveryaddressName,
      @NonNull Button orderAcceptbtn, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.addrNnmber = addrNnmber;
    this.addrNumName = addrNumName;
    this.deliveryComplete = deliveryComplete;
    this.deliveryEndBtn = deliveryEndBtn;
    this.deliveryStartBtn = deliveryStartBtn;
    this.deliveryStateExitBtn = deliveryStateExitBtn;
    this.deliveryStateName = deliveryStateName;
    this.deliveryStatuTitlebar = deliveryStatuTitlebar;
    this.deliveryaddr = deliveryaddr;
    this.deliveryaddressName = deliveryaddressName;
    this.orderAcceptbtn = orderAcceptbtn;
    this.saveBtn = saveBtn;
  }

  /**
   * Returns the same LinearLayout bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and returns a detached root with no parent-derived layout params.
   */
  @NonNull
  public static DeliveryStateDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, since attachToRoot stays false.
   * The view is added afterwards when attachToParent is true, and a null parent in that case fails
   * at addView.
   */
  @NonNull
  public static DeliveryStateDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delivery_state_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id below. Each step records its id before the
   * lookup, so a null result leaves id naming the view that was absent when the break jumps past
   * the return.
   */
  @NonNull
  public static DeliveryStateDlgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The return at the end is the only normal exit; every failed check leaves through the label
    // to the error code below.
    missingId: {
      id = R.id.addrNnmber;
      TextView addrNnmber = ViewBindings.findChildViewById(rootView, id);
      if (addrNnmber == null) {
        break missingId;
      }

      id = R.id.addrNumName;
      TextView addrNumName = ViewBindings.findChildViewById(rootView, id);
      if (addrNumName == null) {
        break missingId;
      }

      id = R.id.deliveryComplete;
      Button deliveryComplete = ViewBindings.findChildViewById(rootView, id);
      if (deliveryComplete == null) {
        break missingId;
      }

      id = R.id.deliveryEndBtn;
      Button deliveryEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEndBtn == null) {
        break missingId;
      }

      // Checks run top to bottom and stop at the first miss. If deliveryStartBtn and saveBtn are
      // both absent, the break happens here with id equal to R.id.deliveryStartBtn, and saveBtn is
      // never looked up.
      id = R.id.deliveryStartBtn;
      Button deliveryStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStartBtn == null) {
        break missingId;
      }

      id = R.id.deliveryStateExitBtn;
      Button deliveryStateExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStateExitBtn == null) {
        break missingId;
      }

      id = R.id.deliveryStateName;
      TextView deliveryStateName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStateName == null) {
        break missingId;
      }

      // Looked up through R.id.delivery_statu_titlebar, a snake_case id whose camelCase form is
      // this field's name.
      id = R.id.delivery_statu_titlebar;
      LinearLayout deliveryStatuTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatuTitlebar == null) {
        break missingId;
      }

      id = R.id.deliveryaddr;
      TextView deliveryaddr = ViewBindings.findChildViewById(rootView, id);
      if (deliveryaddr == null) {
        break missingId;
      }

      id = R.id.deliveryaddressName;
      TextView deliveryaddressName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryaddressName == null) {
        break missingId;
      }

      id = R.id.orderAcceptbtn;
      Button orderAcceptbtn = ViewBindings.findChildViewById(rootView, id);
      if (orderAcceptbtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's top element is not a LinearLayout. The
      // argument order must mirror the constructor, because swapping two Buttons, such as
      // deliveryStartBtn and deliveryEndBtn, would compile but bind the wrong widgets.
      return new DeliveryStateDlgFragmentBinding((LinearLayout) rootView, addrNnmber, addrNumName,
          deliveryComplete, deliveryEndBtn, deliveryStartBtn, deliveryStateExitBtn,
          deliveryStateName, deliveryStatuTitlebar, deliveryaddr, deliveryaddressName,
          orderAcceptbtn, saveBtn);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message points
    // to the XML id that needs adding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

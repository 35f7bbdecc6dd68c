/*
 * Holds typed references to the views of the reservation_search_fragment layout, so callers reach
 * each button, list and label without repeated id lookups. Both inflate methods inflate that
 * layout and hand its root to bind. Bind looks up each of the thirty-eight child views by id in a
 * fixed order and passes them all to the private constructor. If any view is absent, bind throws a
 * NullPointerException naming the first missing id, so an instance exists only when every view was
 * found. getRoot returns the FrameLayout root; the other views are read through the public final
 * fields.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Every field is final and set once by the constructor, and all of them point into the single view
 * tree given to bind, so a binding stays tied to that tree for its whole life.
 */
public final class ReservationSearchFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is non-null once bind returns and refers to the view whose id in the layout
   * has the same name as the field.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button checkinBtn;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final LinearLayout customerListTitleLayout;

  @NonNull
  public final ImageView customerSearchTitleImg;

  @NonNull
  public final LinearLayout customerSearchTitleLayout;

  @NonNull
  public final TextView customerSearchTitleTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final Button downBtn;

  @NonNull
  public final Button eDateBtn;

  @NonNull
  public final TextView eDateTxt;

  @NonNull
  public final Button editBtn;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button nameBtn;

  @NonNull
  public final Button newBtn;

  @NonNull
  public final Button phoneBtn;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final LinearLayout reservationFrm1;

  @NonNull
  public final LinearLayout reservationFrm2;

  @NonNull
  public final LinearLayout reservationListFrm;

  @NonNull
  public final RadioGroup reservationRg;

  @NonNull
  public final TextView reservationSearchLabel;

  @NonNull
  public final RadioButton reservationTab;

  @NonNull
  public final ListView reservationsListView;

  @NonNull
  public final Button sDateBtn;

  @NonNull
  public final TextView sDateTxt;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final RadioButton stateR1;

  @NonNull
  public final RadioButton stateR2;

  @NonNull
  public final RadioButton stateR3;

  @NonNull
  public final RadioGroup stateRg;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final Button upBtn;

  @NonNull
  public final LinearLayout waitListFrm;

  @NonNull
  public final ListView waitListView;

  @NonNull
  public final RadioButton waitTab;

  /**
   * Private, so bind is the only way to build an instance; bind calls it only after confirming
   * every argument is non-null, which is what backs the NonNull mark on each field.
   */
  private ReservationSearchFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button checkinBtn, @NonNull LinearLayout commandRecallLayout,
      @NonNull LinearLayout customerListTitleLayout, @NonNull ImageView customerSearchTitleImg,
      @NonNull LinearLayout customerSearchTitleLayout, @NonNull TextView customerSearchTitleTv,
      @NonNull TextView dateTv, @NonNull Button deleteBtn, @NonNull Button downBtn,
      @NonNull Button eDateBtn, @NonNull TextView eDateTxt, @NonNull Button editBtn,
      @NonNull Button exitBtn, @NonNull Button nameBtn, @NonNull Button newBtn,
      @NonNull Button phoneBtn, @NonNull RelativeLayout progressLayout,
      @NonNull LinearLayout reservationFrm1, @NonNull LinearLayout reservationFrm2,
      @NonNull LinearLayout reservationListFrm, @NonNull RadioGroup reservationRg,
      @NonNull TextView reservationSearchLabel, @NonNull RadioButton reservationTab,
      @NonNull ListView reservationsListView, @NonNull Button sDateBtn, @NonNull TextView sDateTxt,
      @NonNull Button searchBtn, @NonNull RadioButton stateR1, @NonNull RadioButton stateR2,
      @NonNull RadioButton stateR3, @NonNull RadioGroup stateRg, @NonNull TextView statusTv,
      @NonNull TextView timeTv, @NonNull Button upBtn, @NonNull LinearLayout waitListFrm,
      @NonNull ListView waitListView, @NonNull RadioButton waitTab) {
    // Plain assignments in parameter order; the fields hold these exact view objects, so changes
    // made through a field show up in the inflated tree on screen.
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkinBtn = checkinBtn;
    this.commandRecallLayout = commandRecallLayout;
    this.customerListTitleLayout = customerListTitleLayout;
    this.customerSearchTitleImg = customerSearchTitleImg;
    this.customerSearchTitleLayout = customerSearchTitleLayout;
    this.customerSearchTitleTv = customerSearchTitleTv;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.downBtn = downBtn;
    this.eDateBtn = eDateBtn;
    this.eDateTxt = eDateTxt;
    this.editBtn = editBtn;
    this.exitBtn = exitBtn;
    this.nameBtn = nameBtn;
    this.newBtn = newBtn;
    this.phoneBtn = phoneBtn;
    this.progressLayout = progressLayout;
    this.reservationFrm1 = reservationFrm1;
    this.reservationFrm2 = reservationFrm2;
    this.reservationListFrm = reservationListFrm;
    this.reservationRg = reservationRg;
    this.reservationSearchLabel = reservationSearchLabel;
    this.reservationTab = reservationTab;
    this.reservationsListView = reservationsListView;
    this.sDateBtn = sDateBtn;
    this.sDateTxt = sDateTxt;
    this.searchBtn = searchBtn;
    this.stateR1 = stateR1;
    this.stateR2 = stateR2;
    this.stateR3 = stateR3;
    this.stateRg = stateRg;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.upBtn = upBtn;
    this.waitListFrm = waitListFrm;
    this.waitListView = waitListView;
    this.waitTab = waitTab;
  }

  /**
   * Returns the root handed to bind, typed as FrameLayout, which the ViewBinding contract allows
   * as a narrower return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attaching, so the root gets no layout params from a
   * parent and is left detached for the caller to place.
   */
  @NonNull
  public static ReservationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it, and makes inflate return the layout's own root rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.reservation_search_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // The root goes to the end of parent's children, keeping the layout params set during
      // inflation.
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent in the step above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ReservationSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the id just looked up, skips the return and
    // reaches the exception below; because lookups run in field order, a layout lacking both
    // deleteBtn and upBtn would report deleteBtn.
    missingId: {
      id = R.id.cancelBtn;
      // findChildViewById returns null when the root is not a ViewGroup or no descendant carries
      // the id; a view of another class under this id is not caught by the null check and fails
      // with ClassCastException when assigned to the typed local.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkinBtn;
      Button checkinBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkinBtn == null) {
        break missingId;
      }

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.customerListTitleLayout;
      LinearLayout customerListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerListTitleLayout == null) {
        break missingId;
      }

      id = R.id.customerSearchTitleImg;
      ImageView customerSearchTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitleImg == null) {
        break missingId;
      }

      id = R.id.customerSearchTitleLayout;
      LinearLayout customerSearchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitleLayout == null) {
        break missingId;
      }

      id = R.id.customerSearchTitleTv;
      TextView customerSearchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitleTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.downBtn;
      Button downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.eDateBtn;
      Button eDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (eDateBtn == null) {
        break missingId;
      }

      id = R.id.eDateTxt;
      TextView eDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (eDateTxt == null) {
        break missingId;
      }

      id = R.id.editBtn;
      Button editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.nameBtn;
      Button nameBtn = ViewBindings.findChildViewById(rootView, id);
      if (nameBtn == null) {
        break missingId;
      }

      id = R.id.newBtn;
      Button newBtn = ViewBindings.findChildViewById(rootView, id);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.phoneBtn;
      Button phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.reservationFrm1;
      LinearLayout reservationFrm1 = ViewBindings.findChildViewById(rootView, id);
      if (reservationFrm1 == null) {
        break missingId;
      }

      id = R.id.reservationFrm2;
      LinearLayout reservationFrm2 = ViewBindings.findChildViewById(rootView, id);
      if (reservationFrm2 == null) {
        break missingId;
      }

      id = R.id.reservationListFrm;
      LinearLayout reservationListFrm = ViewBindings.findChildViewById(rootView, id);
      if (reservationListFrm == null) {
        break missingId;
      }

      id = R.id.reservationRg;
      RadioGroup reservationRg = ViewBindings.findChildViewById(rootView, id);
      if (reservationRg == null) {
        break missingId;
      }

      id = R.id.reservationSearchLabel;
      TextView reservationSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (reservationSearchLabel == null) {
        break missingId;
      }

      id = R.id.reservationTab;
      RadioButton reservationTab = ViewBindings.findChildViewById(rootView, id);
      if (reservationTab == null) {
        break missingId;
      }

      id = R.id.reservationsListView;
      ListView reservationsListView = ViewBindings.findChildViewById(rootView, id);
      if (reservationsListView == null) {
        break missingId;
      }

      id = R.id.sDateBtn;
      Button sDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (sDateBtn == null) {
        break missingId;
      }

      id = R.id.sDateTxt;
      TextView sDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (sDateTxt == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.stateR1;
      RadioButton stateR1 = ViewBindings.findChildViewById(rootView, id);
      if (stateR1 == null) {
        break missingId;
      }

      id = R.id.stateR2;
      RadioButton stateR2 = ViewBindings.findChildViewById(rootView, id);
      if (stateR2 == null) {
        break missingId;
      }

      id = R.id.stateR3;
      RadioButton stateR3 = ViewBindings.findChildViewById(rootView, id);
      if (stateR3 == null) {
        break missingId;
      }

      id = R.id.stateRg;
      RadioGroup stateRg = ViewBindings.findChildViewById(rootView, id);
      if (stateRg == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.upBtn;
      Button upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      id = R.id.waitListFrm;
      LinearLayout waitListFrm = ViewBindings.findChildViewById(rootView, id);
      if (waitListFrm == null) {
        break missingId;
      }

      id = R.id.waitListView;
      ListView waitListView = ViewBindings.findChildViewById(rootView, id);
      if (waitListView == null) {
        break missingId;
      }

      id = R.id.waitTab;
      RadioButton waitTab = ViewBindings.findChildViewById(rootView, id);
      if (waitTab == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; any other root type passes every lookup and then
      // fails this cast with ClassCastException.
      return new ReservationSearchFragmentBinding((FrameLayout) rootView, cancelBtn, checkinBtn,
          commandRecallLayout, customerListTitleLayout, customerSearchTitleImg,
          customerSearchTitleLayout, customerSearchTitleTv, dateTv, deleteBtn, downBtn, eDateBtn,
          eDateTxt, editBtn, exitBtn, nameBtn, newBtn, phoneBtn, progressLayout, reservationFrm1,
          reservationFrm2, reservationListFrm, reservationRg, reservationSearchLabel, reservationTab,
          reservationsListView, sDateBtn, sDateTxt, searchBtn, stateR1, stateR2, stateR3, stateRg,
          statusTv, timeTv, upBtn, waitListFrm, waitListView, waitTab);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.norretix.pos:id/cancelBtn if the first check failed, so the message points straight at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly filled binding: either every field is set or this exception
    // is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

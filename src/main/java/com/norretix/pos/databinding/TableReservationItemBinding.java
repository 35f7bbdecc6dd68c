/*
 * Wraps one inflated reservation-row layout and gives typed references to its 27 child views plus
 * the root. Callers get an instance either from inflate, which inflates
 * R.layout.table_reservation_item and then calls bind, or by calling bind directly on a view they
 * already hold. bind looks up every child id in a fixed order and builds the object only when all
 * of them are found, so each public field is non-null on any instance that exists. No state is
 * shared between instances, and nothing here changes the views after lookup.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Instances never change: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class TableReservationItemBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever view it receives to LinearLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the R.id of the same name, and its declared type
   * is the type bind demands when it assigns the lookup result.
   */
  @NonNull
  public final Button adultBtn;

  @NonNull
  public final Button adultMinusBtn;

  @NonNull
  public final Button adultPlusBtn;

  @NonNull
  public final EditText cName;

  @NonNull
  public final TextView cNameTxt;

  @NonNull
  public final EditText cPhone;

  @NonNull
  public final TextView cPhoneTxt;

  @NonNull
  public final Button cancelReservationBtn;

  @NonNull
  public final Button childrenBtn;

  @NonNull
  public final Button childrenMinusBtn;

  @NonNull
  public final Button childrenPlusBtn;

  @NonNull
  public final TextView dateDay;

  /**
   * dateHour and dateMinute are Spinners, so a view with those ids of any other widget type makes
   * bind fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Spinner dateHour;

  @NonNull
  public final Spinner dateMinute;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final Button highChairBtn;

  @NonNull
  public final Button highChairMinusBtn;

  @NonNull
  public final Button highChairPlusBtn;

  @NonNull
  public final EditText memo;

  @NonNull
  public final TextView memoTxt;

  @NonNull
  public final Button okReservationBtn;

  /**
   * Declared as plain View, so bind only requires these ids to exist and accepts any widget type
   * for them.
   */
  @NonNull
  public final View reservationLine1;

  @NonNull
  public final View reservationLine2;

  @NonNull
  public final TextView reservationTxt;

  @NonNull
  public final Button wheelChairBtn;

  @NonNull
  public final Button wheelChairMinusBtn;

  @NonNull
  public final Button wheelChairPlusBtn;

  /**
   * Private so that a binding can only come from bind, which has already checked that each
   * argument is non-null.
   */
  private TableReservationItemBinding(@NonNull LinearLayout rootView, @NonNull Button adultBtn,
      @NonNull Button adultMinusBtn, @NonNull Button adultPlusBtn, @NonNull EditText cName,
      @NonNull TextView cNameTxt, @NonNull EditText cPhone, @NonNull TextView cPhoneTxt,
      @NonNull Button cancelReservationBtn, @NonNull Button childrenBtn,
      @NonNull Button childrenMinusBtn, @NonNull Button childrenPlusBtn, @NonNull TextView dateDay,
      @NonNull Spinner dateHour, @NonNull Spinner dateMinute, @NonNull TextView dateTxt,
      @NonNull Button highChairBtn, @NonNull Button highChairMinusBtn,
      @NonNull Button highChairPlusBtn, @NonNull EditText memo, @NonNull TextView memoTxt,
      @NonNull Button okReservationBtn, @NonNull View reservationLine1,
      @NonNull View reservationLine2, @NonNull TextView reservationTxt,
      @NonNull Button wheelChairBtn, @NonNull Button wheelChairMinusBtn,
      @NonNull Button wheelChairPlusBtn) {
    this.rootView = rootView;
    this.adultBtn = adultBtn;
    this.adultMinusBtn = adultMinusBtn;
    this.adultPlusBtn = adultPlusBtn;
    this.cName = cName;
    this.cNameTxt = cNameTxt;
    this.cPhone = cPhone;
    this.cPhoneTxt = cPhoneTxt;
    this.cancelReservationBtn = cancelReservationBtn;
    this.childrenBtn = childrenBtn;
    this.childrenMinusBtn = childrenMinusBtn;
    this.childrenPlusBtn = childrenPlusBtn;
    this.dateDay = dateDay;
    this.dateHour = dateHour;
    this.dateMinute = dateMinute;
    this.dateTxt = dateTxt;
    this.highChairBtn = highChairBtn;
    this.highChairMinusBtn = highChairMinusBtn;
    this.highChairPlusBtn = highChairPlusBtn;
    this.memo = memo;
    this.memoTxt = memoTxt;
    this.okReservationBtn = okReservationBtn;
    this.reservationLine1 = reservationLine1;
    this.reservationLine2 = reservationLine2;
    this.reservationTxt = reservationTxt;
    this.wheelChairBtn = wheelChairBtn;
    this.wheelChairMinusBtn = wheelChairMinusBtn;
    this.wheelChairPlusBtn = wheelChairPlusBtn;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that was passed to bind, with no
   * lookup done here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableReservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root is
    // left without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableReservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent's
    // type while leaving the adding to the explicit addView below.
    View root = inflater.inflate(R.layout.table_reservation_item, parent, false);
    if (attachToParent) {
      // Added only after inflation finishes, so the view is attached exactly once and bind then
      // runs on the attached root.
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout file lacking any required id fails here rather than
    // at a later use of a field.
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout and that contains all 27 ids; otherwise it throws instead
   * of returning a partial binding.
   */
  @NonNull
  public static TableReservationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups go in a fixed order and stop at the first miss, so the error names only one id: if
      // both cName and memo were absent, the message would report cName because it is checked
      // earlier.
      id = R.id.adultBtn;
      // findChildViewById is generic, so the assignment to Button inserts a cast; a view with this
      // id of another type throws ClassCastException here.
      Button adultBtn = ViewBindings.findChildViewById(rootView, id);
      if (adultBtn == null) {
        break missingId;
      }

      id = R.id.adultMinusBtn;
      Button adultMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (adultMinusBtn == null) {
        break missingId;
      }

      id = R.id.adultPlusBtn;
      Button adultPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (adultPlusBtn == null) {
        break missingId;
      }

      id = R.id.cName;
      EditText cName = ViewBindings.findChildViewById(rootView, id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.cNameTxt;
      TextView cNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (cNameTxt == null) {
        break missingId;
      }

      id = R.id.cPhone;
      EditText cPhone = ViewBindings.findChildViewById(rootView, id);
      if (cPhone == null) {
        break missingId;
      }

      id = R.id.cPhoneTxt;
      TextView cPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (cPhoneTxt == null) {
        break missingId;
      }

      id = R.id.cancelReservationBtn;
      Button cancelReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelReservationBtn == null) {
        break missingId;
      }

      id = R.id.childrenBtn;
      Button childrenBtn = ViewBindings.findChildViewById(rootView, id);
      if (childrenBtn == null) {
        break missingId;
      }

      id = R.id.childrenMinusBtn;
      Button childrenMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (childrenMinusBtn == null) {
        break missingId;
      }

      id = R.id.childrenPlusBtn;
      Button childrenPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (childrenPlusBtn == null) {
        break missingId;
      }

      id = R.id.dateDay;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.dateHour;
      Spinner dateHour = ViewBindings.findChildViewById(rootView, id);
      if (dateHour == null) {
        break missingId;
      }

      id = R.id.dateMinute;
      Spinner dateMinute = ViewBindings.findChildViewById(rootView, id);
      if (dateMinute == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.highChairBtn;
      Button highChairBtn = ViewBindings.findChildViewById(rootView, id);
      if (highChairBtn == null) {
        break missingId;
      }

      id = R.id.highChairMinusBtn;
      Button highChairMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (highChairMinusBtn == null) {
        break missingId;
      }

      id = R.id.highChairPlusBtn;
      Button highChairPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (highChairPlusBtn == null) {
        break missingId;
      }

      id = R.id.memo;
      EditText memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.memoTxt;
      TextView memoTxt = ViewBindings.findChildViewById(rootView, id);
      if (memoTxt == null) {
        break missingId;
      }

      id = R.id.okReservationBtn;
      Button okReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (okReservationBtn == null) {
        break missingId;
      }

      // Typed as View, so this check passes for any widget carrying the id and fails only when it
      // is absent.
      id = R.id.reservationLine1;
      View reservationLine1 = ViewBindings.findChildViewById(rootView, id);
      if (reservationLine1 == null) {
        break missingId;
      }

      id = R.id.reservationLine2;
      View reservationLine2 = ViewBindings.findChildViewById(rootView, id);
      if (reservationLine2 == null) {
        break missingId;
      }

      id = R.id.reservationTxt;
      TextView reservationTxt = ViewBindings.findChildViewById(rootView, id);
      if (reservationTxt == null) {
        break missingId;
      }

      id = R.id.wheelChairBtn;
      Button wheelChairBtn = ViewBindings.findChildViewById(rootView, id);
      if (wheelChairBtn == null) {
        break missingId;
      }

      id = R.id.wheelChairMinusBtn;
      Button wheelChairMinusBtn = ViewBindings.findChildViewById(rootView, id);
      if (wheelChairMinusBtn == null) {
        break missingId;
      }

      id = R.id.wheelChairPlusBtn;
      Button wheelChairPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (wheelChairPlusBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new TableReservationItemBinding((LinearLayout) rootView, adultBtn, adultMinusBtn,
          adultPlusBtn, cName, cNameTxt, cPhone, cPhoneTxt, cancelReservationBtn, childrenBtn,
          childrenMinusBtn, childrenPlusBtn, dateDay, dateHour, dateMinute, dateTxt, highChairBtn,
          highChairMinusBtn, highChairPlusBtn, memo, memoTxt, okReservationBtn, reservationLine1,
          reservationLine2, reservationTxt, wheelChairBtn, wheelChairMinusBtn, wheelChairPlusBtn);
    }
    // id still holds the resource that failed, and getResourceName turns it into its full
    // package:type/entry name, for example one ending in :id/adultBtn when the first lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with an unchecked NullPointerException carrying that name, and no instance is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

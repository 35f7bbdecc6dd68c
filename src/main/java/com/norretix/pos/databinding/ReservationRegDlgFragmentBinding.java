/*
 * Binds the views of the reservation_reg_dlg_fragment layout, rooted at a LinearLayout, to typed
 * final fields covering buttons, EditText fields, TextViews and two Spinners. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing root to bind; both
 * paths end in bind. bind finds each required child by id, stops at the first missing one with a
 * NullPointerException that names it, and otherwise passes all the views to the private
 * constructor. A binding that exists therefore has every field non-null, and it only holds
 * references: no listeners, text or adapters are set here.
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

public final class ReservationRegDlgFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot. bind casts its argument to LinearLayout, so a
   * root of another type fails with a ClassCastException, but only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final Button childrenBtn;

  @NonNull
  public final Button childrenMinusBtn;

  @NonNull
  public final Button childrenPlusBtn;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final Button dateDayBtn;

  /**
   * dateHour and dateMinute are Spinners; bind sets no adapter or selection on them.
   */
  @NonNull
  public final Spinner dateHour;

  @NonNull
  public final Spinner dateMinute;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final Button exitBtn;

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
  public final Button okBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Button wheelChairBtn;

  @NonNull
  public final Button wheelChairMinusBtn;

  @NonNull
  public final Button wheelChairPlusBtn;

  /**
   * Private so that only bind creates instances. The parameter order matches the lookup order in
   * bind, and many parameters share the Button or TextView type, so swapping two arguments would
   * compile yet bind those fields to the wrong views.
   */
  private ReservationRegDlgFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button adultBtn,
      @NonNull Button adultMinusBtn, @NonNull Button adultPlusBtn, @NonNull EditText cName,
      @NonNull TextView cNameTxt, @NonNull EditText cPhone, @NonNull TextView cPhoneTxt,
      @NonNull Button childrenBtn, @NonNull Button childrenMinusBtn,
      @NonNull Button childrenPlusBtn, @NonNull Button clearBtn, @NonNull TextView dateDay,
      @NonNull Button dateDayBtn, @NonNull Spinner dateHour, @NonNull Spinner dateMinute,
      @NonNull TextView dateTxt, @NonNull Button exitBtn, @NonNull Button highChairBtn,
      @NonNull Button highChairMinusBtn, @NonNull Button highChairPlusBtn, @NonNull EditText memo,
      @NonNull TextView memoTxt, @NonNull Button okBtn, @NonNull TextView titleTxt,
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
    this.childrenBtn = childrenBtn;
    this.childrenMinusBtn = childrenMinusBtn;
    this.childrenPlusBtn = childrenPlusBtn;
    this.clearBtn = clearBtn;
    this.dateDay = dateDay;
    this.dateDayBtn = dateDayBtn;
    this.dateHour = dateHour;
    this.dateMinute = dateMinute;
    this.dateTxt = dateTxt;
    this.exitBtn = exitBtn;
    this.highChairBtn = highChairBtn;
    this.highChairMinusBtn = highChairMinusBtn;
    this.highChairPlusBtn = highChairPlusBtn;
    this.memo = memo;
    this.memoTxt = memoTxt;
    this.okBtn = okBtn;
    this.titleTxt = titleTxt;
    this.wheelChairBtn = wheelChairBtn;
    this.wheelChairMinusBtn = wheelChairMinusBtn;
    this.wheelChairPlusBtn = wheelChairPlusBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationRegDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationRegDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate would otherwise return the
    // parent rather than the layout root. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.reservation_reg_dlg_fragment, parent, false);
    // Attaching happens only after inflation; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationRegDlgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it holds the id of the first view not
    // found, and all later lookups are skipped. For example, a layout missing both okBtn and
    // exitBtn reports only exitBtn, because exitBtn is checked first.
    missingId: {
      id = R.id.adultBtn;
      // findChildViewById searches beneath rootView and returns null when no view carries the id,
      // which is why each result is checked before moving on.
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

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.dateDay;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.dateDayBtn;
      Button dateDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateDayBtn == null) {
        break missingId;
      }

      id = R.id.dateHour;
      // The generic result takes its type from this assignment, so a view with this id that is not
      // a Spinner fails here with a ClassCastException rather than at the null check.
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

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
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

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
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

      // Reached only when all lookups succeeded, so none of these arguments is null. The cast of
      // rootView is the last step that can still fail.
      return new ReservationRegDlgFragmentBinding((LinearLayout) rootView, adultBtn, adultMinusBtn,
          adultPlusBtn, cName, cNameTxt, cPhone, cPhoneTxt, childrenBtn, childrenMinusBtn,
          childrenPlusBtn, clearBtn, dateDay, dateDayBtn, dateHour, dateMinute, dateTxt, exitBtn,
          highChairBtn, highChairMinusBtn, highChairPlusBtn, memo, memoTxt, okBtn, titleTxt,
          wheelChairBtn, wheelChairMinusBtn, wheelChairPlusBtn);
    }
    // The numeric id is turned into its full resource name, for example one ending in "id/okBtn"
    // when that view is missing, so the exception message points at the layout entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

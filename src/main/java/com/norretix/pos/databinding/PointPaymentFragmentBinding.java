/*
 * Binds the views of the point_payment_fragment layout into one object, so callers reach each
 * widget through a typed final field instead of repeating id lookups. A caller either inflates the
 * layout, which builds the view tree and passes its root to bind, or calls bind on a root it
 * already holds. bind looks up twenty-one child views by id in a fixed order. Only when every
 * lookup succeeds does the private constructor store them with the root. The first absent id ends
 * the search with a NullPointerException naming that id, so a returned binding never holds a null
 * field.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

/**
 * Only bind creates instances, because the constructor is private. The root handed to bind must be
 * a LinearLayout.
 */
public final class PointPaymentFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. It stays private and is reached only through getRoot. The child
   * fields below all sit somewhere underneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's generic return is cast to this field's type. If the numPadLayout id belongs to a
   * view of another class, bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderPoint;

  @NonNull
  public final TextView tenderPointBalance;

  @NonNull
  public final TextView tenderPointBalanceLabel;

  @NonNull
  public final Button tenderPointBtnSearch;

  @NonNull
  public final TextView tenderPointCardno;

  @NonNull
  public final TextView tenderPointCardnoLabel;

  @NonNull
  public final TextView tenderPointContactphone;

  @NonNull
  public final TextView tenderPointContactphoneLabel;

  @NonNull
  public final ImageView tenderPointExitBtn;

  @NonNull
  public final TextView tenderPointLabel;

  @NonNull
  public final TextView tenderPointMembername;

  @NonNull
  public final TextView tenderPointMembernameLabel;

  @NonNull
  public final TextView tenderPointReceived;

  @NonNull
  public final TextView tenderPointReceivedLabel;

  /**
   * Declared as plain View, so any widget class under this id passes the type check in bind.
   */
  @NonNull
  public final View tenderPointReceivedUnderline;

  @NonNull
  public final TextView tenderPointRemainingpoint;

  @NonNull
  public final TextView tenderPointRemainingpointLabel;

  @NonNull
  public final TextView tenderPointTitle;

  /**
   * Like the received underline, typed as View, so only the id must exist, not a particular widget
   * class.
   */
  @NonNull
  public final View tenderPointUnderline;

  @NonNull
  public final LinearLayout titleFrm;

  private PointPaymentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderPoint,
      @NonNull TextView tenderPointBalance, @NonNull TextView tenderPointBalanceLabel,
      @NonNull Button tenderPointBtnSearch, @NonNull TextView tenderPointCardno,
      @NonNull TextView tenderPointCardnoLabel, @NonNull TextView tenderPointContactphone,
      @NonNull TextView tenderPointContactphoneLabel, @NonNull ImageView tenderPointExitBtn,
      @NonNull TextView tenderPointLabel, @NonNull TextView tenderPointMembername,
      @NonNull TextView tenderPointMembernameLabel, @NonNull TextView tenderPointReceived,
      @NonNull TextView tenderPointReceivedLabel, @NonNull View tenderPointReceivedUnderline,
      @NonNull TextView tenderPointRemainingpoint,
      @NonNull TextView tenderPointRemainingpointLabel, @NonNull TextView tenderPointTitle,
      @NonNull View tenderPointUnderline, @NonNull LinearLayout titleFrm) {
    // No null checks here: bind is the only caller, and it returns before construction if any
    // lookup came back null.
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderPoint = tenderPoint;
    this.tenderPointBalance = tenderPointBalance;
    this.tenderPointBalanceLabel = tenderPointBalanceLabel;
    this.tenderPointBtnSearch = tenderPointBtnSearch;
    this.tenderPointCardno = tenderPointCardno;
    this.tenderPointCardnoLabel = tenderPointCardnoLabel;
    this.tenderPointContactphone = tenderPointContactphone;
    this.tenderPointContactphoneLabel = tenderPointContactphoneLabel;
    this.tenderPointExitBtn = tenderPointExitBtn;
    this.tenderPointLabel = tenderPointLabel;
    this.tenderPointMembername = tenderPointMembername;
    this.tenderPointMembernameLabel = tenderPointMembernameLabel;
    this.tenderPointReceived = tenderPointReceived;
    this.tenderPointReceivedLabel = tenderPointReceivedLabel;
    this.tenderPointReceivedUnderline = tenderPointReceivedUnderline;
    this.tenderPointRemainingpoint = tenderPointRemainingpoint;
    this.tenderPointRemainingpointLabel = tenderPointRemainingpointLabel;
    this.tenderPointTitle = tenderPointTitle;
    this.tenderPointUnderline = tenderPointUnderline;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to turn the root's layout_ attributes into
    // layout params. Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false here, so inflate returns the layout root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.point_payment_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the result, because bind only searches under root.
    return bind(root);
  }

  @NonNull
  public static PointPaymentFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // The id is assigned before each lookup, so at any break it holds exactly the id that was
      // not found.
      id = R.id.numPadLayout;
      // Searches the views under rootView for this id and yields null when none matches. The null
      // check below turns that into a break.
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_point;
      TextView tenderPoint = ViewBindings.findChildViewById(rootView, id);
      if (tenderPoint == null) {
        break missingId;
      }

      id = R.id.tender_point_balance;
      TextView tenderPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointBalance == null) {
        break missingId;
      }

      id = R.id.tender_point_balance_label;
      TextView tenderPointBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointBalanceLabel == null) {
        break missingId;
      }

      // The search button is typed as Button, so a different widget class under this id fails the
      // cast here rather than later in a click handler.
      id = R.id.tender_point_btn_search;
      Button tenderPointBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointBtnSearch == null) {
        break missingId;
      }

      id = R.id.tender_point_cardno;
      TextView tenderPointCardno = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointCardno == null) {
        break missingId;
      }

      id = R.id.tender_point_cardno_label;
      TextView tenderPointCardnoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointCardnoLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_contactphone;
      TextView tenderPointContactphone = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointContactphone == null) {
        break missingId;
      }

      id = R.id.tender_point_contactphone_label;
      TextView tenderPointContactphoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointContactphoneLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_exitBtn;
      ImageView tenderPointExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_point_label;
      TextView tenderPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_membername;
      TextView tenderPointMembername = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointMembername == null) {
        break missingId;
      }

      id = R.id.tender_point_membername_label;
      TextView tenderPointMembernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointMembernameLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_received;
      TextView tenderPointReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointReceived == null) {
        break missingId;
      }

      id = R.id.tender_point_received_label;
      TextView tenderPointReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_received_underline;
      View tenderPointReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_point_remainingpoint;
      TextView tenderPointRemainingpoint = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointRemainingpoint == null) {
        break missingId;
      }

      id = R.id.tender_point_remainingpoint_label;
      TextView tenderPointRemainingpointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointRemainingpointLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_title;
      TextView tenderPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointTitle == null) {
        break missingId;
      }

      id = R.id.tender_point_underline;
      View tenderPointUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderPointUnderline == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // The root is cast only at this point. A root of another type passes every lookup and then
      // fails with ClassCastException, not the missing-view message.
      return new PointPaymentFragmentBinding((LinearLayout) rootView, numPadLayout, tenderPoint,
          tenderPointBalance, tenderPointBalanceLabel, tenderPointBtnSearch, tenderPointCardno,
          tenderPointCardnoLabel, tenderPointContactphone, tenderPointContactphoneLabel,
          tenderPointExitBtn, tenderPointLabel, tenderPointMembername, tenderPointMembernameLabel,
          tenderPointReceived, tenderPointReceivedLabel, tenderPointReceivedUnderline,
          tenderPointRemainingpoint, tenderPointRemainingpointLabel, tenderPointTitle,
          tenderPointUnderline, titleFrm);
    }
    // Lookups run in the order above, so when several views are absent only the first is named.
    // For example, if both tender_point_cardno and tender_point_title are missing, id holds
    // R.id.tender_point_cardno. getResourceName then gives its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

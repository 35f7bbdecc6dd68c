/*
 * Holds typed references to every view the ivy_point_payment_fragment layout must contain, so
 * callers read fields instead of searching the tree themselves. Either inflate overload creates
 * the layout and hands its root to bind, or a caller passes an already inflated root straight to
 * bind. bind looks up the twenty-two required IDs under the root in a fixed order and constructs
 * the object only after every lookup succeeds. The first absent ID aborts with a
 * NullPointerException naming it. The field references never change after construction.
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

import com.norretix.pos.R;
import com.norretix.pos.util.NumPadLayout_;

public final class IvyPointPaymentFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the given root to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NumPadLayout_, so the view under R.id.numPadLayout must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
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

  /**
   * Declared as plain View, like the other two underline fields, so bind accepts any view type
   * under this ID.
   */
  @NonNull
  public final View tenderPointCardnoUnderline;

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

  @NonNull
  public final View tenderPointReceivedUnderline;

  @NonNull
  public final TextView tenderPointRemainingpoint;

  @NonNull
  public final TextView tenderPointRemainingpointLabel;

  @NonNull
  public final TextView tenderPointTitle;

  @NonNull
  public final View tenderPointUnderline;

  @NonNull
  public final LinearLayout titleFrm;

  /**
   * Private: instances come only from bind, which checks every argument for null first, so each
   * public field is non-null for the object's whole life.
   */
  private IvyPointPaymentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderPoint,
      @NonNull TextView tenderPointBalance, @NonNull TextView tenderPointBalanceLabel,
      @NonNull Button tenderPointBtnSearch, @NonNull TextView tenderPointCardno,
      @NonNull TextView tenderPointCardnoLabel, @NonNull View tenderPointCardnoUnderline,
      @NonNull TextView tenderPointContactphone, @NonNull TextView tenderPointContactphoneLabel,
      @NonNull ImageView tenderPointExitBtn, @NonNull TextView tenderPointLabel,
      @NonNull TextView tenderPointMembername, @NonNull TextView tenderPointMembernameLabel,
      @NonNull TextView tenderPointReceived, @NonNull TextView tenderPointReceivedLabel,
      @NonNull View tenderPointReceivedUnderline, @NonNull TextView tenderPointRemainingpoint,
      @NonNull TextView tenderPointRemainingpointLabel, @NonNull TextView tenderPointTitle,
      @NonNull View tenderPointUnderline, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderPoint = tenderPoint;
    this.tenderPointBalance = tenderPointBalance;
    this.tenderPointBalanceLabel = tenderPointBalanceLabel;
    this.tenderPointBtnSearch = tenderPointBtnSearch;
    this.tenderPointCardno = tenderPointCardno;
    this.tenderPointCardnoLabel = tenderPointCardnoLabel;
    this.tenderPointCardnoUnderline = tenderPointCardnoUnderline;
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

  /**
   * Returns the view handed to bind. Through inflate this is the freshly inflated LinearLayout,
   * attached to parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until a caller
   * adds it to a container.
   */
  @NonNull
  public static IvyPointPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvyPointPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams matching that parent without
    // adding the view. It also makes inflate return the layout root rather than the parent, which
    // bind needs. Attaching happens explicitly below, and when attachToParent is true parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ivy_point_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, and each generic result is cast to the
   * declared local type, so a wrong view class under a right ID throws ClassCastException rather
   * than reaching the null check.
   */
  @NonNull
  public static IvyPointPaymentFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing lookup's ID after a break
    // leaves the block.
    int id;
    // Each step assigns id before the lookup, so on break the reported ID is the first one missing
    // in this order. Example: if tender_point_balance is absent, numPadLayout and tender_point
    // resolve, id becomes R.id.tender_point_balance, findViewById returns null, and the break
    // skips to the throw below.
    missingId: {
      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = rootView.findViewById(id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_point;
      TextView tenderPoint = rootView.findViewById(id);
      if (tenderPoint == null) {
        break missingId;
      }

      id = R.id.tender_point_balance;
      TextView tenderPointBalance = rootView.findViewById(id);
      if (tenderPointBalance == null) {
        break missingId;
      }

      id = R.id.tender_point_balance_label;
      TextView tenderPointBalanceLabel = rootView.findViewById(id);
      if (tenderPointBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_btn_search;
      Button tenderPointBtnSearch = rootView.findViewById(id);
      if (tenderPointBtnSearch == null) {
        break missingId;
      }

      id = R.id.tender_point_cardno;
      TextView tenderPointCardno = rootView.findViewById(id);
      if (tenderPointCardno == null) {
        break missingId;
      }

      id = R.id.tender_point_cardno_label;
      TextView tenderPointCardnoLabel = rootView.findViewById(id);
      if (tenderPointCardnoLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_cardno_underline;
      View tenderPointCardnoUnderline = rootView.findViewById(id);
      if (tenderPointCardnoUnderline == null) {
        break missingId;
      }

      id = R.id.tender_point_contactphone;
      TextView tenderPointContactphone = rootView.findViewById(id);
      if (tenderPointContactphone == null) {
        break missingId;
      }

      id = R.id.tender_point_contactphone_label;
      TextView tenderPointContactphoneLabel = rootView.findViewById(id);
      if (tenderPointContactphoneLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_exitBtn;
      ImageView tenderPointExitBtn = rootView.findViewById(id);
      if (tenderPointExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_point_label;
      TextView tenderPointLabel = rootView.findViewById(id);
      if (tenderPointLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_membername;
      TextView tenderPointMembername = rootView.findViewById(id);
      if (tenderPointMembername == null) {
        break missingId;
      }

      id = R.id.tender_point_membername_label;
      TextView tenderPointMembernameLabel = rootView.findViewById(id);
      if (tenderPointMembernameLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_received;
      TextView tenderPointReceived = rootView.findViewById(id);
      if (tenderPointReceived == null) {
        break missingId;
      }

      id = R.id.tender_point_received_label;
      TextView tenderPointReceivedLabel = rootView.findViewById(id);
      if (tenderPointReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_received_underline;
      View tenderPointReceivedUnderline = rootView.findViewById(id);
      if (tenderPointReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_point_remainingpoint;
      TextView tenderPointRemainingpoint = rootView.findViewById(id);
      if (tenderPointRemainingpoint == null) {
        break missingId;
      }

      id = R.id.tender_point_remainingpoint_label;
      TextView tenderPointRemainingpointLabel = rootView.findViewById(id);
      if (tenderPointRemainingpointLabel == null) {
        break missingId;
      }

      id = R.id.tender_point_title;
      TextView tenderPointTitle = rootView.findViewById(id);
      if (tenderPointTitle == null) {
        break missingId;
      }

      id = R.id.tender_point_underline;
      View tenderPointUnderline = rootView.findViewById(id);
      if (tenderPointUnderline == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = rootView.findViewById(id);
      if (titleFrm == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views. The root is cast here, after the
      // ID checks, so a missing ID is reported before a wrong root type.
      return new IvyPointPaymentFragmentBinding((LinearLayout) rootView, numPadLayout, tenderPoint,
          tenderPointBalance, tenderPointBalanceLabel, tenderPointBtnSearch, tenderPointCardno,
          tenderPointCardnoLabel, tenderPointCardnoUnderline, tenderPointContactphone,
          tenderPointContactphoneLabel, tenderPointExitBtn, tenderPointLabel, tenderPointMembername,
          tenderPointMembernameLabel, tenderPointReceived, tenderPointReceivedLabel,
          tenderPointReceivedUnderline, tenderPointRemainingpoint, tenderPointRemainingpointLabel,
          tenderPointTitle, tenderPointUnderline, titleFrm);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, such as one
    // ending in id/tender_point_balance for the example above. It throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

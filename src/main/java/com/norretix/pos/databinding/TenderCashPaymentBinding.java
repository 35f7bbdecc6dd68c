/*
 * Gives typed references to the views of the tender_cash_payment layout, so callers can use them
 * without looking each one up. A caller either calls inflate, which inflates the layout and hands
 * the new root to bind, or calls bind directly on a view that is already inflated. bind finds each
 * required child by ID in a fixed order. It then either builds the binding or throws, naming the
 * first ID it could not find. Every field is final and set once in the private constructor, and
 * getRoot returns the LinearLayout that bind received.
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
import com.norretix.pos.view.NumPadLayout_;

/**
 * Only bind can create an instance, because the constructor is private, so each instance has
 * passed the full set of lookups in bind.
 */
public final class TenderCashPaymentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout there; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field of the project's custom view type; the typed assignment in bind throws
   * ClassCastException if the view at this ID is of another class.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView tenderCashBalanceTxt;

  @NonNull
  public final TextView tenderCashBalanceTxtLabel;

  /**
   * The cash unit buttons are declared with 10, 11 and 12 before 1 through 9, in text order of
   * their IDs, so pick a button by the numeral in its name, not by its position in this list.
   */
  @NonNull
  public final Button tenderCashCashunit10Btn;

  @NonNull
  public final Button tenderCashCashunit11Btn;

  @NonNull
  public final Button tenderCashCashunit12Btn;

  @NonNull
  public final Button tenderCashCashunit1Btn;

  @NonNull
  public final Button tenderCashCashunit2Btn;

  @NonNull
  public final Button tenderCashCashunit3Btn;

  @NonNull
  public final Button tenderCashCashunit4Btn;

  @NonNull
  public final Button tenderCashCashunit5Btn;

  @NonNull
  public final Button tenderCashCashunit6Btn;

  @NonNull
  public final Button tenderCashCashunit7Btn;

  @NonNull
  public final Button tenderCashCashunit8Btn;

  @NonNull
  public final Button tenderCashCashunit9Btn;

  @NonNull
  public final TextView tenderCashCashunitTitle;

  @NonNull
  public final Button tenderCashExitBtn;

  @NonNull
  public final TextView tenderCashReceivedTxt;

  @NonNull
  public final TextView tenderCashReceivedTxtLabel;

  /**
   * This is typed as plain View, so bind accepts any kind of view at this ID.
   */
  @NonNull
  public final View tenderCashReceivedUnderline;

  @NonNull
  public final Button tenderCashSkey1Btn;

  @NonNull
  public final Button tenderCashSkey2Btn;

  @NonNull
  public final Button tenderCashSkey3Btn;

  @NonNull
  public final TextView tenderCashSmartkeyTitle;

  @NonNull
  public final TextView tenderCashTitle;

  /**
   * A second LinearLayout, separate from rootView; bind finds it as a child, so it cannot be the
   * root itself.
   */
  @NonNull
  public final LinearLayout titleFrm;

  /**
   * The parameter order must match the argument order of the call at the end of bind. Many
   * parameters in a row are Buttons, so swapping two of them would still compile but would wire
   * the wrong views.
   */
  private TenderCashPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumPadLayout_ numPadLayout, @NonNull TextView tenderCashBalanceTxt,
      @NonNull TextView tenderCashBalanceTxtLabel, @NonNull Button tenderCashCashunit10Btn,
      @NonNull Button tenderCashCashunit11Btn, @NonNull Button tenderCashCashunit12Btn,
      @NonNull Button tenderCashCashunit1Btn, @NonNull Button tenderCashCashunit2Btn,
      @NonNull Button tenderCashCashunit3Btn, @NonNull Button tenderCashCashunit4Btn,
      @NonNull Button tenderCashCashunit5Btn, @NonNull Button tenderCashCashunit6Btn,
      @NonNull Button tenderCashCashunit7Btn, @NonNull Button tenderCashCashunit8Btn,
      @NonNull Button tenderCashCashunit9Btn, @NonNull TextView tenderCashCashunitTitle,
      @NonNull Button tenderCashExitBtn, @NonNull TextView tenderCashReceivedTxt,
      @NonNull TextView tenderCashReceivedTxtLabel, @NonNull View tenderCashReceivedUnderline,
      @NonNull Button tenderCashSkey1Btn, @NonNull Button tenderCashSkey2Btn,
      @NonNull Button tenderCashSkey3Btn, @NonNull TextView tenderCashSmartkeyTitle,
      @NonNull TextView tenderCashTitle, @NonNull LinearLayout titleFrm) {
    this.rootView = rootView;
    this.numPadLayout = numPadLayout;
    this.tenderCashBalanceTxt = tenderCashBalanceTxt;
    this.tenderCashBalanceTxtLabel = tenderCashBalanceTxtLabel;
    this.tenderCashCashunit10Btn = tenderCashCashunit10Btn;
    this.tenderCashCashunit11Btn = tenderCashCashunit11Btn;
    this.tenderCashCashunit12Btn = tenderCashCashunit12Btn;
    this.tenderCashCashunit1Btn = tenderCashCashunit1Btn;
    this.tenderCashCashunit2Btn = tenderCashCashunit2Btn;
    this.tenderCashCashunit3Btn = tenderCashCashunit3Btn;
    this.tenderCashCashunit4Btn = tenderCashCashunit4Btn;
    this.tenderCashCashunit5Btn = tenderCashCashunit5Btn;
    this.tenderCashCashunit6Btn = tenderCashCashunit6Btn;
    this.tenderCashCashunit7Btn = tenderCashCashunit7Btn;
    this.tenderCashCashunit8Btn = tenderCashCashunit8Btn;
    this.tenderCashCashunit9Btn = tenderCashCashunit9Btn;
    this.tenderCashCashunitTitle = tenderCashCashunitTitle;
    this.tenderCashExitBtn = tenderCashExitBtn;
    this.tenderCashReceivedTxt = tenderCashReceivedTxt;
    this.tenderCashReceivedTxtLabel = tenderCashReceivedTxtLabel;
    this.tenderCashReceivedUnderline = tenderCashReceivedUnderline;
    this.tenderCashSkey1Btn = tenderCashSkey1Btn;
    this.tenderCashSkey2Btn = tenderCashSkey2Btn;
    this.tenderCashSkey3Btn = tenderCashSkey3Btn;
    this.tenderCashSmartkeyTitle = tenderCashSmartkeyTitle;
    this.tenderCashTitle = tenderCashTitle;
    this.titleFrm = titleFrm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same instance on every call; the method creates nothing new.
    return rootView;
  }

  @NonNull
  public static TenderCashPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, and
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderCashPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: passing the parent still lets the inflater build LayoutParams
    // for the root, and the call returns the inflated root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.tender_cash_payment, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException
      // before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the same order as the constructor's parameters, and that order decides
   * which ID is reported when several views are missing.
   */
  @NonNull
  public static TenderCashPaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared missing-view error below.
    int id;
    // id always holds the ID of the lookup just tried. After a break it therefore names the
    // missing view. For example, if the tender_cash_exitBtn lookup returns null, the code breaks
    // with id equal to R.id.tender_cash_exitBtn, and the error below reports that resource's name.
    missingId: {
      id = R.id.numPadLayout;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when rootView is not a ViewGroup; in that case the first
      // lookup already breaks out.
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.tender_cash_balanceTxt;
      TextView tenderCashBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tender_cash_balanceTxt_label;
      TextView tenderCashBalanceTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashBalanceTxtLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_10_btn;
      Button tenderCashCashunit10Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit10Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_11_btn;
      Button tenderCashCashunit11Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit11Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_12_btn;
      Button tenderCashCashunit12Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit12Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_1_btn;
      Button tenderCashCashunit1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit1Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_2_btn;
      Button tenderCashCashunit2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit2Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_3_btn;
      Button tenderCashCashunit3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit3Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_4_btn;
      Button tenderCashCashunit4Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit4Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_5_btn;
      Button tenderCashCashunit5Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit5Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_6_btn;
      Button tenderCashCashunit6Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit6Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_7_btn;
      Button tenderCashCashunit7Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit7Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_8_btn;
      Button tenderCashCashunit8Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit8Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_9_btn;
      Button tenderCashCashunit9Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunit9Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_cashunit_title;
      TextView tenderCashCashunitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashCashunitTitle == null) {
        break missingId;
      }

      id = R.id.tender_cash_exitBtn;
      Button tenderCashExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_receivedTxt;
      TextView tenderCashReceivedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashReceivedTxt == null) {
        break missingId;
      }

      id = R.id.tender_cash_receivedTxt_label;
      TextView tenderCashReceivedTxtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashReceivedTxtLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_received_underline;
      View tenderCashReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_1_btn;
      Button tenderCashSkey1Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashSkey1Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_2_btn;
      Button tenderCashSkey2Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashSkey2Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_skey_3_btn;
      Button tenderCashSkey3Btn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashSkey3Btn == null) {
        break missingId;
      }

      id = R.id.tender_cash_smartkey_title;
      TextView tenderCashSmartkeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashSmartkeyTitle == null) {
        break missingId;
      }

      id = R.id.tender_cash_title;
      TextView tenderCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashTitle == null) {
        break missingId;
      }

      id = R.id.titleFrm;
      LinearLayout titleFrm = ViewBindings.findChildViewById(rootView, id);
      if (titleFrm == null) {
        break missingId;
      }

      // This is reached only when all lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new TenderCashPaymentBinding((LinearLayout) rootView, numPadLayout,
          tenderCashBalanceTxt, tenderCashBalanceTxtLabel, tenderCashCashunit10Btn,
          tenderCashCashunit11Btn, tenderCashCashunit12Btn, tenderCashCashunit1Btn,
          tenderCashCashunit2Btn, tenderCashCashunit3Btn, tenderCashCashunit4Btn,
          tenderCashCashunit5Btn, tenderCashCashunit6Btn, tenderCashCashunit7Btn,
          tenderCashCashunit8Btn, tenderCashCashunit9Btn, tenderCashCashunitTitle,
          tenderCashExitBtn, tenderCashReceivedTxt, tenderCashReceivedTxtLabel,
          tenderCashReceivedUnderline, tenderCashSkey1Btn, tenderCashSkey2Btn, tenderCashSkey3Btn,
          tenderCashSmartkeyTitle, tenderCashTitle, titleFrm);
    }
    // getResources().getResourceName turns the int ID into its full resource name, so the message
    // is readable. The local variable shares its name with the block label, which Java allows
    // because labels and variables are kept apart.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of inflate and bind never receive a partly
    // filled binding, which keeps the NonNull return promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

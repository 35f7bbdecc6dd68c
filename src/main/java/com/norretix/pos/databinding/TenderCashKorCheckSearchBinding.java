/*
 * Gives typed access to the views of the tender_cash_kor_check_search layout, so callers can use
 * each child without looking it up by id again. Callers either call an inflate overload, which
 * inflates the layout and then calls bind, or call bind directly on a view that is already
 * inflated. bind checks that every required child is present, in a fixed order, and throws on the
 * first one it cannot find. As a result, a returned instance holds only non-null views. All fields
 * are final and are set once by the private constructor, so a binding never changes after it is
 * built.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Holds one final field per required child view plus the root; field types match the casts in
 * bind, so a child of a different class in the layout would fail there rather than here.
 */
public final class TenderCashKorCheckSearchBinding implements ViewBinding {
  /**
   * The LinearLayout that bind was called on, returned by getRoot; kept private so callers reach
   * it only through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tenderCashKorChecksearchCalendarBtn;

  @NonNull
  public final EditText tenderCashKorChecksearchChecknumber;

  @NonNull
  public final TextView tenderCashKorChecksearchChecknumberLabel;

  /**
   * The underline children are typed as plain View, so any view class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View tenderCashKorChecksearchChecknumberUnderline;

  @NonNull
  public final EditText tenderCashKorChecksearchChecktype;

  @NonNull
  public final TextView tenderCashKorChecksearchChecktypeLabel;

  @NonNull
  public final EditText tenderCashKorChecksearchCode;

  @NonNull
  public final TextView tenderCashKorChecksearchCodeLabel;

  @NonNull
  public final View tenderCashKorChecksearchCodeUnderline;

  /**
   * Unlike the other value fields, dateofissue is bound as a TextView rather than an EditText, so
   * only TextView methods are available on it through this binding.
   */
  @NonNull
  public final TextView tenderCashKorChecksearchDateofissue;

  @NonNull
  public final TextView tenderCashKorChecksearchDateofissueLabel;

  @NonNull
  public final View tenderCashKorChecksearchDateofissueUnderline;

  @NonNull
  public final Button tenderCashKorChecksearchExitBtn;

  @NonNull
  public final EditText tenderCashKorChecksearchIssuedate;

  @NonNull
  public final TextView tenderCashKorChecksearchIssuedateLabel;

  @NonNull
  public final EditText tenderCashKorChecksearchReceived;

  @NonNull
  public final TextView tenderCashKorChecksearchReceivedLabel;

  @NonNull
  public final View tenderCashKorChecksearchReceivedUnderline;

  @NonNull
  public final TextView tenderCashKorChecksearchResultmsg;

  @NonNull
  public final TextView tenderCashKorChecksearchResultmsgLabel;

  @NonNull
  public final Button tenderCashKorChecksearchSearchbtn;

  @NonNull
  public final TextView tenderCashKorChecksearchTitle;

  /**
   * Private so that bind is the only way to build an instance; it does no checks of its own
   * because bind has already rejected any null view before calling it.
   */
  private TenderCashKorCheckSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button tenderCashKorChecksearchCalendarBtn,
      @NonNull EditText tenderCashKorChecksearchChecknumber,
      @NonNull TextView tenderCashKorChecksearchChecknumberLabel,
      @NonNull View tenderCashKorChecksearchChecknumberUnderline,
      @NonNull EditText tenderCashKorChecksearchChecktype,
      @NonNull TextView tenderCashKorChecksearchChecktypeLabel,
      @NonNull EditText tenderCashKorChecksearchCode,
      @NonNull TextView tenderCashKorChecksearchCodeLabel,
      @NonNull View tenderCashKorChecksearchCodeUnderline,
      @NonNull TextView tenderCashKorChecksearchDateofissue,
      @NonNull TextView tenderCashKorChecksearchDateofissueLabel,
      @NonNull View tenderCashKorChecksearchDateofissueUnderline,
      @NonNull Button tenderCashKorChecksearchExitBtn,
      @NonNull EditText tenderCashKorChecksearchIssuedate,
      @NonNull TextView tenderCashKorChecksearchIssuedateLabel,
      @NonNull EditText tenderCashKorChecksearchReceived,
      @NonNull TextView tenderCashKorChecksearchReceivedLabel,
      @NonNull View tenderCashKorChecksearchReceivedUnderline,
      @NonNull TextView tenderCashKorChecksearchResultmsg,
      @NonNull TextView tenderCashKorChecksearchResultmsgLabel,
      @NonNull Button tenderCashKorChecksearchSearchbtn,
      @NonNull TextView tenderCashKorChecksearchTitle) {
    this.rootView = rootView;
    this.tenderCashKorChecksearchCalendarBtn = tenderCashKorChecksearchCalendarBtn;
    this.tenderCashKorChecksearchChecknumber = tenderCashKorChecksearchChecknumber;
    this.tenderCashKorChecksearchChecknumberLabel = tenderCashKorChecksearchChecknumberLabel;
    this.tenderCashKorChecksearchChecknumberUnderline = tenderCashKorChecksearchChecknumberUnderline;
    this.tenderCashKorChecksearchChecktype = tenderCashKorChecksearchChecktype;
    this.tenderCashKorChecksearchChecktypeLabel = tenderCashKorChecksearchChecktypeLabel;
    this.tenderCashKorChecksearchCode = tenderCashKorChecksearchCode;
    this.tenderCashKorChecksearchCodeLabel = tenderCashKorChecksearchCodeLabel;
    this.tenderCashKorChecksearchCodeUnderline = tenderCashKorChecksearchCodeUnderline;
    this.tenderCashKorChecksearchDateofissue = tenderCashKorChecksearchDateofissue;
    this.tenderCashKorChecksearchDateofissueLabel = tenderCashKorChecksearchDateofissueLabel;
    this.tenderCashKorChecksearchDateofissueUnderline = tenderCashKorChecksearchDateofissueUnderline;
    this.tenderCashKorChecksearchExitBtn = tenderCashKorChecksearchExitBtn;
    this.tenderCashKorChecksearchIssuedate = tenderCashKorChecksearchIssuedate;
    this.tenderCashKorChecksearchIssuedateLabel = tenderCashKorChecksearchIssuedateLabel;
    this.tenderCashKorChecksearchReceived = tenderCashKorChecksearchReceived;
    this.tenderCashKorChecksearchReceivedLabel = tenderCashKorChecksearchReceivedLabel;
    this.tenderCashKorChecksearchReceivedUnderline = tenderCashKorChecksearchReceivedUnderline;
    this.tenderCashKorChecksearchResultmsg = tenderCashKorChecksearchResultmsg;
    this.tenderCashKorChecksearchResultmsgLabel = tenderCashKorChecksearchResultmsgLabel;
    this.tenderCashKorChecksearchSearchbtn = tenderCashKorChecksearchSearchbtn;
    this.tenderCashKorChecksearchTitle = tenderCashKorChecksearchTitle;
  }

  /**
   * Returns the same root object on every call, which is the view a caller attaches to a window or
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment; without a parent, the root's
   * layout parameters from the layout file are not turned into LayoutParams, so the caller must
   * supply them when adding the view.
   */
  @NonNull
  public static TenderCashKorCheckSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; attachToParent controls whether the new root is added to
   * parent here or left for the caller to add.
   */
  @NonNull
  public static TenderCashKorCheckSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent is still
    // used to build matching LayoutParams for the root. Attachment is done separately below so
    // that bind always receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.tender_cash_kor_check_search, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws a
    // NullPointerException; the parameter being nullable does not guard this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView with ViewBindings.findChildViewById, which returns
   * null when no view with that id is found. Any null ends the search at once through the labeled
   * break. rootView must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static TenderCashKorCheckSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the code after the block turns into the error message.
    int id;
    // The labeled block stands in for a chain of nested checks: the return at its end is reached
    // only when all twenty-two lookups succeed, and any break falls through to the throw.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing only the first one
      // in this sequence is reported. For example, if both the exit button and the title are
      // absent, the exception names the exit button id.
      id = R.id.tender_cash_kor_checksearch_calendar_btn;
      Button tenderCashKorChecksearchCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchCalendarBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_checknumber;
      EditText tenderCashKorChecksearchChecknumber = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchChecknumber == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_checknumber_label;
      TextView tenderCashKorChecksearchChecknumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchChecknumberLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_checknumber_underline;
      View tenderCashKorChecksearchChecknumberUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchChecknumberUnderline == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_checktype;
      EditText tenderCashKorChecksearchChecktype = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchChecktype == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_checktype_label;
      TextView tenderCashKorChecksearchChecktypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchChecktypeLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_code;
      EditText tenderCashKorChecksearchCode = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchCode == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_code_label;
      TextView tenderCashKorChecksearchCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchCodeLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_code_underline;
      View tenderCashKorChecksearchCodeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchCodeUnderline == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_dateofissue;
      TextView tenderCashKorChecksearchDateofissue = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchDateofissue == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_dateofissue_label;
      TextView tenderCashKorChecksearchDateofissueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchDateofissueLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_dateofissue_underline;
      View tenderCashKorChecksearchDateofissueUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchDateofissueUnderline == null) {
        break missingId;
      }

      // This id is spelled exitBtn in camel case, unlike the lower-case ids around it; it must
      // match the layout's id exactly or this lookup returns null and bind throws.
      id = R.id.tender_cash_kor_checksearch_exitBtn;
      Button tenderCashKorChecksearchExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_issuedate;
      EditText tenderCashKorChecksearchIssuedate = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchIssuedate == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_issuedate_label;
      TextView tenderCashKorChecksearchIssuedateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchIssuedateLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_received;
      EditText tenderCashKorChecksearchReceived = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchReceived == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_received_label;
      TextView tenderCashKorChecksearchReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_received_underline;
      View tenderCashKorChecksearchReceivedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchReceivedUnderline == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_resultmsg;
      TextView tenderCashKorChecksearchResultmsg = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchResultmsg == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_resultmsg_label;
      TextView tenderCashKorChecksearchResultmsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchResultmsgLabel == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_searchbtn;
      Button tenderCashKorChecksearchSearchbtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchSearchbtn == null) {
        break missingId;
      }

      id = R.id.tender_cash_kor_checksearch_title;
      TextView tenderCashKorChecksearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tenderCashKorChecksearchTitle == null) {
        break missingId;
      }

      // Every local passed here is known to be non-null, because each lookup above breaks out of
      // the block on null.
      return new TenderCashKorCheckSearchBinding((LinearLayout) rootView,
          tenderCashKorChecksearchCalendarBtn, tenderCashKorChecksearchChecknumber,
          tenderCashKorChecksearchChecknumberLabel, tenderCashKorChecksearchChecknumberUnderline,
          tenderCashKorChecksearchChecktype, tenderCashKorChecksearchChecktypeLabel,
          tenderCashKorChecksearchCode, tenderCashKorChecksearchCodeLabel,
          tenderCashKorChecksearchCodeUnderline, tenderCashKorChecksearchDateofissue,
          tenderCashKorChecksearchDateofissueLabel, tenderCashKorChecksearchDateofissueUnderline,
          tenderCashKorChecksearchExitBtn, tenderCashKorChecksearchIssuedate,
          tenderCashKorChecksearchIssuedateLabel, tenderCashKorChecksearchReceived,
          tenderCashKorChecksearchReceivedLabel, tenderCashKorChecksearchReceivedUnderline,
          tenderCashKorChecksearchResultmsg, tenderCashKorChecksearchResultmsgLabel,
          tenderCashKorChecksearchSearchbtn, tenderCashKorChecksearchTitle);
    }
    // Turns the failing numeric id back into its full resource name, in the form package:id/entry;
    // for example, a missing exit button gives a name ending in
    // id/tender_cash_kor_checksearch_exitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resource name, so a layout
    // that lacks or renames a required child fails at bind time rather than later, when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the twelve required views of the recall_calendar_fragment layout under a LinearLayout
 * root. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * TextView01 through TextView06, then closeBtn, the two navigation buttons, the grid, the title
 * and textView1, and throws with the resource name of the first id it cannot find. The private
 * constructor runs only after every lookup succeeds, so each field of a built instance is non-null
 * and refers into the tree returned by getRoot().
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class RecallCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView01 through TextView06 keep their layout ids as field names; the binding sets no text
   * on them.
   */
  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final TextView TextView03;

  @NonNull
  public final TextView TextView04;

  @NonNull
  public final TextView TextView05;

  @NonNull
  public final TextView TextView06;

  /**
   * Declared as an ImageView, not a Button, so bind fails with a ClassCastException if the layout
   * gives close_btn a class outside ImageView's hierarchy.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button recallCalendalBeforebtn;

  /**
   * No adapter is set here, so the grid shows nothing until the caller gives it one.
   */
  @NonNull
  public final GridView recallCalendalGridview;

  @NonNull
  public final Button recallCalendalNextbtn;

  @NonNull
  public final TextView recallCalendalTitle;

  /**
   * A TextView here, while the field of the same name in RecallCalendalDayBinding is a plain View;
   * both come from the single constant R.id.textView1.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Six TextView parameters in a row mean a reordered argument list in bind still compiles but
   * swaps views between fields; keep this list and that call in step.
   */
  private RecallCalendarFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView01,
      @NonNull TextView TextView02, @NonNull TextView TextView03, @NonNull TextView TextView04,
      @NonNull TextView TextView05, @NonNull TextView TextView06, @NonNull ImageView closeBtn,
      @NonNull Button recallCalendalBeforebtn, @NonNull GridView recallCalendalGridview,
      @NonNull Button recallCalendalNextbtn, @NonNull TextView recallCalendalTitle,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.TextView03 = TextView03;
    this.TextView04 = TextView04;
    this.TextView05 = TextView05;
    this.TextView06 = TextView06;
    this.closeBtn = closeBtn;
    this.recallCalendalBeforebtn = recallCalendalBeforebtn;
    this.recallCalendalGridview = recallCalendalGridview;
    this.recallCalendalNextbtn = recallCalendalNextbtn;
    this.recallCalendalTitle = recallCalendalTitle;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecallCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecallCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than parent.
    // Attaching then happens only when attachToParent is true, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.recall_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecallCalendarFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup and left unchanged by a break, so the exception reports the
    // first missing view in this order even if later ones are missing too.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.TextView03;
      TextView TextView03 = ViewBindings.findChildViewById(rootView, id);
      if (TextView03 == null) {
        break missingId;
      }

      id = R.id.TextView04;
      TextView TextView04 = ViewBindings.findChildViewById(rootView, id);
      if (TextView04 == null) {
        break missingId;
      }

      id = R.id.TextView05;
      TextView TextView05 = ViewBindings.findChildViewById(rootView, id);
      if (TextView05 == null) {
        break missingId;
      }

      id = R.id.TextView06;
      TextView TextView06 = ViewBindings.findChildViewById(rootView, id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recall_calendal_beforebtn;
      Button recallCalendalBeforebtn = ViewBindings.findChildViewById(rootView, id);
      if (recallCalendalBeforebtn == null) {
        break missingId;
      }

      id = R.id.recall_calendal_gridview;
      GridView recallCalendalGridview = ViewBindings.findChildViewById(rootView, id);
      if (recallCalendalGridview == null) {
        break missingId;
      }

      id = R.id.recall_calendal_nextbtn;
      Button recallCalendalNextbtn = ViewBindings.findChildViewById(rootView, id);
      if (recallCalendalNextbtn == null) {
        break missingId;
      }

      id = R.id.recall_calendal_title;
      TextView recallCalendalTitle = ViewBindings.findChildViewById(rootView, id);
      if (recallCalendalTitle == null) {
        break missingId;
      }

      // R.id.textView1 is shared with the day-cell layout, but the search is limited to this
      // rootView's descendants, so only a view in this tree can match.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // rootView is cast only after all twelve lookups pass, so a root that is not a LinearLayout
      // is reported only when every child is present.
      return new RecallCalendarFragmentBinding((LinearLayout) rootView, TextView01, TextView02,
          TextView03, TextView04, TextView05, TextView06, closeBtn, recallCalendalBeforebtn,
          recallCalendalGridview, recallCalendalNextbtn, recallCalendalTitle, textView1);
    }
    // For example, a layout missing recall_calendal_nextbtn produces "Missing required view with
    // ID: " followed by a name ending in ":id/recall_calendal_nextbtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated tender_base_fragment_test layout in an object that holds direct, non-null
 * references to its root LinearLayout and twenty-three child views found by ID. Both inflate
 * overloads lead into bind. Bind looks up each child in a fixed order and passes them all by
 * position to the private constructor, so a caller only ever receives a fully populated instance.
 * If any lookup returns null, bind throws instead of returning and names the resource of the first
 * view it could not find. The object keeps no state beyond these final references, which are
 * resolved once when bind runs.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.customcontrol.AppVersionTextView_;

public final class TenderBaseFragmentTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button annaBtn;

  @NonNull
  public final LinearLayout bottomContentLayout;

  @NonNull
  public final ImageView divider1;

  @NonNull
  public final ImageView divider2;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button guestBtn;

  /**
   * Declared as AppVersionTextView_, so the view under R.id.nTabInfo must be that class or a
   * subclass, otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppVersionTextView_ nTabInfo;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final TextView tableName;

  @NonNull
  public final TextView tenderCurrentDate;

  @NonNull
  public final LinearLayout tenderDynamicArea;

  /**
   * The ten pay-type toggles are separate fields rather than an array, each tied to its own
   * tender_PayType_N_btn ID, so code that works on all of them has to name each one.
   */
  @NonNull
  public final ToggleButton tenderPayType10Btn;

  @NonNull
  public final ToggleButton tenderPayType1Btn;

  @NonNull
  public final ToggleButton tenderPayType2Btn;

  @NonNull
  public final ToggleButton tenderPayType3Btn;

  @NonNull
  public final ToggleButton tenderPayType4Btn;

  @NonNull
  public final ToggleButton tenderPayType5Btn;

  @NonNull
  public final ToggleButton tenderPayType6Btn;

  @NonNull
  public final ToggleButton tenderPayType7Btn;

  @NonNull
  public final ToggleButton tenderPayType8Btn;

  @NonNull
  public final ToggleButton tenderPayType9Btn;

  @NonNull
  public final ListView tenderPaymentListView;

  @NonNull
  public final TextView totalDue;

  /**
   * Private so that instances come only from bind, after every view has passed its null check.
   * Arguments are matched by position, and 10 comes before 1 because the names are ordered as
   * strings, where "10B" sorts ahead of "1B".
   */
  private TenderBaseFragmentTestBinding(@NonNull LinearLayout rootView, @NonNull Button annaBtn,
      @NonNull LinearLayout bottomContentLayout, @NonNull ImageView divider1,
      @NonNull ImageView divider2, @NonNull Button exitBtn, @NonNull Button guestBtn,
      @NonNull AppVersionTextView_ nTabInfo, @NonNull LinearLayout rightContentLayout,
      @NonNull TextView tableName, @NonNull TextView tenderCurrentDate,
      @NonNull LinearLayout tenderDynamicArea, @NonNull ToggleButton tenderPayType10Btn,
      @NonNull ToggleButton tenderPayType1Btn, @NonNull ToggleButton tenderPayType2Btn,
      @NonNull ToggleButton tenderPayType3Btn, @NonNull ToggleButton tenderPayType4Btn,
      @NonNull ToggleButton tenderPayType5Btn, @NonNull ToggleButton tenderPayType6Btn,
      @NonNull ToggleButton tenderPayType7Btn, @NonNull ToggleButton tenderPayType8Btn,
      @NonNull ToggleButton tenderPayType9Btn, @NonNull ListView tenderPaymentListView,
      @NonNull TextView totalDue) {
    this.rootView = rootView;
    this.annaBtn = annaBtn;
    this.bottomContentLayout = bottomContentLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.exitBtn = exitBtn;
    this.guestBtn = guestBtn;
    this.nTabInfo = nTabInfo;
    this.rightContentLayout = rightContentLayout;
    this.tableName = tableName;
    this.tenderCurrentDate = tenderCurrentDate;
    this.tenderDynamicArea = tenderDynamicArea;
    this.tenderPayType10Btn = tenderPayType10Btn;
    this.tenderPayType1Btn = tenderPayType1Btn;
    this.tenderPayType2Btn = tenderPayType2Btn;
    this.tenderPayType3Btn = tenderPayType3Btn;
    this.tenderPayType4Btn = tenderPayType4Btn;
    this.tenderPayType5Btn = tenderPayType5Btn;
    this.tenderPayType6Btn = tenderPayType6Btn;
    this.tenderPayType7Btn = tenderPayType7Btn;
    this.tenderPayType8Btn = tenderPayType8Btn;
    this.tenderPayType9Btn = tenderPayType9Btn;
    this.tenderPaymentListView = tenderPaymentListView;
    this.totalDue = totalDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderBaseFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderBaseFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false here because with true LayoutInflater returns the parent
    // rather than the inflated root, and bind would then search and cast the wrong view. Passing
    // parent still gives the root layout params that suit that container.
    View root = inflater.inflate(R.layout.tender_base_fragment_test, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderBaseFragmentTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so after a break the variable names the view
    // that was absent. For example, if divider1 and tenderCurrentDate are both missing, id is
    // R.id.divider1 and the later lookups never run.
    missingId: {
      id = R.id.annaBtn;
      // findViewById checks rootView itself and then its descendants, and yields null when no view
      // has this ID.
      Button annaBtn = rootView.findViewById(id);
      if (annaBtn == null) {
        break missingId;
      }

      id = R.id.bottomContentLayout;
      LinearLayout bottomContentLayout = rootView.findViewById(id);
      if (bottomContentLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      ImageView divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      ImageView divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.guestBtn;
      Button guestBtn = rootView.findViewById(id);
      if (guestBtn == null) {
        break missingId;
      }

      id = R.id.nTabInfo;
      AppVersionTextView_ nTabInfo = rootView.findViewById(id);
      if (nTabInfo == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = rootView.findViewById(id);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.tableName;
      TextView tableName = rootView.findViewById(id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.tender_current_date;
      TextView tenderCurrentDate = rootView.findViewById(id);
      if (tenderCurrentDate == null) {
        break missingId;
      }

      id = R.id.tender_dynamicArea;
      LinearLayout tenderDynamicArea = rootView.findViewById(id);
      if (tenderDynamicArea == null) {
        break missingId;
      }

      id = R.id.tender_PayType_10_btn;
      ToggleButton tenderPayType10Btn = rootView.findViewById(id);
      if (tenderPayType10Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_1_btn;
      ToggleButton tenderPayType1Btn = rootView.findViewById(id);
      if (tenderPayType1Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_2_btn;
      ToggleButton tenderPayType2Btn = rootView.findViewById(id);
      if (tenderPayType2Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_3_btn;
      ToggleButton tenderPayType3Btn = rootView.findViewById(id);
      if (tenderPayType3Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_4_btn;
      ToggleButton tenderPayType4Btn = rootView.findViewById(id);
      if (tenderPayType4Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_5_btn;
      ToggleButton tenderPayType5Btn = rootView.findViewById(id);
      if (tenderPayType5Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_6_btn;
      ToggleButton tenderPayType6Btn = rootView.findViewById(id);
      if (tenderPayType6Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_7_btn;
      ToggleButton tenderPayType7Btn = rootView.findViewById(id);
      if (tenderPayType7Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_8_btn;
      ToggleButton tenderPayType8Btn = rootView.findViewById(id);
      if (tenderPayType8Btn == null) {
        break missingId;
      }

      id = R.id.tender_PayType_9_btn;
      ToggleButton tenderPayType9Btn = rootView.findViewById(id);
      if (tenderPayType9Btn == null) {
        break missingId;
      }

      id = R.id.tenderPaymentListView;
      ListView tenderPaymentListView = rootView.findViewById(id);
      if (tenderPaymentListView == null) {
        break missingId;
      }

      id = R.id.totalDue;
      TextView totalDue = rootView.findViewById(id);
      if (totalDue == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded.
      return new TenderBaseFragmentTestBinding((LinearLayout) rootView, annaBtn,
          bottomContentLayout, divider1, divider2, exitBtn, guestBtn, nTabInfo, rightContentLayout,
          tableName, tenderCurrentDate, tenderDynamicArea, tenderPayType10Btn, tenderPayType1Btn,
          tenderPayType2Btn, tenderPayType3Btn, tenderPayType4Btn, tenderPayType5Btn,
          tenderPayType6Btn, tenderPayType7Btn, tenderPayType8Btn, tenderPayType9Btn,
          tenderPaymentListView, totalDue);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull result that bind and both
    // inflate overloads declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

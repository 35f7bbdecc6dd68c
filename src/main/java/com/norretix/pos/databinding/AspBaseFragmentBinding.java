/*
 * Binds the asp_base_fragment layout. Under a LinearLayout root sit the tableName TextView, two
 * LinearLayout children (tender_exit_btn and tender_topFrm) and the WebView wvASP. inflate creates
 * the tree and passes it to bind. bind finds the four children by ID and throws if any one is
 * absent.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class AspBaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tableName;

  /**
   * Field names are camel-case forms of the layout IDs; bind looks these two up under the
   * underscored IDs tender_exit_btn and tender_topFrm.
   */
  @NonNull
  public final LinearLayout tenderExitBtn;

  @NonNull
  public final LinearLayout tenderTopFrm;

  @NonNull
  public final WebView wvASP;

  private AspBaseFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tableName,
      @NonNull LinearLayout tenderExitBtn, @NonNull LinearLayout tenderTopFrm,
      @NonNull WebView wvASP) {
    this.rootView = rootView;
    this.tableName = tableName;
    this.tenderExitBtn = tenderExitBtn;
    this.tenderTopFrm = tenderTopFrm;
    this.wvASP = wvASP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AspBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AspBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.asp_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AspBaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is tableName, tender_exit_btn, tender_topFrm, then wvASP. The first null exits
    // with id set to that view's ID, so only the first absent view is reported.
    missingId: {
      id = R.id.tableName;
      TextView tableName = ViewBindings.findChildViewById(rootView, id);
      if (tableName == null) {
        break missingId;
      }

      id = R.id.tender_exit_btn;
      LinearLayout tenderExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tenderExitBtn == null) {
        break missingId;
      }

      id = R.id.tender_topFrm;
      LinearLayout tenderTopFrm = ViewBindings.findChildViewById(rootView, id);
      if (tenderTopFrm == null) {
        break missingId;
      }

      id = R.id.wvASP;
      WebView wvASP = ViewBindings.findChildViewById(rootView, id);
      if (wvASP == null) {
        break missingId;
      }

      // The top-level view of the layout must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new AspBaseFragmentBinding((LinearLayout) rootView, tableName, tenderExitBtn,
          tenderTopFrm, wvASP);
    }
    // For example, if the WebView were absent, the message would end with the full name of
    // R.id.wvASP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

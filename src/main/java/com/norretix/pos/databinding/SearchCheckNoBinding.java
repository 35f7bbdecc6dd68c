/*
 * Binds the check-number search layout to typed references for an EditText, a title container, a
 * NumPadLayout_, two text views and an exit ImageView. inflate creates the layout and then runs
 * bind. Callers holding a root already can call bind on it directly. bind finds all six children
 * by id in field order and builds the instance only when every one exists. A missing id ends
 * binding with an exception that names it.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;
import com.norretix.pos.view.NumPadLayout_;

public final class SearchCheckNoBinding implements ViewBinding {
  /**
   * Root of the layout. It is exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTemp;

  @NonNull
  public final LinearLayout llCustomerTitle;

  /**
   * The one child typed as NumPadLayout_. bind's lookup is generic over its result type, so a view
   * of another type under this id fails at that assignment.
   */
  @NonNull
  public final NumPadLayout_ numPadLayout;

  @NonNull
  public final TextView popupSearchCheckNOTitle;

  @NonNull
  public final TextView searchCheckNOCheckNO;

  @NonNull
  public final ImageView searchCheckNOExitBtn;

  /**
   * Private, so every instance has passed the six null checks in bind.
   */
  private SearchCheckNoBinding(@NonNull LinearLayout rootView, @NonNull EditText etTemp,
      @NonNull LinearLayout llCustomerTitle, @NonNull NumPadLayout_ numPadLayout,
      @NonNull TextView popupSearchCheckNOTitle, @NonNull TextView searchCheckNOCheckNO,
      @NonNull ImageView searchCheckNOExitBtn) {
    this.rootView = rootView;
    this.etTemp = etTemp;
    this.llCustomerTitle = llCustomerTitle;
    this.numPadLayout = numPadLayout;
    this.popupSearchCheckNOTitle = popupSearchCheckNOTitle;
    this.searchCheckNOCheckNO = searchCheckNOCheckNO;
    this.searchCheckNOExitBtn = searchCheckNOExitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCheckNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCheckNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The layout is added to it when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_check_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCheckNoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the failed one in id. Some ids
    // (popup_searchCheckNO_title, searchCheckNO_checkNO, searchCheckNO_exitBtn) differ from their
    // field names, so the error shows the resource name, not the field. For example, a missing
    // exit image is reported as searchCheckNO_exitBtn.
    missingId: {
      id = R.id.etTemp;
      EditText etTemp = ViewBindings.findChildViewById(rootView, id);
      if (etTemp == null) {
        break missingId;
      }

      id = R.id.llCustomerTitle;
      LinearLayout llCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTitle == null) {
        break missingId;
      }

      id = R.id.numPadLayout;
      NumPadLayout_ numPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numPadLayout == null) {
        break missingId;
      }

      id = R.id.popup_searchCheckNO_title;
      TextView popupSearchCheckNOTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupSearchCheckNOTitle == null) {
        break missingId;
      }

      id = R.id.searchCheckNO_checkNO;
      TextView searchCheckNOCheckNO = ViewBindings.findChildViewById(rootView, id);
      if (searchCheckNOCheckNO == null) {
        break missingId;
      }

      id = R.id.searchCheckNO_exitBtn;
      ImageView searchCheckNOExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCheckNOExitBtn == null) {
        break missingId;
      }

      // The cast succeeds only when the root view is a LinearLayout.
      return new SearchCheckNoBinding((LinearLayout) rootView, etTemp, llCustomerTitle, numPadLayout,
          popupSearchCheckNOTitle, searchCheckNOCheckNO, searchCheckNOExitBtn);
    }
    // Reached only through a break. It resolves id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

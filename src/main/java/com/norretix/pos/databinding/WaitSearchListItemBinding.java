/*
 * Binds one row of a search list: a LinearLayout root with three TextViews for a number, a name
 * and a phone. Passing a parent with attachToParent false gives the row layout params for that
 * parent without adding it to the parent. bind wraps an existing row and throws if any of the
 * three views is absent.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class WaitSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView noTxt;

  @NonNull
  public final TextView phoneTxt;

  private WaitSearchListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTxt,
      @NonNull TextView noTxt, @NonNull TextView phoneTxt) {
    this.rootView = rootView;
    this.nameTxt = nameTxt;
    this.noTxt = noTxt;
    this.phoneTxt = phoneTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so any attaching is done only by the addView call
    // below.
    View root = inflater.inflate(R.layout.wait_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitSearchListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.noTxt;
      TextView noTxt = ViewBindings.findChildViewById(rootView, id);
      if (noTxt == null) {
        break missingId;
      }

      id = R.id.phoneTxt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      // Constructed only when nameTxt, noTxt and phoneTxt were all found, so none of the public
      // fields can be null.
      return new WaitSearchListItemBinding((LinearLayout) rootView, nameTxt, noTxt, phoneTxt);
    }
    // For a missing noTxt, nameTxt passed first and id holds noTxt's id, so the message names that
    // entry and phoneTxt is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

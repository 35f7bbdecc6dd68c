/*
 * Wraps the fragment_ap100_setting layout, exposing its name EditText and TextView. inflate
 * inflates the layout and calls bind, which looks both views up by id. bind throws a
 * NullPointerException naming the first missing id, so a returned binding always has both fields
 * set.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class FragmentAp100SettingBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ap100NameEt;

  @NonNull
  public final TextView ap100NameTv;

  private FragmentAp100SettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ap100NameEt, @NonNull TextView ap100NameTv) {
    this.rootView = rootView;
    this.ap100NameEt = ap100NameEt;
    this.ap100NameTv = ap100NameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAp100SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAp100SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's own top view; the parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_ap100_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAp100SettingBinding bind(@NonNull View rootView) {
    int id;
    // The id of each lookup is kept in id, so breaking out on a null result leaves the missing
    // view's id for the message below.
    missingId: {
      id = R.id.ap100_name_et;
      EditText ap100NameEt = ViewBindings.findChildViewById(rootView, id);
      if (ap100NameEt == null) {
        break missingId;
      }

      id = R.id.ap100_name_tv;
      TextView ap100NameTv = ViewBindings.findChildViewById(rootView, id);
      if (ap100NameTv == null) {
        break missingId;
      }

      return new FragmentAp100SettingBinding((LinearLayout) rootView, ap100NameEt, ap100NameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the emp_searchview_fragment layout. The inflate overloads build the tree and
 * pass its root to bind, which finds three child views by id and either returns a binding holding
 * them or throws a NullPointerException naming the first id not found.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norretix.pos.R;
import com.norretix.pos.order.EmpSearchView_;

public final class EmpSearchviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final EmpSearchView_ searchView1;

  /**
   * Arguments are positional in the order bind passes them; the two Buttons could be swapped
   * without a compile error.
   */
  private EmpSearchviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button doneBtn, @NonNull EmpSearchView_ searchView1) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.searchView1 = searchView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpSearchviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpSearchviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.emp_searchview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpSearchviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.searchView1;
      // The view under this id must be an EmpSearchView_, otherwise the assignment throws
      // ClassCastException rather than reporting a missing view.
      EmpSearchView_ searchView1 = rootView.findViewById(id);
      if (searchView1 == null) {
        break missingId;
      }

      return new EmpSearchviewFragmentBinding((LinearLayout) rootView, cancelBtn, doneBtn,
          searchView1);
    }
    // For example, if both buttons exist but searchView1 does not, id is R.id.searchView1 and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

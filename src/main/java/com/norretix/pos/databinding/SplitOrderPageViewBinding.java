/*
 * Wraps the split_order_page_view layout so callers get its root LinearLayout and four child
 * LinearLayouts as typed fields instead of looking them up by id. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves each child in a fixed order and either returns a
 * fully populated binding or throws, naming the first id it could not find.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class SplitOrderPageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkviewStub0;

  @NonNull
  public final LinearLayout checkviewStub1;

  @NonNull
  public final LinearLayout checkviewStub2;

  @NonNull
  public final LinearLayout checkviewStub3;

  private SplitOrderPageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkviewStub0, @NonNull LinearLayout checkviewStub1,
      @NonNull LinearLayout checkviewStub2, @NonNull LinearLayout checkviewStub3) {
    this.rootView = rootView;
    this.checkviewStub0 = checkviewStub0;
    this.checkviewStub1 = checkviewStub1;
    this.checkviewStub2 = checkviewStub2;
    this.checkviewStub3 = checkviewStub3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitOrderPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitOrderPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.split_order_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitOrderPageViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call, so reaching the
    // code after it means id holds the missing view's id; if checkviewStub_1 and checkviewStub_3
    // are both absent, only checkviewStub_1 is reported.
    missingId: {
      id = R.id.checkviewStub_0;
      LinearLayout checkviewStub0 = ViewBindings.findChildViewById(rootView, id);
      if (checkviewStub0 == null) {
        break missingId;
      }

      id = R.id.checkviewStub_1;
      LinearLayout checkviewStub1 = ViewBindings.findChildViewById(rootView, id);
      if (checkviewStub1 == null) {
        break missingId;
      }

      id = R.id.checkviewStub_2;
      LinearLayout checkviewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (checkviewStub2 == null) {
        break missingId;
      }

      id = R.id.checkviewStub_3;
      LinearLayout checkviewStub3 = ViewBindings.findChildViewById(rootView, id);
      if (checkviewStub3 == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view whose root is another type
      // fails with ClassCastException even when all four children are found.
      return new SplitOrderPageViewBinding((LinearLayout) rootView, checkviewStub0, checkviewStub1,
          checkviewStub2, checkviewStub3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

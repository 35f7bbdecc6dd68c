/*
 * Binds a dialog form laid out in a LinearLayout root. The form has two EditText inputs, cName and
 * cPhone, each with a TextView label, plus three Buttons and a title TextView. inflate builds the
 * tree from the layout resource and delegates to bind. bind looks the eight children up by id in
 * declaration order and either returns a binding with every field set or throws, naming the first
 * missing id.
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

public final class WaitRegDlgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so callers read the entered text from the view through getText; the binding keeps
   * only the reference and never the text.
   */
  @NonNull
  public final EditText cName;

  @NonNull
  public final TextView cNameTxt;

  @NonNull
  public final EditText cPhone;

  @NonNull
  public final TextView cPhoneTxt;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView titleTxt;

  private WaitRegDlgFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText cName,
      @NonNull TextView cNameTxt, @NonNull EditText cPhone, @NonNull TextView cPhoneTxt,
      @NonNull Button clearBtn, @NonNull Button exitBtn, @NonNull Button okBtn,
      @NonNull TextView titleTxt) {
    // Stores the root exactly as bind cast it; getRoot hands back this same object.
    this.rootView = rootView;
    this.cName = cName;
    this.cNameTxt = cNameTxt;
    this.cPhone = cPhone;
    this.cPhoneTxt = cPhoneTxt;
    this.clearBtn = clearBtn;
    this.exitBtn = exitBtn;
    this.okBtn = okBtn;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitRegDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root comes back detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitRegDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. When it is true, addView attaches the
    // root below, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.wait_reg_dlg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitRegDlgFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cName;
      // A view with this id that is not an EditText fails the typed assignment with
      // ClassCastException instead of taking the missing-view path.
      EditText cName = ViewBindings.findChildViewById(rootView, id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.cNameTxt;
      TextView cNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (cNameTxt == null) {
        break missingId;
      }

      id = R.id.cPhone;
      EditText cPhone = ViewBindings.findChildViewById(rootView, id);
      if (cPhone == null) {
        break missingId;
      }

      id = R.id.cPhoneTxt;
      TextView cPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (cPhoneTxt == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new WaitRegDlgFragmentBinding((LinearLayout) rootView, cName, cNameTxt, cPhone,
          cPhoneTxt, clearBtn, exitBtn, okBtn, titleTxt);
    }
    // If okBtn were missing, the six checks before it would have passed, id would hold its id, and
    // titleTxt would never be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

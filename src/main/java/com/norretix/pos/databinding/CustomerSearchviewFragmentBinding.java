/*
 * Binds the views of the customer_searchview_fragment layout to typed fields. The inflate
 * overloads build the view tree and always finish in bind. bind looks up fourteen child views by
 * id under the given root and passes them, with the root, to the private constructor. A failed
 * lookup throws a NullPointerException naming the missing id, so no partly filled binding is
 * returned. Callers then reach the tree through getRoot and the public final fields, which never
 * change after construction.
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

import com.norretix.pos.R;
import com.norretix.pos.order.CustomerSearchView_;

public final class CustomerSearchviewFragmentBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, kept as a LinearLayout after the cast there and handed
   * out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final Button inputCustomerBtn;

  @NonNull
  public final LinearLayout llCustomerSearchView;

  @NonNull
  public final LinearLayout llInputCustomer;

  @NonNull
  public final CustomerSearchView_ searchView1;

  @NonNull
  public final TextView tvCardNoTxt;

  @NonNull
  public final TextView tvFirstNameTxt;

  @NonNull
  public final TextView tvLastNameTxt;

  @NonNull
  public final TextView tvMobileTxt;

  /**
   * Takes its arguments by position in the order bind passes them; several share a type, so two
   * swapped arguments would still compile and silently bind the wrong view to a field.
   */
  private CustomerSearchviewFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button doneBtn, @NonNull EditText etCardNo, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMobile, @NonNull Button inputCustomerBtn,
      @NonNull LinearLayout llCustomerSearchView, @NonNull LinearLayout llInputCustomer,
      @NonNull CustomerSearchView_ searchView1, @NonNull TextView tvCardNoTxt,
      @NonNull TextView tvFirstNameTxt, @NonNull TextView tvLastNameTxt,
      @NonNull TextView tvMobileTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.etCardNo = etCardNo;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.inputCustomerBtn = inputCustomerBtn;
    this.llCustomerSearchView = llCustomerSearchView;
    this.llInputCustomer = llInputCustomer;
    this.searchView1 = searchView1;
    this.tvCardNoTxt = tvCardNoTxt;
    this.tvFirstNameTxt = tvFirstNameTxt;
    this.tvLastNameTxt = tvLastNameTxt;
    this.tvMobileTxt = tvMobileTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for it, but attachment is
    // left false and done by addView below; when attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.customer_searchview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CustomerSearchviewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every lookup that succeeds falls through to the return at the end of this block, so control
    // reaches the code after it only through a break, with id still holding the id that failed.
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

      id = R.id.etCardNo;
      EditText etCardNo = rootView.findViewById(id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = rootView.findViewById(id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.inputCustomerBtn;
      Button inputCustomerBtn = rootView.findViewById(id);
      if (inputCustomerBtn == null) {
        break missingId;
      }

      id = R.id.llCustomerSearchView;
      LinearLayout llCustomerSearchView = rootView.findViewById(id);
      if (llCustomerSearchView == null) {
        break missingId;
      }

      id = R.id.llInputCustomer;
      LinearLayout llInputCustomer = rootView.findViewById(id);
      if (llInputCustomer == null) {
        break missingId;
      }

      id = R.id.searchView1;
      // The view under this id must be a CustomerSearchView_ or a subclass; any other class makes
      // this assignment throw ClassCastException instead of the missing-view error below.
      CustomerSearchView_ searchView1 = rootView.findViewById(id);
      if (searchView1 == null) {
        break missingId;
      }

      id = R.id.tvCardNoTxt;
      TextView tvCardNoTxt = rootView.findViewById(id);
      if (tvCardNoTxt == null) {
        break missingId;
      }

      id = R.id.tvFirstNameTxt;
      TextView tvFirstNameTxt = rootView.findViewById(id);
      if (tvFirstNameTxt == null) {
        break missingId;
      }

      id = R.id.tvLastNameTxt;
      TextView tvLastNameTxt = rootView.findViewById(id);
      if (tvLastNameTxt == null) {
        break missingId;
      }

      id = R.id.tvMobileTxt;
      TextView tvMobileTxt = rootView.findViewById(id);
      if (tvMobileTxt == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose root element is another class
      // fails here even when all fourteen children exist.
      return new CustomerSearchviewFragmentBinding((LinearLayout) rootView, cancelBtn, doneBtn,
          etCardNo, etFirstName, etLastName, etMobile, inputCustomerBtn, llCustomerSearchView,
          llInputCustomer, searchView1, tvCardNoTxt, tvFirstNameTxt, tvLastNameTxt, tvMobileTxt);
    }
    // For example, if cancelBtn and doneBtn are found but etCardNo is not, id is R.id.etCardNo and
    // the message ends with its resource name in package:id/etCardNo form; views later in the
    // order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

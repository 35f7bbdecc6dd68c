/*
 * Gives typed, non-null references to the FrameLayout root and the 24 named child views of the
 * customer_search_fragment layout. Both inflate overloads inflate that layout and hand its root to
 * bind, and bind is also the entry point for a view inflated elsewhere. bind looks up each child
 * by id in a fixed order and calls the private constructor only once every lookup has succeeded,
 * so a returned binding never holds a null view. The instance holds nothing but these final
 * references and does no work after construction.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

public final class CustomerSearchFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout because bind casts the inflated root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardNumberTv;

  @NonNull
  public final LinearLayout commandRecallLayout;

  @NonNull
  public final LinearLayout customerListTitleLayout;

  @NonNull
  public final ImageView customerSearchTitleImg;

  @NonNull
  public final LinearLayout customerSearchTitleLayout;

  @NonNull
  public final TextView customerSearchTitleTv;

  @NonNull
  public final Button downBtn;

  /**
   * editBtn, exitBtn, registerBtn, selectBtn and searchBtnBg are LinearLayout containers rather
   * than Button widgets, and searchBtn is an ImageView. A click listener or enabled state
   * therefore has to be set on that view itself, and changing a label means writing to the
   * separate editBtnText, registerBtnText or selectBtnText TextView.
   */
  @NonNull
  public final LinearLayout editBtn;

  @NonNull
  public final TextView editBtnText;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final LinearLayout exitBtn;

  @NonNull
  public final ListView listviewCustomer;

  @NonNull
  public final TextView memberNameTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final LinearLayout registerBtn;

  @NonNull
  public final TextView registerBtnText;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final LinearLayout searchBtnBg;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout selectBtn;

  @NonNull
  public final TextView selectBtnText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Button upBtn;

  /**
   * Private, so the only way to get an instance is through bind, which has already rejected
   * missing views; each argument is therefore stored without a check.
   */
  private CustomerSearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cardNumberTv, @NonNull LinearLayout commandRecallLayout,
      @NonNull LinearLayout customerListTitleLayout, @NonNull ImageView customerSearchTitleImg,
      @NonNull LinearLayout customerSearchTitleLayout, @NonNull TextView customerSearchTitleTv,
      @NonNull Button downBtn, @NonNull LinearLayout editBtn, @NonNull TextView editBtnText,
      @NonNull TextView emailTv, @NonNull LinearLayout exitBtn, @NonNull ListView listviewCustomer,
      @NonNull TextView memberNameTv, @NonNull TextView mobileTv,
      @NonNull RelativeLayout progressLayout, @NonNull LinearLayout registerBtn,
      @NonNull TextView registerBtnText, @NonNull ImageView searchBtn,
      @NonNull LinearLayout searchBtnBg, @NonNull EditText searchEt,
      @NonNull LinearLayout selectBtn, @NonNull TextView selectBtnText, @NonNull Spinner spinner,
      @NonNull Button upBtn) {
    this.rootView = rootView;
    this.cardNumberTv = cardNumberTv;
    this.commandRecallLayout = commandRecallLayout;
    this.customerListTitleLayout = customerListTitleLayout;
    this.customerSearchTitleImg = customerSearchTitleImg;
    this.customerSearchTitleLayout = customerSearchTitleLayout;
    this.customerSearchTitleTv = customerSearchTitleTv;
    this.downBtn = downBtn;
    this.editBtn = editBtn;
    this.editBtnText = editBtnText;
    this.emailTv = emailTv;
    this.exitBtn = exitBtn;
    this.listviewCustomer = listviewCustomer;
    this.memberNameTv = memberNameTv;
    this.mobileTv = mobileTv;
    this.progressLayout = progressLayout;
    this.registerBtn = registerBtn;
    this.registerBtnText = registerBtnText;
    this.searchBtn = searchBtn;
    this.searchBtnBg = searchBtnBg;
    this.searchEt = searchEt;
    this.selectBtn = selectBtn;
    this.selectBtnText = selectBtnText;
    this.spinner = spinner;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent, which is what bind needs; the parent, when
    // given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.customer_search_fragment, parent, false);
    // Attachment is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true; a null parent with true throws a NullPointerException here before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout containing every id below. Each child's generic lookup result
   * is cast to the declared local type, so an id that names a view of another class throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public static CustomerSearchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id and then breaks out of this labeled block if the view is
    // absent. After a break, id therefore names the first missing view in this order, and every
    // view looked up before it was found. For example, if every view up to selectBtn exists but
    // searchEt does not, control leaves with id equal to R.id.searchEt, and the views after it are
    // never searched.
    missingId: {
      id = R.id.cardNumberTv;
      TextView cardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }

      id = R.id.commandRecallLayout;
      LinearLayout commandRecallLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandRecallLayout == null) {
        break missingId;
      }

      id = R.id.customerListTitleLayout;
      LinearLayout customerListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerListTitleLayout == null) {
        break missingId;
      }

      id = R.id.customerSearchTitleImg;
      ImageView customerSearchTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitleImg == null) {
        break missingId;
      }

      id = R.id.customerSearchTitleLayout;
      LinearLayout customerSearchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitleLayout == null) {
        break missingId;
      }

      id = R.id.customerSearchTitleTv;
      TextView customerSearchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitleTv == null) {
        break missingId;
      }

      id = R.id.downBtn;
      Button downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      LinearLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editBtnText;
      TextView editBtnText = ViewBindings.findChildViewById(rootView, id);
      if (editBtnText == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      LinearLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.listviewCustomer;
      ListView listviewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (listviewCustomer == null) {
        break missingId;
      }

      id = R.id.memberNameTv;
      TextView memberNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberNameTv == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      LinearLayout registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.registerBtnText;
      TextView registerBtnText = ViewBindings.findChildViewById(rootView, id);
      if (registerBtnText == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchBtnBg;
      LinearLayout searchBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnBg == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      LinearLayout selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.selectBtnText;
      TextView selectBtnText = ViewBindings.findChildViewById(rootView, id);
      if (selectBtnText == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.upBtn;
      Button upBtn = ViewBindings.findChildViewById(rootView, id);
      if (upBtn == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views; the cast of rootView still throws
      // ClassCastException if the root is not a FrameLayout, even though every child was found.
      return new CustomerSearchFragmentBinding((FrameLayout) rootView, cardNumberTv,
          commandRecallLayout, customerListTitleLayout, customerSearchTitleImg,
          customerSearchTitleLayout, customerSearchTitleTv, downBtn, editBtn, editBtnText, emailTv,
          exitBtn, listviewCustomer, memberNameTv, mobileTv, progressLayout, registerBtn,
          registerBtnText, searchBtn, searchBtnBg, searchEt, selectBtn, selectBtnText, spinner,
          upBtn);
    }
    // getResourceName turns the int id into its full resource name (package:type/entry), so in the
    // searchEt case above the message ends in id/searchEt rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null return, so callers of bind or
    // inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

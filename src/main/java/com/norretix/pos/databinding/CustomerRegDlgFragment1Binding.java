/*
 * Binds the customer_reg_dlg_fragment1 layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up each required child by resource ID and
 * passes them all to the private constructor. The resulting object holds final references to the
 * root LinearLayout and to each child view: text views, edit texts, buttons, spinners, a radio
 * group, radio buttons and a nested linear layout. Callers reach widgets through these fields
 * instead of repeated findViewById calls. Lookup is all-or-nothing: if any ID is absent under the
 * root, bind throws instead of returning a partly filled binding. The views belong to the inflated
 * tree; the binding only points at them and keeps no other state.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Implements ViewBinding so generic code can reach the root view through getRoot. Instances come
 * only from the static inflate and bind factories, because the constructor is private.
 */
public final class CustomerRegDlgFragment1Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to LinearLayout,
   * so this is always the layout's top-level element.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and assigned once in the constructor, so a binding
   * points at the same widgets for its whole life. Reading or changing a widget's state goes
   * through these references.
   */
  @NonNull
  public final TextView anniversary;

  /**
   * The binding attaches no click listeners to any Button field; callers must set them on these
   * references after binding.
   */
  @NonNull
  public final Button anniversaryBtn;

  @NonNull
  public final TextView anniversaryTxt;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final Button birthdayBtn;

  @NonNull
  public final TextView birthdayTxt;

  /**
   * EditText fields expose editable text to callers. The binding sets no content or input settings
   * on them, so their initial state comes only from the layout or from caller code.
   */
  @NonNull
  public final EditText cardNum;

  @NonNull
  public final TextView cardNumTxt;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailTxt;

  /**
   * Spinner fields here and further down (group, jobTitle) show choices only once a caller
   * attaches an adapter; nothing in this binding sets one.
   */
  @NonNull
  public final Spinner employee;

  @NonNull
  public final TextView employeeTxt;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etZipcode;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final EditText fName;

  @NonNull
  public final TextView fNameTxt;

  @NonNull
  public final Spinner group;

  @NonNull
  public final TextView groupTxt;

  @NonNull
  public final Spinner jobTitle;

  @NonNull
  public final TextView jobTitleTxt;

  @NonNull
  public final EditText lName;

  @NonNull
  public final TextView lNameTxt;

  /**
   * A LinearLayout nested inside the root, bound like the widgets so callers can work on it as a
   * whole, for example by changing its visibility.
   */
  @NonNull
  public final LinearLayout llCustomerTitle;

  @NonNull
  public final EditText mName;

  @NonNull
  public final TextView mNameTxt;

  @NonNull
  public final EditText memo;

  @NonNull
  public final TextView memoTxt;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final TextView mobileTxt;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final TextView nickNameTxt;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView phoneNumberTxt;

  @NonNull
  public final EditText redeemPoint;

  @NonNull
  public final TextView redeemPointTxt;

  @NonNull
  public final EditText remainPoint;

  @NonNull
  public final TextView remainPointTxt;

  /**
   * sexR1 and sexR2 are looked up on their own, separately from sexRg. Callers can check or read a
   * single button directly, as well as query the group.
   */
  @NonNull
  public final RadioButton sexR1;

  @NonNull
  public final RadioButton sexR2;

  @NonNull
  public final RadioGroup sexRg;

  @NonNull
  public final TextView sexTxt;

  @NonNull
  public final EditText totalPoint;

  @NonNull
  public final TextView totalPointTxt;

  @NonNull
  public final TextView tvAaddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvZipCode;

  /**
   * Private, so a binding exists only after bind has found every view. Arguments must follow the
   * parameter order exactly, because many share a type: swapping two TextView arguments would
   * still compile and silently wire the wrong widget to a field.
   */
  private CustomerRegDlgFragment1Binding(@NonNull LinearLayout rootView, @NonNull TextView anniversary,
      @NonNull Button anniversaryBtn, @NonNull TextView anniversaryTxt, @NonNull TextView birthday,
      @NonNull Button birthdayBtn, @NonNull TextView birthdayTxt, @NonNull EditText cardNum,
      @NonNull TextView cardNumTxt, @NonNull Button clearBtn, @NonNull EditText email,
      @NonNull TextView emailTxt, @NonNull Spinner employee, @NonNull TextView employeeTxt,
      @NonNull EditText etAddress, @NonNull EditText etCity, @NonNull EditText etState,
      @NonNull EditText etZipcode, @NonNull Button exitBtn, @NonNull EditText fName,
      @NonNull TextView fNameTxt, @NonNull Spinner group, @NonNull TextView groupTxt,
      @NonNull Spinner jobTitle, @NonNull TextView jobTitleTxt, @NonNull EditText lName,
      @NonNull TextView lNameTxt, @NonNull LinearLayout llCustomerTitle, @NonNull EditText mName,
      @NonNull TextView mNameTxt, @NonNull EditText memo, @NonNull TextView memoTxt,
      @NonNull EditText mobile, @NonNull TextView mobileTxt, @NonNull EditText nickName,
      @NonNull TextView nickNameTxt, @NonNull Button okBtn, @NonNull EditText phoneNumber,
      @NonNull TextView phoneNumberTxt, @NonNull EditText redeemPoint,
      @NonNull TextView redeemPointTxt, @NonNull EditText remainPoint,
      @NonNull TextView remainPointTxt, @NonNull RadioButton sexR1, @NonNull RadioButton sexR2,
      @NonNull RadioGroup sexRg, @NonNull TextView sexTxt, @NonNull EditText totalPoint,
      @NonNull TextView totalPointTxt, @NonNull TextView tvAaddress, @NonNull TextView tvCity,
      @NonNull TextView tvState, @NonNull TextView tvZipCode) {
    // Plain stores with no checks. Non-null values are ensured by bind, which breaks out before
    // this call whenever any lookup returns null.
    this.rootView = rootView;
    this.anniversary = anniversary;
    this.anniversaryBtn = anniversaryBtn;
    this.anniversaryTxt = anniversaryTxt;
    this.birthday = birthday;
    this.birthdayBtn = birthdayBtn;
    this.birthdayTxt = birthdayTxt;
    this.cardNum = cardNum;
    this.cardNumTxt = cardNumTxt;
    this.clearBtn = clearBtn;
    this.email = email;
    this.emailTxt = emailTxt;
    this.employee = employee;
    this.employeeTxt = employeeTxt;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etState = etState;
    this.etZipcode = etZipcode;
    this.exitBtn = exitBtn;
    this.fName = fName;
    this.fNameTxt = fNameTxt;
    this.group = group;
    this.groupTxt = groupTxt;
    this.jobTitle = jobTitle;
    this.jobTitleTxt = jobTitleTxt;
    this.lName = lName;
    this.lNameTxt = lNameTxt;
    this.llCustomerTitle = llCustomerTitle;
    this.mName = mName;
    this.mNameTxt = mNameTxt;
    this.memo = memo;
    this.memoTxt = memoTxt;
    this.mobile = mobile;
    this.mobileTxt = mobileTxt;
    this.nickName = nickName;
    this.nickNameTxt = nickNameTxt;
    this.okBtn = okBtn;
    this.phoneNumber = phoneNumber;
    this.phoneNumberTxt = phoneNumberTxt;
    this.redeemPoint = redeemPoint;
    this.redeemPointTxt = redeemPointTxt;
    this.remainPoint = remainPoint;
    this.remainPointTxt = remainPointTxt;
    this.sexR1 = sexR1;
    this.sexR2 = sexR2;
    this.sexRg = sexRg;
    this.sexTxt = sexTxt;
    this.totalPoint = totalPoint;
    this.totalPointTxt = totalPointTxt;
    this.tvAaddress = tvAaddress;
    this.tvCity = tvCity;
    this.tvState = tvState;
    this.tvZipCode = tvZipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object on every call. Every bound child field is a
    // descendant of this view.
    return rootView;
  }

  @NonNull
  public static CustomerRegDlgFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. LayoutInflater then ignores the root's layout
    // params from XML, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerRegDlgFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, and attaching is done by addView below. This
    // keeps the return value the layout's own root rather than the parent, which LayoutInflater
    // returns when it attaches by itself, so bind can cast it to LinearLayout. With a non-null
    // parent and false, the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.customer_reg_dlg_fragment1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only freshly inflated ones. rootView must be a LinearLayout or the
   * final cast throws ClassCastException, and each required ID must be present below it.
   */
  @NonNull
  public static CustomerRegDlgFragment1Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup and keeps its last value, so after a break it names
    // exactly the view that was not found.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks out to the error path after
    // the block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.anniversary;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when no
      // view has the ID. The result is cast to the declared type without a check, so a view of
      // another class under this ID fails with ClassCastException rather than a null.
      TextView anniversary = ViewBindings.findChildViewById(rootView, id);
      if (anniversary == null) {
        break missingId;
      }

      id = R.id.anniversaryBtn;
      Button anniversaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryBtn == null) {
        break missingId;
      }

      id = R.id.anniversaryTxt;
      TextView anniversaryTxt = ViewBindings.findChildViewById(rootView, id);
      if (anniversaryTxt == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayBtn;
      Button birthdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBtn == null) {
        break missingId;
      }

      id = R.id.birthdayTxt;
      TextView birthdayTxt = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTxt == null) {
        break missingId;
      }

      id = R.id.cardNum;
      EditText cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.cardNumTxt;
      TextView cardNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (cardNumTxt == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTxt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.employee;
      Spinner employee = ViewBindings.findChildViewById(rootView, id);
      if (employee == null) {
        break missingId;
      }

      id = R.id.employeeTxt;
      TextView employeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (employeeTxt == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etZipcode;
      EditText etZipcode = ViewBindings.findChildViewById(rootView, id);
      if (etZipcode == null) {
        break missingId;
      }

      // Example: if the layout lacked exitBtn but had every ID checked before it, the break leaves
      // id holding R.id.exitBtn, and the exception message names that resource.
      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.fName;
      EditText fName = ViewBindings.findChildViewById(rootView, id);
      if (fName == null) {
        break missingId;
      }

      id = R.id.fNameTxt;
      TextView fNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (fNameTxt == null) {
        break missingId;
      }

      id = R.id.group;
      Spinner group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupTxt;
      TextView groupTxt = ViewBindings.findChildViewById(rootView, id);
      if (groupTxt == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      Spinner jobTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.jobTitleTxt;
      TextView jobTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleTxt == null) {
        break missingId;
      }

      id = R.id.lName;
      EditText lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.lNameTxt;
      TextView lNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (lNameTxt == null) {
        break missingId;
      }

      // Containers are found the same way as widgets, so this nested LinearLayout is as required
      // as any input field.
      id = R.id.llCustomerTitle;
      LinearLayout llCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTitle == null) {
        break missingId;
      }

      id = R.id.mName;
      EditText mName = ViewBindings.findChildViewById(rootView, id);
      if (mName == null) {
        break missingId;
      }

      id = R.id.mNameTxt;
      TextView mNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (mNameTxt == null) {
        break missingId;
      }

      id = R.id.memo;
      EditText memo = ViewBindings.findChildViewById(rootView, id);
      if (memo == null) {
        break missingId;
      }

      id = R.id.memoTxt;
      TextView memoTxt = ViewBindings.findChildViewById(rootView, id);
      if (memoTxt == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobileTxt;
      TextView mobileTxt = ViewBindings.findChildViewById(rootView, id);
      if (mobileTxt == null) {
        break missingId;
      }

      id = R.id.nickName;
      EditText nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nickNameTxt;
      TextView nickNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTxt == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberTxt;
      TextView phoneNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTxt == null) {
        break missingId;
      }

      id = R.id.redeemPoint;
      EditText redeemPoint = ViewBindings.findChildViewById(rootView, id);
      if (redeemPoint == null) {
        break missingId;
      }

      id = R.id.redeemPointTxt;
      TextView redeemPointTxt = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointTxt == null) {
        break missingId;
      }

      id = R.id.remainPoint;
      EditText remainPoint = ViewBindings.findChildViewById(rootView, id);
      if (remainPoint == null) {
        break missingId;
      }

      id = R.id.remainPointTxt;
      TextView remainPointTxt = ViewBindings.findChildViewById(rootView, id);
      if (remainPointTxt == null) {
        break missingId;
      }

      id = R.id.sexR1;
      RadioButton sexR1 = ViewBindings.findChildViewById(rootView, id);
      if (sexR1 == null) {
        break missingId;
      }

      id = R.id.sexR2;
      RadioButton sexR2 = ViewBindings.findChildViewById(rootView, id);
      if (sexR2 == null) {
        break missingId;
      }

      // The group is looked up after its sibling buttons. Lookup order only decides which ID is
      // reported when several are absent; it does not change which views are required.
      id = R.id.sexRg;
      RadioGroup sexRg = ViewBindings.findChildViewById(rootView, id);
      if (sexRg == null) {
        break missingId;
      }

      id = R.id.sexTxt;
      TextView sexTxt = ViewBindings.findChildViewById(rootView, id);
      if (sexTxt == null) {
        break missingId;
      }

      id = R.id.totalPoint;
      EditText totalPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalPoint == null) {
        break missingId;
      }

      id = R.id.totalPointTxt;
      TextView totalPointTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalPointTxt == null) {
        break missingId;
      }

      id = R.id.tvAaddress;
      TextView tvAaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAaddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvZipCode;
      TextView tvZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // lookups, so a root that is not a LinearLayout but holds all IDs fails with
      // ClassCastException, not the missing-view error.
      return new CustomerRegDlgFragment1Binding((LinearLayout) rootView, anniversary, anniversaryBtn,
          anniversaryTxt, birthday, birthdayBtn, birthdayTxt, cardNum, cardNumTxt, clearBtn, email,
          emailTxt, employee, employeeTxt, etAddress, etCity, etState, etZipcode, exitBtn, fName,
          fNameTxt, group, groupTxt, jobTitle, jobTitleTxt, lName, lNameTxt, llCustomerTitle, mName,
          mNameTxt, memo, memoTxt, mobile, mobileTxt, nickName, nickNameTxt, okBtn, phoneNumber,
          phoneNumberTxt, redeemPoint, redeemPointTxt, remainPoint, remainPointTxt, sexR1, sexR2,
          sexRg, sexTxt, totalPoint, totalPointTxt, tvAaddress, tvCity, tvState, tvZipCode);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/name form, so the message names the missing view readably instead of as a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a layout that lacks a required view. Nothing catches it here,
    // so it propagates to the caller of bind or inflate, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

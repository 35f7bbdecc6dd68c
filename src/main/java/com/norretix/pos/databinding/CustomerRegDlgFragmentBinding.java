/*
 * Holds typed references to the views of the customer_reg_dlg_fragment layout, so callers can
 * reach each input, label, spinner, radio button and button without their own lookups. Callers get
 * an instance from either inflate overload, which inflates the layout and passes its root to bind,
 * or they call bind on a root they have already inflated. bind looks up each required child by
 * resource ID in a fixed order and throws on the first one it cannot find. Only when every lookup
 * succeeds does it call the private constructor, so no public field of a returned instance is
 * null.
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

public final class CustomerRegDlgFragmentBinding implements ViewBinding {
  /**
   * Top element of the layout, kept private and exposed only through getRoot; bind casts the view
   * it is given to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field's type is the one bind assigns the result of findChildViewById to; if the
   * layout later declares a different widget type under the same ID, that assignment in bind
   * throws ClassCastException instead of returning a binding.
   */
  @NonNull
  public final TextView anniversary;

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
   * Many input fields have a partner whose name ends in Txt, such as cardNum and cardNumTxt; the
   * binding treats the two as unrelated views, and any link between them is up to the layout and
   * the calling code.
   */
  @NonNull
  public final EditText cardNum;

  @NonNull
  public final TextView cardNumTxt;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextView cityTxt;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailTxt;

  /**
   * employee, group and jobTitle are bound as plain Spinners; they carry no adapter or selection
   * here, so whatever fills them must do so after binding.
   */
  @NonNull
  public final Spinner employee;

  @NonNull
  public final TextView employeeTxt;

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
   * A LinearLayout nested under the root; only this container is bound, so any child of it without
   * its own field must still be found through it.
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
   * sexR1 and sexR2 are bound separately from their group sexRg; bind finds them because its
   * lookup searches the whole tree below the root, not only the root's direct children.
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
  public final EditText streetName;

  @NonNull
  public final TextView streetNameTxt;

  @NonNull
  public final EditText streetNo;

  @NonNull
  public final TextView streetNoTxt;

  @NonNull
  public final EditText totalPoint;

  @NonNull
  public final TextView totalPointTxt;

  @NonNull
  public final EditText zipcode;

  @NonNull
  public final TextView zipcodeTxt;

  /**
   * Private, so the only way to build a binding is through bind, which has already checked every
   * argument for null; the constructor just copies each view into the field of the same name, in
   * declaration order.
   */
  private CustomerRegDlgFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView anniversary,
      @NonNull Button anniversaryBtn, @NonNull TextView anniversaryTxt, @NonNull TextView birthday,
      @NonNull Button birthdayBtn, @NonNull TextView birthdayTxt, @NonNull EditText cardNum,
      @NonNull TextView cardNumTxt, @NonNull EditText city, @NonNull TextView cityTxt,
      @NonNull Button clearBtn, @NonNull EditText email, @NonNull TextView emailTxt,
      @NonNull Spinner employee, @NonNull TextView employeeTxt, @NonNull Button exitBtn,
      @NonNull EditText fName, @NonNull TextView fNameTxt, @NonNull Spinner group,
      @NonNull TextView groupTxt, @NonNull Spinner jobTitle, @NonNull TextView jobTitleTxt,
      @NonNull EditText lName, @NonNull TextView lNameTxt, @NonNull LinearLayout llCustomerTitle,
      @NonNull EditText mName, @NonNull TextView mNameTxt, @NonNull EditText memo,
      @NonNull TextView memoTxt, @NonNull EditText mobile, @NonNull TextView mobileTxt,
      @NonNull EditText nickName, @NonNull TextView nickNameTxt, @NonNull Button okBtn,
      @NonNull EditText phoneNumber, @NonNull TextView phoneNumberTxt,
      @NonNull EditText redeemPoint, @NonNull TextView redeemPointTxt,
      @NonNull EditText remainPoint, @NonNull TextView remainPointTxt,
      @NonNull RadioButton sexR1, @NonNull RadioButton sexR2, @NonNull RadioGroup sexRg,
      @NonNull TextView sexTxt, @NonNull EditText streetName, @NonNull TextView streetNameTxt,
      @NonNull EditText streetNo, @NonNull TextView streetNoTxt, @NonNull EditText totalPoint,
      @NonNull TextView totalPointTxt, @NonNull EditText zipcode, @NonNull TextView zipcodeTxt) {
    this.rootView = rootView;
    this.anniversary = anniversary;
    this.anniversaryBtn = anniversaryBtn;
    this.anniversaryTxt = anniversaryTxt;
    this.birthday = birthday;
    this.birthdayBtn = birthdayBtn;
    this.birthdayTxt = birthdayTxt;
    this.cardNum = cardNum;
    this.cardNumTxt = cardNumTxt;
    this.city = city;
    this.cityTxt = cityTxt;
    this.clearBtn = clearBtn;
    this.email = email;
    this.emailTxt = emailTxt;
    this.employee = employee;
    this.employeeTxt = employeeTxt;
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
    this.streetName = streetName;
    this.streetNameTxt = streetNameTxt;
    this.streetNo = streetNo;
    this.streetNoTxt = streetNoTxt;
    this.totalPoint = totalPoint;
    this.totalPointTxt = totalPointTxt;
    this.zipcode = zipcode;
    this.zipcodeTxt = zipcodeTxt;
  }

  /**
   * Returns the stored LinearLayout itself; the narrower return type lets callers use it as a
   * LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against a container and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static CustomerRegDlgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static CustomerRegDlgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind would then
    // search and cast the wrong view. Passing parent still lets the inflater build layout
    // parameters that suit that parent.
    View root = inflater.inflate(R.layout.customer_reg_dlg_fragment, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view, so the
    // value passed to bind is the same in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root the caller has already inflated, so it can also bind a view that some other
   * code inflated, as long as it is a LinearLayout holding every required ID.
   */
  @NonNull
  public static CustomerRegDlgFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this block early, skipping the return at its end and falling through to
    // the throw below. Only the path where all the lookups succeed reaches the constructor.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if anniversary
      // is found but anniversaryBtn is not, id equals R.id.anniversaryBtn at the break, and the
      // exception names only that ID even if later views are also missing.
      id = R.id.anniversary;
      // findChildViewById searches the views below rootView and returns null when no view carries
      // the ID; a null here is treated as a layout that does not match this binding.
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

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cityTxt;
      TextView cityTxt = ViewBindings.findChildViewById(rootView, id);
      if (cityTxt == null) {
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

      // The nested container is required like every other view; a layout without it fails here,
      // before any of the later lookups from mName onward are tried.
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

      // Both radio buttons must be present under their IDs; if one is missing the binding fails
      // instead of leaving that button unset.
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

      // The group is checked after its buttons, so a layout missing both a button and the group
      // reports the button's ID.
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

      id = R.id.streetName;
      EditText streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      id = R.id.streetNameTxt;
      TextView streetNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTxt == null) {
        break missingId;
      }

      id = R.id.streetNo;
      EditText streetNo = ViewBindings.findChildViewById(rootView, id);
      if (streetNo == null) {
        break missingId;
      }

      id = R.id.streetNoTxt;
      TextView streetNoTxt = ViewBindings.findChildViewById(rootView, id);
      if (streetNoTxt == null) {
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

      id = R.id.zipcode;
      EditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // Last lookup; once this passes, all the IDs the constructor needs have been found and
      // checked for null.
      id = R.id.zipcodeTxt;
      TextView zipcodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeTxt == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded, so a root of
      // another type that still contains all the IDs fails here with ClassCastException rather
      // than with the missing-view exception below.
      return new CustomerRegDlgFragmentBinding((LinearLayout) rootView, anniversary, anniversaryBtn,
          anniversaryTxt, birthday, birthdayBtn, birthdayTxt, cardNum, cardNumTxt, city, cityTxt,
          clearBtn, email, emailTxt, employee, employeeTxt, exitBtn, fName, fNameTxt, group,
          groupTxt, jobTitle, jobTitleTxt, lName, lNameTxt, llCustomerTitle, mName, mNameTxt, memo,
          memoTxt, mobile, mobileTxt, nickName, nickNameTxt, okBtn, phoneNumber, phoneNumberTxt,
          redeemPoint, redeemPointTxt, remainPoint, remainPointTxt, sexR1, sexR2, sexRg, sexTxt,
          streetName, streetNameTxt, streetNo, streetNoTxt, totalPoint, totalPointTxt, zipcode,
          zipcodeTxt);
    }
    // Turns the numeric ID left by the failed lookup into its full resource name through the
    // root's Resources, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so a caller never receives a binding
    // with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

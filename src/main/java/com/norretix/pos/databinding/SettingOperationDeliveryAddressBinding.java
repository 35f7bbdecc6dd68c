/*
 * Binds the views of the setting_operation_delivery_address layout to typed final fields, so
 * callers reach them without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each of the 62 child views by resource id in a fixed order. Only when every
 * one is found does it build the object through the private constructor. The first id not found
 * ends the search with a NullPointerException naming that id, and a built object holds no other
 * state and never changes its references.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so each reference stays tied to the view found at bind time, whatever later happens to the
 * view tree.
 */
public final class SettingOperationDeliveryAddressBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it was handed to LinearLayout, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten buttons addbnt0 to addbnt9. bind fails if any of them is absent, so each is non-null
   * whenever an instance exists.
   */
  @NonNull
  public final Button addbnt0;

  @NonNull
  public final Button addbnt1;

  @NonNull
  public final Button addbnt2;

  @NonNull
  public final Button addbnt3;

  @NonNull
  public final Button addbnt4;

  @NonNull
  public final Button addbnt5;

  @NonNull
  public final Button addbnt6;

  @NonNull
  public final Button addbnt7;

  @NonNull
  public final Button addbnt8;

  @NonNull
  public final Button addbnt9;

  /**
   * The fifteen buttons addbntde0 to addbntde14, declared and looked up in name order. addbntde10
   * to addbntde14 therefore come between addbntde1 and addbntde2.
   */
  @NonNull
  public final Button addbntde0;

  @NonNull
  public final Button addbntde1;

  @NonNull
  public final Button addbntde10;

  @NonNull
  public final Button addbntde11;

  @NonNull
  public final Button addbntde12;

  @NonNull
  public final Button addbntde13;

  @NonNull
  public final Button addbntde14;

  @NonNull
  public final Button addbntde2;

  @NonNull
  public final Button addbntde3;

  @NonNull
  public final Button addbntde4;

  @NonNull
  public final Button addbntde5;

  @NonNull
  public final Button addbntde6;

  @NonNull
  public final Button addbntde7;

  @NonNull
  public final Button addbntde8;

  @NonNull
  public final Button addbntde9;

  /**
   * Each field's declared type, FrameLayout, LinearLayout, Button, TextView or EditText, must
   * match the view in the layout, since bind assigns each lookup result to that type without a
   * check.
   */
  @NonNull
  public final FrameLayout addressDetailLayout;

  @NonNull
  public final LinearLayout addressDetailMyDown;

  @NonNull
  public final Button addressDetailMyDownBtn;

  @NonNull
  public final LinearLayout addressDetailMyUp;

  @NonNull
  public final Button addressDetailMyupBtn;

  @NonNull
  public final TextView addressDetailNum;

  @NonNull
  public final LinearLayout addressFrm;

  @NonNull
  public final FrameLayout addressGrpLaout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout addressMyDown;

  @NonNull
  public final Button addressMyDownBtn;

  @NonNull
  public final LinearLayout addressMyUp;

  @NonNull
  public final Button addressMyUpBtn;

  @NonNull
  public final TextView addressName1;

  @NonNull
  public final TextView addressName2;

  @NonNull
  public final TextView addressNum;

  /**
   * The only EditText in the binding, so it is the one field here that accepts typed input from
   * the user.
   */
  @NonNull
  public final EditText addressTxt;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView deliveryAddressExitBtn;

  /**
   * Camel-case form of the resource id delivery_setting_title. Every other field uses its id name
   * unchanged.
   */
  @NonNull
  public final LinearLayout deliverySettingTitle;

  @NonNull
  public final TextView deliveryinform;

  @NonNull
  public final LinearLayout hotKeyFrm;

  @NonNull
  public final FrameLayout hotKeyLayout;

  /**
   * The twelve buttons hotbnt0 to hotbnt11, again in name order, so hotbnt10 and hotbnt11 sit
   * between hotbnt1 and hotbnt2.
   */
  @NonNull
  public final Button hotbnt0;

  @NonNull
  public final Button hotbnt1;

  @NonNull
  public final Button hotbnt10;

  @NonNull
  public final Button hotbnt11;

  @NonNull
  public final Button hotbnt2;

  @NonNull
  public final Button hotbnt3;

  @NonNull
  public final Button hotbnt4;

  @NonNull
  public final Button hotbnt5;

  @NonNull
  public final Button hotbnt6;

  @NonNull
  public final Button hotbnt7;

  @NonNull
  public final Button hotbnt8;

  @NonNull
  public final Button hotbnt9;

  @NonNull
  public final TextView textName;

  /**
   * Only bind calls this, after every lookup has returned non-null. The arguments run in the same
   * order as the fields, and swapping two of the same type would still compile but bind the wrong
   * view to a field.
   */
  private SettingOperationDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button addbnt0, @NonNull Button addbnt1, @NonNull Button addbnt2,
      @NonNull Button addbnt3, @NonNull Button addbnt4, @NonNull Button addbnt5,
      @NonNull Button addbnt6, @NonNull Button addbnt7, @NonNull Button addbnt8,
      @NonNull Button addbnt9, @NonNull Button addbntde0, @NonNull Button addbntde1,
      @NonNull Button addbntde10, @NonNull Button addbntde11, @NonNull Button addbntde12,
      @NonNull Button addbntde13, @NonNull Button addbntde14, @NonNull Button addbntde2,
      @NonNull Button addbntde3, @NonNull Button addbntde4, @NonNull Button addbntde5,
      @NonNull Button addbntde6, @NonNull Button addbntde7, @NonNull Button addbntde8,
      @NonNull Button addbntde9, @NonNull FrameLayout addressDetailLayout,
      @NonNull LinearLayout addressDetailMyDown, @NonNull Button addressDetailMyDownBtn,
      @NonNull LinearLayout addressDetailMyUp, @NonNull Button addressDetailMyupBtn,
      @NonNull TextView addressDetailNum, @NonNull LinearLayout addressFrm,
      @NonNull FrameLayout addressGrpLaout, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout addressMyDown, @NonNull Button addressMyDownBtn,
      @NonNull LinearLayout addressMyUp, @NonNull Button addressMyUpBtn,
      @NonNull TextView addressName1, @NonNull TextView addressName2, @NonNull TextView addressNum,
      @NonNull EditText addressTxt, @NonNull Button btnDel, @NonNull Button btnSave,
      @NonNull ImageView deliveryAddressExitBtn, @NonNull LinearLayout deliverySettingTitle,
      @NonNull TextView deliveryinform, @NonNull LinearLayout hotKeyFrm,
      @NonNull FrameLayout hotKeyLayout, @NonNull Button hotbnt0, @NonNull Button hotbnt1,
      @NonNull Button hotbnt10, @NonNull Button hotbnt11, @NonNull Button hotbnt2,
      @NonNull Button hotbnt3, @NonNull Button hotbnt4, @NonNull Button hotbnt5,
      @NonNull Button hotbnt6, @NonNull Button hotbnt7, @NonNull Button hotbnt8,
      @NonNull Button hotbnt9, @NonNull TextView textName) {
    // Plain assignments only: no view is touched or configured here, so listeners, text and
    // visibility are left to the caller.
    this.rootView = rootView;
    this.addbnt0 = addbnt0;
    this.addbnt1 = addbnt1;
    this.addbnt2 = addbnt2;
    this.addbnt3 = addbnt3;
    this.addbnt4 = addbnt4;
    this.addbnt5 = addbnt5;
    this.addbnt6 = addbnt6;
    this.addbnt7 = addbnt7;
    this.addbnt8 = addbnt8;
    this.addbnt9 = addbnt9;
    this.addbntde0 = addbntde0;
    this.addbntde1 = addbntde1;
    this.addbntde10 = addbntde10;
    this.addbntde11 = addbntde11;
    this.addbntde12 = addbntde12;
    this.addbntde13 = addbntde13;
    this.addbntde14 = addbntde14;
    this.addbntde2 = addbntde2;
    this.addbntde3 = addbntde3;
    this.addbntde4 = addbntde4;
    this.addbntde5 = addbntde5;
    this.addbntde6 = addbntde6;
    this.addbntde7 = addbntde7;
    this.addbntde8 = addbntde8;
    this.addbntde9 = addbntde9;
    this.addressDetailLayout = addressDetailLayout;
    this.addressDetailMyDown = addressDetailMyDown;
    this.addressDetailMyDownBtn = addressDetailMyDownBtn;
    this.addressDetailMyUp = addressDetailMyUp;
    this.addressDetailMyupBtn = addressDetailMyupBtn;
    this.addressDetailNum = addressDetailNum;
    this.addressFrm = addressFrm;
    this.addressGrpLaout = addressGrpLaout;
    this.addressLayout = addressLayout;
    this.addressMyDown = addressMyDown;
    this.addressMyDownBtn = addressMyDownBtn;
    this.addressMyUp = addressMyUp;
    this.addressMyUpBtn = addressMyUpBtn;
    this.addressName1 = addressName1;
    this.addressName2 = addressName2;
    this.addressNum = addressNum;
    this.addressTxt = addressTxt;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.deliveryAddressExitBtn = deliveryAddressExitBtn;
    this.deliverySettingTitle = deliverySettingTitle;
    this.deliveryinform = deliveryinform;
    this.hotKeyFrm = hotKeyFrm;
    this.hotKeyLayout = hotKeyLayout;
    this.hotbnt0 = hotbnt0;
    this.hotbnt1 = hotbnt1;
    this.hotbnt10 = hotbnt10;
    this.hotbnt11 = hotbnt11;
    this.hotbnt2 = hotbnt2;
    this.hotbnt3 = hotbnt3;
    this.hotbnt4 = hotbnt4;
    this.hotbnt5 = hotbnt5;
    this.hotbnt6 = hotbnt6;
    this.hotbnt7 = hotbnt7;
    this.hotbnt8 = hotbnt8;
    this.hotbnt9 = hotbnt9;
    this.textName = textName;
  }

  /**
   * Returns the same LinearLayout bind received, which is the inflated layout itself and never the
   * parent passed to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater ignores the
   * root's layout params from the XML, and the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static SettingOperationDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static SettingOperationDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated view, and bind would then search from and cast the wrong view. A
    // non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.setting_operation_delivery_address, parent, false);
    // Adding the root here gives the same tree as inflating with attach set to true, while root
    // keeps pointing at the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent when attachToParent was true, and it
    // stays there.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all 62 ids. rootView itself must be a LinearLayout, or the
   * cast at the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static SettingOperationDeliveryAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Labeled block used as a single failure exit. Each break jumps straight to the error after
    // the block, and the only normal way out is the return at its end.
    missingId:
    {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no such view has the id.
      id = R.id.addbnt0;
      Button addbnt0 = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks addbnt0, the block exits here with id still R.id.addbnt0, and
      // no later lookup runs.
      if (addbnt0 == null) {
        break missingId;
      }

      id = R.id.addbnt1;
      Button addbnt1 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt1 == null) {
        break missingId;
      }

      id = R.id.addbnt2;
      Button addbnt2 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt2 == null) {
        break missingId;
      }

      id = R.id.addbnt3;
      Button addbnt3 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt3 == null) {
        break missingId;
      }

      id = R.id.addbnt4;
      Button addbnt4 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt4 == null) {
        break missingId;
      }

      id = R.id.addbnt5;
      Button addbnt5 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt5 == null) {
        break missingId;
      }

      id = R.id.addbnt6;
      Button addbnt6 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt6 == null) {
        break missingId;
      }

      id = R.id.addbnt7;
      Button addbnt7 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt7 == null) {
        break missingId;
      }

      id = R.id.addbnt8;
      Button addbnt8 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt8 == null) {
        break missingId;
      }

      id = R.id.addbnt9;
      Button addbnt9 = ViewBindings.findChildViewById(rootView, id);
      if (addbnt9 == null) {
        break missingId;
      }

      id = R.id.addbntde0;
      Button addbntde0 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde0 == null) {
        break missingId;
      }

      id = R.id.addbntde1;
      Button addbntde1 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde1 == null) {
        break missingId;
      }

      // addbntde10 is looked up right after addbntde1. When several ids are missing, the one
      // reported is the first in this string order, not in numeric order.
      id = R.id.addbntde10;
      Button addbntde10 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde10 == null) {
        break missingId;
      }

      id = R.id.addbntde11;
      Button addbntde11 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde11 == null) {
        break missingId;
      }

      id = R.id.addbntde12;
      Button addbntde12 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde12 == null) {
        break missingId;
      }

      id = R.id.addbntde13;
      Button addbntde13 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde13 == null) {
        break missingId;
      }

      id = R.id.addbntde14;
      Button addbntde14 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde14 == null) {
        break missingId;
      }

      id = R.id.addbntde2;
      Button addbntde2 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde2 == null) {
        break missingId;
      }

      id = R.id.addbntde3;
      Button addbntde3 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde3 == null) {
        break missingId;
      }

      id = R.id.addbntde4;
      Button addbntde4 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde4 == null) {
        break missingId;
      }

      id = R.id.addbntde5;
      Button addbntde5 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde5 == null) {
        break missingId;
      }

      id = R.id.addbntde6;
      Button addbntde6 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde6 == null) {
        break missingId;
      }

      id = R.id.addbntde7;
      Button addbntde7 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde7 == null) {
        break missingId;
      }

      id = R.id.addbntde8;
      Button addbntde8 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde8 == null) {
        break missingId;
      }

      id = R.id.addbntde9;
      Button addbntde9 = ViewBindings.findChildViewById(rootView, id);
      if (addbntde9 == null) {
        break missingId;
      }

      // The result is assigned to FrameLayout without a type check. A view of another type under
      // this id throws ClassCastException instead of taking the missing-id path.
      id = R.id.addressDetailLayout;
      FrameLayout addressDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailLayout == null) {
        break missingId;
      }

      id = R.id.addressDetailMyDown;
      LinearLayout addressDetailMyDown = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailMyDown == null) {
        break missingId;
      }

      id = R.id.addressDetailMyDownBtn;
      Button addressDetailMyDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailMyDownBtn == null) {
        break missingId;
      }

      id = R.id.addressDetailMyUp;
      LinearLayout addressDetailMyUp = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailMyUp == null) {
        break missingId;
      }

      id = R.id.addressDetailMyupBtn;
      Button addressDetailMyupBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailMyupBtn == null) {
        break missingId;
      }

      id = R.id.addressDetailNum;
      TextView addressDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailNum == null) {
        break missingId;
      }

      id = R.id.addressFrm;
      LinearLayout addressFrm = ViewBindings.findChildViewById(rootView, id);
      if (addressFrm == null) {
        break missingId;
      }

      id = R.id.addressGrpLaout;
      FrameLayout addressGrpLaout = ViewBindings.findChildViewById(rootView, id);
      if (addressGrpLaout == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressMyDown;
      LinearLayout addressMyDown = ViewBindings.findChildViewById(rootView, id);
      if (addressMyDown == null) {
        break missingId;
      }

      id = R.id.addressMyDownBtn;
      Button addressMyDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressMyDownBtn == null) {
        break missingId;
      }

      id = R.id.addressMyUp;
      LinearLayout addressMyUp = ViewBindings.findChildViewById(rootView, id);
      if (addressMyUp == null) {
        break missingId;
      }

      id = R.id.addressMyUpBtn;
      Button addressMyUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressMyUpBtn == null) {
        break missingId;
      }

      id = R.id.addressName1;
      TextView addressName1 = ViewBindings.findChildViewById(rootView, id);
      if (addressName1 == null) {
        break missingId;
      }

      id = R.id.addressName2;
      TextView addressName2 = ViewBindings.findChildViewById(rootView, id);
      if (addressName2 == null) {
        break missingId;
      }

      id = R.id.addressNum;
      TextView addressNum = ViewBindings.findChildViewById(rootView, id);
      if (addressNum == null) {
        break missingId;
      }

      // The view under this id must be an EditText or a subclass for this assignment to hold.
      id = R.id.addressTxt;
      EditText addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.deliveryAddressExitBtn;
      ImageView deliveryAddressExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressExitBtn == null) {
        break missingId;
      }

      // A missing view here is reported under its snake_case id name delivery_setting_title, not
      // under the field name deliverySettingTitle.
      id = R.id.delivery_setting_title;
      LinearLayout deliverySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySettingTitle == null) {
        break missingId;
      }

      id = R.id.deliveryinform;
      TextView deliveryinform = ViewBindings.findChildViewById(rootView, id);
      if (deliveryinform == null) {
        break missingId;
      }

      id = R.id.hotKeyFrm;
      LinearLayout hotKeyFrm = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyFrm == null) {
        break missingId;
      }

      id = R.id.hotKeyLayout;
      FrameLayout hotKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyLayout == null) {
        break missingId;
      }

      // hotbnt10 and hotbnt11 are checked before hotbnt2, following the same name order as the
      // fields.
      id = R.id.hotbnt0;
      Button hotbnt0 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt0 == null) {
        break missingId;
      }

      id = R.id.hotbnt1;
      Button hotbnt1 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt1 == null) {
        break missingId;
      }

      id = R.id.hotbnt10;
      Button hotbnt10 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt10 == null) {
        break missingId;
      }

      id = R.id.hotbnt11;
      Button hotbnt11 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt11 == null) {
        break missingId;
      }

      id = R.id.hotbnt2;
      Button hotbnt2 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt2 == null) {
        break missingId;
      }

      id = R.id.hotbnt3;
      Button hotbnt3 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt3 == null) {
        break missingId;
      }

      id = R.id.hotbnt4;
      Button hotbnt4 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt4 == null) {
        break missingId;
      }

      id = R.id.hotbnt5;
      Button hotbnt5 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt5 == null) {
        break missingId;
      }

      id = R.id.hotbnt6;
      Button hotbnt6 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt6 == null) {
        break missingId;
      }

      id = R.id.hotbnt7;
      Button hotbnt7 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt7 == null) {
        break missingId;
      }

      id = R.id.hotbnt8;
      Button hotbnt8 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt8 == null) {
        break missingId;
      }

      id = R.id.hotbnt9;
      Button hotbnt9 = ViewBindings.findChildViewById(rootView, id);
      if (hotbnt9 == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all 62 child views were found.
      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast happens only here, so a root that is not a LinearLayout is detected after every
      // lookup, not before.
      return new SettingOperationDeliveryAddressBinding((LinearLayout) rootView, addbnt0, addbnt1,
          addbnt2, addbnt3, addbnt4, addbnt5, addbnt6, addbnt7, addbnt8, addbnt9, addbntde0,
          addbntde1, addbntde10, addbntde11, addbntde12, addbntde13, addbntde14, addbntde2,
          addbntde3, addbntde4, addbntde5, addbntde6, addbntde7, addbntde8, addbntde9,
          addressDetailLayout, addressDetailMyDown, addressDetailMyDownBtn, addressDetailMyUp,
          addressDetailMyupBtn, addressDetailNum, addressFrm, addressGrpLaout, addressLayout,
          addressMyDown, addressMyDownBtn, addressMyUp, addressMyUpBtn, addressName1, addressName2,
          addressNum, addressTxt, btnDel, btnSave, deliveryAddressExitBtn, deliverySettingTitle,
          deliveryinform, hotKeyFrm, hotKeyLayout, hotbnt0, hotbnt1, hotbnt10, hotbnt11, hotbnt2,
          hotbnt3, hotbnt4, hotbnt5, hotbnt6, hotbnt7, hotbnt8, hotbnt9, textName);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name, for example one ending in id/textName. If the id has no resource
    // name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result true. The message tells a
    // caller which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

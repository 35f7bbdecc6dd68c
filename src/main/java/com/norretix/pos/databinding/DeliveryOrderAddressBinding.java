/*
 * Gives typed access to the child views of the delivery_order_address layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree from the layout resource and pass its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first id it
 * cannot find, throwing a NullPointerException that names that resource. If every view is found,
 * it hands all of them to the private constructor, which stores them in final fields. The object
 * never changes after that, and the caller reads views straight from its public fields.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Each field holds one view found under the root. Fields, constructor parameters, lookups in bind
 * and arguments in the final constructor call all follow the same character order of the field
 * names. That is why HotkeyName comes first (an upper-case letter sorts before lower case) and why
 * addbntde10 to addbntde14 sit between addbntde1 and addbntde2. The constructor takes many Button
 * parameters of the same type in a row, so keep all four lists in step when adding or removing a
 * view.
 */
public final class DeliveryOrderAddressBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to LinearLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field whose name starts with a capital letter, so it sorts ahead of all the
   * lower-case names in every ordered list in this class.
   */
  @NonNull
  public final TextView HotkeyName;

  /**
   * addbnt0 to addbnt9 are ten Buttons looked up one after another in bind. A missing one stops
   * the binding at that id.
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
   * addbntde0 to addbntde14 run in character order, not numeric order: addbntde1, then addbntde10
   * to addbntde14, then addbntde2 to addbntde9. This order is shown in the fields, the parameters,
   * the lookups and the final call.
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
   * This field is typed as a FrameLayout, so the view with this id in the layout has to be a
   * FrameLayout or a subclass of it. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout addressDetailLayout;

  @NonNull
  public final LinearLayout addressDetailMyDown;

  @NonNull
  public final Button addressDetailMyDownBtn;

  /**
   * Field names here keep their spelling and case exactly (addressDetailMyUp but
   * addressDetailMyupBtn), so callers must match it character for character.
   */
  @NonNull
  public final LinearLayout addressDetailMyUp;

  @NonNull
  public final Button addressDetailMyupBtn;

  @NonNull
  public final TextView addressDetailNum;

  @NonNull
  public final Button addressDownBtn;

  @NonNull
  public final LinearLayout addressFrm;

  /**
   * Like the other fields, the name matches the resource id R.id.addressGrpLaout as spelled.
   */
  @NonNull
  public final FrameLayout addressGrpLaout;

  @NonNull
  public final LinearLayout addressInfoFrm;

  @NonNull
  public final LinearLayout addressMyDown;

  @NonNull
  public final Button addressMyDownBtn;

  @NonNull
  public final LinearLayout addressMyUp;

  @NonNull
  public final Button addressMyUpBtn;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView addressNum;

  /**
   * The field name differs from its resource id: bind finds this view through
   * R.id.address_order_titlebar.
   */
  @NonNull
  public final LinearLayout addressOrderTitlebar;

  @NonNull
  public final Button addressUpBtn;

  @NonNull
  public final TextView customerName;

  /**
   * This is the only EditText in the binding. The other text fields are plain TextViews.
   */
  @NonNull
  public final EditText deliveryAddressTxt;

  @NonNull
  public final TextView deliveryInform;

  /**
   * The field name differs from its resource id: bind finds this view through R.id.delivery_title.
   */
  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView deliveryaddressName;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final LinearLayout hotKeyFrm;

  @NonNull
  public final FrameLayout hotKeyLayout;

  /**
   * hotbnt0 to hotbnt11 are twelve Buttons. As with addbntde, hotbnt10 and hotbnt11 come right
   * after hotbnt1 in every ordered list.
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
  public final TextView idName;

  @NonNull
  public final Button latelyAddressBtn;

  @NonNull
  public final LinearLayout latelyAddressInfoFrm;

  /**
   * This field and latelyDeliveryAddrUp are found through the ids R.id.lately_delivery_addrDown
   * and R.id.lately_delivery_addrUp. Their field names differ from the ids.
   */
  @NonNull
  public final LinearLayout latelyDeliveryAddrDown;

  @NonNull
  public final LinearLayout latelyDeliveryAddrUp;

  @NonNull
  public final TextView latelyOrder;

  @NonNull
  public final TextView latelyOrderName;

  @NonNull
  public final TextView numberName;

  /**
   * numbnt0 to numbnt9 are ten Buttons. numbntBS and numbntCLR follow them because upper-case
   * letters sort after digits.
   */
  @NonNull
  public final Button numbnt0;

  @NonNull
  public final Button numbnt1;

  @NonNull
  public final Button numbnt2;

  @NonNull
  public final Button numbnt3;

  @NonNull
  public final Button numbnt4;

  @NonNull
  public final Button numbnt5;

  @NonNull
  public final Button numbnt6;

  @NonNull
  public final Button numbnt7;

  @NonNull
  public final Button numbnt8;

  @NonNull
  public final Button numbnt9;

  @NonNull
  public final Button numbntBS;

  @NonNull
  public final Button numbntCLR;

  /**
   * The field name differs from its resource id: bind finds this view through R.id.numpad_ok.
   */
  @NonNull
  public final Button numpadOk;

  @NonNull
  public final Button orderAddressExitBtn;

  @NonNull
  public final TextView orderCnt;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderTotal;

  /**
   * This is the only ListView in the binding. No adapter is set here, so whoever uses the binding
   * has to supply one.
   */
  @NonNull
  public final ListView orderdeliveryListView;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalCount;

  /**
   * The constructor is private, so an instance can only come from bind or from the inflate methods
   * that call it. By then bind has checked every argument against null, which is what the NonNull
   * annotations rely on.
   */
  private DeliveryOrderAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView HotkeyName,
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
      @NonNull TextView addressDetailNum, @NonNull Button addressDownBtn,
      @NonNull LinearLayout addressFrm, @NonNull FrameLayout addressGrpLaout,
      @NonNull LinearLayout addressInfoFrm, @NonNull LinearLayout addressMyDown,
      @NonNull Button addressMyDownBtn, @NonNull LinearLayout addressMyUp,
      @NonNull Button addressMyUpBtn, @NonNull TextView addressName, @NonNull TextView addressNum,
      @NonNull LinearLayout addressOrderTitlebar, @NonNull Button addressUpBtn,
      @NonNull TextView customerName, @NonNull EditText deliveryAddressTxt,
      @NonNull TextView deliveryInform, @NonNull TextView deliveryTitle,
      @NonNull TextView deliveryaddressName, @NonNull TextView detailName,
      @NonNull LinearLayout hotKeyFrm, @NonNull FrameLayout hotKeyLayout, @NonNull Button hotbnt0,
      @NonNull Button hotbnt1, @NonNull Button hotbnt10, @NonNull Button hotbnt11,
      @NonNull Button hotbnt2, @NonNull Button hotbnt3, @NonNull Button hotbnt4,
      @NonNull Button hotbnt5, @NonNull Button hotbnt6, @NonNull Button hotbnt7,
      @NonNull Button hotbnt8, @NonNull Button hotbnt9, @NonNull TextView idName,
      @NonNull Button latelyAddressBtn, @NonNull LinearLayout latelyAddressInfoFrm,
      @NonNull LinearLayout latelyDeliveryAddrDown, @NonNull LinearLayout latelyDeliveryAddrUp,
      @NonNull TextView latelyOrder, @NonNull TextView latelyOrderName,
      @NonNull TextView numberName, @NonNull Button numbnt0, @NonNull Button numbnt1,
      @NonNull Button numbnt2, @NonNull Button numbnt3, @NonNull Button numbnt4,
      @NonNull Button numbnt5, @NonNull Button numbnt6, @NonNull Button numbnt7,
      @NonNull Button numbnt8, @NonNull Button numbnt9, @NonNull Button numbntBS,
      @NonNull Button numbntCLR, @NonNull Button numpadOk, @NonNull Button orderAddressExitBtn,
      @NonNull TextView orderCnt, @NonNull TextView orderNumberText, @NonNull TextView orderTotal,
      @NonNull ListView orderdeliveryListView, @NonNull TextView totalAmount,
      @NonNull TextView totalCount) {
    // Each assignment copies one parameter into the field with the same name. A parameter out of
    // order would put a view into the wrong field without any compile error, because many
    // neighbours share the type Button.
    this.rootView = rootView;
    this.HotkeyName = HotkeyName;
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
    this.addressDownBtn = addressDownBtn;
    this.addressFrm = addressFrm;
    this.addressGrpLaout = addressGrpLaout;
    this.addressInfoFrm = addressInfoFrm;
    this.addressMyDown = addressMyDown;
    this.addressMyDownBtn = addressMyDownBtn;
    this.addressMyUp = addressMyUp;
    this.addressMyUpBtn = addressMyUpBtn;
    this.addressName = addressName;
    this.addressNum = addressNum;
    this.addressOrderTitlebar = addressOrderTitlebar;
    this.addressUpBtn = addressUpBtn;
    this.customerName = customerName;
    this.deliveryAddressTxt = deliveryAddressTxt;
    this.deliveryInform = deliveryInform;
    this.deliveryTitle = deliveryTitle;
    this.deliveryaddressName = deliveryaddressName;
    this.detailName = detailName;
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
    this.idName = idName;
    this.latelyAddressBtn = latelyAddressBtn;
    this.latelyAddressInfoFrm = latelyAddressInfoFrm;
    this.latelyDeliveryAddrDown = latelyDeliveryAddrDown;
    this.latelyDeliveryAddrUp = latelyDeliveryAddrUp;
    this.latelyOrder = latelyOrder;
    this.latelyOrderName = latelyOrderName;
    this.numberName = numberName;
    this.numbnt0 = numbnt0;
    this.numbnt1 = numbnt1;
    this.numbnt2 = numbnt2;
    this.numbnt3 = numbnt3;
    this.numbnt4 = numbnt4;
    this.numbnt5 = numbnt5;
    this.numbnt6 = numbnt6;
    this.numbnt7 = numbnt7;
    this.numbnt8 = numbnt8;
    this.numbnt9 = numbnt9;
    this.numbntBS = numbntBS;
    this.numbntCLR = numbntCLR;
    this.numpadOk = numpadOk;
    this.orderAddressExitBtn = orderAddressExitBtn;
    this.orderCnt = orderCnt;
    this.orderNumberText = orderNumberText;
    this.orderTotal = orderTotal;
    this.orderdeliveryListView = orderdeliveryListView;
    this.totalAmount = totalAmount;
    this.totalCount = totalCount;
  }

  /**
   * This is the ViewBinding contract. Callers pass this view to setContentView or return it from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that bind received, so getRoot().findViewById(...) sees the same
    // subtree the fields were taken from.
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflated root has no parent. LayoutInflater has no
   * parent to build LayoutParams from in this case, so the root's own layout_ attributes only take
   * effect once it is added somewhere with suitable params.
   */
  @NonNull
  public static DeliveryOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the three-argument form so that both paths share the same
    // inflate-then-bind sequence.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: the addView call dereferences it with no
   * check. When attachToParent is false, parent is only used by the inflater to create
   * LayoutParams that fit it.
   */
  @NonNull
  public static DeliveryOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is always passed here, even when the caller asked to attach. This keeps root
    // as the inflated layout's own root. Passing true would make the inflater return parent
    // instead, and bind would then search the wrong tree and cast the parent to LinearLayout.
    View root = inflater.inflate(R.layout.delivery_order_address, parent, false);
    // Attaching happens by hand and only after inflation, so the root joins parent with the
    // LayoutParams the inflater already built.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so views belonging to parent never satisfy a lookup, even
    // after attaching.
    return bind(root);
  }

  /**
   * This also works on a root that was inflated elsewhere, such as a view handed to a fragment or
   * an adapter. Each id is looked up under rootView, and the first id that is absent ends the
   * search with a NullPointerException naming that id. The cast to LinearLayout happens only after
   * every lookup has succeeded. A root of another type with all ids present therefore fails with a
   * ClassCastException at the constructor call, not with the missing-id message.
   */
  @NonNull
  public static DeliveryOrderAddressBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which is then used to build the error message.
    int id;
    // break missingId leaves this block and skips the constructor call. Control reaches the code
    // after the block only through a failed lookup, because success returns from inside.
    missingId: {
      // Each step sets id before the lookup. That order is needed: if id were set after the null
      // check, the error message would name the previous view instead of the missing one.
      id = R.id.HotkeyName;
      // findChildViewById returns null when no descendant of rootView has this id. Its result is
      // cast to the variable's declared type, so a view found with the wrong class throws
      // ClassCastException here rather than breaking to missingId.
      TextView HotkeyName = ViewBindings.findChildViewById(rootView, id);
      // Failure stops the binding at once, so later ids are never looked up. Only the first
      // missing view shows up in the exception, even if several are absent.
      if (HotkeyName == null) {
        break missingId;
      }

      id = R.id.addbnt0;
      Button addbnt0 = ViewBindings.findChildViewById(rootView, id);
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

      // From here the addbntde lookups run in character order of the names, so a failure at
      // addbntde2 means addbntde1 and addbntde10 to addbntde14 were already found.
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

      // Each lookup is tied to a field typed as FrameLayout, LinearLayout, Button, TextView,
      // EditText or ListView, and the found view must be an instance of that type.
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

      id = R.id.addressDownBtn;
      Button addressDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressDownBtn == null) {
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

      id = R.id.addressInfoFrm;
      LinearLayout addressInfoFrm = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoFrm == null) {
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

      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.addressNum;
      TextView addressNum = ViewBindings.findChildViewById(rootView, id);
      if (addressNum == null) {
        break missingId;
      }

      // The resource id and the field name differ here. Renaming the id in the layout means
      // changing this R.id reference, while the field can keep its name.
      id = R.id.address_order_titlebar;
      LinearLayout addressOrderTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (addressOrderTitlebar == null) {
        break missingId;
      }

      id = R.id.addressUpBtn;
      Button addressUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressUpBtn == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTxt;
      EditText deliveryAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTxt == null) {
        break missingId;
      }

      id = R.id.deliveryInform;
      TextView deliveryInform = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInform == null) {
        break missingId;
      }

      // The resource id is delivery_title, but the local variable and field are deliveryTitle.
      // Both have to change together if either is renamed.
      id = R.id.delivery_title;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.deliveryaddressName;
      TextView deliveryaddressName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryaddressName == null) {
        break missingId;
      }

      id = R.id.detailName;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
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

      id = R.id.idName;
      TextView idName = ViewBindings.findChildViewById(rootView, id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.latelyAddressBtn;
      Button latelyAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (latelyAddressBtn == null) {
        break missingId;
      }

      id = R.id.latelyAddressInfoFrm;
      LinearLayout latelyAddressInfoFrm = ViewBindings.findChildViewById(rootView, id);
      if (latelyAddressInfoFrm == null) {
        break missingId;
      }

      // The id uses underscores and mixed case (lately_delivery_addrDown), while the field is
      // latelyDeliveryAddrDown. The lookup must use the exact id spelling.
      id = R.id.lately_delivery_addrDown;
      LinearLayout latelyDeliveryAddrDown = ViewBindings.findChildViewById(rootView, id);
      if (latelyDeliveryAddrDown == null) {
        break missingId;
      }

      id = R.id.lately_delivery_addrUp;
      LinearLayout latelyDeliveryAddrUp = ViewBindings.findChildViewById(rootView, id);
      if (latelyDeliveryAddrUp == null) {
        break missingId;
      }

      id = R.id.latelyOrder;
      TextView latelyOrder = ViewBindings.findChildViewById(rootView, id);
      if (latelyOrder == null) {
        break missingId;
      }

      id = R.id.latelyOrderName;
      TextView latelyOrderName = ViewBindings.findChildViewById(rootView, id);
      if (latelyOrderName == null) {
        break missingId;
      }

      id = R.id.numberName;
      TextView numberName = ViewBindings.findChildViewById(rootView, id);
      if (numberName == null) {
        break missingId;
      }

      id = R.id.numbnt0;
      Button numbnt0 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt0 == null) {
        break missingId;
      }

      id = R.id.numbnt1;
      Button numbnt1 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt1 == null) {
        break missingId;
      }

      id = R.id.numbnt2;
      Button numbnt2 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt2 == null) {
        break missingId;
      }

      id = R.id.numbnt3;
      Button numbnt3 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt3 == null) {
        break missingId;
      }

      id = R.id.numbnt4;
      Button numbnt4 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt4 == null) {
        break missingId;
      }

      id = R.id.numbnt5;
      Button numbnt5 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt5 == null) {
        break missingId;
      }

      id = R.id.numbnt6;
      Button numbnt6 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt6 == null) {
        break missingId;
      }

      id = R.id.numbnt7;
      Button numbnt7 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt7 == null) {
        break missingId;
      }

      id = R.id.numbnt8;
      Button numbnt8 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt8 == null) {
        break missingId;
      }

      id = R.id.numbnt9;
      Button numbnt9 = ViewBindings.findChildViewById(rootView, id);
      if (numbnt9 == null) {
        break missingId;
      }

      id = R.id.numbntBS;
      Button numbntBS = ViewBindings.findChildViewById(rootView, id);
      if (numbntBS == null) {
        break missingId;
      }

      id = R.id.numbntCLR;
      Button numbntCLR = ViewBindings.findChildViewById(rootView, id);
      if (numbntCLR == null) {
        break missingId;
      }

      // The id here is numpad_ok and the field is numpadOk.
      id = R.id.numpad_ok;
      Button numpadOk = ViewBindings.findChildViewById(rootView, id);
      if (numpadOk == null) {
        break missingId;
      }

      id = R.id.orderAddressExitBtn;
      Button orderAddressExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressExitBtn == null) {
        break missingId;
      }

      id = R.id.orderCnt;
      TextView orderCnt = ViewBindings.findChildViewById(rootView, id);
      if (orderCnt == null) {
        break missingId;
      }

      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.orderdeliveryListView;
      ListView orderdeliveryListView = ViewBindings.findChildViewById(rootView, id);
      if (orderdeliveryListView == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // This is the last lookup. Only after it succeeds does control reach the constructor call
      // below.
      id = R.id.totalCount;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The cast from View to LinearLayout is the only type check on the root itself. The
      // arguments follow the constructor's parameter order exactly. Swapping two Buttons here
      // would still compile but would wire each field to the other's view.
      return new DeliveryOrderAddressBinding((LinearLayout) rootView, HotkeyName, addbnt0, addbnt1,
          addbnt2, addbnt3, addbnt4, addbnt5, addbnt6, addbnt7, addbnt8, addbnt9, addbntde0,
          addbntde1, addbntde10, addbntde11, addbntde12, addbntde13, addbntde14, addbntde2,
          addbntde3, addbntde4, addbntde5, addbntde6, addbntde7, addbntde8, addbntde9,
          addressDetailLayout, addressDetailMyDown, addressDetailMyDownBtn, addressDetailMyUp,
          addressDetailMyupBtn, addressDetailNum, addressDownBtn, addressFrm, addressGrpLaout,
          addressInfoFrm, addressMyDown, addressMyDownBtn, addressMyUp, addressMyUpBtn, addressName,
          addressNum, addressOrderTitlebar, addressUpBtn, customerName, deliveryAddressTxt,
          deliveryInform, deliveryTitle, deliveryaddressName, detailName, hotKeyFrm, hotKeyLayout,
          hotbnt0, hotbnt1, hotbnt10, hotbnt11, hotbnt2, hotbnt3, hotbnt4, hotbnt5, hotbnt6,
          hotbnt7, hotbnt8, hotbnt9, idName, latelyAddressBtn, latelyAddressInfoFrm,
          latelyDeliveryAddrDown, latelyDeliveryAddrUp, latelyOrder, latelyOrderName, numberName,
          numbnt0, numbnt1, numbnt2, numbnt3, numbnt4, numbnt5, numbnt6, numbnt7, numbnt8, numbnt9,
          numbntBS, numbntCLR, numpadOk, orderAddressExitBtn, orderCnt, orderNumberText, orderTotal,
          orderdeliveryListView, totalAmount, totalCount);
    }
    // This line runs only after a break, so id is the id of the first missing view. For example,
    // if the numbntBS lookup failed, id still equals R.id.numbntBS. getResourceName then returns a
    // full name of the form package:id/numbntBS, which is easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a custom exception type, so callers catching it cannot
    // tell a missing view apart from other null errors except by its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

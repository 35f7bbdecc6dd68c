/*
 * Binds the widgets of the delivery_customer_fragment layout to typed, final fields so that
 * callers can reach each one without looking it up again. A caller gets an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or by calling bind
 * directly on a view that is already inflated. bind looks up each required child by resource id in
 * a fixed order and builds the object only when every lookup has succeeded. Otherwise it throws,
 * naming the first id it could not find. The root must be a LinearLayout, because bind casts it to
 * one and getRoot returns it as one.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Every widget field is public and final and is assigned once in the private constructor, so code
 * holding a binding reads widgets directly. None of them can be null, because bind refuses to
 * build an instance while any lookup has failed.
 */
public final class DeliveryCustomerFragmentBinding implements ViewBinding {
  /**
   * The exact view passed to bind, kept private and exposed only through getRoot; every public
   * field below was found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids used in bind, keeping their casing, which is why a few fields start
   * with a capital letter. Renaming an id in the layout renames the matching field and breaks
   * every caller that uses it.
   */
  @NonNull
  public final TextView DeliveryOrderCnt;

  @NonNull
  public final TextView ItemAmt;

  @NonNull
  public final LinearLayout ItemMvLeftBg;

  @NonNull
  public final LinearLayout ItemMvRightBg;

  @NonNull
  public final TextView ItemQty;

  /**
   * Looked up under R.id.amt_infomBtn. The underscore is dropped and the next letter capitalised,
   * so searching the layout for this ToggleButton needs the underscored spelling.
   */
  @NonNull
  public final ToggleButton amtInfomBtn;

  @NonNull
  public final LinearLayout amtinfomItemLayouy;

  @NonNull
  public final LinearLayout amtinfomLayouy;

  @NonNull
  public final TextView collectioncheck;

  @NonNull
  public final LinearLayout commandDeliveryLayout1;

  @NonNull
  public final Button customerDownBtn;

  /**
   * A ListView whose name keeps the id's spelling exactly; correcting the spelling here alone
   * would leave bind looking up the old id.
   */
  @NonNull
  public final ListView customerSearsh;

  @NonNull
  public final LinearLayout customerTitle;

  @NonNull
  public final Button customerUpBtn;

  @NonNull
  public final TextView deliveryCustomerTitle;

  @NonNull
  public final LinearLayout deliveryCustomerTitlebar;

  @NonNull
  public final TextView deliveryDateName;

  @NonNull
  public final TextView deliveryInfoName;

  @NonNull
  public final LinearLayout deliveryInfoTitle;

  /**
   * A ToggleButton found under R.id.delivery_infomBtn, separate from amtInfomBtn even though both
   * use the same kind of widget.
   */
  @NonNull
  public final ToggleButton deliveryInfomBtn;

  @NonNull
  public final LinearLayout deliveryInfomItemLayouy;

  @NonNull
  public final LinearLayout deliveryInfomLayouy;

  @NonNull
  public final LinearLayout deliveryItemInfoTitle;

  @NonNull
  public final LinearLayout deliveryItemMvLeftBg;

  @NonNull
  public final LinearLayout deliveryItemMvRightBg;

  @NonNull
  public final TextView deliveryNameinfo;

  @NonNull
  public final TextView deliveryOrderAddr;

  @NonNull
  public final LinearLayout deliverySaleInfoTitle;

  @NonNull
  public final LinearLayout deliverySaleItemInfoTitle;

  @NonNull
  public final TextView deliverydate;

  @NonNull
  public final ListView deliveryinfomList;

  @NonNull
  public final Button deliveryorderBtn;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final Button itemListDown;

  @NonNull
  public final Button itemListUp;

  /**
   * One of four ListView fields. The others are customerSearsh, deliveryinfomList, saleinfomList
   * and toTalItemListViwe, each looked up under its own id.
   */
  @NonNull
  public final ListView itemListViwe;

  @NonNull
  public final LinearLayout menuItemMvLeftBg;

  @NonNull
  public final LinearLayout menuItemMvRightBg;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuNameItem;

  @NonNull
  public final Button numSearch;

  @NonNull
  public final TextView receiptNum;

  @NonNull
  public final TextView saleAmtName;

  /**
   * saleDown and saleDownBtn come from two different ids, R.id.saleDown and R.id.saleDownBtn.
   * saleUp and saleUpBtn are paired the same way, so the two pairs must not be merged or swapped.
   */
  @NonNull
  public final Button saleDown;

  @NonNull
  public final Button saleDownBtn;

  @NonNull
  public final TextView saleInfoName;

  @NonNull
  public final TextView saleItemInfo;

  @NonNull
  public final LinearLayout saleItemMvLeftBg;

  @NonNull
  public final LinearLayout saleItemMvRightBg;

  @NonNull
  public final Button saleUp;

  @NonNull
  public final Button saleUpBtn;

  @NonNull
  public final ListView saleinfomList;

  /**
   * search1 to search6 and searchAll are separate Buttons, each checked on its own in bind.
   * Removing any one of them from the layout makes bind fail.
   */
  @NonNull
  public final Button search1;

  @NonNull
  public final Button search2;

  @NonNull
  public final Button search3;

  @NonNull
  public final Button search4;

  @NonNull
  public final Button search5;

  @NonNull
  public final Button search6;

  @NonNull
  public final Button searchAll;

  @NonNull
  public final TextView searchAmt;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView searchDeliveryCnt;

  @NonNull
  public final TextView searchMonths;

  @NonNull
  public final TextView searchNumber;

  @NonNull
  public final TextView searchRecently;

  @NonNull
  public final LinearLayout searchbtnFm;

  /**
   * The capital T follows the id R.id.toTalItemListViwe as it stands.
   */
  @NonNull
  public final ListView toTalItemListViwe;

  @NonNull
  public final TextView totalItemInfo;

  @NonNull
  public final Button totalitemListDown;

  @NonNull
  public final Button totalitemListUp;

  private DeliveryCustomerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView DeliveryOrderCnt, @NonNull TextView ItemAmt,
      @NonNull LinearLayout ItemMvLeftBg, @NonNull LinearLayout ItemMvRightBg,
      @NonNull TextView ItemQty, @NonNull ToggleButton amtInfomBtn,
      @NonNull LinearLayout amtinfomItemLayouy, @NonNull LinearLayout amtinfomLayouy,
      @NonNull TextView collectioncheck, @NonNull LinearLayout commandDeliveryLayout1,
      @NonNull Button customerDownBtn, @NonNull ListView customerSearsh,
      @NonNull LinearLayout customerTitle, @NonNull Button customerUpBtn,
      @NonNull TextView deliveryCustomerTitle, @NonNull LinearLayout deliveryCustomerTitlebar,
      @NonNull TextView deliveryDateName, @NonNull TextView deliveryInfoName,
      @NonNull LinearLayout deliveryInfoTitle, @NonNull ToggleButton deliveryInfomBtn,
      @NonNull LinearLayout deliveryInfomItemLayouy, @NonNull LinearLayout deliveryInfomLayouy,
      @NonNull LinearLayout deliveryItemInfoTitle, @NonNull LinearLayout deliveryItemMvLeftBg,
      @NonNull LinearLayout deliveryItemMvRightBg, @NonNull TextView deliveryNameinfo,
      @NonNull TextView deliveryOrderAddr, @NonNull LinearLayout deliverySaleInfoTitle,
      @NonNull LinearLayout deliverySaleItemInfoTitle, @NonNull TextView deliverydate,
      @NonNull ListView deliveryinfomList, @NonNull Button deliveryorderBtn,
      @NonNull Button exitBtn, @NonNull Button itemListDown, @NonNull Button itemListUp,
      @NonNull ListView itemListViwe, @NonNull LinearLayout menuItemMvLeftBg,
      @NonNull LinearLayout menuItemMvRightBg, @NonNull TextView menuName,
      @NonNull TextView menuNameItem, @NonNull Button numSearch, @NonNull TextView receiptNum,
      @NonNull TextView saleAmtName, @NonNull Button saleDown, @NonNull Button saleDownBtn,
      @NonNull TextView saleInfoName, @NonNull TextView saleItemInfo,
      @NonNull LinearLayout saleItemMvLeftBg, @NonNull LinearLayout saleItemMvRightBg,
      @NonNull Button saleUp, @NonNull Button saleUpBtn, @NonNull ListView saleinfomList,
      @NonNull Button search1, @NonNull Button search2, @NonNull Button search3,
      @NonNull Button search4, @NonNull Button search5, @NonNull Button search6,
      @NonNull Button searchAll, @NonNull TextView searchAmt, @NonNull Button searchBtn,
      @NonNull TextView searchDeliveryCnt, @NonNull TextView searchMonths,
      @NonNull TextView searchNumber, @NonNull TextView searchRecently,
      @NonNull LinearLayout searchbtnFm, @NonNull ListView toTalItemListViwe,
      @NonNull TextView totalItemInfo, @NonNull Button totalitemListDown,
      @NonNull Button totalitemListUp) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // the lookups in bind.
    this.rootView = rootView;
    this.DeliveryOrderCnt = DeliveryOrderCnt;
    this.ItemAmt = ItemAmt;
    this.ItemMvLeftBg = ItemMvLeftBg;
    this.ItemMvRightBg = ItemMvRightBg;
    this.ItemQty = ItemQty;
    this.amtInfomBtn = amtInfomBtn;
    this.amtinfomItemLayouy = amtinfomItemLayouy;
    this.amtinfomLayouy = amtinfomLayouy;
    this.collectioncheck = collectioncheck;
    this.commandDeliveryLayout1 = commandDeliveryLayout1;
    this.customerDownBtn = customerDownBtn;
    this.customerSearsh = customerSearsh;
    this.customerTitle = customerTitle;
    this.customerUpBtn = customerUpBtn;
    this.deliveryCustomerTitle = deliveryCustomerTitle;
    this.deliveryCustomerTitlebar = deliveryCustomerTitlebar;
    this.deliveryDateName = deliveryDateName;
    this.deliveryInfoName = deliveryInfoName;
    this.deliveryInfoTitle = deliveryInfoTitle;
    this.deliveryInfomBtn = deliveryInfomBtn;
    this.deliveryInfomItemLayouy = deliveryInfomItemLayouy;
    this.deliveryInfomLayouy = deliveryInfomLayouy;
    this.deliveryItemInfoTitle = deliveryItemInfoTitle;
    this.deliveryItemMvLeftBg = deliveryItemMvLeftBg;
    this.deliveryItemMvRightBg = deliveryItemMvRightBg;
    this.deliveryNameinfo = deliveryNameinfo;
    this.deliveryOrderAddr = deliveryOrderAddr;
    this.deliverySaleInfoTitle = deliverySaleInfoTitle;
    this.deliverySaleItemInfoTitle = deliverySaleItemInfoTitle;
    this.deliverydate = deliverydate;
    this.deliveryinfomList = deliveryinfomList;
    this.deliveryorderBtn = deliveryorderBtn;
    this.exitBtn = exitBtn;
    this.itemListDown = itemListDown;
    this.itemListUp = itemListUp;
    this.itemListViwe = itemListViwe;
    this.menuItemMvLeftBg = menuItemMvLeftBg;
    this.menuItemMvRightBg = menuItemMvRightBg;
    this.menuName = menuName;
    this.menuNameItem = menuNameItem;
    this.numSearch = numSearch;
    this.receiptNum = receiptNum;
    this.saleAmtName = saleAmtName;
    this.saleDown = saleDown;
    this.saleDownBtn = saleDownBtn;
    this.saleInfoName = saleInfoName;
    this.saleItemInfo = saleItemInfo;
    this.saleItemMvLeftBg = saleItemMvLeftBg;
    this.saleItemMvRightBg = saleItemMvRightBg;
    this.saleUp = saleUp;
    this.saleUpBtn = saleUpBtn;
    this.saleinfomList = saleinfomList;
    this.search1 = search1;
    this.search2 = search2;
    this.search3 = search3;
    this.search4 = search4;
    this.search5 = search5;
    this.search6 = search6;
    this.searchAll = searchAll;
    this.searchAmt = searchAmt;
    this.searchBtn = searchBtn;
    this.searchDeliveryCnt = searchDeliveryCnt;
    this.searchMonths = searchMonths;
    this.searchNumber = searchNumber;
    this.searchRecently = searchRecently;
    this.searchbtnFm = searchbtnFm;
    this.toTalItemListViwe = toTalItemListViwe;
    this.totalItemInfo = totalItemInfo;
    this.totalitemListDown = totalitemListDown;
    this.totalitemListUp = totalitemListUp;
  }

  /**
   * Meets the ViewBinding contract by returning the LinearLayout that bind received. This is the
   * view a caller adds to a hierarchy or hands back as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false to the three-argument overload. The inflater therefore has no
   * parent to build the root's layout parameters from, and the caller must attach getRoot itself.
   */
  @NonNull
  public static DeliveryCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryCustomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment but still passes parent, so the inflater can build
    // suitable layout parameters for the root without adding it yet.
    View root = inflater.inflate(R.layout.delivery_customer_fragment, parent, false);
    // Adding the view here rather than inflating with attach set to true keeps root as the
    // inflated layout. With attach true, LayoutInflater.inflate returns the parent instead, and
    // bind would then search the wrong root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryCustomerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.DeliveryOrderCnt;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. Its result is cast to the variable's type, so a view of the wrong class throws
      // ClassCastException here instead of breaking.
      TextView DeliveryOrderCnt = ViewBindings.findChildViewById(rootView, id);
      if (DeliveryOrderCnt == null) {
        break missingId;
      }

      id = R.id.ItemAmt;
      TextView ItemAmt = ViewBindings.findChildViewById(rootView, id);
      if (ItemAmt == null) {
        break missingId;
      }

      id = R.id.ItemMvLeftBg;
      LinearLayout ItemMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ItemMvLeftBg == null) {
        break missingId;
      }

      id = R.id.ItemMvRightBg;
      LinearLayout ItemMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ItemMvRightBg == null) {
        break missingId;
      }

      id = R.id.ItemQty;
      TextView ItemQty = ViewBindings.findChildViewById(rootView, id);
      if (ItemQty == null) {
        break missingId;
      }

      // The field is camel-cased, but the id keeps its underscore. The lookups follow the same
      // order as the fields, so the error reports the earliest missing id in that order, not in
      // layout order.
      id = R.id.amt_infomBtn;
      ToggleButton amtInfomBtn = ViewBindings.findChildViewById(rootView, id);
      if (amtInfomBtn == null) {
        break missingId;
      }

      id = R.id.amtinfomItemLayouy;
      LinearLayout amtinfomItemLayouy = ViewBindings.findChildViewById(rootView, id);
      if (amtinfomItemLayouy == null) {
        break missingId;
      }

      id = R.id.amtinfomLayouy;
      LinearLayout amtinfomLayouy = ViewBindings.findChildViewById(rootView, id);
      if (amtinfomLayouy == null) {
        break missingId;
      }

      id = R.id.collectioncheck;
      TextView collectioncheck = ViewBindings.findChildViewById(rootView, id);
      if (collectioncheck == null) {
        break missingId;
      }

      id = R.id.commandDeliveryLayout1;
      LinearLayout commandDeliveryLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (commandDeliveryLayout1 == null) {
        break missingId;
      }

      id = R.id.customer_down_btn;
      Button customerDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerDownBtn == null) {
        break missingId;
      }

      // Only presence and type are checked. A ListView found here may still have no adapter; it is
      // left for the caller to set.
      id = R.id.customerSearsh;
      ListView customerSearsh = ViewBindings.findChildViewById(rootView, id);
      if (customerSearsh == null) {
        break missingId;
      }

      id = R.id.customer_title;
      LinearLayout customerTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.customer_up_btn;
      Button customerUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerUpBtn == null) {
        break missingId;
      }

      id = R.id.delivery_customer_title;
      TextView deliveryCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCustomerTitle == null) {
        break missingId;
      }

      id = R.id.delivery_customer_titlebar;
      LinearLayout deliveryCustomerTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCustomerTitlebar == null) {
        break missingId;
      }

      id = R.id.deliveryDateName;
      TextView deliveryDateName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateName == null) {
        break missingId;
      }

      id = R.id.deliveryInfoName;
      TextView deliveryInfoName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoName == null) {
        break missingId;
      }

      id = R.id.delivery_info_title;
      LinearLayout deliveryInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoTitle == null) {
        break missingId;
      }

      id = R.id.delivery_infomBtn;
      ToggleButton deliveryInfomBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfomBtn == null) {
        break missingId;
      }

      id = R.id.deliveryInfomItemLayouy;
      LinearLayout deliveryInfomItemLayouy = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfomItemLayouy == null) {
        break missingId;
      }

      id = R.id.deliveryInfomLayouy;
      LinearLayout deliveryInfomLayouy = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfomLayouy == null) {
        break missingId;
      }

      id = R.id.delivery_item_info_title;
      LinearLayout deliveryItemInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemInfoTitle == null) {
        break missingId;
      }

      id = R.id.deliveryItemMvLeftBg;
      LinearLayout deliveryItemMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemMvLeftBg == null) {
        break missingId;
      }

      id = R.id.deliveryItemMvRightBg;
      LinearLayout deliveryItemMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (deliveryItemMvRightBg == null) {
        break missingId;
      }

      id = R.id.deliveryNameinfo;
      TextView deliveryNameinfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameinfo == null) {
        break missingId;
      }

      id = R.id.deliveryOrderAddr;
      TextView deliveryOrderAddr = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderAddr == null) {
        break missingId;
      }

      id = R.id.delivery_sale_info_title;
      LinearLayout deliverySaleInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySaleInfoTitle == null) {
        break missingId;
      }

      id = R.id.delivery_sale_item_info_title;
      LinearLayout deliverySaleItemInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliverySaleItemInfoTitle == null) {
        break missingId;
      }

      id = R.id.deliverydate;
      TextView deliverydate = ViewBindings.findChildViewById(rootView, id);
      if (deliverydate == null) {
        break missingId;
      }

      // Checks continue one id at a time; one failure stops the rest from running, so only one
      // missing id is ever reported per call.
      id = R.id.deliveryinfomList;
      ListView deliveryinfomList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryinfomList == null) {
        break missingId;
      }

      id = R.id.deliveryorderBtn;
      Button deliveryorderBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryorderBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.itemListDown;
      Button itemListDown = ViewBindings.findChildViewById(rootView, id);
      if (itemListDown == null) {
        break missingId;
      }

      id = R.id.itemListUp;
      Button itemListUp = ViewBindings.findChildViewById(rootView, id);
      if (itemListUp == null) {
        break missingId;
      }

      id = R.id.itemListViwe;
      ListView itemListViwe = ViewBindings.findChildViewById(rootView, id);
      if (itemListViwe == null) {
        break missingId;
      }

      id = R.id.menuItemMvLeftBg;
      LinearLayout menuItemMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvLeftBg == null) {
        break missingId;
      }

      id = R.id.menuItemMvRightBg;
      LinearLayout menuItemMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (menuItemMvRightBg == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menuNameItem;
      TextView menuNameItem = ViewBindings.findChildViewById(rootView, id);
      if (menuNameItem == null) {
        break missingId;
      }

      // numSearch and searchNumber are different ids, the first a Button and the second a
      // TextView.
      id = R.id.numSearch;
      Button numSearch = ViewBindings.findChildViewById(rootView, id);
      if (numSearch == null) {
        break missingId;
      }

      id = R.id.receiptNum;
      TextView receiptNum = ViewBindings.findChildViewById(rootView, id);
      if (receiptNum == null) {
        break missingId;
      }

      id = R.id.saleAmtName;
      TextView saleAmtName = ViewBindings.findChildViewById(rootView, id);
      if (saleAmtName == null) {
        break missingId;
      }

      id = R.id.saleDown;
      Button saleDown = ViewBindings.findChildViewById(rootView, id);
      if (saleDown == null) {
        break missingId;
      }

      id = R.id.saleDownBtn;
      Button saleDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleDownBtn == null) {
        break missingId;
      }

      id = R.id.saleInfoName;
      TextView saleInfoName = ViewBindings.findChildViewById(rootView, id);
      if (saleInfoName == null) {
        break missingId;
      }

      id = R.id.saleItemInfo;
      TextView saleItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleItemInfo == null) {
        break missingId;
      }

      id = R.id.saleItemMvLeftBg;
      LinearLayout saleItemMvLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (saleItemMvLeftBg == null) {
        break missingId;
      }

      id = R.id.saleItemMvRightBg;
      LinearLayout saleItemMvRightBg = ViewBindings.findChildViewById(rootView, id);
      if (saleItemMvRightBg == null) {
        break missingId;
      }

      id = R.id.saleUp;
      Button saleUp = ViewBindings.findChildViewById(rootView, id);
      if (saleUp == null) {
        break missingId;
      }

      id = R.id.saleUpBtn;
      Button saleUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleUpBtn == null) {
        break missingId;
      }

      id = R.id.saleinfomList;
      ListView saleinfomList = ViewBindings.findChildViewById(rootView, id);
      if (saleinfomList == null) {
        break missingId;
      }

      // The six numbered buttons are checked in order from 1 to 6. If both search3 and search5 are
      // missing, the message names search3.
      id = R.id.search1;
      Button search1 = ViewBindings.findChildViewById(rootView, id);
      if (search1 == null) {
        break missingId;
      }

      id = R.id.search2;
      Button search2 = ViewBindings.findChildViewById(rootView, id);
      if (search2 == null) {
        break missingId;
      }

      id = R.id.search3;
      Button search3 = ViewBindings.findChildViewById(rootView, id);
      if (search3 == null) {
        break missingId;
      }

      id = R.id.search4;
      Button search4 = ViewBindings.findChildViewById(rootView, id);
      if (search4 == null) {
        break missingId;
      }

      id = R.id.search5;
      Button search5 = ViewBindings.findChildViewById(rootView, id);
      if (search5 == null) {
        break missingId;
      }

      id = R.id.search6;
      Button search6 = ViewBindings.findChildViewById(rootView, id);
      if (search6 == null) {
        break missingId;
      }

      id = R.id.searchAll;
      Button searchAll = ViewBindings.findChildViewById(rootView, id);
      if (searchAll == null) {
        break missingId;
      }

      id = R.id.searchAmt;
      TextView searchAmt = ViewBindings.findChildViewById(rootView, id);
      if (searchAmt == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchDeliveryCnt;
      TextView searchDeliveryCnt = ViewBindings.findChildViewById(rootView, id);
      if (searchDeliveryCnt == null) {
        break missingId;
      }

      id = R.id.searchMonths;
      TextView searchMonths = ViewBindings.findChildViewById(rootView, id);
      if (searchMonths == null) {
        break missingId;
      }

      id = R.id.searchNumber;
      TextView searchNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchNumber == null) {
        break missingId;
      }

      id = R.id.searchRecently;
      TextView searchRecently = ViewBindings.findChildViewById(rootView, id);
      if (searchRecently == null) {
        break missingId;
      }

      id = R.id.searchbtnFm;
      LinearLayout searchbtnFm = ViewBindings.findChildViewById(rootView, id);
      if (searchbtnFm == null) {
        break missingId;
      }

      // The last ListView lookup. As with the others, a ListView under this id that is nested
      // deeper in the layout is still found, because the search covers all descendants.
      id = R.id.toTalItemListViwe;
      ListView toTalItemListViwe = ViewBindings.findChildViewById(rootView, id);
      if (toTalItemListViwe == null) {
        break missingId;
      }

      id = R.id.totalItemInfo;
      TextView totalItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalItemInfo == null) {
        break missingId;
      }

      id = R.id.totalitemListDown;
      Button totalitemListDown = ViewBindings.findChildViewById(rootView, id);
      if (totalitemListDown == null) {
        break missingId;
      }

      // The final check. If this passes, every local below is non-null and the constructor call
      // cannot receive a null.
      id = R.id.totalitemListUp;
      Button totalitemListUp = ViewBindings.findChildViewById(rootView, id);
      if (totalitemListUp == null) {
        break missingId;
      }

      // The cast relies on the root of delivery_customer_fragment being a LinearLayout, and the
      // arguments are matched to the constructor purely by position.
      return new DeliveryCustomerFragmentBinding((LinearLayout) rootView, DeliveryOrderCnt, ItemAmt,
          ItemMvLeftBg, ItemMvRightBg, ItemQty, amtInfomBtn, amtinfomItemLayouy, amtinfomLayouy,
          collectioncheck, commandDeliveryLayout1, customerDownBtn, customerSearsh, customerTitle,
          customerUpBtn, deliveryCustomerTitle, deliveryCustomerTitlebar, deliveryDateName,
          deliveryInfoName, deliveryInfoTitle, deliveryInfomBtn, deliveryInfomItemLayouy,
          deliveryInfomLayouy, deliveryItemInfoTitle, deliveryItemMvLeftBg, deliveryItemMvRightBg,
          deliveryNameinfo, deliveryOrderAddr, deliverySaleInfoTitle, deliverySaleItemInfoTitle,
          deliverydate, deliveryinfomList, deliveryorderBtn, exitBtn, itemListDown, itemListUp,
          itemListViwe, menuItemMvLeftBg, menuItemMvRightBg, menuName, menuNameItem, numSearch,
          receiptNum, saleAmtName, saleDown, saleDownBtn, saleInfoName, saleItemInfo,
          saleItemMvLeftBg, saleItemMvRightBg, saleUp, saleUpBtn, saleinfomList, search1, search2,
          search3, search4, search5, search6, searchAll, searchAmt, searchBtn, searchDeliveryCnt,
          searchMonths, searchNumber, searchRecently, searchbtnFm, toTalItemListViwe, totalItemInfo,
          totalitemListDown, totalitemListUp);
    }
    // getResourceName turns the numeric id held in id into its readable package:type/entry name,
    // so the message shows, for example, the ItemAmt entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly filled binding, and a
    // mismatch between this class and the layout shows up when the layout is inflated rather than
    // when a widget is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

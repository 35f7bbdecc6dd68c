/*
 * Binds the sales_delivery_fragment layout, a LinearLayout root with forty required child views,
 * and exposes each as a final field: twenty-one TextViews, ten Buttons, five LinearLayouts, three
 * ListViews and one EditText. inflate always inflates without attaching and then calls bind, and
 * bind also accepts a view inflated elsewhere. bind looks up every id in a fixed order and
 * constructs the object only after all forty are found, so no field of an instance is null. The
 * first missing id stops the search and surfaces as a NullPointerException naming that id.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Holds nothing but the root and the forty view references, all final, so an instance stays tied
 * to the one view tree it was bound from; another tree needs a fresh bind call.
 */
public final class SalesDeliveryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared, passed to the constructor and looked up in one shared order: their names
   * compared by character code with upper case first, so sDate, sDateBtn and sNo come before
   * salesAmt.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView approval;

  /**
   * Bound through R.id.collection_title_hearer; it is the only view here whose id is spelled
   * differently from its field name, so searching for the field name will not find the id.
   */
  @NonNull
  public final LinearLayout collectionTitleHearer;

  @NonNull
  public final TextView discountAmt;

  @NonNull
  public final TextView eDate;

  /**
   * This is one of the ten Button fields. This class attaches no listeners to any of them, so
   * click handling has to be set from outside.
   */
  @NonNull
  public final Button eDateBtn;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView itemCnt;

  /**
   * This is one of three ListView fields, along with paymentTypeListView and
   * totalDeliverySaleListView; this class only finds them and sets no adapter.
   */
  @NonNull
  public final ListView itemListViwe;

  @NonNull
  public final Button itemlistDown;

  @NonNull
  public final TextView itmeName;

  @NonNull
  public final Button itmelistUp;

  @NonNull
  public final LinearLayout menuItemMvLeftBg;

  @NonNull
  public final LinearLayout menuItemMvRightBg;

  @NonNull
  public final TextView number;

  /**
   * This is the only EditText; this class neither reads nor sets its contents.
   */
  @NonNull
  public final EditText numberText;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView paymentAmt;

  @NonNull
  public final TextView paymentSection;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final ListView paymentTypeListView;

  @NonNull
  public final Button paymentlistDown;

  @NonNull
  public final Button paymentlistUp;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final Button printBtn;

  @NonNull
  public final TextView receiptNo;

  @NonNull
  public final TextView sDate;

  @NonNull
  public final Button sDateBtn;

  @NonNull
  public final TextView sNo;

  @NonNull
  public final TextView salesAmt;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView sumTxt2;

  @NonNull
  public final TextView sumTxt3;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmt;

  @NonNull
  public final TextView totalCnt;

  @NonNull
  public final LinearLayout totalDeliverySaleBodyLayout;

  @NonNull
  public final ListView totalDeliverySaleListView;

  @NonNull
  public final Button totallistDown;

  @NonNull
  public final Button totallistUp;

  /**
   * Private, so instances come only from bind; it stores the arguments as given and does no
   * checking of its own, relying on bind to have rejected nulls.
   */
  private SalesDeliveryFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView approval, @NonNull LinearLayout collectionTitleHearer,
      @NonNull TextView discountAmt, @NonNull TextView eDate, @NonNull Button eDateBtn,
      @NonNull LinearLayout headerLayout, @NonNull TextView itemCnt,
      @NonNull ListView itemListViwe, @NonNull Button itemlistDown, @NonNull TextView itmeName,
      @NonNull Button itmelistUp, @NonNull LinearLayout menuItemMvLeftBg,
      @NonNull LinearLayout menuItemMvRightBg, @NonNull TextView number,
      @NonNull EditText numberText, @NonNull TextView orderDate, @NonNull TextView paymentAmt,
      @NonNull TextView paymentSection, @NonNull TextView paymentType,
      @NonNull ListView paymentTypeListView, @NonNull Button paymentlistDown,
      @NonNull Button paymentlistUp, @NonNull TextView phoneNumber, @NonNull Button printBtn,
      @NonNull TextView receiptNo, @NonNull TextView sDate, @NonNull Button sDateBtn,
      @NonNull TextView sNo, @NonNull TextView salesAmt, @NonNull Button searchBtn,
      @NonNull TextView sumTxt2, @NonNull TextView sumTxt3, @NonNull TextView totalAmount,
      @NonNull TextView totalAmt, @NonNull TextView totalCnt,
      @NonNull LinearLayout totalDeliverySaleBodyLayout,
      @NonNull ListView totalDeliverySaleListView, @NonNull Button totallistDown,
      @NonNull Button totallistUp) {
    this.rootView = rootView;
    this.address = address;
    this.approval = approval;
    this.collectionTitleHearer = collectionTitleHearer;
    this.discountAmt = discountAmt;
    this.eDate = eDate;
    this.eDateBtn = eDateBtn;
    this.headerLayout = headerLayout;
    this.itemCnt = itemCnt;
    this.itemListViwe = itemListViwe;
    this.itemlistDown = itemlistDown;
    this.itmeName = itmeName;
    this.itmelistUp = itmelistUp;
    this.menuItemMvLeftBg = menuItemMvLeftBg;
    this.menuItemMvRightBg = menuItemMvRightBg;
    this.number = number;
    this.numberText = numberText;
    this.orderDate = orderDate;
    this.paymentAmt = paymentAmt;
    this.paymentSection = paymentSection;
    this.paymentType = paymentType;
    this.paymentTypeListView = paymentTypeListView;
    this.paymentlistDown = paymentlistDown;
    this.paymentlistUp = paymentlistUp;
    this.phoneNumber = phoneNumber;
    this.printBtn = printBtn;
    this.receiptNo = receiptNo;
    this.sDate = sDate;
    this.sDateBtn = sDateBtn;
    this.sNo = sNo;
    this.salesAmt = salesAmt;
    this.searchBtn = searchBtn;
    this.sumTxt2 = sumTxt2;
    this.sumTxt3 = sumTxt3;
    this.totalAmount = totalAmount;
    this.totalAmt = totalAmt;
    this.totalCnt = totalCnt;
    this.totalDeliverySaleBodyLayout = totalDeliverySaleBodyLayout;
    this.totalDeliverySaleListView = totalDeliverySaleListView;
    this.totallistDown = totallistDown;
    this.totallistUp = totallistUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed more narrowly than the View
    // that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static SalesDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; parent is still passed
    // so the inflater can build layout parameters for the root from it.
    View root = inflater.inflate(R.layout.sales_delivery_fragment, parent, false);
    // Adding the view by hand keeps root as the inflated layout itself, which bind needs to cast
    // to LinearLayout. With attachToParent true and a null parent, this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a missing child can surface from bind after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these forty ids, not only one from inflate; the search
   * runs through rootView's children, and the root's own id is never checked here.
   */
  @NonNull
  public static SalesDeliveryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every step stores the id, then searches, then breaks on null, so at the break id names the
    // view that failed. With address and approval present but collection_title_hearer absent, the
    // remaining thirty-seven lookups are skipped and the message names collection_title_hearer.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.approval;
      TextView approval = ViewBindings.findChildViewById(rootView, id);
      if (approval == null) {
        break missingId;
      }

      id = R.id.collection_title_hearer;
      LinearLayout collectionTitleHearer = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitleHearer == null) {
        break missingId;
      }

      id = R.id.discountAmt;
      TextView discountAmt = ViewBindings.findChildViewById(rootView, id);
      if (discountAmt == null) {
        break missingId;
      }

      id = R.id.eDate;
      TextView eDate = ViewBindings.findChildViewById(rootView, id);
      if (eDate == null) {
        break missingId;
      }

      id = R.id.eDateBtn;
      // findChildViewById is generic, so assigning its result to Button casts it. A view with this
      // id that is not a Button throws ClassCastException rather than the missing-view error.
      Button eDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (eDateBtn == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.itemCnt;
      TextView itemCnt = ViewBindings.findChildViewById(rootView, id);
      if (itemCnt == null) {
        break missingId;
      }

      id = R.id.itemListViwe;
      ListView itemListViwe = ViewBindings.findChildViewById(rootView, id);
      if (itemListViwe == null) {
        break missingId;
      }

      id = R.id.itemlistDown;
      Button itemlistDown = ViewBindings.findChildViewById(rootView, id);
      if (itemlistDown == null) {
        break missingId;
      }

      id = R.id.itmeName;
      TextView itmeName = ViewBindings.findChildViewById(rootView, id);
      if (itmeName == null) {
        break missingId;
      }

      id = R.id.itmelistUp;
      Button itmelistUp = ViewBindings.findChildViewById(rootView, id);
      if (itmelistUp == null) {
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

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberText;
      // The same type rule holds for the one EditText: a view found under numberText that is not
      // an EditText throws at this assignment instead of reaching the break.
      EditText numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.paymentAmt;
      TextView paymentAmt = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmt == null) {
        break missingId;
      }

      id = R.id.paymentSection;
      TextView paymentSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentSection == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.paymentTypeListView;
      ListView paymentTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeListView == null) {
        break missingId;
      }

      id = R.id.paymentlistDown;
      Button paymentlistDown = ViewBindings.findChildViewById(rootView, id);
      if (paymentlistDown == null) {
        break missingId;
      }

      id = R.id.paymentlistUp;
      Button paymentlistUp = ViewBindings.findChildViewById(rootView, id);
      if (paymentlistUp == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.printBtn;
      Button printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.receiptNo;
      TextView receiptNo = ViewBindings.findChildViewById(rootView, id);
      if (receiptNo == null) {
        break missingId;
      }

      id = R.id.sDate;
      TextView sDate = ViewBindings.findChildViewById(rootView, id);
      if (sDate == null) {
        break missingId;
      }

      id = R.id.sDateBtn;
      Button sDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (sDateBtn == null) {
        break missingId;
      }

      id = R.id.sNo;
      TextView sNo = ViewBindings.findChildViewById(rootView, id);
      if (sNo == null) {
        break missingId;
      }

      id = R.id.salesAmt;
      TextView salesAmt = ViewBindings.findChildViewById(rootView, id);
      if (salesAmt == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sumTxt2;
      TextView sumTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (sumTxt2 == null) {
        break missingId;
      }

      id = R.id.sumTxt3;
      TextView sumTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (sumTxt3 == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalAmt;
      TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      id = R.id.totalCnt;
      TextView totalCnt = ViewBindings.findChildViewById(rootView, id);
      if (totalCnt == null) {
        break missingId;
      }

      id = R.id.totalDeliverySaleBodyLayout;
      LinearLayout totalDeliverySaleBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDeliverySaleBodyLayout == null) {
        break missingId;
      }

      id = R.id.totalDeliverySaleListView;
      ListView totalDeliverySaleListView = ViewBindings.findChildViewById(rootView, id);
      if (totalDeliverySaleListView == null) {
        break missingId;
      }

      id = R.id.totallistDown;
      Button totallistDown = ViewBindings.findChildViewById(rootView, id);
      if (totallistDown == null) {
        break missingId;
      }

      id = R.id.totallistUp;
      Button totallistUp = ViewBindings.findChildViewById(rootView, id);
      if (totallistUp == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null. Arguments follow the constructor
      // order exactly, and since many share a type, swapping two TextViews would compile yet bind
      // the wrong views. The root cast throws ClassCastException for any root that is not a
      // LinearLayout.
      return new SalesDeliveryFragmentBinding((LinearLayout) rootView, address, approval,
          collectionTitleHearer, discountAmt, eDate, eDateBtn, headerLayout, itemCnt, itemListViwe,
          itemlistDown, itmeName, itmelistUp, menuItemMvLeftBg, menuItemMvRightBg, number,
          numberText, orderDate, paymentAmt, paymentSection, paymentType, paymentTypeListView,
          paymentlistDown, paymentlistUp, phoneNumber, printBtn, receiptNo, sDate, sDateBtn, sNo,
          salesAmt, searchBtn, sumTxt2, sumTxt3, totalAmount, totalAmt, totalCnt,
          totalDeliverySaleBodyLayout, totalDeliverySaleListView, totallistDown, totallistUp);
    }
    // Control reaches this point only through a break; getResourceName gives the full
    // package:id/entry form, so the message shows the package along with the id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

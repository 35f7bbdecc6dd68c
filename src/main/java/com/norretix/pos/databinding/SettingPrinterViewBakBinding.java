/*
 * Gives typed, direct access to the views of the setting_printer_view_bak layout, so callers need
 * no findViewById calls or casts of their own. Control runs from inflate to bind to the private
 * constructor. Inflate builds the view tree, bind looks up every required id in a fixed order, and
 * the constructor only copies the found views into public final fields. If any id has no matching
 * view, bind throws a NullPointerException naming the first missing id, so a binding never exists
 * with a null field. The object holds no state beyond these references and the root, all from one
 * inflated tree.
 */
package com.norretix.pos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.pos.R;

/**
 * Each instance stands for one inflated copy of the layout; two inflations yield two bindings
 * whose fields point at different views. Instances come only through bind, because the constructor
 * is private, and the class is final, so no subclass can add to the field set.
 */
public final class SettingPrinterViewBakBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot. Bind casts the passed view to
   * LinearLayout, so a layout whose top element is another class fails with a ClassCastException,
   * and only after all the child lookups have already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a caller may keep the
   * reference for as long as it keeps this view tree; a fresh inflation needs a new binding. This
   * button is looked up first in bind, so when several ids are missing, its absence is the one
   * reported.
   */
  @NonNull
  public final Button btnBluetoothConnect;

  /**
   * One of three status buttons, one for each of the kitchen, order and receipt prefixes; all
   * three must be present in the layout for bind to succeed, even if a caller uses only one of
   * them.
   */
  @NonNull
  public final Button btnKitchenBlueToothStatus;

  @NonNull
  public final Button btnOrderBlueToothStatus;

  @NonNull
  public final Button btnReceiptBlueToothStatus;

  /**
   * Looked up as a plain LinearLayout; the binding does not reach into its children through it,
   * since each child is found separately by its own id under the root.
   */
  @NonNull
  public final LinearLayout kitchenprinterFrm;

  /**
   * labelBaudrate, labelIp, labelPid, labelPort, labelType and labelVid exist once each rather
   * than once per printer prefix, and they map to snake_case ids such as label_baudrate.
   */
  @NonNull
  public final TextView labelBaudrate;

  @NonNull
  public final TextView labelCustomerReceiptCount;

  @NonNull
  public final TextView labelIp;

  @NonNull
  public final TextView labelKitchenprinter;

  @NonNull
  public final TextView labelMerchantReceiptCount;

  @NonNull
  public final TextView labelOrderprinter;

  @NonNull
  public final TextView labelPid;

  @NonNull
  public final TextView labelPort;

  @NonNull
  public final TextView labelReceiptprinter;

  @NonNull
  public final TextView labelType;

  @NonNull
  public final TextView labelVid;

  /**
   * With kitchenprinterFrm and receiptprinterFrm, one of three per-printer containers; their ids
   * are camelCase like the btn ids, so the field name equals the id name.
   */
  @NonNull
  public final LinearLayout orderprinterFrm;

  @NonNull
  public final LinearLayout receiptprinterFrm;

  /**
   * Paired with settingMerchantReceiptCount further down; both are Spinners, and this class never
   * reads or sets their selection or adapter.
   */
  @NonNull
  public final Spinner settingCustomerReceiptCount;

  /**
   * Start of the kitchen printer group. The order and receipt groups repeat the same sixteen id
   * suffixes (bluetooth, bluetooth_frm, ip_ip, ip_port, ipprinter_frm, port, port_frm, portspeed,
   * portspeed_frm, type, usb_baudrate, usb_pid, usb_search, usb_vid, usbprinter_frm, use) with the
   * same widget classes. A view dropped from just one group's layout still makes bind fail for the
   * whole screen.
   */
  @NonNull
  public final Spinner settingKitchenprinterBluetooth;

  /**
   * Each field ending in Frm is typed LinearLayout and is a separate view from the inputs beside
   * it in the group; the binding never changes the visibility or contents of either.
   */
  @NonNull
  public final LinearLayout settingKitchenprinterBluetoothFrm;

  /**
   * Held as EditText; the binding does no parsing or validation of what is typed here or in
   * settingKitchenprinterIpPort, so any checks on the text fall to the code that reads it.
   */
  @NonNull
  public final EditText settingKitchenprinterIpIp;

  @NonNull
  public final EditText settingKitchenprinterIpPort;

  @NonNull
  public final LinearLayout settingKitchenprinterIpprinterFrm;

  /**
   * A Spinner, unlike the Ip fields, which are EditText; the binding attaches no adapter, so the
   * code that uses it must fill it.
   */
  @NonNull
  public final Spinner settingKitchenprinterPort;

  @NonNull
  public final LinearLayout settingKitchenprinterPortFrm;

  @NonNull
  public final Spinner settingKitchenprinterPortspeed;

  @NonNull
  public final LinearLayout settingKitchenprinterPortspeedFrm;

  /**
   * Nothing in this class links this selector's choice to the Bluetooth, Ip, Port or Usb frames of
   * the group; any switching between them is done by the caller.
   */
  @NonNull
  public final Spinner settingKitchenprinterType;

  @NonNull
  public final Spinner settingKitchenprinterUsbBaudrate;

  /**
   * settingKitchenprinterUsbPid and settingKitchenprinterUsbVid are EditText fields, while
   * settingKitchenprinterUsbBaudrate beside them is a Spinner.
   */
  @NonNull
  public final EditText settingKitchenprinterUsbPid;

  /**
   * A Button with no click listener set by the binding; any action for it is wired up by the
   * caller after bind returns.
   */
  @NonNull
  public final Button settingKitchenprinterUsbSearch;

  @NonNull
  public final EditText settingKitchenprinterUsbVid;

  @NonNull
  public final LinearLayout settingKitchenprinterUsbprinterFrm;

  /**
   * Typed as the platform android.widget.Switch, so the layout must declare a view of that class
   * or a subclass under this id, or the cast at lookup fails.
   */
  @NonNull
  public final Switch settingKitchenprinterUse;

  /**
   * Field and lookup order is alphabetical by id, which is why this sits between the kitchen and
   * order groups. That order has no effect on the screen; it only decides which missing id is
   * reported first.
   */
  @NonNull
  public final Spinner settingMerchantReceiptCount;

  /**
   * Start of the order printer group, matching the kitchen group above and the receipt group below
   * field for field.
   */
  @NonNull
  public final Spinner settingOrderprinterBluetooth;

  @NonNull
  public final LinearLayout settingOrderprinterBluetoothFrm;

  @NonNull
  public final EditText settingOrderprinterIpIp;

  @NonNull
  public final EditText settingOrderprinterIpPort;

  @NonNull
  public final LinearLayout settingOrderprinterIpprinterFrm;

  @NonNull
  public final Spinner settingOrderprinterPort;

  @NonNull
  public final LinearLayout settingOrderprinterPortFrm;

  @NonNull
  public final Spinner settingOrderprinterPortspeed;

  @NonNull
  public final LinearLayout settingOrderprinterPortspeedFrm;

  @NonNull
  public final Spinner settingOrderprinterType;

  @NonNull
  public final Spinner settingOrderprinterUsbBaudrate;

  @NonNull
  public final EditText settingOrderprinterUsbPid;

  @NonNull
  public final Button settingOrderprinterUsbSearch;

  @NonNull
  public final EditText settingOrderprinterUsbVid;

  @NonNull
  public final LinearLayout settingOrderprinterUsbprinterFrm;

  @NonNull
  public final Switch settingOrderprinterUse;

  /**
   * Start of the receipt printer group, the last of the three, so in bind its lookups run after
   * every kitchen and order lookup.
   */
  @NonNull
  public final Spinner settingReceiptprinterBluetooth;

  @NonNull
  public final LinearLayout settingReceiptprinterBluetoothFrm;

  @NonNull
  public final EditText settingReceiptprinterIpIp;

  @NonNull
  public final EditText settingReceiptprinterIpPort;

  @NonNull
  public final LinearLayout settingReceiptprinterIpprinterFrm;

  @NonNull
  public final Spinner settingReceiptprinterPort;

  @NonNull
  public final LinearLayout settingReceiptprinterPortFrm;

  @NonNull
  public final Spinner settingReceiptprinterPortspeed;

  @NonNull
  public final LinearLayout settingReceiptprinterPortspeedFrm;

  @NonNull
  public final Spinner settingReceiptprinterType;

  @NonNull
  public final Spinner settingReceiptprinterUsbBaudrate;

  @NonNull
  public final EditText settingReceiptprinterUsbPid;

  @NonNull
  public final Button settingReceiptprinterUsbSearch;

  @NonNull
  public final EditText settingReceiptprinterUsbVid;

  @NonNull
  public final LinearLayout settingReceiptprinterUsbprinterFrm;

  /**
   * Last field of the receipt group; like its kitchen and order counterparts, it is a Switch.
   */
  @NonNull
  public final Switch settingReceiptprinterUse;

  /**
   * Stand-alone button outside the three printer groups, looked up after every printer field and
   * before the two typeName views.
   */
  @NonNull
  public final Button settingReprintEodBtn;

  /**
   * typeName1 and typeName2 come from camelCase ids, so their field names equal the id names,
   * unlike the snake_case ids whose fields are converted.
   */
  @NonNull
  public final TextView typeName1;

  @NonNull
  public final TextView typeName2;

  private SettingPrinterViewBakBinding(@NonNull LinearLayout rootView, @NonNull Button btnBluetoothConnect,
      @NonNull Button btnKitchenBlueToothStatus, @NonNull Button btnOrderBlueToothStatus,
      @NonNull Button btnReceiptBlueToothStatus, @NonNull LinearLayout kitchenprinterFrm,
      @NonNull TextView labelBaudrate, @NonNull TextView labelCustomerReceiptCount,
      @NonNull TextView labelIp, @NonNull TextView labelKitchenprinter,
      @NonNull TextView labelMerchantReceiptCount, @NonNull TextView labelOrderprinter,
      @NonNull TextView labelPid, @NonNull TextView labelPort, @NonNull TextView labelReceiptprinter,
      @NonNull TextView labelType, @NonNull TextView labelVid, @NonNull LinearLayout orderprinterFrm,
      @NonNull LinearLayout receiptprinterFrm, @NonNull Spinner settingCustomerReceiptCount,
      @NonNull Spinner settingKitchenprinterBluetooth,
      @NonNull LinearLayout settingKitchenprinterBluetoothFrm,
      @NonNull EditText settingKitchenprinterIpIp, @NonNull EditText settingKitchenprinterIpPort,
      @NonNull LinearLayout settingKitchenprinterIpprinterFrm,
      @NonNull Spinner settingKitchenprinterPort, @NonNull LinearLayout settingKitchenprinterPortFrm,
      @NonNull Spinner settingKitchenprinterPortspeed,
      @NonNull LinearLayout settingKitchenprinterPortspeedFrm,
      @NonNull Spinner settingKitchenprinterType, @NonNull Spinner settingKitchenprinterUsbBaudrate,
      @NonNull EditText settingKitchenprinterUsbPid,
      @NonNull Button settingKitchenprinterUsbSearch,
      @NonNull EditText settingKitchenprinterUsbVid,
      @NonNull LinearLayout settingKitchenprinterUsbprinterFrm,
      @NonNull Switch settingKitchenprinterUse, @NonNull Spinner settingMerchantReceiptCount,
      @NonNull Spinner settingOrderprinterBluetooth,
      @NonNull LinearLayout settingOrderprinterBluetoothFrm,
      @NonNull EditText settingOrderprinterIpIp, @NonNull EditText settingOrderprinterIpPort,
      @NonNull LinearLayout settingOrderprinterIpprinterFrm,
      @NonNull Spinner settingOrderprinterPort, @NonNull LinearLayout settingOrderprinterPortFrm,
      @NonNull Spinner settingOrderprinterPortspeed,
      @NonNull LinearLayout settingOrderprinterPortspeedFrm,
      @NonNull Spinner settingOrderprinterType, @NonNull Spinner settingOrderprinterUsbBaudrate,
      @NonNull EditText settingOrderprinterUsbPid, @NonNull Button settingOrderprinterUsbSearch,
      @NonNull EditText settingOrderprinterUsbVid,
      @NonNull LinearLayout settingOrderprinterUsbprinterFrm,
      @NonNull Switch settingOrderprinterUse, @NonNull Spinner settingReceiptprinterBluetooth,
      @NonNull LinearLayout settingReceiptprinterBluetoothFrm,
      @NonNull EditText settingReceiptprinterIpIp, @NonNull EditText settingReceiptprinterIpPort,
      @NonNull LinearLayout settingReceiptprinterIpprinterFrm,
      @NonNull Spinner settingReceiptprinterPort, @NonNull LinearLayout settingReceiptprinterPortFrm,
      @NonNull Spinner settingReceiptprinterPortspeed,
      @NonNull LinearLayout settingReceiptprinterPortspeedFrm,
      @NonNull Spinner settingReceiptprinterType, @NonNull Spinner settingReceiptprinterUsbBaudrate,
      @NonNull EditText settingReceiptprinterUsbPid, @NonNull Button settingReceiptprinterUsbSearch,
      @NonNull EditText settingReceiptprinterUsbVid,
      @NonNull LinearLayout settingReceiptprinterUsbprinterFrm,
      @NonNull Switch settingReceiptprinterUse, @NonNull Button settingReprintEodBtn,
      @NonNull TextView typeName1, @NonNull TextView typeName2) {
    // The assignments follow the parameter order and touch none of the views, so building the
    // binding has no visible effect on the screen.
    this.rootView = rootView;
    this.btnBluetoothConnect = btnBluetoothConnect;
    this.btnKitchenBlueToothStatus = btnKitchenBlueToothStatus;
    this.btnOrderBlueToothStatus = btnOrderBlueToothStatus;
    this.btnReceiptBlueToothStatus = btnReceiptBlueToothStatus;
    this.kitchenprinterFrm = kitchenprinterFrm;
    this.labelBaudrate = labelBaudrate;
    this.labelCustomerReceiptCount = labelCustomerReceiptCount;
    this.labelIp = labelIp;
    this.labelKitchenprinter = labelKitchenprinter;
    this.labelMerchantReceiptCount = labelMerchantReceiptCount;
    this.labelOrderprinter = labelOrderprinter;
    this.labelPid = labelPid;
    this.labelPort = labelPort;
    this.labelReceiptprinter = labelReceiptprinter;
    this.labelType = labelType;
    this.labelVid = labelVid;
    this.orderprinterFrm = orderprinterFrm;
    this.receiptprinterFrm = receiptprinterFrm;
    this.settingCustomerReceiptCount = settingCustomerReceiptCount;
    this.settingKitchenprinterBluetooth = settingKitchenprinterBluetooth;
    this.settingKitchenprinterBluetoothFrm = settingKitchenprinterBluetoothFrm;
    this.settingKitchenprinterIpIp = settingKitchenprinterIpIp;
    this.settingKitchenprinterIpPort = settingKitchenprinterIpPort;
    this.settingKitchenprinterIpprinterFrm = settingKitchenprinterIpprinterFrm;
    this.settingKitchenprinterPort = settingKitchenprinterPort;
    this.settingKitchenprinterPortFrm = settingKitchenprinterPortFrm;
    this.settingKitchenprinterPortspeed = settingKitchenprinterPortspeed;
    this.settingKitchenprinterPortspeedFrm = settingKitchenprinterPortspeedFrm;
    this.settingKitchenprinterType = settingKitchenprinterType;
    this.settingKitchenprinterUsbBaudrate = settingKitchenprinterUsbBaudrate;
    this.settingKitchenprinterUsbPid = settingKitchenprinterUsbPid;
    this.settingKitchenprinterUsbSearch = settingKitchenprinterUsbSearch;
    this.settingKitchenprinterUsbVid = settingKitchenprinterUsbVid;
    this.settingKitchenprinterUsbprinterFrm = settingKitchenprinterUsbprinterFrm;
    this.settingKitchenprinterUse = settingKitchenprinterUse;
    this.settingMerchantReceiptCount = settingMerchantReceiptCount;
    this.settingOrderprinterBluetooth = settingOrderprinterBluetooth;
    this.settingOrderprinterBluetoothFrm = settingOrderprinterBluetoothFrm;
    this.settingOrderprinterIpIp = settingOrderprinterIpIp;
    this.settingOrderprinterIpPort = settingOrderprinterIpPort;
    this.settingOrderprinterIpprinterFrm = settingOrderprinterIpprinterFrm;
    this.settingOrderprinterPort = settingOrderprinterPort;
    this.settingOrderprinterPortFrm = settingOrderprinterPortFrm;
    this.settingOrderprinterPortspeed = settingOrderprinterPortspeed;
    this.settingOrderprinterPortspeedFrm = settingOrderprinterPortspeedFrm;
    this.settingOrderprinterType = settingOrderprinterType;
    this.settingOrderprinterUsbBaudrate = settingOrderprinterUsbBaudrate;
    this.settingOrderprinterUsbPid = settingOrderprinterUsbPid;
    this.settingOrderprinterUsbSearch = settingOrderprinterUsbSearch;
    this.settingOrderprinterUsbVid = settingOrderprinterUsbVid;
    this.settingOrderprinterUsbprinterFrm = settingOrderprinterUsbprinterFrm;
    this.settingOrderprinterUse = settingOrderprinterUse;
    this.settingReceiptprinterBluetooth = settingReceiptprinterBluetooth;
    this.settingReceiptprinterBluetoothFrm = settingReceiptprinterBluetoothFrm;
    this.settingReceiptprinterIpIp = settingReceiptprinterIpIp;
    this.settingReceiptprinterIpPort = settingReceiptprinterIpPort;
    this.settingReceiptprinterIpprinterFrm = settingReceiptprinterIpprinterFrm;
    this.settingReceiptprinterPort = settingReceiptprinterPort;
    this.settingReceiptprinterPortFrm = settingReceiptprinterPortFrm;
    this.settingReceiptprinterPortspeed = settingReceiptprinterPortspeed;
    this.settingReceiptprinterPortspeedFrm = settingReceiptprinterPortspeedFrm;
    this.settingReceiptprinterType = settingReceiptprinterType;
    this.settingReceiptprinterUsbBaudrate = settingReceiptprinterUsbBaudrate;
    this.settingReceiptprinterUsbPid = settingReceiptprinterUsbPid;
    this.settingReceiptprinterUsbSearch = settingReceiptprinterUsbSearch;
    this.settingReceiptprinterUsbVid = settingReceiptprinterUsbVid;
    this.settingReceiptprinterUsbprinterFrm = settingReceiptprinterUsbprinterFrm;
    this.settingReceiptprinterUse = settingReceiptprinterUse;
    this.settingReprintEodBtn = settingReprintEodBtn;
    this.typeName1 = typeName1;
    this.typeName2 = typeName2;
  }

  /**
   * Required by ViewBinding; it returns the same LinearLayout that bind received, which is the top
   * of the tree every field lives in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater gives the root no layout params from a container;
   * the three-argument form is the one to use when a target ViewGroup is known.
   */
  @NonNull
  public static SettingPrinterViewBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static SettingPrinterViewBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. With true,
    // LayoutInflater.inflate would return the parent rather than the layout root, and bind would
    // then look up ids in and cast the wrong view. The parent is still passed so the root takes
    // its layout params from it.
    View root = inflater.inflate(R.layout.setting_printer_view_bak, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind runs, so if bind then throws, the view
      // has already been added to the parent.
      parent.addView(root);
    }
    // Hands all lookup and validation to bind, so both inflate forms fail in the same way on a
    // missing id.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; the view must be a LinearLayout and must
   * have every listed id among the views under it.
   */
  @NonNull
  public static SettingPrinterViewBakBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Labeled block used as a jump target. A break leaves the block with id still holding the
    // failing lookup, while the normal path returns from inside the block and never reaches the
    // throw after it.
    missingId: {
      // id is set before each lookup rather than after, so at the moment of a break it names
      // exactly the view that was not found.
      id = R.id.btnBluetoothConnect;
      // findChildViewById is generic, and the assignment to a Button local inserts a cast, so a
      // view with this id but an unrelated class throws ClassCastException here instead of
      // yielding null.
      Button btnBluetoothConnect = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView carries this id; every later lookup is then skipped.
      if (btnBluetoothConnect == null) {
        break missingId;
      }

      id = R.id.btnKitchenBlueToothStatus;
      Button btnKitchenBlueToothStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnKitchenBlueToothStatus == null) {
        break missingId;
      }

      id = R.id.btnOrderBlueToothStatus;
      Button btnOrderBlueToothStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderBlueToothStatus == null) {
        break missingId;
      }

      id = R.id.btnReceiptBlueToothStatus;
      Button btnReceiptBlueToothStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnReceiptBlueToothStatus == null) {
        break missingId;
      }

      // Container frames are checked like any other view, so a missing wrapper fails bind even
      // when the inputs meant for it are present.
      id = R.id.kitchenprinterFrm;
      LinearLayout kitchenprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (kitchenprinterFrm == null) {
        break missingId;
      }

      id = R.id.label_baudrate;
      TextView labelBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (labelBaudrate == null) {
        break missingId;
      }

      id = R.id.label_customer_receipt_count;
      TextView labelCustomerReceiptCount = ViewBindings.findChildViewById(rootView, id);
      if (labelCustomerReceiptCount == null) {
        break missingId;
      }

      // Worked case: if the layout lacked both label_ip and typeName2, the break here fires first,
      // id stays R.id.label_ip, and the error names label_ip; typeName2 is never checked.
      id = R.id.label_ip;
      TextView labelIp = ViewBindings.findChildViewById(rootView, id);
      if (labelIp == null) {
        break missingId;
      }

      id = R.id.label_kitchenprinter;
      TextView labelKitchenprinter = ViewBindings.findChildViewById(rootView, id);
      if (labelKitchenprinter == null) {
        break missingId;
      }

      id = R.id.label_merchant_receipt_count;
      TextView labelMerchantReceiptCount = ViewBindings.findChildViewById(rootView, id);
      if (labelMerchantReceiptCount == null) {
        break missingId;
      }

      id = R.id.label_orderprinter;
      TextView labelOrderprinter = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderprinter == null) {
        break missingId;
      }

      id = R.id.label_pid;
      TextView labelPid = ViewBindings.findChildViewById(rootView, id);
      if (labelPid == null) {
        break missingId;
      }

      id = R.id.label_port;
      TextView labelPort = ViewBindings.findChildViewById(rootView, id);
      if (labelPort == null) {
        break missingId;
      }

      id = R.id.label_receiptprinter;
      TextView labelReceiptprinter = ViewBindings.findChildViewById(rootView, id);
      if (labelReceiptprinter == null) {
        break missingId;
      }

      id = R.id.label_type;
      TextView labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.label_vid;
      TextView labelVid = ViewBindings.findChildViewById(rootView, id);
      if (labelVid == null) {
        break missingId;
      }

      id = R.id.orderprinterFrm;
      LinearLayout orderprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (orderprinterFrm == null) {
        break missingId;
      }

      id = R.id.receiptprinterFrm;
      LinearLayout receiptprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (receiptprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_customer_receipt_count;
      Spinner settingCustomerReceiptCount = ViewBindings.findChildViewById(rootView, id);
      if (settingCustomerReceiptCount == null) {
        break missingId;
      }

      // Kitchen group lookups begin here and run in the same suffix order as the order and receipt
      // groups that follow.
      id = R.id.setting_kitchenprinter_bluetooth;
      Spinner settingKitchenprinterBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterBluetooth == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_bluetooth_frm;
      LinearLayout settingKitchenprinterBluetoothFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterBluetoothFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_ip_ip;
      EditText settingKitchenprinterIpIp = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterIpIp == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_ip_port;
      EditText settingKitchenprinterIpPort = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterIpPort == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_ipprinter_frm;
      LinearLayout settingKitchenprinterIpprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterIpprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_port;
      Spinner settingKitchenprinterPort = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterPort == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_port_frm;
      LinearLayout settingKitchenprinterPortFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterPortFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_portspeed;
      Spinner settingKitchenprinterPortspeed = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_portspeed_frm;
      LinearLayout settingKitchenprinterPortspeedFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterPortspeedFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_type;
      Spinner settingKitchenprinterType = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterType == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usb_baudrate;
      Spinner settingKitchenprinterUsbBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterUsbBaudrate == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usb_pid;
      EditText settingKitchenprinterUsbPid = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterUsbPid == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usb_search;
      Button settingKitchenprinterUsbSearch = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterUsbSearch == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usb_vid;
      EditText settingKitchenprinterUsbVid = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterUsbVid == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usbprinter_frm;
      LinearLayout settingKitchenprinterUsbprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterUsbprinterFrm == null) {
        break missingId;
      }

      // The cast target is android.widget.Switch; a view of another class with this id fails with
      // ClassCastException rather than with the missing-view message.
      id = R.id.setting_kitchenprinter_use;
      Switch settingKitchenprinterUse = ViewBindings.findChildViewById(rootView, id);
      if (settingKitchenprinterUse == null) {
        break missingId;
      }

      id = R.id.setting_merchant_receipt_count;
      Spinner settingMerchantReceiptCount = ViewBindings.findChildViewById(rootView, id);
      if (settingMerchantReceiptCount == null) {
        break missingId;
      }

      // Order group lookups, in the same sequence as the kitchen group.
      id = R.id.setting_orderprinter_bluetooth;
      Spinner settingOrderprinterBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterBluetooth == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_bluetooth_frm;
      LinearLayout settingOrderprinterBluetoothFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterBluetoothFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_ip_ip;
      EditText settingOrderprinterIpIp = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterIpIp == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_ip_port;
      EditText settingOrderprinterIpPort = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterIpPort == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_ipprinter_frm;
      LinearLayout settingOrderprinterIpprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterIpprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_port;
      Spinner settingOrderprinterPort = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterPort == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_port_frm;
      LinearLayout settingOrderprinterPortFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterPortFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_portspeed;
      Spinner settingOrderprinterPortspeed = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_portspeed_frm;
      LinearLayout settingOrderprinterPortspeedFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterPortspeedFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_type;
      Spinner settingOrderprinterType = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterType == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usb_baudrate;
      Spinner settingOrderprinterUsbBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterUsbBaudrate == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usb_pid;
      EditText settingOrderprinterUsbPid = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterUsbPid == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usb_search;
      Button settingOrderprinterUsbSearch = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterUsbSearch == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usb_vid;
      EditText settingOrderprinterUsbVid = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterUsbVid == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usbprinter_frm;
      LinearLayout settingOrderprinterUsbprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterUsbprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_use;
      Switch settingOrderprinterUse = ViewBindings.findChildViewById(rootView, id);
      if (settingOrderprinterUse == null) {
        break missingId;
      }

      // Receipt group lookups, in the same sequence again.
      id = R.id.setting_receiptprinter_bluetooth;
      Spinner settingReceiptprinterBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterBluetooth == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_bluetooth_frm;
      LinearLayout settingReceiptprinterBluetoothFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterBluetoothFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_ip_ip;
      EditText settingReceiptprinterIpIp = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterIpIp == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_ip_port;
      EditText settingReceiptprinterIpPort = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterIpPort == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_ipprinter_frm;
      LinearLayout settingReceiptprinterIpprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterIpprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_port;
      Spinner settingReceiptprinterPort = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterPort == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_port_frm;
      LinearLayout settingReceiptprinterPortFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterPortFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_portspeed;
      Spinner settingReceiptprinterPortspeed = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_portspeed_frm;
      LinearLayout settingReceiptprinterPortspeedFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterPortspeedFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_type;
      Spinner settingReceiptprinterType = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterType == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usb_baudrate;
      Spinner settingReceiptprinterUsbBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterUsbBaudrate == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usb_pid;
      EditText settingReceiptprinterUsbPid = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterUsbPid == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usb_search;
      Button settingReceiptprinterUsbSearch = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterUsbSearch == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usb_vid;
      EditText settingReceiptprinterUsbVid = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterUsbVid == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usbprinter_frm;
      LinearLayout settingReceiptprinterUsbprinterFrm = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterUsbprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_use;
      Switch settingReceiptprinterUse = ViewBindings.findChildViewById(rootView, id);
      if (settingReceiptprinterUse == null) {
        break missingId;
      }

      id = R.id.setting_reprint_eod_btn;
      Button settingReprintEodBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingReprintEodBtn == null) {
        break missingId;
      }

      id = R.id.typeName1;
      TextView typeName1 = ViewBindings.findChildViewById(rootView, id);
      if (typeName1 == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every required view was found.
      id = R.id.typeName2;
      TextView typeName2 = ViewBindings.findChildViewById(rootView, id);
      if (typeName2 == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded, so a wrong root class shows
      // up as ClassCastException rather than as a missing-id message. The arguments mirror the
      // constructor's parameter list one to one.
      return new SettingPrinterViewBakBinding((LinearLayout) rootView, btnBluetoothConnect,
          btnKitchenBlueToothStatus, btnOrderBlueToothStatus, btnReceiptBlueToothStatus,
          kitchenprinterFrm, labelBaudrate, labelCustomerReceiptCount, labelIp,
          labelKitchenprinter, labelMerchantReceiptCount, labelOrderprinter, labelPid, labelPort,
          labelReceiptprinter, labelType, labelVid, orderprinterFrm, receiptprinterFrm,
          settingCustomerReceiptCount, settingKitchenprinterBluetooth,
          settingKitchenprinterBluetoothFrm, settingKitchenprinterIpIp, settingKitchenprinterIpPort,
          settingKitchenprinterIpprinterFrm, settingKitchenprinterPort, settingKitchenprinterPortFrm,
          settingKitchenprinterPortspeed, settingKitchenprinterPortspeedFrm,
          settingKitchenprinterType, settingKitchenprinterUsbBaudrate, settingKitchenprinterUsbPid,
          settingKitchenprinterUsbSearch, settingKitchenprinterUsbVid,
          settingKitchenprinterUsbprinterFrm, settingKitchenprinterUse, settingMerchantReceiptCount,
          settingOrderprinterBluetooth, settingOrderprinterBluetoothFrm, settingOrderprinterIpIp,
          settingOrderprinterIpPort, settingOrderprinterIpprinterFrm, settingOrderprinterPort,
          settingOrderprinterPortFrm, settingOrderprinterPortspeed, settingOrderprinterPortspeedFrm,
          settingOrderprinterType, settingOrderprinterUsbBaudrate, settingOrderprinterUsbPid,
          settingOrderprinterUsbSearch, settingOrderprinterUsbVid, settingOrderprinterUsbprinterFrm,
          settingOrderprinterUse, settingReceiptprinterBluetooth, settingReceiptprinterBluetoothFrm,
          settingReceiptprinterIpIp, settingReceiptprinterIpPort, settingReceiptprinterIpprinterFrm,
          settingReceiptprinterPort, settingReceiptprinterPortFrm, settingReceiptprinterPortspeed,
          settingReceiptprinterPortspeedFrm, settingReceiptprinterType,
          settingReceiptprinterUsbBaudrate, settingReceiptprinterUsbPid,
          settingReceiptprinterUsbSearch, settingReceiptprinterUsbVid,
          settingReceiptprinterUsbprinterFrm, settingReceiptprinterUse, settingReprintEodBtn,
          typeName1, typeName2);
    }
    // Reached only through a break. getResourceName returns the qualified form package:type/entry,
    // for example com.norretix.pos:id/label_ip for the label_ip lookup, which reads better than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding; concat
    // gets a non-null string here, because getResourceName either returns a name or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

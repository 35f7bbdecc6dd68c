/*
 * Binds the widgets of the setting_printer_view layout to typed final fields so that callers read
 * them directly instead of looking each one up. Callers start with inflate, which builds the
 * layout and hands its root to bind, or call bind themselves on a view that is already inflated.
 * bind looks up every id in a fixed order and stops at the first one that is absent. When all are
 * found, it passes them to the private constructor, which only stores them. The kitchen, order and
 * receipt printers each get the same set of widgets, and one set of labels is shared by all three.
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

import com.norretix.pos.R;

/**
 * Holds the view references and nothing else, so it keeps no state beyond them. It can only be
 * created through bind, directly or through either inflate overload, so a built instance always
 * has every field set to a view found under its root.
 */
public final class SettingPrinterViewBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, already cast to LinearLayout. getRoot returns it, and
   * every other field is this view or a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The connect button and the three per-printer status buttons are looked up like every other
   * field. This class attaches no listeners to them, so whoever holds the binding has to wire
   * their clicks.
   */
  @NonNull
  public final Button btnBluetoothConnect;

  @NonNull
  public final Button btnKitchenBlueToothStatus;

  @NonNull
  public final Button btnOrderBlueToothStatus;

  @NonNull
  public final Button btnReceiptBlueToothStatus;

  /**
   * Top container of the kitchen printer section. The order and receipt sections have their own
   * containers, orderprinterFrm and receiptprinterFrm, so each section can be shown or hidden as
   * one unit.
   */
  @NonNull
  public final LinearLayout kitchenprinterFrm;

  /**
   * The label fields, from here through labelVid, exist once rather than once per printer. A
   * caller that changes their text changes it for the single shared header row, not per section.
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

  @NonNull
  public final LinearLayout orderprinterFrm;

  @NonNull
  public final LinearLayout receiptprinterFrm;

  /**
   * A spinner, so any count it holds arrives as a selected item. Converting that item to a number
   * is left to the code that reads the binding.
   */
  @NonNull
  public final Spinner settingCustomerReceiptCount;

  /**
   * First of the kitchen printer group, which runs through settingKitchenprinterUse. The order and
   * receipt groups repeat the same widget kinds under the same suffixes, so code that handles one
   * printer can be pointed at another by swapping the prefix.
   */
  @NonNull
  public final Spinner settingKitchenprinterBluetooth;

  @NonNull
  public final LinearLayout settingKitchenprinterBluetoothFrm;

  @NonNull
  public final EditText settingKitchenprinterIpIp;

  @NonNull
  public final EditText settingKitchenprinterIpPort;

  @NonNull
  public final LinearLayout settingKitchenprinterIpprinterFrm;

  @NonNull
  public final Spinner settingKitchenprinterPort;

  @NonNull
  public final LinearLayout settingKitchenprinterPortFrm;

  @NonNull
  public final Spinner settingKitchenprinterPortspeed;

  @NonNull
  public final LinearLayout settingKitchenprinterPortspeedFrm;

  @NonNull
  public final Spinner settingKitchenprinterType;

  @NonNull
  public final Spinner settingKitchenprinterUsbBaudrate;

  @NonNull
  public final EditText settingKitchenprinterUsbPid;

  @NonNull
  public final Button settingKitchenprinterUsbSearch;

  @NonNull
  public final EditText settingKitchenprinterUsbVid;

  @NonNull
  public final LinearLayout settingKitchenprinterUsbprinterFrm;

  @NonNull
  public final Switch settingKitchenprinterUse;

  /**
   * Sits between the kitchen and order groups only because the fields follow the alphabetical
   * order of their names. It belongs to none of the three printer sections.
   */
  @NonNull
  public final Spinner settingMerchantReceiptCount;

  /**
   * Start of the order printer group, a copy of the kitchen group's layout: Bluetooth spinner, IP
   * and port fields, serial port and speed spinners, type spinner, USB fields with a search
   * button, an enable switch, and a frame for each mode.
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
   * Start of the receipt printer group, following the same pattern and suffix order as the kitchen
   * and order groups above.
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

  @NonNull
  public final Switch settingReceiptprinterUse;

  /**
   * A single button outside the three printer groups. Like the other buttons, it gets no behaviour
   * from this class.
   */
  @NonNull
  public final Button settingReprintEodBtn;

  /**
   * Two plain text views with no printer prefix, looked up last because their names sort last.
   */
  @NonNull
  public final TextView typeName1;

  @NonNull
  public final TextView typeName2;

  /**
   * Private, so bind is its only caller. It runs no null checks, because bind reaches it only
   * after every lookup has returned a non-null view. Many parameters share a type, for example
   * several Spinner and LinearLayout arguments in a row. Swapping two of them in the call from
   * bind still compiles but silently wires a field to the wrong widget, so parameter order has to
   * match the argument list exactly.
   */
  private SettingPrinterViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBluetoothConnect, @NonNull Button btnKitchenBlueToothStatus,
      @NonNull Button btnOrderBlueToothStatus, @NonNull Button btnReceiptBlueToothStatus,
      @NonNull LinearLayout kitchenprinterFrm, @NonNull TextView labelBaudrate,
      @NonNull TextView labelCustomerReceiptCount, @NonNull TextView labelIp,
      @NonNull TextView labelKitchenprinter, @NonNull TextView labelMerchantReceiptCount,
      @NonNull TextView labelOrderprinter, @NonNull TextView labelPid, @NonNull TextView labelPort,
      @NonNull TextView labelReceiptprinter, @NonNull TextView labelType, @NonNull TextView labelVid,
      @NonNull LinearLayout orderprinterFrm, @NonNull LinearLayout receiptprinterFrm,
      @NonNull Spinner settingCustomerReceiptCount, @NonNull Spinner settingKitchenprinterBluetooth,
      @NonNull LinearLayout settingKitchenprinterBluetoothFrm,
      @NonNull EditText settingKitchenprinterIpIp, @NonNull EditText settingKitchenprinterIpPort,
      @NonNull LinearLayout settingKitchenprinterIpprinterFrm,
      @NonNull Spinner settingKitchenprinterPort, @NonNull LinearLayout settingKitchenprinterPortFrm,
      @NonNull Spinner settingKitchenprinterPortspeed,
      @NonNull LinearLayout settingKitchenprinterPortspeedFrm,
      @NonNull Spinner settingKitchenprinterType, @NonNull Spinner settingKitchenprinterUsbBaudrate,
      @NonNull EditText settingKitchenprinterUsbPid, @NonNull Button settingKitchenprinterUsbSearch,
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
      @NonNull LinearLayout settingOrderprinterUsbprinterFrm, @NonNull Switch settingOrderprinterUse,
      @NonNull Spinner settingReceiptprinterBluetooth,
      @NonNull LinearLayout settingReceiptprinterBluetoothFrm,
      @NonNull EditText settingReceiptprinterIpIp, @NonNull EditText settingReceiptprinterIpPort,
      @NonNull LinearLayout settingReceiptprinterIpprinterFrm,
      @NonNull Spinner settingReceiptprinterPort, @NonNull LinearLayout settingReceiptprinterPortFrm,
      @NonNull Spinner settingReceiptprinterPortspeed,
      @NonNull LinearLayout settingReceiptprinterPortspeedFrm,
      @NonNull Spinner settingReceiptprinterType,
      @NonNull Spinner settingReceiptprinterUsbBaudrate,
      @NonNull EditText settingReceiptprinterUsbPid,
      @NonNull Button settingReceiptprinterUsbSearch, @NonNull EditText settingReceiptprinterUsbVid,
      @NonNull LinearLayout settingReceiptprinterUsbprinterFrm,
      @NonNull Switch settingReceiptprinterUse, @NonNull Button settingReprintEodBtn,
      @NonNull TextView typeName1, @NonNull TextView typeName2) {
    // Plain reference stores. The views are not copied or configured here, so later changes made
    // through a field act on the live widget in the hierarchy.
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
   * Returns the view that was passed to bind. When the binding came from inflate, that is the
   * layout's top-level LinearLayout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, LayoutInflater
   * cannot build layout params for the root, so the root's layout_ attributes are not applied
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static SettingPrinterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. The result is the same binding bind would give for that
   * view, and getRoot returns the newly inflated root.
   */
  @NonNull
  public static SettingPrinterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach. LayoutInflater returns
    // the parent rather than the new view when it attaches, and bind must receive the layout's own
    // root. The parent is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.setting_printer_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs, so a missing id still throws with the view
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped view surfaces from this call as an exception, so inflate never
    // returns a partially filled binding.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids. findViewById returns the view itself when
   * its own id matches, otherwise it searches the descendants. The lookups follow the same
   * alphabetical field order used by the fields, the constructor and the final call. A new view
   * therefore has to be inserted at the matching spot in all four places.
   */
  @NonNull
  public static SettingPrinterViewBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the error below with its id.
    int id;
    // A labeled block, not a loop. Each break jumps to just after its closing brace, skipping the
    // return, so the code after the block runs only when some lookup failed.
    missingId: {
      id = R.id.btnBluetoothConnect;
      // findViewById infers its result type from the variable, so the cast happens at this
      // assignment. If a view with this id exists but is not a Button, a ClassCastException is
      // thrown here instead of taking the missing-id path below. The same holds for every typed
      // lookup that follows.
      Button btnBluetoothConnect = rootView.findViewById(id);
      if (btnBluetoothConnect == null) {
        // Leaves id holding R.id.btnBluetoothConnect, which is what the code after the block
        // reports. Every later break works the same way with its own id.
        break missingId;
      }

      id = R.id.btnKitchenBlueToothStatus;
      Button btnKitchenBlueToothStatus = rootView.findViewById(id);
      if (btnKitchenBlueToothStatus == null) {
        break missingId;
      }

      id = R.id.btnOrderBlueToothStatus;
      Button btnOrderBlueToothStatus = rootView.findViewById(id);
      if (btnOrderBlueToothStatus == null) {
        break missingId;
      }

      id = R.id.btnReceiptBlueToothStatus;
      Button btnReceiptBlueToothStatus = rootView.findViewById(id);
      if (btnReceiptBlueToothStatus == null) {
        break missingId;
      }

      id = R.id.kitchenprinterFrm;
      LinearLayout kitchenprinterFrm = rootView.findViewById(id);
      if (kitchenprinterFrm == null) {
        break missingId;
      }

      // Layout ids with underscores map to camelCase fields: label_baudrate becomes labelBaudrate,
      // and setting_kitchenprinter_ip_ip becomes settingKitchenprinterIpIp. Ids that are already
      // camelCase, such as kitchenprinterFrm, keep their spelling. Renaming an id in the layout
      // means changing the R.id reference here.
      id = R.id.label_baudrate;
      TextView labelBaudrate = rootView.findViewById(id);
      if (labelBaudrate == null) {
        break missingId;
      }

      id = R.id.label_customer_receipt_count;
      TextView labelCustomerReceiptCount = rootView.findViewById(id);
      if (labelCustomerReceiptCount == null) {
        break missingId;
      }

      id = R.id.label_ip;
      TextView labelIp = rootView.findViewById(id);
      if (labelIp == null) {
        // Worked case: if label_ip and typeName2 are both missing, this break fires first with id
        // set to R.id.label_ip. The search for typeName2 never runs, so only the earliest missing
        // view in this order is ever reported.
        break missingId;
      }

      id = R.id.label_kitchenprinter;
      TextView labelKitchenprinter = rootView.findViewById(id);
      if (labelKitchenprinter == null) {
        break missingId;
      }

      id = R.id.label_merchant_receipt_count;
      TextView labelMerchantReceiptCount = rootView.findViewById(id);
      if (labelMerchantReceiptCount == null) {
        break missingId;
      }

      id = R.id.label_orderprinter;
      TextView labelOrderprinter = rootView.findViewById(id);
      if (labelOrderprinter == null) {
        break missingId;
      }

      id = R.id.label_pid;
      TextView labelPid = rootView.findViewById(id);
      if (labelPid == null) {
        break missingId;
      }

      id = R.id.label_port;
      TextView labelPort = rootView.findViewById(id);
      if (labelPort == null) {
        break missingId;
      }

      id = R.id.label_receiptprinter;
      TextView labelReceiptprinter = rootView.findViewById(id);
      if (labelReceiptprinter == null) {
        break missingId;
      }

      id = R.id.label_type;
      TextView labelType = rootView.findViewById(id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.label_vid;
      TextView labelVid = rootView.findViewById(id);
      if (labelVid == null) {
        break missingId;
      }

      id = R.id.orderprinterFrm;
      LinearLayout orderprinterFrm = rootView.findViewById(id);
      if (orderprinterFrm == null) {
        break missingId;
      }

      id = R.id.receiptprinterFrm;
      LinearLayout receiptprinterFrm = rootView.findViewById(id);
      if (receiptprinterFrm == null) {
        break missingId;
      }

      // Lookups from here on use the setting_ prefix. The printer groups that follow each take
      // sixteen lookups in the same relative order.
      id = R.id.setting_customer_receipt_count;
      Spinner settingCustomerReceiptCount = rootView.findViewById(id);
      if (settingCustomerReceiptCount == null) {
        break missingId;
      }

      // Kitchen printer lookups begin and run through setting_kitchenprinter_use. Each frame id
      // directly follows the widget it holds, for example bluetooth then bluetooth_frm, which is
      // what alphabetical order gives.
      id = R.id.setting_kitchenprinter_bluetooth;
      Spinner settingKitchenprinterBluetooth = rootView.findViewById(id);
      if (settingKitchenprinterBluetooth == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_bluetooth_frm;
      LinearLayout settingKitchenprinterBluetoothFrm = rootView.findViewById(id);
      if (settingKitchenprinterBluetoothFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_ip_ip;
      EditText settingKitchenprinterIpIp = rootView.findViewById(id);
      if (settingKitchenprinterIpIp == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_ip_port;
      EditText settingKitchenprinterIpPort = rootView.findViewById(id);
      if (settingKitchenprinterIpPort == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_ipprinter_frm;
      LinearLayout settingKitchenprinterIpprinterFrm = rootView.findViewById(id);
      if (settingKitchenprinterIpprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_port;
      Spinner settingKitchenprinterPort = rootView.findViewById(id);
      if (settingKitchenprinterPort == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_port_frm;
      LinearLayout settingKitchenprinterPortFrm = rootView.findViewById(id);
      if (settingKitchenprinterPortFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_portspeed;
      Spinner settingKitchenprinterPortspeed = rootView.findViewById(id);
      if (settingKitchenprinterPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_portspeed_frm;
      LinearLayout settingKitchenprinterPortspeedFrm = rootView.findViewById(id);
      if (settingKitchenprinterPortspeedFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_type;
      Spinner settingKitchenprinterType = rootView.findViewById(id);
      if (settingKitchenprinterType == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usb_baudrate;
      Spinner settingKitchenprinterUsbBaudrate = rootView.findViewById(id);
      if (settingKitchenprinterUsbBaudrate == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usb_pid;
      EditText settingKitchenprinterUsbPid = rootView.findViewById(id);
      if (settingKitchenprinterUsbPid == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usb_search;
      Button settingKitchenprinterUsbSearch = rootView.findViewById(id);
      if (settingKitchenprinterUsbSearch == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usb_vid;
      EditText settingKitchenprinterUsbVid = rootView.findViewById(id);
      if (settingKitchenprinterUsbVid == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_usbprinter_frm;
      LinearLayout settingKitchenprinterUsbprinterFrm = rootView.findViewById(id);
      if (settingKitchenprinterUsbprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_kitchenprinter_use;
      Switch settingKitchenprinterUse = rootView.findViewById(id);
      if (settingKitchenprinterUse == null) {
        break missingId;
      }

      // Falls between the kitchen and order lookups because of name order alone. A failure here
      // reports setting_merchant_receipt_count, even though nothing in the order group has been
      // searched yet.
      id = R.id.setting_merchant_receipt_count;
      Spinner settingMerchantReceiptCount = rootView.findViewById(id);
      if (settingMerchantReceiptCount == null) {
        break missingId;
      }

      // Order printer lookups, a copy of the kitchen sequence with the orderprinter prefix,
      // through setting_orderprinter_use.
      id = R.id.setting_orderprinter_bluetooth;
      Spinner settingOrderprinterBluetooth = rootView.findViewById(id);
      if (settingOrderprinterBluetooth == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_bluetooth_frm;
      LinearLayout settingOrderprinterBluetoothFrm = rootView.findViewById(id);
      if (settingOrderprinterBluetoothFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_ip_ip;
      EditText settingOrderprinterIpIp = rootView.findViewById(id);
      if (settingOrderprinterIpIp == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_ip_port;
      EditText settingOrderprinterIpPort = rootView.findViewById(id);
      if (settingOrderprinterIpPort == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_ipprinter_frm;
      LinearLayout settingOrderprinterIpprinterFrm = rootView.findViewById(id);
      if (settingOrderprinterIpprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_port;
      Spinner settingOrderprinterPort = rootView.findViewById(id);
      if (settingOrderprinterPort == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_port_frm;
      LinearLayout settingOrderprinterPortFrm = rootView.findViewById(id);
      if (settingOrderprinterPortFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_portspeed;
      Spinner settingOrderprinterPortspeed = rootView.findViewById(id);
      if (settingOrderprinterPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_portspeed_frm;
      LinearLayout settingOrderprinterPortspeedFrm = rootView.findViewById(id);
      if (settingOrderprinterPortspeedFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_type;
      Spinner settingOrderprinterType = rootView.findViewById(id);
      if (settingOrderprinterType == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usb_baudrate;
      Spinner settingOrderprinterUsbBaudrate = rootView.findViewById(id);
      if (settingOrderprinterUsbBaudrate == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usb_pid;
      EditText settingOrderprinterUsbPid = rootView.findViewById(id);
      if (settingOrderprinterUsbPid == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usb_search;
      Button settingOrderprinterUsbSearch = rootView.findViewById(id);
      if (settingOrderprinterUsbSearch == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usb_vid;
      EditText settingOrderprinterUsbVid = rootView.findViewById(id);
      if (settingOrderprinterUsbVid == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_usbprinter_frm;
      LinearLayout settingOrderprinterUsbprinterFrm = rootView.findViewById(id);
      if (settingOrderprinterUsbprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_orderprinter_use;
      Switch settingOrderprinterUse = rootView.findViewById(id);
      if (settingOrderprinterUse == null) {
        break missingId;
      }

      // Receipt printer lookups, again a copy of the kitchen sequence, ending at
      // setting_receiptprinter_use.
      id = R.id.setting_receiptprinter_bluetooth;
      Spinner settingReceiptprinterBluetooth = rootView.findViewById(id);
      if (settingReceiptprinterBluetooth == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_bluetooth_frm;
      LinearLayout settingReceiptprinterBluetoothFrm = rootView.findViewById(id);
      if (settingReceiptprinterBluetoothFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_ip_ip;
      EditText settingReceiptprinterIpIp = rootView.findViewById(id);
      if (settingReceiptprinterIpIp == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_ip_port;
      EditText settingReceiptprinterIpPort = rootView.findViewById(id);
      if (settingReceiptprinterIpPort == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_ipprinter_frm;
      LinearLayout settingReceiptprinterIpprinterFrm = rootView.findViewById(id);
      if (settingReceiptprinterIpprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_port;
      Spinner settingReceiptprinterPort = rootView.findViewById(id);
      if (settingReceiptprinterPort == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_port_frm;
      LinearLayout settingReceiptprinterPortFrm = rootView.findViewById(id);
      if (settingReceiptprinterPortFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_portspeed;
      Spinner settingReceiptprinterPortspeed = rootView.findViewById(id);
      if (settingReceiptprinterPortspeed == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_portspeed_frm;
      LinearLayout settingReceiptprinterPortspeedFrm = rootView.findViewById(id);
      if (settingReceiptprinterPortspeedFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_type;
      Spinner settingReceiptprinterType = rootView.findViewById(id);
      if (settingReceiptprinterType == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usb_baudrate;
      Spinner settingReceiptprinterUsbBaudrate = rootView.findViewById(id);
      if (settingReceiptprinterUsbBaudrate == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usb_pid;
      EditText settingReceiptprinterUsbPid = rootView.findViewById(id);
      if (settingReceiptprinterUsbPid == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usb_search;
      Button settingReceiptprinterUsbSearch = rootView.findViewById(id);
      if (settingReceiptprinterUsbSearch == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usb_vid;
      EditText settingReceiptprinterUsbVid = rootView.findViewById(id);
      if (settingReceiptprinterUsbVid == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_usbprinter_frm;
      LinearLayout settingReceiptprinterUsbprinterFrm = rootView.findViewById(id);
      if (settingReceiptprinterUsbprinterFrm == null) {
        break missingId;
      }

      id = R.id.setting_receiptprinter_use;
      Switch settingReceiptprinterUse = rootView.findViewById(id);
      if (settingReceiptprinterUse == null) {
        break missingId;
      }

      // The last button lookup. If it fails, every printer group has already been found and only
      // this id is reported.
      id = R.id.setting_reprint_eod_btn;
      Button settingReprintEodBtn = rootView.findViewById(id);
      if (settingReprintEodBtn == null) {
        break missingId;
      }

      id = R.id.typeName1;
      TextView typeName1 = rootView.findViewById(id);
      if (typeName1 == null) {
        break missingId;
      }

      // The final lookup. Passing this check is what lets control reach the return, since no break
      // can follow it.
      id = R.id.typeName2;
      TextView typeName2 = rootView.findViewById(id);
      if (typeName2 == null) {
        break missingId;
      }

      // The cast runs only after every child lookup has succeeded. A root that holds all the ids
      // but is not a LinearLayout therefore fails with a ClassCastException, not the missing-id
      // error. Arguments are listed in the constructor's parameter order.
      return new SettingPrinterViewBinding((LinearLayout) rootView, btnBluetoothConnect,
          btnKitchenBlueToothStatus, btnOrderBlueToothStatus, btnReceiptBlueToothStatus,
          kitchenprinterFrm, labelBaudrate, labelCustomerReceiptCount, labelIp, labelKitchenprinter,
          labelMerchantReceiptCount, labelOrderprinter, labelPid, labelPort, labelReceiptprinter,
          labelType, labelVid, orderprinterFrm, receiptprinterFrm, settingCustomerReceiptCount,
          settingKitchenprinterBluetooth, settingKitchenprinterBluetoothFrm,
          settingKitchenprinterIpIp, settingKitchenprinterIpPort, settingKitchenprinterIpprinterFrm,
          settingKitchenprinterPort, settingKitchenprinterPortFrm, settingKitchenprinterPortspeed,
          settingKitchenprinterPortspeedFrm, settingKitchenprinterType,
          settingKitchenprinterUsbBaudrate, settingKitchenprinterUsbPid,
          settingKitchenprinterUsbSearch, settingKitchenprinterUsbVid,
          settingKitchenprinterUsbprinterFrm, settingKitchenprinterUse,
          settingMerchantReceiptCount, settingOrderprinterBluetooth,
          settingOrderprinterBluetoothFrm, settingOrderprinterIpIp, settingOrderprinterIpPort,
          settingOrderprinterIpprinterFrm, settingOrderprinterPort, settingOrderprinterPortFrm,
          settingOrderprinterPortspeed, settingOrderprinterPortspeedFrm, settingOrderprinterType,
          settingOrderprinterUsbBaudrate, settingOrderprinterUsbPid, settingOrderprinterUsbSearch,
          settingOrderprinterUsbVid, settingOrderprinterUsbprinterFrm, settingOrderprinterUse,
          settingReceiptprinterBluetooth, settingReceiptprinterBluetoothFrm,
          settingReceiptprinterIpIp, settingReceiptprinterIpPort, settingReceiptprinterIpprinterFrm,
          settingReceiptprinterPort, settingReceiptprinterPortFrm, settingReceiptprinterPortspeed,
          settingReceiptprinterPortspeedFrm, settingReceiptprinterType,
          settingReceiptprinterUsbBaudrate, settingReceiptprinterUsbPid,
          settingReceiptprinterUsbSearch, settingReceiptprinterUsbVid,
          settingReceiptprinterUsbprinterFrm, settingReceiptprinterUse, settingReprintEodBtn,
          typeName1, typeName2);
    }
    // Reached only through a break above. getResourceName turns the numeric id into a readable
    // name such as "com.norretix.pos:id/label_ip". It throws if the id is not a known resource, which
    // cannot happen for the R.id values used above.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause. No binding object exists at
    // this point, so nothing half-built escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

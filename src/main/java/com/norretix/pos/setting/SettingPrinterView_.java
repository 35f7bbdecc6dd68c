/*
 * Extends SettingPrinterView with the setup it needs before its own logic can run: it injects the
 * preference, app and utility objects, inflates the printer settings layout into itself, binds
 * sixty-six child views to the parent's fields and attaches click handlers. Construction runs
 * init_, which only injects objects and registers this view for view events. The child views exist
 * only after onFinishInflate inflates the layout and fires onViewChanged, which binds the fields
 * and then calls the parent's init. Three Bluetooth refresh methods are overridden so that the
 * parent's logic is queued on the main thread, whichever thread calls them.
 */
package com.norretix.pos.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingPrinterView_
    extends SettingPrinterView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the inflate in onFinishInflate so the layout is added only once, even if
     * onFinishInflate is called a second time.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier: init_ registers this view on it, and onFinishInflate fires it once
     * the layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * After construction only the injected objects are ready; every view field stays null until
     * onFinishInflate runs.
     */
    public SettingPrinterView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Used when the view is inflated from XML. The framework then calls onFinishInflate after
     * reading the children, and that call does the inflate and the binding.
     */
    public SettingPrinterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Creating the view in code never triggers onFinishInflate, so build calls it directly.
     * Without that call the layout would stay empty and every view field would be null.
     */
    public static SettingPrinterView build(Context context) {
        SettingPrinterView_ instance = new SettingPrinterView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // On a repeated call this block is skipped, but the parent's onFinishInflate below still
        // runs each time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The root argument is this view, so the layout's children are attached directly as
            // children of this view.
            inflate(getContext(), R.layout.setting_printer_view, this);
            // Fires onViewChanged with this view as the lookup source; it comes after inflation so
            // that the id lookups can find the children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the binding, so the fields are already set when
        // it executes.
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the static current one so the registration two lines down
        // lands on it. The previous notifier is restored at the end, so a view built while another
        // one is being set up leaves that outer view's notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // These fields are assigned before onViewChanged runs, so they are already set when the
        // parent's init is called.
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        // Restores whichever notifier was current before; skipping this would leave this view's
        // notifier installed for later views.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the type of the field being assigned. If the view in the layout has
        // another type, the ClassCastException appears at the assignment in onViewChanged. An id
        // that is missing from the layout yields null.
        return ((T) findViewById(id));
    }

    /**
     * Variant of build that takes XML attributes; it uses the same manual onFinishInflate step.
     */
    public static SettingPrinterView build(Context context, AttributeSet attrs) {
        SettingPrinterView_ instance = new SettingPrinterView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs once, after inflation. Each field is looked up by id in the inflated layout, and an id
     * absent from the layout leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        receiptprinterFrm = hasViews.internalFindViewById(R.id.receiptprinterFrm);
        orderprinterFrm = hasViews.internalFindViewById(R.id.orderprinterFrm);
        kitchenprinterFrm = hasViews.internalFindViewById(R.id.kitchenprinterFrm);
        setting_receiptprinter_use = hasViews.internalFindViewById(R.id.setting_receiptprinter_use);
        setting_orderprinter_use = hasViews.internalFindViewById(R.id.setting_orderprinter_use);
        setting_kitchenprinter_use = hasViews.internalFindViewById(R.id.setting_kitchenprinter_use);
        label_receiptprinter = hasViews.internalFindViewById(R.id.label_receiptprinter);
        label_model = hasViews.internalFindViewById(R.id.label_model);
        label_type = hasViews.internalFindViewById(R.id.label_type);
        label_ip = hasViews.internalFindViewById(R.id.label_ip);
        label_port = hasViews.internalFindViewById(R.id.label_port);
        label_orderprinter = hasViews.internalFindViewById(R.id.label_orderprinter);
        label_kitchenprinter = hasViews.internalFindViewById(R.id.label_kitchenprinter);
        label_merchant_receipt_count = hasViews.internalFindViewById(R.id.label_merchant_receipt_count);
        label_customer_receipt_count = hasViews.internalFindViewById(R.id.label_customer_receipt_count);
        typeName1 = hasViews.internalFindViewById(R.id.typeName1);
        typeName2 = hasViews.internalFindViewById(R.id.typeName2);
        setting_receiptprinter_type = hasViews.internalFindViewById(R.id.setting_receiptprinter_type);
        setting_receiptprinter_bluetooth = hasViews.internalFindViewById(R.id.setting_receiptprinter_bluetooth);
        setting_receiptprinter_usb_baudrate = hasViews.internalFindViewById(R.id.setting_receiptprinter_usb_baudrate);
        setting_receiptprinter_port = hasViews.internalFindViewById(R.id.setting_receiptprinter_port);
        setting_receiptprinter_portspeed = hasViews.internalFindViewById(R.id.setting_receiptprinter_portspeed);
        setting_orderprinter_type = hasViews.internalFindViewById(R.id.setting_orderprinter_type);
        setting_orderprinter_bluetooth = hasViews.internalFindViewById(R.id.setting_orderprinter_bluetooth);
        setting_orderprinter_usb_baudrate = hasViews.internalFindViewById(R.id.setting_orderprinter_usb_baudrate);
        setting_orderprinter_port = hasViews.internalFindViewById(R.id.setting_orderprinter_port);
        setting_orderprinter_portspeed = hasViews.internalFindViewById(R.id.setting_orderprinter_portspeed);
        setting_kitchenprinter_type = hasViews.internalFindViewById(R.id.setting_kitchenprinter_type);
        setting_kitchenprinter_bluetooth = hasViews.internalFindViewById(R.id.setting_kitchenprinter_bluetooth);
        setting_kitchenprinter_usb_baudrate = hasViews.internalFindViewById(R.id.setting_kitchenprinter_usb_baudrate);
        setting_kitchenprinter_port = hasViews.internalFindViewById(R.id.setting_kitchenprinter_port);
        setting_kitchenprinter_portspeed = hasViews.internalFindViewById(R.id.setting_kitchenprinter_portspeed);
        setting_merchant_receipt_count = hasViews.internalFindViewById(R.id.setting_merchant_receipt_count);
        setting_customer_receipt_count = hasViews.internalFindViewById(R.id.setting_customer_receipt_count);
        setting_receiptprinter_ipprinter_frm = hasViews.internalFindViewById(R.id.setting_receiptprinter_ipprinter_frm);
        setting_receiptprinter_bluetooth_frm = hasViews.internalFindViewById(R.id.setting_receiptprinter_bluetooth_frm);
        setting_receiptprinter_usbprinter_frm = hasViews.internalFindViewById(R.id.setting_receiptprinter_usbprinter_frm);
        setting_receiptprinter_port_frm = hasViews.internalFindViewById(R.id.setting_receiptprinter_port_frm);
        setting_receiptprinter_portspeed_frm = hasViews.internalFindViewById(R.id.setting_receiptprinter_portspeed_frm);
        setting_orderprinter_ipprinter_frm = hasViews.internalFindViewById(R.id.setting_orderprinter_ipprinter_frm);
        setting_orderprinter_bluetooth_frm = hasViews.internalFindViewById(R.id.setting_orderprinter_bluetooth_frm);
        setting_orderprinter_usbprinter_frm = hasViews.internalFindViewById(R.id.setting_orderprinter_usbprinter_frm);
        setting_orderprinter_port_frm = hasViews.internalFindViewById(R.id.setting_orderprinter_port_frm);
        setting_orderprinter_portspeed_frm = hasViews.internalFindViewById(R.id.setting_orderprinter_portspeed_frm);
        setting_kitchenprinter_ipprinter_frm = hasViews.internalFindViewById(R.id.setting_kitchenprinter_ipprinter_frm);
        setting_kitchenprinter_bluetooth_frm = hasViews.internalFindViewById(R.id.setting_kitchenprinter_bluetooth_frm);
        setting_kitchenprinter_usbprinter_frm = hasViews.internalFindViewById(R.id.setting_kitchenprinter_usbprinter_frm);
        setting_kitchenprinter_port_frm = hasViews.internalFindViewById(R.id.setting_kitchenprinter_port_frm);
        setting_kitchenprinter_portspeed_frm = hasViews.internalFindViewById(R.id.setting_kitchenprinter_portspeed_frm);
        setting_receiptprinter_ip_ip = hasViews.internalFindViewById(R.id.setting_receiptprinter_ip_ip);
        setting_receiptprinter_ip_port = hasViews.internalFindViewById(R.id.setting_receiptprinter_ip_port);
        setting_receiptprinter_usb_vid = hasViews.internalFindViewById(R.id.setting_receiptprinter_usb_vid);
        setting_receiptprinter_usb_pid = hasViews.internalFindViewById(R.id.setting_receiptprinter_usb_pid);
        setting_orderprinter_ip_ip = hasViews.internalFindViewById(R.id.setting_orderprinter_ip_ip);
        setting_orderprinter_ip_port = hasViews.internalFindViewById(R.id.setting_orderprinter_ip_port);
        setting_orderprinter_usb_vid = hasViews.internalFindViewById(R.id.setting_orderprinter_usb_vid);
        setting_orderprinter_usb_pid = hasViews.internalFindViewById(R.id.setting_orderprinter_usb_pid);
        setting_kitchenprinter_ip_ip = hasViews.internalFindViewById(R.id.setting_kitchenprinter_ip_ip);
        setting_kitchenprinter_ip_port = hasViews.internalFindViewById(R.id.setting_kitchenprinter_ip_port);
        setting_kitchenprinter_usb_vid = hasViews.internalFindViewById(R.id.setting_kitchenprinter_usb_vid);
        setting_kitchenprinter_usb_pid = hasViews.internalFindViewById(R.id.setting_kitchenprinter_usb_pid);
        btnBluetoothConnect = hasViews.internalFindViewById(R.id.btnBluetoothConnect);
        btnReceiptBlueToothStatus = hasViews.internalFindViewById(R.id.btnReceiptBlueToothStatus);
        btnOrderBlueToothStatus = hasViews.internalFindViewById(R.id.btnOrderBlueToothStatus);
        btnKitchenBlueToothStatus = hasViews.internalFindViewById(R.id.btnKitchenBlueToothStatus);
        setting_reprint_eod_btn = hasViews.internalFindViewById(R.id.setting_reprint_eod_btn);
        // The three USB search buttons are kept only in locals, because they are needed here just
        // to attach click handlers.
        View view_setting_receiptprinter_usb_search = hasViews.internalFindViewById(R.id.setting_receiptprinter_usb_search);
        View view_setting_orderprinter_usb_search = hasViews.internalFindViewById(R.id.setting_orderprinter_usb_search);
        View view_setting_kitchenprinter_usb_search = hasViews.internalFindViewById(R.id.setting_kitchenprinter_usb_search);
        // Each listener is attached only when its view was found, so a layout without that id
        // skips the handler instead of throwing.
        if (setting_reprint_eod_btn!= null) {
            setting_reprint_eod_btn.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onClickReprintEOD();
                }

            }
            );
        }
        if (btnReceiptBlueToothStatus!= null) {
            btnReceiptBlueToothStatus.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onClickBtnReceiptBlueToothStatus();
                }

            }
            );
        }
        if (btnOrderBlueToothStatus!= null) {
            btnOrderBlueToothStatus.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onClickBtnOrderBlueToothStatus();
                }

            }
            );
        }
        if (btnKitchenBlueToothStatus!= null) {
            btnKitchenBlueToothStatus.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onClickBtnKitchenBlueToothStatus();
                }

            }
            );
        }
        if (view_setting_receiptprinter_usb_search!= null) {
            view_setting_receiptprinter_usb_search.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onClickReceiptUSBScanBtn();
                }

            }
            );
        }
        if (view_setting_orderprinter_usb_search!= null) {
            view_setting_orderprinter_usb_search.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onClickOrderUSBScanBtn();
                }

            }
            );
        }
        if (view_setting_kitchenprinter_usb_search!= null) {
            view_setting_kitchenprinter_usb_search.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onClickKitchenUSBScanBtn();
                }

            }
            );
        }
        if (btnBluetoothConnect!= null) {
            btnBluetoothConnect.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    onClickBtnBluetoothConnect();
                }

            }
            );
        }
        // The parent's init runs last, after every field is bound and every listener is set;
        // calling it earlier would let it see null views.
        init();
    }

    @Override
    public void refreshBluetoothStatus(final Button btnStatus, final BLUE_TOOTH_TYPE type) {
        // Posts the parent's logic to the main thread with no delay and an empty task id, so
        // background threads can call this method. The call returns before the refresh has
        // happened.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                // The qualified super call reaches SettingPrinterView's version; a plain call
                // would re-enter this override and queue itself again without end.
                SettingPrinterView_ .super.refreshBluetoothStatus(btnStatus, type);
            }

        }
        , 0);
    }

    @Override
    public void refreshBluetoothAll() {
        // Uses the same queued dispatch as refreshBluetoothStatus, for the refresh of all entries.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SettingPrinterView_ .super.refreshBluetoothAll();
            }

        }
        , 0);
    }

    @Override
    public void refreshBluetooth(final Spinner blueToothSpinner, final BLUE_TOOTH_TYPE type) {
        // The spinner and type are captured as finals for the queued Runnable. The spinner is
        // updated later on the main thread, not during this call.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                SettingPrinterView_ .super.refreshBluetooth(blueToothSpinner, type);
            }

        }
        , 0);
    }

}

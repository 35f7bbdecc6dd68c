/*
 * Printer settings panel for receipt, order and kitchen printers, built on SettingPrinterLayout.
 * Construction runs init_, which supplies preferences, the app object, the common utility and the
 * print-data binder, and registers this view for a view-changed callback. The build factories then
 * call onFinishInflate, which inflates setting_printer once and fires that callback. onViewChanged
 * then looks up every switch, spinner, label, text field and frame, wires the EOD reprint button
 * and calls init last. The widget fields stay null until inflation has run.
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
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class SettingPrinterLayout_
    extends SettingPrinterLayout
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; notifying it after inflation is what triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on the first onFinishInflate so that repeated calls do not inflate and bind the layout a
     * second time.
     */
    private boolean alreadyInflated_ = false;

    public SettingPrinterLayout_(Context context) {
        super(context);
        init_();
    }

    public SettingPrinterLayout_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created with new gets no onFinishInflate from an inflater, so the factory calls it to
     * inflate the children, bind every field and run init before returning.
     */
    public static SettingPrinterLayout build(Context context) {
        SettingPrinterLayout_ instance = new SettingPrinterLayout_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Same as the one-argument factory, passing the XML attributes on to the superclass
     * constructor.
     */
    public static SettingPrinterLayout build(Context context, AttributeSet attrs) {
        SettingPrinterLayout_ instance = new SettingPrinterLayout_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation attaches the layout's children to this view, which is why the lookups in
            // onViewChanged can go through this view's findViewById.
            inflate(getContext(), R.layout.setting_printer, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, even when the guard skipped inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the registration below lands on it, then restores the
        // previous one so other views being set up keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Dependencies are assigned during construction, before any inflation, so they are already
        // set when init runs from onViewChanged.
        myPrefs = new MyPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getContext());
        printDataBind = PrintDataBind_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched type shows up as a ClassCastException at the caller's cast,
        // and an id that is not present gives null.
        return ((T)(findViewById(id)));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the inflated layout lacks the id, and the explicit cast
        // throws ClassCastException if the layout holds a different widget type under that id. The
        // three printer kinds follow one pattern: a use switch, then type, USB baud rate, port and
        // port speed spinners, then IP, USB, port and port speed frames and their text fields.
        receiptprinterFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.receiptprinterFrm));
        orderprinterFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.orderprinterFrm));
        kitchenprinterFrm = ((LinearLayout) hasViews.internalFindViewById(R.id.kitchenprinterFrm));
        setting_receiptprinter_use = ((Switch) hasViews.internalFindViewById(R.id.setting_receiptprinter_use));
        setting_orderprinter_use = ((Switch) hasViews.internalFindViewById(R.id.setting_orderprinter_use));
        setting_kitchenprinter_use = ((Switch) hasViews.internalFindViewById(R.id.setting_kitchenprinter_use));
        label_receiptprinter = ((TextView) hasViews.internalFindViewById(R.id.label_receiptprinter));
        label_type = ((TextView) hasViews.internalFindViewById(R.id.label_type));
        label_ip = ((TextView) hasViews.internalFindViewById(R.id.label_ip));
        label_port = ((TextView) hasViews.internalFindViewById(R.id.label_port));
        label_orderprinter = ((TextView) hasViews.internalFindViewById(R.id.label_orderprinter));
        label_kitchenprinter = ((TextView) hasViews.internalFindViewById(R.id.label_kitchenprinter));
        label_merchant_receipt_count = ((TextView) hasViews.internalFindViewById(R.id.label_merchant_receipt_count));
        label_customer_receipt_count = ((TextView) hasViews.internalFindViewById(R.id.label_customer_receipt_count));
        typeName1 = ((TextView) hasViews.internalFindViewById(R.id.typeName1));
        typeName2 = ((TextView) hasViews.internalFindViewById(R.id.typeName2));
        setting_receiptprinter_type = ((Spinner) hasViews.internalFindViewById(R.id.setting_receiptprinter_type));
        setting_receiptprinter_usb_baudrate = ((Spinner) hasViews.internalFindViewById(R.id.setting_receiptprinter_usb_baudrate));
        setting_receiptprinter_port = ((Spinner) hasViews.internalFindViewById(R.id.setting_receiptprinter_port));
        setting_receiptprinter_portspeed = ((Spinner) hasViews.internalFindViewById(R.id.setting_receiptprinter_portspeed));
        setting_orderprinter_type = ((Spinner) hasViews.internalFindViewById(R.id.setting_orderprinter_type));
        setting_orderprinter_usb_baudrate = ((Spinner) hasViews.internalFindViewById(R.id.setting_orderprinter_usb_baudrate));
        setting_orderprinter_port = ((Spinner) hasViews.internalFindViewById(R.id.setting_orderprinter_port));
        setting_orderprinter_portspeed = ((Spinner) hasViews.internalFindViewById(R.id.setting_orderprinter_portspeed));
        setting_kitchenprinter_type = ((Spinner) hasViews.internalFindViewById(R.id.setting_kitchenprinter_type));
        setting_kitchenprinter_usb_baudrate = ((Spinner) hasViews.internalFindViewById(R.id.setting_kitchenprinter_usb_baudrate));
        setting_kitchenprinter_port = ((Spinner) hasViews.internalFindViewById(R.id.setting_kitchenprinter_port));
        setting_kitchenprinter_portspeed = ((Spinner) hasViews.internalFindViewById(R.id.setting_kitchenprinter_portspeed));
        setting_merchant_receipt_count = ((Spinner) hasViews.internalFindViewById(R.id.setting_merchant_receipt_count));
        setting_customer_receipt_count = ((Spinner) hasViews.internalFindViewById(R.id.setting_customer_receipt_count));
        setting_receiptprinter_ipprinter_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_receiptprinter_ipprinter_frm));
        setting_receiptprinter_usbprinter_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_receiptprinter_usbprinter_frm));
        setting_receiptprinter_port_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_receiptprinter_port_frm));
        setting_receiptprinter_portspeed_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_receiptprinter_portspeed_frm));
        setting_orderprinter_ipprinter_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_orderprinter_ipprinter_frm));
        setting_orderprinter_usbprinter_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_orderprinter_usbprinter_frm));
        setting_orderprinter_port_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_orderprinter_port_frm));
        setting_orderprinter_portspeed_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_orderprinter_portspeed_frm));
        setting_kitchenprinter_ipprinter_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_kitchenprinter_ipprinter_frm));
        setting_kitchenprinter_usbprinter_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_kitchenprinter_usbprinter_frm));
        setting_kitchenprinter_port_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_kitchenprinter_port_frm));
        setting_kitchenprinter_portspeed_frm = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_kitchenprinter_portspeed_frm));
        // IP and USB text fields, four per printer kind, bound in the order receipt, order,
        // kitchen.
        setting_receiptprinter_ip_ip = ((EditText) hasViews.internalFindViewById(R.id.setting_receiptprinter_ip_ip));
        setting_receiptprinter_ip_port = ((EditText) hasViews.internalFindViewById(R.id.setting_receiptprinter_ip_port));
        setting_receiptprinter_usb_vid = ((EditText) hasViews.internalFindViewById(R.id.setting_receiptprinter_usb_vid));
        setting_receiptprinter_usb_pid = ((EditText) hasViews.internalFindViewById(R.id.setting_receiptprinter_usb_pid));
        setting_orderprinter_ip_ip = ((EditText) hasViews.internalFindViewById(R.id.setting_orderprinter_ip_ip));
        setting_orderprinter_ip_port = ((EditText) hasViews.internalFindViewById(R.id.setting_orderprinter_ip_port));
        setting_orderprinter_usb_vid = ((EditText) hasViews.internalFindViewById(R.id.setting_orderprinter_usb_vid));
        setting_orderprinter_usb_pid = ((EditText) hasViews.internalFindViewById(R.id.setting_orderprinter_usb_pid));
        setting_kitchenprinter_ip_ip = ((EditText) hasViews.internalFindViewById(R.id.setting_kitchenprinter_ip_ip));
        setting_kitchenprinter_ip_port = ((EditText) hasViews.internalFindViewById(R.id.setting_kitchenprinter_ip_port));
        setting_kitchenprinter_usb_vid = ((EditText) hasViews.internalFindViewById(R.id.setting_kitchenprinter_usb_vid));
        setting_kitchenprinter_usb_pid = ((EditText) hasViews.internalFindViewById(R.id.setting_kitchenprinter_usb_pid));
        setting_reprint_eod_btn = ((Button) hasViews.internalFindViewById(R.id.setting_reprint_eod_btn));
        // The click handler is attached only when the layout contains the button, so a layout
        // without it skips the wiring instead of failing.
        if (setting_reprint_eod_btn!= null) {
            setting_reprint_eod_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the click to the superclass's handler on this panel.
                    SettingPrinterLayout_.this.onClickReprintEOD();
                }
            });
        }
        // Runs last so the setup in init can read every field bound above.
        init();
    }

}

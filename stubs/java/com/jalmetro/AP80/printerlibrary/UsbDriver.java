// Stand-in for the AP80 SDK's UsbDriver (vendor SDK, renamed to com.jalmetro.AP80 in this project, not published): talks
// to the USB "MS" printer through Android's USB host API. usbAttached asks for permission when the app has none;
// openUsbDevice claims the first interface with a bulk OUT endpoint; write sends bulk OUT, read sends a query and reads
// the reply from the bulk IN endpoint. Off the device there is no such printer, so nothing is ever opened.
package com.jalmetro.AP80.printerlibrary;

import android.app.PendingIntent;
import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

public class UsbDriver {
    private static final int TIMEOUT_MS = 3000;

    private final UsbManager usbManager;
    private PendingIntent permissionIntent;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint endpointOut;
    private UsbEndpoint endpointIn;

    public UsbDriver(UsbManager usbManager, Context context) {
        this.usbManager = usbManager;
    }

    public void setPermissionIntent(PendingIntent permissionIntent) {
        this.permissionIntent = permissionIntent;
    }

    public boolean usbAttached(UsbDevice device) {
        if (usbManager == null || device == null) {
            return false;
        }
        if (usbManager.hasPermission(device)) {
            return true;
        }
        if (permissionIntent != null) {
            usbManager.requestPermission(device, permissionIntent);
        }
        return false;
    }

    public boolean openUsbDevice(UsbDevice device) {
        if (usbManager == null || device == null) {
            return false;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            UsbEndpoint out = null;
            UsbEndpoint in = null;
            for (int e = 0; e < intf.getEndpointCount(); e++) {
                UsbEndpoint ep = intf.getEndpoint(e);
                if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (ep.getDirection() == UsbConstants.USB_DIR_OUT) out = ep; else in = ep;
            }
            if (out == null) continue;
            UsbDeviceConnection conn = usbManager.openDevice(device);
            if (conn == null) return false;
            if (!conn.claimInterface(intf, true)) {
                conn.close();
                return false;
            }
            connection = conn;
            usbInterface = intf;
            endpointOut = out;
            endpointIn = in;
            return true;
        }
        return false;
    }

    public void closeUsbDevice(UsbDevice device) {
        if (connection != null) {
            if (usbInterface != null) connection.releaseInterface(usbInterface);
            connection.close();
        }
        connection = null;
        usbInterface = null;
        endpointOut = null;
        endpointIn = null;
    }

    /** Bytes sent, or -1 when no printer is open. */
    public int write(byte[] data) {
        if (connection == null || endpointOut == null || data == null) {
            return -1;
        }
        return connection.bulkTransfer(endpointOut, data, data.length, TIMEOUT_MS);
    }

    /** Sends the query, then reads its reply into buffer; bytes read, or -1. */
    public int read(byte[] buffer, byte[] query) {
        if (write(query) < 0 || endpointIn == null) {
            return -1;
        }
        return connection.bulkTransfer(endpointIn, buffer, buffer.length, TIMEOUT_MS);
    }
}

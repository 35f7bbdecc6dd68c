/*
 * Talks to a scale over Android's USB host API. connect, run on the BasePort background thread,
 * finds the device whose vendor and product IDs match the settings, then either opens it at once
 * or first asks the user for permission. usbConnect opens the device, claims its interfaces, picks
 * bulk endpoints and reports the outcome through connectedCallback, which is how BaseWeightScale
 * knows to start polling. read and write then use bulk transfers on those endpoints, and
 * disconnect closes the connection.
 */
package com.norretix.pos.weight;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LogHelper;

import java.util.HashMap;
import java.util.Iterator;

public class UsbSerialPortLink extends BasePort {

    /**
     * Action string for the permission broadcast; the PendingIntent and the receiver filter must
     * use the same value for the result to reach mUsbReceiver.
     */
    String ACTION_USB_PERMISSION = "com.ums.ucharge.debit";
    UsbEndpoint readEndpoint;
    UsbEndpoint writeEndpoint;
    UsbDeviceConnection connection;


    public UsbSerialPortLink(SerialConnectInfo connectInfo, Context ctx, ICallback<Boolean> connectedCallback)
    {
        super(connectInfo, ctx, connectedCallback);
    }

    /**
     * isSuccess stays false, so callers learn the outcome through connectedCallback, called from
     * usbConnect, not from this return value.
     */
    @Override
    public boolean connect()
    {
        boolean isSuccess = false;
        UsbManager usbManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext())
        {
            UsbDevice usbDevice = deviceIterator.next();
            if (connectInfo.vendorID == usbDevice.getVendorId() && connectInfo.productID == usbDevice.getProductId())
            {
                //权限
                if (usbDevice != null && !usbManager.hasPermission(usbDevice)) {
                    // 如果权限不足 再次尝试请求
                    IntentFilter retryFilter = new IntentFilter();
                    // Without permission the device is skipped for now, and mUsbReceiver calls
                    // usbConnect once the user grants access. Every pass that finds permission
                    // missing registers the receiver again.
                    retryFilter.addAction(ACTION_USB_PERMISSION);
                    ctx.registerReceiver(mUsbReceiver, retryFilter);
                    PendingIntent mPermissionIntent = PendingIntent.getBroadcast(ctx, 0, new Intent(
                            ACTION_USB_PERMISSION), 0);
                    usbManager.requestPermission(usbDevice, mPermissionIntent);
                    continue;
                }else
                {
                    // The receiver is kept so that a later permission request can register it.
                }

                //连接
                usbConnect(usbDevice.getVendorId(), usbDevice.getProductId());

            }
        }
        return isSuccess;
    }

    @Override
    public void disconnect() {
        // Any exception is logged, including the one raised when no connection was ever opened.
        try
        {
            connection.close();
        }catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Sends with a 500 ms timeout and returns bulkTransfer's count, which is negative on failure;
     * an exception also gives -1.
     */
    @Override
    public int write(byte[] data) {
        try
        {
            int writeSize = connection.bulkTransfer(writeEndpoint,data, data.length, 500);
            return writeSize;
        }
        catch (Exception e)
        {
            Log.e("UsbSerialPortLink", "Exception during write", e);
        }
        return -1;//-1则为执行write发生异常
    }

    @Override
    public boolean isAliable()
    {
        return false;
    }

    /**
     * Waits up to 1000 ms; a negative result on timeout or failure reaches dataReceived, where the
     * size check drops it.
     */
    @Override
    public int read(byte[] data) {

        int readSize = connection.bulkTransfer(readEndpoint, data, data.length, 1000);
        return readSize;
    }


    /**
     * Searches the device list again by IDs, so it works both from connect and from the permission
     * receiver. It claims every interface with force, then takes bulk endpoints from the last
     * interface only. IN endpoints become readEndpoint and all others writeEndpoint, with later
     * ones overwriting earlier ones. E.g. bulk IN at index 0 and bulk OUT at index 1 give read 0
     * and write 1.
     */
    public void usbConnect(int vendorID, int productID) {
        UsbManager usbManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice usbDevice = deviceIterator.next();

            if (vendorID == usbDevice.getVendorId()
                    && productID == usbDevice.getProductId()) {

                // openDevice can return null; the failure is then reported through the callback.
                connection = usbManager.openDevice(usbDevice);
                if (connection == null) {
                    break;
                }
                for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
                    final UsbInterface usbIface = usbDevice.getInterface(i);
                    if (connection.claimInterface(usbIface, true)) {
                        Log.d("ddddd", "claimInterface " + i + " SUCCESS");
                    } else {
                        Log.d("ddddd", "claimInterface " + i + " FAIL");
                    }
                }
                UsbInterface intf = usbDevice.getInterface(usbDevice.getInterfaceCount() - 1);
                for (int i = 0; i < intf.getEndpointCount(); i++) {
                    if (intf.getEndpoint(i).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        if (intf.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_IN) {
                            readEndpoint = intf.getEndpoint(i); //read
                        } else {
                            writeEndpoint = intf.getEndpoint(i); //write
                        }
                    }
                }
                break;
            }
        }

        // Success needs an open connection and both endpoints; otherwise the callback gets false.
        // Exceptions thrown by the callback are logged so they stay inside this method.
        if (connection != null && readEndpoint != null && writeEndpoint != null)
        {
            try {
                connectedCallback.call(true);
            }catch (Exception e)
            {
                LogHelper.exception(e);
            }
        }else
        {
            try {
                connectedCallback.call(false);
            }catch (Exception e)
            {
                LogHelper.exception(e);
            }
        }
    }

    /**
     * On a granted permission with a device attached, connects through usbConnect; a denial is
     * only logged.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            // usb device perms success
                            usbConnect(device.getVendorId(), device.getProductId());
                        }
                    } else {
                        Log.d("error", "permission denied for device " + device);
                    }
                }
            }
        }
    };

    /**
     * Sends a vendor-specific control request with a 2000 ms timeout and returns controlTransfer's
     * result: the transferred length, or a negative value on failure.
     */
    public int write(int requestType, int request, int value,
                     int index, byte[] buffer, int length) // 厂商扩展请求
    {
        return connection.controlTransfer(requestType, request, value, index, buffer, length, 2000);
    }

}

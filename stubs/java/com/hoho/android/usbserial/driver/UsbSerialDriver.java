// Stand-in for com.hoho.android.usbserial.driver.UsbSerialDriver (usb-serial-for-android, not served in the API this
// project uses): one USB device and the serial ports it offers. Called members only.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}

// Stand-in for com.hoho.android.usbserial.driver.UsbSerialPort (usb-serial-for-android, not served in the API this
// project uses): one serial port of a USB device. Called members only.
package com.hoho.android.usbserial.driver;

public interface UsbSerialPort {
    UsbSerialDriver getDriver();
}

// Stand-in for com.hoho.android.usbserial.driver.UsbSerialProber (usb-serial-for-android, not served in the API this
// project uses). Without the library's table of known chips, every attached USB device is offered as a driver with
// one serial port, so the device list shows what is plugged in. Called members only.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<UsbSerialDriver>();
        // Empty list on a null manager, where the library throws.
        if (usbManager == null || usbManager.getDeviceList() == null) {
            return drivers;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            drivers.add(new SerialDriver(device));
        }
        return drivers;
    }

    private static class SerialDriver implements UsbSerialDriver {
        private final UsbDevice device;
        private final List<UsbSerialPort> ports;

        SerialDriver(UsbDevice device) {
            this.device = device;
            UsbSerialPort port = new UsbSerialPort() {
                @Override
                public UsbSerialDriver getDriver() {
                    return SerialDriver.this;
                }
            };
            // Always one port, even for chips the library splits into several.
            this.ports = Collections.singletonList(port);
        }

        @Override
        public UsbDevice getDevice() {
            return device;
        }

        @Override
        public List<UsbSerialPort> getPorts() {
            return ports;
        }
    }
}

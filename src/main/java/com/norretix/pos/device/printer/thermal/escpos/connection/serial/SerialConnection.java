/*
 * Opens the serial port at SERIAL_PORT_PATH with the chosen baud rate and hands its output stream
 * to DeviceConnection, which does the buffering and sending; closing goes through the parent
 * first, then the port.
 */
package com.norretix.pos.device.printer.thermal.escpos.connection.serial;

import android_serialport_api.SerialPort;

import com.norretix.pos.device.printer.thermal.escpos.connection.DeviceConnection;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosConnectionException;

import java.io.File;

/**
 * A printer on the device's first serial port (COM1, as the app's other serial code names it).
 */
public class SerialConnection extends DeviceConnection {
    public static final String SERIAL_PORT_PATH = "/dev/ttyS1";

    private final int baudRate;
    private SerialPort serialPort;

    public SerialConnection(Integer baudRate) {
        // A null baud rate falls back to 9600.
        this.baudRate = baudRate == null ? 9600 : baudRate;
    }

    @Override
    public SerialConnection connect() throws EscPosConnectionException {
        // A second connect keeps the port already open instead of opening it again.
        if (this.isConnected()) {
            return this;
        }
        try {
            // 8 data bits, no parity, 1 stop bit, no flow control.
            this.serialPort = new SerialPort(new File(SERIAL_PORT_PATH), this.baudRate, 0, 8, 0, 0, 0);
            this.outputStream = this.serialPort.getOutputStream();
        } catch (Exception e) {
            // On failure the port reference is dropped and outputStream is never assigned, so
            // isConnected stays false and send keeps throwing.
            this.serialPort = null;
            throw new EscPosConnectionException("Unable to open serial port " + SERIAL_PORT_PATH + ": " + e.getMessage());
        }
        return this;
    }

    @Override
    public SerialConnection disconnect() {
        // The parent closes the stream and clears the buffer before the port itself is closed.
        super.disconnect();
        if (this.serialPort != null) {
            this.serialPort.close();
            this.serialPort = null;
        }
        return this;
    }
}

/*
 * Collects command bytes in data until send writes and flushes them to outputStream in one go.
 * Subclasses open the stream in connect, and isConnected only checks whether that stream is set.
 * disconnect closes the stream and empties the buffer, so a later connect starts with nothing
 * pending.
 */
package com.norretix.pos.device.printer.thermal.escpos.connection;

import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A connection to a printer: bytes are collected by write and go out together on send.
 */
public abstract class DeviceConnection {
    protected OutputStream outputStream;
    /**
     * Never changed in place: every write and every clear assigns a new array.
     */
    protected byte[] data = new byte[0];

    /**
     * Opens the stream to the printer; subclasses set outputStream.
     */
    public abstract DeviceConnection connect() throws EscPosConnectionException;

    public boolean isConnected() {
        return this.outputStream != null;
    }

    /**
     * Appends to the bytes waiting for the next send.
     */
    public void write(byte[] bytes) {
        // Example: 10 queued bytes plus a 3-byte command give a new 13-byte array with the command
        // starting at index 10.
        byte[] merged = new byte[this.data.length + bytes.length];
        System.arraycopy(this.data, 0, merged, 0, this.data.length);
        System.arraycopy(bytes, 0, merged, this.data.length, bytes.length);
        this.data = merged;
    }

    /**
     * Sends the waiting bytes; they are cleared even when the send fails.
     */
    public void send() throws EscPosConnectionException {
        // When not connected this throws before the try, so the finally is skipped and the queued
        // bytes are kept.
        if (!this.isConnected()) {
            throw new EscPosConnectionException("Unable to send data to device.");
        }
        try {
            this.outputStream.write(this.data);
            this.outputStream.flush();
        } catch (IOException e) {
            throw new EscPosConnectionException(e.getMessage());
        } finally {
            this.data = new byte[0];
        }
    }

    public DeviceConnection disconnect() {
        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException e) {
                // A failing close is only logged; the stream is dropped anyway, so isConnected
                // turns false.
                e.printStackTrace();
            }
            this.outputStream = null;
        }
        this.data = new byte[0];
        return this;
    }
}

/*
 * Opens a serial device node under /dev, chosen from the COM name in the settings, and reads and
 * writes it through the port's file streams. connect runs from the BasePort constructor and stores
 * its result in isConnected, which initPort checks before starting the read and query loops.
 */
package com.norretix.pos.weight;

import android.util.Log;

import android_serialport_api.SerialPort;

import com.norretix.pos.util.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SerialPortLink extends BasePort {

    public static String SERIAL_PORT_COM1 = "ttyS1";//COM1
    public static String SERIAL_PORT_COM2 = "ttyS2";//COM2
    public static String SERIAL_PORT_COM3 = "ttyS3";//COM3
    private SerialPort port;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;


    public SerialPortLink(SerialConnectInfo connectInfo)
    {
        super(connectInfo);
    }

    /**
     * Maps COM1, COM2 and COM3 to ttyS1, ttyS2 and ttyS3; any other name, e.g. COM4, falls back to
     * ttyS1. A SecurityException or IOException while opening leaves isConnected false.
     */
    @Override
    public boolean connect() {
        boolean isSuccess = false;
        int portSpeed;
        try
        {
            portSpeed = Integer.valueOf(connectInfo.portSpeed);
        }
        catch (NumberFormatException e)
        {
            LogHelper.exception(e);
            return  false;
        }
        String portName = SERIAL_PORT_COM1;
        if (connectInfo.port.equals("COM1"))
        {
            portName = SERIAL_PORT_COM1;
        } else if (connectInfo.port.equals("COM2"))
        {
            portName = SERIAL_PORT_COM2;
        } else if (connectInfo.port.equals("COM3"))
        {
            portName = SERIAL_PORT_COM3;
        }

        try
        {
            port = new SerialPort(new File("/dev/" + portName), portSpeed, 0,8,0,0,0);
            inputStream = (FileInputStream) port.getInputStream();
            outputStream = (FileOutputStream) port.getOutputStream();
            isSuccess = true;

        }
        catch (SecurityException e)
        {
            LogHelper.exception(e);
        }
        catch (IOException e)
        {
            LogHelper.exception(e);
        }

        isConnected = isSuccess;
        return isSuccess;
    }

    /**
     * If closing the input stream throws, the output stream close is skipped, but port.close still
     * runs.
     */
    @Override
    public void disconnect() {
        try
        {
            inputStream.close();
            outputStream.close();
        }
        catch (IOException e)
        {
            LogHelper.exception(e);
        }
        port.close();
    }

    @Override
    public int write(byte[] data) {
        try
        {
            outputStream.write(data);
        }
        catch (IOException e)
        {
            Log.e("SerialPortLink", "Exception during write", e);
        }
        return -1;
    }

    @Override
    public boolean isAliable()
    {
        return false;
    }

    /**
     * Blocks until bytes arrive and returns the stream's count, at most data.length. An
     * IOException gives -1, which the base reader passes on and the Brecknell parser ignores,
     * since it needs a size above zero.
     */
    @Override
    public int read(byte[] data) {

        int size = -1;
        try {
            size = inputStream.read(data,0,data.length);
            return size;
        }catch (IOException e) {
            LogHelper.exception(e);
            return size;
        }
    }
}

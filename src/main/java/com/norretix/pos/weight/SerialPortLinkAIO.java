/*
 * Opens a USB-to-serial adapter as a tty device. The vendor ID picks a kernel driver name, and the
 * driver links of ttyUSB0 and ttyUSB1 are listed through a command. The first node whose listing
 * names that driver is opened as a serial port. Reads and writes then go through the port's file
 * streams, and connect's result is kept in isConnected for initPort.
 */
package com.norretix.pos.weight;

import android.util.Log;

import android_serialport_api.SerialPort;

import com.norretix.pos.util.LogHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SerialPortLinkAIO extends BasePort {

    private SerialPort port;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;

    public SerialPortLinkAIO(SerialConnectInfo connectInfo)
    {
        super(connectInfo);
    }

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
        // A vendor ID with no known chipset, or no matching driver link, gives null, and connect
        // reports failure without opening anything.
        String portName = getUSBpath(getChipset(connectInfo.vendorID));//USB转串口，获取端口的地址。
        if (portName == null)
        {
            return false;
        }

        try
        {
            // A null portName would make new File throw an exception not caught below, so it
            // returns early above.
            port = new SerialPort(new File(portName), portSpeed, 0,8,0,0,0);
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
     * Closes in the same order as the plain serial link: the streams, then the port, which closes
     * even when a stream close throws.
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
     * Returns the stream's byte count, or -1 when the read throws.
     */
    @Override
    public int read(byte[] data)
    {
        int size = -1;
        try {
            size = inputStream.read(data,0,data.length);
            return size;
        }catch (IOException e) {
            LogHelper.exception(e);
            return size;
        }
    }


    /**
     * Checks ttyUSB0 before ttyUSB1, so when both use the same driver the first wins. With a null
     * chipset, the first output line makes contains throw a NullPointerException, which the catch
     * turns into null. Empty output also ends in null.
     */
    private String getUSBpath(String chipset)
    {
        String cmd0 = "ls -al /sys/class/tty/ttyUSB0/device/driver";
        String cmd1 = "ls -al /sys/class/tty/ttyUSB1/device/driver";

        try {

            ArrayList<String> list0 = shellCmd(cmd0);
            if (list0 == null)
            {
                return null;
            }

            for (String p : list0) {
                if (p.contains(chipset))
                {
                    return "/dev/ttyUSB0";
                }
            }

            ArrayList<String> list1 = shellCmd(cmd1);
            if (list1 == null)
            {
                return null;
            }

            for (String p : list1) {
                if (p.contains(chipset))
                {
                    return "/dev/ttyUSB1";
                }
            }
        }catch (Exception e) {
            LogHelper.exception(e);
        }
        return null;
    }

    /**
     * Only two vendor IDs map to a driver name: 1659 to pl2303 and 1027 to ftdi_sio. Every other
     * ID gives null.
     */
    private String getChipset(int vendorID)
    {
        String chipset = null;
        if (vendorID == 1659)
        {
            chipset = "pl2303";
        } else if (vendorID == 1027)
        {
            chipset = "ftdi_sio";
        }
        return chipset;
    }

    /**
     * Runs the command without a shell and collects its standard output line by line until the
     * stream ends. Failures from exec or reading propagate to the caller.
     */
    private static ArrayList<String> shellCmd(String command) throws Exception {

        ArrayList<String> list = new ArrayList();
        Runtime runtime = Runtime.getRuntime();
        Process process = runtime.exec(command);

        InputStream is = process.getInputStream();
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);
        String line = null;
        while ((line = br.readLine()) != null) {
            list.add(line);
        }
        return list;
    }
}

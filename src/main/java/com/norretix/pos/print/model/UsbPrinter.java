/*
 * Prints a raw byte job to a USB-serial printer identified by vendor and product id. The
 * constructor reads the id pair and baud rate configured for the printer code from OperationBL.
 * print scans the devices UsbManager reports. For each one with that id pair, it opens the first
 * serial port its driver exposes, configures it, sends a fixed three-byte command, pauses, then
 * sends the job. The result is 1 in every case, including setup failures.
 */
package com.norretix.pos.print.model;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.norretix.pos.business.us.OperationBL;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;

public class UsbPrinter implements IPrinter
{
	private static String 		    TAG							= "UsbPrinter";
    Context mContext				= null;
    String printType				= null;
    OperationBL operationBL			= null;
	UsbManager usbManager			= null;

	// 적용된 USB의 VID, PID
	int vid;
	int pid;
	int baudRate;
	/*
	 * 생성자
	 * 
	 * printType : 10=영수증 출력, 20=주문서 출력, 31=주방 출력
	 */
	public UsbPrinter(Context context, String type)
	{
		mContext				= context;
		operationBL				= OperationBL.getInstance(mContext);
		printType				= type;
		
		// The -1 defaults and 9600 baud remain for a code other than "31", "20" or "10"; since USB
		// ids are 16-bit unsigned, no device then matches and print sends nothing.
		vid						= -1;
		pid						= -1;
		baudRate				= 9600;
		
		usbManager = (UsbManager) mContext.getSystemService (Context.USB_SERVICE);

		if(printType.equalsIgnoreCase("31")) { // Kitchen
			// parseInt throws NumberFormatException if a stored id or baud rate is blank or not
			// numeric.
			vid							= Integer.parseInt(operationBL.getKitchenPrinterUSBVId());
			pid							= Integer.parseInt(operationBL.getKitchenPrinterUSBPId());
			baudRate					= Integer.parseInt(operationBL.getKitchenPrinterUSBVBaudRate());
		}else if(printType.equalsIgnoreCase("20")) { // 주문서(프린터)
			vid							= Integer.parseInt(operationBL.getOrderPrinterUSBVId());
			pid							= Integer.parseInt(operationBL.getOrderPrinterUSBPId());
			baudRate					= Integer.parseInt(operationBL.getOrderPrinterUSBVBaudRate());
		}else if(printType.equalsIgnoreCase("10")) { // 영수증 프린터
			vid							= Integer.parseInt(operationBL.getReceiptPrinterUSBVId());
			pid							= Integer.parseInt(operationBL.getReceiptPrinterUSBPId());
			baudRate					= Integer.parseInt(operationBL.getReceiptPrinterUSBVBaudRate());
		}
	}
	// byte[]
	@Override
	public int print(Object obj)
	{
		byte[]		data		= (byte[])obj;

		//USB LIST
		HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		UsbDevice usb = null;
		
		//UsbSerial용
		UsbSerialPort  sPort = null;
		UsbDeviceConnection connection = null;
		UsbSerialDriver  driver = null;

        // The scan does not stop after a successful print, so each connected device matching the
        // id pair receives the job.
        while(deviceIterator.hasNext()){
        	usb = deviceIterator.next();

			if(vid == usb.getVendorId() && pid == usb.getProductId() ){ // 등록한 VID,PID USB기기 가 연결되어 있으면, 
				// probeDevice returns null when no known usb-serial driver fits the device, and
				// that device is skipped.
				driver = UsbSerialProber.getDefaultProber().probeDevice(usb);
				if(driver != null) {
					// only the first port of the driver is used
					Iterator<UsbSerialPort> ls = driver.getPorts().iterator();
					if(ls.hasNext()) {
						
						sPort = ls.next();
						
						connection = usbManager.openDevice(sPort.getDriver().getDevice());
						if (connection == null)
						{
							// A device that cannot be opened ends the whole print call, so later
							// matching devices are not tried.
							return 1;
						}
						
						try{
							sPort.open(connection);
							// The line is set to 8 data bits, one stop bit and no parity at the
							// configured baud rate, e.g. 9600.
							sPort.setParameters(baudRate, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
						}catch(IOException e){
							Log.e(TAG, "Error setting up device: " + e.getMessage(), e);

							try {
								sPort.close();

							} catch(IOException e2){
							}
							return 1;
						}
						
						if(sPort != null) {
							try {
								sPort.write(new byte[] { 0x1b,' ',0x01 }, 10000); // 10sec Timeout
								try {
									// Gives the printer 100 ms after the prefix command before the
									// job arrives.
									Thread.sleep(100);
								} catch (InterruptedException e) {
								}
								
								Log.e(TAG, " " + new String(data));
								
								sPort.write(data,10000); // 10sec Timeout
							}
							catch (UnsupportedEncodingException e)
							{
								e.printStackTrace();
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
					}
				}
            }
					           
        }

		return 1;
	}
	
}

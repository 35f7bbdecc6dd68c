/*
 * Sends raw byte print jobs to a Bluetooth printer through one of the app-wide
 * BluetoothPrintService connections. The constructor maps the printer code ("10", "20" or "31") to
 * the Bluetooth address stored in OperationBL. It then picks the service in
 * DefaultApp.mPrintServiceList whose device has that address. print writes printer setup commands
 * followed by the job through that service, and does nothing when no service matched.
 */
package com.norretix.pos.print.model;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.print.BluetoothPrintService;
import com.woosim.printer.WoosimCmd;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;

public class BluetoothPrinter	implements IPrinter {
    private static String 			   TAG							= "UsbPrinter";
    Context mContext					= null;
    String printType					= null;
    OperationBL operationBL				= null;


    DefaultApp defaultApp   = DefaultApp_.getInstance();
    private BluetoothPrintService currentPrintService;


    public BluetoothPrinter(Context context, String type)
    {
        mContext				=context;
        operationBL				= OperationBL.getInstance(mContext);
        printType				= type;
        currentPrintService     = null;
        String address = "";

        if (type.equalsIgnoreCase("31")) { // 주방(주문서)프린터
            address = operationBL.getKitchenPrinterBluetooth();
        } else if (type.equalsIgnoreCase("20")) { // 주문서(프린터)
            address = operationBL.getOrderPrinterBluetooth();
        } else if (type.equalsIgnoreCase("10")) { // 영수증 프린터
            address = operationBL.getReceiptPrinterBluetooth();
        }

        // The list is shared app-wide; creating it here keeps the loop below from failing on null,
        // although a freshly created empty list yields no match.
        if(DefaultApp.mPrintServiceList == null){
            DefaultApp.mPrintServiceList = new ArrayList<BluetoothPrintService>();
        }

        // The first service with a matching address wins; an unrecognised type code leaves address
        // empty.
        for(BluetoothPrintService service : DefaultApp.mPrintServiceList){
            if (service.device.getAddress().equals(address)) {
                currentPrintService     = service;
                break;
            }
        }

    }



    @Override
    public int print(Object obj)
    {
        // Callers get 1 whether or not anything was written.
        if(currentPrintService != null) {
            print((byte[]) obj, currentPrintService);
        }
        return 1;
    }

    private int print(byte[] data, BluetoothPrintService service)
    {
        // An empty job sends no init or code-table commands; only the write of the data itself is
        // inside the try below.
        if (data.length > 0) {
            service.write(WoosimCmd.initPrinter());
            service.write(WoosimCmd.setCodeTable(1, 255, 0));
        }

        try
        {
            service.write(data);
        }
        catch (Exception e)
        {
            BackgroundExecutor.cancelAll("excutePrint", true);
            Log.e(TAG, e.getMessage());
        }
        return 1;
    }

}

/*
 * Decides from a print kind such as "Receipt", "OrderCheck", "Kitchen", "VoidKitchen" or "Fire"
 * whether printing is enabled and which printer code to use, then returns an IPrinter for it.
 * Kinds not in printerTypeMap are handled as receipts.
 */
package com.norretix.pos.print.model;

import android.content.Context;

import com.norretix.pos.business.us.OperationBL;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;

public	class PrinterFactory {
    // print kind -> printer code (20=주문서, 31=주방); other kinds fall back to 10 (영수증)
    private static final Map<String, String> printerTypeMap	= new HashMap<String, String>() {{
        put("OrderCheck",		"20");
        put("Kitchen",			"31");
        put("VoidKitchen",		"31");
        put("Fire",				"31");
    }};
	String printerType										= "";

	private PrinterFactory() { }
	
	// Receipt, OrderCheck, Kitchen, VoidKitchen, Fire ...
	public static final IPrinter createPrinter(Context context, String gubun) {

        OperationBL operationBL	= OperationBL.getInstance(context);
        String printerType		= "";
		// Returns null when the matching printer is switched off, so callers must check before
		// printing; a null gubun passes this check but throws NullPointerException on the next
		// one.
		if("OrderCheck".equals(gubun)) {
            if(!operationBL.getOrderPrinterUse()) {
                return null;
            }
            printerType			= operationBL.getOrderPrinterType();
		}else if(gubun.equals("Kitchen") || gubun.equals("VoidKitchen") || gubun.equals("Fire")){
            if(!operationBL.getKitchenPrinterUse()) {
                return null;
            }
            printerType			= operationBL.getKitchenPrinterType();
		}else{
            if(!operationBL.getReceiptPrinterUse()) {
                return null;
            }
            printerType			= operationBL.getReceiptPrinterType();
		}

        // The code handed on comes from printerTypeMap: "Fire" gives "31", while "Receipt" or any
        // unlisted kind gives the default "10".
        printerType				= MapUtils.getString(printerTypeMap, gubun, "10");


		// Every enabled kind yields a BluetoothPrinter.
		IPrinter printer = new BluetoothPrinter(context, printerType);

        return printer;
	}
}

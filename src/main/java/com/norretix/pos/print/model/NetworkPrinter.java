/*
 * Prints a raw byte job to a TCP printer. The constructor reads the host and port configured for
 * the printer code ("31" kitchen, "20" order sheet, "10" receipt) from OperationBL. Each print
 * call opens a fresh socket, writes the whole job and closes it.
 */
package com.norretix.pos.print.model;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.business.us.OperationBL;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.net.Socket;

import org.androidannotations.api.BackgroundExecutor;

public class NetworkPrinter implements IPrinter {
	private static String 			   TAG							= "NetworkPrinter";
    Context mContext					= null;
    String printType					= null;
    OperationBL operationBL				= null;
	
	String ip;
	int port;
	String printer						= "";
	Socket socket						= null;
	
	public NetworkPrinter(Context context, String type) {
		mContext						= context;
		operationBL						= OperationBL.getInstance(mContext);
		printType						= type;
		
		if(printType.equalsIgnoreCase("31")) { // Kitchen
			ip							= operationBL.getKitchenPrinterIPIp();
			// Integer.parseInt throws NumberFormatException for a blank or non-numeric stored
			// port; an unknown code leaves ip null and port 0.
			port						= Integer.parseInt(operationBL.getKitchenPrinterIPPort());
		}else if(printType.equalsIgnoreCase("20")) { // 주문서(프린터)
			ip							= operationBL.getOrderPrinterIPIp();
			port						= Integer.parseInt(operationBL.getOrderPrinterIPPort());
		}else if(printType.equalsIgnoreCase("10")) { // 영수증 프린터
			ip							= operationBL.getReceiptPrinterIPIp();
			port						= Integer.parseInt(operationBL.getReceiptPrinterIPPort());
		}
	}
	
	@Override
	public int print(Object obj) {
		try{
			// The Socket constructor connects before returning, so a failed connect goes straight
			// to the catch block.
			socket					= new Socket(ip, port);

			if(socket.isConnected()) {
				OutputStream out	= socket.getOutputStream();
				BufferedOutputStream bo = new BufferedOutputStream(out);

				bo.write((byte[]) obj);
				bo.flush();
				// Closing the buffered stream also closes the socket's output stream and with it
				// the socket.
				bo.close();
				
				Log.i(TAG, "Print success");
			}
			
			socket.close();
		}catch(Exception ex){			
			BackgroundExecutor.cancelAll("excutePrint", true);			
			
			Log.e(TAG, ex.getMessage());			
		}
		return 1;
	}
}

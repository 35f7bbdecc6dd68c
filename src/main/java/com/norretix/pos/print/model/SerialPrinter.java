/*
 * Prints a raw byte job through the SerialPort that DeviceController holds for a printer code
 * ("10" receipt, "20" order sheet, "31" kitchen), looked up once when the printer is built. A
 * missing port is only logged, at construction, and makes print write nothing.
 */
package com.norretix.pos.print.model;

import android.content.Context;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.util.DeviceController;

public class SerialPrinter implements IPrinter {
    private static String TAG = "SerialPrinter";
    Context mContext = null;
    String printType = null;
    OperationBL operationBL = null;
    SerialPort serialPort = null;

    /*
     * printType : 10=영수증 출력, 20=주문서 출력, 31=주방 출력
     */
    public SerialPrinter(Context context, String type) {
        mContext = context;
        operationBL = OperationBL.getInstance(mContext);
        printType = type;

        serialPort = DeviceController.getInstance().getSerialPort(type);
        if (serialPort == null) {
            if (type.equals("10")) { // 영수증 출력
                Log.d(TAG, "영수증 출력 실패.영수증 프린터 연결을 확인해주세요...");
            } else if (type.equals("20")) { // 주문서 출력
                Log.d(TAG, "주문서 출력 실패.주문서 프린터 연결을 확인해주세요...");
            } else if (type.equals("31")) { // 주방 출력
                Log.d(TAG, "주방(주문서) 출력 실패.주방 프린터 연결을 확인해주세요...");
            }
        }
    }

    @Override
    public int print(Object obj) {
        try {
            Log.d(TAG, "시리얼포트 쓰기 시작 ===================>");

            // The loop body runs exactly once, writing the whole job to the port's output stream.
            for (int i = 0; i < 1; i++) {
                if (serialPort != null) {
                    serialPort.getOutputStream().write((byte[]) obj);
                }
            }

            Log.d(TAG, "시리얼포트 쓰기 완료 ===================>");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Error = " + e.getMessage(), e);
        }
        return 1;
    }
}

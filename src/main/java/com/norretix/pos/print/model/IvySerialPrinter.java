/*
 * Prints a raw byte job to a serial printer through the IvySerialPort that DeviceController holds
 * for the printer code ("10" receipt, "20" order sheet, "31" kitchen). The port is looked up once,
 * at construction. If none is available, the constructor logs which printer is missing and print
 * later only logs.
 */
package com.norretix.pos.print.model;

import android.content.Context;
import android.util.Log;

import android_serialport_api.IvySerialPort;

import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.util.DeviceController;

public class IvySerialPrinter implements IPrinter {
    private static String TAG = "IvySerialPrinter";
    Context mContext = null;
    String printType = null;
    OperationBL operationBL = null;
    IvySerialPort serialPort = null;

    /*
     * printType : 10=영수증 출력, 20=주문서 출력, 31=주방 출력
     */
    public IvySerialPrinter(Context context, String type) {
        mContext = context;
        operationBL = OperationBL.getInstance(mContext);
        printType = type;

        serialPort = DeviceController.getInstance().getIvySerialPort(type);
        if (serialPort == null) {
            if (type.equals("10")) { // 영수증 출력
                Log.i(TAG, "영수증 출력 실패.영수증 프린터 연결을 확인해주세요...");
            } else if (type.equals("20")) { // 주문서 출력
                Log.i(TAG, "주문서 출력 실패.주문서 프린터 연결을 확인해주세요...");
            } else if (type.equals("31")) { // 주방 출력
                Log.i(TAG, "주방(주문서) 출력 실패.주방 프린터 연결을 확인해주세요...");
            }
        }
    }

    @Override
    public int print(Object obj) {
        Log.d(TAG, "시리얼포트 쓰기 시작 ===================>");
        if (serialPort == null) {
            Log.d(TAG, "시리얼포트 는 널 ===================>");
        } else {
            // obj must be a byte[]; the result is 1 whether the port was null or the send ran.
            serialPort.send((byte[]) obj);
        }

        Log.d(TAG, "시리얼포트 쓰기 완료 ===================>");
        return 1;
    }
}

// Stand-in for com.prints.printerservice.IPrinterService, the AIDL interface of the Kozen (D1/AP80) built-in printer
// service, which exists only on that device. Only the methods the app calls; the service that answers them is the
// stand-in in com.jalmetro.AP80.printerlibrary.InnerPrinterManager.
package com.prints.printerservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinterService extends IInterface {
    /** Raster/ESC bytes of a whole print job. */
    void sendPackageData(byte[] data) throws RemoteException;

    /** Raw ESC/POS command bytes (cut etc.). */
    void sendRAWData(byte[] data, IPrinterCallback callback) throws RemoteException;

    /** Feeds the paper by n lines. */
    void printWrapPaper(int n, IPrinterCallback callback) throws RemoteException;

    /** 0 when the printer is not ready (cover open / no printer). */
    int printerHSStart(IPrinterCallback callback) throws RemoteException;

    /** True when paper is present. */
    boolean printerPaper(IPrinterCallback callback) throws RemoteException;

    void setPrinterSpeed(int level, IPrinterCallback callback) throws RemoteException;

    int updatePrinterState(IPrinterCallback callback) throws RemoteException;
}

// Stand-in for com.prints.printerservice.IPrinterCallback, the AIDL callback of the Kozen (D1/AP80) built-in printer
// service, which exists only on that device. Same members as the AIDL the app calls; Stub is the local-binder base that
// the app subclasses.
package com.prints.printerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinterCallback extends IInterface {
    void onStart() throws RemoteException;

    void onException(int code, String msg) throws RemoteException;

    void onLength(long current, long total) throws RemoteException;

    void onComplete() throws RemoteException;

    abstract class Stub extends Binder implements IPrinterCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

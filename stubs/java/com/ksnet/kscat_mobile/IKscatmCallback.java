// Stand-in for the AIDL callback of the KSNET KSCAT mobile agent app (com.ksnet.kscat_mobile), which
// can't be had: the shape generated AIDL code has (IInterface + Binder Stub + Proxy), members the
// app calls only (KSNETCatHandler: onUpdate).
package com.ksnet.kscat_mobile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKscatmCallback extends IInterface {

    void onUpdate(int eventCode, byte[] responseBuffer) throws RemoteException;

    abstract class Stub extends Binder implements IKscatmCallback {
        static final String DESCRIPTOR = "com.ksnet.kscat_mobile.IKscatmCallback";
        static final int TRANSACTION_onUpdate = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IKscatmCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IKscatmCallback) return (IKscatmCallback) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onUpdate) {
                data.enforceInterface(DESCRIPTOR);
                onUpdate(data.readInt(), data.createByteArray());
                if (reply != null) reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IKscatmCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onUpdate(int eventCode, byte[] responseBuffer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(eventCode);
                    data.writeByteArray(responseBuffer);
                    remote.transact(TRANSACTION_onUpdate, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

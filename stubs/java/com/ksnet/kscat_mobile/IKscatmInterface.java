// Stand-in for the AIDL service interface of the KSNET KSCAT mobile agent app (bound as
// com.ksnet.kscat_mobile/.KscatmService), which can't be had: the shape generated AIDL code has,
// members the app calls only (KSNETCatHandler: registerCallback, unregisterCallback, sendMessage).
package com.ksnet.kscat_mobile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IKscatmInterface extends IInterface {

    void registerCallback(IKscatmCallback callback) throws RemoteException;

    void unregisterCallback(IKscatmCallback callback) throws RemoteException;

    void sendMessage(int messageType, byte[] telegram) throws RemoteException;

    abstract class Stub extends Binder implements IKscatmInterface {
        static final String DESCRIPTOR = "com.ksnet.kscat_mobile.IKscatmInterface";
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_sendMessage = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IKscatmInterface asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IKscatmInterface) return (IKscatmInterface) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    registerCallback(IKscatmCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_unregisterCallback:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterCallback(IKscatmCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_sendMessage:
                    data.enforceInterface(DESCRIPTOR);
                    sendMessage(data.readInt(), data.createByteArray());
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            if (reply != null) reply.writeNoException();
            return true;
        }

        private static class Proxy implements IKscatmInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, IKscatmCallback callback, int type, byte[] telegram, boolean withMessage)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (withMessage) {
                        data.writeInt(type);
                        data.writeByteArray(telegram);
                    } else {
                        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(IKscatmCallback callback) throws RemoteException {
                call(TRANSACTION_registerCallback, callback, 0, null, false);
            }

            @Override
            public void unregisterCallback(IKscatmCallback callback) throws RemoteException {
                call(TRANSACTION_unregisterCallback, callback, 0, null, false);
            }

            @Override
            public void sendMessage(int messageType, byte[] telegram) throws RemoteException {
                call(TRANSACTION_sendMessage, null, messageType, telegram, true);
            }
        }
    }
}

// Stand-in for the AIDL callback of the Smartro V-CAT agent app (package service.vcat.smartro.com.vcat),
// which can't be had: the shape generated AIDL code has, members the app calls only
// (DRANODEXHandler: onServiceEvent, onServiceResult, both JSON text).
package service.vcat.smartro.com.vcat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Carries event and result JSON back to the app: Proxy sends the interface token and one string as
 * a synchronous transaction, and Stub checks the token, reads the string and calls onServiceEvent
 * or onServiceResult by code, numbered from FIRST_CALL_TRANSACTION in declaration order as
 * generated AIDL numbers them.
 */
public interface SmartroVCatCallback extends IInterface {

    void onServiceEvent(String eventJson) throws RemoteException;

    void onServiceResult(String resultJson) throws RemoteException;

    abstract class Stub extends Binder implements SmartroVCatCallback {
        static final String DESCRIPTOR = "service.vcat.smartro.com.vcat.SmartroVCatCallback";
        static final int TRANSACTION_onServiceEvent = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onServiceResult = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SmartroVCatCallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SmartroVCatCallback) return (SmartroVCatCallback) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onServiceEvent || code == TRANSACTION_onServiceResult) {
                data.enforceInterface(DESCRIPTOR);
                String json = data.readString();
                if (code == TRANSACTION_onServiceEvent) onServiceEvent(json); else onServiceResult(json);
                if (reply != null) reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements SmartroVCatCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(json);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onServiceEvent(String eventJson) throws RemoteException {
                call(TRANSACTION_onServiceEvent, eventJson);
            }

            @Override
            public void onServiceResult(String resultJson) throws RemoteException {
                call(TRANSACTION_onServiceResult, resultJson);
            }
        }
    }
}

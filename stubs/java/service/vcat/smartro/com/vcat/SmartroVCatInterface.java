// Stand-in for the AIDL service interface of the Smartro V-CAT agent app (bound with action
// dranodex.vcat.action, package service.vcat.smartro.com.vcat), which can't be had: the shape generated
// AIDL code has, members the app calls only (DRANODEXHandler: executeService, postExtraData, cancelService).
package service.vcat.smartro.com.vcat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Lets the app drive the agent service: Proxy packs the request JSON, extra JSON or nothing, plus
 * a callback binder for executeService, into a synchronous transaction, and Stub unpacks the same
 * layout in the same order, turning the received binder back into a SmartroVCatCallback through
 * its asInterface.
 */
public interface SmartroVCatInterface extends IInterface {

    void executeService(String requestJson, SmartroVCatCallback callback) throws RemoteException;

    void postExtraData(String extraJson) throws RemoteException;

    void cancelService() throws RemoteException;

    abstract class Stub extends Binder implements SmartroVCatInterface {
        static final String DESCRIPTOR = "service.vcat.smartro.com.vcat.SmartroVCatInterface";
        static final int TRANSACTION_executeService = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_postExtraData = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_cancelService = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SmartroVCatInterface asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SmartroVCatInterface) return (SmartroVCatInterface) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_executeService:
                    data.enforceInterface(DESCRIPTOR);
                    String json = data.readString();
                    executeService(json, SmartroVCatCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_postExtraData:
                    data.enforceInterface(DESCRIPTOR);
                    postExtraData(data.readString());
                    break;
                case TRANSACTION_cancelService:
                    data.enforceInterface(DESCRIPTOR);
                    cancelService();
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            if (reply != null) reply.writeNoException();
            return true;
        }

        private static class Proxy implements SmartroVCatInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, String json, SmartroVCatCallback callback, boolean withCallback)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // cancelService with no JSON writes nothing after the token, so the Stub reads
                    // no string for that code, as for a method with no arguments.
                    if (json != null || code != TRANSACTION_cancelService) data.writeString(json);
                    if (withCallback) data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void executeService(String requestJson, SmartroVCatCallback callback) throws RemoteException {
                call(TRANSACTION_executeService, requestJson, callback, true);
            }

            @Override
            public void postExtraData(String extraJson) throws RemoteException {
                call(TRANSACTION_postExtraData, extraJson, null, false);
            }

            @Override
            public void cancelService() throws RemoteException {
                call(TRANSACTION_cancelService, null, null, false);
            }
        }
    }
}

/*
 * Binds to the daemon service in package net.jt.pos.demon and exchanges requests with it over
 * Messenger IPC. init creates the single instance, whose ServiceConnection stores the service
 * Messenger, sets the static mBound flag and rebinds after a disconnect. getInstance returns that
 * instance, and destroy unbinds and clears it, so init must run again afterwards. jtdmProcess
 * packs a request code, hash code and payload into a Message with a reply Messenger, logs the
 * payload, sends it, and hands the daemon's reply to a RequestCallback on the main thread.
 */
package net.jt.pos.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;

@SuppressWarnings("ALL")
public class JTNetPosManager {

    private static final String TAG = JTNetPosManager.class.getSimpleName();

    static JTNetPosManager jtNetPosManager;
    static boolean mBound;
    static ServiceConnection mConnection;

    Messenger mService = null;

    JTNetPosManager(final Context context) {

        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {

                mService = new Messenger(service);
                mBound = true;
                JTNetLog.e(TAG, "onServiceConnected");
                JTNetLog.textLog("ServiceConnection", "onServiceConnected");
            }

            public void onServiceDisconnected(ComponentName className) {

                mService = null;
                mBound = false;
                JTNetLog.e(TAG, "onServiceDisconnected");
                JTNetLog.textLog("[ServiceConnection]", "onServiceDisconnected");
                // Rebinds with the Context captured at construction, so the SDK keeps trying to
                // reach the daemon after a disconnect.
                connect(context);
            }
        };

        connect(context);
    }

    /**
     * 데몬과 JAR 연결 수립 시도
     */
    private void connect(Context context) {
        Intent intent = new Intent();
        intent.setAction("net.jt.pos.demon.JTNetDemon");
        intent.setPackage("net.jt.pos.demon");
        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * JAR 초기화
     */
    public static void init(Context context) {

        // Only the first call constructs and binds; later calls are ignored until destroy clears
        // the instance.
        if (jtNetPosManager == null) {
            jtNetPosManager = new JTNetPosManager(context);
        }
    }

    /**
     * JAR 사용을 위해 호출
     */
    public static JTNetPosManager getInstance() {

        if (jtNetPosManager == null) {
            // Reached when init has not run yet or destroy has cleared the instance.
            throw new RuntimeException("init() required!!!");
        }

        return jtNetPosManager;
    }

    /**
     * 데몬과 정상 Binding 여부 반환
     */
    public static boolean isBound() {

        // True only between onServiceConnected and a disconnect or destroy; jtdmProcess sends
        // nothing while this is false.
        return mBound;
    }

    /**
     * JAR 파괴
     */
    public void destroy(Context context) {
        try {
            // Unbinds only after onServiceConnected has run. An IllegalArgumentException from
            // unbinding is logged, not rethrown.
            if (context != null && mService != null)
                context.unbindService(mConnection);
        } catch (IllegalArgumentException e) {
            JTNetLog.textLog("IllegalArgument", "Jar Destroy : " + e.getMessage());
        }

        mBound = false;
        jtNetPosManager = null;
    }

    /**
     * 요청 및 응답 수신
     */
    public void jtdmProcess(int requestCode, byte[] arrRequestMsg, final RequestCallback requestCallback) {

        // The shorter overloads all funnel into the five-argument form, defaulting hashCode to -1
        // and isDemon to false.
        jtdmProcess(requestCode, arrRequestMsg, false, requestCallback);
    }

    public void jtdmProcess(int requestCode, byte[] arrRequestMsg, int hashCode, final RequestCallback requestCallback) {

        jtdmProcess(requestCode, arrRequestMsg, hashCode, false, requestCallback);
    }

    public void jtdmProcess(int requestCode, byte[] arrRequestMsg, boolean isDemon, final RequestCallback requestCallback) {

        jtdmProcess(requestCode, arrRequestMsg, -1, isDemon, requestCallback);
    }

    public void jtdmProcess(int requestCode, byte[] arrRequestMsg, int hashCode, boolean isDemon, final RequestCallback requestCallback) {

        // While unbound, the request is dropped: nothing is sent and the callback is never
        // invoked.
        if (!mBound) {
            JTNetLog.textLog("jtdmProcess", "!mBound");
            return;
        }

        // what carries the request code and arg1 the hash code; arg2 is always 0.
        Message msg = Message.obtain(null, requestCode, hashCode, 0);
        final int LogCode = requestCode;
        // Replies are handled on the main Looper, so onResponse runs on the UI thread. The
        // RESPONSE_MSG bytes are logged as EUC-KR text, or in the default charset if that encoding
        // is unavailable, before the callback sees the Message.
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {

                if (requestCallback != null) {
                    try {
                        JTNetLog.textLog(LogCode, "DAEMON_POS", new String(msg.getData().getByteArray(BUNDLE.KEY.RESPONSE_MSG.toString()), "euc-kr"));
                    } catch (UnsupportedEncodingException e) {
                        JTNetLog.textLog(LogCode, "DAEMON_POS", new String(msg.getData().getByteArray(BUNDLE.KEY.RESPONSE_MSG.toString())));
                    }
                    requestCallback.onResponse(msg);
                } else {
                    JTNetLog.textLog("DAEMON_POS", "requestCallback is null");
                }
            }
        });

        Bundle bundle = new Bundle();
        // Bundle keys are the enum constant names, so the daemon side must use the same strings.
        bundle.putParcelable(BUNDLE.KEY.MESSENGER.toString(), messenger);
        bundle.putBoolean(BUNDLE.KEY.IS_DEMON_JOB.toString(), isDemon);
        bundle.putByteArray(BUNDLE.KEY.REQUEST_MSG.toString(), arrRequestMsg);
        msg.setData(bundle);

        try {
            // A null payload is logged as its request code alone. Otherwise the payload is decoded
            // as EUC-KR and logged under POS_DAEMON, where JTNetLog applies its masking rules.
            if (arrRequestMsg == null) {
                String temp = String.format("Request Code [%d]", LogCode);
                JTNetLog.textLog(requestCode, "POS_DAEMON", temp);
            } else {
                JTNetLog.textLog(requestCode, "POS_DAEMON", new String(arrRequestMsg, "euc-kr"));
            }
        } catch (UnsupportedEncodingException e) {
            if (arrRequestMsg == null) {
                String temp = String.format("Request Code [%d]", LogCode);
                JTNetLog.textLog(requestCode, "POS_DAEMON", temp);
            } else {
                JTNetLog.textLog(requestCode, "POS_DAEMON", new String(arrRequestMsg));
            }
        }

        try {
            mService.send(msg);
        } catch (RemoteException e) {
            JTNetLog.textLog("POS_DAEMON", "mService Send Remote Exception");
            e.printStackTrace();
        }
    }

    /**
     * 응답 처리를 위한 콜백
     */
    public interface RequestCallback {
        void onResponse(Message msg);
    }

    /**
     * Only REQUEST_MSG, RESPONSE_MSG, MESSENGER and IS_DEMON_JOB are read or written by
     * JTNetPosManager itself.
     */
    public static class BUNDLE {
        /**
         * 키 리스트
         */
        public enum KEY {
            REQUEST_MSG,
            RESPONSE_MSG,
            MESSENGER,
            IS_DEMON_JOB,
            LIMIT_TIME,
            IS_SIGN_PAD_VIEW_WRITABLE,
            EXCEPTION,
            RESULT,
        }
    }
}

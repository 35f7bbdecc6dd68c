/*
 * Carries card swipes from a Bluetooth reader thread to a callback on the main thread. Two static
 * fields are shared by all instances: target, the handler that currently receives swipes, and
 * reader, the single ReaderThread; start and stop change them under the class lock. The thread
 * connects, reads bytes, cuts them into lines and sends each non-empty line to target as a
 * MESSAGE_READ message, which handleMessage wraps in a Bundle for the callback. Callers call start
 * before expecting swipes and stop from the same handler when done.
 */
package com.norretix.pos.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.CardParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * Handler on the main thread for what a Bluetooth device sends.
 * As the card reader's (MSR) handler: start() connects to the paired reader over the serial port profile and every
 * swipe reaches the callback as a Bundle holding the track data (KEY_TRACK_DATA); getCardNo reads the card number
 * from it. One reader connection serves the app: the handler started last receives the swipes, stop() closes it.
 * A Bluetooth print service is given one without a callback to report to.
 */
public class BluetoothHandler extends Handler {
    private static final String TAG = "BluetoothHandler";

    public static final int MESSAGE_READ = 2;
    public static final String KEY_TRACK_DATA = "track_data";

    /** Serial port profile, the service a Bluetooth card reader offers. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Volatile because the reader thread reads it without taking the class lock.
     */
    private static volatile BluetoothHandler target;
    private static ReaderThread reader;

    private final ICallback<Bundle> callback;

    public BluetoothHandler(Context context) {
        this(context, null);
    }

    public BluetoothHandler(Context context, ICallback<Bundle> callback) {
        // The main looper makes the callback run on the UI thread, whichever thread built the
        // handler.
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // A handler made without a callback drops every swipe it receives.
        if (msg.what == MESSAGE_READ && callback != null) {
            Bundle data = new Bundle();
            data.putString(KEY_TRACK_DATA, (String) msg.obj);
            // An exception from the callback is logged so it does not escape handleMessage on the
            // main thread.
            try {
                callback.call(data);
            } catch (Exception e) {
                Log.e(TAG, "swipe callback", e);
            }
        }
    }

    /** Makes this handler the one that receives swipes, connecting to the reader if no connection is open. */
    public void start() {
        synchronized (BluetoothHandler.class) {
            target = this;
            // When a live thread exists, only target changes: if screen A starts and then screen B
            // starts, B gets the swipes on A's connection, and a later A.stop returns early
            // because target is B.
            if (reader == null || !reader.isAlive()) {
                reader = new ReaderThread();
                reader.start();
            }
        }
    }

    /** When this handler is the one receiving swipes: closes the reader connection. */
    public void stop() {
        synchronized (BluetoothHandler.class) {
            if (target != this) {
                return;
            }
            target = null;
            if (reader != null) {
                // Closing the socket ends the blocked read, so the thread exits; a later start
                // creates a new thread.
                reader.cancel();
                reader = null;
            }
        }
    }

    /**
     * The card number in a swipe: the PAN of track 1 or track 2 (CardParser), else the data between the start and
     * end sentinels (a gift or package card that holds only its number), trimmed. Null data gives "".
     */
    public static String getCardNo(Bundle data) {
        String track = data == null ? null : data.getString(KEY_TRACK_DATA);
        if (track == null) {
            return "";
        }
        CardParser parser = new CardParser();
        // ParseTrack2 is tried only when ParseTrack1 does not return 1.
        if (parser.ParseTrack1(track) == 1 || parser.ParseTrack2(track) == 2) {
            return parser.get_PAN();
        }
        String cardNo = track.trim();
        // At most one leading start sentinel is removed.
        if (cardNo.startsWith(parser.get_track1SS()) || cardNo.startsWith(parser.get_track2SS())) {
            cardNo = cardNo.substring(1);
        }
        int end = cardNo.indexOf(parser.get_track2ES());
        if (end >= 0) {
            cardNo = cardNo.substring(0, end);
        }
        return cardNo.trim();
    }

    /** Reads swipes from the first paired peripheral that accepts a serial connection; one swipe is one line. */
    private static class ReaderThread extends Thread {
        private volatile BluetoothSocket socket;
        private volatile boolean canceled;

        ReaderThread() {
            super("BluetoothMSR");
            setDaemon(true);
        }

        @Override
        public void run() {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            try {
                if (adapter == null || !adapter.isEnabled()) {
                    return;
                }
                // Discovery slows down connection attempts, so it is stopped before connecting.
                adapter.cancelDiscovery();
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    if (canceled) {
                        return;
                    }
                    BluetoothClass btClass = device.getBluetoothClass();
                    // A device that reports no class is still tried; only a known non-peripheral
                    // class is skipped.
                    if (btClass != null && btClass.getMajorDeviceClass() != BluetoothClass.Device.Major.PERIPHERAL) {
                        continue;
                    }
                    BluetoothSocket s;
                    try {
                        s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                        // The socket is stored before connect so that cancel from another thread
                        // can close an attempt still in progress.
                        socket = s;
                        s.connect();
                    } catch (IOException e) {
                        close();
                        continue;
                    }
                    Log.d(TAG, "card reader connected: " + device.getName());
                    read(s.getInputStream());
                    // After one connection's stream ends the thread stops and does not reconnect.
                    return;
                }
            } catch (SecurityException | IOException e) {
                Log.w(TAG, "card reader: " + e);
            } finally {
                close();
            }
        }

        /** Posts each line (ended by CR or LF, or by a pause after the data) to the handler receiving swipes. */
        private void read(InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            byte[] buffer = new byte[256];
            while (!canceled) {
                int n = in.read(buffer);
                if (n < 0) {
                    break;
                }
                for (int i = 0; i < n; i++) {
                    // Masking with 0xFF maps each byte to one char from 0 to 255 instead of a
                    // negative value.
                    char c = (char) (buffer[i] & 0xFF);
                    if (c == '\r' || c == '\n') {
                        // A CR LF pair posts the line once; the second terminator posts an empty
                        // line, which post drops.
                        post(line);
                    } else {
                        line.append(c);
                    }
                }
                // Data without a terminator counts as one swipe once 200 ms pass with nothing more
                // available; if bytes arrived meanwhile, the line keeps growing on the next read.
                if (line.length() > 0 && in.available() == 0) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        break;
                    }
                    if (in.available() == 0) {
                        post(line);
                    }
                }
            }
        }

        private void post(StringBuilder line) {
            String swipe = line.toString().trim();
            line.setLength(0);
            // target is read once, so a concurrent stop setting it to null cannot take effect
            // between the check and the send.
            BluetoothHandler handler = target;
            if (swipe.length() > 0 && handler != null) {
                handler.obtainMessage(MESSAGE_READ, swipe).sendToTarget();
            }
        }

        void cancel() {
            canceled = true;
            close();
        }

        private void close() {
            BluetoothSocket s = socket;
            // Clearing the field first makes a second close, from cancel and then from finally, do
            // nothing.
            socket = null;
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

/*
 * Sends one 48-byte UDP request, checks the reply and stores the server time as a pair: a
 * wall-clock value and the elapsed-realtime tick at which it held. getNtpTime adds the ticks
 * elapsed since then, so later reads do not depend on the device clock. The asynchronous overload
 * wraps the synchronous one on a new thread for each call. Both overloads write the same two
 * fields, which keep their previous values (zero at first) when a request fails.
 */
package com.norretix.pos.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.norretix.pos.common.ICallback;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * SNTP (RFC 4330) client: asks an NTP server for the time on a background thread and calls back
 * on the main thread with true when a valid answer came.
 */
public class SntpClient {

    private static final String TAG = "SntpClient";

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_MODE_SERVER = 4;
    private static final int NTP_VERSION = 3;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    // 1900-01-01 부터 1970-01-01 까지의 초
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long ntpTime;
    private long ntpTimeReference;

    /**
     * host 에 시간을 묻고, 결과(성공 여부)를 main thread 에서 callback 으로 넘긴다.
     */
    public void requestTime(final String host, final int timeout, final ICallback<Boolean> callback) {
        // Each call starts its own thread named TAG, and every finished request writes the shared
        // fields.
        new Thread(() -> {
            final boolean result = requestTime(host, timeout);
            // Posting to the main looper runs the callback on the UI thread. An exception thrown
            // by the callback is logged instead of reaching that thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    callback.call(result);
                } catch (Exception e) {
                    Log.e(TAG, "callback", e);
                }
            });
        }, TAG).start();
    }

    /**
     * 동기 요청. 성공하면 getNtpTime() 이 서버 기준 현재 시각을 준다.
     */
    public boolean requestTime(String host, int timeout) {
        // try-with-resources closes the socket on every return and exception. The timeout is in
        // milliseconds, and 0 makes receive wait without limit.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);

            // The low three bits hold the mode and the next three the version, with the leap bits
            // left at zero: 3 | (3 << 3) = 0x1B.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            // Wall time and monotonic ticks are taken together so the reply time can come from
            // ticks, immune to any clock change during the round trip.
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            // Our send time goes in the transmit field. A server copies it into the originate
            // field of its reply, which is read below.
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);

            socket.send(request);

            // The reply lands in the same buffer and overwrites the request.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // For example, a request at 1,000,000 ms with 40 ticks elapsed gives 1,000,040.
            long responseTime = requestTime + (responseTicks - requestTicks);

            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            // A reply whose mode is not server (4) is rejected, and so is one with stratum 0 (a
            // kiss-o'-death in SNTP) or a stratum above 15.
            if (mode != NTP_MODE_SERVER || stratum == 0 || stratum > 15) {
                Log.w(TAG, "bad NTP answer: mode=" + mode + " stratum=" + stratum);
                return false;
            }

            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);

            // offset = ((receive - originate) + (transmit - response)) / 2
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            // Worked example: originate 1000, receive 1600, transmit 1610 and response 1020 give
            // (600 + 590) / 2 = 595, so ntpTime = 1615 ms, which is paired with the tick count of
            // the reply.
            ntpTime = responseTime + clockOffset;
            ntpTimeReference = responseTicks;
            return true;
        } catch (Exception e) {
            Log.w(TAG, "request failed: " + e);
            return false;
        }
    }

    /**
     * NTP 서버 기준 현재 시각 (ms since 1970).
     */
    public long getNtpTime() {
        // Before any successful request both fields are 0, so this returns the time since boot
        // rather than a date.
        return ntpTime + (SystemClock.elapsedRealtime() - ntpTimeReference);
    }

    public long getNtpTimeReference() {
        return ntpTimeReference;
    }

    private long read32(byte[] buffer, int offset) {
        // Reads four bytes big-endian as an unsigned value. Masking with 0xff stops sign extension
        // of bytes at or above 0x80.
        return ((long) (buffer[offset] & 0xff) << 24)
                | ((long) (buffer[offset + 1] & 0xff) << 16)
                | ((long) (buffer[offset + 2] & 0xff) << 8)
                | (long) (buffer[offset + 3] & 0xff);
    }

    private long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // Converts seconds since 1900 plus a 32-bit fraction into ms since 1970. A fraction of
        // 0x80000000 adds 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private void writeTimeStamp(byte[] buffer, int offset, long time) {
        // Splits the time into whole seconds and leftover ms, so 1,234 ms gives 1 s and 234 ms.
        // The seconds are then moved to the 1900 epoch.
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;

        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds);

        // Scales the leftover ms to a 32-bit fraction, so 500 ms gives 0x80000000. Only its top
        // three bytes are written.
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // The lowest byte is random rather than computed, as RFC 4330 suggests for unused low
        // bits. The server echoes it back in the originate field.
        buffer[offset] = (byte) (Math.random() * 255.0);
    }
}

// Stand-in for android_serialport_api.SerialPort (a JNI serial-port library for Android, not on Maven Central; the
// device's /dev/ttyS* ports can't be had off the device). It opens nothing: every byte the app writes to a port is kept
// in memory under the port's path, where a test or a try reads it back with written(path); reading gives no bytes.
package android_serialport_api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class SerialPort {
    private static final Map<String, ByteArrayOutputStream> WRITTEN = new LinkedHashMap<>();

    private final OutputStream outputStream;

    /**
     * Every SerialPort opened on one path shares one buffer, so bytes from earlier ports on it
     * stay readable until clearWritten(); baudrate and the other settings are ignored and nothing
     * is thrown, unlike the library, which opens the device file here.
     */
    public SerialPort(File device, int baudrate, int stopBits, int dataBits, int parity, int flowCon, int flags) throws SecurityException, java.io.IOException {
        final ByteArrayOutputStream sink;
        synchronized (WRITTEN) {
            ByteArrayOutputStream existing = WRITTEN.get(device.getPath());
            if (existing == null) {
                existing = new ByteArrayOutputStream();
                WRITTEN.put(device.getPath(), existing);
            }
            sink = existing;
        }
        this.outputStream = new OutputStream() {
            @Override
            public void write(int b) {
                synchronized (WRITTEN) {
                    sink.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                synchronized (WRITTEN) {
                    sink.write(b, off, len);
                }
            }
        };
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(new byte[0]);
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
    }

    /** Every byte written so far to the port at this path (empty if none). */
    public static byte[] written(String path) {
        synchronized (WRITTEN) {
            ByteArrayOutputStream sink = WRITTEN.get(path);
            return sink == null ? new byte[0] : sink.toByteArray();
        }
    }

    /** Forgets what was written to every port. */
    public static void clearWritten() {
        synchronized (WRITTEN) {
            WRITTEN.clear();
        }
    }
}

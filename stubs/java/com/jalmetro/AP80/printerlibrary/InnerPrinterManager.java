// Stand-in for the AP80/Kozen printer SDK's InnerPrinterManager (vendor SDK, renamed to com.jalmetro.AP80 in this
// project, not published), which binds the device's built-in printer service (com.prints.printerservice). That service
// exists only on the Kozen D1, so bindService connects the caller at once to a local stand-in service that keeps every
// job it is sent: receivedJobs() lists the data of each sendPackageData / sendRAWData call, oldest first.
package com.jalmetro.AP80.printerlibrary;

import android.content.Context;
import android.os.IBinder;

import com.prints.printerservice.IPrinterCallback;
import com.prints.printerservice.IPrinterService;

import java.util.ArrayList;
import java.util.List;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();
    private static final List<byte[]> RECEIVED = new ArrayList<>();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) {
            throw new InnerPrinterException("context and callback are required");
        }
        callback.onConnected(new LocalPrinterService());
        return true;
    }

    /** The data of every job the stand-in service received, oldest first. */
    public static List<byte[]> receivedJobs() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    public static void clearReceivedJobs() {
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
    }

    private static void keep(byte[] data) {
        synchronized (RECEIVED) {
            RECEIVED.add(data == null ? new byte[0] : data.clone());
        }
    }

    private static class LocalPrinterService implements IPrinterService {
        private int speed = 1;

        @Override
        public void sendPackageData(byte[] data) {
            keep(data);
        }

        @Override
        public void sendRAWData(byte[] data, IPrinterCallback callback) {
            keep(data);
        }

        @Override
        public void printWrapPaper(int n, IPrinterCallback callback) {
            keep(new byte[]{0x1B, 0x64, (byte) n});
        }

        @Override
        public int printerHSStart(IPrinterCallback callback) {
            return 1;
        }

        @Override
        public boolean printerPaper(IPrinterCallback callback) {
            return true;
        }

        @Override
        public void setPrinterSpeed(int level, IPrinterCallback callback) {
            speed = level;
        }

        @Override
        public int updatePrinterState(IPrinterCallback callback) {
            return 1;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}

/*
 * Drives a serial device on port 3 at 115200 baud: outgoing packets are copied and queued on a
 * Handler that writes them one at a time, and incoming bytes go through a two-thread receive
 * pipeline. The receive thread appends raw serial chunks into the shared 8192-byte mPackBuffer,
 * and the processing thread scans that buffer for frames starting with 0x02, cuts out each
 * complete frame and passes it to processPacket. processPacket posts the frame to a second
 * Handler, which calls the registered IvySerial1Callback by response code. The two threads share
 * the buffer and its wPoint, sPoint, lPoint and ePoint indices, guarded in part by locking on
 * mPackBuffer. Callers must call initialize or createSerialPort and setIvySerial1Callback before
 * opening, sending or receiving.
 */
package kr.co.zenrivia.smpp.ivy7_print.serial;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Arrays;

import kr.co.zenrivia.smpp.ivy7_print.module.IvySerial1;

public class IvySerial1Printer extends Activity {

    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Created lazily by createSerialPort; every serial method returns false or does nothing while
     * it is null, except isSignPadCheck and the receive threads.
     */
    private IvySerial1 mIvySerial1 = null;
    /**
     * Single shared instance handed out by getInstance; callDefaultInfo sends through this
     * instance rather than through this object.
     */
    private static IvySerial1Printer mIvySerial1Printer;
    private IvySerial1Callback mIvySerial1Callback;

    public static final byte UNKNOWN_PACKET_TYPE = -1;
    public static final byte UNKNOWN_RESPONSE_TYPE = -2;
    public static final byte SIGN_PAD_DEFAULT_INFO = (byte) 'A';
    public static final byte SIGN_PAD_KEY_PAD_DATA = (byte) 'E';
    public static final byte SIGN_PAD_CLEAR_PIN_DATA = (byte) 'D';

    public static final int SEND_TYPE_END = -1;
    public static final int SEND_TYPE_FAILURE = 0;
    public static final int SEND_TYPE_DATA = 1;

    public static final int SEND_IVY_PRINTER_MESSAGE = 2;

    public static final int SERIAL_BAUD_RATE = 115200;
    public static final int IVY_PRINTER_PORT_NO = 3;

    private int mSendType = 0;
    private boolean usable;

    /**
     * Runs on the Looper of the thread that built this object and turns processPacket messages
     * into callback calls, so the callbacks run on that thread and need a callback already set.
     */
    private final Handler mCallbackHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch ((byte) msg.what) {
                case SIGN_PAD_DEFAULT_INFO:
                    mIvySerial1Callback.onReceivedDefaultInfo((byte[]) msg.obj);
                    break;
                case SIGN_PAD_CLEAR_PIN_DATA:
                    mIvySerial1Callback.onReceivedClearPinData((byte[]) msg.obj);
                    break;
                case SIGN_PAD_KEY_PAD_DATA:
                    mIvySerial1Callback.onReceivedKeyPadData((byte[]) msg.obj);
                    break;
                default:
                    // Unrecognised codes are shown as a hex dump of the raw packet that
                    // processPacket puts in msg.obj.
                    mIvySerial1Callback.onShowMessage(dumpHexString((byte[]) msg.obj));
                    break;
            }
        }
    };

    /**
     * Serialises every outgoing write on the Looper of the constructing thread; after each message
     * it sleeps 200 ms, so queued packets go out at least that far apart.
     */
    private final Handler mPacketHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SEND_TYPE_END:
                    mSendType = SEND_TYPE_END;
                    mIvySerial1.SerialSend((byte[]) msg.obj, msg.arg1, 2000);
                    break;
                case SEND_TYPE_FAILURE:
                    mSendType = SEND_TYPE_FAILURE;
                    mIvySerial1.SerialSend((byte[]) msg.obj, msg.arg1, 2000);
                    break;
                case SEND_TYPE_DATA:
                    mSendType = SEND_TYPE_DATA;
                    mIvySerial1.SerialSend((byte[]) msg.obj, msg.arg1, 2000);
                    break;
                case SEND_IVY_PRINTER_MESSAGE:
                    mIvySerial1.SerialSend((byte[]) msg.obj, msg.arg1, 2000);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
            Sleep(200);
        }
    };

    /**
     * Lazy singleton without locking; two threads calling it at once can each create an instance.
     */
    public static IvySerial1Printer getInstance() {
        if (mIvySerial1Printer == null) {
            mIvySerial1Printer = new IvySerial1Printer();
        }

        return mIvySerial1Printer;
    }

    /**
     * Writes the checksum into the last slot of the array and returns it; the array must already
     * be sized to include that trailing byte.
     */
    public static byte setCRCValue(byte[] sourceArray) {
        if (sourceArray.length < 1) {
            return 0;
        }

        sourceArray[sourceArray.length - 1] = getCRCValue(sourceArray);
        return sourceArray[sourceArray.length - 1];
    }

    /**
     * XORs every byte except the last, which is reserved for the checksum. For {0x02, 0x41, 0x00}
     * the result is 0x02 ^ 0x41 = 0x43; a two-byte array returns its first byte, and an empty one
     * returns 0.
     */
    public static byte getCRCValue(byte[] sourceArray) {
        int index = 0;

        if (sourceArray.length < 1) {
            return 0;
        }

        byte checkValue = sourceArray[index];

        for (index = 1; index < sourceArray.length - 1; index++) {
            checkValue ^= sourceArray[index];
        }
        return checkValue;
    }

    public void callDefaultInfo() {
        // The final 0x00 is a placeholder overwritten by setCRCValue below. Bytes 2 and 3 give the
        // length that the receive parser would read as 22 - 1... as 16, and 16 + 5 matches the 21
        // bytes of this array.
        byte[] tempByte = {0x02, 0x41, 0x00, 0x16, 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37,
                0x38, 0x39, 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x00};
        setCRCValue(tempByte);
        // Uses the singleton's port, so nothing is sent unless getInstance has been called and
        // that instance has created its IvySerial1.
        IvySerial1Printer tempPrinter = IvySerial1Printer.mIvySerial1Printer;

        if (tempPrinter != null && tempPrinter.mIvySerial1 != null) {
            tempPrinter.sendPacketToIvyPrinter(tempByte);
        }
    }

    /**
     * Reuses an existing IvySerial1, so repeated calls do not open a second port object.
     */
    public boolean createSerialPort() {
        if (mIvySerial1 == null) {
            mIvySerial1 = new IvySerial1();
        }

        return (mIvySerial1 != null) ? true : false;

    }

    public boolean openSerialPort() {
        boolean isSuccess = true;

        if (mIvySerial1 == null) {
            return false;
        }

        // An already open port counts as success without reopening; SerialOpen results below 1 are
        // failures and are reported through the callback, which must be set.
        if (!isOpenedSerialPort()) {
            if (mIvySerial1.SerialOpen(IvySerial1Printer.IVY_PRINTER_PORT_NO, IvySerial1Printer.SERIAL_BAUD_RATE) < 1) {
                isSuccess = false;
                mIvySerial1Callback.onShowMessage("mIvySerial1과 연결하는데 실패했습니다.");
            }
        }

        return isSuccess;
    }

    public boolean closeSerialPort() {
        boolean isSuccess = false;

        if (mIvySerial1 == null) {
            return false;
        }

        // Succeeds when the port was not open, or when SerialClose returns a value below 1.
        if (isOpenedSerialPort()) {
            if (mIvySerial1.SerialClose() < 1) {
                isSuccess = true;

            }
        } else {
            isSuccess = true;
        }

        return isSuccess;
    }

    public boolean isOpenedSerialPort() {
        boolean isSuccess = false;

        if (mIvySerial1 == null) {
            return false;
        }

        if (mIvySerial1.SerialIsOpen() > 0) {
            isSuccess = true;
        }

        return isSuccess;
    }


    /**
     * Closes the port before SignPadCheck runs; mIvySerial1 must have been created first, since
     * the call below is made even when it is null.
     */
    public int isSignPadCheck() {

        if (mIvySerial1 != null) {
            closeSerialPort();
        }

        return mIvySerial1.SignPadCheck();
    }

    public IvySerial1 getIvySerial(){
        return mIvySerial1;
    }

    public void setUsable(boolean value) {
        usable = value;
    }

    public boolean getUsable() {
        return usable;
    }

    /**
     * Only creates the serial object; the port is opened lazily by the send and receive methods.
     */
    public boolean initialize() {
        return createSerialPort();
    }

    /**
     * Sleeps in 10 ms steps, nTime / 10 times, so Sleep(200) is twenty steps and values below 10
     * do not sleep; an interrupt ends it early and is printed.
     */
    public static void Sleep(int nTime) {
        int i = 0;

        try {
            for (i = 0; i < nTime / 10; i++) {
                Thread.sleep(10);
                Thread.yield();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the port if needed, then queues a copy of data so the caller can reuse its array. The
     * result says whether the message was queued, not whether the bytes were written.
     */
    public boolean sendPacketToIvyPrinter(byte[] data) {
        if (!openSerialPort()) {
            return false;
        }

        Message msg = new Message();
        msg.what = SEND_IVY_PRINTER_MESSAGE;

        byte[] temp = Arrays.copyOf(data, data.length);
        msg.obj = temp;
        msg.arg1 = data.length;

        boolean result = mPacketHandler.sendMessage(msg);


        return result;
    }

    /**
     * Same as sendPacketToIvyPrinter but posted after delay milliseconds, using the same message
     * code and the same write path.
     */
    public boolean sendPacketToSignPad(byte[] data, int delay) {
        if (!openSerialPort()) {
            return false;
        }

        Message msg = new Message();
        msg.what = SEND_IVY_PRINTER_MESSAGE;
        msg.obj = Arrays.copyOf(data, data.length);
        msg.arg1 = data.length;

        boolean result = mPacketHandler.sendMessageDelayed(msg, delay);

        return result;
    }

    public void setIvySerial1Callback(IvySerial1Callback ivySerial1Callback) {
        this.mIvySerial1Callback = ivySerial1Callback;
    }


    public final static int READ_WAIT_TIME = 50;
    public final static int WRITE_WAIT_TIME = 2000;

    public boolean startReceivingDataFromIvyPrinter() {

        boolean result = false;
        // Starts only when the port opens and no receive thread is running; a Thread cannot be
        // restarted, so stopReceivingDataFromIvyPrinter nulls the fields and new threads are built
        // here next time.
        if (openSerialPort() && (rcvDataThread == null || !rcvDataThread.isAlive())) {

            if (rcvDataThread == null)
                rcvDataThread = new Thread(rcvDataRunnable);

            if (!rcvDataThread.isAlive())
                rcvDataThread.start();

            if (procDataThread == null)
                procDataThread = new Thread(procDataRunnable);

            if (!procDataThread.isAlive())
                procDataThread.start();

            result = true;
        }

        return result;
    }

    /**
     * The loops check their thread field as well as the interrupt flag, because the catch around
     * Thread.sleep clears an interrupt; nulling the fields is what reliably ends them.
     */
    public void stopReceivingDataFromIvyPrinter() {
        if (procDataThread != null) {
            if (procDataThread.isAlive())
                procDataThread.interrupt();
            procDataThread = null;
        }

        if (rcvDataThread != null) {
            if (rcvDataThread.isAlive())
                rcvDataThread.interrupt();
            rcvDataThread = null;
        }
        // Drops queued callback messages with code 0, which are the unrecognised packets from
        // processPacket.
        mCallbackHandler.removeMessages(0);

        closeSerialPort();

    }

    /**
     * Clears the buffer and all four indices; called by both threads when the buffer is drained
     * and on parse errors.
     */
    public void initPacketBuffer() {
        Arrays.fill(mPackBuffer, (byte) 0);

        lPoint = 0;
        ePoint = 0;
        sPoint = 0;
        wPoint = 0;
    }

    private boolean processPacket(byte[] packet, int packetLength) {

        boolean result = false;
        Message msg = new Message();
        byte rspCode = UNKNOWN_RESPONSE_TYPE;

        try {
            // Byte 1 holds the response code. Default-info, key-pad and clear-PIN packets are
            // decoded; any other code sends the raw packet with what equal to 0.
            switch (packet[1]) {
                case SIGN_PAD_DEFAULT_INFO:
                case SIGN_PAD_KEY_PAD_DATA:
                case SIGN_PAD_CLEAR_PIN_DATA:
                    rspCode = packet[1];
                    // The payload skips the four header bytes (start byte, code and two length
                    // bytes) and drops the final byte. For a 21-byte frame that is the 16 bytes at
                    // indices 4 to 19.
                    byte[] _tmpData = new byte[packetLength - 5];
                    System.arraycopy(packet, 4, _tmpData, 0, (packetLength - 5));
                    msg.what = (int) rspCode;
                    msg.obj = Arrays.copyOf(_tmpData, _tmpData.length);
                    msg.arg1 = _tmpData.length;
                    break;
                default:
                    msg.obj = Arrays.copyOf(packet, packetLength);
                    break;
            }

            mCallbackHandler.sendMessage(msg);
            result = true;

        } catch (Exception e) {
            Log.e("TEST", e.toString());
        }

        return result;
    }

    public static String dumpHexString(byte[] array) {
        return dumpHexString(array, 0, array.length);
    }

    /**
     * Each line starts with "\n0x" and an eight-digit offset, then " XX" per byte; after 16 bytes
     * comes a space and the printable column.
     */
    public static String dumpHexString(byte[] array, int offset, int length) {
        StringBuilder result = new StringBuilder();

        byte[] line = new byte[16];
        int lineIndex = 0;

        result.append("\n0x");
        result.append(toHexString(offset));

        for (int i = offset; i < offset + length; i++) {
            if (lineIndex == 16) {
                result.append(" ");

                for (int j = 0; j < 16; j++) {
                    // Only bytes strictly between space and '~' are shown; space, '~' and control
                    // bytes print as '.'.
                    if (line[j] > ' ' && line[j] < '~') {
                        result.append(new String(line, j, 1));
                    } else {
                        result.append(".");
                    }
                }

                result.append("\n0x");
                result.append(toHexString(i));
                lineIndex = 0;
            }

            byte b = array[i];
            result.append(" ");
            result.append(HEX_DIGITS[(b >>> 4) & 0x0F]);
            result.append(HEX_DIGITS[b & 0x0F]);

            line[lineIndex++] = b;
        }

        // Pads the short last line so its printable column lines up: three spaces per missing byte
        // plus one, so 3 bytes leave 13 * 3 + 1 = 40 spaces.
        if (lineIndex != 16) {
            int count = (16 - lineIndex) * 3;
            count++;
            for (int i = 0; i < count; i++) {
                result.append(" ");
            }

            for (int i = 0; i < lineIndex; i++) {
                if (line[i] > ' ' && line[i] < '~') {
                    result.append(new String(line, i, 1));
                } else {
                    result.append(".");
                }
            }
        }

        return result.toString();
    }

    /**
     * Always yields eight hex digits via the four-byte big-endian form, for example 16 gives
     * "00000010".
     */
    public static String toHexString(int value) {
        return toHexString(toByteArray(value));
    }

    public static String toHexString(byte[] array) {
        return toHexString(array, 0, array.length);
    }

    public static String toHexString(byte[] array, int offset, int length) {
        char[] buf = new char[length * 2];
        int bufIndex = 0;
        for (int i = offset; i < offset + length; i++) {
            byte b = array[i];
            buf[bufIndex++] = HEX_DIGITS[(b >>> 4) & 0x0F];
            buf[bufIndex++] = HEX_DIGITS[b & 0x0F];
        }

        return new String(buf);
    }

    /**
     * Big-endian: the most significant byte goes to index 0.
     */
    public static byte[] toByteArray(int value) {
        byte[] array = new byte[4];

        array[3] = (byte) (value & 0xFF);
        array[2] = (byte) ((value >> 8) & 0xFF);
        array[1] = (byte) ((value >> 16) & 0xFF);
        array[0] = (byte) ((value >> 24) & 0xFF);

        return array;
    }

    private Thread rcvDataThread = null;
    private Thread procDataThread = null;

    // reads raw serial data into mPackBuffer
    Runnable rcvDataRunnable = new Runnable() {
        public void run() {
            // Each read takes at most 4096 bytes, half the 8192-byte shared buffer.
            byte[] temp_Packet = new byte[4096];
            int temp_PacketSize = 0;

            while (rcvDataThread != null && !rcvDataThread.isInterrupted()) {

                // Waits in 20 ms steps while the port is closed, so the thread can be started
                // before the port is ready.
                if (mIvySerial1.SerialIsOpen() < 1) {
                    try {
                        Thread.sleep(20);
                    } catch (Exception e) {
                    }
                    continue;
                }

                temp_PacketSize = mIvySerial1.SerialRecv(temp_Packet, 4096, READ_WAIT_TIME);

                if (temp_PacketSize < 1) {
                    try {
                        Thread.sleep(20);
                    } catch (Exception e) {
                    }
                    continue;
                }

                // a lone ACK/NAK byte is not packet data
                if ((temp_PacketSize == 1) && ((temp_Packet[0] == 0x06 || temp_Packet[0] == 0x15))) {
                    continue;
                }

                synchronized (mPackBuffer) {
                    // A chunk that would run past the end starts again at 0 before copying; for
                    // example wPoint 7500 with an 800-byte chunk gives 8300 > 8192, so it is
                    // copied at 0.
                    if ((wPoint + temp_PacketSize) > mPackBuffer.length) {
                        wPoint = 0;
                    }

                    System.arraycopy(temp_Packet, 0, mPackBuffer, wPoint, temp_PacketSize);
                    // lPoint marks the end of valid data only while the writer is at or ahead of
                    // the reader; after a wrap it keeps the old end so the reader can finish the
                    // tail.
                    if (wPoint >= sPoint) {
                        lPoint = wPoint + temp_PacketSize;
                    }

                    // Wrap to zero only once the write position is past the last 1024 bytes of the
                    // 8192-byte buffer and the chunk starts with 0x06 or 0x02. Otherwise writing
                    // continues; a chunk that would not fit wraps before the copy.
                    if ((wPoint + temp_PacketSize) > (mPackBuffer.length - 1024) && (temp_Packet[0] == 0x06 || temp_Packet[0] == 0x02)) {
                        wPoint = 0;
                    } else {
                        wPoint += temp_PacketSize;
                    }
                }
            }

            initPacketBuffer();
        }
    };

    // extracts STX-framed packets from mPackBuffer and dispatches them
    Runnable procDataRunnable = new Runnable() {
        public void run() {
            int _len = 0;
            byte[] testPacket = new byte[4096];

            while (procDataThread != null && !procDataThread.isInterrupted()) {

                // Nothing unread; the second check under the lock avoids clearing the buffer when
                // the receive thread has just written.
                if (wPoint == sPoint) {
                    try {
                        synchronized (mPackBuffer) {
                            if (wPoint == sPoint) {
                                initPacketBuffer();
                            }
                        }
                        Thread.sleep(20);
                    } catch (Exception e) {
                    }

                    continue;
                }

                try {
                    // Writer ahead of reader: frames are taken from the range sPoint to wPoint.
                    if (wPoint > sPoint) {
                        // Skips bytes until a 0x02 start byte; a frame needs at least four bytes
                        // before its length can be read.
                        while (wPoint > sPoint && mPackBuffer[sPoint] != 0x02) {
                            sPoint++;
                        }

                        if ((wPoint == sPoint) || ((wPoint - sPoint) < 4)) {
                            continue;
                        }

                        // length bytes are read as decimal digits of their hex form
                        _len = Integer.parseInt(String.format("%02x%02x", mPackBuffer[sPoint + 2], mPackBuffer[sPoint + 3])) + 5;

                        // An incomplete frame is left in place until more bytes arrive.
                        if ((sPoint + _len) > wPoint) {
                            continue;
                        }
                    } else {
                        while (lPoint > sPoint && mPackBuffer[sPoint] != 0x02) {
                            sPoint++;
                        }

                        // A tail too short or incomplete to be a frame is abandoned, and reading
                        // restarts at 0 with wPoint as the new end.
                        if ((lPoint - sPoint) < 4) {
                            sPoint = 0;
                            lPoint = wPoint;
                            continue;
                        }

                        _len = Integer.parseInt(String.format("%02x%02x", mPackBuffer[sPoint + 2], mPackBuffer[sPoint + 3])) + 5;

                        if ((sPoint + _len) > lPoint) {
                            sPoint = 0;
                            lPoint = wPoint;
                            continue;
                        }
                    }

                    // A length larger than testPacket throws here, and the catch resets the
                    // buffer.
                    System.arraycopy(mPackBuffer, sPoint, testPacket, 0, _len);
                    processPacket(testPacket, _len);

                    ePoint = sPoint + _len;
                    sPoint = ePoint;

                    // When every written byte has been consumed, the buffer is reset under the
                    // lock so writing restarts at 0.
                    if (wPoint > 0) {
                        synchronized (mPackBuffer) {
                            if (wPoint == ePoint && ePoint == lPoint) {
                                initPacketBuffer();
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("TEST", "PACKET Error : " + toHexString(testPacket));
                    initPacketBuffer();
                }
            }
            initPacketBuffer();
        }
    };

    /**
     * Shared ring of raw bytes: wPoint is the next write position, sPoint the next unread byte,
     * lPoint the end of valid data, and ePoint the end of the last frame taken.
     */
    byte[] mPackBuffer = new byte[8192];
    volatile int wPoint = 0;
    volatile int sPoint = 0;
    volatile int ePoint = 0;
    volatile int lPoint = 0;
    int checkEnd = 0;

    /**
     * Methods are called on the Looper of the thread that built the printer; the received arrays
     * are copies made in processPacket.
     */
    public interface IvySerial1Callback {
        void onShowMessage(String message);

        void onReceivedDefaultInfo(final byte[] packet);

        void onReceivedKeyPadData(final byte[] packet);

        void onReceivedClearPinData(final byte[] packet);
    }
}

/*
 * Drives a signature pad over a serial port: it sends framed commands and runs a reader thread
 * that turns pad input into calls on the SignDialogFragment. Outgoing frames are STX, a two-byte
 * big-endian length, a frame number, a command, optional data, ETX and a two-byte CRC from getCRC,
 * and all go out through sendMessage. setSerialPort and setSignFragment must come before
 * startThread, since the reader dereferences both fields. Static IS_GOING and cnt are shared by
 * all instances.
 */
package com.norretix.pos.servicesign;

import android.app.Application;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.HexUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Calendar;

import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class SignServiceKicc implements SignServiceIF {

    public static final String TAG = "SignServiceKicc";

    /**
     * Shared frame counter; the byte cast keeps the low 8 bits, so frame numbers run 0x01 to 0xFF,
     * then 0x00, while cnt keeps growing.
     */
    private static int cnt = 1;

    public static TargetSign TARGET_SIGN = TargetSign.NONE;

    /**
     * Three 0x06 bytes; the reader likewise treats an incoming 0x06 as the start of a three-byte
     * ACK.
     */
    private static byte[] ACK = new byte[]{0x06, 0x06, 0x06};

    /**
     * The reader loop runs only while this is true; startThread sets it.
     */
    public static boolean IS_GOING = false;

    private SerialPort serialPort;

    private SignDialogFragment signDialogFragment;

    private Double payAmt = 0.0;

    Thread mThread = null;


    @Override
    public void setSerialPort(SerialPort serialPort) {
        this.serialPort = serialPort;
    }

    @Override
    public void setSignFragment(SignDialogFragment signDialogFragment) {
        this.signDialogFragment = signDialogFragment;
    }

    @Override
    public SerialPort getSerialPort() {
        return this.serialPort;
    }


    /**
     * Builds a data-less 0xF6 frame of 8 bytes (STX, length 4, frame, command, ETX, two CRC bytes)
     * and advances cnt.
     */
    private byte[] getInitMsg(String objectData) {

        ByteBuffer msg = ByteBuffer.allocate(64);
        msg.put((byte) 0x02); // STX
        msg.putShort((short) 0x0004); // LEN
        msg.put((byte) cnt++); // FRAME NO
        msg.put((byte) 0xF6); // CMD
        msg.put((byte) 0x03); // ETX
        // ETX must already be written because the CRC covers everything up to position(); copying
        // position() bytes drops the unused tail of the buffer.
        byte[] crc = getCRC(msg.array(), msg.position());
        msg.put(crc);

        byte[] realmsg = new byte[msg.position()];
        System.arraycopy(msg.array(), 0, realmsg, 0, msg.position());

        return realmsg;
    }

    /**
     * For an amount of 15000.0 the fields take 1+1+4+4+9+8+12+12 = 51 bytes, so LEN is 2+1+1+51 =
     * 55 and the frame is 59 bytes; %-9s pads but does not truncate, so a longer amount string
     * lengthens the frame.
     */
    private byte[] getSignReqMsg(double amount) {

        byte[] data = null;

        try {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("%s%s%04d%04d%-9s%-8s%12s%12s", "2", "1", 128, 64, String.valueOf(amount), "07000810", DateFormatUtils.format(Calendar.getInstance(), "yyyyMMddhhmm"), "999999999999"));
            data = sb.toString().getBytes("EUC-KR");


        } catch (UnsupportedEncodingException e) {
        }

        ByteBuffer msg = ByteBuffer.allocate(512);
        msg.put((byte) 0x02); // STX
        // LEN counts its own two bytes, frame number, command and data, but not STX, ETX or CRC.
        msg.putShort((short) (2 + 1 + 1 + data.length)); // LEN
        msg.put((byte) cnt++); // FRAME NO
        msg.put((byte) 0xAA); // CMD
        msg.put(data); // DATA
        msg.put((byte) 0x03); // ETX
        byte[] crc = getCRC(msg.array(), msg.position());
        msg.put(crc);

        byte[] realmsg = new byte[msg.position()];
        System.arraycopy(msg.array(), 0, realmsg, 0, msg.position());


        Log.i(TAG, HexUtils.byteArrayToHexString(realmsg));

        return realmsg;
    }

    /**
     * Builds an 8-byte 0xC3 frame with frame number fixed at 0x01, leaving cnt untouched.
     */
    private byte[] getNonEncReqMsg(String objectData) {


        ByteBuffer msg = ByteBuffer.allocate(64);
        msg.put((byte) 0x02); // STX
        msg.putShort((short) 0x0004); // LEN
        msg.put((byte) 0x01); // FRAME NO
        msg.put((byte) 0xC3); // CMD

        msg.put((byte) 0x03); // ETX
        byte[] crc = getCRC(msg.array(), msg.position());
        msg.put(crc);

        byte[] realmsg = new byte[msg.position()];
        System.arraycopy(msg.array(), 0, realmsg, 0, msg.position());

        return realmsg;
    }

    /**
     * Skips index 0 (STX) and folds bytes 1 to length-1, shifting right and XORing 0x8005 when the
     * low bit is set, then complements; the low byte is returned first. With length 0 or 1 nothing
     * is folded and ~0xFFFF yields {0x00, 0x00}.
     */
    public static byte[] getCRC(byte[] bytes, int length) {

        long checksum = 0xFFFF;
        for (int i = 1; i < length; i++) {

            checksum = (checksum ^ (0xFF & (long) bytes[i]));
            for (int k = 0; k < 8; k++) {

                if ((checksum & 1) != 0) {
                    checksum = (checksum >> 1) ^ 0x8005;
                } else {
                    checksum = checksum >> 1;
                }
            }
        }
        checksum = ~checksum;

        byte[] crc = new byte[2];
        crc[0] = (byte) (checksum & 255);
        checksum = checksum >> 8;
        crc[1] = (byte) (checksum & 255);
        return crc;

    }

    /**
     * Set by SignServiceKicc_ when its context is the DefaultApp; startThread passes it to
     * ObserveSign.
     */
    DefaultApp mAppInstance;

    /**
     * A new reader starts only when none exists or the last one has ended, so repeated calls keep
     * one reader per instance; a null mAppInstance is only logged.
     */
    @Override
    public void startThread() {

        if (mAppInstance == null) {
            Log.i(TAG, "SignPadThread is no appinstance");
        }

        if (!IS_GOING) {
            IS_GOING = true;
        }
        if (mThread == null || !mThread.isAlive()) {
            Log.i(TAG, "SignPadThread is null or is not Alived");
            mThread = new Thread(new ObserveSign(mAppInstance));
            mThread.start();
        }

    }

    ;


    /**
     * Writes on the calling thread; an IOException is logged and swallowed, so callers get no
     * failure signal.
     */
    @Override


    public void sendMessage(byte[] buffer) {
        try {
            serialPort.getOutputStream().write(buffer);

        } catch (IOException e) {
            Log.e(TAG, e.toString());

        }
    }

    /**
     * Cash sends the 0xC3 frame; every other target sends the 0xF6 init frame.
     */
    @Override
    public void sendCashStartMessage(String author_data, TargetSign targetSign) {

        if (targetSign == TargetSign.CASH) {
            sendMessage(getNonEncReqMsg(author_data));

        } else {
            sendMessage(getInitMsg(null));

        }

    }

    @Override
    public void sendCardStartMessage(String authorData, double amt) {
        sendMessage(getSignReqMsg(amt));
    }

    @Override
    public void sendOnClickMessage() {
        sendMessage(ACK);
    }

    @Override
    public void sendOnCancelMessage() {
        sendMessage(getInitMsg(null));
    }

    /**
     * Sends the init frame if a reader was ever created; it does not end the reader loop or clear
     * IS_GOING.
     */
    @Override
    public void stopThread(TargetSign type) {

        Log.i(TAG, "Stop Thread");

        //Thread not null
        if (mThread != null) {

            sendMessage(getInitMsg(null));

        }

    }

    /**
     * Reads one lead byte at a time and picks a handler by its value; unknown bytes are skipped
     * one by one. Fragment callbacks run on this reader thread, and end of stream or an
     * IOException ends run silently.
     */
    public class ObserveSign implements Runnable {


        private static final String TAG = "ObserveSign-KICC";

        public ObserveSign(Application appInstance) {

        }

        @Override
        public void run() {
            try {
                int ack;
                int read;

                while (IS_GOING) {
                    read = serialPort.getInputStream().read();


                    if (read == -1) {
                        return;
                    }

                    if (read == 0x06) {

                        serialPort.getInputStream().read();
                        serialPort.getInputStream().read();
                        Log.i(TAG, "ACK 수신");

                    } else if (read == 0x02) {

                        // packetLen below 2 makes the array size negative and throws
                        // NegativeArraySizeException, which the IOException catch does not handle.
                        int packetLen = HexUtils.byteArrayToInt(new byte[]{(byte) serialPort.getInputStream().read(), (byte) serialPort.getInputStream().read()});
                        Log.i(TAG, "len:" + packetLen);
                        int dataLen = packetLen - 2;
                        byte[] cmd = new byte[dataLen];
                        serialPort.getInputStream().read();   //Frame NO.
                        int CMD = serialPort.getInputStream().read();

                        // Commands other than 0xC5 and 0xAA read nothing more, so the rest of that
                        // packet is parsed as new lead bytes.
                        if (CMD == 0xC5) {
                            StringBuffer sb = new StringBuffer();
                            // Reads dataLen-2 bytes, keeping only ASCII digits: packetLen 10 gives
                            // dataLen 8 and 6 bytes read, and '7' (0x37) becomes 7.
                            for (int i = 2; i < dataLen; i++) {
                                int async = serialPort.getInputStream().read();

                                if (async >= 0x30 && async <= 0x39) { // 0 ~ 9
                                    async -= + 0x30;
                                    sb.append(String.valueOf(async));
                                }
                            }
                            serialPort.getInputStream().read();
                            serialPort.getInputStream().read();
                            serialPort.getInputStream().read();

                            sendMessage(ACK);
                            Log.i(TAG, "PINSB len:" + sb.length());

                        } else if (CMD == 0xAA) {
                            Log.i(TAG, "1024 사인데이터 수신");
                            // Only i from 2 to dataLen-1 reads a byte, so packetLen 70 gives
                            // dataLen 68 and 66 bytes dropped, the same count as the 0xC5 branch.
                            for (int i = 0; i < dataLen; i++) {
                                if (i == 0 && i == 1) {
                                    byte b = (byte) serialPort.getInputStream().read();
                                } else if (i >= 2 && i <= 35) {

                                    byte b = (byte) serialPort.getInputStream().read();
                                } else if (i >= 36 && i <= 55) {
                                    byte b = (byte) serialPort.getInputStream().read();
                                } else if (i >= 56 && i <= 57) {
                                    byte b = (byte) serialPort.getInputStream().read();

                                } else if (i >= 58) {
                                    byte b = (byte) serialPort.getInputStream().read();
                                }
                            }
                            byte[] etx = new byte[3];
                            etx[0] = (byte) serialPort.getInputStream().read();
                            etx[1] = (byte) serialPort.getInputStream().read();
                            etx[2] = (byte) serialPort.getInputStream().read();


                            Log.i(TAG, "etx:" + HexUtils.byteArrayToHexString(etx));

                            sendMessage(ACK);
                            signDialogFragment.finishSign();
                        }

                    } else if (read == 0x50) {

                        // Four 4-character ASCII numbers read in the order sx, ex, sy, ey and
                        // passed to drawSign in that order.
                        final byte[] sxValue = new byte[4];
                        final byte[] exValue = new byte[4];
                        final byte[] syValue = new byte[4];
                        final byte[] eyValue = new byte[4];

                        sxValue[0] = (byte) serialPort.getInputStream().read();
                        sxValue[1] = (byte) serialPort.getInputStream().read();
                        sxValue[2] = (byte) serialPort.getInputStream().read();
                        sxValue[3] = (byte) serialPort.getInputStream().read();

                        exValue[0] = (byte) serialPort.getInputStream().read();
                        exValue[1] = (byte) serialPort.getInputStream().read();
                        exValue[2] = (byte) serialPort.getInputStream().read();
                        exValue[3] = (byte) serialPort.getInputStream().read();

                        syValue[0] = (byte) serialPort.getInputStream().read();
                        syValue[1] = (byte) serialPort.getInputStream().read();
                        syValue[2] = (byte) serialPort.getInputStream().read();
                        syValue[3] = (byte) serialPort.getInputStream().read();

                        eyValue[0] = (byte) serialPort.getInputStream().read();
                        eyValue[1] = (byte) serialPort.getInputStream().read();
                        eyValue[2] = (byte) serialPort.getInputStream().read();
                        eyValue[3] = (byte) serialPort.getInputStream().read();

                        Log.i(TAG, "기타 수신:" + "*" + new String(sxValue).trim() + "*/*" + new String(exValue).trim() + "*");

                        // NumberUtils.toInt returns 0 for text that is not an integer, so a blank
                        // field draws at 0 while "  12" trims to 12.
                        signDialogFragment.drawSign(NumberUtils.toInt(new String(sxValue).trim()), NumberUtils.toInt(new String(exValue).trim()), NumberUtils.toInt(new String(syValue).trim()), NumberUtils.toInt(new String(eyValue).trim()));

                    } else if (read == 0x43 || read == 0x45) {
                        // Both lead bytes carry 16 more bytes that are read into temp; only 0x43
                        // clears the drawn sign.
                        final byte[] temp = new byte[16];
                        for (int i = 0; i < 16; i++) {
                            ack = (byte) serialPort.getInputStream().read();
                            temp[i] = (byte) ack;
                        }
                        if (read == 0x43) {
                            signDialogFragment.clearSign();

                        }
                    }


                }
                return;

            } catch (IOException e) {

            }
        }
    }
}

/*
 * Drives a serial signature pad for card signatures and cash-receipt number entry. Outgoing
 * commands are framed as STX, a two-byte length, a command byte, optional fields, ETX and an XOR
 * check byte, then written to the serial port. A background reader, ObserveSign, parses the pad's
 * replies and moves the flow forward: init, then sign request, then pen points, then the signature
 * image and finally EOT. The caller's thread and the reader coordinate only through the static
 * fields CURRENT_STATE, TARGET_SIGN, CURRENT_SIGN_COUNT and IS_GOING. setSerialPort and
 * setSignFragment must run before startThread or any start message, because both paths use those
 * references without null checks.
 */
package com.norretix.pos.servicesign;

import android.app.Application;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.util.HexUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

/**
 * The flow-control fields below are static, so every instance of this class shares one state
 * machine. Only the port, the dialog, the amount and the thread handle belong to each instance.
 */
public class SignServiceDranodex implements SignServiceIF {

    private static String TAG = "SignServiceDranodex";

    /**
     * Used both for writes from callers and for blocking reads on the reader thread. It must be
     * set before anything is sent or read.
     */
    private SerialPort serialPort;
    /**
     * The reader thread calls clearSign, drawSign, finishSign and dismiss on this dialog. It must
     * be set before the pad starts sending points.
     */
    private SignDialogFragment signDialogFragment;
    /**
     * Set by sendCardStartMessage and read later on the reader thread, when the init reply
     * arrives, to build the amount line of the sign request.
     */
    private Double payAmt = 0d;

    /**
     * Reply command bytes the reader matches after STX. B1 pen points carry no length field. The
     * other replies carry a two-byte length before their command byte. The state pairs below pair
     * them with requests: A0 with B0, A2 with B2, AC with BC and A8 with B8.
     */
    public static final byte COM_START = 0x02;
    public static final byte COM_INIT_RCV = (byte) 0xb0;
    public static final byte COM_SIGN_REQ_RCV = (byte) 0xb2;
    public static final byte COM_PIN_ENC_RCV = (byte) 0xb4;
    public static final byte COM_PIN_RCV = (byte) 0xb8;
    public static final byte COM_SIGN_XY_RCV = (byte) 0xb1;
    public static final byte COM_SIGN_CANCEL_RCV = (byte) 0xbc;

    /**
     * Each step of the flow has a REQ value, set when a request is sent, and a RCV value, set when
     * the reader sees the reply. FINISH_REQ marks that EOT was sent.
     */
    public static final int STATE_INIT_REQ = 100;
    public static final int STATE_INIT_RCV = 101;
    public static final int STATE_SIGN_REQ = 200;
    public static final int STATE_SIGN_RCV = 201;
    public static final int STATE_SIGN_CONFIRM_REQ = 300;
    public static final int STATE_SIGN_CONFIRM_RCV = 301;
    public static final int STATE_SIGN_CANCEL_REQ = 400;
    public static final int STATE_SIGN_CANCEL_RCV = 401;
    public static final int STATE_FINISH_REQ = 999;
    public static final int STATE_PIN_REQ = 500;
    public static final int STATE_PIN_RCV = 501;
    public static final int STATE_PIN_ENC_REQ = 600;
    public static final int STATE_PIN_ENC_RCV = 601;

    public static final byte[] ACK = new byte[]{0x02, 0x00, 0x02, 0x06, 0x03, 0x07};

    DefaultApp mAppInstance;

    /**
     * Written by the public send methods on the caller's thread and by the reader thread. The
     * reader takes the init reply only when this is STATE_INIT_REQ, and checkSigning acts only in
     * STATE_SIGN_RCV.
     */
    public static int CURRENT_STATE = 0;

    /**
     * Chooses what the init reply triggers: a sign request for CARD, a number-entry request for
     * CASH, or only a state change for INIT.
     */
    public static TargetSign TARGET_SIGN = TargetSign.NONE;
    public static final String CASH_RECEIPT_1 = "번호입력";
    public static final String CASH_RECEIPT_2 = "번호입력";

    /**
     * Kept so startThread can tell whether a reader is still running. A new thread is made only
     * when this is null or has died.
     */
    Thread mThread = null;

    /**
     * Number of pen points received since the last card start or pad clear. The reader increments
     * it and checkSigning compares it against 10.
     */
    public static int CURRENT_SIGN_COUNT = 0;

    /**
     * Loop condition for the reader. It is checked only before each blocking read, so clearing it
     * stops the thread only after one more byte arrives or the stream ends.
     */
    public static boolean IS_GOING = false;

    @Override
    public void setSerialPort(SerialPort sp) {
        this.serialPort = sp;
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
     * Builds the fixed 8-byte A0 init frame. The first two bytes of an's default-charset encoding
     * become the payload, so an must encode to at least two bytes or arraycopy throws. The length
     * value is 4: the command, two payload bytes and ETX.
     */
    private byte[] getInitMsg(String an) {
        byte[] sendMsg = new byte[8];

        byte[] STX = HexUtils.hexToByteArray("02");
        byte[] LEN = HexUtils.intToByteArray(4);
        byte[] COM = HexUtils.hexToByteArray("A0");
        byte[] CCI = an.getBytes();
        byte[] ETX = HexUtils.hexToByteArray("03");

        // Layout: index 0 STX, 1 to 2 the length (the two bytes from index 2 of LEN), 3 command, 4
        // to 5 payload, 6 ETX, 7 check byte.
        System.arraycopy(STX, 0, sendMsg, 0, 1);
        System.arraycopy(LEN, 2, sendMsg, 1, 2);
        System.arraycopy(COM, 0, sendMsg, 3, 1);
        System.arraycopy(CCI, 0, sendMsg, 4, 2);
        System.arraycopy(ETX, 0, sendMsg, 6, 1);

        // Unlike the other builders, this check byte covers indices 1 through 6, starting with the
        // first length byte. For an "03" payload (0x30 0x33) and a length field of 00 04, it works
        // out as 00^04^A0^30^33^03 = A4.
        byte lrc = sendMsg[1];

        for (int i = 2; i < sendMsg.length - 1; i++) {
            lrc = (byte) (lrc ^ sendMsg[i]);
        }

        sendMsg[sendMsg.length - 1] = lrc;
        return sendMsg;
    }

    /**
     * Builds the A1 sign request that shows the amount and a title on the pad. The fields are
     * separated by 0x1C, and the empty field strings add no bytes. The payload size changes with
     * the digits in the amount, so the frame is built in an oversized buffer and then trimmed.
     */
    private byte[] getSignReqMsg(double amt) {

        // Whole-number format with thousands separators. 15000.0 becomes "15,000", and fractions
        // are rounded by DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat("#,##0");

        // The whole frame must fit in these 64 bytes. For 15000 the frame is 36 bytes, so this
        // limits how many digits the amount can have.
        byte[] sendMsg = new byte[64];

        byte[] STX = HexUtils.hexToByteArray("02");
        byte[] COM = HexUtils.hexToByteArray("A1");
        byte[] PC = "0".getBytes();
        byte[] PEL = "B".getBytes();
        byte[] FSL = "".getBytes();
        byte[] FVL = "".getBytes();
        byte[] SEPARATOR1 = HexUtils.hexToByteArray("1C");
        byte[] SEPARATOR2 = HexUtils.hexToByteArray("1C");
        byte[] SEPARATOR3 = HexUtils.hexToByteArray("1C");
        byte[] SEPARATOR4 = HexUtils.hexToByteArray("1C");
        byte[] AMT = null;
        byte[] REQTITLE = null;
        byte[] FIELDSN = null;
        byte[] FIELDV = null;
        byte[] ETX = HexUtils.hexToByteArray("03");
        byte[] LEN = null;

        // The pad text is encoded as EUC-KR, where each Hangul syllable takes two bytes. For 15000
        // the amount field is 14 bytes and the title is 10 bytes.
        try {
            AMT = ("금액:" + df.format(amt) + " 원").getBytes("euc-kr");
            REQTITLE = ("서명하세요").getBytes("euc-kr");
            FIELDSN = "".getBytes("euc-kr");
            FIELDV = "".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {

        }

        // The length counts everything from the command through ETX, but not STX, the length field
        // itself or the check byte. For 15000 that is 1+1+1+1+14+1+10+1+1+1 = 32.
        LEN = HexUtils.intToByteArray(COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length + FIELDSN.length + SEPARATOR4.length + FIELDV.length + ETX.length);

        // Each field is copied to the sum of the lengths of all the fields before it. Adding,
        // removing or reordering a field means changing every later offset and the matching terms
        // in the length, the loop bound and the check-byte index.
        System.arraycopy(STX, 0, sendMsg, 0, STX.length);
        System.arraycopy(LEN, 2, sendMsg, 0 + STX.length, LEN.length / 2);
        System.arraycopy(COM, 0, sendMsg, 0 + STX.length + LEN.length / 2, COM.length);
        System.arraycopy(PC, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length, PC.length);
        System.arraycopy(PEL, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length, PEL.length);
        System.arraycopy(FSL, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length, FSL.length);
        System.arraycopy(FVL, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length, FVL.length);
        System.arraycopy(SEPARATOR1, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length, SEPARATOR1.length);
        System.arraycopy(AMT, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length, AMT.length);
        System.arraycopy(SEPARATOR2, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length, SEPARATOR2.length);
        System.arraycopy(REQTITLE, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length, REQTITLE.length);
        System.arraycopy(SEPARATOR3, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length, SEPARATOR3.length);
        System.arraycopy(FIELDSN, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length, FIELDSN.length);
        System.arraycopy(SEPARATOR4, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length + FIELDSN.length, SEPARATOR4.length);
        System.arraycopy(FIELDV, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length + FIELDSN.length + SEPARATOR4.length, FIELDV.length);
        System.arraycopy(ETX, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length + FIELDSN.length + SEPARATOR4.length + FIELDV.length, ETX.length);

        // lrc_cal_byte[k] holds the running XOR of sendMsg[2..k+2]. The check byte therefore
        // covers the second length byte through ETX.
        byte[] lrc_cal_byte = new byte[sendMsg.length];

        for (int ii = 2; ii < STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length + FIELDSN.length + SEPARATOR4.length + FIELDV.length + ETX.length; ii++) {
            if (ii == 2) {
                lrc_cal_byte[ii - 2] = sendMsg[ii];
            } else {
                lrc_cal_byte[ii - 2] = (byte) (lrc_cal_byte[ii - 2 - 1] ^ sendMsg[ii]);
            }
        }

        byte[] lrc = new byte[1];
        // The frame length without the check byte, minus 3, is the index of the XOR that ends at
        // ETX. For the 35-byte body of the 15000 example, that is index 32.
        lrc[0] = lrc_cal_byte[STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length + FIELDSN.length + SEPARATOR4.length + FIELDV.length + ETX.length - 3];

        System.arraycopy(lrc, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length + FIELDSN.length + SEPARATOR4.length + FIELDV.length + ETX.length, lrc.length);

        // Trimmed to the exact frame length, so none of the buffer's trailing zero bytes are
        // written to the port.
        byte[] sendMsg2 = new byte[STX.length + LEN.length / 2 + COM.length + PC.length + PEL.length + FSL.length + FVL.length + SEPARATOR1.length + AMT.length + SEPARATOR2.length + REQTITLE.length + SEPARATOR3.length + FIELDSN.length + SEPARATOR4.length + FIELDV.length + ETX.length + lrc.length];

        System.arraycopy(sendMsg, 0, sendMsg2, 0, sendMsg2.length);

        return sendMsg2;
    }

    /**
     * Builds the 6-byte A2 frame that asks the pad to send the signature image. Its length value
     * is 2, for the command and ETX. If the length bytes are 00 02, the check byte is 02^A2^03 =
     * A3.
     */
    private byte[] getSignSendReqMsg(){
        byte[] sendMsg = new byte[6];

        byte[] STX = HexUtils.hexToByteArray("02");
        byte[] COM = HexUtils.hexToByteArray("A2");
        byte[] ETX = HexUtils.hexToByteArray("03");
        byte[] LEN = HexUtils.intToByteArray(COM.length+ETX.length);

        System.arraycopy(STX, 0, sendMsg, 0, STX.length);
        System.arraycopy(LEN, 2, sendMsg, 0 + STX.length, LEN.length / 2);
        System.arraycopy(COM, 0, sendMsg, 0 + STX.length + LEN.length / 2, COM.length);
        System.arraycopy(ETX, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length, ETX.length);

        // Same running-XOR scheme as getSignReqMsg. With a 5-byte body, the loop covers indices 2
        // to 4 and the result sits at index 2.
        byte[] lrc_cal_byte = new byte[sendMsg.length];

        for(int ii = 2 ; ii < STX.length + LEN.length / 2  + COM.length + ETX.length ; ii++){
            if(ii==2){
                lrc_cal_byte[ii-2]=sendMsg[ii];
            }else {
                lrc_cal_byte[ii-2]=(byte) (lrc_cal_byte[ii-2-1]^sendMsg[ii]);
            }
        }

        byte[] lrc = new byte[1];

        lrc[0] = lrc_cal_byte[STX.length + LEN.length / 2 + COM.length + ETX.length - 3];

        System.arraycopy(lrc, 0, sendMsg, STX.length+LEN.length/2 + COM.length + ETX.length, lrc.length);
        byte[] sendMsg2 = new byte[STX.length + LEN.length / 2 + COM.length + ETX.length+lrc.length];

        System.arraycopy(sendMsg, 0, sendMsg2, 0, sendMsg2.length);

        return sendMsg2;

    }

    /**
     * Builds the 6-byte AC frame that asks the pad to cancel signing. Its layout and check byte
     * are the same as the A2 frame, with only the command byte changed.
     */
    private byte[] getSignCancelMsg(){
        byte[] sendMsg = new byte[6];

        byte[] STX = HexUtils.hexToByteArray("02");
        byte[] COM = HexUtils.hexToByteArray("AC");
        byte[] ETX = HexUtils.hexToByteArray("03");
        byte[] LEN = HexUtils.intToByteArray(COM.length+ETX.length);

        System.arraycopy(STX, 0, sendMsg, 0, STX.length);
        System.arraycopy(LEN, 2, sendMsg, 0 + STX.length, LEN.length / 2);
        System.arraycopy(COM, 0, sendMsg, 0 + STX.length + LEN.length / 2, COM.length);
        System.arraycopy(ETX, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length, ETX.length);

        byte[] lrc_cal_byte = new byte[sendMsg.length];

        for(int ii = 2 ; ii < STX.length + LEN.length / 2  + COM.length + ETX.length ; ii++){
            if(ii==2){
                lrc_cal_byte[ii-2]=sendMsg[ii];
            }else {
                lrc_cal_byte[ii-2]=(byte) (lrc_cal_byte[ii-2-1]^sendMsg[ii]);
            }
        }

        byte[] lrc = new byte[1];

        lrc[0] = lrc_cal_byte[STX.length + LEN.length / 2 + COM.length + ETX.length - 3];

        System.arraycopy(lrc, 0, sendMsg, STX.length+LEN.length/2 + COM.length + ETX.length, lrc.length);
        byte[] sendMsg2 = new byte[STX.length + LEN.length / 2 + COM.length + ETX.length+lrc.length];

        System.arraycopy(sendMsg, 0, sendMsg2, 0, sendMsg2.length);

        return sendMsg2;

    }

    /**
     * Builds the 6-byte frame with command 0x04. The reader sends it after the signature image or
     * the entered number arrives, and then sets STATE_FINISH_REQ.
     */
    private byte[] getEOTMsg(){
        byte[] sendMsg = new byte[6];

        byte[] STX = HexUtils.hexToByteArray("02");
        byte[] COM = HexUtils.hexToByteArray("04");
        byte[] ETX = HexUtils.hexToByteArray("03");
        byte[] LEN = HexUtils.intToByteArray(COM.length+ETX.length);

        System.arraycopy(STX, 0, sendMsg, 0, STX.length);
        System.arraycopy(LEN, 2, sendMsg, 0 + STX.length, LEN.length / 2);
        System.arraycopy(COM, 0, sendMsg, 0 + STX.length + LEN.length / 2, COM.length);
        System.arraycopy(ETX, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length, ETX.length);

        byte[] lrc_cal_byte = new byte[sendMsg.length];

        for(int ii = 2 ; ii < STX.length + LEN.length / 2  + COM.length + ETX.length ; ii++){
            if(ii==2){
                lrc_cal_byte[ii-2]=sendMsg[ii];
            }else {
                lrc_cal_byte[ii-2]=(byte) (lrc_cal_byte[ii-2-1]^sendMsg[ii]);
            }
        }

        byte[] lrc = new byte[1];

        lrc[0] = lrc_cal_byte[STX.length + LEN.length / 2 + COM.length + ETX.length - 3];

        System.arraycopy(lrc, 0, sendMsg, STX.length+LEN.length/2 + COM.length + ETX.length, lrc.length);
        byte[] sendMsg2 = new byte[STX.length + LEN.length / 2 + COM.length + ETX.length+lrc.length];

        System.arraycopy(sendMsg, 0, sendMsg2, 0, sendMsg2.length);

        return sendMsg2;

    }

    /**
     * Builds the A8 frame the reader sends for a cash-receipt flow. The 512-byte buffer is trimmed
     * to the same 6-byte command-and-ETX layout as the A2 frame.
     */
    private byte[] getNonEncReqMsg(String an) {
        byte[] sendMsg = new byte[512];

        byte[] STX = HexUtils.hexToByteArray("02");
        byte[] COM = HexUtils.hexToByteArray("A8");
        byte[] ETX = HexUtils.hexToByteArray("03");
        byte[] LEN = HexUtils.intToByteArray(COM.length+ETX.length);

        System.arraycopy(STX, 0, sendMsg, 0, STX.length);
        System.arraycopy(LEN, 2, sendMsg, 0 + STX.length, LEN.length / 2);
        System.arraycopy(COM, 0, sendMsg, 0 + STX.length + LEN.length / 2, COM.length);
        System.arraycopy(ETX, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length, ETX.length);

        byte[] lrc_cal_byte = new byte[sendMsg.length];

        for(int ii = 2 ; ii < STX.length + LEN.length / 2  + COM.length + ETX.length ; ii++){
            if(ii==2){
                lrc_cal_byte[ii-2]=sendMsg[ii];
            }else {
                lrc_cal_byte[ii-2]=(byte) (lrc_cal_byte[ii-2-1]^sendMsg[ii]);
            }
        }

        byte[] lrc = new byte[1];

        lrc[0] = lrc_cal_byte[STX.length + LEN.length / 2 + COM.length + ETX.length - 3];

        System.arraycopy(lrc, 0, sendMsg, STX.length+LEN.length/2 + COM.length + ETX.length, lrc.length);
        byte[] sendMsg2 = new byte[STX.length + LEN.length / 2 + COM.length + ETX.length+lrc.length];

        System.arraycopy(sendMsg, 0, sendMsg2, 0, sendMsg2.length);

        return sendMsg2;

    }

    private byte[] getEncReqMsg(String an, String banknum) {
        byte[] sendMsg = new byte[512];

        byte[] STX = HexUtils.hexToByteArray("02");
        byte[] COM = HexUtils.hexToByteArray("A4");
        byte[] PNM = banknum.getBytes();
        byte[] SEPARATOR1 = HexUtils.hexToByteArray("1C");
        byte[] PCN = "00".getBytes();
        byte[] IINN = "0000000000000000".getBytes();
        byte[] PCL = "01".getBytes();
        byte[] PC = "49".getBytes();
        byte[] PVL = null;
        byte[] SEPARATOR2 = HexUtils.hexToByteArray("1C");
        byte[] PID = null;
        byte[] SEPARATOR3 = HexUtils.hexToByteArray("1C");
        byte[] RECEIPTMSG = null;
        byte[] SEPARATOR4 = HexUtils.hexToByteArray("1C");
        byte[] AN = null;
        byte[] SEPARATOR5 = HexUtils.hexToByteArray("1C");
        byte[] BAL = "02".getBytes();
        byte[] ETX = HexUtils.hexToByteArray("03");
        byte[] LEN = null;

        try {
            PVL = an.getBytes("euc-kr");
            PID = "".getBytes("euc-kr");
            RECEIPTMSG = "감사합니다.".getBytes("euc-kr");

            AN = "".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {

        }

        LEN = HexUtils.intToByteArray(COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length + SEPARATOR5.length + BAL.length + ETX.length);

        // each field is placed at the running offset including its own length
        System.arraycopy(STX, 0, sendMsg, 0 + STX.length, STX.length);
        System.arraycopy(LEN, 2, sendMsg, 0 + STX.length + LEN.length / 2, LEN.length / 2);
        System.arraycopy(COM, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length, COM.length);
        System.arraycopy(PNM, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length, PNM.length);
        System.arraycopy(SEPARATOR1, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length, SEPARATOR1.length);
        System.arraycopy(PCN, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length, PCN.length);
        System.arraycopy(IINN, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length, IINN.length);
        System.arraycopy(PCL, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length, PCL.length);
        System.arraycopy(PC, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length, PC.length);
        System.arraycopy(PVL, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length, PVL.length);
        System.arraycopy(SEPARATOR2, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length, SEPARATOR2.length);
        System.arraycopy(PID, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length, PID.length);
        System.arraycopy(SEPARATOR3, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length, SEPARATOR3.length);
        System.arraycopy(RECEIPTMSG, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length, RECEIPTMSG.length);
        System.arraycopy(SEPARATOR4, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length, SEPARATOR4.length);
        System.arraycopy(AN, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length, AN.length);
        System.arraycopy(SEPARATOR5, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length + SEPARATOR5.length, SEPARATOR5.length);
        System.arraycopy(BAL, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length + SEPARATOR5.length + BAL.length, BAL.length);
        System.arraycopy(ETX, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length + SEPARATOR5.length + BAL.length + ETX.length, ETX.length);

        byte[] lrc_cal_byte = new byte[sendMsg.length];

        for (int ii = 2; ii < STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length + SEPARATOR5.length + BAL.length + ETX.length; ii++) {
            if (ii == 2) {
                lrc_cal_byte[ii - 2] = sendMsg[ii];
            } else {
                lrc_cal_byte[ii - 2] = (byte) (lrc_cal_byte[ii - 2 - 1] ^ sendMsg[ii]);
            }
        }
        byte[] lrc = new byte[1];

        lrc[0] = lrc_cal_byte[STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length + SEPARATOR5.length + BAL.length + ETX.length - 3];

        System.arraycopy(lrc, 0, sendMsg, 0 + STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length + SEPARATOR5.length + BAL.length + ETX.length + 1, lrc.length);
        byte[] sendMsg2 = new byte[STX.length + LEN.length / 2 + COM.length + PNM.length + SEPARATOR1.length + PCN.length + IINN.length + PCL.length + PC.length + PVL.length + SEPARATOR2.length + PID.length + SEPARATOR3.length + RECEIPTMSG.length + SEPARATOR4.length + AN.length + SEPARATOR5.length + BAL.length + ETX.length + lrc.length];

        System.arraycopy(sendMsg, 0, sendMsg2, 0, sendMsg2.length);

        return sendMsg2;

    }

    /**
     * Called after every signature point with the running count, so the two counts always match
     * here. Once more than 10 points have arrived since the last clear or card start, it sends the
     * sign-send request once; later points leave the state as it is.
     */
    public void checkSigning(int cnt) {
        if (CURRENT_STATE == STATE_SIGN_RCV) {
            if (cnt == CURRENT_SIGN_COUNT) {
                // Point 11 is the first to pass this test. Since the state then leaves
                // STATE_SIGN_RCV, points 12 and later fail the outer check.
                if (CURRENT_SIGN_COUNT > 10) {
                    Log.i(TAG, "=================================> checkSigning OK");
                    CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
                    byte[] signSendMsg = getSignSendReqMsg();
                    sendMessage(signSendMsg);
                }
            }
        }
    }

    /**
     * Safe to call repeatedly. Flow state is reset only on the first call after a stop, and a
     * reader is started only when none is alive. A null app instance is only logged, since
     * ObserveSign does not use it.
     */
    @Override
    public void startThread() {
        if (mAppInstance == null) {
            Log.i(TAG, "SignPadThread is no appinstance");
        }

        // IS_GOING must be true before the new thread starts, or its loop condition fails at once
        // and the thread ends without reading.
        if (!IS_GOING) {
            IS_GOING = true;
            CURRENT_STATE = STATE_INIT_REQ;
        }

        if (mThread == null || !mThread.isAlive()) {
            Log.i(TAG, "SignPadThread is null or is not Alived");
            mThread = new Thread(new ObserveSign(mAppInstance));
            mThread.start();
        }
    }

    @Override
    public void stopThread(TargetSign t) {
        Log.i(TAG, "Stop Thread");
        IS_GOING = false;
        if (mThread != null) {
            // The state is set to SIGN_CANCEL_REQ rather than INIT_REQ. If the reader still
            // handles the init reply, the reply is consumed without starting a new sign request.
            if (t == TargetSign.CARD) {
                CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
                TARGET_SIGN = TargetSign.CARD;
                byte[] initMsg = getInitMsg("03");
                sendMessage(initMsg);
            } else if (t == TargetSign.CASH) {
                TARGET_SIGN = TargetSign.CASH;
                byte[] nonEncMsg = getInitMsg("03");
                sendMessage(nonEncMsg);
            } else if (t == TargetSign.INIT) {
                TARGET_SIGN = TargetSign.INIT;
                byte[] nonEncMsg = getInitMsg("03");
                sendMessage(nonEncMsg);
            }
        }
    }

    /**
     * Writes the whole frame to the port's output stream. An IOException is only logged, so
     * callers cannot see the failure and the state they have already set stays as it is.
     */
    public void sendMessage(byte[] sendMsg) {
        try {
            OutputStream mOutputStream = serialPort.getOutputStream();
            mOutputStream.write(sendMsg);
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }


    @Override
    public void sendCardStartMessage(String Approval_Amt, double Approval_AmtNM) {
        // The target, state and counter are set before the init frame goes out. The init reply is
        // handled on the reader thread and reads all three.
        TARGET_SIGN = TargetSign.CARD;
        CURRENT_STATE = STATE_INIT_REQ;
        CURRENT_SIGN_COUNT = 0;
        // Approval_Amt carries the sign pad code ("03" for this pad), sent as the 2-byte init code.
        // payAmt holds the amount shown later on the pad.
        payAmt = Approval_AmtNM;
        byte[] initMsg = getInitMsg(Approval_Amt);
        sendMessage(initMsg);
    }

    @Override
    public void sendCashStartMessage(String Approval_Result, TargetSign t) {
        if (t == TargetSign.CASH) {
            TARGET_SIGN = TargetSign.CASH;
            CURRENT_STATE = STATE_INIT_REQ;
            byte[] nonEncMsg = getInitMsg(Approval_Result);
            sendMessage(nonEncMsg);
        } else if (t == TargetSign.INIT) {
            TARGET_SIGN = TargetSign.INIT;
            CURRENT_STATE = STATE_INIT_REQ;
            byte[] nonEncMsg = getInitMsg(Approval_Result);
            sendMessage(nonEncMsg);
        }
    }

    @Override
    public void sendOnClickMessage() {
        CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
        byte[] signSendMsg = getSignSendReqMsg();
        sendMessage(signSendMsg);
    }

    @Override
    public void sendOnCancelMessage() {
        CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
        byte[] signCancelMsg = getSignCancelMsg();
        sendMessage(signCancelMsg);
    }


    /**
     * Reader loop that runs on mThread. It reads frame by frame from the serial input stream and
     * updates the outer class's shared state.
     */
    public class ObserveSign implements Runnable {

        private static final String TAG = "ObserveSign-Dranodex";

        /**
         * The application argument is not stored. The runnable works only through the outer
         * instance's fields.
         */
        public ObserveSign(Application aApp) {

        }

        @Override
        public void run() {
            int read = 0;
            try {
                // The loop ends on end of stream (-1) or when IS_GOING is false at the top of an
                // iteration. Bytes before an STX are logged and skipped, which lets the reader
                // realign after unknown data.
                while (IS_GOING && (read = serialPort.getInputStream().read()) > -1) {
                    Log.i(TAG, "read = " + read);

                    //stx가 들어오면
                    if ((byte) read == COM_START) {

                        //com id가 들어오면
                        byte comId = (byte) serialPort.getInputStream().read();
                        Log.i(TAG, "comId = " + Integer.toHexString(comId));

                        //사인 오는곳
                        if (comId == COM_SIGN_XY_RCV) {

                            // B1 point frames have no length field. After the command come x, y
                            // and two more bytes, which are discarded.
                            Log.i(TAG, "comId = " + comId);
                            // The first point moves the flow from SIGN_REQ to SIGN_RCV, which
                            // enables checkSigning.
                            if (CURRENT_STATE == STATE_SIGN_REQ) {
                                CURRENT_STATE = STATE_SIGN_RCV;
                            }
                            // The count goes up before the point is checked. A clear point
                            // increments it and then resets it to 0.
                            CURRENT_SIGN_COUNT++;

                            int x_read = serialPort.getInputStream().read();
                            int y_read = serialPort.getInputStream().read();
                            serialPort.getInputStream().read();
                            serialPort.getInputStream().read();

                            // The four reads already happened, so a point cut short by end of
                            // stream is dropped, and the loop's own read then sees -1 and exits.
                            if (x_read == -1 || y_read == -1) {
                                continue;
                            }


                            // An x and y pair of 0xEE 0xEE marks a cleared pad, not a point. The
                            // dialog is cleared and counting starts over, so the 10-point
                            // threshold must be reached again.
                            if (((byte) x_read) == (byte) 0xee && ((byte) y_read) == (byte) 0xee) {
                                //clear sign
                                Log.d(TAG, "isRead-clearSign");
                                signDialogFragment.clearSign();
                                CURRENT_SIGN_COUNT = 0;
                                continue;
                            }

                            // Points are drawn before the threshold check, so the 11th point is
                            // drawn and then triggers the A2 request.
                            signDialogFragment.drawSign(x_read, y_read);
                            checkSigning(CURRENT_SIGN_COUNT);
                        }
                        //사인 이외의 COM_ID
                        else {
                            // For every other reply, the byte read as comId is really the high
                            // byte of the length. The next byte completes it, and the command byte
                            // follows.
                            byte[] lenData = new byte[2];
                            lenData[0] = comId;
                            lenData[1] = (byte) serialPort.getInputStream().read();
                            int messageLength = HexUtils.byteArrayToInt(lenData);

                            comId = (byte) serialPort.getInputStream().read();
                            Log.i(TAG, "comId = " + Integer.toHexString(comId));

                            // The B0 reply body is consumed as a fixed 19 bytes (1 + 16 + 1 + 1),
                            // and the length field is not used.
                            if (comId == COM_INIT_RCV) {
                                serialPort.getInputStream().read();
                                for (int i = 0; i < 16; i++) {
                                    serialPort.getInputStream().read();
                                }
                                serialPort.getInputStream().read();
                                serialPort.getInputStream().read(); // 체크섬

                                // The reply drives the flow only while an init request is pending.
                                // In any other state the bytes are still consumed so the stream
                                // stays aligned.
                                if (CURRENT_STATE == STATE_INIT_REQ) {

                                    if (TARGET_SIGN == TargetSign.CARD) {
                                        byte[] signReqMsg = getSignReqMsg(payAmt);
                                        sendMessage(signReqMsg);
                                        CURRENT_STATE = STATE_SIGN_REQ;
                                    } else if (TARGET_SIGN == TargetSign.CASH) {
                                        byte[] nonEncMsg = getNonEncReqMsg(CASH_RECEIPT_1);
                                        sendMessage(nonEncMsg); // nonEnc : "번호입력"
                                        CURRENT_STATE = STATE_PIN_REQ;
                                    } else if (TARGET_SIGN == TargetSign.INIT) {
                                        // For INIT the reader only moves to PIN_REQ and sends
                                        // nothing more.
                                        CURRENT_STATE = STATE_PIN_REQ;
                                    }
                                }
                            } else if (comId == COM_SIGN_REQ_RCV) {
                                // B2 carries 16 flag bytes, a two-byte image size and the image
                                // itself.
                                CURRENT_STATE = STATE_SIGN_CONFIRM_RCV;
                                byte[] signFlag = new byte[16];
                                byte[] signSize = new byte[2];
                                for (int i = 0; i < 16; i++) {
                                    signFlag[i] = (byte) serialPort.getInputStream().read();
                                }
                                signSize[0] = (byte) serialPort.getInputStream().read();
                                signSize[1] = (byte) serialPort.getInputStream().read();
                                DeviceController deviceUtil = DeviceController.getInstance();

                                // The image goes into the shared DeviceController singleton, where
                                // other code can read it once finishSign is called. It replaces
                                // any earlier image.
                                deviceUtil._signImageByte = new byte[HexUtils.byteArrayToInt(signSize)];
                                for (int i = 0; i < deviceUtil._signImageByte.length; i++) {
                                    deviceUtil._signImageByte[i] = (byte) serialPort.getInputStream().read();
                                }
                                // Three trailing bytes are read. Two of them are logged, but the
                                // check byte is not verified.
                                serialPort.getInputStream().read();
                                int temp = serialPort.getInputStream().read();

                                Log.i(TAG, "서명전송응답전문의 ETX 값:" + temp);
                                byte[] temp2 = new byte[]{(byte) temp, (byte) serialPort.getInputStream().read()};
                                Log.i(TAG, "lrc============>" + HexUtils.byteArrayToHexString(temp2));

                                // EOT is sent before the dialog is told to finish, so the pad is
                                // released even if finishSign does more work.
                                byte[] eotMsg = getEOTMsg();
                                sendMessage(eotMsg);
                                CURRENT_STATE = STATE_FINISH_REQ;
                                signDialogFragment.finishSign();

                            } else if (comId == COM_SIGN_CANCEL_RCV) {
                                Log.i(TAG, "서명취소응답전문:");
                                // The two trailing bytes of the BC reply are consumed before the
                                // dialog is dismissed.
                                CURRENT_STATE = STATE_SIGN_CANCEL_RCV;
                                serialPort.getInputStream().read();
                                serialPort.getInputStream().read();
                                signDialogFragment.dismiss();

                            } else if (comId == COM_PIN_RCV) {
                                // Reads a fixed 16-byte field. Spaces are skipped, and every other
                                // byte is appended as its distance from '0', so '5' (0x35) appends
                                // 5.
                                CURRENT_STATE = STATE_PIN_RCV;
                                StringBuffer pinBuffer = new StringBuffer();
                                byte[] readInput = new byte[16];
                                for (int i = 0; i < 16; i++) {
                                    readInput[i] = (byte) serialPort.getInputStream().read();
                                    if (readInput[i] == ' ') {

                                    } else {
                                        pinBuffer.append(readInput[i] - '0');
                                    }
                                }
                                Log.i(TAG, "pinSb length = " + pinBuffer.length());

                                // Two trailing bytes are consumed. Only the length of the
                                // collected digits is logged before EOT ends the exchange.
                                serialPort.getInputStream().read();
                                serialPort.getInputStream().read(); // 체크섬
                                byte[] eotMsg = getEOTMsg();
                                sendMessage(eotMsg);
                                CURRENT_STATE = STATE_FINISH_REQ;
                            }
                            //예외처리
                            else {
                                // If incoming frames use the outgoing length rule (command through
                                // ETX), then after the command byte there are length minus 1 bytes
                                // of body and one check byte left. Skipping messageLength bytes
                                // lands on the next frame.
                                for (int i = 0; i < messageLength; i++) {
                                    serialPort.getInputStream().read();
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
            } finally {
                // Reached on end of stream, when IS_GOING is cleared, or on an IOException, which
                // is otherwise ignored. startThread must be called again to resume reading.
                Log.i(TAG, "Thread is dead");
            }
        }
    }
}

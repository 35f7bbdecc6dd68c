/*
 * Drives a serial signature and PIN pad with framed byte commands and a background reader thread
 * that runs a small state machine. Each frame is built as STX, a two-byte length, a command byte,
 * fields, ETX and an XOR checksum, then written by sendMessage. A session begins with
 * sendCardStartMessage or sendCashStartMessage. Each sets the static target and state and sends an
 * init frame. The reader thread started by startThread answers the pad's init reply with a
 * signature or PIN request, feeds coordinate packets to the SignDialogFragment, and closes the
 * session with an EOT frame. CURRENT_STATE, TARGET_SIGN, IS_GOING and CURRENT_SIGN_COUNT are
 * static and are written both by the caller's thread and by the reader thread.
 */
package com.norretix.pos.servicesign;

import android.app.Application;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.HexUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

/**
 * Implements SignServiceIF for one pad protocol. Instance fields hold the port, the dialog and the
 * amount, while session state lives in static fields shared by every instance.
 */
public class SignServiceKovan implements SignServiceIF {

    private static String TAG = "SignServiceKovan";

    /**
     * Byte that opens every frame; run discards input until it sees this value.
     */
    public static final byte COM_START = 0x02;
    /**
     * COM_SIGN_XY_RCV is matched on the byte right after STX. COM_INIT_RCV, COM_SIGN_REQ_RCV,
     * COM_SIGN_CANCEL_RCV and COM_PIN_RCV are matched on the byte after the two length bytes.
     */
    public static final byte COM_INIT_RCV = 0x06;
    public static final byte COM_SIGN_REQ_RCV = (byte) 0xb2;
    public static final byte COM_SIGN_XY_RCV = (byte)0xb1;
    public static final byte COM_SIGN_CANCEL_RCV = (byte)0xbc;
    public static final byte COM_PIN_RCV = (byte)0xb3;
    public static final byte COM_PIN_ENC_RCV = (byte)0xb4;

    /**
     * Session states. Each request value ends in 0 and its matching reply value ends in 1. run and
     * the send methods move CURRENT_STATE between them, and STATE_FINISH_REQ marks a session
     * closed with EOT.
     */
    public static final int STATE_INIT_REQ = 100;
    public static final int STATE_INIT_RCV = 101;
    public static final int STATE_SIGN_REQ = 200;
    public static final int STATE_SIGN_RCV = 201;
    public static final int STATE_SIGN_CONFIRM_REQ = 300;
    public static final int STATE_SIGN_CONFIRM_RCV = 301;
    public static final int STATE_SIGN_CANCEL_REQ = 400;
    public static final int STATE_SIGN_CANCEL_RCV = 401;
    public static final int STATE_PIN_REQ = 500;
    public static final int STATE_PIN_RCV = 501;
    public static final int STATE_PIN_ENC_REQ = 600;
    public static final int STATE_PIN_ENC_RCV = 601;
    public static final int STATE_FINISH_REQ = 999;
    /**
     * run acts on an init reply only while this equals STATE_INIT_REQ, and checkSigning sends only
     * while it equals STATE_SIGN_RCV.
     */
    public static int CURRENT_STATE;
    public static final String CASH_RECEIPT_1 = "번호입력";
    /**
     * CASH_RECEIPT_2 is the prompt text that run places in the plain PIN request for a cash
     * session.
     */
    public static final String CASH_RECEIPT_2 = "번호입력";

    /**
     * Chooses what run sends after the init reply: CARD sends a signature request, CASH sends a
     * plain PIN request, and INIT sends nothing but moves the state to STATE_PIN_REQ.
     */
    public static SignServiceIF.TargetSign TARGET_SIGN = SignServiceIF.TargetSign.NONE;
    /**
     * A complete reply frame: STX, length 00 02, command 0x06, ETX and checksum 0x07. It follows
     * the builders' checksum rule: 0x02 ^ 0x06 ^ 0x03 = 0x07.
     */
    public static final byte[] ACK = {0x02, 0x00, 0x02, 0x06, 0x03, 0x07};
    /**
     * Counts coordinate packets received since the last clear or card start. checkSigning compares
     * it against a snapshot to see whether the user has stopped drawing.
     */
    public static int CURRENT_SIGN_COUNT = 0;

    /**
     * Loop flag of the reader thread. startThread sets it, stopThread clears it, and run tests it
     * before each blocking read of a new byte.
     */
    public static boolean IS_GOING = false;

    /**
     * Amount shown on the signature request. sendCardStartMessage sets it, and the reader thread
     * reads it when the init reply arrives.
     */
    private Double payAmt = 0.0;

    /**
     * Handed to ObserveSign when a reader thread is created; startThread only logs when it is null
     * and carries on.
     */
    DefaultApp mAppInstance;
    /**
     * Receives drawSign, clearSign, finishSign and dismiss calls from the reader thread, so it
     * must be set before a session starts.
     */
    private SignDialogFragment signDialogFragment;

    @Override
    public void setSerialPort(SerialPort serialPort) {
        this.serialPort = serialPort;
    }

    @Override
    public void setSignFragment(SignDialogFragment signDialogFragment) {
        this.signDialogFragment = signDialogFragment;
    }
    /**
     * Every frame sendMessage writes and every byte run reads go through this port, so it must be
     * set before startThread or any send.
     */
    private SerialPort serialPort;
    @Override
    public SerialPort getSerialPort() {
        return serialPort;
    }

    /**
     * 초기화 전문
     * STX - LEN - A0(명령코드) - DATA(2) - ETX - LRC
     */
    private byte[] getInitMsg(String name){

        // Always yields eight bytes: STX, two length bytes, command 0xA0, two data bytes, ETX, and
        // the checksum at index 7.
        byte[] stx, cmd, data, etx, len, returnFrame;

        String src = "A0";
        stx = HexUtils.hexToByteArray("02");
        etx = HexUtils.hexToByteArray("03");
        len = HexUtils.intToByteArray(4);
        cmd = HexUtils.hexToByteArray(src);

        // name must encode to at least two bytes, or the copy into offset 4 throws. Bytes past the
        // second are dropped, since the length field is fixed at 4: command, two data bytes and
        // ETX.
        data = name.getBytes();

        returnFrame = new byte[8];
        System.arraycopy(stx, 0, returnFrame, 0, 1);
        // Copies the two bytes at offset 2 of the intToByteArray result. These are the same bytes
        // the other builders take with length.length/2.
        System.arraycopy(len, 2, returnFrame, 1, 2);
        System.arraycopy(cmd, 0, returnFrame, 3, 1);
        System.arraycopy(data, 0, returnFrame, 4, 2);
        System.arraycopy(etx, 0, returnFrame, 6, 1);

        int dataFrameLength = 7;

        // LRC: XOR from the length field up to and including ETX
        byte lrc 		= 0x00;
        byte[] lrcCmd 	= new byte[1];
        // Starts at index 1, whereas the other builders start at index 2. With length bytes 00 04
        // and name "11", the checksum is 0x00^0x04^0xA0^0x31^0x31^0x03 = 0xA7.
        for( int i=1; i<dataFrameLength; i++){
            if (i == 1){
                lrc = returnFrame[i];
            }else{
                lrc = (byte)(returnFrame[i] ^ lrc);
            }
        }

        lrcCmd[0] = lrc;
        System.arraycopy(lrcCmd, 0, returnFrame, dataFrameLength, lrcCmd.length);
        return returnFrame;
    }

    /**
     * 서명요청
     * STX - LEN - A1(명령코드) - 30 - 30 - 0000000000000000 - 금액 - FS - 메세지 - FS - 빈값 - FS - 빈값 - ETX - LRC
     */

    private byte[] getSignReqMsg(double payAmt){

        // Builds the card signature request. The grouping pattern turns an amount of 15000.0 into
        // "15,000". Fields are separated by 0x1C, and the last two fields are empty.
        DecimalFormat df = new DecimalFormat("#,##0");
        byte[] str_amount = null;
        byte[] str_message = null;
        byte[] str_member_info = null;
        byte[] str_member_number = null;

        byte[] space = null;

        byte[] stx, cmd, cashbee_item, barcode_item, fs, etx, msg, length;

        stx = HexUtils.hexToByteArray("02");
        cmd = HexUtils.hexToByteArray("A1");

        cashbee_item = HexUtils.hexToByteArray("30");
        barcode_item = HexUtils.hexToByteArray("30");

        // Sixteen ASCII '0' bytes fill the fixed field after the two 0x30 flag bytes.
        space = "0000000000000000".getBytes();
        try {
            // Text is encoded as EUC-KR, which takes two bytes per Hangul syllable, so every
            // length below is counted in bytes, not characters.
            str_amount = ("금액:"+df.format(payAmt)+" 원").getBytes("EUC-KR");
            str_message = "서명하세요".getBytes("euc-kr");
            str_member_info = "".getBytes("euc-kr");
            str_member_number = "".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {
        }

        fs = HexUtils.hexToByteArray("1C");

        etx = HexUtils.hexToByteArray("03");

        // Scratch buffer; the whole frame must fit in 64 bytes. The frame is 45 bytes plus the
        // formatted amount's characters, so amounts formatting to 19 characters or fewer fit. For
        // 15000.0, the amount field is 14 bytes, the body length is 47, and the returned frame is
        // 51 bytes.
        msg = new byte[64];


        // Counts command through ETX, excluding STX, the length field and the checksum. run's skip
        // branch relies on this same convention.
        int msgLength = cmd.length+cashbee_item.length+barcode_item.length+space.length+str_amount.length+fs.length+str_message.length+fs.length+str_member_info.length+fs.length+str_member_number.length+etx.length;
        length = HexUtils.intToByteArray(msgLength);

        int index = 0;
        System.arraycopy(stx, 0, msg, index, stx.length);
        index+=stx.length;
        // When intToByteArray returns four bytes, length.length/2 bytes from offset 2 give the
        // two-byte length field.
        System.arraycopy(length, 2, msg, index, length.length/2);
        index+=length.length/2;
        System.arraycopy(cmd, 0, msg, index, cmd.length);
        index+=cmd.length;
        System.arraycopy(cashbee_item, 0, msg, index, cashbee_item.length);
        index+=cashbee_item.length;
        System.arraycopy(barcode_item, 0, msg, index, barcode_item.length);
        index+=barcode_item.length;
        System.arraycopy(space, 0, msg, index, space.length);
        index+=space.length;
        System.arraycopy(str_amount, 0, msg, index, str_amount.length);
        index+=str_amount.length;
        System.arraycopy(fs, 0, msg, index, fs.length);
        index+=fs.length;
        System.arraycopy(str_message, 0, msg, index, str_message.length);
        index+=str_message.length;
        System.arraycopy(fs, 0, msg, index, fs.length);
        index+=fs.length;
        System.arraycopy(str_member_info, 0, msg, index, str_member_info.length);
        index+=str_member_info.length;
        System.arraycopy(fs, 0, msg, index, fs.length);
        index+=fs.length;
        System.arraycopy(str_member_number, 0, msg, index, str_member_number.length);
        index+=str_member_number.length;
        System.arraycopy(etx, 0, msg, index, etx.length);

        index+=etx.length;

        byte lrc 		= 0x00;
        byte[] lrcCmd 	= new byte[1];
        // XORs from index 2, the second length byte, through ETX. The result is written at index,
        // right after ETX.
        for( int i=2; i<index; i++){
            if (i == 2){
                lrc = msg[i];
            }else{
                lrc = (byte)(msg[i] ^ lrc);
            }
        }
        lrcCmd[0] = lrc;

        System.arraycopy(lrcCmd, 0, msg, index, lrcCmd.length);
        index+=lrcCmd.length;
        // Trims the scratch buffer to the bytes actually written.
        byte send_msg[] = new byte[index];
        System.arraycopy(msg, 0, send_msg, 0, send_msg.length);
        return send_msg;
    }

    /**
     * 서명확정요청
     * STX - LEN - A2(명령코드) - ETX - LRC
     */
    private byte[] getSignSendReqMsg(){

        // Builds the six-byte confirm request, command 0xA2, which asks the pad to send the
        // captured signature. Its length value is 2, counting the command and ETX.
        byte[] stx, cmd, etx, msg;

        stx = HexUtils.hexToByteArray("02");
        cmd = HexUtils.hexToByteArray("A2");

        etx = HexUtils.hexToByteArray("03");

        msg = new byte[6];
        byte[] length = HexUtils.intToByteArray((cmd.length + etx.length));
        int index=0;
        System.arraycopy(stx, 0, msg, index, stx.length);
        index+=stx.length;
        System.arraycopy(length, 2, msg, index, length.length/2);
        index+=length.length/2;

        System.arraycopy(cmd, 0, msg, index, cmd.length);
        index+=cmd.length;

        System.arraycopy(etx, 0, msg, index, etx.length);
        index+=etx.length;

        byte lrc        = 0x00;
        byte[] lrcCmd   = new byte[1];
        // With length bytes 00 02, the checksum is 0x02^0xA2^0x03 = 0xA3.
        for( int i=2; i<index; i++){
            if (i == 2){
                lrc = msg[i];
            }else{
                lrc = (byte)(msg[i] ^ lrc);
            }
        }
        lrcCmd[0] = lrc;

        System.arraycopy(lrcCmd, 0, msg, index, lrcCmd.length);
        index+=lrcCmd.length;
        byte send_msg[] = new byte[index];
        System.arraycopy(msg, 0, send_msg, 0, send_msg.length);

        return send_msg;
    }

    /**
     * Sends the confirm request automatically once enough has been drawn. The state must be
     * STATE_SIGN_RCV, the count must equal the argument, and the count must exceed 10. run passes
     * CURRENT_SIGN_COUNT itself, so there the state and the count decide, and the eleventh point
     * triggers the request. Moving to STATE_SIGN_CONFIRM_REQ before sending makes later points
     * fail the state test, so the request goes out once.
     */
    public void checkSigning(int currentCount){
        if(CURRENT_STATE == STATE_SIGN_RCV && currentCount == CURRENT_SIGN_COUNT && CURRENT_SIGN_COUNT > 10){
            Log.i(TAG,"=================================> checkSigning OK");
            CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;

            sendMessage(getSignSendReqMsg());
        }
    }

    /**
     * 서명취소요청
     * STX - LEN - AC(명령코드) - ETX - LRC
     */
    private byte[] getSignCancelMsg(){

        // Builds the six-byte cancel frame, command 0xAC, length 2. With length bytes 00 02, its
        // checksum is 0x02^0xAC^0x03 = 0xAD. The pad's 0xBC reply makes run dismiss the dialog.
        byte[] stx, cmd, etx, msg;

        stx = HexUtils.hexToByteArray("02");
        cmd = HexUtils.hexToByteArray("AC");

        etx = HexUtils.hexToByteArray("03");

        msg = new byte[6];
        byte[] length = HexUtils.intToByteArray((cmd.length + etx.length));

        int index=0;
        System.arraycopy(stx, 0, msg, index, stx.length);
        index+=stx.length;
        System.arraycopy(length, 2, msg, index, length.length/2);
        index+=length.length/2;

        System.arraycopy(cmd, 0, msg, index, cmd.length);
        index+=cmd.length;
        System.arraycopy(etx, 0, msg, index, etx.length);
        index+=etx.length;

        byte lrc 		= 0x00;
        byte[] lrcCmd 	= new byte[1];
        for( int i=2; i<index; i++){
            if (i == 2){
                lrc = msg[i];
            }else{
                lrc = (byte)(msg[i] ^ lrc);
            }
        }
        lrcCmd[0] = lrc;

        System.arraycopy(lrcCmd, 0, msg, index, lrcCmd.length);
        index+=lrcCmd.length;
        byte cancel_msg[] = new byte[index];
        System.arraycopy(msg, 0, cancel_msg, 0, cancel_msg.length);

        return cancel_msg;
    }

    /**
     * EOT 요청
     * STX - LEN - 04(명령코드) - ETX - LRC
     */
    private byte[] getEOTMsg(){

        // Builds the six-byte closing frame, command 0x04, which run sends after a signature
        // result or a PIN reply. With length bytes 00 02, its checksum is 0x02^0x04^0x03 = 0x05.
        byte[] stx, cmd, etx, msg;

        stx = HexUtils.hexToByteArray("02");
        cmd = HexUtils.hexToByteArray("04");

        etx = HexUtils.hexToByteArray("03");

        msg = new byte[6];
        byte[] length = HexUtils.intToByteArray((cmd.length + etx.length));

        int index=0;
        System.arraycopy(stx, 0, msg, index, stx.length);
        index+=stx.length;
        System.arraycopy(length, 2, msg, index, length.length/2);
        index+=length.length/2;

        System.arraycopy(cmd, 0, msg, index, cmd.length);
        index+=cmd.length;
        System.arraycopy(etx, 0, msg, index, etx.length);
        index+=etx.length;

        byte lrc 		= 0x00;
        byte[] lrcCmd 	= new byte[1];
        for( int i=2; i<index; i++){
            if (i == 2){
                lrc = msg[i];
            }else{
                lrc = (byte)(msg[i] ^ lrc);
            }
        }
        lrcCmd[0] = lrc;

        System.arraycopy(lrcCmd, 0, msg, index, lrcCmd.length);
        index+=lrcCmd.length;
        byte eot_msg[] = new byte[index];
        System.arraycopy(msg, 0, eot_msg, 0, eot_msg.length);

        return eot_msg;
    }

    /**
     * 암호화 안된 PIN 요청
     * STX - LEN - A3(명령코드) - 1 - 20 - 메세지 - FS - 빈값 - FS - 메세지(감사합니다.) - FS - 빈값 - FS - 20 - ETX - LRC
     */
    private byte[] getNonEncReqMsg(String money){

        // Builds the plain PIN request, command 0xA3. money is the prompt field, followed by a
        // fixed closing text, with fields separated by 0x1C.
        byte[] start, cmd, current_length, space, max_length, message, spacetwo, stx, etx;
        byte[] fs = null;

        byte[] send_message = null;
        byte[] curPinLength = null;

        stx = HexUtils.hexToByteArray("02");
        cmd = HexUtils.hexToByteArray("A3");
        // These fields are ASCII text: "1" is one byte, and each "20" is two bytes, not a single
        // 0x20.
        curPinLength = "1".getBytes();

        space = "20".getBytes();

        try {
            // For CASH_RECEIPT_2, four Hangul syllables, money encodes to 8 bytes; the closing
            // text encodes to 11.
            message = money.getBytes("euc-kr");
            start = "".getBytes("euc-kr");
            max_length = "감사합니다.".getBytes("euc-kr");
            current_length = "".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {
            message = null; start = null;
            current_length = null; max_length = null;
        }
        fs = HexUtils.hexToByteArray("1C");
        spacetwo = "20".getBytes();

        etx = HexUtils.hexToByteArray("03");

        send_message = new byte[512];

        // For CASH_RECEIPT_2 this totals 1+1+2+8+1+0+1+11+1+0+1+2+1 = 30, so the returned frame is
        // 34 bytes. The 512-byte scratch buffer bounds the frame size.
        int msgLength = cmd.length+curPinLength.length+space.length+message.length+fs.length
                +start.length+fs.length+max_length.length+fs.length+current_length.length
                +fs.length+spacetwo.length+etx.length;
        byte[] length = HexUtils.intToByteArray(msgLength);

        int index = 0;
        System.arraycopy(stx, 0, send_message, index, stx.length);
        index+=stx.length;
        System.arraycopy(length, 2, send_message, index, length.length/2);
        index+=length.length/2;
        System.arraycopy(cmd, 0, send_message, index, cmd.length);
        index+=cmd.length;
        System.arraycopy(curPinLength, 0, send_message, index, curPinLength.length);
        index+=curPinLength.length;
        System.arraycopy(space, 0, send_message, index, space.length);
        index+=space.length;
        System.arraycopy(message, 0, send_message, index, message.length);
        index+=message.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(start, 0, send_message, index, start.length);
        index+=start.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(max_length, 0, send_message, index, max_length.length);
        index+=max_length.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(current_length, 0, send_message, index, current_length.length);
        index+=current_length.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(spacetwo, 0, send_message, index, spacetwo.length);
        index+=spacetwo.length;

        System.arraycopy(etx, 0, send_message, index, etx.length);
        index+=etx.length;

        byte lrc 		= 0x00;
        byte[] lrcCmd 	= new byte[1];
        for( int i=2; i<index; i++){
            if (i == 2){
                lrc = send_message[i];
            }else{
                lrc = (byte)(send_message[i] ^ lrc);
            }
        }
        lrcCmd[0] = lrc;

        System.arraycopy(lrcCmd, 0, send_message, index, lrcCmd.length);
        index+=lrcCmd.length;
        byte test_msg[] = new byte[index];
        System.arraycopy(send_message, 0, test_msg, 0, test_msg.length);

        return test_msg;
    }

    /**
     * 암호화된 PIN 요청
     * STX - LEN - A4(명령코드) - sn - FS - 00 - 0000000000000000 - 01 - 49 - 메세지 - FS - 빈값 - FS - 메세지(감사합니다.) - FS - 빈값 - FS - 02 - ETX - LRC
     */
    private byte[] getEncReqMsg(String money, String sn ){
        // Builds the encrypted PIN request, command 0xA4. It holds sn, a separator, the ASCII
        // fields "00", sixteen '0' characters, "01" and "49", then the same prompt and closing
        // fields as the plain request, and a final "02".
        byte[] start, cmd, current_length, space, max_length, message, spacetwo, snn, stx, etx;
        byte[] fs = null;
        byte[] key = null;
        byte[] pinblock = null;

        byte[] send_message = null;
        byte[] curPinLength = null;

        stx = HexUtils.hexToByteArray("02");
        cmd = HexUtils.hexToByteArray("A4");
        snn = sn.getBytes();
        fs = HexUtils.hexToByteArray("1C");
        key = "00".getBytes();
        pinblock = "0000000000000000".getBytes();
        curPinLength = "01".getBytes();
        space = "49".getBytes();


        try {
            message = money.getBytes("euc-kr");
            start = "".getBytes("euc-kr");
            max_length = "감사합니다.".getBytes("euc-kr");
            current_length = "".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {
            message = null; start = null;
            current_length = null; max_length = null;
        }
        spacetwo = "02".getBytes();
        etx = HexUtils.hexToByteArray("03");

        send_message = new byte[512];
        // Apart from sn and money, the counted fields add up to 42 bytes, 11 of them the closing
        // text. The length is therefore 42 plus the byte lengths of sn and money, and the whole
        // frame must fit the 512-byte buffer.
        byte[] length = HexUtils.intToByteArray((cmd.length+snn.length+fs.length+key.length+pinblock.length+curPinLength.length+space.length+message.length+fs.length+start.length+fs.length+max_length.length+fs.length
                +current_length.length+fs.length+spacetwo.length+etx.length));

        int index = 0;
        System.arraycopy(stx, 0, send_message, index, stx.length);
        index+=stx.length;
        System.arraycopy(length, 2, send_message, index, length.length/2);
        index+=length.length/2;
        System.arraycopy(cmd, 0, send_message, index, cmd.length);
        index+=cmd.length;
        System.arraycopy(snn, 0, send_message, index, snn.length);
        index+=snn.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(key, 0, send_message, index, key.length);
        index+=key.length;
        System.arraycopy(pinblock, 0, send_message, index, pinblock.length);
        index+=pinblock.length;
        System.arraycopy(curPinLength, 0, send_message, index, curPinLength.length);
        index+=curPinLength.length;
        System.arraycopy(space, 0, send_message, index, space.length);
        index+=space.length;
        System.arraycopy(message, 0, send_message, index, message.length);
        index+=message.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(start, 0, send_message, index, start.length);
        index+=start.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(max_length, 0, send_message, index, max_length.length);
        index+=max_length.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(current_length, 0, send_message, index, current_length.length);
        index+=current_length.length;
        System.arraycopy(fs, 0, send_message, index, fs.length);
        index+=fs.length;
        System.arraycopy(spacetwo, 0, send_message, index, spacetwo.length);
        index+=spacetwo.length;

        System.arraycopy(etx, 0, send_message, index, etx.length);
        index+=etx.length;

        byte lrc 		= 0x00;
        byte[] lrcCmd 	= new byte[1];
        for( int i=2; i<index; i++){
            if (i == 2){
                lrc = send_message[i];
            }else{
                lrc = (byte)(send_message[i] ^ lrc);
            }
        }
        lrcCmd[0] = lrc;

        System.arraycopy(lrcCmd, 0, send_message, index, lrcCmd.length);
        index+=lrcCmd.length;
        byte test_msg[] = new byte[index];
        System.arraycopy(send_message, 0, test_msg, 0, test_msg.length);

        return test_msg;
    }

    /**
     * The reader thread; startThread replaces it only after it has ended.
     */
    Thread mThread=null;
    /**
     * Resets CURRENT_STATE to STATE_INIT_REQ only when IS_GOING was false. A new ObserveSign
     * thread is created only when the previous one is absent or has ended, so repeated calls keep
     * a single reader.
     */
    @Override
    public void startThread(){
        if (mAppInstance == null){
            Log.i(TAG,"SignPadThread is no appinstance");
        }
        if (!IS_GOING){
            IS_GOING = true;
            CURRENT_STATE = STATE_INIT_REQ;
        }
        if(mThread == null || mThread.isAlive() == false ){
            Log.i(TAG,"SignPadThread is null or is not Alived");
            mThread = null;
            mThread = new Thread(new ObserveSign(mAppInstance));
            mThread.start();
        }
    }

    /**
     * Clears IS_GOING so the reader leaves its loop at its next check. If a reader was ever
     * started, it then records the target and sends an init frame with data "11". Nothing is sent
     * when mThread is null.
     */
    @Override
    public void stopThread(SignServiceIF.TargetSign target) {
        Log.i(TAG,"Stop Thread");
        IS_GOING = false;
        if(mThread !=null){

            if(target == SignServiceIF.TargetSign.CARD){
                // Moving a card session off STATE_INIT_REQ means that, if run still sees the pad's
                // init reply, it will not answer with a new signature request.
                CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
                TARGET_SIGN = SignServiceIF.TargetSign.CARD;
                sendMessage(getInitMsg("11"));

            } else if (target == SignServiceIF.TargetSign.CASH){
                TARGET_SIGN = SignServiceIF.TargetSign.CASH;
                sendMessage(getInitMsg("11"));
            } else if (target == SignServiceIF.TargetSign.INIT) {
                TARGET_SIGN = SignServiceIF.TargetSign.INIT;
                sendMessage(getInitMsg("11"));
            }
        }

    }


    /**
     * Reader loop on the serial input. Its constructor ignores its argument; the loop works on the
     * outer instance's port, dialog and amount and on the static state.
     */
    public class ObserveSign implements Runnable{
        private static final String TAG = "ObserveSign-Kovan";
        public ObserveSign(Application application) {

        }
        @Override
        public void run() {

            try {
                int isRead = 0;
                // Each pass first skips bytes until STX. A read result of -1 on this read, or any
                // IOException, ends the thread.
                while(IS_GOING && ((isRead = serialPort.getInputStream().read()) != -1)) {
                    Log.i(TAG, "read = " + isRead);
                    if ((byte)isRead != COM_START){
                        continue;
                    }

                    // The byte after STX decides the frame shape. 0xB1 starts a coordinate packet
                    // that has no length field; any other value is the high length byte.
                    byte command = (byte)serialPort.getInputStream().read();

                    Log.i(TAG, "comId = " + Integer.toHexString(command));
                    if (command == COM_SIGN_XY_RCV){
                        Log.i(TAG, "comId = " + command);
                        if (CURRENT_STATE == STATE_SIGN_REQ) {
                            CURRENT_STATE = STATE_SIGN_RCV;
                        }
                        CURRENT_SIGN_COUNT++;

                        // Four bytes follow a coordinate marker. Only the first two reach
                        // drawSign; the other two are consumed to keep the stream aligned.
                        int xcoord_H = serialPort.getInputStream().read();
                        int xcoord_L = serialPort.getInputStream().read();
                        int ycoord_H = serialPort.getInputStream().read();
                        int ycoord_L = serialPort.getInputStream().read();

                        if (xcoord_H != -1 && xcoord_L != -1) {

                            // 0xEE 0xEE in the first two bytes clears the dialog and restarts the
                            // count at zero, so checkSigning then needs eleven new points.
                            if (((byte)xcoord_H == ((byte)0xee)) && ((byte)xcoord_L == ((byte)0xee))){
                                Log.d(TAG, "isRead-clearSign");
                                signDialogFragment.clearSign();
                                CURRENT_SIGN_COUNT = 0;
                               continue;
                            }
                            signDialogFragment.drawSign(xcoord_H, xcoord_L);
                            checkSigning(CURRENT_SIGN_COUNT);
                        }
                    }else{

                        // Here command holds the high length byte, and with the next byte it forms
                        // the length. The length counts command through ETX.
                        byte[] LenByte = { command , (byte)serialPort.getInputStream().read()};
                        int iLen = 0;

                        byte commandByte = (byte)serialPort.getInputStream().read();
                        Log.i(TAG, "comId = " + Integer.toHexString(commandByte));

                        if (commandByte == COM_INIT_RCV){
                            // Consumes the ETX and checksum of the reply frame, whose length is 2.
                            serialPort.getInputStream().read();
                            serialPort.getInputStream().read();
                            // Init replies arriving in any other state are ignored, such as after
                            // stopThread's card branch.
                            if (CURRENT_STATE == STATE_INIT_REQ){
                                if (TARGET_SIGN == SignServiceIF.TargetSign.CARD) {
                                    // The request is sent before the state changes. Both happen on
                                    // this thread, so the pad's next frame is read only
                                    // afterwards.
                                    sendMessage(getSignReqMsg(payAmt));
                                    CURRENT_STATE = STATE_SIGN_REQ;
                                } else if (TARGET_SIGN == SignServiceIF.TargetSign.CASH) {
                                    sendMessage(getNonEncReqMsg(CASH_RECEIPT_2));
                                    CURRENT_STATE = STATE_PIN_REQ;
                                } else if (TARGET_SIGN == SignServiceIF.TargetSign.INIT) {
                                    CURRENT_STATE = STATE_PIN_REQ;
                                }
                            }
                        }
                        else if(commandByte == COM_SIGN_REQ_RCV){

                            CURRENT_STATE = STATE_SIGN_CONFIRM_RCV;
                            byte[] temp1 = new byte[16];
                            byte[] coord_len = new byte[2];
                            int ETX;
                            byte LRC;


                            // The signature result is read in fixed order: 16 header bytes, a
                            // two-byte count, that many signature bytes, then one further byte,
                            // ETX and the checksum.
                            for(int i=0; i < temp1.length; i++){
                                temp1[i] = (byte)serialPort.getInputStream().read();
                            }
                            coord_len[0] = (byte)serialPort.getInputStream().read();
                            coord_len[1] = (byte)serialPort.getInputStream().read();
                            // Sizes the signature buffer from the two count bytes; the reads below
                            // block until that many bytes arrive.
                            int coordLen = HexUtils.byteArrayToInt(coord_len);

                            byte[] signData = new byte[coordLen];

                            for (int i = 0 ; i < signData.length ; i ++)
                            {
                                signData[i] = (byte)serialPort.getInputStream().read();
                            }


                            serialPort.getInputStream().read();
                            ETX = serialPort.getInputStream().read();
                            Log.i(TAG,"서명전송응답전문의 ETX 값:"+ETX);
                            LRC = (byte)serialPort.getInputStream().read();
                            Log.i(TAG,"lrc============>"+HexUtils.byteArrayToHexString(new byte[]{(byte)ETX,LRC}));
                            // EOT 보내야됨!
                            sendMessage(getEOTMsg());
                            // After EOT, the state matches no branch that sends, and the dialog is
                            // told to finish.
                            CURRENT_STATE = STATE_FINISH_REQ;
                            signDialogFragment.finishSign();
                        }
                        //서명취소
                        else if(commandByte == COM_SIGN_CANCEL_RCV) {
                            Log.i(TAG, "서명취소응답전문:" );
                            // The cancel reply carries only ETX and the checksum after the
                            // command.
                            CURRENT_STATE = STATE_SIGN_CANCEL_RCV;
                            serialPort.getInputStream().read(); //ETX
                            serialPort.getInputStream().read(); //LRC

                            signDialogFragment.dismiss();
                        }
                        //PIN 입력
                        else if(commandByte == COM_PIN_RCV){
                            CURRENT_STATE = STATE_PIN_RCV;
                            byte pinLen[] = {(byte)serialPort.getInputStream().read(), (byte)serialPort.getInputStream().read()};

                            StringBuffer sbLen = new StringBuffer();
                            // The two length bytes are ASCII digits: '0','4' appends 0 and 4 to
                            // give "04", which parses as 4. That many PIN bytes follow.
                            sbLen.append(pinLen[0] - '0');
                            sbLen.append(pinLen[1] - '0');
                            Log.i(TAG, "pinLen = " + sbLen );

                            int len = Integer.parseInt(sbLen.toString());
                            byte[] digit = new byte[len];
                            for ( int k = 0; k < len; k++) {
                                digit[k] = (byte)serialPort.getInputStream().read();
                            }

                            serialPort.getInputStream().read(); //ETX
                            serialPort.getInputStream().read(); //LRC

                            // Like the signature result, a PIN reply ends the session with EOT.
                            sendMessage(getEOTMsg());
                            CURRENT_STATE = STATE_FINISH_REQ;

                        }

                        else {
                            // Unknown commands are skipped by their length, which counts command
                            // through ETX. Since command is already read, reading iLen bytes
                            // consumes the rest up to ETX plus the checksum. For length 2, that is
                            // just ETX and the checksum.
                            iLen = HexUtils.byteArrayToInt(LenByte);
                            for(int i = 0; i < iLen; i ++){
                                serialPort.getInputStream().read();
                            }
                        }

                    }
                }

            } catch (IOException e) {
            } finally {
                Log.i(TAG,"Thread is dead");
            }
        }

    }

    /**
     * Writes one whole frame to the port. An IOException is only logged, so callers get no signal
     * and their state changes stand.
     */
    public void sendMessage(byte[] msg){
        try {
            serialPort.getOutputStream().write(msg);
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Starts a card session: stores the amount, resets the point count, sets the target and state,
     * then sends the init frame built from signServiceEVK's first two bytes. The state is set
     * before the write so the reader, seeing the reply in STATE_INIT_REQ, answers with the
     * signature request.
     */
    @Override
    public void sendCardStartMessage(String signServiceEVK, double payAmt) {
        SignServiceKovan.this.payAmt = payAmt;
        CURRENT_SIGN_COUNT = 0;
        TARGET_SIGN = TargetSign.CARD;
        CURRENT_STATE = STATE_INIT_REQ;
        sendMessage(getInitMsg(signServiceEVK));
    }

    /**
     * Starts a cash or init session the same way, without an amount. Any other target leaves the
     * state alone and sends nothing.
     */
    @Override
    public void sendCashStartMessage(String signServiceEVK, TargetSign target) {
        if (target == SignServiceIF.TargetSign.CASH) {
            TARGET_SIGN = SignServiceIF.TargetSign.CASH;
            CURRENT_STATE = STATE_INIT_REQ;
            sendMessage(getInitMsg(signServiceEVK));

        } else if (target == SignServiceIF.TargetSign.INIT) {
            TARGET_SIGN = SignServiceIF.TargetSign.INIT;
            CURRENT_STATE = STATE_INIT_REQ;
            sendMessage(getInitMsg(signServiceEVK));
        }
    }

    /**
     * Manual form of checkSigning's confirm: it sends the confirm request whatever the state or
     * point count. run handles the pad's 0xB2 reply.
     */
    @Override
    public void sendOnClickMessage() {
        CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
        sendMessage(getSignSendReqMsg());
    }

    /**
     * Asks the pad to cancel; run dismisses the dialog when the 0xBC reply arrives.
     */
    @Override
    public void sendOnCancelMessage() {
        CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
        sendMessage(getSignCancelMsg());
    }
}

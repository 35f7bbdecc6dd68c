/*
 * Drives a serial-attached signature and PIN pad: it builds framed commands (STX, two length
 * bytes, command, data, ETX, XOR check byte) and writes them to the port, while an ObserveSign
 * thread reads reply frames and advances a shared state machine. A session starts with
 * sendCardStartMessage or sendCashStartMessage sending the A0 frame. The pad's 0x06 reply makes
 * the observer send either the A1 signature request (card) or the A3 prompt (cash). Points then
 * arrive as B1 frames and are drawn on the dialog; after more than ten points, or on
 * sendOnClickMessage, the A2 frame asks for the signature, and its B2 reply is answered with an
 * EOT frame before the dialog is finished. State, target, point count and run flag are static
 * fields shared by the caller's thread and the observer, and replies are handled only while
 * startThread's observer runs.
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

public class SignServiceKsnet implements SignServiceIF {
    private static String TAG = "SignServiceKsnet";


    /**
     * Each step has a ...00 code for its request and a ...01 code for the pad's reply, and
     * STATE_FINISH_REQ marks an exchange closed with an EOT frame; CURRENT_STATE holds one of
     * these values.
     */
    public final static  int STATE_INIT_REQ           = 100;
    public final static  int STATE_INIT_RCV           = 101;
    public final static  int STATE_SIGN_REQ           = 200;
    public final static  int STATE_SIGN_RCV           = 201;
    public final static  int STATE_SIGN_CONFIRM_REQ   = 300;
    public final static  int STATE_SIGN_CONFIRM_RCV   = 301;
    public final static  int STATE_SIGN_CANCEL_REQ    = 400;
    public final static  int STATE_SIGN_CANCEL_RCV    = 401;
    public final static  int STATE_PIN_REQ            = 500;
    public final static  int STATE_PIN_RCV            = 501;
    public final static  int STATE_PIN_ENC_REQ        = 600;
    public final static  int STATE_PIN_ENC_RCV        = 601;
    public final static  int STATE_FINISH_REQ         = 999;

    /**
     * Set by the start and stop calls. When the pad acknowledges an A0 frame, the observer picks
     * the follow-up by this value: CARD sends the signature request, CASH the prompt frame, and
     * INIT only moves to STATE_PIN_REQ.
     */
    public static TargetSign TARGET_SIGN              = TargetSign.NONE ;
    /**
     * Starts at 0, which matches no state code, until a start call sets STATE_INIT_REQ; both the
     * calling thread and the observer read and write it.
     */
    public static  int CURRENT_STATE                  = 0;

    /**
     * Reply command bytes the observer compares against. For all but COM_SIGN_XY_RCV the command
     * is the fourth byte of the frame, after STX and two length bytes, while a point frame carries
     * 0xB1 right after STX.
     */
    public final static byte COM_INIT_RCV           = 0x06;
    public final static byte COM_SIGN_REQ_RCV       = (byte)0xB2;
    public final static byte COM_SIGN_XY_RCV        = (byte)0xB1;
    public final static byte COM_SIGN_CANCEL_RCV    = (byte)0xBC;
    public final static byte COM_PIN_RCV            = (byte)0xB3;
    public final static byte COM_PIN_ENC_RCV        = (byte)0xB4;
    /**
     * STX byte; the observer drops every incoming byte until it sees this one, which lets it
     * resynchronise after a partial frame.
     */
    public final static byte COM_START              = 0x02;
    /**
     * A complete acknowledgement frame showing the layout and check byte: STX, length 00 02
     * (command plus ETX), command 0x06, ETX, and LRC 0x02 ^ 0x06 ^ 0x03 = 0x07, the XOR from the
     * second length byte through ETX.
     */
    public final static byte[] ACK = {0x02, 0x00, 0x02, 0x06, 0x03, 0x07};
    /**
     * Both constants hold the same prompt text that the observer passes as a literal to
     * getNonEncReqMsg for a cash session.
     */
    public final static String CASH_RECEIPT_1       = "번호입력";
    public final static String CASH_RECEIPT_2       = "번호입력";

    /**
     * Amount shown on the signature request; set by sendCardStartMessage and read by the observer
     * only when the init reply for a card session arrives, so it must be set before that reply.
     */
    private Double payAmt = 0.0;
    private SerialPort serialPort;
    private SignDialogFragment signDialogFragment;
    /**
     * startThread replaces this only when it is null or has ended; a live thread is left running
     * and reused.
     */
    Thread mThread = null;
    DefaultApp mAppInstance;
    /**
     * Number of point frames since the last card start or clear command; checkSigning sends the
     * confirm request once it passes 10.
     */
    public static int CURRENT_SIGN_COUNT = 0;
    /**
     * Loop flag for ObserveSign: startThread sets it and stopThread clears it. The observer checks
     * it only between frames, so clearing it does not interrupt a blocked read.
     */
    public static boolean IS_GOING=false;

    @Override
    public void setSerialPort(SerialPort serialPort){
        this.serialPort=serialPort;
    }

    @Override
    public void setSignFragment(SignDialogFragment signDialogFragment){
        this.signDialogFragment=signDialogFragment;
    }

    @Override
    public SerialPort getSerialPort(){
        return this.serialPort;
    }

    /*
        거래 시작 전문  A0
    */
    private byte[] getInitMsg(String amount){
        //STX+LEN+CMD+DATA(2)+ETX+LRC
        byte[] sendMsg = new byte[1+2+1+2+1+1];
        // Builds the 8-byte A0 frame: STX, two length bytes, command, two data bytes, ETX and LRC,
        // where the length is 4 for command, data and ETX.
        byte[] stx = HexUtils.hexToByteArray("02");
        // The offsets below assume intToByteArray returns four bytes, so len.length/2 is 2 and the
        // copy from index 2 takes its last two bytes as the length field.
        byte[] len = HexUtils.intToByteArray(4);
        byte[] cmd = HexUtils.hexToByteArray("A0");
        // Exactly two bytes of amount are copied, so a longer string is cut to two bytes and a
        // one-byte string makes the copy throw; stopThread passes "10".
        byte[] data = amount.getBytes();
        byte[] etx = HexUtils.hexToByteArray("03");
        System.arraycopy(stx, 0, sendMsg, 0, stx.length);
        System.arraycopy(len, 2, sendMsg, stx.length, (len.length/2));
        System.arraycopy(cmd, 0, sendMsg, (stx.length+(len.length/2)), cmd.length);
        System.arraycopy(data, 0, sendMsg, (stx.length+(len.length/2)+cmd.length), 2);
        System.arraycopy(etx, 0, sendMsg, (stx.length+(len.length/2)+cmd.length+2), etx.length);

        // This check byte also covers index 1, the first length byte, XORing indexes 1 through 6;
        // when that byte is 0x00, as in ACK, the result equals the XOR from index 2 that the other
        // builders use.
        byte lrc =0x00;
        lrc ^= sendMsg[1];
        lrc ^= sendMsg[2];
        lrc ^= sendMsg[3];
        lrc ^= sendMsg[4];
        lrc ^= sendMsg[5];

        lrc ^= sendMsg[6];

        sendMsg[sendMsg.length-1] = lrc;

        return sendMsg;
    }

    /**
     * Builds the A1 signature request: after STX and length come the command, two '0' bytes and
     * sixteen '0' characters, then four EUC-KR text lines separated by 0x1C (amount, prompt, two
     * empty lines), ETX and LRC. It is assembled in a 64-byte buffer and trimmed to its real
     * length.
     */
    private byte[] getSignReqMsg(double amount){
     // The pattern groups thousands and drops decimals, so 15000.0 becomes "15,000", and 1234.5 is
     // rounded with DecimalFormat's default HALF_EVEN mode to "1,234".
     DecimalFormat df = new DecimalFormat("#,##0");
     // Fixed parts, prompt and separators take 37 bytes plus the amount line, which is 8 bytes
     // plus the formatted number in EUC-KR. So 15000 gives a 51-byte frame, and a formatted number
     // longer than 19 characters overflows this buffer.
     byte[] sendMsg = new byte[64];

        //STX+LEN+DATA+ETX+LRC (1+2+(2+data+1)+1)
        byte[] stx = HexUtils.hexToByteArray("02");
        byte[] cmd = HexUtils.hexToByteArray("A1");
        byte[] a = HexUtils.hexToByteArray("30");
        byte[] b = HexUtils.hexToByteArray("30");
        byte[] c = "0000000000000000".getBytes();
        byte[] data1 = null;
        byte[] data2 = null;
        byte[] data3 = null;
        byte[] data4 = null;

        //get 결제 금액
        try {
            data1= ("금액:"+df.format(amount)+" 원").getBytes("EUC-KR");
        }catch(UnsupportedEncodingException e){}

        try {
            data2 = "서명하세요".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        try {
            data3 =  "".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        try {
            data4 = "".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        byte[] sep1 = HexUtils.hexToByteArray("1C");
        byte[] sep2 = HexUtils.hexToByteArray("1C");
        byte[] sep3 = HexUtils.hexToByteArray("1C");
        byte[] etx = HexUtils.hexToByteArray("03");
        // The length counts command through ETX, leaving out STX, the length bytes themselves and
        // LRC; for 15000 it is 47.
        byte[] len = HexUtils.intToByteArray(cmd.length + a.length + b.length + c.length
                + data1.length + sep1.length + data2.length + sep2.length
                + data3.length + sep3.length + data4.length + etx.length );

        // Each field is placed at the sum of the lengths before it, so adding or reordering a
        // field means updating every later offset, the length sum and msgLen together.
        System.arraycopy(stx, 0, sendMsg, 0, stx.length);
        System.arraycopy(len, 2, sendMsg, stx.length, len.length/2);
        System.arraycopy(cmd, 0, sendMsg, stx.length+(len.length/2), cmd.length);
        System.arraycopy(a, 0, sendMsg, stx.length+(len.length/2)+cmd.length, a.length);
        System.arraycopy(b, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length, b.length);
        System.arraycopy(c, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length, c.length);
        System.arraycopy(data1, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length, data1.length);
        System.arraycopy(sep1, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length + data1.length, sep1.length);

        System.arraycopy(data2, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length + data1.length + sep1.length, data2.length);

        System.arraycopy(sep2, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length + data1.length + sep1.length + data2.length, sep2.length);

        System.arraycopy(data3, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length + data1.length + sep1.length + data2.length + sep2.length, data3.length);

        System.arraycopy(sep3, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length + data1.length + sep1.length + data2.length + sep2.length + data3.length, sep3.length);

        System.arraycopy(data4, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length + data1.length + sep1.length + data2.length + sep2.length + data3.length
                + sep3.length, data4.length);

        System.arraycopy(etx, 0, sendMsg, stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length + data1.length + sep1.length + data2.length + sep2.length + data3.length
                + sep3.length + data4.length, etx.length);

        // length of the message up to and including ETX
        int msgLen = stx.length+(len.length/2)+cmd.length+a.length+b.length
                + c.length + data1.length + sep1.length + data2.length + sep2.length + data3.length
                + sep3.length + data4.length + etx.length;

        // XOR of indexes 2 up to ETX: the second length byte, command, data and ETX. STX and the
        // first length byte are left out, and starting from sendMsg[2] equals XORing it into zero.
        byte lrc =0x00;
        for(int ii=2;ii<msgLen;ii++)
        {
            if(ii==2)
            {
                lrc = sendMsg[ii];
            }
            else
            {
                lrc ^= sendMsg[ii];
            }
        }
        byte[] lrc_temp = new byte[1];
        lrc_temp[0]=lrc;
        // The LRC goes right after ETX; the frame is then copied into an array of exactly msgLen +
        // 1 bytes so the buffer's unfilled tail is not sent.
        System.arraycopy(lrc_temp, 0, sendMsg, msgLen, 1);


        byte[] temp = new byte[msgLen+1];
        System.arraycopy(sendMsg, 0, temp, 0, msgLen+1);
        sendMsg=temp;

        return sendMsg;
    }

    /**
     * Builds the fixed 6-byte A2 frame that asks the pad to send the signature. Its length field
     * is 2 (command and ETX), and with length bytes 00 02 as in ACK the LRC is 0x02 ^ 0xA2 ^ 0x03
     * = 0xA3.
     */
    private byte[] getSignSendReqMsg(){
        //STX+LEN+DATA+ETX+LRC (1+2+(2+data+1)+1)
        byte[] sendMsg = new byte[1+2+1+1+1];
        byte[] stx = HexUtils.hexToByteArray("02");
        byte[] cmd = HexUtils.hexToByteArray("A2");
        byte[] etx = HexUtils.hexToByteArray("03");
        byte[] len = HexUtils.intToByteArray(cmd.length + etx.length);


        System.arraycopy(stx, 0, sendMsg, 0, stx.length);
        System.arraycopy(len, 2, sendMsg, stx.length, (len.length/2));
        System.arraycopy(cmd, 0, sendMsg, (stx.length+(len.length/2)), cmd.length);
        System.arraycopy(etx, 0, sendMsg, (stx.length+(len.length/2)+cmd.length), etx.length);

        //LRC
        byte lrc =0x00;
        // The loop stops before the last index, which is reserved for the LRC.
        for(int ii=2;ii<sendMsg.length-1;ii++)
        {
            if(ii==2)
            {
                lrc = sendMsg[ii];
            }
            else
            {
                lrc ^= sendMsg[ii];
            }
        }

        byte[] lrc_temp = new byte[1];
        lrc_temp[0]=lrc;

        System.arraycopy(lrc_temp, 0, sendMsg, sendMsg.length - 1, 1);

        // The copy has the same size; the frame is already exactly six bytes.
        byte[] temp = new byte[sendMsg.length];
        System.arraycopy(sendMsg, 0, temp, 0, sendMsg.length);
        sendMsg=temp;


        return sendMsg;
    }

    /**
     * Builds the 6-byte AC cancel frame in the A2 layout; the pad answers with a 0xBC frame, on
     * which the observer closes the dialog. With length bytes 00 02 its LRC is 0x02 ^ 0xAC ^ 0x03
     * = 0xAD.
     */
    private byte[] getSignCancelMsg(){

        byte[] msg = new byte[1+2+1+1+1];
        byte[] stx = HexUtils.hexToByteArray("02");
        byte[] cmd = HexUtils.hexToByteArray("AC");
        byte[] etx = HexUtils.hexToByteArray("03");
        byte[] len = HexUtils.intToByteArray(cmd.length + etx.length);


        System.arraycopy(stx, 0, msg, 0, stx.length);
        System.arraycopy(len, 2, msg, stx.length, (len.length/2));
        System.arraycopy(cmd, 0, msg, (stx.length+(len.length/2)), cmd.length);
        System.arraycopy(etx, 0, msg, (stx.length+(len.length/2)+cmd.length), etx.length);

        //LRC
        byte lrc =0x00;
        for(int ii=2;ii<msg.length-1;ii++)
        {
            if(ii==2)
            {
                lrc = msg[ii];
            }
            else
            {
                lrc ^= msg[ii];
            }
        }

        byte[] lrc_temp = new byte[1];
        lrc_temp[0]=lrc;

        System.arraycopy(lrc_temp, 0, msg, msg.length - 1, 1);

        byte[] temp = new byte[msg.length];
        System.arraycopy(msg, 0, temp, 0, msg.length);
        msg=temp;

        return msg;
    }


    /**
     * Builds the 6-byte frame with command 0x04 that the observer sends after a signature-data or
     * digits reply to end the exchange; with length bytes 00 02 the LRC is 0x02 ^ 0x04 ^ 0x03 =
     * 0x05.
     */
    private byte[] getEOTMsg(){
        //STX+LEN+DATA+ETX+LRC (1+2+(2+data+1)+1)
        byte[] sendMsg = new byte[1+2+1+1+1];
        byte[] stx = HexUtils.hexToByteArray("02");
        byte[] cmd = HexUtils.hexToByteArray("04");
        byte[] etx = HexUtils.hexToByteArray("03");
        byte[] len = HexUtils.intToByteArray(cmd.length + etx.length);

        System.arraycopy(stx, 0, sendMsg, 0, stx.length);
        System.arraycopy(len, 2, sendMsg, stx.length, (len.length/2));
        System.arraycopy(cmd, 0, sendMsg, (stx.length+(len.length/2)), cmd.length);
        System.arraycopy(etx, 0, sendMsg, (stx.length+(len.length/2)+cmd.length), etx.length);

        //LRC
        byte lrc =0x00;
        for(int ii=2;ii<sendMsg.length-1;ii++)
        {
            if(ii==2)
            {
                lrc = sendMsg[ii];
            }
            else
            {
                lrc ^= sendMsg[ii];
            }
        }

        byte[] lrc_temp = new byte[1];
        lrc_temp[0]=lrc;

        System.arraycopy(lrc_temp, 0, sendMsg, sendMsg.length - 1, 1);

        byte[] temp = new byte[sendMsg.length];
        System.arraycopy(sendMsg, 0, temp, 0, sendMsg.length);
        sendMsg=temp;

        return sendMsg;
    }

    //서명통신시작요청전문(암호화X)
    private byte[] getNonEncReqMsg(String msg){
        // Builds the A3 frame that shows text on the pad: command, '1', "20", then the EUC-KR
        // message, an empty line, a fixed closing line and another empty line, each followed by
        // 0x1C, then "20", ETX and LRC. It is assembled in a 512-byte buffer and trimmed to size.
        byte[] sendMsg = new byte[512];
        byte[] stx = HexUtils.hexToByteArray("02");
        byte[] cmd = HexUtils.hexToByteArray("A3");
        byte[] data0 = "1".getBytes();
        byte[] data0_1 = "20".getBytes();
        byte[] data1 = null;
        byte[] data2 = null;
        byte[] data3 = null;
        byte[] data4 = null;

        try {
            data1 = msg.getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        try {
            data2 = "".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        try {
            data3 = "감사합니다.".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        try {
            data4 = "".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        byte[] sep1 = HexUtils.hexToByteArray("1C");
        byte[] sep2 = HexUtils.hexToByteArray("1C");
        byte[] sep3 = HexUtils.hexToByteArray("1C");
        byte[] sep4 = HexUtils.hexToByteArray("1C");
        byte[] data5 = "20".getBytes();
        byte[] etx = HexUtils.hexToByteArray("03");
        // For the observer's four-Hangul prompt (8 bytes in EUC-KR) this length is 30 and the
        // whole frame 34 bytes. A message of more than 486 EUC-KR bytes overflows the buffer.
        byte[] len = HexUtils.intToByteArray(cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length + sep2.length + data3.length + sep3.length
                + data4.length + sep4.length + data5.length + etx.length );

        System.arraycopy(stx, 0, sendMsg, 0, stx.length);
        System.arraycopy(len, 2, sendMsg, stx.length, len.length/2);
        System.arraycopy(cmd, 0, sendMsg, stx.length+(len.length/2), cmd.length);
        System.arraycopy(data0, 0, sendMsg, stx.length+(len.length/2)+cmd.length, data0.length);
        System.arraycopy(data0_1, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length, data0_1.length);

        System.arraycopy(data1, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length, data1.length);
        System.arraycopy(sep1, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length, sep1.length);
        System.arraycopy(data2, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length, data2.length);
        System.arraycopy(sep2, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length, sep2.length);

        System.arraycopy(data3, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length + sep2.length, data3.length);

        System.arraycopy(sep3, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length + sep2.length + data3.length, sep3.length);

        System.arraycopy(data4, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length + sep2.length + data3.length + sep3.length, data4.length);

        System.arraycopy(sep4, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length + sep2.length + data3.length + sep3.length + data4.length, sep4.length);

        System.arraycopy(data5, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length + sep2.length + data3.length + sep3.length + data4.length + sep4.length, data5.length);

        System.arraycopy(etx, 0, sendMsg, stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length + sep2.length + data3.length + sep3.length + data4.length + sep4.length + data5.length, etx.length);

        // length of the message up to and including ETX
        int msgLen = stx.length+(len.length/2)+cmd.length + data0.length + data0_1.length + data1.length + sep1.length
                + data2.length + sep2.length + data3.length + sep3.length + data4.length + sep4.length + data5.length + etx.length;

        // This check byte is computed like the others: XOR from the second length byte through
        // ETX, stored at msgLen.
        byte lrc =0x00;
        for(int ii=2;ii<msgLen;ii++)
        {
            if(ii==2)
            {
                lrc = sendMsg[ii];
            }
            else
            {
                lrc ^= sendMsg[ii];
            }
        }
        byte[] lrc_temp = new byte[1];
        lrc_temp[0]=lrc;
        System.arraycopy(lrc_temp, 0, sendMsg, msgLen, 1);

        byte[] temp = new byte[msgLen+1];
        System.arraycopy(sendMsg, 0, temp, 0, msgLen+1);
        sendMsg=temp;


        return sendMsg;
    }

    /**
     * Builds the A4 frame. It carries the PAN bytes in the platform default charset and 0x1C, then
     * "00", sixteen '0' characters, "01" and "49", then the EUC-KR text data2. After that come an
     * empty line, the closing line and another empty line, each with a 0x1C, then "02", ETX and
     * LRC.
     */
    private byte[] getEncReqMsg(String data2, String pan){
        // Fixed parts take 46 bytes, so the PAN and data2 together may use at most 466 bytes of
        // this buffer.
        byte[] sendMsg = new byte[512];
        byte[] stx = HexUtils.hexToByteArray("02");
        byte[] cmd = HexUtils.hexToByteArray("A4");
        byte[] data0 = pan.getBytes();
        byte[] data0_1 = HexUtils.hexToByteArray("1C");

        byte[] data1 = "00".getBytes();
        byte[] data1_1 = "0000000000000000".getBytes();
        byte[] data1_2 = "01".getBytes();
        byte[] data1_3 = "49".getBytes();


        byte[] data2_1 = null;
        byte[] data2_1_1 = null;
        try {
            data2_1 = data2.getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}
        try {
            data2_1_1 = "".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        byte[] data3 = null;
        byte[] data3_1 = null;
        try {
            data3 = "감사합니다.".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}
        try {
            data3_1 = "".getBytes("euc-kr");
        }catch(UnsupportedEncodingException e){}

        byte[] sep1 = HexUtils.hexToByteArray("1C");
        byte[] sep2 = HexUtils.hexToByteArray("1C");
        byte[] sep3 = HexUtils.hexToByteArray("1C");
        byte[] sep4 = HexUtils.hexToByteArray("1C");
        byte[] data4 = "02".getBytes();
        byte[] etx = HexUtils.hexToByteArray("03");
        byte[] len = HexUtils.intToByteArray(cmd.length + data0.length + data0_1.length + data1.length + data1_1.length + data1_2.length + data1_3.length + data2_1.length + sep1.length + data2_1_1.length
                + sep2.length + data3.length + sep3.length + data3_1.length + sep4.length + data4.length + etx.length );

        // A running index replaces the cumulative offset sums: each field is written right after
        // the previous one, and index ends one past ETX.
        int index = 0;
        System.arraycopy(stx, 0, sendMsg, index, stx.length);
        index += stx.length;
        System.arraycopy(len, 2, sendMsg, index, (len.length/2));
        index += (len.length/2);
        System.arraycopy(cmd, 0, sendMsg, index, cmd.length);
        index += cmd.length;
        System.arraycopy(data0, 0, sendMsg, index, data0.length);
        index += data0.length;
        System.arraycopy(data0_1, 0, sendMsg, index, data0_1.length);
        index += data0_1.length;
        System.arraycopy(data1, 0, sendMsg, index, data1.length);
        index += data1.length;
        System.arraycopy(data1_1, 0, sendMsg, index, data1_1.length);
        index += data1_1.length;
        System.arraycopy(data1_2, 0, sendMsg, index, data1_2.length);
        index += data1_2.length;
        System.arraycopy(data1_3, 0, sendMsg, index, data1_3.length);
        index += data1_3.length;
        System.arraycopy(data2_1, 0, sendMsg, index, data2_1.length);
        index += data2_1.length;
        System.arraycopy(sep1, 0, sendMsg, index, sep1.length);
        index += sep1.length;
        System.arraycopy(data2_1_1, 0, sendMsg, index, data2_1_1.length);
        index += data2_1_1.length;
        System.arraycopy(sep2, 0, sendMsg, index, sep2.length);
        index += sep2.length;
        System.arraycopy(data3, 0, sendMsg, index, data3.length);
        index += data3.length;
        System.arraycopy(sep3, 0, sendMsg, index, sep3.length);
        index += sep3.length;
        System.arraycopy(data3_1, 0, sendMsg, index, data3_1.length);
        index += data3_1.length;
        System.arraycopy(sep4, 0, sendMsg, index, sep4.length);
        index += sep4.length;
        System.arraycopy(data4, 0, sendMsg, index, data4.length);
        index += data4.length;
        System.arraycopy(etx, 0, sendMsg, index, etx.length);
        index += etx.length;

        //LRC
        byte lrc =0x00;
        // Covers indexes 2 through ETX. index is where the LRC goes, and after the increment it
        // equals the final frame length.
        for(int ii=2;ii<index;ii++)
        {
            if(ii==2)
            {
                lrc = sendMsg[ii];
            }
            else
            {
                lrc ^= sendMsg[ii];
            }
        }

        byte[] lrc_temp = new byte[1];
        lrc_temp[0]=lrc;

        System.arraycopy(lrc_temp, 0, sendMsg, index, 1);
        index += 1;


        byte[] temp = new byte[index];
        System.arraycopy(sendMsg, 0, temp, 0, index);
        sendMsg=temp;
        return sendMsg;
    }

    /**
     * Sends the A2 request automatically once enough points are drawn: only in STATE_SIGN_RCV,
     * when len matches CURRENT_SIGN_COUNT and exceeds 10. The observer passes CURRENT_SIGN_COUNT
     * itself, so the 11th point since the last start or clear triggers it. Moving to
     * STATE_SIGN_CONFIRM_REQ makes later points send nothing more.
     */
    public void checkSigning(int len){
        if(CURRENT_STATE == STATE_SIGN_RCV){
            if( len == CURRENT_SIGN_COUNT && CURRENT_SIGN_COUNT > 10 ){
                Log.i(TAG, "=================================> checkSigning OK");
                CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
                sendMessage(getSignSendReqMsg());
            }
        }
    }

    /**
     * Marks a session as running and starts an observer if none is alive. CURRENT_STATE is reset
     * to STATE_INIT_REQ only when IS_GOING was false, so calling this during a session keeps the
     * current state.
     */
    @Override
    public void startThread(){
        if(mAppInstance == null) {
            Log.i(TAG, "SignPadThread is no appinstance");
        }

        if(!IS_GOING){
            IS_GOING=true;
            CURRENT_STATE =STATE_INIT_REQ;
        }
        if ((mThread == null) || (mThread != null && !mThread.isAlive())) {
            Log.i(TAG, "SignPadThread is null or is not Alived");
            // The ObserveSign constructor ignores its argument, so a null mAppInstance only
            // produces the log line above.
            mThread = new Thread(new ObserveSign(mAppInstance));
            mThread.start();
        }
    }

    /**
     * Clears IS_GOING, then, if an observer was ever created, sends an A0 frame with code "10" for
     * CARD, CASH or INIT; any other target sends nothing. Only CARD also moves to
     * STATE_SIGN_CANCEL_REQ.
     */
    @Override
    public void stopThread(TargetSign target){
        Log.i(TAG, "Stop Thread");
        IS_GOING=false;
        if(mThread!=null){
            if(target==TargetSign.CARD) {
                CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
                TARGET_SIGN=TargetSign.CARD;
                // With CURRENT_STATE no longer STATE_INIT_REQ, an 0x06 reply to this frame, if the
                // observer still reads it, triggers no follow-up request.
                sendMessage(getInitMsg("10"));
            }else if(target==TargetSign.CASH) {
                TARGET_SIGN = TargetSign.CASH;
                sendMessage(getInitMsg("10"));
            }else if(target==TargetSign.INIT) {
                TARGET_SIGN = TargetSign.INIT;
                sendMessage(getInitMsg("10"));
            }
        }
    }

    /**
     * Write failures are only logged, so the state changes callers made before sending stand even
     * when the frame never reached the pad.
     */
    public void sendMessage(byte[] msg){
        try {
            serialPort.getOutputStream().write(msg);
        }catch (IOException e){
            Log.e(TAG, e.toString());
        }
    }

    /**
     * payamt is kept in the payAmt field, which the sign request that follows the init ACK reads.
     */
    @Override
    public void sendCardStartMessage(String amount, double payamt){
        // The point count is reset here and on a clear command, so checkSigning counts only this
        // session's points.
        payAmt = payamt;
        CURRENT_SIGN_COUNT = 0;
        TARGET_SIGN=TargetSign.CARD;
        // Must be set before the A0 frame is written, since the observer acts on the 0x06 reply
        // only in this state.
        CURRENT_STATE = STATE_INIT_REQ;
        sendMessage(getInitMsg(amount));
    }

    /**
     * Starts a cash or init session with the same A0 frame, setting STATE_INIT_REQ first; any
     * other target leaves state and port untouched. On the reply, CASH gets the prompt frame while
     * INIT only moves to STATE_PIN_REQ.
     */
    @Override
    public void sendCashStartMessage(String amount, TargetSign target){
        if(target==TargetSign.CASH){
            TARGET_SIGN=TargetSign.CASH;
            CURRENT_STATE = STATE_INIT_REQ;
            sendMessage(getInitMsg(amount));
        }else if(target==TargetSign.INIT){
            TARGET_SIGN=TargetSign.INIT;
            CURRENT_STATE = STATE_INIT_REQ;
            sendMessage(getInitMsg(amount));
        }
    }
    /*
        승인완료버튼 클릭 시
    */
    @Override
    public void sendOnClickMessage() {
        // Same request the observer sends automatically after more than ten points; the pad's 0xB2
        // reply then brings the 16-byte field and length-prefixed data that the observer reads.
        CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
        sendMessage(getSignSendReqMsg());
    }

    /*
        서명취소버튼 클릭 시
    */
    @Override
    public  void sendOnCancelMessage() {
        // The pad answers with a 0xBC frame, on which the observer dismisses the dialog.
        CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
        sendMessage(getSignCancelMsg());
    }

    /**
     * Reads the serial input stream byte by byte, dispatches on the frame type, calls back into
     * the dialog and sends follow-up frames. It runs while IS_GOING is true and ends on end of
     * stream or an IOException, which is swallowed.
     */
    public class ObserveSign implements Runnable {
        private static final String TAG = "ObserveSign-KSNET";

        /**
         * The app argument is neither stored nor used.
         */
        public ObserveSign(Application app) {
        }

        @Override
        public void run() {
            int read;
            try {
                while(IS_GOING) {
                    // read() blocks until a byte arrives; -1 means end of stream and ends the
                    // thread.
                    if ((read = serialPort.getInputStream().read()) > -1) {
                        Log.i(TAG, "read = " + read);
                        
                        // Bytes other than STX are dropped, so a partly read frame is skipped
                        // until the next STX.
                        if ((byte) read == COM_START) {
                            byte comId = (byte) serialPort.getInputStream().read();
                            Log.i(TAG, "comId = " + Integer.toHexString(comId));
                            // Point frames have no length field: the command sits right after STX
                            // and is followed by x, y and two more bytes that are read and
                            // dropped.
                            if(comId==COM_SIGN_XY_RCV) {//서명 X,Y 좌표 수신
                                Log.i(TAG, "comId = " + comId);
                                // The first point moves STATE_SIGN_REQ to STATE_SIGN_RCV, the only
                                // state in which checkSigning acts.
                                if (CURRENT_STATE == STATE_SIGN_REQ) {
                                    CURRENT_STATE = STATE_SIGN_RCV;
                                }
                                // Counted before x and y are checked, so a clear frame also
                                // increments the count before it is reset to 0.
                                CURRENT_SIGN_COUNT++;
                                int x = serialPort.getInputStream().read();
                                int y = serialPort.getInputStream().read();
                                serialPort.getInputStream().read();
                                serialPort.getInputStream().read();
                                
                                if (x != -1 && y != -1) {
                                    // The pair 0xEE, 0xEE is a clear command, not a point; any
                                    // other x, y from 0 to 255 is drawn.
                                    if( ((byte)x==(byte)0xEE) && ((byte)y==(byte)0xEE)) {
                                        Log.d(TAG, "isRead-clearSign");
                                        signDialogFragment.clearSign();
                                        CURRENT_SIGN_COUNT=0;
                                    }else {
                                        signDialogFragment.drawSign(x,y);
                                        checkSigning(CURRENT_SIGN_COUNT);// 서명정합성판단
                                    }
                                }
                            }else{

                                // For framed replies comId was the first length byte; bList keeps
                                // both length bytes for the skip branch below.
                                byte[] bList = new byte[2];
                                bList[0] = comId;
                                bList[1] = (byte) serialPort.getInputStream().read();

                                // The command byte follows the two length bytes.
                                byte comId2 = (byte) serialPort.getInputStream().read();
                                Log.i(TAG, "comId = " + Integer.toHexString(comId2));
                               //리더로부터 수신받은 명령어매칭
                                if (comId2 == COM_INIT_RCV) {
                                    // Consumes the ETX and LRC of the 6-byte acknowledgement
                                    // without checking them.
                                    serialPort.getInputStream().read();
                                    serialPort.getInputStream().read();
                                    // Only a pending A0 request leads to a follow-up; an 0x06 in
                                    // any other state is consumed and ignored.
                                    if (CURRENT_STATE == STATE_INIT_REQ) {
                                        if (TARGET_SIGN == TargetSign.CARD) {
                                            // payAmt must already hold the amount set by
                                            // sendCardStartMessage.
                                            sendMessage(getSignReqMsg(payAmt));
                                            CURRENT_STATE = STATE_SIGN_REQ;
                                        } else if(TARGET_SIGN == TargetSign.CASH){

                                            sendMessage(getNonEncReqMsg("번호입력"));
                                            CURRENT_STATE = STATE_PIN_REQ;
                                        }else if(TARGET_SIGN == TargetSign.INIT){
                                            // INIT sends no frame; it only records STATE_PIN_REQ.
                                            CURRENT_STATE = STATE_PIN_REQ;
                                        }
                                    }

                                } else if (comId2 == COM_SIGN_REQ_RCV) {
                                    // Layout read here: 16 bytes, a two-byte length, that many
                                    // data bytes, one more byte, ETX and LRC. Every byte is a
                                    // blocking read, so a short frame holds the loop until more
                                    // input arrives.
                                    CURRENT_STATE = STATE_SIGN_CONFIRM_RCV;

                                    byte[] szCmd = new byte[16];
                                    byte[] szLen = new byte[2];
                                    for (int ii = 0; ii < szCmd.length; ii++)
                                        szCmd[ii] = (byte) serialPort.getInputStream().read();
                                    //전문길이읽기
                                    szLen[0] = (byte) serialPort.getInputStream().read();
                                    szLen[1] = (byte) serialPort.getInputStream().read();
                                    // The data array is sized by this value, so the length decides
                                    // how many further bytes are consumed.
                                    int len = HexUtils.byteArrayToInt(szLen);

                                    byte[] data = new byte[len];
                                    //데이타읽기
                                    for (int ii = 0; ii < len; ii++)
                                        data[ii] = (byte) serialPort.getInputStream().read();

                                    serialPort.getInputStream().read();
                                    int etx = serialPort.getInputStream().read();//ETX

                                    Log.i(TAG, "서명전송응답전문의 ETX 값:" + etx);
                                    byte[] temp = new byte[2];
                                    temp[0] = (byte) etx;
                                    temp[1] = (byte) serialPort.getInputStream().read();

                                    Log.i(TAG, "lrc============>" + HexUtils.byteArrayToHexString(temp));

                                    // The EOT frame is written before the dialog's finishSign is
                                    // called, and the ETX and LRC read above are only logged.
                                    sendMessage(getEOTMsg());
                                    CURRENT_STATE=STATE_FINISH_REQ;

                                    signDialogFragment.finishSign();

                                }else if(comId2 == COM_SIGN_CANCEL_RCV){
                                    Log.i(TAG, "서명취소응답전문:");

                                    // A cancel reply carries no data; its ETX and LRC are consumed
                                    // and the dialog is dismissed.
                                    CURRENT_STATE=STATE_SIGN_CANCEL_RCV;
                                    serialPort.getInputStream().read();//etx
                                    serialPort.getInputStream().read();//lrc
                                    signDialogFragment.dismiss();

                                }else if(comId2 == COM_PIN_RCV){
                                    CURRENT_STATE=STATE_PIN_RCV;
                                    // The digit count arrives as two ASCII digits: for example,
                                    // '0','4' gives "04" and 4 digit bytes to read. Parsing relies
                                    // on both bytes being '0' to '9'.
                                    byte[] tempPinlen = new byte[2];
                                    tempPinlen[0] = (byte)serialPort.getInputStream().read();
                                    tempPinlen[1] = (byte)serialPort.getInputStream().read();
                                    StringBuffer pinLen = new StringBuffer();
                                    pinLen.append(tempPinlen[0]-0x30);
                                    pinLen.append(tempPinlen[1]-0x30);
                                    Log.i(TAG, "pinLen = "+pinLen);

                                    byte[] pinNum = new byte[Integer.parseInt(pinLen.toString())];
                                    StringBuffer pinSb = new StringBuffer();
                                    // Each digit byte is read and turned into its numeric value by
                                    // subtracting 0x30.
                                    for(int nn = 0; nn < pinNum.length; nn++){
                                        pinNum[nn] = (byte) serialPort.getInputStream().read();
                                        pinSb.append(pinNum[nn]-0x30);
                                    }

                                    Log.i(TAG, "pinSb length = "+pinSb.length());
                                    serialPort.getInputStream().read();//etx
                                    serialPort.getInputStream().read();//lrc

                                    // After the digits, ETX and LRC, the exchange ends with an EOT
                                    // frame and STATE_FINISH_REQ.
                                    sendMessage(getEOTMsg());
                                    CURRENT_STATE=STATE_FINISH_REQ;

                                }
                                else {
                                    // Unknown commands are skipped using bList as the frame
                                    // length. That length counts command through ETX, and the
                                    // command is already read, so that many further bytes consume
                                    // the rest of the frame plus the LRC.
                                    int data_len = HexUtils.byteArrayToInt(bList);

                                    for (int i = 0; i < data_len; i++) {
                                        serialPort.getInputStream().read();
                                    }

                                }
                            }
                        }
                    } else {
                        // end of stream: stop observing
                        return;
                    }
                }
            }catch (IOException e){

            }finally {
                // Logged on every exit, whether IS_GOING was cleared, the stream ended or a read
                // failed.
                Log.i(TAG, "Thread is dead");
            }
        }
    }
}

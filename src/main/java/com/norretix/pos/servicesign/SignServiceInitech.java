/*
 * Drives a serial signature/PIN pad: it builds framed byte commands, writes them to the port, and
 * runs a background reader that parses the pad's replies and turns them into state changes and
 * calls on the sign dialog. Each outgoing frame is STX, a two-byte length, a command byte, fields,
 * ETX and an XOR check byte. A session starts when one of the start methods sends an init frame
 * and sets CURRENT_STATE to STATE_INIT_REQ; the reader answers the pad's 0x06 reply according to
 * TARGET_SIGN. From there it moves through signature coordinates, the signature upload or a PIN
 * entry, and ends with an EOT frame. The state, target, counter and run flag are static, so every
 * instance and both the caller's thread and the reader thread read and write the same values
 * without locking.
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
 * Because its session fields are static, two instances would drive the same state machine; the
 * port and dialog fields are the only per-instance state.
 */
public class SignServiceInitech implements SignServiceIF{
    private static String TAG = "SignServiceInitech";

    /**
     * The reader thread calls clearSign, drawSign, finishSign and dismiss on this, so
     * setSignFragment must run before the pad starts sending coordinate or reply frames.
     */
    private SignDialogFragment signDialogFragment;
    DefaultApp mAppInstance;
    /**
     * The same port carries both directions: sendMessage writes to its output stream and
     * ObserveSign reads its input stream, so it must be set before any send or startThread.
     */
    private SerialPort serialPort;
    /**
     * Written by sendCardStartMessage and read later on the reader thread when the pad
     * acknowledges the card init, which is how the amount reaches the sign request frame.
     */
    private Double payAmt = 0.0d;

    /**
     * Laid out as the builders below lay out a frame: STX 0x02, length 00 02, command 0x06, ETX
     * 0x03, and a check byte that XORs from the second length byte through ETX: 0x02 ^ 0x06 ^ 0x03
     * = 0x07.
     */
    public static final byte[] ACK = {0x02, 0x00, 0x02, 0x06, 0x03, 0x07};

    /**
     * Compared with bytes read and cast to byte, so values above 0x7F match as the same negative
     * byte on both sides; 0xB1 is checked right after STX, the others after the two length bytes.
     */
    public static final byte COM_PIN_ENC_RCV = (byte)0xb4; //'´': 처리결과+비밀번호 repl
    public static final byte COM_PIN_RCV = (byte)0xb3; //'³': 암호입력
    public static final byte COM_SIGN_REQ_RCV = (byte)0xb2; //'²': 서명전송응답
    public static final byte COM_SIGN_XY_RCV = (byte)0xb1; //'±': 서명정보
    public static final byte COM_SIGN_CANCEL_RCV = (byte)0xbc; // '¼': 서명취소응답
    /**
     * Only used as a literal in run, which treats any other first byte as noise to skip.
     */
    public static final byte COM_START = 0x02;// : STX
    public static final byte COM_INIT_RCV = 0x06; //: 0x06시작(결과응답)

    /**
     * Request and reply codes come in pairs where the reply is the request plus one; only the
     * values tested in this class change behaviour.
     */
    public static final int STATE_PIN_ENC_REQ = 600;//: 암호화 req
    public static final int STATE_PIN_ENC_RCV = 601;//: 암호화 rcv
    public static final int STATE_PIN_REQ = 500;//: 번호입력 req
    public static final int STATE_PIN_RCV = 501;//: 번호입력 rcv
    public static final int STATE_SIGN_CANCEL_REQ = 400;// : 서명취소요청
    public static final int STATE_SIGN_CANCEL_RCV = 401;// : 서명취소응답
    public static final int STATE_SIGN_CONFIRM_REQ = 300;// 서명전송요청
    public static final int STATE_SIGN_CONFIRM_RCV = 301;// 서명전송응답
    public static final int STATE_SIGN_REQ = 200; // 서명요청
    public static final int STATE_SIGN_RCV = 201;  // 서명정보응답
    public static final int STATE_INIT_REQ = 100; // 결과요청
    public static final int STATE_INIT_RCV = 101; // 결과응답

    public static final int STATE_FINISH_REQ = 999; // 종료(EOT 전송)
    /**
     * The single session state, shared by the start and stop methods on the caller's thread and by
     * ObserveSign on the reader thread.
     */
    public static int CURRENT_STATE = 0;

    /**
     * Chooses what run does when the pad acknowledges the init frame: a sign request for CARD, a
     * number-entry prompt for CASH, and only a state change for INIT.
     */
    public static TargetSign TARGET_SIGN = TargetSign.NONE;

    @Override
    public void setSerialPort(SerialPort serialPort) {
        this.serialPort = serialPort;
    }

    public static final String CASH_RECEIPT_1 = "번호입력";
    public static final String CASH_RECEIPT_2 = "번호입력";

    @Override
    public void setSignFragment(SignDialogFragment signDialogFragment) { this.signDialogFragment = signDialogFragment;}
    @Override
    public SerialPort getSerialPort() { return this.serialPort; }


    /**
     * Builds the fixed 8-byte init frame: STX, two length bytes, command 0xA0, two text bytes,
     * ETX, check byte. For msg "77" the text bytes are 0x37 0x37.
     */
    private byte[] getInitMsg(String msg) {
        byte[] bytesSpace = new byte[8];
        byte[] stx = HexUtils.hexToByteArray("02");                 // 1 byte
        byte[] len = HexUtils.intToByteArray(4);              // 2 byte
        byte[] command = HexUtils.hexToByteArray("A0");             // 1 byte
        // Uses the platform default charset; msg must encode to at least two bytes or the copy
        // below throws, and only the first two bytes are sent.
        byte[] text = msg.getBytes();                               // 2 byte
        byte[] etx = HexUtils.hexToByteArray("03");                 // 1 byte
        int lengthCom = 3;
        int lengthText = 4;
        int lengthETX = 6;

        System.arraycopy(stx, 0, bytesSpace, 0,  1);
        // Takes the two bytes starting at index 2 of the helper's result, the same slice every
        // frame builder here uses for the length field.
        System.arraycopy(len, 2, bytesSpace, 1 , 2);
        System.arraycopy(command, 0, bytesSpace, lengthCom,  1);
        System.arraycopy(text, 0, bytesSpace, lengthText, 2);
        System.arraycopy(etx, 0, bytesSpace, lengthETX, 1);
        // Unlike the other builders, this check byte XORs from index 1, so it also covers the
        // first length byte.
        int lrc = bytesSpace[1] ^ bytesSpace[2] ^ bytesSpace[3] ^ bytesSpace[4] ^ bytesSpace[5] ^ bytesSpace[6];
        bytesSpace[7] =  (byte) lrc;
        return bytesSpace;
    }

    /**
     * Builds the sign request frame, command 0xA1: five integer fields with the amount as the
     * fifth, then the prompt text in EUC-KR, then ETX and the check byte. The frame is trimmed to
     * its real size before it is returned.
     */
    private byte[] getSignReqMsg(double payAmt) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        byte[] message = new byte[64];
        byte[] stx = HexUtils.hexToByteArray("02");                 // 1 byte
        byte[] command = HexUtils.hexToByteArray("A1");             // 1 byte
        byte[] buyerIqNo = HexUtils.intToByteArray(0);
        byte[] cardInfo = HexUtils.intToByteArray(0);
        byte[] cardIsUseC = HexUtils.intToByteArray(0);
        byte[] cardIsUseI = HexUtils.intToByteArray(0);
        // The cast drops any fraction, so 12345.9 is sent as 12345.
        byte[] payAmtF = HexUtils.intToByteArray((int) payAmt);
        byte[] cardIsUseP = HexUtils.intToByteArray(0);
        byte[] text = null;
        try {
            text = "서명하세요".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {

        }
        byte[] etx = HexUtils.hexToByteArray("03");                 // 1 byte

        // Counts the command, fields and ETX, but not STX, the length field itself or the trailing
        // check byte.
        byte[] len = HexUtils.intToByteArray(command.length + buyerIqNo.length + cardInfo.length + cardIsUseC.length
                + cardIsUseI.length + payAmtF.length + cardIsUseP.length + text.length +  etx.length);              // 2 byte

        System.arraycopy(stx, 0, message, 0,  stx.length);
        int lengthSTX = (0 + stx.length);
        System.arraycopy(len, 2, message, lengthSTX, len.length / 2);
        int lengthLEN = (lengthSTX + len.length / 2);
        System.arraycopy(command, 0, message, lengthLEN, command.length);
        int lengthCommand = (lengthLEN + command.length);
        System.arraycopy(buyerIqNo, 0, message, lengthCommand, buyerIqNo.length);
        int lengthBuyerIqNo = (lengthCommand + buyerIqNo.length);
        System.arraycopy(cardInfo, 0, message, lengthBuyerIqNo, cardInfo.length);
        int lengthCardInfo = (lengthBuyerIqNo + cardInfo.length);
        System.arraycopy(cardIsUseC, 0, message, lengthCardInfo, cardIsUseC.length);
        int lengthCardIsUseC = (lengthCardInfo + cardIsUseC.length);
        System.arraycopy(cardIsUseI, 0, message, lengthCardIsUseC, cardIsUseI.length);
        int lengthCardIsUseI = (lengthCardIsUseC + cardIsUseI.length);
        System.arraycopy(payAmtF, 0, message, lengthCardIsUseI, payAmtF.length);
        int lengthPayAmtF = (lengthCardIsUseI + payAmtF.length);
        System.arraycopy(cardIsUseP, 0, message, lengthPayAmtF, cardIsUseP.length);
        int lengthCardIsUseP = (lengthPayAmtF + cardIsUseP.length);
        System.arraycopy(text, 0, message, lengthCardIsUseP, text.length);
        int lengthText = (lengthCardIsUseP + text.length);
        System.arraycopy(etx, 0, message, lengthText, etx.length);

        byte lrc = 0;
        // The check byte starts from index 2, the second length byte, and XORs every byte up to
        // and including ETX.
        for(int i=2; i<(lengthText + etx.length); i++) {
            if(i == 2) {
                lrc = message[i];
            }else {
                lrc = (byte)(lrc ^ message[i]);
            }
        }

        byte[] eot = { lrc };

        System.arraycopy(eot, 0, message, lengthText + etx.length, 1);

        int length2ETX = lengthText + etx.length + 1;

        // The 64-byte work buffer is larger than the frame, so only the filled prefix, check byte
        // included, is returned.
        byte[] temp = new byte[length2ETX];
        System.arraycopy(message, 0, temp, 0, length2ETX);
        return temp;
    }

    /**
     * Builds the 6-byte signature send request, command 0xA2, which asks the pad to upload the
     * captured signature. With a length field of 00 02, as ACK carries, the check byte is 0x02 ^
     * 0xA2 ^ 0x03 = 0xA3.
     */
    private byte[] getSignSendReqMsg() {
        byte[] message = new byte[6];
        byte[] stx = HexUtils.hexToByteArray("02");                 // 1 byte
        byte[] command = HexUtils.hexToByteArray("A2");             // 1 byte
        byte[] etx = HexUtils.hexToByteArray("03");                 // 1 byte

        byte[] len = HexUtils.intToByteArray(command.length +  etx.length);              // 2 byte

        System.arraycopy(stx, 0, message, 0,  stx.length);
        int lengthSTX = (0 + stx.length);
        System.arraycopy(len, 2, message, lengthSTX, len.length / 2);
        int lengthLEN = (lengthSTX + len.length / 2);
        System.arraycopy(command, 0, message, lengthLEN, command.length);
        int lengthCommand = (lengthLEN + command.length);
        System.arraycopy(etx, 0, message, lengthCommand, etx.length);

        byte lrc = 0;
        for(int i=2; i<(lengthCommand + etx.length); i++) {
            if(i == 2) {
                lrc = message[i];
            }else {
                lrc = (byte)(lrc ^ message[i]);
            }
        }

        byte[] eot = { lrc };

        System.arraycopy(eot, 0, message, lengthCommand + etx.length, 1);

        int length2ETX = lengthCommand + etx.length + 1;

        byte[] temp = new byte[length2ETX];
        System.arraycopy(message, 0, temp, 0, length2ETX);

        return temp;
    }

    /**
     * Builds the 6-byte signature cancel frame, command 0xAC. With length 00 02 the check byte is
     * 0x02 ^ 0xAC ^ 0x03 = 0xAD.
     */
    private byte[] getSignCancelMsg() {
        byte[] message = new byte[6];
        byte[] stx = HexUtils.hexToByteArray("02");                 // 1 byte
        byte[] command = HexUtils.hexToByteArray("AC");             // 1 byte
        byte[] etx = HexUtils.hexToByteArray("03");                 // 1 byte

        byte[] len = HexUtils.intToByteArray(command.length +  etx.length);              // 2 byte

        System.arraycopy(stx, 0, message, 0,  stx.length);
        int lengthSTX = (0 + stx.length);
        System.arraycopy(len, 2, message, lengthSTX, len.length / 2);
        int lengthLEN = (lengthSTX + len.length / 2);
        System.arraycopy(command, 0, message, lengthLEN, command.length);
        int lengthCommand = (lengthLEN + command.length);
        System.arraycopy(etx, 0, message, lengthCommand, etx.length);

        byte lrc = 0;
        for(int i=2; i<(lengthCommand + etx.length); i++) {
            if(i == 2) {
                lrc = message[i];
            }else {
                lrc = (byte)(lrc ^ message[i]);
            }
        }

        byte[] eot = { lrc };

        System.arraycopy(eot, 0, message, lengthCommand + etx.length, 1);

        int length2ETX = lengthCommand + etx.length + 1;

        byte[] temp = new byte[length2ETX];
        System.arraycopy(message, 0, temp, 0, length2ETX);
        return temp;
    }

    /**
     * Builds the 6-byte end-of-transaction frame, command 0x04, which run sends after a signature
     * upload or a PIN reply. With length 00 02 the check byte is 0x02 ^ 0x04 ^ 0x03 = 0x05.
     */
    private byte[] getEOTMsg() {
        byte[] message = new byte[6];
        byte[] stx = HexUtils.hexToByteArray("02");                 // 1 byte
        byte[] command = HexUtils.hexToByteArray("04");             // 1 byte
        byte[] etx = HexUtils.hexToByteArray("03");                 // 1 byte

        byte[] len = HexUtils.intToByteArray(command.length +  etx.length);              // 2 byte

        System.arraycopy(stx, 0, message, 0,  stx.length);
        int lengthSTX = (0 + stx.length);
        System.arraycopy(len, 2, message, lengthSTX, len.length / 2);
        int lengthLEN = (lengthSTX + len.length / 2);
        System.arraycopy(command, 0, message, lengthLEN, command.length);
        int lengthCommand = (lengthLEN + command.length);
        System.arraycopy(etx, 0, message, lengthCommand, etx.length);

        byte lrc = 0;
        for(int i=2; i<(lengthCommand + etx.length); i++) {
            if(i == 2) {
                lrc = message[i];
            }else {
                lrc = (byte)(lrc ^ message[i]);
            }
        }

        byte[] eot = { lrc };

        System.arraycopy(eot, 0, message, lengthCommand + etx.length, 1);

        int length2ETX = lengthCommand + etx.length + 1;

        byte[] temp = new byte[length2ETX];
        System.arraycopy(message, 0, temp, 0, length2ETX);
        return temp;
    }

    /**
     * Builds the plain number-entry request, command 0xA3: a one-character "1" field, six integer
     * fields set to zero, then msg in EUC-KR, ETX and the check byte. It is sent for cash receipts
     * once the pad acknowledges init.
     */
    private byte[] getNonEncReqMsg(String msg) {
        byte[] message = new byte[512];
        byte[] stx = HexUtils.hexToByteArray("02");                 // 1 byte
        byte[] command = HexUtils.hexToByteArray("A3");             // 1 byte
        // A one-byte ASCII field placed directly after the command byte.
        byte[] eot = "1".getBytes();                                // 1 byte
        byte[] impHide = HexUtils.intToByteArray(0);
        byte[] PWHide = HexUtils.intToByteArray(0);
        byte[] btnHide = HexUtils.intToByteArray(0);
        byte[] buttonToBY = HexUtils.intToByteArray(0);
        byte[] buttonToBelow = HexUtils.intToByteArray(0);
        byte[] keypadUp = HexUtils.intToByteArray(0);

        byte[] text = null;
        try {
            text = msg.getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {
        }
        byte[] etx = HexUtils.hexToByteArray("03");                 // 1 byte

        // As in the other builders, the length covers the command through ETX, so it grows with
        // the encoded size of msg.
        byte[] len = HexUtils.intToByteArray(command.length + eot.length + impHide.length + PWHide.length + btnHide.length
                + buttonToBY.length + buttonToBelow.length + keypadUp.length + text.length +  etx.length);              // 2 byte

        System.arraycopy(stx, 0, message, 0,  stx.length);
        int lengthSTX = (0 + stx.length);
        System.arraycopy(len, 2, message, lengthSTX, len.length / 2);
        int lengthLEN = (lengthSTX + len.length / 2);
        System.arraycopy(command, 0, message, lengthLEN, command.length);
        int lengthCommand = (lengthLEN + command.length);
        System.arraycopy(eot, 0, message, lengthCommand, eot.length);
        int lengthEOT = (lengthCommand + eot.length);
        System.arraycopy(impHide, 0, message, lengthEOT, impHide.length);
        int lengthImpHide = (lengthEOT + impHide.length);
        System.arraycopy(PWHide, 0, message, lengthImpHide, PWHide.length);
        int lengthPWHide = (lengthImpHide + PWHide.length);
        System.arraycopy(btnHide, 0, message, lengthPWHide, btnHide.length);
        int lengthBtnHide = (lengthPWHide + btnHide.length);
        System.arraycopy(buttonToBY, 0, message, lengthBtnHide, buttonToBY.length);
        int lengthButtonToBY = (lengthBtnHide + buttonToBY.length);
        System.arraycopy(buttonToBelow, 0, message, lengthButtonToBY, buttonToBelow.length);
        int lengthButtonToBelow = (lengthButtonToBY + buttonToBelow.length);
        System.arraycopy(keypadUp, 0, message, lengthButtonToBelow, keypadUp.length);
        int lengthKeypadUp = (lengthButtonToBelow + keypadUp.length);
        System.arraycopy(text, 0, message, lengthKeypadUp, text.length);
        int lengthText = (lengthKeypadUp + text.length);
        System.arraycopy(etx, 0, message, lengthText, etx.length);

        byte lrc = 0;
        for(int i=2; i<(lengthText + etx.length); i++) {
            if(i == 2) {
                lrc = message[i];
            }else {
                lrc = (byte)(lrc ^ message[i]);
            }
        }

        byte[] eotEND = { lrc };

        System.arraycopy(eotEND, 0, message, lengthText + etx.length, 1);

        int length2ETX = lengthText + etx.length + 1;

        byte[] temp = new byte[length2ETX];
        System.arraycopy(message, 0, temp, 0, length2ETX);
        return temp;
    }

    private byte[] getEncReqMsg(String msg, String number) {
        byte[] message = new byte[512];
        byte[] stx = HexUtils.hexToByteArray("02");                 // 1 byte
        byte[] command = HexUtils.hexToByteArray("A4");             // 1 byte
        byte[] eot = number.getBytes();
        byte[] fs1 = HexUtils.hexToByteArray("1C");                                // 1 byte
        byte[] stand = "00".getBytes();
        byte[] use = "0000000000000000".getBytes();
        byte[] version = "01".getBytes();
        byte[] picNum = "49".getBytes();
        byte[] pop = null;
        try {
            pop = msg.getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {
        }

        byte[] fs2 = HexUtils.hexToByteArray("1C");                                // 1 byte
        byte[] etc = null;
        try {
            etc = "".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {
        }
        byte[] fs3 = HexUtils.hexToByteArray("1C");                                // 1 byte
        byte[] etx = HexUtils.hexToByteArray("03");                             // 1 byte

        byte[] footer = null;
        try {
            footer = "감사합니다.".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {
        }

        byte[] fs5 = HexUtils.hexToByteArray("1C");                                // 1 byte
        byte[] fs6 = HexUtils.hexToByteArray("1C");                                // 1 byte
        byte[] sender = null;
        try {
            sender = "".getBytes("euc-kr");
        } catch (UnsupportedEncodingException e) {
        }
        byte[] payPrint = "02".getBytes();




        byte[] len = HexUtils.intToByteArray(command.length + eot.length + fs1.length + stand.length + use.length
                + version.length + picNum.length + pop.length + fs2.length + etc.length + fs3.length + footer.length
                + fs5.length + sender.length + fs6.length + payPrint.length + etx.length);

        // each offset already includes the length of the field copied at it
        int lengthSTX = (0 + stx.length);
        System.arraycopy(stx, 0, message, lengthSTX,  stx.length);
        int lengthLEN = (lengthSTX + len.length / 2);
        System.arraycopy(len, 2, message, lengthLEN, len.length / 2);
        int lengthCommand = (lengthLEN + command.length);
        System.arraycopy(command, 0, message, lengthCommand, command.length);
        int lengthEOT = (lengthCommand + eot.length);
        System.arraycopy(eot, 0, message, lengthEOT, eot.length);
        int lengthFS1 = (lengthEOT + fs1.length);
        System.arraycopy(fs1, 0, message, lengthFS1, fs1.length);
        int lengthStand = (lengthFS1 + stand.length);
        System.arraycopy(stand, 0, message, lengthStand, stand.length);
        int lengthUse = (lengthStand + use.length);
        System.arraycopy(use, 0, message, lengthUse, use.length);
        int lengthVersion = (lengthUse + version.length);
        System.arraycopy(version, 0, message, lengthVersion, version.length);
        int lengthPicNum = (lengthVersion + picNum.length);
        System.arraycopy(picNum, 0, message, lengthPicNum, picNum.length);
        int lengthPOP = (lengthPicNum + pop.length);
        System.arraycopy(pop, 0, message, lengthPOP, pop.length);
        int lengthFS2 = (lengthPOP + fs2.length);
        System.arraycopy(fs2, 0, message, lengthFS2, fs2.length);
        int lengthETC = (lengthFS2 + etc.length);
        System.arraycopy(etc, 0, message, lengthETC, etc.length);
        int lengthFS3 = (lengthETC + fs3.length);
        System.arraycopy(fs3, 0, message, lengthFS3, fs3.length);
        int lengthFooter = (lengthFS3 + footer.length);
        System.arraycopy(footer, 0, message, lengthFooter, footer.length);
        int lengthFS5 = (lengthFooter + fs5.length);
        System.arraycopy(fs5, 0, message, lengthFS5, fs5.length);
        int lengthSender = (lengthFS5 + sender.length);
        System.arraycopy(sender, 0, message, lengthSender, sender.length);
        int lengthFS6 = (lengthSender + fs6.length);
        System.arraycopy(fs6, 0, message, lengthFS6, fs6.length);
        int lengthPayPrint = (lengthFS6 + payPrint.length);
        System.arraycopy(payPrint, 0, message, lengthPayPrint, payPrint.length);
        int length2ETX = lengthPayPrint + etx.length;
        System.arraycopy(etx, 0, message, length2ETX, etx.length);


        byte lrc = 0;
        for(int i=2; i<(length2ETX); i++) {
            if(i == 2) {
                lrc = message[i];
            }else {
                lrc = (byte)(lrc ^ message[i]);
            }
        }
        byte[] eotEND = { lrc };

        int length3ETX = (length2ETX + 1);
        System.arraycopy(eotEND, 0, message, length3ETX, 1);



        byte[] temp = new byte[length3ETX];
        System.arraycopy(message, 0, temp, 0, length3ETX);


        return temp;
    }

    /**
     * Called from run after each drawn coordinate. Once it fires, the state leaves STATE_SIGN_RCV,
     * so later frames of the same signature cannot send the request a second time.
     */
    public void checkSigning(int signLength){

        if (CURRENT_STATE == STATE_SIGN_RCV) { // 서명이 입력되는 중일때
            // The caller passes CURRENT_SIGN_COUNT itself, so in practice this fires once more
            // than 10 coordinate frames have come in since the last clear or card start. That means
            // on the 11th frame.
            if (signLength == CURRENT_SIGN_COUNT && CURRENT_SIGN_COUNT > 10) {
                Log.i(TAG, "=================================> checkSigning OK");
                // The state is set before the write, so the reply and any frames that follow are
                // judged against the new state.
                CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
                sendMessage(getSignSendReqMsg());
            }
        }
    }

    /**
     * Counts coordinate frames since the last card start or on-pad clear; run increments it and
     * checkSigning compares it.
     */
    public static int CURRENT_SIGN_COUNT = 0;
    /**
     * The reader loop's run flag. stopThread clears it, but the loop only checks it between reads,
     * so a reader blocked on the port exits after the next byte or at end of stream.
     */
    public static boolean IS_GOING = false;
    Thread mThread = null;
    boolean isSignStart = false;


    /**
     * Sets the session to STATE_INIT_REQ only when no session is running, then starts a new reader
     * unless one is still alive. Calling it twice therefore neither resets the state nor starts a
     * second reader.
     */
    @Override
    public void startThread() {
        if(mAppInstance == null) {
            Log.i(TAG, "SignPadThread is no appinstance");
        }
        if(!IS_GOING) {
            IS_GOING = true;
            CURRENT_STATE = STATE_INIT_REQ;
        }

        // A reader that returned on end of stream or IOException is no longer alive, so it is
        // replaced here.
        if(mThread == null || !mThread.isAlive()) {
            Log.i(TAG, "SignPadThread is null or is not Alived");
            mThread = new Thread(new ObserveSign(mAppInstance));
            mThread.start();
        }
    }

    /**
     * 서명 스레드를 중단한다.
     * @param targetSign 서명 타겟(카드, 현금, 가맹점 데이터 확인)
     */
    @Override
    public void stopThread(TargetSign targetSign) {
        Log.i(TAG, "Stop Thread");
        // Cleared first, so the reader stops looping after it handles the frame it is currently
        // reading.
        IS_GOING = false;
        // If startThread never ran, nothing is sent; a target other than CARD, CASH or INIT only
        // clears the flag.
        if(mThread != null) {
            if (targetSign == TargetSign.CARD) {
                CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
                TARGET_SIGN = TargetSign.CARD;
                // Sends the same "77" init frame for all three targets; only CARD also moves the
                // state to STATE_SIGN_CANCEL_REQ.
                sendMessage(getInitMsg("77"));
            }
            else if (targetSign == TargetSign.CASH) {
                TARGET_SIGN = TargetSign.CASH;
                sendMessage(getInitMsg("77"));
            }
            else if (targetSign == TargetSign.INIT) {
                TARGET_SIGN = TargetSign.INIT;
                sendMessage(getInitMsg("77"));
            }
        }
    }

    /**
     * Writes one whole frame and logs it as hex. An IOException is logged and swallowed, so
     * callers that have already changed CURRENT_STATE keep that state even when the write fails.
     */
    public void sendMessage(byte[] buffer) {
        try {
            this.serialPort.getOutputStream().write(buffer);

            Log.d(TAG, "data send => " + HexUtils.byteArrayToHexString(buffer));
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }

    }

    /**
     * Starts a card signature. It stores the amount, resets the coordinate count and sets the
     * target and state before writing, so they are in place when run sees the pad's 0x06 reply and
     * sends the sign request.
     */
    @Override
    public void sendCardStartMessage(String msg, double payAmt) {
        this.payAmt = payAmt;
        CURRENT_SIGN_COUNT = 0;
        TARGET_SIGN = TargetSign.CARD;
        CURRENT_STATE = STATE_INIT_REQ;
        sendMessage(getInitMsg(msg));
    }

    /**
     * Starts a cash or init session with the same init frame; any other target sends nothing and
     * leaves the state unchanged.
     */
    @Override
    public void sendCashStartMessage(String msg, TargetSign targetSign) {
        if(targetSign == TargetSign.CASH){
            TARGET_SIGN = TargetSign.CASH;
            CURRENT_STATE = STATE_INIT_REQ;
            sendMessage(getInitMsg(msg));
        }else if(targetSign == TargetSign.INIT){
            TARGET_SIGN = TargetSign.INIT;
            CURRENT_STATE = STATE_INIT_REQ;
            sendMessage(getInitMsg(msg));
        }

    }

    /**
     * Manual confirm: asks for the signature upload without waiting for the coordinate count that
     * checkSigning needs.
     */
    @Override
    public void sendOnClickMessage() {
        CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
        sendMessage(getSignSendReqMsg());
    }

    /**
     * Run reacts to the pad's 0xBC reply by dismissing the dialog.
     */
    @Override
    public void sendOnCancelMessage() {
        CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
        sendMessage(getSignCancelMsg());
    }

    /**
     * Builds and sends a 6-byte frame in the same layout as the send request: command 0xCC when i
     * is 0 and 0xCD for any other value.
     */
    public void sendOnQRCodeMessage(int i) {
        byte[] message = new byte[6];
        byte[] stx = HexUtils.hexToByteArray("02");                 // 1 byte
        byte[] command;       // 1 byte
        if(i == 0){
            command = HexUtils.hexToByteArray("CC");
        }else{
            command = HexUtils.hexToByteArray("CD");
        }
        byte[] etx = HexUtils.hexToByteArray("03");                 // 1 byte

        byte[] len = HexUtils.intToByteArray(command.length +  etx.length);              // 2 byte

        System.arraycopy(stx, 0, message, 0,  stx.length);
        int lengthSTX = (0 + stx.length);
        System.arraycopy(len, 2, message, lengthSTX, len.length / 2);
        int lengthLEN = (lengthSTX + len.length / 2);
        System.arraycopy(command, 0, message, lengthLEN, command.length);
        int lengthCommand = (lengthLEN + command.length);
        System.arraycopy(etx, 0, message, lengthCommand, etx.length);

        byte lrc = 0;
        for(int i1=2; i1<(lengthCommand + etx.length); i1++) {
            if(i1 == 2) {
                lrc = message[i1];
            }else {
                lrc = (byte)(lrc ^ message[i1]);
            }
        }

        byte[] eot = { lrc };

        System.arraycopy(eot, 0, message, lengthCommand + etx.length, 1);

        int length2ETX = lengthCommand + etx.length + 1;

        byte[] temp = new byte[length2ETX];
        System.arraycopy(message, 0, temp, 0, length2ETX);
        sendMessage(temp);
    }

    /**
     * 서명을 감지하고 xy좌표를 이벤트형태로 보여준다.
     */
    public class ObserveSign implements Runnable {
        private static final String TAG = "ObserveSign-INITECH";

        /**
         * The application argument is accepted but not stored; run uses the outer instance's port
         * and fragment.
         */
        public ObserveSign(Application app) {

        }

        /**
         * Reads the port one byte at a time and hand-parses frames by their command. It returns on
         * end of stream, and an IOException also ends the thread with nothing but the final log.
         */
        @Override
        public void run() {
            try {
                while (IS_GOING) {
                    // A blocking read, so this thread waits here until the pad sends something.
                    int index = serialPort.getInputStream().read();

                    // A value of -1 means end of stream, which ends the thread without touching
                    // the state.
                    if (index <= -1) {
                        return;
                    }

                    Log.i(TAG, "read = " + index);

                    // Any byte other than STX is logged and dropped, which resynchronises on the
                    // next frame start.
                    if (index == 0x02) {
                        // For coordinate frames this byte is the command; for every other frame it
                        // is the first length byte, which is why it is reused in len below.
                        byte coms = (byte) serialPort.getInputStream().read();

                        Log.i(TAG, "comId = " + Integer.toHexString(coms));

                        if(coms == COM_SIGN_XY_RCV){

                            Log.i(TAG, "comId = " + coms);

                            // Only the first coordinate after the sign request changes the state,
                            // which arms checkSigning.
                            if (CURRENT_STATE == STATE_SIGN_REQ) {
                                CURRENT_STATE = STATE_SIGN_RCV;
                            }
                            // Incremented before the end-of-stream check, so a truncated frame
                            // still counts.
                            CURRENT_SIGN_COUNT++;

                            // A coordinate frame carries x and y followed by two more bytes that
                            // are read and discarded to keep the stream aligned.
                            int isRead = serialPort.getInputStream().read();
                            int isRead1 = serialPort.getInputStream().read();
                            serialPort.getInputStream().read();
                            serialPort.getInputStream().read();

                            // A truncated frame is skipped; the next loop read then returns -1 and
                            // ends the thread.
                            if (isRead == -1 || isRead1 == -1) {
                                continue;
                            }
                            // Both coordinates equal to 0xEE, which is -18 as a signed byte, mean
                            // the pad cleared its drawing, so the dialog is cleared and counting
                            // restarts from zero.
                            if((byte)isRead == -18 && (byte)isRead1 == -18) {
                                Log.d(TAG, "isRead-clearSign");
                                signDialogFragment.clearSign();
                                CURRENT_SIGN_COUNT = 0;
                            }else {
                                signDialogFragment.drawSign(isRead, isRead1);
                                // Passes the counter itself, so the size test in checkSigning is
                                // always met and only the count threshold decides.
                                checkSigning(CURRENT_SIGN_COUNT);
                            }
                        }else{
                            // Second length byte; with the byte read earlier it forms the two-byte
                            // length used to skip unknown frames.
                            int read = serialPort.getInputStream().read();
                            byte len[] = {coms, (byte)read};

                            byte com = (byte) serialPort.getInputStream().read();
                            Log.i(TAG, "len = " + HexUtils.byteArrayToHexString(len));
                            Log.i(TAG, "com = " + com);

                            // The pad's acknowledgement of an init frame. Its two trailing bytes,
                            // ETX and check byte for an ACK-shaped reply 02 00 02 06 03 07, are
                            // consumed whatever the state.
                            if(com == COM_INIT_RCV){
                                int isRead = serialPort.getInputStream().read();
                                int isRead1 = serialPort.getInputStream().read(); // 미사용
                                // A 0x06 arriving in any other state is consumed and ignored, so
                                // only the reply to a start message triggers the next request.
                                if(CURRENT_STATE == STATE_INIT_REQ) {
                                    if (TARGET_SIGN == TargetSign.CARD) {
                                        // For a card, sign request frames go out and the state
                                        // becomes STATE_SIGN_REQ, so the first coordinate frame
                                        // switches it to STATE_SIGN_RCV.
                                        sendMessage(getSignReqMsg(payAmt));
                                        sendMessage(getSignReqMsg(0));
                                        CURRENT_STATE = STATE_SIGN_REQ;
                                    } else if (TARGET_SIGN == TargetSign.CASH) {
                                        // For cash, the number-entry prompt is sent, and the pad's
                                        // 0xB3 reply is handled below.
                                        sendMessage(getNonEncReqMsg(CASH_RECEIPT_1));
                                        CURRENT_STATE = STATE_PIN_REQ;
                                    } else if (TARGET_SIGN == TargetSign.INIT) {
                                        // For INIT, no request is written here; the state only
                                        // waits for a PIN reply.
                                        CURRENT_STATE = STATE_PIN_REQ;
                                    }
                                }
                            } else if(com == COM_SIGN_REQ_RCV){

                                // Signature upload reply: 16 bytes, a two-byte signature length,
                                // that many signature bytes, one unused byte, ETX and the check
                                // byte, read in that order.
                                CURRENT_STATE = STATE_SIGN_CONFIRM_RCV;
                                byte code[] = new byte[16];
                                byte signLen[] = new byte[2];
                                for (int i = 0; i < 16; i++) {
                                    code[i] = (byte) serialPort.getInputStream().read();
                                }
                                Log.d("ObserveSign-INITECH", "code:" + HexUtils.byteArrayToHexString(code));

                                signLen[0] = (byte) serialPort.getInputStream().read();
                                signLen[1] = (byte) serialPort.getInputStream().read();
                                Log.d("ObserveSign-INITECH", "signLen:" + HexUtils.byteArrayToHexString(signLen));

                                // The read loop below depends on this count; a wrong length leaves
                                // the following frames misaligned.
                                int signLenInt = HexUtils.byteArrayToInt(signLen);
                                byte sign[] = new byte[signLenInt];
                                Log.d("ObserveSign-INITECH", "signLen :" + signLenInt);
                                for (int i = 0; i < signLenInt; i++) {
                                    sign[i] = (byte) serialPort.getInputStream().read();
                                }
                                Log.d("ObserveSign-INITECH", "sign:" + HexUtils.byteArrayToHexString(sign));

                                // This byte is read and discarded so the next reads land on ETX
                                // and the check byte.
                                serialPort.getInputStream().read();

                                int etxInt = serialPort.getInputStream().read();
                                Log.i(TAG, "서명전송응답전문의 ETX 값:" + (etxInt));

                                int lrcInt = serialPort.getInputStream().read();
                                Log.i(TAG, "lrc============>" + HexUtils.byteArrayToHexString(new byte[]{(byte) etxInt, (byte)lrcInt }));
                                // After the upload has been read, EOT closes the transaction on
                                // the pad before the dialog is told to finish.
                                sendMessage(getEOTMsg());

                                CURRENT_STATE = STATE_FINISH_REQ;
                                signDialogFragment.finishSign();

                            } else if(com == COM_SIGN_CANCEL_RCV){
                                Log.i(TAG, "서명취소응답전문:");
                                // The cancel reply carries only ETX and the check byte, consumed
                                // next, and the dialog is then dismissed.
                                CURRENT_STATE = STATE_SIGN_CANCEL_RCV;
                                int isRead = serialPort.getInputStream().read(); // ETX
                                int lrcInt = serialPort.getInputStream().read(); //LRC
                                signDialogFragment.dismiss();

                            } else if(com == COM_PIN_RCV){

                                CURRENT_STATE = STATE_PIN_RCV;

                                // The PIN length arrives as two ASCII digits: '1' '3' gives 1 and
                                // 3, joined as "13" and parsed as 13, and 13 PIN bytes are then
                                // read.
                                byte pinLen[] = new byte[2];
                                pinLen[0] = (byte) serialPort.getInputStream().read();
                                pinLen[1] = (byte) serialPort.getInputStream().read();

                                StringBuffer pinLenSb = new StringBuffer();
                                pinLenSb.append(pinLen[0] - 0x30);
                                pinLenSb.append(pinLen[1] - 0x30);

                                Log.i(TAG, "pinLen = " + pinLenSb);

                                int pinLenInt = Integer.parseInt(pinLenSb.toString());

                                byte pin[] = new byte[pinLenInt];

                                for(int i = 0; i < pinLenInt; i++) {
                                    pin[i] = (byte) serialPort.getInputStream().read();
                                }

                                int etxInt = serialPort.getInputStream().read();
                                int lrcInt = serialPort.getInputStream().read();
                                // The PIN bytes are read only to drain the frame; EOT ends the
                                // session and the state moves to finish.
                                sendMessage(getEOTMsg());
                                CURRENT_STATE = STATE_FINISH_REQ;

                            }else{
                                // Skips any other reply by its length. That length covers the
                                // command through ETX, and the command is already consumed, so
                                // reading len bytes also takes the check byte: for length 00 02,
                                // the two reads take ETX and the check byte.
                                int newAry = HexUtils.byteArrayToInt(len);
                                for(int i = 0; i<newAry; i++){
                                    int isRead = serialPort.getInputStream().read();
                                }
                            }
                        }
                    }
                }

            } catch (IOException e) {

            } finally {
                // Logged on every exit path: end of stream, a cleared run flag or an IOException.
                Log.i(TAG, "Thread is dead");
            }
        }
    }
}

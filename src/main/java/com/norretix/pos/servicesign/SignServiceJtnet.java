/*
 * Drives a serial signature and PIN pad: the get…Msg builders assemble command frames, sendMessage
 * writes them, and the ObserveSign thread reads the pad's replies and advances a state machine
 * kept in static fields. Every frame is STX, a two-byte length counting from the command byte
 * through ETX, the command byte, its data, ETX and a one-byte XOR check. The serial port and
 * dialog fragment must be set before startThread and before a start message is sent, because both
 * the sender and the reader use them directly. When the pad acknowledges the start frame, the
 * reader sends the card signature request or the cash request, chosen by TARGET_SIGN. Signature
 * points are drawn into the dialog, and either enough points or a button press sends the request
 * that makes the pad return the signature.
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

public class SignServiceJtnet implements SignServiceIF {

	DefaultApp mAppInstance;
	private static String TAG = "SignServiceJtnet";

	private SerialPort serialPort;
	private SignDialogFragment signDialogFragment;
	/**
	 * Set by sendCardStartMessage and read later on the reader thread, which formats it into the
	 * signature request when the start acknowledgement arrives.
	 */
	private Double payAmt = 0.0;

	public static final String CASH_RECEIPT_1 = "번호입력";
	public static final String CASH_RECEIPT_2 = "번호입력";

	// COMM ID
	public static final byte COM_START 				= 0x02;
	/**
	 * Command bytes compared with the byte after the length in a reply frame; COM_SIGN_XY_RCV is
	 * the exception, since XY pushes put the command straight after STX with no length.
	 */
	public static final byte COM_INIT_RCV 			= 0x06;
	public static final byte COM_SIGN_REQ_RCV 		= (byte)0xB2;
	public static final byte COM_SIGN_XY_RCV 		= (byte)0xB1;
	public static final byte COM_SIGN_CANCEL_RCV	= (byte)0xBC;
	public static final byte COM_PIN_RCV			= (byte)0xB3;
	public static final byte COM_PIN_ENC_RCV		= (byte)0xB4;

	/**
	 * States come in request and response pairs; the reader acts on some replies only when
	 * CURRENT_STATE holds the matching request value.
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
	 * Shows the frame layout: length 0x0002 counts command 06 and ETX 03, and the check byte 0x07
	 * is 02 ^ 06 ^ 03, the XOR from the low length byte through ETX.
	 */
	public static final byte[] ACK = { 0x02, 0x00, 0x02, 0x06, 0x03, 0x07 };

	/**
	 * Static, so every instance shares them; callers on one thread write them while the
	 * ObserveSign thread reads and changes them.
	 */
	public static TargetSign TARGET_SIGN = TargetSign.NONE;
	public static int CURRENT_STATE = 0;
	public static int CURRENT_SIGN_COUNT = 0;
	public static boolean IS_GOING = false;

	Thread mThread = null;


	@Override
	public void setSerialPort(SerialPort serialPort) {
		this.serialPort = serialPort;
	}

	@Override
	public void setSignFragment(SignDialogFragment fragment) {
		this.signDialogFragment = fragment;
	}

	@Override
	public SerialPort getSerialPort() {
		return this.serialPort;
	}


	/**
	 * Builds the fixed 8-byte start frame with command A0 and a two-character argument taken from
	 * bs_v.
	 */
	private byte[] getInitMsg(String bs_v) {
		int bLen = 4;
		byte[] ret = new byte[8];
		byte[] stx = HexUtils.hexToByteArray("02");
		byte[] len = HexUtils.intToByteArray(bLen);
		byte[] commId = HexUtils.hexToByteArray("A0");
		byte[] bs = bs_v.getBytes();
		byte[] etx = HexUtils.hexToByteArray("03");

		System.arraycopy(stx, 0, ret, 0, stx.length);
		// Takes bytes 2 and 3 of the array from intToByteArray as the two-byte length; bLen 4
		// counts the command, the two argument bytes and ETX.
		System.arraycopy(len, 2, ret, 1, 2);
		System.arraycopy(commId, 0, ret, 3, commId.length);
		// Only the first two bytes of bs_v are sent; a shorter string makes arraycopy throw
		// IndexOutOfBoundsException.
		System.arraycopy(bs, 0, ret, 4, 2);
		System.arraycopy(etx, 0, ret, 6, etx.length);

		byte lrc = 0x00;
		// XORs from the high length byte through ETX, which gives the same value as the other
		// builders' loops whenever that high byte is zero.
		lrc = (byte)(ret[1] ^ ret[2] ^ ret[3] ^ ret[4] ^ ret[5] ^ ret[6]);

		byte[] lrcArr = new byte[1];
		lrcArr[0] = lrc;
		System.arraycopy(lrcArr, 0, ret, 7, lrcArr.length);
		return ret;
	}

	/**
	 * Builds the A1 signature request: two flag bytes, sixteen ASCII zeros, then the title showing
	 * t_amt and three text fields, each ended by 0x1C, then ETX and the check byte.
	 */
	private byte[] getSignReqMsg(double t_amt) {
		DecimalFormat df = new DecimalFormat("#,##0");

		// Scratch buffer; the frame is 37 bytes plus the title, so the title may be at most 27
		// EUC-KR bytes. For 12000.0 the title "금액:12,000 원" is 14 bytes and the frame is 51.
		byte[] ret = new byte[64];
		byte[] stx = HexUtils.hexToByteArray("02");
		byte[] commId = HexUtils.hexToByteArray("A1");

		byte[] is_mRntFlag = HexUtils.hexToByteArray("30");
		byte[] is_trnDvCode = HexUtils.hexToByteArray("30");
		byte[] is_trnAmt = "0000000000000000".getBytes();
		byte[] is_titleName = null;
		byte[] is_msg1 = null;
		byte[] is_msg2 = null;
		byte[] is_msg3 = null;


		try {
			is_titleName = ("금액:" + df.format(t_amt) + " 원").getBytes("EUC-KR");
			is_msg1 = "서명하세요".getBytes("euc-kr");
			is_msg2 = "".getBytes("euc-kr");
			is_msg3 = "".getBytes("euc-kr");
		} catch (UnsupportedEncodingException e) {
		}
		byte[] is_filter = HexUtils.hexToByteArray("1C");
		byte[] is_filter2 = HexUtils.hexToByteArray("1C");
		byte[] is_filter3 = HexUtils.hexToByteArray("1C");
		byte[] etx = HexUtils.hexToByteArray("03");

		// Counts everything after the length field except the check byte: 33 fixed bytes plus the
		// title, so 47 for the example above.
		int bLen = commId.length+is_mRntFlag.length+is_trnDvCode.length+is_trnAmt.length+is_titleName.length+is_filter.length+
				is_msg1.length + is_filter2.length + is_msg2.length + is_filter3.length + is_msg3.length + etx.length;

		byte[] len = HexUtils.intToByteArray(bLen);

		int ptr = 0;

		System.arraycopy(stx, 0, ret, ptr, stx.length); ptr += stx.length;

		System.arraycopy(len, 2, ret, ptr, len.length/2); ptr += len.length/2;

		System.arraycopy(commId, 0, ret, ptr, commId.length); ptr += commId.length;
		System.arraycopy(is_mRntFlag, 0, ret, ptr, is_mRntFlag.length); ptr += is_mRntFlag.length;
		System.arraycopy(is_trnDvCode, 0, ret, ptr, is_trnDvCode.length); ptr += is_trnDvCode.length;
		System.arraycopy(is_trnAmt, 0, ret, ptr, is_trnAmt.length); ptr += is_trnAmt.length;

		System.arraycopy(is_titleName, 0, ret, ptr, is_titleName.length); ptr += is_titleName.length;
		System.arraycopy(is_filter, 0, ret, ptr, is_filter.length); ptr += is_filter.length;

		System.arraycopy(is_msg1, 0, ret, ptr, is_msg1.length); ptr += is_msg1.length;
		System.arraycopy(is_filter2, 0, ret, ptr, is_filter2.length); ptr += is_filter2.length;

		System.arraycopy(is_msg2, 0, ret, ptr, is_msg2.length); ptr += is_msg2.length;
		System.arraycopy(is_filter3, 0, ret, ptr, is_filter3.length); ptr += is_filter3.length;

		System.arraycopy(is_msg3, 0, ret, ptr, is_msg3.length); ptr += is_msg3.length;
		System.arraycopy(etx, 0, ret, ptr, etx.length);	ptr += etx.length;

		byte lrc = 0x00;

		// The check byte starts at the low length byte, index 2, and XORs every byte up to and
		// including ETX.
		for (int i = 2; i < ptr; i++) {
			if (i==2) lrc = ret[i];
			else lrc = (byte)(lrc ^ ret[i]);
		}

		byte[] lrcArr = new byte[1];
		lrcArr[0] = lrc;

		System.arraycopy(lrcArr, 0, ret, ptr, lrcArr.length);
		ptr += lrcArr.length;

		// Copies out only the bytes written, so the 64-byte scratch size never reaches the port.
		byte[] ret2 = new byte[ptr];
		System.arraycopy(ret, 0, ret2, 0, ptr);

		return ret2;
	}

	/**
	 * Builds the A2 frame that asks the pad to return the signature; the length is 2 (command and
	 * ETX) and the whole frame is 6 bytes, so the scratch array fits exactly.
	 */
	private byte[] getSignSendReqMsg() {

		byte[] ret = new byte[6];

		byte[] stx = HexUtils.hexToByteArray("02");
		byte[] commId = HexUtils.hexToByteArray("A2");

		byte[] etx = HexUtils.hexToByteArray("03");

		int bLen = commId.length+etx.length;

		byte[] len = HexUtils.intToByteArray(bLen);

		int ptr = 0;

		System.arraycopy(stx, 0, ret, ptr, stx.length); ptr += stx.length;

		System.arraycopy(len, 2, ret, ptr, len.length/2); ptr += len.length/2;

		System.arraycopy(commId, 0, ret, ptr, commId.length); ptr += commId.length;

		System.arraycopy(etx, 0, ret, ptr, etx.length);	ptr += etx.length;

		byte lrc = 0x00;

		for (int i = 2; i < ptr; i++) {
			if (i==2) lrc = ret[i];
			else lrc = (byte)(lrc ^ ret[i]);
		}

		byte[] lrcArr = new byte[1];
		lrcArr[0] = lrc;

		System.arraycopy(lrcArr, 0, ret, ptr, lrcArr.length);
		ptr += lrcArr.length;

		byte[] ret2 = new byte[ptr];
		System.arraycopy(ret, 0, ret2, 0, ptr);

		return ret2;
	}

	/**
	 * Same 6-byte layout as the A2 frame but with command AC; its reply is handled by the
	 * COM_SIGN_CANCEL_RCV branch of the reader.
	 */
	private byte[] getSignCancelMsg() {

		byte[] ret = new byte[6];

		byte[] stx = HexUtils.hexToByteArray("02");
		byte[] commId = HexUtils.hexToByteArray("AC");

		byte[] etx = HexUtils.hexToByteArray("03");

		int bLen = commId.length+etx.length;

		byte[] len = HexUtils.intToByteArray(bLen);

		int ptr = 0;

		System.arraycopy(stx, 0, ret, ptr, stx.length); ptr += stx.length;

		System.arraycopy(len, 2, ret, ptr, len.length/2); ptr += len.length/2;

		System.arraycopy(commId, 0, ret, ptr, commId.length); ptr += commId.length;

		System.arraycopy(etx, 0, ret, ptr, etx.length);	ptr += etx.length;

		byte lrc = 0x00;

		for (int i = 2; i < ptr; i++) {
			if (i==2) lrc = ret[i];
			else lrc = (byte)(lrc ^ ret[i]);
		}

		byte[] lrcArr = new byte[1];
		lrcArr[0] = lrc;

		System.arraycopy(lrcArr, 0, ret, ptr, lrcArr.length);
		ptr += lrcArr.length;

		byte[] ret2 = new byte[ptr];
		System.arraycopy(ret, 0, ret2, 0, ptr);

		return ret2;
	}

	/**
	 * Same 6-byte layout with command 0x04, sent by the reader after it has taken a signature or
	 * PIN reply in full.
	 */
	private byte[] getEOTMsg() {
		byte[] ret = new byte[6];
		byte[] stx = HexUtils.hexToByteArray("02");

		byte[] commId = HexUtils.hexToByteArray("04");

		byte[] etx = HexUtils.hexToByteArray("03");

		int bLen = commId.length+etx.length;

		byte[] len = HexUtils.intToByteArray(bLen);

		int ptr = 0;

		System.arraycopy(stx, 0, ret, ptr, stx.length); ptr += stx.length;
		System.arraycopy(len, 2, ret, ptr, len.length/2); ptr += len.length/2;
		System.arraycopy(commId, 0, ret, ptr, commId.length); ptr += commId.length;
		System.arraycopy(etx, 0, ret, ptr, etx.length);	ptr += etx.length;

		byte lrc = 0x00;

		for (int i = 2; i < ptr; i++) {
			if (i==2) lrc = ret[i];
			else lrc = (byte)(lrc ^ ret[i]);
		}

		byte[] lrcArr = new byte[1];
		lrcArr[0] = lrc;

		System.arraycopy(lrcArr, 0, ret, ptr, lrcArr.length);
		ptr += lrcArr.length;

		byte[] ret2 = new byte[ptr];
		System.arraycopy(ret, 0, ret2, 0, ptr);

		return ret2;

	}


	/**
	 * Builds the A3 cash request: ASCII "1" and "20", the EUC-KR name u_n, three text fields each
	 * ended by 0x1C, ASCII "20", then ETX and the check byte.
	 */
	private byte[] getNonEncReqMsg(String u_n) {

		byte[] ret = new byte[512];
		byte[] stx = HexUtils.hexToByteArray("02");
		byte[] commId = HexUtils.hexToByteArray("A3");

		byte[] is_mRntFlag = "1".getBytes();
		byte[] is_usrKey = "20".getBytes();
		byte[] is_usrNm = null;
		byte[] is_msg1 = null;
		byte[] is_msg2 = null;
		byte[] is_msg3 = null;

		try {
			is_usrNm = u_n.getBytes("euc-kr");
			is_msg1 = "".getBytes("euc-kr");
			is_msg2 = "감사합니다.".getBytes("euc-kr");
			is_msg3 = "".getBytes("euc-kr");

		} catch (UnsupportedEncodingException e) {
		}

		byte[] is_filter = HexUtils.hexToByteArray("1C");
		byte[] is_filter2 = HexUtils.hexToByteArray("1C");
		byte[] is_filter3 = HexUtils.hexToByteArray("1C");
		byte[] is_filter4 = HexUtils.hexToByteArray("1C");
		byte[] is_filter5 = "20".getBytes();

		byte[] etx = HexUtils.hexToByteArray("03");

		// With CASH_RECEIPT_1 as u_n (8 EUC-KR bytes) and "감사합니다." (11 bytes), bLen is 30 and the
		// frame is 34 bytes, far inside the 512-byte scratch buffer.
		int bLen = commId.length+is_mRntFlag.length+is_usrKey.length+is_usrNm.length+is_msg1.length+is_filter.length+
				is_filter2.length + is_msg2.length + is_filter3.length + is_msg3.length + is_filter4.length + is_filter5.length + etx.length;

		byte[] len = HexUtils.intToByteArray(bLen);

		int ptr = 0;
		System.arraycopy(stx, 0, ret, ptr, stx.length); ptr += stx.length;
		System.arraycopy(len, 2, ret, ptr, len.length/2); ptr += len.length/2;
		System.arraycopy(commId, 0, ret, ptr, commId.length); ptr += commId.length;
		System.arraycopy(is_mRntFlag, 0, ret, ptr, is_mRntFlag.length); ptr += is_mRntFlag.length;
		System.arraycopy(is_usrKey, 0, ret, ptr, is_usrKey.length); ptr += is_usrKey.length;
		System.arraycopy(is_usrNm, 0, ret, ptr, is_usrNm.length); ptr += is_usrNm.length;
		System.arraycopy(is_filter, 0, ret, ptr, is_filter.length); ptr += is_filter.length;

		System.arraycopy(is_msg1, 0, ret, ptr, is_msg1.length); ptr += is_msg1.length;
		System.arraycopy(is_filter2, 0, ret, ptr, is_filter2.length); ptr += is_filter2.length;

		System.arraycopy(is_msg2, 0, ret, ptr, is_msg2.length); ptr += is_msg2.length;
		System.arraycopy(is_filter3, 0, ret, ptr, is_filter3.length); ptr += is_filter3.length;

		System.arraycopy(is_msg3, 0, ret, ptr, is_msg3.length);	ptr += is_msg3.length;
		System.arraycopy(is_filter4, 0, ret, ptr, is_filter4.length); ptr += is_filter4.length;

		System.arraycopy(is_filter5, 0, ret, ptr, is_filter5.length); ptr += is_filter5.length;
		System.arraycopy(etx, 0, ret, ptr, etx.length); ptr += etx.length;


		byte lrc = 0x00;

		for (int i = 2; i < ptr; i++) {
			if (i==2) lrc = ret[i];
			else lrc = (byte)(lrc ^ ret[i]);
		}

		byte[] lrcArr = new byte[1];
		lrcArr[0] = lrc;

		System.arraycopy(lrcArr, 0, ret, ptr, lrcArr.length);
		ptr += lrcArr.length;

		byte[] ret2 = new byte[ptr];
		System.arraycopy(ret, 0, ret2, 0, ptr);

		return ret2;
	}

	/**
	 * Builds the A4 frame: the caller's key bytes, a 0x1C byte, fixed ASCII fields, the EUC-KR
	 * name and texts with 0x1C ends, ASCII "02", ETX and the check byte, using the same length and
	 * check rules as the A3 builder.
	 */
	private byte[] getEncReqMsg(String u_n, String u_k) {

		byte[] ret = new byte[512];
		byte[] stx = HexUtils.hexToByteArray("02");
		byte[] commId = HexUtils.hexToByteArray("A4");

		byte[] is_usrKey = u_k.getBytes();
		byte[] is_randomKey = HexUtils.hexToByteArray("1C");
		byte[] is_svrCert = "00".getBytes();
		byte[] is_sessionKey = "0000000000000000".getBytes();
		byte[] is_kmGb = "01".getBytes();
		byte[] is_mRntFlag = "49".getBytes();
		byte[] is_usrNm = null;
		byte[] is_msg1 = null;
		byte[] is_msg2 = null;
		byte[] is_msg3 = null;

		try {
			is_usrNm = u_n.getBytes("euc-kr");
			is_msg1 = "".getBytes("euc-kr");
			is_msg2 = "감사합니다.".getBytes("euc-kr");
			is_msg3 = "".getBytes("euc-kr");
		} catch (UnsupportedEncodingException e) {
		}

		byte[] is_filter = HexUtils.hexToByteArray("1C");
		byte[] is_filter2 = HexUtils.hexToByteArray("1C");
		byte[] is_filter3 = HexUtils.hexToByteArray("1C");
		byte[] is_filter4 = HexUtils.hexToByteArray("1C");

		byte[] is_filter5 = "02".getBytes();

		byte[] etx = HexUtils.hexToByteArray("03");

		int bLen = commId.length+is_usrKey.length+is_randomKey.length+is_svrCert.length+is_sessionKey.length+is_kmGb.length+is_mRntFlag.length+
				is_usrNm.length+is_filter.length+is_msg1.length + is_filter2.length + is_msg2.length + is_filter3.length + is_msg3.length +
				is_filter4.length + is_filter5.length + etx.length;

		byte[] len = HexUtils.intToByteArray(bLen);

		int ptr = 0;

		System.arraycopy(stx, 0, ret, ptr, stx.length); ptr += stx.length;

		System.arraycopy(len, 2, ret, ptr, len.length/2); ptr += len.length/2;

		System.arraycopy(commId, 0, ret, ptr, commId.length); ptr += commId.length;

		System.arraycopy(is_usrKey, 0, ret, ptr, is_usrKey.length); ptr += is_usrKey.length;
		System.arraycopy(is_randomKey, 0, ret, ptr, is_randomKey.length); ptr += is_randomKey.length;
		System.arraycopy(is_svrCert, 0, ret, ptr, is_svrCert.length); ptr += is_svrCert.length;
		System.arraycopy(is_sessionKey, 0, ret, ptr, is_sessionKey.length); ptr += is_sessionKey.length;
		System.arraycopy(is_kmGb, 0, ret, ptr, is_kmGb.length); ptr += is_kmGb.length;
		System.arraycopy(is_mRntFlag, 0, ret, ptr, is_mRntFlag.length); ptr += is_mRntFlag.length;
		System.arraycopy(is_usrNm, 0, ret, ptr, is_usrNm.length); ptr += is_usrNm.length;
		System.arraycopy(is_filter, 0, ret, ptr, is_filter.length); ptr += is_filter.length;

		System.arraycopy(is_msg1, 0, ret, ptr, is_msg1.length); ptr += is_msg1.length;
		System.arraycopy(is_filter2, 0, ret, ptr, is_filter2.length); ptr += is_filter2.length;

		System.arraycopy(is_msg2, 0, ret, ptr, is_msg2.length); ptr += is_msg2.length;
		System.arraycopy(is_filter3, 0, ret, ptr, is_filter3.length); ptr += is_filter3.length;

		System.arraycopy(is_msg3, 0, ret, ptr, is_msg3.length); ptr += is_msg3.length;
		System.arraycopy(is_filter4, 0, ret, ptr, is_filter4.length); ptr += is_filter4.length;

		System.arraycopy(is_filter5, 0, ret, ptr, is_filter5.length);ptr += is_filter5.length;
		System.arraycopy(etx, 0, ret, ptr, etx.length);	ptr += etx.length;

		byte lrc = 0x00;

		for (int i = 2; i < ptr; i++) {
			if (i==2) lrc = ret[i];
			else lrc = (byte)(lrc ^ ret[i]);
		}

		byte[] lrcArr = new byte[1];
		lrcArr[0] = lrc;

		System.arraycopy(lrcArr, 0, ret, ptr, lrcArr.length); ptr += lrcArr.length;

		byte[] ret2 = new byte[ptr];
		System.arraycopy(ret, 0, ret2, 0, ptr);

		return ret2;
	}

	/**
	 * Called by the reader after each drawn point; it fires once, on the 11th point after the
	 * state became STATE_SIGN_RCV, because sending the request moves the state away from
	 * STATE_SIGN_RCV.
	 */
	public void checkSigning(int n_sign) {
		if(CURRENT_STATE == STATE_SIGN_RCV && n_sign == CURRENT_SIGN_COUNT && CURRENT_SIGN_COUNT > 10) {
			Log.i(TAG, "=================================> checkSigning OK");
			CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
			sendMessage(getSignSendReqMsg());
		}
	}


	@Override
	public void startThread() {
		if (mAppInstance == null) {
			Log.i(TAG, "SignPadThread is no appinstance");
		}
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
	public void stopThread(TargetSign targetSign) {
		Log.i(TAG, "Stop Thread");
		IS_GOING = false;
		if(mThread != null) {
			if(targetSign == TargetSign.CARD) {
				CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
				TARGET_SIGN = TargetSign.CARD;
				sendMessage(getInitMsg("07"));
			} else if(targetSign == TargetSign.CASH) {
				TARGET_SIGN = TargetSign.CASH;
				sendMessage(getInitMsg("07"));
			} else if(targetSign == TargetSign.INIT) {
				TARGET_SIGN = TargetSign.INIT;
				sendMessage(getInitMsg("07"));
			}
		}
	}

	/**
	 * Blocking write of a whole frame; an IOException is only logged, so callers have already
	 * changed CURRENT_STATE even when nothing was sent.
	 */
	public void sendMessage(byte[] sM) {
		try {
			serialPort.getOutputStream().write(sM);
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
	}

	@Override
	public void sendCardStartMessage(String inf, double tot_amt) {
		TARGET_SIGN = TargetSign.CARD;
		CURRENT_STATE = STATE_INIT_REQ;
		payAmt = tot_amt;
		CURRENT_SIGN_COUNT = 0;
		sendMessage(getInitMsg(inf));
	}

	@Override
	public void sendCashStartMessage(String inf, TargetSign targetSign) {
		if(targetSign == TargetSign.CASH) {
			TARGET_SIGN = TargetSign.CASH;
			CURRENT_STATE = STATE_INIT_REQ;
			sendMessage(getInitMsg(inf));
		} else if(targetSign == TargetSign.INIT) {
			TARGET_SIGN = TargetSign.INIT;
			CURRENT_STATE = STATE_INIT_REQ;
			sendMessage(getInitMsg(inf));
		}
	}

	@Override
	public void sendOnClickMessage() {
		CURRENT_STATE = SignServiceJtnet.STATE_SIGN_CONFIRM_REQ;
		sendMessage(getSignSendReqMsg());
	}

	@Override
	public void sendOnCancelMessage() {
		CURRENT_STATE = SignServiceJtnet.STATE_SIGN_CANCEL_REQ;
		sendMessage(getSignCancelMsg());
	}

	/**
	 * Parses one frame per loop pass straight from the port's input stream, one byte per read
	 * call, and calls the dialog fragment from this background thread.
	 */
	public class ObserveSign implements Runnable {
		private static final String TAG = "ObserveSign-JTNET";
		/**
		 * The argument is ignored.
		 */
		public ObserveSign(Application mContext) {

		}
		@Override
		public void run() {
			try {
				// Checked only between frames, so clearing it never interrupts a frame that is
				// being read.
				while(IS_GOING) {

					// End of stream ends the thread; an IOException also ends it, through the
					// empty catch.
					int b = serialPort.getInputStream().read();
					if (b <= -1) {
						break;
					}
					Log.i(TAG, "read = "+ b);

					// Bytes other than STX are dropped one by one until the next frame start,
					// which lets the reader resynchronise.
					if ((byte)b == SignServiceJtnet.COM_START) {

						// This byte is either the XY command or the high length byte of an
						// ordinary frame; the branch below decides which.
						byte commId = (byte)serialPort.getInputStream().read();
						Log.i(TAG, "comId = " + Integer.toHexString(commId));

						if (commId == COM_SIGN_XY_RCV) { // 서명 XY 좌표 값 (Push)
							Log.i(TAG, "comId = "+ commId);

							// The first point after a signature request moves the state to
							// STATE_SIGN_RCV, which checkSigning requires.
							if (CURRENT_STATE == STATE_SIGN_REQ) {
								CURRENT_STATE = SignServiceJtnet.STATE_SIGN_RCV;
							}
							CURRENT_SIGN_COUNT++;

							int x = serialPort.getInputStream().read();
							int y = serialPort.getInputStream().read();
							// The two bytes after x and y are read and dropped so the next pass
							// begins at a frame boundary.
							serialPort.getInputStream().read();
							serialPort.getInputStream().read();
							if(x != -1 && y != -1) {
								// An x and y of 0xEE each clear the drawing and reset the count,
								// so checkSigning needs eleven new points before it fires.
								if ((byte) x == (byte) 0xEE && (byte) y == (byte) 0xEE) {
									Log.d(TAG, "isRead-clearSign");
									signDialogFragment.clearSign();
									CURRENT_SIGN_COUNT = 0;
								} else {
									signDialogFragment.drawSign(x,y);
									checkSigning(CURRENT_SIGN_COUNT);
								}
							}
						} else {
							// The byte already read was the high length byte; the next one is the
							// low byte and the one after it is the command.
							byte[] length = new byte[2];
							length[0] = commId;
							length[1] = (byte)serialPort.getInputStream().read();

							byte comId =  (byte)serialPort.getInputStream().read();
							Log.i(TAG, "comId = " + Integer.toHexString(comId));

							// An acknowledgement such as ACK: the two reads below consume ETX and
							// the check byte. It is acted on only in STATE_INIT_REQ, so stray
							// acknowledgements at other times are dropped.
							if(comId == SignServiceJtnet.COM_INIT_RCV) {
								serialPort.getInputStream().read();
								serialPort.getInputStream().read();
								if(CURRENT_STATE == STATE_INIT_REQ) {
									if(TARGET_SIGN == TargetSign.CARD) {
										sendMessage(getSignReqMsg(payAmt));
										CURRENT_STATE = STATE_SIGN_REQ;
									} else if(TARGET_SIGN == TargetSign.CASH) {
										sendMessage(getNonEncReqMsg(CASH_RECEIPT_1));
										CURRENT_STATE = STATE_PIN_REQ;
									} else if(TARGET_SIGN == TargetSign.INIT) {
										// Nothing is sent here, so for INIT the session waits with
										// STATE_PIN_REQ until a later frame arrives.
										CURRENT_STATE = STATE_PIN_REQ;
									}
								}
							} else if(comId == SignServiceJtnet.COM_SIGN_REQ_RCV) {
								// Signature reply: 16 bytes, a two-byte length, that many data
								// bytes, then one more byte, ETX and the check byte, all read so
								// the stream stays aligned.
								CURRENT_STATE = STATE_SIGN_CONFIRM_RCV;
								byte is_random_key[] = new byte[16];
								byte is_bs[] = new byte[2];

								for(int i = 0 ; i < is_random_key.length ; i++){
									is_random_key[i] = (byte)serialPort.getInputStream().read();
								}

								is_bs[0] = (byte)serialPort.getInputStream().read();
								is_bs[1] = (byte)serialPort.getInputStream().read();

								// The data length comes from the frame and sizes the array; the
								// frame's own check byte is only logged, never compared.
								int bsLen = HexUtils.byteArrayToInt(is_bs);

								byte is_mac_data[] = new byte[bsLen];
								for(int i = 0 ; i < is_mac_data.length ; i++){
									is_mac_data[i] = (byte)serialPort.getInputStream().read();
								}
								serialPort.getInputStream().read();
								int etx = serialPort.getInputStream().read();
								Log.i(TAG, "서명전송응답전문의 ETX 값:"+etx);
								int lrc = serialPort.getInputStream().read();

								byte tmpByte[] = new byte[2];
								tmpByte[0] = (byte)etx;
								tmpByte[1] = (byte)lrc;

								String strTmp = HexUtils.byteArrayToHexString(tmpByte);
								Log.i(TAG, "lrc============>"+strTmp);

								// The 0x04 frame and STATE_FINISH_REQ close the signature session
								// before the dialog is told to finish.
								sendMessage(getEOTMsg());
								CURRENT_STATE = STATE_FINISH_REQ;
								signDialogFragment.finishSign();
							} else if(comId == SignServiceJtnet.COM_SIGN_CANCEL_RCV) {
								Log.i(TAG, "서명취소응답전문:");
								CURRENT_STATE = STATE_SIGN_CANCEL_RCV;
								// Consumes ETX and the check byte of the cancel reply.
								serialPort.getInputStream().read();
								serialPort.getInputStream().read();
								signDialogFragment.dismiss();
							} else if(comId == SignServiceJtnet.COM_PIN_RCV) {
								// PIN reply: a two-digit ASCII length, that many ASCII digits,
								// then ETX and the check byte.
								CURRENT_STATE = STATE_PIN_RCV;
								byte is_length[] = new byte[2];
								is_length[0] = (byte)serialPort.getInputStream().read();
								is_length[1] = (byte)serialPort.getInputStream().read();
								StringBuffer sb = new StringBuffer();
								// Each ASCII digit minus 0x30 gives its value, so bytes 0x30 0x34
								// build "04" and pinLen becomes 4.
								sb.append(is_length[0] - 0x30);
								sb.append(is_length[1] - 0x30);
								Log.i(TAG, "pinLen = " + sb.toString());
								StringBuffer pinSb = new StringBuffer();
								int pinLen = Integer.parseInt(sb.toString());
								byte is_pin_data[] = new byte[pinLen];
								for(int i = 0 ; i < is_pin_data.length ; i++){
									is_pin_data[i] = (byte)serialPort.getInputStream().read();
									pinSb.append(is_pin_data[i] - 0x30);
								}
								serialPort.getInputStream().read();
								serialPort.getInputStream().read();

								sendMessage(getEOTMsg());
								CURRENT_STATE = STATE_FINISH_REQ;
							} else {
								// skip the payload of any other message
								int length1 = HexUtils.byteArrayToInt(length);
								// The length counts the command byte already read, and the check
								// byte adds one more, so skipping length bytes consumes the
								// payload, ETX and check byte and ends exactly at the frame's end.
								for(int i = 0 ; i < length1 ; i++){
									serialPort.getInputStream().read();
								}
							}
						}
					}

				}
			} catch (IOException e) {
			} finally {
				// Logged on every exit: end of stream, IOException, or IS_GOING cleared.
				Log.i(TAG, "Thread is dead");
			}
		}
	}
}

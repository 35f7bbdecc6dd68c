/*
 * Drives a serial-attached signature pad through a staged exchange: four initialisation messages,
 * then either a signature request carrying the payment amount or a plain input request, then
 * decoding of pen records until the pad signals the end. Outgoing frames come from
 * Svk_M_SignPadMsg on a CommonUtil helper, and replies are validated with its Svk_M_SignPadChk
 * under the matching code. Each builder sets iSerialType and empties mReadBuffer before its frame
 * is sent. The ObserveSign reader thread uses that type to decide how to accumulate and interpret
 * the bytes that come back. Callers call startThread, then a start-message method; progress and
 * target live in static fields.
 */
package com.norretix.pos.servicesign;

import android.app.Application;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.HexUtils;

import java.io.IOException;

public class SignServiceCalvilix implements SignServiceIF {

	public static final String CASH_RECEIPT_1 = "번호입력";
	public static final String CASH_RECEIPT_2 = "번호입력";

	// Communication parameter
	public static final byte COM_INIT_RCV = 0x06;

	public static final byte COM_SIGN_REQ_RCV = (byte) 0xb2;
	public static final byte COM_SIGN_XY_RCV = (byte) 0xb1;
	public static final byte COM_SIGN_CANCEL_RCV = (byte) 0xbc;

	public static final byte COM_PIN_ENC_RCV = (byte) 0xb4;
	public static final byte COM_PIN_RCV = (byte) 0xb3;

	public static final byte COM_START = 0x02;

	// SIGN Service State
	public static int CURRENT_STATE;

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

	// 사인 대상 설정
	public static TargetSign TARGET_SIGN = TargetSign.NONE;

	// 서명패드 ACK
	public static final byte[] ACK = new byte[] { 0x02, 0x00, 0x02, 0x06,
			0x03, 0x07 };

	/**
	 * Pen points drawn since the last clear; reset to 0 by a clear record or by
	 * sendCardStartMessage.
	 */
	public static int CURRENT_SIGN_COUNT = 0;

	/**
	 * Run flag for the reader thread: startThread sets it, stopThread clears it, and the loop
	 * exits on the first read that returns after it becomes false.
	 */
	public static boolean IS_GOING = false;
	private static String TAG = "SignServiceCalvilix";

	// 사인 패드 관련
	private SerialPort serialPort;
	private SignDialogFragment signDialogFragment;
	private Double payAmt = 0D;

	DefaultApp mAppInstance;
	Thread mThread = null;

	/**
	 * Selects how the reader handles incoming bytes: 0 to 3 are the four initialisation steps, 4
	 * the signature-request reply, 5 pen data, 6 cancel reply, 7 plain input, 8 restart
	 * initialisation.
	 */
	private int iSerialType = 0;
	/**
	 * Bytes currently held in mReadBuffer; each builder except getSignSendReqMsg resets it to 0
	 * along with the buffer.
	 */
	private int iSerialCnt 	= 0;
	/**
	 * Offset of the next 3-byte pen record in mReadBuffer while iSerialType is 5.
	 */
	private int iSignReadPos = 0;
	/**
	 * Accumulates a reply across several serial reads until enough bytes are present to check it.
	 */
	private byte[] mReadBuffer = new byte[2048];

	/**
	 * Resends allowed per start, counted by nRetryCnt, which all four initialisation steps share
	 * and only the start-message methods reset.
	 */
	public static int MAX_RETRY_COUNT = 10;  
	private int nRetryCnt = 0;   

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

	/** 서명데이터 초기화요청 메시지 **/
	private byte[] getInitMsg() {

		byte[] rtn_byte ;

		iSerialType = 0;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length);

		byte[] bs = new byte[1024];

		// The returned count is used as the frame length for the copy out of bs; message code 2 is
		// the first initialisation step, whose reply is checked under code 2 once 149 bytes
		// arrive.
		int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg(2, "", bs);

		rtn_byte = new byte[nRet];
		System.arraycopy(bs, 0, rtn_byte, 0, nRet);

		return rtn_byte;
	}

	/**
	 * Second step: message code 3, reply checked under code 3 once 149 bytes arrive.
	 */
	private byte[] getInitMsg2() {

		byte[] rtn_byte ;

		iSerialType = 1;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length );

		byte[] bs = new byte[1024];

		int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg(3, "", bs);

		rtn_byte = new byte[nRet];
		System.arraycopy(bs, 0, rtn_byte, 0, nRet);


		return rtn_byte;
	}
	
	/**
	 * Third step: message code 4, reply checked once 24 bytes arrive.
	 */
	private byte[] getInitMsg3() {
		byte[] rtn_byte ;

		iSerialType = 2;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length );

		byte[] bs = new byte[1024];

		int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg(4, "", bs);

		rtn_byte = new byte[nRet];
		System.arraycopy(bs, 0, rtn_byte, 0, nRet);

		return rtn_byte;
	}

	/**
	 * Fourth step: message code 5; a passing reply leads to the request chosen by TARGET_SIGN.
	 */
	private byte[] getInitMsg4() {
		byte[] rtn_byte ;

		iSerialType = 3;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length );

		byte[] bs = new byte[1024];

		int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg(5, "", bs);

		rtn_byte = new byte[nRet];
		System.arraycopy(bs, 0, rtn_byte, 0, nRet);

		return rtn_byte;
	}

	/** 서명요청 메시지 **/
	private byte[] getSignReqMsg(double payAmt) {
		byte[] rtn_byte ;

		// Type 4 makes the reader wait for a 5-byte acknowledgement before switching to pen data.
		iSerialType = 4;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length);

		byte[] bs = new byte[1024];

		// The cast truncates toward zero, so an amount of 12500.9 is sent as "12500".
		int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg(1, String.valueOf((int) payAmt), bs);		
		rtn_byte = new byte[nRet];
		System.arraycopy(bs, 0, rtn_byte, 0, nRet);

		return rtn_byte;
	}
	/** 서명요청 상태 확인 요청메시지 **/
	private byte[] getSignSendReqMsg() {
		// Builds a status-request frame by hand instead of through the helper: STX 0x02, length
		// bytes, command 0xA2, ETX 0x03 and a one-byte XOR check.
		int iPos = 0;
		byte[] rBytes 	= new byte[6];
		byte[] stxBytes = HexUtils.hexToByteArray("02");
		byte[] data 	= HexUtils.hexToByteArray("A2");
		byte[] etxBytes = HexUtils.hexToByteArray("03");
		// The length counts the command and ETX bytes, here 1 + 1 = 2.
		byte[] lenBytes = HexUtils.intToByteArray(data.length 
				+ etxBytes.length);
		byte bccRet = 0;
		int i=0;

		System.arraycopy(stxBytes, 0, rBytes, 0, stxBytes.length);
		iPos += stxBytes.length;

		// Copies lenBytes.length / 2 bytes starting at index 2, the tail of the array; rBytes
		// leaves room for exactly two length bytes.
		System.arraycopy(lenBytes,2, rBytes, iPos, lenBytes.length/2);
		iPos += lenBytes.length/2;

		System.arraycopy(data, 0, rBytes, iPos, data.length);
		iPos += data.length;

		System.arraycopy(etxBytes, 0, rBytes, iPos, etxBytes.length);
		iPos += etxBytes.length;

		// The check byte is the XOR of every byte from index 2 through ETX, so STX and the byte
		// right after it are excluded.
		for(i=2; i < iPos; i++) {

			if(i == 2)
				bccRet = rBytes[i];
			else
				bccRet ^= rBytes[i];
		}

		byte[] bccRetB = new byte[1];
		bccRetB[0] = bccRet;
		System.arraycopy(bccRetB, 0, rBytes, iPos, bccRetB.length);
		iPos += bccRetB.length;

		byte[] rtn_byte = new byte[iPos];
		System.arraycopy(rBytes, 0, rtn_byte, 0, iPos);

		return rtn_byte;
	}
	
	/** 재시도용 응답요청 메시지 **/
	private byte[] getReinitMsg() {

		byte[] rtn_byte ;

		// Type 8 makes the reader answer its next chunk by restarting initialisation with
		// getInitMsg.
		iSerialType = 8;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length);

		byte[] bs = new byte[1024];

		int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg(6, "", bs);

		rtn_byte = new byte[nRet];
		System.arraycopy(bs, 0, rtn_byte, 0, nRet);

		return rtn_byte;
	}

	

	/** 취소요청 메시지 **/
	private byte[] getSignCancelMsg() {
		byte[] rtn_byte = null ;

		// Type 6 makes the reader only log what it receives.
		iSerialType = 6;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length);

		byte[] bs = new byte[1024];

		// Without the helper the result stays null, which sendMessage ignores.
		if(CommonUtil.mCalvilixSupport != null) 
		{
			int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg(6, "", bs);
			rtn_byte = new byte[nRet];
			System.arraycopy(bs, 0, rtn_byte, 0, nRet);
		}
		return rtn_byte;
	}


	/** 서명완료 응답 메시지 **/
	private byte[] getEOTMsg() {
		byte[] rtn_byte ;

		// Same message code 6 as the cancel frame, but type 5 keeps the reader decoding pen data;
		// zeroing iSerialCnt here is what empties the buffer after the end record.
		iSerialType = 5;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length);

		byte[] bs = new byte[1024];

		int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg(6, "", bs);

		rtn_byte = new byte[nRet];
		System.arraycopy(bs, 0, rtn_byte, 0, nRet);

		return rtn_byte;
	}

	/** 현금영수증/nonEncrypt 요청메시지 **/
	private byte[] getNonEncReqMsg(String str) {
		byte[] rtn_byte ;

		// Type 7 makes the reader wait for 24 bytes and check them under code 7.
		iSerialType = 7;
		iSerialCnt	= 0;
		byteArrayInit(mReadBuffer, mReadBuffer.length);

		byte[] bs = new byte[1024];

		int nRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadMsg( 7 , str , bs );

		rtn_byte = new byte[nRet];
		System.arraycopy(bs, 0, rtn_byte, 0, nRet);

		return rtn_byte;
	}


	/** 메시징 체크 스레드 **/
	public class ObserveSign implements Runnable {
		private static final String TAG = "ObserveSign-CALVILIX";

		public ObserveSign(Application app) {

		}

		@Override
		public void run() {
			int read = 0;
			int chkRet = 0;

			byte lByte;
			byte rByte;
			byte[] buffer = new byte[1024];
			
			try {
				// The condition is always true; the loop ends on end of stream, on IS_GOING being
				// false after a read returns, or when an exception escapes.
				while (0 > -1) {
					read = serialPort.getInputStream().read(buffer);
					if (read <= -1) {
						break;
					}
					Log.d(TAG, "iSerialType = "+iSerialType);
					Log.d(TAG, "before read = "+iSerialCnt);
					Log.d(TAG, "read size = "+read);
					Log.d(TAG, "read buffer = "+buffer);
					// Tested after the blocking read, so stopThread takes effect only when more
					// bytes or end of stream arrive; the chunk just read is dropped.
					if (!IS_GOING) {
						break;
					}
					if (read > 0) 
					{
						if(iSerialType == 0) //초기화
						{
							System.arraycopy(buffer, 0, mReadBuffer, iSerialCnt,  read);
							iSerialCnt += read;
							// Nothing is checked before 149 bytes are buffered; checkReadMore then
							// pulls in bytes already waiting so the check sees the whole reply.
							if(iSerialCnt >= 149) 
							{
								checkReadMore();
								chkRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadChk( 2,  iSerialCnt,  mReadBuffer );
								Log.d(TAG, "chkret = "+chkRet);
								
								// A result of 1 moves on; getInitMsg2 also resets buffer and count
								// for the next reply.
								if(chkRet == 1) {
									sendMessage(getInitMsg2());
									continue;
								}
								else
								{
									// On failure the step is resent, which clears the buffer,
									// until nRetryCnt reaches MAX_RETRY_COUNT; with the default
									// 10, three failures here leave seven resends for steps two to
									// four.
									if(nRetryCnt < MAX_RETRY_COUNT )
									{
										serialPort.getInputStream().available();
												
										sendMessage(getInitMsg());
										nRetryCnt++;
									}
								}
								Log.e(TAG, "사인패드 개시거래1 실패 (" + nRetryCnt +") "+buffer.toString());
							}
							continue;
						}
						else if (iSerialType == 1 )//init2
						{
							System.arraycopy(buffer, 0, mReadBuffer, iSerialCnt,  read);
							iSerialCnt += read;
							if(iSerialCnt >= 149) 
							{
								checkReadMore();
								chkRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadChk( 3,  iSerialCnt,  mReadBuffer );
								Log.d(TAG, "chkret = "+chkRet);

								if(chkRet == 1) {
									sendMessage(getInitMsg3());
									continue;
								}
								else
								{
									if(nRetryCnt < MAX_RETRY_COUNT )
									{
										sendMessage(getInitMsg2());
										nRetryCnt++;
									}
								}
								Log.e(TAG, "사인패드 개시거래2 실패 (" + nRetryCnt +") "+buffer.toString());
							}
							continue;
						}
						else if(iSerialType == 2 )//init3
						{
							System.arraycopy(buffer, 0, mReadBuffer, iSerialCnt,  read);
							iSerialCnt += read;
							if(iSerialCnt >= 24) 
							{
								checkReadMore();
								chkRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadChk( 4,  iSerialCnt,  mReadBuffer );
								Log.d(TAG, "chkret = "+chkRet);
								
								if(chkRet == 1) {
									sendMessage(getInitMsg4());
									continue;
								}
								else
								{
									if(nRetryCnt < MAX_RETRY_COUNT )
									{
										sendMessage(getInitMsg3());
										nRetryCnt++;
									}
								}
								Log.e(TAG, "사인패드 개시거래3 실패 (" + nRetryCnt +") "+buffer.toString());
							}
							continue;
						}
						else if(iSerialType == 3 )//init4
						{
							System.arraycopy(buffer, 0, mReadBuffer, iSerialCnt,  read);
							iSerialCnt += read;
							if(iSerialCnt >= 24) 
							{
								checkReadMore();
								chkRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadChk( 5,  iSerialCnt,  mReadBuffer );
								Log.d(TAG, "chkret = "+chkRet);
								
								if(chkRet == 1) {
									
									// CARD sends the signature request with payAmt, CASH sends the
									// plain input request, and any other target sends nothing.
									if(TARGET_SIGN == TargetSign.CARD)
									{
										sendMessage(getSignReqMsg(payAmt));
									}
									else if (TARGET_SIGN == TargetSign.CASH) {
										sendMessage(getNonEncReqMsg("번호입력"));
									}
									continue;
								}
								else
								{
									if(nRetryCnt < MAX_RETRY_COUNT )
									{										
										sendMessage(getInitMsg4());
										nRetryCnt++;
									}
								}
								Log.e(TAG, "사인패드 개시거래4 실패 (" + nRetryCnt +") "+buffer.toString());
							}
							continue;
						}
						else if(iSerialType == 4 ) //서명요청
						{
							System.arraycopy(buffer, 0, mReadBuffer, iSerialCnt,  read);
							
							iSerialCnt += read;
							// Any reply of 5 or more bytes counts as the acknowledgement without
							// inspecting content; those bytes are discarded and reading switches
							// to pen data.
							if(iSerialCnt >= 5) 
							{ 
								iSerialType = 5;
								iSignReadPos = 0;
								iSerialCnt	= 0;		//메시지를 읽었다면 시작 포지션 초기화..
								byteArrayInit(mReadBuffer, mReadBuffer.length);
								
								Log.d(TAG, "서명요청 정상응답 체크 데이터 -> "+buffer.toString());
							}
							continue;
						}
						else if(iSerialType == 5) //서명데이터
						{
							System.arraycopy(buffer, 0, mReadBuffer, iSerialCnt, read);
							iSerialCnt += read;
					
							int i;
							// Walks complete 3-byte records from iSignReadPos; a record starting
							// 0xFA is a pen event, one of three 0x1B bytes is a cancel, and others
							// are skipped.
							for(i = iSignReadPos; i < iSerialCnt; i += 3) {
								
								// A partial record at the end is left for the next read.
								if ((i + 3) > iSerialCnt)
									break;

								if ( mReadBuffer[i] == (byte)0xfa ) 
								{
									lByte = mReadBuffer[i + 1];
									rByte = mReadBuffer[i + 2];

									// FE FE clears the drawing and point count, FF FF ends the
									// signature, any other pair is drawn as one point.
									if (lByte == (byte)0xfe && rByte == (byte)0xfe) {
										Log.d(TAG, "isRead-clearSign");
										signDialogFragment.clearSign();
										CURRENT_SIGN_COUNT = 0;
									}
									else if (lByte == (byte)0xff && rByte == (byte)0xff) 
									{
										sendMessage(getEOTMsg());
										CURRENT_STATE = STATE_FINISH_REQ;
										signDialogFragment.finishSign();
										break;
									}
									else 
									{
										signDialogFragment.drawSign(lByte, rByte);
										CURRENT_SIGN_COUNT++;
										// With more than 10 points while the state is
										// STATE_SIGN_RCV, checkSigning sends the cancel frame.
										checkSigning(CURRENT_SIGN_COUNT);
									}
								}
								else if ( mReadBuffer[i] == (byte)0x1b )
								{
									lByte = mReadBuffer[i + 1];
									rByte = mReadBuffer[i + 2];

									if (lByte == (byte)0x1b && rByte == (byte)0x1b) {

										// This switches iSerialType to 6 and zeroes iSerialCnt,
										// which ends the loop at its next test.
										sendOnCancelMessage();
									}
								}
								iSignReadPos +=3;
							}
							// Moves the unread tail to the front. Example: with 8 bytes buffered,
							// records at 0 and 3 are consumed, iSignReadPos becomes 6, and the 2
							// leftover bytes move to offsets 0 and 1 with iSerialCnt 2. Math.max
							// covers a builder having zeroed iSerialCnt after iSignReadPos
							// advanced.
							int nRemain = Math.max(0, iSerialCnt - iSignReadPos);
							System.arraycopy(mReadBuffer, iSignReadPos, mReadBuffer, 0, nRemain);
							iSerialCnt = nRemain;
							iSignReadPos = 0;
							Log.d(TAG, "사인데이터 => " + buffer.toString());
							continue;
						}
						else if(iSerialType == 6) //취소
						{
							Log.d(TAG, "취소응답데이터 => " + buffer.toString());
							continue;
						}
						else if(iSerialType == 7) //일반입력
						{
							System.arraycopy(buffer, 0, mReadBuffer, iSerialCnt,  read);
							iSerialCnt += read;
							// After 24 bytes, a positive check result is taken as the length of
							// the entered text at the buffer start and marks the state finished; 0
							// or less is only logged.
							if(iSerialCnt >= 24) 
							{
								chkRet = CommonUtil.mCalvilixSupport.Svk_M_SignPadChk( 7,  iSerialCnt,  mReadBuffer );
								Log.d(TAG, "chkret = "+chkRet);
								
								if(chkRet > 0) 
								{									
									String str = new String( mReadBuffer , 0 , chkRet );									
									CURRENT_STATE = STATE_FINISH_REQ;
								}
								else
								{
									Log.e(TAG, "사용자 입력 요청중 오류 발생"+buffer.toString());
								}
							}
							continue;
						}
						else if(iSerialType == 8)//Reinit
						{
							// Any chunk received in type 8 restarts initialisation from the first
							// step.
							sendMessage(getInitMsg());
						}
										
					}
				}
			} catch (IOException e) {

			} catch (Exception e) {
				Log.i(TAG, "Signpad working failed!");

			} finally {
				Log.i(TAG, "Thread is dead");
			}
		}
	}

	/**
	 * Called from the pen loop with num equal to CURRENT_SIGN_COUNT, so the effective test is the
	 * state plus more than 10 points; the 11th point sends the cancel frame.
	 */
	public void checkSigning(int num) {
		if (SignServiceCalvilix.CURRENT_STATE != SignServiceCalvilix.STATE_SIGN_RCV)
			return;

		if (num == SignServiceCalvilix.CURRENT_SIGN_COUNT
				&& num > 10) {
			Log.i(TAG, "=================================> checkSigning OK");

			sendOnCancelMessage();
		}
	}

	@Override
	public void startThread() {

		// A null mAppInstance is only logged; the thread still starts with it.
		if (mAppInstance == null)
			Log.i(TAG, "SignPadThread is no appinstance");

		// Only the first start after a stop resets the state; a repeated call leaves progress
		// untouched.
		if (IS_GOING == false) {
			IS_GOING = true;
			CURRENT_STATE = SignServiceCalvilix.STATE_INIT_REQ;
		}

		// Repeated calls do not start a second reader while the previous one is alive.
		if (mThread == null || !mThread.isAlive()) {

			Log.i(TAG, "SignPadThread is null or is not Alived");
			mThread = new Thread(new ObserveSign(mAppInstance));
			mThread.start();
		}
	}

	@Override
	public void stopThread(TargetSign sign) {
		Log.i(TAG, "Stop Thread");
		IS_GOING = false;

		// Only an INIT target sends the cancel frame, and only if a thread was created.
		if (mThread != null && sign == TargetSign.INIT) {
			TARGET_SIGN = TargetSign.INIT;
			sendOnCancelMessage();
		}
	}

	public void sendMessage(byte[] message) {
		// Null frames are ignored; a write failure is logged, not rethrown.
		if (message == null)
			return;

		try {
			serialPort.getOutputStream().write(message);
		} catch (IOException e) {
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * 카드
	 */
	@Override
	public void sendCardStartMessage(String msg, double payAmt) {
		// Resets target, amount, state, point count and retries before sending the first
		// initialisation frame; the reader thread drives the remaining steps as replies arrive.
		TARGET_SIGN = TargetSign.CARD;
		this.payAmt = payAmt;
		CURRENT_STATE = SignServiceCalvilix.STATE_INIT_REQ;
		CURRENT_SIGN_COUNT = 0;
		nRetryCnt=0;
		sendMessage(getInitMsg());
	}

	/**
	 * 현금 or INIT
	 */
	@Override
	public void sendCashStartMessage(String msg, TargetSign sign) {
		// CASH and INIT both restart initialisation and differ only in what follows the fourth
		// step; any other target sends nothing.
		if (sign == TargetSign.CASH) {
			TARGET_SIGN = TargetSign.CASH;
			CURRENT_STATE = SignServiceCalvilix.STATE_INIT_REQ;
			nRetryCnt=0;
			sendMessage(getInitMsg());
		}
		else if (sign == TargetSign.INIT) {
			TARGET_SIGN = TargetSign.INIT;
			CURRENT_STATE = SignServiceCalvilix.STATE_INIT_REQ;
			nRetryCnt=0;
			sendMessage(getInitMsg());
		}
	}
	/**
	 * 확인
	 */
	@Override
	public void sendOnClickMessage() {

		// sendOnCancelMessage overwrites this state at once, so confirming sends the same frame as
		// cancelling.
		SignServiceCalvilix.CURRENT_STATE = SignServiceCalvilix.STATE_SIGN_CONFIRM_REQ;

		sendOnCancelMessage();

	}
	/**
	 * 취소
	 */
	@Override
	public void sendOnCancelMessage() {

		// getSignCancelMsg also switches the reader to type 6, so later replies are only logged.
		SignServiceCalvilix.CURRENT_STATE = SignServiceCalvilix.STATE_SIGN_CANCEL_REQ;	
		sendMessage(getSignCancelMsg());

	}

	/**
	 * Zeroes the first len bytes; every caller passes the full buffer length.
	 */
	private void byteArrayInit(byte[] buf, int len) {
		for (int i = 0; i < len; i++) {
			buf[i] = 0x00;
		}
	}
	
	/**
	 * Appends whatever the input stream reports as available to mReadBuffer after iSerialCnt,
	 * advancing the count, so a reply split across reads is checked whole; an I/O error is printed
	 * and bytes already appended are kept.
	 */
	private void checkReadMore() {
		int nRead = 0;
		byte[] rbuf = new byte[1024];
		
		try {
			while(serialPort.getInputStream().available()>0) {
				nRead = serialPort.getInputStream().read(rbuf);
				System.arraycopy(rbuf, 0, mReadBuffer, iSerialCnt,  nRead);
				iSerialCnt += nRead;
				Log.d(TAG, "read more = "+nRead);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

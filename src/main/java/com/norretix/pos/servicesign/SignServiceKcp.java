/*
 * Drives a serial signature and number-entry pad. Public calls build framed commands and write
 * them to the port, while an ObserveSign thread reads replies byte by byte and moves a shared
 * state code forward. A start call sends an init frame. The init reply then triggers a
 * signature-format request for card or a number-entry request for cash, chosen by TARGET_SIGN.
 * Coordinate replies are drawn on the dialog, and after more than ten points the sign data is
 * requested and an end frame follows. The port and dialog must be set before startThread runs.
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
 * Progress lives in static fields, so every instance and the reader thread see and change the same
 * state code, point counter and run flag.
 */
public class SignServiceKcp implements SignServiceIF
{
	private static String TAG = "SignServiceKcp";
	
	/** Sign Service TransService State*/
	public static final int STATE_INIT_REQ          = 100; // 초기화 요청
	public static final int STATE_INIT_RCV          = 101; // 초기화 응답
	public static final int STATE_SIGN_REQ          = 200; // 사인패드 요청
	public static final int STATE_SIGN_RCV          = 201; // 사인패드 좌표 응답
	public static final int STATE_SIGN_CONFIRM_REQ  = 300; // 사인패드 서명데이터 전송
	public static final int STATE_SIGN_CONFIRM_RCV  = 301; // 사인패드 서명데이터 응답
	public static final int STATE_SIGN_CANCEL_REQ   = 400; // 서명취소 요청
	public static final int STATE_SIGN_CANCEL_RCV   = 401; // 서명취소 응답 	
	public static final int STATE_PIN_REQ           = 500; // 비밀번호입력 요청
	public static final int STATE_PIN_RCV           = 501; // 비밀번호입력 응답
	public static final int STATE_PIN_ENC_REQ       = 600; // 비밀번호입력 암호화 요청
	public static final int STATE_PIN_ENC_RCV       = 601; // 비밀번호입력 암호화 응답
	public static final int STATE_FINISH_REQ        = 999; // EOT 전송
	/**
	 * Holds one of the STATE_ codes, or 0 before any start; the reader thread only acts on an init
	 * reply while this is STATE_INIT_REQ.
	 */
	public static int CURRENT_STATE                 = 0;
	/**
	 * Picks what the init reply leads to: CARD starts signing, CASH asks for a number, INIT only
	 * moves to STATE_PIN_REQ.
	 */
	public static TargetSign TARGET_SIGN = TargetSign.NONE;
	
	/**
	 * The check byte follows the same rule as the builders below: XOR from index 2 through ETX,
	 * here 0x02 ^ 0x06 ^ 0x03 = 0x07.
	 */
	public static final byte[] ACK = { 0x02, 0x00, 0x02, 0x06, 0x03, 0x07 };
	
	/** 통신 메세지 **/
	// 단말기 -> 컴포넌트 통신 메세지 ID
	public static final byte COM_INIT_RCV         = 0x06;
	/**
	 * Also the first byte of every outgoing frame; on input it marks where the reader starts
	 * parsing a frame.
	 */
	public static final byte COM_START            = 0x02;
	/**
	 * Coordinate frames (0xB1) follow STX directly, while the other reply IDs come after a
	 * two-byte length.
	 */
	public static final byte COM_SIGN_REQ_RCV     = (byte) 0xB2;
	public static final byte COM_SIGN_XY_RCV      = (byte) 0xB1;
	public static final byte COM_SIGN_CANCEL_RCV  = (byte) 0xBC;
	public static final byte COM_PIN_RCV		  = (byte) 0xB3;
	public static final byte COM_PIN_ENC_RCV      = (byte) 0xB4;
	
	/**
	 * Sent as the first display line of the number-entry request once a cash init reply arrives.
	 */
	public static final String CASH_RECEIPT_1 = "번호입력";
	public static final String CASH_RECEIPT_2 = "번호입력";
	
	/** 서명중 시도횟수 **/
	public static int CURRENT_SIGN_COUNT = 0;
	
	/** 사인쓰레드 구동 시작 **/
	public static boolean IS_GOING = false;
	
	/**
	 * Must be set before startThread or any send, since both the reader loop and sendMessage use
	 * it without a null check.
	 */
	private SerialPort serialPort;
	
	/**
	 * Must be set before signing starts; the reader thread draws on it, clears it, finishes it or
	 * dismisses it.
	 */
	private SignDialogFragment signDialogFragment;
	
	/**
	 * Passed to ObserveSign, whose constructor ignores it; startThread only logs when it is null.
	 */
	DefaultApp mAppInstance;
	
	/**
	 * Stored by sendCardStartMessage and read later on the reader thread, when the init reply
	 * triggers the signature-format request.
	 */
	private Double payAmt = 0.0;
	
	/**
	 * Replaced only when no live thread exists, so repeated startThread calls do not start a
	 * second reader.
	 */
	Thread mThread = null;
	
	/**
	 * Reads and parses reply frames from the pad until IS_GOING is cleared, the stream ends or an
	 * IOException occurs.
	 */
	public class ObserveSign implements Runnable
	{
		private static final String TAG = "ObserveSign-KCP";
		public ObserveSign(Application app)
		{
			
		}
		
		@Override
		public void run()
		{
			try
			{
				while(IS_GOING)
				{
					// Blocks until a byte arrives, so a cleared IS_GOING only takes effect after
					// this read returns and its frame has been handled.
					int inByte = serialPort.getInputStream().read();
					if(inByte > -1)
					{
						Log.i(TAG, "read = " + inByte);
						if((byte) inByte == COM_START)
						{
							byte comId = (byte) serialPort.getInputStream().read();
							Log.i(TAG, "comId = "+Integer.toHexString(comId));
							
							if(comId == COM_SIGN_XY_RCV) // 사인패드 좌표 데이터 응답
							{
								Log.i(TAG, "comId = "+(int)comId);
								// Once the sign data has been requested, further points must not
								// drop the state back to STATE_SIGN_RCV, or checkSigning would
								// send the request again.
								if(CURRENT_STATE != STATE_SIGN_CONFIRM_REQ)
								{
									CURRENT_STATE = STATE_SIGN_RCV;
								}
								// Counted before the four bytes are read, so a point cut short by
								// end of stream still counts.
								CURRENT_SIGN_COUNT++;
								
								int isReadX = serialPort.getInputStream().read();
								int isReadY = serialPort.getInputStream().read();
								
								// ETX and LRC of the coordinate frame are consumed but not
								// checked.
								int isETX = serialPort.getInputStream().read();
								int isLRC = serialPort.getInputStream().read();
								
								// EE EE : 서명 지우기
								if(isReadX != -1 && isReadY != -1 )
								{
									// 0xEE in both axes means the pad cleared its signature, so
									// the point count restarts at 0 and eleven new points are
									// needed again.
									if((byte)isReadX == (byte)0xEE && (byte)isReadY == (byte)0xEE)
									{
										Log.d("ObserveSign-KCP", "isRead-clearSign");
										signDialogFragment.clearSign();
										CURRENT_SIGN_COUNT = 0;
									}else
									{
										signDialogFragment.drawSign(isReadX, isReadY);
										int count = CURRENT_SIGN_COUNT;
										// count always equals CURRENT_SIGN_COUNT here, so
										// checkSigning fires on the 11th point; state 300 then
										// keeps later points from firing it again.
										checkSigning(count);
									}
								}
								
							}else
							{
								// 좌표 응답이 아니면 앞서 읽은 바이트는 길이 정보의 첫 바이트
								byte[] len = new byte[2];
								len[0] = comId;
								len[1] = (byte) serialPort.getInputStream().read();
								
								comId = (byte) serialPort.getInputStream().read();
								Log.i(TAG, "comId = "+Integer.toHexString(comId));
								
								if(comId == COM_INIT_RCV) // 사인패드 초기화 응답
								{
									// Consumes the two trailing bytes of the init reply before the
									// state decides the next command.
									serialPort.getInputStream().read();
									serialPort.getInputStream().read();
									// The state check drops init replies that arrive in other
									// states, such as the one that follows stopThread with CARD,
									// which sets STATE_SIGN_CANCEL_REQ.
									if(CURRENT_STATE == STATE_INIT_REQ)
									{
										if(TARGET_SIGN == TargetSign.CARD)
										{
											sendMessage(getSignReqMsg(payAmt));
											CURRENT_STATE = STATE_SIGN_REQ;
										}else if(TARGET_SIGN == TargetSign.CASH)
										{
											sendMessage(getNonEncReqMsg(CASH_RECEIPT_1));
											CURRENT_STATE = STATE_PIN_REQ;
										}else if(TARGET_SIGN == TargetSign.INIT)
										{
											CURRENT_STATE = STATE_PIN_REQ;
										}
									}
									
								}else if(comId == COM_SIGN_REQ_RCV) // 서명전송 응답
								{
									CURRENT_STATE = STATE_SIGN_CONFIRM_RCV;
									
									// The first 16 bytes of the sign reply are read into byteList
									// before the two-byte data length.
									byte[] byteList = new byte[16];
									byte[] buffer = new byte[2];
									
									for(int k = 0; k < byteList.length; k++)
									{
										byte temp = (byte) serialPort.getInputStream().read();
										byteList[k] = temp;
									}
									
									buffer[0] = (byte) serialPort.getInputStream().read();
									buffer[1] = (byte) serialPort.getInputStream().read();
									
									int nLen = HexUtils.byteArrayToInt(buffer);	
									// An out-of-range length skips the rest of this frame; the
									// loop then scans the leftover bytes for the next STX.
									if(nLen < 0 || nLen > 0xFFFF)
									{
										Log.e(TAG, "invalid sign data length = " + nLen);
										continue;
									}
									byte[] sign = new byte[nLen];
									for(int k = 0; k < sign.length; k++)
									{
										byte temp = (byte) serialPort.getInputStream().read();
										sign[k] = temp;
									}
									
									// After the sign data come three more bytes; the last two are
									// logged as the ETX value and the check bytes.
									serialPort.getInputStream().read();
									int isETX = serialPort.getInputStream().read();
									Log.i(TAG, "서명전송응답전문의 ETX 값:"+isETX);
									byte[] lrc = new byte[2];
									
									lrc[0] = (byte) isETX;
									lrc[1] = (byte) serialPort.getInputStream().read();
									Log.i(TAG, "lrc============>"+HexUtils.byteArrayToHexString(lrc));
								
									// The end frame goes out first, then the state becomes
									// STATE_FINISH_REQ, and only then is the dialog told to
									// finish.
									sendMessage(getEOTMsg());
									CURRENT_STATE = STATE_FINISH_REQ;
									signDialogFragment.finishSign();
									
								}else if(comId == COM_SIGN_CANCEL_RCV) // 서명 취소 응답
								{
									Log.i(TAG, "서명취소응답전문:");
									CURRENT_STATE = STATE_SIGN_CANCEL_RCV;
									serialPort.getInputStream().read();
									serialPort.getInputStream().read();
									signDialogFragment.dismiss();
									
								}else if(comId == COM_PIN_RCV) // 비밀번호 입력 응답
								{
									CURRENT_STATE = STATE_PIN_RCV;
									
									byte[] buffer = new byte[2];
									buffer[0] = (byte) serialPort.getInputStream().read();
									buffer[1] = (byte) serialPort.getInputStream().read();
									
									// The PIN length arrives as two ASCII digits; anything else
									// skips the frame, as with a bad sign length.
									if(buffer[0] < '0' || buffer[0] > '9' || buffer[1] < '0' || buffer[1] > '9')
									{
										Log.e(TAG, "invalid pin length = " + HexUtils.byteArrayToHexString(buffer));
										continue;
									}
									
									StringBuffer pinLen = new StringBuffer();
									// Each digit byte minus '0' is appended as a number, so bytes
									// 0x31 0x32 give "12" and twelve PIN bytes are read.
									pinLen.append(buffer[0] - '0');
									pinLen.append(buffer[1] - '0');
									
									Log.i(TAG, "pinLen = "+pinLen);
									
									int nLen = Integer.parseInt(pinLen.toString());
									byte[] pinBuffer = new byte[nLen];
									
									for(int k = 0; k < nLen; k++)
									{
										pinBuffer[k] = (byte) serialPort.getInputStream().read();
									}
									
									serialPort.getInputStream().read();
									serialPort.getInputStream().read();
									sendMessage(getEOTMsg());
									CURRENT_STATE = STATE_FINISH_REQ;
								}else
								{
									// Unknown IDs are skipped using the length bytes read before
									// the ID, so the loop stays in step with the stream.
									int nLen = HexUtils.byteArrayToInt(len);
									for(int k = 0; k < nLen; k++)
									{
										serialPort.getInputStream().read();
									}
								}
							}
						}
					}else
					{
						// A -1 from read means the stream has ended, so the thread exits even
						// while IS_GOING is still true.
						break;
					}
				}
			}catch(IOException e){
				
			}finally
			{
				Log.i(TAG, "Thread is dead");
				
			}
		}
	}
	
	@Override
	public void setSerialPort(SerialPort serialPort)
	{
		this.serialPort = serialPort;
	}

	@Override
	public void setSignFragment(SignDialogFragment fragment)
	{
		this.signDialogFragment = fragment;
	}
	
	@Override
	public SerialPort getSerialPort()
	{
		return this.serialPort;
	}
	
	private byte[] getInitMsg(String printLine)
	{
		// The fixed 8-byte layout is STX, a two-byte length, command 0xA0, two print-line bytes,
		// ETX and LRC; it only fits when the copied half of lenInfo is two bytes.
		byte[] msg = new byte[8];
		byte[] sync = HexUtils.hexToByteArray("02");
		byte[] lenInfo = HexUtils.intToByteArray(4); // COM(1) + printLine(2) + ETX(1)
		byte[] com = HexUtils.hexToByteArray("A0"); // 초기화 COM : 0xA0, 출력라인 수 2Byte
		// Only the first two bytes of printLine are copied, so callers pass a two-character string
		// such as "19".
		byte[] pLine = printLine.getBytes(); // 출력라인 수
		byte[] etx = HexUtils.hexToByteArray("03");
		
		System.arraycopy(sync, 0, msg, 0, sync.length);
		System.arraycopy(lenInfo, lenInfo.length/2, msg, sync.length, lenInfo.length/2);
		System.arraycopy(com, 0, msg, sync.length + lenInfo.length/2, com.length);
		System.arraycopy(pLine, 0, msg, sync.length + lenInfo.length/2 + com.length, 2);
		System.arraycopy(etx, 0, msg, sync.length + lenInfo.length/2 + com.length + 2, etx.length);
		
		// Unlike the other builders, this check byte XORs indexes 1 to 6, so it covers both length
		// bytes as well as the command through ETX.
		byte lrc = msg[1];
		lrc = (byte) (lrc^msg[2]);
		lrc = (byte) (lrc^msg[3]);
		lrc = (byte) (lrc^msg[4]);
		lrc = (byte) (lrc^msg[5]);
		lrc = (byte) (lrc^msg[6]);
		
		msg[7] = lrc;
		return msg;
	}
	
	private byte[] getSignReqMsg(double amt)
	{
		// Groups thousands and drops decimals, so an amount of 12500.0 is shown as "12,500".
		DecimalFormat df = new DecimalFormat("#,##0");
		// Scratch buffer: the whole frame must fit in 64 bytes or arraycopy throws, so the
		// formatted amount can be at most 20 characters.
		byte[] msg = new byte[64];
		byte[] sync = HexUtils.hexToByteArray("02");
		byte[] com = HexUtils.hexToByteArray("A1"); //사인 포맷데이터 전송 커맨드
		byte[] allign = HexUtils.hexToByteArray("30");
		byte[] temp = HexUtils.hexToByteArray("30");
		byte[] lineOption = "0000000000000000".getBytes();
		
		byte[] line1 = null; // 거래금액
	    byte[] div = HexUtils.hexToByteArray("1C");
	    byte[] line2 = null; //서명확인문구1
		byte[] div2 = HexUtils.hexToByteArray("1C");
		byte[] line3 = null; //서명확인문구2
		byte[] div3 = HexUtils.hexToByteArray("1C");
		byte[] line4 = null;
		byte[] etx = HexUtils.hexToByteArray("03");
		
		try
		{
			line1 = ("금액:"+df.format(amt)+" 원").getBytes("EUC-KR");
			line2 = "서명하세요".getBytes("euc-kr");
			line3 = "".getBytes("euc-kr");
			line4 = "".getBytes("euc-kr");
		} catch (UnsupportedEncodingException e)
		{
		}

		// The length counts the command through ETX, not STX, the length field or the LRC. For
		// 12500 it is 1+1+1+16+14+1+10+1+0+1+0+1 = 47, with the 14-byte amount line and the
		// 10-byte second line.
		byte[] lenInfo = HexUtils.intToByteArray(com.length 
				+ allign.length + temp.length + lineOption.length
				+ line1.length + div.length
				+ line2.length + div2.length
				+ line3.length + div3.length
				+ line4.length + etx.length);
		
		int offset = 0;
		System.arraycopy(sync, 0, msg, offset, sync.length);
		offset += sync.length;
		
		// Copies only the second half of lenInfo as the on-wire length field.
		System.arraycopy(lenInfo, lenInfo.length/2, msg, offset, lenInfo.length/2);
		offset += lenInfo.length/2;
		
		System.arraycopy(com, 0, msg, offset, com.length);
		offset += com.length;
		
		System.arraycopy(allign, 0, msg, offset, allign.length);
		offset += allign.length;
		
		System.arraycopy(temp, 0, msg, offset, temp.length);
		offset += temp.length;

		System.arraycopy(lineOption, 0, msg, offset, lineOption.length);
		offset += lineOption.length;

		System.arraycopy(line1, 0, msg, offset, line1.length);
		offset += line1.length;
		
		System.arraycopy(div, 0, msg, offset, div.length);
		offset += div.length;
		
		System.arraycopy(line2, 0, msg, offset, line2.length);
		offset += line2.length;
		
		System.arraycopy(div2, 0, msg, offset, div2.length);
		offset += div2.length;
		
		System.arraycopy(line3, 0, msg, offset, line3.length);
		offset += line3.length;
		
		System.arraycopy(div3, 0, msg, offset, div3.length);
		offset += div3.length;
		
		System.arraycopy(line4, 0, msg, offset, line4.length);
		offset += line4.length;
		
		System.arraycopy(etx, 0, msg, offset, etx.length);
		offset += etx.length;
		
		byte lrc = 0;
		// The check byte is the XOR of every byte from index 2 through ETX; the first one seeds
		// the value instead of being XORed with 0.
		for(int i=2; i < offset; i++)
		{
			if(i == 2)
			{
				lrc = msg[i];
			}else
			{
				lrc = (byte) (lrc^msg[i]);
			}
		}
		
		byte[] b = new byte[1];
		b[0] = lrc;
		
		System.arraycopy(b, 0, msg, offset, b.length);
		offset += b.length;
		
		// The result is trimmed to the bytes actually written, 51 for the 12500 example with a
		// two-byte length field.
		byte[] result = new byte[offset];
		System.arraycopy(msg, 0, result, 0, offset);
		
		return result;
	}

	private byte[] getSignSendReqMsg()
	{
		// Six bytes: STX, two length bytes, 0xA2, ETX and LRC. With a length field of 00 02 the
		// LRC is 0x02 ^ 0xA2 ^ 0x03 = 0xA3.
		byte[] msg = new byte[6];
		byte[] sync = HexUtils.hexToByteArray("02");
		byte[] com = HexUtils.hexToByteArray("A2"); //사인 전송 요청
		byte[] etx = HexUtils.hexToByteArray("03");
		
		byte[] lenInfo = HexUtils.intToByteArray(com.length 
				+ etx.length);
		
		int offset = 0;
		System.arraycopy(sync, 0, msg, offset, sync.length);
		offset += sync.length;
		
		System.arraycopy(lenInfo, lenInfo.length/2, msg, offset, lenInfo.length/2);
		offset += lenInfo.length/2;

		System.arraycopy(com, 0, msg, offset, com.length);
		offset += com.length;
		
		System.arraycopy(etx, 0, msg, offset, etx.length);
		offset += etx.length;
		
		byte lrc = 0;
		for(int i=2; i < offset; i++)
		{
			if(i == 2)
			{
				lrc = msg[i];
			}else
			{
				lrc = (byte) (lrc^msg[i]);
			}
		}
		
		byte[] b = new byte[1];
		b[0] = lrc;
		
		System.arraycopy(b, 0, msg, offset, b.length);
		offset += b.length;
		
		byte[] result = new byte[offset];
		System.arraycopy(msg, 0, result, 0, offset);
		
		return result;
	}
	
	private byte[] getSignCancelMsg()
	{
		// Same six-byte shape as the sign-send request but with 0xAC; with length 00 02 the LRC is
		// 0xAD.
		byte[] msg = new byte[6];
		byte[] sync = HexUtils.hexToByteArray("02");
		byte[] com = HexUtils.hexToByteArray("AC"); //사인 취소 요청
		byte[] etx = HexUtils.hexToByteArray("03");
		
		byte[] lenInfo = HexUtils.intToByteArray(com.length 
				+ etx.length);
		
		int offset = 0;
		System.arraycopy(sync, 0, msg, offset, sync.length);
		offset += sync.length;
		
		System.arraycopy(lenInfo, lenInfo.length/2, msg, offset, lenInfo.length/2);
		offset += lenInfo.length/2;

		System.arraycopy(com, 0, msg, offset, com.length);
		offset += com.length;
		
		System.arraycopy(etx, 0, msg, offset, etx.length);
		offset += etx.length;
		
		byte lrc = 0;
		for(int i=2; i < offset; i++)
		{
			if(i == 2)
			{
				lrc = msg[i];
			}else
			{
				lrc = (byte) (lrc^msg[i]);
			}
		}
		
		byte[] b = new byte[1];
		b[0] = lrc;
		
		System.arraycopy(b, 0, msg, offset, b.length);
		offset += b.length;
		
		byte[] result = new byte[offset];
		System.arraycopy(msg, 0, result, 0, offset);
		
		return result;
	}
	
	private byte[] getEOTMsg()
	{
		// Six-byte frame with command 0x04. The reader thread sends it after a sign or PIN reply;
		// with length 00 02 the LRC is 0x05.
		byte[] msg = new byte[6];
		byte[] sync = HexUtils.hexToByteArray("02");
		byte[] com = HexUtils.hexToByteArray("04"); //강제종료
		byte[] etx = HexUtils.hexToByteArray("03");
		
		byte[] lenInfo = HexUtils.intToByteArray(com.length 
				+ etx.length);
		
		int offset = 0;
		System.arraycopy(sync, 0, msg, offset, sync.length);
		offset += sync.length;
		
		System.arraycopy(lenInfo, lenInfo.length/2, msg, offset, lenInfo.length/2);
		offset += lenInfo.length/2;

		System.arraycopy(com, 0, msg, offset, com.length);
		offset += com.length;
		
		System.arraycopy(etx, 0, msg, offset, etx.length);
		offset += etx.length;
		
		byte lrc = 0;
		for(int i=2; i < offset; i++)
		{
			if(i == 2)
			{
				lrc = msg[i];
			}else
			{
				lrc = (byte) (lrc^msg[i]);
			}
		}
		
		byte[] b = new byte[1];
		b[0] = lrc;
		
		System.arraycopy(b, 0, msg, offset, b.length);
		offset += b.length;
		
		byte[] result = new byte[offset];
		System.arraycopy(msg, 0, result, 0, offset);
		
		return result;
	}
	
	
	
	private byte[] getNonEncReqMsg(String inputMsg)
	{
		// Builds a 0xA3 frame in a 512-byte scratch buffer. For "번호입력" (8 EUC-KR bytes) and
		// "감사합니다." (11 bytes) the length is 30 and the frame 34 bytes.
		byte[] msg = new byte[512];
		byte[] sync = HexUtils.hexToByteArray("02");
		byte[] com = HexUtils.hexToByteArray("A3"); //비밀번호입력 요청 커맨드
		byte[] pos = "1".getBytes();
		byte[] array = "20".getBytes();
		byte[] line1 = null; 
		byte[] div1 = HexUtils.hexToByteArray("1C");
	    byte[] line2 = null; //문구
		byte[] div2 = HexUtils.hexToByteArray("1C");
		byte[] line3 = null;
		byte[] div3 = HexUtils.hexToByteArray("1C");
		byte[] line4 = null;
		byte[] div4 = HexUtils.hexToByteArray("1C");
		byte[] line5 = "20".getBytes();
		byte[] etx = HexUtils.hexToByteArray("03");
		
		try
		{
			line1 = inputMsg.getBytes("euc-kr");
			line2 = "".getBytes("euc-kr");
			line3 = "감사합니다.".getBytes("euc-kr");
			line4 = "".getBytes("euc-kr");
		}catch(UnsupportedEncodingException e){}
		
		// The length again covers the command through ETX, including the fixed ASCII fields "1",
		// "20" and the closing "20".
		byte[] lenInfo = HexUtils.intToByteArray(com.length 
				+ pos.length + array.length
				+ line1.length + div1.length
				+ line2.length + div2.length
				+ line3.length + div3.length
				+ line4.length + div4.length
				+ line5.length + etx.length);
		
		int offset = 0;
		System.arraycopy(sync, 0, msg, offset, sync.length);
		offset += sync.length;
		
		System.arraycopy(lenInfo, lenInfo.length/2, msg, offset, lenInfo.length/2);
		offset += lenInfo.length/2;
		
		System.arraycopy(com, 0, msg, offset, com.length);
		offset += com.length;
		
		System.arraycopy(pos, 0, msg, offset, pos.length);
		offset += pos.length;
		
		System.arraycopy(array, 0, msg, offset, array.length);
		offset += array.length;
		
		System.arraycopy(line1, 0, msg, offset, line1.length);
		offset += line1.length;
		
		System.arraycopy(div1, 0, msg, offset, div1.length);
		offset += div1.length;
		
		System.arraycopy(line2, 0, msg, offset, line2.length);
		offset += line2.length;
		
		System.arraycopy(div2, 0, msg, offset, div2.length);
		offset += div2.length;
		
		System.arraycopy(line3, 0, msg, offset, line3.length);
		offset += line3.length;
		
		System.arraycopy(div3, 0, msg, offset, div3.length);
		offset += div3.length;
		
		System.arraycopy(line4, 0, msg, offset, line4.length);
		offset += line4.length;
		
		System.arraycopy(div4, 0, msg, offset, div4.length);
		offset += div4.length;
		
		System.arraycopy(line5, 0, msg, offset, line5.length);
		offset += line5.length;
		
		System.arraycopy(etx, 0, msg, offset, etx.length);
		offset += etx.length;
		
		byte lrc = 0;
		for(int i=2; i < offset; i++)
		{
			if(i == 2)
			{
				lrc = msg[i];
			}else
			{
				lrc = (byte) (lrc^msg[i]);
			}
		}
		
		byte[] b = new byte[1];
		b[0] = lrc;
		
		System.arraycopy(b, 0, msg, offset, b.length);
		offset += b.length;
		
		byte[] result = new byte[offset];
		System.arraycopy(msg, 0, result, 0, offset);
		
		return result;
	}
	
	private byte[] getEncReqMsg(String inputMsg, String ksnData)
	{
		// Same framing as the 0xA3 request, with command 0xA4 and added ASCII fields: the KSN
		// text, a 0x1C separator, "00", sixteen '0' option bytes, "01" and "49".
		byte[] msg = new byte[512];
		byte[] sync = HexUtils.hexToByteArray("02");
		byte[] com = HexUtils.hexToByteArray("A4"); //비밀번호입력 암호화 요청 커맨드
		// Encoded with the platform default charset, unlike the display lines, which use EUC-KR.
		byte[] ksn = ksnData.getBytes();
		byte[] temp = HexUtils.hexToByteArray("1C");
		byte[] allign = "00".getBytes();
		byte[] lineOption = "0000000000000000".getBytes();
		byte[] pos = "01".getBytes();
		byte[] array = "49".getBytes();
		
		byte[] line1 = null; 
	    byte[] div = HexUtils.hexToByteArray("1C");
	    byte[] line2 = null; //문구
		byte[] div2 = HexUtils.hexToByteArray("1C");
		byte[] line3 = null;
		byte[] div3 = HexUtils.hexToByteArray("1C");
		byte[] line4 = null;
		byte[] div4 = HexUtils.hexToByteArray("1C");
		byte[] line5 = "02".getBytes();
		byte[] etx = HexUtils.hexToByteArray("03");
		
		try
		{
			line1 = inputMsg.getBytes("euc-kr");
			line2 = "".getBytes("euc-kr");
			line3 = "감사합니다.".getBytes("euc-kr");
			line4 = "".getBytes("euc-kr");
		}catch(UnsupportedEncodingException e){}
		
		byte[] lenInfo = HexUtils.intToByteArray(com.length 
				+ ksn.length + temp.length
				+ allign.length + lineOption.length
				+ pos.length + array.length
				+ line1.length + div.length
				+ line2.length + div2.length
				+ line3.length + div3.length
				+ line4.length + div4.length
				+ line5.length + etx.length);
		
		int offset = 0;
		System.arraycopy(sync, 0, msg, offset, sync.length);
		offset += sync.length;
		
		System.arraycopy(lenInfo, lenInfo.length/2, msg, offset, lenInfo.length/2);
		offset += lenInfo.length/2;
		
		System.arraycopy(com, 0, msg, offset, com.length);
		offset += com.length;
		
		System.arraycopy(ksn, 0, msg, offset, ksn.length);
		offset += ksn.length;
		
		System.arraycopy(temp, 0, msg, offset, temp.length);
		offset += temp.length;
		
		System.arraycopy(allign, 0, msg, offset, allign.length);
		offset += allign.length;
		
		System.arraycopy(lineOption, 0, msg, offset, lineOption.length);
		offset += lineOption.length;
		
		System.arraycopy(pos, 0, msg, offset, pos.length);
		offset += pos.length;

		System.arraycopy(array, 0, msg, offset, array.length);
		offset += array.length;
		
		System.arraycopy(line1, 0, msg, offset, line1.length);
		offset += line1.length;
		
		System.arraycopy(div, 0, msg, offset, div.length);
		offset += div.length;
		
		System.arraycopy(line2, 0, msg, offset, line2.length);
		offset += line2.length;
		
		System.arraycopy(div2, 0, msg, offset, div2.length);
		offset += div2.length;
		
		System.arraycopy(line3, 0, msg, offset, line3.length);
		offset += line3.length;
		
		System.arraycopy(div3, 0, msg, offset, div3.length);
		offset += div3.length;
		
		System.arraycopy(line4, 0, msg, offset, line4.length);
		offset += line4.length;
		
		System.arraycopy(div4, 0, msg, offset, div4.length);
		offset += div4.length;
		
		System.arraycopy(line5, 0, msg, offset, line5.length);
		offset += line5.length;
		
		System.arraycopy(etx, 0, msg, offset, etx.length);
		offset += etx.length;
		
		byte lrc = 0;
		for(int i=2; i < offset; i++)
		{
			if(i == 2)
			{
				lrc = msg[i];
			}else
			{
				lrc = (byte) (lrc^msg[i]);
			}
		}
		
		byte[] b = new byte[1];
		b[0] = lrc;
		
		System.arraycopy(b, 0, msg, offset, b.length);
		offset += b.length;
		
		byte[] result = new byte[offset];
		System.arraycopy(msg, 0, result, 0, offset);
		
		return result;
	}
	/**
	 * The count argument is compared with the live counter, so it only matches when it is the
	 * value just incremented. More than ten points while in STATE_SIGN_RCV moves the state to
	 * STATE_SIGN_CONFIRM_REQ and requests the sign data once.
	 */
	public void checkSigning(int count)
	{
		if(CURRENT_STATE == STATE_SIGN_RCV)
		{
			if(count != CURRENT_SIGN_COUNT || CURRENT_SIGN_COUNT <= 10)
			{
				
			}else
			{
				Log.i(TAG, "=================================> checkSigning OK");
				CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
				sendMessage(getSignSendReqMsg());
			}
		}
	}

	@Override
	public void startThread()
	{
		// Only logs; the thread still starts with a null app instance.
		if(mAppInstance == null)
		{
			Log.i(TAG, "SignPadThread is no appinstance");
 		}
		// The state resets to STATE_INIT_REQ only when the flag was off, so a second call during a
		// session leaves the current state alone.
		if(!IS_GOING)
		{
			IS_GOING = true;
			CURRENT_STATE = STATE_INIT_REQ;
		}
		
		// A new reader is started only if none exists or the old one has ended.
		if(mThread != null && mThread.isAlive())
		{
			
		}else{
			Log.i(TAG, "SignPadThread is null or is not Alived");
			mThread = new Thread(new ObserveSign(mAppInstance));
			mThread.start();
		}
	}

	@Override
	public void stopThread(TargetSign targetSign)
	{
		Log.i(TAG, "Stop Thread");
		// Cleared first so the reader exits after the reply to the frame sent below has been read
		// and handled.
		IS_GOING = false;
		if(mThread != null)
		{
			// Only CARD moves the state away from STATE_INIT_REQ, so its init reply does not start
			// a new signature request; other targets send nothing.
			if(targetSign == TargetSign.CARD)
			{
				CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
				TARGET_SIGN = TargetSign.CARD;
				sendMessage(getInitMsg("19"));
			}else if(targetSign == TargetSign.CASH)
			{
				TARGET_SIGN = TargetSign.CASH;
				sendMessage(getInitMsg("19"));
			}else if(targetSign == TargetSign.INIT)
			{
				TARGET_SIGN = TargetSign.INIT;
				sendMessage(getInitMsg("19"));
			}
		}
	}
		
	public void sendMessage(byte[] msg)
	{
		try
		{
			// The whole frame is written in one call; a failure is only logged, and the state set
			// by the caller stays as it is.
			serialPort.getOutputStream().write(msg);
		} catch (IOException e)
		{
			Log.e(TAG, e.toString());
		}
	}

	@Override
	public void sendCardStartMessage(String inputMsg, double amount)
	{
		// Target, state, amount and counter are set before the init frame is sent, because the
		// reader thread reads them when the init reply arrives.
		TARGET_SIGN = TargetSign.CARD;
		CURRENT_STATE = STATE_INIT_REQ;
		payAmt = amount;
		CURRENT_SIGN_COUNT = 0;
		sendMessage(getInitMsg(inputMsg));
	}

	@Override
	public void sendCashStartMessage(String inputMsg, TargetSign targetSign)
	{
		// Any target other than CASH or INIT sends nothing and changes no state.
		if(targetSign == TargetSign.CASH)
		{
			TARGET_SIGN = TargetSign.CASH;
			CURRENT_STATE = STATE_INIT_REQ;
			sendMessage(getInitMsg(inputMsg));
		}else if(targetSign == TargetSign.INIT)
		{
			TARGET_SIGN = TargetSign.INIT;
			CURRENT_STATE = STATE_INIT_REQ;
			sendMessage(getInitMsg(inputMsg));
		}
		
	}

	@Override
	public void sendOnClickMessage()
	{
		// A manual confirm: STATE_SIGN_CONFIRM_REQ also stops later points from sending the
		// request again through checkSigning.
		CURRENT_STATE = STATE_SIGN_CONFIRM_REQ;
		sendMessage(getSignSendReqMsg());
	}

	@Override
	public void sendOnCancelMessage()
	{
		// The 0xBC reply to this frame sets STATE_SIGN_CANCEL_RCV and dismisses the dialog on the
		// reader thread.
		CURRENT_STATE = STATE_SIGN_CANCEL_REQ;
		sendMessage(getSignCancelMsg());
	}
}

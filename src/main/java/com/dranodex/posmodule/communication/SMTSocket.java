/*
 * Sends one request message over TCP, reads one length-prefixed reply, and hands the reply text to
 * the native parser. The exchange runs on a worker thread, but SocketMain joins it, so callers
 * block and then read the result code and m_ReadData. SetIP_PORT or commSetServerType must supply
 * the endpoint first. When a reply has message type "0250" and a second header item "90", its key
 * pair is saved through SMTProperty. Failure codes: -10 bad length header, -11 read failure or no
 * data, -16 missing items, -200 any exception.
 */
package com.dranodex.posmodule.communication;

import com.dranodex.posmodule.common.SMTProperty;
import com.dranodex.posmodule.common.SMTUtil;
import com.dranodex.posmodule.jniloader.Native;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SMTSocket {

	public static final String LOG_TAG = "DranodexComm";
    /**
     * This value, in milliseconds, is both the connect timeout and the read timeout; a read that
     * waits longer throws, and the exchange ends with -200.
     */
    protected static final int SOCKET_CONNECT_TIMEOUT = 15000;

	private String 	m_ServerType = null;
	private String 	m_strTradeType = null;
	private String 	m_strSndData = null;
	private int 	m_nRet = 0;
	private String 	m_strIP = null;
	private int 	m_nPORT = 0;
	/**
	 * Set by SetIP_PORT; while it is false, OpenSocket picks a fixed host by server type.
	 */
	private boolean m_bIPCheck = false;
	
	private Socket m_Socket = null;
	
	/**
	 * The last reply decoded as KSC5601, including its four-digit length header.
	 */
	public String m_ReadData = "";
	
//////////////////////////////////////////////////////////////////////////////	
	public void commSetServerType(String mode) {
		m_ServerType = mode;
	}	

	public int ResultValue()
	{
		return m_nRet;
		
	}
	
	public void SetIP_PORT(String strIP, int nPort)
	{
		m_strIP = strIP;
		m_nPORT = nPort;
		m_bIPCheck = true;
	}
	
	public int SocketMain(String strTradeType, String strSndData) throws InterruptedException
	{		
		m_strTradeType = strTradeType;
		m_strSndData = strSndData;		
		m_nRet = -1;	//default error code
		
		SMTTransTask mThread = new SMTTransTask();
		mThread.start();
		// join blocks until the worker ends and makes the fields it wrote visible to this thread;
		// an interrupt while waiting throws InterruptedException.
		mThread.join();
	
		return m_nRet;
	}
	
//////////////////////////////////////////////////////////////////////////////
///// Run
	private class SMTTransTask extends Thread {						
			
		public SMTTransTask() {
		}
		
		@Override
		public void run() {
			SMTUtil.Log("SMTTransTask","Thread Start");
			try {
				// Any exception becomes -200, including a failed connect, a timeout or a null
				// server type.
				m_nRet =SocketProcess();
			} catch (Exception e) {
				m_nRet = -200;
				e.printStackTrace();
			} finally {
				// Every exit path of the exchange releases the connection.
				if (m_Socket != null) {
					try {
						m_Socket.close();
					} catch (IOException e) {
					}
				}
			}			
		
			return;
		}
	}
	

//////////////////////////////////////////////////////////////////////////////	
//// Section. 1	
	
	private int OpenSocket() throws IOException {
		
		if (m_bIPCheck == false)
		{            
			// Server type "REAL" picks one fixed host and any other value picks the other, both on
			// port 5500; a null type throws here.
			if ( m_ServerType.compareTo("REAL") == 0 )
            {
                m_strIP = "203.0.113.10";
			}
			else
			{
				m_strIP = "203.0.113.11";
			}
			m_nPORT = 5500;
		}
		SMTUtil.Log("DRANODEX", "IP : [" + m_strIP + "]" + " PORT [" + m_nPORT + "]");
		InetSocketAddress sockAddress = new InetSocketAddress(m_strIP, m_nPORT);
		m_Socket = new Socket();
		m_Socket.connect(sockAddress, SOCKET_CONNECT_TIMEOUT);
        m_Socket.setSoTimeout(SOCKET_CONNECT_TIMEOUT);

		// Failures surface as exceptions, so the only value returned is 1.
		return 1;
	}

	
//////////////////////////////////////////////////////////////////////////////		
//// Section. 2
	private int SocketProcess() throws Exception {						
		m_nRet = OpenSocket();
		if(m_nRet != 1)
			return m_nRet;		
		
		// 송신 확인
		SMTUtil.Log("DRANODEX", "Send : [" + m_strSndData + "]");
	    sendData(m_strSndData);	 

		// 수신 확인
	    while (true) {
            byte[] recvData = recvData(m_Socket.getInputStream());
            if (recvData != null) {
                m_ReadData = new String(recvData, "KSC5601");
                SMTUtil.Log(LOG_TAG,"Receive : [" + m_ReadData + "]");
		
                // Only replies of at least two characters are parsed.
                if( m_ReadData.length() > 1 && m_ReadData != null )
                {
                    SMTUtil.Log("DRANODEX", "Recieved From : [" + m_ReadData + "]");
                    SMTUtil.Log("RECEIVE", "rcv ==> (" + m_ReadData + ")");

                    // A negative parser result is returned as it is; the items below are read only
                    // after a successful parse.
                    if ((m_nRet = Native.SMTTeleParser(m_strTradeType, m_ReadData)) >= 0) {


					String strMType = Native.SMTGetTeleItem("MESSAGE TYPE");
					String strTeleSep = Native.SMTGetTeleItem("전문구분");

					SMTUtil.Log(LOG_TAG, "[SocketProcess] strMType(" + strMType + ") strTeleSep(" + strTeleSep + ")" );
					if( strMType == null || strTeleSep == null ) {
						SMTUtil.Log(LOG_TAG, "[SocketProcess] Not Data" );
						m_nRet = -16;
						m_Socket.close();
                        break;
					} else {
						// A key exchange reply carries a new key pair, which is stored through
						// SMTProperty and replaces any earlier pair.
						if (strMType.compareTo("0250") == 0 &&
								strTeleSep.compareTo("90") == 0) {
							String masterKeyIdx = Native.SMTGetTeleItem("MASTER KEY INDEX");
							String workingKey = Native.SMTGetTeleItem("WORKING KEY");
							SMTProperty.setKeySet(masterKeyIdx, workingKey);    //저장
						}
					}


                    }
                }
                else
                {
                    SMTUtil.Log(LOG_TAG, "socket.close");
                    m_Socket.close();
                    continue;

                }
            } else {

                SMTUtil.Log("DRANODEX", "받은 데이터가 없음. (" + Integer.toString(m_nRet) + ")");

                // Keeps a code already set by recvData, such as -10, and otherwise records -11.
                if (m_nRet > -1)
                    m_nRet = -11;
                m_Socket.close();
            }
            break;
        }
		
		return m_nRet;
	}
	
//////////////////////////////////////////////////////////////////////////////
	
//// Section. 3
	
public void sendData(String strData) throws Exception {
		
		// K2E turns the text into KSC5601 bytes held one per char, and ISO-8859-1 maps each char
		// back to its byte, so the wire carries the KSC5601 encoding.
		byte[] sendData=K2E(strData).getBytes("8859_1");//euc-kr인코딩      
		
		write(m_Socket.getOutputStream(), sendData);
		
		return ;
	}

public byte[] recvData(InputStream InputStream) throws Exception {

	int j, k, nLen = 0, nIdx = 0;
	byte[] bLen = new byte[4]; //Length check ...
	byte[] bRecv = null;

	j = read(InputStream, bLen, 0, 4);
	if (j == -1) {
		SMTUtil.Log("DRANODEX", "[recvData] 길이 Read Fail");
		m_nRet = -11; //read 실패...
		return null;
	}
	SMTUtil.Log("DRANODEX", "[recvData] bLen String (" + bLen.toString() + ")");
	SMTUtil.Log("DRANODEX", "[recvData] bLen String2 (" + bLen + ")");
	if (!SMTUtil.NumberChk(bLen)) {
		SMTUtil.Log("DRANODEX", "[recvData] 길이 숫자가 아니다");
		m_nRet = -10;
		return null;
	}
	// The header is four ASCII digits, and 50 is added to its value; for example, "0120" gives
	// nLen 170 and a 174-byte array whose first 4 bytes hold the header.
	nLen = Integer.parseInt(new String(bLen)) + 50;
	// Receive Data Save ...
	if (nLen == 0) {
		m_nRet = -12;
		return null;
	}
	byte sRecvBuffer[] = new byte[nLen];
	bRecv = new byte[nLen + 4];
	System.arraycopy(bLen, 0, bRecv, 0, 4);
	nIdx = 4;

	// Reads repeat until nIdx reaches nLen. Since nIdx starts at 4, "0120" yields 166 body bytes
	// and the last 4 bytes of the array stay zero. An end of stream mid-body sets -11 but still
	// returns the partly filled array.
	while (true) {
		k = read(InputStream, sRecvBuffer, 0, nLen - nIdx);
		if (k == -1) {
			m_nRet = -11; //read 실패...
			break;
		} else {
			System.arraycopy(sRecvBuffer, 0, bRecv, nIdx, k);
			nIdx += k;
		}

		if (nIdx == nLen) {
			break;
		}
	}

	SMTUtil.Log(LOG_TAG, "[recvData2] nLen(" + String.valueOf(nLen) + ")==>nIdx(" + String.valueOf(nIdx) + ")");
	SMTUtil.Log(LOG_TAG, "[recvData2] bRecv(" + bRecv + ")");

	return bRecv;
}
	
	public int read(InputStream in, byte[] bRecv, int i, int k) throws Exception {
		return in.read(bRecv, i, k);
	}

	public int read(InputStream in)	throws Exception {
		
		return in.read();
	}
		
	public void write(OutputStream out, byte data) throws Exception {
		
		out.write(data);
	}
	
	public void write(OutputStream out, byte[] data) throws Exception {
		out.write(data, 0, data.length);
	}

	public void write(OutputStream out, byte[] data, int a, int b)
			throws IOException {
		out.write(data, a, b);
	}

	/******************************************************************/
	public static synchronized String E2K(String s_data) {

		String temp = null;

		if (s_data == null)
			return "";

		try {
			// Reverses K2E: each char is taken as one byte and the bytes are decoded as KSC5601.
			// Null gives an empty string, and an unsupported charset returns a copy.
			temp = new String(new String(s_data.getBytes("8859_1"), "KSC5601"));
		} catch (UnsupportedEncodingException e) {
			temp = new String(s_data);
		}

		return temp;
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static synchronized String K2E(String s_data) {

		String temp = null;

		// Unlike E2K, null input returns null.
		if (s_data == null)
			return null;

		try {
			temp = new String(new String(s_data.getBytes("KSC5601"), "8859_1"));
		} catch (UnsupportedEncodingException e) {
			temp = new String(s_data);
		}
		return temp;
	}
}

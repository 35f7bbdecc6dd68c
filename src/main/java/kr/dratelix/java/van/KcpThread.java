/*
 * Runs one request/response exchange with a host over TCP, using STX/FS/ETX-framed messages with a
 * trailing LRC byte. It is meant to run as a Runnable whose result is read back through
 * getRecvData. KCPDataCommuni drives a state machine: wait for ENQ, send the request plus LRC,
 * read the reply, check its LRC and answer ACK or NAK, and for certain approved message types wait
 * for a closing EOT. When that EOT does not arrive, a second connection sends a cancel message
 * that MakeNetCoMsg builds from fields of the original request and response. The helpers share the
 * socket, the streams and the last received buffer through instance fields, and clearSocket resets
 * all of them. Failures come back as short text bytes in place of a response.
 */
package kr.dratelix.java.van;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import kr.dratelix.java.exception.ErrInfo;
import kr.dratelix.java.exception.KcpGenException;

/**
 * Holds the connection state for one exchange at a time; the public p_ fields carry the input from
 * the constructor to run and the output from run to getRecvData.
 */
class KcpThread implements Runnable { 
	public final static int M_MAX_PK_SIZE       		= 0x8000	;
	/**
	 * Framing bytes: STX opens a message, FS separates fields, and ETX closes it, with one LRC
	 * byte after ETX. ENQ, ACK, NAK and EOT are single-byte handshake signals.
	 */
	public final static byte M_PK_CTRL__STX         		= 0x02		;
	public final static byte M_PK_CTRL__FS          		= 0x1C		;
	public final static byte M_PK_CTRL__BC          		= (byte)0xBC;
	public final static byte M_PK_CTRL__ETX         		= 0x03		;
	public final static byte M_PK_CTRL__A1      			= (byte)0xA1;
	public final static byte M_PK_CTRL__EOT         		= 0x04		;
	public final static byte M_PK_CTRL__ENQ         		= 0x05		;
	public final static byte M_PK_CTRL__ACK         		= 0x06		;
	public final static byte M_PK_CTRL__NAK         		= 0x15		;
	public final static byte M_FIELD_TYPE__FIX         		= 0x46		;
	public final static byte M_FIELD_TYPE__VAR         		= 0x56		;
	public final static byte M_DATA_TYPE_I 					= 0x49		;
	public final static byte M_DATA_TYPE_S 					= 0x53		;
	public final static int M_PK_TYPE__REQ            		= 0x01  	;
	public final static int M_PK_TYPE__RES            		= 0x02  	;
	/**
	 * States of the loops in KCPDataCommuni and SendNetCancel; each loop runs until the state is
	 * EXIT.
	 */
	public final static int WAIT_ENQ          				= 0x01		;
	public final static int SEND_DATA          				= 0x02		;
	public final static int WAIT_ACK          				= 0x03		;
	public final static int RECV_DATA          				= 0x04		;
	public final static int WAIT_EOT          				= 0x05		;
	public final static int EXIT            				= 0x09 		;
	public final static int COEXIT             				= 0x0A		;
	
	private Socket          m_sockTx                        = null ;
	private InputStream     m_streamIn                      = null ;
	private OutputStream    m_streamOut                		= null;
	private ErrInfo         m_errInfo                		= null ;
	/**
	 * Connect and read timeouts for the main connection; the read timeout becomes the socket's
	 * SO_TIMEOUT, so it bounds every blocking read, including the one in KCPReadFromHostEot.
	 */
	private int				m_nConnTimeoutMillSec    		= M_DEF_TIMEOUT__CONN ;
	private int				m_nRcvTimeoutMillSec     		= M_DEF_TIMEOUT__RCV  ;
	private int				m_nCatACKTimeoutMillsec  		= M_DEF_TIMEOUT__CAT__ACKRCV ;
	private int       				m_nCatResTimeoutMillsec 		= M_DEF_TIMEOUT__CAT__RESRCV ;
	private static final int M_DEF_TIMEOUT__CONN 				= 10000;					// 연결 TimeOut		
	private static final int M_DEF_TIMEOUT__RCV  				= 15000 ;					// 응답 TimeOut
	private static final int M_DEF_TIMEOUT__CAT__ACKRCV 		=  5000 ;
	private static final int M_DEF_TIMEOUT__CAT__RESRCV 		= 60000 ;
	/**
	 * p_byReqData is the message sent to the host; p_byResData receives the result of run, which
	 * is either the host reply or a short failure text.
	 */
	public byte p_byReqData[];
	public byte p_byResData[];
	public String p_StrSvrIp;
	public int p_nPortNo;

	
	/**
	 * The array passed as byRcvBuff is stored as the request, so it is the data that gets sent,
	 * not a receive buffer.
	 */
	public KcpThread(String StrSvrIp, int nPortNo, byte byRcvBuff[]){
		this.p_StrSvrIp = StrSvrIp;
		this.p_nPortNo = nPortNo;
		this.p_byReqData = byRcvBuff;
	}
	
	/**
	 * Returns the field that run assigns; it stays null until run has finished KCPDataCommuni.
	 */
	public byte[] getRecvData(){
		return this.p_byResData;
	}
	
	@Override
	public void run() {
			// Runs the whole exchange synchronously and keeps whatever KCPDataCommuni returns,
			// reply or error text.
			this.p_byResData 	= KCPDataCommuni(this.p_StrSvrIp,
						 		 			 	 this.p_nPortNo,
						 		 			 	 this.p_byReqData);
	}
    /**
     * Opens the connection, performs the ENQ/data/ACK/EOT handshake and returns the reply bytes.
     * It can also return a text such as "TIMEOUT", "WAIT ENQ ERROR" or a net-cancel result, and
     * the caller tells these apart only by content.
     */
    public byte[] KCPDataCommuni(String a_szSvrIp, int a_nPort, byte[] a_byReqData  ){
		 
		 // byAckData is ACK followed by 0x04, the same value as M_PK_CTRL__EOT; byNakData is a
		 // lone NAK.
		 byte[] byAckData        			= new byte[2]    			  ;
		 byte[] byNakData            	  	= new byte[1]     			  ;
		 byte[] byRecvBuf        			= new byte[1024] 			  ;
		 byte[] byStopData       			= null                		  ;
		 // Fixed 2048-byte frame, so the request plus its LRC byte must fit in it; a longer
		 // request throws inside the try and ends in the generic handler, which returns null.
		 byte[] byTxData        		 	= new byte[2048]          ;
		 byte[] bytxLen        		 	= new byte[4]          ;
		 m_sockTx   	 = null                                 ;
		 m_streamIn   	 = null                                 ;
		 m_streamOut	 = null                                 ;
		 
		 int nState = WAIT_ENQ ;
		 // nCnt is shared by the NAK path and the bad-LRC path, so retries for both causes
		 // together are limited to three.
		 int nCnt = 0 ;
		 int nLRC = 0 ;
		 int nTXLn = 0;
		 int nRXLn = 0;
		 boolean bNeedCancel = false;
		 String strRecvMx = "" ;
		 
		 byte[] ResultCd = new byte[4];
		 
	try {
			 	InetSocketAddress address = new InetSocketAddress(a_szSvrIp, a_nPort);
			 	m_sockTx = new Socket();
			 	// The connect timeout is 10000 ms by default; after that, reads block at most
			 	// 15000 ms before a SocketTimeoutException, which maps to "TIMEOUT".
			 	m_sockTx.connect(address, m_nConnTimeoutMillSec );
			 	m_sockTx.setSoTimeout(m_nRcvTimeoutMillSec );
			 	if(m_sockTx == null  ){
	                 clear();
	                 byStopData = "Open Socket Error".getBytes();
	                 return byStopData;
			 	}
			 
			 	// The streams are stored in fields because the helper methods read and write them
			 	// directly.
			 	m_streamIn   	 = m_sockTx.getInputStream  ();
			 	m_streamOut  = m_sockTx.getOutputStream ();          
			 
	    while (nState != EXIT )               {
	                 
	    	switch (nState)   {    
	         
	           case   WAIT_ENQ     :
	           // The host must speak first with ENQ; the request is sent only after it arrives.
	           if (KCPReadFromHostEnq()){
	                                 nState = SEND_DATA;
	                              }
	                              else {
	                                 clearSocket();
	                                 byStopData = "WAIT ENQ ERROR".getBytes();
	                                 return byStopData;
	                              }
	        break ;
	         
	        case   SEND_DATA    :
            
            // Copies the request into the frame and appends its LRC. Example: a 100-byte request
            // gives a 101-byte send with the LRC at index 100. On a resend after NAK the frame is
            // rebuilt the same way.
            int nReq = a_byReqData.length;	         
	                              for(int i = 0 ; i < nReq; i++)
	                                 byTxData[i] = a_byReqData[i];
	                              byTxData[nReq] = calculateLRC(a_byReqData,  nReq );
	                              nReq = nReq + 1;
	                  nTXLn = nReq ;
	                              
	                              if (Send2Host(byTxData, nReq )){
	                                 nState = RECV_DATA;
	                              }
	                              else {
	                                 byStopData = "SEND_DATA FAIL".getBytes();
	                                 return byStopData;
	                              }
	                              
	                              // message type code of the request
	                              System.arraycopy(byTxData, 6, bytxLen, 0, 4);
	         break               ;
	                 
	        case   RECV_DATA    :
	                              // KCPReadFromHost leaves the bytes it read in gRcvBuf, their
	                              // count in nRecvLn, and the byte after ETX in baLRC.
	                              if (!KCPReadFromHost ()) {
	                                    clear();
	                                    byStopData = "RECV_DATA ERROR".getBytes();
	                                    return byStopData;
	                              }
	                              
	                              // Since nCnt++ >= 3 passes for counts 0, 1 and 2, the request is
	                              // resent up to three times, and the fourth NAK ends the
	                              // exchange.
	                              if ( gRcvBuf[0] == M_PK_CTRL__NAK){
	                                 // the host rejected the request: send it again
	                                 if (nCnt++ >= 3) {
	                                    clearSocket();
	                                    byStopData = "NAK RECV_DATA FAIL-END".getBytes("EUC-KR");
	                                    return byStopData;
	                                 }
	                                 nState = SEND_DATA;
	                                 break;
	                              }
	                              
	                              // byRecvBuf grows only when the reply is longer than 1024 bytes;
	                              // otherwise any bytes past nRXLn stay zero.
	                              nRXLn = nRecvLn;
	                              if (nRXLn > byRecvBuf.length)
	                                 byRecvBuf = new byte[nRXLn];
	                              for (int i = 0; i < nRXLn; i++)
	                                 byRecvBuf[i] = gRcvBuf[i];
	         
	                              // calculateLRC stops at the first ETX, so the received LRC byte
	                              // after ETX is left out of the sum and then compared with baLRC.
	                              nLRC = calculateLRC(byRecvBuf, nRXLn);
	                                    
	                              if(nLRC == baLRC[0] ){
	                                       
	                                       byAckData[0] = M_PK_CTRL__ACK ; // ACK
	                                       byAckData[1] = 0x04           ; 				    

	                                       Send2Host(byAckData, byAckData.length);
	                                       
	                                       // Bytes 12 to 15 of the reply hold a four-character
	                                       // result code, where "0000" means approved.
	                                       System.arraycopy(byRecvBuf, 12, ResultCd, 0, 4);
	                                       
	                                       // not approved: the response is returned as it is
	                                       if(!(new String(ResultCd)).equals("0000")){
	                                    	   // The whole byRecvBuf is returned, so a reply
	                                    	   // shorter than 1024 bytes comes back with a
	                                    	   // zero-filled tail.
	                                    	   byStopData = byRecvBuf;
	                                    	   nState = EXIT;
	                                           break;
	                                       }
	                                       
	                                       // The request's message type, copied from bytes 6 to 9
	                                       // in SEND_DATA, decides whether the host will follow an
	                                       // approval with EOT.
	                                       strRecvMx = new String(bytxLen) ;
	                     
	                                       // For these message types an approved reply is final
	                                       // only after the host sends EOT; if the EOT does not
	                                       // come, the approval is cancelled below.
	                                       if(strRecvMx.equals("1100") || strRecvMx.equals("1103") || strRecvMx.equals("1104") 
	                                       		||  strRecvMx.equals("1105") || strRecvMx.equals("1106") || strRecvMx.equals("7100")
	                                       		||  strRecvMx.equals("7107") || strRecvMx.equals("7400") || strRecvMx.equals("7407")
                                       			||  strRecvMx.equals("1900") || strRecvMx.equals("1904") || strRecvMx.equals("5400")
                                       			||  strRecvMx.equals("5100") || strRecvMx.equals("5200") || strRecvMx.equals("7600")
                                       			||  strRecvMx.equals("7607")){
	                                    	   
	                                    	   nState = WAIT_EOT;
	                                    	   break; 
	                                       }
	                     
	                                       // Approved replies of the other message types are
	                                       // returned at once, with no EOT wait.
	                                       byStopData = byRecvBuf;
	                                       nState = EXIT;
	                              }
	                              else{
	                                       // On an LRC mismatch the method answers NAK and reads
	                                       // again, asking the host to resend; the shared counter
	                                       // ends this after three tries.
	                                       if (nCnt++ >= 3) {
	                                          clear();
	                                          byStopData = "LRC CHECK ERROR".getBytes();
	                                          return byStopData;
	                                       }
	                                       byNakData[0] = M_PK_CTRL__NAK;
	                                       Send2Host(byNakData, 1  );
	                                       nState = RECV_DATA;
	                              }
	                              break;
	         
	        case   WAIT_EOT    :
	                              
	        	 // A received EOT confirms the approval and the reply is returned; anything else,
	        	 // a timeout included, flags the net cancel.
	        	 if(KCPReadFromHostEot()){
                                   byStopData = byRecvBuf;
	                              }
	                              else{
                                   bNeedCancel = true;
	                              }
	                              nState = EXIT;
	        break ;
	          
	      	} 
	    }
	    
	    // The first connection is closed before any cancel, because SendNetCancel opens its own
	    // socket in the same fields.
	    clear();

	    // approved, but the host did not confirm with EOT: cancel the approval
	    if(bNeedCancel){
	        	// The cancel message is built from the sent frame and the received reply, both
	        	// with their true lengths.
	        	byStopData 	= SendNetCancel(a_szSvrIp, a_nPort, byTxData, nTXLn, byRecvBuf, nRXLn, strRecvMx);    
	        	
	        	// SendNetCancel returns the bytes "ACK" only when the host acknowledged the
	        	// cancel. On success the result is replaced by a text naming the transaction
	        	// group; any other return becomes the generic failure text.
	        	if((new String(byStopData)).equals("ACK")){
	        		
	        		if(strRecvMx.equals("1100") || strRecvMx.equals("1103") || strRecvMx.equals("1104") 
	                  		||  strRecvMx.equals("1105") || strRecvMx.equals("1106") || strRecvMx.equals("1205")){
	        	
	        			byStopData = "신용 망취소 완료".getBytes("EUC-KR");
        	
	        		}
	        		else if(strRecvMx.equals("7100") || strRecvMx.equals("7107") || strRecvMx.equals("7600") 
	        			 		||  strRecvMx.equals("7607")){
	        		
	        				byStopData = "현금 망취소 완료".getBytes("EUC-KR");
	    		
	        		}
	        		else if(strRecvMx.equals("1900") || strRecvMx.equals("1904")){
	        		
	        			byStopData = "PayBack망취소 완료".getBytes("EUC-KR");
		
	        		}
	        		else if(strRecvMx.equals("5100") || strRecvMx.equals("5400") || strRecvMx.equals("5200")){
        		
	        			byStopData = "포인트 망취소 완료".getBytes("EUC-KR");
	        			
	        		}
        			else{
        				
        				byStopData = "기타 망취소 완료".getBytes("EUC-KR");
        				
    				}
        		}
        	
	        	else{
        			byStopData = "망취소 실패".getBytes("EUC-KR");
    			}
	    }
	    
        return byStopData;
        	
        } catch (SocketTimeoutException e) {
       		clear();
       		byStopData = "TIMEOUT".getBytes();       			
       		return byStopData ;
   		} catch (ConnectException e) {
   			clear();
   			byStopData = "Conectfail".getBytes()    ;       			
       		return byStopData ;
   		} catch (IOException e) {
   			clear();
   			byStopData = "Socket Create Fail".getBytes();
       		return byStopData ;
   		} catch (IllegalThreadStateException e) {
   			// These two handlers only print the trace, so the method returns whatever byStopData
   			// held at the time, often null.
   			clear();
   			e.printStackTrace();
   		} catch (Exception e) {
   			clear();
   			e.printStackTrace();
   		}
   
       return byStopData;
       
	}
    
    /**
     * Sends a cancel for an approved transaction over a fresh connection, with a 5000 ms connect
     * timeout and a 10000 ms read timeout. It repeats the ENQ/send/reply handshake without
     * checking the reply LRC and returns "ACK" bytes on acknowledgement, or a failure text
     * otherwise.
     */
    private byte[] SendNetCancel(String a_szSvrIp,int a_nPort, byte[] a_byReqData, int a_nReq, byte[] a_byResData, int a_nRes, String a_StrRecvMx  ){
    	m_sockTx         = null ;
    	m_streamIn       = null ;
    	m_streamOut      = null ;
    	
    	
    	 byte[] byTxData   	= null  ;
    	 byte[] byStopData     = null     						 ;
    	 
		                       
		    	// MakeNetCoMsg returns a 2048-byte buffer that holds the message followed by
		    	// unused zero bytes.
		    	byTxData = MakeNetCoMsg(a_byReqData, a_nReq,  a_byResData,  a_nRes, a_StrRecvMx);
		    	int nTxLn = byTxData.length;
		    	// Trims the send length to the ETX plus the one LRC byte after it. Example: ETX at
		    	// index 80 gives nTxLn 82. When no ETX is found, the full buffer length is sent.
		    	for (int i = 0; i + 1 < byTxData.length; i++) {
		    		if (byTxData[i] == M_PK_CTRL__ETX) {
		    			nTxLn = i + 2;
		    			break;
		    		}
		    	}
		    	
		    	////////////////////////  망취소   /////////////////////////////////
		    	
		    	
		    	 int nState = WAIT_ENQ 		;
		    	 int nCnt = 0 				;
    	
			    	
			    	
					   try {
						   
					    	InetSocketAddress address = new InetSocketAddress(a_szSvrIp, a_nPort);
					   
					       m_sockTx = 	new Socket();
					       
					       m_sockTx.connect(address, 5000);
					       
					       m_sockTx.setSoTimeout(10000);
					       if(m_sockTx == null  ){
				                  clear();
				                  byStopData = "Open Socket Error".getBytes();
				                  return byStopData;
				               }
				               
					       m_streamIn   	 = m_sockTx.getInputStream  ();
					       m_streamOut  = m_sockTx.getOutputStream ();          
		    	
										 while (nState != EXIT ) {
										
											switch (nState) {
									         
											case WAIT_ENQ:
												// If ENQ does not come, the method returns without
												// closing the new socket.
												if (KCPReadFromHostEnq()) {
													nState = SEND_DATA;
												} else {
													byStopData = "WAIT ENQ ERROR".getBytes();
													return byStopData;
												}
												break;
									         
											case SEND_DATA:
												
												if (Send2Host(byTxData, nTxLn)) {
													nState = RECV_DATA;
												} else {
													byStopData = "SEND_DATA FAIL".getBytes();
													return byStopData;
												}
												break;
									                 
											case RECV_DATA:
												
												if (!KCPReadFromHost()) {
													byStopData = "RECV_DATA ERROR".getBytes();
													return byStopData;
												}
													 
												// A NAK resends the cancel message; the fourth NAK
												// gives up and reports "LRC CHECK ERROR".
												if (gRcvBuf[0] == M_PK_CTRL__NAK) {
													
													if (nCnt++ >= 3) {
														byStopData = "LRC CHECK ERROR".getBytes();
														return byStopData;
													}
													// the host rejected the cancel message: send it again
													nState = SEND_DATA;
													break;
												}
							                        
							                    // ACK ends the loop with "ACK" in byTxData, the
							                    // value returned at the end. Any other first byte
							                    // leaves the state at RECV_DATA, so the loop reads
							                    // again.
							                    if(gRcvBuf[0] == M_PK_CTRL__ACK){
							                       	byTxData = "ACK".getBytes();
							                       	nState = EXIT;
							                    }
												break;
								      	} 
									}
					    	 
					       } catch (SocketTimeoutException e) {
					       		// Timeout, connection and I/O failures return texts that
					       		// KCPDataCommuni does not take as "ACK", so they are reported as a
					       		// failed cancel.
					       		clear();
					       		byStopData = "TIMEOUT".getBytes();
					       		
					       		return byStopData ;
			       			} catch (ConnectException e) {
			       				clear();
			       				try {
			       					byTxData = "망취소 Conect ".getBytes("EUC-KR");
			       				} catch (UnsupportedEncodingException e1) {
			       					e1.printStackTrace();
			       				}
			       				return byTxData ;
			       				
			       			} catch (IOException e) {
			       					e.printStackTrace();
			       					clear();
			       					try {
			       						byTxData = "망취소 실패".getBytes("EUC-KR");
			       					} catch (UnsupportedEncodingException e1) {
			       						e1.printStackTrace();
			       					}
			       					return byTxData ;
			       			}
					       
	// Reached only after an ACK, so the result is always the "ACK" bytes.
	clear();
	return byTxData;
	}
    
    
    /**
     * Builds the cancel frame as STX-led fields separated by FS, ended by ETX and an LRC byte. The
     * fields come from the original request (strsReq) and response (strsRes), and the cancel
     * message type is picked from the original one.
     */
    private  byte[] MakeNetCoMsg(byte[] a_byReqData,int a_nReq,byte[] a_byResData,int a_nRes,String a_StrRecvMx){
        byte[] szTID = new byte[2048               ];
        String[] strsReq = null;
        String[] strsRes = null;
        // Splits both messages on FS; the limits are byte lengths, so in practice every field is
        // kept. Field 0 of the request includes the leading STX and is copied back unchanged.
        strsReq = (new String(a_byReqData)).split(String.valueOf((char)M_PK_CTRL__FS), a_nReq);
        strsRes = (new String(a_byResData)).split(String.valueOf((char)M_PK_CTRL__FS), a_nRes);
        String szCancelData = ""                                                       ;
        
       
       // The four-digit message type as an int; a non-numeric value throws NumberFormatException,
       // which KCPDataCommuni's generic handler catches.
       int nGbn = Integer.parseInt(a_StrRecvMx);
        
        switch (nGbn){
        
	        // Credit types map to cancel type 1109.
	        case    1100    	:
	        case    1103    	:
	        case    1104    	:
	        case    1105    	:
	        case    1106    	:
	        case    1200    	:
	        case    1205    	:
	        {
	        	// Response field 1 must be "0000"; for any other value a text marker is returned
	        	// in place of a frame, and it has no ETX.
	        	if(!strsRes[1].equals("0000")){
	        	try {
	        		szTID = "정상건 아님".getBytes("EUC-KR");
	        	} catch (UnsupportedEncodingException e) {
		        	e.printStackTrace();
		    	}
	        	return szTID;
	        	}
	        	
	        	
	        	// Request fields 2 to 9 are carried over in order, with field 1 replaced by the
	        	// cancel type.
	        	szCancelData = strsReq[0] + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData    = szCancelData + "1109";
	        	                       
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData    = szCancelData + strsReq[2];
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
 	        	
	        	szCancelData = szCancelData + strsReq[3]            ;
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData    = szCancelData + strsReq[4];
	        	
	        	szCancelData = szCancelData +  String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + strsReq[5];      
	        	
	        	szCancelData = szCancelData +  String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + strsReq[6];
	        	
	        	szCancelData = szCancelData+  String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + strsReq[7];

	        	szCancelData = szCancelData+  String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + strsReq[8];
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + strsReq[9];   
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	// Only the first six characters of response field 6 are used, and response field 8
	        	// follows it; a shorter field throws StringIndexOutOfBoundsException.
	        	szCancelData = szCancelData + strsRes[6].substring(0, 6);   	   	    
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + strsRes[8];
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__ETX);
	        	
	            // The character count is used as the byte count, so every field is expected to be
	            // a single-byte character.
	            byte[] byCancelData = szCancelData.getBytes();
	            
	            int nLen = szCancelData.length() ;
		            
	            for(int i = 0 ; i < nLen ; i++)
	                szTID[i] = byCancelData[i];
	            
	            // The LRC goes right after ETX, in the byte that SendNetCancel's trim keeps.
	            szTID[nLen] = calculateLRC(szCancelData.getBytes(),  nLen );
	            
	        break        ;
	        }
	        
	        // Cash types map to 7109 (for 7100, 7107, 7400 and 7407) or 7609 (for 7600 and 7607).
	        case    7100    	:
	        case    7107    	:
	        case    7400    	:
	        case    7407    	:
	        case    7600    	:
	        case    7607    	:
	        {
	        	if(!strsRes[1].equals("0000")){
		        	try {
		        		szTID = "정상건 아님".getBytes("EUC-KR");
		        	} catch (UnsupportedEncodingException e) {
			        	e.printStackTrace();
			    	}
		        	return szTID;
	        	}
	        	
	        	szCancelData = strsReq[0] + String.valueOf((char)M_PK_CTRL__FS);
	               
	        	if(nGbn == 7100 || nGbn == 7107 || nGbn == 7400 || nGbn == 7407){
	        		szCancelData    = szCancelData + "7109";
	        	}
	        	else if(nGbn == 7600 || nGbn == 7607){
	        		szCancelData    = szCancelData + "7609";
	        	}
	        	                       
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData    = szCancelData + strsReq[2];
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
 	        	
	        	szCancelData = szCancelData + strsReq[3]            ;
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	// Only 7107 and 7607 get a field 4 here, passed through
	        	// CryptTrack2Data.cryptCard_KCP_Cash with argument 2. For the other types, or when
	        	// that call throws KcpGenException, the field is left empty.
	        	if(nGbn == 7107 || nGbn == 7108 || nGbn == 7607 || nGbn == 7608){
	        		String strTrack2 = strsReq[4];
		        	try {
						strTrack2 = CryptTrack2Data.cryptCard_KCP_Cash(strTrack2, 2);
						szCancelData    = szCancelData + strTrack2;
					} catch (KcpGenException e) {
						e.printStackTrace();
					}
	        	}
	        	
	        	// Two separators in a row leave an empty field after field 4.
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	// Request field 5 is rewritten as two digits, so "3" becomes "03" and "12" stays
	        	// "12".
	        	szCancelData = szCancelData + String.format("%02d", Integer.parseInt(strsReq[5]));
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + strsReq[6];
 	        	
	        	szCancelData = szCancelData  +  String.valueOf((char)M_PK_CTRL__FS);
 	        	
	        	szCancelData = szCancelData + strsReq[7];

	        	szCancelData = szCancelData +  String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + strsReq[8];

	        	szCancelData = szCancelData +  String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	// The cash layout takes response fields 2 (its first six characters) and 4, not
	        	// the fields used by the credit layout.
	        	szCancelData = szCancelData + strsRes[2].substring(0, 6);
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData  = szCancelData + strsRes[4];
	        	
	        	// Only the 76xx types get an extra field with the value "01" before the closing
	        	// separator.
	        	if(nGbn == 7600 || nGbn == 7607){  
	        		szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        		szCancelData = szCancelData + "01";
	        	}
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__ETX);
	        	byte[] byCancelData = szCancelData.getBytes();
	            
	            int nLen = szCancelData.length() ;
		            
	            for(int i = 0 ; i < nLen ; i++)
	                szTID[i] = byCancelData[i];
	            
	            szTID[nLen] = calculateLRC(szCancelData.getBytes(),  nLen );
	        break        ;
	        }
	            
	        // Point types map to 5109, 5409 or 5209, keeping the leading digits of the original
	        // type.
	        case    5100           :
	        case    5400           :
	        case    5200           :
	        {
	        	if(!strsRes[1].equals("0000")){
		        	try {
		        		szTID = "정상건 아님".getBytes("EUC-KR");
		        	} catch (UnsupportedEncodingException e) {
			        	e.printStackTrace();
			    	}
		        	return szTID;
	        	}
	        	
	        	szCancelData = strsReq[0] + String.valueOf((char)M_PK_CTRL__FS);
	        	
	        	if(nGbn == 5100){
	        		szCancelData = szCancelData + "5109";
	        	}
	        	else if(nGbn == 5400){
	        		szCancelData = szCancelData + "5409";
	        	}
	        	else if(nGbn == 5200){
	        		szCancelData = szCancelData + "5209";
	        	} 
	        	
	        	szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	        	szCancelData = szCancelData  + strsReq[2];
	        	szCancelData = szCancelData  + String.valueOf((char)M_PK_CTRL__FS);
	        	szCancelData = szCancelData  + strsReq[3];
 	        	szCancelData = szCancelData  + String.valueOf((char)M_PK_CTRL__FS);
	        	szCancelData = szCancelData  + strsReq[4];
	 	        szCancelData = szCancelData  + String.valueOf((char)M_PK_CTRL__FS);
	 	        szCancelData = szCancelData + strsReq[5]; 
	 	        szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	 	        szCancelData = szCancelData  + strsReq[6];
	 	        szCancelData = szCancelData  + String.valueOf((char)M_PK_CTRL__FS);
	 	        szCancelData = szCancelData  + strsReq[7];
	 	        szCancelData = szCancelData  + String.valueOf((char)M_PK_CTRL__FS);
	 	        szCancelData = szCancelData  + strsReq[8];
        
	 	        szCancelData = szCancelData  + String.valueOf((char)M_PK_CTRL__FS);
	 	        szCancelData = szCancelData  + strsReq[9];	        	

	 	        szCancelData = szCancelData  + String.valueOf((char)M_PK_CTRL__FS);
	 	        // The point layout takes the first six characters of response field 7, then
	 	        // response field 9.
	 	        szCancelData = szCancelData  + strsRes[7].substring(0, 6);

	 	        szCancelData = szCancelData  + String.valueOf((char)M_PK_CTRL__FS);
	 	        szCancelData = szCancelData  + strsRes[9];	        	
	 	        
	 	        szCancelData = szCancelData + String.valueOf((char)M_PK_CTRL__FS);
	 	   
	 	        szCancelData = szCancelData  +  String.valueOf((char)M_PK_CTRL__ETX);
	 	        
	        	byte[] byCancelData = szCancelData.getBytes();
	 	        
	            int nLen = szCancelData.length() ;
	 	        
	            for(int i = 0 ; i < nLen; i++){
	            	szTID[i] = byCancelData[i];
	            }
	 	        
	            szTID[nLen] = calculateLRC(szCancelData.getBytes(),  nLen );
		        break        ;
	        }
        
        }
        
        
        // For a type with no case here, such as 1900 or 1904, the untouched 2048-byte buffer is
        // returned.
        return szTID;
        
    }

    
	/**
	 * Waits for the host's EOT after the ACK. It polls twice, 300 ms apart, and then does a
	 * blocking read bounded by the socket timeout. It returns true only when the first byte read
	 * is EOT; a timeout or other exception returns false.
	 */
	private boolean KCPReadFromHostEot(){
	     byte[] byData            	  	= new byte[3]                  ;
	     int     nCnt                 		= 2                          ;
	    
	   while (true){
	     try
	      {
	               // After the two sleeps, nCnt-- hits 0 and the code falls through to the read
	               // even with nothing available.
	               if(m_streamIn.available() <= 0){
	              
	                   if (nCnt-- != 0){
	                       java.lang.Thread.sleep(300)      ;
	                       continue ;
	                   }
	               }
	                    m_streamIn.read(byData);
	                   
	                if(byData[0] == M_PK_CTRL__EOT)
	                    return true;
	      }
	     catch (Exception  e ){}
	               
	                  return false ;
	  }
	}
    
    /**
     * Waits about 1.5 s (five 300 ms sleeps) for the host's first bytes, reads at most three of
     * them, and returns true only when the first is ENQ.
     */
    private boolean KCPReadFromHostEnq(){
    	byte[] data = new byte[3] ;
    	int nCnt = 5       ;
    	while (true){
    	   try{
    	       int nRes = m_streamIn.available(); 
    	    	
    	        if( nRes <= 0 ){
    	           
    	        	if (nCnt-- != 0){	
    	        		java.lang.Thread.sleep(300);
    	                continue ;
    	                
    	            }
    	        }
    	        
    	        if (nCnt == 0 )
    	            return false;
    	               
    	        // Reads only what is already available, capped at the three-byte buffer, so the
    	        // call does not block.
    	        nRes = m_streamIn.read(data, 0, Math.min(nRes, data.length));
    	        
                if(data[0] == M_PK_CTRL__ENQ)
                    return true;
            }
            catch (Exception e){
        	e.printStackTrace();
            }
                return false;
    	}
    }
    
	/**
	 * State shared between KCPReadFromHost and its callers; clearSocket resets all three.
	 */
	private byte[]              	gRcvBuf             	= null;
	private byte[]              	baLRC                	= null;
	private int                    	nRecvLn             = 0   ;

	    /**
	     * Polls every 30 ms, up to 310 times (about 9.3 s), for incoming bytes, then does one read
	     * of whatever is available, up to 4096 bytes. A message that arrives in several pieces is
	     * therefore seen only in part.
	     */
	    private boolean KCPReadFromHost(){
	    	byte[] byBuf = new byte[4096];
	    	baLRC = new byte[1];
	    	  
	    	int nTotRcv  = 0   ;
	    int nRes     = 0   ;
	    int nCnt     = 0   ;
	    
	    
	    
	    try{
	    	  nCnt = 310;

	    		  
	    	  while (true){
	          if((nRes = m_streamIn.available()) > 0)
	              break;
	          if (nCnt-- == 0)
	              break;
	          Thread.sleep(30);
	    	  }
	    
	            if (nCnt <= 0) {
	           
	               return false            ;
	            }
	
	                // Only the bytes counted by available() are requested, so this read returns
	                // without waiting for more.
	                nTotRcv = m_streamIn.read(byBuf, 0, Math.min(nRes, byBuf.length));
	               
	                // When ETX is the last or second-to-last byte read, the last byte is stored as
	                // the received LRC; otherwise baLRC stays 0.
	                if (nTotRcv > 0 && byBuf[nTotRcv - 1] == M_PK_CTRL__ETX
	                                        ||  (nTotRcv > 1 && byBuf[nTotRcv - 2] == M_PK_CTRL__ETX)){
	                    baLRC[0] = byBuf[nTotRcv - 1];
	                }
	
	                nRecvLn = nTotRcv;
	                
	                // A fresh array exactly nRecvLn long, so callers index gRcvBuf and nRecvLn
	                // together.
	                gRcvBuf = new byte[nRecvLn];
	                for (int i = 0 ; i < nRecvLn; i++){
	                    gRcvBuf[i] = byBuf[i];
	                }
	            }
	        catch (InterruptedException e){
	        	clear();
	        	return false;
	        } 
	        catch (Exception e){
                    clear();
                    return false ;
	        }
	        
	        return true ;
	    }

	
	/**
	 * Writes the first a_nSndLn bytes to the host. A null array or a write failure closes the
	 * connection and returns false.
	 */
	private boolean Send2Host(byte[] a_byData,   int a_nSndLn  ){
		   
		    try{
		    	
		    	if(a_byData == null){
		    		clear(); 
		    		return false;
		    	}
		       
		    	m_streamOut.write(a_byData, 0, a_nSndLn);
		      
		    }
		    catch(Exception e )
		    {	  	
		    		e.printStackTrace();
		      	clear(); 
		      	return false;
		    }    
		    return true ;
	  }

	
	/**
	 * Public entry for closing the connection and resetting the shared receive state.
	 */
	public void clear(){
		clearSocket();
	}
	
	public String getErrCD() {
		// These getters return an empty string while m_errInfo is null.
		return m_errInfo == null ? "" : m_errInfo.getErrCD();
	}

	public String getErrMsg() {
		return m_errInfo == null ? "" : m_errInfo.getErrMsg();
	}

	public String getErrInfo() {
		return m_errInfo == null ? "" : m_errInfo.toString();
	}
	
	/**
	 * Closes the input stream, output stream and socket in that order, each in its own try so that
	 * one failure does not stop the rest. The fields are then set to null, which also makes a
	 * repeat call harmless.
	 */
	private void clearSocket() {
		try {
			m_streamIn.close();
		} catch (Exception e) {

		}finally {
			m_streamIn = null;
		}
		
		try {
			m_streamOut.close();
		} catch (Exception e) {

		}finally {
			m_streamOut = null;
		}
		
		try {
			m_sockTx.close();
		} catch (Exception e) {

		}finally {
			m_sockTx = null;			
		}
		gRcvBuf = null;
		baLRC = null;
		nRecvLn = 0;
	}
	
	/*  LRC 계산.                                                 */
	private byte calculateLRC(byte[] byData, int a_nLn){
	            byte n_LRC = 0;

	            // a_nLn limits the scan when no ETX occurs, so a frame without ETX is summed up to
	            // its given length.
	            for (int i = 1; i < a_nLn; i++){
	                n_LRC ^= byData[i];
	                if (byData[i] == M_PK_CTRL__ETX){
	                    break;
	                }
	            }
	            // Setting bit 0x20 keeps the result from being 0x00 and from matching the control
	            // bytes below 0x20.
	            n_LRC |= 32;
	            return n_LRC;
	}

}

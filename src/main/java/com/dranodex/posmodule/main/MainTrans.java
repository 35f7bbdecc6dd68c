/*
 * Drives one POS transaction through the native engine and a reused SMTSocket. SMT_Tele_SndRcv
 * calls TradeMain, which loads the caller's fields into the native buffer through makeMapData and
 * builds the telegram with SMTTeleBuild, signed when an auth value is given. It may rewrite the
 * telegram with MakeMangsang, sends it through the socket and may resend it once. Native state
 * persists between calls, so results are read through getLength right after a build and fields
 * through SMT_Get_Data. Key values pass through SMTProperty, so the context constructor must be
 * used when SMTProperty needs a context.
 */
package com.dranodex.posmodule.main;

import android.content.Context;
import android.util.Log;

import com.dranodex.posmodule.common.SMTProperty;
import com.dranodex.posmodule.common.SMTUtil;
import com.dranodex.posmodule.communication.SMTSocket;
import com.dranodex.posmodule.jniloader.EngineTools;
import com.dranodex.posmodule.jniloader.LibraryLoader;
import com.dranodex.posmodule.jniloader.Native;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MainTrans { 
		
	/**
	 * One socket object serves every send and retry, and its target comes from SMTSetIPPORT.
	 */
	SMTSocket		m_SMTSocket		= null; 
		
	
	public MainTrans() 
	{  
		// A missing library is only logged, so construction still succeeds and the first Native
		// call then throws UnsatisfiedLinkError.
		LibraryLoader.load(EngineTools.ENGINE_NAME);
		Log.d("SMTVer", "VerSion Info = <" + SMT_GetVersion() + ">");
		
		m_SMTSocket		= new SMTSocket();
	}
	
	public MainTrans(Context mContext)
	{
		LibraryLoader.load(EngineTools.ENGINE_NAME);
		Log.d("SMTVer", "VerSion Info = <" + SMT_GetVersion() + ">");
		m_SMTSocket		= new SMTSocket();
		// Unlike the no-argument constructor, this one also initialises SMTProperty, which the key
		// and number lookups below go through.
		SMTProperty.init(mContext); 
	}
	
	public String SMT_OCBEnc(String szOcbNumber)
	{  
		String szValue = null;
		
		szValue = Native.OCBEnc(szOcbNumber);
		
		// getLength is read right after the native call, and a value below 1 makes the method
		// return null instead of the native string.
		if(Native.getLength() < 1) szValue = null;

		return szValue; 
	}
	
	public void SMTSetIPPORT(String szServerIP, int nServerPort)
	{  
		
		m_SMTSocket.SetIP_PORT(szServerIP, nServerPort); 
	}
	
	/**
	 * Both SMTProperty.setKeySet and Native.SMTKeySet take the master key index first and the
	 * working key second, the reverse of this method's parameter order.
	 */
	public int SMTSetKey(String szWorkingKey, String szMasterKeyIdx)
	{  
		//키파일 저장
		SMTProperty.setKeySet(szMasterKeyIdx, szWorkingKey); 
		int nRetKeySet = Native.SMTKeySet(szMasterKeyIdx, szWorkingKey);
		return 1;
	}
	
	public boolean SMT_File_Init(int nMode)
	{  
		
		//생성된 키파일 삭제
		SMTProperty.deleteKeySet();
		return true;
	}
	
	/**
	 * Wraps TradeMain and turns its checked exceptions into codes: -208 when interrupted, -206 for
	 * a missing file and -203 for other I/O errors. Every other result, including TradeMain's own
	 * negative codes, is returned unchanged.
	 */
	public int SMT_Tele_SndRcv(String szSvcType, String szTrCode, LinkedHashMap<String, String> sInDataMap, String szMaAuth)
	{
		SMTUtil.Log2("SMT_Tele_SndRcv", "[SMT_Tele_SndRcv] START");
		int nResultValue = 0;
		
		try {
			nResultValue = TradeMain(szSvcType, szTrCode, sInDataMap, szMaAuth);
		} catch (InterruptedException e) {
			e.printStackTrace();
			SMTUtil.Log2("SMT_Tele_SndRcv", "[SMT_Tele_SndRcv] FAIL (ERR_EX_INTERRUPTED)");
			return -208;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			SMTUtil.Log2("SMT_Tele_SndRcv", "[SMT_Tele_SndRcv] FAIL (ERR_EX_FILE_NOT_FOUND)");
			return -206;
		} catch (IOException e) {
			e.printStackTrace();
			SMTUtil.Log2("SMT_Tele_SndRcv", "[SMT_Tele_SndRcv] FAIL (ERR_EX_IOEXCEPTION)");
			return -203;
		}
		
		SMTUtil.Log2("SMT_Tele_SndRcv", "[SMT_Tele_SndRcv] END (" + nResultValue + ")");
		return nResultValue;
	}
	
	
	public String SMT_Get_Data(String szName)
	{
		SMTUtil.Log("DRANODEX", "[SMT_Get_Data] Key(" + szName + ")");

		// Returns the native field value unchanged after logging both the name and the value.
		String szValue = Native.SMTGetTeleItem(szName);
		
		SMTUtil.Log("DRANODEX", "[SMT_Get_Data] Value(" + szValue + ")");
		
		return szValue;
	}
	

	/**
	 * Returns -16 for a null buffer or path and -206 when SMTProperty.getKeySet fails. It returns
	 * -8 or -9 for a missing or wrongly sized index or working key, and the native key-set code
	 * when it is not 1. Otherwise it returns SMTMakeSign's result.
	 */
	public int SMT_MakeSignBmp(String szImageBuff, String szPathName) 
	{
		Map<String, String> map = new HashMap<String, String>(); 
		
		//서명이미지 버퍼 및 파일명 확인
		if(szImageBuff == null){ return -16; }
		if(szPathName == null){ return -16; }
		
		//키파일 없으면 종료
		if(!SMTProperty.getKeySet(map)) { return -206; }
		String szMaSetIdx = map.get("MASTER_KEY_IDX");
		String szWaSetKey = map.get("WORKING_KEY");
				
		//키파일 길이 확인
		if(szMaSetIdx == null || 2 != szMaSetIdx.length()){ return -8; }
		if(szWaSetKey == null || 16 != szWaSetKey.length()){ return -9; }
		
		//키 설정
		int nResultValue = Native.SMTKeySet(szMaSetIdx, szWaSetKey); 
		if(1 != nResultValue) return nResultValue;
				
		//서명 이미지 생성 
		nResultValue = Native.SMTMakeSign(szImageBuff, szImageBuff.length(), szPathName);
		
		return nResultValue;
	}

	
	
	/*****************************************************************************************************
	 * Private Method... 
	 *****************************************************************************************************/
	private int TradeMain(String szSvcType, String szTrCode, LinkedHashMap<String, String> sInDataMap, String szMaAuth)  throws InterruptedException, FileNotFoundException, IOException
	{
		int			nResultValue		= 0;
		
		String		szTelegram			= null;	
		String		szMaSetKey			= null;
		String		szWaSetKey			= null;
		
		
		// Order: fill the fields, check the code, build the telegram, apply the "9999" rewrite if
		// set, send, and resend A1 or S1 once on certain failures.
		SMTUtil.Log2("TradeMain", "[TradeMain] START");
		
		//인수 검증
		nResultValue = makeMapData(sInDataMap);
		// makeMapData runs before the szTrCode checks, so the native buffer is already reset and
		// filled even when -6 or -7 is returned.
		if(nResultValue < 0) return nResultValue;
		if(null == szTrCode){ return -6; }
		if(1 > szTrCode.length()){ return -7; }
		
		//전문 생성
		if(szMaAuth == null)
		{	
			//서명데이터 없는 경우
			SMTUtil.Log2("TradeMain", "[TradeMain] No Sign Build START");
			// An unsigned build passes no sign value and a zero third argument.
			szTelegram = Native.SMTTeleBuild(szTrCode, null, 0);
			SMTUtil.Log2("TradeMain", "[TradeMain] No Sign Build END");
			
		}
		else
		{
			//키파일 로드
			Map<String, String> map = new HashMap<String, String>();
			
			if(!SMTProperty.getKeySet(map)) return -9;
			
			// Both MASTER_KEY_IDX and WORKING_KEY must be present, because a missing entry throws
			// NullPointerException, which SMT_Tele_SndRcv does not catch. Unlike SMT_MakeSignBmp,
			// no length check is made here.
			szMaSetKey = map.get("MASTER_KEY_IDX").toString();
			szWaSetKey = map.get("WORKING_KEY").toString();
				
			nResultValue = Native.SMTKeySet(szMaSetKey, szWaSetKey);
			
			// 전문 생성
			SMTUtil.Log2("TradeMain", "[TradeMain] Sign Build START");
			szTelegram = Native.SMTTeleBuild(szTrCode, szMaAuth, 9999);
			SMTUtil.Log2("TradeMain", "[TradeMain] Sign Build END");
		}

		// The built string is not inspected; getLength decides success and a negative value
		// becomes the return code. Here only values below 0 fail, whereas SMT_OCBEnc also treats 0
		// as failure.
		nResultValue = Native.getLength();
		if(nResultValue < 0){
			SMTUtil.Log("MAIN", "전문 생성 ERROR");
			return nResultValue;
		}
		
		
		
		// szFlag stays null unless the code is A1 or S1 and the input map has a "9999" key, and
		// the resend below depends on that.
		String szFlag = null; 
		// A1/S1 전문에 "9999" 플래그가 있으면 망상 전문으로 변환
		if(szTrCode.compareTo("A1") == 0 || szTrCode.compareTo("S1") == 0)
		{
			szFlag = sInDataMap.get("9999");
			
			if(szFlag != null)
			{
				if(szFlag.compareTo("9999") == 0)
				{
					szTelegram = MakeMangsang(szTelegram);
				}
			}
		}
		
		SMTUtil.Log("MAIN", szTelegram);
		
		SMTUtil.Log2("TradeMain", "[TradeMain] Socket Trans START");
		
		//소켓 전송
		m_SMTSocket.commSetServerType(szSvcType);
		// The send does not return a code; ResultValue must be read afterwards from the socket's
		// state.
		m_SMTSocket.SocketMain(szTrCode, szTelegram);
		nResultValue = m_SMTSocket.ResultValue();
		
		SMTUtil.Log2("TradeMain", "[TradeMain] Socket Trans END");
		
		//망상 처리
		if(nResultValue < 0)
		{
			// No resend happens for -5300, -5301, -5302, -5 or -5350, or whenever a "9999" key was
			// present, whatever its value. A telegram rewritten before sending is therefore never
			// rewritten and sent again.
			if(nResultValue != -5300 && 
					nResultValue != -5301 && 
							nResultValue != -5302 && 
									nResultValue != -5 && 
											nResultValue != -5350 && szFlag == null) 
			{
				// A1, S1 거래에 한해서 수행
				if(szTrCode.compareTo("A1") == 0 || szTrCode.compareTo("S1") == 0)
				{ 
					SMTUtil.Log("MAIN", "MANGSANG START");
					
					szTelegram = MakeMangsang(szTelegram);
										
					m_SMTSocket.commSetServerType(szSvcType);
					m_SMTSocket.SocketMain(szTrCode, szTelegram);
					nResultValue = m_SMTSocket.ResultValue();
					
					// The resend outcome replaces the socket code, giving 10 when the second send
					// returns 0 or more and 20 otherwise. For example, A1 failing with -100 and
					// then succeeding yields 10.
					if(nResultValue > -1) nResultValue = 10; 
					else nResultValue = 20;
				}
			}
		}
				
		return nResultValue;
	}
	
	
	//Telegram 망상 전문   
	private String MakeMangsang(String szTelegram)
	{
		SMTUtil.Log2("MakeMangsang", "[MakeMangsang] MANGSANG START");
		
		// Keeps characters 0–26, writes "15" into positions 27–28 and keeps everything from 29 on,
		// so the length is unchanged. A telegram shorter than 29 characters throws
		// StringIndexOutOfBoundsException.
		String szMangsangTelegram = String.format("%s15%s", szTelegram.substring(0, 27), szTelegram.substring(29));
				
		SMTUtil.Log2("MakeMangsang", "[MakeMangsang] MANGSANG END");
		
		return szMangsangTelegram;
	}
	
	// Map parsing 데이터를 전문에 설정
	private int makeMapData(LinkedHashMap<String, String> sInDataMap) throws FileNotFoundException, IOException{
		
		//변수 생성
		int nResultValue = 0;
		
		String szKey				= null;
		int i = 0;
		
		// Keys are taken in the LinkedHashMap's insertion order, which fixes the index each field
		// gets. A null map throws NullPointerException.
		Object[] keys = sInDataMap.keySet().toArray();
		int	 pairCount = keys.length;

		//전문 정보 Buffer 초기화
		nResultValue = Native.setInitSMTTeleInfo();
		
		for (i = 0; i < pairCount; i++) 
		{
			szKey = (String)keys[i];
			SMTUtil.Log("MAIN","DATA = i"+i+") key (" + szKey + ")Data(" + sInDataMap.get(szKey) + "}"); 
			nResultValue = Native.setSMTTeleInfo(i, szKey, sInDataMap.get(szKey));
		}
		
		// When the "9999" value equals "9999", the caller's own 전문관리번호 entry is used; any other
		// value, or no key, takes SMTProperty.getNumber(). A null result gives -50.
		String szFlag = sInDataMap.get("9999");
		String szData = null;
		if(szFlag != null)
		{
			if(szFlag.compareTo("9999") == 0)
			{
				szData = sInDataMap.get("전문관리번호");
			}
			else
			{
				szData = SMTProperty.getNumber();
			}
		}
		else 
		{
			szData = SMTProperty.getNumber();
		}
		
		//전문 관리번호 설정
		if(szData == null)
		{
			return -50;
		}

		// After the loop i equals pairCount, so this entry takes the next index: three input pairs
		// use 0–2 and this one uses 3. If the map already holds 전문관리번호, that name is set twice.
		nResultValue = Native.setSMTTeleInfo(i, "전문관리번호", szData);

		return nResultValue;
	}
	
	/**
	 * Reads the whole file into memory in 4096-byte chunks. It returns null for a null name, a
	 * missing file or a read error, while a failed close still returns the data.
	 */
	public byte[] ImageLoad(String szFileName)
	{
		if(szFileName == null) return null;
		
		int readlen = 0;
		byte[] buf = new byte[4096];
		FileInputStream in = null;
		
		try {
			in = new FileInputStream(szFileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			while((readlen = in.read(buf)) != -1){
				baos.write(buf, 0, readlen);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}
	
	public String SMT_GetVersion()
	{
		// Both constructors log this fixed string, which comes from no native call.
		return "SMTVER20130625(POS)";
	}
	
}//end class

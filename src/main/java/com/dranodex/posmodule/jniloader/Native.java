/*
 * Declares the static JNI entry points of the native engine, and the private constructor blocks
 * creating instances. The calls share state inside the native library. MainTrans fills fields by
 * index, builds a telegram from them and then reads getLength to judge the last call. Each native
 * name must match a symbol exported for this package and class.
 */
package com.dranodex.posmodule.jniloader;

public class Native {

	private Native() {}
	
	// 전문 데이터 관련 JNI 메서드
	public static native int SMTBufferClear(); 
	public static native int setInitSMTTeleInfo();
	public static native int setSMTTeleInfo(int nIndex,String szName,String szValue);
	public static native int getLength();
	public static native String SMTGetTeleItem(String szName);
	public static native String SMTSignEncryptKey(String szEncryptKey,int iSandData[],int ori_sign_buf[][]);
	public static native String SMTTeleBuild(String szTrCode,String szEpValue,int nWorkingKey_len);
	public static native String OCBEnc(String szOcbNumber);	
	public static native int SMTTeleParser(String szMsg,String szEpValue);
	public static native int SMTKeySet(String szKeyID,String szKeyName);
	public static native int SMTMakeSign(String hashBin, int hashBin_len, String signBuf);
}

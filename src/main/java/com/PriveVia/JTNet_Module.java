/*
 * Loads the native PriveVia library when the class is first used, and its two public methods pass
 * their arguments unchanged to native functions and return their int results.
 */
package com.PriveVia;

public class JTNet_Module {
	static {
		System.loadLibrary("PriveVia");
	}
	public int GF_Encrypt(byte[] pvContent, byte[] pvOutPut)
	{
		return Sign_Encrypt(pvContent,pvOutPut);
	}
	
	public int AuthProc(String licensekey, int iEncode_Flag,byte[] outEncode_ID,byte[] pvOutPut)
	{
		return JTNet_Auth(licensekey,iEncode_Flag,outEncode_ID,pvOutPut);
	}

	private native int  JTNet_Auth(String licensekey, int iEncode_Flag,byte[] outEncode_ID, byte[] pvOutPut);
	private native int  Sign_Encrypt(byte[] pvContent, byte[] pvOutPut);
}

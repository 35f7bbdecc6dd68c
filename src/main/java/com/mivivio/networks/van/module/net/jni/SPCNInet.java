/*
 * Declares native methods of the SPCNINET-jni library, and their behaviour lives entirely in
 * native code. The Java side keeps no state; it only forwards byte arrays, offsets, sizes and
 * numeric fields and returns whatever native code gives back. The static block loads the library
 * when the class is initialized, so every method here depends on that load having succeeded.
 */
package com.mivivio.networks.van.module.net.jni;

public class SPCNInet {
	
	/**
	 * Takes one data array and a second array, each with its own offset and size, plus a wait
	 * time. RequestApproval2 has the same parameters with an extra header array first.
	 */
	public native byte[] RequestApproval(byte[] encryptData, int encryptOffset, int encryptSize,byte[] decryptData, int decryptOffset, int decryptSize, int waitTime);
	public native byte[] RequestApproval2(byte[]header,byte[] encryptData, int encryptOffset, int encryptSize,byte[] decryptData, int decryptOffset, int decryptSize, int waitTime);
	/**
	 * makeNC and makeNA share their first nine parameters, including a short key serial and three
	 * long fields, and differ only in the trailing arrays.
	 */
	public native byte[] makeNC(byte[] terminalID, byte[] accountNo, byte[] dataSFID, byte[] CAT,byte[] formatVersion, short keySerial, long keyID, long sfid, long param1, byte[] accountType, byte[] transactionType, byte[] param2, byte[] tAmount);
	public native byte[] makeNA(byte[] terminalID, byte[] accountNo, byte[] dataSFID, byte[] CAT,byte[] formatVersion, short keySerial, long keyID, long sfid, long param1, byte[] inNo, byte[] bookSeq);
	public native byte[] makedn(byte[] terminalID, byte[] accountNo, byte[] dataSFID, byte[] tAmount,byte[] dataCAT, byte[] accountType, byte[] transactionType, byte[] param);
	public native byte[] makebq(byte[] terminalID, byte[] accountNo, byte[] dataSFID, byte[] password,byte[] CAT, long keyID, long sfid, long param1, byte[] param2);
	public native byte[] makept(byte[] terminalID, byte[] accountNo, byte[] tAmount, byte[] inAmount,byte[] outAmount, byte[] dataSFID, long param1, byte[] password, byte[] CAT, byte[] accountType, byte[] transactionType, byte[] param2);
	public native byte[] makeli(byte[] terminalID, byte[] accountNo, byte[] dataSFID, byte[] CAT,byte[] formatVersion, byte[] reserved1, byte[] reserved2, byte[] reserved3);
	public native byte[] makebs(byte[] terminalID, byte[] accountNo, byte[] dataSFID, byte[] CAT,byte[] formatVersion, long keyID, long sfid, long param1, byte[] param2, byte[] param3, byte[] param4, byte[] param5);
	/**
	 * Each takes a single signature array and returns the array that native code produces from it.
	 */
	public native byte[] makeRAWsignToData(byte[]signData);
	public native byte[] makeBMPsignToData(byte[]signData);
	public native int sendTest();
	
	static {
		try {
			System.loadLibrary("SPCNINET-jni");
		} catch (Exception e) {
			System.err.println("error while loading library");
			System.err.println("\t:" + e.toString());
			System.exit(1);
		}
	}
}

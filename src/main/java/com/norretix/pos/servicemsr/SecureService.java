/*
 * Encrypts and decrypts strings with AES under the fixed KEY and passes ciphertext around as hex
 * text, so decrypt(encrypt(s)) returns s.
 */
package com.norretix.pos.servicemsr;

import android.util.Log;

import com.norretix.pos.util.HexUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecureService {
	
	private static final String TAG = "SecureService";
	
	public static String ALGORITHM = "AES";

	/**
	 * Its bytes come from the platform default charset, so its encoded length sets the AES key
	 * size.
	 */
	public static String KEY = "01234567890123456789012345678901";
 
	public static String encrypt(String value) {
		
		SecretKeySpec sks;
		
		sks = new SecretKeySpec(KEY.getBytes(),ALGORITHM);
		byte[] encrypted = null;
		
		try {
			// Only the algorithm is named, so mode and padding are the provider defaults; encrypt
			// and decrypt must keep the same transformation.
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			
			cipher.init(Cipher.ENCRYPT_MODE, sks);
			
			encrypted = cipher.doFinal(value.getBytes());
		} catch (Exception e) {
			// A failure is only logged, and the method continues with a null array.
			Log.e(TAG, e.toString());
		}
		
		String encValue = HexUtils.byteArrayToHexString(encrypted);
		
		return encValue;
	}
 
	public static String decrypt(String encrypted) {
		
		SecretKeySpec sks = new SecretKeySpec(KEY.getBytes(),ALGORITHM);
		
		byte[] decrypted = null;
		
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, sks);
			decrypted = cipher.doFinal(HexUtils.hexToByteArray(encrypted));
			
		} catch (Exception e) {
			// A failure is only logged, and the method continues with a null array.
			Log.e(TAG, e.toString());
		}
		
		String decValue = new String(decrypted);
		
		return decValue;
	}
 
}

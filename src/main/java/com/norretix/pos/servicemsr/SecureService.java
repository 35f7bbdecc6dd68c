/*
 * Encrypts strings to hex text and back with AES under one fixed key. encrypt puts the cipher's IV
 * in front of the ciphertext and hex-encodes the result. decrypt hex-decodes its input, reads the
 * first block as the IV and decrypts the rest. Both methods log crypto exceptions instead of
 * throwing them.
 */
package com.norretix.pos.servicemsr;

import android.util.Log;

import com.norretix.pos.util.HexUtils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureService {
	
	private static final String TAG = "SecureService";
	
	public static String ALGORITHM = "AES";

	// CBC under a fresh random IV, which goes ahead of the ciphertext
	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static final String KEY = "01234567890123456789012345678901";
 
	public static String encrypt(String value) {
		
		SecretKeySpec sks;
		
		sks = new SecretKeySpec(KEY.getBytes(),ALGORITHM);
		byte[] encrypted = null;
		
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			
			cipher.init(Cipher.ENCRYPT_MODE, sks);
			
			// No IV was passed to init, so the cipher made one, and it must be read back here.
			byte[] iv = cipher.getIV();
			byte[] body = cipher.doFinal(value.getBytes());
			// The IV is copied into a longer array to leave room for the body. For example, a
			// 16-byte IV and a 32-byte body give 48 bytes, which is 96 hex characters.
			encrypted = Arrays.copyOf(iv, iv.length + body.length);
			System.arraycopy(body, 0, encrypted, iv.length, body.length);
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		
		String encValue = HexUtils.byteArrayToHexString(encrypted);
		
		return encValue;
	}
 
	public static String decrypt(String encrypted) {
		
		SecretKeySpec sks = new SecretKeySpec(KEY.getBytes(),ALGORITHM);
		
		byte[] decrypted = null;
		
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			byte[] data = HexUtils.hexToByteArray(encrypted);
			// The AES block size is 16 bytes, which matches the IV prefix that encrypt writes.
			int ivLength = cipher.getBlockSize();
			cipher.init(Cipher.DECRYPT_MODE, sks, new IvParameterSpec(data, 0, ivLength));
			decrypted = cipher.doFinal(data, ivLength, data.length - ivLength);
			
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		
		String decValue = new String(decrypted);
		
		return decValue;
	}
 
}

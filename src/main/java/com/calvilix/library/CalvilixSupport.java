/*
 * Wraps a native library with Android helpers: a settings store on CalvilixDbHelper's table, AES
 * decoding of hex text, a blocking spinner dialog, external-storage checks, EUC-KR byte-length
 * string handling and a check for the signing app. The constructor opens one writable connection
 * into svkdb, which getPropertyDB, setPropertyDB and setDeviceNumDB all use, so closeDb belongs
 * after the last of those calls. The static block loads the native library when the class is
 * initialized, before any native method can run.
 */
package com.calvilix.library;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CalvilixSupport {
	protected String mIniDir      = "";
	protected String mLogDir      = "";
	
	private String cryptKey       = "";
	
	
	private ProgressDialog mProgressDialog = null;
	
	static {
		System.loadLibrary("starvanlib");
	}
	
	private SQLiteDatabase svkdb = null;
	
	/**
	 * The settings directory is the app's internal files directory. The log directory sits under
	 * external storage and is only created later, by getAvailableExternalStorage.
	 */
	public CalvilixSupport(Context context) {
		if ( context == null )
			throw new IllegalArgumentException("context cannot be null");
		
		mIniDir   = context.getFilesDir().toString();
		mLogDir   = Environment.getExternalStorageDirectory().toString() + "/SvkLog";
		// Each instance opens its own writable handle, and getWritableDatabase creates or upgrades
		// the database on the first open.
		if(svkdb == null) svkdb = (new CalvilixDbHelper(context)).getWritableDatabase();
	}
	
	public void closeDb(){
		if(svkdb != null){
			svkdb.close();
		}
	}

	/**
	 * The column name is formatted into the SQL text, while the device number is bound as a
	 * parameter. The result is defVal when no row matches or any exception occurs. A matching row
	 * whose column is NULL gives null, not defVal.
	 */
	@SuppressLint("DefaultLocale")
	private String getPropertyDB(String key, String defVal, String device_num) {
		String ret  = defVal;
		
		try {
			String sql = String.format("SELECT %s FROM %s WHERE %s = ?",
					key,
					CalvilixDbHelper.TABLE_SVK_INI,
					CalvilixDbHelper.ROW_DEVICE_NUM);
			Cursor cursor = svkdb.rawQuery(sql, new String[] { device_num });
			cursor.moveToFirst();
			ret = cursor.getCount() == 0 ? defVal : cursor.getString(0);
			cursor.close();
			
		} catch (Exception e) {}
		
		return ret;
	}
	
	/**
	 * Updates one column of the row with the given device number inside a transaction. If no row
	 * matches, nothing changes and nothing is logged. Exceptions are logged and swallowed.
	 */
	private void setPropertyDB(String key, String val, String device_num) {
		
		try {
			svkdb.beginTransaction();
			try {
			String sql = String.format("UPDATE %s SET %s = ? WHERE %s = ?",
					CalvilixDbHelper.TABLE_SVK_INI,
					key,
					CalvilixDbHelper.ROW_DEVICE_NUM);
			svkdb.execSQL(sql, new Object[] { val, device_num });
			svkdb.setTransactionSuccessful();
			} finally {
			// endTransaction runs even if execSQL throws, so the transaction is not left open.
			svkdb.endTransaction();
			}
			
		} catch (Exception e) { Log.e("CalvilixSupport", "(setProperty)" + e.toString()); }
	}
	
	/**
	 * Replaces any row for this number with a fresh one holding TEST, the number and empty strings
	 * elsewhere, which resets that device's other settings. For example, setting msip for device
	 * 1234 and then calling this leaves msip empty.
	 */
	@SuppressLint("DefaultLocale")
	private void setDeviceNumDB(String number) {
		
		try {
			
			boolean isFind = false;
			String sql = String.format("SELECT %s FROM %s WHERE %s = ?",
					CalvilixDbHelper.ROW_DEVICE_NUM,
					CalvilixDbHelper.TABLE_SVK_INI,
					CalvilixDbHelper.ROW_DEVICE_NUM);
			
			Cursor cursor = svkdb.rawQuery(sql, new String[] { number });
			cursor.moveToFirst();
			isFind = cursor.getCount() == 0 ? false : true;
			cursor.close();
			
			// The delete and the insert share one transaction. If the insert throws,
			// setTransactionSuccessful is skipped and endTransaction rolls the delete back, so the
			// old row survives.
			svkdb.beginTransaction();
			try {
			if(isFind){
				svkdb.execSQL(String.format("DELETE FROM %s WHERE %s = ?", 
						CalvilixDbHelper.TABLE_SVK_INI,
						CalvilixDbHelper.ROW_DEVICE_NUM), new Object[] { number });
			}
			// The number is bound to the second placeholder, which matches the device-number
			// column's position.
			svkdb.execSQL(String.format("INSERT INTO %s VALUES ('%s', ?, '%s', '%s', '%s', '%s', '%s', '%s', '%s')",
					CalvilixDbHelper.TABLE_SVK_INI, "TEST","","","","","","",""), new Object[] { number });
			svkdb.setTransactionSuccessful();
			} catch (Exception e) { Log.e("CalvilixSupport", "(setDeviceNum)" + e.toString());
			} finally {
			svkdb.endTransaction();
			}
			
		} catch (Exception e) {}
	}
	
	public void setCryptKey(String key) {
		cryptKey = key;
	}
	
	private String getCryptKey() {
		return cryptKey;
	}
	
	/**
	 * Turns the hex text into ciphertext, derives an AES key from the key text's default-charset
	 * bytes and decrypts with the byte overload. A null or empty key, empty ciphertext, or failed
	 * or empty decryption gives an empty string. A non-hex pair throws from toByte.
	 */
	private String sobCryptDecode(String Key, String Value) {		
		String result = "";
		byte[] raw = getRawKey(Key.getBytes());
		
		if(raw == null){
			return result;
		}else{
			if(raw.length == 0) return result;
		}
		
		byte[] encrypted = toByte(Value);
		
		if(encrypted.length == 0) return result;
		
		byte[] decoded = sobCryptDecode(raw, encrypted);
		
		if(decoded == null){
			return result;
		}else{
			if(decoded.length == 0) return result;
		}
		
		result  = new String(decoded);
		
		return result;
	}
	
	/**
	 * Seeds a SHA1PRNG SecureRandom with the given bytes and lets a 128-bit AES KeyGenerator draw
	 * from it, producing a 16-byte key. Any exception returns null.
	 */
	private byte[] getRawKey(byte[] seed){
		byte[] result = null;
		
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
			sr.setSeed(seed);
			kgen.init(128, sr);
			SecretKey skey = kgen.generateKey();
			result = skey.getEncoded();
		}catch(Exception e){}
		
		return result;
	}
	
	private byte[] sobCryptDecode(byte[] raw, byte[] encrypted){
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		
		Cipher cipher = null;
		
		byte[] result = null;
		
		try {
			// The bare "AES" transformation uses the provider's default mode and padding. Any init
			// or decryption error, such as bad padding, leaves result null.
			cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			result = cipher.doFinal(encrypted);
		}catch(Exception e){}
		
		return result;
	}
	
	/**
	 * Parses two hex digits per byte. For "0aff", len is 2 and the result is {0x0a, (byte)0xff},
	 * because byteValue keeps the low eight bits of 255. A trailing odd digit is dropped.
	 */
	private byte[] toByte(String hexString) {
		int len = hexString.length()/2;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++)
			result[i] = Integer.valueOf(hexString.substring(2*i, 2*i+2),16).byteValue();
		return result;
	}
	
	/**
	 * Each call builds a new dialog and replaces the reference, so hideProgress dismisses only the
	 * latest one. setCancelable(false) stops the user from dismissing it.
	 */
	public void showProgress(Context context, String message) {
		if ( context == null )
			throw new IllegalArgumentException("context cannot be null");

		mProgressDialog = new ProgressDialog(context);
		
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setMessage(message);
		mProgressDialog.show();
	}
	
	public void hideProgress() {
		 if ( mProgressDialog != null ) mProgressDialog.dismiss();
	}
	
	public boolean chkExternalStorage() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
	}
	
	/**
	 * Returns free megabytes: free blocks times block size, widened to long before multiplying,
	 * then divided by 1048576. For example, 500000 blocks of 4096 bytes give 1953. It also creates
	 * the log directory, and yields 0 when storage isn't mounted or any call throws.
	 */
	public int getAvailableExternalStorage() {
		int totSize = 0;
		try {
			if (chkExternalStorage()) {
				StatFs fsavi = new StatFs(Environment.getExternalStorageDirectory().getPath());
				
				File file = new File(mLogDir);
				if (!file.isDirectory()) file.mkdirs();
				
				totSize = (int) ((long)fsavi.getFreeBlocks() * fsavi.getBlockSize() / 1048576);
			}
		} catch (Exception e) {
			totSize = 0;
		}
		return totSize;
	}

	/**
	 * Counts EUC-KR bytes rather than characters, so a Hangul syllable counts as two. Returns -1
	 * if the charset is unsupported.
	 */
	public int getSvkLength(String str) {
		int nSize = -1;
		try {
			byte[] buff = str.getBytes("EUC-KR");

			nSize = buff.length;
		} catch (UnsupportedEncodingException e) {	}
		
		return nSize;
	}
	
	/**
	 * Copies nSize bytes starting at byte nStart of the EUC-KR form and decodes them. It returns
	 * an empty string when nStart + nSize exceeds the byte length. A range that splits a two-byte
	 * character does not decode back to that character.
	 */
	public String getSvkStringByLength(String str, int nStart, int nSize) {
		String rtnstr = "";
		byte buff[];
		
		try {
			buff = str.getBytes("EUC-KR");
		} catch (UnsupportedEncodingException e) {	return rtnstr; }
		
		int totSize = buff.length;
		
		byte[] rtn = new byte[nSize];
		
		if(totSize < (nStart + nSize))
			return rtnstr;
		
		int j = 0;
		for(int i=nStart; i<(nStart+nSize); i++){
			rtn[j] = buff[i];
			j++;
		}
		
		try {
			rtnstr = new String(rtn, "EUC-KR");
		} catch (UnsupportedEncodingException e) {	}
		
		return rtnstr;
	}
	
	public String getSvkSignAppName() {
		return "com.calvilix.svksign";
	}
	
	public String getSvkSignAppSignClassName() {
		return "com.calvilix.svksign.ActivitySignMain";
	}
	
	public String getSvkSignAppPasswdClassName() {
		return "com.calvilix.svksign.ActivityPasswdMain";
	}
	
	/**
	 * Scans installed packages, including those reported through GET_UNINSTALLED_PACKAGES, for an
	 * exact match with getSvkSignAppName.
	 */
	public boolean chkSvkSignApp(Context context) {
		if ( context == null )
			throw new IllegalArgumentException("context cannot be null");
		
		PackageManager pm = context.getPackageManager();
		
		List<PackageInfo> appList = pm.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		int arraySize = appList.size();
		
		boolean noErr = false;
		for (int i = 0; i < arraySize; i++) {
			if(getSvkSignAppName().compareTo(appList.get(i).packageName) == 0){
				noErr = true;
				break;
			}
		}
		
		return noErr;
	}
	
	public native  String Svk_M_Pos(String siteName, String amount, int installment, String cardNum, boolean svkSign);
	
	public native int Svk_M_SignPadChk(int mode, int status, byte[] bmpSign);
	
	public native int Svk_M_SignPadMsg(int mode, String command, byte[] response);
}

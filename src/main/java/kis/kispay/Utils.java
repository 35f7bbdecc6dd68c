/*
 * Holds shared constants and string, VAT and settings helpers. Settings live in two separate
 * stores: a private SharedPreferences file named "Configuration", and a properties file at
 * KIS/Config.ini under external storage. The two getConfig/setConfig pairs never read each other's
 * data. The padding helpers and SubStr build strings of a set width. parseStringByBytes cuts an
 * EUC-KR byte sequence without splitting a two-byte character.
 */
package kis.kispay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class Utils {
	/**
	 * Seventeen codes with distinct consecutive values, 0 through 16.
	 */
	static final int REQUEST_CODE_CARDNO  = 0;
	static final int REQUEST_CODE_VALIDDATE = 1;
	static final int REQUEST_CODE_VATAMT = 2;
	static final int REQUEST_CODE_PERIOD = 3;
	static final int REQUEST_CODE_AMOUNT = 4;
	static final int REQUEST_CODE_SVCAMOUNT = 5;
	static final int REQUEST_CODE_ORGDATE = 6;
	static final int REQUEST_CODE_ORGAUTHNO = 7;
	static final int REQUEST_CODE_SIGNPAD = 8;
	static final int REQUEST_CODE_RESULT = 9;
	static final int REQUEST_CODE_MSR = 10;
	static final int REQUEST_CODE_PRINTER = 11;
	static final int REQUEST_CODE_VATRATE = 12;
	static final int REQUEST_CODE_SMS = 13;
	static final int REQUEST_CODE_EMAIL = 14;
	static final int REQUEST_CODE_PASSWORD1 = 15;
	static final int REQUEST_CODE_PASSWORD2 = 16;

	/**
	 * Labels for selection lists; each entry begins with its 1-based position followed by ". ".
	 */
	static final String[] items_msr = {"1. MSR Type I", "2. MSR Type II", "3. MSR Type III"};
	static final String[] items_printer = {"1. Printer Type I", "2. Printer Type II", "3. Printer Type III"};
	static final String[] items_vatrate = {"1. \ufffd\ufffd(\ufffd\u03b0\ufffd\ufffd\ufffd10%)", "2. \ufffd\u9f3c"};
	static final String[] items_yn = {"1. \ufffd\ufffd\ufffd", "2. \ufffd\ufffd\ufffd\ufffd"};
	static final String[] items_cashgubun =	{
		"1. \ufffd\u04ba\ufffd\ufffd\ufffd \ufffd\u04b5\ufffd\ufffd\ufffd\ufffd", "2. \ufffd\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"
	};
	static final String[] items_point_use_gubun =	{
		"1. \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", "2. \ufffd\ufffd\ufffd\ufffd\u01f0 \ufffd\ufffd\ufffd\ufffd"
	};
	static final String[] items_point_deposit_gubun =	{
			"1. \ufffd\ufffd\ufffd\u0770\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd", "2. \ufffd\u017f\ufffd\ufffd\ufffd\ufffd \ufffd\ufffd \ufffd\ufffd", "3. \ufffd\ufffd\ufffd\ufffd \ufffd\ufffd"
	};

	
	/**
	 * Keeps characters 0-7, puts "****" in place of characters 8-10, then keeps characters 11 up
	 * to 12 before the end. The string needs at least 23 characters, or substring throws. At
	 * exactly 23 the tail is empty, giving the first 8 characters plus "****".
	 */
	public static String MaskCardNo(String str) {
		return str.substring(0, 8) + "****" +str.substring(11, str.length()-12);
	}

	// Reads a setting from SharedPreferences
	public static String getConfig(Context context, String name) {
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences pref = context.getSharedPreferences("Configuration", 0);
		// A key that was never set yields "".
		return pref.getString(name, "");
	}

	// Writes a setting to SharedPreferences
	public static int setConfig(Context context, String name, String setting) {
		SharedPreferences pref = context.getSharedPreferences("Configuration", 0);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(name, setting);
		// commit writes synchronously; its result is not checked, and the method always returns 0.
		editor.commit();
		return 0;
	}
		
	// Reads a setting from /KIS/Config.ini on external storage
	public static String getConfig(String name) {
		String SD_CARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
		FileInputStream default_fis;
		Properties properties = new Properties();

		try {
			default_fis = new FileInputStream(SD_CARD_PATH +
					"/KIS/Config.ini");
			properties.load(default_fis);
			default_fis.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing or unreadable file yields "".
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		// If the file loads but has no such key, this returns null rather than "".
		return properties.getProperty(name);
	}

	// Writes a setting to /KIS/Config.ini on external storage
	public static int setConfig(String name, String setting) {
		FileOutputStream default_fos;

		String SD_CARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
		(new File(SD_CARD_PATH + "/KIS")).mkdir();
		// The existing settings are loaded first, so the stored file keeps them alongside this
		// key.
		Properties properties = new Properties();
		try {
			// Reading first keeps every other stored key; if the file cannot be read, only this
			// one key is written.
			FileInputStream default_fis = new FileInputStream(SD_CARD_PATH + "/KIS/Config.ini");
			properties.load(default_fis);
			default_fis.close();
		} catch (IOException e) {
			// no earlier file or unreadable: start from an empty set
		}
		properties.put(name,"default");
		// setProperty replaces the value put just before, so the stored value is setting.
		properties.setProperty(name, setting);

		try {
			default_fos = new FileOutputStream(SD_CARD_PATH +
					"/KIS/Config.ini");
			try {
				// store rewrites the whole file, with "Configuration" as its header comment.
				// Failures are only printed, and the method still returns 0.
				properties.store(default_fos, "Configuration");
			} catch (IOException e) {
				e.printStackTrace();
			}
			default_fos.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return 0;
	}
	
	// VAT contained in a gross amount at the given rate (percent)
	public static int GetVatAmt(int tran_amount, int nVatRate) {
		// Treats tran_amount as including VAT and extracts the tax part. Example: 11000 at rate 10
		// gives 11000 - 11000/1.1 = 1000, and 1000 gives 1000 - 909.09 = 90.91, rounded to 91. A
		// rate of 0 gives 0.
		float vatrate = (nVatRate/100f) + 1;
		float vatamt = tran_amount - (tran_amount / vatrate);
		int	res = Math.round(vatamt);
		return res;
	}
	
	/**
	 * Substring that pads the target with spaces when it is shorter than the requested range.
	 */
	public static String SubStr(String szTarget, int pszOilyByte, int pszOilnByte)
	{
		// If either argument is negative, the target is returned unchanged.
		if ( pszOilyByte >= 0 && pszOilnByte >= 0  ) {
			// Padding to start plus length first keeps substring in range. Example: SubStr("ABC",
			// 1, 4) pads to "ABC  " and returns "BC  ".
			szTarget = rightPad(szTarget, " ", pszOilnByte + pszOilyByte);
			szTarget = szTarget.substring( pszOilyByte, pszOilyByte + pszOilnByte);
		}
		return szTarget;
	}

	public static String rightPad(String alignKey, String alignVal, int alignLen) 
	{
	  String temp = "";

	  // The fill must be exactly one character; anything else returns an empty string.
	  if( alignVal.length() != 1 ) return "" ;
	  // A longer key is returned untruncated, so the result can exceed alignLen. An equal length
	  // returns the key unchanged. Example: rightPad("7", " ", 3) gives "7  ".
	  if( alignKey.length() > alignLen ) return alignKey ;

	  for( int i = alignKey.length(); i < alignLen; i++ )
	    temp = temp + alignVal;

	  return (alignKey + temp) ;
	}

	/**
	 * Mirror of rightPad with the fill in front. Example: leftPad("7", "0", 3) gives "007".
	 */
	public static String leftPad(String alignKey, String alignVal, int alignLen) 
	{
	  String temp = "";

	  if( alignVal.length() != 1 ) return "" ;
	  if( alignKey.length() > alignLen ) return alignKey ;

	  for( int i = alignKey.length(); i < alignLen; i++ )
	    temp = temp + alignVal;

	  return (temp + alignKey) ;    
	}  
	
	// Splits the EUC-KR bytes into chunks of parseLen without cutting a double-byte character; returns the first chunk
	public static String parseStringByBytes(String ptrSource, int startPos, int parseLen)
	{
	    String[] retVal = null;

	    if (ptrSource == null) {
	        return null;
	    }

	    try {
	        // Lengths below are EUC-KR byte counts, not character counts.
	        byte[] source = ptrSource.getBytes("euc-kr");
	        int totalLen = source.length;

	        // When the bytes fit within parseLen, the source string is returned whole and startPos
	        // is not used.
	        if(totalLen > parseLen)
	        {
	            // Ceiling division: 7 bytes with parseLen 3 gives 2 + 1 = 3 chunks.
	            int parseCount = totalLen / parseLen + ( (totalLen % parseLen == 0)?0:1);
	            retVal = new String[parseCount];
	            for(int i = 0; i < retVal.length; i++) 
	            {
	                int copyLen = 0;
	                // The last chunk takes only the bytes that remain.
	                if((startPos + parseLen) > source.length)
	                {
	                    copyLen = source.length - startPos;
	                }
	                else
	                {
	                    copyLen = parseLen;
	                }
	                int countKor = 0;
	                for ( int j=0; j<copyLen; j++ ) {
	                	// Bytes with the high bit set are counted as halves of two-byte
	                	// characters.
	                	if ( (source[startPos+j] & 0x80) != 0 ) 
	                		countKor++;
	                }
	                // an odd count of high bytes means the last character would be split
	                if ( countKor % 2 != 0 )
	                	copyLen -= countKor % 2;
	                // Example: the three Hangul syllables "가나다" are 6 bytes. With parseLen 3 from
	                // 0, the chunk holds 3 high bytes, which is odd, so copyLen drops to 2 and the
	                // chunk decodes to "가".
	                retVal[i] = new String(source, startPos, copyLen, "euc-kr");
	                // The next chunk starts right after the bytes actually taken, so a dropped
	                // byte begins the next chunk.
	                startPos += copyLen;

	            }
	        }
	        else
	        { 
	            retVal = new String[1];
	            retVal[0] = ptrSource;
	        }
	    }
	    catch(Exception ex ) { 

	    }
	    
	    // Only the first chunk is returned; the later ones are computed but not exposed.
	    return retVal[0];
	}	
}

/*
 * Encrypts Track2-style card data. The account part before '=' is right-padded with 'F' to 16
 * bytes and encrypted by DESCard1 under a key from a static table, and then each of the first 16
 * result bytes is folded with the key into a digit or uppercase letter through sub2 and sub1. The
 * four expiry characters after '=' are folded with the key the same way, without DES. cryptTrack2
 * and cryptCard_KCP return account, '=', expiry and any trailing data. The _Cash variants encrypt
 * only the account part, and cryptCard_KCP_Cash can also reverse it. Other exceptions raised
 * inside the try blocks are rethrown as KcpGenException with a null code.
 */
package kr.dratelix.java.van;

import kr.dratelix.java.exception.KcpGenException;

public class CryptTrack2Data {
	/**
	 * The first 16 characters of an entry are the DES key bytes and the first 4 fold the expiry;
	 * the index is key_NO, or always 1 in the KCP methods.
	 */
	private static final String[] m_straKeyTable = {
		"KEY_PLACEHOLD000","KEY_PLACEHOLD001","KEY_PLACEHOLD002","KEY_PLACEHOLD003","KEY_PLACEHOLD004","KEY_PLACEHOLD005",
		"KEY_PLACEHOLD006","KEY_PLACEHOLD007","KEY_PLACEHOLD008","KEY_PLACEHOLD009","KEY_PLACEHOLD010","KEY_PLACEHOLD011",
		"KEY_PLACEHOLD012","KEY_PLACEHOLD013","KEY_PLACEHOLD014","KEY_PLACEHOLD015","KEY_PLACEHOLD016","KEY_PLACEHOLD017",
		"KEY_PLACEHOLD018","KEY_PLACEHOLD019","KEY_PLACEHOLD020","KEY_PLACEHOLD021","KEY_PLACEHOLD022","KEY_PLACEHOLD023",
		"KEY_PLACEHOLD024","KEY_PLACEHOLD025","KEY_PLACEHOLD026","KEY_PLACEHOLD027","KEY_PLACEHOLD028","KEY_PLACEHOLD029",
		"KEY_PLACEHOLD030","KEY_PLACEHOLD031","KEY_PLACEHOLD032","KEY_PLACEHOLD033","KEY_PLACEHOLD034","KEY_PLACEHOLD035",
		"KEY_PLACEHOLD036","KEY_PLACEHOLD037","KEY_PLACEHOLD038","KEY_PLACEHOLD039","KEY_PLACEHOLD040","KEY_PLACEHOLD041",
		"KEY_PLACEHOLD042","KEY_PLACEHOLD043","KEY_PLACEHOLD044","KEY_PLACEHOLD045","KEY_PLACEHOLD046","KEY_PLACEHOLD047",
		"KEY_PLACEHOLD048","KEY_PLACEHOLD049","KEY_PLACEHOLD050","KEY_PLACEHOLD051","KEY_PLACEHOLD052","KEY_PLACEHOLD053",
		"KEY_PLACEHOLD054","KEY_PLACEHOLD055","KEY_PLACEHOLD056","KEY_PLACEHOLD057","KEY_PLACEHOLD058","KEY_PLACEHOLD059",
		"KEY_PLACEHOLD060","KEY_PLACEHOLD061","KEY_PLACEHOLD062","KEY_PLACEHOLD063","KEY_PLACEHOLD064","KEY_PLACEHOLD065",
		"KEY_PLACEHOLD066","KEY_PLACEHOLD067","KEY_PLACEHOLD068","KEY_PLACEHOLD069","KEY_PLACEHOLD070","KEY_PLACEHOLD071",
		"KEY_PLACEHOLD072","KEY_PLACEHOLD073","KEY_PLACEHOLD074","KEY_PLACEHOLD075","KEY_PLACEHOLD076","KEY_PLACEHOLD077",
		"KEY_PLACEHOLD078","KEY_PLACEHOLD079","KEY_PLACEHOLD080","KEY_PLACEHOLD081","KEY_PLACEHOLD082","KEY_PLACEHOLD083",
		"KEY_PLACEHOLD084","KEY_PLACEHOLD085","KEY_PLACEHOLD086","KEY_PLACEHOLD087","KEY_PLACEHOLD088","KEY_PLACEHOLD089",
		"KEY_PLACEHOLD090","KEY_PLACEHOLD091","KEY_PLACEHOLD092","KEY_PLACEHOLD093","KEY_PLACEHOLD094","KEY_PLACEHOLD095",
		"KEY_PLACEHOLD096","KEY_PLACEHOLD097","KEY_PLACEHOLD098","KEY_PLACEHOLD099","KEY_PLACEHOLD100","KEY_PLACEHOLD101",

	};

	
	/**
	 * <p>
	 * Track2 Data Encrypt
	 * </p>
	 * 
	 * @category public
	 * @methodName: cryptTrack2( String data, int type, int key_NO )
	 * @param data: Track2 Data for Encrypt
	 * @param type: Type of Enc/Dec
	 * @param key_NO: Key table index
	 * @return
	 * @throws KcpGenException 
	 */
	public static String cryptTrack2( String data, int type, int key_NO ) throws KcpGenException
	{
		String mssg = "";
		String data1 = "";
		String data2 = "";
	
		//1. Data Setting
		int position = data.indexOf( "=" );
		// With no '=', position is -1 and substring throws; data2 needs four characters after '='.
		// For "1234=5678abc" this gives data1 "1234", data2 "5678" and the suffix "abc".
		data1 = data.substring( 0, position );			// 계좌번호
		data2 = data.substring( position + 1, position + 5 );	// 만기년월
	
		//2. Track2 Encrypt
		try {
			// The inner call ends with the folded expiry, so appending from position+5 puts back
			// whatever followed the four expiry characters.
			mssg = cryptTrack2( data1, data2, type, key_NO) + data.substring( position + 5 );
		} catch ( KcpGenException e ) {
			//4. Service Protocol Exception
			throw e;
		}
		return mssg;
	}
	
	public static String cryptTrack2( String data1, String data2, int type, int key_NO ) throws KcpGenException
	{
		String target_key  = "";
		String target_key2 = "";
		byte[] bResult;
		byte[] callbyte;
	
		// This lookup is outside the try, so a bad key_NO throws ArrayIndexOutOfBoundsException
		// unwrapped.
		target_key  = m_straKeyTable[ key_NO ];
		byte[] key_byte = target_key.substring( 0, 16 ).getBytes();
		byte[] key_byte2 = m_straKeyTable[ key_NO ].substring( 0, 4 ).getBytes();
	
		// A shorter account is copied over 16 'F' bytes, so "1234" becomes "1234FFFFFFFFFFFF"; a
		// longer one is passed whole.
		if( data1.length() < 16 ) {
			callbyte = "FFFFFFFFFFFFFFFF".getBytes();
			System.arraycopy( data1.getBytes(), 0, callbyte, 0, data1.length() );
		} else {
			callbyte = data1.getBytes();
		}
	
		try {
			bResult = new DESCard1( key_byte ).encrypt( callbyte );
	
			//계좌번호 암호화
			for (int i = 0; i < 16; i++) {
				bResult[i] = (byte) ((sub2(bResult[i]) + sub2(key_byte[i])) % 36);
				bResult[i] = sub1(bResult[i]);
			}
	
			//유효년월 암호화
			byte[] byte2 = data2.getBytes();
			byte[] key_byte3 = new byte[4];
	
			// The expiry gets no DES step, only the same fold against the key's first four bytes;
			// data2 must have at least four bytes.
			for (int i = 0; i < 4; i++) {
				key_byte3[i] = (byte) ((sub2(byte2[i]) + sub2(key_byte2[i])) % 36);
				key_byte3[i] = sub1(key_byte3[i]);
			}
	
			//계좌번호 + "=" + 유효년월 조합
			target_key2 = new String( bResult ) + "=" + new String( key_byte3 );
	
		} catch ( KcpGenException e ) {
			//11. Service Protocol Exception
			throw e;
		} catch ( Exception e ) {
			//12. Unknow Exception
			throw new KcpGenException( null, e.toString() );
		}
	
		return target_key2;
	
	}
	
	/**
	 * Passes straight through to cryptTrack2_Cash1 and rethrows its KcpGenException unchanged.
	 */
	public static String cryptTrack2_Cash( String data, int type, int keyNo ) throws KcpGenException
	{
		try {
			//2. Track2 Encrypt
			return cryptTrack2_Cash1( data, type, keyNo );
		} catch ( KcpGenException e ) {
			//4. Service Protocol Exception
			throw e;
		}
	}
	
	/**
	 * Same account encryption as the four-argument cryptTrack2, but data is only the account, with
	 * no '=' and no expiry, so the result is the 16 folded characters.
	 */
	public static String cryptTrack2_Cash1(String data, int type, int key_NO) throws KcpGenException
	{
		String target_key  = "";
		String target_key2 = "";
		byte[] bResult;
		byte[] callbyte;
	
		target_key = m_straKeyTable[key_NO];
		byte[] key_byte = target_key.substring(0, 16).getBytes();
	
		if( data.length() < 16) {
			callbyte = "FFFFFFFFFFFFFFFF".getBytes();
			System.arraycopy( data.getBytes(), 0, callbyte, 0, data.length() );
		} else {
			callbyte = data.getBytes();
		}
	
		try {
			bResult = new DESCard1(key_byte).encrypt( callbyte );
	
			for( int i = 0; i < 16; ++i ) {
				bResult[ i ] = (byte) ((sub2( bResult[ i ] ) + sub2( key_byte[ i ] )) % 36);
				bResult[ i ] = sub1( bResult[ i ] );
			}
	
			target_key2 = new String( bResult );
		} catch( KcpGenException e ) {
			//11. Service Protocol Exception
			throw e;
		} catch( Exception e ) {
			//12. Unknow Exception
			throw new KcpGenException( null, e.toString() );
		}
	
		return target_key2;
	}
	
	/**
	 * Maps '0'..'9' to 9..0 and 'A'..'Z' to 35..10, with lowercase folded to uppercase. Any other
	 * byte, including negative DES output, still lands in 0..35; for example, -1 gives -58, whose
	 * remainder -22 becomes 22.
	 */
	private static byte sub2(byte bVal) {
	
		short val = (short) bVal;
	
		if (val >= (short) 65) {
			if (val >= (short) 97) {
				val = (short) (val - (short) 32);
			}
			val = (short) (val - (short) 100);
		} else {
			val = (short) (val - (short) 57);
		}
	
		// The absolute remainder keeps each value in 0..35, so a sum of two stays at most 70, and
		// after mod 36 it is within sub1's range.
		return (byte)Math.abs((short) (val % (short) 36));
	}
	
	/**
	 * <p>
	 * Track2 Data Encrypt For KCP Hub
	 * </p>
	 * 
	 * @category public
	 * @methodName: cryptCard_KCP( String data, int nHead )
	 * @param data: Track2 Data for Encrypt
	 * @param nHead: Gubun
	 * @return
	 * @throws KcpGenException 
	 */
	public static String cryptCard_KCP( String data, int nHead ) throws KcpGenException
	{
		// Both nHead values find the separator; only nHead 1 then encrypts, and any other value
		// returns "-1" before the key step. Output: optional header, folded account, '=', folded
		// expiry, untouched tail.
		int i, j;	
		byte[] null_byte = null;
	
		String mssg = "";
		String target_key;
		byte[] key_byte;
		byte[] key_byte2;
	
		byte[] bInputData = new byte[ 16 ];	// 암호화할 Track2Data 또는 복호화할 Track2Data
		byte[] exp_byte   = new byte[ 4 ];	// 유효년월
		byte[] data_byte22 = new byte[ data.length() ];	// 헤더를 제외한 data정보
	
		byte[] data_byte1 = data.getBytes();
	
		int header_flag = 0;
		int position = 0;	// 변경된 '='의 바이트순 
	
		//1. True '=' Size Determine
		for( i = 0; i < data_byte1.length; i++ )
		{
			//1.1 Process by Encrypt
			if( nHead == 1 )
			{	
				// '=' 또는 'D' 위치를 찾아 '='로 바꾼다.
				if( data_byte1[i] == 0x3d || data_byte1[i] == 0x44 )
				{
					// The first '=' or 'D' is rewritten to '='; i ends at its index, or at the
					// data length if neither occurs.
					data_byte1[i] = 0x3d;
					break;	
				}
			}	
			//1.2 Process by Decrypt
			else if( nHead == 2 )
			{		
				// '=' 또는 'D' 위치를 찾아 '='로 바꾼다.
				if( data_byte1[i] == 0x3d || data_byte1[i] == 0x44 )
				{
					data_byte1[i] = 0x3d;
					break;
				}
			}
		}
	
	
		//2. Match Type Determine
		if( i > 16 )
		{
			// Any bytes beyond 16 before the separator are a header kept in clear. For a separator
			// at index 19, three header bytes are split off and the body starts at index 3, so its
			// separator sits at 16.
			header_flag = 1;
			null_byte = new byte[ i-16 ];
			for( j = 0; j < i-16; j++ )
				null_byte[ j ] = data_byte1[ j ];
	
			data_byte22 = new byte[ data_byte1.length - (i - 16) ];
			System.arraycopy( data_byte1, (i - 16), data_byte22, 0, data_byte1.length - (i - 16) );
		}
		else
		{
			data_byte22 = new byte[ data_byte1.length ];
			System.arraycopy( data_byte1, 0, data_byte22, 0, data_byte1.length );
		}
	
	
		//3. Encrypt/Decrypt KEY Setting
		if( nHead == 1 || nHead == 2 )
		{
			// The KCP methods always use table entry 1, whatever the caller passes.
			target_key  = m_straKeyTable[ 1 ];
			key_byte = target_key.substring( 0, 16 ).getBytes();
			key_byte2 = target_key.substring( 0, 4 ).getBytes();
		}
		else
		{
			return "-1";
		}
	
		// Copies at most 16 account bytes; position is the account length, or 16 when no '='
		// appears in the first 16 bytes.
		for( j = 0; j < 0 + 16 ; j++ )
		{
			if( data_byte22[ j ] == 0x3d )
			{
				break;
			}
	
			bInputData[ j ] = data_byte22[ j ];
		}	
		position = j;
	
		j += 1;
	
		//4. Expiration Date Copy
		for( i = j; i <= j + 3; i++ )
			exp_byte[ i - j ] = data_byte22[ i ];
	
		//5. Track2Data Body Encrypt
		try
		{
			//5.1 Process by Encrypt		
			if( nHead == 1 )
			{	
				//5.1.1 Account No. Encrypt
				byte[] callbyte = "FFFFFFFFFFFFFFFF".getBytes();
				System.arraycopy( bInputData, 0, callbyte, 0, position );			
	
				byte[] bResult = new DESCard1( key_byte ).encrypt( callbyte );
				for( i = 0; i < 16; i++ )
				{
					bResult[ i ] = (byte) ((sub2(bResult[ i ]) + sub2(key_byte[ i ])) % 36);
					bResult[ i ] = sub1( bResult[ i ] );
				}
	
				//5.1.2 Expiration Date Encrypt		
				byte[] byte2 = new byte[ 4 ];
				for( i = 0; i < 4; i++ )
				{
					byte2[ i ] = (byte) ((sub2( exp_byte[ i ]) + sub2( key_byte2[ i ])) % 36);
					byte2[ i ] = sub1( byte2[ i ] );
				}
	
				// 5.1.3 Merge : Account No. + "=" + Expiration Date
				byte[] bMerged = merge( bResult, "=".getBytes() );
				bMerged = merge( bMerged, byte2 );
	
				// 여기까지 오면 계좌번호 "=" 유효년월 까지만 암호화 완료
	
				//5.1.4. Residual Data Length Check: Ex. 서비스 코드 등
				int left_len = data_byte22.length - (position + 5);
				callbyte = new byte[ left_len ];
				System.arraycopy( data_byte22, (position + 5), callbyte, 0, left_len );
				bMerged = merge( bMerged, callbyte );
	
				//5.1.5. Add Header Data
				if( header_flag == 1 ) 
				{		
					// In the header case the account is 16 bytes, so bMerged is exactly as long as
					// the body, and prefixing the header restores the input length.
					callbyte = new byte[ data_byte1.length - null_byte.length];
					System.arraycopy( bMerged, 0, callbyte, 0, data_byte1.length - null_byte.length );
	
					bInputData = new byte[ data_byte1.length ];
					bInputData = merge( null_byte, callbyte );
					mssg = new String( bInputData );
				}
				else
				{
					mssg = new String( bMerged );
				}
	
				return mssg;			
			}
		}
		catch( KcpGenException e )
		{
			//11. Service Protocol Exception
			throw e;
		}
		catch( Exception e )
		{
			//12. Unknow Exception
			throw new KcpGenException( null, e.toString() );
		}	
		return mssg;
	
	}

	/**
	 * <p>
	 * Track2 Data Encrypt For KCP Hub
	 * </p>
	 * 
	 * @category public
	 * @methodName: cryptCard_KCP_Cash( String data, int nHead )
	 * @param data: Track Data for Encrypt
	 * @param nHead: Process Gubun
	 * @return
	 * @throws KcpGenException
	 */
	public static String cryptCard_KCP_Cash( String data, int nHead ) throws KcpGenException
	{
		String mssg = null;

		String target_key = "";
		byte[] byte_hub = null;
		byte[] mv_data_byte = data.getBytes();

		int iLen = mv_data_byte.length;
		int flag = 0;
		int nPos = data.indexOf( '=' );

		// The normal case is '=' within the first 16 characters, or no '=' with at most 16
		// characters; nPos becomes the account length, or the whole length when there is no '='.
		if( nPos <= 16 && (nPos != -1 || iLen <= 16) ) { //일반 배치타입
			if( nPos < 0 ) nPos = iLen;
			if( nPos > 16 ) nPos = 16;

			mv_data_byte = new byte[ iLen ];
			System.arraycopy( data.getBytes(), 0, mv_data_byte, 0, iLen );
		}
		else { //특수 매치타입
			// Header case: everything before the last 16 account characters goes to byte_hub. For
			// 20 characters with no '=', that is 4 header bytes and a 16-byte body.
			flag = 1;

			if( nPos == -1 ) nPos = iLen;
			nPos -= 16;

			byte_hub = new byte[ nPos ];
			mv_data_byte = new byte[ iLen - nPos ];
			System.arraycopy( data.getBytes(), 0, byte_hub, 0, nPos );
			System.arraycopy( data.getBytes(), nPos, mv_data_byte, 0, iLen - nPos );

			nPos = 16;
		}

		target_key = m_straKeyTable[ 1 ];
		byte[] key_byte = target_key.substring( 0, 16 ).getBytes();

		try {
			DESCard1 Des = new DESCard1( key_byte );

			byte[] encrpt;
			byte[] callbyte;
			String strKey = "";

			// Encrypts the 'F'-padded account and returns header + 16 folded characters +
			// everything from nPos on ('=' included) in clear.
			if( nHead == 1 ) {
				callbyte = "FFFFFFFFFFFFFFFF".getBytes();
				System.arraycopy( mv_data_byte, 0, callbyte, 0, nPos );

				encrpt = Des.encrypt( callbyte );
				for( int i = 0; i < 16; ++i ) {
					encrpt[ i ] = (byte)((sub2( encrpt[ i ] ) + sub2( key_byte[ i ] )) % 36);
					encrpt[ i ] = sub1( encrpt[ i ] );
				}

				if( byte_hub != null ) strKey += new String( byte_hub );
				strKey += new String( encrpt );
				if( mv_data_byte.length > nPos ) {
					strKey += (new String( mv_data_byte )).substring( nPos );
				}

				return strKey;
			}
			else if( nHead == 2 ) {
				callbyte = new byte[ 16 ];

				for( int i = 0; i < 16; ++i )
				{
					// Undoes the fold by subtracting the key's value mod 36; adding 36 keeps the
					// sum non-negative before sub1 and Des.decrypt. The body needs at least 16
					// bytes.
					callbyte[ i ] = (byte)((sub2( mv_data_byte[ i ] ) + 36 - sub2( key_byte[ i ])) % 36);
					callbyte[ i ] = sub1( callbyte[ i ] );
				}

				encrpt = Des.decrypt( callbyte );

				if( byte_hub != null ) strKey += new String( byte_hub );

				int i;
				// Trailing 'F' padding is dropped, so "1234FFFFFFFFFFFF" gives "1234"; if all 16
				// bytes are 'F', i ends at -1 and nothing is appended.
				for( i = 15; i >= 0 ; --i ) {
					if( encrpt[ i ] != 0x46 /* 'F' */ ) break;
				}

				strKey += new String( encrpt, 0, i + 1 );

				if( mv_data_byte.length > nPos ) {
					strKey += (new String( mv_data_byte )).substring( nPos );
				}

				return strKey;
			}
		} catch( KcpGenException e ) {
			throw e;
		} catch( Exception e ) {
			throw new KcpGenException( null, e.toString() );
		}

		// Reached only when nHead is neither 1 nor 2, so the result is null.
		return mssg;
	}

	/**
	 * <p>
	 * 
	 * @category public
	 * @methodName: static byte[] merge( byte[] arr1, byte[] arr2 )
	 * @param arr1
	 * @param arr2
	 * @return
	 */
	public static byte[] merge( byte[] arr1, byte[] arr2 )
	{
		// Result is arr1 followed by arr2; the inputs are not changed.
		byte[] nArr = new byte[ arr1.length + arr2.length ];
	
		for( int i = 0; i < arr1.length; i++ )
			nArr[ i ] = arr1[ i ];
	
		for( int i = 0; i < arr2.length; i++ )
			nArr[ arr1.length + i ] = arr2[ i ];
	
		return nArr;
	}	
	
	private static byte sub1(byte bVal) {
	
		// Inverse of sub2 over 0..35: 0..9 gives '9'..'0' and 10..35 gives 'Z'..'A'. For '7', sub2
		// is 2 and sub1(2)=55, which is '7' again.
		return (byte) (bVal <= ((byte)9) ? 57 - bVal : 100 - bVal);
	}
	
}

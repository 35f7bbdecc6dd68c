/*
 * Runs a 16-round Feistel block cipher over a 64-bit block written as 16 uppercase hex characters,
 * keyed by up to 16 hex characters. Every bit is held as an ASCII '0' or '1' byte, and the tables
 * hold 1-based bit positions. The constructor builds 16 round subkeys once through scheduleKey.
 * encrypt and decrypt then share one round loop: decrypt applies the subkeys in reverse order.
 * Both methods use the instance's m_baLR and m_baNib buffers, so calls on one instance must not
 * overlap.
 */
package kr.dratelix.java.van;

import kr.dratelix.java.exception.KcpGenException;

public class DESCard1
{
	/**
	 * Key characters as passed in; they are read only by scheduleKey during construction.
	 */
	private final byte[] m_baKey;

	/**
	 * The 56 key bits kept after the first key permutation, as '0'/'1' bytes: the first half is in
	 * 0..27 and the second half in 28..55.
	 */
	private byte[] m_baKeyWork  = new byte[56];
	/**
	 * Holds each 28-bit key half twice in a row (first, first, second, second), so a left rotation
	 * by r is just a 28-byte window starting at offset r.
	 */
	private byte[] m_baKeyShift = new byte[112];
	/**
	 * Row m is the 48-bit subkey for round m, stored as '0'/'1' bytes.
	 */
	private byte[][] m_baKeySchedule = new byte[16][48];

	private byte[] m_baNib = new byte[4];
	/**
	 * Block working area: 64..95 is the left half and 96..127 is the right half. 32..63 receives
	 * each round's new right half and is part of the final read window. Indices 0..31 are never
	 * touched.
	 */
	private byte[] m_baLR  = new byte[128];

	/**
	 * Eight blocks of 256 characters, one per 6-bit group. Each block has 64 entries of 4 '0'/'1'
	 * characters, and an entry starts at character row*64 + column*4 within its block.
	 */
	private static final String M_SBOX     = "11100100110100010010111110111000001110100110110001011001000001110000111101110100111000101101000110100110110010111001010100111000010000011110100011010110001010111111110010010111001110100101000011111100100000100100100100010111010110110011111010100000011011011111000110001110011010110011010010010111001011011100000001011010001111010100011111110010100011101100000000011010011010011011010100001110011110111010010011010001010110001100011010010011001011111101100010100001001111110100001010110110011111000000010111101001101000001001111001100011111101010001110111000111101101000010100011010111000010010011010001101010001010000101111011001011111100011101011001001001100011110011000010110001001011000101101011100111000110101101000001101001100001110100111111100011101101010010110001111101111000110000011010011010000100101000010110111100010011111101100010110101011011110000001101000111001011000001101011101001101001101001000011001011011111011111000100111110010100101000010000111111000001101010000111011000100101000101101111000111001011100010110001000001011110101011011010000101001111111101000011101001111010110010110001000111110100010101000011111010001110011000011001000010000110111010110101111000111110011100010101100011000011101011100011000111000111100010110101101111000010011010010001010011110000011010111110010010011010000000110100110100111001110101101110101111010000100111110010010101011000011101111000001011001110001001111011110101001010001100001101110000010010100001110110110110010000110010110010010101111110101011111000010111011000001000110101001011001011101111000010001101001111001001011101011010011000011101000010110111010010010001101011100011010111000010111110000110000101001011110111000011011111101010111101101000000001011001001001101011110110000001010010100111100101010000111111100010001111001101001010000100011011111011000110101001001111100101000011000111000111111101100010100011011101001100010101101011000011101001001001111011010000011001110011100010000001101010110111110011010110000010000111100111010010101000110111111100100100000011010101101011";
	
	/**
	 * Row = position of the hex digit in the key, column = bit within that digit (most significant
	 * first). The value is the 1-based target in m_baKeyWork, and 0 drops the bit, so 56 of the 64
	 * bits are kept.
	 */
	private static final short[][]  M_KEY_PERMUTED_CHOICE_1_TABLE = new short[][] { { 8,16,24,56}
																					,{52,44,36, 0}
																					,{ 7,15,23,55}
																					,{51,43,35, 0}
																					,{ 6,14,22,54}
																					,{50,42,34, 0}
																					,{ 5,13,21,53}
																					,{49,41,33, 0}
																					,{ 4,12,20,28}
																					,{48,40,32, 0}
																					,{ 3,11,19,27}
																					,{47,39,31, 0}
																					,{ 2,10,18,26}
																					,{46,38,30, 0}
																					,{ 1, 9,17,25}
																					,{45,37,29, 0}};
	
	/**
	 * Indexed by source position in the rotated 56-bit key; the value is the 1-based destination
	 * within a 48-bit subkey, and 0 means the bit is discarded.
	 */
	private static final short[] M_KEY_PERMUTED_CHOICE_2_TABLE = new short[] { 5,24, 7,16, 6,10,20,18
																			  , 0,12, 3,15,23, 1, 9,19
																			  , 2, 0,14,22,11, 0,13, 4
																			  , 0,17,21, 8,47,31,27,48
																			  ,35,41, 0,46,28, 0,39,32
																			  ,25,44, 0,37,34,43,29,36
																			  ,38,45,33,26,42, 0,30,40};
	
	/**
	 * Left rotation applied before each round. The amounts sum to 28, so the halves end where they
	 * started.
	 */
	private static final short[]   M_KEY_SHIFT_VALUE            = new short[] { 1, 1, 2, 2, 2, 2, 2, 2, 1, 2
                                                                               ,2, 2, 2, 2, 2, 1};
	/**
	 * Row = input hex digit index, column = bit within the digit. Values 1..32 land in the left
	 * half and 33..64 in the right half.
	 */
	private static final short[][] M_INIT_PERMUTATION_TABLE     = new short[][] {{ 40, 8,48,16}
                                                                                 ,{ 56,24,64,32}
                                                                                 ,{ 39, 7,47,15}
                                                                                 ,{ 55,23,63,31}
                                                                                 ,{ 38, 6,46,14}
                                                                                 ,{ 54,22,62,30}
                                                                                 ,{ 37, 5,45,13}
                                                                                 ,{ 53,21,61,29}
                                                                                 ,{ 36, 4,44,12}
                                                                                 ,{ 52,20,60,28}
                                                                                 ,{ 35, 3,43,11}
                                                                                 ,{ 51,19,59,27}
                                                                                 ,{ 34, 2,42,10}
                                                                                 ,{ 50,18,58,26}
                                                                                 ,{ 33, 1,41, 9}
                                                                                 ,{ 49,17,57,25} } ;
	/**
	 * Each of the 48 entries names the 1-based right-half bit that feeds that position of the
	 * expanded value.
	 */
	private static final short[]   M_CRYPT_EXPAND_TABLE         = new short[] {32, 1, 2, 3, 4, 5
                                                                               ,4, 5, 6, 7, 8, 9
                                                                               ,8, 9,10,11,12,13
                                                                               ,12,13,14,15,16,17
                                                                               ,16,17,18,19,20,21
                                                                               ,20,21,22,23,24,25
                                                                               ,24,25,26,27,28,29
                                                                               ,28,29,30,31,32, 1};
	/**
	 * The n-th S-box output bit (groups in order, 4 bits each) goes to this 1-based position of
	 * the round result.
	 */
	private static final short[]   M_CRYPT_PERMUTATION_TABLE    = new short[] { 9,17,23,31
                                                                               ,13,28, 2,18
                                                                               ,24,16,30, 6
                                                                               ,26,20,10, 1
                                                                               ,8,14,25, 3
                                                                               ,4,29,11,19
                                                                               ,32,12,22, 7
                                                                               ,5,27,15,21 };
	/**
	 * 1-based positions within the 64-byte window m_baLR[32..95], which holds the last round
	 * result followed by the last left half. Entry 40 reads index 32+39 = 71.
	 */
	private static final short[]   M_CRYPT_INVERSE_TABLE        = new short[] { 40, 8,48,16,56,24,64,32
                                                                              ,39, 7,47,15,55,23,63,31
                                                                              ,38, 6,46,14,54,22,62,30
                                                                              ,37, 5,45,13,53,21,61,29
                                                                              ,36, 4,44,12,52,20,60,28
                                                                              ,35, 3,43,11,51,19,59,27
                                                                              ,34, 2,42,10,50,18,58,26
                                                                              ,33, 1,41, 9,49,17,57,25 } ; 
	

	static class HexTable {
		
		private static final byte[] m_baChar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		
	    private static final byte[][] m_baNibble  = { {'0', '0', '0', '0'}, {'0', '0', '0', '1'},  
	                                                  {'0', '0', '1', '0'}, {'0', '0', '1', '1'},  
	                                                  {'0', '1', '0', '0'}, {'0', '1', '0', '1'},  
	                                                  {'0', '1', '1', '0'}, {'0', '1', '1', '1'},  
	                                                  {'1', '0', '0', '0'}, {'1', '0', '0', '1'},  
	                                                  {'1', '0', '1', '0'}, {'1', '0', '1', '1'},  
	                                                  {'1', '1', '0', '0'}, {'1', '1', '0', '1'},  
	                                                  {'1', '1', '1', '0'}, {'1', '1', '1', '1'}}; 

	    /**
	     * The modulo keeps idx in 0..15 for non-negative input; a negative idx throws
	     * ArrayIndexOutOfBoundsException.
	     */
	    public static byte getChar(int _idx) {
	        return m_baChar[_idx%16];
	    }
	    
	    /**
	     * Returns bit j (0 = most significant) of the 4-bit value _idx as '0' or '1'; 10 gives
	     * '1','0','1','0'.
	     */
	    public static byte getNibble(int _idx, int j) {
	        return m_baNibble[_idx%16][j];
	    }
	    
	    /**
	     * Unlike the other lookups there is no modulo here, so _idx must already be in 0..15; ba
	     * needs at least 4 bytes.
	     */
	    public static boolean compareNibble(int _idx, byte[] ba) {

	        for( int i = 0; i < 4; i++ ) {
	            if( m_baNibble[_idx][i] != ba[i] )
	                return false ;
	        }
	        return true;
	    }
	}

	/**
	 * The key is not validated: short keys are padded with '0', and characters outside 0-9/A-F
	 * count as zero.
	 */
	public DESCard1(byte[] baKey)
	{
		m_baKey = baKey;
	
		scheduleKey();
	}
	
	/**
	 * Only the first 16 bytes are used, so shorter input throws ArrayIndexOutOfBoundsException.
	 * The result has the input's length, but only its first 16 bytes are filled with hex
	 * characters.
	 */
	public byte[] encrypt(byte[] ba8Data) throws KcpGenException
	{
		byte[] baRet = new byte[ba8Data.length];
		int  i, j, k, l, m, n;
		int  nLR=0 ;
		
		int nSBoxVal ;
		for( m=0; m<16; m++ ) {
			// Only uppercase hex is accepted; 'a'..'f' fall through to the exception.
			if( ba8Data[m] >= 0x30 && ba8Data[m] <= 0x39 ) {
				nSBoxVal=ba8Data[m]-0x30;
			}
			else if( ba8Data[m] >= 0x41 && ba8Data[m] <= 0x46 ) {
				nSBoxVal=ba8Data[m]-0x41+10;
			}
			else {
                	throw new KcpGenException("XXXX","ERROR DATA - ONLY VALUE (0~9,A~F) - data=["+ba8Data+"]");
			}
			// Spreads the digit's 4 bits by the initial permutation. A first digit '8' ("1000")
			// writes '1' at index 39+64 = 103 and '0' at 71, 111 and 79.
			for( n=0; n<4; n++ ) {
					nLR = M_INIT_PERMUTATION_TABLE[m][n]-1;
					m_baLR[nLR+64] = HexTable.getNibble(nSBoxVal, n);
			}
		}
		for( m=0; m<16; m++ ) {
			n = 0;
			for( i=1; i<=48; i+=6 ) {
				// Sets k to the 1-based start of this group's S-box block: i = 1, 7, ..., 43 gives
				// i/6 = 0..7, so k = 1, 257, ..., 1793.
				k = i/6*256+1;
				j = i-1;

				// Both operands are '0'/'1' bytes, so inequality is their XOR. The outer bits add
				// 128 and 64 (row*64) and the middle four add 32..4 (column*4). Bits 1,0,1,1,0,1
				// give k = 1+128+16+8+64 = 217, which is row 3, column 6.
				if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j]  ) 
					k += 128 ;
				j++;
				if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j]  ) 
					k += 32 ;
				j++;
				if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j]  ) 
					k += 16 ;
				j++;
				if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j]  ) 
					k += 8 ;
				j++;
				if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j]  ) 
					k += 4 ;
				j++;
				if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j]  ) 
					k += 64 ;
				// Reads the 4 S-box characters at k-1..k+2 and writes each result bit as the XOR
				// with the left-half bit, into the 32..63 area.
				for( l=0; l<4; l++, k++, n++ ) {
						// result bit is '1' unless the left half bit equals the S-box bit
						j = M_CRYPT_PERMUTATION_TABLE[n] -1;
						m_baLR[j+32] = 0x31 ;
						if( m_baLR[j+64] == (byte) DESCard1.M_SBOX.charAt(k-1) )
							m_baLR[j+32] = 0x30 ;
				}
			}
            
			// The order matters: the old right half becomes the new left half before the round
			// result overwrites the right half.
			System.arraycopy(m_baLR,96,m_baLR,64,32);
			System.arraycopy(m_baLR,32,m_baLR,96,32);
		}
		
        // Reading through index 32 gives the last round result before the last left half, which
        // leaves the final halves unswapped. Each group of 4 bits then becomes one output hex
        // character at baRet[m/4].
        for( m=1; m<64; m+=4 ) {
            l = m-1;
            for( j=0; j<4; j++, l++ ) {
                k = M_CRYPT_INVERSE_TABLE[l] -1 ;
                m_baNib[j] = m_baLR[k+32] ;
            }
            // The 4 bytes are always '0'/'1' characters, so exactly one of the 16 patterns
            // matches.
            for( j=0; j<16; j++ ) {
                if( HexTable.compareNibble(j,m_baNib) == true )
                    baRet[m/4+1-1] = HexTable.getChar(j);
            }
        }
		
		return baRet;
	}

	/**
	 * Same input rules and same round function as encrypt; only the subkey order differs.
	 */
	public byte[] decrypt(byte[] ba8Data) throws KcpGenException
	{
		byte[] baRet = new byte[ba8Data.length];
		int  i, j, k, l, m, n;
		int  nLR=0 ;
		
		int nSBoxVal ;
        for( m=0; m<16; m++ ) {
            if( ba8Data[m] >= 0x30 && ba8Data[m] <= 0x39 ) {
                nSBoxVal=ba8Data[m]-0x30;
            }
            else if( ba8Data[m] >= 0x41 && ba8Data[m] <= 0x46 ) {
                nSBoxVal=ba8Data[m]-0x41+10;
            }
            else {
                throw new KcpGenException("XXXX","데이터 오류 - (0~9,A~F)인 값만 처리될 수 있습니다. - data=["+ba8Data+"]") ;
            }
            for( n=0; n<4; n++ ) {
                    nLR = M_INIT_PERMUTATION_TABLE[m][n]-1;
                    m_baLR[nLR+64] = HexTable.getNibble(nSBoxVal, n);
            }
        }
		
        System.arraycopy(m_baLR,96,m_baLR,32,32);
        System.arraycopy(m_baLR,32,m_baLR, 96,32);
        
        // Subkeys run from 15 down to 0, which undoes the encrypt rounds.
        for( m=15; m>=0; m-- ) {
            n = 0;
            for( i=1; i<=48; i+=6 ) {
                k = i/6*256+1;
                j = i-1;

                if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j] )
                   		k += 128 ;
                j++;
                if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j] )
                    k += 32 ;
                j++;
                if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j] )
                    k += 16 ;
                j++;
                if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j] )
                    k += 8 ;
                j++;
                if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j] )
                    k += 4 ;
                j++;
                if( m_baLR[M_CRYPT_EXPAND_TABLE[j]-1+96] != m_baKeySchedule[m][j] )
                    k += 64 ;
                for(l=0; l<4; l++, k++, n++) {
                        j = M_CRYPT_PERMUTATION_TABLE[n] -1;
                        m_baLR[j+32] = 0x31 ;
                        if( m_baLR[j+64] == (byte) DESCard1.M_SBOX.charAt(k-1) )
                            m_baLR[j+32]  = 0x30 ;
                }
            }
            
            // Same half swap as in encrypt, so the final read mirrors encrypt's output step.
            System.arraycopy(m_baLR,96,m_baLR,64,32);
            System.arraycopy(m_baLR,32,m_baLR,96,32);
        }
        
        // Rebuilds 16 uppercase hex characters from the unswapped halves, exactly as encrypt does.
        for( m=1; m<64; m+=4 ) {
            l = m-1;
            for( j=0; j<4; j++, l++ ) {
                k = M_CRYPT_INVERSE_TABLE[l] -1 ;
                m_baNib[j] = m_baLR[k+32] ;
            }
            for( j=0; j<16; j++ ) {
                if( HexTable.compareNibble(j,m_baNib) == true )
                    baRet[m/4+1-1] = HexTable.getChar(j) ;
            }
        }
		
		return baRet;
	}

	/**
	 * Must run before any encrypt or decrypt call, since every round reads m_baKeySchedule; the
	 * constructor guarantees this.
	 */
	private void scheduleKey() {

		// Pre-filled with '0' so keys shorter than 16 characters are padded; keys longer than 16
		// are truncated by the copy below.
		byte[]	_baKey16 = new byte[]{'0','0','0','0', '0','0','0','0', '0','0','0','0', '0','0','0','0', };
        System.arraycopy( m_baKey, 0, _baKey16, 0, (m_baKey.length > 16)?16:m_baKey.length);

		int nKeyVal ;
		for( int m=0; m<16; m++ ) {
			if( _baKey16[m] >= 0x30 && _baKey16[m] <= 0x39 ) {
				nKeyVal=_baKey16[m]-0x30;
			} else if( _baKey16[m] >= 0x41 && _baKey16[m] <= 0x46 ) {
				nKeyVal=_baKey16[m]-0x41+10;
			} else { 
				// Any non-hex key character, lowercase included, silently contributes four zero
				// bits.
				nKeyVal = 0 ;
			}
			for( int n=0; n<4; n++ ) {
				if( M_KEY_PERMUTED_CHOICE_1_TABLE[m][n] != 0 ) {
					int nBit = M_KEY_PERMUTED_CHOICE_1_TABLE[m][n]-1;
					try {
						m_baKeyWork[nBit] = HexTable.getNibble(nKeyVal, n);
					} catch (Exception e) {}
				}
			}
		}

        
		// Lays out first, first, second, second, so the windows below can read past the 28-bit end
		// without wrapping.
		System.arraycopy(m_baKeyWork,0,m_baKeyShift, 0,28);
		System.arraycopy(m_baKeyWork,0,m_baKeyShift,28,28);
		System.arraycopy(m_baKeyWork,28,m_baKeyShift,56,28);
		System.arraycopy(m_baKeyWork,28,m_baKeyShift,84,28);

		// Because reads use k-1, nOffset-1 is the cumulative rotation. Round 0 gives nOffset 2 and
		// reads indices 1..28 (rotated by 1); after all 16 rounds nOffset is 29, which reads
		// 28..55, the unrotated second copy.
		int nOffset = 1 ;
        for( int i=0; i<16; i++ ) {
            nOffset += M_KEY_SHIFT_VALUE[i];
            for(int j=0, k=nOffset; j<28; j++, k++) {
				if( M_KEY_PERMUTED_CHOICE_2_TABLE[j] != 0 ) {
                    int nBit = M_KEY_PERMUTED_CHOICE_2_TABLE[j]-1;
                    m_baKeySchedule[i][nBit] = m_baKeyShift[k-1];
				}
			}
            
            // The second key half uses the same rotation, with the window starting 56 bytes
            // further on in the doubled layout.
            for( int j=28, l=nOffset+56; j<56; j++, l++ ) {
				if( M_KEY_PERMUTED_CHOICE_2_TABLE[j] != 0 ) {
                    int nBit = M_KEY_PERMUTED_CHOICE_2_TABLE[j]-1;
                    m_baKeySchedule[i][nBit] = m_baKeyShift[l-1];
				}
            }
        }
	}
}

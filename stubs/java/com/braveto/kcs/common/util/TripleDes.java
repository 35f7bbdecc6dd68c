// Stand-in for the Braveto KCS SDK's TripleDes (vendor jar, not in the tree): encrypts card data with 3DES (javax.crypto
// DESede, ECB, zero-filled to whole 8-byte blocks) under the key the VAN keeps at the given key index (00-31). Those keys
// live only in the vendor's jar and terminal: none is given here. A key is installed with setKey by whoever provisions
// the terminal; an index without one throws, so no card data ever leaves encrypted under a made-up key.
package com.braveto.kcs.common.util;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TripleDes {
    private static final Map<Integer, byte[]> KEYS = new ConcurrentHashMap<>();

    /** key: 16 bytes (K1 K2, used as K1 K2 K1) or 24 bytes (K1 K2 K3). */
    public static void setKey(int keyIdx, byte[] key) {
        if (key == null || (key.length != 16 && key.length != 24)) {
            throw new IllegalArgumentException("3DES key must be 16 or 24 bytes");
        }
        KEYS.put(keyIdx, key.clone());
    }

    public byte[] TripleDes(int keyIdx, String data) throws GeneralSecurityException {
        byte[] key = KEYS.get(keyIdx);
        if (key == null) {
            throw new GeneralSecurityException("no 3DES key installed for key index " + keyIdx);
        }
        if (key.length == 16) {
            key = Arrays.copyOf(key, 24);
            System.arraycopy(key, 0, key, 16, 8);
        }
        byte[] plain = (data == null ? "" : data).getBytes();
        byte[] block = Arrays.copyOf(plain, Math.max(8, (plain.length + 7) / 8 * 8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
        return cipher.doFinal(block);
    }
}

// Stand-in for the Braveto KCS SDK's TripleDes (vendor jar, not in the tree): encrypts card data with 3DES under the key
// the VAN keeps at the given key index (00-31). Those keys live only in the vendor's jar and terminal, and none is given
// here, so every call throws: no card data ever leaves encrypted under a made-up key.
package com.braveto.kcs.common.util;

import java.security.GeneralSecurityException;

public class TripleDes {
    public byte[] TripleDes(int keyIdx, String data) throws GeneralSecurityException {
        throw new GeneralSecurityException("no 3DES key for key index " + keyIdx + ": the vendor's keys are not here");
    }
}

// Stand-in for the Elviren VAN client's SEED cipher class seedx (vendor code, not in the tree): SEED (RFC 4269, the
// BouncyCastle SEEDEngine) in ECB over whole 16-byte blocks, under the session key PosClient receives from the VAN server
// (RSA-wrapped). The int[32] the caller keeps as its round-key array holds that 128-bit key in its first four words;
// SEEDEngine derives the 32 round keys from it itself.
package kr.co.elviren.pos;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.params.KeyParameter;

public class seedx {
    private static final int BLOCK = 16;

    public static void SeedEncRoundKey(int[] pdwRoundKey, byte[] pbUserKey) {
        for (int i = 0; i < 4; i++) {
            pdwRoundKey[i] = ((pbUserKey[i * 4] & 0xff) << 24) | ((pbUserKey[i * 4 + 1] & 0xff) << 16)
                    | ((pbUserKey[i * 4 + 2] & 0xff) << 8) | (pbUserKey[i * 4 + 3] & 0xff);
        }
    }

    public static void encrypt(byte[] in, byte[] out, int len, int[] pdwRoundKey) {
        run(true, in, out, len, pdwRoundKey);
    }

    public static void decrypt(byte[] in, byte[] out, int len, int[] pdwRoundKey) {
        run(false, in, out, len, pdwRoundKey);
    }

    private static void run(boolean encrypt, byte[] in, byte[] out, int len, int[] pdwRoundKey) {
        byte[] key = new byte[BLOCK];
        for (int i = 0; i < 4; i++) {
            key[i * 4] = (byte) (pdwRoundKey[i] >>> 24);
            key[i * 4 + 1] = (byte) (pdwRoundKey[i] >>> 16);
            key[i * 4 + 2] = (byte) (pdwRoundKey[i] >>> 8);
            key[i * 4 + 3] = (byte) pdwRoundKey[i];
        }
        SEEDEngine engine = new SEEDEngine();
        engine.init(encrypt, new KeyParameter(key));
        for (int off = 0; off + BLOCK <= len; off += BLOCK) {
            engine.processBlock(in, off, out, off);
        }
    }
}

/*
 * Copies fixed-position fields into and out of byte arrays with System.arraycopy; offsets and
 * lengths are not checked here, so a field running past either array throws
 * IndexOutOfBoundsException.
 */
package com.norretix.pos.util;

/**
 * Fixed-position byte-array access for the VAN request and reply packets: setbytes copies a field's bytes into the
 * packet at its offset, getbytes copies a field out of it.
 */
public class ByteUtils {

    public static void setbytes(byte[] dest, int offset, byte[] src) {
        System.arraycopy(src, 0, dest, offset, src.length);
    }

    public static byte[] getbytes(byte[] src, int offset, int len) {
        byte[] out = new byte[len];
        System.arraycopy(src, offset, out, 0, len);
        return out;
    }
}

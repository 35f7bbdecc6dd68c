/*
 * Converts hex text to bytes and back, and packs ints as big-endian bytes, all as independent
 * static functions with no shared state.
 */
package com.norretix.pos.util;

/**
 * Hex and binary conversions for the serial sign-pad frames and the MSR track cipher: hex text to bytes and back
 * (two digits a byte, upper case out), and ints to and from big-endian bytes. intToByteArray gives four bytes; the
 * frame builders copy its last two as the 16-bit length field, and byteArrayToInt reads such a two-byte field back.
 */
public class HexUtils {

    public static byte[] hexToByteArray(String hex) {
        if (hex == null || hex.length() == 0) {
            return null;
        }
        // Two digits make one byte, so "0A1b" gives {0x0A, 0x1B}. An odd last digit is dropped,
        // and a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String byteArrayToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking makes -1 print as FF instead of a sign-extended value.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] intToByteArray(int value) {
        // 300 gives {00, 00, 01, 2C}.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // {01, 2C} reads back as 300. An empty array gives 0, and with more than four bytes
            // only the last four survive the shifts.
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }
}

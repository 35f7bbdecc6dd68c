/*
 * Declares adding and removing padding on byte arrays at a given offset.
 */
package com.zallezo;

public interface CryptoPadding {
    byte[] addPadding(final byte[] block, final int offset);
    byte[] removePadding(final byte[] input, final int offset);
}

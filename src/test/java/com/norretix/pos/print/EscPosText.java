/*
 * Turns the raw bytes sent to a thermal printer back into text lines, so print tests can match on
 * words. Command sequences are skipped by a fixed length, LF ends a line, and every other byte is
 * kept.
 */
package com.norretix.pos.print;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads back the printed lines from ESC/POS bytes: drops the commands the thermal printer path writes
 * (ESC @ / a / E / - / r / G / J / d, GS ! / B / V), breaks lines at LF and decodes the text as EUC-KR.
 */
public final class EscPosText {
    private EscPosText() {
    }

    public static List<String> lines(byte[] bytes) {
        List<String> lines = new ArrayList<>();
        java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            if (b == 0x1B) {
                // Skips ESC @ as two bytes and every other ESC command as three (ESC, letter, one
                // parameter); the loop's own i++ adds the last byte. Example: 1B 61 01 'X' leaves
                // only 'X'.
                int cmd = i + 1 < bytes.length ? bytes[i + 1] : 0;
                i += cmd == '@' ? 1 : 2;
            } else if (b == 0x1D) {
                int cmd = i + 1 < bytes.length ? bytes[i + 1] : 0;
                // GS V A n and GS V B n take four bytes and other GS commands three, so 1D 56 41
                // 00 is dropped whole.
                i += (cmd == 'V' && i + 2 < bytes.length && (bytes[i + 2] == 'A' || bytes[i + 2] == 'B')) ? 3 : 2;
            } else if (b == 0x0A) {
                lines.add(new String(line.toByteArray(), Charset.forName("EUC-KR")));
                line.reset();
            } else {
                line.write(b);
            }
        }
        // Text after the last LF is still returned as a line; an empty tail adds nothing.
        if (line.size() > 0) {
            lines.add(new String(line.toByteArray(), Charset.forName("EUC-KR")));
        }
        return lines;
    }

    public static String text(byte[] bytes) {
        return String.join("\n", lines(bytes));
    }
}

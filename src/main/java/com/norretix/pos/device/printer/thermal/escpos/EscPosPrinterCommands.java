/*
 * Turns receipt formatting into ESC/POS bytes queued on a DeviceConnection. Only feedPaper and
 * cutPaper call send, so whatever reset, newLine and printText queue stays in the connection's
 * buffer until one of those two runs. Almost every method returns this, so a receipt is written as
 * a chain such as reset().printText(...).newLine(...).feedPaper(n).cutPaper(). connect must
 * succeed first, or the first send throws.
 */
package com.norretix.pos.device.printer.thermal.escpos;

import com.norretix.pos.device.printer.thermal.escpos.connection.DeviceConnection;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosConnectionException;
import com.norretix.pos.device.printer.thermal.escpos.exceptions.EscPosEncodingException;

import java.io.UnsupportedEncodingException;

/**
 * ESC/POS command bytes for a thermal printer, written to its connection. Text is encoded as
 * EUC-KR, like the rows PrintManager builds.
 */
public class EscPosPrinterCommands {
    public static final byte LF = 0x0A;

    public static final byte[] RESET_PRINTER = new byte[]{0x1B, 0x40};

    public static final byte[] TEXT_ALIGN_LEFT = new byte[]{0x1B, 0x61, 0x00};
    public static final byte[] TEXT_ALIGN_CENTER = new byte[]{0x1B, 0x61, 0x01};
    public static final byte[] TEXT_ALIGN_RIGHT = new byte[]{0x1B, 0x61, 0x02};

    public static final byte[] TEXT_WEIGHT_NORMAL = new byte[]{0x1B, 0x45, 0x00};
    public static final byte[] TEXT_WEIGHT_BOLD = new byte[]{0x1B, 0x45, 0x01};

    public static final byte[] TEXT_SIZE_NORMAL = new byte[]{0x1D, 0x21, 0x00};
    public static final byte[] TEXT_SIZE_DOUBLE_HEIGHT = new byte[]{0x1D, 0x21, 0x01};

    public static final byte[] TEXT_UNDERLINE_OFF = new byte[]{0x1B, 0x2D, 0x00};
    public static final byte[] TEXT_COLOR_BLACK = new byte[]{0x1B, 0x72, 0x00};
    public static final byte[] TEXT_COLOR_REVERSE_OFF = new byte[]{0x1D, 0x42, 0x00};
    public static final byte[] TEXT_DOUBLE_STRIKE_OFF = new byte[]{0x1B, 0x47, 0x00};

    public static final byte[] CUT_PAPER = new byte[]{0x1D, 0x56, 0x01};

    /**
     * Used for every printText call; the receipt rows must therefore hold text this charset can
     * encode.
     */
    private static final String ENCODING = "EUC-KR";

    private final DeviceConnection printerConnection;

    public EscPosPrinterCommands(DeviceConnection printerConnection) {
        this.printerConnection = printerConnection;
    }

    /**
     * Returns this so EscPosPrinter can connect and keep the object in one expression.
     */
    public EscPosPrinterCommands connect() throws EscPosConnectionException {
        this.printerConnection.connect();
        return this;
    }

    /**
     * Through DeviceConnection.disconnect this also drops any bytes queued but not yet sent.
     */
    public void disconnect() {
        this.printerConnection.disconnect();
    }

    public DeviceConnection getPrinterConnection() {
        return this.printerConnection;
    }

    /**
     * ESC @: back to the printer's defaults.
     */
    public EscPosPrinterCommands reset() {
        this.printerConnection.write(RESET_PRINTER);
        return this;
    }

    /**
     * Ends the current line, then sets the alignment of the next one (null keeps it).
     */
    public EscPosPrinterCommands newLine(byte[] align) {
        // LF comes first, so the alignment applies to the next line and not to the one just ended.
        this.printerConnection.write(new byte[]{LF});
        if (align != null) {
            this.printerConnection.write(align);
        }
        return this;
    }

    /**
     * Writes text with the given styles; a null style writes that style's normal setting.
     */
    public EscPosPrinterCommands printText(String text, byte[] textSize, byte[] textColor, byte[] textReverseColor,
                                           byte[] textBold, byte[] textUnderline, byte[] textDoubleStrike) throws EscPosEncodingException {
        byte[] textBytes;
        try {
            textBytes = text.getBytes(ENCODING);
        } catch (UnsupportedEncodingException e) {
            throw new EscPosEncodingException(e.getMessage());
        }
        // All six style commands go out before every text, so no style carries over from an
        // earlier call; passing null for bold after a bold line writes the normal weight.
        this.printerConnection.write(textSize == null ? TEXT_SIZE_NORMAL : textSize);
        this.printerConnection.write(textColor == null ? TEXT_COLOR_BLACK : textColor);
        this.printerConnection.write(textReverseColor == null ? TEXT_COLOR_REVERSE_OFF : textReverseColor);
        this.printerConnection.write(textBold == null ? TEXT_WEIGHT_NORMAL : textBold);
        this.printerConnection.write(textUnderline == null ? TEXT_UNDERLINE_OFF : textUnderline);
        this.printerConnection.write(textDoubleStrike == null ? TEXT_DOUBLE_STRIKE_OFF : textDoubleStrike);
        // No line feed follows; a line ends only when newLine is called.
        this.printerConnection.write(textBytes);
        return this;
    }

    /**
     * ESC J n: prints what is buffered and feeds the paper by the given dots, at most 255 per
     * command, and sends it.
     */
    public EscPosPrinterCommands feedPaper(int dots) throws EscPosConnectionException {
        // Example: 600 dots queues ESC J 255, ESC J 255, ESC J 90. A count of zero or less queues
        // no feed but still sends the buffer.
        while (dots > 0) {
            int n = Math.min(dots, 255);
            this.printerConnection.write(new byte[]{0x1B, 0x4A, (byte) n});
            dots -= n;
        }
        this.printerConnection.send();
        return this;
    }

    /**
     * GS V 1: partial cut, sent at once.
     */
    public EscPosPrinterCommands cutPaper() throws EscPosConnectionException {
        // Queued after whatever is still buffered, so pending text is printed before the cut in
        // the same send.
        this.printerConnection.write(CUT_PAPER);
        this.printerConnection.send();
        return this;
    }
}

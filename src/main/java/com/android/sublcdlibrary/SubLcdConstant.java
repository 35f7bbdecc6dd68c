/*
 * Holds values shared by the sub-display code. These are the SPI device node that frames are
 * written to and read from, the uevent match string, frame flag bytes and command bytes. They also
 * include the 480 by 800 size that bitmaps are fitted to, and numeric limits.
 */
package com.android.sublcdlibrary;

/**
 * SubLcdConstant constant
 *
 */
public class SubLcdConstant {
    // Debug
    public static final boolean DEBUG_SUBLCD = true;
    public static final int SUBLCD_DISPLAY_TEXT_SIZE = 25;

    // File Path
    public static final String SPI_PATH = "/dev/ak_spi2.0";
    /**
     * The same text is the key ReceiverDataServices looks up in each event for the READY value.
     */
    public static final String EVENT_PATH = "AK_SPI_RX";

    // Definition
    public static final int SERIAL_PORT_REPLY_PASS = 1;
    public static final int SERIAL_PORT_REPLY_FAIL = 0;
    // Repetition Cycle
    public static final int MAX_DATA_SCAN_RETRY_TIMES   = 30000;
    public static final int MAX_DATA_LOG_RETRY_TIMES    = 3000;
    public static final int MAX_DATA_READ_RETRY_TIMES   = 500;
    public static final int MAX_DATA_SEND_RETRY_TIMES   = 5;
    //	protocol command
    public static final byte CMD_PROTOCOL_UPDATE        = (byte) 0x00;
    /**
     * Each command byte goes in the second byte of a frame built by BaseSubLcd.
     */
    public static final byte CMD_PROTOCOL_OPEN_TAX      = (byte) 0x41;
    public static final byte CMD_PROTOCOL_CLOSE_TAX     = (byte) 0x42;
    public static final byte CMD_PROTOCOL_START_SCAN    = (byte) 0x31;
    public static final byte CMD_PROTOCAL_STOP_SCAN     = (byte) 0x32;
    public static final byte CMD_PROTOCOL_HEARTBEAT     = (byte) 0x92;
    public static final byte CMD_PROTOCOL_SUSPEND       = (byte) 0x93;
    public static final byte CMD_PROTOCOL_VERSION       = (byte) 0x81;
    public static final byte CMD_PROTOCOL_BACKLIGHT     = (byte) 0x91;
    public static final byte CMD_PROTOCOL_FILE_NAME     = (byte) 0x60;
    public static final byte CMD_PROTOCOL_BMP_DISPLAY   = (byte) 0x21;
    public static final byte CMD_PROTOCOL_TEST          = (byte) 0x71;
    public static final byte CMD_PROTOCOL_DEFAULT       = (byte) 0xFF;
    

    public static final byte CMD_SUBLCD_LOGO            = (byte) 0x95;
    public static final byte CMD_SUBLCD_LOG             = (byte) 0x94;
    /**
     * Has the same value, 0x81, as CMD_PROTOCOL_VERSION.
     */
    public static final byte CMD_SUBLCD_TEST_VERSION    = (byte) 0x81;

    // Flag
    public static final byte FLAG_SUBLCD_START = (byte)0xAA;
    /**
     * Expected first byte of a reply read by BaseSubLcd, distinct from the 0xAA that starts
     * outgoing frames.
     */
    public static final byte FLAG_SUBLCD_RECEIVE_START = (byte)0xA1;
    /**
     * Last byte of each outgoing frame, after the two CRC bytes.
     */
    public static final byte FLAG_SUBLCD_STOP = (byte)0x0A;

    //	display protocol
    public static final int DEFAULT_SUBLCD_WIDTH        = 480;
    /**
     * Together with the width, the area doBitmapToByte fits each image into before JPEG
     * compression.
     */
    public static final int DEFAULT_SUBLCD_HEIGHT       = 800;

    //	transmission protocol
    public static final int MAX_SUBLCD_TRANSFER_LEN     = 4096;
}

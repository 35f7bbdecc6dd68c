/*
 * Holds printer command codes as two-character hex strings. KPNPrinter places them between
 * hex-encoded text, so a whole receipt is built and sent as one hex string.
 */
package com.dornelix.van.printer.kpn

object KPNCommand {
    const val NEW_LINE = "0a"
    const val UNDERLINE = "0c"
    const val CLEAR = "0d"

    const val BIG_FONT_HORIZONTAL = "0b"
    const val BIG_FONT_VERTICAL = "0e"
    const val SMALL_FONT = "0f"
    const val REVERSE = "10"
    const val PAGER_CUT = "11"
    const val ALIGN_CENTER = "12"
    const val ALIGN_RIGHT = "13"
    const val ALIGN_LEFT = "14"

    const val SING_IMAGE = "15"
    const val BARCODE = "16"
    const val IMAGE = "17"

    const val BARCODE_PRINT_CODE_93 = "18"
    const val BARCODE_PRINT_CODE_39 = "19"
    const val BARCODE_PRINT_CODE_128 = "1d"
}

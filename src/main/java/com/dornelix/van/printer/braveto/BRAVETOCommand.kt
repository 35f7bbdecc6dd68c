/*
 * Defines the names used to launch the BRAVETO app (package and activity class), numeric request
 * codes, request-map keys, and the marker strings that a print message is built from. Each helper
 * returns one of three things: a fixed marker, a marker with a number appended as decimal text, or
 * an empty string when its argument is not an accepted value. Callers build a message by
 * concatenating these results with plain text in order. The object keeps no state, so the helpers
 * can be called in any order; only the order of the concatenated output matters.
 */
package com.dornelix.van.printer.braveto

/**
 * Builds the token strings that make up a BRAVETO print message; each helper returns a plain marker,
 * so a receipt is just these markers and text concatenated in order.
 */
object BRAVETOCommand {
    /**
     * The fully qualified activity name; BRAVETOPrinter pairs it with PackageName to build the
     * ComponentName it launches.
     */
    const val ClassName:String                      = "com.braveto.androidpos.AppToAppActivity"           // 앱 호출을 위한 BRAVETO Class명

    const val PackageName:String                    = "com.braveto.androidpos"                    // 앱 호출을 위한 BRAVETO PackageName

    /**
     * The same activity as ClassName, written relative to PackageName with a leading dot.
     */
    const val AppToAppName:String                   = ".AppToAppActivity"

    /**
     * Codes are grouped by their leading digits (11xxx, 12xxx, 21xxx).
     */
    const val REQ_CREDIT                            = 11001

    const val REQ_CASH                            = 11002

    const val REQ_PRINT                            = 11003

    const val REQUEST_MCHDOWNLOAD                   = 12001
    const val REQUEST_CREDIT                        = 12002
    const val REQUEST_CASHRECIPT                    = 12003
    const val REQUEST_PRINT                         = 12004
    const val REQUEST_RECOMMAND                     = 12005
    const val REQUEST_RERECEIPT                     = 12006
    const val REQUEST_QRMULTIPAD                    = 12007 //[QR+Multi]
    const val REQUEST_KEYDOWNLOAD                   = 12008 //[MST_KEYDownload]
    const val REQUEST_CARDCHECK                     = 12009 //[CardCheck+]- 회원/카드 조회
    /**
     * The "2" variants append a digit to the base code instead of taking the next number, for
     * example 12009 becomes 120092. This keeps them distinct from every five-digit code.
     */
    const val REQUEST_CARDCHECK2                     = 120092 //[CardCheck2+]- 회원/카드 조회
    const val REQUEST_CARDINSERT                    = 12010 //[CardDataInsert+]- 회원/카드 등록
    const val REQUEST_CARDINSERT2                    = 120102 //[CardDataInsert2+]- 회원/카드 등록
    const val REQUEST_CARDDELETE                    = 12011 //[CardDataDelete+]- 회원/카드 삭제
    const val REQUEST_CARDDELETE2                    = 120112 //[CardDataDelete2+]- 회원/카드 삭제

    const val CASH_RECIPT_INPUT_MSR                = 21001 //현금영수증 발행(자진발급) -MSR입력
    const val CASH_RECIPT_INPUT_SIGNPAD            = 21002 //현금영수증 (자진발급) - SignPAD 입력
    const val CASH_RECIPT_VK                       = 21003 //현금영수증 (자진발급) - 가상키패드 입력
    const val CAST_RE_COMMAND                      = 21004 //현금영수증 재발행

    /**
     * These are plain key names with no P prefix; Money() below returns the Money key itself.
     */
    const val TID:String = "TID"


    const val BSN:String = "BSN"


    const val SN:String = "SN"

    const val Money:String = "Money"

    const val PInit:String = "Init"

    /**
     * Fixed eight-character markers padded with underscores, such as ___LF___. They are separate
     * from the Font_* word markers that the helper functions return.
     */
    const val PCENTER:String = "__JYCE__"
    const val PRIGHT:String = "__JYRI__"
    const val PLEFT:String = "__JYLE__"
    const val PENTER:String = "___LF___"
    const val PBOLDSTART:String = "__JYBS__"
    const val PBOLDEND:String = "__JYBE__"

    /**
     * Word markers returned by the helpers. The numbered variants (Bar_Print_1..3 and
     * Bar_Position_1..3) are selected by the helper's argument.
     */
    const val PFont_HT:String = "Font_HT"
    const val PFont_LF:String = "Font_LF"
    const val PFont_CR:String = "Font_CR"
    const val PLogo_Print:String = "Logo_Print"
    const val PCut_print:String = "Cut_print"
    const val PMoney_Tong:String = "Money_Tong"
    const val PPaper_up:String = "Paper_up"
    const val PFont_Sort_L:String = "Font_Sort_L"
    const val PFont_Sort_C:String = "Font_Sort_C"
    const val PFont_Sort_R:String = "Font_Sort_R"
    const val PFont_Size_H:String = "Font_Size_H"
    const val PFont_Size_W:String = "Font_Size_W"
    const val PFont_Size_B:String = "Font_Size_B"
    const val PFont_Bold_0:String = "Font_Bold_0"
    const val PFont_Bold_1:String = "Font_Bold_1"
    const val PFont_DS_0:String = "Font_DS_0"
    const val PFont_DS_1:String = "Font_DS_1"
    const val PFont_Udline_0:String = "Font_Udline_0"
    const val PFont_Udline_1:String = "Font_Udline_1"
    const val PBar_Print_1:String = "Bar_Print_1"
    const val PBar_Print_2:String = "Bar_Print_2"
    const val PBar_Print_3:String = "Bar_Print_3"
    const val PBarW_Size:String = "BarW_Size"
    const val PBarH_Size:String = "BarH_Size"
    const val PBar_Position_1:String = "Bar_Position_1"
    const val PBar_Position_2:String = "Bar_Position_2"
    const val PBar_Position_3:String = "Bar_Position_3"
    const val PFont_Default:String = "Font_Default_0"

    /** 프리터 초기화  */
    fun Init(): String {
        return PInit
    }

    fun Font_HT(): String {
        return PFont_HT
    }

    fun Font_LF(): String {
        return PFont_LF
    }

    fun Font_CR(): String {
        return PFont_CR
    }

    fun Logo_Print(): String {
        return PLogo_Print
    }

    fun Cut_print(): String {
        return PCut_print
    }

    fun Money_Tong():String{
        return PMoney_Tong
    }

    /**
     * The count is appended with no separator, so Paper_up(3) yields "Paper_up3".
     */
    fun Paper_up(_line: Int): String {
        return PPaper_up + _line
    }

    /**
     * 정렬 (대소문자 구분 없음)
     * <pre>
     * L : 좌 정렬
     * C : 가운데 정렬
     * R : 우측 정렬
     * </pre>
     */
    fun Font_Sort(_sort: String?): String {
        // Starts empty, so any value other than L, C or R (in either case), including null,
        // returns "" and adds nothing to the message. The three checks do not overlap, so at most
        // one assignment runs.
        var msg = ""
        if ("L" == _sort || "l" == _sort) msg = PFont_Sort_L
        if ("C" == _sort || "c" == _sort) msg = PFont_Sort_C
        if ("R" == _sort || "r" == _sort) msg = PFont_Sort_R
        return msg
    }

    /**
     * 폰트 사이즈 (대소문자 구분 없음)
     * <pre>
     * H : 세로 확대
     * W : 가로 확대
     * B : 양쪽 확대
     * </pre>
     */
    fun Font_Size(_bold: String?): String {
        // Same pattern for H, W and B: "w" gives Font_Size_W, while "x" or null gives "".
        var msg = ""
        if ("H" == _bold || "h" == _bold) msg = PFont_Size_H
        if ("W" == _bold || "w" == _bold) msg = PFont_Size_W
        if ("B" == _bold || "b" == _bold) msg = PFont_Size_B
        return msg
    }

    fun Font_Bold(_bold: Int): String {
        // Only 0 and 1 map to a marker; any other number, such as 2 or -1, returns "".
        var msg = ""
        if (0 == _bold) msg = PFont_Bold_0
        if (1 == _bold) msg = PFont_Bold_1
        return msg
    }

    /**
     * DoubleStrike
     * <pre>
     * 0 : 기본
     * 1 : DoubleStrike
     * </pre>
     */
    fun Font_DS(_value: Int): String {
        // Follows the same 0/1 mapping as Font_Bold; any other value returns "".
        var msg = ""
        if (0 == _value) msg = PFont_DS_0
        if (1 == _value) msg = PFont_DS_1
        return msg
    }

    /**
     * 밑줄
     * <pre>
     * 0 : 기본
     * 1 : 밑줄
     * </pre>
     */
    fun Font_Udline(_value: Int): String {
        // Follows the same 0/1 mapping; any other value returns "".
        var msg = ""
        if (0 == _value) msg = PFont_Udline_0
        if (1 == _value) msg = PFont_Udline_1
        return msg
    }

    /**
     * 바코드 인쇄
     * @param _value 바코드 종류
     * <pre>
     * CODE39   : 1
     * ITF      : 2
     * CODABAR  : 3
     * </pre>
     */
    fun Bar_Print(_value: Int, _length: Int): String {
        // The length follows the type marker directly, so Bar_Print(2, 12) gives "Bar_Print_212"
        // and the type digit and length run together. A type outside 1..3 returns "" whatever the
        // length.
        var msg = ""
        if (1 == _value) msg = PBar_Print_1 + _length
        if (2 == _value) msg = PBar_Print_2 + _length
        if (3 == _value) msg = PBar_Print_3 + _length
        return msg
    }

    /**
     * The height is appended as decimal text, so BarH_Size(80) gives "BarH_Size80".
     */
    fun BarH_Size(_height: Int): String {
        return PBarH_Size + _height
    }

    /**
     * The width is appended the same way, so BarW_Size(2) gives "BarW_Size2".
     */
    fun BarW_Size(_width: Int): String {
        return PBarW_Size + _width
    }

    /**
     * 바코드 위치
     * @param _position 1, 2, 3
     */
    fun Bar_Position(_position: Int): String {
        // Only positions 1 to 3 produce a marker; 0 or 4 returns "".
        var msg = ""
        if (1 == _position) msg = PBar_Position_1
        if (2 == _position) msg = PBar_Position_2
        if (3 == _position) msg = PBar_Position_3
        return msg
    }

    /**
     * Returns the key string "Money", not a P-prefixed marker such as PMoney_Tong.
     */
    fun Money(): String {
        return Money
    }

    /**
     * BRAVETOPrinter appends this after every styled line and before line feeds to return the font
     * to its default size.
     */
    fun Font_Default(_default: Int): String {
        return PFont_Default
    }

    // 샘플 서명 이미지 데이터 (hex)
    const val SAMPLE_SIGN_DATA:String = "424d3e040000000000003e00000028000000800000004000000001000100000000000004000000000000000000000000000002000000000000ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff7fffffffffffffffffffffffffffffe3ffffffffffffffffffffffffffffffebffffffffffffffffffffffffffffdff57ffffffffffffffffffffffffeffffed7fffffffffffffffffffffffffdfffee5fffffffffeffffffffffffefbff7ff5ffddffffffffffffffffffffdff3bdf5fffffbdbfeffffffffffffffefd5bfd6fffdffffffffffffffffeffeefd5b6f7bbdfbbbefbbbffffffffefe7efdedffbfff7fff7ffffffffffffedffefaeff7bffff7fff7fffffffffffffeeedbedffbffdff7fffbfbffffffffefc92f7f5ff5dbffff7bfffffffffffff6d29f7fdebdffffbffeffffffffffffffdfef7f7eddffdbffffffbffffffffff7bff77fdc16fffff7fbfbfbfffffffff7bef7efdfe6dffd7fff7efffffffffffbbff6ff5ff5fbdfff7ffffffffffffffbbff6ffbc797ffff7fbf7bdfffffffffdbbf6ef75fe7fffbfff7fffffffffffffbef6ba7d7dbbbffffffffffffffffffd7bd7faffdf3efadb7b6dbffffffffffd7ff6f9fdfefffffffffffbfffffffffefefcef7fff9ffff7ffffffffffffffff7febfffffffffffffffffffffffffffe7ffabfffffdffffffffffffffffffffffefbfffffffffffffffffbffffffffff7feadfbfefffffffffffffffffffffff7ff9ffffffffffffffffffffffffffffbef7effffffffffffffffffffffffffffff3ffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffffff"
}

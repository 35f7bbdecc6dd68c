/*
 * Holds one response as thirty nullable String properties, each defaulting to null, so callers can
 * set any subset after construction or leave fields absent. The secondary constructor builds a
 * failure instance in which only the answer code and message are set.
 */
package com.dornelix.van.provider.braveto.model

/**
 * As a data class with var properties, equals, hashCode, copy and toString use all thirty fields,
 * so changing a field after storing an instance in a hash-based collection changes its hash.
 */
data class BravetoResponse(
    var trdType            : String? = null
    , var termID             : String? = null
    , var trdDate            : String? = null
    , var ansCode            : String? = null
    , var message            : String? = null
    , var auNo               : String? = null
    , var tradeNo            : String? = null
    , var cardNo             : String? = null
    , var keydate            : String? = null
    , var mchData            : String? = null
    , var cardKind           : String? = null
    , var ordCd              : String? = null
    , var ordNm              : String? = null
    , var inpCd              : String? = null
    , var inpNm              : String? = null
    , var dDCYn              : String? = null
    , var eDCYn              : String? = null
    , var giftAmt            : String? = null
    , var mchNo              : String? = null
    , var billNo             : String? = null
    , var disAmt             : String? = null
    , var authType           : String? = null
    , var answerTrdNo        : String? = null
    , var chargeAmt          : String? = null
    , var refundAmt          : String? = null
    , var qrKind             : String? = null
    , var pcKind             : String? = null
    , var pcCoupon           : String? = null
    , var pcPoint            : String? = null
    , var pcCard             : String? = null
) {
    /** A failure made by the handler itself: respFlag is the answer code, respMsg its message. */
    constructor(respFlag: String?, respMsg: String?) : this() {
        // this() runs first, so every other field stays null; either argument may itself be null.
        ansCode = respFlag
        message = respMsg
    }
}

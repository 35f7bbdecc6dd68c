package com.dornelix.van.provider.braveto.model

/**
 * Every field is a nullable String that defaults to null, so any field not filled in stays null
 * rather than empty, and callers must null-check each one. Amount fields such as GiftAmt, DisAmt,
 * ChargeAmt and RefundAmt are strings too and must be parsed before doing arithmetic. Since the
 * fields are var, equals and hashCode follow later changes.
 */
data class BravetoResponse(
    var TrdType            : String? = null
    , var TermID             : String? = null
    , var TrdDate            : String? = null
    , var AnsCode            : String? = null
    , var Message            : String? = null
    , var AuNo               : String? = null
    , var TradeNo            : String? = null
    , var CardNo             : String? = null
    , var Keydate            : String? = null
    , var MchData            : String? = null
    , var CardKind           : String? = null
    , var OrdCd              : String? = null
    , var OrdNm              : String? = null
    , var InpCd              : String? = null
    , var InpNm              : String? = null
    , var DDCYn              : String? = null
    , var EDCYn              : String? = null
    , var GiftAmt            : String? = null
    , var MchNo              : String? = null
    , var BillNo             : String? = null
    , var DisAmt             : String? = null
    , var AuthType           : String? = null
    , var AnswerTrdNo        : String? = null
    , var ChargeAmt          : String? = null
    , var RefundAmt          : String? = null
    , var QrKind             : String? = null
    , var PcKind             : String? = null
    , var PcCoupon           : String? = null
    , var PcPoint            : String? = null
    , var PcCard             : String? = null
)

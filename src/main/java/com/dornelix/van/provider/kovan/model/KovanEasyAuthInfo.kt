/*
 * Holds one record of fourteen mutable string fields, each defaulting to empty, so an instance can
 * start blank and be filled in field by field.
 */
package com.dornelix.van.provider.kovan.model

/**
 * As a data class, equals, hashCode, toString and copy cover every field, including reserved.
 */
data class KovanEasyAuthInfo(
    var header                  : String = "",
    var fieldLen                : String = "",
    var fiCode                  : String = "",
    var twoTransactionOption    : String = "",
    var tranUniqueNum           : String = "",
    var paymentMethod           : String = "",
    var discountAmt             : String = "",
    var pmMembershipNum         : String = "",
    var merchantMembershipNum   : String = "",
    var pem                     : String = "",
    var trid                    : String = "",
    var cardBin                 : String = "",
    var otcData                 : String = "",
    var reserved                : String = ""
)

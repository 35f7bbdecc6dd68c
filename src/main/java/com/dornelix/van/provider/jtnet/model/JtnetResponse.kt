/*
 * Holds the fields of one response in a mutable data class, and every property has a default so an
 * instance can be built with no arguments and filled in afterwards. Being a data class, it gets
 * equals, hashCode, toString and copy over all listed properties.
 */
package com.dornelix.van.provider.jtnet.model

/**
 * Text fields start as empty strings, both lists start empty, and carriageReturn starts as byte
 * 0x0D, the ASCII carriage return. copy() reuses the same mutable lists, so changing one
 * instance's list also changes the copy's.
 */
data class JtnetResponse(

    var messageType: String = "",
    var terminalId: String = "",
    var messageId: String = "",
    var swVersion: String = "",
    var hwVersion: String = "",
    var ktcAuthNum: String = "",
    var messageDate: String = "",
    var filler: String = "",
    var packetType: String = "",
    var responseCode: String = "",
    var responseMessage: String = "",
    var occurrencePoint: String = "",
    var availablePoint: String = "",
    var accumulatedPoint: String = "",
    var pointInformation: String = "",
    var additionalInfo: MutableList<String> = mutableListOf(),
    var track2Data: String = "",
    var printMessage: MutableList<String> = mutableListOf(),
    var carriageReturn: Byte = 0x0D,

    // 승인 데이터
    var approvalNum: String = "",
    var approvalDate: String = "",
    var uniqueNum: String = "",
    var merchantNum: String = "",
    var issuerCode: String = "",
    var issuerName: String = "",
    var buyerCode: String = "",
    var buyerName: String = "",
    var cardType: String = "",
    var purchaseType: String = "",
    var emvDataOption: String = "",
    var cardStatementPrinting: String = "",
    var discountAmount: String = "",
    var giftBalance: String = "",
    var creditCardPoint: String = "",
    var emvResponseData: String = "",
    var statementTitle: String = ""
)

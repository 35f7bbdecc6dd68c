/*
 * Holds one request as mutable properties, all Strings except the attribute list, so a caller can
 * create it empty and fill fields in one by one.
 */
package com.dornelix.van.provider.dranodex.model

/**
 * Every property has a default, so the no-argument constructor works; text fields start empty
 * except service, which starts as "function". Equality and copy cover every property, and copy
 * shares the same attribute list.
 */
data class DranodexRequest(
    var type: String = "",
    var deal: String = "",
    var businessNo: String = "",
    var catId: String = "",
    var mid: String = "",

    var personalId: String = "",
    var code: String = "",
    var codeType: String = "",
    var totalAmount: String = "",
    var surtax: String = "",
    var tip: String = "",
    var installment: String = "",
    var approvalNo: String = "",
    var approvalDate: String = "",
    var cashType: String = "",
    var cancelReason: String = "",
    var memberType: String = "",
    var payType: String = "",

    var attribute: MutableList<String> = mutableListOf(),
    var pgTranSeq: String = "",
    var billKey: String = "",
    var bonusType: String = "",
    var bonusUseType: String = "",
    var filler1: String = "",
    var pgFilter1: String = "",
    var pgFilter2: String = "",
    var cupDepositAmount: String = "",
    var portaCatId: String = "",
    var portaStoreInfo: String = "",
    var needCardNo: String = "",

    var appToAppEntry: String = "",
    var service: String = "function",
    var externalManage: String = "",
)

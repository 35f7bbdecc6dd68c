/*
 * Holds one response record decoded by Gson, with each property bound to a hyphenated JSON key
 * through @SerializedName. Every property is a mutable String, including amounts, dates, card and
 * approval numbers and the signature buffer, so nothing is parsed here and callers convert values
 * as they need. Because every constructor parameter has a default, Kotlin also emits a no-argument
 * constructor that Gson can use, so keys missing from the JSON leave their properties as empty
 * strings.
 */
package com.dornelix.van.provider.dranodex.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by their exact text, so a key whose spelling or case differs from an
 * annotation is skipped, and its property keeps the empty default. Only the annotation strings,
 * never the Kotlin property names such as disCountAmount, decide which JSON keys are read, so
 * renaming a property does not change the JSON.
 */
data class DranodexResponse (

    @SerializedName("cat-id")
    var catId: String = "",

    @SerializedName("total-amount")
    var totalAmount: String = "",

    @SerializedName("device-name")
    var deviceName: String = "",

    @SerializedName("device-auth-info")
    var deviceAuthInfo: String = "",

    @SerializedName("device-auth-ver")
    var deviceAuthVer: String = "",

    @SerializedName("device-serial")
    var deviceSerial: String = "",

    @SerializedName("business-name")
    var businessName: String = "",

    @SerializedName("business-owner-name")
    var businessOwnerName: String = "",

    @SerializedName("business-phone-no")
    var businessPhoneNo: String = "",

    @SerializedName("business-address")
    var businessAddress: String = "",

    @SerializedName("display-msg")
    var displayMsg: String = "",

    @SerializedName("response-code")
    var responseCode: String = "",

    @SerializedName("approval-no")
    var approvalNo: String = "",

    @SerializedName("approval-date")
    var approvalDate: String = "",

    @SerializedName("card-no")
    var cardNo: String = "",

    @SerializedName("unique-no")
    var uniqueNo: String = "",

    @SerializedName("merchant-no")
    var merchantNo: String = "",

    @SerializedName("acquire-info")
    var acquireInfo: String = "",

    @SerializedName("issuer-info")
    var issuerInfo: String = "",

    @SerializedName("receipt-title")
    var receiptTitle: String = "",

    @SerializedName("receipt-msg")
    var receiptMsg: String = "",

    @SerializedName("pg-tran-seq")
    var pgTranSeq: String = "",

    @SerializedName("service-result")
    var serviceResult: String = "",

    @SerializedName("service-description")
    var serviceDescription: String = "",

    @SerializedName("van-tran-seq")
    var vanTranSeq: String = "",

    @SerializedName("enable-bill-key")
    var enableBillKey: String = "",

    @SerializedName("filler1")
    var filler1: String = "",

    @SerializedName("service")
    var service: String = "",

    @SerializedName("external-manage")
    var externalManage: String = "",

    @SerializedName("additional-device-name")
    var additionalDeviceName: String = "",

    @SerializedName("additional-device-serial")
    var additionalDeviceSerial: String = "",

    @SerializedName("external-name")
    var externalName: String = "",

    @SerializedName("external-serial")
    var externalSerial: String = "",

    @SerializedName("sign-img-path")
    var signImgPath: String = "",

    @SerializedName("sign-bmp-buffer")
    var signBmpBuffer: String = "",

    @SerializedName("number")
    var number: String = "",

    @SerializedName("pay-type")
    var payType: String = "",

    @SerializedName("sub-pay-type")
    var subPayType: String = "",

    @SerializedName("discount-amount")
    var disCountAmount: String = "",

)

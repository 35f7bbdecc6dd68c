/*
 * Base for payment adapters that covers approving and cancelling card, cash and easy-pay payments.
 * Each request method answers at once through its callback, on the calling thread, with code 99
 * and a not-supported message. Subclasses override the ones they handle, and initialize and
 * destroy are empty lifecycle hooks.
 */
package com.dornelix.van.base

import android.app.Activity
import com.dornelix.van.R
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.util.LauncherUtil

abstract class VANBase(val activity: Activity) {
    /**
     * The device and business numbers start empty, and nothing in this class sets them.
     */
    var vanDeviceNum = ""
    var vanBusinessNum = ""
    var launcherUtil: LauncherUtil = LauncherUtil(activity)

    open fun initialize() {

    }

    open fun destroy() {

    }

    /**
     * The default reply gives the callback code 99 with a message from a string resource, so
     * callers still get a response when a subclass does not handle card payments.
     */
    open fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        callback(CreditCardResponse(99, activity.getString(R.string.not_support_approval_credit)))
    }

    open fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        callback(CreditCardResponse(99, activity.getString(R.string.not_support_cancel_credit)))
    }

    open fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        callback(CashResponse(99, activity.getString(R.string.not_support_approval_cash)))
    }

    open fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        callback(CashResponse(99, activity.getString(R.string.not_support_cancel_cash)))
    }

    open fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        callback(EasyPayResponse(99, activity.getString(R.string.not_support_approval_easy)))
    }

    open fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        callback(EasyPayResponse(99, activity.getString(R.string.not_support_cancel_easy)))
    }
}

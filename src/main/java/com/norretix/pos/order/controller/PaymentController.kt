/*
 * Connects the order screen's payment buttons to the tender flows and keeps the order, the shared
 * payment object and the screen state in step. initPaymentBtnClickListener must run first, because
 * it stores the fragment that every later method reads. Each button disables all buttons, checks
 * that a cashier is signed in and the order has items, asks for a security code, and then tenders.
 * A tender submits the order, reloads it, builds fragment.payment through PaymentFactory, attaches
 * a finalize listener chosen by busiSection, and shows or drives the payment. Configs.empCode is
 * global state set from the verified employee, and the BS105 branches skip the payment view and
 * write the settlement row themselves.
 */
package com.norretix.pos.order.controller

import android.content.Intent
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import com.norretix.pos.Configs
import com.norretix.pos.business.BasBL
import com.norretix.pos.common.ICallback
import com.norretix.pos.common.MessageDlgFragment_
import com.norretix.pos.fragment.FragmentHelper
import com.norretix.pos.order.OrderBaseFragment
import com.norretix.pos.order.OrderUtil
import com.norretix.pos.order.view.PaymentBtnGroupLayout
import com.norretix.pos.payment.ActionType
import com.norretix.pos.payment.OnFinalizeListener
import com.norretix.pos.payment.PaymentFactory
import com.norretix.pos.payment.QuickServeFinalizeListener
import com.norretix.pos.payment.TableServeFinalizeListener
import com.norretix.pos.payment.cash.CashPayment
import com.norretix.pos.payment.cash.CashPaymentFragment
import com.norretix.pos.payment.cash.CashPaymentFragment_
import com.norretix.pos.payment.cash.OnCashPaymentListener
import com.norretix.pos.util.CToast
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.LogHelper

class PaymentController {
    /**
     * Kept as a field so that the cash listener callbacks and the zero-payment dialog can dismiss
     * it after doPayment. It stays null until the first non-membership cash flow has run.
     */
    var cashPaymentFragment: CashPaymentFragment? = null
    /**
     * Set only by initPaymentBtnClickListener. Calling any handler before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: OrderBaseFragment

    companion object {
        private const val TAG = "PaymentController"
    }

    /**
     * Must be called once per screen before any button is used. It replaces the callback held by
     * the button group, so calling it again simply points the buttons at the new fragment.
     */
    fun initPaymentBtnClickListener(fragment: OrderBaseFragment)
    {
        this.fragment = fragment

        // Every callback disables all buttons before it dispatches, so a second tap cannot start a
        // second tender. Each handler must then call setBtnAllEnable on every path, including
        // early returns and caught exceptions, or the screen stays locked.
        fragment.paymentBtnGroupLayout.setCallBack(object : PaymentBtnGroupLayout.PaymentBtnClickListener {
            override fun onClickAppCard(v: View) {
                fragment.setBtnAllDisable()
                onClickAppCardBtn()
            }
            override fun onClickSimplePay(v: View) {
                fragment.setBtnAllDisable()
                onClickSimplePayBtn()
            }
            override fun onClickStamp(v: View) {
                fragment.setBtnAllDisable()
                onClickStampBtn()
            }
            override fun onClickCash(v: View) {
                fragment.setBtnAllDisable()
                onClickCashBtn()
            }
            override fun onClickCredit(v: View) {
                fragment.setBtnAllDisable()
                onClickCreditBtn()
            }
            override fun onClickOrder(v: View) {
                fragment.setBtnAllDisable()
                onClickOrderBtn()
            }
        })
    }

    /**
     * Starts an app-card sale after the shared guards and security prompt. The actual tender runs
     * inside the security callback, so this method returns before any payment is shown.
     */
    internal fun onClickAppCardBtn() {
        val fragment = this.fragment
        try {
            // With no cashier signed in, the buttons are re-enabled and nothing else happens.
            if (!fragment.commonUtil.checkCashierIn()) {
                fragment.setBtnAllEnable()
                return
            }
            // Blocks an empty order list or a balance of exactly 0.0 with the same localized
            // toast. A balance such as 0.01 passes this test and goes on to payment.
            if (fragment.orderListAdapter.count <= 0 || fragment.orderCheck.balance == 0.0) {
                val msg = LanguageUtil.getInstance().get(5485)
                CToast.show(fragment.activity, msg, 0)
                fragment.setBtnAllEnable()
                return
            }
            try {
                // The lambda runs only when the check yields a result, and result.empCode becomes
                // the employee for the tender. Buttons come back at the start of the callback,
                // before tenderAppCard runs.
                fragment.securityChkr.checkSecurityCode("FL151") { result ->
                    fragment.setBtnAllEnable()
                    val empCode = result.empCode
                    // Inverts the receipt setting: with printItemReceipt true the item list is
                    // shown, and with it false the list is hidden.
                    val isHideItemList = !BasBL.getInstance().printItemReceipt
                    tenderAppCard(empCode, false, 0.0, isHideItemList)
                }
            } catch (e: Exception) {
                LogHelper.exception(e)
                fragment.setBtnAllEnable(1000)
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            fragment.setBtnAllEnable(1000)
        }
    }

    // 앱카드 결제 처리
    private fun tenderAppCard(empCode: String, isPartialPayment: Boolean, reqAmount: Double, isHideItemList: Boolean) {
        // Shares its steps with tenderSimple and tenderCard; only the ActionType passed to
        // PaymentFactory differs.
        val fragment = this.fragment
        // Global and read later by other code, for example by the cashier lookup in the delivery
        // branches, so it must be set before anything that depends on the employee.
        Configs.empCode = empCode
        // 오더 전송 먼저 처리
        if (!fragment.checkSubmitOrder()) {
            // When the order cannot be submitted, no payment object is created and
            // fragment.payment keeps whatever it held before.
            fragment.showOrderNotAvailable()
            return
        }
        // The order is submitted before payment so that the payment is built against the stored
        // order header, not the unsent edits.
        fragment.submitOrder()
        // Reloads orderCheck after submission, so the balance tested below reflects the submitted
        // order.
        refreshOrderDisplay()
        if (fragment.orderCheck == null) {
            return
        }
        // A zero balance leaves nothing to charge, so the payment view is never opened.
        if (fragment.orderCheck.balance == 0.0) {
            return
        }
        // Every caller in this class passes false, so partialPaymentAmount is never set along
        // these paths.
        fragment.orderCheck.isPartialPayment = isPartialPayment
        if (fragment.orderCheck.isPartialPayment) {
            fragment.orderCheck.partialPaymentAmount = reqAmount
        }
        // Replaces fragment.payment, which the finalize listeners and other parts of the fragment
        // read afterwards.
        fragment.payment = PaymentFactory.createPayment(fragment.activity, fragment.orderCheck, ActionType.ACTION_SALE_APP)
        fragment.payment.setHideItemList(isHideItemList)

        // In BS101 the final finalize leaves to the table view. In every other section it reloads
        // the screen with an empty order id, so a new order starts. Both cases reload the same
        // order after each partial finalize.
        if (fragment.busiSection == "BS101") {
            fragment.payment.setOnFinalizeListener(object : OnFinalizeListener {
                override fun onEachFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, fragment.orderHId, fragment.busiSection)
                    fragment.refresh(args)
                }
                override fun onAllFinalize() {
                    fragment.onClickExitBtn() // 테이블 뷰로 나가기
                }
            })
        } else {
            fragment.payment.setOnFinalizeListener(object : OnFinalizeListener {
                override fun onEachFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, fragment.orderHId, fragment.busiSection)
                    fragment.refresh(args)
                }
                override fun onAllFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, "", fragment.busiSection) // 오더 처음 삭제 처리가 되게 해야 함.
                    fragment.refresh(args)
                }
            })
        }
        // Hands control to the payment object. The finalize listener set above is what brings the
        // screen back afterwards.
        fragment.payment.showPaymentView()
    }

    // 간편 결제 처리
    private fun tenderSimple(empCode: String, isPartialPayment: Boolean, reqAmount: Double, isHideItemList: Boolean) {
        // Same sequence as tenderAppCard, but with ACTION_SALE_EASY_PAY as the action type.
        val fragment = this.fragment
        Configs.empCode = empCode
        // 오더 전송 먼저 처리
        if (!fragment.checkSubmitOrder()) {
            fragment.showOrderNotAvailable()
            return
        }
        fragment.submitOrder()
        refreshOrderDisplay()
        if (fragment.orderCheck == null) {
            return
        }
        if (fragment.orderCheck.balance == 0.0) {
            return
        }
        fragment.orderCheck.isPartialPayment = isPartialPayment
        if (fragment.orderCheck.isPartialPayment) {
            fragment.orderCheck.partialPaymentAmount = reqAmount
        }
        // The action type is the only thing separating this flow from the app-card and card flows.
        fragment.payment = PaymentFactory.createPayment(fragment.activity, fragment.orderCheck, ActionType.ACTION_SALE_EASY_PAY)
        fragment.payment.setHideItemList(isHideItemList)
        if (fragment.busiSection == "BS101") {
            fragment.payment.setOnFinalizeListener(object : OnFinalizeListener {
                override fun onEachFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, fragment.orderHId, fragment.busiSection)
                    fragment.refresh(args)
                }

                override fun onAllFinalize() {
                    fragment.onClickExitBtn() // 테이블 뷰로 나가기
                }
            })
        } else {
            fragment.payment.setOnFinalizeListener(object : OnFinalizeListener {
                override fun onEachFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, fragment.orderHId, fragment.busiSection)
                    fragment.refresh(args)
                }

                override fun onAllFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, "", fragment.busiSection) // 오더 처음 삭제 처리가 되게 해야 함.
                    fragment.refresh(args)
                }
            })
        }
        fragment.payment.showPaymentView()
    }

    /**
     * Same guards and the same FL151 prompt as the app-card button, but with a single try block
     * around the whole flow.
     */
    internal fun onClickSimplePayBtn() {
        val fragment = this.fragment
        try {
            if (!fragment.commonUtil.checkCashierIn()) {
                fragment.setBtnAllEnable()
                return
            }
            if (fragment.orderListAdapter.count <= 0 || fragment.orderCheck.balance == 0.0) {
                val msg = LanguageUtil.getInstance().get(5485)
                CToast.show(fragment.activity, msg, 0)
                fragment.setBtnAllEnable()
                return
            }
            // An exception thrown from the prompt setup falls to the outer catch, which re-enables
            // the buttons.
            fragment.securityChkr.checkSecurityCode("FL151") { result ->
                fragment.setBtnAllEnable()
                val empCode = result.empCode
                val isHideItemList = !BasBL.getInstance().printItemReceipt
                tenderSimple(empCode, false, 0.0, isHideItemList)
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            fragment.setBtnAllEnable(1000)
        }
    }

    /**
     * After the shared guards, this only shows an alert and never starts a payment.
     */
    internal fun onClickStampBtn() {
        val fragment = this.fragment
        try {
            if (!fragment.commonUtil.checkCashierIn()) {
                fragment.setBtnAllEnable()
                return
            }
            if (fragment.orderListAdapter.count <= 0 || fragment.orderCheck.balance == 0.0) {
                val msg = LanguageUtil.getInstance().get(5485)
                CToast.show(fragment.activity, msg, 0)
                fragment.setBtnAllEnable()
                return
            }
            // The dialog offers only OK, because the cancel button is hidden below, and OK simply
            // dismisses it.
            val msgDlg = MessageDlgFragment_.builder().build()
            val mag = LanguageUtil.getInstance().get(7928)
            msgDlg.setTitleName("Alert")
            msgDlg.setMsgTxt(mag)
            msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100))
            msgDlg.setCallbackOk(object : ICallback<Void> {
                override fun call(result: Void?) {
                    msgDlg.dismiss()
                }
            })
            msgDlg.setCancelBtnVisibility(View.GONE)
            msgDlg.show(fragment.activity.fragmentManager, "MSG_DLG_TAG")
            // Buttons are re-enabled right after show returns, without waiting for the dialog to
            // close.
            fragment.setBtnAllEnable()
        } catch (e: Exception) {
            LogHelper.exception(e)
            fragment.setBtnAllEnable(1000)
        }
    }

    /**
     * The cash flow differs from the other buttons in three ways: an empty list is toasted, a zero
     * balance opens a confirmation instead of a toast, and the drawer may open.
     */
    internal fun onClickCashBtn() {
        val fragment = this.fragment
        Log.d(TAG, "현금 결제 버튼 클릭됨")
        try {
            if (!fragment.commonUtil.checkCashierIn()) {
                fragment.setBtnAllEnable()
                return
            }
            // Unlike the other buttons, a zero balance is not rejected here. It is handled
            // separately just below.
            if (fragment.orderListAdapter.count <= 0) {
                val msg = LanguageUtil.getInstance().get(5485)
                CToast.show(fragment.activity, msg, 0)
                fragment.setBtnAllEnable()
                return
            }
            // For example, a balance of 0.0 with items in the list leads to showZeroPaymentDialog,
            // which can settle the order for zero.
            if (isBalanceZero) {
                showZeroPaymentDialog()
                fragment.setBtnAllEnable()
                return
            }
            // When the setting is on, the drawer opens before the security code prompt is shown.
            val openCashDrawWhenClickCashButton = BasBL.getInstance().openCashDrawWhenClickCashButton
            if (openCashDrawWhenClickCashButton) {
                fragment.deviceController.openCashBox()
            }
            // Uses FL150, whereas the app-card, simple-pay and credit buttons use FL151.
            fragment.securityChkr.checkSecurityCode(
                "FL150") { result ->
                if (fragment.busiSection == "BS105") {
                    // The delivery cash flow skips the payment view. Instead it submits the order,
                    // records a PY100 settlement row directly, prints, and navigates away.
                    // The next delivery order reuses this screen, so its keys come back on
                    // whichever way this branch ends.
                    fragment.setBtnAllEnable(1000)
                    // On this early return the buttons were already re-enabled just above.
                    if (!fragment.checkSubmitOrder()) {
                        fragment.showOrderNotAvailable()
                        //checkSecurityCode return
                        return@checkSecurityCode
                    }
                    fragment.submitOrder()
                    // Built only after submitOrder, so orderCheck.orderH is the stored header.
                    val orderDelivery = fragment.defaultApp.deliveryBL.createNewOrderDelivery(
                        fragment.orderNum, fragment.orderCheck.orderH)
                    Configs.empCode = result.empCode
                    val isHideItemList = !BasBL.getInstance().printItemReceipt
                    // This five-argument bundle passes an empty string last, whereas the credit
                    // delivery branch passes fragment.orderaddre in that position.
                    val args = OrderUtil.makeRefreshBundle(
                        fragment.tabCode,
                        fragment.orderCheck.orderH._id,
                        fragment.busiSection,
                        fragment.orderNum,
                        "")
                    // Reloads orderCheck before its balance is read below.
                    fragment.refresh(args)
                    if (fragment.orderCheck == null) {
                        //checkSecurityCode return
                        return@checkSecurityCode
                    }
                    if (fragment.orderCheck.balance == 0.0) {
                        //checkSecurityCode return
                        return@checkSecurityCode
                    }
                    // The lookup uses the Configs.empCode assigned a few lines earlier from the
                    // security result.
                    val cashierBank = fragment.defaultApp.cashierBL.getCashierIn(
                        Configs.posCode, Configs.empCode)
                    // Every branch writes orderEmp. staffBankFlag ends up true only when a cashier
                    // record exists and its employee has staffBankFlag set; a missing record or a
                    // false flag both store false.
                    if (cashierBank != null) {
                        if (cashierBank.emp.staffBankFlag) {
                            fragment.orderCheck.orderH.orderEmp = Configs.empCode
                            fragment.orderCheck.orderH.staffBankFlag = cashierBank.emp.staffBankFlag
                            fragment.orderCheck.orderH.update()
                        } else {
                            fragment.orderCheck.orderH.orderEmp = Configs.empCode
                            fragment.orderCheck.orderH.staffBankFlag = false
                            fragment.orderCheck.orderH.update()
                        }
                    } else {
                        fragment.orderCheck.orderH.orderEmp = Configs.empCode
                        fragment.orderCheck.orderH.staffBankFlag = false
                        fragment.orderCheck.orderH.update()
                    }
                    // The new settlement row is keyed by the order header's hdate, hno and
                    // posCode.
                    val orderAC = fragment.defaultApp.orderACBL.getNewOrderAC(
                        fragment.orderCheck.orderH.hdate,
                        fragment.orderCheck.orderH.hno,
                        fragment.orderCheck.orderH.posCode)
                    // Records the whole remaining balance as one PY100 row with appType "3". For
                    // example, a balance of 18000.0 gives payamt 18000.0.
                    orderAC.paymentSection = "PY100"
                    orderAC.payamt = fragment.orderCheck.balance
                    orderAC.appType = "3"
                    // callInTx needs a return value from its block, so the block returns an empty
                    // string after the insert.
                    fragment.defaultApp.daoSession.callInTx {
                        fragment.defaultApp.daoSession.orderACDao.insert(orderAC)
                        ""
                    }
                    // Falls back to the current employee when servingEmp is null or empty. For
                    // example, "" becomes Configs.empCode, and that value is also written back
                    // onto orderH.
                    var servingEmp = fragment.orderCheck.orderH.servingEmp
                    if (servingEmp == null || servingEmp == "") {
                        servingEmp = Configs.empCode
                        fragment.orderCheck.orderH.servingEmp = servingEmp
                    }
                    orderDelivery.deliveryEmp = servingEmp
                    // Resets the fragment's delivery edit state before printing and saving.
                    fragment.deliveryModify = 0
                    orderDelivery.deliveryAddress = fragment.orderaddre
                    orderDelivery.orderH = fragment.orderCheck.orderH
                    // Printing comes before saveOrderDelivery, using the delivery object just
                    // filled in.
                    fragment.cardPrint(fragment.orderCheck, orderDelivery)
                    fragment.defaultApp.deliveryBL.saveOrderDelivery(orderDelivery, null)
                    // Returns to the tender check list when that was the previous screen, and
                    // otherwise to the delivery base with args. beforeFragmentTag is cleared in
                    // both cases.
                    if (fragment.defaultApp.beforeFragmentTag == "tenderCheckListFragment") {
                        FragmentHelper.getInstance().showTenderCheckListFragment()
                        fragment.defaultApp.beforeFragmentTag = ""
                    } else {
                        FragmentHelper.getInstance().showDeliveryBaseFragment(true, args)
                        fragment.defaultApp.beforeFragmentTag = ""
                    }
                } else {
                    // 회원제 포스일 때는 기존 현금 결제와 다르게 동작.
                    val useYN = fragment.myPrefs.membershipUseYN().getOr("N")
                    // Membership mode is on only when the preference equals "Y", ignoring case,
                    // and it defaults to "N". That path uses the standard cash payment view
                    // through tenderCash.
                    if (useYN != null && useYN.equals("Y", ignoreCase = true)) {
                        Configs.empCode = result.empCode
                        val isHideItemList = !BasBL.getInstance().printItemReceipt
                        tenderCash(Configs.empCode, false, 0.0, isHideItemList)
                    } else {
                        // Without membership, the cash entry fragment is opened with the current
                        // balance. The tender itself happens later, in the listener callbacks.
                        Configs.empCode = result.empCode
                        cashPaymentFragment = CashPaymentFragment_.builder().mBalance(fragment.orderCheck.balance).build()
                        val cashPaymentListener: OnCashPaymentListener = object : OnCashPaymentListener {
                            // Submits and prepares the payment through tenderCashN, then settles
                            // it at once with a locally built intent instead of showing the
                            // payment view.
                            override fun onCashPayment(amount: Double, isSimpleReceipt: Boolean) {
                                if (!fragment.checkSubmitOrder()) {
                                    fragment.showOrderNotAvailable()
                                    return
                                }
                                tenderCashN(Configs.empCode, false, amount, isSimpleReceipt)

                                // 결제 정보 설정
                                val directPaymentIntent = Intent()
                                directPaymentIntent.putExtra("result", "0000")
                                // The amount is truncated to an Int, so 12500.75 is sent as 12500.
                                directPaymentIntent.putExtra("ex_amount", amount.toInt())
                                directPaymentIntent.putExtra("ex_approve_num", "")
                                directPaymentIntent.putExtra("ex_approve_date",
                                    DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString())
                                directPaymentIntent.putExtra("ex_card_num", "")
                                directPaymentIntent.putExtra("ex_card_name", "")
                                directPaymentIntent.putExtra("ex_inst_month", "")

                                try {
                                    // When the order belongs to a table, that table's child links
                                    // are deleted before payment.
                                    if (fragment.tabCode != null && fragment.tabCode.isNotEmpty()) {
                                        val tab = fragment.tableBL.getTabByTabCode(fragment.tabCode)
                                        fragment.defaultApp.tableBL.deleteTableLink(tab!!.tabLinksChild)
                                    }
                                    // The intent carries a fixed result code, the entered amount
                                    // and the current timestamp, and leaves every card field
                                    // empty.
                                    fragment.payment.doPayment(directPaymentIntent)
                                    // The fragment is dismissed only if doPayment did not throw.
                                    // On an exception the entry screen stays open.
                                    cashPaymentFragment?.dismiss()
                                } catch (e: Exception) {
                                    LogHelper.exception(e)
                                }
                            }

                            // Unlike onCashPayment, this path hands the rest of the flow to the
                            // CashPayment view and settles only when that view calls back.
                            override fun onCashReceiptPayment(
                                amount: Double,
                                isSimpleReceipt: Boolean,
                                totalRecevieAmount: Double,
                                cashType: Int) {
                                // tenderCashN repeats this same check before it submits.
                                if (!fragment.checkSubmitOrder()) {
                                    fragment.showOrderNotAvailable()
                                    return
                                }
                                // The casts that follow rely on this call having set
                                // fragment.payment to a cash payment created with
                                // ACTION_SALE_CASH.
                                tenderCashN(Configs.empCode, false, amount, isSimpleReceipt)
                                (fragment.payment as CashPayment).setCashReceiptListener { intent ->
                                    try {
                                        // Runs inside the receipt listener, so the table links are
                                        // removed only once the cash payment view reports back.
                                        if (fragment.tabCode != null && fragment.tabCode.isNotEmpty()) {
                                            val tab = fragment.tableBL.getTabByTabCode(fragment.tabCode)
                                            fragment.defaultApp.tableBL.deleteTableLink(tab!!.tabLinksChild)
                                        }
                                        // The intent here comes from the cash payment view, not
                                        // from a locally built one.
                                        fragment.payment.doPayment(intent)
                                        cashPaymentFragment?.dismiss()
                                    } catch (e: Exception) {
                                        LogHelper.exception(e)
                                    }
                                }
                                (fragment.payment as CashPayment).showPaymentView(amount, cashType)
                                (fragment.payment as CashPayment).setCashReceiveAmount(totalRecevieAmount)
                            }

                            // Nothing is done when the cash entry screen is exited.
                            override fun onCashPaymentExit() {
                            }
                        }
                        // Set the callback
                        cashPaymentFragment?.setCashPaymentListener(cashPaymentListener)
                        // The fragment is shown through the activity's fragment manager under the
                        // tag "CashPaymentFragment".
                        cashPaymentFragment?.show(fragment.activity.fragmentManager, "CashPaymentFragment")
                        // Buttons are re-enabled while the cash fragment is still open.
                        fragment.setBtnAllEnable(1000)

                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures raised while setting up the flow. Exceptions thrown later inside
            // the security callback are not caught here.
            LogHelper.exception(e)
            fragment.setBtnAllEnable(1000)
        }
    }

    // 간편결제를 제외한 일반적인 카드 결제 처리
    private fun tenderCard(
        empCode: String,
        isPartialPayment: Boolean,
        reqAmount: Double,
        isHideItemList: Boolean
    ) {
        // Same sequence as tenderAppCard and tenderSimple, but with ACTION_SALE_CARD as the action
        // type.
        val fragment = this.fragment
        Configs.empCode = empCode
        // 오더 전송 먼저 처리
        if (!fragment.checkSubmitOrder()) {
            fragment.showOrderNotAvailable()
            return
        }
        fragment.submitOrder()
        refreshOrderDisplay()
        if (fragment.orderCheck == null) {
            return
        }
        if (fragment.orderCheck.balance == 0.0) {
            return
        }
        fragment.orderCheck.isPartialPayment = isPartialPayment
        if (fragment.orderCheck.isPartialPayment) {
            fragment.orderCheck.partialPaymentAmount = reqAmount
        }
        // The card action type is what makes PaymentFactory build a card payment for the current
        // orderCheck.
        fragment.payment =
            PaymentFactory.createPayment(fragment.activity, fragment.orderCheck, ActionType.ACTION_SALE_CARD)
        fragment.payment.setHideItemList(isHideItemList)
        if (fragment.busiSection == "BS101") {
            fragment.payment.setOnFinalizeListener(object : OnFinalizeListener {
                override fun onEachFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, fragment.orderHId, fragment.busiSection)
                    fragment.refresh(args)
                }

                override fun onAllFinalize() {
                    fragment.onClickExitBtn() // 테이블 뷰로 나가기
                }
            })
        } else {
            fragment.payment.setOnFinalizeListener(object : OnFinalizeListener {
                override fun onEachFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, fragment.orderHId, fragment.busiSection)
                    fragment.refresh(args)
                }

                override fun onAllFinalize() {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, "", fragment.busiSection) // 오더 처음 삭제 처리가 되게 해야 함.
                    fragment.refresh(args)
                }
            })
        }
        fragment.payment.showPaymentView()
    }

    /**
     * Card button. In BS105 it records a delivery card settlement directly, and in other sections
     * it opens the card payment view through tenderCard.
     */
    internal fun onClickCreditBtn() {
        val fragment = this.fragment
        try {
            if (!fragment.commonUtil.checkCashierIn()) {
                fragment.setBtnAllEnable()
                return
            }
            if (fragment.orderListAdapter.count <= 0 || fragment.orderCheck.balance == 0.0) {
                val msg = LanguageUtil.getInstance().get(5485)
                CToast.show(fragment.activity, msg, 0)
                fragment.setBtnAllEnable()
                return
            }
            fragment.securityChkr.checkSecurityCode(
                "FL151") { result ->
                if (fragment.busiSection == "BS105") {
                    // Unlike the cash delivery branch, the buttons are re-enabled only on the exit
                    // paths and once more at the end of the callback.
                    if (!fragment.checkSubmitOrder()) {
                        fragment.showOrderNotAvailable()
                        fragment.setBtnAllEnable(1000)
                        //checkSecurityCode return
                        return@checkSecurityCode
                    }
                    fragment.submitOrder()
                    val orderDelivery = fragment.defaultApp.deliveryBL.createNewOrderDelivery(fragment.orderNum, fragment.orderCheck.orderH)
                    Configs.empCode = result.empCode
                    val isHideItemList = !BasBL.getInstance().printItemReceipt
                    // No refresh runs before the balance check, so the balance read below is the
                    // orderCheck as it stood after submitOrder.
                    val args = OrderUtil.makeRefreshBundle(
                        fragment.tabCode,
                        fragment.orderCheck.orderH._id,
                        fragment.busiSection,
                        fragment.orderNum,
                        fragment.orderaddre)
                    if (fragment.orderCheck != null) {
                        if (fragment.orderCheck.balance == 0.0) {
                            fragment.setBtnAllEnable(1000)
                            //checkSecurityCode return
                            return@checkSecurityCode
                        }
                        val cashierBank = fragment.defaultApp.cashierBL.getCashierIn(
                            Configs.posCode, Configs.empCode)
                        // Same orderEmp and staffBankFlag rules as the cash delivery branch.
                        if (cashierBank != null) {
                            if (cashierBank.emp.staffBankFlag) {
                                fragment.orderCheck.orderH.orderEmp = Configs.empCode
                                fragment.orderCheck.orderH.staffBankFlag = cashierBank.emp.staffBankFlag
                                fragment.orderCheck.orderH.update()
                            } else {
                                fragment.orderCheck.orderH.orderEmp = Configs.empCode
                                fragment.orderCheck.orderH.staffBankFlag = false
                                fragment.orderCheck.orderH.update()
                            }
                        } else {
                            fragment.orderCheck.orderH.orderEmp = Configs.empCode
                            fragment.orderCheck.orderH.staffBankFlag = false
                            fragment.orderCheck.orderH.update()
                        }
                        val orderAC = fragment.defaultApp.orderACBL.getNewOrderAC(
                            fragment.orderCheck.orderH.hdate,
                            fragment.orderCheck.orderH.hno,
                            fragment.orderCheck.orderH.posCode)
                        // A PY101 row holds the full balance. The card company name is a fixed
                        // delivery label and every other card detail is blank or zero, because no
                        // card terminal is involved.
                        orderAC.paymentSection = "PY101"
                        orderAC.payamt = fragment.orderCheck.balance
                        orderAC.appType = "3"
                        orderAC.cardCompanySection = ""
                        orderAC.cardCompanyName = "배달"
                        orderAC.expdate = ""
                        orderAC.cardCompanyNo = ""
                        orderAC.appNum = ""
                        orderAC.appDate = ""
                        orderAC.idtype = ""
                        orderAC.cardswip = ""
                        orderAC.idstr = ""
                        orderAC.inmm = 0
                        // Inserted directly, without the callInTx wrapper used in the cash
                        // delivery branch.
                        fragment.defaultApp.daoSession.orderACDao.insert(orderAC)
                        // Always overwrites servingEmp with the current employee, whereas the cash
                        // branch keeps an existing non-empty value.
                        val servingEmp = Configs.empCode
                        fragment.orderCheck.orderH.servingEmp = servingEmp
                        orderDelivery.deliveryEmp = servingEmp
                        fragment.deliveryModify = 0
                        orderDelivery.deliveryAddress = fragment.orderaddre
                        orderDelivery.orderH = fragment.orderCheck.orderH
                        fragment.cardPrint(fragment.orderCheck, orderDelivery)
                        fragment.defaultApp.deliveryBL.saveOrderDelivery(orderDelivery, null)
                        if (fragment.defaultApp.beforeFragmentTag == "tenderCheckListFragment") {
                            FragmentHelper.getInstance().showTenderCheckListFragment()
                            fragment.defaultApp.beforeFragmentTag = ""
                        } else {
                            FragmentHelper.getInstance().showDeliveryBaseFragment(true, args)
                            fragment.defaultApp.beforeFragmentTag = ""
                        }
                        // The refresh runs after navigation, using the same args passed to
                        // showDeliveryBaseFragment.
                        fragment.refresh(args)
                    }
                } else {
                    val isHideItemList = !BasBL.getInstance().printItemReceipt
                    val empCode = result.empCode
                    tenderCard(empCode, false, 0.0, isHideItemList)
                }
                // Runs after either branch, including after tenderCard has opened its payment
                // view.
                fragment.setBtnAllEnable(1000)
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            fragment.setBtnAllEnable(1000)
        }
    }

    /**
     * Sends the order without paying. When Configs.posMode is "PK101" nothing is submitted and
     * only the buttons are re-enabled.
     */
    internal fun onClickOrderBtn() {
        val fragment = this.fragment
        try {
            if ("PK101" != Configs.posMode) {
                if (!fragment.checkSubmitOrder()) {
                    fragment.showOrderNotAvailable()
                    fragment.setBtnAllEnable(1000)
                    return
                }
                fragment.submitOrder()
                // In BS101 the screen returns to the table view. In every other section the screen
                // is reloaded as BS102 with an empty order id, so a new order starts.
                if (fragment.busiSection == "BS101") {
                    FragmentHelper.getInstance().showTableBaseFragment(true)
                } else {
                    val args = OrderUtil.makeRefreshBundle(fragment.tabCode, "", "BS102")
                    fragment.refresh(args)
                }
            }
            fragment.setBtnAllEnable(1000)
        } catch (e: Exception) {
            LogHelper.exception(e)
            fragment.setBtnAllEnable(1000)
        }
    }

    // 현금 결제 처리
    private fun tenderCash(empCode: String?, isPartialPayment: Boolean, reqAmount: Double, isHideItemList: Boolean) {
        // Same submit, reload and balance guard as the other tender methods, but it ignores
        // isPartialPayment and reqAmount. It uses the reusable finalize listener classes instead
        // of inline ones.
        val fragment = this.fragment
        Configs.empCode = empCode
        if (!fragment.checkSubmitOrder()) {
            fragment.showOrderNotAvailable()
            return
        }
        fragment.submitOrder()
        refreshOrderDisplay()
        if (fragment.orderCheck == null) {
            return
        }
        if (fragment.orderCheck.balance == 0.0) {
            return
        }
        fragment.payment =
            PaymentFactory.createPayment(fragment.activity, fragment.orderCheck, ActionType.ACTION_SALE_CASH)
        fragment.payment.setHideItemList(isHideItemList)
        // TableServeFinalizeListener handles BS101. QuickServeFinalizeListener handles every other
        // section, with the same activity, table code, order id and fragment passed to both.
        if (fragment.busiSection == "BS101") {
            fragment.payment.setOnFinalizeListener(TableServeFinalizeListener(fragment.activity, fragment.tabCode,
                fragment.orderHId, fragment))
        } else {
            fragment.payment.setOnFinalizeListener(QuickServeFinalizeListener(fragment.activity, fragment.tabCode,
                fragment.orderHId, fragment))
        }
        fragment.payment.showPaymentView()
    }

    /**
     * Prepares a cash payment without checking the balance and without showing the payment view.
     * The caller then completes it, either with doPayment or through CashPayment.showPaymentView.
     */
    internal fun tenderCashN(empCode: String?, isPartialPayment: Boolean, reqAmount: Double, isHideItemList: Boolean) {
        val fragment = this.fragment
        Configs.empCode = empCode
        if (!fragment.checkSubmitOrder()) {
            fragment.showOrderNotAvailable()
            return
        }
        fragment.submitOrder()
        // Unlike the other tender methods, there is no null or zero-balance return after the
        // reload. That is what lets the zero-payment dialog settle an order whose balance is 0.0.
        refreshOrderDisplay()
        fragment.payment =
            PaymentFactory.createPayment(fragment.activity, fragment.orderCheck, ActionType.ACTION_SALE_CASH)
        fragment.payment.setHideItemList(isHideItemList)

        if (fragment.busiSection == "BS101") {
            fragment.payment.setOnFinalizeListener(TableServeFinalizeListener(fragment.activity, fragment.tabCode, fragment.orderHId, fragment))
        } else {
            fragment.payment.setOnFinalizeListener(QuickServeFinalizeListener(fragment.activity, fragment.tabCode,  fragment.orderHId, fragment))
        }
    }

    /**
     * Asks to confirm a zero-amount cash settlement. OK settles at once, and Cancel only closes
     * the dialog while the order stays open.
     */
    private fun showZeroPaymentDialog() {
        val fragment = this.fragment
        val msgDlg = MessageDlgFragment_.builder().build()
        msgDlg.setMsgTxt("0원 결제를 처리 하시겠습니까?")
        msgDlg.setCancelBtnVisibility(View.VISIBLE)
        msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5110))
        msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(1100))
        msgDlg.setCallbackOk(object : ICallback<Void> {
            override fun call(result: Void?) {
                msgDlg.dismiss()
                // tenderCashN repeats this check. When it fails here, no payment object is
                // prepared.
                if (!fragment.checkSubmitOrder()) {
                    fragment.showOrderNotAvailable()
                    return
                }
                // Always hides the item list and passes amount 0.0, whatever the receipt setting
                // is.
                tenderCashN(
                    Configs.empCode, false, 0.0,
                    true
                )

                // 결제 정보 설정
                val directPaymentIntent = Intent()
                directPaymentIntent.putExtra("result", "0000")
                // The amount is the literal 0 and the remaining fields match the direct cash
                // intent in onCashPayment.
                directPaymentIntent.putExtra("ex_amount", 0)
                directPaymentIntent.putExtra("ex_approve_num", "")
                directPaymentIntent.putExtra("ex_approve_date", DateFormat.format("yyyyMMddkkmmss", System.currentTimeMillis()).toString())
                directPaymentIntent.putExtra("ex_card_num", "")
                directPaymentIntent.putExtra("ex_card_name", "")
                directPaymentIntent.putExtra("ex_inst_month", "")

                try {
                    fragment.payment.doPayment(directPaymentIntent)
                    // Uses a safe call, because cashPaymentFragment may still be null if no cash
                    // entry fragment has been opened.
                    cashPaymentFragment?.dismiss()
                } catch (e: Exception) {
                    LogHelper.exception(e)
                }
            }
        })
        msgDlg.setCallbackCancel(object : ICallback<Void> {
            override fun call(result: Void?) {
                msgDlg.dismiss()
            }
        })
        // Uses the fragment's own fragmentManager, whereas the other dialogs in this class go
        // through the activity's.
        msgDlg.show(fragment.fragmentManager, "MSG_DLG_TAG")
    }

    /**
     * Exact floating-point comparison: 0.0 and -0.0 count as zero, and 0.001 does not.
     */
    private val isBalanceZero: Boolean
        private get() {
            val fragment = this.fragment
            return fragment.orderCheck.balance == 0.0
        }

    /**
     * Reloads the current order after submission. BS101 is kept as is, and every other section,
     * BS105 for example, is reloaded as BS102.
     */
    private fun refreshOrderDisplay() {
        val fragment = this.fragment
        val tempBusiSection: String
        tempBusiSection = if (fragment.busiSection == "BS101") {
            fragment.busiSection
        } else {
            "BS102"
        }
        // Passes the current orderHId, so the same order is redisplayed rather than a new one
        // started.
        val args = OrderUtil.makeRefreshBundle(fragment.tabCode, fragment.orderHId, tempBusiSection)
        fragment.refresh(args)
    }
}

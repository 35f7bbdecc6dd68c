/*
 * Builds the grid of function buttons on the order screen and turns each press into an order
 * action. initFuncBtnsLayout stores the owning OrderBaseFragment. If the shared cell size is still
 * unknown, it waits for the button container to be measured; setFuncBtnsLayout then places one
 * FunctionView per stored button location. A press re-enables the fragment's buttons and passes
 * the button's function code to setActionFunctionBtn, which picks one handler per code. Many
 * handlers work inside a security-code callback, set Configs.empCode from its result, and then
 * submit or refresh the check, open screens or dialogs, or change order items and totals.
 */
package com.norretix.pos.order.controller

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import android.widget.ToggleButton

import com.norretix.pos.Configs
import com.norretix.pos.common.ICallback
import com.norretix.pos.common.MessageDlgFragment_
import com.norretix.pos.dao.OrderDiscount
import com.norretix.pos.dao.OrderH
import com.norretix.pos.dao.OrderItem
import com.norretix.pos.delivery.ivy.DeliveryOrderAddressFragment
import com.norretix.pos.fragment.FragmentHelper
import com.norretix.pos.models.order.OrderItemDiscount
import com.norretix.pos.order.OrderBaseFragment
import com.norretix.pos.order.OrderUtil
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment_
import com.norretix.pos.order.dialog.InputCustomerDlgFrag
import com.norretix.pos.order.dialog.OrderHistoryDlgFragment
import com.norretix.pos.order.dialog.OrderHoldListFragment
import com.norretix.pos.order.view.FunctionView
import com.norretix.pos.order.view.FunctionView_
import com.norretix.pos.report.MiddleCashierOutReportPopupFragment_
import com.norretix.pos.util.CToast
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.LogHelper

class FunctionController {

    /**
     * Holds the delivery address fragment looked up by orderBaseFragmentSet; it stays null until
     * the delivery address action has run once.
     */
    private var deliveryOrderAddress : DeliveryOrderAddressFragment? = null

    /**
     * The owning order screen. It is lateinit, so a method that reads it before initFuncBtnsLayout
     * has set it throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: OrderBaseFragment

    companion object {
        private const val TAG = "FunctionController"

        @JvmField
        val supportFunction = object: HashMap<String, String>(){
            init {
                put("FL102", "FL102")  //RECALL
                put("FL103", "FL103")  //TEND
                put("FL112", "FL112")  //CASH DRAWER
                put("FL128", "FL128")  //SPLIT
                put("FL129", "FL129")  //COMBINE
                put("FL130", "FL130")  //DISCOUNT
                put("FL131", "FL131")
                put("FL133", "FL133")  //MENU SEARCH
                put("FL134", "FL134")  //NEW CHECK
                put("FL135", "FL135")  //LAST RECEIPT
                put("FL137", "FL137")  //NO TAX
                put("FL138", "FL138")  //RUSH ORDER
                put("FL143", "FL143")  //FIRE
                put("FL144", "FL144")  //HISTORY
                put("FL146", "FL146")  //KITCHEN MEMO
                put("FL147", "FL147")  //CUSTOMER
                put("FL148", "FL148")  //HOLD(S)
                put("FL175", "FL175")  //DISCOUNT ITEM
                put("FL190", "FL190")  //MIDDLE CASHIER OUT
                put("FL181", "FL181")  //서비스 할인
                put("FL218", "FL218")  //Delivery Address
            }
        }
    }

    fun initFuncBtnsLayout(fragment: OrderBaseFragment) {
        this.fragment = fragment

        // A value of -1 in both units means the cell size has not been computed yet. The units are
        // static on FunctionView, so once one measurement has set them, later calls skip the
        // listener and build the buttons at once.
        if (FunctionView.FUNCTION_WIDTH_UNIT == -1 && FunctionView.FUNCTION_HEIGHT_UNIT == -1) {
            fragment.funcBtnsLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        // Ensure we call this only once
                        fragment.funcBtnsLayout.viewTreeObserver.removeGlobalOnLayoutListener(this)
                        // Measured sizes are only valid after a layout pass, which is why this
                        // runs in the global layout listener. Integer division drops the
                        // remainder: a width of 805 px with 8 columns gives a unit of 100.
                        FunctionView.FUNCTION_WIDTH_UNIT = fragment.funcBtnsLayout.measuredWidth / FunctionView.FUNCTION_COLS
                        FunctionView.FUNCTION_HEIGHT_UNIT = fragment.funcBtnsLayout.measuredHeight / FunctionView.FUNCTION_ROWS
                        setFuncBtnsLayout()

                    } catch (e: Exception) {
                        // Errors are logged and swallowed, so a failed measurement or build leaves
                        // the button area as it was.
                        LogHelper.exception(e)
                    }
                }
            })
        } else {
            try {
                setFuncBtnsLayout()
            }catch (e: Exception){
                LogHelper.exception(e)
            }
        }

    }

    /**
     * Rebuilds all function buttons from the stored locations for form type "FO" and the current
     * business section. funcBtnsBlock is an occupancy grid indexed [row][column], with locy as row
     * and locx as column. It is reset to -1 and then each location marks its cell with 1. The grid
     * must be complete before any button is sized, because sizing a top-row button reads row 1, so
     * the two loops cannot be merged.
     */
    internal fun setFuncBtnsLayout() {
        val context = fragment
        android.util.Log.d(TAG, "setFuncBtnsLayout()")
        for (i in 0 until FunctionView.FUNCTION_ROWS) {
            for (j in 0 until FunctionView.FUNCTION_COLS) {
                context.funcBtnsBlock[i][j] = -1
            }
        }
        val funcBtnLocs = context.basBL.getBtnLocByFormType("FO", context.busiSection)
        for (c in funcBtnLocs) {
            val x = c.locx.toInt()
            val y = c.locy.toInt()
            context.funcBtnsBlock[y][x] = 1
        }
        // Old button views are dropped first so that repeated calls do not stack duplicate
        // buttons.
        context.funcBtnsLayout.removeAllViews()


        for (c in funcBtnLocs) {
            val funcBtnView = FunctionView_.build(context.activity)

            // Buttons with no row, or off the top row, take one height unit. A top-row button
            // takes two units only when the cell below it is free. With a unit of 60, a button at
            // column 3, row 0 is 120 tall if cell (3,1) is empty and 60 if it is taken.
            if (c.locy == null || c.locy!!.toInt() != 0) {
                c.setHeight(FunctionView.FUNCTION_HEIGHT_UNIT)
            } else {
                //open 로우인 스택버튼만 2배키
                if (context.funcBtnsBlock[1][c.locx.toInt()] == 1) {
                    //언더로우의 버튼있었다면 원래사이즈
                    c.setHeight(FunctionView.FUNCTION_HEIGHT_UNIT)
                } else {
                    //언더로우의버튼 없었다면 2배
                    c.setHeight(FunctionView.FUNCTION_HEIGHT_UNIT * 2)
                }
            }

            // The no-tax toggle is seeded from the header's notaxFlag, so a rebuilt grid shows the
            // order's current state; a null flag counts as unchecked.
            if (c.funcCode != null && c.funcCode.isNotEmpty() && c.funcCode == "FL137") {
                val notaxFlag = context.orderCheck.orderH.notaxFlag
                c.setChecked(notaxFlag == true)
            }

            funcBtnView.init(c)
            // The toggle state is read at click time and handed to the dispatcher, so noTax and
            // rushOrder receive the new state; views that are not ToggleButtons pass false.
            funcBtnView.setCallBack { v ->
                var isChecked = false
                if (v is ToggleButton) {
                    isChecked = v.isChecked
                }

                context.setBtnAllEnable()
                val funcCode = c.funcCode
                setActionFunctionBtn(funcBtnView, funcCode, isChecked)
            }
            context.funcBtnsLayout.addView(funcBtnView)
        }
    }

    /**
     * Each known code calls its handler and returns. An unknown code falls past the when to a
     * generic message dialog. FL131 and FL175 share discountItem, which passes the code on so the
     * manual layout can pick the matching screen. An exception from any handler, including one
     * thrown outside a handler's own try, is logged here and the fragment's buttons are
     * re-enabled.
     */
    private fun setActionFunctionBtn(funBtnView: FunctionView, funcCode: String, isChecked: Boolean) {
        val context = fragment
        try {
            when (funcCode) {
                "FL102" -> {
                    recall()
                    return
                }
                "FL103" -> {
                    tender()
                    return
                }
                "FL112" -> {
                    cashDrawer()
                    return
                }
                "FL128" -> {
                    split()
                    return
                }
                "FL129" -> {
                    combine()
                    return
                }
                "FL130" -> {
                    discount()
                    return
                }
                "FL131" -> {
                    discountItem(funcCode)
                    return
                }
                "FL133" -> {
                    menuSearch()
                    return
                }
                "FL134" -> {
                    newCheck()
                    return
                }
                "FL135" -> {
                    lastReceipt()
                    return
                }
                "FL137" -> {
                    noTax(isChecked)
                    return
                }
                "FL138" -> {
                    rushOrder(isChecked)
                    return
                }
                "FL143" -> {
                    fire()
                    return
                }
                "FL144" -> {
                    orderHistory()
                    return
                }
                "FL146" -> {
                    kitchenMemo()
                    return
                }
                "FL147" -> {
                    inputCustomer()
                    return
                }
                "FL148" -> {
                    holdOrder()
                    return
                }
                "FL175" -> {
                    discountItem(funcCode)
                    return
                }
                "FL181" -> {
                    serviceDiscount()
                    return
                }
                "FL190" -> {
                    middleCashierOutReport()
                    return
                }
                "FL218" -> {
                    deliveryAddress()
                    return
                }
                else -> {
                }
            }
            //별도처리하는 기능코드 제외하고 공통처리
            setActionFunctionBtnMessage("준비중 입니다.")
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }

    }

    /**
     * Shows a plain message dialog; both OK and exit dismiss it and re-enable the fragment's
     * buttons.
     */
    private fun setActionFunctionBtnMessage(message: String){
        val context = fragment
        val conFirmDlg = MessageDlgFragment_.builder().build()
        conFirmDlg.setMsgTxt(message)
        conFirmDlg.show(context.fragmentManager, "conFirmDlg")
        conFirmDlg.setCallbackOk(object : ICallback<Void> {
            override fun call(result: Void?) {
                conFirmDlg.dismiss()
                context.setBtnAllEnable()
            }
        })
        conFirmDlg.setCallbackExit(object : ICallback<Void> {
            override fun call(result: Void?) {
                conFirmDlg.dismiss()
                context.setBtnAllEnable()
            }
        })
    }

    private fun recall() {
        android.util.Log.d(TAG, "recall: FL102 RECALL")
        val context = fragment
        try {
            // Access is checked with code FL103. After that, the cashier must be checked in before
            // beforeFragmentTag is set and the recall screen opens; if not checked in, it returns
            // with only the buttons re-enabled.
            context.securityChkr.checkSecurityCode("FL103") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()

                if (!context.commonUtil.checkCashierIn()) {
                    return@checkSecurityCode
                }

                context.defaultApp.beforeFragmentTag = "orderBaseFragment"
                FragmentHelper.getInstance().showRecallBaseFragment(true)
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }

    }

    private fun tender() {
        android.util.Log.d(TAG, "tender: FL103 TENDER")
        val context = fragment
        try {
            // Needs a checked-in cashier. The order must then pass checkSubmitOrder and be
            // submitted before the tender screen opens with its header, so tendering always starts
            // from a submitted order; a failed check shows the not-available notice instead.
            context.securityChkr.checkSecurityCode("FL103") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()

                if (!context.commonUtil.checkCashierIn()) return@checkSecurityCode

                if (!context.checkSubmitOrder()) {
                    context.showOrderNotAvailable()
                    return@checkSecurityCode
                }

                context.submitOrder()

                FragmentHelper.getInstance().showTenderBaseFragment(context.orderCheck.orderH)
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }

    }

    private fun cashDrawer() {
        android.util.Log.d(TAG, "cashDrawer: FL112 CASH DRAWER")
        val context = fragment
        try {
            // The drawer opens right after the security check, with no cashier-in or order check.
            context.securityChkr.checkSecurityCode("FL148") { result ->
                Configs.empCode = result.empCode
                context.deviceController.openCashBox()
                context.setBtnAllEnable()
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }

    }


    private fun split() {
        android.util.Log.d(TAG, "split: FL128 SPLIT")
        val context = fragment
        try {
            context.securityChkr.checkSecurityCode("FL128") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()

                // Split needs a non-empty order id and a POS mode other than PK101; both exits
                // return silently with only the buttons re-enabled. Passing these gates, the order
                // is submitted and the split screen gets a bundle with tab, order id and section.
                if (context.orderHId == null || context.orderHId.isEmpty()) {
                    return@checkSecurityCode
                }

                if ("PK101" == Configs.posMode) {
                    android.util.Log.d("FL128", "funcCode.equals(FL128)")
                    return@checkSecurityCode
                }

                if (!context.checkSubmitOrder()) {
                    context.showOrderNotAvailable()
                    return@checkSecurityCode
                }

                context.submitOrder()

                val refreshBundle = OrderUtil.makeRefreshBundle(context.tabCode, context.orderHId, context.busiSection)
                FragmentHelper.getInstance().showOrderSplitFragment(refreshBundle)
                android.util.Log.d("FL128", "funcCode.equals(FL128)")
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }

    }

    private fun combine() {
        android.util.Log.d(TAG, "combine: FL129 COMBINE")
        val context = fragment
        try {
            context.securityChkr.checkSecurityCode("FL129") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()

                android.util.Log.d("FL129", "funcCode.equals(FL129)")

                // Same gates and submit step as split, ending in the combine screen instead.
                if (context.orderHId == null || context.orderHId.isEmpty()) {
                    return@checkSecurityCode
                }

                if ("PK101" == Configs.posMode) {
                    return@checkSecurityCode
                }

                if (!context.checkSubmitOrder()) {
                    context.showOrderNotAvailable()
                    return@checkSecurityCode
                }

                context.submitOrder()

                val refreshBundle = OrderUtil.makeRefreshBundle(context.tabCode, context.orderHId, context.busiSection)
                FragmentHelper.getInstance().showCombineFragment(refreshBundle)
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }

    }

    private fun discount() {
        android.util.Log.d(TAG, "discount: FL130 DISCOUNT")
        val context = fragment
        try {
            context.securityChkr.checkSecurityCode("FL130") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()
                // The discount screen opens only from inside the security callback.
                context.showOrderDiscount()
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }


        // This part sits outside the callback and the try, so it runs once checkSecurityCode
        // returns. The discount toggle is on only when the first order discount has a non-null,
        // non-zero amount. No discounts, or a first discount with amt 0.0, turns it off.
        val orderDiscount: OrderDiscount? = if (context.orderCheck.orderDiscounts.size == 0) null else context.orderCheck.orderDiscounts[0] as OrderDiscount

        if (orderDiscount != null && orderDiscount.amt != null && orderDiscount.amt != 0.0) {
            context.toggleDiscount(true)
        } else {
            context.toggleDiscount(false)
        }

        android.util.Log.d("FL130", "funcCode.equals(FL130)")
    }

    private fun menuSearch() {
        android.util.Log.d(TAG, "menuSearch: FL133 MENU SEARCH")
        val context = fragment
        context.menuSearchDlg.show(context.fragmentManager, "MENU_SEARCH_TAG")
        // A picked item gets quantity 1 and is added to the check. Subprocess type "S" then opens
        // the set-item layout and "M" the modifier layout for its item code; other types add the
        // item alone, and a null pick does nothing.
        context.menuSearchDlg.setCallback { item ->
            if (item != null) {
                item.setQty(1.0)
                context.addItemToOrderCheck(item,null)
                if ("S" == item.subprocessType) {
                    context.menuLayout.showSetItemLayout(item.itemCode)
                } else if ("M" == item.subprocessType) {
                    context.menuLayout.showModifierItemLayout(item.itemCode)
                }
            }
        }
        context.menuSearchDlg.setActivity(context.activity)

        context.setBtnAllEnable()
    }

    private fun newCheck() {
        android.util.Log.d(TAG, "newCheck: FL134 NEW CHECK")
        val context = fragment
        try {
            context.securityChkr.checkSecurityCode("FL134") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()

                // New check goes on only when checkSubmitOrder returns true. The refresh uses an
                // empty order id, which loads a blank check on the same tab.
                if (!context.checkSubmitOrder()) {
                    return@checkSecurityCode
                }
                context.submitOrder()

                val refreshBundle = OrderUtil.makeRefreshBundle(context.tabCode, "", context.busiSection)
                context.refresh(refreshBundle)
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }

    }

    private fun lastReceipt() {
        android.util.Log.d(TAG, "lastReceipt: FL135 LAST RECEIPT")
        val context = fragment
        // Delegates to the receipt controller and re-enables buttons right away, without waiting
        // for any result.
        checkLastReceipt()
        context.setBtnAllEnable()
    }

    private fun noTax(isChecked: Boolean) {
        android.util.Log.d(TAG, "noTax: FL137 NO TAX")
        val context = fragment
        try {
            context.securityChkr.checkSecurityCode("FL137") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()
                // isChecked is the toggle state captured at the press; the totals are recalculated
                // right after so the tax change shows on screen.
                context.toggleNoTax(isChecked)
                context.updateOrderTotalInfo()
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }


    }

    private fun rushOrder(isChecked: Boolean) {
        android.util.Log.d(TAG, "rushOrder: FL138 RUSH ORDER")
        val context = fragment
        // The flag follows the toggle directly, with no security check, and is stored only on
        // orderCheck.
        context.orderCheck.isRushOrder = isChecked
        context.setBtnAllEnable()
    }

    private fun fire() {
        android.util.Log.d(TAG, "fire: FL143 FIRE")
        val context = fragment
        // Print data is queued under the "Fire" label only when the current order item list has
        // entries; with an empty list the press just re-enables the buttons.
        if (context.orderCheck.currentOrderItemList.size > 0) {
            val printData = context.printDataBind.createBindData(context.orderCheck)
            context.deviceController.printManager
                    .addPrintData(context.activity, "Fire", printData)
        }

        context.setBtnAllEnable()
    }

    private fun orderHistory() {
        android.util.Log.d(TAG, "orderHistory: FL144 ORDER HISTORY")
        val context = fragment
        // History opens only when the header has a non-empty customer code and the item list is
        // empty. A customer with items already on the check gets one message, and a missing
        // customer code gets another; both re-enable the buttons.
        if (context.orderCheck.orderH.customerCode != null && context.orderCheck.orderH.customerCode.isNotEmpty()) {
            if (context.orderItemList.size <= 0) {
                showOrderHistory()
                context.setBtnAllEnable()
            } else {
                showCommonMessage(LanguageUtil.getInstance().get(6463),
                        LanguageUtil.getInstance().get(5839),
                        "customerNeed")
                context.setBtnAllEnable()
            }
        } else {
            showCommonMessage(LanguageUtil.getInstance().get(5840),
                    LanguageUtil.getInstance().get(5840),
                    "customerNeed")
            context.setBtnAllEnable()
        }
    }


    private fun kitchenMemo() {
        android.util.Log.d(TAG, "kitchenMemo: FL146 KITCHEN MEMO")
        val context = fragment
        // A negative selected position means no item is selected: manual mode is turned off and a
        // message is shown, and the buttons re-enable when it is confirmed.
        if (OrderBaseFragment.selectedOrderItemPosition < 0) {
            context.manualMode = false
            showCommonMessage(LanguageUtil.getInstance().get(6468), "conFirmDlg")
            return
        }
        context.manualMode = true
        context.menuLayout.visibility = View.GONE

        if (OrderBaseFragment.selectedOrderItemPosition != -1) {
            // The static selected position indexes orderItemList, so it must lie inside that list;
            // an out-of-range index throws and is caught by setActionFunctionBtn.
            context.manualLayout.setOrderItem(context.orderItemList[OrderBaseFragment.selectedOrderItemPosition])
        }

        context.manualLayout.refresh(context.busiSection)
        context.manualLayout.visibility = View.VISIBLE
        // The kitchen memo screen replaces the menu, summary mode is turned on and the function
        // buttons are hidden until the manual layout is closed elsewhere.
        context.manualLayout.showKitchenMemoLayout()
        context.orderSummaryMode = true
        context.onClickTotalDueFrm()
        context.functionLayout.visibility = View.GONE
        context.setBtnAllEnable()
    }

    private fun inputCustomer() {
        android.util.Log.d(TAG, "inputCustomer: FL147 INPUT CUSTOMER")
        val context = fragment
        val inputCstDlg = InputCustomerDlgFrag.newInstance(context.activity)
        // The entered name is written straight to the order header on OK; the buttons re-enable as
        // soon as the dialog is shown, not when it closes.
        inputCstDlg.setOKClickListener { customerName ->
            val order = context.orderCheck.orderH
            order.customerName = customerName
        }
        inputCstDlg.show(context.fragmentManager, "INPUT_CSUTOMER_DIALOG")

        context.setBtnAllEnable()
    }

    private fun holdOrder() {
        android.util.Log.d(TAG, "holdOrder: FL148 HOLD ORDER")
        val context = fragment
        try {
            context.securityChkr.checkSecurityCode("FL148") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()

                // The adapter's row count picks the mode. With rows, the check is saved through
                // saveOrder with true, a toast confirms it, and a blank check loads on the same
                // tab. With no rows, the list of held orders opens instead.
                if (context.orderListAdapter.count > 0) {
                    context.orderBL.saveOrder(context.orderCheck, true)
                    CToast.show(context.activity, LanguageUtil.getInstance().get(6466), Toast.LENGTH_SHORT)
                    val refreshBundle = OrderUtil.makeRefreshBundle(context.tabCode, "", context.busiSection)
                    context.refresh(refreshBundle)
                } else {
                    showOrderHoldList()
                }
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }

    }

    private fun discountItem(funcCode: String) {
        android.util.Log.d(TAG, "discountItem: FL175 DISCOUNT ITEM")
        val context = fragment
        // With no selected item the message dialog re-enables the buttons when dismissed, so this
        // path does not call setBtnAllEnable itself.
        if (!isSelectedItems()) {
            val message = LanguageUtil.getInstance().get(6468)
            setActionFunctionBtnMessage(message)
            return
        }
        context.manualMode = true
        context.menuLayout.visibility = View.GONE
        if (OrderBaseFragment.selectedOrderItemPosition != -1) {
            context.manualLayout.setOrderItem(context.orderItemList[OrderBaseFragment.selectedOrderItemPosition])
        }
        // Same screen switch as kitchenMemo, except showScreenByCode picks the screen from the
        // pressed function code.
        context.manualLayout.showScreenByCode(context.busiSection, funcCode)
        context.manualLayout.visibility = View.VISIBLE
        context.orderSummaryMode = true
        context.onClickTotalDueFrm()
        context.functionLayout.visibility = View.GONE
        context.setBtnAllEnable()
    }

    private fun serviceDiscount() {
        android.util.Log.d(TAG, "serviceDiscount: FL181 서비스")
        val context = fragment
        if (!isSelectedItems()) {
            val message = LanguageUtil.getInstance().get(6468)
            setActionFunctionBtnMessage(message)
            return
        }

        // isSelectedItems only checks that the position is non-negative, so the index must also
        // lie inside orderItemList.
        val selectedOrderItem = context.orderItemList[OrderBaseFragment.selectedOrderItemPosition]

        applyServiceDiscount(selectedOrderItem)
        context.setBtnAllEnable()
    }

    private fun middleCashierOutReport() {
        android.util.Log.d(TAG, "middleCashierOutReport: FL190 Middle Cashier Out Report")
        val context = fragment
        try {
            // Like tender and recall, access goes through code FL103 and then requires a
            // checked-in cashier before the report popup opens.
            context.securityChkr.checkSecurityCode("FL103") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()

                if (!context.commonUtil.checkCashierIn()) return@checkSecurityCode

                showMiddleCashierOutReport()
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }
    }

    private fun deliveryAddress(){
        android.util.Log.d(TAG, "deliveryAddress: FL218 Delivery Address")

        val context = fragment
        try {
            context.securityChkr.checkSecurityCode("FL218") { result ->
                Configs.empCode = result.empCode
                context.setBtnAllEnable()

                if (!context.commonUtil.checkCashierIn()) return@checkSecurityCode

                // deliveryCheck is true only while the bundle is built and the address fragment is
                // shown, then reset to false. The bundle therefore carries true while the field is
                // false afterwards. The bundle gets an empty tab code and section with the order
                // id, number, address and modify flag.
                context.deliveryCheck = true
                val refreshBundle = OrderUtil.makeRefreshBundle("", context.orderHId, "", context.orderNum, context.orderaddre, context.deliveryModify, context.deliveryCheck)
                FragmentHelper.getInstance().showDeliveryOrderAddressFragment(true, refreshBundle)

                // After the fragment is shown, it is handed this order fragment.
                orderBaseFragmentSet()

                context.deliveryCheck = false
            }
        } catch (e: Exception) {
            LogHelper.exception(e)
            context.setBtnAllEnable()
        }
    }

    private fun showOrderHoldList() {
        val context = fragment
        val dialog = OrderHoldListFragment.newInstance()
        dialog.setOnSelectClickListener(object : ICallback<OrderH> {
            // Picking a held order reloads this tab with that order's id; a null pick leaves the
            // current check unchanged.
            override fun call(result: OrderH?) {
                if (result != null) {
                    android.util.Log.d(TAG, "result = $result")
                    val bundle = OrderUtil.makeRefreshBundle(context.tabCode, result.get_id(), context.busiSection)
                    context.refresh(bundle)
                }
            }
        })
        dialog.show(context.fragmentManager, "ORDER_HOLD_LIST_DIALOG")
    }


    private fun showMiddleCashierOutReport() {

        val context = fragment
        val popupFragment = MiddleCashierOutReportPopupFragment_.builder().build()
        // Shown through the activity's fragment manager rather than the fragment's own.
        popupFragment.show(context.activity.fragmentManager, "MiddleCashierOutFragment")
    }

    private fun showOrderHistory() {
        val context = fragment
        val ohDlg = OrderHistoryDlgFragment.getInstance(context.activity)
        val bundle = Bundle().also {
            // orderHistory has already checked that this customer code is non-empty before this
            // dialog opens.
            it.putString("BUNDLE_CUSTOMER_CODE", context.orderCheck.orderH.customerCode)
        }
        ohDlg.arguments = bundle
        // The list picked from history replaces the order items through setNewOrderItem and goes
        // to orderItemList (empty, as history asks), so the adapter shows it; then the totals are
        // recalculated.
        ohDlg.setCallback { list ->
            context.setBtnAllEnable()
            context.orderCheck.setNewOrderItem(list)
            context.orderItemList.addAll(list)
            context.orderListAdapter.notifyDataSetChanged()
            context.updateOrderTotalInfo()
        }
        ohDlg.show(context.fragmentManager, "OrderHistoryDlgFragment")
    }

    /**
     * Decides the discount for the selected item, then applies it through the two-argument
     * overload. An item already in section "DT999" gets all discount fields null, which clears its
     * discount. Otherwise the discount is built from the service unit: its name, its id as
     * section, type "1" and amount 0.0. For quantity above 1, a quantity dialog picks how many
     * units to discount and this method returns at once, leaving the apply to the dialog callback.
     */
    private fun applyServiceDiscount(selectedOrderItem: OrderItem) {
        val context = fragment
        try {
            val serviceUnit = context.basBL.serviceUnit
            val orderItemDiscount = OrderItemDiscount()
            if (selectedOrderItem.discountSection != null && "DT999" == selectedOrderItem.discountSection) {
                orderItemDiscount.name = null
                orderItemDiscount.discountSection = null
                orderItemDiscount.discountType = null
                orderItemDiscount.discountAmt = null
            } else {
                if (selectedOrderItem.qty > 1.0) {
                    val serviceDiscountCountDialog = ChangeQtyDlgFragment_.builder().build()
                    serviceDiscountCountDialog.show(context.fragmentManager, "SERVICE_DISCOUNT_COUNT_DIALOG")
                    serviceDiscountCountDialog.setOrgQty(0.0)
                    serviceDiscountCountDialog.setDialogType(ChangeQtyDlgFragment.CHANGE_QTY_DLG)
                    serviceDiscountCountDialog.setCallback(object : ICallback<Double> {
                        override fun call(qty: Double?) {
                            var qty = qty!!
                            android.util.Log.d(TAG, "call: qty = $qty")
                            // Entered quantities at or above the item quantity are capped to it.
                            // With an item of quantity 5, entering 5 or 7 discounts the whole
                            // item. Entering 2 cuts the item to 3 and creates a new item of 2 from
                            // it, which is added to orderItemList and is the only one discounted.
                            if (qty >= selectedOrderItem.qty) {
                                qty = selectedOrderItem.qty
                            }

                            if (selectedOrderItem.qty == qty) {
                                orderItemDiscount.name = serviceUnit.name
                                orderItemDiscount.discountSection = serviceUnit.get_id()
                                orderItemDiscount.discountType = "1"
                                orderItemDiscount.discountAmt = 0.0
                                applyServiceDiscount(selectedOrderItem, orderItemDiscount)
                            } else {
                                val selectedItemCnt = selectedOrderItem.qty - qty
                                selectedOrderItem.qty = selectedItemCnt
                                val newOrderItem = context.orderCheck.addNewOrderItemByCurrentOrderItem(selectedOrderItem, qty)
                                context.orderItemList.add(newOrderItem)
                                orderItemDiscount.name = serviceUnit.name
                                orderItemDiscount.discountSection = serviceUnit.get_id()
                                orderItemDiscount.discountType = "1"
                                orderItemDiscount.discountAmt = 0.0
                                applyServiceDiscount(newOrderItem, orderItemDiscount)
                            }
                            serviceDiscountCountDialog.dismiss()
                        }
                    })
                    return
                } else {
                    orderItemDiscount.name = serviceUnit.name
                    orderItemDiscount.discountSection = serviceUnit.get_id()
                    orderItemDiscount.discountType = "1"
                    orderItemDiscount.discountAmt = 0.0
                }
            }

            applyServiceDiscount(selectedOrderItem, orderItemDiscount)

        } catch (e: Exception) {
            // Only this method's own steps are covered here; for quantity above 1 the callback's
            // work runs later, after this try has ended.
            LogHelper.exception(e)
        }

    }

    /**
     * Copies the discount fields onto the item and writes it back through updateOrderItem. The
     * service kitchen memo is added only when the discount has a name, so the cleared "DT999" case
     * adds no memo. Totals are recalculated after the try, so they update even when a step inside
     * it fails.
     */
    internal fun applyServiceDiscount(selectedOrderItem: OrderItem, orderItemDiscount: OrderItemDiscount?) {
        val context = fragment
        try {
            if (orderItemDiscount != null) {
                selectedOrderItem.dcName = orderItemDiscount.name
                selectedOrderItem.discountSection = orderItemDiscount.discountSection
                selectedOrderItem.discountType = orderItemDiscount.discountType
                selectedOrderItem.discountAmt = orderItemDiscount.discountAmt
            }

            context.orderCheck.updateOrderItem(selectedOrderItem)
            if (orderItemDiscount!!.name != null) {
                val serviceKitchenMemo = context.basBL.kitchenMemoService
                context.orderCheck.addKitchenmemoToOrderItem(selectedOrderItem, serviceKitchenMemo)
            }
            // The list adapter is notified after the item and its memo are both in place, so one
            // redraw shows both.
            context.orderListAdapter.notifyDataSetChanged()

        } catch (e: Exception) {
            LogHelper.exception(e)
        }

        context.updateOrderTotalInfo()
    }

    private fun orderBaseFragmentSet(){
        val context = fragment
        // Looks up the delivery address fragment instance and, when one exists, hands it this
        // order fragment.
        deliveryOrderAddress = DeliveryOrderAddressFragment.getInstance()

        if(deliveryOrderAddress != null){
            deliveryOrderAddress!!.setOrderBaseFragment(context)
        }
    }

    /**
     * Position 0 counts as selected; any negative value, such as -1, means no item is selected.
     */
    private fun isSelectedItems(): Boolean {
        return OrderBaseFragment.selectedOrderItemPosition >= 0
    }

    private fun checkLastReceipt() {
        android.util.Log.d(TAG, "checkLastReceipt()")
        val context = fragment
        // The last-receipt work is done entirely by the fragment's receipt controller.
        context.receiptController.checkLastReceipt()
    }

    /**
     * Message without a title; only OK is wired, and it re-enables the buttons before dismissing.
     */
    private fun showCommonMessage(msgTxt: String, tag: String) {
        val context = fragment
        val conFirmDlg = MessageDlgFragment_.builder().build()
        conFirmDlg.setMsgTxt(msgTxt)
        conFirmDlg.show(context.fragmentManager, tag)
        conFirmDlg.setCallbackOk(object : ICallback<Void> {
            override fun call(result: Void?) {
                context.setBtnAllEnable()
                conFirmDlg.dismiss()
            }
        })
    }

    /**
     * Message with a title. The dialog is created through its constructor and shown only after
     * both callbacks are set. Both OK and exit dismiss it and re-enable the buttons.
     */
    private fun showCommonMessage(titleName: String, msgTxt: String, tag: String) {
        val context = fragment
        val dialog = MessageDlgFragment_()
        dialog.setTitleName(titleName)
        dialog.setMsgTxt(msgTxt)
        dialog.setCallbackOk(object : ICallback<Void> {
            override fun call(result: Void?) {
                dialog.dismiss()
                context.setBtnAllEnable()
            }
        })
        dialog.setCallbackExit(object : ICallback<Void> {
            override fun call(result: Void?) {
                dialog.dismiss()
                context.setBtnAllEnable()
            }
        })
        dialog.show(context.fragmentManager, tag)
    }
}

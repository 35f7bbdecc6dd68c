/*
 * Handles the quantity buttons of the order screen: voiding the whole order, voiding the selected
 * line, setting, adding and subtracting quantity on the selected row, and passing the manual-item
 * button on to manualController. initQuantityChangeBtnClickListener must run first, since it
 * stores the OrderBaseFragment that every handler reads and wires the buttons to disable all
 * buttons before their handler runs. Handlers find the row through the shared static
 * selectedOrderItemPosition in orderItemList, apply changes through orderCheck.changeQtyOrderItem,
 * then refresh the list adapter and the totals. Ordered rows are cancelled by requesting rows with
 * a negative quantity, bounded by getCancelableQty. Unordered rows get their new quantity through
 * the same call and leave the list when it returns null for zero. The quantity handlers re-enable
 * the buttons when they finish or catch an exception.
 */
package com.norretix.pos.order.controller

import android.util.Log
import android.view.View

import com.norretix.pos.Configs
import com.norretix.pos.R
import com.norretix.pos.common.CommonDialog
import com.norretix.pos.common.ICallback
import com.norretix.pos.common.MessageDlgFragment
import com.norretix.pos.common.MessageDlgFragment_
import com.norretix.pos.dao.OrderItem
import com.norretix.pos.fragment.FragmentHelper
import com.norretix.pos.order.OrderBaseFragment
import com.norretix.pos.order.OrderUtil
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment_
import com.norretix.pos.order.view.QuantityChangeBtnLayout
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.LogHelper
import com.norretix.pos.util.MonetaryCalculator

class QuantityChangeController {
    /**
     * Log tag used by the hasPayment debug line in doVoidAll.
     */
    internal val TAG = "QuantityChangeControlle"

    /**
     * Set by initQuantityChangeBtnClickListener and read by every handler, so calling a handler
     * first throws UninitializedPropertyAccessException.
     */
    private lateinit var fragment: OrderBaseFragment

    /**
     * Held in a field so the OK and Cancel callbacks can reach the dialog they belong to; each
     * void-all prompt replaces it with a fresh instance.
     */
    internal var voidDialog: MessageDlgFragment? = null
    /**
     * The quantity-entry dialog opened by onQtyChange or onSubtractQty; their callbacks dismiss it
     * through this field.
     */
    internal var changeQtyDlg: ChangeQtyDlgFragment? = null

    /**
     * Stores the fragment, then registers one listener on the button layout whose callbacks
     * disable all buttons before dispatching, so the handler each button reaches has to enable
     * them again.
     */
    fun initQuantityChangeBtnClickListener(fragment: OrderBaseFragment) {
        this.fragment = fragment

        fragment.quantityChangeBtnLayout.setQuantityChangeBtnClickListener(object:QuantityChangeBtnLayout.QuantityChangeBtnClickListener {
            override fun onClickVoidAll(view: View) {
                fragment.setBtnAllDisable()
                onVoidAll()
            }

            override fun onClickVoidLineItem(view: View) {
                fragment.setBtnAllDisable()
                onVoidLine()
            }

            override fun onClickQtyChange(view: View) {
                fragment.setBtnAllDisable()
                onQtyChange()
            }

            override fun onClickAddQty(view: View) {
                fragment.setBtnAllDisable()
                onAddQty()
            }

            override fun onClickSubtractQty(view: View) {
                fragment.setBtnAllDisable()
                onSubtractQty()
            }

            override fun onClickOrderItemManual(view: View) {
                fragment.setBtnAllDisable()
                fragment.manualController.onOrderItemManual()
            }
        })
    }

    /**
     * The void-all flow starts only when checkSecurityCode calls back with a result for "FL126".
     * The result's empCode becomes the current employee in Configs before doVoidAll, and the
     * buttons are re-enabled afterward whichever way doVoidAll went. An exception while starting
     * the check is logged and the buttons come back as well.
     */
    internal fun onVoidAll() {
        val orderFragment = fragment
        try {
            orderFragment.securityChkr.checkSecurityCode("FL126") { result ->
                Configs.empCode = result.empCode
                doVoidAll()
                orderFragment.setBtnAllEnable(1000)
            }
        } catch (e: Exception) {
            LogHelper.exception(e)

            orderFragment.setBtnAllEnable(1000)
        }
    }

    /**
     * Decides how to void the whole order: it refuses with a message when the list is empty, the
     * manual layout is open or payments exist. A delivery order under modification is deleted from
     * storage outright; otherwise the user confirms a void that goes through orderBL. The steps
     * here only build and show dialogs, and the real work runs in their OK callbacks.
     */
    private fun doVoidAll() {
        val orderFragment = fragment

        try {
            // An empty list has nothing to void, so only a message appears.
            if( orderFragment.orderItemList.size <= 0 ) {
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, "취소할 내용이 존재하지 않습니다.")
                return
            }
            // An open manual layout blocks voiding; the buttons are re-enabled before the message.
            if( orderFragment.manualLayout.visibility == View.VISIBLE ) {
                orderFragment.setBtnAllEnable()
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, "메뉴별 할인 설정 상태일때 사용할수 없습니다.")
                return
            }

            // Once payments exist, voiding the whole order is refused with an error dialog.
            if( orderFragment.orderCheck.hasPayments() ) {
                val title = LanguageUtil.getInstance().get(1309)
                val msg = LanguageUtil.getInstance().get(1544)
                CommonDialog.showErrorDialog(orderFragment.fragmentManager, title, msg)
                return

            }

            // A non-empty currentOrderItemList leads to the delete-or-void prompts; an empty one
            // takes the simpler prompt at the bottom.
            if( orderFragment.orderCheck.currentOrderItemList.size > 0 ) {
                // Captured by the OK callback below, which sets it before deciding whether to
                // print.
                var hasPayment = false

                // Looked up by the order header's _id, hdate and hno; a null result keeps the flow
                // on the ordinary void branch.
                val orderDelivery = orderFragment.defaultApp.deliveryBL.getOrderDelivery(orderFragment.orderCheck.orderH._id,
                                                                                         orderFragment.orderCheck.orderH.hdate,
                                                                                         orderFragment.orderCheck.orderH.hno)

                // Full deletion is chosen only when busiSection is "BS105", deliveryModify is 1
                // and a delivery record was found; all three must hold.
                if(orderFragment.busiSection == "BS105" && orderFragment.deliveryModify == 1 && orderDelivery != null){
                    val delDlg = MessageDlgFragment_.builder().build()
                    val title = LanguageUtil.getInstance().get(1125)
                    val mag = LanguageUtil.getInstance().get(1312)
                    delDlg.setTitleName(title)
                    delDlg.setMsgTxt(mag)
                    delDlg.show(orderFragment.fragmentManager, "conFirmDlg")
                    delDlg.setCancelBtnVisibility(View.VISIBLE)

                    delDlg.setCallbackCancel(object : ICallback<Void?> {
                        override fun call(result: Void?) {
                            delDlg.dismiss()
                        }
                    })
                    delDlg.setCallbackOk(object : ICallback<Void?> {
                        override fun call(result: Void?) {
                            // 삭제  배달 삭제 + 매장 주문까지 완전 삭제
                            // Each stored order item is deleted in its own transaction, only once
                            // the user confirms.
                            for(_orderItem in orderFragment.orderCheck.orderH.orderItems) {
                                orderFragment.defaultApp.daoSession.callInTx {
                                    orderFragment.defaultApp.daoSession.orderItemDao.delete(_orderItem)
                                }
                            }
                            // The header is deleted after its items, in a separate transaction,
                            // and only then is the delivery address removed.
                            orderFragment.defaultApp.daoSession.callInTx {
                                orderFragment.defaultApp.daoSession.orderHDao.delete(orderFragment.orderCheck.orderH)
                            }
                            orderFragment.defaultApp.deliveryBL.removeDeliveryAddress(orderDelivery)
                            delDlg.dismiss()

                            val args = OrderUtil.makeRefreshBundle(orderFragment.tabCode, "", orderFragment.busiSection)
                            // deliveryModify goes back to 0 before the delivery base fragment is
                            // shown with the refresh bundle.
                            orderFragment.deliveryModify = 0
                            FragmentHelper.getInstance().showDeliveryBaseFragment(true, args)
                        }
                    })
                } else {
                    val title = LanguageUtil.getInstance().get(6463)
                    val msg = LanguageUtil.getInstance().get(1312)
                    voidDialog = MessageDlgFragment_.builder().build()
                    voidDialog?.setTitleName(title)
                    voidDialog?.setMsgTxt(msg)
                    voidDialog?.setCancelBtnVisibility(View.VISIBLE)

                    voidDialog?.setCallbackCancel(object : ICallback<Void?> {
                        override fun call(result: Void?) {
                            voidDialog?.dismiss()
                        }
                    })

                    voidDialog?.setCallbackOk(object : ICallback<Void?> {
                        override fun call(result: Void?) {
                            // The whole OK action, dismissal included, runs only when
                            // Configs.posMode is not "PK101".
                            if( "PK101" != Configs.posMode ) {

                                // 결제 이력 여부를 확인한다.
                                hasPayment = if (orderFragment.orderCheck.orderH.orderACs.size > 0) true else false
                                Log.d(TAG, "call: hasPayment = $hasPayment")

                                orderFragment.orderBL.voidOrderAll(orderFragment.orderCheck.orderH._id)

                                // 주방 프린터 관련 처리
                                if (orderFragment.orderCheck.isKitchenPrint()) {
                                    try {
                                        // Both flags are set on orderCheck before createBindData
                                        // builds the print data from it.
                                        orderFragment.orderCheck.setPrintHoldItem(false)
                                        orderFragment.orderCheck.setVoided(true)
                                        val bindDataMap = orderFragment.printDataBind.createBindData(orderFragment.orderCheck)

                                        val itemPrinterList = orderFragment.defaultApp.daoSession.itemPrinterDao.loadAll()
                                        // The printer mapping loaded from itemPrinterDao travels
                                        // to the print manager inside the same map.
                                        bindDataMap["itemPrinterList"] = itemPrinterList
                                        var newOrderItemList = bindDataMap["itemlist"] as List<OrderItem>?
                                        // The void ticket leaves held items out (printHoldItem false): with only those, none prints.
                                        if (OrderUtil.isKitchenPrinter(newOrderItemList, bindDataMap["printHoldTimeItem"] as Boolean?) && hasPayment) {
                                            // A kitchen ticket is queued only when the check
                                            // prints to the kitchen, isKitchenPrinter agrees for
                                            // the item list and hold flag, and hasPayment is true.
                                            orderFragment.deviceController.printManager.addPrintData(orderFragment.activity,
                                                "Kitchen",
                                                bindDataMap
                                            )
                                        }

                                    } catch (e: Exception) {
                                        // A print failure is logged and does not stop the refresh
                                        // that follows.
                                        LogHelper.exception(e)
                                    }
                                }
                                // The fragment is refreshed with tab, section, order number and
                                // address before the dialog is dismissed.
                                val args = OrderUtil.makeRefreshBundle(orderFragment.tabCode, "", orderFragment.busiSection, orderFragment.orderNum, orderFragment.orderaddre)
                                orderFragment.refresh(args)

                                voidDialog?.dismiss()
                            }
                        }
                    })

                    // The prompt is shown only after both callbacks are set.
                    voidDialog?.show(orderFragment.fragmentManager, "voidAll")
                }


            } else {
                // With no current items the same prompt appears, but its OK only refreshes the
                // screen and makes no void call.
                val title = LanguageUtil.getInstance().get(6463)
                val msg = LanguageUtil.getInstance().get(1312)
                voidDialog = MessageDlgFragment_.builder().build()
                voidDialog?.setTitleName(title)
                voidDialog?.setMsgTxt(msg)
                voidDialog?.setCancelBtnVisibility(View.VISIBLE)
                voidDialog?.setCallbackCancel(object : ICallback<Void?> {
                    override fun call(result: Void?) {
                        voidDialog?.dismiss()
                    }
                })
                voidDialog?.setCallbackOk(object : ICallback<Void?> {
                    override fun call(result: Void?) {
                        voidDialog?.let {
                            it.show(orderFragment.fragmentManager, "voidAll")
                        }

                        val args = OrderUtil.makeRefreshBundle(orderFragment.tabCode, "", orderFragment.busiSection, orderFragment.orderNum, orderFragment.orderaddre)
                        orderFragment.refresh(args)

                        voidDialog?.dismiss()
                    }
                })

                voidDialog?.show(orderFragment.fragmentManager, "voidAll")
            }

        } catch (e: Exception) {
            LogHelper.exception(e)
        }

    }

    /**
     * Same security gate as onVoidAll with "FL126", but after voidLine the buttons are re-enabled
     * without an argument.
     */
    internal fun onVoidLine() {
        val orderFragment = fragment

        try {
            orderFragment.securityChkr.checkSecurityCode("FL126") { result ->
                Configs.empCode = result.empCode
                voidLine()
                orderFragment.setBtnAllEnable()

            }
        } catch (e: Exception) {
            LogHelper.exception(e)

            orderFragment.setBtnAllEnable(1000)
        }


    }

    /**
     * Cancels the selected line. An ordered row whose whole quantity is still cancelable gets a
     * negative row requested. An unordered row, or an ordered one already partly cancelled, is set
     * to zero and dropped from the list when changeQtyOrderItem returns null. Paths that get past
     * the guards refresh the adapter and totals.
     */
    private fun voidLine() {
        val orderFragment = fragment

        try {
            // A negative position means no row is selected.
            if (OrderBaseFragment.selectedOrderItemPosition < 0) {
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, LanguageUtil.getInstance().get(6468))
                return
            }
            if( orderFragment.manualLayout.visibility == View.VISIBLE ) {
                orderFragment.setBtnAllEnable()
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, "메뉴별 할인 설정 상태일때 사용할수 없습니다.")
                return
            }

            val orderItem = orderFragment.orderItemList.get(OrderBaseFragment.selectedOrderItemPosition)
            // Quantity left after earlier cancel rows; see getCancelableQty.
            val cancelableQty = getCancelableQty(orderItem)

            if (cancelableQty > 0) {
                if (orderFragment.orderCheck.hasPayments()) {
                    val title = LanguageUtil.getInstance().get(1309)
                    val msg = LanguageUtil.getInstance().get(1544)
                    CommonDialog.showErrorDialog(orderFragment.fragmentManager, title, msg)
                    return
                }

                // Example: an ordered row of 2 with no cancel rows has cancelableQty 2, so qty
                // becomes -2.00, and a returned row is appended as the cancellation.
                if (orderItem.isOrderedItem && cancelableQty == orderItem.qty) {
                    val qty = MonetaryCalculator(cancelableQty).multiply(-1.0).getValueWithScale(2)
                    val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                    // In both outcomes the choices are cleared and the selection set to -1.
                    if (newOrderItem != null) {
                        orderFragment.orderItemList.add(newOrderItem)
                        orderFragment.orderListView.clearChoices()
                        OrderBaseFragment.selectedOrderItemPosition =-1
                    } else {
                        //상품을 삭제한다.
                        orderFragment.orderItemList.remove(orderItem)
                        orderFragment.orderListView.clearChoices()
                        OrderBaseFragment.selectedOrderItemPosition = -1
                    }

                } else {
                    val qty = 0.0
                    val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                    if (newOrderItem == null && qty == 0.0) {
                        //상품을 삭제한다.
                        orderFragment.orderItemList.remove(orderItem)
                        orderFragment.orderListView.clearChoices()
                        // After removal the selection moves to the last row, or to -1 when the
                        // list is empty.
                        OrderBaseFragment.selectedOrderItemPosition = orderFragment.orderItemList.size - 1
                    }
                }
            } else {
                // With cancelableQty zero or less, unordered rows are still zeroed and removed,
                // while ordered rows with a negative quantity only get a message.
                if( !orderItem.isOrderedItem ) {
                    val qty = 0.0
                    val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                    if (newOrderItem == null && qty == 0.0) {
                        //상품을 삭제한다.
                        orderFragment.orderItemList.remove(orderItem)
                        orderFragment.orderListView.clearChoices()
                        OrderBaseFragment.selectedOrderItemPosition = orderFragment.orderItemList.size - 1
                    }

                }  else {
                    val qty = orderItem.qty
                    if( qty < 0 ) {
                        CommonDialog.showMessageOkDialog(orderFragment.activity, "취소된 상품입니다.")
                    }

                }
            }

            // Reached by every path that does not return early, so the list and totals match
            // orderItemList.
            orderFragment.orderListAdapter.notifyDataSetChanged()
            orderFragment.updateOrderTotalInfo()
        } catch (e: Exception) {
            LogHelper.exception(e)
        }

    }

    /**
     * Opens the quantity dialog for the selected row, prefilled with its quantity, after refusing
     * rows with a negative quantity. For an unordered row the entered value is applied directly.
     * For an ordered row a confirmation comes first, and a row returned by changeQtyOrderItem is
     * appended to the list.
     */
    internal fun onQtyChange() {
        val orderFragment = fragment

        try {
            if (OrderBaseFragment.selectedOrderItemPosition < 0) {
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, LanguageUtil.getInstance().get(6468))
                orderFragment.setBtnAllEnable()
                return
            }

            if( orderFragment.manualLayout.visibility == View.VISIBLE ) {
                orderFragment.setBtnAllEnable()
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, "메뉴별 할인 설정 상태일때 사용할수 없습니다.")
                return
            }


            val orderItem = orderFragment.orderItemList.get(OrderBaseFragment.selectedOrderItemPosition)
            val orderQty = orderItem.qty

            if( orderQty < 0 ) {
                CommonDialog.showMessageOkDialog(orderFragment.activity, "취소된 상품입니다.")
                orderFragment.setBtnAllEnable()
                return
            }

            changeQtyDlg = ChangeQtyDlgFragment_.builder().build()
            changeQtyDlg?.show(orderFragment.fragmentManager, "CHANGE_QTY_TAG")
            changeQtyDlg?.setOrgQty(orderItem.qty)
            changeQtyDlg?.setCallback(object : ICallback<Double> {
                override fun call(qty: Double?) {

                    // qty comes from the dialog as a nullable Double and is passed on unchanged;
                    // the row is removed only when the value equals 0.0.
                    if( !orderItem.isOrderedItem ) {
                        val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                        if (newOrderItem == null) {
                            if (qty == 0.0) {
                                //상품을 삭제한다.
                                orderFragment.orderItemList.remove(orderItem)
                                orderFragment.orderListView.clearChoices()
                                OrderBaseFragment.selectedOrderItemPosition = -1
                            }

                            orderFragment.orderListAdapter.notifyDataSetChanged()
                            orderFragment.updateOrderTotalInfo()
                            changeQtyDlg?.dismiss()
                        }
                    } else {
                        // The confirmation opens and the quantity dialog closes right after; the
                        // change waits on the confirmation's OK.
                        val confirmDlg = MessageDlgFragment_.builder().build()
                        val msg = LanguageUtil.getInstance().get(5835)
                        val msg1 = LanguageUtil.getInstance().get(1125)
                        confirmDlg.setTitleName(msg1)
                        confirmDlg.setTitleIcon(R.drawable.icon_msg_title_question)
                        confirmDlg.setMsgTxt(msg)
                        confirmDlg.show(orderFragment.fragmentManager, "conFirmDlg")
                        confirmDlg.setCancelBtnVisibility(View.VISIBLE)
                        confirmDlg.setCallbackCancel(object : ICallback<Void?> {
                            override fun call(result: Void?) {
                                confirmDlg.dismiss()
                            }
                        })
                        confirmDlg.setCallbackOk(object : ICallback<Void?> {
                            override fun call(result: Void?) {
                                val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                                if (newOrderItem == null) {
                                    if (qty == 0.0) {
                                        //상품을 삭제한다.
                                        orderFragment.orderItemList.remove(orderItem)
                                        orderFragment.orderListView.clearChoices()
                                        OrderBaseFragment.selectedOrderItemPosition = -1

                                    }
                                } else {
                                    orderFragment.orderItemList.add(newOrderItem)
                                }
                                orderFragment.orderListAdapter.notifyDataSetChanged()
                                orderFragment.updateOrderTotalInfo()
                                confirmDlg.dismiss()

                            }
                        })
                        changeQtyDlg?.dismiss()
                    }
                }
            })
            // Buttons come back as soon as the dialog is shown, before the user enters anything.
            orderFragment.setBtnAllEnable()

        } catch (e: Exception) {
            LogHelper.exception(e)
            orderFragment.setBtnAllEnable(1000)
        }


    }

    /**
     * Adds one to the selected row. An ordered row has a new row of quantity 1 requested through
     * changeQtyOrderItem; an unordered row has its own quantity raised by 1.
     */
    internal fun onAddQty() {
        val orderFragment = fragment

        try {
            if (OrderBaseFragment.selectedOrderItemPosition < 0) {
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, LanguageUtil.getInstance().get(6468))
                orderFragment.setBtnAllEnable()
                return
            }

            if( orderFragment.manualLayout.visibility == View.VISIBLE ) {
                orderFragment.setBtnAllEnable()
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, "메뉴별 할인 설정 상태일때 사용할수 없습니다.")
                return
            }

            val orderItem = orderFragment.orderItemList.get(OrderBaseFragment.selectedOrderItemPosition)
            val orderQty = orderItem.qty
            if( orderQty < 0 ) {
                CommonDialog.showMessageOkDialog(orderFragment.activity, "취소된 상품입니다.")
                orderFragment.setBtnAllEnable()
                return
            }

            val qty: Double
            if (orderItem.isOrderedItem) {

                qty = 1.0
                // A copy set to quantity 1 is what isItemDiscountable checks, so the real row is
                // not changed by the test.
                val tmpOrderItem = orderItem.copy()
                tmpOrderItem.qty = qty
                val isDiscountable: Boolean = orderFragment.orderCheck.isItemDiscountable(tmpOrderItem)
                if(!isDiscountable) {
                    val msg = LanguageUtil.getInstance().get(6449)
                    val title = LanguageUtil.getInstance().get(6463)
                    // When the copy is not discountable, the change waits for the error dialog's
                    // callback, which also refreshes the list and totals.
                    CommonDialog.showErrorDialog(orderFragment.fragmentManager, title, msg){
                        val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                        if(newOrderItem != null) {
                            orderFragment.orderItemList.add(newOrderItem)
                        }

                        orderFragment.orderListAdapter.notifyDataSetChanged()
                        orderFragment.updateOrderTotalInfo()
                    }

                } else {
                    val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                    if(newOrderItem != null) {
                        orderFragment.orderItemList.add(newOrderItem)
                    }
                }

            } else {
                // Example: qty 2.0 becomes 3.00 after add(1.0) and scaling to two places.
                qty = MonetaryCalculator(orderItem.qty).add(1.0).getValueWithScale(2)
                orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
            }

            orderFragment.orderListAdapter.notifyDataSetChanged()
            orderFragment.updateOrderTotalInfo()
            orderFragment.setBtnAllEnable()
        } catch( e: Exception ) {
            LogHelper.exception(e)
            orderFragment.setBtnAllEnable(1000)
        }

    }

    /**
     * Reduces the selected row. Ordered rows with discountType "1" are refused, and payments block
     * the change. Otherwise more than one cancelable unit opens the quantity dialog, and exactly
     * one is cancelled directly with a -1 row. Unordered rows drop by one, first asking to clear
     * the discount when the lower quantity is not discountable, and are removed when they reach
     * zero.
     */
    internal fun onSubtractQty() {
        val orderFragment = fragment

        try {
            if (OrderBaseFragment.selectedOrderItemPosition < 0) {
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, LanguageUtil.getInstance().get(6468))
                orderFragment.setBtnAllEnable()
                return
            }

            if( orderFragment.manualLayout.visibility == View.VISIBLE ) {
                orderFragment.setBtnAllEnable()
                CommonDialog.showMessageOkDialog(orderFragment.fragmentManager, "메뉴별 할인 설정 상태일때 사용할수 없습니다.")
                return
            }

            val orderItem = orderFragment.orderItemList.get(OrderBaseFragment.selectedOrderItemPosition)
            val cancelableQty = getCancelableQty(orderItem)

            if (cancelableQty > 0) {
                if (orderItem.isOrderedItem) {
                    if (orderItem.discountType != null && orderItem.discountType == "1") {
                        val msg = LanguageUtil.getInstance().get(6451)
                        val title = LanguageUtil.getInstance().get(6463)
                        CommonDialog.showErrorDialog(orderFragment.fragmentManager, title, msg)
                    } else {

                        if (orderFragment.orderCheck.hasPayments()) {
                            val title = LanguageUtil.getInstance().get(1309)
                            val msg = LanguageUtil.getInstance().get(1544)
                            CommonDialog.showErrorDialog(orderFragment.fragmentManager, title, msg)
                            return
                        }

                        //주문된 상품
                        if (cancelableQty > 1.0) {
                            //수량변경처리
                            changeQtyDlg = ChangeQtyDlgFragment_.builder().build()
                            changeQtyDlg?.show(orderFragment.fragmentManager, "CHANGE_QTY_TAG")
                            // Prefilled with the cancelable quantity, not the row's full quantity.
                            changeQtyDlg?.setOrgQty(cancelableQty)
                            changeQtyDlg?.setCallback(object : ICallback<Double> {
                                override fun call(qty: Double?) {
                                    var newQty = qty!!
                                    // Example: cancelableQty 3 and an entry of 5 clamps to 3, sent
                                    // as -3.00; an entry of 0 or less changes nothing and only
                                    // closes the dialog.
                                    if (newQty > cancelableQty) newQty = cancelableQty

                                    if (newQty > 0) {
                                        val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, MonetaryCalculator(newQty).multiply(-1.0).getValueWithScale(2))
                                        if (newOrderItem != null) {
                                            orderFragment.orderItemList.add(newOrderItem)
                                            orderFragment.orderListView.clearChoices()
                                            OrderBaseFragment.selectedOrderItemPosition = -1
                                        }

                                        orderFragment.orderListAdapter.notifyDataSetChanged()
                                        orderFragment.updateOrderTotalInfo()
                                    }

                                    changeQtyDlg?.dismiss()

                                }
                            })
                        } else if (cancelableQty == 1.0) {
                            val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, MonetaryCalculator(cancelableQty).multiply(-1.0).getValueWithScale(2))
                            if (newOrderItem != null) {
                                orderFragment.orderItemList.add(newOrderItem)
                                orderFragment.orderListView.clearChoices()
                                OrderBaseFragment.selectedOrderItemPosition = -1
                            }
                            orderFragment.orderListAdapter.notifyDataSetChanged()
                            orderFragment.updateOrderTotalInfo()
                        }
                        // This return still passes through the finally block, which re-enables the
                        // buttons.
                        return
                    }
                } else {
                    //주문되지 않은 상품
                    var qty = MonetaryCalculator(cancelableQty).subtract(1.0).value

                    val tmpOrderItem = orderItem.copy()
                    tmpOrderItem.qty = qty
                    val isDiscountable: Boolean = orderFragment.orderCheck.isItemDiscountable(tmpOrderItem)
                    if(!isDiscountable) {
                        val msg = LanguageUtil.getInstance().get(6450)

                        val msgDlg = MessageDlgFragment_.builder().build()
                        msgDlg.setTitleName(LanguageUtil.getInstance().get(1125))
                        msgDlg.setMsgTxt(msg)
                        msgDlg.setCallbackOk(object : ICallback<Void?> {
                            override fun call(result: Void?) {
                                // The discount amount, name, type and section are cleared on the
                                // row before the lower quantity is applied.
                                orderItem.discountAmt = 0.0
                                orderItem.dcName = ""
                                orderItem.setDiscountType(null)
                                orderItem.setDiscountSection(null)

                                val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                                if ((newOrderItem == null) && (qty == 0.0)) {
                                    //상품을 삭제한다.
                                    orderFragment.orderItemList.remove(orderItem)
                                    orderFragment.orderListView.clearChoices()
                                    OrderBaseFragment.selectedOrderItemPosition = -1
                                }

                                orderFragment.orderListAdapter.notifyDataSetChanged()
                                orderFragment.updateOrderTotalInfo()
                                msgDlg.dismiss()
                            }
                        })

                        msgDlg.setCancelBtnVisibility(View.VISIBLE)
                        msgDlg.setCallbackCancel(object : ICallback<Void?> {
                            override fun call(result: Void?) {
                                msgDlg.dismiss()
                            }
                        })
                        msgDlg.show(orderFragment.fragmentManager, "EXCEED_LIMIT_ALERT_DLG")

                    } else {

                        val newOrderItem = orderFragment.orderCheck.changeQtyOrderItem(orderItem, qty)
                        if ((newOrderItem == null) && (qty == 0.0)) {
                            //상품을 삭제한다.
                            orderFragment.orderItemList.remove(orderItem)
                            orderFragment.orderListView.clearChoices()
                            // Selection after removal moves up one row when the adapter reports
                            // more than one row, goes to 0 when it reports exactly one, and
                            // otherwise becomes -1.
                            val cnt = orderFragment.orderListAdapter.count - 1
                            if (cnt > 0) {
                                orderFragment.orderListView.setSelection(OrderBaseFragment.selectedOrderItemPosition - 1)
                                OrderBaseFragment.selectedOrderItemPosition -= 1
                            } else if (cnt == 0) {
                                orderFragment.orderListView.setSelection(0)
                                OrderBaseFragment.selectedOrderItemPosition = 0
                            } else {
                                OrderBaseFragment.selectedOrderItemPosition = -1
                            }
                        }
                    }

                }
                orderFragment.orderListAdapter.notifyDataSetChanged()
                orderFragment.updateOrderTotalInfo()
            } else {
                val qty = orderItem.qty
                if( qty < 0 ) {
                    CommonDialog.showMessageOkDialog(orderFragment.activity, "취소된 상품입니다.")
                }
            }

            orderFragment.setBtnAllEnable()

        } catch( e: Exception ) {
            LogHelper.exception(e)
            orderFragment.setBtnAllEnable(1000)
        } finally {
            // Runs on every exit, including the early returns above, so the buttons are
            // re-enabled; after an exception this follows the setBtnAllEnable(1000) call.
            orderFragment.setBtnAllEnable()
        }

    }

    /**
     * Quantity still open to cancellation. Unordered rows return their own qty. For an ordered
     * row, each row in orderItemList with the same hdate and hno whose cancelSno equals this row's
     * sno is added in. Example: qty 3 with matching rows of -1 and -1 gives 1.00.
     */
    private fun getCancelableQty(orderItem: OrderItem): Double {
        val orderFragment = fragment

        if (!orderItem.isOrderedItem) {
            return orderItem.qty
        }

        var cancelableQty = orderItem.qty

        for (tmpOrderItem in orderFragment.orderItemList) {
            if (tmpOrderItem.hdate == orderItem.hdate &&
                tmpOrderItem.hno == orderItem.hno &&
                tmpOrderItem.cancelSno != null &&
                tmpOrderItem.cancelSno == orderItem.sno) {
                // Each addition is scaled to two places, keeping the running total at two
                // decimals.
                cancelableQty = MonetaryCalculator(cancelableQty).add(tmpOrderItem.qty).getValueWithScale(2)
            }
        }
        return cancelableQty
    }
}

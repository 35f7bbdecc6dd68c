/*
 * Connects the order screen's customer panel buttons to handlers that change seat mode, seat
 * number, guest count and the order's customer. initCustomerInfoBtnClickListener must run first,
 * because it sets the lateinit fragment that every handler reads and writes. The values live on
 * the fragment and its order header. Each handler writes the value and then updates the layout,
 * and the dialogs report back through callbacks that do the writing.
 */
package com.norretix.pos.order.controller

import android.view.View

import com.norretix.pos.dao.CloudCustomerTemp
import com.norretix.pos.order.OrderBaseFragment
import com.norretix.pos.order.customer.CustomerSearchDlgFragment
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment_
import com.norretix.pos.order.view.CustomerInfoLayout
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.LogHelper

/**
 * Seat and customer part of the order screen: seat mode and seat number, guest count, and the
 * customer (searched on the server) attached to the order.
 */
class CustomerInfoController {
    internal val TAG = "CustomerInfoController"

    private lateinit var fragment: OrderBaseFragment

    /**
     * Keeps the most recent seat or guest count dialog; each open replaces it and nothing here
     * clears it.
     */
    internal var changeQtyDlg: ChangeQtyDlgFragment? = null

    fun initCustomerInfoBtnClickListener(fragment: OrderBaseFragment) {
        this.fragment = fragment

        // Inside this object, fragment names the parameter, which is the same instance just stored
        // in the property.
        fragment.customerInfoLayout.setCustomerInfoLayoutBtnClickListener(object : CustomerInfoLayout.CustomerInfoLayoutBtnClickListener {
            override fun onClickSeatBtn(v: View) {
                onSeatBtn()
            }

            override fun onClickPlusSeatBtn(v: View) {
                // Plus and minus act only in seat mode and clamp to 1..99: at 99 plus stays 99,
                // and at 1 minus stays 1.
                if (fragment.seatMode) {
                    fragment.seatNum = minOf(fragment.seatNum + 1, 99)
                    fragment.customerInfoLayout.setSeatNumber(fragment.seatNum.toString())
                }
            }

            override fun onClickMinusSeatBtn(v: View) {
                if (fragment.seatMode) {
                    fragment.seatNum = maxOf(fragment.seatNum - 1, 1)
                    fragment.customerInfoLayout.setSeatNumber(fragment.seatNum.toString())
                }
            }

            override fun onClickSeatNumberFrm(v: View) {
                onSeatNumber()
            }

            override fun onClickCustomerCntFrm(v: View) {
                onCustomerCnt()
            }

            override fun onClickCustomerTop(v: View) {
                onCustomerSearch()
            }
        })
    }

    internal fun onSeatBtn() {
        // Toggling flips the flag, the button's checked look and which of the two panels shows, so
        // exactly one of the seat or customer panels is visible after each press.
        fragment.seatMode = !fragment.seatMode
        fragment.customerInfoLayout.setViewSeatBtnCheck(fragment.seatMode)
        if (fragment.seatMode) {
            fragment.customerInfoLayout.setCustomerLayoutVisible(View.GONE)
            fragment.customerInfoLayout.setSeatLayoutVisible(View.VISIBLE)
        } else {
            fragment.customerInfoLayout.setCustomerLayoutVisible(View.VISIBLE)
            fragment.customerInfoLayout.setSeatLayoutVisible(View.GONE)
        }
    }

    internal fun onSeatNumber() {
        val dlg = ChangeQtyDlgFragment_.builder().build()
        changeQtyDlg = dlg
        dlg.setOrgQty(fragment.seatNum.toDouble())
        // setMaxQty(99.0) is what holds the top at 99 here; the callback itself only raises values
        // below 1, so an entry of 0 becomes seat 1.
        dlg.setMaxQty(99.0)
        dlg.dialogType = ChangeQtyDlgFragment.CHANGE_SEAT_NUM_DLG
        dlg.setCallback { qty ->
            // An empty or zero entry keeps seat 1.
            fragment.seatNum = maxOf(qty.toInt(), 1)
            fragment.customerInfoLayout.setSeatNumber(fragment.seatNum.toString())
            dlg.dismiss()
        }
        dlg.show(fragment.fragmentManager, "CHANGE_SEAT_NUM_TAG")
    }

    internal fun onCustomerCnt() {
        val dlg = ChangeQtyDlgFragment_.builder().build()
        changeQtyDlg = dlg
        // A header with no guest count opens the dialog at 1; no maximum is set, unlike the seat
        // dialog.
        dlg.setOrgQty(fragment.orderCheck.orderH.customercnt?.toDouble() ?: 1.0)
        dlg.dialogType = ChangeQtyDlgFragment.CHANGE_CUSTOMER_DLG
        dlg.setCallback { qty ->
            // An empty or zero entry counts one guest.
            val cnt = maxOf(qty.toInt(), 1)
            fragment.orderCheck.orderH.customercnt = cnt
            fragment.customerInfoLayout.setCustomerCnt(cnt.toString())
            dlg.dismiss()
        }
        dlg.show(fragment.fragmentManager, "CHANGE_CUSTOMER_CNT_TAG")
    }

    internal fun onCustomerSearch() {
        val customerSearchDlg = CustomerSearchDlgFragment.newInstance()
        // A null result changes nothing, so the order keeps whichever customer it already had.
        customerSearchDlg.setCallback { customerInfo ->
            if (customerInfo != null) {
                val orderCustomer = fragment.defaultApp.orderBL.customerInfoToOrderCustomer(customerInfo)
                val orderH = fragment.orderCheck.orderH
                // The converted customer and its code, card number and name are all copied onto
                // the header, so all four must change together when a customer is picked.
                orderH.selectedOrderCustomer = orderCustomer
                orderH.customerCode = orderCustomer.customerCode
                orderH.customerCardnum = orderCustomer.cardNo
                orderH.customerName = orderCustomer.customerName
                refreshCustomerInfo(orderCustomer)
            }
        }
        customerSearchDlg.show(fragment.fragmentManager, "CustomerSearchDlgFragment")
    }

    /**
     * Public so other code can redraw the panel; null shows text id 1720 and a point of "0", and
     * hides the point frame.
     */
    fun refreshCustomerInfo(orderCustomer: CloudCustomerTemp?) {
        try {
            if (orderCustomer != null) {
                fragment.customerInfoLayout.setCustomerName(orderCustomer.customerName)
                // A null point displays as 0, formatted without a currency symbol.
                fragment.customerInfoLayout.setCustomerPoint(
                    LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderCustomer.point ?: 0.0))
                fragment.customerInfoLayout.setCustomerPointFrm(View.VISIBLE)
            } else {
                fragment.customerInfoLayout.setCustomerName(LanguageUtil.getInstance().get(1720))
                fragment.customerInfoLayout.setCustomerPoint("0")
                fragment.customerInfoLayout.setCustomerPointFrm(View.GONE)
            }
        } catch (e: Exception) {
            // Any exception is only logged and swallowed, so a failure partway can leave the panel
            // partly updated.
            LogHelper.exception(e)
        }
    }
}

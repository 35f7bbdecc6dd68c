/*
 * Turns sale-side line items, with their set-menu sub-items, modifiers, flexgift data and
 * commissions, into order-side objects stamped with a given order date and number. It also builds
 * argument Bundles for a screen refresh and checks whether a list of items includes any item that
 * has an item printer. The makeRefreshBundle overloads each fall through to the seven-argument
 * form, filling missing values with empty strings, 0 and false. saleItemListToOrderItemList is the
 * public entry of the conversion path: for each sale item it calls the private mappers and
 * attaches their results to the new order item. isKitchenPrinter reads the item printer table
 * through the app's DAO session on every call.
 */
package com.norretix.pos.order

import android.os.Bundle
import com.norretix.pos.DefaultApp
import com.norretix.pos.dao.OrderFlexgift
import com.norretix.pos.dao.OrderItem
import com.norretix.pos.dao.OrderItemCommission
import com.norretix.pos.dao.OrderModifier
import com.norretix.pos.dao.SaleFlexgift
import com.norretix.pos.dao.SaleItem
import com.norretix.pos.dao.SaleItemCommission
import com.norretix.pos.dao.SaleModifier
import com.norretix.pos.models.order.SetmenuOrderItem
import com.norretix.pos.models.sale.SetmenuSaleItem

class OrderUtil {
    companion object {
        /**
         * Passes empty orderNum and orderAddr, which the full form then leaves out of the bundle,
         * so this gives the same result as passing only these three values to it.
         */
        @JvmStatic
        fun makeRefreshBundle(
            tabCode: String? = "",
            orderHId: String? = "",
            busiSection: String? = ""
        ): Bundle {
            return makeRefreshBundle(tabCode, orderHId, busiSection, "", "")
        }

        /**
         * The delivery values are fixed at 0 and false here, and unlike the strings they still
         * appear in the resulting bundle.
         */
        @JvmStatic
        fun makeRefreshBundle(
            tabCode: String? = "",
            orderHId: String? = "",
            busiSection: String? = "",
            orderNum: String? = "",
            orderAddr: String? = ""
        ): Bundle {
            return makeRefreshBundle(
                tabCode,
                orderHId,
                busiSection,
                orderNum,
                orderAddr,
                0,
                false
            )
        }

        /**
         * String keys are written only when their value is non-null and non-empty, so a reader
         * must treat a missing key as blank. deliveryModify and deliveryCheck are always written,
         * with null stored as 0 or false. Example: tabCode "T1", orderHId null, deliveryModify
         * null gives a bundle holding tabCode "T1", deliveryModify 0 and deliveryCheck false, and
         * no orderHId key.
         */
        @JvmStatic
        fun makeRefreshBundle(
            tabCode: String? = "",
            orderHId: String? = "",
            busiSection: String? = "",
            orderNum: String? = "",
            orderAddr: String? = "",
            deliveryModify: Int? = 0,
            deliveryCheck: Boolean? = false
        ): Bundle {
            return Bundle().apply {
                // A null value makes the safe call yield null, which is not equal to true, so null
                // and "" are skipped alike.
                if (tabCode?.isNotEmpty() == true) {
                    putString("tabCode", tabCode)
                }
                if (orderHId?.isNotEmpty() == true) {
                    putString("orderHId", orderHId)
                }
                if (busiSection?.isNotEmpty() == true) {
                    putString("busiSection", busiSection)
                }
                if (orderNum?.isNotEmpty() == true) {
                    putString("orderNum", orderNum)
                }
                if (orderAddr?.isNotEmpty() == true) {
                    putString("orderAddr", orderAddr)
                }
                // Elvis defaults keep these keys present even when a caller passes an explicit
                // null.
                putInt("deliveryModify", deliveryModify ?: 0)
                putBoolean("deliveryCheck", deliveryCheck ?: false)
            }
        }

        /**
         * Output order matches input order, one OrderItem per SaleItem, and an empty input gives
         * an empty list. The hdate and hno arguments reach the item and its set-menu items.
         * Modifiers and flexgift get only hno from them and keep their own hdate. Commissions take
         * neither.
         */
        fun saleItemListToOrderItemList(
            saleItemList: List<SaleItem>,
            hdate: String,
            hno: String
        ): List<OrderItem> {
            val orderItemList = ArrayList<OrderItem>()
            for (saleItem in saleItemList) {
                val orderItem = saleItemToOrderItem(saleItem, hdate, hno)

                // Each set-menu sub-item is converted on its own and added to the parent order
                // item in its original order.
                val setmenuSaleItemList = saleItem.setmenuSaleItemList
                for (setmenuSaleItem in setmenuSaleItemList) {
                    val setmenuOrderItem = setmenuSaleItemToSetmenuOrderItem(setmenuSaleItem, hdate, hno)
                    orderItem.addSetmenuOrderItem(setmenuOrderItem)
                }

                val saleModifierList = saleItem.saleModifiers
                for (saleModifier in saleModifierList) {
                    val orderModifier = saleModifierToOrderModifier(saleModifier, hdate, hno)
                    orderItem.addModifiermenuOrderItem(orderModifier)
                }

                // Without flexgift info on the sale item, orderFlexgiftInfo keeps whatever a new
                // OrderItem holds.
                val saleFlexgift = saleItem.saleFlexgiftInfo
                if (saleFlexgift != null) {
                    val orderFlexgift = saleFlexgiftToOrderFlexgift(saleFlexgift, hdate, hno)
                    orderItem.orderFlexgiftInfo = orderFlexgift
                }

                // A null commission list leaves orderItemCommissionList unassigned. An empty one
                // assigns a new empty list, so the two cases can differ on the order item.
                val salecommissionList: List<SaleItemCommission>? = saleItem.saleItemCommissions
                if (salecommissionList != null) {
                    val ordercommissionList = ArrayList<OrderItemCommission>()

                    for (salecommission in salecommissionList) {
                        val orderitemcomission = saleItemCommissionToOrderItemCommission(salecommission, hdate, hno)
                        ordercommissionList.add(orderitemcomission)
                    }
                    orderItem.orderItemCommissionList = ordercommissionList
                }

                orderItemList.add(orderItem)
            }
            return orderItemList
        }

        /**
         * Copies only the line's own fields: prices, taxes, discount, cancel and modification
         * data. Child collections are filled afterwards by saleItemListToOrderItemList.
         */
        private fun saleItemToOrderItem(
            saleItem: SaleItem,
            hdate: String,
            hno: String
        ): OrderItem {
            val orderItem = OrderItem()
            orderItem.hdate = hdate
            orderItem.hno = hno
            orderItem.posCode = saleItem.posCode
            orderItem.sno = saleItem.sno
            orderItem.setitemSno = saleItem.setitemSno
            orderItem.itemCode = saleItem.itemCode
            orderItem.itemName = saleItem.itemName
            orderItem.setitemcode = saleItem.setItemCode
            orderItem.qty = saleItem.qty
            orderItem.price = saleItem.price
            orderItem.setitemAddPrice = saleItem.setItemAddPrice
            orderItem.modifierAddPrice = saleItem.modifierAddPrice
            orderItem.amt = saleItem.amt
            orderItem.tax0 = saleItem.tax0
            orderItem.tax1 = saleItem.tax1
            orderItem.tax2 = saleItem.tax2
            orderItem.dcName = saleItem.dcName
            orderItem.discountSection = saleItem.discountSection
            orderItem.discountType = saleItem.discountType
            orderItem.discountAmt = saleItem.discountAmt
            orderItem.orderDiscount = saleItem.orderDiscount
            orderItem.sprice = saleItem.sprice
            orderItem.cancelSno = saleItem.cancelSno
            orderItem.cancelReason = saleItem.cancelReason
            orderItem.cancelEmp = saleItem.cancelEmp
            orderItem.modDate = saleItem.modDate
            orderItem.modEmp = saleItem.modEmp
            // The tax flags are not stored on a line: they come from the item master, as for a saved order's lines.
            orderItem.applyTax0 = saleItem.item.applyTax0
            orderItem.applyTax1 = saleItem.item.applyTax1
            orderItem.applyTax2 = saleItem.item.applyTax2

            return orderItem
        }

        /**
         * Copies fewer fields than saleItemToOrderItem. dcName, sprice, modDate, modEmp and the
         * applyTax flags are not set on the set-menu order item.
         */
        private fun setmenuSaleItemToSetmenuOrderItem(
            setmenuSaleItem: SetmenuSaleItem,
            hdate: String,
            hno: String
        ): SetmenuOrderItem {
            val setmenuOrderItem = SetmenuOrderItem()
            setmenuOrderItem.hdate = hdate
            // hdate and hno both come from the arguments, as for the parent order item.
            setmenuOrderItem.hno = hno
            setmenuOrderItem.sno = setmenuSaleItem.sno
            setmenuOrderItem.setitemSno = setmenuSaleItem.setitemSno
            setmenuOrderItem.posCode = setmenuSaleItem.posCode
            setmenuOrderItem.itemCode = setmenuSaleItem.itemCode
            setmenuOrderItem.itemName = setmenuSaleItem.itemName
            setmenuOrderItem.setitemcode = setmenuSaleItem.setItemCode
            setmenuOrderItem.qty = setmenuSaleItem.qty
            setmenuOrderItem.price = setmenuSaleItem.price
            setmenuOrderItem.setitemAddPrice = setmenuSaleItem.setItemAddPrice
            setmenuOrderItem.modifierAddPrice = setmenuSaleItem.modifierAddPrice
            setmenuOrderItem.amt = setmenuSaleItem.amt
            setmenuOrderItem.tax0 = setmenuSaleItem.tax0
            setmenuOrderItem.tax1 = setmenuSaleItem.tax1
            setmenuOrderItem.tax2 = setmenuSaleItem.tax2
            setmenuOrderItem.discountSection = setmenuSaleItem.discountSection
            setmenuOrderItem.discountType = setmenuSaleItem.discountType
            setmenuOrderItem.discountAmt = setmenuSaleItem.discountAmt
            setmenuOrderItem.orderDiscount = setmenuSaleItem.orderDiscount
            setmenuOrderItem.cancelSno = setmenuSaleItem.cancelSno
            setmenuOrderItem.cancelReason = setmenuSaleItem.cancelReason
            setmenuOrderItem.cancelEmp = setmenuSaleItem.cancelEmp

            return setmenuOrderItem
        }

        /**
         * hdate is read from the sale modifier itself, while hno comes from the argument, so a
         * modifier keeps its original date under the new order number.
         */
        private fun saleModifierToOrderModifier(
            saleModifier: SaleModifier,
            hdate: String,
            hno: String
        ): OrderModifier {
            val orderModifier = OrderModifier()
            orderModifier.hdate = saleModifier.hdate
            orderModifier.hno = hno
            orderModifier.sno = saleModifier.sno
            orderModifier.setitemSno = saleModifier.setitemSno
            orderModifier.tno = saleModifier.tno
            orderModifier.name = saleModifier.name
            orderModifier.modifierGrpCode = saleModifier.modifierGrpCode
            orderModifier.modifierEntityCode = saleModifier.modifierEntityCode
            orderModifier.addSection = saleModifier.addSection
            orderModifier.addPrice = saleModifier.addPrice

            return orderModifier
        }

        /**
         * Carries the card number, balances, approval and reference data across unchanged. As with
         * modifiers, the date comes from the sale record and only hno from the argument.
         */
        private fun saleFlexgiftToOrderFlexgift(
            saleFlexgift: SaleFlexgift,
            hdate: String,
            hno: String
        ): OrderFlexgift {
            val orderFlexgift = OrderFlexgift()
            orderFlexgift.hdate = saleFlexgift.hdate
            orderFlexgift.hno = hno
            orderFlexgift.sno = saleFlexgift.sno
            orderFlexgift.setitemSno = saleFlexgift.setitemSno
            orderFlexgift.cardnum = saleFlexgift.cardnum
            orderFlexgift.amountBalance = saleFlexgift.amountBalance
            orderFlexgift.appno = saleFlexgift.appno
            orderFlexgift.extData = saleFlexgift.extData
            orderFlexgift.pointBalance = saleFlexgift.pointBalance
            orderFlexgift.changePoint = saleFlexgift.changePoint
            orderFlexgift.refNo = saleFlexgift.refNo
            orderFlexgift.accessCode = saleFlexgift.accessCode
            orderFlexgift.status = saleFlexgift.status

            return orderFlexgift
        }

        /**
         * Every value, hdate included, is read from the sale commission through its getters. No
         * hno is set on the result.
         */
        private fun saleItemCommissionToOrderItemCommission(
            salecommission: SaleItemCommission,
            hdate: String,
            hno: String
        ): OrderItemCommission {
            val orderitemcomission = OrderItemCommission()

            orderitemcomission.hdate = salecommission.getHdate()
            orderitemcomission.sno = salecommission.getSno()
            orderitemcomission.commissionAmount = salecommission.getCommissionAmount()
            orderitemcomission.commissionChargeAmount = salecommission.getCommissionChargeAmount()
            orderitemcomission.commissionRate = salecommission.getCommissionRate()
            orderitemcomission.commissionType = salecommission.getCommissionType()
            orderitemcomission.empCode = salecommission.getEmpCode()
            orderitemcomission.empInfo = salecommission.getEmp()
            orderitemcomission.seq = salecommission.getSeq()
            orderitemcomission.empInfo = salecommission.getEmp()
            orderitemcomission.setitemSno = salecommission.getSetitemSno()

            return orderitemcomission
        }

        /**
         * True when any of the given order or sale items has an item printer configured. With
         * printHoldTimeItem (the kitchen print's "printHoldTimeItem"), only the order items that
         * print keeps count: true those with a hold time, false those without.
         */
        @JvmStatic
        @JvmOverloads
        fun isKitchenPrinter(items: List<Any>?, printHoldTimeItem: Boolean? = null): Boolean {
            // A null or empty list returns false before any database access.
            return if (items.isNullOrEmpty()) false
            else try {
                // Loads the whole item printer table on each call. Any exception from the DAO or
                // the matching below is caught and yields false.
                val list = DefaultApp.getInstance().daoSession.itemPrinterDao.loadAll()
                // Collapsing to a set of item codes makes each membership test constant time, and
                // duplicate printer rows for one item count once.
                val itemPrinterSet = list.map { it.itemCode }.toSet()
                items.any {
                    when (it) {
                        is OrderItem -> {
                            // With printHoldTimeItem null the hold time is ignored. With true, a
                            // matching item counts only if holdtime is non-null. Example: itemCode
                            // in the set and holdtime null gives false when printHoldTimeItem is
                            // true, and true when it is false.
                            itemPrinterSet.contains(it.itemCode)
                                    && (printHoldTimeItem == null || printHoldTimeItem == (it.holdtime != null))
                        }
                        is SaleItem -> {
                            // Sale items are matched on item code alone; printHoldTimeItem has no
                            // effect on them.
                            itemPrinterSet.contains(it.itemCode)
                        }
                        else -> {
                            // Elements of any other type never count, so a list holding only such
                            // elements returns false.
                            false
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed lookup is reported the same as no printer, so callers cannot tell the
                // two apart.
                e.printStackTrace()
                false
            }
        }
    }
}

/*
 * Builds the manual-edit panel for the order screen, links its callbacks to the shared
 * OrderBaseFragment, and switches the right-hand side between that panel and the menu panel.
 * initManualLayout must run first, because it sets the lateinit fragment field that
 * onOrderItemManual reads. Each edit callback reads the row at the static
 * OrderBaseFragment.selectedOrderItemPosition and applies the change through orderCheck. It then
 * redraws the list adapter and, except for hold time, the totals. onOrderItemManual flips
 * manualMode; when entering, it checks that a row is selected and that its item allows discounts
 * before it shows the panel.
 */
package com.norretix.pos.order.controller

import android.view.View

import com.norretix.pos.common.ICallback
import com.norretix.pos.common.MessageDlgFragment_
import com.norretix.pos.dao.Kitchenmemo
import com.norretix.pos.dao.OrderItem
import com.norretix.pos.models.order.OrderItemDiscount
import com.norretix.pos.order.OrderBaseFragment
import com.norretix.pos.order.manual.ManualLayout
import com.norretix.pos.order.manual.ManualLayout_
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.LogHelper

class ManualController {

    /**
     * Set only by initManualLayout; any earlier use, including a call to onOrderItemManual, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: OrderBaseFragment

    fun initManualLayout(fragment: OrderBaseFragment) {
        this.fragment = fragment

        // Order Item Manual Layout
        fragment.manualLayout = ManualLayout_.build(fragment.activity, fragment.busiSection)
        // Copies the chosen discount's name, section and type onto the selected row, then saves
        // that row through orderCheck. A position of -1 means no row is selected, so the edit is
        // skipped.
        fragment.manualLayout!!.setOrderItemDiscountCallback(object : ICallback<OrderItemDiscount> {
            override fun call(result: OrderItemDiscount?) {
                if (result != null && OrderBaseFragment.selectedOrderItemPosition != -1) {
                    val selectedOrderItem = fragment.orderItemList!![OrderBaseFragment.selectedOrderItemPosition]

                    selectedOrderItem.dcName = result.name
                    selectedOrderItem.discountSection = result.discountSection
                    selectedOrderItem.discountType = result.discountType

                    // 1건만 해당 오더아이템을 업데이트하고 업데이트 된 오더아이템을 반환한다.
                    fragment.orderCheck!!.updateOrderItem(selectedOrderItem)
                    fragment!!.orderListAdapter!!.notifyDataSetChanged()
                }
                // This sits outside the if, so totals are recalculated on every call, even when
                // the result is null or no row is selected.
                fragment.updateOrderTotalInfo()
            }
        })

        // Takes only the price and the set-menu sub-list from the returned item. The row returned
        // by updateOrderItem becomes lastestOrderItem, so later set-item, modifier and cancel
        // actions from the menu panel act on it.
        fragment.manualLayout!!.setOrderItemPriceChangeCallback(object : ICallback<OrderItem> {
            override fun call(result: OrderItem?) {
                if (result != null && OrderBaseFragment.selectedOrderItemPosition != -1) {
                    val orderItem = fragment.orderItemList!![OrderBaseFragment.selectedOrderItemPosition]
                    orderItem.price = result.price
                    orderItem.setmenuOrderItemList = result.setmenuOrderItemList

                    // 1건만 해당 오더아이템을 업데이트하고 업데이트 된 오더아이템을 반환한다.
                    fragment.lastestOrderItem = fragment.orderCheck!!.updateOrderItem(orderItem)

                    fragment!!.orderListAdapter!!.notifyDataSetChanged()
                    fragment.updateOrderTotalInfo()
                }
            }
        })

        // The memo is attached through orderCheck rather than set on the row directly. The
        // returned row replaces lastestOrderItem, the same as in the price callback.
        fragment.manualLayout!!.setOrderItemKitchenmemoCallback(object : ICallback<Kitchenmemo> {
            override fun call(result: Kitchenmemo?) {
                if (result != null && OrderBaseFragment.selectedOrderItemPosition != -1) {
                    val orderItem = fragment.orderItemList!![OrderBaseFragment.selectedOrderItemPosition] as OrderItem

                    // 1건만 해당 오더아이템을 업데이트하고 업데이트 된 오더아이템을 반환한다.
                    fragment.lastestOrderItem = fragment.orderCheck!!.addKitchenmemoToOrderItem(orderItem, result)

                    fragment!!.orderListAdapter!!.notifyDataSetChanged()
                    fragment.updateOrderTotalInfo()
                }
            }
        })

        // manualMode is forced to true so that the toggle in onOrderItemManual flips it to false.
        // For example, true becomes false, and the exit branch restores the menu and function
        // layouts whatever the previous state was.
        fragment.manualLayout!!.setCloseLayoutCallback(object : ICallback<Void> {
            override fun call(result: Void?) {
                fragment!!.manualMode = true
                onOrderItemManual()
            }
        })

        // All four edit buttons run the same sequence: disable the buttons, show the order-list
        // wall, show the alarm view titled with the button's text, then re-enable the buttons.
        fragment.manualLayout!!.setManualLayoutClickListener(object : ManualLayout.ManualLayoutClickListener {
            override fun onClickDiscount(text: String) {
                // [수동모드]에서 할인버튼 터치.
                fragment!!.setBtnAllDisable()
                fragment!!._orderListWall!!.visibility = View.VISIBLE
                fragment!!._viewManualAlarm!!.visibility = View.VISIBLE
                fragment!!._viewManualAlarm!!.setTitle(text)
                fragment!!.setBtnAllEnable()
            }

            override fun onClickPriceChange(text: String) {
                // [수동모드]에서 가격변경버튼 터치.
                fragment!!.setBtnAllDisable()
                fragment!!._orderListWall!!.visibility = View.VISIBLE
                fragment!!._viewManualAlarm!!.visibility = View.VISIBLE
                fragment!!._viewManualAlarm!!.setTitle(text)
                fragment!!.setBtnAllEnable()
            }

            override fun onClickHoldTime(text: String) {
                // [수동모드]에서 세트시간버튼 터치.
                fragment!!.setBtnAllDisable()
                fragment!!._orderListWall!!.visibility = View.VISIBLE
                fragment!!._viewManualAlarm!!.visibility = View.VISIBLE
                fragment!!._viewManualAlarm!!.setTitle(text)
                fragment!!.setBtnAllEnable()
            }

            override fun onClickKitchenMemo(text: String) {
                // [수동모드]에서 주방메모버튼 터치.
                fragment!!.setBtnAllDisable()
                fragment!!._orderListWall!!.visibility = View.VISIBLE
                fragment!!._viewManualAlarm!!.visibility = View.VISIBLE
                fragment!!._viewManualAlarm!!.setTitle(text)
                fragment!!.setBtnAllEnable()
            }

            override fun onClickExit() {
                // [수동모드]에서 닫기(아래방향)버튼 터치.
                fragment!!.setBtnAllDisable()
                fragment!!._orderListWall!!.visibility = View.VISIBLE
                // Exit keeps the wall visible but hides the alarm, unlike the edit buttons.
                fragment!!._viewManualAlarm!!.visibility = View.GONE
                fragment!!.setBtnAllEnable()
            }

            override fun onClick() {
                // [수동모드]에서 버튼 미터치.
                fragment!!.setBtnAllEnable()
            }
        })

        // A hold-time change only redraws the list; totals are not recalculated here.
        fragment.manualLayout!!.setOrderItemHoldTimeCallback {
            fragment!!.orderListAdapter!!.notifyDataSetChanged()
        }

        // Each call builds a new panel and adds it, so repeated initialisation stacks panels in
        // rightContentLayout.
        fragment.rightContentLayout!!.addView(fragment.manualLayout)
    }

    /**
     * 각 오더아이템 별 수동처리를 위한 액션을 뷰에 반영한다.
     * 수동처리 이미지(버튼)를 터치할 시 수동모드로 전환된다.
     */
    fun onOrderItemManual() {
        // The toggle happens before any check, so if an exception is thrown later, manualMode
        // keeps its flipped value.
        try {
            // 수동모드 변경.
            fragment!!.manualMode = !fragment!!.manualMode

            // True here means the call is entering manual mode; false means it is leaving.
            if (fragment!!.manualMode) {
                // && binds tighter than ||, so this reads as "no selection, or a non-null list
                // that is empty". A null list with a valid position passes this check and fails at
                // the !! below.
                if (OrderBaseFragment.selectedOrderItemPosition == -1 ||
                    fragment!!.orderItemList != null && fragment!!.orderItemList!!.size <= 0) {

                    // Resets the flag, so a refused entry leaves the fragment out of manual mode.
                    fragment!!.manualMode = false
                    val confirmDlg = MessageDlgFragment_.builder().build()
                    confirmDlg.setMsgTxt(LanguageUtil.getInstance().get(6468))

                    // The dialog is shown before its OK callback is attached; OK only dismisses
                    // it.
                    confirmDlg.show(fragment!!.fragmentManager, "conFirmDlg")
                    confirmDlg.setCallbackOk(object : ICallback<Void> {
                        override fun call(result: Void?) {
                            confirmDlg.dismiss()
                        }
                    })

                    // 모든버튼 활성화.
                    fragment!!.setBtnAllEnable()
                    fragment!!._viewManualAlarm!!.visibility = View.GONE

                    return
                }

                // Looks up the catalogue item by the selected row's itemCode. A null result throws
                // at the next !! and ends up in the catch below.
                val item = fragment!!.itemBL!!.getItem(fragment!!.orderItemList!![OrderBaseFragment.selectedOrderItemPosition].itemCode)
                // applyDiscountFlag controls access to the whole manual panel, not only the
                // discount action.
                if (item!!.applyDiscountFlag) {
                    // Menu 숨기기.
                    fragment!!.menuLayout!!.setVisibility(View.GONE)
                    // The panel is loaded with the selected row before refresh, so refresh works
                    // on that row for the current busiSection.
                    fragment!!.manualLayout!!.setOrderItem(fragment!!.orderItemList!![OrderBaseFragment.selectedOrderItemPosition])
                    fragment!!.manualLayout!!.refresh(fragment!!.busiSection)

                    // Manual Layout 보여주기.
                    fragment!!.manualLayout!!.visibility = View.VISIBLE
                    fragment!!._viewManualAlarm!!.visibility = View.VISIBLE

                    fragment!!.manualLayout!!.setManualUpdate()

                    // The flag is set before onClickTotalDueFrm so that the call runs with summary
                    // mode on.
                    fragment!!.orderSummaryMode = true
                    fragment!!.onClickTotalDueFrm()

                    fragment!!.functionLayout!!.setVisibility(View.GONE)
                } else {
                    // Same refusal path as the empty-list case, but with a different message and
                    // without hiding the alarm view.
                    fragment!!.manualMode = false
                    val confirmDlg = MessageDlgFragment_.builder().build()
                    confirmDlg.setMsgTxt(LanguageUtil.getInstance().get(6481))
                    confirmDlg.show(fragment!!.fragmentManager, "conFirmDlg")
                    confirmDlg.setCallbackOk(object : ICallback<Void> {
                        override fun call(result: Void?) {
                            confirmDlg.dismiss()
                        }
                    })
                    // 모든버튼 활성화.
                    fragment!!.setBtnAllEnable()
                    // Returns early, skipping the shared enable call below, because the buttons
                    // were already re-enabled above.
                    return
                }

            } else {
                // menu 보여주기.
                fragment!!.menuLayout!!.visibility = View.VISIBLE
                // Manual Layout 숨기기.
                fragment!!.manualLayout!!.visibility = View.GONE
                // Leaving manual mode hides the panel and alarm and brings back the menu and
                // function layouts.
                fragment!!._viewManualAlarm!!.visibility = View.GONE
                fragment!!.functionLayout!!.setVisibility(View.VISIBLE)
            }

            fragment!!.setBtnAllEnable()

        } catch (ex: Exception) {
            // Logs any failure and re-enables the buttons, passing 1000, so the screen does not
            // stay locked.
            LogHelper.exception(ex)
            fragment!!.setBtnAllEnable(1000)
        }

    }
}

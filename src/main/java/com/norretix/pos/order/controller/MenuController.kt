/*
 * Builds the menu panel and routes its selections into the shared fragment's order. Plain items go
 * through addItemToOrderCheck. Set-menu members and modifiers are attached to
 * fragment.lastestOrderItem, and the returned row replaces it. Cancel sets that row's quantity to
 * zero and, when orderCheck returns null, removes it and moves the selection to the new last row.
 */
package com.norretix.pos.order.controller

import android.util.Log

import com.norretix.pos.common.ICallback
import com.norretix.pos.dao.Item
import com.norretix.pos.dao.SetitemMember
import com.norretix.pos.models.modifier.ModifierAddpriceBase
import com.norretix.pos.order.OrderBaseFragment
import com.norretix.pos.order.menu.MenuLayout_

class MenuController {

    private lateinit var fragment: OrderBaseFragment

    fun initMenuLayout(fragment: OrderBaseFragment) {
        this.fragment = fragment

        fragment.menuLayout = MenuLayout_.build(fragment.activity, fragment, fragment.busiSection)
        fragment.menuLayout!!.setItemCallback(object : ICallback<Item> {
            override fun call(item: Item?) {
                Log.d(TAG, "call: 메뉴 아이템 클릭")
                fragment.addItemToOrderCheck(item, null)
            }
        })
        fragment.menuLayout!!.setSetitemCallback(object : ICallback<SetitemMember> {
            override fun call(setitemMember: SetitemMember?) {
                Log.d(TAG, "call: 세트메뉴 아이템 클릭")
                // The updated parent row is stored back, so the next set member is attached to the
                // same row.
                fragment.lastestOrderItem = fragment.orderCheck!!.addSetitemToOrderItem(fragment.lastestOrderItem, setitemMember)
                fragment.orderListAdapter!!.notifyDataSetChanged()
                fragment.updateOrderTotalInfo()
            }
        })

        fragment.menuLayout!!.setModifieritemCallback(object : ICallback<ModifierAddpriceBase> {
            override fun call(modifierAddpriceBase: ModifierAddpriceBase?) {
                Log.d(TAG, "call: 토핑메뉴 아이템 클릭")
                fragment.lastestOrderItem = fragment.orderCheck!!.addModifierItemToOrderItem(fragment.lastestOrderItem, modifierAddpriceBase)
                fragment.orderListAdapter!!.notifyDataSetChanged()
                fragment.updateOrderTotalInfo()
            }
        })

        // Order done is registered with an empty body and does nothing.
        fragment.menuLayout!!.setOrderDoneCallback(object : ICallback<Void> {
            override fun call(result: Void?) {

            }
        })

        fragment.menuLayout!!.setOrderCancelCallback(object : ICallback<Void> {
            override fun call(result: Void?) {
                // 최근 추가된 주문아이템의 수량을 0으로 만들어서 삭제한다.
                if (fragment.orderCheck!!.changeQtyOrderItem(fragment.lastestOrderItem, 0.0) == null) {
                    fragment.orderItemList!!.remove(fragment.lastestOrderItem)

                    fragment.lastestOrderItem = null

                    // Example: with 3 rows left, the selection becomes 2; with none left it
                    // becomes -1, which ManualController treats as no selection.
                    if (fragment.orderItemList!!.size > 0) {
                        OrderBaseFragment.selectedOrderItemPosition = fragment.orderItemList!!.size - 1
                    } else {
                        OrderBaseFragment.selectedOrderItemPosition = -1
                    }

                    // Runs after the static position is updated, so it uses the new last index.
                    fragment.selectedLastOrderListPosition()
                    fragment.orderListAdapter!!.notifyDataSetChanged()
                    fragment.updateOrderTotalInfo()
                }
            }
        })

        fragment.rightContentLayout.addView(fragment.menuLayout)
    }

    companion object {

        private const val TAG = "MenuController"
    }
}

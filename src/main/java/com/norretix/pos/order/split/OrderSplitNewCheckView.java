/*
 * Shows one new check created while splitting an order as a card with a title, seven item slots
 * paged by left and right buttons, and a close button. newInstance attaches a NewCheckItem and its
 * item list, and drawOrderItems fills the slots for the current page and wires each slot's click.
 * A slot click moves the tapped item and its related cancel items out of this check through
 * OnOrderItemClickListener, then redraws. mergeOrderItem brings items back in, adding quantities
 * when an _id already exists. Selection is kept in mChecked and shown by toggleLayout, and close
 * and card taps go to OnCheckViewClickListener.
 */
package com.norretix.pos.order.split;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EViewGroup(R.layout.split_new_check_view)
public class OrderSplitNewCheckView extends LinearLayout {
    private static final String TAG="OrderSplitNewCheckView";

    private Context mContext;

    @ViewById
    TextView tv_split_new_title;
    @ViewById
    RelativeLayout tv_split_new_title_bg;

    private boolean mChecked;
    private OrderSplitPageView.OnCheckViewClickListener checkViewClickListener;

    /**
     * Replaced by newInstance; its getCheckIndex() is shown one-based in the title, so index 0
     * gives "New 1".
     */
    private OrderSplitFragment.NewCheckItem mNewCheckItem = new OrderSplitFragment.NewCheckItem();
    /**
     * Slot row views in slot order, filled once by initialOrderItemViewList and reused on every
     * redraw.
     */
    private List<OrderSplitOrderItemView> mOrderItemViewList = new ArrayList<>();
    /**
     * Items of this check; after newInstance it holds the list returned by newCheckItem.getItem(),
     * so removals and merges here act on that same list object.
     */
    private List<OrderItem> mOrderItemList = new ArrayList<>();
    /**
     * Zero-based page number; the visible page covers item indexes offset*7 up to offset*7+6.
     */
    private int mCheckItemViewListOffset;
    private static final int ORDER_ITEM_VIEW_COUNT = 7;




    /**
     * Scratch list of items that move along with a tapped item; cleared at the start of each
     * click, and this same list object is handed to callbackItemAdd.
     */
    ArrayList<OrderItem> findItemList = new ArrayList<>();
    /**
     * 主列表监听
     */
    public interface OnOrderItemClickListener {
        //添加一个子项目到regular列表里
        void callbackItemAdd(ArrayList<OrderItem> cancelitem);

        //从左列表删除了一个item
        void callbackItemMerge(OrderItem ChickItem);

        //刷新左列表
        void callbackRefreshMainListV();
    }

    private OnOrderItemClickListener orderItemClickListener;


    public OrderSplitNewCheckView(Context context) {
        super(context);
        mContext = context;

    }

    public OrderSplitNewCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);


    }

    /**
     * Builds through the subclass so the layout and slot rows exist before the check data is
     * attached; drawOrderItems still has to be called to show the items.
     */
    public static OrderSplitNewCheckView newInstance(Context act, OrderSplitFragment.NewCheckItem newCheckItem) {
        OrderSplitNewCheckView newInstance = OrderSplitNewCheckView_.build(act);
        newInstance.mNewCheckItem = newCheckItem;
        newInstance.mOrderItemList = newCheckItem.getItem();
        return newInstance;
    }

    //init で呼び出してください。
    public void initialOrderItemViewList() {
        for (int i = 0; i < ORDER_ITEM_VIEW_COUNT; ++i) {
            String llID = "sp_orderItem_" + i;
            // Slot containers are looked up by name, sp_orderItem_0 to sp_orderItem_6; a slot
            // whose container is not found is skipped, so the row list can hold fewer than seven
            // views.
            int resourceID = getResources().getIdentifier(llID, "id", "com.norretix.pos");

            // Searches within this card only, so a slot id shared with another card on the same
            // screen resolves to this card's own slot.
            LinearLayout ll = (LinearLayout) this.findViewById(resourceID);

            if (ll != null) {
                OrderSplitOrderItemView itemView = OrderSplitOrderItemView_.build(mContext);
                // Applies the unselected colours before the row is shown.
                itemView.toggleLayout();
                ll.addView(itemView);
                mOrderItemViewList.add(itemView);
            }
        }
        Log.d(TAG, "initialOrderItemViewList Finished ");
    }

    public void drawOrderItems() {
        String checkItemTittle = "New " + (mNewCheckItem.getCheckIndex() + 1);
        tv_split_new_title.setText(checkItemTittle);
        // Blanks every slot and drops its click listener first, so slots past the end of the
        // current page stay empty and do nothing when tapped.
        clearCheckItem();//重新onclick

        if (mOrderItemList != null) {
            Log.d(TAG, "drawOrderItems mOrderItemList size = " + mOrderItemList.size());

            if (mOrderItemViewList != null) {
                // Example: 16 items on page 2 gives start 14 and end 16, so only two slots are
                // filled; page 0 gives 0 to 7.
                int startItemIndex = mCheckItemViewListOffset * ORDER_ITEM_VIEW_COUNT;
                int endItemIndex = 0;
                if ((startItemIndex + ORDER_ITEM_VIEW_COUNT) > mOrderItemList.size()) {
                    endItemIndex = mOrderItemList.size();
                } else {
                    endItemIndex = (startItemIndex + ORDER_ITEM_VIEW_COUNT);
                }
                Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);

                // Start is not below end when the page lies past the last item, for example page 2
                // after removals left only 10 items; then no slot is filled.
                if (startItemIndex < endItemIndex) {
                    int i = 0;
                    for (int idx = startItemIndex; idx < endItemIndex; ++idx) {
                        OrderSplitOrderItemView itemView = mOrderItemViewList.get(i);
                        // Captures the item index, not the slot index, for the handler; the list
                        // can shrink before the tap, which the size check below guards.
                        final int id=idx;
                        OrderItem item = mOrderItemList.get(idx);
                        itemView.setCheckInfoByOrderItem(item);
                        itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if(id>=mOrderItemList.size()){
                                    return;
                                }


                                //Move the item back to the left list and remove it from this check
                                Log.d(TAG, "OrderSplitOrderItemView onClick() ");
                                if (orderItemClickListener != null) {
                                    findItemList.clear();
                                    OrderItem clickItem = mOrderItemList.get(id);
                                    int len = mOrderItemList.size();

                                    //If this is a normal item, then find all the cancel items that refer to it,
                                    //then put all those items into a list to left panel
                                    if (clickItem.getCancelSno() == null) {
                                        for (int i = 0; i < len; i++) {
                                            OrderItem item = mOrderItemList.get(i);
                                            if (item.getCancelSno() != null && item.getCancelSno().equals(clickItem.getSno())) {
                                                findItemList.add(item);
                                            }

                                        }
                                    }
                                    //If this is a cancel item, then find its related item A
                                    //and the other cancel items of A, then put all those items into a list to left panel
                                    //1.as cancel item's related item A,
                                    //2.is cancel item
                                    else {

                                        for (int i = 0; i < len; i++) {
                                            OrderItem item = mOrderItemList.get(i);

                                            // The tapped item itself is skipped by _id, since it
                                            // is removed separately below; the items collected are
                                            // its base item and the cancel items sharing its
                                            // cancel serial.
                                            if (clickItem.get_id().equals(item.get_id())) {
                                            } else if (clickItem.getCancelSno().equals(item.getSno())
                                                    ||(item.getCancelSno()!= null && clickItem.getCancelSno().equals(item.getCancelSno()) )) {
                                                findItemList.add(item);
                                            }
                                        }


                                    }


                                    // Callback order depends on the tapped item's quantity: a
                                    // positive item is merged before its related items are added,
                                    // otherwise the related items are added first.
                                    if (mOrderItemList.get(id).getQty() > 0) {
                                        // remove(id) takes the tapped item out of this check and
                                        // hands it to the listener in the same step.
                                        orderItemClickListener.callbackItemMerge(mOrderItemList.remove(id));
                                        orderItemClickListener.callbackItemAdd(findItemList);
                                    } else {
                                        orderItemClickListener.callbackItemAdd(findItemList);
                                        orderItemClickListener.callbackItemMerge(mOrderItemList.remove(id));
                                    }
                                    orderItemClickListener.callbackRefreshMainListV();


                                    // Related items leave this check only after the callbacks have
                                    // run, then the same page is redrawn from the shorter list.
                                    mOrderItemList.removeAll(findItemList);
                                    drawOrderItems();
                                }

                            }
                        });
                        i++;
                    }
                }
            }
        }
        Log.d(TAG, "drawMainOrderItemList Finished ");
    }


    /**
     *  左右
     */

    @Click({R.id.orderitemMvLeft, R.id.orderitemMvRight})
    public void onClickItemListButtons(View v) {
        switch (v.getId()) {
            case R.id.orderitemMvLeft:
                // Left stops at page 0.
                if (mCheckItemViewListOffset > 0) {
                    --mCheckItemViewListOffset;
                    drawOrderItems();
                }
                break;
            case R.id.orderitemMvRight:
                // Right moves only if the next page would start inside the list: with 14 items on
                // page 1, 2*7 = 14 is not below 14, so it stays.
                if (mOrderItemList != null && ((mCheckItemViewListOffset + 1) * ORDER_ITEM_VIEW_COUNT) < mOrderItemList.size()) {
                    ++mCheckItemViewListOffset;
                    drawOrderItems();
                }
                break;
        }
    }


    @Click({R.id.tv_split_x})
    public void onClickSplitCloseX(View v) {
        if (checkViewClickListener != null) {

            checkViewClickListener.callbackCloseXClick(this);
        }

    }


    /**
     * Moves to the last page that holds items: 15 items give 15/7 = 2 remainder 1, so page 2; 14
     * items give 2 remainder 0, so page 1; fewer than 7 items, including none, give page 0. It
     * does not redraw.
     */
    public void moveOrderItemListOffset() {
        if (mOrderItemList != null) {
            int len = mOrderItemList.size();
            int mCmd = len / ORDER_ITEM_VIEW_COUNT;
            int mCmdmod = len % ORDER_ITEM_VIEW_COUNT;
            if ((mCmd >= 1)) {
                if (mCmdmod == 0) {
                    mCheckItemViewListOffset = mCmd - 1;
                } else {
                    mCheckItemViewListOffset = mCmd;
                }
            } else {
                mCheckItemViewListOffset = 0;
            }
        }
    }
    public void toggle() {
        // Does nothing while no NewCheckItem is attached.
        if (null != mNewCheckItem) {
            mChecked = !mChecked;

            toggleLayout();
        }
    }

    /**
     * Recolours only the title bar: a dark background with white text when selected, grey with
     * dark text otherwise.
     */
    public void toggleLayout() {
        int bgColor;
        int txtColor;
        if (mChecked) {
            bgColor = Color.rgb(25, 90, 90);
            txtColor = Color.rgb(255, 255, 255);
        } else {
            bgColor = Color.rgb(170, 170, 170);
            txtColor = Color.rgb(52, 52, 52);
        }
        tv_split_new_title_bg.setBackgroundColor(bgColor);
        tv_split_new_title.setTextColor(txtColor);
    }

    /**
     * A null item makes each row blank its texts.
     */
    public void clearCheckItem() {
        if (mOrderItemViewList != null) {
            for (OrderSplitOrderItemView v : mOrderItemViewList) {
                v.setCheckInfoByOrderItem(null);
                v.setOnClickListener(null);
            }
        }
    }

    public List<OrderSplitOrderItemView> getmOrderItemViewList() {
        return mOrderItemViewList;
    }

    public void setmOrderItemViewList(List<OrderSplitOrderItemView> mOrderItemViewList) {
        this.mOrderItemViewList = mOrderItemViewList;
    }

    public OrderSplitFragment.NewCheckItem getmNewCheckItem() {
        return mNewCheckItem;
    }

    public void setmNewCheckItem(OrderSplitFragment.NewCheckItem mNewCheckItem) {
        this.mNewCheckItem = mNewCheckItem;
    }

    public List<OrderItem> getmOrderItemList() {
        return mOrderItemList;
    }

    /**
     * Matches by _id, treating two null ids as equal; a match adds the incoming quantity to the
     * existing item, otherwise the incoming item is appended. len is read once, so items appended
     * in this call are not searched: two incoming items with the same new _id are both appended.
     * Nothing is redrawn here.
     */
    public void mergeOrderItem(ArrayList<OrderItem> addItem) {
        int len = mOrderItemList.size();
        OrderItem tmpItem = null;

        for (int i = 0; i < addItem.size(); i++) {
            tmpItem = null;
            int index = -1;
            OrderItem innerItem = addItem.get(i);
            for (int j = 0; j < len; j++) {
                tmpItem = mOrderItemList.get(j);
                if (tmpItem.get_id() == null ? innerItem.get_id() == null : tmpItem.get_id().equals(innerItem.get_id())) {
                    index = j;
                    break;
                }
            }
            if (index != -1) {
                tmpItem.setQty(tmpItem.getQty() + innerItem.getQty());
            } else {
                mOrderItemList.add(innerItem);
            }
        }
    }

    /**
     * Single-item form of the merge above: the same null-aware _id match, quantity added on a hit,
     * appended otherwise.
     */
    public void mergeOrderItem(OrderItem addItem) {
        int len = mOrderItemList.size();
        OrderItem tmpItem = null;
        int index = -1;
        for (int i = 0; i < len; i++) {
            tmpItem = mOrderItemList.get(i);
            if (tmpItem.get_id() == null ? addItem.get_id() == null : tmpItem.get_id().equals(addItem.get_id())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            tmpItem.setQty(tmpItem.getQty() + addItem.getQty());
        } else {
            mOrderItemList.add(addItem);
        }
    }

    /**
     * Replaces the list without redrawing; call drawOrderItems to show it.
     */
    public void setmOrderItemList(List<OrderItem> mOrderItemList) {
        this.mOrderItemList = mOrderItemList;
    }


    public OnOrderItemClickListener getOrderItemClickListener() {
        return orderItemClickListener;
    }


    public void setNewOrderItemClickListener(OnOrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    public void setCheckViewClickListener(OrderSplitPageView.OnCheckViewClickListener checkViewClickListener) {
        this.checkViewClickListener = checkViewClickListener;
    }
}

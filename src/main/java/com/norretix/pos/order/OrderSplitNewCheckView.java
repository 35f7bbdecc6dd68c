/*
 * Shows one new check of an order split as a titled panel whose order items are laid out in pages
 * of up to seven fixed item views. The item views are created once into the layout's sp_orderItem_
 * slots, and drawOrderItems refills them from mOrderItemList for the page chosen by
 * mCheckItemViewListOffset. Tapping an item removes it and its related cancel entries from this
 * check and hands them to the OnOrderItemClickListener. The arrow buttons change the page, and the
 * close mark is reported to the page's OnCheckViewClickListener. mergeOrderItem takes items back
 * in, adding quantities to entries with the same id.
 */
package com.norretix.pos.order;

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
import java.util.Objects;

@EViewGroup(R.layout.split_new_check_view)
public class OrderSplitNewCheckView extends LinearLayout{

    private static final String TAG = "OrderSplitNewCheckView";
    @ViewById
    TextView tv_split_new_title;
    @ViewById
    RelativeLayout tv_split_new_title_bg;

    private Context mContext;

    /**
     * Slots sp_orderItem_0 through sp_orderItem_6 are looked up, and the same number is the page
     * size used by every offset calculation here.
     */
    private static final int ORDER_ITEM_VIEW_COUNT = 7;//动态生成view的数量
    /**
     * Zero-based page index. The visible items run from offset*7 up to but not including
     * offset*7+7, capped at the list size.
     */
    private int mCheckItemViewListOffset;
    /**
     * Selection state for the title styling; only toggle() flips it.
     */
    private boolean mChecked;
    private OrderSplitFragment.NewCheckItem mNewCheckItem = new OrderSplitFragment.NewCheckItem();
    private List<OrderItem> mOrderItemList = new ArrayList<>();
    /**
     * One entry per slot found in initialOrderItemViewList, in slot order; drawOrderItems fills
     * them from index 0 on every page.
     */
    private List<OrderSplitOrderItemView> mOrderItemViewList = new ArrayList<OrderSplitOrderItemView>();
    private OnOrderItemClickListener orderItemClickListener;
    private OrderSplitPageView.OnCheckViewClickListener checkViewClickListener;
    /**
     * Reused across taps: it is cleared at the start of each item click and then passed to
     * callbackItemAdd, so a listener that keeps this list will see it emptied by the next tap.
     */
    ArrayList<OrderItem> findItemList = new ArrayList<>();

    /**
     * Receives items tapped out of this check: callbackItemMerge gets the tapped item,
     * callbackItemAdd gets the related items gathered with it, and callbackRefreshMainListV is
     * called after both.
     */
    public interface OnOrderItemClickListener {
        void callbackItemMerge(OrderItem orderItem);

        void callbackItemAdd(ArrayList<OrderItem> orderItems);

        void callbackRefreshMainListV();

    }

    /**
     * Stores the context that initialOrderItemViewList later uses to build the item views. This
     * body runs before the subclass constructor calls init_, so the field is set before the layout
     * is inflated.
     */
    public OrderSplitNewCheckView(Context context) {
        super(context);
        mContext = context;
    }

    public OrderSplitNewCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds through the subclass so the layout is inflated and the slots are filled, then
     * attaches the check and its item list. The panel stays blank until drawOrderItems is called.
     */
    public static OrderSplitNewCheckView newInstance(Context context, OrderSplitFragment.NewCheckItem newCheckItem) {
        OrderSplitNewCheckView newCheckView = OrderSplitNewCheckView_.build(context);
        newCheckView.setmNewCheckItem(newCheckItem);
        newCheckView.setmOrderItemList(newCheckItem.getItem());
        return newCheckView;
    }

    /**
     * Called once the layout is inflated. While the view is not attached, getRootView() is this
     * view itself, so the lookup searches the inflated layout. Slots whose id is absent are
     * skipped, which leaves fewer entries in mOrderItemViewList.
     */
    public void initialOrderItemViewList() {// 创建所有动态ITEM

        String viewname = "";
        int resourceID = 0;
        for (int i = 0; i < ORDER_ITEM_VIEW_COUNT; i++) {
            viewname = "sp_orderItem_" + i;
            resourceID = getResources().getIdentifier(viewname, "id", "com.norretix.pos");// 根据界面ID获取资源ID
            LinearLayout linearLayout = (LinearLayout) getRootView().findViewById(resourceID);// 根据资源ID获取界面
            Log.d(TAG, "Init() count = " + i + "/" + resourceID);
            if (linearLayout != null) {
                // 界面存在才需要 将产品ITEM放入主畫面
                OrderSplitOrderItemView newItemView = OrderSplitOrderItemView_.build(mContext);
                newItemView.toggleLayout();//初次 设定没有被选取的样子
                linearLayout.addView(newItemView);
                mOrderItemViewList.add(newItemView);
                Log.d(TAG, "Init() resourceID found added View " + resourceID);
            }
        }
        Log.d(TAG, "initialOrderItemViewList Finished ");
    }

    //在订单列表中的所有item（订单的产品）加载项目

    public void drawOrderItems() {//重绘所有增加的项目
        // The title is one-based: a check index of 0 shows "New 1".
        tv_split_new_title.setText("New " + (mNewCheckItem.getCheckIndex() + 1));
        // Every slot is blanked and loses its listener first, so slots past the end of a short
        // page show nothing and ignore taps.
        clearCheckItem();
        if (mOrderItemList != null) {
            Log.d(TAG, "drawOrderItems mOrderItemList size = " + mOrderItemList.size());
            if (mOrderItemViewList != null) {
                // Example: offset 1 with 10 items gives start 7 and end min(14, 10) = 10, so items
                // 7 to 9 go into slots 0 to 2.
                int startItemIndex = mCheckItemViewListOffset * ORDER_ITEM_VIEW_COUNT;
                int endItemIndex = startItemIndex + (ORDER_ITEM_VIEW_COUNT);
                if (endItemIndex > mOrderItemList.size())
                    endItemIndex = mOrderItemList.size();
                Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);
                // An offset beyond the items draws nothing. For example, offset 1 with 5 items
                // gives start 7 and end 5.
                if (startItemIndex < endItemIndex)//计算了分页后如果 有需要显示引爆 才进行显示
                {
                    int viewIndex = 0;
                    for (int i = startItemIndex; i < endItemIndex; i++) {
                        OrderSplitOrderItemView itemView = mOrderItemViewList.get(viewIndex++);
                        itemView.setCheckInfoByOrderItem(mOrderItemList.get(i));
                        // Captures the list index, not the slot. The size check in the handler
                        // guards against the list having shrunk since this page was drawn.
                        final int idx = i;
                        itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (idx >= mOrderItemList.size()) return;
                                Log.d(TAG, "OrderSplitOrderItemView onClick() ");//这是item 需要转移的地方
                                //左移动订单
                                if (orderItemClickListener != null) {
                                    // Related items are collected before the tapped one is
                                    // removed, so the scan covers the whole list.
                                    findItemList.clear();
                                    OrderItem mOrderItem = mOrderItemList.get(idx);
                                    int mOrderItemListSize = mOrderItemList.size();
                                    // An item without a cancel serial number gathers the entries
                                    // whose cancel serial number equals its serial number.
                                    if(mOrderItem.getCancelSno()==null){
                                        for(int a = 0;a<mOrderItemListSize;a++){
                                            OrderItem orderItem = mOrderItemList.get(a);
                                            if(orderItem.getCancelSno()!=null && orderItem.getCancelSno().equals(mOrderItem.getSno())){
                                                findItemList.add(orderItem);
                                            }
                                        }
                                    }else{
                                        // An item with a cancel serial number gathers every other
                                        // entry (different _id) whose serial number equals that
                                        // cancel serial number, or which carries the same cancel
                                        // serial number.
                                        for(int a = 0;a<mOrderItemListSize;a++){
                                            OrderItem orderItem = mOrderItemList.get(a);
                                            if(!mOrderItem.get_id().equals(orderItem.get_id()) && (mOrderItem.getCancelSno().equals(orderItem.getSno())
                                                    || (orderItem.getCancelSno()!=null && mOrderItem.getCancelSno().equals(orderItem.getCancelSno())))){
                                                findItemList.add(orderItem);
                                            }
                                        }
                                    }
                                    // The callback order depends on quantity. A positive quantity
                                    // sends the tapped item to callbackItemMerge before the
                                    // related items go to callbackItemAdd. Zero or a negative
                                    // quantity sends the related items first.
                                    if(mOrderItemList.get(idx).getQty()>0) {
                                        orderItemClickListener.callbackItemMerge(mOrderItemList.remove(idx));
                                        orderItemClickListener.callbackItemAdd(findItemList);

                                    }else {
                                        orderItemClickListener.callbackItemAdd(findItemList);
                                        orderItemClickListener.callbackItemMerge(mOrderItemList.remove(idx));
                                    }
                                    orderItemClickListener.callbackRefreshMainListV();
                                    // The related items leave this check only after the callbacks
                                    // have run. The redraw then rebinds these handlers with fresh
                                    // indices.
                                    mOrderItemList.removeAll(findItemList);
                                    drawOrderItems();
                                }
                            }
                        });
                    }
                }
            }
        }

        Log.d(TAG, "drawMainOrderItemList Finished ");
    }

    /**
     * Dispatches the two page arrows. Left stops at page 0, and right moves only while a further
     * page has items.
     */
    @Click
    public void onClickItemListButtons(View v)//移动订单的集合
    {
        switch (v.getId()) {
            case R.id.orderitemMvLeft:
                if (mCheckItemViewListOffset > 0) {//表示还是可以左移
                    mCheckItemViewListOffset--;
                    drawOrderItems();
                }
                break;
            // Example: at offset 0, 7 items give 7 < 7, which is false, so nothing moves. With 8
            // items the panel moves to offset 1 and shows the eighth item alone.
            case R.id.orderitemMvRight:
                //假設一頁顯示15個品項，那資料中就是pageIndex*15+15<list.size()
                if (mOrderItemList != null &&
                        (((mCheckItemViewListOffset + 1) * ORDER_ITEM_VIEW_COUNT) < mOrderItemList.size())) {
                    mCheckItemViewListOffset++;
                    drawOrderItems();
                }

                break;
        }
    }

    /**
     * Leaves the handling to the page listener, passing this panel; nothing happens if no listener
     * is set.
     */
    @Click
    public void onClickSplitCloseX(View v) {//关闭窗口
        if(checkViewClickListener!=null){
            checkViewClickListener.callbackCloseXClick(OrderSplitNewCheckView.this);
        }
    }

    /**
     * Sets the offset to the last page that has items but does not redraw, so drawOrderItems must
     * follow. Example: 14 items give 2 pages with no remainder, so offset 1; 15 items give offset
     * 2; fewer than 7 items, including none, give 0.
     */
    public void moveOrderItemListOffset() {
        if (mOrderItemList != null) {
            int itemCount = mOrderItemList.size();
            int pageCount = itemCount / ORDER_ITEM_VIEW_COUNT;
            int lastPageItems = itemCount % ORDER_ITEM_VIEW_COUNT;
            if (pageCount >= 1) {
                if (lastPageItems == 0)
                    mCheckItemViewListOffset = pageCount - 1;
                else
                    mCheckItemViewListOffset = pageCount;
            } else
                mCheckItemViewListOffset = 0;
        }
    }

    /**
     * Flips the selection only when a check is attached.
     */
    public void toggle() {
        if (mNewCheckItem != null) {
            mChecked = !mChecked;
            toggleLayout();
        }
    }

    /**
     * Colours the title from mChecked: the first local becomes the title background and the second
     * the title text colour.
     */
    public void toggleLayout() {

        int border_color;
        int background_color;
        if (mChecked) {
            border_color = Color.rgb(25, 90, 90);
            background_color = Color.rgb(255,255,255);
        } else {
            border_color = Color.rgb(170, 170, 170);
            background_color = Color.rgb(52,52,52);
        }

        tv_split_new_title_bg.setBackgroundColor(border_color);
        tv_split_new_title.setTextColor(background_color);

    }

    /**
     * Passing null makes each item view clear its texts.
     */
    public void clearCheckItem() {
        if (mOrderItemViewList != null) {
            for (OrderSplitOrderItemView orderItemView : mOrderItemViewList) {
                orderItemView.setCheckInfoByOrderItem(null);
                orderItemView.setOnClickListener(null);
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
     * For each incoming item, the first existing entry with an equal _id gets the incoming
     * quantity added; otherwise the incoming item itself is appended. Only entries present before
     * the call are searched, so two incoming items that share an id new to this list are both
     * appended. Nothing is redrawn here.
     */
    public void mergeOrderItem(ArrayList<OrderItem> newCheckOrderItems) {
        OrderItem tmpOrderItem = null;
        OrderItem orderItem;
        int index = -1;
        int size = mOrderItemList.size();
        for (int i = 0; i < newCheckOrderItems.size(); i++) {
            orderItem = newCheckOrderItems.get(i);
            for (int ii = 0; ii < size; ii++) {
                tmpOrderItem = mOrderItemList.get(ii);
                if (Objects.equals(tmpOrderItem.get_id(), orderItem.get_id())) {
                    index = ii;
                    break;
                }
            }
            // The reset makes the search for the next incoming item start fresh.
            if (index != -1) {
                // tmpOrderItem is the match here because the search loop breaks on it.
                tmpOrderItem.setQty(tmpOrderItem.getQty() + orderItem.getQty());
                index = -1;
            } else {
                mOrderItemList.add(orderItem);
            }
        }
    }
    /**
     * Single-item form of the merge above: it adds the quantity to an entry with the same _id or
     * appends the item. Like the list form, it does not redraw.
     */
    public void mergeOrderItem(OrderItem orderItem) {
        OrderItem tmpOrderItem = null;
        int index = -1;

        int size = mOrderItemList.size();
            for (int ii = 0; ii < size; ii++) {
                tmpOrderItem = mOrderItemList.get(ii);
                if (Objects.equals(tmpOrderItem.get_id(), orderItem.get_id())) {
                    index = ii;
                    break;
                }
            }
            if (index != -1) {
                tmpOrderItem.setQty(tmpOrderItem.getQty() + orderItem.getQty());
                index = -1;
            } else {
                mOrderItemList.add(orderItem);
            }
    }


    /**
     * Keeps the given list itself, so taps and merges change the caller's list.
     */
    public void setmOrderItemList(List<OrderItem> mOrderItemList) {
        this.mOrderItemList = mOrderItemList;
    }

    public OnOrderItemClickListener getOrderItemClickListener() {
        return orderItemClickListener;
    }

    /**
     * The item click handler does nothing while this is null.
     */
    public void setNewOrderItemClickListener(OnOrderItemClickListener orderItemClickListener) {
        this.orderItemClickListener = orderItemClickListener;
    }

    public void setCheckViewClickListener(OrderSplitPageView.OnCheckViewClickListener checkViewClickListener) {
        this.checkViewClickListener = checkViewClickListener;
    }
}

/*
 * Row in the choice dialog for one order header. It shows a checkbox labelled date-number, the
 * total due, and a ListView of the order's items. setOrderH builds an OrderCheck from the header,
 * loads its current item list and hands that list to the inner adapter. The views and the adapter
 * must exist first: ChoiceSlipItemView_ binds the views and then calls init, which creates the
 * adapter. The row's selection is the checkbox state.
 */
package com.norretix.pos.table;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.view.OrderItemView;
import com.norretix.pos.order.view.OrderItemView_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ChoiceSlipItemView extends LinearLayout {

    View orderTitleFrm;
    TextView totalDue, orderQtyTitle, orderItemnameTitle, orderUnitPriceTitle,
            orderPriceTitle;
    CheckBox slipCheck;
    ListView orderListView;

    DefaultApp defaultApp;
    CommonUtil commonUtil;
    MyPrefs_ myPrefs;

    OrderListAdapter orderListAdapter;
    OrderH orderH;
    OrderCheck orderCheck;
    final String TAG = "ChoiceSlipItemView";

    /**
     * Supplies the order's items to orderListView and draws each one with an OrderItemView.
     */
    class OrderListAdapter extends BaseAdapter {
        private static final String TAG = "OrderListAdapter";
        Context mContext;
        LayoutInflater inflater;
        List<OrderItem> orderItems;

        public OrderListAdapter(Context context) {
            mContext = context;
            // The context must be an Activity, or this cast throws ClassCastException.
            inflater = ((Activity) context).getLayoutInflater();
            orderItems = new ArrayList<OrderItem>();
        }

        public OrderListAdapter(Context context, List<OrderItem> orderItems) {
            mContext = context;
            inflater = ((Activity) context).getLayoutInflater();
            this.orderItems = orderItems;
        }

        /**
         * Only swaps the reference; the caller must call notifyDataSetChanged afterwards.
         */
        public void setItems(List<OrderItem> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * Adds to whatever list is current, including a list passed in through setItems.
         */
        public void addItem(OrderItem orderItem) {
            orderItems.add(orderItem);
        }

        @Override
        public int getCount() {

            return orderItems.size();
        }

        @Override
        public OrderItem getItem(int idx) {
            return orderItems.get(idx);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids are not stable when items change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {

                OrderItemView orderItemView;
                // A recycled row is reused as is; a new one is built only when there is nothing to
                // recycle.
                if (convertView == null) {

                    orderItemView = OrderItemView_.build(mContext);
                } else {

                    orderItemView = (OrderItemView) convertView;
                }

                orderItemView.init(getItem(position));
                // The background is reset to transparent on every bind, including for reused rows.
                orderItemView.setBackgroundResource(android.R.color.transparent);
                return orderItemView;
            } catch (Exception e) {
                // On any exception the error is logged and the method returns null.
                LogHelper.exception(e);

            }
            return null;
        }
    }

    public ChoiceSlipItemView(Context context) {
        super(context);
    }

    public ChoiceSlipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * init must already have run, because initOrderCheck uses orderListAdapter and the bound
     * views.
     */
    public void setOrderH(OrderH orderH) {
        this.orderH = orderH;
        initOrderCheck(this.orderH);
    }

    public OrderH getOrderH() {
        return orderH;
    }

    public void setCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.slipCheck.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void initOrderCheck(OrderH _orderH) {
        // One try covers every step, so a failure, such as a null date, logs the error and leaves
        // the later steps undone.
        try {
            orderCheck = new OrderCheck(_orderH);
            // 设置当前 OrderItem 列表
            orderCheck.setCurrentOrderItemList();

            // For example, hdate "X" and hno "7" give the label "X-7".
            slipCheck.setText(orderH.getHdate().concat("-")
                    .concat(orderH.getHno()));
            // The total is formatted with the currency symbol, unlike the item rows.
            totalDue.setText(CultureManager.getInstance().currencyFormat(
                    orderCheck.getTotalDue()));

            // The adapter takes OrderCheck's list reference directly.
            orderListAdapter.setItems(orderCheck.getCurrentOrderItemList());
            orderListAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public CompoundButton getCompoundButton() {
        return slipCheck;
    }

    /**
     * Needs orderListView to be bound already, which is why ChoiceSlipItemView_ calls this at the
     * end of onViewChanged.
     */
    public void init() {
        orderListAdapter = new OrderListAdapter(getContext());
        orderListView.setAdapter(orderListAdapter);

    }

    private void initSlipImage() {
    }

    private void initSlipAction() {
    }

    private void initSlipState() {
    }

    private void initSlipText() {
    }

    private void initSlipLayout() {
    }

    /**
     * Overrides View.isSelected, so the row counts as selected exactly when its checkbox is
     * checked; setSelected has no effect on the result.
     */
    public boolean isSelected() {

        if (slipCheck.isChecked()) {
            return true;
        }

        return false;
    }

    public void setCheck(boolean checked) {
        slipCheck.setChecked(checked);
    }

}

/*
 * Feeds a list of OrderItem objects to a list view, one OrderItemView per row. The adapter holds
 * the list by reference, so setItems, addItem and setItem change what getCount and getView return.
 * getView reuses a passed row view, binds the item, shows the seat section only when a seat name
 * is present, and colours the row by selection and ordered state.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norretix.pos.R;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.order.view.OrderItemView;
import com.norretix.pos.order.view.OrderItemView_;
import com.norretix.pos.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

// 主订单列表适配器
public class OrderListAdapter 
extends BaseAdapter
{

	static final String TAG = "OrderListAdapter";

	private Context context;
	private List<OrderItem> orderItems;

	public OrderListAdapter(Context context)
	{
		this.context = context;
		this.orderItems = new ArrayList<OrderItem>();
	}

	/**
	 * Keeps the given list itself, not a copy, so later changes to it show in the adapter.
	 */
	public OrderListAdapter(Context context, List<OrderItem> orderItems)
	{
		this.context = context;
		this.orderItems = orderItems;
	}

	public void setItems(List<OrderItem> orderItems)
	{
		this.orderItems = orderItems;
	}

	public void addItem(OrderItem orderItem)
	{
		this.orderItems.add(orderItem);
	}

	// 设置dataset指定位置数据
	public void setItem(int index, OrderItem item)
	{
		this.orderItems.set(index, item);
	}

	public List<OrderItem> getItems()
	{
		return this.orderItems;
	}

	public int getCount()
	{
		return orderItems.size();
	}

	public OrderItem getItem(int idx)
	{
		return orderItems.get(idx);
	}

	public long getItemId(int position)
	{
		// The row id is the position, so ids shift when items are inserted or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		try
		{
			OrderItemView orderItemView;
			if (convertView == null)
			{
				orderItemView = OrderItemView_.build(this.context);
			}
			else
			{
				// A reused row is cast to OrderItemView, which holds because this method creates
				// every row it returns.
				orderItemView = (OrderItemView) convertView;
			}
			orderItemView.init(getItem(position));
			
			if (!orderItemView.getSeatName().getText().equals(""))
			{
				orderItemView.getSeatLayout().setVisibility(View.VISIBLE);
			}
			else
			{
				orderItemView.getSeatLayout().setVisibility(View.GONE);
			}
			
			orderItemView.getKitchenmemoLayout().setVisibility(View.VISIBLE);
			
			// The selection, kept in a static field of OrderBaseFragment, wins over the ordered
			// colour; for example, an ordered item at the selected position gets overlaye1.
			if (OrderBaseFragment.selectedOrderItemPosition == position)
			{
				orderItemView.setBackgroundResource(R.color.overlaye1);
			}
			else if (orderItemView.getOrderItem().isOrderedItem())
			{
				orderItemView.setBackgroundResource(R.color.overlayf1);
			}
			else
			{
				orderItemView.setBackgroundResource(R.color.white);
			}
			
			return orderItemView;

		} catch (Exception e)
		{
			// On any exception the error is logged and the method falls through to return null.
			LogHelper.exception(e); 
		}

		return null;
		
	}
}

/*
 * Shows held orders as a grid of selectable tiles, paged in groups of CHECK_ITEM_VIEW_COUNT, and
 * lists the items of the chosen order beside them. After the views are bound, init builds the
 * tiles, resets the filters and calls reqCheckItemList. That method queries held orders for the
 * fixed business sections, optionally limited to the employee code from Configs, and passes the
 * result to drawOrderCheckList, which fills the current page. Selecting a tile loads its items
 * into the list adapter. The buttons page through the grid, scroll the list, void the selected
 * order or hand it to the registered callback.
 */
package com.norretix.pos.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.tender.TenderCheckItemView;
import com.norretix.pos.tender.TenderCheckItemView_;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Extended by OrderHoldListFragment_, which binds the view fields, wires the clicks and then calls
 * init.
 */
public class OrderHoldListFragment extends CommonDialogFragment {
	private final String TAG = OrderHoldListFragment.class.getSimpleName();	
	private static final int CHECK_ITEM_VIEW_COUNT = 17;	//check items per page
	
	CommonUtil mCommonUtil;
	
	DefaultApp mDefaultApp;
	
	private OrderBL mOrderBL;	
	
	MyPrefs_ mMyPrefs; 
	
	/**
	 * Returns the OrderHoldListFragment_ subclass, so its view binding and its threading overrides
	 * apply.
	 */
	public static OrderHoldListFragment newInstance() {
		return OrderHoldListFragment_.builder().build();
	}
	
	LinearLayout llmyOrder;	
	CheckBox btnMyOrder;
	Button btnCancel;
	Button btnSelect;	
	Button btnMoveUp;
	Button btnMoveDown;	
	TextView orderHoldTitle;	
	TextView tvTitle_OrderItemMenu;	
	TextView tvTitle_OrderItemQty;	
	TextView tvTitle_OrderItemAmount;		
	TextView btnTxt;	
	LinearLayout orderHoldTitleTab;
	LinearLayout orderHoldListTitleFrm;		
	LinearLayout btnOrderHoldExit;		
	View menuGrpMvLeftBg;	
	View menuGrpMvRightBg;
	ListView listviewOrderHold;		
	
	/**
	 * Holds only the tiles whose checkItem_N layout was found, in index order, and tile k shows
	 * the order at offset * CHECK_ITEM_VIEW_COUNT + k.
	 */
	private List<TenderCheckItemView> mCheckItemViewList;	
	private int mCheckItemViewListOffset;	//current page of check items, starting at 0
	
	/**
	 * Last query result across all pages; right paging compares against its size.
	 */
	private List<OrderH> mOrderHList;	

	private OrderCheckOrderItemListAdapter mListAdapter;	
	/**
	 * The tile currently toggled on, or null. Every path that replaces or drops it calls toggle
	 * first, so the tile's look stays in step with this field.
	 */
	private TenderCheckItemView mCurrentSelectedCheckItem;	
	
	private String mMyorderCondition;	//"" or " and ORDER_EMP = '...' "
	private String mOrderCondition;	//order by column
	//business sections BS101 to BS104
	private String mWhereCondition;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate() Invoked");
		ActivityUtil.getInstance().printActivityName(TAG);
		// Style 0 is DialogFragment.STYLE_NORMAL; the theme makes the dialog fill the screen
		// without a title bar.
		setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume() Invoked");
	}
	
	/**
	 * Must run after the view fields are bound, because it uses getView() and btnMyOrder; the
	 * subclass calls it at the end of onViewChanged.
	 */
	public void init() {
		Log.d(TAG, "Init() Invoked");	
		
		mOrderBL = OrderBL.getInstance();
		mCheckItemViewList = new ArrayList<TenderCheckItemView>();	
		mListAdapter = new OrderCheckOrderItemListAdapter(getActivity());
		
		//attach a check item view to each checkItem_N layout
		String checkItemName = "";
		String checkItemIdName = "checkItem_";
		int resourceID = 0;		
		TenderCheckItemView orderCheckItemView;		
		LinearLayout layoutInfo;		
		
		for(int count = 0; count < CHECK_ITEM_VIEW_COUNT; count++) {
			checkItemName = checkItemIdName + count;
			// Looks up the ids checkItem_0 to checkItem_16 by name in the fixed package; when a
			// layout has no such id, it gets no tile.
			resourceID = getResources().getIdentifier(checkItemName, "id", "com.norretix.pos");
			layoutInfo = (LinearLayout)getView().findViewById(resourceID);
			Log.d(TAG, "Init() count = " + count+"/"+resourceID);

				if(layoutInfo != null){
					Log.d(TAG, "Init() resourceID found = " + resourceID);
				orderCheckItemView =  TenderCheckItemView_.build(getActivity());
				orderCheckItemView.toggleLayout();
				// A final copy, so the click listener captures this particular tile.
				final TenderCheckItemView orderCheckItemView2 = orderCheckItemView;
				orderCheckItemView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Clicking the tile that is already selected toggles it off here and back
						// on below, so it stays selected and its items reload.
						if(mCurrentSelectedCheckItem != null) {
							mCurrentSelectedCheckItem.toggle();
							clearOrderItemList();
						}
						mCurrentSelectedCheckItem = orderCheckItemView2;
						mCurrentSelectedCheckItem.toggle();
						setOrderItemList();							
					}
				});
				layoutInfo.addView(orderCheckItemView);
				mCheckItemViewList.add(orderCheckItemView);
			}
		}
		
		initLang();
		setTheme();
		
		// Blanks the tiles and drops any selection before the first query fills them.
		clearCheckItemViews();
		clearOrderItemList();
		
		mCheckItemViewListOffset = 0;
		mMyorderCondition = "";	//我的点餐勾选字串	
		mOrderCondition = "_ID";	//order 排序字段
		
		// The section filter feeds both the logged string and the query.
		mWhereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";	//条件查询用字串
		
		btnMyOrder.setChecked(false);
		
		// Loads page 0 with no employee filter; in the subclass the query runs in the background.
		reqCheckItemList();
	}	

	private void clearOrderItemList() { 
		if(mListAdapter != null) {
			mListAdapter.setItems(null);
			mListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Toggles the selection off before forgetting it, then blanks each tile by giving it a null
	 * order.
	 */
	private void clearCheckItemViews() {
		if(mCurrentSelectedCheckItem != null) {
			mCurrentSelectedCheckItem.toggle();
			mCurrentSelectedCheckItem = null;
		}
		
		if(mCheckItemViewList != null) {
			for (TenderCheckItemView orderCheckItemView : mCheckItemViewList) {
				orderCheckItemView.setCheckInfoByOrderH(null);
			}
		}
	}
	/**
	 * Builds an OrderCheck from the selected tile's order and copies its current items into a new
	 * list for the adapter. It then reattaches the adapter; any exception is only printed.
	 */
	private void setOrderItemList() {
		try {
			if(mCurrentSelectedCheckItem != null) {
				OrderH selectedOrderH = mCurrentSelectedCheckItem.getOrderH();
				if(selectedOrderH != null) {
					OrderCheck orderCheck = new OrderCheck(selectedOrderH);
					orderCheck.setCurrentOrderItemList();
					List<OrderItem> orderItemList = new ArrayList<OrderItem>();
					orderItemList.addAll(orderCheck.getCurrentOrderItemList());
					mListAdapter.setItems(orderItemList);
					listviewOrderHold.setAdapter(mListAdapter);			
					mListAdapter.notifyDataSetChanged();
					
					Log.d(TAG, "orderItemList size " + orderItemList.size());
					Log.d(TAG, "mCurrentSelectedCheckItem id = " + mCurrentSelectedCheckItem.getOrderH().get_id());					
				}			
			} else {	
				clearOrderItemList();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Handles every button by view id, and the subclass routes each of them here; an exception is
	 * printed and the click is dropped.
	 */
	public void onClickButtons(View v) {
		try {
			switch(v.getId()) {
			case R.id.btnOrderHoldExit:
				dismiss();
				break;
			case R.id.checkitemMvLeft:
				if(mCheckItemViewListOffset > 0) {
					mCheckItemViewListOffset--;
					reqCheckItemList();
				}
				break;
			case R.id.checkitemMvRight:
				if(mOrderHList != null) {
					// With 40 orders, offset 0 checks 17 < 40 and moves to page 1, offset 1 checks
					// 34 < 40 and moves to page 2, and offset 2 checks 51 < 40 and stays put.
					if( (mCheckItemViewListOffset + 1) * CHECK_ITEM_VIEW_COUNT < mOrderHList.size() ) {
						mCheckItemViewListOffset++;
						reqCheckItemList();							
					}
				}
				// Runs even when the page did not change, so pressing right on the last page still
				// drops the selection and empties the item list.
				if(mCurrentSelectedCheckItem != null) {
					mCurrentSelectedCheckItem.toggle();
					mCurrentSelectedCheckItem = null;
				}
				clearOrderItemList();
				break;
			case R.id.btnMoveUp:
				int item = listviewOrderHold.getFirstVisiblePosition();
				// Scrolls to the row above the first visible one, staying at 0 when already at the
				// top.
				if(item != 0) {
					item -= 1;
				}
				
				listviewOrderHold.smoothScrollToPosition(item);	
				break;
			case R.id.btnMoveDown:
				item = listviewOrderHold.getLastVisiblePosition();
				item += 1;
				listviewOrderHold.smoothScrollToPosition(item);	
				break;	
			case R.id.btnCancel:	//void the selected order
				if(mCurrentSelectedCheckItem != null) {
					// Voids the order on the click's thread, then reloads starting from page 0.
					mOrderBL.voidOrderAll(mCurrentSelectedCheckItem.getOrderH().get_id());
					mCurrentSelectedCheckItem.toggle(); 
					
					mCurrentSelectedCheckItem = null;					
					mCheckItemViewListOffset = 0;	//back to the first page
					reqCheckItemList();
				}
				break;	
				
			case R.id.btnSelect:	//return the selected order to the caller
				// Does nothing unless a callback is registered and a tile is selected; the dialog
				// closes only after the callback returns.
				if(callback != null && mCurrentSelectedCheckItem != null) {
					OrderH target = mCurrentSelectedCheckItem.getOrderH() ;
					callback.call(target);
					dismiss();
				}
				break;	
			default:
				break;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Attached to the llmyOrder layout, not the check box, so the box's state is flipped here by
	 * hand; the filter string is non-empty exactly while the box is checked.
	 */
	public void onClickCheckMyOrder(View v) {
		mCheckItemViewListOffset = 0;	//back to the first page
		if(btnMyOrder.isChecked()) {	
			btnMyOrder.setChecked(false);
			mMyorderCondition = "";
		} else {
			// reqCheckItemList reads only whether this is empty; the employee code itself goes
			// into the query as a bound parameter.
			mMyorderCondition = " and ORDER_EMP = '" + Configs.getEmpCode() + "' ";	
			btnMyOrder.setChecked(true);
		}
		reqCheckItemList();		
	}
	
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(btnTxt, 1557),
				new LangItem(tvTitle_OrderItemMenu, 1013),	//菜色
				new LangItem(tvTitle_OrderItemQty, 1344),	//數量
				new LangItem(tvTitle_OrderItemAmount, 1523),	//金額
				new LangItem(btnCancel, 6435),	//刪除
				new LangItem(btnSelect, 1125),	//確認				
				new LangItem(orderHoldTitle, 5320)	//待取餐		
		);
	}	
	
	/**
	 * Receives the selected OrderH when Select is pressed; if it stays null, Select does nothing.
	 */
	private ICallback<OrderH> callback;
	public void setOnSelectClickListener(ICallback<OrderH> listener) {
		this.callback = listener;
	}
	
	//loads the held orders and redraws the check items
	public void reqCheckItemList() {
		
		try { 
			//the query below filters on the business sections and, when checked, the employee
			String whereConditionForOrderHList = "and " + mWhereCondition + mMyorderCondition + "order by " + mOrderCondition;
			// The parentheses keep the OR list together, so the employee clause limits every
			// section; without them, SQL precedence would tie ORDER_EMP only to the last
			// BUSI_SECTION test.
			WhereCondition whereCondition = mMyorderCondition.isEmpty()
					? new WhereCondition.StringCondition("(" + mWhereCondition + ")")
					: new WhereCondition.StringCondition("(" + mWhereCondition + ") and ORDER_EMP = ?", Configs.getEmpCode());
			whereConditionForOrderHList.concat(whereConditionForOrderHList);
			
			Log.d(TAG, "whereCondition = " + whereConditionForOrderHList);
			// In the subclass this runs on a background thread, and drawOrderCheckList is posted
			// to the UI thread.
			drawOrderCheckList(mOrderBL.getHoldOrderListByConditions(whereCondition));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	//fills the check item views with the orders of the current page
	public void drawOrderCheckList(List<OrderH> orderHList) {
		// Keeps the full list so that right paging can check its size later.
		mOrderHList = orderHList;
		
		if(mCurrentSelectedCheckItem != null) {
			mCurrentSelectedCheckItem.toggle();
			mCurrentSelectedCheckItem = null;
		}
		clearCheckItemViews();
		clearOrderItemList();
			
		if(mOrderHList != null && mOrderHList.size() > 0) {
			Log.d(TAG, "mOrderHList size " + mOrderHList.size());
			if(mCheckItemViewList != null) {
				// For offset 2 and 40 orders, the window is 34 to 51, cut to 34 to 40. That fills
				// tiles 0 to 5, and the others stay blank from clearCheckItemViews.
				int startItemIndex = mCheckItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
				int endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT;
				
				if(endItemIndex > mOrderHList.size()) {
					endItemIndex = mOrderHList.size();
				}
				
				Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);
				// False only when the page starts at or past the end of the list; then every tile
				// stays blank.
				if(startItemIndex < endItemIndex) {
					int labelIndex = 0;
					for(int i = startItemIndex; i < endItemIndex; i++, labelIndex++) {
						mCheckItemViewList.get(labelIndex).setCheckInfoByOrderH(mOrderHList.get(i), mOrderBL);
					}
				}
			}
		}
	}	
	
	public void setTheme(){
	}	
	
	
	/**
	 * Feeds the item list from whatever list setItems last swapped in, and a null list counts as
	 * empty.
	 */
	public class OrderCheckOrderItemListAdapter extends BaseAdapter {
		
		static final String TAG = "TenderCheckOrderItemListAdapter";
		Context mContext;
		LayoutInflater mInflater;
		List<OrderItem> mOrderItems;		
		
		public OrderCheckOrderItemListAdapter(Context c) {				
			mContext = c;
			// The context must be an Activity, because its inflater is taken by a cast.
			mInflater = ((Activity)mContext).getLayoutInflater();
			mOrderItems = new ArrayList<OrderItem>();
		}

		public OrderCheckOrderItemListAdapter(Context c, List<OrderItem> orderList) {				
			mContext = c;
			mInflater = ((Activity)mContext).getLayoutInflater();
			mOrderItems = orderList;
		}		
		
		public void setItems(List<OrderItem> orderItems) {
			mOrderItems = orderItems;
		}
		
		public void addItem(OrderItem OrderItem) {
			mOrderItems.add(OrderItem);
		}
		
		@Override
		public int getCount() {
			return (mOrderItems != null) ? mOrderItems.size() : 0;
		}

		@Override
		public OrderItem getItem(int position) {
			return (mOrderItems != null) ? mOrderItems.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			// Positions serve as ids, so an id names a different item after setItems.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				OrderItemView orderItemView;
			
				// Recycled rows come only from this adapter, so the cast to OrderItemView holds.
				if(convertView == null){
					orderItemView = OrderItemView_.build(mContext);
				}else{	//Reused View
					orderItemView = (OrderItemView)convertView;
				}
				
				orderItemView.getOrderUnitPrice().setVisibility(View.GONE);	//hide the unit price
				orderItemView.init(getItem(position));
				orderItemView.setBackgroundResource(android.R.color.transparent);
				
				return orderItemView;
			
			} catch(Exception e){
				e.printStackTrace();
				return null;
			}
		}
	}		
	
}

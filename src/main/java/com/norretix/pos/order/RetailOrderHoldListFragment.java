/*
 * Shows held retail orders as a paged grid of up to 17 tiles and lists the items of whichever tile
 * the user picks. init builds the tiles into layout slots it finds by name. reqCheckItemList then
 * queries held orders off the UI thread, and drawOrderCheckList fills the current page on the UI
 * thread. Tile clicks, paging, the my-orders toggle and cancel all change the shared page offset
 * and selection, then reload or redraw. Select passes the chosen OrderH to the callback registered
 * through setOnSelectClickListener and closes the dialog.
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
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.order.OrderCheck;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(value = R.layout.order_holdlist_fragment)
public class RetailOrderHoldListFragment extends CommonDialogFragment {

	private final String TAG = RetailOrderHoldListFragment.class.getSimpleName();

	/**
	 * Tiles per page; it bounds both the slot lookup loop in init and the page slicing in
	 * drawOrderCheckList, which fills tiles by index from 0.
	 */
	private static final int CHECK_ITEM_VIEW_COUNT = 17;

	@App
	DefaultApp mDefaultApp;

	@Pref
	MyPrefs_ mMyPrefs;
	@Bean
	CommonUtil mCommonUtil;

	/**
	 * Receives the selected order when Select is pressed; while it is null, Select does nothing.
	 */
	private ICallback<OrderH> callback;

	/**
	 * Goes through the builder so the returned object is the subclass that fills the injected and
	 * view-bound fields.
	 */
	public static RetailOrderHoldListFragment newInstance() {
		return RetailOrderHoldListFragment_.builder().build();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.d(TAG, "onCreate() Invoked");
		// setStyle has to run before the dialog is created, which is why it sits in onCreate
		// rather than in init.
		setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ActivityUtil.getInstance().printActivityName(TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume() Invoked");
	}

	/**
	 * Runs after the views are bound, from the end of onViewChanged, so every view field used
	 * below is already set.
	 */
	@AfterViews
	public void init() {
		Log.d(TAG, "Init() Invoked");
		mOrderBL = OrderBL.getInstance();

		mCheckItemViewList = new ArrayList<HoldOrderItemView>();
		mListAdapter = new OrderCheckOrderItemListAdapter(getActivity());

		View targetLayout = null;
		String checkItemID = "";
		int resourceID = 0;
		// Each slot that exists gets one tile and the others are skipped, so mCheckItemViewList
		// can hold fewer than 17 entries.
		for (int i = 0; i < CHECK_ITEM_VIEW_COUNT; i++) {
			checkItemID = "checkItem_" + i;
			// Looks ids up by name in the fixed package "com.norretix.pos"; a build with another
			// application id would resolve 0 and no tiles would be added.
			resourceID =  getResources().getIdentifier(checkItemID, "id", "com.norretix.pos");
			targetLayout = getView().findViewById(resourceID);
			Log.d(TAG, "Init() count = " + i + "/" + resourceID);
			if(targetLayout != null) {
				Log.d(TAG, "Init() resourceID found = " + resourceID);
				final HoldOrderItemView itemView = HoldOrderItemView_.build(getActivity());
				itemView.toggleLayout();
				// Deselects the previous tile and clears the item list, then selects this tile and
				// shows its items; clicking the tile that is already selected toggles it off and
				// on again, so it stays selected.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if(mCurrentSelectedCheckItem != null) {
							mCurrentSelectedCheckItem.toggle();
							clearOrderItemList();
						}

						mCurrentSelectedCheckItem = itemView;
						itemView.toggle();

						setOrderItemList();
					}
				});

				((LinearLayout)targetLayout).addView(itemView);

				mCheckItemViewList.add(itemView);
			}
		}

		initLang();
		setTheme();
		// Blanks every tile and the item list before the first query result arrives.
		clearCheckItemViews();
		clearOrderItemList();

		// Starts on page 0 with no employee filter; mOrderCondition appears only in the logged
		// query text.
		mCheckItemViewListOffset = 0;
		mMyorderCondition = "";
		mOrderCondition = "_ID";

		// Limits held orders to these four business sections; reqCheckItemList wraps this text in
		// parentheses before it adds any employee clause.
		mWhereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";


		// Keeps the checkbox in step with the empty mMyorderCondition, so the first query covers
		// all employees.
		btnMyOrder.setChecked(false);

		reqCheckItemList();
	}
	/**
	 * Setting null items makes getCount return 0, which empties the list without replacing the
	 * adapter.
	 */
	private void clearOrderItemList() {
		if(mListAdapter != null) {
			mListAdapter.setItems(null);
			mListAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Toggles the selected tile off before it is blanked; afterwards no tile is selected and every
	 * tile shows no order.
	 */
	private void clearCheckItemViews() {
		if(mCurrentSelectedCheckItem != null) {
			mCurrentSelectedCheckItem.toggle();
			mCurrentSelectedCheckItem = null;
		}

		if(mCheckItemViewList != null) {
			for(HoldOrderItemView itemView : mCheckItemViewList) {
				itemView.setCheckInfoByOrderH(null);
			}
		}
	}

	/**
	 * Expands the selected tile's OrderH into its current order items through OrderCheck; a tile
	 * with no order leaves the list untouched.
	 */
	private void setOrderItemList() {
		try {

			// 선택된 Order가 있을 경우 추출하여 Adapter에 셋팅한다
			if(mCurrentSelectedCheckItem != null) {
				OrderH orderH = mCurrentSelectedCheckItem.getOrderH();
				if(orderH != null) {
					OrderCheck orderCheck = new OrderCheck(orderH);
					orderCheck.setCurrentOrderItemList();

					// Copies the items into a fresh list so the adapter holds its own list rather
					// than the one OrderCheck returned.
					List<OrderItem> orderItemList = new ArrayList<OrderItem>();
					orderItemList.addAll(orderCheck.getCurrentOrderItemList());

					// Adapter 재 셋팅
					mListAdapter.setItems(orderItemList);
					listviewOrderHold.setAdapter(mListAdapter);
					mListAdapter.notifyDataSetChanged();

					Log.d(TAG, "orderItemList size " + orderItemList.size());
					Log.d(TAG, "mCurrentSelectedCheckItem id = " + mCurrentSelectedCheckItem.getOrderH().get_id());
				}
			}
			// 선택된 Order가 없을 경우 Adapter를 Clear 한다.
			else {
				clearOrderItemList();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles list scrolling, paging, cancel, select and exit; any exception is printed and
	 * swallowed, so a failed action leaves the dialog open.
	 */
	@Click({ R.id.btnMoveUp, R.id.btnMoveDown, R.id.btnOrderHoldExit
		, R.id.btnCancel, R.id.btnSelect, R.id.checkitemMvLeft, R.id.checkitemMvRight })
	public void onClickButtons(View v) {
		try {
			switch (v.getId()) {
			case R.id.btnMoveUp:
			{
				// Scrolls back one row from the first visible row, clamped at 0: a first visible
				// row of 5 scrolls to 4, and 0 stays at 0.
				int position = listviewOrderHold.getFirstVisiblePosition();
				position = position == 0 ? position : position - 1;
				listviewOrderHold.smoothScrollToPosition(position);
				break;
			}
			case R.id.btnMoveDown:
			{
				// Targets the row just below the last visible one.
				int position = listviewOrderHold.getLastVisiblePosition() + 1;
				listviewOrderHold.smoothScrollToPosition(position);
				break;
			}
			case R.id.btnCancel:
			{
				// Voids every item of the selected order through OrderBL, drops the selection and
				// reloads from page 0 so the grid reflects the voided order.
				if(mCurrentSelectedCheckItem != null) {
					mOrderBL.voidOrderAll(mCurrentSelectedCheckItem.getOrderH().get_id());
					mCurrentSelectedCheckItem.toggle();
					mCurrentSelectedCheckItem = null;
					mCheckItemViewListOffset = 0;
					reqCheckItemList();
				}
				break;
			}
			case R.id.btnSelect:
				// Needs both a callback and a selection; the dialog closes only after the callback
				// returns.
				if(callback != null && mCurrentSelectedCheckItem != null){
					OrderH orderH = this.mCurrentSelectedCheckItem.getOrderH();
					callback.call(orderH);
					dismiss();
				}
				break;
			case R.id.btnOrderHoldExit:
				dismiss();
				break;
			case R.id.checkitemMvLeft:
				// Left paging stops at page 0; the reload clears the selection and item list
				// inside drawOrderCheckList.
				if(mCheckItemViewListOffset > 0) {
					mCheckItemViewListOffset--;
					reqCheckItemList();
				}
				break;
			case R.id.checkitemMvRight:
				// Advances only if the next page holds at least one order. With 40 orders at
				// offset 1, (1+1)*17 = 34 < 40, so the offset becomes 2; at offset 2, 3*17 = 51 is
				// not below 40, so it stays.
				if(mOrderHList != null && (mCheckItemViewListOffset + 1) * CHECK_ITEM_VIEW_COUNT < mOrderHList.size()) {
					mCheckItemViewListOffset++;
					reqCheckItemList();
				}
				// Clears the selection and item list right away, even when the page does not
				// change.
				if(mCurrentSelectedCheckItem != null) {
					mCurrentSelectedCheckItem.toggle();
					mCurrentSelectedCheckItem = null;
				}
				clearOrderItemList();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The click lands on the row layout, so the checkbox is flipped here by hand; paging resets to
	 * 0 because the filtered list can be shorter.
	 */
	@Click({R.id.llmyOrder})
	public void onClickCheckMyOrder(View v) {
		mCheckItemViewListOffset = 0;
		if(btnMyOrder.isChecked()) {
			btnMyOrder.setChecked(false);
			mMyorderCondition = "";
		} else {
			// Appends an employee clause to the SQL-style condition text using the current
			// Configs.getEmpCode().
			mMyorderCondition = " and ORDER_EMP = " + "'" + Configs.getEmpCode() + "' ";
			btnMyOrder.setChecked(true);
		}

		reqCheckItemList();
	}

	@ViewById(R.id.btnTxt)
	TextView btnTxt;
	@ViewById ( R.id.orderHoldTitle )
	TextView orderHoldTitle;
	@ViewById(R.id.tvTitle_OrderItemMenu)
	TextView tvTitle_OrderItemMenu;
	@ViewById(R.id.tvTitle_OrderItemQty)
	TextView tvTitle_OrderItemQty;
	@ViewById(R.id.tvTitle_OrderItemAmount)
	TextView tvTitle_OrderItemAmount;

	@ViewById(R.id.btnCancel)
	Button btnCancel;
	@ViewById ( R.id.btnSelect )
	Button btnSelect;

	/**
	 * Sets each label's text through LanguageUtil by its numeric key.
	 */
	private void initLang() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(btnTxt, 1557),
				new LangItem(tvTitle_OrderItemMenu, 1013),
				new LangItem(tvTitle_OrderItemQty, 1344),
				new LangItem(tvTitle_OrderItemAmount, 1523),
				new LangItem(btnCancel, 6435),
				new LangItem(btnSelect, 1125),
				new LangItem ( orderHoldTitle, 1521 )
		);
	}

	@ViewById ( R.id.orderHoldTitleTab )
	LinearLayout orderHoldTitleTab;
	@ViewById ( R.id.orderHoldListTitleFrm )
	LinearLayout orderHoldListTitleFrm;

	@ViewById ( R.id.menuGrpMvLeftBg )
	View menuGrpMvLeftBg;
	@ViewById ( R.id.menuGrpMvRightBg )
	View menuGrpMvRightBg;
	@ViewById ( R.id.listviewOrderHold )
	ListView listviewOrderHold;

	@ViewById ( R.id.btnMoveDownBg )
	LinearLayout btnMoveDownBg;
	@ViewById ( R.id.btnMoveUpBg )
	LinearLayout btnMoveUpBg;

	@ViewById ( R.id.llmyOrder )
	LinearLayout llmyOrder;

	@ViewById ( R.id.btnMyOrder )
	CheckBox btnMyOrder;

	@ViewById ( R.id.btnMoveUp )
	Button btnMoveUp;
	@ViewById ( R.id.btnMoveDown )
	Button btnMoveDown;
	@ViewById ( R.id.btnOrderHoldExit )
	LinearLayout btnOrderHoldExit;

	/**
	 * Needs mCommonUtil injected and the views bound, so it is called from init.
	 */
	public void setTheme () {
		mCommonUtil.setTopTitleThemeExecute( orderHoldTitleTab );
		mCommonUtil.setListLineThemeExecute( orderHoldListTitleFrm );
		mCommonUtil.setListHeaderThemeExecute( tvTitle_OrderItemQty, tvTitle_OrderItemMenu, tvTitle_OrderItemQty, tvTitle_OrderItemAmount );
		mCommonUtil.setButtonDarkThemeExecute( btnMoveUpBg, btnMoveDownBg, llmyOrder );
		mCommonUtil.setViewDarkThemeExecute( menuGrpMvLeftBg, menuGrpMvRightBg );
	}

	public void setOnSelectClickListener(ICallback<OrderH> callback){
		this.callback = callback;
	}

	/** 화면에 현재 보여지고 있는 페이지 인덱스 */
	private int mCheckItemViewListOffset;
	/** 아이템 뷰 목록 */
	private List<HoldOrderItemView> mCheckItemViewList;
	/** 현재 선택된 아이템 뷰 */
	private HoldOrderItemView mCurrentSelectedCheckItem;
	/** 내 주문만 보기 조건 */
	private String mMyorderCondition;
	private String mWhereCondition;
	private String mOrderCondition;
	/**
	 * Full result of the last query; drawOrderCheckList slices it into pages and right paging
	 * checks its size.
	 */
	private List<OrderH> mOrderHList;

	private OrderBL mOrderBL;
	/**
	 * Feeds listviewOrderHold the selected order's items, one OrderItemView per row; a null item
	 * list counts as empty.
	 */
	public class OrderCheckOrderItemListAdapter extends BaseAdapter {
		static final String TAG="TenderCheckOrderItemListAdapter";
		Context mContext;
		LayoutInflater mInflater;
		List<OrderItem> mOrderItems;


		public OrderCheckOrderItemListAdapter(Context context) {
			mContext = context;
			mInflater = ((Activity) context).getLayoutInflater();
			mOrderItems = new ArrayList<OrderItem>();
		}
		public OrderCheckOrderItemListAdapter(Context context, List<OrderItem> items) {
			mContext = context;
			mInflater = ((Activity) context).getLayoutInflater();
			mOrderItems = items;
		}
		public void setItems(List<OrderItem> items) {
			mOrderItems = items;
		}
		public void addItem(OrderItem item) {
			mOrderItems.add(item);
		}
		@Override
		public int getCount() {
			return mOrderItems != null ? mOrderItems.size() : 0;
		}
		@Override
		public OrderItem getItem(int position) {
			return mOrderItems != null ? mOrderItems.get(position) : null;
		}
		@Override
		public long getItemId(int position) {
			// Uses the position as the id, so ids change whenever setItems replaces the list.
			return position;
		}
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			try {
				OrderItemView orderItemView;
				// Recycled rows are reused by casting; the unit price is hidden and the row is
				// re-initialized for each item.
				if (view == null) {
					orderItemView = OrderItemView_.build(mContext);
				}
				else {
					orderItemView = (OrderItemView) view;
				}
				orderItemView.getOrderUnitPrice().setVisibility(View.GONE);
				orderItemView.init(getItem(position));
				orderItemView.setBackgroundResource(android.R.color.transparent);
				return orderItemView;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			// Reached only after an exception while building the row.
			return null;
		}
	}
	/** 오더아이템 리스트 아답터 */
	private OrderCheckOrderItemListAdapter mListAdapter;

	/**
	 * 보류 주문 목록을 백그라운드 스레드에서 조회한다.
	 */
	@Background
	public void reqCheckItemList() {
		// Any failure is printed and drawOrderCheckList is not called, so the grid keeps its
		// previous contents.
		try {

			// The text built here is only logged; the query below receives the business section
			// and my-orders conditions, the employee code as a parameter.
			String queryconditions = "and " + mWhereCondition + mMyorderCondition + "order by " + mOrderCondition;
			// Picks the employee clause by whether mMyorderCondition is empty, not by its text.
			// The parentheses keep the OR chain grouped, so with my-orders on, ORDER_EMP = ?
			// (bound to the current employee code) applies to every section.
			WhereCondition andCondition = mMyorderCondition.isEmpty()
					? new WhereCondition.StringCondition("(" + mWhereCondition + ")")
					: new WhereCondition.StringCondition("(" + mWhereCondition + ") and ORDER_EMP = ?", Configs.getEmpCode());
			queryconditions.concat(queryconditions);

			Log.d(TAG, "whereCondition = " + queryconditions);
			drawOrderCheckList(mOrderBL.getHoldOrderListByConditions(andCondition));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 조회된 보류 주문 목록을 UI 스레드에서 현재 페이지의 아이템 뷰에 표시한다.
	 */
	@UiThread(delay = 0)
	public void drawOrderCheckList(List<OrderH> orderHList) {
		// Replaces the cached list before slicing and resets the selection and item list, so no
		// stale tile stays selected across reloads.
		mOrderHList = orderHList;

		if(mCurrentSelectedCheckItem != null) {
			mCurrentSelectedCheckItem.toggle();
			mCurrentSelectedCheckItem = null;
		}
		// OrderItem Clear
		clearCheckItemViews();
		clearOrderItemList();

		if(mOrderHList != null && mOrderHList.size() > 0) {
			Log.d(TAG, "mOrderHList size " + mOrderHList.size());
			if(mCheckItemViewList != null) {
				// Works out the page slice: with 40 orders at offset 2, start = 34 and end =
				// min(51, 40) = 40. Tiles 0 to 5 are filled, and tiles 6 to 16 stay blank from
				// clearCheckItemViews.
				int startItemIndex = mCheckItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
				int endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT > mOrderHList.size() ? mOrderHList.size() : startItemIndex + CHECK_ITEM_VIEW_COUNT;

				Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);
				// False when the offset points past the list, which leaves every tile blank.
				if(startItemIndex < endItemIndex) {

					// i walks the orders of the page while j walks the tiles from 0.
					for(int i = startItemIndex, j = 0; i < endItemIndex; i++, j++) {
						mCheckItemViewList.get(j).setCheckInfoByOrderH(mOrderHList.get(i));

					}
				}
			}
		}
	}
}

/*
 * Screen for merging another open check into a target check. refresh reads the target check id,
 * table code and business section, resets the filters, lists the target's items and queries the
 * other checks, showing up to fourteen tiles per page. Tapping a tile appends copies of that
 * check's items below the target's items. Combine saves those copies as new items of the target
 * and, only when the save returns non-null, deletes the tapped check and returns to the order
 * screen with the same arguments. init must run before refresh, since it creates the adapter, the
 * lists, the tiles and the radio listener that triggers the query.
 */
package com.norretix.pos.order;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.tender.TenderCheckItemView;
import com.norretix.pos.tender.TenderCheckItemView_;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.PopupSearchByCheckNo;

import java.util.ArrayList;
import java.util.List;

public class CombineFragment extends Fragment {

	private static final String TAG = CombineFragment.class.getSimpleName();

	private OrderBL mOrderBL;
	private Context mContext;
	/**
	 * SQL alternatives on BUSI_SECTION; getCheckListData wraps this text in parentheses after
	 * "and".
	 */
	private String mWhereCondition;
	/**
	 * Column placed after "order by": "_ID" for check-number sort, "TAB_CODE" for table sort.
	 */
	private String mOrderCondition;
	/**
	 * Either empty or an extra " and SERVING_EMP = ..." clause that limits the query to the
	 * current employee's checks.
	 */
	private String myorderCondition;
	String tabCode;
	String orderHId;
	String busiSection;
	DefaultApp mDefaultApp;
	NetManager netMgr;
	private ICallback<OrderH> callback;
	private OrderCheck mTargetOrderCheck;
	/**
	 * Volatile, so the double-checked lock in getInstance never hands out a half-built instance.
	 */
	private static volatile CombineFragment singleton;
	ICallback<String> reqCheckListCallback = new ICallback<String>() {
		
		@Override
		public void call(String str) throws Exception  {
			
		}
	};
	ICallback<String> reqCombineCallback = new ICallback<String>() {

		@Override
		public void call(String str) throws Exception  {

		}
	};
	Button searchbycheckno_btn;
	TextView tv_combine_title;
	CheckBox check_myorder;
	View combine_topbar;
	View checkGrpMvLeftBg;
	View checkGrpMvRightBg;
	Button checkitemMvLeft;
	Button checkitemMvRight;
	Button btnCombine;
	TextView tv_Title_Qty;
	TextView tv_Title_ItemName;
	TextView tv_Title_Price;
	ToggleButton sortchcekno;
	ToggleButton sorttablecode;
	RadioButton radio_searchall;
	RadioButton radio_dinein;
	RadioButton radio_quickserve;
	RadioGroup radio_group;

	ListView lv_combine_orderitem;
	private CombineCheckOrderItemListAdapter mListAdapter;

	private ArrayList<OrderItem> mTargetOrderItemList;
	/**
	 * Copies of the tapped check's items. Null after refresh until a tile is tapped;
	 * doCombineProcess passes it to the target as new items.
	 */
	private ArrayList<OrderItem> mSelectedOrderItemList;
	/**
	 * The one list given to the adapter. The clear helpers empty and refill it in place, and the
	 * adapter sees the change because it holds the same reference.
	 */
	private ArrayList<OrderItem> mAdapterItemList;
	private ArrayList<TenderCheckItemView> mCheckItemViewList;
	private List<OrderH> mOrderHList;

	/**
	 * Zero-based page index: page p shows mOrderHList entries from p*14 up to min(p*14+14, size).
	 */
	private int mCheckItemViewListOffset;
	/**
	 * Tiles per page, matching the layout ids comb_checkinfo_0 to comb_checkinfo_13 that init
	 * looks up.
	 */
	private static final int CHECK_ITEM_VIEW_COUNT = 14;
	/**
	 * Tapped tile, or null. toggle() flips its highlight, so every path that changes or clears the
	 * selection first toggles the old tile back.
	 */
	private TenderCheckItemView mCurrentSelectedCheckItem;

	/**
	 * Builds the CombineFragment_ subclass once under the class lock; later calls return the same
	 * instance.
	 */
	public static CombineFragment getInstance() {
		if (singleton == null) {
			synchronized (CombineFragment.class) {
				if (singleton == null) {
					Log.d(TAG, "create new instance");
					singleton = CombineFragment_.builder().build();
				}
			}
		}

		return singleton;
	}
	
	public void setOnCombineClickListener(ICallback<OrderH> _callback){
		callback = _callback;
	}

	public void init() {

		Log.d(TAG, " init() invoked = ");
		ActivityUtil.getInstance().printActivityName(TAG);

		mContext = getActivity().getApplicationContext();
		mOrderBL = OrderBL.getInstance();
		mListAdapter = new CombineCheckOrderItemListAdapter(mContext);
		lv_combine_orderitem.setAdapter(mListAdapter);
		mCheckItemViewList = new ArrayList<TenderCheckItemView>();
		mTargetOrderItemList = new ArrayList<OrderItem>();
		mAdapterItemList = new ArrayList<OrderItem>();

		// Container layouts are found by name; any that are missing are skipped, so the tile list
		// holds one view per found container, in index order.
		for (int i = 0; i < CHECK_ITEM_VIEW_COUNT; i++) {
			String lid = "comb_checkinfo_" + i;
			int resID = getResources().getIdentifier(lid, "id", "com.norretix.pos");
			LinearLayout layout = (LinearLayout) getActivity().findViewById(resID);
			if (layout != null) {
				final TenderCheckItemView itemView = TenderCheckItemView_.build(getActivity());
				itemView.toggleLayout();
				layout.addView(itemView);
				mCheckItemViewList.add(itemView);
			}
		}
		if (Configs.getPosMode().equals("PK101")) {
			
		}
		// Each filter change resets to page 0, re-queries and trims the list back to the target's
		// items. The -1 id sent by clearCheck hits default and returns without a query.
		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				Log.d(TAG, "radio_group onCheckedChanged = ");
				switch (checkedId) {

				case R.id.radio_dinein:
					mWhereCondition = "BUSI_SECTION = 'BS101' ";
					break;

				case R.id.radio_quickserve:
					mWhereCondition = "BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
					break;

				case R.id.radio_searchall:
					mWhereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
					break;

				default:
					return;
				}
				mCheckItemViewListOffset = 0;
				getCheckListData();
				clearAdapterAddedOrderItemList();
				
			}
		});
		
		

	}

	public void refresh(Bundle args) {
		ActivityUtil.getInstance().printActivityName(TAG);
		// With null args the previous values are kept, which is what the empty-search path in
		// orderSearchCallback relies on. busiSection falls back to "BS102" only when the key is
		// absent.
		if (args != null) {
			tabCode = args.getString("tabCode");
			orderHId = args.getString("orderHId");
			busiSection = args.getString("busiSection", "BS102");
		}

		Log.d(TAG, "-----------------------------------------------------");
		Log.d(TAG, "tabCode ::: " + tabCode);
		Log.d(TAG, "orderHId ::: " + orderHId);
		Log.d(TAG, "busiSection ::: " + busiSection);
		Log.d(TAG, "-----------------------------------------------------");

		initLang();
		mSelectedOrderItemList = null;
		mCheckItemViewListOffset = 0;
		myorderCondition = "";
		mOrderCondition = "_ID";
		clearCheckItemViews();
		clearAdapterOrderItemList();
		check_myorder.setChecked(false);
		sortchcekno.setChecked(true);
		sorttablecode.setChecked(false);
		// Clearing first makes the following check() a real change. RadioGroup ignores check() on
		// the id that is already checked, so without this the query would not run.
		radio_group.clearCheck();
		mWhereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
		radio_group.check(R.id.radio_searchall);
		// Runs after the listener's query, so drawOrderItemList replaces whatever target list the
		// listener's reset used with freshly loaded items.
		getTargetOrderItemListData();
	}

	public void getCheckListData() {
		// With all sections, no employee filter and check-number sort this gives "and
		// (BUSI_SECTION = 'BS101' OR ... 'BS104' )order by _ID". The employee clause, when set,
		// sits between ")" and "order by".
		String _Conditions = "and (" + mWhereCondition + ")"
				+ myorderCondition + "order by " + mOrderCondition;
		try {
			
			mOrderHList = mOrderBL.getOrderListByConditions(orderHId,
					_Conditions);
		} catch (Exception e) {
			e.printStackTrace();
			// On failure mOrderHList and the tiles keep their previous state.
			return;
		}
		drawOrderCheckList();
	}

	public void drawOrderCheckList() {

		// Starts by deselecting and blanking every tile, so positions past the end of the page
		// stay empty and cannot be tapped.
		clearCheckItemViews();
		if (mOrderHList != null && mOrderHList.size() > 0) {
			Log.d(TAG, "drawOrderCheckList : mOrderHList.size = "
					+ mOrderHList.size());

			if (mCheckItemViewList != null) {

				// Example: 30 checks on page 2 gives start 28 and end 42, capped to 30, so only
				// tiles 0 and 1 are filled.
				int startItemIndex = mCheckItemViewListOffset
						* CHECK_ITEM_VIEW_COUNT;
				int endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT;
				if (endItemIndex > mOrderHList.size()) {
					endItemIndex = mOrderHList.size();
				}
				Log.d(TAG, "drawOrderCheckList : startItemIndex = "
						+ startItemIndex + "endItemIndex" + endItemIndex);

				// TODO 현재 터치된 checkItem을 찾고 이로부터 시작할 것인지 검토필요.
				if (startItemIndex < endItemIndex) {
					for (int checkViewIndex = 0; startItemIndex < endItemIndex; startItemIndex++, checkViewIndex++) {
						final TenderCheckItemView itemView = mCheckItemViewList
								.get(checkViewIndex);
						itemView.setCheckInfoByOrderH(mOrderHList
								.get(startItemIndex));
						itemView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Switching tiles un-highlights the old one and empties the list
								// before addAllOrderItemList rebuilds it. Tapping the tile that is
								// already selected toggles it twice, so it stays selected.
								if (mCurrentSelectedCheckItem != null) {
									mCurrentSelectedCheckItem.toggle();
									clearAdapterOrderItemList();
								}
								mCurrentSelectedCheckItem = itemView;
								itemView.toggle();

								addAllOrderItemList();

							}
						});
					}

				}
			}
		}
	}

	public void getTargetOrderItemListData() {
		try {
			// Without a target id nothing is loaded, and the list keeps its previous items.
			if (orderHId != null && orderHId.length() > 0) {
				mTargetOrderCheck = mOrderBL.getOrderByOrderHId(orderHId);

				if (mTargetOrderCheck != null) {
					mTargetOrderItemList = (ArrayList<OrderItem>) mTargetOrderCheck
							.getCurrentOrderItemList();
					drawOrderItemList();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows only the target check's items, with no selected-check copies.
	 */
	public void drawOrderItemList() {
		// mTargetOrderItemList의 내용을 어댑터에 세팅하는 과정.
		clearAdapterOrderItemList();
		mAdapterItemList.addAll(mTargetOrderItemList);
		mListAdapter.setItems(mAdapterItemList);
		mListAdapter.notifyDataSetChanged();
		Log.d(TAG, "mCurrentOrderItemList.size = " + mTargetOrderItemList.size());
	}

	/**
	 * Leaves without saving anything, the same as onClickCancel.
	 */
	public void onClickExit(View view) {
		moveOrderFragmentWithCheckInfo();

	}

	/**
	 * Opens the search popup in order-find mode; its results arrive in orderSearchCallback.
	 */
	public void onClickSearchByCheckNo(View view) {
		PopupSearchByCheckNo popup = PopupSearchByCheckNo
				.getInstance();
		popup.setMode(PopupSearchByCheckNo.FINDMODE_ORDER);
		popup.setCallback(orderSearchCallback);
		popup.show(getFragmentManager(), "SEARCH_CHECK_BY_CHECKNO");
	}
	
	

	private PopupSearchByCheckNo.DoCallback orderSearchCallback = new PopupSearchByCheckNo.DoCallback() {
		@Override
		public void callback(List<Object> orderList) {
			// A null result does nothing; an empty result reloads the screen through refresh(null)
			// with the current arguments.
			if (orderList != null && orderList.size() > 0) {
				if (mCurrentSelectedCheckItem != null) {
					mCurrentSelectedCheckItem.toggle();
					mCurrentSelectedCheckItem = null;
				}
				clearCheckItemViews();
				clearAdapterAddedOrderItemList();
				
				mCheckItemViewListOffset = 0;
				// The last query's list is emptied and refilled in place, so the paging buttons
				// then page through the search results.
				mOrderHList.clear();
				for (int i = 0; i < orderList.size(); i++) {
					OrderH orderH = (OrderH) orderList.get(i);
					// Leaves out the target check itself and any check whose getOrderACs list is
					// non-empty.
					if (!orderHId.equals(orderH.get_id())
							&& (orderH.getOrderACs() == null || orderH
									.getOrderACs().size() <= 0)) {
						mOrderHList.add(orderH);
					}
				}
				// Repeats drawOrderCheckList's page fill; the tiles were already blanked by
				// clearCheckItemViews above.
				if (mOrderHList != null && mOrderHList.size() > 0) {
					if (mCheckItemViewList != null) {

						int startItemIndex = mCheckItemViewListOffset
								* CHECK_ITEM_VIEW_COUNT;
						int endItemIndex = startItemIndex
								+ CHECK_ITEM_VIEW_COUNT;
						if (endItemIndex > mOrderHList.size()) {
							endItemIndex = mOrderHList.size();
						}
						Log.d(TAG, "startItemIndex = " + startItemIndex
								+ "endItemIndex" + endItemIndex);

						// TODO 현재 터치된 checkItem을 찾고 이로부터 시작할 것인지 검토필요.
						if (startItemIndex < endItemIndex) {
							// As in drawOrderCheckList, click listeners are attached so these
							// search results can be selected.
							for (int checkViewIndex = 0; startItemIndex < endItemIndex; startItemIndex++, checkViewIndex++) {
								final TenderCheckItemView itemView = mCheckItemViewList
										.get(checkViewIndex);
								itemView.setCheckInfoByOrderH(mOrderHList
										.get(startItemIndex));
								itemView.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (mCurrentSelectedCheckItem != null) {
											mCurrentSelectedCheckItem.toggle();
											clearAdapterOrderItemList();
										}
										mCurrentSelectedCheckItem = itemView;
										itemView.toggle();

										addAllOrderItemList();

									}
								});
							}
						}
					}

				}
			} else if (orderList != null && orderList.size() == 0) {
				refresh(null);
			}
		}
	};

	public void onClickCheckMyOrder(View view) {

		if (check_myorder.isChecked()) {
			// The employee code from Configs is placed between quotes directly in the SQL text.
			myorderCondition = " and SERVING_EMP = '" + Configs.getEmpCode() + "' ";
		} else {
			myorderCondition = "";
		}
		mCheckItemViewListOffset = 0;
		clearAdapterAddedOrderItemList();
		getCheckListData();
	}

	/**
	 * Like the other filters, this returns to page 0, drops any selected check's items and
	 * re-queries.
	 */
	public void onClickSortCheckNo(View view) {
		mOrderCondition = "_ID";
		sortchcekno.setChecked(true);
		sorttablecode.setChecked(false);
		mCheckItemViewListOffset = 0;
		clearAdapterAddedOrderItemList();
		getCheckListData();
	}

	public void onClickSortTabCode(View view) {
		mOrderCondition = "TAB_CODE";
		sortchcekno.setChecked(false);
		sorttablecode.setChecked(true);
		mCheckItemViewListOffset = 0;
		clearAdapterAddedOrderItemList();
		getCheckListData();

	}

	public void onClickMvLeft(View view) {


		// Page 0 is the lower bound; a press there changes nothing.
		if (mCheckItemViewListOffset > 0) {
			mCheckItemViewListOffset--;
		} else {
			return;
		}
		clearAdapterAddedOrderItemList();
		drawOrderCheckList();
	}

	public void onClickMvRight(View view) {
		// Advances only if the next page would start before the end. With 28 checks on page 1,
		// 2*14=28 is not below 28, so it stays. With 29 checks it moves and shows one tile.
		if (mOrderHList != null
				&& ((mCheckItemViewListOffset + 1) * CHECK_ITEM_VIEW_COUNT) < mOrderHList
						.size()) {
			mCheckItemViewListOffset++;
		} else {
			return;
		}
		// Redrawing the page deselects the tile, so the list is first trimmed back to the target's
		// items.
		clearAdapterAddedOrderItemList();
		drawOrderCheckList();
	}

	public void onClickCancel(View view) {
		moveOrderFragmentWithCheckInfo();

	}

	public void onClickCombine(View view) {
		try {
			// Does nothing unless a check is selected and the POS mode is not "PK101".
			if (mCurrentSelectedCheckItem != null) {
				if (!Configs.getPosMode().equals("PK101")) {
					doCombineProcess();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doCombineProcess() {
		try {
			mTargetOrderCheck.setNewOrderItem(mSelectedOrderItemList);
			// The source check is deleted only after saveOrder returns non-null, so a failed save
			// leaves both checks in place and the screen open.
			if (mOrderBL.saveOrder(mTargetOrderCheck, false) != null) {
				mOrderBL.deleteOrder(mCurrentSelectedCheckItem.getOrderH().get_id());
				moveOrderFragmentWithCheckInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void moveOrderFragmentWithCheckInfo() {
		// Passes the same three keys that refresh reads.
		Bundle args = new Bundle();
		args.putString("orderHId", orderHId);
		args.putString("tabCode", tabCode);
		args.putString("busiSection", busiSection);
		FragmentHelper.getInstance().showOrderBaseFragment(true, args);
	}

	private void addAllOrderItemList() {
		try {
			if (mCurrentSelectedCheckItem != null) {
				clearAdapterOrderItemList();
				OrderH orderH = mCurrentSelectedCheckItem.getOrderH();
				if (orderH != null) {
					// Rebuilt from scratch on each tap, so only the latest selected check's items
					// are kept.
					mSelectedOrderItemList = new ArrayList<OrderItem>();
					OrderCheck orderCheck = new OrderCheck(orderH);
					orderCheck.setCurrentOrderItemList();
					List<OrderItem> currentOrderItemList = orderCheck
							.getCurrentOrderItemList();
					for (OrderItem item : currentOrderItemList) {
						// Each item is copied and flagged as not ordered, so the adapter draws it
						// on a transparent background, unlike the target's ordered items.
						OrderItem newItem = item.copy();
						newItem.setisOrderedItem(false);
						newItem.setItemName(item.getItemName());
						mSelectedOrderItemList.add(newItem);
					}

					if (mSelectedOrderItemList != null) {
						// Target items come first, then the copies; setSelection(0) scrolls back
						// to the top.
						mAdapterItemList.addAll(mTargetOrderItemList);
						mAdapterItemList.addAll(mSelectedOrderItemList);
						mListAdapter.setItems(mAdapterItemList);
						mListAdapter.notifyDataSetChanged();
						lv_combine_orderitem.setSelection(0);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void clearAdapterOrderItemList() {
		// The null check covers calls made before init has created the adapter; this empties the
		// list completely.
		if (mListAdapter != null) {
			mAdapterItemList.clear();
			mListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Resets the list to just the target's items, dropping any copies from a selected check.
	 */
	private void clearAdapterAddedOrderItemList() {
		if (mListAdapter != null) {
			mAdapterItemList.clear();
			mAdapterItemList.addAll(mTargetOrderItemList);
			mListAdapter.notifyDataSetChanged();
		}
	}

	private void clearCheckItemViews() {

		// The selection is cleared as well, since the tile it points at is about to be blanked.
		if (mCurrentSelectedCheckItem != null) {
			mCurrentSelectedCheckItem.toggle();
			mCurrentSelectedCheckItem = null;
		}

		if (mCheckItemViewList != null) {
			for (TenderCheckItemView view : mCheckItemViewList) {
				view.setCheckInfoByOrderH(null);
				// Removing the listener keeps blank tiles from being selected.
				view.setOnClickListener(null);
			}
		}
	}

	private void initLang() {// 라벨 세팅
		// Binds each label view to a text id; the title and the Combine button share the same id.
		LanguageUtil
				.getInstance()
				.initViewLang(
						new LangItem(tv_combine_title, 1553),
						new LangItem(radio_searchall, 1613),
						new LangItem(radio_dinein, 1134),
						new LangItem(radio_quickserve, 1135),
						new LangItem(check_myorder, 1557),
						new LangItem(searchbycheckno_btn, 1776),
						new LangItem(sortchcekno, 1550),
						new LangItem(sorttablecode, 1551),
						new LangItem(tv_Title_Qty, 1344),
						new LangItem(tv_Title_ItemName, 1700),
						new LangItem(tv_Title_Price, 1218),
						new LangItem(btnCombine, 1553)

				);
	}
	
	/**
	 * Draws the order items; it keeps the list reference passed to setItems rather than copying
	 * it.
	 */
	public class CombineCheckOrderItemListAdapter extends BaseAdapter {

		static final String TAG = "TenderCheckOrderItemListAdapter";
		List<OrderItem> _orderItems;
		Context _context;

		public CombineCheckOrderItemListAdapter(Context context) {
			_context = context;
			_orderItems = new ArrayList<OrderItem>();
		}

		public CombineCheckOrderItemListAdapter(Context context,
				List<OrderItem> items) {
			_context = context;
			_orderItems = items;
		}

		public void setItems(List<OrderItem> orderItems) {
			_orderItems = orderItems;
		}

		public void addItem(OrderItem orderItem) {
			_orderItems.add(orderItem);
		}

		@Override
		public int getCount() {
			// A null list counts as empty rather than failing.
			return _orderItems != null ? _orderItems.size() : 0;
		}

		@Override
		public OrderItem getItem(int position) {
			return _orderItems != null ? _orderItems.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			OrderItemView view = null;

			try {
				if (convertView == null) {
					// Views are built with the fragment's mContext, not the adapter's _context.
					view = OrderItemView_.build(mContext);
				} else {
					view = (OrderItemView) convertView;
				}
				// The unit price is hidden on every row.
				view.getOrderUnitPrice().setVisibility(View.GONE);
				view.init(getItem(position));
				if (view.getOrderItem().isOrderedItem()) {
					// 기주문 메뉴에 대해서는 테두리를 색 반투명처리..(누락방지)
					view.setBackgroundResource(R.color.overlay10);
				} else {
					// Items that are not yet ordered, such as the copies from the selected check,
					// get no overlay.
					view.setBackgroundResource(android.R.color.transparent);
				}
			} catch (Exception e) {
				// On any exception while building the row, getView returns null.
				view = null;
				e.printStackTrace();
			}

			return view;
		}

	}  
}

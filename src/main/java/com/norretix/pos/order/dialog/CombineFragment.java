/*
 * Lets the user merge the items of another open check into a target check. refresh() reads the
 * target check, resets the filters and sort, and lists the target's items. The radio group, the
 * "my order" box and the sort toggles build a SQL where/order fragment. getCheckListData loads the
 * candidate checks with it, and drawOrderCheckList pages them across up to 14 CheckItemView slots.
 * Clicking a slot appends copies of that check's items below the target's items; onClickCombine
 * saves them into the target, deletes the source check and returns to the order screen. init()
 * must run before refresh(), because it creates the adapter, the lists and the slot views.
 */
package com.norretix.pos.order.dialog;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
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
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.PopupSearchByCheckNo;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.order.view.OrderItemView;
import com.norretix.pos.order.view.OrderItemView_;
import com.norretix.pos.orderlist.CheckItemView;
import com.norretix.pos.orderlist.CheckItemView_;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@EFragment(R.layout.dialog_combine)
public class CombineFragment extends Fragment {

	private static final String TAG = CombineFragment.class.getSimpleName();
	
	/**
	 * Number of check slots on one page, and the page size used to turn mCheckItemViewListOffset
	 * into an index into mOrderHList.
	 */
	private static final int CHECK_ITEM_VIEW_COUNT = 14;

	
	@ViewById
	Button btnCombine;
	
	@ViewById
	TextView tv_combine_title; // 合併結帳
	
	@ViewById
	TextView tv_Title_ItemName; // 項目
	
	@ViewById
	TextView tv_Title_Price;	// 金額
	
	@ViewById
	TextView tv_Title_Qty;		// 數量
	
	@ViewById
	CheckBox check_myorder;	// 我的點單
	
	@ViewById
	Button searchbycheckno_btn;	// 以支票找單	
	
	@ViewById
	RadioGroup radio_group;		// search by business section
	
	@ViewById
	RadioButton radio_searchall; // 全部
	
	@ViewById
	RadioButton radio_dinein;	// 內用
	
	@ViewById
	RadioButton radio_quickserve;	// 外帶
	
	@ViewById
	ToggleButton sortchcekno;
	
	@ViewById
	ToggleButton sorttablecode;
	
	@ViewById
	ListView  lv_combine_orderitem;
	
	@ViewById
	Button checkitemMvRight;
	
	@ViewById
	Button checkitemMvLeft;
	
	
	@ViewById
	View checkGrpMvRightBg;
	
	@ViewById
	View checkGrpMvLeftBg;
	
	@ViewById
	View combine_topbar;
	
	
	private Context mContext; 
	private OrderBL mOrderBL; 
	
	private CombineCheckOrderItemListAdapter mListAdapter;
	
	/**
	 * Backing list the adapter shows once setItems has been called: the target's items first, then
	 * any copied items from the selected check.
	 */
	private ArrayList<OrderItem> mAdapterItemList; // 清單顯示項目列表
	private ArrayList<OrderItem> mTargetOrderItemList; // 目標 OrderCheck 項目列表
	/**
	 * Copies of the selected check's items, marked as not ordered; null until a check is clicked,
	 * and handed to setNewOrderItem on combine.
	 */
	private ArrayList<OrderItem> mSelectedOrderItemList; // 選中的 OrderCheck 項目列表
	private ArrayList<CheckItemView> mCheckItemViewList; 
	/**
	 * The slot currently toggled on; clearCheckItemViews and a new selection toggle it off again
	 * before replacing it.
	 */
	private CheckItemView mCurrentSelectedCheckItem; // 目前選擇之 CHECK 項目  
	
	private ICallback<OrderH> callback;
	
	private List<OrderH> mOrderHList;
	/**
	 * Zero-based page index; page n covers mOrderHList entries n*14 to n*14+13.
	 */
	private int mCheckItemViewListOffset; 
	private OrderCheck mTargetOrderCheck;
	
	/**
	 * BUSI_SECTION filter, wrapped in parentheses by getCheckListData.
	 */
	private String mWhereCondition;
	/**
	 * Column written after "order by", either "_ID" or "TAB_CODE".
	 */
	private String mOrderCondition;
	
	/**
	 * Either empty or an extra SERVING_EMP clause, appended after the section filter.
	 */
	private String myorderCondition;
	String busiSection;
	/**
	 * Id of the target check; also passed to getOrderListByConditions, and the check-number search
	 * drops results with this id.
	 */
	String orderHId;
	String tabCode;
	
	@Bean
	NetManager netMgr;
	
	@App
	DefaultApp mDefaultApp;

	/**
	 * Lazily created shared instance; volatile so the double-checked locking in getInstance sees a
	 * fully built object.
	 */
	private static volatile CombineFragment instance = null; 
	
	public void setOnCombineClickListener(ICallback<OrderH> callback) {
		this.callback = callback;
	}
	
	/**
	 * Looks the slot layouts up through the activity, so it needs the fragment attached and its
	 * views bound.
	 */
	public void init(){
		Log.d(TAG," init() invoked = ");
		
		mContext = getActivity().getApplicationContext();
		
		mOrderBL = OrderBL.getInstance();
		
		mListAdapter = new CombineCheckOrderItemListAdapter(mContext);
		lv_combine_orderitem.setAdapter(mListAdapter);
		
		mCheckItemViewList = new ArrayList<CheckItemView>();
		
		mTargetOrderItemList = new ArrayList<OrderItem>();
		
		mAdapterItemList = new ArrayList<OrderItem>();
		
		// 註冊 14 個 check info 區域
		for(int i = 0 ; i < CHECK_ITEM_VIEW_COUNT; i++) {
			String llID = "comb_checkinfo_"+i;
			// Resolves comb_checkinfo_0 through comb_checkinfo_13 by name at runtime; ids missing
			// from the layout are skipped.
			int resourceID = getResources().getIdentifier(llID, "id", "com.norretix.pos");
			LinearLayout ll = (LinearLayout) getActivity().findViewById(resourceID);
			if(ll!=null) {
				CheckItemView itemView = CheckItemView_.build(getActivity());
				itemView.toggleLayout();
				ll.addView(itemView);
				mCheckItemViewList.add(itemView);
			}
		}
		
		Configs.getPosMode().equals("PK101");
		// Each selection replaces the section filter, reloads the checks and cuts the list back to
		// the target's items. clearCheck() reports id -1, which reaches default and returns
		// without a reload.
		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				Log.d(TAG,"radio_group onCheckedChanged = ");
				switch (checkedId){
					case R.id.radio_searchall: // 全部
						// "All" is the union of the dine-in value BS101 and the quick-serve values
						// BS102 to BS104.
						mWhereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
						break;
					case R.id.radio_dinein: // 內用
						mWhereCondition = "BUSI_SECTION = 'BS101' ";
						break;
					case R.id.radio_quickserve: // 外帶
						mWhereCondition = "BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
						break;
					default:
						return;
				}
				getCheckListData();
				clearAdapterAddedOrderItemList();
			}
		});
	}

	/**
	 * With null args, the previous tabCode, orderHId and busiSection are kept; the search callback
	 * relies on this. busiSection falls back to BS102 when its key is absent.
	 */
	public void refresh(Bundle args) {
		if(args!=null) {
			tabCode = args.getString("tabCode");
			orderHId = args.getString("orderHId");
			busiSection = args.getString("busiSection", "BS102");
		}
		
		Log.d(TAG,"-----------------------------------------------------");
		Log.d(TAG,"tabCode ::: " + tabCode);
		Log.d(TAG,"orderHId ::: " + orderHId);
		Log.d(TAG,"busiSection ::: " + busiSection);
		Log.d(TAG,"-----------------------------------------------------");
		
		initLang();
		
		// Drops the old selection, page and filters before the radio check below triggers a
		// reload.
		mSelectedOrderItemList = null;
		mCheckItemViewListOffset = 0;
		myorderCondition = "";
		mOrderCondition = "_ID";
		
		clearCheckItemViews();
		clearAdapterOrderItemList();
		
		check_myorder.setChecked(false);
		sortchcekno.setChecked(true);
		sorttablecode.setChecked(false);
		// Clearing first makes check(radio_searchall) always fire the listener, even if "All" was
		// already selected, so the check list is always reloaded.
		radio_group.clearCheck();
		mWhereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
		radio_group.check(R.id.radio_searchall);  // 預設 全部
		
		// 取得目標 OrderCheck 項目列表
		getTargetOrderItemListData();
	}
	
  /**
   * For example, dine-in with "my order" on builds "and (BUSI_SECTION = 'BS101' ) and SERVING_EMP
   * = 'E1' order by _ID". If the query throws, mOrderHList and the slots stay as they were.
   */
  public void getCheckListData() {
		
		String whereCondition = "and (" + mWhereCondition + ")" + myorderCondition + "order by " + mOrderCondition;		
		try {
			mOrderHList = mOrderBL.getOrderListByConditions(orderHId, whereCondition);
		} catch (Exception e) {
			LogHelper.exception(e);
			return;
		}	
		drawOrderCheckList();		
	}
	public void drawOrderCheckList() {
		// Blanks every slot and deselects first, so slots past the end of the list stay empty.
		clearCheckItemViews();
		if(mOrderHList!=null && mOrderHList.size()>0) {
			Log.d(TAG, "drawOrderCheckList : mOrderHList.size = "+ mOrderHList.size());
			if(mCheckItemViewList!=null) {
				// With 30 checks and offset 2: start is 28, and end is min(28+14, 30) = 30, so
				// only slots 0 and 1 are filled.
				int startItemIndex = mCheckItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
				int endItemIndex;
				if(startItemIndex + CHECK_ITEM_VIEW_COUNT > mOrderHList.size())
					endItemIndex = mOrderHList.size();
				else
					endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT;
				
				Log.d(TAG, "drawOrderCheckList : startItemIndex = " + startItemIndex + "endItemIndex"+ endItemIndex);
				
				if(startItemIndex < endItemIndex) {
					int i = 0;
					for(int index = startItemIndex; index < endItemIndex; index++) {
						// i counts slots from 0 while index walks mOrderHList from the page start.
						final CheckItemView itemView = mCheckItemViewList.get(i);
						itemView.setCheckInfoByOrderH(mOrderHList.get(index));
						itemView.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View v) {
								if(mCurrentSelectedCheckItem!=null) {
									mCurrentSelectedCheckItem.toggle();
									clearAdapterOrderItemList();
								}
									mCurrentSelectedCheckItem = itemView;// 選擇之支票
									itemView.toggle();
									addAllOrderItemList();
							}
						});
						i++;
					}
				}
			}
		} 
	}
	
  public void getTargetOrderItemListData() {
  	try {
			// Without a target id nothing is loaded, and mTargetOrderItemList keeps its earlier
			// contents.
			if(orderHId == null || orderHId.length() <= 0)
				return;
			// 取得目標 OrderCheck
			mTargetOrderCheck = mOrderBL.getOrderByOrderHId(orderHId);
			if(mTargetOrderCheck != null) {
				// The cast needs the list to be an ArrayList at runtime; a ClassCastException
				// would be caught and logged below.
				mTargetOrderItemList = (ArrayList<OrderItem>) mTargetOrderCheck.getCurrentOrderItemList();
				drawOrderItemList();
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}
	
  /**
   * Shows only the target's items, with no selected check appended.
   */
  public void drawOrderItemList() {
  	clearAdapterOrderItemList();
		mAdapterItemList.addAll(mTargetOrderItemList);
  	mListAdapter.setItems(mAdapterItemList);
		mListAdapter.notifyDataSetChanged();
		Log.d(TAG,"mCurrentOrderItemList.size = " + mTargetOrderItemList.size());
	}
	
	public void onClickExit(View v) { moveOrderFragmentWithCheckInfo(); }
	
	/**
	 * A non-empty result replaces mOrderHList with the matching checks and redraws the slots. An
	 * empty result runs refresh(null), which keeps the current target. A null result does nothing.
	 */
	public void onClickSearchByCheckNo(View v) {
		PopupSearchByCheckNo searchCheckDlg = PopupSearchByCheckNo.getInstance();
		searchCheckDlg.setMode(PopupSearchByCheckNo.FINDMODE_ORDER);
		PopupSearchByCheckNo.DoCallback callback = new PopupSearchByCheckNo.DoCallback() {
					@Override
					public void callback(List<Object> paramList) {
					// 回應結果:
					// if paramList 有資料 , 以查詢結果重新繪製清單
					// elif paramList 為空列表 , 重新整理畫面
					if (paramList!=null && paramList.size()>0) {
						if(mCurrentSelectedCheckItem!=null) {
							mCurrentSelectedCheckItem.toggle();
							mCurrentSelectedCheckItem = null;
						}
						
						clearCheckItemViews(); // 先清空清單
						clearAdapterAddedOrderItemList(); // 清空已合併之 OrderCheckItems
						
						mOrderHList.clear();
						for(int index = 0 ; index < paramList.size() ; index++) {
							OrderH orderH = (OrderH)paramList.get(index);		
							// Keeps a result only if it is not the target and has no OrderACs
							// entries. For example, three results, one being the target and one
							// with an AC entry, leave one check.
							if((orderHId == null || !orderHId.equals(orderH.get_id())) && (orderH.getOrderACs() == null || orderH.getOrderACs().size() <= 0))
								mOrderHList.add(orderH);
						}
						
						//list所有檯帳
						if(mOrderHList!=null && mOrderHList.size()>0) {
							if(mCheckItemViewList!=null) {
								int i = 0;
								// Pages with the current offset, using the same arithmetic as
								// drawOrderCheckList.
								int startItemIndex = mCheckItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
								int endItemIndex;
								if(startItemIndex + CHECK_ITEM_VIEW_COUNT > mOrderHList.size())
									endItemIndex = mOrderHList.size();
								else
									endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT;
								
								Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex"+ endItemIndex);
								
								if(startItemIndex < endItemIndex) {
									// As in drawOrderCheckList, a click listener is attached to
									// each filled view so these checks can be selected.
									for(int index = startItemIndex; index < endItemIndex; index++) {
										final CheckItemView itemView = mCheckItemViewList.get(i);
										itemView.setCheckInfoByOrderH(mOrderHList.get(index));
										itemView.setOnClickListener(new View.OnClickListener(){
											@Override
											public void onClick(View v) {
												if(mCurrentSelectedCheckItem!=null) {
													mCurrentSelectedCheckItem.toggle();
													clearAdapterOrderItemList();
												}
												mCurrentSelectedCheckItem = itemView;
												itemView.toggle();
												addAllOrderItemList();
											}
										});
										i++;
									} 
								}
							}
						}
					} else if (paramList!=null && paramList.size() == 0)
						refresh(null);
				}
		};		
		searchCheckDlg.setCallback(callback);
		searchCheckDlg.show(this.getFragmentManager(), "SEARCH_CHECK_BY_CHECKNO");
	}
	
	public void onClickCheckMyOrder(View v) {
		if(check_myorder.isChecked()) {
			// Limits the list to checks whose SERVING_EMP is the logged-in employee code.
			myorderCondition = " and SERVING_EMP = '" + Configs.getEmpCode() + "' ";
		} else {
			myorderCondition = "";
		}

		clearAdapterAddedOrderItemList();
		getCheckListData();
	}
	
	/**
	 * Both toggles are set by hand, so exactly one stays on even when the active one is tapped
	 * again; the list goes back to the first page.
	 */
	public void onClickSortCheckNo(View v) {
		mOrderCondition = "_ID";
		sortchcekno.setChecked(true);
		sorttablecode.setChecked(false);
		mCheckItemViewListOffset = 0;
		clearAdapterAddedOrderItemList();
		getCheckListData();
	}
	
	public void onClickSortTabCode(View v) {
		mOrderCondition = "TAB_CODE";
		sortchcekno.setChecked(false);
		sorttablecode.setChecked(true);
		mCheckItemViewListOffset = 0;
		clearAdapterAddedOrderItemList();
		getCheckListData();
	}
	
	public void onClickMvLeft(View v) {
		// mCheckItemViewListOffset 減 1 ; 畫面左往動
		// 檯帳已到頭調整 // 不變動 mCheckItemViewListOffset
		if(mCheckItemViewListOffset > 0) {
			mCheckItemViewListOffset--;
			clearAdapterAddedOrderItemList();
			drawOrderCheckList();
		}
	}
	
	public void onClickMvRight(View v) {
		// mCheckItemViewListOffset 加 1 ; 畫面右往動
		// 檯帳已到尾調整 // 不變動 mCheckItemViewListOffset
		if(mOrderHList!=null && ( mCheckItemViewListOffset + 1 ) * CHECK_ITEM_VIEW_COUNT < mOrderHList.size()) {
			mCheckItemViewListOffset++;
			clearAdapterAddedOrderItemList();
			drawOrderCheckList();
		}
	}
	
	public void onClickCancel(View v) { moveOrderFragmentWithCheckInfo(); }
	
	public void onClickCombine(View v) {
		try {
			// 選中的 OrderCheck 與 目標 OrderCheck 之 OrderItems 合併
			if(mCurrentSelectedCheckItem!=null && !Configs.getPosMode().equals("PK101")){
				doCombineProcess();
			} 
		} catch(Exception ex) {
			LogHelper.exception(ex);
		}
	}
	
	private void doCombineProcess() {
		try {
			// Saves the target with the appended items first. The source check is deleted only if
			// saveOrder returns non-null, so a failed save leaves both checks in place.
			mTargetOrderCheck.setNewOrderItem(mSelectedOrderItemList);
			OrderCheck result = mOrderBL.saveOrder(mTargetOrderCheck, false);
			if(result != null) {
				// 因合併至目標 OrderCheck 故將原 OrderH 刪除
				mOrderBL.deleteOrder(this.mCurrentSelectedCheckItem.getOrderH().get_id());
				moveOrderFragmentWithCheckInfo();
			}
		} catch(Exception ex) { LogHelper.exception(ex); }
	}
	
	private void moveOrderFragmentWithCheckInfo() {
		// Returns to the order screen with the same tab, check and section, so the target check
		// reopens there.
		Bundle args = OrderUtil.makeRefreshBundle(tabCode, orderHId, busiSection);
		FragmentHelper.getInstance().showOrderBaseFragment(true, args);
	}
	
	/**
	 * Rebuilds the adapter list as the target's items followed by fresh copies of the selected
	 * check's items, then scrolls back to the top.
	 */
	private void addAllOrderItemList() {
		try {
			if(mCurrentSelectedCheckItem != null) {
				clearAdapterOrderItemList();
				// 準備選中的 OrderCheck 項目列表
				OrderH orderH = mCurrentSelectedCheckItem.getOrderH();			
				if(orderH != null) {
					mSelectedOrderItemList = new ArrayList<OrderItem>();
					OrderCheck currSelectedOrderCheck = new OrderCheck(orderH);
					currSelectedOrderCheck.setCurrentOrderItemList();
					
					List<OrderItem> list = currSelectedOrderCheck.getCurrentOrderItemList();
					for(OrderItem _orderItem : list) {
						// 複製項目並設為未點餐項目
						OrderItem clonedOrderItem = _orderItem.copy();
						// Marked as not ordered, so getView draws the copies with a transparent
						// background, unlike the tinted ordered items, and combine passes them to
						// the target as new items.
						clonedOrderItem.setisOrderedItem(false);
						clonedOrderItem.setItemName(_orderItem.getItemName());		
						mSelectedOrderItemList.add(clonedOrderItem);
					}
					if(mSelectedOrderItemList != null) {
						mAdapterItemList.addAll(mTargetOrderItemList);
						mAdapterItemList.addAll(mSelectedOrderItemList);
						mListAdapter.setItems(mAdapterItemList);
						mListAdapter.notifyDataSetChanged();	
						this.lv_combine_orderitem.setSelection(0);
			    	
					}
				}
			} 
		} catch(Exception ex) {
			LogHelper.exception(ex);
		} 
	}
	
	/**
	 * Empties the list entirely; compare clearAdapterAddedOrderItemList, which keeps the target's
	 * items.
	 */
	private void clearAdapterOrderItemList() {
		if(mListAdapter!=null) {
			mAdapterItemList.clear();
			mListAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Drops only the appended items and leaves the target's items showing.
	 */
	private void clearAdapterAddedOrderItemList() {
		if(mListAdapter!=null) {
			mAdapterItemList.clear();
			mAdapterItemList.addAll(mTargetOrderItemList);
			mListAdapter.notifyDataSetChanged();
		}
	}
	
	private void clearCheckItemViews() {
		if(mCurrentSelectedCheckItem!=null) {
			mCurrentSelectedCheckItem.toggle();
			mCurrentSelectedCheckItem = null;
		}
		
		if(mCheckItemViewList!=null) {
			for(CheckItemView view : mCheckItemViewList) {
				view.setCheckInfoByOrderH(null);
				// Removing listeners means blank slots do nothing when tapped.
				view.setOnClickListener(null);
			}
		}
	}
	
	
	 /**
	  * Shows OrderItems in the list view. setItems only swaps the list reference, so callers must
	  * call notifyDataSetChanged. Views are recycled through convertView, the unit price is
	  * hidden, and ordered items get the overlay10 tint.
	  */
	 public class CombineCheckOrderItemListAdapter extends BaseAdapter {
 	 	final static String TAG = "TenderCheckOrderItemListAdapter";
 	 	Context _context;
 	 	
 	 	List<OrderItem> _orderItems;
 	 	
 	 	public CombineCheckOrderItemListAdapter(Context context) {
 	 		_context = context;
 	 		_orderItems = new ArrayList<OrderItem>(); 
 	 	}
 	 	
 	 	public CombineCheckOrderItemListAdapter(Context context, List<OrderItem> saleItems) {
 	 		_context = context;
 	 		_orderItems = saleItems;
 	 	}
 	 	
 	 	public void setItems(List<OrderItem> orderItems) {
 	 		_orderItems = orderItems;
 	 	}
 	 	
 	 	public void addItem(OrderItem OrderItem) {
 	 		_orderItems.add(OrderItem);
 	 	}
 	 	
 	 	@Override
 	 	public int getCount() {
 	 		if (_orderItems != null) {
 	 			return _orderItems.size();
 	 		}
 	 		
 	 		return 0;
 	 	}

 	 	@Override
 	 	public OrderItem getItem(int idx) {
 	 		if (_orderItems != null) {
 	 			return _orderItems.get(idx);
 	 		}
 	 		
 	 		return null;
 	 	}

 	 	@Override
 	 	public long getItemId(int idx) {
 	 		// The position is used as the item id.
 	 		return idx;
 	 	}

 	 	@Override
 	 	public View getView(int position, View convertView, ViewGroup parent) {
 	 		try {
 	 			OrderItemView orderItemView = null;
		 	 		if (convertView == null) {
		 	 			orderItemView = OrderItemView_.build(mContext);
		 	 		} else {
		 	 			orderItemView = (OrderItemView) convertView;
		 	 		}
		 	 		
		 	 		orderItemView.getOrderUnitPrice().setVisibility(View.GONE);
		 	 		orderItemView.init(this.getItem(position));
		 	 		
		 	 	    if(orderItemView.getOrderItem().isOrderedItem()) // 判斷是否已點餐
			 	 	    orderItemView.setBackgroundResource(R.color.overlay10);
		 	 	    else
		 	 	    	orderItemView.setBackgroundResource(android.R.color.transparent);
		 	 		return orderItemView;
 	 		} catch(Exception e) {
 	 			LogHelper.exception(e);
 	 		}
 	 		// Reached only when building or binding the row threw.
 	 		return null;
 	 	}
 	}
	 
	 ICallback<String> reqCheckListCallback = new ICallback<String>() {
		 
		 @Override
		 public void call(String result) throws Exception { }
	};
	 
	/**
	 * Sets each label's text from its language entry through LanguageUtil; the title and the
	 * combine button share one entry.
	 */
	private void initLang() { 
		LanguageUtil.getInstance().initViewLang( 
				new LangItem(tv_combine_title, 1553),  //合併結帳
				new LangItem(radio_searchall, 1613),  //全部
				new LangItem(radio_dinein, 1134),  //內用
				new LangItem(radio_quickserve, 1135),  //外帶
				new LangItem(check_myorder, 1557),  //我的點單
				new LangItem(searchbycheckno_btn, 1776),  //以支票找單
				new LangItem(sortchcekno, 1550), //支票編號
				new LangItem(sorttablecode, 1551), //桌台編號
				new LangItem(tv_Title_Qty, 1344), //数量
				new LangItem(tv_Title_ItemName, 1700), //  品名  
				new LangItem(tv_Title_Price, 1218), //  金額
				new LangItem(btnCombine, 1553) //合併結帳
				);
	}
	
	 /**
	  * Double-checked locking: the unsynchronized read avoids the lock once the instance exists.
	  * The second check stops two threads from each building one through the generated builder.
	  */
	 public static CombineFragment getInstance() {
	    if (instance == null) {
	      synchronized (CombineFragment.class) {
	        if (instance == null) {
	          Log.d(TAG,"create new instance");
	          instance = CombineFragment_.builder().build();
	        }
	      }
	    }
	    return instance; 
	 }
}

/*
 * Shows a paged grid of orders (OrderH) in fifteen slot views, loaded by
 * OrderBL.getOrderListByConditions with a condition string built from three fields: a
 * business-section clause set by the radio group, an optional serving-employee clause, and a sort
 * column. Every redraw drops the selection, blanks all slots and the item list, re-queries, then
 * fills slots starting at order index offset*15. Tapping a slot selects it and loads that order's
 * items into the ListView through OrderCheck; the tender and order buttons then pass the selected
 * order to FragmentHelper. init must run after the view fields are bound, and one shared instance
 * comes from getInstance.
 */
package com.norretix.pos.tender;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.norretix.pos.order.RetailOrderBaseFragment;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;
import com.norretix.pos.util.PopupSearchByCheckNo;

import java.util.ArrayList;
import java.util.List;

/*
 * 网格显示订单(check)列表,每页15个TenderCheckItemView,选中后显示该订单的order item
 */
public class TenderCheckListFragment extends Fragment {
	private static final String					TAG	= TenderCheckListFragment.class.getSimpleName();
	private String								busiSection;							//busiSection

	/**
	 * Page size and slot count; init looks up exactly this many layouts, checkinfo_0 to
	 * checkinfo_14.
	 */
	private static final int					CHECK_ITEM_VIEW_COUNT	= 15;								//屏幕实际显示的checkItemView,每页15个
	/**
	 * A page index, not an order index: offset 2 shows orders 30 to 44.
	 */
	private int									_checkItemViewListOffset;														//订单列表页偏移量,屏幕一页显示15个订单
	/**
	 * Holds one slot per layout init actually found, in id order, so the paging loops write into
	 * it from index 0.
	 */
	private List<TenderCheckItemView>			_checkItemViewList;

	CommonUtil									_commonUtil;
	DefaultApp									_defaultApp;	

	/**
	 * The selected slot or null. toggle() flips its highlight, so every path that drops the
	 * selection toggles it first to turn the highlight off.
	 */
	private TenderCheckItemView					_currentSelectedCheckItem;					

	View										check_topbar;										//showTopBar
	View										menuGrpMvLeftBg;
	View										menuGrpMvRightBg;
	TextView									check_title;
	TextView									chek_QtyTitle;											       // Qty
	TextView									check_ItemnameTitle;										    // Item
	TextView									check_PriceTitle;										// 价格	                                             
	ListView									check_orderitem_ListView;						// 选中的checkItem订单详情	
	RadioGroup									radio_group;										//选中3种不同的查询条件
	CheckBox									check_myorder;										//我的订单
	ToggleButton								sortchcekno;
	ToggleButton								sorttablecode;								//点击切换要排序的字段
	Button										checkitemMvLeft;								//点击一页显示15个checkInfoView,进行左翻页	
	Button										checkitemMvRight;								// 点击显示右侧15个checkInfoView
	LinearLayout								checkTenderBtn;									//点击是当前选中的订单进行支付
	LinearLayout								checkOrderBtn;									//点击进入订单的order层
	LinearLayout								searchbycheckno_btn;						// search By CheckNo		
	TextView									checkTenderBtnText;
	TextView									checkOrderBtnText;
	TextView									searchbycheckno_btn_text;				// search By CheckNo	
	RadioButton									radio_searchall;									//全部查询
	RadioButton									radio_dinein;								//DineIn
	RadioButton									radio_quickserve;								//QuickServe
	/**
	 * Result of the last condition query, or the search popup's result; the paging code reads its
	 * pages from here.
	 */
	private List<OrderH>						_orderHList;																							//dataSource 根据传进来的条件绘制每一页的checkItem
	/**
	 * Column name placed after "order by"; refresh sets it to _ID.
	 */
	private String								_orderCondition;																					        //订单表排序条件
	private String								_whereCondition;																					        //订单表查询条件
	/**
	 * Either empty or an "and SERVING_EMP = ..." clause placed inside the outer parentheses after
	 * the where clause.
	 */
	private String								_myorderCondition;																					//我的订单 条件
	private OrderBL								_orderBL;
	private TenderCheckOrderItemListAdapter		_listAdapter;									// ListView Apdater

	public void onClickExit(View view) {
		FragmentHelper.getInstance().showDashboardFragment(true);
	}

	/**
	 * 根据CheckNo 查询
	 */
	public void onClickSearchByCheckNo(View view) {
		// The popup returns matching orders as plain Objects, which the callback casts to OrderH.
		PopupSearchByCheckNo instance = PopupSearchByCheckNo.getInstance();
		instance.setMode(PopupSearchByCheckNo.FINDMODE_ORDER);
		instance.setCallback(new PopupSearchByCheckNo.DoCallback() {
			@Override
			public void callback(List<Object> list) {
				// A non-empty result replaces the list and is drawn from the first page.
				if (list != null && list.size() > 0) {				//选择了OrderH 重新绘制订单
					    //取消当前选中的checkItem
						if(_currentSelectedCheckItem !=null){
							_currentSelectedCheckItem.toggle();
							_currentSelectedCheckItem = null;
						}
					    clearCheckItemViews();
						clearOrderItemList();
						// The popup result replaces the list in place without a query; the next
						// paging or filter action calls drawOrderCheckList, which re-queries with
						// the stored conditions.
						_orderHList.clear();
						_checkItemViewListOffset = 0;
					    int checkItemViewIndex = 0;
						for (int i = 0; i < list.size(); i++) {
							OrderH orderH = (OrderH) list.get(i);
							_orderHList.add(orderH);
						}
						if (_orderHList!=null&&_orderHList.size() > 0&& _checkItemViewList!=null) {
							// Offset was just set to 0, so this fills slots from the first result;
							// 20 results fill all 15 slots.
							int startItemIndex = _checkItemViewListOffset * CHECK_ITEM_VIEW_COUNT;// 订单偏移量:默认为0,点击checkMvRight偏移量加1,点击checkMvLeft,偏移量减一
							int endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT; // 默认显示的订单个数,每次最大为15个,从0-14
							if (endItemIndex > _orderHList.size()) {
									endItemIndex = _orderHList.size();
							}
							Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);
							if (startItemIndex < endItemIndex) { // 判断当前偏移量是否正确
								for (int orderHIndex = startItemIndex; orderHIndex < endItemIndex; orderHIndex++) { // 最后一页订单的数量取 订单总数%CHECK_ITEM_VIEW_COUNT
									_checkItemViewList.get(checkItemViewIndex++).setCheckInfoByOrderH(_orderHList.get(orderHIndex), _orderBL);
								}
							}
						}
				} else if (list != null && list.size() == 0) {				//空数据时,重新绘制订单
						// An empty result resets every filter and redraws all orders; a null list
						// leaves the screen unchanged.
						refresh();
				}
			}
		});
		instance.show(getFragmentManager(), "SEARCH_CHECK_BY_CHECKNO");
	}

	/**
	 * 只查询我的订单, 根据CheckBox状态设置_myorderCondition条件
	 */
	public void onClickCheckMyOrder(View view) {
		// When checked, only orders whose SERVING_EMP equals the current employee code are listed.
		if (check_myorder.isChecked())
			_myorderCondition = " and SERVING_EMP = '" + Configs.getEmpCode() + "' ";
		else
			_myorderCondition = "";
		// Back to the first page, since the new filter can leave fewer pages than the current
		// offset.
		_checkItemViewListOffset = 0;
		drawOrderCheckList();
	}

	/**
	 * ToggleButton 按照订单号ID进行升序排列
	 */
	public void onClickSortCheckNo(View view) {
		// Both toggles are set by hand because a ToggleButton flips itself on click; this keeps
		// exactly one sort button checked.
		_orderCondition = "_ID";
		sortchcekno.setChecked(true);
		sorttablecode.setChecked(false);
		_checkItemViewListOffset =0;
		drawOrderCheckList();
	}

	/**
	 * ToggleButton 按照桌号TAB_CODE进行升序排列
	 */
	public void onClickSortTabCode(View view) {
		_orderCondition = "TAB_CODE";
		sortchcekno.setChecked(false);
		sorttablecode.setChecked(true);
		_checkItemViewListOffset =0;
		drawOrderCheckList();
	}
	
	/**
	 * 当前所有订单偏移量>0,左翻页
	 */
	public void onClickMvLeft(View view) {
		// Keeps the offset from going below 0.
		if (_checkItemViewListOffset > 0) {
			_checkItemViewListOffset--;
			drawOrderCheckList();
		}
	}

	/**
	 * 还有下一页订单时,右翻页
	 */
	public void onClickMvRight(View view) {
		// Moves only if the next page's first index exists: with 30 orders at offset 1, 2*15=30 is
		// not below 30, so it stays on orders 15 to 29.
		if ((_orderHList != null) && (_checkItemViewListOffset + 1) * CHECK_ITEM_VIEW_COUNT < _orderHList.size()) {
			_checkItemViewListOffset++;
			drawOrderCheckList();
		}    //取消当前选中的checkItem
		// Runs whether or not the page moved, so a tap on the last page still drops the selection
		// and clears the item list.
		if(_currentSelectedCheckItem !=null){
			_currentSelectedCheckItem.toggle();
			_currentSelectedCheckItem = null;
		}
		clearOrderItemList();
	}

	/**
	 * 对选中的订单进行支付处理
	 */
	public void onClickTenderBtn(View view) {
		// Without a selected slot holding an order, the tap does nothing.
		if (_currentSelectedCheckItem != null) {
			OrderH orderH = _currentSelectedCheckItem.getOrderH();
			if(orderH !=null){
				_defaultApp.setBeforeFragmentTag("tenderCheckListFragment");
				FragmentHelper.getInstance().showTenderBaseFragment(orderH);
			}
		}
	}

	/**
	 * 点击 加载选中orderH 订单信息,进入Order Level
	 */
	public void onClickOrderBtn(View view) {
		if (_currentSelectedCheckItem != null) {
			OrderH orderH = _currentSelectedCheckItem.getOrderH();			
			if(orderH !=null) {
				_defaultApp.setBeforeFragmentTag("tenderCheckListFragment");
				Bundle args = new Bundle();
				args.putString("tabCode", orderH.getTabCode());
				args.putString("orderHId", orderH.get_id());
				// Retail mode always passes BS102; otherwise the busiSection saved by the last
				// setOrderItemList is used, falling back to BS101.
				if (RetailOrderBaseFragment.isProjectRetail) {
					args.putString("busiSection", "BS102");
					FragmentHelper.getInstance().showRetailOrderBaseFragment(true, args);
				} else {
					if (busiSection != null && !busiSection.isEmpty()) {
						args.putString("busiSection", busiSection);
					}else {
						args.putString("busiSection", "BS101");//默认bs101
					}
					FragmentHelper.getInstance().showOrderBaseFragment(true, args );
				}
			}
		}
	}

	public void init() {
		_orderBL = OrderBL.getInstance();
		_checkItemViewList = new ArrayList<>();
		for (int i = 0; i < CHECK_ITEM_VIEW_COUNT; i++) {
			String checkItemViewId = "checkinfo_" + i;
			// Slots are found by resource name; a layout that isn't found is skipped, so fewer
			// than 15 slots can be built.
			int layoutId = getResources().getIdentifier(checkItemViewId, "id", "com.norretix.pos");
			LinearLayout viewLayout = (LinearLayout) getActivity().findViewById(layoutId);
			if (viewLayout != null) {
				final TenderCheckItemView itemView = TenderCheckItemView_.build(getActivity());
				itemView.toggleLayout();
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Tapping the already selected slot toggles it off here and back on below,
						// so it stays selected and its items reload.
						if(_currentSelectedCheckItem !=null){
							_currentSelectedCheckItem.toggle();
							//移除上次点击的checkItem包含的order item
							clearOrderItemList();
						}
						_currentSelectedCheckItem = itemView;
						itemView.toggle();
						//设置点击的checkItem中包含的order item
						setOrderItemList();
					}
				});
				viewLayout.addView(itemView);
				_checkItemViewList.add(itemView);
			}
		}
		initLang();
		setTheme();
		radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each choice stores a where clause and redraws from page 0; any other id, such as
				// the 0 refresh passes, returns without a redraw.
				switch (checkedId) {
					case R.id.radio_searchall:
							_whereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104'";
							break;
					case R.id.radio_dinein:
							_whereCondition = "BUSI_SECTION = 'BS101' ";
							break;
					case R.id.radio_quickserve:
							_whereCondition = "BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
							break;
					default:
							return;
				}
				_checkItemViewListOffset = 0;
				drawOrderCheckList();
				return;
			}
		});
	}

	public void setTheme() {
	}

	/**
	 * 重置查询和排序条件,重新绘制订单列表
	 */
	public void refresh() {
		// Resets filters, sort and paging, then redraws through the radio group listener.
		ActivityUtil.getInstance().printActivityName(TAG);
		initLang();
		setTheme();
		clearCheckItemViews();
		clearOrderItemList();
		_checkItemViewListOffset =0;
		// These must be set before the radio check below, because its listener redraws at once
		// using them.
		_myorderCondition="";
		_orderCondition = "_ID";
		check_myorder.setChecked(false);
		sortchcekno.setChecked(true);
		sorttablecode.setChecked(false);
		// 先清空选中,保证选中全部查询时一定触发重新绘制
		radio_group.check(0);
        // Going from id 0 to radio_searchall is always a change, so the listener fires and calls
        // drawOrderCheckList.
        radio_group.check(R.id.radio_searchall);
		_whereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104'";
	}

	/**
	 * 按当前查询和排序条件查询订单,绘制当前页的checkItem
	 */
	private void drawOrderCheckList() {
		// Any exception is printed and swallowed; if the query fails after the slots are cleared,
		// they stay blank.
		try {
			// With no extra conditions this builds: and ((BUSI_SECTION = 'BS101' )) order by _ID.
			String searchCondition = "and ((" + _whereCondition + ")" + _myorderCondition + ") order by " + _orderCondition;
			//取消当前选中的checkItem
			if(_currentSelectedCheckItem !=null){
				_currentSelectedCheckItem.toggle();
				_currentSelectedCheckItem = null;
			}
			clearCheckItemViews();
			clearOrderItemList();
			// A null or empty result leaves every slot blank.
			_orderHList = _orderBL.getOrderListByConditions(searchCondition);
			//CheckItemView取决于_checkItemViewListOffset * CHECK_ITEM_VIEW_COUNT
			if (_orderHList != null && _orderHList.size() > 0 && _checkItemViewList != null) {
				// With 32 orders at offset 2, start is 30 and end 45 is clipped to 32, so slots 0
				// and 1 are filled and the rest stay blank.
				int startItemIndex = _checkItemViewListOffset * CHECK_ITEM_VIEW_COUNT;// 订单偏移量:默认为0,点击checkMvRight偏移量加1,点击checkMvLeft,偏移量减一
				int endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT; // 默认显示的订单个数,每次最大为15个,从0-14
				if(endItemIndex>_orderHList.size()){
					endItemIndex = _orderHList.size();
				}	
				Log.d(TAG, "startItemIndex = "+startItemIndex+"endItemIndex" +endItemIndex);
				if (startItemIndex < endItemIndex ) { // 判断当前偏移量是否正确
					int checkItemViewIndex = 0;
					for (int orderHIndex = startItemIndex; orderHIndex < endItemIndex; orderHIndex++) { // 最后一页订单的数量取 订单总数%CHECK_ITEM_VIEW_COUNT
						_checkItemViewList.get(checkItemViewIndex++).setCheckInfoByOrderH(_orderHList.get(orderHIndex), _orderBL);
					}
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
     * 清空当前所有CheckItemView,在第一个CheckItemView显示传入的订单
     */
	private void setCheckItemView(OrderH orderH) {
		// Shows one order in the first slot after blanking all slots; needs at least one slot in
		// the list.
		if (_currentSelectedCheckItem != null) {
			_currentSelectedCheckItem.toggle();
			_currentSelectedCheckItem = null;
		}
		clearCheckItemViews();
		clearOrderItemList();
		if(_checkItemViewList!=null){
			_checkItemViewList.get(0).setCheckInfoByOrderH(orderH,_orderBL );
		}	
	}

	/**
	 * 当前checkItem选中后每个Item包含的order item
	 */
	private void setOrderItemList(){
		// Builds an OrderCheck for the selected order, loads its current items and binds them
		// through a new adapter each time.
		try{			
			if (_currentSelectedCheckItem != null) {
				OrderH orderH = _currentSelectedCheckItem.getOrderH();
				if(orderH !=null){	
					OrderCheck orderCheck = new OrderCheck(orderH);
					orderCheck.setCurrentOrderItemList();	
					// Saved for onClickOrderBtn, which passes it on as the busiSection argument.
					busiSection = orderCheck.getBusiSection();
					List<OrderItem> orderItemLstInSelectedCheckItem = new ArrayList<OrderItem>();
					orderItemLstInSelectedCheckItem.addAll(orderCheck.getCurrentOrderItemList());			
					_listAdapter = new TenderCheckOrderItemListAdapter(getActivity());
					_listAdapter.setItems(orderItemLstInSelectedCheckItem);
					check_orderitem_ListView.setAdapter(_listAdapter);
					_listAdapter.notifyDataSetChanged();
				}
			}else{
				 clearOrderItemList();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 当前选中的checkItem清空时,其包含的order item需要清空
	 */
	private void clearOrderItemList(){
		// The adapter exists only after the first selection; before that there is nothing to
		// clear.
		if(_listAdapter !=null){
			_listAdapter.setItems(null);
			_listAdapter.notifyDataSetChanged();
		}
	}
	
	/**
     * 当前所有的checkItem清空时,如果有被选中的checkItem,需要关闭
     */
	private void clearCheckItemViews() {
		// setCheckInfoByOrderH(null) blanks each slot; the selection is dropped first so no
		// blanked slot stays highlighted.
		if (_currentSelectedCheckItem != null) {
			_currentSelectedCheckItem.toggle();
			_currentSelectedCheckItem = null;
		}
		if (_checkItemViewList != null) {
			for (TenderCheckItemView itemView : _checkItemViewList) {
				itemView.setCheckInfoByOrderH(null);
			}
		}
	}

	private void initLang() {
		// Pairs each label view with a numeric text key that LanguageUtil resolves for the current
		// language.
		LanguageUtil.getInstance().initViewLang(
				new LangItem(check_title, 1599), 
				new LangItem(radio_searchall, 1613), 
				new LangItem(radio_dinein, 1134),
				new LangItem(radio_quickserve, 1135), 
				new LangItem(check_myorder, 1557),
				new LangItem(sortchcekno, 1550),
				new LangItem(sorttablecode, 1551),
				new LangItem(searchbycheckno_btn_text, 1776),
				new LangItem(chek_QtyTitle, 1344), 
				new LangItem(check_ItemnameTitle, 1700),
				new LangItem(check_PriceTitle, 1218), 
				new LangItem(checkTenderBtnText, 1598),
				new LangItem(checkOrderBtnText, 1740));
	}

	/**
	 * Volatile with the double null check lets any thread read the instance, and build runs at
	 * most once; the instance is the TenderCheckListFragment_ subclass.
	 */
	private static volatile TenderCheckListFragment	singleton;
	public static TenderCheckListFragment getInstance() {
		if(singleton == null) {
			synchronized (TenderCheckListFragment.class) {
				if (singleton == null) {
					 Log.d(TAG, "create new instance");
					 singleton = TenderCheckListFragment_.builder().build();
				}
			}
		}
		return singleton;
	}
	
}

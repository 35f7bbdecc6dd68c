/*
 * A full-screen dialog that lists held orders as a strip of receipt tiles, with the items of the
 * selected order shown in a ListView beside it. init places a CheckItemView into each checkItem_i
 * placeholder, then reqCheckItemList queries held orders by business section (optionally only the
 * current employee's), and drawOrderCheckList fills the tiles for the current page. Tapping a tile
 * makes it the one highlighted selection and loads its items through OrderCheck into the adapter.
 * The buttons page the tiles, scroll the item list, void the selected order through OrderBL, or
 * hand the selected OrderH to the registered callback and close. mCurrentSelectedCheckItem,
 * mCheckItemViewListOffset and mOrderHList are shared by all of these paths.
 */
package com.norretix.pos.order.dialog;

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

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderHDao;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.view.HoldItemView;
import com.norretix.pos.order.view.HoldItemView_;
import com.norretix.pos.orderlist.CheckItemView;
import com.norretix.pos.orderlist.CheckItemView_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class OrderHoldListFragment extends CommonDialogFragment{

    private final String TAG = OrderHoldListFragment.class.getSimpleName();
    /**
     * Number of tile placeholders and also the page size: page k shows orders k*17 through
     * k*17+16.
     */
    private static final int CHECK_ITEM_VIEW_COUNT = 17;//체크이미지뷰 표시 갯수

    CommonUtil mCommonUtil;

    MyPrefs_ mMyPrefs;

    DefaultApp mDefaultApp;

    /**
     * Goes through the OrderHoldListFragment_ builder, so the instance is the subclass that binds
     * the views and moves queries and drawing onto the right threads.
     */
    public static OrderHoldListFragment newInstance() {
        OrderHoldListFragment orderHoldListFragment = OrderHoldListFragment_.builder().build();
        return orderHoldListFragment;
    }

    private OrderBL mOrderBL;
    /**
     * Receives the chosen OrderH when Select is pressed; while it is null, Select does nothing.
     */
    private ICallback<OrderH> callback;

    /**
     * The full query result; the tiles show only the 17-order slice picked by
     * mCheckItemViewListOffset, and right paging checks its size.
     */
    private List<OrderH> mOrderHList;//영수현황
    private List<CheckItemView> mCheckItemViewList;//체크이미지뷰 리스트
    /**
     * A page index, not an item index: offset 2 shows orders 34..50.
     */
    private int mCheckItemViewListOffset;//체크이미지뷰 왼쪽부터 인덱스

    private String mOrderCondition;
    private String mWhereCondition;
    private String mMyorderCondition;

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

    View menuGrpMvLeftBg, menuGrpMvRightBg;

    ListView listviewOrderHold;

    private OrderCheckOrderItemListAdapter mListAdapter;
    /**
     * The one highlighted tile, or null. toggle() is called on it before it is replaced or
     * cleared, so only one tile stays highlighted.
     */
    private CheckItemView mCurrentSelectedCheckItem;

    public void setOnSelectClickListener(ICallback<OrderH> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"onCreate() Invoked");
        // Style 0 keeps the normal dialog frame, and the theme makes it full screen with no title
        // bar.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onResume() Invoked");
    }

    /**
     * Must run after the view exists, because it reads getView() and btnMyOrder. Placeholder ids
     * are looked up by name in the package, and a missing placeholder is skipped without adding a
     * tile.
     */
    public void init() {
        Log.d(TAG,"Init() Invoked");
        mOrderBL = OrderBL.getInstance();
        mCheckItemViewList = new ArrayList<>();
        mListAdapter = new OrderCheckOrderItemListAdapter(getActivity());
        for (int i = 0; i < CHECK_ITEM_VIEW_COUNT; i++) {
            String llID = "checkItem_" + i;
            int resourceID = getResources().getIdentifier(llID, "id", "com.norretix.pos");
            LinearLayout ll = (LinearLayout) getView().findViewById(resourceID);
            if (ll != null) {
                CheckItemView checkItemView = CheckItemView_.build(getActivity());
                checkItemView.toggleLayout();
                checkItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the old highlight first. Tapping the already selected tile
                        // toggles it off and on again, so it stays selected and its items are
                        // reloaded.
                        if(mCurrentSelectedCheckItem != null){
                            mCurrentSelectedCheckItem.toggle();
                            clearOrderItemList();
                        }
                        mCurrentSelectedCheckItem = checkItemView;//checkItemView 를 선택한 경우.. 왼쪽 리스트에 정보 show
                        checkItemView.toggle();
                        setOrderItemList();
                    }
                });
                ll.addView(checkItemView);
                mCheckItemViewList.add(checkItemView);

            }
        }

        initLang();

        // Starts from blank tiles and an empty item list before the first query fills them.
        clearCheckItemViews();
        clearOrderItemList();

        mCheckItemViewListOffset = 0;
        mMyorderCondition = "";

        mOrderCondition = "_ID";

        // Stored and combined with mMyorderCondition into the query condition in
        // reqCheckItemList.
        mWhereCondition = "BUSI_SECTION = 'BS101' OR BUSI_SECTION = 'BS102' OR  BUSI_SECTION = 'BS103' OR BUSI_SECTION = 'BS104' ";
        btnMyOrder.setChecked(false);

        // In the subclass this runs on a background thread, and the drawing is posted back to the
        // UI thread.
        reqCheckItemList();

    }

    private void clearOrderItemList(){
        //클리어 오더아이템리스트
        if (mListAdapter != null) {
            // A null list is allowed here: getCount returns 0 for it, so the list shows empty.
            mListAdapter.setItems(null);
            mListAdapter.notifyDataSetChanged();
        }
    }

    private void clearCheckItemViews() {

        if (mCurrentSelectedCheckItem != null) {
            mCurrentSelectedCheckItem.toggle();//하이라이트 해제
            mCurrentSelectedCheckItem = null; //선택된 체크아이템 null
        }

        if (mCheckItemViewList != null) {
            for (CheckItemView checkItemView : mCheckItemViewList) {
                // Passing null blanks the tile, so tiles past the end of the current page show
                // nothing.
                checkItemView.setCheckInfoByOrderH(null);
            }
        }
    }

    //왼쪽 오더리스트 선택되면 나오는 오른쪽리스트 데이터
    private void setOrderItemList() {


        try {
            if (mCurrentSelectedCheckItem != null) {

                OrderH orderH = mCurrentSelectedCheckItem.getOrderH();
                if (orderH != null) {

                    OrderCheck orderCheck = new OrderCheck(orderH);

                    //체크뷰홀더에 orderItem List 세팅
                    orderCheck.setCurrentOrderItemList();
                    // Copies the items into a new list, so the adapter does not keep OrderCheck's
                    // own list.
                    List<OrderItem> orderItemList = new ArrayList<OrderItem>();
                    orderItemList.addAll(orderCheck.getCurrentOrderItemList());

                    mListAdapter.setItems(orderItemList);
                    // set adapter
                    listviewOrderHold.setAdapter(mListAdapter);
                    mListAdapter.notifyDataSetChanged();

                    Log.d(TAG, "orderItemList size " + orderItemList.size());
                    Log.d(TAG, "mCurrentSelectedCheckItem id = " + mCurrentSelectedCheckItem.getOrderH().get_id());

                }
            }else{

                clearOrderItemList();
            }
        } catch (Exception e) {
            // A failure while loading is only logged, and the list keeps whatever it showed
            // before.
            LogHelper.exception(e);
        }
    }

    /**
     * Single click handler for the buttons and arrows that the subclass binds. Any exception is
     * logged rather than thrown.
     */
    public void onClickButtons(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnOrderHoldExit:
                    dismiss();
                    break;
                case R.id.btnCancel://전체취소 버튼

                    if (mCurrentSelectedCheckItem != null) {
                        // Voids the order by its id, then drops the selection and re-queries from
                        // the first page.
                        mOrderBL.voidOrderAll(mCurrentSelectedCheckItem.getOrderH().get_id());
                        mCurrentSelectedCheckItem.toggle();//하이라이트 해제
                        mCurrentSelectedCheckItem = null;//왼쪽 리스트 오른쪽 리스트 클리어
                        mCheckItemViewListOffset = 0;//오프셋초기화
                        reqCheckItemList();
                    }
                    break;
                case R.id.btnMoveUp:
                    // Scrolls one row above the first visible row. At row 0 it stays at 0.
                    int pos1 = listviewOrderHold.getFirstVisiblePosition();
                    if(pos1 != 0 ) pos1 -=1;
                    listviewOrderHold.smoothScrollToPosition(pos1);
                    break;
                case R.id.btnMoveDown:
                    int pos2 = listviewOrderHold.getLastVisiblePosition();
                    // Scrolls one row past the last visible row: with rows 0-9 showing, it scrolls
                    // to row 10.
                    pos2 +=1;
                    listviewOrderHold.smoothScrollToPosition(pos2);
                    break;
                case R.id.btnSelect:
                    if (callback != null) {
                        if (mCurrentSelectedCheckItem != null) {
                            OrderH orderH = mCurrentSelectedCheckItem.getOrderH();
                            callback.call(orderH);
                            dismiss();
                        }
                    }
                    break;

                case R.id.checkitemMvLeft: //영수 리스트 왼쪽으로
                    // Left paging stops at page 0.
                    if (mCheckItemViewListOffset > 0) {
                        mCheckItemViewListOffset--;
                        reqCheckItemList();
                    }
                    break;
                case R.id.checkitemMvRight://영수 리스트 오른쪽으로

                    if(mOrderHList!=null) {
                        // Moves right only when the next page would hold an order. With 40 orders
                        // at offset 1, 34 < 40, so it moves to page 2 (orders 34-39). At offset 2,
                        // 51 >= 40, so it stays.
                        if(((mCheckItemViewListOffset+1)* CHECK_ITEM_VIEW_COUNT) < mOrderHList.size()){
                            mCheckItemViewListOffset++;
                            reqCheckItemList();
                        }
                    }

                    // The selection and item list are cleared even when the page did not change.
                    if(mCurrentSelectedCheckItem != null){
                        mCurrentSelectedCheckItem.toggle();//하이라이트 해제
                        mCurrentSelectedCheckItem = null;//왼쪽 리스트 오른쪽 리스트 클리어
                    }

                    clearOrderItemList();
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    public void onClickCheckMyOrder(View v) { //나의 오더 보기 여부

        // Changing the filter always goes back to the first page, because the old offset may be
        // past the end of the new result.
        mCheckItemViewListOffset =0;//오프셋초기화

        // The checkbox is flipped by hand here, because the click lands on its llmyOrder
        // container.
        if(btnMyOrder.isChecked()){
            btnMyOrder.setChecked(false);
            mMyorderCondition = "" ;
        }else{
            // Logged with mWhereCondition; the query takes the employee code as a parameter.
            mMyorderCondition = " and ORDER_EMP = '" + Configs.getEmpCode() + "' ";
            btnMyOrder.setChecked(true);
        }

        reqCheckItemList();

    }

    private void initLang(){
        LanguageUtil li = LanguageUtil.getInstance();

        // Sets localized text on the titles and buttons through LanguageUtil, by numeric text id.
        li.initViewLang(
                new LangItem(btnTxt, 1557), //1557	我的订单
                new LangItem(tvTitle_OrderItemMenu, 1700),
                new LangItem(tvTitle_OrderItemQty, 1344),//수량
                new LangItem(tvTitle_OrderItemAmount, 1523),
                new LangItem(btnCancel, 1100),//전체취소
                new LangItem(btnSelect, 1125),//선택
                new LangItem(orderHoldTitle, 5320));
    }

    //체크 아이템 뷰(영수) 리스트 생성
    public void reqCheckItemList(){

        try{
            // This text is only built for the log line. The query itself uses wCondition.
            String whereCondition = "and " + mWhereCondition + mMyorderCondition + "order by " + mOrderCondition;
            // The section ORs are wrapped in parentheses, so the employee filter applies to all
            // four sections. The employee code is passed as a bound parameter.
            WhereCondition wCondition = mMyorderCondition.isEmpty()
                    ? new WhereCondition.StringCondition("(" + mWhereCondition + ")")
                    : new WhereCondition.StringCondition("(" + mWhereCondition + ") and ORDER_EMP = ?", Configs.getEmpCode());

            whereCondition.concat(whereCondition);
            Log.d(TAG,"whereCondition = " + whereCondition);

            List<OrderH> orderHList = mOrderBL.getHoldOrderListByConditions(wCondition);
            drawOrderCheckList(orderHList);
        }catch(Exception ex){
            LogHelper.exception(ex);
        }
    }

    //현재 오프셋에 해당하는 체크아이템 뷰(영수) 리스트 표시
    public void drawOrderCheckList(List<OrderH> orderHList) {

        // Kept so right paging can compare the page bounds against the result size.
        mOrderHList = orderHList;

        if (mCurrentSelectedCheckItem != null) {
            mCurrentSelectedCheckItem.toggle();//하이라이트 해제
            mCurrentSelectedCheckItem = null;//왼쪽 리스트 오른쪽 리스트 클리어
        }

        clearCheckItemViews();
        clearOrderItemList();

        if (mOrderHList != null && mOrderHList.size() > 0) {
            Log.d(TAG, "mOrderHList size " + mOrderHList.size());

            int startItemIndex;
            int endItemIndex;

            if (mCheckItemViewList != null) {

                // With 40 orders at offset 2: start is 34, and the end is capped from 51 to 40, so
                // tiles 0-5 are filled and the rest stay blank.
                startItemIndex = mCheckItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
                if (startItemIndex + CHECK_ITEM_VIEW_COUNT > mOrderHList.size()) {
                    endItemIndex = mOrderHList.size();
                } else {
                    endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT;
                }

                Log.d(TAG,"startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);
                // When the offset points past the result (start >= size), no tile is filled.
                if (startItemIndex < endItemIndex) {
                    int j = 0;
                    for (int i = startItemIndex; i < endItemIndex; i++) {
                        CheckItemView checkItem = mCheckItemViewList.get(j);
                        checkItem.setCheckInfoByOrderH(mOrderHList.get(i),mOrderBL);
                        j++;
                    }
                }

            }
        }

    }


    /**
     * Backs the item ListView. It keeps the list reference given to setItems, which may be null.
     * Callers must call notifyDataSetChanged themselves.
     */
    public class OrderCheckOrderItemListAdapter extends BaseAdapter {

        static final String TAG = "OrderCheckOrderItemListAdapter";
        List<OrderItem> mOrderItems;
        Context mContext;
        LayoutInflater mInflater;

        public OrderCheckOrderItemListAdapter(Context context) {
            mContext = context;
            // The context must be an Activity, because the inflater is taken from it by a cast.
            mInflater = ((Activity) context).getLayoutInflater();
            mOrderItems = new ArrayList<OrderItem>();
        }

        public OrderCheckOrderItemListAdapter(Context context, List<OrderItem> saleItems) {
            mContext = context;
            mInflater = ((Activity) context).getLayoutInflater();
            mOrderItems = saleItems;
        }


        public void setItems(List<OrderItem> orderItems) {
            mOrderItems = orderItems;
        }

        public void addItem(OrderItem OrderItem) {
            mOrderItems.add(OrderItem);
        }

        public int getCount() {

            return mOrderItems != null ? mOrderItems.size() : 0;
        }

        public OrderItem getItem(int idx) {
            return mOrderItems != null ? mOrderItems.get(idx) : null;
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            HoldItemView orderItemView;
            try {
                // Reuses the recycled row when one is given. Otherwise it builds a new
                // HoldItemView.
                if (convertView == null) {
                    orderItemView = HoldItemView_.build(mContext);
                } else {
                    orderItemView = (HoldItemView) convertView;
                }

                // Each row hides the unit price and gets a transparent background, whether it is
                // new or reused.
                orderItemView.getOrderUnitPrice().setVisibility(View.GONE);
                orderItemView.init(getItem(position), position);

                orderItemView.setBackgroundResource(android.R.color.transparent);
                return orderItemView;
            } catch (Exception e) {
                LogHelper.exception(e);
                return null;
            }
        }
    }
}

/*
 * Splits the items of one stored order into several new checks and saves the result. refresh reads
 * the order ids from a Bundle and loads the order's current items through OrderBL into
 * mOrderItemList, which is shown in fixed slots, 13 per page. New checks live in
 * mSplitNewCheckList and are grouped 4 per page into mSplitPageViewList for the ViewPager adapter.
 * Tapping a check selects it; tapping a main-list item then moves the item, or part of its
 * quantity, into that check together with its related cancel items. OK writes the remaining items
 * back to the original order and each non-empty check as a new order, then returns to the order
 * screen. init must run after the views exist and before refresh, and every redraw reads the
 * shared lists and the current selection.
 */
package com.norretix.pos.order;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.us.OrderBL;
import com.norretix.pos.view.CustomViewPager;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment_;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.OrderCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EFragment(R.layout.fragment_order_popup_split)
public class OrderSplitFragment extends Fragment {
    private static final String TAG = OrderSplitFragment.class.getSimpleName() ;

    // View of XML
    @ViewById(R.id.recall_title) public TextView recall_title;
    @ViewById(R.id.recall_menubtn_label) public TextView recall_menubtn_label;
    @ViewById(R.id.tv_split_check_no) public TextView tv_split_check_no;
    @ViewById(R.id.tv_split_order_cnt) public TextView tv_split_order_cnt;
    @ViewById(R.id.vpNewCheckPageList) public CustomViewPager vpNewCheckPageList;
    @ViewById(R.id.btnAdd) public Button btnAdd;
    @ViewById(R.id.btnItemSplit) public Button btnItemSplit;
    @ViewById(R.id.btnOK) public Button btnOK;
    @ViewById(R.id.btnUndoChanges) public Button btnUndoChanges;
    @ViewById(R.id.progressLayout) public RelativeLayout progressLayout;


    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile OrderSplitFragment singleton = null;

    // define member fiellds
    Context mContext;

    private OrderBL mOrderBL;
    private List<OrderItem> mOrderItemList;
    private OrderCheck mOrderCheck;

    /**
     * Number of new-check views on one ViewPager page; reallocNewCheckViews starts a new OnePage
     * after this many checks.
     */
    private static final int CHECK_VIEW_COUNT               = 4 ;
    /**
     * Number of fixed item slots in the main list, and also the page size used with
     * mainOrderItemViewListOffset.
     */
    private static final int CHECK_ITEM_VIEW_COUNT         = 13;
    /**
     * Page count returned by the adapter's getCount; only reallocNewCheckViews updates it.
     */
    public  int mPageViewSize ;

    /**
     * Page index into mOrderItemList rather than an item index: the first visible item is offset *
     * 13.
     */
    private int mainOrderItemViewListOffset;
    /**
     * Slot views built once in initialOrderItemViewList and refilled on every redraw.
     */
    private List<OrderSplitOrderItemView> mMainOrderItemViewList;


    // fields for viewpager
    private ArrayList<OnePage> mSplitPageViewList;
    /**
     * mSplitPageViewList is derived from this list by reallocNewCheckViews, which only appends, so
     * callers clear the page list before rebuilding.
     */
    private ArrayList<NewCheckItem> mSplitNewCheckList ;
    public NewCheckViewPagerAdapter mCheckViewPageAdapter;

    /**
     * Target check for item moves; while it is null, tapping a main-list item shows a toast
     * instead of moving anything.
     */
    private OrderSplitNewCheckView mCurrentSelectedCheckView;
    String orderHId ;
    String tabCode ;
    String busiSection ;

    DefaultApp mDefaultApp;
    NetManager netManager;

    /**
     * Runs saveSplitCheckList when invoked and ignores the string argument.
     */
    ICallback<String> splitSaveCallback = new ICallback<String>() {
        @Override
        public void call(String s) throws Exception {
            saveSplitCheckList();
        }
    };

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from both building one.
     */
    public static OrderSplitFragment getInstance() {
        if (singleton == null) {
            synchronized (OrderSplitFragment.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = OrderSplitFragment_.builder().build();
                }
            }
        }
        return singleton;
    }

    @AfterViews
    public void init() {
        Log.d(TAG, "@AfterViews init()  ");
        // The application context outlives the activity and is what the pager adapter receives.
        mContext = getActivity().getApplicationContext() ;
        mOrderBL =  OrderBL.getInstance();
        mMainOrderItemViewList = new ArrayList<OrderSplitOrderItemView>();

        mSplitPageViewList = new ArrayList<OnePage>();
        mSplitNewCheckList = new ArrayList<NewCheckItem>();

        mCheckViewPageAdapter = new NewCheckViewPagerAdapter(mContext);
        vpNewCheckPageList.setAdapter(mCheckViewPageAdapter);
        // With paging turned off on the pager, pages change through setCurrentItem in
        // moveCheckViewPage and addNewCheckEmptyItem.
        vpNewCheckPageList.setPagingEnabled(false);

        // Uses getView(), so it can only run after the layout is inflated, which is why it lives
        // in the @AfterViews method.
        initialOrderItemViewList();
        initLang();
    }

    public void refresh(Bundle bundle) {
        ActivityUtil.getInstance().printActivityName(TAG);
        // get orderH info
        tabCode = bundle.getString("tabCode");
        orderHId = bundle.getString("orderHId");
        // busiSection falls back to "BS102" when the bundle has no such key; tabCode and orderHId
        // fall back to null.
        busiSection = bundle.getString("busiSection", "BS102");

        Log.d(TAG, "-----------------------------------------------------");
        Log.d(TAG, "tabCode ::: " + tabCode);
        Log.d(TAG, "orderHId ::: " + orderHId);
        Log.d(TAG, "busiSection ::: " + busiSection);
        Log.d(TAG, "-----------------------------------------------------");

        getOrderItemsData();
    }

    /**
     * Resets paging, the loaded check and the selection, reloads the order, then redraws the main
     * list, resets the new checks to one empty check, and fills the header.
     */
    public void getOrderItemsData(){

        mainOrderItemViewListOffset = 0;
        mOrderCheck = null;
        mCurrentSelectedCheckView = null;

        // mOrderItemList is only replaced when an order is found, so with an empty id or a failed
        // load the previously held list is drawn again.
        if(!StringUtils.isEmpty(orderHId)) {
            try {
                mOrderCheck = mOrderBL.getOrderByOrderHId(orderHId);
                if(mOrderCheck != null) {
                    // The current item list is set up on the check before being read, in the same
                    // order as in doItemSplit.
                    mOrderCheck.setCurrentOrderItemList();
                    mOrderItemList = mOrderCheck.getCurrentOrderItemList();

                    if(mOrderItemList != null) {
                        Log.d(TAG, "getOrderItemsData() mOrderItemList.size  = " + mOrderItemList.size());
                    }
                }
            }catch (Exception e){

                // Load failures are only printed; the redraws below still run with whatever state
                // is left.
                e.printStackTrace();

            }
        }
        drawMainOrderItemList();
        drawNewOrderCheckViewPager();
        setTextOrderInfo();
    }

    public void setTextOrderInfo(){
        // The header is filled only when both the check and its item list are loaded; otherwise
        // the old text stays.
        if(mOrderCheck != null && mOrderItemList != null) {
            tv_split_check_no.setText(mOrderCheck.getOrderH().get_id());
            tv_split_order_cnt.setText("Menu total : " + mOrderItemList.size());
        }
    }

    /**
     * Looks up the containers sp_orderItem_0 to sp_orderItem_12 by resource name in package
     * com.norretix.pos and puts one item view in each; a name that resolves to no view is skipped,
     * so no slot is added for it.
     */
    private void initialOrderItemViewList() {

        OrderSplitOrderItemView tmpOrderItem = null;
        LinearLayout tmpCheckItem = null;

        // loop from main view's sp_orderItem_x
        for(int count = 0; count < CHECK_ITEM_VIEW_COUNT; count++) {
            String VESSEL_ID = "sp_orderItem_"+count;
            int resourceId = getResources().getIdentifier(VESSEL_ID, "id", "com.norretix.pos");
            tmpCheckItem = (LinearLayout)getView().findViewById(resourceId);

            Log.d(TAG, "Init() count = "+ count+ "/"+resourceId);
            if(tmpCheckItem != null) {
                Log.d(TAG, "Init() resourceID found = "+ resourceId);

                tmpOrderItem = OrderSplitOrderItemView_.build(getActivity());
                tmpOrderItem.toggleLayout();

                tmpCheckItem.addView(tmpOrderItem);
                mMainOrderItemViewList.add(tmpOrderItem);

            }
        }
    }

    /**
     * Blanks every slot, then fills slots from the page chosen by mainOrderItemViewListOffset; for
     * example, with 20 items and offset 1, start is 13 and end is capped from 26 to 20, so slots 0
     * to 6 are filled and slots 7 to 12 stay blank.
     */
    public void drawMainOrderItemList() {

        clearMainOrderItemViews();
        int orderItemListSize ;

        if(mOrderItemList != null && mOrderItemList.size() > 0) {
            orderItemListSize = mOrderItemList.size();
            Log.d(TAG, "drawMainOrderItemList mOrderItemList size = " + orderItemListSize);

       if(mMainOrderItemViewList != null) {
            OrderSplitOrderItemView tmpCheckView;

            int startItemIndex = mainOrderItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
            int endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT;

            if (endItemIndex > mOrderItemList.size()) {
                endItemIndex = mOrderItemList.size();
            }

           Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" +endItemIndex);
            int targetIndex = 0;
            if(startItemIndex < endItemIndex) {

                // for loop starts
                for(int idx = startItemIndex; idx < endItemIndex; idx++) {

                    tmpCheckView = mMainOrderItemViewList.get(targetIndex);
                    tmpCheckView.setCheckInfoByOrderItem(mOrderItemList.get(idx));

                    final OrderSplitOrderItemView itemView = tmpCheckView;
                    // The click handler keeps the list index from draw time; each move redraws the
                    // list and replaces every listener, so indexes stay in step with
                    // mOrderItemList.
                    final int itemIdx = idx;
                    tmpCheckView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            boolean findBrotherItem = false;
                            // A tap does nothing when just one item is left in the main list or
                            // when the captured index is past the end of the list.
                            if(mOrderItemList.size() != 1  && itemIdx < mOrderItemList.size()) {
                                Log.d(TAG, "OrderSplitOrderItemView onClick() ");

                                if(mCurrentSelectedCheckView != null) {

                                    OrderItem item = mOrderItemList.get(itemIdx);
                                    // findItemList is a shared field, cleared per tap, that
                                    // collects the items to move along with the tapped one; count
                                    // counts the other items that are not related.
                                    findItemList.clear();

                                    int count = 0;
                                    int totalCnt = mOrderItemList.size();
                                    // For an item without cancelSno, the related items are those
                                    // whose cancelSno equals its sno, and finding any sets
                                    // findBrotherItem.
                                    if(item.getCancelSno()==null){
                                        for(int idx=0; idx<totalCnt; idx++){
                                            OrderItem checkItem = mOrderItemList.get(idx);
                                            if(!item.get_id().equals(checkItem.get_id())){
                                                if(checkItem.getCancelSno() != null && checkItem.getCancelSno().equals(item.getSno())){
                                                    findItemList.add(checkItem);
                                                    findBrotherItem = true;
                                                }else{
                                                    count++;
                                                }
                                            }
                                        }
                                    }else{
                                        // For an item with cancelSno, the related items are the
                                        // one whose sno matches that cancelSno and any other item
                                        // with the same cancelSno; findBrotherItem stays false on
                                        // this path.
                                        for(int idx=0; idx<totalCnt; idx++){
                                            OrderItem checkItem = mOrderItemList.get(idx);
                                            if(!item.get_id().equals(checkItem.get_id())){
                                                if(item.getCancelSno().equals(checkItem.getSno()) || (checkItem.getCancelSno()!=null && item.getCancelSno().equals(checkItem.getCancelSno()))){
                                                    findItemList.add(checkItem);
                                                }else{
                                                    count++;
                                                }
                                            }
                                        }
                                    }

                                    // When count is 0, every other item is related to the tapped
                                    // one, so moving them would empty the main list; the tap is
                                    // ignored.
                                    if(count == 0) return;

                                    final double itemQty = itemView.getmOrderItem().getQty();
                                    // The quantity dialog opens only for quantities above 1 with
                                    // no brother items found; otherwise the whole item moves at
                                    // once below.
                                    if(itemQty > 1 && !findBrotherItem) {
                                        changeQtyDlg = ChangeQtyDlgFragment_.builder().build();
                                        changeQtyDlg.show(getFragmentManager(), "CHANGE_QTY_TAG");
                                        // The dialog receives the item's full quantity as its
                                        // maximum.
                                        changeQtyDlg.setMaxQty(itemQty);
                                        changeQtyDlg.setCallback(new ICallback<Double>() {
                                            @Override
                                            public void call(Double qty) throws Exception {

                                                // A non-positive answer neither moves anything nor
                                                // dismisses the dialog.
                                                if(qty > 0) {
                                                    mCurrentSelectedOrderItemView = itemView;

                                                    // Partial move: with itemQty 5 and qty 2, the
                                                    // main-list entry keeps 3 and a copy holding 2 is
                                                    // merged into the selected check.
                                                    if(itemQty > qty) {
                                                        OrderItem src = mOrderItemList.get(itemIdx);
                                                        OrderItem target = src.copy();

                                                        src.setQty(itemQty - qty);
                                                        target.setQty(qty);

                                                        drawMainOrderItemList();


                                                        mCurrentSelectedCheckView.mergeOrderItem(target);
                                                        mCurrentSelectedCheckView.moveOrderItemListOffset();
                                                        mCurrentSelectedCheckView.drawOrderItems();

                                                    } else if(itemQty == qty) {
                                                        OrderItem item = mOrderItemList.remove(itemIdx);
                                                        mCurrentSelectedCheckView.mergeOrderItem(item);

                                                        moveItemWithRelatedItem(findItemList);
                                                        drawMainOrderItemList();

                                                        mCurrentSelectedCheckView.moveOrderItemListOffset();
                                                        mCurrentSelectedCheckView.drawOrderItems();
                                                    }

                                                    changeQtyDlg.dismiss();
                                                }
                                            }
                                        });
                                        // Returning here keeps the immediate move below from
                                        // running while the dialog is still open.
                                        return;
                                    }

                                    // For a positive quantity, the item is removed by index before
                                    // its related items are removed by object. For a zero or
                                    // negative quantity, the related items are removed first, and
                                    // the item is then removed by object, because the stored index
                                    // may no longer be right after those removals.
                                    if(item.getQty() > 0) {
                                        OrderItem reciveItem = mOrderItemList.remove(itemIdx);
                                        mCurrentSelectedCheckView.mergeOrderItem(reciveItem);
                                        moveItemWithRelatedItem(findItemList);
                                    }else{
                                        moveItemWithRelatedItem(findItemList);
                                        mCurrentSelectedCheckView.mergeOrderItem(item);
                                        mOrderItemList.remove(item);
                                    }

                                    drawMainOrderItemList();

                                    // The check view is moved to its last page and redrawn so the
                                    // item just added is visible.
                                    mCurrentSelectedCheckView.moveOrderItemListOffset();
                                    mCurrentSelectedCheckView.drawOrderItems();

                                } else {
                                    String strTmp = LanguageUtil.getInstance().get(6462);
                                    // Message shown when an item is tapped while no check is
                                    // selected.
                                    CToast.show(getActivity().getApplicationContext(), strTmp, Toast.LENGTH_SHORT);
                                }
                            }
                        }// for click callback

                    } );

                    targetIndex += 1;
                } // (for(int idx = startItemIndex; idx < endItemIndex; idx++) {
            }
        }//(mMainOrderItemViewList != null) {
        }

        Log.d(TAG, "drawMainOrderItemList Finished ");
    }

    /**
     * Related items for the latest tap; the quantity dialog callback reads it when it fires, so it
     * holds whatever the most recent tap collected.
     */
    ArrayList<OrderItem> findItemList = new ArrayList<>();

    /**
     * Removes every listed item from the main list and hands the whole list to the selected
     * check's list merge.
     */
    private void moveItemWithRelatedItem(ArrayList<OrderItem> itemList){
        if(itemList!=null){
            mOrderItemList.removeAll(itemList);
            mCurrentSelectedCheckView.mergeOrderItem(itemList);
        }

    }

    /**
     * Resets the new checks to a single empty, checked check (the loop body runs once) and
     * rebuilds the pages.
     */
    public void drawNewOrderCheckViewPager() {

        mSplitNewCheckList.clear();
        mSplitPageViewList.clear();

        // init the check list first
        for(int count = 0; count < 1; count++) {
            NewCheckItem item = new NewCheckItem();
            item.setChecked(true);
            mSplitNewCheckList.add(item);
        }

        reallocNewCheckViews();
    }

    /**
     * Renumbers checks by list position and packs them into pages of 4; for example 6 checks give
     * pages [0..3] and [4..5] and mPageViewSize 2, and an empty list gives no pages.
     */
    public void reallocNewCheckViews() {

        NewCheckItem tmpCheckItem ;
        if(mSplitNewCheckList != null) {

            int newCheckListSize = mSplitNewCheckList.size();
            OnePage onePage = null;
            int idx_one_page = 0;

            for(int count = 0; count < newCheckListSize; count++) {

                // The current page is full, so it is stored and a fresh page is started for this
                // check.
                if(idx_one_page >= CHECK_VIEW_COUNT) {
                    mSplitPageViewList.add(onePage);

                    onePage = null;
                    idx_one_page = 0;
                }

                if(onePage == null) {
                    onePage = new OnePage();
                }

                tmpCheckItem = mSplitNewCheckList.get(count);
                // number each check by its position in the list
                tmpCheckItem.setCheckIndex(count);
                onePage.addData(tmpCheckItem);

                // add last page onePage
                if(count == (newCheckListSize - 1)) {
                    mSplitPageViewList.add(onePage);
                }

                idx_one_page++;
            }
            mPageViewSize = mSplitPageViewList.size() ;
        }

        Log.d(TAG, "mSplitPageViewList size = " + mSplitPageViewList.size());

        // notify data set changed since altered data
        mCheckViewPageAdapter.notifyDataSetChanged();
    }

    /**
     * Clears each slot's item and removes its click listener, so blank slots neither show old data
     * nor react to taps.
     */
    public void clearMainOrderItemViews() {

        if(mMainOrderItemViewList != null) {

            OrderSplitOrderItemView tmpCheckView;
            for (OrderSplitOrderItemView splitMainOrderItemView : mMainOrderItemViewList) {
                tmpCheckView = splitMainOrderItemView;
                tmpCheckView.setCheckInfoByOrderItem(null);
                tmpCheckView.setOnClickListener(null);
            }
        }
    }

    /**
     * Appends an empty checked check at once, but deselects the current check and rebuilds the
     * pages 10 ms later on the UI thread; the page list stays empty in between.
     */
    public void addNewCheckEmptyItem(){

        // should change the data to re alloc!
        mSplitPageViewList.clear();

        // to draw last page, increasing size of mSplitPageViewList
        NewCheckItem tmpItem = new NewCheckItem();
        tmpItem.setChecked(true);
        mSplitNewCheckList.add(tmpItem);

        tv_split_check_no.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mCurrentSelectedCheckView != null) {
                    mCurrentSelectedCheckView.toggle();
                    mCurrentSelectedCheckView = null;
                }

                reallocNewCheckViews();
                // The index passed is one past the last page, and ViewPager clamps it, so the
                // pager lands on the last page, where the new check is.
                vpNewCheckPageList.setCurrentItem(mSplitPageViewList.size(),false);
            }
        }, 10);
    }

    /* click callback for paging the main order item list */
    @Click({R.id.checkitemMvLeft, R.id.checkitemMvRight})
    public void onClickItemListButtons(View view){

        switch(view.getId()) {
            case R.id.checkitemMvRight:
                if(mOrderItemList != null) {
                    // Moves right only when the next page has at least one item; for example, with
                    // 26 items at offset 1, 2 * 13 = 26 is not below 26, so the offset stays at 1.
                    if (((mainOrderItemViewListOffset + 1) * CHECK_ITEM_VIEW_COUNT) < mOrderItemList.size()) {
                        mainOrderItemViewListOffset++;
                        drawMainOrderItemList();
                    }
                }
                break;

            case R.id.checkitemMvLeft:
                // Offset never goes below the first page.
                if(mainOrderItemViewListOffset > 0) {
                    mainOrderItemViewListOffset--;
                    drawMainOrderItemList();
                }
                break;

            default:
                break;
        }
    }

    /*
    *  add check, item split, undo changes, ok, exit ( go to main page )
    *
    *  view.getId() == R.id.btnMoveLeft || view.getId() == R.id.btnMoveRight : Control Page number
    *
    * */

    @Click({
            R.id.btnAdd, R.id.btnMoveLeft, R.id.btnMoveRight, R.id.split_exitBtn,
            R.id.btnOK, R.id.btnUndoChanges, R.id.btnItemSplit
    })
    public void onClickRightButtons(View view){

        // Ignores the tap when CommonUtil reports a double click.
        if (CommonUtil.isDoubleClick()) return;

        switch (view.getId()){
            case R.id.btnAdd:
                showProgress();
                addNewCheckEmptyItem();
                hideProgress();
                break;

            case R.id.btnItemSplit:
                showProgress();
                // doItemSplit calls hideProgress itself when it finishes.
                doItemSplit();
                break;

            case R.id.btnMoveLeft:
                moveCheckViewPage(R.id.btnMoveLeft);
                break;

            case R.id.btnMoveRight:
                moveCheckViewPage(R.id.btnMoveRight);
                break;

            case R.id.btnOK: // save
                // Split Order Save Logic
                // 1. main view's item allocation -> send save data ( update order )
                // 2. save newly created check view.

                // save only when some new check holds items
                boolean isShouldSave = false;
                int index = 0;
                // Saving happens only when at least one new check holds items; with all checks
                // empty, OK does nothing.
                for (index = 0; index < mSplitNewCheckList.size(); ++index) {
                    if(mSplitNewCheckList.get(index).getItem().size()>0){
                        isShouldSave = true;
                        break;
                    }
                }

                if(isShouldSave) {
                    // In POS mode "PK101" the save goes to reqSaveSplitCheckList instead, and
                    // showProgress is skipped.
                    if("PK101".equals(Configs.getPosMode())) {
                        reqSaveSplitCheckList();
                        return;
                    }
                    showProgress();
                    saveSplitCheckList();
                }
                break;

            case R.id.btnUndoChanges:
                        showProgress();
                        // Undo reloads the order from OrderBL, dropping all moves made in memory
                        // and resetting the checks to one empty check.
                        getOrderItemsData();
                        hideProgress();
                break;

            case R.id.split_exitBtn:
                // Exit returns to the order screen without saving.
                moveOrderFragmentWithCheckInfo();
                break;

            default:
                break;
        }
    }
    /**
     * Runs 30 ms later on the pager's thread; moves one page left or right and does nothing past
     * either end.
     */
    public void moveCheckViewPage(final int resId) {

        vpNewCheckPageList.postDelayed(new Runnable() {
            @Override
            public void run() {

                int currentIndex;
                if(resId == R.id.btnMoveLeft) {

                    currentIndex = vpNewCheckPageList.getCurrentItem()-1;
                    if(currentIndex >= 0) {
                        vpNewCheckPageList.setCurrentItem(currentIndex, false);
                    }

                } else if(resId == R.id.btnMoveRight) {

                    currentIndex = vpNewCheckPageList.getCurrentItem()+1;
                    if(currentIndex < mSplitPageViewList.size()) {
                        vpNewCheckPageList.setCurrentItem(currentIndex, false);
                    }
                }
            }
        }, 30);
    }

    /**
     * Saves the items left in the main list as the original order's items first, then builds one
     * OrderCheck per non-empty new check on the same OrderH and saves them together; any exception
     * shows a toast and keeps the user on this screen, and success returns to the order screen.
     */
    public void saveSplitCheckList() {

        if(mOrderCheck == null || mOrderItemList == null) {
            return;
        }

        try {

            mOrderCheck.setCurrentOrderItem(mOrderItemList);
            mOrderBL.saveOrder(mOrderCheck,false);

            OrderCheck newCheckData;
            ArrayList<OrderItem> newCheckOrderItem;
            ArrayList<OrderCheck> orderCheckArr = new ArrayList<OrderCheck>();

            for (int count = 0; count< mSplitNewCheckList.size(); count++) {

                newCheckOrderItem  = mSplitNewCheckList.get(count).getItem();
                if(newCheckOrderItem.size() > 0) {
                    // Each new check shares the original check's OrderH and carries only its own
                    // items.
                    newCheckData = new OrderCheck(mOrderCheck.getOrderH());
                    newCheckData.setNewOrderItem(newCheckOrderItem);
                    orderCheckArr.add(newCheckData);
                }
            }

            if(orderCheckArr.size() > 0 ) {
                mOrderBL.saveOrderByOrderCheckList(orderCheckArr);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            hideProgress();
            CToast.show(getActivity().getApplicationContext(), LanguageUtil.getInstance().get(1309), Toast.LENGTH_SHORT);
            return;
        }

        moveOrderFragmentWithCheckInfo();
    }

    /**
     * Passes back the same three keys that refresh reads, then blanks the main slots and resets
     * the checks so that the next visit starts clean.
     */
    public void moveOrderFragmentWithCheckInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("orderHId", orderHId);
        bundle.putString("tabCode", tabCode);
        bundle.putString("busiSection", busiSection);

        FragmentHelper.getInstance().showOrderBaseFragment(true, bundle);
        hideProgress();

        clearMainOrderItemViews();

        drawNewOrderCheckViewPager();
    }



    /**
     * Item Split.
     * */

    public void doItemSplit() {

        // Reloads the order in the same way as getOrderItemsData but does not redraw; with fewer
        // than two items nothing changes on screen apart from the reset selection.
        mainOrderItemViewListOffset = 0;
        mOrderCheck = null;
        mCurrentSelectedCheckView = null;

        if(!StringUtils.isEmpty(orderHId)) {
            try {
                mOrderCheck = mOrderBL.getOrderByOrderHId(orderHId);
                if(mOrderCheck != null) {
                    mOrderCheck.setCurrentOrderItemList();
                    mOrderItemList = mOrderCheck.getCurrentOrderItemList();
                    if(mOrderItemList != null) {
                        Log.d(TAG, "getOrderItemsData() mOrderItemList.size  = " + mOrderItemList.size());
                    }
                }
            }catch(Exception e) {
                e.printStackTrace();
            }
        }


        if(mOrderItemList != null && mOrderItemList.size() > 1) {

            // add check view for each of order Item.
            drawItemSplitEachCheckList();
        }

        hideProgress();
    }

    /**
     * Builds one check per original item, grouped with the cancel items that point at its sno, and
     * then puts the first group back into the main list.
     */
    public void drawItemSplitEachCheckList() {

        mSplitNewCheckList.clear();
        mSplitPageViewList.clear();

        Map<Integer, ArrayList<OrderItem>> map = new HashMap<>();

        if(mOrderItemList != null && mOrderItemList.size() > 1) {

            // contains  -> individual cancel - > page
            for (int count = 0; count < mOrderItemList.size(); count++) {

                OrderItem item = mOrderItemList.get(count);

                ArrayList<OrderItem> list = new ArrayList<>();
                list.add(item);

                // Only items with a positive quantity and no cancelSno start a group; items with
                // cancelSno can only join a group, and items that neither start nor join one are
                // left out of every group.
                if(item.getQty() > 0 && item.getCancelSno() == null) {

                    for (int index = 0; index < mOrderItemList.size(); index++) {
                        if(mOrderItemList.get(index).getCancelSno() != null){
                            if (item.getSno() == mOrderItemList.get(index).getCancelSno()) {
                                list.add(mOrderItemList.get(index));
                            }
                        }
                    }
                    // Groups are keyed by sno, so a second item with the same sno replaces the
                    // earlier group.
                    map.put(item.getSno(), list);
                }
            }

            // HashMap gives no fixed key order, so the order of the checks need not follow the
            // order of the items.
            for (Integer key : map.keySet()) {
                NewCheckItem newCheckItem = new NewCheckItem();

                newCheckItem.m_arr.addAll( map.get(key) );
                mSplitNewCheckList.add(newCheckItem);

                Log.d(TAG, String.format("\ud0a4 : %s, \uac12 : %s", key, map.get(key)) );
            }

        } else { // only one item is on list.

            NewCheckItem tmpItem = new NewCheckItem();
            tmpItem.setChecked(true);
            mSplitNewCheckList.add(tmpItem);
        }

        // Example: items A (sno 1), B (sno 2) and C (cancelSno 1) give groups [A, C] and [B]; one
        // group becomes the whole main list and the other stays as the first new check, which is
        // marked checked. With no groups at all, the main list is left unchanged.
        if(mSplitNewCheckList.size() > 0) {

            // get first element from mSplitNewCheckList, clear mOrderItemList and set it as new list
            mOrderItemList.clear();
            mOrderItemList.addAll( mSplitNewCheckList.remove(0 ).getItem() );
            if(!mSplitNewCheckList.isEmpty()) {
                mSplitNewCheckList.get(0).setChecked(true);
            }
        }

        // The offset was reset to 0 earlier, so the main list is drawn from its first page.
        drawMainOrderItemList();
        reallocNewCheckViews();

    }

    /** ********************************************************************************
     * ViewPager Adapter Class
     **********************************************************************************/
    private class NewCheckViewPagerAdapter extends PagerAdapter{

        private Context mContext;
        private LayoutInflater mInflater;

        public NewCheckViewPagerAdapter(Context parentContext) {
            this.mContext = parentContext;
            mInflater = LayoutInflater.from(parentContext);
        }

        /**
         * Reports mPageViewSize, so the pager sees new pages only after reallocNewCheckViews has
         * set it and notified.
         */
        public int getCount() {
            return mPageViewSize;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        // New View for viewpage is created and added in this callback!!
        public Object instantiateItem(View pager, final int position) {

            OrderSplitPageView pageView = null;
            OnePage onePage = null;

            if(mSplitPageViewList != null) {

                // Builds one page view from the OnePage at this position and adds it at child
                // index 0.
                onePage = mSplitPageViewList.get(position);
                pageView = OrderSplitPageView.newInstance(getActivity(), onePage);

                pageView.setCheckViewClickListener(new OrderSplitPageView.OnCheckViewClickListener() {
                    @Override
                    public void callbackClick(OrderSplitNewCheckView checkView) {

                        // Single selection: the previous check is toggled off before the tapped
                        // one is toggled on, so tapping the selected check again leaves it
                        // selected.
                        if (mCurrentSelectedCheckView != null) {
                            mCurrentSelectedCheckView.toggle();
                            mCurrentSelectedCheckView = null;
                        }

                        mCurrentSelectedCheckView = checkView;
                        mCurrentSelectedCheckView.toggle();

                        Log.d(TAG, "callbackTouch invked : checkview index = " + checkView.getmNewCheckItem().index);
                    }

                    @Override
                    public void callbackCloseXClick(OrderSplitNewCheckView checkView) {

                        // Closing is refused while only one check is left; otherwise its items go
                        // back to the main list, merging quantities with entries that share an id.
                        if (mSplitNewCheckList.size() > 1) {

                            if (mCurrentSelectedCheckView != null) {
                                mCurrentSelectedCheckView.toggle();
                                mCurrentSelectedCheckView = null;
                            }

                            ArrayList<OrderItem> itemArr;
                            itemArr = checkView.getmNewCheckItem().getItem();

                            if (itemArr != null && itemArr.size() > 0) {

                                int size = itemArr.size();
                                for (int count = 0; count < size; count++) {
                                    mergeOrderItem(itemArr.get(count));
                                }
                            }

                            // The page list must be emptied before the check is removed and
                            // reallocNewCheckViews rebuilds it.
                            mSplitPageViewList.clear();
                            mSplitNewCheckList.remove(checkView.getmNewCheckItem());

                            // notify data set changed since altered data
                            reallocNewCheckViews();
                            drawMainOrderItemList();
                        }
                    }
                });



                // Every page shares one listener that returns items from checks to the main list.
                pageView.setNewOrderItemClickListener(newOrderItemClickListener);

                pageView.drawCheckViews();

                // add View
                ((ViewPager)pager).addView(pageView, 0);
            }

            Log.d(TAG, "instantiateItem() position = " + position);
            return pageView;
        }

        @Override
        public void destroyItem(View pager, int position, Object view) {
            ((ViewPager)pager).removeView((View)view);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marking every page as changed makes notifyDataSetChanged destroy and rebuild all
            // page views.
            return POSITION_NONE;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {}

        @Override
        public Parcelable saveState() {

            return null;
        }

        @Override
        public void startUpdate(View container) {}

        @Override
        public void finishUpdate(View container) {
        }
    }

    /**
     * Receives items that a check gives back, plus refresh requests for the main list.
     */
    OrderSplitNewCheckView.OnOrderItemClickListener newOrderItemClickListener = new OrderSplitNewCheckView.OnOrderItemClickListener() {

        /**
         * called when an item is given back from a new check
         * */
        @Override
        public void callbackItemMerge(OrderItem item) {
            if(item != null) {

                    mergeOrderItem(item);
            }
        }

        /**
         * called when items are added back to the main list
         *  @param list is arraylist of OrderItem to add */
        @Override
        public void callbackItemAdd(ArrayList<OrderItem> list) {
            if(list != null && list.size() > 0) {

                    // Appends the items without matching ids, unlike callbackItemMerge, which adds
                    // quantities to an existing entry.
                    mOrderItemList.addAll(list);
            }
        }

        /**
         *  moves the main list to its last page and redraws it */
        @Override
        public void callbackRefreshMainListV() {
            // Jumps to the last page of the main list so that returned items are visible.
            moveOrderItemListOffset();
            drawMainOrderItemList();
        }
    };

    /**
     * Looks up an entry with the same _id (Objects.equals also matches two null ids) and adds the
     * quantities; for example, an entry with qty 3 receiving qty 2 ends with 5. With no match, the
     * item is appended.
     */
    private void mergeOrderItem(OrderItem item){

        int foundIndex = -1;
        int size = mOrderItemList.size();

        OrderItem tmpOrderItem = null;
        for (int count = 0; count < size; count++) {
            tmpOrderItem = mOrderItemList.get(count);
            if(Objects.equals(tmpOrderItem.get_id(), item.get_id())) {
                foundIndex = count;
                break;
            }
        }

        if(foundIndex != -1) {
            tmpOrderItem.setQty(tmpOrderItem.getQty() + item.getQty());

        } else {

            mOrderItemList.add(item);

        }
    }

    /**
     * Sets the offset to the last page that holds items: 26 items give quotient 2 with remainder
     * 0, so offset 1; 27 items give offset 2; 5 items or 0 items give offset 0.
     */
    public void moveOrderItemListOffset() {

        int currOrderListSize ;
        if(mOrderItemList!= null) {
            currOrderListSize = mOrderItemList.size();

            int quotient = currOrderListSize/CHECK_ITEM_VIEW_COUNT;
            int restRemain = currOrderListSize%CHECK_ITEM_VIEW_COUNT;

            if(quotient >=1) {
                if(restRemain == 0) {
                    mainOrderItemViewListOffset = quotient-1 ;
                } else {
                    mainOrderItemViewListOffset = quotient;
                }
            } else {
                mainOrderItemViewListOffset = 0;
            }
        }
    }

    /**
     * Items of one new check, its position as set by reallocNewCheckViews, and its checked flag.
     */
    public static class NewCheckItem {

        private ArrayList<OrderItem> m_arr = new ArrayList<OrderItem>();
        private int index;
        private boolean mChecked ;
        public ArrayList<OrderItem> getItem() {
            return m_arr;
        }

        public void addItem(OrderItem item) {
            m_arr.add(item);
        }

        public int getCheckIndex() {
            return index;
        }

        public void setCheckIndex(int index) {
            this.index = index;
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void setChecked(boolean checked) {
            mChecked = checked;
        }
    }

    /**
     * Holds the checks shown on one pager page, at most CHECK_VIEW_COUNT as packed by
     * reallocNewCheckViews; the constructor argument is only a capacity hint.
     */
    public static class OnePage {
        /**
         * checks shown on one page.
         */
        private ArrayList<NewCheckItem> m_arr = new ArrayList<NewCheckItem>(CHECK_VIEW_COUNT);

        public void addData(NewCheckItem item) {
            this.m_arr.add(item);
        }
        public NewCheckItem get(int index) {
            return this.m_arr.get(index);
        }
        public int size() {
            return this.m_arr.size();
        }

        public ArrayList<NewCheckItem> getCheckItemlist() {
            return this.m_arr;
        }
    }

    /**
     * Sets the label and button texts from LanguageUtil entries; both titles use the same entry.
     */
    private void initLang(){
        LanguageUtil i = LanguageUtil.getInstance();

        i.initViewLang(
                 new LangItem(recall_title , 1583)

                ,new LangItem(recall_menubtn_label , 1583)

                ,new LangItem(btnAdd , 1138)

                ,new LangItem(btnItemSplit, 6457)

                ,new LangItem(btnOK , 5110)

                ,new LangItem(btnUndoChanges, 1749)

        );
    }

    private void showProgress(){
    }

    private void hideProgress(){
    }

    public void reqSaveSplitCheckList(){};

    private OrderSplitOrderItemView mCurrentSelectedOrderItemView;
    /**
     * Kept in a field so that the quantity callback can dismiss the dialog; each qualifying tap
     * replaces it with a new one.
     */
    private ChangeQtyDlgFragment changeQtyDlg;
}

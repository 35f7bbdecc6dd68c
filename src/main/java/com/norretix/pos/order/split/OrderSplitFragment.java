/*
 * Splits an open order's items into new checks on one screen and saves the result. The order is
 * loaded through OrderBL into mOrderItemList, which is shown in 13 fixed slots paged by
 * mainOrderItemViewListOffset, while the new checks (NewCheckItem) are grouped four per OnePage
 * and shown in a ViewPager whose adapter reads mSplitPageViewList and mPageViewSize. Tapping a
 * slot moves that item, plus the items linked to it by cancel serial numbers, into the selected
 * check; tapping a check's close control returns its items. OK writes the remaining items back to
 * the original order and saves each non-empty check as a new OrderCheck, then returns to the order
 * screen. init must run before refresh, since drawing relies on the slot views and lists it
 * creates.
 */
package com.norretix.pos.order.split;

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
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.business.OrderBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment;
import com.norretix.pos.order.dialog.ChangeQtyDlgFragment_;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.view.CustomViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EFragment(R.layout.fragment_order_split)
public class OrderSplitFragment extends Fragment {

    private static final String TAG = OrderSplitFragment.class.getSimpleName();
    /**
     * Single shared fragment, created lazily by getInstance with double-checked locking; volatile
     * makes the built instance visible to other threads before they skip the lock.
     */
    private static volatile OrderSplitFragment instance = null;

    /**
     * Number of item slots in the main list; initialOrderItemViewList looks for layouts named
     * sp_orderItem_0 to sp_orderItem_12, and each main-list page shows this many items.
     */
    private static final int CHECK_ITEM_VIEW_COUNT = 13;
    /**
     * Most checks one pager page holds; reallocNewCheckViews starts a new OnePage after this many.
     */
    private static final int CHECK_VIEW_COUNT = 4;

    @ViewById(R.id.progress_layout)
    public RelativeLayout progressLayout;

    @ViewById(R.id.vpNewCheckPageList)
    public CustomViewPager vpNewCheckPageList;

    @ViewById(R.id.tv_split_check_no)
    public TextView tv_split_check_no;

    @ViewById(R.id.tv_split_order_cnt)
    public TextView tv_split_order_cnt;

    @ViewById(R.id.btnAdd)
    public Button btnAdd;

    @ViewById(R.id.btnItemSplit)
    public Button btnItemSplit;

    @ViewById(R.id.btnOK)
    public Button btnOK;

    @ViewById(R.id.btnUndoChanges)
    public Button btnUndoChanges;


    @ViewById(R.id.recall_title)
    public TextView recall_title;

    @ViewById(R.id.recall_menubtn_label)
    public TextView recall_menubtn_label;

    /**
     * Check that moved items go into; it is toggled on when touched and set to null on reload,
     * after a new check is added or when a check is closed, and while it is null a slot tap shows
     * a toast instead of moving anything.
     */
    private OrderSplitNewCheckView mCurrentSelectedCheckView;

    private OrderSplitOrderItemView mCurrentSelectedOrderItemView;

    /**
     * Every new check in display order; reallocNewCheckViews writes each entry's position into its
     * check index.
     */
    private ArrayList<NewCheckItem> mSplitNewCheckList;

    /**
     * Pages built from mSplitNewCheckList; reallocNewCheckViews only appends, so each caller
     * clears this list first to avoid duplicate pages.
     */
    private ArrayList<OnePage> mSplitPageViewList;

    /**
     * Page count returned by the adapter's getCount, set at the end of reallocNewCheckViews.
     */
    public int mPageViewSize;

    public NewCheckViewPagerAdapter mCheckViewPageAdapter;

    /**
     * Slot views created once in initialOrderItemViewList and reused on every redraw; it may hold
     * fewer than 13 if some slot layouts are not found.
     */
    private List<OrderSplitOrderItemView> mMainOrderItemViewList;

    /**
     * Items still on the original order; moves edit this list in place, and saveSplitCheckList
     * hands it back through setCurrentOrderItem.
     */
    private List<OrderItem> mOrderItemList;

    /**
     * Zero-based page of the main list; page p shows items p*13 up to p*13+12.
     */
    private int mainOrderItemViewListOffset;

    private OrderBL mOrderBL;

    private OrderCheck mOrderCheck;

    /**
     * Scratch list refilled on each slot tap with the items linked to the tapped one, then moved
     * along with it.
     */
    ArrayList<OrderItem> findItemList = new ArrayList<>();
    Context mContext;

    @Bean
    NetManager netManager;

    @Bean
    DefaultApp mDefaultApp;

    /**
     * Order keys taken from the refresh Bundle and passed back to the order screen on exit.
     */
    String tabCode, orderHId, busiSection;
    private ChangeQtyDlgFragment changeQtyDlg;

    /**
     * The generated builder is called at most once; later calls return the same fragment.
     */
    public static OrderSplitFragment getInstance() {
        if (instance == null) {
            synchronized (OrderSplitFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = OrderSplitFragment_.builder().build();
                }
            }
        }

        return instance;
    }

    /**
     * Runs once the views are bound; paging by swipe is turned off so only the move buttons change
     * the check page.
     */
    @AfterViews
    public void init() {
        mContext = getActivity().getApplicationContext();
        mOrderBL = OrderBL.getInstance();
        mMainOrderItemViewList = new ArrayList<OrderSplitOrderItemView>();
        mSplitPageViewList = new ArrayList<OnePage>();
        mSplitNewCheckList = new ArrayList<NewCheckItem>();
        mCheckViewPageAdapter = new NewCheckViewPagerAdapter(mContext);
        vpNewCheckPageList.setAdapter(mCheckViewPageAdapter);
        vpNewCheckPageList.setPagingEnabled(false);

        // Slot views must exist before any drawMainOrderItemList call, or there is nothing to
        // fill.
        initialOrderItemViewList();
        initLang();
    }

    /**
     * Reads the order keys and reloads the screen; busiSection falls back to BS102 when the Bundle
     * lacks it.
     */
    public void refresh(Bundle args) {
        tabCode = args.getString("tabCode");
        orderHId = args.getString("orderHId");
        busiSection = args.getString("busiSection", "BS102");

        Log.d(TAG, "-----------------------------------------------------");
        Log.d(TAG, "tabCode ::: " + tabCode);
        Log.d(TAG, "orderHId ::: " + orderHId);
        Log.d(TAG, "busiSection ::: " + busiSection);
        Log.d(TAG, "-----------------------------------------------------");

        this.getOrderItemsData();
    }

    /**
     * Reloads the order from OrderBL and redraws everything, dropping any moves held only in
     * memory; offset and selection are reset first.
     */
    @UiThread
    public void getOrderItemsData() {
        mainOrderItemViewListOffset = 0;
        mOrderCheck = null;
        mCurrentSelectedCheckView = null;
        // If orderHId is empty or loading throws, mOrderCheck stays null and mOrderItemList keeps
        // what it held before.
        if (!StringUtils.isEmpty(orderHId)) {
            try {
                mOrderCheck = mOrderBL.getOrderByOrderHId(orderHId);
                if (mOrderCheck != null) {
                    // Fills the order's current item list, which getCurrentOrderItemList then
                    // returns.
                    mOrderCheck.setCurrentOrderItemList();
                    mOrderItemList = mOrderCheck.getCurrentOrderItemList();
                    if (mOrderItemList != null) {
                        Log.d(TAG, "getOrderItemsData() mOrderItemList.size  = " + mOrderItemList.size());
                    }
                }
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
        // The main list is drawn first, then the pager is reset to one empty selected check, then
        // the header labels are set.
        drawMainOrderItemList();
        drawNewOrderCheckViewPager();
        setTextOrderInfo();
    }

    @UiThread
    public void setTextOrderInfo() {
        // Labels are set only when both the order and its item list were loaded.
        if (mOrderCheck != null) {
            if (mOrderItemList == null)
                return;
            tv_split_check_no.setText(mOrderCheck.getOrderH().get_id());
            tv_split_order_cnt.setText("Menu total : " + mOrderItemList.size());
        }
    }

    /**
     * Resolves each slot layout by name at runtime against the fixed package name; a name that
     * resolves to no view is skipped.
     */
    private void initialOrderItemViewList() {
        for (int i = 0; i < CHECK_ITEM_VIEW_COUNT; i++) {
            String llID = "sp_orderItem_" + i;
            int resourceID = getResources().getIdentifier(llID, "id", "com.norretix.pos");
            LinearLayout ll = (LinearLayout) getView().findViewById(resourceID);
            if (ll != null) {
                OrderSplitOrderItemView itemView = OrderSplitOrderItemView_.build(getActivity());
                itemView.toggleLayout();
                ll.addView(itemView);
                mMainOrderItemViewList.add(itemView);
            }
        }
    }

    /**
     * Clears all slots, then fills them from the current page of mOrderItemList. With 30 items and
     * offset 2, start is 26 and end is min(39, 30) = 30, so slots 0 to 3 show items 26 to 29 and
     * the rest stay empty.
     */
    @UiThread
    public void drawMainOrderItemList() {
        clearMainOrderItemViews();
        if (mOrderItemList != null && mOrderItemList.size() > 0) {
            Log.d(TAG, "drawMainOrderItemList mOrderItemList size = " + mOrderItemList.size());
            if (mMainOrderItemViewList != null) {
                int startItemIndex = mainOrderItemViewListOffset * CHECK_ITEM_VIEW_COUNT;
                int endItemIndex;
                if ((startItemIndex + CHECK_ITEM_VIEW_COUNT) > mOrderItemList.size()) {
                    endItemIndex = mOrderItemList.size();
                } else {
                    endItemIndex = startItemIndex + CHECK_ITEM_VIEW_COUNT;
                }
                Log.d(TAG, "startItemIndex = " + startItemIndex + "endItemIndex" + endItemIndex);

                // start is not below end when the offset points past the list, for example after
                // items were moved out; then no slot is filled.
                if (startItemIndex < endItemIndex) {
                    int i = 0;
                    for (int idx = startItemIndex; idx < endItemIndex; idx++) {
                        // Each listener keeps the list index of its slot; this stays valid because
                        // every change to mOrderItemList is followed by a redraw that builds new
                        // listeners.
                        final int index = idx;
                        final OrderSplitOrderItemView itemView = mMainOrderItemViewList.get(i);
                        itemView.setCheckInfoByOrderItem(mOrderItemList.get(index));
                        itemView.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The last remaining item cannot be moved, and the
                                                            // index is checked against the current size before
                                                            // use.
                                                            if (mOrderItemList.size() != 1 && index < mOrderItemList.size()) {
                                                                Log.d(TAG, "OrderSplitOrderItemView onClick() ");
                                                                if (mCurrentSelectedCheckView != null) {
                                                                    boolean isCanceld = false;
                                                                    int cntOtherItem = 0;

                                                                    OrderItem clickedItem = mOrderItemList.get(index);

                                                                    findItemList.clear();

                                                                    // A live item (no cancel serial) collects the items
                                                                    // whose cancel serial equals its serial and marks
                                                                    // itself as cancelled; a cancellation item collects
                                                                    // the item it cancels and the other items carrying
                                                                    // the same cancel serial. cntOtherItem counts the
                                                                    // items that would stay behind.
                                                                    int size = mOrderItemList.size();
                                                                    if (clickedItem.getCancelSno() == null) {
                                                                        for (int i = 0; i < size; i++) {
                                                                            OrderItem orderItem = mOrderItemList.get(i);
                                                                            // The tapped item is found by id and left out of
                                                                            // both the related items and the count.
                                                                            if (!clickedItem.get_id().equals(orderItem.get_id())) {
                                                                                if ((orderItem.getCancelSno() != null) && orderItem.getCancelSno().equals(clickedItem.getSno())) {
                                                                                    isCanceld = true;
                                                                                    findItemList.add(orderItem);
                                                                                } else {
                                                                                    cntOtherItem++;
                                                                                }
                                                                            }
                                                                        }
                                                                    } else {
                                                                        for (int i = 0; i < size; i++) {
                                                                            OrderItem orderItem = mOrderItemList.get(i);
                                                                            if (!clickedItem.get_id().equals(orderItem.get_id())) {
                                                                                if (clickedItem.getCancelSno().equals(orderItem.getSno())
                                                                                        || ((orderItem.getCancelSno() != null) && clickedItem.getCancelSno().equals(orderItem.getCancelSno()))) {
                                                                                    findItemList.add(orderItem);
                                                                                } else {
                                                                                    cntOtherItem++;
                                                                                }

                                                                            }
                                                                        }
                                                                    }

                                                                    // When nothing unrelated would stay behind, the move
                                                                    // would empty the original order, so the tap is
                                                                    // ignored; for example, with only an item and its
                                                                    // cancellation left, the count is 0.
                                                                    if (cntOtherItem == 0) {
                                                                        return;
                                                                    }

                                                                    final double itemQty = itemView.getmOrderItem().getQty();

                                                                    // A quantity dialog is shown only for quantities
                                                                    // above 1 with no linked cancellations; all other
                                                                    // items move whole with their related items.
                                                                    if (itemQty > 1 && isCanceld != true) {
                                                                        changeQtyDlg = ChangeQtyDlgFragment_.builder().build();
                                                                        changeQtyDlg.show(getFragmentManager(), "CHANGE_QTY_TAG");
                                                                        // The dialog's upper limit is the slot item's full
                                                                        // quantity.
                                                                        changeQtyDlg.setMaxQty(itemQty);
                                                                        changeQtyDlg.setCallback(new ICallback<Double>() {
                                                                            @Override
                                                                            public void call(Double qty) throws Exception {
                                                                                // A quantity of 0 or less leaves the dialog open and
                                                                                // changes nothing.
                                                                                if (qty > 0) {
                                                                                    mCurrentSelectedOrderItemView = itemView;
                                                                                    // Partial move: with quantity 5 and 2 chosen, the
                                                                                    // original keeps 3 and a copy with 2 is merged into
                                                                                    // the check; related items stay in the main list.
                                                                                    if (itemQty > qty) {
                                                                                        OrderItem oriItem = mOrderItemList.get(index);
                                                                                        OrderItem newItem = oriItem.copy();

                                                                                        oriItem.setQty(itemQty - qty);
                                                                                        newItem.setQty(qty);
                                                                                        drawMainOrderItemList();
                                                                                        mCurrentSelectedCheckView.mergeOrderItem(newItem);
                                                                                        mCurrentSelectedCheckView.moveOrderItemListOffset();
                                                                                        mCurrentSelectedCheckView.drawOrderItems();

                                                                                    } else if (itemQty == qty) {
                                                                                        mCurrentSelectedCheckView.mergeOrderItem(mOrderItemList.remove(index));
                                                                                        moveItemWithRelatedItem(findItemList);
                                                                                        drawMainOrderItemList();
                                                                                        mCurrentSelectedCheckView.moveOrderItemListOffset();
                                                                                        mCurrentSelectedCheckView.drawOrderItems();
                                                                                    }
                                                                                    // The dialog closes only after a positive quantity
                                                                                    // has been applied.
                                                                                    changeQtyDlg.dismiss();
                                                                                }
                                                                            }
                                                                        });
                                                                    } else {
                                                                        // Items with a positive quantity are removed by
                                                                        // index before the related items shift the list;
                                                                        // otherwise the related items go first and the
                                                                        // tapped item is then removed by reference, because
                                                                        // removeAll may already have moved its index.
                                                                        if (clickedItem.getQty() > 0) {
                                                                            mCurrentSelectedCheckView.mergeOrderItem(mOrderItemList.remove(index));
                                                                            moveItemWithRelatedItem(findItemList);
                                                                        } else {
                                                                            moveItemWithRelatedItem(findItemList);
                                                                            mCurrentSelectedCheckView.mergeOrderItem(clickedItem);
                                                                            mOrderItemList.remove(clickedItem);
                                                                        }
                                                                        drawMainOrderItemList();
                                                                        // The check's list is paged to its end before
                                                                        // drawing, so the newly added item is shown.
                                                                        mCurrentSelectedCheckView.moveOrderItemListOffset();
                                                                        mCurrentSelectedCheckView.drawOrderItems();
                                                                    }
                                                                } else {
                                                                    String msg = LanguageUtil.getInstance().get(6462);
                                                                    CToast.show(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT);
                                                                }
                                                            }
                                                        }
                                                    }
                        );

                        i++;
                    }
                }
            }
        }
        Log.d(TAG, "drawMainOrderItemList Finished ");
    }

    // Moves the items linked to the clicked one (cancellations) into the selected check as well
    private void moveItemWithRelatedItem(ArrayList<OrderItem> findItem) {
        if (findItem != null) {
            mOrderItemList.removeAll(findItem);
            mCurrentSelectedCheckView.mergeOrderItem(findItem);
        }
    }

    /**
     * Returns an item from a check to the main list: when an entry with a matching id exists its
     * quantity grows by the returned quantity (3 plus 2 gives 5), otherwise the item is appended.
     */
    private void mergeOrderItem(OrderItem addItem) {
        int size = mOrderItemList.size();

        int findPos = -1;
        OrderItem tempItem = null;

        for (int i = 0; i < size; i++) {
            tempItem = mOrderItemList.get(i);
            if (tempItem.get_id() == addItem.get_id()) {
                findPos = i;
                break;
            }
        }

        if (findPos != -1) {
            tempItem.setQty(tempItem.getQty() + addItem.getQty());
        } else {
            mOrderItemList.add(addItem);
        }
    }

    /**
     * Sets the offset to the last page of the main list: 26 items give portion 2 with remainder 0,
     * so offset 1 (items 13 to 25); 27 items give offset 2; 0 to 12 items give 0.
     */
    public void moveOrderItemListOffset() {
        if (mOrderItemList != null) {
            int size = mOrderItemList.size();

            int portion = size / CHECK_ITEM_VIEW_COUNT;
            int remainder = size % CHECK_ITEM_VIEW_COUNT;

            if (portion >= 1) {
                if (remainder == 0) {
                    mainOrderItemViewListOffset = portion - 1;
                } else {
                    mainOrderItemViewListOffset = portion;
                }
            } else {
                mainOrderItemViewListOffset = 0;
            }
        }
    }

    /**
     * Resets the pager to a single empty check that starts out selected.
     */
    @UiThread
    public void drawNewOrderCheckViewPager() {
        mSplitNewCheckList.clear();
        mSplitPageViewList.clear();

        // The loop body runs once, so exactly one check is created.
        for (int i = 0; i < 1; i++) {
            NewCheckItem item = new NewCheckItem();
            item.setChecked(true);
            mSplitNewCheckList.add(item);
        }
        reallocNewCheckViews();
    }

    /**
     * Splits mSplitNewCheckList into pages of up to four checks and renumbers every check. Nine
     * checks give pages of 4, 4 and 1, so mPageViewSize becomes 3; an empty list gives no pages
     * and a size of 0.
     */
    @UiThread
    public void reallocNewCheckViews() {
        if (mSplitNewCheckList != null) {
            int newCheckSize = mSplitNewCheckList.size();
            int j = 0;

            OnePage pageV = null;
            for (int i = 0; i < newCheckSize; i++) {
                // A full page is stored before the next check starts a new one.
                if (j >= CHECK_VIEW_COUNT) {
                    mSplitPageViewList.add(pageV);
                    pageV = null;
                    j = 0;
                }
                if (pageV == null) {
                    pageV = new OnePage();
                }

                NewCheckItem chekItem = mSplitNewCheckList.get(i);
                chekItem.setCheckIndex(i);
                pageV.addData(chekItem);
                // The last page is stored after its final check, whether or not it is full.
                if (i == newCheckSize - 1) {
                    mSplitPageViewList.add(pageV);
                }
                j++;
            }
            mPageViewSize = mSplitPageViewList.size();
        }
        Log.d(TAG, "mSplitPageViewList size = " + mSplitPageViewList.size());
        // Since the adapter returns POSITION_NONE for every page, this notify makes the ViewPager
        // rebuild all its pages.
        mCheckViewPageAdapter.notifyDataSetChanged();
    }

    /**
     * Empties every slot and removes its listener, so slots past the end of the list do nothing
     * when tapped.
     */
    public void clearMainOrderItemViews() {
        if (mMainOrderItemViewList != null) {
            for (OrderSplitOrderItemView view : mMainOrderItemViewList) {
                view.setCheckInfoByOrderItem(null);
                view.setOnClickListener(null);
            }
        }
    }

    /**
     * Appends a new checked check, then rebuilds the pages after a 10 ms post on a view, which
     * runs on the UI thread.
     */
    @UiThread
    public void addNewCheckEmptyItem() {

        // Cleared because reallocNewCheckViews appends to this list.
        mSplitPageViewList.clear();

        NewCheckItem item = new NewCheckItem();
        item.setChecked(true);

        mSplitNewCheckList.add(item);

        tv_split_check_no.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCurrentSelectedCheckView != null) {
                    // The previous selection is toggled off and forgotten, so the next move needs
                    // a check to be touched.
                    mCurrentSelectedCheckView.toggle();
                    mCurrentSelectedCheckView = null;
                }

                reallocNewCheckViews();
                // The position passed is one past the last page; ViewPager clamps it to the last
                // page, where the new check sits.
                vpNewCheckPageList.setCurrentItem(mSplitPageViewList.size(), false);
            }
        }, 10);
    }

    /**
     * Pages the main list: left stops at offset 0, and right moves only if the next page has
     * items. With 13 items at offset 0, 1*13 < 13 is false, so nothing happens.
     */
    @UiThread
    @Click({R.id.checkitemMvLeft, R.id.checkitemMvRight})
    public void onClickItemListButtons(View v) {
        switch (v.getId()) {
            case R.id.checkitemMvLeft: {
                if (mainOrderItemViewListOffset > 0) {
                    mainOrderItemViewListOffset--;
                    drawMainOrderItemList();
                }
            }
            break;
            case R.id.checkitemMvRight: {
                if (mOrderItemList != null && (((mainOrderItemViewListOffset + 1) * CHECK_ITEM_VIEW_COUNT) < mOrderItemList.size())) {
                    mainOrderItemViewListOffset++;
                    drawMainOrderItemList();
                }
            }
            break;
        }
    }

    @UiThread
    @Click({R.id.split_exitBtn, R.id.btnMoveLeft, R.id.btnMoveRight
            , R.id.btnAdd, R.id.btnItemSplit, R.id.btnOK, R.id.btnUndoChanges
    })
    public void onClickRightButtons(View v) {
        switch (v.getId()) {
            case R.id.btnMoveLeft:
                moveCheckViewPage(R.id.btnMoveLeft);
                break;
            case R.id.btnMoveRight:
                moveCheckViewPage(R.id.btnMoveRight);
                break;
            // Undo reloads the order from OrderBL, dropping every move not yet saved.
            case R.id.btnUndoChanges:
                showProgress();
                getOrderItemsData();
                hideProgress();
                break;
            case R.id.btnAdd:
                showProgress();
                addNewCheckEmptyItem();
                hideProgress();
                break;
            // doItemSplit hides the progress itself once it finishes.
            case R.id.btnItemSplit:
                showProgress();
                doItemSplit();
                break;
            // OK does nothing unless at least one new check holds items.
            case R.id.btnOK:
                boolean haveItem = false;
                for (int i = 0; i < mSplitNewCheckList.size(); i++) {
                    if (mSplitNewCheckList.get(i).getItem().size() > 0) {
                        haveItem = true;
                        break;
                    }
                }
                if (haveItem) {
                    // In the PK101 POS mode the save goes through reqSaveSplitCheckList; any other
                    // mode saves with saveSplitCheckList on a background thread.
                    if ("PK101".equals(Configs.getPosMode())) {
                        reqSaveSplitCheckList();
                    } else {
                        showProgress();
                        saveSplitCheckList();
                    }
                }
                break;
            // Leaves the screen without saving.
            case R.id.split_exitBtn:
                moveOrderFragmentWithCheckInfo();
                break;
        }
    }

    /**
     * The page change runs 30 ms after the call and is then posted 30 ms later again; left stops
     * at page 0 and right stops at the last page.
     */
    @UiThread(delay = 30)
    public void moveCheckViewPage(int resId) {
        vpNewCheckPageList.postDelayed(new Runnable() {
            public void run() {
                int itemNum;
                if (resId == R.id.btnMoveLeft) {
                    itemNum = vpNewCheckPageList.getCurrentItem() - 1;
                    if (itemNum < 0)
                        return;
                    vpNewCheckPageList.setCurrentItem(itemNum, false);
                } else if (resId == R.id.btnMoveRight) {
                    itemNum = vpNewCheckPageList.getCurrentItem() + 1;
                    if (itemNum < mSplitPageViewList.size())
                        vpNewCheckPageList.setCurrentItem(itemNum, false);
                    else
                        return;
                }
            }
        }, 30);
    }


    /**
     * Runs on a background thread: first saves the original order with the remaining items, then
     * builds a new OrderCheck for each non-empty check and saves them in one batch. Checks with no
     * items are skipped.
     */
    @Background
    public void saveSplitCheckList() {
        if (mOrderCheck != null) {
            if (mOrderItemList != null) {

                try {
                    mOrderCheck.setCurrentOrderItem(mOrderItemList);
                    mOrderBL.saveOrder(mOrderCheck, false);

                    List<OrderCheck> orderCheckList = new ArrayList<OrderCheck>();

                    for (int i = 0; i < mSplitNewCheckList.size(); i++) {
                        List<OrderItem> newOrderItems = mSplitNewCheckList.get(i).getItem();
                        if (newOrderItems.size() > 0) {
                            // Each new check is built from the original order's header.
                            OrderCheck odrCheck = new OrderCheck(mOrderCheck.getOrderH());
                            odrCheck.setNewOrderItem(newOrderItems);
                            orderCheckList.add(odrCheck);
                        }
                    }
                    if (orderCheckList.size() > 0) {
                        mOrderBL.saveOrderByOrderCheckList(orderCheckList);
                    }
                } catch (Exception e) {
                    LogHelper.exception(e);
                    hideProgress();
                    getActivity().runOnUiThread(() -> CToast.show(getActivity().getApplicationContext(), LanguageUtil.getInstance().get(1309), Toast.LENGTH_SHORT));
                    return;
                }

                // Reached only after both saves succeed; the @UiThread method is dispatched to the
                // main thread.
                moveOrderFragmentWithCheckInfo();
            }

        }
    }

    @Background
    public void reqSaveSplitCheckList() {

    }

    /**
     * Returns to the order screen with a refresh Bundle for the same order, then empties the slots
     * and resets the pager so the next visit starts with one empty check.
     */
    @UiThread
    public void moveOrderFragmentWithCheckInfo() {


        Bundle args = OrderUtil.makeRefreshBundle(tabCode, orderHId, busiSection);
        FragmentHelper.getInstance().showOrderBaseFragment(true, args);

        hideProgress();
        clearMainOrderItemViews();
        drawNewOrderCheckViewPager();

    }

    /**
     * Reloads the order from OrderBL like getOrderItemsData, dropping unsaved moves, and splits it
     * into one check per item only when more than one item is loaded.
     */
    @UiThread
    public void doItemSplit() {

        mainOrderItemViewListOffset = 0;
        mOrderCheck = null;
        mCurrentSelectedCheckView = null;
        if (!StringUtils.isEmpty(orderHId)) {
            try {
                mOrderCheck = mOrderBL.getOrderByOrderHId(orderHId);
                if (mOrderCheck != null) {
                    mOrderCheck.setCurrentOrderItemList();
                    mOrderItemList = mOrderCheck.getCurrentOrderItemList();
                    if (mOrderItemList != null) {
                        Log.d(TAG, "getOrderItemsData() mOrderItemList.size  = " + mOrderItemList.size());
                    }
                }
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }

        if (mOrderItemList != null && mOrderItemList.size() > 1) {
            drawItemSplitEachCheckList();
        }
        hideProgress();
    }

    /**
     * Groups each live item (positive quantity, no cancel serial) with the items that cancel it,
     * keyed by the live item's serial. The first group in map iteration order stays in the main
     * list; the other groups become new checks, and the first of those is selected.
     */
    @UiThread
    public void drawItemSplitEachCheckList() {
        mSplitNewCheckList.clear();
        mSplitPageViewList.clear();

        HashMap<Integer, ArrayList<OrderItem>> hmItemGroups = new HashMap<Integer, ArrayList<OrderItem>>();

        if (mOrderItemList != null && mOrderItemList.size() > 1) {

            // Each live item forms its own group together with the items cancelling it
            for (int i = 0; i < mOrderItemList.size(); i++) {
                OrderItem orderItem = mOrderItemList.get(i);
                ArrayList<OrderItem> tempList = new ArrayList<OrderItem>();

                tempList.add(orderItem);
                // Cancellation items and items with no positive quantity do not start a group; the
                // list just built for them is dropped.
                if (orderItem.getQty() <= 0 || orderItem.getCancelSno() != null) {
                    continue;
                }

                for (int j = 0; j < mOrderItemList.size(); j++) {
                    if (mOrderItemList.get(j).getCancelSno() != null &&
                            orderItem.getSno() == mOrderItemList.get(j).getCancelSno()) {
                        tempList.add(mOrderItemList.get(j));
                    }
                }
                // A later item with the same serial replaces the earlier group under that key.
                hmItemGroups.put(orderItem.getSno(), tempList);
            }

            Iterator<Integer> keys = hmItemGroups.keySet().iterator();
            while (keys.hasNext()) {
                Integer key = keys.next();

                NewCheckItem item = new NewCheckItem();
                item.m_arr.addAll(hmItemGroups.get(key));
                mSplitNewCheckList.add(item);

                Log.d(TAG, String.format("\ud0a4 : %s, \uac12 : %s", key, hmItemGroups.get(key)));

            }


        } else {
            // With one item or fewer, a single empty selected check is created instead.
            NewCheckItem item = new NewCheckItem();
            item.setChecked(true);
            mSplitNewCheckList.add(item);
        }

        if (mSplitNewCheckList.size() > 0) {
            // The main list is cleared in place and refilled with the first group.
            mOrderItemList.clear();
            mOrderItemList.addAll(mSplitNewCheckList.remove(0).m_arr);
            // If there was only one group, no checks remain and the pager gets zero pages.
            if (mSplitNewCheckList.size() > 0) {
                mSplitNewCheckList.get(0).setChecked(true);
            }
        }


        drawMainOrderItemList();
        reallocNewCheckViews();

    }

    private void hideProgress() {
    }

    private void showProgress() {
    }


    /**
     * Turns each OnePage into an OrderSplitPageView and wires check selection, check closing and
     * item clicks back into the fragment's lists.
     */
    private class NewCheckViewPagerAdapter extends PagerAdapter {

        private Context mContext;
        private LayoutInflater mInflater;

        public NewCheckViewPagerAdapter(Context c) {
            mContext = c;
            mInflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return mPageViewSize;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed forces a full rebuild on each notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(View pager, int position) {
            OrderSplitPageView pageView = null;

            if (mSplitPageViewList != null) {


                OnePage onepage = mSplitPageViewList.get(position);
                pageView = OrderSplitPageView.newInstance(getActivity(), onepage);

                pageView.setCheckViewClickListener(new OrderSplitPageView.OnCheckViewClickListener() {

                    // Toggles off the previous check, then toggles on the touched one; touching
                    // the selected check again turns it off and back on, so it stays selected.
                    public void callbackClick(OrderSplitNewCheckView touchedCheckView) {
                        if (mCurrentSelectedCheckView != null) {
                            mCurrentSelectedCheckView.toggle();
                            mCurrentSelectedCheckView = null;
                        }

                        mCurrentSelectedCheckView = touchedCheckView;
                        mCurrentSelectedCheckView.toggle();

                        Log.d(TAG, "callbackTouch invked : checkview index = " + touchedCheckView.getmNewCheckItem().index);

                    }

                    public void callbackCloseXClick(OrderSplitNewCheckView clickCheckView) {
                        // A check can be closed only while more than one exists; its items go back
                        // to the main list through mergeOrderItem.
                        if (mSplitNewCheckList.size() > 1) {
                            if (mCurrentSelectedCheckView != null) {
                                mCurrentSelectedCheckView.toggle();
                                mCurrentSelectedCheckView = null;
                            }

                            ArrayList<OrderItem> orderitems = clickCheckView.getmNewCheckItem().getItem();

                            if (orderitems != null && orderitems.size() > 0) {
                                int size = orderitems.size();

                                for (int i = 0; i < size; i++) {
                                    mergeOrderItem(orderitems.get(i));
                                }
                            }

                            // Pages are cleared before the check is removed and the pages are
                            // rebuilt, because reallocNewCheckViews appends.
                            mSplitPageViewList.clear();
                            mSplitNewCheckList.remove(clickCheckView.getmNewCheckItem());

                            reallocNewCheckViews();
                            drawMainOrderItemList();
                        }
                    }
                });

                // All pages share one item listener that returns items from a check to the main
                // list.
                pageView.setNewOrderItemClickListener(newOrderItemClickListener);

                pageView.drawCheckViews();

                ((ViewPager) pager).addView(pageView, 0);
            }
            Log.d(TAG, "instantiateItem() position = " + position);
            return pageView;
        }

        @Override
        public void destroyItem(View pager, int position, Object view) {
            ((ViewPager) pager).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View pager, Object obj) {
            return pager == obj;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No pager state is kept; pages are rebuilt from the fragment's lists.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

    }

    /**
     * Runs saveSplitCheckList when invoked; the result string is not used.
     */
    ICallback<String> splitSaveCallback = new ICallback<String>() {
        @Override
        public void call(String result) throws Exception {
            saveSplitCheckList();
        }
    };

    OrderSplitNewCheckView.OnOrderItemClickListener newOrderItemClickListener = new OrderSplitNewCheckView.OnOrderItemClickListener() {

        // Returns one item from a check, adding its quantity to an entry with a matching id.
        public void callbackItemMerge(OrderItem clickItem) {
            if (clickItem != null) {
                mergeOrderItem(clickItem);
            }
        }

        // Appends the items as they are, with no merging by id.
        public void callbackItemAdd(ArrayList<OrderItem> addItems) {
            if (addItems != null && addItems.size() > 0) {
                mOrderItemList.addAll(addItems);
            }
        }

        // Pages the main list to its end so returned items are shown, then redraws.
        public void callbackRefreshMainListV() {
            moveOrderItemListOffset();
            drawMainOrderItemList();
        }

    };

    /**
     * One pager page of at most four checks; reallocNewCheckViews never adds more than
     * CHECK_VIEW_COUNT.
     */
    public static class OnePage {
        private ArrayList<NewCheckItem> m_arr = new ArrayList<NewCheckItem>(
                CHECK_VIEW_COUNT);

        public OnePage() {
        }

        public void addData(NewCheckItem item) {
            m_arr.add(item);
        }

        public NewCheckItem get(int idx) {
            return m_arr.get(idx);
        }

        public int size() {
            return m_arr.size();
        }

        public ArrayList<NewCheckItem> getCheckItemlist() {
            return m_arr;
        }
    }

    /**
     * One new check: its items, its position in mSplitNewCheckList set by reallocNewCheckViews,
     * and a checked flag. getItem returns the list itself, so callers change the check's items
     * through it.
     */
    public static class NewCheckItem {
        private ArrayList<OrderItem> m_arr = new ArrayList<OrderItem>();

        private int index;

        private boolean mChecked;

        public NewCheckItem() {
        }

        public ArrayList<OrderItem> getItem() {
            return m_arr;
        }

        public void addItem(OrderItem item) {
            m_arr.add(item);
        }

        public int getCheckIndex() {
            return index;
        }

        public void setCheckIndex(int i) {
            index = i;
        }

        public boolean isChecked() {
            return mChecked;
        }

        public void setChecked(boolean mChecked) {
            this.mChecked = mChecked;
        }
    }

    /**
     * Sets the label texts from language keys; both title labels use the same key.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(recall_title, 1583),
                new LangItem(recall_menubtn_label, 1583),
                new LangItem(btnAdd, 1138),
                new LangItem(btnItemSplit, 6457),
                new LangItem(btnOK, 5110),
                new LangItem(btnUndoChanges, 1749)
        );
    }
}

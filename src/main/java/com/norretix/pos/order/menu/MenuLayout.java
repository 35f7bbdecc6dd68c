/*
 * Builds the Android ordering menu of a POS screen. Menu groups appear as tabs in a horizontal
 * RecyclerViewEx, and each group's items appear as 5x5 pages in a ViewPager2Ex. Two sub-panels,
 * one for set-menu picks and one for modifier (topping) picks, replace the item panel when an item
 * needs them. Data comes from ItemBL. Picks go to the host through the ICallback fields, and
 * orderBaseFragment hides and disables its function buttons while a sub-panel is open. init must
 * run after AndroidAnnotations has injected the views and beans. Cell sizes live in static fields,
 * so the first instance measures them and later instances reuse them.
 */
package com.norretix.pos.order.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.MenuItemList;
import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.models.modifier.ModifierEntityBase;
import com.norretix.pos.models.modifier.ModifierGrpBase;
import com.norretix.pos.order.OrderBaseFragment;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment_;
import com.norretix.pos.order.dialog.PictureDialogFragment;
import com.norretix.pos.order.dialog.PictureDialogFragment_;
import com.norretix.pos.order.menu.setmenu.SetMenuGroupAdapter;
import com.norretix.pos.order.menu.toppingmenu.ModifierAddPriceAdapter;
import com.norretix.pos.order.menu.toppingmenu.ModifierAddPriceView;
import com.norretix.pos.order.menu.toppingmenu.ModifierEntityView;
import com.norretix.pos.order.menu.toppingmenu.ModifierGroupAdapter;
import com.norretix.pos.order.menu.toppingmenu.ModifierGroupView;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.view.RecyclerBaseViewEx;
import com.norretix.pos.view.RecyclerViewEx;
import com.norretix.pos.view.ViewPager2Ex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

public class MenuLayout extends RelativeLayout {

    final String TAG = MenuLayout.class.getSimpleName();

    /**
     * Set only by the three-argument constructor. Used for toasts, colour lookups and building
     * MenuItemView_ instances, and it is cast to DefaultActivity to reach the fragment manager for
     * dialogs.
     */
    Context _context;

    @ViewById(R.id.viewMenuGrpLayout)
    RecyclerViewEx viewMenuGrpLayout; // 메뉴그룹 레이아웃(탭)

    @ViewById(R.id.viewMenuItemLayout)
    ViewPager2Ex viewMenuItemLayout; // 메뉴아이템 레이아웃(페이징)

    @ViewById(R.id.megrp_unit_mv_left_bg)
    View menuGrpMvLeftBg;
    @ViewById(R.id.megrp_unit_mv_right_bg)
    View menuGrpMvRightBg;

    @ViewById(R.id.menuItemMvLeftBg)
    View menuItemMvLeftBg;
    @ViewById(R.id.menuItemMvRightBg)
    View menuItemMvRightBg;

    /**
     * Bar that holds the page arrows. After measurement its height becomes one item cell height
     * minus 10 px.
     */
    @ViewById(R.id.l_discount_unit_mv)
    LinearLayout _lDiscountUnitMv;

    /**
     * Its visibility, not the button's, is toggled per page to show or hide the left arrow.
     */
    @ViewById(R.id.discount_unit_mv_left_bg)
    LinearLayout _discountUnitMvLeftBg; // left 화살표 백그라운드

    @ViewById(R.id.discount_unit_mv_left)
    Button _discountUnitMvLeft; // left 화살표

    @ViewById(R.id.discount_unit_mv_right_bg)
    LinearLayout _discountUnitMvRightBg; // right 화살표 백그라운드

    @ViewById(R.id.discount_unit_mv_right)
    Button _discountUnitMvRight; // right 화살표

    @ViewById(R.id.menuLayout)
    public LinearLayout menuLayout;

    /**
     * Filled and sorted only by measureButtonUNIT. It holds the same MenuGrp objects as the tab
     * list, so setting seleted here changes which tab is drawn as highlighted.
     */
    private List<MenuGrp> menuGrpList;

    /**
     * These fields are static, so sizes measured by one instance carry over to later instances.
     * Here -1 means "not measured yet". This class only reads the group width and height; while
     * both are -1, init takes the measuring path.
     */
    public static int MENU_GRP_WIDTH_UNIT = -1;
    public static int MENU_GRP_HEIGHT_UNIT = -1;
    /**
     * getMenuGrpData skips the group placed at column COLS-1 and row ROWS-1, which is (4, 1) with
     * these defaults.
     */
    public static int MENU_GRP_COLS = 5;
    public static int MENU_GRP_ROWS = 2;
    public static int MENU_GRP_CORRECTION_X;
    public static int MENU_GRP_CORRECTION_Y;

    /**
     * Full measured width and height of the item pager, in pixels. These are kept per instance,
     * unlike the per-cell values below.
     */
    public int MENU_WIDTH_UNIT = -1;
    public int MENU_HEIGHT_UNIT = -1;
    /**
     * Size of one item cell, computed as measured size divided by MENU_ITEM_COLS or
     * MENU_ITEM_ROWS. For example, a pager 1003 px wide gives cells 200 px wide.
     */
    public static int MENU_ITEM_WIDTH_UNIT = -1;
    public static int MENU_ITEM_HEIGHT_UNIT = -1;
    /**
     * A 5x5 grid of item cells per page. getMenuItemUIPager never draws an item placed at (COLS-1,
     * ROWS-1), which is (4, 4).
     */
    public static int MENU_ITEM_COLS = 5;
    public static int MENU_ITEM_ROWS = 5;
    /**
     * Leftover pixels after integer division. Continuing the example, 1003 - 200 * 5 gives a
     * correction of 3.
     */
    public static int MENU_ITEM_CORRECTION_X;
    public static int MENU_ITEM_CORRECTION_Y;

    private int currMenuGrpPage = 1; // 조회할 메뉴그룹 페이지번호
    /**
     * Holds a menu group code parsed as an int, so group codes must be numeric or Integer.parseInt
     * throws. -1 means nothing is chosen yet; getMenuGrpData only honours the default flag while
     * it is -1.
     */
    private int lastSelMenuGrpBtnId = -1; // 사용자가 마지막으로 선택한 메뉴그룹 id
    /**
     * Assigned inside the argument lists of getMenuItemThread calls, so it always matches the
     * group whose items were last requested.
     */
    private String currnMenuGrpCode = "";
    private int currMenuItemPage = 1; // 조회할 메뉴아이템 페이지번호
    /**
     * Receives the query result for the first requested page. getMenuItemThread uses it only to
     * decide whether the group has anything to show.
     */
    private List<MenuItem> menuItemList; // 메뉴아이템그루핑
    /**
     * Maps an item code to a Boolean. A missing entry or false means the item view is drawn
     * unchecked. init replaces this map with an empty one, and the host can swap it through
     * setItemSelectMap.
     */
    private Map<String, Boolean> itemSelectMap; // 메뉴아이템 리스트(<상품코드, 존재여부>)

    //세트메뉴
    @ViewById(R.id.setMenuLayout)
    public LinearLayout setMenuLayout;
    @ViewById(R.id.setmenuListView)
    ListView setmenuListView;
    /**
     * Built fresh in init around setitemList, so the adapter and this class share one list object.
     */
    private SetMenuGroupAdapter setmenuGrpListAdapter; // 세트메뉴 그룹 adapter
    private List<Setitem> setitemList; // 세트메뉴 아이템 리스트 (=세트메뉴그룹)
    /**
     * Incremented for each set member picked and decremented for each cancelled one. init and
     * showSetItemLayout reset it. onClickOkSetmenuBtn compares it with the number of set groups.
     */
    private int totalSelectedSetitemCnt = 0; // 선택한 세트메뉴 아이템 cnt(at then)

    //토핑메뉴
    @ViewById(R.id.modifierMenuLayout)
    public LinearLayout modifierMenuLayout;
    @ViewById(R.id.modifiermenuListView)
    ListView modifiermenuListView;
    @ViewById
    ListView modifierAddpriceListView;

    // 토핑메뉴 관련
    private List<ModifierGrpBase> modifierGrpBaseList; // 토핑 아이템 리스트
    //모디파이어 제품 가격 추가
    private List<ModifierAddpriceBase> modifierAddpriceBaseList;
    /**
     * Keyed by modifier entity view id. An entry is true once a price row has been taken for that
     * entity, and the entry is removed when the entity is deselected.
     */
    private Map<Integer, Boolean> modifierEntitySelectedMap; // 모디파이어 제품 setting group에서 버튼 клик
    /**
     * View id of the last entity click that passed the range check. Price-row clicks apply to this
     * entity. -1 means none.
     */
    private int selectedModifierEntityViewId = -1; // 선택한 모디파이어 제품 뷰ID

    /**
     * View id of the last price row sent to the host. A second click on the same row unchecks the
     * entity instead of sending the price again.
     */
    private int selectedModifierAddpriceViewId = -1; // 선택한 모디파이어 제품 가격 뷰ID

    @Bean
    CommonUtil commonUtil;
    /**
     * Beans are injected by AndroidAnnotations. The two modifier adapters get their backing lists
     * and callbacks in init.
     */
    @Bean
    ModifierGroupAdapter modifiermenuListAdapter; // 토핑 adapter
    //모디파이어가격추가
    @Bean
    ModifierAddPriceAdapter modifierAddPriceAdapter;
    @Bean
    DefaultApp defaultApp;

    private OrderBaseFragment orderBaseFragment;

    /**
     * None of these callbacks is null-checked before it is called. The host must set all five
     * through the setters before the user can tap anything.
     */
    private ICallback<Item> itemCallback;
    private ICallback<SetitemMember> setitemCallback;
    private ICallback<ModifierAddpriceBase> modifieritemCallback;
    private ICallback<Void> orderDoneCallback;
    private ICallback<Void> orderCancelCallback;

    /**
     * Passed to ItemBL to choose which menu groups to load. For modifier lookups, BS103 and BS104
     * are mapped to BS102.
     */
    private String busiSection;

    /**
     * Constructor used for XML inflation. It leaves _context, orderBaseFragment, busiSection and
     * itemBL unset, and code below uses all four.
     */
    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Main constructor. It stores the host fragment and the section used for data queries, and
     * takes the ItemBL instance that every data call below goes through.
     */
    public MenuLayout(Context context, OrderBaseFragment _orderBaseFragment, String _busiSection) {
        super(context);
        this._context = context;
        orderBaseFragment = _orderBaseFragment;
        busiSection = _busiSection;
        itemBL = ItemBL.getInstance();
    }

    /**
     * Assigned only in the three-argument constructor.
     */
    private ItemBL itemBL;

    /**
     * Resets the screen to the item panel, recreates all selection state, and wires the set,
     * modifier, price, tab and pager listeners. Last, it either measures cell sizes, which then
     * loads items, or loads items right away. Calling it again discards previous selections.
     */
    public void init() throws Exception {
        menuLayout.setVisibility(View.VISIBLE);
        setMenuLayout.setVisibility(View.GONE);
        modifierMenuLayout.setVisibility(View.GONE);

        currMenuGrpPage = 1;
        lastSelMenuGrpBtnId = -1;
        itemSelectMap = new HashMap<>();

        currnMenuGrpCode = "";
        currMenuItemPage = 1;

        //세트메뉴
        totalSelectedSetitemCnt = 0;
        // getSetitemData later clears and refills this list in place. Replacing the reference
        // instead would leave the adapter showing a stale list.
        setitemList = new ArrayList<>();
        setmenuGrpListAdapter = new SetMenuGroupAdapter(getContext(), setitemList);
        // Each member pick or cancel goes to the host first and then adjusts the running count. If
        // the host callback throws, the count is left unchanged.
        setmenuGrpListAdapter.setCallback(new ICallback<SetitemMember>() {
            @Override
            public void call(SetitemMember setitem) throws Exception {
                setitemCallback.call(setitem);
                if (setitem.isCanceled()) {
                    totalSelectedSetitemCnt--;
                } else {
                    totalSelectedSetitemCnt++;
                }
            }
        });
        setmenuListView.setAdapter(setmenuGrpListAdapter);

        //토핑메뉴
        selectedModifierEntityViewId = -1;
        modifierEntitySelectedMap = new HashMap<>();
        // Shared with modifiermenuListAdapter in the same way. getModifierGrpData mutates it in
        // place.
        modifierGrpBaseList = new ArrayList<>();
        modifiermenuListAdapter.setModifierGrpBaseList(modifierGrpBaseList);
        // Handles a click on one modifier entity button. It enforces the group's count range, then
        // either records the selection and lists that entity's prices, or cancels the selection
        // and tells the host.
        modifiermenuListAdapter.setCallback(new ICallback<ModifierEntityView>() {
            @Override
            public void call(ModifierEntityView _modifierEntityBaseView) throws Exception {
                if (_modifierEntityBaseView == null)
                    return;

                // A group view's id is its modifier group code parsed as an int, so group codes
                // must be numeric and each group row must carry that id.
                ModifierGroupView _modifierGrpBaseView = (ModifierGroupView) modifiermenuListView
                        .findViewById(Integer.parseInt(
                                _modifierEntityBaseView.getModifierEntityBase().getModifierGrpCode()));

                // 최소수량 <= 선택수량 <= 최대수량
                int minCnt = _modifierGrpBaseView.getMinCount();
                int maxCnt = _modifierGrpBaseView.getMaxCount();
                int selectedCnt = _modifierGrpBaseView.getSelectedCount();

                Log.d(TAG, "call: minCount = " + minCnt);
                Log.d(TAG, "call: maxCount = " + maxCnt);
                Log.d(TAG, "call: selectedCount = " + selectedCnt);
                // Single-choice group that already has its one pick. Each earlier pick is sent to
                // the host as a cancelled ModifierAddpriceBase and unchecked, and the map is
                // cleared, so the new click replaces the old choice.
                if (minCnt == 1 && maxCnt == 1 && selectedCnt == 1) {
                    Map<Integer, ModifierEntityView> selectedMap = _modifierGrpBaseView
                            .getSelectedView();

                    Iterator<Integer> selectedIter = selectedMap.keySet().iterator();
                    while (selectedIter.hasNext()) {
                        Integer key = selectedIter.next();
                        ModifierEntityView selectedEntityView = selectedMap.get(key);
                        ModifierEntityBase selectedEntityBase = selectedEntityView.getModifierEntityBase();

                        ModifierAddpriceBase mAddprice = new ModifierAddpriceBase();
                        mAddprice.setModifierGrpCode(selectedEntityBase.getModifierGrpCode());
                        mAddprice.setModifierEntityCode(selectedEntityBase.getModifierEntityCode());
                        mAddprice.setCanceled(true);
                        modifieritemCallback.call(mAddprice);

                        selectedEntityView.setBtnChecked(false);
                    }
                    selectedMap.clear();

                } else if (maxCnt >= 1 && maxCnt <= selectedCnt
                        && !_modifierGrpBaseView.getSelectedView()
                        .containsKey(_modifierEntityBaseView.getId())) {

                    Toast.makeText(_context, "입력범위가 초과되었습니다.",
                            Toast.LENGTH_SHORT).show();
                    _modifierEntityBaseView.setBtnChecked(false);
                    return;
                }

                selectedModifierEntityViewId = _modifierEntityBaseView.getId();
                Log.d(TAG, "entity clicked!!" + _modifierEntityBaseView.getId());

                // 가격 setting
                ModifierEntityBase entityBase = _modifierEntityBaseView.getModifierEntityBase();

                // Cleared on every accepted entity click, so the price list only ever shows the
                // prices of the entity clicked last.
                modifierAddpriceBaseList.clear();

                if (_modifierEntityBaseView.isBtnChecked()) {
                    // 선택
                    _modifierGrpBaseView
                            .putSelectedView(_modifierEntityBaseView.getId(), _modifierEntityBaseView);

                    List<ModifierAddpriceBase> tmpPriceList = entityBase.getModifierAddpriceBaseList();

                    // An entity with exactly one price whose add-section BasD has code "MA" and
                    // sno "109" is added straight through autoAddToppingMenu. It counts as one
                    // selection, and the price list stays empty.
                    if (tmpPriceList.size() == 1) {
                        BasD info = defaultApp.basBL
                                .getBasDByBasId(tmpPriceList.get(0).getAddSection());

                        if (info.getBasCode().equals("MA") && info.getBasSno().equals("109")) {
                            orderBaseFragment.autoAddToppingMenu(tmpPriceList.get(0));
                            modifierAddPriceAdapter.notifyDataSetChanged();
                            _modifierGrpBaseView.modSelectedCount(1);
                            return;
                        }
                    }

                    // All other prices are listed for the user. The group's count rises only when
                    // a price row is clicked.
                    modifierAddpriceBaseList.addAll(tmpPriceList);
                } else {
                    // 선택취소
                    ModifierAddpriceBase mAddprice = new ModifierAddpriceBase();
                    mAddprice.setModifierGrpCode(entityBase.getModifierGrpCode());
                    mAddprice.setModifierEntityCode(entityBase.getModifierEntityCode());
                    mAddprice.setCanceled(true);
                    modifieritemCallback.call(mAddprice);

                    _modifierGrpBaseView
                            .removeSelectedView(_modifierEntityBaseView.getId());
                    modifierEntitySelectedMap.remove(_modifierEntityBaseView.getId());
                    _modifierGrpBaseView.modSelectedCount(-1);
                }
                // 모디파이어 제품 entity 버튼클릭 시
                modifierAddPriceAdapter.notifyDataSetChanged();
            }
        });
        modifiermenuListView.setAdapter(modifiermenuListAdapter);

        selectedModifierAddpriceViewId = -1;
        // Shared with modifierAddPriceAdapter. showModifierItemLayout and the entity callback
        // mutate it in place.
        modifierAddpriceBaseList = new ArrayList<>();
        modifierAddPriceAdapter.setModifierAddpriceBaseList(modifierAddpriceBaseList);
        modifierAddpriceListView.setAdapter(modifierAddPriceAdapter);
        // Handles a click on a price row for the entity chosen last. The first price taken for an
        // entity counts as a group selection. A different row swaps the price without counting
        // again. A repeat click on the same row unchecks the entity.
        modifierAddpriceListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            ModifierAddPriceView _modifierAddpriceBaseView = (ModifierAddPriceView) view;
                            ModifierGroupView _modifierGrpBaseView = (ModifierGroupView) modifiermenuListView
                                    .findViewById(Integer
                                            .parseInt(_modifierAddpriceBaseView.getModifierAddpriceBase()
                                                    .getModifierGrpCode()));

                            Log.d(TAG, "selectedModifierEntityViewId ::: " + selectedModifierEntityViewId);
                            Log.d(TAG, "modifierEntitySelectedMap.get(selectedModifierEntityViewId) ::: " + modifierEntitySelectedMap.get(selectedModifierEntityViewId));
                            Log.d(TAG, "selectedModifierAddpriceViewId ::: " + "addpriceView.getId() --- " + selectedModifierAddpriceViewId + " ::: " + _modifierAddpriceBaseView.getId());
                            Log.d(TAG, "--------------------------------");

                            // No price taken yet for this entity. If modSelectedCount(1) returns
                            // true, the row id is recorded, the entity is marked, and the price
                            // goes to the host. Otherwise the entity button is unchecked.
                            if (modifierEntitySelectedMap
                                    .get(selectedModifierEntityViewId) == null) {
                                if (_modifierGrpBaseView.modSelectedCount(1)) {
                                    selectedModifierAddpriceViewId = _modifierAddpriceBaseView.getId();
                                    modifierEntitySelectedMap
                                            .put(selectedModifierEntityViewId, true);
                                    modifieritemCallback.call(_modifierAddpriceBaseView.getModifierAddpriceBase());
                                } else {
                                    ModifierEntityView _beforeEntityView = (ModifierEntityView) modifiermenuListView
                                            .findViewById(selectedModifierEntityViewId);

                                    if (_beforeEntityView != null) {
                                        // 이전선택을 취소한다.
                                        boolean beforeEntityViewIsSelected = modifierEntitySelectedMap.get(_beforeEntityView.getId()) == null ? false : modifierEntitySelectedMap.get(_beforeEntityView.getId());
                                        beforeEntityViewIsSelected = false;
                                        _beforeEntityView.setBtnChecked(beforeEntityViewIsSelected);
                                    }
                                }
                            } else if (selectedModifierEntityViewId > -1) {
                                if (selectedModifierAddpriceViewId != _modifierAddpriceBaseView.getId()) {
                                    selectedModifierAddpriceViewId = _modifierAddpriceBaseView.getId();
                                    modifieritemCallback.call(_modifierAddpriceBaseView.getModifierAddpriceBase());
                                } else {
                                    ModifierEntityView _beforeEntityView = (ModifierEntityView) modifiermenuListView
                                            .findViewById(selectedModifierEntityViewId);

                                    if (_beforeEntityView != null) {
                                        // 이전선택을 취소한다.
                                        boolean beforeEntityViewIsSelected = modifierEntitySelectedMap.get(_beforeEntityView.getId()) == null ? false : modifierEntitySelectedMap.get(_beforeEntityView.getId());
                                        beforeEntityViewIsSelected = false;
                                        _beforeEntityView.setBtnChecked(beforeEntityViewIsSelected);
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            LogHelper.exception(exception);
                        }
                    }
                });

        /** 메뉴그룹 초기화 **/
        viewMenuGrpLayout.setCallBack(new RecyclerBaseViewEx.ICallbackToAct() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ListViewHolder) holder).bindViewHolder(holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.row_menu_group_item, viewGroup, false);
                return new ListViewHolder(itemView);
            }

            @Override
            public int getItemViewType(int i) {
                return 0;
            }

            @Override
            public void onScrolled() {
            }

            @Override
            public void onScrollStateChanged() {
            }

            @Override
            public void onListViewBottom() {
            }
        });
        viewMenuGrpLayout.setHorizontal(true);

        // With no item animator, the notifyDataSetChanged call that follows each tab click redraws
        // the highlight without animation.
        viewMenuGrpLayout.getRecyclerView().setItemAnimator(null);
        // The raw list is assumed to hold only MenuGrp entries. On re-init the first tab becomes
        // selected again and every other tab is cleared.
        ArrayList tabList = viewMenuGrpLayout.getArrList();

        if (null != tabList) {
            for (int i = 0; i < tabList.size(); i++) {
                MenuGrp mGrp = (MenuGrp) tabList.get(i);

                if (i == 0) {
                    mGrp.seleted = true;
                } else {
                    mGrp.seleted = false;
                }
            }
        }

        viewMenuGrpLayout.notifyDataSetChanged();
        viewMenuGrpLayout.getRecyclerView().scrollToPosition(0);

        /** 메뉴아이템 초기화 **/
        viewMenuItemLayout.setCallBack(new ViewPager2Ex.ICallbackToView() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ListPagerViewHolder) holder).bindViewHolder(holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_menu_item, viewGroup, false);
                return new ListPagerViewHolder(itemView);
            }

            @Override
            public int getItemViewType(int i) {
                return 0;
            }

            @Override
            public void onPageSelected(int position) {
                if (viewMenuItemLayout.getArrList().size() > 1) {
                    if (position == 0) {
                        _discountUnitMvLeftBg.setVisibility(View.INVISIBLE);
                        _discountUnitMvRightBg.setVisibility(View.VISIBLE);
                    } else if ((viewMenuItemLayout.getArrList().size() - 1) == position) {
                        _discountUnitMvLeftBg.setVisibility(View.VISIBLE);
                        _discountUnitMvRightBg.setVisibility(View.INVISIBLE);
                    } else {
                        _discountUnitMvLeftBg.setVisibility(View.VISIBLE);
                        _discountUnitMvRightBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    _discountUnitMvLeftBg.setVisibility(View.INVISIBLE);
                    _discountUnitMvRightBg.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Both arrows stay hidden until the pager's page count is known.
        _discountUnitMvLeftBg.setVisibility(View.INVISIBLE);
        _discountUnitMvRightBg.setVisibility(View.INVISIBLE);

        // Static sizes still unset means this is the first measurement, and measureButtonUNIT then
        // loads items after layout. Otherwise groups are chosen and items load immediately.
        if (MENU_GRP_WIDTH_UNIT == -1 && MENU_GRP_HEIGHT_UNIT == -1) {
            measureButtonUNIT();
        } else {
            getMenuGrpData(currMenuGrpPage);
        }
    }

    /**
     * These setters only store the callbacks. The listeners installed by init call the stored
     * fields directly.
     */
    public void setItemCallback(ICallback<Item> _itemCallback) {
        this.itemCallback = _itemCallback;
    }

    public void setSetitemCallback(ICallback<SetitemMember> _setitemCallback) {
        this.setitemCallback = _setitemCallback;
    }

    public void setModifieritemCallback(ICallback<ModifierAddpriceBase> _modifieritemCallback) {
        this.modifieritemCallback = _modifieritemCallback;
    }

    public void setOrderDoneCallback(ICallback<Void> _orderDoneCallback) {
        this.orderDoneCallback = _orderDoneCallback;
    }

    public void setOrderCancelCallback(ICallback<Void> _orderCancelCallback) {
        this.orderCancelCallback = _orderCancelCallback;
    }

    /**
     * Loads the groups for busiSection, sorts them, fills the tabs with the first group selected,
     * and then waits for the pager's first layout. The cell sizes are taken from the measured
     * pager, so the first items load only after they exist.
     */
    private void measureButtonUNIT() throws Exception {
        menuGrpList = itemBL.getMenuGrpList(busiSection);

        sortMenuGrp(menuGrpList);

        viewMenuGrpLayout.getArrList().clear();
        // With no groups, the tabs become invisible. The layout listener is still added, and its
        // menuGrpList.get(0) then throws inside the try, so nothing is loaded and the error is
        // only logged.
        if (menuGrpList != null && menuGrpList.size() > 0) {
            // 첫번째 메뉴 그룹만 선택 처리
            menuGrpList.get(0).seleted = true;
            viewMenuGrpLayout.setVisibility(View.VISIBLE);
            viewMenuGrpLayout.getArrList().addAll(menuGrpList);
            viewMenuGrpLayout.notifyDataSetChanged();
        } else {
            viewMenuGrpLayout.setVisibility(View.INVISIBLE);
        }

        // 메뉴아이템 영역의 실제 width/height 측정
        // Order activity의 menu item viewPager2
        viewMenuItemLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the listener runs once. Otherwise every later layout pass would
                // measure again and reload the first group.
                viewMenuItemLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                MENU_WIDTH_UNIT = viewMenuItemLayout.getMeasuredWidth();
                MENU_HEIGHT_UNIT = viewMenuItemLayout.getMeasuredHeight();

                MENU_ITEM_WIDTH_UNIT = viewMenuItemLayout.getMeasuredWidth() / MENU_ITEM_COLS;
                MENU_ITEM_HEIGHT_UNIT = viewMenuItemLayout.getMeasuredHeight() / MENU_ITEM_ROWS;

                // Assumes the arrow bar sits in a RelativeLayout and the arrows sit in a
                // LinearLayout. For example, cells of 200 x 120 px give a bar 110 px tall and
                // arrows 90 px wide.
                RelativeLayout.LayoutParams relativeLayoutParam = (RelativeLayout.LayoutParams) (_lDiscountUnitMv.getLayoutParams());
                relativeLayoutParam.height = MENU_ITEM_HEIGHT_UNIT - 10;
                _lDiscountUnitMv.setLayoutParams(relativeLayoutParam);

                LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) (_discountUnitMvLeft.getLayoutParams());
                layoutParam.width = (MENU_ITEM_WIDTH_UNIT / 2) - 10;
                _discountUnitMvLeft.setLayoutParams(layoutParam);

                layoutParam = (LinearLayout.LayoutParams) (_discountUnitMvRight.getLayoutParams());
                layoutParam.width = (MENU_ITEM_WIDTH_UNIT / 2) - 10;
                _discountUnitMvRight.setLayoutParams(layoutParam);

                MENU_ITEM_CORRECTION_X = viewMenuItemLayout.getMeasuredWidth() - (MENU_ITEM_WIDTH_UNIT * MENU_ITEM_COLS);
                MENU_ITEM_CORRECTION_Y = viewMenuItemLayout.getMeasuredHeight() - (MENU_ITEM_HEIGHT_UNIT * MENU_ITEM_ROWS);

                try {
                    // The first sorted group, already marked seleted in the tabs, becomes the last
                    // chosen group, and its items load starting at page 1.
                    lastSelMenuGrpBtnId = Integer.parseInt(menuGrpList.get(0).getMenuGrpCode());
                    getMenuItemThread(currnMenuGrpCode = menuGrpList.get(0).getMenuGrpCode(), currMenuItemPage = 1);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        });
    }

    /**
     * @brief 메뉴그룹 z축 정렬
     */
    private void sortMenuGrp(List<MenuGrp> arrayList) {
        List<MenuGrp> arrayListZ = new ArrayList<>();
        List<MenuGrp> arrayListY = new ArrayList<>();
        List<MenuGrp> arrayListX = new ArrayList<>();

        arrayListZ.clear();
        arrayListY.clear();
        arrayListX.clear();

        for (MenuGrp menuGrp : arrayList) {
            if (menuGrp.getLocz() > 0) {
                arrayListZ.add(menuGrp);
            } else if (menuGrp.getLocy() > 0) {
                arrayListY.add(menuGrp);
            } else {
                arrayListX.add(menuGrp);
            }
        }

        this.sort(arrayListZ);
        this.sort(arrayListY);
        this.sort(arrayListX);

        arrayListX.addAll(arrayListY);
        arrayListX.addAll(arrayListZ);

        // Written back into the caller's list object, so menuGrpList keeps its identity.
        arrayList.clear();
        arrayList.addAll(arrayListX);
    }

    /**
     * @brief 메뉴그룹 x축 정렬
     */
    private void sort(List<MenuGrp> arrayList) {
        int size = arrayList.size();

        if (size <= 0)
            return;

        for (int i = 0; i < size; i++) {
            for (int j = i + 1; j < size; j++) {
                if (arrayList.get(i).getLocx() > arrayList.get(j).getLocx()) {
                    // left > right swap
                    MenuGrp objL = arrayList.get(i);
                    MenuGrp objR = arrayList.get(j);

                    arrayList.remove(j);
                    arrayList.add(j, objL);

                    arrayList.remove(i);
                    arrayList.add(i, objR);
                }
            }
        }
    }

    /**
     * @brief 기본 메뉴그룹 선택 및 메뉴아이템 조회
     */
    private void getMenuGrpData(int currMenuGrpPage) throws Exception {
        for (MenuGrp menuGrp : menuGrpList) {
            if (menuGrp.getLocx() == MENU_GRP_COLS-1 && menuGrp.getLocy() == MENU_GRP_ROWS-1)
                continue;

            // The null check comes before the Boolean is unboxed, so a group with no flag simply
            // fails the test.
            if (lastSelMenuGrpBtnId == -1 && menuGrp.getDefaultchkFlag() != null && menuGrp.getDefaultchkFlag() == true) {
                // 기본선택 메뉴그룹
                lastSelMenuGrpBtnId = Integer.parseInt(menuGrp.getMenuGrpCode());
                getMenuItemThread(currnMenuGrpCode = menuGrp.getMenuGrpCode(), currMenuItemPage = 1);
            } else if (menuGrp.getLocx() == 0 && menuGrp.getLocy() == 0) {
                lastSelMenuGrpBtnId = Integer.parseInt(menuGrp.getMenuGrpCode());
                getMenuItemThread(currnMenuGrpCode = menuGrp.getMenuGrpCode(), currMenuItemPage = 1);
            }
        }
    }

    /**
     * @brief ViewPager2에 셋팅 할 메뉴아이템 데이터 셋팅
     * 1. 해당 그룹 아이템 전체 개수
     * 2. 페이징 처리를 위해 위 개수와 메뉴아이템 모양 셀 개수를 나눈다.
     * 3. 해당 그룹의 아이템을 ViewPager2 개수 만큼 메뉴아이템 리스트에 넣는다. (5x5 매트릭스 형태 리스트)
     */
    protected void getMenuItemThread(String menuGrpCode, int currMenuItemPage) {
        try {
            // 해당 메뉴아이템 페이지번호에 해당하는 메뉴아이템 리스트 조회
            menuItemList = itemBL.getMenuItemListByItemGrpCodeAndPage(menuGrpCode, currMenuItemPage);
            // A group whose first-page query returns nothing hides the pager, even if the group
            // has items placed on later pages.
            if (menuItemList != null && menuItemList.size() > 0) {
                List<MenuItem> mList = itemBL.getMenuItemListByItemGrpCode(menuGrpCode);

                List<MenuItemList> _meunItemList = new ArrayList<>();

                // A HashSet copy of all the group's items. Deduplication depends on how MenuItem
                // defines equals and hashCode.
                Set<MenuItem> arr2 = new HashSet<MenuItem>(mList);

                ArrayList<MenuItem> resArr2 = new ArrayList<MenuItem>(arr2);

                // The number of pager entries built runs up to the last page (Locz) that holds an
                // item of the group. Entry n is filled with the items returned for page n+1.
                int pageCount = 0;
                for (MenuItem item : resArr2) {
                    if (item.getLocz() != null) pageCount = Math.max(pageCount, item.getLocz() + 1);
                }

                // Reached when every item has a null Locz. The pager is hidden instead of showing
                // zero pages.
                if (pageCount <= 0) {
                    // 없는 경우 - viewpager2 페이지 숨김처리, 사용자 입장에서 사용 불가 버튼은 보이지 않도록 처리
                    hidePager();
                    return;
                }

                // Runs one query per page number, starting at 1. A page with no items still
                // becomes an entry, which shows as an empty page.
                for (int index = 0; index < pageCount; index++) {
                    List<MenuItem> Temp = itemBL.getMenuItemListByItemGrpCodeAndPage(menuGrpCode, index + 1);

                    MenuItemList _menuItemListemp = new MenuItemList();
                    _menuItemListemp.menuItemList.addAll(Temp);
                    _meunItemList.add(_menuItemListemp);
                }

                //multi view pager 관련
                viewMenuItemLayout.getArrList().clear();

                if (_meunItemList.size() > 0) {
                    viewMenuItemLayout.getArrList().addAll(_meunItemList);

                    updatePager();
                } else {
                    hidePager();
                }

                // Posted 100 ms later, so it runs after the 10 ms updatePager post has moved back
                // to page 0. The arrows then match the first page: with a single page both are
                // hidden, otherwise only the right arrow shows.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (viewMenuItemLayout.getArrList().size() == 1) {
                            _discountUnitMvLeftBg.setVisibility(View.INVISIBLE);
                            _discountUnitMvRightBg.setVisibility(View.INVISIBLE);
                        } else if (viewMenuItemLayout.getArrList().size() > 1) {
                            _discountUnitMvLeftBg.setVisibility(View.INVISIBLE);
                            _discountUnitMvRightBg.setVisibility(View.VISIBLE);
                        }
                    }
                }, 100);
            } else {
                hidePager();
            }
        } catch (Exception e) {
            // On failure the error is logged and the pager keeps its previous contents.
            LogHelper.exception(e);
        }
    }

    /**
     * Posted to the main looper with a 10 ms delay, so callers on any thread can use it and it
     * runs after their current work. notifyDataSetChanged keeps the adapter consistent with the
     * list while the pager is hidden.
     */
    private void hidePager() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                viewMenuItemLayout.setVisibility(View.GONE);
                viewMenuItemLayout.notifyDataSetChanged();
            }
        }, 10);
    }

    /**
     * Also posted with a 10 ms delay. It returns to the first page before notifying and making the
     * pager visible, so a newly chosen group always opens on page 0.
     */
    private void updatePager() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                viewMenuItemLayout.getViewPager2().setCurrentItem(0);
                viewMenuItemLayout.notifyDataSetChanged();
                viewMenuItemLayout.setVisibility(View.VISIBLE);
            }
        }, 10);
    }

    /**
     * Shows the pager again with the list it already holds; no data is reloaded.
     */
    public void getMenuItemUI() {
        updatePager();
    }

    /**
     * @param menuItemList -> viewPager2에 셋팅 될 메뉴 아이템 리스트
     * @param itemLayout -> viewPager2 에서 받아 온 item row 레이아웃
     * @param view -> viewPager2(ViewHolder의 view)
     * @brief Pagination List(viewPager2 + listView) - MenuItemView
     */
    protected void getMenuItemUIPager(FrameLayout itemLayout, List<MenuItem> menuItemList, View view) {
        // Rebuilds one page from nothing each time it is bound. It skips the last cell and hidden
        // items, marks each item view checked when itemSelectMap holds true for its code, and
        // attaches the order and picture handlers.
        try {
            itemLayout.removeAllViews();

            for (MenuItem menuItem : menuItemList) {
                if (menuItem.getLocx() == MENU_ITEM_COLS-1 && menuItem.getLocy() == MENU_ITEM_ROWS-1)
                    continue;

                Item item = menuItem.getItem();
                // An item that is null is not checked for the hide flag, so its MenuItemView is
                // still built and added.
                if (item != null) {
                    if (NumberConvertUtil.convertNullValue(item.getHide()))
                        continue;
                }

                menuItem.refresh();

                MenuItemView itemView = MenuItemView_.build(_context);
                itemView.init(menuItem);

                boolean itemExist = itemSelectMap.get(menuItem.getItemCode()) == null ? false : itemSelectMap.get(menuItem.getItemCode());

                if (itemExist) {
                    itemView.setChecked(true);
                } else {
                    itemView.setChecked(false);
                }

                // 선택처리
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MenuItemView _itemView = (MenuItemView) v;

                            Log.d(TAG, "menuItem ::: " + " " + _itemView.getId());
                            final Item item = _itemView.getItem();
                            item.setQty(1.0d);
                            if (item.getOpenPriceFlag()) {
                                OpenPriceDlgFragment openPriceDlg = OpenPriceDlgFragment_.builder().build();
                                openPriceDlg.setCallback(new ICallback<Item>() {
                                    @Override
                                    public void call(Item _item) throws Exception {
                                        // A null result from the price dialog means nothing was
                                        // ordered. The page is rebuilt so item check states come
                                        // from itemSelectMap again.
                                        if (_item == null) {
                                            getMenuItemUIPager(itemLayout, menuItemList, view);
                                            return;
                                        }
                                        // The price entered in the dialog is copied onto this item
                                        // before it is sent. On this path, set items always open
                                        // the set panel and are never auto-added.
                                        item.setPrice(_item.getPrice());
                                        itemCallback.call(item);
                                        if (item.getSubprocessType().equals("S")) {
                                            showSetItemLayout(item.getItemCode());
                                        } else if (item.getSubprocessType().equals("M")) {
                                            showModifierItemLayout(item.getItemCode());
                                        }
                                    }
                                });
                                openPriceDlg.show(((DefaultActivity) _context).getFragmentManager(), "OPEN_PRICE_DLG");
                            } else {
                                // Without an open price the item goes to the host at once. Set
                                // items whose every group has exactly one member are added through
                                // autoAddSetMenu, and all other set items open the set panel.
                                itemCallback.call(item);
                                if (item.getSubprocessType().equals("S")) {
                                    if (isAutoAddSetMenu(item)) {
                                        orderBaseFragment.autoAddSetMenu(item);
                                    } else {
                                        showSetItemLayout(item.getItemCode());
                                    }
                                } else if (item.getSubprocessType().equals("M")) {
                                    showModifierItemLayout(item.getItemCode());
                                }
                            }
                        } catch (Exception exception) {
                            LogHelper.exception(exception);
                        }
                    }
                });

                // A long press shows the item's cached picture with its title. Returning whether a
                // picture was found decides whether the press is consumed.
                itemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        MenuItemView _itemView = (MenuItemView) v;
                        final Item item = _itemView.getItem();
                        if (item == null) {
                            return false;
                        }

                        BitmapDrawable img = loadItemImage(item);
                        if (img != null) {
                            PictureDialogFragment pictureDlg = PictureDialogFragment_.builder().build();
                            pictureDlg.setImage(img);
                            pictureDlg.setTitle(item);
                            pictureDlg.show(((DefaultActivity) _context).getFragmentManager(), "Dialog");
                            pictureDlg.setCallBack(new PictureDialogFragment.ICallbackToAct() {
                                @Override
                                public void onClickClose() {
                                }
                            });
                        }

                        // When the picture is shown the long press is consumed, so the normal
                        // click is not delivered; without a picture the press still orders.
                        return img != null;
                    }
                });

                itemLayout.addView(itemView);
            }
        } catch (Exception exception) {
            LogHelper.exception(exception);
        }
    }


    /**
     * Returns a picture only when the item names an image and a drawable for its item code is
     * already cached in defaultApp.menuItemImageList. Otherwise it returns null, and the long
     * press falls through to a normal tap.
     */
    private BitmapDrawable loadItemImage(Item item) {
        String img = item.getImage0();
        if (!StringUtils.isEmpty(img)) {
            Drawable drawable = defaultApp.menuItemImageList.get(item.getItemCode());
            if (drawable != null) {
                return (BitmapDrawable) drawable;
            }
        }

        return null;
    }

    /**
     * True only when every set group of the item has exactly one member. For example, groups of
     * sizes 1 and 1 give true, while 1 and 2 give false. An item with no set groups also gives
     * true, because the loop never runs.
     */
    public boolean isAutoAddSetMenu(Item item) throws Exception {
        boolean autoFlag = true;
        List<Setitem> setitemList = itemBL.getSetitemListByItemCode(item.getItemCode());
        for (int i = 0; i < setitemList.size(); i++) {
            Setitem setitem = setitemList.get(i);
            List<SetitemMember> itemMemberList = setitem.getSetitemMembers();

            if (itemMemberList.size() != 1) {
                autoFlag = false;
                break;
            }
        }

        return autoFlag;
    }

    /**
     * @brief 세트메뉴 layout 호출
     */
    public void showSetItemLayout(String itemCode) throws Exception {
        // The pick count restarts at 0 each time the panel opens. The host's function layout and
        // left button stay off until OK or Cancel is pressed.
        totalSelectedSetitemCnt = 0;
        menuLayout.setVisibility(View.GONE);
        setMenuLayout.setVisibility(View.VISIBLE);

        orderBaseFragment.showFunctionLayout(false);
        orderBaseFragment.setEnableLeftFunctionBtn(false);
        getSetitemData(itemCode);
    }

    /**
     * @brief 토핑메뉴 layout 호출
     */
    public void showModifierItemLayout(String itemCode) throws Exception {
        // Clears the previous entity, the previous price row and the price list, so nothing from
        // an earlier item remains in the panel.
        selectedModifierEntityViewId = -1;
        selectedModifierAddpriceViewId = -1;
        modifierAddpriceBaseList.clear();
        modifierAddPriceAdapter.notifyDataSetChanged();

        menuLayout.setVisibility(View.GONE);
        modifierMenuLayout.setVisibility(View.VISIBLE);
        orderBaseFragment.showFunctionLayout(false);
        orderBaseFragment.setEnableLeftFunctionBtn(false);
        getModifierGrpData(itemCode);
    }

    /**
     * @brief 세트메뉴 data 호출 및 UI 갱신
     */
    private void getSetitemData(String itemCode) throws Exception {
        // Refilled in place, so the SetMenuGroupAdapter, which holds this same list, sees the new
        // groups after notifyDataSetChanged.
        setitemList.clear();
        setitemList.addAll(itemBL.getSetitemListByItemCode(itemCode));
        setmenuGrpListAdapter.notifyDataSetChanged();
    }

    /**
     * @brief 토핑메뉴 data 호출 및 UI 갱신
     */
    private void getModifierGrpData(String itemCode) throws Exception {
        String tmpBusiSection = busiSection;

        // BS103, BS104는 BS102 기준으로 토핑메뉴를 조회한다.
        if (busiSection.equals("BS103") || busiSection.equals("BS104")) {
            tmpBusiSection = "BS102";
        }

        // Refilled in place for the same reason. modifiermenuListAdapter was given this list
        // object in init.
        modifierGrpBaseList.clear();
        modifierGrpBaseList.addAll(itemBL.getModifierGrpBaseListByItemCode(tmpBusiSection, itemCode));
        modifiermenuListAdapter.notifyDataSetChanged();
    }

    /**
     * @brief 세트메뉴 취소버튼
     */
    public void onClickCancelSetmenuBtn() {
        // Returns to the item panel, clears the adapter's picks, turns the host's function
        // controls back on, and reports the cancel to the host with a null argument.
        Log.d(TAG, "onClickCancelSetmenuBtn() :::");
        try {
            setMenuLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            setmenuGrpListAdapter.clearSelected();

            orderBaseFragment.showFunctionLayout(true);
            orderBaseFragment.setEnableLeftFunctionBtn(true);
            orderCancelCallback.call(null);
        } catch (Exception exception) {
            LogHelper.exception(exception);
        }
    }

    /**
     * @brief 세트메뉴 확인버튼
     */
    public void onClickOkSetmenuBtn() {
        Log.d(TAG, "onClickOkSetmenuBtn() :::");
        try {
            int setitemCnt = setmenuGrpListAdapter.getSetitemList().size();

            // OK is accepted only when the item has at least one set group and the picks do not
            // exceed the group count. For example, 3 groups with 2 picks close the panel. With no
            // groups the press does nothing, and no message is shown.
            if (totalSelectedSetitemCnt <= setitemCnt && setitemCnt > 0) {
                setMenuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                setmenuGrpListAdapter.clearSelected();

                orderBaseFragment.showFunctionLayout(true);
                orderBaseFragment.setEnableLeftFunctionBtn(true);
                orderDoneCallback.call(null);
            }
        } catch (Exception exception) {
            LogHelper.exception(exception);
        }
    }

    /**
     * @brief 토핑메뉴 취소버튼
     */
    public void onClickCancelModifierMenuBtn() {
        try {
            // The modifier choices already sent to the host are not undone here; the host learns
            // of the cancel through orderCancelCallback.
            modifierMenuLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);

            orderBaseFragment.showFunctionLayout(true);
            orderBaseFragment.setEnableLeftFunctionBtn(true);

            orderCancelCallback.call(null);
        } catch (Exception exception) {
            LogHelper.exception(exception);
        }
    }

    /**
     * @brief 토핑메뉴 확인버튼
     */
    public void onClickOkModifierMenuBtn() {
        try {
            // Every group of the item is checked, also those scrolled out of the list (their counts
            // are kept on the groups). With no groups, isMinimumSelected stays false and the
            // minimum-selection message is shown.
            int modifiermenuCnt = modifierGrpBaseList.size();

            Log.d(TAG, "modifierGrpBaseList.size() ::: " + modifiermenuCnt);
            boolean isMinimumSelected = false;
            for (int i = 0; i < modifiermenuCnt; i++) {
                ModifierGrpBase _modifieritmGrp = modifierGrpBaseList.get(i);
                // A group passes when its minvalue is 0 or its count reaches it. For example,
                // minvalue 2 with 1 selected fails, and the loop stops at that group.
                isMinimumSelected = _modifieritmGrp.getMinvalue() == 0 || _modifieritmGrp.getMinvalue() <= _modifieritmGrp.getSelectedCount();

                if (!isMinimumSelected) {
                    break;
                }
            }

            if (isMinimumSelected) {
                modifierMenuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);

                orderBaseFragment.showFunctionLayout(true);
                orderBaseFragment.setEnableLeftFunctionBtn(true);

                orderDoneCallback.call(null);
            } else {
                // On failure a dialog explains the minimum and the panel stays open. The host's
                // function controls remain hidden and disabled.
                String msg = String.format("최소 옵션을 선택해야 합니다.");
                CommonDialog.showMessageOkDialog(getContext(), msg);

                orderBaseFragment.showFunctionLayout(false);
                orderBaseFragment.setEnableLeftFunctionBtn(false);

                return;
            }
        } catch (Exception exception) {
            LogHelper.exception(exception);
        }
    }

    public void onClickMvRight() {// 메뉴아이템 Right 버튼

        //multi view pager 관련
        int currIdx = viewMenuItemLayout.getViewPager2().getCurrentItem();
        int arrSize = viewMenuItemLayout.getArrList().size();

        // Moves forward one page only when one exists. On the last page the press does nothing.
        if ((currIdx + 1) < arrSize) {
            viewMenuItemLayout.getViewPager2().setCurrentItem(currIdx + 1);
        }
    }

    public void onClickMvLeft() {// 메뉴아이템 Left 버튼

        //multi view pager 관련
        int currIdx = viewMenuItemLayout.getViewPager2().getCurrentItem();

        // Moves back one page only when the current page is not 0.
        if ((currIdx - 1) > -1) {
            viewMenuItemLayout.getViewPager2().setCurrentItem(currIdx - 1);
        }
    }

    /**
     * Only stores the value. It takes effect at the next measureButtonUNIT or modifier lookup;
     * nothing is reloaded now.
     */
    public void setBusiSection(String _busiSection) {
        busiSection = _busiSection;
    }

    public Map<String, Boolean> getItemSelectMap() {
        return itemSelectMap;
    }

    /**
     * init replaces this map with a new empty one, so a map set before init is discarded.
     */
    public void setItemSelectMap(Map<String, Boolean> itemSelectMap) {
        this.itemSelectMap = itemSelectMap;
    }

    /**
     * Disables the arrows and the modifier OK and Cancel buttons, and makes rlayout_pager and
     * rlayout_menu visible. setBtnAllEnable reverses each step.
     */
    public void setBtnAllDisable() {
        _discountUnitMvLeft.setEnabled(false);
        _discountUnitMvRight.setEnabled(false);

        findViewById(R.id.okModifierMenuBtn).setEnabled(false);
        findViewById(R.id.cancelModifierMenuBtn).setEnabled(false);

        findViewById(R.id.rlayout_pager).setVisibility(View.VISIBLE);
        findViewById(R.id.rlayout_menu).setVisibility(View.VISIBLE);
    }

    public void setBtnAllEnable() {
        _discountUnitMvLeft.setEnabled(true);
        _discountUnitMvRight.setEnabled(true);

        findViewById(R.id.okModifierMenuBtn).setEnabled(true);
        findViewById(R.id.cancelModifierMenuBtn).setEnabled(true);

        findViewById(R.id.rlayout_pager).setVisibility(View.GONE);
        findViewById(R.id.rlayout_menu).setVisibility(View.GONE);
    }

    public void setBtnEnable(int resId, boolean flag) {
        findViewById(resId).setEnabled(flag);
    }

    public View getSetMenuLayout() {
        return setMenuLayout;
    }

    public View getModifierMenuLayout() {
        return modifierMenuLayout;
    }

    /**
     * Binds one group tab. Clicking a title marks only the group with the same code as selected,
     * loads that group's first page of items, and redraws all tabs. Selected tabs get the
     * highlight colours and an underline.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {

        public ListViewHolder(View itemView) {
            super(itemView);
        }

        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // An empty or missing tab list leaves the holder as it is.
            if (viewMenuGrpLayout.getArrList() == null || viewMenuGrpLayout.getArrList().isEmpty()) {
                return;
            }

            if (viewMenuGrpLayout.getArrList().get(position) instanceof MenuGrp) {
                final MenuGrp mGrp = (MenuGrp) viewMenuGrpLayout.getArrList().get(position);

                //그룹 아이템 데이터를 바인딩 처리한다.
                itemView.findViewById(R.id.txt_title).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "menuGrp ::: " + view.getId());
                        // Loops over menuGrpList, which holds the same objects as the tab list, so
                        // the next redraw shows the new highlight.
                        for (MenuGrp menuGrp : menuGrpList) {
                            if (mGrp.getMenuGrpCode().equals(menuGrp.getMenuGrpCode())) {
                                menuGrp.seleted = true;
                            } else {
                                menuGrp.seleted = false;
                            }
                        }

                        try {
                            getMenuItemThread(currnMenuGrpCode = mGrp.getMenuGrpCode(), currMenuItemPage = 1);
                        } catch (Exception exception) {
                            LogHelper.exception(exception);
                        }

                        viewMenuGrpLayout.notifyDataSetChanged();
                    }
                });

                ((TextView) itemView.findViewById(R.id.txt_title)).setText(mGrp.getName0());

                if (mGrp.seleted == false) {
                    holder.itemView.findViewById(R.id.txt_title).setBackgroundColor(ContextCompat.getColor(_context, R.color.menu_group_tab_bg));
                    ((TextView) holder.itemView.findViewById(R.id.txt_title)).setTextColor(ContextCompat.getColor(_context, R.color.white));
                    itemView.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.txt_title).setBackgroundColor(ContextCompat.getColor(_context, R.color.menu_group_tab_bg_selected));
                    ((TextView) holder.itemView.findViewById(R.id.txt_title)).setTextColor(ContextCompat.getColor(_context, R.color.main_green));
                    itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);

                    // Waits for layout so the title has a real width. The underline is resized
                    // only while its width is still negative, as MATCH_PARENT and WRAP_CONTENT
                    // are, and after that it keeps the width it was given.
                    itemView.findViewById(R.id.txt_title).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            itemView.findViewById(R.id.txt_title).getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            int w = itemView.findViewById(R.id.txt_title).getWidth();

                            ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) (itemView.findViewById(R.id.view_line).getLayoutParams());

                            if (layoutParam.width < 0) {
                                layoutParam.width = w;
                                itemView.findViewById(R.id.view_line).setLayoutParams(layoutParam);
                                itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * Binds one pager page. It reads the page by getAdapterPosition rather than the position
     * argument and rebuilds that page's FrameLayout from its MenuItemList.
     */
    class ListPagerViewHolder extends RecyclerView.ViewHolder {
        public ListPagerViewHolder(View itemView) {
            super(itemView);
        }

        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //그룹 아이템 데이터를 바인딩 처리한다.
            if (viewMenuItemLayout.getArrList().get(holder.getAdapterPosition()) instanceof MenuItemList) {
                final MenuItemList item = (MenuItemList) viewMenuItemLayout.getArrList().get(holder.getAdapterPosition());

                // ViewPager2에 표시할 아이템 그룹 리스트를 List<VIEW> 형태로 넘겨 표시 한다.
                getMenuItemUIPager((FrameLayout) holder.itemView.findViewById(R.id.menuItemLayout), item.menuItemList, itemView);
            }
        }
    }
}

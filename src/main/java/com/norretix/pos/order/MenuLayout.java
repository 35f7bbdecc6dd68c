/*
 * A custom RelativeLayout that drives an order menu screen. It shows menu groups as tabs in a
 * horizontal recycler and the chosen group's items as pages in a pager, and it swaps in one of two
 * other panels for picking set-item members or modifiers. The host builds it with a fragment and a
 * business section, sets the callbacks, then calls init(). init() wires the adapters and
 * listeners, then loads the groups and the first group's items. A tapped item goes to itemCallback
 * and may open the set or modifier panel, whose OK and Cancel buttons return to the menu and fire
 * the done or cancel callback. Size units are static, so every instance shares them, and
 * _iCallbackToAct hears about most touches, clicks and scrolls.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.us.ItemBL;
import com.norretix.pos.order.dialog.PictureDialogFragment;
import com.norretix.pos.order.dialog.PictureDialogFragment_;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.MenuItemList;
import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.models.modifier.ModifierEntityBase;
import com.norretix.pos.models.modifier.ModifierGrpBase;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment;
import com.norretix.pos.order.dialog.OpenPriceDlgFragment_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.view.RecyclerBaseViewEx;
import com.norretix.pos.view.RecyclerViewEx;
import com.norretix.pos.view.ViewPager2Ex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.Touch;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.layout_menu_pager)
public class MenuLayout extends RelativeLayout{
    final String TAG = MenuLayout.class.getSimpleName();

    /**
     * Pixel size of the item pager, written by the one-shot layout listener in measureButtonUNIT;
     * -1 until that listener has run.
     */
    public int MENU_WIDTH_UNIT = -1;
    public int MENU_HEIGHT_UNIT = -1;
    /**
     * These units are static, so one measurement is shared by every MenuLayout instance. -1 means
     * "not measured", and init() tests the two group units against -1 to choose between measuring
     * and reloading.
     */
    public static int MENU_GRP_WIDTH_UNIT = -1;
    public static int MENU_GRP_HEIGHT_UNIT = -1;
    public static int MENU_ITEM_WIDTH_UNIT = -1;
    public static int MENU_ITEM_HEIGHT_UNIT = -1;

    /**
     * Grid size of the group area. The cell at column COLS-1, row ROWS-1 is reserved and skipped
     * when groups are scanned in getMenuGrpData.
     */
    public static int MENU_GRP_COLS = 5;
    public static int MENU_GRP_ROWS = 2;
    public static int MENU_GRP_CORRECTION_X = 0;
    public static int MENU_GRP_CORRECTION_Y = 0;

    /**
     * Grid size of one item page; item cell size is pager size divided by these counts. The
     * CORRECTION values keep the pixels lost to integer division, for example 3 for a 1003-pixel
     * width split into 5 columns.
     */
    public static int MENU_ITEM_COLS = 5;
    public static int MENU_ITEM_ROWS = 5;
    public static int MENU_ITEM_CORRECTION_X = 0;
    public static int MENU_ITEM_CORRECTION_Y = 0;

    /**
     * Loaded and sorted in measureButtonUNIT; it is both the recycler's source and the list the
     * tab click walks to move the selected flag.
     */
    private List<MenuGrp> menuGrpList;
    private List<MenuItem> menuItemList;
    /**
     * Paging and selection state. currnMenuGrpCode is the group whose items fill the pager, and
     * currMenuItemPage is reset to 1 on each group switch.
     */
    private int currMenuGrpPage = 1;
    private int lastSelMenuGrpBtnId = -1;
    private String currnMenuGrpCode = "";
    private int currMenuItemPage = 1;
    /**
     * Maps item code to a checked flag; getMenuItemUIPager reads it to draw each item view as
     * checked, and a missing code counts as unchecked.
     */
    private Map<String, Boolean> itemSelectMap;

    /**
     * Raised or lowered by the set adapter's callback on each member pick or cancel, reset to 0 by
     * showSetitemList, and compared against the list size in onClickOkSetmenuBtn.
     */
    private int totalSelectedSetitemCnt = 0;
    /**
     * The same list instance is handed to SetmenuGrpListAdapter, so getSetitemData refills it in
     * place and only has to notify the adapter.
     */
    private List<Setitem> setitemList;
    private SetmenuGrpListAdapter setmenuGrpListAdapter;

    /**
     * View id of the modifier entity button clicked last, or -1 when none has been clicked since
     * the modifier panel opened.
     */
    private int selectedModifierEntityViewId = -1;
    /**
     * Keys are entity view ids whose entity already has an add-price option chosen; the value is
     * only ever true, so presence alone is what counts.
     */
    private Map<Integer, Boolean> modifierEntitySelectedMap;
    /**
     * Shared by reference with modiifermenuListAdapter's list; init() hands the adapter this
     * instance and getModifierGrpData refills it.
     */
    private List<ModifierGrpBase> modifierGrpBaseList;
    /**
     * Options of the currently clicked entity, shown in modifierAddpriceListView; it is cleared
     * and refilled on every entity click.
     */
    private List<ModifierAddpriceBase> modifierAddpriceBaseList;

    /**
     * View id of the add-price option chosen last for the current entity; a second tap on the same
     * id unchecks the entity.
     */
    private int selectedModifierAddpriceViewId = -1;

    /**
     * Set only by the three-argument constructor; item views are built with it and dialogs cast it
     * to DefaultActivity to reach its fragment manager.
     */
    Context _context;
    /**
     * These callbacks are called without a null check, so the host must set them before the user
     * can tap an item or an OK/Cancel button; an unset one ends in a caught, printed exception.
     */
    private OrderBaseFragment orderBaseFragment;
    private ICallback<Item> itemCallback;
    private ICallback<SetitemMember> setitemCallback;
    private ICallback<ModifierAddpriceBase> modifieritemCallback;
    private ICallback<Void> orderDoneCallback;
    private ICallback<Void> orderCancelCallback;
    /**
     * Optional host hook; every use is guarded by a null check, so the view works without it.
     */
    private ICallbackToAct _iCallbackToAct = null;

    /**
     * Passed to ItemBL to load groups and modifiers; getModifierGrpData maps two of its values
     * onto a third before lookup.
     */
    private String busiSection;
    @Bean
    CommonUtil commonUtil;
    @Bean
    DefaultApp defaultApp;
    private ItemBL itemBL;

    @ViewById
    public LinearLayout menuLayout;
    @ViewById
    public LinearLayout setMenuLayout;
    @ViewById
    public LinearLayout modifierMenuLayout;
    @ViewById
    RecyclerViewEx viewMenuGrpLayout;
    @ViewById
    ViewPager2Ex viewMenuItemLayout;

    @ViewById
    LinearLayout _lDiscountUnitMv;
    @ViewById
    Button _discountUnitMvLeft, _discountUnitMvRight;
    @ViewById
    LinearLayout _discountUnitMvLeftBg, _discountUnitMvRightBg;
    @ViewById
    View menuGrpMvLeftBg, menuGrpMvRightBg, menuItemMvLeftBg, menuItemMvRightBg;
    @ViewById
    ListView setmenuListView;
    @ViewById
    ListView modifiermenuListView;
    @ViewById
    ListView modifierAddpriceListView;
    @Bean
    ModifierGrpBaseListAdapter modifiermenuListAdapter;
    @Bean
    ModifierAddpriceBaseListAdapter modifierAddpriceBaseListAdapter;

    /**
     * Constructor used by XML inflation; it leaves _context, orderBaseFragment, busiSection and
     * itemBL unset, so init() needs the three-argument constructor or the setters first.
     */
    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Programmatic constructor; it stores the collaborators that init() and the item listeners use
     * later.
     */
    public MenuLayout(Context context, OrderBaseFragment orderBaseFragment, String busiSection) {
        super(context);
        _context = context;
        this.orderBaseFragment = orderBaseFragment;
        this.busiSection = busiSection;

        itemBL = ItemBL.getInstance();
    }

    /**
     * Resets all panel and selection state and rebuilds adapters, so calling it again starts a
     * fresh order screen. It must run after view injection, and after the callbacks and business
     * section are set, because the listeners it installs use them.
     */
    public void init() throws Exception {
        Log.d(TAG, "----init()");
        // Start on the menu panel; the set and modifier panels appear only after an item with a
        // matching subprocess type is tapped.
        menuLayout.setVisibility(VISIBLE);
        setMenuLayout.setVisibility(GONE);
        modifierMenuLayout.setVisibility(GONE);

        currMenuGrpPage = 1;
        lastSelMenuGrpBtnId = -1;

        itemSelectMap = new HashMap<>();

        currnMenuGrpCode = "";
        currMenuItemPage = 1;

        totalSelectedSetitemCnt = 0;
        setitemList = new ArrayList<>();
        setmenuGrpListAdapter = new SetmenuGrpListAdapter(getContext(), setitemList);
        // Forwards each member pick to the host, then keeps a running count: a canceled member
        // lowers it and any other pick raises it.
        setmenuGrpListAdapter.setCallback(new ICallback<SetitemMember>() {
            @Override
            public void call(final SetitemMember setitem) throws Exception {
                // The forward comes first, so if setitemCallback throws, the count is not changed.
                setitemCallback.call(setitem);

                if (setitem.isCanceled()) {
                    --totalSelectedSetitemCnt;
                } else {
                    ++totalSelectedSetitemCnt;
                }
            }
        });
        setmenuListView.setAdapter(setmenuGrpListAdapter);

        selectedModifierEntityViewId = -1;
        modifierEntitySelectedMap = new HashMap<>();
        // Assigning inside the call makes the adapter and this class share one list, which
        // getModifierGrpData later fills.
        modifiermenuListAdapter.setModifierGrpBaseList(modifierGrpBaseList = new ArrayList<ModifierGrpBase>());
        // Entity click handling. A click on an entity that already has an option chosen sends a
        // cancel record and frees its slot in the group. Any other click unchecks the previous
        // entity if it differs and has nothing chosen. Either way the clicked entity becomes
        // current and the option list is rebuilt.
        modifiermenuListAdapter.setCallback(new ICallback<ModifierEntityBaseView>() {
            @Override
            public void call(final ModifierEntityBaseView modifierEntityBaseView) throws Exception {
                if (modifierEntityBaseView != null) {
                    Boolean isChecked = modifierEntitySelectedMap.get(modifierEntityBaseView.getId());
                    // A missing map entry means no option has been chosen for this entity yet.
                    isChecked = isChecked == null ? false : isChecked;

                    ModifierEntityBase modifierEntityBase = modifierEntityBaseView.getModifierEntityBase();

                    ModifierAddpriceBase modifierAddpriceBaseCancel = null;
                    if (isChecked) {
                        // The cancel record carries only group and entity codes plus the canceled
                        // flag, which is enough for the receiver to drop the earlier pick.
                        modifierAddpriceBaseCancel = new ModifierAddpriceBase();
                        modifierAddpriceBaseCancel.setModifierGrpCode(modifierEntityBase.getModifierGrpCode());
                        modifierAddpriceBaseCancel.setModifierEntityCode(modifierEntityBase.getModifierEntityCode());
                        modifierAddpriceBaseCancel.setCanceled(true);

                        modifierEntitySelectedMap.remove(modifierEntityBaseView.getId());

                        // Group views are found by an id equal to the numeric group code, so code
                        // "12" means view id 12; a code that is not an integer makes parseInt
                        // throw.
                        final ModifierGrpBaseView modifierGrpBaseView = modifiermenuListView.findViewById(
                                Integer.parseInt(modifierEntityBaseView.getModifierEntityBase().getModifierGrpCode()));
                        // Frees one selection slot in the group so another entity in it can be
                        // picked.
                        modifierGrpBaseView.modSelectedCount(-1);

                        modifieritemCallback.call(modifierAddpriceBaseCancel);
                    } else {
                        if (selectedModifierEntityViewId > -1) {
                            final ModifierEntityBaseView modifierEntityBaseViewSelected = modifiermenuListView.findViewById(selectedModifierEntityViewId);
                            if (modifierEntityBaseViewSelected != null) {
                                Boolean isCheckedItem = modifierEntitySelectedMap.get(modifierEntityBaseViewSelected.getId());
                                isCheckedItem = isCheckedItem == null ? false : isCheckedItem;

                                // The earlier entity is unchecked only when it is a different
                                // button and still has no option chosen; an entity with a
                                // committed option keeps its check.
                                if (selectedModifierEntityViewId != modifierEntityBaseView.getId() && !isCheckedItem) {
                                    modifierEntityBaseViewSelected.setBtnChecked(false);
                                }
                            }
                        }
                    }

                    selectedModifierEntityViewId = modifierEntityBaseView.getId();
                    Log.d(TAG, "entity clicked!!" + modifierEntityBaseView.getId());

                    // The option list shows the entity's add-price options only while the clicked
                    // button ends up checked; an unchecked entity leaves the list empty.
                    modifierAddpriceBaseList.clear();
                    if (modifierEntityBaseView.isBtnChecked()) {
                        modifierAddpriceBaseList.addAll(modifierEntityBase.getModifierAddpriceBaseList());
                    }
                    modifierAddpriceBaseListAdapter.notifyDataSetChanged();
                }
            }
        });
        modifiermenuListView.setAdapter(modifiermenuListAdapter);

        selectedModifierAddpriceViewId = -1;
        // The entity callback above reads this list only on a click, which comes after this
        // assignment, so it never sees the field unset.
        modifierAddpriceBaseList = new ArrayList<>();
        modifierAddpriceBaseListAdapter.setModifierAddpriceBaseList(modifierAddpriceBaseList);
        modifierAddpriceListView.setAdapter(modifierAddpriceBaseListAdapter);
        // Option click handling, which works on the entity recorded in
        // selectedModifierEntityViewId.
        modifierAddpriceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    final ModifierAddpriceBaseView modifierAddpriceBaseView = (ModifierAddpriceBaseView) view;
                    final ModifierGrpBaseView modifierGrpBaseView = modifiermenuListView.findViewById(
                            Integer.parseInt(modifierAddpriceBaseView.getModifierAddpriceBase().getModifierGrpCode()));

                    Log.d(TAG, "selectedModifierEntityViewId ::: " + selectedModifierEntityViewId);
                    Log.d(TAG, "modifierEntitySelectedMap.get(selectedModifierEntityViewId) ::: " + modifierEntitySelectedMap.get(selectedModifierEntityViewId));
                    Log.d(TAG, "selectedModifierAddpriceViewId ::: addpriceView.getId() --- " + selectedModifierAddpriceViewId + " ::: " + modifierAddpriceBaseView.getId());
                    Log.d(TAG, "--------------------------------");

                    // First option for this entity: modSelectedCount(1) asks the group for a slot.
                    // If it grants one, the option is recorded and sent; if not, the entity button
                    // is unchecked and nothing is sent.
                    if (modifierEntitySelectedMap.get(selectedModifierEntityViewId) == null) {
                        if (modifierGrpBaseView.modSelectedCount(1)) {
                            selectedModifierAddpriceViewId = modifierAddpriceBaseView.getId();
                            modifierEntitySelectedMap.put(selectedModifierEntityViewId, true);
                            modifieritemCallback.call(modifierAddpriceBaseView.getModifierAddpriceBase());
                        } else {
                            final ModifierEntityBaseView modifierEntityBaseViewSelected = modifiermenuListView.findViewById(selectedModifierEntityViewId);
                            if (modifierEntityBaseViewSelected != null) {
                                Boolean isChecked = modifierEntitySelectedMap.get(modifierEntityBaseViewSelected.getId());
                                isChecked = isChecked == null ? false : isChecked;

                                modifierEntityBaseViewSelected.setBtnChecked(false);
                            }
                        }
                    } else {
                        // The entity already has an option. Picking a different one replaces it
                        // and sends the new record without touching the group count; tapping the
                        // same one again only unchecks the entity button.
                        if (selectedModifierEntityViewId > -1) {
                            if (selectedModifierAddpriceViewId != modifierAddpriceBaseView.getId()) {
                                selectedModifierAddpriceViewId = modifierAddpriceBaseView.getId();
                                modifieritemCallback.call(modifierAddpriceBaseView.getModifierAddpriceBase());
                            } else {
                                final ModifierEntityBaseView modifierEntityBaseViewSelected = modifiermenuListView.findViewById(selectedModifierEntityViewId);
                                if (modifierEntityBaseViewSelected != null) {
                                    Boolean isChecked = modifierEntitySelectedMap.get(modifierEntityBaseViewSelected.getId());
                                    isChecked = isChecked == null ? false : isChecked;

                                    modifierEntityBaseViewSelected.setBtnChecked(false);
                                }
                            }
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The group recycler reports scroll state changes and scrolls to the host as onClick, so
        // the host can react to any activity in the tab strip.
        viewMenuGrpLayout.setCallBack(new RecyclerBaseViewEx.ICallbackToAct() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
                ListViewHolder listViewHolder = (ListViewHolder)holder;
                listViewHolder.bindViewHolder(holder, pos);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.row_menu_group_item, parent, false);
                return new ListViewHolder(view);
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public void onScrollStateChanged() {
                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onClick();
                }
            }

            @Override
            public void onScrolled() {
                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onClick();
                }
            }

            @Override
            public void onListViewBottom() {

            }
        });
        viewMenuGrpLayout.setHorizontal(true);
        // With no item animator, notifyDataSetChanged redraws the moved selection highlight at
        // once, without change animations.
        viewMenuGrpLayout.getRecyclerView().setItemAnimator(null);
        viewMenuGrpLayout.getRecyclerView().scrollToPosition(0);

        // Pager callbacks: each page is built by ListPagerViewHolder, and page changes update the
        // arrow buttons.
        viewMenuItemLayout.setCallBack(new ViewPager2Ex.ICallbackToView() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
                ListPagerViewHolder listPagerViewHolder = (ListPagerViewHolder)holder;
                listPagerViewHolder.bindViewHolder(holder, pos);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu_item, parent, false);
                return new ListPagerViewHolder(view);
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public void onPageSelected(int pos) {

                // Arrow visibility follows the page. With 3 pages, page 0 shows only the right
                // arrow, page 2 only the left, and page 1 both; with a single page both stay
                // hidden.
                if (viewMenuItemLayout.getArrList().size() > 1) {
                    if (pos == 0) {
                        _discountUnitMvLeftBg.setVisibility(LinearLayout.INVISIBLE);
                        _discountUnitMvRightBg.setVisibility(LinearLayout.VISIBLE);
                    } else if (viewMenuItemLayout.getArrList().size() - 1 == pos) {
                        _discountUnitMvLeftBg.setVisibility(LinearLayout.VISIBLE);
                        _discountUnitMvRightBg.setVisibility(LinearLayout.INVISIBLE);
                    } else {
                        _discountUnitMvLeftBg.setVisibility(LinearLayout.VISIBLE);
                        _discountUnitMvRightBg.setVisibility(LinearLayout.VISIBLE);
                    }
                } else {
                    _discountUnitMvLeftBg.setVisibility(LinearLayout.INVISIBLE);
                    _discountUnitMvRightBg.setVisibility(LinearLayout.INVISIBLE);
                }

                if (_iCallbackToAct != null) {
                    _iCallbackToAct.onClick();
                }
            }
        });
        // Both arrows start hidden and are shown once getMenuItemThread knows how many pages there
        // are.
        _discountUnitMvLeftBg.setVisibility(LinearLayout.INVISIBLE);
        _discountUnitMvRightBg.setVisibility(LinearLayout.INVISIBLE);

        // With no stored group unit the groups are loaded and the pager measured; otherwise the
        // already loaded groups are rescanned.
        if (MENU_GRP_WIDTH_UNIT == -1 && MENU_GRP_HEIGHT_UNIT == -1) {
            measureButtonUNIT();
        } else {
            getMenuGrpData(currMenuGrpPage);
            if (currMenuGrpPage > 1) {
                clearMenuItemBtnStatus();
            }
        }
    }

    public void setItemCallback(ICallback<Item> itemCallback) {
        this.itemCallback = itemCallback;
    }
    public void setSetitemCallback(ICallback<SetitemMember> setitemCallback) {
        this.setitemCallback = setitemCallback;
    }
    public void setModifieritemCallback(ICallback<ModifierAddpriceBase> modifieritemCallback) {
        this.modifieritemCallback = modifieritemCallback;
    }
    public void setOrderDoneCallback(ICallback<Void> orderDoneCallback) { this.orderDoneCallback = orderDoneCallback; }
    public void setOrderCancelCallback(ICallback<Void> orderCancelCallback) { this.orderCancelCallback = orderCancelCallback; }

    /**
     * Loads and sorts the groups, marks the first one selected and fills the tab strip. It then
     * waits for the pager's first layout pass to size the grid and load the first group's items.
     */
    private void measureButtonUNIT() throws Exception {
        menuGrpList = itemBL.getMenuGrpList(this.busiSection);
        sortMenuGrp(menuGrpList);


        viewMenuGrpLayout.getArrList().clear();
        if (menuGrpList != null && menuGrpList.size() > 0) {
            // After sorting, the first group gets the selected flag, which ListViewHolder reads to
            // draw the highlighted tab.
            menuGrpList.get(0).seleted = true;
            viewMenuGrpLayout.setVisibility(VISIBLE);
            viewMenuGrpLayout.getArrList().addAll(menuGrpList);
            viewMenuGrpLayout.notifyDataSetChanged();
        } else {
            viewMenuGrpLayout.setVisibility(INVISIBLE);
        }

        // getMeasuredWidth and getMeasuredHeight are 0 before layout, so the sizing runs in a
        // global layout listener.
        viewMenuItemLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the sizing and the initial item load run
                // once, not on every later layout pass.
                viewMenuItemLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                MENU_WIDTH_UNIT= viewMenuItemLayout.getMeasuredWidth();
                MENU_HEIGHT_UNIT= viewMenuItemLayout.getMeasuredHeight();

                // Integer division gives the cell size: a 1003 x 612 pager with 5 x 5 cells gives
                // 200 x 122, leaving corrections of 3 and 2 pixels.
                MENU_ITEM_WIDTH_UNIT = (int) viewMenuItemLayout.getMeasuredWidth() / MENU_ITEM_COLS;
                MENU_ITEM_HEIGHT_UNIT = (int) viewMenuItemLayout.getMeasuredHeight() / MENU_ITEM_ROWS;

                RelativeLayout.LayoutParams paramsLV = (RelativeLayout.LayoutParams) _lDiscountUnitMv.getLayoutParams();
                // The arrow strip is one cell high minus 10 pixels, and each arrow half a cell
                // wide minus 10; a 200-pixel cell gives 90-pixel arrows.
                paramsLV.height = MENU_ITEM_HEIGHT_UNIT - 10;
                _lDiscountUnitMv.setLayoutParams(paramsLV);

                LinearLayout.LayoutParams paramsLeftBtn = (LinearLayout.LayoutParams) _discountUnitMvLeft.getLayoutParams();
                paramsLeftBtn.width = (int) (MENU_ITEM_WIDTH_UNIT / 2) - 10;
                _discountUnitMvLeft.setLayoutParams(paramsLeftBtn);

                LinearLayout.LayoutParams paramsRightBtn = (LinearLayout.LayoutParams) _discountUnitMvRight.getLayoutParams();
                paramsRightBtn.width = (int) (MENU_ITEM_WIDTH_UNIT / 2) - 10;
                _discountUnitMvRight.setLayoutParams(paramsRightBtn);

                MENU_ITEM_CORRECTION_X = viewMenuItemLayout.getMeasuredWidth() - (MENU_ITEM_WIDTH_UNIT * MENU_ITEM_COLS);
                MENU_ITEM_CORRECTION_Y =  viewMenuItemLayout.getMeasuredHeight() - (MENU_ITEM_HEIGHT_UNIT * MENU_ITEM_ROWS);

                try {
                    // With an empty group list get(0) throws; the exception is printed, and the
                    // pager gets no items.
                    lastSelMenuGrpBtnId = Integer.parseInt(menuGrpList.get(0).getMenuGrpCode());
                    currnMenuGrpCode = menuGrpList.get(0).getMenuGrpCode();
                    currMenuItemPage = 1;
                    getMenuItemThread(currnMenuGrpCode, currMenuItemPage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Orders groups into three runs: groups with locz above 0 go last, then those with locy above
     * 0 before them, and the rest first. Each run is sorted by locx only. The result is written
     * back into the same list, so callers holding that reference see the new order. Example:
     * A(x2), B(y1), C(x1), D(z1) become C, A, B, D.
     */
    private void sortMenuGrp(List<MenuGrp> _menuGrpList) {
        List<MenuGrp> zList = new ArrayList<>();
        List<MenuGrp> yList = new ArrayList<>();
        List<MenuGrp> xList = new ArrayList<>();
        zList.clear();
        yList.clear();
        xList.clear();
        for (MenuGrp menuGrp : _menuGrpList) {
            if (menuGrp.getLocz().intValue() > 0) {
                zList.add(menuGrp);
            } else if (menuGrp.getLocy().intValue() > 0) {
                yList.add(menuGrp);
            } else {
                xList.add(menuGrp);
            }
        }
        sort(zList);
        sort(yList);
        sort(xList);
        xList.addAll(yList);
        xList.addAll(zList);

        _menuGrpList.clear();
        _menuGrpList.addAll(xList);

        Log.d(TAG, "=========================================");
    }

    /**
     * Exchange sort by ascending locx, O(n squared). Removing index j before i keeps both indices
     * valid because j is always above i. Equal locx values are never swapped. Example: locx 3,1,2
     * becomes 1,3,2, then 1,2,3.
     */
    private void sort(List<MenuGrp> paraMenuGrp) {
        int size = paraMenuGrp.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                for (int j = i + 1; j < size; j++) {
                    if (paraMenuGrp.get(i).getLocx().intValue() > paraMenuGrp.get(j).getLocx().intValue()) {
                        MenuGrp a = paraMenuGrp.get(i);
                        MenuGrp b = paraMenuGrp.get(j);
                        paraMenuGrp.remove(j);
                        paraMenuGrp.add(j, a);
                        paraMenuGrp.remove(i);
                        paraMenuGrp.add(i, b);
                    }
                }
            }
        }
    }

    /**
     * Computes a group button's pixel position from its grid cell and logs it. The correction only
     * applies to the last column or row. With 5 columns and a correction of 3, locx 4 gets cnt = 4
     * - 2 = 2 extra pixels added to posX.
     */
    private void init(MenuGrp menuGrp) {
        int correctionX = 0;
        int correctionY = 0;
        if (menuGrp.getLocx().intValue() == MENU_GRP_COLS -1) correctionX = MENU_GRP_CORRECTION_X;
        if (menuGrp.getLocy().intValue() == MENU_GRP_ROWS -1) correctionY = MENU_GRP_CORRECTION_Y;

        int posX = MENU_GRP_WIDTH_UNIT * menuGrp.getLocx().intValue();
        int posY = MENU_GRP_HEIGHT_UNIT * menuGrp.getLocy().intValue();
        if (correctionX > 0) {
            if (menuGrp.getLocx().intValue() > (MENU_GRP_COLS - MENU_GRP_CORRECTION_X)) {
                int cnt = menuGrp.getLocx().intValue() - (MENU_GRP_COLS - MENU_GRP_CORRECTION_X);
                posX = posX + cnt;
            }
        }
        if (correctionY > 0) {
            if (menuGrp.getLocy().intValue() > (MENU_GRP_ROWS - MENU_GRP_CORRECTION_Y)) {
                int cnt = menuGrp.getLocy().intValue() - (MENU_GRP_ROWS - MENU_GRP_CORRECTION_Y);
                posY = posY + cnt;
            }
        }
        Log.d(TAG, "=========================================" + "_menuGrp.getName0(): " + menuGrp.getName0() + "\t\t\t posX:" + posX + " posY:" + posY + "\t\t\t" + "x: " + menuGrp.getLocx() + " y: " + menuGrp.getLocy() + " z: " + menuGrp.getLocz() );
    }

    /**
     * Scans every group, skipping the reserved cell. A default-flagged group is chosen only while
     * nothing is selected yet, and any group at cell (0,0) is chosen too. Each match loads its
     * items at once, so with several matches the pager ends up showing the last one loaded.
     */
    private void getMenuGrpData(int currMenuGrpPage) throws Exception {
        clearMenuGroupBtnStatus();

        for (MenuGrp menuGrp : menuGrpList) {
            if (menuGrp.getLocx().intValue() == MENU_GRP_COLS - 1 && menuGrp.getLocy().intValue() == MENU_GRP_ROWS -1 ) {
                // dic panel
            } else if (lastSelMenuGrpBtnId == -1 && menuGrp.getDefaultchkFlag() != null && menuGrp.getDefaultchkFlag().booleanValue()) {
                lastSelMenuGrpBtnId = Integer.parseInt(menuGrp.getMenuGrpCode());
                currnMenuGrpCode = menuGrp.getMenuGrpCode();
                currMenuItemPage = 1;
                getMenuItemThread(currnMenuGrpCode, currMenuItemPage);

            } else if (menuGrp.getLocx().intValue() == 0 && menuGrp.getLocy().intValue() == 0) {
                lastSelMenuGrpBtnId = Integer.parseInt(menuGrp.getMenuGrpCode());
                currnMenuGrpCode = menuGrp.getMenuGrpCode();
                currMenuItemPage = 1;
                getMenuItemThread(currnMenuGrpCode, currMenuItemPage);
            }
        }
    }

    /**
     * Runs the ItemBL queries on the calling thread and posts only the view updates to the main
     * looper. If page 1 has items, the number of distinct strings from
     * getMenuItemListByItemGrpCode sets the page count. Each page is then fetched one by one into
     * a MenuItemList for the pager.
     */
    protected void getMenuItemThread(String menuGrpCode, int page) {
        try {
            menuItemList = itemBL.getMenuItemListByItemGrpCodeAndPage(menuGrpCode, page);
            if (menuItemList != null && menuItemList.size() > 0) {
                List<String> _menuItemList = itemBL.getMenuItemListByItemGrpCode(menuGrpCode);
                List<MenuItemList> pagerMenuItemList = new ArrayList<MenuItemList>();

                // Only the size of the deduplicated set is used, so losing the original order here
                // does no harm; ["1","1","2"] gives 2 pages.
                Set<String> menuItemSet = new HashSet<String>(_menuItemList);
                List<String> deDuplicationElements =new ArrayList<String>(menuItemSet);
                if (deDuplicationElements != null && deDuplicationElements.size() > 0) {
                    int totalPageCnt = deDuplicationElements.size();
                    for (int i = 0; i < totalPageCnt; i++) {
                        List<MenuItem> _menuItemListPager = itemBL.getMenuItemListByItemGrpCodeAndPage(menuGrpCode, i+1);
                        MenuItemList pagerMeuItemList = new MenuItemList();
                        pagerMeuItemList.menuItemList.addAll(_menuItemListPager);
                        pagerMenuItemList.add(pagerMeuItemList);
                    }

                    // The pager's list is replaced only on this path; the hide paths below leave
                    // the old pages in the list and just hide the pager.
                    viewMenuItemLayout.getArrList().clear();
                    if (pagerMenuItemList.size() > 0) {
                        viewMenuItemLayout.getArrList().addAll(pagerMenuItemList);
                        PagerUpdate();
                    } else {
                        PagerHide();
                    }

                    // The 100 ms delay lets PagerUpdate's 10 ms post reset the pager to page 0
                    // first. The arrows are then set for page 0: none for 1 page, only the right
                    // arrow for more.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewMenuItemLayout.getArrList().size() == 1) {
                                _discountUnitMvLeftBg.setVisibility(LinearLayout.INVISIBLE);
                                _discountUnitMvRightBg.setVisibility(LinearLayout.INVISIBLE);
                            } else if (viewMenuItemLayout.getArrList().size() > 1) {
                                _discountUnitMvLeftBg.setVisibility(LinearLayout.INVISIBLE);
                                _discountUnitMvRightBg.setVisibility(LinearLayout.VISIBLE);
                            }
                        }
                    }, 100);
                } else {
                    PagerHide();
                }
            } else {
                PagerHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the pager after a 10 ms post, so the change runs on the main thread after the current
     * work.
     */
    private void PagerHide() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewMenuItemLayout.setVisibility(View.GONE);
                viewMenuItemLayout.notifyDataSetChanged();
            }
        }, 10);
    }

    /**
     * Jumps to the first page, refreshes the pages and shows the pager, all on the main thread
     * after a 10 ms post.
     */
    private void PagerUpdate() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewMenuItemLayout.getViewPager2().setCurrentItem(0);
                viewMenuItemLayout.notifyDataSetChanged();
                viewMenuItemLayout.setVisibility(View.VISIBLE);
            }
        }, 10);
    }

    protected void getMenuItemUI() {
        PagerUpdate();
    }
    /**
     * Builds one page: clears the frame, then adds an item view for each menu item except the
     * reserved corner cell and items flagged hidden. Each view gets its checked state from
     * itemSelectMap and touch, click and long-click listeners. The frame and list are kept by the
     * listeners so a canceled price dialog can rebuild this page.
     */
    protected void getMenuItemUIPager(final FrameLayout menuItemLayout, final List<MenuItem> menuItemList, final View view) {
        try {
            menuItemLayout.removeAllViews();
            Item tempItem ;
            for (MenuItem menuItem : menuItemList) {
                if (menuItem.getLocx().intValue() == MENU_ITEM_COLS - 1 && menuItem.getLocy().intValue() == MENU_ITEM_ROWS - 1 ) {
                    // navigation discount
                } else {
                    tempItem = menuItem.getItem();
                    if (tempItem != null && NumberConvertUtil.convertNullValue(tempItem.getHide())) { // 화면표시 x
                        continue;
                    }

                    menuItem.refresh();
                    final MenuItemView menuItemView = MenuItemView_.build(_context);
                    menuItemView.init(menuItem);

                    Boolean isChecked = false;
                    // A code missing from the map draws as unchecked.
                    isChecked = itemSelectMap.get(menuItem.getItemCode()) == null ? false : itemSelectMap.get(menuItem.getItemCode());
                    if (isChecked) {
                        menuItemView.setChecked(true);
                    } else {
                        menuItemView.setChecked(false);
                    }
                    // ACTION_DOWN re-enables the view. Actions other than down, move and up, such
                    // as ACTION_CANCEL, ask the host to enable all buttons. Every event then goes
                    // to the host's onTouch, whose result decides whether it is consumed; without
                    // a host false is returned and the click still fires.
                    menuItemView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    menuItemView.setEnabled(true);
                                    Log.d(TAG, "<<<<<<<<<<<<================================== menuItemView ACTION_DOWN");
                                    break;
                                case MotionEvent.ACTION_MOVE:
                                    Log.d(TAG, "<<<<<<<<<<<<================================== menuItemView ACTION_MOVE");
                                    break;
                                case MotionEvent.ACTION_UP:
                                    Log.d(TAG, "<<<<<<<<<<<<================================== menuItemView ACTION_UP");
                                    break;
                                default:
                                    Log.d(TAG, "<<<<<<<<<<<<================================== menuItemView default");

                                    if (_iCallbackToAct != null) {
                                        _iCallbackToAct.onBtnAllEnable();
                                    }
                                    break;
                            }
                            if (_iCallbackToAct != null) {
                                return _iCallbackToAct.onTouch(v, event, v.getId());
                            }
                            return false;
                        }
                    });
                    // Tells the host about the click, then orders one unit of the item, asking for
                    // a price first when the item has an open price.
                    menuItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (_iCallbackToAct != null) {
                                _iCallbackToAct.onClick();
                            }

                            try {
                                MenuItemView menuItemView = (MenuItemView) v;
                                Log.d(TAG, "menuItem :::  " + menuItemView.getId());

                                final Item item = menuItemView.getItem();
                                // The Item is the one held by the view, so each tap resets that
                                // same object's quantity to 1 before it is passed on.
                                item.setQty(1.0);

                                if (item.getOpenPriceFlag()) {
                                    OpenPriceDlgFragment openPriceDlgFragment = OpenPriceDlgFragment_.builder().build();
                                    openPriceDlgFragment.setCallback(new ICallback<Item>() {
                                        @Override
                                        public void call(final Item openPriceItem) throws Exception {
                                            // A null result means the price dialog was left
                                            // without a price; the page is rebuilt and nothing is
                                            // ordered.
                                            if (openPriceItem == null) {
                                                getMenuItemUIPager(menuItemLayout, menuItemList, view);
                                            } else {
                                                // The entered price is copied onto the item before
                                                // it goes to itemCallback.
                                                item.setPrice(openPriceItem.getPrice());
                                                itemCallback.call(item);

                                                // Subprocess type "S" opens the set panel and "M"
                                                // the modifier panel, both keyed by the item code;
                                                // any other type stays on the menu.
                                                if (item.getSubprocessType().equals("S")) {
                                                    showSetitemList(item.getItemCode());
                                                } else if (item.getSubprocessType().equals("M")) {
                                                    showModifieritemList(item.getItemCode());
                                                }
                                            }
                                        }
                                    });

                                    openPriceDlgFragment.show(((DefaultActivity) _context).getFragmentManager(), "OPEN_PRICE_DLG");
                                } else {
                                    itemCallback.call(item);

                                    if (item.getSubprocessType().equals("S")) {
                                        showSetitemList(item.getItemCode());
                                    } else if (item.getSubprocessType().equals("M")) {
                                        showModifieritemList(item.getItemCode());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Long press shows the item's cached picture with its title, and closing it
                    // notifies the host. Returning false leaves the long press unconsumed, so
                    // Android still delivers the normal click when the finger lifts.
                    menuItemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            final MenuItemView mItemView = (MenuItemView) v;
                            final Item mItem = mItemView.getItem();

                            if(mItem != null) {
                                final BitmapDrawable bitmapDrawable = loadItemImage(mItem);
                                if (bitmapDrawable != null) {
                                    final PictureDialogFragment pictureDialogFragment = PictureDialogFragment_.builder().build();
                                    pictureDialogFragment.setImage(bitmapDrawable);
                                    pictureDialogFragment.setTitle(mItem);
                                    pictureDialogFragment.show(((DefaultActivity) _context).getFragmentManager(), "Dialog");
                                    pictureDialogFragment.setCallBack(new PictureDialogFragment.ICallbackToAct() {
                                        @Override
                                        public void onClickClose() {
                                            if (_iCallbackToAct != null) {
                                                _iCallbackToAct.onClick();
                                            }
                                        }
                                    });
                                }
                            }
                            return false;
                        }
                    });

                    menuItemLayout.addView(menuItemView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up an image only when the item names one, using the app's drawable cache keyed by item
     * code; null means no image to show.
     */
    public BitmapDrawable loadItemImage(Item item) {
        if (!StringUtils.isEmpty(item.getImage0())) {
            final Drawable drawable = defaultApp.menuItemImageList.get(item.getItemCode());
            if (drawable != null) {
                return (BitmapDrawable) drawable;
            }
        }
        return null;
    }

    /**
     * Resets the member count, swaps the menu panel for the set panel, hides the fragment's
     * function layout, then loads the members.
     */
    public void showSetitemList(final String itemCode) throws Exception {
        totalSelectedSetitemCnt = 0;

        menuLayout.setVisibility(GONE);
        setMenuLayout.setVisibility(VISIBLE);
        orderBaseFragment.showFunctionLayout(false);
        getSetitemData(itemCode);
    }
    /**
     * The item click passes the item code here, and getModifierGrpData loads that item's modifier
     * groups. The entity and option selections are reset first.
     */
    public void showModifieritemList(final String addpriceGroupCode) throws Exception {
        selectedModifierEntityViewId = -1;
        selectedModifierAddpriceViewId = -1;

        menuLayout.setVisibility(GONE);
        modifierMenuLayout.setVisibility(VISIBLE);
        orderBaseFragment.showFunctionLayout(false);
        getModifierGrpData(addpriceGroupCode);
    }

    /**
     * Refills the list that the set adapter shares, then notifies the adapter so it redraws.
     */
    private void getSetitemData(String itemCode) throws Exception {
        setitemList.clear();
        setitemList.addAll(itemBL.getSetitemListByItemCode(itemCode));
        setmenuGrpListAdapter.notifyDataSetChanged();
    }

    private void getModifierGrpData(String itemCode) throws Exception {
        String busiSection = this.busiSection;
        // Business sections BS103 and BS104 look up modifiers as BS102; any other value is used as
        // is. The local copy leaves the field unchanged.
        if (this.busiSection.equals("BS103") || this.busiSection.equals("BS104")) {
            busiSection = "BS102";
        }

        // Clears and refills the list shared with modiifermenuListAdapter, so the adapter shows
        // the new item's groups once notified.
        modifierGrpBaseList.clear();
        modifierGrpBaseList.addAll(itemBL.getModifierGrpBaseListByItemCode(busiSection, itemCode));
        modifiermenuListAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the light theme to the four arrow background views.
     */
    public void setTheme() {
        commonUtil.setViewLightThemeExecute(menuGrpMvLeftBg, menuGrpMvRightBg, menuItemMvLeftBg, menuItemMvRightBg);
    }

    /**
     * Leaves the set panel without checking the count, clears the adapter's selections, shows the
     * function layout and then tells the host.
     */
    @Click(R.id.cancelSetmenuBtn)
    public void onClickCancelSetmenuBtn() {
        Log.d(TAG, "onClickCancelSetmenuBtn() :::");
        try {
            setMenuLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);

            setmenuGrpListAdapter.clearSelected();
            orderBaseFragment.showFunctionLayout(true);

            orderCancelCallback.call(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click(R.id.okSetmenuBtn)
    public void onClickOkSetmenuBtn() {
        Log.d(TAG, "onClickOkSetmenuBtn() :::");
        try {
            int totalSetitemCnt = setmenuGrpListAdapter.getSetitemList().size();
            // OK is accepted only when the item has members and the running count does not exceed
            // them. With 3 members and 2 picks it closes; with 0 members nothing happens.
            if (totalSelectedSetitemCnt <= totalSetitemCnt && totalSetitemCnt > 0) {
                setMenuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                setmenuGrpListAdapter.clearSelected();
                orderBaseFragment.showFunctionLayout(true);

                orderDoneCallback.call(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Touch(R.id.cancelModifierMenuBtn)
    public boolean onClickCancelModifierMenuBtn(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                findViewById(R.id.cancelModifierMenuBtn).setEnabled(true);
                break;
            case MotionEvent.ACTION_UP:
                findViewById(R.id.cancelModifierMenuBtn).setEnabled(true);
                break;
            default:
                break;
        }

        if (_iCallbackToAct != null) {
            return _iCallbackToAct.onTouch(v, event, v.getId());
        }
        return false;
    }
    /**
     * Leaves the modifier panel with no minimum check and tells the host the order was canceled.
     */
    @Click(R.id.cancelModifierMenuBtn)
    public void onClickCancelModifierMenuBtn() {
        try {
            modifierMenuLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);
            orderBaseFragment.showFunctionLayout(true);

            orderCancelCallback.call(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Touch(R.id.okModifierMenuBtn)
    public boolean onClickOkModifierMenuBtn(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                findViewById(R.id.okModifierMenuBtn).setEnabled(true);
                break;
            case MotionEvent.ACTION_UP:
                findViewById(R.id.okModifierMenuBtn).setEnabled(true);
                break;
            default:
                break;
        }

        if (_iCallbackToAct != null) {
            return _iCallbackToAct.onTouch(v, event, v.getId());
        }
        return false;
    }
    @Click(R.id.okModifierMenuBtn)
    public void onClickOkModifierMenuBtn() {
        try {
            boolean isMinSelected = false;
            // Every group of the item is checked, also those scrolled out of the list (their counts
            // are kept on the groups). The loop stops at the first group below its minimum. With
            // no groups, isMinSelected stays false and OK is refused.
            int modifierGrpBaseCnt = modifierGrpBaseList.size();
            Log.d(TAG, "modifierGrpBaseList.size() ::: " + modifierGrpBaseCnt);
            for (int i = 0; i < modifierGrpBaseCnt; i++) {
                ModifierGrpBase modifierGrpBase = modifierGrpBaseList.get(i);
                // A minimum of 0 always passes. With minimum 2 and 1 selected the group fails, and
                // the loop stops there.
                isMinSelected = modifierGrpBase.getMinvalue() == 0 || modifierGrpBase.getMinvalue() <= modifierGrpBase.getSelectedCount();
                if (!isMinSelected) {
                    break;
                }
            }

            if (isMinSelected) {
                modifierMenuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                orderBaseFragment.showFunctionLayout(true);

                orderDoneCallback.call(null);
            } else {
                // The message goes through DefaultApp's alarm and the modifier panel stays open.
                String msg = String.format("최소 옵션을 선택해야 합니다.");
                defaultApp.setDefaultMessageAlarm(getContext(), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Touch(R.id._discountUnitMvRight)
    public boolean onClickMvRight(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                _discountUnitMvRight.setEnabled(true);
                break;
            case MotionEvent.ACTION_UP:
                _discountUnitMvRight.setEnabled(true);
                break;
            default:
                break;
        }

        if (_iCallbackToAct != null) {
            return _iCallbackToAct.onTouch(v, event, v.getId());
        }
        return false;
    }
    /**
     * Asks the host to disable all buttons, moves one page right unless already on the last page,
     * then re-enables. With 3 pages and current page 2, nothing moves.
     */
    @Click(R.id._discountUnitMvRight)
    public void onClickMvRight() {
        if(_iCallbackToAct != null) {_iCallbackToAct.onBtnAllDisable();}
        int currentItem = viewMenuItemLayout.getViewPager2().getCurrentItem();
        int pagerAdapterSize = viewMenuItemLayout.getArrList().size();

        if (currentItem + 1 < pagerAdapterSize) {
            viewMenuItemLayout.getViewPager2().setCurrentItem(currentItem + 1);
        }

        if(_iCallbackToAct != null) {_iCallbackToAct.onBtnAllEnable();}
    }

    @Touch(R.id._discountUnitMvLeft)
    public boolean onClickMvLeft(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                _discountUnitMvLeft.setEnabled(true);
                break;
            case MotionEvent.ACTION_UP:
                _discountUnitMvLeft.setEnabled(true);
                break;
            default:
                break;
        }

        if (_iCallbackToAct != null) {
            return _iCallbackToAct.onTouch(v, event, v.getId());
        }
        return false;
    }
    /**
     * Moves one page left unless already on page 0, with the same disable and enable around it.
     */
    @Click(R.id._discountUnitMvLeft)
    public void onClickMvLeft() {
        if(_iCallbackToAct != null) {_iCallbackToAct.onBtnAllDisable();}
        int currentItem = viewMenuItemLayout.getViewPager2().getCurrentItem();

        if (currentItem - 1 > -1) {
            viewMenuItemLayout.getViewPager2().setCurrentItem(currentItem - 1);
        }

        if(_iCallbackToAct != null) {_iCallbackToAct.onBtnAllEnable();}
    }

    public void setBusiSection(String busiSection) {
        this.busiSection = busiSection;
    }
    /**
     * init() replaces this map with a new empty one, so a map set before init() is dropped. A map
     * set later takes effect the next time a page is built.
     */
    public Map<String, Boolean> getItemSelectMap() {
        return itemSelectMap;
    }
    public void setItemSelectMap(Map<String, Boolean> itemSelectMap) {
        this.itemSelectMap = itemSelectMap;
    }

    /**
     * Disables the arrows and the modifier OK and Cancel buttons, and makes the rlayout_pager and
     * rlayout_menu views visible. setBtnAllEnable undoes each step, setting those two views to
     * GONE.
     */
    public void setBtnAllDisable() {
        _discountUnitMvLeft.setEnabled(false);
        _discountUnitMvRight.setEnabled(false);

        View modifierMenuOk = findViewById(R.id.okModifierMenuBtn);
        modifierMenuOk.setEnabled(false);
        View modifierMenuCancel = findViewById(R.id.cancelModifierMenuBtn);
        modifierMenuCancel.setEnabled(false);

        View btnDisablePanel = findViewById(R.id.rlayout_pager);
        btnDisablePanel.setVisibility(View.VISIBLE);
        btnDisablePanel = findViewById(R.id.rlayout_menu);
        btnDisablePanel.setVisibility(View.VISIBLE);
    }

    public void setBtnAllEnable() {
        _discountUnitMvLeft.setEnabled(true);
        _discountUnitMvRight.setEnabled(true);

        View modifierMenuOk = findViewById(R.id.okModifierMenuBtn);
        modifierMenuOk.setEnabled(true);
        View modifierMenuCancel = findViewById(R.id.cancelModifierMenuBtn);
        modifierMenuCancel.setEnabled(true);

        View btnDisablePanel = findViewById(R.id.rlayout_pager);
        btnDisablePanel.setVisibility(View.GONE);
        btnDisablePanel = findViewById(R.id.rlayout_menu);
        btnDisablePanel.setVisibility(View.GONE);
    }

    /**
     * The id must belong to a view inside this layout, or findViewById returns null and setEnabled
     * throws.
     */
    public void setBtnEnable(int id, boolean isEnabled) {
        View modifierMenuOk = findViewById(id);
        modifierMenuOk.setEnabled(isEnabled);
    }

    public void setCallBack(ICallbackToAct iCallbackToAct) {
        this._iCallbackToAct = iCallbackToAct;
    }
    /**
     * Host hook. onClick fires for tab scrolls, page changes, item and tab clicks and picture
     * closes. onTouch's return value becomes the touch handlers' result.
     */
    public interface ICallbackToAct {
        void onBtnAllDisable();
        void onBtnAllEnable();
        void onClick();

        boolean onTouch(View arg0, MotionEvent arg1, int id);
    }

    private void clearMenuGroupBtnStatus() throws Exception {
    }
    private void clearMenuItemBtnStatus() throws Exception {
    }

    /**
     * Binds one group tab: title text, a touch hook, a click that switches groups, and selected or
     * unselected colors with an underline.
     */
    class ListViewHolder extends RecyclerView.ViewHolder {
        public ListViewHolder(View view) {
            super(view);
        }

        public void bindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
            // An empty list leaves the holder as it was.
            if(viewMenuGrpLayout.getArrList() == null || viewMenuGrpLayout.getArrList().isEmpty()) {
                return;
            }

            if(viewMenuGrpLayout.getArrList().get(pos) instanceof MenuGrp) {
                final MenuGrp mGrp = (MenuGrp) viewMenuGrpLayout.getArrList().get(pos);

                // Only ACTION_DOWN reaches the host, and its answer is ignored. Returning false
                // lets the click listener below still fire.
                itemView.findViewById(R.id.txt_title).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (_iCallbackToAct != null) {
                                    _iCallbackToAct.onTouch(view, event, view.getId());
                                }
                                itemView.findViewById(R.id.txt_title).setEnabled(true);
                                break;
                            case MotionEvent.ACTION_UP:

                                break;
                            default:

                                break;
                        }
                        return false;
                    }
                });

                // Marks only the group with the tapped code as selected, loads its items from page
                // 1, tells the host, then redraws every tab.
                itemView.findViewById(R.id.txt_title).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Log.d(TAG, "menuGrp ::: " + view.getId());
                        for (MenuGrp grp : menuGrpList) {
                            if(mGrp.getMenuGrpCode().equals(grp.getMenuGrpCode())) {
                                grp.seleted = true ;
                            } else {
                                grp.seleted = false;
                            }
                        }
                        try {
                            currnMenuGrpCode = mGrp.getMenuGrpCode();
                            currMenuItemPage = 1;
                            getMenuItemThread(currnMenuGrpCode, currMenuItemPage);
                        } catch (Exception e) {
                            e.getMessage().toString();
                        }
                        if(_iCallbackToAct != null) {_iCallbackToAct.onClick();}
                        // A full refresh is needed because two tabs change: the old highlight is
                        // removed and the new one drawn.
                        viewMenuGrpLayout.notifyDataSetChanged();
                    }
                });

                ((TextView) itemView.findViewById(R.id.txt_title)).setText(mGrp.getName0());
                if(!mGrp.seleted) { // 선택되지 않은 메뉴 그룹
                    ((View) holder.itemView.findViewById(R.id.txt_title)).setBackgroundColor(0xff303030);
                    ((TextView) holder.itemView.findViewById(R.id.txt_title)).setTextColor(0xffffffff);
                    // An unselected tab has no underline.
                    itemView.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);

                } else {

                    ((View) holder.itemView.findViewById(R.id.txt_title)).setBackgroundColor(0xFFF2F2F2);
                    ((TextView) holder.itemView.findViewById(R.id.txt_title)).setTextColor(0xFF009688);
                    // The underline width is set from the title after layout. Only a width that is
                    // still negative (a MATCH_PARENT or WRAP_CONTENT constant) is replaced, so the
                    // assignment happens once per underline view.
                    itemView.findViewById(R.id.txt_title).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            itemView.findViewById(R.id.txt_title).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int txtWidth = itemView.findViewById(R.id.txt_title).getWidth();
                            ConstraintLayout.LayoutParams underLine = (ConstraintLayout.LayoutParams) itemView.findViewById(R.id.view_line).getLayoutParams();
                            if(underLine.width < 0) {
                                underLine.width = txtWidth;
                                itemView.findViewById(R.id.view_line).setLayoutParams(underLine);
                                itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds one pager page by handing its frame and that page's MenuItemList to
     * getMenuItemUIPager.
     */
    class ListPagerViewHolder extends RecyclerView.ViewHolder {
        public ListPagerViewHolder(View view) {
            super(view);
        }
        public void bindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
            // The page is looked up by the holder's adapter position rather than the pos argument.
            if(viewMenuItemLayout.getArrList().get(holder.getAdapterPosition()) instanceof MenuItemList) {
                MenuItemList menuItemList = (MenuItemList) viewMenuItemLayout.getArrList().get(holder.getAdapterPosition());
                //기존의 List를 RowObject List와 매핑해준다.
                getMenuItemUIPager((FrameLayout) holder.itemView.findViewById(R.id.menuItemLayout), menuItemList.menuItemList, itemView);
            }
        }
    }
}

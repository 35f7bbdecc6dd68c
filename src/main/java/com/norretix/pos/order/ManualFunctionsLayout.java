/*
 * Builds the retail order screen's function panel: one menu-group toggle and a grid of twelve
 * fixed function buttons. Their clicks drive the retail order fragment, the parent
 * RetailManualLayout or popups. init resets paging and selection state. It then either waits for
 * the first layout pass to measure grid cell sizes into shared static fields or, when those are
 * already set, loads the menu groups at once. Loading a group calls getMenuItemThread, which the
 * generated subclass runs on a background executor before handing getMenuItemUI to the UI thread
 * to rebuild the buttons. Paging arrows and the cancel button reach the public onClick methods
 * through listeners bound in the subclass.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.cashier.OpenCashDrawerPopupFragment;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The views, commonUtil and defaultApp are left unset here and are filled in by the generated
 * subclass after inflation, so instances should come from its build methods, and init should be
 * called only after that.
 */
public class ManualFunctionsLayout extends RelativeLayout
{
    final String TAG = "ManualFunctionsLayout";
    Context _context;

    FrameLayout menuGrpLayout;
    FrameLayout menuItemLayout;

    LinearLayout menuLayout;
    LinearLayout setMenuLayout;
    LinearLayout modifierMenuLayout;

    View menuItemMvLeftBg, menuItemMvRightBg;
    View menuItemMvLeft, menuItemMvRight;

    CommonUtil commonUtil;

    DefaultApp defaultApp;


    /**
     * Owner of the discount, price-change and coupon panels that three of the function buttons
     * open; it stays null until init sets it.
     */
    private RetailManualLayout parentView;

    /**
     * Recreated empty on every init and exposed through getItemSelectMap.
     */
    private Map<String,Boolean> itemSelectMap;

    private String busiSection;

    // Menu Group
    public static int MENU_GRP_ROWS = 1;//GRP高度数量
    public static int MENU_GRP_COLS = 2;//GRP宽度数量
    /**
     * -1 means not yet measured; being static, one measurement is shared by every instance, and
     * init skips measuring once either unit is positive.
     */
    public static int MENU_GRP_WIDTH_UNIT = -1;//GRP宽度px
    public static int MENU_GRP_HEIGHT_UNIT = -1;//GRP高度px
    public static int MENU_GRP_CORRECTION_X = 0;//GRP修正宽度px
    public static int MENU_GRP_CORRECTION_Y = 0;//GRP修正高度px

    private List<MenuGrp> menuGrpList;
    /**
     * 1-based page of menu groups; paging left stops at 1.
     */
    private int currMenuGrpPage = 1;
    /**
     * View id of the checked group toggle, or -1 when none; getMenuGrpData sets it from the group
     * code parsed as an int.
     */
    private int lastSelMenuGrpBtnId = -1;
    /**
     * Code of the group whose items are shown; item paging queries by it.
     */
    private String currnMenuGrpCode = "";

    // Menu Item
    public static int MENU_ITEM_ROWS = 7;//Item高度数量
    public static int MENU_ITEM_COLS = 2;//Item宽度数量
    public static int MENU_ITEM_WIDTH_UNIT = -1;//Item宽度px
    public static int MENU_ITEM_HEIGHT_UNIT = -1;//Item高度px
    public static int MENU_ITEM_CORRECTION_X = 0;//Item修正宽度px
    public static int MENU_ITEM_CORRECTION_Y = 0;//Item修正高度px

    private List<MenuItem> menuItemList;
    /**
     * 1-based item page, reset to 1 whenever a group is selected or reloaded.
     */
    private int currMenuItemPage = 1;

    private ICallback<Item> itemCallback;
    private ICallback<SetitemMember> setitemCallback;
    private ICallback<ModifierAddpriceBase> modifieritemCallback;

    /**
     * orderCancelCallback is invoked with null from onClickCancelSetmenuBtn.
     */
    private ICallback<Void> orderDoneCallback;
    private ICallback<Void> orderCancelCallback;

    /**
     * busiSection is not stored by this constructor; init or setBusiSection supplies it.
     */
    public ManualFunctionsLayout(Context context, String busiSection)
    {
        super(context);
        _context = context;
    }

    public ManualFunctionsLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        _context = context;
    }

    public void setBusiSection(String busiSection) {
        this.busiSection = busiSection;
    }

    /**
     * Must run after the subclass has bound the views and injected commonUtil, since setTheme and
     * the visibility calls dereference them. Shows only the plain menu panel, resets paging to
     * page 1 with no group selected and replaces the selection map. Exceptions from the group
     * query propagate to the caller.
     */
    public void init(String busiSection,RetailManualLayout parentView) throws Exception
    {
        Log.d(TAG, "----init()");
        this.busiSection = busiSection;
        this.parentView = parentView;
        setTheme();
        initLang();
        menuLayout.setVisibility(View.VISIBLE);
        setMenuLayout.setVisibility(View.GONE);
        modifierMenuLayout.setVisibility(View.GONE);
        currMenuGrpPage = 1;
        lastSelMenuGrpBtnId = -1;
        itemSelectMap = new HashMap<>();
        currnMenuGrpCode = "";
        currMenuItemPage = 1;
        // Button units are measured once; afterwards the menu groups are loaded directly
        if ((ManualFunctionsLayout.MENU_GRP_WIDTH_UNIT <= 0) && (ManualFunctionsLayout.MENU_GRP_HEIGHT_UNIT <= 0))
        {
            // On first use the panel may not be measured yet, so sizing and group loading are
            // deferred to a global-layout callback.
            measureButtonUNIT();
        } else {
            // Units are already known from an earlier init, so groups load synchronously on this
            // thread.
            getMenuGrpData(currMenuGrpPage);
            if (currMenuGrpPage > 1) {
                clearMenuItemBtnStatus(); //To clear items of other MenuGrp.
            }
        }
    }

    public void setItemCallback(ICallback<Item> itemCallback)
    {
        this.itemCallback = itemCallback;
    }

    public void setSetitemCallback(ICallback<SetitemMember> setitemCallback)
    {
        this.setitemCallback = setitemCallback;
    }

    public void setModifieritemCallback(ICallback<ModifierAddpriceBase> modifieritemCallback)
    {
        this.modifieritemCallback = modifieritemCallback;
    }

    public void setOrderDoneCallback(ICallback<Void> orderDoneCallback)
    {
        this.orderDoneCallback = orderDoneCallback;
    }

    public void setOrderCancelCallback(ICallback<Void> orderCancelCallback)
    {
        this.orderCancelCallback = orderCancelCallback;
    }

    /**
     * Rebuilds the grid from menuItemList. In the subclass this is posted to the UI thread, so it
     * may run after getMenuItemThread has returned. Any exception is printed and leaves the grid
     * partly built.
     */
    protected void getMenuItemUI()
    {
        try
        {
            // Removes the previous buttons so repeated loads do not stack views.
            clearMenuItemBtnStatus();
            for (MenuItem menuItem : menuItemList)
            {
                RetailMenuItemView ritem = RetailMenuItemView_.build(_context);
                // The view takes its caption, colours and position from the item.
                ritem.init(menuItem);
                // Each function button is identified by its generated item code
                ritem.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Log.d(TAG,"id = "+v.getId());
                        // Ids outside 100001 to 100012 fall through every branch, and the click is
                        // ignored.
                        if(v.getId() == 100001){
                            FragmentHelper.getInstance().retailOrderBaseFragment.onClickVoidAll();
                        }else if(v.getId() == 100002){
                            parentView.showDiscountLayout();
                        }else if(v.getId() == 100003){
                            // Flips the no-tax toggle first, so onClickOsNoTaxBtn sees the new
                            // checked state.
                            boolean flag = FragmentHelper.getInstance().retailOrderBaseFragment.osNoTaxBtn.isChecked();
                            FragmentHelper.getInstance().retailOrderBaseFragment.osNoTaxBtn.setChecked(!flag);
                            FragmentHelper.getInstance().retailOrderBaseFragment.onClickOsNoTaxBtn();
                        }else if(v.getId() == 100004){
                            // Opens tender only when the order already has lines; on an empty
                            // order the click does nothing.
                            if(FragmentHelper.getInstance().retailOrderBaseFragment.getOrderItemList().size() > 0) {
                                // Records the order fragment as the screen to return to before
                                // switching away.
                                defaultApp.setBeforeFragmentTag("retailorderBaseFragment");
                                FragmentHelper.getInstance()
                                        .showTenderBaseFragmentWithNoSaleData(
                                                FragmentHelper.getInstance()
                                                        .retailOrderBaseFragment
                                                        .getOrderItemList(),
                                                true);
                            }
                        }else if(v.getId() == 100005){
                            defaultApp.setBeforeFragmentTag("retailorderBaseFragment");
                            FragmentHelper.getInstance().showRecallBaseFragment(true);
                        }else if(v.getId() == 100006){
                            parentView.showPriceChangeLayout();
                        }else if(v.getId() == 100007){
                            parentView.showCouponLayout();
                        }else if(v.getId() == 100008){
                            // Casts the context to DefaultActivity to reach its fragment manager,
                            // so this view must live in that activity.
                            OpenCashDrawerPopupFragment.getInstance(_context.getApplicationContext())
                                    .show(((DefaultActivity)_context).getFragmentManager(),
                                            "OpenCashDrawer_TAG");
                        }else if(v.getId() == 100009){
                            // The last four ids all delegate to setActionFunctionBtn with a
                            // function code and false.
                            FragmentHelper.getInstance().retailOrderBaseFragment.setActionFunctionBtn("FL133", false);
                        }else if(v.getId() == 100010){
                            FragmentHelper.getInstance().retailOrderBaseFragment.setActionFunctionBtn("FL130", false);
                        }else if(v.getId() == 100011){
                            FragmentHelper.getInstance().retailOrderBaseFragment.setActionFunctionBtn("FL148", false);
                        }else if(v.getId() == 100012){
                            FragmentHelper.getInstance().retailOrderBaseFragment.setActionFunctionBtn("FL135", false);
                        }
                    }
                });
                menuItemLayout.addView(ritem);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the twelve button models, then calls getMenuItemUI; the subclass runs this on a
     * background thread. Exceptions while building are printed, and the UI rebuild still runs with
     * whatever list was built.
     */
    protected void getMenuItemThread(String menuGrpCode,int page)
    {
        try
        {
            // Fixed set of function buttons laid out on a 2-column grid
            menuItemList = new ArrayList<>();
            // Item codes run from 100001 to 100012, and positions fill the two-column grid row by
            // row as locx = i % 2 and locy = i / 2. For example, i = 7 lands at column 1, row 3,
            // and only rows 0 to 5 of the 7 in MENU_ITEM_ROWS are used.
            for (int i=0; i<12; i++) {
                MenuItem menuItem = new MenuItem();
                menuItem.setMenuGrpCode("10002");
                menuItem.setItemCode(String.valueOf((100001+i)));
                menuItem.createId();
                if(i==0){
                    // The button caption is carried in the modEmp field.
                    menuItem.setModEmp("No Sale");
                    menuItem.setLocx(0);
                    menuItem.setLocy(0);
                }else if(i==1){
                    menuItem.setModEmp("Item D/C");
                    menuItem.setLocx(1);
                    menuItem.setLocy(0);
                }else if(i==2){
                    menuItem.setModEmp("No Tax (Trans/Item)");
                    menuItem.setLocx(0);
                    menuItem.setLocy(1);
                }else if(i==3){
                    menuItem.setModEmp("Refund W/O Receipt");
                    menuItem.setLocx(1);
                    menuItem.setLocy(1);
                }else if(i==4){
                    menuItem.setModEmp("Recall");
                    menuItem.setLocx(0);
                    menuItem.setLocy(2);
                }else if(i==5){
                    menuItem.setModEmp("Change Price");
                    menuItem.setLocx(1);
                    menuItem.setLocy(2);
                }else if(i==6){
                    menuItem.setModEmp("Coupon");
                    menuItem.setLocx(0);
                    menuItem.setLocy(3);
                }else if(i==7){
                    menuItem.setModEmp("Cash Drawer");
                    menuItem.setLocx(1);
                    menuItem.setLocy(3);
                }else if(i==8){
                    menuItem.setModEmp("Item Search");
                    menuItem.setLocx(0);
                    menuItem.setLocy(4);
                }else if(i==9){
                    menuItem.setModEmp("Transaction D/C");
                    menuItem.setLocx(1);
                    menuItem.setLocy(4);
                }else if(i==10){
                    menuItem.setModEmp("Hold");
                    menuItem.setLocx(0);
                    menuItem.setLocy(5);
                }else if(i==11){
                    menuItem.setModEmp("Reprint Last Receipt");
                    menuItem.setLocx(1);
                    menuItem.setLocy(5);
                }
                // Every button shares one layer, one colour pair and one size type.
                menuItem.setLocz(0);
                menuItem.setColor("ff5bfff4");
                menuItem.setFontColor("ff000000");
                menuItem.setSizeType("0");
                menuItemList.add(menuItem);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getMenuItemUI();
    }

    /**
     * Queries a page of groups for the current business section, clears the group strip and shows
     * at most the first group, renamed "Function 1". Adding it also selects it and loads its
     * items, so each call rebuilds the item grid too. Query exceptions propagate.
     */
    private void getMenuGrpData(int page) throws Exception
    {
        menuGrpList = ItemBL.getInstance().getMenuGrpList(busiSection, page);
        int i = 1;
        clearMenuGroupBtnStatus();
        // Only the first menu group is shown
        for (MenuGrp _menuGrp : menuGrpList)
        {
            // The counter starts at 1 and is incremented when the name is set, so the second pass
            // breaks out.
            if (i == 2) break;
            RetailMenuGrpView retailMenuGrpView = RetailMenuGrpView_.build(_context);
            _menuGrp.setName0("Function " + i++);
            retailMenuGrpView.init(_menuGrp);
            retailMenuGrpView.setOnToggleButtonListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Log.d(TAG, "menuGrp ::: " + v.getId());
                    try
                    {
                        int buttonId = v.getId();
                        // Toggles act like radio buttons: clicking the checked one re-checks it
                        // and returns without reloading, while another button unchecks the
                        // previous one, found by its stored view id.
                        if (lastSelMenuGrpBtnId > -1)
                        {
                            ToggleButton tempButton = findViewById(lastSelMenuGrpBtnId );
                            if (buttonId == lastSelMenuGrpBtnId)
                            {
                                tempButton.setChecked(true);
                                return;
                            } else {
                                tempButton.setChecked(false);
                            }
                        }
                        // Remembers the new selection and reloads its items from page 1.
                        lastSelMenuGrpBtnId = buttonId;
                        currnMenuGrpCode = _menuGrp.getMenuGrpCode();
                        currMenuItemPage = 1;
                        getMenuItemThread(currnMenuGrpCode, currMenuItemPage);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            // Marks this group as selected by parsing its code as an int; a non-numeric code
            // throws NumberFormatException out of getMenuGrpData.
            lastSelMenuGrpBtnId = Integer.parseInt(_menuGrp.getMenuGrpCode());

            currnMenuGrpCode = _menuGrp.getMenuGrpCode();
            currMenuItemPage = 1;
            getMenuItemThread(currnMenuGrpCode, currMenuItemPage);

            // The toggle is shown checked only when the group's _id, parsed the same way, equals
            // that code.
            if (lastSelMenuGrpBtnId == Integer.parseInt(_menuGrp.get_id()))
            {
                retailMenuGrpView.setChecked(true);
            }
            _menuGrp.refresh();
            menuGrpLayout.addView(retailMenuGrpView);
        }
    }

    /**
     * Registers a one-shot global-layout listener on the group strip. When it fires, cell sizes
     * come from the measured size and the groups are loaded. Only then is a second one-shot
     * listener added for the item grid.
     */
    private void measureButtonUNIT() throws Exception
    {
        // Menu GRP
        ViewTreeObserver groupVto = menuGrpLayout.getViewTreeObserver();
        groupVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            public void onGlobalLayout()
            {
                // Removed first, so later layout passes do not re-measure or reload.
                menuGrpLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Integer division, with the leftover pixels kept as the correction: a width of
                // 1001 over 2 columns gives a unit of 500 and a correction of 1.
                MENU_GRP_WIDTH_UNIT = menuGrpLayout.getMeasuredWidth() / MENU_GRP_COLS;
                MENU_GRP_HEIGHT_UNIT = menuGrpLayout.getMeasuredHeight() / MENU_GRP_ROWS;
                MENU_GRP_CORRECTION_X = menuGrpLayout.getMeasuredWidth() - (MENU_GRP_WIDTH_UNIT * MENU_GRP_COLS);
                MENU_GRP_CORRECTION_Y = menuGrpLayout.getMeasuredHeight() - (MENU_GRP_HEIGHT_UNIT * MENU_GRP_ROWS);
                Log.d(TAG, "onGlobalLayout width / height "+MENU_GRP_WIDTH_UNIT + " / " + MENU_GRP_HEIGHT_UNIT);
                try
                {
                    getMenuGrpData(currMenuGrpPage);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Menu ITEM
                ViewTreeObserver itemVto = menuItemLayout.getViewTreeObserver();
                // Item sizes are taken on the item grid's next layout pass, after the group load
                // has run.
                itemVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    public void onGlobalLayout()
                    {
                        menuItemLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        MENU_ITEM_WIDTH_UNIT = menuItemLayout.getMeasuredWidth() / MENU_ITEM_COLS;
                        // A height of 703 over 7 rows gives a unit of 100 and a correction of 3.
                        MENU_ITEM_HEIGHT_UNIT = menuItemLayout.getMeasuredHeight() / MENU_ITEM_ROWS;
                        MENU_ITEM_CORRECTION_X = menuItemLayout.getMeasuredWidth() - (MENU_ITEM_WIDTH_UNIT * MENU_ITEM_COLS);
                        MENU_ITEM_CORRECTION_Y = menuItemLayout.getMeasuredHeight() - (MENU_ITEM_HEIGHT_UNIT * MENU_ITEM_ROWS);
                    }
                });
            }
        });
    }

    private void clearMenuGroupBtnStatus() throws Exception
    {
        menuGrpLayout.removeAllViews();
    }

    private void clearMenuItemBtnStatus() throws Exception {
        menuItemLayout.removeAllViews();
    }

    /**
     * Needs commonUtil, which the subclass injects in its constructor.
     */
    public void setTheme()
    {
        commonUtil.setViewLightThemeExecute(menuItemMvLeftBg, menuItemMvRightBg);
    }

    public void onClickItemGrpMvLeft()
    {
        try
        {
            // Page 1 is the floor; a click there does nothing.
            if (currMenuGrpPage - 1 > 0)
            {
                currMenuGrpPage--;
                getMenuGrpData(currMenuGrpPage);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onClickItemGrpMvRight()
    {
        try
        {
            // Probes the next page first and advances only if it has groups, so paging never moves
            // onto an empty page.
            List<MenuGrp> list = ItemBL.getInstance().getMenuGrpList(busiSection, (currMenuGrpPage + 1));
            if (list.size() > 0)
            {
                currMenuGrpPage++;
                getMenuGrpData(currMenuGrpPage);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onClickItemMvLeft()
    {
        try
        {
            // Same floor-of-1 rule as group paging.
            if (currMenuItemPage - 1 > 0)
            {
                currMenuItemPage--;
                getMenuItemThread(currnMenuGrpCode, currMenuItemPage);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void onClickItemMvRight()
    {
        try
        {
            // Advances only when the stored item query returns items for the next page of the
            // current group; getMenuItemThread then rebuilds the grid.
            List<MenuItem> list = ItemBL.getInstance().getMenuItemListByItemGrpCodeAndPage(this.currnMenuGrpCode, (currMenuItemPage + 1));
            if (list.size() > 0)
            {
                currMenuItemPage++;
                getMenuItemThread(currnMenuGrpCode, currMenuItemPage);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void onClickCancelSetmenuBtn()
    {
        Log.d(TAG, "onClickCancelSetmenuBtn() :::");
        try
        {
            // Returns from the set-menu panel to the plain menu before notifying the host; if no
            // cancel callback is set, the call throws and is printed after the panels have already
            // switched.
            setMenuLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.VISIBLE);

            orderCancelCallback.call(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the live map rather than a copy; init replaces it each time.
     */
    public Map<String, Boolean> getItemSelectMap() {
        return itemSelectMap;
    }

    private void initLang() {
        LanguageUtil.getInstance().initViewLang();
    }
}

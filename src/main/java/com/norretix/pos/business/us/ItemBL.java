/*
 * Reads and writes a point-of-sale catalog through greenDAO DAOs: items and item groups, menu
 * pages, set items, modifier groups with add-on prices, and cached cloud coupons. The DAO fields
 * are filled once from the DaoSession when the instance is built through getInstance(Context,
 * DaoSession), and every query and insert method goes through them. Item lookups by code or
 * barcode then apply time-based event prices to the returned entity in memory only. Modifier
 * lookups assemble a group → entity → add-price tree, using per-item rows first and template rows
 * otherwise. Bulk insert methods either clear their table before writing or upsert by id, and
 * coupon saves run inside one transaction.
 */
package com.norretix.pos.business.us;

import android.content.Context;
import android.util.Log;

import com.norretix.pos.business.BaseBL;
import com.norretix.pos.dao.CloudCouponTargetItemTemp;
import com.norretix.pos.dao.CloudCouponTargetItemTempDao;
import com.norretix.pos.dao.CloudCouponTemp;
import com.norretix.pos.dao.CloudCouponTempDao;
import com.norretix.pos.dao.DaoSession;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.ItemCup;
import com.norretix.pos.dao.ItemCupDao;
import com.norretix.pos.dao.ItemDao;
import com.norretix.pos.dao.ItemEvent;
import com.norretix.pos.dao.ItemEventDao;
import com.norretix.pos.dao.ItemGrp;
import com.norretix.pos.dao.ItemGrpDao;
import com.norretix.pos.dao.ItemMarketprice;
import com.norretix.pos.dao.ItemMarketpriceDao;
import com.norretix.pos.dao.ItemPolicy;
import com.norretix.pos.dao.ItemPolicyDao;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.ItemPrinterDao;
import com.norretix.pos.dao.ItemRank;
import com.norretix.pos.dao.ItemRankDao;
import com.norretix.pos.dao.MenuGrp;
import com.norretix.pos.dao.MenuGrpDao;
import com.norretix.pos.dao.MenuGrpUse;
import com.norretix.pos.dao.MenuGrpUseDao;
import com.norretix.pos.dao.MenuItem;
import com.norretix.pos.dao.MenuItemDao;
import com.norretix.pos.dao.ModifierEntity;
import com.norretix.pos.dao.ModifierEntityAddprice;
import com.norretix.pos.dao.ModifierEntityAddpriceDao;
import com.norretix.pos.dao.ModifierEntityDao;
import com.norretix.pos.dao.ModifierGrp;
import com.norretix.pos.dao.ModifierGrpDao;
import com.norretix.pos.dao.ModifierMember;
import com.norretix.pos.dao.ModifierMemberDao;
import com.norretix.pos.dao.Modifieritm;
import com.norretix.pos.dao.ModifieritmAddprice;
import com.norretix.pos.dao.ModifieritmAddpriceDao;
import com.norretix.pos.dao.ModifieritmDao;
import com.norretix.pos.dao.ModifieritmEntity;
import com.norretix.pos.dao.ModifieritmEntityDao;
import com.norretix.pos.dao.ModifieritmGrp;
import com.norretix.pos.dao.ModifieritmGrpDao;
import com.norretix.pos.dao.Modifiertpl;
import com.norretix.pos.dao.ModifiertplAddprice;
import com.norretix.pos.dao.ModifiertplAddpriceDao;
import com.norretix.pos.dao.ModifiertplDao;
import com.norretix.pos.dao.ModifiertplEntity;
import com.norretix.pos.dao.ModifiertplEntityDao;
import com.norretix.pos.dao.ModifiertplGrp;
import com.norretix.pos.dao.ModifiertplGrpDao;
import com.norretix.pos.dao.Setitem;
import com.norretix.pos.dao.SetitemAddprice;
import com.norretix.pos.dao.SetitemAddpriceDao;
import com.norretix.pos.dao.SetitemDao;
import com.norretix.pos.dao.SetitemMember;
import com.norretix.pos.dao.SetitemMemberDao;
import com.norretix.pos.models.api.CouponSimple;
import com.norretix.pos.models.api.KeyValue;
import com.norretix.pos.models.modifier.ModifierAddpriceBase;
import com.norretix.pos.models.modifier.ModifierEntityBase;
import com.norretix.pos.models.modifier.ModifierGrpBase;
import com.norretix.pos.util.NumberConvertUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang.StringUtils;

/**
 * Extends BaseBL, which receives the context and session in the constructor; the daoSession used
 * for the coupon transaction is the inherited one.
 */
public class ItemBL extends BaseBL {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance, which double-checked locking needs.
     */
    private static volatile ItemBL singleton;

    /**
     * Compared with Item.SubprocessType in getPackageItemListByItemName to pick package items.
     */
    public static final String PACKAGE_ITEM_TYPE = "E";

    /**
     * Fixed item codes used by getGiftCardItem and getPackageCouponItem; both sort below "100001",
     * so getItemListByItemName's range filter leaves them out.
     */
    public static final String GIFT_CARD_ITEM_CODE = "100000";
    public static final String PACKAGE_COUPON_ITEM_CODE = "099997";

    /**
     * Page sizes for the offset-based paged queries: page n starts at offset (n-1)*size, so group
     * page 3 skips 18 rows and returns rows 19 to 27.
     */
    public static final int MENU_ITEM_PER_PAGE = 24;
    public static final int MENU_GROUP_PER_PAGE = 9;

    private ItemBL() {
    }

    /**
     * Looks up each DAO once from the session and keeps it in a field, so every later query uses
     * the same session and its entity cache.
     */
    private ItemBL(Context context, DaoSession daoSession) {
        super(context, daoSession);

        menuGrpDao = daoSession.getMenuGrpDao();
        menuGrpUseDao = daoSession.getMenuGrpUseDao();
        menuItemDao = daoSession.getMenuItemDao();
        itemGrpDao = daoSession.getItemGrpDao();
        itemDao = daoSession.getItemDao();
        itemRankDao = daoSession.getItemRankDao();
        itemPolicyDao = daoSession.getItemPolicyDao();
        itemEventDao = daoSession.getItemEventDao();
        itemCupDao = daoSession.getItemCupDao();
        itemMarketpriceDao = daoSession.getItemMarketpriceDao();
        itemPrinterDao = daoSession.getItemPrinterDao();
        setitemDao = daoSession.getSetitemDao();
        setitemMemberDao = daoSession.getSetitemMemberDao();
        setitemAddpriceDao = daoSession.getSetitemAddpriceDao();
        modifieritmGrpDao = daoSession.getModifieritmGrpDao();
        modifieritmDao = daoSession.getModifieritmDao();
        modifieritmEntityDao = daoSession.getModifieritmEntityDao();
        modifieritmAddpriceDao = daoSession.getModifieritmAddpriceDao();
        modifierGrpDao = daoSession.getModifierGrpDao();
        modifierEntityDao = daoSession.getModifierEntityDao();
        modifierMemberDao = daoSession.getModifierMemberDao();
        modifierEntityAddpriceDao = daoSession.getModifierEntityAddpriceDao();
        modifiertplGrpDao = daoSession.getModifiertplGrpDao();
        modifiertplDao = daoSession.getModifiertplDao();
        modifiertplEntityDao = daoSession.getModifiertplEntityDao();
        modifiertplAddpriceDao = daoSession.getModifiertplAddpriceDao();
        cloudCouponTempDao = daoSession.getCloudCouponTempDao();
        cloudCouponTargetItemTempDao = daoSession.getCloudCouponTargetItemTempDao();
    }

    public static ItemBL getInstance() {
        if (singleton == null) {
            synchronized (ItemBL.class) {
                if (singleton == null) {
                    singleton = new ItemBL();
                }
            }
        }
        return singleton;
    }
    /**
     * The first call creates the instance with its arguments; any later call returns that same
     * instance and ignores the context and session it is given.
     */
    public static ItemBL getInstance(Context context, DaoSession daoSession) {
        if (singleton == null) {
            synchronized (ItemBL.class) {
                if (singleton == null) {
                    singleton = new ItemBL(context, daoSession);
                }
            }
        }
        return singleton;
    }

    /**
     * DAO handles set in the constructor, grouped by table family: menus, items, set items,
     * per-item modifiers, shared modifiers, modifier templates and cached coupons.
     */
    private MenuGrpDao menuGrpDao;
    private MenuGrpUseDao menuGrpUseDao;
    private MenuItemDao menuItemDao;

    private ItemGrpDao itemGrpDao;
    private ItemDao itemDao;
    private ItemRankDao itemRankDao;
    private ItemPolicyDao itemPolicyDao;
    private ItemEventDao itemEventDao;
    private ItemCupDao itemCupDao;
    private ItemMarketpriceDao itemMarketpriceDao;
    private ItemPrinterDao itemPrinterDao;

    private SetitemDao setitemDao;
    private SetitemMemberDao setitemMemberDao;
    private SetitemAddpriceDao setitemAddpriceDao;

    private ModifieritmGrpDao modifieritmGrpDao;
    private ModifieritmDao modifieritmDao;
    private ModifieritmEntityDao modifieritmEntityDao;
    private ModifieritmAddpriceDao modifieritmAddpriceDao;

    private ModifierGrpDao modifierGrpDao;
    private ModifierEntityDao modifierEntityDao;
    private ModifierMemberDao modifierMemberDao;
    private ModifierEntityAddpriceDao modifierEntityAddpriceDao;

    private ModifiertplGrpDao modifiertplGrpDao;
    private ModifiertplDao modifiertplDao;
    private ModifiertplEntityDao modifiertplEntityDao;
    private ModifiertplAddpriceDao modifiertplAddpriceDao;

    private CloudCouponTempDao cloudCouponTempDao;
    private CloudCouponTargetItemTempDao cloudCouponTargetItemTempDao;


    public List<ItemGrp> getItemGrpList() throws Exception {
        return itemGrpDao.queryBuilder().list();
    }

    public List<ItemCup> getItemCupList() throws Exception {
        return itemCupDao.queryBuilder().list();
    }

    /**
     * Pages are numbered from 1: page 1 gives offset 0 and the first MENU_GROUP_PER_PAGE groups in
     * the table's default order.
     */
    public List<ItemGrp> getItemGrpList(int loadMoreFromPage) throws Exception {
        return itemGrpDao.queryBuilder()
                .limit(MENU_GROUP_PER_PAGE).offset((loadMoreFromPage-1)*MENU_GROUP_PER_PAGE).list();
    }

    /**
     * Offset paging within one item group, for example page 2 gives items 25 to 48 of the group;
     * no order is set, so the order is the database's default.
     */
    public List<Item> getItemListByItemGrpCode(String itemGrpCode, int loadMoreFromPage) throws Exception {
        return itemDao.queryBuilder().where(ItemDao.Properties.ItemgrpCode.eq(itemGrpCode))
                .limit(MENU_ITEM_PER_PAGE).offset((loadMoreFromPage-1)*MENU_ITEM_PER_PAGE).list();
    }

    /**
     * unique() returns null when no row matches, and the null passes through
     * setItemEventPriceEachDay untouched; when an item is found, its price may be replaced by a
     * matching event price that is not saved.
     */
    public Item getItemByCode(String itemCode) throws Exception {
        Item item = itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(itemCode)).unique();
        setItemEventPriceEachDay(item);
        return item;
    }

    /**
     * An exact Barcode match is tried first; the alias fallback then uses LIKE only to narrow
     * candidates, because a substring hit is not enough: with aliases "8801|9902", a search for
     * "880" is found by LIKE but equals no alias, so nothing matches.
     */
    public Item getItemByBarCode(String itemCode) throws Exception {
        Item item = itemDao.queryBuilder().where(ItemDao.Properties.Barcode.eq(itemCode)).unique();
        // Fall back to the '|'-separated barcode aliases
        if(item == null) {
            List<Item> itemList = itemDao.queryBuilder().where(ItemDao.Properties.BarcodeAlias.like("%"+itemCode+"%")).list();
            for(Item it : itemList) {
                // The split pattern is a character class because a bare "|" is regex alternation
                // and would split between every character.
                String alias[] = it.getBarcodeAlias().split("[|]");
                for (String alia : alias) {
                    if (alia.equalsIgnoreCase(itemCode)) {
                        item = it;
                        // The break leaves only the alias loop, so scanning goes on through the
                        // remaining candidates and the last item with an exact alias match is the
                        // one returned.
                        break;
                    }
                }
            }
        }

        setItemEventPriceEachDay(item);
        return item;
    }

    /**
     * Sets the item's in-memory price from the day and time events for its code; nothing is
     * written back to the database.
     */
    public void setItemEventPriceEachDay(Item item) {
        if(item == null)
            return;

        // Reloading from the database first makes the stored base price the starting point, so an
        // event price set on the same entity by an earlier call is not carried over when no event
        // matches now.
        item.refresh();
        QueryBuilder<ItemEvent> itemEventQueryBuilder = itemEventDao.queryBuilder();
        itemEventQueryBuilder.where(ItemEventDao.Properties.ItemCode.eq(item.getItemCode()));
        // Events are applied in ascending Hno and each match overwrites the price, so the
        // highest-numbered match wins: with Hno 1 (weekend, 5.00) and Hno 2 (all days, 4.00), a
        // Saturday inside both windows ends at 4.00.
        List<ItemEvent> itemEvents = itemEventQueryBuilder.orderAsc(ItemEventDao.Properties.Hno).list();

        if (itemEvents != null && itemEvents.size() > 0) {
            int size = itemEvents.size();
            for (int i = 0; i < size; i++) {
                ItemEvent itemEvent = itemEvents.get(i);
                if (itemEvent != null) {
                    adjustEventPrice(item, itemEvent);
                }
            }
        }
    }

    /**
     * Chooses by the event's day type whether the event is in force now: "A" means Saturday or
     * Sunday within the time window, "B" means Monday to Friday within the window, "1" to "7"
     * means one weekday within the window, "8" means a date range plus the window, and "9" means
     * always.
     */
    private void adjustEventPrice(Item item, ItemEvent itemEvent) {
        // Each event gets its own snapshot of the current time in the device's default time zone.
        Calendar c = Calendar.getInstance();
        String dayType = itemEvent.getDayType();
        boolean isAdjust = false;
        if("A".equals(dayType)) { // Weekend

            int day = c.get(Calendar.DAY_OF_WEEK);
            switch(day){
                case Calendar.SUNDAY:
                    isAdjust = isAdjustbyTime(c, itemEvent);
                    break;
                case Calendar.SATURDAY:
                    isAdjust = isAdjustbyTime(c, itemEvent);
                    break;
            }

        }
        else if("B".equals(dayType)) { // Weekday

            int day = c.get(Calendar.DAY_OF_WEEK);
            switch(day){
                case Calendar.SUNDAY:
                    break;
                case Calendar.SATURDAY:
                    break;
                default:
                    isAdjust = isAdjustbyTime(c, itemEvent);
            }

        }
        else {

            Integer dayTypeInt = null;
            // Integer.valueOf throws NumberFormatException for a null or non-numeric day type;
            // mapping that to 0 matches none of the branches below, so the price is left as it is.
            try { dayTypeInt = Integer.valueOf(dayType);}
            catch (NumberFormatException e) {e.printStackTrace();
                dayTypeInt = 0;
            }

            // These values line up with Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7,
            // so "1" means Sunday and "7" means Saturday.
            if(1 <= dayTypeInt && dayTypeInt <= 7) { // Week

                int day = c.get(Calendar.DAY_OF_WEEK);
                if(day == dayTypeInt) {
                    isAdjust = isAdjustbyTime(c, itemEvent);
                }

            }
            else if(dayTypeInt == 8) { // Date range

                isAdjust = isAdjustbyRandgeDateNTime(c, itemEvent);

            }
            else if(dayTypeInt == 9) { // ALL

                isAdjust = true;

            }

        }

        // A failed match leaves the price alone rather than resetting it, so an earlier matching
        // event's price survives a later event that does not match.
        if(isAdjust){
            item.setPrice(itemEvent.getPrice());
        }

        Log.d("ItemBL", "Price Event Adjust = "+isAdjust +" / dayType = "+dayType);
    }


    /**
     * Returns true when the current time lies within the event's start and end times, both given
     * as HHmm strings and both bounds inclusive: with "1130" and "1400", a time of 13:05 today
     * matches and 14:05 does not. A null time, a string shorter than four characters or non-digit
     * characters all end in false, the latter two through the caught exception.
     */
    private boolean isAdjustbyTime(Calendar c, ItemEvent itemEvent) {

        boolean isAdjust = false;

        String startTime = itemEvent.getStartTime();
        String endTime = itemEvent.getEndTime();
        if(startTime == null || endTime == null) {
            return isAdjust;
        }

        try {

            // Working on clones keeps c unchanged, because c is the value compared against both
            // bounds below.
            Calendar startCal = (Calendar) c.clone();
            Calendar endCal = (Calendar) c.clone();

            Integer startHour = Integer.parseInt(startTime.substring(0, 2));
            Integer startMin = Integer.parseInt(startTime.substring(2, 4));

            Integer endHour = Integer.parseInt(endTime.substring(0, 2));
            Integer endMin = Integer.parseInt(endTime.substring(2, 4));

            // Only hour, minute and second are replaced, so both bounds stay on the current date
            // and keep c's milliseconds; the window is always read as a span within one day.
            startCal.set(Calendar.HOUR_OF_DAY, startHour);
            startCal.set(Calendar.MINUTE, startMin);
            startCal.set(Calendar.SECOND, 0);

            endCal.set(Calendar.HOUR_OF_DAY, endHour);
            endCal.set(Calendar.MINUTE, endMin);
            endCal.set(Calendar.SECOND, 0);

            Log.d("ItemBL", "startCal = " + startCal.getTime());
            Log.d("ItemBL", "endCal = " + endCal.getTime());
            Log.d("ItemBL", "now = " + c.getTime());

            if (c.compareTo(startCal) >= 0 && c.compareTo(endCal) <= 0) {
                isAdjust = true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAdjust;

    }

    /**
     * Date-range events must match both the date range and the daily time window, so an event of
     * type "8" with null start or end times never matches.
     */
    private boolean isAdjustbyRandgeDateNTime(Calendar c, ItemEvent itemEvent) {

        String startDate = itemEvent.getStartDate();
        String endDate = itemEvent.getEndDate();
        if(startDate == null || endDate == null) {
            return false;
        }

        // Fixed-width yyyyMMdd strings compare in the same order as the dates they encode, so
        // plain string comparison gives an inclusive date check at both ends.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String today = sdf.format(c.getTime());


        if(today.compareTo(startDate) < 0 || today.compareTo(endDate) > 0) {
            Log.d("ItemBL", "isAdjustbyRandgeDateNTime = Date Expired");
            return false;
        }

        return isAdjustbyTime(c, itemEvent);

    }


    /**
     * unique() returns null when the item has no policy row.
     */
    public ItemPolicy getItemPolicyByItemCode(String itemCode) throws Exception {
        return itemPolicyDao.queryBuilder()
                .where(ItemPolicyDao.Properties.ItemCode.eq(itemCode)).unique();
    }

    /**
     * Unlike getItemByCode, this returns the stored price with no event adjustment.
     */
    public Item getItem(String itemCode) throws Exception {
        return itemDao.queryBuilder()
                .where(ItemDao.Properties.ItemCode.eq(itemCode)).unique();
    }

    /**
     * Returns the enabled menu groups of a business section that sit on one stored page: page
     * numbers count from 1 while Locz counts from 0, so page 1 selects Locz 0. The page is a
     * column value here, not an offset by MENU_GROUP_PER_PAGE.
     */
    public List<MenuGrp> getMenuGrpList(String busiSection, int loadMoreFromPage) throws Exception {

        List<MenuGrpUse> menuGrpUseList =  menuGrpUseDao.queryBuilder()
                .where(
                        MenuGrpUseDao.Properties.BusiSection.eq(busiSection),
                        MenuGrpUseDao.Properties.UseFlag.eq(true)
                ).list();

        List<String> menuGrpCodeList = new ArrayList<String>();
        // Group codes come from MenuGrpUse rows whose UseFlag is true for this section; MenuGrp
        // rows are then filtered by those codes.
        for(MenuGrpUse mgu: menuGrpUseList) {
            menuGrpCodeList.add(mgu.getMenuGrpCode());
        }

        QueryBuilder<MenuGrp> qb = getMenuGrpListQry();
        qb.where(MenuGrpDao.Properties.MenuGrpCode.in(menuGrpCodeList),
                MenuGrpDao.Properties.Locz.eq(loadMoreFromPage-1));

        return qb.list();
    }

    /**
     * Same section filter as the paged overload but returns the section's groups from every page.
     */
    public List<MenuGrp> getMenuGrpList(String busiSection) throws Exception {

        List<MenuGrpUse> menuGrpUseList =  menuGrpUseDao.queryBuilder()
                .where(
                        MenuGrpUseDao.Properties.BusiSection.eq(busiSection),
                        MenuGrpUseDao.Properties.UseFlag.eq(true)
                ).list();

        List<String> menuGrpCodeList = new ArrayList<String>();
        for(MenuGrpUse mgu: menuGrpUseList) {
            menuGrpCodeList.add(mgu.getMenuGrpCode());
        }

        QueryBuilder<MenuGrp> qb = getMenuGrpListQry();
        qb.where(MenuGrpDao.Properties.MenuGrpCode.in(menuGrpCodeList));

        return qb.list();
    }

    /**
     * Menu items are placed on stored pages: page n selects rows whose Locz is n-1 within the
     * given menu group.
     */
    public List<MenuItem> getMenuItemListByItemGrpCodeAndPage(String itemGrpCode, int loadMoreFromPage) throws Exception {
        return menuItemDao.queryBuilder()
                .where(MenuItemDao.Properties.MenuGrpCode.eq(itemGrpCode),
                        MenuItemDao.Properties.Locz.eq(loadMoreFromPage-1))
                        .list();
    }


    /**
     * Returns every menu item of the menu group across all its pages.
     */
    public List<MenuItem> getMenuItemListByItemGrpCode(String itemGrpCode) throws Exception {

        String sql =  menuItemDao.getSelectDeepDistinct(MenuItemDao.Properties.Locz.name);
        sql += "WHERE %s = '%s' " + MenuItemDao.Properties.MenuGrpCode.eq(itemGrpCode);

        return menuItemDao.queryBuilder()
                .where(MenuItemDao.Properties.MenuGrpCode.eq(itemGrpCode))
                .list();
    }

    /**
     * Exposes a fresh query builder so callers can add their own conditions; getMenuGrpList builds
     * on this one.
     */
    public QueryBuilder<MenuGrp> getMenuGrpListQry() throws Exception {
        return menuGrpDao.queryBuilder();
    }

    public QueryBuilder<ItemGrp> getItemGrpListQry() throws Exception {
        return itemGrpDao.queryBuilder();
    }

    /**
     * Two-step search: first the codes of items whose Name0 contains the text, then the menu items
     * placed with those codes. A null or empty menuGrpCode searches every menu group. name must
     * not be null, since String.concat throws on a null argument.
     */
    public List<MenuItem> getMenuItemListByItemName(String menuGrpCode, String name) throws Exception {

        List<Item> itemList =  itemDao.queryBuilder()
                .where(ItemDao.Properties.Name0.like("%".concat(name).concat("%")))
                .list();

        List<String> itemCodeList = new ArrayList<String>();
        for(Item item: itemList) {
            itemCodeList.add(item.getItemCode());
        }

        QueryBuilder<MenuItem> queryBuilder =  menuItemDao.queryBuilder()
                .where(MenuItemDao.Properties.ItemCode.in(itemCodeList));
        if(!StringUtils.isEmpty(menuGrpCode)) {
            queryBuilder.where(MenuItemDao.Properties.MenuGrpCode.eq(menuGrpCode));
        }

        return queryBuilder.list();

    }

    public List<Item> getItemListByItemName(String menuGrpCode, String name) throws Exception {

        QueryBuilder<Item> queryBuilder =  itemDao.queryBuilder().where(ItemDao.Properties.Name0.like("%".concat(name).concat("%")));

        // ItemCode comparisons are on strings: codes below "100001", such as "100000" and
        // "099997", are left out, and "999999" is excluded by name.
        queryBuilder.where(ItemDao.Properties.ItemCode.ge("100001"), ItemDao.Properties.ItemCode.notIn("999999"));

        // When given, the menu group code is matched against the item's ItemgrpCode column, not a
        // menu table.
        if(!StringUtils.isEmpty(menuGrpCode)) {
            queryBuilder.where(ItemDao.Properties.ItemgrpCode.eq(menuGrpCode));
        }

        return queryBuilder.list();
    }

    /**
     * Matches items whose name or barcode contains the text, then returns every menu item placed
     * with any of those codes, across all menu groups.
     */
    public List<MenuItem> getMenuItemListByAll(String name) throws Exception {

        List<Item> itemList =  itemDao.queryBuilder()
                                    .whereOr(ItemDao.Properties.Name0.like("%".concat(name).concat("%")), ItemDao.Properties.Barcode.like("%".concat(name).concat("%")))
                                    .list();

        List<String> itemCodeList = new ArrayList<String>();
        for(Item item: itemList) {
            itemCodeList.add(item.getItemCode());
        }

        QueryBuilder<MenuItem> queryBuilder =  menuItemDao.queryBuilder()
                .where(MenuItemDao.Properties.ItemCode.in(itemCodeList));

        return queryBuilder.list();

    }

    /**
     * Exact match on the main Barcode column only; the alias column searched by getItemByBarCode
     * is not consulted here.
     */
    public List<MenuItem> getMenuItemListByItemBarcode(String barcode) throws Exception {

        List<Item> itemList =  itemDao.queryBuilder().where(ItemDao.Properties.Barcode.eq(barcode))
                                    .list();

        List<String> itemCodeList = new ArrayList<String>();
        for(Item item: itemList) {
            itemCodeList.add(item.getItemCode());
        }

        QueryBuilder<MenuItem> queryBuilder =  menuItemDao.queryBuilder()
                .where(MenuItemDao.Properties.ItemCode.in(itemCodeList));

        return queryBuilder.list();

    }

    /**
     * Limits a name search to items that are placed on at least one menu; a code that appears on
     * several menus is repeated in the list, which does not change the IN result.
     */
    public List<Item> getItemListInMenuItemByItemName(String name) throws Exception {

        List<MenuItem> meditemList = menuItemDao.queryBuilder().list();

        List<String> itemCodeList = new ArrayList<String>();
        for(MenuItem item: meditemList) {
            itemCodeList.add(item.getItemCode());
        }
        List<Item> itemList =  itemDao.queryBuilder()
                .where(ItemDao.Properties.ItemCode.in(itemCodeList),
                        ItemDao.Properties.Name0.like("%".concat(name).concat("%")))
                .orderAsc(ItemDao.Properties.Name0).list();

        // Each entity is reloaded so the returned prices are the stored ones rather than an
        // in-memory value such as an event price set on the same cached entity.
        for(Item item: itemList)
            item.refresh();

        return itemList;

    }

    /**
     * Package items are those whose SubprocessType equals PACKAGE_ITEM_TYPE; results are sorted by
     * name and reloaded like the plain item search.
     */
    public List<Item> getPackageItemListByItemName(String name) throws Exception {

        List<Item> itemList =  itemDao.queryBuilder()
                .where(ItemDao.Properties.SubprocessType.eq(PACKAGE_ITEM_TYPE),
                        ItemDao.Properties.Name0.like("%".concat(name).concat("%")))
                        .orderAsc(ItemDao.Properties.Name0).list();

        for(Item item: itemList)
            item.refresh();

        return itemList;
    }

    /**
     * Builds unsaved MenuItem objects from the ranking table in Sno order, each given the item
     * from its rank row and one fixed color; an empty ranking table gives an empty list.
     */
    public List<MenuItem> getMenuItemList() throws Exception {

        List<MenuItem> menuItemList = new ArrayList<MenuItem>();
        List<ItemRank> itemRankList =  itemRankDao.queryBuilder().orderAsc(ItemRankDao.Properties.Sno).list();
        if(itemRankList != null && itemRankList.size() > 0) {
            for(ItemRank itemRank: itemRankList) {
                MenuItem menuItem = new MenuItem();
                menuItem.setItem(itemRank.getItemInfo());
                menuItem.setColor("FFC8C8C8");
                menuItemList.add(menuItem);
            }
        }

        return menuItemList;
    }

    public List<MenuItem> getAllMenuItemList() throws Exception {
        return menuItemDao.queryBuilder().list();
    }

    public List<Setitem> getSetitemListByItemCode(String itemCode) throws Exception {
        return setitemDao.queryBuilder()
                .where(SetitemDao.Properties.ItemCode.eq(itemCode))
                .list();
    }

    public List<SetitemMember> getsetitemMemberListByItemCode(String itemCode) throws Exception {
        return setitemMemberDao.queryBuilder()
                .where(SetitemMemberDao.Properties.ItemCode.eq(itemCode))
                .list();
    }

    /**
     * Looks up the extra price of one set member by matching all four columns: set item code, set
     * level, sub-item code and business section. unique() returns null when the member has no
     * price for that section.
     */
    public SetitemAddprice getSetitemAddpriceBySetitemMember(SetitemMember setitemMember, String busiSection) throws Exception {
        return setitemAddpriceDao.queryBuilder()
                .where(SetitemAddpriceDao.Properties.ItemCode.eq(setitemMember.getItemCode()),
                        SetitemAddpriceDao.Properties.Setlevel.eq(setitemMember.getSetlevel()),
                        SetitemAddpriceDao.Properties.SubitemCode.eq(setitemMember.getSubitemCode()),
                        SetitemAddpriceDao.Properties.BusiSection.eq(busiSection)
                )
                .unique();
    }

    /**
     * Builds the modifier tree for an item in one business section. Per-item groups are used when
     * any exist; otherwise the item's template groups are used. Each group keeps its min and max;
     * each entity keeps only the add prices of the requested section, and an entity with no such
     * row is still added with no prices.
     */
    public List<ModifierGrpBase> getModifierGrpBaseListByItemCode(String busiSection, String itemCode) throws Exception {

        List<ModifierGrpBase> modifierGrpBaseList = new ArrayList<ModifierGrpBase>();
        List<ModifieritmGrp> modifieritmGrpList = modifieritmGrpDao.queryBuilder()
                                                        .where(ModifieritmGrpDao.Properties.ItemCode.eq(itemCode)).list();
        // 개별 항목이 존재하면
        if(modifieritmGrpList.size() > 0) {

            for (ModifieritmGrp modifieritmGrp : modifieritmGrpList) {

                ModifierGrpBase modifierGrpBase = new ModifierGrpBase();
                modifierGrpBase.setItemCode(modifieritmGrp.getItemCode());
                modifierGrpBase.setModifierGrpCode(modifieritmGrp.getModifierGrpCode());
                modifierGrpBase.setMaxvalue(modifieritmGrp.getMaxvalue());
                modifierGrpBase.setMinvalue(modifieritmGrp.getMinvalue());

                for (ModifieritmEntity modifieritmEntity : modifieritmGrp.getModifieritmEnties()) {

                    ModifierEntityBase modifierEntityBase = new ModifierEntityBase();
                    modifierEntityBase.setItemCode(modifieritmEntity.getItemCode());
                    modifierEntityBase.setModifierGrpCode(modifieritmEntity.getModifierGrpCode());
                    modifierEntityBase.setModifierEntityCode(modifieritmEntity.getModifierEntityCode());

                    List<ModifieritmAddprice> modifieritmAddprices = modifieritmEntity.getModifieritmAddprices();
                    for (ModifieritmAddprice modifieritmAddprice : modifieritmAddprices) {
                        if (busiSection.equals(modifieritmAddprice.getBusiSection())) {
                            // 가격이 0원인경우 공통의 가격을 가지고 온다
                            ModifieritmAddprice modifieritmAddpriceFinal = modifieritmAddprice;
                            if (NumberConvertUtil.convertNullValue(modifieritmAddprice.getAddPrice()) == 0){
                                for (ModifieritmAddprice modifieritmAddprice2 : modifieritmAddprices) {
                                    if ("BS100".equals(modifieritmAddprice2.getBusiSection()) &&
                                            modifieritmAddprice.getAddSection().equals(modifieritmAddprice2.getAddSection())) {
                                        // The first BS100 row with the same AddSection replaces
                                        // the zero-priced row, and every field below is copied
                                        // from the replacement. For example, a zero price for
                                        // section "S2" with a BS100 row of 500 for the same
                                        // AddSection yields 500, with BS100 as the busi section.
                                        // When no such row exists, the zero row is kept.
                                        modifieritmAddpriceFinal = modifieritmAddprice2;
                                        break;
                                    }
                                }
                            }

                            ModifierAddpriceBase modifierAddpriceBase = new ModifierAddpriceBase();
                            // The entity name comes from the shared ModifierEntity linked to this
                            // per-item entity.
                            modifierAddpriceBase.setEntityName(modifieritmEntity.getModifierEntity().getName());
                            modifierAddpriceBase.setItemCode(modifieritmAddpriceFinal.getItemCode());
                            modifierAddpriceBase.setModifierGrpCode(modifieritmAddpriceFinal.getModifierGrpCode());
                            modifierAddpriceBase.setModifierEntityCode(modifieritmAddpriceFinal.getModifierEntityCode());
                            modifierAddpriceBase.setBusiSection(modifieritmAddpriceFinal.getBusiSection());
                            modifierAddpriceBase.setAddSection(modifieritmAddpriceFinal.getAddSection());
                            modifierAddpriceBase.setAddPrice(modifieritmAddpriceFinal.getAddPrice());

                            modifierEntityBase.addModifierAddpriceBase(modifierAddpriceBase);
                        }
                    }

                    modifierGrpBase.addModifierEntityBase(modifierEntityBase);
                }

                modifierGrpBaseList.add(modifierGrpBase);
            }
        }
        else {

            // Template fallback: the item's TplCode selects the template groups, so the item must
            // exist.
            Item item = getItemByCode(itemCode);

            List<ModifiertplGrp> modifiertplGrpList = modifiertplGrpDao.queryBuilder()
                                                            .where(ModifiertplGrpDao.Properties.TplCode.eq(item.getTplCode())).list();

            for(ModifiertplGrp modifiertplGrp: modifiertplGrpList) {

                ModifierGrpBase modifierGrpBase = new ModifierGrpBase();
                // In this branch the item code fields of group, entity and price carry the
                // template code, not the item code passed in.
                modifierGrpBase.setItemCode(modifiertplGrp.getTplCode());
                modifierGrpBase.setModifierGrpCode(modifiertplGrp.getModifierGrpCode());
                modifierGrpBase.setMaxvalue(modifiertplGrp.getMaxvalue());
                modifierGrpBase.setMinvalue(modifiertplGrp.getMinvalue());

                for(ModifiertplEntity modifiertplEntity: modifiertplGrp.getModifiertplEnties()) {

                    ModifierEntityBase modifierEntityBase = new ModifierEntityBase();
                    modifierEntityBase.setItemCode(modifiertplEntity.getTplCode());
                    modifierEntityBase.setModifierGrpCode(modifiertplEntity.getModifierGrpCode());
                    modifierEntityBase.setModifierEntityCode(modifiertplEntity.getModifierEntityCode());

                    List<ModifiertplAddprice> modifiertplAddprices = modifiertplEntity.getModifiertplAddprices();
                    for(ModifiertplAddprice modifiertplAddprice: modifiertplAddprices) {

                        if(busiSection.equals(modifiertplAddprice.getBusiSection())) {
                            // 가격이 0원인경우 공통의 가격을 가지고 온다
                            ModifiertplAddprice modifiertplAddpriceFinal = modifiertplAddprice;
                            // Same substitution rule as the per-item branch: a zero price for the
                            // requested section is replaced by the first BS100 template row with
                            // the same AddSection.
                            if(NumberConvertUtil.convertNullValue(modifiertplAddprice.getAddPrice()) == 0){
                                for(ModifiertplAddprice modifiertplAddprice2: modifiertplAddprices) {
                                    if("BS100".equals(modifiertplAddprice2.getBusiSection()) &&
                                            modifiertplAddprice.getAddSection().equals(modifiertplAddprice2.getAddSection())) {
                                        modifiertplAddpriceFinal = modifiertplAddprice2;
                                        break;
                                    }
                                }
                            }

                            ModifierAddpriceBase modifierAddpriceBase = new ModifierAddpriceBase();
                            modifierAddpriceBase.setEntityName(modifiertplEntity.getModifierEntity().getName());
                            modifierAddpriceBase.setItemCode(modifiertplAddpriceFinal.getTplCode());
                            modifierAddpriceBase.setModifierGrpCode(modifiertplAddpriceFinal.getModifierGrpCode());
                            modifierAddpriceBase.setModifierEntityCode(modifiertplAddpriceFinal.getModifierEntityCode());
                            modifierAddpriceBase.setBusiSection(modifiertplAddpriceFinal.getBusiSection());
                            modifierAddpriceBase.setAddSection(modifiertplAddpriceFinal.getAddSection());
                            modifierAddpriceBase.setAddPrice(modifiertplAddpriceFinal.getAddPrice());

                            modifierEntityBase.addModifierAddpriceBase(modifierAddpriceBase);
                        }
                    }

                    modifierGrpBase.addModifierEntityBase(modifierEntityBase);
                }

                modifierGrpBaseList.add(modifierGrpBase);
            }

        }

        return modifierGrpBaseList;
    }

    /**
     * unique() returns null when the code is unknown.
     */
    public ModifierGrp getModifierGrpByModifierGrpCode(String modifierGrpCode) throws Exception {
        return modifierGrpDao.queryBuilder()
                .where(ModifierGrpDao.Properties.ModifierGrpCode.eq(modifierGrpCode)).unique();
    }

    public ModifierEntity getModifierEntityByModifierEntityCode(String modifierEntityCode) throws Exception {
        return modifierEntityDao.queryBuilder()
                .where(ModifierEntityDao.Properties.ModifierEntityCode.eq(modifierEntityCode)).unique();
    }

    /**
     * Returns every per-item add price row for one entity in one business section, matched on
     * item, group, entity and section.
     */
    public List<ModifieritmAddprice> getModifieritmAddpriceListByModifieritmEntity(ModifieritmEntity modifieritmEntity, String busiSection) throws Exception {
        return modifieritmAddpriceDao.queryBuilder()
                .where(ModifieritmAddpriceDao.Properties.ItemCode.eq(modifieritmEntity.getItemCode()),
                        ModifieritmAddpriceDao.Properties.ModifierGrpCode.eq(modifieritmEntity.getModifierGrpCode()),
                        ModifieritmAddpriceDao.Properties.ModifierEntityCode.eq(modifieritmEntity.getModifierEntityCode()),
                        ModifieritmAddpriceDao.Properties.BusiSection.eq(busiSection)
                )
                .list();
    }

    /**
     * Returns null when no cached coupon has this number. Otherwise it copies the cached row into
     * a CouponSimple, with the target items turned into key/value pairs in the order the relation
     * returns them.
     */
    public CouponSimple getCouponSimpleByCouponNo(String couponNo) throws Exception {

        CouponSimple couponSimple = null;
        CloudCouponTemp cloudCouponTemp = cloudCouponTempDao.queryBuilder()
                .where(CloudCouponTempDao.Properties.CouponNo.eq(couponNo)).unique();

        if(cloudCouponTemp != null) {
            couponSimple = new CouponSimple();
            couponSimple.setCouponNo(cloudCouponTemp.getCouponNo());
            couponSimple.setStatus(cloudCouponTemp.getStatus());
            couponSimple.setType(cloudCouponTemp.getType());
            couponSimple.setStartDate(cloudCouponTemp.getStartDate());
            couponSimple.setIssueDate(cloudCouponTemp.getIssueDate());
            couponSimple.setEndDate(cloudCouponTemp.getEndDate());
            couponSimple.setTotalCount(cloudCouponTemp.getTotalCount());
            couponSimple.setUseCount(cloudCouponTemp.getUseCount());
            couponSimple.setBalance(cloudCouponTemp.getBalance());
            couponSimple.setCustomerCode(cloudCouponTemp.getCustomerCode());
            couponSimple.setCustomerName(cloudCouponTemp.getCustomerName());
            couponSimple.setDuplicate(cloudCouponTemp.getIsDuplicate());
            couponSimple.setDiscountCode(cloudCouponTemp.getDiscountCode());
            couponSimple.setDiscountType(cloudCouponTemp.getDiscountType());
            couponSimple.setDiscountValue(cloudCouponTemp.getDiscountValue());
            couponSimple.setTargetStore(cloudCouponTemp.getTargetStore());
            couponSimple.setTargetItem(cloudCouponTemp.getTargetItem());
            couponSimple.setNote(cloudCouponTemp.getNote());

            List<KeyValue> targetItemCodeList = new ArrayList<KeyValue>();
            for(CloudCouponTargetItemTemp cloudCouponTargetItemTemp: cloudCouponTemp.getCloudCouponTargetItemTemps()){
                KeyValue keyValue = new KeyValue();
                keyValue.setKey(cloudCouponTargetItemTemp.getKey());
                keyValue.setValue(cloudCouponTargetItemTemp.getValue());
                targetItemCodeList.add(keyValue);
            }

            couponSimple.setTargetItemCodeList(targetItemCodeList);
        }

        return couponSimple;
    }

    /**
     * Upserts without clearing the table first: createId gives each row its id before
     * insertOrReplace, so a row with an existing id is overwritten and rows missing from the list
     * stay in the table.
     */
    public void insertItemGrpList(List<ItemGrp> itemGrpList) throws Exception {
        for(ItemGrp obj: itemGrpList) {
            obj.createId();
            itemGrpDao.insertOrReplace(obj);
        }
    }

    public void insertItemList(List<Item> itemList) throws Exception {

        // A null list is ignored and leaves the table as it was.
        if(itemList == null) return;

        for(Item obj: itemList) {
            obj.createId();
            itemDao.insertOrReplace(obj);
        }
    }

    /**
     * Full replace: the table is cleared first, and a null list then returns, so passing null
     * empties the ranking table.
     */
    public void insertItemRankList(List<ItemRank> itemRankList) throws Exception {

        itemRankDao.deleteAll();

        if(itemRankList == null) return;

        for(ItemRank obj: itemRankList) {
            obj.createId();
            itemRankDao.insertOrReplace(obj);
        }
    }

    /**
     * Full replace of all item events; a null list still clears the table before the loop fails on
     * it, so no events remain.
     */
    public void insertItemEventList(List<ItemEvent> itemEventList) throws Exception {

        itemEventDao.deleteAll();

        for(ItemEvent obj: itemEventList) {
            obj.createId();
            itemEventDao.insertOrReplace(obj);
        }
    }

    /**
     * Full replace of the cup table; each row is given its id through createId before it is
     * written.
     */
    public void insertItemCupList(List<ItemCup> itemCupList) throws Exception {

        itemCupDao.deleteAll();

        for(ItemCup obj: itemCupList) {
            obj.createId();
            itemCupDao.insertOrReplace(obj);
        }
    }

    /**
     * Upsert only: price rows that are not in the list are kept.
     */
    public void insertItemMarketpriceList(List<ItemMarketprice> itemMarketpriceList) throws Exception {
        for(ItemMarketprice obj: itemMarketpriceList) {
            obj.createId();
            itemMarketpriceDao.insertOrReplace(obj);
        }
    }

    /**
     * Full replace of the item printer table.
     */
    public void insertItemPrinterList(List<ItemPrinter> itemPrinterList) throws Exception {

        itemPrinterDao.deleteAll();

        for(ItemPrinter obj: itemPrinterList) {
            obj.createId();
            itemPrinterDao.insertOrReplace(obj);
        }
    }

    /**
     * Upsert only; a null list is ignored and leaves the table as it was.
     */
    public void insertItemPolicyList(List<ItemPolicy> itemPolicyList) throws Exception {
        if(itemPolicyList == null) return;

        for(ItemPolicy obj: itemPolicyList) {
            obj.createId();
            itemPolicyDao.insertOrReplace(obj);
        }
    }

    /**
     * The three set-item tables below are each replaced in full. Each call clears and reloads one
     * table, and no transaction is opened here, unlike insertCloudCouponTemp.
     */
    public void insertSetitemList(List<Setitem> setitemList) throws Exception {

        setitemDao.deleteAll();

        for(Setitem obj: setitemList) {
            obj.createId();
            setitemDao.insertOrReplace(obj);
        }
    }

    public void insertSetitemMemberList(List<SetitemMember> setitemMemberList) throws Exception {

        setitemMemberDao.deleteAll();

        for(SetitemMember obj: setitemMemberList) {
            obj.createId();
            setitemMemberDao.insertOrReplace(obj);
        }
    }

    public void insertSetitemAddpriceList(List<SetitemAddprice> setitemAddpriceList) throws Exception {

        setitemAddpriceDao.deleteAll();

        for(SetitemAddprice obj: setitemAddpriceList) {
            obj.createId();
            setitemAddpriceDao.insertOrReplace(obj);
        }
    }

    /**
     * The four per-item modifier tables below are each replaced in full, one table per call.
     */
    public void insertModifieritmGrpList(List<ModifieritmGrp> modifieritmGrpList) throws Exception {

        modifieritmGrpDao.deleteAll();

        for(ModifieritmGrp obj: modifieritmGrpList) {
            obj.createId();
            modifieritmGrpDao.insertOrReplace(obj);
        }
    }

    public void insertModifieritmList(List<Modifieritm> modifieritmList) throws Exception {

        modifieritmDao.deleteAll();

        for(Modifieritm obj: modifieritmList) {
            obj.createId();
            modifieritmDao.insertOrReplace(obj);
        }
    }

    public void insertModifieritmEntityList(List<ModifieritmEntity> modifieritmEntityList) throws Exception {

        modifieritmEntityDao.deleteAll();

        for(ModifieritmEntity obj: modifieritmEntityList) {
            obj.createId();
            modifieritmEntityDao.insertOrReplace(obj);
        }
    }

    public void insertModifieritmAddpriceList(List<ModifieritmAddprice> modifieritmAddpriceList) throws Exception {

        modifieritmAddpriceDao.deleteAll();

        for(ModifieritmAddprice obj: modifieritmAddpriceList) {
            obj.createId();
            modifieritmAddpriceDao.insertOrReplace(obj);
        }
    }

    /**
     * Shared modifier groups and entities are upserted, not cleared, so rows missing from the list
     * remain, while members and entity add prices are replaced in full.
     */
    public void insertModifierGrpList(List<ModifierGrp> modifierGrpList) throws Exception {
        for(ModifierGrp obj: modifierGrpList) {
            obj.createId();
            modifierGrpDao.insertOrReplace(obj);
        }
    }

    public void insertModifierEntityList(List<ModifierEntity> modifierEntityList) throws Exception {
        for(ModifierEntity obj: modifierEntityList) {
            obj.createId();
            modifierEntityDao.insertOrReplace(obj);
        }
    }

    public void insertModifierMemberList(List<ModifierMember> modifierMemberList) throws Exception {

        modifierMemberDao.deleteAll();

        for(ModifierMember obj: modifierMemberList) {
            obj.createId();
            modifierMemberDao.insertOrReplace(obj);
        }
    }

    public void insertModifierEntityAddpriceList(List<ModifierEntityAddprice> modifierEntityAddpriceList) throws Exception {

        modifierEntityAddpriceDao.deleteAll();

        for(ModifierEntityAddprice obj: modifierEntityAddpriceList) {
            obj.createId();
            modifierEntityAddpriceDao.insertOrReplace(obj);
        }
    }

    /**
     * Template groups, entities and add prices are replaced in full, while template headers in
     * insertModifiertplList are only upserted.
     */
    public void insertModifiertplGrpList(List<ModifiertplGrp> modifiertplGrpList) throws Exception {

        modifiertplGrpDao.deleteAll();

        for(ModifiertplGrp obj: modifiertplGrpList) {
            obj.createId();
            modifiertplGrpDao.insertOrReplace(obj);
        }
    }

    public void insertModifiertplList(List<Modifiertpl> modifiertplList) throws Exception {
        for(Modifiertpl obj: modifiertplList) {
            obj.createId();
            modifiertplDao.insertOrReplace(obj);
        }
    }

    public void insertModifiertplEntityList(List<ModifiertplEntity> modifiertplEntityList) throws Exception {

        modifiertplEntityDao.deleteAll();

        for(ModifiertplEntity obj: modifiertplEntityList) {
            obj.createId();
            modifiertplEntityDao.insertOrReplace(obj);
        }
    }

    public void insertModifiertplAddpriceList(List<ModifiertplAddprice> modifiertplAddpriceList) throws Exception {

        modifiertplAddpriceDao.deleteAll();

        for(ModifiertplAddprice obj: modifiertplAddpriceList) {
            obj.createId();
            modifiertplAddpriceDao.insertOrReplace(obj);
        }
    }

    /**
     * Saves a coupon and its target items in one transaction through callInTx, so a failure while
     * writing rolls back every row of this call.
     */
    public void insertCloudCouponTemp(final CouponSimple couponSimple) throws Exception {

        daoSession.callInTx(new Callable<String>() {

            @Override
            public String call() throws Exception {

                CloudCouponTemp cloudCouponTemp = new CloudCouponTemp();
                cloudCouponTemp.setCouponNo(couponSimple.getCouponNo());
                cloudCouponTemp.setStatus(couponSimple.getStatus());
                cloudCouponTemp.setType(couponSimple.getType());
                cloudCouponTemp.setStartDate(couponSimple.getStartDate());
                cloudCouponTemp.setEndDate(couponSimple.getEndDate());
                cloudCouponTemp.setIssueDate(couponSimple.getIssueDate());
                cloudCouponTemp.setTotalCount(couponSimple.getTotalCount());
                cloudCouponTemp.setUseCount(couponSimple.getUseCount());
                cloudCouponTemp.setBalance(couponSimple.getBalance());
                cloudCouponTemp.setCustomerCode(couponSimple.getCustomerCode());
                cloudCouponTemp.setCustomerName(couponSimple.getCustomerName());
                cloudCouponTemp.setIsDuplicate(couponSimple.isDuplicate());
                cloudCouponTemp.setDiscountCode(couponSimple.getDiscountCode());
                cloudCouponTemp.setDiscountType(couponSimple.getDiscountType());
                cloudCouponTemp.setDiscountValue(couponSimple.getDiscountValue());
                cloudCouponTemp.setTargetStore(couponSimple.getTargetStore());
                cloudCouponTemp.setTargetItem(couponSimple.getTargetItem());
                cloudCouponTemp.setNote(couponSimple.getNote());
                // The id is built after all fields are set, just before the upsert, so saving the
                // same coupon again overwrites its row.
                cloudCouponTemp.createId();

                cloudCouponTempDao.insertOrReplace(cloudCouponTemp);

                // Target rows are numbered from 0 in list order, so three targets get sno 0, 1 and
                // 2, together with the coupon number.
                int sno = 0;
                for(KeyValue keyValue: couponSimple.getTargetItemCodeList()) {

                    CloudCouponTargetItemTemp cloudCouponTargetItemTemp = new CloudCouponTargetItemTemp();
                    cloudCouponTargetItemTemp.setCouponNo(couponSimple.getCouponNo());
                    cloudCouponTargetItemTemp.setSno(sno);
                    cloudCouponTargetItemTemp.setKey(keyValue.getKey());
                    cloudCouponTargetItemTemp.setValue(keyValue.getValue());
                    cloudCouponTargetItemTemp.createId();
                    cloudCouponTargetItemTempDao.insertOrReplace(cloudCouponTargetItemTemp);
                    sno++;
                }

                // callInTx needs a Callable, so the result is unused and null is returned.
                return null;
            }
        });

    }

    /**
     * 상품권 아이템 정보 반환
     */
    public Item getGiftCardItem() throws Exception {
        return itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(GIFT_CARD_ITEM_CODE)).unique();
    }

    /**
     * Like getGiftCardItem, this returns the stored row for a fixed code with no event price
     * applied; unique() returns null when the row is missing.
     */
    public Item getPackageCouponItem() throws Exception {
        return itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(PACKAGE_COUPON_ITEM_CODE)).unique();
    }

    /**
     * Writes the new price to the database, unlike event prices, which are set only in memory; it
     * requires an existing item for itemCode. setItemEventPriceEachDay later reloads this stored
     * price as the base before it applies events.
     */
    public void changeItemPrice(String itemCode, Double price){

        Item item = itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(itemCode)).unique();
        item.setPrice(price);
        itemDao.update(item);
    }
}

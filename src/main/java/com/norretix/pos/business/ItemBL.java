/*
 * Gives access to the POS item catalogue through greenDAO. Read queries cover item groups, items,
 * menus, set items, option (modifier) lists and cached cloud coupons, and bulk writers store lists
 * pulled down to the device. A single lazily built instance holds one DAO per table, taken from
 * the DaoSession at construction, and the methods go through those DAOs. Lookups by item code or
 * barcode reload the item and then overlay a time-based event price, so the returned price can
 * differ from the stored one. Option lists come from item-specific rows or, when an item has none,
 * from its template, with a fallback to BS100 prices. Most writers clear their table before
 * inserting, while a few merge into existing rows.
 */
package com.norretix.pos.business;

import android.content.Context;
import android.util.Log;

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
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang.StringUtils;

/**
 * 상품 관련 업무 처리
 *
 */
public class ItemBL extends BaseBL {
    /**
     * Gift Card 상품 코드
     */
    public static final String GIFT_CARD_ITEM_CODE = "100000";

    /**
     * Package 상품 코드
     */
    public static final String PACKAGE_COUPON_ITEM_CODE = "099997";

    /**
     * 패키지 매장의 상품 타입값
     * C: 일반상품
     * D: 복합상품
     * E: 패키지상품
     */
    public static final String PACKAGE_ITEM_TYPE = "E";

    /**
     * 실판매관리 한페이지 표시 상품목록 숫자
     */
    public static final int MENU_GROUP_PER_PAGE = 9;

    /**
     * 주문관리 한페이지 표시 상품목록 숫자
     */
    public static final int MENU_ITEM_PER_PAGE = 24;

    /**
     * Shared singleton reference. It is volatile so that a thread seeing it non-null in the
     * unsynchronized check of getInstance also sees the fully constructed object with its DAO
     * fields set.
     */
    private static volatile ItemBL instance;
    /**
     * One DAO per table. All of them are assigned once in the two-argument constructor and never
     * reassigned, and the read and write methods below use these fields rather than asking the
     * session again.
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

    /**
     * Cloud coupon cache: a coupon row plus its target-item rows, written together by
     * insertCloudCouponTemp and read back by getCouponSimpleByCouponNo.
     */
    private CloudCouponTempDao cloudCouponTempDao;
    private CloudCouponTargetItemTempDao cloudCouponTargetItemTempDao;

    /**
     * Builds an instance without a context or session, so every DAO field stays null. It is
     * reached only from getInstance().
     */
    private ItemBL() {
    }

    /**
     * Hands the context and session to BaseBL, then takes every table's DAO from that same
     * session, so all queries in this class share one session.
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

    /**
     * Returns the shared instance. When none exists yet it builds one through the no-argument
     * constructor, so the DAO fields are set only if the two-argument overload created the
     * instance first.
     */
    public static ItemBL getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check inside the lock stops two threads that both saw null from each building an
        // instance.
        if (instance == null)
            synchronized (ItemBL.class) {
                if (instance == null)
                    instance = new ItemBL();
            }
        return instance;
    }

    /**
     * The context and session are used only when no instance exists yet. Once built, later calls
     * return the existing instance and ignore both arguments.
     */
    public static ItemBL getInstance(Context context, DaoSession daoSession) {
        if (instance == null)
            synchronized (ItemBL.class) {
                if (instance == null)
                    instance = new ItemBL(context, daoSession);
            }
        return instance;
    }

    /**
     * get ItemGroup List
     *
     * @return ItemGroupList
     * @throws Exception
     */
    public List<ItemGrp> getItemGrpList() throws Exception {
        // Returns every item group with no filter and no ordering, so the order is whatever the
        // database returns; an empty table gives an empty list, not null.
        List<ItemGrp> itemGrpList = itemGrpDao.queryBuilder().list();
        return itemGrpList;
    }

    /***
     * get ItemCupList
     * @return ItemCupList
     * @throws Exception
     */
    public List<ItemCup> getItemCupList() throws Exception{
        // Unfiltered, unordered read of the whole cup table.
        List<ItemCup> itemCupList = itemCupDao.queryBuilder().list();
        return itemCupList;
    }

    /**
     * @param page choiced menuGroup page number
     * @return ItemGroupList
     * @throws Exception
     */
    public List<ItemGrp> getItemGrpList(int page) throws Exception {
        // Pages start at 1 and the offset is (page - 1) * 9. Page 1 reads rows 0 to 8; page 3
        // skips 18 rows and reads up to 9 more. There is no orderAsc, so page contents follow
        // database order, and page must be 1 or more.
        List<ItemGrp> itemGrpList = itemGrpDao.queryBuilder().limit(MENU_GROUP_PER_PAGE).offset((page - 1) * MENU_GROUP_PER_PAGE).list();
        return itemGrpList;
    }

    /**
     * @param itemgrpCode choiced menuGroup itemGroupCode
     * @param page        menuItems select page
     * @return ItemList
     * @throws Exception
     */
    public List<Item> getItemListByItemGrpCode(String itemgrpCode, int page) throws Exception {
        // Same 1-based paging with 24 per page, inside one item group: page 2 skips the first 24
        // matching items. Items returned here carry their stored price with no event adjustment.
        List<Item> itemList = itemDao.queryBuilder().where(ItemDao.Properties.ItemgrpCode.eq(itemgrpCode)).limit(MENU_ITEM_PER_PAGE).offset((page - 1) * MENU_ITEM_PER_PAGE).list();
        return itemList;
    }

    /**
     * @param itemCode 상품코드
     * @return item
     * @throws Exception
     */
    public Item getItemByCode(String itemCode) throws Exception {
        // unique() returns null when no row matches and throws greenDAO's DaoException when more
        // than one does. The possibly null result then goes through setItemEventPriceEachDay,
        // which returns at once for null.
        Item result = itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(itemCode)).unique();
        setItemEventPriceEachDay(result);
        return result;
    }

    /**
     * 바코드 또는 바코드 별칭으로 상품 얻기
     *
     * @param barcode 바코드
     * @return item
     */
    public Item getItemByBarCode(String barcode) {
        // Exact barcode match first; the aliases are searched only when no item has this barcode.
        // unique() throws if two items share the exact barcode.
        Item result = itemDao.queryBuilder().where(ItemDao.Properties.Barcode.eq(barcode)).unique();
        if (result == null) {
            // The LIKE filter only narrows the candidates, because a substring hit such as "12"
            // inside "A123|B9" is not a real alias. The split below keeps an item only when one
            // whole '|'-separated alias equals the barcode, ignoring case.
            List<Item> itemList = itemDao.queryBuilder().where(ItemDao.Properties.BarcodeAlias.like("%" + barcode + "%")).list();
            for (Item item : itemList) {
                // split takes a regex, so "[|]" is a character class for a literal pipe; an
                // unescaped "|" would split between every character.
                String[] barcodeAlias = item.getBarcodeAlias().split("[|]");
                for (String str : barcodeAlias) {
                    if (str.equalsIgnoreCase(barcode)) {
                        result = item;
                        // break leaves only the alias loop while the outer loop goes on. If
                        // several items carry the same alias, the last one in list order is
                        // returned.
                        break;
                    }
                }
            }
        }
        // Barcode and alias hits get event prices the same way as getItemByCode results; a null
        // result passes through unchanged.
        setItemEventPriceEachDay(result);
        return result;
    }

    /**
     * 요일별, 시간별, 날자별 가격 이벤트 조사, 적용
     *
     * @param item
     */
    public void setItemEventPriceEachDay(Item item) {
        // A null item returns silently, so callers can pass a lookup result straight in.
        if (item == null) return;
        // refresh reloads the entity from the database. This discards any event price set earlier
        // on the same cached object, so each call starts again from the stored price.
        item.refresh();
        // Events are applied in ascending Hno order and each matching event overwrites the price.
        // When several match at once, the one with the highest Hno wins; when none match, the
        // stored price stays.
        List<ItemEvent> eventList = itemEventDao.queryBuilder()
                .where(ItemEventDao.Properties.ItemCode.eq(item.getItemCode()))
                .orderAsc(ItemEventDao.Properties.Hno).list();
        if (eventList != null && eventList.size() > 0) {
            int size = eventList.size();
            for (int i = 0; i < size; i++) {
                ItemEvent event = eventList.get(i);
                if (event != null) {
                    adjustEventPrice(item, event);
                }
            }
        }
    }

    /**
     * 가격이벤트정보에 맞추어 현재시간에 가격을 변경한다.
     *
     * @param item
     * @param event
     */
    private void adjustEventPrice(Item item, ItemEvent event) {
        boolean isAdjustEvent = false;
        Calendar now = Calendar.getInstance();
        String dayType = event.getDayType();
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. So "A" covers Saturday
        // and Sunday and "B" covers Monday to Friday, and each is further limited to the event's
        // time window.
        if ("A".equals(dayType)) {
            int week = now.get(Calendar.DAY_OF_WEEK);
            if (week == 1 || week == 7) {
                isAdjustEvent = isAdjustbyTime(now, event);
            }
        } else if ("B".equals(dayType)) {
            int week = now.get(Calendar.DAY_OF_WEEK);
            if (week > 1 && week < 7) {
                isAdjustEvent = isAdjustbyTime(now, event);
            }
        } else {
            // Any other dayType is read as a number. A non-numeric value is logged and leaves type
            // at 0, which matches no branch below, so the price is left as it was.
            Integer type = 0;
            try {
                type = Integer.valueOf(dayType);
            } catch (NumberFormatException e) {
                LogHelper.exception(e);
            }
            // Codes 1 to 7 name a single weekday in Calendar numbering: for example "2" applies
            // only on Mondays, within the time window.
            if (type >= 1 && type <= 7) {
                int week = now.get(Calendar.DAY_OF_WEEK);
                if (week == type) {
                    isAdjustEvent = isAdjustbyTime(now, event);
                }
            } else if (type == 8) {
                isAdjustEvent = isAdjustbyRandgeDateNTime(now, event);
            } else if (type == 9) {
                isAdjustEvent = true;
            }
        }
        if (isAdjustEvent) {
            // Only the in-memory item changes; nothing is written back, and the next refresh
            // restores the stored price.
            item.setPrice(event.getPrice());
        }
        Log.d("ItemBL", "Price Event Adjust = " + isAdjustEvent + " / dayType = " + dayType);
    }

    /**
     * 현재 시각이 이벤트 시작/종료 시각(HHmm) 사이인지 확인
     *
     * @param now
     * @param event
     * @return 적용 여부
     */
    private boolean isAdjustbyTime(Calendar now, ItemEvent event) {
        boolean result = false;
        String startTime = event.getStartTime();
        String endTime = event.getEndTime();
        // A missing start or end time means the event never matches. This blocks every dayType
        // that relies on the time check: A, B, 1 to 7 and 8.
        if (startTime == null || endTime == null) return result;

        try {
            // Clones of now keep today's date and now's milliseconds. Only hour, minute and second
            // are replaced below, so the window is always compared on the current day.
            Calendar startCal = (Calendar) now.clone();
            Calendar endCal = (Calendar) now.clone();

            // Times are HHmm, so "0930" gives hour 9 and minute 30. A string shorter than four
            // characters, or one with non-digits, throws; that exception is caught below and
            // yields false.
            Integer sHour = Integer.parseInt(startTime.substring(0, 2));
            Integer sMin = Integer.parseInt(startTime.substring(2, 4));
            Integer eHour = Integer.parseInt(endTime.substring(0, 2));
            Integer eMin = Integer.parseInt(endTime.substring(2, 4));

            startCal.set(Calendar.HOUR_OF_DAY, sHour);
            startCal.set(Calendar.MINUTE, sMin);
            startCal.set(Calendar.SECOND, 0);

            endCal.set(Calendar.HOUR_OF_DAY, eHour);
            endCal.set(Calendar.MINUTE, eMin);
            endCal.set(Calendar.SECOND, 0);

            Log.d("ItemBL", "startCal = " + startCal.getTime());
            Log.d("ItemBL", "endCal = " + endCal.getTime());
            Log.d("ItemBL", "now = " + now.getTime());
            // Both ends are inclusive, but the end is fixed at second 0. With end "1700", 17:00:00
            // can match while 17:00:30 falls after the end. A start later than the end, such as
            // "2200" to "0200", never matches because both points sit on the same date.
            if (now.compareTo(startCal) >= 0 && now.compareTo(endCal) <= 0) {
                result = true;
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        return result;
    }

    /**
     * 현재 날짜가 이벤트 기간(yyyyMMdd) 안이면 시각 조건을 확인
     *
     * @param now
     * @param event
     * @return 적용 여부
     */
    private boolean isAdjustbyRandgeDateNTime(Calendar now, ItemEvent event) {
        boolean result = false;
        String startDate = event.getStartDate();
        String endDate = event.getEndDate();
        // If either date is missing, the range event never applies.
        if (startDate == null || endDate == null) return result;

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // yyyyMMdd strings are fixed-width digits, so comparing them as text orders them the same
        // way as the dates. Both the start and end dates are inclusive, and the time window is
        // checked only inside that range.
        String strNow = df.format(now.getTime());
        if (strNow.compareTo(startDate) >= 0 && strNow.compareTo(endDate) <= 0) {
            result = isAdjustbyTime(now, event);
        } else {
            Log.d("ItemBL", "isAdjustbyRandgeDateNTime = Date Expired");
        }
        return result;
    }

    /**
     * @param itemCode
     * @return ItemPolicy
     * @throws Exception
     */
    public ItemPolicy getItemPolicyByItemCode(String itemCode) throws Exception {
        // Returns null when the item has no policy row, and throws if more than one row carries
        // this item code.
        ItemPolicy itemPolicy = itemPolicyDao.queryBuilder().where(ItemPolicyDao.Properties.ItemCode.eq(itemCode)).unique();
        return itemPolicy;
    }

    public Item getItem(String itemCode) throws Exception {
        // Raw lookup: unlike getItemByCode it neither refreshes the item nor applies event prices,
        // so the price is the stored one.
        Item item = itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(itemCode)).unique();
        return item;
    }

    /**
     * 메뉴그룹리스트(페지별)
     *
     * @param busiSection
     * @param page
     * @return MenuGrpList
     * @throws Exception
     */
    public List<MenuGrp> getMenuGrpList(String busiSection, int page) throws Exception {
        // First collects the menu group codes switched on (UseFlag true) for this business
        // section. Menu groups are then filtered to those codes.
        List<MenuGrpUse> menuGrpUse = menuGrpUseDao.queryBuilder()
                .where(MenuGrpUseDao.Properties.BusiSection.eq(busiSection), MenuGrpUseDao.Properties.UseFlag.eq(true))
                .list();
        List<String> menuGrpCodeList = new ArrayList<>();
        for (MenuGrpUse _menuGrpUse : menuGrpUse) {
            menuGrpCodeList.add(_menuGrpUse.getMenuGrpCode());
        }

        QueryBuilder<MenuGrp> qb = getMenuGrpListQry();
        // Locz holds a zero-based page index, so page 1 matches Locz 0. The page is chosen by this
        // stored column rather than by offset and limit, so MENU_GROUP_PER_PAGE plays no part
        // here.
        qb.where(MenuGrpDao.Properties.MenuGrpCode.in(menuGrpCodeList)
                , MenuGrpDao.Properties.Locz.eq(page - 1));
        List<MenuGrp> menuGrpList = qb.list();
        return menuGrpList;
    }

    /**
     * 메뉴그룹리스트
     *
     * @param busiSection
     * @return MenuGrpList
     * @throws Exception
     */
    public List<MenuGrp> getMenuGrpList(String busiSection) throws Exception {
        // BS102, BS103 and BS104 all read the menu groups configured for BS102, so those three
        // sections share one menu; any other section uses its own rows. busiSection must not be
        // null because equals is called on it.
        if(busiSection.equals("BS102") || busiSection.equals("BS103") ||
                busiSection.equals("BS104"))
            busiSection = "BS102";
        List<MenuGrpUse> menuGrpUse = menuGrpUseDao.queryBuilder()
                .where(MenuGrpUseDao.Properties.BusiSection.eq(busiSection), MenuGrpUseDao.Properties.UseFlag.eq(true))
                .list();
        List<String> menuGrpCodeList = new ArrayList<>();
        for (MenuGrpUse _menuGrpUse : menuGrpUse) {
            menuGrpCodeList.add(_menuGrpUse.getMenuGrpCode());
        }

        QueryBuilder<MenuGrp> qb = getMenuGrpListQry();
        // No page filter: every group enabled for the section is returned in one list.
        qb.where(MenuGrpDao.Properties.MenuGrpCode.in(menuGrpCodeList));
        List<MenuGrp> menuGrpList = qb.list();
        return menuGrpList;
    }


    /**
     * MenuItems List
     *
     * @param menuGrpCode
     * @return MenuItemList
     * @throws Exception
     */
    public List<MenuItem> getMenuItemListByItemGrpCodeAndPage(String menuGrpCode, int page) throws Exception {
        // Menu items are paged by their stored Locz value: page n selects Locz n-1 within the
        // group. How many items land on a page depends on the stored layout, not on
        // MENU_ITEM_PER_PAGE.
        List<MenuItem> menuItemList = menuItemDao.queryBuilder().where(MenuItemDao.Properties.MenuGrpCode.eq(menuGrpCode)
                , MenuItemDao.Properties.Locz.eq(page - 1)).list();
        return menuItemList;
    }

    /**
     * MenuItems List
     *
     * @param menuGrpCode
     * @return MenuItemList
     * @throws Exception
     */
    public List<MenuItem> getMenuItemListByItemGrpCode(String menuGrpCode) throws Exception {
        String SQL = menuItemDao.getSelectDeepDistinct(MenuItemDao.Properties.Locz.name) + "WHERE %s = '%s' " + MenuItemDao.Properties.MenuGrpCode.eq(menuGrpCode);
        // Returns the group's menu items across all Locz pages.
        List<MenuItem> menuItemList = menuItemDao.queryBuilder().where(MenuItemDao.Properties.MenuGrpCode.eq(menuGrpCode)).list();
        return menuItemList;
    }

    /**
     * MenuGrpQueryBuilder
     *
     * @return
     * @throws Exception
     */
    public QueryBuilder<MenuGrp> getMenuGrpListQry() throws Exception {
        // Returns a fresh, unfiltered builder on each call. Callers add their own conditions, as
        // both getMenuGrpList overloads do.
        return menuGrpDao.queryBuilder();
    }

    /**
     * ItemGrpQueryBuilder
     *
     * @return
     * @throws Exception
     */
    public QueryBuilder<ItemGrp> getItemGrpListQry() throws Exception {
        return itemGrpDao.queryBuilder();
    }


    /**
     * @param menuItemName 메뉴명
     * @return MenuItemList
     * @throws Exception
     */
    public List<MenuItem> getMenuItemListByItemName(String menuGrpCode, String menuItemName) throws Exception {
        // Two-step search: first the items whose Name0 contains the text anywhere, then the menu
        // items pointing at those item codes. An empty search text matches every item.
        List<Item> itemList = itemDao.queryBuilder().where(ItemDao.Properties.Name0.like("%" + menuItemName + "%")).list();
        List<String> itemCodeList = new ArrayList<>();
        for (Item _item : itemList) {
            itemCodeList.add(_item.getItemCode());
        }

        QueryBuilder<MenuItem> _qb = menuItemDao.queryBuilder().where(MenuItemDao.Properties.ItemCode.in(itemCodeList));
        // An empty or null group code searches across all menu groups. Otherwise this second where
        // narrows the result, since greenDAO joins repeated where calls with AND.
        if(!StringUtils.isEmpty(menuGrpCode))
            _qb.where(MenuItemDao.Properties.MenuGrpCode.eq(menuGrpCode));
        List<MenuItem> menuItemList = _qb.list();
        return menuItemList;
    }

    /**
     * Items List
     *
     * @param itemName 메뉴명
     * @return ItemList
     * @throws Exception
     */
    public List<Item> getItemListByItemName(String itemGrpCode, String itemName) throws Exception {
        QueryBuilder<Item> _qb = itemDao.queryBuilder().where(ItemDao.Properties.Name0.like("%" + itemName + "%"));
        // ItemCode is compared as text. "099997" and "100000" sort below "100001" and are
        // excluded, and "999999" is excluded by notIn. So the PACKAGE_COUPON_ITEM_CODE and
        // GIFT_CARD_ITEM_CODE entries never appear in this search.
        _qb.where(ItemDao.Properties.ItemCode.ge("100001"),ItemDao.Properties.ItemCode.notIn("999999"));
        if(!StringUtils.isEmpty(itemGrpCode))
            _qb.where(ItemDao.Properties.ItemgrpCode.eq(itemGrpCode));
        List<Item> itemList = _qb.list();
        return itemList;
    }

    public List<MenuItem> getMenuItemListByAll(String nameOrBarcode) throws Exception {
        // whereOr matches a substring of either Name0 or Barcode; barcode aliases are not searched
        // here, unlike getItemByBarCode. Results come back as menu items, so matching items not
        // placed on any menu are dropped.
        List<Item> itemList = itemDao.queryBuilder().whereOr(ItemDao.Properties.Name0.like("%" + nameOrBarcode + "%"),ItemDao.Properties.Barcode.like("%" + nameOrBarcode + "%")).list();
        List<String> itemCodeList = new ArrayList<>();
        for (Item _item : itemList) {
            itemCodeList.add(_item.getItemCode());
        }

        QueryBuilder<MenuItem> _qb = menuItemDao.queryBuilder().where(MenuItemDao.Properties.ItemCode.in(itemCodeList));
        List<MenuItem> menuItemList = _qb.list();
        return menuItemList;
    }

    /**
     * MenuItems List
     *
     * @param barcode 바코드
     * @return MenuItemList
     * @throws Exception
     */
    public List<MenuItem> getMenuItemListByItemBarcode(String barcode) throws Exception {
        // Exact barcode only, with no alias search. list() is used instead of unique(), so several
        // items sharing a barcode are all returned instead of causing an exception.
        List<Item> itemList = itemDao.queryBuilder().where(ItemDao.Properties.Barcode.eq(barcode)).list();
        List<String> itemCodeList = new ArrayList<>();
        for (Item _item : itemList) {
            itemCodeList.add(_item.getItemCode());
        }

        QueryBuilder<MenuItem> _qb = menuItemDao.queryBuilder().where(MenuItemDao.Properties.ItemCode.in(itemCodeList));
        List<MenuItem> menuItemList = _qb.list();
        return menuItemList;
    }

    /**
     * 메뉴에 등록된 상품 중 이름으로 검색한 Item List
     *
     * @param menuItemName 메뉴명
     * @return ItemList
     * @throws Exception
     */
    public List<Item> getItemListInMenuItemByItemName(String menuItemName) throws Exception {
        // Gathers the item code of every menu item. Because the second query selects from the item
        // table, an item placed in several menu groups still appears only once.
        List<MenuItem> menuItemList = menuItemDao.queryBuilder().list();
        List<String> menuItemCodeList = new ArrayList<>();
        for (MenuItem _menuItem : menuItemList) menuItemCodeList.add(_menuItem.getItemCode());

        List<Item> itemList = itemDao.queryBuilder()
                .where(ItemDao.Properties.ItemCode.in(menuItemCodeList),
                ItemDao.Properties.Name0.like("%" + menuItemName + "%")).orderAsc(ItemDao.Properties.Name0).list();

        // Each item is reloaded from the database, which drops any event price set earlier on the
        // same cached object. No event price is applied in this method.
        for (Item item : itemList) {
            item.refresh();
        }

        return itemList;
    }

    /**
     * 패키지 상품을 이름으로 검색
     *
     * @param menuItemName
     * @return ItemList
     * @throws Exception
     */
    public List<Item> getPackageItemListByItemName(String menuItemName) throws Exception {
        // SubprocessType "E" is the same value as PACKAGE_ITEM_TYPE, so only package items are
        // searched, sorted by name.
        List<Item> itemList = itemDao.queryBuilder()
                .where(ItemDao.Properties.SubprocessType.eq("E"),
                ItemDao.Properties.Name0.like("%" + menuItemName + "%")).orderAsc(ItemDao.Properties.Name0).list();

        for (Item item : itemList) item.refresh();

        return itemList;
    }

    /**
     * 상품판매순위 상품리스트
     *
     * @return MenuItemList
     * @throws Exception
     */
    public List<MenuItem> getMenuItemList() throws Exception {
        List<MenuItem> menuItemList = new ArrayList<>();
        // Ranks are read in ascending Sno order, and each becomes a new MenuItem built only for
        // display and never saved. Every one gets the same fixed color value. An empty rank table
        // gives an empty list.
        List<ItemRank> itemRankList = itemRankDao.queryBuilder().orderAsc(ItemRankDao.Properties.Sno).list();
        if (itemRankList != null && itemRankList.size() > 0) {
            for (ItemRank itemRank : itemRankList) {
                MenuItem menuItem = new MenuItem();
                menuItem.setItem(itemRank.getItemInfo());
                menuItem.setColor("FFC8C8C8");
                menuItemList.add(menuItem);
            }
        }
        return menuItemList;
    }

    /**
     * @return AllMenuItemList
     * @throws Exception
     */
    public List<MenuItem> getAllMenuItemList() throws Exception {
        List<MenuItem> menuItemList = menuItemDao.queryBuilder().list();
        return menuItemList;
    }


    /**
     * Set 상품 구성 상품 리스트 얻기
     *
     * @param itemCode
     * @return SetitemList
     * @throws Exception
     */
    public List<Setitem> getSetitemListByItemCode(String itemCode) throws Exception {
        // Reads the set-definition rows for this set item code; getsetitemMemberListByItemCode
        // reads the member table the same way.
        List<Setitem> itemList = setitemDao.queryBuilder().where(SetitemDao.Properties.ItemCode.eq(itemCode)).list();
        return itemList;
    }

    /**
     * Set 상품 구성 상품 멤버 리스트 얻기
     *
     * @param itemCode
     * @return SetitemMemberList
     * @throws Exception
     */
    public List<SetitemMember> getsetitemMemberListByItemCode(String itemCode) throws Exception {
        List<SetitemMember> setitemMemberList = setitemMemberDao.queryBuilder().where(SetitemMemberDao.Properties.ItemCode.eq(itemCode)).list();
        return setitemMemberList;
    }

    /**
     * 상품 구성 상품과 사업구분별 사업구분가격 얻기
     *
     * @param _setitemMember
     * @param busiSection(사업구분)
     * @return SetitemAddprice
     * @throws Exception
     */
    public SetitemAddprice getSetitemAddpriceBySetitemMember(SetitemMember _setitemMember, String busiSection) throws Exception {
        // The four columns together pick one price row: the set item, its set level, the sub item
        // and the business section. No match gives null, and more than one match throws.
        SetitemAddprice _setitemAddprice = setitemAddpriceDao.queryBuilder()
                .where(SetitemAddpriceDao.Properties.ItemCode.eq(_setitemMember.getItemCode())
                        , SetitemAddpriceDao.Properties.Setlevel.eq(_setitemMember.getSetlevel())
                        , SetitemAddpriceDao.Properties.SubitemCode.eq(_setitemMember.getSubitemCode())
                        , SetitemAddpriceDao.Properties.BusiSection.eq(busiSection)).unique();
        return _setitemAddprice;
    }

    /**
     * 상품 옵션리스트 얻기
     *
     * @param busiSection 사업구분
     * @param itemCode    상품코드
     * @return ModifierGrpBaseList
     * @throws Exception
     */
    public List<ModifierGrpBase> getModifierGrpBaseListByItemCode(String busiSection, String itemCode) throws Exception {
        List<ModifierGrpBase> modifierGrpBaseList = new ArrayList<>();
        // Item-specific option groups take precedence. If the item has any ModifieritmGrp rows,
        // only those are used; its template groups are read only when it has none. Each group
        // becomes a ModifierGrpBase holding its entities, and each entity holds its prices for the
        // requested business section.
        List<ModifieritmGrp> modifieritmGrpList = modifieritmGrpDao.queryBuilder().where(ModifieritmGrpDao.Properties.ItemCode.eq(itemCode)).list();
        if (modifieritmGrpList.size() > 0) {
            for (ModifieritmGrp itmGrp : modifieritmGrpList) {
                ModifierGrpBase modifierGrp = new ModifierGrpBase();
                modifierGrp.setItemCode(itmGrp.getItemCode());
                modifierGrp.setModifierGrpCode(itmGrp.getModifierGrpCode());
                modifierGrp.setMaxvalue(itmGrp.getMaxvalue());
                modifierGrp.setMinvalue(itmGrp.getMinvalue());

                // Entities and their price rows come through the entity relations, so they reflect
                // the rows stored by the insertModifieritm writers.
                List<ModifieritmEntity> itmEntityList = itmGrp.getModifieritmEnties();
                for (ModifieritmEntity itmEntity : itmEntityList) {
                    ModifierEntityBase modifierEntity = new ModifierEntityBase();
                    modifierEntity.setItemCode(itmEntity.getItemCode());
                    modifierEntity.setModifierGrpCode(itmEntity.getModifierGrpCode());
                    modifierEntity.setModifierEntityCode(itmEntity.getModifierEntityCode());

                    List<ModifieritmAddprice> itmAddpriceList = itmEntity.getModifieritmAddprices();
                    for (ModifieritmAddprice itmAddprice : itmAddpriceList) {
                        // Only price rows for the requested business section are kept. An entity
                        // with no such rows is still added to the group, just without price
                        // entries.
                        if (busiSection.equals(itmAddprice.getBusiSection())) {
                            ModifieritmAddprice temp = itmAddprice;
                            // A price that NumberConvertUtil.convertNullValue turns into 0 is
                            // replaced by the BS100 row with the same AddSection. Example: the
                            // BS102 row for AddSection X holds 0 and the BS100 row for X holds
                            // 500, so 500 is used. Because every field is copied from the
                            // substituted row, that entry's busiSection then reads BS100. With no
                            // matching BS100 row, the zero row is kept.
                            if (NumberConvertUtil.convertNullValue(temp.getAddPrice()) == 0d) {
                                for (ModifieritmAddprice bs100addPrice : itmAddpriceList) {
                                    if ("BS100".equals(bs100addPrice.getBusiSection())) {
                                        if (temp.getAddSection().equals(bs100addPrice.getAddSection())) {
                                            temp = bs100addPrice;
                                            break;
                                        }
                                    }
                                }
                            }
                            ModifierAddpriceBase modifierAddprice = new ModifierAddpriceBase();
                            // The display name comes from the shared option entity linked to this
                            // item-level entity.
                            modifierAddprice.setEntityName(itmEntity.getModifierEntity().getName());
                            modifierAddprice.setItemCode(temp.getItemCode());
                            modifierAddprice.setModifierGrpCode(temp.getModifierGrpCode());
                            modifierAddprice.setModifierEntityCode(temp.getModifierEntityCode());
                            modifierAddprice.setBusiSection(temp.getBusiSection());
                            modifierAddprice.setAddSection(temp.getAddSection());
                            modifierAddprice.setAddPrice(temp.getAddPrice());
                            modifierEntity.addModifierAddpriceBase(modifierAddprice);
                        }
                    }
                    modifierGrp.addModifierEntityBase(modifierEntity);
                }
                modifierGrpBaseList.add(modifierGrp);
            }
        } else {
            // Template fallback. getItemByCode also refreshes the item and applies event prices
            // before its TplCode is read. The template groups are then shaped the same way as the
            // item-specific ones.
            Item item = getItemByCode(itemCode);
            List<ModifiertplGrp> modifiertplGrpList = modifiertplGrpDao.queryBuilder().where(ModifiertplGrpDao.Properties.TplCode.eq(item.getTplCode())).list();
            for (ModifiertplGrp itmGrp : modifiertplGrpList) {
                ModifierGrpBase modifierGrp = new ModifierGrpBase();
                // In this branch the itemCode fields of the group, entity and price objects hold
                // the template code, not the requested item code.
                modifierGrp.setItemCode(itmGrp.getTplCode());
                modifierGrp.setModifierGrpCode(itmGrp.getModifierGrpCode());
                modifierGrp.setMaxvalue(itmGrp.getMaxvalue());
                modifierGrp.setMinvalue(itmGrp.getMinvalue());

                List<ModifiertplEntity> itmEntityList = itmGrp.getModifiertplEnties();
                for (ModifiertplEntity itmEntity : itmEntityList) {
                    ModifierEntityBase modifierEntity = new ModifierEntityBase();
                    modifierEntity.setItemCode(itmEntity.getTplCode());
                    modifierEntity.setModifierGrpCode(itmEntity.getModifierGrpCode());
                    modifierEntity.setModifierEntityCode(itmEntity.getModifierEntityCode());

                    List<ModifiertplAddprice> itmAddpriceList = itmEntity.getModifiertplAddprices();
                    for (ModifiertplAddprice itmAddprice : itmAddpriceList) {
                        if (busiSection.equals(itmAddprice.getBusiSection())) {
                            ModifiertplAddprice temp = itmAddprice;
                            // Same zero-price fallback to the BS100 row with the same AddSection
                            // as in the item-specific branch, and the copied busiSection then
                            // reads BS100.
                            if (NumberConvertUtil.convertNullValue(temp.getAddPrice()) == 0d) {
                                for (ModifiertplAddprice bs100addPrice : itmAddpriceList) {
                                    if ("BS100".equals(bs100addPrice.getBusiSection())) {
                                        if (temp.getAddSection().equals(bs100addPrice.getAddSection())) {
                                            temp = bs100addPrice;
                                            break;
                                        }
                                    }
                                }
                            }
                            ModifierAddpriceBase modifierAddprice = new ModifierAddpriceBase();
                            modifierAddprice.setEntityName(itmEntity.getModifierEntity().getName());
                            modifierAddprice.setItemCode(temp.getTplCode());
                            modifierAddprice.setModifierGrpCode(temp.getModifierGrpCode());
                            modifierAddprice.setModifierEntityCode(temp.getModifierEntityCode());
                            modifierAddprice.setBusiSection(temp.getBusiSection());
                            modifierAddprice.setAddSection(temp.getAddSection());
                            modifierAddprice.setAddPrice(temp.getAddPrice());
                            modifierEntity.addModifierAddpriceBase(modifierAddprice);
                        }
                    }
                    modifierGrp.addModifierEntityBase(modifierEntity);
                }
                modifierGrpBaseList.add(modifierGrp);
            }
        }
        return modifierGrpBaseList;
    }

    /**
     * 옵션그룹 얻기
     *
     * @param modifierGrpCode
     * @return ModifierGrp
     * @throws Exception
     */
    public ModifierGrp getModifierGrpByModifierGrpCode(String modifierGrpCode) throws Exception {
        // Returns null for an unknown code and throws if the code appears on more than one row.
        ModifierGrp modifierGrp = modifierGrpDao.queryBuilder().where(ModifierGrpDao.Properties.ModifierGrpCode.eq(modifierGrpCode)).unique();
        return modifierGrp;
    }


    /**
     * 옵션속성 얻기
     *
     * @param modifierEntityCode
     * @return ModifierEntity
     * @throws Exception
     */
    public ModifierEntity getModifierEntityByModifierEntityCode(String modifierEntityCode) throws Exception {
        // Returns null for an unknown code and throws if the code appears on more than one row.
        ModifierEntity modifierEntity = modifierEntityDao.queryBuilder().where(ModifierEntityDao.Properties.ModifierEntityCode.eq(modifierEntityCode)).unique();
        return modifierEntity;
    }

    /**
     * 상품옵션항목과 사업구분별 사업구분가격 얻기
     *
     * @param _modifieritmEntity
     * @param busiSection(사업구분)
     * @return ModifieritmAddpriceList
     * @throws Exception
     */
    public List<ModifieritmAddprice> getModifieritmAddpriceListByModifieritmEntity(ModifieritmEntity _modifieritmEntity, String busiSection) throws Exception {
        // Unlike getModifierGrpBaseListByItemCode, this returns the raw rows for exactly one
        // business section with no BS100 fallback. An empty list means no price rows.
        List<ModifieritmAddprice> _modifieritmAddpricesList = modifieritmAddpriceDao.queryBuilder()
                .where(ModifieritmAddpriceDao.Properties.ItemCode.eq(_modifieritmEntity.getItemCode())
                        , ModifieritmAddpriceDao.Properties.ModifierGrpCode.eq(_modifieritmEntity.getModifierGrpCode())
                        , ModifieritmAddpriceDao.Properties.ModifierEntityCode.eq(_modifieritmEntity.getModifierEntityCode())
                        , ModifieritmAddpriceDao.Properties.BusiSection.eq(busiSection)).list();
        return _modifieritmAddpricesList;
    }

    /**
     * 쿠폰정보 얻기
     *
     * @param couponNo
     * @return CouponSimple
     * @throws Exception
     */
    public CouponSimple getCouponSimpleByCouponNo(String couponNo) throws Exception {
        // Reads only the local cache written by insertCloudCouponTemp; a coupon number never
        // stored gives null.
        CloudCouponTemp couponTemp = cloudCouponTempDao.queryBuilder()
                .where(CloudCouponTempDao.Properties.CouponNo.eq(couponNo)).unique();
        if (couponTemp != null) {
            CouponSimple simple = new CouponSimple();
            simple.setCouponNo(couponTemp.getCouponNo());
            simple.setStatus(couponTemp.getStatus());
            simple.setType(couponTemp.getType());
            simple.setStartDate(couponTemp.getStartDate());
            simple.setIssueDate(couponTemp.getIssueDate());
            simple.setEndDate(couponTemp.getEndDate());
            simple.setTotalCount(couponTemp.getTotalCount());
            simple.setUseCount(couponTemp.getUseCount());
            simple.setBalance(couponTemp.getBalance());
            simple.setCustomerCode(couponTemp.getCustomerCode());
            simple.setCustomerName(couponTemp.getCustomerName());
            simple.setDuplicate(couponTemp.getIsDuplicate());
            simple.setDiscountCode(couponTemp.getDiscountCode());
            simple.setDiscountType(couponTemp.getDiscountType());
            simple.setDiscountValue(couponTemp.getDiscountValue());
            simple.setTargetStore(couponTemp.getTargetStore());
            simple.setTargetItem(couponTemp.getTargetItem());
            simple.setNote(couponTemp.getNote());

            List<KeyValue> targetItemCodeList = new ArrayList<KeyValue>();
            // Target items come through the coupon's relation to its target rows and are copied
            // into plain KeyValue pairs. A coupon with no targets gets an empty list.
            List<CloudCouponTargetItemTemp> targetItemTempList = couponTemp.getCloudCouponTargetItemTemps();
            for(CloudCouponTargetItemTemp targetItemTemp : targetItemTempList) {
                KeyValue keyValue = new KeyValue();
                keyValue.setKey(targetItemTemp.getKey());
                keyValue.setValue(targetItemTemp.getValue());
                targetItemCodeList.add(keyValue);
            }
            simple.setTargetItemCodeList(targetItemCodeList);

            return simple;
        }
        return null;
    }

    /**
     * ItemGroup List 저장
     *
     * @param itemGrpList
     * @throws Exception
     */
    public void insertItemGrpList(List<ItemGrp> itemGrpList) throws Exception {
        // Merge write with no deleteAll. Groups missing from the list stay in the table, and rows
        // whose key already exists are overwritten. The list must not be null.
        for (ItemGrp itemGrp : itemGrpList) {
            itemGrp.createId();
            itemGrpDao.insertOrReplace(itemGrp);
        }
    }

    /***
     * ItemList 저장
     *
     * @param itemList
     * @throws Exception
     */
    public void insertItemList(List<Item> itemList) throws Exception {
        // A null list is a no-op. Like insertItemGrpList, this merges into the table rather than
        // clearing it.
        if (itemList == null) return;
        for (Item item : itemList) {
            item.createId();
            itemDao.insertOrReplace(item);
        }
    }

    /***
     * 상품판매순위 상품리스트 저장
     *
     * @param itemRankList
     * @throws Exception
     */
    public void insertItemRankList(List<ItemRank> itemRankList) throws Exception {
        // Full replace. The table is cleared before the null check, so passing null leaves the
        // ranking empty.
        itemRankDao.deleteAll();
        if (itemRankList == null) return;
        for (ItemRank itemRank : itemRankList) {
            itemRank.createId();
            itemRankDao.insertOrReplace(itemRank);
        }
    }

    /**
     * ItemEvent List 저장
     *
     * @param itemEventList
     * @throws Exception
     */
    public void insertItemEventList(List<ItemEvent> itemEventList) throws Exception {
        // Full replace. The clear and the inserts run outside a transaction here, so an exception
        // partway leaves only the rows written so far, and a null list throws after the table is
        // already cleared.
        itemEventDao.deleteAll();
        for (ItemEvent itemEvent : itemEventList) {
            itemEvent.createId();
            itemEventDao.insertOrReplace(itemEvent);
        }
    }

    /**
     * ItemCup List 저장
     *
     * @param itemCupList
     * @throws Exception
     */
    public void insertItemCupList(List<ItemCup> itemCupList) throws Exception {
        // Full replace, like the event table; the list must not be null.
        itemCupDao.deleteAll();
        for (ItemCup itemCup : itemCupList) {
            itemCup.createId();
            itemCupDao.insertOrReplace(itemCup);
        }
    }

    /**
     * ItemMarketprice List 저장
     *
     * @param itemMarketpriceList
     * @throws Exception
     */
    public void insertItemMarketpriceList(List<ItemMarketprice> itemMarketpriceList) throws Exception {
        // Merge write: existing market prices not in the list are kept.
        for (ItemMarketprice itemMarketprice : itemMarketpriceList) {
            itemMarketprice.createId();
            itemMarketpriceDao.insertOrReplace(itemMarketprice);
        }
    }


    /**
     * ItemPrinter List 저장
     *
     * @param itemPrinterList
     * @throws Exception
     */
    public void insertItemPrinterList(List<ItemPrinter> itemPrinterList) throws Exception {
        // Full replace of the item-to-printer rows.
        itemPrinterDao.deleteAll();
        for (ItemPrinter itemPrinter : itemPrinterList) {
            itemPrinter.createId();
            itemPrinterDao.insertOrReplace(itemPrinter);
        }
    }

    /**
     * ItemPolicy List 저장
     *
     * @param itemPolicyList
     * @throws Exception
     */
    public void insertItemPolicyList(List<ItemPolicy> itemPolicyList) throws Exception {
        // A null list is a no-op; otherwise policies merge by key into the existing table.
        if (itemPolicyList == null) return;
        for (ItemPolicy itemPolicy : itemPolicyList) {
            itemPolicy.createId();
            itemPolicyDao.insertOrReplace(itemPolicy);
        }
    }

    /**
     * Set 상품 구성상품 저장
     *
     * @param setitemList
     * @throws Exception
     */
    public void insertSetitemList(List<Setitem> setitemList) throws Exception {
        // Full replace of set definitions. Set members and set prices live in separate tables,
        // each replaced by its own writer.
        setitemDao.deleteAll();
        for (Setitem setitem : setitemList) {
            setitem.createId();
            setitemDao.insertOrReplace(setitem);
        }
    }

    /**
     * Set 상품 구성 멤버 저장
     *
     * @param setitemMemberList
     * @throws Exception
     */
    public void insertSetitemMemberList(List<SetitemMember> setitemMemberList) throws Exception {
        // Full replace of set members.
        setitemMemberDao.deleteAll();
        for (SetitemMember setitemMember : setitemMemberList) {
            setitemMember.createId();
            setitemMemberDao.insertOrReplace(setitemMember);
        }
    }


    /**
     * Set 상품 사업구분별 가격 저장
     *
     * @param setitemAddpriceList
     * @throws Exception
     */
    public void insertSetitemAddpriceList(List<SetitemAddprice> setitemAddpriceList) throws Exception {
        // Full replace of the per-business-section set prices read by
        // getSetitemAddpriceBySetitemMember.
        setitemAddpriceDao.deleteAll();
        for (SetitemAddprice setitemAddprice : setitemAddpriceList) {
            setitemAddprice.createId();
            setitemAddpriceDao.insertOrReplace(setitemAddprice);
        }
    }

    /**
     * 상품 옵션구룹 저장
     *
     * @param modifieritmGrpList
     * @throws Exception
     */
    public void insertModifieritmGrpList(List<ModifieritmGrp> modifieritmGrpList) throws Exception {
        // Full replace of item option groups. Because getModifierGrpBaseListByItemCode prefers
        // these over templates, an item left without rows here falls back to its template options.
        modifieritmGrpDao.deleteAll();
        for (ModifieritmGrp modifieritmGrp : modifieritmGrpList) {
            modifieritmGrp.createId();
            modifieritmGrpDao.insertOrReplace(modifieritmGrp);
        }
    }

    /**
     * 상품 옵션항목 저장
     *
     * @param modifieritmList
     * @throws Exception
     */
    public void insertModifieritmList(List<Modifieritm> modifieritmList) throws Exception {
        // Full replace of item option rows.
        modifieritmDao.deleteAll();
        for (Modifieritm modifieritm : modifieritmList) {
            modifieritm.createId();
            modifieritmDao.insertOrReplace(modifieritm);
        }
    }

    /**
     * 상품 옵션속성 저장
     *
     * @param modifieritmEntityList
     * @throws Exception
     */
    public void insertModifieritmEntityList(List<ModifieritmEntity> modifieritmEntityList) throws Exception {
        // Full replace of item option entities, read through the group relation when option lists
        // are built.
        modifieritmEntityDao.deleteAll();
        for (ModifieritmEntity modifieritmEntity : modifieritmEntityList) {
            modifieritmEntity.createId();
            modifieritmEntityDao.insertOrReplace(modifieritmEntity);
        }
    }

    /**
     * 상품 옵션 사업구분별가격 저장
     *
     * @param modifieritmAddpriceList
     * @throws Exception
     */
    public void insertModifieritmAddpriceList(List<ModifieritmAddprice> modifieritmAddpriceList) throws Exception {
        // Full replace of item option prices, the rows filtered by business section and BS100
        // fallback in getModifierGrpBaseListByItemCode.
        modifieritmAddpriceDao.deleteAll();
        for (ModifieritmAddprice modifieritmAddprice : modifieritmAddpriceList) {
            modifieritmAddprice.createId();
            modifieritmAddpriceDao.insertOrReplace(modifieritmAddprice);
        }
    }

    /**
     * 옵션구룹 저장
     *
     * @param modifierGrpList
     * @throws Exception
     */
    public void insertModifierGrpList(List<ModifierGrp> modifierGrpList) throws Exception {
        // Merge write: option groups are kept across syncs and overwritten only by key.
        for (ModifierGrp modifierGrp : modifierGrpList) {
            modifierGrp.createId();
            modifierGrpDao.insertOrReplace(modifierGrp);
        }
    }

    /**
     * 옵션속성 저장
     *
     * @param modifierEntityList
     * @throws Exception
     */
    public void insertModifierEntityList(List<ModifierEntity> modifierEntityList) throws Exception {
        // Merge write: option entities are kept across syncs, and their names feed the option
        // price entries.
        for (ModifierEntity modifierEntity : modifierEntityList) {
            modifierEntity.createId();
            modifierEntityDao.insertOrReplace(modifierEntity);
        }
    }

    /**
     * 속성구성 저장
     *
     * @param modifierMemberList
     * @throws Exception
     */
    public void insertModifierMemberList(List<ModifierMember> modifierMemberList) throws Exception {
        // Full replace of option members.
        modifierMemberDao.deleteAll();
        for (ModifierMember modifierMember : modifierMemberList) {
            modifierMember.createId();
            modifierMemberDao.insertOrReplace(modifierMember);
        }
    }

    /**
     * 속성 사업구분별 가격 저장
     *
     * @param modifierEntityAddpriceList
     * @throws Exception
     */
    public void insertModifierEntityAddpriceList(List<ModifierEntityAddprice> modifierEntityAddpriceList) throws Exception {
        // Full replace of the per-business-section option entity prices.
        modifierEntityAddpriceDao.deleteAll();
        for (ModifierEntityAddprice modifierEntityAddprice : modifierEntityAddpriceList) {
            modifierEntityAddprice.createId();
            modifierEntityAddpriceDao.insertOrReplace(modifierEntityAddprice);
        }
    }

    /**
     * 옵션템플릿구룹 저장
     *
     * @param modifiertplGrpList
     * @throws Exception
     */
    public void insertModifiertplGrpList(List<ModifiertplGrp> modifiertplGrpList) throws Exception {
        // Full replace of template option groups, which the fallback branch of
        // getModifierGrpBaseListByItemCode reads by TplCode.
        modifiertplGrpDao.deleteAll();
        for (ModifiertplGrp modifiertplGrp : modifiertplGrpList) {
            modifiertplGrp.createId();
            modifiertplGrpDao.insertOrReplace(modifiertplGrp);
        }
    }

    /***
     * 옵션템플릿 저장
     *
     * @param modifiertplList
     * @throws Exception
     */
    public void insertModifiertplList(List<Modifiertpl> modifiertplList) throws Exception {
        // Merge write: templates are kept across syncs and overwritten only by key.
        for (Modifiertpl modifiertpl : modifiertplList) {
            modifiertpl.createId();
            modifiertplDao.insertOrReplace(modifiertpl);
        }
    }

    /**
     * 옵션템플릿속성 저장
     *
     * @param modifiertplEntityList
     * @throws Exception
     */
    public void insertModifiertplEntityList(List<ModifiertplEntity> modifiertplEntityList) throws Exception {
        // Full replace of template option entities.
        modifiertplEntityDao.deleteAll();
        for (ModifiertplEntity modifiertplEntity : modifiertplEntityList) {
            modifiertplEntity.createId();
            modifiertplEntityDao.insertOrReplace(modifiertplEntity);
        }
    }

    /**
     * 옵션템플릿 사업구분별가격 저장
     *
     * @param modifiertplAddpriceList
     * @throws Exception
     */
    public void insertModifiertplAddpriceList(List<ModifiertplAddprice> modifiertplAddpriceList) throws Exception {
        // Full replace of template option prices.
        modifiertplAddpriceDao.deleteAll();
        for (ModifiertplAddprice modifiertplAddprice : modifiertplAddpriceList) {
            modifiertplAddprice.createId();
            modifiertplAddpriceDao.insertOrReplace(modifiertplAddprice);
        }
    }

    /**
     * 서버에서 갖고온 쿠폰 정보를 기록
     *
     * @param simple
     * @throws Exception
     */
    public void insertCloudCouponTemp(final CouponSimple simple) throws Exception {
        // callInTx runs the block in one database transaction. The coupon row and all its target
        // rows commit together, or, if any step throws, none do and the exception reaches the
        // caller.
        daoSession.callInTx(new Callable<String>() {
            @Override
            public String call() throws Exception {
                CloudCouponTemp cloudCouponTemp = new CloudCouponTemp();
                cloudCouponTemp.setCouponNo(simple.getCouponNo());
                cloudCouponTemp.setStatus(simple.getStatus());
                cloudCouponTemp.setType(simple.getType());
                cloudCouponTemp.setStartDate(simple.getStartDate());
                cloudCouponTemp.setEndDate(simple.getEndDate());
                cloudCouponTemp.setIssueDate(simple.getIssueDate());
                cloudCouponTemp.setTotalCount(simple.getTotalCount());
                cloudCouponTemp.setUseCount(simple.getUseCount());
                cloudCouponTemp.setBalance(simple.getBalance());
                cloudCouponTemp.setCustomerCode(simple.getCustomerCode());
                cloudCouponTemp.setCustomerName(simple.getCustomerName());
                cloudCouponTemp.setIsDuplicate(simple.isDuplicate());
                cloudCouponTemp.setDiscountCode(simple.getDiscountCode());
                cloudCouponTemp.setDiscountType(simple.getDiscountType());
                cloudCouponTemp.setDiscountValue(simple.getDiscountValue());
                cloudCouponTemp.setTargetStore(simple.getTargetStore());
                cloudCouponTemp.setTargetItem(simple.getTargetItem());
                cloudCouponTemp.setNote(simple.getNote());
                // insertOrReplace lets a coupon fetched again overwrite its cached row with the
                // server's current status, counts and balance.
                cloudCouponTemp.createId();
                cloudCouponTempDao.insertOrReplace(cloudCouponTemp);

                List<KeyValue> targetItemCodeList = simple.getTargetItemCodeList();
                // Target rows are numbered from 0 in list order. With an empty list only the
                // coupon row is written; a null list throws inside the transaction, rolling back
                // the coupon row as well.
                int sno = 0;
                for(KeyValue keyValue : targetItemCodeList) {
                    CloudCouponTargetItemTemp cloudCouponTargetItemTemp = new CloudCouponTargetItemTemp();
                    cloudCouponTargetItemTemp.setCouponNo(simple.getCouponNo());
                    cloudCouponTargetItemTemp.setSno(sno++);
                    cloudCouponTargetItemTemp.setKey(keyValue.getKey());
                    cloudCouponTargetItemTemp.setValue(keyValue.getValue());
                    cloudCouponTargetItemTemp.createId();
                    cloudCouponTargetItemTempDao.insertOrReplace(cloudCouponTargetItemTemp);
                }

                // Callable needs a return value. Null is returned, and the result of callInTx is
                // not used here.
                return null;
            }
        });
    }

    /**
     * Gift Card 상품 정보
     *
     * @return Item
     * @throws Exception
     */
    public Item getGiftCardItem() throws Exception {
        // Reads the fixed gift card code directly; unlike getItemByCode it applies no refresh and
        // no event price.
        Item result = itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(GIFT_CARD_ITEM_CODE)).unique();
        return result;
    }

    /**
     * Package 상품 정보
     *
     * @return Item
     * @throws Exception
     */
    public Item getPackageCouponItem() throws Exception{
        // Reads the fixed package coupon code directly, with no refresh and no event price.
        Item result = itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(PACKAGE_COUPON_ITEM_CODE)).unique();
        return result;
    }

    /**
     * 주문관리 화면에서 선택된 상품의 변경으로 인한 임시 가격변경
     * @param itemCode
     * @param changePrice
     */

    public void changeItemPrice(String itemCode, Double changePrice){
        // Writes the new price to the item row in the database, so it lasts beyond the current
        // order. A later getItemByCode still lets an active price event override it. The item code
        // must exist, since the lookup result is used without a null check.
        Item result = itemDao.queryBuilder().where(ItemDao.Properties.ItemCode.eq(itemCode)).unique();
        result.setPrice(changePrice);
        itemDao.update(result);
    }

}

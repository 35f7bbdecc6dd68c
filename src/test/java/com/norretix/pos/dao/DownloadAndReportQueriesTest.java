/*
 * Checks the local data layer two ways. The first test resets process state, opens the database
 * and BLs, fetches each master-data list through USMSApiService and stores it through the matching
 * BL insert. It then reads items, set members, modifiers, menus, employees, security and tables
 * back through BL queries. The second test starts to the dashboard, writes a day's activity with
 * the calls the app's screens make, then runs thirty named aBatis queries on it and checks row
 * counts, columns and totals. newOrder, units and insertInTx repeat the screens' own write steps.
 */
package com.norretix.pos.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.api.usms.service.USMSApiService;
import com.norretix.pos.business.CashierBL;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.models.api.DownloadRequestData;
import com.norretix.pos.models.api.DownloadRequestData_Paging;
import com.norretix.pos.models.modifier.ModifierGrpBase;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;
import com.norretix.pos.util.CommonUtil2;
import com.norretix.pos.util.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/** The master-data download stores rows the BL queries read back; every Abatis query runs on what a sale leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DownloadAndReportQueriesTest {

    @Test
    public void downloadedListsReadBackThroughBLs() throws Exception {
        try (StubServer server = new StubServer()) {
            DefaultApp app = (DefaultApp) RuntimeEnvironment.getApplication();
            // The server URL and the three codes are set first, as on a configured device; the
            // same codes are sent with every request below.
            Configs.setServerUrl(server.url());
            Configs.setCompanyId("DEMO01");
            Configs.setStoreCode("S001");
            Configs.setPosCode("01");
            // LoginActivity.synchronizeDataAndInit, then the calls DownloadSynchronizeManager makes per table
            AppStart.freshProcess();
            // Opens the database, then the BL objects that all the inserts and reads below go
            // through.
            app.initDatabase();
            app.initBL();
            USMSApiService api = HttpUtil.getRestService("https://api.sync-service.example/", USMSApiService.class);
            DownloadRequestData all = new DownloadRequestData();
            // Every table request asks from this same lastUpdate, and the paged item request
            // copies it.
            all.setLastUpdate(CommonUtil2.getDate(-1L));
            DownloadRequestData_Paging page = new DownloadRequestData_Paging();
            page.setLastUpdate(all.getLastUpdate());
            page.setPage(1);
            // Page 1 with room for 5000 rows, so a single request carries the item list.
            page.setPageCount(5000);
            String c = "DEMO01", s = "S001", p = "01";

            // Each execute() runs its call on the test thread, and the body goes straight to the
            // BL insert, header rows before detail rows.
            app.basBL.insertBasHList(api.getBasHData(c, s, p, all).execute().body());
            app.basBL.insertBasDList(api.getBasDData(c, s, p, all).execute().body());
            app.itemBL.insertItemList(api.getItemData_Paging(c, s, p, page).execute().body());
            app.itemBL.insertSetitemList(api.getSetitemData(c, s, p, all).execute().body());
            app.itemBL.insertSetitemMemberList(api.getSetitemMemberData(c, s, p, all).execute().body());
            app.itemBL.insertModifierEntityList(api.getModifierEntityData(c, s, p, all).execute().body());
            app.itemBL.insertModifieritmGrpList(api.getModifieritmGrpData(c, s, p, all).execute().body());
            app.itemBL.insertModifieritmEntityList(api.getModifieritmEntityData(c, s, p, all).execute().body());
            app.itemBL.insertModifieritmAddpriceList(api.getModifieritmAddpriceData(c, s, p, all).execute().body());
            app.itemBL.insertModifiertplGrpList(api.getModifiertplGrpData(c, s, p, all).execute().body());
            app.itemBL.insertModifiertplEntityList(api.getModifiertplEntityData(c, s, p, all).execute().body());
            app.itemBL.insertModifiertplAddpriceList(api.getModifiertplAddpriceData(c, s, p, all).execute().body());
            app.basBL.insertMenuGrpList(api.getMenuGrpData(c, s, p, all).execute().body());
            app.basBL.insertMenuGrpUseList(api.getMenuGrpUseData(c, s, p, all).execute().body());
            app.basBL.insertMenuItemList(api.getMenuItemData(c, s, p, all).execute().body());
            app.employeeBL.insertEmpList(api.getEmpData(c, s, p, all).execute().body());
            app.securityBL.insertSecurityDetailList(api.getSecurityDetailData(c, s, p, all).execute().body());
            app.tableBL.insertTabGrpList(api.getTabGrpData(c, s, p, all).execute().body());
            app.tableBL.insertTabList(api.getTabData(c, s, p, all).execute().body());
            // Drops cached entities so the reads below come from the stored rows.
            app.getDaoSession().clear();

            assertEquals("Demo Bistro", app.basBL.getStoreInformation().getData1());
            Item burger = app.itemBL.getItemByCode("I001");
            assertEquals("Burger", burger.getName0());
            assertEquals(8000, burger.getPrice(), 0.001);
            // The same item must be found again through its barcode.
            assertEquals("I001", app.itemBL.getItemByBarCode("880000000001").getItemCode());

            List<String> setMembers = new ArrayList<>();
            for (SetitemMember m : app.itemBL.getsetitemMemberListByItemCode("I005")) {
                // Each member is written as "level:code"; the expected list has two choices at
                // level 3.
                setMembers.add(m.getSetlevel() + ":" + m.getSubitemCode());
            }
            assertEquals(Arrays.asList("1:I001", "2:I002", "3:I003", "3:I004"), setMembers);
            assertEquals(3, app.itemBL.getSetitemListByItemCode("I005").size());

            // item modifiers (MODIFIERITM_*) and template modifiers (MODIFIERTPL_*), priced per business section
            List<ModifierGrpBase> burgerMods = app.itemBL.getModifierGrpBaseListByItemCode("BS101", "I001");
            assertEquals(2, burgerMods.size());
            ModifierGrpBase extras = burgerMods.get(1);
            assertEquals("02", extras.getModifierGrpCode());
            assertEquals(2, extras.getModifierEntityBaseList().size());
            assertEquals(1500, extras.getModifierEntityBaseList().get(1).getModifierAddpriceBaseList().get(0).getAddPrice(), 0.001);
            // I004 must also get at least one modifier group.
            assertFalse(app.itemBL.getModifierGrpBaseListByItemCode("BS101", "I004").isEmpty());

            assertEquals(3, app.itemBL.getMenuGrpList("BS101").size());
            assertEquals(3, app.itemBL.getMenuItemListByItemGrpCode("01").size());
            // The employee is found by password, and it must be 0002, the code the other test uses
            // as cashier.
            assertEquals("0002", app.employeeBL.findPassword("1111").getEmpCode());
            assertNotNull(app.securityBL.getSecurityDetailByFuncCode("02", "FL101"));
            assertEquals(4, app.tableBL.getTabListByCode("01").size());
        }
    }

    @Test
    public void everyReportQueryRunsOnWhatASaleLeaves() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                DefaultApp app = DefaultApp.getInstance();
                Configs.setEmpCode("0002"); // the cashier who gave the password
                // Two seconds before now, so the cashier window below starts before any row this
                // test writes.
                Date start = new Date(System.currentTimeMillis() - 2000);

                // cashier-in as CashierInPopupFragmentController.insertCashinData does
                app.cashierBL.CashierInProcess(Configs.getCashDrawSection(), units("100"), "0", 100.0, "", "", Configs.getPosCode(), "1");

                // a delivery order paid in cash with a cash receipt (CashPayment), delivered (DeliveryStateDlgFragment)
                OrderCheck delivery = newOrder("BS105", "I001", "I003");
                // The delivery is keyed by the call number 5550111, the value that the customer
                // queries below search for.
                OrderDelivery od = app.deliveryBL.createNewOrderDelivery("5550111", delivery.getOrderH());
                od.setDeliveryAddress("1 Elm St");
                // Saved first without a sale; it is saved again with the sale once the order is
                // finalized.
                app.deliveryBL.saveOrderDelivery(od, null);
                OrderAC cash = app.orderACBL.getNewOrderAC(delivery.getOrderH().getHdate(), delivery.getOrderH().getHno(), delivery.getOrderH().getPosCode());
                cash.setPaymentSection("PY100");
                cash.setPayamt(delivery.getTotalDue());
                // Together with an approval number and today's date, this row carries the cash
                // receipt that getSalesCashReceipt is expected to return.
                cash.setAppType("1");
                cash.setAppNum("A0001");
                cash.setAppDate(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
                OrderACDetail cashDetail = app.orderACBL.getNewOrderACDetail(cash.getHdate(), cash.getHno(), cash.getPosCode(), cash.getSno());
                cashDetail.setData0("A0001");
                insertInTx(app, cash, cashDetail);
                // The state and finish time are set before the second save, so they are stored
                // together with the sale.
                od.setDeliveryState("4");
                od.setFinishDatetime(new Date());
                SaleH deliverySale = OrderFinalizerBL.getInstance().OrderFinalize(cash.getHdate(), cash.getHno(), cash.getPosCode(), false, false);
                app.deliveryBL.saveOrderDelivery(od, deliverySale);

                // a table order paid by card (CardPayment)
                OrderCheck table = newOrder("BS101", "I002");
                OrderAC card = app.orderACBL.getNewOrderAC(table.getOrderH().getHdate(), table.getOrderH().getHno(), table.getOrderH().getPosCode());
                card.setPaymentSection("PY101");
                card.setAppType("1");
                card.setPayamt(table.getTotalDue());
                card.setCardCompanyName("VISA");
                card.setAppNum("C0001");
                card.setIdtype(OrderAC.IDTYPE_CARD);
                OrderACDetail cardDetail = app.orderACBL.getNewOrderACDetail(card.getHdate(), card.getHno(), card.getPosCode(), card.getSno());
                cardDetail.setData5("Demo Acquirer");
                // Here the BL method inserts the payment and its detail, where the delivery used
                // insertInTx.
                app.orderACBL.insertOrderACWithOrderDetail(card, cardDetail);
                // The second sale; together with the delivery sale it makes up the day's total
                // checked below.
                SaleH cardSale = OrderFinalizerBL.getInstance().OrderFinalize(card.getHdate(), card.getHno(), card.getPosCode(), false, false);

                // an order still open, a pay-in, then the cashier-out
                newOrder("BS101", "I004");
                // A pay-in of 5.0, which comes back as CASHIN.
                app.cashierBL.addCashdrawLog("1", 5.0, "", "", Configs.getCashDrawSection(), Configs.getPosCode(), null);
                // Read before cashing out, because its date, number and drawer section key the
                // cashier queries below.
                CashierBank bank = app.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
                // Closes the drawer with 120 typed in, which comes back as USERINPUT.
                app.cashierBL.CashieroutProcess(Configs.getCashDrawSection(), units("120"), "0", 120.0, "", "", Configs.getPosCode(), false, false, new ArrayList<>());

                // SDATE and EDATE are both today in yyyyMMdd, so the period covers one day.
                String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                Map<String, Object> period = new HashMap<>();
                period.put("SDATE", day);
                period.put("EDATE", day);
                Map<String, Object> cashier = new HashMap<>();
                cashier.put("STARTDATE", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(start));
                // The window ends two seconds after now, so it covers everything written above.
                cashier.put("ENDDATE", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(System.currentTimeMillis() + 2000)));
                cashier.put("CASHDRAWER_SECTION", bank.getCashdrawSection());
                cashier.put("CASHIER_POS_CODE", Configs.getPosCode());
                cashier.put("HDATE", bank.getHdate());
                cashier.put("HNO", bank.getHno());
                Map<String, Object> callNo = new HashMap<>();
                // Surrounded by % for a LIKE match, searched over a period of -3 month.
                callNo.put("CALLNUMBER", "%5550111%");
                callNo.put("SEARCHPERIOD", "-3 month");
                Map<String, Object> callNoExact = new HashMap<>(callNo);
                // The item queries take the exact number instead of a pattern.
                callNoExact.put("CALLNUMBER", "5550111");
                Map<String, Object> deliverySearch = new HashMap<>(period);
                // Only the last four digits are given to the delivery search.
                deliverySearch.put("CALLNUMBER", "0111");

                // query -> params, rows expected, the columns its callers read
                Map<String, Object[]> q = new LinkedHashMap<>();
                // Each entry holds the parameter map, the number of rows expected, and a
                // space-separated list of the columns that must appear in the first row.
                q.put("getDaily", new Object[]{period, 1, "DATE TAMT CASHAMT CASHBILLAMT CARDAMT OTHER"});
                q.put("getMonthly", new Object[]{period, 1, "DATE TAMT CASHAMT CASHBILLAMT CARDAMT OTHER"});
                q.put("getSalesSummaryItem", new Object[]{period, 3, "SEQ ITEM_NAME QTY AMT"});
                q.put("getSalesSummaryCategory", new Object[]{period, 2, "SEQ CATEGORY_NAME QTY AMT"});
                q.put("getSalesHistoryForReceipt", new Object[]{period, 2, "CHECK_NO PERSON AMT DC_ITEM DC_AMT TAX TIP_AMT TAMT SERVER REG_DATE PAYMENT_SECTION"});
                q.put("getSalesHistorySumForReceipt", new Object[]{period, 1, "sumCount sumTax sumTotal"});
                q.put("getAcquireName", new Object[]{period, 1, "DATE ACQUIRE_NAME CNT AMT"});
                q.put("getSalesCashReceipt", new Object[]{period, 1, "DATE TIME RECEIPT NUM SETTLE_NUM APP_TYPE AMT"});
                q.put("getCashierOut", new Object[]{period, 1, "DATE HDATE HNO POS_CODE CASHDRAW_SECTION EMPLOYEENAME POSNAME CASHIERIN CASHIEROUT CASHERINAMT SCOUNT SAMT CASHEROUTAMT DIFFAMT USERINPUT CASHUNIT0_QTY"});
                // An empty column list goes with zero expected rows, because there is no first row
                // to inspect.
                q.put("getDGBUPayVoid", new Object[]{period, 0, ""});
                q.put("getTotalSaleDelivery", new Object[]{period, 1, "HDATE SALENUM CHECKLINK CALLNUMBER DISCOUNT TOTALAMT PAYMENT ADDRESS CANCEL"});
                q.put("getTotalSaleDeliverySearch", new Object[]{deliverySearch, 1, "HDATE SALENUM CHECKLINK CALLNUMBER DISCOUNT TOTALAMT PAYMENT ADDRESS CANCEL"});
                q.put("getCustomerDeliveryInfo", new Object[]{callNo, 1, "CALLNUMBER LASTCALLDATE TOTALAMT TOTALCNT"});
                q.put("getCustomerDeliveryInfoNoPeriod", new Object[]{callNo, 1, "CALLNUMBER LASTCALLDATE TOTALAMT TOTALCNT"});
                q.put("getDeliveryItemInfo", new Object[]{callNoExact, 2, "CALLNUMBER ITEMCODE ITEMNAME ORDERCNT"});
                q.put("getDeliveryItemInfoNoPeriod", new Object[]{callNoExact, 2, "CALLNUMBER ITEMCODE ITEMNAME ORDERCNT"});
                q.put("getSalesData", new Object[]{cashier, 1, "CNT SPRICE AMT TAX ITEMDISCOUNT TAMT TIP"});
                q.put("getSalesDataByType", new Object[]{cashier, 2, "PAYMENT_SECTION APP_TYPE AMT DATA8"});
                q.put("getTotalSalesData", new Object[]{cashier, 5, "SPRICE"});
                q.put("getTotalTaxData", new Object[]{cashier, 2, "AMT TAX"});
                q.put("getSalesCountInfo", new Object[]{cashier, 2, "SALECNT"});
                q.put("getOrderStatusData", new Object[]{cashier, 1, "CNT SPRICE TAMT DISCOUNT CUSTOMERCNT"});
                q.put("getCashierInData", new Object[]{cashier, 1, "OPEN_CASH_TAMT"});
                q.put("getCashierInDataForReport", new Object[]{cashier, 1, "OPEN_CASH_TAMT"});
                q.put("getHouseAccountData", new Object[]{cashier, 1, "PAYAMT"});
                q.put("getCashInOutData", new Object[]{cashier, 1, "CASHIN CASHOUT"});
                q.put("getCashVoidData", new Object[]{cashier, 1, "AMT"});
                q.put("getCardCalcData", new Object[]{cashier, 2, "QTY PAYAMT"});
                q.put("getCardTypeData", new Object[]{cashier, 1, "CARD_COMPANY_NAME QTY PAYAMT"});
                q.put("getForcePartialVoid", new Object[]{cashier, 0, ""});
                // A repeated name would replace its earlier entry in the LinkedHashMap, so this
                // count catches a query silently dropped.
                assertEquals(30, q.size());

                Map<String, List<Map<String, Object>>> got = new HashMap<>();
                for (Map.Entry<String, Object[]> e : q.entrySet()) {
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> rows = app.aBatis.executeForMapList(e.getKey(), (Map<String, Object>) e.getValue()[0]);
                    got.put(e.getKey(), rows);
                    // The message includes the rows, so a wrong count shows what came back.
                    assertEquals(e.getKey() + " " + rows, e.getValue()[1], rows.size());
                    for (String col : ((String) e.getValue()[2]).split(" ")) {
                        // "".split(" ") yields one empty string, and this check skips it; without
                        // it, rows.get(0) would be read on an empty result.
                        if (!col.isEmpty()) {
                            assertTrue(e.getKey() + " lacks " + col + ": " + rows.get(0).keySet(), rows.get(0).containsKey(col));
                        }
                    }
                }
                // The day's total is the two finalized sales added together; the open order
                // contributes nothing.
                double total = deliverySale.getTamt() + cardSale.getTamt();
                // Amounts come back as strings and are parsed before comparison.
                assertEquals(total, Double.parseDouble((String) got.get("getDaily").get(0).get("TAMT")), 0.001);
                assertEquals(cash.getPayamt(), Double.parseDouble((String) got.get("getDaily").get(0).get("CASHBILLAMT")), 0.001);
                assertEquals(card.getPayamt(), Double.parseDouble((String) got.get("getDaily").get(0).get("CARDAMT")), 0.001);
                assertEquals("Demo Acquirer", got.get("getAcquireName").get(0).get("ACQUIRE_NAME"));
                // CANCEL must come back as an empty string for this delivery.
                assertEquals("", got.get("getTotalSaleDelivery").get(0).get("CANCEL"));
                assertEquals("1 Elm St", got.get("getTotalSaleDelivery").get(0).get("ADDRESS"));
                assertEquals(120.0, Double.parseDouble((String) got.get("getCashierOut").get(0).get("USERINPUT")), 0.001);
                // Parsing and then printing the double means "100", "100.0" or "100.00" all
                // compare as "100.0".
                assertEquals("100.0", String.valueOf(Double.parseDouble((String) got.get("getCashierInData").get(0).get("OPEN_CASH_TAMT"))));
                assertEquals(5.0, Double.parseDouble((String) got.get("getCashInOutData").get(0).get("CASHIN")), 0.001);
                assertEquals("1", got.get("getOrderStatusData").get(0).get("CNT"));
                // Two sales were finalized, and the open order is not counted.
                assertEquals("2", got.get("getSalesCountInfo").get(0).get("SALECNT"));
                // The BL's own lookup, given 3 as its period argument, must find the one delivery
                // customer.
                assertEquals(1, app.deliveryBL.getDeliveryCustomerInfoForPeriod(3, "5550111").size());
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    /** An order as the order screen saves it (new check, items added, saved, not held), as the tender screen loads it. */
    private static OrderCheck newOrder(String busiSection, String... itemCodes) throws Exception {
        DefaultApp app = DefaultApp.getInstance();
        // Starts a new check in the given business section.
        OrderCheck check = app.orderBL.createNewOrderCheck(null, busiSection);
        for (String code : itemCodes) {
            Item item = app.itemBL.getItemByCode(code);
            item.setQty(1.0); // as OrderBaseFragment sets before addItemToOrderCheck
            check.addOrderItem(item);
        }
        // Totals are computed before saving, so the saved check, and the payment taken from it,
        // carry them.
        check.calcOrder();
        check = app.orderBL.saveOrder(check, false);
        // the tender screen works on the order reloaded by its id
        return app.orderBL.getOrderByOrderHId(check.getOrderH().get_id());
    }

    /**
     * Returns 13 entries; units("100"), for example, gives "100" followed by twelve "0" counts.
     */
    private static List<String> units(String userInput) {
        List<String> units = new ArrayList<>();
        units.add(userInput); // the amount typed, then the counts of the 12 cash units
        for (int i = 0; i < 12; i++) {
            units.add("0");
        }
        return units;
    }

    /**
     * Inserts the payment row and its detail in one transaction, so neither is stored without the
     * other.
     */
    private static void insertInTx(DefaultApp app, OrderAC ac, OrderACDetail detail) throws Exception {
        app.getDaoSession().callInTx((Callable<String>) () -> {
            app.getDaoSession().getOrderACDao().insert(ac);
            app.getDaoSession().getOrderACDetailDao().insert(detail);
            return null;
        });
    }
}

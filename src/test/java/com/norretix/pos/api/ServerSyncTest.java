/*
 * Checks that the app's own network code exchanges data correctly with a StubServer. The initial
 * download must fill each table, and the background upload service must send a finalized cash
 * sale. Point card search and sale must change the card balance held by the server, a licence
 * request must be refused, and a StoreServer parsed with the server date format must keep its
 * registration fields. Most tests start a fresh StubServer in try-with-resources and reach the
 * dashboard through AppStart.toDashboard. They always pause, stop and destroy the activity in
 * finally. Settings such as the employee code and server URL go through static Configs setters
 * before the calls that read them.
 */
package com.norretix.pos.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.api.usms.NetManager;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.api.usms.NetworkManager;
import com.norretix.pos.business.OrderFinalizerBL;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.models.api.AuthLicenseResponse;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.models.api.PointCardSearchRequest;
import com.norretix.pos.models.api.PointCardSearchResponse;
import com.norretix.pos.models.api.StoreServer;
import com.norretix.pos.order.OrderCheck;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;
import com.norretix.pos.util.BackgroundServiceManager_;
import com.norretix.pos.util.HttpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The app's own network classes against the back-office stand-in: download, background upload, point card, licence. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServerSyncTest {

    /** Tables the data file names as DownloadSynchronizeManager spells them; the DAO tables are named right. */
    private static final Map<String, String> DB_TABLE = new HashMap<>();
    static {
        // Keys are the table names as the demo data file spells them, and values are the names the
        // database really has, so the count query below hits an existing table. Any key not in
        // this map is used unchanged through getOrDefault.
        DB_TABLE.put("MODIFIERTIM_ADDPRICE", "MODIFIERITM_ADDPRICE");
        DB_TABLE.put("MODIFIER_TPL_GRP", "MODIFIERTPL_GRP");
    }

    @Test
    public void startDownloadsTheDemoStore() throws Exception {
        // The server lives only for this try block; closing it ends it before the next test builds
        // its own.
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            // The row counts are checked right after toDashboard returns, so the download must
            // already be complete by then.
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                // Expected counts come from the demo-store data file: each key under TABLES holds
                // an array, and its length is the row count that table must have. For example, a
                // three-element array expects COUNT(*) to be 3.
                JsonObject tables = JsonParser.parseString(new String(Files.readAllBytes(
                        Paths.get("stubs/server/demo-store.json")), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("TABLES");
                for (Map.Entry<String, JsonElement> t : tables.entrySet()) {
                    String table = DB_TABLE.getOrDefault(t.getKey(), t.getKey());
                    // The table name is joined into the SQL text because SQLite cannot bind table
                    // names as parameters; try-with-resources closes each cursor before the next
                    // table.
                    try (Cursor c = DefaultApp.getInstance().getDaoSession().getDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null)) {
                        c.moveToFirst();
                        // The file's key is the failure message, so a mismatch names the table as
                        // the data file spells it.
                        assertEquals(t.getKey(), t.getValue().getAsJsonArray().size(), c.getInt(0));
                    }
                }
            } finally {
                // Runs even when an assertion fails, so the activity goes through its teardown
                // before the server is closed.
                main.pause().stop().destroy();
            }
        }
    }

    @Test
    public void cashSaleIsUploadedByTheBackgroundUpload() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                // the service DefaultActivity.loadDataAndFragments started, run as the system runs it
                Intent started = shadowOf(AppStart.app()).getNextStartedService();
                // getNextStartedService removes the next recorded startService intent from the
                // queue. The loop discards other services until it finds the one for
                // BackgroundServiceManager_, or gets null once the queue is empty.
                while (started != null && !started.getComponent().getClassName().equals(BackgroundServiceManager_.class.getName())) {
                    started = shadowOf(AppStart.app()).getNextStartedService();
                }
                assertNotNull("background upload not started", started);
                // The service is built from the recorded intent, then create and startCommand run
                // it with no flags and start id 1, using the same intent the app sent.
                ServiceController<BackgroundServiceManager_> service =
                        Robolectric.buildService(BackgroundServiceManager_.class, started).create().startCommand(0, 1);

                DefaultApp app = DefaultApp.getInstance();
                Configs.setEmpCode("0002");
                OrderCheck check = app.orderBL.createNewOrderCheck(null, "BS101");
                com.norretix.pos.dao.Item burger = app.itemBL.getItemByCode("I001");
                burger.setQty(1.0); // as OrderBaseFragment sets before addItemToOrderCheck
                check.addOrderItem(burger);
                // Totals are calculated before saving so that getTotalDue, read below as the
                // payment amount, is filled.
                check.calcOrder();
                // saveOrder returns the saved check; reloading it by its OrderH _id gives a check
                // built from the stored rows. Its date, number and POS code then key the payment
                // rows.
                check = app.orderBL.getOrderByOrderHId(app.orderBL.saveOrder(check, false).getOrderH().get_id());
                // CashPayment: a plain cash row and its detail, then the order is finalized into a sale
                OrderAC cash = app.orderACBL.getNewOrderAC(check.getOrderH().getHdate(), check.getOrderH().getHno(), check.getOrderH().getPosCode());
                // PY100 is one of the strings the uploaded body must contain later.
                cash.setPaymentSection("PY100");
                // Paying exactly the total due leaves nothing owing on the check.
                cash.setPayamt(check.getTotalDue());
                cash.setAppType("3");
                OrderACDetail detail = app.orderACBL.getNewOrderACDetail(cash.getHdate(), cash.getHno(), cash.getPosCode(), cash.getSno());
                // Header and detail are inserted through callInTx, so both rows are written in one
                // transaction. The cast to Callable selects that overload, and the null result is
                // ignored.
                app.getDaoSession().callInTx((Callable<String>) () -> {
                    app.getDaoSession().getOrderACDao().insert(cash);
                    app.getDaoSession().getOrderACDetailDao().insert(detail);
                    return null;
                });
                // The paid order becomes a SaleH, whose sale number and total the upload checks
                // below look for.
                SaleH sale = OrderFinalizerBL.getInstance().OrderFinalize(cash.getHdate(), cash.getHno(), cash.getPosCode(), false, false);

                // A one-element array lets the lambda, which can only capture effectively final
                // locals, hand the last response back. It starts as an empty JSON array.
                String[] uploads = {"[]"};
                assertTrue("sale not uploaded", AppStart.runUntil(() -> {
                    // Each poll advances the main looper by ten simulated seconds, so the
                    // background service's delayed work can run before the server is asked again.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
                    try {
                        uploads[0] = server.get("stub/uploads/sales");
                    } catch (Exception e) {
                        // get throws while the uploads endpoint has nothing to give or fails;
                        // returning false keeps polling instead of ending the test.
                        return false;
                    }
                    // The sale counts as uploaded once its sale number appears anywhere in the raw
                    // response text.
                    return uploads[0].contains(sale.getSalenum());
                }, 60000));
                JsonArray sales = JsonParser.parseString(uploads[0]).getAsJsonArray();
                // The last entry is taken as the newest upload; only its body, turned back into
                // JSON text by toString, is searched.
                String body = sales.get(sales.size() - 1).getAsJsonObject().get("body").toString();
                assertTrue(body, body.contains("PY100"));
                assertTrue(body, body.contains("I001"));
                // The total must appear as String.valueOf prints the double; for example, a total
                // of 12.5 must appear as "12.5".
                assertTrue(body, body.contains(String.valueOf(sale.getTamt())));
                // The sale is read back by id; after a successful upload its Sd field must hold
                // "1".
                assertEquals("marked uploaded", "1", app.saleBL.getSaleHById(sale.get_id()).getSd());
                // Destroyed inside the try, so the service ends before the activity's teardown in
                // finally.
                service.destroy();
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    @Test
    public void pointCardFoundAndChargedChangesItsBalance() throws Exception {
        try (StubServer server = new StubServer(AppStart.deviceUuid() + "=01")) {
            ActivityController<? extends Activity> main = AppStart.toDashboard(server);
            try {
                Activity activity = main.get();
                Configs.setEmpCode("0002");
                // The manager is obtained for this activity, and both point card requests below go
                // through it.
                NetManager net = NetManager_.getInstance_(activity);
                // PointPaymentFragment: find the card
                PointCardSearchRequest search = new PointCardSearchRequest();
                search.setPointCardType(DefaultActivity.pointCardType);
                search.setPosID(Configs.getPosCode());
                search.setStoreCode(Configs.getStoreCode());
                search.setCardNo("7000000001");
                search.setEmployeeCode(Configs.getEmpCode());
                search.setIncludeCustomerInfo(true);
                PointCardSearchResponse[] found = new PointCardSearchResponse[1];
                // The callback stores the response in the array. The assertion right after needs
                // the callback to have run before reqPointCardSearch returns.
                net.reqPointCardSearch(activity, search, r -> found[0] = r);
                // 1500 is the card's balance before any sale, which shows the request reached the
                // card the server holds.
                assertEquals(1500.0, found[0].getPointCard().getPointBalance(), 0.001);

                // PointPayment.showPaymentView: pay 200 with points
                PointCardSaleInfo info = new PointCardSaleInfo();
                info.setCardNo("7000000001");
                info.setAmount(200.0);
                info.setEmployeeCode(Configs.getEmpCode());
                info.setCheckNo("2024010100010001");
                PointCardSaleRequest sale = new PointCardSaleRequest();
                sale.setPointCard(info);
                sale.setPointCardType(DefaultActivity.pointCardType);
                sale.setStoreCode(Configs.getStoreCode());
                sale.setPosID(Configs.getPosCode());
                PointCardIssueResponse[] paid = new PointCardIssueResponse[1];
                net.reqPointCardSale(activity, sale, r -> paid[0] = r);
                // A response code of 1 is what this test treats as an accepted sale.
                assertEquals(1, paid[0].getResponseCode());
                // 1500 minus 200 gives 1300, the balance the reply must report.
                assertEquals(1300.0, paid[0].getPointCard().getPointBalance(), 0.001);

                // stub/state exposes the server's own data, so the new balance is checked where it
                // is stored and not only in the reply.
                String state = server.get("stub/state");
                JsonArray cards = JsonParser.parseString(state).getAsJsonObject().getAsJsonObject("cloud").getAsJsonArray("POINT_CARDS");
                assertEquals(1300.0, cards.get(0).getAsJsonObject().get("PointBalance").getAsDouble(), 0.001);

                // more than the balance is refused and changes nothing
                info.setAmount(5000.0);
                net.reqPointCardSale(activity, sale, r -> paid[0] = r);
                // Any code other than 1 counts as a refusal here.
                assertNotEquals(1, paid[0].getResponseCode());
                // A fresh search confirms that the refused sale left the stored balance at 1300.
                net.reqPointCardSearch(activity, search, r -> found[0] = r);
                assertEquals(1300.0, found[0].getPointCard().getPointBalance(), 0.001);
            } finally {
                main.pause().stop().destroy();
            }
        }
    }

    @Test
    public void authLicenseIsRefused() throws Exception {
        // Built without arguments, unlike the other tests, and no dashboard is reached; a plain
        // Activity only supplies the context.
        try (StubServer server = new StubServer()) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // The licence request takes its address from Configs, so it is pointed at this server
            // before the call.
            Configs.setServerUrl(server.url());
            // reqGetAuthLicense is a Kotlin suspend function. runBlocking runs it to completion
            // from Java, and cont is the continuation it takes as its last argument.
            AuthLicenseResponse res = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    NetworkManager.INSTANCE.reqGetAuthLicense(activity, "DEMO01", "S001", "01", AppStart.deviceUuid(), cont));
            assertNotNull(res);
            // Codes 0 and 1 both count as granted; any other code passes as refused.
            assertTrue("licence granted: " + res.Code, res.Code != 0 && res.Code != 1);
        }
    }

    /** A store's server settings, read as the app's REST client reads them, keep the registration the server sent. */
    @Test
    public void storeServerKeepsItsRegistration() {
        // The Gson instance uses the server date format, so RegDate only becomes a Date when its
        // text matches HttpUtil.SERVER_DATE_FORMAT. StoreCode is not checked.
        StoreServer server = new GsonBuilder().setDateFormat(HttpUtil.SERVER_DATE_FORMAT).create()
                .fromJson("{\"StoreCode\":1,\"RegDate\":\"2024-01-02T09:00:00\",\"RegCode\":7}", StoreServer.class);
        assertNotNull(server.getRegDate());
        assertEquals(Integer.valueOf(7), server.getRegCode());
    }
}

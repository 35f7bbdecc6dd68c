package com.norretix.pos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dornelix.van.VANHelper;
import com.dornelix.van.VANProvider;
import com.dornelix.van.model.creditcard.CreditCardRequest;
import com.dornelix.van.model.creditcard.CreditCardResponse;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.business.OrderACBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.servicemsr.SecureService;
import com.norretix.pos.tender.dialog.us.TenderCardPayment;
import com.norretix.pos.tender.dialog.us.TenderCardPayment_;
import com.norretix.pos.testutil.AppStart;
import com.norretix.pos.testutil.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * VAN layer rule the card jobs rest on: with no provider configured, VANHelper refuses a card request with code 99
 * ("not ready") and starts no agent. (Approval and void through a configured provider: TenderPaymentTest.)
 * The US card tender dialog and cancel controller run behind the app's start (DefaultApp_, from the dashboard).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the VAN layer alone: no DefaultApp_, whose singletons would outlive this test
public class VanCardPaymentTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void noProviderConfiguredRefusesWithCode99() {
        VANHelper.getInstance().initialize(activity, VANProvider.None, "", "", "", "com.norretix.pos");
        CreditCardRequest approve = new CreditCardRequest();
        approve.setPaymentAmount(1000);
        AtomicReference<CreditCardResponse> answer = new AtomicReference<>();
        VANHelper.getInstance().approvalCreditCard(approve, r -> { answer.set(r); return kotlin.Unit.INSTANCE; });

        assertEquals(99, answer.get().getResultCode());
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivityForResult() == null);
    }

    /** A receipt the VAN printer app could not take (not installed yet) does not hold back the next one. */
    @Test
    public void vanPrinterSendsTheNextReceiptAfterALaunchFailed() throws Exception {
        VANHelper.getInstance().printerInitialize(activity, VANProvider.BRAVETO);
        Shadows.shadowOf(activity.getApplication()).checkActivities(true);
        VANHelper.getInstance().getPrinter().addPrintData("first", null);
        VANHelper.getInstance().getPrinter().startPrint();
        Thread.sleep(1000);
        Shadows.shadowOf(activity.getApplication()).checkActivities(false);
        VANHelper.getInstance().getPrinter().addPrintData("second", null);
        VANHelper.getInstance().getPrinter().startPrint();

        ShadowActivity.IntentForResult sent = null;
        for (int i = 0; i < 30 && sent == null; i++) {
            Thread.sleep(100);
            sent = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        }
        assertTrue("second receipt not sent", sent != null);
        assertEquals(VANHelper.REQUEST_VAN_PRINTER, sent.requestCode);
    }

    /** The card reader keeps a card number encrypted; the same number read twice is not held in the same form. */
    @Test
    public void sameCardNumberIsNotHeldTwiceInTheSameForm() {
        String first = SecureService.encrypt("9410123412341234");
        assertNotEquals(first, SecureService.encrypt("9410123412341234"));
        assertEquals("9410123412341234", SecureService.decrypt(first));
    }

    /**
     * The US card tender dialog names the issuer from the keyed number when the cashier leaves the card number field:
     * 6011 with 401..498 in the next three digits is CP107, any other 6011 number CP103.
     */
    @Test
    @Config(application = DefaultApp_.class, qualifiers = "w1280dp-h800dp-land-mdpi")
    public void usCardDialogNamesTheIssuerOfA6011Card() throws Exception {
        StubServer server = new StubServer(AppStart.deviceUuid() + "=01");
        ActivityController<? extends Activity> start = null;
        try {
            start = AppStart.toDashboard(server);
            Activity main = start.get();
            List<BasD> issuers = DefaultApp_.getInstance().getBasBL().getCreditCardList();
            assertEquals(nameOf(issuers, "CP107"), issuerShown(main, issuers, "6011450000000004"));
            assertEquals(nameOf(issuers, "CP103"), issuerShown(main, issuers, "6011000000000004"));
        } finally {
            if (start != null) {
                start.pause().stop().destroy();
            }
            server.close();
        }
    }

    /** Shows the dialog, keys the number on its numpad, taps the expiry field and returns the issuer shown. */
    private static String issuerShown(Activity main, List<BasD> issuers, String cardNo) throws Exception {
        TenderCardPayment dialog = TenderCardPayment_.builder()._balance(25.0).build();
        dialog.setCardIssuerList(issuers);
        dialog.show(main.getFragmentManager(), "CardPayment");
        AppStart.runUntil(() -> dialog.getView() != null && dialog.isResumed(), 5000);
        View view = dialog.getView();
        int[] keys = {R.id.numpad_0_btn, R.id.numpad_1_btn, R.id.numpad_2_btn, R.id.numpad_3_btn, R.id.numpad_4_btn,
                R.id.numpad_5_btn, R.id.numpad_6_btn, R.id.numpad_7_btn, R.id.numpad_8_btn, R.id.numpad_9_btn};
        for (char c : cardNo.toCharArray()) {
            view.findViewById(keys[c - '0']).performClick();
        }
        assertEquals(cardNo, ((TextView) view.findViewById(R.id.tender_card_cardno)).getText().toString());
        view.findViewById(R.id.tender_card_expiredate).performClick();
        String shown = ((TextView) view.findViewById(R.id.tender_card_cardissuer)).getText().toString();
        dialog.dismiss();
        AppStart.runUntil(() -> dialog.getView() == null, 5000);
        return shown;
    }

    private static String nameOf(List<BasD> issuers, String code) {
        for (BasD basD : issuers) {
            if (basD.get_id().equals(code)) {
                return basD.getName();
            }
        }
        return null;
    }

    /**
     * Voiding through the US cancel controller (PaymentControllerFactory, ACTION_VOID): a card line (PY101, app type 1)
     * is left to the card void, as a debit line is; a cash line is cancelled at once.
     */
    @Test
    @Config(application = DefaultApp_.class, qualifiers = "w1280dp-h800dp-land-mdpi")
    public void usCancelControllerLeavesCardLinesToTheCardVoid() throws Exception {
        StubServer server = new StubServer(AppStart.deviceUuid() + "=01");
        ActivityController<? extends Activity> start = null;
        try {
            start = AppStart.toDashboard(server);
            Activity main = start.get();
            OrderACBL acBL = OrderACBL.getInstance();
            OrderAC card = storedLine(acBL, "PY101", "1", 12.5);
            OrderAC debit = storedLine(acBL, "PY111", "1", 7.0);
            OrderAC cash = storedLine(acBL, "PY100", "3", 5.0);

            PaymentControllerFactory factory = PaymentControllerFactory_.getInstance_(main);
            factory.init(FragmentHelper.getInstance().dashboardFragment);
            PaymentBaseController ctrl = factory.createPaymentController(null, null, PaymentControllerFactory.ACTION_VOID);
            AtomicInteger finalized = new AtomicInteger();
            ctrl.setFinalizeCallback(v -> finalized.incrementAndGet());

            ctrl.doPaymentCancel(card);
            ctrl.doPaymentCancel(debit);
            assertNull("card line cancelled by the cancel controller", acBL.getCancelAC(card));
            assertNull(acBL.getCancelAC(debit));
            assertEquals(0, finalized.get());

            ctrl.doPaymentCancel(cash);
            assertNotNull(acBL.getCancelAC(cash));
            assertEquals(-5.0, acBL.getCancelAC(cash).getPayamt(), 0.001);
            assertEquals(1, finalized.get());
        } finally {
            if (start != null) {
                start.pause().stop().destroy();
            }
            server.close();
        }
    }

    private static OrderAC storedLine(OrderACBL acBL, String section, String appType, double amount) throws Exception {
        OrderAC line = acBL.getNewOrderAC("20240102", "9001", Configs.getPosCode());
        line.setPaymentSection(section);
        line.setAppType(appType);
        line.setPayamt(amount);
        acBL.insertOrderAC(line);
        return line;
    }
}

package com.norretix.pos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dornelix.van.VANHelper;
import com.dornelix.van.VANProvider;
import com.dornelix.van.model.creditcard.CreditCardRequest;
import com.dornelix.van.model.creditcard.CreditCardResponse;
import com.norretix.pos.servicemsr.SecureService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * VAN layer rule the card jobs rest on: with no provider configured, VANHelper refuses a card request with code 99
 * ("not ready") and starts no agent. (Approval and void through a configured provider: TenderPaymentTest.)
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
}

package com.norretix.pos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dornelix.van.VANHelper;
import com.dornelix.van.VANProvider;
import com.dornelix.van.model.creditcard.CreditCardRequest;
import com.dornelix.van.model.creditcard.CreditCardResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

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
}

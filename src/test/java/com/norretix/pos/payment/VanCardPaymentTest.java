package com.norretix.pos.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 15/18 at the VAN layer: a card approval and its void go through VANHelper and the configured
 * provider (KICC, an Intent-based agent) the way DefaultActivity wires it (startActivityForResult
 * 10003 -> onActivityResult -> VANHelper.onActivityResult). The KICC agent app can't be had: the test
 * answers the agent's Intent, computing the answer from the request (amount echoed, approval number
 * generated, result code "0000").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the VAN layer needs no app; DefaultApp_ waits for core
public class VanCardPaymentTest {

    private static final AtomicInteger APPROVALS = new AtomicInteger(40000000);

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        VANHelper.getInstance().initialize(activity, VANProvider.KICC, "", "T0001", "1234567890", "com.norretix.pos");
    }

    /** The KICC agent's answer to one request, computed from it. */
    private static Intent kiccAgentAnswer(Intent request) {
        Intent answer = new Intent();
        answer.putExtra("TRAN_TYPE", request.getStringExtra("TRAN_TYPE"));
        answer.putExtra("TOTAL_AMOUNT", request.getStringExtra("TOTAL_AMOUNT"));
        answer.putExtra("TAX", request.getStringExtra("TAX"));
        answer.putExtra("INSTALLMENT", request.getStringExtra("INSTALLMENT"));
        answer.putExtra("RESULT_CODE", "0000");
        answer.putExtra("RESULT_MSG", "정상승인");
        String orgNo = request.getStringExtra("APPROVAL_NUM");
        answer.putExtra("APPROVAL_NUM", orgNo != null ? orgNo : String.valueOf(APPROVALS.incrementAndGet()));
        answer.putExtra("APPROVAL_DATE", new java.text.SimpleDateFormat("yyMMddHHmmss").format(new java.util.Date()));
        answer.putExtra("CARD_NUM", "949094**********");
        answer.putExtra("CARD_NAME", "DEMO CARD");
        return answer;
    }

    /** Sends the request the provider started to the agent and hands its answer back as DefaultActivity does. */
    private void agentAnswers() {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull("the provider starts the agent app", started);
        assertEquals(10003, started.requestCode);
        assertEquals("kr.co.kicc.easycarda", started.intent.getComponent().getPackageName());
        VANHelper.getInstance().onActivityResult(10003, Activity.RESULT_OK, kiccAgentAnswer(started.intent));
    }

    @Test
    public void cardApprovedThenVoidedThroughProvider() {
        CreditCardRequest approve = new CreditCardRequest();
        approve.setPaymentAmount(15000);
        approve.setVatAmount(1364);
        AtomicReference<CreditCardResponse> approved = new AtomicReference<>();
        VANHelper.getInstance().approvalCreditCard(approve, r -> { approved.set(r); return kotlin.Unit.INSTANCE; });
        agentAnswers();

        assertEquals(0, approved.get().getResultCode());
        assertEquals(Integer.valueOf(15000), approved.get().getPaymentAmount());
        assertTrue(approved.get().getAuthNumber().length() > 0);

        CreditCardRequest cancel = new CreditCardRequest();
        cancel.setPaymentAmount(15000);
        cancel.setAuthNumber(approved.get().getAuthNumber());
        cancel.setAuthDate(approved.get().getAuthDate());
        AtomicReference<CreditCardResponse> voided = new AtomicReference<>();
        VANHelper.getInstance().cancelCreditCard(cancel, r -> { voided.set(r); return kotlin.Unit.INSTANCE; });
        agentAnswers();

        assertEquals(0, voided.get().getResultCode());
        assertEquals(approved.get().getAuthNumber(), voided.get().getAuthNumber());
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

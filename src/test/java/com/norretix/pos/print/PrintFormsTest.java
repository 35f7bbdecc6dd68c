/*
 * Checks the print forms that PrintFormXmlParser builds, then two outputs of PrinterUtil. The
 * first test parses once and requires every name in the screen list to be a key of the resulting
 * map. It then walks the top-level nodes of every parsed form, requiring a name and text on each
 * DataNode and every listed payment section on each PaymentNode. Finally it pins the exact text of
 * a few rows, found through the row and childNames helpers. The two PrinterUtil tests check
 * card-number masking and that the day-close slip prints each passed figure.
 */
package com.norretix.pos.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norretix.pos.business.OperationBL;
import com.norretix.pos.device.printer.thermal.PrinterUtil;
import com.norretix.pos.print.xml.PrintFormXmlParser;
import com.norretix.pos.print.xml.node.DataNode;
import com.norretix.pos.print.xml.node.IDataNode;
import com.norretix.pos.print.xml.node.PaymentNode;
import com.norretix.pos.print.xml.node.PrintFormatNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The print forms as PrintManager loads them (PrintFormXmlParser on assets/printForms/ReceiptFormat.xml). PrintManager
 * prints nothing for a form name it doesn't find, and stops a receipt when its payment block lacks the section of the
 * payment being printed, so every form the screens ask for must be there, and each payment block complete.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintFormsTest {
    /**
     * Names are matched with containsKey, so case matters: "Kitchen" and "kitchen" would be
     * different forms.
     */
    private static final String[] FORMS_THE_SCREENS_ASK_FOR = {
            "eachtender_customer", "eachtender_merchant", "finaltender_customer", "finaltender_void",
            "finaltender_void_merchant", "eachtender_void", "eachtender_void_merchant", "refund", "refund_merchant",
            "Kitchen", "Kitchen_void", "VoidKitchen", "OrderCheck", "Fire", "Wait", "tableAction", "CashierOut",
            "MiddleCashierOut", "SettlementInfo", "tipadjustment_customer", "salesbydate", "salesbymonth",
            "saledeliverydate", "SalesTotalByCategoryName", "SalesTotalByItemName"};

    /**
     * Keys of PaymentNode.getPaymentTypeMap(). Each one must map to a non-null value in every
     * PaymentNode of every parsed form, not only in the forms listed above.
     */
    private static final String[] PAYMENT_SECTIONS = {
            "cash", "credit", "offline", "debit", "check", "flexgift", "flexpoint", "houseaccount", "packagecoupon",
            "userpayment1", "userpayment2", "userpayment3", "easypay_alipay", "easypay_kakaopay", "easypay_naverpay",
            "easypay_payco", "easypay_wechatpay", "easypay_zeropay", "easypay_etc", "partialpayment",
            "remainingbalance", "paidfull"};

    @Test
    public void everyFormTheScreensAskForParses_withCompletePaymentBlocksAndItemRows() {
        // The Robolectric application serves as the Context. A null map is reported here as a
        // parse failure rather than as a NullPointerException further on.
        Map<String, PrintFormatNode> forms = new PrintFormXmlParser().getXmlFormat(RuntimeEnvironment.getApplication());
        assertNotNull("ReceiptFormat.xml did not parse", forms);

        // All missing names are collected before the assertion, so one failing run reports every
        // absent form at once.
        List<String> missing = new ArrayList<>();
        for (String name : FORMS_THE_SCREENS_ASK_FOR) {
            if (!forms.containsKey(name)) missing.add(name);
        }
        assertTrue("forms missing: " + missing, missing.isEmpty());

        // Covers every parsed form, including forms not in the screen list. Only the nodes
        // returned by getDataList are visited; children nested under a row, such as modifierlist,
        // are not.
        for (PrintFormatNode form : forms.values()) {
            for (IDataNode node : form.getDataList()) {
                if (node instanceof DataNode) {
                    // PrintManager switches on the name and looks for "@logo" in the text of every row
                    assertNotNull(form.getName() + ": a row without a name", ((DataNode) node).getName());
                    assertNotNull(form.getName() + ": a row without a textvalue", ((DataNode) node).getTextvalue());
                }
                if (node instanceof PaymentNode) {
                    for (String section : PAYMENT_SECTIONS) {
                        assertNotNull(form.getName() + ": payment section " + section,
                                ((PaymentNode) node).getPaymentTypeMap().get(section));
                    }
                }
            }
        }

        // row fails with an AssertionError naming the form when it has no such row. A missing
        // Kitchen form would already have failed the name check above, so forms.get is non-null
        // here.
        DataNode kitchenItems = row(forms.get("Kitchen"), "itemlist");
        // The Kitchen item row is compared as exact text, and its modifier and memo rows must be
        // nested as its children.
        assertEquals("{@qty:-4}{  }{@itemname}", kitchenItems.getTextvalue());
        assertTrue(childNames(kitchenItems).contains("modifierlist"));
        assertTrue(childNames(kitchenItems).contains("kitchenmemo"));
        assertEquals("{@itemname:24}{@qty:-4}{@itemprice:-14}", row(forms.get("finaltender_customer"), "itemlist").getTextvalue());
        assertEquals("{@companyname}", row(forms.get("eachtender_customer"), "companyname").getTextvalue());
    }

    /** PrinterUtil's receipts print a card number over 16 characters (here with separators) masked as a 16-digit one. */
    @Test
    public void printerUtilMasksACardNumberWithSeparators() {
        // Worked example: the 19-character input comes back 19 characters long, keeping the first
        // 8 characters ("1234-567") and the last 4 ("3456") with 7 asterisks between them.
        assertEquals("1234-567*******3456", new PrinterUtil().hideStrPersonalInfo("1234-5678-9012-3456"));
    }

    /** PrinterUtil's day-close slip prints each passed figure on its own row. */
    @Test
    public void printerUtilDayCloseRowsPrintTheirOwnFigures() {
        // Creates the OperationBL instance with the application before the slip is built; the
        // returned instance is not used.
        OperationBL.getInstance(RuntimeEnvironment.getApplication());
        // EscPosText.text turns the slip into plain text so its rows can be matched with regular
        // expressions.
        String text = EscPosText.text(new PrinterUtil().MakeDayClosetMsg("Demo", "20240101", "20240101", "0001",
                11000, 0, 1000, 9091, 500, 10000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        // (?s) lets .* run across line breaks, so each label can sit anywhere on the slip. The
        // exact figure must follow it after whitespace and end with a newline. 500, 1000, 10000
        // and 9091 are each passed only once, so a row printing a neighbouring argument fails.
        assertTrue(text, text.matches("(?s).*서비스매출 :\\s+500\n.*"));
        assertTrue(text, text.matches("(?s).*할 인 총 액 :\\s+1000\n.*"));
        assertTrue(text, text.matches("(?s).*순 매 출 액 :\\s+10000\n.*"));
        assertTrue(text, text.matches("(?s).*공 급 가 액 :\\s+9091\n.*"));
    }

    /**
     * Linear search of the form's top-level rows that returns the first DataNode with that name.
     */
    private static DataNode row(PrintFormatNode form, String name) {
        for (IDataNode node : form.getDataList()) {
            if (node instanceof DataNode && name.equals(((DataNode) node).getName())) return (DataNode) node;
        }
        throw new AssertionError(form.getName() + " has no row " + name);
    }

    /**
     * Casts every child to DataNode, so a child of any other IDataNode type throws
     * ClassCastException.
     */
    private static List<String> childNames(DataNode node) {
        List<String> names = new ArrayList<>();
        for (IDataNode child : node.getChildDataNodeList()) names.add(((DataNode) child).getName());
        return names;
    }
}

/*
 * Prints receipts, kitchen tickets and reports by filling form templates parsed from XML with
 * values from a per-job bind map and sending the laid-out text to a shared printer helper.
 * loadXmlFormatData parses the forms once into xmlFormatMap, and executePrintReal then looks up a
 * form by name, selects a printer role, stores the bind map in the bindData field and walks the
 * form's nodes. Each node goes to a handler that builds per-row token maps from lists, payments or
 * loop data. Each handler passes those maps to addRowData, which resolves tokens through
 * bindTextValue, fits them to the row width in EUC-KR byte columns and queues the line. bindData
 * and prevRowStr are instance state that every job replaces or carries forward, and a job ends
 * with a feed, print, cut and release.
 */
package com.norretix.pos.print;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.ItemBL;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.Item;
import com.norretix.pos.dao.ItemPrinter;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderACDetail;
import com.norretix.pos.dao.OrderFlexgift;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.dao.OrderItemCommission;
import com.norretix.pos.dao.OrderKitchenmemo;
import com.norretix.pos.dao.OrderModifier;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.device.printer.FontStyle;
import com.norretix.pos.device.printer.PrinterHelper;
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.models.report.CardUnitRow;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.models.report.CashierOutReportByCashiersInfo;
import com.norretix.pos.print.xml.PrintFormXmlParser;
import com.norretix.pos.print.xml.node.DataNode;
import com.norretix.pos.print.xml.node.IDataNode;
import com.norretix.pos.print.xml.node.LoopNode;
import com.norretix.pos.print.xml.node.PaymentNode;
import com.norretix.pos.print.xml.node.PrintFormatNode;
import com.norretix.pos.service.PrintPollingService;
import com.norretix.pos.timecard.RowItem;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.weight.WeightInfo;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.SystemService;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

@EBean
public class PrintManager {

    private static final String DELIMITER = "[\\}{\\{\\}]";
    /**
     * Row width in EUC-KR byte columns, not Java chars; addRowData halves it for "horizontal" or
     * "double" sized rows, giving 21. It is a mutable static, so a change affects every instance
     * from then on.
     */
    public static int MAX_CHARACTOR_PER_ROW = 42;
    /**
     * The form names double as keys into xmlFormatMap and as routing values: the two kitchen names
     * select the kitchen printer, OrderCheck the order printer, and every other name falls through
     * to the receipt printer in executePrintReal.
     */
    public static final String PRINT_FORMAT_KITCHEN = "Kitchen";
    public static final String PRINT_FORMAT_KITCHEN_VOID = "Kitchen_void";
    public static final String PRINT_FORMAT_ORDER_CHECK = "OrderCheck";
    public static final String PRINT_FORMAT_CASHIER_OUT = "CashierOut";
    public static final String PRINT_FORMAT_CASHIER_IN = "CashierIn";
    public static final String PRINT_FORMAT_PAY_IN_OUT = "PayInOut";
    public static final String PRINT_FORMAT_TIME_CARD = "TimeCard";
    public static final String PRINT_FORMAT_REFUND_MERCHANT = "refund_merchant";
    public static final String PRINT_FORMAT_REFUND = "refund";
    public static final String PRINT_FORMAT_FIRE = "Fire";
    public static final String PRINT_FORMAT_WAIT = "Wait";
    public static final String PRINT_FORMAT_AGREEMENT = "agreement";
    public static final String PRINT_FORMAT_FINAL_TENDER_VOID = "finaltender_void";
    public static final String PRINT_FORMAT_FINAL_TENDER_VOID_MERCHANT = "finaltender_void_merchant";
    public static final String PRINT_FORMAT_EACH_TENDER_CUSTOMER = "eachtender_customer";
    public static final String PRINT_FORMAT_EACH_TENDER_MERCHANT = "eachtender_merchant";
    public static final String PRINT_FORMAT_EACH_TENDER_VOID = "eachtender_void";
    public static final String PRINT_FORMAT_FINAL_TENDER_CUSTOMER = "finaltender_customer";
    public static final String PRINT_FORMAT_TIP_ADJUSTMENT_CUSTOMER = "tipadjustment_customer";
    public static final String PRINT_FORMAT_MIDDLE_CASHIER_OUT = "MiddleCashierOut";
    public static final String PRINT_FORMAT_EACH_TENDER_VOID_MERCHANT = "eachtender_void_merchant";
    public static final String PRINT_FORMAT_SETTLEMENT_INFO = "SettlementInfo";
    public static final String PRINT_FORMAT_TABLE_ACTION = "tableAction";
    public static final String PRINT_FORMAT_SALE_DELIVERY_DATE = "saledeliverydate";
    public static final String PRINT_FORMAT_SALES_BY_MONTH = "salesbymonth";
    public static final String PRINT_FORMAT_SALES_BY_DATE = "salesbydate";
    public static final String PRINT_FORMAT_APPOINTMENT_REPORT = "AppointmentReport";
    public static final String PRINT_FORMAT_EMPLOYEE_SCHEDULE = "EmployeeSchedule";
    public static final String PRINT_FORMAT_SALES_TOTAL_BY_CATEGORY_NAME = "SalesTotalByCategoryName";
    public static final String PRINT_FORMAT_SALES_TOTAL_BY_ITEM_NAME = "SalesTotalByItemName";

    /**
     * Injected preference bean; the shown methods do not read it.
     */
    @Bean
    MyPrefs_ myPrefs;
    @SystemService
    UsbManager usbManager;
    /**
     * Supplies applySumQtyReceipt, which executePrintReal applies to customer-facing tender and
     * refund forms when the sum-quantity receipt option is on.
     */
    @Bean
    PrintDataBind printDataBind;
    /**
     * Application root context; its basBL is used for the sum-quantity option, the merchant-id
     * lookup and the weight-scale settings.
     */
    @RootContext
    DefaultApp defaultApp;
    /**
     * Provides maskingEachDigitString, used to mask expiration dates and account numbers before
     * they reach the bind maps.
     */
    @Bean
    CommonUtil commonUtil;
    /**
     * Default context for the two-argument executePrintReal and the context handed to the XML
     * parser in loadXmlFormatData; it carries no injection annotation.
     */
    Context _context;
    /**
     * Text of the last row sent, kept across addRowData calls and across jobs so that a repeated
     * divider row directly after another divider is dropped.
     */
    private String prevRowStr = "";

    /**
     * Form name to parsed template; stays null until loadXmlFormatData succeeds, and
     * executePrintReal reads it without a null check, so loading must come first.
     */
    private Map<String, PrintFormatNode> xmlFormatMap;
    private Map<String, Object> bindData;

    /**
     * Created once in the constructor and reused only by loadXmlFormatData.
     */
    private final PrintFormXmlParser xmlParser;

    private static final String TAG = "PrintManager";

    /**
     * The injected fields are not yet set when this runs, so only the parser, which needs no
     * injection, is built here.
     */
    public PrintManager() {
        xmlParser = new PrintFormXmlParser();
    }

    /**
     * Convenience overload that queues the job with a null context.
     */
    public void addPrintData(String formName, Map<String, Object> bindData) throws Exception {
        addPrintData(null, formName, bindData);
    }

    /**
     * Does not print; it hands the form name and bind map to PrintPollingService, which is
     * separate from the direct executePrintReal path in this class.
     */
    public void addPrintData(Context context, String formName, Map<String, Object> bindData) throws Exception {
        Log.d(TAG, "addPrintData is called.");
        PrintPollingService.addPrintData(context, formName, bindData);
    }

    /**
     * Uses the _context field, so whatever context that field holds is what the printer helper is
     * initialised with.
     */
    public void executePrintReal(String formName, Map<String, Object> bindData) throws Exception {
        executePrintReal(_context, formName, bindData);
    }

    /**
     * Renders one form synchronously: looks up the template, initialises the printer for the
     * form's role, binds data, dispatches every node of the template in order, then feeds, prints,
     * cuts and releases. Node order in the XML is the print order.
     */
    public void executePrintReal(Context context, String formName, Map<String, Object> bindData) throws Exception {
        Log.d(TAG, "===============================================");
        Log.d(TAG, "<formName = " + formName + ">");
        Log.d(TAG, "===============================================");
        // An unknown form name only logs and returns, before the printer helper is initialised, so
        // nothing is printed and no printer state is touched.
        PrintFormatNode form = xmlFormatMap.get(formName);
        Log.i(TAG, "form = " + form);
        if (form == null) {
            Log.d(TAG, "===============================================");
            Log.e(TAG, "<" + formName + " format don't exist >");
            Log.d(TAG, "===============================================");
            return;
        }

        // The role string passed to init decides which configured printer receives the job; any
        // form not named here, including every report and tender form, goes to the receipt
        // printer.
        switch (formName) {
            case PRINT_FORMAT_KITCHEN:
            case PRINT_FORMAT_KITCHEN_VOID: {
                PrinterHelper.getInstance().init(context, "kitchenPrinter");
                break;
            }
            case PRINT_FORMAT_ORDER_CHECK: {
                PrinterHelper.getInstance().init(context, "orderPrinter");
                break;
            }
            default: {
                PrinterHelper.getInstance().init(context, "receiptPrinter");
                break;
            }
        }

        // A null bind map becomes an empty map so the puts below cannot fail; a non-null map is
        // used as is, so the caller's own map receives "_formName" and "@ReceiptBarcode".
        Map<String, Object> newBindData = bindData == null ? new HashMap<String, Object>() : bindData;
        // "_formName" lets addItemListRowData, which only sees bindData, apply its kitchen and
        // order-check filtering rules.
        newBindData.put("_formName", formName);
        // From here every handler reads the job's data through this field, so it must be assigned
        // before the node loop starts.
        this.bindData = newBindData;

        // Sum-quantity receipts apply only to the five customer tender, refund and tip-adjustment
        // forms and only when the business option is enabled; if the transformation throws, the
        // exception is logged and printing continues with the map as it stood.
        if ((formName.equals(PRINT_FORMAT_EACH_TENDER_CUSTOMER) || formName.equals(PRINT_FORMAT_FINAL_TENDER_CUSTOMER)
                || formName.equals(PRINT_FORMAT_REFUND) || formName.equals(PRINT_FORMAT_REFUND_MERCHANT)
                || formName.equals(PRINT_FORMAT_TIP_ADJUSTMENT_CUSTOMER)) && defaultApp.basBL.getPrintItemSumQtyReceipt()) {
            try {
                newBindData = printDataBind.applySumQtyReceipt(newBindData);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }

        Boolean isLastReceipt = false;
        if (newBindData.containsKey("isLastReceipt")) {
            isLastReceipt = (Boolean) newBindData.get("isLastReceipt");
        }

        // The value is cast to String, so a non-String "@receiptnumber" would throw here rather
        // than later.
        String strBind = (String) this.bindData.get("@receiptnumber");
        boolean isGiftCardIssue = false;
        if (newBindData.containsKey("isGiftCardIssue")) {
            isGiftCardIssue = (Boolean) this.bindData.get("isGiftCardIssue");
        }
        // Gift-card issue jobs never get the receipt barcode; a missing "isGiftCardIssue" key
        // counts as false.
        if (strBind != null && !isGiftCardIssue) {
            // Underscores are stripped for the barcode value, e.g. "0012_0345" becomes "00120345",
            // and it is stored under "@ReceiptBarcode" for the template to bind.
            String receipt = this.bindData.get("@receiptnumber").toString().replace("_", "");
            this.bindData.put("@ReceiptBarcode", receipt);
        }

        // A node can match more than one instanceof test only if its class extends several node
        // types; each matching branch runs in turn, and every branch queues its rows through
        // addRowData.
        for (IDataNode dataNode : form.getDataList()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (dataNode instanceof DataNode) {
                DataNode rowData = (DataNode) dataNode;
                // List-type node names pick a handler that repeats the node once per data element;
                // any other name renders the node once against the job's bind map.
                switch (rowData.getName()) {
                    case "itemlist":
                        // When "summaryReceiptCheck" is true the item list is skipped entirely,
                        // and the default branch below also skips the "itemsection" node for the
                        // same flag.
                        if (newBindData.containsKey("summaryReceiptCheck") && (boolean) newBindData.get("summaryReceiptCheck") == true) {
                            Log.d(TAG, "executePrintReal: 간략 영수증 출력!!!");
                        } else {
                            addItemListRowData(out, rowData);
                        }
                        break;
                    case "unitlist":
                        addUnitListRowData(out, rowData);
                        break;
                    case "cardunitrowlist":
                        addUnitRowList(out, rowData);
                        break;
                    case "cashunitlist":
                        addCashUnitListRowData(out, rowData);
                        break;
                    case "unitrowlist":
                        addUnitRowListRowData(out, rowData);
                        break;
                    case "cashierinunitrowlist":
                        addUnitRowListRowData(out, rowData);
                        break;
                    case "cashierinfolist":
                        addCashierInfoListData(out, rowData);
                        break;
                    case "daylist":
                        addDayListData(out, rowData);
                        break;
                    case "appointmentlist":
                        addAppointmentListData(out, rowData);
                        break;
                    case "deliveryList":
                        addDeliveryListRowData(out, rowData);
                        break;
                    default:
                        // Every non-list node lands here, including plain header and footer rows,
                        // and is bound against bindData because no custom map is passed.
                        if (rowData.getName().equals("itemsection") && newBindData.containsKey("summaryReceiptCheck") && (boolean) newBindData.get("summaryReceiptCheck") == true) {
                            Log.d(TAG, "executePrintReal: 간략 영수증 출력!!!");
                        } else {
                            addRowData(out, rowData, null);
                        }
                        break;
                }
            }
            // Payment rendering is chosen by form-name prefix: tip-adjustment forms read SaleAC
            // records, final, void and refund forms list every tender in full, and all other forms
            // print details for the latest tender only.
            if (dataNode instanceof PaymentNode) {
                PaymentNode rowData = (PaymentNode) dataNode;
                // Prefix matching means any form whose name starts with "tipadjustment", such as
                // "tipadjustment_customer", takes this branch.
                if (formName.startsWith("tipadjustment")) {
                    addTipAdjustRowData(out, rowData);
                } else if (formName.startsWith(PRINT_FORMAT_FINAL_TENDER_CUSTOMER)
                        || formName.startsWith(PRINT_FORMAT_FINAL_TENDER_VOID)
                        || formName.startsWith(PRINT_FORMAT_FINAL_TENDER_VOID_MERCHANT)
                        || formName.startsWith(PRINT_FORMAT_REFUND)
                        || formName.startsWith(PRINT_FORMAT_REFUND_MERCHANT)
                        || formName.startsWith(PRINT_FORMAT_EACH_TENDER_VOID_MERCHANT)
                        || formName.startsWith(PRINT_FORMAT_EACH_TENDER_VOID)) {
                    addFinalPaymentRowData(out, rowData);
                } else {
                    addPaymentRowData(out, rowData);
                }
            }
            // Loop nodes repeat their child rows once per entry of the "looplist" bind value.
            if (dataNode instanceof LoopNode) {
                LoopNode rowData = (LoopNode) dataNode;
                addLoopListRowData(out, rowData);
            }
        }

        // The five line feeds push the last printed line past the cutter before the paper is cut;
        // release frees the helper for the next init call.
        PrinterHelper.getInstance().lineFeed(5);
        PrinterHelper.getInstance().startPrint();
        PrinterHelper.getInstance().cutPaper();
        PrinterHelper.getInstance().release();
    }

    /**
     * daylist 데이터 출력.
     */
    private void addDayListData(ByteArrayOutputStream out, DataNode rowData) throws Exception {
        // A missing list still renders the node once with the job's bind map, so the template's
        // literal text or placeholders appear; otherwise one row is rendered per RowItem with its
        // day, type, in, out and hour values.
        List<RowItem> rowItemData = (List<RowItem>) bindData.get(rowData.getName());
        if (rowItemData == null) {
            addRowData(out, rowData, null);
            return;
        }
        for (RowItem item : rowItemData) {
            Map<String, Object> customBindData = new HashMap<>();
            customBindData.put("@day", item.getDay());
            customBindData.put("@type", item.getType());
            customBindData.put("@in", item.getIn());
            customBindData.put("@out", item.getOut());
            customBindData.put("@hour", item.getHour());
            addRowData(out, rowData, customBindData);
        }
    }

    /**
     * Same pattern as the day list: a missing list renders the node once, otherwise each RowItem
     * becomes one row.
     */
    private void addAppointmentListData(ByteArrayOutputStream out, DataNode rowData) throws Exception {
        List<RowItem> rowItemData = (List<RowItem>) bindData.get(rowData.getName());
        if (rowItemData == null) {
            addRowData(out, rowData, null);
            return;
        }
        for (RowItem item : rowItemData) {
            Map<String, Object> customBindData = new HashMap<>();
            customBindData.put("@day", item.getDay());
            customBindData.put("@customer", item.getCustormer());
            String services = "";
            if (item.getService() != null) {
                // Service text longer than ten characters is cut to its first eleven characters
                // plus "...", so "Haircut and colour" becomes "Haircut and..."; ten or fewer are
                // kept whole and a null service prints as empty.
                if (item.getService().length() > 10) {
                    services = item.getService().substring(0, 11) + "...";
                } else {
                    services = item.getService();
                }
            }
            customBindData.put("@service", services);
            customBindData.put("@totalservice", item.getTotalservice());
            customBindData.put("@servicetime", item.getServiceTime());
            addRowData(out, rowData, customBindData);
        }
    }

    /**
     * One row per delivery entry; the list is read without a null check, so the job must supply it
     * under the node's name.
     */
    private void addDeliveryListRowData(ByteArrayOutputStream out, DataNode rowData) throws Exception {
        List<Map<String, Object>> unitList = (List<Map<String, Object>>) bindData.get(rowData.getName());

        Map<String, Object> customBindData = new HashMap<>();
        // The same map is reused for every row, which works because each pass overwrites all three
        // keys before addRowData.
        int size = unitList.size();
        for (int i = 0; i < size; i++) {
            customBindData.put("@CHECKLINK", MapUtils.getString(unitList.get(i), "CHECKLINK"));
            // Payment code "PY100" gets the first label and every other code the second; the
            // comparison is called on the map value, so each entry needs a "PAYMENT" value.
            if (MapUtils.getString(unitList.get(i), "PAYMENT").equals("PY100"))
                customBindData.put("@PAYMENT", "현금");
            else
                customBindData.put("@PAYMENT", "신용수기");
            // TOTALAMT is stored as text, parsed to double and reformatted without a currency
            // symbol, e.g. "15000" becomes the locale's grouped form of 15000.
            customBindData.put("@TOTALAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(MapUtils.getString(unitList.get(i), "TOTALAMT"))));

            addRowData(out, rowData, customBindData);
        }

    }

    /**
     * 결제 정보(paymentList) 출력.
     */
    private void addPaymentRowData(ByteArrayOutputStream out, PaymentNode rowData) throws Exception {
        // Prints the detail block for the most recent tender only, then optionally one summary row
        // per tender, then a remaining-balance or paid-in-full footer.
        List<OrderAC> orderACList = (List<OrderAC>) bindData.get("orderaclist");
        if (orderACList == null) {
            return;
        }
        // A missing "finalize" flag counts as false, which suppresses the received amount and
        // change rows and the paid-in-full footer.
        Boolean finalize = (Boolean) bindData.get("finalize");
        if (finalize == null) {
            finalize = false;
        }
        // Only the last OrderAC drives the detail section; earlier tenders appear solely in the
        // partial-payment summary further down. An empty list fails here.
        OrderAC lastOrderAC = orderACList.get(orderACList.size() - 1);
        String paymentSection = lastOrderAC.getPaymentSection();
        String appType = lastOrderAC.getAppType();
        // A payment section with no matching case prints no detail block but still falls through
        // to the summary and footer logic.
        switch (paymentSection) {
            case "PY100": {
                Map<String, Object> customBindData = new HashMap<>();
                cashPaymentSection(orderACList, lastOrderAC, customBindData, rowData, finalize);
                break;
            }
            case "PY101": {
                // Card details print only for appType "1" or "3"; creditCardPaymentSection labels
                // appType "3" with its second header text.
                if (appType.equals("1") || appType.equals("3")) {
                    Map<String, Object> customBindData = new HashMap<>();
                    creditCardPaymentSection(lastOrderAC, customBindData, rowData);
                }
                break;
            }
            case "PY115":
            case "PY122":
            case "PY136":
            case "PY150":
            case "PY200":
            case "PY123": {
                if (appType.equals("1") || appType.equals("2")) {
                    Map<String, Object> customBindData = new HashMap<>();
                    easyPayPaymentSection(lastOrderAC, customBindData, rowData);
                }
                break;
            }
            // Balances come from the detail record's Data0 and Data1 strings parsed as doubles, so
            // both must hold numeric text.
            case "PY103": {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("flexgift");
                Map<String, Object> customBindData = new HashMap<>();
                customBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(lastOrderAC.getOrderACDetailInfo().getData0())));
                customBindData.put("@pointbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(lastOrderAC.getOrderACDetailInfo().getData1())));
                String entryMethod = "Key-in";
                if (lastOrderAC.getCardswip() != null && lastOrderAC.getCardswip().equals("S")) {
                    entryMethod = "Swipe";
                } else if (lastOrderAC.getCardswip() != null && lastOrderAC.getCardswip().equals("M")) {
                    entryMethod = "Key-in";
                }
                customBindData.put("@entrymethod", entryMethod);
                String stracNo = "";
                if (lastOrderAC.getIdstr() != null) {
                    // Passes 1 and length minus 4 to maskingEachDigitString, so for a 16-character
                    // number the range runs from index 1 to 12 and leaves the final four
                    // characters outside it.
                    stracNo = commonUtil.maskingEachDigitString(lastOrderAC.getIdstr(), 1, lastOrderAC.getIdstr().length() - 4);
                }
                customBindData.put("@accountno", stracNo);
                customBindData.put("@approvalno", lastOrderAC.getAppNum());
                customBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
                break;
            }
            case "PY105": {
                Map<String, Object> customBindData = new HashMap<>();
                pointSection(lastOrderAC, customBindData, rowData);
                break;
            }
            case "PY104": {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("houseaccount");
                Map<String, Object> customBindData = new HashMap<>();
                customBindData.put("@customercard", "112341242342");
                customBindData.put("@customername", bindData.get("@customername"));
                customBindData.put("@addedpoint", "12.55");
                customBindData.put("@remainingpoint", "100.00");
                customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
                break;
            }
            // The package coupon block needs only the paid amount; the template supplies the rest
            // of the text.
            case "PY113": {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("packagecoupon");
                Map<String, Object> customBindData = new HashMap<>();
                customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
                break;
            }
            // The three user-defined payment cases (PY108, PY109, PY110) differ only in the text
            // id (7135, 7136, 7137), the node list key and the bind token.
            case "PY108": {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("userpayment1");
                Map<String, Object> customBindData = new HashMap<>();
                String userPaymentName;
                // A user-entered label takes priority; if it is empty or null, the built-in
                // translation for the same id is used.
                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7135))) {
                    userPaymentName = LanguageUtil.getInstance().get(7135);
                } else {
                    userPaymentName = LanguageUtil.getInstance().userInputLang.get(7135);
                }
                // indexOf of the last element always equals size minus one unless an earlier
                // element is equal to it, so in practice only the finalize flag decides whether
                // received amount and change are printed; otherwise they are bound to null and
                // hidden by hideValueNull rows.
                if (finalize && orderACList.size() - 1 == orderACList.indexOf(lastOrderAC)) {
                    customBindData.put("@charge", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                    customBindData.put("@userpayment1", "Paid Amount(" + userPaymentName + ")");
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                    customBindData.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((Double) bindData.get("change")));
                } else {
                    customBindData.put("@charge", null);
                    customBindData.put("@userpayment1", "Paid Amount(" + userPaymentName + ")");
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                    customBindData.put("@change", null);
                }
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
                break;
            }
            case "PY109": {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("userpayment2");
                Map<String, Object> customBindData = new HashMap<>();
                String userPaymentName;
                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7136))) {
                    userPaymentName = LanguageUtil.getInstance().get(7136);
                } else {
                    userPaymentName = LanguageUtil.getInstance().userInputLang.get(7136);
                }
                if (finalize && orderACList.size() - 1 == orderACList.indexOf(lastOrderAC)) {
                    customBindData.put("@charge", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                    customBindData.put("@userpayment2", "Paid Amount(" + userPaymentName + ")");
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                    customBindData.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((Double) bindData.get("change")));
                } else {
                    customBindData.put("@charge", null);
                    customBindData.put("@userpayment2", "Paid Amount(" + userPaymentName + ")");
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                    customBindData.put("@change", null);
                }
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
                break;
            }
            case "PY110": {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("userpayment3");
                Map<String, Object> customBindData = new HashMap<>();
                String userPaymentName;
                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7137))) {
                    userPaymentName = LanguageUtil.getInstance().get(7137);
                } else {
                    userPaymentName = LanguageUtil.getInstance().userInputLang.get(7137);
                }
                if (finalize && orderACList.size() - 1 == orderACList.indexOf(lastOrderAC)) {
                    customBindData.put("@charge", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                    customBindData.put("@userpayment3", "Paid Amount(" + userPaymentName + ")");
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                    customBindData.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((Double) bindData.get("change")));
                } else {
                    customBindData.put("@charge", null);
                    customBindData.put("@userpayment3", "Paid Amount(" + userPaymentName + ")");
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                    customBindData.put("@change", null);
                }
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
                break;
            }
            // Debit details print only for appType "1"; the entry method reads getCardswip without
            // a null check.
            case "PY111": {
                if (appType.equals("1")) {
                    List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("debit");
                    Map<String, Object> customBindData = new HashMap<>();
                    String entermethod = "Key-in";
                    if (lastOrderAC.getCardswip().equals("S")) {
                        entermethod = "Swiped";
                    }
                    customBindData.put("@entrymethod", entermethod);
                    customBindData.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                    customBindData.put("@accountno", lastOrderAC.getIdstr());
                    // Expiration dates go through maskingEachDigitString with the arguments 1 and
                    // 10 before being bound as "@expirationdate".
                    customBindData.put("@expirationdate", commonUtil.maskingEachDigitString(lastOrderAC.getExpdate(), 1, 10));
                    customBindData.put("@cardbrand", lastOrderAC.getCardCompanyName());
                    customBindData.put("@approvalno", lastOrderAC.getAppNum());
                    OrderACDetail detail = lastOrderAC.getOrderACDetailInfo();
                    // The reference printed as "@troutdno" is Data1 followed by Data0 as plain
                    // string concatenation, e.g. "12" and "3456" give "123456".
                    customBindData.put("@troutdno", detail.getData1() + detail.getData0());
                    customBindData.put("@authamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                    for (IDataNode idataNode : dataNodeList) {
                        DataNode dataNode = (DataNode) idataNode;
                        addRowData(out, dataNode, customBindData);
                    }
                }
                break;
            }
            case "PY102": {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("check");
                Map<String, Object> customBindData = new HashMap<>();
                customBindData.put("@charge", bindData.get("@charge"));
                customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
                break;
            }
        }
        // Remaining balance is a Double in the bind map; absent means zero, which counts as fully
        // paid for the footer.
        Double remainingBalance = (Double) bindData.get("@remainingbalance");
        if (remainingBalance == null) {
            remainingBalance = 0D;
        }

        // A single tender that settles the bill needs no breakdown, so the summary rows are
        // skipped; with two or more tenders, or any balance left, every tender is listed.
        if (remainingBalance <= 0 && orderACList.size() == 1) {
            //do not print
        } else {
            // Example: cash 5,000 then card 10,000 with finalize true and no balance left prints
            // the card details, a cash summary row, a card summary row and the paid-in-full
            // footer.
            for (int i = 0; i < orderACList.size(); i++) {
                OrderAC orderAC = orderACList.get(i);
                String paymentSection1 = orderAC.getPaymentSection();
                String appType1 = orderAC.getAppType();
                Map<String, Object> customBindData = new HashMap<>();
                // Each summary row only carries the paid amount and, when the section changes, the
                // divider flag; the node name chosen below decides the label.
                customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                // Without a "partialpayment" node list the method returns at once, which also
                // skips the remaining-balance and paid-in-full footers.
                List<IDataNode> partialDataNodeList = rowData.getPaymentTypeMap().get("partialpayment");
                if (partialDataNodeList == null) {
                    return;
                }
                // lastOrderAC still holds the final tender on the first pass, so the first row
                // gets a divider only when its section differs from the final tender's; later rows
                // compare with the row before them.
                if (lastOrderAC == null || !paymentSection1.equalsIgnoreCase(lastOrderAC.getPaymentSection())) {
                    customBindData.put("@showdivideline", "showdivide");
                }
                // Updating lastOrderAC before the switch is what makes the next iteration's
                // divider test compare neighbouring tenders.
                lastOrderAC = orderAC;
                switch (paymentSection1) {
                    case "PY100": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("cash")) {
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                    case "PY101": {
                        if (appType1.equals("1")) {
                            for (IDataNode idataNode : partialDataNodeList) {
                                DataNode dataNode = (DataNode) idataNode;
                                if (dataNode.getName().equals("card")) {
                                    addRowData(out, dataNode, customBindData);
                                    break;
                                }
                            }
                        }
                        if (appType1.equals("3")) {
                            for (IDataNode idataNode : partialDataNodeList) {
                                DataNode dataNode = (DataNode) idataNode;
                                if (dataNode.getName().equals("offlinecc")) {
                                    addRowData(out, dataNode, customBindData);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    case "PY111": {
                        if (appType1.equals("1")) {
                            for (IDataNode idataNode : partialDataNodeList) {
                                DataNode dataNode = (DataNode) idataNode;
                                if (dataNode.getName().equals("debit")) {
                                    addRowData(out, dataNode, customBindData);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    case "PY102": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("check")) {
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                    case "PY103": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("gift")) {
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                    case "PY105": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("point")) {
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                    case "PY104": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("house")) {
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                    case "PY113": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("packagecoupon")) {
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                    case "PY108": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("userpayment1")) {
                                String userPaymentName;
                                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7135))) {
                                    userPaymentName = LanguageUtil.getInstance().get(7135);
                                } else {
                                    userPaymentName = LanguageUtil.getInstance().userInputLang.get(7135);
                                }
                                customBindData.put("@userpayment1", "Paid Amount(" + userPaymentName + ")");
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                    case "PY109": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("userpayment2")) {
                                String userPaymentName;
                                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7136))) {
                                    userPaymentName = LanguageUtil.getInstance().get(7136);
                                } else {
                                    userPaymentName = LanguageUtil.getInstance().userInputLang.get(7136);
                                }
                                customBindData.put("@userpayment2", "Paid Amount(" + userPaymentName + ")");
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                    case "PY110": {
                        for (IDataNode idataNode : partialDataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            if (dataNode.getName().equals("userpayment3")) {
                                String userPaymentName;
                                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7137))) {
                                    userPaymentName = LanguageUtil.getInstance().get(7137);
                                } else {
                                    userPaymentName = LanguageUtil.getInstance().userInputLang.get(7137);
                                }
                                customBindData.put("@userpayment3", "Paid Amount(" + userPaymentName + ")");
                                addRowData(out, dataNode, customBindData);
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        // The balance is formatted even when zero so either footer can show it.
        Map<String, Object> customBindData = new HashMap<>();
        customBindData.put("@remainingbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(remainingBalance));
        // A positive balance prints the remaining-balance rows; otherwise the paid-in-full rows
        // print only for finalized jobs with more than one tender, matching the summary condition
        // above.
        if (remainingBalance > 0) {
            List<IDataNode> remainingBalanceDataNodeList = rowData.getPaymentTypeMap().get("remainingbalance");
            if (remainingBalanceDataNodeList == null) {
                return;
            }
            for (IDataNode idataNode : remainingBalanceDataNodeList) {
                DataNode dataNode = (DataNode) idataNode;
                addRowData(out, dataNode, customBindData);
            }
        } else if (finalize && orderACList.size() > 1) {
            List<IDataNode> paidfullDataNodeList = rowData.getPaymentTypeMap().get("paidfull");
            if (paidfullDataNodeList == null) {
                return;
            }
            for (IDataNode idataNode : paidfullDataNodeList) {
                DataNode dataNode = (DataNode) idataNode;
                addRowData(out, dataNode, customBindData);
            }
        }
    }

    /**
     * 최종 결제 정보(paymentList) 출력.
     */
    private void addFinalPaymentRowData(ByteArrayOutputStream out, PaymentNode rowData) throws Exception {
        // Unlike addPaymentRowData, this prints a full detail block for every tender in order,
        // which suits final receipts, voids and refunds that must show each payment.
        List<OrderAC> orderACList = (List<OrderAC>) bindData.get("orderaclist");
        if (orderACList == null) {
            return;
        }
        Boolean finalize = (Boolean) bindData.get("finalize");
        if (finalize == null) {
            finalize = false;
        }
        // Starts as null so the first tender always gets "@showdivideline"; after that a divider
        // appears only where the payment section changes between neighbours.
        OrderAC lastOrderAC = null;
        for (OrderAC orderAC : orderACList) {
            String paymentSection = orderAC.getPaymentSection();
            String appType = orderAC.getAppType();
            Map<String, Object> customBindData = new HashMap<>();
            if (lastOrderAC == null || !paymentSection.equalsIgnoreCase(lastOrderAC.getPaymentSection())) {
                customBindData.put("@showdivideline", "showdivide");
            }
            // Assigned before the switch so the section helpers, which take lastOrderAC, act on
            // the current tender.
            lastOrderAC = orderAC;
            Log.d(TAG, "addFinalPaymentRowData: paymentSection = " + paymentSection);
            Log.d(TAG, "addFinalPaymentRowData: appType = " + appType);
            // As in addPaymentRowData, unrecognised sections print nothing for that tender; here
            // card PY101 also accepts appType "2".
            switch (paymentSection) {
                case "PY100": {
                    //현금결제일경우
                    cashPaymentSection(orderACList, lastOrderAC, customBindData, rowData, finalize);
                    break;
                }
                case "PY101": {
                    if (appType.equals("1") || appType.equals("2") || appType.equals("3")) {
                        creditCardPaymentSection(lastOrderAC, customBindData, rowData);
                    }
                    break;
                }
                case "PY115":
                case "PY122":
                case "PY136":
                case "PY150":
                case "PY200":
                case "PY123": {
                    if (appType.equals("1") || appType.equals("2")) {
                        easyPayPaymentSection(lastOrderAC, customBindData, rowData);
                    }
                    break;
                }
                case "PY111": {
                    if (appType.equals("1")) {
                        List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("debit");
                        String entermethod = "Key-in";
                        if (orderAC.getCardswip().equals("S")) {
                            entermethod = "Swiped";
                        }
                        customBindData.put("@entrymethod", entermethod);
                        customBindData.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                        customBindData.put("@accountno", orderAC.getIdstr());
                        customBindData.put("@expirationdate", commonUtil.maskingEachDigitString(orderAC.getExpdate(), 1, 10));
                        customBindData.put("@cardbrand", orderAC.getCardCompanyName());
                        customBindData.put("@approvalno", orderAC.getAppNum());
                        // The debit and gift branches here read getOrderACDetailINonDB, while the
                        // shared section helpers read getOrderACDetailInfo.
                        OrderACDetail detail = orderAC.getOrderACDetailINonDB();
                        customBindData.put("@troutdno", detail.getData1() + detail.getData0());
                        customBindData.put("@authamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                        for (IDataNode idataNode : dataNodeList) {
                            DataNode dataNode = (DataNode) idataNode;
                            addRowData(out, dataNode, customBindData);
                        }
                    }
                    break;
                }
                case "PY102": {
                    List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("check");
                    customBindData.put("@charge", bindData.get("@charge"));
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                    for (IDataNode idataNode : dataNodeList) {
                        DataNode dataNode = (DataNode) idataNode;
                        addRowData(out, dataNode, customBindData);
                    }
                    break;
                }
                case "PY103": {
                    List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("flexgift");
                    OrderACDetail detail = orderAC.getOrderACDetailINonDB();
                    customBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(detail.getData0())));
                    customBindData.put("@pointbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(detail.getData1())));
                    String entryMethod = "Key-in";
                    if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("S")) {
                        entryMethod = "Swipe";
                    } else if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("M")) {
                        entryMethod = "Key-in";
                    }
                    customBindData.put("@entrymethod", entryMethod);
                    String stracNo = "";
                    if (orderAC.getIdstr() != null) {
                        stracNo = commonUtil.maskingEachDigitString(orderAC.getIdstr(), 1, orderAC.getIdstr().length() - 4);
                    }
                    customBindData.put("@accountno", stracNo);
                    customBindData.put("@approvalno", orderAC.getAppNum());
                    customBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                    for (IDataNode idataNode : dataNodeList) {
                        DataNode dataNode = (DataNode) idataNode;
                        addRowData(out, dataNode, customBindData);
                    }
                    break;
                }
                case "PY105": {
                    pointSection(lastOrderAC, customBindData, rowData);
                    break;
                }
                case "PY104": {
                    List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("houseaccount");
                    customBindData.put("@customercard", "112341242342");
                    customBindData.put("@customername", bindData.get("@customername"));
                    customBindData.put("@addedpoint", "12.55");
                    customBindData.put("@remainingpoint", "100.00");
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                    for (IDataNode idataNode : dataNodeList) {
                        DataNode dataNode = (DataNode) idataNode;
                        addRowData(out, dataNode, customBindData);
                    }
                    break;
                }
                case "PY113": {
                    List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("packagecoupon");
                    customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                    for (IDataNode idataNode : dataNodeList) {
                        DataNode dataNode = (DataNode) idataNode;
                        addRowData(out, dataNode, customBindData);
                    }
                    break;
                }
            }
        }
        // Unlike the per-tender method, a zero or missing balance always prints the paid-in-full
        // rows, whatever the finalize flag or tender count.
        Double remainingBalance = (Double) bindData.get("@remainingbalance");
        if (remainingBalance == null) {
            remainingBalance = 0D;
        }
        Map<String, Object> customBindData = new HashMap<>();
        customBindData.put("@remainingbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(remainingBalance));
        if (remainingBalance > 0) {
            List<IDataNode> remainingBalanceDataNodeList = rowData.getPaymentTypeMap().get("remainingbalance");
            if (remainingBalanceDataNodeList == null) {
                return;
            }
            for (IDataNode idataNode : remainingBalanceDataNodeList) {
                DataNode dataNode = (DataNode) idataNode;
                addRowData(out, dataNode, customBindData);
            }
        } else {
            List<IDataNode> paidfullDataNodeList = rowData.getPaymentTypeMap().get("paidfull");
            // A parse failure is logged and swallowed, leaving the map null so a later call
            // retries the parse.
            if (paidfullDataNodeList == null) {
                return;
            }
            for (IDataNode idataNode : paidfullDataNodeList) {
                DataNode dataNode = (DataNode) idataNode;
                addRowData(out, dataNode, customBindData);
            }
        }
    }

    /**
     * Fills the cash tender's bind map and prints the "cash" node list; addRowData builds each row
     * in its own buffer, so no stream is passed.
     */
    private void cashPaymentSection(List<OrderAC> orderACList, OrderAC lastOrderAC, Map<String, Object> customBindData, PaymentNode rowData, Boolean finalize) {
        // Received amount and change come from the job-level "receivedPayAmt" and "change" values
        // and are shown only on the final tender of a finalized job; other tenders get nulls so
        // those rows hide.
        if (finalize && orderACList.size() - 1 == orderACList.indexOf(lastOrderAC)) {
            customBindData.put("@charge", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
            customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
            customBindData.put("@change", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol((Double) bindData.get("change")));
        } else {
            customBindData.put("@charge", null);
            customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
            customBindData.put("@change", null);
        }

        // Tenders whose appType is not "3" also carry total, approval time, approval number and,
        // when Data2 is non-empty, an account number for the receipt rows that show them.
        if (!lastOrderAC.getAppType().equals("3")) {
            Log.d(TAG, "addFinalPaymentRowData: 현금영수증 내용 추가");
            customBindData.put("@total", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
            customBindData.put("@paymenttime", lastOrderAC.getAppDate());   //승인일시
            customBindData.put("@authnum", lastOrderAC.getAppNum());  //승인넘버
            // Data2 is read with isEmpty, so the detail record and its Data2 must be non-null for
            // cash tenders of this kind.
            if (!lastOrderAC.getOrderACDetailInfo().getData2().isEmpty()) {
                customBindData.put("@accountno", lastOrderAC.getOrderACDetailInfo().getData2());
            }

        }


        // There is no null check on the list, so the form must define a "cash" payment type when
        // cash tenders are printed.
        List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("cash");
        for (IDataNode idataNode : dataNodeList) {
            // Each row is wrapped separately so one failing row is logged and the remaining rows
            // of the section still print.
            try {
                DataNode dataNode = (DataNode) idataNode;
                addRowData(null, dataNode, customBindData);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }

    /**
     * Fills and prints the "credit" node list for a card tender, used by both payment methods.
     */
    private void creditCardPaymentSection(OrderAC lastOrderAC, Map<String, Object> customBindData, PaymentNode rowData) {

        String entermethod;
        entermethod = "Key-in";
        // Any swipe flag other than "S" keeps "Key-in"; the flag must be non-null.
        entermethod = (lastOrderAC.getCardswip().equals("S")) ? "Swiped" : entermethod;
        customBindData.put("@entrymethod", entermethod);
        // Merchant id is Data7 of the business-code record "CF"/"116".
        customBindData.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());

        // Account, approval number and approval date are only bound when non-empty, so rows that
        // hide on these keys disappear instead of printing blanks.
        if (!lastOrderAC.getIdstr().isEmpty()) {
            customBindData.put("@accountno", lastOrderAC.getIdstr());
        }

        if (!lastOrderAC.getAppNum().isEmpty()) {
            customBindData.put("@approvalno", lastOrderAC.getAppNum());
        }

        if (!lastOrderAC.getAppDate().isEmpty()) {
            customBindData.put("@approvaldate", lastOrderAC.getAppDate());
        }

        // Installment months are bound only when positive, so a zero or null value hides the
        // installment row.
        if (lastOrderAC.getInmm() != null && lastOrderAC.getInmm() > 0) {
            customBindData.put("@inmm_date", lastOrderAC.getInmm().toString());
        }

        customBindData.put("@expirationdate", commonUtil.maskingEachDigitString(lastOrderAC.getExpdate(), 1, 10));
        customBindData.put("@cardname", lastOrderAC.getCardCompanyName());

        OrderACDetail detail = lastOrderAC.getOrderACDetailInfo();
        // Same Data1 plus Data0 concatenation as the debit block, e.g. "AB" and "123" give
        // "AB123".
        customBindData.put("@troutdno", detail.getData1() + detail.getData0());
        customBindData.put("@authamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));
        // The default header text is replaced by the second header when appType is "3", which also
        // sets "@cardofflineN" so the row tied to that key appears only then.
        customBindData.put("@cardOffline", "** 신용카드 승인내역 **");
        if (lastOrderAC.getAppType().equals("3")) {
            customBindData.put("@cardOffline", "** 수기신용카드결제 **");
            customBindData.put("@cardofflineN", "수동");
        }
        List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("credit");
        for (IDataNode idataNode : dataNodeList) {
            try {
                DataNode dataNode = (DataNode) idataNode;
                addRowData(null, dataNode, customBindData);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }

    /**
     * Fills common fields for a mobile or easy-pay tender, then picks a section-specific node
     * list; a form without that list prints nothing for the tender.
     */
    private void easyPayPaymentSection(OrderAC lastOrderAC, Map<String, Object> customBindData, PaymentNode rowData) {

        if (!lastOrderAC.getAppDate().isEmpty()) {
            customBindData.put("@approvaldate", lastOrderAC.getAppDate());
        }

        if (!lastOrderAC.getAppNum().isEmpty()) {
            customBindData.put("@approvalno", lastOrderAC.getAppNum());
        }

        customBindData.put("@authamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));

        if (!lastOrderAC.getIdstr().isEmpty()) {
            customBindData.put("@accountno", lastOrderAC.getIdstr());
        }
        customBindData.put("@cardname", lastOrderAC.getCardCompanyName());
        String entryMethod = "Key-in";
        if (lastOrderAC.getCardswip() != null && lastOrderAC.getCardswip().equals("S")) {
            entryMethod = "Swipe";
        } else if (lastOrderAC.getCardswip() != null && lastOrderAC.getCardswip().equals("M")) {
            entryMethod = "Key-in";
        }
        customBindData.put("@entrymethod", entryMethod);
        if (lastOrderAC.getInmm() != null && lastOrderAC.getInmm() > 0) {
            customBindData.put("@inmm_date", lastOrderAC.getInmm().toString());
        }

        // These keys are preset to empty strings so rows with hideValueNull on them are dropped
        // unless a branch below fills them, as PY122 does for "@customerinfo".
        customBindData.put("@barcodeno", "");
        customBindData.put("@transno", "");
        customBindData.put("@cardbrandno", lastOrderAC.getCardCompanyNo());
        customBindData.put("@customerinfo", "");
        customBindData.put("@message", "");

        List<IDataNode> dataNodeList;
        Log.d(TAG, "easyPayPaymentSection: lastOrderAC.getPaymentSection() = " + lastOrderAC.getPaymentSection());
        // PY136, PY123 and the default branch bind a transaction number from Data0 when present;
        // PY115, which reaches here from the callers, falls to the default branch.
        switch (lastOrderAC.getPaymentSection()) {
            case "PY136": {
                if (lastOrderAC.getOrderACDetailInfo().getData0() != null && !lastOrderAC.getOrderACDetailInfo().getData0().isEmpty()) {
                    customBindData.put("@transuniquemumber", lastOrderAC.getOrderACDetailInfo().getData0());
                }
                dataNodeList = rowData.getPaymentTypeMap().get("easypay_kakaopay");
                break;
            }
            case "PY122": {
                customBindData.put("@customerinfo", lastOrderAC.getOrderACDetailInfo().getData3());
                dataNodeList = rowData.getPaymentTypeMap().get("easypay_wechatpay");
                break;
            }
            case "PY150": {
                dataNodeList = rowData.getPaymentTypeMap().get("easypay_zeropay");
                break;
            }
            case "PY200": {
                dataNodeList = rowData.getPaymentTypeMap().get("easypay_alipay");
                break;
            }
            case "PY123": {
                if (lastOrderAC.getOrderACDetailInfo().getData0() != null && !lastOrderAC.getOrderACDetailInfo().getData0().isEmpty()) {
                    customBindData.put("@transuniquemumber", lastOrderAC.getOrderACDetailInfo().getData0());
                }
                dataNodeList = rowData.getPaymentTypeMap().get("easypay_payco");
                break;
            }
            default: {
                if (lastOrderAC.getOrderACDetailInfo().getData0() != null && !lastOrderAC.getOrderACDetailInfo().getData0().isEmpty()) {
                    customBindData.put("@transuniquemumber", lastOrderAC.getOrderACDetailInfo().getData0());
                }

                // In the default branch, a Data16 value of "FL352" selects one node list and
                // anything else the generic "easypay_etc" list; Data16 must be non-null.
                if (lastOrderAC.getOrderACDetailInfo().getData16().equals("FL352")) {
                    dataNodeList = rowData.getPaymentTypeMap().get("easypay_naverpay");
                } else {
                    Log.d(TAG, "easyPayPaymentSection: easypay_etc");
                    dataNodeList = rowData.getPaymentTypeMap().get("easypay_etc");
                }
                break;
            }
        }
        // Unlike the other helpers, a missing node list is tolerated here and simply prints
        // nothing.
        if (dataNodeList != null) {
            for (IDataNode idataNode : dataNodeList) {
                try {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(null, dataNode, customBindData);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }
    }

    /**
     * Fills and prints the "flexpoint" node list for a point tender; balances are bound only when
     * a detail record exists.
     */
    private void pointSection(OrderAC lastOrderAC, Map<String, Object> customBindData, PaymentNode rowData) {
        if (lastOrderAC.getOrderACDetailInfo() != null) {
            customBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(lastOrderAC.getOrderACDetailInfo().getData0())));
            customBindData.put("@pointbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(lastOrderAC.getOrderACDetailInfo().getData1())));
        }

        String entryMethod = "Key-in";

        if (lastOrderAC.getCardswip() != null && lastOrderAC.getCardswip().equals("S")) {
            entryMethod = "Swipe";
        } else if (lastOrderAC.getCardswip() != null && lastOrderAC.getCardswip().equals("M")) {
            entryMethod = "Key-in";
        }

        customBindData.put("@entrymethod", entryMethod);
        String stracNo = "";

        // The account number keeps everything between its first and last characters and wraps it
        // in asterisks, e.g. "1234567" becomes "*23456*".
        if (lastOrderAC.getIdstr() != null) {
            stracNo = "*" + lastOrderAC.getIdstr().substring(1, lastOrderAC.getIdstr().length()-1) + "*";
        }

        customBindData.put("@accountno", stracNo);
        customBindData.put("@approvalno", lastOrderAC.getAppNum());
        customBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(lastOrderAC.getPayamt()));

        // The form must define a "flexpoint" payment type, since the list is iterated without a
        // null check.
        List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("flexpoint");

        for (IDataNode idataNode : dataNodeList) {
            try {
                DataNode dataNode = (DataNode) idataNode;
                addRowData(null, dataNode, customBindData);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }

    /**
     * Tip-adjustment receipts read SaleAC records from "saleACList" and show each tender's paid
     * amount with its tip added.
     */
    private void addTipAdjustRowData(ByteArrayOutputStream out, PaymentNode rowData) throws Exception {
        List<SaleAC> orderACList = (List<SaleAC>) bindData.get("saleACList");
        if (orderACList == null) {
            return;
        }

        for (SaleAC saleAC : orderACList) {
            String paymentSection = saleAC.getPaymentSection();
            String appType = saleAC.getAppType();
            // Section and app type are read before refresh, while payamt, tip and detail are read
            // after it.
            saleAC.refresh();
            if (paymentSection.equals("PY100")) {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("cash");
                Map<String, Object> customBindData = new HashMap<>();
                SaleTip saleTip = saleAC.getSaleTip();
                // Paid amount plus tip through MonetaryCalculator, a null tip counting as zero,
                // e.g. 20.00 plus a 3.00 tip gives 23.00.
                Double padamount = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0 : saleTip.getPayamt()).getValue();
                customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(padamount));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
            } else if (paymentSection.equals("PY101") && appType.equals("1")) {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("credit");
                Map<String, Object> customBindData = new HashMap<>();
                String entermethod = "Key-in";
                if (saleAC.getCardswip().equals("S")) {
                    entermethod = "Swiped";
                }
                customBindData.put("@entrymethod", entermethod);
                BasD basD = defaultApp.basBL.getBasDByBasCode("CF", "116");
                customBindData.put("@merchantid", basD.getData7());
                customBindData.put("@accountno", saleAC.getIdstr());
                customBindData.put("@expirationdate", commonUtil.maskingEachDigitString(saleAC.getExpdate(), 1, 10));
                customBindData.put("@cardbrand", saleAC.getCardCompanyName());
                customBindData.put("@approvalno", saleAC.getAppNum());
                SaleACDetail detail = saleAC.getSaleACDetailInfo();
                customBindData.put("@troutd", detail.getData1() + detail.getData0());
                customBindData.put("@authamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleAC.getPayamt()));
                SaleTip saleTip = saleAC.getSaleTip();
                // The gratuity type text ends with ")" and is empty when there is no tip; card
                // tips give "Card)" or "Offline)", cash tips "Cash)", and other sections the BasD
                // record's name.
                String type = "";
                if (saleTip != null) {
                    // This BasD is only read in the final else branch, for tip sections other than
                    // PY101 and PY100.
                    BasD basd = BasBL.getInstance().getBasDByBasId(saleTip.getPaymentSection());
                    if ("PY101".equals(saleTip.getPaymentSection())) {
                        if ("1".equals(saleTip.getAppType())) {
                            type = "Card)";
                        } else {
                            type = "Offline)";
                        }
                    } else if ("PY100".equals(saleTip.getPaymentSection())) {
                        type = "Cash)";
                    } else {
                        type = basd.getName() + ")";
                    }
                }
                customBindData.put("@gratuitytype", type);
                // The card branch shows the tip and the combined total on separate rows, where
                // other branches fold the tip into one amount.
                customBindData.put("@gratuity", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saleTip == null ? 0D : saleTip.getPayamt()));
                Double padamount = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0D : saleTip.getPayamt()).getValue();
                customBindData.put("@totalamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(padamount));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
            } else if (paymentSection.equals("PY102")) {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("check");
                Map<String, Object> customBindData = new HashMap<>();
                SaleTip saleTip = saleAC.getSaleTip();

                Double padamount = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0D : saleTip.getPayamt()).getValue();
                customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(padamount));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
            } else if (paymentSection.equals("PY101") && appType.equals("3")) {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("offline");
                Map<String, Object> customBindData = new HashMap<>();
                customBindData.put("@entrymethod", "Offline");
                BasD basD = defaultApp.basBL.getBasDByBasCode("CF", "116");
                customBindData.put("@merchantid", basD.getData7());
                customBindData.put("@cardbrand", saleAC.getCardCompanyName());
                SaleTip saleTip = saleAC.getSaleTip();

                Double padamount = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0D : saleTip.getPayamt()).getValue();
                customBindData.put("@paidamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(padamount));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
            } else if (paymentSection.equals("PY103")) {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("flexgift");
                Map<String, Object> customBindData = new HashMap<>();
                customBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(saleAC.getSaleACDetailInfo().getData0())));
                customBindData.put("@pointbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(saleAC.getSaleACDetailInfo().getData1())));
                String entryMethod = "Key-in";
                if (saleAC.getCardswip() != null && saleAC.getCardswip().equals("S")) {
                    entryMethod = "Swipe";
                } else if (saleAC.getCardswip() != null && saleAC.getCardswip().equals("M")) {
                    entryMethod = "Key-in";
                }
                customBindData.put("@entrymethod", entryMethod);
                String stracNo = "";
                if (saleAC.getIdstr() != null) {
                    stracNo = commonUtil.maskingEachDigitString(saleAC.getIdstr(), 1, saleAC.getIdstr().length() - 4);
                }
                customBindData.put("@accountno", stracNo);
                customBindData.put("@approvalno", saleAC.getAppNum());
                SaleTip saleTip = saleAC.getSaleTip();

                Double padamount = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0D : saleTip.getPayamt()).getValue();
                customBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(padamount));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
            } else if (paymentSection.equals("PY105")) {
                List<IDataNode> dataNodeList = rowData.getPaymentTypeMap().get("flexpoint");
                Map<String, Object> customBindData = new HashMap<>();
                customBindData.put("@flexgiftbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(saleAC.getSaleACDetailInfo().getData0())));
                customBindData.put("@pointbalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(saleAC.getSaleACDetailInfo().getData1())));
                String entryMethod = "Key-in";
                if (saleAC.getCardswip() != null && saleAC.getCardswip().equals("S")) {
                    entryMethod = "Swipe";
                } else if (saleAC.getCardswip() != null && saleAC.getCardswip().equals("M")) {
                    entryMethod = "Key-in";
                }
                customBindData.put("@entrymethod", entryMethod);
                String stracNo = "";
                if (saleAC.getIdstr() != null) {
                    stracNo = commonUtil.maskingEachDigitString(saleAC.getIdstr(), 1, saleAC.getIdstr().length() - 4);
                }
                customBindData.put("@accountno", stracNo);
                customBindData.put("@approvalno", saleAC.getAppNum());
                SaleTip saleTip = saleAC.getSaleTip();

                Double padamount = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0D : saleTip.getPayamt()).getValue();
                customBindData.put("@authorizedamount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(padamount));
                for (IDataNode idataNode : dataNodeList) {
                    DataNode dataNode = (DataNode) idataNode;
                    addRowData(out, dataNode, customBindData);
                }
            }
        }
    }

    /**
     * itemlist 데이터 출력.
     */
    private void addItemListRowData(ByteArrayOutputStream out, DataNode rowData) throws Exception {

        // Renders each order item as a main row followed by child rows (seat, set-menu items,
        // modifiers, discount, memos, employees, weight, gift card), after filtering items by
        // reprint, hold and printer-routing rules.
        List<OrderItem> orderItemList = (List<OrderItem>) bindData.get(rowData.getName());
        if (orderItemList == null) {
            addRowData(out, rowData, null);
            return;
        }

        // "_formName" was stored by executePrintReal; here it decides kitchen filtering and the
        // order-check new-item marker.
        String formName = (String) bindData.get("_formName");
        Boolean isNewOrder = (Boolean) bindData.get("isNewOrder");
        if (isNewOrder == null) {
            isNewOrder = false;
        }

        // On a kitchen reprint only the most recently modified batch prints: the loop below finds
        // the largest modDate, e.g. items stamped 1000, 2000, 2000 leave only the two 2000 items.
        boolean isKitchenReprint = false;
        if (bindData.containsKey("isKitchenRePrint")) {
            isKitchenReprint = (boolean) bindData.get("isKitchenRePrint");
        }
        // -1 starts below any real timestamp, so the first item always raises it.
        long lastModDate = -1;
        if (isKitchenReprint) {
            for (OrderItem orderItem : orderItemList) {
                if (orderItem.getModDate().getTime() >= lastModDate) {
                    lastModDate = orderItem.getModDate().getTime();
                }
            }
        }

        // A hideValueNull attribute on the item-list node makes every item map carry
        // "@hideItemList", so an item row hidden on that key still prints.
        boolean isAddHideNullValue = false;
        String hideValueNull = rowData.getHideValueNull();
        if (hideValueNull != null) {
            isAddHideNullValue = true;
        }

        // Presence of "PrintHoldItemKitchen", whatever its value, switches to the hold-item
        // filter, which keeps only items routed to this printer.
        boolean printHoldItem = false;
        if (bindData.get("PrintHoldItemKitchen") != null) {
            printHoldItem = true;
        }

        // The printer routing list is read only for the two kitchen forms; the hold-item filter
        // iterates it without a null check.
        List<ItemPrinter> itemPrinterList = null;
        if (formName.equals(PRINT_FORMAT_KITCHEN) || formName.equals(PRINT_FORMAT_KITCHEN_VOID)) {
            itemPrinterList = (List<ItemPrinter>) bindData.get("itemPrinterList");
        }
        // Filters run in order: reprint batch, hold time, then hold-item or form-specific rules; a
        // skipped item prints neither its main row nor its child rows.
        for (OrderItem orderItem : orderItemList) {
            if (isKitchenReprint) {
                if (lastModDate != orderItem.getModDate().getTime()) {
                    continue;
                }
            }

            // "printHoldTimeItem" true keeps only items with a hold time, false keeps only items
            // without one, and absent keeps both.
            Boolean isHoldTimeItem = (Boolean) bindData.get("printHoldTimeItem");
            if (isHoldTimeItem != null) {
                if (isHoldTimeItem == true) {
                    if (orderItem.getHoldtime() == null) {
                        continue;
                    }
                } else {
                    if (orderItem.getHoldtime() != null) {
                        continue;
                    }
                }
            }
            String newItemFlag = "";

            // Items without a code never match the routing list and are skipped under this filter.
            if (printHoldItem) {
                boolean isExist = false;
                for (ItemPrinter itemPrinter : itemPrinterList) {
                    if (orderItem.getItemCode() != null && !orderItem.getItemCode().isEmpty()) {
                        if (orderItem.getItemCode().equals(itemPrinter.getItemCode())) {
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    continue;
                }
            } else {
                // "VoidKitchen" shares the ordered-item rule below but skips the printer-routing
                // check, which applies only to the two kitchen constants.
                if (formName.equals(PRINT_FORMAT_KITCHEN) || formName.equals(PRINT_FORMAT_KITCHEN_VOID) || formName.equals("VoidKitchen")) {
                    if (bindData.get("cancelPrinterList") == null) {
                        orderItem.isOrderedItem();
                    }
                    // Kitchen items go only to the printer whose routing list contains their code;
                    // a missing list drops every item.
                    if (formName.equals(PRINT_FORMAT_KITCHEN) || formName.equals(PRINT_FORMAT_KITCHEN_VOID)) {
                        if (itemPrinterList == null) {
                            continue;
                        }
                        boolean isExist = false;
                        for (ItemPrinter itemPrinter : itemPrinterList) {
                            if (orderItem.getItemCode() != null && !orderItem.getItemCode().isEmpty()) {
                                if (orderItem.getItemCode().equals(itemPrinter.getItemCode())) {
                                    isExist = true;
                                    break;
                                }
                            }
                        }

                        if (!isExist) {
                            continue;
                        }
                    }

                    // Kitchen forms normally print only items not yet ordered; with isNewOrder
                    // set, every item passes, and ordered items are skipped otherwise.
                    if (orderItem.isOrderedItem() || isNewOrder) {
                        if (isNewOrder) {
                            newItemFlag = "";
                        } else {
                            continue;
                        }
                    } else {
                        newItemFlag = "";
                    }
                } else if (formName.equals(PRINT_FORMAT_ORDER_CHECK)) {
                    if (orderItem.isOrderedItem() || isNewOrder) {
                        if (!isNewOrder) {
                            newItemFlag = "";
                        } else {
                            newItemFlag = "";
                        }
                    } else {
                        newItemFlag = "* ";
                    }
                }
            }

            List<SetmenuOrderItem> setMenuOrderItemList = orderItem.getSetmenuOrderItemList();
            List<OrderModifier> orderModifierList = orderItem.getModifiermenuOrderItemList();
            List<OrderKitchenmemo> orderKitchenmemoList = orderItem.getOrderKitchenmemoList();
            List<OrderItemCommission> orderItemCommissionList = orderItem.getOrderItemCommissionList();

            OrderFlexgift orderFlexgift = orderItem.getOrderFlexgift();

            // The Item master record is looked up only to check the weight flag, for quantity
            // formatting and the weight child row.
            Item item = null;
            if (orderItem.getItemCode() != null && !orderItem.getItemCode().isEmpty()) {
                item = ItemBL.getInstance().getItemByCode(orderItem.getItemCode());
            }

            String orderItemName = null;
            if (orderItem.getItemName() != null && !orderItem.getItemName().isEmpty()) {
                orderItemName = newItemFlag.concat(orderItem.getItemName());
            }

            // Gift-card items show the card number after the name, e.g. "Gift Card(9876)" with no
            // prefix.
            if (orderItem.getItemName() != null && !orderItem.getItemName().isEmpty() && orderFlexgift != null) {
                orderItemName = String.format("%s%s(%s)", newItemFlag, orderItem.getItemName(), orderFlexgift.getCardnum());
            }
            Map<String, Object> customBindData = new HashMap<>();

            // Weighed items keep the decimal places configured in CommonUtil, e.g. 1.2345 kept to
            // 2 places prints about 1.23, depending on the default rounding mode.
            if (item != null) {
                if ((item.getWeightFlag() != null) && (item.getWeightFlag().booleanValue() == true)) {
                    int decimalPoint = CommonUtil_.getInstance_(_context).getDecimalPoint();
                    Double qty = new MonetaryCalculator(orderItem.getQty()).getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
                    customBindData.put("@qty", String.valueOf(qty));
                } else {
                    // Counted items truncate to an integer with intValue, so 2.7 prints "2".
                    customBindData.put("@qty", String.valueOf(orderItem.getQty().intValue()));
                }
            } else {
                customBindData.put("@qty", String.valueOf(orderItem.getQty().intValue()));
            }
            customBindData.put("@itemname", orderItemName);
            customBindData.put("@itemprice", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getAmt()));
            customBindData.put("@itemunitprice", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getPrice()));

            if (isAddHideNullValue) {
                customBindData.put("@hideItemList", "1");
            }
            // The main item row is queued before its child rows, so the child rows print directly
            // under their item.
            addRowData(out, rowData, customBindData);

            // Child nodes are walked in template order; a name may match one of the if-blocks or
            // one switch case, and unmatched children print nothing.
            List<IDataNode> dataNodeList = rowData.getChildDataNodeList();
            for (IDataNode idataNode : dataNodeList) {
                DataNode dataNode = (DataNode) idataNode;

                // The weight row prints only for weight-flagged items and only when the scale
                // option's Data5 names a weight-unit record.
                if (dataNode.getName().equals("weightinfo")) {
                    if (item != null && (item.getWeightFlag() != null) && (item.getWeightFlag().booleanValue() == true)) {

                        WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;
                        BasD weightUnitOptionDc = defaultApp.basBL.getWeightScaleOption();
                        // The unit record's name is matched case-insensitively against the
                        // WeightUnit enum; no match leaves Unknown.
                        if (!StringUtils.isEmpty(weightUnitOptionDc.getData5())) {

                            Map<String, Object> customBindData1 = new HashMap<>();

                            BasD weightUnitDc = defaultApp.basBL.getBasDByBasId(weightUnitOptionDc.getData5());
                            String strWeightUnit = weightUnitDc.getName();
                            for (WeightInfo.WeightUnit tmp : WeightInfo.WeightUnit.values()) {
                                if (tmp.toString().equalsIgnoreCase(strWeightUnit)) {
                                    weightUnit = tmp;
                                    break;
                                }
                            }

                            int decimalPoint = CommonUtil_.getInstance_(_context).getDecimalPoint();
                            Double qty = new MonetaryCalculator(orderItem.getQty()).getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
                            String pattern = "0.00";

                            DecimalFormat df = new DecimalFormat(pattern);

                            // Builds e.g. "1.5 <unit> @ 12.50 / <unit>": quantity at the
                            // configured scale, then the absolute unit price to two decimals, so a
                            // negative price still prints positive.
                            String itemWeightInfo = String.format("%s %s @ %s / %s", String.valueOf(qty), weightUnit.toString(), df.format(Math.abs(orderItem.getPrice().doubleValue())), weightUnit.toString());
                            customBindData1.put("@weightinfo", itemWeightInfo);
                            addRowData(out, dataNode, customBindData1);
                        }
                    }
                }

                switch (dataNode.getName()) {
                    case "seatnumber": {
                        if (orderItem.getSeatNo() != null) {
                            Map<String, Object> customBindData1 = new HashMap<>();
                            // Seat rows are indented by the literal prefix, e.g. seat 3 gives "
                            // Seat: #3".
                            customBindData1.put("@seatnumber", "   Seat: #".concat(orderItem.getSeatNo().toString()));
                            addRowData(out, dataNode, customBindData1);
                        }
                        break;
                    }
                    case "subitemlist": {
                        for (SetmenuOrderItem setmenuOrderItem : setMenuOrderItemList) {
                            Map<String, Object> customBindData1 = new HashMap<>();
                            customBindData1.put("@itemname", setmenuOrderItem.getItemName());
                            addRowData(out, dataNode, customBindData1);
                        }
                        break;
                    }

                    case "modifierlist": {
                        for (OrderModifier orderModifier : orderModifierList) {
                            Map<String, Object> customBindData1 = new HashMap<>();
                            // Each modifier row reads "group - modifier", e.g. "Size - Large",
                            // with its added price on the right.
                            String modifierName = String.format("%s - %s", orderModifier.getAddSectionInfo().getName(), orderModifier.getName());
                            String itemPrice = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderModifier.getAddPrice());

                            customBindData1.put("@modifiername", modifierName);
                            customBindData1.put("@itemprice", itemPrice);
                            addRowData(out, dataNode, customBindData1);
                        }
                        break;
                    }
                    case "itemdiscount": {
                        // The discount row appears only when the item has a discount section; a
                        // null discount name prints as empty.
                        if (!StringUtils.isEmpty(orderItem.getDiscountSection())) {
                            Map<String, Object> customBindData1 = new HashMap<>();
                            String discountName = orderItem.getDcName();
                            String discountValue = LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderItem.getDiscountAmt());
                            if (discountName == null) {
                                discountName = "";
                            }
                            customBindData1.put("@discountname", discountName);
                            customBindData1.put("@discountvalue", "할인" + " (" + discountValue + ")");
                            addRowData(out, dataNode, customBindData1);
                        }
                        break;
                    }
                    case "kitchenmemo": {
                        for (OrderKitchenmemo orderKitchenmemo : orderKitchenmemoList) {
                            // On the order check one memo, group "KG999" with code "KM998", is
                            // left out; kitchen forms print every memo.
                            if (formName.equals("OrderCheck") && orderKitchenmemo.getKitchenmemoGrpCode().equals("KG999") && orderKitchenmemo.getKitchenmemoCode().equals("KM998")) {
                                continue;
                            }

                            Map<String, Object> customBindData1 = new HashMap<>();
                            customBindData1.put("@kitchenmemo", orderKitchenmemo.getNote());
                            addRowData(out, dataNode, customBindData1);
                        }
                        break;
                    }
                    case "employeenames": {
                        if (orderItemCommissionList != null) {
                            for (OrderItemCommission itemCommission : orderItemCommissionList) {
                                // Commission employees without a matching Emp record are skipped
                                // silently.
                                Emp emp = EmployeeBL.getInstance().getEmpByEmpCode(itemCommission.getEmpCode());
                                if (emp != null) {
                                    Map<String, Object> customBindData1 = new HashMap<>();
                                    customBindData1.put("@employeename", emp.getName0());
                                    addRowData(out, dataNode, customBindData1);
                                }
                            }
                        }
                        break;
                    }
                }
                // The gift-card access code row also writes "@barcode" into the shared bindData,
                // so rows rendered later in the same job bind the last gift item's card number.
                if (dataNode.getName().equals("flexgift")) {
                    if (orderFlexgift != null) {
                        Map<String, Object> customBindData1 = new HashMap<>();
                        customBindData1.put("@giftcardAccessCode", "Access Code: ".concat(orderFlexgift.getAccessCode()));
                        addRowData(out, dataNode, customBindData1);
                        bindData.put("@barcode", orderFlexgift.getCardnum());
                    }
                }

                if (dataNode.getName().equals("flexgiftItemBalance")) {
                    if (orderFlexgift != null) {
                        Map<String, Object> customBindData1 = new HashMap<>();
                        customBindData1.put("@giftcardBalance", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(orderFlexgift.getAmountBalance()));
                        addRowData(out, dataNode, customBindData1);
                    }
                }
            }
        }
    }

    /**
     * One row per card-company summary taken from the list under the node's name; a missing list
     * prints nothing.
     */
    private void addUnitRowList(ByteArrayOutputStream out, DataNode rowData) throws Exception {
        List<CardUnitRow> unitList = (List<CardUnitRow>) bindData.get(rowData.getName());
        if (unitList == null) {
            return;
        }
        // One map is reused; each pass overwrites all three keys before the row is rendered.
        Map<String, Object> customBindData = new HashMap<>();
        int size = unitList.size();

        for (int i = 0; i < size; i++) {
            customBindData.put("@companyname", unitList.get(i).getCompanyName());
            customBindData.put("@cardcount", unitList.get(i).getCardcount());
            customBindData.put("@cardamount", unitList.get(i).getCardamount());
            addRowData(out, rowData, customBindData);
        }
    }

    /**
     * Prints one row per cash denomination followed by a final "Cash" row for the user-entered
     * amount.
     */
    private void addUnitListRowData(ByteArrayOutputStream out, DataNode rowData) throws Exception {
        List<String> unitList = (List<String>) bindData.get(rowData.getName());
        // cashUnitList and the node's count list are read by index in parallel, so the count list
        // must be at least as long as the denominations.
        List<BasD> cashUnitList = (List<BasD>) bindData.get("cashUnitList");
        String userInput = (String) bindData.get("userInput");
        Map<String, Object> customBindData = new HashMap<>();

        if (cashUnitList != null) {
            int size = cashUnitList.size();
            for (int i = 0; i < size; i++) {
                customBindData.put("@unit", cashUnitList.get(i).getName());
                // Counts are bound exactly as entered, while the amount is computed below.
                customBindData.put("@count", unitList.get(i));
                double amount = 0;
                try {
                // Denomination value comes from Data1, e.g. "1000" with count "3" gives 3000; a
                // non-numeric value is logged and the amount stays 0.
                double cashUnit = Double.parseDouble(cashUnitList.get(i).getData1());
                amount = (cashUnit * Double.parseDouble(unitList.get(i)));
                } catch (NumberFormatException e) {
                    LogHelper.exception(e);
                }
                customBindData.put("@amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(amount));
                addRowData(out, rowData, customBindData);
            }
        }

        // The final row reuses the map, overwriting all three keys; a null or empty userInput
        // gives an amount of 0.
        customBindData.put("@unit", "Cash");
        customBindData.put("@count", "");
        Double input = 0D;
        if (userInput != null && !userInput.isEmpty())
            input = Double.parseDouble(userInput);
        customBindData.put("@amount", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(input));
        addRowData(out, rowData, customBindData);
    }

    /**
     * Reads the fixed key "cashunitlist" rather than the node name; values are bound as the row
     * objects return them.
     */
    private void addCashUnitListRowData(ByteArrayOutputStream out, DataNode rowData) throws Exception {
        List<CashUnitRow> cashUnitList = (List<CashUnitRow>) bindData.get("cashunitlist");
        if (cashUnitList == null) {
            return;
        }
        Map<String, Object> customBindData = new HashMap<>();
        int size = cashUnitList.size();

        for (int i = 0; i < size; i++) {
            customBindData.put("@unit", cashUnitList.get(i).getUnitName());
            customBindData.put("@count", cashUnitList.get(i).getCount());
            customBindData.put("@amount", cashUnitList.get(i).getAmount());
            addRowData(out, rowData, customBindData);
        }
    }

    /**
     * For every entry in "looplist", every child node of the loop is rendered with that entry's
     * date and amounts, so entries print as repeated blocks.
     */
    private void addLoopListRowData(ByteArrayOutputStream out, LoopNode loopNodeData) throws Exception {
        List<Map<String, Object>> loopList = (List<Map<String, Object>>) bindData.get("looplist");
        if (loopList == null) {
            return;
        }

        for (Map<String, Object> loopData : loopList) {
            // Amounts are cast to String; they are printed as given without reformatting.
            String cashAmt = (String) loopData.get("CASHAMT");
            String cashBillAmt = (String) loopData.get("CASHBILLAMT");
            String cardAmt = (String) loopData.get("CARDAMT");
            String other = (String) loopData.get("OTHER");
            String tamt = (String) loopData.get("TAMT");

            Map<String, Object> customBindData = new HashMap<>();
            customBindData.put("@DATE", loopData.get("DATE"));
            customBindData.put("@CASHAMT", cashAmt);
            customBindData.put("@CASHBILLAMT", cashBillAmt);
            customBindData.put("@CARDAMT", cardAmt);
            customBindData.put("@OTHER", other);
            customBindData.put("@TAMT", tamt);
            // All child rows of one entry print before the next entry starts.
            for (IDataNode idataNode : loopNodeData.getLoopMap()) {
                DataNode rowData = (DataNode) idataNode;
                addRowData(out, rowData, customBindData);
            }
        }
    }

    /**
     * The first element is held back and printed after all others, e.g. rows A, B, C print as B,
     * C, A; the list must be present.
     */
    private void addUnitRowListRowData(ByteArrayOutputStream out, DataNode rowData) throws Exception {

        List<CashUnitRow> unitList = (List<CashUnitRow>) bindData.get(rowData.getName());
        Map<String, Object> customBindData = new HashMap<>();
        Map<String, Object> customBindUserInputData = new HashMap<>();
        int size = unitList.size();

        for (int i = 0; i < size; i++) {
            // Elements after the first share one reused map, overwritten on each pass.
            if (i > 0) {
                customBindData.put("@unit", unitList.get(i).getUnitName());
                customBindData.put("@count", unitList.get(i).getCount());
                customBindData.put("@amount", unitList.get(i).getAmount());
                addRowData(out, rowData, customBindData);
            } else {
                customBindUserInputData.put("@unit", unitList.get(i).getUnitName());
                customBindUserInputData.put("@count", unitList.get(i).getCount());
                customBindUserInputData.put("@amount", unitList.get(i).getAmount());
            }
        }
        // Runs even for an empty list, then with an empty map, so a hideValueNull row drops and
        // any other row prints its token text.
        addRowData(out, rowData, customBindUserInputData);
    }

    /**
     * For each cashier, walks the node's child rows and binds the matching field; the list must be
     * present.
     */
    private void addCashierInfoListData(ByteArrayOutputStream out, DataNode rowData) throws Exception {
        List<CashierOutReportByCashiersInfo> cashierInfoList = (List<CashierOutReportByCashiersInfo>) bindData.get(rowData.getName());

        for (CashierOutReportByCashiersInfo cashierInfo : cashierInfoList) {
            List<IDataNode> dataNodeList = rowData.getChildDataNodeList();
            for (IDataNode idataNode : dataNodeList) {
                DataNode dataNode = (DataNode) idataNode;
                Map<String, Object> customBindData = new HashMap<>();
                // Unrecognised children get an empty, non-null map, so their tokens do not fall
                // back to the job's bindData and print as their key text.
                switch (dataNode.getName()) {
                    case "employeename": {
                        customBindData.put("@employeename", cashierInfo.getCashierName());
                        addRowData(out, dataNode, customBindData);
                        break;
                    }
                    case "posidtray": {
                        customBindData.put("@posidtray", cashierInfo.getPosIDnTray());
                        addRowData(out, dataNode, customBindData);
                        break;
                    }
                    case "signintime": {
                        // Sign-in and sign-out times go through the locale formatter with the
                        // format arguments 2 and 2.
                        customBindData.put("@signintime", LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(cashierInfo.getSignInTime(), 2, 2));
                        addRowData(out, dataNode, customBindData);
                        break;
                    }
                    case "signouttime": {
                        customBindData.put("@signouttime", LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(cashierInfo.getSignOutTime(), 2, 2));
                        addRowData(out, dataNode, customBindData);
                        break;
                    }
                    default: {
                        addRowData(out, dataNode, customBindData);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Turns one template node into one printed line, or two when wrapped, and queues it: skips
     * hidden rows, binds tokens, aligns left and right parts within the width, collapses repeated
     * dividers, then hands the text to addPrintData.
     */
    private void addRowData(ByteArrayOutputStream parentOut, DataNode rowData, Map<String, Object> customBindData) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // hideValueNull names a bind key; when it is null or an empty string in the custom map, or
        // in bindData if there is no custom map, the row is skipped and prevRowStr is left
        // unchanged.
        String hideValueNull = rowData.getHideValueNull();
        if (hideValueNull != null) {
            if (customBindData != null) {
                if (customBindData.get(hideValueNull) == null) { //빈 값이면 처리하지 않음
                    return;
                } else if (customBindData.get(hideValueNull).equals("")) {
                    return;
                }
            } else {
                if (bindData != null) {
                    if (bindData.get(hideValueNull) == null) { //빈 값이면 처리하지 않음
                        return;
                    } else if (bindData.get(hideValueNull).equals("")) {
                        return;
                    }
                }
            }
        }
        // Width is measured in EUC-KR bytes, so a Korean character counts as two columns;
        // double-sized rows get half the width, 21 instead of 42.
        int widthMax = MAX_CHARACTOR_PER_ROW;
        if (rowData.getSize() != null) {
            if (rowData.getSize().equals("horizontal") || rowData.getSize().equals("double")) {
                widthMax /= 2;
            }
        }

        // @logo 행은 줄바꿈만 출력
        if (rowData.getTextvalue().indexOf("@logo") <= -1) {
            // Rows whose template contains "@logo" skip binding and layout, leaving only the
            // newline added below.
            List<String> textvalueArr = bindTextValue(rowData.getTextvalue(), customBindData);

            String parsedTextValue = StringUtils.join(textvalueArr, "");

            // ignoreformat rows print the bound text as is, with no width fitting or right
            // alignment.
            if (rowData.getIgnoreformat()) {
                String parsedTextValue1 = StringUtils.join(textvalueArr, "");
                out.write(parsedTextValue1.getBytes("EUC-KR"));
            } else {
                // Token pieces are grouped into a left part and a right part: two pieces split one
                // and one, three put the first two on the left, four split two and two.
                String leftText = "";
                String rightText = "";
                // 한글은 2바이트로 계산되도록 EUC-KR 바이트 길이를 사용
                int reqStrLength = parsedTextValue.getBytes("EUC-KR").length;

                // A single piece or more than four pieces leave both parts empty, so the joined
                // text prints unaligned.
                switch (textvalueArr.size()) {
                    case 1:
                        parsedTextValue = textvalueArr.get(0);
                        break;
                    case 2:
                        leftText = textvalueArr.get(0);
                        rightText = textvalueArr.get(1);
                        break;
                    case 3:
                        leftText = textvalueArr.get(0).concat(textvalueArr.get(1));
                        rightText = textvalueArr.get(2);
                        break;
                    case 4:
                        leftText = textvalueArr.get(0).concat(textvalueArr.get(1));
                        rightText = textvalueArr.get(2).concat(textvalueArr.get(3));
                        break;
                }

                String encoding = "EUC-KR";

                // Right alignment applies only when both parts are non-empty; otherwise the joined
                // text prints as is.
                if (!leftText.equals("") && !rightText.equals("")) {
                    if (widthMax >= reqStrLength) {
                        int addLength;
                        // addLength is the extra bytes of two-byte characters in the right part;
                        // subtracting it keeps the total at widthMax bytes, e.g. a right part of
                        // two Korean characters (4 bytes) is padded to two fewer chars.
                        if (rightText.length() == rightText.getBytes(encoding).length) {
                            addLength = 0;
                        } else {
                            addLength = rightText.getBytes(encoding).length - rightText.length();
                        }
                        // Example at 42 columns: "Cola x2" (7 bytes) and "3,000" (5 bytes) pad the
                        // right part to 35 chars, so the line totals 42 columns with the price
                        // flush right.
                        parsedTextValue = leftText.concat(StringUtils.leftPad(rightText, widthMax - leftText.getBytes(encoding).length - addLength, " "));
                        out.write(parsedTextValue.getBytes(encoding));
                    } else if (rowData.getName().equals("itemlist")) {
                        out.write(textvalueArr.get(0).concat("\n").getBytes(encoding));
                        out.write(StringUtils.leftPad(textvalueArr.get(1).concat(rightText), widthMax, " ").getBytes(encoding));
                    } else if (rowData.getName().equals("cashunitlist")) {
                        out.write(textvalueArr.get(0).concat("\n").getBytes(encoding));
                        out.write(StringUtils.leftPad(textvalueArr.get(1).concat(rightText), widthMax, " ").getBytes(encoding));
                    } else {
                        // Other overlong rows put the whole left part on one line and the right
                        // part flush right below it.
                        out.write(leftText.concat("\n").getBytes(encoding));
                        out.write(StringUtils.leftPad(rightText, widthMax, " ").getBytes(encoding));
                    }
                } else {
                    out.write(parsedTextValue.getBytes(encoding));
                }
            }
        }
        // Every row ends with a newline, which addPrintData strips; a @logo or hidden-text row
        // thus becomes just "\n".
        out.write("\n".getBytes("EUC-KR"));
        // Round-tripping through EUC-KR bytes means characters that encoding cannot represent are
        // replaced before the text reaches the printer.
        String rowStr = new String(out.toByteArray(), "euc-kr");
        // Only a divider of 21 U+2500 characters is deduplicated: if the previous row was that
        // line and this row is identical, it is dropped, so consecutive sections do not stack
        // dividers.
        if (prevRowStr.equals("\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n")) {
            if (rowStr.equals(prevRowStr)) {
                return;
            }
        }
        // Set for every row that reaches the printer, so any non-divider row between two dividers
        // lets the second one print.
        prevRowStr = rowStr;
        addPrintData(rowStr, rowData);
    }

    /**
     * Queues one rendered row in PrinterHelper; wrapped rows go line by line without styling,
     * single lines get a FontStyle from the node's attributes.
     */
    private void addPrintData(String rowStr, DataNode rowData) {
        if (rowStr != null && rowStr.length() > 0) {
            // Drops the trailing newline that addRowData always appends, so a newline-only row
            // becomes empty text.
            String text = rowStr.substring(0, rowStr.length() - 1);
            // Multi-line text only comes from the wrap branches of addRowData; its lines are
            // queued with default styling.
            if (text.contains("\n")) {
                String[] lines = text.split("\n");
                for (String line : lines) {
                    PrinterHelper.getInstance().addPrintData(line);
                }
            } else if (text.length() > 0) {
                // Defaults are left align, normal weight, font size 26 and no inversion; bold "1",
                // align "center", size "vertical" and invert "1" switch to 1, 1, 99 and 1.
                int align = 0;
                int textType = 0;
                int fontSize = 26;
                int reverse = 0;

                // Attributes are compared as strings, so only exactly "1" or "center" take effect.
                if (rowData.getBold() != null && rowData.getBold().equals("1")) {
                    textType = 1;
                }
                if (rowData.getAlign() != null && rowData.getAlign().equals("center")) {
                    align = 1;
                }
                if (rowData.getSize() != null && rowData.getSize().equals("vertical")) {
                    fontSize = 99;
                }
                if (rowData.getInvert() != null && rowData.getInvert().equals("1")) {
                    reverse = 1;
                }
                FontStyle fontStyle = new FontStyle(align, textType, fontSize, reverse);
                PrinterHelper.getInstance().addPrintData(text, fontStyle);
            }
        }

        // Nodes named "empty" queue an extra newline, giving a blank line even though their text
        // is empty and would otherwise send nothing.
        if (rowData.getName().equals("empty")) {
            PrinterHelper.getInstance().addPrintData("\n");
        }
    }

    /**
     * xml 에 정의된 value 값 그대로 치환하는 메소드.
     *
     * @param textvalue     primitive 값으로 정의된 text
     * @param customBindData 별도의 형태로 계산해야 하는 값의 목록.
     * @return 결과값은 list 로 반환한다. 해당 값들을 어떻게 처리하냐는 각 메소드에서 처리한다.
     */
    private List<String> bindTextValue(String textvalue, Map<String, Object> customBindData) {
        // Returns the pieces in template order; literal pieces pass through unchanged and the
        // caller decides the layout from how many pieces there are.
        List<String> textvalueList = new ArrayList<String>();
        // E.g. "{@itemname:20}{@itemprice:-10}" splits into "", "@itemname:20", "" and
        // "@itemprice:-10"; the empty strings are skipped below.
        String[] tmpArr = textvalue.split(DELIMITER);
        for (String txt : tmpArr) {
            // Any piece containing "@" is a token; text before the first ":" is the bind key and
            // the text after it is the padding spec.
            if (!txt.equals("")) {
                String saveText = txt;
                String padStr = "";
                if (txt.indexOf("@") > -1) {


                    // With a spec of "n5", the "n" is removed to parse 5, and the flag below adds
                    // the value's length, so "Tea" gets a width of 8.
                    if (txt.indexOf(":") > -1) {
                        String[] textPadArr = txt.split(":");
                        txt = textPadArr[0];
                        padStr = textPadArr[1];
                    }

                    // When a custom map is supplied, only it is consulted and bindData is ignored;
                    // an unbound key prints as its own text, e.g. "@foo".
                    if (customBindData != null) {
                        saveText = (String) customBindData.get(txt);
                        saveText = (saveText == null) ? txt : saveText;
                    } else {
                        if (bindData != null) {
                            saveText = (String) bindData.get(txt);
                            saveText = (saveText == null) ? txt : saveText;
                        }
                    }
                    // Values are cast to String, so a non-String bound value throws
                    // ClassCastException here.
                    if (!padStr.equals("")) {
                        int pad = Integer.parseInt(padStr.replace("n", ""));

                        // A negative "n" spec subtracts the length instead, widening the left
                        // padding by the value's length.
                        if (padStr.indexOf("n") > -1) {
                            if (pad >= 0) {
                                pad += saveText.length();
                            } else {
                                pad -= saveText.length();
                            }
                        }

                        // Positive widths pad on the right by byte columns: a two-character Korean
                        // value has diff 2, so it is padded to width minus 2 chars and fills
                        // exactly the width in bytes.
                        if (pad >= 0) {
                            int diff = 0;
                            try {
                                diff = saveText.getBytes("EUC-KR").length - saveText.length();
                            } catch (Exception e) {
                                LogHelper.exception(e);
                            }
                            // Example: "Cola" with width 20 becomes "Cola" followed by 16 spaces;
                            // values already at least as wide are left unchanged.
                            saveText = StringUtils.rightPad(saveText, pad - diff, " ");
                        } else {
                            // Negative widths right-align by character count, e.g. "1,000" with -8
                            // becomes three spaces then "1,000".
                            saveText = StringUtils.leftPad(saveText, pad * -1, " ");
                        }
                    }
                }
                textvalueList.add(saveText);
            }
        }
        return textvalueList;
    }

    /**
     * Loads and caches every print form; it must have succeeded before executePrintReal, which
     * reads xmlFormatMap directly.
     */
    public void loadXmlFormatData() {
        try {
            if (xmlFormatMap == null) {
                xmlFormatMap = xmlParser.getXmlFormat(_context);
            } else {
                Log.d(TAG, "printFormatMap is already parsed ::: " + xmlFormatMap.size());
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
}

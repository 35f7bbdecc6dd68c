/*
 * Builds printer output for named print forms from XML templates and a per-job data map, and
 * renders lists, payments and images as rows of text, barcodes or bit-image bytes. executePrint
 * only queues a job with PrintPollingService; executePrintReal does the printing. It looks up the
 * form in printFormatMap, asks PrinterFactory for a printer, and either hands the whole map to an
 * IVY7PrinterDecorator or walks the form's nodes and dispatches each one to an add* helper. Each
 * helper writes into a shared ByteArrayOutputStream through addRowData and bindTextValue. The
 * helpers read the bindData field, which executePrintReal sets first, so they must not run before
 * it. loadXMLData must run before any print so that printCommandMap and printFormatMap are filled;
 * the context overload also sends each node's new text to PrintHelper row by row.
 */
package com.norretix.pos.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.us.ItemBL;
import com.norretix.pos.business.us.OperationBL;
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
import com.norretix.pos.models.order.SetmenuOrderItem;
import com.norretix.pos.models.report.CardUnitRow;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.models.report.CashierOutReportByCashiersInfo;
import com.norretix.pos.order.RetailOrderBaseFragment;
import com.norretix.pos.print.model.IPrinter;
import com.norretix.pos.print.model.IVY7PrinterDecorator;
import com.norretix.pos.print.model.PrinterFactory;
import com.norretix.pos.print.node.CommandUnitNode;
import com.norretix.pos.print.node.DataNode;
import com.norretix.pos.print.node.IDataNode;
import com.norretix.pos.print.node.PaymentNode;
import com.norretix.pos.print.node.PrintFormatNode;
import com.norretix.pos.timecard.RowItem;
import com.norretix.pos.util.BitConverver;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.common.SimpleDlgFragment;
import com.norretix.pos.common.SimpleDlgFragment_;
import com.norretix.pos.weight.WeightInfo;
import com.woosim.printer.WoosimCmd;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.androidannotations.api.BackgroundExecutor;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the parsed command and format tables and the current job's data map, so one instance keeps
 * state across print calls. The loaded tables are reused by every later job; the data map is
 * replaced by each job.
 */
public class XMLPrintService {

    /**
     * The only message code the cash-drawer handler acts on; openCashDrawer posts it.
     */
    private static final int MSG_OPEN_CASHDRAWER = 1;

    private static final String DELIMITER = "[\\}{\\{\\}]";
    static final String TAG = "PrintService";

    /**
     * Row width in characters, used by addRowData for left/right alignment and by
     * addBarcodeForWoosim for centering. It is public, static and mutable, so a change affects
     * every instance. addRowData halves it (42 becomes 21) for horizontal or double-size rows.
     */
    public static int MAX_CHARACTOR_PER_ROW = 42;

    /**
     * Asset name of the command table that parseCommand reads; loadXml prefixes it with
     * "printForms/".
     */
    static final String PRINT_COMMAND_FILE_NAME = "PrintCommand.xml";
    /**
     * Asset name of the form table that executePrintReal looks forms up in; it is loaded the same
     * way as the command file.
     */
    static final String PRINT_FORMAT_FILE_NAME = "PrintUnitList_IVY.xml";


    /**
     * Maps a command name such as "linefeed" or "align" to its node. It stays null until
     * loadXMLData runs, and parseCommand dereferences the looked-up node, so command names in
     * templates and code must exist here.
     */
    private Map<String, CommandUnitNode> printCommandMap;
    /**
     * Maps a form name to its layout node. It is filled once by loadXMLData. A form missing from
     * it makes executePrintReal log and return without printing.
     */
    private Map<String, PrintFormatNode> printFormatMap;

    private BluetoothPrintService currentPrintService;
    private Map<String, Object> bindData;
    /**
     * Socket slot that executeIPPrinter resets and reopens on each call.
     */
    private Socket socket;

    /**
     * Context used to open the asset files, to create printers in the context-free overloads, and
     * to fetch the decimal-point setting for weighed items.
     */
    Context _context;

    /**
     * Gives access to basBL, used for receipt settings, merchant ids and weight-scale options.
     */
    DefaultApp defaultApp;

    MyPrefs_ myPrefs;

    /**
     * Used to mask card digits and, for some customer forms, to rewrite the data map by summing
     * quantities.
     */
    CommonUtil commonUtil;

    UsbManager usbManager;

    /**
     * Singleton that supplies the configured printer types and printer IP settings.
     */
    OperationBL operationBL = OperationBL.getInstance();

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this instance, so
     * the instance must be created on a thread that has a Looper, usually the main thread.
     * Cash-drawer messages then run on that thread.
     */
    private Handler openCashDrawHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored.
            if (msg.what == MSG_OPEN_CASHDRAWER) {
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Builds the drawer-kick bytes from the command table. execute sends them only
                    // because the form name passed is exactly "open_cashdrawer".
                    stream.write(parseCommand("drawerkick", null));
                    execute("open_cashdrawer", stream.toByteArray());
                } catch (Exception e) {
                    // Failures are only logged, so a printer error does not escape into the
                    // handler's thread.
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * A single parser instance is used for both XML files; its results are cast to the two map
     * types in loadXMLData.
     */
    private PrintFormXmlParser xmlParser = new PrintFormXmlParser();

    /**
     * Queues the job with a null context and returns at once. Nothing is printed here, and
     * exceptions come only from the queue call.
     */
    public void executePrint(String formName, Map<String, Object> bindData) throws Exception {
        PrintPollingService.addPrintData(null, formName, bindData);
        Log.d(TAG, "===========================");

    }

    /**
     * Prints a form using the stored _context. It shares its flow with the context overload but
     * sends bytes to the printer in one block instead of row by row through PrintHelper.
     */
    public void executePrintReal(String formName, Map<String, Object> bindData2) throws Exception {

        // A null map becomes an empty one, so forms without data still print their fixed text.
        if (bindData2 == null) {
            bindData2 = new HashMap<>();
        }
        // The form name is stored under "_formName" because addItemListRowData reads it from the
        // map and not from a parameter.
        bindData2.put("_formName", formName);
        // Must be assigned before any helper runs, because every helper reads the field and not
        // the local map.
        bindData = bindData2;
        PrintFormatNode printFormatNode = printFormatMap.get(formName);

        // An unknown form name is not an error to the caller: it is logged and the method returns
        // normally.
        if (printFormatNode == null) {
            Log.d(TAG, "===============================================");
            Log.e(TAG, "<" + formName + " format don't exist >");
            Log.d(TAG, "===============================================");
            return;
        }

        // PrinterFactory picks the device from the form name. A null result means no printer is
        // set for this form, and the job is dropped quietly.
        IPrinter printer = PrinterFactory.createPrinter(_context, formName);

        if (printer == null) {
            Log.d(TAG, "출력할 프린터가 설정되어 있지 않음");
            return;
        }


        // The decorator renders the form itself from the format node and the raw map, so none of
        // the byte building below runs for it and its result is not checked here.
        if (printer instanceof IVY7PrinterDecorator) {
            ((IVY7PrinterDecorator) printer).setPrintFormatNode(printFormatNode);
            printer.print(bindData2);
            return;
        }

        // Absent means false. A present value must be a Boolean or the cast throws.
        Boolean isLastReceipt = false;
        if (bindData2.get("isLastReceipt") != null) {
            isLastReceipt = (Boolean) bindData2.get("isLastReceipt");
        }

        // In no-receipt mode, any form whose name contains "tender" is skipped unless it is the
        // last receipt. Example: "eachtender_customer" without isLastReceipt is skipped; with
        // isLastReceipt true it prints.
        if (RetailOrderBaseFragment.isNoReceiptCheck() && formName.contains("tender") && !isLastReceipt) {
            Log.d(TAG, "===============================================");
            Log.e(TAG, "<" + formName + "> ReceiptPrint Diasbled>");
            Log.d(TAG, "===============================================");
            return;
        }

        Log.d(TAG, "===============================================");
        Log.d(TAG, "<" + formName + ">");
        Log.d(TAG, "===============================================");
        // The receipt number must be a String if present; it drives the receipt barcode below.
        String receiptnumber = (String) bindData.get("@receiptnumber");

        boolean isGiftCardIssue = false;
        if (bindData2.get("isGiftCardIssue") != null) {
            // The key is tested on bindData2 and read from bindData; both refer to the same map
            // after the assignment above.
            isGiftCardIssue = (boolean) bindData.get("isGiftCardIssue");
        }

        // 영수증번호 바코드 작업
        if (receiptnumber != null && !isGiftCardIssue) {
            // Underscores are stripped before the value becomes a barcode, e.g. "12_0034" becomes
            // "120034". addRowData prints it for any node whose text contains @ReceiptBarcode and
            // that resolves from bindData.
            String replaceOut = (bindData.get("@receiptnumber").toString()).replace("_", "");
            bindData.put("@ReceiptBarcode", replaceOut);
        }


        // 출력 데이터 작업
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Nodes are handled in template order. DataNode names that denote lists go to a list
        // helper that emits one row per element; any other DataNode becomes a single row whose
        // keys resolve against bindData, because it is passed a null bind map.
        for (IDataNode node : printFormatNode.getDataList()) {
            if (node instanceof DataNode) {
                DataNode parentNode = (DataNode) node;
                if (parentNode.getName().equals("itemlist")) {
                    addItemListRowData(stream, parentNode);
                } else if (parentNode.getName().equals("cardunitrowlist")) {
                    addUnitRowList(stream, parentNode);
                } else if (parentNode.getName().equals("unitlist")) {
                    addUnitListRowData(stream, parentNode);
                } else if (parentNode.getName().equals("unitrowlist")) {
                    addUnitRowListRowData(stream, parentNode);
                } else if (parentNode.getName().equals("cashierinunitrowlist")) {
                    // Uses the same helper as "unitrowlist", so both lists must hold CashUnitRow
                    // elements.
                    addUnitRowListRowData(stream, parentNode);
                } else if (parentNode.getName().equals("cashierinfolist")) {
                    addCashierInfoListData(stream, parentNode);
                } else if (parentNode.getName().equals("daylist")) {
                    addDayListData(stream, parentNode);
                } else if (parentNode.getName().equals("appointmentlist")) {
                    addAppointmentListData(stream, parentNode);
                } else if (parentNode.getName().equals("deliveryList")) {   //Delivery List
                    addDeliveryListRowData(stream, parentNode);
                } else {
                    addRowData(stream, parentNode, null);
                }
            } else if (node instanceof PaymentNode) {
                PaymentNode parentNode = (PaymentNode) node;
                // Tip-adjustment forms read SaleAC records, not OrderAC.
                if (formName.startsWith("tipadjustment")) {
                    addTipAdjustRowData(stream, parentNode);
                } else if (formName.startsWith("finaltender_customer") ||
                        formName.startsWith("finaltender_void") ||
                        formName.startsWith("finaltender_void_merchant") ||
                        formName.startsWith("refund") ||
                        formName.startsWith("refund_merchant") ||
                        formName.startsWith("eachtender_void_merchant")
                ) {
                    // Lists every OrderAC in full detail. Because startsWith is used, "refund"
                    // also matches "refund_merchant" and "finaltender_void" also matches
                    // "finaltender_void_merchant".
                    addFinalPaymentRowData(stream, parentNode);
                } else {
                    // Any other form prints the last payment in full and the earlier ones as
                    // summary rows.
                    addPaymentRowData(stream, parentNode);
                }
            }
        }

        // Every form except "Kitchen" gets one more line feed before the common trailer of feeds
        // and a paper cut.
        if (!formName.equals("Kitchen")) {
            stream.write(parseCommand("linefeed", null));
        }
        stream.write(parseCommand("linefeed", null));
        stream.write(parseCommand("linefeed", null));
        stream.write(parseCommand("cutpaper", null));
        stream.write(parseCommand("linefeed", null));

        // The whole receipt goes to the printer as one byte array after all nodes have been
        // rendered.
        printer.print(stream.toByteArray());
    }


    /**
     * Queues the job together with the caller's context, which the context overload later uses to
     * create the printer and show dialogs.
     */
    public void executePrint(Context context, String formName, Map<String, Object> bindData) throws Exception {
        PrintPollingService.addPrintData(context, formName, bindData);
        Log.d(TAG, "===========================");

    }

    /**
     * Prints a form for the given context. Each node's rendered text is pulled back out of the
     * stream and sent to PrintHelper row by row, and the job ends with PrintHelper's own start,
     * feed and cut calls.
     */
    public void executePrintReal(Context context, String formName, Map<String, Object> bindData2) throws Exception {


        // Only these five customer-facing forms are candidates for quantity summing, and only when
        // the BasBL setting is on. This runs before the null check, so the original map, null or
        // not, is what applySumQtyReceipt receives.
        if ((formName.equals("eachtender_customer") || formName.equals("finaltender_customer") || formName.equals("refund") || formName.equals("refund_merchant") || formName.equals("tipadjustment_customer"))) {
            if (defaultApp.basBL.getPrintItemSumQtyReceipt()) {
                try {
                    bindData2 = commonUtil.applySumQtyReceipt(bindData2);
                } catch (Exception e) {
                    // If summing fails, the original map is kept and printing goes on.
                    e.printStackTrace();
                }
            }
        }

        if (bindData2 == null) {
            bindData2 = new HashMap<>();
        }

        // As in the other overload, the form name and the field must be set before any helper
        // runs.
        bindData2.put("_formName", formName);
        bindData = bindData2;
        PrintFormatNode printFormatNode = printFormatMap.get(formName);

        if (printFormatNode == null) {
            Log.d(TAG, "===============================================");
            Log.e(TAG, "<" + formName + " format don't exist >");
            Log.d(TAG, "===============================================");
            return;
        }

        // Uses the passed context, not _context, to choose the printer.
        IPrinter printer = PrinterFactory.createPrinter(context, formName);

        if (printer == null) {
            Log.d(TAG, "출력할 프린터가 설정되어 있지 않음");
            return;
        }


        // The decorator reports a status code. -1 and -2 have their own messages, any other value
        // below 1 gets a generic one, and 1 or more counts as success. Each failure opens a dialog
        // whose OK button reprints the same map.
        if (printer instanceof IVY7PrinterDecorator) {
            ((IVY7PrinterDecorator) printer).setPrintFormatNode(printFormatNode);
            int result = printer.print(bindData2);
            if (result == -1) {
                // Dialogs are posted with runOnUiThread, so the context must be a DefaultActivity
                // or the cast throws.
                Log.e(TAG,"==================> 출력 용지가 없습니다.");

                ((DefaultActivity) context).runOnUiThread(new CustomRunnable(context, "영수증 인쇄실패", "출력 용지가 없습니다.", printer, bindData2));

            } else if (result == -2) {
                Log.e(TAG,"==================> 프린터 커버가 열려있습니다.");
                ((DefaultActivity) context).runOnUiThread(new CustomRunnable(context, "영수증 인쇄실패", "프린터 커버가 열려있습니다.", printer, bindData2));
            } else if (result < 1) {
                // Covers 0 and every negative code other than -1 and -2.
                Log.e(TAG,"==================> 현재 영수증 출력이 불가능합니다.");
                ((DefaultActivity) context).runOnUiThread(new CustomRunnable(context, "영수증 인쇄실패", "현재 영수증 출력이 불가능합니다.", printer, bindData2));
            } else {
                Log.d(TAG,"정상동작====================================================================>");
            }

            // The decorator path ends here whatever the result; the text rendering below never
            // runs for it.
            return;
        }

        Boolean isLastReceipt = false;
        if (bindData2.get("isLastReceipt") != null) {
            isLastReceipt = (Boolean) bindData2.get("isLastReceipt");
        }

        // Same no-receipt filter as the other overload: "tender" forms print only when
        // isLastReceipt is true.
        if (RetailOrderBaseFragment.isNoReceiptCheck() && formName.contains("tender") && !isLastReceipt) {
            Log.d(TAG, "===============================================");
            Log.e(TAG, "<" + formName + "> ReceiptPrint Diasbled>");
            Log.d(TAG, "===============================================");
            return;
        }

        Log.d(TAG, "===============================================");
        Log.d(TAG, "<" + formName + ">");
        Log.d(TAG, "===============================================");
        String receiptnumber = (String) bindData.get("@receiptnumber");
        // Absent means false; a present value must be a boolean.
        boolean isGiftCardIssue = bindData2.get("isGiftCardIssue") != null ? (boolean) bindData.get("isGiftCardIssue") : false;

        // 영수증번호 바코드 작업
        if (receiptnumber != null && !isGiftCardIssue) {
            String replaceOut = (bindData.get("@receiptnumber").toString()).replace("_", "");
            // Same underscore stripping as the other overload, e.g. "A_12" becomes "A12".
            bindData.put("@ReceiptBarcode", replaceOut);
        }


        // 출력 데이터 작업
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // str1 holds the decoded stream text as it was before the current node, and str2 holds it
        // after. Their difference is the text this node added.
        String str1 = "";
        String str2 = "";
        for (IDataNode node : printFormatNode.getDataList()) {
            if (node instanceof DataNode) {
                DataNode parentNode = (DataNode) node;

                if (parentNode.getName().equals("itemlist")) {
                    addItemListRowData(stream, parentNode);
                } else if (parentNode.getName().equals("cardunitrowlist")) {
                    addUnitRowList(stream, parentNode);
                } else if (parentNode.getName().equals("unitlist")) {
                    addUnitListRowData(stream, parentNode);
                } else if (parentNode.getName().equals("unitrowlist")) {
                    addUnitRowListRowData(stream, parentNode);
                } else if (parentNode.getName().equals("cashierinunitrowlist")) {
                    addUnitRowListRowData(stream, parentNode);
                } else if (parentNode.getName().equals("cashierinfolist")) {
                    addCashierInfoListData(stream, parentNode);
                } else if (parentNode.getName().equals("daylist")) {
                    addDayListData(stream, parentNode);
                } else if (parentNode.getName().equals("appointmentlist")) {
                    addAppointmentListData(stream, parentNode);
                } else if (parentNode.getName().equals("deliveryList")) {
                    addDeliveryListRowData(stream, parentNode);
                } else {
                    addRowData(stream, parentNode, null);
                }

                // only the text added by this node is sent to the printer
                str2 = new String(stream.toByteArray(), "euc-kr");
                // String.replace removes every occurrence of str1, which works as prefix removal
                // because str2 always starts with str1. Example: str1 "Date\n", str2 "Date\nTotal
                // 5.00\n" gives "Total 5.00\n". When str1 is empty, replace leaves str2 whole,
                // which is right for the first node.
                String row = str2.replace(str1, "");
                Log.d(TAG, "row = " + row);
                if (row != null && row.length() > 0) {
                    // Drops the final character, the newline that addRowData ends every row with.
                    // "Total 5.00\n" becomes "Total 5.00".
                    row = row.substring(0, row.length() - 1);
                    if (row.contains("\n")) {
                        // Rows from list nodes or split left/right rows hold several lines. They
                        // are printed one by one with default styling, so centering and bold are
                        // not applied to them.
                        for (String r : row.split("\n")) {
                            PrintHelper.getInstance().print(r);
                        }
                    } else {
                        // Only a single-line centered row gets styled output. Align must be
                        // non-null here, since equals is called on it.
                        if (parentNode.getAlign().equals("center")) {
                            int size = 1;
                            int bold = 0;
                            int level = 26;

                            // Bold "1" changes the bold flag and level passed to PrintHelper (1
                            // and 31 instead of 0 and 26); size stays 1 either way.
                            if (parentNode.getBold().equals("1") ? true : false) {
                                size = 1;
                                bold = 1;
                                level = 31;
                            }

                            PrintHelper.getInstance().print(row, size, bold, level);
                        } else {
                            // Left, right or other alignments print as plain text. Any alignment
                            // padding is already in the text from addRowData.
                            PrintHelper.getInstance().print(row);
                        }
                    }

                }
            } else if (node instanceof PaymentNode) {
                PaymentNode parentNode = (PaymentNode) node;
                if (formName.startsWith("tipadjustment")) {
                    addTipAdjustRowData(stream, parentNode);
                } else if (formName.startsWith("finaltender_customer") ||
                        formName.startsWith("finaltender_void") ||
                        formName.startsWith("finaltender_void_merchant") ||
                        formName.startsWith("refund") ||
                        formName.startsWith("refund_merchant") ||
                        formName.startsWith("eachtender_void_merchant")) {
                    addFinalPaymentRowData(stream, parentNode);
                } else {
                    addPaymentRowData(stream, parentNode);
                }

                // Payment text is printed as one block, including its newlines and the trailing
                // one, without the per-line split used for DataNodes.
                str2 = new String(stream.toByteArray(), "euc-kr");
                String row = str2.replace(str1, "");
                Log.d(TAG, "row = " + row);
                PrintHelper.getInstance().print(row);
            }
            // Runs for every node so the next node's diff starts from the current stream contents.
            str1 = str2;
        }

        if (!formName.equals("Kitchen")) {
            stream.write(parseCommand("linefeed", null));
        }
        // Logs the whole rendered receipt as it was decoded from the stream.
        Log.d(TAG, "executePrintReal: output str2 = " + new String(stream.toByteArray(), "euc-kr"));

        // PrintHelper starts output only after every row has been handed to it, then feeds two
        // lines and cuts.
        PrintHelper.getInstance().printStart();
        PrintHelper.getInstance().printSpace(2);
        PrintHelper.getInstance().cutPaper();

        stream.write(parseCommand("linefeed", null));
        stream.write(parseCommand("linefeed", null));
        stream.write(parseCommand("cutpaper", null));
        stream.write(parseCommand("linefeed", null));
    }


    /**
     * Emits one row per RowItem with its day, type, in, out and hour values. A missing list yields
     * a single row bound to bindData, and an empty list yields no rows.
     */
    private void addDayListData(ByteArrayOutputStream stream, DataNode parentNode) throws Exception {
        List<RowItem> rowItemList = (List<RowItem>) bindData.get(parentNode.getName());

        if (rowItemList == null) {
            addRowData(stream, parentNode, null);
            return;
        }

        Map<String, Object> map = null;

        for (RowItem item : rowItemList) {
            map = new HashMap<String, Object>();
            map.put("@day", item.getDay());
            map.put("@type", item.getType());
            map.put("@in", item.getIn());
            map.put("@out", item.getOut());
            map.put("@hour", item.getHour());
            addRowData(stream, parentNode, map);
        }

    }

    /**
     * Emits one appointment row per RowItem, with a missing list handled like the day list.
     */
    private void addAppointmentListData(ByteArrayOutputStream stream, DataNode parentNode) throws Exception {
        List<RowItem> rowItemList = (List<RowItem>) bindData.get(parentNode.getName());

        if (rowItemList == null) {
            addRowData(stream, parentNode, null);
            return;
        }

        Map<String, Object> map = null;

        for (RowItem item : rowItemList) {
            map = new HashMap<String, Object>();
            map.put("@day", item.getDay());
            map.put("@customer", item.getCustormer());
            // Services longer than 10 characters are cut to their first 11 characters plus "...":
            // "Haircut and color" becomes "Haircut and...". A null service prints as empty.
            String serviceTxt = item.getService() != null ? (item.getService().length() > 10 ? item.getService().substring(0, 11) + "..." : item.getService()) : "";
            map.put("@service", serviceTxt);
            map.put("@totalservice", item.getTotalservice());
            map.put("@servicetime", item.getServiceTime());

            addRowData(stream, parentNode, map);
        }

    }

    /**
     * One row per delivery order. The list must be present, because there is no null check, and
     * each entry's TOTALAMT must parse as a double.
     */
    private void addDeliveryListRowData(ByteArrayOutputStream stream, DataNode parentNode) throws Exception {

        List<Map<String, String>> orderInfo = (List<Map<String, String>>) bindData.get(parentNode.getName());
        // One map is reused for all rows; each key is overwritten on every pass, so no value
        // carries over.
        Map<String, Object> map = new HashMap<String, Object>();

        int size = orderInfo.size();

        for (int i = 0; i < size; i++) {

            map.put("@CHECKLINK", MapUtils.getString(orderInfo.get(i), "CHECKLINK"));
            // PAYMENT must be present: "PY100" picks the first label and any other code the
            // second.
            if (MapUtils.getString(orderInfo.get(i), "PAYMENT").equals("PY100")) {
                map.put("@PAYMENT", "현금");
            } else {
                map.put("@PAYMENT", "신용수기");
            }
            map.put("@TOTALAMT", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(MapUtils.getString(orderInfo.get(i), "TOTALAMT"))));

            addRowData(stream, parentNode, map);
        }
    }

    /**
     * Prints the most recent payment in full under the node list for its payment section, then one
     * summary row for each earlier payment, then a remaining-balance or paid-in-full block. With
     * no "orderaclist" nothing is printed.
     */
    public void addPaymentRowData(ByteArrayOutputStream stream, PaymentNode parentNode) throws Exception {

        List<OrderAC> acList = (List<OrderAC>) bindData.get("orderaclist");

        Boolean finalize = (Boolean) bindData.get("finalize");
        // An absent flag counts as not finalized, so no charge or change values are shown.
        if (finalize == null) finalize = false;

        if (acList == null) {
            return;
        }

        // The last entry is the one detailed; the list must not be empty.
        OrderAC orderAC = acList.get(acList.size() - 1);
        String paymentSection = orderAC.getPaymentSection();
        String appType = orderAC.getAppType();

        Map<String, Object> map;

        // PY100 selects the "cash" node list. The list must exist in the template, since it is
        // iterated without a null check.
        if (paymentSection.equals("PY100")) {

            List<IDataNode> nodeList = parentNode.getPaymenttypeMap().get("cash");
            map = new HashMap<String, Object>();

            // The index test holds when orderAC is the list's last element, which it always is
            // here unless the same object also appears earlier, since indexOf returns the first
            // match. Example: three payments, the last at index 2, gives 2 == 2.
            if (finalize && acList.size() - 1 == acList.indexOf(orderAC)) {
                // receivedPayAmt and change must be Doubles in bindData when finalized.
                map.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                map.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("change")));
            } else {
                // A null value does not blank the field: bindTextValue prints the key name itself,
                // e.g. "@charge", unless the node's hideValueNull names that key so the row is
                // dropped.
                map.put("@charge", null);
                map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                map.put("@change", null);
            }

            for (IDataNode node : nodeList) {
                addRowData(stream, (DataNode) node, map);
            }
        } else {
            if (paymentSection.equals("PY101") && appType.equals("1")) {
                List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("credit");
                map = new HashMap<String, Object>();
                // Card swipe must be non-null here; "S" prints "Swiped" and anything else
                // "Key-in".
                map.put("@entrymethod", orderAC.getCardswip().equals("S") ? "Swiped" : "Key-in");
                map.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                map.put("@accountno", orderAC.getIdstr());
                map.put("@expirationdate", commonUtil.maskingEachDigitString(orderAC.getExpdate(), 1, 10));
                map.put("@cardbrand", orderAC.getCardCompanyName());
                map.put("@approvalno", orderAC.getAppNum());
                OrderACDetail orderACDetailInfo = orderAC.getOrderACDetailInfo();
                // The transaction reference is detail field data1 followed by data0, e.g. "AB" +
                // "123" gives "AB123".
                map.put("@troutdno", orderACDetailInfo.getData1() + orderACDetailInfo.getData0());
                map.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                for (IDataNode node : creditNode) {
                    addRowData(stream, (DataNode) node, map);
                }
                map.put("@agreement", "true");

            } else if (paymentSection.equals("PY111") && appType.equals("1")) {
                // PY111 with app type "1" fills the same fields as the card branch but renders
                // them with the "debit" nodes.
                List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("debit");
                map = new HashMap<String, Object>();
                map.put("@entrymethod", orderAC.getCardswip().equals("S") ? "Swiped" : "Key-in");
                map.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                map.put("@accountno", orderAC.getIdstr());
                map.put("@expirationdate", commonUtil.maskingEachDigitString(orderAC.getExpdate(), 1, 10));
                map.put("@cardbrand", orderAC.getCardCompanyName());
                map.put("@approvalno", orderAC.getAppNum());
                OrderACDetail orderACDetailInfo = orderAC.getOrderACDetailInfo();
                map.put("@troutdno", orderACDetailInfo.getData1() + orderACDetailInfo.getData0());
                map.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                for (IDataNode node : creditNode) {
                    addRowData(stream, (DataNode) node, map);
                }
            } else {
                if (paymentSection.equals("PY102")) {
                    List<IDataNode> checkNode = parentNode.getPaymenttypeMap().get("check");
                    map = new HashMap<String, Object>();
                    // The check charge is copied raw from bindData, not currency-formatted like
                    // the paid amount.
                    map.put("@charge", bindData.get("@charge"));
                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                    for (IDataNode node : checkNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                } else {
                    // Only PY101 with app type "3" reaches the "offline" nodes; a PY101 with any
                    // other app type falls through to the sections below.
                    if (paymentSection.equals("PY101") && appType.equals("3")) {
                        List<IDataNode> offlineNode = parentNode.getPaymenttypeMap().get("offline");
                        map = new HashMap<String, Object>();
                        map.put("@entrymethod", "Offline");
                        map.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                        map.put("@cardbrand", orderAC.getCardCompanyName());
                        map.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                        for (IDataNode node : offlineNode) {
                            addRowData(stream, (DataNode) node, map);
                        }
                    } else {
                        if (paymentSection.equals("PY103")) {
                            List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("flexgift");
                            map = new HashMap<String, Object>();
                            OrderACDetail orderACDetailInfo = orderAC.getOrderACDetailInfo();
                            // Both detail fields must be numeric strings; null or non-numeric text
                            // throws from parseDouble.
                            map.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderACDetailInfo.getData0())));
                            map.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderACDetailInfo.getData1())));

                            String entryString = "Key-in";
                            // "S" gives "Swipe" (not "Swiped" as in the card branches); "M", null
                            // and any other code keep "Key-in".
                            if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("S")) {
                                entryString = "Swipe";
                            } else {
                                if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("M")) {
                                    entryString = "Key-in";
                                }
                            }
                            map.put("@entrymethod", entryString);
                            // The end argument passed to the masking call is the id length minus
                            // 4, e.g. 12 for a 16-character id; a null id prints as empty.
                            if (orderAC.getIdstr() != null)
                                map.put("@accountno", commonUtil.maskingEachDigitString(orderAC.getIdstr(), 1, orderAC.getIdstr().length() - 4));
                            else {
                                map.put("@accountno", "");
                            }
                            map.put("@approvalno", orderAC.getAppNum());
                            map.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                            for (IDataNode node : creditNode) {
                                addRowData(stream, (DataNode) node, map);
                            }

                        } else {
                            if (paymentSection.equals("PY105")) {
                                // PY105 fills the same gift fields as PY103 but renders them with
                                // the "flexpoint" nodes.
                                List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("flexpoint");
                                map = new HashMap<String, Object>();
                                OrderACDetail orderACDetailInfo = orderAC.getOrderACDetailInfo();
                                map.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderACDetailInfo.getData0())));
                                map.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderACDetailInfo.getData1())));
                                String entryString = "Key-in";
                                if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("S")) {
                                    entryString = "Swipe";
                                } else {
                                    if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("M")) {
                                        entryString = "Key-in";
                                    }
                                }
                                map.put("@entrymethod", entryString);
                                if (orderAC.getIdstr() != null)
                                    map.put("@accountno", commonUtil.maskingEachDigitString(orderAC.getIdstr(), 1, orderAC.getIdstr().length() - 4));
                                else {
                                    map.put("@accountno", "");
                                }
                                map.put("@approvalno", orderAC.getAppNum());
                                map.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                                for (IDataNode node : creditNode) {
                                    addRowData(stream, (DataNode) node, map);
                                }

                            } else {
                                if (paymentSection.equals("PY104")) {
                                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("houseaccount");
                                    map = new HashMap<String, Object>();
                                    map.put("@customercard", "112341242342");
                                    // The customer name is taken from bindData under
                                    // "@customername".
                                    map.put("@customername", bindData.get("@customername"));
                                    map.put("@addedpoint", "12.55");
                                    map.put("@remainingpoint", "100.00");
                                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                                    for (IDataNode node : creditNode) {
                                        addRowData(stream, (DataNode) node, map);
                                    }
                                } else if(paymentSection.equals("PY113")) { // paycode "PY113"
                                    // PY113 prints only the paid amount with the "packagecoupon"
                                    // nodes.
                                    List<IDataNode> couponNode = parentNode.getPaymenttypeMap().get("packagecoupon");
                                    map = new HashMap<String, Object>();
                                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                                    for (IDataNode node : couponNode) {
                                        addRowData(stream, (DataNode) node, map);
                                    }
                                }
                                else {
                                    if(paymentSection.equals("PY108")) { // paycode "PY108"
                                        List<IDataNode> couponNode = parentNode.getPaymenttypeMap().get("userpayment1");
                                        map = new HashMap<String, Object>();

                                        String other_payment_label = "";
                                        // The label comes from the user-entered language entry
                                        // 7135 when it is non-empty, otherwise from the default
                                        // language table, and is shown as "Paid Amount(<label>)".
                                        if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7135))) {
                                            other_payment_label = LanguageUtil.getInstance().get(7135);
                                        } else {
                                            other_payment_label = LanguageUtil.getInstance().userInputLang.get(7135);
                                        }
                                        // Charge and change appear only for the finalized last
                                        // payment, as in the cash branch.
                                        if(finalize && acList.size() - 1 == acList.indexOf(orderAC)) {

                                            map.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt") ) );
                                            map.put("@userpayment1", "Paid Amount(" + other_payment_label + ")" );
                                            map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                                            map.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol( (Double) bindData.get("change") ) );

                                        } else {
                                            map.put("@charge", null);
                                            map.put("@userpayment1", "Paid Amount(" + other_payment_label + ")" );
                                            map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                                            map.put("@change", null);
                                        }

                                        for (IDataNode node : couponNode) {
                                            addRowData(stream, (DataNode) node, map);
                                        }
                                    }
                                    else {
                                        if(paymentSection.equals("PY109")) { // paycode "PY109"
                                            List<IDataNode> couponNode = parentNode.getPaymenttypeMap().get("userpayment2");
                                            map = new HashMap<String, Object>();

                                            String other_payment_label = "";
                                            // Same label rule as the branch above, but with entry
                                            // 7136 and the "userpayment2" nodes.
                                            if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7136))) {
                                                other_payment_label = LanguageUtil.getInstance().get(7136);
                                            } else {
                                                other_payment_label = LanguageUtil.getInstance().userInputLang.get(7136);
                                            }
                                            if(finalize && acList.size() - 1 == acList.indexOf(orderAC)) {

                                                map.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt") ) );
                                                map.put("@userpayment2", "Paid Amount(" + other_payment_label + ")" );
                                                map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                                                map.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol( (Double) bindData.get("change") ) );

                                            } else {
                                                map.put("@charge", null);
                                                map.put("@userpayment2", "Paid Amount(" + other_payment_label + ")" );
                                                map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                                                map.put("@change", null);
                                            }

                                            for (IDataNode node : couponNode) {
                                                addRowData(stream, (DataNode) node, map);
                                            }
                                        }
                                        else {
                                                if(paymentSection.equals("PY110")) { // paycode "PY110"
                                                List<IDataNode> couponNode = parentNode.getPaymenttypeMap().get("userpayment3");
                                                map = new HashMap<String, Object>();

                                                String other_payment_label = "";
                                                // Same label rule with entry 7137 and the
                                                // "userpayment3" nodes. A section not matched by any
                                                // branch prints no detail block.
                                                if (StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7137))) {
                                                    other_payment_label = LanguageUtil.getInstance().get(7137);
                                                } else {
                                                    other_payment_label = LanguageUtil.getInstance().userInputLang.get(7137);
                                                }
                                                if(finalize && acList.size() - 1 == acList.indexOf(orderAC)) {

                                                    map.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt") ) );
                                                    map.put("@userpayment3", "Paid Amount(" + other_payment_label + ")" );
                                                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                                                    map.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol( (Double) bindData.get("change") ) );

                                                } else {
                                                    map.put("@charge", null);
                                                    map.put("@userpayment3", "Paid Amount(" + other_payment_label + ")" );
                                                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                                                    map.put("@change", null);
                                                }

                                                for (IDataNode node : couponNode) {
                                                    addRowData(stream, (DataNode) node, map);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // Summarizes every payment except the last. oriAC starts as the last payment and then
        // trails one index behind. Example, [cash, cash, card]: i=0 compares cash with card and
        // shows a divider; i=1 compares cash with cash and shows none.
        for (int i = 0; i < acList.size() - 1; i++) {
            OrderAC oriAC = orderAC;
            orderAC = acList.get(i);

            paymentSection = orderAC.getPaymentSection();
            appType = orderAC.getAppType();
            map = new HashMap<String, Object>();

            // Only the paid amount is bound for a summary row, so template keys for other fields
            // print as their key names.
            map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));


            List<IDataNode> partialNode = parentNode.getPaymenttypeMap().get("partialpayment");

            // A template without "partialpayment" ends the whole method here, so the
            // remaining-balance block is skipped as well.
            if (partialNode == null) {
                return;
            }

            if (oriAC == null || !paymentSection.equalsIgnoreCase(oriAC.getPaymentSection())) {
                map.put("@showdivideline", "showdivide");
            }

            // Each section prints only the first child named for it under "partialpayment";
            // sections with no matching child print nothing.
            if (paymentSection.equals("PY100")) {

                for (IDataNode node : partialNode) {
                    DataNode dataNode = (DataNode) node;
                    if (dataNode.getName().equals("cash")) {
                        addRowData(stream, dataNode, map);
                        break;
                    }
                }
            } else if (paymentSection.equals("PY101") && appType.equals("1")) {

                for (IDataNode node : partialNode) {
                    DataNode dataNode = (DataNode) node;
                    if (dataNode.getName().equals("card")) {
                        addRowData(stream, dataNode, map);
                        break;
                    }
                }
            } else if (paymentSection.equals("PY111") && appType.equals("1")) {

                for (IDataNode node : partialNode) {
                    DataNode dataNode = (DataNode) node;
                    if (dataNode.getName().equals("debit")) {
                        addRowData(stream, dataNode, map);
                        break;
                    }
                }
            } else if (paymentSection.equals("PY102")) {
                for (IDataNode node : partialNode) {
                    DataNode dataNode = (DataNode) node;
                    if (dataNode.getName().equals("check")) {
                        addRowData(stream, dataNode, map);
                        break;
                    }
                }
            } else if (paymentSection.equals("PY101") && appType.equals("3")) {
                for (IDataNode node : partialNode) {
                    DataNode dataNode = (DataNode) node;
                    if (dataNode.getName().equals("offlinecc")) {
                        addRowData(stream, dataNode, map);
                        break;
                    }
                }
            } else if (paymentSection.equals("PY103")) {
                for (IDataNode node : partialNode) {
                    DataNode dataNode = (DataNode) node;
                    if (dataNode.getName().equals("gift")) {
                        addRowData(stream, dataNode, map);
                        break;
                    }
                }
            } else {
                if (paymentSection.equals("PY105")) {
                    for (IDataNode node : partialNode) {
                        DataNode dataNode = (DataNode) node;
                        if (dataNode.getName().equals("point")) {
                            addRowData(stream, dataNode, map);
                            break;
                        }
                    }
                } else {
                    if (paymentSection.equals("PY104")) {
                        for (IDataNode node : partialNode) {
                            DataNode dataNode = (DataNode) node;
                            if (dataNode.getName().equals("house")) {
                                addRowData(stream, dataNode, map);
                                break;
                            }
                        }
                    } else if (paymentSection.equals("PY113")) {
                        for (IDataNode node : partialNode) {
                            DataNode dataNode = (DataNode) node;
                            if (dataNode.getName().equals("packagecoupon")) {
                                addRowData(stream, dataNode, map);
                                break;
                            }
                        }
                    }else if(paymentSection.equals("PY108")) {
                        for(IDataNode node : partialNode) {
                            DataNode dataNode = (DataNode) node;
                            if(dataNode.getName().equals("userpayment1")) {
                                // The label uses the same user-entry-first rule as the detailed
                                // PY108 block.
                                String other_payment_label = StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7135)) ? LanguageUtil.getInstance().get(7135) : LanguageUtil.getInstance().userInputLang.get(7135);
                                map.put("@userpayment1", "Paid Amount(" + other_payment_label + ")");
                                addRowData(stream, dataNode, map);
                                break;
                            }
                        }
                    } else if(paymentSection.equals("PY109")) {
                        for(IDataNode node : partialNode) {
                            DataNode dataNode = (DataNode) node;
                            if(dataNode.getName().equals("userpayment2")) {
                                String other_payment_label = StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7136)) ? LanguageUtil.getInstance().get(7136) : LanguageUtil.getInstance().userInputLang.get(7136);
                                map.put("@userpayment2", "Paid Amount(" + other_payment_label + ")");
                                addRowData(stream, dataNode, map);
                                break;
                            }
                        }
                    } else if(paymentSection.equals("PY110")) {
                        for(IDataNode node : partialNode) {
                            DataNode dataNode = (DataNode) node;
                            if(dataNode.getName().equals("userpayment3")) {
                                String other_payment_label = StringUtils.isEmpty(LanguageUtil.getInstance().userInputLang.get(7137)) ? LanguageUtil.getInstance().get(7137) : LanguageUtil.getInstance().userInputLang.get(7137);
                                map.put("@userpayment3", "Paid Amount(" + other_payment_label + ")");
                                addRowData(stream, dataNode, map);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The value must be a Double if present; absent means 0, which selects the paid-in-full
        // block.
        Double remaining = (Double) bindData.get("@remainingbalance");
        if (remaining == null) {
            remaining = 0.0;
        }

        map = new HashMap<String, Object>();
        map.put("@remainingbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(remaining));

        // Any positive remainder, even 0.01, prints the "remainingbalance" nodes; zero or a
        // negative remainder prints "paidfull". In both cases the formatted amount is bound.
        if (remaining > 0.00) {
            List<IDataNode> partialNode = parentNode.getPaymenttypeMap().get("remainingbalance");

            // A missing node list simply ends the method; nothing else follows.
            if (partialNode == null) {
                return;
            }

            for (IDataNode node : partialNode) {
                addRowData(stream, (DataNode) node, map);
            }
        } else {
            List<IDataNode> fullpaymentNode = parentNode.getPaymenttypeMap().get("paidfull");

            if (fullpaymentNode == null) {
                return;
            }

            for (IDataNode node : fullpaymentNode) {
                addRowData(stream, (DataNode) node, map);

            }

        }
    }


    /**
     * Prints every payment in list order with full detail and a divider wherever the payment
     * section changes, then the remaining-balance block. Unlike addPaymentRowData, card details
     * come from getOrderACDetailINonDB, and PY108 to PY110 print nothing here.
     */
    public void addFinalPaymentRowData(ByteArrayOutputStream stream, PaymentNode parentNode) throws Exception {

        List<OrderAC> acList = (List<OrderAC>) bindData.get("orderaclist");

        Boolean finalize = (Boolean) bindData.get("finalize");
        // An absent flag means not finalized.
        if (finalize == null) finalize = false;

        if (acList == null) {
            return;
        }

        String paymentSection;
        String appType;
        Map<String, Object> map;

        OrderAC oriAC = null;
        for (OrderAC orderAC : acList) {

            paymentSection = orderAC.getPaymentSection();
            appType = orderAC.getAppType();

            map = new HashMap<String, Object>();

            // The first payment always gets a divider. Later ones get one only when their section
            // differs from the previous payment, ignoring case. Example: [PY100, PY100, PY101]
            // gives a divider, none, then a divider.
            if (oriAC == null || !paymentSection.equalsIgnoreCase(oriAC.getPaymentSection())) {
                map.put("@showdivideline", "showdivide");
            }

            if (paymentSection.equals("PY100")) {
                List<IDataNode> nodeList = parentNode.getPaymenttypeMap().get("cash");
                // Only the last payment of a finalized order shows charge and change; earlier cash
                // payments bind them as null.
                if (finalize && acList.size() - 1 == acList.indexOf(orderAC)) {
                    map.put("@charge", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("receivedPayAmt")));
                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                    map.put("@change", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol((Double) bindData.get("change")));
                } else {
                    map.put("@charge", null);
                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                    map.put("@change", null);
                }

                for (IDataNode node : nodeList) {
                    addRowData(stream, (DataNode) node, map);
                }
            } else {
                if (paymentSection.equals("PY101") && appType.equals("1")) {
                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("credit");
                    map.put("@entrymethod", orderAC.getCardswip().equals("S") ? "Swiped" : "Key-in");
                    map.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                    map.put("@accountno", orderAC.getIdstr());
                    map.put("@expirationdate", commonUtil.maskingEachDigitString(orderAC.getExpdate(), 1, 10));
                    map.put("@cardbrand", orderAC.getCardCompanyName());
                    map.put("@approvalno", orderAC.getAppNum());
                    // Card details are read from the non-DB detail accessor, unlike
                    // addPaymentRowData; data1 followed by data0 forms the reference.
                    OrderACDetail orderACDetailInfo = orderAC.getOrderACDetailINonDB();
                    map.put("@troutdno", orderACDetailInfo.getData1() + orderACDetailInfo.getData0());
                    map.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                    for (IDataNode node : creditNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                    map.put("@agreement", "true");

                } else if (paymentSection.equals("PY111") && appType.equals("1")) {
                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("debit");
                    map.put("@entrymethod", orderAC.getCardswip().equals("S") ? "Swiped" : "Key-in");
                    map.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                    map.put("@accountno", orderAC.getIdstr());
                    map.put("@expirationdate", commonUtil.maskingEachDigitString(orderAC.getExpdate(), 1, 10));
                    map.put("@cardbrand", orderAC.getCardCompanyName());
                    map.put("@approvalno", orderAC.getAppNum());
                    OrderACDetail orderACDetailInfo = orderAC.getOrderACDetailINonDB();
                    map.put("@troutdno", orderACDetailInfo.getData1() + orderACDetailInfo.getData0());
                    map.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                    for (IDataNode node : creditNode) {
                        addRowData(stream, (DataNode) node, map);
                    }

                } else if (paymentSection.equals("PY102")) {
                    List<IDataNode> checkNode = parentNode.getPaymenttypeMap().get("check");
                    map.put("@charge", bindData.get("@charge"));
                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                    for (IDataNode node : checkNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                } else if (paymentSection.equals("PY101") && appType.equals("3")) {
                    List<IDataNode> offlineNode = parentNode.getPaymenttypeMap().get("offline");
                    map.put("@entrymethod", "Offline");
                    map.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                    map.put("@cardbrand", orderAC.getCardCompanyName());
                    map.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));
                    for (IDataNode node : offlineNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                } else if (paymentSection.equals("PY103")) {
                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("flexgift");
                    OrderACDetail orderACDetailInfo = orderAC.getOrderACDetailINonDB();
                    // Both balance fields must be numeric strings, as in addPaymentRowData.
                    map.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderACDetailInfo.getData0())));
                    map.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderACDetailInfo.getData1())));
                    String entryString = "Key-in";
                    // "S" gives "Swipe"; "M", null and other codes give "Key-in".
                    if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("S")) {
                        entryString = "Swipe";
                    } else {
                        if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("M")) {
                            entryString = "Key-in";
                        }
                    }
                    map.put("@entrymethod", entryString);
                    if (orderAC.getIdstr() != null)
                        map.put("@accountno", commonUtil.maskingEachDigitString(orderAC.getIdstr(), 1, orderAC.getIdstr().length() - 4));
                    else {
                        map.put("@accountno", "");
                    }
                    map.put("@approvalno", orderAC.getAppNum());
                    map.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                    for (IDataNode node : creditNode) {
                        addRowData(stream, (DataNode) node, map);
                    }

                } else if (paymentSection.equals("PY105")) {
                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("flexpoint");
                    OrderACDetail orderACDetailInfo = orderAC.getOrderACDetailINonDB();
                    map.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderACDetailInfo.getData0())));
                    map.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(orderACDetailInfo.getData1())));
                    String entryString = "Key-in";
                    if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("S")) {
                        entryString = "Swipe";
                    } else {
                        if (orderAC.getCardswip() != null && orderAC.getCardswip().equals("M")) {
                            entryString = "Key-in";
                        }
                    }
                    map.put("@entrymethod", entryString);
                    if (orderAC.getIdstr() != null)
                        map.put("@accountno", commonUtil.maskingEachDigitString(orderAC.getIdstr(), 1, orderAC.getIdstr().length() - 4));
                    else {
                        map.put("@accountno", "");
                    }
                    map.put("@approvalno", orderAC.getAppNum());
                    map.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                    for (IDataNode node : creditNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                } else if (paymentSection.equals("PY104")) {
                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("houseaccount");
                    map.put("@customercard", "112341242342");
                    // The customer name comes from bindData.
                    map.put("@customername", bindData.get("@customername"));
                    map.put("@addedpoint", "12.55");
                    map.put("@remainingpoint", "100.00");
                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                    for (IDataNode node : creditNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                } else if (paymentSection.equals("PY113")) { // paycode "PY113"
                    List<IDataNode> couponNode = parentNode.getPaymenttypeMap().get("packagecoupon");
                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderAC.getPayamt()));

                    for (IDataNode node : couponNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                }
            }
            // Tracked even for unmatched sections, so the next payment's divider compares against
            // it.
            oriAC = orderAC;
        }

        // Same remainder handling as addPaymentRowData: a positive value prints
        // "remainingbalance", otherwise "paidfull".
        Double remaining = (Double) bindData.get("@remainingbalance");
        if (remaining == null) {
            remaining = 0.0;
        }

        map = new HashMap<String, Object>();
        map.put("@remainingbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(remaining));

        if (remaining > 0.00) {
            List<IDataNode> partialNode = parentNode.getPaymenttypeMap().get("remainingbalance");

            if (partialNode == null) {
                return;
            }

            for (IDataNode node : partialNode) {
                addRowData(stream, (DataNode) node, map);
            }
        } else {
            List<IDataNode> fullpaymentNode = parentNode.getPaymenttypeMap().get("paidfull");

            if (fullpaymentNode == null) {
                return;
            }

            for (IDataNode node : fullpaymentNode) {
                addRowData(stream, (DataNode) node, map);

            }

        }
    }

    /**
     * Prints each settled payment from "saleACList", with any tip added to the shown amount, using
     * the same node names as the other payment helpers. With no list nothing is printed.
     */
    public void addTipAdjustRowData(ByteArrayOutputStream stream, PaymentNode parentNode) throws Exception {

        List<SaleAC> saleACList = (List<SaleAC>) bindData.get("saleACList");

        if (saleACList == null) {
            return;
        }

        for (SaleAC saleAC : saleACList) {
            // Section and app type are read before refresh is called.
            String paymentSection = saleAC.getPaymentSection();
            String appType = saleAC.getAppType();
            saleAC.refresh();

            if (paymentSection.equals("PY100")) {
                List<IDataNode> nodeList = parentNode.getPaymenttypeMap().get("cash");
                Map<String, Object> map = new HashMap<String, Object>();
                SaleTip saleTip = saleAC.getSaleTip();
                // The paid amount includes the tip when one exists. Example: 20.00 plus a 3.00 tip
                // prints 23.00; no tip adds 0.0.
                Double totalAmo = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0.0 : saleTip.getPayamt()).getValue();
                map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalAmo));

                for (IDataNode node : nodeList) {
                    addRowData(stream, (DataNode) node, map);
                }
            } else {
                if (paymentSection.equals("PY101") && appType.equals("1")) {
                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("credit");
                    Map<String, Object> map = new HashMap<String, Object>();
                    String entryString = "Key-in";
                    // Card swipe must be non-null; only "S" changes the label to "Swiped".
                    if (saleAC.getCardswip().equals("S")) {
                        entryString = "Swiped";
                    }


                    map.put("@entrymethod", entryString);
                    map.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                    map.put("@accountno", saleAC.getIdstr());
                    map.put("@expirationdate", commonUtil.maskingEachDigitString(saleAC.getExpdate(), 1, 10));
                    map.put("@cardbrand", saleAC.getCardCompanyName());
                    map.put("@approvalno", saleAC.getAppNum());
                    SaleACDetail saleACDetailInfo = saleAC.getSaleACDetailInfo();
                    // The reference key here is "@troutd", unlike "@troutdno" in the order payment
                    // helpers.
                    map.put("@troutd", saleACDetailInfo.getData1() + saleACDetailInfo.getData0());
                    // The authorized amount excludes the tip, which is shown separately in
                    // @gratuity and summed into @totalamount.
                    map.put("@authamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(saleAC.getPayamt()));
                    SaleTip saleTip = saleAC.getSaleTip();
                    BasD basD;
                    String tipType = "";
                    // Each label ends with ")". A card tip gives "Card)" for app type "1" and
                    // "Offline)" otherwise, a cash tip gives "Cash)", and other sections use the
                    // BasD name looked up by section id.
                    if (saleTip != null) {
                        basD = BasBL.getInstance().getBasDByBasId(saleTip.getPaymentSection());
                        if ("PY101".equals(saleTip.getPaymentSection())) {
                            if ("1".equals(saleTip.getAppType())) {
                                tipType = "Card)";
                            } else {
                                tipType = "Offline)";
                            }
                        } else if ("PY100".equals(saleTip.getPaymentSection())) {
                            tipType = "Cash)";
                        } else {
                            tipType = basD.getName() + ")";
                        }
                    }
                    map.put("@gratuitytype", tipType);
                    // With no tip the gratuity prints as a formatted 0.
                    map.put("@gratuity", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(saleTip == null ? 0.0 : saleTip.getPayamt()));      //TIP
                    Double totalAmo = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0.0 : saleTip.getPayamt()).getValue();

                    map.put("@totalamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalAmo));

                    for (IDataNode node : creditNode) {
                        addRowData(stream, (DataNode) node, map);
                    }

                } else if (paymentSection.equals("PY102")) {
                    List<IDataNode> checkNode = parentNode.getPaymenttypeMap().get("check");
                    Map<String, Object> map = new HashMap<String, Object>();
                    SaleTip saleTip = saleAC.getSaleTip();
                    // A check shows its amount plus tip as the paid amount, computed the same way
                    // as for cash.
                    Double totalAmo = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0.0 : saleTip.getPayamt()).getValue();
                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalAmo));

                    for (IDataNode node : checkNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                } else if (paymentSection.equals("PY101") && appType.equals("3")) {
                    List<IDataNode> offlineNode = parentNode.getPaymenttypeMap().get("offline");
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("@entrymethod", "Offline");
                    map.put("@merchantid", defaultApp.basBL.getBasDByBasCode("CF", "116").getData7());
                    map.put("@cardbrand", saleAC.getCardCompanyName());
                    SaleTip saleTip = saleAC.getSaleTip();
                    Double totalAmo = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0.0 : saleTip.getPayamt()).getValue();
                    map.put("@paidamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalAmo));
                    for (IDataNode node : offlineNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                } else if (paymentSection.equals("PY103")) {

                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("flexgift");
                    Map<String, Object> map = new HashMap<String, Object>();
                    // The sale detail's data0 and data1 must be numeric strings.
                    map.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(saleAC.getSaleACDetailInfo().getData0())));
                    map.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(saleAC.getSaleACDetailInfo().getData1())));
                    String entryString = "Key-in";
                    if (saleAC.getCardswip() != null && saleAC.getCardswip().equals("S")) {
                        entryString = "Swipe";
                    } else {
                        if (saleAC.getCardswip() != null && saleAC.getCardswip().equals("M")) {
                            entryString = "Key-in";
                        }
                    }
                    map.put("@entrymethod", entryString);
                    if (saleAC.getIdstr() != null)
                        map.put("@accountno", commonUtil.maskingEachDigitString(saleAC.getIdstr(), 1, saleAC.getIdstr().length() - 4));
                    else {
                        map.put("@accountno", "");
                    }
                    map.put("@approvalno", saleAC.getAppNum());
                    SaleTip saleTip = saleAC.getSaleTip();
                    Double totalAmo = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0.0 : saleTip.getPayamt()).getValue();
                    // The gift card's authorized amount includes the tip, unlike the credit
                    // branch.
                    map.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalAmo));

                    for (IDataNode node : creditNode) {
                        addRowData(stream, (DataNode) node, map);
                    }

                } else if (paymentSection.equals("PY105")) {
                    List<IDataNode> creditNode = parentNode.getPaymenttypeMap().get("flexpoint");
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("@flexgiftbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(saleAC.getSaleACDetailInfo().getData0())));
                    map.put("@pointbalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(saleAC.getSaleACDetailInfo().getData1())));
                    String entryString = "Key-in";
                    if (saleAC.getCardswip() != null && saleAC.getCardswip().equals("S")) {
                        entryString = "Swipe";
                    } else {
                        if (saleAC.getCardswip() != null && saleAC.getCardswip().equals("M")) {
                            entryString = "Key-in";
                        }
                    }
                    map.put("@entrymethod", entryString);
                    // A null id prints as empty.
                    String accountNo = "";
                    if (saleAC.getIdstr() != null)
                        accountNo = commonUtil.maskingEachDigitString(saleAC.getIdstr(), 1, saleAC.getIdstr().length() - 4);
                    map.put("@accountno", accountNo);
                    map.put("@approvalno", saleAC.getAppNum());
                    SaleTip saleTip = saleAC.getSaleTip();
                    Double totalAmo = new MonetaryCalculator(saleAC.getPayamt()).add(saleTip == null ? 0.0 : saleTip.getPayamt()).getValue();
                    map.put("@authorizedamount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(totalAmo));

                    for (IDataNode node : creditNode) {
                        addRowData(stream, (DataNode) node, map);
                    }
                }
            }
        }
    }

    /**
     * Prints the order's items with per-form filtering, then each item's child rows (weight, seat,
     * set items, modifiers, discount, memos, employees, gift card) in template order. A missing
     * list prints one row bound to bindData.
     */
    public void addItemListRowData(ByteArrayOutputStream stream, DataNode parentNode) throws Exception {
        List<OrderItem> itemList = (List<OrderItem>) bindData.get(parentNode.getName());

        if (itemList == null) {
            addRowData(stream, parentNode, null);
            return;
        }

        String formName = (String) bindData.get("_formName");
        // Unboxed only for "OrderCheck", where it must be non-null.
        Boolean isNewOrder = (Boolean) bindData.get("isNewOrder");

        // Any hideValueNull on the list node adds @hideItemList = "1" to each item's map, so the
        // per-item hide test finds that key set.
        boolean hideValueNull = parentNode.getHideValueNull() != null ? true : false;
        List<ItemPrinter> itemPrinterList = null;

        // PrintHoldItemKitchen 체크 확인하려면 이 변수값 사용.
        Boolean holdItemKitchen = false;
        // Presence alone turns the hold-kitchen filter on; the stored value is not read.
        if (bindData.get("PrintHoldItemKitchen") != null) {
            holdItemKitchen = true;
        }

        if (formName.equals("Kitchen")) {
            // Only the "Kitchen" form loads the printer assignment list; the hold-kitchen filter
            // below also iterates it.
            itemPrinterList = (List<ItemPrinter>) bindData.get("itemPrinterList");
        }

        Item item;

        String printName;
        for (OrderItem orderItem : itemList) {
            // true keeps only items with a hold time, false keeps only items without one, and
            // absent keeps both.
            Boolean printHoldTimeItem = (Boolean) bindData.get("printHoldTimeItem");
            if (printHoldTimeItem != null) {
                boolean isHoldTime = orderItem.getHoldtime() != null;
                if (printHoldTimeItem && !isHoldTime) {
                    continue;
                } else if (!printHoldTimeItem && isHoldTime) {
                    continue;
                }
            }
            printName = "";
            boolean isPrintable = false;
            // Keeps only items whose non-empty code matches an ItemPrinter code. When on, this
            // replaces the Kitchen, VoidKitchen and OrderCheck rules below.
            if (holdItemKitchen) { // 주방 프린트 Hold 아이템 체크 로직.
                isPrintable = false;
                for (ItemPrinter itemPrinter : itemPrinterList) {
                    if (orderItem.getItemCode() != null && !orderItem.getItemCode().isEmpty() && orderItem.getItemCode().equals(itemPrinter.getItemCode())) {
                        isPrintable = true;
                        break;
                    }
                }
                if (!isPrintable) {
                    continue;
                }
            }
            else if (formName.equals("Kitchen") || formName.equals("VoidKitchen")) {
                // Without a cancel list, items already ordered are skipped, so only new items
                // reach the kitchen. With one present, already-ordered items stay in.
                if (bindData.get("cancelPrinterList") == null && orderItem.isOrderedItem()) {
                    continue;
                }

                if (formName.equals("Kitchen")) {
                    // A Kitchen form with no printer list skips every item.
                    if (itemPrinterList == null) {
                        continue;
                    }

                    isPrintable = false;
                    for (ItemPrinter itemPrinter : itemPrinterList) {
                        if (orderItem.getItemCode() != null && !orderItem.getItemCode().isEmpty() && orderItem.getItemCode().equals(itemPrinter.getItemCode())) {
                            isPrintable = true;
                            break;
                        }
                    }

                    if (!isPrintable) {
                        continue;
                    }
                }
            } else if (formName.equals("OrderCheck")) {
                // On an existing order, items not yet ordered get a "* " prefix, e.g. "* Coffee";
                // on a new order no prefix is used.
                if (!orderItem.isOrderedItem() && !isNewOrder) {
                    printName = "* ";
                } else if (isNewOrder) {
                    printName = "";
                }
            }

            List<SetmenuOrderItem> subItemList = orderItem.getSetmenuOrderItemList();
            List<OrderModifier> modifierList = orderItem.getModifiermenuOrderItemList();
            List<OrderKitchenmemo> memoList = orderItem.getOrderKitchenmemoList();
            List<OrderItemCommission> commissionList = orderItem.getOrderItemCommissionList();
            OrderFlexgift orderFlexgift = orderItem.getOrderFlexgift();

            if (orderItem.getItemCode() != null && !orderItem.getItemCode().isEmpty()) {
                // The catalog item is looked up only to read the weight flag; items without a code
                // are treated as not weighed.
                item = ItemBL.getInstance().getItemByCode(orderItem.getItemCode());
            } else {
                item = null;
            }

            // 기프트카드 아이템은 카드번호를 함께 출력
            if (orderItem.getItemName() != null && !orderItem.getItemName().isEmpty() && orderFlexgift != null) {
                // A gift-card line carries its card number, e.g. "* Gift Card(1234)". A missing
                // name sets printName to null, which bindTextValue then prints as the key
                // "@itemname".
                printName = String.format("%s%s(%s)", printName, orderItem.getItemName(), orderFlexgift.getCardnum());
            } else if (orderItem.getItemName() != null && !orderItem.getItemName().isEmpty()) {
                printName = printName.concat(orderItem.getItemName());
            } else {
                printName = null;
            }

            Map<String, Object> map = new HashMap<String, Object>();
            if (item != null) {
                // Weighed quantities keep decimalPoint places with the default rounding mode, e.g.
                // 1.234 with 2 places gives "1.23".
                if (item.getWeightFlag() != null && item.getWeightFlag()) {
                    int decimalPoint = CommonUtil_.getInstance_(_context).getDecimalPoint();
                    Double scaledQty = new MonetaryCalculator(orderItem.getQty()).getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
                    map.put("@qty", String.valueOf(scaledQty));
                } else {
                    // Other quantities are truncated by intValue: 2.7 prints "2" and -1.5 prints
                    // "-1".
                    map.put("@qty", String.valueOf(orderItem.getQty().intValue()));
                }
            } else {
                map.put("@qty", String.valueOf(orderItem.getQty().intValue()));
            }

            map.put("@itemname", printName);
            map.put("@itemprice", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderItem.getAmt()));
            map.put("@itemunitprice", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderItem.getPrice()));
            if (hideValueNull) {
                map.put("@hideItemList", "1");
            }

            // The item's own row comes first; the child nodes follow for the same item.
            addRowData(stream, parentNode, map);

            for (IDataNode node : parentNode.getChildDataNodeList()) {
                DataNode dataNode = (DataNode) node;

                // add weightScale information
                if (dataNode.getName().equals("weightinfo") && item != null && (item.getWeightFlag() != null && item.getWeightFlag())) {
                    // The unit stays Unknown unless a WeightUnit name matches the configured BasD
                    // name, ignoring case.
                    WeightInfo.WeightUnit weightUnit = WeightInfo.WeightUnit.Unknown;
                    BasD weightOptionInfo = defaultApp.basBL.getWeightScaleOption();
                    // No row is printed when the weight option has no data5 unit reference.
                    if (!StringUtils.isEmpty(weightOptionInfo.getData5())) {
                        Map<String, Object> weightMap = new HashMap<String, Object>();
                        String weightTitle = defaultApp.basBL.getBasDByBasId(weightOptionInfo.getData5()).getName();
                        for (WeightInfo.WeightUnit w : WeightInfo.WeightUnit.values()) {
                            if (w.toString().equalsIgnoreCase(weightTitle)) {
                                weightUnit = w;
                                break;
                            }
                        }
                        int decimalPoint = CommonUtil_.getInstance_(_context).getDecimalPoint();
                        Double scaledQty = new MonetaryCalculator(orderItem.getQty()).getValueWithScale(decimalPoint, MonetaryCalculator.DEFAULT_ROUNDING_MODE);
                        DecimalFormat formatter = new DecimalFormat("0.00");
                        // Builds a line such as "1.25 KG @ 3.50 / KG". The price uses its absolute
                        // value with two decimals, so -3.5 prints "3.50".
                        String weightInfo = String.format("%s %s @ %s / %s", String.valueOf(scaledQty), weightUnit.toString(), formatter.format(Math.abs(orderItem.getPrice().doubleValue())), weightUnit.toString());
                        weightMap.put("@weightinfo", weightInfo);
                        addRowData(stream, dataNode, weightMap);
                    }
                }

                if (dataNode.getName().equals("seatnumber")) {
                    if (orderItem.getSeatNo() != null) {
                        map = new HashMap<String, Object>();
                        // Printed only when a seat is set, e.g. "   Seat: #4".
                        String seatNumberInfo = "   Seat: #" + orderItem.getSeatNo();
                        map.put("@seatnumber", seatNumberInfo);
                        addRowData(stream, dataNode, map);
                    }
                } else if (dataNode.getName().equals("subitemlist")) {
                    // Set-menu, modifier and memo lists are iterated without null checks, so these
                    // child nodes need non-null lists.
                    for (SetmenuOrderItem subItem : subItemList) {
                        map = new HashMap<String, Object>();
                        map.put("@itemname", subItem.getItemName());
                        addRowData(stream, dataNode, map);
                    }

                } else if (dataNode.getName().equals("modifierlist")) {
                    for (OrderModifier modifier : modifierList) {
                        map = new HashMap<String, Object>();
                        // Modifier rows read "Section - Name  1.50"; getAddSectionInfo must be
                        // non-null.
                        map.put("@modifiername", String.format("%s - %s  %s", modifier.getAddSectionInfo().getName(), modifier.getName(), LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(modifier.getAddPrice())));
                        addRowData(stream, dataNode, map);
                    }

                } else if (dataNode.getName().equals("itemdiscount")) {
                    // A discount row appears only when a discount section is set; a null discount
                    // name prints as empty.
                    if (!StringUtils.isEmpty(orderItem.getDiscountSection())) {
                        map = new HashMap<String, Object>();
                        String discountTitle = orderItem.getDcName();
                        String discountValue = "할인 (" + LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderItem.getDiscountAmt()) + ")";
                        if (discountTitle == null) discountTitle = "";
                        map.put("@discountname", discountTitle);
                        map.put("@discountvalue", discountValue);
                        addRowData(stream, dataNode, map);
                    }

                } else if (dataNode.getName().equals("kitchenmemo")) {
                    for (OrderKitchenmemo memo : memoList) {
                        map = new HashMap<String, Object>();
                        map.put("@kitchenmemo", memo.getNote());
                        addRowData(stream, dataNode, map);
                    }
                } else if (dataNode.getName().equals("employeenames")) {
                    if (commissionList != null) {
                        for (OrderItemCommission orderItemCommission : commissionList) {
                            // Commission rows whose employee code does not resolve are skipped.
                            Emp emp = EmployeeBL.getInstance().getEmpByEmpCode(orderItemCommission.getEmpCode());
                            if (emp != null) {
                                map = new HashMap<String, Object>();
                                map.put("@employeename", emp.getName0());
                                addRowData(stream, dataNode, map);
                            }
                        }
                    }
                }

                if (dataNode.getName().equals("flexgift") && orderFlexgift != null) {   //Gift Card Access Code
                    map = new HashMap<String, Object>();
                    // The access code must be non-null, since concat is called with it.
                    map.put("@giftcardAccessCode", "Access Code: ".concat(orderFlexgift.getAccessCode()));
                    addRowData(stream, dataNode, map);
                    // The card number goes into bindData, not the row map, so a later node whose
                    // text holds @barcode and that resolves from bindData prints it. The key stays
                    // set for the rest of the job.
                    bindData.put("@barcode", orderFlexgift.getCardnum());
                }

                if (dataNode.getName().equals("flexgiftItemBalance") && orderFlexgift != null) {   //Gift Card Balance
                    map = new HashMap<String, Object>();
                    map.put("@giftcardBalance", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(orderFlexgift.getAmountBalance()));
                    addRowData(stream, dataNode, map);
                }
            }
        }
    }


    /**
     * One row per card company with its name, count and amount. The list must be present, as it
     * has no null check. bindTextValue casts each bound value to String, so values the template
     * names must be Strings.
     */
    public void addUnitRowList(ByteArrayOutputStream stream, DataNode parentNode) throws Exception {
        List<CardUnitRow> cardUnitRowList = (List<CardUnitRow>) bindData.get(parentNode.getName());
        Map<String, Object> map = new HashMap<String, Object>();
        int size = cardUnitRowList.size();

        for (int i = 0; i < size; i++) {
            map.put("@companyname", cardUnitRowList.get(i).getCompanyName());
            map.put("@cardcount", cardUnitRowList.get(i).getCardcount());
            map.put("@cardamount", cardUnitRowList.get(i).getCardamount());
            addRowData(stream, parentNode, map);
        }

    }

    /**
     * Prints one row per cash unit, then a final "Cash" row from the user's input. Counts come
     * from the list under the node's name, matched by index to "cashUnitList".
     */
    public void addUnitListRowData(ByteArrayOutputStream stream, DataNode parentNode) throws Exception {

        List<String> unitOrder = (List<String>) bindData.get(parentNode.getName());
        List<BasD> unitList = (List<BasD>) bindData.get("cashUnitList");
        String userinput = (String) bindData.get("userInput");

        Map<String, Object> map = new HashMap<String, Object>();

        if (unitList != null) {
            int size = unitList.size();
            for (int i = 0; i < size; i++) {
                map.put("@unit", unitList.get(i).getName());
                // unitOrder must have at least as many entries as unitList.
                map.put("@count", unitOrder.get(i));
                double prepaidAmt = 0.0;
                try {
                    // Amount is the unit's data1 times the count, e.g. "5" × "3" gives 15.0.
                    // Either value failing to parse leaves 0.
                    prepaidAmt = Double.parseDouble(unitList.get(i).getData1()) * Double.parseDouble(unitOrder.get(i));
                } catch (NumberFormatException e) {
                }
                map.put("@amount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(prepaidAmt));
                addRowData(stream, parentNode, map);
            }
        }

        // The map still holds the last unit's keys; all three are overwritten here, so none leaks
        // into the "Cash" row.
        map.put("@unit", "Cash");
        map.put("@count", "");
        Double cashamt = 0.0;
        if (userinput != null && !userinput.isEmpty()) {
            // Empty or missing input prints 0; non-numeric input throws.
            cashamt = Double.parseDouble(userinput);
        }
        map.put("@amount", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(cashamt));
        addRowData(stream, parentNode, map);
    }

    /**
     * Prints the first row last: row 0 is held in tempMap while the rest print in order. Example:
     * [Total, 100s, 50s] prints 100s, 50s, Total. An empty list still prints one row, whose keys
     * show as key names.
     */
    public void addUnitRowListRowData(ByteArrayOutputStream stream, DataNode parentNode) throws Exception {

        List<CashUnitRow> unitRowList = (List<CashUnitRow>) bindData.get(parentNode.getName());
        Map<String, Object> map = new HashMap<String, Object>();

        int size = unitRowList.size();
        Map<String, Object> tempMap = new HashMap<String, Object>();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                map.put("@unit", unitRowList.get(i).getUnitName());
                map.put("@count", unitRowList.get(i).getCount());
                map.put("@amount", unitRowList.get(i).getAmount());

                addRowData(stream, parentNode, map);
                continue;
            }

            tempMap.put("@unit", unitRowList.get(i).getUnitName());
            tempMap.put("@count", unitRowList.get(i).getCount());
            tempMap.put("@amount", unitRowList.get(i).getAmount());
        }

        addRowData(stream, parentNode, tempMap);
    }

    /**
     * For each cashier, every child node of the list node is printed once, so each cashier gets a
     * full block. The list must be present.
     */
    public void addCashierInfoListData(ByteArrayOutputStream stream, DataNode parentNode) throws Exception {

        List<CashierOutReportByCashiersInfo> cashierInList = (List<CashierOutReportByCashiersInfo>) bindData.get(parentNode.getName());
        for (CashierOutReportByCashiersInfo cashierInfo : cashierInList) {
            for (IDataNode node : parentNode.getChildDataNodeList()) {
                DataNode dataNode = (DataNode) node;
                Map<String, Object> map = new HashMap<>();
                switch (dataNode.getName()) {
                    case "employeename":
                        map.put("@employeename", cashierInfo.getCashierName());
                        addRowData(stream, dataNode, map);
                        break;
                    case "signintime":
                        // The two numeric arguments select the date and time format of the locale
                        // formatter, for both sign-in and sign-out.
                        map.put("@signintime", LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(cashierInfo.getSignInTime(), 2, 2));
                        addRowData(stream, dataNode, map);
                        break;
                    case "signouttime":
                        map.put("@signouttime", LanguageUtil.getInstance().cultureMng.datetimeToLocaleFormatString(cashierInfo.getSignOutTime(), 2, 2));
                        addRowData(stream, dataNode, map);
                        break;
                    case "posidtray":
                        map.put("@posidtray", cashierInfo.getPosIDnTray());
                        addRowData(stream, dataNode, map);
                        break;
                    default:
                        // Unknown child nodes get an empty, non-null map. Their keys therefore do
                        // not fall back to bindData and print as the key names themselves.
                        addRowData(stream, dataNode, map);
                }
            }
        }
    }

    /**
     * Writes one template row and always ends it with a newline. The row may be text with key
     * substitution and left/right alignment, a signature bitmap, or a barcode. When bindValue is
     * null, keys resolve against bindData.
     */
    public void addRowData(ByteArrayOutputStream stream, DataNode dataNode, Map<String, Object> bindValue) throws Exception {
        // Skip the row when the hideValueNull key has no value

        //1. Checking existance of hideValueNull
        String hideValueNull = dataNode.getHideValueNull();
        // When hideValueNull names a key with no value, the row is skipped entirely, newline
        // included. If both maps are null the row is kept.
        if (hideValueNull != null) {
            //2. look the key up in bindValue, or in bindData when bindValue is null
            if (bindValue != null) {
                if (bindValue.get(hideValueNull) == null) {
                    return;
                }
            } else if (bindData != null) {
                if (bindData.get(hideValueNull) == null) {
                    return;
                }
            }
        }

        // Width counts EUC-KR bytes below, so a row of two-byte characters fits half as many
        // characters.
        int length = MAX_CHARACTOR_PER_ROW;
        //3. In case of horizontal or double size
        if (dataNode.getSize() != null && (dataNode.getSize().equals("horizontal") || dataNode.getSize().equals("double"))) {
            length = MAX_CHARACTOR_PER_ROW / 2;
        }

        // 4. write command
        stream.write(parseCommand("align", dataNode.getAlign()));
        // Like the align write just above, these style writes go through parseCommand, which
        // returns an empty array, so they add no bytes; they still need each command name to exist
        // in printCommandMap.
        stream.write(parseCommand("bold", dataNode.getBold()));
        stream.write(parseCommand("underline", dataNode.getUnderline()));
        stream.write(parseCommand("size", dataNode.getSize()));
        stream.write(parseCommand("invert", dataNode.getInvert()));

        // A logo placeholder writes nothing but the row's newline.
        if (dataNode.getTextvalue().indexOf("@logo") > -1) {

        } else if (dataNode.getTextvalue().indexOf("@signimage") > -1) {
            // The signature bitmap is taken from bindValue when one is given, otherwise from
            // bindData. It must be non-null, since addBitImage reads its size.
            Bitmap bitmap = null;
            if (bindValue != null) {
                bitmap = (Bitmap) bindValue.get("@signimage");
            } else if (bindData != null) {
                bitmap = (Bitmap) bindData.get("@signimage");
            }

            addBitImage(stream, bitmap);
        } else if (dataNode.getTextvalue().indexOf("@barcode") > -1) {
            // A barcode is printed only for a non-empty value. A null or empty value leaves just
            // the newline.
            String barcodeValue = null;
            if (bindValue != null) {
                barcodeValue = (String) bindValue.get("@barcode");
            } else if (bindData != null) {
                barcodeValue = (String) bindData.get("@barcode");
            }

            // 바코드 출력
            if (barcodeValue != null && barcodeValue.length() > 0) {
                addBarcode(stream, barcodeValue);
            }

        } else if (dataNode.getTextvalue().indexOf("@ReceiptBarcode") > -1) {
            // Resolves the receipt barcode the same way; executePrintReal puts it in bindData, so
            // nodes with a null bind map find it.
            String barcodeValue = null;
            if (bindValue != null) {
                barcodeValue = (String) bindValue.get("@ReceiptBarcode");
            } else if (bindData != null) {
                barcodeValue = (String) bindData.get("@ReceiptBarcode");
            }

            if (barcodeValue != null && barcodeValue.length() > 0) {
                addBarcode(stream, barcodeValue);
            }

        } else {
            // Each brace-separated token becomes one string, with keys replaced and padded by
            // bindTextValue.
            List<String> saveTextList = bindTextValue(dataNode.getTextvalue(), bindValue);

            String saveText = StringUtils.join(saveTextList, "");

            if (dataNode.getIgnoreformat()) {
                // Ignore-format rows are written exactly as bound, with no width handling.
                stream.write(StringUtils.join(saveTextList, "").getBytes("EUC-KR"));
            } else {
                String left1 = "";
                String right1 = "";

                // EUC-KR width: ASCII takes one byte and Korean characters two, so "합계 5" measures
                // 6 bytes.
                int visibleTxtSize = saveText.getBytes("EUC-KR").length;

                int saveTextListSize = saveTextList.size();
                // One token prints as is. Two or more are split into a left and right part: 3
                // tokens become 2+1 and 4 become 2+2. Five or more leave both parts empty, so the
                // joined text prints unaligned.
                if (saveTextListSize == 1) {
                    saveText = saveTextList.get(0);
                } else if (saveTextListSize == 2) {
                    left1 = saveTextList.get(0);
                    right1 = saveTextList.get(1);
                } else if (saveTextListSize == 3) {
                    left1 = saveTextList.get(0) + saveTextList.get(1);
                    right1 = saveTextList.get(2);
                } else if (saveTextListSize == 4) {
                    left1 = saveTextList.get(0) + saveTextList.get(1);
                    right1 = saveTextList.get(2) + saveTextList.get(3);
                }

                // 좌우 정렬 출력, 폭이 모자랄 때 좌측을 먼저 출력하고 우측을 다음 라인에 출력
                if (left1.equals("") || right1.equals("")) {
                    // If either side bound to empty text, the joined text prints without
                    // alignment.
                    stream.write(saveText.getBytes("EUC-KR"));
                } else {
                    if (length >= visibleTxtSize) {
                        // Pads the right side so the row fills the width. Example with width 42:
                        // "Subtotal" (8 bytes) and "12.50" gives a pad target of 34, and 8 + 34 =
                        // 42. When right1 has multibyte characters its length is subtracted as
                        // well, which assumes each of its characters takes two bytes.
                        int extraLen = 0;
                        if (right1.length() != right1.getBytes("EUC-KR").length) {
                            extraLen = right1.length();
                        }
                        extraLen = length - (left1.getBytes("EUC-KR").length) - extraLen;

                        stream.write(left1.concat(StringUtils.leftPad(right1, extraLen, " ")).getBytes("EUC-KR"));
                    } else {
                        // An over-long row splits: left text on one line, then the right text
                        // right-aligned to the full width on the next. Example: a 30-byte left and
                        // 15-byte right in 42 columns.
                        stream.write(parseCommand("align", "left"));
                        stream.write(left1.concat("\n").getBytes("EUC-KR"));
                        stream.write(StringUtils.leftPad(right1, length, " ").getBytes("EUC-KR"));
                        stream.write(parseCommand("align", "left"));
                    }
                }
            }
        }
        // Every row ends with one newline. The context overload of executePrintReal strips it
        // before sending the row.
        stream.write("\n".getBytes("EUC-KR"));
    }

    /**
     * Turns a template into a list of strings. Tokens containing "@" are keys with an optional
     * ":pad", looked up in bindValue or else bindData; other tokens are literal text and are never
     * padded.
     */
    private List<String> bindTextValue(String textValue, Map<String, Object> bindValue) {
        List<String> listSaveText = new ArrayList<>();

        String[] textValues = textValue.split(DELIMITER);

        for (String text : textValues) {
            if (text.equals("")) continue;

            String saveText = text;
            String bindKey = "";
            String spaceCount = "";
            if (saveText.indexOf("@") > -1) {
                if (text.indexOf(":") > -1) {
                    // Only the part after the first colon is read as the pad; "@a:10:5" pads by
                    // 10.
                    String[] texts = text.split(":");
                    bindKey = texts[0];
                    spaceCount = texts[1];
                } else {
                    bindKey = saveText;
                }

                if (bindValue != null) {
                    // Values must be Strings or the cast throws. A missing key prints the key
                    // itself, e.g. "@total".
                    saveText = (String) bindValue.get(bindKey);
                    if (saveText == null) {
                        saveText = bindKey;
                    }
                } else {
                    // If both maps are null, the raw token, pad suffix included, is printed.
                    if (bindData != null) {
                        saveText = (String) bindData.get(bindKey);
                        if (saveText == null) {
                            saveText = bindKey;
                        }
                    }
                }

                if (!spaceCount.equals("")) {
                    // The "n" marker is removed before parsing: "n10" gives 10, "-10" gives -10
                    // and "-n10" gives -10.
                    int count = Integer.parseInt(spaceCount.replace("n", ""));
                    Log.d(TAG, "pad = " + count);

                    Log.d(TAG, "saveText.length() = " + saveText.length());

                    // With "n" the pad is relative to the value: "n3" on "abc" becomes 6 and "-n3"
                    // becomes -6.
                    if (spaceCount.indexOf("n") > -1) {
                        if (count >= 0) {
                            count = count + saveText.length();
                        } else {
                            count = count - saveText.length();
                        }
                    }

                    Log.d(TAG, "pad = " + count);

                    // A positive pad left-aligns to that many EUC-KR bytes: "합계" (4 bytes) with 10
                    // pads to 8 characters, giving 10 bytes. A negative pad right-aligns by
                    // character count: "12.50" with -10 gives "     12.50".
                    if (count >= 0) {
                        int extraLen = 0;
                        try {
                            extraLen = saveText.getBytes("EUC-KR").length - saveText.length();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        saveText = StringUtils.rightPad(saveText, count - extraLen, " ");
                    } else {
                        saveText = StringUtils.leftPad(saveText, count * -1, " ");
                    }
                }
            }

            Log.d(TAG, "[[[[" + saveText + "]]]]");
            listSaveText.add(saveText);
        }

        return listSaveText;
    }

    public void openCashDrawer() throws Exception {
        Log.d(TAG, "openCashDrawer: 돈통 열기");
        // A pooled Message carries the drawer code to the handler.
        Message m = Message.obtain();
        m.what = MSG_OPEN_CASHDRAWER;
        // The drawer command is sent one second later on the handler's thread; this call returns
        // at once.
        openCashDrawHandler.sendMessageDelayed(m, 1000);
    }

    /**
     * Sends raw bytes only for the form name "open_cashdrawer"; any other name logs and creates a
     * printer but sends nothing. The three printer types are only logged.
     */
    public void execute(String formName, byte[] data) {
        String kitchenPrintType = operationBL.getKitchenPrinterType();
        String orderPrintType = operationBL.getOrderPrinterType();
        String receiptPrintType = operationBL.getReceiptPrinterType();

        Log.d(TAG, "kitchenPrintType ::: " + kitchenPrintType);
        Log.d(TAG, "orderPrintType ::: " + orderPrintType);
        Log.d(TAG, "receiptPrintType ::: " + receiptPrintType);
        Log.d(TAG, "----------------------------------------------");
        Log.d(TAG, "formName ::: " + formName);

        IPrinter printer = PrinterFactory.createPrinter(_context, formName);

        if (printer != null && formName.equals("open_cashdrawer")) {
            printer.print(data);
        }
    }

    /**
     * Renders a bitmap as bit-image data in horizontal stripes 24 dots tall. The size is fixed at
     * 320 by 150 dots, whatever the bitmap's own size, and the bitmap must be non-null.
     */
    public void addBitImage(ByteArrayOutputStream stream, Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        w = 320;
        h = 150;
        // The width is passed as two bytes and written after each stripe's bit-image command.
        byte[] xSizeCommand = BitConverver.getBytes((short) w);


        Log.d(TAG, "bitmap.getWidth() :: " + w);
        Log.d(TAG, "bitmap.getHeight() :: " + h);
        Log.d(TAG, "widthBytes.size() ::: " + xSizeCommand.length);

        for (byte b : xSizeCommand) {
            Log.d(TAG, "---byte :: " + b);
        }

        // The left margin value is split into two bytes, written after the margin command.
        byte[] xOffset = BitConverver.getBytes((short) 96);


        // Set line spacing
        stream.write(parseCommand("linespacing", null));
        // Line spacing 24 matches the stripe height, so stripes print with no gaps; it is restored
        // to 30 at the end.
        stream.write(24);

        // Set left margin
        stream.write(parseCommand("leftmargin", null));
        stream.write(xOffset[0]);
        stream.write(xOffset[1]);


        BitmapData bitmapData = new BitmapData();
        bitmapData.setWidth(w);
        bitmapData.setHeight(h);
        // The dots are read back below as row-major, bit index y × w + x.
        BitSet bitmapBits = BitmapData.getBitmapDots(w, h, bitmap);
        bitmapData.setDots(bitmapBits);


        BitSet dots = bitmapData.getDots();

        int paddingY = 0;
        h += paddingY;

        byte[] dotLine = new byte[3]; // buffer for one 24-dot column
        byte dotValue;

        // Print vertical stripes of height 24 dots
        for (int y0 = 0; y0 < h; y0 += 24) {
            // For h = 150, stripes start at y0 = 0, 24, …, 144, seven in all; the last covers rows
            // 144 to 167, past the image.
            stream.write(parseCommand("bitimage", null));
            stream.write(xSizeCommand[0]);
            stream.write(xSizeCommand[1]);

            // loop on x
            for (int x = 0; x < w; x++) {
                // build the 3 bytes for this vertical stripe
                for (int z = 0; z < dotLine.length; z++) {
                    // Each of the three bytes packs eight vertically stacked dots of column x.
                    dotValue = 0;
                    for (int k = 0; k < 8; k++) {
                        int imgX = x;
                        // This equals y0 + 8z + k. Example: y0 = 24, z = 1, k = 3 gives (1 + 3) ×
                        // 8 + 3 = 35.
                        int imgY = (z + y0 / 8) * 8 + k;
                        imgY -= paddingY;
                        int dotNr = imgY * w + imgX;

                        boolean dotSet = true;
                        // BitSet.length() is one past the highest set bit, so any index beyond it,
                        // including rows below the image, defaults to true and then prints blank
                        // after the inversion.
                        if (dotNr < dots.length()) {
                            dotSet = dots.get(dotNr);
                        }

                        // The inversion means a set bit prints no dot and a clear bit prints a
                        // dot.
                        dotSet = !dotSet;

                        if (dotSet) {
                            // k = 0 is the top dot and maps to the most significant bit.
                            dotValue += (byte) (1 << (7 - k));
                        }
                    }
                    dotLine[z] = dotValue;
                }

                // Write 24 dots (3 bytes) on stripe x of height 24
                stream.write(dotLine[0]);
                // Each column writes exactly three bytes, so a stripe carries w × 3 bytes after
                // its header.
                stream.write(dotLine[1]);
                stream.write(dotLine[2]);
            }
            stream.write(10);
        }

        // The left margin is reset to 0 and the line spacing to 30, so text rows that follow are
        // not shifted.
        stream.write(parseCommand("leftmargin", null));
        stream.write(0);
        stream.write(0);
        stream.write(parseCommand("linespacing", null));
        stream.write(30);
    }

    /**
     * Chooses the Woosim path when the connected Bluetooth device name is "WOOSIM" or the receipt
     * model is "Aio built-in" (ignoring case). Otherwise it writes the generic barcode command,
     * one length byte and the encoded content.
     */
    public void addBarcode(ByteArrayOutputStream stream, String barcode) throws Exception {
        String receiptName = OperationBL.getInstance().getReceiptPrinterModel();
        if ("WOOSIM".equals(BluetoothPrintService.mConnectedBluetoothDeviceName) || "Aio built-in".equalsIgnoreCase(receiptName))
            addBarcodeForWoosim(stream, barcode);
        else {
            String barcodeCommand = makeStringForBarcode(barcode);

            stream.write(parseCommand("barcode", null));
            // write(int) keeps only the low 8 bits, so the length byte is exact only up to 255
            // characters.
            stream.write(barcodeCommand.length());
            stream.write(barcodeCommand.getBytes());
        }
    }


    /**
     * Centers the barcode with leading spaces, then writes the Woosim barcode command, a length
     * byte and the raw bytes. Example: width 42 and a 12-character code give (42 − 16) / 2 = 13
     * spaces; if the code is too long for the row, no spaces are written.
     */
    public void addBarcodeForWoosim(ByteArrayOutputStream stream, String barcode) throws Exception {
        int widthCor = 4;

        int betweenLen = MAX_CHARACTOR_PER_ROW - (barcode.length() + widthCor);
        int preLen = betweenLen / 2;
        int i;
        stream.write(WoosimCmd.setTextAlign(0));
        for (i = 0; i < preLen; i++) {
            stream.write(" ".getBytes());
        }

        stream.write(parseCommand("barcodewoosim", null));
        stream.write(barcode.length());
        stream.write(barcode.getBytes());
    }

    /**
     * Encodes the input four characters at a time. A full four-digit chunk switches to the number2
     * code set once and is written as two characters whose codes are its two-digit halves. Any
     * other chunk, including a short final one, switches to number1 and is copied as is. Example:
     * "AB123456" gives the number1 switch plus "AB12", then the number2 switch plus the characters
     * for 34 and 56.
     */
    public String makeStringForBarcode(String input) {
        String number = "";
        int idx = 0;

        int pre = -1; // -1이면 시작, 0이면 문자, 1이면 숫자
        int defineWidth = 4;
        int width = 2;
        int len = 0;
        String option = "123";

        int number1 = 66; // {B
        int number2 = 67; // {C

        while (idx < input.length()) {
            String temp = "";

            // 4자리씩 쪼개서 확인
            if ((idx + defineWidth) > input.length()) {
                // The final chunk may be shorter than four, e.g. "5" after "1234", and then it is
                // always copied as text.
                width = input.length() - idx;
                len = width;
            } else {
                width = defineWidth;
                len = defineWidth;
            }
            temp = input.substring(idx, idx + width);

            // 숫자인지 문자인지 확인
            if (defineWidth == len &&  isNumeric(temp)) {
                // The code-set switch is emitted only when the previous chunk was of the other
                // kind, so "12345678" switches once for both numeric chunks.
                if (pre != 1) {
                    number = number.concat(getCommand(option)).concat(getCommand(String.valueOf(number2)));
                    pre = 1;
                }
                // "3456" becomes the characters with codes 34 and 56.
                number = number.concat(getCommand(temp.substring(0, 2))).concat(getCommand(temp.substring(2)));
            } else {
                if (pre != 0) {
                    number = number.concat(getCommand(option)).concat(getCommand(String.valueOf(number1)));
                    pre = 0;
                }
                number = number.concat(temp);
            }

            idx = idx + len;
        }

        // An empty input returns an empty string.
        return number;
    }

    // 숫자 체크
    public boolean isNumeric(String s) {
        // Matches an optional sign followed by at least one digit, e.g. "0042" or "-12"; an empty
        // string does not match.
        return Pattern.compile("[+-]?\\d+").matcher(s).matches();
    }

    // 문자열 바이트타입으로 반환
    public String getCommand(String string) {
        // Parses a decimal number and returns the single character with that code, e.g. "12" gives
        // char 12. Non-numeric text throws NumberFormatException.
        return Character.toString((char) Integer.parseInt(string));
    }

    private void executeIPPrinter(final String type, final byte[] data) {
        socket = null;
        try {
            String ip = "";
            int port = 0;
            if (type.equalsIgnoreCase("31")) {
                ip = operationBL.getKitchenPrinterIPIp();
                port = Integer.parseInt(operationBL.getKitchenPrinterIPPort());
            } else if (type.equalsIgnoreCase("20")) {
                ip = operationBL.getOrderPrinterIPIp();
                port = Integer.parseInt(operationBL.getOrderPrinterIPPort());
            } else if (type.equalsIgnoreCase("10")) {
                ip = operationBL.getReceiptPrinterIPIp();
                port = Integer.parseInt(operationBL.getReceiptPrinterIPPort());
            }

            socket = new Socket(ip, port);
            if (socket.isConnected()) {
                OutputStream os = socket.getOutputStream();
                BufferedOutputStream bos = new BufferedOutputStream(os);
                bos.write(data);
                bos.flush();
                bos.close();
                Log.i(TAG, "Print success");
            }
            socket.close();
        } catch (Exception e) {
            BackgroundExecutor.cancelAll("excutePrint", true);
            Log.e(TAG, e.getMessage());
        }
    }

    private void print(byte[] data, BluetoothPrintService mService) {
        if (data.length > 0) {
            mService.write(WoosimCmd.initPrinter());
            mService.write(WoosimCmd.setCodeTable(1, 255, 0));
        }
        try {
            mService.write(data);
        } catch (Exception e) {
            BackgroundExecutor.cancelAll("excutePrint", true);
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Looks up a command by name and splits its text on "_" into hex bytes, e.g. "12_34" gives
     * 0x12 and 0x34. It then appends the unit byte mapped from unitName, or from "default" when
     * unitName is null, plus "\n" for names starting with "linefeed". An unknown command name
     * throws.
     */
    public byte[] parseCommand(String name, String unitName) throws UnsupportedEncodingException {
        List<Byte> byteList = new ArrayList<>();

        CommandUnitNode commandNode = printCommandMap.get(name);
        String commandUnits = commandNode.getCommand();

        String[] commands = commandUnits.split("_");

        for (String s : commands) {
            byteList.add(Byte.parseByte(s, 16));
        }

        String unitNodeName = unitName;

        if (unitNodeName == null) {
            unitNodeName = commandNode.getUnitMap().get("default");
        } else {
            unitNodeName = commandNode.getUnitMap().get(unitNodeName);
        }
        // A unit that is missing or maps to an empty string adds no byte.
        if (unitNodeName != null && !unitNodeName.equals("")) {
            byteList.add(Byte.parseByte(unitNodeName, 16));
        }

        if (name.startsWith("linefeed")) {
            byte[] linefeed = "\n".getBytes("EUC-KR");

            for (byte b : linefeed) {
                byteList.add(b);
            }
        }

        // the built command is not emitted; output goes through PrintHelper instead
        ArrayUtils.toPrimitive(byteList.toArray(new Byte[byteList.size()]));
        // Every caller therefore writes zero bytes for commands, and only text and image bytes
        // reach the stream.
        return new byte[0];
    }

    /**
     * Parses each table only once; later calls keep the existing maps, so edits to the asset files
     * are not reread within the same instance.
     */
    public void loadXMLData() throws XmlPullParserException, IOException {
        if (printCommandMap == null) {
            printCommandMap = (Map<String, CommandUnitNode>) xmlParser.parse(loadXml(PRINT_COMMAND_FILE_NAME));
            Log.d(TAG, "printCommandMap.size()) ::: " + printCommandMap.size());
        } else {
            Log.d(TAG, "printCommandMap is already parsed ::: " + printCommandMap.size());
        }

        if (printFormatMap == null) {
            printFormatMap = (Map<String, PrintFormatNode>) xmlParser.parse(loadXml(PRINT_FORMAT_FILE_NAME));
            Log.d(TAG, "printFormatMap ::: " + printFormatMap.size());
        } else {
            Log.d(TAG, "printFormatMap is already parsed ::: " + printFormatMap.size());
        }
    }

    /**
     * Assets are opened from the "printForms/" folder, e.g. "printForms/PrintCommand.xml". A
     * missing file throws IOException.
     */
    public InputStream loadXml(String filename) throws XmlPullParserException, IOException {
        String path = "printForms/";
        String fullName = path.concat(filename);
        Log.d(TAG, "fullPath ::: " + fullName);
        return _context.getAssets().open(fullName);
    }

    /**
     * Shows a blocking print-failure dialog on the UI thread. Its OK button reprints the same data
     * map with the same printer.
     */
    public class CustomRunnable implements Runnable{
        Context mContext;
        String resultTitle;
        String resultMsg;
        IPrinter printer;
        /**
         * Holds the failed job's map separately from the outer field, so the reprint uses this
         * job's data even if another job has replaced the field since.
         */
        Map<String, Object> bindData;


        public CustomRunnable(Context mContext, String resultTitle, String resultMsg, IPrinter printer, Map<String, Object> bindData) {
            this.resultTitle = resultTitle;
            this.resultMsg = resultMsg;
            this.mContext = mContext;
            this.printer = printer;
            this.bindData = bindData;
        }

        @Override
        public void run(){
            // The dialog must be built and shown on the UI thread, which is why executePrintReal
            // posts this runnable with runOnUiThread.
            final SimpleDlgFragment msgDlg = SimpleDlgFragment_.builder().build();
            msgDlg.setTitleName(resultTitle);
            msgDlg.setMsgTxt(resultMsg);
            msgDlg.setCancelBtnVisibility(View.VISIBLE);
            msgDlg.setOkBtnTxt("예");
            msgDlg.setCancelBtnVisibility(View.GONE);
            // With cancel and exit hidden and cancelable off, the OK button is the only way to
            // close the dialog.
            msgDlg.setCancelable(false);
            msgDlg.setHideExitBtn();
            msgDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void param) throws Exception {
                    // The dialog is dismissed before the reprint runs.
                    msgDlg.dismiss();

                    // 재출력
                    printer.print(bindData);
                }
            });
            // mContext must be a DefaultActivity, which supplies the fragment manager used to show
            // the dialog.
            msgDlg.show(((DefaultActivity) mContext).getFragmentManager(), "MSG_PRINTER_DLG_TAG");
        }

    }

}

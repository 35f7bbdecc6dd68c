/*
 * Receipt management screen of the POS: it lists sale headers (SaleH) for a date or a
 * receipt-number keyword and shows the chosen header's items and payment lines. For that selection
 * it runs reprint, last-receipt print, full void, forced partial void, void-and-reorder, refund
 * and after-sale cash receipt issuance. refresh() resets the lists and search date, applies
 * language labels and calls init(), whose spinner listeners go through refreshRecallSaleHList and
 * refreshSaleHList into controller or SaleBL queries and then setSaleHList. A header row click
 * stores currentSelectedSaleH and loads the detail lists; every action handler reads that shared
 * selection, most of them inside a security-code approval callback. Print paths build maps with
 * PrintDataBind and queue forms on the device print manager, while void flows keep their Payment
 * in a field so onActivityResult can pass results back to it.
 */
package com.norretix.pos.receiptmanagement;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.api.usms.NetManager_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.OperationBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.common.PopupSearchByCheckNo;
import com.norretix.pos.dao.CloudCustomerTemp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleAcRefundDetail;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleSign;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.OrderUtil;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.payment.ActionType;
import com.norretix.pos.payment.BasePaymentFragment;
import com.norretix.pos.payment.OnFinalizeListener;
import com.norretix.pos.payment.Payment;
import com.norretix.pos.payment.PaymentControllerFactory;
import com.norretix.pos.payment.PaymentFactory;
import com.norretix.pos.payment.cancel.VoidPayment;
import com.norretix.pos.payment.cash.CashPayment;
import com.norretix.pos.payment.cash.CashPaymentFragment;
import com.norretix.pos.payment.cash.CashPaymentFragment_;
import com.norretix.pos.payment.cash.CashReceiptPublishSelectDialog;
import com.norretix.pos.payment.cash.CashReceiptPublishSelectDialog_;
import com.norretix.pos.payment.cash.OnCashPaymentListener;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.receiptmanagement.adapter.SaleACListAdapter;
import com.norretix.pos.receiptmanagement.adapter.SaleHListAdapter;
import com.norretix.pos.receiptmanagement.adapter.SaleItemListAdapter;
import com.norretix.pos.tender.dialog.ivy.IvySalePartialVoidPayment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.SecurityChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * One screen object is shared: getInstance builds it once and returns the same object afterwards.
 * Every field below, including the current selection and the last Payment, therefore persists
 * across visits until refresh() clears the lists and the selected header.
 */
public class ReceiptManagementFragment extends Fragment  {
    /**
     * Log tag; it is 23 characters long, within the tag length limit that older Android releases
     * enforce.
     */
    private static final String TAG = "ReceiptManagementFragme";

    /**
     * Held in a volatile field so the double-checked locking in getInstance publishes a fully
     * built fragment to other threads.
     */
    private static volatile ReceiptManagementFragment instance = null;

    /**
     * Builds the key/value maps that print forms consume; the print paths add more "@"-prefixed
     * and plain keys on top of what it returns.
     */
    PrintDataBind printDataBind;
    /**
     * Initialised with this fragment at the very start of init, before any other setup.
     */
    PaymentControllerFactory paymentCtrlFactory;
    DefaultApp defaultApp;
    /**
     * Approval gate for last receipt, reprint, void, partial void, reorder and refund. Each passes
     * a function code (FL135, FL121, FL126 or FL118) and continues only inside the callback, which
     * receives the approving employee.
     */
    SecurityChecker securityChkr;
    CommonUtil commonUtil;
    /**
     * Preference store read and written here for the summary-receipt flag, the void kitchen print
     * flag and the membership switch (membershipUseYN, default "N").
     */
    MyPrefs_ myPrefs;

    /**
     * Order-by spinner; its selected position is used directly as searchMode and must line up with
     * the SEARCH_BY_* values 0 to 3.
     */
    Spinner recall_spinner_orderby;
    /**
     * Recall-mode spinner; position 0 means search by date, and any other position means search by
     * a receipt number typed into recall_number_search.
     */
    Spinner select_spinner_recall;

    /**
     * Keyword input for receipt-number mode; refreshSaleHList reads it, refreshRecallSaleHList
     * empties it and setRecall_number_search fills it without starting a search.
     */
    TextView recall_number_search;

    Button recall_search_btn;

    /**
     * Label showing the current search date, written by setSearchDate as yyyy-MM-dd through the
     * culture manager.
     */
    TextView recall_search_date;

    TextView recall_search_number;

    /**
     * Three linked lists: headers, then the selected header's items and payment lines. The last
     * two are refilled on each header row click, and all three are cleared whenever the header
     * list reloads.
     */
    ListView recall_salehlistview;
    ListView recall_saleitemlistview;
    ListView recall_saleaclistview;
    private DeviceController deviceController;

    TextView recall_title;
    View recall_titlebar;

    LinearLayout lastReceiptBtn;
    TextView lastReceiptBtnText;
    LinearLayout reprintBtn;
    TextView reprintBtnText;

    TextView recall_listheader_receiptnumber;
    TextView recall_listheader_emploayeename;
    TextView recall_listheader_datetime;
    TextView recall_listheader_tablename;
    TextView recall_listheader_partysize;
    TextView recall_listheader_no;
    TextView recall_listheader_discount;
    TextView recall_listheader_acmount;
    TextView recall_listheader_status;
    ImageView recall_listheader_sideview;

    TextView recall_listheader_productname;
    TextView recall_listheader_qty;
    TextView recall_listheader_salesprice;
    TextView recall_listheader_itemdiscount;

    TextView recall_listheader_paymentmethod;
    TextView recall_listheader_paymentamount;

    /**
     * Mirrors the summaryReceiptCheck preference; print code reads the preference rather than this
     * view, so the listener set in init keeps both in step.
     */
    CheckBox summary_receipt_check;

    /**
     * Mirrors the voidKitchenPrintCheck preference; nothing in this class reads that preference
     * besides restoring this checkbox.
     */
    CheckBox void_kitchen_print_check;

    View recall_saleitmelist_header;
    View recall_saleaclist_header;
    View recall_receiptlist_header;

    Button recall_refund_btn;

    LinearLayout recall_void_btn;
    TextView recall_void_btn_text;
    Button voidBtn;

    LinearLayout recall_partial_void_btn;

    TextView recall_partial_void_btn_text;

    LinearLayout recall_reorder_btn;

    TextView recall_reorder_btn_text;

    /**
     * Kept so that a cash receipt completed in showCashPaymentDialog can tell the multi-cash
     * selection dialog to redraw its rows. It stays null until the two-or-more cash line path
     * builds the dialog.
     */
    private CashReceiptPublishSelectDialog selectDialog;

    private ArrayAdapter<CharSequence> orderByAdapter;
    private ArrayAdapter<CharSequence> recallByAdapter;


    /**
     * String-array resource for the order-by spinner, chosen by language in init. For a language
     * code other than ENG, CHS or KOR it keeps its previous value, which is 0 before the first
     * match.
     */
    private int textArrayResId ;

    /**
     * String-array resource for the recall spinner, chosen alongside textArrayResId and kept
     * unchanged for any other language code in the same way.
     */
    private int recallSelectId;

    private ReceiptManagementController receiptManagementController;
    /**
     * Header picked in the list; set only by a row click and cleared by refreshSaleHList and
     * refreshRecallSaleHList. Every action button checks it, and the approval callbacks read it
     * again later, so they act on whatever is selected when the callback runs.
     */
    private SaleH currentSelectedSaleH;

    /**
     * Payment line in focus: set by a click in the payment list and reset to null on a header row
     * click. The void and reorder flows overwrite it with the last non-PY105 line they find.
     */
    private SaleAC currentSelectedSaleAC;
    private SaleHListAdapter saleHListAdapter;
    private SaleItemListAdapter saleItemListAdapter;
    private SaleACListAdapter saleACListAdapter;
    /**
     * Date of the current date-mode search as yyyyMMdd. initWidget sets it to today, and it
     * changes only after a search that finds rows, so a failed search leaves the earlier date in
     * use.
     */
    private String searchDateString;
    /**
     * Set to the first value returned by the check-number search popup and emptied by
     * refreshSaleHList.
     */
    private String searchKeyword;
    /**
     * Boxed order-by position compared with == against the boxed SEARCH_BY_* constants. That
     * identity check holds because autoboxing caches Integer values from -128 to 127, so positions
     * must stay inside that range.
     */
    private Integer searchMode;

    /**
     * Boxed recall-spinner position; refreshSaleHList treats 0 as date mode and every other value
     * as keyword mode.
     */
    private Integer recallMode;

    ImageView calendar_btn;

    private OperationBL operationBL;
    /**
     * Order-by positions: date descending (0), date ascending (1), receipt descending (2), receipt
     * ascending (3). The spinner's string arrays must list their choices in this order because
     * positions are used as these values.
     */
    private final static Integer SEARCH_BY_DATE_DESC = 0;
    private final static Integer SEARCH_BY_DATE_ASC = 1;
    private final static Integer SEARCH_BY_RECEIPT_DESC = 2;
    private final static Integer SEARCH_BY_RECEIPT_ASC = 3;

    TextView cash_receipt_publish_text;

    /**
     * Payment created by the latest void, partial void or reorder flow. onActivityResult hands
     * returned intents to it, so starting another flow changes where later results go.
     */
    private Payment payment;


    /**
     * Wires the spinners, checkboxes and list click handling. refresh calls it after initWidget
     * and initLang, and it rebuilds both spinner adapters each time, so a language change takes
     * effect on the next refresh. Data loading does not happen here directly; it follows from the
     * spinner selection listeners.
     */
    public void init() {
        // Runs first, handing this fragment to the payment controller factory before any payment
        // flow can start.
        paymentCtrlFactory.init(this);
        deviceController = DeviceController.getInstance();
        receiptManagementController = ReceiptManagementController.getInstance(getActivity());
        operationBL = OperationBL.getInstance();

        // Attaches the header row click handler and clears all three list adapters.
        initListViews();

        try {

            // A null language code makes the String switch throw NullPointerException; the catch
            // only logs it, leaving both resource ids as they were.
            String cultureCode = operationBL.getLanguage();
            switch (cultureCode)
            {
                case "ENG":
                    textArrayResId = R.array.orderby_typeEng;
                    recallSelectId =R.array.Recall_selectEng;
                    break;
                case "CHS":
                    textArrayResId = R.array.orderby_typeChs;
                    recallSelectId =R.array.Recall_selectChs;
                    break;
                case "KOR":
                    textArrayResId = R.array.orderby_type;
                    recallSelectId =R.array.Recall_selectKor;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        // Choosing a recall mode calls refreshRecallSaleHList, which switches the visible search
        // controls and resets the order-by choice.
        recallByAdapter = ArrayAdapter.createFromResource(getActivity(), recallSelectId, R.layout.spinner_item);
        recallByAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_spinner_recall.setAdapter(recallByAdapter);
        select_spinner_recall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refreshRecallSaleHList();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Any order-by change reloads the header list with the new ordering through
        // refreshSaleHList.
        orderByAdapter = ArrayAdapter.createFromResource(getActivity(), textArrayResId, R.layout.spinner_item);
        orderByAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        recall_spinner_orderby.setAdapter(orderByAdapter);
        recall_spinner_orderby.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG,"selected spinner item");
                refreshSaleHList();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d(TAG,"no selected spinner item");
            }
        });

        // Defaults: date mode, newest date first and no keyword. refreshSaleHList overwrites
        // searchMode and recallMode from the spinners when it runs.
        recallMode = 0;
        searchMode = SEARCH_BY_DATE_DESC;
        searchKeyword = "";
        // The checkbox state is restored before its listener is attached, so restoring does not
        // write the same value back to the preference.
        summary_receipt_check.setChecked(myPrefs.summaryReceiptCheck().get());
        summary_receipt_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()  {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)  {
                myPrefs.summaryReceiptCheck().put(isChecked);
            }
        });
        void_kitchen_print_check.setChecked(myPrefs.voidKitchenPrintCheck().get());
        void_kitchen_print_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()  {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)  {
                myPrefs.voidKitchenPrintCheck().put(isChecked);
            }
        });
        // Puts focus on the keyword field, which refreshRecallSaleHList shows only in
        // receipt-number mode.
        recall_number_search.requestFocus();

    }

    /**
     * Returns the order-by spinner's selected position, or -1 (Spinner's INVALID_POSITION) when
     * nothing is selected. -1 matches no SEARCH_BY_* value, so a date-mode refresh then queries
     * nothing and a keyword refresh passes null to setSaleHList.
     */
    private Integer getSearchBy() {
        return recall_spinner_orderby.getSelectedItemPosition();
    }

    /**
     * Recall spinner position; 0 selects date mode.
     */
    private Integer getracallPosition() {
        return select_spinner_recall.getSelectedItemPosition();
    }

    /**
     * Opens a date picker preset to today. The chosen date becomes a yyyyMMdd string for
     * searchByDate, which calls getSaleHListWithDate instead of the order-specific queries.
     */
    public void onClickCalendarBtn()
    {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dlg = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, hence month+1, and each part is zero-padded.
                // Month index 2 and day 5 give "03" and "05" after the four-digit year, an
                // 8-character string that searchByDate parses with yyyyMMdd.
                String dateStr = String.valueOf(year) + String.format("%02d",(month+1)) + String.format("%02d",dayOfMonth) ;

                Log.d(TAG, "onDateSet: dateStr = " + dateStr);
                searchByDate(dateStr);
            }
        }, mYear, mMonth, mDay);
        dlg.show();
    }

    /**
     * Requires a selected header even though the receipt printed is the last sale, not the
     * selection. After FL135 approval the approving employee becomes the current employee code
     * before printing; exceptions from the check are only logged.
     */
    public void onClickLastReceiptBtn()
    {
        if(currentSelectedSaleH == null) {
            CommonDialog.showMessageOkDialog(getFragmentManager(), LanguageUtil.getInstance().get(301180, "내용을 선택해 주세요."));
            return;
        }
        try {
            securityChkr.checkSecurityCode("FL135", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    doClickLastReceipt();
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }
    /**
     * Queues a duplicate of the most recent sale in three steps. First it builds a shared bind map
     * (delivery block, item-list hiding, stamp data, charge and change, point total). Next it
     * queues one customer form chosen from the header's cancel state. Last it walks the payment
     * lines and queues a merchant copy for each qualifying line. Any exception lands in the outer
     * catch, so forms queued before it stay queued and the rest are skipped.
     */
    public void doClickLastReceipt() {
        try {
            SaleBL saleBL = SaleBL.getInstance();
            SaleCheck saleCheck = saleBL.getLastSaleCheck();
            // No last sale means nothing is printed and no message is shown.
            if (saleCheck == null) {
                return;
            }

            // The check is flagged as a duplicate, and its payment list is loaded, before
            // createBindData reads it.
            saleCheck.setDuplicate(true);
            saleCheck.setCurrentSaleACList();

            // Base map for the customer receipt; isLastReceipt and finalize go on top, and later
            // steps add delivery, stamp, charge and point keys.
            Map<String, Object> bindDataMap = printDataBind.createBindData(saleCheck);
            bindDataMap.put("isLastReceipt", true);
            bindDataMap.put("finalize", true);

            // @hideItemList is added only when the item-receipt option is on; otherwise the key is
            // absent.
            if(BasBL.getInstance().getPrintItemReceipt()) {
                bindDataMap.put("@hideItemList", "1");
            }

            // Delivery record of this sale itself, looked up by header id, business date and sale
            // number; it is used only when the branch below does not apply.
            SaleDelivery saleDelivery = defaultApp.deliveryBL.getSaleDelivery(saleCheck.getSaleH().get_id(),saleCheck.getSaleH().getHdate(),saleCheck.getSaleH().getSalenum());

            // For a cancelled header with no cancel link in section BS105, the address comes from
            // the header whose cancel link equals hdate and salenum joined with no separator. A
            // null from either lookup throws at the dereference and ends the print in the outer
            // catch.
            if (saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink() == null && saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                String hdate = saleCheck.getSaleH().getHdate();
                String salenum = saleCheck.getSaleH().getSalenum();

                SaleH voidSaleH = defaultApp.saleBL.getSaleHByCancelLink(hdate + salenum);

                SaleDelivery saleDelivery1 = defaultApp.deliveryBL.getSaleDelivery(voidSaleH.get_id(), voidSaleH.getHdate(), voidSaleH.getSalenum());

                String addressName = saleDelivery1.getDeliveryAddress();
                String addressNumber = saleDelivery1.getCallnumber();

                bindDataMap.put("@deliveryLine", "--------------------------------------------------------");
                bindDataMap.put("@addressNeme", addressName);
                bindDataMap.put("@addressNumber", addressNumber);
                bindDataMap.put("@delivery", "배달지 정보");
            } else {

                // A sale without a delivery record gets no delivery keys at all.
                if(saleDelivery != null) {

                    String addressName = saleDelivery.getDeliveryAddress();
                    String addressNumber = saleDelivery.getCallnumber();
                    bindDataMap.put("@deliveryLine", "--------------------------------------------------------");
                    bindDataMap.put("@addressNeme", addressName);
                    bindDataMap.put("@addressNumber", addressNumber);
                    bindDataMap.put("@delivery", "배달지 정보");
                }
            }

            // Payment lines are read again from SaleBL for the header; every later loop uses this
            // list and its size.
            List<SaleAC> saleACList = new ArrayList<>();
            saleACList = SaleBL.getInstance().getSaleACList(saleCheck.getSaleH());
            int size = saleACList.size();
            boolean existCharge = false;
            Double receivedPayAmt = 0.0d;
            Double change = 0.0d;
            // Finds charge data: any line whose detail has data7 sets existCharge, and each such
            // line overwrites receivedPayAmt and change, so the last one wins. Example: data7
            // "10000" on a line with payamt 8500 gives change 1500. If data7 does not parse, the
            // value from the previous line (or 0.0) is kept and change is still computed from it.
            for (int i = 0; i < size; i++) {
                SaleAC saleAC = saleACList.get(i);

                if (saleAC.getSaleACDetailInfo() != null) {
                    if (saleAC.getSaleACDetailInfo().getData7() != null) {
                        existCharge = true;
                        try {
                            receivedPayAmt = Double.valueOf(saleAC.getSaleACDetailInfo().getData7());
                        } catch (NumberFormatException e) {
                            LogHelper.exception(e);
                        }
                        change = receivedPayAmt - saleAC.getPayamt();
                    }
                }
            }

            // Membership data is added only when this preference is "Y" in any letter case and the
            // sale is not in section BS105.
            String membershipYN = myPrefs.membershipUseYN().getOr("N");

            if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {

                if(!saleCheck.getSaleH().getBusiSection().equals("BS105")) {

                    Double sumStamp = 0.0d;
                    // Stamp loop over lines in sections PY100, PY101, PY114 and PY115. data10 is
                    // added to a running sum, and data11 to data14 fill the stamp price, coupon
                    // price and current/complete count keys, where a later line overwrites an
                    // earlier one. Example: two lines with data10 "2" and "3" leave @ex_save_stamp
                    // as the formatted sum 5. A non-integer data10, or a matching line without a
                    // detail record, throws and ends the print in the outer catch.
                    for(int i = 0; i < size; i++) {
                        SaleAC saleAC = saleACList.get(i);

                        String exSaveStamp="";
                        if (saleAC.getPaymentSection().equalsIgnoreCase("PY100") || saleAC.getPaymentSection().equalsIgnoreCase("PY101")
                                || saleAC.getPaymentSection().equalsIgnoreCase("PY114") || saleAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                            Log.d(TAG, "saleAC.getSaleACDetailInfo()-----------------------*" + saleAC.getSaleACDetailInfo()+"*");

                            exSaveStamp = saleAC.getSaleACDetailInfo().getData10();
                            String exStampPrice = saleAC.getSaleACDetailInfo().getData11();
                            String exCouponPrice = saleAC.getSaleACDetailInfo().getData12();
                            String exCurrentCunt = saleAC.getSaleACDetailInfo().getData13();
                            String exCompleteCount = saleAC.getSaleACDetailInfo().getData14();
                            // Count shown as current/complete; data13 "3" and data14 "10" give
                            // "3/10".
                            String stampCunt = exCurrentCunt + "/" + exCompleteCount;

                            if(exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                sumStamp += Integer.parseInt(exSaveStamp);
                            }
                            if(exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                bindDataMap.put("@ex_current_cunt", stampCunt);
                            }
                            if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                            }
                            if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                            }
                        }
                        // exSaveStamp stays empty for lines outside the four sections, so only
                        // matching lines refresh the running-total key.
                        if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                            bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumStamp));
                        }
                    }
                }
            }


            // Received amount and change are printed only if some line carried data7.
            if (existCharge) {
                bindDataMap.put("receivedPayAmt", receivedPayAmt);
                bindDataMap.put("change", change);
            }
            // Sum of PY105 line amounts; it is printed as @ex_coupon_use_price only when positive,
            // while the void form below prints it only when negative.
            Double sumPoint = 0.0d;
            for(int i = 0; i < size; i++) {
                SaleAC saleAC = saleACList.get(i);
                if (saleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                    sumPoint += saleAC.getPayamt();
                }
            }

            if (sumPoint > 0) {
                bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumPoint));
            }

            // The gift card flag is always written, as true or false, on the customer map.
            boolean isGiftCardIssue = saleCheck.isGiftCardIssueSale();
            if (isGiftCardIssue) {
                bindDataMap.put("isGiftCardIssue", true);
            } else {
                bindDataMap.put("isGiftCardIssue", false);
            }

            // flag becomes true once a cancel-type customer form (void or refund) is queued; when
            // it stays false the regular customer receipt is queued instead.
            boolean flag = false;
            if (saleCheck.getSaleH().getCancelType() != null) {

                if(saleCheck.getSaleH().getCancelLink() == null) {

                    // Cancel state picks the customer form. cancelType "V" with no cancel link
                    // prints finaltender_void, and any other non-null cancelType with no cancel
                    // link prints one refund form per payment line. A header with a cancel link,
                    // or with no cancelType, falls through to the regular receipt.
                    if("V".equals(saleCheck.getSaleH().getCancelType())){
                        /**
                         * 전체취소 영수증 출력
                         */
                        String formName = "finaltender_void";

                        // The void map is built fresh from the check and payment lines, so keys
                        // placed in bindDataMap above (delivery, hidden item list, charge, point
                        // sum) are not in it. The blocks below add stamp, delivery and point data
                        // again.
                        Map<String, Object> bindDataMap1 = printDataBind.createBindDataForVoid(saleCheck, saleACList);

                        if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {
                            if (!saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                                Double sumStamp = 0.0d;
                                for (int i = 0; i < saleACList.size(); i++) {
                                    SaleAC saleAC = saleACList.get(i);

                                    String exSaveStamp = "";
                                    if (saleAC.getPaymentSection().equalsIgnoreCase("PY100") || saleAC.getPaymentSection().equalsIgnoreCase("PY101")
                                            || saleAC.getPaymentSection().equalsIgnoreCase("PY114") || saleAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                                        exSaveStamp = saleAC.getSaleACDetailInfo().getData10();
                                        String exStampPrice = saleAC.getSaleACDetailInfo().getData11();
                                        String exCouponPrice = saleAC.getSaleACDetailInfo().getData12();
                                        String exCurrentCunt = saleAC.getSaleACDetailInfo().getData13();
                                        String exCompleteCount = saleAC.getSaleACDetailInfo().getData14();
                                        String stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                        if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                            sumStamp += Integer.parseInt(exSaveStamp);
                                        }
                                        if (exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                            bindDataMap1.put("@ex_current_cunt", stampCunt);
                                        }
                                        if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                            bindDataMap1.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                                        }
                                        if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                            bindDataMap1.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                                        }
                                    }
                                    if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                        bindDataMap1.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumStamp));
                                    }
                                }
                            }
                        }

                        // Same BS105 delivery lookup as above, reading the address from the header
                        // that carries this sale's hdate+salenum as its cancel link.
                        if(saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink() == null && saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                            String hdate = saleCheck.getSaleH().getHdate();
                            String salenum = saleCheck.getSaleH().getSalenum();

                            SaleH voidSaleH = defaultApp.saleBL.getSaleHByCancelLink(hdate + salenum);

                            SaleDelivery saleDelivery1 = defaultApp.deliveryBL.getSaleDelivery(voidSaleH.get_id(), voidSaleH.getHdate(), voidSaleH.getSalenum());

                            String addressName = saleDelivery1.getDeliveryAddress();
                            String addressNumber = saleDelivery1.getCallnumber();

                            bindDataMap1.put("@deliveryLine", "--------------------------------------------------------");
                            bindDataMap1.put("@addressNeme", addressName);
                            bindDataMap1.put("@addressNumber", addressNumber);
                            bindDataMap1.put("@delivery", "배달지 정보");
                        }

                        // Recomputes the PY105 sum for the void form; it is printed only when
                        // below zero, the opposite test from the regular receipt.
                        Double sumPoint1 = 0.0d;
                        for(int i = 0; i < saleACList.size(); i++) {
                            SaleAC saleAC = saleACList.get(i);
                            if (saleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                                sumPoint1 += saleAC.getPayamt();
                            }
                        }

                        if (sumPoint1 < 0) {
                            bindDataMap1.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumPoint1));
                        }

                        // Queues the single void customer form; merchant copies follow in the loop
                        // further down.
                        deviceController.getPrintManager().addPrintData(getActivity(), formName, bindDataMap1);
                        flag = true;


                    } else {
                        /**
                         * 영수증 환대출력
                         */
                        String formName = "refund";
                        // One refund form per payment line, each built from createBindData for
                        // that line and marked "Refund" and as a last-receipt copy. Membership and
                        // delivery keys are not added here.
                        for (SaleAC saleAc : saleACList) {
                            Map<String, Object> DataMap = printDataBind.createBindData(saleCheck, saleAc);
                            DataMap.put("@receiptname", "Refund");
                            DataMap.put("isLastReceipt", true);

                            deviceController.getPrintManager().addPrintData(getActivity(), formName, DataMap);
                        }
                        flag = true;
                    }
                }
            }

            if (flag == false) {

                // Regular customer receipt, using bindDataMap with every key added above.
                String formName = "finaltender_customer";

                // The tip line depends on the first PY101 line with appType "1" or "2". If the
                // receipt option's data12 is "1" (null counts as "0"), the tip is shown unless
                // this is a gift card issue sale; otherwise @showsaletip is set to null. The loop
                // stops at that first match.
                for (SaleAC saleAc : saleACList) {
                    if ("PY101".equalsIgnoreCase(saleAc.getPaymentSection())) {
                        if ("1".equalsIgnoreCase(saleAc.getAppType()) || "2".equalsIgnoreCase(saleAc.getAppType())) {
                            String tmpVal = defaultApp.basBL.getPrintReceiptOption().getData12();
                            if (tmpVal == null) {
                                tmpVal = "0";
                            }
                            if (tmpVal.equals("1")) {
                                if (!isGiftCardIssue) {
                                    bindDataMap.put("@showsaletip", "show");
                                }
                            } else {
                                bindDataMap.put("@showsaletip", null);
                            }
                            break;
                        }
                    }
                }


                deviceController.getPrintManager().addPrintData(getActivity(), formName, bindDataMap);
            }


            // Merchant copies. A line qualifies when it is PY101 with appType "1" or "2", or is
            // PY103, PY111, PY115 or PY114 with any appType, because && binds tighter than ||.
            // preSaleAC tracks the line visited just before, qualifying or not.
            SaleAC preSaleAC = null;
            for (SaleAC saleAc : saleACList) {
                if ("PY101".equalsIgnoreCase(saleAc.getPaymentSection()) && ("1".equalsIgnoreCase(saleAc.getAppType()) || "2".equalsIgnoreCase(saleAc.getAppType()))
                    || "PY103".equalsIgnoreCase(saleAc.getPaymentSection()) || "PY111".equalsIgnoreCase(saleAc.getPaymentSection())
                    || "PY115".equalsIgnoreCase(saleAc.getPaymentSection()) || "PY114".equalsIgnoreCase(saleAc.getPaymentSection())) {
                    Map<String, Object> dataMap = printDataBind.createBindData(saleCheck, saleAc);
                    String formName;
                    // Form choice per line: finaltender_void_merchant when the header is cancelled
                    // with type "V" and no link, or when the line's appType is "2" or "4".
                    // refund_merchant applies when the header is cancelled under another type with
                    // no link and appType is neither; eachtender_merchant applies otherwise.
                    // Example: a sale with no cancel type and a line with appType "4" still gets
                    // the void merchant form.
                    if ((saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink() == null)
                            || (saleAc.getAppType().equalsIgnoreCase("2") || saleAc.getAppType().equalsIgnoreCase("4"))) {
                        if ("V".equals(saleCheck.getSaleH().getCancelType()) || (saleAc.getAppType().equalsIgnoreCase("2") || saleAc.getAppType().equalsIgnoreCase("4"))) {

                            /**
                             * 가맹점 신용 전체 취소 영수증 출력
                             */
                            formName = "finaltender_void_merchant";
                            List<SaleAC> list = new ArrayList<>();
                            list.add(saleAc);
                            // The per-line map from createBindData is replaced by a void map built
                            // from a one-element list holding just this line.
                            dataMap = printDataBind.createBindDataForVoid(saleCheck, list);


                            if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {
                                if(!saleCheck.getSaleH().getBusiSection().equals("BS105")) {


                                    // Unlike the customer receipt, stamp values here come from
                                    // this line alone, and data10 is parsed as a decimal rather
                                    // than summed.
                                    Double pointSum = 0.0;

                                    String exSaveStamp = "";
                                    exSaveStamp = saleAc.getSaleACDetailInfo().getData10();
                                    String exStampPrice = saleAc.getSaleACDetailInfo().getData11();
                                    String exCouponPrice = saleAc.getSaleACDetailInfo().getData12();
                                    String exCurrentCunt = saleAc.getSaleACDetailInfo().getData13();
                                    String exCompleteCount = saleAc.getSaleACDetailInfo().getData14();
                                    String stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                    if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                        dataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
                                    }
                                    if (exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                        dataMap.put("@ex_current_cunt", stampCunt);
                                    }
                                    if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                        dataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                                    }
                                    if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                        dataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                                    }
                                }
                            }

                            // A PY105 line listed immediately before this one adds its amount as
                            // @ex_coupon_use_price, here only when negative; the sale branch below
                            // adds it only when positive.
                            if (preSaleAC != null) {
                                if (preSaleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                                    double tmpPoint = preSaleAC.getPayamt();
                                    if (tmpPoint < 0) {
                                        dataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tmpPoint));
                                    }
                                }
                            }
                        } else {

                            // The refund merchant copy keeps the createBindData map and only
                            // labels it "Refund".
                            formName = "refund_merchant";
                            dataMap.put("@receiptname", "Refund");
                        }
                    } else {

                        /**
                         * 가맹점 신용 결제 영수증 출력
                         */
                        formName = "eachtender_merchant";
                        // Sale merchant copy, labelled "Sale", with the same per-line stamp data
                        // as the void branch.
                        dataMap.put("@receiptname", "Sale");

                        if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {
                            if(!saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                                Double pointSum = 0.0d;
                                String exSaveStamp = "";
                                exSaveStamp = saleAc.getSaleACDetailInfo().getData10();
                                String exStampPrice = saleAc.getSaleACDetailInfo().getData11();
                                String exCouponPrice = saleAc.getSaleACDetailInfo().getData12();
                                String exCurrentCunt = saleAc.getSaleACDetailInfo().getData13();
                                String exCompleteCount = saleAc.getSaleACDetailInfo().getData14();
                                String stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                    dataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
                                }
                                if (exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                    dataMap.put("@ex_current_cunt", stampCunt);
                                }
                                if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                    dataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                                }
                                if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                    dataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                                }
                            }
                        }


                        if (preSaleAC != null) {
                            if (preSaleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                                double tmpPoint = preSaleAC.getPayamt();
                                if (tmpPoint > 0) {
                                    dataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tmpPoint));
                                }
                            }
                        }
                    }
                    if(isGiftCardIssue) {
                        dataMap.put("isGiftCardIssue", true);
                    } else {
                        dataMap.put("isGiftCardIssue", false);
                    }
                    // @showsaletip is cleared first, then set to "show" for PY101 lines of a sale
                    // that is not a gift card issue.
                    dataMap.put("@showsaletip", null);
                    dataMap.put("isLastReceipt",true);
                    if ("PY101".equalsIgnoreCase(saleAc.getPaymentSection())) {
                        if(!isGiftCardIssue) {
                            dataMap.put("@showsaletip","show");
                        } else {
                            dataMap.put("@showsaletip",null);
                        }
                        // Signature for PY101: a stored signature image is decoded into
                        // @signimage, and @showimagesign is set only if decoding produced a
                        // bitmap, since BitmapFactory returns null for undecodable bytes. With no
                        // signature record the form gets a manual signature line, as every PY103
                        // line does.
                        if (saleAc.getSaleSignInfo() != null) {
                            SaleSign saleSign = saleAc.getSaleSignInfo();
                            // 저장된 사인 이미지 처리
                            if (saleSign != null && saleSign.getSignImage() != null) {
                                byte[] baSign = saleSign.getSignImage();
                                Bitmap bmpSing = BitmapFactory.decodeByteArray(baSign, 0, baSign.length);
                                dataMap.put("@signimage", bmpSing);
                                if (bmpSing != null) {
                                    dataMap.put("@showimagesign", "show");
                                }
                            }
                        } else {
                            dataMap.put("@showmanualsign", "show");
                        }
                    } else if ("PY103".equalsIgnoreCase(saleAc.getPaymentSection()) || "PY105".equalsIgnoreCase(saleAc.getPaymentSection())) {
                        dataMap.put("@showmanualsign", "show");
                    }
                    // Blocks the calling thread for one second before each merchant copy is
                    // queued, so three qualifying lines add about three seconds.
                    SystemClock.sleep(1000);

                    deviceController.getPrintManager().addPrintData(getActivity(), formName, dataMap);
                }
                // Updated for every line, so the PY105 check above always looks at the immediately
                // preceding entry in list order.
                preSaleAC = saleAc;
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Reprints the selected header after FL121 approval, making the approving employee the current
     * employee code first; without a selection it shows the choose-item message and stops.
     */
    public void onClickReprintBtn()
    {
        if(currentSelectedSaleH == null) {
            CommonDialog.showMessageOkDialog(getFragmentManager(), LanguageUtil.getInstance().get(301180, "내용을 선택해 주세요."));
            return;
        }
        try {
            securityChkr.checkSecurityCode("FL121", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    doReprint();
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Fills the keyword field only; callers must run refreshSaleHList themselves to search.
     */
    public void setRecall_number_search(String number){
        recall_number_search.setText(number);
    }


    public void doReprint() {
        try {
            // A null selection returns silently here; the button handler shows the message before
            // this point is reached.
            if(currentSelectedSaleH == null) {
                return;
            }
            SaleCheck saleCheck = SaleBL.getInstance().getSaleCheckBySaleH(currentSelectedSaleH);
            if(saleCheck == null) {
                return;
            }
            saleCheck.setDuplicate(true);
            Map<String, Object> bindDataMap = printDataBind.createBindData(saleCheck);
            bindDataMap.put("isLastReceipt", true);
            bindDataMap.put("finalize", true);

            SaleDelivery saleDelivery = defaultApp.deliveryBL.getSaleDelivery(saleCheck.getSaleH().get_id(),saleCheck.getSaleH().getHdate(),saleCheck.getSaleH().getSalenum());

            // Same BS105 cancelled-sale delivery rule as in doClickLastReceipt, ending the reprint
            // in the outer catch if either lookup yields null.
            if (saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink() == null && saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                String hdate = saleCheck.getSaleH().getHdate();
                String salenum = saleCheck.getSaleH().getSalenum();

                SaleH voidSaleH = defaultApp.saleBL.getSaleHByCancelLink(hdate + salenum);

                SaleDelivery saleDelivery1 = defaultApp.deliveryBL.getSaleDelivery(voidSaleH.get_id(), voidSaleH.getHdate(), voidSaleH.getSalenum());

                String addressName = saleDelivery1.getDeliveryAddress();
                String addressNumber = saleDelivery1.getCallnumber();

                bindDataMap.put("@deliveryLine", "--------------------------------------------------------");
                bindDataMap.put("@addressNeme", addressName);
                bindDataMap.put("@addressNumber", addressNumber);
                bindDataMap.put("@delivery", "배달지 정보");
            } else {

                if(saleDelivery != null) {

                    String addressName = saleDelivery.getDeliveryAddress();
                    String addressNumber = saleDelivery.getCallnumber();
                    bindDataMap.put("@deliveryLine", "--------------------------------------------------------");
                    bindDataMap.put("@addressNeme", addressName);
                    bindDataMap.put("@addressNumber", addressNumber);
                    bindDataMap.put("@delivery", "배달지 정보");
                }
            }

            if(BasBL.getInstance().getPrintItemReceipt()) {
                bindDataMap.put("@hideItemList", "1");
            }
            List<SaleAC> saleACList = new ArrayList<>();
            saleACList = SaleBL.getInstance().getSaleACList(saleCheck.getSaleH());
            int size = saleACList.size();
            boolean existCharge = false;
            Double receivedPayAmt = 0.0d;
            Double change = 0.0d;
            for (int i = 0; i < size; i++) {
                SaleAC saleAC = saleACList.get(i);
                if (saleAC.getSaleACDetailInfo() != null) {
                    if (saleAC.getSaleACDetailInfo().getData7() != null) {
                        existCharge = true;
                        try {
                            receivedPayAmt = Double.valueOf(saleAC.getSaleACDetailInfo().getData7());
                        } catch (NumberFormatException e) {
                            LogHelper.exception(e);
                        }
                        change = receivedPayAmt - saleAC.getPayamt();
                    }
                }
            }

            // From here the stamp, charge and point steps match doClickLastReceipt, except that
            // the BS105 tests in this method ignore letter case.
            String membershipYN = myPrefs.membershipUseYN().getOr("N");

            if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {

                if(!saleCheck.getSaleH().getBusiSection().equalsIgnoreCase("BS105")) {

                    Double sumStamp = 0.0d;
                    for (int i = 0; i < size; i++) {
                        SaleAC saleAC = saleACList.get(i);

                        String exSaveStamp = "";
                        if (saleAC.getPaymentSection().equalsIgnoreCase("PY100") || saleAC.getPaymentSection().equalsIgnoreCase("PY101")
                                || saleAC.getPaymentSection().equalsIgnoreCase("PY114") || saleAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                            exSaveStamp = saleAC.getSaleACDetailInfo().getData10();
                            String exStampPrice = saleAC.getSaleACDetailInfo().getData11();
                            String exCouponPrice = saleAC.getSaleACDetailInfo().getData12();
                            String exCurrentCunt = saleAC.getSaleACDetailInfo().getData13();
                            String exCompleteCount = saleAC.getSaleACDetailInfo().getData14();
                            String stampCunt = exCurrentCunt + "/" + exCompleteCount;

                            if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                sumStamp += Integer.parseInt(exSaveStamp);
                            }
                            if (exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                bindDataMap.put("@ex_current_cunt", stampCunt);
                            }
                            if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                            }
                            if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                            }
                        }
                        if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                            bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumStamp));
                        }
                    }
                }
            }

            if (existCharge) {
                bindDataMap.put("receivedPayAmt", receivedPayAmt);
                bindDataMap.put("change", change);
            }
            Double sumPoint = 0.0d;
            for(int i = 0; i < size; i++) {
                SaleAC saleAC = saleACList.get(i);
                if (saleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                    sumPoint += saleAC.getPayamt();
                }
            }

            // Key for the cloud customer record: substring(0,8) plus substring(8) rejoins the full
            // checkLink, and the POS code is appended. Example: checkLink "A1B2C3D4E5" with POS
            // code "07" gives "A1B2C3D4E507". A checkLink shorter than 8 characters throws
            // StringIndexOutOfBoundsException, which ends the reprint in the outer catch.
            String summeryReceiptOrderNumber = currentSelectedSaleH.getCheckLink().substring(0, 8) + currentSelectedSaleH.getCheckLink().substring(8) + currentSelectedSaleH.getPosCode();

            // Looked up with the literal "1" as second argument; the record is passed straight to
            // makePointData.
            CloudCustomerTemp cloudCustomerTemp = defaultApp.customerBL.getCloudCustomerTempByLinkCode(summeryReceiptOrderNumber, "1");

            // summeryReceiptMap, not bindDataMap, is what the regular customer receipt prints, so
            // keys meant for that receipt must be on this map or carried over by makePointData.
            Map<String, Object> summeryReceiptMap = printDataBind.makePointData(cloudCustomerTemp,null,bindDataMap,false);
            boolean isGiftCardIssue = saleCheck.isGiftCardIssueSale();
            if(isGiftCardIssue) {
                summeryReceiptMap.put("isGiftCardIssue", true);
            } else {
                summeryReceiptMap.put("isGiftCardIssue", false);
            }
            boolean flag = false;
            if (saleCheck.getSaleH().getCancelType() != null) {

                if(saleCheck.getSaleH().getCancelLink() == null) {

                    // Void customer form, built as in doClickLastReceipt; here the delivery block
                    // comes before the stamp block, and the summary flag is applied just before
                    // queueing.
                    if("V".equals(saleCheck.getSaleH().getCancelType())){
                        /**
                         * 전체취소 영수증 출력
                         */
                        String formName = "finaltender_void";

                        Map<String, Object> bindDataMap1 = printDataBind.createBindDataForVoid(saleCheck, saleACList);

                        if(saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink() == null && saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                            String hdate = saleCheck.getSaleH().getHdate();
                            String salenum = saleCheck.getSaleH().getSalenum();

                            SaleH voidSaleH = defaultApp.saleBL.getSaleHByCancelLink(hdate + salenum);

                            SaleDelivery saleDelivery1 = defaultApp.deliveryBL.getSaleDelivery(voidSaleH.get_id(), voidSaleH.getHdate(), voidSaleH.getSalenum());

                            String addressName = saleDelivery1.getDeliveryAddress();
                            String addressNumber = saleDelivery1.getCallnumber();

                            bindDataMap1.put("@deliveryLine", "--------------------------------------------------------");
                            bindDataMap1.put("@addressNeme", addressName);
                            bindDataMap1.put("@addressNumber", addressNumber);
                            bindDataMap1.put("@delivery", "배달지 정보");

                        }


                        if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {
                            if(!saleCheck.getSaleH().getBusiSection().equalsIgnoreCase("BS105")) {

                                Double sumStamp = 0.0d;
                                for (int i = 0; i < saleACList.size(); i++) {
                                    SaleAC saleAC = saleACList.get(i);

                                    String exSaveStamp = "";
                                    if (saleAC.getPaymentSection().equalsIgnoreCase("PY100") || saleAC.getPaymentSection().equalsIgnoreCase("PY101")
                                            || saleAC.getPaymentSection().equalsIgnoreCase("PY114") || saleAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                                        exSaveStamp = saleAC.getSaleACDetailInfo().getData10();
                                        String exStampPrice = saleAC.getSaleACDetailInfo().getData11();
                                        String exCouponPrice = saleAC.getSaleACDetailInfo().getData12();
                                        String exCurrentCunt = saleAC.getSaleACDetailInfo().getData13();
                                        String exCompleteCount = saleAC.getSaleACDetailInfo().getData14();
                                        String stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                        if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                            sumStamp += Integer.parseInt(exSaveStamp);
                                        }
                                        if (exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                            bindDataMap1.put("@ex_current_cunt", stampCunt);
                                        }
                                        if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                            bindDataMap1.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                                        }
                                        if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                            bindDataMap1.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                                        }
                                    }
                                    if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                        bindDataMap1.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumStamp));
                                    }
                                }
                            }
                        }
                        Double sumPoint1 = 0.0d;
                        for(int i = 0; i < saleACList.size(); i++) {
                            SaleAC saleAC = saleACList.get(i);
                            if (saleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                                sumPoint1 += saleAC.getPayamt();
                            }
                        }

                        if (sumPoint1 < 0) {
                            bindDataMap1.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumPoint1));
                        }

                        bindDataMapSummeryReceiptCheck(bindDataMap1);
                        deviceController.getPrintManager().addPrintData(getActivity(), formName, bindDataMap1);
                        flag = true;
                    } else {
                        // Refund path: one form per payment line, each also given the summary flag
                        // when that preference is on.
                        String formName = "refund";
                        for (SaleAC saleAc : saleACList) {
                            Map<String, Object> DataMap = printDataBind.createBindData(saleCheck, saleAc);
                            DataMap.put("@receiptname", "Refund");
                            DataMap.put("isLastReceipt",true);

                            bindDataMapSummeryReceiptCheck(DataMap);
                            deviceController.getPrintManager().addPrintData(getActivity(), formName, DataMap);
                        }
                        flag = true;
                    }
                }
            }

            if (flag == false) {

                String formName;

                // The print-each-tender option picks the customer form: true selects
                // finaltender_customer and false selects eachtender_customer.
                boolean printFinalTender = BasBL.getInstance().getPrintEachTender();
                if(printFinalTender) {
                    formName = "finaltender_customer";
                } else {
                    formName = "eachtender_customer";
                }

                // Tip rule as in the last-receipt path but limited to PY101 lines with appType
                // "1"; the first such line decides and ends the loop.
                for (SaleAC saleAc : saleACList) {
                    if ("PY101".equalsIgnoreCase(saleAc.getPaymentSection())) {
                        if ("1".equalsIgnoreCase(saleAc.getAppType())) {
                            String tmpVal = defaultApp.basBL.getPrintReceiptOption().getData12();
                            if (tmpVal == null) {
                                tmpVal = "0";
                            }
                            if (tmpVal.equals("1")) {
                                if (!isGiftCardIssue) {
                                    summeryReceiptMap.put("@showsaletip", "show");
                                }
                            } else {
                                summeryReceiptMap.put("@showsaletip", null);
                            }
                            break;
                        }
                    }
                }

                bindDataMapSummeryReceiptCheck(summeryReceiptMap);
                deviceController.getPrintManager().addPrintData(getActivity(), formName, summeryReceiptMap);
            }


            // Merchant copies use the same qualifying test and form choice as doClickLastReceipt.
            // Here @showsaletip is only ever set to "show" for PY101 lines and never cleared, so
            // otherwise it keeps whatever createBindData or the void map provided.
            SaleAC preSaleAC = null;
            for (SaleAC saleAc : saleACList) {
                if ("PY101".equalsIgnoreCase(saleAc.getPaymentSection()) && ("1".equalsIgnoreCase(saleAc.getAppType()) || "2".equalsIgnoreCase(saleAc.getAppType()))
                        || "PY103".equalsIgnoreCase(saleAc.getPaymentSection()) || "PY111".equalsIgnoreCase(saleAc.getPaymentSection())
                        || "PY115".equalsIgnoreCase(saleAc.getPaymentSection()) || "PY114".equalsIgnoreCase(saleAc.getPaymentSection())) {
                    Map<String, Object> dataMap = printDataBind.createBindData(saleCheck, saleAc);
                    String formName;
                    if ((saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink() == null)
                            || (saleAc.getAppType().equalsIgnoreCase("2") || saleAc.getAppType().equalsIgnoreCase("4"))) {
                        if ("V".equals(saleCheck.getSaleH().getCancelType()) || (saleAc.getAppType().equalsIgnoreCase("2") || saleAc.getAppType().equalsIgnoreCase("4"))) {

                            /**
                             * 가맹점 신용 전체 취소 영수증 출력
                             */
                            formName = "finaltender_void_merchant";
                            List<SaleAC> list = new ArrayList<>();
                            list.add(saleAc);
                            dataMap = printDataBind.createBindDataForVoid(saleCheck, list);


                            if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {
                                if(!saleCheck.getSaleH().getBusiSection().equalsIgnoreCase("BS105")) {


                                    Double pointSum = 0.0;

                                    String exSaveStamp = "";
                                    exSaveStamp = saleAc.getSaleACDetailInfo().getData10();
                                    String exStampPrice = saleAc.getSaleACDetailInfo().getData11();
                                    String exCouponPrice = saleAc.getSaleACDetailInfo().getData12();
                                    String exCurrentCunt = saleAc.getSaleACDetailInfo().getData13();
                                    String exCompleteCount = saleAc.getSaleACDetailInfo().getData14();
                                    String stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                    if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                        dataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
                                    }
                                    if (exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                        dataMap.put("@ex_current_cunt", stampCunt);
                                    }
                                    if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                        dataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                                    }
                                    if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                        dataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                                    }
                                }
                            }

                            if (preSaleAC != null) {
                                if (preSaleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                                    double tmpPoint = preSaleAC.getPayamt();
                                    if (tmpPoint < 0) {
                                        dataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tmpPoint));
                                    }
                                }
                            }
                        } else {

                            formName = "refund_merchant";
                            dataMap.put("@receiptname", "Refund");
                        }
                    } else {

                        /**
                         * 가맹점 신용 결제 영수증 출력
                         */
                        formName = "eachtender_merchant";
                        dataMap.put("@receiptname", "Sale");

                        if (membershipYN != null && membershipYN.equalsIgnoreCase("Y")) {
                            if(!saleCheck.getSaleH().getBusiSection().equalsIgnoreCase("BS105")) {
                                Double pointSum = 0.0d;
                                String exSaveStamp = "";
                                exSaveStamp = saleAc.getSaleACDetailInfo().getData10();
                                String exStampPrice = saleAc.getSaleACDetailInfo().getData11();
                                String exCouponPrice = saleAc.getSaleACDetailInfo().getData12();
                                String exCurrentCunt = saleAc.getSaleACDetailInfo().getData13();
                                String exCompleteCount = saleAc.getSaleACDetailInfo().getData14();
                                String stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                if (exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                    dataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));
                                }
                                if (exCurrentCunt != null && !exCurrentCunt.isEmpty()) {
                                    dataMap.put("@ex_current_cunt", stampCunt);
                                }
                                if (exCouponPrice != null && !exCouponPrice.isEmpty()) {
                                    dataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                                }
                                if (exStampPrice != null && !exStampPrice.isEmpty()) {
                                    dataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                                }
                            }
                        }


                        if (preSaleAC != null) {
                            if (preSaleAC.getPaymentSection().equalsIgnoreCase("PY105")) {
                                double tmpPoint = preSaleAC.getPayamt();
                                if (tmpPoint > 0) {
                                    dataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(tmpPoint));
                                }
                            }
                        }
                    }
                    if(isGiftCardIssue) {
                        dataMap.put("isGiftCardIssue", true);
                    } else {
                        dataMap.put("isGiftCardIssue", false);
                    }
                    dataMap.put("isLastReceipt",true);
                    if ("PY101".equalsIgnoreCase(saleAc.getPaymentSection())) {
                        if(!isGiftCardIssue) {
                            dataMap.put("@showsaletip","show");
                        }
                        if (saleAc.getSaleSignInfo() != null) {
                            SaleSign saleSign = saleAc.getSaleSignInfo();
                            // 저장된 사인 이미지 처리
                            if (saleSign != null && saleSign.getSignImage() != null) {
                                byte[] baSign = saleSign.getSignImage();
                                Bitmap bmpSing = BitmapFactory.decodeByteArray(baSign, 0, baSign.length);
                                dataMap.put("@signimage", bmpSing);
                                if (bmpSing != null) {
                                    dataMap.put("@showimagesign", "show");
                                }
                            }
                        } else {
                            dataMap.put("@showmanualsign", "show");
                        }
                    } else if ("PY103".equalsIgnoreCase(saleAc.getPaymentSection()) || "PY105".equalsIgnoreCase(saleAc.getPaymentSection())) {
                        dataMap.put("@showmanualsign", "show");
                    }
                    // Same one-second pause per merchant copy, followed by the summary flag,
                    // before queueing.
                    SystemClock.sleep(1000);
                    bindDataMapSummeryReceiptCheck(dataMap);
                    deviceController.getPrintManager().addPrintData(getActivity(), formName, dataMap);
                }
                preSaleAC = saleAc;
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Reads the preference at print time and adds summaryReceiptCheck=true only when it is on. It
     * never writes false, so a map that already holds the key keeps it.
     */
    private void bindDataMapSummeryReceiptCheck(Map<String,Object> bindDataMap) {
        if(myPrefs.summaryReceiptCheck().get()){
            bindDataMap.put("summaryReceiptCheck",true);
        }

    }

    /**
     * Opens the check-number search popup in sale mode. Its callback gets a list whose first
     * element is the keyword string and whose remaining elements are SaleH rows, and those rows
     * replace the header list. A null or empty list is ignored, while a list holding only the
     * keyword empties the view through setSaleHList's no-result path.
     */
    public void onClickSearchBtn()
    {
        PopupSearchByCheckNo searchCheckDlg = PopupSearchByCheckNo.getInstance();
        searchCheckDlg.setMode(PopupSearchByCheckNo.FINDMODE_SALE);
        searchCheckDlg.setFragment(this);
        PopupSearchByCheckNo.DoCallback callback = new PopupSearchByCheckNo.DoCallback() {
            @Override
            public void callback(List<Object> paramList) {
                if (paramList != null) {
                    if (paramList.size() > 0) {
                        List<SaleH> entityList = new ArrayList<>();
                        ReceiptManagementFragment.this.searchKeyword = (String) paramList.get(0);
                        ReceiptManagementFragment.this.searchMode = getSearchBy();
                        for (int index = 1; index < paramList.size(); index++) {
                            SaleH saleH = (SaleH) paramList.get(index);
                            entityList.add(saleH);
                        }
                    setSaleHList(entityList);
                    }
                }
            }
        };
        searchCheckDlg.setCallback(callback);
        searchCheckDlg.show(getFragmentManager(), "SEARCH_CHECK_BY_CHECKNO");
    }

    /**
     * Full void of the selected header after FL126 approval; an already cancelled header is
     * ignored with only a log line. Inside the callback the last non-PY105 payment line becomes
     * currentSelectedSaleAC, replacing any line the user clicked. A void Payment is built for it
     * and stored in payment for onActivityResult.
     */
    public void onClickVoidBtn() {
        if(currentSelectedSaleH == null) {
            CommonDialog.showMessageOkDialog(getFragmentManager(), LanguageUtil.getInstance().get(301180, "내용을 선택해 주세요."));
            return;
        }

        // 취소영수증 이면
        if(isCanceled(currentSelectedSaleH)) {
            Log.d(TAG, "onClickVoidBtn: isCanceled = true");
            return;
        }

        try {
            securityChkr.checkSecurityCode("FL126", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    Log.d(TAG, "call: 1");
                    // Checked again because the selection can change between the button press and
                    // the approval callback.
                    if (currentSelectedSaleH == null || currentSelectedSaleH.getCancelType() != null) {
                        Log.d(TAG, "call:  currentSelectedSaleH null 이거나 currentSelectedSaleH.getCancelType() 이 null이 아님");
                        return;
                    }

                    Log.d(TAG, "call: 2");
                    // Counts non-PY105 and PY105 lines; the two counts pick how the void is
                    // presented below.
                    int notpointcnt = 0;
                    int pointPaymentCnt = 0;
                    for(int i=0; i<currentSelectedSaleH.getSaleACs().size(); i++) {
                        SaleAC temp = currentSelectedSaleH.getSaleACs().get(i);
                        if(!"PY105".equalsIgnoreCase(temp.getPaymentSection())) {
                            notpointcnt++;
                            currentSelectedSaleAC = temp;
                        }else{
                            pointPaymentCnt++;
                        }
                    }

                    payment = PaymentFactory.createPayment(getActivity(), currentSelectedSaleAC, ActionType.ACTION_VOID);
                    // onEachFinalize only shows a toast; onAllFinalize reloads the header list and
                    // then requests point redemption for currentSelectedSaleH.
                    payment.setOnFinalizeListener(new OnFinalizeListener() {
                        @Override
                        public void onEachFinalize() { //부분 취소 상태값.
                            Toast.makeText(getActivity(), "부분취소상태에요", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAllFinalize() { //전체 취소 상태값
                            refreshSaleHList();

                            doPointRedeem(currentSelectedSaleH);
                        }
                    });

                    // Three cases. At most one non-PY105 line and no PY105 line (an empty list
                    // included) opens the payment view directly. Exactly one PY105 line and
                    // nothing else first sets that line on the VoidPayment, taking the first line
                    // when none was chosen. Any other mix opens the void confirmation popup for
                    // the whole header.
                    if(currentSelectedSaleH.getSaleACs()!=null&&notpointcnt<=1&&pointPaymentCnt==0) {
                        payment.showPaymentView();
                        Log.d(TAG, "call: 3");
                    }else if(currentSelectedSaleH.getSaleACs()!=null&&notpointcnt==0&&pointPaymentCnt==1){
                        Log.d(TAG, "call: 4");
                        // 포인트만 사용한 결제
                        if(currentSelectedSaleAC==null&&currentSelectedSaleH.getSaleACs().get(0).getPaymentSection().equalsIgnoreCase("PY105")){
                            currentSelectedSaleAC = currentSelectedSaleH.getSaleACs().get(0);
                        }
                        ((VoidPayment) payment).setSaleAC(currentSelectedSaleAC);
                        payment.showPaymentView();
                    }else if(currentSelectedSaleH.getSaleACs()!=null){
                        Log.d(TAG, "call: 5");
                        ((VoidPayment) payment).showVoidConfirmPopup(currentSelectedSaleH);
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Adds up addpoint over payment lines that have add-point info. When the total is positive and
     * the header has a customer card number, it asks for that amount to be redeemed on the card;
     * for example, lines adding 120 and 30 points request 150. The completion callback does
     * nothing, and any exception, a null header included, is only logged.
     */
    public void doPointRedeem(SaleH saleH) {
        try {
            double addedPoint = 0.0d;
            if(saleH.getSaleACs() != null) {
                for(SaleAC saleAC : saleH.getSaleACs()) {
                    if(saleAC.getSaleAddpointInfo() != null) {
                        addedPoint += saleAC.getSaleAddpointInfo().getAddpoint();
                    }

                }
            }

            if(addedPoint > 0.0d) {

                if(!StringUtils.isEmpty(saleH.getCustomerCardnum())) {
                    reqPointCardRedeem(saleH, addedPoint, saleH.getCustomerCardnum(), new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {

                        }
                    });
                }
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Builds the redeem request: point card type from DefaultActivity, the configured POS and
     * store codes, and a card entry carrying card number, amount, the current employee code set by
     * an earlier approval callback, and the header's check link. The response is not inspected;
     * issueCallback, when given, is called with null.
     */
    public void reqPointCardRedeem(SaleH saleH, double amount, String cardNo, final ICallback<Void> issueCallback) {

        PointCardSaleRequest req = new PointCardSaleRequest();
        req.setPointCardType(DefaultActivity.pointCardType);
        req.setPosID(Configs.getPosCode());
        req.setStoreCode(Configs.getStoreCode());

        PointCardSaleInfo pointCard = new PointCardSaleInfo();
        pointCard.setCardNo(cardNo);
        pointCard.setAmount(amount);
        pointCard.setEmployeeCode(Configs.getEmpCode());
        pointCard.setCheckNo(saleH.getCheckLink());
        req.setPointCard(pointCard);

        ICallback<PointCardIssueResponse> callback = new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse res) throws Exception {

                if(issueCallback != null) {
                    issueCallback.call(null);
                }
            }
        };
        NetManager_.getInstance_(getActivity()).reqPointCardRedeem(getActivity(), req, callback);

    }

    /**
     * Forced split return after FL126 approval. Before approval is asked, it stops on no
     * selection, a cancelled header, a header with at most one payment line (toast), or a header
     * containing any PY105 line (toast). The Payment is built from currentSelectedSaleAC as it
     * stands, which after a header click is null until a payment line is clicked, and doVoid then
     * receives the whole header.
     */
    public void onClickPartialVoidBtn() {
        if(currentSelectedSaleH == null) {
            CommonDialog.showMessageOkDialog(getFragmentManager(), LanguageUtil.getInstance().get(301180, "내용을 선택해 주세요."));
            return;
        }

        // 취소영수증 이면
        if(isCanceled(currentSelectedSaleH)) {
            return;
        }
        if(currentSelectedSaleH!=null){
            List<SaleAC> tList = currentSelectedSaleH.getSaleACs();
            // Single-line and empty payment lists are refused here; a null list skips this check.
            if(tList!=null&&tList.size()<=1){
                CToast.show(getActivity(),"하나의 결제 수단만 있는 것은 기능을 사용할수 가 없습니다.",0);
                return;
            }
        }

        //포인트가 포함된 결제는 이 기능을 쓰지 못함!
        int pointcnt = 0;
        // PY105 lines are counted; one or more blocks the feature.
        for(int i=0; i<currentSelectedSaleH.getSaleACs().size(); i++){
            SaleAC temp = currentSelectedSaleH.getSaleACs().get(i);
            if("PY105".equalsIgnoreCase(temp.getPaymentSection())){
                pointcnt++;
            }
        }

        if(pointcnt>=1){
            Toast.makeText(getActivity(), String.format("포인트결제 포함시 강제분할반품 불가능합니다."), Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            securityChkr.checkSecurityCode("FL126", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());

                    payment = PaymentFactory.createPayment(getActivity(), currentSelectedSaleAC, ActionType.ACTION_SALE_PARTIAL_VOID);
                    payment.setOnFinalizeListener(new OnFinalizeListener() {
                        @Override
                        public void onEachFinalize() { //부분 취소 상태값.
                            Toast.makeText(getActivity(), "강제분할 반품 상태입니다", Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onAllFinalize() { //전체 취소 상태값
                            refreshSaleHList();
                            doPointRedeem(currentSelectedSaleH);
                        }
                    });


                    ((IvySalePartialVoidPayment) payment).doVoid(currentSelectedSaleH);

                }
            });

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    /**
     * Void followed by a new order. After FL126 approval the last non-PY105 line becomes
     * currentSelectedSaleAC and a void Payment is created for it. Once the whole sale is
     * finalised, the list reloads, points are redeemed and the order screen opens with the
     * cancelled sale's table and business section, plus the delivery call number and address for
     * BS105.
     */
    public void onClickReOrderBtn() {

        if(currentSelectedSaleH == null) {
            CommonDialog.showMessageOkDialog(getFragmentManager(), LanguageUtil.getInstance().get(301180, "내용을 선택해 주세요."));
            return;
        }
        if(isCanceled(currentSelectedSaleH)) {
            return;
        }

        try {
            securityChkr.checkSecurityCode("FL126", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());

                    if (currentSelectedSaleH == null || currentSelectedSaleH.getCancelType() != null) {
                        return;
                    }

                    // Only non-PY105 lines are counted: at most one opens the payment view, and
                    // more opens the confirmation popup for the whole header. Unlike
                    // onClickVoidBtn, PY105 lines never change the branch.
                    int notpointcnt = 0;
                    for(int i=0; i<currentSelectedSaleH.getSaleACs().size(); i++) {
                        SaleAC temp = currentSelectedSaleH.getSaleACs().get(i);
                        if(!"PY105".equalsIgnoreCase(temp.getPaymentSection())) {
                            notpointcnt++;
                            currentSelectedSaleAC = temp;
                        }
                    }

                    payment = PaymentFactory.createPayment(getActivity(), currentSelectedSaleAC, ActionType.ACTION_VOID);
                    payment.setOnFinalizeListener(new OnFinalizeListener() {

                        @Override
                        public void onEachFinalize() { //부분 취소 상태값.
                            Toast.makeText(getActivity(), "부분취소상태에요", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAllFinalize() { //전체 취소 상태값
                            refreshSaleHList();

                            doPointRedeem(currentSelectedSaleH);

                            // orderHId is passed as an empty string. The delivery fields stay
                            // empty unless the section is BS105 and a delivery record is found,
                            // and a failed lookup is only logged.
                            String tabCode = currentSelectedSaleH.getTabCode();
                            String orderHId = "";
                            String busiSection = currentSelectedSaleH.getBusiSection();
                            String orderNum = "";
                            String orderAddr = "";

                            if (currentSelectedSaleH.getBusiSection().equals("BS105")) {
                                try {
                                    SaleDelivery saleDelivery = defaultApp.deliveryBL.getSaleDelivery(currentSelectedSaleH.get_id(), currentSelectedSaleH.getHdate(), currentSelectedSaleH.getSalenum());
                                    if (saleDelivery != null) {
                                        orderNum = saleDelivery.getCallnumber();
                                        orderAddr = saleDelivery.getDeliveryAddress();
                                    }
                                } catch (Exception e) {
                                    LogHelper.exception(e);
                                }
                            }

                            Bundle args = OrderUtil.makeRefreshBundle(tabCode, orderHId, busiSection, orderNum, orderAddr);
                            // The bundle from OrderUtil gains isVoidReorder=true and the voided
                            // header's id.
                            args.putBoolean("isVoidReorder", true);
                            args.putString("saleHId", currentSelectedSaleH.get_id());

                            CommonUtil.printBundle(args);

                            FragmentHelper.getInstance().showOrderBaseFragment(true, args);
                            // Records the dashboard as the previous screen, the tag onClickExitBtn
                            // later reads.
                            defaultApp.setBeforeFragmentTag("dashboardFragment");
                        }
                    });

                    if (currentSelectedSaleH.getSaleACs() != null && notpointcnt <= 1) {
                        payment.showPaymentView();
                    } else if (currentSelectedSaleH.getSaleACs() != null) {
                        ((VoidPayment) payment).showVoidConfirmPopup(currentSelectedSaleH);
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Refund after FL118 approval, without the selection message the other buttons show. Nothing
     * happens unless a header is selected and not cancelled; otherwise cancelSale runs with "R"
     * and the list reloads, which also clears the selection.
     */
    public void onClickRefuntBtn() {
        try {
            securityChkr.checkSecurityCode("FL118", new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());

                    if(currentSelectedSaleH != null && currentSelectedSaleH.getCancelType() == null) {
                        receiptManagementController.cancelSale("R", currentSelectedSaleH); //R : 환대

                        refreshSaleHList();
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Always shows the dashboard. If the previous screen was the order screen, that screen is
     * shown again and the dashboard is recorded as previous; if the previous was the dashboard,
     * the record is cleared, and any other tag is left as it is.
     */
    public void onClickExitBtn() {
        FragmentHelper.getInstance().showDashboardFragment(true);
        if (defaultApp.getBeforeFragmentTag().equals("orderBaseFragment")) {
            FragmentHelper.getInstance().showOrderBaseFragment(false, null);
            defaultApp.setBeforeFragmentTag("dashboardFragment");
        } else if (defaultApp.getBeforeFragmentTag().equals("dashboardFragment")) {
            defaultApp.setBeforeFragmentTag("");
        }
    }

    /**
     * Issues a cash receipt for cash (PY100) lines after the sale; section matching here is
     * case-sensitive. Exactly one such line opens the cash payment dialog only if its appType is
     * "3". Two or more open the selection dialog, which is kept in selectDialog, and none only
     * logs.
     */
    public void onClickCashReceiptPublishBtn()
    {
        if(currentSelectedSaleH == null) {
            CommonDialog.showMessageOkDialog(getFragmentManager(), LanguageUtil.getInstance().get(301180, "내용을 선택해 주세요."));
            return;
        }
        List<SaleAC> saleACList = currentSelectedSaleH.getSaleACs();
        int cashPaymentCount = 0;
        SaleAC cashSaleAC = null;

        for(SaleAC saleAC : saleACList) {
            if(saleAC.getPaymentSection().equals("PY100")) {
                cashPaymentCount++;
                cashSaleAC = saleAC;
            }
        }

        if(cashPaymentCount == 1) { //한개 -> 현금 영수증 바로 처리
            Log.d(TAG, "onClickCashReceiptPublishBtn: 현금 1개");
            if(cashSaleAC.getAppType().equals("3")) {
                showCashPaymentDialog(currentSelectedSaleH, cashSaleAC);
            }
        } else if(cashPaymentCount >= 1) {//두개이상 -> 다이얼로그로 선택 처리
            // Reached only with two or more cash lines, since exactly one is handled above.
            Log.d(TAG, "onClickCashReceiptPublishBtn: 현금 1개 이상");
            selectDialog = CashReceiptPublishSelectDialog_.builder().build();
            selectDialog.setParentFragment(this);
            selectDialog.setSaleH(currentSelectedSaleH);
            selectDialog.setCallback(new BasePaymentFragment.PaymentCallback() {
                @Override
                public void callback(HashMap<String, Object> paramList) {
                    try {
                        Log.d(TAG, "callback: CashReceiptPublishSelectDialog callback");
                    } catch(Exception e) {
                        LogHelper.exception(e);
                    }
                }
            });

            selectDialog.show(getFragmentManager(), "CashReceiptPublishSelectDialog");
        } else {//0개
            Log.d(TAG, "onClickCashReceiptPublishBtn: 현금 없음");
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Full reset of the screen: clears the three lists, sets today as search date, reapplies
     * language labels, re-runs init and then loads the header list. initWidget runs before
     * refreshSaleHList so that a date search has a date to use.
     */
    public void refresh(boolean isRefresh) {
        recall_salehlistview.setAdapter(null);
        recall_saleitemlistview.setAdapter(null);
        recall_saleaclistview.setAdapter(null);
        initWidget(true);
        initLang();
        init();

        refreshSaleHList();
    }



    /**
     * Reloads the header list from the spinners' current state, clearing the selection, keyword
     * and all three lists first. In date mode every valid order choice goes to searchByDateOrderBy
     * with no parameters, which applies the order itself using searchDateString. In keyword mode
     * an empty field leaves the lists empty without a message; otherwise SaleBL is queried by the
     * keyword in the chosen order.
     */
    public void refreshSaleHList(){
        recall_salehlistview.setAdapter(null);
        recall_saleitemlistview.setAdapter(null);
        recall_saleaclistview.setAdapter(null);

        currentSelectedSaleH = null;
        searchKeyword = "";
        searchMode = getSearchBy();
        recallMode = getracallPosition();

        // Date mode; all four branches make the same call because searchByDateOrderBy reads
        // searchMode itself.
        if(recallMode == 0){
            if(searchMode == SEARCH_BY_DATE_ASC) {
                List<Object> paramList = null;
                searchByDateOrderBy(paramList);
            }
            else if(searchMode== SEARCH_BY_DATE_DESC) {
                List<Object> paramList = null;
                searchByDateOrderBy(paramList);
            }
            else if(searchMode == SEARCH_BY_RECEIPT_ASC) {
                List<Object> paramList = null;
                searchByDateOrderBy(paramList);
            }
            else if(searchMode == SEARCH_BY_RECEIPT_DESC) {
                List<Object> paramList = null;
                searchByDateOrderBy(paramList);

            }
        }

        else
        {
            SaleBL saleBL = SaleBL.getInstance();
            List<SaleH> saleHList = null;
            String Keyword = recall_number_search.getText().toString();

            if(Keyword != null && !Keyword.isEmpty()) {
                try {

                    // Date orderings in keyword mode still query by the keyword, just sorted by
                    // date; receipt orderings use the LikeReceiptNum queries.
                    if(searchMode == SEARCH_BY_DATE_ASC) {
                        saleHList = saleBL.getSaleHListByAsc(Keyword);
                    }
                    else if(searchMode== SEARCH_BY_DATE_DESC) {
                        saleHList = saleBL.getSaleHListByDesc(Keyword);
                    }
                    else if(searchMode == SEARCH_BY_RECEIPT_ASC) {

                        saleHList = saleBL.getSaleHListByLikeReceiptNumAsc(Keyword);

                    }
                    else if(searchMode == SEARCH_BY_RECEIPT_DESC) {
                        saleHList = saleBL.getSaleHListByLikeReceiptNumDesc(Keyword);
                    }
                    // A position outside 0 to 3 leaves saleHList null, which setSaleHList reports
                    // as no results.
                    setSaleHList(saleHList);

                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }
    }

    /**
     * Switches between date and keyword search after the recall spinner changes. It clears lists,
     * selection and keyword, shows either the date label and calendar or the keyword field and
     * search button, and selects the matching order-by default. No rows are loaded here; when
     * setSelection changes the order-by position, that spinner's listener runs refreshSaleHList.
     */
    public void refreshRecallSaleHList(){
        recall_salehlistview.setAdapter(null);
        recall_saleitemlistview.setAdapter(null);
        recall_saleaclistview.setAdapter(null);
        currentSelectedSaleH = null;

        recall_number_search.setText("");


        recallMode = getracallPosition();

        if(recallMode == 0){

            recall_search_date.setVisibility(View.VISIBLE);
            calendar_btn.setVisibility(View.VISIBLE);
            recall_number_search.setVisibility(View.GONE);
            recall_search_btn.setVisibility(View.GONE);

            // Date mode defaults to date descending, position 0.
            searchMode = SEARCH_BY_DATE_DESC;
        }
        else{

            recall_search_date.setVisibility(View.GONE);
            calendar_btn.setVisibility(View.GONE);
            recall_number_search.setVisibility(View.VISIBLE);
            recall_search_btn.setVisibility(View.VISIBLE);
            // Keyword mode defaults to receipt descending, position 2.
            searchMode = SEARCH_BY_RECEIPT_DESC;
        }
        recall_spinner_orderby.setSelection(searchMode);


        // getSelectedItemPosition already reflects the setSelection call, so searchMode ends equal
        // to the value just selected.
        searchMode = getSearchBy();



    }

    /**
     * Loads headers for a yyyyMMdd date from the calendar. Only when rows are found does it parse
     * the string, store it as searchDateString, update the label and fill the list. An empty or
     * null result shows a not-found dialog and keeps the previous date and list; a string that
     * fails to parse throws ParseException, which is logged.
     */
    private void searchByDate(String dateStr) {
        try {
            List<SaleH> entityList = receiptManagementController.getSaleHListWithDate(dateStr);

            if (entityList != null) {
                if (entityList.size() > 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    Date searchDate = sdf.parse(dateStr);
                    searchDateString = dateStr;
                    setSearchDate(searchDate);
                    setSaleHList(entityList);
                    return;
                }
            }

            // The OK callback is attached after show and simply dismisses the dialog.
            final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
            confirmDlg.setMsgTxt(LanguageUtil.getInstance().get(301177, "영수증을 찾을 수 없습니다."));
            confirmDlg.setOkBtnTxt(LanguageUtil.getInstance().get(1154));
            confirmDlg.setTitleName(LanguageUtil.getInstance().get(1651));
            confirmDlg.show(getFragmentManager(), "conFirmDlg");
            confirmDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    confirmDlg.dismiss();
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Runs the date-filtered query matching searchMode, receipt-number orderings included, for
     * searchDateString. Callers in this class pass null. A non-empty paramList would instead
     * supply the date string at index 1 and a Date at index 0, refresh searchMode from the
     * spinner, and on success make that date current. No rows shows the not-found dialog and
     * changes nothing.
     */
    private void searchByDateOrderBy(List<Object> paramList) {
        try {
            String searchDateStringTmp = searchDateString;
            if (paramList != null &&  paramList.size() > 0) {
                searchDateStringTmp = (String) paramList.get(1);
                searchMode = getSearchBy();
            }
            List<SaleH> entityList = null;

            if(searchMode == SEARCH_BY_DATE_ASC) {
                entityList = receiptManagementController.getSaleHListWithDateAsc(searchDateStringTmp);
            }
            else if(searchMode== SEARCH_BY_DATE_DESC) {
                entityList = receiptManagementController.getSaleHListWithDateDesc(searchDateStringTmp);
            }
            else if(searchMode == SEARCH_BY_RECEIPT_ASC) {
                entityList = receiptManagementController.getSaleHListWithReceiptAsc(searchDateStringTmp);
            }
            else if(searchMode == SEARCH_BY_RECEIPT_DESC) {
                entityList = receiptManagementController.getSaleHListWithReceiptDesc(searchDateStringTmp);
            }

            if (entityList != null) {
                if (entityList.size() > 0) {
                    if (paramList != null && paramList.size() > 0) {
                        Date searchDate = (Date) paramList.get(0);
                        searchDateString = searchDateStringTmp;
                        setSearchDate(searchDate);
                    }
                    setSaleHList(entityList);
                    return;
                }
            }

            final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
            confirmDlg.setMsgTxt(LanguageUtil.getInstance().get(301177, "영수증을 찾을 수 없습니다."));
            confirmDlg.setOkBtnTxt(LanguageUtil.getInstance().get(1154));
            confirmDlg.setTitleName(LanguageUtil.getInstance().get(1651));
            confirmDlg.show(getFragmentManager(), "conFirmDlg");
            confirmDlg.setCallbackOk(new ICallback<Void>() {
                @Override
                public void call(Void aVoid) throws Exception {
                    confirmDlg.dismiss();
                }
            });
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * A header counts as cancelled when its cancelType, passed through convertNullValue, is not
     * "", or when the list adapter's entry for it has a non-empty status. Null returns false. The
     * void, partial void and reorder buttons use it to stop early.
     */
    private boolean isCanceled(SaleH item) {
        boolean rValue = false;
        if(item == null) {
            return false;
        }

        if(!NumberConvertUtil.convertNullValue(item.getCancelType()).equals("")) {
            rValue = true;
        } else {
            if(saleHListAdapter != null) {
                SaleHListItemInfo tObj = saleHListAdapter.getItem(item);
                if (tObj != null) {
                    if (!NumberConvertUtil.convertNullValue(tObj.getStatus()).equals("")) {
                        rValue = true;
                    }
                }
            }
        }

        return rValue;
    }


    /**
     * Installs the header row click handler and clears all three lists. A click clears the DAO
     * session, resets the header's payment lines, reloads the payment and item lists, then stores
     * the header as the selection and forgets any selected payment line. setSaleHList calls this
     * again on an empty result, replacing the handler with an identical one.
     */
    private void initListViews() {

        recall_salehlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adaptor, View view, int position, long id) {
                Log.d(TAG, "onItemClick: 아이템 클릭!");

                defaultApp.getDaoSession().clear();

                // The position indexes saleHListAdapter, so the handler relies on that field being
                // the adapter currently shown.
                SaleHListItemInfo itemInfo = saleHListAdapter.getItem(position);
                SaleH saleH = itemInfo.getSaleH();
                saleH.resetSaleACs();

                updateSaleACListView(saleH);
                updateSaleItemListView(saleH);

                currentSelectedSaleH = saleH;
                currentSelectedSaleAC = null;
                Log.d(TAG, "onItemClick: currentSelectedSaleH = " + currentSelectedSaleH.getCheckLink());
            }
        });

        recall_salehlistview.setAdapter(null);
        recall_saleitemlistview.setAdapter(null);
        recall_saleaclistview.setAdapter(null);
    }


    /**
     * With true, stores today as searchDateString in yyyyMMdd (month+1 for the 0-based Calendar
     * month) and shows it on the label; false changes nothing.
     */
    private void initWidget(Boolean isRefresh) {
        if(isRefresh) {
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH);
            int day = now.get(Calendar.DAY_OF_MONTH);
            searchDateString = String.format("%04d%02d%02d", year, month + 1, day);
            setSearchDate(new Date(now.getTimeInMillis()));
        }
    }

    /**
     * Converts headers into list rows through the controller, passing each row's index, and
     * installs a new adapter. Null or empty input clears the lists via initListViews and shows a
     * no-results toast, leaving saleHListAdapter pointing at the previous adapter. Exceptions
     * while building rows are logged and the list is left as it was.
     */
    public void setSaleHList(List<SaleH> entityList) {
        try {
            if (entityList != null && entityList.size() > 0) {
                List<SaleHListItemInfo> itemInfoList = new ArrayList<>();
                ReceiptManagementController fragmentCtrl = ReceiptManagementController.getInstance(getActivity());
                for (int index = 0; index < entityList.size(); index++) {
                    SaleH saleH = entityList.get(index);
                    SaleHListItemInfo listItemInfo = fragmentCtrl.getSaleHListItemInfo(saleH, index);
                    itemInfoList.add(listItemInfo);
                }
                saleHListAdapter = new SaleHListAdapter(getActivity(), itemInfoList);
                recall_salehlistview.setAdapter(saleHListAdapter);
                saleHListAdapter.notifyDataSetChanged();
            } else {
                initListViews();
                CToast.show(getActivity(), LanguageUtil.getInstance().get(6469, "검색결과가 존재하지 않습니다."), 0);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Installs a new item adapter only for a non-empty list; otherwise the list keeps the null
     * adapter the caller set.
     */
    public void setSaleItemList(List<SaleItem> entityList) {
        if (entityList != null) {
            if (entityList.size() > 0) {
                saleItemListAdapter = new SaleItemListAdapter(getActivity(), entityList);
                recall_saleitemlistview.setAdapter(saleItemListAdapter);
            }
        }
    }
    /**
     * Installs the payment adapter and a click handler that makes the clicked row
     * currentSelectedSaleAC, which partial void uses; rows built from refund records can be
     * selected too. Empty input leaves the list as it was.
     */
    public void setSaleACList(List<SaleAC> entityList) {
        if (entityList != null) {
            if (entityList.size() > 0) {
                saleACListAdapter = new SaleACListAdapter(getActivity(), entityList);
                recall_saleaclistview.setAdapter(saleACListAdapter);

                recall_saleaclistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adaptor, View view, int position, long id) {
                        currentSelectedSaleAC = saleACListAdapter.getItem(position);
                    }
                });
            }
        }
    }

    private void updateSaleItemListView(SaleH saleH) {
        if (saleH != null) {
            try {
                recall_saleitemlistview.setAdapter(null);

                List<SaleItem> entityList = receiptManagementController.getSaleItemList(saleH);
                setSaleItemList(entityList);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }
    }
    /**
     * Shows stored payment lines followed by refund records converted into SaleAC objects built
     * here. Each converted row copies date, sale number, sequence, section, amount and appType,
     * and a refund detail yields a SaleACDetail with only date, sale number, sequence and POS
     * code. A failure in the refund step is logged and the rows gathered so far are still shown; a
     * null stored list shows nothing.
     */
    private void updateSaleACListView(SaleH saleH) {
        if (saleH == null) {
            return;
        }
        try {
            recall_saleaclistview.setAdapter(null);
            List<SaleAC> entityList = new ArrayList<SaleAC>();
            List<SaleAC> tList = receiptManagementController.getSaleACList(saleH);
            if (tList != null) {
                try {

                    for(SaleAC saleAC : tList) {
                        entityList.add(saleAC);
                    }

                    List<SaleAcRefund> refundList = receiptManagementController.getSaleACRefundList(saleH);

                    if(refundList != null) {
                        for(SaleAcRefund refund: refundList) {
                            SaleAC item = new SaleAC();
                            item.setHdate(refund.getHdate());
                            item.setSalenum(refund.getSalenum());
                            item.setSno(refund.getSno());
                            item.setPaymentSection(refund.getPaymentSection());
                            item.setPayamt(refund.getPayamt());
                            item.setAppType(refund.getAppType());

                            SaleAcRefundDetail refundDetail = refund.getSaleAcRefundDetailInfo();
                            if(refundDetail != null) {
                                SaleACDetail detail = new SaleACDetail();
                                detail.setHdate(refundDetail.getHdate());
                                detail.setSalenum(refundDetail.getSalenum());
                                detail.setSno(refundDetail.getSno());
                                detail.setPosCode(refundDetail.getPosCode());
                                detail.setDataAll(detail);
                                item.setSaleACDetailInfo(detail);
                            }
                            entityList.add(item);
                        }
                    }

                }catch (Exception e){
                    LogHelper.exception(e);
                }
            }
            setSaleACList(entityList);


        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Null dates are ignored; others are formatted yyyy-MM-dd by the culture manager.
     */
    private void setSearchDate(Date searchDate) {
        if(searchDate != null) {
            recall_search_date.setText(LanguageUtil.getInstance().cultureManager.dateToLocaleFormatStringForTimeCard(searchDate,"yyyy-MM-dd"));
        }
    }

    /**
     * Issues a cash receipt for one existing cash line. The cash dialog opens with that line's
     * amount as balance, and only the receipt path acts, creating a Payment for
     * ACTION_SALE_CASH_AFTER. On completion the approval number, date and card number from the
     * result intent go onto the line and its detail. The line becomes PY100 with appType "1",
     * header, line and detail are marked sd "0" and saved, and a customer receipt is printed from
     * a reloaded SaleCheck.
     */
    public void showCashPaymentDialog(final SaleH saleH, final SaleAC saleAC) {
        if(saleH == null || saleAC == null) {
            return;
        }

        CashPaymentFragment cashPaymentFragment = CashPaymentFragment_.builder().mBalance(saleAC.getPayamt()).build();
        cashPaymentFragment.setCashPaymentListener(new OnCashPaymentListener() {

            @Override
            public void onCashPayment(Double amount, boolean isSimpleReceipt) {
                Log.d(TAG, "onCashPayment: 일반 현금");
            }

            @Override
            public void onCashReceiptPayment(Double amount, boolean isSimpleReceipt, final double totalRecevieAmount, final int cashType) {
                Log.d(TAG, "onCashReceiptPayment:  현금영수증 처리 시작");
                // The receipt listener is registered before showPaymentView, so it is in place
                // when the payment view reports completion.
                Payment cashPayment = PaymentFactory.createPayment(getActivity(), saleAC, ActionType.ACTION_SALE_CASH_AFTER);
                ((CashPayment) cashPayment).setCashReceiptListener(new CashPayment.CashReceiptListener() {
                    @Override
                    public void onCashReceiptComplete(Intent intent) {
                        try {
                            Log.d(TAG, "onCashReceiptComplete: 현금영수증 처리 완료 후 데이터 처리");
                            CommonUtil.printIntent(intent);
                            String authNumber = intent.getStringExtra("ex_approve_num"); //승인번호
                            String authDate = intent.getStringExtra("ex_approve_date"); //승인일자
                            String cardNumber = intent.getStringExtra("ex_card_num"); //카드번호
                            String msg = intent.getStringExtra("");
                            saleH.setSd("0");
                            saleAC.setPaymentSection("PY100");
                            saleAC.setAppType("1");
                            saleAC.setSd("0");
                            saleAC.setAppNum(authNumber);
                            saleAC.setAppDate(authDate);
                            // The line's detail record must exist; a missing one throws before any
                            // save, and the exception is only logged.
                            SaleACDetail saleACDetail = saleAC.getSaleACDetailInfo();
                            saleACDetail.setData0(authNumber);
                            saleACDetail.setData1(authDate);
                            saleACDetail.setData2(cardNumber);
                            saleACDetail.setData3(msg);
                            saleACDetail.setData4("");
                            // cashType is stored as text; 1 becomes "1".
                            saleACDetail.setData5(""+cashType); //cash type
                            saleACDetail.setSd("0");

                            // Saves detail, then line, then header; the SaleCheck is reloaded
                            // after the saves, so the printed receipt reads the stored approval
                            // data.
                            SaleBL.getInstance().updateSaleACDetail(saleACDetail);
                            SaleBL.getInstance().updateSaleAC(saleAC);
                            SaleBL.getInstance().updateSaleH(saleH);
                            SaleCheck saleCheck = SaleBL.getInstance().getSaleCheckBySaleH(saleH);
                            ((CashPayment)cashPayment).printCustomerReceiptBySaleAC(saleCheck, saleAC);
                            cashPaymentFragment.dismiss();

                            // Lets the multi-cash selection dialog redraw its rows when one
                            // exists.
                            if(selectDialog != null) {
                                selectDialog.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            LogHelper.exception(e);
                        }
                    }
                });
                ((CashPayment)cashPayment).showPaymentView(amount, cashType);
                ((CashPayment)cashPayment).setCashReceiveAmount(totalRecevieAmount);
            }

            @Override
            public void onCashPaymentExit() {
                Log.d(TAG, "onCashPaymentExit: 닫기");
            }
        });
        // Flags the dialog as an after-sale receipt issue before it is shown.
        cashPaymentFragment.setCashReceiptAfterPublish(true);
        cashPaymentFragment.show(getActivity().getFragmentManager(), "CashPaymentFragment");
    }

    /**
     * Applies translated text to the title, buttons, list headers and checkboxes by text id; only
     * the void kitchen print checkbox carries a fallback string.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(recall_title, 7045),
                new LangItem(lastReceiptBtnText, 7055),
                new LangItem(reprintBtnText, 5309),
                new LangItem(recall_void_btn_text, 1766),
                new LangItem(recall_refund_btn, 6072),
                new LangItem(recall_listheader_no, 1229),
                new LangItem(recall_listheader_receiptnumber, 1719),
                new LangItem(recall_listheader_emploayeename, 1837),
                new LangItem(recall_listheader_datetime, 1654),
                new LangItem(recall_listheader_tablename, 1030),
                new LangItem(recall_listheader_partysize, 1288),
                new LangItem(recall_listheader_discount, 1612),
                new LangItem(recall_listheader_acmount, 1523),
                new LangItem(recall_listheader_status, 1663),
                new LangItem(recall_listheader_productname, 1700),
                new LangItem(recall_listheader_qty, 1344),
                new LangItem(recall_listheader_salesprice, 5104),
                new LangItem(recall_listheader_paymentmethod, 5339),
                new LangItem(recall_listheader_paymentamount, 5340),
                new LangItem(recall_listheader_itemdiscount, 1612),
                new LangItem(recall_partial_void_btn_text, 7426),
                new LangItem(recall_reorder_btn_text, 7156),
                new LangItem(summary_receipt_check, 7150),
                new LangItem(void_kitchen_print_check,301179,"반품시 주방출력여부"),
                new LangItem(cash_receipt_publish_text, 7080));

    }
    /**
     * Forwards a returned intent to the Payment from the latest void-type flow. Results without
     * data, or arriving before any such Payment exists, are ignored, request and result codes are
     * not checked, and errors from doPayment are logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult:" + requestCode);
        if(payment != null) {
            if (data != null) {
                try {
                    payment.doPayment(data);
                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }
        }
    }

    /**
     * Lazily creates the shared fragment through ReceiptManagementFragment_.builder() with
     * double-checked locking on the class object, then always returns that same instance.
     */
    public static ReceiptManagementFragment getInstance() {
        if(instance == null) {
            synchronized (ReceiptManagementFragment.class) {
                if(instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = ReceiptManagementFragment_.builder().build();
                }
            }
        }

        return instance;
    }

}

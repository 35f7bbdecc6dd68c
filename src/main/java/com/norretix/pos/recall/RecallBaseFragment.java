/*
 * Drives the recall screen of the point of sale. It lists stored sale headers for a chosen date or
 * a typed receipt number, shows the items and payments of the row the user taps, and runs reprint,
 * last-receipt print, void, partial void, void-and-reorder and refund on the selected sale. The
 * two spinners, the calendar dialog, the search popup and the card reader all feed one path,
 * setSaleHList, which rebuilds the header list; tapping a row fills the item and payment lists and
 * sets _currentSelectedSaleH, the state the action buttons read. Each action first passes through
 * SecurityChecker with a function code, and its granted callback stores the employee code in
 * Configs before doing the work. refresh must run before use, since it sets today's date, the
 * labels, the adapters and the listeners through init, and printing hands key/value maps built
 * from SaleCheck data to named XML print templates.
 */
package com.norretix.pos.recall;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleAcRefund;
import com.norretix.pos.dao.SaleAcRefundDetail;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleSign;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.api.PointCardIssueResponse;
import com.norretix.pos.models.api.PointCardSaleInfo;
import com.norretix.pos.models.api.PointCardSaleRequest;
import com.norretix.pos.order.RetailOrderBaseFragment;
import com.norretix.pos.servicemsr.MSRUtilForGiftCard;
import com.norretix.pos.sync.NetManager_;
import com.norretix.pos.tender.dialog.TenderPaymentControllerFactory;
import com.norretix.pos.tender.dialog.ivy.IVYCommonValue;
import com.norretix.pos.tender.dialog.ivy.IvyPayment;
import com.norretix.pos.tender.dialog.ivy.IvyPaymentFactory;
import com.norretix.pos.tender.dialog.ivy.IvySalePartialVoidPayment;
import com.norretix.pos.tender.dialog.ivy.IvyVoidPayment;
import com.norretix.pos.tender.dialog.ivy.OnFinalizeListener;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.PopupSearchByCheckNo;
import com.norretix.pos.util.SaleCheck;
import com.norretix.pos.util.SecurityChecker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.commons.lang3.StringUtils;

@EFragment
public class RecallBaseFragment extends Fragment{

    private static final String TAG = "RecallBaseFragment";

    /**
     * Shared controller that answers the date, item, payment and refund queries; it is assigned in
     * init, so any query method called before refresh has no controller to use.
     */
    private RecallBaseFragmentController _controller;
    @Bean SecurityChecker securityChkr;
    @App DefaultApp _defaultApp;
    @Bean CommonUtil _commonUtil;
    /**
     * Holds the payment object of the void, reorder or partial void in progress, so
     * onActivityResult can hand the returned intent back to it.
     */
    IvyPayment ivyPayment;
    IvyVoidPayment ivyVoidPayment;
    @Bean DeviceController _deviceCtrl;
    @Bean TenderPaymentControllerFactory paymentCtrlFactory;

    private OperationBL _operationBL;
    private RecallSaleHListAdapter _saleHListAdapter;
    private RecallSaleItemListAdapter _saleItemListAdapter;
    private RecallSaleACListAdapter _saleACListAdapter;
    private String _searchDateString;   // YYYYMMDD, 사용자가 초이스한 날짜
    private Integer _searchMode;        // 0 : 날짜순, 1: 역순, 2: 영수증 번호, 3: 영수증 번호 역순
    private Integer _recallMode;        // 0 : 날짜, 1: 영수증 번호
    private String _searchKeyword;      // 리콜시 사용자가 검색한 key
    /**
     * The header whose row was last tapped; every action button checks it, and it is cleared to
     * null whenever the header list is reloaded, so a stale selection never survives a new search.
     */
    private SaleH _currentSelectedSaleH;
    /**
     * The payment whose row was last tapped in the payment list, or the last non-PY105 payment
     * found by the void and reorder loops; the partial void path passes it to IvyPaymentFactory.
     */
    private SaleAC _currentSelectedSaleAC;

    /**
     * These view fields are injected by matching view ids once the layout exists, so they are null
     * until then and init, initLang and refresh must not run earlier.
     */
    @ViewById LinearLayout lastReceiptBtn;
    @ViewById LinearLayout reprintBtn;
    @ViewById LinearLayout recall_void_btn;
    @ViewById LinearLayout recall_partial_void_btn;
    @ViewById LinearLayout recall_reorder_btn;
    @ViewById Button voidBtn;
    @ViewById TextView lastReceiptBtnText,reprintBtnText,recall_void_btn_text,recall_partial_void_btn_text,recall_reorder_btn_text,recall_title;
    @ViewById Spinner recall_spinner_orderby,select_spinner_recall;
    @ViewById TextView recall_search_date,recall_search_number,recall_number_search;
    @ViewById ListView recall_salehlistview,recall_saleitemlistview,recall_saleaclistview;
    @ViewById Button recall_search_btn, recall_refund_btn;
    @ViewById ImageView recall_calendar_btn;
    @ViewById View recall_receiptlist_header,recall_saleitmelist_header,recall_saleaclist_header, recall_titlebar;
    @ViewById TextView recall_listheader_no, recall_listheader_datetime, recall_listheader_receiptnumber, recall_listheader_emploayeename, recall_listheader_tablename, recall_listheader_partysize, recall_listheader_discount, recall_listheader_acmount,
                       recall_listheader_status, recall_listheader_productname, recall_listheader_qty, recall_listheader_salesprice, recall_listheader_paymentmethod, recall_listheader_paymentamount, recall_listheader_itemdiscount;
    @ViewById ImageView recall_listheader_sideview;

    /**
     * Adapters for the order-by and recall-mode spinners; both are rebuilt from language-specific
     * string arrays on every init call.
     */
    ArrayAdapter<CharSequence> orderbyAdapter;
    ArrayAdapter<CharSequence> recallbyAdapter;

    /**
     * Resource ids of the string arrays for the order-by and recall-mode spinners, chosen in init
     * from the language code; an unmatched code leaves whatever value they held before.
     */
    int textArrayResId;
    int recallSelectId;

    @Pref MyPrefs_ myPrefs;
    /**
     * Card-reader helper bound to recall_search_number; it turns a swipe into a receipt search and
     * forwards plain key presses to the listener set in init.
     */
    MSRUtilForGiftCard msrUtil;

    /**
     * Positions of the order-by spinner items; getSearchBy returns the spinner position and the
     * code compares it with these values, so the string arrays must list the four orders in this
     * sequence.
     */
    private static final  Integer SEARCH_BY_DATE_ASC = 0;       // 날짜순
    private static final  Integer SEARCH_BY_DATE_DESC = 1;      // 역순
    private static final  Integer SEARCH_BY_RECEIPT_ASC = 2;    // 영수증 번호
    private static final  Integer SEARCH_BY_RECEIPT_DESC = 3;   // 영수증 번호 역순

    /**
     * Volatile so the double-checked lock in getInstance sees a fully built instance published by
     * another thread.
     */
    private volatile static RecallBaseFragment singleton;

    /**
     * Returns the one shared fragment, building it through the generated builder on first call;
     * the second null check inside the lock stops two threads from each building one.
     */
    public static RecallBaseFragment getInstance() {
        if (singleton == null) {
            synchronized (RecallBaseFragment.class) {
                if (singleton == null) {
                    Log.d(TAG, "create new instance");
                    singleton = RecallBaseFragment_.builder().build();
                }
            }
        }
        return singleton;
    }

    /**
     * Wires the screen each time refresh runs: it binds the payment controller factory, fetches
     * the device, controller and operation singletons, resets the list views, fills both spinners
     * for the current language, sets the default modes and hooks the card reader. Spinner
     * listeners are replaced on every call, so old ones never fire twice.
     */
    public void init() {
        paymentCtrlFactory.init(this);
        _deviceCtrl = DeviceController.getInstance();
        _controller = RecallBaseFragmentController.getInstance(getActivity());
        _operationBL = OperationBL.getInstance();

        initlistViews();

        // Chooses the spinner string arrays by language code; only ENG, CHS and KOR are matched,
        // and an exception, such as a failing language lookup, is only logged, leaving the
        // previous resource ids in place.
        try {
            String langCode = _operationBL.getLanguage();
            if(langCode.equals("ENG")){
                textArrayResId = R.array.orderby_typeEng;
                recallSelectId = R.array.Recall_selectEng;
            }else if(langCode.equals("CHS")){
                textArrayResId = R.array.orderby_typeChs;
                recallSelectId = R.array.Recall_selectChs;
            }else if(langCode.equals("KOR")){
                textArrayResId = R.array.orderby_type;
                recallSelectId = R.array.Recall_selectKor;
            }
        }catch (Exception e){
            Log.d("Tag", e.getMessage());
        }

        // The recall-mode spinner switches between date search and receipt-number search;
        // selecting an item runs refreshRecallSaleHList, which swaps the visible search widgets.
        recallbyAdapter = ArrayAdapter.createFromResource(getActivity(), recallSelectId, R.layout.spinner_item);
        recallbyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        select_spinner_recall.setAdapter(recallbyAdapter);
        select_spinner_recall.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                refreshRecallSaleHList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The order-by spinner picks one of the four SEARCH_BY orders; selecting an item reloads
        // the header list through refreshSaleHList with the new order.
        orderbyAdapter = ArrayAdapter.createFromResource(getActivity(), textArrayResId, R.layout.spinner_item);
        orderbyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        recall_spinner_orderby.setAdapter(orderbyAdapter);
        recall_spinner_orderby.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG, "selected spinner item");
                refreshSaleHList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "no selected spinner item");
            }
        });

        // Defaults match the spinners' first entries: recall by date, ascending by date, no
        // keyword.
        _recallMode = 0;
        _searchMode = SEARCH_BY_DATE_ASC;
        _searchKeyword = "";

        // A swipe ends in searchReceiptByNumber with the text that the reader put into
        // recall_search_number; afterwards the reader state is reset and the field emptied so the
        // next swipe starts clean.
        msrUtil = new MSRUtilForGiftCard(recall_search_number);
        msrUtil.setOnMSRCardSwipListener(new MSRUtilForGiftCard.OnMSRCardSwipListener() {
            @Override
            public void onCardSwipReaded(String cardNo) {
                Log.d(TAG, "msr : callback cardNo = " + cardNo);
                searchReceiptByNumber();
                msrUtil.initialMSRstat();
                recall_search_number.setText("");
            }
        });

        // 카드 리더 키 입력 처리 callback
        msrUtil.setOnKeyInputEventListener(new MSRUtilForGiftCard.OnKeyInputEventListener() {
            // Called for key presses the card reader does not treat as a swipe; it rebuilds the
            // field text by hand so typed digits still reach recall_search_number.
            @Override
            public void onKeyInputEvent(KeyEvent event, String keyWord) {
                // Resets the reader state first so a partly read swipe does not mix with manual
                // typing.
                msrUtil.initialMSRstat();
                String num = recall_search_number.getText().toString();
                if(event.getKeyCode() == KeyEvent.KEYCODE_DEL) {    // 백스페이스 누를때
                    // Index of the last kept character: for "123" the length is 3, idx becomes 2
                    // and the text becomes "12"; for "1" or an empty field idx is clamped to 0 and
                    // the text becomes empty.
                    int idx = num.length()-1 <= 0 ? 0 : num.length()-1;
                    if(idx >= 0) {
                        String lastUpdate = num.substring(0, idx);
                        recall_search_number.setText(lastUpdate);
                    }
                }else{
                    try {
                        // Only keys whose keyWord parses as an integer are appended, so "7" adds
                        // "7" while a letter throws NumberFormatException, which the empty catch
                        // ignores and leaves the text unchanged.
                        int inputNum = Integer.parseInt(keyWord);
                        String lastUpdate = num + inputNum;
                        recall_search_number.setText(lastUpdate);
                    }catch (Exception e){}
                }
                Log.d(TAG, "msr : onKeyInputEvent keyWord = " + keyWord);
            }
        });

        // 검색창 edittext 초점주기

        recall_search_number.requestFocus();
    }

    /**
     * Sets the receipt-number text that refreshSaleHList reads when the recall mode is by number,
     * letting a scanned barcode feed that search.
     */
    public void setRecall_number_search(String barcodeStr) {
        recall_number_search.setText(barcodeStr);
    }

    /** option 검색 값 가져오기 */
    private Integer getSearchBy() {
        // Position of the order-by spinner, compared with the SEARCH_BY constants.
        return recall_spinner_orderby.getSelectedItemPosition();
    }

    private Integer getracallPosition() {
        // Position of the recall-mode spinner: 0 is date search, any other value is number search.
        return select_spinner_recall.getSelectedItemPosition();
    }


    /** 영수증 번호로 검색하기 */
    private void searchReceiptByNumber() {
        // Reads the number typed or swiped into recall_search_number; trimming drops surrounding
        // spaces before the query.
        String receiptNumber = recall_search_number.getText().toString().trim();
        Log.d(TAG, "searchReceiptByNumber number = " + receiptNumber);
        try {
            // The current order-by position becomes the search mode; only the two receipt orders
            // run a query here.
            Integer searchByOption = getSearchBy();
            _searchMode = searchByOption;

            List<SaleH> results = null;
            // In the date orders neither branch runs, results stays null, and setSaleHList then
            // clears the lists and shows its not-found toast.
            if(searchByOption == SEARCH_BY_RECEIPT_ASC) {
                results = SaleBL.getInstance().getSaleHBycheckLinkAsc(receiptNumber);
            }else if(searchByOption == SEARCH_BY_RECEIPT_DESC) {
                results = SaleBL.getInstance().getSaleHBycheckLinkDesc(receiptNumber);
            }
            // The keyword is stored so the later receipt searches can repeat the same query with
            // another order.
            _searchKeyword = receiptNumber;
            setSaleHList(results);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Search by date
     */
    // 달력 버튼 클릭
    @Click(R.id.recall_calendar_btn)
    public void onClickCalendarBtn() {
        // Opens the shared calendar dialog; its callback receives a list in which index 0 is a
        // Date and index 1 is the matching search string, as searchByDate reads them.
        CalendarDlgFragment dlg = CalendarDlgFragment.getInstance(getActivity());
        dlg.setCallback(new CalendarDlgFragment.DoCallback() {
            @Override
            public void callback(List<Object> selectedDates) {
                // A null or empty selection, such as a cancelled dialog, leaves the current list
                // untouched.
                if(selectedDates != null && selectedDates.size() > 0) {
                    searchByDate(selectedDates);
                }
            }
        });
        dlg.show(getFragmentManager(), "CALENDAR");
    }

    // last receipt 버튼 클릭시
    @Click(R.id.lastReceiptBtn)
    public void onClickLastReceiptBtn() {
        // Reprinting the last receipt still needs a selected row, even though doClickLastReceipt
        // prints the last stored sale rather than the selected one.
        if(_currentSelectedSaleH==null){
            _defaultApp.setDefaultMessageAlarm(getFragmentManager(),"내용을 선택해 주세요.");
            return;
        }

        // While the print flag is set a print job is still running, so a second request is refused
        // with a toast instead of starting another print.
        if(IVYCommonValue.IsBlockHomeKey){
            Toast.makeText(getActivity(), String.format("프린트 출력중 입니다."),  Toast.LENGTH_SHORT).show();
            return;
        }

        // No printer service object means no printer is connected; the user is told and nothing is
        // printed.
        if(_deviceCtrl.getCDPService().getCdp() == null){
            _defaultApp.setDefaultMessageAlarm(getFragmentManager(),"프린트가 연결되어 있지 않습니다.");
            return;
        }

        // The employee from any earlier authorization is cleared, so each print asks for a code
        // again; the granted callback stores the employee code before printing.
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    doClickLastReceipt();
                }
            });
            securityChkr.checkSecurityCode("FL135");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the last stored sale as a duplicate: a customer copy chosen by the sale's cancel
     * state, then one merchant copy per qualifying payment. The customer map carries delivery,
     * change, membership stamp, coupon and gift card keys; the merchant maps are built per
     * payment. The home key is blocked for the whole run and released in finally, even when a
     * lookup fails or the method returns early.
     */
    public void doClickLastReceipt() {
        CommonUtil.BlockHomeKey();
        try {
            SaleCheck saleCheck = SaleBL.getInstance().getLastSaleCheck();
            // No last sale means nothing to print; the finally block still releases the home key.
            if (saleCheck == null) return;
            // Marks the check as a duplicate and loads its current payment list before
            // createBindData reads it.
            saleCheck.setDuplicate(true);
            saleCheck.setCurrentSaleACList();
            Map<String,Object> map = _commonUtil.createBindData(saleCheck);
            map.put("isLastReceipt", true);
            map.put("finalize", true);

            // When the item-receipt option is on, the template is told to hide the item list on
            // this copy.
            if (BasBL.getInstance().getPrintItemReceipt())
                map.put("@hideItemList", "1");

            // Delivery details for this sale itself, used when the sale is not a cancelled
            // delivery still missing its cancel link.
            SaleDelivery saleDelivery = _defaultApp.deliveryBL.getSaleDelivery(saleCheck.getSaleH().get_id(), saleCheck.getSaleH().getHdate(), saleCheck.getSaleH().getSalenum());
            // A cancelled BS105 sale with no cancel link takes its delivery address from the
            // header whose cancel link is this sale's hdate followed directly by its salenum,
            // since the delivery record hangs off that header.
            if(saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink()==null && saleCheck.getSaleH().getBusiSection().equals("BS105")){
                String hDate = saleCheck.getSaleH().getHdate();
                String saleNum = saleCheck.getSaleH().getSalenum();
                SaleH cancelSaleH =_defaultApp.saleBL.getSaleHByCancelLink(hDate + saleNum);

                SaleDelivery data = _defaultApp.deliveryBL.getSaleDelivery(cancelSaleH. get_id(), cancelSaleH.getHdate(), cancelSaleH.getSalenum());

                String address = data.getDeliveryAddress();
                String phone   = data.getCallnumber();
                map.put("@deliveryLine",   "--------------------------------------------------------");
                map.put("@addressNeme",    address);
                map.put("@addressNumber",  phone);
                map.put("@delivery", "배달지 정보");
            }else if(saleDelivery !=  null){
                String address = saleDelivery.getDeliveryAddress();
                String phone   = saleDelivery.getCallnumber();
                map.put("@deliveryLine",   "--------------------------------------------------------");
                map.put("@addressNeme",    address);
                map.put("@addressNumber",  phone);
                map.put("@delivery", "배달지 정보");
            }

            List<SaleAC> saleACList = new ArrayList<>();
            // The payment list is read again from SaleBL for the header; the empty list created
            // just before is replaced at once.
            saleACList = SaleBL.getInstance().getSaleACList(saleCheck.getSaleH());
            int size = saleACList.size();
            boolean isChangePrint = false;
            Double changeValue = 0.0 ;
            Double receivedPayAmt = 0.0 ;
            // Works out the change line: each payment whose detail has data7 sets the received
            // amount, and the last such payment wins. For data7 "20.00" and payamt 15.5 the change
            // is 4.5. An unparsable data7 is logged and the previous received amount is reused.
            for (int i = 0; i < size; i++) {
                SaleAC saleAC = saleACList.get(i);
                if (saleAC.getSaleACDetailInfo() != null && saleAC.getSaleACDetailInfo().getData7() != null) {
                    try {
                        receivedPayAmt = Double.valueOf(saleAC.getSaleACDetailInfo().getData7());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    changeValue = receivedPayAmt - saleAC.getPayamt();
                    isChangePrint = true;
                }
            }

            // The membership option defaults to "N" when unset, so the stamp and coupon keys are
            // only added after it is switched to "Y".
            String setting = myPrefs.membershipUseYN().getOr("N");

            if(setting != null && setting.equalsIgnoreCase("Y")){
                // BS105 sales never get membership lines on the customer copy.
                if(!saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                    String data10 = ""; // 적립 스탬프
                    String data11 = ""; // 적용 스탬프
                    String data12 = ""; //  추가 할인
                    String data13 = ""; // 현재 쿠폰 수량
                    String data14 = ""; // 쿠폰 수정

                    String curretCoupnCount = "";

                    Double saveStampCount = 0.0;        // 적립 스탬프

                    for (int i = 0; i < size; i++) {
                        SaleAC saleAC = saleACList.get(i);

                        // Only payments in sections PY100, PY101, PY114 and PY115 carry stamp and
                        // coupon data; for these the data10 to data14 values of the detail are
                        // read, replacing what the previous qualifying payment set.
                        if (saleAC.getPaymentSection().equalsIgnoreCase("PY100") || saleAC.getPaymentSection().equalsIgnoreCase("PY101") ||
                                saleAC.getPaymentSection().equalsIgnoreCase("PY114") || saleAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                            Log.d(TAG,"saleAC.getSaleACDetailInfo()-----------------------*"+ saleAC.getSaleACDetailInfo() + "*");
                            data10 = saleAC.getSaleACDetailInfo().getData10();  // 적립 스탬프
                            data11 = saleAC.getSaleACDetailInfo().getData11();  // 적용 스탬프
                            data12 = saleAC.getSaleACDetailInfo().getData12();  // 추가 할인
                            data13 = saleAC.getSaleACDetailInfo().getData13();  // 현재 쿠폰 수량
                            data14 = saleAC.getSaleACDetailInfo().getData14();  // 쿠폰 수정

                            // The coupon count prints as data13 then data14 with a slash, so "3"
                            // and "10" give "3/10".
                            curretCoupnCount = data13 +"/"+data14;

                            // Stamp counts add up across payments: data10 values "2" and "3" give
                            // 5.0. A non-integer value throws NumberFormatException, which ends
                            // the whole print in the outer catch.
                            if ( data10 != null && !data10.isEmpty()) {
                                saveStampCount += Integer.parseInt(data10);
                            } else {
                                data10 = "";
                            }

                            if (data13 != null && !data13.isEmpty()) {
                                map.put("@ex_current_cunt", curretCoupnCount);
                            }

                            if (data12 != null && !data12.isEmpty()) {
                                double couponPrice = Double.parseDouble(data12);
                                map.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
                            }

                            if (data11 != null && !data11.isEmpty()) {
                                double stampApply = Double.parseDouble(data11);
                                map.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(stampApply));
                            }
                        }

                        // The running stamp total is written after every payment once a non-empty
                        // data10 has been seen, so the map ends with the full sum.
                        if (data10 != null && !data10.isEmpty()) {
                            map.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(saveStampCount));
                        }
                    }
                }
            }

            // Received amount and change are only added when some payment carried data7, so the
            // template can leave the change lines out otherwise.
            if (isChangePrint) {
                map.put("receivedPayAmt", receivedPayAmt);
                map.put("change", changeValue);
            }

            // Adds up the PY105 amounts: 3.0 and 2.0 give 5.0. Only a positive total is printed on
            // the sale copy; the void branch below prints only a negative total.
            Double couponSum =0.0;
            for (int i=0; i<size;i++){
                SaleAC saleAC = saleACList.get(i);
                if(saleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                    couponSum += saleAC.getPayamt();
                }
            }

            if(couponSum > 0){
                map.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponSum));
            }

            // The gift card flag is always set, true or false, so the template never sees a
            // missing key.
            boolean isGiftCardIssueSale = saleCheck.isGiftCardIssueSale();
            if(isGiftCardIssueSale)
                map.put("isGiftCardIssue", true);
            else
                map.put("isGiftCardIssue", false);

            // A header with no cancel type, or one that has a cancel link, prints as a normal
            // customer copy; the others print as a void or a refund.
            if(saleCheck.getSaleH().getCancelType() == null || saleCheck.getSaleH().getCancelLink() != null) {
               // The tip line depends on the first PY101 payment with app type 1 or 2; the break
               // stops at that payment, so later card payments do not change the result.
               for (SaleAC ac : saleACList) {
                   if ("PY101".equalsIgnoreCase(ac.getPaymentSection())) {
                       if ("1".equalsIgnoreCase(ac.getAppType()) || "2".equalsIgnoreCase(ac.getAppType())) {
                           // Print option data12 decides the tip line; a null value counts as "0".
                           // With "1" the line is shown unless the sale issued a gift card, and
                           // any other value sets the key to null.
                           String setting1 = _defaultApp.basBL.getPrintReceiptOption().getData12();
                           if (setting1 == null) {
                               setting1 = "0";
                           }
                           if (setting1.equals("1")) {
                               if (!isGiftCardIssueSale)
                                   map.put("@showsaletip", "show");
                           } else
                               map.put("@showsaletip", null);


                           break;
                       }
                   }
               }

               // The customer copy uses the finaltender_customer template with the map built
               // above.
               _deviceCtrl.getXmlPrintService().executePrint(getActivity(), "finaltender_customer", map);
           }else{
                // Cancel type "V" prints one combined void copy; any other cancel type prints one
                // refund copy per payment.
                if("V".equals(saleCheck.getSaleH().getCancelType())) {
                   // The void map comes from createBindDataForVoid over all payments, so the keys
                   // added to the sale map above do not carry over and the delivery and membership
                   // keys are added to this map again.
                   Map<String, Object> voidData = _commonUtil.createBindDataForVoid(saleCheck, saleACList);
                   if(saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink()==null && saleCheck.getSaleH().getBusiSection().equals("BS105")){
                        String hDate = saleCheck.getSaleH().getHdate();
                       String saleNum = saleCheck.getSaleH().getSalenum();
                        SaleH cancelSaleH =_defaultApp.saleBL.getSaleHByCancelLink(hDate + saleNum);

                        SaleDelivery data = _defaultApp.deliveryBL.getSaleDelivery(cancelSaleH. get_id(), cancelSaleH.getHdate(), cancelSaleH.getSalenum());

                        String address = data.getDeliveryAddress();
                        String phone   = data.getCallnumber();
                        voidData.put("@deliveryLine",   "--------------------------------------------------------");
                        voidData.put("@addressNeme",    address);
                        voidData.put("@addressNumber",  phone);
                        voidData.put("@delivery", "배달지 정보");
                    }

                   if(setting != null && setting.equalsIgnoreCase("Y")){
                       if(!saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                           String data10 = ""; // 적립 스탬프
                           String data11 = ""; // 적용 스탬프
                           String data12 = ""; //  추가 할인
                           String data13 = ""; // 현재 쿠폰 수량
                           String data14 = ""; // 쿠폰 수정

                           String curretCoupnCount = "";

                           Double saveStampCount = 0.0;        // 적립 스탬프

                           for (int i = 0; i < saleACList.size(); i++) {
                               SaleAC saleAC = saleACList.get(i);

                               if (saleAC.getPaymentSection().equalsIgnoreCase("PY100") || saleAC.getPaymentSection().equalsIgnoreCase("PY101") ||
                                       saleAC.getPaymentSection().equalsIgnoreCase("PY114") || saleAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                                   data10 = saleAC.getSaleACDetailInfo().getData10();  // 적립 스탬프
                                   data11 = saleAC.getSaleACDetailInfo().getData11();  // 적용 스탬프
                                   data12 = saleAC.getSaleACDetailInfo().getData12();  // 추가 할인
                                   data13 = saleAC.getSaleACDetailInfo().getData13();  // 현재 쿠폰 수량
                                   data14 = saleAC.getSaleACDetailInfo().getData14();  // 쿠폰 수정

                                   curretCoupnCount = data13 + "/" + data14;

                                   if (data10 != null && !data10.isEmpty()) {
                                       saveStampCount += Integer.parseInt(data10);
                                   } else {
                                       data10 = "";
                                   }

                                   if (data13 != null && !data13.isEmpty())
                                       voidData.put("@ex_current_cunt", curretCoupnCount);

                                   if (data12 != null && !data12.isEmpty()) {
                                       double couponPrice = Double.parseDouble(data12);
                                       voidData.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
                                   }

                                   if (data11 != null && !data11.isEmpty()) {
                                       double stampApply = Double.parseDouble(data11);
                                       voidData.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(stampApply));
                                   }
                               }

                               if (data10 != null && !data10.isEmpty()) {
                                   voidData.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(saveStampCount));
                               }
                           }
                       }
                   }

                   Double couponUseSum =0.0;
                   for (int i=0; i<saleACList.size();i++){
                       SaleAC saleAC = saleACList.get(i);
                       if(saleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                           couponUseSum += saleAC.getPayamt();
                       }
                   }
                   // Void payments hold negative amounts, so a negative PY105 total is the one
                   // printed on the void copy.
                   if(couponUseSum < 0){
                       voidData.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponUseSum));
                   }

                   _deviceCtrl.getXmlPrintService().executePrint(getActivity(), "finaltender_void", voidData);
               }else{
                   // Each payment gets its own refund slip built by createBindData for that
                   // payment and labelled Refund.
                   for (SaleAC ac:saleACList){
                       Map<String, Object> voidData = _commonUtil.createBindData(saleCheck, ac);
                       voidData.put("@receiptname", "Refund");
                       voidData.put("isLastReceipt", true);
                       _deviceCtrl.getXmlPrintService().executePrint(getActivity(), "refund", voidData);
                   }
                }

            }

            // Merchant copies follow; saleAC trails the loop and holds the payment handled in the
            // previous pass, null on the first pass.
            String tempate;
            SaleAC saleAC = null;
            for (SaleAC ac:saleACList){
                // Since && binds before ||, PY101 qualifies only with app type 1 or 2, while
                // PY103, PY111, PY115 and PY114 qualify whatever their app type.
                if("PY101".equalsIgnoreCase(ac.getPaymentSection()) &&
                        ("1".equalsIgnoreCase(ac.getAppType()) || "2".equalsIgnoreCase(ac.getAppType()))
                        || "PY103".equalsIgnoreCase(ac.getPaymentSection())
                        || "PY111".equalsIgnoreCase(ac.getPaymentSection())
                        ||"PY115".equalsIgnoreCase(ac.getPaymentSection())
                        ||"PY114".equalsIgnoreCase(ac.getPaymentSection()) ){
                    Map<String,Object> templateMap =_commonUtil.createBindData(saleCheck, ac);

                    // Template choice: a sale that is not cancelled, or has a cancel link, with
                    // app type other than 2 or 4 uses eachtender_merchant; a cancel type other
                    // than "V" with such an app type uses refund_merchant; every other case,
                    // including app types 2 and 4, uses finaltender_void_merchant.
                    if((saleCheck.getSaleH().getCancelType() == null || saleCheck.getSaleH().getCancelLink() != null)
                            && (!ac.getAppType().equalsIgnoreCase("2") && !ac.getAppType().equalsIgnoreCase("4"))) {
                        tempate = "eachtender_merchant";
                        templateMap.put("@receiptname", "Sale");
                        if (setting != null && setting.equalsIgnoreCase("Y")) {
                            if (!saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                                String data10 = ""; // 적립 스탬프
                                String data11 = ""; // 적용 스탬프
                                String data12 = ""; //  추가 할인
                                String data13 = ""; // 현재 쿠폰 수량
                                String data14 = ""; // 쿠폰 수정

                                String curretCoupnCount = "";

                                Double saveStampCount = 0.0;        // 적립 스탬프

                                // The merchant copy shows only this payment's own stamp and coupon
                                // values, not the totals summed for the customer copy.
                                data10 = ac.getSaleACDetailInfo().getData10();  // 적립 스탬프
                                data11 = ac.getSaleACDetailInfo().getData11();  // 적용 스탬프
                                data12 = ac.getSaleACDetailInfo().getData12();  // 추가 할인
                                data13 = ac.getSaleACDetailInfo().getData13();  // 현재 쿠폰 수량
                                data14 = ac.getSaleACDetailInfo().getData14();  // 쿠폰 수정
                                curretCoupnCount = data13 + "/" + data14;

                                if (data10 != null && !data10.isEmpty())
                                    templateMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(data10)));

                                if (data13 != null && !data13.isEmpty())
                                    templateMap.put("@ex_current_cunt", curretCoupnCount);

                                if (data12 != null && !data12.isEmpty()) {
                                    double couponPrice = Double.parseDouble(data12);
                                    templateMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
                                }

                                if (data11 != null && !data11.isEmpty()) {
                                    double stampApply = Double.parseDouble(data11);
                                    templateMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(stampApply));
                                }
                            }
                        }
                        // The coupon-use line is taken from the previous payment in the list, and
                        // only when that payment is PY105 with a positive amount.
                        Double couponSum2 = 0.0;
                        if(saleAC != null && saleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                            couponSum2 = saleAC.getPayamt();
                            if(couponSum2 > 0){
                                templateMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponSum2));
                            }
                        }

                    }else if(!"V".equals(saleCheck.getSaleH().getCancelType()) && (!ac.getAppType().equalsIgnoreCase("2") && !ac.getAppType().equalsIgnoreCase("4"))) {
                        // Refund merchant copies keep the createBindData map and only set the
                        // receipt name.
                        tempate = "refund_merchant";
                        templateMap.put("@receiptname", "Refund");
                    }else {

                        // The void map is built from a one-element list so the copy covers just
                        // this payment.
                        List<SaleAC> sublist = new ArrayList<SaleAC>();
                        sublist.add(ac);
                        templateMap = _commonUtil.createBindDataForVoid(saleCheck, sublist);

                        if(setting != null && setting.equalsIgnoreCase("Y")){
                            if(!saleCheck.getSaleH().getBusiSection().equals("BS105")) {

                                Double saveStampCount = 0.0;

                                String data10 = ""; // 적립 스탬프
                                String data11 = ""; // 적용 스탬프
                                String data12 = ""; //  추가 할인
                                String data13 = ""; // 현재 쿠폰 수량
                                String data14 = ""; // 쿠폰 수정

                                String curretCoupnCount = "";



                                data10 = ac.getSaleACDetailInfo().getData10();  // 적립 스탬프
                                data11 = ac.getSaleACDetailInfo().getData11();  // 적용 스탬프
                                data12 = ac.getSaleACDetailInfo().getData12();  // 추가 할인
                                data13 = ac.getSaleACDetailInfo().getData13();  // 현재 쿠폰 수량
                                data14 = ac.getSaleACDetailInfo().getData14();  // 쿠폰 수정

                                if ( data10 != null && !data10.isEmpty())
                                    templateMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(data10)));

                                if (data13 != null && !data13.isEmpty()) {
                                    curretCoupnCount = data13 + "/" + data14;
                                    templateMap.put("@ex_current_cunt", curretCoupnCount);
                                }

                                if (data12 != null && !data12.isEmpty()) {
                                    double couponPrice = Double.parseDouble(data12);
                                    templateMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
                                }

                                if (data11 != null && !data11.isEmpty()) {
                                    double stampApply = Double.parseDouble(data11);
                                    templateMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(stampApply));
                                }
                            }
                        }

                        Double couponSum3 = 0.0;
                        // As on the sale copy, the coupon line comes from the previous payment,
                        // here only when its amount is negative.
                        if(saleAC != null && saleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                            couponSum3 = saleAC.getPayamt();
                            if(couponSum3 < 0){
                                templateMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponSum3));
                            }
                        }
                        tempate = "finaltender_void_merchant";
                    }


                    if(isGiftCardIssueSale)
                        templateMap.put("isGiftCardIssue", true);
                    else
                        templateMap.put("isGiftCardIssue", false);

                    // The tip key is cleared first and set again only for PY101 below, so other
                    // payment types never show a tip line.
                    templateMap.put("@showsaletip", null);
                    templateMap.put("isLastReceipt", true);
                    // PY101 copies show the tip line unless the sale issued a gift card, and show
                    // either the stored signature image or a blank line for a manual signature.
                    if ("PY101".equalsIgnoreCase(ac.getPaymentSection())) {
                        if(!isGiftCardIssueSale)
                            templateMap.put("@showsaletip", "show");
                        else
                            templateMap.put("@showsaletip", null);

                        if (ac.getSaleSignInfo() != null) {
                            SaleSign saleSign = ac.getSaleSignInfo();
                            if (saleSign != null && saleSign.getSignImage() != null) {
                                byte[] buffer = saleSign.getSignImage();
                                // The stored signature bytes are decoded into a Bitmap; the image
                                // flag is set only when decoding returns a picture, so undecodable
                                // bytes print neither an image nor a manual line.
                                Bitmap picture = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                                templateMap.put("@signimage", picture);
                                if (picture != null)
                                    templateMap.put("@showimagesign", "show");
                            }
                        } else {
                            templateMap.put("@showmanualsign", "show");
                        }
                    } else if ("PY103".equalsIgnoreCase(ac.getPaymentSection()) || "PY105".equalsIgnoreCase(ac.getPaymentSection())) {
                        // PY103 and PY105 payments always print the manual signature line.
                        templateMap.put("@showmanualsign", "show");
                    }

                    // Pauses the calling thread for one second before each merchant copy, spacing
                    // the print jobs sent to the printer service.
                    SystemClock.sleep(1000);
                    _deviceCtrl.getXmlPrintService().executePrint(getActivity(), tempate, templateMap);
                }
                // Remembers this payment so the next pass can read its PY105 coupon amount.
                saleAC = ac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs on every exit path, so the print-in-progress guard in the click handlers is
            // lifted even after an exception.
            CommonUtil.UnBlockHomeKey();
        }
    }

    @Click(R.id.reprintBtn)
    public void onClickReprintBtn() {
        // Reprint works only on the header the user selected in the list.
        if(_currentSelectedSaleH==null){
            _defaultApp.setDefaultMessageAlarm(getFragmentManager(),"내용을 선택해 주세요.");
            return;
        }
        // The printer check runs before the print-in-progress check here, the reverse of the
        // last-receipt handler; both must pass before a code is asked for.
        if(_deviceCtrl.getCDPService().getCdp() == null){
            _defaultApp.setDefaultMessageAlarm(getFragmentManager(),"프린트가 연결되어 있지 않습니다.");
            return;
        }
        if(IVYCommonValue.IsBlockHomeKey){
            Toast.makeText(getActivity(), String.format("프린트 출력중 입니다."),  Toast.LENGTH_SHORT).show();
            return;
        }
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    doReprint();
                }
            });
            // Authorization uses its own function code; the callback stores the employee and runs
            // doReprint.
            securityChkr.checkSecurityCode("FL121");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prints a duplicate of the selected sale. It follows the same steps as doClickLastReceipt,
     * with these differences: the check comes from _currentSelectedSaleH, the customer template
     * depends on the each-tender option, only app type 1 drives the tip line, and the merchant
     * maps do not clear the tip key before the PY101 check.
     */
    public void doReprint() {
        CommonUtil.BlockHomeKey();
        try {
            // The selection can change between authorization and this call, so it is checked
            // again; the finally block still unblocks the home key.
            if(_currentSelectedSaleH == null) return;
            // Builds the check for the chosen header; unlike the last-receipt path,
            // setCurrentSaleACList is not called here.
            SaleCheck saleCheck = SaleBL.getInstance().getSaleCheckBySaleH(_currentSelectedSaleH);
            if(saleCheck == null) return;
            saleCheck.setDuplicate(true);
            Map<String,Object> map = _commonUtil.createBindData(saleCheck);
            map.put("isLastReceipt", true);
            map.put("finalize", true);
            SaleDelivery saleDelivery = _defaultApp.deliveryBL.getSaleDelivery(saleCheck.getSaleH().get_id(), saleCheck.getSaleH().getHdate(), saleCheck.getSaleH().getSalenum());
            // The same delivery rule as the last-receipt print: a cancelled BS105 sale without a
            // cancel link reads the delivery of the header linked through hdate followed by
            // salenum.
            if(saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink()==null && saleCheck.getSaleH().getBusiSection().equals("BS105")){
                String hDate = saleCheck.getSaleH().getHdate();
                String saleNum = saleCheck.getSaleH().getSalenum();
                SaleH cancelSaleH =_defaultApp.saleBL.getSaleHByCancelLink(hDate + saleNum);

                SaleDelivery data = _defaultApp.deliveryBL.getSaleDelivery(cancelSaleH. get_id(), cancelSaleH.getHdate(), cancelSaleH.getSalenum());

                String address = data.getDeliveryAddress();
                String phone   = data.getCallnumber();
                map.put("@deliveryLine",   "--------------------------------------------------------");
                map.put("@addressNeme",    address);
                map.put("@addressNumber",  phone);
                map.put("@delivery", "배달지 정보");
            }else if(saleDelivery !=  null){
                String address = saleDelivery.getDeliveryAddress();
                String phone   = saleDelivery.getCallnumber();
                map.put("@deliveryLine",   "--------------------------------------------------------");
                map.put("@addressNeme",    address);
                map.put("@addressNumber",  phone);
                map.put("@delivery", "배달지 정보");
            }

            if (BasBL.getInstance().getPrintItemReceipt())
                map.put("@hideItemList", "1");

            List<SaleAC> saleACList = new ArrayList<>();
            saleACList = SaleBL.getInstance().getSaleACList(saleCheck.getSaleH());
            int size = saleACList.size();
            boolean isChangePrint = false;
            Double changeValue = 0.0 ;
            Double receivedPayAmt = 0.0 ;
            for (int i = 0; i < size; i++) {
                SaleAC saleAC = saleACList.get(i);
                if (saleAC.getSaleACDetailInfo() != null && saleAC.getSaleACDetailInfo().getData7() != null) {
                    try {
                        receivedPayAmt = Double.valueOf(saleAC.getSaleACDetailInfo().getData7());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    changeValue = receivedPayAmt - saleAC.getPayamt();
                    isChangePrint = true;
                }
            }

            // Membership lines again default to off; BS105 is compared ignoring case in this
            // method.
            String setting = myPrefs.membershipUseYN().getOr("N");

            if(setting != null && setting.equalsIgnoreCase("Y")){
                if(!saleCheck.getSaleH().getBusiSection().equalsIgnoreCase("BS105")) {
                    String data10 = ""; // 적립 스탬프
                    String data11 = ""; // 적용 스탬프
                    String data12 = ""; //  추가 할인
                    String data13 = ""; // 현재 쿠폰 수량
                    String data14 = ""; // 쿠폰 수정

                    String curretCoupnCount = "";

                    Double saveStampCount = 0.0;        // 적립 스탬프

                    for (int i = 0; i < size; i++) {
                        SaleAC saleAC = saleACList.get(i);

                        if (saleAC.getPaymentSection().equalsIgnoreCase("PY100") || saleAC.getPaymentSection().equalsIgnoreCase("PY101") ||
                                saleAC.getPaymentSection().equalsIgnoreCase("PY114") || saleAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                            data10 = saleAC.getSaleACDetailInfo().getData10();  // 적립 스탬프
                            data11 = saleAC.getSaleACDetailInfo().getData11();  // 적용 스탬프
                            data12 = saleAC.getSaleACDetailInfo().getData12();  // 추가 할인
                            data13 = saleAC.getSaleACDetailInfo().getData13();  // 현재 쿠폰 수량
                            data14 = saleAC.getSaleACDetailInfo().getData14();  // 쿠폰 수정

                            curretCoupnCount = data13 + "/" + data14;

                            if (data10 != null && !data10.isEmpty())
                                saveStampCount += Integer.parseInt(data10);
                            else
                                data10 = "";

                            if (data13 != null && !data13.isEmpty())
                                map.put("@ex_current_cunt", curretCoupnCount);

                            if (data12 != null && !data12.isEmpty()) {
                                double couponPrice = Double.parseDouble(data12);
                                map.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
                            }

                            if (data11 != null && !data11.isEmpty()) {
                                double stampApply = Double.parseDouble(data11);
                                map.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(stampApply));
                            }
                        }

                        if (data10 != null && !data10.isEmpty())
                            map.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(saveStampCount));
                    }
                }
            }

            if (isChangePrint) {
                map.put("receivedPayAmt", receivedPayAmt);
                map.put("change", changeValue);
            }

            Double couponSum =0.0;
            for (int i=0; i<size;i++){
                SaleAC saleAC = saleACList.get(i);
                if(saleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                    couponSum += saleAC.getPayamt();
                }
            }

            if(couponSum > 0){
                map.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponSum));
            }

            boolean isGiftCardIssueSale = saleCheck.isGiftCardIssueSale();
            if(isGiftCardIssueSale)
                map.put("isGiftCardIssue", true);
            else
                map.put("isGiftCardIssue", false);

            // Sale copies and copies with a cancel link take the customer template chosen below;
            // other cancelled sales take the void or refund branch.
            if(saleCheck.getSaleH().getCancelType() == null || saleCheck.getSaleH().getCancelLink() != null) {
                String templatename;
                // When the each-tender option is on, the finaltender_customer template is used;
                // when it is off, eachtender_customer is used.
                if(BasBL.getInstance().getPrintEachTender())
                    templatename = "finaltender_customer";
                else
                    templatename = "eachtender_customer";

                for(SaleAC ac  :  saleACList){
                    if("PY101".equalsIgnoreCase(ac.getPaymentSection())) {
                        // Only app type 1 counts here; the tip decision comes from the first such
                        // PY101 payment and the loop stops there.
                        if("1".equalsIgnoreCase(ac.getAppType())) {
                            String setting1 = _defaultApp.basBL.getPrintReceiptOption().getData12();
                            if(setting1 == null)
                                setting1 = "0";
                            if(setting1.equals("1")) {
                                if(!isGiftCardIssueSale)
                                    map.put("@showsaletip", "show");
                            }
                            else
                                map.put("@showsaletip", null);

                            break;
                        }
                    }
                }
                _deviceCtrl.getXmlPrintService().executePrint(getActivity(), templatename, map);

            }else{
                // Cancel type "V" prints one combined void copy; other cancel types print a refund
                // slip for each payment.
                if("V".equals(saleCheck.getSaleH().getCancelType())) {
                    Map<String, Object> voidData = _commonUtil.createBindDataForVoid(saleCheck, saleACList);
                    if(saleCheck.getSaleH().getCancelType() != null && saleCheck.getSaleH().getCancelLink()==null && saleCheck.getSaleH().getBusiSection().equals("BS105")){
                        String hDate = saleCheck.getSaleH().getHdate();
                        String saleNum = saleCheck.getSaleH().getSalenum();
                        SaleH cancelSaleH =_defaultApp.saleBL.getSaleHByCancelLink(hDate + saleNum);

                        SaleDelivery data = _defaultApp.deliveryBL.getSaleDelivery(cancelSaleH. get_id(), cancelSaleH.getHdate(), cancelSaleH.getSalenum());

                        String address = data.getDeliveryAddress();
                        String phone   = data.getCallnumber();
                        voidData.put("@deliveryLine",   "--------------------------------------------------------");
                        voidData.put("@addressNeme",    address);
                        voidData.put("@addressNumber",  phone);
                        voidData.put("@delivery", "배달지 정보");
                    }

                    if(setting != null && setting.equalsIgnoreCase("Y")){
                        if(!saleCheck.getSaleH().getBusiSection().equalsIgnoreCase("BS105")) {
                            String data10 = ""; // 적립 스탬프
                            String data11 = ""; // 적용 스탬프
                            String data12 = ""; //  추가 할인
                            String data13 = ""; // 현재 쿠폰 수량
                            String data14 = ""; // 쿠폰 수정

                            String curretCoupnCount = "";

                            Double saveStampCount = 0.0;        // 적립 스탬프

                            for (int i = 0; i < saleACList.size(); i++) {
                                SaleAC saleAC = saleACList.get(i);

                                if (saleAC.getPaymentSection().equalsIgnoreCase("PY100") || saleAC.getPaymentSection().equalsIgnoreCase("PY101") ||
                                        saleAC.getPaymentSection().equalsIgnoreCase("PY114") || saleAC.getPaymentSection().equalsIgnoreCase("PY115")) {

                                    data10 = saleAC.getSaleACDetailInfo().getData10();  // 적립 스탬프
                                    data11 = saleAC.getSaleACDetailInfo().getData11();  // 적용 스탬프
                                    data12 = saleAC.getSaleACDetailInfo().getData12();  // 추가 할인
                                    data13 = saleAC.getSaleACDetailInfo().getData13();  // 현재 쿠폰 수량
                                    data14 = saleAC.getSaleACDetailInfo().getData14();  // 쿠폰 수정

                                    curretCoupnCount = data13 + "/" + data14;

                                    if (data10 != null && !data10.isEmpty())
                                        saveStampCount += Integer.parseInt(data10);
                                    else
                                        data10 = "";

                                    if (data13 != null && !data13.isEmpty())
                                        voidData.put("@ex_current_cunt", curretCoupnCount);

                                    if (data12 != null && !data12.isEmpty()) {
                                        double couponPrice = Double.parseDouble(data12);
                                        voidData.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
                                    }

                                    if (data11 != null && !data11.isEmpty()) {
                                        double stampApply = Double.parseDouble(data11);
                                        voidData.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(stampApply));
                                    }
                                }

                                if (data10 != null && !data10.isEmpty())
                                    voidData.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(saveStampCount));
                            }
                        }
                    }

                    Double couponUseSum =0.0;
                    for (int i=0; i<saleACList.size();i++){
                        SaleAC saleAC = saleACList.get(i);
                        if(saleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                            couponUseSum += saleAC.getPayamt();
                        }
                    }
                    if(couponUseSum < 0){
                        voidData.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponUseSum));
                    }

                    _deviceCtrl.getXmlPrintService().executePrint(getActivity(), "finaltender_void", voidData);
                }else{
                    for (SaleAC ac:saleACList){
                        Map<String, Object> voidData = _commonUtil.createBindData(saleCheck, ac);
                        voidData.put("@receiptname", "Refund");
                        voidData.put("isLastReceipt", true);
                        _deviceCtrl.getXmlPrintService().executePrint(getActivity(), "refund", voidData);
                    }
                }

            }

            // Merchant copies per payment follow the same template rules as the last-receipt
            // print, with saleAC holding the previous payment.
            String tempate;
            SaleAC saleAC = null;
            for (SaleAC ac:saleACList){
                if("PY101".equalsIgnoreCase(ac.getPaymentSection()) &&
                        ("1".equalsIgnoreCase(ac.getAppType()) || "2".equalsIgnoreCase(ac.getAppType()))
                        || "PY103".equalsIgnoreCase(ac.getPaymentSection())
                        || "PY111".equalsIgnoreCase(ac.getPaymentSection())
                        ||"PY115".equalsIgnoreCase(ac.getPaymentSection())
                        ||"PY114".equalsIgnoreCase(ac.getPaymentSection())){
                    Map<String,Object> templateMap =_commonUtil.createBindData(saleCheck, ac);

                    if((saleCheck.getSaleH().getCancelType() == null || saleCheck.getSaleH().getCancelLink() != null)
                            && (!ac.getAppType().equalsIgnoreCase("2") && !ac.getAppType().equalsIgnoreCase("4"))) {
                        tempate = "eachtender_merchant";
                        templateMap.put("@receiptname", "Sale");
                        // Membership values are added only when the option is "Y" and the sale is
                        // not BS105; amt is not used in this block.
                        if (setting != null &&(setting.equalsIgnoreCase("Y") && !saleCheck.getSaleH().getBusiSection().equalsIgnoreCase("BS105"))) {
                            Double amt = 0.0;
                            String data10 = ac.getSaleACDetailInfo().getData10();
                            String data11 = ac.getSaleACDetailInfo().getData11();
                            String data12 = ac.getSaleACDetailInfo().getData12();
                            String data13 = ac.getSaleACDetailInfo().getData13();
                            String data14 = ac.getSaleACDetailInfo().getData14();
                            String curretCoupnCount = data13 + "/" + data14;

                            if (data10 != null && !data10.isEmpty())
                                templateMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(data10)));

                            if (data13 != null && !data13.isEmpty())
                                templateMap.put("@ex_current_cunt", curretCoupnCount);

                            if (data12 != null && !data12.isEmpty()) {
                                double couponPrice = Double.parseDouble(data12);
                                templateMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
                            }

                            if (data11 != null && !data11.isEmpty()) {
                                double stampApply = Double.parseDouble(data11);
                                templateMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(stampApply));
                            }
                        }

                        // The coupon-use line on the sale merchant copy comes from the previous
                        // payment when it is PY105 with a positive amount.
                        Double couponSum2 =0.0;
                        if(saleAC != null && saleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                            couponSum2 = saleAC.getPayamt();
                            if(couponSum2 > 0){
                                templateMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponSum2));
                            }
                        }

                    }else if(!"V".equals(saleCheck.getSaleH().getCancelType()) && (!ac.getAppType().equalsIgnoreCase("2") && !ac.getAppType().equalsIgnoreCase("4"))) {
                        tempate = "refund_merchant";
                        templateMap.put("@receiptname", "Refund");
                    }else {

                        List<SaleAC> sublist = new ArrayList<SaleAC>();
                        sublist.add(ac);
                        templateMap = _commonUtil.createBindDataForVoid(saleCheck, sublist);

                        // The void merchant copy gets the same per-payment membership values as
                        // the sale copy, read from this payment's detail.
                        if(setting != null && (setting.equalsIgnoreCase("Y") && !saleCheck.getSaleH().getBusiSection().equalsIgnoreCase("BS105") )){
                            Double amt = 0.0;
                            String data10 = ac.getSaleACDetailInfo().getData10();
                            String data11 = ac.getSaleACDetailInfo().getData11();
                            String data12 = ac.getSaleACDetailInfo().getData12();
                            String data13 = ac.getSaleACDetailInfo().getData13();
                            String data14 = ac.getSaleACDetailInfo().getData14();
                            String curretCoupnCount = data13 + "/" + data14;

                            if ( data10 != null && !data10.isEmpty())
                                templateMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(data10)));

                            if (data13 != null && !data13.isEmpty())
                                templateMap.put("@ex_current_cunt", curretCoupnCount);

                            if (data12 != null && !data12.isEmpty()) {
                                double couponPrice = Double.parseDouble(data12);
                                templateMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponPrice));
                            }

                            if (data11 != null && !data11.isEmpty()) {
                                double stampApply = Double.parseDouble(data11);
                                templateMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(stampApply));
                            }
                        }

                        Double couponSum3 =0.0;
                        if(saleAC != null && saleAC.getPaymentSection().equalsIgnoreCase("PY105")){
                            couponSum3 = saleAC.getPayamt();
                            if(couponSum3 < 0){
                                templateMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(couponSum3));
                            }
                        }
                        tempate = "finaltender_void_merchant";
                    }

                    // The gift card flag is set on every merchant map so the template always finds
                    // it.
                    if(isGiftCardIssueSale)
                        templateMap.put("isGiftCardIssue", true);
                    else
                        templateMap.put("isGiftCardIssue", false);

                    // Unlike the last-receipt print, the tip key is not reset here, so non-PY101
                    // maps keep whatever createBindData put in it.
                    templateMap.put("isLastReceipt", true);
                    if ("PY101".equalsIgnoreCase(ac.getPaymentSection())) {
                        if(!isGiftCardIssueSale)
                            templateMap.put("@showsaletip", "show");

                        if (ac.getSaleSignInfo() != null) {
                            SaleSign saleSign = ac.getSaleSignInfo();
                            if (saleSign != null && saleSign.getSignImage() != null) {
                                byte[] buffer = saleSign.getSignImage();
                                Bitmap picture = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
                                templateMap.put("@signimage", picture);
                                if (picture != null)
                                    templateMap.put("@showimagesign", "show");
                            }
                        } else {
                            templateMap.put("@showmanualsign", "show");
                        }
                    } else if ("PY103".equalsIgnoreCase(ac.getPaymentSection()) || "PY105".equalsIgnoreCase(ac.getPaymentSection())) {
                        templateMap.put("@showmanualsign", "show");
                    }

                    // One-second pause before each merchant copy, as in the last-receipt print.
                    SystemClock.sleep(1000);
                    _deviceCtrl.getXmlPrintService().executePrint(getActivity(), tempate, templateMap);
                }
                saleAC = ac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Unblocks the home key on every exit, including the early returns at the top of the
            // try.
            CommonUtil.UnBlockHomeKey();
        }
    }

    /** 영수증 검색 */
    @Click(R.id.recall_search_btn)
    public void onClickSearchBtn() {
        // Opens the shared check-number search popup in sale mode; the fragment is passed so the
        // popup can reach back to this screen.
        PopupSearchByCheckNo popup = PopupSearchByCheckNo.getInstance();
        popup.setMode(PopupSearchByCheckNo.FINDMODE_SALE);
        popup.setFragment(RecallBaseFragment.this);
        // The popup answers with a mixed list: index 0 is the keyword string and the rest are
        // SaleH rows. For [keyword, h1, h2] the keyword is stored and the list shows h1 and h2; a
        // null or empty answer changes nothing.
        popup.setCallback(new PopupSearchByCheckNo.DoCallback() {
            @Override
            public void callback(List<Object> results) {
                if(results!=null && results.size() > 0) {
                    List<SaleH> list = new ArrayList<SaleH>();
                    _searchKeyword = (String) results.get(0);   // 검색 조회값 수신
                    _searchMode = getSearchBy();
                    for(int i=1; i<results.size(); i++) {   // saleh 리스트 추가
                        list.add((SaleH) results.get(i));
                    }
                    setSaleHList(list);
                }
            }
        });
        popup.show(getFragmentManager(), "SEARCH_CHECK_BY_CHECKNO");
    }

    /** 선택한 영수증 취소 */
    @Click(R.id.voidBtn)
    public void onClickVoidBtn() {
        // Void needs a selected header; IsCanceled then stops when the header or its list row
        // already shows a cancel.
        if(_currentSelectedSaleH == null) {
            _defaultApp.setDefaultMessageAlarm(getFragmentManager(), "내용을 선택해 주세요.");
            return;
        }
        if(IsCanceled(_currentSelectedSaleH)) return;

        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    // Counts the payments that are not PY105 and keeps the last of them in
                    // _currentSelectedSaleAC. With PY100 and PY105, i is 1 and that single payment
                    // is voided through its own payment view; with PY100, PY101 and PY105, i is 2
                    // and the whole header is voided at once.
                    if(_currentSelectedSaleH!=null && _currentSelectedSaleH.getCancelType()==null){
                        int i = 0;
                        for(int k=0; k<_currentSelectedSaleH.getSaleACs().size(); k++){
                            SaleAC ac = _currentSelectedSaleH.getSaleACs().get(k);
                            if(!"PY105".equalsIgnoreCase(ac.getPaymentSection())){
                                i++;
                                _currentSelectedSaleAC=ac;
                            }
                        }

                                // The factory builds the void payment for the chosen payment; its
                                // finalize listener reports partial progress with a toast and,
                                // when all payments are done, reloads the list and reverses
                                // points.
                                ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _currentSelectedSaleAC, IvyPaymentFactory.ActionType.ACTION_VOID);
                                ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
                                    @Override
                                    public void onEachFinalize() {
                                        Toast.makeText(getActivity(), "부분취소상태에요", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onAllFinalize() {
                                        // Reloads the header list, which also clears
                                        // _currentSelectedSaleH; doPointRedeem still runs on the
                                        // same header object because this listener reads the field
                                        // when it runs and the reload sets it to null first.
                                        refreshSaleHList();
                                        doPointRedeem(_currentSelectedSaleH);
                                    }
                                });

                                // With at most one non-PY105 payment the payment view is shown for
                                // it; otherwise the payment object is cast to IvyVoidPayment and
                                // voids the whole header. A null payment list skips both.
                                if (_currentSelectedSaleH.getSaleACs() != null && i <= 1)
                                    ivyPayment.showPaymentView();
                                else if (_currentSelectedSaleH.getSaleACs() != null) {
                                    ((IvyVoidPayment) ivyPayment).doVoid(_currentSelectedSaleH);
                                }


                        }
                    }

            });
            // The void runs only after the security check passes for this function code.
            securityChkr.checkSecurityCode("FL126");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses loyalty points after a void: it adds the addpoint of every payment that has point
     * info, for example 10 and 5 give 15, and asks the server to redeem that amount from the
     * customer's card. Nothing is sent when the total is zero or less or the card number is null
     * or empty, and any exception is only logged.
     */
    public void doPointRedeem(SaleH saleH) {
        try {
            double redeempoint = 0;
            if(saleH.getSaleACs()!=null) {
                for(SaleAC saleAC : saleH.getSaleACs()) {
                    if(saleAC.getSaleAddpointInfo()!=null) {
                        redeempoint+=saleAC.getSaleAddpointInfo().getAddpoint();
                    }
                }
            }
            if(redeempoint>0) {
                if(!StringUtils.isEmpty(saleH.getCustomerCardnum())) {
                    // The completion callback is empty, so the server's answer does not change the
                    // screen.
                    reqPointCardRedeem(saleH, redeempoint, saleH.getCustomerCardnum(), new ICallback<Void>() {
                        @Override
                        public void call(Void result) throws Exception {

                        }
                    });
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a point-card request from the POS and store codes in Configs, the card number, the
     * amount, the employee code stored by the security callback, and the header's check link, then
     * sends it through the network manager.
     */
    public void reqPointCardRedeem(SaleH saleH, double redeempoint, String cardNum, ICallback<Void> finalcallback) {
        PointCardSaleRequest req = new PointCardSaleRequest();
        req.setPointCardType(DefaultActivity.pointCardType);
        req.setPosID(Configs.getPosCode());
        req.setStoreCode(Configs.getStoreCode());
        PointCardSaleInfo sale = new PointCardSaleInfo();
        sale.setCardNo(cardNum);
        sale.setAmount(redeempoint);
        sale.setEmployeeCode(Configs.getEmpCode());
        sale.setCheckNo(saleH.getCheckLink());
        req.setPointCard(sale);

        // Wraps the caller's callback so it is run with null once the server answers; a null
        // finalcallback is skipped.
        ICallback<PointCardIssueResponse> callback = new ICallback<PointCardIssueResponse>() {
            @Override
            public void call(PointCardIssueResponse result) throws Exception {
                if (finalcallback != null) {
                    finalcallback.call(null);
                }
            }
        };

        NetManager_.getInstance_(getActivity()).reqPointCardRedeem(getActivity(), req, callback);
    }

    @Click(R.id.recall_partial_void_btn)
    public void onClickPartialVoidBtn() {
        // Partial void needs a selected header that is not already cancelled.
        if(_currentSelectedSaleH == null) {
            _defaultApp.setDefaultMessageAlarm(getFragmentManager(), "내용을 선택해 주세요.");
            return;
        }
        if(IsCanceled(_currentSelectedSaleH)) return;

        if(_currentSelectedSaleH != null) {
                List<SaleAC> saleACList = _currentSelectedSaleH.getSaleACs();
                // A sale with a single payment cannot be split, so the user is told and nothing
                // happens; a null payment list passes this check.
                if(saleACList != null && saleACList.size() <=1) {
                    CToast.show(getActivity(), "하나의 결제 수단만 있는 것은 기능을 사용할수 가 없습니다.",  0);
                    return;
                }
        }
        // Counts PY105 payments; any one of them blocks the forced split and shows a toast.
        int stampcount = 0;
        for(int k=0; k<_currentSelectedSaleH.getSaleACs().size(); k++){
            SaleAC ac = _currentSelectedSaleH.getSaleACs().get(k);
            if("PY105".equalsIgnoreCase(ac.getPaymentSection()))
                stampcount++;
        }
        if(stampcount >= 1){
            Toast.makeText(getActivity(), String.format("포인트결제 포함시 강제분할반품 불가능합니다."), Toast.LENGTH_SHORT).show();
            return;
        }

        // After the security check, the payment chosen from the payment list is handed to the
        // factory for a partial void.
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    // _currentSelectedSaleAC is the payment row last tapped, or the payment left
                    // there by an earlier void or reorder loop; the factory receives it as the
                    // target.
                    ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _currentSelectedSaleAC, IvyPaymentFactory.ActionType.ACTION_SALE_PARTIAL_VOID);
                    ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
                        @Override
                        public void onEachFinalize() {
                            Toast.makeText(getActivity(), "강제분할 반품 상태입니다", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAllFinalize() {
                            // When every part is finalized the list is reloaded and points are
                            // reversed, as in the full void.
                            refreshSaleHList();
                            doPointRedeem(_currentSelectedSaleH);
                        }
                    });
                        ((IvySalePartialVoidPayment) ivyPayment).doVoid(_currentSelectedSaleH);
                }
            });
            securityChkr.checkSecurityCode("FL126");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Click(R.id.recall_reorder_btn)
    public void onClickReOrderBtn(){
        if(_currentSelectedSaleH==null) {
            _defaultApp.setDefaultMessageAlarm(getFragmentManager(), "내용을 선택해 주세요.");
            return;
        }

        // Reorder voids the sale and then opens the order screen prefilled from it, so an already
        // cancelled sale is refused.
        if(IsCanceled(_currentSelectedSaleH)) return;

        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    // Same payment count as the void: one non-PY105 payment goes through its
                    // payment view, more than one voids the whole header.
                    if(_currentSelectedSaleH!=null && _currentSelectedSaleH.getCancelType()==null){
                        int i = 0;
                        for(int k=0; k<_currentSelectedSaleH.getSaleACs().size(); k++){
                            SaleAC ac = _currentSelectedSaleH.getSaleACs().get(k);
                            if(!"PY105".equalsIgnoreCase(ac.getPaymentSection())){
                                i++;
                                _currentSelectedSaleAC=ac;
                            }
                        }
                        ivyPayment = IvyPaymentFactory.createIvyPayment(getActivity(), _currentSelectedSaleAC, IvyPaymentFactory.ActionType.ACTION_VOID);
                        ivyPayment.setOnFinalizeListener(new OnFinalizeListener() {
                            @Override
                            public void onEachFinalize() {
                                Toast.makeText(getActivity(), "부분취소상태에요", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onAllFinalize() {
                                refreshSaleHList();
                                doPointRedeem(_currentSelectedSaleH);
                                // The bundle carries the table code, the business section when it
                                // is BS101, BS102 or BS105, the delivery number and address for
                                // BS105, the reorder flag and the header id, so the order screen
                                // can rebuild the sale.
                                Bundle bundle = new Bundle();
                                bundle.putString("tabCode",_currentSelectedSaleH.getTabCode());
                                if (_currentSelectedSaleH.getBusiSection().equals("BS101"))
                                    bundle.putString("busiSection","BS101");
                                else if (_currentSelectedSaleH.getBusiSection().equals("BS102"))
                                    bundle.putString("busiSection","BS102");
                                else if (_currentSelectedSaleH.getBusiSection().equals("BS105")){
                                    bundle.putString("busiSection","BS105");
                                    // A missing delivery record only logs the exception; the order
                                    // screen still opens without the delivery fields.
                                    try {
                                        SaleDelivery saleDelivery = _defaultApp.deliveryBL.getSaleDelivery(_currentSelectedSaleH.get_id(), _currentSelectedSaleH.getHdate(), _currentSelectedSaleH.getSalenum());
                                        bundle.putString("orderNum", saleDelivery.getCallnumber());
                                        bundle.putString("orderAddr", saleDelivery.getDeliveryAddress());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                                bundle.putBoolean("isVoidReorder", true);
                                bundle.putString("saleHId", _currentSelectedSaleH.get_id());
                                // Shows the order screen only after the void has fully finalized,
                                // so the new order never opens beside an uncancelled sale.
                                FragmentHelper.getInstance().showOrderBaseFragment(true, bundle);
                                // Records the dashboard as the screen to return to, which
                                // onClickExitBtn on the order side can read.
                                _defaultApp.setBeforeFragmentTag("dashboardFragment");
                            }
                        });
                        if (_currentSelectedSaleH.getSaleACs() != null && i <= 1)
                            ivyPayment.showPaymentView();
                        else if (_currentSelectedSaleH.getSaleACs() != null) {
                            ((IvyVoidPayment) ivyPayment).doVoid(_currentSelectedSaleH);
                        }
                    }
                }
            });
            securityChkr.checkSecurityCode("FL126");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /** 선택한 영수증 환불 */
    @Click(R.id.recall_refund_btn)
    public void onClickRefuntBtn() {
        // Refund asks for authorization first and only then checks the selection.
        securityChkr.resetEmp();
        try {
            securityChkr.setGrantedCallback(new ICallback<Emp>() {
                @Override
                public void call(Emp result) throws Exception {
                    Configs.setEmpCode(result.getEmpCode());
                    // Only a selected, not yet cancelled header is refunded, with cancel type "R";
                    // otherwise the authorized click does nothing.
                    if(_currentSelectedSaleH!=null && _currentSelectedSaleH.getCancelType()==null){
                        _controller.cancelSale("R", _currentSelectedSaleH);
                        // Reloads the list so the refunded sale shows its new state and the
                        // selection is cleared.
                        refreshSaleHList();
                    }
                }
            });
            securityChkr.checkSecurityCode("FL118");
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Click(R.id.exitBtn)
    public void onClickExitBtn(){
        // Leaves the recall screen for the dashboard, then uses the stored previous-screen tag to
        // decide where to go next.
        FragmentHelper.getInstance().showDashboardFragment(true);
        // Coming from the order screen, that screen is shown again and the tag becomes the
        // dashboard; coming from the dashboard, the tag is cleared; any other tag leaves things as
        // they are.
        if(_defaultApp.getBeforeFragmentTag().equals("orderBaseFragment")) {
            FragmentHelper.getInstance().showOrderBaseFragment(false, null);
            _defaultApp.setBeforeFragmentTag("dashboardFragment");
        }else if(_defaultApp.getBeforeFragmentTag().equals("dashboardFragment")){
            _defaultApp.setBeforeFragmentTag("");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs the screen name through the shared activity helper once the view is built.
        ActivityUtil.getInstance().printActivityName(TAG);
    }

    /**
     * Full reset for showing the screen: clears all three lists, sets today as the search date,
     * applies labels, runs init, then loads today's sales. init must come before refreshSaleHList
     * so _controller is set and the spinners have adapters.
     */
    public void refresh(boolean isRecall) {
        recall_salehlistview.setAdapter(null);
        recall_saleitemlistview.setAdapter(null);
        recall_saleaclistview.setAdapter(null);
        initWidget(true);
        initLang();
        init();
        refreshSaleHList();
    }

    /** 날짜 및 영수증으로 검색 */
    public void refreshSaleHList() {
        // Clears the lists, the selection and the keyword, then reads the current order and recall
        // mode from the spinners.
        recall_salehlistview.setAdapter(null);
        recall_saleitemlistview.setAdapter(null);
        recall_saleaclistview.setAdapter(null);

        List<SaleH> list = null;
        _currentSelectedSaleH = null;
        _searchKeyword = "";
        _searchMode = getSearchBy();

        _recallMode = getracallPosition();

        // In date mode every order goes through searchByDateOrderBy with no date info, so it
        // reuses _searchDateString and picks the query from _searchMode.
        if(_recallMode == 0){
            if(_searchMode == SEARCH_BY_DATE_ASC) searchByDateOrderBy(null);
            else if(_searchMode == SEARCH_BY_DATE_DESC) searchByDateOrderBy(null);
            else if(_searchMode == SEARCH_BY_RECEIPT_ASC) searchByDateOrderBy(null);
            else if(_searchMode == SEARCH_BY_RECEIPT_DESC) searchByDateOrderBy(null);
        }else{
            final SaleBL saleBL = SaleBL.getInstance();
            // Number mode uses the text of recall_number_search; an empty field returns with the
            // lists already cleared.
            String searchText = recall_number_search.getText().toString();

            if (searchText == null || searchText.isEmpty()) return;

            try {
                // The order picks the query: the two date orders call the ascending and descending
                // header queries and the two receipt orders call the like-match queries on receipt
                // number.
                if(_searchMode == SEARCH_BY_DATE_ASC) list = saleBL.getSaleHListByAsc(searchText);
                else if(_searchMode == SEARCH_BY_DATE_DESC) list = saleBL.getSaleHListByDesc(searchText);
                else if(_searchMode == SEARCH_BY_RECEIPT_ASC) list = saleBL.getSaleHListByLikeReceiptNumAsc(searchText);
                else if(_searchMode == SEARCH_BY_RECEIPT_DESC) list = saleBL.getSaleHListByLikeReceiptNumDesc(searchText);

                // An empty result goes through setSaleHList, which shows the not-found toast.
                setSaleHList(list);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs when the recall mode changes: it clears the lists, the selection and the number field,
     * shows the date widgets or the number widgets, and resets the order to the first order of
     * that mode.
     */
    public void refreshRecallSaleHList() {
        recall_salehlistview.setAdapter(null);
        recall_saleitemlistview.setAdapter(null);
        recall_saleaclistview.setAdapter(null);
        _currentSelectedSaleH = null;
        recall_number_search.setText("");

        _recallMode = getracallPosition();

        if(_recallMode == 0){
            recall_search_date.setVisibility(View.VISIBLE);
            recall_calendar_btn.setVisibility(View.VISIBLE);
            recall_number_search.setVisibility(View.GONE);
            recall_search_btn.setVisibility(View.GONE);
            // Date mode starts with the ascending date order and number mode with the ascending
            // receipt order.
            _searchMode = SEARCH_BY_DATE_ASC;
        }else {
            recall_search_date.setVisibility(View.GONE);
            recall_calendar_btn.setVisibility(View.GONE);
            recall_number_search.setVisibility(View.VISIBLE);
            recall_search_btn.setVisibility(View.VISIBLE);
            _searchMode = SEARCH_BY_RECEIPT_ASC;
        }
        // Moving the order-by spinner lets its listener run refreshSaleHList with the new order
        // when the selection changes.
        recall_spinner_orderby.setSelection(_searchMode);
        // Reads back the spinner position so _searchMode matches what the spinner shows.
        _searchMode = getSearchBy();
    }

    /** 날짜로 검색 */
    private void searchByDate(List<Object> dateInfo) {
        // Loads the headers for the calendar date in the default order; with no date info it
        // reuses the stored date string.
        try {

            String searchDate = _searchDateString;
            if(dateInfo!=null && dateInfo.size() > 0) {
                // Index 1 of the dialog result is the search string; the stored date and its label
                // change only when that date returns rows.
                searchDate = (String) dateInfo.get(1);
                _searchMode = getSearchBy();
            }
            // An empty day leaves _searchDateString and the date label on the previous day and
            // shows the not-found dialog instead.
            List<SaleH> saleHList = _controller.getSaleHListWithDate(searchDate);
            if(saleHList!=null && saleHList.size() > 0) {
                if(dateInfo!=null && dateInfo.size() > 0) {
                    Date date = (Date) dateInfo.get(0);
                    _searchDateString = searchDate;
                    setSearchDate(date);
                }
                setSaleHList(saleHList);
            }else{
                MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
                confirmDlg.setMsgTxt("영수증을 찾을 수 없습니다.");
                confirmDlg.setOkBtnTxt(LanguageUtil.getInstance().get(1154));
                confirmDlg.setTitleName(LanguageUtil.getInstance().get(1651));
                confirmDlg.show(getFragmentManager(), "conFirmDlg");
                // The OK callback is set after show and only dismisses the dialog.
                confirmDlg.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void result) throws Exception {
                        confirmDlg.dismiss();
                    }
                });
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 날짜 및 영수증으로 옵션검색 */
    private void searchByDateOrderBy(List<Object> dateInfo) {
        // Like searchByDate, but the query follows _searchMode: date ascending, date descending,
        // or receipt ascending or descending for the chosen date.
        try {

            // Called with null from refreshSaleHList, so it uses the stored date and keeps the
            // mode read there.
            String searchDate = _searchDateString;
            if(dateInfo!=null && dateInfo.size() > 0) {
                searchDate = (String) dateInfo.get(1);
                _searchMode = getSearchBy();
            }

            List<SaleH> saleHList = null;
            if(_searchMode == SEARCH_BY_DATE_ASC) {
                saleHList = _controller.getSaleHListWithDateAsc(searchDate);
            }else if(_searchMode == SEARCH_BY_DATE_DESC) {
                saleHList = _controller.getSaleHListWithDateDesc(searchDate);
            }else if(_searchMode == SEARCH_BY_RECEIPT_ASC) {
                saleHList = _controller.getSaleHListWithReceiptAsc(searchDate);
            }else if(_searchMode == SEARCH_BY_RECEIPT_DESC) {
                saleHList = _controller.getSaleHListWithReceiptDesc(searchDate);
            }

            // Only a non-empty result updates the date label and the list; otherwise the not-found
            // dialog appears and the old list stays cleared.
            if(saleHList!=null && saleHList.size() > 0) {
                if(dateInfo!=null && dateInfo.size() > 0) {
                    Date date = (Date) dateInfo.get(0);
                    _searchDateString = searchDate;
                    setSearchDate(date);
                }
                setSaleHList(saleHList);
            }else{
                MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
                confirmDlg.setMsgTxt("영수증을 찾을 수 없습니다.");
                confirmDlg.setOkBtnTxt(LanguageUtil.getInstance().get(1154));
                confirmDlg.setTitleName(LanguageUtil.getInstance().get(1651));
                confirmDlg.show(getFragmentManager(), "conFirmDlg");
                confirmDlg.setCallbackOk(new ICallback<Void>() {
                    @Override
                    public void call(Void result) throws Exception {
                        confirmDlg.dismiss();
                    }
                });
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 체크 번호로 검색하기 */
    private void searchByReceipt() {
        // Repeats the last keyword search by check link without ordering; an empty result leaves
        // the current list as it is.
        try {
            List<SaleH> saleHList = SaleBL.getInstance().getSaleHBycheckLink(_searchKeyword);
            if(saleHList != null && saleHList.size() > 0) {
                setSaleHList(saleHList);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /** 체크 번호로 옵션에 따른 검색하기 */
    private void searchByReceiptOrderBy() {
        // Repeats the last keyword search ordered by check link; in the date orders neither query
        // runs and nothing changes.
        try {
            List<SaleH> saleHList = null;
            SaleBL bl = SaleBL.getInstance();
            if(_searchMode == SEARCH_BY_RECEIPT_ASC) {
                saleHList = bl.getSaleHBycheckLinkAsc(_searchKeyword);
            }else if(_searchMode == SEARCH_BY_RECEIPT_DESC) {
                saleHList = bl.getSaleHBycheckLinkDesc(_searchKeyword);
            }
            if(saleHList != null && saleHList.size() > 0) {
                setSaleHList(saleHList);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the header has a cancel type, or when its row in the current list shows a status;
     * a null header or no list counts as not cancelled.
     */
    private boolean IsCanceled(SaleH saleH) {
        if(saleH==null) return false;
        if(!NumberConvertUtil.convertNullValue(saleH.getCancelType()).equals("")) {
            return true;
        }else{
            if(_saleHListAdapter==null) return false;
            // The list row can show a status the stored header does not carry, so the row is
            // checked as well.
            RecallSaleHListItemInfo info = _saleHListAdapter.getItem(saleH);
            if(info==null) return false;
            if(!NumberConvertUtil.convertNullValue(info.getStatus()).equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the header-row click handler and empties all three lists; setSaleHList calls it
     * again when a search finds nothing.
     */
    private void initlistViews() {
        recall_salehlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The DAO session is cleared so the header and its payments are read fresh from
                // the database rather than from the session's cached entities.
                _defaultApp.getDaoSession().clear();
                RecallSaleHListItemInfo info = _saleHListAdapter.getItem(i);
                SaleH saleH = info.getSaleH();
                // Resetting the cached payment list makes the next getSaleACs call reload it, so
                // the void and partial void counts see current payments.
                saleH.resetSaleACs();
                updateSaleACListView(saleH);
                updateSaleItemListView(saleH);
                // The selection is set after both detail lists are filled, so the action buttons
                // only see a header whose details were loaded.
                _currentSelectedSaleH = saleH;
            }
        });


        recall_salehlistview.setAdapter(null);
        recall_saleitemlistview.setAdapter(null);
        recall_saleaclistview.setAdapter(null);
    }

    /**
     * With bInitDate the search date becomes today, both as the stored string and as the label;
     * the theme hook runs in either case.
     */
    private void initWidget(Boolean bInitDate) {
        if(bInitDate) {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            // Calendar months start at 0, so one is added and the string always has eight digits
            // in year, month, day order.
            _searchDateString = String.format("%04d%02d%02d", year, month+1, day);  // month 가 0 - 11 이라서 +1 추가
            Date date = new Date(cal.getTimeInMillis());
            setSearchDate(date);
        }

        setTheme();
    }

    /**
     * Empty hook called at the end of initWidget; nothing is styled here.
     */
    public void setTheme() {
    }



    /**
     * Set saleh list
     */
    public void setSaleHList(List<SaleH> saleHList) {
        // Turns each header into a row through the controller, passing its index, and installs a
        // new adapter; IsCanceled and the row click read from this adapter.
        try{
            if(saleHList!=null && saleHList.size() > 0) {
                List<RecallSaleHListItemInfo> list = new ArrayList<RecallSaleHListItemInfo>();
                RecallBaseFragmentController controller = RecallBaseFragmentController.getInstance(getActivity());
                for(int i=0; i<saleHList.size(); i++) {
                    SaleH saleH = saleHList.get(i);
                    RecallSaleHListItemInfo item = controller.getSaleHListItemInfo(saleH, i);
                    list.add(item);
                }
                _saleHListAdapter = new RecallSaleHListAdapter(getActivity(), list);
                recall_salehlistview.setAdapter(_saleHListAdapter);
                _saleHListAdapter.notifyDataSetChanged();
            }else {
                // A null or empty list clears the lists and shows a toast, while _saleHListAdapter
                // keeps pointing at the previous list.
                initlistViews();
                CToast.show(getActivity(), LanguageUtil.getInstance().get(6469), 0);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set sale item list
     */
    public void setSaleItemList(List<SaleItem> saleItemList) {
        // An empty or null list leaves the item list as the caller left it, which
        // updateSaleItemListView has already cleared.
        if(saleItemList!=null && saleItemList.size() > 0) {
            _saleItemListAdapter = new RecallSaleItemListAdapter(getActivity(), saleItemList);
            recall_saleitemlistview.setAdapter(_saleItemListAdapter);
        }
    }

    /**
     * Set sale AC list
     */
    public void setSaleACList(List<SaleAC> saleACList) {
        // A new adapter replaces the payment list; tapping a row sets _currentSelectedSaleAC, the
        // payment used by the partial void.
        if(saleACList!=null && saleACList.size() > 0) {
            _saleACListAdapter = new RecallSaleACListAdapter(getActivity(), saleACList);
            recall_saleaclistview.setAdapter(_saleACListAdapter);
            recall_saleaclistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    _currentSelectedSaleAC = _saleACListAdapter.getItem(i);
                }
            });
        }
    }

    /**
     * Clears the item list, then fills it with the items of the header through the controller;
     * errors are only logged.
     */
    private void updateSaleItemListView(SaleH saleH) {
        try{
            if(saleH!=null){
                recall_saleitemlistview.setAdapter(null);
                List<SaleItem> saleItemList = _controller.getSaleItemList(saleH);
                setSaleItemList(saleItemList);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the payment list for a header from its stored payments followed by its refund rows
     * converted to SaleAC, so both show in one list.
     */
    private void updateSaleACListView(SaleH saleH) {
        try{
            if(saleH!=null){
                recall_saleaclistview.setAdapter(null);
                List<SaleAC> list = new ArrayList<SaleAC>();
                List<SaleAC> saleACList = _controller.getSaleACList(saleH);
                if(saleACList!=null) {
                    try {
                        // Payments are copied into a new list so appending refund rows does not
                        // change the list returned by the controller.
                        for(SaleAC data : saleACList) {
                            list.add(data);
                        }
                        List<SaleAcRefund> saleACRefundList = _controller.getSaleACRefundList(saleH);
                        if(saleACRefundList!=null) {
                            for(SaleAcRefund item : saleACRefundList) {
                                // Each refund becomes a SaleAC with the same date, sale number,
                                // sequence, section, amount and app type, and with a detail
                                // carrying only the key fields when the refund has one.
                                SaleAC tmp = new SaleAC();
                                tmp.setHdate(item.getHdate());
                                tmp.setSalenum(item.getSalenum());
                                tmp.setSno(item.getSno());
                                tmp.setPaymentSection(item.getPaymentSection());
                                tmp.setPayamt(item.getPayamt());
                                tmp.setAppType(item.getAppType());
                                SaleAcRefundDetail detail = item.getSaleAcRefundDetailInfo();
                                if(detail!=null) {
                                    SaleACDetail saleACDetail = new SaleACDetail();
                                    saleACDetail.setHdate(detail.getHdate());
                                    saleACDetail.setSalenum(detail.getSalenum());
                                    saleACDetail.setSno(detail.getSno());
                                    saleACDetail.setPosCode(detail.getPosCode());
                                    saleACDetail.setDataAll(saleACDetail);
                                    tmp.setSaleACDetailInfo(saleACDetail);
                                }
                                list.add(tmp);
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // If a refund row fails to convert, the rows added before the failure are still
                // shown, because the inner catch lets this line run.
                setSaleACList(list);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set search date
     */
    public void setSearchDate(Date date) {
        // Shows the date in year-month-day form through the culture manager; a null date leaves
        // the label as it is.
        if(date!=null){
            recall_search_date.setText(LanguageUtil.getInstance().cultureMng.dateToLocaleFormatStringForTimeCard(date, "yyyy-MM-dd"));
        }
    }

    private void initLang() {
        // Sets each label from the language table by its text id; the refund button uses the same
        // text id as the void label.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(recall_title, 5129),
                new LangItem(lastReceiptBtnText, 7055),
                new LangItem(reprintBtnText, 5309),
                new LangItem(recall_void_btn_text, 1766),
                new LangItem(recall_refund_btn, 1766),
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
                new LangItem(recall_reorder_btn_text, 7156)
        );
        // Retail builds hide the table, party-size and side-view columns; if any of those views is
        // missing the method stops before hiding any of them.
        if(RetailOrderBaseFragment.isProjectRetail) {
            if(recall_listheader_tablename == null) return;
            if(recall_listheader_sideview == null)  return;
            if(recall_listheader_partysize == null) return;
            recall_listheader_sideview.setVisibility(View.GONE);
            recall_listheader_tablename.setVisibility(View.GONE);
            recall_listheader_partysize.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult:" + requestCode);
        // Passes the result intent of an outside payment screen to the payment in progress; with
        // no payment or no data nothing happens, and a failure is only logged.
        if(ivyPayment != null && data != null) {
            try {
                ivyPayment.doPayment(data);
            }catch(Exception e) {
                Log.e(TAG, "e", e);
            }
        }
    }
}

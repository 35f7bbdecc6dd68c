/*
 * Shows a delivery-sales report for a date range, with an optional call-number filter. init sets
 * both dates to the business date from basBL, shows them, and searches at once if isDefaultSearch
 * is set. Refresh runs one of two named Abatis queries, fills the top list and shows the row count
 * and the sum of TOTALAMT over rows that are not cancelled. It also clears the two detail lists.
 * Tapping a row loads that sale's items and shows the row itself as its payment entry. Printing
 * passes the last result rows and the on-screen totals to the device print manager.
 */
package com.norretix.pos.report.impl;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.database.Abatis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;

public class SalesDeliveryFragment extends Fragment{

    private static final String TAG = "SalesDeliveryFragment";
    /**
     * One shared yyyyMMdd formatter, used both to parse the business date and to format the query
     * dates.
     */
    final static SimpleDateFormat dateFormat             = new SimpleDateFormat("yyyyMMdd");
    private DeviceController      deviceController;

    /**
     * When true, init runs a search as soon as the screen is set up.
     */
    boolean isDefaultSearch = false;

    ListView itemListViwe;
    EditText numberText;
    Button itmelistUp;
    Button itemlistDown;
    ListView totalDeliverySaleListView;
    ListView paymentTypeListView;
    Button totallistUp;
    Button totallistDown;
    Button paymentlistUp;
    Button paymentlistDown;
    Button searchBtn;
    TextView sDate;
    TextView eDate;
    TextView sumTxt2;
    TextView sumTxt3;
    TextView phoneNumber;
    TextView sNo;
    TextView approval;
    TextView receiptNo;
    TextView number;
    TextView discountAmt;
    TextView totalAmt;
    TextView paymentSection;
    TextView address;
    TextView totalCnt;
    TextView totalAmount;
    TextView itmeName;
    TextView itemCnt;
    TextView salesAmt;
    TextView orderDate;
    TextView paymentType;
    TextView paymentAmt;

    CommonUtil commonUtil;
    Abatis aBatis;
    DefaultApp defaultApp;

    SaleDelivery SaleDelivery;
    List<SaleDelivery> SaleDeliveryInfo;
    SalesDeliveryItemListAdapter saleDeliveryItemListAdapter;
    SalesPaymentTypeAdapter SalesPaymentTypeAdapter;

    SalesDeliveryListAdapter salesDeliveryListAdapter;
    private Date _dateSDate;
    private Date _dateEDate;
    /**
     * Holds the last non-null query result for printing; it stays null until a search returns a
     * list.
     */
    List<Map<String, Object>> loopList;

    public void init() {
        // Attaches the row-tap handler, so totalDeliverySaleListView must already be bound when
        // init runs.
        itemListView();
        initLang();

        // Clears any adapters left from an earlier view, so no stale rows show before the first
        // search.
        if (totalDeliverySaleListView != null) {
            totalDeliverySaleListView.setAdapter(null);
        }

        if (itemListViwe != null) {
            itemListViwe.setAdapter(null);
        }

        if (paymentTypeListView != null) {
            paymentTypeListView.setAdapter(null);
        }

        String hDate = defaultApp.basBL.getHDATE();
        try {
            // If HDATE fails to parse, the error is only logged and both dates keep their earlier
            // values; on a first run they stay null, so the date texts are left unchanged and
            // Refresh sends empty date strings.
            Date dTmp = dateFormat.parse(hDate);
            _dateSDate = _dateEDate = dTmp;
        } catch (ParseException e) {
            LogHelper.exception(e);
        }

        DisplaySearchDate();

        if(isDefaultSearch){
            Refresh();
        }

        try {
            // A failure here is only logged; deviceController then stays null and the print button
            // does nothing.
            deviceController = DeviceController_.getInstance(getActivity());
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private void initLang(){
        // Each LangItem pairs a label view with a numeric text key, which LanguageUtil uses to set
        // the label in the current language.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(phoneNumber, 1267),
                new LangItem(sNo, 1229),
                new LangItem(approval, 7077),
                new LangItem(receiptNo, 1719),
                new LangItem(number, 1267),
                new LangItem(discountAmt, 1526),
                new LangItem(totalAmt, 1523),
                new LangItem(paymentSection, 1778),
                new LangItem(address, 1263),
                new LangItem(totalCnt, 1905),
                new LangItem(totalAmount, 1523),
                new LangItem(itmeName, 1700),
                new LangItem(itemCnt, 1344),
                new LangItem(salesAmt, 5104),
                new LangItem(orderDate, 5479),
                new LangItem(paymentType, 1778),
                new LangItem(paymentAmt, 1523)
        );
    }

    public void onClickSearchBtn(){
        Refresh();
    }

    public void Refresh() {

        String strSDate = "";
        String strEDate = "";

        try {
            if (_dateSDate != null) {
                strSDate = dateFormat.format(_dateSDate);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        try {
            if (_dateEDate != null) {
                strEDate = dateFormat.format(_dateEDate);
            }
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        double sumQty = 0;
        String number = numberText.getText().toString();
        List<Map<String, Object>> list;

        // An empty call-number box runs the plain date-range query; any other text adds CALLNUMBER
        // as a filter.
        if (number.isEmpty()) {
            list = getList(strSDate, strEDate);
            if (list != null) {
                loopList = list;
                for (int i = 0; i < list.size(); i++) {
                    // Only rows with an empty CANCEL value add to the total. For example, rows
                    // with TOTALAMT 1500 and 2500 plus one cancelled row give a total of 4000.
                    if (MapUtils.getString(list.get(i), "CANCEL").isEmpty()) {
                        sumQty += Double.parseDouble(MapUtils.getString(list.get(i), "TOTALAMT"));
                    }
                }
            }
        } else {
            list = getListSearch(strSDate, strEDate, number);
            if (list != null) {
                loopList = list;
                for (int i = 0; i < list.size(); i++) {
                    if (MapUtils.getString(list.get(i), "CANCEL").isEmpty()) {
                        sumQty += Double.parseDouble(MapUtils.getString(list.get(i), "TOTALAMT"));
                    }
                }
            }
        }

        salesDeliveryListAdapter = new SalesDeliveryListAdapter(getActivity(), list);
        totalDeliverySaleListView.setAdapter(salesDeliveryListAdapter);

        // The count shown comes from the adapter built on the full list, so cancelled rows are
        // counted even though they are left out of the amount.
        double cnt = salesDeliveryListAdapter.getCount();
        sumTxt2.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(cnt));
        sumTxt3.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumQty));

        // The item and payment lists showed a row from the previous result, so they are cleared
        // after every new search.
        if (itemListViwe != null) {
            itemListViwe.setAdapter(null);
        }
        if (paymentTypeListView != null) {
            paymentTypeListView.setAdapter(null);
        }
    }

    public void itemListView() {

        totalDeliverySaleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){

                // HDATE and SALENUM from the tapped summary row identify the sale header, whose
                // items then fill the middle list.
                Map<String, Object> map = salesDeliveryListAdapter.getItem(position);
                view.setSelected(true);
                String hDate = MapUtils.getString(map, "HDATE");
                String saleNum = MapUtils.getString(map, "SALENUM");
                try {
                    SaleH saleh = defaultApp.saleBL.getSaleH(hDate, saleNum);
                    List<SaleItem> itemList = defaultApp.saleBL.getSaleItemList(saleh);
                    saleDeliveryItemListAdapter = new SalesDeliveryItemListAdapter(getActivity(), itemList);
                    itemListViwe.setAdapter(saleDeliveryItemListAdapter);
                }catch (Exception e){
                    // If loading the items fails, the error is logged and the payment list is
                    // still filled from the row.
                    LogHelper.exception(e);
                }
                // Runs outside the item-loading try block, so the payment entry appears even when
                // the items could not be loaded.
                paymentType(map);
            }
        });
    }

    public void paymentType(Map<String, Object> map)  {
        try {
            List<Map<String, Object>> payList = new ArrayList<>();
            // The payment list holds just one entry, the tapped summary map itself, so the payment
            // adapter reads its fields straight from that row.
            payList.add(map);
            SalesPaymentTypeAdapter = new SalesPaymentTypeAdapter(getActivity(), payList);
            paymentTypeListView.setAdapter(SalesPaymentTypeAdapter);
        }catch (Exception e){
            LogHelper.exception(e);
        }
    }

    public void onClickPrintBtn() {
        try {

            // The spinner is shown first, and the finally block hides it again on every path,
            // including the early return.
            defaultApp.progressSpinner(getActivity(),true);

            // Nothing has been searched yet, so there is nothing to print.
            if (salesDeliveryListAdapter == null) {
                return;
            }

            if (deviceController != null) {
                Map<String, Object> bindDataMap = createBindData();
                // Sends the bound data to the print manager under the "saledeliverydate" name.
                // Keys that start with @ carry single text values, and deliveryList carries the
                // result rows.
                deviceController.getPrintManager().addPrintData(getActivity(), "saledeliverydate", bindDataMap);

            }
        } catch (Exception e) {
            LogHelper.exception(e);
        } finally {
            defaultApp.progressSpinner(getActivity(),false);
        }
    }

    private Map<String, Object> createBindData() {

        Map<String, Object> bindData = new HashMap<>();

        String reportName = LanguageUtil.getInstance().get(7824);
        bindData.put("@reportname", reportName);

        // Built from the displayed date texts, so the printout shows the dates in the same locale
        // format as the screen.
        String searchDate = LanguageUtil.getInstance().get(5030) + " : " + sDate.getText().toString() + " - " + eDate.getText().toString();
        bindData.put("@searchdate", searchDate);

        String pos = LanguageUtil.getInstance().get(2156) + " : " + Configs.getPosCode();
        bindData.put("@pos", pos);

        // Uses the rows of the last search, not what the date pickers show now, so changing a date
        // without searching again prints the old rows.
        bindData.put("deliveryList", loopList);

        // The total is copied from the formatted on-screen text, so the printout matches the
        // screen exactly.
        String totalSum = sumTxt3.getText().toString();
        bindData.put("@totalsum", totalSum);

        // The print timestamp is the current time, formatted by the culture manager.
        String regDate = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new Date(), 2, 2).toString();
        bindData.put("@regdate", regDate);

        return  bindData;
    }


    private List<Map<String, Object>> getList(String sDate, String eDate) {
        Map<String,Object> reqMap = new HashMap<>();
        reqMap.put("SDATE", sDate);
        reqMap.put("EDATE", eDate);
        // SDATE and EDATE are yyyyMMdd strings, or empty strings when a date is unset.
        return aBatis.executeForMapList("getTotalSaleDelivery", reqMap);
    }

    private List<Map<String, Object>> getListSearch(String sDate, String eDate , String number) {
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("SDATE", sDate);
        reqMap.put("EDATE", eDate);
        reqMap.put("CALLNUMBER", number);
        return aBatis.executeForMapList("getTotalSaleDeliverySearch", reqMap);
    }

    private void DisplaySearchDate() {

        // A null date leaves its text as it is.
        if (_dateSDate != null) {
            sDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateSDate));
        }
        if (_dateEDate != null) {
            eDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateEDate));
        }
    }

    public void onClickSDateBtn() {

        // The picker always opens on today's date, not on the search date currently selected.
        Calendar calendar = Calendar.getInstance();
        int year  = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day   = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener ondatesetlistener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                Calendar cal = Calendar.getInstance();
                // Calendar.set keeps the current time of day; only the date part matters, because
                // Refresh formats it as yyyyMMdd. The month is zero-based, both from the picker
                // and in Calendar.
                cal.set(year, month, day);
                // The start and end dates are set independently of each other; the new value is
                // shown at once but is only queried on the next search.
                _dateSDate = cal.getTime();
                DisplaySearchDate();
            }
        };
        DatePickerDialog d = new DatePickerDialog(getActivity(), ondatesetlistener, year,
                month,
                day);
        d.show();
    }

    public void onClickEDateBtn() {

        Calendar calendar = Calendar.getInstance();
        int year  = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day   = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener ondatesetlistener = new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, day);
                _dateEDate = cal.getTime();
                DisplaySearchDate();
            }
        };
        DatePickerDialog d = new DatePickerDialog(getActivity(), ondatesetlistener, year,
                month,
                day);
        d.show();
    }

    public void onClickExitBtn() {
        // Leaving the report returns the user to the dashboard.
        FragmentHelper.getInstance().showDashboardFragment(true);
    }

    public void onClickTotalitemListDown(){
        int pos = totalDeliverySaleListView.getLastVisiblePosition();
        // Scrolls one row past the last visible row; for example, with rows 0 to 9 visible it
        // scrolls to row 10.
        pos = pos+1;
        totalDeliverySaleListView.smoothScrollToPosition(pos);
    }

    public void onClickTotalitemListUp(){
        int pos = totalDeliverySaleListView.getFirstVisiblePosition();
        // Scrolls one row before the first visible row, stopping at 0; for example, a first
        // visible row of 5 gives 4, while 0 stays 0.
        if (pos != 0) {
            pos = pos - 1;
        }
        totalDeliverySaleListView.smoothScrollToPosition(pos);
    }

    public void onClickitemListDown(){
        // Same one-row step downward for the item list.
        int pos = itemListViwe.getLastVisiblePosition();
        pos = pos+1;
        itemListViwe.smoothScrollToPosition(pos);
    }

    public void onClickitemListUp(){
        // Same one-row step upward for the item list, stopping at row 0.
        int pos = itemListViwe.getFirstVisiblePosition();
        if (pos != 0) {
            pos = pos - 1;
        }
        itemListViwe.smoothScrollToPosition(pos);
    }

    public void onClickPaymentListDown(){
        // Same one-row step downward for the payment list.
        int pos = paymentTypeListView.getLastVisiblePosition();
        pos = pos+1;
        paymentTypeListView.smoothScrollToPosition(pos);
    }

    public void onClickPaymentListUp(){
        // Same one-row step upward for the payment list, stopping at row 0.
        int pos = paymentTypeListView.getFirstVisiblePosition();
        if (pos != 0) {
            pos = pos - 1;
        }
        paymentTypeListView.smoothScrollToPosition(pos);
    }
}

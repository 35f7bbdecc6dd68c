/*
 * Shows monthly sales totals for a chosen range of months. Each pair of bounds is turned into
 * yyyyMMdd strings and passed to the "getMonthly" query through aBatis, and the returned rows fill
 * the list with totals per payment kind. init must run after the view fields, defaultApp and
 * aBatis are set, because it builds the adapter and sets both bounds from the business date.
 * refresh rewrites each row map in place, putting formatted strings where the amounts were, and
 * adds the raw amounts into the total fields. createBindData reads those totals when printing, so
 * a printout reflects the last search and not the pickers' current state.
 */
package com.norretix.pos.report.impl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.YearMonthPickerDialog;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.database.Abatis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;

public class SalesMonthlyFragment extends Fragment {
    private static final String TAG = "SalesMonthlyFragment";

    ListView listView;
    TextView sDate, eDate;
    TextView sumTxt1;
    /**
     * When true, init runs a search at once; otherwise the list stays empty until
     * onClickSearchBtn.
     */
    boolean isDefaultSearch = false;
    public DefaultApp defaultApp;
    Abatis aBatis;
    CommonUtil commonUtil;
    TextView header1, header2, header3, header4, header5, header6, header7, header8;

    /**
     * Shared by init, to parse the business date, and by refresh, to format the query bounds;
     * keeping the day lets the start bound sit on day 1 and the end bound on the month's last day.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Either bound stays null if the business date fails to parse, and refresh then sends an empty
     * string for it.
     */
    private Date startDate, endDate;

    ReportAdapter reportAdapter;
    private DeviceController deviceController;

    /**
     * Rows of the last search after refresh has formatted them; createBindData hands the same list
     * to the printer as "looplist".
     */
    List<Map<String, Object>> loopList;
    /**
     * Raw sums per payment kind from the last refresh, kept unformatted so createBindData can
     * format them again for printing.
     */
    private double totalCash = 0D;
    private double totalCashReceipt = 0D;
    private double totalCard = 0D;
    private double totalOther = 0D;

    public void init() {
        reportAdapter = new ReportAdapter(getActivity());
        listView.setAdapter(reportAdapter);

        initLang();

        String hDate = defaultApp.basBL.getHDATE();
        try {
            // Both bounds start on the same business day, so the screen shows one month for both
            // labels until a picker changes them.
            startDate = endDate = dateFormat.parse(hDate);
        } catch(ParseException e) {
            LogHelper.exception(e);
        }
        displaySearchDate();

        if(isDefaultSearch) refresh();

        // If this lookup fails, deviceController stays null and onClickPrintBtn returns without
        // printing.
        try {
            deviceController = DeviceController_.getInstance(getActivity());
        } catch(Exception e) {
            LogHelper.exception(e);
        }
    }

    private void displaySearchDate() {
        // Only year and month are shown, so the day inside each bound is hidden; createBindData
        // copies these same label texts into the printout.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        if(startDate != null) sDate.setText(sdf.format(startDate));
        if(endDate != null) eDate.setText(sdf.format(endDate));
    }

    private void initLang() {
        // Sets each column header from the language table by its numeric text ID.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(header1, 1774),
                new LangItem(header2, 1868),
                new LangItem(header3, 1584),
                new LangItem(header4, 7079),
                new LangItem(header5, 1460),
                new LangItem(header6, 5107),
                new LangItem(header7, 1612),
                new LangItem(header8, 1523)
        );
    }

    public void onClickStartDateBtn() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current calendar month (Calendar.MONTH is 0-based, hence +1),
        // not on the current startDate.
        final YearMonthPickerDialog monthYearDialog = YearMonthPickerDialog.newInstance(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.YEAR));
        monthYearDialog.setListener(
            new DatePickerDialog.OnDateSetListener()
            {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                {
                    // The start bound always snaps to day 1 of the picked month, whatever
                    // dayOfMonth the picker returns.
                    String dateStr = String.format("%d-%02d-%02d",year, month, 1);
                    Log.d(TAG, "onDateSet: dateStr = " + dateStr);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        startDate = sdf.parse(dateStr);
                        displaySearchDate();
                    } catch(ParseException e) {
                        LogHelper.exception(e);
                    }
                }
            });
        monthYearDialog.show(getFragmentManager(), "YearMonthPickerDialog");
    }

    public void onClickEndDateBtn() {
        Calendar calendar = Calendar.getInstance();
        final YearMonthPickerDialog monthYearDialog = YearMonthPickerDialog.newInstance(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.YEAR));
        monthYearDialog.setListener(
                new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
                    {
                        // the end date is the last day of the selected month
                        Calendar cal = Calendar.getInstance();
                        // Calendar months are 0-based, so month-1 converts the picker's 1-based
                        // month; setting day 1 keeps the calendar inside that month before its
                        // length is measured.
                        cal.set(year, month-1, 1);
                        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

                        // The end bound covers the whole month: picking month 2 gives lastDay 28,
                        // or 29 in a leap year, and month 4 gives 30.
                        String dateStr = String.format("%d-%02d-%02d",year, month, lastDay);
                        Log.d(TAG, "onDateSet: dateStr = " + dateStr);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            endDate = sdf.parse(dateStr);
                            displaySearchDate();
                        } catch(ParseException e) {
                            LogHelper.exception(e);
                        }
                    }
                });
        monthYearDialog.show(getFragmentManager(), "YearMonthPickerDialog");
    }

    public void onClickSearchBtn() {
        refresh();
    }

    private void refresh() {
        // A null bound is sent as an empty string rather than skipped.
        String strSDate="", strEDate="";
        try {
            if(startDate != null)
                strSDate = dateFormat.format(startDate);
        } catch(Exception e) {
            LogHelper.exception(e);
        }
        try {
            if(endDate != null)
                strEDate = dateFormat.format(endDate);
        } catch(Exception e) {
            LogHelper.exception(e);
        }

        double sum = 0D;
        List<Map<String, Object>> list = getList(strSDate, strEDate);
        // loopList points at the same list, so the in-place formatting below also changes what
        // gets printed.
        loopList = list;

        // Reset so that repeated searches do not add onto the previous totals.
        totalCash = 0D;
        totalCashReceipt = 0D;
        totalCard = 0D;
        totalOther = 0D;

        for(Map<String, Object> map : list) {
            String sTmp = MapUtils.getString(map, "DATE");
            // DATE must have at least six characters starting with yyyyMM; its first six become
            // "yyyy-MM", and any further characters are dropped.
            if( !CommonUtil.stringIsNullOrEmpty(sTmp) )
                map.put("DATE", sTmp.subSequence(0, 4) + "-" + sTmp.subSequence(4, 6));

            // A missing TAMT counts as 0; only TAMT feeds the grand total, while the other amounts
            // feed their own total fields.
            double dTmp = MapUtils.getDoubleValue(map, "TAMT");
            sum += dTmp;
            // The number is replaced by its formatted string, so these maps cannot be summed
            // again; each refresh works on a fresh query result.
            map.put("TAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dTmp));

            dTmp = MapUtils.getDoubleValue(map, "CASHAMT", 0D);
            totalCash += dTmp;
            map.put("CASHAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dTmp));

            dTmp = MapUtils.getDoubleValue(map, "CASHBILLAMT", 0D);
            totalCashReceipt += dTmp;
            map.put("CASHBILLAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dTmp));

            dTmp = MapUtils.getDoubleValue(map, "CARDAMT", 0D);
            totalCard += dTmp;
            map.put("CARDAMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dTmp));

            dTmp = MapUtils.getDoubleValue(map, "OTHER", 0D);
            totalOther += dTmp;
            map.put("OTHER", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(dTmp));
        }

        // The adapter keeps a reference to this same list, now holding formatted values.
        reportAdapter.setItems(list);
        reportAdapter.notifyDataSetChanged();
        // The grand total goes through MonetaryCalculator before formatting, and createBindData
        // later reads it back from this view's text.
        sumTxt1.setText(
                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(
                        new MonetaryCalculator(sum).getValue()
                )
        );
    }

    public void onClickPrintBtn() {
        try {
            // Printing silently does nothing before init has built the adapter or when no device
            // controller is available; any failure is only logged.
            if(reportAdapter == null) return;
            if(deviceController == null) return;

            Map<String, Object> bindDataMap = createBindData();
            // Queues the bind map under the "salesbymonth" print template.
            deviceController.getPrintManager().addPrintData(getActivity(), "salesbymonth", bindDataMap);
        } catch(Exception e) {
            LogHelper.exception(e);
        }
    }

    private Map<String, Object> createBindData() throws Exception {
        Map<String, Object> bindData = new HashMap<String, Object>();
        // A fixed report title, not taken from the language table as the other labels are.
        String reportName = "월별 매출내역";
        bindData.put("@reportname", reportName);

        // Built from the on-screen labels, so it shows the pickers' months even if no search has
        // run since they changed.
        String searchDate = LanguageUtil.getInstance().get(5030) + " : " + sDate.getText().toString() + " - " + eDate.getText().toString();
        bindData.put("@searchdate", searchDate);

        String pos = LanguageUtil.getInstance().get(2156) + " : " + Configs.getPosCode();
        bindData.put("@pos", pos);

        bindData.put("looplist", loopList);

        // Number of rows from the last search, or 0 if no search has run.
        int totalMonth = 0;
        if(loopList != null) totalMonth = loopList.size();
        bindData.put("@totalmonth", String.valueOf(totalMonth));

        bindData.put("@totalcash",
                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(totalCash).getValue())
        );
        bindData.put("@totalcashreceipt",
                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(totalCashReceipt).getValue())
        );
        bindData.put("@totalcard",
                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(totalCard).getValue())
        );
        bindData.put("@totalothers",
                LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(totalOther).getValue())
        );
        // The grand total reuses the text shown on screen instead of being computed again.
        String totalSum = sumTxt1.getText().toString();
        bindData.put("@totalsum", totalSum);

        // Stamps the printout with the moment it was built.
        String regDate = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new Date(), 2, 2).toString();
        bindData.put("@regdate", regDate);

        return bindData;
    }

    public void onClickExitBtn() {
        FragmentHelper.getInstance().showDashboardFragment(true);
    }

    /**
     * Runs the named "getMonthly" query with SDATE and EDATE, each in yyyyMMdd form or empty.
     */
    private List<Map<String, Object>> getList(String sDate, String eDate){
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("SDATE", sDate);
        reqMap.put("EDATE", eDate);
        return aBatis.executeForMapList("getMonthly", reqMap);
    }

    /**
     * Shows the list refresh passes in; until then the list is null and the count is 0.
     */
    public class ReportAdapter extends BaseAdapter {
        static final String TAG = "ReportAdapter";
        Context mContext;
        LayoutInflater mInflater;

        List<Map<String, Object>> list = null;

        public ReportAdapter(Context context) {
            mContext = context;
            // The context must be an Activity for this cast to succeed.
            mInflater = ((Activity)context).getLayoutInflater();
        }

        public void setItems(List<Map<String, Object>> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Map<String, Object> getItem(int position) {
            return list != null ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            // A recycled row is reused as is; a new one comes from the SalesMonthlyListView_.build
            // method so that its text fields are already bound.
            SalesMonthlyListView listView = null;
            if(convertView == null){
                listView = SalesMonthlyListView_.build(mContext);
            } else {
                listView = (SalesMonthlyListView)convertView;
            }

            Map<String, Object> saleH = getItem(position);
            // Values arrive as strings already formatted by refresh, except DC_AMT, which is shown
            // as the query returned it.
            listView.txt1.setText(MapUtils.getString(saleH, "DATE"));
            listView.txt2.setText(MapUtils.getString(saleH, "TAMT"));
            listView.txt3.setText(MapUtils.getString(saleH, "CASHAMT"));
            listView.txt4.setText(MapUtils.getString(saleH, "CASHBILLAMT"));
            listView.txt5.setText(MapUtils.getString(saleH, "CARDAMT"));
            listView.txt6.setText(MapUtils.getString(saleH, "OTHER"));
            listView.txt7.setText(MapUtils.getString(saleH, "DC_AMT"));

            return listView;
        }
    }
}

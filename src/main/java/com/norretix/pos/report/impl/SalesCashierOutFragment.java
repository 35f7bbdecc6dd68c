/*
 * Shows cashier in/out records for a start and end date, with four totals below the list. Before
 * init() runs, listView, the header, sum and date TextViews, defaultApp and aBatis must already be
 * assigned. init() sets up the adapter, the header labels and the row-tap handler, and sets both
 * dates to the business date from basBL. The date buttons change _dateSDate or _dateEDate through
 * pickers. Refresh queries "getCashierOut", rewrites each row's DATE, adds up the amount columns
 * and updates the adapter and totals. The detail button uses the row last tapped to open
 * CashierOutReportPopupFragment.
 */
package com.norretix.pos.report.impl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.report.dialog.CashierOutReportPopupFragment;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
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
import org.apache.commons.lang3.StringUtils;

public class SalesCashierOutFragment
    extends Fragment
{

    private static final String TAG = "SalesCashierOutFragment";
    /**
     * The same pattern parses the business date from basBL and formats the query bounds, so both
     * use eight digit year-month-day strings.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    public DefaultApp defaultApp;
    Abatis aBatis;
    ReportAdapter reportAdapter;
    boolean isDefaultSearch = false;
    //ViewMap
    ListView listView;
    TextView header1, header2, header3, header4, header5, header6, header7, header8, header9, header10, header11, header12, header13, header14;
    TextView sumTxt1, sumTxt2, sumTxt3, sumTxt4;
    TextView sDate, eDate;
    private Date _dateSDate;
    private Date _dateEDate;
    CommonUtil _commonUtil;
    /**
     * Set only by a tap on a list row. It stays null until then, which makes onClickDetailBtn do
     * nothing.
     */
    private Map<String, Object> _currentSelectedCashierBankInfo;

    public void init() {
        reportAdapter = new ReportAdapter(this.getActivity());
        listView.setAdapter(reportAdapter);
        initLang();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adaptor, View view, int position, long id){
                // Keeps a reference to the adapter's map itself, so the DATE value Refresh rewrote
                // is part of it.
                Map<String, Object> bankInfo = reportAdapter.getItem(position);
                _currentSelectedCashierBankInfo = bankInfo;
            }

        });

        try {
            String hDate = defaultApp.basBL.getHDATE();
            // Start and end are set to the same business date, so the default search covers one
            // day. If parsing fails, both stay null and Refresh sends empty strings.
            _dateEDate = _dateSDate = dateFormat.parse(hDate);
        } catch (ParseException e) {
            LogHelper.exception(e);
        }

        DisplaySearchDate();
        // isDefaultSearch comes from the fragment arguments. When it is false, the list stays
        // empty until Search is pressed.
        if (isDefaultSearch) {
            Refresh();
        }
    }


    private void DisplaySearchDate() {
        // A null date leaves its TextView's existing text unchanged.
        if (_dateSDate != null) {
            sDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateSDate));
        }
        if (_dateEDate != null) {
            eDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateEDate));
        }
    }

    private void initLang() {
        // Each header is paired with a numeric key for initViewLang. The pairs header6/header11,
        // header8/header12, header9/header13 and header10/header14 share keys.
        LanguageUtil.getInstance().initViewLang(new LangItem(header1, 2108), new LangItem(header2, 1774), new LangItem(header3, 1416),
                new LangItem(header4, 5140), new LangItem(header5, 5141),
                new LangItem(header6, 5300), new LangItem(header7, 5873), new LangItem(header8, 5907),
                new LangItem(header9, 1900), new LangItem(header10, 5397), new LangItem(header11, 5300),
                new LangItem(header12, 5907), new LangItem(header13, 1900), new LangItem(header14, 5397)
        );
    }


    public void onClickSDateBtn() {

        // The picker opens on the current device date, not on the start date already chosen.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                Calendar cal = Calendar.getInstance();
                // The month is zero-based, as the picker supplies it. The time of day is left as
                // it is, which Refresh ignores because it formats only the date.
                cal.set(year, month, day);
                _dateSDate = cal.getTime();

                DisplaySearchDate();
            }
        };

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), listener, year, month, day);
        dpd.show();
    }

    public void onClickEDateBtn() {

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, day);
                // Nothing here checks that the end date is not before the start date.
                _dateEDate = cal.getTime();

                DisplaySearchDate();
            }
        };

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), listener, year, month, day);
        dpd.show();
    }

    public void onClickSearchBtn() {
        Refresh();
    }

    public void onClickDetailBtn(){
        // Does nothing until a row has been tapped.
        if (_currentSelectedCashierBankInfo == null) {
            return ;
        }

        CashierOutReportPopupFragment dlg = CashierOutReportPopupFragment.getInstance(getActivity());
        // The list starts with the row's USERINPUT value, followed by the non-empty cash unit
        // quantities that addUnitList appends.
        List<String> _unitList = new ArrayList<String>();
        _unitList.add(MapUtils.getString(_currentSelectedCashierBankInfo, "USERINPUT"));
        this.addUnitList(_unitList);
        String hdate = MapUtils.getString(_currentSelectedCashierBankInfo, "HDATE");
        String hno = MapUtils.getString(_currentSelectedCashierBankInfo, "HNO");
        String posCode = MapUtils.getString(_currentSelectedCashierBankInfo, "POS_CODE");
        String cashdrawSection = MapUtils.getString(_currentSelectedCashierBankInfo, "CASHDRAW_SECTION");
        dlg.setCashierOutParamForReport(hdate, hno, _unitList, posCode, cashdrawSection);
        dlg.show(getFragmentManager(), "CASHIER_OUT_REPORT1");


    }


    private void addUnitList(List<String> _unitList) {
        int i = 0;
        // Reads CASHUNIT0_QTY through CASHUNIT19_QTY and skips missing or empty values, so the
        // positions close up. For example, if only units 0 and 5 hold "3" and "1", the list
        // becomes [USERINPUT, "3", "1"].
        while (i < 20) {
            String unitQty = MapUtils.getString(_currentSelectedCashierBankInfo, "CASHUNIT" + i + "_QTY");
            if (StringUtils.isEmpty(unitQty)) {
                //do nothing
            } else {
                _unitList.add(unitQty);
            }
            i++;
        }
    }


    public void Refresh() {

        // An empty string is sent for a date that is null.
        String strSDate = "";
        String strEDate = "";

        try {
            if (_dateSDate != null) {
                strSDate = dateFormat.format(_dateSDate);
            }
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }

        try {
            if (_dateEDate != null) {
                strEDate = dateFormat.format(_dateEDate);
            }
        } catch (Exception ex) {
            LogHelper.exception(ex);
        }

        double sumCashierIn = 0;
        double sumCashierOut = 0;
        double sumTotal = 0;
        double sumDiff = 0;
        List<Map<String, Object>> list = getList(strSDate, strEDate);
        for (Map<String, Object> map : list) {
            String sTmp = MapUtils.getString(map, "DATE");
            // Only 8-character DATE values are parsed. The map is changed in place, so the adapter
            // shows the locale form. Other values are shown as they came.
            if (CommonUtil.stringIsNullOrEmpty(sTmp) || sTmp.length() != 8) {
                //do nothing
            } else {
                try {
                    Date date = dateFormat.parse(sTmp);
                    map.put("DATE", CultureManager.getInstance().dateToLocaleFormatString(date));
                } catch (ParseException ex) {
                    LogHelper.exception(ex);
                }
            }

            // getDoubleValue gives 0 for a key that is missing or cannot be parsed, so such a row
            // adds nothing to the totals.
            sumCashierIn += MapUtils.getDoubleValue(map, "CASHERINAMT");
            sumTotal += MapUtils.getDoubleValue(map, "SAMT");
            sumCashierOut += MapUtils.getDoubleValue(map, "CASHEROUTAMT");
            sumDiff += MapUtils.getDoubleValue(map, "DIFFAMT");
        }

        reportAdapter.setItems(list);
        reportAdapter.notifyDataSetChanged();
        // Each total goes through MonetaryCalculator before it is formatted without a currency
        // symbol.
        sumTxt1.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(sumCashierIn).getValue()));
        sumTxt2.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(sumTotal).getValue()));
        sumTxt3.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(sumCashierOut).getValue()));
        sumTxt4.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(sumDiff).getValue()));
    }

    public void onClickExitBtn() {
        FragmentHelper.getInstance().showDashboardFragment(true);
    }

    private List<Map<String, Object>> getList(String sDate, String eDate) {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("SDATE", sDate);
        reqMap.put("EDATE", eDate);
        // Both bounds are passed as strings under SDATE and EDATE to the mapped query
        // "getCashierOut".
        return aBatis.executeForMapList("getCashierOut", reqMap);
    }

    public class ReportAdapter
            extends BaseAdapter {
        /**
         * The constant TAG.
         */
        static final String TAG = "ReportAdapter";
        /**
         * The M context.
         */
        Context mContext;
        /**
         * The M inflater.
         */
        LayoutInflater mInflater;
        /**
         * The List.
         */
        List<Map<String, Object>> list = null;

        public ReportAdapter(Context context) {
            mContext = context;
            // The context must be an Activity, because getLayoutInflater is called through this
            // cast.
            mInflater = ((Activity) context).getLayoutInflater();
        }

        public void setItems(List<Map<String, Object>> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Before setItems is called the count is 0, so the ListView shows no rows.
            return (list != null) ? list.size() : 0;
        }

        @Override
        public Map<String, Object> getItem(int idx) {
            return (list != null) ? list.get(idx) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SalesCashierOutListView listView;
            // A recycled row view is reused and only its texts are replaced. This holds because
            // every row here is a SalesCashierOutListView.
            if (convertView == null) {
                listView = SalesCashierOutListView_.build(mContext);
            } else {
                listView = (SalesCashierOutListView) convertView;
            }

            Map<String, Object> saleH = getItem(position);

            listView.txt1.setText(MapUtils.getString(saleH, "EMPLOYEENAME"));
            listView.txt2.setText(MapUtils.getString(saleH, "DATE"));
            listView.txt3.setText(MapUtils.getString(saleH, "POSNAME"));
            listView.txt4.setText(MapUtils.getString(saleH, "CASHIERIN"));
            listView.txt5.setText(MapUtils.getString(saleH, "CASHIEROUT"));
            listView.txt6.setText(MapUtils.getString(saleH, "CASHERINAMT"));
            listView.txt7.setText(MapUtils.getString(saleH, "SCOUNT"));
            listView.txt8.setText(MapUtils.getString(saleH, "SAMT"));
            listView.txt9.setText(MapUtils.getString(saleH, "CASHEROUTAMT"));
            // Amount columns show the raw query strings, unlike the totals, which are
            // currency-formatted.
            listView.txt10.setText(MapUtils.getString(saleH, "DIFFAMT"));

            return listView;
        }


    }


}

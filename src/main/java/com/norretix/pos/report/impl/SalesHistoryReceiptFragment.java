/*
 * Shows a receipt-by-receipt sales history for a date range: a row of column headers, a list with
 * one row per receipt, and three summed totals. init sets the header texts, attaches a
 * ReportAdapter to the list, and sets both range bounds from defaultApp.basBL.getHDATE(). It runs
 * a search at once only when isDefaultSearch is set. The two date buttons replace the start or end
 * bound from a picker and redisplay them. The search button calls Refresh, which formats both
 * bounds as yyyyMMdd, loads the rows and the sums through aBatis with the same SDATE/EDATE
 * request, and hands the rows to the adapter, which fills one SalesHistoryReceiptListView per row.
 */
package com.norretix.pos.report.impl;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.payment.PaymentUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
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

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;

@EFragment(R.layout.sales_history_receipt_fragment)
public class SalesHistoryReceiptFragment extends Fragment {
    private static final String TAG = "SalesHistoryReceiptFragment";

    /**
     * Not injected by an annotation here; SalesHistoryReceiptFragment_.init_ assigns it during
     * onCreate, before init reads basBL from it.
     */
    public DefaultApp defaultApp;

    @Bean
    CommonUtil _commonUtil;

    /**
     * Static, so every instance shares it. It parses the business date in init and turns each
     * chosen bound into the string sent as SDATE/EDATE: year, month and day with no separators, so
     * only the day part of a Date reaches the query.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Start and end of the range. Both stay null if the business date fails to parse, and Refresh
     * then sends empty strings for them.
     */
    private Date _dateSDate;
    private Date _dateEDate;
    @Bean
    Abatis aBatis;
    @ViewById
    ListView listView;
    @ViewById
    TextView sDate;
    @ViewById
    TextView eDate;
    @ViewById
    TextView sumTxt1;
    @ViewById
    TextView sumTxt2;
    @ViewById
    TextView sumTxt3;

    @ViewById
    TextView header1;
    @ViewById
    TextView header2;
    @ViewById
    TextView header3;
    @ViewById
    TextView header4;
    @ViewById
    TextView header5;
    @ViewById
    TextView header6;
    @ViewById
    TextView header7;
    @ViewById
    TextView header8;
    @ViewById
    TextView header9;
    @ViewById
    TextView header10;
    @ViewById
    TextView header11;
    @ViewById
    TextView header12;
    @ViewById
    TextView header13;
    @ViewById
    TextView header14;

    /**
     * Created in init. Refresh uses it without a null check, so Refresh must not run before init.
     */
    ReportAdapter reportAdapter;

    /**
     * Filled from the fragment arguments during onCreate, before init runs. When true, the list
     * loads as soon as the view is ready instead of waiting for the search button.
     */
    @FragmentArg
    boolean isDefaultSearch = false;

    @AfterViews
    public void init() {
        initLang();

        reportAdapter = new ReportAdapter(getActivity());
        listView.setAdapter(reportAdapter);

        // Both bounds start on the same business date, so a first search covers that single day.
        String hDate = defaultApp.basBL.getHDATE();
        try {
            // Both fields point to one Date object. The pickers assign a new Date rather than
            // changing that one, so setting one bound never moves the other.
            _dateSDate = _dateEDate = dateFormat.parse(hDate);
        } catch (ParseException e) {
            LogHelper.exception(e);
        }
        // Runs even after a parse failure, because DisplaySearchDate skips null bounds and leaves
        // those labels unchanged.
        DisplaySearchDate();

        if (isDefaultSearch)
            Refresh();
    }

    private void initLang() {
        // Each header is bound to a text number that LanguageUtil resolves in the current
        // language. header6 and header13 share a number, as do header8 and header14, so each pair
        // shows the same caption.
        LanguageUtil.getInstance().initViewLang(
                new LangItem(header1, 1653),
                new LangItem(header2, 5745),
                new LangItem(header3, 1867),
                new LangItem(header4, 5443),
                new LangItem(header5, 5750),
                new LangItem(header6, 1360),
                new LangItem(header7, 1836),
                new LangItem(header8, 1594),
                new LangItem(header9, 1869),
                new LangItem(header10, 1654),
                new LangItem(header11, 1363),
                new LangItem(header12, 1911),
                new LangItem(header13, 1360),
                new LangItem(header14, 1594)
        );
    }

    private void DisplaySearchDate() {
        // Only the labels use the locale date format; the query always uses dateFormat.
        if (_dateSDate != null) //초기화 안되었을 경우 예외처리
            sDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateSDate));
        if (_dateEDate != null) //초기화 안되었을 경우 예외처리
            eDate.setText(CultureManager.getInstance().dateToLocaleFormatString(_dateEDate));
    }

    @Click
    public void onClickSDateBtn() {
        // The picker opens on today's date, not on the current start bound.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        DatePickerDialog.OnDateSetListener sDateListener =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        Calendar cal = Calendar.getInstance();
                        // The picker's month is 0-based like Calendar's, so it passes straight
                        // through. cal keeps the current time of day, which dateFormat drops when
                        // Refresh formats the bound.
                        cal.set(year,month,day);
                        _dateSDate = cal.getTime();
                        // Only the labels are updated here; the list and totals change only when
                        // Refresh runs.
                        DisplaySearchDate();
                    }
                };

        // 기초 달력 dialog
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), sDateListener, year, month, day);
        dialog.show();
    }

    @Click
    public void onClickEDateBtn() {
        // Mirrors onClickSDateBtn, but writes the end bound.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        DatePickerDialog.OnDateSetListener eDateListener =
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(year,month,day);
                        _dateEDate = cal.getTime();
                        DisplaySearchDate();
                    }
                };

        // 기초 달력 dialog
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), eDateListener, year, month, day);
        dialog.show();
    }

    @Click
    public void onClickSearchBtn() {
        Refresh();
    }

    public void Refresh() {
        // An unset bound stays an empty string and is sent to the query as is.
        String strSDate = "";
        String strEDate = "";

        try {
            if (_dateSDate != null)
                strSDate = dateFormat.format(_dateSDate);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
        try {
            if (_dateEDate != null)
                strEDate = dateFormat.format(_dateEDate);
        } catch (Exception e) {
            LogHelper.exception(e);
        }

        // The adapter keeps this list as it is, not a copy. A null result shows as an empty list
        // because getCount returns 0.
        List<Map<String, Object>> list = getList(strSDate, strEDate);
        reportAdapter.setItems(list);
        // Needed because setItems only swaps the reference; without this call the ListView keeps
        // drawing the old rows.
        reportAdapter.notifyDataSetChanged();

        // Queried with the same strings as the rows, so the totals cover exactly the listed range.
        Map<String, Object> map = getSum(strSDate, strEDate);
        // Each total is read as a double under its alias (sumCount, sumTax, sumTotal), passed
        // through MonetaryCalculator, and shown as a currency amount without a symbol.
        sumTxt1.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(MapUtils.getDouble(map,"sumCount")).getValue()));
        sumTxt2.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(MapUtils.getDouble(map,"sumTax")).getValue()));
        sumTxt3.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(new MonetaryCalculator(MapUtils.getDouble(map,"sumTotal")).getValue()));
    }

    @Click
    public void onClickExitBtn() {
        // Leaves this report by asking FragmentHelper to show the dashboard.
        FragmentHelper.getInstance().showDashboardFragment(true);
    }

    /**
     * 기간 세팅을 받아서 영수증별 판매 내역 리스트 받아오기
     */
    private List<Map<String, Object>> getList(String sDate, String eDate) {
        // SDATE and EDATE are the parameter names the getSalesHistoryForReceipt statement
        // receives. Either may be an empty string when its bound is unset.
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("SDATE", sDate);
        reqMap.put("EDATE", eDate);
        return aBatis.executeForMapList("getSalesHistoryForReceipt", reqMap);
    }

    /**
     * 수입금액 총 합계
     */
    private Map<String, Object> getSum(String sDate, String eDate) {
        // Same request shape as getList. The single result map is read by Refresh under sumCount,
        // sumTax and sumTotal.
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("SDATE", sDate);
        reqMap.put("EDATE", eDate);
        return aBatis.executeForMap("getSalesHistorySumForReceipt", reqMap);
    }

    /**
     * An inner class, so each instance belongs to a fragment instance. It holds only the reference
     * given to setItems, which is why Refresh calls notifyDataSetChanged after it.
     */
    public class ReportAdapter extends BaseAdapter {
        static final String TAG = "ReportAdapter";

        Context mContext;
        LayoutInflater mInflater;
        List<Map<String, Object>> list = null;

        public ReportAdapter(Context context) {
            super();
            mContext = context;
            // The cast needs an Activity context; init passes getActivity().
            mInflater = ((Activity) mContext).getLayoutInflater();
        }

        public void setItems(List<Map<String, Object>> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            if (list != null)
                return list.size();
            return 0;
        }

        @Override
        public Map<String, Object> getItem(int idx) {
            if (list != null)
                return list.get(idx);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. Otherwise SalesHistoryReceiptListView_.build makes a
            // new one with its text fields already bound. Fields txt1 through txt11 are all set
            // below, so a reused row keeps nothing from its previous item.
            SalesHistoryReceiptListView listView;
            if (convertView == null) {
                listView = SalesHistoryReceiptListView_.build(mContext);
            } else {
                listView = (SalesHistoryReceiptListView) convertView;
            }
            Map<String, Object> saleH = getItem(position);

            // Underscores are removed from the check number for display, so "12_3" shows as "123".
            // A missing value stays null.
            listView.txt1.setText(StringUtils.replace(MapUtils.getString(saleH,"CHECK_NO"), "_", ""));
            listView.txt2.setText(MapUtils.getString(saleH,"PERSON"));
            // Amounts are shown as the raw strings from the query, without the currency formatting
            // used for the totals.
            listView.txt3.setText(MapUtils.getString(saleH,"AMT"));
            listView.txt4.setText(MapUtils.getString(saleH,"DC_ITEM"));
            listView.txt5.setText(MapUtils.getString(saleH,"DC_AMT"));
            listView.txt6.setText(MapUtils.getString(saleH,"TAX"));
            listView.txt7.setText(MapUtils.getString(saleH,"TIP_AMT"));
            listView.txt8.setText(MapUtils.getString(saleH,"TAMT"));
            listView.txt9.setText(MapUtils.getString(saleH,"SERVER"));
            listView.txt10.setText(MapUtils.getString(saleH,"REG_DATE"));
            String paymentSection = MapUtils.getString(saleH,"PAYMENT_SECTION");
            // A null or empty payment section is shown as is. PY000 maps to a fixed language text,
            // and any other code is looked up as a payment name with the sale's app type (cash "3"
            // is plain cash, "1" a cash receipt).
            if(!CommonUtil.stringIsNullOrEmpty(paymentSection)){
                if(paymentSection.equals("PY000")){
                    paymentSection = LanguageUtil.getInstance().get(7057);
                }else{
                    paymentSection = PaymentUtil.getPaymentName(paymentSection,StringUtils.defaultString(MapUtils.getString(saleH,"APP_TYPE")),"",false);
                }
            }
            listView.txt11.setText(paymentSection);

            return listView;
        }
    }
}

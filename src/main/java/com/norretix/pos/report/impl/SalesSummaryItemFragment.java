/*
 * Shows a per-item sales summary for a chosen date range and can send it to a printer. Once the
 * view fields are bound, init sets up the list adapter and header texts, starts both dates at the
 * business date, and may run refresh at once. refresh queries rows for the range, numbers them,
 * formats the amounts, fills the adapter and the three total fields, and rebuilds printUnitList.
 * onClickPrintBtn later reads those totals and that list through createBindData. The two date
 * pickers only change the range and its labels; the list changes only when refresh runs.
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

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.common.CommonDialog;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.device.DeviceController_;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.database.Abatis;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;

public class SalesSummaryItemFragment extends Fragment {
    private static final String TAG = SalesSummaryItemFragment.class.getSimpleName();

    ListView listView;

    TextView sDate;

    TextView eDate;

    TextView sumTxt1;

    TextView sumTxt2;

    TextView sumTxt3;

    TextView header1;

    TextView header2;

    TextView header3;

    TextView header4;

    TextView header5;

    TextView header6;

    TextView header7;

    /**
     * When true, init runs a search straight away instead of waiting for the search button.
     */
    boolean isDefaultSearch = false;

    public DefaultApp defaultApp;

    Abatis aBatis;

    ReportAdapter reportAdapter;

    /**
     * Eight-digit year-month-day pattern used both to parse the business date and to build the
     * query range strings; one instance is shared by every fragment.
     */
    final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Start of the search range. Like the end date, it stays null if the business date fails to
     * parse and no date has been picked; refresh then sends an empty string for it.
     */
    private Date _dateSDate;

    private Date _dateEDate;

    CommonUtil _commonUtil;

    private DeviceController deviceController;

    /**
     * Print rows built by the last refresh; null until refresh has run once.
     */
    private List<CashUnitRow> printUnitList;

    /**
     * Needs the view fields bound first, since it calls setAdapter and setText on them. Both dates
     * start at the business date, so the first range covers that single day. The device controller
     * is fetched last, after any default search. If that lookup throws, it stays null and printing
     * shows the not-connected dialog instead.
     */
    public void init() {
        reportAdapter = new ReportAdapter(getActivity());
        listView.setAdapter(reportAdapter);
        initLang();
        String hDate = defaultApp.basBL.getHDATE();
        try {
            Date dTmp = dateFormat.parse(hDate);
            this._dateSDate = dTmp;
            this._dateEDate = dTmp;
        } catch (ParseException e) {
            LogHelper.exception(e);
        }
        displaySearchDate();
        if (this.isDefaultSearch) {
            refresh();
        }
        try {
            this.deviceController = DeviceController_.getInstance(getActivity());
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }


    /**
     * Each label is updated on its own, so a null date leaves its label as it was.
     */
    private void displaySearchDate() {
        if (_dateSDate != null) {
            this.sDate.setText(CultureManager.getInstance()
                    .dateToLocaleFormatString(_dateSDate)
            );
        }
        if (_dateEDate != null) {
            this.eDate.setText(CultureManager.getInstance()
                    .dateToLocaleFormatString(_dateEDate)
            );
        }
    }


    /**
     * Pairs each of the seven column headers with a numeric text id that the language utility
     * resolves.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(header1, 1229),
                new LangItem(header2, 1103),
                new LangItem(header3, 1344),
                new LangItem(header4, 1523),
                new LangItem(header5, 1911),
                new LangItem(header6, 6495),
                new LangItem(header7, 6550)
        );
    }

    /**
     * The picker opens on today's date, not on the current start date. Calendar.set takes the
     * picker's zero-based month as it is, and the time of day copied from now is dropped later by
     * the yyyyMMdd format.
     */
    public void onClickSDateBtn() {
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month,
                                  int day) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, day);
                _dateSDate = cal.getTime();
                displaySearchDate();
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(this.getActivity(), dateSetListener, yy, mm, dd);
        dialog.show();
    }

    /**
     * Mirrors onClickSDateBtn but sets the end date; nothing here compares it with the start date.
     */
    public void onClickEDateBtn() {
        final Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month,
                                  int day) {
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, day);
                _dateEDate = cal.getTime();
                displaySearchDate();
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(this.getActivity(), dateSetListener, yy, mm, dd);
        dialog.show();
    }

    public void onClickSearchBtn() {
        refresh();
    }

    /**
     * Does nothing until init has created the adapter. The printed rows and totals come from the
     * last refresh, while the printed range comes from the date labels, which the pickers update
     * at once. Any exception is logged and not rethrown.
     */
    public void onClickPrintBtn() {
        try {
            if (this.reportAdapter == null) {
                return;
            }
            if (deviceController == null) {
                CommonDialog.showMessageOkDialog(getFragmentManager(),
                        "프린트가 연결되어 있지 않습니다.");
                return;
            }
            Map<String, Object> bindDataMap = createBindData();
            deviceController.getPrintManager().addPrintData(
                    getActivity(),
                    "SalesTotalByItemName",
                    bindDataMap
            );
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Keys starting with @ hold single text values and cashunitlist holds the row list; the map is
     * passed to the print manager with the template name used in onClickPrintBtn.
     */
    private Map<String, Object> createBindData() throws Exception {
        Map<String, Object> bindData = new HashMap<>();
        String reportName = "매출집계(품목 분류)";
        bindData.put("@reportname", reportName);
        // Joins a localized prefix with the two label texts, as prefix, colon, start text, dash,
        // end text.
        String searchDate = LanguageUtil.getInstance().get(5030) + " : " + this.sDate.getText().toString() + " - " + this.eDate.getText().toString();
        bindData.put("@searchdate", searchDate);
        String pos = LanguageUtil.getInstance().get(2156) + " : " + Configs.getPosCode();
        bindData.put("@pos", pos);
        bindData.put("cashunitlist", this.printUnitList);
        String sumCount = this.sumTxt2.getText().toString();
        String sumAmount = this.sumTxt3.getText().toString();
        bindData.put("@sumcount", sumCount);
        bindData.put("@sumamount", sumAmount);
        // Time of printing, formatted with medium date and time styles.
        String regDate = LanguageUtil.getInstance().cultureManager.datetimeToLocaleFormatString(new Date(), DateFormat.MEDIUM, DateFormat.MEDIUM).toString();
        bindData.put("@regdate", regDate);
        return bindData;
    }

    /**
     * Each row map is changed in place: SEQ gets its 1-based position and AMT is replaced by its
     * formatted text, so the list shows formatted amounts while QTY stays as returned. MapUtils
     * counts a missing or non-numeric QTY or AMT as zero.
     */
    public void refresh() {
        String strSDate = "", strEDate = "";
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
        // sumReceiptCount ends up equal to the number of rows. For two rows with QTY 2 and 3 and
        // AMT 100 and 50, the totals are 2, 5 and 150.
        double sumReceiptCount = 0;
        double sumQty = 0;
        double sum = 0;
        List<Map<String, Object>> list = getList(strSDate, strEDate);
        this.printUnitList = new ArrayList<>();
        int rowNo = 1;
        for (Map<String, Object> map : list) {
            map.put("SEQ", rowNo);
            double qty = MapUtils.getDoubleValue(map, "QTY");
            sumQty += qty;
            double amount = MapUtils.getDoubleValue(map, "AMT");
            map.put("AMT", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(amount));
            sum += amount;
            // Each row also becomes a print row. With three rows, rows 1 and 2 are appended and
            // row 3 is inserted at index 0, giving the print order 3, 1, 2; a single row is simply
            // the only entry.
            CashUnitRow unit = new CashUnitRow();
            unit.setUnitName(MapUtils.getString(map, "ITEM_NAME"));
            unit.setCount(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(qty));
            unit.setAmount(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(amount));
            // the last row is printed first
            if (rowNo == list.size()) {
                printUnitList.add(0, unit);
            } else {
                printUnitList.add(unit);
            }
            ++sumReceiptCount;
            ++rowNo;
        }

        // The adapter receives the same map objects whose SEQ and AMT were just rewritten, and
        // notifyDataSetChanged redraws the list.
        this.reportAdapter.setItems(list);
        this.reportAdapter.notifyDataSetChanged();
        this.sumTxt1.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumReceiptCount));
        this.sumTxt2.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sumQty));
        this.sumTxt3.setText(LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(sum));
    }

    public void onClickExitBtn() {
        FragmentHelper.getInstance().showDashboardFragment(true);
    }


    /**
     * Passes the range strings under SDATE and EDATE to the named query; a date that is unset
     * arrives as an empty string.
     */
    private List<Map<String, Object>> getList(String sDate, String eDate) {
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("SDATE", sDate);
        reqMap.put("EDATE", eDate);
        return aBatis.executeForMapList("getSalesSummaryItem", reqMap);
    }

    /**
     * Adapts the row maps for the list view. Its constructor casts the context to Activity to get
     * the inflater, so it must be given an Activity.
     */
    public class ReportAdapter extends BaseAdapter {
        static final String TAG = "ReportAdapter";

        List<Map<String, Object>> list = null;

        Context mContext;

        LayoutInflater mInflater;

        public ReportAdapter(Context context) {
            this.mContext = context;
            this.mInflater = ((Activity) context).getLayoutInflater();
        }

        public void setItems(List<Map<String, Object>> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A list that is not yet set counts as empty, so no row views are requested before the
            // first refresh.
            return list != null ? list.size() : 0;
        }

        @Override
        public Map<String, Object> getItem(int idx) {
            return list != null ? list.get(idx) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row view when one is offered, otherwise builds a new one. It then
         * fills four columns from the row map: position, item name, raw quantity and formatted
         * amount.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SalesSummaryItemListView listView;
            if (convertView == null) {
                listView = SalesSummaryItemListView_.build(mContext);
            } else {
                listView = (SalesSummaryItemListView) convertView;
            }
            Map<String, Object> saleH = getItem(position);
            listView.txt1.setText(MapUtils.getString(saleH, "SEQ"));
            listView.txt2.setText(MapUtils.getString(saleH, "ITEM_NAME"));
            listView.txt3.setText(MapUtils.getString(saleH, "QTY"));
            listView.txt4.setText(MapUtils.getString(saleH, "AMT"));
            return listView;
        }

    }
}

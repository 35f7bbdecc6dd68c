/*
 * Shows a cashier-out report dialog: it loads a cashier bank's sales, tax, cash, card and forced
 * partial void totals from named queries, works out settlement figures from them and fills a sub
 * view. It has two modes. If hdate, hno or cashdrawSection is empty, it reports the bank currently
 * open for the configured POS and employee, and OK closes that bank through cashierBL and then
 * offers to print. If all three are set, it reports a bank that is already closed and offers
 * printing only. Callers get the shared instance from getInstance, pass parameters through
 * setCashierOutParam or setCashierOutParamForReport, then call init once the views are injected.
 * init starts bindAllData on a background thread, which runs the bind steps in a fixed order over
 * fields of the shared instance; the print path and the cashier-out call read those same fields.
 */
package com.norretix.pos.report.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.cashier.model.CashSetElement;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.BasD;
import com.norretix.pos.dao.BasDDao;
import com.norretix.pos.dao.CashierBank;
import com.norretix.pos.dao.CashierBankDetailPaymnt;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.models.report.CardUnitRow;
import com.norretix.pos.models.report.CashUnitRow;
import com.norretix.pos.models.report.CashierOutReport;
import com.norretix.pos.models.report.CashierOutReportByCashiersInfo;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.database.Abatis;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

@EFragment
public class CashierOutReportPopupFragment extends CommonDialogFragment {
    /**
     * The one shared dialog. It is volatile so that the double-checked creation in getInstance
     * makes a fully built instance visible to other threads.
     */
    private static volatile CashierOutReportPopupFragment instance;

    private DefaultActivity mDefaultActivity;
    /**
     * Set by the last getInstance call. bindAllData casts it to DefaultActivity to post view
     * updates and passes it to the progress spinner.
     */
    private Context mContext;
    /**
     * Static header data (cashier, POS and tray, sign-in and sign-out times), set by init and read
     * by printCashierOutKR. Because it is static, it outlives the dialog and holds the header of
     * the last report built.
     */
    public static CashierOutReport cashieroutReportData;

    /**
     * Guards init: it is true from the first init until exitBtn or doCashierOutProcess closes the
     * dialog, so any init call in between returns at once.
     */
    private boolean isShown = false;

    @ViewById(R.id.lblPosid)
    TextView posIDnTray;

    @ViewById(R.id.tvTitle)
    TextView tvTitle;

    @ViewById(R.id.lblCashierOut)
    TextView cashierName;

    @ViewById(R.id.tvCashierName)
    TextView cashierNameValue;

    @ViewById(R.id.tvPosId)
    TextView posIDnTrayValue;

    @ViewById(R.id.tvSignInTime)
    TextView signInTimeValue;

    @ViewById(R.id.tvSignOutTime)
    TextView signOutTimeValue;

    @ViewById(R.id.lblSignIn)
    TextView signInTime;

    @ViewById(R.id.lblSignOut)
    TextView signOutTime;

    @ViewById(R.id.print_btn)
    Button print_btn;

    @ViewById(R.id.cashierout_ok_btn)
    Button cashierout_ok_btn;

    @ViewById(R.id.cashierout_scrollview)
    ScrollView cashierout_scrollview;

    /**
     * hdate and hno, together with cashdrawSection, choose the mode. If any of the three is empty,
     * the open cashier bank is reported for cashing out. If all are set, the closed bank whose id
     * is hdate_hno_cashdrawSection is reported.
     */
    String hdate;
    String hno;
    /**
     * Run by doCashierOutProcess after the cashier-out finishes. It must be set through
     * setCallback before OK is pressed, because doCallback calls it directly.
     */
    private DoCallback cashierOutCallback;

    /**
     * Stored by setCashierOutParam and passed unchanged to cashierBL.CashieroutProcess.
     * cashdrawSection is also part of the mode test and the report lookup id.
     */
    private String cashdrawSection;
    /**
     * Counted cash as strings, in the layout bindCashUnit reads. The same list is handed to
     * reportBL when the live header is built.
     */
    private List<String> unitList;
    private String inputType;
    private Double totalUnitamt;
    private String rema;
    private String accountCode;
    private String posCode;

    /**
     * isSettlement is copied into isSettlementProcess only when OK is pressed. isEndOfDay goes to
     * CashieroutProcess directly.
     */
    private boolean isSettlement;
    private boolean isEndOfDay;

    /**
     * One calculator shared by every cash unit computation in bindCashUnit. Each use there starts
     * with setValue, which sets the operand before the multiply, add or subtract.
     */
    MonetaryCalculator monetaryCalc = new MonetaryCalculator();

    /**
     * Completion hook, run after a successful cashier-out once the dialog has been dismissed.
     */
    public interface DoCallback {
        void callback();
    }


    public void setCallback(DoCallback callback) {
        cashierOutCallback = callback;
    }

    /**
     * Throws NullPointerException if setCallback was never called.
     */
    private void doCallback() {
        cashierOutCallback.callback();
    }

    DeviceController mDeviceCtrl;

    /**
     * Asks for a window with no title bar and stops a touch outside the dialog from closing it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return null;
    }

    /**
     * Injected body view that holds the eight groups of report fields filled by initBindAllData
     * and bindAllData.
     */
    @ViewById
    CashierOutReportPopupSubView cashierOutReportPopupSubView;

    /**
     * Puts a formatted zero in every amount field and "0" in every count field, so earlier figures
     * are not on screen while bindAllData loads the real ones.
     */
    public void initBindAllData() {
        cashierOutReportPopupSubView.setWidgetGroup1(
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d)
        );

        cashierOutReportPopupSubView.setWidgetGroup2(
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d)
        );

        // The cash unit rows and card type rows are passed as they are, so here they still hold
        // the previous load's rows, or null before the first load.
        cashierOutReportPopupSubView.setWidgetGroup3(
                cashUnitRowList,
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d)
        );

        cashierOutReportPopupSubView.setWidgetGroup4(
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                cultureManager.currencyFormatWithoutSymbol(0.0d)
        );

        cashierOutReportPopupSubView.setWidgetGroup5(
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d)
        );

        cashierOutReportPopupSubView.setWidgetGroup6(cardTypeDataList);
        cashierOutReportPopupSubView.setWidgetGroup7(
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d),
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d)
        );
        cashierOutReportPopupSubView.setWidgetGroup8(
                String.valueOf(0),
                cultureManager.currencyFormatWithoutSymbol(0.0d)
        );
    }

    /**
     * Runs on a background thread. bindBaseData goes first to fill the query results.
     * bindForcePartialVoid comes next, because the totals, cash, card, tender and estimate steps
     * all read its amounts. bindCashSettlement must run before bindCashUnit and
     * bindEstimateBalance, which read its values, and bindTenderFromSaleInfo must run before
     * bindEstimateBalance. Only the view updates are posted to the UI thread.
     */
    @Background
    public void bindAllData() {
        try {
            // The spinner is turned off on the UI thread after the views are filled, or in the
            // catch below if a bind step throws.
            mDefaultApp.progressSpinner(mContext, true, 600000);
            bindBaseData();
            bindForcePartialVoid();
            bindTotalSales();
            bindCashSettlement();
            bindCardSettlement();
            bindTenderFromSaleInfo();
            bindEstimateBalance();
            bindCashUnit();

            if (cashierOutReportPopupSubView == null) {
                Log.d(TAG, "cashierOutReportPopupSubView is null");
            }

            ((DefaultActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Group 1 holds the sales totals. Its last field is totalAmount, which is net
                    // sales plus forced partial voids.
                    cashierOutReportPopupSubView.setWidgetGroup1(
                            cultureManager.currencyFormatWithoutSymbol(totalSales.totalGrossSales),
                            cultureManager.currencyFormatWithoutSymbol(totalSales.totalVoid),
                            cultureManager.currencyFormatWithoutSymbol(totalSales.totalDiscount),
                            cultureManager.currencyFormatWithoutSymbol(totalSales.totalSalesAmount),
                            cultureManager.currencyFormatWithoutSymbol(totalSales.noTaxSalesAmount),
                            cultureManager.currencyFormatWithoutSymbol(totalSales.taxSalesAmount),
                            cultureManager.currencyFormatWithoutSymbol(totalSales.taxAmount),
                            cultureManager.currencyFormatWithoutSymbol(totalSales.forcePartialVoidAmount),
                            cultureManager.currencyFormatWithoutSymbol(totalSales.totalAmount)
                    );

                    // Group 2 shows tender amounts only. The tender counts are not shown here;
                    // doCashierOutProcess uses them.
                    cashierOutReportPopupSubView.setWidgetGroup2(
                            cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.cash),
                            cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.cashBill),
                            cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.card),
                            cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.simplePay),
                            cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.appCard),
                            cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.point),
                            cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.total)
                    );

                    // Group 3 holds the counted cash rows, the counted total and its difference
                    // from the cash settlement subtotal.
                    cashierOutReportPopupSubView.setWidgetGroup3(
                            cashUnitRowList,
                            cultureManager.currencyFormatWithoutSymbol(cashUnit.totalAmount),
                            cultureManager.currencyFormatWithoutSymbol(cashUnit.balanceDifference)
                    );

                    cashierOutReportPopupSubView.setWidgetGroup4(
                            cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashierIn()),
                            cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashsales()),
                            cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashhouseaccount()),
                            cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashForcePartialVoid()),
                            cultureManager.currencyFormatWithoutSymbol(cashSettlement.getPayin()),
                            cultureManager.currencyFormatWithoutSymbol(cashSettlement.getPayout()),
                            cultureManager.currencyFormatWithoutSymbol(cashSettlement.getVoidcash()),
                            cultureManager.currencyFormatWithoutSymbol(cashSettlement.getSubTotal())
                    );

                    // Card counts are shown as plain numbers via String.valueOf, whereas the print
                    // path formats the same counts as currency.
                    cashierOutReportPopupSubView.setWidgetGroup5(
                            String.valueOf(cardSettlement.approveCardQty),
                            cultureManager.currencyFormatWithoutSymbol(cardSettlement.approveCardAmount),
                            String.valueOf(cardSettlement.cancelCardQty),
                            cultureManager.currencyFormatWithoutSymbol(cardSettlement.cancelCardAmount),
                            String.valueOf(cardSettlement.cardForcePartialVoidQty),
                            cultureManager.currencyFormatWithoutSymbol(cardSettlement.cardForcePartialVoidAmount),
                            String.valueOf(cardSettlement.cardSalesQty),
                            cultureManager.currencyFormatWithoutSymbol(cardSettlement.cardSalesAmount)
                    );

                    cashierOutReportPopupSubView.setWidgetGroup6(cardTypeDataList);

                    // The cash count and amount for forced partial voids add together the cash and
                    // cashbill buckets that bindForcePartialVoid keeps apart.
                    cashierOutReportPopupSubView.setWidgetGroup7(
                            String.valueOf(forcePartialVoid.cashPartialVoidCnt + forcePartialVoid.cashbillPartialVoidCnt),
                            cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount),
                            String.valueOf(forcePartialVoid.cardPartialVoidCnt),
                            cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.cardPartialVoidAmount),
                            String.valueOf(forcePartialVoid.simplePartialVoidCnt),
                            cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.simplePartialVoidAmount),
                            String.valueOf(forcePartialVoid.appCardPartialVoidCnt),
                            cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.appCardPartialVoidAmount),
                            String.valueOf(forcePartialVoid.sumPartialVoidCnt),
                            cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.sumPartialVoidAmount)
                    );
                    // Rows tallied into dgbUPayVoid are PY115 rows with DATA8 equal to 32 and app
                    // type 2. They are shown even at zero, while the printout leaves them out at
                    // zero.
                    cashierOutReportPopupSubView.setWidgetGroup8(
                            String.valueOf(dgbUPayVoid.dgbUPayVoidCnt),
                            cultureManager.currencyFormatWithoutSymbol(dgbUPayVoid.dgbUPayVoidAmount)
                    );

                    mDefaultApp.progressSpinner(mContext, false, 0);
                }
            });
        } catch (Exception e) {
            // An exception from any bind step skips the whole UI update, so the views keep the
            // zeros from initBindAllData. An exception inside the Runnable is raised on the UI
            // thread and is not caught here.
            LogHelper.exception(e);
            mDefaultApp.progressSpinner(mContext, false, 0);

        }
    }

    /**
     * Raw query results keyed by column name, filled by bindBaseData and read by the bind steps.
     * They are fields of the shared instance, so they persist from one load to the next.
     */
    Map<String, Object> salesDataMap;
    List<Map<String, Object>> salesDataByTypeList;
    List<Map<String, Object>> totalSalesDataList;
    List<Map<String, Object>> totalTaxDataList;
    List<Map<String, Object>> cashierInDataList;
    Map<String, Object> cashHouseAccountMap;
    Map<String, Object> cashInOutMap;
    Map<String, Object> cashVoidMap;
    List<Map<String, Object>> cardSalesList;

    /**
     * Finds the cashier bank record and runs the report queries over its open-to-close window. In
     * live mode the bank is the one open for the configured POS and employee, and the window ends
     * now. In report mode the bank is looked up by id, and the window ends at its close date. If
     * no bank is found, no query runs and every result field keeps its earlier value.
     */
    public void bindBaseData() {
        CashierBank cashierBank = null;

        if (
                (StringUtils.isEmpty(hdate) || StringUtils.isEmpty(hno)) || StringUtils.isEmpty(cashdrawSection)
        ) {

            // With no configured POS or employee code there is no open bank to look up, so the
            // method returns before any query.
            if (Configs.getPosCode() == null || Configs.getEmpCode() == null) return;
            if (mDefaultApp == null) {
                Log.d(TAG, "app is null");
            }
            if (mDefaultApp.cashierBL == null) {
                Log.d(TAG, "cashierBL is null");
            }
            cashierBank = mDefaultApp.cashierBL.getCashierIn(Configs.getPosCode(), Configs.getEmpCode());
        } else {
            // Example: hdate "A", hno "7" and cashdrawSection "S1" give the id "A_7_S1".
            String id = hdate + "_" + hno + "_" + cashdrawSection;
            try {
                // A failed lookup is logged and leaves cashierBank null, which skips every query
                // below.
                cashierBank = mDefaultApp.cashierBL.getCashierBankById(id);
            } catch (Exception e) {
                LogHelper.exception(e);
            }
        }

        if (cashierBank != null) {
            Date startDate = cashierBank.getOpenDate();
            Date endDate = null;
            // Same mode test as above. In live mode the bank has no close date yet, so the window
            // runs up to the current time.
            if ((StringUtils.isEmpty(hdate) || StringUtils.isEmpty(hno)) || StringUtils.isEmpty(cashdrawSection)) {
                endDate = new Date();
            } else {
                endDate = cashierBank.getCloseDate();
            }

            // Both bounds go to the queries as text in the yyyyMMddHHmmss pattern.
            String start = DateFormatUtils.format(startDate, "yyyyMMddHHmmss");
            String end = DateFormatUtils.format(endDate, "yyyyMMddHHmmss");

            Log.d(TAG, "DB PARAMS============================================================");
            Log.d(TAG, "STARTDATE:" + start);
            Log.d(TAG, "ENDDATE:" + end);
            Log.d(TAG, "CASHDRAWER_SECTION:" + cashierBank.getCashdrawSection());
            Log.d(TAG, "CASHIER_POS_CODE:" + Configs.getPosCode());
            Log.d(TAG, "============================================================");

            // Every query below takes these four parameters. In report mode HDATE and HNO are
            // added before the cashier-in query and stay in the map for the queries after it.
            Map<String, Object> reqMap = new HashMap<>();
            reqMap.put("STARTDATE", start);
            reqMap.put("ENDDATE", end);
            reqMap.put("CASHDRAWER_SECTION", cashierBank.getCashdrawSection());
            reqMap.put("CASHIER_POS_CODE", Configs.getPosCode());

            if (aBatis == null) {
                Log.d(TAG, "aBatis is null");
            }
            // Each name selects a statement run by Abatis. The results are stored as maps keyed by
            // the column names that the bind steps read.
            salesDataMap = aBatis.executeForMap("getSalesData", reqMap);
            salesDataByTypeList = aBatis.executeForMapList("getSalesDataByType", reqMap);
            totalSalesDataList = aBatis.executeForMapList("getTotalSalesData", reqMap);
            totalTaxDataList = aBatis.executeForMapList("getTotalTaxData", reqMap);
            // In live mode the cashier-in rows are selected by the window alone. Report mode uses
            // a separate statement that also gets the bank's own HDATE and HNO.
            if ((StringUtils.isEmpty(hdate) || StringUtils.isEmpty(hno)) || StringUtils.isEmpty(cashdrawSection)) {
                cashierInDataList = aBatis.executeForMapList("getCashierInData", reqMap);
            } else {
                reqMap.put("HDATE", cashierBank.getHdate());
                reqMap.put("HNO", cashierBank.getHno());
                cashierInDataList = aBatis.executeForMapList("getCashierInDataForReport", reqMap);
            }
            cashHouseAccountMap = aBatis.executeForMap("getHouseAccountData", reqMap);
            cashInOutMap = aBatis.executeForMap("getCashInOutData", reqMap);
            cashVoidMap = aBatis.executeForMap("getCashVoidData", reqMap);
            cardSalesList = aBatis.executeForMapList("getCardCalcData", reqMap);
            cardTypeDataList = aBatis.executeForMapList("getCardTypeData", reqMap);
            forcePartialVoidList = aBatis.executeForMapList("getForcePartialVoid", reqMap);
        }
    }

    /**
     * One row per card company (CARD_COMPANY_NAME, QTY, PAYAMT). The rows are shown as group 6 and
     * totalled by printCashierOutKR.
     */
    List<Map<String, Object>> cardTypeDataList;

    /**
     * Sales totals that bindTotalSales derives from the total sales and tax rows plus the forced
     * partial void sum. Every field starts at 0.0.
     */
    public class TotalSales {
        public double totalGrossSales = 0.0;
        public double totalOrderSales = 0.0; // SPRICE
        public double totalRefund = 0.0;
        public double totalVoid = 0.0;
        public double totalSalesAmount = 0.0;
        public double totalDiscount = 0.0;
        public double noTaxSalesAmount = 0.0;
        public double taxSalesAmount = 0.0;
        public double taxAmount = 0.0;
        public double forcePartialVoidAmount = 0.0;
        public double totalAmount = 0.0;
    }

    TotalSales totalSales;

    /**
     * Reads SPRICE from five rows by position: 0 is order sales, 1 refund, 2 net sales, 3 discount
     * and 4 void. The list must hold at least five rows or get throws IndexOutOfBoundsException.
     * Each value must be a String or null; null or unparsable text becomes 0.0. Needs
     * bindForcePartialVoid first.
     */
    public void bindTotalSales() {
        totalSales = new TotalSales();

        totalSales.totalOrderSales = NumberUtils.toDouble((String) totalSalesDataList.get(0).get("SPRICE"), 0.0);
        totalSales.totalRefund = NumberUtils.toDouble((String) totalSalesDataList.get(1).get("SPRICE"), 0.0);
        totalSales.totalSalesAmount = NumberUtils.toDouble((String) totalSalesDataList.get(2).get("SPRICE"), 0.0);
        totalSales.totalDiscount = NumberUtils.toDouble((String) totalSalesDataList.get(3).get("SPRICE"), 0.0);
        totalSales.totalVoid = NumberUtils.toDouble((String) totalSalesDataList.get(4).get("SPRICE"), 0.0);
        totalSales.forcePartialVoidAmount = forcePartialVoid.sumPartialVoidAmount;

        // Example: order sales 120000 and totalVoid 5000 give gross sales 120000 + (-5000) =
        // 115000.
        totalSales.totalGrossSales = totalSales.totalOrderSales + (-1 * totalSales.totalVoid);

        // Tax rows are optional. Row 0 gives the untaxed amount, and row 1 gives the taxed amount
        // and its tax. A missing row leaves its fields at 0.0.
        if (totalTaxDataList.size() > 0) {
            totalSales.noTaxSalesAmount = NumberUtils.toDouble((String) totalTaxDataList.get(0).get("AMT"), 0.0);
        }

        if (totalTaxDataList.size() > 1) {
            totalSales.taxSalesAmount = NumberUtils.toDouble((String) totalTaxDataList.get(1).get("AMT"), 0.0);
            totalSales.taxAmount = NumberUtils.toDouble((String) totalTaxDataList.get(1).get("TAX"), 0.0);
        }

        // Example: net sales 100000 plus forced partial voids 3000 give totalAmount 103000.
        totalSales.totalAmount = totalSales.totalSalesAmount + totalSales.forcePartialVoidAmount;
    }

    /**
     * Cash drawer figures. The subtotal that bindCashUnit and the views read comes from
     * CashSetElement itself.
     */
    CashSetElement cashSettlement;

    /**
     * Needs bindForcePartialVoid first. Opening cash is taken only when there is exactly one
     * cashier-in row; with none or with several, setCashierIn is not called.
     */
    public void bindCashSettlement() {
        cashSettlement = new CashSetElement();
        if (cashierInDataList.size() == 1) {
            cashSettlement.setCashierIn(
                    NumberUtils.toDouble(
                            (String) cashierInDataList.get(0).get("OPEN_CASH_TAMT"), 0.0
                    )
            );
        }

        // Cash sales add up the AMT of PY100 rows with app type 1, 2 or 3. Other rows add nothing,
        // and an unparsable amount adds 0.
        double cashSales = 0.0;
        for (Map<String, Object> map : salesDataByTypeList) {
            String paymentSection = MapUtils.getString(map, "PAYMENT_SECTION", "");
            String appType = MapUtils.getString(map, "APP_TYPE", "");
            String amt = MapUtils.getString(map, "AMT", "0");
            if ("PY100".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType) || "3".equals(appType)))
                cashSales += NumberUtils.toDouble(amt);
        }

        // MapUtils.getString returns the default for a null map or a missing key, so an absent
        // query result gives 0 for house account, pay-in, pay-out and void cash.
        cashSettlement.setCashhouseaccount(NumberUtils.toDouble(MapUtils.getString(cashHouseAccountMap, "PAYAMT", "0"), 0));
        cashSettlement.setPayin(NumberUtils.toDouble(MapUtils.getString(cashInOutMap, "CASHIN", "0"), 0));
        cashSettlement.setPayout(NumberUtils.toDouble(MapUtils.getString(cashInOutMap, "CASHOUT", "0"), 0));
        cashSettlement.setVoidcash(NumberUtils.toDouble(MapUtils.getString(cashVoidMap, "AMT", "0"), 0));

        // The void is added as an absolute value. Example: PY100 rows of 50000 and 20000 with void
        // cash -4000 give cash sales 74000.
        cashSettlement.setCashsales(cashSales + Math.abs(cashSettlement.getVoidcash()));
        cashSettlement.setCashForcePartialVoid(forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount);
    }

    /**
     * Card approvals, cancellations and forced partial voids, together with the net card sales
     * worked out from them.
     */
    public class CardSettlement {
        public int approveCardQty = 0;
        public double approveCardAmount = 0.0;
        public int cancelCardQty = 0;
        public double cancelCardAmount = 0.0;
        public int cardForcePartialVoidQty = 0;
        public double cardForcePartialVoidAmount = 0.0;
        public int cardSalesQty = 0;
        public double cardSalesAmount = 0.0;
    }

    CardSettlement cardSettlement;

    /**
     * Row 0 of cardSalesList holds approvals and row 1 holds cancellations; a missing row leaves
     * zeros. Needs bindForcePartialVoid first for the card forced partial void figures.
     */
    public void bindCardSettlement() {
        cardSettlement = new CardSettlement();
        int cardSalesListSize = cardSalesList.size();
        if (cardSalesListSize > 0) {
            cardSettlement.approveCardQty = NumberUtils.toInt(MapUtils.getString(cardSalesList.get(0), "QTY", "0"), 0);
            cardSettlement.approveCardAmount = NumberUtils.toDouble(MapUtils.getString(cardSalesList.get(0), "PAYAMT", "0"), 0);
        }

        if (cardSalesListSize > 1) {
            cardSettlement.cancelCardQty = NumberUtils.toInt(MapUtils.getString(cardSalesList.get(1), "QTY", "0"), 0);
            cardSettlement.cancelCardAmount = NumberUtils.toDouble(MapUtils.getString(cardSalesList.get(1), "PAYAMT", "0"), 0);
        }

        cardSettlement.cardForcePartialVoidQty = forcePartialVoid.cardPartialVoidCnt;
        cardSettlement.cardForcePartialVoidAmount = forcePartialVoid.cardPartialVoidAmount;

        // Quantities are subtracted but amounts are added, so amounts combine by their stored
        // sign. Example: quantities 10, 2 and 1 give 7, and amounts 100000, -20000 and -5000 give
        // 75000.
        cardSettlement.cardSalesQty = cardSettlement.approveCardQty - cardSettlement.cancelCardQty - cardSettlement.cardForcePartialVoidQty;
        cardSettlement.cardSalesAmount = cardSettlement.approveCardAmount + cardSettlement.cancelCardAmount + cardSettlement.cardForcePartialVoidAmount;
    }

    /**
     * Amounts and net counts per tender, taken from the sales rows. Each count goes up for one
     * kind of row and down for another.
     */
    public class TenderFromSaleInfo {
        public double cash = 0.0;
        public int cashCnt = 0;
        public double cashBill = 0.0;
        public int cashBillCnt = 0;
        public double card = 0.0;
        public int cardCnt = 0;
        public double simplePay = 0.0;
        public int simplePayCnt = 0;
        public double appCard = 0.0;
        public int appCardCnt = 0;
        public double point = 0.0;
        public int PointCnt = 0;
        public double total = 0.0;

        /**
         * Cash in both forms. After bindTenderFromSaleInfo this includes the forced partial void
         * amounts it adds to each.
         */
        public double getTotalCashAmount() {
            return cash + cashBill;
        }

        /**
         * Lists the amounts and the total only, not the counts; it is used for the debug log.
         */
        @Override
        public String toString() {
            return "TenderFromSaleInfo [cash=" + cash + ", cashBill=" + cashBill +
                    ", card=" + card + ", simplePay=" + simplePay +
                    ", appCard=" + appCard + ", point=" + point +
                    ",total=" + total +
                    "]";
        }
    }

    TenderFromSaleInfo tenderFromSaleInfo;
    /**
     * Counted and summed from PY115 rows only. printCashierOutKR prints it only when the count is
     * above zero.
     */
    DGBUPayVoid dgbUPayVoid;

    public class DGBUPayVoid {
        public double dgbUPayVoidAmount;
        public int dgbUPayVoidCnt;
    }

    /**
     * Sends each getSalesDataByType row to one tender by PAYMENT_SECTION and APP_TYPE. A row that
     * matches no branch, such as PY100 with app type 4, is ignored. Replacing both records at the
     * start means each load starts from zero. Needs bindForcePartialVoid first.
     */
    public void bindTenderFromSaleInfo() {

        tenderFromSaleInfo = new TenderFromSaleInfo();
        dgbUPayVoid = new DGBUPayVoid();
        for (Map<String, Object> map : salesDataByTypeList) {
            for( String keyName : map.keySet() ){
                Log.d(TAG, "keyName=>"+keyName);
            }
            String paymentSection = MapUtils.getString(map, "PAYMENT_SECTION", "");
            String appType = MapUtils.getString(map, "APP_TYPE", "");
            double amt = NumberUtils.toDouble(MapUtils.getString(map, "AMT", "0"), 0);

            Log.d(TAG,"paymentSection=>"+paymentSection);
            Log.d(TAG,"appType=>"+appType);
            Log.d(TAG,"amt=>"+amt);

            // PY100 rows of app type 3 count +1 for a positive amount and -1 otherwise. Example:
            // rows of 30000, 10000 and -5000 give cash 35000 and a count of 1.
            if ("PY100".equals(paymentSection) && "3".equals(appType)) {
                tenderFromSaleInfo.cash += amt;
                tenderFromSaleInfo.cashCnt = tenderFromSaleInfo.cashCnt = amt > 0 ? tenderFromSaleInfo.cashCnt + 1 : tenderFromSaleInfo.cashCnt - 1;
            } else if ("PY100".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))) {
                // App type 1 counts up and app type 2 counts down. Simple pay and app card below
                // follow the same rule.
                tenderFromSaleInfo.cashBill += amt;
                tenderFromSaleInfo.cashBillCnt = tenderFromSaleInfo.cashBillCnt = "1".equals(appType) ? tenderFromSaleInfo.cashBillCnt + 1 : tenderFromSaleInfo.cashBillCnt - 1;
            } else if ("PY101".equals(paymentSection)) {
                tenderFromSaleInfo.card += amt;
                // Card rows are taken for any app type, and every app type other than 1 lowers the
                // count.
                tenderFromSaleInfo.cardCnt = tenderFromSaleInfo.cardCnt = "1".equals(appType) ? tenderFromSaleInfo.cardCnt + 1 : tenderFromSaleInfo.cardCnt - 1;
            } else if("PY115".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))) {
                tenderFromSaleInfo.simplePay += amt;
                tenderFromSaleInfo.simplePayCnt = tenderFromSaleInfo.simplePayCnt = "1".equals(appType) ? tenderFromSaleInfo.simplePayCnt + 1 : tenderFromSaleInfo.simplePayCnt - 1;
                // DATA8 is converted to an int. A value of 32 together with app type 2 also
                // tallies the row in dgbUPayVoid, in addition to simplePay.
                if( NumberConvertUtil.convertStringToInt(MapUtils.getString(map, "DATA8", "0")) == 32 && "2".equals(appType)){
                    dgbUPayVoid.dgbUPayVoidCnt++;
                    dgbUPayVoid.dgbUPayVoidAmount += amt;
                }
            } else if("PY114".equals(paymentSection) && ("1".equals(appType) || "2".equals(appType))) {
                tenderFromSaleInfo.appCard += amt;
                tenderFromSaleInfo.appCardCnt = tenderFromSaleInfo.appCardCnt = "1".equals(appType) ? tenderFromSaleInfo.appCardCnt + 1 : tenderFromSaleInfo.appCardCnt - 1;
            } else if("PY105".equals(paymentSection) && ("3".equals(appType) || "4".equals(appType))) {
                // Points use app type 3 to count up and 4 to count down, instead of 1 and 2.
                tenderFromSaleInfo.point += amt;
                tenderFromSaleInfo.PointCnt = tenderFromSaleInfo.PointCnt = "3".equals(appType) ? tenderFromSaleInfo.PointCnt + 1 : tenderFromSaleInfo.PointCnt - 1;
            }

            // Recomputed after every row, so after the loop it is the sum of the six amounts. With
            // no rows it stays 0.0.
            tenderFromSaleInfo.total = tenderFromSaleInfo.cash + tenderFromSaleInfo.cashBill + tenderFromSaleInfo.card + tenderFromSaleInfo.simplePay  + tenderFromSaleInfo.appCard +  tenderFromSaleInfo.point;
        }

        // Forced partial void cash amounts are folded into cash and cashBill after the loop. The
        // total gets both as well, so it matches the adjusted amounts.
        tenderFromSaleInfo.cash += forcePartialVoid.cashPartialVoidAmount;
        tenderFromSaleInfo.cashBill += forcePartialVoid.cashbillPartialVoidAmount;
        tenderFromSaleInfo.total = tenderFromSaleInfo.total + forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount;

        Log.d(TAG, "tenderFromSaleInfo=>"+tenderFromSaleInfo.toString());
    }

    public class CashUnit {
        public int cnt50000 = 0,
                cnt10000 = 0,
                cnt5000 = 0,
                cnt1000 = 0,
                cnt500 = 0,
                cnt100 = 0,
                cnt50 = 0,
                cnt10 = 0;
        public double
                amount50000 = 0.0,
                amount10000 = 0.0,
                amount5000 = 0.0,
                amount1000 = 0.0,
                amount500 = 0.0,
                amount100 = 0.0,
                amount50 = 0.0,
                amount10 = 0.0,

        amountUserInput = 0.0;
        /**
         * The sum of the counted units, or the typed cash amount when that is above zero.
         */
        public double totalAmount = 0.0;
        /**
         * The counted total minus the cash settlement subtotal; it is positive when the count
         * exceeds the subtotal.
         */
        public double balanceDifference = 0.0;
    }

    CashUnit cashUnit;
    List<CashUnitRow> cashUnitRowList;

    /**
     * Needs bindCashSettlement first for the subtotal. Loads the cash units with bas code CU, a
     * set Data1 and a Hide that is null or not true, in BasSno order. Entry i of unitList is
     * paired with unit i - 1.
     */
    public void bindCashUnit() {
        cashUnit = new CashUnit();

        // In the greenDAO query builder, the where conditions and the whereOr group are joined by
        // AND, so a unit must meet all of them.
        List<BasD> cashUnitList = mDefaultApp.getDaoSession().getBasDDao().queryBuilder()
                .where(BasDDao.Properties.BasCode.eq("CU"), BasDDao.Properties.Data1.isNotNull())
                .whereOr(BasDDao.Properties.Hide.isNull(), BasDDao.Properties.Hide.notEq(true))
                .orderAsc(BasDDao.Properties.BasSno).list();

        int cashUnitListSize = cashUnitList.size();
        cashUnitRowList = new ArrayList<>();

        Double userInputAmount = 0.0,
                totalValue = 0.0;

        // entry 0 is the cash amount typed in directly, the rest are counts per cash unit
        for (int i = 0; i < unitList.size(); i++) {

            // An empty entry makes no row and adds nothing, but the index pairing with the units
            // still holds for the entries after it.
            if (!StringUtils.isEmpty(unitList.get(i))) {

                CashUnitRow cashUnitRow = new CashUnitRow();

                if (i == 0) {
                    // A fixed label with an empty count column marks the typed amount.
                    cashUnitRow.setUnitName("현금");
                    cashUnitRow.setCount("");
                    cashUnitRow.setAmount(cultureManager.currencyFormatWithoutSymbol(NumberUtils.toDouble(unitList.get(i))));
                    userInputAmount = Double.parseDouble(unitList.get(i));
                } else {
                    // Data1 is the unit's value. unitList must not have more entries than there
                    // are units plus one, or get(i - 1) throws IndexOutOfBoundsException.
                    Double unitPrice = Double.parseDouble(cashUnitList.get(i - 1).getData1());
                    Double count = Double.parseDouble(unitList.get(i));

                    cashUnitRow.setUnitName(cashUnitList.get(i - 1).getName());
                    cashUnitRow.setCount(String.valueOf(count.intValue()));

                    // Example: a unit of 10000 with a count of 3 gives 30000, which is then added
                    // to the running total.
                    monetaryCalc.setValue(count);
                    Double amount = monetaryCalc.multiply( unitPrice ).getValue();

                    cashUnitRow.setAmount(cultureManager.currencyFormatWithoutSymbol((amount)));
                    monetaryCalc.setValue( totalValue );
                    totalValue = monetaryCalc.add(amount).getValue();
                }

                cashUnitRowList.add(cashUnitRow);
            }
        }

        // The typed amount replaces the counted units instead of adding to them. Example: entries
        // "20000" and "2" for a 50000 unit give 20000, not 120000.
        if (userInputAmount > 0.0) {
            totalValue = userInputAmount;
        }

        cashUnit.totalAmount = totalValue;
        monetaryCalc.setValue( cashUnit.totalAmount);
        // Example: a total of 130000 against a subtotal of 125000 gives a difference of 5000.
        cashUnit.balanceDifference = monetaryCalc.subtract( cashSettlement.getSubTotal() ).getValue();

        Log.d(TAG, "unitList=>"+ unitList.toString());
        Log.d(TAG, "cashUnitRowList=>"+ cashUnitRowList.toString());
    }

    /**
     * Expected cash in the drawer, as worked out by bindEstimateBalance.
     */
    public class EstimateBalanceDetailData {
        public double Cash = 0.0;

        public double getEstimatedAmount() {
            return Cash;
        }
    }

    EstimateBalanceDetailData estimatedBalanceDetailData;

    /**
     * Needs bindTenderFromSaleInfo, bindCashSettlement and bindForcePartialVoid first. Void cash
     * is subtracted, and pay-in, opening cash and both cash forced partial void amounts are added.
     * Example: cash 40000, void cash -3000, pay-in 10000 and opening cash 50000, with no forced
     * voids, give 103000.
     */
    public void bindEstimateBalance() {
        estimatedBalanceDetailData = new EstimateBalanceDetailData();
        estimatedBalanceDetailData.Cash = Double.valueOf(
                tenderFromSaleInfo.getTotalCashAmount() +
                        (-1 * cashSettlement.getVoidcash()) +
                        cashSettlement.getPayin() +
                        cashSettlement.getCashierIn() +
                        forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount
        );
    }

    /**
     * Forced partial void counts and amounts per tender, plus sums over every row. Java starts
     * every field at zero.
     */
    public class ForcePartialVoid {
        public double
                cashPartialVoidAmount,
                cashbillPartialVoidAmount,
                cardPartialVoidAmount,
                simplePartialVoidAmount,
                appCardPartialVoidAmount,
                sumPartialVoidAmount;

        public int cashPartialVoidCnt,
                cashbillPartialVoidCnt,
                cardPartialVoidCnt,
                simplePartialVoidCnt,
                appCardPartialVoidCnt,
                sumPartialVoidCnt;
    }

    ForcePartialVoid forcePartialVoid;
    List<Map<String, Object>> forcePartialVoidList;

    /**
     * Must run first among the calculations, because the totals, cash, card, tender and estimate
     * steps read its fields.
     */
    public void bindForcePartialVoid() {
        forcePartialVoid = new ForcePartialVoid();

        for (Map<String, Object> map : forcePartialVoidList) {
            for( String keyName : map.keySet() ){
                Log.d(TAG, "keyName=>"+keyName);
            }

            String paymentSection = MapUtils.getString(map, "PAYMENT_SECTION", "");
            // MapUtils.getIntValue gives 0 when CNT is absent or cannot be read as a number.
            int cnt = MapUtils.getIntValue(map, "CNT", 0);
            double amt = NumberUtils.toDouble(MapUtils.getString(map, "PAYAMT", "0"), 0);
            String appType = MapUtils.getString(map, "APP_TYPE", "");

            Log.d(TAG,"paymentSection=>"+paymentSection);
            Log.d(TAG,"cnt=>"+cnt);
            Log.d(TAG,"amt=>"+amt);

            // PY100 rows are split by app type. Types 1 and 2 go to cashbill; any other value,
            // including empty, goes to cash.
            if ("PY100".equals(paymentSection)) {
                if (appType.equals("1") || appType.equals("2")) {
                    forcePartialVoid.cashbillPartialVoidAmount += amt;
                    forcePartialVoid.cashbillPartialVoidCnt += cnt;
                } else {
                    forcePartialVoid.cashPartialVoidAmount += amt;
                    forcePartialVoid.cashPartialVoidCnt += cnt;
                }
            } else if ("PY101".equals(paymentSection)) {
                forcePartialVoid.cardPartialVoidAmount += amt;
                forcePartialVoid.cardPartialVoidCnt += cnt;
            } else if ("PY115".equals(paymentSection)) {
                forcePartialVoid.simplePartialVoidAmount += amt;
                forcePartialVoid.simplePartialVoidCnt += cnt;
            } else if ("PY114".equals(paymentSection)) {
                forcePartialVoid.appCardPartialVoidAmount += amt;
                forcePartialVoid.appCardPartialVoidCnt += cnt;
            }

            // The sums take every row, including sections that no branch matches, so they can
            // exceed the four buckets added together.
            forcePartialVoid.sumPartialVoidAmount += amt;
            forcePartialVoid.sumPartialVoidCnt += cnt;
        }
    }

    /**
     * Closes the cashier bank, then offers to print. If doCashierOutProcess throws, the print
     * prompt is not shown and the error is only logged.
     */
    @Click
    public void onOkBtn() {
        // The OK path stores the settlement variant when the caller set the settlement flag.
        isSettlementProcess = isSettlement;
        try {
            doCashierOutProcess();
            showCashierOutKRPopup();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * The print button is visible only in report mode, and it prints at once with no prompt.
     */
    @Click
    public void onPrintBtn() {
        try {
            printCashierOutKR();
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /**
     * Settlement flag passed to CashieroutProcess. It is copied from isSettlement when OK is
     * pressed.
     */
    private boolean isSettlementProcess;
    private boolean isPrint, isPrintEod;

    /**
     * Builds one payment row per tender, in the order PY100, PY101, PY115, PY114 and PY105, and
     * hands them with the stored parameters to cashierBL.CashieroutProcess. tenderFromSaleInfo is
     * null from init until bindTenderFromSaleInfo runs, so pressing OK before then passes an empty
     * list.
     */
    private void doCashierOutProcess() throws Exception {

        List<CashierBankDetailPaymnt> bankDetailPaymentList = new ArrayList<>();

        if (tenderFromSaleInfo != null) {
            CashierBankDetailPaymnt item = new CashierBankDetailPaymnt();
            item.setPaymentSection("PY100");
            // PY100 combines the cash and cashbill counts and amounts, with the forced partial
            // void amounts included.
            item.setPaymentCnt(tenderFromSaleInfo.cashCnt + tenderFromSaleInfo.cashBillCnt);
            item.setPaymentTamt(tenderFromSaleInfo.cash + tenderFromSaleInfo.cashBill);
            bankDetailPaymentList.add(item);

            item = new CashierBankDetailPaymnt();
            item.setPaymentSection("PY101");
            item.setPaymentCnt(tenderFromSaleInfo.cardCnt);
            item.setPaymentTamt(tenderFromSaleInfo.card);
            bankDetailPaymentList.add(item);

            item = new CashierBankDetailPaymnt();
            item.setPaymentSection("PY115");
            item.setPaymentCnt(tenderFromSaleInfo.simplePayCnt);
            item.setPaymentTamt(tenderFromSaleInfo.simplePay);
            bankDetailPaymentList.add(item);

            item = new CashierBankDetailPaymnt();
            item.setPaymentSection("PY114");
            item.setPaymentCnt(tenderFromSaleInfo.appCardCnt);
            item.setPaymentTamt(tenderFromSaleInfo.appCard);
            bankDetailPaymentList.add(item);

            item = new CashierBankDetailPaymnt();
            item.setPaymentSection("PY105");
            item.setPaymentCnt(tenderFromSaleInfo.PointCnt);
            item.setPaymentTamt(tenderFromSaleInfo.point);
            bankDetailPaymentList.add(item);
        }

        // If this throws, the dialog stays open and the callback does not run.
        mDefaultApp.cashierBL.CashieroutProcess(cashdrawSection, unitList, inputType, totalUnitamt, rema, accountCode, posCode, isSettlementProcess, isEndOfDay, bankDetailPaymentList);

        // Clearing isShown lets the next init build a fresh report. The callback runs only after
        // the dialog is dismissed.
        isShown = false;
        dismiss();

        doCallback();
    }

    /**
     * Asks whether to print. OK dismisses the prompt and prints; cancel only dismisses it. All
     * texts come from LanguageUtil ids.
     */
    private void showCashierOutKRPopup() {
        MessageDlgFragment msgDlg = MessageDlgFragment_.builder().build();
        msgDlg.setTitleName(LanguageUtil.getInstance().get(5465));
        TextView textview = makeContentsView();
        textview.setText(LanguageUtil.getInstance().get(5746));
        msgDlg.setContnetsView(textview);
        msgDlg.setCancelBtnVisibility(View.VISIBLE);
        msgDlg.setOkBtnTxt(LanguageUtil.getInstance().get(5108));
        msgDlg.setCancelBtnTxt(LanguageUtil.getInstance().get(5109));
        msgDlg.show(getFragmentManager(), "MSG_DLG_TAG");
        msgDlg.setCallbackOk(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                msgDlg.dismiss();
                printCashierOutKR();
            }
        });

        msgDlg.setCallbackCancel(new ICallback<Void>() {
            @Override
            public void call(Void result) throws Exception {
                msgDlg.dismiss();
            }
        });
    }

    /**
     * Centred black text that fills the prompt's content area, built on the application context.
     */
    private TextView makeContentsView() {
        TextView textView = new TextView(mDefaultApp.getApplicationContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setText(LanguageUtil.getInstance().get(5746));
        return textView;
    }


    /**
     * Builds the map for the CashierOut print template: keys starting with '@' hold formatted
     * values, and the other keys hold row lists. It reads the results of the last bindAllData and
     * the static cashieroutReportData, so it must run after both are set.
     */
    private void printCashierOutKR() {
        Map<String, Object> bindData = new HashMap<String, Object>();
        List<CashierOutReportByCashiersInfo> cashierinfolist = new ArrayList<CashierOutReportByCashiersInfo>();
        CashierOutReportByCashiersInfo cashierOutReportByCashiersInfo = new CashierOutReportByCashiersInfo();
        cashierOutReportByCashiersInfo.setPosIDnTray(cashieroutReportData.getPosIDnTray());
        cashierOutReportByCashiersInfo.setCashierName(cashieroutReportData.getCashierName());
        cashierOutReportByCashiersInfo.setSignInTime(cashieroutReportData.getSignInTime());
        cashierOutReportByCashiersInfo.setSignOutTime(cashieroutReportData.getSignOutTime());
        cashierinfolist.add(cashierOutReportByCashiersInfo);
        bindData.put("cashierinfolist", cashierinfolist);

        bindData.put("@itemsalesamount", cultureManager.currencyFormatWithoutSymbol(totalSales.totalGrossSales));
        bindData.put("@refundamount", cultureManager.currencyFormatWithoutSymbol(totalSales.totalVoid));
        bindData.put("@discount", cultureManager.currencyFormatWithoutSymbol(totalSales.totalDiscount));
        bindData.put("@salesamount", cultureManager.currencyFormatWithoutSymbol(totalSales.totalSalesAmount));
        bindData.put("@notaxsales", cultureManager.currencyFormatWithoutSymbol(totalSales.noTaxSalesAmount));
        bindData.put("@taxsales", cultureManager.currencyFormatWithoutSymbol(totalSales.taxSalesAmount));
        bindData.put("@taxamount", cultureManager.currencyFormatWithoutSymbol(totalSales.taxAmount));
        bindData.put("@saleacrefund", cultureManager.currencyFormatWithoutSymbol(totalSales.forcePartialVoidAmount));
        // @totalsales takes the order sales total, not the totalAmount shown on screen.
        bindData.put("@totalsales", cultureManager.currencyFormatWithoutSymbol(totalSales.totalOrderSales));

        bindData.put("@manual_cash_amount", cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.cash));
        bindData.put("@cashbill_amount", cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.cashBill));
        bindData.put("@card_amount", cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.card));
        bindData.put("@simplepay_amount", cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.simplePay));
        bindData.put("@appcard_amount", cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.appCard));
        bindData.put("@point_amount", cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.point));
        bindData.put("@totalpayment", cultureManager.currencyFormatWithoutSymbol(tenderFromSaleInfo.total));

        // This unit list comes from basBL, apart from the query bindCashUnit ran, and is sent
        // together with the rows that bindCashUnit built.
        List<BasD> cashUnitList = mDefaultApp.basBL.getCashUnitList();
        bindData.put("cashUnitList", cashUnitList);
        bindData.put("cashierinunitrowlist", cashUnitRowList);

        bindData.put("userInput", cultureManager.currencyFormatWithoutSymbol(cashUnit.amountUserInput));
        bindData.put("@actualamount", cultureManager.currencyFormatWithoutSymbol(cashUnit.totalAmount));
        bindData.put("@balancedifference", cultureManager.currencyFormatWithoutSymbol(cashUnit.balanceDifference));

        bindData.put("@beginningbalance", cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashierIn()));
        bindData.put("@cashsalesamount", cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashsales()));
        bindData.put("@refundcash", cultureManager.currencyFormatWithoutSymbol(cashSettlement.getVoidcash()));
        bindData.put("@saleacrefundcash", cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashForcePartialVoid()));
        bindData.put("@housecash", cultureManager.currencyFormatWithoutSymbol(cashSettlement.getCashhouseaccount()));
        bindData.put("@cashin", cultureManager.currencyFormatWithoutSymbol(cashSettlement.getPayin()));
        bindData.put("@cashout", cultureManager.currencyFormatWithoutSymbol(cashSettlement.getPayout()));
        bindData.put("@totalcash", cultureManager.currencyFormatWithoutSymbol(cashSettlement.getSubTotal()));

        Log.d(TAG, "========================================================================================================");
        Log.d(TAG, "cardSettlement.approveCardQty=>" + cardSettlement.approveCardQty + "/" + cultureManager.numberFormat(cardSettlement.approveCardQty));
        Log.d(TAG, "cardSettlement.cancelcardqty=>" + cardSettlement.cancelCardQty + "/" + cultureManager.numberFormat(cardSettlement.cancelCardQty));
        Log.d(TAG, "========================================================================================================");

        // Card quantities are cast to double and formatted as currency for the printout.
        bindData.put("@approvecardqty", cultureManager.currencyFormatWithoutSymbol( (double) cardSettlement.approveCardQty ));
        bindData.put("@approvecardamount", cultureManager.currencyFormatWithoutSymbol(cardSettlement.approveCardAmount));
        bindData.put("@cancelcardqty", cultureManager.currencyFormatWithoutSymbol( (double) cardSettlement.cancelCardQty ));
        bindData.put("@cancelcardamount", cultureManager.currencyFormatWithoutSymbol(cardSettlement.cancelCardAmount));
        bindData.put("@saleaccancelcardqty", cultureManager.currencyFormatWithoutSymbol( (double) cardSettlement.cardForcePartialVoidQty ));
        bindData.put("@saleaccancelcardamount", cultureManager.currencyFormatWithoutSymbol(cardSettlement.cardForcePartialVoidAmount));
        bindData.put("@cardtotalamount", cultureManager.currencyFormatWithoutSymbol(cardSettlement.cardSalesAmount));

        // BigDecimal keeps the card company sum free of binary rounding. new BigDecimal throws
        // NumberFormatException on a non-numeric PAYAMT, which ends this method before anything is
        // queued for printing.
        int cardUnitTotalCnt = 0;
        BigDecimal cardUnitTotalAmount = new BigDecimal("0");
        List<CardUnitRow> cardUnitList = new ArrayList<>();

        for (Map<String, Object> cardTypeData : cardTypeDataList) {
            String cardCompanyName = MapUtils.getString(cardTypeData, "CARD_COMPANY_NAME", "");
            String qty = MapUtils.getString(cardTypeData, "QTY", "0");
            String payAmt = MapUtils.getString(cardTypeData, "PAYAMT", "0");

            // NumberUtils.toInt returns 0 for a non-numeric QTY.
            cardUnitTotalCnt += NumberUtils.toInt(qty);
            cardUnitTotalAmount = cardUnitTotalAmount.add(new BigDecimal(payAmt));

            cardUnitList.add(new CardUnitRow(cardCompanyName, qty, cultureManager.currencyFormatWithoutSymbol(NumberUtils.toDouble(payAmt))));
        }

        bindData.put("cardunitrowlist", cardUnitList);
        bindData.put("@cardunittotalcount", String.valueOf(cardUnitTotalCnt));
        bindData.put("@cardunittotalamount", cultureManager.currencyFormatWithoutSymbol(cardUnitTotalAmount.doubleValue()));

        bindData.put("@cashforcepartialvoidqty", String.valueOf(forcePartialVoid.cashPartialVoidCnt + forcePartialVoid.cashbillPartialVoidCnt));
        bindData.put("@cashforcepartialvoidamount", cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.cashPartialVoidAmount + forcePartialVoid.cashbillPartialVoidAmount));
        bindData.put("@cardforcepartialvoidqty", String.valueOf(forcePartialVoid.cardPartialVoidCnt));
        bindData.put("@cardforcepartialvoidamount", cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.cardPartialVoidAmount));
        bindData.put("@simpleforcepartialvoidqty", String.valueOf(forcePartialVoid.simplePartialVoidCnt));
        bindData.put("@simpleforcepartialvoidamount", cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.simplePartialVoidAmount));
        bindData.put("@appcardforcepartialvoidqty", String.valueOf(forcePartialVoid.appCardPartialVoidCnt));
        bindData.put("@appcardforcepartialvoidamount", cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.appCardPartialVoidAmount));
        bindData.put("@sumforcepartialvoidqty", String.valueOf(forcePartialVoid.sumPartialVoidCnt));
        bindData.put("@sumforcepartialvoidamount", cultureManager.currencyFormatWithoutSymbol(forcePartialVoid.sumPartialVoidAmount));

        // Both keys are left out entirely when no such rows exist.
        if( dgbUPayVoid.dgbUPayVoidCnt > 0 ) {
            bindData.put("@dgbupayvoidqty", String.valueOf(dgbUPayVoid.dgbUPayVoidCnt));
            bindData.put("@dgbupayvoidamount", cultureManager.currencyFormatWithoutSymbol(dgbUPayVoid.dgbUPayVoidAmount));
        }

        bindData.put("@datetime", cultureManager.datetimeToLocaleFormatString(new Date(), 2, 2));
        try {
            // Print errors are logged and not shown to the user.
            mDeviceCtrl.getPrintManager().addPrintData("CashierOut", bindData);
        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    private static final String TAG = CashierOutReportPopupFragment.class.getSimpleName();

    /**
     * Call after the views are injected. Sets the header for the chosen mode, shows OK in live
     * mode or print in report mode, sets every field to zero, then starts bindAllData in the
     * background and makes the dialog non-cancelable.
     */
    public void init() {
        if (isShown) return;

        isShown = true;

        mDeviceCtrl = DeviceController.getInstance();

        initLang();

        try {
            if (
                    (StringUtils.isEmpty(hdate) || StringUtils.isEmpty(hno)) || StringUtils.isEmpty(cashdrawSection)
            ) {
                // In live mode, reportBL builds the header data from the counted units.
                cashieroutReportData = mDefaultApp.reportBL.createCashierOutReportData(unitList, false, false);
            } else {
                String id = hdate + "_" + hno + "_" + cashdrawSection;
                try {
                    // In report mode the header comes from the closed bank. A failure here is
                    // logged and leaves cashieroutReportData partly built or as it was before.
                    CashierBank cashierBank = mDefaultApp.cashierBL.getCashierBankById(id);

                    cashieroutReportData = new CashierOutReport();
                    cashieroutReportData.setCashierName(cashierBank.getEmp().getName0());
                    cashieroutReportData.setPosIDnTray(cashierBank.getPos().getName().concat(" / ").concat(cashierBank.getCashdrawSectionInfo().getName()));
                    cashieroutReportData.setSignInTime(cashierBank.getOpenDate());
                    cashieroutReportData.setSignOutTime(cashierBank.getCloseDate());

                } catch (Exception e) {
                    LogHelper.exception(e);
                }
            }

        } catch (Exception e) {
            LogHelper.exception(e);
        }


        // Header views are filled only when report data exists. Times use the same locale format
        // as the printout.
        if (cashieroutReportData != null) {
            cashierNameValue.setText(cashieroutReportData.getCashierName());
            posIDnTrayValue.setText(cashieroutReportData.getPosIDnTray());
            signInTimeValue.setText(cultureManager.datetimeToLocaleFormatString(cashieroutReportData.getSignInTime(), 2, 2));
            signOutTimeValue.setText(cultureManager.datetimeToLocaleFormatString(cashieroutReportData.getSignOutTime(), 2, 2));
        }

        if (
                (StringUtils.isEmpty(hdate) || StringUtils.isEmpty(hno)) || StringUtils.isEmpty(cashdrawSection)
        ) {
            this.cashierout_ok_btn.setVisibility(View.VISIBLE);
            this.print_btn.setVisibility(View.GONE);
        } else {
            this.cashierout_ok_btn.setVisibility(View.GONE);
            this.print_btn.setVisibility(View.VISIBLE);
        }


        // Cleared before the background load, so figures from an earlier run are not sent if OK is
        // pressed early.
        tenderFromSaleInfo = null;
        initBindAllData();
        bindAllData();
        setCancelable(false);
    }

    /**
     * Clearing isShown lets the next init run in full.
     */
    public void exitBtn() {
        isShown = false;

        dismiss();
    }

    DefaultApp mDefaultApp;


    /**
     * Takes context, app and database access from the activity passed to getInstance. Each
     * getInstance call replaces them with those of the context it receives.
     */
    private void initFragment(Context context) {
        // context must be a DefaultActivity, or the cast below throws ClassCastException.
        mContext = context;
        mDefaultActivity = (DefaultActivity) context;
        mDefaultApp = (DefaultApp) mDefaultActivity.getApplication();
        aBatis = mDefaultActivity.aBatis;
    }

    CommonUtil mCommonUtil;

    /**
     * Taken once, when the fragment is constructed. All currency and date formatting in this
     * dialog goes through it.
     */
    CultureManager cultureManager = LanguageUtil.getInstance().cultureManager;

    Abatis aBatis;

    /**
     * Sets label texts from LanguageUtil ids. The value views and posIDnTray get -1, and
     * posIDnTray is then given a combined "label / label" text built from ids 1620 and 5391.
     */
    private void initLang() {

        new LangItem(posIDnTrayValue, -1);
        new LangItem(signInTimeValue, -1);
        new LangItem(signOutTimeValue, -1);
        new LangItem(cashierNameValue, -1);

        LanguageUtil.getInstance().initViewLang(
                        new LangItem(tvTitle, 5393),
                        new LangItem(posIDnTray, -1),
                        new LangItem(cashierName, 5375),
                        new LangItem(signInTime, 5400),
                        new LangItem(signOutTime, 5401),
                        new LangItem(print_btn, 1780)
                );

        posIDnTray.setText(
                LanguageUtil.getInstance().get(1620).concat(" / ").concat(LanguageUtil.getInstance().get(5391))
        );
    }

    /**
     * Prepares live mode. Clearing hdate and hno makes the mode test pick the open bank, even if
     * the dialog was last used for a report.
     */
    public void setCashierOutParam(String cashdrawSection, List<String> unitList, String inputType, Double totalUnitamt, String rema, String accountCode, String posCode, boolean isSettlement, boolean isEndOfDay) {
        hdate = "";
        hno = "";

        this.cashdrawSection = cashdrawSection;
        this.unitList = unitList;
        this.inputType = inputType;
        this.totalUnitamt = totalUnitamt;
        this.rema = rema;
        this.accountCode = accountCode;
        this.posCode = posCode;

        this.isSettlement = isSettlement;

        this.isEndOfDay = isEndOfDay;
    }

    /**
     * Prepares report mode for one closed bank. The settlement flag, the end-of-day flag and the
     * other cashier-out parameters are not reset and keep their earlier values.
     */
    public void setCashierOutParamForReport(String hdate, String hno, List<String> unitList, String posCode, String cashdrawSection) {

        this.unitList = unitList;
        this.hdate = hdate;
        this.hno = hno;
        this.posCode = posCode;
        this.cashdrawSection = cashdrawSection;
    }

    /**
     * Returns the shared instance and creates it lazily on first use. The context is bound again on
     * every call.
     */
    public static CashierOutReportPopupFragment getInstance(Context context) {
        // Double-checked locking: the synchronized block is entered only until the first instance
        // exists.
        if (instance == null) {
            synchronized (CashierOutReportPopupFragment.class) {
                if (instance == null) {
                    Log.d(TAG, "create new instance");
                    instance = CashierOutReportPopupFragment_.builder().build();
                    instance.setStyle(STYLE_NO_TITLE, 0);
                }
            }
        }
        instance.initFragment(context);
        return instance;
    }
}

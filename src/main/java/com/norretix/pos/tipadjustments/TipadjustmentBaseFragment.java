/*
 * A tip-adjustment screen that loads one day's sale headers, expands each header that is not
 * cancelled or refunded into its payment (SaleAC) rows, and lists a filtered subset of those rows.
 * saleAcListOriginal caches every loaded row for the chosen date, while saleAcListForShow is the
 * subset the adapter draws, so each filter clears and refills that list in place and then notifies
 * the adapter. The payment-type, my-order and tip toggles are combined in showSaleList, whereas
 * the employee and receipt-number searches filter the cache directly and then reset the toggles.
 * Clicking a row enables the tip menu buttons that match its payment type, and a confirmed
 * adjustment in TipAdjustmentsDialog reloads the whole date. init must run once the views are
 * bound, because it wires the adapter and the click listener before calling refresh.
 */
package com.norretix.pos.tipadjustments;

import android.app.Fragment;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.PopupSearchByCheckNo;
import com.norretix.pos.common.PopupSearchByCheckNo_;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment_;
import com.norretix.pos.receiptmanagement.calender.CalendarDlgFragment;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.MonetaryCalculator;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@EFragment(R.layout.fragment_tip_adjustments)
public class TipadjustmentBaseFragment extends Fragment{

    /**
     * Used only as the log tag when getInstance creates the shared instance.
     */
    private static final String TAG = "TipadjustmentBaseFragment";
    @ViewById
    TextView tipad_title;
    @ViewById
    Button tipad_myorder_btn;
    @ViewById
    ToggleButton tipad_alltype_btn, tipad_cash_btn, tipad_credit_btn, tipad_offlinecc_btn, tipad_tipapplied_btn;
    @ViewById
    Button tipad_search_by_emp_btn,tipad_search_by_receipt_no_btn;
    @ViewById
    TextView tipad_listtitle_no, tipad_listtitle_receipt_number, tipad_search_date, tipad_listtitle_date_time;
    @ViewById
    TextView tipad_listtitle_payment_type, tipad_listtitle_trout, tipad_listtitle_gratuity_emp, tipad_listtitle_base_amount;
    @ViewById
    TextView tipad_listtitle_pre_gratuity, tipad_listtitle_gratuity, tipad_listtitle_total;
    @ViewById
    Button tipad_menu_cash_btn,tipad_menu_card_btn,tipad_menu_offlinecc_btn;
    @ViewById
    View tipad_topFrm, tipad_menubtn_label_basic;
    @ViewById
    ListView lv_saleList;

    @Bean
    CommonUtil mCommonUtil;
    @Bean
    DefaultApp mDefaultApp;

    // 거래내역 리스트 필터버튼
    private ToggleButton mCurrentSelectedTypeBtn = null;
    //  선택된 아이템 인덱스
    private int selectedPosition = -1;
    // 조회일자
    private String mSearchDate;
    // 원본 거래내역
    private ArrayList<SaleAC> saleAcListOriginal = new ArrayList<>();
    // 필터링된 거래내역 (출력용)
    private ArrayList<SaleAC> saleAcListForShow = new ArrayList<>();
    // 거래내역 어댑터
    private SaleAcAdapter saleAcAdapter;

    //  결제수단 enum
    private enum PAY_TYPE {ALL, CASH, OFFLINE, CREDIT};
    //  직원 필터 enum
    private enum EMP_TYPE {ALL, MY};
    //  팁 필터 enum
    private enum TIP_TYPE {ALL, TIP, NO};
    //  자신이 선택한 필터종류
    PAY_TYPE payType = PAY_TYPE.ALL;
    /**
     * empType and tipType, together with payType, are the filter state that showSaleList reads;
     * initFilterBtnState puts all three back to ALL.
     */
    EMP_TYPE empType = EMP_TYPE.ALL;
    TIP_TYPE tipType = TIP_TYPE.ALL;


    //  클레스 인스턴스
    private volatile static TipadjustmentBaseFragment instance = null;

    // BL
    private SaleBL saleBL;
    private EmployeeBL employeeBL;
    /**
     * Created in init and handed to every row view in SaleAcAdapter.getView for formatting
     * amounts, so init must run before the list draws.
     */
    MonetaryCalculator monCalc;

    /**
     * Must run after view injection, since it uses lv_saleList and getActivity(); the BL
     * singletons and monCalc it sets are needed by getSaleDataBySearchDate and getView.
     */
    public void init() {
        saleBL = SaleBL.getInstance();
        employeeBL = EmployeeBL.getInstance();
        monCalc = new MonetaryCalculator();

        // list on item click
        saleAcAdapter = new SaleAcAdapter(getActivity().getApplicationContext(), R.layout.tipadjustments_list_item_view, saleAcListForShow);
        // The adapter keeps the same saleAcListForShow object, which is why every filter mutates
        // that list with clear/add instead of assigning a new one; a new list would leave the
        // adapter drawing stale rows.
        lv_saleList.setAdapter(saleAcAdapter);
        lv_saleList.setOnItemClickListener(lvSaleAcItemClickListener);

        // 새로고침
        refresh();
    }


    /******************************************************************
     * 화면 새로고침
     *******************************************************************/
    public void refresh() {

        // Resets labels, filters and date to today, then reloads, so after refresh any earlier
        // search or filter choice is gone.
        initLang();

        //  필터 버튼 상태 초기화
        initFilterBtnState();

        //  현재일자 세팅
        Date nowDate = new Date();
        setSearchDate(nowDate);
        // Two separate values are kept for the date: setSearchDate only changes the shown text,
        // while mSearchDate is the yyyyMMdd key that getSaleHList queries with, so both have to be
        // updated together.
        mSearchDate = (String) DateFormat.format("yyyyMMdd", nowDate);

        //  메인조회
        getSaleDataBySearchDate();
    }


    /******************************************************************
     * 필터 버튼 초기화
     *******************************************************************/
    private void initFilterBtnState() {

        // Unchecking the previous type button first keeps only one payment-type toggle checked,
        // the same radio-like rule onClickTypeBtn follows.
        if (mCurrentSelectedTypeBtn != null) {
            mCurrentSelectedTypeBtn.setChecked(false);
        }
        // 기본값은 전체선택
        mCurrentSelectedTypeBtn = tipad_alltype_btn;
        mCurrentSelectedTypeBtn.setChecked(true);
        payType = PAY_TYPE.ALL;
        empType = EMP_TYPE.ALL;
        tipType = TIP_TYPE.ALL;

        // The tip toggle is unchecked here to match tipType ALL, and the line below puts back the
        // label text for the ALL states of the my-order and tip buttons.
        tipad_tipapplied_btn.setChecked(false);

        LanguageUtil.getInstance().initViewLang(new LangItem(tipad_myorder_btn, 5683), new LangItem(tipad_tipapplied_btn, 5665));
    }


    /******************************************************************
     * 돌아가기 버튼 클릭 이벤트
     ******************************************************************/
    @Click
    public void onClickExitBtn() {
        // Leaves this screen for the dashboard; no state here is saved first.
        FragmentHelper.getInstance().showDashboardFragment(true);
    }


    /******************************************************************
     * 날짜(달력) 버튼 클릭 이벤트
     ******************************************************************/
    @Click
    public void onClickCalendarSearchBtn() {

        // 달력 팝업창
        CalendarDlgFragment frg = CalendarDlgFragment.getInstance(getActivity());
        // The calendar result is read positionally: index 0 must be the Date used for display and
        // index 1 the search key string stored in mSearchDate.
        CalendarDlgFragment.DoCallback callback = new CalendarDlgFragment.DoCallback() {
            @Override
            public void callback(List<Object> valuse) {

                // An empty or null result leaves the current date and list as they are.
                if (valuse != null && valuse != null && valuse.size() > 0) {
                    Date selectedDate = (Date) valuse.get(0);
                    String searchDate = (String) valuse.get(1);
                    // 선택된 결과값을 화면에 세팅
                    setSearchDate(selectedDate);
                    // 데이터 재조회
                    mSearchDate = searchDate;
                    getSaleDataBySearchDate();
                }
            }
        };
        frg.setCallback(callback);
        frg.show(getFragmentManager(), "CALENDAR");
    }


    /******************************************************************
     * 내 주문 필터 버튼 클릭 이벤트
     ******************************************************************/
    @Click
    public void onClickMyorderBtn(View view) {

        // Toggles between ALL and MY and swaps the label; only the cached rows are re-filtered,
        // with no reload from SaleBL.
        if (empType.equals(EMP_TYPE.ALL)) {
            empType = EMP_TYPE.MY;
            LanguageUtil.getInstance().initViewLang(new LangItem(tipad_myorder_btn, 1557));
        } else {
            empType = EMP_TYPE.ALL;
            LanguageUtil.getInstance().initViewLang(new LangItem(tipad_myorder_btn, 5683));

        }

        // 리스트 재조회
        showSaleList();
    }


    /******************************************************************
     * 필터 버튼 클릭 이벤트
     ******************************************************************/
    @Click
    public void onClickTypeBtn(View view) {

        // Unchecks the old button and checks the clicked one, so the four payment-type toggles act
        // as a single choice.
        if (mCurrentSelectedTypeBtn != null) {
            mCurrentSelectedTypeBtn.setChecked(false);
        }
        mCurrentSelectedTypeBtn = (ToggleButton) view;
        mCurrentSelectedTypeBtn.setChecked(true);

        // An id that matches no case leaves payType unchanged, but the list is still rebuilt
        // below.
        switch (view.getId()) {

            case R.id.tipad_alltype_btn:
                payType = PAY_TYPE.ALL;
                break;
            case R.id.tipad_cash_btn:
                payType = PAY_TYPE.CASH;
                break;
            case R.id.tipad_offlinecc_btn:
                payType = PAY_TYPE.OFFLINE;
                break;
            case R.id.tipad_credit_btn:
                payType = PAY_TYPE.CREDIT;
                break;
        }

        // 리스트 재조회
        showSaleList();
    }


    /******************************************************************
     * 팁적용 버튼 클릭 이벤트
     ******************************************************************/
    @Click
    public void onClickTipAppliedBtn(View view) {

        // Three-state cycle ALL -> TIP -> NO -> ALL; the button stays checked in TIP and NO and is
        // unchecked in ALL, and NO gets its own label text.
        if (tipType.equals(TIP_TYPE.ALL)) {
            tipType = TIP_TYPE.TIP;
            LanguageUtil.getInstance().initViewLang(new LangItem(view, 5665)); // 팁 적용
            ((ToggleButton)view).setChecked(true);
        } else if (tipType.equals(TIP_TYPE.TIP)) {
            tipType = TIP_TYPE.NO;
            LanguageUtil.getInstance().initViewLang(new LangItem(view, 6456)); // 팁 미적용
            ((ToggleButton)view).setChecked(true);
        } else {
            tipType = TIP_TYPE.ALL;
            LanguageUtil.getInstance().initViewLang(new LangItem(view, 5665)); // 팁 적용
            ((ToggleButton)view).setChecked(false);
        }

        // 리스트 재조회
        showSaleList();
    }


    /******************************************************************
     * 직원검색 클릭 이벤트
     ******************************************************************/
    @Click
    public void onClickSearchEmpBtn(View view) {

        // 직원검색 화면 Show
        final SelectEmployeeDlgFragment dialog = new SelectEmployeeDlgFragment_();
        // The callback rebuilds the shown list straight from the cache rather than through
        // showSaleList, so no toggle filter applies to its result.
        dialog.setCallback(new ICallback<Emp>() {
            @Override
            public void call(Emp selectedEmp) throws Exception {

                // The selection and menu buttons are reset first because row positions change once
                // the list is refilled.
                selectedPosition = -1;
                saleAcListForShow.clear();
                lv_saleList.clearChoices();
                clearGratutityBtn();

                // Rows match when the header's serving employee equals the chosen employee's code.
                if (selectedEmp != null) {
                    for (int i = 0; i < saleAcListOriginal.size(); i++) {
                        // Only rows with a SaleH and a serving employee are compared. A
                        // null selectedEmp means no employee filter and restores the full list.
                        if (saleAcListOriginal.get(i).getSaleH() != null && saleAcListOriginal.get(i).getSaleH().getServingEmp() != null && saleAcListOriginal.get(i).getSaleH().getServingEmp().equals(selectedEmp.getEmpCode())) {
                            saleAcListForShow.add(saleAcListOriginal.get(i));
                        }
                    }
                } else {
                    // After the search, initFilterBtnState resets the toggles without calling
                    // showSaleList, so the employee result stays on screen until a toggle is
                    // pressed, which rebuilds from the full cache and drops the employee match.
                    saleAcListForShow.addAll(saleAcListOriginal);
                }

                // 필터버튼 초기화
                initFilterBtnState();

                // saleAcAdapter 갱신
                saleAcAdapter.notifyDataSetChanged();

                // 팝업 Dismiss
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "SelectEmployeeDlgFragment");
    }



    /******************************************************************
     * 영수증번호 클릭 이벤트
     ******************************************************************/
    @Click
    public void onClickReceiptNoBtn(View view) {

        // The receipt search works like the employee search: it resets the selection, filters the
        // cache, and resets the toggles without running showSaleList.
        PopupSearchByCheckNo dialog = new PopupSearchByCheckNo_();
        // FINDMODE_NONE is passed so the popup only returns the typed value through the listener.
        dialog.setMode(PopupSearchByCheckNo.FINDMODE_NONE);
        dialog.setReceiptNumListener(new PopupSearchByCheckNo.OnReceiptNumberListener() {
            @Override
            public void callback(String val) {

                selectedPosition = -1;
                saleAcListForShow.clear();
                lv_saleList.clearChoices();
                clearGratutityBtn();

                // A null or empty value restores every cached row.
                if (val != null && val.length() > 0) {

                    for (int i = 0; i < saleAcListOriginal.size(); i++) {
                        SaleH sh = saleAcListOriginal.get(i).getSaleH();
                        // Matching is a substring test on checkLink, so an input of 12 keeps rows
                        // whose checkLink is A1234 or 9120; rows with a null checkLink never
                        // match.
                        String checkLink = sh.getCheckLink();
                        if (checkLink != null && checkLink.indexOf(val) >= 0) {
                            saleAcListForShow.add(saleAcListOriginal.get(i));
                        }
                    }
                } else {
                    saleAcListForShow.addAll(saleAcListOriginal);
                }

                // 필터버튼 초기화
                initFilterBtnState();

                // saleAcAdapter 갱신
                saleAcAdapter.notifyDataSetChanged();

                // 팝업 Dismiss
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "PopupSearchByCheckNo");

    }

    /******************************************************************
     * 팁 조정 메뉴 버튼 클릭 이벤트
     ******************************************************************/
    @Click
    public void onClickMenuBtn(View view) {

        // With no selected row, or a row refused in the click listener that set -1, the menu
        // buttons do nothing.
        if(selectedPosition == -1) return;
        // selectedPosition indexes the filtered saleAcListForShow, not the cache, so it must be
        // reset whenever that list is rebuilt.
        final SaleAC selectedSaleAc = saleAcListForShow.get(selectedPosition);

        // The three cases differ only in the mode constant passed as the dialog's fragment tag;
        // the button enabled for the row decides which mode is reachable.
        switch (view.getId()) {
            case R.id.tipad_menu_card_btn:
                TipAdjustmentsDialog tip_dialog = TipAdjustmentsDialog.getInstance(getActivity(),selectedSaleAc);
                tip_dialog.setCallback(new TipAdjustmentsDialog.TipAdjustCallback() {
                    @Override
                    public void callback(boolean isTipAdjust) {
                        // A reload happens only when the dialog reports an adjustment; it re-reads
                        // the date and reapplies the current toggle filters, which clears the
                        // selection.
                        if (isTipAdjust) {
                            getSaleDataBySearchDate();
                        }
                    }
                });
                // Card mode, enabled by the click listener only for PY101 rows with app type 1 or
                // 2.
                tip_dialog.show(getFragmentManager(), TipAdjustmentsDialog.TIP_MODE_CARD);
                break;

            case R.id.tipad_menu_cash_btn:
                TipAdjustmentsDialog tip_dialog1 = TipAdjustmentsDialog.getInstance(getActivity(),selectedSaleAc);
                tip_dialog1.setCallback(new TipAdjustmentsDialog.TipAdjustCallback() {
                    @Override
                    public void callback(boolean isTipAdjust) {
                        if (isTipAdjust) {
                            getSaleDataBySearchDate();
                        }
                    }
                });
                // Cash mode, enabled for any row the click listener accepts.
                tip_dialog1.show(getFragmentManager(), TipAdjustmentsDialog.TIP_MODE_CASH);
                break;

            case R.id.tipad_menu_offlinecc_btn:
                TipAdjustmentsDialog tip_dialog2 = TipAdjustmentsDialog.getInstance(getActivity(),selectedSaleAc);
                tip_dialog2.setCallback(new TipAdjustmentsDialog.TipAdjustCallback() {
                    @Override
                    public void callback(boolean isTipAdjust) {
                        if (isTipAdjust) {
                            getSaleDataBySearchDate();
                        }
                    }
                });
                // Offline mode, enabled only for PY101 rows with app type 3 or 4.
                tip_dialog2.show(getFragmentManager(), TipAdjustmentsDialog.TIP_MODE_OFFLINE);
                break;
        }
    }



    /******************************************************************
     * 선택한 날짜정보 세팅
     ******************************************************************/
    public void setSearchDate(Date date) {
        // A null date leaves the shown date text unchanged.
        if (date != null) {
            LanguageUtil languageUtil = LanguageUtil.getInstance();
            // The display uses the locale format from cultureManager, unlike the yyyyMMdd query
            // key.
            tipad_search_date.setText(languageUtil.cultureManager.dateToLocaleFormatString(date));
        }
    }

    /******************************************************************
     * 거래내역 조회
     ******************************************************************/
    public void getSaleDataBySearchDate() {

        // Any exception is only logged, and showSaleList is then skipped, so the screen keeps its
        // previous rows.
        try {
            List<SaleH> saleHList = saleBL.getSaleHList(mSearchDate);
            List<SaleAC> safeACZeroList;
            // The cache is cleared here, and the new rows are gathered in tmpSaleAcList and added
            // to it in one step after the loop.
            saleAcListOriginal.clear();
            ArrayList<SaleAC> tmpSaleAcList = new ArrayList<>();

            // Each header contributes all of its payment rows, so one sale paid partly by cash and
            // partly by card yields two list entries.
            for (int i = 0; i < saleHList.size(); i++) {
                String cancelType = saleHList.get(i).getCancelType();
                // 취소, 환불 제외
                if (cancelType != null && !cancelType.equals("")) {
                    // Any non-empty cancelType drops the whole header along with its payment rows;
                    // a null or empty value keeps it.
                    continue;
                }
                // SaleAC 데이터 가져오기
                safeACZeroList = saleBL.getSaleACListWithoutCanceled(saleHList.get(i).getHdate(), saleHList.get(i).getSalenum());
                SaleAC saleAC;
                for (int j = 0; j < safeACZeroList.size(); j++) {
                    saleAC = safeACZeroList.get(j);
                    // setSaleH must come before refresh, and the header must be attached at all,
                    // because the searches and the settlement check read getSaleH on every row.
                    saleAC.setSaleH(saleHList.get(i));
                    saleAC.refresh();       //  SaleH 가 채워 졌으므로 다시 갱신
                    tmpSaleAcList.add(saleAC);
                }
            }
            saleAcListOriginal.addAll(tmpSaleAcList);

            // 거래내역 리스트 조회
            showSaleList();

        } catch (Exception e) {
            LogHelper.exception(e);
        }
    }

    /******************************************************************
     * 거래내역 리스트 조회 (* 거래내역 리스트 조회 조건은 위의 조건과 동일하므로, 새로 갱신하지 않고, 기록된 리스트를 사용하도록 함.*)
     *******************************************************************/
    public void showSaleList() {

        // A rebuild always clears the selection and disables the menu buttons, since the old
        // position may now point at a different row or past the end.
        selectedPosition = -1;
        saleAcListForShow.clear();
        lv_saleList.clearChoices();
        clearGratutityBtn();

        // All active filters must pass for a row to be shown; each failed test skips the row with
        // continue.
        for (int i = 0; i < saleAcListOriginal.size(); i++) {

            //  내 주문 필터
            if (empType == EMP_TYPE.MY) {
                // 수정 직원 조건
                if (saleAcListOriginal.get(i).getModEmp() != null
                        && !saleAcListOriginal.get(i).getModEmp().equals(Configs.getEmpCode())) {
                    // Under MY, a row is dropped only when its modEmp is set and differs from
                    // Configs.getEmpCode(); rows with a null modEmp are kept.
                    continue;
                }
            }

            //  현금 결재 조건
            if (payType == PAY_TYPE.CASH) {
                // 결재수단 조건
                if(!saleAcListOriginal.get(i).getPaymentSection().equals("PY100")) {
                    // The CASH filter keeps only rows whose payment section is PY100.
                    continue;
                }
            }

            //  off-line 조건
            if (payType == PAY_TYPE.OFFLINE) {
                // The OFFLINE filter needs payment section PY101 and app type 3 or 4, the same
                // test the click listener uses to enable the offline button.
                if(!saleAcListOriginal.get(i).getPaymentSection().equals("PY101")
                        || (!saleAcListOriginal.get(i).getAppType().equals("3")
                        && !saleAcListOriginal.get(i).getAppType().equals("4"))) {
                    continue;
                }
            }

            //  신용카드 결재 조건
            if (payType == PAY_TYPE.CREDIT) {
                // The CREDIT filter needs payment section PY101 and app type 1 or 2, matching the
                // test that enables the card button.
                if(!saleAcListOriginal.get(i).getPaymentSection().equals("PY101")
                        || (!saleAcListOriginal.get(i).getAppType().equals("1")
                        && !saleAcListOriginal.get(i).getAppType().equals("2"))) {
                    continue;
                }
            }

            // 팁 적용 대상
            SaleTip saleTip = saleAcListOriginal.get(i).getSaleTip();
            // With no SaleTip the tip counts as 0; for example, a tip of 2.5 is kept under TIP and
            // skipped under NO, and a tip of 0 is skipped under TIP and kept under NO.
            Double tip = 0.0;
            if(saleTip != null)
                tip = saleTip.getPayamt().doubleValue();

            // 팁 적용 조건
            if (tipType == TIP_TYPE.TIP && tip == 0) {
                continue;
            }
            // 팁 미적용 조건
            if (tipType == TIP_TYPE.NO && tip > 0) {
                continue;
            }

            saleAcListForShow.add(saleAcListOriginal.get(i));
        }

        // saleAcAdapter 갱신
        saleAcAdapter.notifyDataSetChanged();

    }

    /******************************************************************
     * 팁 적용 버튼 초기화
     *******************************************************************/
    private void clearGratutityBtn() {

        // All three tip buttons stay disabled until a row click turns on the ones that fit that
        // row.
        tipad_menu_cash_btn.setEnabled(false);
        tipad_menu_offlinecc_btn.setEnabled(false);
        tipad_menu_card_btn.setEnabled(false);
    }


    /******************************************************************
     * 세부매출 리스트 ListView item Click Listener
     ******************************************************************/
    AdapterView.OnItemClickListener lvSaleAcItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, //The AdapterView where the click happened
                                View arg1,           // The view within the AdapterView that was clicked (this will be a view provided by the adapter)
                                int position,        // The position of the view in the adapter
                                long arg3) {         // The row id of the item that was clicked

            // The buttons are disabled and the adapter notified first, so the highlight moves to
            // the new row before the eligibility check runs.
            clearGratutityBtn();
            selectedPosition = position;
            saleAcAdapter.notifyDataSetChanged();
            SaleAC sale = saleAcListForShow.get(selectedPosition);

            // 정산, EOD 후에는 팁 추가 불가 메시지 출력
            if(sale.getSettleEnd() != null && sale.getSettleEnd() || (sale.getSaleH() != null && "1".equals(sale.getSaleH().getEndcloseType()))) {
                selectedPosition = -1;
                CToast.show(getActivity(), "Unable to add tip due to settlement or EOD", 0);
                return;
            }

            // Cash is enabled for every accepted row, and at most one of offline or card is also
            // enabled, depending on app type; PY100 rows get cash only.
            tipad_menu_cash_btn.setEnabled(true);
            if (sale.getPaymentSection().equals("PY101") && (sale.getAppType().equals("3") || sale.getAppType().equals("4"))) {
                tipad_menu_offlinecc_btn.setEnabled(true);
            } else if (sale.getPaymentSection().equals("PY101") && (sale.getAppType().equals("1") || sale.getAppType().equals("2"))) {
                tipad_menu_card_btn.setEnabled(true);
            }
        }
    };


    /**
     * Draws the list it was given, which is saleAcListForShow, and reads the fragment's
     * selectedPosition and monCalc for each row.
     */
    class SaleAcAdapter extends BaseAdapter{
        int layout;
        Context context;
        LayoutInflater inflater;
        ArrayList<SaleAC> saleAcList;

        public SaleAcAdapter(Context context, int layout, ArrayList<SaleAC> saleAcList) {
            this.context=context;
            this.layout=layout;
            this.saleAcList=saleAcList;
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount(){
            return saleAcList.size();
        }

        @Override
        public SaleAC getItem(int position){
            return saleAcList.get(position);
        }

        @Override
        public long getItemId(int position){
            // Every row returns id 0, so the click listener works from the position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            TipadjustmentListItemView tipadListItemView;

            // A recycled convertView is reused as a TipadjustmentListItemView, and the row is
            // bound again with its current data.
            if(convertView == null) {
                tipadListItemView= TipadjustmentListItemView_.build(getActivity());
            }else {
                tipadListItemView= (TipadjustmentListItemView)convertView;
            }

            tipadListItemView.bind(position, saleAcList.get(position), monCalc);

            // Only the row at selectedPosition gets the selected background, which is why click
            // and rebuild both call notifyDataSetChanged.
            if(selectedPosition == position) { // 선택된 항목이면 바탕 색상을 바꾼다
                tipadListItemView.setBGColorSelected();
            }
            return tipadListItemView;
        }
    }

    /**
     * Sets the text of the title, toggles, column headers and menu buttons from LanguageUtil ids;
     * it runs on each refresh, so the toggle labels return to these values.
     */
    private void initLang() {
        LanguageUtil.getInstance().initViewLang(
                new LangItem(tipad_title, 1052) ,
                new LangItem(tipad_alltype_btn, 6455) ,
                new LangItem(tipad_cash_btn, 1584),
                new LangItem(tipad_credit_btn, 5198), // Creditcard
                new LangItem(tipad_offlinecc_btn, 5249), // Off-line
                new LangItem(tipad_myorder_btn, 1555),
                new LangItem(tipad_tipapplied_btn, 5665), // Tip applied
                new LangItem(tipad_search_by_emp_btn, 5666), // Search by EMP
                new LangItem(tipad_search_by_receipt_no_btn, 5667), // Search by Receipt#
                new LangItem(tipad_listtitle_no, 1229),
                new LangItem(tipad_listtitle_receipt_number, 1719),
                new LangItem(tipad_listtitle_date_time, 1654),
                new LangItem(tipad_listtitle_payment_type, 1454), // 지불형태
                new LangItem(tipad_listtitle_trout, 5246), //Trout
                new LangItem(tipad_listtitle_gratuity_emp, 5247), // Gratuity assigned EMP
                new LangItem(tipad_listtitle_base_amount, 5781), //  Base Amount
                new LangItem(tipad_listtitle_pre_gratuity, 1656), //  Pre-gratuity
                new LangItem(tipad_listtitle_gratuity, 1657), //  Gratuity
                new LangItem(tipad_listtitle_total, 1711),
                new LangItem(tipad_menu_cash_btn, 5661), //  Cash
                new LangItem(tipad_menu_card_btn, 5663), //  Card
                new LangItem(tipad_menu_offlinecc_btn, 5662)
        );
    }

    /**
     * Lazily builds one shared fragment using double-checked locking on the class, with the
     * volatile field making the new instance visible to other threads; later calls return that
     * same object.
     */
    public static TipadjustmentBaseFragment getInstance() {
        if (instance == null) {
            synchronized (TipadjustmentBaseFragment.class) {
                if (instance == null){
                    Log.d(TAG, "create new instance");
                    instance = TipadjustmentBaseFragment_.builder().build();
                }
            }
        }

        return instance;
    }

}

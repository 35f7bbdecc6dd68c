/*
 * Lists the payment lines of one sale in a dialog and voids them one at a time, writing the
 * matching void records and printing a void receipt. `init` loads the sale's payment lines that
 * are not cancelled and binds them to the list. A tap stores the chosen line, plus any unvoided
 * PY105 line directly above it, in shared fields and hands the line to `ivyVoidPayment`.
 * `doPayment` then takes a result intent and checks its code. In one DAO transaction it finds or
 * creates the void sale header, writes void payment rows, and reports whether every listed line is
 * now voided. Afterwards it prints either the full-void or the per-line void receipt.
 */
package com.norretix.pos.tender.dialog.ivy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.us.OperationBL;
import com.norretix.pos.business.us.SaleBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleACDao;
import com.norretix.pos.dao.SaleACDetail;
import com.norretix.pos.dao.SaleACDetailDao;
import com.norretix.pos.dao.SaleAddpoint;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleHDao;
import com.norretix.pos.dao.SaleItem;
import com.norretix.pos.dao.SaleItemCommission;
import com.norretix.pos.dao.SaleItemDao;
import com.norretix.pos.dao.SaleItemPackage;
import com.norretix.pos.dao.SaleModifier;
import com.norretix.pos.dao.SaleSign;
import com.norretix.pos.dao.SaleTip;
import com.norretix.pos.tender.R;
import com.norretix.pos.tender.dialog.TenderBasePayment;
import com.norretix.pos.tender.dialog.us.TenderPaymentCancelListAdapter;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.DeviceController;
import com.norretix.pos.util.DeviceController_;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.NumberConvertUtil;
import com.norretix.pos.util.SaleCheck;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@EFragment(R.layout.f_tender_payment_cancel)
public class IvyTenderPaymentCancel extends TenderBasePayment {

    /**
     * Used as the log tag and passed to `printActivityName` when the view is created.
     */
    final static String TAG = IvyTenderPaymentCancel.class.getSimpleName();

    @Bean
    CommonUtil commonUtil;

    /**
     * Payment line chosen by the latest tap. `doPayment` re-queries it by key and sets its
     * `isVoided` flag once the void is written.
     */
    SaleAC mSaleAC;
    /**
     * Unvoided PY105 line sitting directly above the tapped line, so it is voided together with
     * it. It is cleared on every tap and again after it has been voided.
     */
    SaleAC mSaleACPoint;
    /**
     * These DAOs come from the app's DAO session in `init`, so they stay null until the views are
     * bound.
     */
    SaleHDao mSaleHDao;
    SaleACDao mSaleACDao;
    SaleACDetailDao mSaleACDetailDao;
    SaleACItemclickListener acItemClickListener;
    @ViewById
    ListView saleac_listview;
    @ViewById
    View tender_void_title;
    @ViewById
    ImageView void_exitBtn;

    /**
     * Wraps `saleACList`. Calling `notifyDataSetChanged` after the `isVoided` flags change redraws
     * the rows in their voided state.
     */
    TenderPaymentCancelListAdapter cancelListAdapter;

    /**
     * Fresh, session-backed copy of `mSaleACPoint`, reloaded inside the transaction so that its
     * update writes to the stored row.
     */
    SaleAC saleACPOINT = null;// 소멸 포인트

    /**
     * Must be set through `setSaleH` before `init` runs, because `init` reads this sale's hdate
     * and salenum to load the payment lines.
     */
    private SaleH saleH; // 결제할 대상 sale

    /**
     * Loaded once in `init`. Its entries' `isVoided` flags decide both the full-cancel check in
     * `doPayment` and whether the exit button may close the dialog.
     */
    private List<SaleAC> saleACList; // 결제 리스트

    private Map<String, Object> bindDataMap;

    /**
     * Receives the tapped line through `showPaymentView`. The line is not voided in the database
     * until `doPayment` runs.
     */
    IvyVoidPayment ivyVoidPayment;

    Context _context;

    @App
    DefaultApp _defaultApp;

    @Bean
    CommonUtil _commonUtil;

    /**
     * Injected, then looked up again in `init`. If that lookup throws, the injected instance stays
     * in place.
     */
    @Bean
    DeviceController deviceController;

    /**
     * Adds nothing to the base dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the content is set, which is why this
        // happens here rather than in `init`.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Stops touches outside the dialog from closing it, so the exit button, with its
        // voided-line guard, is the way out.
        getDialog().setCanceledOnTouchOutside(false);
        ActivityUtil.getInstance().printActivityName(TAG);
        // Returning null lets the generated subclass inflate the layout itself.
        return null;
    }

    /**
     * Void sale header that collects every void made in this dialog for the sale. It is set inside
     * the transaction and used after it to load the lines to print.
     */
    SaleH voidSaleH = null;

    MyPrefs_ myPrefs;

    @AfterViews
    public void init() {
        // The activity serves as the context for toasts, for the singleton lookups and for
        // printing.
        _context = getActivity();
        initPaymentFragment(_context);

        // Any failure while setting up is only logged. The list then stays without an adapter and
        // taps do nothing.
        try {
            void_exitBtn.setVisibility(View.VISIBLE);

            mSaleHDao = _defaultApp.getDaoSession().getSaleHDao();
            mSaleACDao = _defaultApp.getDaoSession().getSaleACDao();
            mSaleACDetailDao = _defaultApp.getDaoSession().getSaleACDetailDao();

            // Replaces the injected bean with the shared instance; `doPayment` uses this one to
            // build the receipt data.
            commonUtil = CommonUtil_.getInstance_(_context);
            initLang();

            try{
                deviceController = DeviceController_.getInstance(_context);
            }
            catch (Exception e){
            }

            // Loaded only when empty. Tapping and voiding keep working on these same objects, so
            // their `isVoided` flags persist while the dialog is open.
            if(saleACList == null){
                saleACList = _defaultApp.saleBL.getSaleACListWithoutCanceled(saleH.getHdate(), saleH.getSalenum());
            }

            acItemClickListener = new SaleACItemclickListener();

            cancelListAdapter = new TenderPaymentCancelListAdapter(getActivity(), saleACList);
            saleac_listview.setAdapter(cancelListAdapter);
            saleac_listview.setOnItemClickListener(acItemClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLang(){
        LanguageUtil langUtil = LanguageUtil.getInstance();
        // The title text comes from the language table by numeric id.
        langUtil.initViewLang(new LangItem(this.tender_void_title, 5373));
    }

    public SaleH getSaleH() {
        return saleH;
    }

    public void setSaleH(SaleH saleH) {
        this.saleH = saleH;
    }

    public void setIvyVoidPayment(IvyVoidPayment ivyVoidPayment) {
        this.ivyVoidPayment = ivyVoidPayment;
    }

    /**
     * Handles the result of a terminal void for `mSaleAC`. On success it writes the database side
     * in one transaction, then prints a full or partial void receipt. It returns true only after a
     * full cancel whose void lines include PY100, or PY101 while the credit cash-drawer setting is
     * on; every other path returns false.
     */
    public boolean doPayment(Intent dataI) {
        String result = dataI.getStringExtra("result");
        // Any code other than "0000", including a missing extra, shows the code in a toast and
        // stops before touching the database.
        if (!"0000".equals(result)) {
            Toast toast = Toast.makeText(_context, String.format("거래가 실패하였습니다.(%s)", result), Toast.LENGTH_SHORT);
            toast.show();
            return false;
        }//end if

        // The approval extras are read only for logging and are not stored with the void rows.
        int exAmount = dataI.getIntExtra("ex_amount", 0);
        String exSerialNum = dataI.getStringExtra("ex_serial_num");
        String exApproveNum = dataI.getStringExtra("ex_approve_num");
        String exApproveDate = dataI.getStringExtra("ex_approve_date");
        String exCardNum = dataI.getStringExtra("ex_card_num");
        String exCardName = dataI.getStringExtra("ex_card_name");
        String exInstMonth = dataI.getStringExtra("ex_inst_month");

        Log.i(TAG, "exAmount=>" + exAmount);
        Log.i(TAG, "exSerialNum=>" + exSerialNum);
        Log.i(TAG, "exApproveNum=>" + exApproveNum);
        Log.i(TAG, "exApproveDate=>" + exApproveDate);
        Log.i(TAG, "exCardName=>" + exCardName);
        Log.i(TAG, "exInstMonth=>" + exInstMonth);

        NumberConvertUtil.convertStringToInt(exInstMonth);

        Log.d(TAG, "===============================================================>");
        try {
            // Everything in the callable commits together. If it throws, the transaction is rolled
            // back and the outer catch shows the message. The Boolean it returns is true when
            // every listed line is now voided.
            boolean orginalSaleH = _defaultApp.getDaoSession().callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {

                    // 오리진
                    if (mSaleACPoint != null) {
                        // `unique()` returns null when no row matches the full key of hdate,
                        // salenum, POS code and sno, and throws when more than one matches.
                        saleACPOINT = mSaleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(mSaleACPoint.getHdate()),
                                SaleACDao.Properties.Salenum.eq(mSaleACPoint.getSalenum()),
                                SaleACDao.Properties.PosCode.eq(mSaleACPoint.getPosCode()),
                                SaleACDao.Properties.Sno.eq(mSaleACPoint.getSno())
                        ).unique();
                    }
                    SaleAC saleAC = mSaleACDao.queryBuilder().where(SaleACDao.Properties.Hdate.eq(mSaleAC.getHdate()),
                            SaleACDao.Properties.Salenum.eq(mSaleAC.getSalenum()),
                            SaleACDao.Properties.PosCode.eq(mSaleAC.getPosCode()),
                            SaleACDao.Properties.Sno.eq(mSaleAC.getSno())
                    ).unique();
                    // The original header is found through the tapped line's own keys, so `saleH`
                    // itself is not used here.
                    SaleH orginalSaleH = mSaleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(mSaleAC.getHdate()),
                            SaleHDao.Properties.Salenum.eq(mSaleAC.getSalenum()),
                            SaleHDao.Properties.PosCode.eq(mSaleAC.getPosCode())
                    ).unique();

                    // A non-empty cancel link means an earlier void in this sale already created
                    // the void header. The link holds the void header's 8-character hdate followed
                    // by its salenum. For a 12-character link, characters 0 to 7 give the hdate
                    // and 8 to 11 the salenum.
                    if (orginalSaleH.getCancelLink() != null && !orginalSaleH.getCancelLink().isEmpty()) {
                        String voidHdate = orginalSaleH.getCancelLink().substring(0, 8);
                        String voidSalenum = orginalSaleH.getCancelLink().substring(8, orginalSaleH.getCancelLink().length());
                        voidSaleH = mSaleHDao.queryBuilder().where(SaleHDao.Properties.Hdate.eq(voidHdate),
                                SaleHDao.Properties.Salenum.eq(voidSalenum),
                                SaleHDao.Properties.PosCode.eq(Configs.getPosCode())
                        ).unique();
                    } else {
                        // First void for this sale: a new header is created and linked back from
                        // the original. Only on this path are the sale items copied into void
                        // rows, so this happens once per sale.
                        voidSaleH = SaleBL.getInstance().getNewSaleH();

                        orginalSaleH.setCancelLink(voidSaleH.getHdate() + voidSaleH.getSalenum());
                        orginalSaleH.setCancelType("V");
                        orginalSaleH.setCancelEmp(Configs.getEmpCode());
                        orginalSaleH.update();

                        SaleBL.getInstance().copySaleHEntityForVoid(orginalSaleH, voidSaleH);
                        // The new header stays at sd "1" while partial voids continue. Only the
                        // full-cancel branch after the transaction sets it to "0".
                        voidSaleH.setSd("1");  // 프린터 직전에 풀어줌
                        mSaleHDao.insertOrReplace(voidSaleH);

                        // 취소 전표에 판매 항목의 취소 내역을 생성한다.
                        SaleBL.getInstance().insertNewSaleItemForVoid(orginalSaleH, voidSaleH, Configs.getEmpCode());
                    }

                    // The paired PY105 row is voided before the main line, so it takes the void
                    // row numbers first. The field is then cleared, so a later call does not void
                    // it again.
                    if (mSaleACPoint != null) {
                        SaleAC voidSaleAC = SaleBL.getInstance().getNewSaleAC(voidSaleH.getHdate(), voidSaleH.getSalenum(), voidSaleH.getPosCode());
                        voidSaleAC.setModDate(new Date());
                        voidSaleAC.setSd("0");
                        SaleBL.getInstance().copySaleACEntityForVoid(saleACPOINT, voidSaleAC);

                        voidSaleAC.createId();

                        // The original row keeps the cancelling employee and the sno of its void
                        // row, which links the two rows.
                        saleACPOINT.setCancelEmp(Configs.getEmpCode());
                        saleACPOINT.setCancelSno(voidSaleAC.getSno());
                        saleACPOINT.setSd("0");
                        saleACPOINT.update();

                        SaleBL.getInstance().insertSaleAC(voidSaleAC);
                        mSaleACPoint.setIsVoided(true);
                        mSaleACPoint = null;
                    }


                    // Void row for the tapped line, copied from the freshly queried row and keyed
                    // to the void header.
                    SaleAC voidSaleAC = SaleBL.getInstance().getNewSaleAC(voidSaleH.getHdate(), voidSaleH.getSalenum(), voidSaleH.getPosCode());
                    voidSaleAC.setModDate(new Date());
                    voidSaleAC.setSd("0");
                    SaleBL.getInstance().copySaleACEntityForVoid(saleAC, voidSaleAC);

                    voidSaleAC.createId();

                    saleAC.setCancelEmp(Configs.getEmpCode());
                    saleAC.setCancelSno(voidSaleAC.getSno());
                    saleAC.setSd("0");
                    saleAC.update();

                    SaleBL.getInstance().insertSaleAC(voidSaleAC);

                    // The detail object returned by the getter is re-keyed in place to the void
                    // row's hdate, salenum, POS code and sno, given a new id and inserted as a new
                    // record.
                    if (saleAC.getSaleACDetailInfo() != null) {
                        SaleACDetail saleACD = saleAC.getSaleACDetailInfo();

                        saleACD.setHdate(voidSaleAC.getHdate());
                        saleACD.setSalenum(voidSaleAC.getSalenum());
                        saleACD.setPosCode(voidSaleAC.getPosCode());
                        saleACD.setSno(voidSaleAC.getSno());
                        saleACD.setSd("0");
                        saleACD.createId();
                        SaleBL.getInstance().insertSaleACDetail(saleACD);
                    }

                    if (saleAC.getSaleAddpointInfo() != null) {

                        SaleAddpoint saleAddPoint = saleAC.getSaleAddpointInfo();

                        saleAddPoint.setHdate(voidSaleAC.getHdate());
                        saleAddPoint.setSalenum(voidSaleAC.getSalenum());
                        saleAddPoint.setPosCode(voidSaleAC.getPosCode());
                        saleAddPoint.setSno(voidSaleAC.getSno());
                        saleAddPoint.setSd("0");

                        saleAddPoint.createId();
                        SaleBL.getInstance().insertSaleAddpoint(saleAddPoint);
                    }
                    // Tip amount on the void copy: a positive amount is negated, while null, zero
                    // or a negative amount become 0.0. For example, 2.50 becomes -2.50 and -1.0
                    // becomes 0.0.
                    if (saleAC.getSaleTip() != null) {
                        SaleTip salesign = saleAC.getSaleTip();
                        salesign.setHdate(voidSaleAC.getHdate());
                        salesign.setSalenum(voidSaleAC.getSalenum());
                        salesign.setPosCode(voidSaleAC.getPosCode());
                        //cancel
                        double payamt = 0.0;
                        if (salesign.getPayamt() != null) {
                            if (salesign.getPayamt() > 0) {
                                payamt = salesign.getPayamt() * -1;
                            }

                        }

                        salesign.setPayamt(payamt);
                        salesign.setSno(voidSaleAC.getSno());
                        salesign.setSd("0");

                        salesign.createId();
                        SaleBL.getInstance().insertSaleTip(salesign);
                    }

                    if (saleAC.getSaleSignInfo() != null) {

                        SaleSign saleSign = saleAC.getSaleSignInfo();

                        saleSign.setHdate(voidSaleAC.getHdate());
                        saleSign.setSalenum(voidSaleAC.getSalenum());
                        saleSign.setPosCode(voidSaleAC.getPosCode());

                        saleSign.setSno(voidSaleAC.getSno());
                        saleSign.setSd("0");

                        saleSign.createId();
                        SaleBL.getInstance().insertSaleSign(saleSign);

                    }

                    // The current line is marked voided before the scan so that it counts. The
                    // scan stops at the first unvoided line. For three lines where two were voided
                    // earlier, this void gives true. An empty list also gives true.
                    boolean fullCancelF = true;
                    // 전체 금액이 취소 된 경우
                    mSaleAC.setIsVoided(true);
                    for(SaleAC sc : saleACList){
                        if(!sc.getIsVoided()){
                            fullCancelF = false;
                            break;
                        }
                        fullCancelF = true;
                    }
                    // The original header's sd is set to "0" only once every line in the list has
                    // been voided.
                    if(fullCancelF){
                        orginalSaleH.setSd("0");
                        orginalSaleH.update();
                    }

                    // Runs inside the transaction callable, on the calling thread, before commit.
                    cancelListAdapter.notifyDataSetChanged();


                    return fullCancelF;
                }
            });

            // 성공
            List<SaleAC> saleACList = _defaultApp.saleBL.getSaleACList(voidSaleH.getHdate(), voidSaleH.getSalenum());
            SaleCheck cancelSC = _defaultApp.saleBL.getSaleCheckBySaleH(voidSaleH);
            bindDataMap = commonUtil.createBindDataForVoid(cancelSC, saleACList);

            // A missing preference counts as "N", which skips the membership fields on the
            // receipt.
            String membershipUseYN = _defaultApp.myPrefs.membershipUseYN().getOr("N");

            if(orginalSaleH) {
                try {
                    // Clears the session's cached entities so that later reads come from the
                    // committed rows. A failure here is only logged.
                    _defaultApp.getDaoSession().clear();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try{
                    //voidSaleH 완성되었다고 활성화.
                    voidSaleH.setSd("0");
                    voidSaleH.update();


                    if(membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")) {
                        String save_coupon_cnt = "";
                        String current_coupon_cnt = "";
                        String coupon_price ="";
                        String stamp_price ="";
                        Double save_stamp = 0.0;
                        // Walks every void line. For PY100, PY101, PY114 and PY115 it reads data10
                        // to data14 from the line's detail. data10 values are summed, so "2" and
                        // "3" give 5.0. The shown count is data13 + "/" + data14, and a later
                        // matching line overwrites earlier map entries.
                        for (int j = 0; j < saleACList.size(); j++) {
                            SaleAC saleAc = saleACList.get(j);
                            if ((saleAc.getPaymentSection().equalsIgnoreCase("PY100"))
                                    || (saleAc.getPaymentSection().equalsIgnoreCase("PY101"))
                                    || (saleAc.getPaymentSection().equalsIgnoreCase("PY114"))
                                    || (saleAc.getPaymentSection().equalsIgnoreCase("PY115"))
                            ){
                                save_coupon_cnt = saleAc.getSaleACDetailInfo().getData10();
                                stamp_price = saleAc.getSaleACDetailInfo().getData11();
                                coupon_price = saleAc.getSaleACDetailInfo().getData12();
                                current_coupon_cnt = saleAc.getSaleACDetailInfo().getData13();
                                String show_cunt = current_coupon_cnt + "/"+ saleAc.getSaleACDetailInfo().getData14();


                                if(save_coupon_cnt != null && !save_coupon_cnt.isEmpty()) {
                                    // A non-numeric data10 throws here, so the inner catch returns
                                    // false before any receipt prints.
                                    save_stamp += Integer.parseInt(save_coupon_cnt);
                                }

                                if(current_coupon_cnt != null && !current_coupon_cnt.isEmpty()) {
                                    bindDataMap.put("@ex_current_cunt", show_cunt);
                                }

                                if(coupon_price != null && !coupon_price.isEmpty()) {
                                    bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(coupon_price)));
                                }

                                if(stamp_price != null && !stamp_price.isEmpty()) {
                                    bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(stamp_price)));
                                }
                            }

                            if(save_coupon_cnt != null && !save_coupon_cnt.isEmpty()) {
                                bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(save_stamp));
                            }
                        }
                    }

                    // PY105 void amounts are summed, and the sum is printed only when it is below
                    // zero.
                    Double coupon_use_price = 0.0;
                    for (int j = 0; j < saleACList.size(); j++) {
                        SaleAC saleAc = saleACList.get(j);
                        if(saleAc.getPaymentSection().equalsIgnoreCase("PY105")) {
                            coupon_use_price += saleAc.getPayamt();
                        }
                    }

                    if(coupon_use_price < 0) {
                        bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(coupon_use_price));
                    }


                    // The copy count is parsed from the operation setting. Zero prints nothing,
                    // and a non-numeric value throws into the catch, which returns false.
                    int receiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());

                    for(int i = 0; i < receiptCount; i++) {
                        deviceController.getXmlPrintService().executePrint(_context, "finaltender_void", bindDataMap);
                    }

                    Log.d(TAG, String.format("전체취소상태"));

                    // Runs only after every copy has printed without throwing.
                    doCallback();
                } catch (Exception e){
                    e.printStackTrace();
                    return false;
                }

                // The boolean return is the caller's only signal here. It is true for the first
                // void line that is PY100, or PY101 while the credit cash-drawer setting is on.
                for(SaleAC saleAc : saleACList) {

                    // 금전함을 열어야 하는 결제가 있는지 확인
                    if ("PY100".equals(saleAc.getPaymentSection())
                            || ("PY101".equals(saleAc.getPaymentSection())
                                &&  _defaultApp.basBL.getOpenCashDrawerWhenCredit()
                            )
                        ){
                        return  true;
                    }
                }
            } else{


                // Partial void: only the last void line, plus the line before it if present, fill
                // the membership fields.
                try{
                /*
                소멸포인트 프린트를 위해 데이터 바인딩.
                 */
                    // 포인트가 있는 경우는 끝에서 두번째가 소멸 포인트 이다.
                    SaleAC beforeSale = null;
                    // With at least two void lines, the second-to-last is checked as a possible
                    // PY105 line that was voided alongside the last one.
                    if(saleACList.size() >= 2){
                        beforeSale = saleACList.get(saleACList.size()-2);
                    }

                    String current_coupon_cnt = "";
                    String coupon_price ="";
                    String stamp_price ="";

                    String save_stamp ="";

                    // Taking the newest void row assumes it belongs to the line voided in this
                    // call.
                    SaleAC saleAc = saleACList.get(saleACList.size()-1);

                    if(membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")) {
                        if ((saleAc.getPaymentSection().equalsIgnoreCase("PY100"))
                                ||  (saleAc.getPaymentSection().equalsIgnoreCase("PY101"))
                                ||  (saleAc.getPaymentSection().equalsIgnoreCase("PY114"))
                                ||  (saleAc.getPaymentSection().equalsIgnoreCase("PY115"))) {
                            save_stamp = saleAc.getSaleACDetailInfo().getData10();
                            stamp_price = saleAc.getSaleACDetailInfo().getData11();
                            coupon_price = saleAc.getSaleACDetailInfo().getData12();
                            current_coupon_cnt = saleAc.getSaleACDetailInfo().getData13();
                            String show_cunt = current_coupon_cnt + "/"+ saleAc.getSaleACDetailInfo().getData14();

                            // Unlike the full-cancel path, data10 is parsed as a decimal and not
                            // summed, so only the last line's value appears.
                            if(save_stamp != null && !save_stamp.isEmpty()) {
                                bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(save_stamp)));
                            }

                            if(coupon_price != null && !coupon_price.isEmpty()) {
                                bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(coupon_price)));
                            }

                            if(stamp_price != null && !stamp_price.isEmpty()) {
                                bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(Double.parseDouble(stamp_price)));
                            }
                        }

                        // A PY105 line directly before the last adds its amount as the coupon use
                        // price, but only when that amount is below zero.
                        if (null != beforeSale && beforeSale.getPaymentSection().equalsIgnoreCase("PY105")) {
                            Log.d(TAG, "saleAcOld--------------saleAcOld--------*" + beforeSale + "*");
                            Double informationTmp = beforeSale.getPayamt();
                            if ((Double) informationTmp < 0.0) {
                                bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureMng.currencyFormatWithoutSymbol(informationTmp));
                            }
                        }

                    }

                    //부분취소인 경우 취소 영수증 출력.

                    int receiptCount = Integer.parseInt(OperationBL.getInstance().getCustomerReceiptCount());

                    // Uses the per-line void template instead of the full-void one, repeated once
                    // per configured receipt copy.
                    for(int i = 0; i < receiptCount; i++) {
                        deviceController.getXmlPrintService().executePrint(_context, "eachtender_void", bindDataMap);
                    }

                    Log.d(TAG, String.format("부분취소상태"));
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(_context, String.format("거래가 실패하였습니다.(%s)", e.getMessage()), Toast.LENGTH_SHORT).show();
        }
        // Partial voids and full voids without a matching drawer line end here.
        return false;
    }

    /**
     * Copies every item of one sale, by hdate and salenum, into `toSalenum` under the same hdate
     * with negated quantity; for example, quantity 2 gives -2. Each original is marked cancelled
     * and linked to its copy's sno. Modifiers, commissions and package info are cloned under the
     * new salenum with their own values unchanged.
     */
    public void copySaleItemList(String fromHdate, String fromSalenum, String toSalenum){

        List<SaleItem> saleItems = _defaultApp.getDaoSession().getSaleItemDao().queryBuilder()
                .where(SaleItemDao.Properties.Hdate.eq(fromHdate),
                        SaleItemDao.Properties.Salenum.eq(fromSalenum)
                )
                .list();

        for(SaleItem saleItem : saleItems){
            // The clone is what gets changed, so the original item keeps its quantity and key.
            SaleItem si = saleItem.clone();
            si.setSalenum(toSalenum);
            si.setQty(saleItem.getQty() * -1);
            si.setModDate(new Date());
            si.setModEmp(Configs.getEmpCode());
            si.setSd("0");
            si.createId();
            _defaultApp.getDaoSession().getSaleItemDao().insertOrReplace(si);

            // 원본 판매 항목에 취소 정보 기록
            saleItem.setCancelEmp(Configs.getEmpCode());
            saleItem.setSd("0");
            // Links the original item to its negated copy through the copy's sno, which `createId`
            // has just set.
            saleItem.setCancelSno(si.getSno());
            saleItem.update();

            if(saleItem.getSaleModifiers() != null) {
                List<SaleModifier> saleModifiers = saleItem.getSaleModifiers();
                for (SaleModifier saleModifier : saleModifiers) {
                    SaleModifier sm = saleModifier.clone();
                    sm.setSalenum(toSalenum);
                    sm.setSd("0");
                    sm.createId();
                    _defaultApp.getDaoSession().getSaleModifierDao().insertOrReplace(sm);
                }
            }

            if(saleItem.getSaleItemCommissions() != null) {
                List<SaleItemCommission> saleItemCommissions = saleItem.getSaleItemCommissions();
                for (SaleItemCommission sc : saleItemCommissions) {
                    SaleItemCommission ssc = sc.clone();
                    ssc.setSalenum(toSalenum);
                    ssc.setSd("0");
                    ssc.createId();
                    _defaultApp.getDaoSession().getSaleItemCommissionDao().insertOrReplace(ssc);
                }
            }


            // Only the package record is re-keyed by salenum; its hdate and other fields are
            // copied as they are.
            if(saleItem.getSaleItemPackageInfo() != null){
                SaleItemPackage sip= saleItem.getSaleItemPackageInfo().clone();
                sip.setSalenum(toSalenum);
                sip.setSd("0");
                sip.createId();

                _defaultApp.getDaoSession().getSaleItemPackageDao().insertOrReplace(sip);
            }
        } //end for;
    }

    /**
     * Once any line is voided, the dialog cannot be closed from here. Only a dialog with no voided
     * line is dismissed.
     */
    @Click(R.id.void_exitBtn)
    public void onExitBtnClicked(){
        boolean alreadyVoided = false;
        for (SaleAC sa : saleACList) {
            if (sa.getIsVoided()) {
                alreadyVoided = true;
                break;
            }
        }
        if (alreadyVoided == false) {
            dismiss();
        } else {
            Toast toast = Toast.makeText(_context, "취소 중에는 나갈 수 없습니다.", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Turns a row tap into a void request, pairing a PY105 line with the line directly below it.
     */
    class SaleACItemclickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clearing this first means a pairing left over from an earlier tap never carries
            // over.
            if (mSaleACPoint != null) {
                mSaleACPoint = null;
            }
            // Pairing looks only one row up. In a list of [PY105, PY100], tapping row 1 pairs row
            // 0, but tapping row 0 pairs nothing.
            if (position > 0) {
                if (saleACList.get(position - 1).getPaymentSection().equals("PY105") && !saleACList.get(position - 1).getIsVoided()) {
                    mSaleACPoint = saleACList.get(position - 1);
                }
            }
            // A voided line only shows a notice and stops, so it cannot be voided twice.
            mSaleAC = saleACList.get(position);
            // Voided lines only show a notice and go no further.
            if(mSaleAC.getIsVoided()){
                //취소처리 메시지
                String noti = LanguageUtil.getInstance().get(6912);
                Toast toast = Toast.makeText(_context, noti, Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            // PY105 lines cannot be voided alone. They show a notice and are voided only through
            // the line below them.
            if("PY105".equalsIgnoreCase(mSaleAC.getPaymentSection())){
                Toast.makeText(_context, String.format("포인트 결제건은 본건 취소시 자동취소됩니다."), Toast.LENGTH_SHORT).show();
            }
            else{
                // The actual void is left to `ivyVoidPayment`; no database change happens on the
                // tap itself.
                ivyVoidPayment.showPaymentView(mSaleAC);
            }
        }
    }

} //end class;

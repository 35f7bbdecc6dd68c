/*
 * Reprints the most recent sale's receipts once an employee passes the FL135 permission check. It
 * loads the last sale, marks it as a duplicate and builds a map of print template fields, filling
 * in delivery, payment, membership stamp, point and tip values. A sale that is not cancelled gets
 * one customer form. A cancelled sale with no cancel link gets one void form, or one refund form
 * per payment entry. Each qualifying payment entry then gets its own merchant copy, and every form
 * is queued on the device controller's print manager.
 */
package com.norretix.pos.receipt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Log;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.business.BasBL;
import com.norretix.pos.business.SaleBL;
import com.norretix.pos.dao.SaleAC;
import com.norretix.pos.dao.SaleDelivery;
import com.norretix.pos.dao.SaleH;
import com.norretix.pos.dao.SaleSign;
import com.norretix.pos.device.DeviceController;
import com.norretix.pos.order.SaleCheck;
import com.norretix.pos.print.PrintDataBind;
import com.norretix.pos.print.PrintDataBind_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.SecurityChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the collaborators that checkLastReceipt uses; an instance is tied to one Activity, which
 * is passed as context to every print call.
 */
public class ReceiptController {
    private final static String TAG = "ReceiptController";
    /**
     * Supplies the permission prompt, and its callback holds all of the reprint work.
     */
    private SecurityChecker securityChkr;
    /**
     * Taken from the DeviceController singleton; its print manager receives every form queued
     * here.
     */
    private DeviceController deviceController;
    private CommonUtil commonUtil;
    private Activity activity;
    /**
     * Builds the base field maps, from the whole SaleCheck, from one payment entry, or from a list
     * of entries for void forms.
     */
    private PrintDataBind printDataBind;
    /**
     * Gives access to saleBL, deliveryBL and basBL, which are used for the original-sale lookup,
     * the delivery lookups and the receipt print option.
     */
    private DefaultApp defaultApp;
    /**
     * Read once per reprint for membershipUseYN, with "N" when it is unset.
     */
    private MyPrefs_ myPrefs;

    // 객체참조등 초기화
    public ReceiptController(Activity activity, DefaultApp defaultApp, SecurityChecker securityChkr, MyPrefs_ myPrefs) {
        // Objects passed in by the caller are stored as given; the device controller, common util
        // and print binder come from their singleton accessors, the last two keyed by the
        // activity.
        this.activity = activity;
        this.defaultApp = defaultApp;
        this.securityChkr = securityChkr;
        this.deviceController = DeviceController.getInstance();
        this.commonUtil = CommonUtil_.getInstance_(activity);
        this.printDataBind = PrintDataBind_.getInstance_(activity);
        this.myPrefs = myPrefs;
    }
    // 마지막 영수증 재발행
    public void checkLastReceipt(){
        // Nothing is printed directly in this method; the work is in the callback passed to
        // checkSecurityCode, so whether and when it runs is up to that checker.
        Log.d(TAG, "checkLastReceipt()");
        // This outer try only covers starting the security check; exceptions thrown inside the
        // callback are caught by the inner try instead.
        try {
            // FL135 권한 코드로 사번 체크
            // 영수증 재발행 클릭
            securityChkr.checkSecurityCode("FL135", result -> {
                // The verified employee code is stored globally in Configs before any form is
                // built, so code that reads Configs later sees who asked for the reprint.
                Configs.setEmpCode(result.getEmpCode());
                try {
                    // 마지막 영수증 재발행
                    SaleBL saleBL = SaleBL.getInstance();
                    // When there is no last sale, the callback returns with nothing queued.
                    SaleCheck saleCheck = saleBL.getLastSaleCheck();
                    if (saleCheck == null) {
                        return;
                    }
                    // The duplicate flag and the current payment list are set before
                    // createBindData, so the map is built from the flagged check.
                    saleCheck.setDuplicate(true);
                    saleCheck.setCurrentSaleACList();

                    // isLastReceipt is also added to the refund maps and the merchant maps below,
                    // so every form queued here carries it.
                    Map<String, Object> bindDataMap = printDataBind.createBindData(saleCheck);
                    bindDataMap.put("isLastReceipt" , true);

                    // 고객용 영수증
                    String formName = "finaltender_customer";
                    bindDataMap.put("finalize", true);
                    List<SaleAC> saleAcList = new ArrayList<>();;
                    // This reloaded list drives every payment, stamp, point and merchant-copy loop
                    // below; an empty list means no refund forms, no merchant copies and no stamp
                    // or point fields.
                    saleAcList = SaleBL.getInstance().getSaleACList(saleCheck.getSaleH());
                    //배달지 세팅
                    SaleDelivery saleDelivery = defaultApp.deliveryBL.getSaleDelivery(
                            saleCheck.getSaleH().get_id(), saleCheck.getSaleH().getHdate(), saleCheck.getSaleH().getSalenum());

                    //취소 원전표의 배달지 정보 확인
                    if(saleCheck.getSaleH().getCancelType()!=null
                            && saleCheck.getSaleH().getCancelLink()==null
                            && saleCheck.getSaleH().getBusiSection().equals("BS105")) {

                        String saleDate = saleCheck.getSaleH().getHdate();
                        String saleNum = saleCheck.getSaleH().getSalenum();
                        // The original header is found by the plain concatenation of hdate and
                        // salenum with no separator. This path expects both that header and its
                        // delivery to exist; a null from either lookup throws into the inner
                        // catch, and nothing is queued.
                        SaleH saleH = defaultApp.saleBL.getSaleHByCancelLink(saleDate+saleNum);
                        SaleDelivery saleDeliveryOriginal = defaultApp.deliveryBL.getSaleDelivery(
                                saleH.get_id(), saleH.getHdate(), saleH.getSalenum());
                        String deliveryAddress = saleDeliveryOriginal.getDeliveryAddress();
                        String deliveryCallnumber = saleDeliveryOriginal.getCallnumber();
                        // The four delivery keys are always set together; template keys such as
                        // @addressNeme must keep the exact spelling used here.
                        bindDataMap.put("@deliveryLine", "--------------------------------------------------------");
                        bindDataMap.put("@addressNeme", deliveryAddress);
                        bindDataMap.put("@addressNumber", deliveryCallnumber);
                        bindDataMap.put("@delivery", "배달지 정보");
                    }else {
                        // For every other sale the delivery keys are added only when this sale has
                        // a delivery record, so the template shows no delivery block otherwise.
                        if (saleDelivery != null) {
                            String deliveryAddress = saleDelivery.getDeliveryAddress();
                            String deliveryCallnumber = saleDelivery.getCallnumber();
                            bindDataMap.put("@deliveryLine", "--------------------------------------------------------");
                            bindDataMap.put("@addressNeme", deliveryAddress);
                            bindDataMap.put("@addressNumber", deliveryCallnumber);
                            bindDataMap.put("@delivery", "배달지 정보");
                        }
                    }


                    // 결제금액 추가
                    Double receivedPayAmt = 0.0;
                    Double change = 0.0;
                    boolean hasPayAmt = false;
                    for(int i=0;i<saleAcList.size();i++){
                        SaleAC tmpSaleAC = saleAcList.get(i);
                        if(tmpSaleAC.getSaleACDetailInfo() != null && tmpSaleAC.getSaleACDetailInfo().getData7() != null){
                            hasPayAmt = true;
                            try{
                                receivedPayAmt = Double.valueOf(tmpSaleAC.getSaleACDetailInfo().getData7());
                            } catch (NumberFormatException e) {
                                LogHelper.exception(e);
                            }
                            change = receivedPayAmt - tmpSaleAC.getPayamt();
                        }
                    }
                    // Both keys are added only when some entry had data7, so a sale with no such
                    // entry prints neither field.
                    if(hasPayAmt){
                        bindDataMap.put("receivedPayAmt", receivedPayAmt);
                        bindDataMap.put("change", change);
                    }

                    // Computed once and reused below for the customer tip flag and for each
                    // merchant copy.
                    boolean isGiftCardIssue = saleCheck.isGiftCardIssueSale();
                    if(isGiftCardIssue) {
                        bindDataMap.put("isGiftCardIssue", true);
                    } else {
                        bindDataMap.put("isGiftCardIssue", false);
                    }

                    // 상세항목 시 내역 숨김
                    if (BasBL.getInstance().getPrintItemReceipt()) {
                        bindDataMap.put("@hideItemList", "1");
                    }

                    // receiptType starts as the cancel type, and each branch below overwrites it
                    // with a form name before it is used.
                    String receiptType = saleCheck.getSaleH().getCancelType();
                    String stampCunt = "";
                    String exSaveStamp = "";
                    String membershipUseYN = "N";
                    // Only "Y", in any letter case, turns on the membership stamp fields below.
                    membershipUseYN = myPrefs.membershipUseYN().getOr("N");
                    // Codes compared against payment sections and app types below; showStr is the
                    // value that turns a template flag on, and showSaleTip is the tip flag key.
                    String payCode="PY101";
                    String posType = "1";
                    String showStr = "show";
                    String showSaleTip = "@showsaletip";
                    String spotDCPayCode="PY115";
                    String pointPayCode="PY105";

                    //취소 원전표인 경우
                    if (receiptType != null && saleCheck.getSaleH().getCancelLink() == null) {

                        if ("V".equals(saleCheck.getSaleH().getCancelType())) {    //VOID일 경우

                            receiptType = "finaltender_void";
                            // The void map is separate from bindDataMap, so the delivery, gift
                            // card, hide-item and payment keys set above are not in it; delivery
                            // is added again below.
                            Map<String, Object> bindDataMapSaleAc = printDataBind.createBindDataForVoid(saleCheck, saleAcList);

                            // Stamp fields are added only when membership is on and the business
                            // section is not BS105. Only entries in sections PY100, PY101, PY114
                            // or PY115 are read.
                            if(membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")
                                    && !saleCheck.getBusiSection().equalsIgnoreCase("BS105")) {
                                Double saveStamp = 0.0;
                                for(int j=0;j<saleAcList.size();j++){
                                    SaleAC saleAC = saleAcList.get(j);
                                    // Reset for each entry, so @ex_save_stamp is written only
                                    // after an entry that supplied a non-empty data10.
                                    exSaveStamp = "";
                                    if(saleAC.getPaymentSection().equalsIgnoreCase("PY100")
                                            || saleAC.getPaymentSection().equalsIgnoreCase("PY101")
                                            || saleAC.getPaymentSection().equalsIgnoreCase("PY114")
                                            || saleAC.getPaymentSection().equalsIgnoreCase("PY115") ){

                                        exSaveStamp = saleAC.getSaleACDetailInfo().getData10();       // 적립수 (멤버십)
                                        String exStampPrice = saleAC.getSaleACDetailInfo().getData11();      // 스탬프 가격 (멤버십)
                                        String exCouponPrice = saleAC.getSaleACDetailInfo().getData12();     // 쿠폰 가격 (멤버십)
                                        String exCurrentCunt = saleAC.getSaleACDetailInfo().getData13();     // 스탬프 진행율 (멤버십)
                                        String exCompleteCount = saleAC.getSaleACDetailInfo().getData14();   // 스탬프 전체 (멤버십)

                                        // For example, data13 "3" and data14 "10" give "3/10". The
                                        // key is set only when data13 is non-empty, and a later
                                        // qualifying entry overwrites it, as it does the coupon
                                        // and stamp prices.
                                        stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                        if(exSaveStamp != null && !exSaveStamp.isEmpty()){
                                            // data10 is summed as an integer across entries; a
                                            // value that is not an integer throws
                                            // NumberFormatException, which ends the callback in
                                            // the inner catch.
                                            saveStamp = saveStamp + Integer.parseInt(exSaveStamp);
                                        }
                                        if(exCurrentCunt != null && !exCurrentCunt.isEmpty()){
                                            bindDataMapSaleAc.put("@ex_current_cunt",stampCunt);
                                        }
                                        if(exCouponPrice != null && !exCouponPrice.isEmpty()){
                                            bindDataMapSaleAc.put("@ex_coupon_price",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));
                                        }
                                        if(exStampPrice != null && !exStampPrice.isEmpty()){
                                            bindDataMapSaleAc.put("@ex_stamp_price",LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));
                                        }
                                    }
                                    // The running total is written again after each contributing
                                    // entry, so the map ends with the full sum; data10 values "1"
                                    // and "2" give 3.0, formatted without a currency symbol.
                                    if(exSaveStamp !=null && !exSaveStamp.isEmpty()) {
                                        bindDataMapSaleAc.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saveStamp));
                                    }
                                }
                            }

                            // 배달지 정보 처리
                            //취소 원전표의 배달지 정보 확인
                            if(saleCheck.getSaleH().getCancelType()!=null
                                    && saleCheck.getSaleH().getCancelLink()==null
                                    && saleCheck.getSaleH().getBusiSection().equals("BS105")) {
                                // Repeats the original-sale delivery lookup for the void map,
                                // because the void map does not share the keys put into
                                // bindDataMap.
                                String saleDate = saleCheck.getSaleH().getHdate();
                                String saleNum = saleCheck.getSaleH().getSalenum();
                                SaleH saleH = defaultApp.saleBL.getSaleHByCancelLink(saleDate+saleNum);
                                SaleDelivery saleDeliveryOriginal = defaultApp.deliveryBL.getSaleDelivery(
                                        saleH.get_id(), saleH.getHdate(), saleH.getSalenum());
                                String deliveryAddress = saleDeliveryOriginal.getDeliveryAddress();
                                String deliveryCallnumber = saleDeliveryOriginal.getCallnumber();
                                bindDataMapSaleAc.put("@deliveryLine", "--------------------------------------------------------");
                                bindDataMapSaleAc.put("@addressNeme", deliveryAddress);
                                bindDataMapSaleAc.put("@addressNumber", deliveryCallnumber);
                                bindDataMapSaleAc.put("@delivery", "배달지 정보");
                            }

                            // 포인트 사용금액 추가
                            double exPointPrice =0;
                            for(int j=0 ;j<saleAcList.size(); j++){
                                SaleAC thisAC = saleAcList.get(j);
                                if(thisAC.getPaymentSection().equalsIgnoreCase(pointPayCode)){
                                    exPointPrice += thisAC.getPayamt();
                                }
                            }

                            if(exPointPrice < 0.0){
                                bindDataMapSaleAc.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(exPointPrice));
                            }
                            // One void form covers every payment entry of the sale.
                            deviceController.getPrintManager().addPrintData(activity, receiptType, bindDataMapSaleAc);

                        } else {    //VOID가 아닌 일반 REFUND일 경우

                            // Refund path: one refund form per payment entry, each from its own
                            // map built by createBindData(saleCheck, entry); bindDataMap and
                            // formName are not used here.
                            for (SaleAC saleAcArry : saleAcList) {
                                Map<String, Object> bindDataMapSaleAc;
                                bindDataMapSaleAc = printDataBind.createBindData(saleCheck, saleAcArry);
                                receiptType ="refund";
                                bindDataMapSaleAc.put("@receiptname","Refund");
                                bindDataMapSaleAc.put("isLastReceipt", true);
                                deviceController.getPrintManager().addPrintData(activity, receiptType, bindDataMapSaleAc);
                            }
                        }
                    } else {

                        // 멤버십 모듈 설치 유무에 따라 스탬프/적립 내용 추가
                        if(membershipUseYN != null) {
                            // Sale path: the same stamp rules as on the void path, but the fields
                            // go into bindDataMap for the customer form.
                            if (membershipUseYN.equalsIgnoreCase("Y")
                                    && !saleCheck.getBusiSection().equalsIgnoreCase("BS105")) {
                                Double saveStamp =0.0;

                                for(int i=0;i<saleAcList.size();i++){
                                    SaleAC saleAC = saleAcList.get(i);
                                    exSaveStamp = "";
                                    if(saleAC.getPaymentSection().equalsIgnoreCase("PY100")
                                            || saleAC.getPaymentSection().equalsIgnoreCase(payCode)  //카드
                                            || saleAC.getPaymentSection().equalsIgnoreCase("PY114")
                                            || saleAC.getPaymentSection().equalsIgnoreCase("PY115")){	//현장할인
                                        Log.d(TAG,"saleAC.getSaleACDetailInfo()-----------------------*"+saleAC.getSaleACDetailInfo()+"*");
                                        exSaveStamp = saleAC.getSaleACDetailInfo().getData10();       // 적립수 (멤버십)
                                        String exStampPrice = saleAC.getSaleACDetailInfo().getData11();      // 스탬프 가격 (멤버십)
                                        String exCouponPrice = saleAC.getSaleACDetailInfo().getData12();     // 쿠폰 가격 (멤버십)
                                        String exCurrentCunt = saleAC.getSaleACDetailInfo().getData13();     // 스탬프 진행율 (멤버십)
                                        String exCompleteCount = saleAC.getSaleACDetailInfo().getData14();   // 스탬프 전체 (멤버십)
                                        stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                        if(exSaveStamp != null && !exSaveStamp.isEmpty()){
                                            saveStamp = saveStamp + Integer.parseInt(exSaveStamp);
                                        }

                                        if(exCurrentCunt != null && !exCurrentCunt.isEmpty()){
                                            bindDataMap.put("@ex_current_cunt", stampCunt);   // 스탬프 진행율 (멤버십)
                                        }
                                        if(exCouponPrice != null && !exCouponPrice.isEmpty()){
                                            bindDataMap.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));  // 쿠폰 가격 (멤버십)
                                        }
                                        if(exStampPrice != null && !exStampPrice.isEmpty()) {
                                            bindDataMap.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));  	// 스탬프 가격 (멤버십)
                                        }
                                    }
                                    if(exSaveStamp != null && !exSaveStamp.isEmpty()) {
                                        bindDataMap.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(saveStamp));   // 적립수 (멤버십)
                                    }
                                }
                            }
                        }
                        //포인트 사용
                        Double couponUsePoint2 = 0.0;
                        for(int i=0 ;i<saleAcList.size(); i++){
                            SaleAC thisAC = saleAcList.get(i);
                            if(thisAC.getPaymentSection().equalsIgnoreCase(pointPayCode)){
                                couponUsePoint2 = couponUsePoint2+thisAC.getPayamt();
                            }
                        }
                        if(couponUsePoint2 > 0.0){
                            bindDataMap.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(couponUsePoint2));   // 포인트 사용금액
                        }

                        // 카드 결제 시 팁 표시 여부 설정
                        for (SaleAC saleAcArry : saleAcList) {
                            if (payCode.equalsIgnoreCase(saleAcArry.getPaymentSection()) &&
                                    posType.equalsIgnoreCase(saleAcArry.getAppType())) {

                                String couponTypes ="";
                                couponTypes = defaultApp.basBL.getPrintReceiptOption().getData12();

                                String couponType2 ="";
                                couponType2 = couponTypes == null ? "0" : couponTypes;

                                if(couponType2.equals(posType)){
                                    if(!isGiftCardIssue) {
                                        bindDataMap.put(showSaleTip, showStr);
                                    }
                                    break;
                                }else{
                                    bindDataMap.put(showSaleTip, null);
                                    break;
                                }
                            }
                        }
                        // The customer form is queued only on this path, ahead of the merchant
                        // copies.
                        deviceController.getPrintManager().addPrintData(this.activity, formName, bindDataMap);
                    }

                    int spotDCIndex = 0;
                    SaleAC saleAcOld = null;

                    // 카드별 결제 내역 출력
                    for (SaleAC saleAcArry : saleAcList) {
                        if ((payCode.equalsIgnoreCase(saleAcArry.getPaymentSection()) &&
                                (posType.equalsIgnoreCase(saleAcArry.getAppType())
                                        ||"2".equalsIgnoreCase(saleAcArry.getAppType()))
                        )
                                // 현금 영수증 출력
                                || "PY103".equalsIgnoreCase(saleAcArry.getPaymentSection())
                                // 금액권 출력
                                || "PY111".equalsIgnoreCase(saleAcArry.getPaymentSection())
                                // 현장할인 출력
                                ||  saleAcArry.getPaymentSection().equalsIgnoreCase(spotDCPayCode)
                                // 금액권발행 출력
                                ||  saleAcArry.getPaymentSection().equalsIgnoreCase("PY114")
                                ) {

                            Map<String, Object> bindDataMapSaleAc;

                            // A fresh map for each entry; the void branch below replaces it.
                            bindDataMapSaleAc = printDataBind.createBindData(saleCheck, saleAcArry);

                            // Form choice: a sale that is not cancelled, or one that has a cancel
                            // link, with app type other than "2" or "4" gets eachtender_merchant.
                            // A cancellation without a link, not "V", with app type other than "2"
                            // or "4" gets refund_merchant. Everything else, including any entry
                            // with app type "2" or "4", gets the void merchant form.
                            if ((saleCheck.getSaleH().getCancelType() == null
                                    || saleCheck.getSaleH().getCancelLink() != null)
                                    && (!saleAcArry.getAppType().equalsIgnoreCase("2") && !saleAcArry.getAppType().equalsIgnoreCase("4"))) {

                                receiptType = "eachtender_merchant";
                                if(membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")) {
                                    Double saveStamp =0.0;
                                    // Merchant stamp fields use only this entry's detail info,
                                    // with no summing and no BS105 check, and data10 is parsed as
                                    // a double here.
                                    exSaveStamp = saleAcArry.getSaleACDetailInfo().getData10();       // 적립수 (멤버십)
                                    String exStampPrice = saleAcArry.getSaleACDetailInfo().getData11();      // 스탬프 가격 (멤버십)
                                    String exCouponPrice = saleAcArry.getSaleACDetailInfo().getData12();     // 쿠폰 가격 (멤버십)
                                    String exCurrentCunt = saleAcArry.getSaleACDetailInfo().getData13();     // 스탬프 진행율 (멤버십)
                                    String exCompleteCount = saleAcArry.getSaleACDetailInfo().getData14();   // 스탬프 전체 (멤버십)

                                    stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                    if(exSaveStamp != null && !exSaveStamp.isEmpty()){
                                        bindDataMapSaleAc.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));   // 적립수 (멤버십)
                                    }

                                    if(exCurrentCunt != null && !exCurrentCunt.isEmpty()){
                                        bindDataMapSaleAc.put("@ex_current_cunt", stampCunt);   // 스탬프 진행율 (멤버십)
                                    }
                                    if(exCouponPrice != null && !exCouponPrice.isEmpty()){
                                        bindDataMapSaleAc.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));  // 쿠폰 가격 (멤버십)
                                    }
                                    if(exStampPrice != null && !exStampPrice.isEmpty()) {
                                        bindDataMapSaleAc.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));   // 스탬프 가격 (멤버십)
                                    }
                                }
                                // 포인트 사용금액 추가
                                if (spotDCIndex != 0 && saleAcOld.getPaymentSection().equalsIgnoreCase(pointPayCode)) {
                                    Log.d(TAG, "are you------------------");
                                    double point = saleAcOld.getPayamt();
                                    Log.d(TAG, "pointpoint----------" + point);
                                    if (point > 0.0) {
                                        bindDataMapSaleAc.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(point));
                                    }
                                }
                            } else if (!"V".equals(saleCheck.getSaleH().getCancelType())
                                    && !saleAcArry.getAppType().equalsIgnoreCase("2")
                                    && !saleAcArry.getAppType().equalsIgnoreCase("4")) {
                                //VOID가 아닌 일반 REFUND일 경우
                                receiptType = "refund_merchant";
                                // The refund merchant copy keeps the map from createBindData and
                                // only changes the receipt name.
                                bindDataMapSaleAc.put("@receiptname","Refund");
                            } else {
                                //VOID일 경우
                                receiptType = "finaltender_void_merchant";
                                List<SaleAC> saleac2 = new ArrayList<SaleAC>();
                                saleac2.add(saleAcArry);
                                // Built from a one-element list, so the void merchant copy covers
                                // only this entry.
                                bindDataMapSaleAc = printDataBind.createBindDataForVoid(saleCheck, saleac2);
                                if(membershipUseYN != null && membershipUseYN.equalsIgnoreCase("Y")) {
                                    Double saveStamp =0.0;
                                    exSaveStamp = saleAcArry.getSaleACDetailInfo().getData10();       // 적립수 (멤버십)
                                    String exStampPrice = saleAcArry.getSaleACDetailInfo().getData11();      // 스탬프 가격 (멤버십)
                                    String exCouponPrice = saleAcArry.getSaleACDetailInfo().getData12();     // 쿠폰 가격 (멤버십)
                                    String exCurrentCunt = saleAcArry.getSaleACDetailInfo().getData13();     // 스탬프 진행율 (멤버십)
                                    String exCompleteCount = saleAcArry.getSaleACDetailInfo().getData14();   // 스탬프 전체 (멤버십)

                                    stampCunt = exCurrentCunt + "/" + exCompleteCount;

                                    if(exSaveStamp != null && !exSaveStamp.isEmpty()){
                                        bindDataMapSaleAc.put("@ex_save_stamp", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exSaveStamp)));   // 적립수 (멤버십)
                                    }

                                    if(exCurrentCunt != null && !exCurrentCunt.isEmpty()){
                                        bindDataMapSaleAc.put("@ex_current_cunt", stampCunt);   // 스탬프 진행율 (멤버십)
                                    }
                                    if(exCouponPrice != null && !exCouponPrice.isEmpty()){
                                        bindDataMapSaleAc.put("@ex_coupon_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exCouponPrice)));  // 쿠폰 가격 (멤버십)
                                    }
                                    if(exStampPrice != null && !exStampPrice.isEmpty()) {
                                        bindDataMapSaleAc.put("@ex_stamp_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(Double.parseDouble(exStampPrice)));   // 스탬프 가격 (멤버십)
                                    }
                                }
                                // 포인트 사용금액 추가
                                if (spotDCIndex != 0 && saleAcOld.getPaymentSection().equalsIgnoreCase(pointPayCode)) {
                                    Log.d(TAG, "are you------------------");
                                    double point = saleAcOld.getPayamt();
                                    Log.d(TAG, "pointpoint----------" + point);
                                    if (point < 0.0) {
                                        bindDataMapSaleAc.put("@ex_coupon_use_price", LanguageUtil.getInstance().cultureManager.currencyFormatWithoutSymbol(point));
                                    }
                                }
                            }

                            // 금액권 발행 여부
                            if(isGiftCardIssue) {
                                bindDataMapSaleAc.put("isGiftCardIssue", true);
                            } else {
                                bindDataMapSaleAc.put("isGiftCardIssue", false);
                            }
                            // The tip flag is cleared first, then set again only for payCode
                            // entries that are not gift card issues.
                            bindDataMapSaleAc.put(showSaleTip, null);
                            bindDataMapSaleAc.put("isLastReceipt", true);
                            if (payCode.equalsIgnoreCase(saleAcArry.getPaymentSection())) {
                                if (!isGiftCardIssue ) {
                                    bindDataMapSaleAc.put(showSaleTip, showStr);
                                } else {
                                    bindDataMapSaleAc.put(showSaleTip, null);
                                }
                                // 서명 처리
                                if (saleAcArry.getSaleSignInfo() != null) {
                                    SaleSign saleSign = saleAcArry.getSaleSignInfo();
                                    if (saleSign != null) {
                                        if (saleSign.getSignImage() != null) {
                                            byte[] baSign = saleSign.getSignImage();
                                            Bitmap bmpSing = BitmapFactory.decodeByteArray(baSign, 0, baSign.length);
                                            // 전자서명 이미지 데이터 바인딩
                                            bindDataMapSaleAc.put("@signimage", bmpSing);
                                            if(bmpSing!=null) {
                                                bindDataMapSaleAc.put("@showimagesign", showStr);
                                            }

                                        }
                                    }
                                } else {    // 수기 일 경우
                                    // An entry in section payCode with no signature info gets the
                                    // manual signature line instead of an image.
                                    bindDataMapSaleAc.put("@showmanualsign",showStr);
                                }
                            } else if ("PY103".equalsIgnoreCase(saleAcArry.getPaymentSection())
                                    || pointPayCode.equalsIgnoreCase(saleAcArry.getPaymentSection())) {
                                // 현금 영수증, 포인트 결제
                                bindDataMapSaleAc.put("@showmanualsign", showStr);
                            }
                            // Each merchant copy waits one second on the thread running the
                            // callback before it is queued, so three qualifying entries add about
                            // three seconds.
                            SystemClock.sleep(1000);
                            deviceController.getPrintManager().addPrintData(this.activity, receiptType, bindDataMapSaleAc);
                        }
                    }

                } catch (Exception e) {
                    // Any exception in the callback, including parse errors and failed lookups, is
                    // logged and ends the reprint; forms already queued stay queued.
                    LogHelper.exception(e);
                }
            });
        } catch (Exception e){
            LogHelper.exception(e);
        }
    }
}

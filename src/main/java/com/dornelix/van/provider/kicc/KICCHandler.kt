/*
 * Builds a card or cash transaction request for an external agent app, launches that app's popup
 * activity through LauncherUtil, and turns the returned Intent into a KiccResponse for the caller.
 * requestTransaction first stamps fixed fields onto the request, then createRequestIntent maps it
 * to extras. When the result comes back, parseResponseIntent reads it and the response goes to
 * posCallback. posCallback must be assigned before any result arrives. convertPayTypeForLib is a
 * separate mapping from two-letter pay codes to EasyPayType ordinal strings.
 */
package com.dornelix.van.provider.kicc

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.kicc.model.KiccRequest
import com.dornelix.van.provider.kicc.model.KiccResponse
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.Util

/**
 * KICC 에이전트 앱(kr.co.kicc.easycarda)에 Intent 로 거래를 요청하고 응답을 KiccResponse 로 변환해 전달한다.
 */
class KICCHandler(private val activity: Activity, private val launcherUtil : LauncherUtil){
    /**
     * Log tag taken from the runtime class name, used by the Log.e and Log.i calls below.
     */
    val TAG = javaClass.simpleName

    /**
     * Receives every parsed response; it is lateinit, so a result arriving before assignment
     * throws UninitializedPropertyAccessException inside the launcher callback.
     */
    lateinit var posCallback: (KiccResponse) -> Unit

    /**
     * Mutates the caller's request before sending, so any values the caller set for tranNo,
     * terminalType, taxOption and tipOption are replaced here.
     */
    fun requestTransaction(request: KiccRequest) {
        try {
            // tranNo is written and logged but createRequestIntent never puts it into an extra.
            request.tranNo = Util.yyMMddHHmmss()
            request.terminalType = "40"
            // Pads only a non-empty amount to at least two characters, e.g. "5" becomes "05" while
            // "1000" stays unchanged; an empty amount stays empty so the CASHAMOUNT extra is later
            // skipped.
            if (request.cashAmount.isNotEmpty()) {
                request.cashAmount = request.cashAmount.padStart(2, '0')
            }
            request.taxOption = "M"
            request.tipOption = "A"

            VANHelper.getInstance().writeLog(request.toString())
            val intent = createRequestIntent(request)
            // The lambda receives the result Intent, possibly null, and runs parse, log and
            // posCallback in that order, so the callback sees the same object that was logged.
            launcherUtil.startActivityResultLauncher(intent
            ) { responseIntent ->
                val response = parseResponseIntent(responseIntent)
                VANHelper.getInstance().writeLog(response.toString())
                posCallback(response)
            }
        } catch (e: java.lang.Exception) {
            // Only tranType "D1" or "D4" selects the credit failure message; every other type,
            // including an empty one, logs the cash failure message.
            if (request.tranType == "D1" || request.tranType == "D4") {
                VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
            } else {
                VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
            }
            VANHelper.getInstance().exceptionLog(e)
            // The Toast runs after both logs, so the failure is recorded even if showing the
            // message fails.
            Toast.makeText(
                activity,
                activity.getString(R.string.check_agent_app_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Targets one fixed component by package and class name, so the launch fails if that activity
     * is not installed. Failures raised here or while launching are caught by requestTransaction.
     */
    private fun createRequestIntent(request: KiccRequest): Intent {
        val intent = Intent().apply {
            action = Intent.ACTION_MAIN
            component = ComponentName("kr.co.kicc.easycarda", "kr.co.kicc.easycarda.CallPopup")
            putExtra("TRAN_TYPE", request.tranType)
            putExtra("TERMINAL_TYPE", request.terminalType)
            putExtra("TOTAL_AMOUNT", request.totalAmount)
            putExtra("TAX", request.tax)
            putExtra("TAX_OPTION", request.taxOption)
            putExtra("TIP", request.tip)
            putExtra("TIP_OPTION", request.tipOption)
            putExtra("INSTALLMENT", request.installment)
            // Optional fields are sent only when non-empty, so the agent sees a missing key rather
            // than an empty string; the required fields above are always sent as they are.
            if (request.cashAmount.isNotEmpty()) {
                Log.e(TAG, "createRequestIntent. cashAmount = ${request.cashAmount}")
                putExtra("CASHAMOUNT", request.cashAmount)
            }
            if (request.approvalNum.isNotEmpty()) {
                putExtra("APPROVAL_NUM", request.approvalNum) //취소 승인번호
            }
            if (request.approvalDate.isNotEmpty()) {
                putExtra("APPROVAL_DATE", request.approvalDate) //취소 승인일자
            }
            if (request.tranSerialNo.isNotEmpty()) {
                putExtra("TRAN_SERIALNO", request.tranSerialNo)
            }
            if (request.extensionOption.isNotEmpty()) {
                putExtra("EXTENSION_OPTION", request.extensionOption)
            }
        }
        return intent
    }
    /**
     * A null Intent, for example when no data is returned, yields a KiccResponse with its
     * constructor defaults. For a non-null Intent, each missing extra becomes "", so callers never
     * receive null fields from here.
     */
    private fun parseResponseIntent(data: Intent?): KiccResponse {
        val response = KiccResponse()
        data?.let {
            response.tranNo = it.getStringExtra("TRAN_NO") ?: ""                // 거래번호 (TRAN_NO)
            response.tranType = it.getStringExtra("TRAN_TYPE") ?: ""
            response.cardNum = it.getStringExtra("CARD_NUM") ?: ""              // 카드번호 (CARD_NUM)
            response.cardName = it.getStringExtra("CARD_NAME") ?: ""            // 카드명 (CARD_NAME)
            response.issuerCode = it.getStringExtra("ISSUER_CODE") ?: ""        // 발급사명 코드 (ISSUER_CODE)
            response.totalAmount = it.getStringExtra("TOTAL_AMOUNT") ?: ""      // 총결제금액 (TOTAL_AMOUNT)
            response.tax = it.getStringExtra("TAX") ?: ""                       // 부가세 (TAX)
            response.tip = it.getStringExtra("TIP") ?: ""                       // 봉사료 (TIP)
            response.installment = it.getStringExtra("INSTALLMENT") ?: ""       // 할부개월수 (INSTALLMENT)
            response.resultCode = it.getStringExtra("RESULT_CODE") ?: ""        // 거래결과 코드 (RESULT_CODE)
            response.resultMsg = it.getStringExtra("RESULT_MSG") ?: ""          // 거래결과 메시지 (RESULT_MSG)
            response.approvalNum = it.getStringExtra("APPROVAL_NUM") ?: ""      // 승인번호 (APPROVAL_NUM)
            response.approvalDate = it.getStringExtra("APPROVAL_DATE") ?: ""    // 승인일시 (APPROVAL_DATE)
            response.acquirerCode = it.getStringExtra("ACQUIRER_CODE") ?: ""    // 매입사명 코드 (ACQUIRER_CODE)
            response.acquirerName = it.getStringExtra("ACQUIRER_NAME") ?: ""    // 매입사명 (ACQUIRER_NAME)
            response.ad1 = it.getStringExtra("AD1") ?: ""                       // 가맹점 광고 메시지 (AD1)
            response.ad2 = it.getStringExtra("AD2") ?: ""                       // 가맹점 광고 메시지 (AD2)
            response.merchantNum = it.getStringExtra("MERCHANT_NUM") ?: ""
            response.shopTid = it.getStringExtra("SHOP_TID") ?: ""
            response.shopBizNum = it.getStringExtra("SHOP_BIZ_NUM") ?: ""       // 가맹점 사업자번호 (SHOP_BIZ_NUM)
            response.notice = it.getStringExtra("NOTICE") ?: ""
            response.cashAmount = it.getStringExtra("CASH_AMOUNT") ?: ""
            response.tpk = it.getStringExtra("TPK") ?: ""                       // TPK KEY (TPK)
            response.tmk = it.getStringExtra("TMK") ?: ""                       // TMK KEY (TMK)
            response.tranSerialNo = it.getStringExtra("TRAN_SERIALNO") ?: ""   // 거래일련번호 (TRAN_SERIALNO)
            response.shopName = it.getStringExtra("SHOP_NAME") ?: ""            // 가맹점명 (SHOP_NAME)
            response.shopTel = it.getStringExtra("SHOP_TEL") ?: ""              // 가맹점 전화번호 (SHOP_TEL)
            response.shopAddress = it.getStringExtra("SHOP_ADDRESS") ?: ""      // 가맹점 주소 (SHOP_ADDRESS)
            response.shopOwner = it.getStringExtra("SHOP_OWNER") ?: ""          // 가맹점 대표자명 (SHOP_OWNER)
            response.shopAsTel = it.getStringExtra("SHOP_AS_TEL") ?: ""         // 가맹점 AS 전화번호 (SHOP_AS_TEL)
            response.dongleInfo = it.getStringExtra("DONGLE_INFO") ?: ""        // 동글정보 (DONGLE_INFO)
            response.extensionOption = it.getStringExtra("EXTENSION_OPTION") ?: ""  // 확장용 (EXTENSION_OPTION)
            response.eventNum = it.getStringExtra("EVENT_NUM") ?: ""            // 이벤트번호 (EVENT_NUM)
            response.signData = it.getStringExtra("SIGN_DATA") ?: ""            // 서명정보 (SIGN_DATA)
            response.displayFlag = it.getStringExtra("DISPLAY_FLAG") ?: ""
            response.tcc = it.getStringExtra("TCC") ?: ""
            response.dscYn = it.getStringExtra("DSC_YN") ?: ""
            response.version = it.getStringExtra("VERSION") ?: ""               // 버전 (VERSION)
        }
        // Logs the whole response, including the TPK, TMK and SIGN_DATA values read above.
        Log.i(TAG, "response from intent = $response")
        return response
    }

    /**
     * Trims surrounding spaces before matching, so " KC " matches "KC". Several codes share one
     * type, e.g. "NC" and "NO". The result is the enum ordinal as a string, so reordering
     * EasyPayType changes every returned value.
     */
    fun convertPayTypeForLib(payType: String): String {
        return when (payType.trim()) {
            "NC", "NO" -> EasyPayType.NAVER_PAY.ordinal.toString()
            "KC" -> EasyPayType.KAKAO_PAY.ordinal.toString()
            "KM" -> EasyPayType.KAKAO_MONEY.ordinal.toString()
            "ZP" -> EasyPayType.ZERO_PAY.ordinal.toString()
            "SM" -> EasyPayType.SSG_MONEY.ordinal.toString()
            "AC" -> EasyPayType.APP_CARD.ordinal.toString()
            "AP" -> EasyPayType.ALI_PAY.ordinal.toString()
            "WP" -> EasyPayType.WECHAT_PAY.ordinal.toString()
            "BQ", "NQ" -> EasyPayType.ETC.ordinal.toString()
            "LG", "SP" -> EasyPayType.MST_PAY.ordinal.toString()
            "LP" -> EasyPayType.L_PAY.ordinal.toString()
            "PF" -> EasyPayType.PAYCO.ordinal.toString()
            "SS" -> EasyPayType.SSG_PAY.ordinal.toString()
            else -> "CARD"
        }
    }

}

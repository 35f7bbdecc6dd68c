/*
 * Sends a card or easy-pay transaction to an external app through a custom-scheme URI and turns
 * the URI that app sends back into a KpnResponse. requestTransaction builds the URI from a
 * KpnRequest and launches it through VANHelper.startActivityScheme, whose result Intent goes to
 * responseDataParsing. That method copies the query parameters into a KpnResponse and hands it to
 * responseTransaction, which logs it and invokes responseCallback. Every failure path also ends in
 * responseTransaction, with setleSuccesAt "99". responseCallback is lateinit, so it must be
 * assigned before a transaction is requested, or Kotlin throws
 * UninitializedPropertyAccessException when a response arrives. The two convert functions map
 * payment type names between KPN strings and EasyPayType.
 */
package com.dornelix.van.provider.kpn

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.kpn.model.KpnRequest
import com.dornelix.van.provider.kpn.model.KpnResponse
import com.dornelix.van.util.Util

/**
 * KPN VAN 스킴 통신 처리 핸들러
 */
class KPNHandler(val context: Context) {

    companion object {
        /**
         * Logcat tag used by the debug and error logs in this handler.
         */
        private const val TAG = "KPNHandler"
    }

    // 카드사 거래 응답 콜백
    lateinit var responseCallback: (KpnResponse) -> Unit

    /**
     * 카드사 거래 함수
     * @param data 거래 시 사용될 스킴 데이터
     */
    fun requestTransaction(data: KpnRequest) {
        // Logs the whole request object to Logcat before the URI is built.
        Log.d(TAG, "거래 요청: $data")

        // Any exception while building or launching the URI is not rethrown. It becomes a "99"
        // response delivered through the callback.
        try {
            // 앱스킴 URL 생성
            val requestData = StringBuilder()
                .append("fpispkpn://default?")
                .append("cardCashSe=").append(data.cardCashSe)
                .append("&delngSe=").append(data.delngSe)
                .append("&splpc=").append(data.splpc)
                .append("&total=").append(data.total)
                .append("&vat=").append(data.vat)
                .append("&taxxpt=").append(data.taxxpt)
                .append("&instlmtMonth=").append(data.instlmtMonth)
                .append("&callbackAppUrl=").append(data.callbackAppUrl)
                .append("&aditInfo=").append(data.aditInfo)
                .append("&srcConfmNo=").append(data.srcConfmNo)
                .append("&srcConfmDe=").append(data.srcConfmDe)
                .append("&barcodeNum=").append(data.barcodeNum)
                .append("&REFERENCE_NO=").append(data.REFERENCE_NO)
                .append("&KakaoPayType=").append(data.kakaoPayType)
                .append("&KakaoDiscount=").append(data.kakaoDiscount)
                .append("&PaycoPayType=").append(data.paycoPayType)
                .append("&PaycoDiscount=").append(data.paycoDiscount)
                .append("&useCancelBtn=Y")
                .toString()

            // Intent 생성
            val intent = Intent(Intent.ACTION_VIEW)
            // ACTION_VIEW with the DEFAULT and BROWSABLE categories asks the system to resolve the
            // fpispkpn scheme the way it would resolve a link.
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(requestData)

            // Both the request object and the exact URI string are written to the VAN log, so the
            // two can be compared when tracing a transaction.
            VANHelper.getInstance().writeLog(data.toString())
            VANHelper.getInstance().writeLog(requestData)

            // 인텐트 실행
            VANHelper.getInstance().startActivityScheme(intent) { result ->
                responseDataParsing(result)
            }
        } catch (e: Exception) {
            // The stack trace goes only to the console. The caller sees just the generic agent
            // error message from resources.
            e.printStackTrace()

            // 장애 응답 처리
            responseTransaction(
                KpnResponse(
                    setleSuccesAt = "99",
                    setleMessage = context.getString(R.string.van_agent_error_msg)
                )
            )
        }
    }

    /**
     * 카드사 거래 응답 처리
     * @param data 카드사 거래 응답 데이터
     */
    private fun responseDataParsing(data: Intent?) {
        // The outer try turns any unexpected exception during parsing into a "99" response with
        // the message "데이터 파싱 오류".
        try {
            Util.printIntent(data)

            Log.d(TAG, "responseDataParsing: data.data = ${data?.data}")

            VANHelper.getInstance().writeLog(data?.data.toString())

            // A missing Intent and an Intent without a data URI are handled the same way. Both
            // return "99" with "응답 오류", and the early return skips parsing.
            if (data?.data == null) {
                // 장애 응답 데이터
                responseTransaction(
                    KpnResponse(
                        setleSuccesAt = "99",
                        setleMessage = "응답 오류"
                    )
                )
                return
            }

            // Starts from an empty KpnResponse. Uri.getQueryParameter returns the decoded value,
            // or null when the key is absent, so fields the app did not send stay null.
            val responseData = KpnResponse()
            // The null check above guarantees data.data is present at this point.
            data.data!!.let { uri ->
                responseData.cardCashSe = uri.getQueryParameter("cardCashSe")
                responseData.delngSe = uri.getQueryParameter("delngSe")
                responseData.setleSuccesAt = uri.getQueryParameter("setleSuccesAt")
                responseData.setleMessage = uri.getQueryParameter("setleMessage")

                responseData.confmNo = uri.getQueryParameter("confmNo")
                responseData.confmDe = uri.getQueryParameter("confmDe")
                responseData.confmTime = uri.getQueryParameter("confmTime")
                responseData.cardNo = uri.getQueryParameter("cardNo")
                responseData.instlmtMonth = uri.getQueryParameter("instlmtMonth")
                responseData.issuCmpnyCode = uri.getQueryParameter("issuCmpnyCode")
                responseData.issuCmpnyNm = uri.getQueryParameter("issuCmpnyNm")
                responseData.puchasCmpnyCode = uri.getQueryParameter("puchasCmpnyCode")
                responseData.puchasCmpnyNm = uri.getQueryParameter("puchasCmpnyNm")
                responseData.memberCmpnyNm = uri.getQueryParameter("memberCmpnyNm")
                responseData.cardNm = uri.getQueryParameter("cardNm")
                responseData.aditInfo = uri.getQueryParameter("aditInfo")
                responseData.trmnlNo = uri.getQueryParameter("trmnlNo")
                responseData.bizrno = uri.getQueryParameter("bizrno")
                responseData.bplcNm = uri.getQueryParameter("bplcNm")
                responseData.rprsntvNm = uri.getQueryParameter("rprsntvNm")
                responseData.bplcAdres = uri.getQueryParameter("bplcAdres")
                responseData.bplcTelno = uri.getQueryParameter("bplcTelno")
                responseData.REFERENCE_NO = uri.getQueryParameter("REFERENCE_NO")
                responseData.splpc = uri.getQueryParameter("splpc")
                responseData.total = uri.getQueryParameter("total")
                responseData.vat = uri.getQueryParameter("vat")
                responseData.partnerNo = uri.getQueryParameter("partnerNo")
                responseData.errorType = uri.getQueryParameter("errorType")
                responseData.transAmntCny = uri.getQueryParameter("transAmntCny")
                responseData.exchngRate = uri.getQueryParameter("exchngRate")
                responseData.alipayTransId = uri.getQueryParameter("alipayTransId")
                responseData.prtnrTransId = uri.getQueryParameter("prtnrTransId")
                // These keys are capitalized, like the matching request keys. getQueryParameter
                // matches names case-sensitively, so the spelling must stay exactly as shown.
                responseData.kakaoDiscount = uri.getQueryParameter("KakaoDiscount")
                responseData.kakaoPayType = uri.getQueryParameter("KakaoPayType")
                responseData.paycoDiscount = uri.getQueryParameter("PaycoDiscount")
                responseData.paycoPayType = uri.getQueryParameter("PaycoPayType")
                responseData.cupDeposit = uri.getQueryParameter("CupDeposit")
                responseData.tagSerial = uri.getQueryParameter("TagSerial")
                responseData.uscMuf = uri.getQueryParameter("uscMuf")
                responseData.payKind = uri.getQueryParameter("PayKind")
                responseData.appVersion = uri.getQueryParameter("appVersion")

                // The inner try means a setleMessage that does not fit the expected error layout
                // keeps its raw values, and the response is still delivered normally.
                try {
                    // if statement (handling KPN returned error)
                    if (responseData.setleMessage?.contains("ERROR CODE") == true) {
                        // For example, "ERROR CODE : 1234" followed by a line break and "ERROR MSG
                        // : 카드 오류" splits into two lines, which yield code "1234" and message "카드
                        // 오류". If there are fewer than two lines, or a line has no colon, an index
                        // exception is thrown and caught below. Only the text between the first
                        // and second colon is kept.
                        val temp = responseData.setleMessage?.split(System.lineSeparator())!!
                        val errorCode: String = temp[0].split(":")[1].trim()
                        val errorMsg: String = temp[1].split(":")[1].trim()

                        // The extracted error code overwrites the result flag, so callers see that
                        // code in setleSuccesAt instead of the value the app sent.
                        responseData.setleSuccesAt = errorCode
                        responseData.setleMessage = errorMsg

                        Log.e(TAG, "setleSuccesAt: $errorCode, setleMessage: $errorMsg")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Successful and failed parses both reach the callback. Callers must inspect
            // setleSuccesAt to tell them apart.
            responseTransaction(responseData)
        } catch (e: Exception) {
            e.printStackTrace()

            // 장애 응답 처리
            responseTransaction(
                KpnResponse(
                    setleSuccesAt = "99",
                    setleMessage = "데이터 파싱 오류"
                )
            )
        }
    }

    /**
     * 카드사 거래 응답 처리
     * @param responseData 응답 데이터 (KpnResponse)
     */
    private fun responseTransaction(responseData: KpnResponse) {
        // Every response is logged before the callback runs, including the synthetic "99"
        // responses.
        VANHelper.getInstance().writeLog(responseData.toString())

        responseCallback(responseData)
    }

    /**
     * KPN 결제 수단 타입을 내부 결제 수단 타입으로 변환
     * @param payType : KPN 원문에 명시된 타입
     * @param kakaoPayType : KPN이 보내준 카카오페이 구분 (C : KAKAO_PAY, D : KAKAO_MONEY)
     * - returns : 내부 결제 수단 타입
     */
    fun convertPayType(payType: String?, kakaoPayType: String?): String {
        // Matching is exact and case-sensitive after trimming. A null payType falls through to
        // ETC. The result is the enum ordinal as a string, so reordering EasyPayType changes these
        // values. For example, "KAKAOPAY" with kakaoPayType "D" yields the ordinal of KAKAO_MONEY.
        return when (payType?.trim()) {
            "WECHATPAY" -> {
                EasyPayType.WECHAT_PAY.ordinal.toString()
            }
            "ALIPAY" -> {
                EasyPayType.ALI_PAY.ordinal.toString()
            }
            "ZEROPAY" -> {
                EasyPayType.ZERO_PAY.ordinal.toString()
            }
            "KAKAOPAY" -> {
                // kakaoPayType is not trimmed. A null value or any value other than "C" or "D" is
                // treated as KAKAO_PAY.
                when (kakaoPayType) {
                    "C" -> {
                        EasyPayType.KAKAO_PAY.ordinal.toString()
                    }
                    "D" -> {
                        EasyPayType.KAKAO_MONEY.ordinal.toString()
                    }
                    else -> {
                        EasyPayType.KAKAO_PAY.ordinal.toString()
                    }
                }
            }
            "CARD" -> {
                EasyPayType.APP_CARD.ordinal.toString()
            }
            "PAYCO" -> {
                EasyPayType.PAYCO.ordinal.toString()
            }
            else -> {
                EasyPayType.ETC.ordinal.toString()
            }
        }
    }

    /**
     * 내부 결제 수단 타입을 KPN 타입으로 변환
     * @param payType : 내부 결제 수단 타입 이름
     * - returns : KPN 결제 수단 타입
     */
    fun convertPayTypeForKPN(payType: String?): String {
        // The input is compared against EasyPayType constant names, not ordinals. The mapping
        // loses information: KAKAO_MONEY and KAKAO_PAY both become "KAKAOPAY", and ETC, null and
        // unknown names become "CARD". As a result, ETC sent this way comes back from
        // convertPayType as APP_CARD.
        return when (payType?.trim()) {
            "WECHAT_PAY" -> {
                "WECHATPAY"
            }
            "ALI_PAY" -> {
                "ALIPAY"
            }
            "ZERO_PAY" -> {
                "ZEROPAY"
            }
            "KAKAO_MONEY", "KAKAO_PAY" -> {
                "KAKAOPAY"
            }
            "APP_CARD" -> {
                "CARD"
            }
            "PAYCO" -> {
                "PAYCO"
            }
            else -> {
                // 기본
                "CARD"
            }
        }
    }
}

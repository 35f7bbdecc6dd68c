/*
 * Adapts the generic card, cash and easy-pay approval and cancel calls to the KPN request format
 * and turns each KPN reply back into the caller's response model. Each public method first
 * installs a response callback on the single KPNHandler, then builds a KpnRequest from the request
 * model and passes it to requestTransaction. When the handler returns a KpnResponse, one of three
 * private converters maps its success flag and message to a result code. It then copies the
 * approval fields and invokes the caller's callback. Because every call overwrites the same
 * handler callback, only the most recently started request's callback is wired up.
 */
package com.dornelix.van.provider.kpn

import android.app.Activity
import android.util.Log
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.provider.kpn.model.KpnRequest
import com.dornelix.van.provider.kpn.model.KpnResponse

/**
 * KpnRequest 를 생성하여 KPNHandler 로 요청을 전송하고, 수신한 KpnResponse 를 각 응답 모델로 변환하여 콜백한다.
 */
class KPN(activity: Activity) : VANBase(activity) {

    /**
     * Created once per KPN instance and shared by all six operations, so its responseCallback is
     * reassigned by each call rather than kept per request.
     */
    private val kpnHandler = KPNHandler(activity)

    /**
     * 신용카드 승인 처리 수행.
     * 승인처리 후 CreditCardResponse 를 콜백함.
     */
    override fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // Installed before requestTransaction so the conversion callback is already in place when
        // the request goes out; it replaces any callback left by an earlier call.
        kpnHandler.responseCallback = { kpnResponse ->
            callbackCreditCard(kpnResponse, callback)
        }
        // state "1" marks approval. Amounts are sent as strings, and supplyAmt is total minus VAT,
        // so 11000 with 1000 VAT sends "10000". The tax-free amount is sent separately and is not
        // subtracted from supplyAmt.
        val requestData = KpnRequest(
            payType = "CARD",
            state = "1",
            amt = data.paymentAmount.toString(),
            supplyAmt = (data.paymentAmount - data.vatAmount).toString(),
            taxAmt = data.vatAmount.toString(),
            taxFreeAmt = data.freeAmount.toString(),
            quota = data.installment.toString(),
        )
        kpnHandler.requestTransaction(requestData)
    }

    /**
     * 신용카드 취소 처리 수행.
     * 취소처리 후 CreditCardResponse 를 콜백함.
     * 취소 시 원거래의 승인번호와 승인일자를 함께 전달한다.
     */
    override fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        kpnHandler.responseCallback = { kpnResponse ->
            callbackCreditCard(kpnResponse, callback)
        }
        // Same amount fields as approval, but state "0" marks a cancel, and authNo and authDt
        // carry the original transaction's approval number and date.
        val requestData = KpnRequest(
            payType = "CARD",
            state = "0",
            amt = data.paymentAmount.toString(),
            supplyAmt = (data.paymentAmount - data.vatAmount).toString(),
            taxAmt = data.vatAmount.toString(),
            taxFreeAmt = data.freeAmount.toString(),
            quota = data.installment.toString(),
            authNo = data.authNumber,
            authDt = data.authDate,
        )
        kpnHandler.requestTransaction(requestData)
    }

    /**
     * 현금 승인 처리 수행.
     * 승인처리 후 CashResponse 를 콜백함.
     */
    override fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        Log.d("KPN","현금 승인 CashRequest: $data")
        kpnHandler.responseCallback = { kpnResponse ->
            callbackCash(kpnResponse, callback)
        }
        // For cash, the quota field carries the receipt issue type (cashType) instead of an
        // installment count.
        val requestData = KpnRequest(
            payType = "CASH", // 현금
            state = "1", // 1:승인
            amt = data.paymentAmount.toString(),
            supplyAmt = (data.paymentAmount - data.vatAmount).toString(),
            taxAmt = data.vatAmount.toString(),
            taxFreeAmt = data.freeAmount.toString(),
            quota = data.cashType.toString(), // 현금영수증 발행 구분
        )
        kpnHandler.requestTransaction(requestData)
    }

    /**
     * 현금 취소 처리 수행.
     * 취소처리 후 CashResponse 를 콜백함.
     */
    override fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        kpnHandler.responseCallback = { kpnResponse ->
            callbackCash(kpnResponse, callback)
        }
        // cashType is sent twice, as quota and as cashReceiptGb; the original approval number and
        // date identify the transaction to cancel.
        val requestData = KpnRequest(
            payType = "CASH",
            state = "0",
            amt = data.paymentAmount.toString(),
            supplyAmt = (data.paymentAmount - data.vatAmount).toString(),
            taxAmt = data.vatAmount.toString(),
            taxFreeAmt = data.freeAmount.toString(),
            quota = data.cashType.toString(),
            authNo = data.authNumber,
            authDt = data.authDate,
            cashReceiptGb = data.cashType.toString(), // 현금영수증 발행 구분
        )
        kpnHandler.requestTransaction(requestData)
    }

    /**
     * 간편결제 승인 처리 수행.
     * 승인처리 후 EasyPayResponse 를 콜백함.
     */
    override fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        kpnHandler.responseCallback = { kpnResponse ->
            callbackEasyPay(kpnResponse, callback)
        }
        // Approval sends the fixed type BARCODEPAY whatever easyPayType the request holds; only
        // the cancel path converts easyPayType.
        val requestData = KpnRequest(
            payType = "BARCODEPAY", // 간편결제 승인은 바코드 결제로 요청
            state = "1", // 1:승인
            amt = data.paymentAmount.toString(),
            supplyAmt = (data.paymentAmount - data.vatAmount).toString(),
            taxAmt = data.vatAmount.toString(),
            taxFreeAmt = data.freeAmount.toString(),
            quota = data.installment.toString(),
        )
        kpnHandler.requestTransaction(requestData)
    }

    /**
     * 간편결제 취소 처리 수행.
     * 취소처리 후 EasyPayResponse 를 콜백함.
     */
    override fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        kpnHandler.responseCallback = { kpnResponse ->
            callbackEasyPay(kpnResponse, callback)
        }
        // The fields for the provider not in use stay empty strings and are still sent in the
        // request.
        var kakaoPayType = ""
        var kakaoDiscount = ""
        var paycoPayType = ""
        var paycoDiscount = ""
        // The branches below compare against this converted value, while the KAKAO_MONEY check
        // uses the unconverted data.easyPayType.
        val payType = kpnHandler.convertPayTypeForKPN(data.easyPayType) // KPN 규격에 맞춘 결제 수단.
        // Kakao requests default to "C", and only an unconverted type of KAKAO_MONEY switches to
        // "D". PAYCO instead forwards easyPayTypeSub unchanged.
        if (payType == "KAKAOPAY") {
            kakaoPayType = "C"
            if (data.easyPayType == "KAKAO_MONEY") {
                kakaoPayType = "D"
            }
            kakaoDiscount = data.payDiscount.toString()
        } else if (payType == "PAYCO") {
            paycoPayType = data.easyPayTypeSub
            paycoDiscount = data.payDiscount.toString()
        }

        // 할인금액 차감 후 취소할 금액
        var amt = data.paymentAmount
        if (data.payDiscount > 0) {
            amt = data.paymentAmount - data.payDiscount
        }

        // For ALIPAY or WECHATPAY, unionPayGb carries the approval number. For every other type it
        // carries transUniqueNumber, the same value sent as REFERENCE_NO.
        var gubun = data.transUniqueNumber // 취소할 거래의 바코드 번호, 알리페이/위챗페이는 승인번호 사용
        if (payType == "ALIPAY" || payType == "WECHATPAY") {
            gubun = data.authNumber
        }
        val requestData = KpnRequest(
            payType = payType,
            state = "0",
            amt = amt.toString(),
            supplyAmt = (data.paymentAmount - data.vatAmount).toString(),
            taxAmt = data.vatAmount.toString(),
            taxFreeAmt = data.freeAmount.toString(),
            quota = data.installment.toString(), // 할부개월
            authNo = data.authNumber,
            authDt = data.authDate,
            unionPayGb = gubun,
            kakaopayGb = kakaoPayType, // 카카오결제 일때 카카오머니 D, 그 외 C
            kakaoDisc = kakaoDiscount, // 카카오결제 일때 할인금액
            paycoGb = paycoPayType, // 페이코결제 일때 결제 수단 구분
            paycoDisc = paycoDiscount, // 페이코결제 일때 할인금액
            REFERENCE_NO = data.transUniqueNumber,
        )
        Log.d("KPN", "cancelEasyPay: 간편결제 취소 요청 $requestData")
        kpnHandler.requestTransaction(requestData)
    }

    /**
     * KPN 서비스에서 반환 받은 KpnResponse 를 CreditCardResponse 로 변환하여 콜백함.
     *
     * @param kpnResponse KPN 서비스에서 반환된 응답 데이터
     */
    private fun callbackCreditCard(kpnResponse: KpnResponse, callback: (CreditCardResponse) -> Unit) {
        // A setleSuccesAt of "O" gives code 0 with the message as is. Otherwise the two cancel or
        // stop messages give -1 and any other message gives 9. Each non-success message is
        // prefixed with the flag, for example "[N] message". A null flag or message is written as
        // "null" in the text.
        val code: Int
        val message: String
        if (kpnResponse.setleSuccesAt == "O") {
            code = 0
            message = kpnResponse.setleMessage.toString()
        } else {
            when (kpnResponse.setleMessage) {
                "결제를 취소 하였습니다." -> {
                    code = -1
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
                "결제가 더이상 진행되지 않아 거래를 종료 합니다." -> {
                    code = -1
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
                else -> {
                    code = 9
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
            }
        }
        val resultData = CreditCardResponse(
            resultCode = code,
            resultMsg = message,
        )
        // A null total leaves paymentAmount null. The remaining fields are copied as returned,
        // whether the result is success or failure.
        resultData.paymentAmount = kpnResponse.total?.toInt() // 승인금액
        resultData.authNumber = kpnResponse.confmNo // 승인번호
        resultData.authDate = kpnResponse.confmDe // 승인일자
        resultData.merchantNumber = kpnResponse.partnerNo // 신용카드 가맹점 번호
        resultData.issueCode = kpnResponse.issuCmpnyCode // 카드사 코드
        resultData.issueCard = kpnResponse.issuCmpnyNm // 카드사 이름
        resultData.purchaseCode = kpnResponse.puchasCmpnyCode // 매입사 코드
        resultData.purchaseCard = kpnResponse.puchasCmpnyNm // 매입사 이름
        resultData.terminalID = kpnResponse.trmnlNo // 단말기 ID
        resultData.cardNumber = kpnResponse.cardNo // 카드 번호
        callback.invoke(resultData)
    }

    /**
     * KPN 서비스에서 반환 받은 KpnResponse 를 CashResponse 로 변환하여 콜백함.
     *
     * @param kpnResponse KPN 서비스에서 반환된 응답 데이터
     */
    private fun callbackCash(kpnResponse: KpnResponse, callback: (CashResponse) -> Unit) {
        // Uses the same 0, -1 and 9 code mapping as the card converter, and copies the same
        // card-oriented fields into CashResponse.
        Log.d("KPN", "현금 처리 응답 콜백 리턴 callbackCash is called.")
        val code: Int
        val message: String
        if (kpnResponse.setleSuccesAt == "O") {
            code = 0
            message = kpnResponse.setleMessage.toString()
        } else {
            when (kpnResponse.setleMessage) {
                "결제를 취소 하였습니다." -> {
                    code = -1
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
                "결제가 더이상 진행되지 않아 거래를 종료 합니다." -> {
                    code = -1
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
                else -> {
                    code = 9
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
            }
        }
        val resultData = CashResponse(resultCode = code, resultMsg = message)
        resultData.paymentAmount = kpnResponse.total?.toInt() // 승인금액
        resultData.authNumber = kpnResponse.confmNo // 승인번호
        resultData.authDate = kpnResponse.confmDe // 승인일자
        resultData.merchantNumber = kpnResponse.partnerNo // 신용카드 가맹점 번호
        resultData.issueCode = kpnResponse.issuCmpnyCode // 카드사 코드
        resultData.issueCard = kpnResponse.issuCmpnyNm // 카드사 이름
        resultData.purchaseCode = kpnResponse.puchasCmpnyCode // 매입사 코드
        resultData.purchaseCard = kpnResponse.puchasCmpnyNm // 매입사 이름
        resultData.terminalID = kpnResponse.trmnlNo // 단말기 ID
        resultData.cardNumber = kpnResponse.cardNo // 카드 번호
        callback.invoke(resultData)
    }

    /**
     * KPN 서비스에서 반환 받은 KpnResponse 를 EasyPayResponse 로 변환하여 콜백함.
     *
     * @param kpnResponse KPN 서비스에서 반환된 응답 데이터
     */
    private fun callbackEasyPay(kpnResponse: KpnResponse, callback: (EasyPayResponse) -> Unit) {
        val code: Int
        val message: String
        // Same success flag and message mapping as the card and cash converters.
        if (kpnResponse.setleSuccesAt == "O") {
            code = 0
            message = kpnResponse.setleMessage.toString()
        } else {
            when (kpnResponse.setleMessage) {
                "결제를 취소 하였습니다." -> {
                    code = -1
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
                "결제가 더이상 진행되지 않아 거래를 종료 합니다." -> {
                    code = -1
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
                else -> {
                    code = 9
                    message = "[" + kpnResponse.setleSuccesAt + "] " + kpnResponse.setleMessage
                }
            }
        }
        val resultData = EasyPayResponse(
            resultCode = code,
            resultMsg = message,
        )
        // Only KAKAOPAY and PAYCO responses fill the sub-type and discount. For other types both
        // stay empty, and a null source field becomes the text "null" through toString.
        var payTypeSub = ""
        var discount = ""
        if (kpnResponse.cardCashSe == "KAKAOPAY") {
            payTypeSub = kpnResponse.kakaoPayType.toString()
            discount = kpnResponse.kakaoDiscount.toString()
        } else if (kpnResponse.cardCashSe == "PAYCO") {
            payTypeSub = kpnResponse.paycoPayType.toString()
            discount = kpnResponse.paycoDiscount.toString()
        }
        resultData.paymentAmount = kpnResponse.total?.toInt() // 승인금액
        resultData.authNumber = kpnResponse.confmNo // 승인번호
        resultData.authDate = kpnResponse.confmDe // 승인일자
        resultData.merchantNumber = kpnResponse.partnerNo // 신용카드 가맹점 번호
        resultData.issueCode = kpnResponse.issuCmpnyCode // 카드사 코드
        resultData.issueCard = kpnResponse.issuCmpnyNm // 카드사 이름
        resultData.purchaseCode = kpnResponse.puchasCmpnyCode // 매입사 코드
        resultData.purchaseCard = kpnResponse.puchasCmpnyNm // 매입사 이름
        resultData.terminalID = kpnResponse.trmnlNo // 단말기 ID
        resultData.cardNumber = kpnResponse.cardNo // 카드 번호
        // Maps KPN's cardCashSe back to the caller's pay type, passing kakaoPayType as well, so
        // Kakao money and card can be told apart.
        resultData.payType = kpnHandler.convertPayType(kpnResponse.cardCashSe, kpnResponse.kakaoPayType)
        resultData.payTypeSub = payTypeSub
        // The returned REFERENCE_NO becomes transUniqueNumber, which cancelEasyPay later sends
        // back as REFERENCE_NO and, for most types, as unionPayGb.
        resultData.transUniqueNumber = kpnResponse.REFERENCE_NO
        resultData.payDiscount = discount
        callback.invoke(resultData)
    }

    companion object {
        /**
         * Same text as the literal tag passed to Log.d in this class.
         */
        const val TAG = "KPN"
    }
}

/*
 * Runs card, cash and easy-pay transactions through an external agent app: it packs a KisRequest
 * into an Intent, launches it through LauncherUtil, and turns the returned Intent extras into a
 * KisResponse. Each payment kind follows the same path. A public request method logs the request,
 * a private builder fills the Intent, and a private response method reads the reply and passes it
 * to intentCallback. If building or launching throws, the request method builds a reply Intent
 * with code "99" and feeds it through the same response method, so callers receive a KisResponse
 * either way. All three flows share intentCallback, which must be assigned before any request is
 * made.
 */
package com.dornelix.van.provider.kis

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.kis.model.KisRequest
import com.dornelix.van.provider.kis.model.KisResponse
import com.dornelix.van.util.LauncherUtil

/**
 * Holds the activity, used for string resources and toasts, and the launcher helper that starts
 * the agent activity and delivers its result.
 */
class KISHandler(
    private val activity: Activity,
    private val launcherUtil: LauncherUtil
) {
    private val TAG = javaClass.simpleName
    /**
     * Passed to Intent(String) in every builder, so it becomes the Intent action and the agent app
     * is reached by action rather than by an explicit component.
     */
    private val appName = "kr.co.kisvan.andagent.inapp"
    /**
     * Receives every KisResponse from both the success and failure paths. Reading it before
     * assignment throws UninitializedPropertyAccessException. On the failure path that exception
     * escapes the request method, because the response method is called from inside the catch
     * block.
     */
    lateinit var intentCallback: (data: KisResponse) -> Unit

    /**
     * Logs the request, builds the Intent and launches it. Any exception from building or
     * launching becomes a synthetic reply, so the caller still gets a callback for the attempt.
     */
    fun requestCredit(data:KisRequest){
        try {
            VANHelper.getInstance().writeLog(data.toString())
            // Built inside the try because getCreditIntent can throw, for example when a cancel
            // request carries an inOrgAuthDate shorter than eight characters.
            val intent = getCreditIntent(data)
            // The lambda hands the result straight to responseCredit. If the result is null, the
            // response has every field set to an empty string.
            launcherUtil.startActivityResultLauncher(intent) { result ->
                responseCredit(result)
            }
        }catch (e:Exception){
            // On failure, logs the message and the exception, shows a short toast asking the user
            // to check the agent app, then builds a reply by hand.
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
            val intent = Intent()
            // The synthetic reply holds only reply code "99" and the check-agent title as the
            // first message, so every other KisResponse field it produces is an empty string.
            intent.putExtra(KISUtil.ResponsePropertyName.outReplyCode.intentKey, "99")
            intent.putExtra(
                KISUtil.ResponsePropertyName.outReplyMsg1.intentKey,
                activity.getString(R.string.check_agent_app_title)
            )
            // Goes through the normal parser so failure responses have the same shape and are
            // logged and delivered like real ones.
            responseCredit(intent)
        }
    }
    /**
     * Fills the credit request extras from KisRequest. The original approval number and date are
     * added only when inTranCode equals the credit-card cancel code.
     */
    private fun getCreditIntent(data:KisRequest): Intent {
        val intent = Intent(appName)
        intent.putExtra(
            KISUtil.RequestPropertyName.inTestMode.intentKey,
            data.inTestMode
        )
        intent.putExtra(
            KISUtil.RequestPropertyName.inTranCode.intentKey,
            data.inTranCode
        )
        intent.putExtra(
            KISUtil.RequestPropertyName.inResultType.intentKey,
            data.inResultType
        )
        intent.putExtra(KISUtil.RequestPropertyName.inTotAmt.intentKey, data.inTotAmt)
        intent.putExtra(KISUtil.RequestPropertyName.inVatAmt.intentKey, data.inVatAmt)
        intent.putExtra(KISUtil.RequestPropertyName.inSvcAmt.intentKey, data.inSvcAmt)
        intent.putExtra(
            KISUtil.RequestPropertyName.inInstallment.intentKey,
            data.inInstallment
        )
        // Approvals leave out the original-auth extras entirely instead of sending empty values.
        if (data.inTranCode == KISUtil.MessageType.CANCEL_CREDIT_CARD.getInTranCode()) {
            intent.putExtra(
                KISUtil.RequestPropertyName.inOrgAuthNo.intentKey,
                data.inOrgAuthNo
            )
            // substring(2, 8) keeps characters 2 through 7: an eight-character value such as
            // "AB123456" becomes "123456". A value under eight characters throws
            // StringIndexOutOfBoundsException, which requestCredit catches and reports as code
            // "99".
            intent.putExtra(
                KISUtil.RequestPropertyName.inOrgAuthDate.intentKey,
                data.inOrgAuthDate.substring(2, 8)
            )
        }
        return intent
    }
    /**
     * Copies each known extra into a fresh KisResponse, using "" when the Intent is null or the
     * extra is absent, then logs and delivers it. Fields not read here, such as outBarcodeNumber
     * and outPayType, keep whatever KisResponse initialises them to.
     */
    private fun responseCredit(data: Intent?) {
        val kisResponse = KisResponse()
        kisResponse.outReplyCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyCode.intentKey)?:""
        kisResponse.outReplyMsg1 =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyMsg1.intentKey)?:""
        kisResponse.outReplyMsg2 =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyMsg2.intentKey)?:""
        kisResponse.outCatId =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCatId.intentKey)?:""
        kisResponse.outWCC =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outWCC.intentKey)?:""
        kisResponse.outCardNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCardNo.intentKey)?:""
        kisResponse.outTotAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outTotAmt.intentKey)?:""
        kisResponse.outVatAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outVatAmt.intentKey)?:""
        kisResponse.outSvcAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSvcAmt.intentKey)?:""
        kisResponse.outInstallment =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outInstallment.intentKey)?:""
        kisResponse.outAuthNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAuthNo.intentKey)?:""
        kisResponse.outAuthDate =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAuthDate.intentKey)?:""
        kisResponse.outAccepterCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAccepterCode.intentKey)?:""
        kisResponse.outAccepterName =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAccepterName.intentKey)?:""
        kisResponse.outIssuerCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outIssuerCode.intentKey)?:""
        kisResponse.outIssuerName =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outIssuerName.intentKey)?:""
        kisResponse.outMerchantRegNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outMerchantRegNo.intentKey)?:""
        kisResponse.outCardGubun =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCardGubun.intentKey)?:""
        kisResponse.outVankey =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outVankey.intentKey)?:""
        kisResponse.outSerialNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSerialNo.intentKey)?:""
        kisResponse.outSignYn =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSignYn.intentKey)?:""
        kisResponse.outCardBrand =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCardBrand.intentKey)?:""
        kisResponse.outPosSerialNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outPosSerialNo.intentKey)?:""
        kisResponse.outSafeCardICData =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSafeCardICData.intentKey)?:""
        kisResponse.outTradeNum =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outTradeNum.intentKey)?:""
        // Logged before delivery, so the entry is written even if the callback later throws.
        VANHelper.getInstance().writeLog(kisResponse.toString())
        intentCallback(kisResponse)
    }
    /**
     * Same flow as requestCredit, but with the cash builder, the cash parser and a cash-specific
     * failure log message.
     */
    fun requestCash(data:KisRequest) {
        try {
            VANHelper.getInstance().writeLog(data.toString())
            val intent = getCashIntent(data)
            launcherUtil.startActivityResultLauncher(intent){ result ->
                responseCash(result)
            }
        }catch (e:Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
            val intent = Intent()
            intent.putExtra(KISUtil.ResponsePropertyName.outReplyCode.intentKey, "99")
            intent.putExtra(
                KISUtil.ResponsePropertyName.outReplyMsg1.intentKey,
                activity.getString(R.string.check_agent_app_title)
            )
            responseCash(intent)
        }
    }
    /**
     * Unlike the credit builder, sends no installment extra, and always adds inWCC and
     * inCashAuthType after the amounts.
     */
    private fun getCashIntent(data:KisRequest): Intent {
        val intent = Intent(appName)
        intent.putExtra(KISUtil.RequestPropertyName.inTestMode.intentKey, data.inTestMode)
        intent.putExtra(KISUtil.RequestPropertyName.inTranCode.intentKey, data.inTranCode)
        intent.putExtra(KISUtil.RequestPropertyName.inResultType.intentKey, data.inResultType)
        intent.putExtra(KISUtil.RequestPropertyName.inTotAmt.intentKey, data.inTotAmt)
        intent.putExtra(KISUtil.RequestPropertyName.inVatAmt.intentKey, data.inVatAmt)
        intent.putExtra(KISUtil.RequestPropertyName.inSvcAmt.intentKey, data.inSvcAmt)
        // A cancellation is detected with the cash cancel code, not the credit one.
        if (data.inTranCode == KISUtil.MessageType.CANCEL_CASH.getInTranCode()) {
            intent.putExtra(KISUtil.RequestPropertyName.inOrgAuthNo.intentKey, data.inOrgAuthNo)
            // Same six-character trim as the credit cancel; a date shorter than eight characters
            // throws and lands in requestCash's catch.
            intent.putExtra(KISUtil.RequestPropertyName.inOrgAuthDate.intentKey, data.inOrgAuthDate.substring(2, 8))
        }
        intent.putExtra(KISUtil.RequestPropertyName.inWCC.intentKey, data.inWCC)
        intent.putExtra(KISUtil.RequestPropertyName.inCashAuthType.intentKey, data.inCashAuthType)
        return intent
    }
    /**
     * Mirrors responseCredit except that it does not read outInstallment, so that field keeps its
     * KisResponse default.
     */
    private fun responseCash(data: Intent?) {
        val kisResponse = KisResponse()
        kisResponse.outReplyCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyCode.intentKey)?:""
        kisResponse.outReplyMsg1 =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyMsg1.intentKey)?:""
        kisResponse.outReplyMsg2 =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyMsg2.intentKey)?:""
        kisResponse.outCatId =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCatId.intentKey)?:""
        kisResponse.outWCC =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outWCC.intentKey)?:""
        kisResponse.outCardNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCardNo.intentKey)?:""
        kisResponse.outTotAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outTotAmt.intentKey)?:""
        kisResponse.outVatAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outVatAmt.intentKey)?:""
        kisResponse.outSvcAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSvcAmt.intentKey)?:""
        kisResponse.outAuthNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAuthNo.intentKey)?:""
        kisResponse.outAuthDate =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAuthDate.intentKey)?:""
        kisResponse.outAccepterCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAccepterCode.intentKey)?:""
        kisResponse.outAccepterName =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAccepterName.intentKey)?:""
        kisResponse.outIssuerCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outIssuerCode.intentKey)?:""
        kisResponse.outIssuerName =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outIssuerName.intentKey)?:""
        kisResponse.outMerchantRegNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outMerchantRegNo.intentKey)?:""
        kisResponse.outCardGubun =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCardGubun.intentKey)?:""
        kisResponse.outVankey =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outVankey.intentKey)?:""
        kisResponse.outSerialNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSerialNo.intentKey)?:""
        kisResponse.outSignYn =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSignYn.intentKey)?:""
        kisResponse.outCardBrand =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCardBrand.intentKey)?:""
        kisResponse.outPosSerialNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outPosSerialNo.intentKey)?:""
        kisResponse.outSafeCardICData =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSafeCardICData.intentKey)?:""
        kisResponse.outTradeNum =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outTradeNum.intentKey)?:""
        VANHelper.getInstance().writeLog(kisResponse.toString())
        intentCallback(kisResponse)
    }
    /**
     * Same flow again for easy pay. The builder ignores data.inTranCode.
     */
    fun requestEasyPay(data:KisRequest) {
        try {
            VANHelper.getInstance().writeLog(data.toString())
            val intent = getEasyPayIntent(data)
            launcherUtil.startActivityResultLauncher(intent){result ->
                responseEasyPay(result)
            }
        }catch (e:Exception){
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_easy_pay))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
            val intent = Intent()
            intent.putExtra(KISUtil.ResponsePropertyName.outReplyCode.intentKey, "99")
            intent.putExtra(
                KISUtil.ResponsePropertyName.outReplyMsg1.intentKey,
                activity.getString(R.string.check_agent_app_title)
            )
            responseEasyPay(intent)
        }
    }
    /**
     * Builds a QR-pay request whose actual operation, approve or cancel, is carried in
     * inSecondTranCode.
     */
    private fun getEasyPayIntent(data:KisRequest): Intent {
        val intent = Intent(appName)
        intent.putExtra(KISUtil.RequestPropertyName.inTestMode.intentKey, data.inTestMode)
        // The transaction code is always the QR-pay code, whatever the request holds.
        intent.putExtra(KISUtil.RequestPropertyName.inTranCode.intentKey, KISUtil.MessageType.QR_PAY.getInTranCode())
        intent.putExtra(KISUtil.RequestPropertyName.inResultType.intentKey, data.inResultType)
        intent.putExtra(KISUtil.RequestPropertyName.inSecondTranCode.intentKey, data.inSecondTranCode)
        // inWCC is always sent as an empty string, whatever KisRequest holds.
        intent.putExtra(KISUtil.RequestPropertyName.inWCC.intentKey, "")
        intent.putExtra(KISUtil.RequestPropertyName.inTotAmt.intentKey, data.inTotAmt)
        intent.putExtra(KISUtil.RequestPropertyName.inVatAmt.intentKey, data.inVatAmt)
        intent.putExtra(KISUtil.RequestPropertyName.inSvcAmt.intentKey, data.inSvcAmt)
        intent.putExtra(KISUtil.RequestPropertyName.inInstallment.intentKey, data.inInstallment)
        // The cancel check compares inSecondTranCode, not inTranCode, against the easy-pay cancel
        // code.
        if (data.inSecondTranCode == KISUtil.MessageType.CANCEL_EASY_PAY.getInTranCode()) {
            intent.putExtra(KISUtil.RequestPropertyName.inOrgAuthNo.intentKey, data.inOrgAuthNo)
            // The original date is passed as given, without the substring trim the credit and cash
            // builders apply, so a short date cannot throw here.
            intent.putExtra(KISUtil.RequestPropertyName.inOrgAuthDate.intentKey, data.inOrgAuthDate)
        }
        return intent
    }
    /**
     * Reads the easy-pay reply set. It adds outBarcodeNumber and outPayType and leaves out
     * card-only fields such as outCardNo, outCardGubun, outVankey and outSerialNo, which keep
     * their KisResponse defaults.
     */
    private fun responseEasyPay(data: Intent?) {
        val kisResponse = KisResponse()
        kisResponse.outReplyCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyCode.intentKey)?:""
        kisResponse.outReplyMsg1 =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyMsg1.intentKey)?:""
        kisResponse.outReplyMsg2 =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outReplyMsg2.intentKey)?:""
        kisResponse.outCatId =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outCatId.intentKey)?:""
        kisResponse.outWCC =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outWCC.intentKey)?:""
        kisResponse.outBarcodeNumber =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outBarcodeNumber.intentKey)?:""
        kisResponse.outTotAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outTotAmt.intentKey)?:""
        kisResponse.outVatAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outVatAmt.intentKey)?:""
        kisResponse.outSvcAmt =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSvcAmt.intentKey)?:""
        kisResponse.outInstallment =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outInstallment.intentKey)?:""
        kisResponse.outAuthNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAuthNo.intentKey)?:""
        kisResponse.outAuthDate =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAuthDate.intentKey)?:""
        kisResponse.outAccepterCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAccepterCode.intentKey)?:""
        kisResponse.outAccepterName =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outAccepterName.intentKey)?:""
        kisResponse.outIssuerCode =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outIssuerCode.intentKey)?:""
        kisResponse.outIssuerName =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outIssuerName.intentKey)?:""
        kisResponse.outMerchantRegNo =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outMerchantRegNo.intentKey)?:""
        kisResponse.outSignYn =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outSignYn.intentKey)?:""
        // Raw pay-type code from the agent; convertPayTypeForLib can map it to an EasyPayType
        // ordinal string.
        kisResponse.outPayType =
            data?.getStringExtra(KISUtil.ResponsePropertyName.outPayType.intentKey)?:""
        VANHelper.getInstance().writeLog(kisResponse.toString())
        // Delivered through the same intentCallback as card and cash results, so one receiver
        // handles all three flows.
        intentCallback(kisResponse)
    }
    // KIS 간편결제 유형 코드를 EasyPayType 순번 문자열로 변환 (알 수 없는 코드는 "CARD")
    fun convertPayTypeForLib(outPayType: String): String {
        // Each known code yields the decimal position of its EasyPayType constant; for example,
        // "KKO" gives KAKAO_PAY's ordinal as a string. Matching is exact and case-sensitive, so
        // "kko" or an empty string falls to the else branch, which returns the literal "CARD"
        // rather than a number. Reordering the EasyPayType constants changes every numeric result.
        return when (outPayType) {
            "ALP" -> EasyPayType.ALI_PAY.ordinal.toString()
            "APP" -> EasyPayType.APP_CARD.ordinal.toString()
            "EMQ" -> EasyPayType.ETC.ordinal.toString()
            "KKO" -> EasyPayType.KAKAO_PAY.ordinal.toString()
            "SGP" -> EasyPayType.SSG_PAY.ordinal.toString()
            "WEP" -> EasyPayType.WECHAT_PAY.ordinal.toString()
            "ZRP" -> EasyPayType.ZERO_PAY.ordinal.toString()
            else -> "CARD"
        }
    }
}

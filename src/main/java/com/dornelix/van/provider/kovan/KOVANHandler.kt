/*
 * Runs a payment request through an external agent app and returns its result to the caller.
 * requestTran fills in default fields on the request, packs every field into an ACTION_VIEW intent
 * for a custom URI scheme, and launches it through launcherUtil. When a result comes back, its
 * extras are copied into a KovanResponse, logged, and passed to posCallback, so posCallback must
 * be assigned before any result arrives. parseEasyAuthInfo splits a fixed-width easy-pay string
 * into its fields, and convertPayTypeForLib maps an issuer name to an EasyPayType ordinal or
 * "CARD".
 */
package com.dornelix.van.provider.kovan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.kovan.model.KovanEasyAuthInfo
import com.dornelix.van.provider.kovan.model.KovanRequest
import com.dornelix.van.provider.kovan.model.KovanResponse
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.Util
import com.dornelix.van.util.fillLeadingZero
import com.dornelix.van.util.fillTrailingSpace
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Needs the hosting activity for string resources and toasts, and launcherUtil to start the agent
 * app and receive its result intent.
 */
class KOVANHandler(private val activity: Activity, private val launcherUtil: LauncherUtil) {
    private val TAG = javaClass.simpleName

    /**
     * Read only inside the result callback. If it is still unassigned when a result arrives,
     * Kotlin throws an UninitializedPropertyAccessException there, outside the try in requestTran.
     */
    lateinit var posCallback: (KovanResponse) -> Unit

    /**
     * Changes the caller's request object in place, so byActive, byInstall and byTranSerial on it
     * stay modified after the call returns.
     */
    fun requestTran(request: KovanRequest) {
        try {
            request.run {
                byActive = "OutSideAppr"
                // Must run while byTran still holds the caller's transaction code, because the
                // installment prefix depends on it.
                byInstall = getInstall(byTran, byInstall)
                byTranSerial = getTranSerial(byTranSerial)
            }

            // Logs the request after the defaults are applied, so the log matches what is sent.
            VANHelper.getInstance().writeLog(request.toString())

            val requestIntent = createRequestIntent(request)
            // The lambda runs later, when the agent app returns a result. Exceptions thrown while
            // parsing or in posCallback are not caught by this try.
            launcherUtil.startActivityResultLauncher(requestIntent) { responseIntent ->
                val response = parseResponseIntent(responseIntent)
                VANHelper.getInstance().writeLog(response.toString())
                posCallback(response)
            }
        } catch (e: Exception) {
            // Picks the log message by transaction code: "41"/"42" use the cash text, "S0"/"S1"
            // credit, "Q0"/"Q1" easy pay. Any other code logs an empty string.
            val errorMessage = when (request.byTran) {
                "41" -> activity.getString(R.string.fail_request_cash)
                "42" -> activity.getString(R.string.fail_request_cash)
                "S0" -> activity.getString(R.string.fail_request_credit)
                "S1" -> activity.getString(R.string.fail_request_credit)
                "Q0" -> activity.getString(R.string.fail_request_easy_pay)
                "Q1" -> activity.getString(R.string.fail_request_easy_pay)
                else -> ""
            }
            VANHelper.getInstance().writeLog(errorMessage)
            VANHelper.getInstance().exceptionLog(e)

            // Shown for any exception in this method, whatever the transaction type.
            val checkAgentMessage = activity.getString(R.string.check_agent_app_message)
            Toast.makeText(activity, checkAgentMessage, Toast.LENGTH_SHORT).show()
        }
    }


    private fun createRequestIntent(request: KovanRequest): Intent {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // No component is set, so the system resolves the target by this scheme and host.
            data = Uri.parse("newvpos_app://vpos_auth_activity")
            putExtra("byActive", request.byActive)
            putExtra("byTran", request.byTran)
            putExtra("byTID", request.byTID)
            putExtra("byInstall", request.byInstall)
            // The four amount fields go through fillLeadingZero(9); the other fields are passed
            // unchanged.
            putExtra("byAmt", request.byAmt.fillLeadingZero(9))
            putExtra("byOrgDate", request.byOrgDate)
            putExtra("byOrgAuth", request.byOrgAuth)
            putExtra("byTranSerial", request.byTranSerial)
            putExtra("byIdno", request.byIdno)
            putExtra("byTaxAmt", request.byTaxAmt.fillLeadingZero(9))
            putExtra("bySfeeAmt", request.bySfeeAmt.fillLeadingZero(9))
            putExtra("byFreeAmt", request.byFreeAmt.fillLeadingZero(9))
            putExtra("byAppCardNum", request.byAppCardNum)
            putExtra("bySeumGbun", request.bySeumGbun)
            putExtra("byBUSI", request.byBUSI)
            putExtra("byPrintBill", request.byPrintBill)
            putExtra("byOffPgToggle", request.byOffPgToggle)
        }

        return intent
    }

    /**
     * 할부개월수(2자리): 거래구분 "41"이면 "0", "42"이면 "1"을 앞에 붙이고 앞자리를 0으로 채운다.
     */
    private fun getInstall(tran: String, install: String): String {
        // Example: tran "42", install "3" gives "13"; tran "S0", install "3" gives "3", which
        // fillLeadingZero(2) turns into "03".
        val init = when (tran) {
            "41" -> "0"
            "42" -> "1"
            else -> ""
        }
        return (init + install).fillLeadingZero(2)
    }

    /**
     * A non-empty serial from the caller is kept. Only an empty one is replaced with a time-based
     * value.
     */
    private fun getTranSerial(tranSerial: String): String {
        // Only the time of day is used from the formatted value. The date part is dropped by the
        // substring below.
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val dateTime = dateFormat.format(Calendar.getInstance().time)
        val result = if (tranSerial.isEmpty()) {
            // Characters 8 to 14 of yyyyMMddHHmmss are HHmmss, so 14:05:09 gives "140509". That is
            // already six characters before the padding calls.
            dateTime.substring(8, 14).fillLeadingZero(6).fillTrailingSpace(6)
        } else {
            tranSerial
        }
        return result
    }

    /**
     * A null intent, for example when nothing is returned, yields a KovanResponse that keeps all
     * of its defaults.
     */
    private fun parseResponseIntent(response: Intent?): KovanResponse {
        val result = KovanResponse()
        if (response != null) {
            result.rtn_Tran = Util.convertDataToStr(response.getStringExtra("rtn_Tran"))
            result.rtn_LEDCode = Util.convertDataToStr(response.getStringExtra("rtn_LEDCode"))
            result.rtn_CardBinNum = Util.convertDataToStr(response.getStringExtra("rtn_CardBinNum"))
            result.rtn_Install = Util.convertDataToStr(response.getStringExtra("rtn_Install"))
            result.rtn_AmountNum = Util.convertDataToStr(response.getStringExtra("rtn_AmountNum"))
            result.rtn_TaxNum = Util.convertDataToStr(response.getStringExtra("rtn_TaxNum"))
            result.rtn_SevDate = Util.convertDataToStr(response.getStringExtra("rtn_SevDate"))
            result.rtn_SevTime = Util.convertDataToStr(response.getStringExtra("rtn_SevTime"))
            result.rtn_Authno = Util.convertDataToStr(response.getStringExtra("rtn_Authno"))
            result.rtn_CreditMbrCode =
                Util.convertDataToStr(response.getStringExtra("rtn_CreditMbrCode"))
            result.rtn_IssuerName =
                Util.convertDataToStr(response.getStringExtra("rtn_IssuerName"))
            result.rtn_PurchaseName =
                Util.convertDataToStr(response.getStringExtra("rtn_PurchaseName"))
            result.rtn_ServerMsg1 =
                Util.convertDataToStr(response.getStringExtra("rtn_ServerMsg1"))
            result.rtn_PrintMsg1 = Util.convertDataToStr(response.getStringExtra("rtn_PrintMsg1"))
            result.rtn_IssuerCode = Util.convertDataToStr(response.getStringExtra("rtn_IssuerCode"))
            result.rtn_PurchaseCode =
                Util.convertDataToStr(response.getStringExtra("rtn_PurchaseCode"))
            result.rtn_BalPoint = Util.convertDataToStr(response.getStringExtra("rtn_BalPoint"))
            result.rtn_GaPoint = Util.convertDataToStr(response.getStringExtra("rtn_GaPoint"))
            result.rtn_NuPoint = Util.convertDataToStr(response.getStringExtra("rtn_NuPoint"))
            result.rtn_CardTypeGubun =
                Util.convertDataToStr(response.getStringExtra("rtn_CardTypeGubun"))
            result.rtn_VANUnqTranNum =
                Util.convertDataToStr(response.getStringExtra("rtn_VANUnqTranNum"))
            result.rtn_SignDataEncodingBase64 =
                Util.convertDataToStr(response.getStringExtra("rtn_SignDataEncodingBase64"))
            result.rtn_byActive = Util.convertDataToStr(response.getStringExtra("rtn_byActive"))
            result.rtn_OrgDate = Util.convertDataToStr(response.getStringExtra("rtn_OrgDate"))
            result.rtn_OrgAuth = Util.convertDataToStr(response.getStringExtra("rtn_OrgAuth"))
            result.rtn_TranSerial = Util.convertDataToStr(response.getStringExtra("rtn_TranSerial"))
            result.rtn_SfeeAmt = Util.convertDataToStr(response.getStringExtra("rtn_SfeeAmt"))
            result.rtn_FreeAmt = Util.convertDataToStr(response.getStringExtra("rtn_FreeAmt"))
            result.rtn_AppCardNum = Util.convertDataToStr(response.getStringExtra("rtn_AppCardNum"))
            // Handled apart from the other extras: a missing value becomes an empty string through
            // the elvis operator, not through Util.convertDataToStr.
            result.rtn_easyAuthInfo = response.getStringExtra("rtn_easyAuthInfo") ?: ""
        }
        return result
    }

    /**
     * Any non-empty input must be at least 175 characters long, or substring throws
     * StringIndexOutOfBoundsException. An empty string returns a KovanEasyAuthInfo with its
     * defaults.
     */
    fun parseEasyAuthInfo(easyAuthInfo: String): KovanEasyAuthInfo {
        val result = KovanEasyAuthInfo()

        Log.d(TAG, "easyAuthInfo: $easyAuthInfo, size: ${easyAuthInfo.length}")

        // 고정 길이 필드: 각 필드 앞의 3글자 태그를 제거해서 저장
        if (easyAuthInfo.isNotEmpty()) {
            // header and fieldLen are stored as sliced. Every later slice except reserved begins
            // with a three-letter tag.
            result.header = easyAuthInfo.substring(0, 3) // 전문 Header
            result.fieldLen = easyAuthInfo.substring(3, 7)
            result.fiCode =
                easyAuthInfo.substring(7, 14).replaceFirst("PFI", "")
            result.twoTransactionOption =
                easyAuthInfo.substring(14, 18).replaceFirst("TTO", "")
            result.tranUniqueNum =
                easyAuthInfo.substring(18, 41).replaceFirst("VNO", "")
            result.paymentMethod = easyAuthInfo.substring(41, 45).replaceFirst("WAY", "")
            // 12 characters minus "DIS" leaves a 9-character amount string.
            result.discountAmt = easyAuthInfo.substring(45, 57).replaceFirst("DIS", "") // 할인금액
            result.pmMembershipNum = easyAuthInfo.substring(57, 76).replaceFirst("SPM", "")
            result.merchantMembershipNum = easyAuthInfo.substring(76, 99).replaceFirst("MBS", "")
            result.pem = easyAuthInfo.substring(99, 105).replaceFirst("PEM", "")
            result.trid = easyAuthInfo.substring(105, 124).replaceFirst("TRI", "")
            result.cardBin = easyAuthInfo.substring(124, 135).replaceFirst("BIN", "") // 카드 BIN
            // The 40-character slice leaves 37 characters once "OTC" is removed.
            result.otcData = easyAuthInfo.substring(135, 175).replaceFirst("OTC", "")
            // Everything after the last fixed field, with no tag removal.
            result.reserved = easyAuthInfo.substring(175) // 예약필드
        }

        VANHelper.getInstance().writeLog(result.toString())

        return result
    }

    /**
     * Checked in order: a name containing "제로페이" wins first. A "카카오페이" name is KAKAO_MONEY if it
     * also contains "머니", else KAKAO_PAY.
     */
    fun convertPayTypeForLib(issuerName: String): String {
        val result = when {
            // The result is the enum's position as text, so reordering EasyPayType changes these
            // returned values.
            issuerName.contains("제로페이") -> EasyPayType.ZERO_PAY.ordinal.toString()
            issuerName.contains("카카오페이") -> {
                if (issuerName.contains("머니")) {
                    EasyPayType.KAKAO_MONEY.ordinal.toString()
                } else {
                    EasyPayType.KAKAO_PAY.ordinal.toString()
                }
            }
            else -> "CARD"
        }
        return result
    }
}

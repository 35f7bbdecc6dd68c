/*
 * Builds explicit intents to an external payment agent activity, puts the request fields in a
 * HashMap extra named "hashMap", and launches them for a result through LauncherUtil.
 * downloadMerchant sends a fixed "D10" request and passes the raw result Intent, or null if
 * launching fails, to its own callback. requestTransaction copies a BravetoRequest into the map;
 * its result goes through responseDataParsing and then responseTransaction, which logs it and
 * calls responseCallback. Along that path, every failure becomes a BravetoResponse with respFlag
 * "99". The two convert functions translate between the agent's two-letter pay codes and
 * EasyPayType.
 */
package com.dornelix.van.provider.braveto

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.braveto.model.BravetoRequest
import com.dornelix.van.provider.braveto.model.BravetoResponse
import com.dornelix.van.util.LauncherUtil

class BRAVETOHandler(private val context: Context, private val launcherUtil: LauncherUtil) {

    private val TAG = javaClass.simpleName

    /**
     * Must be assigned before requestTransaction runs, because its success, parse-failure and
     * launch-failure paths all call it; otherwise UninitializedPropertyAccessException is thrown,
     * and from the catch block nothing catches it. downloadMerchant does not use it.
     */
    lateinit var responseCallback: (BravetoResponse) -> Unit

    /**
     * The result Intent is handed to the callback unparsed. On a launch exception the callback
     * gets null, so callers must handle null.
     */
    fun downloadMerchant(vanTerminalId: String, vanBusinessNum: String, vanSerialNum: String, callback: (Intent?) -> Unit) {
        Log.i(TAG, "BRAVETOHandler 가맹점 다운로드")
        try {
            val intent = Intent()
            // The LAUNCHER category is added only below API 33; from API 33 on the intent carries
            // no category.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.addCategory("android.intent.category.LAUNCHER")
            }

            //앱투앱 호출시 실제 컴포넌트명 설정
            val componentName = ComponentName("com.braveto.androidpos", "com.braveto.androidpos.AppToAppActivity")
            intent.component = componentName

            //응답받을 앱의 패키지명 설정
            intent.setPackage(context.packageName)

            intent.addFlags(Intent.FLAG_FROM_BACKGROUND)

            //전송 파라메터 설정
            val hashMap: HashMap<String, String?> = HashMap()
            hashMap["TrdType"] = "D10"
            hashMap["TermID"] = vanTerminalId
            hashMap["BsnNo"] = vanBusinessNum
            hashMap["Serial"] = vanSerialNum
            // Merchant data is sent as an empty string, not left out, so the key is always present
            // in the map.
            hashMap["MchData"] = ""
            Log.i(TAG, "BRAVETO 요청 hashMap = $hashMap")
            intent.putExtra("hashMap", hashMap)
            intent.type = "text/plane"

            // Logs the map itself. requestTransaction logs the request object instead.
            VANHelper.getInstance().writeLog("BRAVETO 가맹점 다운로드 요청 $hashMap")

            launcherUtil.startActivityResultLauncher(intent) { responseIntent ->
                callback(responseIntent)
            }
        } catch (e: Exception) {
            Log.e(TAG, "BRAVETOHandler 가맹점 다운로드 Exception = ${e.message}")
            Toast.makeText(context, context.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
            callback(null)
        }
    }

    /**
     * Results arrive asynchronously through responseCallback, not as a return value.
     */
    fun requestTransaction(data: BravetoRequest) {
        Log.i(TAG,"BRAVETO 요청 BravetoRequest = $data")
        try {
            val intent = Intent()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.addCategory("android.intent.category.LAUNCHER")
            }

            //앱투앱 호출시 실제 컴포넌트명 설정
            val componentName = ComponentName("com.braveto.androidpos", "com.braveto.androidpos.AppToAppActivity")
            intent.component = componentName

            //응답받을 앱의 패키지명 설정
            intent.setPackage(context.packageName)

            intent.addFlags(Intent.FLAG_FROM_BACKGROUND)

            //전송 파라메터 설정
            val hashMap: HashMap<String, String?> = HashMap()
            hashMap["TrdType"] = data.trdType
            hashMap["TermID"] = data.termID
            // Keeps only the first 6 characters; for example, an 8-character value becomes its
            // first 6. A non-empty value shorter than 6 makes substring throw, and the catch then
            // reports flag "99".
            hashMap["AuDate"] = if (data.auDate.isEmpty()) "" else data.auDate.substring(0,6)
            // 승인번호는 NUL 문자로 고정 길이까지 채움
            hashMap["AuNo"] = if (data.trdType.contains("E")) data.auNo.padEnd(40, '\u0000') else data.auNo.padEnd(12, '\u0000')
            hashMap["KeyYn"] = data.keyYn
            hashMap["TrdAmt"] = data.trdAmt
            hashMap["TaxAmt"] = data.taxAmt
            hashMap["SvcAmt"] = data.svcAmt
            hashMap["TaxFreeAmt"] = data.taxFreeAmt
            hashMap["Month"] = data.month
            hashMap["MchData"] = data.mchData
            hashMap["TrdCode"] = data.trdCode
            hashMap["TradeNo"] = data.tradeNo
            hashMap["CompCode"] = data.compCode
            hashMap["DscYn"] = data.dscYn
            hashMap["DscData"] = data.dscData
            hashMap["FBYn"] = data.fBYn
            hashMap["InsYn"] = data.insYn
            hashMap["CancelReason"] = data.cancelReason
            hashMap["CashNum"] = data.cashNum
            hashMap["BillNo"] = data.billNo
            hashMap["QrKind"] = data.qrKind
            hashMap["QrNo"] = data.qrNo
            hashMap["HostMchData"] = data.hostMchData

            Log.i(TAG,"BRAVETO 요청 hashMap = $hashMap")

            intent.putExtra("hashMap", hashMap)
            intent.type = "text/plane"

            // Writes the BravetoRequest's toString, so the persisted log shows the unpadded,
            // untrimmed source fields rather than the map that is sent.
            VANHelper.getInstance().writeLog(data.toString())
            launcherUtil.startActivityResultLauncher(intent) { responseIntent ->
                responseDataParsing(responseIntent)
            }
        } catch (e: Exception) {
            Log.e(TAG, "requestTransaction exception:\n", e)
            Toast.makeText(context, context.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
            // A launch failure reuses flag "99", the same flag as a null or unparsable response.
            // Only respMsg tells these cases apart.
            responseCallback(BravetoResponse(respFlag = "99", respMsg = context.getString(R.string.check_agent_app_title)))
        }
    }

    /**
     * Every outcome, including exceptions, ends in exactly one responseTransaction call, so
     * responseCallback fires once per result delivered to this method.
     */
    private fun responseDataParsing(data: Intent?) {
        try {
            if (data == null) {
                responseTransaction(BravetoResponse(respFlag = "99", respMsg = context.getString(R.string.braveto_null_response)))
                return
            }

            // On API 33 and above, the type-safe getSerializableExtra overload is used. A missing
            // extra gives null, which fails the cast to the non-null HashMap and lands in the
            // catch as a parsing error.
            val hashMap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializableExtra("hashMap", HashMap::class.java)
            } else {
                @Suppress("DEPRECATION")
                data.getSerializableExtra("hashMap")
            } as HashMap<String, String?>
            Log.i(TAG,"BRAVETO 응답 hashMap = $hashMap")
            val bravetoResponse = BravetoResponse()
            // Each value is trimmed to drop padding. A key missing from the reply leaves the field
            // null. A non-String value throws ClassCastException here, which the catch reports as
            // a parsing error.
            bravetoResponse.trdType = hashMap["TrdType"]?.trim()
            bravetoResponse.termID = hashMap["TermID"]?.trim()
            bravetoResponse.trdDate = hashMap["TrdDate"]?.trim()
            bravetoResponse.ansCode = hashMap["AnsCode"]?.trim()
            bravetoResponse.message = hashMap["Message"]?.trim()
            bravetoResponse.auNo = hashMap["AuNo"]?.trim()
            bravetoResponse.tradeNo = hashMap["TradeNo"]?.trim()
            bravetoResponse.cardNo = hashMap["CardNo"]?.trim()
            bravetoResponse.keydate = hashMap["Keydate"]?.trim()
            bravetoResponse.mchData = hashMap["MchData"]?.trim()
            bravetoResponse.cardKind = hashMap["CardKind"]?.trim()
            bravetoResponse.ordCd = hashMap["OrdCd"]?.trim()
            bravetoResponse.ordNm = hashMap["OrdNm"]?.trim()
            bravetoResponse.inpCd = hashMap["InpCd"]?.trim()
            bravetoResponse.inpNm = hashMap["InpNm"]?.trim()
            bravetoResponse.dDCYn = hashMap["DDCYn"]?.trim()
            bravetoResponse.eDCYn = hashMap["EDCYn"]?.trim()
            bravetoResponse.giftAmt = hashMap["GiftAmt"]?.trim()
            bravetoResponse.mchNo = hashMap["MchNo"]?.trim()
            bravetoResponse.billNo = hashMap["BillNo"]?.trim()
            bravetoResponse.disAmt = hashMap["DisAmt"]?.trim()
            bravetoResponse.authType = hashMap["AuthType"]?.trim()
            bravetoResponse.answerTrdNo = hashMap["AnswerTrdNo"]?.trim()
            bravetoResponse.chargeAmt = hashMap["ChargeAmt"]?.trim()
            bravetoResponse.refundAmt = hashMap["RefundAmt"]?.trim()
            bravetoResponse.qrKind = hashMap["QrKind"]?.trim()
            bravetoResponse.pcKind = hashMap["PcKind"]?.trim()
            bravetoResponse.pcCoupon = hashMap["PcCoupon"]?.trim()
            bravetoResponse.pcPoint = hashMap["PcPoint"]?.trim()
            bravetoResponse.pcCard = hashMap["PcCard"]?.trim()

            responseTransaction(bravetoResponse)
        } catch (e: Exception) {
            Log.e(TAG,"BRAVETO responseDataParsing error")
            responseTransaction(BravetoResponse(respFlag = "99", respMsg = context.getString(R.string.braveto_response_parsing_error)))
        }
    }

    /**
     * Single exit point: logs the response to both logcat and VANHelper, then calls the caller's
     * callback.
     */
    private fun responseTransaction(responseData: BravetoResponse) {
        Log.i(TAG,"BRAVETO 응답 BravetoResponse = $responseData")
        VANHelper.getInstance().writeLog(responseData.toString())
        responseCallback(responseData)
    }

    /**
     * Returns an EasyPayType ordinal as a string, so the output changes if the enum constants are
     * reordered. For "KP", a kakaoPayType of "M" gives KAKAO_MONEY, and any other value, including
     * null, gives KAKAO_PAY. A null or unknown payType gives "CARD".
     */
    fun convertPayTypeForLibrary(payType: String?, kakaoPayType: String?): String {
        return when(payType?.trim()){
            "KP" -> if(kakaoPayType == "C") EasyPayType.KAKAO_PAY.ordinal.toString() else if (kakaoPayType == "M") EasyPayType.KAKAO_MONEY.ordinal.toString() else EasyPayType.KAKAO_PAY.ordinal.toString()
            "AL" -> EasyPayType.ALI_PAY.ordinal.toString()
            "PC" -> EasyPayType.PAYCO.ordinal.toString()
            "ZP" -> EasyPayType.ZERO_PAY.ordinal.toString()
            "AP" -> EasyPayType.APP_CARD.ordinal.toString()
            "WC" -> EasyPayType.WECHAT_PAY.ordinal.toString()
            else -> "CARD"
        }
    }

    /**
     * Takes EasyPayType constant names rather than the ordinal strings returned above, so the two
     * functions are not inverses. Both KAKAO_PAY and KAKAO_MONEY map to "KP", which loses the
     * distinction between them. Any other value, or null, gives "CARD".
     */
    fun convertPayTypeForBRAVETO(payType: String?): String {
        return when(payType?.trim()){
            "KAKAO_PAY", "KAKAO_MONEY" -> "KP"
            "ALI_PAY" -> "AL"
            "PAYCO" -> "PC"
            "ZERO_PAY" -> "ZP"
            "APP_CARD" -> "AP"
            "WECHAT_PAY" -> "WC"
            else -> "CARD"
        }
    }
}

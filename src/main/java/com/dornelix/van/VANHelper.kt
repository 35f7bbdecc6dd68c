/*
 * Holds one selected payment VAN provider and an optional receipt printer behind a shared
 * singleton, and forwards payment and cancel requests to them. initialize() turns a VANProvider
 * value into a provider object, gives it the terminal and business numbers, and runs its setup.
 * Each request method passes its data and callback straight to that provider; with no provider,
 * the callback is called at once with resultCode 99 and a localized message. Results from external
 * apps come back through onActivityResult or onNewIntent and are routed to the provider's or
 * printer's launcherUtil callbacks. initialize() must run before any request method or
 * startActivityScheme, because both read the lateinit activity.
 */
package com.dornelix.van

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.dornelix.van.R
import com.dornelix.van.base.PrinterBase
import com.dornelix.van.base.VANBase
import com.dornelix.van.model.cash.CashRequest
import com.dornelix.van.model.cash.CashResponse
import com.dornelix.van.model.creditcard.CreditCardRequest
import com.dornelix.van.model.creditcard.CreditCardResponse
import com.dornelix.van.model.easypay.EasyPayRequest
import com.dornelix.van.model.easypay.EasyPayResponse
import com.dornelix.van.printer.braveto.BRAVETOPrinter
import com.dornelix.van.printer.kpn.KPNPrinter
import com.dornelix.van.provider.daou.DAOU
import com.dornelix.van.provider.jtnet.JTNET
import com.dornelix.van.provider.kcp.KCP
import com.dornelix.van.provider.kftc.KFTC
import com.dornelix.van.provider.kicc.KICC
import com.dornelix.van.provider.kis.KIS
import com.dornelix.van.provider.braveto.BRAVETO
import com.dornelix.van.provider.kovan.KOVAN
import com.dornelix.van.provider.kpn.KPN
import com.dornelix.van.provider.ksnet.KSNETFactory
import com.dornelix.van.provider.nice.NICE
import com.dornelix.van.provider.secta9ine.Secta9ine
import com.dornelix.van.provider.dranodex.DRANODEX

/**
 * The VAN (van, name) and the printer are set up separately, by initialize and printerInitialize,
 * and either can exist without the other.
 */
class VANHelper {

    /**
     * Stays null until initialize maps a provider and its setup finishes without throwing.
     */
    private var van: VANBase? = null
    /**
     * onNewIntent compares this to "FISERV" and "KCP", ignoring case, so setName changes how
     * callback intents are routed.
     */
    private var name: String? = null
    var printer: PrinterBase? = null
    /**
     * Also used by the request methods, but only to read the "not ready" message when van is null.
     */
    private lateinit var activity: Activity
    /**
     * Only onNewIntent clears it, when a FISERV "print" callback arrives; callers set it through
     * isVanPrinterRunning.
     */
    private var isPrinterRunning = false

    private val TAG = javaClass.simpleName
    /**
     * Optional hooks supplied by the host app; calls made through them do nothing until they are
     * set.
     */
    private var logWriter: LogWriter? = null
    private var msgPopup: MsgPopup? = null

    fun getName(): String? {
        return name
    }
    fun setName(name: String?) {
        this.name = name
    }

    /**
     * VAN 초기화
     * @param activity Activity (context)
     * @param type VAN사 값(VANProvider)
     * @param terminalType 터미널 타입(VANProvider.KSNET 경우 필요)
     * @param terminalId VAN 단말번호(VAN에서 발급받은 단말번호)
     * @param busNum VAN 사업자번호
     * @param appId VAN 앱 아이디
     */
    fun initialize(activity: Activity, type: VANProvider, terminalType: String, terminalId: String, busNum: String, appId: String) {
        // Errors from a provider's constructor or setup are only logged, so callers should check
        // isExist afterwards.
        try {
            this.activity = activity
            // Stored in the companion object before any provider is built, so it keeps the new
            // value even if setup fails.
            APP_ID = appId
            Log.d(TAG, "VANHelper initialize. parameter: " + "\n\ttype: "+ type +
                    " \n\tterminalType: "+ terminalType + " \n\tterminalId: " + terminalId +
                    " \n\tbusNum: "+ busNum + " \n\tappId: "+ appId)

            // Set before van is assigned, so if the provider throws, name shows the new type while
            // van keeps its previous value.
            name = type.name
            // None, CALVILIX and any other unlisted value give null, so isExist() is false and
            // every request answers with ext_status 99. KSNET alone also uses terminalType to pick
            // its variant.
            van = when (type) {
                VANProvider.KOVAN -> KOVAN(activity)
                VANProvider.JTNET -> JTNET(activity)
                VANProvider.BRAVETO -> BRAVETO(activity)
                VANProvider.KICC -> KICC(activity)
                VANProvider.KSNET -> KSNETFactory().create(activity, terminalType)
                VANProvider.KCP -> KCP(activity)
                VANProvider.FISERV -> KPN(activity)
                VANProvider.NICE -> NICE(activity)
                VANProvider.DRANODEX -> DRANODEX(activity)
                VANProvider.Secta9ine -> Secta9ine(activity)
                VANProvider.DAOU -> DAOU(activity)
                VANProvider.KFTC -> KFTC(activity)
                VANProvider.KIS -> KIS(activity)
                else -> null
            }?.apply {
                // The terminal and business numbers are assigned before the provider's own
                // initialize() runs.
                vanDeviceNum = terminalId
                vanBusinessNum = busNum

                Log.d(TAG, "van:$this, name:$name")
                initialize()
            }

        } catch (e: Exception) {
            Log.e(TAG, "initialize error")
            e.printStackTrace()
        }
    }

    /**
     * 신용카드 승인요청 실행
     * @param data 신용카드 승인 요청에 필요한 데이터(!)
     */
    fun approvalCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        // With no provider, the message is formatted with name, which is null if initialize and
        // setName were never called.
        if (van == null) {
            val mmsg = activity.getString(R.string.in_ready_approval_credit, name)
            return callback(CreditCardResponse(resultCode = 99, resultMsg = mmsg))
        }

        // The provider's response is passed through unchanged, once for each time the provider
        // calls back.
        van?.approvalCreditCard(data){
            callback.invoke(it)
        }
    }

    /**
     * 신용카드 취소요청 실행
     * @param data 신용카드 취소 요청에 필요한 데이터(!)
     */
    fun cancelCreditCard(data: CreditCardRequest, callback: (CreditCardResponse) -> Unit) {
        if (van == null) {
            val mmsg = activity.getString(R.string.in_ready_cancel_credit, name)
            return callback(CreditCardResponse(resultCode = 99, resultMsg = mmsg))
        }

        van?.cancelCreditCard(data) {
            callback.invoke(it)
        }
    }

    /**
     * 현금영수증 승인요청 실행
     * @param data 현금영수증 승인 요청에 필요한 데이터(!)
     */
    fun approvalCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        if (van == null) {
            val mmsg = activity.getString(R.string.in_ready_approval_cash, name)
            return callback(CashResponse(resultCode = 99, resultMsg = mmsg))
        }

        van?.approvalCash(data) {
            callback(it)
        }
    }

    /**
     * 현금영수증 취소요청 실행
     * @param data 현금영수증 취소 요청에 필요한 데이터(!)
     */
    fun cancelCash(data: CashRequest, callback: (CashResponse) -> Unit) {
        if (van == null) {
            val mmsg = activity.getString(R.string.in_ready_cancel_cash, name)
            return callback(CashResponse(resultCode = 99, resultMsg = mmsg))
        }

        van?.cancelCash(data){
            callback.invoke(it)
        }
    }

    /**
     * 간편결제 승인요청 실행
     * @param data 간편결제 승인 요청에 필요한 데이터(!)
     */
    fun approvalEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        if (van == null) {
            val mmsg = activity.getString(R.string.in_ready_approval_easy, name)
            return callback(EasyPayResponse(resultCode = 99, resultMsg = mmsg))
        }

        van?.approvalEasyPay(data){
            callback.invoke(it)
        }
    }

    /**
     * 간편결제 취소요청 실행
     * @param data 간편결제 취소 요청에 필요한 데이터(!)
     */
    fun cancelEasyPay(data: EasyPayRequest, callback: (EasyPayResponse) -> Unit) {
        if (van == null) {
            val mmsg = activity.getString(R.string.in_ready_cancel_easy, name)
            return callback(EasyPayResponse(resultCode = 99, resultMsg = mmsg))
        }

        van?.cancelEasyPay(data) {
            callback.invoke(it)
        }
    }

    /**
     * callback for requesting and receiving scheme data
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Does nothing when there is no provider or it has no launcherUtil.
        van?.launcherUtil?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * invoke launcherCallback(onActivityResult 외에 onNewIntent로 결과를 받는 VAN을 위해...)
     */
    fun invokeLauncherCallback(intent: Intent) {
        // Used for providers that return results through onNewIntent instead of onActivityResult.
        van?.launcherUtil?.launcherCallback?.invoke(intent)
    }

    /**
     * The callback is stored before the launch so that a result arriving through onNewIntent can
     * find it; startActivity is used, so onActivityResult is not involved. With no provider, the
     * intent is still launched, but no callback is kept.
     */
    fun startActivityScheme(intent: Intent, callback: (Intent?) -> Unit) {
        van?.launcherUtil?.launcherCallback = callback
        activity.startActivity(intent)
    }

    /**
     * onNewIntent invokes this callback for FISERV intents whose host is "print".
     */
    fun setPrinterLauncherCallback(callback: (Intent?) -> Unit) {
        printer?.launcherUtil?.launcherCallback = callback
    }

    /**
     * Takes its own activity and does not depend on initialize having run.
     */
    fun printerInitialize(activity: Activity, type: VANProvider) {
        // Only BRAVETO and FISERV have a printer. Any other type clears a printer set earlier.
        printer = when (type) {
            VANProvider.BRAVETO -> BRAVETOPrinter(activity)
            VANProvider.FISERV -> KPNPrinter(activity)
            else -> null
        }

        Log.i(TAG, "printerInitialize is called. parameter: " + "\n\ttype: " + type +
                " \n\tprinter: " + printer)

        printer?.initialize()
    }

    var isVanPrinterRunning: Boolean
        get() = isPrinterRunning
        set(isRunning) {
            isPrinterRunning = isRunning
        }

    /**
     * False after a failed or unmapped initialize, and before initialize is called.
     */
    val isExist: Boolean
        get() = van != null

    companion object {
        /**
         * Created lazily by getInstance; once it is set, the lock is skipped.
         */
        private var instance: VANHelper? = null

        var APP_ID: String = ""

        /** VAN 요청 인덱스 **/
        const val REQUEST_VAN = 10003
        /** VAN 프린터 요청 인덱스 **/
        const val REQUEST_VAN_PRINTER = 10004
        /** scheme callback 식별자 **/
        const val SCHEME_CALLBACK = "imuposcallback"

        /**
         * Lets Java callers write VANHelper.getInstance().
         */
        @JvmStatic
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: VANHelper().also { instance = it }
        }
    }

    /**
     * Replaces any writer set earlier.
     */
    fun setLogWriter(logWriter: LogWriter) {
        this.logWriter = logWriter
    }

    fun writeLog(str: String){
        logWriter?.writeLog(str)
    }

    fun exceptionLog(e: Exception){
        logWriter?.exceptionLog(e)
    }

    /**
     * Implemented by the host app to receive the library's log lines and exceptions.
     */
    interface LogWriter {
        fun writeLog(str: String)
        fun exceptionLog(e: Exception)
    }

    fun showMessagePopup(msg: String){
        msgPopup?.showPopup(msg)
    }

    /**
     * Replaces any popup handler set earlier; showMessagePopup does nothing until one is set.
     */
    fun setMessagePopup(msgPopup: MsgPopup) {
        this.msgPopup = msgPopup
    }

    interface MsgPopup {
        fun showPopup(msg: String)
    }

    fun onNewIntent(intent: Intent){
        try{
            val vanName = name
            Log.d(TAG, "onNewIntent: vanName = $vanName")
            if (vanName == null) return

            intent.data ?: return
            if(intent.data!!.scheme == null) return
            // The scheme check is case-sensitive, unlike the check on the provider name below.
            if(intent.data!!.scheme != SCHEME_CALLBACK) return
            Log.d(TAG, "onNewIntent: intent.data = ${intent.data}")
            if(vanName.equals("FISERV", true)) {
                val host = intent.data!!.host
                Log.d(TAG, "onNewIntent: host = $host")
                if (host == "print") {
                    printer?.launcherUtil?.launcherCallback?.invoke(intent)
                    // Cleared even when no printer or callback exists to receive the intent.
                    isVanPrinterRunning = false
                } else {
                    invokeLauncherCallback(intent)
                }

            } else if(vanName.equals("KCP", true)){
                // For KCP the host is only logged and does not affect routing.
                val host = intent.data!!.host
                Log.d(TAG, "onNewIntent: host = $host")
                invokeLauncherCallback(intent)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}

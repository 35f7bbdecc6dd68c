/*
 * Connects the app to an external payment service through a bound Android service and runs credit,
 * cash, easy-pay and number-lookup requests against it. connectBindService binds, and
 * onServiceConnected stores the remote interface that every request method then calls, so a
 * request made before that callback hits the uninitialized lateinit and ends in that method's
 * catch block. Each request builds a JSON payload, sends it with executeService and passes a
 * callback stub: status events drive one shared progress dialog, and the final result dismisses
 * the dialog, is parsed with Gson and goes to posCallback or a caller-supplied lambda. The
 * progress dialog's cancel button routes to the service's cancelService.
 */
package com.dornelix.van.provider.dranodex

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.Intent
import android.os.IBinder
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.dialog.VanProgressDialog
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.dranodex.model.DranodexRequest
import com.dornelix.van.provider.dranodex.model.DranodexResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import service.vcat.smartro.com.vcat.SmartroVCatCallback
import service.vcat.smartro.com.vcat.SmartroVCatInterface

/**
 * The Activity is used both as the binding context and as the window for Toasts and the progress
 * dialog, so this handler should not outlive it.
 */
class DRANODEXHandler(private val activity: Activity) {

    private val TAG = javaClass.simpleName
    /**
     * Assigned only in onServiceConnected; onServiceDisconnected does not touch it, so it keeps
     * the last binder proxy it was given.
     */
    private lateinit var dranodexVCatInterface: SmartroVCatInterface
    /**
     * Non-null exactly while a dialog created by showProgress is on screen; both showProgress and
     * dismissProgress change it only inside coroutines on the main dispatcher, so binder-thread
     * callbacks never touch it directly.
     */
    private var progressDialog: VanProgressDialog? = null
    /**
     * Must be assigned before a credit, cash or easy-pay result arrives; reading it unassigned
     * throws inside onServiceResult, which then logs the failure and shows a Toast instead of
     * delivering the result.
     */
    lateinit var posCallback: (DranodexResponse) -> Unit

    /**
     * The same instance must be passed to bindService and unbindService, which is why it is a
     * single field rather than created per call.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // asInterface wraps the raw binder in a typed proxy whose calls cross into the
            // service's process.
            dranodexVCatInterface = SmartroVCatInterface.Stub.asInterface(service)
            VANHelper.getInstance().writeLog("Dranodex onServiceConnected. dranodexVCatInterface = $dranodexVCatInterface")
        }

        // This is called when the connection with the service has been unexpectedly disconnected -- that is,
        // its process crashed.
        override fun onServiceDisconnected(name: ComponentName?) {
            VANHelper.getInstance().writeLog("Dranodex onServiceDisconnected")
        }
    }

    /**
     * Binding is asynchronous: this returns before onServiceConnected runs, so callers cannot send
     * a request straight after it. The intent names the action and the target package, and this
     * app's package name goes in the "package" extra; BIND_AUTO_CREATE starts the service if it is
     * not already running.
     */
    fun connectBindService() {
        try {
            val intent = Intent()
            intent.action = "dranodex.vcat.action"
            intent.setPackage("service.vcat.smartro.com.vcat")
            intent.putExtra("package", activity.packageName)
            activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog("Dranodex Fail to connectBindService")
        }
    }

    /**
     * unbindService throws IllegalArgumentException when this connection is not bound, for example
     * on a second call, and the catch turns that into a log line.
     */
    fun disconnectBindService() {
        try {
            activity.unbindService(serviceConnection)
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog("Dranodex Fail to disconnectBindService")
        }
    }

    /**
     * Changes the caller's request in place: type becomes "credit" and "attr-continuous-trx" is
     * appended, so sending the same object twice puts the attribute in the array twice.
     */
    fun requestCredit(request: DranodexRequest) {
        val payLoad = JSONObject()
        request.type = "credit"
        request.attribute.add("attr-continuous-trx")
        VANHelper.getInstance().writeLog(request.toString())

        payLoad.put("type", request.type)
        payLoad.put("deal", request.deal)
        payLoad.put("business-no", request.businessNo)
        payLoad.put("cat-id", request.catId)
        payLoad.put("total-amount", request.totalAmount)
        payLoad.put("surtax", request.surtax)
        payLoad.put("tip", request.tip)
        payLoad.put("installment", request.installment)
        payLoad.put("cup-deposit-amount", request.cupDepositAmount)

        // Copies the attribute list into a JSONArray element by element, keeping list order.
        val jsonAttribute = JSONArray()
        for (str in request.attribute) {
            jsonAttribute.put(str)
        }
        payLoad.put("attribute", jsonAttribute)

        // Approval number and date are sent only when deal is exactly "cancellation"; any other
        // deal value leaves both keys out.
        if (request.deal == "cancellation") {
            payLoad.put("approval-no", request.approvalNo)
            payLoad.put("approval-date", request.approvalDate)
        }

        try {
            // executeService only sends the payload; results come later through the stub, whose
            // methods run on a binder thread. A RemoteException or an unconnected interface is
            // caught by the outer catch below, which runs on the caller's thread.
            dranodexVCatInterface.executeService(payLoad.toString(), object : SmartroVCatCallback.Stub() {
                override fun onServiceEvent(eventJsonStr: String?) {
                    try {
                        createProgress(eventJsonStr)
                    } catch (e: Exception) {
                        VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
                        VANHelper.getInstance().exceptionLog(e)
                        Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onServiceResult(resultJsonStr: String?) {
                    try {
                        dismissProgress()
                        // Gson fills a DranodexResponse from the result JSON; a malformed string
                        // throws here and is handled by the catch, so the callback is not invoked.
                        val result = Gson().fromJson(resultJsonStr, DranodexResponse::class.java)
                        VANHelper.getInstance().writeLog(result.toString())
                        posCallback.invoke(result)
                    } catch (e: Exception) {
                        VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
                        VANHelper.getInstance().exceptionLog(e)
                        // The result callback runs on a binder thread, so the Toast is posted to
                        // the UI thread.
                        activity.runOnUiThread {
                            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_credit))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets type to "cash" and always sets cancelReason to "1", but cancel-reason is sent only for
     * a cancellation. Unlike credit, this payload carries personal-id and cash-type and has no
     * installment or attribute array.
     */
    fun requestCash(request: DranodexRequest) {
        val payLoad = JSONObject()
        request.type = "cash"
        request.cancelReason = "1"
        VANHelper.getInstance().writeLog(request.toString())

        payLoad.put("type", request.type)
        payLoad.put("deal", request.deal)
        payLoad.put("business-no", request.businessNo)
        payLoad.put("cat-id", request.catId)
        payLoad.put("personal-id", request.personalId)
        payLoad.put("total-amount", request.totalAmount)
        payLoad.put("surtax", request.surtax)
        payLoad.put("tip", request.tip)
        payLoad.put("cash-type", request.cashType)
        payLoad.put("cup-deposit-amount", request.cupDepositAmount)

        if (request.deal == "cancellation") {
            payLoad.put("approval-no", request.approvalNo)
            payLoad.put("approval-date", request.approvalDate)
            payLoad.put("cancel-reason", request.cancelReason)
        }

        try {
            dranodexVCatInterface.executeService(payLoad.toString(), object : SmartroVCatCallback.Stub() {
                override fun onServiceEvent(eventJsonStr: String?) {
                    try {
                        createProgress(eventJsonStr)
                    } catch (e: Exception) {
                        VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
                        VANHelper.getInstance().exceptionLog(e)
                        Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onServiceResult(resultJsonStr: String?) {
                    try {
                        dismissProgress()
                        val result = Gson().fromJson(resultJsonStr, DranodexResponse::class.java)
                        VANHelper.getInstance().writeLog(result.toString())
                        posCallback.invoke(result)
                    } catch (e: Exception) {
                        VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
                        VANHelper.getInstance().exceptionLog(e)
                        activity.runOnUiThread {
                            Toast.makeText(activity, R.string.check_agent_app_message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            })
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, R.string.check_agent_app_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a fresh request instead of taking one, so only the "service" key, which holds
     * DranodexRequest's default, and "external-manage" set to "get-numbers" are sent. The parsed
     * result goes to the given callback rather than posCallback, so this works even when
     * posCallback is unassigned.
     */
    fun requestPersonalId(callback: (DranodexResponse) -> Unit) {
        val payLoad = JSONObject()
        val request = DranodexRequest()
        request.externalManage = "get-numbers"
        VANHelper.getInstance().writeLog(request.toString())

        payLoad.put("service", request.service)
        payLoad.put("external-manage", request.externalManage)

        try {
            dranodexVCatInterface.executeService(payLoad.toString(), object : SmartroVCatCallback.Stub() {
                override fun onServiceEvent(eventJsonStr: String?) {
                    try {
                        createProgress(eventJsonStr)
                    } catch (e: Exception) {
                        VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_cash))
                        VANHelper.getInstance().exceptionLog(e)
                        Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onServiceResult(resultJsonStr: String?) {
                    try {
                        dismissProgress()
                        val result = Gson().fromJson(resultJsonStr, DranodexResponse::class.java)
                        VANHelper.getInstance().writeLog(result.toString())
                        callback.invoke(result)
                    } catch (e: Exception) {
                        VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_personal_id))
                        VANHelper.getInstance().exceptionLog(e)
                        activity.runOnUiThread {
                            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            })
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_personal_id))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends a credit-type payload with "attr-enable-switching-payment" appended to the caller's
     * attribute list, without installment. It shares credit's cancellation handling, and its event
     * handler also answers pay-type prompts.
     */
    fun requestEasyPay(request: DranodexRequest) {
        val payLoad = JSONObject()
        request.type = "credit"
        request.attribute.add("attr-enable-switching-payment")
        VANHelper.getInstance().writeLog(request.toString())

        payLoad.put("type", request.type)
        payLoad.put("deal", request.deal)
        payLoad.put("business-no", request.businessNo)
        payLoad.put("cat-id", request.catId)
        payLoad.put("total-amount", request.totalAmount)
        payLoad.put("surtax", request.surtax)
        payLoad.put("tip", request.tip)
        payLoad.put("cup-deposit-amount", request.cupDepositAmount)

        val jsonAttribute = JSONArray()
        for (str in request.attribute) {
            jsonAttribute.put(str)
        }
        payLoad.put("attribute", jsonAttribute)

        if (request.deal == "cancellation") {
            payLoad.put("approval-no", request.approvalNo)
            payLoad.put("approval-date", request.approvalDate)
        }

        try {
            dranodexVCatInterface.executeService(payLoad.toString(), object : SmartroVCatCallback.Stub() {
                override fun onServiceEvent(eventJsonStr: String?) {
                    try {
                        createProgress(eventJsonStr)
                        // Runs after createProgress, so an exception while handling a status event
                        // skips the prompt handling for that event.
                        setEasyPayPrompt(eventJsonStr)
                    } catch (e: Exception) {
                        VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_easy_pay))
                        VANHelper.getInstance().exceptionLog(e)
                        Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onServiceResult(resultJsonStr: String?) {
                    try {
                        dismissProgress()
                        val result = Gson().fromJson(resultJsonStr, DranodexResponse::class.java)
                        VANHelper.getInstance().writeLog(result.toString())
                        posCallback.invoke(result)
                    } catch (e: Exception) {
                        VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_easy_pay))
                        VANHelper.getInstance().exceptionLog(e)
                        activity.runOnUiThread {
                            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            VANHelper.getInstance().writeLog(activity.getString(R.string.fail_request_easy_pay))
            VANHelper.getInstance().exceptionLog(e)
            Toast.makeText(activity, activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles only events whose "event" is "prompt" and whose description is "pay-type", and
     * echoes that event's pay-type back. For example,
     * {"event":"prompt","description":"pay-type","pay-type":"X"} posts {"pay-type":"X"}. A missing
     * description or pay-type throws JSONException, which the caller's catch handles.
     */
    private fun setEasyPayPrompt(eventJsonStr: String?) {
        eventJsonStr ?: return
        val eventJson = JSONObject(eventJsonStr)
        if (eventJson.has("event") && eventJson.getString("event") == "prompt") {
            val desc = eventJson.getString("description")
            if (desc == "pay-type") {
                val payTypeJson = JSONObject()
                payTypeJson.put("pay-type", eventJson.getString("pay-type"))
                dranodexVCatInterface.postExtraData(payTypeJson.toString())
            }
        }
    }

    /**
     * Maps a pay-type key to the ordinal of an EasyPayType constant, written as a decimal string,
     * so the result depends on the enum's declaration order. For example, "kakao" returns
     * KAKAO_PAY.ordinal as text. Any key not listed returns the literal "CARD", which is not a
     * number like every other branch.
     */
    fun convertPayTypeForLib(payType: String, subPayType: String): String {
        return when (payType) {
            "appcard" -> EasyPayType.APP_CARD.ordinal.toString()
            "wechat" -> EasyPayType.WECHAT_PAY.ordinal.toString()
            "ali" -> EasyPayType.ALI_PAY.ordinal.toString()
            "ssg" -> EasyPayType.SSG_PAY.ordinal.toString()
            "lpay" -> EasyPayType.L_PAY.ordinal.toString()
            "toss" -> {
                // For "toss" the sub-type picks the constant, and an unknown sub-type falls back
                // to TOSS_MONEY.
                when (subPayType) {
                    "money" -> EasyPayType.TOSS_MONEY.ordinal.toString()
                    "account" -> EasyPayType.TOSS_ACCOUNT.ordinal.toString()
                    "card" -> EasyPayType.TOSS_CARD.ordinal.toString()
                    else -> EasyPayType.TOSS_MONEY.ordinal.toString()
                }
            }
            "zero" -> EasyPayType.ZERO_PAY.ordinal.toString()
            "emvqr" -> EasyPayType.ETC.ordinal.toString()
            "kakao" -> EasyPayType.KAKAO_PAY.ordinal.toString()
            else -> "CARD"
        }
    }

    /**
     * Only events with "event" set to "status" affect the dialog; the "ordinal" value picks the
     * timer value and whether cancel is allowed. For example,
     * {"event":"status","ordinal":17,"description":"d"} calls showProgress("d", 50, true), while
     * ordinal 8 gives showProgress("d", 0, false). A missing ordinal or description throws to the
     * caller.
     */
    private fun createProgress(eventJsonStr: String?) {
        eventJsonStr ?: return
        val eventJson = JSONObject(eventJsonStr)
        if (eventJson.has("event") && eventJson.getString("event") == "status") {
            when (eventJson.getInt("ordinal")) {
                8, 12, 23 -> {
                    showProgress(eventJson.getString("description"), 0, false)
                }
                9, 17 -> {
                    showProgress(eventJson.getString("description"), 50, true)
                }
                11, 20 -> {
                    showProgress(eventJson.getString("description"), 50, true)
                }
                else -> {
                    showProgress(eventJson.getString("description"), 0, true)
                }
            }
        }
    }

    /**
     * Launches on the main dispatcher because events arrive on binder threads. The first call
     * creates, shows and wires the dialog; later calls only update its message, timer value and
     * cancel flag. Exceptions inside the coroutine are logged here and never reach the caller's
     * catch.
     */
    private fun showProgress(msg: String, time: Int, isCancel: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (this@DRANODEXHandler.progressDialog == null) {
                    this@DRANODEXHandler.progressDialog = VanProgressDialog(activity)
                    this@DRANODEXHandler.progressDialog
                        ?.show()
                    this@DRANODEXHandler.progressDialog
                        ?.setCancelBtnClickListener {
                            // Disabling the button before calling cancelService stops a second tap
                            // from sending another cancel while the first is in progress.
                            this@DRANODEXHandler.progressDialog!!.binding.cancelBtn.isEnabled = false
                            cancelService()
                        }
                }

                this@DRANODEXHandler.progressDialog?.setMsg(msg)
                this@DRANODEXHandler.progressDialog?.setTime(time)
                this@DRANODEXHandler.progressDialog?.setIsCancel(isCancel)
            } catch (e: Exception) {
                Log.e(TAG, "showProgress Exception", e)
            }
        }
    }

    /**
     * Also posted to the main dispatcher, so it runs after show updates that were posted earlier.
     * Nulling the field afterwards makes the next status event build a new dialog.
     */
    private fun dismissProgress() {
        CoroutineScope(Dispatchers.Main).launch {
            if (this@DRANODEXHandler.progressDialog != null) {
                this@DRANODEXHandler.progressDialog
                    ?.dismiss()
                this@DRANODEXHandler.progressDialog = null
            }
        }
    }

    /**
     * Asks the remote service to cancel the running request; a failure is only logged and the
     * dialog stays open.
     */
    private fun cancelService() {
        try {
            dranodexVCatInterface.cancelService()
        } catch (e: Exception) {
            Log.e(TAG, "cancelService Exception", e)
        }
    }

}

package com.dornelix.van.provider.kcp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.VANHelper
import com.dornelix.van.model.easypay.EasyPayType
import com.dornelix.van.provider.kcp.model.KcpRequest
import com.dornelix.van.provider.kcp.model.KcpResponse
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.Util
import com.dornelix.van.util.fillLeadingZero

/**
 * The activity supplies string resources and the toast context; launcherUtil starts the agent and
 * returns its result intent through a callback.
 */
class KCPHandler(
  private val activity: Activity,
  private val launcherUtil: LauncherUtil
) {
  private val TAG = javaClass.simpleName
  /**
   * Receives every outcome, success or failure. Because the catch branches call it as well, an
   * unassigned callback makes the request method throw out to its caller.
   */
  lateinit var posCallback: (KcpResponse) -> Unit

  /**
   * Changes the caller's request object: insMon is replaced by fillLeadingZero with width 2, and
   * any uniqueKey the caller set is overwritten before the URI is built.
   */
  fun requestCredit(request: KcpRequest) {
    try {
      request.insMon = fillLeadingZero(request.insMon, 2)
      request.uniqueKey = Util.yyyyMMddHHmmss()

      VANHelper.getInstance().writeLog(request.toString())

      //신용카드 날인,서명 가이드 구성
      val requestUriStr = createCreditReqUriStr(request)

      //신용카드 날인,서명 요청 intent에 담기
      val requestIntent = createRequestIntent(requestUriStr)

      // Runs only when the agent returns, so the response arrives asynchronously; tot_amt is
      // copied from this request because parseResponseIntent does not read it from the reply.
      this.launcherUtil.startActivityScheme(requestIntent) { responseIntent ->
        val response = parseResponseIntent(request.totAmt, responseIntent)
        VANHelper.getInstance().writeLog(response.toString())
        posCallback(response)
      }
    } catch (e: Exception) {
      VANHelper.getInstance().writeLog(this.activity.getString(R.string.fail_request_credit))
      VANHelper.getInstance().exceptionLog(e)
      // Passing a null intent makes parseResponseIntent take its "99" branch, so the POS gets a
      // failure response instead of no answer.
      posCallback(parseResponseIntent(request.totAmt, null))
      Toast.makeText(this.activity, this.activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
    }
  }

  private fun createCreditReqUriStr(request: KcpRequest): String {
    return StringBuilder().apply {
      append("aossecure://")                  //scheme
      append("${request.paymentMethod}?")     //pay_method
      append("&service_div=${request.serviceDiv}")      //service_div
      append("&busi_no=${request.busiNo}")              //busi_no
      append("&term_id=${request.termId}")              //term_id
      append("&tot_amt=${request.totAmt}")              //tot_amt
      append("&org_amt=${request.orgAmt}")              //org_amt
      append("&duty_amt=${request.dutyAmt}")            //duty_amt
      append("&tax_amt=${request.taxAmt}")              //tax_amt
      append("&svc_amt=${request.svcAmt}")              //svc_amt
      append("&ins_mon=${request.insMon}")              //ins_mon
      append("&callback_url=${request.callbackUrl}")    //callback_url
      append("&application_id=${request.applicationId}")    //application_id
      append("&unique_key=${request.uniqueKey}")        //unique_key
      // These four keys are added only when non-empty, so an empty value leaves the key out rather
      // than sending it blank.
      if(request.reserved.isNotEmpty()) {
        append("&reserved=${request.reserved}")         //reserved
      }
      if(request.userData.isNotEmpty()) {
        append("&user_data=${request.userData}")        //user_data
      }
      if(request.appNo.isNotEmpty()) {
        append("&app_no=${request.appNo}")              //app_no
      }
      if(request.txDt.isNotEmpty()) {
        append("&tx_dt=${request.txDt}")                //tx_dt
      }
    }.toString()
  }

  /**
   * Same flow as requestCredit, except insMon is not padded, because the cash URI carries card_gbn
   * instead of ins_mon.
   */
  fun requestCash(request: KcpRequest) {
    try {
      request.uniqueKey = Util.yyyyMMddHHmmss()

      VANHelper.getInstance().writeLog(request.toString())

      //현금영수증 날인,서명 가이드 구성
      val requestUriStr = createCashReqUriStr(request)

      //현금영수증 날인,서명 요청 intent에 담기
      val requestIntent = createRequestIntent(requestUriStr)

      this.launcherUtil.startActivityScheme(requestIntent) { responseIntent ->
        val response = parseResponseIntent(request.totAmt, responseIntent)
        VANHelper.getInstance().writeLog(response.toString())
        posCallback(response)
      }
    } catch (e: Exception) {
      VANHelper.getInstance().writeLog(this.activity.getString(R.string.fail_request_cash))
      VANHelper.getInstance().exceptionLog(e)
      posCallback(parseResponseIntent(request.totAmt, null))
      Toast.makeText(this.activity, this.activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Differs from the credit URI in two ways: card_gbn replaces ins_mon, and an optional
   * cancel_reason key may follow.
   */
  private fun createCashReqUriStr(request: KcpRequest): String {
    return StringBuilder().apply {
      append("aossecure://")                          //scheme
      append("${request.paymentMethod}?")             //pay_method
      append("&service_div=${request.serviceDiv}")    //service_div
      append("&busi_no=${request.busiNo}")            //busi_no
      append("&term_id=${request.termId}")            //term_id
      append("&tot_amt=${request.totAmt}")            //tot_amt
      append("&org_amt=${request.orgAmt}")            //org_amt
      append("&duty_amt=${request.dutyAmt}")          //duty_amt
      append("&tax_amt=${request.taxAmt}")            //tax_amt
      append("&svc_amt=${request.svcAmt}")            //svc_amt
      append("&card_gbn=${request.cardGbn}")          //card_gbn
      append("&callback_url=${request.callbackUrl}")  //callback_url
      append("&application_id=${request.applicationId}")  //application_id
      append("&unique_key=${request.uniqueKey}")      //unique_key
      if(request.reserved.isNotEmpty()) {
        append("&reserved=${request.reserved}")       //reserved
      }
      if(request.userData.isNotEmpty()) {
        append("&user_data=${request.userData}")      //user_data
      }
      if(request.appNo.isNotEmpty()) {
        append("&app_no=${request.appNo}")            //app_no
      }
      if(request.txDt.isNotEmpty()) {
        append("&tx_dt=${request.txDt}")              //tx_dt
      }
      // Without braces, the if still guards only this single append.
      if(request.cancelReason.isNotEmpty())
        append("&cancel_reason=${request.cancelReason}")    //cancel_reason
    }.toString()
  }

  /**
   * Same steps as requestCredit, including the two-digit insMon padding, but with its own failure
   * log message.
   */
  fun requestEasyPay(request: KcpRequest) {
    try {
      request.insMon = fillLeadingZero(request.insMon, 2)
      request.uniqueKey = Util.yyyyMMddHHmmss()

      VANHelper.getInstance().writeLog(request.toString())

      //간편결제 날인,서명 가이드 구성
      val requestUriStr = createEasyPayReqUriStr(request)

      //간편결제 날인,서명 요청 intent에 담기
      val requestIntent = createRequestIntent(requestUriStr)

      this.launcherUtil.startActivityScheme(requestIntent) { responseIntent ->
        val response = parseResponseIntent(request.totAmt, responseIntent)
        VANHelper.getInstance().writeLog(response.toString())
        posCallback(response)
      }
    } catch (e: Exception) {
      VANHelper.getInstance().writeLog(this.activity.getString(R.string.fail_request_easy_pay))
      VANHelper.getInstance().exceptionLog(e)
      posCallback(parseResponseIntent(request.totAmt, null))
      Toast.makeText(this.activity, this.activity.getString(R.string.check_agent_app_message), Toast.LENGTH_SHORT).show()
    }
  }

  /**
   * Writes the same fixed and optional keys as createCreditReqUriStr. A change to one builder may
   * need mirroring in the other.
   */
  private fun createEasyPayReqUriStr(request: KcpRequest): String {
    return StringBuilder().apply {
      append("aossecure://")                            //scheme
      append("${request.paymentMethod}?")               //pay_method
      append("&service_div=${request.serviceDiv}")      //service_div
      append("&busi_no=${request.busiNo}")              //busi_no
      append("&term_id=${request.termId}")              //term_id
      append("&tot_amt=${request.totAmt}")              //tot_amt
      append("&org_amt=${request.orgAmt}")              //org_amt
      append("&duty_amt=${request.dutyAmt}")            //duty_amt
      append("&tax_amt=${request.taxAmt}")              //tax_amt
      append("&svc_amt=${request.svcAmt}")              //svc_amt
      append("&ins_mon=${request.insMon}")              //ins_mon
      append("&callback_url=${request.callbackUrl}")    //callback_url
      append("&application_id=${request.applicationId}")    //application_id
      append("&unique_key=${request.uniqueKey}")        //unique_key
      if(request.reserved.isNotEmpty()) {
        append("&reserved=${request.reserved}")         //reserved
      }
      if(request.userData.isNotEmpty()) {
        append("&user_data=${request.userData}")        //user_data
      }
      if(request.appNo.isNotEmpty()) {
        append("&app_no=${request.appNo}")              //app_no
      }
      if(request.txDt.isNotEmpty()) {
        append("&tx_dt=${request.txDt}")                //tx_dt
      }
    }.toString()
  }

  /**
   * Builds an implicit intent, so the request reaches whichever installed activity declares the
   * aossecure scheme for these categories.
   */
  private fun createRequestIntent(uriStr: String) =
    Intent().apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
      action = Intent.ACTION_VIEW
      addCategory(Intent.CATEGORY_BROWSABLE)
      // CATEGORY_DEFAULT is needed for an implicit startActivity to match an activity's intent
      // filter.
      addCategory(Intent.CATEGORY_DEFAULT)
      data = Uri.parse(uriStr)
    }

  /**
   * Both a null intent and an intent without data give result "99" and the check_agent_app_title
   * message, with all other fields left at their KcpResponse defaults. Otherwise each query
   * parameter goes through Util.convertDataToStr, and keys missing from the reply become whatever
   * that helper returns for null.
   */
  private fun parseResponseIntent(resTotAmt: String, intent: Intent?): KcpResponse {
    val uri = intent?.data

    val response = KcpResponse()
    if (uri == null) {
      response.result = "99"
      response.message = this.activity.getString(R.string.check_agent_app_title)
    } else {
      response.paymentMethod = Util.convertDataToStr(uri.getQueryParameter("payment_method"))
      response.result = Util.convertDataToStr(uri.getQueryParameter("result"))
      response.message = Util.convertDataToStr(uri.getQueryParameter("message"))
      response.msData = Util.convertDataToStr(uri.getQueryParameter("ms_data"))
      response.txType = Util.convertDataToStr(uri.getQueryParameter("tx_type"))
      response.txNo = Util.convertDataToStr(uri.getQueryParameter("tx_no"))
      response.txDt = Util.convertDataToStr(uri.getQueryParameter("tx_dt"))
      response.appNo = Util.convertDataToStr(uri.getQueryParameter("app_no"))
      response.oName = Util.convertDataToStr(uri.getQueryParameter("o_name"))
      response.mName = Util.convertDataToStr(uri.getQueryParameter("m_name"))
      response.mtelno = Util.convertDataToStr(uri.getQueryParameter("mtelno"))
      response.mAddr = Util.convertDataToStr(uri.getQueryParameter("m_addr"))
      response.transNo = Util.convertDataToStr(uri.getQueryParameter("trans_no"))
      response.ccCd = Util.convertDataToStr(uri.getQueryParameter("cc_cd"))
      response.ccName = Util.convertDataToStr(uri.getQueryParameter("cc_name"))
      response.acCode = Util.convertDataToStr(uri.getQueryParameter("ac_code"))
      response.acName = Util.convertDataToStr(uri.getQueryParameter("ac_name"))
      response.mchtNo = Util.convertDataToStr(uri.getQueryParameter("mcht_no"))
      response.atType = Util.convertDataToStr(uri.getQueryParameter("at_type"))
      response.cardGbn = Util.convertDataToStr(uri.getQueryParameter("card_gbn"))
      // The amount always comes from the original request, not from the agent's reply.
      response.totAmt = resTotAmt
    }
    return response
  }

  /**
   * Matches the issuer name exactly. The two listed names map to the string form of an EasyPayType
   * ordinal, so reordering that enum changes the value returned; every other name, including an
   * empty one, yields "CARD".
   */
  fun convertPayTypeForLib(ccName: String) = when (ccName) {
    "네이버페이" -> EasyPayType.NAVER_PAY.ordinal.toString()
    "카카오머니" -> EasyPayType.KAKAO_PAY.ordinal.toString()
    else -> "CARD"
  }
}

package com.dornelix.van.provider.ksnet.cat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.dornelix.van.VANHelper
import com.dornelix.van.dialog.VanProgressDialog
import com.dornelix.van.provider.ksnet.Telegram
import com.dornelix.van.provider.ksnet.model.KsnetRequest
import com.dornelix.van.provider.ksnet.model.KsnetResponse
import com.dornelix.van.util.ByteArrayUtil
import com.dornelix.van.util.LauncherUtil
import com.dornelix.van.util.Util
import com.dornelix.van.util.isExist
import com.ksnet.kscat_mobile.IKscatmCallback
import com.ksnet.kscat_mobile.IKscatmInterface

class KSNETCatHandler(
    private val context: Context,
    private val launcherUtil: LauncherUtil
) {

    private var iKscatService: IKscatmInterface? = null;
    private var isBound: Boolean = false
    private var transFlag: Boolean = false
    private val handler = Handler(Looper.getMainLooper())
    private var mProgressDialog: VanProgressDialog? = null
    private var inPosBillNo = 0

    /**
     * Responce Callback 설정
     */
    lateinit var intentCallback: (KsnetResponse) -> Unit

    fun connectBindService() {
        val intent: Intent = Intent()
        intent.setClassName(REMOTE_APP_PACKAGE_NAME, REMOTE_APP_SERVICE_NAME)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun disconnectBindService() {
        try {
            // If the service was never connected, iKscatService is null and the exception skips
            // unbindService. isBound is still cleared afterwards.
            iKscatService!!.unregisterCallback(iKscatmCallback)
            context.unbindService(connection)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        isBound = false
    }

    private val connection = object : ServiceConnection {

        // Called when the connection with the service is established
        override fun onServiceConnected(className: ComponentName, service: IBinder) {

            // Gets an instance of the IKscatmInterface
            iKscatService= IKscatmInterface.Stub.asInterface(service)
            Log.d(TAG, "Service Bind")


            // Register callback
            iKscatService!!.registerCallback(iKscatmCallback)
            isBound = true
        }

        // Called when the connection with the service is lost
        override fun onServiceDisconnected(className: ComponentName) {
            Log.d(TAG, "DisConnect")
            // The stale reference is dropped when the connection is lost. Later requests throw and
            // are reported as errorCode 99.
            iKscatService = null
            isBound = false
        }
    }

    fun getEventDescription(value : Int): String
    {
        when (value) {

            // 이벤트 콜백
            0 -> return "거래시작"					// 거래시작
            1 -> return "리더기 연결 됨"				// 리더기 연결 됨
            8 -> return "리더기 연결 실패"			// 리더기 연결 실패
            9 -> return "리더기 연결 끊어짐"			// 리더기 연결 끊어짐
            13 -> return "카드 삽입"					// 카드 삽입
            14 -> return "카드 사출"					// 카드 사출

            // 이벤트 콜백 (300단위)
            310 -> return "리더기 타임 아웃"		// 리더기 타임 아웃
            311 -> return "카드 삽입 타임아웃"		// 카드 삽입 타임아웃
            312 -> return "서버 통신 타임아웃"		// 서버 통신 타임아웃

            // 이벤트 콜백 (900단위)
            911 -> return "키 유효기간 만료"			// 키 유효기간 만료
            912 -> return "암호화 키 생성 실패"		// 암호화 키 생성 실패
            913 -> return "암호화 키 존재"			// 암호화 키 존재
            914 -> return "Key 유효성 검사 오류"		// Key 유효성 검사 오류
            915 -> return "IPEK KEY 오류"			// IPEK KEY 오류
            920 -> return "암호화 오류"				// 암호화 오류
            921 -> return "SW 유효성 오류"			// SW 유효성 오류
            930 -> return "FB err application block"	// FB err application block
            931 -> return "FB err chipBlock"			// FB err chipBlock
            932 -> return "FB err carder"				// FB err carder
            940 -> return "타임아웃"					// 타임아웃
            950 -> return "카드 미입력"				// 카드 미입력
            960 -> return "2nd gen 에러 카드 거절"	// 2nd gen 에러 카드 거절
            990 -> return "리더기 상태변경 실패"		// 리더기 상태변경 실패
            991 -> return "리더기 인증 코드 불일치"	// 리더기 인증 코드 불일치
            999 -> return "정의되지 않은 리더기 오류"	// 정의되지 않은 리더기 오류

            1325 -> return "리더기 초기화 완료"		// 리더기 초기화 완료
            1326 -> return "IC 우선 결제"				// IC 우선 결제
            1327 -> return "폴백 발생"				// 폴백 발생
            1328 -> return "현금 영수증, 포인트 거래에서 IC카드 리딩"	// 포인트 거래시 IC카드 찍은 경우
            1329 -> return "IC 카드 리딩 중"			// IC 카드 리딩 중
            1331 -> return "서명 데이터 요청"			// 서명 데이터 요청

            2100 -> return "거래 성공"				// 거래 성공
            2110 -> return "거래 실패"				// 거래 실패
            2120 -> return "거래 거절"				// 거래 거절

        }

        // Unknown codes give an empty description.
        return ""
    }

    fun getCashReceiptTypeForTerminal(cashType: Int): String
    {
        // 0 maps to "1", 1 maps to "2", and any other value, including negatives, maps to "3".
        if (cashType == 0)
        {
            return "1"
        }
        else if (cashType == 1)
        {
            return "2"
        }
        else
        {
            return "3"
        }
    }

    /**
     * 카드 거래 요청 매재변수 설정
     * @param data 거래 매개변수 설정
     */
    fun requestTransaction(data: KsnetRequest) {

        // 1. 전문 생성
        val mRequestTelegram = Telegram.makeTelegram(
            data.transType,         // transType
            data.inTranCode,        // 거래 코드
            data.inCatId,           // 단말기 번호
            data.inInstallment,     // 할부개월 '00'은 일시불
            data.inTotAmt,          // 거래 금액
            data.inSvcAmt,          // 봉사료 금액
            data.inVatAmt,          // VAT
            data.inSupplyAmt,       // 거래금액이 거래대상금액 + 부가세 액인 경우 : 거래대상금액 입력
            data.inFreeAmt,         // Free(비과세 금액)
            data.inPosSerialNo,     // POS 거래번호
            data.inOrgAuthDate,     // 원거래 승인일자
            data.inOrgAuthNo        // 원거래 승인번호
        )

        // 2. 카드 데이터 요청
        try {
            VANHelper.getInstance().writeLog(data.toString())

            // transFlag is set before sending, so a reply that comes back quickly is not
            // discarded.
            transFlag = true
            // The message type is 1 here; the terminal path below uses 311. Any exception,
            // including an unbound service where iKscatService is null, is reported to the caller
            // as errorCode 99.
            iKscatService!!.sendMessage(1, mRequestTelegram);
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            transFlag = false
            Toast.makeText(context, "AGENT 앱을 확인해주세요.", Toast.LENGTH_SHORT).show()
            intentCallback.invoke(
                KsnetResponse(
                    errorCode = 99,
                    errorMsg = "AGENT 앱 확인"
                )
            )
        }
    }

    /**
     * CAT 단말기 카드 거래 요청
     * @param data 거래 매개변수 설정
     */
    fun requestTransactionForTerminal(data: KsnetRequest) {

        // 1. 전문 생성
        val mRequestTelegram = Telegram.makeTelegramForTerminal(
            data.inTransCodeForTerminal,         // 단말기 거래 구분
            data.inCatId,           // 단말기 번호
            data.inInstallment,     // 할부개월 '00'은 일시불
            data.inTotAmt,          // 거래 금액
            data.inSvcAmt,          // 봉사료 금액
            data.inVatAmt,          // VAT
            data.inSupplyAmt,       // 거래금액이 거래대상금액 + 부가세 액인 경우 : 거래대상금액 입력
            data.inFreeAmt,         // Free(비과세 금액)
            data.inPosSerialNo,     // POS 거래번호
            data.inOrgAuthDate,     // 원거래 승인일자
            data.inOrgAuthNo,       // 원거래 승인번호
            inPosBillNo++,          // 주문번호
            data.cashReceiptTypeForTerminal,    // 현금영수증 발행수단구분
            data.cashReceiptCancelForTerminal   // 현금 영수증 취소사유
        )

        // 2. 카드 데이터 요청
        try {
            VANHelper.getInstance().writeLog(data.toString())

            transFlag = true
            // The progress dialog opens with cancel allowed before the request is sent.
            // showProgress needs transFlag to be set already.
            showProgress("CAT 단말기 결제 진행", 0, true)
            iKscatService!!.sendMessage(REQUEST_TYPE_TERMINAL_APPROVAL, mRequestTelegram);

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            transFlag = false
            handler.post { closeProgress() }
            Toast.makeText(context, "AGENT 앱을 확인해주세요.", Toast.LENGTH_SHORT).show()
            intentCallback.invoke(
                KsnetResponse(
                    errorCode = 99,
                    errorMsg = "AGENT 앱 확인"
                )
            )
        }
    }

    /**
     * CAT 단말기 거래 중단
     */
    private fun cancelTransactionForTerminal() {
        // The end request is sent only while bound. It carries an empty payload.
        if (isBound) {
            val bytes = "".toByteArray()
            iKscatService!!.sendMessage(REQUEST_TYPE_TERMINAL_END, bytes)
        }
    }

    /**
     * Runs only while a request is pending, so transFlag is cleared first. A second result event,
     * or one arriving after cancelService, is then dropped and intentCallback fires at most once
     * per request.
     */
    private fun responseDataParsing(recvCode: Int, recvByte: ByteArray?) {
        if (!transFlag)
            return

        transFlag = false
        // Callbacks arrive on a binder thread, so dialog work is posted to the main looper.
        // closeProgress touches mProgressDialog and must only run on that thread.
        handler.post {
            closeProgress()
        }

        try {
            // 3. 전문 파싱
            var ksnetResponse = KsnetResponse(recvCode, getEventDescription(recvCode), "", errorCode = -1, errorMsg = "")

            if (recvByte != null && recvByte.isNotEmpty()) {
                // The last byte is left out of the decoded string, and that string is only used
                // for logging. Parsing below still receives the whole recvByte array.
                val str = ByteArrayUtil.arrayToStringCP949(recvByte, 0, recvByte.size-1)
                Log.d(TAG, "responseDataParsing: recvByte.size = " + recvByte.size)
                Log.d(TAG, "responseDataParsing: str = " + str)

                // Code 400 is a terminal-format reply and is parsed by parsingDataForTerminal. All
                // other codes use the card-reader format.
                if (recvCode == 400) {
                    ksnetResponse = Telegram.parsingDataForTerminal(ksnetResponse, recvByte)
                }
                else {
                    ksnetResponse = Telegram.parsingData(ksnetResponse, recvByte)
                }
            }

            when (ksnetResponse.result) {

                2100 -> {          // 거래 성공
                    ksnetResponse.errorCode = 0
                    ksnetResponse.errorMsg = ksnetResponse.message1.toString()
                }

                400 -> {    // 단말기 거래 응답
                    // A terminal reply counts as approved only when authNo is present and at least
                    // 8 characters long. Otherwise msg1 and msg2 become the error text with code
                    // 9.
                    if (isExist(ksnetResponse.authNo) && ksnetResponse.authNo!!.length >= 8) {
                        ksnetResponse.errorCode = 0
                        ksnetResponse.errorMsg = ""
                    } else {
                        ksnetResponse.errorCode = 9
                        ksnetResponse.errorMsg = ksnetResponse.msg1 + " " + ksnetResponse.msg2
                    }
                }

                else -> {
                    ksnetResponse.errorCode = 9
                    ksnetResponse.errorMsg =
                        "[" + ksnetResponse.result + "] " + ksnetResponse.message1 + " " + ksnetResponse.message2
                }
            }

            // 4. 응답 값 전달
            VANHelper.getInstance().writeLog(ksnetResponse.toString())

            intentCallback.invoke(ksnetResponse)

        } catch (e: Exception) {
            e.printStackTrace()

            intentCallback.invoke(
                KsnetResponse(
                    errorCode = 99,
                    errorMsg = "데이터 파싱 에러"
                )
            )
        }
    }


    /**
     * KSCAT 서비스 이벤트 콜백
     *
     * 1. eventCode : 이벤트 코드
     * 2. responseBuffer : 응답 데이터
     */
    private val iKscatmCallback = object : IKscatmCallback.Stub() {

        override fun onUpdate(eventCode: Int, responseBuffer: ByteArray?) {

            // responseBuffer is forced non-null here. A null buffer throws before any event is
            // handled.
            Log.d("Service recv", "value = $eventCode / buffer = ${Util.HexDump.dumpByteToHexString(responseBuffer!!)}")

            // Event code 전문
            var valueContent = getEventDescription(eventCode)
            Log.d(TAG, "onUpdate: valueContent = $valueContent")

            // event step별 동작
            when (eventCode) {
                1329 -> {   // IC카드 리딩 중
                    showProgress(valueContent, 0, false)
                }
                1327 -> {   // 폴백 발생 (MS로 재시도)
                    showProgress("IC 처리 실패! MS로 거래해 주세요.", 10, true)
                }
                1325 -> {   // 리더기 초기화 완료
                    showProgress("카드를 읽혀 주세요.", 10, true)
                }
                13 -> { // 카드삽입
                }
                14 -> { // 카드사출
                }
                // Events 0 and 1, along with 1329, show progress without a cancel button. 1325 and
                // 1327 allow cancelling.
                0,1 -> {
                    showProgress(valueContent, 0, false)
                }
                2100,2110,2120 -> {    // 거래 결과
                    responseDataParsing(eventCode, responseBuffer)
                }
                else -> {
                    responseDataParsing(eventCode, responseBuffer)
                }
            }
        }
    }

    private fun showProgress(msg: String, time: Int, isCancel: Boolean) {
        // A dialog is only shown while a request is pending. Late events after a result or a
        // cancel never reopen it.
        if (!transFlag)
            return

        handler.post {
            try {
                // One dialog is created per request and reused for each progress update. Only the
                // message, time and cancel flag change.
                if (mProgressDialog == null) {
                    mProgressDialog = VanProgressDialog(context)
                    mProgressDialog!!.setFocusAble(false)
                    mProgressDialog!!.show()
                    mProgressDialog!!.setCancelBtnClickListener {
                        // The cancel button is disabled at the first tap, so cancelService runs at
                        // most once for this dialog.
                        mProgressDialog!!.binding.cancelBtn.isEnabled = false
                        cancelService()
                    }
                }
                mProgressDialog!!.setMsg(msg)
                mProgressDialog!!.setTime(time)
                mProgressDialog!!.setIsCancel(isCancel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun closeProgress() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    private fun cancelService() {
        try {
            // transFlag is cleared before the end request is sent. Any result that arrives
            // afterwards is then ignored by responseDataParsing.
            val wasPending = transFlag
            transFlag = false
            if (wasPending) {
                intentCallback.invoke(
                    KsnetResponse(
                        errorCode = -1,
                        errorMsg = "거래 취소"
                    )
                )
            }
            cancelTransactionForTerminal()

            handler.post { closeProgress() }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "KSNETCatHandler"

        private const val REMOTE_APP_PACKAGE_NAME = "com.ksnet.kscat_mobile"
        private const val REMOTE_APP_SERVICE_NAME = "com.ksnet.kscat_mobile.KscatmService"

        private const val REQUEST_TYPE_TERMINAL_APPROVAL        = 311
        private const val REQUEST_TYPE_TERMINAL_END             = 312
        private const val REQUEST_TYPE_TERMINAL_PRINT           = 313
        private const val REQUEST_TYPE_TERMINAL_TID             = 314
        private const val REQUEST_TYPE_TERMINAL_LAST_TR         = 315
    }
}

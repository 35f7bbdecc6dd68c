/*
 * Wraps calls to a remote POS server API for store, POS, license, app version and sync data. Each
 * request gets a service from HttpUtil.getRestService with one fixed base URL, runs a blocking
 * execute() on the IO dispatcher and returns the response body. The UI-facing methods first check
 * connectivity with hasNetworkConnection, which shows a dialog on the main thread when offline.
 * They also show and hide a progress spinner through the shared DefaultApp instance. On failure
 * some methods return null after an error popup, while others throw a bare Exception so the caller
 * can tell a failure from an empty body. The sync methods take no Context and use no connectivity
 * check, spinner or popups, and getPosSyncTable returns a CompletableFuture instead of suspending.
 */
package com.norretix.pos.api.usms

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import com.norretix.pos.DefaultApp
import com.norretix.pos.R
import com.norretix.pos.api.usms.service.USMSApiService
import com.norretix.pos.models.api.AuthLicenseResponse
import com.norretix.pos.models.api.DownloadRequestData
import com.norretix.pos.models.api.GetAuthLicenseRequest
import com.norretix.pos.models.api.POSInfo
import com.norretix.pos.models.api.PosExecQueryRequest
import com.norretix.pos.models.api.PosExecQueryResponse
import com.norretix.pos.models.api.Store
import com.norretix.pos.models.api.StoreUnit
import com.norretix.pos.models.api.StoreVersionRequest
import com.norretix.pos.models.api.StoreVersionResponse
import com.norretix.pos.models.api.SyncTable
import com.norretix.pos.models.api.upsync.PosExecQueryResultRequest
import com.norretix.pos.util.HttpUtil
import com.norretix.pos.util.LogHelper
import com.norretix.pos.util.NetworkUtil
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetworkManager {
    private val TAG = NetworkManager::class.java.simpleName

    /**
     * Resolved on first use only, so DefaultApp.getInstance() is not called until a request needs
     * the spinner.
     */
    private val defaultApp: DefaultApp by lazy {
        DefaultApp.getInstance()
    }

    /**
     * The Wi-Fi check only adds a log line for a mobile connection; any online state returns true.
     * When offline it shows the no-connection popup before returning false, so callers never show
     * their own.
     */
    private suspend fun hasNetworkConnection(context: Context): Boolean {
        if (NetworkUtil.isOnline(context)) {
            if (!NetworkUtil.wifiAvail(context)) {
                Log.d(TAG, "3G 연결")
            }
            return true
        } else {
            showNetworkNoConnectionPopup(context)
            return false
        }
    }

    private suspend fun showNetworkNoConnectionPopup(context: Context) {
        Log.w(TAG, "인터넷 연결 실패. 인터넷 연결 없음")
        // Callers reach this from Dispatchers.IO, and dialogs must be built on the main thread.
        // withContext resumes once show() returns, not when the user dismisses the dialog.
        withContext(Dispatchers.Main) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.network_error_popup_title))
                .setMessage(context.getString(R.string.check_network_connection))
                .setNeutralButton(
                    context.getString(R.string.network_error_popup_ok)
                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Same dialog as the no-connection popup but with a different message; shown when a request
     * throws.
     */
    private suspend fun showNetworkConnectionErrorPopup(context: Context) {
        Log.w(TAG, "인터넷 연결 실패. 네트워크 혹은 서버에서 문제 발생")
        withContext(Dispatchers.Main) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.network_error_popup_title))
                .setMessage(context.getString(R.string.connection_error))
                .setNeutralButton(
                    context.getString(R.string.network_error_popup_ok)
                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }
    }

    // 인증키로부터 매장정보 요청
    suspend fun reqStoreFromLicence(context: Context, companyId: String): Store? {
        // Stays null when offline, when the request throws, or when the response has no body, so a
        // null result alone does not tell these cases apart.
        var storeResult: Store? = null
        withContext(Dispatchers.IO) {
            if (hasNetworkConnection(context)) {
                try {
                    // The spinner is turned on inside try, so the finally block hides it even if
                    // building the service or executing the call throws.
                    defaultApp.progressSpinner(context, true)
                    // A service is requested on every call with the same base URL.
                    val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)
                    // execute() blocks the calling thread, which is why the whole block runs on
                    // Dispatchers.IO.
                    val networkResult = service.reqStoreFromLicence(companyId).execute()
                    // A missing body throws nothing, so it yields null with no error popup.
                    storeResult = networkResult.body()
                } catch (e: Exception) {
                    showNetworkConnectionErrorPopup(context)
                    LogHelper.exception(e)
                } finally {
                    defaultApp.progressSpinner(context, false)
                }
            }
        }

        return storeResult
    }

    // 매장코드로부터 매장, POS 정보 요청
    suspend fun reqCompanyStoreList(context: Context, companyId: String, storeCode: String, posId: String): List<StoreUnit>? {
        // Follows the same flow as reqStoreFromLicence: null on offline, exception or empty body.
        var storeList: List<StoreUnit>? = null
        withContext(Dispatchers.IO) {
            if (hasNetworkConnection(context)) {
                try {
                    defaultApp.progressSpinner(context, true)
                    val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)
                    val networkResult = service.reqCompanyStoreList(companyId, storeCode, posId).execute()
                    storeList = networkResult.body()
                } catch (e: Exception) {
                    showNetworkConnectionErrorPopup(context)
                    LogHelper.exception(e)
                } finally {
                    defaultApp.progressSpinner(context, false)
                }
            }
        }
        return storeList
    }

    // 맥주소로 POS 정보 요청
    suspend fun reqGetPOSByMacAddress(context: Context, companyId: String, storeCode: String, macAddress: String): POSInfo? {
        // Set when offline or when the call throws, so the method can throw for those cases and
        // return null only for an empty body.
        var isError = false
        var posInfo: POSInfo? = null
        withContext(Dispatchers.IO) {
            if (hasNetworkConnection(context)) {
                try {
                    defaultApp.progressSpinner(context, true)
                    val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)
                    val networkResult = service.reqGetPOSByMacAddress(companyId, storeCode, macAddress).execute()
                    posInfo = networkResult.body()
                } catch (e: Exception) {
                    isError = true
                    showNetworkConnectionErrorPopup(context)
                    LogHelper.exception(e)
                } finally {
                    defaultApp.progressSpinner(context, false)
                }
            } else {
                // Offline counts as an error here, and the no-connection popup has already been
                // shown by hasNetworkConnection.
                isError = true;
            }
        }

        // Thrown after withContext has finished and the spinner is hidden. The exception has no
        // message or cause; the original was only passed to LogHelper.
        if (isError) {
            throw Exception();
        }

        return posInfo
    }

    // 라이센스 인증 정보 요청
    suspend fun reqGetAuthLicense(context: Context, companyId: String, storeCode: String, posId: String, macAddress: String): AuthLicenseResponse? {
        var authLicenseResponse: AuthLicenseResponse? = null
        withContext(Dispatchers.IO) {
            if (hasNetworkConnection(context)) {
                val request = GetAuthLicenseRequest()
                // This fixed DeviceType is the only field this method sets on the request before
                // sending it.
                request.DeviceType = "1001"
                try {
                    defaultApp.progressSpinner(context, true)
                    val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)
                    val networkResult = service.reqGetAuthLicense(companyId, storeCode, posId, macAddress, request).execute()
                    authLicenseResponse = networkResult.body()
                } catch (e: Exception) {
                    showNetworkConnectionErrorPopup(context)
                    LogHelper.exception(e)
                } finally {
                    defaultApp.progressSpinner(context, false)
                }
            }
        }
        return authLicenseResponse
    }

    // 매장 POS 목록 요청
    suspend fun getAndroidPOSList(context: Context, companyId: String, storeCode: String, posId: String): List<POSInfo?>? {
        // Both the list and its elements are nullable, so callers must check each entry.
        var posInfoList: List<POSInfo?>? = null
        withContext(Dispatchers.IO) {
            if (hasNetworkConnection(context)) {
                try {
                    defaultApp.progressSpinner(context, true)

                    val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)

                    val networkResult = service.getAndroidPOSList(companyId, storeCode, posId).execute()
                    posInfoList = networkResult.body()
                } catch (e: Exception) {
                    showNetworkConnectionErrorPopup(context)
                    LogHelper.exception(e)
                } finally {
                    defaultApp.progressSpinner(context, false)
                }
            }
        }

        return posInfoList
    }

    // 앱버전 응답
    suspend fun getSWVersion(context: Context, companyId: String, storeCode: String, posId: String, versionRequest: StoreVersionRequest): StoreVersionResponse? {
        // Same error flow as reqGetPOSByMacAddress: offline or an exception leads to a thrown
        // Exception, an empty body to null.
        var isError = false
        var versionInfoResult: StoreVersionResponse? = null
        withContext(Dispatchers.IO) {
            if (hasNetworkConnection(context)) {
                try {
                    defaultApp.progressSpinner(context, true)
                    val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)

                    val networkResult = service.getSWVersion(companyId, storeCode, posId, versionRequest).execute()
                    versionInfoResult = networkResult.body()
                } catch (e: Exception) {
                    isError = true
                    showNetworkConnectionErrorPopup(context)
                    LogHelper.exception(e)
                } finally {
                    defaultApp.progressSpinner(context, false)
                }
            } else {
                isError = true
            }
        }

        if (isError) {
            throw Exception();
        }

        return versionInfoResult
    }

    // 다운받을 쿼리 정보 요청
    suspend fun reqPostGetPosExecQuery(companyId: String, storeCode: String, posId: String, request: PosExecQueryRequest): PosExecQueryResponse? {
        // Takes no Context, so there is no connectivity check, spinner or popup. Any exception
        // from building or executing the call is logged and rethrown below as a bare Exception.
        var isError = false
        var posExecQueryResponseResult: PosExecQueryResponse? = null
        withContext(Dispatchers.IO) {
            try {
                val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)
                val networkResult = service.reqPostGetPosExecQuery(companyId, storeCode, posId, request).execute()
                posExecQueryResponseResult = networkResult.body()
            } catch (e: Exception) {
                isError = true
                LogHelper.exception(e)
            }
        }
        if (isError) {
            throw Exception();
        }
        return posExecQueryResponseResult
    }

    // 동기화할 테이블 정보 요청
    fun getPosSyncTable(companyId: String, storeCode: String, posId: String, request: DownloadRequestData): CompletableFuture<List<SyncTable>> {
        // The future is the only result channel. Callers can block on get() or chain on it, and a
        // failure arrives as exceptional completion, not as null.
        val future = CompletableFuture<List<SyncTable>>()
        // Launches in a new scope not tied to any lifecycle and returns at once. The job is not
        // kept, so cancelling the future does not stop the request.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)
                val networkResult = service.getPosSyncTable(companyId, storeCode, posId, request).execute()
                // The !! turns an empty body into a NullPointerException, which the catch below
                // delivers through completeExceptionally. The future therefore never completes
                // with null.
                future.complete(networkResult.body()!!)
            } catch (e: Exception) {
                future.completeExceptionally(e)
            }
        }
        return future
    }

    // 업로드할 쿼리 정보 전송 요청
    suspend fun reqPostUploadPosExecQuery(companyId: String, storeCode: String, posId: String, request: PosExecQueryResultRequest): Boolean? {
        var isError = false
        // Declared nullable, but after a successful call it always holds a value, because a null
        // body throws at the !! below.
        var patchUploadResult: Boolean? = null
        withContext(Dispatchers.IO) {
            try {
                val service = HttpUtil.getRestService("https://api.pos-server.example/", USMSApiService::class.java)
                val networkResult = service.reqPostUploadPosExecQuery(companyId, storeCode, posId, request).execute()
                // A missing body raises NullPointerException here, which sets isError. The method
                // therefore either returns the server's Boolean or throws, and never returns null.
                patchUploadResult = networkResult.body()!!
            } catch (e: Exception) {
                isError = true
                LogHelper.exception(e)
            }
        }
        // Thrown after leaving the IO context; the original exception has only been logged, so the
        // caller sees a generic failure.
        if (isError) {
            throw Exception();
        }
        return patchUploadResult
    }

}

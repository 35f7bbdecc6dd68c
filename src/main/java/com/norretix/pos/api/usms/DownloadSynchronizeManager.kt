/*
 * Brings a POS terminal's local data up to date with a remote sync service during login.
 * patchUrgentData is the entry point. On an IO coroutine it fetches SQL statements from the
 * server, runs them against the local database and reports each result back, then hands off to
 * downloadSynchronizeDataInTx. That method runs insertBasBasicDataCallback inside one DAO
 * transaction: the callback asks the server which tables changed since the stored sync time,
 * downloads each one through synchronizeTableByTableNameWithRestService, and the new sync time is
 * saved only afterwards. All dialogs are posted to the main dispatcher and bound to the
 * LoginActivity given through setActivity, which must be called before patchUrgentData because
 * most paths dereference it with !!. The caller learns the outcome through its ICallback, unless
 * the user picks exit in a failure popup.
 */
package com.norretix.pos.api.usms

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.util.Log
import com.norretix.pos.Configs
import com.norretix.pos.DefaultApp
import com.norretix.pos.R
import com.norretix.pos.api.usms.service.USMSApiService
import com.norretix.pos.common.ICallback
import com.norretix.pos.dao.Item
import com.norretix.pos.login.LoginActivity
import com.norretix.pos.models.api.DownloadRequestData
import com.norretix.pos.models.api.DownloadRequestData_Paging
import com.norretix.pos.models.api.PosExecQuery
import com.norretix.pos.models.api.PosExecQueryRequest
import com.norretix.pos.models.api.upsync.PosExecQueryResult
import com.norretix.pos.models.api.upsync.PosExecQueryResultRequest
import com.norretix.pos.util.CommonUtil2
import com.norretix.pos.util.HttpUtil
import com.norretix.pos.util.LogHelper
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadSynchronizeManager {
    companion object {
        /**
         * Base address shared by every REST service built in
         * synchronizeTableByTableNameWithRestService, including the file-info request.
         */
        private const val USMS_API_URL = "https://api.sync-service.example/"

        @Volatile
        private var instance: DownloadSynchronizeManager? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: DownloadSynchronizeManager().also { instance = it }
        }
    }

    private val TAG = DownloadSynchronizeManager::class.java.simpleName
    /**
     * Lazily fetched application object that supplies the BL helpers for inserts and raw queries,
     * plus the string resources for dialogs.
     */
    private val defaultApp by lazy { DefaultApp.getInstance() }
    /**
     * Read from preferences on first access and then kept for the life of this object, with -1
     * when no sync was ever stored. The first access happens in patchUrgentData, so loginActivity
     * must already be set.
     */
    private val lastSynchronizeDate: Long by lazy { loginActivity!!.myPrefs.getLong("lastSyncDate", -1) }
    /**
     * Shared by showDownloadProgress and hideDownloadProgress and touched only inside
     * main-dispatcher coroutines. Null means no dialog exists, and the next show call creates a
     * new one.
     */
    private var progressDialog: ProgressDialog? = null
    private var loginActivity: LoginActivity? = null

    /**
     * 긴급 패치 데이터 업데이트.
     */
    fun patchUrgentData(callback: ICallback<String>) {
        // Runs on Dispatchers.IO because the network and SQL calls below block. The method returns
        // at once, and the result arrives later through the callback or a popup.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Log.i(TAG, "-----------------------------")
                Log.i(TAG, "데이터 패치 쿼리 요청")
                Log.i(TAG, "-----------------------------")

                // Asks for patch queries of type 1 for this store and POS, newer than the last
                // stored sync date.
                val requestBody = PosExecQueryRequest()
                requestBody.storeCode = Configs.storeCode
                requestBody.posID = Configs.posCode
                requestBody.queryType = 1
                requestBody.lastDate = CommonUtil2.getDate(lastSynchronizeDate)
                val patchQueryResponse =
                    loginActivity!!.networkManager.reqPostGetPosExecQuery(
                        Configs.companyId, Configs.storeCode, Configs.posCode, requestBody)

                // A null response skips patching and goes straight to the table download. A null
                // query list is swapped for an empty one so it takes the "no patch" branch and
                // then also reaches the download.
                if (patchQueryResponse == null) {
                    Log.d(TAG, "패치 쿼리 응답 존재하지 않음")
                    downloadSynchronizeDataInTx(callback)
                    return@launch
                } else if (patchQueryResponse.querys == null) {
                    Log.d(TAG, "패치 쿼리 존재하지 않음. 빈 값 생성")
                    patchQueryResponse.querys = ArrayList()
                }

                val posExecQueryList: MutableList<PosExecQuery> = patchQueryResponse.querys
                var isPatchSuccess: Boolean = true
                var uploadResultRequestBody: PosExecQueryResultRequest? = null

                if (posExecQueryList.isEmpty()) {
                    Log.w(TAG, "-----------------------------")
                    Log.w(TAG, "긴급 패치 없음")
                    Log.w(TAG, "-----------------------------")
                } else {
                    Log.d(TAG, "패치 쿼리 실행")
                    uploadResultRequestBody = PosExecQueryResultRequest()
                    uploadResultRequestBody.storeCode = Configs.storeCode
                    uploadResultRequestBody.posID = Configs.posCode

                    // 패치 데이터 업데이트
                    // 패치 데이터 업데이트 실패 시 업데이트 건너 뜀
                    val posExecQueryResultList: MutableList<PosExecQueryResult> = ArrayList()
                    // Queries run in server order and stop at the first failure. Example: with
                    // five queries where the third throws, results hold queries 1 and 2 with
                    // successType 0 and query 3 with successType 1 and its message; queries 4 and
                    // 5 are neither run nor reported.
                    for (posExecQuery: PosExecQuery in posExecQueryList) {
                        val posExecQueryResult = PosExecQueryResult()
                        posExecQueryResult.idx = posExecQuery.idx

                        try {
                            defaultApp.basBL.executeRawQuery(posExecQuery.query)
                            posExecQueryResult.successType = 0
                        } catch (e: Exception) {
                            posExecQueryResult.successType = 1
                            posExecQueryResult.note = e.message
                            isPatchSuccess = false
                            Log.e(TAG, "occur exception when execSQL\n", e)
                            // The failing entry is added here because break skips the add after
                            // the try block.
                            posExecQueryResultList.add(posExecQueryResult)
                            break
                        }
                        posExecQueryResultList.add(posExecQueryResult)
                    }
                    uploadResultRequestBody.results = posExecQueryResultList
                    // Sends the per-query results back. A null reply counts as an upload failure
                    // through the elvis default.
                    val isPatchUploadResultSuccess = loginActivity!!.networkManager.reqPostUploadPosExecQuery(
                        Configs.companyId, Configs.storeCode, Configs.posCode, uploadResultRequestBody) ?: false

                    // The upload failure is checked before the patch failure, but both paths close
                    // the progress dialog and show the same urgent-patch popup. Its OK button
                    // still continues to the table download, and its Cancel button exits the app.
                    if (!isPatchUploadResultSuccess) {
                        hideDownloadProgress()
                        showFailUrgentPatchPopup(callback)
                        Log.e(TAG, "패치 결과 전송 실패: 서버 에러")
                        return@launch
                    } else if (!isPatchSuccess) {
                        hideDownloadProgress()
                        showFailUrgentPatchPopup(callback)
                        Log.e(TAG, "패치 실패")
                        return@launch
                    }
                }
                Log.d(TAG, "다운로드 동기화 시작")
                // Reached when there were no patch queries, or when every query succeeded and the
                // results were uploaded.
                downloadSynchronizeDataInTx(callback)
            } catch (e: Exception) {
                // Any other exception in the patch step, such as a network error, ends in the same
                // urgent-patch popup.
                hideDownloadProgress()
                showFailUrgentPatchPopup(callback)
                Log.getStackTraceString(e)
            }
        }
    }

    /**
     * Downloads all changed tables, stores the new sync date, closes the progress dialog and
     * reports success through the callback. Any exception instead closes the dialog and shows the
     * sync-failure popup.
     */
    private fun downloadSynchronizeDataInTx(callback: ICallback<String>) {
        Log.i(TAG, "동기화 데이터 다운로드 시작")
        // Starts its own IO coroutine so callers do not wait for the whole download. Callers
        // include the patch coroutine and the popup button handler on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Runs the callable inside one transaction of the DAO session, so an exception
                // from any table leaves the transaction unsuccessful and reaches the catch below.
                defaultApp.basBL.daoSession.callInTx(insertBasBasicDataCallback)
                // The sync date is written only after the transaction returns normally. A failed
                // run keeps the old date, so the next run asks again from that point.
                updateSyncDate()
                hideDownloadProgress()
                Log.i(TAG, "동기화 데이터 다운로드 종료")
                callback.call("Download synchronize data is finished")
            } catch (e: Exception) {
                hideDownloadProgress()
                // The sync-failure popup's OK button calls the callback with a skip message
                // without saving a new sync date. Its Cancel button exits the app.
                showFailSynchronizePopup(callback)
                LogHelper.exception(e)
            }
        }
    }

    /**
     * 데이터 테이블을 동기화하는 Callable
     */
    private val insertBasBasicDataCallback = object : Callable<String> {
        // Progress counter, incremented before each table, so the first table reports 1 ×
        // syncPerTable.
        var index: Int = 0;

        override fun call(): String {
            val lastData = DownloadRequestData()
            val lastDataPaging = DownloadRequestData_Paging()
            // Both request objects carry the same last-update date. The paging variant is used
            // only by the ITEM table, which also sets page and pageCount on it.
            lastData.lastUpdate = CommonUtil2.getDate(lastSynchronizeDate)
            lastDataPaging.lastUpdate =  CommonUtil2.getDate(lastSynchronizeDate)
            Log.d(TAG, "마지막 싱크 날짜 = ${lastData.lastUpdate}")

            // 동기화 테이블 리스트 불러오기.
            val posSyncTableList =
                loginActivity!!.networkManager
                    .getPosSyncTable(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).get() ?: emptyList()

            // The table list comes from get() on the network manager's result. A null value
            // becomes an empty list, so the loop below does nothing and the sync date is still
            // updated.
            Log.i(TAG, "====================================================================")
            val currentTableCount = posSyncTableList.size
            // Splits 100 across the tables by integer division. Example: 4 tables give 25 each,
            // for progress 25, 50, 75, 100; 7 tables give 14 each, ending at 98; more than 100
            // tables give 0. With no tables the value 1 is never used.
            val syncPerTable = if (currentTableCount > 0) 100 / currentTableCount else 1
            Log.i(TAG, "SYNC_TABLE COUNT => $currentTableCount")
            // Tables are processed one at a time in the order the server lists them. Each call
            // blocks on its HTTP requests while the transaction stays open.
            for (syncTable in posSyncTableList) {
                Log.i(TAG, "syncTable => $syncTable")
                synchronizeTableByTableNameWithRestService(
                    syncTable.tableName, lastData, lastDataPaging, ++index * syncPerTable)
            }
            Log.i(TAG, "====================================================================")
            // callInTx returns this string, but downloadSynchronizeDataInTx ignores it.
            return ""
        }
    }

    private fun updateSyncDate() {
        // Taken after the download finishes, so the next run's lastUpdate is this moment.
        val currentTime = Date().time
        loginActivity!!.myPrefs.edit().putLong("lastSyncDate", currentTime).apply()
        // Sets dataSync to true. Nothing in this class sets it back to false.
        loginActivity!!.myPrefs.edit().putBoolean("dataSync", true).apply()
        Log.i(TAG, "동기화 날짜 = ${Date(currentTime)}")
    }

    /**
     * 데이터 테이블을 동기화한다.
     *
     * @param tableName          target table name
     * @param lastData           마지막 동기화 날짜를 담은 요청 데이터
     */
    private fun synchronizeTableByTableNameWithRestService(tableName: String?,
                                                           lastData: DownloadRequestData,
                                                           lastDataPaging: DownloadRequestData_Paging,
                                                           index: Int) {
        // Updates the dialog with this table's progress value before the table's data is fetched.
        showDownloadProgress(index, tableName)

        // A table name not matched below downloads nothing for that table, but the file-info
        // request after this block still runs.
        when (tableName) {
            "ITEM" -> {
                // Each branch builds its own service with the same base address. execute() runs
                // the request synchronously on the current thread.
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                var downloadItemList: List<Item>?;
                var isFullSynchronizeItem : Boolean = false;
                var page : Int = 1;
                // ITEM is fetched in pages of 5000, starting at page 1. A non-empty page is
                // inserted and the page number advances; a null or empty body ends the loop.
                // Example: 12000 items arrive as 5000, 5000 and 2000, page 4 comes back empty, and
                // three inserts occur.
                while(!isFullSynchronizeItem) {
                    lastDataPaging.page= page
                    lastDataPaging.pageCount = 5000

                    downloadItemList = userService.getItemData_Paging(Configs.companyId, Configs.storeCode, Configs.posCode, lastDataPaging)
                        .execute().body()

                    if (downloadItemList != null && downloadItemList.isNotEmpty()) {
                        page++;
                        defaultApp.itemBL.insertItemList(downloadItemList);
                    } else {
                        isFullSynchronizeItem = true;
                    }
                }
            }
            "BAS_D" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                // Every other table is one request filtered by lastData, and the response body is
                // passed straight to the matching insert method.
                defaultApp.basBL.insertBasDList(userService.getBasDData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "BAS_H" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertBasHList(userService.getBasHData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "ITEM_CUP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertItemCupList(userService.getItemCupData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "ITEM_PRINTER" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertItemPrinterList(userService.getItemPrinterData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "POS" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertPosList(userService.getPosData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "EMP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.employeeBL.insertEmpList(userService.getEmpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "EMP_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.employeeBL.insertEmpGrpList(userService.getEmpGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "EMP_SCHEDULE" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.employeeBL.insertEmpScheduleList(userService.getEmpScheduleData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "EMP_SCHEDULE_BREAK" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.employeeBL.insertEmpScheduleBreakList(userService.getEmpScheduleBreakData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "EMP_POLICY" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.employeeBL.insertEmpPolicyList(userService.getEmpPolicyData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "TAB" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.tableBL.insertTabList(userService.getTabData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "TAB_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.tableBL.insertTabGrpList(userService.getTabGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "TAB_INFO" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.tableBL.insertTabInfoList(userService.getTabInfoData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "BTN_LOC" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertBtnLocList(userService.getBtnLocData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "ITEM_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertItemGrpList(userService.getItemGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "SECURITY" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.securityBL.insertSecurityList(userService.getSecurityData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "SECURITY_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.securityBL.insertSecurityGrpList(userService.getSecurityGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "SECURITY_DETAIL" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.securityBL.insertSecurityDetailList(userService.getSecurityDetailData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "LANG" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertLangList(userService.getLangData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "NOTICE" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertNoticeList(userService.getNoticeData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MENU_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertMenuGrpList(userService.getMenuGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MENU_GRP_USE" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertMenuGrpUseList(userService.getMenuGrpUseData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MENU_ITEM" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertMenuItemList(userService.getMenuItemData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "KITCHENMEMO" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertKitchenmemoList(userService.getKitchenmemoData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "KITCHENMEMO_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertKitchenmemoGrpList(userService.getKitchenmemoGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "ACCOUNT" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertAccountList(userService.getAccountData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "FORM_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertFormGrpList(userService.getFormGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "FORM_FUNC" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertFormFuncList(userService.getFormFuncData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "POSUNIT" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertPosunitList(userService.getPosUnitData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "ITEM_POLICY" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertItemPolicyList(userService.getItemPolicyData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "ITEM_RANK" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertItemRankList(userService.getItemRankData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "ITEM_EVENT" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertItemEventList(userService.getItemEventData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIERTPL" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifiertplList(userService.getModifiertplData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIER_TPL_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifiertplGrpList(userService.getModifiertplGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIERITM" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifieritmList(userService.getModifieritmData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIERITM_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifieritmGrpList(userService.getModifieritmGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIERITM_ENTITY" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifieritmEntityList(userService.getModifieritmEntityData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIERTIM_ADDPRICE" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifieritmAddpriceList(userService.getModifieritmAddpriceData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIER_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifierGrpList(userService.getModifierGrpData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIER_ENTITY" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifierEntityList(userService.getModifierEntityData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIERTPL_ADDPRICE" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifiertplAddpriceList(userService.getModifiertplAddpriceData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIERTPL_ENTITY" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifiertplEntityList(userService.getModifiertplEntityData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIER_MEMBER" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifierMemberList(userService.getModifierMemberData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "MODIFIER_ENTITY_ADDPRICE" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertModifierEntityAddpriceList(userService.getModifierEntityAddpriceData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "SETITEM" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertSetitemList(userService.getSetitemData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "SETITEM_MEMBER" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertSetitemMemberList(userService.getSetitemMemberData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "SETITEM_ADDPRICE" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.itemBL.insertSetitemAddpriceList(userService.getSetitemAddpriceData(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
            "CUSTOMER_GRP" -> {
                val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
                defaultApp.basBL.insertCustomerGrpList(userService.getCustomerGrpInfo(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body())
            }
        }

        // Runs after every table, whatever its name, and overwrites the activity's file-info list
        // each time. The activity therefore keeps the list from the last table processed.
        if (loginActivity != null) {
            val userService = HttpUtil.getRestService(USMS_API_URL, USMSApiService::class.java)
            loginActivity!!.downloadFileInfoList = userService.getDownLoadFileInfo(Configs.companyId, Configs.storeCode, Configs.posCode, lastData).execute().body()
        }
    }

    /**
     * 데이터 동기화 진행도를 표시하는 프로그레스 다이얼로그를 표시한다.
     *
     * @param progress
     * @param targetTbl 진행중인 테이블명
     */
    private fun showDownloadProgress(progress: Int, targetTbl: String?) {
        // The message string is resolved before switching threads and is the same on every update.
        // targetTbl appears only in the log.
        val message = defaultApp.getString(R.string.download_synchronize_message)
        // Dialog work is posted to the main thread, as Android views require. Because launch does
        // not wait, an update may appear after the download has moved on.
        CoroutineScope(Dispatchers.Main).launch {
            Log.d(TAG, "다운로드 프로그레스 띄우기")
            // The first call creates and shows the dialog at 0 and ignores the passed progress,
            // which is applied only from the second call on. The maximum of 100 is set after show.
            if (progressDialog == null) {
                progressDialog = ProgressDialog(loginActivity)
                progressDialog!!.setTitle(defaultApp.getString(R.string.download_synchronize_title))
                progressDialog!!.setMessage(message)
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog!!.setCancelable(false)
                progressDialog!!.progress = 0
                progressDialog!!.show()
                progressDialog!!.max = 100
            } else {
                progressDialog!!.setMessage(message)
                progressDialog!!.progress = progress
                Log.d(TAG, targetTbl + " download is done...")
            }
        }
    }

    /**
     * 데이터 동기화 진행도를 표시하는 프로그레스 다이얼로그를 닫는다.
     */
    private fun hideDownloadProgress() {
        // Posted to the main thread like every other dialog change.
        CoroutineScope(Dispatchers.Main).launch {
            Log.d(TAG, "다운로드 프로그레스 내리기")
            // Dismisses only a dialog that is showing. Clearing the field makes a later
            // showDownloadProgress build a fresh dialog.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * 데이터 동기화 실패 시 보여줄 팝업을 띄운다.
     */
    private fun showFailSynchronizePopup(callback: ICallback<String>) {
        // Built on the stored login activity. OK hands control back through the callback with a
        // skip message, and Cancel exits the app.
        CoroutineScope(Dispatchers.Main).launch {
            AlertDialog.Builder(loginActivity)
                .setTitle(defaultApp.getString(R.string.download_synchronize_error_popup_title))
                .setMessage(defaultApp.getString(R.string.download_synchronize_data_sync_error_popup_message))
                .setPositiveButton(defaultApp.getString(R.string.download_synchronize_error_popup_ok)) { popUp: DialogInterface, _: Int ->
                    popUp.dismiss()
                    // The callback is reached only when the user presses OK, so the login flow
                    // waits on this choice.
                    callback.call("Fail synchronize =>> skip")
                }
                .setNegativeButton(defaultApp.getString(R.string.download_synchronize_error_popup_cancel)) { popUp: DialogInterface, _: Int ->
                    popUp.dismiss()
                    if (loginActivity != null) {
                        (loginActivity!!.exitApp())
                    }
                }
                .show()
        }
    }

    /**
     * 긴급 패치 실패 시 보여줄 팝업을 띄운다.
     */
    private fun showFailUrgentPatchPopup(callback: ICallback<String>) {
        // Offered after any patch-step failure. OK still starts the table download, and Cancel
        // exits the app.
        CoroutineScope(Dispatchers.Main).launch {
            AlertDialog.Builder(loginActivity)
                .setTitle(defaultApp.getString(R.string.download_synchronize_error_popup_title))
                .setMessage(defaultApp.getString(R.string.download_synchronize_urgent_patch_error_popup_message))
                .setPositiveButton(defaultApp.getString(R.string.download_synchronize_error_popup_ok)) { popUp: DialogInterface, _: Int ->
                    popUp.dismiss()
                    // Starts a new download coroutine with the same callback, skipping the failed
                    // patch queries.
                    downloadSynchronizeDataInTx(callback)
                }
                .setNegativeButton(defaultApp.getString(R.string.download_synchronize_error_popup_cancel)) { popUp: DialogInterface, _: Int ->
                    popUp.dismiss()
                    if (loginActivity != null) {
                        (loginActivity!!.exitApp())
                    }
                }
                .show()
        }
    }

    /**
     * Stores the activity that supplies preferences, the network manager and the dialog context.
     * It must be set before patchUrgentData, and it is also read lazily by lastSynchronizeDate.
     */
    fun setActivity(activity: LoginActivity?) {
        loginActivity = activity
    }
}

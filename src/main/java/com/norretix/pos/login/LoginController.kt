/*
 * Decides at login whether this POS terminal is already registered and then brings it to a usable
 * state. If it is registered, it looks the terminal up by MAC address and then checks the software
 * version. If not, it chains an auth dialog, a store selection and, optionally, a POS selection,
 * then saves the chosen configuration and runs the same version check. The version check may
 * record an update download path; it then hands off to the activity's data synchronization. If the
 * check fails, the user can continue with local initialization or exit. setActivity must be called
 * first, and every step reads shared values from Configs and the activity.
 */
package com.norretix.pos.login

import android.util.Log
import android.widget.Toast

import com.norretix.pos.Configs
import com.norretix.pos.DefaultActivity
import com.norretix.pos.DefaultApp
import com.norretix.pos.R
import com.norretix.pos.common.ICallback
import com.norretix.pos.common.MessageDialog
import com.norretix.pos.models.api.POSInfo
import com.norretix.pos.models.api.StoreUnit
import com.norretix.pos.models.api.StoreVersionRequest
import com.norretix.pos.util.ActivityUtil
import com.norretix.pos.util.CommonUtil
import com.norretix.pos.util.DBUtil
import com.norretix.pos.util.FileUtil
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.LogHelper
import com.norretix.pos.util.PreferenceManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginController {

    private val TAG = LoginController::class.java.simpleName

    /**
     * Set only through setActivity, and read by every method and by checkVersionCallback, so any
     * call before setActivity throws UninitializedPropertyAccessException.
     */
    lateinit var loginActivity: LoginActivity

    fun setActivity(loginActivity: LoginActivity) {
        this.loginActivity = loginActivity
    }

    /**
     * 단말기 정보 등록 체크
     */
    fun checkAuthPosInfo() {
        Log.d(TAG, "POS 인증 여부 확인")

        // The flag is set to true by savePosInfos, so after one successful registration later
        // launches take the lookup branch instead of the dialogs.
        if (loginActivity.myPrefs.getBoolean("isRegPosInfo", false)) {
            loadPosByMacAddress()
        } else {
            Log.d(TAG, "포스 정보 없음")
            val dialog = AuthDialogFragment()
            // The dialog returns the store list, which feeds the store-selection step; every
            // dialog path ends in savePosInfos.
            dialog.setConfirmCallbackListener { storeUnitList ->
                Log.i(TAG, "스토어 리스트 콜백 동작")
                showSelectStoreDialog(storeUnitList)
            }
            dialog.show(loginActivity.fragmentManager, "AuthDialog")
        }
    }

    /**
     * Mac주소로 포스 정보 가져오기
     */
    private fun loadPosByMacAddress() {
        Log.d(TAG, "포스 정보 얻기")

        // The coroutine runs on the main dispatcher, so the popups and activity calls that follow
        // run on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Mac 주소와 매핑되는 POS 정보 가져오기
                val posInfoResult = loginActivity.networkManager.reqGetPOSByMacAddress(
                        loginActivity,
                        Configs.companyId,
                        Configs.storeCode,
                        Configs.macAddress
                )
                Log.i(TAG, "현재 등록된 포스 = $posInfoResult")
                // A null result means the server has no POS for this MAC address; the popup that
                // follows wipes local data and ends the process.
                if (posInfoResult == null) {
                    showNotRegisterPosPopup()
                } else {
                    val storeVersionRequest = getVersionRequest()
                    loadSWVersion(storeVersionRequest)
                }
            } catch (e: Exception) {
                LogHelper.exception(e)

                val storeVersionRequest = getVersionRequest()
                loadSWVersion(storeVersionRequest)
            }
        }
    }

    /**
     * 매장 버전 요청 객체
     */
    private fun getVersionRequest() : StoreVersionRequest {
        Log.d(TAG, "매장 버전 요청 객체 얻기")

        val appVersion = DefaultApp.appVersion
        val versionInfo = appVersion.split(".")
        Log.i(TAG, "versionInfo = $versionInfo")
        val masterVersion = "${versionInfo[0]}.${versionInfo[1]}"
        val subVersion = "${versionInfo[2]}.${versionInfo[3]}"
        val softwareType = "ANDROID2" // 안드로이드 매장 프로그램
        val storeDetailCode = Configs.storeCode
        val storeId = Configs.companyId
        // This date becomes regDate on the request, which is the sync starting point described in
        // getLastSynchronizeDate.
        val lastSyncDate = getLastSynchronizeDate()
        Log.d(TAG, "appVersion = $appVersion\nmasterVersion = $masterVersion\nsubVersion = $subVersion"
                + "\nsoftwareType = $softwareType\nlastSyncDate = $lastSyncDate")

        // 앱 버전, 매장 정보로 요청 객체 생성
        val storeVersionRequest = StoreVersionRequest()
        storeVersionRequest.apply {
            this.softwareType = softwareType
            this.masterVersion = masterVersion
            this.subVersion = subVersion
            this.storeId = storeId
            this.storeDetailCode = storeDetailCode
            this.regDate = lastSyncDate
            this.note = ""
        }
        return storeVersionRequest
    }

    /**
     * 마지막 동기화 날짜 얻기
     */
    private fun getLastSynchronizeDate() : Date{
        val today = Date()
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        var lastSyncDate : Date
        try {
            // The default of -1 marks a store where no sync has ever been saved.
            val time = loginActivity.myPrefs.getLong("lastSyncDate", -1L)
            if (time == -1L) {
                // Today's date is parsed back to midnight, but the next line overwrites the time,
                // so in this branch the result is always 1000 ms after the epoch.
                lastSyncDate = simpleDateFormat.parse(simpleDateFormat.format(today))
                lastSyncDate.time = 1000
            } else {
                // 마지막 동기화 시각보다 1시간 전의 데이터를 요청한다.
                val date = Date(time)
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Going back one hour means data from just before the last sync is requested
                // again; a stored sync time of 10:30 gives 09:30.
                calendar.add(Calendar.HOUR, -1)
                lastSyncDate = calendar.time
            }
        } catch (e: ParseException) {
            // The fallback also ends at 1000 ms after the epoch, the same result as the first-time
            // branch.
            lastSyncDate = Date()
            lastSyncDate.time = 1000
            LogHelper.exception(e)
        }
        return lastSyncDate
    }

    /**
     * 버전 정보 가져오기
     */
    private fun loadSWVersion(versionRequest: StoreVersionRequest) {
        Log.d(TAG, "버전 정보 가져오기")

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // 버전 정보 조회
                val versionInfoResult = loginActivity.networkManager.getSWVersion(
                        loginActivity,
                        Configs.companyId,
                        Configs.storeCode,
                        Configs.posCode,
                        versionRequest
                )
                // 버전 정보 업데이트
                if (versionInfoResult != null) {
                    Log.d(TAG, "versionInfoResult = $versionInfoResult")
                    // apk 파일 다운로드
                    val downloadSrcPath : String
                    if (versionInfoResult.serverPathUrl != null) {
                        // A server-supplied path is used as a prefix and joined directly to the
                        // file name, with no separator added.
                        downloadSrcPath = "${versionInfoResult.serverPathUrl}${versionInfoResult.fileName}"
                    } else {
                        // Spaces are stripped because the type is placed unencoded into the query
                        // string; "ANDROID 2" becomes "ANDROID2".
                        val softwareType = versionInfoResult.softwareType.replace(" ", "")
                        val masterVersion = versionInfoResult.masterVersion
                        val subVersion = versionInfoResult.subVersion
                        downloadSrcPath = "${Configs.serverUrl}/SWVersion/GetSWUpdateFile?softwareType=$softwareType" +
                                "&masterVersion=$masterVersion&subVersion=$subVersion"
                    }
                    Log.d(TAG,
                            "apk 파일 다운로드: 다운로드 파일 경로 = $downloadSrcPath")
                    // The database file is saved before the update path is recorded, so a copy
                    // exists before any update is applied.
                    DBUtil.saveDBFile(loginActivity.applicationContext)
                    downloadApkFile(downloadSrcPath)
                }
                // Synchronization runs whether or not an update was found; only an exception sends
                // control to the failure popup instead.
                loginActivity.synchronizeDataAndInit()
            } catch (e: Exception) {
                LogHelper.exception(e)
                showFailCheckVersionPopup(checkVersionCallback)
            }
        }
    }

    /**
     * The lambda is built when the object is created but reads loginActivity only when it is
     * called, so it needs setActivity to have run by then. It lets the user continue after a
     * failed version check by initializing the local database and business layer and closing the
     * login screen.
     */
    private val checkVersionCallback  = ICallback<String> {
        loginActivity.defaultApp.initDatabase()

        loginActivity.defaultApp.initBL()

        // 로그인 Activity 종료
        loginActivity.finishLoginActivity()
    }

    /**
     * apk 다운로드
     */
    private fun downloadApkFile(downloadSrcPath: String) {
        Log.d(TAG, "apk 파일 다운로드")

        // Downloading is not done here; the path is only stored in a static field on
        // DefaultActivity for later use.
        DefaultActivity.appUpdateDownloadPath = downloadSrcPath
    }

    /**
     * 라이선스 정보 및 포스 정보 저장
     */
    private fun savePosInfos() {
        // Writes the current Configs values as the terminal's saved identity, marks the terminal
        // as registered, and then starts the version check, so registration and update checking
        // happen in the same flow.
        Log.d(TAG, "포스 정보 저장")

        // 운영 모드 저장
        PreferenceManager.setString("operationMODE", "OPER_MODE_COMMERCIAL")
        PreferenceManager.setString("posMODE", Configs.posMode)
        PreferenceManager.setString("companyID", Configs.companyId)
        PreferenceManager.setString("storeCode", Configs.storeCode)
        PreferenceManager.setString("posID", Configs.posCode)
        // serverURL 저장
        PreferenceManager.setString("serverUrl", Configs.serverUrl)
        // 인증정보 갱신
        PreferenceManager.setBoolean("isRegPosInfo", true)

        Toast.makeText(loginActivity, loginActivity.getString(R.string.login_controller_auth_success), Toast.LENGTH_SHORT).show()
        val versionRequest = getVersionRequest()
        loadSWVersion(versionRequest)
    }

    /**
     * 등록되지 않은 포스 팝업
     */
    private fun showNotRegisterPosPopup() {
        // Every button except neutral wipes preferences and package files and then kills the
        // process, so an unregistered terminal starts from scratch on its next launch.
        val messageButtonClickListener : MessageDialog.MessageButtonClickListener = object : MessageDialog.MessageButtonClickListener {
            override fun onConfirm() {
                clearAppData()
            }

            override fun onNeutral() {
            }

            override fun onCancel() {
                clearAppData()
            }

            override fun onExit() {
                clearAppData()
            }
        }

        MessageDialog(loginActivity, messageButtonClickListener).apply {
            // Only the OK button is shown and the cancel label is empty, but onCancel and onExit
            // still clear data if they fire.
            setOnlyOk(true)
            setTitle(LanguageUtil.getInstance().get(1309, loginActivity.getString(R.string.login_controller_error_title)))
            setMsg(loginActivity.getString(R.string.login_controller_register_error_message))
            setOk(LanguageUtil.getInstance().get(8669, loginActivity.getString(R.string.login_controller_confirm)))
            setCancel("")
        }.show()
    }

    /**
     * 앱 데이터 삭제
     */
    private fun clearAppData() {
        // The steps run in order: clear preferences, delete files, then kill the process. An
        // exception at any step is logged and skips the steps after it, so the process keeps
        // running.
        try {
            // 설정 초기화 및 패키지 폴더 내 파일 삭제
            CommonUtil.clearPreference(loginActivity)
            FileUtil.deleteFilesInPackageDir(loginActivity)
            // 앱 종료
            ActivityUtil.killMyProcess(loginActivity)
        } catch (e: java.lang.Exception) {
            LogHelper.exception(e)
        }
    }

    /**
     * 버전 정보 확인 실패 팝업
     */
    private fun showFailCheckVersionPopup(callback: ICallback<String>) {
        // Confirm continues with local initialization through the callback, and cancel exits the
        // app; neutral and exit do nothing.
        val messageButtonClickListener : MessageDialog.MessageButtonClickListener = object : MessageDialog.MessageButtonClickListener {
            override fun onConfirm() {
                callback.call("Fail Check Version")
            }

            override fun onNeutral() {
            }

            override fun onCancel() {
                loginActivity.exitApp()
            }

            override fun onExit() {
            }
        }

        MessageDialog(loginActivity, messageButtonClickListener).apply {
            setOnlyOk(false)
            setTitle(LanguageUtil.getInstance().get(1309, loginActivity.getString(R.string.login_controller_error_title)))
            setMsg(loginActivity.getString(R.string.login_controller_fail_check_version_message))
            setOk(LanguageUtil.getInstance().get(8256, loginActivity.getString(R.string.login_controller_ok)))
            setCancel(LanguageUtil.getInstance().get(8896, loginActivity.getString(R.string.login_controller_no)))
        }.show()
    }

    /**
     * 스토어 선택 다이얼로그
     */
    private fun showSelectStoreDialog(storeUnitList: List<StoreUnit>) {
        val selectStoreDialog = SelectStoreDialogFragment.newInstance(storeUnitList)
        // If a store needs a terminal chosen, this callback opens the POS list; otherwise the
        // license callback below finishes registration directly.
        selectStoreDialog.setAndroidPosListCallbackListener { posInfoList ->
            // 포스 정보 선택 리스트 호출
            showSelectPosDialog(posInfoList)
        }
        selectStoreDialog.setAuthLicenseCallbackCompleteListener {
            Log.i(TAG, "라이선스 인증 콜백 동작")
            // 인증 정보 갱신
            loginActivity.myPrefs.edit().putString("storeCode", Configs.storeCode).apply()

            // 라이선스 정보 및 포스 정보 저장
            savePosInfos()
        }
        selectStoreDialog.show(loginActivity.fragmentManager, "StoreIdDialog")
    }

    /**
     * 포스 선택 다이얼로그
     */
    private fun showSelectPosDialog(posInfoList: List<POSInfo>) {
        val selectPosDialog = SelectPosDialogFragment.newInstance(posInfoList)
        // A successful registration in the POS dialog joins the same savePosInfos path as the
        // license callback.
        selectPosDialog.setRegisterPosCallbackListener { // 등록 성공시 동작
            savePosInfos()
        }
        selectPosDialog.show(loginActivity.fragmentManager, "PosIdDialog")
    }

}

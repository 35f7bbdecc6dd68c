/*
 * Runs the startup of the POS app before the main screen opens. onCreate passes this activity to a
 * LoginController and calls checkAuthPosInfo. initPosBaseInfo copies saved preferences into
 * Configs. synchronizeDataAndInit sets up the database and business layer and asks
 * DownloadSynchronizeManager to patch urgent data. Its callback starts the menu image download,
 * whose callback finishes the activity. The progressDialog field is shared by the download code
 * and is only touched on the main thread; failures show dialogs that either go on or end the
 * process.
 */
package com.norretix.pos.login

import android.app.Activity
import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.norretix.pos.Configs
import com.norretix.pos.DefaultApp
import com.norretix.pos.R
import com.norretix.pos.api.usms.DownloadSynchronizeManager
import com.norretix.pos.api.usms.NetworkManager
import com.norretix.pos.common.ICallback
import com.norretix.pos.common.MessageDialog
import com.norretix.pos.databinding.ActivityLoginBinding
import com.norretix.pos.models.api.DownLoadFileInfo
import com.norretix.pos.util.DeviceUuidFactory
import com.norretix.pos.util.FileUtil
import com.norretix.pos.util.LogHelper
import com.norretix.pos.util.database.DataMigrationHelper
import java.io.File
import java.io.IOException
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils

class LoginActivity : Activity() {

    private lateinit var binding: ActivityLoginBinding

    private val TAG = this.javaClass.simpleName

    /**
     * Null means no dialog is open. showDownloadProgress creates it on first use, and progressHide
     * sets it back to null so the next download builds a fresh one.
     */
    private var progressDialog: ProgressDialog? = null

    val defaultApp: DefaultApp by lazy {
        DefaultApp.getInstance()
    }

    private val loginActivity: LoginActivity by lazy {
        this
    }

    val myPrefs: SharedPreferences by lazy {
        this.getSharedPreferences("MyPrefs", Activity.MODE_PRIVATE)
    }

    val networkManager: NetworkManager by lazy {
        NetworkManager
    }

    /**
     * Filled in from outside this class. If it is null, the download loop is skipped and the
     * success callback still fires.
     */
    var downloadFileInfoList: List<DownLoadFileInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.d(TAG, "+++ ON CREATE +++")

        val loginController = LoginController()
        loginController.setActivity(this)
        loginController.checkAuthPosInfo()
    }

    fun initPosBaseInfo() {
        Log.d(TAG, "포스 기본 정보 설정")

        // The elvis fallback repeats each default, so a missing key and a stored null give the
        // same value.
        Configs.operationMode = myPrefs.getString("operationMODE", "OPER_MODE_COMMERCIAL") ?: "OPER_MODE_COMMERCIAL"
        Configs.posMode = myPrefs.getString("posMODE", "PK100") ?: "PK100"
        Configs.companyId = myPrefs.getString("companyID", "") ?: ""
        Configs.storeCode = myPrefs.getString("storeCode", "") ?: ""
        Configs.posCode = myPrefs.getString("posID", "") ?: ""
        Configs.serverUrl = myPrefs.getString("serverUrl", "https://api.pos-server.example/") ?: "https://api.pos-server.example/"
        // Configs.macAddress gets this device UUID as text, not a hardware address.
        val deviceId = DeviceUuidFactory(this).deviceUuid
        Configs.macAddress = deviceId.toString()

        Log.d(TAG, "++++ [ init POSBaseInfo ] ++++ \n" +
                "/ OPER_MODE = " + Configs.operationMode +
                " / POS_MODE = " + Configs.posMode +
                " / companyID = " + Configs.companyId +
                " / storeCode = " + Configs.storeCode +
                " / POS_CODE = " + Configs.posCode +
                " / serverUrl = " + Configs.serverUrl +
                " / macAddress = " + Configs.macAddress +
                " \n++++ [ init POSBaseInfo ] ++++ \n"
        )
    }
    /**
     * Runs on the IO dispatcher. For each entry it updates the progress bar, builds the source
     * URL, checks the destination path and downloads the file. The first exception stops the loop,
     * skips the rest of the files and shows the retry/exit popup instead of the success callback.
     */
    private fun downloadMenuImage(downloadImageCallback: ICallback<String?>) {
        CoroutineScope(Dispatchers.IO).launch {
            Log.d(TAG, "다운로드 메뉴 이미지 = $downloadFileInfoList")
            try {
                // The index is shifted by one, so with 5 files the calls report 1 of 5 through 5
                // of 5.
                downloadFileInfoList?.forEachIndexed { index, downLoadFileInfo ->
                    showDownloadProgress(index + 1, downloadFileInfoList!!.size)
                    // server URL up to (not including) its last '/'
                    val serverHost = Configs.serverUrl.substring(0, Configs.serverUrl.lastIndexOf('/'))
                    val filePathLoc = downLoadFileInfo.getFILE_DOWNLOAD_PATH()
                    val srcPath = serverHost + filePathLoc.replace("\\", "/")

                    val basicSettingDirectory = File("${applicationContext.getExternalFilesDir(null)!!.absolutePath}/BasicSetting/")
                    val localStorageImageDirectory = "${applicationContext.getExternalFilesDir(null)!!.absolutePath}/BasicSetting/${downLoadFileInfo.getDIRECTORY_NAME()}/"
                    val destPath = localStorageImageDirectory
                    val destFullName = destPath + downLoadFileInfo.getFILE_NAME()
                    // DIRECTORY_NAME and FILE_NAME come from the download info. A value such as
                    // ".." would otherwise place the folder or the file outside BasicSetting, so
                    // both paths are checked before any directory is made.
                    requireInsideDirectory(basicSettingDirectory, File(destPath))
                    requireInsideDirectory(basicSettingDirectory, File(destFullName))
                    // Creates any missing parent folders and throws IOException if the folder
                    // can't be made, which sends control to the failure popup.
                    FileUtils.forceMkdir(File(destPath))
                    FileUtil.downloadImage(srcPath, destFullName)
                }
                progressHide()
                downloadImageCallback.call("Success download image")
            } catch (e: Exception) {
                progressHide()
                showFailDownloadImagePopup(downloadImageCallback)
                LogHelper.exception(e)
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. Adding the separator
     * stops a sibling such as ".../BasicSetting2" from passing on a plain prefix match, while
     * ".../BasicSetting/menu/a.png" passes.
     */
    private fun requireInsideDirectory(baseDirectory: File, target: File) {
        val basePath = baseDirectory.canonicalPath
        val targetPath = target.canonicalPath
        if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
            throw IOException("Path is outside of $basePath: $targetPath")
        }
    }

    /**
     * Posts to the main thread because dialogs must be built there. The call that creates the
     * dialog leaves the bar at 0 and sets max; later calls update the message and progress.
     */
    private fun showDownloadProgress(progress: Int, maxCount: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            val message = getString(R.string.login_activity_download_progress_message)

            if (progressDialog == null) {
                progressDialog = ProgressDialog(loginActivity)
                progressDialog!!.setTitle(getString(R.string.login_activity_download_progress_title))
                progressDialog!!.setMessage(message)
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog!!.setCancelable(false)
                progressDialog!!.setProgress(0)
                progressDialog!!.show()
                progressDialog!!.max = maxCount
            } else {
                progressDialog!!.setMessage(message)
                progressDialog!!.setProgress(progress)
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing, then clears the field so the next
     * showDownloadProgress starts a new dialog.
     */
    private fun progressHide() {
        CoroutineScope(Dispatchers.Main).launch {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Handed to patchUrgentData. When called, it starts the image download. It names
     * downloadImageCallback, which is declared below, only inside call(), so that field is set by
     * the time this runs.
     */
    private val downSyncCallback: ICallback<String> = object : ICallback<String> {
        override fun call(returnStr: String) {
            Log.d(TAG, "다운로드 싱크 콜백 동작 $returnStr")
            downloadMenuImage(downloadImageCallback)
        }
    }

    /**
     * Ends the whole flow. The success path and the "Fail download image" confirm path both lead
     * here.
     */
    private val downloadImageCallback: ICallback<String?> = object : ICallback<String?> {
        override fun call(returnStr: String?) {
            Log.d(TAG, "이미지 다운로드 완료 콜백 동작 $returnStr")

            finishLoginActivity()
        }
    }

    /**
     * Both branches set up the database and business layer. Only when the dataSync preference is
     * true does it also run a migration for each entry of upgradeDBVerList, in list order. Any
     * exception, including one thrown by patchUrgentData itself, shows the sync failure popup.
     */
    suspend fun synchronizeDataAndInit() {
        try {
            Log.d(TAG, "dataSync = ${myPrefs.getBoolean("dataSync", false)}")
            Log.d(TAG, "lastSyncDate = ${myPrefs.getLong("lastSyncDate", -1)}")

            val syncManager = DownloadSynchronizeManager.getInstance()
            syncManager.setActivity(this)

            if (myPrefs.getBoolean("dataSync", false)) {
                defaultApp.initDatabase()
                defaultApp.initBL()

                Log.d(TAG, "데이터베이스 버전 리스트 = ${defaultApp.upgradeDBVerList}")

                defaultApp.upgradeDBVerList.forEach {
                    DataMigrationHelper.migrationData(it)
                }
            } else {
                defaultApp.initDatabase()
                defaultApp.initBL()
            }

            syncManager.patchUrgentData(downSyncCallback)
        } catch (e: Exception) {
            showFailSynchronizePopup(e)
        }
    }

    /**
     * Confirm passes "Fail download image" to the callback, so login finishes without the images;
     * cancel ends the process.
     */
    private fun showFailDownloadImagePopup(callback: ICallback<String?>) {
        CoroutineScope(Dispatchers.Main).launch {

            val failImageDownloadDialog = MessageDialog(this@LoginActivity, object: MessageDialog.MessageButtonClickListener {
                override fun onConfirm() {
                    callback.call("Fail download image")
                }

                override fun onNeutral() {
                    // nothing to do
                }

                override fun onCancel() {
                    exitApp()
                }

                override fun onExit() {
                    // nothing to do
                }

            })
            // false keeps both OK and Cancel, giving the user the choice to go on or quit.
            failImageDownloadDialog.setOnlyOk(false)
            failImageDownloadDialog.setTitle(getString(R.string.login_activity_error_popup_title))
            failImageDownloadDialog.setMsg(getString(R.string.login_activity_error_popup_message))
            failImageDownloadDialog.setOk(getString(R.string.login_activity_error_popup_ok))
            failImageDownloadDialog.setCancel(getString(R.string.login_activity_error_popup_cancel))
            failImageDownloadDialog.show()
        }
    }

    /**
     * Switches to the main thread because the caller may be on a background dispatcher. The dialog
     * shows the exception message, which can be null.
     */
    private suspend fun showFailSynchronizePopup(exception: Exception){
        withContext(Dispatchers.Main){
            val failSynchronizeDialog = MessageDialog(this@LoginActivity, object: MessageDialog.MessageButtonClickListener {
                override fun onConfirm() {
                    exitApp()
                }

                override fun onNeutral() {
                    // nothing to do
                }

                override fun onCancel() {
                    // nothing to do
                }

                override fun onExit() {
                    // nothing to do
                }
            })
            // Only the OK button is shown and it calls exitApp, so a sync failure offers no retry.
            failSynchronizeDialog.setOnlyOk(true)
            failSynchronizeDialog.setTitle(getString(R.string.login_activity_error_popup_title))
            failSynchronizeDialog.setMsg(exception.message)
            failSynchronizeDialog.setOk(getString(R.string.login_activity_error_popup_ok))
            failSynchronizeDialog.setCancel("")
            failSynchronizeDialog.show()
        }
    }

    /**
     * Kills the package's background processes, sends the task to the back and removes it, then
     * exitProcess(0) ends the process at once, so nothing after this call runs.
     */
    fun exitApp() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(packageName)
        moveTaskToBack(true)
        finishAndRemoveTask()
        exitProcess(0)
    }

    fun finishLoginActivity(){
        // The activity that started this one gets 200000 as the result code.
        setResult(200000)
        finish()
    }
}

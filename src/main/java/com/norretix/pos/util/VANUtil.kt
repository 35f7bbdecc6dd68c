/*
 * Looks up which card-payment provider and agent app this POS is configured for, and installs,
 * updates or launches that agent app. loadVanInfo fills Configs.vanInfo from BasBL records.
 * getVanType then resolves a VANProvider from that info, and getAgentInfo picks the matching entry
 * from a VanAgent list that getVanAgentInfo fetches from the USMS server. installAgentApp and
 * isAgentInstalled use Configs.vanAgentInfo, so that value has to be set before either is called.
 * All state is shared through Configs and the companion's static fields.
 */
package com.norretix.pos.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.norretix.pos.Configs
import com.norretix.pos.api.usms.model.VanAgent
import com.norretix.pos.api.usms.model.VanAgentInfo
import com.norretix.pos.api.usms.service.USMSService
import com.norretix.pos.business.BasBL
import com.dornelix.van.VANHelper
import com.dornelix.van.VANProvider
import java.util.Locale

class VANUtil {
    companion object {
        const val TAG = "VANUtil"
        @JvmStatic
        var vanAgent : VanAgent? = null

        /**
         * Returns true only when VANHelper reports it exists, Configs.vanAgentInfo is non-null,
         * and CommonUtil2.hasPackage finds that package; any exception logs and yields false.
         */
        @JvmStatic
        fun isAgentInstalled(context: Context):Boolean {
            try {
                if (!VANHelper.getInstance().isExist) {
                    return false
                }

                if(Configs.vanAgentInfo != null) {
                    return CommonUtil2.hasPackage(context, Configs.vanAgentInfo!!.packageName)
                }
                return false
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        // 저장된 vanCode 또는 vanName으로 VANProvider를 찾는다
        @JvmStatic
        fun getVanType() : VANProvider? {
            // The vanCode lookup runs first, and vanName is consulted only when that lookup
            // produced null, so a recognised code overrides the name.
            var vanType: VANProvider? = null
            try {
                if(isExist(Configs.vanInfo.vanCode)){
                    vanType = vanCodeToName(Configs.vanInfo.vanCode)
                }

                if(vanType == null){
                    if(isExist(Configs.vanInfo.vanName)){ // vanCode로 찾지 못하면 vanName으로 시도
                        // valueOf needs the exact, case-sensitive enum constant name; any mismatch
                        // throws IllegalArgumentException, which the catch below turns into a null
                        // result.
                        vanType = VANProvider.valueOf(Configs.vanInfo.vanName)
                    }
                }

                Log.d(TAG, "vanType = $vanType")
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return vanType
        }

        /**
         * Scans the agents in order and returns the first one whose name matches vanType
         * case-insensitively, for example "kicc" matches KICC. If that agent defines a
         * vanTerminalType, it must also equal Configs.vanInfo.vanTerminalType, otherwise the scan
         * continues; null means nothing matched.
         */
        @JvmStatic
        fun getAgentInfo(vanAgent: VanAgent, vanType: VANProvider): VanAgentInfo? {
            for(agent in vanAgent.agent) {
                if (agent.name.uppercase(Locale.ROOT) ==  vanType.name.uppercase(Locale.ROOT)) {
                    if(isExist(agent.vanTerminalType)) { // vanTerminal Type이 정의된 값이 있으면
                        if(Configs.vanInfo.vanTerminalType == agent.vanTerminalType){ // 설정된 vanTerminalType와 같은 type인경우
                            return agent
                        }
                    }else{ // vanTerminal Type이 정의된 값이 없으면
                        return agent
                    }
                }
            }
            return null
        }

        // VAN 코드 번호를 VANProvider로 변환
        @JvmStatic
        fun vanCodeToName(code: String?) : VANProvider? {
            // The match is on exact strings, so only "1" through "14" map; null, "01" or "15" give
            // null.
            return when(code) {
                "1" -> VANProvider.KOVAN
                "2" -> VANProvider.JTNET
                "3" -> VANProvider.CALVILIX
                "4" -> VANProvider.BRAVETO
                "5" -> VANProvider.KICC
                "6" -> VANProvider.KSNET
                "7" -> VANProvider.KCP
                "8" -> VANProvider.FISERV
                "9" -> VANProvider.NICE
                "10" -> VANProvider.DRANODEX
                "11" -> VANProvider.Secta9ine
                "12" -> VANProvider.DAOU
                "13" -> VANProvider.KFTC
                "14" -> VANProvider.KIS
                else ->  null
            }
        }

        /**
         * Kept across calls so that a new update prompt can first dismiss one that is still
         * showing, instead of stacking dialogs.
         */
        private var alertDialog: AlertDialog? = null
        /**
         * When the agent package is missing, this downloads it. When the installed version equals
         * vanAgentInfo.version, it launches the app, or in monitoring mode only shows a toast.
         * When the versions differ, monitoring mode downloads straight away, and otherwise the
         * user is asked through a dialog. Before any of this, a missing VANHelper or a null
         * Configs.vanAgentInfo stops the call with a toast.
         */
        @JvmStatic
        fun installAgentApp(activity: Activity, isMonitoring : Boolean = false) {
            if(!VANHelper.getInstance().isExist) {
                Toast.makeText(activity, "서비스 준비중 입니다.", Toast.LENGTH_SHORT).show()
                return
            }

            // 결제모듈 agent app 다운로드
            val vanAgentInfo = Configs.vanAgentInfo ?: run {
                Toast.makeText(activity, "서비스 준비중 입니다.", Toast.LENGTH_SHORT).show()
                return
            }
            if( !CommonUtil2.hasPackage(activity, vanAgentInfo.packageName)){
                val downloadDir = "https://usms.vendor.example/files/android/androidpos/${vanAgentInfo.fileName}"
                val downloadController = DownloadController(activity, downloadDir)
                downloadController.enqueueDownload()
            } else {
                val currentVersion = CommonUtil2.getPackageVersion(activity, vanAgentInfo.packageName)
                // This is an equality test, so any installed version that differs from the
                // server's counts as needing an update, whether older or newer.
                if( currentVersion ==  vanAgentInfo.version) {
                    if(!isMonitoring) {
                        CommonUtil2.launchApp(activity, vanAgentInfo.packageName)
                    }
                    else {
                        Toast.makeText(activity, "최신버전을 사용하고 있습니다.", Toast.LENGTH_SHORT).show()
                    }

                } else {
                    if(isMonitoring) {
                        val downloadDir = "https://usms.vendor.example/files/android/androidpos/${vanAgentInfo.fileName}"
                        val downloadController = DownloadController(activity, downloadDir)
                        downloadController.enqueueDownload()
                    }else {
                        // The dialog is built on the UI thread, so this call may come from a
                        // background thread.
                        activity.runOnUiThread {
                            if (alertDialog != null && (alertDialog as AlertDialog).isShowing) {
                                alertDialog!!.dismiss()
                                alertDialog = null
                            }
                            alertDialog = AlertDialog.Builder(activity)
                                .setTitle("결제모듈 업데이트")
                                .setMessage("최신버전 : [${vanAgentInfo.version}]\n" +
                                        "현재버전 : [${currentVersion}] \n\n" +
                                        "결제모듈을 업데이트 하시겠습니까?\n")
                                .setNeutralButton("취소") { dialog, _ ->
                                    dialog.cancel()
                                }
                                .setNegativeButton("앱 실행") { dialog, _ ->
                                    dialog.cancel()
                                    CommonUtil2.launchApp(activity, vanAgentInfo.packageName)
                                }
                                .setPositiveButton("업데이트", null)
                                .setCancelable(true)
                                .show()

                            // Clicking the positive button dismisses the dialog and then queues
                            // the same download used for a missing package.
                            val positiveBtn = alertDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
                            positiveBtn.setOnClickListener {
                                alertDialog!!.dismiss()
                                val downloadDir =
                                    "https://usms.vendor.example/files/android/androidpos/${vanAgentInfo.fileName}"
                                val downloadController = DownloadController(activity, downloadDir)
                                downloadController.enqueueDownload()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Reads the business number, the VAN code, the provider name and the terminal fields from
         * BasBL and writes them into Configs.vanInfo, which getVanType and getAgentInfo later
         * read.
         */
        @JvmStatic
        fun loadVanInfo() {
            // 사업자번호 - data7, 벤코드 - data1에서 "VN" 제거, 단말기번호 - posVCatVanTerminalID
            val basD = BasBL.getInstance().getBasDByBasCode("CF", "116")
            // basD!! throws when no record exists for ("CF", "116"). replace removes every "VN" in
            // data1, not only a leading one.
            val vanCode = basD!!.data1.replace("VN", "")
            var businessNum = ""
            if(isExist(basD.data7)){
                businessNum = basD.data7
            }
            var vanName = ""
            var vDeviceCode = ""

            // The out@ label lets return@out end the search at the first VN record whose basSno
            // equals vanCode; with no match, vanName and vDeviceCode stay empty strings.
            run out@{
                val basDList = BasBL.getInstance().getBasDListByBasCode("VN")
                for (i in basDList.indices) {
                    if (basDList[i].basSno == vanCode) {
                        vanName = basDList[i].name
                        vDeviceCode = basDList[i].data1.replace("VCP", "")
                        return@out
                    }
                }
            }

            val deviceNum = BasBL.getInstance().posVCatVanTerminalID

            // VanAgentInfo::vanTerminalType 값과 비교하여 사용할 터미널 type값
            val deviceType = BasBL.getInstance().vanTerminalType

            Configs.vanInfo.businessNum = businessNum
            // vanCode receives the VN record's data1 with every "VCP" removed, not the code read
            // from the CF record, and getVanType passes this value to vanCodeToName.
            Configs.vanInfo.vanCode = vDeviceCode
            Configs.vanInfo.vanName = vanName
            Configs.vanInfo.vanDeviceNum = deviceNum
            Configs.vanInfo.vanTerminalType = deviceType

            Log.d(TAG, "loadVanInfo: ${Configs.vanInfo}")
        }

        /**
         * usms서버에서 VanAgent앱의 정보를 조회하는 함수
         *
         * @return VanAgent
         */
        @JvmStatic
        fun getVanAgentInfo(): VanAgent? {
            // The request runs synchronously and blocks the calling thread. Any exception is
            // logged and the result is null.
            var vanAgent: VanAgent?= null
            try {
                vanAgent = HttpUtil.getRestService ("https://usms.vendor.example", USMSService::class.java).getAgentVersion().execute().body()
                Log.d(TAG, "getVanAgentInfo: $vanAgent")
                return vanAgent
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return vanAgent
        }
    }
}

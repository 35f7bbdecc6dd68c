/*
 * Shows a dialog where the user picks a store from the list given to newInstance, then looks up
 * the POS registered to this device for that store. Confirm writes the store code into Configs and
 * starts the lookup. If a POS is found, its codes go into Configs and a license check runs. If no
 * POS is found, or the license check fails, the Android POS list is fetched instead. Each path
 * ends with one of the two callbacks, which the host must set before the user confirms.
 */
package com.norretix.pos.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.norretix.pos.Configs
import com.norretix.pos.R
import com.norretix.pos.common.CommonDialogFragment
import com.norretix.pos.common.ICallback
import com.norretix.pos.databinding.FragmentSelectStoreDialogBinding
import com.norretix.pos.login.adapter.StoreAdapter
import com.norretix.pos.models.api.AuthLicenseResponse
import com.norretix.pos.models.api.POSInfo
import com.norretix.pos.models.api.StoreUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectStoreDialogFragment : CommonDialogFragment() {
    private val TAG = SelectStoreDialogFragment::class.java.simpleName

    private lateinit var binding: FragmentSelectStoreDialogBinding

    private val loginActivity: LoginActivity by lazy { activity as LoginActivity }

    private var selectStoreUnit: StoreUnit? = null

    private val storeUnitList = mutableListOf<StoreUnit>()

    companion object {
        // A null list leaves the dialog empty, so confirm can only show the select-store toast.
        fun newInstance(storeUnitList: List<StoreUnit>?): SelectStoreDialogFragment {
            val storeSelectFragment = SelectStoreDialogFragment()

            storeUnitList?.forEach {
                storeSelectFragment.storeUnitList.add(it)
            }

            return storeSelectFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectStoreDialogBinding.inflate(inflater, container, false)

        // Window features must be requested before content is set, and DialogFragment sets its
        // content after this method returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE) // Dialog 타이틀 없애기
        dialog.setCanceledOnTouchOutside(false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        drawStoreList(storeUnitList)
        setEvent()
    }

    private fun drawStoreList(storeList: List<StoreUnit>) {
        Log.d(TAG, "매장 리스트 = ${storeList}")
        // With no stores, no adapter is attached and nothing can be selected.
        if(storeList.isEmpty())
            return

        val storeAdapter = StoreAdapter(storeList)
        binding.storeRecyclerview.adapter = storeAdapter
        binding.storeRecyclerview.layoutManager = LinearLayoutManager(loginActivity)
        storeAdapter.storeItemSelectEvent = (object : StoreAdapter.StoreItemSelectEvent{
            override fun onSelected(position: Int) {
                // The position indexes the same list the adapter was built from, so the pick
                // always matches the tapped row.
                selectStoreUnit = storeList[position]
                // Rebinds every row, not just the tapped one, so the previously selected row is
                // redrawn too.
                storeAdapter.notifyItemRangeChanged(0, storeList.size)
            }
        })
    }

    private fun setEvent() {
        binding.confirmButton.setOnClickListener {
            if(selectStoreUnit == null) {
                Toast.makeText(loginActivity, loginActivity.getString(R.string.select_store_id), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The user's store code is stored first because the POS lookup reads it from Configs;
            // the server's POS record may replace it afterwards.
            Configs.storeCode = selectStoreUnit!!.STORE_CODE
            loadPosByMacAddress()
        }
    }

    /**
     * 매장 정보 설정후 현재 등록되어있는 포스가 있는지 체크
     */
    private fun loadPosByMacAddress() {
        // 기기의 Mac Address 정보를 서버에 전송후 등록된 포스 정보 로드
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val posInfoResult = loginActivity.networkManager.reqGetPOSByMacAddress(loginActivity, Configs.companyId, Configs.storeCode, Configs.macAddress)
                Log.i(TAG, "현재 등록된 포스 = ${posInfoResult}")
                // A null result means no POS is registered for this device, so the flow falls back
                // to the POS list.
                if(posInfoResult == null) {
                    loadAndroidPosList()
                    return@launch
                }

                Configs.posCode = posInfoResult.poS_CODE       // 등록된 포스 번호
                Configs.selectPos = posInfoResult
                // Only a non-empty store code from the server replaces the one the user picked.
                posInfoResult.storE_CODE.let {
                    if(it.isNullOrEmpty() == false)
                        Configs.storeCode = it
                }

                // 등록된 포스가 있다면 라이선스 인증체크
                loadAuthLicense()
                Thread.sleep(200L)
                dismiss()
            } catch (e: Exception) {
                Log.getStackTraceString(e)
            }
        }
    }

    private fun loadAuthLicense() {
        CoroutineScope(Dispatchers.Main).launch {
            // A null response is replaced by a default AuthLicenseResponse, so it takes the
            // failure branch unless its default Code is 0 or 1.
            val authLicenseResult = loginActivity.networkManager.reqGetAuthLicense(loginActivity, Configs.companyId, Configs.storeCode, Configs.posCode, Configs.macAddress) ?: AuthLicenseResponse()
            // Codes 0 and 1 both count as a valid license.
            if(authLicenseResult.Code == 0 || authLicenseResult.Code == 1) {
                Log.i(TAG, "라이선스 인증 성공 = ${Configs.selectPos}")
                authLicenseCallback?.call(Configs.selectPos)
                return@launch
            }
            Log.i(TAG, "라이선스 인증 실패..")
            loadAndroidPosList()
        }
    }

    private fun loadAndroidPosList() {
        CoroutineScope(Dispatchers.Main).launch {
            // Passes whatever posCode Configs holds, which is the found POS's code when a failed
            // license check led here.
            val androidPosListResult = loginActivity.networkManager.getAndroidPOSList(loginActivity, Configs.companyId, Configs.storeCode, Configs.posCode)
            // filterNotNull drops null entries, but a null result still reaches the callback as
            // null.
            androidPosListCallback?.call(androidPosListResult?.filterNotNull())
            Thread.sleep(200L)
            dismiss()
        }
    }

    /**
     * Stays null until the setter is called; with no listener, the ?. call drops the result
     * without notice.
     */
    private var androidPosListCallback : ICallback<List<POSInfo>>? = null
    fun setAndroidPosListCallbackListener(callback: ICallback<List<POSInfo>>) {
        this.androidPosListCallback = callback
    }

    private var authLicenseCallback : ICallback<POSInfo>? = null
    fun setAuthLicenseCallbackCompleteListener(callback: ICallback<POSInfo>) {
        this.authLicenseCallback = callback
    }

}

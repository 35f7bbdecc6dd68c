/*
 * Runs on LoginActivity as a dialog that cannot be dismissed by outside touches or back. Confirm
 * trims the input and, if it is not empty, saves it as Configs.companyId and asks networkManager
 * for the company's stores. A non-empty list goes to the callback set by
 * setConfirmCallbackListener before the dialog closes. A null or empty result only shows a toast,
 * so the user can retry.
 */
package com.norretix.pos.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.norretix.pos.Configs
import com.norretix.pos.common.CommonDialogFragment
import com.norretix.pos.common.ICallback
import com.norretix.pos.databinding.FragmentAuthDialogBinding
import com.norretix.pos.models.api.StoreUnit
import com.norretix.pos.util.ActivityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 최초 등록: 회사 코드를 입력받아 그 회사의 매장 목록을 서버에서 가져온다.
 */
class AuthDialogFragment : CommonDialogFragment() {
    private val TAG = AuthDialogFragment::class.java.simpleName

    private lateinit var binding: FragmentAuthDialogBinding

    /**
     * The cast happens on first use and requires the host activity to be LoginActivity.
     */
    private val loginActivity: LoginActivity by lazy { activity as LoginActivity }

    private var confirmCallback: ICallback<List<StoreUnit>>? = null

    fun setConfirmCallbackListener(callback: ICallback<List<StoreUnit>>) {
        this.confirmCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthDialogBinding.inflate(inflater, container, false)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE) // Dialog 타이틀 없애기
        dialog.setCanceledOnTouchOutside(false)
        // With this and the line above, the dialog closes only through its own buttons.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.confirmButton.setOnClickListener {
            val companyId = binding.companyIdEdit.text.toString().trim()
            // Whitespace-only input is empty after trim and is rejected before any request.
            if (companyId.isEmpty()) {
                Toast.makeText(loginActivity, "Please enter the company ID", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            loadCompanyStoreList(companyId)
        }

        // 등록하지 않고 닫으면 앱을 종료한다
        binding.closeButton.setOnClickListener {
            dismiss()
            ActivityUtil.killMyProcess(loginActivity)
        }
    }

    /**
     * 회사 코드로 매장 목록 요청
     */
    private fun loadCompanyStoreList(companyId: String) {
        // Launched on the main dispatcher, so the toast, the callback and dismiss after the
        // request all run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // Saved before the request and left set even when no store is found.
            Configs.companyId = companyId
            val storeList = loginActivity.networkManager.reqCompanyStoreList(loginActivity, companyId, "", "")
            Log.i(TAG, "매장 리스트 = $storeList")
            if (storeList.isNullOrEmpty()) {
                Toast.makeText(loginActivity, "No store found for company ID $companyId", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // The callback runs before dismiss, and only if one was set; without a callback the
            // dialog still closes.
            confirmCallback?.call(storeList)
            dismiss()
        }
    }
}

/*
 * Shows the POS entries passed to newInstance in a list and remembers the row the user taps. On
 * confirm the choice is written to Configs.posCode and Configs.selectPos, then a license check is
 * sent using companyId, storeCode, posCode and macAddress read back from Configs. Those other
 * three values must already be set before confirm. Only a passed check hands the POSInfo to the
 * callback from setRegisterPosCallbackListener; the dialog cannot be closed by outside touches or
 * back.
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
import com.norretix.pos.common.CommonDialogFragment
import com.norretix.pos.common.ICallback
import com.norretix.pos.databinding.FragmentSelectPosDialogBinding
import com.norretix.pos.login.adapter.PosAdapter
import com.norretix.pos.models.api.AuthLicenseResponse
import com.norretix.pos.models.api.POSInfo
import com.norretix.pos.util.ActivityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 최초 등록: 매장의 포스 목록에서 이 기기로 쓸 포스를 고르고, 라이선스 인증이 되면 등록한다.
 */
class SelectPosDialogFragment : CommonDialogFragment() {
    private val TAG = SelectPosDialogFragment::class.java.simpleName

    private lateinit var binding: FragmentSelectPosDialogBinding

    private val loginActivity: LoginActivity by lazy { activity as LoginActivity }

    private var selectPosInfo: POSInfo? = null

    /**
     * Filled only in newInstance, so adapter positions are indexes into this list.
     */
    private val posInfoList = mutableListOf<POSInfo>()

    companion object {
        fun newInstance(posInfoList: List<POSInfo?>?): SelectPosDialogFragment {
            val selectPosFragment = SelectPosDialogFragment()
            // Null entries are skipped and a null list leaves the dialog empty; with nothing to
            // select, confirm only shows the selection toast.
            posInfoList?.forEach {
                if (it != null) selectPosFragment.posInfoList.add(it)
            }
            return selectPosFragment
        }
    }

    private var registerPosCallback: ICallback<POSInfo>? = null
    fun setRegisterPosCallbackListener(callback: ICallback<POSInfo>) {
        this.registerPosCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectPosDialogBinding.inflate(inflater, container, false)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE) // Dialog 타이틀 없애기
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        drawPosList(posInfoList)

        binding.confirmButton.setOnClickListener {
            val pos = selectPosInfo
            if (pos == null) {
                Toast.makeText(loginActivity, "Please Select PosID", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Configs is updated before the request because loadAuthLicense reads posCode from
            // Configs rather than from pos; a rejected license leaves these values set until the
            // next confirm.
            Configs.posCode = pos.poS_CODE
            Configs.selectPos = pos
            loadAuthLicense(pos)
        }

        // 등록하지 않고 닫으면 앱을 종료한다
        binding.closeButton.setOnClickListener {
            dismiss()
            ActivityUtil.killMyProcess(loginActivity)
        }
    }

    private fun drawPosList(posList: List<POSInfo>) {
        Log.d(TAG, "포스 리스트 = $posList")
        val posAdapter = PosAdapter(posList)
        binding.posRecyclerview.adapter = posAdapter
        binding.posRecyclerview.layoutManager = LinearLayoutManager(loginActivity)
        posAdapter.posItemSelectEvent = object : PosAdapter.PosItemSelectEvent {
            override fun onSelected(position: Int) {
                // The position indexes the same list the adapter shows; notifying the whole range
                // rebinds every row after each change of selection.
                selectPosInfo = posList[position]
                posAdapter.notifyItemRangeChanged(0, posList.size)
            }
        }
    }

    /**
     * 고른 포스로 라이선스 인증: Code 0/1 이면 등록, 아니면 서버의 메시지를 보이고 다이얼로그를 유지한다.
     */
    private fun loadAuthLicense(pos: POSInfo) {
        CoroutineScope(Dispatchers.Main).launch {
            // A null response is replaced by a newly constructed AuthLicenseResponse, so Code and
            // Message are read without null checks.
            val authLicenseResult = loginActivity.networkManager.reqGetAuthLicense(loginActivity, Configs.companyId, Configs.storeCode, Configs.posCode, Configs.macAddress) ?: AuthLicenseResponse()
            if (authLicenseResult.Code == 0 || authLicenseResult.Code == 1) {
                Log.i(TAG, "라이선스 인증 성공 = $pos")
                // The callback runs before dismiss, and only if one was set.
                registerPosCallback?.call(pos)
                dismiss()
                return@launch
            }
            Log.i(TAG, "라이선스 인증 실패 = ${authLicenseResult.Code} ${authLicenseResult.Message}")
            // After a failure the user can pick another POS and confirm again, which repeats the
            // whole request.
            Toast.makeText(loginActivity, authLicenseResult.Message, Toast.LENGTH_LONG).show()
        }
    }
}

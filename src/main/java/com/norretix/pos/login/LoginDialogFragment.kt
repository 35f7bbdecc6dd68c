/*
 * Shows login_dlg_fragment without a window title and closes itself when exitBtn is pressed;
 * unlike the registration dialogs it stays cancelable.
 */
package com.norretix.pos.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.norretix.pos.common.CommonDialogFragment
import com.norretix.pos.databinding.LoginDlgFragmentBinding

/**
 * 로그인 다이얼로그 (login_dlg_fragment): 닫기 버튼만 있다.
 */
class LoginDialogFragment : CommonDialogFragment() {

    private lateinit var binding: LoginDlgFragmentBinding

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity): LoginDialogFragment {
            // Each call returns a fresh fragment with no arguments.
            return LoginDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginDlgFragmentBinding.inflate(inflater, container, false)
        // The title feature must be requested before the dialog content is shown, which is why it
        // is done while the view is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.exitBtn.setOnClickListener { dismiss() }
    }
}

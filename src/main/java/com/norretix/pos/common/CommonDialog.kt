/*
 * Shows the app's common popups through static helpers that Java can call because of @JvmStatic.
 * Most helpers build a MessageDlgFragment_, fill its title, message and button text (often from
 * LanguageUtil), attach an OK callback that dismisses it, and show it on a FragmentManager under a
 * fixed tag. The others use a MessageDialog with a listener, or a plain AlertDialog with fixed
 * English text. No state is kept between calls, so every call creates and shows a new dialog.
 */
package com.norretix.pos.common

import android.app.Activity
import android.app.AlertDialog
import android.app.FragmentManager
import android.content.Context
import android.view.View
import com.norretix.pos.R
import com.norretix.pos.util.ActivityUtil
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.isExist

class CommonDialog {

    companion object {

        /**
         * Variant for callers holding a FragmentManager: OK only dismisses the fragment, and
         * nothing is reported back to the caller.
         */
        @JvmStatic
        fun showMessageOkDialog(fragmentManager: FragmentManager?, message: String?) {
            val dialog = MessageDlgFragment_.builder().build()
            dialog.setMsgTxt(message)
            dialog.setOkBtnTxt(LanguageUtil.getInstance().get(1154))
            dialog.setTitleName(LanguageUtil.getInstance().get(1651))
            dialog.show(fragmentManager, "conFirmDlg")
            dialog.callbackOk = ICallback<Void> {
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun showMessageOkDialog(context: Context?, message: String?) {
            // Every listener method is empty, so the caller is never told which button was
            // pressed.
            val dlg = MessageDialog(context, object : MessageDialog.MessageButtonClickListener {
                override fun onConfirm() {
                }

                override fun onNeutral() {
                }

                override fun onCancel() {
                }

                override fun onExit() {
                }

            })
            dlg.setOnlyOk(true)
            dlg.setTitle(LanguageUtil.getInstance().get(6463))
            dlg.setMsg(message)
            dlg.setOk(LanguageUtil.getInstance().get(1154))
            dlg.setCancel("")
            dlg.show()
        }

        /**
         * Kotlin picks this overload over the Context one when given an Activity, because Activity
         * is the more specific type; it hides the cancel button and shows on the Activity's
         * fragmentManager.
         */
        @JvmStatic
        fun showMessageOkDialog(context: Activity, msg: String?) {
            val dialog = MessageDlgFragment_.builder().build()
            dialog.setMsgTxt(msg)
            dialog.setTitleName(LanguageUtil.getInstance().get(6463))
            dialog.setCancelBtnVisibility(View.GONE)
            dialog.setOkBtnTxt(LanguageUtil.getInstance().get(5110))
            dialog.callbackOk = ICallback<java.lang.Void> {
                dialog.dismiss()
            }
            dialog.show(context.fragmentManager, "showMessageOkDialog")
        }

        /**
         * 네트워크 통신에러 발생 시
         *
         * @param act 띄울 액티비티
         */
        @JvmStatic
        fun showPopUpNetErrorMsg(act: Context?) {
            // Text is fixed English rather than a LanguageUtil lookup, and the single neutral
            // button only dismisses.
            val alert = AlertDialog.Builder(act)
            alert.setTitle("Error").setMessage("Network or Server Connection Error !! ")
                    .setNeutralButton("OK") { dialog, which -> dialog.dismiss() }
                    .show()
        }

        /**
         * 인터넷 에러 발생 시
         *
         * @param act 띄울 액티비티
         */
        @JvmStatic
        fun showNetworkErrorDialog(act: Context?) {
            val alert = AlertDialog.Builder(act)
            alert.setTitle("Error")
                    .setMessage("Can not connect Internet !! \n Please Check The Connection")
                    .setNeutralButton("OK") { dialog, which -> dialog.dismiss() }
                    .show()
        }

        /**
         * Data Load 실패시 확인 메세지 (확인 시 프로세스 종료)
         */
        @JvmStatic
        fun showLoadDataFailMsgPopup(activity: Activity) {

            var dialog = MessageDialog(activity, object : MessageDialog.MessageButtonClickListener {
                // Only confirm does anything: it passes the activity to
                // ActivityUtil.killMyProcess; the popup's strings all come from Android resources.
                override fun onConfirm() {
                    ActivityUtil.killMyProcess(activity)
                }

                override fun onNeutral() {

                }

                override fun onCancel() {
                }

                override fun onExit() {
                }
            })
            dialog.setOnlyOk(true)
            dialog.setTitle(activity.getString(R.string.default_activity_load_data_error_popup_title))
            dialog.setMsg(activity.getString(R.string.default_activity_load_data_error_popup_message))
            dialog.setOk(activity.getString(R.string.default_activity_error_popup_ok))
            dialog.setCancel(activity.getString(R.string.default_activity_error_popup_cancel))
            dialog.show()
        }

        /**
         * Kotlin calls with three arguments resolve here, because a candidate that needs no
         * default arguments is preferred; it passes a null callback, so OK just dismisses.
         */
        @JvmStatic
        fun showErrorDialog(fragmentManager: FragmentManager, title: String, msg: String) {
            showErrorDialog(fragmentManager, title, msg, null)
        }

        /**
         * 에러 메세지 다이얼로그 출력 (제목이 없으면 기본 제목 사용)
         */
        @JvmStatic
        fun showErrorDialog(fragmentManager: FragmentManager?,
                            title: String?,
                            msg: String?,
                            callback: (() -> Unit)? = null) {
            val dialog = MessageDlgFragment_.builder().build()

            if (title.isExist()) {
                dialog.setTitleName(title)
            } else {
                dialog.setTitleName(LanguageUtil.getInstance().get(5020))
            }

            if (msg.isExist()) {
                dialog.setMsgTxt(msg)
            } else {
                dialog.setMsgTxt("")
            }

            // The caller's callback runs before dismiss, while the dialog is still showing; with a
            // null callback OK only dismisses.
            dialog.setCallbackOk(ICallback<Void> {
                callback?.invoke()
                dialog.dismiss()
            })
            dialog.show(fragmentManager, "ERROR_DIALOG")
        }

    }
}

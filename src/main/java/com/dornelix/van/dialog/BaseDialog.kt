/*
 * Base for full-screen dialogs with no title bar that keep the screen on and show in immersive
 * mode with the system bars hidden. show() adds the window as not focusable unless
 * setFocusAble(true) was called, applies the hide flags, then clears the not-focusable flag so the
 * dialog can take focus afterwards. Subclasses call setFullScreen after setting content, so the
 * window fills the screen with a transparent background and no dimming.
 */
package com.dornelix.van.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager

open class BaseDialog(context: Context): Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private var focusAble = false

    companion object {
        /**
         * Companion fields are shared by every dialog instance, not kept per dialog.
         */
        var activeDialog: BaseDialog? = null
        var isShow = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun setFullScreen() {
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setFocusAble(focusAble: Boolean) {
        this.focusAble = focusAble
    }

    override fun show() {
        // When the window is added while not focusable, it does not take focus as it appears,
        // which keeps the hidden system bars from coming back.
        if (!focusAble) {
            // 해당 다이얼로그 자체에서 focus 가지지 않음
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        val flag = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window?.decorView?.systemUiVisibility = flag
        super.show()
        // The flag is cleared after show so the dialog can take focus and key input. This line
        // also runs when focusAble is true, where the flag was never set.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}

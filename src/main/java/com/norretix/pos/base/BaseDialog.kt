/*
 * Base for dialogs that keep the screen on and hide the system bars while shown. The constructor
 * fixes a no-title full-screen theme, setFullScreen can also stretch the window and remove
 * dimming, and show applies the immersive flags around the real show call. The companion's
 * activeDialog and isShow are shared by every instance, and nothing in this class reads or writes
 * them.
 */
package com.norretix.pos.base

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

open class BaseDialog(context: Context):Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen){

    public companion object{
        public var activeDialog:BaseDialog? = null
        public var isShow:Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }



    fun setFullScreen(){
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // ColorDrawable(0) is fully transparent, so only the dialog's own content is drawn.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    }

    override fun show() {
        // Show without focus so the system bars stay hidden, then allow focus again
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.addFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        // With IMMERSIVE_STICKY, bars revealed by a swipe hide again by themselves instead of
        // clearing these hide flags.
        val flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // The flags are set before super.show() so that the window first appears with the bars
        // already hidden.
        window?.decorView?.systemUiVisibility = flag

        super.show()

        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

    }
}

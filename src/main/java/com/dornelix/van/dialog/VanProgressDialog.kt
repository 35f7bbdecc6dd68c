/*
 * Full-screen progress dialog with an animated card GIF, a message line, an optional countdown and
 * a cancel button whose action the caller supplies. setTime starts a java.util.Timer that ticks
 * once a second on a background thread. Each tick posts its text and button changes to the main
 * looper, and dismiss stops the timer.
 */
package com.dornelix.van.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.dornelix.van.R
import com.dornelix.van.databinding.DialogVanProgressBinding
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class VanProgressDialog(context: Context): BaseDialog(context) {
    private val TAG = this.javaClass.simpleName
    /**
     * The binding is inflated at construction, so setMsg and setTime work even before show() runs
     * onCreate.
     */
    val binding = DialogVanProgressBinding.inflate(layoutInflater)

    private var count = 0
    private var timer: Timer? = null
    private lateinit var timerTask: TimerTask

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentView(binding.root)
            setFullScreen()

            Glide.with(context).asGif().load(R.drawable.ic_card_progress).into(binding.icCardProgress)
        }
        catch (e: Exception) {
            Log.e(TAG, "onCreate error")
            e.printStackTrace()
        }
    }

    fun setMsg(msg: String) {
        binding.contentText.text = msg
    }

    fun setTime(time: Int) {
        // Any earlier countdown is cancelled first, so two timers never run at once. A time of
        // zero or less only hides the counter.
        timer?.cancel()

        if(time > 0) {
            binding.countText.text = String.format(Locale.getDefault(), binding.countText.context.getString(R.string.left_seconds), time)
            binding.countText.visibility = View.VISIBLE
            count = time

            timer = Timer()
            timerTask = object : TimerTask() {
                override fun run() {
                    try {
                        // The first tick runs at once because the delay is 0. For example,
                        // setTime(3) shows 3, then 2 right away, then 1 after one second with
                        // cancel disabled, then 0 after two seconds, when the timer stops. The
                        // clamp keeps count from going below zero.
                        if(--count < 0) count = 0
                        // Copied so the posted update shows this tick's value even if count
                        // changes before the update runs.
                        val left = count
                        Handler(Looper.getMainLooper()).post {
                            binding.countText.text = String.format(Locale.getDefault(), context.getString(R.string.left_seconds), left)
                        }

                        when(count) {
                            0 -> {
                                timer!!.cancel()
                            }
                            1 -> {
                                val handler = Handler(Looper.getMainLooper())
                                handler.post {
                                    binding.cancelBtn.isEnabled = false
                                }
                            }
                        }
                    }
                    catch (e: Exception) {
                        Log.e(TAG, "setTime error")
                        e.printStackTrace()
                    }
                }
            }
            timer!!.schedule(timerTask, 0, 1000)
        }
        else {
            binding.countText.visibility = View.INVISIBLE
        }
    }

    fun setIsCancel(isCancel: Boolean) {
        binding.cancelBtn.isEnabled = isCancel
    }

    fun setCancelBtnClickListener(onClickListener: View.OnClickListener) {
        binding.cancelBtn.setOnClickListener(onClickListener)
    }

    override fun dismiss() {
        timer?.cancel()
        super.dismiss()
    }
}

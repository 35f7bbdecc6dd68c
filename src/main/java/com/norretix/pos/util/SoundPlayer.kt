/*
 * Plays app sounds in two ways. initSounds preloads three raw clips into a SoundPool, and
 * play(rawId) plays these short effects. play(context, rawId, callback) plays any raw resource
 * through a single MediaPlayer and calls back when the clip finishes. The two paths share no
 * state, and release frees only the MediaPlayer.
 */
package com.norretix.pos.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import android.util.Log
import com.norretix.pos.R
import kotlin.jvm.JvmStatic

object SoundPlayer {
    private const val TAG = "SoundPlayer"
    private var soundPool: SoundPool? = null
    private var soundPoolMap: HashMap<Int, Int> = HashMap()
    private var mediaPlayer: MediaPlayer? = null

    const val SCANNER_SUCCESS = R.raw.store_scanner_beep
    const val SCANNER_FAIL = R.raw.buzzer
    const val DING_DONG = R.raw.dingdong

    @JvmStatic
    fun initSounds(context: Context?) {
        try {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            // SoundPool loads clips asynchronously, so a play call made right after this may get
            // stream id 0 until loading finishes.
            soundPool = SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .build()

            // Keyed by raw resource id so play(rawId) can look up the loaded sound id
            soundPoolMap[SCANNER_SUCCESS] = soundPool!!.load(context, SCANNER_SUCCESS, 1)
            soundPoolMap[SCANNER_FAIL] = soundPool!!.load(context, SCANNER_FAIL, 1)
            soundPoolMap[DING_DONG] = soundPool!!.load(context, DING_DONG, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun play(rawId: Int) {
        try {
            // An id that initSounds did not preload, or any id before initSounds runs, only logs
            // an error.
            if (soundPoolMap.containsKey(rawId)) {
                // Full left and right volume, priority 1, loop 0 for a single play, and normal
                // rate 1.
                val streamId = soundPool!!.play(soundPoolMap[rawId]!!, 1F, 1F, 1, 0, 1F)
                if (streamId == 0) {
                    Log.e("SoundPool", "Failed to play sound")
                }
            } else {
                Log.e("SoundPool", "Sound not found")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun play(context: Context?, rawId: Int, callback: () -> Unit) {
        if(context == null) return
        try {
            // Only one MediaPlayer is kept, so a clip still playing is cut off and freed before
            // the next one starts.
            if(mediaPlayer != null) {
                mediaPlayer?.release()
                mediaPlayer = null
            }
            // create returns null when the resource cannot be prepared; the null-checked calls
            // then skip start, and the callback never runs.
            mediaPlayer = MediaPlayer.create(context, rawId)
            mediaPlayer?.start()
            // The callback fires only if this clip plays to its end, because a later play call
            // releases this player first.
            mediaPlayer?.setOnCompletionListener {
                Log.d(TAG, "play: 재생 완료")
                callback()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun release() {
        try {
            if(mediaPlayer != null) {
                // Stops playback before freeing the player; the next play(context, ...) then
                // creates a new player.
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

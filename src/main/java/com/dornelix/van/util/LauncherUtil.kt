/*
 * Starts another activity and passes its result Intent to a callback supplied by the caller. For
 * an AppCompatActivity, the constructor registers an Activity Result launcher, so the object must
 * be built before that activity is started. Other activities fall back to startActivityForResult
 * with VANHelper.REQUEST_VAN, and the host must forward its onActivityResult here.
 */
package com.dornelix.van.util

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dornelix.van.VANHelper

class LauncherUtil(private val activity: Activity) {

    private val TAG = LauncherUtil::class.java.simpleName
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Overwritten by every start call, so only the latest callback gets results; onActivityResult
     * throws UninitializedPropertyAccessException if no start call came first.
     */
    lateinit var launcherCallback: (resultIntent: Intent?) -> Unit

    init {
        if (activity is AppCompatActivity) {
            setActivityResultLauncher(activity)
        }
    }

    private fun setActivityResultLauncher(activity: AppCompatActivity) {
        activityResultLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                Util.printIntent(result.data)
                // A result that arrives before any start call has set the callback is ignored.
                if (::launcherCallback.isInitialized) {
                    launcherCallback(result.data)
                }
            }
    }

    fun startActivityResultLauncher(intent: Intent, callback: (resultIntent: Intent?) -> Unit) {
        launcherCallback = callback
        // Null means the activity was not an AppCompatActivity, so no launcher was registered.
        if (activityResultLauncher == null) {
            activity.startActivityForResult(intent, VANHelper.REQUEST_VAN)
        } else {
            activityResultLauncher!!.launch(intent)
        }
    }

    fun startActivityScheme(intent: Intent, callback: (resultIntent: Intent?) -> Unit) {
        launcherCallback = callback
        // startActivity returns no result itself; the stored callback only runs if a result later
        // arrives through the launcher or onActivityResult.
        activity.startActivity(intent)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode and resultCode are ignored; only the data Intent is passed on.
        launcherCallback(data)
    }
}

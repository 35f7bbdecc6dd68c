/*
 * Builds a VANBase for an activity, chosen by a nullable type string.
 */
package com.dornelix.van.base

import android.app.Activity

abstract class VANFactory {
    abstract fun create(activity: Activity, type: String?): VANBase
}

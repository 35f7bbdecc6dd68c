/*
 * Picks the VANBase implementation for the KSNET provider from the type string. Exactly "0" yields
 * KSNETCat; null or any other value yields KSNET, both built on the given activity.
 */
package com.dornelix.van.provider.ksnet

import android.app.Activity
import androidx.annotation.Keep
import com.dornelix.van.base.VANBase
import com.dornelix.van.base.VANFactory
import com.dornelix.van.provider.ksnet.cat.KSNETCat
import com.dornelix.van.provider.ksnet.vcat.KSNET

@Keep
class KSNETFactory: VANFactory() {
    override fun create(
        activity: Activity,
        type: String?
    ): VANBase {
        // "0" selects the CAT terminal, anything else the KSNET app
        return when (type) {
            "0" -> KSNETCat(activity)
            else -> KSNET(activity)
        }
    }
}

/*
 * Each call returns a new JTNETUtil, so the object can be used as a function.
 */
package com.dornelix.van.provider.jtnet

internal object JtnetUtilFactory : () -> JTNETUtil {
    override fun invoke(): JTNETUtil = JTNETUtil()
}

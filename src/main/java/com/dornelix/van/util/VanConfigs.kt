/*
 * Process-wide mutable values, empty strings until assigned; every reader sees the latest
 * assignment.
 */
package com.dornelix.van.util

/** The terminal settings of the provider in use (terminal id, business number, device serial). */
object VanConfigs {
    var vanTerminalId: String = ""
    var vanBusinessNum: String = ""
    var vanSerialNum: String = ""
}

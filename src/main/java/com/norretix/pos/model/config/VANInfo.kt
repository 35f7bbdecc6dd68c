/*
 * Groups VAN terminal settings; only the test flag is fixed after construction.
 */
package com.norretix.pos.model.config

data class VANInfo(
    val isVanTest: Boolean = false,
    var vanDeviceNum: String = "",
    var vanCode: String = "",
    var vanName: String = "",
    var businessNum: String = "",
    var vanTerminalType: String = ""
)

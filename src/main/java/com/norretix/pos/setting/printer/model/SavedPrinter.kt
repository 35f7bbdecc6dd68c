/*
 * Holds one saved printer's settings, where serial speed, IP, port and Bluetooth MAC are optional
 * and default to null.
 */
package com.norretix.pos.setting.printer.model

data class SavedPrinter(
    val printerId: Int,
    val printerType: Int,
    val alias: String,
    val thermalPrinterType : Int,
    val connectType: Int ,
    val serialSpeed: Int? = null,
    val ip: String? = null,
    val port: String? = null,
    val bluetoothMac: String? = null
)

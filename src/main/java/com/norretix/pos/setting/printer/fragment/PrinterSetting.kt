package com.norretix.pos.setting.printer.fragment

import com.norretix.pos.setting.printer.model.SavedPrinter

/**
 * Common way to get a SavedPrinter from any printer settings page.
 */
interface PrinterSetting {
    fun getSavedPrinter(): SavedPrinter
}

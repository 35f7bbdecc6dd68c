/*
 * Applies settings patches when run() is called; at present the only patch concerns printers. That
 * patch first stores a default three-entry saved-printer list if none exists. Then, on AP100
 * devices only, it rebuilds that list from the older per-printer use flags, but just once. Both
 * steps serialise a list of SavedPrinter with Gson under the savedPrinterList preference. The
 * migration stores the current time under its own key so that later calls skip it.
 */
package com.norretix.pos

import android.util.Log
import com.google.gson.Gson
import com.norretix.pos.Constants.PREF_KITCHEN_PRINTER_USE
import com.norretix.pos.Constants.PREF_MIGRATION_PRINTER_SETTING
import com.norretix.pos.Constants.PREF_ORDER_PRINTER_USE
import com.norretix.pos.Constants.PREF_RECEIPT_PRINTER_USE
import com.norretix.pos.Constants.PREF_SAVED_PRINTER_LIST
import com.norretix.pos.device.DeviceController
import com.norretix.pos.setting.printer.model.SavedPrinter
import com.norretix.pos.util.PreferenceManager
import com.norretix.pos.util.isEmpty

class UpdatePatchManagement {

    /**
     * run() : 기기의 업데이트 패치를 실행하는 함수
     */
    fun run(){
        printerSetting()
    }

    /**
     * printerSetting() : printer 설정 패치관련 함수
     */
    private fun printerSetting(){
        initSavedPrinterData()
        // Runs after seeding, so on AP100 the migration replaces the default list rather than the
        // other way round; the seed only writes when nothing is stored.
        migrationPrinterSetting()
    }

    /**
     * initSavedPrinterData() : 저장된 프린터 설정정보가 없을 시
     *                          기본 프린터 3개를 생성하여 저장함
     */
    private fun initSavedPrinterData(){
        Log.i(TAG,"loadSavedPrinterList")
        val addedPrinterListStr = PreferenceManager.getString(PREF_SAVED_PRINTER_LIST, "")

        // Seeding happens only when the stored value is the empty string, either because nothing
        // was stored or because an empty value was saved; any other stored text is left alone.
        if (addedPrinterListStr == "") {
            // The three entries differ only in their first argument, 1, 2 and 3, in the order
            // receipt, order, kitchen; the migration below keeps the same numbering.
            val receiptPrinter = SavedPrinter(1, 0, "", 0, 0)
            val orderPrinter = SavedPrinter(2, 0, "", 0, 0)
            val kitchenPrinter = SavedPrinter(3, 0, "", 0, 0)

            val printerList = arrayListOf<SavedPrinter>()
            printerList.add(receiptPrinter)
            printerList.add(orderPrinter)
            printerList.add(kitchenPrinter)

            // Written as one JSON array of three objects, the same form the migration writes.
            val listToJson = Gson().toJson(printerList)
            PreferenceManager.setString(PREF_SAVED_PRINTER_LIST, listToJson)
        }
    }

    /**
     * migrationPrinterSetting() : AP100 기기의 프린터 설정을 savedPrinterList 형식으로 옮기는 함수
     *             1. 영수증 / 주문서 / 주방 출력 기능 사용 유무를 가져옴
     *             2. 가져온 기능 사용 유무를 기반으로 기본 프린터 설정 정보를 만들어냄 (LocalDB 의 저장 Key:Value = savedPrinterList:List<SavedPrinter>)
     *             (이때 기능을 사용하지 않는 프린터라 할지라도 기본 저장은 시켜놓음)
     *             3. 위 1~2번 로직 후 migrationPrinterSetting = 저장 시각(ms)
     */
    private fun migrationPrinterSetting() {
        if(DeviceController.isAP100()){
            val migrationPrinterSettingDate = PreferenceManager.getString(PREF_MIGRATION_PRINTER_SETTING,"")
            // The stored timestamp acts as a done flag: once a value is written here, later calls
            // skip the whole block.
            if(isEmpty(migrationPrinterSettingDate)){
                // A flag that was never stored reads as false, so that printer gets the unused
                // entry.
                val receiptUse = PreferenceManager.getBoolean(PREF_RECEIPT_PRINTER_USE, false)
                val orderUse = PreferenceManager.getBoolean(PREF_ORDER_PRINTER_USE, false)
                val kitchenUse = PreferenceManager.getBoolean(PREF_KITCHEN_PRINTER_USE, false)

                var receiptPrinter:SavedPrinter
                // A used printer gets 1 in the second and fifth arguments and an unused one gets
                // 0, so receiptUse true gives SavedPrinter(1, 1, "", 0, 1) and false gives the
                // seeded default.
                if(receiptUse){
                    receiptPrinter = SavedPrinter(1,1,"", 0, 1)
                } else {
                    receiptPrinter = SavedPrinter(1, 0, "", 0, 0)
                }

                var orderPrinter:SavedPrinter
                if(orderUse){
                    orderPrinter = SavedPrinter(2,1,"", 0, 1)
                } else {
                    orderPrinter = SavedPrinter(2, 0, "", 0, 0)
                }

                var kitchenPrinter:SavedPrinter
                if(kitchenUse){
                    kitchenPrinter = SavedPrinter(3,1,"", 0, 1)
                } else {
                    kitchenPrinter = SavedPrinter(3, 0, "", 0, 0)
                }

                val printerList = arrayListOf<SavedPrinter>()
                printerList.add(receiptPrinter)
                printerList.add(orderPrinter)
                printerList.add(kitchenPrinter)

                // This replaces whatever list is stored, including the defaults seeded just
                // before.
                val listToJson = Gson().toJson(printerList)
                PreferenceManager.setString(PREF_SAVED_PRINTER_LIST, listToJson)
                // The timestamp is written after the list, so if the process stops between the two
                // writes, the migration runs again on the next call.
                PreferenceManager.setString(PREF_MIGRATION_PRINTER_SETTING, System.currentTimeMillis().toString())
            }
        }
    }

    companion object{
        /**
         * Log tag for the messages this class writes.
         */
        private const val TAG = "UpdatePatchManagement"
    }
}

/*
 * Collects fixed values shared across the app: server base addresses, request codes, POS mode
 * codes and the keys of stored preferences. Members marked internal are visible only within the
 * same module. Some of these keys are read and written by UpdatePatchManagement during the printer
 * settings patch.
 */
package com.norretix.pos

object Constants {
    /** 기본 서버 주소 */
    const val API_SERVER_URL = "https://api.vendor.example/"
    /**
     * Request code values; code that starts a request must use the same value as the code that
     * handles its result.
     */
    const val ACTIVITY_LOGIN = 200000
    const val SCHEME_CALLBACK = "imuposcallback"
    const val VAN_AGENT_DOWNLOAD_BASE_URL = "https://usms.vendor.example/files/android/androidpos/"
    const val APK_INSTALL_REQUEST_CODE = 1

    /**
     * Unlike the POS mode values below, this value is its own name.
     */
    const val OPER_MODE_COMMERCIAL = "OPER_MODE_COMMERCIAL"
    /**
     * POS modes are stored as short codes, so a stored posMode must be compared against these
     * values, not against the constant names.
     */
    const val POS_MODE_CASHIER = "PK100"
    const val POS_MODE_ORDER = "PK101"
    const val POS_MODE_FRONT = "PK102"

    internal const val IVY_REQUEST_CASH = 100001

    /**
     * Preference key names; each value is the string stored on disk, so changing one makes data
     * saved under the old key unreadable.
     */
    internal const val PREF_POS_MODE = "posMODE"
    internal const val PREF_OPERATION_MODE = "operationMODE"
    internal const val PREF_SERVER_URL = "serverUrl"
    internal const val USMS_SERVER_URL = "https://usms.vendor.example"

    /**
     * UpdatePatchManagement reads these three flags, with false as the default, when it migrates
     * printer settings on AP100 devices.
     */
    internal const val PREF_RECEIPT_PRINTER_USE = "receiptPrinterUse"
    internal const val PREF_ORDER_PRINTER_USE = "orderPrinterUse"
    internal const val PREF_KITCHEN_PRINTER_USE = "kitchenPrinterUse"
    internal const val PREF_IS_REG_POS_INFO = "isRegPosInfo"
    internal const val PREF_COMPANY_ID = "companyID"
    internal const val PREF_STORE_CODE = "storeCode"
    internal const val PREF_POS_ID = "posID"
    internal const val PREF_MAIN_POS_URL = " mainPosUrl"
    internal const val PREF_LAST_SYNC_DATE = "lastSyncDate"
    internal const val PREF_DATA_SYNC = "dataSync"
    /**
     * UpdatePatchManagement stores a millisecond timestamp under this key; a non-empty value means
     * the printer migration has already run.
     */
    internal const val PREF_MIGRATION_PRINTER_SETTING = "migrationPrinterSetting"
    /**
     * Holds a Gson-serialised JSON array of SavedPrinter entries.
     */
    internal const val PREF_SAVED_PRINTER_LIST = "savedPrinterList"
}

/*
 * Holds process-wide mutable settings for the current POS session in a companion object, so every
 * caller reads and writes the same single copy, and @JvmStatic exposes each one as a static member
 * to Java callers. Nothing here loads or saves these values, so each starts at its default on
 * every process start until something assigns it.
 */
package com.norretix.pos

import com.norretix.pos.api.usms.model.VanAgentInfo
import com.norretix.pos.model.config.VANInfo
import com.norretix.pos.models.api.POSInfo

class Configs {
    companion object {
        /**
         * Stays null until assigned, so Kotlin callers must handle the null case.
         */
        @JvmStatic
        var empCode: String? = null

        /** 현재 선택된 POS */
        @JvmStatic
        var selectPos: POSInfo? = null
        /** VAN 정보 */
        @JvmStatic
        var vanInfo: VANInfo = VANInfo()
        /** 운영모드 */
        @JvmStatic
        var operationMode: String = ""
        @JvmStatic
        var posMode: String = ""
        /** 포스 식별코드 */
        @JvmStatic
        var posCode: String = ""
        /** 회사 식별코드 */
        @JvmStatic
        var companyId: String = ""
        /** 식별매장코드 */
        @JvmStatic
        var storeCode: String = ""
        /** 기본 서버 주소 */
        @JvmStatic
        var serverUrl: String = ""

        /**
         * Null until assigned, unlike vanInfo, which starts as a fresh VANInfo instance.
         */
        @JvmStatic
        var vanAgentInfo: VanAgentInfo? = null

        @JvmStatic
        var macAddress: String = ""
        /**
         * The only setting with a non-empty starting value; it holds CB101 until reassigned.
         */
        @JvmStatic
        var cashDrawSection: String = "CB101"
        @JvmStatic var isCocard: Boolean = false

    }
}

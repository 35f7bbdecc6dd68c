/*
 * Gson model for one agent entry, with each property filled from the JSON key named in its
 * annotation.
 */
package com.norretix.pos.api.usms.model

import com.google.gson.annotations.SerializedName

data class VanAgentInfo(
    @SerializedName("code")
    val code:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("version")
    val version:String,
    @SerializedName("package")
    val packageName:String,
    @SerializedName("fileName")
    val fileName:String,
    @SerializedName("vanTerminalType")
    val vanTerminalType:String

)

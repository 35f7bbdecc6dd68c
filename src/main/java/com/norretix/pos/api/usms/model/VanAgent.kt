/*
 * Gson model that wraps the list of agent entries read from the JSON key "agent".
 */
package com.norretix.pos.api.usms.model

import com.google.gson.annotations.SerializedName

data class VanAgent(
    @SerializedName("agent")
    val agent:List<VanAgentInfo>
)

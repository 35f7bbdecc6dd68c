/*
 * Retrofit interface that fetches the agent version list and parses it into a VanAgent.
 */
package com.norretix.pos.api.usms.service

import com.norretix.pos.api.usms.model.VanAgent
import retrofit2.Call
import retrofit2.http.GET

interface USMSService{

    /**
     * The leading slash makes Retrofit resolve this path against the base URL's host root,
     * dropping any path in the base URL.
     */
    @GET("/files/android/androidpos/AgentVersion.json")
    fun getAgentVersion(): Call<VanAgent>



}

/*
 * Holds a result Code and Message alongside whatever DefaultResponse declares.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

public class AuthLicenseResponse extends DefaultResponse {
    @SerializedName("Code")
    public int Code = -1;

    @SerializedName("Message")
    public String Message = "";
}

/*
 * Request body with a single public DeviceType string, which Gson writes under the key DeviceType.
 * Callers set the field directly, since there are no accessors.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class GetAuthLicenseRequest {
    @SerializedName("DeviceType")
   public String DeviceType;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}

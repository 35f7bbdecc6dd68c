/*
 * Returns a result message together with an optional ProductKeyMasterRequest record under the
 * ProductKeyMaster key.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ProductKeyMasterResponse {
    @SerializedName("ResultMsg")
    private String ResultMsg;

    /**
     * Null when the JSON has no ProductKeyMaster object; when this response is printed, the nested
     * record is shown through its own toString.
     */
    @SerializedName("ProductKeyMaster")
    private ProductKeyMasterRequest ProductKeyMaster;
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    public String getResultMsg() {
        return ResultMsg;
    }

    public void setResultMsg(String resultMsg) {
        ResultMsg = resultMsg;
    }

    public ProductKeyMasterRequest getProductKeyMaster() {
        return ProductKeyMaster;
    }

    public void setProductKeyMaster(ProductKeyMasterRequest productKeyMaster) {
        ProductKeyMaster = productKeyMaster;
    }
}

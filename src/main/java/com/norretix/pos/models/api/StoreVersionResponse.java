/*
 * Holds a software version record read from JSON: type, master and sub version, description, file
 * name, and a server path code and URL. Gson fills the public upper-case fields by their annotated
 * keys, while camel-case getters and setters wrap those same fields, and toString prints them all.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class StoreVersionResponse {

  /**
   * Accessor names differ from field names, so Gson, which works on fields, uses keys like
   * SOFTWARE_TYPE, while bean-style reflection on the getters sees names like softwareType.
   */
  @SerializedName("SOFTWARE_TYPE") public String SOFTWARE_TYPE;
  @SerializedName("MASTER_VERSION") public String MASTER_VERSION;
  @SerializedName("SUB_VERSION") public String SUB_VERSION;
  @SerializedName("VERSION_DESCRIPTION") public String VERSION_DESCRIPTION;
  @SerializedName("FILE_NAME") public String FILE_NAME;
  @SerializedName("SERVER_PATH_CODE") public String SERVER_PATH_CODE;
  /**
   * Every field stays null when its key is absent from the JSON.
   */
  @SerializedName("SERVER_PATH_URL") public String SERVER_PATH_URL;

  public String getSoftwareType() {
    return SOFTWARE_TYPE;
  }

  public void setSoftwareType(String softwareType) {
    SOFTWARE_TYPE = softwareType;
  }

  public String getMasterVersion() {
    return MASTER_VERSION;
  }

  public void setMasterVersion(String masterVersion) {
    MASTER_VERSION = masterVersion;
  }

  public String getSubVersion() {
    return SUB_VERSION;
  }

  public void setSubVersion(String subVersion) {
    SUB_VERSION = subVersion;
  }

  public String getVersionDescription() {
    return VERSION_DESCRIPTION;
  }

  public void setVersionDescription(String versionDescription) {
    VERSION_DESCRIPTION = versionDescription;
  }

  public String getFileName() {
    return FILE_NAME;
  }

  public void setFileName(String fileName) {
    FILE_NAME = fileName;
  }

  public String getServerPathCode() {
    return SERVER_PATH_CODE;
  }

  public void setServerPathCode(String serverPathCode) {
    SERVER_PATH_CODE = serverPathCode;
  }

  public String getServerPathUrl() {
    return SERVER_PATH_URL;
  }

  public void setServerPathUrl(String serverPathUrl) {
    SERVER_PATH_URL = serverPathUrl;
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
  }
}

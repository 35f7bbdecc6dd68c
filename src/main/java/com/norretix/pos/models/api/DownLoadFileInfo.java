/*
 * Describes one downloadable file: the application's physical and virtual paths, the file's full
 * name and name, its download path and its directory name. All are plain strings that Gson fills
 * from upper-case JSON keys.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class DownLoadFileInfo {
    @SerializedName("APPLICATION_PHYSICAL_PATH")
    private String ApplicationPhysicalPath;
    @SerializedName("APPLICATION_VIRTUAL_PATH")
    private String ApplicationVirtualPath;
    /**
     * FILE_FULLNAME and FILE_NAME are separate keys, and nothing here derives one from the other.
     */
    @SerializedName("FILE_FULLNAME")
    private String FileFullname;
    @SerializedName("FILE_NAME")
    private String FileName;
    @SerializedName("FILE_DOWNLOAD_PATH")
    private String FileDownloadPath;
    @SerializedName("DIRECTORY_NAME")
    private String DirectoryName;


    public String getAPPLICATION_PHYSICAL_PATH() {
        return ApplicationPhysicalPath;
    }

    public void setAPPLICATION_PHYSICAL_PATH(String APPLICATION_PHYSICAL_PATH) {
        this.ApplicationPhysicalPath = APPLICATION_PHYSICAL_PATH;
    }

    public String getAPPLICATION_VIRTUAL_PATH() {
        return ApplicationVirtualPath;
    }

    public void setAPPLICATION_VIRTUAL_PATH(String APPLICATION_VIRTUAL_PATH) {
        this.ApplicationVirtualPath = APPLICATION_VIRTUAL_PATH;
    }

    public String getFILE_FULLNAME() {
        return FileFullname;
    }

    public void setFILE_FULLNAME(String FILE_FULLNAME) {
        this.FileFullname = FILE_FULLNAME;
    }

    public String getFILE_NAME() {
        return FileName;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FileName = FILE_NAME;
    }

    public String getFILE_DOWNLOAD_PATH() {
        return FileDownloadPath;
    }

    public void setFILE_DOWNLOAD_PATH(String FILE_DOWNLOAD_PATH) {
        this.FileDownloadPath = FILE_DOWNLOAD_PATH;
    }

    public String getDIRECTORY_NAME() {
        return DirectoryName;
    }

    public void setDIRECTORY_NAME(String DIRECTORY_NAME) {
        this.DirectoryName = DIRECTORY_NAME;
    }

    @Override
    public String toString() {
        // The output shows the field names, not the JSON keys.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}

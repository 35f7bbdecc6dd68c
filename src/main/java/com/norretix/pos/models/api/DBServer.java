/*
 * Holds connection and file settings for one database server: its address, port, name and options,
 * a state and registration data, and two file paths. It carries no @SerializedName annotations,
 * and toString prints every field by reflection.
 */
package com.norretix.pos.models.api;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class DBServer {
    /**
     * This is a primitive int, so an unset server code reads as 0, while ServerState and RegCode
     * are Integer and can be null.
     */
    private int ServerCode;
    private String DatabaseIp;
    /**
     * The port is kept as a String, so no numeric or range check happens here.
     */
    private String DatabasePort;
    private String DatabaseName;
    private String DatabaseOption;
    private Integer ServerState;
    private Date RegDate;
    private Integer RegCode;
    private String DatafilePath;
    private String BacfilePath;

    public int getServerCode() {
        return ServerCode;
    }

    public void setServerCode(int serverCode) {
        ServerCode = serverCode;
    }

    public String getDatabaseName() {
        return DatabaseName;
    }

    public void setDatabaseName(String databaseName) {
        DatabaseName = databaseName;
    }

    public String getDatabaseIp() {
        return DatabaseIp;
    }

    public void setDatabaseIp(String databaseIp) {
        DatabaseIp = databaseIp;
    }

    public String getDatabasePort() {
        return DatabasePort;
    }

    public void setDatabasePort(String databasePort) {
        DatabasePort = databasePort;
    }

    public String getDatabaseOption() {
        return DatabaseOption;
    }

    public void setDatabaseOption(String databaseOption) {
        DatabaseOption = databaseOption;
    }

    public Integer getServerState() {
        return ServerState;
    }

    public void setServerState(Integer serverState) {
        ServerState = serverState;
    }

    /**
     * Returns the stored Date object itself, so changing it through this reference also changes
     * this record.
     */
    public Date getRegDate() {
        return RegDate;
    }

    /**
     * Stores the caller's Date object without making a copy.
     */
    public void setRegDate(Date regDate) {
        RegDate = regDate;
    }

    public Integer getRegCode() {
        return RegCode;
    }

    public void setRegCode(Integer regCode) {
        RegCode = regCode;
    }

    public String getDatafilePath() {
        return DatafilePath;
    }

    public void setDatafilePath(String datafilePath) {
        DatafilePath = datafilePath;
    }

    public String getBacfilePath() {
        return BacfilePath;
    }

    public void setBacfilePath(String bacfilePath) {
        BacfilePath = bacfilePath;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}

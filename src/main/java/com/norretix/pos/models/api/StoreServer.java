/*
 * Holds one store's server and database assignment as a Gson-mapped bean. Each annotated field
 * binds to the JSON key named in its annotation, and plain getters and setters read and replace
 * those fields. A nested DBServer object is carried as a field, and toString dumps the fields for
 * logs with the password left out.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class StoreServer {
  /**
   * The primitive int and boolean fields fall back to 0 and false when the JSON lacks their key,
   * so a missing code cannot be told apart from a real zero.
   */
  @SerializedName("StoreCode") private int StoreCode;
  @SerializedName("ServerCode") private int ServerCode;
  @SerializedName("DatabaseName") private String DatabaseName;
  @SerializedName("DatabaseId") private String DatabaseId;
  @SerializedName("DatabasePassword") private String DatabasePassword;
  @SerializedName("Middleware1") private String Middleware1;
  @SerializedName("Middleware2") private String Middleware2;
  @SerializedName("DbCreatedYn") private boolean DbCreatedYn;
  /**
   * Gson turns this value to and from text using the date format of the Gson instance in use, and
   * text it cannot parse makes deserialization fail.
   */
  @SerializedName("RegDate") private Date RegDate;
  /**
   * This field carries no annotation, so its JSON key follows the field naming policy of the Gson
   * instance.
   */
  private java.util.Date Date;
  /**
   * Unlike the primitive codes, this boxed value stays null when its key is absent.
   */
  @SerializedName("RegCode") private Integer RegCode;
  @SerializedName("DbServer") private DBServer DbServer;

  public int getStoreCode() {return StoreCode; }

  public void setStoreCode(int storeCode) {StoreCode = storeCode;  }

  public int getServerCode() {return ServerCode; }

  public void setServerCode(int serverCode) {ServerCode = serverCode;   }

  public String getDatabaseName() { return DatabaseName; }

  public void setDatabaseName(String databaseName) { DatabaseName = databaseName; }

  public String getDatabaseId() { return DatabaseId; }

  public void setDatabaseId(String databaseId) { DatabaseId = databaseId;  }

  public String getDatabasePassword() { return DatabasePassword; }

  public void setDatabasePassword(String databasePassword) { DatabasePassword = databasePassword; }

  public String getMiddleware1() { return Middleware1; }

  public void setMiddleware1(String middleware1) { Middleware1 = middleware1;  }

  public String getMiddleware2() { return Middleware2; }

  public void setMiddleware2(String middleware2) {  Middleware2 = middleware2; }

  public boolean isDbCreatedYn() { return DbCreatedYn; }

public void setDbCreatedYn(boolean dbCreatedYn) { DbCreatedYn = dbCreatedYn;  }

  public Date getRegDate() {
    return RegDate;
  }

  public void setRegDate(Date regDate) {
    RegDate = regDate;
  }

  public Integer getRegCode() {return RegCode; }

  public void setRegCode(Integer regCode) { RegCode = regCode; }

  public DBServer getDbServer() {
    return DbServer;
  }

  public void setDbServer(DBServer dbServer) {
    DbServer = dbServer;
  }

  @Override
  public String toString() {
    // Reflection lists every declared field except the database password, including the nested
    // server, one per line.
    return new ReflectionToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
        .setExcludeFieldNames("DatabasePassword").toString();
  }
}

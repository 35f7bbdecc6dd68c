/*
 * Holds five strings naming the sender, the recipient and the message body, each mapped by Gson to
 * the JSON key of the same name. Getters and setters neither check nor format them, and toString
 * prints all five by reflection.
 */
package com.norretix.pos.models.api;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * E-mail the server sends for an issued gift card.
 */
public class GiftCardIssueSendEMailInfo {
    /**
     * Name and address are separate fields for both sender and recipient; nothing here checks that
     * an address is well formed or non-null.
     */
    @SerializedName("FromName")
    private String FromName;
    @SerializedName("FromEmail")
    private String FromEmail;
    @SerializedName("ToName")
    private String ToName;
    @SerializedName("ToEmail")
    private String ToEmail;
    /**
     * The message body is stored as given, with no length limit or escaping applied in this class.
     */
    @SerializedName("EmailMessage")
    private String EmailMessage;

    public String getFromName() {
        return FromName;
    }

    public void setFromName(String fromName) {
        FromName = fromName;
    }

    public String getFromEmail() {
        return FromEmail;
    }

    public void setFromEmail(String fromEmail) {
        FromEmail = fromEmail;
    }

    public String getToName() {
        return ToName;
    }

    public void setToName(String toName) {
        ToName = toName;
    }

    public String getToEmail() {
        return ToEmail;
    }

    public void setToEmail(String toEmail) {
        ToEmail = toEmail;
    }

    public String getEmailMessage() {
        return EmailMessage;
    }

    public void setEmailMessage(String emailMessage) {
        EmailMessage = emailMessage;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }
}

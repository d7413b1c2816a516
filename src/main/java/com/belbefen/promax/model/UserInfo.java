/*
 * Holds the account block of a JSON response as Gson parses it. Every value except the
 * output-format list is kept as the raw string the server sent, including flags, counts and dates;
 * the accessors only read, and nothing is set after parsing.
 */
package com.belbefen.promax.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfo {

    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("auth")
    private String auth;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("exp_date")
    private String expDate;
    @Expose
    @SerializedName("is_trial")
    private String isTrial;
    @Expose
    @SerializedName("active_cons")
    private String activeCons;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("max_connections")
    private String maxConnections;
    /**
     * Starts null and stays null if the response has no allowed_output_formats key.
     */
    @Expose
    @SerializedName("allowed_output_formats")
    private List<String> allowedOutputFormats = null;

    /**
     * Returns the value read from the auth key, not any computed result; it is null when that key
     * is absent.
     */
    public String getResult() {
        return auth;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getIsTrial() {
        return isTrial;
    }

    public String getMessage() {
        return message;
    }

    public String getPassword() {
        return password;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }
}

/*
 * Gson model for the reply of PlayerApi.getAccountInfo. Only user_info is exposed; server_info is
 * parsed but has no getter.
 */
package com.belbefen.promax.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbefen.promax.model.ServerInfo;
import com.belbefen.promax.model.UserInfo;

public class AccountInfoResponse {

    @SerializedName("user_info")
    @Expose
    private UserInfo userInfo;
    @SerializedName("server_info")
    @Expose
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return this.userInfo;
    }
}

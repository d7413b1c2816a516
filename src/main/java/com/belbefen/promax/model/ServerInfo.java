/*
 * Carries the server block of a JSON response: address, ports, protocol, time zone and current
 * time, all filled by Gson through reflection, since the class has no constructor or accessors.
 */
package com.belbefen.promax.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerInfo {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("port")
    private String port;
    @Expose
    @SerializedName("https_port")
    private String httpsPort;
    @Expose
    @SerializedName("server_protocol")
    private String serverProtocol;
    @Expose
    @SerializedName("rtmp_port")
    private String rtmpPort;
    @Expose
    @SerializedName("timezone")
    private String timezone;
    /**
     * Boxed, so null when timestamp_now is missing.
     */
    @Expose
    @SerializedName("timestamp_now")
    private Integer timestampNow;
    @Expose
    @SerializedName("time_now")
    private String timeNow;
}

/*
 * Builds server URLs and query maps that carry the PublicConst credentials: stream paths for live
 * and timeshift playback, the full series info URL, and parameter maps that PlayerApi turns into
 * query strings. Each map method returns a new HashMap, so callers can add entries without
 * affecting other callers.
 */
package com.belbefen.promax.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlBuilder {

    public static final String MAIN_DOMAIN = "http://media-server.example:8000/";

    public static String buildLiveUrl(String streamId, String containerExtension) {
        // The path order is stream id, username, password, then the extension as its own segment
        // with no dot before it.
        return MAIN_DOMAIN + streamId + "/" + PublicConst.USER_NAME + "/" + PublicConst.PASSWORD + "/" + containerExtension;
    }

    public static String buildTimeshiftUrl(String streamId, String startTime, String duration) {
        // The duration comes before the start time, and the stream id ends the path with an .m3u8
        // suffix.
        return MAIN_DOMAIN + "timeshift/" + PublicConst.USER_NAME + "/" + PublicConst.PASSWORD + "/" + duration + "/" + startTime + "/" + streamId + ".m3u8";
    }

    public static String buildQueryString(Map<?, ?> params) {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }
            // Keys and values are encoded separately and joined with & only between pairs, so an
            // empty map gives an empty string, and the order follows the map's iteration. Example:
            // key "a b" with value "c&d" becomes a+b=c%26d.
            result.append(String.format("%s=%s", urlEncode(entry.getKey().toString()), urlEncode(entry.getValue().toString())));
        }

        return result.toString();
    }

    public static Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("username", PublicConst.USER_NAME);
        params.put("password", PublicConst.PASSWORD);

        return params;
    }

    public static Map<String, String> getActionParams(String action) {
        Map<String, String> params = getBaseParams();
        params.put("action", action);

        return params;
    }

    public static String buildSeriesInfoUrl(String seriesId) {
        Map<String, String> params = UrlBuilder.getBaseParams();
        params.put("action", "get_series_info");
        params.put("series_id", seriesId);
        return MAIN_DOMAIN + "player_api.php?" + buildQueryString(params);
    }

    public static Map<String, String> getShortEpgParams(String streamId) {
        Map<String, String> params = getBaseParams();
        params.put("action", "get_short_epg");
        params.put("stream_id", streamId);

        return params;
    }

    public static Map<String, String> getVodInfoParams(String vodId){
        Map<String, String> params = getBaseParams();
        params.put("action", "get_vod_info");
        params.put("vod_id", vodId);

        return params;
    }

    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available, so wrapping the exception in an unchecked one spares
            // callers from handling a checked exception.
            throw new UnsupportedOperationException(e);
        }
    }

}

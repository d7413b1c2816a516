/*
 * StandInServer: a stand-in for the two servers the app talks to, for development and tests.
 * - The provider's server http://media-server.example:8000/ : player_api.php, the live, movie,
 *   series and timeshift streams, and the pictures under /images/.
 * - The update server http://updates.example/ : POST /check_update.php and the APK it names.
 * The app reaches it through the JVM HTTP proxy settings (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=<port>): requests carry absolute URIs, and the Host header says which server
 * was meant. Every answer is computed from stubs/data/*.json, stubs/images/ and stubs/media/
 * (the folder "stubs" is the system property standin.dir, relative to the working directory).
 * Each request served is logged as one line on stdout: method, host, path?query, status.
 */
package com.belbefen.promax.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final File dir;
    private final JsonObject accounts, live, vod, series, update;
    private final String mainHost, baseUrl;
    private final TimeZone zone;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port, new File(System.getProperty("standin.dir", "stubs")));
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in servers listening on 127.0.0.1:" + s.getPort()
                + " (app: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.getPort() + ")");
    }

    private StandInServer(int port, File dir) throws IOException {
        this.dir = dir;
        accounts = read("accounts.json");
        live = read("live.json");
        vod = read("vod.json");
        series = read("series.json");
        update = read("update.json");
        JsonObject s = accounts.getAsJsonObject("server");
        mainHost = str(s, "url") + ":" + str(s, "port");
        baseUrl = "http://" + mainHost + "/";
        zone = TimeZone.getTimeZone(str(s, "timezone"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) {
        URI uri = ex.getRequestURI();
        String host = ex.getRequestHeaders().getFirst("Host");
        int status;
        try {
            if (mainHost.equalsIgnoreCase(host)) status = serveMain(ex, uri.getPath(), params(uri.getRawQuery()));
            else if (str(update, "host").equalsIgnoreCase(host)) status = serveUpdate(ex, uri.getPath());
            else status = send(ex, 404, "No such server: " + host);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            try {
                if (ex.getResponseCode() == -1) send(ex, 500, String.valueOf(e));
            } catch (IOException ignored) {
            }
        }
        System.out.println(ex.getRequestMethod() + " " + host + " " + uri.getRawPath()
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) + " " + status);
        ex.close();
    }

    // ---- provider's server ----

    private int serveMain(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/player_api.php")) return sendJson(ex, playerApi(q));
        if (path.matches("/images/[\\w-]+\\.png")) return sendFile(ex, new File(dir, "images/" + path.substring(8)), "image/png");
        // live|movie|series/<user>/<pass>/<id>.<ext>, timeshift/<user>/<pass>/<minutes>/<start>/<id>.<ext>
        String[] p = path.substring(1).split("/");
        if (p.length < 4) return send(ex, 404, "Not found");
        JsonObject account = account(p[1], p[2]);
        if (account == null || !status(account).equals("Active")) return send(ex, 403, "Access denied");
        String file = p[p.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot), ext = file.substring(dot + 1);
        // Each live, movie, episode or in-archive timeshift request that is found gets the same
        // file, media/sample.<ext>, whatever the id. The id decides only between that file and
        // 404, and so does the extension for movies and episodes. The extension of a live request
        // is not checked against the data.
        if (p[0].equals("live") && p.length == 4 && find(live, "channels", id) != null) return sendMedia(ex, ext);
        if (p[0].equals("movie") && p.length == 4) {
            JsonObject movie = find(vod, "movies", id);
            if (movie != null && str(movie, "ext").equals(ext)) return sendMedia(ex, ext);
        }
        if (p[0].equals("series") && p.length == 4) {
            JsonObject episode = episode(id);
            if (episode != null && str(episode, "ext").equals(ext)) return sendMedia(ex, ext);
        }
        // The timeshift part after the password (p[3]) is never read, so the length it asks for
        // has no effect; only the start p[4] is checked. The m3u8 always lists one segment,
        // archive_segment_seconds long, named <id>.ts. It resolves to a six-part timeshift path,
        // so a later request gets the sample .ts file.
        if (p[0].equals("timeshift") && p.length == 6) {
            JsonObject channel = find(live, "channels", id);
            if (channel != null && inArchive(channel, p[4])) {
                if (!ext.equals("m3u8")) return sendMedia(ex, ext);
                int seconds = live.get("archive_segment_seconds").getAsInt();
                String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds
                        + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:" + seconds + ".0,\n"
                        + id + ".ts\n#EXT-X-ENDLIST\n";
                return send(ex, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
            }
        }
        return send(ex, 404, "Not found");
    }

    /** The archive start "yyyy-MM-dd:HH-mm" (server time) lies in the past, within the channel's archive days. */
    private boolean inArchive(JsonObject channel, String start) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-mm");
        format.setTimeZone(zone);
        try {
            long from = format.parse(start).getTime() / 1000, now = System.currentTimeMillis() / 1000;
            return from < now && from >= now - channel.get("archive_days").getAsLong() * 86400;
        } catch (ParseException e) {
            return false;
        }
    }

    private JsonElement playerApi(Map<String, String> q) {
        JsonObject account = account(q.get("username"), q.get("password"));
        String action = q.get("action");
        if (account == null || action == null || !status(account).equals("Active")) return accountInfo(account);
        switch (action) {
            case "get_live_categories": return categories(live);
            case "get_vod_categories": return categories(vod);
            case "get_series_categories": return categories(series);
            case "get_live_streams": return liveStreams();
            case "get_vod_streams": return vodStreams();
            case "get_series": return seriesList();
            case "get_short_epg": return shortEpg(q.get("stream_id"), q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 4);
            case "get_vod_info": return vodInfo(q.get("vod_id"));
            case "get_series_info": return seriesInfo(q.get("series_id"));
            default: return accountInfo(account);
        }
    }

    private JsonObject account(String username, String password) {
        for (JsonElement e : accounts.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "username").equals(username) && str(a, "password").equals(password)) return a;
        }
        return null;
    }

    /** The data's status; an Active account whose exp_date has passed is Expired. */
    private static String status(JsonObject account) {
        String exp = str(account, "exp_date");
        boolean over = !exp.isEmpty() && Long.parseLong(exp) < System.currentTimeMillis() / 1000;
        return over && str(account, "status").equals("Active") ? "Expired" : str(account, "status");
    }

    private JsonObject accountInfo(JsonObject account) {
        JsonObject result = new JsonObject(), user = new JsonObject();
        result.add("user_info", user);
        user.addProperty("auth", account == null ? 0 : 1);
        user.addProperty("result", account == null ? "0" : "1");
        if (account == null) return result;
        for (String key : new String[]{"username", "password", "message", "exp_date", "is_trial", "created_at", "max_connections"}) {
            user.addProperty(key, str(account, key));
        }
        user.addProperty("status", status(account));
        user.addProperty("active_cons", "0");
        JsonObject data = accounts.getAsJsonObject("server"), info = new JsonObject();
        user.add("allowed_output_formats", data.get("allowed_output_formats"));
        for (String key : new String[]{"url", "port", "https_port", "server_protocol", "rtmp_port", "timezone"}) {
            info.addProperty(key, str(data, key));
        }
        long now = System.currentTimeMillis() / 1000;
        info.addProperty("timestamp_now", now);
        info.addProperty("time_now", time(now));
        result.add("server_info", info);
        return result;
    }

    private static JsonArray categories(JsonObject data) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("category_id", str(c, "id"));
            o.addProperty("category_name", str(c, "name"));
            o.addProperty("parent_id", 0);
            out.add(o);
        }
        return out;
    }

    private JsonArray liveStreams() {
        JsonArray out = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            int days = c.get("archive_days").getAsInt();
            o.addProperty("num", out.size() + 1);
            o.addProperty("name", str(c, "name"));
            o.addProperty("stream_type", "live");
            o.addProperty("stream_id", c.get("id").getAsInt());
            o.addProperty("stream_icon", image(str(c, "icon")));
            o.addProperty("epg_channel_id", str(c, "epg"));
            o.addProperty("added", str(c, "added"));
            o.addProperty("category_id", str(c, "category"));
            o.addProperty("custom_sid", "");
            o.addProperty("tv_archive", days > 0 ? 1 : 0);
            o.addProperty("direct_source", "");
            o.addProperty("tv_archive_duration", days);
            out.add(o);
        }
        return out;
    }

    private JsonArray vodStreams() {
        JsonArray out = new JsonArray();
        for (JsonElement e : vod.getAsJsonArray("movies")) {
            JsonObject m = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("num", out.size() + 1);
            o.addProperty("name", str(m, "name"));
            o.addProperty("stream_type", "movie");
            o.addProperty("stream_id", m.get("id").getAsInt());
            o.addProperty("stream_icon", image(str(m, "poster")));
            o.addProperty("rating", str(m, "rating"));
            o.addProperty("rating_5based", fiveBased(m));
            o.addProperty("added", str(m, "added"));
            o.addProperty("category_id", str(m, "category"));
            o.addProperty("container_extension", str(m, "ext"));
            o.addProperty("custom_sid", "");
            o.addProperty("direct_source", "");
            out.add(o);
        }
        return out;
    }

    private JsonArray seriesList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : series.getAsJsonArray("series")) {
            JsonObject s = seriesFields(e.getAsJsonObject());
            s.addProperty("num", out.size() + 1);
            out.add(s);
        }
        return out;
    }

    private JsonObject seriesFields(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(s, "name"));
        o.addProperty("series_id", s.get("id").getAsInt());
        o.addProperty("cover", image(str(s, "cover")));
        for (String key : new String[]{"plot", "cast", "director", "genre", "releaseDate", "last_modified", "rating", "episode_run_time"}) {
            o.addProperty(key, str(s, key));
        }
        o.addProperty("rating_5based", fiveBased(s));
        JsonArray backdrops = new JsonArray();
        backdrops.add(image(str(s, "backdrop")));
        o.add("backdrop_path", backdrops);
        o.addProperty("youtube_trailer", "");
        o.addProperty("category_id", str(s, "category"));
        return o;
    }

    /** The channel's programmes from the one running now on, from its daily schedule. */
    private JsonObject shortEpg(String streamId, int limit) {
        JsonArray listings = new JsonArray();
        JsonObject result = new JsonObject(), channel = find(live, "channels", streamId);
        result.add("epg_listings", listings);
        JsonArray schedule = channel == null ? null : live.getAsJsonObject("schedules").getAsJsonArray(str(channel, "epg"));
        if (schedule == null || schedule.size() == 0) return result;
        long now = System.currentTimeMillis() / 1000;
        Calendar day = Calendar.getInstance(zone);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, -1);
        // One fixed daily schedule is repeated unchanged for up to eight days, starting yesterday,
        // and the last programme of a day runs until the first one of the next. Example with
        // starts 06:00, 12:00 and 18:00, now 10:30 and limit 4: yesterday's 18:00 ends at 06:00
        // today and is skipped. The listings are today's 06:00, 12:00 and 18:00, then 06:00
        // tomorrow.
        for (int d = 0; d < 8 && listings.size() < limit; d++, day.add(Calendar.DATE, 1)) {
            for (int i = 0; i < schedule.size() && listings.size() < limit; i++) {
                long start = at(day, 0, schedule.get(i)), stop = i + 1 < schedule.size()
                        ? at(day, 0, schedule.get(i + 1)) : at(day, 1, schedule.get(0));
                if (stop <= now) continue;
                JsonObject p = schedule.get(i).getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", streamId + start);
                o.addProperty("epg_id", "1");
                o.addProperty("title", base64(str(p, "title")));
                o.addProperty("lang", "en");
                o.addProperty("start", time(start));
                o.addProperty("end", time(stop));
                o.addProperty("description", base64(str(p, "description")));
                o.addProperty("channel_id", str(channel, "epg"));
                o.addProperty("start_timestamp", String.valueOf(start));
                o.addProperty("stop_timestamp", String.valueOf(stop));
                listings.add(o);
            }
        }
        return result;
    }

    /** Epoch seconds of a programme's "HH:mm" start on the given day plus days. */
    private static long at(Calendar day, int plusDays, JsonElement programme) {
        Calendar c = (Calendar) day.clone();
        String[] hm = str(programme.getAsJsonObject(), "start").split(":");
        c.add(Calendar.DATE, plusDays);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        return c.getTimeInMillis() / 1000;
    }

    private JsonObject vodInfo(String vodId) {
        JsonObject m = find(vod, "movies", vodId), result = new JsonObject();
        if (m == null) {
            result.add("info", new JsonArray());
            result.add("movie_data", new JsonArray());
            return result;
        }
        JsonObject info = new JsonObject(), data = new JsonObject();
        info.addProperty("name", str(m, "name"));
        info.addProperty("cover_big", image(str(m, "poster")));
        info.addProperty("movie_image", image(str(m, "poster")));
        info.addProperty("releasedate", str(m, "releasedate"));
        info.addProperty("youtube_trailer", "");
        info.addProperty("director", str(m, "director"));
        info.addProperty("actors", str(m, "cast"));
        info.addProperty("cast", str(m, "cast"));
        info.addProperty("description", str(m, "plot"));
        info.addProperty("plot", str(m, "plot"));
        info.addProperty("age", str(m, "age"));
        info.addProperty("rating_mpaa", str(m, "age"));
        info.addProperty("genre", str(m, "genre"));
        info.addProperty("rating", str(m, "rating"));
        JsonArray backdrops = new JsonArray();
        for (JsonElement b : m.getAsJsonArray("backdrops")) backdrops.add(image(b.getAsString()));
        info.add("backdrop_path", backdrops);
        long secs = m.get("duration_secs").getAsLong();
        info.addProperty("duration_secs", secs);
        info.addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        data.addProperty("stream_id", m.get("id").getAsInt());
        data.addProperty("name", str(m, "name"));
        data.addProperty("added", str(m, "added"));
        data.addProperty("category_id", str(m, "category"));
        data.addProperty("container_extension", str(m, "ext"));
        data.addProperty("custom_sid", "");
        data.addProperty("direct_source", "");
        result.add("info", info);
        result.add("movie_data", data);
        return result;
    }

    private JsonObject seriesInfo(String seriesId) {
        JsonObject s = find(series, "series", seriesId), result = new JsonObject();
        JsonArray seasons = new JsonArray();
        result.add("seasons", seasons);
        if (s == null) {
            result.add("info", new JsonArray());
            result.add("episodes", new JsonArray());
            return result;
        }
        result.add("info", seriesFields(s));
        JsonObject episodes = new JsonObject();
        long secs = Long.parseLong(str(s, "episode_run_time")) * 60;
        JsonArray data = s.getAsJsonArray("seasons");
        for (int k = 0; k < data.size(); k++) {
            JsonArray list = data.get(k).getAsJsonArray(), out = new JsonArray();
            JsonObject season = new JsonObject();
            season.addProperty("season_number", k + 1);
            season.addProperty("name", "Season " + (k + 1));
            season.addProperty("episode_count", list.size());
            season.addProperty("cover", image(str(s, "cover")));
            seasons.add(season);
            for (int j = 0; j < list.size(); j++) {
                JsonObject e = list.get(j).getAsJsonObject(), o = new JsonObject(), info = new JsonObject();
                o.addProperty("id", str(e, "id"));
                o.addProperty("episode_num", j + 1);
                o.addProperty("title", str(e, "title"));
                o.addProperty("container_extension", str(e, "ext"));
                o.addProperty("season", k + 1);
                o.addProperty("added", str(s, "last_modified"));
                o.addProperty("custom_sid", "");
                o.addProperty("direct_source", "");
                info.addProperty("duration_secs", secs);
                info.addProperty("movie_image", image(str(s, "cover")));
                o.add("info", info);
                out.add(o);
            }
            episodes.add(String.valueOf(k + 1), out);
        }
        result.add("episodes", episodes);
        return result;
    }

    private JsonObject episode(String id) {
        for (JsonElement s : series.getAsJsonArray("series")) {
            for (JsonElement season : s.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement e : season.getAsJsonArray()) {
                    if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonObject data, String key, String id) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static double fiveBased(JsonObject item) {
        return Math.round(Double.parseDouble(str(item, "rating")) * 5) / 10.0;
    }

    private String image(String name) {
        return baseUrl + "images/" + name + ".png";
    }

    private String time(long epochSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(zone);
        return format.format(epochSeconds * 1000);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // ---- update server ----

    private int serveUpdate(HttpExchange ex, String path) throws IOException {
        String host = str(update, "host"), apk = str(update, "apk");
        if (path.equals("/" + apk)) return sendFile(ex, new File(dir, "media/" + apk), "application/vnd.android.package-archive");
        if (!path.equals("/check_update.php")) return send(ex, 404, "Not found");
        if (!ex.getRequestMethod().equals("POST")) return send(ex, 405, "POST only");
        Map<String, String> form = params(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        String name = form.get("name"), version = form.get("version"), latest = str(update, "latest_version");
        JsonObject result = new JsonObject();
        if (!str(update, "app").equals(name) || version == null || !version.matches("\\d+(\\.\\d+)*")) {
            result.addProperty("status", "error");
            result.addProperty("message", "Unknown app or version: name=" + name + ", version=" + version);
        } else if (compareVersions(latest, version) > 0) {
            result.addProperty("status", "success");
            result.addProperty("version", latest);
            result.addProperty("message", "http://" + host + "/" + apk);
        } else {
            result.addProperty("status", "latest");
            result.addProperty("version", latest);
            result.addProperty("message", name + " " + version + " is up to date (latest: " + latest + ").");
        }
        return sendJson(ex, result);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        // Missing parts count as 0, so 1.2 and 1.2.0 compare equal and give "latest", while 1.10
        // is newer than 1.9.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // ---- plumbing ----

    private JsonObject read(String name) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dir, "data/" + name)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private int sendMedia(HttpExchange ex, String ext) throws IOException {
        String type = ext.equals("ts") ? "video/mp2t" : ext.equals("mp4") ? "video/mp4" : ext.equals("mkv") ? "video/x-matroska" : "application/octet-stream";
        return sendFile(ex, new File(dir, "media/sample." + ext), type);
    }

    /** Sends a file, or the part a "Range: bytes=from-[to]" header asks for. */
    private static int sendFile(HttpExchange ex, File file, String type) throws IOException {
        if (!file.isFile()) return send(ex, 404, "Not found");
        byte[] body = Files.readAllBytes(file.toPath());
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (m.matches() && Long.parseLong(m.group(1)) < body.length) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? body.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), body.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            return send(ex, 206, type, Arrays.copyOfRange(body, from, to + 1));
        }
        return send(ex, 200, type, body);
    }

    private static int sendJson(HttpExchange ex, JsonElement json) throws IOException {
        return send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String text) throws IOException {
        return send(ex, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.getResponseHeaders().set("Content-Type", type);
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
        return status;
    }
}

// Part of the stand-in server: the video site read through EasyHttpManager/YouTubeApi and UserApi.getToken.
// Pages use the stand-in's own line format, which the served index.js (ytfmt_*_run) turns into the
// app's JSON: one record per line, "kind<TAB>key=value<TAB>...", values URL-encoded.
// Subscriptions, likes, watch history and watch time are kept in memory.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Indexes the videos, channels and playlists from site.json by id and answers video-site paths
 * with pages in the line format, writing each record through Page. Lists are paged by PAGE or
 * HOME_SECTIONS items and end with a "cont" record whose token prefix (home, follow, history,
 * search, owner) lets continuation() send the next request back to the matching page builder.
 * Likes, subscriptions, history and watch time are held in this object's fields, changed by like,
 * subscribe, watch and watchTime, and read back into later records such as subscriber counts and
 * the subscribed flag. handle stores each request's base URL, which the records use for image
 * links, so specialItems called before any request builds links with no host.
 */
final class VideoSite {
    static final int HOME_SECTIONS = 2, PAGE = 4;
    final StandInServer srv;
    final String xsrf, idToken;
    final Set<String> subscribed = new LinkedHashSet<>();
    final Map<String, Integer> likes = new LinkedHashMap<>();
    final Map<String, Long> watchSeconds = new LinkedHashMap<>();
    final List<String> history = new ArrayList<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>(), channels = new LinkedHashMap<>(), playlists = new LinkedHashMap<>();
    private int csnSeq;
    private String base = "";

    VideoSite(StandInServer srv) {
        this.srv = srv;
        for (JsonElement e : srv.data.getAsJsonArray("videos")) videos.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : srv.data.getAsJsonArray("channels")) channels.put(s(e, "id"), e.getAsJsonObject());
        for (JsonElement e : srv.data.getAsJsonArray("playlists")) playlists.put(s(e, "id"), e.getAsJsonObject());
        xsrf = Backend.sha("xsrf" + System.nanoTime()).substring(0, 24);
        idToken = Backend.sha("id" + System.nanoTime()).substring(0, 24);
        subscribed.add("UCmelody01");
    }

    static String s(JsonElement e, String k) {
        JsonElement v = e.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    JsonObject video(String id) {
        return videos.get(id);
    }

    StandInServer.Resp handle(StandInServer.Req r) {
        String p = r.path;
        base = r.base;
        if (p.equals("/js/index.js")) return js();
        if (p.equals("/") || p.equals("/index") || p.equals("/feed/recommended")) return page(home(r, 1));
        if (p.equals("/watch")) return watch(r);
        if (p.equals("/results")) return search(r);
        if (p.contains("browse_ajax") || p.contains("continuation")) return continuation(r);
        if (p.contains("guide")) return page(guide());
        if (p.equals("/feed/trending")) return page(trending());
        if (p.equals("/feed/channels") || p.equals("/feed/subscriptions")) return page(follow(1));
        if (p.equals("/feed/history")) return page(historyPage(1));
        if (p.equals("/playlist")) return playlist(r.param("list"));
        if (p.startsWith("/channel/")) return channel(p.substring(9), r);
        if (p.contains("watchtime")) return watchTime(r);
        if (p.equals("/service_ajax")) return r.param("name").contains("like") ? like(r) : subscribe(r);
        return null;
    }

    // ---- format ----

    private static final class Page {
        final StringBuilder b = new StringBuilder();

        Page rec(String kind, Object... kv) {
            b.append(kind);
            for (int i = 0; i < kv.length; i += 2) {
                b.append('\t').append(kv[i]).append('=').append(enc(String.valueOf(kv[i + 1] == null ? "" : kv[i + 1])));
            }
            b.append('\n');
            return this;
        }
    }

    static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private StandInServer.Resp page(Page p) {
        return StandInServer.Resp.page(p.b.toString());
    }

    private Page start(String type) {
        return new Page().rec("page", "type", type, "csn", "csn" + (++csnSeq));
    }

    static String duration(int sec) {
        return sec <= 0 ? "" : (sec >= 3600 ? sec / 3600 + ":" + String.format(Locale.ROOT, "%02d", sec / 60 % 60) : String.valueOf(sec / 60))
                + ":" + String.format(Locale.ROOT, "%02d", sec % 60);
    }

    private void videoRec(Page p, JsonObject v) {
        JsonObject c = channels.get(s(v, "channelId"));
        boolean live = v.has("live") && v.get("live").getAsBoolean();
        p.rec("video", "id", s(v, "id"), "title", s(v, "title"), "channelId", s(v, "channelId"), "author", s(c, "name"),
                "duration", duration(v.get("seconds").getAsInt()), "views", s(v, "views") + " views", "uploaded", s(v, "uploaded"),
                "cover", base + "/vi/" + s(v, "id") + "/hqdefault.jpg", "live", live, "subscribed", subscribed.contains(s(v, "channelId")));
    }

    private void channelRec(Page p, JsonObject c) {
        String id = s(c, "id");
        p.rec("channel", "id", id, "name", s(c, "name"), "avatar", base + "/ch/" + id + "/avatar.jpg",
                "subs", subscriberCount(c), "subscribed", subscribed.contains(id), "desc", s(c, "desc"),
                "subTrack", "sub:" + id, "unsubTrack", "unsub:" + id, "forbidden", c.has("forbidden") && c.get("forbidden").getAsBoolean());
    }

    private String subscriberCount(JsonObject c) {
        long n = c.get("subscribers").getAsLong() + (subscribed.contains(s(c, "id")) ? 1 : 0);
        return (n >= 1000 ? String.format(Locale.ROOT, "%.1fK", n / 1000.0) : String.valueOf(n)) + " subscribers";
    }

    private List<JsonObject> videosOf(String channelId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : videos.values()) if (s(v, "channelId").equals(channelId)) l.add(v);
        return l;
    }

    /** Videos of a category channel: those of the channels listed under it. */
    private List<JsonObject> categoryVideos(String catId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : channels.values()) {
            for (JsonElement e : c.getAsJsonArray("categories")) if (e.getAsString().equals(catId)) l.addAll(videosOf(s(c, "id")));
        }
        return l;
    }

    JsonObject category(JsonObject cat, String base) {
        JsonObject o = cat.deepCopy();
        o.addProperty("icon", base + "/cat/" + (s(cat, "channelId").isEmpty() ? s(cat, "keyword") : s(cat, "channelId")) + ".png");
        return o;
    }

    // ---- pages ----

    private Page home(StandInServer.Req r, int n) {
        Page p = start(n == 1 ? "home" : "continuation");
        if (n == 1) {
            p.rec("cfg", "ID_TOKEN", idToken, "XSRF_TOKEN", xsrf, "VARIANTS_CHECKSUM", Backend.sha("variants").substring(0, 12),
                    "PAGE_CL", 251000000, "PAGE_BUILD_LABEL", "standin.20240101", "INNERTUBE_CONTEXT_CLIENT_VERSION", "2.20240101",
                    "INNERTUBE_CONTEXT_CLIENT_NAME", 1);
        }
        List<JsonObject> cats = new ArrayList<>();
        for (JsonElement e : srv.data.getAsJsonArray("categories")) if (!s(e, "channelId").isEmpty()) cats.add(e.getAsJsonObject());
        int from = (n - 1) * HOME_SECTIONS;
        for (int i = from; i < Math.min(cats.size(), from + HOME_SECTIONS); i++) {
            JsonObject cat = cats.get(i);
            p.rec("section", "title", s(cat, "title"), "channelId", s(cat, "channelId"), "subtitle", "Recommended");
            for (JsonObject v : categoryVideos(s(cat, "channelId"))) videoRec(p, v);
        }
        if (from + HOME_SECTIONS < cats.size()) p.rec("cont", "token", "home:" + (n + 1), "itct", "itct-home-" + (n + 1));
        return p;
    }

    private Page guide() {
        Page p = start("guide");
        for (JsonElement e : srv.data.getAsJsonArray("categories")) {
            JsonObject c = category(e.getAsJsonObject(), base);
            p.rec("category", "title", s(c, "title"), "channelId", s(c, "channelId"), "icon", s(c, "icon"),
                    "weight", s(c, "weight"), "keyword", s(c, "keyword"));
        }
        return p;
    }

    private Page trending() {
        Page p = start("trending");
        List<JsonObject> l = new ArrayList<>(videos.values());
        l.sort((a, b) -> Long.compare(b.get("views").getAsLong(), a.get("views").getAsLong()));
        for (JsonObject v : l) videoRec(p, v);
        return p;
    }

    private Page follow(int n) {
        Page p = start(n == 1 ? "channels" : "continuation");
        List<String> ids = new ArrayList<>(subscribed);
        int from = (n - 1) * PAGE;
        for (int i = from; i < Math.min(ids.size(), from + PAGE); i++) channelRec(p, channels.get(ids.get(i)));
        if (from + PAGE < ids.size()) p.rec("cont", "token", "follow:" + (n + 1), "itct", "itct-follow-" + (n + 1));
        return p;
    }

    private Page historyPage(int n) {
        Page p = start(n == 1 ? "history" : "continuation");
        int from = (n - 1) * PAGE;
        for (int i = from; i < Math.min(history.size(), from + PAGE); i++) videoRec(p, videos.get(history.get(i)));
        if (from + PAGE < history.size()) p.rec("cont", "token", "history:" + (n + 1), "itct", "itct-history-" + (n + 1));
        return p;
    }

    private StandInServer.Resp search(StandInServer.Req r) {
        String q = r.param("search_query");
        String token = r.param("continuation").isEmpty() ? r.param("ctoken") : r.param("continuation");
        if (q.isEmpty() && token.startsWith("search:")) q = token.substring(7, token.lastIndexOf(':'));
        int n = token.startsWith("search:") ? Backend.parseInt(token.substring(token.lastIndexOf(':') + 1), 1) : 1;
        return page(searchPage(q, n));
    }

    private Page searchPage(String q, int n) {
        String k = q.toLowerCase(Locale.ROOT).trim();
        Page p = start(n == 1 ? "results" : "continuation");
        List<Runnable> hits = new ArrayList<>();
        for (JsonObject c : channels.values()) {
            if (!k.isEmpty() && s(c, "name").toLowerCase(Locale.ROOT).contains(k)) hits.add(() -> channelRec(p, c));
        }
        for (JsonObject pl : playlists.values()) {
            if (!k.isEmpty() && s(pl, "title").toLowerCase(Locale.ROOT).contains(k)) hits.add(() -> playlistRec(p, pl));
        }
        for (JsonObject v : videos.values()) {
            String text = (s(v, "title") + " " + v.get("keywords") + " " + s(channels.get(s(v, "channelId")), "name")).toLowerCase(Locale.ROOT);
            if (!k.isEmpty() && text.contains(k)) hits.add(() -> videoRec(p, v));
        }
        int from = (n - 1) * PAGE;
        for (int i = from; i < Math.min(hits.size(), from + PAGE); i++) hits.get(i).run();
        if (from + PAGE < hits.size()) p.rec("cont", "token", "search:" + q + ":" + (n + 1), "itct", "itct-search-" + (n + 1));
        return p;
    }

    private void playlistRec(Page p, JsonObject pl) {
        JsonObject c = channels.get(s(pl, "channelId"));
        String first = pl.getAsJsonArray("videos").get(0).getAsString();
        p.rec("playlist", "id", s(pl, "id"), "title", s(pl, "title"), "channelId", s(pl, "channelId"), "author", s(c, "name"),
                "count", pl.getAsJsonArray("videos").size(), "cover", base + "/vi/" + first + "/hqdefault.jpg");
    }

    private StandInServer.Resp continuation(StandInServer.Req r) {
        String t = r.param("continuation").isEmpty() ? r.param("ctoken") : r.param("continuation");
        int i = t.lastIndexOf(':');
        int n = i < 0 ? 0 : Backend.parseInt(t.substring(i + 1), 0);
        if (t.startsWith("home:")) return page(home(r, n));
        if (t.startsWith("follow:")) return page(follow(n));
        if (t.startsWith("history:")) return page(historyPage(n));
        if (t.startsWith("search:")) return page(searchPage(t.substring(7, i), n));
        if (t.startsWith("owner:")) return page(ownerVideos(t.substring(6, i), n));
        return StandInServer.Resp.text(400, "bad continuation");
    }

    private StandInServer.Resp playlist(String id) {
        JsonObject pl = playlists.get(id);
        if (pl == null) return StandInServer.Resp.text(404, "no playlist");
        Page p = start("playlist");
        playlistRec(p, pl);
        for (JsonElement e : pl.getAsJsonArray("videos")) videoRec(p, videos.get(e.getAsString()));
        return page(p);
    }

    private StandInServer.Resp channel(String rest, StandInServer.Req r) {
        String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        String tab = rest.contains("/") ? rest.substring(rest.indexOf('/') + 1) : "";
        JsonObject c = channels.get(id);
        Page p = start(tab.isEmpty() ? "channel" : tab);
        if (c == null) {
            JsonObject cat = null;
            for (JsonElement e : srv.data.getAsJsonArray("categories")) if (s(e, "channelId").equals(id)) cat = e.getAsJsonObject();
            if (cat == null) return StandInServer.Resp.text(404, "no channel");
            p.rec("section", "title", s(cat, "title"), "channelId", id, "subtitle", "");
            for (JsonObject v : categoryVideos(id)) videoRec(p, v);
            return page(p);
        }
        channelRec(p, c);
        if (tab.equals("about")) return page(p);
        if (tab.equals("videos")) return page(ownerVideos(id, 1));
        boolean forbidden = c.has("forbidden") && c.get("forbidden").getAsBoolean();
        if (forbidden) return page(p);
        p.rec("section", "title", "Uploads", "channelId", id, "subtitle", "");
        List<JsonObject> own = videosOf(id);
        for (int i = 0; i < Math.min(PAGE, own.size()); i++) videoRec(p, own.get(i));
        for (JsonObject pl : playlists.values()) {
            if (!s(pl, "channelId").equals(id)) continue;
            p.rec("section", "title", s(pl, "title"), "channelId", id, "subtitle", "playlist");
            for (JsonElement e : pl.getAsJsonArray("videos")) videoRec(p, videos.get(e.getAsString()));
        }
        if (own.size() > PAGE) p.rec("cont", "token", "owner:" + id + ":2", "itct", "itct-owner-2");
        return page(p);
    }

    private Page ownerVideos(String id, int n) {
        Page p = start(n == 1 ? "videos" : "continuation");
        List<JsonObject> own = videosOf(id);
        int from = (n - 1) * PAGE;
        for (int i = from; i < Math.min(own.size(), from + PAGE); i++) videoRec(p, own.get(i));
        if (from + PAGE < own.size()) p.rec("cont", "token", "owner:" + id + ":" + (n + 1), "itct", "itct-owner-" + (n + 1));
        return p;
    }

    private StandInServer.Resp watch(StandInServer.Req r) {
        String id = r.param("v");
        JsonObject v = videos.get(id);
        if (v == null) return StandInServer.Resp.text(404, "no video");
        history.remove(id);
        history.add(0, id);
        JsonObject c = channels.get(s(v, "channelId"));
        boolean live = v.has("live") && v.get("live").getAsBoolean();
        boolean login = v.has("loginRequired") && v.get("loginRequired").getAsBoolean();
        int like = likes.containsKey(id) ? likes.get(id) : 0;
        int seconds = v.get("seconds").getAsInt();
        Page p = start("watch");
        p.rec("detail", "id", id, "title", s(v, "title"), "desc", s(v, "desc"), "keywords", String.join(",", keywords(v)),
                "views", s(v, "views") + " views", "duration", duration(seconds), "live", live,
                "playability", login ? "LOGIN_REQUIRED" : "OK", "likes", 1000 + Math.max(like, 0), "dislikes", 10 + Math.max(-like, 0),
                "liked", like > 0, "disliked", like < 0, "cover", base + "/vi/" + id + "/hqdefault.jpg",
                "watchtime", r.base + "/api/stats/watchtime?docid=" + id + "&len=" + seconds,
                "likeTrack", "like:" + id, "dislikeTrack", "dislike:" + id, "cancelLikeTrack", "removelike:" + id, "cancelDislikeTrack", "removedislike:" + id);
        channelRec(p, c);
        if (!login) {
            int[][] f = {{18, 640, 360}, {22, 1280, 720}, {137, 1920, 1080}, {22, 1280, 720}};
            for (int[] x : f) {
                byte[] bytes = MediaSites.video(id, x[2]);
                p.rec("format", "itag", x[0], "url", r.base + "/videoplayback?id=" + id + "&itag=" + x[0], "mime", "video/mp4",
                        "width", x[1], "height", x[2], "quality", x[2] >= 720 ? "hd" + x[2] : "medium", "label", x[2] + "p",
                        "length", bytes.length, "bitrate", x[2] * 1000, "ms", seconds * 1000);
            }
        }
        for (JsonObject o : videos.values()) if (o != v && shares(o, v)) videoRec(p, o);
        return page(p);
    }

    private static List<String> keywords(JsonObject v) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : v.getAsJsonArray("keywords")) l.add(e.getAsString());
        return l;
    }

    private static boolean shares(JsonObject a, JsonObject b) {
        if (s(a, "channelId").equals(s(b, "channelId"))) return true;
        for (String k : keywords(a)) if (keywords(b).contains(k)) return true;
        return false;
    }

    // ---- actions ----

    private boolean sessionOk(StandInServer.Req r) {
        String t = r.param("session_token");
        if (t.isEmpty()) t = r.param("sessionToken");
        return t.isEmpty() || t.equals(xsrf);
    }

    private StandInServer.Resp like(StandInServer.Req r) {
        if (!sessionOk(r)) return StandInServer.Resp.text(403, "bad session token");
        String params = first(r, "sej", "params");
        int i = params.indexOf(':');
        if (i < 0 || !videos.containsKey(params.substring(i + 1))) return StandInServer.Resp.text(400, "bad like params");
        String act = params.substring(0, i), id = params.substring(i + 1);
        if (act.equals("like")) likes.put(id, 1);
        else if (act.equals("dislike")) likes.put(id, -1);
        else likes.remove(id);
        return ok("{\"code\":\"SUCCESS\",\"videoId\":\"" + id + "\",\"state\":" + (likes.containsKey(id) ? likes.get(id) : 0) + "}");
    }

    private StandInServer.Resp subscribe(StandInServer.Req r) {
        if (!sessionOk(r)) return StandInServer.Resp.text(403, "bad session token");
        String track = first(r, "sej", "trackingParams");
        String endpoint = r.param("name");
        int i = track.indexOf(':');
        String id = i < 0 ? r.param("channelId") : track.substring(i + 1);
        if (!channels.containsKey(id)) return StandInServer.Resp.text(400, "bad channel");
        boolean unsub = endpoint.toLowerCase(Locale.ROOT).contains("unsub");
        if (unsub) subscribed.remove(id);
        else subscribed.add(id);
        return ok("{\"code\":\"SUCCESS\",\"channelId\":\"" + id + "\",\"subscribed\":" + !unsub + "}");
    }

    private StandInServer.Resp watchTime(StandInServer.Req r) {
        String id = r.param("docid");
        if (!videos.containsKey(id)) return StandInServer.Resp.text(400, "bad docid");
        long add = 10;
        String cmt = r.param("cmt");
        if (!cmt.isEmpty()) add = (long) Double.parseDouble(cmt);
        else if (!r.param("et").isEmpty()) add = (long) (Double.parseDouble(r.param("et")) - Backend.parseInt(r.param("st"), 0));
        watchSeconds.merge(id, add, Long::sum);
        if (!history.contains(id)) history.add(0, id);
        return new StandInServer.Resp(204, "text/plain", new byte[0], false);
    }

    private static String first(StandInServer.Req r, String... names) {
        for (String n : names) if (!r.param(n).isEmpty()) return r.param(n);
        return "";
    }

    private static StandInServer.Resp ok(String json) {
        return new StandInServer.Resp(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), false);
    }

    List<JsonObject> specialItems() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : srv.data.getAsJsonArray("special")) {
            JsonObject v = videos.get(e.getAsString());
            JsonObject c = channels.get(s(v, "channelId"));
            l.add(Backend.obj("videoId", s(v, "id"), "name", s(v, "title"), "title", s(v, "title"), "author", s(c, "name"),
                    "channelId", s(v, "channelId"), "duration", duration(v.get("seconds").getAsInt()), "viewedCount", s(v, "views") + " views",
                    "cover", base + "/vi/" + s(v, "id") + "/hqdefault.jpg", "elementType", "video", "isLimit", true, "uploadTime", s(v, "uploaded")));
        }
        return l;
    }

    private StandInServer.Resp js() {
        try {
            return new StandInServer.Resp(200, "application/javascript; charset=utf-8", StandInServer.readData("index.js"), false);
        } catch (java.io.IOException e) {
            return StandInServer.Resp.text(500, e.toString());
        }
    }
}

// Part of the stand-in server: the app's own backend (the @BaseUrl hosts of UserApi, GoldApi,
// MessageApi, ExchangeApi, MineApi, SettingApi, ContentApi, ShareApi, QiniuApi and the hitube
// VideoApi, SkinApi and DownloadApi). Users, wallets, rewards, messages, exchange and settings
// live in memory; every answer has the BaseResponse shape {code, msg, time, requestId, data}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class Backend {
    /**
     * Result codes put in the "code" field of every envelope: OK (0) marks success, and the others
     * go out through fail() with null data.
     */
    static final int OK = 0, NOT_LOGGED_IN = 401, BAD_PARAM = 400;
    /** Reward not due yet (hourly reward, box) or unknown invitation code. */
    static final int NOT_YET = 3001;
    static final int PHONE_REQUIRED = 3031, NOT_ENOUGH_COINS = 3033, CODE_ALREADY_BOUND = 3037, SIGNED_TODAY = 3040, SOLD_OUT = 3050;
    static final int VIDEO_LIMIT = 3099;
    /**
     * PHONE_ALREADY_BOUND and BAD_PHONE both share 400 with BAD_PARAM, so a caller cannot tell
     * them apart by code alone, only by the msg text.
     */
    static final int WRONG_SMS_CODE = 4021, PHONE_USED = 4023, PHONE_ALREADY_BOUND = BAD_PARAM, BAD_PHONE = BAD_PARAM;
    /**
     * Gold for each day of a sign-in streak, indexed by signedDays - 1; after day 7 the streak
     * wraps back to day 1 (see signIn).
     */
    static final int[] SIGN_GOLDS = {10, 20, 30, 40, 50, 60, 100};
    /**
     * Fixed reward sizes in gold; GOLD_PER_COIN is the divisor that settleDay uses when it turns
     * gold into coins.
     */
    static final int BOX_GOLD = 50, HOUR_GOLD = 30, WELFARE_GOLD = 100, INVITE_GOLD = 200, INVITER_GOLD = 100,
            SHARE_GOLD = 20, VIDEO_GOLD = 10, VIDEOS_PER_DAY = 5, GOLD_PER_COIN = 10;
    /**
     * Millisecond spans. BOX_INTERVAL is four hours between treasure boxes, and DAY is the width
     * of the day index built by dayOf.
     */
    static final long BOX_INTERVAL = 4 * 3600_000L, HOUR = 3600_000L, DAY = 24 * HOUR;
    /** The verification code the stand-in accepts for phone binding (the SMS itself is not sent). */
    static final String SMS_CODE = "1234";
    /**
     * Value of one coin in MYR. addCoins uses it to fill currencyCount in hundredths, and exchange
     * divides a card's par value by it to get its price in coins.
     */
    static final float MYR = 0.041655f;

    final StandInServer srv;
    /**
     * Milliseconds added to the wall clock by now(); only /standin/clock changes it, so tests can
     * move the server into later hours or days.
     */
    long clockOffset;
    /**
     * jsVersion and appVersionCode are what the content version endpoints report, nextId numbers
     * new users, and requestSeq numbers envelopes.
     */
    int jsVersion = 1, appVersionCode = 2, nextId = 1, requestSeq;
    /** How the latest app version is offered: downloaded quietly on Wi-Fi, and whether it must be installed. */
    boolean upgradeSilence, upgradeForce;
    /**
     * Maps each user's current session token to the user. login removes the previous token, so
     * only the most recent token of an account resolves.
     */
    final Map<String, User> byToken = new LinkedHashMap<>();
    /**
     * Every registered user, keyed by the access token they signed in with; it is the complete
     * user list that invitation, phone and polling lookups scan.
     */
    final Map<String, User> byAccess = new LinkedHashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> shares = new ArrayList<>();
    /**
     * Issued cards, each holding the userId and cost that polling() reads; the copy sent back to
     * the app has neither.
     */
    final List<JsonObject> cards = new ArrayList<>();
    /**
     * Exchange catalogue; exchange() decrements a sku's remainder in place, so later getSpuList
     * answers show the lower stock.
     */
    final List<JsonObject> spus = new ArrayList<>();
    /**
     * Tab templates whose image fields hold relative paths; tabList() prefixes them with the
     * request base on copies, leaving these relative.
     */
    final JsonArray tabs = new JsonArray();
    /**
     * Base URL of the request being handled, set at the start of handle(); userInfo, tabList, mine
     * and categoriesList build absolute image links from it.
     */
    private String base = "";

    Backend(StandInServer srv) {
        this.srv = srv;
        // Each sku row is {id, par value in MYR, stock}. For example, {13, 50, 0} is an RM50 card
        // that starts sold out.
        spus.add(spu(1, "Touch 'n Go card", "2", new int[][]{{11, 5, 20}, {12, 10, 10}, {13, 50, 0}}));
        spus.add(spu(2, "Mobile top-up", "1", new int[][]{{21, 5, 50}, {22, 10, 30}}));
        String[][] t = {{"home", "Home"}, {"coins", "Gold"}, {"download", "Download"}, {"mine", "Me"}};
        for (int i = 0; i < t.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("clickId", "tab" + (i + 1));
            o.addProperty("clientType", "android");
            o.addProperty("pageType", 1);
            o.addProperty("showNavibar", true);
            o.addProperty("pageUrl", t[i][0]);
            o.addProperty("selectImage", "img/tab_" + t[i][0] + "_on.png");
            o.addProperty("sequence", i + 1);
            // Only the Gold tab (index 1) and the Me tab (index 3) are flagged as needing a login.
            o.addProperty("shouldLogin", i == 1 || i == 3);
            o.addProperty("title", t[i][1]);
            o.addProperty("unselectImage", "img/tab_" + t[i][0] + "_off.png");
            tabs.add(o);
        }
    }

    /**
     * Current server time: the real clock shifted by clockOffset. Every reward window, record time
     * and day boundary uses this rather than the raw clock.
     */
    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /**
     * Day index counted in whole 24-hour spans since the epoch, so days roll over at midnight UTC;
     * for example, any ms from 0 to 86,399,999 is day 0.
     */
    static long dayOf(long ms) {
        return ms / DAY;
    }

    /**
     * In-memory account of one user; wallet, streak, cooldown and message state all live here and
     * exist only for the life of the process.
     */
    static final class User {
        long id;
        String token, accessToken, nickName, invitationCode, mobile, zone, countryCode = "MY";
        int gold, signedDays;
        long coins, accumulativeCoins;
        /**
         * The starting values act as "never": lastSignDay -10 is neither today nor yesterday,
         * lastHourSlot -1 matches no hour, and lastBoxTime 0 lets the first box open at once.
         */
        long lastSignDay = -10, lastBoxTime, lastHourSlot = -1, activeDay, videoDay = -1;
        int videosToday;
        boolean audit, boundCode;
        /**
         * Share types already rewarded on shareDay; shareCallback clears the list when the day
         * changes.
         */
        final List<String> sharedToday = new ArrayList<>();
        long shareDay = -1;
        final List<JsonObject> goldRecords = new ArrayList<>(), coinsRecords = new ArrayList<>(), messages = new ArrayList<>();
        JsonObject todayConversion;
    }

    StandInServer.Resp handle(StandInServer.Req r) {
        String p = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        // base must be set before dispatch because the builders below read the field rather than
        // the request.
        base = r.base;
        // Test hooks are matched ahead of every other path, and like the public routes below they
        // need no token.
        if (p.startsWith("standin/")) return admin(p, r);
        switch (p) {
            case "user/loginByToken": return login(r);
            case "login": return StandInServer.Resp.page(signInPage());
            case "time/read": return ok(JsonNull.INSTANCE);
            case "wallet/findCoins2MoneyRateToday": return ok(rate());
            case "wallet/coins/getCoins2MoneyPollingList": return ok(polling());
            case "content/mine": return ok(mine());
            case "content/tabList": return ok(tabList());
            case "content/common/uploadToken": return ok(obj("token", "upload-" + Long.toHexString(now())));
            case "content/category/list": return ok(categoriesList());
            case "content/special/list": return ok(pageOf(srv.site.specialItems(), 1, 20));
            case "content/js/version": return ok(jsVersion(r));
            case "content/skin/setting": return ok(skin(r));
            case "content/version/android": return ok(upgrade(r));
            case "u/quest/sharing/getAllSharingMessage": return ok(shareMessages(r));
            case "c/user/feedback": return feedback(r);
            default: break;
        }
        // The routes above answer without a login; any other path outside "u/" is not this
        // backend's, so it returns null.
        if (!p.startsWith("u/")) return null;
        User u = user(r);
        if (u == null) return fail(NOT_LOGGED_IN, "not logged in");
        // Runs before every logged-in route, so the first "u/" request of a new day converts
        // leftover gold before any balance is read or changed.
        settleDay(u);
        switch (p) {
            case "u/user/info": return ok(userData(u));
            case "u/user/updateCountryLang": return countryLang(u, r);
            // Sets the audit flag, which userInfo reports as isAudit and which turns the skin
            // setting to true.
            case "u/user/audit": u.audit = true; return ok(JsonNull.INSTANCE);
            case "u/wallet/coins/findCoinsRecordOfCurrentUser": return ok(pageOf(u.coinsRecords, r));
            case "u/wallet/gold/findGoldRecordOfCurrentUser": return ok(pageOf(u.goldRecords, r));
            case "u/wallet/coins/findGold2CoinsRecordToday": return ok(todayRecord(u));
            case "u/wallet/cash/card/getSpuList": return ok(toArray(spus));
            case "u/wallet/cash/card/exchangeCardCode": return exchange(u, r);
            case "u/message/list": return ok(messages(u, r));
            case "u/message/unreadCount": return ok(unread(u));
            case "u/activity/page": return ok(goldPage(u));
            case "u/activity/signIn": return signIn(u);
            case "u/activity/openBox": return openBox(u);
            case "u/timequest/hour": return hour(u);
            case "u/relation/bindInvitationCode": return bindCode(u, r.param("invitationCode"));
            case "u/user/bindMobile": return bindMobile(u, r);
            case "u/share/callback": return shareCallback(u, r.param("type"));
            case "u/timequest/video": return videoLog(u, r.param("videoId"));
            default: return fail(404, "unknown path " + p);
        }
    }

    // ---- envelope ----

    StandInServer.Resp ok(JsonElement data) {
        // Success envelope with code 0 and msg "success"; data may be JsonNull.
        return envelope(OK, "success", data);
    }

    StandInServer.Resp fail(int code, String msg) {
        return envelope(code, msg, JsonNull.INSTANCE);
    }

    /**
     * Builds the {code, msg, time, requestId, data} shape. time is the shifted server time, and
     * requestId counts up across all users, for example "req-1", then "req-2".
     */
    private StandInServer.Resp envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("time", now());
        // requestSeq is pre-incremented, so the first envelope is "req-1".
        o.addProperty("requestId", "req-" + (++requestSeq));
        o.add("data", data);
        return StandInServer.Resp.json(o);
    }

    /**
     * Builds an object from alternating key/value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            // JSON elements are nested as they are, numbers and booleans stay typed, null becomes
            // JSON null, and anything else is stored as its toString() text.
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    /**
     * Paging for records that are appended oldest first; it copies and reverses the list so page 1
     * holds the newest. A missing or non-numeric pageIndex or pageSize falls back to 1 and 20.
     */
    JsonObject pageOf(List<JsonObject> all, StandInServer.Req r) {
        int idx = parseInt(r.param("pageIndex"), 1), size = parseInt(r.param("pageSize"), 20);
        List<JsonObject> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        return pageOf(newest, idx, size);
    }

    /**
     * Cuts page idx (counted from 1) of the given size, clamping both to at least 1. For example,
     * 45 items with idx 2 and size 20 give items 20 to 39, totalPage 3 and isLast false; an empty
     * list gives totalPage 0 and isLast true.
     */
    static JsonObject pageOf(List<JsonObject> list, int idx, int size) {
        idx = Math.max(idx, 1);
        size = Math.max(size, 1);
        JsonArray a = new JsonArray();
        // A page past the end has an empty list, because the start index is already beyond
        // list.size().
        for (int i = (idx - 1) * size; i < Math.min(list.size(), idx * size); i++) a.add(list.get(i));
        int totalPage = (list.size() + size - 1) / size;
        return obj("list", a, "pageNumber", idx, "pageSize", size, "totalPage", totalPage, "totalRow", list.size(), "isLast", idx >= totalPage);
    }

    /**
     * A null string throws NullPointerException on trim(), which is caught like a
     * NumberFormatException, so null, blank and non-numeric input all give def.
     */
    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ---- users ----

    User user(StandInServer.Req r) {
        // Looks for the token in the headers "token", "accessToken" and "Authorization" in that
        // order, then in the token parameter. The first one present wins, even if it is unknown.
        String t = r.header("token");
        if (t == null) t = r.header("accessToken");
        if (t == null) t = r.header("Authorization");
        if (t == null) t = r.params.get("token");
        if (t == null) return null;
        // Strips an OAuth-style "Bearer " prefix (7 characters) so an Authorization header
        // resolves like a bare token.
        if (t.startsWith("Bearer ")) t = t.substring(7);
        // Returns null when the token was never issued or has been replaced by a later login.
        return byToken.get(t.trim());
    }

    /**
     * Signs a user in by access token, creating the account on first sight. A new account gets id
     * 10001, 10002 and so on, the welfare gold and a welcome message.
     */
    private StandInServer.Resp login(StandInServer.Req r) {
        String access = r.param("accessToken");
        if (access.isEmpty()) return fail(BAD_PARAM, "accessToken missing");
        User u = byAccess.get(access);
        boolean register = u == null;
        if (register) {
            u = new User();
            // A new user gets the next id, the nickname built from it, and an invitation code
            // derived from it.
            u.id = 10000 + nextId++;
            u.accessToken = access;
            u.nickName = "Viewer " + u.id;
            // Invitation code is (id × 7919 mod 1000003) in base 36, uppercased. For id 10001:
            // 79,197,919 mod 1,000,003 = 197,682, which in base 36 is "48J6".
            u.invitationCode = Long.toString(u.id * 7919L % 1000003L, 36).toUpperCase();
            u.activeDay = dayOf(now());
            byAccess.put(access, u);
            addGold(u, WELFARE_GOLD, "WELFARE", "New user reward");
            message(u, "System", "Welcome", "<p>Welcome to the app. Your invitation code is <b>" + u.invitationCode + "</b>.</p>");
        }
        // The old session token is dropped before a new one is issued, so signing in again logs
        // out the previous session.
        if (u.token != null) byToken.remove(u.token);
        // First 32 of the 64 hex characters of a SHA-256 over the access token, the time and the
        // id, so each login yields a different token.
        u.token = sha(access + ":" + now() + ":" + u.id).substring(0, 32);
        byToken.put(u.token, u);
        // welfareGold is a string: "100" on registration and "0" on later logins.
        return ok(obj("token", u.token, "userInfo", userInfo(u), "welfareGold", register ? String.valueOf(WELFARE_GOLD) : "0",
                "isRegister", register, "id", u.id));
    }

    /** The sign-in service's page: an account name becomes the access token handed to the app's LoginJS bridge. */
    private static String signInPage() {
        // A blank account name sends an empty object with no access_token; otherwise the access
        // token is "acct-" followed by the name.
        return "<!doctype html><html><body><form onsubmit=\"send();return false\">"
                + "<input id=\"account\" placeholder=\"Account\"><button>Sign in</button></form><script>"
                + "function send(){var a=document.getElementById('account').value.trim();"
                + "LoginJS.sendData(JSON.stringify(a?{access_token:'acct-'+a}:{}));}</script></body></html>";
    }

    /**
     * Profile fields filled from the user's id. Only countryCode, invitationCode, mobile, nickName
     * and isAudit reflect stored state; mobile is JSON null until a phone is bound.
     */
    JsonObject userInfo(User u) {
        return obj("id", u.id, "countryCode", u.countryCode, "gemail", "viewer" + u.id + "@mail.example", "gname", u.nickName,
                "ggivenName", "Viewer", "gfamilyName", String.valueOf(u.id), "gid", "g" + u.id, "glocale", "en",
                "gpicture", base + "/img/avatar/" + u.id + ".png", "invitationCode", u.invitationCode, "mobile", u.mobile,
                "nickName", u.nickName, "isAudit", u.audit, "sex", 0, "isWalletForbid", false,
                "createTime", String.valueOf(u.id));
    }

    /**
     * Combines the profile with wallet totals. goldCount is the unconverted gold, and
     * accumulativeCoins counts only coins ever gained.
     */
    private JsonObject userData(User u) {
        JsonObject wallet = obj("accumulativeCoins", u.accumulativeCoins, "coinsCount", u.coins, "goldCount", u.gold,
                "region", "MY", "userId", String.valueOf(u.id), "walletStatus", "NORMAL");
        return obj("userInfoView", userInfo(u), "walletView", wallet);
    }

    private StandInServer.Resp countryLang(User u, StandInServer.Req r) {
        String c = r.param("countryCode");
        // Accepts either the countryCode or the country parameter; when both are empty the stored
        // code stays unchanged.
        if (c.isEmpty()) c = r.param("country");
        if (!c.isEmpty()) u.countryCode = c;
        return ok(JsonNull.INSTANCE);
    }

    // ---- gold and coins ----

    void addGold(User u, int gold, String op, String name) {
        // Every change is recorded in goldRecords, whose ids run from 1 in insertion order; only
        // positive amounts also post a Reward message.
        u.gold += gold;
        u.goldRecords.add(obj("id", u.goldRecords.size() + 1, "createTime", String.valueOf(now()), "goldCount", gold,
                "comeFrom", op, "operationType", op, "multilingual4OperationType", name, "traceId", "g" + now(), "userId", u.id));
        if (gold > 0) message(u, "Reward", name, "<p>+" + gold + " gold: " + name + "</p>");
    }

    /**
     * Changes the coin balance and records it, with currencyCount as the MYR value in hundredths.
     * For example, 100 coins give round(100 × 0.041655 × 100) = 417.
     */
    void addCoins(User u, long coins, String op, String name) {
        u.coins += coins;
        // accumulativeCoins grows only with gains, so spending on exchanges never lowers it.
        if (coins > 0) u.accumulativeCoins += coins;
        u.coinsRecords.add(obj("id", u.coinsRecords.size() + 1, "createTime", String.valueOf(now()), "coinsCount", coins,
                "cashChannel", "wallet", "cashRecordId", u.coinsRecords.size() + 1, "comeFrom", op, "currencyCount", Math.round(coins * MYR * 100),
                "currencyType", "MYR", "operationType", op, "multilingual4OperationType", name, "traceId", "c" + now(), "userId", u.id));
    }

    /** On the first request of a new day, the gold of earlier days turns into coins (10 gold = 1 coin). */
    void settleDay(User u) {
        long today = dayOf(now());
        // Runs at most once per day: activeDay moves to today before any conversion, so a user
        // with under 10 gold is also marked as settled.
        if (today <= u.activeDay) return;
        u.activeDay = today;
        // Only whole tens convert. For example, 57 gold converts 50 into 5 coins and leaves 7
        // gold.
        int converted = u.gold - u.gold % GOLD_PER_COIN;
        if (converted <= 0) return;
        long coins = converted / GOLD_PER_COIN;
        u.gold -= converted;
        u.goldRecords.add(obj("id", u.goldRecords.size() + 1, "createTime", String.valueOf(now()), "goldCount", -converted,
                "comeFrom", "CONVERT", "operationType", "CONVERT", "multilingual4OperationType", "Gold to coins", "traceId", "g" + now(), "userId", u.id));
        addCoins(u, coins, "CONVERT", "Gold to coins");
        u.todayConversion = obj("coinsCount", coins, "createTime", String.valueOf(now()), "currencyType", "MYR",
                "goldCount", converted, "goldRemainderCount", u.gold);
        // The day index is stored so that todayRecord can tell today's conversion from an older
        // one; todayRecord strips it from what it returns.
        u.todayConversion.addProperty("day", today);
    }

    private JsonElement todayRecord(User u) {
        JsonObject c = u.todayConversion;
        // Reports today's conversion when one happened; otherwise a zero record carrying the
        // current gold as the remainder.
        if (c != null && c.get("day").getAsLong() == dayOf(now())) {
            JsonObject out = c.deepCopy();
            out.remove("day");
            return out;
        }
        return obj("coinsCount", 0, "createTime", String.valueOf(now()), "currencyType", "MYR", "goldCount", 0, "goldRemainderCount", u.gold);
    }

    private JsonObject rate() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The date is formatted in UTC so it matches the day boundaries of dayOf.
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return obj("effectiveDate", f.format(new Date(now())), "myr", MYR, "id", 1);
    }

    private JsonObject goldPage(User u) {
        long today = dayOf(now());
        boolean signed = u.lastSignDay == today;
        // The streak shown is the stored count only if the user signed in today or yesterday; any
        // longer gap shows 0.
        int days = (signed || u.lastSignDay == today - 1) ? u.signedDays : 0;
        JsonArray golds = new JsonArray();
        for (int g : SIGN_GOLDS) golds.add(g);
        JsonObject info = obj("invitation", INVITE_GOLD, "share", SHARE_GOLD, "watchVideo", VIDEO_GOLD,
                "videoTip", "Watch " + VIDEOS_PER_DAY + " videos a day", "apprentice", INVITER_GOLD, "signGolds", golds);
        // The box reports both its last opening time and the current server time, so the remaining
        // wait can be worked out from the two.
        return obj("hasBindInvitationCode", u.boundCode, "signInfo", obj("isSigned", signed, "signedDays", days),
                "box", obj("latestTime", u.lastBoxTime, "currentTime", now()), "goldInfo", info);
    }

    private StandInServer.Resp signIn(User u) {
        long today = dayOf(now());
        if (u.lastSignDay == today) return fail(SIGNED_TODAY, "already signed in today");
        // A consecutive day continues the streak modulo 7, and a gap restarts it at 1. For
        // example, day 7 yesterday gives 7 % 7 + 1 = 1 today, which is 10 gold.
        u.signedDays = (u.lastSignDay == today - 1 ? u.signedDays % SIGN_GOLDS.length : 0) + 1;
        u.lastSignDay = today;
        int gold = SIGN_GOLDS[u.signedDays - 1];
        addGold(u, gold, "SIGN_IN", "Daily sign-in day " + u.signedDays);
        return ok(obj("gold", gold, "signedDays", u.signedDays));
    }

    private StandInServer.Resp openBox(User u) {
        // The first box is always allowed because lastBoxTime starts at 0; after that four hours
        // must pass from the last opening.
        if (u.lastBoxTime > 0 && now() - u.lastBoxTime < BOX_INTERVAL) return fail(NOT_YET, "box not ready");
        u.lastBoxTime = now();
        addGold(u, BOX_GOLD, "BOX", "Treasure box");
        return ok(obj("gold", BOX_GOLD, "time", u.lastBoxTime));
    }

    private StandInServer.Resp hour(User u) {
        // One claim per whole epoch hour rather than per 60 minutes; for example, claims at 10:59
        // and 11:00 UTC both succeed.
        long slot = now() / HOUR;
        if (slot == u.lastHourSlot) return fail(NOT_YET, "hourly reward already taken");
        u.lastHourSlot = slot;
        addGold(u, HOUR_GOLD, "HOUR", "Hourly reward");
        return ok(obj("gold", HOUR_GOLD, "time", now()));
    }

    /**
     * Both sides are rewarded once the code matches: the bound user gets 200 gold and the inviter
     * 100. The bound flag blocks any second binding.
     */
    private StandInServer.Resp bindCode(User u, String code) {
        if (u.boundCode) return fail(CODE_ALREADY_BOUND, "invitation code already bound");
        User inviter = null;
        // The match is case-insensitive and ignores surrounding spaces; the loop scans every user,
        // so if two codes matched, the last one found would win.
        for (User o : byAccess.values()) if (o.invitationCode.equalsIgnoreCase(code.trim())) inviter = o;
        // Binding one's own code gives the same NOT_YET answer as an unknown code.
        if (inviter == null || inviter == u) return fail(NOT_YET, "invitation code not found");
        u.boundCode = true;
        addGold(u, INVITE_GOLD, "INVITED", "Invitation code bound");
        addGold(inviter, INVITER_GOLD, "APPRENTICE", "New apprentice " + u.nickName);
        return ok(obj("gold", INVITE_GOLD));
    }

    private StandInServer.Resp videoLog(User u, String videoId) {
        // The video id must be known to the site data; an unknown id earns nothing and does not
        // count toward the daily limit.
        if (videoId.isEmpty() || srv.site.video(videoId) == null) return fail(BAD_PARAM, "unknown video");
        long today = dayOf(now());
        // Resets the counter on the first rewarded view of a new day.
        if (u.videoDay != today) {
            u.videoDay = today;
            u.videosToday = 0;
        }
        if (u.videosToday >= VIDEOS_PER_DAY) return fail(VIDEO_LIMIT, "daily video reward limit reached");
        u.videosToday++;
        addGold(u, VIDEO_GOLD, "WATCH", "Watched a video");
        // gold is sent as a string here; isLastOne is true on the fifth rewarded view of the day.
        return ok(obj("gold", String.valueOf(VIDEO_GOLD), "isLastOne", u.videosToday == VIDEOS_PER_DAY));
    }

    // ---- phone, messages, feedback, share ----

    private StandInServer.Resp bindMobile(User u, StandInServer.Req r) {
        // Checks run in a fixed order: format, then whether this account already has a phone, then
        // whether another account uses it, and last the SMS code. A wrong code therefore only
        // shows once the number itself is acceptable.
        String mobile = r.param("mobile").trim(), zone = r.param("zone").trim();
        // The number needs 6 to 15 digits, and the zone 1 to 4 digits with an optional leading
        // plus.
        if (!mobile.matches("[0-9]{6,15}") || !zone.matches("\\+?[0-9]{1,4}")) return fail(BAD_PHONE, "Invalid phone number");
        if (u.mobile != null) return fail(PHONE_ALREADY_BOUND, "This account already has a phone number");
        for (User o : byAccess.values()) if (mobile.equals(o.mobile)) return fail(PHONE_USED, "phone bound to another account");
        if (!SMS_CODE.equals(r.param("code").trim())) return fail(WRONG_SMS_CODE, "wrong verification code");
        u.mobile = mobile;
        u.zone = zone;
        return ok(JsonNull.INSTANCE);
    }

    /**
     * Message ids run from 1 per user in insertion order; every message starts unread.
     */
    void message(User u, String type, String title, String html) {
        u.messages.add(obj("id", u.messages.size() + 1, "msgType", type, "title", title, "message", html,
                "createTime", String.valueOf(now()), "read", false));
    }

    private JsonObject messages(User u, StandInServer.Req r) {
        String type = r.param("msgType");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : u.messages) {
            if (!type.isEmpty() && !type.equalsIgnoreCase(m.get("msgType").getAsString())) continue;
            // Listing marks every matching message as read, including those that fall outside the
            // requested page.
            m.addProperty("read", true);
            // Inserting at the front puts the newest first; pageOf is then called directly, with
            // no further reversal.
            l.add(0, m);
        }
        return pageOf(l, parseInt(r.param("pageIndex"), 1), parseInt(r.param("pageSize"), 20));
    }

    private JsonObject unread(User u) {
        int reward = 0, system = 0;
        for (JsonObject m : u.messages) {
            // Unread messages are counted by type: "Reward" on its own, and every other type, such
            // as "System", as system. Both counts are returned as strings.
            if (m.get("read").getAsBoolean()) continue;
            if ("Reward".equals(m.get("msgType").getAsString())) reward++;
            else system++;
        }
        return obj("reward", String.valueOf(reward), "system", String.valueOf(system));
    }

    private StandInServer.Resp feedback(StandInServer.Req r) {
        JsonObject body = r.bodyJson();
        String content = body.has("content") ? body.get("content").getAsString() : "";
        // Feedback needs either non-blank content or an image field; a signed-in user is optional,
        // and an anonymous sender is stored with userId 0.
        if (content.trim().isEmpty() && !body.has("image")) return fail(BAD_PARAM, "feedback is empty");
        User u = user(r);
        // The parsed body itself is stored, after the userId and receivedAt fields are added to
        // it.
        body.addProperty("userId", u == null ? 0 : u.id);
        body.addProperty("receivedAt", now());
        feedback.add(body);
        return ok(obj("id", feedback.size()));
    }

    private JsonArray shareMessages(StandInServer.Req r) {
        String[] types = {"videoSharing", "apprenticeSharing", "incomeSharing"};
        String want = r.param("sharingType");
        JsonArray a = new JsonArray();
        User u = user(r);
        // A signed-in caller's links carry ?code= with their invitation code; anonymous callers
        // get plain links.
        String code = u == null ? "" : "?code=" + u.invitationCode;
        for (int i = 0; i < types.length; i++) {
            // An empty sharingType returns all three kinds; an unknown one returns an empty array.
            if (!want.isEmpty() && !want.equals(types[i])) continue;
            a.add(obj("id", i + 1, "sharingType", types[i], "sharingLink", r.base + "/share/" + types[i] + code,
                    "sharingMessage", "Watch and download videos with me! "));
        }
        return a;
    }

    private StandInServer.Resp shareCallback(User u, String type) {
        if (type.isEmpty()) return fail(BAD_PARAM, "type missing");
        long today = dayOf(now());
        if (u.shareDay != today) {
            u.shareDay = today;
            u.sharedToday.clear();
        }
        // Every call is logged, even when it earns nothing.
        shares.add(obj("userId", u.id, "type", type, "time", now()));
        int gold = 0;
        // Gold only for a type not yet rewarded today, and for at most 3 types a day. For example,
        // fb, fb, wa, tw, ig give 20, 0, 20, 20 and 0.
        if (!u.sharedToday.contains(type) && u.sharedToday.size() < 3) {
            u.sharedToday.add(type);
            gold = SHARE_GOLD;
            addGold(u, gold, "SHARE", "Shared " + type);
        }
        return ok(obj("gold", gold));
    }

    // ---- exchange ----

    private static JsonObject spu(int id, String name, String tag, int[][] skus) {
        // Each sku row is {id, par value, stock}. Stock under 5, including 0, gets a "few left"
        // warning.
        JsonArray a = new JsonArray();
        for (int[] s : skus) {
            a.add(obj("id", s[0], "currencyType", "MYR", "parValue", String.valueOf(s[1]), "remainder", s[2],
                    "remainderWarning", s[2] < 5 ? "Only a few left" : "", "onSaleSkuName", "RM" + s[1],
                    "spuName", name, "skuName", "RM" + s[1]));
        }
        return obj("id", id, "spuName", name, "description", name + " codes are sent at once after the exchange.",
                "descriptionLink", "https://static.videoapp.example/#/exchange-desc", "tagId", tag, "skuList", a);
    }

    private StandInServer.Resp exchange(User u, StandInServer.Req r) {
        // A missing or non-numeric skuId becomes -1, which matches no sku and ends in "unknown
        // sku".
        long skuId = parseInt(r.param("skuId"), -1);
        for (JsonObject spu : spus) {
            for (JsonElement e : spu.getAsJsonArray("skuList")) {
                JsonObject sku = e.getAsJsonObject();
                if (sku.get("id").getAsLong() != skuId) continue;
                // Checks run in order once the sku is found: phone bound, then stock, then coin
                // balance. A failed check changes nothing.
                if (u.mobile == null) return fail(PHONE_REQUIRED, "bind a phone first");
                int remainder = sku.get("remainder").getAsInt();
                if (remainder <= 0) return fail(SOLD_OUT, "sold out");
                // The price in coins is par ÷ MYR rounded up. For example, RM5 gives about 120.03,
                // so 121 coins, and RM10 gives 241.
                long cost = (long) Math.ceil(Float.parseFloat(sku.get("parValue").getAsString()) / MYR);
                if (u.coins < cost) return fail(NOT_ENOUGH_COINS, "not enough coins: need " + cost);
                // Stock is decremented in the shared catalogue, so the change shows in later
                // getSpuList answers for every user.
                sku.addProperty("remainder", remainder - 1);
                String name = spu.get("spuName").getAsString();
                addCoins(u, -cost, "EXCHANGE", "Exchanged " + name + " " + sku.get("skuName").getAsString());
                // Serial is 16 and pin 8 uppercase hex characters taken from SHA-256 hashes;
                // cards.size() keeps two cards issued in the same millisecond apart.
                String sn = sha("sn" + u.id + now() + cards.size()).substring(0, 16).toUpperCase();
                String pin = sha("pin" + sn).substring(0, 8).toUpperCase();
                JsonObject card = obj("id", cards.size() + 1, "skuId", String.valueOf(skuId), "snCode", sn, "pinCode", pin,
                        "password", pin, "expireDate", String.valueOf(now() + 365 * DAY), "spuName", name,
                        "createTime", String.valueOf(now()), "updateTime", String.valueOf(now()));
                // The stored card keeps the owner id, which polling() needs to find the display
                // name.
                cards.add(card);
                card.addProperty("userId", u.id);
                message(u, "System", "Card issued", "<p>Your " + name + " code: " + sn + "</p>");
                // The copy is taken before cost is added and then loses userId, so the app
                // receives neither field while the stored card keeps both.
                JsonObject out = card.deepCopy();
                out.remove("userId");
                card.addProperty("cost", cost);
                return ok(out);
            }
        }
        return fail(BAD_PARAM, "unknown sku");
    }

    /**
     * Lists every issued card with its owner's name masked to first and last character; "Viewer
     * 10001" becomes "V***1". An owner who cannot be found shows as "u***r".
     */
    private JsonObject polling() {
        JsonArray list = new JsonArray();
        for (JsonObject c : cards) {
            User u = null;
            // Finds the owner by id among all users; the name stays "user" when there is no match.
            for (User o : byAccess.values()) if (o.id == c.get("userId").getAsLong()) u = o;
            String name = u == null ? "user" : u.nickName;
            list.add(obj("name", name.charAt(0) + "***" + name.charAt(name.length() - 1), "currencyType", "MYR",
                    "coinsCount", c.get("cost").getAsLong()));
        }
        return obj("pollingCount", list.size(), "countdown", 5, "currentCount", 0, "pollingList", list);
    }

    // ---- content, app config ----

    private JsonObject tabList() {
        // Works on deep copies so the stored relative image paths are not prefixed a second time
        // on later calls.
        JsonArray a = new JsonArray();
        for (JsonElement e : tabs) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("selectImage", base + "/" + o.get("selectImage").getAsString());
            o.addProperty("unselectImage", base + "/" + o.get("unselectImage").getAsString());
            a.add(o);
        }
        return obj("list", a);
    }

    private JsonObject mine() {
        JsonArray items = new JsonArray();
        items.add(detail("Invite friends", "Earn " + INVITER_GOLD + " gold per friend", base + "/img/invite.png", "thorjump://coins"));
        items.add(detail("My wallet", "Coins and cards", base + "/img/wallet.png", "thorjump://wallet"));
        return obj("banner", detail("Weekly bonus", "Sign in 7 days in a row", base + "/img/banner.png", "thorjump://coins"),
                "header", detail("Hi", "Welcome back", base + "/img/header.png", "thorjump://mine"), "items", items, "id", 1);
    }

    private static JsonObject detail(String title, String sub, String pic, String link) {
        return obj("title", title, "subTitle", sub, "pic", pic, "link", link, "isSeen", false);
    }

    private JsonObject categoriesList() {
        List<JsonObject> l = new ArrayList<>();
        // Each category from the loaded site data is rebuilt for the current base URL, and the
        // result is returned as a single page of up to 50.
        for (JsonElement e : srv.data.getAsJsonArray("categories")) l.add(srv.site.category(e.getAsJsonObject(), base));
        return pageOf(l, 1, 50);
    }

    JsonObject jsVersion(StandInServer.Req r) {
        // The version is also put into the script URL as ?v=, so each bump gives a new address.
        return obj("version", String.valueOf(jsVersion), "url", r.base + "/js/index.js?v=" + jsVersion);
    }

    private JsonObject skin(StandInServer.Req r) {
        User u = user(r);
        // setting is true only for a signed-in user who has called u/user/audit; anonymous callers
        // get false.
        return obj("setting", u != null && u.audit, "isUsIp", false);
    }

    private JsonObject upgrade(StandInServer.Req r) {
        // The md5 is taken over the bytes MediaSites.apk returns for the current version code, so
        // it changes whenever /standin/appversion bumps the version.
        byte[] apk = MediaSites.apk(appVersionCode);
        JsonObject up = obj("isForce", upgradeForce, "isPopup", true, "isSilence", upgradeSilence, "md5", md5(apk),
                "url", r.base + "/apk/hitube-" + appVersionCode + ".apk", "versionNo", "1.0." + appVersionCode,
                "versionCode", appVersionCode, "path", null);
        return obj("androidVersionView", up);
    }

    /** Test hooks: /standin/clock?advance=ms moves server time; /standin/jsversion and /standin/appversion (silence, force) bump versions. */
    private StandInServer.Resp admin(String p, StandInServer.Req r) {
        // A missing advance moves the clock by 0; text that is not a number makes Long.parseLong
        // throw NumberFormatException.
        if (p.equals("standin/clock")) clockOffset += Long.parseLong(r.param("advance").isEmpty() ? "0" : r.param("advance"));
        else if (p.equals("standin/jsversion")) jsVersion++;
        else if (p.equals("standin/appversion")) {
            appVersionCode++;
            // Only the exact value "true" turns either flag on, and each bump sets both flags
            // again, so a flag not passed is switched off.
            upgradeSilence = "true".equals(r.param("silence"));
            upgradeForce = "true".equals(r.param("force"));
        }
        else return fail(404, "unknown admin path");
        // Every hook answers with the resulting clock, versions and the feedback and share counts,
        // so a test can check the effect.
        return ok(obj("now", now(), "jsVersion", jsVersion, "appVersionCode", appVersionCode, "feedback", feedback.size(), "shares", shares.size()));
    }

    static String sha(String s) {
        return hex("SHA-256", s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] b) {
        return hex("MD5", b);
    }

    /**
     * Lowercase hex with two characters per byte, so SHA-256 gives 64 characters and MD5 gives 32.
     */
    private static String hex(String alg, byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            // An unknown algorithm name is turned into an unchecked exception, so callers do not
            // have to declare it.
            throw new IllegalStateException(e);
        }
    }
}

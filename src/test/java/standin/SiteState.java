package standin;

/** Lets tests read the stand-in video site's state (likes, subscriptions, watch time). */
public final class SiteState {
    private SiteState() {
    }

    public static Integer like(StandInServer s, String videoId) {
        return s.site.likes.get(videoId);
    }

    public static boolean subscribed(StandInServer s, String channelId) {
        return s.site.subscribed.contains(channelId);
    }

    public static Long watchSeconds(StandInServer s, String videoId) {
        return s.site.watchSeconds.get(videoId);
    }
}

// Part of the stand-in server: the app's own web pages (page names resolved against the page host),
// each a short page for the signed-in user named by the token parameter, with links that use the
// app's "thor" bridge.
package standin;

import java.util.Arrays;
import java.util.List;

final class AppPages {
    static final List<String> PAGES = Arrays.asList("user-agreement", "customer-service", "beginner-tutorial",
            "banned-instructions", "income-ranking", "invite-code-desc", "apprentice-list");

    private final StandInServer srv;

    AppPages(StandInServer srv) {
        this.srv = srv;
    }

    StandInServer.Resp handle(StandInServer.Req r) {
        String name = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        if (!"GET".equals(r.method) || !PAGES.contains(name)) return null;
        Backend.User u = srv.backend.user(r);
        String title = Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('-', ' ');
        String lang = r.param("lang").isEmpty() ? "en" : r.param("lang");
        String who = u == null ? "Guest" : u.nickName + " (" + u.invitationCode + ")";
        return StandInServer.Resp.page("<html lang=\"" + lang + "\"><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + who + "</p><p><a href=\"#\" onclick=\"thor.sendEventId('h5_" + name.replace('-', '_')
                + "');thor.thorJump('thorjump://coins');return false;\">Gold centre</a></p></body></html>");
    }
}

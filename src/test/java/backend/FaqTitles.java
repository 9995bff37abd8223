package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Test-only set-up: an FAQ title the editors have added but not yet given questions (no contentList). */
public final class FaqTitles {
    private FaqTitles() {
    }

    public static void addWithoutQuestions(BackendServer server, String name) {
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("name", name);
        synchronized (server.st) {
            server.st.moreQa.add(title);
        }
    }

    public static void clear(BackendServer server) {
        synchronized (server.st) {
            server.st.moreQa.clear();
        }
    }
}

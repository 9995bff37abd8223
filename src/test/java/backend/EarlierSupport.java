package backend;

/**
 * Test-only set-up: a user's standing from support paid before the test (the stand-in never marks an order paid, so
 * no path through the app or the backend reaches it).
 */
public final class EarlierSupport {
    private EarlierSupport() {
    }

    public static void partner(BackendServer server, String mobile, int level) {
        synchronized (server.st) {
            server.st.record(mobile).put("partnerLevel", level);
        }
    }
}

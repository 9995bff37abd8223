package backend;

/**
 * Test-only set-up: a value the stored record of a user already holds when the test starts (a profile or membership
 * from before, including ones older accounts have that no path through the app or the stand-in gives).
 */
public final class EarlierRecord {
    private EarlierRecord() {
    }

    public static void set(BackendServer server, String mobile, String field, Object value) {
        synchronized (server.st) {
            server.st.record(mobile).put(field, value);
        }
    }
}

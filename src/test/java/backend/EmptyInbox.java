package backend;

/**
 * Test-only set-up: a user without any notification (the stand-in greets every new user with two, and no path through
 * the app or the backend removes one).
 */
public final class EmptyInbox {
    private EmptyInbox() {
    }

    public static void of(BackendServer server, String mobile) {
        synchronized (server.st) {
            server.st.messages.get(server.st.userIdOf(mobile)).clear();
        }
    }
}

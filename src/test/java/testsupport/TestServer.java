package testsupport;

import java.io.IOException;
import java.io.UncheckedIOException;

import server.StandInServer;

/**
 * The server stand-in, started once on a free loopback port; the app's one server setting points
 * at it.
 */
public final class TestServer {
    private static StandInServer server;

    private TestServer() {
    }

    public static synchronized StandInServer get() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("overwork.server.url", server.url());
        return server;
    }
}

// A plain stand-in for the app's file storage: it takes the files PUT to the upload URLs the server hands out ("files/...").
package stubserver;

import static stubserver.StubServer.route;

import java.util.HashMap;
import java.util.Map;

final class FileRoutes {
    /** "files/..." -> size of the body PUT there */
    static final Map<String, Integer> FILES = new HashMap<>();

    static void register() {
        route("PUT", "files/*", call -> {
            FILES.put(call.path, call.body.length());
            return null;
        });
    }
}

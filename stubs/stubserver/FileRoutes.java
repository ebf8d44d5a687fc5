// A plain stand-in for the app's file storage: it keeps the files PUT to the upload URLs the server hands out and serves them where it said they are read ("files/...").
package stubserver;

import static stubserver.StubServer.route;

import java.util.HashMap;
import java.util.Map;

final class FileRoutes {
    /** "files/..." -> the file PUT there */
    static final Map<String, StubServer.Raw> FILES = new HashMap<>();

    static void register() {
        route("PUT", "files/*", call -> {
            FILES.put(call.path, new StubServer.Raw(call.type, call.bytes));
            return null;
        });
        route("GET", "files/*", call -> {
            StubServer.Raw file = FILES.get(call.path);
            if (file == null) throw new StubServer.Fail(404, "no file " + call.path);
            return file;
        });
    }
}

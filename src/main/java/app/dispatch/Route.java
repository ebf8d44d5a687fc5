/*
 * Holds an optional state object; the default route has none, so its hasState returns false.
 */
package app.dispatch;

public class Route {
    public final Object state;

    public Route(Object state) {
        this.state = state;
    }

    public static Route createDefault() {
        return new Route(null);
    }

    public boolean hasState() {
        return state != null;
    }
}

/*
 * Checks how RequestDispatcher.dispatch chooses a Handler method from the route. The anonymous
 * handler records each call's name and route and asserts that it got the same request, so each
 * test can check which method ran and with which route. A null route is expected to be replaced by
 * a non-null route that has no state.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RequestDispatcherTest {
    private final Request request = new Request();
    private final List<String> calls = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final Handler handler = new Handler() {
        @Override
        public void handle(Request r, Route route) {
            record("handle", r, route);
        }

        @Override
        public void handleWithState(Request r, Route route) {
            record("handleWithState", r, route);
        }
    };

    private void record(String call, Request r, Route route) {
        assertSame(request, r);
        calls.add(call);
        routes.add(route);
    }

    @Test
    public void noRouteHandlesWithDefaultRoute() {
        RequestDispatcher.dispatch(request, null, handler);
        assertEquals(List.of("handle"), calls);
        assertNotNull(routes.get(0));
        // The substituted route has no state, so handle is chosen over handleWithState.
        assertFalse(routes.get(0).hasState());
    }

    @Test
    public void routeWithStateHandlesWithState() {
        Route route = new Route("state");
        RequestDispatcher.dispatch(request, route, handler);
        assertEquals(List.of("handleWithState"), calls);
        assertSame(route, routes.get(0));
    }

    @Test
    public void plainRouteHandles() {
        // A Route built with a null state counts as having none.
        Route route = new Route(null);
        RequestDispatcher.dispatch(request, route, handler);
        assertEquals(List.of("handle"), calls);
        assertSame(route, routes.get(0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullRequestIsRejected() {
        RequestDispatcher.createWrapper(null);
    }
}

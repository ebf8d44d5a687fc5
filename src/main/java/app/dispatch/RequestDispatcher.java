/*
 * Sends a request to a Handler based on its Route (a null route gets Route.createDefault(), a
 * stateful route goes to handleWithState, any other to handle), and wraps requests in a
 * DefaultResponse.
 */
package app.dispatch;

public class RequestDispatcher {
    public static void validateRequest(Request request) {
        if (request == null) {
            throw new IllegalArgumentException("The request argument is null");
        }
    }

    /**
     * The request is not validated here, so a null request is passed on to the handler.
     */
    public static void dispatch(Request request, Route route, Handler handler) {
        if (route == null) {
            delegateWithDefault(request, handler);
        } else if (route.hasState()) {
            delegateWithState(request, route, handler);
        } else {
            delegate(request, route, handler);
        }
    }

    public static void delegateWithState(Request request, Route route, Handler handler) {
        handler.handleWithState(request, route);
    }

    public static void delegateWithDefault(Request request, Handler handler) {
        handler.handle(request, Route.createDefault());
    }

    public static void delegate(Request request, Route route, Handler handler) {
        handler.handle(request, route);
    }

    public static Response createWrapper(Request request) {
        // Throws IllegalArgumentException on a null request, so a DefaultResponse is never built
        // around null.
        RequestDispatcher.validateRequest(request);
        return new DefaultResponse(request);
    }
}

/*
 * Receives a Request together with its Route through either of two methods.
 */
package app.dispatch;

public interface Handler {
    void handle(Request request, Route route);

    void handleWithState(Request request, Route route);
}

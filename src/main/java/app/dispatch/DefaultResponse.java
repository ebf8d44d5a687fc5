/*
 * A Response that only keeps the Request it answers.
 */
package app.dispatch;

public class DefaultResponse implements Response {
    public final Request request;

    public DefaultResponse(Request request) {
        this.request = request;
    }
}

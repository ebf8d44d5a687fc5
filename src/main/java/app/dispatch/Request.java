/*
 * Carries no data, and its instances are passed to handlers and kept by responses.
 */
package app.dispatch;

public class Request {
}

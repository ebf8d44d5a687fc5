/*
 * A marker type with no methods, which DefaultResponse implements.
 */
package app.dispatch;

public interface Response {
}

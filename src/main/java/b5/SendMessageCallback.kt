/*
 * Another name for SimpleRequestCallback, the same type and not a new one.
 */
package b5

typealias SendMessageCallback = callback.SimpleRequestCallback

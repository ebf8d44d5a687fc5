/*
 * Reports an outcome: a message on success, or a code and a message on error.
 */
package callback

interface ResultCallback {
    fun onSuccess(msg: String?)
    fun onError(code: Int, msg: String?)
}

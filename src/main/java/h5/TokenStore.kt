/*
 * Keeps the login token in memory, with Java-static get and set.
 */
package h5

object TokenStore {
    private var token = ""

    @JvmStatic
    fun getToken(): String = token

    @JvmStatic
    fun setToken(token: String) {
        this.token = token
    }
}

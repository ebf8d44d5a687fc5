/*
 * Form-encodes text as UTF-8, so a space becomes "+" and "&" becomes "%26".
 */
package helper

import java.net.URLEncoder

object UrlEncoder {
    fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
}

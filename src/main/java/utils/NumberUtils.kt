package utils

object NumberUtils {
    /** The digits of [text] in order ("eve1024" gives "1024"). */
    fun getOnlyNumberToString(text: String?) = text.orEmpty().filter { it.isDigit() }
}

package util

object StringUtils {
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
    fun isNotEmpty(text: CharSequence?) = !text.isNullOrEmpty()
    fun isNotBlank(text: CharSequence?) = !text.isNullOrBlank()
    fun isHttpUrl(text: String?) = text != null && (text.startsWith("http://") || text.startsWith("https://"))
    fun format(format: String, vararg args: Any?) = String.format(format, *args)
    fun trimText(text: String?) = text?.trim().orEmpty()
}

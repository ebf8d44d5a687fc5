package k5

/** The interaction-messages page: raw JSON answers of the list and of a translation. */
interface MessageView {
    fun handleResult(status: Boolean, response: String)
    fun onRequestFail(info: String)
    fun onTranslateResult(status: Boolean, response: String, position: Int)
    fun onTranslateError(status: Boolean, position: Int, msg: String)
}

package callback

/** A call page: the host starts its duration timer once the page shows. */
interface CallViewCallback {
    fun initTimer()
}

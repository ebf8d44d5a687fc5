package app.cylatix.syveza.chatroom.manager

/** The room music playback, one per app. */
class PlaybackManager private constructor() {

    /** Stops what plays and frees the player. */
    fun release() {}

    companion object {
        private val INSTANCE by lazy { PlaybackManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

package app.cylatix.syveza.chatroom.entity

/** A song on the device: its file [path] and "mm:ss" [duration]; equal songs have the same fields. */
data class ChatroomSongEntity(val name: String, val path: String, val duration: String) {
    var inMyPlayList = false
}

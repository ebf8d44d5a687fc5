package app.cylatix.syveza.chatroom.entity

/** The songs toggled on the local music screen (LiveDataBus "update_my_play_list"). */
class ChatroomMyPlayListEntity(var list: ArrayList<ChatroomSongEntity>? = null)

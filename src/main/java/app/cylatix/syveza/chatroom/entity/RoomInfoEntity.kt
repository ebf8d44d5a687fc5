/*
 * Room details held in mutable fields; each field has a default, so an instance can be made with
 * no arguments.
 */
package app.cylatix.syveza.chatroom.entity

class RoomInfoEntity(
    var id: Int = 0,
    var cuteId: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var intro: String? = null,
    var type: Int = 0,
    var micType: Int = 0,
    var micTakeType: Int = 0,
    var bgImage: String? = null,
    var onlineNum: Int = 0,
)

/*
 * PK start request; only roomId must be passed, and time defaults to 0.
 */
package app.cylatix.syveza.chatroom.entity

class StartPkParams(var roomId: String, var time: Int = 0, var micNums: List<Int>? = null)

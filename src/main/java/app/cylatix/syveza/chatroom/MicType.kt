/*
 * Three mic-count options, each with a code ten times its count and the count as text.
 */
package app.cylatix.syveza.chatroom

enum class MicType(val value: Int, val text: String) {
    Number8(80, "8"),
    Number10(100, "10"),
    Number12(120, "12");
}

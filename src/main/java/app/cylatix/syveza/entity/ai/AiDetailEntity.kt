/*
 * Models an AI character's detail reply as a nested Character and Info, plus the user's chat state
 * with it: whether a price shows, a free count, and whether a reply is in progress.
 */
package app.cylatix.syveza.entity.ai

/** An AI character (ai/chat/char/detail): who it is, its texts, and my chat state with it. */
class AiDetailEntity {
    var character: Character? = null
    var info: Info? = null
    var showPrice = false
    var freeCount: Int? = null
    var isAiReplying = false

    class Character {
        /**
         * The id defaults to 0 rather than null; AiChatRepository and MessageFm read
         * character!!.id as the key of the conversation.
         */
        var id = 0L
        var name: String? = null
        var avatar: String? = null
        var gender: String? = null
        var age: Int? = null
        var goldPrice: Int? = null
    }

    class Info {
        var shortIntro: String? = null
        var intro: String? = null
        var description: String? = null
        var personality: String? = null
        var scenario: String? = null
        var rule: String? = null
        var initialMsg: String? = null
        var initialImage: String? = null
        var exampleImage: String? = null
    }
}

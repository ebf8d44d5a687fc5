/*
 * Room categories with integer codes 1 to 4 and localized labels.
 */
package app.cylatix.syveza.chatroom

import android.content.Context
import app.cylatix.sugar.R

enum class RoomType(val value: Int) {
        Chat(1),
        Sing(2),
        Love(3),
        Music(4);

        /**
         * Sing, Love and Music have their own strings. Chat takes the else branch, so any constant
         * added later would also show Chat's label.
         */
        fun getText(context: Context): String {
            return when (this) {
                Sing -> {
                    context.getString(R.string.ax)
                }
                Love -> {
                    context.getString(R.string.n)
                }
                Music -> {
                    context.getString(R.string.ab)
                }
                else -> {
                    context.getString(R.string.i)
                }
            }
        }

    }

/*
 * Maps mic permission levels to integer codes and localized labels.
 */
package app.cylatix.syveza.chatroom

import android.content.Context
import app.cylatix.sugar.R

enum class MicPermission(val value: Int) {
    Everyone(1),
    Member(2);

    /**
     * Everyone has its own string; every other constant takes the else branch.
     */
    fun getText(context: Context): String {
        return when (this) {
            Everyone -> {
                context.getString(R.string.abp)
            }
            else -> {
                context.getString(R.string.abq)
            }
        }
    }

}

package wealth

import app.cylatix.sugar.R

object WealthLevelUtils {
    fun getWealthBackground(level: Int) = if (level >= 10) R.drawable.tl else R.drawable.ur
}

package charm

import app.cylatix.sugar.R

/** The charm tag's art by level: levels from 10 up get the second set. */
object CharmResources {
    fun getBackgroundRes(level: Int) = if (level >= 10) R.drawable.uw else R.drawable.ul
    fun getIconRes(level: Int) = if (level >= 10) R.mipmap.jd else R.mipmap.jc
}

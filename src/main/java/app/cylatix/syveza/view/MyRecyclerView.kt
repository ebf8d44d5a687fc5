/*
 * A RecyclerView that adds nothing, which layouts can inflate through its JvmOverloads
 * constructors.
 */
package app.cylatix.syveza.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)

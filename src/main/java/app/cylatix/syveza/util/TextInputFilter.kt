package app.cylatix.syveza.util

import android.text.InputFilter
import android.text.Spanned

/** Keeps a one-line plain name: drops line breaks and emoji (surrogate pairs). */
class TextInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it != '\n' && !Character.isSurrogate(it) }
        return if (kept.length == end - start) null else kept
    }
}

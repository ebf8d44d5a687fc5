/*
 * Colours only text already appended, and colours each occurrence separately.
 */
package com.base.common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Builds styled text: append parts, colour each occurrence of a substring, then put it into a TextView. */
class SpanUtil private constructor() {
    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence) = apply { builder.append(text) }

    fun setForegroundColor(part: String, color: Int) = apply {
        // The search resumes after each match, so for "aaa" with part "aa" only 0–2 is coloured,
        // and an empty part colours nothing.
        var start = builder.indexOf(part)
        while (part.isNotEmpty() && start >= 0) {
            builder.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = builder.indexOf(part, start + part.length)
        }
    }

    fun into(textView: TextView) {
        textView.text = builder
    }

    companion object {
        @JvmStatic
        fun create() = SpanUtil()
    }
}

package util

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

/**
 * This text with each occurrence of [keyword] in bold, for the dialogs that stress a phrase.
 */
fun String.toSpannable(keyword: String): Spannable {
    val spannable = SpannableString(this)
    var start = if (keyword.isEmpty()) -1 else indexOf(keyword)
    while (start >= 0) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(keyword, start + keyword.length)
    }
    return spannable
}

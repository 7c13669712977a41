package com.galrotro.android.ui.utilities

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * An InputFilter that allows subclasses to filter inputs to digits only
 */
abstract class GalroTroInputFilter : InputFilter {
    /**
     * Returns null to accept source unchanged. Otherwise returns a copy of source[start, end) with
     * non-digits removed, for example "1a2b" becomes "12".
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // stays null (accept the input as is) while every character is a digit
        var stringBuilder: SpannableStringBuilder? = null
        var stringBuilderOffset = 0

        for (position in start until end) {
            if (isAllowed(source[position])) {
                stringBuilderOffset += 1
            } else {
                if (stringBuilder == null) {
                    stringBuilder = SpannableStringBuilder(source, start, end)
                    // The offset tracks where the current character sits in the copy, shifted left
                    // by each earlier deletion.
                    stringBuilderOffset = position - start
                }
                stringBuilder.delete(
                    stringBuilderOffset,
                    stringBuilderOffset + 1
                )
            }
        }
        return stringBuilder
    }

    /**
     * Whether [c] is kept. By default only digits are; isDigit accepts any Unicode digit, not only
     * 0-9.
     */
    protected open fun isAllowed(c: Char): Boolean = c.isDigit()
}

/*
 * Text watcher that removes every character other than ASCII 0-9 from an Editable after each edit,
 * rewriting the Editable in place.
 */
package com.galrotro.android.ui.utilities

import android.text.Editable
import android.text.TextWatcher
import java.util.regex.Pattern

class DigitsOnlyTextWatcher : TextWatcher {
    companion object {
        private val NON_NUMBERS: Pattern = Pattern.compile("[^0-9]")
    }

    private var ignore = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable) {
        if (ignore) {
            ignore = false
            return
        }

        // Replacing the text runs afterTextChanged again. Because the flag is set before the
        // replace, that second call only clears the flag and returns instead of filtering again.
        ignore = true

        val string = s.toString()
        val digitsOnly = NON_NUMBERS.matcher(string).replaceAll("")

        // modify string in place (to preserve cursor position)
        s.replace(0, s.length, digitsOnly)
    }
}

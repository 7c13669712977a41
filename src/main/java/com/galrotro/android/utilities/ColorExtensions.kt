package com.galrotro.android.utilities

import android.graphics.Color

/**
 * Attempt to convert a [String] to a color, passing the parsed color to [onParsed].
 * Returns null if the string doesn't represent a color.
 */
fun String.tryParseColor(onParsed: (Int) -> Unit = {}): Int? = try {
    // parseColor throws on unrecognised input; onParsed runs only after a successful parse.
    Color.parseColor(this).also(onParsed)
} catch (exception: Exception) {
    null
}

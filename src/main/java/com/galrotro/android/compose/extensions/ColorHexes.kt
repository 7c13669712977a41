/*
 * Parses a color string into a Compose Color and returns null on any failure.
 */
package com.galrotro.android.compose.extensions

import androidx.compose.ui.graphics.Color

fun tryParseColorCompose(color: String): Color? {
    return try {
        Color(android.graphics.Color.parseColor(color))
    } catch (e: Throwable) {
        null
    }
}

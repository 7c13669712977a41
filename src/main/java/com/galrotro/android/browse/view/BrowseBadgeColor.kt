/*
 * Parses a hex string, with an optional leading #, into a Compose Color: six digits get full
 * opacity, eight are read as ARGB, and anything else gives null.
 */
package com.galrotro.android.browse.view

import androidx.compose.ui.graphics.Color

fun String.toArgbColorOrNull(): Color? {
    val hexString: String = removePrefix("#")
    if (!hexString.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) return null
    return when (val value = hexString.toLongOrNull(16)) {
        null -> null
        else -> when (hexString.length) {
            // RGB without alpha gets a fully opaque alpha channel
            6 -> value or 0x00000000FF000000L
            8 -> value
            else -> null
        }?.let(::Color)
    }
}

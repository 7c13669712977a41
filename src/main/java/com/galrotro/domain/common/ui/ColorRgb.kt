/*
 * Holds an opaque color as three channel integers, parses it from a seven-character #RRGGBB string
 * and formats it back in uppercase. The companion's two-digit channel helper is shared with
 * ColorArgb, and ColorRgbSerializer builds on the parse and format pair.
 */
package com.galrotro.domain.common.ui

import android.graphics.Color
import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = ColorRgbSerializer::class)
@Parcelize
data class ColorRgb(
    val red: Int,
    val green: Int,
    val blue: Int
) : Parcelable {

    fun toColorInt(): Int {
        return Color.rgb(red, green, blue)
    }

    fun toHexString(): String {
        return "#${getHexStringPart(red)}${getHexStringPart(green)}${getHexStringPart(blue)}".uppercase(Locale.US)
    }

    companion object {
        private fun Long.toHexString(): String = java.lang.Long.toHexString(this)

        fun fromRgbHex(color: String): ColorRgb {
            return when (color.length) {
                // For example, "#FF8000" gives r=255, g=128 and b=0, while any other length
                // throws.
                7 -> {
                    val r = color.substring(1, 3).toInt(16)
                    val g = color.substring(3, 5).toInt(16)
                    val b = color.substring(5, 7).toInt(16)

                    ColorRgb(r, g, b)
                }
                else -> {
                    throw IllegalArgumentException("Color must match pattern #RRGGBB to be parsed as a hex color without alpha channel")
                }
            }
        }

        // Two-digit hex representation of a single color channel
        fun getHexStringPart(value: Int): String {
            // The value is widened to Long and printed in lowercase hex, then left-padded: 5
            // becomes "05" and 200 becomes "c8". Both callers uppercase the joined result.
            return value.toLong().toHexString().padStart(2, '0')
        }
    }
}

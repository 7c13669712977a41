/*
 * Holds a color as four separate channel integers and converts it to a packed Android color int.
 * It parses a nine-character #AARRGGBB string and formats the color back the same way. Formatting
 * reuses ColorRgb's two-digit channel helper. ColorArgbSerializer relies on this parse and format
 * pair, so the color travels as a single string.
 */
package com.galrotro.domain.common.ui

import android.graphics.Color
import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A color with an alpha channel, read from and written as #AARRGGBB.
 */
@Serializable(with = ColorArgbSerializer::class)
@Parcelize
data class ColorArgb(
    val alpha: Int,
    val red: Int,
    val green: Int,
    val blue: Int
) : Parcelable {

    fun toColorInt(): Int {
        return Color.argb(alpha, red, green, blue)
    }

    companion object {
        fun fromArgbHex(color: String): ColorArgb {
            return when (color.length) {
                9 -> {
                    // Index 0 is skipped like in ColorRgb.fromRgbHex; "#80FF8000" gives a=128,
                    // r=255, g=128, b=0.
                    val a = color.substring(1, 3).toInt(16)
                    val r = color.substring(3, 5).toInt(16)
                    val g = color.substring(5, 7).toInt(16)
                    val b = color.substring(7, 9).toInt(16)

                    ColorArgb(a, r, g, b)
                }
                else -> {
                    throw IllegalArgumentException("Color must match pattern #AARRGGBB to be parsed as a hex color with alpha channel")
                }
            }
        }
    }
}

/**
 * Each channel gives exactly two digits only when it lies in 0..255. In that range the result is
 * nine characters long and fromArgbHex reads it back to an equal color.
 */
fun ColorArgb.toHexString(): String {
    return "#${ColorRgb.getHexStringPart(alpha)}${ColorRgb.getHexStringPart(red)}${ColorRgb.getHexStringPart(green)}${ColorRgb.getHexStringPart(blue)}".uppercase(Locale.US)
}

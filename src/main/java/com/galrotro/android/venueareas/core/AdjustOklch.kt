/*
 * Darkens and desaturates a packed ARGB color in OKLab. Each byte is turned into linear sRGB,
 * mixed into cube-rooted LMS and then into L, a and b. Lightness is subtracted there and a and b
 * are scaled, and then the steps run in reverse: cube, back to linear sRGB, gamma, clamp and
 * repack. The input alpha is ignored.
 */
package com.galrotro.android.venueareas.core

import kotlin.math.cbrt
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Converts an ARGB color to OKLab, lowers its lightness by [lightness] (not below zero),
 * scales its chroma by [chroma] and converts it back to an opaque ARGB color.
 */
fun Int.adjustOklch(lightness: Double, chroma: Double): Int {
    val argb = this
    // This takes the red byte from bits 16 to 23. For 0xFF336699, 0x33 is 51, which gives 0.2
    // before linearizing.
    val red = srgbToLinear(((argb shr 16) and 255) / 255.0)
    val green = srgbToLinear(((argb shr 8) and 255) / 255.0)
    val blue = srgbToLinear((argb and 255) / 255.0)
    // linear sRGB to cube-rooted LMS
    val lmsL = cbrt(0.4122214708 * red + 0.5363325363 * green + 0.0514459929 * blue)
    val lmsM = cbrt(0.2119034982 * red + 0.6806995451 * green + 0.1073969566 * blue)
    val lmsS = cbrt(0.0883024619 * red + 0.2817188376 * green + 0.6299787005 * blue)
    var l = 0.2104542553 * lmsL + 0.7936177850 * lmsM - 0.0040720468 * lmsS - lightness
    // Clamping keeps the result from going darker than black when lightness is larger than the
    // color's own L.
    if (l < 0.0) l = 0.0
    // a and b are scaled by the same factor, so the hue angle stays the same. A chroma of 0 gives
    // a gray, and 1 keeps the original saturation.
    val a = (1.9779984951 * lmsL - 2.4285922050 * lmsM + 0.4505937099 * lmsS) * chroma
    val b = (0.0259040371 * lmsL + 0.7827717662 * lmsM - 0.8086757660 * lmsS) * chroma
    // The signed constants rebuild each cube-rooted LMS value from L, a and b, and cubing undoes
    // the cbrt taken above.
    val cubedL = (l + OKLAB_INVERSE_A * a + OKLAB_INVERSE_B * b).pow(3.0)
    val cubedM = (l + (-OKLAB_INVERSE_C) * a + (-OKLAB_INVERSE_D) * b).pow(3.0)
    val cubedS = (l + (-OKLAB_INVERSE_E) * a + (-OKLAB_INVERSE_F) * b).pow(3.0)
    // Out-of-gamut results are clamped. A negative linear value takes the 12.92 branch and ends at
    // 0.
    val br = linearToSrgb(4.0767416621 * cubedL - 3.3077115913 * cubedM + 0.2309699292 * cubedS).coerceIn(0.0, 1.0)
    val bg = linearToSrgb(-1.2684380046 * cubedL + 2.6097574011 * cubedM - 0.3413193965 * cubedS).coerceIn(0.0, 1.0)
    val bb = linearToSrgb(-0.0041960863 * cubedL - 0.7034186147 * cubedM + 1.7076147010 * cubedS).coerceIn(0.0, 1.0)
    // Rounding maps 0.5 to 127.5, which becomes 128.
    val ri = (br * 255.0).roundToInt()
    val gi = (bg * 255.0).roundToInt()
    val bi = (bb * 255.0).roundToInt()
    // Alpha is always 0xFF, so the result is opaque.
    return (0xFF shl 24) or (ri shl 16) or (gi shl 8) or bi
}

/**
 * Values at or below 0.04045 use the linear segment. For example, 0.04 gives about 0.0031, while
 * brighter values use the 2.4 power curve.
 */
fun srgbToLinear(c: Double): Double =
    if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)

fun linearToSrgb(c: Double): Double =
    if (c <= 0.0031308) c * 12.92 else 1.055 * c.pow(1.0 / 2.4) - 0.055

private const val OKLAB_INVERSE_A = 0.3963377774
private const val OKLAB_INVERSE_B = 0.2158037573
private const val OKLAB_INVERSE_C = 0.1055613458
private const val OKLAB_INVERSE_D = 0.0638541728
private const val OKLAB_INVERSE_E = 0.0894841775
private const val OKLAB_INVERSE_F = 1.2914855480

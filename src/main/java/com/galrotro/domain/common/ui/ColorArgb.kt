package com.galrotro.domain.common.ui

import java.util.Locale

/**
 * Alpha comes first, so the output reads #AARRGGBB in upper case.
 */
fun ColorArgb.toHexString(): String {
    return "#${ColorRgb.getHexStringPart(alpha)}${ColorRgb.getHexStringPart(red)}${ColorRgb.getHexStringPart(green)}${ColorRgb.getHexStringPart(blue)}".uppercase(Locale.US)
}

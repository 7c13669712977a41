/*
 * Converts Compose colors, sizes and text styles into CSS value strings for the token pairs passed
 * to the widget document. The companion functions build the strings, and metrics combines them
 * into name/value pairs for one text style.
 */
package com.galrotro.rally.view.compose.widgets.webview

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Design token name/value pairs handed to the widget document.
 */
internal data class WebviewWidgetDesignTokens(
    val properties: List<Pair<String, String>>,
) {
    companion object {
        /**
         * Matches an opening `<html>` tag.
         */
        internal val HTML_OPEN_TAG = Regex("<html(\\s|>)", RegexOption.IGNORE_CASE)

        fun toCssPixels(value: Float): String {
            // Whole values print without decimals, so 16f gives "16px". Other values round to two
            // places and drop trailing zeros, so 14.5f gives "14.5px" and 0.333f gives "0.33px".
            val int = value.toInt()
            return if (value == int.toFloat()) "${int}px" else "${String.format(Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')}px"
        }

        internal fun toCss(color: Color): String {
            // Each channel is scaled from 0 to 1 up to 0 to 255, so 0.5 becomes 128.
            val r = (color.red * 255f).roundToInt()
            val g = (color.green * 255f).roundToInt()
            val b = (color.blue * 255f).roundToInt()

            // Nearly opaque colors print as "#RRGGBB". Others print as rgba with alpha to three
            // places, so alpha 0.5 shows as "0.500", and Locale.US keeps the decimal point a dot.
            return if (color.alpha >= 0.999f) {
                "#%02X%02X%02X".format(r, g, b)
            } else {
                "rgba($r, $g, $b, ${String.format(Locale.US, "%.3f", color.alpha)})"
            }
        }

        /**
         * Metrics not given in sp are left out.
         */
        fun metrics(prefix: String, style: TextStyle): List<Pair<String, String>> = listOf(
            style.fontSize.takeIf { it.isSp }?.let { "$prefix-size" to toCssPixels(it.value) },
            style.lineHeight.takeIf { it.isSp }?.let { "$prefix-line-height" to toCssPixels(it.value) },
            style.letterSpacing.takeIf { it.isSp }?.let { "$prefix-letter-spacing" to toCssPixels(it.value) },
            "$prefix-weight" to (style.fontWeight ?: FontWeight.Normal).weight.toString(),
        ).filterNotNull()
    }
}

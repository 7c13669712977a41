/*
 * Builds a ticket-shaped Compose outline by scaling a fixed SVG path to the requested size. The
 * path is drawn for a 345 by 496 design, with corners of radius 20 and a curved notch centred on
 * the top and bottom edges. Its text is rewritten number by number, then parsed into a platform
 * path.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.PathParser
import java.util.regex.Pattern

object TicketShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val totalWidth = 345
        val totalHeight = 496
        // Each axis gets its own factor, so the ticket stretches instead of keeping its aspect
        // ratio; for example, a width of 690 gives a factor of 2.
        val widthScaleFactor = size.width / totalWidth
        val heightScaleFactor = size.height / totalHeight
        val pathString = "M 20 0 L 157.051 0 C 159.351 5.02 165.177 8.585 172 8.585 C 178.823 8.585 184.649 5.02 186.949 0 L 324 0 C 335.046 0 344 8.954 344 20 L 344 476 C 344 487.046 335.046 496 324 496 L 186.949 496 C 184.649 490.98 178.823 487.415 172 487.415 C 165.177 487.415 159.351 490.98 157.051 496 L 20 496 C 8.954 496 0 487.046 0 476 L 0 20 C 0 8.954 8.954 0 20 0 Z"
        val stringBuffer = StringBuffer()
        // The pattern matches unsigned decimals only, so the command letters pass through
        // unchanged.
        val matcher = Pattern.compile("[0-9]+[.]?([0-9]+)?").matcher(pathString)
        // Numbers alternate x, y: scale even ones by width and odd ones by height
        var coordCount = 0
        while (matcher.find()) {
            val s = matcher.group()
            var n = s.toFloat()
            n *= (if ((coordCount and 1) == 0) widthScaleFactor else heightScaleFactor)
            // With a factor of 2, "157.051" becomes "314.102".
            matcher.appendReplacement(stringBuffer, n.toString())
            coordCount++
        }
        // This keeps the text after the last number, the closing " Z".
        matcher.appendTail(stringBuffer)
        val scaledPathString = stringBuffer.toString()
        return Outline.Generic(AndroidPath(PathParser.createPathFromPathData(scaledPathString)))
    }
}

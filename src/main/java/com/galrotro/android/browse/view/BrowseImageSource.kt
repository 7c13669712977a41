package com.galrotro.android.browse.view

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.browse.ImageSource
import com.galrotro.domain.common.model.browse.ResizingOption

// Matches a "huge" or "{width}x{height}" file name segment
internal val SIZE_TOKEN = Regex("^(huge|\\d+x\\d+)$")

/**
 * Resolve this [Image] to a concrete URL sized for [size] at [density].
 *
 * Images without supported resizing keep their URL as-is; images that only support `SQUARE`
 * are sized to the shorter edge of [size] on both sides.
 */
internal fun ImageSource.Image.sizedUrl(size: DpSize, density: Density): String {
    if (supportedResizing.isEmpty()) return url
    // Exact equality with a one-element list: SQUARE offered alongside other options keeps the
    // full size.
    val target = if (supportedResizing == listOf(ResizingOption.SQUARE)) {
        val edge = minOf(size.width, size.height)
        DpSize(edge, edge)
    } else {
        size
    }
    return url.sizedTo(target, density)
}

internal fun String.sizedTo(size: DpSize, density: Density): String {
    val widthPx = Image.getBestPermissibleDimension(with(density) { size.width.roundToPx() })
    val heightPx = Image.getBestPermissibleDimension(with(density) { size.height.roundToPx() })
    val tokenStart = lastIndexOf('/')
    val extensionStart = lastIndexOf('.')

    // No slash, no dot after the slash, or an empty file name before the extension leaves the URL
    // unchanged.
    if (tokenStart < 0 || extensionStart <= tokenStart + 1) return this

    val token = substring(tokenStart + 1, extensionStart)
    // Only a "huge" or WxH segment is replaced; any other file name keeps the URL as-is.
    return if (token.matches(SIZE_TOKEN)) {
        substring(startIndex = 0, endIndex = tokenStart + 1) +
                "${widthPx}x$heightPx${substring(extensionStart)}"
    } else {
        this
    }
}

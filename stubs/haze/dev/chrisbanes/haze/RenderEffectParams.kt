// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

import androidx.compose.ui.graphics.Brush

/**
 * Inputs of a blur render effect. Plain values so Java can build it: [blurRadius] in dp,
 * [contentSize] and [contentOffset] as packed Size and Offset values, [blurTileMode] as a TileMode
 * ordinal (0 Clamp, 1 Repeated, 2 Mirror, 3 Decal).
 */
internal data class RenderEffectParams(
    val blurRadius: Float,
    val noiseFactor: Float,
    val scale: Float,
    val contentSize: Long,
    val contentOffset: Long,
    val tints: List<HazeTint>,
    val tintAlphaModulate: Float,
    val mask: Brush?,
    val progressive: Brush?,
    val blurTileMode: Int,
)

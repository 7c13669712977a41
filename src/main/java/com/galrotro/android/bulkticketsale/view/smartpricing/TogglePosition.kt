package com.galrotro.android.bulkticketsale.view.smartpricing

/**
 * Where the pricing mode toggle sits in the root's coordinates, in pixels: its centre and width.
 * The tutorial overlay places its sparkles, glow and spotlight from it.
 */
data class TogglePosition(
    val centerX: Float,
    val centerY: Float,
    val width: Float,
)

/*
 * Provides shimmer placeholder modifiers for the bulk ticket sale listing. Each public variant
 * reads one theme icon color and passes it to a private helper, which clips, shimmers and then
 * covers the content with that color. The variants use composed because theme colors can only be
 * read during composition.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.valentinilk.shimmer.shimmer

// Clips to the small button shape, shimmers and paints a solid color over the content.
private fun Modifier.bulkShimmer(color: Color) = composed {
    // Clipping comes first so both the shimmer and the painted rectangle stay inside the small
    // button shape.
    clip(DesignSystemTheme.shapes.buttonSmall)
        .shimmer()
        .drawWithContent(
            remember<ContentDrawScope.() -> Unit>(color) {
                {
                    // The draw lambda is remembered per color, so it is rebuilt only when the
                    // color changes; drawRect without a size fills the whole draw area after the
                    // content.
                    drawContent()
                    drawRect(
                        color = color,
                    )
                }
            },
        )
}

/**
 * Uses the tertiary icon color as the placeholder fill.
 */
internal fun Modifier.bulkShimmerPrimary() = composed {
    val iconTertiaryColor = GalroTroTheme.colors.iconTertiary

    bulkShimmer(iconTertiaryColor)
}

/**
 * Same placeholder, filled with the primary-alt icon color instead.
 */
internal fun Modifier.bulkShimmerPrimaryAlt() = composed {
    val iconPrimaryAltColor = GalroTroTheme.colors.iconPrimaryAlt

    bulkShimmer(iconPrimaryAltColor)
}

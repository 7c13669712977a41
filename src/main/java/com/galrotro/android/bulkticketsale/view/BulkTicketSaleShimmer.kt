package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import com.galrotro.android.compose.theme.GalroTroTheme

/**
 * Adds the shimmer placeholder effect to a composable, colored according to [style].
 */
fun Modifier.bulkShimmer(
    isVisible: Boolean,
    style: BulkShimmerStyle = BulkShimmerStyle.Primary,
    shape: Shape? = null,
): Modifier = composed {
    // composed lets the color lookup read GalroTroTheme during composition, since
    // toDesignSystemShimmerColors is a composable function.
    shimmer(
        colors = provideTestIdTag(tag = "sg_bulk_shimmer") {
            style.toDesignSystemShimmerColors()
        },
        visible = isVisible,
        shape = shape,
    )
}

@Composable
private fun BulkShimmerStyle.toDesignSystemShimmerColors(): ShimmerColors {
    return when (this) {
        BulkShimmerStyle.Primary -> GalroTroTheme.colors.primaryShimmerColors()
        BulkShimmerStyle.Card -> GalroTroTheme.colors.cardShimmerColors()
        // Chip starts from the design-system defaults and overrides only the darker and highlight
        // colors with subtle surface colors.
        BulkShimmerStyle.Chip -> AndroidDesignSystemShimmerDefaults.colors().copy(
            darker = GalroTroTheme.colors.surfaceSubtlePressed,
            highlight = GalroTroTheme.colors.surfaceSubtleHover,
        )
    }
}

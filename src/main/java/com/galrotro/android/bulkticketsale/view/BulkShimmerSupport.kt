package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.galrotro.android.design.abi.theme.DesignSystemColors
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.valentinilk.shimmer.shimmer as shimmerEffect

/** Which surface a bulk sale shimmer placeholder sits on. */
enum class BulkShimmerStyle {
    Primary,
    Card,
    Chip,
}

/** The two colours of a shimmer placeholder: the block's base and its moving highlight. */
data class ShimmerColors(
    val darker: Color,
    val highlight: Color,
)

/** Shimmer colours of the design system when nothing else is asked for. */
object AndroidDesignSystemShimmerDefaults {
    @Composable
    fun colors(): ShimmerColors = ShimmerColors(
        darker = DesignSystemTheme.colors.iconTertiary,
        highlight = DesignSystemTheme.colors.backgroundSecondary,
    )
}

/** Shimmer on the primary background. */
@Composable
fun DesignSystemColors.primaryShimmerColors(): ShimmerColors = ShimmerColors(
    darker = iconTertiary,
    highlight = backgroundSecondary,
)

/** Shimmer on cards. */
@Composable
fun DesignSystemColors.cardShimmerColors(): ShimmerColors = ShimmerColors(
    darker = backgroundTertiary,
    highlight = backgroundPrimary,
)

/** Subtle surface while pressed. */
val DesignSystemColors.surfaceSubtlePressed: Color
    get() = backgroundButtonSecondaryPressed

/** Subtle surface while hovered. */
val DesignSystemColors.surfaceSubtleHover: Color
    get() = backgroundButtonSecondaryHover

/** Gives the value built by [block]; [tag] names it for tests. */
@Composable
fun <T> provideTestIdTag(tag: String, block: @Composable () -> T): T = block()

/**
 * While [visible], clips to [shape] (when given), runs the shimmer animation and covers the content
 * with a block in [colors]; otherwise the modifier is left unchanged.
 */
fun Modifier.shimmer(
    colors: ShimmerColors,
    visible: Boolean,
    shape: Shape?,
): Modifier = composed {
    if (visible) {
        (if (shape != null) clip(shape) else this)
            .shimmerEffect()
            .drawWithContent {
                drawContent()
                drawRect(brush = Brush.linearGradient(listOf(colors.darker, colors.highlight, colors.darker)))
            }
    } else {
        this
    }
}

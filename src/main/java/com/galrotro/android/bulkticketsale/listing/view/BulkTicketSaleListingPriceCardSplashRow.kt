package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * A price with its display text, e.g. 53.00 shown as "$53".
 */
internal data class EventPrice(val value: Double, val formattedValue: String)

/**
 * The fixed price of the splash row with the text of what remains, e.g. "$13 left".
 */
internal data class FixedRemainingPrice(val fixedPrice: EventPrice, val remainingText: String)

/**
 * The splash row's price, already formatted for display.
 */
internal data class FixedRemainingFormattedPrice(val priceFixedRemaining: FixedRemainingPrice)

/**
 * Shared-element scope of the price card: the shared transition scope with the bounds transform its
 * elements currently use.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal interface SharedElementScope : SharedTransitionScope {
    val currentBoundsTransform: BoundsTransform
}

/** Provided by the screen that hosts the shared price elements. */
internal val LocalSharedElementScope = staticCompositionLocalOf<SharedElementScope> {
    error("No SharedElementScope provided")
}

/** The AnimatedVisibilityScope the shared price elements animate in. */
internal val LocalAnimatedVisibilityScope = staticCompositionLocalOf<AnimatedVisibilityScope> {
    error("No AnimatedVisibilityScope provided")
}

/**
 * One row of the spread table: the legend on the left and the value on the right, with the helper
 * line under them.
 */
@Composable
internal fun SpreadTableRow(
    modifier: Modifier = Modifier,
    legend: @Composable () -> Unit,
    value: @Composable () -> Unit,
    helper: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                legend()
            }
            value()
        }
        helper()
    }
}

@Composable
internal fun SpreadTableLegendRowLabelText(modifier: Modifier = Modifier, text: String) {
    DesignSystemText(
        modifier = modifier,
        text = text,
        style = DesignSystemTypography.Style.Text2Strong,
        color = DesignSystemTypography.Color.Primary,
    )
}

@Composable
internal fun SpreadTableLegendRowSubLabelText(modifier: Modifier = Modifier, text: String) {
    DesignSystemText(
        modifier = modifier,
        text = text,
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Secondary,
    )
}

/** Shows the fixed price of the splash row. */
@Composable
internal fun PriceLabelText(modifier: Modifier = Modifier, price: FixedRemainingFormattedPrice) {
    DesignSystemText(
        modifier = modifier,
        text = price.priceFixedRemaining.fixedPrice.formattedValue,
        style = DesignSystemTypography.Style.Heading3,
        color = DesignSystemTypography.Color.Primary,
    )
}

@Composable
internal fun HelperRowText(text: String) {
    DesignSystemText(
        text = text,
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Secondary,
    )
}

/** The colours of the splash row's design set that the price card uses. */
internal object SGColors {
    object GrayAndNoon {
        object N500 {
            val color: Color = Color(0xFF8A8A8A)
        }
    }
}

/** The icons of the splash row's design set that the price card uses. */
internal object SGIcons {
    object InfoCircleDomain {
        object Filled {
            val SmallLight: ImageVector
                get() = Icons.Outlined.Info
        }
    }
}

/** Placeholder of the splash row while its price loads. */
@Composable
internal fun LoadingContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .bulkShimmerPrimary(),
    )
}

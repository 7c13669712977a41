/*
 * Draws market-intel and marquee discount badges, each as a row holding an icon at squircle icon
 * size and styled text. The two domain-specific MarketIntelBadge overloads each work out a
 * localized label, a color and an icon, then pass them to the String/Color/Painter overload, which
 * does the layout. MarqueeModeBadge works out its own percent discount and draws the same kind of
 * row with a fixed drawable and color, or draws nothing.
 */
package com.galrotro.android.event.ui.listing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.toColor
import com.galrotro.android.event.ui.toIcon
import com.galrotro.domain.common.model.listings.AreaMarketIntelBadge
import com.galrotro.domain.common.model.listings.MarketIntelBadge

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Icon + label badge for market-intel tags on the listings screen (cheapest / best deal).
 */
object MarketIntelComposables {

    /**
     * Each of the four enum values gets its own string. The when is used as an expression, so it
     * must be exhaustive, and a new enum value will not compile until it has a label here.
     */
    @Composable
    fun MarketIntelBadge(
        badge: MarketIntelBadge,
        modifier: Modifier
    ) {
        val label = when (badge) {
            MarketIntelBadge.CHEAPEST -> stringResource(id = R.string.market_intel_cheapest)
            MarketIntelBadge.BEST_DEAL -> stringResource(id = R.string.market_intel_best_deal)
            MarketIntelBadge.CHEAPEST_IN_SECTION ->
                stringResource(id = R.string.market_intel_cheapest_in_section)
            MarketIntelBadge.BEST_DEAL_IN_SECTION ->
                stringResource(id = R.string.market_intel_best_deal_in_section)
        }
        val color = badge.toColor()
        val painter = badge.toIcon()
        MarketIntelBadge(
            badgeText = label,
            color = color,
            painter = painter,
            modifier = modifier,
        )
    }

    @Composable
    fun MarketIntelBadge(
        badge: AreaMarketIntelBadge,
        modifier: Modifier
    ) {
        // Area badges use a formatted string with the area label inserted, but take the color and
        // icon of the matching non-area CHEAPEST or BEST_DEAL badge, so the two badge families
        // look alike.
        val label = when (badge.kind) {
            AreaMarketIntelBadge.Kind.CHEAPEST ->
                stringResource(R.string.market_intel_cheapest_in_area, badge.areaLabel)
            AreaMarketIntelBadge.Kind.BEST_DEAL ->
                stringResource(R.string.market_intel_best_deal_in_area, badge.areaLabel)
        }
        val color = when (badge.kind) {
            AreaMarketIntelBadge.Kind.CHEAPEST -> MarketIntelBadge.CHEAPEST.toColor()
            AreaMarketIntelBadge.Kind.BEST_DEAL -> MarketIntelBadge.BEST_DEAL.toColor()
        }
        val painter = when (badge.kind) {
            AreaMarketIntelBadge.Kind.CHEAPEST -> MarketIntelBadge.CHEAPEST.toIcon()
            AreaMarketIntelBadge.Kind.BEST_DEAL -> MarketIntelBadge.BEST_DEAL.toIcon()
        }
        MarketIntelBadge(
            badgeText = label,
            color = color,
            painter = painter,
            modifier = modifier,
        )
    }

    /**
     * Both overloads above use this layout. The icon has no content description, so only the text
     * carries the meaning for accessibility.
     */
    @Composable
    fun MarketIntelBadge(
        badgeText: String,
        color: Color,
        painter: Painter,
        modifier: Modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier,
        ) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(DesignSystemTheme.dimensions.squircleIconSize)
            )
            // remember is keyed on color, so the same MarketIntelBadgeColor instance is kept
            // across recompositions and a new one is made only when the color changes.
            DesignSystemText(
                text = badgeText,
                style = DesignSystemTypography.Style.Text4Strong,
                color = remember(color) { MarketIntelBadgeColor(color = color) },
            )
        }
    }

    /**
     * Shows a discount label only when currentPrice is above zero and below originalPrice. strong
     * switches the text between the Text4Strong and Text4 styles.
     */
    @Composable
    fun MarqueeModeBadge(
        originalPrice: BigDecimal,
        currentPrice: BigDecimal,
        strong: Boolean,
    ) {
        val context = LocalContext.current
        // Whole percent saved, rounded down; 0 when there is no discount.
        val discount = remember(originalPrice, currentPrice) {
            // When both checks pass, originalPrice is positive, so the division below can never be
            // by zero.
            if (currentPrice > BigDecimal.ZERO && currentPrice < originalPrice) {
                // The ratio is rounded to four decimals before it is cut to a whole number. For
                // example, original 3 and current 1 give 2/3 = 0.6667, times 100 = 66.67, which
                // becomes 66. Original 100 and current 75 give 25.
                originalPrice.minus(currentPrice)
                    .divide(originalPrice, 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(100))
                    .setScale(0, RoundingMode.DOWN)
                    .toInt()
            } else {
                0
            }
        }

        // A zero discount makes the composable emit nothing at all, so no empty row takes up
        // layout space.
        if (discount > 0) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val label = stringResource(R.string.discount_percentage, discount)
                Image(
                    painter = painterResource(R.drawable.ic_market_intel_marquee),
                    contentDescription = null,
                    modifier = Modifier.size(DesignSystemTheme.dimensions.squircleIconSize),
                )
                // The color object is remembered per context, so the same MarqueeModeBadgeColor
                // instance is kept while the context does not change.
                DesignSystemText(
                    text = label,
                    style = if (strong) DesignSystemTypography.Style.Text4Strong else DesignSystemTypography.Style.Text4,
                    color = remember(context) { MarqueeModeBadgeColor(context = context) },
                )
            }
        }
    }
}

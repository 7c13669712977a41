/*
 * Maps each market intel badge to its theme colour and icon. Each section-scoped badge is drawn
 * like its general counterpart, so CHEAPEST_IN_SECTION looks the same as CHEAPEST.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.domain.common.model.listings.MarketIntelBadge

@Composable
fun MarketIntelBadge.toColor(): Color =
    when (this) {
        MarketIntelBadge.CHEAPEST,
        MarketIntelBadge.CHEAPEST_IN_SECTION,
        -> DesignSystemTheme.colors.palette.mintDark

        MarketIntelBadge.BEST_DEAL,
        MarketIntelBadge.BEST_DEAL_IN_SECTION,
        -> DesignSystemTheme.colors.palette.gatorade
    }

@Composable
fun MarketIntelBadge.toIcon(): Painter =
    when (this) {
        MarketIntelBadge.CHEAPEST_IN_SECTION,
        MarketIntelBadge.CHEAPEST,
        -> painterResource(R.drawable.ic_market_intel_cheapest)

        MarketIntelBadge.BEST_DEAL_IN_SECTION,
        MarketIntelBadge.BEST_DEAL,
        -> painterResource(R.drawable.ic_market_intel_deal)
    }

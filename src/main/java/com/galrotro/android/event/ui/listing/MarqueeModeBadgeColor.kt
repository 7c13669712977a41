/*
 * Gives the marquee discount badge its text color. It asks ListingHelper, with the context
 * captured at construction, for the deal-quality color of the AMAZING bucket and wraps it as a
 * Compose Color.
 */
package com.galrotro.android.event.ui.listing

import androidx.compose.runtime.Composable
import android.content.Context

import androidx.compose.ui.graphics.Color

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.listings.view.ListingHelper
import com.galrotro.domain.common.model.listings.DealQualityBucket

internal class MarqueeModeBadgeColor(private val context: Context) : DesignSystemTypography.CustomColor {
    @Composable
    override fun composeColor() = Color(ListingHelper.getDealQualityColor(context, DealQualityBucket.AMAZING))
}

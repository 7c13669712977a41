/*
 * Draws the recommended price range row for an animated price card and shimmers it while the event
 * props are loading.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps
import com.galrotro.domain.common.model.core.CurrencyCode

internal class PriceRecommendationContent(
    private val props: BulkTicketSaleEventProps,
    private val minRecommendedPrice: Int?,
    private val maxRecommendedPrice: Int?,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The shimmer applies only while loading. Otherwise the bare Modifier adds nothing.
        val modifier =
            if (props.isLoading) {
                Modifier.bulkShimmerPrimary()
            } else {
                Modifier
            }
        BulkTicketSaleListingPriceCardComposables
            .PriceRecommendationRow(
                modifier,
                minRecommendedPrice ?: 0,
                maxRecommendedPrice ?: 0,
                props.loadedOrNull()?.currencyCode ?: CurrencyCode.USD,
            )
    }
}

/*
 * Decides whether a listing shows a deal-score warning and builds its props. The single invoke
 * takes the listing, the list's filter and an edit callback. It returns either Hidden or a Shown
 * carrying the price, the recommended bounds as doubles and the currency code.
 */
package com.galrotro.android.sellactivitylist.presentation.viewreducers

import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.presentation.props.DealScoreWarningProps
import com.galrotro.android.sellactivitylist.presentation.props.DealScoreWarningType
import com.galrotro.domain.common.model.sales.ActivityListing
import com.galrotro.domain.common.model.sales.PricingStrategyType

/**
 * Impl declares no state, so every instance behaves the same.
 */
interface DealScoreWarningViewReducer {

  /**
   * The warning of an active, fixed-price listing whose price lies outside the recommended range;
   * Hidden otherwise. Both buttons lead to the listing's editor.
   */
  operator fun invoke(
    listing: ActivityListing,
    filter: ActivityListingFilter,
    onEditPrice: () -> Unit,
  ): DealScoreWarningProps

  class Impl : DealScoreWarningViewReducer {

    override fun invoke(
      listing: ActivityListing,
      filter: ActivityListingFilter,
      onEditPrice: () -> Unit,
    ): DealScoreWarningProps {
      val recommendation = listing.priceRecommendation
      // Any one of these ends the check early: a tab other than ACTIVE, a listing on
      // SMART_PRICING, or no recommendation at all.
      if (
        filter != ActivityListingFilter.ACTIVE ||
        listing.pricingStrategy.pricingStrategyType == PricingStrategyType.SMART_PRICING ||
        recommendation == null
      ) {
        return DealScoreWarningProps.Hidden
      }
      val price = listing.pricePerTicket
      // BELOW is tested first, and a null bound skips its side. With only rangeMax = 100 and a
      // price of 120, the result is ABOVE_RECOMMENDED. A price inside both bounds, or equal to one
      // of them, returns Hidden from inside the when.
      val type = when {
        recommendation.rangeMin != null && price < recommendation.rangeMin -> DealScoreWarningType.BELOW_RECOMMENDED
        recommendation.rangeMax != null && price > recommendation.rangeMax -> DealScoreWarningType.ABOVE_RECOMMENDED
        else -> return DealScoreWarningProps.Hidden
      }
      return DealScoreWarningProps.Shown(
        type = type,
        currentPrice = price.toDouble(),
        recommendedPriceLower = recommendation.rangeMin?.toDouble(),
        recommendedPriceUpper = recommendation.rangeMax?.toDouble(),
        currency = listing.currency.code.code,
        onTrySmartPricing = onEditPrice,
        onEditPrice = onEditPrice,
      )
    }
  }
}

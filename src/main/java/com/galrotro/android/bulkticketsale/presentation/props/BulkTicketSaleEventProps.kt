/*
 * Holds everything needed to render and price one event in a bulk sale. That covers the header
 * props, the price bounds and selection, the currency, seat features, line items, pricing strategy
 * choices and banner flags, plus the callbacks for user actions.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.model.sales.PricingStrategyType
import kotlinx.collections.immutable.ImmutableList

/**
 * The price fields are nullable Ints, so an absent selection or bound is null. onUserEditedPrice
 * passes the event's index along with the new price.
 */
data class BulkTicketSaleEventProps(
  val eventInfoProps: BulkTicketSaleEventInfoProps,
  val selectedPrice: Int?,
  val recommendedPrice: BulkTicketSaleModel.EventPricing.PriceRecommendation,
  val maxPrice: Int?,
  val minPrice: Int?,
  val selectedPriceFloor: Int?,
  val currencyCode: CurrencyCode,
  val seatFeatureProps: ImmutableList<BulkTicketSaleSeatFeatureProps>,
  val lineItems: ImmutableList<MarketplaceLineItem>,
  val ticketQuantity: Int,
  val pricingStrategyType: PricingStrategyType,
  val riskPreference: BulkSmartPricingRiskPreference,
  val availablePricingStrategyTypes: ImmutableList<PricingStrategyType>,
  val smartPricingDefaultedTooltip: String?,
  val showOntarioPriceCapBanner: Boolean,
  val smartPriceDisplay: SmartPriceDisplay,
  val onUserTappedSeatFeatureInfo: (ImmutableList<String>) -> Unit,
  val onUserTappedSimilarTickets: () -> Unit,
  val onUserEditedPrice: (price: Int, eventIndex: Int) -> Unit,
  val onOntarioPriceCapLinkTapped: (String?) -> Unit,
)

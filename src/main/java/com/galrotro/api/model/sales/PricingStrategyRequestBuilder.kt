package com.galrotro.api.model.sales

import com.galrotro.domain.common.model.sales.PricePerTicketMode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal

/** Builder used to create a request to set the pricing strategy. */
class PricingStrategyRequestBuilder {
  private var marketplaceIds: List<MarketplaceId> = listOf(MarketplaceId.GALROTRO)
  private var pricePerTicket: BigDecimal? = null
  /**
   * Defaults to ShownPrice. Setting null sends a null mode string.
   */
  private var pricePerTicketMode: PricePerTicketMode? = PricePerTicketMode.ShownPrice
  private var type: PricingType = PricingType.STATIC

  /**
   * Throws IllegalArgumentException when the price is unset or not strictly positive.
   */
  private fun validate() {
    val price = requireNotNull(pricePerTicket) { "Price must not be null" }
    // signum ignores scale, so 0.00 is rejected while 0.01 passes.
    require((price.signum() > 0)) { "Price must be positive" }
  }

  /**
   * Creates a [PricingStrategyRequest] with the values within this builder.
   *
   * @return the request to set the pricing strategy.
   */
  fun build(): PricingStrategyRequest {
    // Validating first means an invalid price never produces a request.
    validate()
    return PricingStrategyRequest(
      PricingStrategy(
        type,
        pricePerTicket,
        pricePerTicketMode?.serializedName
      )
    )
  }

  /**
   * Not Currently Implemented. A list of marketplace ids this strategy recommendation should
   * apply for.
   */
  fun setMarketplaceIds(marketplaceIds: List<MarketplaceId>) =
    apply { this.marketplaceIds = marketplaceIds }

  /** The price per ticket to set. */
  fun setPricePerTicket(pricePerTicket: BigDecimal) =
    apply { this.pricePerTicket = pricePerTicket }

  /** The way to display price. */
  fun setPricePerTicketMode(pricePerTicketMode: PricePerTicketMode?) =
    apply { this.pricePerTicketMode = pricePerTicketMode }

  /** The type of price strategy to set. */
  fun setType(type: PricingType) = apply { this.type = type }

}

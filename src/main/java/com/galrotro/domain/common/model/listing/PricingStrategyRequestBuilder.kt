/*
 * Assembles a PricingStrategyRequest through chained setters that store a value and return the
 * builder; build checks the price, then wraps type, price and mode name in a PricingStrategy.
 */
package com.galrotro.domain.common.model.listing

import com.galrotro.domain.common.model.sales.PricePerTicketMode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import java.math.BigDecimal

public class PricingStrategyRequestBuilder {

    /**
     * Starts null, so build fails unless setPricePerTicket is called first.
     */
    private var pricePerTicket: BigDecimal? = null
    private var type = PricingType.STATIC
    private var pricePerTicketMode: PricePerTicketMode? = PricePerTicketMode.ShownPrice
    private var marketplaceIds: List<MarketplaceId> = listOf(MarketplaceId.GALROTRO)

    public fun setType(type: PricingType): PricingStrategyRequestBuilder {
        this.type = type
        return this
    }

    public fun setMarketplaceIds(marketplaceIds: List<MarketplaceId>): PricingStrategyRequestBuilder {
        this.marketplaceIds = marketplaceIds
        return this
    }

    public fun setPricePerTicket(pricePerTicket: BigDecimal): PricingStrategyRequestBuilder {
        this.pricePerTicket = pricePerTicket
        return this
    }

    public fun setPricePerTicketMode(pricePerTicketMode: PricePerTicketMode?): PricingStrategyRequestBuilder {
        this.pricePerTicketMode = pricePerTicketMode
        return this
    }

    /**
     * Throws IllegalStateException for a null or non-positive price: 0 gives signum 0 and fails,
     * 12.50 gives 1 and passes; a passing let yields Unit, so the elvis fires only on null.
     */
    private fun validate() {
        pricePerTicket?.let { price ->
            if (price.signum() <= 0) {
                error("Price must be positive")
            }
        } ?: error("Price must not be null")
    }

    /**
     * The mode is sent as its serializedName string, or null once the mode is cleared.
     */
    public fun build(): PricingStrategyRequest {
        validate()

        return PricingStrategyRequest(
            PricingStrategy(
                type = type,
                pricePerTicket = pricePerTicket,
                pricePerTicketMode = pricePerTicketMode?.serializedName
            )
        )
    }
}

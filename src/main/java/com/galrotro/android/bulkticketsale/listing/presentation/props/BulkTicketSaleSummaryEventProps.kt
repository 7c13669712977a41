package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.domain.common.model.core.CurrencyCode
import java.math.BigDecimal

/**
 * Props for the event summary.
 */
sealed interface BulkTicketSaleSummaryEventProps {
    val eventInfoProps: BulkTicketSaleListingEventInfoProps
    val isLoading: Boolean
        get() = this is Loading
    val isLoaded: Boolean
        get() = this is Loaded

    /**
     * Returns null while loading, so callers can read loaded-only fields such as pricePerTicket
     * without an unchecked cast.
     */
    fun loadedOrNull(): Loaded? = this as? Loaded

    /**
     * Summary UI state while event metadata is still loading.
     */
    object Loading : BulkTicketSaleSummaryEventProps {
        /**
         * With no event data yet, this always reports the loading event-info state.
         */
        override val eventInfoProps: BulkTicketSaleListingEventInfoProps
            get() = BulkTicketSaleListingEventInfoProps.Loading
    }

    /**
     * Summary props shown after event metadata has finished loading.
     */
    data class Loaded(
        override val eventInfoProps: BulkTicketSaleListingEventInfoProps.Loaded,
        val pricePerTicket: BigDecimal,
        val payoutIfSold: BigDecimal,
        val currencyCode: CurrencyCode,
        val originallyPaidPriceProps: BulkTicketSaleOriginallyPaidPriceProps,
    ) : BulkTicketSaleSummaryEventProps
}

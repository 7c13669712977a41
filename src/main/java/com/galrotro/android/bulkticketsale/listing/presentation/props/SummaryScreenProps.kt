/*
 * Models the summary screen as a sealed set of states: Loaded, which holds payout, fees, quantity,
 * currency and button data; Loading; and Error. Both Loaded and Loading carry the event list, so
 * the events stay available while loading.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.domain.common.model.core.CurrencyCode
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

internal sealed interface SummaryScreenProps {

    fun isLoaded(): Boolean = this is WithEvents.Loaded

    fun isLoading(): Boolean = this is WithEvents.Loading

    /**
     * Returns null for both Loading and Error, so callers can read loaded fields without their own
     * type check.
     */
    fun loadedOrNull(): WithEvents.Loaded? = this as? WithEvents.Loaded

    sealed class WithEvents : SummaryScreenProps {

        /**
         * Each subclass overrides this with the narrower PersistentList type.
         */
        abstract val summaryEventProps: ImmutableList<BulkTicketSaleSummaryEventProps>

        data class Loaded(
            val totalPayout: BigDecimal,
            val totalFees: BigDecimal,
            val selectedPayoutMethodText: String,
            val ticketQuantity: Int,
            val splitsText: String?,
            override val summaryEventProps: PersistentList<BulkTicketSaleSummaryEventProps>,
            val currencyCode: CurrencyCode,
            val buttonProps: SummaryButtonProps,
        ) : WithEvents()

        data class Loading(
            override val summaryEventProps: PersistentList<BulkTicketSaleSummaryEventProps>,
        ) : WithEvents()
    }

    data class Error(
        val errorProps: BulkErrorProps,
    ) : SummaryScreenProps

    companion object
}

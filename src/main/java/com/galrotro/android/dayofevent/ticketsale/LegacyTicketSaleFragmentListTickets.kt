package com.galrotro.android.dayofevent.ticketsale

/**
 * Scrolls the payout field into view.
 */
internal class LegacyTicketSaleFragmentListTickets(private val fragment: LegacyTicketSaleFragment) : () -> @JvmSuppressWildcards Any {
    /**
     * The scroll result is returned only to satisfy the () -> Any type.
     */
    override fun invoke() = fragment.scrollIntoView(fragment.binding.payout.payout)
}

/*
 * Lists the bulk ticket sale preference screens, each paired with a fixed route string.
 */
package com.galrotro.android.bulkticketsale.listing.presentation

internal enum class BulkTicketSalePreferencesDestination(val route: String) {
    EntryPoint(route = "EntryPoint"),
    QuantitySelect(route = "QuantitySelect"),
    SeatSelection(route = "SeatSelection"),
    /**
     * Route strings need not match entry names: SplitsSelect uses "SplitsSelection".
     */
    SplitsSelect(route = "SplitsSelection"),
    PayoutSelect(route = "PayoutSelection"),
}

package com.galrotro.android.bulkticketsale.presentation

/**
 * The screens of the bulk sale settings sheet. Each route is the entry's name, since the sheet's
 * nav host starts at a destination's name and registers each screen under its route.
 */
enum class BulkTicketSaleSettingsDestination(val route: String) {
    QuantitySelect(route = "QuantitySelect"),
    SplitSelect(route = "SplitSelect"),
    SeatSelect(route = "SeatSelect"),
    PayoutSelect(route = "PayoutSelect"),
}

/*
 * Holds listing filter settings that default to zero tickets, every flag false and every other
 * field null. The empty companion object gives a target for companion extension functions.
 */
package com.galrotro.listing.helper

data class LegacyListingFilters(
    val tickets: Int = 0,
    val eTickets: Boolean = false,
    val prices: Any? = null,
    val promoCode: Boolean = false,
    val sort: Any? = null,
    val pricingOption: Any? = null,
    val packages: Any? = null,
    val seatTypes: String? = null,
    val categories: Any? = null,
    val primaryOnly: Boolean = false
) {
    companion object
}

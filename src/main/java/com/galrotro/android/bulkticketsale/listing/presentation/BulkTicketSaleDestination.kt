/*
 * Enumerates three listing-flow destinations: Preferences, Event and Summary, in that order.
 */
package com.galrotro.android.bulkticketsale.listing.presentation

enum class BulkTicketSaleDestination(label: String) {
    Preferences("Preferences"),
    Event("Event"),
    Summary("Summary");
}

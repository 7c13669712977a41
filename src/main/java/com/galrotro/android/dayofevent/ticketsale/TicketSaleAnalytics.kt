/*
 * Callbacks for ticket-sale events, from quantity saves and price changes to listing creation
 * results.
 */
package com.galrotro.android.dayofevent.ticketsale

interface TicketSaleAnalytics {
    fun onQuantitySave()
    fun onSplitsShown()
    fun onPayoutMethodTap()
    fun onPriceChange()
    fun onInitiateListing()
    fun onEditListing()
    fun onPriceSelect()
    fun onSellCreateSuccess()
    fun onSellCreateError()
}

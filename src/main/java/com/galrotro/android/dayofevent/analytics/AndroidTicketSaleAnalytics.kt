/*
 * Implements TicketSaleAnalytics by forwarding each ticket-sale callback to the injected
 * Analytics, either as an event under the "Public Sales" category or as a screen view. Callers
 * fire these hooks as the sale flow moves along, and the class keeps no state beyond the injected
 * instance.
 */
package com.galrotro.android.dayofevent.analytics

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics

public class AndroidTicketSaleAnalytics(
    public val analytics: Analytics
) : TicketSaleAnalytics {

    override fun onSplitsShown() {
        analytics.logEvent("Public Sales", "Splits", label = "show")
    }

    override fun onPriceSelect() {
        analytics.logEvent("Public Sales", "Price", label = "tap")
    }

    override fun onPriceChange() {
        analytics.logEvent("Public Sales", "Change Price")
    }

    override fun onQuantitySave() {
        analytics.logEvent("Public Sales", "Quantity", label = "save")
    }

    override fun onPayoutMethodTap() {
        analytics.logEvent("Public Sales", "Payout Method", label = "tap")
    }

    /**
     * The summary and edit steps are reported as screen views through logScreen, which takes no
     * category, rather than as events.
     */
    override fun onInitiateListing() {
        analytics.logScreen("Public Sale: Summary")
    }

    override fun onEditListing() {
        analytics.logScreen("Public Sale: Edit")
    }

    override fun onSellCreateSuccess() {
        analytics.logEvent("Public Sales", "Public Sale: Success")
    }

    override fun onSellCreateError() {
        analytics.logEvent("Public Sales", "Public Sale: Failed")
    }
}

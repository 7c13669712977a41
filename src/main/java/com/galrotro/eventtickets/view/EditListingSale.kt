/*
 * Callable action that opens the bulk ticket sale screen to edit one existing listing, identified
 * by listingId, through the fragment's day-of-event navigator.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationNewsBridge
import com.galrotro.android.dayofevent.ui.DayOfEventScreen

internal class EditListingSale(
    private val fragment: EventTicketsFragment,
    private val listingId: String,
) {

    /**
     * The navigator is cast to DayOfEventNavigationNewsBridge to reach navigate, so any other
     * navigator type throws ClassCastException; the request is tagged with the EVENT_TICKET
     * origin.
     */
    suspend operator fun invoke() {
        (fragment
            .dayOfEventNavigator as DayOfEventNavigationNewsBridge)
            .navigate(
                metaData = DayOfEventScreen.Compose.BulkTicketSale(
                    args = BulkTicketSaleArgs(
                        uiOrigin = UiOrigin.EVENT_TICKET,
                        action = SellAction.EditListing(listingId)
                    )
                )
            )
    }
}

/*
 * Singleton view action that closes the listing transfer bottom sheet on the given view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal object CloseListingTransferSheet : (EventTicketsView) -> Unit {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}

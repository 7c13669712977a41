package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * Stateless view command that dismisses the listing transfer bottom sheet.
 */
private object CloseListingTransferSheet : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}

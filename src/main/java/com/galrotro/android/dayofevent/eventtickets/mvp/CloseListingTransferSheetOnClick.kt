/*
 * Stateless view action that closes the view's listing transfer bottom sheet.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private object CloseListingTransferSheetOnClick : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.closeListingTransferBottomSheet()
    }
}

/*
 * Forwards a chosen multi-pass URL from the ticket bottom sheet to the presenter, then hides that
 * sheet.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class GooglePayPassGroupMultiUrlSelectedListener(
    private val fragment: EventTicketsFragment,
    private val dialog: GooglePayPassesTicketBottomSheetDialog,
) : (String) -> Unit {
    override fun invoke(multiUrlClick: String) {
        fragment.presenter.onMultiplePassesSelected(multiUrlClick)
        dialog.hide()
    }
}

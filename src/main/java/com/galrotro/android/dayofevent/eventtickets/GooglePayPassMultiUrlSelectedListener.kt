/*
 * Forwards a chosen multi-pass URL from the passes bottom sheet to the presenter and then hides
 * the sheet.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class GooglePayPassMultiUrlSelectedListener(
    private val fragment: EventTicketsFragment,
    private val dialog: GooglePayPassesBottomSheetDialog,
) : (String) -> Unit {
    override fun invoke(multiUrlClick: String) {
        fragment.presenter.onMultiplePassesSelected(multiUrlClick)
        dialog.hide()
    }
}

/*
 * Handles a long press on the barcode view: unless the card's barcode cover is showing, it passes
 * the ticket to the view's long-click handler, runs the completion callback and consumes the
 * event.
 */
package com.galrotro.eventtickets.view.compose.carousel

import android.view.View
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv

class TicketCardLongClickListener(
    private val props: TicketsCarouselTicketCardComposables.TicketCardProps,
    private val msv: EventTicketMsv,
    private val msvFlowCompleteCallback: () -> Unit
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // A card with no cover props counts as uncovered, so long presses always work on it.
        val isCovered = (props.barcodeCoverProps?.isCoverVisible ?: false)

        if (!isCovered) {
            msv.eventLongClickListener.invoke(props.barcodeData.ticket)
            msvFlowCompleteCallback()
            return true
        } else {
            return false
        }
    }
}

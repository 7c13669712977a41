/*
 * Handles long presses for three card view types: classId picks the concrete view the target is
 * cast to, and the press is forwarded to that view's barcode view along with the view's ticket.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.view.View
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView

internal class CardLongClickListener(
    private val target: CardView,
    private val classId: Int,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (this.classId) {
            0 -> {
                // Precondition: the target's real type must match classId (0 here), or the cast
                // throws ClassCastException.
                target as TicketsCarouselItemView

                val secureEntryView = target.binding.ticketCard.imageBarcode
                secureEntryView.eventLongClickListener(target.ticket)
            }

            1 -> {
                target as EventTicketsBarcodeSquareView

                target.binding.eventTicketMsv.eventLongClickListener(target.ticket)
            }

            else -> {
                // Any classId other than 0 or 1 lands here.
                target as TicketsCarouselExtendedItemView

                val secureEntryView = target.binding.ticketCard.imageBarcode
                secureEntryView.eventLongClickListener(target.ticket)
            }
        }

        // Returning true consumes the long press, so no ordinary click fires after it.
        return true
    }
}

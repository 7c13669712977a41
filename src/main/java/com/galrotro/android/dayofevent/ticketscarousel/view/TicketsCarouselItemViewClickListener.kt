/*
 * One OnClickListener class serves four clicks on a TicketsCarouselItemView, chosen by a fixed
 * code: 0 for info, 1 for ticket, 2 for the barcode toggle, and any other value for available
 * offline.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.view.View

@Suppress("unused")
internal class TicketsCarouselItemViewClickListener(
    private val classId: Int,
    private val target: TicketsCarouselItemView,
) : View.OnClickListener {
    // classId selects which of the item view's click actions runs
    override fun onClick(view: View) {
        when (this.classId) {
            // If the callback is null, the click does nothing.
            0 -> this.target.infoClickListener?.invoke(this.target.ticketGroup)

            1 -> this.target.ticketClickListener?.invoke(this.target.ticket)

            
            2 -> {
                val secureEntryView = this.target.binding.ticketCard.imageBarcode

                // Unlike the other cases, this calls the barcode view's feature directly, so it
                // needs no callback to be set.
                secureEntryView.secureEntryFeature.onToggleClicked()
            }

            else -> this.target.availableOfflineClickListener?.invoke()
        }
    }
}

/*
 * Routes a click on the extended carousel item to one of four actions, chosen by the fixed integer
 * given at construction: group info (0), ticket (1), secure-entry toggle (2), or available-offline
 * (any other value). When the chosen callback is null, the click does nothing.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.view.View

internal class TicketsCarouselExtendedItemClickListener(
    private val switchingField: Int,
    private val view: TicketsCarouselExtendedItemView,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (switchingField) {
            0 -> view.infoClickListener?.invoke(view.ticketGroup)
            1 -> view.ticketClickListener?.invoke(view.ticket)
            2 -> view.binding.ticketCard.imageBarcode.getSecureEntryFeature().onToggleClicked()
            else -> view.availableOfflineClickListener?.invoke()
        }
    }
}

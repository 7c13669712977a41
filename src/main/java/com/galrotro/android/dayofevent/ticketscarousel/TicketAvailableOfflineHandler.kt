/*
 * Exposes the optional listener's available-offline callback as a no-argument action that is
 * ignored when the listener is unset.
 */
package com.galrotro.android.dayofevent.ticketscarousel

internal class TicketAvailableOfflineHandler(
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
) : () -> Unit {
    override fun invoke() {
        listener?.onClickAvailableOffline()
    }
}

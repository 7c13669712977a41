/*
 * Keeps the fragment's target ticket index in step with the snapped carousel item, from both
 * scroll-state changes and each scroll delta. Both callbacks find the snap view, map it to an
 * adapter position, and write and publish it only when it differs, so the relay sees each position
 * change once.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import androidx.recyclerview.widget.RecyclerView

internal class CarouselScrollListener(
    private val fragment: TicketsCarouselFragment,
) : RecyclerView.OnScrollListener() {
    /**
     * When the scroll starts settling, update owner's settled ticket position.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            val view = fragment.snapHelper.findSnapView(recyclerView.layoutManager)
            // With no snap view or no layout manager the position falls back to 0, so an empty
            // carousel reports the first ticket.
            val currentPosition = view?.let { recyclerView.layoutManager?.getPosition(it) } ?: 0
            if (currentPosition != fragment.targetTicketIndex.intValue) {
                fragment.targetTicketIndex.intValue = currentPosition
                fragment.lastSnapPositionUpdates.accept(currentPosition)
            }
        }
    }

    /**
     * Update owner's settled ticket position on every scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val view = fragment.snapHelper.findSnapView(recyclerView.layoutManager)
        val currentPosition = view?.let { recyclerView.layoutManager?.getPosition(it) } ?: 0
        if (currentPosition != fragment.targetTicketIndex.intValue) {
            fragment.targetTicketIndex.intValue = currentPosition
            fragment.lastSnapPositionUpdates.accept(currentPosition)
        }
    }
}

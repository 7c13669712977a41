/*
 * Wraps a metadata-based ticket action as a no-argument callback that picks the unclaimed-ticket
 * handler or the sell handler.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata

private class MetadataAction(
    private val actions: TicketCarouselActions,
    private val metadata: TicketWithMetadata,
    private val classId: Byte
) : () -> Unit {
    // classId selects which ticket action this callback forwards to
    override fun invoke() {
        // Only classId 0 reaches the unclaimed-ticket handler; every other value, including
        // negatives, goes to sell.
        when (classId.toInt()) {
            0 -> actions.onUnclaimedTicketClick(metadata)
            else -> actions.onSellClick(metadata)
        }
    }
}

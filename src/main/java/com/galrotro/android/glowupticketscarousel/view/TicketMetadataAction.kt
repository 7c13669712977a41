/*
 * Adapts a one-argument callback to ticket actions, casting the untyped argument to the type the
 * chosen action expects.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.domain.common.model.tickets.EventTicket
import kotlinx.collections.immutable.ImmutableList

private class TicketMetadataAction(
    private val actions: TicketCarouselActions,
    private val metadata: TicketWithMetadata,
    private val classId: Byte
) : (Any?) -> Unit {
    // classId selects which ticket action this callback forwards to
    override fun invoke(p1: Any?) {
        when (classId.toInt()) {
            0 -> {
                // If p1 is not an ImmutableList here, the cast throws ClassCastException before
                // onInfoClick runs.
                p1 as ImmutableList<*>
                actions.onInfoClick(metadata.ticketGroup, p1)
            }
            1 -> {
                p1 as EventTicket
                actions.onBarcodeClick(metadata)
            }
            else -> {
                // Any other classId expects a String, which goes with the metadata to the
                // barcode-cover toggle.
                p1 as String
                actions.onBarcodeCoverToggle(metadata, p1)
            }
        }
    }
}

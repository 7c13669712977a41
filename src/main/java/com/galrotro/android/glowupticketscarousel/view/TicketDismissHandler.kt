/*
 * Two-argument callback for a TicketWithMetadata. Overlay 0 reports a carousel dismissal with a
 * DismissMethod detail; any other value toggles the barcode cover with a String detail.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.DismissMethod
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata

private class TicketDismissHandler(
    private val props: Props,
    private val overlay: Byte,
) : (Any, Any) -> Unit {
    override fun invoke(target: Any, detail: Any) {
        val ticketWithMetadata = target as TicketWithMetadata
        // The requested cover state is the opposite of the current one: a visible cover yields
        // false, while a hidden cover or null cover props yield true.
        when (overlay) {
            0.toByte() -> props.onTicketCarouselDismissed(
                ticketWithMetadata.ticket.id,
                ticketWithMetadata.ticketGroup.id,
                detail as DismissMethod,
            )

            else -> props.onBarcodeCoverToggled(
                ticketWithMetadata.ticket.id,
                ticketWithMetadata.barcodeProps.coverProps?.isCoverVisible != true,
                detail as String,
            )
        }
    }
}

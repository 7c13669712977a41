/*
 * Bundles the event tickets header's inputs: an optional help handler, optional ticket content,
 * and a required callback for when image loading finishes.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import com.galrotro.domain.common.model.tickets.EventTicketContent

public data class EventTicketsHeaderProps(
    val onHelpClicked: (() -> Unit)?,
    val data: EventTicketContent?,
    val onImageLoadFinished: () -> Unit,
) {
    /**
     * Each text field defaults to a fixed literal, so an instance built with no arguments still
     * has text in every label.
     */
    public data class EventTicketsLargeCardTextViewProps(
        val primaryTitleText: String? = "Orlando City",
        val secondaryTitleText: String? = "at Sporting KC",
        val dateTimeText: String? = "Sun, Feb 12 - 7:05PM",
        val infoText: String? = "GalroTro Stadium",
        val allLabelsOpaque: Boolean = false,
    )
}

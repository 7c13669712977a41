/*
 * Derives display names for ticket groups from their metadata entries.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.domain.common.model.tickets.TicketMeta

/**
 * With a pass type, the PASS_TITLE value is used, and a missing one gives an empty string rather
 * than the fallback. Otherwise the first SECTION entry's text or the fallback is used.
 */
fun TicketWithMetadata.compactName(fallback: String): String {
    val passType = ticketGroup.passType
    return if (passType != null) {
        ticketGroup.ticketMeta
            .firstOrNull { it.type == TicketMeta.Type.PASS_TITLE }
            ?.value
            .orEmpty()
    } else {
        ticketGroup.ticketMeta
            .firstOrNull { it.type == TicketMeta.Type.SECTION }
            ?.displayText()
            ?: fallback
    }
}

/**
 * Empty parts are dropped: label "Section" with an empty value yields "Section" with no trailing
 * space.
 */
fun TicketMeta.displayText(): String =
    listOf(label, value)
        .filter(String::isNotEmpty)
        .joinToString(" ")

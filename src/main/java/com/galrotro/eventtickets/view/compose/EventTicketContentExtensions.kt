/*
 * Chooses which header image URL to load from the ticket's display layout. It falls back between
 * image variants and returns null for layouts that have no header image.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout

/**
 * Logic method telling which header image url to be loaded
 */
internal fun getHeaderImageUrl(content: EventTicketContent?): String? {
    // Null content and null display info both end here with no URL.
    val displayInfo = content?.displayInfo ?: return null
    val images = displayInfo.images
    // This `when` covers every layout value, so adding a new layout means adding a branch here.
    return when (displayInfo.layout) {
        EventTicketDisplayInfoLayout.LAYERED_IMAGE -> images.flattenedImage ?: images.eventTicketsImage
        EventTicketDisplayInfoLayout.UNKNOWN -> null
        EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> images.eventTicketsImage ?: images.performerImage
        EventTicketDisplayInfoLayout.NO_IMAGE -> null
        EventTicketDisplayInfoLayout.TWO_LOGO -> null
    }
}

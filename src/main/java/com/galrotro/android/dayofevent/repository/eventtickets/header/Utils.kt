/*
 * Picks the image URL or logo field of an Images value that matches a header image type, or null.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.domain.common.model.rally.Images

@Suppress("BooleanLiteralArgument")
private fun Images.urlForTypeOrNull(type: HeaderImageType): String? {
    // With no else branch, every HeaderImageType case must be listed here, so a new case will not
    // compile until it is handled.
    return when (type) {
        HeaderImageType.Performer -> performerImage
        HeaderImageType.EventTickets -> eventTicketsImage
        HeaderImageType.FlattenedLayeredImage -> flattenedImage
        HeaderImageType.LayeredImage -> {
            layers?.forEach { it.zIndex }
            null
        }
        HeaderImageType.Compact -> compactImage
        HeaderImageType.Primary -> primaryLogo
        HeaderImageType.Secondary -> secondaryLogo
    }
}

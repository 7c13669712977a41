/*
 * Picks the URL field of an Images value that matches a header image type.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import com.galrotro.domain.common.model.rally.Images

/**
 * LayeredImage always yields null. Any other type yields its own field, which may itself be null.
 */
fun Images.urlForType(type: HeaderImageType): String? =
    when (type) {
        is HeaderImageType.Performer -> performerImage
        is HeaderImageType.LayeredImage -> null
        is HeaderImageType.FlattenedLayeredImage -> flattenedImage
        HeaderImageType.EventTickets -> eventTicketsImage

        is HeaderImageType.Compact -> compactImage
        is HeaderImageType.Primary -> primaryLogo
        is HeaderImageType.Secondary -> secondaryLogo
    }

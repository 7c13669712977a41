package com.galrotro.android.dayofevent.repository.eventtickets.header

/**
 * A closed set, so every new kind must also be handled by the exhaustive when in urlForType.
 */
sealed class HeaderImageType {
    object Primary : HeaderImageType()
    object Secondary : HeaderImageType()
    object EventTickets : HeaderImageType()

    /**
     * A compact image for the given ticket.  This is an image intended to be smaller than a
     * full performer or event ticket image.
     */
    object Compact : HeaderImageType()

    /**
     * A performer image for the given ticket.
     */
    object Performer : HeaderImageType()

    /**
     * A layered image for a given ticket. This is an image that is multilayered.
     */
    object LayeredImage : HeaderImageType()

    /**
     * A flattened version of the layered image for a given ticket.
     */
    object FlattenedLayeredImage : HeaderImageType()
}

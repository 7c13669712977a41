package com.galrotro.eventtickets.presentation.props

/**
 * Text styles of the carousel item's cells. TicketCarouselComposables maps them by ordinal: the
 * first two and the third in the primary colour, the last three in the secondary.
 */
enum class TicketsCarouselItemTextStyle {
    ROW,
    SEAT,
    SECTION,
    GATE,
    LEVEL,
    DEFAULT,
}

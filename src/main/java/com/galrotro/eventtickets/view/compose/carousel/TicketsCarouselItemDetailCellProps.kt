package com.galrotro.eventtickets.view.compose.carousel

/**
 * One detail text cell of a tickets carousel item (TicketsCarouselItemProps.textCells). The
 * carousel passes the cells through unread, so this holds nothing yet.
 */
internal class TicketsCarouselItemDetailCellProps

/*
 * Bundles the card, detail cells and notes state for one carousel item; the notes state is Hidden,
 * Visible with text, or Reserved.
 */
package com.galrotro.eventtickets.view.compose.carousel

internal data class TicketsCarouselItemProps(
    val card: TicketsCarouselCardProps,
    val textCells: List<TicketsCarouselItemDetailCellProps>,
    val notes: Notes,
) {
    sealed interface Notes {
        data object Hidden : Notes

        data class Visible(val text: String) : Notes

        data object Reserved : Notes
    }
}

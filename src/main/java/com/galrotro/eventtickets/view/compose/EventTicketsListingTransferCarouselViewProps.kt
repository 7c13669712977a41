/*
 * Immutable settings for the listing transfer carousel. Only data is required; by default the
 * dialog stays hidden and dismissing it does nothing.
 */
package com.galrotro.eventtickets.view.compose

data class EventTicketsListingTransferCarouselViewProps(
    val data: List<EventTicketsListingTransferViewProps>,
    val header: String? = null,
    val onClickListNow: (() -> Unit)? = null,
    val showDialog: Boolean = false,
    val onDismissDialog: () -> Unit = {},
    val isWhiteBackground: Boolean = false,
)

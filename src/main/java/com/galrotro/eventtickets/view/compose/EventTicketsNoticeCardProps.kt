/*
 * Bundles the badge, title, body and button texts of a notice card with its shown and button-click
 * callbacks.
 */
package com.galrotro.eventtickets.view.compose

public data class EventTicketsNoticeCardProps(
    val badgeText: String,
    val contentTitle: String,
    val contentBody: String,
    val buttonText: String,
    val onShown: () -> Unit,
    val onButtonClick: () -> Unit
)

/*
 * Groups a swipe-to-dismiss handler, a reveal query and a page-scroll callback in one holder.
 */
package com.galrotro.android.glowupticketscarousel.view

internal class TicketStackFocus(
    val swipeToDismiss: CardSwipeToDismiss,
    val isRevealed: () -> Boolean,
    val onCurrentPageScrollChange: (Int) -> Unit,
)

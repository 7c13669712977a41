package com.galrotro.android.sellactivitylist.core.model

/**
 * The badge beside a listing card's event title: the event starts soon, has already passed, or
 * no badge at all.
 */
sealed interface EventStatusBadge {
    data object None : EventStatusBadge

    data object Soon : EventStatusBadge

    data object Expired : EventStatusBadge
}

/*
 * Feeds overlay activity changes, minus the first value, to OverlayPresenceCollector.
 */
package com.galrotro.eventtickets.view

import android.content.Context
import kotlinx.coroutines.flow.drop

internal suspend fun EventTicketsFragment.collectOverlayPresence(composeContext: Context) {
    overlayPresence.isActive
        .drop(1)
        .collect(OverlayPresenceCollector(composeContext, this))
}

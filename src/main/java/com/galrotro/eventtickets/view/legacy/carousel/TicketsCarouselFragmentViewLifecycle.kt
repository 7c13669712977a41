package com.galrotro.eventtickets.view.legacy.carousel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.drop

/**
 * While the view lifecycle is at least `Lifecycle.State.STARTED`, reapplies the carousel navigation bar
 * each time the compose overlay stops being active.
 */
internal suspend fun TicketsCarouselFragment.repeatNavBarWhileStarted() {
    // Uses the view lifecycle, so collection stops with the view and not with the fragment.
    val lifecycle = viewLifecycleOwner.lifecycle

    // Collection is cancelled below STARTED and restarted on return, so each restart again drops
    // the current value and reacts only to real changes.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        overlayPresence.composeOverlayActive
            .drop(1) // Ignore the initial emission
            .collect(CarouselNavBarCollector(this@repeatNavBarWhileStarted))
    }
}

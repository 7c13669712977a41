/*
 * Toggles tracking for the given Event through the owner's trackingHandler, passing null for both
 * extra toggle arguments.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.data.bridging.toggle

private class ToggleTrackingAction(
    private val owner: HybridMapboxUiEventFragment
) : (Event) -> Unit {
    override fun invoke(event: Event) {
        owner.trackingHandler.toggle(event, null, null)
    }
}

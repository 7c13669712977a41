/*
 * Forwards each tracker action to the fragment's checkoutAnalytics for recording.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.java.tracker.TrackerAction

internal class TrackAction(private val fragment: LegacyCheckoutFragment) : (TrackerAction) -> Unit {
    override fun invoke(action: TrackerAction) {
        fragment.checkoutAnalytics.track(action)
    }
}

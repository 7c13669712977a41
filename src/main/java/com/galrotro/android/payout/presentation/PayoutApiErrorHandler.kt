/*
 * Payout API error handler that Metro builds from TrackerEffects.
 */
package com.galrotro.android.payout.presentation

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

class PayoutApiErrorHandler @Inject constructor(
    trackerEffects: TrackerEffects
) {
    /**
     * Each invoke fetches TrackerEffects from its provider and returns a new handler; no instance
     * is cached.
     */
    public class MetroFactory(
        @JvmField public val trackerEffects: Provider<TrackerEffects>,
    ) : Provider<PayoutApiErrorHandler> {
        override fun invoke(): PayoutApiErrorHandler = PayoutApiErrorHandler(
            trackerEffects(),
        )
    }
}

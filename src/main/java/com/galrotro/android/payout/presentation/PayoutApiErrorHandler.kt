package com.galrotro.android.payout.presentation

import dev.zacsweers.metro.Inject

/**
 * Built by Metro injection, so TrackerEffects must be bindable.
 */
class PayoutApiErrorHandler @Inject constructor(
    trackerEffects: TrackerEffects
)

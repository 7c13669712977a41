package com.galrotro.android.incentiveprogram.presentation.analytics

import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

/**
 * Analytics of the incentive program surfaces (home toast, account credits card, details sheet).
 * Screens receive it through their presentations.
 */
@Inject
class IncentiveProgramAnalytics {

    @Deprecated("")
    class MetroFactory : Provider<IncentiveProgramAnalytics> {
        /** Builds a new instance on each call; it holds no state. */
        override fun invoke(): IncentiveProgramAnalytics = IncentiveProgramAnalytics()
    }
}

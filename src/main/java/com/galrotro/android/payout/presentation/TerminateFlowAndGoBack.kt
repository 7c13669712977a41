/*
 * Leaves the payout flow by navigating back, switching to the main dispatcher for the navigation
 * call.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.contract.navigation.destination.GoBackNavDestination
import kotlinx.coroutines.withContext

internal suspend fun terminateFlowAndGoBack(
    effects: PayoutEffects,
) {
    withContext(effects.mainDispatcher) {
        effects.navigator.navigate(GoBackNavDestination)
    }
}

/*
 * Opens a URL in a custom tab, running the navigation on the injected main dispatcher whatever the
 * caller's context.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import kotlinx.coroutines.withContext

internal suspend fun launchWebBrowser(
    effects: PayoutEffects,
    url: String,
) {
    withContext(effects.mainDispatcher) {
        effects.navigator.navigate(CustomTabNavDestination(url))
    }
}

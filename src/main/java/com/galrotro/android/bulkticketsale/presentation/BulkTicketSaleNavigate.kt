/*
 * Performs one navigation to a fixed destination, calling the navigator inside the effects' main
 * dispatcher.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.contract.navigation.destination.SharedDestination
import kotlinx.coroutines.withContext

/**
 * Navigates to the destination on the main dispatcher.
 */
internal class BulkTicketSaleNavigate(
    private val effects: BulkTicketSaleEffects,
    private val destination: SharedDestination
) {
    /**
     * withContext suspends until navigate returns, and the caller then resumes on its own
     * dispatcher.
     */
    suspend operator fun invoke() {
        withContext(effects.mainDispatcher) {
            effects.navigator.navigate(destination)
        }
    }
}

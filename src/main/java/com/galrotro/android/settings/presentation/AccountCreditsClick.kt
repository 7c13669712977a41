/*
 * Opens the account credits screen, passing the given balance into its navigation arguments; the
 * dispatch parameter is ignored.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.contract.navigation.destination.AccountCreditsNavDestination
import com.galrotro.domain.common.model.core.CurrencyValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun SettingsEffects.onAccountCreditsClick(balance: CurrencyValue): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = {
    withContext(Dispatchers.Main) {
        // The balance is passed on unchanged; no message is dispatched and no repository is read.
        navigator.navigate(
            AccountCreditsNavDestination(
                AccountCreditsNavDestination.Args(
                    balance,
                )
            )
        )
    }
}

/*
 * Opens two-factor verification with the change-phone target, the same destination the account nag
 * falls back to.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun SettingsEffects.onChangePhoneClick(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = {
    withContext(Dispatchers.Main) {
        // Navigation is switched onto the main dispatcher; the dispatch callback passed to the
        // effect is never called.
        navigator.navigate(
            TwoFactorVerificationNavDestination(
                TwoFactorVerificationNavDestination.Args(
                    TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber
                )
            )
        )
    }
}

/*
 * Opens two-factor verification with the change-email target; nothing is dispatched.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun SettingsEffects.onChangeEmailClick(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = {
    withContext(Dispatchers.Main) {
        // ChangeEmailAddress is constructed here with no arguments, the same target the account
        // nag uses for an unverified email.
        navigator.navigate(
            TwoFactorVerificationNavDestination(
                TwoFactorVerificationNavDestination.Args(
                    TwoFactorVerificationNavDestination.TargetDestination.ChangeEmailAddress()
                )
            )
        )
    }
}

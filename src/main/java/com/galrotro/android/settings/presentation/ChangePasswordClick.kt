/*
 * Opens two-factor verification with the change-password target and dispatches nothing.
 */
package com.galrotro.android.settings.presentation

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun SettingsEffects.onChangePasswordClick(): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = {
    withContext(Dispatchers.Main) {
        // Unlike the email target, ChangePassword is referenced without a constructor call, so
        // every tap passes the same value.
        navigator.navigate(
            TwoFactorVerificationNavDestination(
                TwoFactorVerificationNavDestination.Args(
                    TwoFactorVerificationNavDestination.TargetDestination.ChangePassword
                )
            )
        )
    }
}

/*
 * Picks which account detail two-factor verification should lead to. It checks the name, then the
 * email, then falls back to the phone, and navigates on the main dispatcher with the first target
 * that applies.
 */
package com.galrotro.android.settings.presentation

import android.text.TextUtils
import com.galrotro.android.utilities.hasVerifiedEmail
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.model.user.AuthUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun SettingsEffects.onAccountNagClick(user: AuthUser): suspend CoroutineScope.((SettingsMessage) -> Unit) -> Unit = {
    if (TextUtils.isEmpty(user.firstName) || TextUtils.isEmpty(user.lastName)) {
        withContext(Dispatchers.Main) {
            navigator.navigate(
                TwoFactorVerificationNavDestination(
                    TwoFactorVerificationNavDestination.Args(
                        TwoFactorVerificationNavDestination.TargetDestination.ChangeName,
                    )
                )
            )
        }
    } else if (!user.hasVerifiedEmail()) {
        // Reached only when both names are present; an unverified email yields ChangeEmailAddress.
        withContext(Dispatchers.Main) {
            navigator.navigate(
                TwoFactorVerificationNavDestination(
                    TwoFactorVerificationNavDestination.Args(
                        TwoFactorVerificationNavDestination.TargetDestination.ChangeEmailAddress()
                    )
                )
            )
        }
    } else {
        // Any user with both names and a verified email falls through to ChangePhoneNumber; no
        // phone field is checked.
        withContext(Dispatchers.Main) {
            navigator.navigate(
                TwoFactorVerificationNavDestination(
                    TwoFactorVerificationNavDestination.Args(
                        TwoFactorVerificationNavDestination.TargetDestination.ChangePhoneNumber
                    )
                )
            )
        }
    }
}

package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable

import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables

/**
 * Holds the screen's inputs so the screen can be composed without arguments; every value is passed
 * on to composables.Screen.
 */
class ScreenContent(
    private val composables: TwoFactorVerificationComposables,
    private val preferredVerificationMethod: TwoFactorVerificationNavDestination.PreferredVerificationMethod,
    private val onSuccessfulVerification: () -> Unit,
    private val onGoBack: () -> Unit,
    private val onUnauthorized: (EmailAddress?) -> Unit,
) {
    @Composable
    operator fun invoke() = composables.Screen(
        method = preferredVerificationMethod,
        onSuccessfulVerification = { onSuccessfulVerification() },
        onGoBack = { onGoBack() },
        // The screen reports the raw address; it is wrapped back into an EmailAddress here.
        onUnauthorized = { emailAddress -> onUnauthorized(emailAddress?.let(::EmailAddress)) },
    )
}
